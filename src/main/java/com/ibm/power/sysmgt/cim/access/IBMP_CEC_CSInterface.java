/*
 * Serves the CEC computer-system provider by running platform commands through callers from
 * CommandCallerFactory, each given the user name passed at construction. Enumeration and
 * getInstance list systems with lssyscfg and then, where needed, service-processor connections
 * with lssysconn, joining the two by the MTMS string built from type, model and serial number.
 * makeInstance sets the keys and fillInstance copies the other fields. The power and rebuild
 * methods set up a chsysstate caller, run it and return its code, turning an authorization failure
 * into CIM_ERR_ACCESS_DENIED.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.ChsysstateCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssysconnBean;
import com.ibm.power.sysmgt.cmdcaller.LssysconnCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

public class IBMP_CEC_CSInterface {

	/**
	 * Values of the action argument of PowerOnWithOptions; each one selects a single chsysstate
	 * operation.
	 */
	public final static short VAL_ONSTANDBY = 1;
	public final static short VAL_ON = 2;
	public final static short VAL_ONSYSPROF = 3;

	/**
	 * Starts at 0 and is changed only by getInstance. Command failures return without touching it,
	 * so a caller reading it after a failed call may see a value left by an earlier call.
	 */
	private int lastErrorCode;
	private String lastErrorString;

	private static final String VAL_UUID = "0";

	public IBMP_CEC_CSInterface(String userName) {
		mUserName = userName;
		// initialize error information
		lastErrorCode = 0;
	}

	public int getErrorCode() {
		return lastErrorCode;
	}

	private void setErrorCode(int errCode) {
		lastErrorCode = errCode;
	}

	public String getErrorString() {
		return lastErrorString;
	}

	private void setErrorString(String errStr) {
		lastErrorString = errStr;
	}

	/**
	 * Asks only for type, model, serial and state, which is enough for the key values and State. A
	 * non-zero return code yields an empty list, the same result as when no systems are listed.
	 */
	public List enumInstanceNames() {
		List instL = new LinkedList();

		LssyscfgSysCallerIfc lssc = CommandCallerFactory.newLssyscfgSysCaller();
		lssc.setUsername(mUserName);
		Set attSet = new HashSet();
		attSet.add("type_model");
		attSet.add("serial_num");
		attSet.add("state");
		lssc.setAttributes(attSet);
		lssc.run();
		int rc = lssc.getReturnCode();
		if (rc != 0) {
			return instL;
		}
		List fl = lssc.getSysBeanList();
		Iterator fi = fl.iterator();
		LssyscfgSysBean bean = null;
		IBMP_CEC_CSInstance inst;
		while (fi.hasNext()) {
			bean = (LssyscfgSysBean) fi.next();
			inst = makeInstance(bean);
			inst.setState(new UnsignedInt8((short) bean.getState()));
			instL.add(inst);
		}
		return instL;
	}

	/**
	 * Needs both commands to succeed. If the connection listing fails, the result is empty even
	 * though systems were listed. A system with no connection entry is still returned, only
	 * without FSP addresses.
	 */
	public List enumInstances() {
		List instL = new LinkedList();

		LssyscfgSysCallerIfc lssc = CommandCallerFactory.newLssyscfgSysCaller();
		lssc.setUsername(mUserName);
		Set attSet = new HashSet();
		attSet.add("type_model");
		attSet.add("serial_num");
		attSet.add("name");
		attSet.add("state");
		lssc.setAttributes(attSet);
		lssc.run();
		int rc = lssc.getReturnCode();
		if (rc != 0) {
			return instL;
		}
		LssysconnCallerIfc lssci = CommandCallerFactory.newLssysconnCaller();
		lssci.setUsername(mUserName);
		attSet.clear();
		attSet.add("type_model_serial_num");
		attSet.add("sp");
		attSet.add("ipaddr");
		attSet.add("alt_ipaddr");
		lssci.setAttributes(attSet);
		lssci.run();
		rc = lssci.getReturnCode();
		if (rc != 0) {
			return instL;
		}
		Map bm = lssci.getBeanMap();
		Log.logSysOut("sysconn bean map has " + bm.size() + " elements");
		List fl = lssc.getSysBeanList();
		Iterator fi = fl.iterator();
		LssyscfgSysBean bean = null;
		while (fi.hasNext()) {
			bean = (LssyscfgSysBean) fi.next();
			LssysconnBean scbean = null;
			String mtms = ProviderUtils.getMtms(bean.getTypeModel(), bean
					.getSerialNum());
			// The connection map is keyed by the same MTMS string, and each value is a set of
			// beans for that system.
			Set ss = (Set) bm.get(mtms);
			Log.logSysOut("sysconn bean set = " + ss);
			if (ss != null) {
				Iterator si = ss.iterator();
				Log.logSysOut("sysconn bean set has " + ss.size()
						+ " elements");
				while (si.hasNext()) {
					LssysconnBean b = (LssysconnBean) si.next();
					// Takes the first bean whose sp is primary or unavailable. With several
					// matches, the set's iteration order decides which one is taken; with none,
					// scbean stays null.
					if ("primary".equals(b.getSp())
							|| "unavailable".equals(b.getSp())) {
						scbean = b;
						break;
					}
				}
			}
			IBMP_CEC_CSInstance inst = makeInstance(bean);
			fillInstance(inst, bean, scbean);
			instL.add(inst);
		}
		return instL;
	}

	/**
	 * Fills the passed instance in place and returns true on success. The creation class name must
	 * equal IBMP_CEC_CS exactly, with case mattering here unlike in isa. The Name must equal the
	 * MTMS rebuilt from the first listed system. Both of these failures set code -1. Command
	 * failures or an empty listing return false without setting the error fields.
	 */
	public boolean getInstance(IBMP_CEC_CSInstance inst) {
		if (!IBMP_CEC_CSInstance.CLASSNAME.equals(inst.getCreationClassName())) {
			setErrorCode(-1);
			setErrorString("Invalid Creation Class Name");
			return false;
		}
		LssyscfgSysCallerIfc lssc = CommandCallerFactory.newLssyscfgSysCaller();
		lssc.setUsername(mUserName);
		// Limits the listing to the one system named by the instance's MTMS key, so the first bean
		// is taken as that system.
		lssc.setManagedSystem(inst.getMTMS());
		Set attSet = new HashSet();
		attSet.add("type_model");
		attSet.add("serial_num");
		attSet.add("ipaddr");
		attSet.add("name");
		attSet.add("state");
		lssc.setAttributes(attSet);
		lssc.run();
		int rc = lssc.getReturnCode();
		if (rc != 0) {
			return false;
		}
		List fl = lssc.getSysBeanList();
		if (fl.size() < 1) {
			return false;
		}
		LssyscfgSysBean bean = (LssyscfgSysBean) fl.get(0);
		String mtms = ProviderUtils.getMtms(bean.getTypeModel(), bean
				.getSerialNum());
		Log.logSysOut("instance.Name = " + inst.getName());
		Log.logSysOut("bean.name = " + bean.getName());
		if (!inst.getName().equals(mtms)) {
			setErrorCode(-1);
			setErrorString("Invalid value for Name");
			return false;
		}
		LssysconnCallerIfc lssci = CommandCallerFactory.newLssysconnCaller();
		lssci.setUsername(mUserName);
		attSet.clear();
		attSet.add("type_model_serial_num");
		attSet.add("sp");
		attSet.add("ipaddr");
		attSet.add("alt_ipaddr");
		lssci.setAttributes(attSet);
		lssci.run();
		rc = lssci.getReturnCode();
		if (rc != 0) {
			return false;
		}
		Map bm = lssci.getBeanMap();
		Log.logSysOut("sysconn bean map has " + bm.size() + " elements");
		// Looked up with the instance's MTMS as given, not with the string rebuilt from the bean.
		Set ss = (Set) bm.get(inst.getMTMS());
		Log.logSysOut("sysconn bean set = " + ss);
		LssysconnBean scbean = null;
		if (ss != null) {
			Log.logSysOut("sysconn bean set has " + ss.size() + " elements");
			Iterator si = ss.iterator();
			while (si.hasNext()) {
				LssysconnBean b = (LssysconnBean) si.next();
				if ("primary".equals(b.getSp())
						|| "unavailable".equals(b.getSp())) {
					scbean = b;
					break;
				}
			}
		}
		fillInstance(inst, bean, scbean);
		// Only this success path resets the error fields, to 0 and No Error.
		setErrorCode(0);
		setErrorString("No Error");
		return true;
	}

	/**
	 * Returns the raw command code; a negative code is folded to 1, as in the power methods.
	 */
	public UnsignedInt8 RebuildCec(IBMP_CEC_CSInstance inst,
			UnsignedInt8 closeType) throws CIMException {
		ChsysstateCallerIfc chssc = CommandCallerFactory
				.newChsysstateCaller();
		chssc.setUsername(mUserName);
		chssc.setManagedSystem(inst.getMTMS());
		// resource: managed system; operation: rebuild
		chssc.setResource(ChsysstateCallerIfc.RES_SYS);
		chssc.setOperation(ChsysstateCallerIfc.OP_REBUILD);
		chssc.run();
		int rc = chssc.getReturnCode();
		// Only a non-zero code is checked for an authorization error, which throws instead of
		// returning; any other code is returned as it stands, so a code of 4 returns 4.
		if (rc != 0 && chssc.isAuthorizationError()) {
			throw new CIMException("CIM_ERR_ACCESS_DENIED");
		}
		if (rc < 0) {
			return new UnsignedInt8((short) 1);
		}
		return new UnsignedInt8((short) rc);
	}

	/**
	 * immediate and restart must be non-null, since booleanValue is called on both. Each flag
	 * reaches the caller only when true, so false leaves the caller's own default in place.
	 */
	public UnsignedInt8 PowerOffWithOptions(IBMP_CEC_CSInstance inst,
			Boolean immediate, Boolean restart) throws CIMException {
		ChsysstateCallerIfc chssc = CommandCallerFactory
				.newChsysstateCaller();
		chssc.setUsername(mUserName);
		chssc.setManagedSystem(inst.getMTMS());
		chssc.setResource(ChsysstateCallerIfc.RES_SYS);
		if (immediate.booleanValue()) {
			chssc.setImmed(true);
		}
		if (restart.booleanValue()) {
			chssc.setRestart(true);
		}
		// operation: power off
		chssc.setOperation(ChsysstateCallerIfc.OP_OFF);
		chssc.run();
		int rc = chssc.getReturnCode();
		if (rc != 0 && chssc.isAuthorizationError()) {
			throw new CIMException("CIM_ERR_ACCESS_DENIED");
		}
		if (rc < 0) {
			return new UnsignedInt8((short) 1);
		} else {
			return new UnsignedInt8((short) rc);
		}
	}

	/**
	 * stopOnError and validateSysProfile must be non-null. The resource is the whole system when
	 * stopOnError is true and validateSysProfile is false, or when no profile name is given;
	 * otherwise it is the named system profile. For example, stopOnError false, validateSysProfile
	 * false and sysProfName "p1" give RES_SYSPROF, while stopOnError true with the same name gives
	 * RES_SYS.
	 */
	public UnsignedInt8 PowerOnWithOptions(IBMP_CEC_CSInstance inst,
			UnsignedInt8 action, String sysProfName, Boolean stopOnError,
			Boolean validateSysProfile) throws CIMException {
		Log.logSysOut("PowerOnWithOptions BEGIN");
		ChsysstateCallerIfc chssc = CommandCallerFactory
				.newChsysstateCaller();
		chssc.setUsername(mUserName);
		chssc.setManagedSystem(inst.getMTMS());
		if (stopOnError.booleanValue() && !validateSysProfile.booleanValue()) {
			Log.logSysOut("stopOnError = " + stopOnError);
			Log.logSysOut("validateSysProfile = " + validateSysProfile);
			Log.logSysOut("setting chsysstate resource to RES_SYS");
			chssc.setResource(ChsysstateCallerIfc.RES_SYS);
		} else {
			Log.logSysOut("stopOnError = " + stopOnError);
			Log.logSysOut("validateSysProfile = " + validateSysProfile);
			Log.logSysOut("sysProfName = " + sysProfName + " length = "
					+ (sysProfName == null ? 0 : sysProfName.length()));
			if (sysProfName == null || sysProfName.equals("")) {
				Log.logSysOut("setting chsysstate resource to RES_SYS");
				chssc.setResource(ChsysstateCallerIfc.RES_SYS);
			} else {
				Log.logSysOut("setting chsysstate resource to RES_SYSPROF");
				chssc.setResource(ChsysstateCallerIfc.RES_SYSPROF);
			}
		}
		// When validation is requested, no operation is set. Otherwise action 1, 2 or 3 selects
		// OP_ONSTANDBY, OP_ON or OP_ONSYSPROF, and any other value also leaves the operation
		// unset.
		if (!validateSysProfile.booleanValue()) {
			switch (action.intValue()) {
			case VAL_ONSTANDBY:
				Log.logSysOut("case VAL_ONSTANDBY");
				chssc.setOperation(ChsysstateCallerIfc.OP_ONSTANDBY);
				break;
			case VAL_ON:
				Log.logSysOut("case VAL_ON");
				chssc.setOperation(ChsysstateCallerIfc.OP_ON);
				break;
			case VAL_ONSYSPROF:
				Log.logSysOut("case VAL_ONSYSPROF");
				chssc.setOperation(ChsysstateCallerIfc.OP_ONSYSPROF);
				break;
			default:
				break;
			}
		}
		// The profile name and both flags are passed on whatever resource was chosen, including a
		// null profile name.
		chssc.setSysProfName(sysProfName);
		chssc.setStopOnError(stopOnError);
		chssc.setValidateSysProfile(validateSysProfile);
		chssc.run();
		int rc = chssc.getReturnCode();
		if (rc != 0 && chssc.isAuthorizationError()) {
			throw new CIMException("CIM_ERR_ACCESS_DENIED");
		}
		Log.logSysOut("chsysstate rc = " + rc);
		Log.logSysOut("PowerOnWithOptions END");
		// Same folding as the other chsysstate methods: a code of -3 returns 1, and a code of 0
		// returns 0.
		if (rc < 0) {
			return new UnsignedInt8((short) 1);
		} else {
			return new UnsignedInt8((short) rc);
		}
	}

	/**
	 * MTMS doubles as Name, so both keys carry the same string. Each instance's UUID comes from
	 * ProviderUtils.getCecUUID, or is "0" when that returns null.
	 */
	private IBMP_CEC_CSInstance makeInstance(LssyscfgSysBean bean) {
		String mtms = ProviderUtils.getMtms(bean.getTypeModel(), bean
				.getSerialNum());
		String uuid = ProviderUtils.getCecUUID();
		if (uuid == null) {
			uuid = VAL_UUID;
		}
		return new IBMP_CEC_CSInstance(mtms, uuid, IBMP_CEC_CSInstance.CLASSNAME, mtms);
	}

	/**
	 * FSP addresses are set only when a connection bean was found; otherwise those fields keep
	 * their values, which are null for a freshly made instance. The remaining values come from the
	 * system bean or from the fixed constants below.
	 */
	private void fillInstance(IBMP_CEC_CSInstance inst, LssyscfgSysBean bean,
			LssysconnBean scbean) {
		if (scbean != null) {
			inst.setPrimaryFSP_IP(scbean.getIpaddr());
			inst.setBackupFSP_IP(scbean.getAltIpaddr());
		}
		inst.setUserDefinedName(bean.getName());
		inst.setState(new UnsignedInt8((short) bean.getState()));
		inst.setDedicated(VAL_DEDICATED);
		inst.setisOSContainer(VAL_IS_OS_CONTAINER);
		inst.setDescription(VAL_DESCRIPTION);
	}

	/**
	 * Passed as Dedicated to every filled instance; it holds one entry, added in the static block.
	 */
	private static final LinkedList VAL_DEDICATED = new LinkedList();
	private static final Boolean VAL_IS_OS_CONTAINER = new Boolean(false);
	private static final String VAL_DESCRIPTION = "A class that represents a CEC ComputerSystem.";

	private static final UnsignedInt8 VAL_STATE_READY = new UnsignedInt8(
			(short) 1);

	public static final short VAL_STATE_ON = (short) 1;
	public static final short VAL_STATE_OFF = (short) 3;
	public static final short VAL_STATE_STANDBY = (short) 0;
	public static final short VAL_STATE_BOOTING = (short) 5;
	public static final short VAL_STATE_INITIALIZING = (short) 6;
	public static final short CEC_STATE_POWER_OFF_IN_PROCESS = (short) 32;
	public static final short CEC_STATE_FSP_STATIC_FALLOVER_ERROR = (short) 33;
	public static final short CEC_STATE_DUMP_IN_PROCESS = (short) 13;
	public static final short CEC_STATE_ERROR_TERMINATED = (short) 14;
	public static final int STATE_COD_CTA = 15;
	public static final int STATE_COD_RECOVERY = 16;
	public static final int STATE_HYPERVISOR_STANDBY = 17;

	static {
		VAL_DEDICATED.add(new UnsignedInt16(14));
	}

	/**
	 * Set once in the constructor and given to every command caller as its username.
	 */
	private final String mUserName;

}
