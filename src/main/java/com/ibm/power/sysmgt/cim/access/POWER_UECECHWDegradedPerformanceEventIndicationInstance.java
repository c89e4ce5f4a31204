package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Instance of the CIM class POWER_UECECHWDegradedPerformanceEventIndication.
 */
public class POWER_UECECHWDegradedPerformanceEventIndicationInstance extends POWER_HWEventIndicationInstance {

    /** Name of this class as defined by the CIM schema */
    public static final String CLASSNAME = "POWER_UECECHWDegradedPerformanceEventIndication";

    /** Constructor */
    public POWER_UECECHWDegradedPerformanceEventIndicationInstance() {
        // Nothing is initialised beyond the superclass defaults.
        super();
    } // end constructor

    /**
     * Constructor
     * 
     * @param ci_path
     *            path to instance; not used
     */
    public POWER_UECECHWDegradedPerformanceEventIndicationInstance(CIMObjectPath ci_path) {
        // The ci_path argument is not read, so this constructor matches the no-argument one.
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
        // Only the class name and namespace are used, with no key properties. Instances in one
        // namespace therefore give equal paths.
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
            // A fixed namespace and null props are used, so all properties are included. Failure
            // prints a stack trace and returns null.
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

        // This class adds no properties, so all values come from the superclass. Set any future
        // properties after this call so they are not overwritten.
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
        // The instance is tagged with this class's name, not the parent's. A subclass override of
        // updateCIMInstance would also run.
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
        // Returning this subclass's name lets generic code tell this indication apart from its
        // parent.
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
        // The check ignores case. A null or different name is passed on to the parent's isa.
        if (CLASSNAME.equalsIgnoreCase(class_name)) {
            return true;
        } else {
            return POWER_HWEventIndicationInstance.isa(class_name);
        }
    } // end isa

    /** Debugging */
    public static void printProps() {
        // The property list is inherited and hand-maintained, not derived from an instance. It
        // must be updated manually if the parent changes.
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
        // This prints a declaration-like outline: a header, the properties with their CIM types,
        // then a closing brace.
        System.out.println("class POWER_UECECHWDegradedPerformanceEventIndication" + " {");
        printProps();
        System.out.println("}");
    }

} // end class
