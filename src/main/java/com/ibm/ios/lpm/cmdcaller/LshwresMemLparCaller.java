/*
 * Runs lshwres for memory at the lpar level and turns each CSV output row into an
 * LshwresMemLparBean stored under its LPAR id. setAttributes chooses which of ten columns are
 * wanted through the mHave flags. getCommandAttributes turns those flags into the -F column list,
 * and consumeCsv reads the fields in that same order, so the two must change together. preRun
 * starts a fresh map for each run, and IvmCommandCaller then appends the managed-system and filter
 * options.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemLparBean;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class LshwresMemLparCaller extends IvmCommandCaller implements
		LshwresLparCallerIfc {

	/**
	 * Rebuilt by each preRun and null before the first run. Keys come from parseLparID, so a
	 * repeated id replaces the earlier bean.
	 */
	Map mBeanMap;
	private Set mAttributes;
	/**
	 * Every flag starts true, so without setAttributes all ten columns are requested and read.
	 */
	private boolean mHaveCurrMaxMem = true;
	private boolean mHaveCurrMem = true;
	private boolean mHaveCurrMinMem = true;
	private boolean mHaveLparId = true;
	private boolean mHaveLparName = true;
	private boolean mHavePendMaxMem = true;
	private boolean mHavePendMem = true;
	private boolean mHavePendMinMem = true;
	private boolean mHaveRunMem = true;
	private boolean mHaveRunMinMem = true;

	public static final String ATTR_LPAR_ID = "lpar_id";

	public Map getLparBeanMap() {
		return mBeanMap;
	}

	/**
	 * Clears every flag, then sets only those whose column name is in the set. consumeCsv compares
	 * each row's width to the set's size, so a name outside these ten is counted there but never
	 * requested. With {lpar_id, curr_mem, x}, for example, two columns come back against a size of
	 * three, and every row is skipped.
	 */
	public void setAttributes(Set attributes) {
		mAttributes = attributes;
		mHaveCurrMaxMem = false;
		mHaveCurrMem = false;
		mHaveCurrMinMem = false;
		mHaveLparId = false;
		mHaveLparName = false;
		mHavePendMaxMem = false;
		mHavePendMem = false;
		mHavePendMinMem = false;
		mHaveRunMem = false;
		mHaveRunMinMem = false;
		if (mAttributes.contains("curr_max_mem"))
			mHaveCurrMaxMem = true;
		if (mAttributes.contains("curr_mem"))
			mHaveCurrMem = true;
		if (mAttributes.contains("curr_min_mem"))
			mHaveCurrMinMem = true;
		if (mAttributes.contains(ATTR_LPAR_ID))
			mHaveLparId = true;
		if (mAttributes.contains("lpar_name"))
			mHaveLparName = true;
		if (mAttributes.contains("pend_max_mem"))
			mHavePendMaxMem = true;
		if (mAttributes.contains("pend_mem"))
			mHavePendMem = true;
		if (mAttributes.contains("pend_min_mem"))
			mHavePendMinMem = true;
		if (mAttributes.contains("run_mem"))
			mHaveRunMem = true;
		if (mAttributes.contains("run_min_mem"))
			mHaveRunMinMem = true;
	}

	protected void consumeCsv(CSVRecord record) {

		UnsignedInt16 lparId;
		Iterator iterator;

		// When attributes were given, a row whose field count differs from the requested count is
		// logged and skipped. With the default null set, no width check is made.
		if (mAttributes != null) {
			int nrRetAttrs = record.size();
			int nrReqAttrs = mAttributes.size();
			if (nrRetAttrs != nrReqAttrs) {
				Log.log("HmclLshwresMemLparCaller::consumeCsv:\n"
						+ "    record.size() = " + record.size() + "\n"
						+ "    mAttributes.size() = " + mAttributes.size());
				return;
			}
		}

		iterator = record.iterator();
		// The first field is always read as the LPAR id, whatever flags are set. "none" maps to
		// 65535, and an id that cannot be parsed drops the whole row.
		String lparID = (String) iterator.next();
		try {
			lparId = IvmCommandValues.parseLparID(lparID);
		} catch (NumberFormatException e) {
			Log.log(e);
			return;
		}

		LshwresMemLparBean bean = new LshwresMemLparBean();

		// A numeric field that fails to parse loses only that property; the rest of the bean is
		// still filled and stored.
		if (mHaveCurrMinMem) {
			String currMinMem = (String) iterator.next();
			try {
				bean.setCurrMinMem(new UnsignedInt32(currMinMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHaveCurrMem) {
			String currMem = (String) iterator.next();
			try {
				bean.setCurrMem(new UnsignedInt32(currMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHaveCurrMaxMem) {
			String currMaxMem = (String) iterator.next();
			try {
				bean.setCurrMaxMem(new UnsignedInt32(currMaxMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHaveLparName) {
			// The name is stored exactly as printed, with no parsing.
			bean.setLparName((String) iterator.next());
		}

		if (mHavePendMinMem) {
			String pendMinMem = (String) iterator.next();
			try {
				bean.setPendMinMem(new UnsignedInt32(pendMinMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHavePendMem) {
			String pendMem = (String) iterator.next();
			try {
				bean.setPendMem(new UnsignedInt32(pendMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHavePendMaxMem) {
			String pendMaxMem = (String) iterator.next();
			try {
				bean.setPendMaxMem(new UnsignedInt32(pendMaxMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHaveRunMinMem) {
			String runMinMem = (String) iterator.next();
			try {
				bean.setRunMinMem(new UnsignedInt32(runMinMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		if (mHaveRunMem) {
			String runMem = (String) iterator.next();
			try {
				bean.setRunMem(new UnsignedInt32(runMem));
			} catch (NumberFormatException e) {
				/* null indicates a value could not be retrieved */
				Log.log(e);
			}
		}

		mBeanMap.put(lparId, bean);
	}

	protected void preRun() {
		// A new map per run keeps rows from one run out of the next run's results.
		mBeanMap = new HashMap();

		List command = new LinkedList();
		command.add("lshwres");
		command.add(IvmCommandValues.PARM_RESOURCE);
		command.add("mem");
		command.add(IvmCommandValues.PARM_LEVEL);
		command.add("lpar");
		command.add(IvmCommandValues.PARM_FORMAT);
		command.add(getCommandAttributes());
		setCommand(command);

		// IvmCommandCaller.preRun then clears its error list and appends the -m and --filter
		// options to the command set above.
		super.preRun();
	}

	// Column order must match the order in which consumeCsv reads the fields.
	private String getCommandAttributes() {
		CSVRecord attributes = new CSVRecord();

		// With only lpar_id and curr_mem flagged, for example, the list holds those two names, and
		// consumeCsv reads the id and then curr_mem.
		if (mHaveLparId)
			attributes.add(ATTR_LPAR_ID);
		if (mHaveCurrMinMem)
			attributes.add("curr_min_mem");
		if (mHaveCurrMem)
			attributes.add("curr_mem");
		if (mHaveCurrMaxMem)
			attributes.add("curr_max_mem");
		if (mHaveLparName)
			attributes.add("lpar_name");
		if (mHavePendMinMem)
			attributes.add("pend_min_mem");
		if (mHavePendMem)
			attributes.add("pend_mem");
		if (mHavePendMaxMem)
			attributes.add("pend_max_mem");
		if (mHaveRunMinMem)
			attributes.add("run_min_mem");
		if (mHaveRunMem)
			attributes.add("run_mem");

		return attributes.toString();
	}

	public static void main(String[] args) {
		LshwresMemLparCaller caller = new LshwresMemLparCaller();
		// Runs with the default flags, so all ten columns are requested, and prints each id with
		// its bean.
		caller.setUsername("padmin");
		caller.run();
		if (caller.getReturnCode() < 0) {
			System.out.println("Command call failed");
		} else if (caller.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + caller.getReturnCode());
			Iterator iterator = caller.getErrorList().iterator();
			while (iterator.hasNext()) {
				System.out.println(iterator.next());
			}
		} else {
			Iterator iterator = caller.getLparBeanMap().entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				System.out.println("LparID = " + entry.getKey());
				System.out.println(entry.getValue());
			}
		}
	}
}
