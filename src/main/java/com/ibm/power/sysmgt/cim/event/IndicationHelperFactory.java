package com.ibm.power.sysmgt.cim.event;

import com.ibm.ios.lpm.event.HmcCSLifeCycleEventHelper;
import com.ibm.ios.lpm.event.HmcHWEventIndicationHelper;
import com.ibm.ios.lpm.event.HmcIPChangeEventHelper;
import com.ibm.ios.lpm.event.HmcPowerStateEventHelper;
import com.ibm.ios.lpm.event.HmcRefCodeEventHelper;
import com.ibm.ios.lpm.event.HmcServiceEventHelper;

/**
 * Factory to create indication helpers.
 */
public class IndicationHelperFactory {

    /**
     * Return reference code helper.
     */
    public static IBMP_ReferenceCodeIndicationHelper getReferenceCodeHelper() {
        // Each getter returns whatever the matching com.ibm.ios.lpm.event helper's getHelper()
        // supplies, so the concrete implementation is fixed here at compile time.
        return HmcRefCodeEventHelper.getHelper();
    }
    
    /**
     * Return power state helper.
     */
    public static IBM_PowerStateIndicationHelper getPowerStateHelper() {
        return HmcPowerStateEventHelper.getHelper();
    }

    /**
     * Return life cycle helper.
     */
    public static IBM_CSLifeCycleIndicationHelper getLifeCycleHelper() {
        return HmcCSLifeCycleEventHelper.getHelper();
    }

    /**
     * Return IP change helper.
     */
    public static IBM_IPChangeIndicationHelper getIPChangeHelper() {
        return HmcIPChangeEventHelper.getHelper();
    }

    /**
     * Return CS service event indication helper.
     */
    public static IBMP_CSServiceEventIndicationHelper getCSServiceEventHelper() {
        // The returned helper must implement IBMP_CSServiceEventIndicationHelper, which gives
        // callers register and deregister for their callbacks.
        return HmcServiceEventHelper.getHelper();
    }

    /**
     * Return POWER hardware event indication helper.
     */
    public static POWER_HWEventIndicationHelper getHWEventHelper() {
        return HmcHWEventIndicationHelper.getHelper();
    }
}
