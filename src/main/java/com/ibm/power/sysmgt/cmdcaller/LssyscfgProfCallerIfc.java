/*
 * Declares what a caller that lists partition profiles offers: a table of profile attribute keys,
 * two filter keys, a way to choose which attributes to request, and a way to read the gathered
 * results. The rest of the caller contract is inherited from CommandCaller. The constants are only
 * string keys, and the interface itself holds no state.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

/**
 *  interface for lssyscfg (to list lpar profile bean)
 */
public interface LssyscfgProfCallerIfc extends CommandCaller{
    /**
     * Each ATTR_ value is the lowercase, underscore-separated key of one profile attribute, and
     * the Java name is that key upper-cased with an ATTR_ prefix, so desired_mem becomes
     * ATTR_DESIRED_MEM.
     */
    public static final String ATTR_NAME = "name";
    public static final String ATTR_LPAR_NAME = "lpar_name";
    public static final String ATTR_LPAR_ID = "lpar_id";
    public static final String ATTR_LPAR_ENV = "lpar_env";
    public static final String ATTR_ALL_RESOURCES = "all_resources";
    /**
     * Memory, huge page and processor settings each come as a min, desired and max triple of keys,
     * so all three of a triple must be renamed together.
     */
    public static final String ATTR_MIN_MEM = "min_mem";
    public static final String ATTR_DESIRED_MEM = "desired_mem";
    public static final String ATTR_MAX_MEM = "max_mem";
    public static final String ATTR_MIN_NUM_HUGE_PAGES = "min_num_huge_pages";
    public static final String ATTR_DESIRED_NUM_HUGE_PAGES = "desired_num_huge_pages";
    public static final String ATTR_MAX_NUM_HUGE_PAGES = "max_num_huge_pages";
    public static final String ATTR_PROC_MODE = "proc_mode";
    public static final String ATTR_MIN_PROC_UNITS =
    	"min_proc_units";
    public static final String ATTR_DESIRED_PROC_UNITS =
        "desired_proc_units";
    public static final String ATTR_MAX_PROC_UNITS =
        "max_proc_units";
    public static final String ATTR_MIN_PROCS = "min_procs";
    public static final String ATTR_DESIRED_PROCS = "desired_procs";
    public static final String ATTR_MAX_PROCS = "max_procs";
    public static final String ATTR_SHARING_MODE = "sharing_mode";
    public static final String ATTR_UNCAP_WEIGHT = "uncap_weight";
    public static final String ATTR_IO_SLOTS = "io_slots";
    public static final String ATTR_LPAR_IO_POOL_IDS = "lpar_io_pool_ids";
    public static final String ATTR_LOAD_SOURCE_SLOT = "load_source_slot";
    public static final String ATTR_ALT_RESTART_DEVICE_SLOT = "alt_restart_device_slot";
    public static final String ATTR_CONSOLE_SLOT = "console_slot";
    public static final String ATTR_ALT_CONSOLE_SLOT = "alt_console_slot";
    public static final String ATTR_OP_CONSOLE_SLOT = "op_console_slot";
    public static final String ATTR_MAX_VIRTUAL_SLOTS = "max_virtual_slots";
    public static final String ATTR_VIRTUAL_SERIAL_ADAPTERS = 
        "virtual_serial_adapters";
    public static final String ATTR_VIRTUAL_SCSI_ADAPTERS = 
        "virtual_scsi_adapters";
    public static final String ATTR_VIRTUAL_ETH_ADAPTERS = 
        "virtual_eth_adapters";
    public static final String ATTR_VIRTUAL_OPTI_POOL_ID = 
        "virtual_opti_pool_id";
    public static final String ATTR_HSL_POOL_ID = 
        "hsl_pool_id";
    public static final String ATTR_HCA_ADAPTERS = 
        "hca_adapters";
    public static final String ATTR_BOOT_MODE = "boot_mode";
    public static final String ATTR_CONN_MONITORING = "conn_monitoring";
    public static final String ATTR_AUTO_START = "auto_start";
    public static final String ATTR_POWER_CTRL_LPAR_IDS =
        "power_ctrl_lpar_ids";
    public static final String ATTR_POWER_CTRL_LPAR_NAMES =
    	"power_ctrl_lpar_names";
    public static final String ATTR_WORK_GROUP_ID = "work_group_id";
    public static final String ATTR_REDUNDANT_ERR_PATH_REPORTING 
        = "redundant_err_path_reporting";
    public static final String ATTR_BSR_ARRAYS = "bsr_arrays";
    public static final String ATTR_LHEA_LOGICAL_PORTS = "lhea_logical_ports";
    public static final String ATTR_LHEA_CAPABILITIES = "lhea_capabilities";
    public static final String ATTR_LPAR_PROC_COMPAT_MODE =
        "lpar_proc_compat_mode";
    public static final String ATTR_ELECTRONIC_ERR_REPORTING =
        "electronic_err_reporting";
    /**
     * Filter keys are kept apart from the attribute keys, so lpar_ids here and lpar_id above are
     * different strings and must not be swapped.
     */
    public static final String FILTER_PROF_NAMES = "profile_names";
    public static final String FILTER_LPAR_IDS = "lpar_ids";
    
    /**
     * Takes the attribute names as a Set, so a name given twice collapses to one entry, and the
     * ATTR_ constants supply the key strings.
     */
    public void setAttributes(Set<String> toAdd);
    /**
     * Returns a raw Map, so its keys and values come back untyped and callers must cast them.
     */
    public Map getLparBeanMap();
}
