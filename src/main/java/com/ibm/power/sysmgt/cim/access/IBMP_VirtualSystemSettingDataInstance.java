/*
 * Models IBMP_VirtualSystemSettingData, a setting data element identified only by InstanceID, and
 * converts it into Pegasus JMPI object paths and instances. The superclass holds the InstanceID
 * and fills the instance properties. This class supplies its class name for new instances and key
 * paths.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VirtualSystemSettingDataInstance extends CIM_VirtualSystemSettingDataInstance
{
  public static final String CLASSNAME = "IBMP_VirtualSystemSettingData";

  public IBMP_VirtualSystemSettingDataInstance(String instanceID)
  {
    super(instanceID);
  }

  public IBMP_VirtualSystemSettingDataInstance(CIMObjectPath path) {
    super(path);
  }

  /**
   * The only key is InstanceID, so two objects with the same ID map to the same path in a given
   * namespace.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("InstanceID", new CIMValue(getInstanceID()));
    return cop;
  }

  public String toString()
  {
    // Renders through root/ibmsd with no property filter. On a CIMException it prints the trace
    // and returns null.
    try {
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace();
    }return null;
  }

  protected void updateCIMInstance(CIMInstance ci, String inNamespace, String[] localOnly) throws CIMException
  {
    super.updateCIMInstance(ci, inNamespace, localOnly);
    List plo = null;
    if (localOnly != null) {
      plo = Arrays.asList(localOnly);
    }
  }

  /**
   * The new instance carries this class name; the superclass then adds the property values.
   */
  public CIMInstance toCIMInstance(String inNamespace, String[] localOnly)
    throws CIMException
  {
    CIMInstance ci = new CIMInstance(CLASSNAME);
    updateCIMInstance(ci, inNamespace, localOnly);
    return ci;
  }

  public String getClassName()
  {
    return CLASSNAME;
  }

  /**
   * Returns true for this class name in any letter case, and otherwise for whatever the parent's
   * isa accepts.
   */
  public static boolean isa(String className)
  {
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_VirtualSystemSettingDataInstance.isa(className);
  }

  /**
   * Prints fixed text listing properties, with InstanceID marked as the key.
   */
  public static void printProps()
  {
    System.out.println("    ElementName  string");
    System.out.println("    InstanceID  string  <=========key");
    System.out.println("    SystemName  string");
    System.out.println("    SettingType  uint16");
    System.out.println("    VirtualSystemType  uint16");
    System.out.println("    OtherVirtualSystemType  string");
    System.out.println("    AutoActivate  boolean");
    System.out.println("    Caption  string");
    System.out.println("    Description  string");
  }

  public static void main(String[] args)
  {
    System.out.println("class IBMP_VirtualSystemSettingData {");
    printProps();
    System.out.println("}");
  }
}
