package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface POWER_HWEventIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(
            POWER_HWEventIndicationInstance indication);
}
