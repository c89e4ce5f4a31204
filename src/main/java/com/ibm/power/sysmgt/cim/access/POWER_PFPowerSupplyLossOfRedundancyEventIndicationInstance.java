/*
 * Models one CIM indication class by name for the Pegasus JMPI API. toCIMInstance builds a
 * CIMInstance under CLASSNAME and runs updateCIMInstance on it, which delegates all property
 * setting to the POWER_HWEventIndicationInstance superclass. toString relies on the same path with
 * the root/ibmsd namespace. The static isa accepts this class name in any letter case and
 * otherwise asks the parent's isa. printProps and main emit a fixed text outline of the properties
 * on standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
    This class provides utility methods for the CIM class
    POWER_PFPowerSupplyLossOfRedundancyEventIndication.
*/
public class POWER_PFPowerSupplyLossOfRedundancyEventIndicationInstance
    extends POWER_HWEventIndicationInstance
{
    /**
     * Read by toCIMObjectPath, toCIMInstance, getClassName and isa, so this one string sets the
     * class name for all of them.
     */
    public static final String CLASSNAME = "POWER_PFPowerSupplyLossOfRedundancyEventIndication";

    public POWER_PFPowerSupplyLossOfRedundancyEventIndicationInstance()
    {
    }

    /**
     * Ignores the given path, yielding the same object as the no-argument constructor; both run
     * only the implicit superclass constructor.
     */
    public POWER_PFPowerSupplyLossOfRedundancyEventIndicationInstance(CIMObjectPath ref)
    {
    }

    /**
     * Holds just the class name and the namespace, without key properties.
     */
    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException
    {
        return new CIMObjectPath(CLASSNAME, ns);
    }

    public String toString()
    {
        try {
            // Namespace root/ibmsd is hard-coded, and the null property list passes straight
            // through to updateCIMInstance.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch(CIMException ce) {
            // Printing and swallowing the exception makes toString return null on failure instead
            // of throwing.
            ce.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance inst, String ns, String[] propList) throws CIMException
    {
        // The instance content is entirely what this superclass call sets, since no later line
        // writes to inst.
        super.updateCIMInstance(inst, ns, propList);
        Object o = null;

        List props = (propList != null) ? Arrays.asList(propList) : null;
    }

    public CIMInstance toCIMInstance(String ns, String[] propList) throws CIMException
    {
        CIMInstance inst = new CIMInstance(CLASSNAME);
        // The named instance must be built first, as updateCIMInstance fills the object passed in
        // rather than creating one.
        updateCIMInstance(inst, ns, propList);
        return inst;
    }

    public String getClassName() { return CLASSNAME; }

    public static boolean isa(String cn)
    {
        // For example power_pfpowersupplylossofredundancyeventindication matches here; a null cn
        // does not match and is handed to the parent's isa.
        if (CLASSNAME.equalsIgnoreCase(cn))
            return true;
        return POWER_HWEventIndicationInstance.isa(cn);
    }

    public static void printProps()
    {
        // Each of the 42 fixed lines is four spaces, the property name, two spaces and its CIM
        // type; they are not taken from an instance, so only editing this text changes the list.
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

    public static void main(String[] args)
    {
        // Puts a class header before the property listing and a closing brace after it; args is
        // not read.
        System.out.println("class POWER_PFPowerSupplyLossOfRedundancyEventIndication {");
        printProps();
        System.out.println("}");
    }
}
