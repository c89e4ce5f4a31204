package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SCSIAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresSCSILparBean;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * This class defines a helper class for the IBMP_SCSIAdapterRASettingData provider.
 * It provides methods for enumerating, get instance., etc for the SCSIAdapterRASettingData instance.
 * 
 */
public class IBMP_SCSIAdapterRASettingDataProviderHelper extends IBMP_SCSIProviderHelper
{

    /* static property values */
    private static final UnsignedInt16 VAL_RESOURCE_TYPE = new UnsignedInt16(6);
    private static final Boolean       VAL_IS_VIRTUALIZED = true;
    private static final String        VAL_ALLOCATION_UNITS = "Adapter";                            
    private static final UnsignedInt64 VAL_RESERVATION = new UnsignedInt64("1");
    private static final UnsignedInt64 VAL_LIMIT = new UnsignedInt64("1");
    private static final UnsignedInt64 VAL_VIRTUAL_QUANTITY = new UnsignedInt64("1");
    private static final Boolean       VAL_AUTOMATIC_ALLOCATION = true;
    private static final Boolean       VAL_AUTOMATIC_DEALLOCATION = false;
    private static final String        VAL_POOL_ID = "0";
    private static final UnsignedInt8  VAL_VIRTUAL_ADAPTER_TYPE_SERVER = new UnsignedInt8("0");
    private static final UnsignedInt8  VAL_REMOTE_CLIENT_FLAG = new UnsignedInt8("1");
    private static final UnsignedInt8  VAL_REMOTE_CLIENT_SLOT_FLAG = new UnsignedInt8("1");
    
    /**
     * This method creates an instance of IBMP_SCSIAdapterRASettingData 
     * representing a virtual SCSI Adapter.
     * 
     * @param enclosure The enclosure name (machine model/type serial number)
     * @param lsBean an SCSI object from lshwres
     */
    protected Object makeInstance(String enclosure, LshwresSCSILparBean lsBean)
    {
        // The ID has the form "IBM:" + slot + "*" + the string from getMtmsLpid, so slot 4 gives
        // "IBM:4*" followed by that string; slot and LPAR together keep IDs distinct.
        String id = "IBM:" 
                            + lsBean.getSlotNum().toString()
                            + "*"
                            + ProviderUtils.getMtmsLpid(enclosure, lsBean.getLparId().toString());
       
        IBMP_SCSIAdapterRASettingDataInstance adapterInstance
                = new IBMP_SCSIAdapterRASettingDataInstance(id);
        
        return adapterInstance;
    }
    
    /**
     * This method fills the given CIM instance of IBMP_SCSIAdapterRASettingData 
     * with the property values given in lsBean.
     * 
     * @param adapterObject The CIM instance representation of the SCSI Adapter
     * @param lsBean an SCSI object from lshwres
     */
    protected void fillInstance(Object adapterObject, LshwresSCSILparBean lsBean)
    {
        
        IBMP_SCSIAdapterRASettingDataInstance adapterInstance = 
                (IBMP_SCSIAdapterRASettingDataInstance)adapterObject;
        
        // Everything set from here through the pool ID is fixed; only the adapter type, remote
        // system ID, slot and, for server adapters, the two remote flags come from lsBean.
        adapterInstance.setResourceType(VAL_RESOURCE_TYPE);
        adapterInstance.setIsVirtualized(VAL_IS_VIRTUALIZED);
        adapterInstance.setAllocationUnits(VAL_ALLOCATION_UNITS);
        adapterInstance.setReservation(VAL_RESERVATION);
        adapterInstance.setLimit(VAL_LIMIT);
        adapterInstance.setVirtualQuantity(VAL_VIRTUAL_QUANTITY);
        adapterInstance.setAutomaticAllocation(VAL_AUTOMATIC_ALLOCATION);
        adapterInstance.setAutomaticDeallocation(VAL_AUTOMATIC_DEALLOCATION);
        adapterInstance.setPoolID(VAL_POOL_ID);
        // getVirtualAdapterType must not return null, since equals is called on the result below.
        adapterInstance.setVirtualAdapterType(lsBean.getVirtualAdapterType());
                
        // Only server adapters, whose type equals the value 0 constant, get the two remote flags;
        // for other types they are left unset.
        if (lsBean.getVirtualAdapterType().equals(VAL_VIRTUAL_ADAPTER_TYPE_SERVER))
        {
            adapterInstance.setRemoteClientFlag(VAL_REMOTE_CLIENT_FLAG);
            adapterInstance.setRemoteClientSlotFlag(VAL_REMOTE_CLIENT_SLOT_FLAG);           
        }
        adapterInstance.setRemoteVirtualSystemID(lsBean.getRemoteVirtualSystemID());
        adapterInstance.setSlotID(lsBean.getSlotNum());
    }
}
