package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Represents the POWER_DTProcessorDiagnosticsEventIndication CIM class; it adds no properties of
 * its own, so every populated property comes from POWER_HWEventIndicationInstance and its
 * ancestors.
 */
public class POWER_DTProcessorDiagnosticsEventIndicationInstance
  extends POWER_HWEventIndicationInstance {
  /**
   * Name of the CIMClass associated with this class.
   */
  public static final String CLASSNAME = "POWER_DTProcessorDiagnosticsEventIndication";
  // Constructors

  /**
   * Default constructor
   */
  public POWER_DTProcessorDiagnosticsEventIndicationInstance() {}

  /**
   * Constructor taking a CIMObjectPath; the path is not used.
   */
  public POWER_DTProcessorDiagnosticsEventIndicationInstance(CIMObjectPath aPath) {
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
      // The namespace is fixed to "root/ibmsd" and null requests every property, so the text shows
      // all properties that currently hold a value.
      CIMInstance inst = toCIMInstance("root/ibmsd", null);
      return inst.toString();
    } catch(CIMException cimex) {
      cimex.printStackTrace();
    }
    // Reached only when building the instance throws, so callers of toString() must be ready for
    // null.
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
    // propList is built for the same shape as the parent class, but this class has no properties
    // to check it against, so nothing reads it.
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
    // The instance carries CLASSNAME rather than the parent's name, since updateCIMInstance only
    // adds property values.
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
    // The match ignores case, so "power_dtprocessordiagnosticseventindication" also returns true.
    if (CLASSNAME.equalsIgnoreCase(classname)) {
      return true;
    } else {
      // Delegating upward makes every ancestor name, through POWER_HWEventIndication, count as a
      // match.
      return POWER_HWEventIndicationInstance.isa(classname);
    }
  }
  /**
   * Prints the inherited property list with CIM types; this class adds no entries, so the list
   * matches the parent's and must be kept in step with it by hand.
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
   * Prints a MOF-like outline of the class to standard output; arguments are ignored.
   */
  public static void main(String[] args) {
    System.out.println("class POWER_DTProcessorDiagnosticsEventIndication {");
    printProps();
    System.out.println( "}");
  }
}
