/*
 * Extends the PCI controller mapping with five PCI device fields and produces them as a
 * CIM_PCIDevice CIMInstance. toCIMInstance creates the instance under the CIM_PCIDevice name and
 * calls updateCIMInstance. That call chains through the PCI controller's version and the levels
 * above it before adding this class's own non-null, filter-allowed fields, so one instance carries
 * properties from every level. The object path reuses the same four device keys, but under
 * CIM_PCIDevice.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Inherits the controller's key handling and its ten PCI fields and adds device-level ones; the
 * class name is the only thing that changes in the path and the instance.
 */
public class CIM_PCIDeviceInstance extends CIM_PCIControllerInstance
{
	// static strings
	public static final String CLASSNAME = "CIM_PCIDevice";
	public static final String PROP_BASEADDRESS = "BaseAddress";
	public static final String PROP_SUBSYSTEMID = "SubsystemID";
	public static final String PROP_SUBSYSTEMVENDORID = "SubsystemVendorID";
	public static final String PROP_MINGRANTTIME = "MinGrantTime";
	public static final String PROP_MAXLATENCY = "MaxLatency";
	
	// property value instances
	private List		  mBaseAddress;
	private UnsignedInt16 mSubsystemID;
	private UnsignedInt16 mSubsystemVendorID;
	private UnsignedInt8  mMinGrantTime;
	private UnsignedInt8  mMaxLatency;
	
	
	
	public CIM_PCIDeviceInstance(String systemCreationClassName, String systemName,	String creationClassName, String deviceID)
	{
		super(systemCreationClassName, systemName, creationClassName, deviceID);
	}
	public CIM_PCIDeviceInstance(CIMObjectPath path)
	{
		super(path);
	}
	/**
	 * Overridden only to change the class name in the path. The inherited version refers to the
	 * controller's own CLASSNAME, so without this override it would build a CIM_PCIController path
	 * for this device.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)	throws CIMException
	{
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		path.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		path.addKey("SystemName", new CIMValue(getSystemName()));
		path.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		path.addKey("DeviceID", new CIMValue(getDeviceID()));
		return path;
	}
	/**
	 * Renders the full inherited-plus-own property set in namespace root/ibmsd; returns null if
	 * building throws, after printing the stack trace.
	 */
	public String toString()
	{
		try { return toCIMInstance("root/ibmsd", null).toString(); }
		catch (CIMException e) {e.printStackTrace();}
		return null;
	}
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propNames) throws CIMException
	{
		// Resolves to CIM_PCIControllerInstance.updateCIMInstance, which makes its own super call
		// first. Properties are therefore written from the top of the hierarchy down to this
		// class, and the same propNames filter is applied at every level.
		super.updateCIMInstance(instance, namespace, propNames);
		List<String> propNamesList = null;
		if (propNames != null)
		{
			propNamesList = Arrays.asList(propNames);
		}

		// Example: with propNames {"BaseAddress", "CommandRegister"} and both fields set, the
		// controller level writes CommandRegister and this level writes BaseAddress. Nothing else
		// is written.
		if (mBaseAddress != null && (propNames == null || propNamesList.contains(PROP_BASEADDRESS)))
		{
			// The list is copied into a fresh Vector as given. Its length is passed through
			// unchanged, whatever count printProps shows.
			instance.setProperty(PROP_BASEADDRESS, new CIMValue(new Vector<Object>(mBaseAddress)));
		}
		if (mSubsystemID != null && (propNames == null || propNamesList.contains(PROP_SUBSYSTEMID)))
		{
			instance.setProperty(PROP_SUBSYSTEMID, new CIMValue(mSubsystemID));
		}
		if (mSubsystemVendorID != null && (propNames == null || propNamesList.contains(PROP_SUBSYSTEMVENDORID)))
		{
			instance.setProperty(PROP_SUBSYSTEMVENDORID, new CIMValue(mSubsystemVendorID));
		}
		if (mMinGrantTime != null && (propNames == null || propNamesList.contains(PROP_MINGRANTTIME)))
		{
			instance.setProperty(PROP_MINGRANTTIME, new CIMValue(mMinGrantTime));
		}
		if (mMaxLatency != null && (propNames == null || propNamesList.contains(PROP_MAXLATENCY)))
		{
			instance.setProperty(PROP_MAXLATENCY, new CIMValue(mMaxLatency));
		}
	}
	/**
	 * Must build the instance under this class's name, because the inherited toCIMInstance would
	 * create a CIM_PCIController instance.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propNames)	throws CIMException
	{
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance, namespace, propNames);
		return instance;
	}
	public String getClassName()
	{
		return CLASSNAME;
	}
	/**
	 * For example, "CIM_PCIController" returns true through the parent chain, so isa answers
	 * whether a name is this class or any ancestor, ignoring case at this level and the
	 * controller's.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
		{
			return true;
		}
		return CIM_PCIControllerInstance.isa(className);
	}
		
	
	// getters and setters
	public List getBaseAddress()
	{
		// Returns the stored list reference, not a copy.
		return mBaseAddress;
	}
	/**
	 * Stores the list by reference, so later changes by the caller appear in the next instance
	 * built; null drops BaseAddress.
	 */
	public void setBaseAddress(List baseAddress)
	{
		mBaseAddress = baseAddress;
	}
	public UnsignedInt16 getSubsystemID()
	{
		return mSubsystemID;
	}
	public void setSubsystemID(UnsignedInt16 subsystemID)
	{
		mSubsystemID = subsystemID;
	}
	public UnsignedInt16 getSubsystemVendorID()
	{
		return mSubsystemVendorID;
	}
	public void setSubsystemVendorID(UnsignedInt16 subsystemVendorID)
	{
		mSubsystemVendorID = subsystemVendorID;
	}
	public UnsignedInt8 getMinGrantTime()
	{
		return mMinGrantTime;
	}
	public void setMinGrantTime(UnsignedInt8 minGrantTime)
	{
		mMinGrantTime = minGrantTime;
	}
	public UnsignedInt8 getMaxLatency()
	{
		return mMaxLatency;
	}
	public void setMaxLatency(UnsignedInt8 maxLatency)
	{
		mMaxLatency = maxLatency;
	}
	
	
	/**
	 * Prints this class's five entries and then repeats the controller's whole list as literal
	 * text instead of calling CIM_PCIControllerInstance.printProps. Any change to the parent's
	 * list must be copied here as well.
	 */
	public static void printProps()
	{
		System.out.println("    BaseAddress  uint32[6]");
		System.out.println("    SubsystemID  uint16");
		System.out.println("    SubsystemVendorID  uint16");
		System.out.println("    MinGrantTime  uint8");
		System.out.println("    MaxLatency  uint8");
		System.out.println("    CommandRegister  uint16");
		System.out.println("    Capabilities  uint16[ ]");
		System.out.println("    CapabilityDescriptions  string[ ]");
		System.out.println("    DeviceSelectTiming  uint16");
		System.out.println("    ClassCode  uint8");
		System.out.println("    CacheLineSize  uint8");
		System.out.println("    LatencyTimer  uint8");
		System.out.println("    InterruptPin  uint16");
		System.out.println("    ExpansionROMBaseAddress  uint32");
		System.out.println("    SelfTestEnabled  boolean");
		System.out.println("    TimeOfLastReset  datetime");
		System.out.println("    ProtocolSupported  uint16");
		System.out.println("    MaxNumberControlled  uint32");
		System.out.println("    ProtocolDescription  string");
		System.out.println("    SystemCreationClassName  string  <=========key");
		System.out.println("    SystemName  string  <=========key");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    DeviceID  string  <=========key");
		System.out.println("    PowerManagementSupported  boolean");
		System.out.println("    PowerManagementCapabilities  uint16[ ]");
		System.out.println("    Availability  uint16");
		System.out.println("    StatusInfo  uint16");
		System.out.println("    LastErrorCode  uint32");
		System.out.println("    ErrorDescription  string");
		System.out.println("    ErrorCleared  boolean");
		System.out.println("    OtherIdentifyingInfo  string[ ]");
		System.out.println("    PowerOnHours  uint64");
		System.out.println("    TotalPowerOnHours  uint64");
		System.out.println("    IdentifyingDescriptions  string[ ]");
		System.out.println("    AdditionalAvailability  uint16[ ]");
		System.out.println("    MaxQuiesceTime  uint64");
		System.out.println("    EnabledState  uint16");
		System.out.println("    OtherEnabledState  string");
		System.out.println("    RequestedState  uint16");
		System.out.println("    EnabledDefault  uint16");
		System.out.println("    TimeOfLastStateChange  datetime");
		System.out.println("    InstallDate  datetime");
		System.out.println("    Name  string");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");	
	
	}
	/**
	 * Prints the CIM_PCIDevice class block around the property list; no instance is created.
	 */
	public static void main(String[] args)
	{
		System.out.println("class CIM_PCIDevice {");
		printProps();
		System.out.println("}");
	}
	
}
