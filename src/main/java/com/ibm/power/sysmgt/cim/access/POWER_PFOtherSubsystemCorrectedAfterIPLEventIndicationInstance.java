/*
 * Maps one CIM indication class to JMPI objects under the name in CLASSNAME. toCIMInstance creates
 * an empty instance and hands it to updateCIMInstance, which leaves the property work to the
 * parent class; toString renders the result for a fixed namespace. The static isa tests a class
 * name against this class and then against whatever the parent's isa accepts. printProps and main
 * print the class's properties and CIM types to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFOtherSubsystemCorrectedAfterIPLEventIndicationInstance extends POWER_HWEventIndicationInstance{

  /**
   * Used by all instances, paths and isa checks here, so a change to it alters what each of them
   * reports.
   */
  public static final String CLASSNAME = "POWER_PFOtherSubsystemCorrectedAfterIPLEventIndication";

  public POWER_PFOtherSubsystemCorrectedAfterIPLEventIndicationInstance(){
  
  }
  
  public POWER_PFOtherSubsystemCorrectedAfterIPLEventIndicationInstance(CIMObjectPath ciminstpath){
    
  }
  
  /**
   * Builds a path from class name and namespace alone, with no key properties.
   */
  public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException{
    return new CIMObjectPath(CLASSNAME, namespace);
  }
  
  /**
   * Any CIMException is printed to standard error and turned into a null return, so a null result
   * means the instance could not be built.
   */
  public String toString(){
    try {
      // Fixed namespace root/ibmsd; null is passed as the property filter.
      return this.toCIMInstance("root/ibmsd", null).toString();

    } catch (CIMException cime) {
      cime.printStackTrace();
    }
    return null;
  }
  
  /**
   * Adds no properties after the parent call, so the parent alone decides what the instance
   * contains.
   */
  @Override  protected void updateCIMInstance(CIMInstance cimInst, String namespace, String[] whichprops) throws CIMException{
    super.updateCIMInstance(cimInst, namespace, whichprops);
    Object oprval  = null;
    
    List listProps = null;
    // Needed because Arrays.asList throws NullPointerException on a null array.
    if(whichprops != null ){
      listProps = Arrays.asList(whichprops);
    }
  }
  
  /**
   * Each call returns a new instance, so callers can change theirs without affecting others.
   */
  public CIMInstance toCIMInstance(String namespace, String[] whichprops) throws CIMException{
	    CIMInstance ci = new CIMInstance(CLASSNAME); 	        	        
	    
	    updateCIMInstance(ci, namespace, whichprops);
	    
	    return ci;
	  }  
  
  @Override  public String getClassName() {
    return CLASSNAME;
  }

  /**
   * Chosen at compile time by the named class, since the method is static. For example,
   * "power_pfothersubsystemcorrectedafteripleventindication" matches here because case is ignored,
   * while null fails equalsIgnoreCase and is checked by the parent.
   */
  public static boolean isa(String fromClassName) {
    if (CLASSNAME.equalsIgnoreCase(fromClassName)) {
      return true;
    }
    
    return POWER_HWEventIndicationInstance.isa(fromClassName);

  }
  
  /**
   * Prints 42 property lines: four spaces, the name, two spaces, the CIM type, e.g. "
   * IndicationTime  datetime".
   */
  public static void printProps(){
    System.out.println("    POWER_AdditionalWords" + "  " + "string");
    System.out.println("    POWER_Category" + "  " + "string");
    System.out.println("    POWER_FRU" + "  " + "string");
    System.out.println("    POWER_SRC_SRN" + "  " + "string");
    System.out.println("    POWER_FailureCause" + "  " + "string");
    System.out.println("    Serviceability_Status" + "  " + "uint16");
    System.out.println("    Serviceability_OriginCategory" + "  " + "uint16");
    System.out.println("    Serviceability_SymptomString" + "  " + "string");
    System.out.println("    Serviceability_SpareNotesArea" + "  " + "string");
    System.out.println("    Serviceability_ServiceReferenceTime" + "  " + "datetime");
    System.out.println("    UniqueSystemID" + "  " + "string");
    System.out.println("    Type" + "  " + "string");
    System.out.println("    Model" + "  " + "string");
    System.out.println("    SerialNumber" + "  " + "string");
    System.out.println("    LPARID" + "  " + "string");
    System.out.println("    UUID" + "  " + "string");
    System.out.println("    SenderUUID" + "  " + "string");
    System.out.println("    Description" + "  " + "string");
    System.out.println("    AlertingManagedElement" + "  " + "string");
    System.out.println("    AlertingElementFormat" + "  " + "uint16");
    System.out.println("    OtherAlertingElementFormat" + "  " + "string");
    System.out.println("    AlertType" + "  " + "uint16");
    System.out.println("    OtherAlertType" + "  " + "string");
    System.out.println("    PerceivedSeverity" + "  " + "uint16");
    System.out.println("    ProbableCause" + "  " + "uint16");
    System.out.println("    ProbableCauseDescription" + "  " + "string");
    System.out.println("    Trending" + "  " + "uint16");
    System.out.println("    RecommendedActions" + "  " + "string[ ]");
    System.out.println("    EventID" + "  " + "string");
    System.out.println("    EventTime" + "  " + "datetime");
    System.out.println("    SystemCreationClassName" + "  " + "string");
    System.out.println("    SystemName" + "  " + "string");
    System.out.println("    ProviderName" + "  " + "string");
    System.out.println("    OwningEntity" + "  " + "string");
    System.out.println("    MessageID" + "  " + "string");
    System.out.println("    Message" + "  " + "string");
    System.out.println("    MessageArguments" + "  " + "string[ ]");
    System.out.println("    IndicationIdentifier" + "  " + "string");
    System.out.println("    CorrelatedIndications" + "  " + "string[ ]");
    System.out.println("    IndicationTime" + "  " + "datetime");
    System.out.println("    OtherSeverity" + "  " + "string");
    System.out.println("    IndicationFilterName" + "  " + "string");
   }
  
  /**
   * The header is a literal copy of the class name, not CLASSNAME itself, and the arguments are
   * unused.
   */
  public static void main(String[] str){
    System.out.println("class POWER_PFOtherSubsystemCorrectedAfterIPLEventIndication {");
    printProps();
    System.out.println("}");
  }
}
