/*
 * Maps one event indication class, named by CLASSNAME, onto Pegasus JMPI objects. toCIMInstance
 * builds a CIMInstance carrying only that name and then calls updateCIMInstance, which runs the
 * parent's updateCIMInstance first. Nothing is added to the instance after that call.
 * toCIMObjectPath, getClassName and isa all use the same name, and printProps with main writes a
 * plain text listing of property names and types.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEPowerSupplyLossOfRedundAndPerfEventIndicationInstance
    extends POWER_HWEventIndicationInstance {
    /**
     * A single class name used for instance creation, the object path, getClassName and isa, so
     * all four stay consistent when it changes.
     */
    public static final String CLASSNAME
        = "POWER_UEPowerSupplyLossOfRedundAndPerfEventIndication";

    public POWER_UEPowerSupplyLossOfRedundAndPerfEventIndicationInstance() {
    }

    /**
     * The supplied path is ignored, and the new object is in the same state as one made with the
     * no-argument constructor.
     */
    public POWER_UEPowerSupplyLossOfRedundAndPerfEventIndicationInstance(CIMObjectPath object) {
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    public String toString() {
        try {
            // Uses the fixed namespace "root/ibmsd" and a null property list, so no property
            // selection is passed down.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            // A CIMException is printed to standard error and turned into a null result, so
            // toString can return null.
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance newInst, String namespace, String[]properties)
        throws CIMException {
        // Delegating first with unchanged arguments makes sure inherited properties are in place
        // before any step of this class.
        super.updateCIMInstance(newInst, namespace, properties);

        Object value;
        List list;
        // Converting only a non-null array avoids the NullPointerException that Arrays.asList
        // throws for a null array.
        if (properties != null) {
            list = Arrays.asList(properties);
        } else {
            list = null;
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[]properties) throws CIMException {
        // The instance starts with just the class name; the following updateCIMInstance call is
        // what fills it before it is returned.
        CIMInstance newInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(newInst, namespace, properties);
        return newInst;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String className) {
        // Because equalsIgnoreCase is used, spelling differences in case still match, and names
        // this check rejects are handed to the parent's isa.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps() {

        // Every line is four spaces, a property name, two spaces and the CIM type.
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

        // Array-typed properties print as "string[ ]", with a space between the brackets.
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
        // Adds a "class <name> {" header before the printProps lines and a closing brace after
        // them, giving a class-shaped listing.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");

    }
}
