/*
 * Represents a CIM_InstIndication, adding three string properties to the parent indication: a
 * source instance, its model path and its host. Callers set the fields through the setters and
 * then call toCIMInstance. That method creates an instance named with this class and passes it to
 * updateCIMInstance, which lets the parent chain write its properties first and then copies each
 * non-null field in as a CIMValue. An optional array of property names limits which fields are
 * written, and subclasses override updateCIMInstance to add their own fields after calling it.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_InstIndicationInstance extends CIM_IndicationInstance {
   public static final String CLASSNAME = "CIM_InstIndication";

// Property Constants

   public static final String PROP_SOURCEINSTANCE = "SourceInstance";
   public static final String PROP_SOURCEINSTANCEMODELPATH = "SourceInstanceModelPath";
   public static final String PROP_SOURCEINSTANCEHOST = "SourceInstanceHost";

// Property Instance Variables

   private String mSourceInstance;
   /**
    * These fields stay null until set, and updateCIMInstance never writes a null field, so that
    * property is left out of the result.
    */
   private String mSourceInstanceModelPath;
   private String mSourceInstanceHost;

   public CIM_InstIndicationInstance() {
   }

   public CIM_InstIndicationInstance (CIMObjectPath pPath) {
   }

   public CIMObjectPath toCIMObjectPath(String pNamespace) throws CIMException {
      // The path holds only the class name and namespace, with no key bindings.
      CIMObjectPath path = new CIMObjectPath(CLASSNAME, pNamespace);
      return path;
   }

   public String toString() {
     try {
       // Converts with the fixed root/ibmsd namespace and no filter; on CIMException the trace is
       // printed and null returned.
       return toCIMInstance("root/ibmsd", null).toString();
     }
     catch(CIMException e) {
       e.printStackTrace();
       return null;
     }
   }

   protected void updateCIMInstance(CIMInstance pInstance, String pNamespace, String[] pProperties) throws CIMException {
      List loProperties = null;
      // Parent properties go in first, into the same instance, before the source fields below.
      super.updateCIMInstance(pInstance, pNamespace, pProperties);

      // The List is built only for contains lookups; it stays null when there is no filter, and
      // each check below tests pProperties == null before using it.
      if(pProperties != null)
         loProperties = Arrays.asList(pProperties);

      // A null filter writes every non-null field; otherwise a field is written only if its exact
      // name is listed, since contains uses case-sensitive equals. With {"SourceInstanceHost"} and
      // all three fields set, only SourceInstanceHost is added, and an empty array adds none of
      // them.
      if(mSourceInstance != null && (pProperties == null || loProperties.contains(PROP_SOURCEINSTANCE)))
         pInstance.setProperty(PROP_SOURCEINSTANCE, new CIMValue(mSourceInstance));
      if(mSourceInstanceModelPath != null && (pProperties == null || loProperties.contains(PROP_SOURCEINSTANCEMODELPATH)))
         pInstance.setProperty(PROP_SOURCEINSTANCEMODELPATH, new CIMValue(mSourceInstanceModelPath));
      if(mSourceInstanceHost != null && (pProperties == null || loProperties.contains(PROP_SOURCEINSTANCEHOST)))
         pInstance.setProperty(PROP_SOURCEINSTANCEHOST, new CIMValue(mSourceInstanceHost));
   }

   public CIMInstance toCIMInstance(String pNamespace, String[] pProperties) throws CIMException {
      // A new instance on each call, named with this class, and filled by whichever
      // updateCIMInstance override applies.
      CIMInstance instance = new CIMInstance(CLASSNAME);
      updateCIMInstance(instance, pNamespace, pProperties);
      return instance;
   }

   public String getClassName() {
     return CLASSNAME;
   }

   public static boolean isa(String pClassName) {
      // Case-insensitive match on this name; otherwise the parent's check decides.
      if(CLASSNAME.equalsIgnoreCase(pClassName))
         return true;
      return CIM_IndicationInstance.isa(pClassName); 
   }

   public String getSourceInstance() {
     return mSourceInstance;
   }

   public void setSourceInstance(String pValue) {
     mSourceInstance = pValue;
   }

   public String getSourceInstanceModelPath() {
     return mSourceInstanceModelPath;
   }

   public void setSourceInstanceModelPath(String pValue) {
     mSourceInstanceModelPath = pValue;
   }

   public String getSourceInstanceHost() {
     return mSourceInstanceHost;
   }

   public void setSourceInstanceHost(String pValue) {
     mSourceInstanceHost = pValue;
   }

   public static void printProps() {
      // One line per property, name then CIM type, including the three declared here.
      System.out.println("    SourceInstance  string");
      System.out.println("    SourceInstanceModelPath  string");
      System.out.println("    SourceInstanceHost  string");
      System.out.println("    IndicationIdentifier  string");
      System.out.println("    CorrelatedIndications  string[ ]");
      System.out.println("    IndicationTime  datetime");
      System.out.println("    PerceivedSeverity  uint16");
      System.out.println("    OtherSeverity  string");
      System.out.println("    IndicationFilterName  string");
   }

   public static void main(String args[]) {
      System.out.println("class CIM_InstIndication {");
      printProps();
      System.out.println("}");
   }
}
