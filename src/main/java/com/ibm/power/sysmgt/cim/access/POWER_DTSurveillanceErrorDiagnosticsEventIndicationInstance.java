package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Represents the POWER_DTSurveillanceErrorDiagnosticsEventIndication CIM class; it declares no
 * properties, so all populated values come from POWER_HWEventIndicationInstance and its ancestors.
 */
public class POWER_DTSurveillanceErrorDiagnosticsEventIndicationInstance
  extends POWER_HWEventIndicationInstance {
  /**
   * Name of the CIMClass associated with this class.
   */
  public static final String CLASSNAME = "POWER_DTSurveillanceErrorDiagnosticsEventIndication";
  // Constructors

  /**
   * Default constructor
   */
  public POWER_DTSurveillanceErrorDiagnosticsEventIndicationInstance() {}

  /**
   * Constructor taking a CIMObjectPath; the path is not used.
   */
  public POWER_DTSurveillanceErrorDiagnosticsEventIndicationInstance(CIMObjectPath aPath) {
  }

  /**
   * Creates the object path of this CIM class in the given namespace.
   * 
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException {
    // create/return object path
    return new CIMObjectPath(CLASSNAME, namespace);
  }

  /**
   * Return toString() of CIMInstance
   */
  public String toString() {
    // create cim instance and call specific toString
    try {
      // A fixed "root/ibmsd" namespace and a null property list mean the text covers every
      // property that is set.
      CIMInstance inst = toCIMInstance("root/ibmsd", null);
      return inst.toString();
    } catch(CIMException cimex) {
      cimex.printStackTrace();
    }
    // Returned only after a CIMException has been printed, so a null result means the instance
    // could not be built.
    return null;
  }

  /**
   * Updates the given CIMInstance according to input parameter
   * 
   * @throws CIMException
   */
  protected void updateCIMInstance(CIMInstance inst,
                                   String namespace,
                                   String[] props)
    throws CIMException
  {
    // first do the base class properties
    super.updateCIMInstance(inst, namespace, props);
    // The list mirrors the parent's filtering setup, but with no properties declared here nothing
    // consults it.
    java.util.List propList = null;
    if (props != null) {
      propList = Arrays.asList(props);
    }
    // there are no properties for this class
  }

  /**
   * Creates a CIM instance of this class.
   * @param namespace what namespace to use for the instance's object path
   * @param props a list of the properties to populate in the instance(null == all)
   * @return CIMInstance with properties set according to input params
   * @throws CIMException
   */
  public CIMInstance toCIMInstance(String namespace,
                                   String[] props)
    throws CIMException
  {
    // create/return CIMInstance
    CIMInstance inst =
      new CIMInstance(CLASSNAME);
    // defer to updateCIMInstance()
    updateCIMInstance(inst, namespace, props);
    // The class name on the instance is CLASSNAME; the superclass call only fills in property
    // values.
    return inst;
  }

  /**
   * Returns the name of the CIM class
   */
  public String getClassName() {
    return CLASSNAME;
  }

  /**
   * Tests if the specified name is this CIM class or one of its ancestors
   */
  public static boolean isa(String classname) {
    // The comparison ignores case, so any capitalisation of the class name matches.
    if (CLASSNAME.equalsIgnoreCase(classname)) {
      return true;
    } else {
      // Falls back to the parent check, so POWER_HWEventIndication and its ancestors also count as
      // matches.
      return POWER_HWEventIndicationInstance.isa(classname);
    }
  }
  /**
   * Prints the property list this class inherits, with CIM types; it copies the parent's list and
   * must be updated by hand when that changes.
   */
  public static void printProps() {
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
  /**
   * Writes a MOF-like outline of the class to standard output; arguments are not read.
   */
  public static void main(String[] args) {
    System.out.println("class POWER_DTSurveillanceErrorDiagnosticsEventIndication {");
    printProps();
    System.out.println( "}");
  }
}
