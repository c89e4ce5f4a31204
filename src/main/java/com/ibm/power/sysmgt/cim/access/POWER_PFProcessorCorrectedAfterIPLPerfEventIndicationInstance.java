/*
 * Turns one CIM indication class, named by CLASSNAME, into CIMInstance and CIMObjectPath objects
 * for the Pegasus JMPI API. toCIMInstance creates an empty instance of that class and passes it to
 * updateCIMInstance, which leaves the filling to the POWER_HWEventIndicationInstance superclass.
 * toString goes through the same path. isa tests a class name against this class and then up the
 * parent chain, and printProps with main prints a fixed property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/** 
 * <p> This class contains utility methods that convert POWER_PFProcessorCorrectedAfterIPLPerfEventIndication objects into
 * CIMInstance objects.</p>
 */
public class POWER_PFProcessorCorrectedAfterIPLPerfEventIndicationInstance extends
		POWER_HWEventIndicationInstance {
	/**
	 * Used for the instance, the object path, getClassName and isa. main prints the same name as a
	 * separate literal, so a rename needs both changed.
	 */
	public static final String CLASSNAME = "POWER_PFProcessorCorrectedAfterIPLPerfEventIndication";
	
	public POWER_PFProcessorCorrectedAfterIPLPerfEventIndicationInstance() {
	}
	
	public POWER_PFProcessorCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath path) {
	}
	
	/**
	 * Create a CIM Object Path object representing a POWER_PFProcessorCorrectedAfterIPLPerfEventIndication
	 * @return the object path in the given namespace
	 */
	public CIMObjectPath toCIMObjectPath(String inCIMNameSpace)throws CIMException {
		// Only the class name and namespace go into the path, with no key properties, so every
		// object of this class yields an equal path in a given namespace.
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, inCIMNameSpace);
        return objectPath;
	}
	
	public String toString() {
		String retString = null;
		try {
			// Builds with the fixed namespace root/ibmsd and no property selections. On
			// CIMException the stack trace goes to standard error and null is returned.
			retString = toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {			
			e.printStackTrace();
		}
		return retString;
	}
    
	protected void updateCIMInstance(CIMInstance instance, String cimNameSpace, String[] propertySelections) throws CIMException {
		// All properties on the instance come from this superclass call, which receives the
		// namespace and selections unchanged.
		super.updateCIMInstance(instance, cimNameSpace, propertySelections);
		Object selectProps = null;
		
		if(propertySelections != null)
			Arrays.asList(propertySelections);
	}
	
    
    public CIMInstance toCIMInstance (String cimNameSpace, String[] propertySelections)throws CIMException {
     	CIMInstance instance = new CIMInstance(CLASSNAME);
		// updateCIMInstance is dispatched virtually, so a subclass that overrides it fills the
		// instance here as well.
		updateCIMInstance(instance, cimNameSpace, propertySelections);		
		return instance;
    }
	
	public String getClassName() {
		return CLASSNAME;
	}
	
	public static boolean isa(String className) {
		// The match ignores case, so "power_pfprocessorcorrectedafteriplperfeventindication"
		// returns true. Any other name, including null, goes to the superclass check, which makes
		// isa true for every name that check accepts.
		if(CLASSNAME.equalsIgnoreCase(className)) {
			return true;
		}
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * Prints the class properties to standard output, one name and CIM type per line.
	 */
	public static void printProps() {
		// Forty-two lines follow. The POWER_ and Serviceability_ properties come first, then the
		// generic event and indication properties, and array types print as string[ ].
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
		// Wraps the list in a class header and closing brace to print an outline of the class;
		// args are ignored.
		System.out.println("class POWER_PFProcessorCorrectedAfterIPLPerfEventIndication {");
		printProps();
		System.out.println("}");
	}
}
