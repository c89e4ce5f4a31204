package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type POWER_HWEventIndication.
 */
public interface POWER_HWEventIndicationHelper {
    
    /**
     * Register a callback to receive POWER_HWEventIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void register(POWER_HWEventIndicationCallback callback);
    
    /**
     * Deregister an existing callback to receive 
     * POWER_HWEventIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void deregister(POWER_HWEventIndicationCallback callback);
}
