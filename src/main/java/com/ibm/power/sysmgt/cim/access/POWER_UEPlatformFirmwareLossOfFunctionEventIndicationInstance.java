/*
 * Represents one hardware event indication class as a subclass of POWER_HWEventIndicationInstance
 * that adds only a class name. toCIMInstance creates an empty CIMInstance under CLASSNAME and
 * passes it to updateCIMInstance, which delegates to the superclass to fill the inherited
 * properties; toString reuses that path. isa accepts this name or defers to the parent check, and
 * printProps with main print a fixed property listing.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEPlatformFirmwareLossOfFunctionEventIndicationInstance extends
        POWER_HWEventIndicationInstance
{
    // data members from POWER_UEPlatformFirmwareLossOfFunctionEventIndication

    public static final String CLASSNAME = "POWER_UEPlatformFirmwareLossOfFunctionEventIndication";



    // default constructor
    public POWER_UEPlatformFirmwareLossOfFunctionEventIndicationInstance()
    {
    }

    // create from CIMObjectPath
    public POWER_UEPlatformFirmwareLossOfFunctionEventIndicationInstance(CIMObjectPath cop)
    {
    }

    // create a CIMObjectPath for this instance
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        // Only the class name and namespace go into the path, with no key values, so it does not
        // tell one instance of this class from another.
        return new CIMObjectPath(CLASSNAME, namespace);
    }


    public String toString()
    {
        try
        {
            // A null localonly requests no property filter, and the namespace is always root/ibmsd
            // whatever the caller uses elsewhere.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e)
        {
            // On a CIMException the trace goes to standard error and null is returned, so
            // concatenating this object into a string would show the word null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills ci in place; all values come from the superclass call, since nothing is set after it.
     */
    protected void updateCIMInstance(CIMInstance ci, String namespace, String[] localonly)
        throws CIMException
    {
        super.updateCIMInstance(ci, namespace, localonly);
        List<String> localnames = localonly != null ? Arrays.asList(localonly) : null;
        Object v = null;
    }

    // create a CIMInstance instance of this instance
    public CIMInstance toCIMInstance(String namespace, String[] localonly) throws CIMException
    {
        // A new CIMInstance is built on each call, so repeated calls return separate objects
        // rather than a shared one.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        // copy properties to CIM Instance
        updateCIMInstance(ci, namespace, localonly);
        return ci;
    }

    // get class property
    public String getClassName()
    {
        return CLASSNAME;
    }

    // check if class is what it appears to be...
    public static boolean isa(String className)
    {
        // The match ignores case, so a lower-case spelling of CLASSNAME passes; a null name fails
        // this test and the result then rests on the parent check.
        return CLASSNAME.equalsIgnoreCase(className) || POWER_HWEventIndicationInstance.isa(className);
    }

    /**
     * Prints fixed text, one property per line as four spaces, name, two spaces and type; nothing
     * is read from an instance, so the list changes only when this text is edited.
     */
    public static void printProps()
    {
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
        // Arguments are ignored; the output frames printProps between this header and a closing
        // brace, giving lines such as "    POWER_FRU  string" inside.
        System.out.println("class POWER_UEPlatformFirmwareLossOfFunctionEventIndication {");
        printProps();
        System.out.println("}");
    }

}
