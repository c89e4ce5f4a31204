/*
 * Maps one event indication class, named by CLASSNAME, onto Pegasus JMPI objects. toCIMInstance
 * creates a CIMInstance named by that constant and hands it to updateCIMInstance, which first runs
 * the parent's updateCIMInstance on it. No property is written by this class after that.
 * toCIMObjectPath and getClassName return or use the same name, isa matches it case-insensitively
 * before asking the parent, and printProps with main output a text listing of properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEProcessorDegradedPerformanceEventIndicationInstance
    extends POWER_HWEventIndicationInstance {
    /**
     * One class name serves the instance, the object path, getClassName and isa, so renaming it
     * here keeps all four in step.
     */
    public static final String CLASSNAME
        = "POWER_UEProcessorDegradedPerformanceEventIndication";

    public POWER_UEProcessorDegradedPerformanceEventIndicationInstance() {
    }

    /**
     * The object path passed in is not read, so the result matches an object from the no-argument
     * constructor.
     */
    public POWER_UEProcessorDegradedPerformanceEventIndicationInstance(CIMObjectPath object) {
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    public String toString() {
        try {
            // Renders using the fixed namespace "root/ibmsd" and a null property list instead of a
            // property selection.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            // A CIMException is reported only as a stack trace on standard error, and the method
            // then returns null instead of text.
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance newInst, String namespace, String[]properties)
        throws CIMException {
        // Calling the parent first with identical arguments puts the inherited properties in place
        // before any step specific to this class.
        super.updateCIMInstance(newInst, namespace, properties);

        Object value;
        List list;
        // The null check is needed because Arrays.asList throws a NullPointerException when handed
        // a null array.
        if (properties != null) {
            list = Arrays.asList(properties);
        } else {
            list = null;
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[]properties) throws CIMException {
        // The instance is named but still empty here; the updateCIMInstance call that follows
        // fills it before it is returned.
        CIMInstance newInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(newInst, namespace, properties);
        return newInst;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String className) {
        // Case does not matter in this comparison, and names it rejects are decided by the
        // parent's isa instead.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps() {

        // Each printed line is four spaces, a property name, two spaces and the CIM type.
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

        // Array types are shown as "string[ ]", with a space inside the brackets.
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
        // Puts a "class <name> {" line before the printProps output and a closing brace after it,
        // so the listing looks like a class block.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");

    }
}
