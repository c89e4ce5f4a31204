/*
 * Exposes one indication class as Pegasus JMPI objects, leaving property values to the parent
 * class. toCIMInstance constructs an empty CIMInstance named CLASSNAME and fills it through
 * updateCIMInstance, which calls the superclass and sets nothing further. toCIMObjectPath returns
 * a keyless path, and toString renders an instance built with default arguments. isa compares
 * against this class name and then asks the parent, and printProps with main only print the
 * property names and types to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEOtherSubsystemDegradedPerformanceEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * Given to the new instance and the path; getClassName, isa and main keep their own copies of
   * this text as literals, so all four must match after any change.
   */
  public static final String CLASSNAME = "POWER_UEOtherSubsystemDegradedPerformanceEventIndication";

  public POWER_UEOtherSubsystemDegradedPerformanceEventIndicationInstance()
  {
  }

  /**
   * The path is discarded, so the object starts the same as with the no-argument constructor.
   */
  public POWER_UEOtherSubsystemDegradedPerformanceEventIndicationInstance(CIMObjectPath path)
  {
  }

  /**
   * The path contains just the class name and namespace, because there are no key properties at this
   * level.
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
      // Fixes the namespace at root/ibmsd and passes a null property list; when CIMException
      // occurs, the trace is printed to standard error and null is returned rather than text.
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace(); }

    return null;
  }

  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList)
    throws CIMException
  {
    // Only this superclass call fills inst; the remaining lines set no properties on it.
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
    return "POWER_UEOtherSubsystemDegradedPerformanceEventIndication";
  }

  public static boolean isa(String classname)
  {
    // Case does not matter, so "POWER_UEOTHERSUBSYSTEMDEGRADEDPERFORMANCEEVENTINDICATION" returns
    // true; a non-matching or null name is handed to the parent, whose answer is returned as is.
    if ("POWER_UEOtherSubsystemDegradedPerformanceEventIndication".equalsIgnoreCase(classname)) {
      return true;
    }

    return POWER_HWEventIndicationInstance.isa(classname);
  }

  public static void printProps()
  {
    // Prints 42 property lines, each with four leading spaces, then the name, two spaces and its
    // CIM type, arrays written string[ ].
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
    // Surrounds the property lines with a class header and closing brace; the arguments are never
    // read.
    System.out.println("class POWER_UEOtherSubsystemDegradedPerformanceEventIndication {");
    printProps();
    System.out.println("}");
  }
}
