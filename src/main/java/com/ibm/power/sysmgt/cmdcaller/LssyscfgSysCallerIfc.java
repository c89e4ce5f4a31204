package com.ibm.power.sysmgt.cmdcaller;

import java.util.List;
import java.util.Set;

/**
 * The constants are lssyscfg attribute names to pass through setAttributes, which limits which
 * bean fields get populated. They are lowercase with underscores, and each string must match the
 * command's attribute name exactly. getSysBeanList returns an untyped List whose elements are
 * LssyscfgSysBean. ATTR_STATE and ATTR_PEND_LPAR_CONFIG_STATE come back as numbers that map to the
 * SYS_STATE_* and CONFIG_STATE_* codes in that bean. ATTR_DLPAR_MEM_CAPABLE has no matching field
 * in LssyscfgSysBean.
 */
public interface LssyscfgSysCallerIfc extends CommandCaller
{
    /** Name of the system. */
    public static final String ATTR_NAME = "name";
    /** Type/Model of the system. */
    public static final String ATTR_TYPE_MODEL = "type_model";
    /** Serial number of the system. */
    public static final String ATTR_SERIAL_NUM = "serial_num";
    /** IP address or host name of the Service Processor. */
    public static final String ATTR_IPADDR = "ipaddr";
    /** State of the system. Numeric values for the state are used. */
    public static final String ATTR_STATE = "state";
    /** The system time. */
    public static final String ATTR_SYS_TIME = "sys_time";
    /** The binary value representation of the system time. */
    public static final String ATTR_SYS_TIME_BIN = "sys_time_bin";
    /** A boolean value of whether the power off policy is set. */
    public static final String ATTR_POWER_OFF_POLICY = "power_off_policy";
    /** A boolean value of whether the system is capable of memory COD. */
    public static final String ATTR_COD_MEM_CAPABLE = "cod_mem_capable";
    /** A boolean value of whether the system is capable of processor COD. */
    public static final String ATTR_COD_PROC_CAPABLE = "cod_proc_capable";
    /** A boolean value of whether the system is capable of running OS400. */
    public static final String ATTR_OS400_CAPABLE = "os400_capable";
    /** A boolean value of whether the system is capable of running micro partitions. */
    public static final String ATTR_MICRO_LPAR_CAPABLE = "micro_lpar_capable";
    /** A boolean value of whether the system is capable of dynamic management of memory. */
    public static final String ATTR_DLPAR_MEM_CAPABLE = "dlpar_mem_capable";
    /**
     * A boolean value of whether the system is capable of adding/removing/moving physical
     * adapter cards between the partitions.
     */
    public static final String ATTR_ASSIGN_PHYS_IO_CAPABLE = "assign_phys_io_capable";
    /** The maximum number of logical partitions allowed on the system. */
    public static final String ATTR_MAX_LPARS = "max_lpars";
    /**
     * The maximum number of logical partitions which could be turned on at the same time.
     */
    public static final String ATTR_MAX_POWER_CTRL_LPARS = "max_power_ctrl_lpars";
    /** The partition ID of the partition that is authorized to control power. */
    public static final String ATTR_SERVICE_LPAR_ID = "service_lpar_id";
    /** The name of the partition that is authorized to control power. */
    public static final String ATTR_SERVICE_LPAR_NAME = "service_lpar_name";
    /**
     * Value indicates whether the system is configured with the manufacturing default
     * configuration.
     */
    public static final String ATTR_MFG_DEFAULT_CONFIG =
        "mfg_default_config";
    /**
     * The maximum number of active partitions as configured for the system in the Service
     * Processor.
     */
    public static final String ATTR_CURR_CONFIGURED_MAX_LPARS =
        "curr_configured_max_lpars";
    /**
     * The maximum number of active partitions as scheduled to be configured for the system
     * in the Service Processor.
     */
    public static final String ATTR_PEND_CONFIGURED_MAX_LPARS =
        "pend_configured_max_lpars";
    /** The version of the current configuration of the system. */
    public static final String ATTR_CONFIG_VERSION = "config_version";
    /**
     * The state of the attributes for the pending configuration. Numeric values for the
     * state are used.
     */
    public static final String ATTR_PEND_LPAR_CONFIG_STATE =
        "pend_lpar_config_state";

    /**
     * Set the attributes and values for the command call.
     *
     * @param pAttributes The attributes for the populated LssyscfgSysBean instances.
     */
    public void setAttributes(Set pAttributes);

    /**
     * The list of LssyscfgSysBean instances.
     *
     * @return The list of LssyscfgSysBean instances.
     */
    public List getSysBeanList();

}
