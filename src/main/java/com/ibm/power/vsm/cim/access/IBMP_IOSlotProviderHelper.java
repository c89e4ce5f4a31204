package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresIOSlotBean;

import java.util.ArrayList;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * <pre>
 * IBMP_IOSlotProviderHelper is the provider class for the
 * IBMP_IOSlot CIM class.  The IBMP_IOSlot class represents
 * IOSlot information for a logical partition.  This class maps
 * to instances of the LshwresIOSlotBean.
 * </pre>
 */
public class IBMP_IOSlotProviderHelper extends CIM_PCIDeviceHelper 
{
    // Fixed values for this provider
    private static final UnsignedInt16 VAL_DEVICE_SELECT_TIMING = new UnsignedInt16(0);
    private static final UnsignedInt16 VAL_INTERRUPT_PIN = new UnsignedInt16(5);
    private static final UnsignedInt16 VAL_PROTOCOL_SUPPORTED = new UnsignedInt16(2);
    private static final UnsignedInt32 VAL_MAX_NUMBER_CONTROLLED = new UnsignedInt32(0L);
    private static final UnsignedInt16 VAL_CAPABILITY = new UnsignedInt16(0);
    private static final UnsignedInt16 VAL_POWERMGMT_CAPABILITY =new UnsignedInt16(1);
    private static final UnsignedInt16 VAL_ADDITIONAL_AVAILABILITY =new UnsignedInt16(2);
    
    /**
     * <pre>
     * Make an IBMP_IOSlotInstance based on the IOSlot bean.
     * </pre>
     * 
     * @param systemName the system name
     * @param data the IOSlot bean
     * 
     * @return the IBMP_IOSlotInstance
     */
    protected Object makeInstance(final String systemName, final LshwresIOSlotBean data)
    {
        // The DRC index is the device ID, scoped under the partition key formed from the system
        // name and the LPAR id.
        return (new IBMP_IOSlotInstance("IBMP_LPAR_CS",
                                        ProviderUtils.getMtmsLpid(systemName, data.getLparId()),
                                        "IBMP_IOSlot",
                                        data.getDrcIndex()));
    }

    /**
     * <pre>
     * Fill in the IBMP_IOSlotInstance with data obtained from an LshwresIOSlotBean
     * and the fixed values of this provider.
     * </pre>
     * 
     * @param object the IBMP_IOSlotInstance instance
     * @param data the IOSlot bean
     */
    protected void fillInstance(final Object object, final LshwresIOSlotBean data)
    {
        // The object must come from this class's makeInstance, or this cast throws.
        final IBMP_IOSlotInstance instance = (IBMP_IOSlotInstance)object;
        
        // Each multi-valued CIM property gets a fresh list holding one fixed value, so no list is
        // shared between instances.
        ArrayList capabilities = new ArrayList();
        capabilities.add(VAL_CAPABILITY);
        instance.setCapabilities(capabilities);
        
        instance.setDeviceSelectTiming(VAL_DEVICE_SELECT_TIMING);
        instance.setInterruptPin(VAL_INTERRUPT_PIN);
        instance.setProtocolSupported(VAL_PROTOCOL_SUPPORTED);
        instance.setMaxNumberControlled(VAL_MAX_NUMBER_CONTROLLED);
        
        ArrayList powerManagementCapabilities = new ArrayList();
        powerManagementCapabilities.add(VAL_POWERMGMT_CAPABILITY);
        instance.setPowerManagementCapabilities(powerManagementCapabilities);
        
        ArrayList additionalAvailability = new ArrayList();
        additionalAvailability.add(VAL_ADDITIONAL_AVAILABILITY);
        instance.setAdditionalAvailability(additionalAvailability);
        
        // Only these four properties vary by slot; they are copied straight from the bean.
        instance.setDescription(data.getDescription());
        instance.setPhysicalLocationCode(data.getPhysLoc());
        instance.setClassCode(data.getMajorClassCode());
        instance.setClassCodeMinor(data.getMinorClassCode());
    }
        
}
