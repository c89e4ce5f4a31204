package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresIOSlotBean;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * <pre>
 * IBMP_IOSlotAdapterRASettingDataProviderHelper is the provider class representing
 * IOSlot information for a logical partition.  This class maps to instances of
 * the LshwresIOSlotBean.
 * 
 * </pre>
 */
public class IBMP_IOSlotAdapterRASettingDataProviderHelper extends CIM_PCIDeviceHelper
{
    // Fixed values for this provider
    private static final UnsignedInt16 VAL_RESOURCE_TYPE = new UnsignedInt16(12);
    private static final Boolean VAL_IS_VIRTUALIZED = Boolean.FALSE;
    private static final String VAL_ALLOCATION_UNITS = "Slot";
    private static final UnsignedInt64 VAL_RESERVATION = new UnsignedInt64("1");
    private static final UnsignedInt64 VAL_LIMIT = new UnsignedInt64("1");
    private static final UnsignedInt32 VAL_WEIGHT = new UnsignedInt32("1");
    private static final UnsignedInt64 VAL_VIRTUAL_QUANTITY = new UnsignedInt64("1");
    private static final Boolean VAL_AUTOMATIC_ALLOCATION = Boolean.TRUE;
    private static final Boolean VAL_AUTOMATIC_DEALLOCATION = Boolean.FALSE;
    private static final String VAL_POOL_ID = "0";
    

    /**
     * <pre>
     * Make an IBMP_IOSlotAdapterRASettingDataInstance based on the IOSlot bean.
     * </pre>
     * 
     * @param systemName the system name
     * @param data the IOSlot bean
     * 
     * @return the IBMP_IOSlotAdapterRASettingDataInstance
     */
    protected Object makeInstance(final String systemName, final LshwresIOSlotBean data)
    {
        // The instance ID has the form "IBM:<drcIndex>*<system-and-LPAR key>"; the DRC index makes
        // it unique within one partition.
        final String instanceID = "IBM:" +
                                  data.getDrcIndex() +
                                  "*" + 
                                  ProviderUtils.getMtmsLpid(systemName,
                                                            data.getLparId().toString());
 
        return (new IBMP_IOSlotAdapterRASettingDataInstance(instanceID));
    }

    /**
     * <pre>
     * Fill in the IBMP_IOSlotAdapterRASettingDataInstance with the fixed values of this provider.
     * </pre>
     * 
     * @param object the IBMP_IOSlotAdapterRASettingDataInstance instance
     * @param data the IOSlot bean
     */
    protected void fillInstance(final Object object, final LshwresIOSlotBean data)
    {
        // This cast fails with a ClassCastException unless the object came from this class's
        // makeInstance.
        final IBMP_IOSlotAdapterRASettingDataInstance instance = (IBMP_IOSlotAdapterRASettingDataInstance)object;
        
        // A slot is modeled as one whole, non-virtualized unit: reservation, limit, weight and
        // virtual quantity are all 1.
        instance.setResourceType(VAL_RESOURCE_TYPE);
        instance.setIsVirtualized(VAL_IS_VIRTUALIZED);
        instance.setAllocationUnits(VAL_ALLOCATION_UNITS);
        instance.setReservation(VAL_RESERVATION);
        instance.setLimit(VAL_LIMIT);
        instance.setWeight(VAL_WEIGHT);
        instance.setVirtualQuantity(VAL_VIRTUAL_QUANTITY);
        instance.setAutomaticAllocation(VAL_AUTOMATIC_ALLOCATION);
        instance.setAutomaticDeallocation(VAL_AUTOMATIC_DEALLOCATION);
        instance.setPoolID(VAL_POOL_ID);
    }

}
