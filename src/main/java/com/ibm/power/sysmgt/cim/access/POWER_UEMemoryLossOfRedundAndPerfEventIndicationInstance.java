/*
 * Converts one indication class to Pegasus JMPI objects by delegating nearly all work to the
 * parent class. toCIMInstance makes an empty CIMInstance under CLASSNAME and hands it to
 * updateCIMInstance, which runs the superclass update and sets no further properties.
 * toCIMObjectPath returns a path with only class name and namespace, and toString prints a default
 * instance. isa checks this name before asking the parent, and printProps with main write a
 * listing of properties and types to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEMemoryLossOfRedundAndPerfEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * The new instance and the object path both take this name, while getClassName, isa and main
   * spell the same text as literals, so a rename must touch all four.
   */
  public static final String CLASSNAME = "POWER_UEMemoryLossOfRedundAndPerfEventIndication";

  public POWER_UEMemoryLossOfRedundAndPerfEventIndicationInstance()
  {
  }

  /**
   * The given path is ignored; the object starts exactly as the no-argument constructor leaves it.
   */
  public POWER_UEMemoryLossOfRedundAndPerfEventIndicationInstance(CIMObjectPath path)
  {
  }

  /**
   * Only the class name and namespace go into the path, because this class has no key properties to
   * add.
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
      // The namespace is fixed to root/ibmsd and no property list is passed; on CIMException the
      // trace is printed to standard error and null is returned.
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace(); }

    return null;
  }

  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList)
    throws CIMException
  {
    // Every property value comes from this superclass call, because the rest of the method writes
    // nothing into inst.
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
    return "POWER_UEMemoryLossOfRedundAndPerfEventIndication";
  }

  public static boolean isa(String classname)
  {
    // Case is ignored, so "POWER_UEMEMORYLOSSOFREDUNDANDPERFEVENTINDICATION" matches; a null name
    // does not match and is passed on, so any name the parent's isa accepts also yields true.
    if ("POWER_UEMemoryLossOfRedundAndPerfEventIndication".equalsIgnoreCase(classname)) {
      return true;
    }

    return POWER_HWEventIndicationInstance.isa(classname);
  }

  public static void printProps()
  {
    // Writes 42 property lines, each indented four spaces, with name and CIM type separated by two
    // spaces and arrays shown as string[ ].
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
    // Brackets the property lines with a class header and a closing brace; arguments are not used.
    System.out.println("class POWER_UEMemoryLossOfRedundAndPerfEventIndication {");
    printProps();
    System.out.println("}");
  }
}
