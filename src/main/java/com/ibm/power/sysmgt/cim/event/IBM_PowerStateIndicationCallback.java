package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.IBM_PowerStateIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface IBM_PowerStateIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(
            IBM_PowerStateIndicationInstance indication);
}
