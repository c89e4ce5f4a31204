/*
 * Wraps one CIM indication class so the provider layer can produce a CIMInstance or CIMObjectPath
 * that carries this class name. toCIMInstance creates an empty CIMInstance and passes it to
 * updateCIMInstance. This class declares no fields, so all property values are left to the parent
 * POWER_HWEventIndicationInstance. toString takes the same path. The static isa, printProps and
 * main work without an instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndicationInstance extends POWER_HWEventIndicationInstance {
    /**
     * The class name is also written as separate literals in toCIMObjectPath, toCIMInstance,
     * getClassName, isa and main, so a rename must change every copy or these outputs will
     * disagree.
     */
    public static final String CLASSNAME =
        "POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication";

    public POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndicationInstance() {
        super();
    }

    /**
     * Constructor that accepts a CIMObjectPath; the path is not used.
     *
     * @param op
     */
    public POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath op) {
        super();
    }

    /**
     * The path holds only the class name and the given namespace; no key properties are added
     * here.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        String classname =
            "POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication";
        CIMObjectPath ret = new CIMObjectPath(classname, namespace);

        return ret;
    }

    public String toString() {
        String ret = null;
        try {
            // The namespace is fixed at "root/ibmsd" and the property list is null, whatever
            // namespace other callers use.
            ret = toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
        }
        // If building the instance throws a CIMException, the stack trace is printed and null is
        // returned, so callers of toString must allow a null result.
        return ret;
    }

    /**
     * Inserts property values of this instance into the specified CIMInstance.
     */
    protected void updateCIMInstance(CIMInstance inst, String namespace,
            String[] properties) throws CIMException {

        // Nothing after this call writes to inst, so the instance holds exactly what the parent
        // puts into it.
        super.updateCIMInstance(inst, namespace, properties);

        Vector proplist = null;
        // A null properties array leaves proplist null; any non-null array, even an empty one, is
        // copied into a new Vector.
        if (properties != null) {
            proplist = new Vector(Arrays.asList(properties));
        }

    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
    throws CIMException {
        String cn = "POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication";
        CIMInstance inst = new CIMInstance(cn);

        // updateCIMInstance fills the object it is given rather than creating one, so the instance
        // with its class name has to exist first.
        updateCIMInstance(inst, namespace, properties);

        return inst;
    }

    public String getClassName() {
        String cn = "POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication";
        return cn;
    }

    /**
     * Compares the name to this class name without regard to case, then defers to the parent's
     * isa. For example, an all-lowercase spelling of this class name returns true at the first
     * test. A null name fails that test, because equalsIgnoreCase returns false for null, and goes
     * on to the parent check.
     */
    public static boolean isa(String name) {
        boolean ret = false;
        if ("POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication".equalsIgnoreCase(name)) {
            ret = true;
        } else if (POWER_HWEventIndicationInstance.isa(name)) {
            ret = true;
        }
        return ret;
    }

    /**
     * Prints fixed text, one property per line as name then CIM type, so the listing will not
     * change if the parent's properties change.
     */
    static public void printProps() {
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
     * Puts a class header and a closing brace around the printProps output; argv is ignored.
     */
    static public void main(String[] argv) {
        System.out.println("class POWER_PFExternalEnvironmentCorrectedAfterIPLPerfEventIndication {");
        printProps();
        System.out.println("}");
    }

}
