/*
 * Builds CIM instances and object paths for one indication class with the Pegasus JMPI types.
 * toCIMInstance creates a CIMInstance named by CLASSNAME, then passes it to updateCIMInstance,
 * which leaves all property filling to POWER_HWEventIndicationInstance. toString renders that same
 * result for one fixed namespace. The static isa tests a class name string against this class
 * first and then against the parent chain. printProps and main print a fixed property listing and
 * read no instance state.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * CIM Indication Instance
 
  */
public class POWER_UEPowerCoolingLossOfFunctionEventIndicationInstance
    extends
        POWER_HWEventIndicationInstance
{

    /**
     * Exact CIM class name used by toCIMObjectPath, toCIMInstance, getClassName and isa, so a
     * change here renames the class in all of them at once.
     */
    public static final String CLASSNAME             =
                                      "POWER_UEPowerCoolingLossOfFunctionEventIndication";

    // ************************************************************************
    // Construction
    // ************************************************************************

    public POWER_UEPowerCoolingLossOfFunctionEventIndicationInstance()
    {
        super();
    }

    /**
     * Takes an object path but builds the object through the same no-argument superclass
     * constructor as the default constructor.
     */
    public POWER_UEPowerCoolingLossOfFunctionEventIndicationInstance(CIMObjectPath path)
    {
        super();
    }

    /**
     * The returned path carries only the class name and namespace; no key properties are added
     * here.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    @Override
    public String toString()
    {
    	try {
    		// Always renders against "root/ibmsd" with a null property list, so the text does not
    		// depend on any namespace a caller used elsewhere.
    		return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
        	// On CIMException the stack trace goes to standard error and toString returns null, so
        	// callers that print or concatenate the result must allow for null.
        	e.printStackTrace();
            return null;
        }
    }

    /**
     * Overrides the parent hook so toCIMInstance reaches it; all properties come from the
     * superclass call, and nothing specific to this class is written.
     */
    protected void updateCIMInstance(CIMInstance instance,
                                     String namespace,
                                     String[] properties) throws CIMException
    {
        super.updateCIMInstance(instance, namespace, properties);
        List<String> list = null;
        if (properties != null) {
            list = Arrays.asList(properties);
        }
    } // updateCIMInstance

    /**
     * The new instance gets this class's name first and is then filled by updateCIMInstance, so
     * the returned object is labelled as this subclass while holding the parent's properties.
     */
    public CIMInstance toCIMInstance(String namespace,
                                     String[] properties) throws CIMException
    {
        CIMInstance instance = new CIMInstance(CLASSNAME);
        updateCIMInstance(instance, namespace, properties);
        return instance;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }

    // ************************************************************************
    // Static Methods
    // ************************************************************************

    /**
     * Returns true is the specified class name is the same or is in the
     * ancestory as this one.
     * 
     * @param className The name of a class.
     * @return true if className is this class or an ancestor class.
     */
    public static boolean isa(String className)
    {
        // The match ignores case, so "power_uepowercoolinglossoffunctioneventindication" returns
        // true; a null name does not match here and is passed on to the parent.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        // Any name that is not this class is settled by the parent's isa, which continues the
        // ancestor check.
        return POWER_HWEventIndicationInstance.isa(className);
    }
    
    /**
     * Prints each property name with its CIM type, indented four spaces; the listing is fixed text
     * and is not derived from an instance.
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
    
    /**
     * Wraps the printProps listing in a class header and closing brace, giving a MOF-like outline
     * of this class on standard output.
     */
    public static void main(String args[])
    {
    	System.out.println("class POWER_UEPowerCoolingLossOfFunctionEventIndication {");
    	printProps();
    	System.out.println("}");
    }
}
