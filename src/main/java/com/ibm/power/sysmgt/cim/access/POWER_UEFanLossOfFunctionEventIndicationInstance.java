/*
 * Wraps one CIM indication class for the Pegasus JMPI binding. toCIMInstance creates an empty
 * CIMInstance under the class name and passes it to updateCIMInstance, which has the parent class
 * fill it. toString renders the result, and toCIMObjectPath builds a path from the same name. The
 * static isa answers class-name queries by matching this class and then deferring to the parent.
 * printProps and main print the class's property list as text.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEFanLossOfFunctionEventIndicationInstance extends POWER_HWEventIndicationInstance {
	/**
	 * The same class-name literal is written out again in toCIMObjectPath, toCIMInstance,
	 * getClassName, isa and main, so a rename must change all six places.
	 */
	public static final String CLASSNAME = "POWER_UEFanLossOfFunctionEventIndication";
	
	public POWER_UEFanLossOfFunctionEventIndicationInstance() {
		
	}
	
	public POWER_UEFanLossOfFunctionEventIndicationInstance(CIMObjectPath path) {
		
	}
	
	public org.pegasus.jmpi.CIMObjectPath toCIMObjectPath(String namespace)
	throws org.pegasus.jmpi.CIMException {
		return new CIMObjectPath("POWER_UEFanLossOfFunctionEventIndication", namespace);
	}
	
	/**
	 * Builds a new instance in the fixed namespace "root/ibmsd" with a null property list, which
	 * goes straight through updateCIMInstance to the parent.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch (org.pegasus.jmpi.CIMException e) {
			// On a CIMException the stack trace goes to standard error and null is returned, so
			// string concatenation shows "null" instead of throwing.
			e.printStackTrace();
			return null;
		}
	}

	protected void updateCIMInstance(CIMInstance instance,
			String namespace,
			String[] propNames)
	throws CIMException {
		// The parent must run so that the inherited properties are set; this class adds none of
		// its own afterwards.
		super.updateCIMInstance(instance,namespace,propNames);
		List l = null;
		if (propNames != null) l = Arrays.asList(propNames);
	}
	
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws org.pegasus.jmpi.CIMException {
		CIMInstance instance = new CIMInstance("POWER_UEFanLossOfFunctionEventIndication");
		updateCIMInstance(instance,namespace,propertyList);
		return instance;
	}
	
	public String getClassName() {
		return "POWER_UEFanLossOfFunctionEventIndication";
	}
	
	/**
	 * Matching ignores case, so "power_uefanlossoffunctioneventindication" returns true; a null
	 * name makes equalsIgnoreCase return false without throwing and is passed on to the parent.
	 */
	public static boolean isa(String className) {
		if ("POWER_UEFanLossOfFunctionEventIndication".equalsIgnoreCase(className)) return true;
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * Prints one fixed line per property: a four-space indent, the name, two spaces and the CIM
	 * type, with arrays written as "string[ ]". Edit these lines by hand if the class's properties
	 * change.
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
	
	public static void main(String[] args) {
		System.out.println("class POWER_UEFanLossOfFunctionEventIndication {");
		printProps();
		System.out.println("}");
	}
	
}
