/*
 * Models one CIM indication class as a subclass of POWER_HWEventIndicationInstance that adds no
 * property values of its own. toCIMInstance creates an empty CIMInstance named CLASSNAME and hands
 * it to updateCIMInstance, which leaves all filling to the superclass. toString runs that same
 * path against a fixed namespace. The static printProps and main methods print a hand-written
 * schema listing, and isa checks a name against this class before deferring to the parent.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_UEIOAdapterUnrecoverableErrorEventIndicationInstance extends POWER_HWEventIndicationInstance {

	/**
	 * The one name used for new instances, for object paths and for the isa match, so changing it
	 * changes all three.
	 */
	public static final String CLASSNAME = "POWER_UEIOAdapterUnrecoverableErrorEventIndication";

	public POWER_UEIOAdapterUnrecoverableErrorEventIndicationInstance() {
		super();
	}

	/**
	 * Create an instance from CIMObjectPath.
	 * 
	 * @param ref
	 *            the object path (not used)
	 */
	public POWER_UEIOAdapterUnrecoverableErrorEventIndicationInstance(CIMObjectPath ref) {
		super();

	}

	@Override
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// Only the class name and namespace go into the path; no keys are added and no instance
		// state is read, so every object gives the same path for a given namespace.
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		return path;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		try {
			// Builds a fresh instance on every call, passing a null property list straight through
			// to updateCIMInstance.
			return this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		// Reached only when toCIMInstance throws; the stack trace goes to standard error and the
		// result is null, which string concatenation renders as "null".
		return null;
	}

	/**
	 * Update an existing instance
	 * 
	 * @param instance
	 *            - pass the instance to be updated
	 * @param scope
	 *            - the scope to uses to get the underlying resources to populate the instance
	 * @param propertyList
	 *            - the list of properties to get values for
	 * @throws CIMException
	 */
	@Override
	protected void updateCIMInstance(CIMInstance instance, String scope, String[] propertyList) throws CIMException {
		// Runs first so the parent fills in its properties; nothing later in this method writes to
		// the instance.
		super.updateCIMInstance(instance, scope, propertyList);
		Object field = null;
		List<String> props = null;
		if (propertyList != null) {
			props = Arrays.asList(propertyList);
		}
	}

	/**
	 * Create the CIMInstance for this class
	 * 
	 * @param namespace
	 *            - the scope of the instance
	 * @param propertyList
	 *            - the properties to get for the returned instance
	 * @return
	 * @throws CIMException
	 */
	@Override
	public CIMInstance toCIMInstance(String namespace, String propertyList[]) throws CIMException {

		CIMInstance instance = new CIMInstance(CLASSNAME);
		// The instance must exist first because updateCIMInstance fills a caller-supplied object;
		// the namespace argument arrives there as the scope parameter.
		updateCIMInstance(instance, namespace, propertyList);
		return (instance);
	}

	/**
	 * Prints the property names and types
	 */
	public static void printProps() {
		// Fixed text written line by line, not read from any instance or from the superclass, so
		// it has to be edited by hand if the properties change.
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
		// Output starts with "class POWER_UEIOAdapterUnrecoverableErrorEventIndication {", then
		// the indented name and type lines, then "}"; command-line arguments are ignored.
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

	@Override
	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String objectName) {
		// Case is ignored, so an all-lower-case class name returns true here without asking the
		// parent; a null name fails this test and falls through.
		if (CLASSNAME.equalsIgnoreCase(objectName)) {
			return (true);
		}
		// The result is true for this class name or for any name the parent's isa accepts.
		return (POWER_HWEventIndicationInstance.isa(objectName));
	}
}
