/*
 * Represents one CIM indication class for the Pegasus JMPI API. Building an instance goes through
 * toCIMInstance, which creates an empty CIMInstance named for the class and lets updateCIMInstance
 * hand it to the parent to populate. toString and toCIMObjectPath use the same class name. isa
 * checks a name against this class, then against the parent's chain. printProps and main print the
 * property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEFanLossOfRedundAndPerfEventIndicationInstance extends POWER_HWEventIndicationInstance {
	public static final String CLASSNAME = "POWER_UEFanLossOfRedundAndPerfEventIndication";
	
	public POWER_UEFanLossOfRedundAndPerfEventIndicationInstance() {
		
	}
	
	/**
	 * Like the no-argument form, this constructor only runs the parent's no-argument constructor
	 * implicitly.
	 */
	public POWER_UEFanLossOfRedundAndPerfEventIndicationInstance(CIMObjectPath path) {
		
	}
	
	/**
	 * Only the class name and namespace go into the path; no key values are added here.
	 */
	public org.pegasus.jmpi.CIMObjectPath toCIMObjectPath(String namespace)
	throws org.pegasus.jmpi.CIMException {
		return new CIMObjectPath("POWER_UEFanLossOfRedundAndPerfEventIndication", namespace);
	}
	
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch (org.pegasus.jmpi.CIMException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Namespace and propNames reach the parent unchanged, so any filtering by property list
	 * happens there.
	 */
	protected void updateCIMInstance(CIMInstance instance,
			String namespace,
			String[] propNames)
	throws CIMException {
		super.updateCIMInstance(instance,namespace,propNames);
		List l = null;
		if (propNames != null) l = Arrays.asList(propNames);
	}
	
	/**
	 * Each call creates a separate instance, so edits to one returned object never show up in
	 * later calls or in toString.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws org.pegasus.jmpi.CIMException {
		CIMInstance instance = new CIMInstance("POWER_UEFanLossOfRedundAndPerfEventIndication");
		updateCIMInstance(instance,namespace,propertyList);
		return instance;
	}
	
	/**
	 * Returns the same text as CLASSNAME.
	 */
	public String getClassName() {
		return "POWER_UEFanLossOfRedundAndPerfEventIndication";
	}
	
	public static boolean isa(String className) {
		if ("POWER_UEFanLossOfRedundAndPerfEventIndication".equalsIgnoreCase(className)) return true;
		// Names other than this class are decided by the parent's isa, so ancestor class names
		// that the parent accepts also return true here.
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * The 42 lines are fixed text, not read from the instance. Each shows a property name and its
	 * CIM type, with array types written as "string[ ]".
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
	 * Places the printProps output between a "class ... {" header and a closing brace, giving a
	 * MOF-like listing; args are not read.
	 */
	public static void main(String[] args) {
		System.out.println("class POWER_UEFanLossOfRedundAndPerfEventIndication {");
		printProps();
		System.out.println("}");
	}
	
}
