/*
 * Maps one event indication class, named by CLASSNAME, onto Pegasus JMPI objects. toCIMInstance
 * makes a CIMInstance with that name only and then calls updateCIMInstance, which first lets the
 * parent's updateCIMInstance work on it. After that call the class sets no further values. The
 * same name drives toCIMObjectPath, getClassName and a case-insensitive isa that defers to the
 * parent, and printProps with main prints a text listing of property names and types.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEPowerSupplyUnrecoverableErrorEventIndicationInstance
    extends POWER_HWEventIndicationInstance {
    /**
     * The class name used when creating the instance and the object path, and when answering
     * getClassName and isa, so one edit here changes them all.
     */
    public static final String CLASSNAME
        = "POWER_UEPowerSupplyUnrecoverableErrorEventIndication";

    public POWER_UEPowerSupplyUnrecoverableErrorEventIndicationInstance() {
    }

    /**
     * The given path is not consulted, so this constructor leaves the object just as the
     * no-argument one does.
     */
    public POWER_UEPowerSupplyUnrecoverableErrorEventIndicationInstance(CIMObjectPath object) {
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    public String toString() {
        try {
            // The fixed namespace "root/ibmsd" is used together with a null property list, so no
            // property subset is requested.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            // When a CIMException occurs its trace is printed to standard error and null is
            // returned in place of text.
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance newInst, String namespace, String[]properties)
        throws CIMException {
        // The parent runs before anything else with the same arguments, so inherited properties
        // are already present afterwards.
        super.updateCIMInstance(newInst, namespace, properties);

        Object value;
        List list;
        // Only a non-null array is wrapped, because Arrays.asList throws a NullPointerException on
        // a null array.
        if (properties != null) {
            list = Arrays.asList(properties);
        } else {
            list = null;
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[]properties) throws CIMException {
        // At this point the instance has only its class name; updateCIMInstance must follow so
        // that properties are added before the return.
        CIMInstance newInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(newInst, namespace, properties);
        return newInst;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String className) {
        // The match ignores case, and a name that fails it goes on to the parent's isa, whose
        // answer becomes the result.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps() {

        // The format is four spaces, the property name, two spaces and then the CIM type.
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

        // Arrays are printed as "string[ ]", with a space inside the brackets.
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
        // Surrounds the printProps lines with a "class <name> {" opening line and a closing brace,
        // giving class-style output.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");

    }
}
