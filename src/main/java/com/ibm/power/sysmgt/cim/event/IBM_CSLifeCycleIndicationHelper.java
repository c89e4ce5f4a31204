package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type IBM_CSLifeCycleIndication.
 */
public interface IBM_CSLifeCycleIndicationHelper {
    
    /**
     * Register a callback to receive IBM_CSLifeCycleIndication.
     *
     * @param callback The indication callback
     */
    public void register(IBM_CSLifeCycleIndicationCallback callback);
    
    /**
     * Deregister an existing callback to receive IBM_CSLifeCycleIndication.
     *
     * @param callback The indication callback
     */
    public void deregister(IBM_CSLifeCycleIndicationCallback callback);
}
