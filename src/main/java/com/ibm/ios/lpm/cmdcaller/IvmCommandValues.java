/*
 * Holds the option flags and literal value strings that the command callers use to build argument
 * lists and compare output, plus three parsers for command output. IvmCommandCaller uses the
 * managed-system and filter flags and tests error codes with startsWith against
 * ERROR_NOT_AUTHORIZED. LshwresMemLparCaller uses the resource, level and format flags and
 * parseLparID. Values are compared with String.equals, so case and spacing must match the output
 * exactly.
 */
package com.ibm.ios.lpm.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * Declared abstract so it cannot be instantiated; every member is static.
 */
public abstract class IvmCommandValues {

	/** Command Parameters */
	
	public static final String PARM_MANAGED_SYSTEM = "-m";
	/**
	 * Several flags below share one string: "-n" serves resource name, number and system profile
	 * name, and "-s" serves slot number and frequency. A flag's value alone cannot tell which
	 * meaning was intended; only the command it is passed to decides that.
	 */
	public static final String PARM_RESOURCE = "-r";
	public static final String PARM_RESOURCE_SUBTYPE = "--rsubtype";
	public static final String PARM_LEVEL = "--level";
	public static final String PARM_FILTER = "--filter";
	public static final String PARM_FORMAT = "-F";
	public static final String PARM_HEADER = "--header";
	public static final String PARM_HELP = "--help";
	public static final String PARM_UNIT = "--unit";
	
	public static final String PARM_CONFIG_FILE = "-f"; // See PARM_PROFILE_NAME
	public static final String PARM_CONFIG_INPUT = "-i";
	public static final String PARM_STDIN_FILE = "-"; // When used with PARM_CONFIG_FILE
	
	public static final String PARM_ID = "--id";
	public static final String PARM_RESOURCE_NAME = "-n";
	public static final String PARM_BOOT_MODE = "-b";
	public static final String PARM_KEYLOCK = "-k";
	public static final String PARM_OPERATION = "-o";
	
	public static final String PARM_PROFILE_NAME = "-f";			// See PARM_CONFIG_FILE
	public static final String PARM_PARTITION_NAME = "-p";
	public static final String PARM_TYPE = "-t";
	
	public static final String PARM_RESTART = "--restart";
	public static final String PARM_IMMED = "--immed";
	
	public static final String PARM_TARGET_PARTITION_NAME = "-t";	// Different than above PARM_TYPE
	public static final String PARM_TARGET_ID = "--tid";
	public static final String PARM_VIRTUAL_SLOT_NUMBER = "-s";

	public static final String PARM_QUANTITY = "-q";
	public static final String PARM_PROCS = "--procs";
	public static final String PARM_PROCUNITS = "--procunits";

	public static final String PARM_WAIT_TIME = "-w";
	public static final String PARM_DETAIL_LEVEL = "-d";
	
	public static final String PARM_FORCE = "--force";
	public static final String PARM_RUNTIME = "--runtime";
	
	public static final String PARM_ATTRIBUTES = "-a";
	public static final String PARM_RESTORE_LEVEL = "-l";
	public static final String PARM_FREQUENCY = "-s";		// Different than above PARM_VIRTUAL_SLOT_NUMBER
	
	public static final String PARM_EVENTS = "--events";
	public static final String PARM_NUMBER = "-n";
	public static final String PARM_TEST = "--test";
	public static final String PARM_CONTINUE = "--continue";
	
	public static final String PARM_SYSPROFILE_NAME = "-n";
	
	/** Filter/Attribute Values */

	public static final String VAL_NULL = "null";
	public static final String VAL_NONE = "none";
	public static final String VAL_UNKNOWN = "unknown";

	/**
	 * Boolean attributes travel as the strings "1" and "0". parseBoolean accepts only these two.
	 */
	public static final String VAL_TRUE = "1";
	public static final String VAL_FALSE = "0";
	
	public static final String VAL_SHARED = "shared";
	public static final String VAL_DED = "ded";
	
	public static final String VAL_CAP = "cap";
	public static final String VAL_UNCAP = "uncap";
	
	public static final String VAL_SHARE_IDLE_PROCS = "share_idle_procs";
	public static final String VAL_KEEP_IDLE_PROCS = "keep_idle_procs";
	
	public static final String VAL_AIXLINUX = "aixlinux";
	public static final String VAL_ESS = "ess";
	public static final String VAL_I5OS = "i5os";
	public static final String VAL_OS400 = "os400";
	public static final String VAL_IOSERVER = "vioserver";
	
	/**
	 * Partition state strings contain capitals and spaces, so a lowercase "running" would not
	 * equal VAL_RUNNING.
	 */
	public static final String VAL_NOT_ACTIVATED = "Not Activated";
	public static final String VAL_STARTING = "Starting";
	public static final String VAL_RUNNING = "Running";
	public static final String VAL_SHUTTING_DOWN = "Shutting Down";
	public static final String VAL_ERROR = "Error";
	public static final String VAL_OPEN_FIRMWARE = "Open Firmware";
	public static final String VAL_NOT_AVAILABLE = "Not Available";
	
	public static final String VAL_DS = "ds";
	public static final String VAL_SMS = "sms";
	public static final String VAL_OF = "of";
	public static final String VAL_DD = "dd";
	
	public static final String VAL_NORM = "norm";
	public static final String VAL_MANUAL = "manual";
	
	public static final String VAL_OPERATING = "Operating";
	public static final String VAL_NO_POWER = "Power Off";
	public static final String VAL_INITIALIZING = "Initializing";
	public static final String VAL_ERROR_DUMP_IN_PROCESS = "Error - Dump in progress";
	public static final String VAL_ERROR_TERMINATED = "Error - Terminated";
	public static final String VAL_CUOD_CTA = "CUoD Click to Accept";
	public static final String VAL_POWER_OFF_IN_PROCESS = "Power Off In Progress";
	public static final String VAL_FSP_STATIC_FALLOVER_ERROR = "Service Processor Failover In Progress";
	
	public static final String VAL_INCOMPLETE = "Incomplete";
	public static final String VAL_CONNECTIONLESS = "No Connection";
	public static final String VAL_RECOVERY = "Recovery";
	public static final String VAL_INCOMPATIBLE = "Version Mismatch";
	public static final String VAL_AUTH_FAILED = "Failed Authentication";
	/**
	 * This is an alias with the same string as VAL_AUTH_FAILED, so an equality check cannot tell
	 * the two apart; the same holds for VAL_AUTH_CONNECTED and VAL_PW_UPDATES_REQD.
	 */
	public static final String VAL_AUTH_DISCONNECTED = VAL_AUTH_FAILED;
	public static final String VAL_PW_UPDATES_REQD = "Pending Authentication - Password Updates Required";
	public static final String VAL_AUTH_CONNECTED = VAL_PW_UPDATES_REQD;
	
	public static final String VAL_SERVER = "server";
	public static final String VAL_CLIENT = "client";
	public static final String VAL_ANY = "any";
	public static final String VAL_EMPTY = "emtpy";

	public static final String VAL_ETH = "eth";
	public static final String VAL_SCSI = "scsi";
	public static final String VAL_SERIAL = "serial";

	public static final String VAL_SMC = "smc";
	public static final String VAL_VMC = "vmc";
	
	public static final String VAL_ON = "on";
	public static final String VAL_OFF = "off";
	
	public static final String VAL_PHYS = "phys";
	public static final String VAL_VIRTUALLPAR = "virtuallpar";
	public static final String VAL_VIRTUALSYS = "virtualsys";
	
	public static final String VAL_SA = "sa";
	public static final String VAL_DUMP = "dump";
	public static final String VAL_CLEAR = "clear";
	
	public static final String VAL_DISABLE = "disable";
	public static final String VAL_ENABLE = "enable";
	public static final String VAL_CLEARED = "cleared";
	public static final String VAL_DISABLED = "disabled";
	public static final String VAL_ENABLED = "enabled";
	
	public static final String VAL_INIT = "init";
	public static final String VAL_CONFIG = "config";
	
	/**
	 * Operator strings for the set, add and subtract forms of an attribute assignment.
	 */
	public static final String ATTR_OPERATION_SET = "=";
	public static final String ATTR_OPERATION_ADD = "+=";
	public static final String ATTR_OPERATION_SUBTRACT = "-=";
	
	/** Error Messages */

	public static final String ERROR_NOT_AUTHORIZED = "VIOSE01040102";

	/**
	 * "1" gives true and "0" gives false. Any other input, including null, throws
	 * NumberFormatException with the value in the message; null yields "Invalid Boolean value:
	 * null" because equals on the constant returns false.
	 */
	public static boolean parseBoolean(String value) {
		if (VAL_FALSE.equals(value)) {
			return false;
		} else if (VAL_TRUE.equals(value)) {
			return true;
		} else {
			throw new NumberFormatException("Invalid Boolean value: " + value);
		}
	}
	
	/**
	 * "none" becomes 65535 (0xFFFF). Any other string goes to the UnsignedInt16 string
	 * constructor. LshwresMemLparCaller catches NumberFormatException around this call and drops
	 * the row.
	 */
	public static UnsignedInt16 parseLparID(String lparID) {
		if (IvmCommandValues.VAL_NONE.equals(lparID)) {
			return new UnsignedInt16(0xFFFF);
		}
		return new UnsignedInt16(lparID);
	}
	
	/**
	 * When the workgroup is "none", the result is the LPAR id with bit 15 set. For example, lparID
	 * 5 gives 5 | 0x8000 = 32773. An id already at or above 0x8000, such as the 65535 that
	 * parseLparID returns for "none", comes back unchanged. lparID is only read in this case, and
	 * then it must be non-null.
	 */
	public static UnsignedInt16 parseWorkgroupID(String workgroupID, UnsignedInt16 lparID) {
		if (IvmCommandValues.VAL_NONE.equals(workgroupID)) {
			return new UnsignedInt16(lparID.intValue() | 0x8000);
		}
		return new UnsignedInt16(workgroupID);
	}
}
