/*
 * Maps one event indication class, named by CLASSNAME, onto Pegasus JMPI objects. toCIMInstance
 * creates a CIMInstance that has only that name and passes it to updateCIMInstance, which calls
 * the parent's updateCIMInstance before doing anything else. The class itself writes no values
 * into the instance. isa compares against the name without regard to case and falls back to the
 * parent, while printProps and main print a text description of the properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEPowerSupplyLossOfRedundancyEventIndicationInstance
    extends POWER_HWEventIndicationInstance {
    /**
     * The class name feeds the created instance, the object path, getClassName and isa, so a
     * change here affects all of them at once.
     */
    public static final String CLASSNAME
        = "POWER_UEPowerSupplyLossOfRedundancyEventIndication";

    public POWER_UEPowerSupplyLossOfRedundancyEventIndicationInstance() {
    }

    /**
     * The path parameter is not used, leaving the object identical in state to one from the
     * no-argument constructor.
     */
    public POWER_UEPowerSupplyLossOfRedundancyEventIndicationInstance(CIMObjectPath object) {
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    public String toString() {
        try {
            // Builds the text from the fixed namespace "root/ibmsd" with a null property list
            // rather than any chosen properties.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            // A CIMException only prints its stack trace, and the method then returns null, so
            // callers must handle a null string.
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance newInst, String namespace, String[]properties)
        throws CIMException {
        // The parent is called first with the same arguments, so inherited properties exist before
        // anything this class might add.
        super.updateCIMInstance(newInst, namespace, properties);

        Object value;
        List list;
        // A null array stays null, since Arrays.asList would raise a NullPointerException if given
        // a null array.
        if (properties != null) {
            list = Arrays.asList(properties);
        } else {
            list = null;
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[]properties) throws CIMException {
        // The new instance holds only the class name until updateCIMInstance fills it on the next
        // line, before it is returned.
        CIMInstance newInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(newInst, namespace, properties);
        return newInst;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String className) {
        // Case is ignored in the match, and any name that fails it is passed to the parent's isa,
        // which can still return true.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps() {

        // Lines follow one format: four spaces, the property name, two spaces, then its CIM type.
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

        // An array type is printed as "string[ ]", with a space inside the brackets.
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
        // Frames the printProps output between a "class <name> {" line and a closing brace, so it
        // reads like a class definition.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");

    }
}
