package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

/**
 * The attribute names here are lowercase and passed through setAttributes. getBeanMap returns an
 * untyped Map whose values are LssysconnBean instances.
 */
public interface LssysconnCallerIfc extends CommandCaller
{

    /** Type/Model/Serial Number of the managed server. */
    public static final String ATTR_TYPE_MODEL_SERIAL_NUM = "type_model_serial_num";
    /** The service processor available for this connection. */
    public static final String ATTR_SP = "sp";
    /** The IP address or host name of the service processor. */
    public static final String ATTR_IPADDR = "ipaddr";
    /** The IP address or host name of the alternate service processor. */
    public static final String ATTR_ALT_IPADDR = "alt_ipaddr";
    /**
     * The location code of the management console's Ethernet device.
     */
    public static final String ATTR_ETH_LOC_CODE = "eth_loc_code";
    /**
     * The location code of the management console's alternate Ethernet device.
     */
    public static final String ATTR_ALT_ETH_LOC_CODE = "alt_eth_loc_code";

    /**
     * Set the attributes to be returned.
     *
     * @param pAttributes The attributes to be returned.
     */
    public void setAttributes(Set pAttributes);

    /**
     * Gets a map of LssysconnBeans.
     *
     * @return Map of LssysconnBeans.
     */
    public Map getBeanMap();
}
