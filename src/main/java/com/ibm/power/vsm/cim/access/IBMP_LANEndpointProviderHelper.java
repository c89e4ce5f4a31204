package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_LANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Title: IBMP_LANEndpointProviderHelper
 */

public class IBMP_LANEndpointProviderHelper extends EthernetProviderHelper {

	/**
	 * This field holds the most recent result as shared state, so concurrent calls on one helper
	 * overwrite each other.
	 */
	private IBMP_LANEndpointInstance LANEndptInstance;

	/**
	 * Helper constructor for a CIM user.
	 * @param userName the CIM user.
	 */
	public IBMP_LANEndpointProviderHelper(String userName) {
		super(userName);		
	}

	/**
	 * Provider only constructor.
	 */
	public IBMP_LANEndpointProviderHelper() {
		super();
	}
	
	/**
	 * Get a single instance of LANEndpoint.
	 * 
	 * @param obj LANEndpoint an instance with part or complete name properties to
	 *            be instantiated.
	 * @return flag to indicate if the operation succeed or not.
	 */
	public boolean getInstance(Object obj) {
		
		if (!(obj instanceof IBMP_LANEndpointInstance)) 
		{
			Log
					.logSysOut("IBMP_LANEndpointProviderHelper:getInstance():invalid instance");
			return false;
		}

		LANEndptInstance = (IBMP_LANEndpointInstance) obj;

		// the part of the name after the first '_' is used for the lookup
		String LANEPname = LANEndptInstance.getName();
		// Everything after the first '_' is used as the lookup name. If there is no '_', indexOf
		// returns -1 and the whole name is used.
		String lparname = LANEPname.substring((LANEPname.indexOf('_') + 1));
		LshwresEthLparBean bean = getEthBean(LANEndptInstance.getSystemName(), lparname, mAttrs);
		if (bean != null) {
			// The passed object is filled in place. False means no bean matched the lookup.
			fillInstance(LANEndptInstance, bean);
		}else{
			return false;
		}
		return true;
	}

	/**
	 * Add attributes.
	 */
	protected void setAttrs() {
		// The extra fields are added after the base attributes so that fillInstance finds both MAC
		// and VLAN values.
		super.setAttrs();
		mAttrs.add("mac_addr");
		mAttrs.add("port_vlan_id");		
	}
	
	
	/**
	 * Converts a list of LshwresEthLparBeans in a list of IBMP_LANEndpointInstances.
	 * Fills in key properties only.
	 * @param beans a list of LshwresEthLparBeans
	 * @return a list of IBMP_LANEndpointInstances
	 */
	protected List makeInstanceNames(String mtms, List beans) {
		List netAddrList = new ArrayList(beans.size());
		LANEndptInstance = null;

		for (Iterator it = beans.iterator(); it.hasNext();) {
			LshwresEthLparBean bean = (LshwresEthLparBean) it.next();
			LANEndptInstance = makeInstance(mtms,bean);
			netAddrList.add(LANEndptInstance);
		}
		return netAddrList;
	}

	/**
	 * Converts a list of LshwresEthLparBeans
	 * in a list of IBMP_LANEndpointInstances.
	 * Fills the instances with attributes.
	 * @param beans a list of LshwresEthLparBeans
	 * @return a list of IBMP_LANEndpointInstances
	 */
	protected List makeInstances(String mtms, List beans) {
		List netAddrList = new ArrayList(beans.size());
		LANEndptInstance = null;

		for (Iterator it = beans.iterator(); it.hasNext();) {
			LshwresEthLparBean bean = (LshwresEthLparBean) it.next();
			LANEndptInstance = makeInstance(mtms,bean);
			fillInstance(LANEndptInstance, bean);
			netAddrList.add(LANEndptInstance);
		}
		return netAddrList;
	}
	
	/**
	 * Converts a single LshwresEthLparBean to an IBMP_LANEndpointInstance.
	 * Fills in key properties only.
	 * @param bean a LshwresEthLparBean
	 * @return an IBMP_LANEndpointInstance
	 */
	private IBMP_LANEndpointInstance makeInstance(String mtms, LshwresEthLparBean bean) {
		// The name encodes the slot number, for example slot 3 becomes "EthernetPort_3".
		String name = "EthernetPort_" + bean.getSlotNum().toString();
		IBMP_LANEndpointInstance LANEPinst = new IBMP_LANEndpointInstance(
										"IBMP_LPAR_CS", 
										ProviderUtils.getMtmsLpid(mtms,
												bean.getLparId().toString()), 
										"IBMP_LANEndpoint",
										name);
		return LANEPinst;
	}
	
	
	/**
	 * This function fills the instance from the bean returned
	 * from the Resource Manager.
	 * @param LANEPInstance the instance to fill
	 * @param bean the bean returned from the Resource Manager
	 */
	private void fillInstance(IBMP_LANEndpointInstance LANEPInstance, LshwresEthLparBean bean) {
		LANEPInstance.setMACAddress(bean.getMacAddr());
		LANEPInstance.setProtocolType(VAL_PROTOCOLTYPE);
		LANEPInstance.setLANID(bean.getPortVlanId().toString());
		LANEPInstance.setLANType(VAL_PORTTYPE);		
	}

}
