/*
 * Produces IBMP_EthernetAdapterRASettingData instances for LPAR Ethernet adapters described by
 * LshwresEthLparBean records. Each instance is keyed by an id of the form "IBM:<slot>*<mtms lpar
 * id>", built in makeInstance. getInstance parses that id back into its slot and LPAR parts to
 * look the adapter up through the inherited getEthBean. Apart from the id, every property is one
 * of the fixed constants applied by fillInstance.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_EthernetAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

public class IBMP_EthernetAdapterRASettingDataProviderHelper extends
		EthernetProviderHelper {

	/**
	 * Fixed setting values that fillInstance writes to every instance, whatever the adapter.
	 */
	private static final UnsignedInt16 VAL_RESOURCETYPE = new UnsignedInt16(
			"10");
	private static final String VAL_POOLID = "0";
	private static final Boolean VAL_ISVIRTUALIZED = Boolean.TRUE;
	private static final String VAL_ALLOCATIONUNITS = "Adapter";
	private static final UnsignedInt64 VAL_LIMIT = new UnsignedInt64("1");
	private static final UnsignedInt64 VAL_RESERVATION = new UnsignedInt64("1");
	private static final UnsignedInt64 VAL_VIRTUALQUANTITY = new UnsignedInt64(
			"1");
	private static final Boolean VAL_AUTOMATICALLOCATION = Boolean.TRUE;
	private static final Boolean VAL_AUTOMATICDEALLOCATION = Boolean.TRUE;

	/**
	 * Scratch reference overwritten by each method; getInstance leaves it pointing at the caller's
	 * object.
	 */
	private IBMP_EthernetAdapterRASettingDataInstance ethRAInstance;

	public IBMP_EthernetAdapterRASettingDataProviderHelper(String userName) {
		super(userName);
	}

	public IBMP_EthernetAdapterRASettingDataProviderHelper() {
		super();
	}

	public boolean getInstance(Object instance) {
		if (!(instance instanceof IBMP_EthernetAdapterRASettingDataInstance)) {
			Log.logSysOut("IBMP_EthernetAdapterRASettingDataProviderHelper:getInstance():invalid instance");
			return false;
		} else {
			ethRAInstance = (IBMP_EthernetAdapterRASettingDataInstance) instance;
		}

		String ethRAInstId = ethRAInstance.getInstanceID();

		// instance id has the form "IBM:<slot>*<mtms lpar id>"
		int idx = ethRAInstId.indexOf('*');
		// For "IBM:4*abc" the '*' sits at index 5, so lcpLparId is "abc" and adapterId is "4", the
		// text between the first ':' and the '*'.
		String lcpLparId = ethRAInstId.substring(idx + 1);
		String adapterId = ethRAInstId
				.substring(ethRAInstId.indexOf(':') + 1, idx);

		// The adapter counts as found when getEthBean returns a non-null bean. Only then are the
		// fixed properties filled into the caller's instance, which is changed in place.
		LshwresEthLparBean lparEthBeanRet = getEthBean(lcpLparId, adapterId,
				mAttrs);

		if (lparEthBeanRet != null) {
			fillInstance(ethRAInstance);
			return true;
		}

		return false;
	}

	/**
	 * Key-only objects: only the instance id is set, unlike makeInstances, which also fills the
	 * constant properties.
	 */
	protected List makeInstanceNames(String mtms, List list) {
		List names = new ArrayList(list.size());
		ethRAInstance = null;
		Iterator i = list.iterator();
		while (i.hasNext()) {
			ethRAInstance = makeInstance(mtms, (LshwresEthLparBean) i.next());
			names.add(ethRAInstance);
		}

		return names;
	}

	protected List makeInstances(String mtms, List list) {
		List instances = new ArrayList(list.size());
		ethRAInstance = null;
		Iterator i = list.iterator();
		while (i.hasNext()) {
			ethRAInstance = makeInstance(mtms, (LshwresEthLparBean) i.next());
			fillInstance(ethRAInstance);
			instances.add(ethRAInstance);
		}

		return instances;
	}

	private IBMP_EthernetAdapterRASettingDataInstance makeInstance(String mtms,
			LshwresEthLparBean lepb) {
		// The LPAR part comes from ProviderUtils.getMtmsLpid and follows the '*', which lets
		// getInstance split the id at that character.
		IBMP_EthernetAdapterRASettingDataInstance ethRAcInstance = new IBMP_EthernetAdapterRASettingDataInstance(
				"IBM:" + lepb.getSlotNum().toString() + "*"
						+ ProviderUtils.getMtmsLpid(mtms, lepb.getLparId().toString()));

		return ethRAcInstance;
	}

	private void fillInstance(IBMP_EthernetAdapterRASettingDataInstance instance) {
		instance.setResourceType(VAL_RESOURCETYPE);
		instance.setPoolID(VAL_POOLID);
		instance.setIsVirtualized(VAL_ISVIRTUALIZED);
		instance.setAllocationUnits(VAL_ALLOCATIONUNITS);
		instance.setLimit(VAL_LIMIT);
		instance.setReservation(VAL_RESERVATION);
		instance.setAutomaticAllocation(VAL_AUTOMATICALLOCATION);
		instance.setAutomaticDeallocation(VAL_AUTOMATICDEALLOCATION);
		instance.setVirtualQuantity(VAL_VIRTUALQUANTITY);
	}

}
