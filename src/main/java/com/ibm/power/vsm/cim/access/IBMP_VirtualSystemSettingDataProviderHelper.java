package com.ibm.power.vsm.cim.access;

import com.ibm.ios.lpm.cmdcaller.LssyscfgLparCaller;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * Builds virtual system setting data per LPAR from lssyscfg output. The single cmdCaller is reused
 * for each call and each CEC, and setUsername/setManagedSystem are set again before each run.
 */
public class IBMP_VirtualSystemSettingDataProviderHelper {

	private LssyscfgLparCaller cmdCaller;

	private Set attributes;

	public IBMP_VirtualSystemSettingDataProviderHelper() {
		// Only these lssyscfg attributes are requested; fillInstance and makeInstance read from
		// the matching bean fields.
		attributes = new HashSet();
		attributes.add("lpar_id");
		attributes.add("lpar_env");
		attributes.add("name");
		attributes.add("state");
		attributes.add("auto_start");

		cmdCaller = new LssyscfgLparCaller();
		cmdCaller.setAttributes(attributes);
	}

	/**
	 * Implements getInstance
	 */
	public boolean getInstance(String username, Object instance) {

		Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper start");

		// check that the instance is IBMP_VirtualSystemSettingDataInstance type
		if (instance instanceof IBMP_VirtualSystemSettingDataInstance) {
			// cast the instance
			IBMP_VirtualSystemSettingDataInstance virtualSystemInstance = (IBMP_VirtualSystemSettingDataInstance) instance;

			// get the "<lparID>*<mtms>" part of the instance ID
			String instanceID = virtualSystemInstance.getInstanceID();
			// The ID has the form "IBM:4*<lparID>*<mtms>". Everything after the first '*' is kept;
			// for example "IBM:4*3*X" gives "3*X".
			String systemName = instanceID.substring(instanceID.indexOf('*') + 1); 

			// get lpar ID
			int separatorIndex = systemName.indexOf('*');
			// With no second '*', separatorIndex is -1 and substring throws.
			String lparID = systemName.substring(0, separatorIndex);

			// get MTMS 
			String mtms = systemName.substring(separatorIndex + 1);
			System.out.println("lparID = " + lparID + " mtms = " + mtms);

			cmdCaller.setUsername(username);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			if (cmdCaller.getReturnCode() != 0) {
				// system failure on lssyscfg -r lpar
				Log.logSysOut("LssyscfgLparCaller failed :: lssyscfg -r lpar failed!");
				Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper end");
				return false;
			}

			Map lparMap = cmdCaller.getLparBeanMap();

			Iterator it = lparMap.keySet().iterator();
			while (it.hasNext()) {

				UnsignedInt16 lparid = (UnsignedInt16) it.next();
				// The LPAR IDs are compared as strings, so "03" would not match ID 3.
				if (lparID.equals(lparid.toString())) {
					// found a match, fill out the VSSD info
					LssyscfgLparBean bean = (LssyscfgLparBean) lparMap
							.get(lparid);

					fillInstance(virtualSystemInstance, bean);

					Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: getInstance() successful");
					Log.logSysOut("getInstance returns CIM_Instance for "
							+ bean);
					return true;
				}
			}

			// if we get here, then we did not find the instance
			Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: getInstance() did not find an instance");
			Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: getInstance end");
			return false;
		} else {
			// bad news, instance is not of IBMP_VirtualSystemSettingData type
			Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: invalid object type for getInstance()");
			Log.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: getInstance end");
			return false;
		}

	}

	/** Enumerate all SDs, return the List of filled instances */
	public List enumInstances(String username) {
		List list = new ArrayList();
		LssyscfgLparBean lpar = null;

		Log
				.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: enumInstances() start");

		// get the CEC
		IBMP_CEC_CSInterface ecsi = new IBMP_CEC_CSInterface(username);

		// get list of CEC instances
		List cecList = ecsi.enumInstances();
		Log.logSysOut("Number of cecInstances = " + cecList.size());
		Iterator cecListIterator = cecList.iterator();

		// loop through CEC instances
		while (cecListIterator.hasNext()) {
			IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) cecListIterator
					.next();

			String cecName = cec.getMTMS();
			String mtms = cecName;

			cmdCaller.setUsername(username);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			// A failing CEC is skipped, so one bad system does not stop the enumeration of the
			// others.
			if (cmdCaller.getReturnCode() != 0) {
				// cmd failure on lssyscfg
				Log.logSysOut("cmdCaller returns non zero return code");
				continue;
			}

			Map lparMap = cmdCaller.getLparBeanMap();

			// A null map is checked for here but not in enumInstanceNames.
			if (lparMap == null) {
				Log.logSysOut("lparBeanMap is null");
				continue;
			}

			// collect instances for the lpar
			Iterator it = lparMap.keySet().iterator();
			while (it.hasNext()) {

				UnsignedInt16 lparid = (UnsignedInt16) it.next();
				lpar = (LssyscfgLparBean) lparMap.get(lparid);

				IBMP_VirtualSystemSettingDataInstance instance = makeInstance(
						mtms, lpar);

				fillInstance(instance, lpar);
				list.add(instance);
			}
		}

		Log
				.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: enumInstances() returns "
						+ list.size() + " instances");
		return list;
	}

	/** Enumerate all SDs, return the List of unfilled instances */
	public List enumInstanceNames(String username) {
		List list = new ArrayList();
		LssyscfgLparBean lpar = null;

		// This start message says enumInstances even though the method is enumInstanceNames.
		Log
				.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: enumInstances() start");

		// get the CEC
		IBMP_CEC_CSInterface ecsi = new IBMP_CEC_CSInterface(username);

		// get list of CEC instances
		List cecList = ecsi.enumInstances();
		Log.logSysOut("Number of cecInstances = " + cecList.size());
		Iterator cecListIterator = cecList.iterator();

		// loop through CEC instances
		while (cecListIterator.hasNext()) {
			IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) cecListIterator
					.next();

			String cecName = cec.getMTMS();
			String mtms = cecName;

			cmdCaller.setUsername(username);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			if (cmdCaller.getReturnCode() != 0) {
				// cmd failure on lssyscfg
				continue;
			}

			Map lparMap = cmdCaller.getLparBeanMap();

			// collect instances for the lpar
			Iterator it = lparMap.keySet().iterator();
			while (it.hasNext()) {

				UnsignedInt16 lparid = (UnsignedInt16) it.next();
				lpar = (LssyscfgLparBean) lparMap.get(lparid);

				IBMP_VirtualSystemSettingDataInstance instance = makeInstance(
						mtms, lpar);

				list.add(instance);
			}
		}

		Log
				.logSysOut("IBMP_VirtualSystemSettingDataProviderHelper: enumInstanceNames() returns "
						+ list.size() + " CIM Instances");
		return list;
	}

	/** make an unfilled instance for the lpar */
	private IBMP_VirtualSystemSettingDataInstance makeInstance(String sysName,
			LssyscfgLparBean lpar) {
		// InstanceID is IBM:4*<lparID>*<mtms or external format name>
		UnsignedInt16 lparId = lpar.getLparID();
		String systemName = sysName;

		// Names that contain '.' are converted to external format before going into the ID.
		if (sysName.indexOf(".") != -1)
			systemName = ProviderUtils.toExternalFormat(sysName);

		// For example, LPAR 5 on "X" gives "IBM:4*5*X". This matches what getInstance parses.
		String id = "IBM:4*" + lparId + "*" + systemName;

		IBMP_VirtualSystemSettingDataInstance instance = new IBMP_VirtualSystemSettingDataInstance(
				id);

		return instance;
	}

	/** fill an instance of an IBMP_VirtualSystemSettingData object */
	private void fillInstance(IBMP_VirtualSystemSettingDataInstance instance,
			LssyscfgLparBean lpar) {

		// SettingType is always 4, the same 4 that appears in the instance ID prefix.
		instance.setSettingType(new UnsignedInt16(4));

		// Set the autoActivate parameter
		instance.setAutoActivate(lpar.isAutostart());

		// Set the VirtualSystem type from the lpar environment
		int typeOfVSS = 1;
		int env = lpar.getLparEnv();

		// lpar_env 1 maps to type 202 and 3 maps to 203; any other value keeps type 1.
		if (env == LssyscfgLparBean.ENV_VIOS) {
			typeOfVSS = 202;
		} else if (env == LssyscfgLparBean.ENV_I5OS) {
			typeOfVSS = 203;
		}
		instance.setVirtualSystemType(new UnsignedInt16(typeOfVSS));
		// Only type 1 stores the LPAR name as OtherVirtualSystemType.
		if (typeOfVSS == 1) {
			instance.setOtherVirtualSystemType(lpar.getName());
		}
	}
}
