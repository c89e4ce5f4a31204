/*
 * Turns one CIM indication class into a Java object able to build a Pegasus JMPI CIMInstance or
 * CIMObjectPath. toCIMInstance creates an empty instance named by CLASSNAME and gives it to
 * updateCIMInstance, which relies on POWER_HWEventIndicationInstance for all property values.
 * toString follows the same route with a fixed namespace. The static isa matches a class name
 * against this class and then against the superclass chain. main and printProps output the
 * property names and CIM types.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFMemoryCorrectedAfterIPLEventIndicationInstance
	extends POWER_HWEventIndicationInstance
{
	public static final String CLASSNAME = "POWER_PFMemoryCorrectedAfterIPLEventIndication";

	public POWER_PFMemoryCorrectedAfterIPLEventIndicationInstance()
	{
	}


	public POWER_PFMemoryCorrectedAfterIPLEventIndicationInstance(CIMObjectPath path)
	{
	}


	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		// Without key properties in the path, every object of this class maps to one equal path
		// per namespace.
		return new CIMObjectPath(CLASSNAME, namespace);
	}


	public String toString()
	{
		try
		{
			return toCIMInstance("root/ibmsd", null).toString();
		}
		catch (CIMException e)
		{
			// On CIMException while building the "root/ibmsd" instance, the trace is printed to
			// standard error and null is returned rather than thrown.
			e.printStackTrace();
			return null;
		}
	}


	protected void updateCIMInstance(CIMInstance inst, String namespace, String[] properties) throws CIMException
	{
		// The superclass update sets all property values on inst; this override adds none of its
		// own.
		super.updateCIMInstance(inst, namespace, properties);

		List<String> propertyList = null;
		Object value = null;
		if ( properties != null )
		{
			propertyList = Arrays.asList(properties);
		}
	}


	public CIMInstance toCIMInstance(String inNamespace, String[] properties) throws CIMException
	{
		// Naming the instance first and then calling the overridable updateCIMInstance lets any
		// subclass override fill this same instance.
		CIMInstance inst = new CIMInstance(CLASSNAME);

		updateCIMInstance(inst, inNamespace, properties);

		return inst;
	}


	public String getClassName()
	{
		return CLASSNAME;
	}


	public static boolean isa(String className)
	{
		// The case-insensitive match also accepts
		// "POWER_PFMEMORYCORRECTEDAFTERIPLEVENTINDICATION"; a null or other name is handed to the
		// superclass isa, whose answer is returned.
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;

		return POWER_HWEventIndicationInstance.isa(className);
	}
	
	public static void printProps()
	{
		// Each line is a fixed property name with its CIM type, indented four spaces; no instance
		// values are read.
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


	public static void main(String[] args)
	{
		// Brackets the printProps output with a class header and a closing brace, producing a
		// declaration-style listing.
		System.out.println("class POWER_PFMemoryCorrectedAfterIPLEventIndication {");
		printProps();
		System.out.println("}");
	}
}
