/*
 * Models one kind of hardware event indication as a CIM object for the Pegasus JMPI binding, and
 * sets no properties of its own beyond the parent's. toCIMInstance creates an empty instance named
 * by CLASSNAME, then updateCIMInstance lets the parent fill in the inherited values. isa checks
 * this class name before deferring to the parent, and main prints a fixed property listing.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFIOAdapterDegradedPerformanceEventIndicationInstance extends POWER_HWEventIndicationInstance {

    /**
     * The class name stamped on every instance and object path this class builds, and the first
     * name isa tests.
     */
    public static final String CLASSNAME = "POWER_PFIOAdapterDegradedPerformanceEventIndication";

    public POWER_PFIOAdapterDegradedPerformanceEventIndicationInstance() {
        super();
    }

    public POWER_PFIOAdapterDegradedPerformanceEventIndicationInstance(
            CIMObjectPath path) {
        super();
    }

    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
        // Only the class name and namespace go into the path; no key properties are set.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
        return cop;
    }

    public String toString() {
        try {
            // Uses the fixed namespace root/ibmsd and a null property list. A CIMException is
            // printed and null is returned instead of text.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance ci, String ns,
            String props[]) throws CIMException {

        // The parent sets its properties before anything else runs. This class contributes none,
        // so the instance matches what the parent produced.
        super.updateCIMInstance(ci, ns, props);

        Object tempToCheckNull = null;
        if (props == null)
            return;
        List proplist = Arrays.asList(props);
    }

    public CIMInstance toCIMInstance(String ns, String[] props)
            throws CIMException {
        // A new instance per call. updateCIMInstance must run before it is returned, or it would
        // hold nothing but its class name.
        CIMInstance ci = new CIMInstance(CLASSNAME);

        updateCIMInstance(ci, ns, props);
        return ci;
    }

    public String getClassName() {

        // Reads the constant, so the answer holds before any instance has been built.
        return CLASSNAME;
    }

    public static boolean isa(String classname) {
        // The comparison ignores case, so "POWER_PFIOADAPTERDEGRADEDPERFORMANCEEVENTINDICATION"
        // returns true. A null or unmatched name is passed to the parent check.
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return POWER_HWEventIndicationInstance.isa(classname);
    }

    /**
     * Writes 42 hard-coded property lines, each a name and its CIM type indented by four spaces.
     * Nothing links them to what updateCIMInstance sets.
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
     * Prints the header line, the printProps listing and a closing brace as one block. Arguments
     * are ignored.
     */
    public static void main(String arg[]) {
        System.out
                .println("class POWER_PFIOAdapterDegradedPerformanceEventIndication {");
        printProps();
        System.out.println("}");
    }

}
