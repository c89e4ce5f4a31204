package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Instance of the CIM class POWER_PFSurveillanceErrorPredictiveErrorEventIndication.
 */
public class POWER_PFSurveillanceErrorPredictiveErrorEventIndicationInstance extends
        POWER_HWEventIndicationInstance {

    /** Name of this class as defined by the CIM schema */
    public static final String CLASSNAME = "POWER_PFSurveillanceErrorPredictiveErrorEventIndication";

    /** Constructor */
    public POWER_PFSurveillanceErrorPredictiveErrorEventIndicationInstance() {
        // The path argument is ignored. The object is built the same way as with the no-argument
        // constructor.
        super();
    } // end constructor

    /**
     * Constructor
     * 
     * @param ci_path
     *            path to instance; not used
     */
    public POWER_PFSurveillanceErrorPredictiveErrorEventIndicationInstance(CIMObjectPath ci_path) {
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
        // The path has only the class name and namespace, with no keys. All instances in a
        // namespace therefore produce equal paths.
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
            // The namespace is hard-coded, and null props selects every property. On a
            // CIMException the trace goes to stderr and null is returned.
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

        // The superclass supplies every property, because none are declared here. Any property
        // added to this class should be set after this line to avoid being overwritten.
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
        // This uses this class's own name so receivers see the specific indication class. The
        // update call is dynamically dispatched.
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
        // This overrides the parent's name, so callers that branch on class name identify this
        // subclass.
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
        // The match ignores case. A null name or a name that does not match is delegated to the
        // parent's isa for the rest of the hierarchy.
        if (CLASSNAME.equalsIgnoreCase(class_name)) {
            return true;
        } else {
            return POWER_HWEventIndicationInstance.isa(class_name);
        }
    } // end isa

    /** Debugging */
    public static void printProps() {
        // This list is maintained by hand and covers inherited properties only. It does not follow
        // parent changes automatically.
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
        // The output resembles a class declaration: the name and an opening brace, the properties,
        // then a closing brace.
        System.out.println("class POWER_PFSurveillanceErrorPredictiveErrorEventIndication" + " {");
        printProps();
        System.out.println("}");
    }

} // end class
