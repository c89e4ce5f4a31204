/*
 * Models one CIM event indication class as a Java object that can become a JMPI CIMInstance or
 * CIMObjectPath. toCIMInstance creates an empty instance named CLASSNAME and hands it to
 * updateCIMInstance, where the superclass fills it. toString follows the same path in the fixed
 * namespace root/ibmsd. isa matches class names up through the superclass, and main with
 * printProps prints the property names with their CIM types as text.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UECECHWLossOfRedundAndPerfEventIndicationInstance extends POWER_HWEventIndicationInstance
{

    public POWER_UECECHWLossOfRedundAndPerfEventIndicationInstance()
    {
        super();
    }

    public POWER_UECECHWLossOfRedundAndPerfEventIndicationInstance( CIMObjectPath path ){}


    /*
     * (non-Javadoc)
     * @see com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInstance#toCIMObjectPath(java.lang.String)
     */
    @Override
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
	// Only the class name and namespace go into the path, with no key values, so within one
	// namespace every object of this class yields the same path.
	return new CIMObjectPath(POWER_UECECHWLossOfRedundAndPerfEventIndicationInstance.CLASSNAME, namespace);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInstance#toString()
     */
    @Override
    public String toString() {
        try {
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            // A CIMException prints its stack trace to standard error and the method returns null,
            // so string concatenation of the result shows the text null.
            e.printStackTrace();
            return null;
        }
    
    }

    /**
     * 
     * @param ci
     * @param properties 
     * @throws CIMException 
     */
    protected void updateCIMInstance(CIMInstance ci, String namespace, String[] properties) throws CIMException 
    {
        // The superclass call has to run first: it is the only step that writes values into ci,
        // and toCIMInstance relies on it to populate the new instance.
        super.updateCIMInstance(ci, namespace, properties);
        final Object guard = null;
	// Arrays.asList throws NullPointerException for a null array, so the list is made only when
	// properties were given; a null list is still passed to the superclass as is.
	if (properties != null) 
	{
            java.util.List proplist = Arrays.asList(properties);
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException
    {
	CIMInstance ci = new CIMInstance(CLASSNAME);
	updateCIMInstance(ci,namespace,properties);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * One class name shared by toCIMInstance, toCIMObjectPath, getClassName and isa, so editing it
     * moves all four at once; the literal printed by main is separate and would not change with
     * it.
     */
    public final static String CLASSNAME = "POWER_UECECHWLossOfRedundAndPerfEventIndication";
    public static boolean isa(String otherClass) 
    {
        // The comparison ignores case, so an all-lowercase spelling still returns true; a null
        // argument gives false here and falls through to the superclass check.
        if(CLASSNAME.equalsIgnoreCase(otherClass)) 
	{
            return true;
        }
        return POWER_HWEventIndicationInstance.isa(otherClass);
    }

    public static void printProps() {
        // Every line is four spaces, the property name, two spaces and the CIM type, for example "
        // POWER_FRU  string", since the name literal ends in a space and the type literal begins
        // with one; the 42 lines are fixed text.
        System.out.println("    POWER_AdditionalWords " + " string"); //string
        System.out.println("    POWER_Category " + " string"); //string
        System.out.println("    POWER_FRU " + " string"); //string
        System.out.println("    POWER_SRC_SRN " + " string"); //string
        System.out.println("    POWER_FailureCause " + " string"); //string
        System.out.println("    Serviceability_Status " + " uint16"); //uint16
        System.out.println("    Serviceability_OriginCategory " + " uint16"); //uint16
        System.out.println("    Serviceability_SymptomString " + " string"); //string
        System.out.println("    Serviceability_SpareNotesArea " + " string"); //string
        System.out.println("    Serviceability_ServiceReferenceTime " + " datetime"); //datetime
        System.out.println("    UniqueSystemID " + " string"); //string
        System.out.println("    Type " + " string"); //string
        System.out.println("    Model " + " string"); //string
        System.out.println("    SerialNumber " + " string"); //string
        System.out.println("    LPARID " + " string"); //string
        System.out.println("    UUID " + " string"); //string
        System.out.println("    SenderUUID " + " string"); //string
        System.out.println("    Description " + " string"); //string
        System.out.println("    AlertingManagedElement " + " string"); //string
        System.out.println("    AlertingElementFormat " + " uint16"); //uint16
        System.out.println("    OtherAlertingElementFormat " + " string"); //string
        System.out.println("    AlertType " + " uint16"); //uint16
        System.out.println("    OtherAlertType " + " string"); //string
        System.out.println("    PerceivedSeverity " + " uint16"); //uint16
        System.out.println("    ProbableCause " + " uint16"); //uint16
        System.out.println("    ProbableCauseDescription " + " string"); //string
        System.out.println("    Trending " + " uint16"); //uint16
        System.out.println("    RecommendedActions " + " string[ ]"); //string[ ]
        System.out.println("    EventID " + " string"); //string
        System.out.println("    EventTime " + " datetime"); //datetime
        System.out.println("    SystemCreationClassName " + " string"); //string
        System.out.println("    SystemName " + " string"); //string
        System.out.println("    ProviderName " + " string"); //string
        System.out.println("    OwningEntity " + " string"); //string
        System.out.println("    MessageID " + " string"); //string
        System.out.println("    Message " + " string"); //string
        System.out.println("    MessageArguments " + " string[ ]"); //string[ ]
        System.out.println("    IndicationIdentifier " + " string"); //string
        System.out.println("    CorrelatedIndications " + " string[ ]"); //string[ ]
        System.out.println("    IndicationTime " + " datetime"); //datetime
        System.out.println("    OtherSeverity " + " string"); //string
        System.out.println("    IndicationFilterName " + " string"); //string
    }




    public static void main(String[] args) 
    {
	    // Encloses the printProps output in a class-declaration-like block, opening with the class
	    // name and a brace and closing with a brace.
	    System.out.println("class POWER_UECECHWLossOfRedundAndPerfEventIndication {");
	    printProps();
	    System.out.println("}");
    }
    
}
