/*
 * Runs the lshwres command for system-level memory and turns each output record into an
 * LshwresMemSysBean kept in a list. setAttributes picks which of seven fields to ask for. preRun
 * resets the list and builds the command from getCommandAttributes, and consumeCsv turns one
 * output record into one bean. Tokens are matched to fields by position only, so
 * getCommandAttributes and consumeCsv must keep the same field order. getSysBeanList returns the
 * list filled by the latest run.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LshwresMemSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

public class LshwresMemSysCaller extends IvmCommandCaller
	implements LshwresSysCallerIfc {

	/**
	 * Names last passed to setAttributes; while still null, consumeCsv skips its record-size
	 * check.
	 */
	private Set mAttributes;
	/**
	 * Only preRun assigns this, so it is null before the first run and afterwards holds only the
	 * latest run's beans.
	 */
	private LinkedList mBeanList;

	/**
	 * Each flag adds its name to the -F argument and makes consumeCsv take one token; all start
	 * true, so a caller that never calls setAttributes asks for all seven fields.
	 */
	private boolean mHaveConfigurableSysMem = true;
	private boolean mHaveCurrAvailSysMem = true;
	private boolean mHaveDeconfigSysMem = true;
	private boolean mHaveInstalledSysMem = true;
	private boolean mHaveMemRegionSize = true;
	private boolean mHavePendAvailSysMem = true;
	private boolean mHaveSysFirmwareMem = true;

	/**
	 * Must run before preRun, which reads the flags. Names outside the seven known ones set no
	 * flag but still count in the Set's size, so consumeCsv would then expect more tokens than the
	 * command is asked for.
	 */
	public void setAttributes(Set attributes) {
		mAttributes = attributes;

		//Start with the assumption of having no attributes.  Add them
		// back if we find them in the Set.
		mHaveConfigurableSysMem = false;
		mHaveCurrAvailSysMem = false;
		mHaveDeconfigSysMem = false;
		mHaveInstalledSysMem = false;
		mHaveMemRegionSize = false;
		mHavePendAvailSysMem = false;
		mHaveSysFirmwareMem = false;

		if (mAttributes.contains("configurable_sys_mem")) {
			mHaveConfigurableSysMem = true;
		}

		if (mAttributes.contains("curr_avail_sys_mem")) {
			mHaveCurrAvailSysMem = true;
		}

		if (mAttributes.contains("deconfig_sys_mem")) {
			mHaveDeconfigSysMem = true;
		}

		if (mAttributes.contains("installed_sys_mem")) {
			mHaveInstalledSysMem = true;
		}

		if (mAttributes.contains("mem_region_size")) {
			mHaveMemRegionSize = true;
		}

		if (mAttributes.contains("pend_avail_sys_mem")) {
			mHavePendAvailSysMem = true;
		}

		if (mAttributes.contains("sys_firmware_mem")) {
			mHaveSysFirmwareMem = true;
		}
				
	}

	/** 
	 * return a List of LshwresMemSysBeans representing the System memory
	 *  data collected.
	 */
	public List getSysBeanList() { return mBeanList; } 

	protected void consumeCsv(CSVRecord line) {
		
		// With the Set {installed_sys_mem, mem_region_size}, a record must hold exactly 2 tokens;
		// any other length is logged and dropped without adding a bean.
		if ((mAttributes != null) && (line.size() != mAttributes.size())) {
			Log.log("HmclLshwresMemSysCaller::consumeCsv:\n" +
				"    record.size() = " + line.size() + "\n" +
				"    mAttributes.size() = " + mAttributes.size());
			return;
		}

		Iterator itr = line.iterator();
		String str;
		LshwresMemSysBean bean = new LshwresMemSysBean();

		// Tokens are taken in the same order getCommandAttributes lists the names; a value that
		// fails to parse is logged and its field left unset, but the bean is still added.
		if (mHaveConfigurableSysMem) {
			str = (String) itr.next();
			try {
				bean.setConfigurableSysMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveCurrAvailSysMem) {
			str = (String) itr.next();
			try {
				bean.setCurrAvailSysMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHavePendAvailSysMem) {
			str = (String) itr.next();
			try {
				bean.setPendAvailSysMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveInstalledSysMem) {
			str = (String) itr.next();
			try {
				bean.setInstalledSysMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveDeconfigSysMem) {
			str = (String) itr.next();
			try {
				bean.setDeconfigSysMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		if (mHaveSysFirmwareMem) {
			str = (String) itr.next();
			try {
				bean.setSysFirmwareMem(new UnsignedInt64(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		// Region size is parsed as a 16-bit unsigned value, unlike the 64-bit memory amounts
		// above.
		if (mHaveMemRegionSize) {
			str = (String) itr.next();
			try {
				bean.setMemRegionSize(new UnsignedInt16(str));
			} catch (NumberFormatException nfe) {
				Log.log(nfe);
			}
		}

		//Now add bean to the list
		mBeanList.add(bean);
	}

	protected void preRun() {
		mBeanList = new LinkedList();

		LinkedList cmd = new LinkedList();
		cmd.add("lshwres");
		cmd.add("-r");
		cmd.add("mem");
		cmd.add("--level");
		cmd.add("sys");
		cmd.add("-F");
		// With only installed_sys_mem and mem_region_size flagged, this argument is those two
		// names joined by CSVRecord.
		cmd.add(getCommandAttributes());

		setCommand(cmd);

		//Call IvmCommandCaller's preRun
		super.preRun();
	}

	/**
	 * Adds names in the fixed order consumeCsv reads them, leaving out cleared flags; with every
	 * flag cleared the record is empty.
	 */
	private String getCommandAttributes() {
		CSVRecord strs = new CSVRecord();

		if (mHaveConfigurableSysMem) {
			strs.add("configurable_sys_mem");
		}

		if (mHaveCurrAvailSysMem) {
			strs.add("curr_avail_sys_mem");
		}

		if (mHavePendAvailSysMem) {
			strs.add("pend_avail_sys_mem");
		}

		if (mHaveInstalledSysMem) {
			strs.add("installed_sys_mem");
		}

		if (mHaveDeconfigSysMem) {
			strs.add("deconfig_sys_mem");
		}

		if (mHaveSysFirmwareMem) {
			strs.add("sys_firmware_mem");
		}

		if (mHaveMemRegionSize) {
			strs.add("mem_region_size");
		}

		return strs.toString();
	}

	/**
	 * Runs with all seven fields as user padmin; a negative return code prints a failure line,
	 * another nonzero code prints the code and error lines, and zero prints each bean.
	 */
	public static void main(String[] args) {

		LshwresMemSysCaller caller = new LshwresMemSysCaller();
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
			//Get data from List and print
			Iterator itr = caller.getSysBeanList().iterator();
			while (itr.hasNext()) {
				System.out.println(itr.next());
			}
		}

	}
}
