/*
 * Represents a CIM_PCIController record as typed Java fields and turns them into a CIMInstance, or
 * into a four-key CIMObjectPath, for the CIM client library. Callers fill fields through the
 * setters and then call toCIMInstance. That method names a new instance and hands it to
 * updateCIMInstance, which runs the parent's version first and then copies each non-null field
 * that the optional name filter allows. List-valued properties are copied into a Vector before
 * being wrapped in a CIMValue. printProps and main print a static description of the properties
 * that is independent of any instance.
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
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Adds PCI register and configuration fields on top of CIM_ControllerInstance and keeps the
 * parent's four-part device key.
 */
public class CIM_PCIControllerInstance extends CIM_ControllerInstance
{
	// static strings
	public static final String CLASSNAME = "CIM_PCIController";
	public static final String PROP_COMMANDREGISTER = "CommandRegister";
	public static final String PROP_CAPABILITIES = "Capabilities";
	public static final String PROP_CAPABILITYDESCRIPTIONS = "CapabilityDescriptions";
	public static final String PROP_DEVICESELECTTIMING = "DeviceSelectTiming";
	public static final String PROP_CLASSCODE = "ClassCode";
	public static final String PROP_CACHELINESIZE = "CacheLineSize";
	public static final String PROP_LATENCYTIMER = "LatencyTimer";
	public static final String PROP_INTERRUPTPIN = "InterruptPin";
	public static final String PROP_EXPANSIONROMBASEADDRESS = "ExpansionROMBaseAddress";
	public static final String PROP_SELFTESTENABLED = "SelfTestEnabled";
	
	/**
	 * Name of the CIM method BISTExecution, paired with its parameter-name list. The list is
	 * empty, so the method takes no named inputs.
	 */
	public static final String METH_BISTEXECUTION = "BISTExecution";
	public static final String[] METH_PROPERTY_NAMES_BISTEXECUTION = {};
	
	
	// property value instances
	private UnsignedInt16 mCommandRegister;
	/**
	 * Raw lists with no element type. Whatever the setter received is copied element by element
	 * into a Vector when the instance is built; printProps lists them as uint16[ ] and string[ ].
	 */
	private List		  mCapabilities;
	private List		  mCapabilityDescriptions;
	private UnsignedInt16 mDeviceSelectTiming;
	private UnsignedInt8  mClassCode;
	private UnsignedInt8  mCacheLineSize;
	private UnsignedInt8  mLatencyTimer;
	private UnsignedInt16 mInterruptPin;
	private UnsignedInt32 mExpansionROMBaseAddress;
	/**
	 * Held as a Boolean wrapper so that null can mean not set. A null value leaves SelfTestEnabled
	 * off the instance instead of writing false.
	 */
	private Boolean		  mSelfTestEnabled;
	
	
	/**
	 * Passes the four key values to the parent constructor; toCIMObjectPath reads them back
	 * through the inherited getters.
	 */
	public CIM_PCIControllerInstance(String systemCreationClassName, String systemName,	String creationClassName, String deviceID)
	{
		super(systemCreationClassName, systemName, creationClassName, deviceID);
	}
	public CIM_PCIControllerInstance(CIMObjectPath path)
	{
		super(path);
	}
	/**
	 * Adds the four keys in a fixed order and uses this class's own name rather than the parent's.
	 * For example, device ID "pci0" yields a CIM_PCIController path in the given namespace with
	 * DeviceID pci0 plus the three system and creation keys.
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
	 * Same rendering as the other instance classes: namespace root/ibmsd, no filter, and null
	 * after a printed stack trace if building fails.
	 */
	public String toString()
	{
		try { return toCIMInstance("root/ibmsd", null).toString(); }
		catch (CIMException e) {e.printStackTrace();}
		return null;
	}
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propNames) throws CIMException
	{
		// The inherited controller and device properties go onto the instance first, under the
		// same filter.
		super.updateCIMInstance(instance, namespace, propNames);
		// Stays null when there is no filter; every check below short-circuits on propNames ==
		// null before it touches this list.
		List<String> propNamesList = null;
		if (propNames != null)
		{
			propNamesList = Arrays.asList(propNames);
		}
		
		// Example: propNames {"ClassCode", "Capabilities"} writes at most those two properties at
		// this level, and only the ones whose fields are non-null. A set CommandRegister is
		// skipped because the filter does not name it.
		if (mCommandRegister != null && (propNames == null || propNamesList.contains(PROP_COMMANDREGISTER)))
		{
			instance.setProperty(PROP_COMMANDREGISTER, new CIMValue(mCommandRegister));
		}
		// A new Vector is built on every call from the stored list, so the instance gets its own
		// container while the elements stay the same objects as in mCapabilities. An empty but
		// non-null list still passes the null check and is written.
		if (mCapabilities != null && (propNames == null || propNamesList.contains(PROP_CAPABILITIES)))
		{
			instance.setProperty(PROP_CAPABILITIES, new CIMValue(new Vector<Object>(mCapabilities)));
		}
		if (mCapabilityDescriptions != null && (propNames == null || propNamesList.contains(PROP_CAPABILITYDESCRIPTIONS)))
		{
			instance.setProperty(PROP_CAPABILITYDESCRIPTIONS, new CIMValue(new Vector<Object>(mCapabilityDescriptions)));
		}
		if (mDeviceSelectTiming != null && (propNames == null || propNamesList.contains(PROP_DEVICESELECTTIMING)))
		{
			instance.setProperty(PROP_DEVICESELECTTIMING, new CIMValue(mDeviceSelectTiming));
		}
		if (mClassCode != null && (propNames == null || propNamesList.contains(PROP_CLASSCODE)))
		{
			instance.setProperty(PROP_CLASSCODE, new CIMValue(mClassCode));
		}
		if (mCacheLineSize != null && (propNames == null || propNamesList.contains(PROP_CACHELINESIZE)))
		{
			instance.setProperty(PROP_CACHELINESIZE, new CIMValue(mCacheLineSize));
		}
		if (mLatencyTimer != null && (propNames == null || propNamesList.contains(PROP_LATENCYTIMER)))
		{
			instance.setProperty(PROP_LATENCYTIMER, new CIMValue(mLatencyTimer));
		}
		if (mInterruptPin != null && (propNames == null || propNamesList.contains(PROP_INTERRUPTPIN)))
		{
			instance.setProperty(PROP_INTERRUPTPIN, new CIMValue(mInterruptPin));
		}
		if (mExpansionROMBaseAddress != null && (propNames == null || propNamesList.contains(PROP_EXPANSIONROMBASEADDRESS)))
		{
			instance.setProperty(PROP_EXPANSIONROMBASEADDRESS, new CIMValue(mExpansionROMBaseAddress));
		}
		if (mSelfTestEnabled != null && (propNames == null || propNamesList.contains(PROP_SELFTESTENABLED)))
		{
			instance.setProperty(PROP_SELFTESTENABLED, new CIMValue(mSelfTestEnabled));
		}
	}
	/**
	 * The instance is named CIM_PCIController before being filled, so the parent's toCIMInstance
	 * is not used for this class.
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
	 * Matches CIM_PCIController ignoring case and otherwise defers to CIM_ControllerInstance.isa,
	 * so every name accepted there is also accepted here.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
		{
			return true;
		}
		return CIM_ControllerInstance.isa(className);
	}
		
	
	// getters and setters
	public UnsignedInt16 getCommandRegister()
	{
		return mCommandRegister;
	}
	public void setCommandRegister(UnsignedInt16 commandRegister)
	{
		mCommandRegister = commandRegister;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in the
	 * next instance built.
	 */
	public List getCapabilities()
	{
		return mCapabilities;
	}
	/**
	 * Keeps the caller's list by reference; passing null drops Capabilities from later instances.
	 */
	public void setCapabilities(List capabilities)
	{
		mCapabilities = capabilities;
	}
	public List getCapabilityDescriptions()
	{
		return mCapabilityDescriptions;
	}
	public void setCapabilityDescriptions(List capabilityDescriptions)
	{
		mCapabilityDescriptions = capabilityDescriptions;
	}
	public UnsignedInt16 getDeviceSelectTiming()
	{
		return mDeviceSelectTiming;
	}
	public void setDeviceSelectTiming(UnsignedInt16 deviceSelectTiming)
	{
		mDeviceSelectTiming = deviceSelectTiming;
	}
	public UnsignedInt8 getClassCode()
	{
		return mClassCode;
	}
	public void setClassCode(UnsignedInt8 classCode)
	{
		mClassCode = classCode;
	}
	public UnsignedInt8 getCacheLineSize()
	{
		return mCacheLineSize;
	}
	public void setCacheLineSize(UnsignedInt8 cacheLineSize)
	{
		mCacheLineSize = cacheLineSize;
	}
	public UnsignedInt8 getLatencyTimer()
	{
		return mLatencyTimer;
	}
	public void setLatencyTimer(UnsignedInt8 latencyTimer)
	{
		mLatencyTimer = latencyTimer;
	}
	public UnsignedInt16 getInterruptPin()
	{
		return mInterruptPin;
	}
	public void setInterruptPin(UnsignedInt16 interruptPin)
	{
		mInterruptPin = interruptPin;
	}
	public UnsignedInt32 getExpansionROMBaseAddress()
	{
		return mExpansionROMBaseAddress;
	}
	public void setExpansionROMBaseAddress(UnsignedInt32 expansionROMBaseAddress)
	{
		mExpansionROMBaseAddress = expansionROMBaseAddress;
	}
	public Boolean getSelfTestEnabled()
	{
		return mSelfTestEnabled;
	}
	public void setSelfTestEnabled(Boolean selfTestEnabled)
	{
		mSelfTestEnabled = selfTestEnabled;
	}
	
	
	/**
	 * Prints this class's ten properties, then the inherited ones, with the four key properties
	 * marked. The list is fixed text, so it must be edited by hand whenever a property is added or
	 * removed at any level.
	 */
	public static void printProps()
	{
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
	 * Prints the class block to standard output; it does not create an instance or touch a CIM
	 * server.
	 */
	public static void main(String[] args)
	{
		System.out.println("class CIM_PCIController {");
		printProps();
		System.out.println("}");
	}
}
