package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresSCSILparBean;

import java.util.ArrayList;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * This class defines a helper class for the IBMP_SCSIPort provider.
 * It provides methods for enumerating, get instance., etc for the SCSIPort instance.
 * 
 */
public class IBMP_SCSIPortProviderHelper extends IBMP_SCSIProviderHelper
{
    
    private static final UnsignedInt16 VAL_USAGE_RESTRICTION = new UnsignedInt16(0);
    private static final UnsignedInt16 VAL_PORT_TYPE = new UnsignedInt16(0);
    private static final UnsignedInt16 VAL_AVAILABILITY = new UnsignedInt16(2);
    private static final UnsignedInt16 VAL_STATUS_INFO = new UnsignedInt16(2);
    private static final UnsignedInt16 VAL_POWERMGMT_CAPABILITY = new UnsignedInt16(2);
    private static final UnsignedInt16 VAL_ADDITIONAL_AVAILABILITY = new UnsignedInt16(2);

    /**
     * This method creates an instance of IBMP_SCSIPort instance representing 
     * a virtual SCSI Port.
     * 
     * @param enclosure The enclosure name (machine model/type serial number)
     * @param lsBean an SCSI object from lshwres
     */
    protected Object makeInstance(String enclosure, LshwresSCSILparBean lsBean)
    {
        // Keyed by the LPAR system name and slot number, so each slot in an LPAR maps to one port.
        IBMP_SCSIPortInstance portInstance = 
                new IBMP_SCSIPortInstance("IBMP_LPAR_CS",
                                          ProviderUtils.getMtmsLpid(enclosure, lsBean.getLparId().toString()),    
                                          "IBMP_SCSIPort",
                                          lsBean.getSlotNum().toString());
        return portInstance;
    }
    
    /**
     * This method fills the given CIM instance of IBMP_SCSIPort 
     * with the property values given in lsBean.
     * 
     * @param portObject The CIM instance representation of the SCSIPort
     * @param lsBean an SCSI object from lshwres
     */
    protected void fillInstance(Object portObject, LshwresSCSILparBean lsBean)
    {
        IBMP_SCSIPortInstance portInstance = (IBMP_SCSIPortInstance)portObject;
        // All values set here are fixed; lsBean is not read, so every port reports the same state.
        portInstance.setUsageRestriction(VAL_USAGE_RESTRICTION);
        portInstance.setPortType(VAL_PORT_TYPE);
        // PowerManagementCapabilities and AdditionalAvailability are array properties, so each
        // single value goes in as a one-element list.
        ArrayList al = new ArrayList();
        al.add(VAL_POWERMGMT_CAPABILITY);
        portInstance.setPowerManagementCapabilities(al);
        portInstance.setAvailability(VAL_AVAILABILITY);
        portInstance.setStatusInfo(VAL_STATUS_INFO);
        ArrayList list = new ArrayList();
        list.add(VAL_ADDITIONAL_AVAILABILITY);
        portInstance.setAdditionalAvailability(list);
    }
    
}
