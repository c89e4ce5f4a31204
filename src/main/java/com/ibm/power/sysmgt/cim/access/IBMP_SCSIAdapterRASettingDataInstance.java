/*
 * Represents an IBMP_SCSIAdapterRASettingData CIM instance, adding six virtual SCSI adapter
 * properties to the resource allocation setting data base class. Values are set through the
 * accessors. toCIMInstance creates a CIMInstance under this class name and has updateCIMInstance
 * copy the base class properties, then each own property that is non-null and allowed by the
 * optional property list. toCIMObjectPath keys the instance by InstanceID alone, and toString
 * renders all properties in the "root/ibmsd" namespace. printProps and main print a fixed text
 * summary of the class's own and inherited properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

public class IBMP_SCSIAdapterRASettingDataInstance extends
		CIM_ResourceAllocationSettingDataInstance {

	// Constructor(s)

	public IBMP_SCSIAdapterRASettingDataInstance(String instanceID) {
		super(instanceID);
	}

	public IBMP_SCSIAdapterRASettingDataInstance(CIMObjectPath cop) {
		super(cop);
	}

	// Key(s)
	public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {

		// InstanceID is the only key, so two instances with the same InstanceID map to the same
		// object path in a namespace.
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
		cop.addKey("InstanceID", new CIMValue(this.getInstanceID()));
		return cop;

	}

	public String toString() {

		String str = null;

		// If toCIMInstance throws CIMException, the stack trace is printed and toString returns
		// null.
		try {
			str = this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException pe) {

			pe.printStackTrace();
		}

		return str;

	}

	protected void updateCIMInstance(CIMInstance instance, String ns,
			String[] propertyList) throws CIMException {
		// The base class writes its properties first, using the same namespace and property list,
		// before the adapter-specific ones are added.
		super.updateCIMInstance(instance, ns, propertyList);
		// props stays null when no list is given; every check below tests propertyList == null
		// first, so props.contains is only reached after props has been built.
		List props = null;
		if (propertyList != null)
			props = Arrays.asList(propertyList);
		// A property is written only if its field is non-null and the list is absent or names it;
		// List.contains is case-sensitive, so a list containing "slotid" would not emit SlotID.
		if ((mVirtualAdapterType != null)
				&& ((propertyList == null) || (props
						.contains(PROP_VIRTUALADAPTERTYPE)))) {
			instance.setProperty(PROP_VIRTUALADAPTERTYPE, new CIMValue(
					mVirtualAdapterType));
		}
		if ((mRemoteVirtualSystemID != null)
				&& ((propertyList == null) || (props
						.contains(PROP_REMOTEVIRTUALSYSTEMID)))) {
			instance.setProperty(PROP_REMOTEVIRTUALSYSTEMID, new CIMValue(
					mRemoteVirtualSystemID));
		}
		if ((mSlotID != null)
				&& ((propertyList == null) || (props.contains(PROP_SLOTID)))) {
			instance.setProperty(PROP_SLOTID, new CIMValue(mSlotID));
		}
		if ((mRemoteSlotID != null)
				&& ((propertyList == null) || (props
						.contains(PROP_REMOTESLOTID)))) {
			instance.setProperty(PROP_REMOTESLOTID, new CIMValue(mRemoteSlotID));
		}
		if ((mRemoteClientFlag != null)
				&& ((propertyList == null) || (props
						.contains(PROP_REMOTECLIENTFLAG)))) {
			instance.setProperty(PROP_REMOTECLIENTFLAG, new CIMValue(
					mRemoteClientFlag));
		}
		if ((mRemoteClientSlotFlag != null)
				&& ((propertyList == null) || (props
						.contains(PROP_REMOTECLIENTSLOTFLAG)))) {
			instance.setProperty(PROP_REMOTECLIENTSLOTFLAG, new CIMValue(
					mRemoteClientSlotFlag));
		}
	}

	public CIMInstance toCIMInstance(String ns, String[] propertyList)
			throws CIMException {
		// The instance is created from the class name alone and then filled by updateCIMInstance,
		// which applies the property-list filter.
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance, ns, propertyList);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * The match is case-insensitive; for example "ibmp_scsiadapterrasettingdata" returns true, and
	 * any other name is passed to the base class check.
	 */
	public static boolean isa(String className) {
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_ResourceAllocationSettingDataInstance.isa(className);
	}

	// Property Accessors

	public UnsignedInt8 getVirtualAdapterType() {
		return mVirtualAdapterType;
	}

	/**
	 * The setters store the given reference; passing null leaves that property out of the built
	 * CIMInstance.
	 */
	public void setVirtualAdapterType(UnsignedInt8 virtualAdapterType) {
		mVirtualAdapterType = virtualAdapterType;
	}

	public String getRemoteVirtualSystemID() {
		return mRemoteVirtualSystemID;
	}

	public void setRemoteVirtualSystemID(String remoteVirtualSystemID) {
		mRemoteVirtualSystemID = remoteVirtualSystemID;
	}

	public UnsignedInt16 getSlotID() {
		return mSlotID;
	}

	public void setSlotID(UnsignedInt16 slotID) {
		mSlotID = slotID;
	}

	public UnsignedInt16 getRemoteSlotID() {
		return mRemoteSlotID;
	}

	public void setRemoteSlotID(UnsignedInt16 remoteSlotID) {
		mRemoteSlotID = remoteSlotID;
	}

	public UnsignedInt8 getRemoteClientFlag() {
		return mRemoteClientFlag;
	}

	public void setRemoteClientFlag(UnsignedInt8 remoteClientFlag) {
		mRemoteClientFlag = remoteClientFlag;
	}

	public UnsignedInt8 getRemoteClientSlotFlag() {
		return mRemoteClientSlotFlag;
	}

	public void setRemoteClientSlotFlag(UnsignedInt8 remoteClientSlotFlag) {
		mRemoteClientSlotFlag = remoteClientSlotFlag;
	}

	/**
	 * The printed list is fixed text, own properties first and then inherited ones, with
	 * InstanceID marked as the key; it is not derived from the fields.
	 */
	public static void printProps() {
		System.out.println("    VirtualAdapterType  uint8");
		System.out.println("    RemoteVirtualSystemID  string");
		System.out.println("    SlotID  uint16");
		System.out.println("    RemoteSlotID  uint16");
		System.out.println("    RemoteClientFlag  uint8");
		System.out.println("    RemoteClientSlotFlag  uint8");
		System.out.println("    ResourceType  uint16");
		System.out.println("    OtherResourceType  string");
		System.out.println("    ResourceSubType  string");
		System.out.println("    PoolID  string");
		System.out.println("    IsVirtualized  boolean");
		System.out.println("    HostResource  string[ ]");
		System.out.println("    AllocationUnits  string");
		System.out.println("    Reservation  uint64");
		System.out.println("    Limit  uint64");
		System.out.println("    Weight  uint32");
		System.out.println("    VirtualQuantity  uint64");
		System.out.println("    AutomaticAllocation  boolean");
		System.out.println("    AutomaticDeallocation  boolean");
		System.out.println("    InstanceID  string  <=========key");
		System.out.println("    ElementName  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
	}

	/**
	 * Prints the class name, the property list from printProps and a closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class IBMP_SCSIAdapterRASettingData {");
		printProps();
		System.out.println("}");
	}

	// Constants
	public static final String CLASSNAME = "IBMP_SCSIAdapterRASettingData";
	/**
	 * These names serve both as CIM property names on the built instance and as the entries
	 * matched against a caller's property list.
	 */
	public static final String PROP_VIRTUALADAPTERTYPE = "VirtualAdapterType";
	public static final String PROP_REMOTEVIRTUALSYSTEMID = "RemoteVirtualSystemID";
	public static final String PROP_SLOTID = "SlotID";
	public static final String PROP_REMOTESLOTID = "RemoteSlotID";
	public static final String PROP_REMOTECLIENTFLAG = "RemoteClientFlag";
	public static final String PROP_REMOTECLIENTSLOTFLAG = "RemoteClientSlotFlag";

	// Data Members
	private UnsignedInt8 mVirtualAdapterType;
	/**
	 * A null field means the property is unset and is not written by updateCIMInstance.
	 */
	private String mRemoteVirtualSystemID;
	private UnsignedInt16 mSlotID;
	private UnsignedInt16 mRemoteSlotID;
	private UnsignedInt8 mRemoteClientFlag;
	private UnsignedInt8 mRemoteClientSlotFlag;
}
