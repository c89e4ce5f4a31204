/*
 * Models the CIM indication class named by CLASSNAME on top of the hardware event indication base,
 * which supplies every property value. toCIMInstance makes an empty instance under this name and
 * has updateCIMInstance fill it through the superclass, and toString runs that same path in a
 * fixed namespace. isa matches class names, and main together with printProps prints a text
 * listing of the class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFIOAdapterCorrectedAfterIPLEventIndicationInstance extends POWER_HWEventIndicationInstance
{
	/**
	 * Used by getClassName, toCIMObjectPath, toCIMInstance and isa; main prints the same name as a
	 * literal, so a rename must change both places.
	 */
	public static final String CLASSNAME = "POWER_PFIOAdapterCorrectedAfterIPLEventIndication";	
	/**
	 * Output is a header line, the property lines, then a closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class POWER_PFIOAdapterCorrectedAfterIPLEventIndication {");
		printProps();
		System.out.println("}");
	}
	public POWER_PFIOAdapterCorrectedAfterIPLEventIndicationInstance()
	{

	}

	public POWER_PFIOAdapterCorrectedAfterIPLEventIndicationInstance(CIMObjectPath op) {

		}


		/**
		 * The path holds no key properties, so every instance gives an equal path for a given
		 * namespace.
		 */
		public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
		{
		return new CIMObjectPath(CLASSNAME, namespace);
		}

		/**
		 * On CIMException the stack trace goes to standard error and null is returned, so callers
		 * must allow a null string.
		 */
		public String toString()
		{
	try
	{
	return toCIMInstance("root/ibmsd",null).toString();
	} catch (CIMException e)
	{
	e.printStackTrace();
	return null;
	}
	}


		/**
		 * All values come from the superclass, which gets the same namespace and property list
		 * unchanged.
		 */
		protected void updateCIMInstance(CIMInstance ci, String namespace, String[] props) throws CIMException
		{
		super.updateCIMInstance(ci, namespace, props);

		Object cv = null; 
		if (props == null)
		;
		else
		Arrays.asList(props);
		}

		/**
		 * Naming the instance first means the superclass fills values into an object already typed
		 * as this class; a failed update propagates and no instance is returned.
		 */
		public CIMInstance toCIMInstance(String namespace, String[] props) throws CIMException
		{
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, props);
		return ci;
		}

		public String getClassName()
		{
		return CLASSNAME;
		}

		/**
		 * The comparison ignores case, so an all-lowercase spelling also matches; any other name,
		 * null included, goes on to the superclass check.
		 */
		public static boolean isa(String name)
		{
		if(CLASSNAME.equalsIgnoreCase(name))
		return true;
		return POWER_HWEventIndicationInstance.isa(name);
		}

	/**
	 * Fixed text, not read from any instance or schema, so it must be edited by hand whenever the
	 * properties change.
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

}
