package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

/**
 * The <code>LssyscfgLparCallerIfc</code> interface defines 
 * the service to retrieve the information for both the given
 * logical partition or for all query logical partitions on 
 * the system. 
 *
 */
public interface LssyscfgLparCallerIfc extends CommandCaller
{
	//-----------------------------------------
    // Constants.
    //-----------------------------------------
    
	/** The <code>Integer</code> value for the user defined id of the lpar. */
	public static final String ATTR_LPAR_ID = "lpar_id";
	
	/**
	 * The <code>String</code> value of the user defined name for the lpar.
	 * <blockquote><pre>
	 * (Note: It is possible for the <code>String</code> 
	 * value to only have leading and trailing double quotes around it if a 
	 * comma is part of the lpar name.)
	 * </pre></blockquote>
	 */
	public static final String ATTR_NAME = "name";
	
	/**
	 * The <code>Integer</code> value for the logical partition 
	 * environment when returning a singular lpar. The returned attribute value 
	 * is a <code>Set</code> of lpar environment when there are mulitiple lpar 
	 * environments that need to be represented because of flag used. The return 
	 * values are as follows:
	 * <br>
	 * <code>VIOS</code> = 1<br>
	 * <code>RPA</code> = 2<br>
	 * <code>I5OS</code> = 3<br>
	 */
	public static final String ATTR_LPAR_ENV = "lpar_env";
	
	/**
	 * The <code>Integer</code> value for the lpar state. Please see 
	 * <code>LssyscfgLparBean.STATE_</code> class constants.
	 * <br>
	 * <b>State values:</b><br>
     * STATE_OFF<br>
     * STATE_POWERING_ON<br>
     * STATE_ON<br>
     * STATE_POWERING_OFF<br>
     * STATE_FAILED<br>
     * STATE_UNIT_ATTENTION<br>
     * STATE_DELETED<br><br>
	 */
	public static final String ATTR_STATE = "state";
		
	/**
	 * While this field is in the select list, no information is returned. 
	 * It is a hint to the API to assume that we are retrieving lpars.
	 */	
	public static final String ATTR_RESOURCE_CONFIG = "resource_config";
	
    /**
     * The attribute constants from here on are the names passed in the Set to setAttributes, and
     * each value must match the command's attribute name exactly.
     */
    public static final String ATTR_OS_VERSION = "os_version";
    
    public static final String ATTR_LOGICAL_SERIAL_NUM = "logical_serial_num";
    
    public static final String ATTR_DEFAULT_PROFILE = "default_profile";
    
    public static final String ATTR_CURR_PROFILE = "curr_profile";
    
    public static final String ATTR_WORK_GROUP_ID = "work_group_id";
    
    public static final String ATTR_SHARED_PROC_POOL_UTIL_AUTH = "shared_proc_pool_util_auth";
    
    public static final String ATTR_POWER_CTRL_LPAR_IDS = "power_ctrl_lpar_ids";
    
    public static final String ATTR_BOOT_MODE = "boot_mode";
    
    public static final String ATTR_LPAR_KEYLOCK = "lpar_keylock";
    
    public static final String ATTR_AUTO_START = "auto_start";
    
    /**
     * The two synchronized attributes below have no matching field in LssyscfgLparBean, so any
     * values they return are not held by that bean.
     */
    public static final String ATTR_MEM_SYNCHRONIZED = "mem_synchronized";
    
    public static final String ATTR_PROC_SYNCHRONIZED = "proc_synchronized";
    
    public static final String ATTR_UPTIME = "uptime";
    
    /**
     * This is a filter name, not a select attribute. It has the same value as
     * LsrefcodeLparCallerIfc.FILTER_LPAR_IDS.
     */
    public static final String FILTER_LPAR_IDS = "lpar_ids";
    
    /**
     * The Set is a raw type; the entries are expected to be String attribute names taken from the
     * constants above.
     */
    public void setAttributes(Set attributes);

    /**
     * A raw Map, to be read as pairs of partition id and LssyscfgLparBean, like the matching
     * method in LsrefcodeLparCallerIfc.
     */
    public Map getLparBeanMap();


}
