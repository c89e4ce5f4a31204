/*
 * Turns the CIM indication class named by CLASSNAME into CIMInstance and CIMObjectPath objects for
 * the Pegasus JMPI API. toCIMInstance creates an empty instance of that class and hands it to
 * updateCIMInstance, which leaves the filling to the POWER_HWEventIndicationInstance superclass.
 * toString reuses that path. isa checks a class name here and then up the parent chain, while
 * printProps and main print a fixed property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/** 
 * <p> This class contains utility methods that convert POWER_PFProcessorDegradedPerformanceEventIndication objects into
 * CIMInstance objects.</p>
 */
public class POWER_PFProcessorDegradedPerformanceEventIndicationInstance extends
		POWER_HWEventIndicationInstance {
	/**
	 * Used for the instance, the object path, getClassName and isa. main prints the same name as
	 * its own literal, so a rename must change both.
	 */
	public static final String CLASSNAME = "POWER_PFProcessorDegradedPerformanceEventIndication";
	
	public POWER_PFProcessorDegradedPerformanceEventIndicationInstance() {
	}
	
	public POWER_PFProcessorDegradedPerformanceEventIndicationInstance(CIMObjectPath path) {
	}
	
	/**
	 * Create a CIM Object Path object representing a POWER_PFProcessorDegradedPerformanceEventIndication
	 * @return the object path in the given namespace
	 */
	public CIMObjectPath toCIMObjectPath(String inCIMNameSpace)throws CIMException {
		// The path holds only the class name and namespace, with no keys, so all objects of this
		// class give equal paths within one namespace.
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, inCIMNameSpace);
        return objectPath;
	}
	
	public String toString() {
		String retString = null;
		try {
			// Uses the fixed namespace root/ibmsd and null selections. If the build throws
			// CIMException, the trace is printed to standard error and null is returned.
			retString = toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {			
			e.printStackTrace();
		}
		return retString;
	}
    
	protected void updateCIMInstance(CIMInstance instance, String cimNameSpace, String[] propertySelections) throws CIMException {
		// Every property on the instance is set by this superclass call, which gets the namespace
		// and selections as given.
		super.updateCIMInstance(instance, cimNameSpace, propertySelections);
		Object selectProps = null;
		
		if(propertySelections != null)
			Arrays.asList(propertySelections);
	}
	
    
    public CIMInstance toCIMInstance (String cimNameSpace, String[] propertySelections)throws CIMException {
     	CIMInstance instance = new CIMInstance(CLASSNAME);
		// The call is virtual, so an overriding subclass fills the instance here too.
		updateCIMInstance(instance, cimNameSpace, propertySelections);		
		return instance;
    }
	
	public String getClassName() {
		return CLASSNAME;
	}
	
	public static boolean isa(String className) {
		// Comparison ignores case, so "power_pfprocessordegradedperformanceeventindication"
		// returns true. Other names, null included, fall to the superclass test, so isa also
		// accepts every name that test accepts.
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
		// generic event and indication ones, and arrays print as string[ ].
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
		// Encloses the list in a class header and closing brace to print an outline of the class;
		// args are not read.
		System.out.println("class POWER_PFProcessorDegradedPerformanceEventIndication {");
		printProps();
		System.out.println("}");
	}
}
