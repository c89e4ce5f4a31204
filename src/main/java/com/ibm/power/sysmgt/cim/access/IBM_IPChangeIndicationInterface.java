/*
 * Bridges IP-change indications to CIM. activateFilter and deActivateFilter register or deregister
 * a callback with the helper from IndicationHelperFactory. The static makeInstance and
 * fillInstance build an indication record from a property table: fillInstance writes fixed alert
 * constants, derives the system identity from the computer system name, and copies the new and old
 * IP addresses. The helper field is shared state, so interrupt acts on whichever helper the last
 * activate or deactivate call stored, and does nothing before either has run.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.power.sysmgt.cim.event.IBM_IPChangeIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_IPChangeIndicationHelper;
import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;

import java.util.Calendar;
import java.util.Hashtable;

import org.pegasus.jmpi.UnsignedInt16;

public class IBM_IPChangeIndicationInterface {
	
	/**
	 * Fixed alert attributes that fillInstance writes into every indication, whatever the props
	 * hold.
	 */
	private static final UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_ALERTTYPE = new UnsignedInt16(1);
	private static final UnsignedInt16 VAL_PERCEIVEDSEVERITY = new UnsignedInt16(4);
	private static final UnsignedInt16 VAL_PROBABLECAUSE = new UnsignedInt16(0);
	
	private static final UnsignedInt16 VAL_UNKNOWN = new UnsignedInt16(0);
	private static final UnsignedInt16 VAL_UP = new UnsignedInt16(1);
	private static final UnsignedInt16 VAL_DOWN = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_DETACH = new UnsignedInt16(3);
	private static final String VAL_UNIQUESYSTEMID = "0";
	private static final String VAL_UUID = "0";
	private static final String VAL_SENDERUUID = "0";

    private String mUserName;
    private IBM_IPChangeIndicationHelper helper = null;

	public IBM_IPChangeIndicationInterface(String userName) {
        mUserName = userName;
	}

	/**
	 * Returns true for every caller, so no filter is refused here.
	 */
	public boolean authorizeFilter() {
		return true;
	}

	public void activateFilter(IBM_IPChangeIndicationCallback callback) {
		helper = IndicationHelperFactory.getIPChangeHelper();
		(helper).register(callback);
	}

	public void deActivateFilter(IBM_IPChangeIndicationCallback callback) {
		helper = IndicationHelperFactory.getIPChangeHelper();
		(helper).deregister(callback);
	}

	public static IBM_IPChangeIndicationInstance makeInstance() {
		return new IBM_IPChangeIndicationInstance();
	}

	public static void fillInstance(
		IBM_IPChangeIndicationInstance inst, IBMP_HMCInstance hmc, Hashtable props) {
		
		inst.setAlertingManagedElement(hmc);
		inst.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		inst.setAlertType(VAL_ALERTTYPE);
		inst.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
		inst.setProbableCause(VAL_PROBABLECAUSE);
		inst.setUniqueSystemID(VAL_UNIQUESYSTEMID);
		// This one qualified name feeds both the MTMS split below and the LPAR ID lookup.
		String qualifiedName = (String)props.get(HmcPegasusApi.ComputerSystemName);

		// Type, model and serial number are all cut from this single MTMS string, so they always
		// describe the same system.
		String mtms = ProviderUtils.getMtmsFromSystemName(qualifiedName);
		
		inst.setType(ProviderUtils.getTypeFromMtms(mtms));
		inst.setModel(ProviderUtils.getModelFromMtms(mtms));
		inst.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtms));
		
		inst.setLPARID(ProviderUtils.getLparIdFromSystemName(qualifiedName));
		inst.setUUID(VAL_UUID);
		inst.setSenderUUID(VAL_SENDERUUID);

		inst.setNewIPaddress((String)props.get(HmcPegasusApi.IPAddress));
		inst.setOldIPaddress((String)props.get(HmcPegasusApi.OldIPAddress));
		// The event time is taken when the instance is filled, not read from props.
		inst.setEventTime(Calendar.getInstance().getTime());

	}
	public void interrupt()
	{
		// Casting a null helper yields null, which the check below handles, so calling interrupt
		// before activateFilter is harmless.
		Thread th = (Thread)helper;
	    if (th != null && th.isAlive())
	        th.interrupt();
	}
}
