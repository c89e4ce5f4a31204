/*
 * Maps one event indication class, named by CLASSNAME, onto Pegasus JMPI objects. toCIMInstance
 * creates an empty CIMInstance with that name and passes it to updateCIMInstance, which hands it
 * to the parent's updateCIMInstance before anything else. The subclass step itself sets nothing on
 * the instance. isa matches the name case-insensitively and then defers to the parent, while
 * printProps and main only print a text listing of properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEPowerSupplyLossOfFunctionEventIndicationInstance
    extends POWER_HWEventIndicationInstance {
    /**
     * The CIM class name shared by the instance, the object path, getClassName and the isa match,
     * so changing it renames all four together.
     */
    public static final String CLASSNAME
        = "POWER_UEPowerSupplyLossOfFunctionEventIndication";

    public POWER_UEPowerSupplyLossOfFunctionEventIndicationInstance() {
    }

    /**
     * The path argument is never read, so an object built this way starts exactly like one from
     * the no-argument constructor.
     */
    public POWER_UEPowerSupplyLossOfFunctionEventIndicationInstance(CIMObjectPath object) {
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    public String toString() {
        try {
            // Renders against the fixed namespace "root/ibmsd" and passes a null property list
            // instead of a selection.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            // On a CIMException the stack trace goes to standard error and the caller receives
            // null, so callers of toString must allow for null.
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance newInst, String namespace, String[]properties)
        throws CIMException {
        // The parent runs first with the same arguments, so inherited properties are set before
        // any class-specific step.
        super.updateCIMInstance(newInst, namespace, properties);

        Object value;
        List list;
        // A null array is kept as null because Arrays.asList would throw a NullPointerException on
        // a null array.
        if (properties != null) {
            list = Arrays.asList(properties);
        } else {
            list = null;
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[]properties) throws CIMException {
        // Only the class name is set here; updateCIMInstance must run next so that properties are
        // added before the instance is returned.
        CIMInstance newInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(newInst, namespace, properties);
        return newInst;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String className) {
        // The comparison ignores case, so a lower-case spelling of CLASSNAME also matches, and a
        // non-matching name still returns true if the parent's isa accepts it.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps() {

        // Each line holds four spaces, the property name, two spaces and its CIM type.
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

        // Array types print as "string[ ]", with a space inside the brackets.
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

    public static void main(String[]args) {
        // Wraps the printProps lines in a "class <name> {" header and a closing brace, so the
        // output reads like a class block.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");

    }
}
