/*
 * Maps each serial adapter listing bean to a serial controller instance keyed by the partition's
 * system and the slot number, then fills it with fixed capability values that do not depend on the
 * bean.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresSerialLparBean;

import java.util.ArrayList;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class IBMP_SerialControllerProviderHelper extends CIM_SerialProviderHelper 
{
	private static final UnsignedInt16 VAL_CAPABILITY = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_SECURITY = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_POWERMGMT_CAPABILITY = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_ADDITIONAL_AVAILABILITY = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_PROTOCOL_SUPPORTED = new UnsignedInt16(2);
	private static final UnsignedInt32 VAL_MAX_NUMBER_CONTROLLED = new UnsignedInt32(0L);
	
	protected Object makeInstance(String mtms, LshwresSerialLparBean bean) 
	{
		// Diagnostic output goes straight to standard output rather than through Log.
		System.out.println("In makeInstance of IBMP_SerialControllerProviderHelper");
		System.out.println("mtms = "+mtms);
		// The keys are a fixed system class, a system name from getMtmsLpid of the managed system
		// and partition ID, a fixed controller class, and the slot number.
		return new IBMP_SerialControllerInstance(
				"IBMP_LPAR_CS",
	            ProviderUtils.getMtmsLpid(mtms, bean.getLparId().toString()),
	            "IBMP_SerialController",
	            bean.getSlotNum().toString()
	            );
	}

	protected void fillInstance(Object instance, LshwresSerialLparBean bean) 
	{
		IBMP_SerialControllerInstance sContrInstance = (IBMP_SerialControllerInstance) instance;
		// Each array-valued property gets a new single-element list, so instances never share a
		// list; the bean is not read here.
		ArrayList aL = new ArrayList();
		aL.add(VAL_CAPABILITY);
		sContrInstance.setCapabilities(aL);
		sContrInstance.setSecurity(VAL_SECURITY);
		sContrInstance.setProtocolSupported(VAL_PROTOCOL_SUPPORTED);
		sContrInstance.setMaxNumberControlled(VAL_MAX_NUMBER_CONTROLLED);
		ArrayList aL2 = new ArrayList();
		aL2.add(VAL_POWERMGMT_CAPABILITY);
		sContrInstance.setPowerManagementCapabilities(aL2);
		ArrayList aL3 = new ArrayList();
		aL3.add(VAL_ADDITIONAL_AVAILABILITY);
		sContrInstance.setAdditionalAvailability(aL3);
	}

}
