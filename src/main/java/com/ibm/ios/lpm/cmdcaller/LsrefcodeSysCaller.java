/*
 * Runs lsrefcode at system level and collects one LsrefcodeSysBean per output row in a list.
 * setAttributes selects refcode_num and/or refcode; if it is never called, both are requested.
 * preRun resets the list and builds the command, and consumeCsv reads the columns in the same
 * order getCommandAttributes listed them.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt32;

public class LsrefcodeSysCaller extends IvmCommandCaller  implements LsrefcodeSysCallerIfc {
	private Set mAttributes;
	private LinkedList mBeanList;
	
	private boolean mHaveRefcodeNum =  true;
	private boolean mHaveRefcode =  true;
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysCallerIfc#setAttributes(java.util.Set)
	 */
	public void setAttributes(Set attributes) {
		mAttributes = attributes;
		// Both flags are cleared first, so only names present in the set are requested and read.
		mHaveRefcodeNum =  false;
		mHaveRefcode =  false;
		
		if(mAttributes.contains("refcode_num")) {
			mHaveRefcodeNum =  true;
		}
		if(mAttributes.contains("refcode")) {
			mHaveRefcode =  true;
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysCallerIfc#getSysBeanList()
	 */
	public List getSysBeanList() {
		return mBeanList;
	}
	
	/**
	 * consumeCsv
	 * Consume a single CSV record.
	 * @param record - a single csv record
	 */
	protected void consumeCsv(CSVRecord record)	{
		// Rows whose column count differs from the set size are logged and skipped; the check is
		// off while mAttributes is null.
		if(mAttributes != null && record.size() != mAttributes.size()) {
			Log.log("HmclLshwresProcSysCaller::consumeCsv:\n" + 
					"    record.size() = "     +  record.size() + "\n" +
					"    mAttributes.size() = " +  mAttributes.size() );
			return;
		}
		Iterator  i = record.iterator();
		LsrefcodeSysBean b = new LsrefcodeSysBean();

		if(mHaveRefcodeNum) {
			String s = (String) i.next();
			try {
				// A value that fails to convert is logged and leaves the number unset, and the
				// iterator has already advanced, so refcode is still read from the right column.
				b.setRefcodeNum(new UnsignedInt32(s));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}

		if(mHaveRefcode) {
			String s = (String) i.next();
			b.setRefcode(s);
		}

		mBeanList.add(b);
	}
	
	/**
	 * preRun
	 * Setup function for command call.
	 */
	protected void preRun() {
		// A new list on every run keeps beans from an earlier run out of the result.
		mBeanList = new LinkedList();
		
		LinkedList cmd = new LinkedList();
		cmd.add("lsrefcode");
		cmd.add("-r");
		cmd.add("sys");
		cmd.add("-F");
		cmd.add(getCommandAttributes());
		
		setCommand(cmd);
		
		super.preRun();
	}
	
	/**
	 * Get the command string for the specifies attributes
	 * @return String - attributes
	 */
	private String getCommandAttributes() {
		CSVRecord r = new CSVRecord();
		
		// This order must match the read order in consumeCsv, because values are taken by
		// position.
		if(mHaveRefcodeNum) {
			r.add("refcode_num");
		}
		if(mHaveRefcode) {
			r.add("refcode");
		}
		
		return r.toString();
	}	
}
