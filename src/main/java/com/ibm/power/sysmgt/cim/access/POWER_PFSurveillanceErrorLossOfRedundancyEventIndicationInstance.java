package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Instance of the CIM class POWER_PFSurveillanceErrorLossOfRedundancyEventIndication.
 */
public class POWER_PFSurveillanceErrorLossOfRedundancyEventIndicationInstance extends
        POWER_HWEventIndicationInstance {

    /** Name of this class as defined by the CIM schema */
    public static final String CLASSNAME = "POWER_PFSurveillanceErrorLossOfRedundancyEventIndication";

    /** Constructor */
    public POWER_PFSurveillanceErrorLossOfRedundancyEventIndicationInstance() {
        // The ci_path parameter is unused, so the result is identical to the no-argument
        // constructor. Fields keep the superclass defaults.
        super();
    } // end constructor

    /**
     * Constructor
     * 
     * @param ci_path
     *            path to instance; not used
     */
    public POWER_PFSurveillanceErrorLossOfRedundancyEventIndicationInstance(CIMObjectPath ci_path) {
        super();
    }

    /**
     * Returns the object path to this instance.
     * 
     * @param ns
     *            the name of the namespace this object is part of
     * @return the object path to this instance
     */
    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
        // No key properties are added, only the class name and namespace. Distinct instances in
        // one namespace therefore map to equal paths.
        CIMObjectPath ci_path = new CIMObjectPath(CLASSNAME, ns);

        return ci_path;
    } // end toCIMObjectPath

    /**
     * Convert the instance to a String.
     * 
     * @return the instance converted to a <code>String</code>, or null if the conversion fails.
     */
    public String toString() {

        try {
            // A fixed namespace and null props are used, so all properties are rendered. A
            // CIMException yields a printed stack trace and a null return.
            return this.toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
        }

        return null;
    } // end toString()

    /**
     * Helper method to fill a <code>CIMInstance</code> with the properties of this instance.
     * 
     * @param ci
     *            the instance to update
     * @param ns
     *            the namespace to put this instance; can be null
     * @param props
     *            array of property names to include in the instance; if null than all properties are included
     * @throws CIMException
     * @see #toCIMInstance(String,String[])
     */
    protected void updateCIMInstance(CIMInstance ci, String ns, String[] props) throws CIMException {

        // This class defines no properties, so the superclass fills in all of them. New properties
        // for this class should be set after this call so they are not replaced.
        super.updateCIMInstance(ci, ns, props);

        List<String> p_list = null;
        if (props != null) p_list = Arrays.asList(props);

    } // end updateCIMInstance

    /**
     * Returns a <code>CIMInstance</code> of this instance.
     * 
     * @param ns
     *            namespace to put this instance
     * @param props
     *            array of property names to include in the instance; if null than all properties are included
     * @return a <code>CIMInstance</code> of this instance.
     * @throws CIMException
     * @see #updateCIMInstance(CIMInstance,String,String[])
     */
    public CIMInstance toCIMInstance(String ns, String[] props) throws CIMException {
        // The instance carries this class's name rather than the parent's. updateCIMInstance is
        // resolved at runtime, so an override in a subclass participates.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, ns, props);

        return ci;
    } // end toCIMInstance

    /**
     * Returns the name of this class as defined in the CIM Schema.
     * 
     * @return the name of this class.
     */
    public String getClassName() {
        // This overrides the inherited name, so class-name checks elsewhere see this specific
        // indication type.
        return CLASSNAME;
    } // end getClassName

    /**
     * Whether this class is, or derives from, the class in question.
     * 
     * @param class_name
     *            a class name in the CIM schema class hierarchy.
     * @return <code>true</code> if this class is or derives from it; <code>false</code> else.
     */
    public static boolean isa(String class_name) {
        // Matching ignores case. A null or non-matching name is handed to the parent's isa, which
        // walks further up the hierarchy.
        if (CLASSNAME.equalsIgnoreCase(class_name)) {
            return true;
        } else {
            return POWER_HWEventIndicationInstance.isa(class_name);
        }
    } // end isa

    /** Debugging */
    public static void printProps() {
        // These are the inherited property names and CIM types, typed out by hand. They are not
        // generated from the class, so parent changes must be mirrored here manually.
        System.out.println("    POWER_AdditionalWords  " + "string");
        System.out.println("    POWER_Category  " + "string");
        System.out.println("    POWER_FRU  " + "string");
        System.out.println("    POWER_SRC_SRN  " + "string");
        System.out.println("    POWER_FailureCause  " + "string");
        System.out.println("    Serviceability_Status  " + "uint16");
        System.out.println("    Serviceability_OriginCategory  " + "uint16");
        System.out.println("    Serviceability_SymptomString  " + "string");
        System.out.println("    Serviceability_SpareNotesArea  " + "string");
        System.out.println("    Serviceability_ServiceReferenceTime  " + "datetime");
        System.out.println("    UniqueSystemID  " + "string");
        System.out.println("    Type  " + "string");
        System.out.println("    Model  " + "string");
        System.out.println("    SerialNumber  " + "string");
        System.out.println("    LPARID  " + "string");
        System.out.println("    UUID  " + "string");
        System.out.println("    SenderUUID  " + "string");
        System.out.println("    Description  " + "string");
        System.out.println("    AlertingManagedElement  " + "string");
        System.out.println("    AlertingElementFormat  " + "uint16");
        System.out.println("    OtherAlertingElementFormat  " + "string");
        System.out.println("    AlertType  " + "uint16");
        System.out.println("    OtherAlertType  " + "string");
        System.out.println("    PerceivedSeverity  " + "uint16");
        System.out.println("    ProbableCause  " + "uint16");
        System.out.println("    ProbableCauseDescription  " + "string");
        System.out.println("    Trending  " + "uint16");
        System.out.println("    RecommendedActions  " + "string[ ]");
        System.out.println("    EventID  " + "string");
        System.out.println("    EventTime  " + "datetime");
        System.out.println("    SystemCreationClassName  " + "string");
        System.out.println("    SystemName  " + "string");
        System.out.println("    ProviderName  " + "string");
        System.out.println("    OwningEntity  " + "string");
        System.out.println("    MessageID  " + "string");
        System.out.println("    Message  " + "string");
        System.out.println("    MessageArguments  " + "string[ ]");
        System.out.println("    IndicationIdentifier  " + "string");
        System.out.println("    CorrelatedIndications  " + "string[ ]");
        System.out.println("    IndicationTime  " + "datetime");
        System.out.println("    OtherSeverity  " + "string");
        System.out.println("    IndicationFilterName  " + "string");
    }

    /**
     * Main
     * 
     * @param args
     */
    public static void main(String[] args) {
        // This prints the class in a schema-like form: a header line, the property list, then a
        // closing brace.
        System.out.println("class POWER_PFSurveillanceErrorLossOfRedundancyEventIndication" + " {");
        printProps();
        System.out.println("}");
    }

} // end class
