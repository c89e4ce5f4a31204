/*
 * Runs lsrefcode for partitions and keeps one LsrefcodeLparBean per partition in a map keyed by
 * the parsed partition id. lpar_id is always requested as the first column and always read first,
 * whatever setAttributes chose. The remaining columns follow in a fixed order shared by
 * getCommandAttributes and consumeCsv. setNumber can add a count argument, and preRun resets the
 * map before each run. Time stamps are read as GMT, the word columns as hexadecimal, and the FRU
 * location codes as a nested CSV list.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class LsrefcodeLparCaller extends IvmCommandCaller  implements LsrefcodeLparCallerIfc {
	private Set mAttributes;
	/**
	 * Keyed by the UnsignedInt16 partition id; a later row with the same id replaces the earlier
	 * bean.
	 */
	private Map mBeanMap;
	/**
	 * Zero by default; only a positive value adds the -n argument to the command.
	 */
	private int mNumber;

	/**
	 * As with the other callers, each flag controls both the requested column and whether
	 * consumeCsv reads a value for it.
	 */
	private boolean mHaveLparName =  true;
	private boolean mHaveTimeStamp =  true;
	private boolean mHaveRefcode =  true;
	private boolean mHaveWord2 =  true;
	private boolean mHaveWord3 =  true;
	private boolean mHaveWord4 =  true;
	private boolean mHaveWord5 =  true;
	private boolean mHaveWord6 =  true;
	private boolean mHaveWord7 =  true;
	private boolean mHaveWord8 =  true;
	private boolean mHaveWord9 =  true;
	private boolean mHaveFruCalloutLocCodes =  true;
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc#setNumber(int)
	 */
	public void setNumber(int number) {
		mNumber = number;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc#setAttributes(java.util.Set)
	 */
	public void setAttributes(Set attributes) {
		// lpar_id is always requested but has no flag, so the set passed here needs to contain it
		// for the size check in consumeCsv to pass: {lpar_id, refcode} gives two columns against
		// size two, while {refcode} alone gives two columns against size one and every row is
		// dropped.
		mAttributes = attributes;
		mHaveLparName =  false;
		mHaveTimeStamp =  false;
		mHaveRefcode =  false;
		mHaveWord2 =  false;
		mHaveWord3 =  false;
		mHaveWord4 =  false;
		mHaveWord5 =  false;
		mHaveWord6 =  false;
		mHaveWord7 =  false;
		mHaveWord8 =  false;
		mHaveWord9 =  false;
		mHaveFruCalloutLocCodes =  false;
		
		if(mAttributes.contains("lpar_name")) {
			mHaveLparName =  true;
		}
		if(mAttributes.contains("time_stamp")) {
			mHaveTimeStamp =  true;
		}
		if(mAttributes.contains("refcode")) {
			mHaveRefcode =  true;
		}
		if(mAttributes.contains("word2")) {
			mHaveWord2 =  true;
		}
		if(mAttributes.contains("word3")) {
			mHaveWord3 =  true;
		}
		if(mAttributes.contains("word4")) {
			mHaveWord4 =  true;
		}
		if(mAttributes.contains("word5")) {
			mHaveWord5 =  true;
		}
		if(mAttributes.contains("word6")) {
			mHaveWord6 =  true;
		}
		if(mAttributes.contains("word7")) {
			mHaveWord7 =  true;
		}
		if(mAttributes.contains("word8")) {
			mHaveWord8 =  true;
		}
		if(mAttributes.contains("word9")) {
			mHaveWord9 =  true;
		}
		if(mAttributes.contains("fru_call_out_loc_codes")) {
			mHaveFruCalloutLocCodes =  true;
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc#getLparBeanMap()
	 */
	public Map getLparBeanMap() {
		return mBeanMap;
	}
	
	/**
	 * consumeCsv
	 * Consume a single CSV record.
	 * @param record - a single csv record
	 */
	protected void consumeCsv(CSVRecord record) throws InterruptedException	{
		// A row whose count differs from the set size is logged and skipped; the check is off
		// while mAttributes is null.
		if(mAttributes != null && record.size() != mAttributes.size()) {
			Log.log("LsrefcodeLparCaller::consumeCsv:\n" + 
					"    record.size() = "     +  record.size() + "\n" +
					"    mAttributes.size() = " +  mAttributes.size() );
			return;
		}
		Iterator  i = record.iterator();
		UnsignedInt16 lparId;

		try {
			String s = (String) i.next();
			// The id is the map key, so a row whose id cannot be parsed is dropped entirely,
			// whereas other columns that fail only lose their own value.
			lparId = IvmCommandValues.parseLparID(s);
		}
		catch (NumberFormatException e)	{
			Log.log(e);
			return;
		}
		LsrefcodeLparBean b = new LsrefcodeLparBean();
 		b.setLparID(lparId);

		if(mHaveLparName) {
		// lpar_name
			String s = (String) i.next();
			b.setLparName(s);
		}
		if(mHaveTimeStamp) {
		// time_stamp
			String sdate = (String) i.next();
			// kk reads hours 1 to 24, and the appended " GMT" supplies the zone that zzz requires,
			// so the time is read as GMT regardless of the local zone.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy kk:mm:ss zzz");
			Date date = null;
			try {
				date = sdf.parse(sdate + " GMT"); // the time stamp is read as GMT
			} catch (ParseException e) {
				System.out.println("Unknown date format: " + sdate);
				e.printStackTrace();
				// Could not parse time stamp.
			}
			// If parsing failed, date is still null and the bean gets a null time stamp.
			b.setTimeStamp(date);
		}
		if(mHaveRefcode) {
		// refcode
			String s = (String) i.next();
			b.setRefcode(s);
		}
		if(mHaveWord2) {
		// word2
			String s = (String) i.next();
			try {
				// Words are hexadecimal text: "0000FFFF" becomes 65535 before being wrapped in an
				// UnsignedInt32. A bad value is logged and leaves that word unset.
				Long value = Long.valueOf(s, 16);
				b.setWord2(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord3) {
		// word3
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord3(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord4) {
			// word4
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord4(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord5) {
		// word5
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord5(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord6) {
		// word6
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord6(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord7) {
		// word7
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord7(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord8) {
		// word8
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord8(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveWord9) {
		// word9
			String s = (String) i.next();
			try {
				Long value = Long.valueOf(s, 16);
				b.setWord9(new UnsignedInt32(value.longValue()));
			}
			catch (NumberFormatException e)	{
				Log.log(e);
			}
		}
		if(mHaveFruCalloutLocCodes) {
			//fru_call_out_loc_codes
				String s = (String) i.next();
				Long value = null;
				// The column holds its own CSV list, so it is parsed again as a CSVRecord and its
				// container is stored as the location codes.
				CSVRecord c = new CSVRecord(s);
				b.setFruCalloutLocCodes(c.getContainer());
			}
		mBeanMap.put(lparId, b);
	}
	
	/**
	 * preRun
	 * Setup function for command call.
	 */
	protected void preRun() {
		// A fresh map on every run keeps partitions from an earlier run out of the result.
		mBeanMap = new HashMap();
		
		/*
		 * lsrefcode  -r lpar (-F refcode)  -n numberNotifications
		 */
		LinkedList cmd = new LinkedList();
		cmd.add("lsrefcode");
		cmd.add("-r");
		cmd.add("lpar");
		cmd.add("-F");
		cmd.add(getCommandAttributes());
		// For example, setNumber(5) appends "-n 5"; zero or a negative number leaves the argument
		// out.
		if(mNumber > 0) {
			cmd.add("-n");
			cmd.add(String.valueOf(mNumber));
		}
		
		setCommand(cmd);
		
		super.preRun();
	}
	
	/**
	 * Get the command string for the specifies attributes
	 * @return String - attributes
	 */
	private String getCommandAttributes() {
		CSVRecord r = new CSVRecord();
		
		// Added unconditionally, matching the unconditional first read of the id in consumeCsv.
		r.add("lpar_id");
		if(mHaveLparName) {
			r.add("lpar_name");
		}
		if(mHaveTimeStamp) {
			r.add("time_stamp");
		}
		if(mHaveRefcode) {
			r.add("refcode");
		}
		if(mHaveWord2) {
			r.add("word2");
		}
		if(mHaveWord3) {
			r.add("word3");
		}
		if(mHaveWord4) {
			r.add("word4");
		}
		if(mHaveWord5) {
			r.add("word5");
		}
		if(mHaveWord6) {
			r.add("word6");
		}
		if(mHaveWord7) {
			r.add("word7");
		}
		if(mHaveWord8) {
			r.add("word8");
		}
		if(mHaveWord9) {
			r.add("word9");
		}
		if(mHaveFruCalloutLocCodes) {
			r.add("fru_call_out_loc_codes");
		}
		
		return r.toString();
	}
	
	/**
	 * Test function.
	 * @param args
	 */
	public static void main(String[] args) {
		LsrefcodeLparCaller ivmCaller = new LsrefcodeLparCaller();
		ivmCaller.setUsername("padmin");
		ivmCaller.run();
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
			// HashMap iteration does not follow partition id order.
			Iterator i = ivmCaller.getLparBeanMap().entrySet().iterator();
			while(i.hasNext()) {
				Map.Entry entry = (Map.Entry) i.next();
				System.out.println("LparID = " + entry.getKey());
				System.out.println(entry.getValue());
			}
		}
	}

}
