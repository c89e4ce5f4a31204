/*
 * Builds CIM representations of one indication class for the Pegasus JMPI provider API.
 * toCIMInstance creates an empty CIMInstance under CLASSNAME and lets updateCIMInstance fill it
 * through the parent class. toString builds such an instance in root/ibmsd and prints it. isa
 * tests a name against this class, then against the parent's rule. main writes the property list
 * as a class outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * All property values and the base update logic come from POWER_HWEventIndicationInstance. Only
 * the class name is set here.
 */
public class POWER_UEIOSubsystemLossOfRedundancyEventIndicationInstance extends
		POWER_HWEventIndicationInstance {

	/**
	 * Used as the class name for created instances and object paths, and as the name isa matches
	 * first.
	 */
	public static final String CLASSNAME = "POWER_UEIOSubsystemLossOfRedundancyEventIndication";


	public POWER_UEIOSubsystemLossOfRedundancyEventIndicationInstance() {
		super();
	}


	public POWER_UEIOSubsystemLossOfRedundancyEventIndicationInstance(CIMObjectPath path) {

	}


	@Override
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// Only the class name and namespace go into the path, with no keys, so it is the same for
		// every instance in a namespace.
		return new CIMObjectPath(CLASSNAME, namespace);
	}


	@Override
	public String toString() {
		try {
			// A null property list goes to toCIMInstance. If a CIMException is thrown, its stack
			// trace is printed and null is returned instead of text.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
			return null;
		}
	}


	@Override
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
			String[] propertyList) throws CIMException {
		// The parent sets every property on the instance; this override adds none after it
		// returns.
		super.updateCIMInstance(cimInstance, namespace, propertyList);
		Object copyProp = null;
		if (propertyList != null) {
			Arrays.asList(propertyList);
		}
	}


	@Override
	public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException {
		// The CIMInstance has to exist before updateCIMInstance writes into it. properties is
		// handed on as given, including null.
		CIMInstance inst = new CIMInstance(CLASSNAME);
		updateCIMInstance(inst, namespace, properties);
		return inst;
	}


	@Override
	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		// Case-insensitive, so an all-lowercase form of CLASSNAME returns true. A null name does
		// not match and goes to the parent check.
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		} else {
			// Otherwise the answer is whatever the parent's isa returns for the same name.
			return POWER_HWEventIndicationInstance.isa(classname);
		}
	}


	/**
	 * Prints a fixed list of property names with their CIM types, each indented four spaces. The
	 * list is literal text and is not taken from any instance.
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
		// Prints the header line, then the property lines from printProps, then a closing brace.
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
