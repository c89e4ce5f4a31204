/*
 * Represents a CIM_InstDeletion indication and converts it to a Pegasus JMPI CIMInstance or object
 * path. Like its sibling classes, it declares no properties. toCIMInstance builds an instance
 * named with this class and fills it only through the inherited updateCIMInstance chain, so values
 * come from the parent's fields and property filter. isa matches this name before deferring to the
 * parent, and printProps prints the inherited property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class CIM_InstDeletionInstance extends CIM_InstIndicationInstance {
   public static final String CLASSNAME = "CIM_InstDeletion";

   public CIM_InstDeletionInstance() {
   }

   public CIM_InstDeletionInstance (CIMObjectPath pPath) {
   }

   public CIMObjectPath toCIMObjectPath(String pNamespace) throws CIMException {
      // No key bindings are added, only the class name and namespace.
      CIMObjectPath path = new CIMObjectPath(CLASSNAME, pNamespace);
      return path;
   }

   public String toString() {
     try {
       // Uses the root/ibmsd namespace with all properties; a CIMException is printed and turned
       // into a null result.
       return toCIMInstance("root/ibmsd", null).toString();
     }
     catch(CIMException e) {
       e.printStackTrace();
       return null;
     }
   }

   protected void updateCIMInstance(CIMInstance pInstance, String pNamespace, String[] pProperties) throws CIMException {
      List loProperties = null;
      // Properties are written by the parent chain into the caller's instance; this class writes
      // none of its own.
      super.updateCIMInstance(pInstance, pNamespace, pProperties);

      if(pProperties != null)
         loProperties = Arrays.asList(pProperties);

   }

   public CIMInstance toCIMInstance(String pNamespace, String[] pProperties) throws CIMException {
      CIMInstance instance = new CIMInstance(CLASSNAME);
      updateCIMInstance(instance, pNamespace, pProperties);
      return instance;
   }

   public String getClassName() {
     return CLASSNAME;
   }

   public static boolean isa(String pClassName) {
      // Case-insensitive, so "CIM_INSTDELETION" matches here; other names fall through to the
      // parent's check.
      if(CLASSNAME.equalsIgnoreCase(pClassName))
         return true;
      return CIM_InstIndicationInstance.isa(pClassName); 
   }

   public static void printProps() {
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
      // Prints the class name in braces around the property lines.
      System.out.println("class CIM_InstDeletion {");
      printProps();
      System.out.println("}");
   }
}
