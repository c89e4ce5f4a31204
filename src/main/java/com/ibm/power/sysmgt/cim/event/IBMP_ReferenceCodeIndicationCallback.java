package com.ibm.power.sysmgt.cim.event;

import com.ibm.power.sysmgt.cim.access.IBMP_ReferenceCodeIndicationInstance;

/**
 * Interface implemented to receive CIM indications. 
 */
public interface IBMP_ReferenceCodeIndicationCallback {
    
    /**
     * Deliver CIM indication.
     *
     * @param indication The CIM indication to deliver.
     */
    public void deliverIndication(
            IBMP_ReferenceCodeIndicationInstance indication);
}
