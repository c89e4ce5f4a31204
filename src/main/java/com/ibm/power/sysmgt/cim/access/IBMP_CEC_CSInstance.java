/*
 * Holds the CEC computer-system CIM data, adding two service-processor addresses and a State byte
 * to the inherited computer-system fields. Providers fill it through the setters, then turn it
 * into a four-key CIM object path or into a full CIMInstance whose properties can be narrowed by a
 * property list. Static helpers answer class-name checks and print the property layout.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Unset fields stay null and are left out of generated instances, so a setter must be called for a
 * property to appear.
 */
public class IBMP_CEC_CSInstance extends IBMP_ComputerSystemInstance {

	// enumerations of properties
	public static final String CLASSNAME = "IBMP_CEC_CS";

	public static final String PROP_PRIMARYFSP_IP = "PrimaryFSP_IP";
	public static final String PROP_BACKUPFSP_IP = "BackupFSP_IP";
	public static final String PROP_STATE = "State";

	// enumerations of method names
	public static final String METH_REBUILDCEC = "RebuildCec";
	public static final String METH_POWERONWITHOPTIONS = "PowerOnWithOptions";
	public static final String METH_POWEROFFWITHOPTIONS = "PowerOffWithOptions";

	// enumerations of method parameter names
	public static final String[] METH_PROPERTY_NAMES_REBUILDCEC = { "closeType" };
	/**
	 * Listed in the same order as the matching arguments of
	 * IBMP_CEC_CSInterface.PowerOnWithOptions.
	 */
	public static final String[] METH_PROPERTY_NAMES_POWERONWITHOPTIONS = {
			"Action", "SysProfName", "StopOnError", "ValidateSysProfile" };
	public static final String[] METH_PROPERTY_NAMES_POWEROFFWITHOPTIONS = {
			"immediate", "restart" };

	private String mPrimaryFSP_IP;
	private String mBackupFSP_IP;
	private UnsignedInt8 mState;

	public IBMP_CEC_CSInstance(String mtms, String uuid,
			String creationClassName, String name) {
		super(mtms, uuid, creationClassName, name);
	}

	public IBMP_CEC_CSInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * Builds the path from the four inherited key values. Only MTMS goes through
	 * ProviderUtils.toExternalFormat, while Name is written as stored, so the two keys can differ
	 * even when makeInstance set them from the same string.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("MTMS", new CIMValue(ProviderUtils.toExternalFormat(getMTMS())));
		cop.addKey("UUID", new CIMValue(getUUID()));
		cop.addKey("CreationClassName", new CIMValue(
				getCreationClassName()));
		cop.addKey("Name", new CIMValue(getName()));
		return cop;
	}

	public String toString() {
		try {
			// The fixed namespace root/ibmsd and a null property list render every non-null
			// property. A CIMException is printed and makes the result null.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
			ce.printStackTrace();
			return null;
		}
	}

	/**
	 * Parent properties are applied first, then these three. A null splist means all properties;
	 * otherwise a property is written only if its exact, case-sensitive name is in the list and
	 * its field is non-null. For example, splist {"State"} with mState set writes State but
	 * neither FSP address.
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace,
			String[] splist) throws CIMException {
		super.updateCIMInstance(ci, namespace, splist);
		List l = null;
		if (splist != null) {
			l = Arrays.asList(splist);
		}
		if (mPrimaryFSP_IP != null
				&& (splist == null || l.contains(PROP_PRIMARYFSP_IP))) {
			ci.setProperty(PROP_PRIMARYFSP_IP, new CIMValue(mPrimaryFSP_IP));
		}
		if (mBackupFSP_IP != null
				&& (splist == null || l.contains(PROP_BACKUPFSP_IP))) {
			ci.setProperty(PROP_BACKUPFSP_IP, new CIMValue(mBackupFSP_IP));
		}
		if (mState != null && (splist == null || l.contains(PROP_STATE))) {
			ci.setProperty(PROP_STATE, new CIMValue(mState));
		}
	}

	public CIMInstance toCIMInstance(String namespace, String[] splist)
			throws CIMException {
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, splist);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Matches this class name ignoring case, so "ibmp_cec_cs" returns true; any other name gets
	 * the parent class's answer.
	 */
	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		}
		return IBMP_ComputerSystemInstance.isa(classname);
	}

	public String getPrimaryFSP_IP() {
		return mPrimaryFSP_IP;
	}

	public void setPrimaryFSP_IP(String PrimaryFSP_IP) {
		this.mPrimaryFSP_IP = PrimaryFSP_IP;
	}

	public String getBackupFSP_IP() {
		return mBackupFSP_IP;
	}

	public void setBackupFSP_IP(String BackupFSP_IP) {
		this.mBackupFSP_IP = BackupFSP_IP;
	}

	public UnsignedInt8 getState() {
		return mState;
	}

	public void setState(UnsignedInt8 State) {
		this.mState = State;
	}

	/**
	 * Prints property names and CIM types for this class and its inherited ones, marking the four
	 * keys that toCIMObjectPath writes.
	 */
	public static void printProps() {
		System.out.println("    " + PROP_PRIMARYFSP_IP + "  string");
		System.out.println("    " + PROP_BACKUPFSP_IP + "  string");
		System.out.println("    " + PROP_STATE + "  uint8");
		System.out.println("    MTMS  string  <=========key");
		System.out.println("    isOSContainer  boolean");
		System.out.println("    UserDefinedName  string");
		System.out.println("    UUID  string  <=========key");
		System.out.println("    NameFormat  string");
		System.out.println("    OtherIdentifyingInfo  string[ ]");
		System.out.println("    IdentifyingDescriptions  string[ ]");
		System.out.println("    Dedicated  uint16[ ]");
		System.out.println("    OtherDedicatedDescriptions  string[ ]");
		System.out.println("    ResetCapability  uint16");
		System.out.println("    PowerManagementCapabilities  uint16[ ]");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    Name  string  <=========key");
		System.out.println("    PrimaryOwnerName  string");
		System.out.println("    PrimaryOwnerContact  string");
		System.out.println("    Roles  string[ ]");
		System.out.println("    EnabledState  uint16");
		System.out.println("    OtherEnabledState  string");
		System.out.println("    RequestedState  uint16");
		System.out.println("    EnabledDefault  uint16");
		System.out.println("    TimeOfLastStateChange  datetime");
		System.out.println("    InstallDate  datetime");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	/**
	 * Wraps the printProps listing in a class block so the layout can be read from the command
	 * line.
	 */
	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
