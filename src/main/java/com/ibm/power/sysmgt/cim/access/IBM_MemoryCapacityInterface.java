/*
 * Answers CIM memory-capacity requests by running listing commands through CommandCallerFactory
 * callers under the stored user name. Enumeration lists managed systems with type_model and
 * serial_num and turns each into an MTMS string via ProviderUtils.getMtms, which becomes the
 * instance Name. enumInstances and getInstance also run a memory query for installed_sys_mem and
 * set MaximumMemoryCapacity to that value scaled by 1024. Passing an MTMS to an enumerate overload
 * skips the system listing and builds just that one instance.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

public class IBM_MemoryCapacityInterface {

	public IBM_MemoryCapacityInterface(String pUserName) {
		mUserName = pUserName;
	}

	public List enumInstanceNames() {
		return enumInstanceNames(null);
	}
	public List enumInstanceNames(String sysMtms0) {
		List names = new LinkedList();
		// A non-null sysMtms0 is used as the Name as-is, without checking that such a system
		// exists.
		if (sysMtms0 != null) {
			IBM_MemoryCapacityInstance inst =
				new IBM_MemoryCapacityInstance(sysMtms0, VAL_MEMORYTYPE);
			names.add(inst);
			return names;
		}
		LssyscfgSysCallerIfc lsSys = CommandCallerFactory.newLssyscfgSysCaller();
		lsSys.setUsername(mUserName);
		HashSet attrs = new HashSet();
		attrs.add("type_model");
		attrs.add("serial_num");
		lsSys.setAttributes(attrs);
		lsSys.run();
		// A failed listing returns the empty list instead of raising an error.
		if (lsSys.getReturnCode() != 0)
			return names;
		List sysBeans = lsSys.getSysBeanList();
		for (Iterator it = sysBeans.iterator(); it.hasNext(); ) {
			LssyscfgSysBean sysBean = (LssyscfgSysBean)it.next();
			String sysMtms = ProviderUtils.getMtms(sysBean.getTypeModel(),
				sysBean.getSerialNum());
			IBM_MemoryCapacityInstance inst =
				new IBM_MemoryCapacityInstance(sysMtms, VAL_MEMORYTYPE);
			names.add(inst);
		}
		return names;
	}
	public List enumInstances() {
		return enumInstances(null);
	}
	public List enumInstances(String sysMtms0) {
		List insts = new LinkedList();
		if (sysMtms0 != null) {
			String sysMtms = sysMtms0;
			IBM_MemoryCapacityInstance inst =
				new IBM_MemoryCapacityInstance(sysMtms, VAL_MEMORYTYPE);
			// If the memory query fails, mem is null and the instance is still added with that
			// null capacity.
			UnsignedInt64 mem = getInstalledSysMem(mUserName, sysMtms);
			fillInstance(inst, mem);
			insts.add(inst);
			return insts;
		}
		LssyscfgSysCallerIfc lsSys = CommandCallerFactory.newLssyscfgSysCaller();
		lsSys.setUsername(mUserName);
		HashSet attrs = new HashSet();
		attrs.add("type_model");
		attrs.add("serial_num");
		lsSys.setAttributes(attrs);
		lsSys.run();
		if (lsSys.getReturnCode() != 0) {
			return insts;
		}
		LshwresSysCallerIfc lwSys = CommandCallerFactory.newLshwresMemSysCaller();
		List sysBeans = lsSys.getSysBeanList();
		for (Iterator it = sysBeans.iterator(); it.hasNext(); ) {
			LssyscfgSysBean sysBean = (LssyscfgSysBean)it.next();
			String sysMtms = ProviderUtils.getMtms(sysBean.getTypeModel(),
				sysBean.getSerialNum());
			IBM_MemoryCapacityInstance inst =
				new IBM_MemoryCapacityInstance(sysMtms, VAL_MEMORYTYPE);
			// This runs one memory query per system, so N systems cost N+1 command runs.
			UnsignedInt64 mem = getInstalledSysMem(mUserName, sysMtms);
			fillInstance(inst, mem);
			insts.add(inst);
		}
		return insts;
	}
	/**
	 * The userName argument is ignored; the field mUserName is used instead. An empty successful
	 * result yields null, like a failed call.
	 */
	private UnsignedInt64 getInstalledSysMem(String userName, String sysMtms) {
		LshwresSysCallerIfc lwSys = CommandCallerFactory.newLshwresMemSysCaller();
		lwSys.setUsername(mUserName);
		lwSys.setManagedSystem(sysMtms);
		HashSet attrs = new HashSet();
		attrs.add("installed_sys_mem");
		lwSys.setAttributes(attrs);
		lwSys.run();
		if (lwSys.getReturnCode() != 0) {
			return null;
		}
		List sysBeans = lwSys.getSysBeanList();
		if (sysBeans.size() < 1) {
			return null;
		}
		// Only the first bean is read, because the query names one managed system.
		LshwresMemSysBean sysBean = (LshwresMemSysBean)sysBeans.get(0);
		BigInteger memK = sysBean.getInstalledSysMem();
		// Scaled by 1024: a reported 8192 becomes 8388608.
		BigInteger memB = memK.multiply(KBYTES);
		return new UnsignedInt64(memB);
	}
	public boolean getInstance(IBM_MemoryCapacityInstance inst) {
		// Checks the instance's reported class name, not its MemoryType key.
		if (!IBM_MemoryCapacityInstance.CLASSNAME.equals(inst.getClassName()))
			return false;
		LshwresSysCallerIfc lwSys = CommandCallerFactory.newLshwresMemSysCaller();
		lwSys.setUsername(mUserName);
		// The instance Name serves as the managed-system identifier, matching how enumeration
		// builds it from the MTMS.
		lwSys.setManagedSystem(inst.getName());
		HashSet attrs = new HashSet();
		attrs.add("installed_sys_mem");
		lwSys.setAttributes(attrs);
		lwSys.run();
		if (lwSys.getReturnCode() != 0) {
			// Unlike enumInstances, a failed or empty query makes the lookup fail rather than
			// leaving the capacity null.
			return false;
		}
		List sysBeans = lwSys.getSysBeanList();
		if (sysBeans.size() < 1) {
			return false;
		}
		LshwresMemSysBean sysBean = (LshwresMemSysBean)sysBeans.get(0);
		BigInteger memK = sysBean.getInstalledSysMem();
		BigInteger memB = memK.multiply(KBYTES);
		fillInstance(inst, new UnsignedInt64(memB));
		return true;
	}

	private IBM_MemoryCapacityInstance makeInstance(String name) {
		return new IBM_MemoryCapacityInstance(name, VAL_MEMORYTYPE);
	}
	/**
	 * Only Description and MaximumMemoryCapacity are set; MinimumMemoryCapacity is left untouched.
	 */
	private void fillInstance(IBM_MemoryCapacityInstance inst, UnsignedInt64 mem) {
		inst.setDescription(VAL_DESCRIPTION);
		inst.setMaximumMemoryCapacity(mem);
	}


	/**
	 * Multiplier applied to installed_sys_mem before it is stored.
	 */
	private final static BigInteger KBYTES = new BigInteger("1024");
	/**
	 * MemoryType key shared by every instance built here, so only the Name key tells systems
	 * apart.
	 */
	private final  static UnsignedInt16 VAL_MEMORYTYPE = new UnsignedInt16(9);
	private final  static String VAL_DESCRIPTION =
		"A class that represents an IBM Memory Capacity.";

	/**
	 * User name handed to every command caller.
	 */
	private final String mUserName;
}
