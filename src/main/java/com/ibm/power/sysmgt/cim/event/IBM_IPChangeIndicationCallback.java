package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.IBM_IPChangeIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface IBM_IPChangeIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(
            IBM_IPChangeIndicationInstance indication);
}
