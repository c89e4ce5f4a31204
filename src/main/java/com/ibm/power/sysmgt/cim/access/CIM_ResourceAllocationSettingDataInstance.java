/*
 * Maps a resource-allocation setting record, keyed by a single InstanceID, between Java fields and
 * the Pegasus JMPI CIMInstance and CIMObjectPath types. Setters hold up to thirteen optional
 * values. toCIMInstance creates a fresh instance and calls updateCIMInstance, which lets the
 * parent add its properties and then writes each non-null local field whose name passes the
 * optional localOnlyPropNames filter. toCIMObjectPath emits only the key, and isa checks this
 * class name before deferring to CIM_SettingDataInstance.isa.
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
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Class: CIM_ResourceAllocationSettingData
 */
public class CIM_ResourceAllocationSettingDataInstance extends CIM_SettingDataInstance {

	/**
	 * Used as the name of created instances and paths and in the case-insensitive isa comparison.
	 */
	public static final String CLASSNAME = "CIM_ResourceAllocationSettingData";

	/**
	 * These property names double as the filter vocabulary: List.contains matches them exactly, so
	 * "poolid" in localOnlyPropNames would not select PoolID.
	 */
	public static final String PROP_RESOURCETYPE = "ResourceType";
	public static final String PROP_OTHERRESOURCETYPE = "OtherResourceType";
	public static final String PROP_RESOURCESUBTYPE = "ResourceSubType";
	public static final String PROP_POOLID = "PoolID";
	public static final String PROP_ISVIRTUALIZED = "IsVirtualized";
	public static final String PROP_HOSTRESOURCE = "HostResource";
	public static final String PROP_ALLOCATIONUNITS = "AllocationUnits";
	public static final String PROP_RESERVATION = "Reservation";
	public static final String PROP_LIMIT = "Limit";
	public static final String PROP_WEIGHT = "Weight";
	public static final String PROP_VIRTUALQUANTITY = "VirtualQuantity";
	public static final String PROP_AUTOMATICALLOCATION = "AutomaticAllocation";
	public static final String PROP_AUTOMATICDEALLOCATION = "AutomaticDeallocation";


	/**
	 * Every field starts null, and null means "omit from the instance", so a property cannot be
	 * written with a null value through this class.
	 */
	private UnsignedInt16 mResourceType;
	private String mOtherResourceType;
	private String mResourceSubType;
	private String mPoolID;
	/**
	 * Boolean objects rather than primitives let null stand for unset; a value of false is
	 * non-null and is still written.
	 */
	private Boolean mIsVirtualized;
	/**
	 * Raw List holding the HostResource array elements; the type the elements must have is not
	 * checked here.
	 */
	private List mHostResource;
	private String mAllocationUnits;
	/**
	 * JMPI unsigned wrappers keep the uint64 and uint32 CIM types when wrapped in CIMValue,
	 * instead of the signed Java long and int.
	 */
	private UnsignedInt64 mReservation;
	private UnsignedInt64 mLimit;
	private UnsignedInt32 mWeight;
	private UnsignedInt64 mVirtualQuantity;
	private Boolean mAutomaticAllocation;
	private Boolean mAutomaticDeallocation;


	/**
	 * InstanceID is the only key and is handed to the parent, which toCIMObjectPath reads back
	 * through getInstanceID.
	 */
	public CIM_ResourceAllocationSettingDataInstance(String instanceID) {
		super(instanceID);
	}


	public CIM_ResourceAllocationSettingDataInstance(CIMObjectPath cop) {
		super(cop);
	}


	/**
	 * The path carries InstanceID alone, so two objects with equal InstanceID give equal key sets
	 * whatever their other properties hold.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);

		cop.addKey("InstanceID", new CIMValue(getInstanceID()));

		return cop;
	}


	/**
	 * Builds the unfiltered instance under the fixed namespace root/ibmsd; a CIMException is
	 * printed to standard error and null is returned.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}


	protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] localOnlyPropNames) throws CIMException {
		// Parent properties are set on cinst first with the same filter, then the local ones
		// follow.
		super.updateCIMInstance(cinst, namespace, localOnlyPropNames);

		// A null filter leaves list null; every check below tests localOnlyPropNames for null
		// before list.contains, so the null list is never used. An empty filter array selects no
		// local property.
		List list = null;
		if(localOnlyPropNames != null) {
			list = Arrays.asList(localOnlyPropNames);
		}

		// Example: with mResourceType set and a filter of ResourceType and Limit, ResourceType is
		// written, and Limit is written only if mLimit is also non-null.
		if (mResourceType != null && (localOnlyPropNames == null ||
			list.contains(PROP_RESOURCETYPE))) {
			cinst.setProperty(PROP_RESOURCETYPE, new CIMValue(mResourceType));
		}

		if (mOtherResourceType != null && (localOnlyPropNames == null ||
			list.contains(PROP_OTHERRESOURCETYPE))) {
			cinst.setProperty(PROP_OTHERRESOURCETYPE, new CIMValue(
				mOtherResourceType));
		}

		if (mResourceSubType != null && (localOnlyPropNames == null ||
			list.contains(PROP_RESOURCESUBTYPE))) {
			cinst.setProperty(PROP_RESOURCESUBTYPE, new CIMValue(mResourceSubType));
		}

		if (mPoolID != null && (localOnlyPropNames == null ||
			list.contains(PROP_POOLID))) {
			cinst.setProperty(PROP_POOLID, new CIMValue(mPoolID));
		}

		if (mIsVirtualized != null && (localOnlyPropNames == null ||
			list.contains(PROP_ISVIRTUALIZED))) {
			cinst.setProperty(PROP_ISVIRTUALIZED, new CIMValue(mIsVirtualized));
		}

		if (mHostResource != null && (localOnlyPropNames == null ||
			list.contains(PROP_HOSTRESOURCE))) {
			// new Vector copies the current list contents, so changing the list after this call
			// does not change the value stored in cinst.
			cinst.setProperty(PROP_HOSTRESOURCE, new CIMValue(new Vector(
				mHostResource)));
		}

		if (mAllocationUnits != null && (localOnlyPropNames == null ||
			list.contains(PROP_ALLOCATIONUNITS))) {
			cinst.setProperty(PROP_ALLOCATIONUNITS, new CIMValue(mAllocationUnits));
		}

		if (mReservation != null && (localOnlyPropNames == null ||
			list.contains(PROP_RESERVATION))) {
			cinst.setProperty(PROP_RESERVATION, new CIMValue(mReservation));
		}

		if (mLimit != null && (localOnlyPropNames == null ||
			list.contains(PROP_LIMIT))) {
			cinst.setProperty(PROP_LIMIT, new CIMValue(mLimit));
		}

		if (mWeight != null && (localOnlyPropNames == null ||
			list.contains(PROP_WEIGHT))) {
			cinst.setProperty(PROP_WEIGHT, new CIMValue(mWeight));
		}

		if (mVirtualQuantity != null && (localOnlyPropNames == null ||
			list.contains(PROP_VIRTUALQUANTITY))) {
			cinst.setProperty(PROP_VIRTUALQUANTITY, new CIMValue(mVirtualQuantity));
		}

		if (mAutomaticAllocation != null && (localOnlyPropNames == null ||
			list.contains(PROP_AUTOMATICALLOCATION))) {
			cinst.setProperty(PROP_AUTOMATICALLOCATION, new CIMValue(
				mAutomaticAllocation));
		}

		if (mAutomaticDeallocation != null && (localOnlyPropNames == null ||
			list.contains(PROP_AUTOMATICDEALLOCATION))) {
			cinst.setProperty(PROP_AUTOMATICDEALLOCATION, new CIMValue(
				mAutomaticDeallocation));
		}
	}


	/**
	 * A new CIMInstance is made per call, so successive calls with different filters do not affect
	 * each other.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] localOnlyPropNames) throws CIMException {
		CIMInstance cinst = new CIMInstance(CLASSNAME);
		updateCIMInstance(cinst, namespace, localOnlyPropNames);
		return cinst;
	}


	public String getClassName() {
		return CLASSNAME;
	}


	/**
	 * Case-insensitive match on this class name; any other name goes up the parent chain, so a
	 * parent class name also returns true.
	 */
	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		}
		// Pass to parent class
		return CIM_SettingDataInstance.isa(classname);
	}


	public UnsignedInt16 getResourceType() {
		return mResourceType;
	}


	public void setResourceType(UnsignedInt16 resourceType) {
		mResourceType = resourceType;
	}


	public String getOtherResourceType() {
		return mOtherResourceType;
	}


	public void setOtherResourceType(String otherResourceType) {
		mOtherResourceType = otherResourceType;
	}


	public String getResourceSubType() {
		return mResourceSubType;
	}


	public void setResourceSubType(String resourceSubType) {
		mResourceSubType = resourceSubType;
	}


	public String getPoolID() {
		return mPoolID;
	}


	public void setPoolID(String poolID) {
		mPoolID = poolID;
	}


	public Boolean getIsVirtualized() {
		return mIsVirtualized;
	}


	public void setIsVirtualized(Boolean isVirtualized) {
		mIsVirtualized = isVirtualized;
	}


	/**
	 * Returns the stored list reference itself, so changes the caller makes to it show up in the
	 * next toCIMInstance.
	 */
	public List getHostResource() {
		return mHostResource;
	}


	/**
	 * Stores the given reference without copying; passing null removes HostResource from later
	 * instances.
	 */
	public void setHostResource(List hostResource) {
		mHostResource = hostResource;
	}


	public String getAllocationUnits() {
		return mAllocationUnits;
	}


	public void setAllocationUnits(String allocationUnits) {
		mAllocationUnits = allocationUnits;
	}


	public UnsignedInt64 getReservation() {
		return mReservation;
	}


	public void setReservation(UnsignedInt64 reservation) {
		mReservation = reservation;
	}


	public UnsignedInt64 getLimit() {
		return mLimit;
	}


	public void setLimit(UnsignedInt64 limit) {
		mLimit = limit;
	}


	public UnsignedInt32 getWeight() {
		return mWeight;
	}


	public void setWeight(UnsignedInt32 weight) {
		mWeight = weight;
	}


	public UnsignedInt64 getVirtualQuantity() {
		return mVirtualQuantity;
	}


	public void setVirtualQuantity(UnsignedInt64 virtualQuantity) {
		mVirtualQuantity = virtualQuantity;
	}


	public Boolean getAutomaticAllocation() {
		return mAutomaticAllocation;
	}


	public void setAutomaticAllocation(Boolean automaticAllocation) {
		mAutomaticAllocation = automaticAllocation;
	}


	public Boolean getAutomaticDeallocation() {
		return mAutomaticDeallocation;
	}


	public void setAutomaticDeallocation(Boolean automaticDeallocation) {
		mAutomaticDeallocation = automaticDeallocation;
	}


	/**
	 * Prints a fixed listing of every property with its CIM type, inherited ones included, and
	 * marks InstanceID as the key.
	 */
	public static void printProps() {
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
	 * Prints the printProps output inside a class header and closing brace.
	 */
	public static void main(String args[]) {
		System.out.println("class CIM_ResourceAllocationSettingData {");
		printProps();
		System.out.println("}");
	}
}
