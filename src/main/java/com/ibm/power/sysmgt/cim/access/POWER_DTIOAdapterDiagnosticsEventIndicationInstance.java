/*
 * Models one CIM indication class as a Java object that can be turned into a Pegasus JMPI
 * CIMInstance or CIMObjectPath named by CLASSNAME. toCIMInstance creates an empty instance of that
 * class and passes it to updateCIMInstance. That method defers to the
 * POWER_HWEventIndicationInstance superclass, so every property value comes from inherited state.
 * isa tests class membership, and main prints a schema-style listing of the class's properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/*****************************************************************
 * 
 * This class represents the POWER_DTIOAdapterDiagnosticsEventIndication CIM class.
 *
 *****************************************************************/
public class POWER_DTIOAdapterDiagnosticsEventIndicationInstance extends POWER_HWEventIndicationInstance 
{

    /**
     * CIM class name used by both conversions, by getClassName and by the case-insensitive test in
     * isa.
     */
    public static final String CLASSNAME = "POWER_DTIOAdapterDiagnosticsEventIndication";

    public POWER_DTIOAdapterDiagnosticsEventIndicationInstance()
    {
        super();
    }

    public POWER_DTIOAdapterDiagnosticsEventIndicationInstance(CIMObjectPath path)
    {
    }

    /**
     * Only the class name and the namespace go into the path; no key properties are added here.
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
        throws CIMException
    {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    /**
     * Converts in the fixed namespace root/ibmsd with a null property list. If that throws
     * CIMException, the stack trace goes to standard error and null is returned, so callers must
     * allow for a null string.
     */
    public String toString()
    {
        CIMInstance instance;
        try
        {
            instance = toCIMInstance("root/ibmsd", null);
            return instance.toString();
        } catch(CIMException ce)
        {
            ce.printStackTrace();
            return null;
        }

    }
    
    public String getClassName() 
    {
        return CLASSNAME;
    }

    /**
     * The superclass call writes the inherited event properties; this level sets no values of its
     * own.
     */
    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propertyList) throws CIMException
    {
        super.updateCIMInstance(instance, namespace, propertyList);

        Object obj = null;
        List plist = null;
        if(propertyList != null)
            plist=Arrays.asList(propertyList);
    }

    /**
     * A fresh CIMInstance is created on each call, so calls share no state. Any CIMException from
     * updateCIMInstance propagates, and no partly filled instance is returned.
     */
    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException
    {
        CIMInstance instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance, namespace, propertyList);

        return instance;
    }

    /**
     * Matching ignores case, so "power_dtioadapterdiagnosticseventindication" returns true. Any
     * other name goes to POWER_HWEventIndicationInstance.isa, so ancestor class names can also
     * match.
     */
    public static boolean isa(String className)
    {
        if(CLASSNAME.equalsIgnoreCase(className))
            return true;

        if(POWER_HWEventIndicationInstance.isa(className))
            return true;

        return false;
    }

    /**
     * Method to print properties defined in CIM schema
     */
    public static void printProps()
    {
        // Prints 42 fixed lines, each a property name and its CIM type, indented four spaces. The
        // text is literal, so it must be edited by hand if the class's properties change.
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
     * Wraps the property listing in a "class ... {" header and a closing brace; the arguments are
     * ignored.
     */
    public static void main(String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
