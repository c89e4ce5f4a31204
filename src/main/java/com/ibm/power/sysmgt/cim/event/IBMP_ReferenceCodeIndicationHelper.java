package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type
 * IBMP_ReferenceCodeIndication.
 */
public interface IBMP_ReferenceCodeIndicationHelper {

    /**
     * Register a callback to receive IBMP_ReferenceCodeIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void register(IBMP_ReferenceCodeIndicationCallback callback);

    /**
     * Deregister an existing callback to receive IBMP_ReferenceCodeIndication.
     *
     * @param callback The indication callback
     */
    public void deregister(IBMP_ReferenceCodeIndicationCallback callback);
}
