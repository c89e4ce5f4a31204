/*
 * Represents a CIM_InstModification indication, adding a PreviousInstance string to the
 * source-instance properties it inherits. toCIMInstance creates an instance named with this class
 * and calls the overriding updateCIMInstance. That method first runs the parent chain, which
 * writes the source fields and anything above them, and then adds PreviousInstance when it is set
 * and passes the property filter. isa and printProps follow the same hierarchy.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_InstModificationInstance extends CIM_InstIndicationInstance {
   public static final String CLASSNAME = "CIM_InstModification";

// Property Constants

   public static final String PROP_PREVIOUSINSTANCE = "PreviousInstance";

// Property Instance Variables

   private String mPreviousInstance;

   public CIM_InstModificationInstance() {
   }

   public CIM_InstModificationInstance (CIMObjectPath pPath) {
   }

   public CIMObjectPath toCIMObjectPath(String pNamespace) throws CIMException {
      // Only the class name and namespace; no key bindings.
      CIMObjectPath path = new CIMObjectPath(CLASSNAME, pNamespace);
      return path;
   }

   public String toString() {
     try {
       // Uses the root/ibmsd namespace and all properties; a conversion failure prints its trace
       // and yields null.
       return toCIMInstance("root/ibmsd", null).toString();
     }
     catch(CIMException e) {
       e.printStackTrace();
       return null;
     }
   }

   protected void updateCIMInstance(CIMInstance pInstance, String pNamespace, String[] pProperties) throws CIMException {
      List loProperties = null;
      // Runs first, so the inherited source properties are in the instance before PreviousInstance
      // is added.
      super.updateCIMInstance(pInstance, pNamespace, pProperties);

      if(pProperties != null)
         loProperties = Arrays.asList(pProperties);

     // PreviousInstance is written only when non-null and either no filter is given or the filter
     // names it exactly. For example, {"SourceInstance"} leaves it out even when it is set.
     if(mPreviousInstance != null && (pProperties == null || loProperties.contains(PROP_PREVIOUSINSTANCE)))
        pInstance.setProperty(PROP_PREVIOUSINSTANCE, new CIMValue(mPreviousInstance));
   }

   public CIMInstance toCIMInstance(String pNamespace, String[] pProperties) throws CIMException {
      // A new instance named with this class, so the result reports CIM_InstModification even
      // though the parent chain supplies most properties.
      CIMInstance instance = new CIMInstance(CLASSNAME);
      updateCIMInstance(instance, pNamespace, pProperties);
      return instance;
   }

   public String getClassName() {
     return CLASSNAME;
   }

   public static boolean isa(String pClassName) {
      // Case-insensitive match here, then deferral to the parent's name check.
      if(CLASSNAME.equalsIgnoreCase(pClassName))
         return true;
      return CIM_InstIndicationInstance.isa(pClassName); 
   }

   public String getPreviousInstance() {
     return mPreviousInstance;
   }

   public void setPreviousInstance(String pValue) {
     mPreviousInstance = pValue;
   }

   public static void printProps() {
      // Lists PreviousInstance first, then the same lines the parent prints.
      System.out.println("    PreviousInstance  string");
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
      System.out.println("class CIM_InstModification {");
      printProps();
      System.out.println("}");
   }
}
