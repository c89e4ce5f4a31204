package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * POWER_UESurveillanceErrorLossOfFunctionEventIndicationInstance class
 *
 */
public class POWER_UESurveillanceErrorLossOfFunctionEventIndicationInstance extends POWER_HWEventIndicationInstance
    {

    //============================================================================
    // Class Constants
    //============================================================================

    /** Define the name of this class. */
    public final static String CLASSNAME = "POWER_UESurveillanceErrorLossOfFunctionEventIndication";

    //============================================================================
    // Properties
    //============================================================================
    //   No properties


    //============================================================================
    // Constructors
    //============================================================================

    /**
     * Constructor that takes no arguments.
     */
    public POWER_UESurveillanceErrorLossOfFunctionEventIndicationInstance()
        {
        }


    /**
     * Constructor.
     *
     * @param instPath A CIMObjectPath that contains the class name and properties
     *        that make up the key in a CIM instance.
     */
    public POWER_UESurveillanceErrorLossOfFunctionEventIndicationInstance(CIMObjectPath instPath)
        {
        }


    //============================================================================
    // Methods
    //============================================================================

    /**
     * Get the name to use for this class when referring to it.
     *
     *@return A CIMObjectPath representing this class.
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
        throws CIMException
        {
        // The path carries only the class name and namespace, with no key properties, so it names
        // the class rather than one instance.
        return new CIMObjectPath(CLASSNAME, namespace);
        }


    /**
     * Create a String representation of this instance.
     *
     * @return A String representation of this instance, or null on failure.
     */
    public String toString()
        {
        try
            {
            // The namespace is fixed here, and null props asks for every property.
            return toCIMInstance("root/ibmsd",null).toString();
            }
        catch (CIMException e)
            {
            // A CIMException is printed rather than thrown, because toString cannot declare a
            // checked exception.
            e.printStackTrace();
            // Callers that print or concatenate this value get "null" when the instance cannot be
            // built.
            return null;
            }
        }


    /**
     * Update the contents of a pre-existing CIMInstance object corresponding to this instance
     *  with the current property values.
     *
     *@param inst The CIMInstance to update.
     *@param namespace The namespace for the instance. For example: "root/cimv2."
     *@param props An array of strings defining the properties (by name) to include in
     *        the returned CIM instance. If properties is null, all properties are included.
     */
    protected void updateCIMInstance(CIMInstance inst, String namespace, String[] props)
        throws CIMException
        {
        // This class adds no properties, so everything placed on the instance comes from the
        // superclass using the same props filter.
        super.updateCIMInstance(inst, namespace, props);
        Vector vec = null;
        List plist;

        if (props != null)
            plist = Arrays.asList(props);
        }

    /**
     * Create a CIMInstance object corresponding to this instance.
     *
     *@param namespace The namespace for the instance. For example: "root/cimv2."
     *@param props An array of strings defining the properties (by name) to include in
     *        the returned CIM instance. If properties is null, all properties are included.
     *@return A CIMInstance object corresponding to this instance.
     */
    public CIMInstance toCIMInstance(String namespace, String[] props)
        throws CIMException
        {
        // The instance is created under this class's name, so the inherited properties are
        // reported under this subclass.
        CIMInstance inst = new CIMInstance(CLASSNAME);

        // This call dispatches to the override above, which fills in the inherited property
        // values.
        updateCIMInstance(inst, namespace, props);

        return inst;
        }


    /**
     * Get the name of this class.
     *
     *@return A String representing the name of this class.
     */
    public String getClassName()
        {
        return CLASSNAME;
        }


    /**
     * Determines if this class is the specified class or a subclass of it.
     *
     *@return true if this class is the specified class or a subclass of it; otherwise false.
     */
    public static boolean isa(String cname)
        {
        // The comparison ignores case, so "power_uesurveillanceerrorlossoffunctioneventindication"
        // also matches. A null name never matches here and is passed on to the superclass check.
        if (CLASSNAME.equalsIgnoreCase(cname))
            {
            return true;
            }
        // A name that is not this class is checked against the superclass chain, so any ancestor
        // name also returns true.
        return POWER_HWEventIndicationInstance.isa(cname);
        }



    /**
     * Utility method to print class properties.
     */
    public static void printProps()
        {
		// This list is fixed text and is not built from the instance; it must be edited by hand if
		// the inherited properties change.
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


    //============================================================================
    public static void main(String[] args)
        {
        // Prints the class in a MOF-like block, with the properties listed between the braces.
        System.out.println("class POWER_UESurveillanceErrorLossOfFunctionEventIndication {");
        printProps();
        System.out.println("}");
        }

    }
