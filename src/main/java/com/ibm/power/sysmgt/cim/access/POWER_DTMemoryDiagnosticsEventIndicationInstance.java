/*
 * Builds a CIM instance for one kind of hardware event indication, named by CLASSNAME, and adds no
 * properties beyond those the parent class writes. toCIMInstance creates the empty instance and
 * passes it to updateCIMInstance, which defers to the parent. toString runs the same path with a
 * fixed namespace. The static isa and printProps work without an object, and main uses printProps
 * to describe the class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_DTMemoryDiagnosticsEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * Names the built instance and the object path, and is the first name isa accepts.
   */
  public final static String CLASSNAME = "POWER_DTMemoryDiagnosticsEventIndication";

  public POWER_DTMemoryDiagnosticsEventIndicationInstance() {}

  public POWER_DTMemoryDiagnosticsEventIndicationInstance(CIMObjectPath p)
  {
  }

  /**
   * The path holds only the class name and namespace, so it carries no key values from this
   * object.
   */
  public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
  {
    return new CIMObjectPath(CLASSNAME, namespace);
  }

  /**
   * Builds the instance for the fixed namespace "root/ibmsd" with a null property list. If
   * building fails, the stack trace is printed and null is returned.
   */
  public String toString()
  {
    try {
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reached from toCIMInstance after the instance exists. The parent's update runs first, with the
   * same namespace and property list.
   */
  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList) throws CIMException
  {
    super.updateCIMInstance(inst, namespace, propertyList);
    List pl = null;
    if (null != propertyList)
      pl = Arrays.asList(propertyList);
  }

  public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException
  {
    // The instance must exist before updateCIMInstance can write into it. Because that method can
    // be overridden, this call runs the most specific version.
    CIMInstance inst = new CIMInstance(CLASSNAME);
    updateCIMInstance(inst, namespace, propertyList);
    return inst;
  }

  public String getClassName()
  {
    return CLASSNAME;
  }

  /**
   * Matches without regard to case. Any other name, including null (for which equalsIgnoreCase
   * gives false), is decided by the parent's isa.
   */
  public static boolean isa(String adaptName)
  {
    if (CLASSNAME.equalsIgnoreCase(adaptName))
      return true;
    return POWER_HWEventIndicationInstance.isa(adaptName);
  }

  /**
   * Prints 42 lines, one per property: four spaces, the name, two spaces, then the type. Array
   * types appear as "string[ ]".
   */
  public static void printProps()
  {
    System.out.println("    POWER_AdditionalWords  string");
    System.out.println("    POWER_Category  string");
    System.out.println("    POWER_FRU  string");
    System.out.println("    POWER_SRC_SRN  string");
    System.out.println("    POWER_FailureCause  string");
    System.out.println("    Serviceability_Status  uint16");
    System.out.println("    Serviceability_OriginCategory  uint16");
    System.out.println("    Serviceability_SymptomString  string");
    System.out.println("    Serviceability_SpareNotesArea  string");
    System.out.println("    Serviceability_ServiceReferenceTime  datetime");
    System.out.println("    UniqueSystemID  string");
    System.out.println("    Type  string");
    System.out.println("    Model  string");
    System.out.println("    SerialNumber  string");
    System.out.println("    LPARID  string");
    System.out.println("    UUID  string");
    System.out.println("    SenderUUID  string");
    System.out.println("    Description  string");
    System.out.println("    AlertingManagedElement  string");
    System.out.println("    AlertingElementFormat  uint16");
    System.out.println("    OtherAlertingElementFormat  string");
    System.out.println("    AlertType  uint16");
    System.out.println("    OtherAlertType  string");
    System.out.println("    PerceivedSeverity  uint16");
    System.out.println("    ProbableCause  uint16");
    System.out.println("    ProbableCauseDescription  string");
    System.out.println("    Trending  uint16");
    System.out.println("    RecommendedActions  string[ ]");
    System.out.println("    EventID  string");
    System.out.println("    EventTime  datetime");
    System.out.println("    SystemCreationClassName  string");
    System.out.println("    SystemName  string");
    System.out.println("    ProviderName  string");
    System.out.println("    OwningEntity  string");
    System.out.println("    MessageID  string");
    System.out.println("    Message  string");
    System.out.println("    MessageArguments  string[ ]");
    System.out.println("    IndicationIdentifier  string");
    System.out.println("    CorrelatedIndications  string[ ]");
    System.out.println("    IndicationTime  datetime");
    System.out.println("    OtherSeverity  string");
    System.out.println("    IndicationFilterName  string");
  }

  public static void main(String[] args)
  {
    // The header and closing brace make the listing read like a class declaration.
    System.out.println("class POWER_DTMemoryDiagnosticsEventIndication {");
    printProps();
    System.out.println("}");
  }
}
