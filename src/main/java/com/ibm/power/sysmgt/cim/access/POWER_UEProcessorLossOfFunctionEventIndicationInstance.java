/*
 * Represents one kind of hardware event indication as a CIM instance, building on
 * POWER_HWEventIndicationInstance. toCIMInstance creates an instance named by CLASSNAME and passes
 * it to updateCIMInstance, where the superclass fills the inherited properties. toString renders
 * that instance for namespace root/ibmsd. isa and getClassName expose the name for type checks,
 * and main prints the property list as a class outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEProcessorLossOfFunctionEventIndicationInstance extends POWER_HWEventIndicationInstance {
	
	/**
	 * CIM class name used for every instance, object path and isa check this class produces.
	 */
	public static final String CLASSNAME = "POWER_UEProcessorLossOfFunctionEventIndication";
	
	//Constructors
	public POWER_UEProcessorLossOfFunctionEventIndicationInstance() {
		super();
	}
	
	public POWER_UEProcessorLossOfFunctionEventIndicationInstance(CIMObjectPath path) {
		super();
	}
	
	//Other Methods
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// The path holds only the class name and namespace; no key bindings from this object are
		// added.
		return new CIMObjectPath(CLASSNAME, namespace);
	}
	
	public String toString() {
		try {
			// Uses a null property filter. On a CIMException the stack trace is printed and null
			// is returned, so callers may receive null instead of text.
			return toCIMInstance("root/ibmsd", null).toString();	
		} catch(CIMException e) {
			e.printStackTrace();
			return null;
		}		
	}
	
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException {
		// Every property value comes from this superclass call; the namespace and filter pass
		// through unchanged.
		super.updateCIMInstance(cimInstance, namespace, properties);
		List filterProps = null;
		if(properties != null) {
			filterProps = Arrays.asList(properties);
		}
	}
	
	public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException {
	    // Creating the instance under CLASSNAME first means the result carries this subclass name
	    // rather than a parent's.
	    CIMInstance result = new CIMInstance(CLASSNAME);
	    updateCIMInstance(result, namespace, properties);
	    return result;
	}
	
	public String getClassName() {
		return CLASSNAME;
	}
	
	public static boolean isa(String className) {
		// Matching ignores case, so an all-lowercase spelling of CLASSNAME returns true. Null or
		// any other name falls through to the parent check.
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	public static void printProps() {
		// Prints 42 fixed property lines, each giving a name and a CIM type; nothing is read from
		// an instance.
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
	
	public static void main(String[] args) {
		// Prints a header line with CLASSNAME, then the property lines, then a closing brace.
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
