/*
 * Holds the CIM_NetworkPort properties declared at this level as nullable fields and converts them
 * into a CIM instance layered on top of the parent class's properties. toCIMInstance creates an
 * instance named by CLASSNAME and calls updateCIMInstance. That method lets the parent write its
 * properties first and then adds each non-null field allowed by the optional property filter.
 * toCIMObjectPath uses only the four inherited key values, and toString prints the full instance.
 * The static isa, printProps and main work without an instance.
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
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Non-key properties live here; the four key values are stored by the parent class and reached
 * through its getters.
 */
public class CIM_NetworkPortInstance extends CIM_LogicalPortInstance {

	/**
	 * Fixes the class of every instance and path this object produces, independent of the
	 * CreationClassName key value.
	 */
	public static final String CLASSNAME = "CIM_NetworkPort";

	// Property name constants
	public static final String PROP_OTHERNETWORKPORTTYPE = "OtherNetworkPortType";
	/**
	 * These constants repeat the string literals written in updateCIMInstance, so a rename must
	 * change both.
	 */
	public static final String PROP_PORTNUMBER = "PortNumber";
	public static final String PROP_LINKTECHNOLOGY = "LinkTechnology";
	public static final String PROP_OTHERLINKTECHNOLOGY = "OtherLinkTechnology";
	public static final String PROP_PERMANENTADDRESS = "PermanentAddress";
	public static final String PROP_NETWORKADDRESSES = "NetworkAddresses";
	public static final String PROP_FULLDUPLEX = "FullDuplex";
	public static final String PROP_AUTOSENSE = "AutoSense";
	public static final String PROP_SUPPORTEDMAXIMUMTRANSMISSIONUNIT = "SupportedMaximumTransmissionUnit";
	public static final String PROP_ACTIVEMAXIMUMTRANSMISSIONUNIT = "ActiveMaximumTransmissionUnit";

	// Property storage
	private String mOtherNetworkPortType;
	/**
	 * Null in any field means the property is unset and is left out of the generated instance.
	 */
	private UnsignedInt16 mPortNumber;
	private UnsignedInt16 mLinkTechnology;
	private String mOtherLinkTechnology;
	private String mPermanentAddress;
	/**
	 * Raw list whose elements go into CIMValue through a Vector copy without type checks.
	 */
	private java.util.List mNetworkAddresses;
	private Boolean mFullDuplex;
	private Boolean mAutoSense;
	private UnsignedInt64 mSupportedMaximumTransmissionUnit;
	private UnsignedInt64 mActiveMaximumTransmissionUnit;


	/**
	 * Constructor for key properties only
	 * @param systemCreationClassName
	 * @param systemName
	 * @param creationClassName
	 * @param deviceID
	 */
	public CIM_NetworkPortInstance(String systemCreationClassName, String systemName, 
			String creationClassName, String deviceID)
	{
		// Only the keys are given; all properties of this class start as null.
		super(systemCreationClassName, systemName, creationClassName, deviceID);

	}
	
	
	public CIM_NetworkPortInstance(CIMObjectPath objectPath) {
		// The parent constructor handles the path; the fields of this class stay null.
		super(objectPath);
	}
	

	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// The path depends only on the four keys, not on any property set through the setters.
		CIMObjectPath cop = new CIMObjectPath(CIM_NetworkPortInstance.CLASSNAME,
				namespace);
		cop.addKey("SystemCreationClassName", new CIMValue(this
				.getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(this.getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(this.getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(this.getDeviceID()));
		return cop;
	}

	public String toString() {
		String s = null;
		try {
			// A fixed namespace and a null filter, so every set property appears in the text.
			CIMInstance instance = toCIMInstance("root/ibmsd", null);
			s = instance.toString();
		} catch (CIMException e) {
			// A CIMException is printed and swallowed, and null is returned in its place.
			e.printStackTrace();
		}
		return s;
	}

	protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
			String[] propertyList) throws CIMException {
		// The parent writes its properties into the same instance before this level adds its own.
		super.updateCIMInstance(cimInstance, namespace, propertyList);

		// Null propertyList selects every property; otherwise a case-sensitive List.contains test
		// decides, so an empty array adds nothing here.
		List requestedPropertyList = null;
		if (propertyList != null) {
			requestedPropertyList = Arrays.asList(propertyList);
		}

		// For example, with propertyList {"PortNumber", "FullDuplex"} and only mPortNumber and
		// mAutoSense set, only PortNumber is written here: FullDuplex is null and AutoSense is not
		// requested.
		if (mOtherNetworkPortType != null
				&& (propertyList == null || requestedPropertyList.contains("OtherNetworkPortType"))) {
			cimInstance.setProperty("OtherNetworkPortType", new CIMValue(mOtherNetworkPortType));
		}
		if (mPortNumber != null
				&& (propertyList == null || requestedPropertyList.contains("PortNumber"))) {
			cimInstance.setProperty("PortNumber", new CIMValue(mPortNumber));
		}
		if (mLinkTechnology != null
				&& (propertyList == null || requestedPropertyList.contains("LinkTechnology"))) {
			cimInstance.setProperty("LinkTechnology", new CIMValue(mLinkTechnology));
		}
		if (mOtherLinkTechnology != null
				&& (propertyList == null || requestedPropertyList.contains("OtherLinkTechnology"))) {
			cimInstance.setProperty("OtherLinkTechnology", new CIMValue(mOtherLinkTechnology));
		}
		if (mPermanentAddress != null
				&& (propertyList == null || requestedPropertyList.contains("PermanentAddress"))) {
			cimInstance.setProperty("PermanentAddress", new CIMValue(mPermanentAddress));
		}
		if (mNetworkAddresses != null
				&& (propertyList == null || requestedPropertyList.contains("NetworkAddresses"))) {
			// Copied into a new Vector, so the instance does not share the caller's list; an empty
			// list becomes an empty array value.
			cimInstance.setProperty("NetworkAddresses", new CIMValue(new Vector(mNetworkAddresses)));
		}
		if (mFullDuplex != null
				&& (propertyList == null || requestedPropertyList.contains("FullDuplex"))) {
			cimInstance.setProperty("FullDuplex", new CIMValue(mFullDuplex));
		}
		if (mAutoSense != null
				&& (propertyList == null || requestedPropertyList.contains("AutoSense"))) {
			cimInstance.setProperty("AutoSense", new CIMValue(mAutoSense));
		}
		if (mSupportedMaximumTransmissionUnit != null
				&& (propertyList == null || requestedPropertyList.contains("SupportedMaximumTransmissionUnit"))) {
			cimInstance.setProperty("SupportedMaximumTransmissionUnit", new CIMValue(mSupportedMaximumTransmissionUnit));
		}
		if (mActiveMaximumTransmissionUnit != null
				&& (propertyList == null || requestedPropertyList.contains("ActiveMaximumTransmissionUnit"))) {
			cimInstance.setProperty("ActiveMaximumTransmissionUnit", new CIMValue(mActiveMaximumTransmissionUnit));
		}
	}

	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
			throws CIMException {
		// Built fresh on each call so filters from earlier calls cannot carry over.
		CIMInstance cimInstance = new CIMInstance(CIM_NetworkPortInstance.CLASSNAME);

		updateCIMInstance(cimInstance, namespace, propertyList);

		return cimInstance;
	}

	public String getClassName() {
		return CLASSNAME;
	}
	
	/**
	 * 	Check if this class is the given class or is derived from it
	 * @param className
	 * @return
	 */
	public static boolean isa(String className) {
		// A case-insensitive match on this class name; any other name, including null, is decided
		// by the parent check.
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return CIM_LogicalPortInstance.isa(className);
	}

	// begin property accessor methods

	public String getOtherNetworkPortType( )
	{
		return mOtherNetworkPortType;
	}

	/**
	 * No validation here; a null argument clears the property from later output.
	 */
	public void setOtherNetworkPortType( String aValue )
	{
		mOtherNetworkPortType = aValue;
	}

	public UnsignedInt16 getPortNumber( )
	{
		return mPortNumber;
	}

	public void setPortNumber( UnsignedInt16 aValue )
	{
		mPortNumber = aValue;
	}

	public UnsignedInt16 getLinkTechnology( )
	{
		return mLinkTechnology;
	}

	public void setLinkTechnology( UnsignedInt16 aValue )
	{
		mLinkTechnology = aValue;
	}

	public String getOtherLinkTechnology( )
	{
		return mOtherLinkTechnology;
	}

	public void setOtherLinkTechnology( String aValue )
	{
		mOtherLinkTechnology = aValue;
	}

	public String getPermanentAddress( )
	{
		return mPermanentAddress;
	}

	public void setPermanentAddress( String aValue )
	{
		mPermanentAddress = aValue;
	}

	/**
	 * Returns the stored list reference itself, so edits through it affect the next conversion.
	 */
	public java.util.List getNetworkAddresses( )
	{
		return mNetworkAddresses;
	}

	/**
	 * The caller's list is kept by reference rather than copied.
	 */
	public void setNetworkAddresses( java.util.List aValue )
	{
		mNetworkAddresses = aValue;
	}

	public Boolean getFullDuplex( )
	{
		return mFullDuplex;
	}

	public void setFullDuplex( Boolean aValue )
	{
		mFullDuplex = aValue;
	}

	public Boolean getAutoSense( )
	{
		return mAutoSense;
	}

	public void setAutoSense( Boolean aValue )
	{
		mAutoSense = aValue;
	}

	public UnsignedInt64 getSupportedMaximumTransmissionUnit( )
	{
		return mSupportedMaximumTransmissionUnit;
	}

	public void setSupportedMaximumTransmissionUnit( UnsignedInt64 aValue )
	{
		mSupportedMaximumTransmissionUnit = aValue;
	}

	public UnsignedInt64 getActiveMaximumTransmissionUnit( )
	{
		return mActiveMaximumTransmissionUnit;
	}

	public void setActiveMaximumTransmissionUnit( UnsignedInt64 aValue )
	{
		mActiveMaximumTransmissionUnit = aValue;
	}

	// end property accessor methods


	public static void printProps() {
		// Fixed text that is not read from the fields or constants, so property changes need a
		// matching edit here.
		System.out.println("    Speed  uint64");
		System.out.println("    OtherNetworkPortType  string");
		System.out.println("    PortNumber  uint16");
		System.out.println("    LinkTechnology  uint16");
		System.out.println("    OtherLinkTechnology  string");
		System.out.println("    PermanentAddress  string");
		System.out.println("    NetworkAddresses  string[ ]");
		System.out.println("    FullDuplex  boolean");
		System.out.println("    AutoSense  boolean");
		System.out.println("    SupportedMaximumTransmissionUnit  uint64");
		System.out.println("    ActiveMaximumTransmissionUnit  uint64");
		System.out.println("    MaxSpeed  uint64");								// from CIM_LogicalPort
		System.out.println("    RequestedSpeed  uint64");
		System.out.println("    UsageRestriction  uint16");
		System.out.println("    PortType  uint16");
		System.out.println("    OtherPortType  string");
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
	 * Prints the listing inside a class block; arguments are ignored.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_NetworkPort {");
		printProps();
		System.out.println("}");
	}

}
