/*
 * Maps each serial adapter listing bean to an RA setting-data instance keyed by slot and by the
 * managed system combined with the partition ID. It fills the instance with fixed allocation
 * values plus the bean's adapter type, remote system and slot.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresSerialLparBean;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;
import org.pegasus.jmpi.UnsignedInt8;

public class IBMP_SerialAdapterRASettingDataProviderHelper extends CIM_SerialProviderHelper 
{	
	
	/**
	 * Fixed property values copied onto every instance; reservation, limit and virtual quantity
	 * are each one adapter.
	 */
	private static final UnsignedInt16 VAL_RESOURCE_TYPE = new UnsignedInt16(16);
	private static final Boolean VAL_IS_VIRTUALIZED = true;
	private static final String VAL_ALLOCATION_UNITS = "Adapter";
	private static final UnsignedInt64 VAL_RESERVATION = new UnsignedInt64("1");
	private static final UnsignedInt64 VAL_LIMIT = new UnsignedInt64("1");
	private static final UnsignedInt64 VAL_VIRTUAL_QUANTITY = new UnsignedInt64("1");
	private static final Boolean VAL_AUTOMATIC_ALLOCATION = true;
	private static final Boolean VAL_AUTOMATIC_DEALLOCATION = false;
	private static final String VAL_POOL_ID = "0";
	private static final UnsignedInt8 VAL_VIRTUAL_ADAPTER_TYPE_SERVER = new UnsignedInt8("0");
	private static final UnsignedInt8 VAL_REMOTE_CLIENT_FLAG = new UnsignedInt8("1");
	private static final UnsignedInt8 VAL_REMOTE_CLIENT_SLOT_FLAG = new UnsignedInt8("1");
	
	/**
	 * The ID is the fixed prefix, ':', the slot number, '*', then ProviderUtils.getMtmsLpid of the
	 * managed system and partition ID. This is the same layout the SCSI helpers split on the first
	 * ':' and the first '*'.
	 */
	protected Object makeInstance(String mtms, LshwresSerialLparBean bean) 
	{
		//	Construct a unique instanceID based on the slot number, mtms and lparId.
    	String instanceID = "IBM:"+bean.getSlotNum().toString() + "*" + ProviderUtils.getMtmsLpid(mtms, bean.getLparId().toString());
    	return new IBMP_SerialAdapterRASettingDataInstance(instanceID);
	}

	protected void fillInstance(Object instance, LshwresSerialLparBean bean) 
	{
		IBMP_SerialAdapterRASettingDataInstance aRSDInstance = (IBMP_SerialAdapterRASettingDataInstance) instance;
		
		aRSDInstance.setResourceType(VAL_RESOURCE_TYPE);
		aRSDInstance.setIsVirtualized(VAL_IS_VIRTUALIZED);
		aRSDInstance.setAllocationUnits(VAL_ALLOCATION_UNITS);
		aRSDInstance.setReservation(VAL_RESERVATION);
		aRSDInstance.setLimit(VAL_LIMIT);
		aRSDInstance.setVirtualQuantity(VAL_VIRTUAL_QUANTITY);
		aRSDInstance.setAutomaticAllocation(VAL_AUTOMATIC_ALLOCATION);
		aRSDInstance.setAutomaticDeallocation(VAL_AUTOMATIC_DEALLOCATION);
		aRSDInstance.setPoolID(VAL_POOL_ID);
		aRSDInstance.setVirtualAdapterType(bean.getVirtualAdapterType());
		// The two remote client flags are set to 1 only when the bean's adapter type equals the
		// server constant; other types leave them unset. A null adapter type from the bean makes
		// this equals call throw NullPointerException.
		if (bean.getVirtualAdapterType().equals(VAL_VIRTUAL_ADAPTER_TYPE_SERVER))
		{
			aRSDInstance.setRemoteClientFlag(VAL_REMOTE_CLIENT_FLAG);
			aRSDInstance.setRemoteClientSlotFlag(VAL_REMOTE_CLIENT_SLOT_FLAG);
		}
		aRSDInstance.setRemoteVirtualSystemID(bean.getRemoteVirtualSystemID());
        aRSDInstance.setSlotID(bean.getSlotNum());		
	}

}
