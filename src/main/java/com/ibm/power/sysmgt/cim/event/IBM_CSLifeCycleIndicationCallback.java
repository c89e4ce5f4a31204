package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.IBM_CSLifeCycleIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface IBM_CSLifeCycleIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(
            IBM_CSLifeCycleIndicationInstance indication);
}
