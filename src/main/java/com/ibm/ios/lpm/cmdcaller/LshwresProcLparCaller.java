/*
 * Runs lshwres for processor settings at the LPAR level and turns each output record into an
 * LshwresProcLparBean, stored in a map keyed by the parsed lpar_id. Boolean flags, all true after
 * construction and reset by setAttributes, decide which names getCommandAttributes puts in the -F
 * argument and which tokens consumeCsv takes. preRun resets the map and builds the command, so
 * setAttributes must come before a run to have any effect. Because tokens are matched by position,
 * both methods must keep one field order, with lpar_id always first. Some current and run values
 * are stored only when the partition's current processor mode reads shared.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcLparBean;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class LshwresProcLparCaller extends IvmCommandCaller
	implements LshwresLparCallerIfc {
	
	//Attributes
	public static final String ATTR_LPAR_ID = "lpar_id";

	//Values
	public static final String VAL_NULL = "null";

	/**
	 * Stays null until setAttributes is called; while null, consumeCsv skips its record-size
	 * check.
	 */
	private Set mAttributes;
	/**
	 * Only preRun assigns this map, so it is null before the first run and holds only the latest
	 * run's beans.
	 */
	Map mBeanMap;

	/**
	 * Each flag adds one name to the -F argument and makes consumeCsv take one token at a fixed
	 * position.
	 */
	private boolean mHaveCurrMaxProcUnits;
	private boolean mHaveCurrMaxProcs;
	private boolean mHaveCurrMinProcUnits;
	private boolean mHaveCurrMinProcs;
	private boolean mHaveCurrProcMode;
	private boolean mHaveCurrProcUnits;
	private boolean mHaveCurrProcs;
	private boolean mHaveCurrSharedProcPoolId;
	private boolean mHaveCurrSharingMode;
	private boolean mHaveCurrUncapWeight;
	private boolean mHaveLparId = true;
	private boolean mHaveLparName = true;
	private boolean mHavePendMaxProcUnits;
	private boolean mHavePendMaxProcs;
	private boolean mHavePendMinProcUnits;
	private boolean mHavePendMinProcs;
	private boolean mHavePendProcMode;
	private boolean mHavePendProcUnits;
	private boolean mHavePendProcs;
	private boolean mHavePendSharedProcPoolId;
	private boolean mHavePendSharingMode;
	private boolean mHavePendUncapWeight;
	private boolean mHaveRunProcUnits;
	private boolean mHaveRunProcs;
	private boolean mHaveRunUncapWeight;

	/**
	 * Together with the two field initializers above, this leaves every flag true, so a caller
	 * that skips setAttributes asks for all 25 fields.
	 */
	public LshwresProcLparCaller() {
		mHaveCurrSharedProcPoolId = true;
		mHaveCurrProcMode = true;
		mHaveCurrMinProcUnits = true;
		mHaveCurrProcUnits = true;
		mHaveCurrMaxProcUnits = true;
		mHaveCurrMinProcs = true;
		mHaveCurrProcs = true;
		mHaveCurrMaxProcs = true;
		mHaveCurrSharingMode = true;
		mHaveCurrUncapWeight = true;
		mHavePendSharedProcPoolId = true;
		mHavePendProcMode = true;
		mHavePendMinProcUnits = true;
		mHavePendProcUnits = true;
		mHavePendMaxProcUnits = true;
		mHavePendMinProcs = true;
		mHavePendProcs = true;
		mHavePendMaxProcs = true;
		mHavePendSharingMode = true;
		mHavePendUncapWeight = true;
		mHaveRunProcUnits = true;
		mHaveRunProcs = true;
		mHaveRunUncapWeight = true;
	}

	/**
	 * Keys are the UnsignedInt16 lpar IDs parsed by consumeCsv; values are the beans for those
	 * partitions.
	 */
	public Map getLparBeanMap() { return mBeanMap; }

	/**
	 * Set the properties desired from this command.
	 * Only attributes present in the Set are requested and parsed.
	 */
	public void setAttributes(Set attributes) {
		// Every flag but lpar_id is cleared and then set again only if its name is present.
		// lpar_id is the map key, so it is always requested.
		mAttributes = attributes;

		//Start with the assumption of having no attributes.  Add them
		// back if we find them in the Set.
		mHaveLparId = true;
		mHaveLparName = false;
		mHaveCurrSharedProcPoolId = false;
		mHaveCurrProcMode = false;
		mHaveCurrMinProcUnits = false;
		mHaveCurrProcUnits = false;
		mHaveCurrMaxProcUnits = false;
		mHaveCurrMinProcs = false;
		mHaveCurrProcs = false;
		mHaveCurrMaxProcs = false;
		mHaveCurrSharingMode = false;
		mHaveCurrUncapWeight = false;
		mHavePendSharedProcPoolId = false;
		mHavePendProcMode = false;
		mHavePendMinProcUnits = false;
		mHavePendProcUnits = false;
		mHavePendMaxProcUnits = false;
		mHavePendMinProcs = false;
		mHavePendProcs = false;
		mHavePendMaxProcs = false;
		mHavePendSharingMode = false;
		mHavePendUncapWeight = false;
		mHaveRunProcUnits = false;
		mHaveRunProcs = false;
		mHaveRunUncapWeight = false;

		//Look at each string in the set and flag if present
		if (mAttributes.contains(LshwresProcLparCaller.ATTR_LPAR_ID)) {
			mHaveLparId = true;
		}

		// The order of these checks does not matter; only getCommandAttributes and consumeCsv fix
		// the token order.
		if (mAttributes.contains("lpar_name")) {
			mHaveLparName = true;
		}

		if (mAttributes.contains("curr_shared_proc_pool_id")) {
			mHaveCurrSharedProcPoolId = true;
		}

		if (mAttributes.contains("curr_proc_mode")) {
			mHaveCurrProcMode = true;
		}

		if (mAttributes.contains("curr_min_proc_units")) {
			mHaveCurrMinProcUnits = true;
		}

		if (mAttributes.contains("curr_proc_units")) {
			mHaveCurrProcUnits = true;
		}

		if (mAttributes.contains("curr_max_proc_units")) {
			mHaveCurrMaxProcUnits = true;
		}

		if (mAttributes.contains("curr_max_procs")) {
			mHaveCurrMaxProcs = true;
		}

		if (mAttributes.contains("curr_min_procs")) {
			mHaveCurrMinProcs = true;
		}

		if (mAttributes.contains("curr_procs")) {
			mHaveCurrProcs = true;
		}

		if (mAttributes.contains("curr_sharing_mode")) {
			mHaveCurrSharingMode = true;
		}

		if (mAttributes.contains("curr_uncap_weight")) {
			mHaveCurrUncapWeight = true;
		}

		if (mAttributes.contains("pend_shared_proc_pool_id")) {
			mHavePendSharedProcPoolId = true;
		}

		if (mAttributes.contains("pend_proc_mode")) {
			mHavePendProcMode = true;
		}

		if (mAttributes.contains("pend_min_proc_units")) {
			mHavePendMinProcUnits = true;
		}

		if (mAttributes.contains("pend_proc_units")) {
			mHavePendProcUnits = true;
		}

		if (mAttributes.contains("pend_max_proc_units")) {
			mHavePendMaxProcUnits = true;
		}

		if (mAttributes.contains("pend_max_procs")) {
			mHavePendMaxProcs = true;
		}

		if (mAttributes.contains("pend_min_procs")) {
			mHavePendMinProcs = true;
		}

		if (mAttributes.contains("pend_procs")) {
			mHavePendProcs = true;
		}

		if (mAttributes.contains("pend_sharing_mode")) {
			mHavePendSharingMode = true;
		}

		if (mAttributes.contains("pend_uncap_weight")) {
			mHavePendUncapWeight = true;
		}

		if (mAttributes.contains("run_procs")) {
			mHaveRunProcs = true;
		}

		if (mAttributes.contains("run_proc_units")) {
			mHaveRunProcUnits = true;
		}

		if (mAttributes.contains("run_uncap_weight")) {
			mHaveRunUncapWeight = true;
		}
	}

	/**
	 * Consume a line of output from the CLI command execution.  The data from
	 * each line should be turned into a Bean of some type and accumulated.
	 * 
	 * @param line CSV record holding one line of command output
	 */
	protected void consumeCsv(CSVRecord line) {
		
		//Simple sanity check
		if ((mAttributes != null) && (line.size() != mAttributes.size()
				+ (mAttributes.contains(ATTR_LPAR_ID) ? 0 : 1))) {
			Log.log("HmclLshwresMemLparCaller::consumeCsv:\n" +
				"    record.size() = " + line.size() + "\n" +
				"    mAttributes.size() = " + mAttributes.size());
			return;
		}

		UnsignedInt16 lparID;
		// Stays false unless curr_proc_mode is requested and reads shared in any letter case, so
		// without that field the current pool ID and run units and weight are never stored.
		boolean shared = false; //Optional fields depend on this
		Iterator itr = line.iterator();
		String str;

		//Step through tokens.  lpar_id is first.

		//Get and set lpar_id field as UnsignedInt16
		//Saved as the key to the Map for this Bean
		str = (String) itr.next();
		// A bad lpar_id drops the whole record, since there would be no key to store the bean
		// under.
		try {
			lparID = IvmCommandValues.parseLparID(str);
		} catch (NumberFormatException nfe) {
			Log.log(nfe);
			return;
		}

		// The bean enters the map only after every token is read; a later record whose key equals
		// an earlier one replaces that bean.
		LshwresProcLparBean bean = new LshwresProcLparBean();

		if (mHaveLparName) {
			str = (String) itr.next();
			bean.setLparName(str);
		}

		// Read before the pool ID and run fields so that shared is known by the time they are
		// reached.
		if (mHaveCurrProcMode) {
			str = (String) itr.next();
			bean.setCurrProcMode(str);
			if (str.equalsIgnoreCase("shared")) {
				shared = true;
			}
		}

		if (mHaveCurrSharedProcPoolId) {
			str = (String) itr.next();
			// The token is taken even when not shared, so later fields keep their positions;
			// otherwise the pool ID is just left unset.
			if (shared) {
				try {
					bean.setCurrSharedProcPoolId(new UnsignedInt16(str));
				} catch (NumberFormatException nfe) {
					Log.log(nfe);
				}
			}
		}

		// Processing units are parsed as floats such as 0.5; a token like null throws
		// NumberFormatException, which is logged and leaves the field unset.
		if (mHaveCurrMinProcUnits) {
			str = (String) itr.next();
			try {
				bean.setCurrMinProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrProcUnits) {
			str = (String) itr.next();
			try {
				bean.setCurrProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrMaxProcUnits) {
			str = (String) itr.next();
			try {
				bean.setCurrMaxProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		// Processor counts are parsed as 32-bit unsigned values, while uncap weights and pool IDs
		// use 16-bit unsigned values.
		if (mHaveCurrMinProcs) {
			str = (String) itr.next();
			try {
				bean.setCurrMinProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrProcs) {
			str = (String) itr.next();
			try {
				bean.setCurrProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrMaxProcs) {
			str = (String) itr.next();
			try {
				bean.setCurrMaxProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrSharingMode) {
			str = (String) itr.next();
			bean.setCurrSharingMode(str);
		}

		if (mHaveCurrUncapWeight) {
			str = (String) itr.next();
			try {
				bean.setCurrUncapWeight(new UnsignedInt16(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		// From here the read order is sharing mode, proc mode, uncap weight, then pool ID, then the
		// pend procs. getCommandAttributes lists the pend names in this same order, because tokens
		// are matched by position, not by name: any change to the order here must be made there
		// too.
		if (mHavePendSharingMode) {
			str = (String) itr.next();
			bean.setPendSharingMode(str);
		}

		if (mHavePendProcMode) {
			str = (String) itr.next();
			bean.setPendProcMode(str);
		}

		if (mHavePendUncapWeight) {
			str = (String) itr.next();
			try {
				bean.setPendUncapWeight(new UnsignedInt16(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		// Unlike the current pool ID, the pending pool ID is stored whatever the processor mode.
		if (mHavePendSharedProcPoolId) {
			str = (String) itr.next();
			try {
				bean.setPendSharedProcPoolId(new UnsignedInt16(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendMinProcUnits) {
			str = (String) itr.next();
			try {
				bean.setPendMinProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendProcUnits) {
			str = (String) itr.next();
			try {
				bean.setPendProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendMaxProcUnits) {
			str = (String) itr.next();
			try {
				bean.setPendMaxProcUnits(Float.parseFloat(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendMinProcs) {
			str = (String) itr.next();
			try {
				bean.setPendMinProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendProcs) {
			str = (String) itr.next();
			try {
				bean.setPendProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendMaxProcs) {
			str = (String) itr.next();
			try {
				bean.setPendMaxProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveRunProcUnits) {
			str = (String) itr.next();
			// As with the current pool ID, the token is always consumed but stored only for a
			// shared partition; run_procs below has no such condition.
			if (shared) {
				try {
					bean.setRunProcUnits(Float.parseFloat(str));
				} catch (NumberFormatException nfe) {
					Log.log(nfe);
				}
			}
		}

		if (mHaveRunProcs) {
			str = (String) itr.next();
			try {
				bean.setRunProcs(new UnsignedInt32(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveRunUncapWeight) {
			str = (String) itr.next();
			// Same rule as run_proc_units: taken always to keep positions, stored only when
			// shared.
			if (shared) {
				try {
					bean.setRunUncapWeight(new UnsignedInt16(str));
				} catch (NumberFormatException nfe) {
					Log.log(nfe);
				}
			}
		}

		//Add this LPAR Bean to the Map
		mBeanMap.put(lparID, bean);
	}

	/**
	 * Perform setup before running command.
	 * 
	 * This method prepares the bean map to receive data and sets
	 * up the underlying command to get the appropriate data.
	 */
	protected void preRun() {
		// A new map for each run keeps beans from an earlier run out of this one.
		mBeanMap = new HashMap();

		LinkedList cmd = new LinkedList();
		cmd.add("lshwres");
		cmd.add("-r");
		cmd.add("proc");
		cmd.add("--level");
		cmd.add("lpar");
		cmd.add("-F");
		// With the default flags all 25 names are joined here; after setAttributes with
		// {curr_procs} only lpar_id and curr_procs remain.
		cmd.add(getCommandAttributes());

		setCommand(cmd);

		//Call IvmCommandCaller's preRun
		super.preRun();
	}

	/**
	 * Return a comma-delimited string of the attributes needed for this Lpar
	 * as designated by the mHaveXXX flags.
	 */
	private String getCommandAttributes() {
		CSVRecord strs = new CSVRecord();

		// This flag is true after construction and after setAttributes, so lpar_id always leads
		// the list, matching the unconditional first read in consumeCsv.
		if (mHaveLparId) {
			strs.add(LshwresProcLparCaller.ATTR_LPAR_ID);
		}

		if (mHaveLparName) {
			strs.add("lpar_name");
		}
		// Listed before curr_shared_proc_pool_id because consumeCsv needs the mode before it
		// reaches the pool ID.
		if (mHaveCurrProcMode) {
			strs.add("curr_proc_mode");
		}
		if (mHaveCurrSharedProcPoolId) {
			strs.add("curr_shared_proc_pool_id");
		}
		if (mHaveCurrMinProcUnits) {
			strs.add("curr_min_proc_units");
		}
		if (mHaveCurrProcUnits) {
			strs.add("curr_proc_units");
		}
		if (mHaveCurrMaxProcUnits) {
			strs.add("curr_max_proc_units");
		}
		if (mHaveCurrMinProcs) {
			strs.add("curr_min_procs");
		}
		if (mHaveCurrProcs) {
			strs.add("curr_procs");
		}
		if (mHaveCurrMaxProcs) {
			strs.add("curr_max_procs");
		}
		if (mHaveCurrSharingMode) {
			strs.add("curr_sharing_mode");
		}
		if (mHaveCurrUncapWeight) {
			strs.add("curr_uncap_weight");
		}
		// The pending names follow consumeCsv's read order, not the order of the checks in
		// setAttributes.
		if (mHavePendSharingMode) {
			strs.add("pend_sharing_mode");
		}
		if (mHavePendProcMode) {
			 strs.add("pend_proc_mode");
		}
		if (mHavePendUncapWeight) {
			strs.add("pend_uncap_weight");
		}
		if (mHavePendSharedProcPoolId) {
			strs.add("pend_shared_proc_pool_id");
		}
		if (mHavePendMinProcUnits) {
			strs.add("pend_min_proc_units");
		}
		if (mHavePendProcUnits) {
			strs.add("pend_proc_units");
		}
		if (mHavePendMaxProcUnits) {
			strs.add("pend_max_proc_units");
		}
		if (mHavePendMinProcs) {
			strs.add("pend_min_procs");
		}
		if (mHavePendProcs) {
			strs.add("pend_procs");
		}
		if (mHavePendMaxProcs) {
			strs.add("pend_max_procs");
		}

		// The run fields come last, as they do in consumeCsv.
		if (mHaveRunProcUnits) {
			strs.add("run_proc_units");
		}
		if (mHaveRunProcs) {
			strs.add("run_procs");
		}
		if (mHaveRunUncapWeight) {
			strs.add("run_uncap_weight");
		}

		return strs.toString();
	}

	/**
	 * Runs with every field as user padmin; a negative return code prints a failure line, another
	 * nonzero code prints the code and error lines, and zero prints each lpar ID followed by its
	 * bean.
	 */
	public static void main(String[] args) {

		LshwresProcLparCaller caller = new LshwresProcLparCaller();
		caller.setUsername("padmin");
		caller.run();

		//Handle Error
		if (caller.getReturnCode() < 0) {
			System.out.println("Command call failed");
		} else if (caller.getReturnCode() != 0) {
			System.out.println("ReturnCode = " +
				caller.getReturnCode());
			Iterator itr = caller.getErrorList().iterator();
			while (itr.hasNext()) {
				System.out.println(itr.next());
			}
		} else {
			//Get data from Map and print
			Iterator itr = caller.getLparBeanMap().entrySet().iterator();
			Map.Entry entry;
			while (itr.hasNext()) {
				entry = (Map.Entry) itr.next();
				System.out.println("LparID = " +
					entry.getKey());
				System.out.println(entry.getValue());
			}
		}

	}
}
