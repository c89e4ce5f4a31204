package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.IBMP_CSServiceEventIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface IBMP_CSServiceEventIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(IBMP_CSServiceEventIndicationInstance
                                         indication);
}
