/*
 * Declares a CommandCaller contract at system level: a caller is given a set of attribute names
 * through setAttributes and hands back the beans it built through getSysBeanList. The ATTR_
 * constants hold lower-case attribute keys, and several of them match fields of LshwresProcSysBean
 * and LshwresProcLparBean one to one. As interface fields they are implicitly public, static and
 * final, so any implementing class can use them unqualified. Both methods use raw collection
 * types, so the compiler checks neither the element type of the set nor that of the list.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.List;
import java.util.Set;

/**
 * lshwres wrapper
 */
public interface LshwresSysCallerIfc extends CommandCaller {
    /**
     * These are I/O pool keys; the slot-level counterpart is ATTR_SLOT_IO_POOL_ID further down.
     */
    public static final String ATTR_IO_POOL_ID = "io_pool_id";

    public static final String ATTR_MAX_IO_POOLS = "max_io_pools";

    /**
     * These are system-level memory keys, and they belong with deconfig_sys_mem and
     * pend_avail_sys_mem further down.
     */
    public static final String ATTR_CONFIGURABLE_SYS_MEM = "configurable_sys_mem";

    public static final String ATTR_CURR_AVAIL_SYS_MEM = "curr_avail_sys_mem";

    public static final String ATTR_SYS_FIRMWARE_MEM = "sys_firmware_mem";

    public static final String ATTR_INSTALLED_SYS_MEM = "installed_sys_mem";

    public static final String ATTR_MEM_REGION_SIZE = "mem_region_size";

    /**
     * These three keys, together with deconfig_sys_proc_units and pend_avail_sys_proc_units below,
     * match the five float unit fields of LshwresProcSysBean by name; for example,
     * configurable_sys_proc_units matches mConfigurableSysProcUnits.
     */
    public static final String ATTR_CONFIGURABLE_SYS_PROC_UNITS = "configurable_sys_proc_units";

    public static final String ATTR_CURR_AVAIL_SYS_PROC_UNITS = "curr_avail_sys_proc_units";

    public static final String ATTR_INSTALLED_SYS_PROC_UNITS = "installed_sys_proc_units";
    
    /**
     * These pool-level unit keys are separate from the sys_ keys above; their pending counterpart,
     * pend_avail_pool_proc_units, is defined further down.
     */
    public static final String ATTR_CURR_AVAIL_POOL_PROC_UNITS = "curr_avail_pool_proc_units";
    
    public static final String ATTR_CONFIGURABLE_POOL_PROC_UNITS = "configurable_pool_proc_units";

    public static final String ATTR_DECONFIG_SYS_MEM = "deconfig_sys_mem";
    
    public static final String ATTR_DECONFIG_SYS_PROC_UNITS = "deconfig_sys_proc_units";
    
    public static final String ATTR_PEND_AVAIL_SYS_MEM = "pend_avail_sys_mem";
    
    public static final String ATTR_PEND_AVAIL_SYS_PROC_UNITS = "pend_avail_sys_proc_units";
    
    public static final String ATTR_PEND_AVAIL_POOL_PROC_UNITS = "pend_avail_pool_proc_units";

    public static final String ATTR_ADAPTER_TYPE = "adapter_type";

    public static final String ATTR_BACKPLANE_PHYS_LOC = "backplane_phys_loc";

    public static final String ATTR_BUS_DRC_INDEX = "bus_drc_index";

    public static final String ATTR_BUS_DRC_NAME = "bus_drc_name";

    public static final String ATTR_BUS_GROUPING = "bus_drc_grouping";

    public static final String ATTR_BUS_ID = "bus_id";

    public static final String ATTR_CONFIG = "config";

    public static final String ATTR_CURR_MAX_MEM = "curr_max_mem";

    /**
     * The curr_ keys for processors match the mCurr fields of LshwresProcLparBean, where
     * proc_units values are held as float and processor counts as UnsignedInt32, e.g.
     * curr_max_proc_units and mCurrMaxProcUnits.
     */
    public static final String ATTR_CURR_MAX_PROC_UNITS = "curr_max_proc_units";

    public static final String ATTR_CURR_MAX_PROCS = "curr_max_procs";

    public static final String ATTR_CURR_MAX_VIRTUAL_SLOTS = "curr_max_virtual_slots";

    public static final String ATTR_CURR_MEM = "curr_mem";

    public static final String ATTR_CURR_MIN_MEM = "curr_min_mem";

    public static final String ATTR_CURR_MIN_PROC_UNITS = "curr_min_proc_units";

    public static final String ATTR_CURR_MIN_PROCS = "curr_min_procs";

    /**
     * LshwresProcLparBean.toString compares this key's field, case-insensitively, against ded and
     * shared. Any other value, including null, makes that method print only the header, bracket,
     * name and id lines.
     */
    public static final String ATTR_CURR_PROC_MODE = "curr_proc_mode";

    public static final String ATTR_CURR_PROC_UNITS = "curr_proc_units";

    public static final String ATTR_CURR_PROCS = "curr_procs";

    /**
     * In LshwresProcLparBean the pool id is an UnsignedInt16, and so is its pending counterpart
     * pend_shared_proc_pool_id.
     */
    public static final String ATTR_CURR_SHARED_PROC_POOL_ID = "curr_shared_proc_pool_id";

    public static final String ATTR_CURR_SHARING_MODE = "curr_sharing_mode";

    /**
     * LshwresProcLparBean holds the uncapped weight as UnsignedInt16 for all three of its curr_,
     * pend_ and run_ variants.
     */
    public static final String ATTR_CURR_UNCAP_WEIGHT = "curr_uncap_weight";

    public static final String ATTR_DESCRIPTION = "description";

    public static final String ATTR_DRC_INDEX = "drc_index";

    public static final String ATTR_DRC_NAME = "drc_name";

    public static final String ATTR_FEATURE_CODES = "feature_codes";

    public static final String ATTR_IOP = "iop";

    public static final String ATTR_IOP_INFO_STALE = "iop_info_stale";

    public static final String ATTR_IS_REQUIRED = "is_required";

    public static final String ATTR_IS_TRUNK = "is_trunk";

    public static final String ATTR_LPAR_IDS = "lpar_ids";

    public static final String ATTR_LPAR_NAME = "lpar_name";

    public static final String ATTR_MAC_ADDR = "mac_addr";

    public static final String ATTR_MAC_PREFIX = "mac_prefix";

    /**
     * This key and min_proc_units_per_virtual_proc match the last two fields of
     * LshwresProcSysBean, which are an UnsignedInt16 and a float.
     */
    public static final String ATTR_MAX_SHARED_PROC_POOLS = "max_shared_proc_pools";

    public static final String ATTR_MIN_PROC_UNITS_PER_VIRTUAL_PROC = "min_proc_units_per_virtual_proc";

    public static final String ATTR_PARENT_SLOT_DRC_INDEX = "parent_slot_drc_index";

    public static final String ATTR_PCI_CLASS = "pci_class";

    public static final String ATTR_PCI_REVISION_ID = "pci_revision_id";

    public static final String ATTR_PCI_SUBS_DEVICE_ID = "pci_subs_device_id";

    public static final String ATTR_PCI_SUBS_VENDOR_ID = "pci_subs_vendor_id";

    public static final String ATTR_PCI_VENDOR_ID = "pci_vendor_id";

    public static final String ATTR_PEND_MAX_MEM = "pend_max_mem";

    /**
     * The pend_ processor keys mirror the curr_ ones above and map to the mPend fields of
     * LshwresProcLparBean with the same types, so a pending and a current value can be compared
     * field by field.
     */
    public static final String ATTR_PEND_MAX_PROC_UNITS = "pend_max_proc_units";

    public static final String ATTR_PEND_MAX_PROCS = "pend_max_procs";

    public static final String ATTR_PEND_MAX_VIRTUAL_SLOTS = "pend_max_virtual_slots";

    public static final String ATTR_PEND_MEM = "pend_mem";

    public static final String ATTR_PEND_MIN_MEM = "pend_min_mem";

    public static final String ATTR_PEND_MIN_PROC_UNITS = "pend_min_proc_units";

    public static final String ATTR_PEND_MIN_PROCS = "pend_min_procs";

    public static final String ATTR_PEND_PROC_MODE = "pend_proc_mode";

    public static final String ATTR_PEND_PROC_UNITS = "pend_proc_units";

    public static final String ATTR_PEND_PROCS = "pend_procs";

    public static final String ATTR_PEND_SHARED_PROC_POOL_ID = "pend_shared_proc_pool_id";

    public static final String ATTR_PEND_SHARING_MODE = "pend_sharing_mode";

    public static final String ATTR_PEND_UNCAP_WEIGHT = "pend_uncap_weight";

    public static final String ATTR_PHYS_LOC = "phys_loc";

    public static final String ATTR_PORT_VLAN_ID = "port_vlan_id";

    public static final String ATTR_REMOTE_LPAR_ID = "remote_lpar_id";

    public static final String ATTR_REMOTE_LPAR_NAME = "remote_lpar_name";

    public static final String ATTR_REMOTE_SLOT_NUM = "remote_slot_num";

    public static final String ATTR_REQUIRED_MIN_MEM_AIX_LINUX = "required_min_mem_aix_linux";

    public static final String ATTR_RUN_MEM = "run_mem";

    public static final String ATTR_RUN_MIN_MEM = "run_min_mem";

    /**
     * For run-time values, LshwresProcLparBean keeps run_proc_units, run_procs and
     * run_uncap_weight but has no min or max bounds for them, unlike the curr_ and pend_ groups.
     */
    public static final String ATTR_RUN_PROC_UNITS = "run_proc_units";

    public static final String ATTR_RUN_PROCS = "run_procs";

    public static final String ATTR_RUN_UNCAP_WEIGHT = "run_uncap_weight";

    public static final String ATTR_SHARED_PROC_POOL_ID = "shared_proc_pool_id";

    public static final String ATTR_SLOT_IO_POOL_ID = "slot_io_pool_id";

    public static final String ATTR_SLOT_NUM = "slot_num";

    public static final String ATTR_SLOTS = "slots";

    public static final String ATTR_STATE = "state";

    public static final String ATTR_SUPPORTS_HMC = "supports_hmc";

    public static final String ATTR_UNIT_PHYS_LOC = "unit_phys_loc";

    public static final String ATTR_VPD_MODEL = "vpd_model";

    public static final String ATTR_VPD_SERIAL_NUM = "vpd_serial_num";

    public static final String ATTR_VPD_STALE = "vpd_stale";

    public static final String ATTR_VPD_TYPE = "vpd_type";
    
        
    /** 
     * Sets the attributes on this command.
     * @param attributes the attributes to set
     */
    public void setAttributes(Set attributes);
    
    /**
     * @return the List of the Beans that were constructed
     */
    public List getSysBeanList();
}
