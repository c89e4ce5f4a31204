/*
 * Maps an SPI port record between Java fields and the Pegasus JMPI CIMInstance and CIMObjectPath
 * types, adding three port properties to those handled by CIM_LogicalPortInstance. Values are set
 * through setters and turned into an instance by toCIMInstance, which creates an empty instance
 * and calls updateCIMInstance. That method lets the parent set its properties and then adds each
 * non-null local field that passes the optional name filter. The object path uses the four device
 * keys, and isa defers to the parent chain when the name is not this class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Class: CIM_SPIPort
 */
public class CIM_SPIPortInstance extends CIM_LogicalPortInstance {

	/**
	 * Names created instances and paths, and is what isa compares against case-insensitively.
	 */
	public static final String CLASSNAME = "CIM_SPIPort";

	/**
	 * Exact strings a caller lists in localOnlyPropNames to select these properties; matching is
	 * case-sensitive.
	 */
	public static final String PROP_MAXDATAWIDTH = "MaxDataWidth";
	public static final String PROP_MAXTRANSFERRATE = "MaxTransferRate";
	public static final String PROP_SIGNALCAPABILITIES = "SignalCapabilities";


	/**
	 * The unsigned wrappers keep the uint32 and uint64 CIM types when wrapped in CIMValue; null
	 * means the property is omitted.
	 */
	private UnsignedInt32 mMaxDataWidth;
	private UnsignedInt64 mMaxTransferRate;
	/**
	 * Raw List of SignalCapabilities entries; the element type is not checked here.
	 */
	private List mSignalCapabilities;


	/**
	 * The four key values go to the parent constructor, and toCIMObjectPath later reads them back
	 * through the inherited getters.
	 */
	public CIM_SPIPortInstance(String systemCreationClassName,
		String systemName, String creationClassName, String deviceID) {
		super(systemCreationClassName, systemName, creationClassName, deviceID);
	}


	public CIM_SPIPortInstance(CIMObjectPath cop) {
		super(cop);
	}


	/**
	 * Only SystemCreationClassName, SystemName, CreationClassName and DeviceID are added; the
	 * three port properties never appear in the path.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);

		cop.addKey("SystemCreationClassName", 
			new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(getDeviceID()));

		return cop;
	}


	/**
	 * Builds the unfiltered instance under the fixed namespace root/ibmsd; on CIMException it
	 * prints the stack trace and returns null.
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
		// The parent sets its properties on cinst first, using the same filter, before the local
		// ones are added.
		super.updateCIMInstance(cinst, namespace, localOnlyPropNames);

		// list is built only for a non-null filter; each condition checks localOnlyPropNames for
		// null first, so contains is never called on a null list. An empty filter array writes no
		// local property.
		List list = null;
		if(localOnlyPropNames != null) {
			list = Arrays.asList(localOnlyPropNames);
		}

		// Example: with mMaxDataWidth set and a filter of just MaxTransferRate, MaxDataWidth is
		// skipped; with a null filter it is written.
		if (mMaxDataWidth != null && (localOnlyPropNames == null ||
			list.contains(PROP_MAXDATAWIDTH))) {
			cinst.setProperty(PROP_MAXDATAWIDTH, new CIMValue(mMaxDataWidth));
		}

		if (mMaxTransferRate != null && (localOnlyPropNames == null ||
			list.contains(PROP_MAXTRANSFERRATE))) {
			cinst.setProperty(PROP_MAXTRANSFERRATE, new CIMValue(mMaxTransferRate));
		}

		if (mSignalCapabilities != null && (localOnlyPropNames == null ||
			list.contains(PROP_SIGNALCAPABILITIES))) {
			// new Vector copies the list's current contents, so later changes to
			// mSignalCapabilities leave this instance unchanged.
			cinst.setProperty(PROP_SIGNALCAPABILITIES, new CIMValue(new Vector(
				mSignalCapabilities)));
		}
	}


	/**
	 * A fresh CIMInstance is made on each call, so no state carries over between calls.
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
	 * Returns true for this class name in any letter case; any other name is passed to
	 * CIM_LogicalPortInstance.isa and so up the chain.
	 */
	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		}
		// Pass to parent class
		return CIM_LogicalPortInstance.isa(classname);
	}


	public UnsignedInt32 getMaxDataWidth() {
		return mMaxDataWidth;
	}


	public void setMaxDataWidth(UnsignedInt32 maxDataWidth) {
		mMaxDataWidth = maxDataWidth;
	}


	public UnsignedInt64 getMaxTransferRate() {
		return mMaxTransferRate;
	}


	public void setMaxTransferRate(UnsignedInt64 maxTransferRate) {
		mMaxTransferRate = maxTransferRate;
	}


	/**
	 * Returns the stored list itself, so a caller's edits affect the next instance built.
	 */
	public List getSignalCapabilities() {
		return mSignalCapabilities;
	}


	/**
	 * Keeps the caller's reference without copying; null removes SignalCapabilities from later
	 * instances.
	 */
	public void setSignalCapabilities(List signalCapabilities) {
		mSignalCapabilities = signalCapabilities;
	}


	/**
	 * Prints a fixed listing of all property names and CIM types, inherited ones included, and
	 * marks the four keys with an arrow.
	 */
	public static void printProps() {
		System.out.println("    PortType  uint16");
		System.out.println("    MaxDataWidth  uint32");
		System.out.println("    MaxTransferRate  uint64");
		System.out.println("    SignalCapabilities  uint16[ ]");
		System.out.println("    Speed  uint64");
		System.out.println("    MaxSpeed  uint64");
		System.out.println("    RequestedSpeed  uint64");
		System.out.println("    UsageRestriction  uint16");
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
	 * Prints the printProps output between a class header and closing brace.
	 */
	public static void main(String args[]) {
		System.out.println("class CIM_SPIPort {");
		printProps();
		System.out.println("}");
	}
}
