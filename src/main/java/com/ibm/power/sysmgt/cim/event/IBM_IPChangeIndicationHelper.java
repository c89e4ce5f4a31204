package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type IBM_IPChangeIndication.
 */
public interface IBM_IPChangeIndicationHelper {
    
    /**
     * Register a callback to receive IBM_IPChangeIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void register(IBM_IPChangeIndicationCallback callback);
    
    /**
     * Deregister an existing callback to receive IBM_IPChangeIndication.
     *
     * @param callback The indication callback
     */
    public void deregister(IBM_IPChangeIndicationCallback callback);
}
