/*
 * Models the IBMP_CSServiceEventIndication class as a CIM instance. It declares no properties of
 * its own, so every value it carries is held and written by the alert indication parent class.
 * toCIMInstance creates an empty CIMInstance of this class and passes it to updateCIMInstance,
 * which hands it to the parent; there, a null property list means all properties. toString renders
 * the same result in a fixed namespace. isa and main describe the class by name and by a printed
 * property outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_CSServiceEventIndicationInstance extends IBM_AlertIndicationInstance
{
	/**
	 * Classname for this class.
	 */
	public static final String CLASSNAME = "IBMP_CSServiceEventIndication";

	
	/**
	 * Basic constructor.
	 */
	public IBMP_CSServiceEventIndicationInstance()
	{
		
	}
	
	
	public IBMP_CSServiceEventIndicationInstance(CIMObjectPath path)
	{
		
	}
	
	
	/**
	 * The path carries only the class name and namespace, with no key properties added, so two
	 * indications of this class produce equal-looking paths.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
	
	
		return path;
	}
	
	
	/**
	 * Builds the full instance in the fixed "root/ibmsd" namespace with a null property list, so
	 * every property is included. If the conversion throws CIMException, the stack trace is
	 * printed and null is returned instead of a string.
	 */
	public String toString()
	{
		
		try
		{
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch(CIMException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Creates the instance shell here and leaves all filling to updateCIMInstance, so a subclass
	 * override of updateCIMInstance also takes effect through this method.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
		throws CIMException
	{
		CIMInstance instance = new CIMInstance(CLASSNAME);
		
		updateCIMInstance(instance, namespace, propertyList);
		
		return instance;
	}
	
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propertyList)
		throws CIMException
	{
		// The parent must run first so that the inherited alert indication properties are placed
		// on the instance.
		super.updateCIMInstance(instance, namespace, propertyList);
		
		List filterProperties = null;
		if(propertyList != null)
		{
			filterProperties = Arrays.asList(propertyList);				
		}


	}
	
	
	public String getClassName()
	{
		return CLASSNAME;
	}
	
	
	/**
	 * Matches this class name ignoring case, so "ibmp_csserviceeventindication" returns true; any
	 * other name is passed up to the parent's isa, which lets ancestor class names match too.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return IBM_AlertIndicationInstance.isa(className);
	}
	
	
	/**	
	 * Print the list of properties for this class.
	 */
	public static void printProps()
	{
		
		// Each line prints an indented property name, two spaces, then its CIM type, for example "
		// UniqueSystemID  string".
		System.out.println("    UniqueSystemID"+"  "+"string");
		System.out.println("    Type"+"  "+"string");
		System.out.println("    Model"+"  "+"string");
		System.out.println("    SerialNumber"+"  "+"string");
		System.out.println("    LPARID"+"  "+"string");
		System.out.println("    UUID"+"  "+"string");
		System.out.println("    SenderUUID"+"  "+"string");
		System.out.println("    Description"+"  "+"string");
		System.out.println("    AlertingManagedElement"+"  "+"string");
		System.out.println("    AlertingElementFormat"+"  "+"uint16");
		System.out.println("    OtherAlertingElementFormat"+"  "+"string");
		System.out.println("    AlertType"+"  "+"uint16");
		System.out.println("    OtherAlertType"+"  "+"string");

		System.out.println("    PerceivedSeverity"+"  "+"uint16");
		System.out.println("    ProbableCause"+"  "+"uint16");
		System.out.println("    ProbableCauseDescription"+"  "+"string");
		System.out.println("    Trending"+"  "+"uint16");
		System.out.println("    RecommendedActions"+"  "+"string[ ]");
		System.out.println("    EventID"+"  "+"string");
		System.out.println("    EventTime"+"  "+"datetime");
		System.out.println("    SystemCreationClassName"+"  "+"string");
		System.out.println("    SystemName"+"  "+"string");
		System.out.println("    ProviderName"+"  "+"string");
		System.out.println("    IndicationIdentifier"+"  "+"string");
		System.out.println("    CorrelatedIndications"+"  "+"string[ ]");
		System.out.println("    IndicationTime"+"  "+"datetime");
		System.out.println("    OtherSeverity"+"  "+"string");
		
	}
	
	/**	
	 * Print the class definition with its properties.
	 */
	public static void main(String args[])
	{
		// Prints the outline as "class IBMP_CSServiceEventIndication {", the property lines, then
		// a closing brace.
		System.out.println("class "+CLASSNAME+" {");
		printProps();
		System.out.println("}");
	}
	
}
