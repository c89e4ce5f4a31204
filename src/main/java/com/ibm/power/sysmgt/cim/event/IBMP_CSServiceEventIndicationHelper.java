package com.ibm.power.sysmgt.cim.event;

/**
 * Interface implemented to handle events of type IBMP_CSServiceEventIndication.
 */
public interface IBMP_CSServiceEventIndicationHelper {
    
    /**
     * Register a callback to receive IBMP_CSServiceEventIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void register(IBMP_CSServiceEventIndicationCallback callback);
    
    /**
     * Deregister an existing callback to receive 
     * IBMP_CSServiceEventIndicationInstance.
     *
     * @param callback The indication callback
     */
    public void deregister(IBMP_CSServiceEventIndicationCallback callback);
}
