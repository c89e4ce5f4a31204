/*
 * Maps the IBM_Memory CIM class onto the inherited memory-device fields, identified by four keys:
 * SystemCreationClassName, SystemName, CreationClassName and DeviceID. toCIMObjectPath builds a
 * path from those keys. toCIMInstance creates an instance under this class name and has
 * updateCIMInstance, which defers to the superclass, fill in the property values. toString renders
 * that instance for display. isa accepts this class name or anything the parent accepts, and
 * printProps with main print the full property outline, inherited properties included.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_MemoryInstance extends CIM_MemoryInstance {

	public IBM_MemoryInstance(
		String systemCreationClassName, String systemName, String creationClassName, String deviceID) {
		super(systemCreationClassName, systemName, creationClassName, deviceID);
	}

	public IBM_MemoryInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * The device is scoped first by its hosting system's class and name, then by its own class and
	 * DeviceID; all four are needed to name one memory device.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(getDeviceID()));
		return cop;
	}

	public String toString() {
		try {
			// Uses the fixed root/ibmsd namespace whatever namespace the instance came from, with
			// no property filter.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ex) {
			// A CIMException prints its stack trace and returns null, so a caller concatenating
			// the result sees the text "null".
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes nothing into ci beyond what the superclass writes, so property values come entirely
	 * from CIM_MemoryInstance and its ancestors.
	 */
	protected void updateCIMInstance(
		CIMInstance ci, String namespace, String[] pl)
	throws CIMException {
		/* superclass */
		super.updateCIMInstance(ci, namespace, pl);

		List pl2 = (pl == null) ? null : Arrays.asList(pl);
	}

	public CIMInstance toCIMInstance(String namespace, String[] pl)
	throws CIMException {
		// Creating the instance here, not in the superclass, is what stamps it with IBM_Memory
		// rather than a parent class name.
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, pl);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		// Case-insensitive, so "ibm_memory" and "IBM_MEMORY" both return true.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		return CIM_MemoryInstance.isa(classname);
	}

	/**
	 * The outline includes inherited properties; it only prints and has no effect on the instance
	 * or path built above.
	 */
	public static void printProps() {
		System.out.println("    Volatile  boolean");
		System.out.println("    ErrorMethodology  string");
		System.out.println("    StartingAddress  uint64");
		System.out.println("    EndingAddress  uint64");
		System.out.println("    ErrorInfo  uint16");
		System.out.println("    OtherErrorDescription  string");
		System.out.println("    CorrectableError  boolean");
		System.out.println("    ErrorTime  datetime");
		System.out.println("    ErrorAccess  uint16");
		System.out.println("    ErrorTransferSize  uint32");
		System.out.println("    ErrorData  uint8[64]");
		System.out.println("    ErrorDataOrder  uint16");
		System.out.println("    ErrorAddress  uint64");
		System.out.println("    SystemLevelAddress  boolean");
		System.out.println("    ErrorResolution  uint64");
		System.out.println("    AdditionalErrorData  uint8[64]");
		System.out.println("    DataOrganization  uint16");
		System.out.println("    Purpose  string");
		System.out.println("    Access  uint16");
		System.out.println("    BlockSize  uint64");
		System.out.println("    NumberOfBlocks  uint64");
		System.out.println("    ConsumableBlocks  uint64");
		System.out.println("    IsBasedOnUnderlyingRedundancy  boolean");
		System.out.println("    SequentialAccess  boolean");
		System.out.println("    ExtentStatus  uint16[ ]");
		System.out.println("    NoSinglePointOfFailure  boolean");
		System.out.println("    DataRedundancy  uint16");
		System.out.println("    PackageRedundancy  uint16");
		System.out.println("    DeltaReservation  uint8");
		System.out.println("    Primordial  boolean");
		// These four key lines name the same keys that toCIMObjectPath adds, in the same order.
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
	 * Prints the outline wrapped as "class IBM_Memory { ... }"; the arguments are ignored.
	 */
	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		IBM_MemoryInstance.printProps();
		System.out.println("}");
	}

	/** CIM Meta-Data: Classname */
	public static final String CLASSNAME = "IBM_Memory";

}
