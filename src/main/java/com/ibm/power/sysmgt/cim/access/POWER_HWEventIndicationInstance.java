/*
 * Holds the values of ten hardware-event properties and copies them into a Pegasus JMPI
 * CIMInstance of class POWER_HWEventIndication. toCIMInstance creates an empty instance and hands
 * it to updateCIMInstance, which first lets the parent class fill in its own properties and then
 * adds each field here that is non-null and requested. The diagnostics indication classes in this
 * document override updateCIMInstance and call super, so one instance collects properties all the
 * way down the chain. isa walks the class-name chain upward without regard to case, and printProps
 * with main print the property names and CIM types as text.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class POWER_HWEventIndicationInstance
  extends IBM_AlertIndicationInstance {
  /**
   * Name of the CIMClass associated with this class.
   */
  public static final String CLASSNAME = "POWER_HWEventIndication";
  /**
   * Property names serve both as keys in setProperty and as the strings matched against the
   * caller's props filter; the match is exact and case-sensitive, since List.contains uses
   * String.equals.
   */
  public static final String PROP_POWER_ADDITIONALWORDS = "POWER_AdditionalWords";
  public static final String PROP_POWER_CATEGORY = "POWER_Category";
  public static final String PROP_POWER_FRU = "POWER_FRU";
  public static final String PROP_POWER_SRC_SRN = "POWER_SRC_SRN";
  public static final String PROP_POWER_FAILURECAUSE = "POWER_FailureCause";
  /**
   * Serviceability_Status and Serviceability_OriginCategory are held as UnsignedInt16 values,
   * matching the uint16 type that printProps lists for them.
   */
  public static final String PROP_SERVICEABILITY_STATUS = "Serviceability_Status";
  public static final String PROP_SERVICEABILITY_ORIGINCATEGORY = "Serviceability_OriginCategory";
  public static final String PROP_SERVICEABILITY_SYMPTOMSTRING = "Serviceability_SymptomString";
  public static final String PROP_SERVICEABILITY_SPARENOTESAREA = "Serviceability_SpareNotesArea";
  /**
   * Backed by a java.util.Date field that updateCIMInstance wraps in a CIMDateTime before storing
   * it.
   */
  public static final String PROP_SERVICEABILITY_SERVICEREFERENCETIME = "Serviceability_ServiceReferenceTime";
  // private instance variable
  private String mPOWER_AdditionalWords;
  /**
   * Backing fields start null, and null means the property is left out of the built instance
   * rather than written as an empty value.
   */
  private String mPOWER_Category;
  private String mPOWER_FRU;
  private String mPOWER_SRC_SRN;
  private String mPOWER_FailureCause;
  private UnsignedInt16 mServiceability_Status;
  private UnsignedInt16 mServiceability_OriginCategory;
  private String mServiceability_SymptomString;
  private String mServiceability_SpareNotesArea;
  /**
   * Stored as a Java Date; conversion to the CIM datetime form happens only when an instance is
   * built.
   */
  private Date mServiceability_ServiceReferenceTime;
  // Constructors

  /**
   * Default constructor
   */
  public POWER_HWEventIndicationInstance() {}

  /**
   * Constructor taking a CIMObjectPath; the path is not used.
   */
  public POWER_HWEventIndicationInstance(CIMObjectPath aPath) {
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
      // Uses a fixed namespace and a null filter, so the text shows every non-null property from
      // this class plus whatever the parent sets.
      CIMInstance inst = toCIMInstance("root/ibmsd", null);
      return inst.toString();
    } catch(CIMException cimex) {
      // A failure while building is only printed to standard error, and the caller then gets null
      // instead of an exception, so logging or concatenating this object may show null.
      cimex.printStackTrace();
    }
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
    // now for this class
    List propList = null;
    // A null props array means no filtering, and Arrays.asList wraps the array for the contains
    // checks below. An empty array gives an empty list, so none of this class's properties are
    // set.
    if (props != null) {
      propList = Arrays.asList(props);
    }
    // Each block follows the same rule: write the property only when the field is non-null and the
    // filter is absent or names it. Example: props = {"POWER_FRU"} with both mPOWER_FRU and
    // mPOWER_Category set writes only POWER_FRU. The props == null test short-circuits before
    // propList is touched, which matters because propList stays null in that case.
    if (mPOWER_AdditionalWords != null &&
        (props == null ||
          propList.contains(PROP_POWER_ADDITIONALWORDS)))
    {
      inst.setProperty(PROP_POWER_ADDITIONALWORDS,
                       new CIMValue(mPOWER_AdditionalWords));
    }
    if (mPOWER_Category != null &&
        (props == null ||
          propList.contains(PROP_POWER_CATEGORY)))
    {
      inst.setProperty(PROP_POWER_CATEGORY,
                       new CIMValue(mPOWER_Category));
    }
    if (mPOWER_FRU != null &&
        (props == null ||
          propList.contains(PROP_POWER_FRU)))
    {
      inst.setProperty(PROP_POWER_FRU,
                       new CIMValue(mPOWER_FRU));
    }
    if (mPOWER_SRC_SRN != null &&
        (props == null ||
          propList.contains(PROP_POWER_SRC_SRN)))
    {
      inst.setProperty(PROP_POWER_SRC_SRN,
                       new CIMValue(mPOWER_SRC_SRN));
    }
    if (mPOWER_FailureCause != null &&
        (props == null ||
          propList.contains(PROP_POWER_FAILURECAUSE)))
    {
      inst.setProperty(PROP_POWER_FAILURECAUSE,
                       new CIMValue(mPOWER_FailureCause));
    }
    // The UnsignedInt16 objects are wrapped in CIMValue as they are, so they are stored as
    // unsigned 16-bit values and not converted to another number type.
    if (mServiceability_Status != null &&
        (props == null ||
          propList.contains(PROP_SERVICEABILITY_STATUS)))
    {
      inst.setProperty(PROP_SERVICEABILITY_STATUS,
                       new CIMValue(mServiceability_Status));
    }
    if (mServiceability_OriginCategory != null &&
        (props == null ||
          propList.contains(PROP_SERVICEABILITY_ORIGINCATEGORY)))
    {
      inst.setProperty(PROP_SERVICEABILITY_ORIGINCATEGORY,
                       new CIMValue(mServiceability_OriginCategory));
    }
    if (mServiceability_SymptomString != null &&
        (props == null ||
          propList.contains(PROP_SERVICEABILITY_SYMPTOMSTRING)))
    {
      inst.setProperty(PROP_SERVICEABILITY_SYMPTOMSTRING,
                       new CIMValue(mServiceability_SymptomString));
    }
    if (mServiceability_SpareNotesArea != null &&
        (props == null ||
          propList.contains(PROP_SERVICEABILITY_SPARENOTESAREA)))
    {
      inst.setProperty(PROP_SERVICEABILITY_SPARENOTESAREA,
                       new CIMValue(mServiceability_SpareNotesArea));
    }
    // The Date is wrapped in a CIMDateTime before it becomes a CIMValue; this is the only field
    // here that is converted.
    if (mServiceability_ServiceReferenceTime != null &&
        (props == null ||
          propList.contains(PROP_SERVICEABILITY_SERVICEREFERENCETIME)))
    {
      inst.setProperty(PROP_SERVICEABILITY_SERVICEREFERENCETIME,
                       new CIMValue(new CIMDateTime(mServiceability_ServiceReferenceTime)));
    }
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
    // The namespace reaches only updateCIMInstance; this method does not build an object path
    // itself, that is done separately by toCIMObjectPath.
    return inst;
  }

  /**
   * Returns the name of the CIM class
   */
  public String getClassName() {
    // Subclasses override this to return their own CLASSNAME, because the static field is hidden
    // in a subclass, not overridden.
    return CLASSNAME;
  }

  /**
   * Tests if the specified name is this CIM class or one of its ancestors
   */
  public static boolean isa(String classname) {
    // The comparison ignores case, so "power_hweventindication" also matches. A null argument
    // gives false here and is then passed to the parent's isa.
    if (CLASSNAME.equalsIgnoreCase(classname)) {
      return true;
    } else {
      // Delegating upward makes isa true for this name and for every name the parent chain
      // accepts.
      return IBM_AlertIndicationInstance.isa(classname);
    }
  }
  /** Property Accessors */
  public String getPOWER_AdditionalWords() {
    return mPOWER_AdditionalWords;
  }
  public void setPOWER_AdditionalWords(String value) {
    mPOWER_AdditionalWords = value;
  }
  public String getPOWER_Category() {
    return mPOWER_Category;
  }
  public void setPOWER_Category(String value) {
    mPOWER_Category = value;
  }
  public String getPOWER_FRU() {
    return mPOWER_FRU;
  }
  public void setPOWER_FRU(String value) {
    mPOWER_FRU = value;
  }
  public String getPOWER_SRC_SRN() {
    return mPOWER_SRC_SRN;
  }
  public void setPOWER_SRC_SRN(String value) {
    mPOWER_SRC_SRN = value;
  }
  public String getPOWER_FailureCause() {
    return mPOWER_FailureCause;
  }
  public void setPOWER_FailureCause(String value) {
    mPOWER_FailureCause = value;
  }
  public UnsignedInt16 getServiceability_Status() {
    return mServiceability_Status;
  }
  public void setServiceability_Status(UnsignedInt16 value) {
    mServiceability_Status = value;
  }
  public UnsignedInt16 getServiceability_OriginCategory() {
    return mServiceability_OriginCategory;
  }
  public void setServiceability_OriginCategory(UnsignedInt16 value) {
    mServiceability_OriginCategory = value;
  }
  public String getServiceability_SymptomString() {
    return mServiceability_SymptomString;
  }
  public void setServiceability_SymptomString(String value) {
    mServiceability_SymptomString = value;
  }
  public String getServiceability_SpareNotesArea() {
    return mServiceability_SpareNotesArea;
  }
  public void setServiceability_SpareNotesArea(String value) {
    mServiceability_SpareNotesArea = value;
  }
  public Date getServiceability_ServiceReferenceTime() {
    return mServiceability_ServiceReferenceTime;
  }
  public void setServiceability_ServiceReferenceTime(Date value) {
    mServiceability_ServiceReferenceTime = value;
  }
  /**
   * Prints 42 name-and-type lines: the ten properties declared here come first, followed by
   * further names that have no field in this class. The list is fixed text and does not follow
   * changes to the fields.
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
    // From here on the printed names have no constant or field in this class.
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
   * Prints the property list inside a class block named after this CIM class; the arguments are
   * not read.
   */
  public static void main(String[] args) {
    System.out.println("class POWER_HWEventIndication {");
    printProps();
    System.out.println( "}");
  }
}
