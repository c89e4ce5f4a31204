/*
 * Represents an IBMP_SCSIPort CIM instance as a subclass of the SPI port instance and adds no
 * properties of its own. Every property value comes from the base class. This class supplies its
 * own class name, the four-part key for object paths, instance creation under that name, an isa
 * check and a printed property summary. toString renders the full instance in the "root/ibmsd"
 * namespace.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SCSIPortInstance extends CIM_SPIPortInstance {

	// Constructor(s)

	public IBMP_SCSIPortInstance(String systemCreationClassName,
			String systemName, String creationClassName, String deviceID) {
		super(systemCreationClassName, systemName, creationClassName, deviceID);

	}

	public IBMP_SCSIPortInstance(CIMObjectPath cop) {
		super(cop);

	}

	/**
	 * The path is built under this class's name rather than the base class name, so it identifies
	 * an IBMP_SCSIPort instance.
	 */
	public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);

		// All four keys come from values held by the base class, in the order system creation
		// class name, system name, creation class name, device ID.
		cop.addKey("SystemCreationClassName", new CIMValue(this
				.getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(this.getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(this.getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(this.getDeviceID()));
 
		return cop;
	}

	public String toString() {

		String str = null;

		// On CIMException the stack trace is printed and null is returned instead of text.
		try {
			str = this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException pe) {

			pe.printStackTrace();
		}

		return str;

	}

	protected void updateCIMInstance(CIMInstance instance, String ns,
			String[] propertyList) throws CIMException {
		// Every property written to the instance comes from this base class call with the same
		// namespace and property list; this class contributes none.
		super.updateCIMInstance(instance, ns, propertyList);
		List props = null;
		if (propertyList != null)
			props = Arrays.asList(propertyList);
	}

	public CIMInstance toCIMInstance(String ns, String[] propertyList)
			throws CIMException {
		// The instance is named with CLASSNAME, while its property values are filled by the
		// inherited update logic.
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance, ns, propertyList);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Case-insensitive; for example "ibmp_scsiport" returns true, and other names are passed to
	 * CIM_SPIPortInstance.isa.
	 */
	public static boolean isa(String className) {
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_SPIPortInstance.isa(className);
	}

	/*******************************************************************************
	 * Method: printProps <br>
	 * Description: <br>
	 * This method prints out the names of the Properties In the Class
	 *******************************************************************************
	 */
	public static void printProps() {
		// Fixed text listing the inherited properties, with the four key properties marked; it
		// does not read any instance values.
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
	 * Prints the class name, the property list from printProps and a closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class IBMP_SCSIPort {");
		printProps();
		System.out.println("}");
	}

	// Constants
	public static final String CLASSNAME = "IBMP_SCSIPort";

}
