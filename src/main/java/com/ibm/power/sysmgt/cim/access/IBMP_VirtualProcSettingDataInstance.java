/*
 * Models the CIM association IBMP_VirtualProcSettingData, which links a managed element to a
 * setting data element, and converts it into Pegasus JMPI object paths and instances. The
 * superclass holds the two endpoints. Each object path embeds the reference path of each endpoint
 * as a key. toCIMInstance creates an instance carrying this class name and then lets the
 * superclass fill in the properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VirtualProcSettingDataInstance extends CIM_ElementSettingDataInstance
{
  public static final String CLASSNAME = "IBMP_VirtualProcSettingData";

  public IBMP_VirtualProcSettingDataInstance(InstanceInterface managedElement, InstanceInterface settingData)
  {
    super(managedElement, settingData);
  }

  public IBMP_VirtualProcSettingDataInstance(CIMObjectPath path) {
    super(path);
  }

  /**
   * Resolves both endpoint reference paths in the same namespace as the association path itself.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(inNamespace)));
    cop.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(inNamespace)));
    return cop;
  }

  /**
   * Use this form when the endpoints live in namespaces other than the association's, because each
   * reference path is built with its own namespace argument.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace, String managedElementNamespace, String settingDataNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(managedElementNamespace)));
    cop.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(settingDataNamespace)));
    return cop;
  }

  public String toString()
  {
    // Renders the instance in the fixed namespace root/ibmsd with no property filter. On a
    // CIMException it prints the stack trace and returns null instead of text.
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
   * The instance is created with this subclass's name before the superclass fills it, so the
   * result reports IBMP_VirtualProcSettingData rather than the parent class name.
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
   * Compares case-insensitively against this class name, then falls back to the parent's isa, so a
   * name the parent accepts also returns true here.
   */
  public static boolean isa(String className)
  {
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_ElementSettingDataInstance.isa(className);
  }

  /**
   * Prints fixed property text with key markers; it reads no instance state.
   */
  public static void printProps()
  {
    System.out.println("    ManagedElement  IBM_Processor REF  <=========key");

    System.out.println("    SettingData  IBMP_VirtualProcRASettingData REF  <=========key");

    System.out.println("    IsDefault  uint16");
    System.out.println("    IsCurrent  uint16");
  }

  public static void main(String[] args)
  {
    System.out.println("class IBMP_VirtualProcSettingData {");
    printProps();
    System.out.println("}");
  }
}
