/*
 * Models an IBMP_EthernetPort instance identified by four keys: SystemCreationClassName,
 * SystemName, CreationClassName and DeviceID, which are passed to and held by the parent.
 * toCIMObjectPath builds a path in the given namespace and reads all four keys back through the
 * parent's getters. toCIMInstance creates a CIMInstance of this class and fills it through
 * updateCIMInstance. That method relies on the parent for every property and treats a null
 * property list as all properties. isa matches this class name case-insensitively before deferring
 * to the parent. printProps and main print a textual outline of the class.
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
 *   IBMP_EthernetPort.
 */
public class IBMP_EthernetPortInstance extends CIM_EthernetPortInstance
{
	/**
	 * Classname for this class.
	 */
	public static final String CLASSNAME = "IBMP_EthernetPort";

	
	/**
	 * Basic constructor.
	 * 
	 */
	public IBMP_EthernetPortInstance(String systemCreationClassName, String systemName, String creationClassName, String deviceID)
	{
		// The four identifying values go straight to the parent, which keeps them for the getters
		// used by toCIMObjectPath.
		super(systemCreationClassName, systemName, creationClassName, deviceID);
		
	}
	
	
	public IBMP_EthernetPortInstance(CIMObjectPath path)
	{
		super(path);
		
		
		
	}
	
	
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		
		// The path is keyed by the containing system's class and name plus this port's class and
		// device ID. All four are needed, because a device ID alone is distinguished only within
		// its system.
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		 // Each key value comes from the parent's getters, so the key values are whatever was
		 // passed to the constructor or read from the path by the parent.
		 path.addKey("SystemCreationClassName", new CIMValue(this.getSystemCreationClassName())); 
		 
		 path.addKey("SystemName", new CIMValue(this.getSystemName())); 
		 
		 path.addKey("CreationClassName", new CIMValue(this.getCreationClassName())); 
		 
		 path.addKey("DeviceID", new CIMValue(this.getDeviceID())); 
		 
		return path;
	}
	
	
	public String toString()
	{
		
		try
		{
			// Uses the fixed "root/ibmsd" namespace and a null list so every property is rendered.
			// On CIMException the trace is printed and null is returned instead of a string.
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch(CIMException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Creates the shell and delegates all filling to updateCIMInstance, so an override there also
	 * affects this result.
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
		// With no properties of its own, this class passes the instance and the property list
		// unchanged to the parent, which writes all the port properties.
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
	 * For example, "ibmp_ethernetport" returns true by the case-insensitive check. Any other name,
	 * such as an ancestor class name, is passed to CIM_EthernetPortInstance.isa to decide.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return CIM_EthernetPortInstance.isa(className);
	}
	
	
	/**	
	 * Print the list of properties for this class.
	 */
	public static void printProps()
	{
		
		// Each line prints an indented property name, two spaces and its CIM type, for example "
		// PortType  uint16". Array types print with "[ ]".
		System.out.println("    PortType"+"  "+"uint16");
		
		
		System.out.println("    NetworkAddresses"+"  "+"string[ ]");
		
		
		System.out.println("    MaxDataSize"+"  "+"uint32");
		
		
		System.out.println("    Capabilities"+"  "+"uint16[ ]");
		
		
		System.out.println("    CapabilityDescriptions"+"  "+"string[ ]");
		
		
		System.out.println("    EnabledCapabilities"+"  "+"uint16[ ]");
		
		
		System.out.println("    OtherEnabledCapabilities"+"  "+"string[ ]");
		
		
		System.out.println("    Speed"+"  "+"uint64");
		
		
		System.out.println("    OtherNetworkPortType"+"  "+"string");
		
		
		System.out.println("    PortNumber"+"  "+"uint16");
		
		
		System.out.println("    LinkTechnology"+"  "+"uint16");
		
		
		System.out.println("    OtherLinkTechnology"+"  "+"string");
		
		
		System.out.println("    PermanentAddress"+"  "+"string");
		
		
		System.out.println("    FullDuplex"+"  "+"boolean");
		
		
		System.out.println("    AutoSense"+"  "+"boolean");
		
		
		System.out.println("    SupportedMaximumTransmissionUnit"+"  "+"uint64");
		
		
		System.out.println("    ActiveMaximumTransmissionUnit"+"  "+"uint64");
		
		
		System.out.println("    MaxSpeed"+"  "+"uint64");
		
		
		System.out.println("    RequestedSpeed"+"  "+"uint64");
		
		
		System.out.println("    UsageRestriction"+"  "+"uint16");
		
		
		System.out.println("    OtherPortType"+"  "+"string");
		
		
		// The four properties marked as keys here are the same four that toCIMObjectPath adds, in
		// the same order.
		System.out.println("    SystemCreationClassName"+"  "+"string"+"  <=========key"	);
		
		
		System.out.println("    SystemName"+"  "+"string"+"  <=========key"	);
		
		
		System.out.println("    CreationClassName"+"  "+"string"+"  <=========key"	);
		
		
		System.out.println("    DeviceID"+"  "+"string"+"  <=========key"	);
		
		
		System.out.println("    PowerManagementSupported"+"  "+"boolean");
		
		
		System.out.println("    PowerManagementCapabilities"+"  "+"uint16[ ]");
		
		
		System.out.println("    Availability"+"  "+"uint16");
		
		
		System.out.println("    StatusInfo"+"  "+"uint16");
		
		
		System.out.println("    LastErrorCode"+"  "+"uint32");
		
		
		System.out.println("    ErrorDescription"+"  "+"string");
		
		
		System.out.println("    ErrorCleared"+"  "+"boolean");
		
		
		System.out.println("    OtherIdentifyingInfo"+"  "+"string[ ]");
		
		
		System.out.println("    PowerOnHours"+"  "+"uint64");
		
		
		System.out.println("    TotalPowerOnHours"+"  "+"uint64");
		
		
		System.out.println("    IdentifyingDescriptions"+"  "+"string[ ]");
		
		
		System.out.println("    AdditionalAvailability"+"  "+"uint16[ ]");
		
		
		System.out.println("    MaxQuiesceTime"+"  "+"uint64");
		
		
		System.out.println("    EnabledState"+"  "+"uint16");
		
		
		System.out.println("    OtherEnabledState"+"  "+"string");
		
		
		System.out.println("    RequestedState"+"  "+"uint16");
		
		
		System.out.println("    EnabledDefault"+"  "+"uint16");
		
		
		System.out.println("    TimeOfLastStateChange"+"  "+"datetime");
		
		
		System.out.println("    InstallDate"+"  "+"datetime");
		
		
		// Name is listed as an ordinary property, not a key; this port is identified by DeviceID
		// together with its system keys.
		System.out.println("    Name"+"  "+"string");
		
		
		System.out.println("    OperationalStatus"+"  "+"uint16[ ]");
		
		
		System.out.println("    StatusDescriptions"+"  "+"string[ ]");
		
		
		System.out.println("    Status"+"  "+"string");
		
		
		System.out.println("    Caption"+"  "+"string");
		
		
		System.out.println("    Description"+"  "+"string");
		
		
		System.out.println("    ElementName"+"  "+"string");
		
		
	}
	
	/**	
	 * Print the class definition with its properties.
	 */
	public static void main(String args[])
	{
		// Prints "class IBMP_EthernetPort {", then the property lines from printProps, then "}",
		// giving a readable outline of the class.
		System.out.println("class "+CLASSNAME+" {");
		printProps();
		System.out.println("}");
	}
	
}
