/*
 * Defines the column names passed to lshwres -F, which are also the members of the callers'
 * attribute sets. The two callers shown use only the eight partition and adapter names, each both
 * as a set key and as the requested column.
 */
package com.ibm.power.vsm.cmdcaller;

public final class VsmCommandAttributes
{
	/**
	 * The values are sent verbatim, so changing one changes the column the command is asked for.
	 */
	public static final String LPAR_ID = "lpar_id";
	public static final String LPAR_NAME = "lpar_name";
	public static final String SLOT_NUM = "slot_num";
	public static final String IS_REQUIRED = "is_required";
	public static final String STATE = "state";

	// virtual adapter attributes
	public static final String ADAPTER_TYPE = "adapter_type";
	public static final String REMOTE_LPAR_ID = "remote_lpar_id";
	public static final String REMOTE_SLOT_NUM = "remote_slot_num";

	// slot attributes
	public static final String UNIT_PHYSICAL_LOC = "unit_phys_loc";
	public static final String BUS_ID = "bus_id";
	public static final String PHYSICAL_LOC = "phys_loc";
	public static final String DRC_INDEX = "drc_index";
	public static final String SLOT_IO_POOL_ID = "slot_io_pool_id";
	public static final String DESCRIPTION = "description";
	public static final String FEATURE_CODES = "feature_codes";
	public static final String PCI_CLASS = "pci_class";
}
