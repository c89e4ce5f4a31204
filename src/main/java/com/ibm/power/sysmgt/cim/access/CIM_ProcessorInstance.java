/*
 * Holds the processor-specific properties of a CIM_Processor instance on top of the logical-device
 * state held by its superclass, and converts them to JMPI CIMInstance and CIMObjectPath objects.
 * Each property sits in a nullable field, and a null field is left out of converted instances.
 * toCIMInstance creates an empty instance of this class name and hands it to updateCIMInstance.
 * That method first lets the superclass write the inherited properties, then writes each set local
 * property that the optional filter allows. The path is keyed by four strings read from inherited
 * getters. printProps and main print a text outline of the full class, including inherited
 * properties, with each CIM type.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class CIM_ProcessorInstance extends CIM_LogicalDeviceInstance  {
	public static final String CLASSNAME = "CIM_Processor";
	/**
	 * Property names used both as keys in the CIMInstance and as entries matched against a
	 * caller's filter, so they must stay spelled exactly as the CIM class defines them.
	 */
	public static final String PROP_ROLE = "Role";
	public static final String PROP_FAMILY = "Family";
	public static final String PROP_OTHERFAMILYDESCRIPTION = "OtherFamilyDescription";
	public static final String PROP_UPGRADEMETHOD = "UpgradeMethod";
	public static final String PROP_MAXCLOCKSPEED = "MaxClockSpeed";
	public static final String PROP_CURRENTCLOCKSPEED = "CurrentClockSpeed";
	public static final String PROP_DATAWIDTH = "DataWidth";
	public static final String PROP_ADDRESSWIDTH = "AddressWidth";
	public static final String PROP_LOADPERCENTAGE = "LoadPercentage";
	public static final String PROP_STEPPING = "Stepping";
	public static final String PROP_UNIQUEID = "UniqueID";
	public static final String PROP_CPUSTATUS = "CPUStatus";
	

	/**
	 * Every field starts as null, meaning unset. UnsignedInt16 and UnsignedInt32 carry the uint16
	 * and uint32 CIM types listed by printProps, and the String fields carry string properties.
	 */
	private String mRole;  
	private UnsignedInt16 mFamily;  
	private String mOtherFamilyDescription;  
	private UnsignedInt16 mUpgradeMethod;  
	private UnsignedInt32 mMaxClockSpeed;  
	private UnsignedInt32 mCurrentClockSpeed;  
	private UnsignedInt16 mDataWidth;  
	private UnsignedInt16 mAddressWidth;  
	private UnsignedInt16 mLoadPercentage;  
	private String mStepping;  
	private String mUniqueID;  
	private UnsignedInt16 mCPUStatus;
	

	/**
	 * The four key values are passed to the superclass, which stores them; toCIMObjectPath reads
	 * them back.
	 */
	public CIM_ProcessorInstance(String systemCreationClassName, String systemName,String creationClassName, String deviceID)
	{
		super(systemCreationClassName, systemName, creationClassName, deviceID);
	}
	
	public CIM_ProcessorInstance(CIMObjectPath objectPath)
	{
		super(objectPath);
	}
	
	/**
	 * Adds SystemCreationClassName, SystemName, CreationClassName and DeviceID as keys in that
	 * order, each wrapped in a CIMValue from the inherited getters.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		objectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		objectPath.addKey("SystemName", new CIMValue(getSystemName()));
		objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		objectPath.addKey("DeviceID", new CIMValue(getDeviceID()));
		return objectPath;
	}
	
	/**
	 * Converts with a null filter in a fixed namespace, so every set property appears; on a
	 * CIMException it prints the stack trace and returns null.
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
	 * A null property_list selects every set property, and a non-null list selects only exact,
	 * case-sensitive name matches. Example: with the filter {"Family", "Stepping"}, the role set
	 * and the family set, only Family is written: Role is not in the filter, and Stepping is
	 * skipped because its field is null.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] property_list)
		throws CIMException
	{
		// The superclass runs first and writes the inherited properties under the same filter
		// before the processor-specific ones are added.
		super.updateCIMInstance(cimInstance, namespace, property_list);
		List props = null;
		// props is built only when a filter exists; each condition below tests property_list ==
		// null before calling props.contains, which keeps the null case from dereferencing props.
		if (property_list != null)
			props = Arrays.asList(property_list);

		// Every check below follows one rule: the field must be non-null and the filter must be
		// absent or name the property. A property that is named but unset is still left out.
		if (mRole != null && (property_list == null || props.contains(PROP_ROLE))) 
			cimInstance.setProperty(PROP_ROLE, new CIMValue(mRole));
		if (mFamily != null && (property_list == null || props.contains(PROP_FAMILY))) 
			cimInstance.setProperty(PROP_FAMILY, new CIMValue(mFamily));
		if (mOtherFamilyDescription != null && (property_list == null || props.contains(PROP_OTHERFAMILYDESCRIPTION))) 
			cimInstance.setProperty(PROP_OTHERFAMILYDESCRIPTION, new CIMValue(mOtherFamilyDescription));
		if (mUpgradeMethod != null && (property_list == null || props.contains(PROP_UPGRADEMETHOD))) 
			cimInstance.setProperty(PROP_UPGRADEMETHOD, new CIMValue(mUpgradeMethod));
		// The clock speeds are 32-bit unsigned values, so their CIMValues carry uint32, while the
		// remaining numeric fields carry uint16.
		if (mMaxClockSpeed != null && (property_list == null || props.contains(PROP_MAXCLOCKSPEED))) 
			cimInstance.setProperty(PROP_MAXCLOCKSPEED, new CIMValue(mMaxClockSpeed));
		if (mCurrentClockSpeed != null && (property_list == null || props.contains(PROP_CURRENTCLOCKSPEED))) 
			cimInstance.setProperty(PROP_CURRENTCLOCKSPEED, new CIMValue(mCurrentClockSpeed));
		if (mDataWidth != null && (property_list == null || props.contains(PROP_DATAWIDTH))) 
			cimInstance.setProperty(PROP_DATAWIDTH, new CIMValue(mDataWidth));
		if (mAddressWidth != null && (property_list == null || props.contains(PROP_ADDRESSWIDTH))) 
			cimInstance.setProperty(PROP_ADDRESSWIDTH, new CIMValue(mAddressWidth));
		if (mLoadPercentage != null && (property_list == null || props.contains(PROP_LOADPERCENTAGE))) 
			cimInstance.setProperty(PROP_LOADPERCENTAGE, new CIMValue(mLoadPercentage));
		if (mStepping != null && (property_list == null || props.contains(PROP_STEPPING))) 
			cimInstance.setProperty(PROP_STEPPING, new CIMValue(mStepping));
		if (mUniqueID != null && (property_list == null || props.contains(PROP_UNIQUEID))) 
			cimInstance.setProperty(PROP_UNIQUEID, new CIMValue(mUniqueID));
		if (mCPUStatus != null && (property_list == null || props.contains(PROP_CPUSTATUS))) 
			cimInstance.setProperty(PROP_CPUSTATUS, new CIMValue(mCPUStatus));

	}

	/**
	 * Creates the instance under CIM_Processor before filling it, so the inherited properties
	 * written by the superclass end up on an instance of this class.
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
	 * Matches this class name ignoring case, then defers to the logical-device ancestor check, so
	 * it is true for this class and for every name that check accepts.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_LogicalDeviceInstance.isa(className);
	}


	public String getRole()
	{
		return this.mRole;
	}

	/**
	 * Setters store the given value as-is with no range or format check; passing null removes the
	 * property from later conversions.
	 */
	public void setRole(String value)
	{
		this.mRole = value;
	}


	public UnsignedInt16 getFamily()
	{
		return this.mFamily;
	}

	public void setFamily(UnsignedInt16 value)
	{
		this.mFamily = value;
	}


	public String getOtherFamilyDescription()
	{
		return this.mOtherFamilyDescription;
	}

	public void setOtherFamilyDescription(String value)
	{
		this.mOtherFamilyDescription = value;
	}


	public UnsignedInt16 getUpgradeMethod()
	{
		return this.mUpgradeMethod;
	}

	public void setUpgradeMethod(UnsignedInt16 value)
	{
		this.mUpgradeMethod = value;
	}


	public UnsignedInt32 getMaxClockSpeed()
	{
		return this.mMaxClockSpeed;
	}

	public void setMaxClockSpeed(UnsignedInt32 value)
	{
		this.mMaxClockSpeed = value;
	}


	public UnsignedInt32 getCurrentClockSpeed()
	{
		return this.mCurrentClockSpeed;
	}

	public void setCurrentClockSpeed(UnsignedInt32 value)
	{
		this.mCurrentClockSpeed = value;
	}


	public UnsignedInt16 getDataWidth()
	{
		return this.mDataWidth;
	}

	public void setDataWidth(UnsignedInt16 value)
	{
		this.mDataWidth = value;
	}


	public UnsignedInt16 getAddressWidth()
	{
		return this.mAddressWidth;
	}

	public void setAddressWidth(UnsignedInt16 value)
	{
		this.mAddressWidth = value;
	}


	public UnsignedInt16 getLoadPercentage()
	{
		return this.mLoadPercentage;
	}

	public void setLoadPercentage(UnsignedInt16 value)
	{
		this.mLoadPercentage = value;
	}


	public String getStepping()
	{
		return this.mStepping;
	}

	public void setStepping(String value)
	{
		this.mStepping = value;
	}


	public String getUniqueID()
	{
		return this.mUniqueID;
	}

	public void setUniqueID(String value)
	{
		this.mUniqueID = value;
	}


	public UnsignedInt16 getCPUStatus()
	{
		return this.mCPUStatus;
	}

	public void setCPUStatus(UnsignedInt16 value)
	{
		this.mCPUStatus = value;
	}

	
	/**
	 * Prints the processor-specific properties first, then the inherited ones, marking the four
	 * keys that toCIMObjectPath writes.
	 */
	public static void printProps() {
		System.out.println("    " + PROP_ROLE  + "  string");
		System.out.println("    " + PROP_FAMILY  + "  uint16");
		System.out.println("    " + PROP_OTHERFAMILYDESCRIPTION  + "  string");
		System.out.println("    " + PROP_UPGRADEMETHOD  + "  uint16");
		System.out.println("    " + PROP_MAXCLOCKSPEED  + "  uint32");
		System.out.println("    " + PROP_CURRENTCLOCKSPEED  + "  uint32");
		System.out.println("    " + PROP_DATAWIDTH  + "  uint16");
		System.out.println("    " + PROP_ADDRESSWIDTH  + "  uint16");
		System.out.println("    " + PROP_LOADPERCENTAGE  + "  uint16");
		System.out.println("    " + PROP_STEPPING  + "  string");
		System.out.println("    " + PROP_UNIQUEID  + "  string");
		System.out.println("    " + PROP_CPUSTATUS  + "  uint16");
		// These four key markers correspond to the keys added in toCIMObjectPath.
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
	 * Prints the class header, the full property outline and a closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_Processor {");
		CIM_ProcessorInstance.printProps();
		System.out.println("}");		
	}

}
