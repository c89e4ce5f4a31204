/*
 * Maps one indication class onto Pegasus JMPI objects, with the parent class supplying the
 * property values. toCIMInstance creates an empty CIMInstance under CLASSNAME and sends it through
 * updateCIMInstance, which runs the superclass update and adds no properties. toCIMObjectPath
 * produces a path holding just class name and namespace, and toString shows a default instance.
 * isa tests this class name before deferring to the parent, and printProps and main only print the
 * property listing.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEMemoryUnrecoverableErrorEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * Names both the created instance and the path; getClassName, isa and main repeat this string as
   * literals, so changing it means changing all four.
   */
  public static final String CLASSNAME = "POWER_UEMemoryUnrecoverableErrorEventIndication";

  public POWER_UEMemoryUnrecoverableErrorEventIndicationInstance()
  {
  }

  /**
   * Does not read the path, so the result equals that of the no-argument constructor.
   */
  public POWER_UEMemoryUnrecoverableErrorEventIndicationInstance(CIMObjectPath path)
  {
  }

  /**
   * Only the class name and namespace make up the path, because this class declares no keys.
   */
  public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException
  {
    CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);

    return path;
  }

  public String toString()
  {
    try
    {
      // Renders with namespace root/ibmsd and a null property list; if CIMException is thrown, its
      // trace is printed to standard error and null comes back.
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace(); }

    return null;
  }

  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList)
    throws CIMException
  {
    // Nothing after this superclass call writes to inst, so the parent alone decides its
    // properties.
    super.updateCIMInstance(inst, namespace, propertyList);
    Object value = null;
    List pl;
    if (propertyList == null)
      pl = null;
    else
      pl = Arrays.asList(propertyList);
  }

  public CIMInstance toCIMInstance(String namespace, String[] propertyList)
    throws CIMException
  {
    CIMInstance inst = new CIMInstance(CLASSNAME);

    updateCIMInstance(inst, namespace, propertyList);

    return inst;
  }

  public String getClassName()
  {
    return "POWER_UEMemoryUnrecoverableErrorEventIndication";
  }

  public static boolean isa(String classname)
  {
    // The test is case-insensitive, so "power_uememoryunrecoverableerroreventindication" gives
    // true; other names, null among them, fall through and may still pass the parent's isa.
    if ("POWER_UEMemoryUnrecoverableErrorEventIndication".equalsIgnoreCase(classname)) {
      return true;
    }

    return POWER_HWEventIndicationInstance.isa(classname);
  }

  public static void printProps()
  {
    // Outputs 42 lines, one per property, as four spaces, the name, two spaces and the CIM type,
    // arrays shown as string[ ].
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
    // Frames the property listing with a class header and closing brace; arguments go unused.
    System.out.println("class POWER_UEMemoryUnrecoverableErrorEventIndication {");
    printProps();
    System.out.println("}");
  }
}
