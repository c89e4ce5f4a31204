/*
 * Turns one indication class into Pegasus JMPI objects. toCIMInstance creates an empty CIMInstance
 * named CLASSNAME and passes it to updateCIMInstance, where the superclass fills it and this class
 * adds nothing of its own. toCIMObjectPath builds a path with no keys, and toString renders an
 * instance built with default arguments. isa matches this class name and otherwise defers to the
 * parent check, while printProps and main only print a property listing to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEMemoryLossOfFunctionEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * Names the CIM class for both the new instance and the object path; getClassName, isa and main
   * repeat the same text as literals, so all four must change together.
   */
  public static final String CLASSNAME = "POWER_UEMemoryLossOfFunctionEventIndication";

  public POWER_UEMemoryLossOfFunctionEventIndicationInstance()
  {
  }

  /**
   * The path argument is never read, so this leaves the object in the same state as the
   * no-argument constructor.
   */
  public POWER_UEMemoryLossOfFunctionEventIndicationInstance(CIMObjectPath path)
  {
  }

  /**
   * The path holds only the class name and namespace, with no key properties, because this class
   * defines none.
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
      // Uses the fixed namespace root/ibmsd and a null property list; if building throws
      // CIMException, the stack trace goes to standard error and the method returns null instead
      // of text.
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace(); }

    return null;
  }

  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList)
    throws CIMException
  {
    // The superclass does all the filling; nothing after this call touches inst, so the instance
    // holds only what the parent sets.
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
    return "POWER_UEMemoryLossOfFunctionEventIndication";
  }

  public static boolean isa(String classname)
  {
    // The comparison ignores case, so "power_uememorylossoffunctioneventindication" returns true;
    // a null name fails here and falls through, so every name the parent's isa accepts is accepted
    // too.
    if ("POWER_UEMemoryLossOfFunctionEventIndication".equalsIgnoreCase(classname)) {
      return true;
    }

    return POWER_HWEventIndicationInstance.isa(classname);
  }

  public static void printProps()
  {
    // Prints 42 lines, one per property: four spaces, the name, two spaces, then its CIM type,
    // with array types written as string[ ].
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
    // Wraps the property listing in a class header and closing brace; the command-line arguments
    // are not read.
    System.out.println("class POWER_UEMemoryLossOfFunctionEventIndication {");
    printProps();
    System.out.println("}");
  }
}
