package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type IBM_PowerStateIndication.
 */
public interface IBM_PowerStateIndicationHelper {
    
    /**
     * Register a callback to receive IBM_PowerStateIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void register(IBM_PowerStateIndicationCallback callback);
    
    /**
     * Deregister an existing callback to receive 
     * IBM_PowerStateIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void deregister(IBM_PowerStateIndicationCallback callback);
}
