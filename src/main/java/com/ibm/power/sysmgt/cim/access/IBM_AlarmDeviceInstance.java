/*
 * Models an IBM_AlarmDevice instance, identified by four string keys: the scoping system's
 * creation class name, the system name, its own creation class name and a device ID. The
 * superclass stores these keys along with the other properties. This class provides the class name
 * for object paths and new instances, and it leaves filling the properties to the superclass. The
 * static helpers print a fixed property outline and match class names through the parent
 * hierarchy.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_AlarmDeviceInstance extends CIM_AlarmDeviceInstance
{
  public static final String CLASSNAME = "IBM_AlarmDevice";

  /**
   * The four arguments are the key values and are passed straight to the superclass;
   * IBM_AlarmDeviceInterface, for example, passes IBMP_CEC_CS or IBMP_LPAR_CS as the system class
   * and the MTMS, or an MTMS-plus-partition form, as the system name.
   */
  public IBM_AlarmDeviceInstance(String systemCreationClassName, String systemName, String creationClassName, String deviceID)
  {
    super(systemCreationClassName, systemName, creationClassName, deviceID);
  }

  public IBM_AlarmDeviceInstance(CIMObjectPath path) {
    super(path);
  }

  /**
   * Adds the four keys as plain string values in this order: system class, system name, creation
   * class and device ID. No reference keys are involved, so all four values are resolved in
   * inNamespace.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
    cop.addKey("SystemName", new CIMValue(getSystemName()));
    cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
    cop.addKey("DeviceID", new CIMValue(getDeviceID()));
    return cop;
  }

  public String toString()
  {
    // Renders through the fixed namespace root/ibmsd with no property filter. A CIMException
    // prints its stack trace and makes the method return null, so callers that concatenate the
    // result may see the text null.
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
   * The instance is created with this subclass's name so it reports IBM_AlarmDevice, and then the
   * superclass adds the property values according to localOnly.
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
   * Returns true for IBM_AlarmDevice in any letter case. Otherwise it delegates to the parent's
   * isa, so any ancestor name that check accepts also matches.
   */
  public static boolean isa(String className)
  {
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_AlarmDeviceInstance.isa(className);
  }

  /**
   * Prints fixed text listing each property and its CIM type, with the four key properties marked.
   * It reads no instance state.
   */
  public static void printProps()
  {
    System.out.println("    AudibleAlarm  boolean");
    System.out.println("    VisibleAlarm  boolean");
    System.out.println("    MotionAlarm  boolean");
    System.out.println("    Urgency  uint16");
    System.out.println("    AlarmState  uint16");
    System.out.println("    AudioIndicatorIsDisabled  boolean");
    System.out.println("    VisualIndicatorIsDisabled  boolean");
    System.out.println("    MotionIndicatorIsDisabled  boolean");
    System.out.println("    SystemCreationClassName  string  <=========key");
    System.out.println("    SystemName  string  <=========key");
    System.out.println("    CreationClassName  string  <=========key");
    System.out.println("    DeviceID  string  <=========key");
    System.out.println("    PowerManagementSupported  boolean");
    System.out.println("    PowerManagementCapabilities  uint16[ ]");
    System.out.println("    Availability  uint16");
    System.out.println("    StatusInfo  uint16");
    System.out.println("    LastErrorCode  uint32");
    System.out.println("    ErrorDescription  string");
    System.out.println("    ErrorCleared  boolean");
    System.out.println("    OtherIdentifyingInfo  string[ ]");
    System.out.println("    PowerOnHours  uint64");
    System.out.println("    TotalPowerOnHours  uint64");
    System.out.println("    IdentifyingDescriptions  string[ ]");
    System.out.println("    AdditionalAvailability  uint16[ ]");
    System.out.println("    MaxQuiesceTime  uint64");
    System.out.println("    EnabledState  uint16");
    System.out.println("    OtherEnabledState  string");
    System.out.println("    RequestedState  uint16");
    System.out.println("    EnabledDefault  uint16");
    System.out.println("    TimeOfLastStateChange  datetime");
    System.out.println("    InstallDate  datetime");
    System.out.println("    Name  string");
    System.out.println("    OperationalStatus  uint16[ ]");
    System.out.println("    StatusDescriptions  string[ ]");
    System.out.println("    Status  string");
    System.out.println("    Caption  string");
    System.out.println("    Description  string");
    System.out.println("    ElementName  string");
  }

  /**
   * Prints the class outline wrapped in braces for inspection from the command line.
   */
  public static void main(String[] args)
  {
    System.out.println("class IBM_AlarmDevice {");
    printProps();
    System.out.println("}");
  }
}
