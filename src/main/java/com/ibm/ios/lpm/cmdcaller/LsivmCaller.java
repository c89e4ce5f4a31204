package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Class for calling the lsivm command.
 * Reads the type-model, serial number and lpar id of the system.
 *
 */
public class LsivmCaller extends IvmCommandCaller {    
 	/**
 	 * Return-code values that describe the lsivm result.
 	 */
 	public static final int RC_IS_IVM = 0;
	public static final int RC_NOT_IVM = 1;
	public static final int RC_IS_IVM_NEED_LICENSE = 2;
	public static final int RC_ERROR = 3;
	
	private String mTypeModel; 
	private String mSerialNum;
	private String mLparId;

	/**
	 * Get the serial number
	 * @return String
	 */
	public String getSerialNum() {
		return mSerialNum;
	}

	/**
	 * Get the type and model
	 * @return String
	 */
	public String getTypeModel() {
		return mTypeModel;
	}
	
	/**
	 * Get the lparId
	 * @return String
	 */
	public String getLparId() {
		return mLparId;
	}
	
	/**
	 * Consume the data in a single CSV Record
	 * @param record CSVRecord
	 */
	protected void consumeCsv(CSVRecord record) throws InterruptedException {	
		// The record needs at least three fields; any past the third are ignored. A shorter record
		// is logged and leaves the earlier values in place.
		if(record.size() < 3){
			Log.log("HmclLsivmCaller::consumeCsv:\n" +
					"    record.size() = " + record.size() + "\n" +
					"    mAttributes.size() = " + 3 );
			return;
		}
		
		Iterator i = record.iterator();
		mTypeModel = (String) i.next();
		mSerialNum = (String) i.next();
		mLparId =  (String) i.next();
	}

	protected void preRun()	{
		// mLparId is not reset here, so after a run that yields no usable record it still holds
		// the value from an earlier run.
		mTypeModel = "";
		mSerialNum = "";
		
		LinkedList cmd = new LinkedList();
		cmd.add("lsivm");
		
		setCommand(cmd);

		super.preRun();
	}

	public static void main(String[] args) {
		LsivmCaller s = new LsivmCaller();
		s.run();
		
		if(s.getReturnCode() < 0) {
			System.out.println("Command call failed");
		}
		else if(s.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + s.getReturnCode());
		}
		else {
			System.out.println("Type-model = " + s.getTypeModel());
			System.out.println("SerialNum  = " + s.getSerialNum());
		}
	}
}
