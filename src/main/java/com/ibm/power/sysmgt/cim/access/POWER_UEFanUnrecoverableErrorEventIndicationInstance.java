/*
 * Maps one CIM indication class onto the Pegasus JMPI object model. toCIMInstance makes a blank
 * CIMInstance under the class name and fills it through updateCIMInstance, which passes the work
 * to the parent class. toString depends on that path, and toCIMObjectPath builds a path from the
 * class name. The static isa and printProps answer name and property questions without needing an
 * instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEFanUnrecoverableErrorEventIndicationInstance extends POWER_HWEventIndicationInstance {
	/**
	 * The literal is repeated verbatim in toCIMObjectPath, toCIMInstance, getClassName, isa and
	 * main, so all must change together.
	 */
	public static final String CLASSNAME = "POWER_UEFanUnrecoverableErrorEventIndication";
	
	public POWER_UEFanUnrecoverableErrorEventIndicationInstance() {
		
	}
	
	public POWER_UEFanUnrecoverableErrorEventIndicationInstance(CIMObjectPath path) {
		
	}
	
	/**
	 * The path is built from the class name and the namespace only, with no key values.
	 */
	public org.pegasus.jmpi.CIMObjectPath toCIMObjectPath(String namespace)
	throws org.pegasus.jmpi.CIMException {
		return new CIMObjectPath("POWER_UEFanUnrecoverableErrorEventIndication", namespace);
	}
	
	/**
	 * Renders a fresh instance built for "root/ibmsd" with every property requested through a null
	 * list. On CIMException it prints the trace and returns null.
	 */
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
	 * propNames and namespace are forwarded as they are; this override sets no properties beyond
	 * what the parent sets.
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
	 * Returns a new object each time; callers may change it without affecting other calls.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws org.pegasus.jmpi.CIMException {
		CIMInstance instance = new CIMInstance("POWER_UEFanUnrecoverableErrorEventIndication");
		updateCIMInstance(instance,namespace,propertyList);
		return instance;
	}
	
	public String getClassName() {
		return "POWER_UEFanUnrecoverableErrorEventIndication";
	}
	
	/**
	 * The case-insensitive match means "POWER_UEFANUNRECOVERABLEERROREVENTINDICATION" returns
	 * true. Any other name, including null, is left to the parent's isa.
	 */
	public static boolean isa(String className) {
		if ("POWER_UEFanUnrecoverableErrorEventIndication".equalsIgnoreCase(className)) return true;
		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	/**
	 * Forty-two fixed lines, each with a property name and CIM type; array types appear as
	 * "string[ ]".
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
	 * Frames printProps between a class header and a closing brace; args are ignored.
	 */
	public static void main(String[] args) {
		System.out.println("class POWER_UEFanUnrecoverableErrorEventIndication {");
		printProps();
		System.out.println("}");
	}
	
}
