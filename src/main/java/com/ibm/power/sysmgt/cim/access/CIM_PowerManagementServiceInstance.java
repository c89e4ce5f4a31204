/*
 * Represents a CIM_PowerManagementService instance identified by four string keys, which the
 * CIM_ServiceInstance superclass stores and exposes through getters; this class adds no properties
 * of its own. toCIMInstance creates an empty instance named for this class, and updateCIMInstance
 * fills it entirely through the superclass, passing the namespace and property filter on
 * unchanged. toCIMObjectPath reads the four keys back to build the path, and isa accepts this
 * class name or any name the ancestor check accepts. printProps and main print an outline of the
 * class, and the METH_ constants name the SetPowerState method and its parameters.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_PowerManagementServiceInstance extends CIM_ServiceInstance  {
	public static final String CLASSNAME = "CIM_PowerManagementService";

	/**
	 * These four values become the keys that toCIMObjectPath writes; the superclass holds them.
	 */
	public CIM_PowerManagementServiceInstance(String systemCreationClassName, String systemName,String creationClassName, String name)
	{
		super(systemCreationClassName, systemName, creationClassName, name);
	}
	
	public CIM_PowerManagementServiceInstance(CIMObjectPath objectPath)
	{
		super(objectPath);
	}
	
	/**
	 * Adds the four keys in a fixed order, each wrapped in a CIMValue taken from the inherited
	 * getters.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		objectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		objectPath.addKey("SystemName", new CIMValue(getSystemName()));
		objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		objectPath.addKey("Name", new CIMValue(getName()));
		return objectPath;
	}
	
	/**
	 * Converts with a null filter in a fixed namespace; on a CIMException it prints the stack
	 * trace and returns null.
	 */
	public String toString()
	{
		try {
			CIMInstance cimInstance = toCIMInstance("root/ibmsd", null);
			return cimInstance.toString();
		} catch (CIMException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Every property is written by the superclass call, which receives property_list with the same
	 * meaning, where null means all properties.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] property_list)
		throws CIMException
	{
		super.updateCIMInstance(cimInstance, namespace, property_list);
		List props = null;
		if (property_list != null)
			props = Arrays.asList(property_list);

	}

	/**
	 * The instance is created under this class's name rather than the parent's, and only then
	 * filled, so inherited properties end up on a CIM_PowerManagementService instance.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] property_list)
		throws CIMException
	{
		CIMInstance cimInstance = new CIMInstance(CLASSNAME);
		updateCIMInstance(cimInstance, namespace, property_list);
		return cimInstance;
	}

	public String getClassName()
	{
		return CLASSNAME;
	}

	/**
	 * Matches the name ignoring case, then falls back to the ancestor check.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_ServiceInstance.isa(className);
	}


	
	/**
	 * Marks the four key properties; the other lines list the inherited properties with their CIM
	 * types.
	 */
	public static void printProps() {
		System.out.println("    SystemCreationClassName  string  <=========key");
		System.out.println("    SystemName  string  <=========key");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    Name  string  <=========key");
		System.out.println("    PrimaryOwnerName  string");
		System.out.println("    PrimaryOwnerContact  string");
		System.out.println("    StartMode  string");
		System.out.println("    Started  boolean");
		System.out.println("    EnabledState  uint16");
		System.out.println("    OtherEnabledState  string");
		System.out.println("    RequestedState  uint16");
		System.out.println("    EnabledDefault  uint16");
		System.out.println("    TimeOfLastStateChange  datetime");
		System.out.println("    InstallDate  datetime");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}
	
	/**
	 * Name of the SetPowerState method; the array below gives its parameter names in declared
	 * order.
	 */
	public static final String METH_SETPOWERSTATE = "SetPowerState";
	public static final String[] METH_PROPERTY_NAMES_SETPOWERSTATE = {
		"PowerState",
		"ManagedElement",
		"Time",
	};

	/**
	 * Prints the class header, the property outline and a closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_PowerManagementService {");
		CIM_PowerManagementServiceInstance.printProps();
		System.out.println("}");		
	}

}
