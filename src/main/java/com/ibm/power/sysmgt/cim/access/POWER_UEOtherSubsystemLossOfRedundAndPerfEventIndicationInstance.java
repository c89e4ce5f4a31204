/*
 * Represents one CIM indication class as a Java object and builds JMPI objects from it.
 * toCIMInstance makes a CIMInstance under CLASSNAME and hands it to updateCIMInstance, which lets
 * the superclass set the property values; toString reuses that route with a fixed namespace.
 * toCIMObjectPath returns a path with just the class name and namespace. printProps and main write
 * the class's property names and CIM types to standard output, needing no instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEOtherSubsystemLossOfRedundAndPerfEventIndicationInstance extends POWER_HWEventIndicationInstance 
{
  /**
   * isa, toCIMObjectPath, toCIMInstance, getClassName and main all read this one constant, so
   * editing it changes the class name in every one of them.
   */
  public final static String CLASSNAME = "POWER_UEOtherSubsystemLossOfRedundAndPerfEventIndication";

  /**
   * The comparison ignores case, so an all-uppercase spelling of CLASSNAME returns true; otherwise
   * the answer is whatever the parent's isa returns for the same name.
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

  public POWER_UEOtherSubsystemLossOfRedundAndPerfEventIndicationInstance()
  {
    super();
  }

  public POWER_UEOtherSubsystemLossOfRedundAndPerfEventIndicationInstance(CIMObjectPath path) 
  {
    super();
  }

  /**
   * No key properties are added, so within one namespace every object of this class gives an
   * identical path.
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
      // Builds the instance in "root/ibmsd" with a null property list; a CIMException is printed
      // to standard error and null comes back instead of text.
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
    // Every property value comes from the superclass here; this override sets none of its own
    // afterwards.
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
    // Naming the instance with this class before the parent fills it means the shared inherited
    // properties end up in an instance of this subclass.
    CIMInstance cim = new CIMInstance(CLASSNAME);
    updateCIMInstance(cim,namespace,propertyList);
    return cim;
  }

  public String getClassName()
  {
    return CLASSNAME;
  }

  /**
   * Writes 42 fixed lines, each four spaces, the property name, two spaces and the CIM type,
   * arrays written as "string[ ]"; no instance state is used.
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
    // Prints "class POWER_UEOtherSubsystemLossOfRedundAndPerfEventIndication {", then the property
    // lines, then "}"; the arguments are not read.
    System.out.println("class "+CLASSNAME+" {");
    printProps();
    System.out.println("}");
  }

}
