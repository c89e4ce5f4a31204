/*
 * Extends CommandCaller for partition-level hardware listing: it takes a Set through setAttributes
 * and exposes a Map through getLparBeanMap. The ATTR_ constants are the attribute name strings
 * this interface defines, grouped by comments into processor, memory and other names. The groups
 * are loose, as some names sit under a heading that does not match them.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

public interface LshwresLparCallerIfc extends CommandCaller
{
  /**
   * Interface fields are implicitly public static final, so each String here is a compile-time
   * constant inlined into the code that uses it; changing a value means recompiling those users.
   */
  String ATTR_LPAR_NAME = "lpar_name";
  String ATTR_LPAR_ID = "lpar_id";     
  
  // proc attributes        
  String ATTR_CURR_PROC_MODE = "curr_proc_mode";
  /**
   * Processor names come in curr_, pend_ and run_ variants of the same quantity; run_ has only
   * proc units and procs, with no mode values.
   */
  String ATTR_CURR_SHARING_MODE = "curr_sharing_mode";
  String ATTR_CURR_PROC_UNITS = "curr_proc_units";
  String ATTR_CURR_PROCS = "curr_procs";
  String ATTR_PEND_PROC_MODE = "pend_proc_mode";
  String ATTR_PEND_SHARING_MODE = "pend_sharing_mode";
  String ATTR_PEND_PROC_UNITS = "pend_proc_units";
  String ATTR_PEND_PROCS = "pend_procs";
  String ATTR_RUN_PROC_UNITS = "run_proc_units";
  String ATTR_RUN_PROCS = "run_procs";
  
  // mem attributes
  String ATTR_CURR_MIN_MEM = "curr_min_mem";
  /**
   * Memory names follow a min, value, max pattern for curr_ and pend_, while run_ stops at min and
   * value, matching the fields of LshwresMemLparBean.
   */
  String ATTR_CURR_MEM = "curr_mem";
  String ATTR_CURR_MAX_MEM = "curr_max_mem"; 
  
  String ATTR_PEND_MIN_MEM = "pend_min_mem";
  String ATTR_PEND_MEM = "pend_mem";
  String ATTR_PEND_MAX_MEM = "pend_max_mem"; 
  
  String ATTR_RUN_MIN_MEM = "run_min_mem";
  String ATTR_RUN_MEM = "run_mem";
  /**
   * These two pool ids sit under the memory heading, though one names the shared processor pool
   * and the other the I/O pool.
   */
  String ATTR_CURR_SHARED_PROC_POOL_ID = "curr_shared_proc_pool_id";
  String ATTR_IO_POOL_ID = "io_pool_id";
  
  //other attributes
  String ATTR_ADAPTER_TYPE = "adapter_type";
  /**
   * This group mixes partition names with system-wide ones such as configurable_sys_mem and
   * installed_sys_proc_units, which LshwresMemSysBean also has fields for.
   */
  String ATTR_BACKPLANE_PHYS_LOC = "backplane_phys_loc";
  String ATTR_BUS_DRC_INDEX = "bus_drc_index";
  String ATTR_BUS_DRC_NAME = "bus_drc_name";
  /**
   * The constant name leaves out drc, but the string it holds is bus_drc_grouping.
   */
  String ATTR_BUS_GROUPING = "bus_drc_grouping";
  String ATTR_BUS_ID = "bus_id";
  String ATTR_CONFIG = "config";
  String ATTR_CONFIGURABLE_POOL_PROC_UNITS = "configurable_pool_proc_units";

  String ATTR_CONFIGURABLE_SYS_MEM = "configurable_sys_mem";
  String ATTR_CONFIGURABLE_SYS_PROC_UNITS = "configurable_sys_proc_units";
  String ATTR_CURR_AVAIL_POOL_PROC_UNITS = "curr_avail_pool_proc_units";
  String ATTR_CURR_AVAIL_SYS_MEM = "curr_avail_sys_mem";
  String ATTR_CURR_AVAIL_SYS_PROC_UNITS = "curr_avail_sys_proc_units";
  String ATTR_CURR_MAX_PROC_UNITS = "curr_max_proc_units";
  String ATTR_CURR_MAX_PROCS = "curr_max_procs";
  String ATTR_CURR_MAX_VIRTUAL_SLOTS = "curr_max_virtual_slots";
  String ATTR_CURR_MIN_PROC_UNITS = "curr_min_proc_units";
  String ATTR_CURR_MIN_PROCS = "curr_min_procs";
  String ATTR_CURR_UNCAP_WEIGHT = "curr_uncap_weight";
  String ATTR_DECONFIG_SYS_MEM = "deconfig_sys_mem";
  String ATTR_DECONFIG_SYS_PROC_UNITS = "deconfig_sys_proc_units";
  String ATTR_DESCRIPTION = "description";
  String ATTR_DRC_INDEX = "drc_index";
  String ATTR_DRC_NAME = "drc_name";
  String ATTR_FEATURE_CODES = "feature_codes";
  String ATTR_INSTALLED_SYS_MEM = "installed_sys_mem";
  String ATTR_INSTALLED_SYS_PROC_UNITS = "installed_sys_proc_units";
  String ATTR_IOP_INFO_STALE = "iop_info_stale";
  String ATTR_IOP = "iop";
  String ATTR_IS_REQUIRED = "is_required";
  String ATTR_IS_TRUNK = "is_trunk";
  String ATTR_LPAR_IDS = "lpar_ids";
  String ATTR_MAC_ADDR = "mac_addr";
  String ATTR_MAC_PREFIX = "mac_prefix";
  String ATTR_MAX_IO_POOLS = "max_io_pools";
  String ATTR_MAX_SHARED_PROC_POOLS = "max_shared_proc_pools";
  String ATTR_MEM_REGION_SIZE = "mem_region_size";
  String ATTR_MIN_PROC_UNITS_PER_VIRTUAL_PROC = "min_proc_units_per_virtual_proc";
  String ATTR_PARENT_SLOT_DRC_INDEX = "parent_slot_drc_index";
  String ATTR_PCI_CLASS = "pci_class";
  String ATTR_PCI_REVISION_ID = "pci_revision_id";
  String ATTR_PCI_SUBS_DEVICE_ID = "pci_subs_device_id";
  String ATTR_PCI_SUBS_VENDOR_ID = "pci_subs_vendor_id";
  String ATTR_PCI_VENDOR_ID = "pci_vendor_id";
  String ATTR_PEND_AVAIL_POOL_PROC_UNITS = "pend_avail_pool_proc_units";
  String ATTR_PEND_AVAIL_SYS_MEM = "pend_avail_sys_mem";
  String ATTR_PEND_AVAIL_SYS_PROC_UNITS = "pend_avail_sys_proc_units";
  String ATTR_PEND_MAX_PROC_UNITS = "pend_max_proc_units";
  String ATTR_PEND_MAX_PROCS = "pend_max_procs";
  String ATTR_PEND_MAX_VIRTUAL_SLOTS = "pend_max_virtual_slots";
  String ATTR_PEND_MIN_PROC_UNITS = "pend_min_proc_units";
  String ATTR_PEND_MIN_PROCS = "pend_min_procs";
  String ATTR_PEND_SHARED_PROC_POOL_ID = "pend_shared_proc_pool_id";
  String ATTR_PEND_UNCAP_WEIGHT = "pend_uncap_weight";
  String ATTR_PHYS_LOC = "phys_loc";
  String ATTR_PORT_VLAN_ID = "port_vlan_id";
  String ATTR_RUN_UNCAP_WEIGHT = "run_uncap_weight";
  String ATTR_SHARED_PROC_POOL_ID = "shared_proc_pool_id";
  String ATTR_SLOT_IO_POOL_ID = "slot_io_pool_id";
  String ATTR_SLOT_NUM = "slot_num";
  String ATTR_SLOTS = "slots";
  String ATTR_STATE = "state";
  String ATTR_SUPPORTS_HMC = "supports_hmc";
  String ATTR_SYS_FIRMWARE_MEM = "sys_firmware_mem";
  String ATTR_UNIT_PHYS_LOC = "unit_phys_loc";
  String ATTR_VPD_MODEL = "vpd_model";
  String ATTR_VPD_SERIAL_NUM = "vpd_serial_num";
  String ATTR_VPD_STALE = "vpd_stale";
  String ATTR_VPD_TYPE = "vpd_type";
  /**
   * The remote_ names pair a slot number with a partition id and name.
   */
  String ATTR_REQUIRED_MIN_MEM_AIX_LINUX = "required_min_mem_aix_linux";
  String ATTR_REMOTE_SLOT_NUM = "remote_slot_num";
  String ATTR_REMOTE_LPAR_ID = "remote_lpar_id";
  String ATTR_REMOTE_LPAR_NAME = "remote_lpar_name";

  /**
   * The Set is raw, so its element type is not fixed here, and nothing in this interface checks
   * what it contains.
   */
  public void setAttributes( Set attrs );
  /**
   * The Map is raw as well, so its key and value types are not declared and callers must cast what
   * they read from it.
   */
  public Map getLparBeanMap();
}
