/*
 * Runs the lshwres command for system-level processor data and turns each output row into an
 * LshwresProcSysBean, collected in a list. setAttributes narrows which columns are requested; if
 * it is never called, every column flag stays true and all seven columns are requested. preRun
 * resets the list and builds the command from those flags. consumeCsv is then fed one record per
 * row and reads the columns in the same fixed order that getCommandAttributes wrote them.
 * getSysBeanList hands back the list filled during the last run.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LshwresProcSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;

public class LshwresProcSysCaller extends IvmCommandCaller implements LshwresSysCallerIfc {
	/**
	 * Set given to setAttributes; it stays null until then, which also turns off the column-count
	 * check in consumeCsv.
	 */
	private Set mAttributes;
	private LinkedList mBeanList;
	
	/**
	 * Each flag decides both whether its column name goes into the -F list and whether consumeCsv
	 * reads a value for it, so requested columns and read columns stay in step.
	 */
	private boolean mHaveConfigurableSysProcUnits = true;
	private boolean mHaveCurrAvailSysProcUnits = true;
	private boolean mHavePendAvailSysProcUnits = true;
	private boolean mHaveDeconfigSysProcUnits = true;
	private boolean mHaveInstalledSysProcUnits = true;
	private boolean mHaveMaxSharedProcPools = true;
	private boolean mHaveMinProcUnitsPerVirtualProc = true;
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc#setAttributes(java.util.Set)
	 */
	public void setAttributes(Set attributes) {
		mAttributes = attributes;
		// Every flag is cleared first, so only names present in the set are requested.
		mHaveConfigurableSysProcUnits = false;
		mHaveCurrAvailSysProcUnits = false;
		mHaveDeconfigSysProcUnits = false;
		mHaveInstalledSysProcUnits = false;
		mHaveMinProcUnitsPerVirtualProc = false;
		mHaveMaxSharedProcPools = false;
		mHavePendAvailSysProcUnits = false;
		
		if(mAttributes.contains("configurable_sys_proc_units")) {
			mHaveConfigurableSysProcUnits = true;
		}
		if(mAttributes.contains("curr_avail_sys_proc_units")) {
			mHaveCurrAvailSysProcUnits = true;
		}
		if(mAttributes.contains("deconfig_sys_proc_units")) {
			mHaveDeconfigSysProcUnits = true;
		}
		if(mAttributes.contains("installed_sys_proc_units")) {
			mHaveInstalledSysProcUnits = true;
		}
		if(mAttributes.contains("max_shared_proc_pools")) {
			mHaveMaxSharedProcPools = true;
		}
		if(mAttributes.contains("min_proc_units_per_virtual_proc")) {
			mHaveMinProcUnitsPerVirtualProc = true;
		}
		if(mAttributes.contains("pend_avail_sys_proc_units")) {
			mHavePendAvailSysProcUnits = true;
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc#getSysBeanList()
	 */
	public List getSysBeanList() {
		// Null until preRun has run once; after that it holds only the beans from the most recent
		// run.
		return mBeanList;
	}
	
	/**
	 * consumeCsv
	 * Consume a single CSV record.
	 * @param record - a single csv record
	 */
	protected void consumeCsv(CSVRecord record)	{
		// Rows whose column count differs from the attribute set size are logged and skipped,
		// because the positional reads below would otherwise pair values with the wrong fields.
		if(mAttributes != null && record.size() != mAttributes.size()) {
			Log.log("HmclLshwresProcSysCaller::consumeCsv:\n" + 
					"    record.size() = "     +  record.size() + "\n" +
					"    mAttributes.size() = " +  mAttributes.size() );
			return;
		}
		Iterator  i = record.iterator();
		LshwresProcSysBean b = new LshwresProcSysBean();

		// A value that fails to parse is logged and its setter is skipped, but the iterator has
		// already moved past it, so later columns still line up.
		if(mHaveConfigurableSysProcUnits) {
			String dval = (String) i.next();
			try	{
				b.setConfigurableSysProcUnits(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHaveCurrAvailSysProcUnits) {
			String dval = (String) i.next();
			try	{
				b.setCurrAvailSysProcUnits(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHavePendAvailSysProcUnits) {
			String dval = (String) i.next();
			try	{
				b.setPendAvailSysProcUnits(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHaveInstalledSysProcUnits) {
			String dval = (String) i.next();
			try	{
				b.setInstalledSysProcUnits(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHaveDeconfigSysProcUnits) {
			String dval = (String) i.next();
			try	{
				b.setDeconfigSysProcUnits(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHaveMinProcUnitsPerVirtualProc) {
			String dval = (String) i.next();
			try	{
				b.setMinProcUnitsPerVirtualProc(Float.parseFloat(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		if(mHaveMaxSharedProcPools) {
			String dval = (String) i.next();
			try	{
				// This column becomes an UnsignedInt16 rather than a float; a
				// NumberFormatException here is handled the same way as the float columns.
				b.setMaxSharedProcPools(new UnsignedInt16(dval));
			} catch	(NumberFormatException e) {
				Log.log(e);
			}
		}

		mBeanList.add(b);
	}
	
	/**
	 * preRun
	 * Setup function for command call.
	 */
	protected void preRun() {
		// A new list on every run keeps beans from an earlier run from mixing with this one.
		mBeanList = new LinkedList();
		
		LinkedList cmd = new LinkedList();
		
		cmd.add("lshwres");
		cmd.add("-r");
		cmd.add("proc");
		cmd.add("--level");
		cmd.add("sys");
		cmd.add("-F");
		// Only selected names appear: with just curr_avail_sys_proc_units and
		// installed_sys_proc_units set, -F is followed by those two names in that order.
		cmd.add(getCommandAttributes());
		
		setCommand(cmd);
		
		// The command is set before the base preRun is called.
		super.preRun();
	}
	
	/**
	 * Get the command string for the specifies attributes
	 * @return String - attributes
	 */
	private String getCommandAttributes() {
		CSVRecord r = new CSVRecord();
		
		// This order must match the read order in consumeCsv, since values come back by position;
		// reordering one without the other swaps values between fields.
		if(mHaveConfigurableSysProcUnits) {
			r.add("configurable_sys_proc_units");
		}
		if(mHaveCurrAvailSysProcUnits) {
			r.add("curr_avail_sys_proc_units");
		}
		if(mHavePendAvailSysProcUnits) {
			r.add("pend_avail_sys_proc_units");
		}
		if(mHaveInstalledSysProcUnits) {
			r.add("installed_sys_proc_units");
		}
		if(mHaveDeconfigSysProcUnits) {
			r.add("deconfig_sys_proc_units");
		}
		if(mHaveMinProcUnitsPerVirtualProc) {
			r.add("min_proc_units_per_virtual_proc");
		}
		if(mHaveMaxSharedProcPools) {
			r.add("max_shared_proc_pools");
		}
 		 
		return r.toString();
	}
	
	/**
	 * Test function.
	 * @param args
	 */
	public static void main(String[] args) {
		LshwresProcSysCaller ivmCaller = new LshwresProcSysCaller();
		ivmCaller.setUsername("padmin");
		ivmCaller.run();
		// A negative return code is reported as a failed call, any other non-zero code prints the
		// error list, and zero prints each bean.
		if(ivmCaller.getReturnCode() < 0) {
			System.out.println("Command call failed");
		}
		else if(ivmCaller.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + ivmCaller.getReturnCode());
			Iterator i = ivmCaller.getErrorList().iterator();
			while(i.hasNext()) {
				System.out.println(i.next());
			}
		}
		else {
			Iterator i = ivmCaller.getSysBeanList().iterator();
			while(i.hasNext()) {
				System.out.println(i.next());
			}
		}
	}


}
