/*
 * Stands for one CIM indication class in the Pegasus JMPI API. toCIMInstance creates an empty
 * CIMInstance labelled with the class name, then updateCIMInstance asks the parent to fill it.
 * toString prints that instance, and toCIMObjectPath gives a path built from the class name. isa
 * matches names against this class first and then the parent's chain. printProps and main dump the
 * property list to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEIOAdapterDegradedPerformanceEventIndicationInstance extends POWER_HWEventIndicationInstance {
	/**
	 * The methods below repeat this literal instead of using the constant, so a change here alone
	 * leaves them out of step.
	 */
	public static final String CLASSNAME = "POWER_UEIOAdapterDegradedPerformanceEventIndication";
	
	public POWER_UEIOAdapterDegradedPerformanceEventIndicationInstance() {
		
	}
	
	/**
	 * Runs only the parent's no-argument constructor, implicitly, just as the no-argument form
	 * does.
	 */
	public POWER_UEIOAdapterDegradedPerformanceEventIndicationInstance(CIMObjectPath path) {
		
	}
	
	public org.pegasus.jmpi.CIMObjectPath toCIMObjectPath(String namespace)
	throws org.pegasus.jmpi.CIMException {
		return new CIMObjectPath("POWER_UEIOAdapterDegradedPerformanceEventIndication", namespace);
	}
	
	/**
	 * Passes the fixed namespace "root/ibmsd" and a null property list, so a new instance is built
	 * on each call.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch (org.pegasus.jmpi.CIMException e) {
			// A failure is printed as a stack trace, and null comes back in place of a string.
			e.printStackTrace();
			return null;
		}
	}

	protected void updateCIMInstance(CIMInstance instance,
			String namespace,
			String[] propNames)
	throws CIMException {
		// The parent fills the inherited properties; the namespace and property list are passed to
		// it unchanged.
		super.updateCIMInstance(instance,namespace,propNames);
		List l = null;
		if (propNames != null) l = Arrays.asList(propNames);
	}
	
	/**
	 * The new instance holds only the class name until updateCIMInstance has run.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws org.pegasus.jmpi.CIMException {
		CIMInstance instance = new CIMInstance("POWER_UEIOAdapterDegradedPerformanceEventIndication");
		updateCIMInstance(instance,namespace,propertyList);
		return instance;
	}
	
	/**
	 * Same value as CLASSNAME.
	 */
	public String getClassName() {
		return "POWER_UEIOAdapterDegradedPerformanceEventIndication";
	}
	
	/**
	 * equalsIgnoreCase makes the test case-blind and returns false for null, and the parent then
	 * handles that name.
	 */
	public static boolean isa(String className) {
		if ("POWER_UEIOAdapterDegradedPerformanceEventIndication".equalsIgnoreCase(className)) return true;
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * Each fixed line holds an indented property name, two spaces and its CIM type, with "string[
	 * ]" marking arrays.
	 */
	public static void printProps() {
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
	 * Prints a "class ... {" header, then the property lines, then a closing brace; args are not
	 * used.
	 */
	public static void main(String[] args) {
		System.out.println("class POWER_UEIOAdapterDegradedPerformanceEventIndication {");
		printProps();
		System.out.println("}");
	}
	
}
