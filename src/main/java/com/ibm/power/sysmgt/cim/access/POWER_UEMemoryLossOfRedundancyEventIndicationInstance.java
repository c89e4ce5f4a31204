/*
 * Represents one indication class as Pegasus JMPI objects, relying on the parent class for every
 * property. toCIMInstance builds an empty CIMInstance named CLASSNAME and passes it through
 * updateCIMInstance, which calls the superclass and adds nothing more. toCIMObjectPath gives a
 * keyless path, and toString renders an instance made with default arguments. isa accepts this
 * class name or anything the parent accepts, and printProps and main print the property names and
 * types to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEMemoryLossOfRedundancyEventIndicationInstance extends POWER_HWEventIndicationInstance
{
  /**
   * Used for the instance and the path; getClassName, isa and main hold the same text as separate
   * literals, so the four must stay equal.
   */
  public static final String CLASSNAME = "POWER_UEMemoryLossOfRedundancyEventIndication";

  public POWER_UEMemoryLossOfRedundancyEventIndicationInstance()
  {
  }

  /**
   * The path parameter is not read, so construction matches the no-argument form.
   */
  public POWER_UEMemoryLossOfRedundancyEventIndicationInstance(CIMObjectPath path)
  {
  }

  /**
   * The path carries only the class name and namespace, because no key properties exist at this level.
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
      // Builds with the fixed namespace root/ibmsd and a null property list; a CIMException prints
      // its trace to standard error and makes the method return null.
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace(); }

    return null;
  }

  protected void updateCIMInstance(CIMInstance inst, String namespace, String[] propertyList)
    throws CIMException
  {
    // All properties come from the parent's update, since the code after this call sets nothing on
    // inst.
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
    return "POWER_UEMemoryLossOfRedundancyEventIndication";
  }

  public static boolean isa(String classname)
  {
    // Matching ignores case, so "power_UEMemoryLossOfRedundancyEventIndication" returns true; any
    // other name, null included, goes to the parent check, which can still return true.
    if ("POWER_UEMemoryLossOfRedundancyEventIndication".equalsIgnoreCase(classname)) {
      return true;
    }

    return POWER_HWEventIndicationInstance.isa(classname);
  }

  public static void printProps()
  {
    // Emits 42 property lines in the form four spaces, name, two spaces, CIM type, with arrays
    // written as string[ ].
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
    // Prints a class header, the property lines and a closing brace; any arguments are ignored.
    System.out.println("class POWER_UEMemoryLossOfRedundancyEventIndication {");
    printProps();
    System.out.println("}");
  }
}
