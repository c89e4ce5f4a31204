/*
 * Serves as the Java side of a single CIM indication class under the Pegasus JMPI binding. A call
 * to toCIMInstance makes an empty CIMInstance with the class name and runs updateCIMInstance,
 * which delegates the filling to the parent. toString prints such an instance, and toCIMObjectPath
 * returns a path carrying the class name. isa tests class names up the hierarchy, and printProps
 * with main writes out the property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEFanLossOfRedundancyEventIndicationInstance extends POWER_HWEventIndicationInstance {
	/**
	 * Keep this in step with the copies of the literal in the methods below, which do not refer to
	 * this constant.
	 */
	public static final String CLASSNAME = "POWER_UEFanLossOfRedundancyEventIndication";
	
	/**
	 * The body is empty; Java still calls the parent's no-argument constructor first.
	 */
	public POWER_UEFanLossOfRedundancyEventIndicationInstance() {
		
	}
	
	public POWER_UEFanLossOfRedundancyEventIndicationInstance(CIMObjectPath path) {
		
	}
	
	public org.pegasus.jmpi.CIMObjectPath toCIMObjectPath(String namespace)
	throws org.pegasus.jmpi.CIMException {
		return new CIMObjectPath("POWER_UEFanLossOfRedundancyEventIndication", namespace);
	}
	
	/**
	 * Uses the fixed namespace "root/ibmsd" and a null property list, and builds a new instance on
	 * every call.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch (org.pegasus.jmpi.CIMException e) {
			// A CIMException is not rethrown: its trace is printed and the method returns null.
			e.printStackTrace();
			return null;
		}
	}

	protected void updateCIMInstance(CIMInstance instance,
			String namespace,
			String[] propNames)
	throws CIMException {
		// Calling the parent first fills the inherited properties; nothing else is set after it.
		super.updateCIMInstance(instance,namespace,propNames);
		List l = null;
		if (propNames != null) l = Arrays.asList(propNames);
	}
	
	/**
	 * The instance starts empty apart from its class name, and updateCIMInstance supplies the
	 * property values.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws org.pegasus.jmpi.CIMException {
		CIMInstance instance = new CIMInstance("POWER_UEFanLossOfRedundancyEventIndication");
		updateCIMInstance(instance,namespace,propertyList);
		return instance;
	}
	
	public String getClassName() {
		return "POWER_UEFanLossOfRedundancyEventIndication";
	}
	
	/**
	 * Comparison ignores case, and a null argument yields false here and is forwarded to the
	 * parent's isa.
	 */
	public static boolean isa(String className) {
		if ("POWER_UEFanLossOfRedundancyEventIndication".equalsIgnoreCase(className)) return true;
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * Prints fixed lines in the form indent, name, two spaces, CIM type; this list is independent
	 * of any instance's values.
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
		System.out.println("class POWER_UEFanLossOfRedundancyEventIndication {");
		printProps();
		System.out.println("}");
	}
	
}
