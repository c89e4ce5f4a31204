/*
 * Models an IBMP_EthernetAdapterRASettingData instance, identified by the InstanceID it passes to
 * its parent. toCIMObjectPath builds a path with InstanceID as its only key. toCIMInstance creates
 * a CIMInstance of this class and fills it through updateCIMInstance, which relies on the parent
 * for every property. A null property list means all properties. toString, isa, printProps and
 * main follow the same pattern as the other instance classes here: a fixed namespace for
 * rendering, a case-insensitive name check that falls back to the parent, and a printed outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 *  CIMInstance for the class
 *   IBMP_EthernetAdapterRASettingData.
 */
public class IBMP_EthernetAdapterRASettingDataInstance extends CIM_ResourceAllocationSettingDataInstance
{
	/**
	 * Classname for this class.
	 */
	public static final String CLASSNAME = "IBMP_EthernetAdapterRASettingData";


	
	/**
	 * Basic constructor.
	 * 
	 */
	public IBMP_EthernetAdapterRASettingDataInstance(String instanceID)
	{
		// The parent keeps the InstanceID; it is later read back through getInstanceID to form the
		// single key.
		super(instanceID);
	}
	
	
	public IBMP_EthernetAdapterRASettingDataInstance(CIMObjectPath path)
	{
		super(path);
		
		
		
	}
	
	
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
	
		 // One key is enough to identify this class, and it is the only property printProps marks
		 // as a key.
		 path.addKey("InstanceID", new CIMValue(this.getInstanceID())); 
		 
		return path;
	}
	
	
	public String toString()
	{
		
		try
		{
			// Builds the full instance in the fixed "root/ibmsd" namespace; if that throws
			// CIMException, the trace is printed and null is returned.
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch(CIMException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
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
		// This class contributes no properties, so the parent alone decides which settings appear,
		// given the same property list.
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
	 * A case-insensitive match on this class name returns true; otherwise the resource allocation
	 * parent's isa decides, so ancestor names can match too.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return CIM_ResourceAllocationSettingDataInstance.isa(className);
	}
	
	
	/**	
	 * Print the list of properties for this class.
	 */
	public static void printProps()
	{
		
		// Each line shows a property name and its CIM type, for example "    Reservation  uint64";
		// the list includes the properties the class inherits.
		System.out.println("    ResourceType"+"  "+"uint16");
		
		
		System.out.println("    OtherResourceType"+"  "+"string");
		
		
		System.out.println("    ResourceSubType"+"  "+"string");
		
		
		System.out.println("    PoolID"+"  "+"string");
		
		
		System.out.println("    IsVirtualized"+"  "+"boolean");
		
		
		System.out.println("    HostResource"+"  "+"string[ ]");
		
		
		System.out.println("    AllocationUnits"+"  "+"string");
		
		
		System.out.println("    Reservation"+"  "+"uint64");
		
		
		System.out.println("    Limit"+"  "+"uint64");
		
		
		System.out.println("    Weight"+"  "+"uint32");
		
		
		System.out.println("    VirtualQuantity"+"  "+"uint64");
		
		
		System.out.println("    AutomaticAllocation"+"  "+"boolean");
		
		
		System.out.println("    AutomaticDeallocation"+"  "+"boolean");
		
		
		// InstanceID is the only key listed, which is consistent with toCIMObjectPath.
		System.out.println("    InstanceID"+"  "+"string"+"  <=========key"	);
		
		
		System.out.println("    ElementName"+"  "+"string");
		
		
		System.out.println("    Caption"+"  "+"string");
		
		
		System.out.println("    Description"+"  "+"string");
		
		
	}
	
	/**	
	 * Print the class definition with its properties.
	 */
	public static void main(String args[])
	{
		// Wraps the property lines in "class IBMP_EthernetAdapterRASettingData {" and a closing
		// brace.
		System.out.println("class "+CLASSNAME+" {");
		printProps();
		System.out.println("}");
	}
	
}
