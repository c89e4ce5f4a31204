/*
 * Models one CIM indication class and converts it to JMPI objects. toCIMInstance creates a
 * CIMInstance named by CLASSNAME and passes it to updateCIMInstance, where the superclass fills in
 * the property values; toString runs the same route with a fixed namespace. toCIMObjectPath
 * produces a path holding only the class name and namespace. printProps and main print the
 * property names and CIM types on standard output without an instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEOtherSubsystemLossOfRedundancyEventIndicationInstance extends POWER_HWEventIndicationInstance 
{
  /**
   * Read by isa, toCIMObjectPath, toCIMInstance, getClassName and main, so a change here renames
   * the class in all of them together.
   */
  public final static String CLASSNAME = "POWER_UEOtherSubsystemLossOfRedundancyEventIndication";

  /**
   * Case is ignored, so a mixed-case spelling of CLASSNAME still returns true; any other name is
   * decided by the parent's isa, so names it accepts are accepted here as well.
   */
  public static boolean isa(String clsName)
  {
    if (CLASSNAME.equalsIgnoreCase(clsName))
    {
      return true;
    }
    else
    {
      return POWER_HWEventIndicationInstance.isa(clsName);
    }
  }

  public POWER_UEOtherSubsystemLossOfRedundancyEventIndicationInstance()
  {
    super();
  }

  public POWER_UEOtherSubsystemLossOfRedundancyEventIndicationInstance(CIMObjectPath path) 
  {
    super();
  }

  /**
   * The path holds no key values, so in a given namespace every object of this class maps to the
   * same path.
   */
  public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
  {
    CIMObjectPath cop = null;
    cop = new CIMObjectPath(CLASSNAME,namespace);
    return cop;
  }

  public String toString()
  {
    try 
    {
      // Uses namespace "root/ibmsd" with a null property list; if a CIMException is thrown, its
      // trace goes to standard error and the method returns null rather than a string.
      return toCIMInstance("root/ibmsd",null).toString();
    }
    catch (CIMException ce) 
    {
      ce.printStackTrace();
      return null;
    }
  }
  
  protected void updateCIMInstance(CIMInstance cim,String namespace,String[] propertyList) throws CIMException
  {
    // Property values come only from this superclass call; nothing further is written by this
    // override.
    super.updateCIMInstance(cim,namespace,propertyList);
    Object tmp = null;
    List plist = null;
    if (propertyList!=null)
    {  
      plist = java.util.Arrays.asList(propertyList);
    }
  }

  public CIMInstance toCIMInstance(String namespace,String[] propertyList) throws CIMException
  {
    // Creating the instance under this class's name first means the properties the parent writes
    // end up in an instance of this subclass.
    CIMInstance cim = new CIMInstance(CLASSNAME);
    updateCIMInstance(cim,namespace,propertyList);
    return cim;
  }

  public String getClassName()
  {
    return CLASSNAME;
  }

  /**
   * Prints 42 fixed lines, each four spaces, the property name, two spaces and the CIM type, with
   * arrays shown as "string[ ]"; instance state plays no part.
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
    // Output begins with "class POWER_UEOtherSubsystemLossOfRedundancyEventIndication {" and ends
    // with "}"; the arguments are not read.
    System.out.println("class "+CLASSNAME+" {");
    printProps();
    System.out.println("}");
  }

}
