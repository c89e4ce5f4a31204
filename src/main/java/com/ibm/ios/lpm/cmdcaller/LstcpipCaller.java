/*
 * Runs the VIOS lstcpip command through ioscli with comma-delimited output and turns each record
 * into an LstcpipBean keyed by its first field, the interface name. setParameters chooses which
 * options (-interfaces, -namesrv, -routtable) go on the command line and forces on the column
 * flags of those groups; setAttributes selects single columns. preRun creates the map and builds
 * the command, and consumeCsv reads the name plus the address, netmask, state and MAC columns
 * whose flags are on. main shows the call order: set user and parameters, run, check the return
 * code, then read the map.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LstcpipBean;
import com.ibm.power.sysmgt.cmdcaller.LstcpipCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * The lstcpip command list the TCP/IP settings of the Virtual IO Server (VIOS).
 */
public class LstcpipCaller extends IvmCommandCaller implements LstcpipCallerIfc {

	/**
	 * Requested column names; when non-null, records whose field count differs from its size are
	 * dropped.
	 */
	private Set mAttributes;
	private Set mParameters;
	/**
	 * Interface name to bean, recreated by each preRun; a later record with the same name replaces
	 * the earlier bean.
	 */
	Map        mBeanMap;	
	
	/**
	 * Interface column flags start true, so they stay on unless setAttributes or setParameters
	 * clears them.
	 */
	boolean mHaveName    = true;
	boolean mHaveAddress = true;
	boolean mHaveState = true;
	/**
	 * These is* flags decide which options getParameters emits; only setParameters sets them.
	 */
	boolean isInterfaces;
	boolean mHaveNetmask = true;
	boolean mHaveMAC = true;
	
	boolean isNamesrv;
	boolean mHaveNameServer;
	boolean mHaveDomain;
	
	boolean isRoutTable;
	
	boolean mHaveDestination;
	boolean mHaveGateway;
	boolean mHaveFlags;
	boolean mHaveRefs;


	
	public LstcpipCaller() {
		super();
	}
	
	/**
	 * Clears every column flag, then sets those whose exact, case-sensitive name is in the set;
	 * the set must be non-null. Call it before setParameters, which can force flags back on and
	 * whose check on mAttributes decides whether interface flags are cleared.
	 */
	public void setAttributes(Set attributes) {
		this.mAttributes = attributes;

		mHaveName    = false;
		mHaveAddress = false;
		mHaveState = false;
		mHaveNetmask = false;
		mHaveMAC = false;

		mHaveNameServer = false; 
		mHaveDomain = false;
		
		mHaveDestination = false;
		mHaveGateway = false;
		mHaveFlags = false;
		mHaveRefs = false;

		if (mAttributes.contains("Name"))
			mHaveName = true;
		if (mAttributes.contains("Address"))
			mHaveAddress = true;
		if (mAttributes.contains("Netmask"))
			mHaveNetmask = true;
		if (mAttributes.contains("State"))
			mHaveState = true;
		if (mAttributes.contains("MAC"))
			mHaveMAC = true;
		if(mAttributes.contains("Nameserver"))
			mHaveNameServer = true;
		if(mAttributes.contains("Domain"))
			mHaveDomain = true;
		if(mAttributes.contains("Destination"))
			mHaveDestination = true;
		if(mAttributes.contains("Gateway"))
			mHaveGateway = true;
		if(mAttributes.contains("Flags"))
			mHaveFlags = true;
		if(mAttributes.contains("Refs"))
			mHaveRefs = true;


	}
	
	/**
	 * Each option forces on the columns of its output group, overriding setAttributes; options not
	 * present leave the attribute flags as they were, except that without setAttributes and without
	 * -interfaces the interface column flags are switched off.
	 */
	public void setParameters(Set systemAttr) {
		this.mParameters = systemAttr;

		isInterfaces = false;
		isNamesrv = false;
		isRoutTable = false;

		// For example, parameters {-interfaces} turn on all five interface flags whatever
		// setAttributes chose, and getParameters then emits -interfaces.
		if (mParameters.contains("-interfaces")) {
			isInterfaces = true;

			mHaveName    = true;
			mHaveAddress = true;
			mHaveState = true;
			mHaveNetmask = true;
			mHaveMAC = true;
		} else if (mAttributes == null) {
			mHaveAddress = false;
			mHaveState = false;
			mHaveNetmask = false;
			mHaveMAC = false;
		}
		
		if (mParameters.contains("-routtable")) {
			isRoutTable = true;
			
			mHaveDestination = true;
			mHaveGateway = true;
			mHaveFlags = true;
			mHaveRefs = true;
		}
		
		if (mParameters.contains("-namesrv")) {
			isNamesrv = true;
			
			mHaveNameServer = true;
			mHaveDomain = true;
		}
	}
	
	public Map getTcpipBeanMap() {
		return mBeanMap;
	}

	/*
	 * Each record starts with the interface name, followed by the
	 * selected interface columns.
	 */	
	protected void consumeCsv(CSVRecord csv) throws InterruptedException{

		// For example, with attributes {Name, Address} every record must have exactly two fields;
		// a mismatched record is logged and skipped without failing the run.
		if (mAttributes != null) {
			if (csv.size() != mAttributes.size()) {
				Log.log("HmclLstcpipCaller::consumeCsv:\n" + "    record.size() = "
						+ csv.size() + "\n" + "    mAttributes.size() = "
						+ mAttributes.size());
				return;
			}
		}

		Iterator iterator = csv.iterator();		
		// always have Name
		String rawValue = (String)iterator.next();

		// save name, use it as key
		String name = rawValue;

		LstcpipBean parms = new LstcpipBean();

		parms.setName(rawValue);
		// Fields are consumed in the order Address, Netmask, State, MAC, so the output columns
		// must arrive in that order; a record with fewer fields than enabled flags makes
		// iterator.next() fail.
		if(mHaveAddress){
			rawValue = (String)iterator.next();
			parms.setAddress(rawValue);
		} 
		if (mHaveNetmask){
			rawValue = (String)iterator.next();
			parms.setNetmask(rawValue);
		}
		if(mHaveState) {
			rawValue = (String)iterator.next();
			parms.setState(rawValue);
		}
		if(mHaveMAC){
			rawValue = (String)iterator.next();
			parms.setMAC(rawValue);
		}
		
		// save this bean in our hash using name as the key
		mBeanMap.put(name, parms);
		

	}

	protected void preRun() {

		// A new map each run, so getTcpipBeanMap shows only this run's interfaces; it is null
		// before the first run.
		mBeanMap = new HashMap();

		LinkedList command = new LinkedList();
		command.add("/usr/ios/cli/ioscli");
		command.add("lstcpip");
		// All chosen options come back as one string and are added as a single argument, even when
		// none are chosen.
		command.add(getParameters());		
		// The comma given to -fmt is the delimiter of the output that consumeCsv receives as
		// CSVRecords.
		command.add("-fmt");
		command.add(",");

		setCommand(command);
		super.preRun();
	}

	private String getParameters() {
		// Options are emitted in the order interfaces, namesrv, routtable.
		CSVRecord csv = new CSVRecord(true, " ");
		if(isInterfaces) 
			csv.add("-interfaces");
		if(isNamesrv)
			csv.add("-namesrv");
		if(isRoutTable)
			csv.add("-routtable");
		return csv.toString();

	}

	/**
	 * Builds a column list with Name first, then each enabled column in interface, name-server and
	 * routing-table group order.
	 */
	private String getCommandAttributes() {

		CSVRecord csv = new CSVRecord();
		// add required only attribute
		csv.add("Name");

		if (mHaveAddress)
			csv.add("Address");
		if(mHaveNetmask)
			csv.add("Netmask");
		if(mHaveState)
			csv.add("State");
		if(mHaveMAC)
			csv.add("MAC");
		
		if (mHaveNameServer)
			csv.add("Nameserver");
		if(mHaveDomain)
			csv.add("Domain");
		
		if (mHaveDestination)
			csv.add("Destination");
		if (mHaveGateway)
			csv.add("Gateway");
		if(mHaveFlags)
			csv.add("Flags");
		if(mHaveRefs)
			csv.add("Refs");

		return csv.toString();
	}

	/**
	 * Lists interfaces for a fixed user name and prints each bean; a negative return code is
	 * reported as a failed call, a positive one with the error lines.
	 */
	public static void main(String[] args) {

		LstcpipCaller instance = new LstcpipCaller();
		instance.setUsername("padmin");
		
		Set parameters = new HashSet();
		parameters.add("-interfaces");
		
		instance.setParameters(parameters);

		instance.run();

		if (instance.getReturnCode() < 0) {
			System.out.println("Command call failed");
		}
		else if (instance.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + instance.getReturnCode());

			Iterator iterator = instance.getErrorList().iterator();
			while (iterator.hasNext()) {
				System.out.println(iterator.next());
			}
		} else {
			Map map = instance.getTcpipBeanMap();
			Iterator iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				System.out.println("Name = " + entry.getKey());
				System.out.println(entry.getValue());                  
			}
		}
	}
}
