package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Each instance carries only the CIM class name; every property value comes from the superclass,
 * since this class keeps no fields of its own.
 */
public class POWER_UEExternalEnvironmentLossOfRedundancyEventIndicationInstance extends POWER_HWEventIndicationInstance {
  /** A constant holding the unqualified name of the class */
  public static final String CLASSNAME = "POWER_UEExternalEnvironmentLossOfRedundancyEventIndication";
  
  /**
   * Constructs an empty POWER_UEExternalEnvironmentLossOfRedundancyEventIndication.
   */
    public POWER_UEExternalEnvironmentLossOfRedundancyEventIndicationInstance() {
  }
  
  /**
   * Constructs an empty POWER_UEExternalEnvironmentLossOfRedundancyEventIndication; the given
   * CIM object path is not used.
   *
   * @param cimObjectPath an instance of the <code>CIMObjectPath</code> class.
   */
  public POWER_UEExternalEnvironmentLossOfRedundancyEventIndicationInstance(CIMObjectPath cimObjectPath) {
  }
  
  /**
   * Returns a CIMObjectPath for the POWER_UEExternalEnvironmentLossOfRedundancyEventIndication class
   * in the given namespace.
   *
   * @param ns       a <code>String</code> containing the namespace to be used.
   * @return A <code>CIMObjectPath</code> for this object.
   * @exception CIMException  if the object path can't be constructed.
   */
  public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
    return new CIMObjectPath(CLASSNAME, ns);
  }
  
  /**
   * Returns a <code>String</code> format of a POWER_UEExternalEnvironmentLossOfRedundancyEventIndication
   * that has all the property values filled in.
   *
   * @return A <code>String</code> containing the fully filled in POWER_UEExternalEnvironmentLossOfRedundancyEventIndication
   *         encoded as a 'MOF' Instance, or null if it can't be built.
   */
    public String toString() {
    try {
         // The namespace is fixed here, whatever namespace other callers use, and the null
         // property list is handed to the superclass unchanged.
         return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException cE) {
      cE.printStackTrace();
    }
    // Reached only when building the instance throws, so callers that print or concatenate this
    // object must allow for a null result.
    return null;
  }
  
  /**
   * Updates a <code>CIMInstance</code> with the properties handled by the superclass;
   * this class adds no local properties.
   *
   * @param cimi  The <code>CIMInstance</code> to be updated.
   * @param ns  The namespace to be used.
   * @param propList  The property names passed on to the superclass.
   * @exception CIMException  if the superclass can't update the instance
   */
  protected void updateCIMInstance(CIMInstance cimi, String ns, String[] propList) throws CIMException {
    // The superclass fills the instance first; any local properties added below would come after
    // it and could overwrite its values.
    super.updateCIMInstance(cimi, ns, propList);
    {
      Object obj = null;
      if (propList != null) {
        java.util.List propertyList = Arrays.asList(propList);
      }
    }
  }
  
  /**
   * Constructs a <code>CIMInstance</code> of the POWER_UEExternalEnvironmentLossOfRedundancyEventIndication
   * class and fills it in through <code>updateCIMInstance</code>.
   *
   * @return A <code>CIMInstance</code> for this object
   */
  public CIMInstance toCIMInstance(String ns, String[] propList) throws CIMException {
    CIMInstance cimi = new CIMInstance(CLASSNAME);
    // The instance is created with this class name before the shared update, so the superclass
    // fills properties on an instance of the subclass, not of its own class.
    updateCIMInstance(cimi, ns, propList);
    return cimi;
  }
  
  /**
   * Returns the name of the POWER_UEExternalEnvironmentLossOfRedundancyEventIndication class.
   *
   * @return A <code>String</code> containing the name of the POWER_UEExternalEnvironmentLossOfRedundancyEventIndication class.
   */
    public String getClassName() {
    return CLASSNAME;
  }
  
  /**
   * Determines if a the specified class name is the name of a class that can
   * be represented by this class.  This method looks at all the superclasses of this
   * class to make the determination.
   *
   * @param clsName  A <code>String</code> containing the name of the class to be
   *                 compared to this class.
   * @return A <code>boolean</code> indicating if the specified class is a class or
   *         subclass of this class.
   */
  public static boolean isa(String clsName) {
    // The match ignores case, so an all-lowercase spelling of the class name also matches; a null
    // name fails here and goes on to the superclass check.
    if (CLASSNAME.equalsIgnoreCase(clsName))
      return true;
    // Delegating up the chain makes every ancestor name match as well, so a true result does not
    // mean the name is this exact class.
    return POWER_HWEventIndicationInstance.isa(clsName);
  }
  
   /**
    * Prints the properties of this class on the system output stream.
    */
  public static void printProps() {
    // This list is fixed text and is not read from the instance, so it must be edited by hand
    // whenever the superclass properties change.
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
   * Prints the properties of this class on the system output stream.
   *
   * @param args  Not used
   */
  public static void main(String[] args) {
    // The output resembles a MOF class block: a header line, one property name and type per line,
    // and a closing brace.
    System.out.println("class POWER_UEExternalEnvironmentLossOfRedundancyEventIndication {");
    printProps();
    System.out.println("}");
  }
}
