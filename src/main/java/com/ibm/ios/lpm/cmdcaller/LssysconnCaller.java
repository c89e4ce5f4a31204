/*
 * Builds an lssysconn command line that asks for all records with a chosen column list, then turns
 * each output record into an LssysconnBean and files it in a map from the type-model-serial string
 * to a set of beans. setAttributes picks the optional columns; without it all five are requested
 * and read. preRun creates the map and sets the command, so consumeCsv depends on it having run
 * first. The column order built in getCommandAttributes must match the order in which consumeCsv
 * reads values.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LssysconnBean;
import com.ibm.power.sysmgt.cmdcaller.LssysconnCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Runs the lssysconn command and collects the connected service processors,
 * grouped by type, model and serial number.
 */
public class LssysconnCaller extends IvmCommandCaller implements LssysconnCallerIfc{

	/**
	 * Attribute names given to setAttributes; null until then, and while null the record-size
	 * check in consumeCsv is skipped.
	 */
	private Set  mAttributes;	
	private HashMap mBeanMap;	
	/**
	 * Each flag selects one optional output column; all start true so that, without setAttributes,
	 * every column is requested and read.
	 */
	private boolean mHaveSp    = true;
	private boolean mHaveIpaddr = true;
	private boolean mHaveAltIpaddr = true;
	private boolean mHaveEthLocCode = true;
	private boolean mHaveAltEthLocCode = true;
	public LssysconnCaller() {
		super();
	}
	
	/**
	 * Clears every flag, then sets back only those whose exact name is in the set; names that
	 * match no flag still count toward mAttributes.size(). A null set throws on the first contains
	 * call.
	 */
	public void setAttributes(Set attributes) {
		this.mAttributes = attributes;

		mHaveSp = false;
		mHaveIpaddr = false;
		mHaveAltIpaddr = false;
		mHaveEthLocCode = false;
		mHaveAltEthLocCode = false;

		if (mAttributes.contains("sp"))
			mHaveSp = true;
		if (mAttributes.contains("ipaddr"))
			mHaveIpaddr = true;
		if (mAttributes.contains("alt_ipaddr"))
			mHaveAltIpaddr = true;
		if (mAttributes.contains("eth_loc_code"))
			mHaveEthLocCode = true;
		if (mAttributes.contains("alt_eth_loc_code"))
			mHaveAltEthLocCode = true;
		
	}

	/**
	 * @see com.ibm.power.sysmgt.cmdcaller.LssysconnCallerIfc#getBeanMap()
	 */
	public Map getBeanMap() {
		return mBeanMap;
	}

	/**
	 * @see IvmCommandCaller#consumeCsv(CSVRecord)
	 */
	protected void consumeCsv(CSVRecord csv) throws InterruptedException{

		// skip records that do not match the requested attributes
		if (mAttributes != null) {
			// The field count must equal the attribute count; for example, with
			// {type_model_serial_num, sp} each record needs exactly two fields, and any other
			// count is logged and dropped.
			if (csv.size() != mAttributes.size()) {
				Log.log("LssysconnCaller::consumeCsv:\n" + "    record.size() = "
						+ csv.size() + "\n" + "    mAttributes.size() = "
						+ mAttributes.size());
				return;
			}
		}
		
		// Values are consumed in the same fixed order getCommandAttributes lists the columns, with
		// the type-model-serial key always first.
		Iterator iterator = csv.iterator();

		LssysconnBean sysconnBean = new LssysconnBean();
		// *** Type model and serial number ***

		String rawValue = (String)iterator.next();
		sysconnBean.setTypeModelSerialNum(rawValue);


		// **** Service Processor ***
		if (mHaveSp) {
			rawValue = (String) iterator.next();
			sysconnBean.setSp(rawValue);
		}
		if (mHaveIpaddr){
			rawValue = (String) iterator.next();
			sysconnBean.setIpaddr(rawValue);
		}
		if (mHaveAltIpaddr){
			rawValue = (String) iterator.next();
			sysconnBean.setAltIpaddr(rawValue);
		}
		if (mHaveEthLocCode){
			rawValue = (String) iterator.next();
			sysconnBean.setEthLocCode(rawValue);
		}
		if (mHaveAltEthLocCode){
			rawValue = (String) iterator.next();
			sysconnBean.setAltEthLocCode(rawValue);
		}
		// several beans may share the same type model and serial number
		Set sysconnBeanSet = (Set) mBeanMap.get(sysconnBean.getTypeModelSerialNum());
		// The set is created the first time a key is seen; later records with that key join it,
		// and beans equal under LssysconnBean's equals and hashCode collapse into one entry.
		if (sysconnBeanSet == null) {
			sysconnBeanSet = new HashSet();			
			mBeanMap.put(sysconnBean.getTypeModelSerialNum(), sysconnBeanSet);
		}
		sysconnBeanSet.add(sysconnBean);			
	}	

	/**
	 * @see IvmCommandCaller#preRun()
	 */
	protected void preRun() {
		// A fresh map each run keeps results of earlier runs out; getBeanMap returns null before
		// the first run.
		mBeanMap = new HashMap();

		LinkedList command = new LinkedList();
		command.add("lssysconn");
		command.add("-r");
		command.add("all");
		command.add("-F");
		// The column list is built from the current flags, so setAttributes only takes effect if
		// called before the run.
		command.add(getCommandAttributes());

		setCommand(command);
		super.preRun();
	}

	private String getCommandAttributes() {

		CSVRecord csv = new CSVRecord();
		// add required only attribute
		csv.add("type_model_serial_num");
		if (mHaveSp)
			csv.add("sp");
		if (mHaveIpaddr)
			csv.add("ipaddr");
		if (mHaveAltIpaddr)
			csv.add("alt_ipaddr");
		if (mHaveEthLocCode)
			csv.add("eth_loc_code");
		if (mHaveAltEthLocCode)
			csv.add("alt_eth_loc_code");

		// All chosen column names come back as one string, passed as the single argument after -F.
		return csv.toString();
	}	
}
