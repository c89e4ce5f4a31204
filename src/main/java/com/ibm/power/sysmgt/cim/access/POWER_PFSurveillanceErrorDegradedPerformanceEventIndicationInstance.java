package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Instance of the CIM class POWER_PFSurveillanceErrorDegradedPerformanceEventIndication.
 */
public class POWER_PFSurveillanceErrorDegradedPerformanceEventIndicationInstance extends
        POWER_HWEventIndicationInstance {

    /** Name of this class as defined by the CIM schema */
    public static final String CLASSNAME = "POWER_PFSurveillanceErrorDegradedPerformanceEventIndication";

    /** Constructor */
    public POWER_PFSurveillanceErrorDegradedPerformanceEventIndicationInstance() {
        super();
    } // end constructor

    /**
     * Constructor
     * 
     * @param ci_path
     *            path to instance; not used
     */
    public POWER_PFSurveillanceErrorDegradedPerformanceEventIndicationInstance(CIMObjectPath ci_path) {
        // The path argument is ignored, so this behaves exactly like the no-argument constructor.
        // No key values are read from the path.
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
        // Only the class name and namespace go into the path, with no keys. Any two instances in
        // the same namespace therefore produce equal paths.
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
            // The namespace here is a fixed literal, and null props means all properties are
            // included. On a CIMException the trace is printed and the method returns null instead
            // of throwing.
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

        // All property values come from the superclass, because this class adds none. Properties
        // added here in future belong after this call, so the parent does not overwrite them.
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
        // Using this class's CLASSNAME tags the result with the specific indication type. The
        // update call dispatches dynamically, so overriding subclasses extend it.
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
        // This reports the subclass name rather than the parent's, for code that routes or filters
        // indications by class name.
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
        // The comparison ignores case. A null name never matches here and goes to the parent
        // unchanged. Anything that does not match is decided by the parent class's isa.
        if (CLASSNAME.equalsIgnoreCase(class_name)) {
            return true;
        } else {
            return POWER_HWEventIndicationInstance.isa(class_name);
        }
    } // end isa

    /** Debugging */
    public static void printProps() {
        // This is a hand-kept list of inherited properties only, and it is not derived from any
        // instance. It must be kept in step with the parent class manually.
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
        // This writes an outline of the class: a header with the class name, each property with
        // its CIM type, then a closing brace.
        System.out.println("class POWER_PFSurveillanceErrorDegradedPerformanceEventIndication" + " {");
        printProps();
        System.out.println("}");
    }

} // end class
