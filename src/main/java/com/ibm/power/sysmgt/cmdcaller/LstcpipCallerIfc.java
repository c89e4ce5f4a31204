/*
 * Defines the names a caller of this command uses: option flags, a set of lowercase values with a
 * comma separator, and capitalized attribute names. It also fixes the two calls: set the wanted
 * attributes, then read the results as a map of LstcpipBean objects. Unlike the other caller
 * interfaces shown, it does not extend CommandCaller.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

public interface LstcpipCallerIfc
{
    /**
     * Option flags, each given with its leading dash.
     */
    public static final String PARM_NUM = "-num";
    public static final String PARM_ROUTTABLE = "-routtable";
    public static final String PARM_ROUTINFO = "-routinfo";
    public static final String PARM_STATE = "-state";
    public static final String PARM_ARP = "-arp";
    public static final String PARM_SOCKETS = "-sockets";
    public static final String PARM_FAMILY = "-family";
    public static final String PARM_STORED = "-stored";
    public static final String PARM_ADAPTERS = "-adapters";
    public static final String PARM_HOSTNAME = "-hostname";
    public static final String PARM_NAMESRV = "-namesrv";
    public static final String PARM_FIELD = "-field";
    public static final String PARM_FMT = "-fmt";
    public static final String PARM_INTERFACES = "-interfaces";

    /**
     * Lowercase values, kept apart from the capitalized attribute names below.
     */
    public static final String ATTR_INET = "inet";
    public static final String ATTR_INET6 = "inet6";
    public static final String ATTR_UNIX = "unix";

    /**
     * A single comma, kept as a constant for separating values.
     */
    public static final String ATTR_COMMA = ",";

    /**
     * These eleven names match, one for one, the string fields of LstcpipBean that its toString
     * prints. The bean's old address has no name here.
     */
    public static final String ATTR_NAME = "Name";
    public static final String ATTR_NETMASK = "Netmask";
    public static final String ATTR_ADDRESS = "Address";
    public static final String ATTR_STATE = "State";
    public static final String ATTR_MAC = "MAC";
    public static final String ATTR_NAMESERVER = "Nameserver";
    public static final String ATTR_DOMAIN = "Domain";
    public static final String ATTR_DESTINATION = "Destination";
    public static final String ATTR_GATEWAY = "Gateway";
    public static final String ATTR_FLAGS = "Flags";
    public static final String ATTR_REFS = "Refs";

    /**
     * Set the attributes to be returned.
     *
     * @param pAttributes The attributes to be returned.
     */
    public void setAttributes(Set pAttributes);

    /**
     * Gets a map of LstcpipBeans.
     *
     * @return Map of LstcpipBeans.
     */
    public Map getTcpipBeanMap();

}
