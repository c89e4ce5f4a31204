package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.CommandError;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LsdevSys0Caller extends BaseCommandCaller {

	private static final int LINE_MODELNAME = 2;
	private static final int LINE_SYSTEMID = 3;
	private static final String ATTR_MODELNAME = "modelname";
	private static final String ATTR_SYSTEMID = "systemid";
	private static final String PARM_DEV = "-dev";
	private static final String PARM_ATTR = "-attr";

	// Output values.
	private String mTypeModel = null; // type-model
	private String mSerialNumber = null; // serial-number

	private final LinkedList mErrorCodeList = new LinkedList();

	// Index of the output line being processed.
	private int mOutputPosition;

	@Override
	protected void consumeOutput(String data) throws InterruptedException {
		Log.logSysOut("LsdevSys0Caller.consumeOutput: " + data);

		switch (mOutputPosition) {
		case LINE_MODELNAME:
			// Drops the first 4 characters. For example, a 10-character line keeps its last 6. A
			// line of 4 characters or fewer leaves mTypeModel null.
			if (data.length() > 4)
				mTypeModel = data.substring(4);
			break;

		case LINE_SYSTEMID:
			// Drops the first 6 characters; a line of 6 characters or fewer leaves mSerialNumber
			// null.
			if (data.length() > 6)
				mSerialNumber = data.substring(6);
			break;

		default:
			// Ignore the remaining lines.
		}

		mOutputPosition++;

	}

	@Override
	protected void consumeError(String error) throws InterruptedException {
		Log.logSysOut("LsdevSys0Caller.consumeError: " + error);

		// The first error line becomes a CommandError with an empty code, and every later line is
		// appended to that entry, so the list never holds more than one entry.
		if (mErrorCodeList.size() == 0)
			mErrorCodeList.add(new CommandError("", error));
		else
			((CommandError) mErrorCodeList.getLast()).addMessage(error);

	}

	public List getErrorList() {
		return mErrorCodeList;
	}

	@Override
	protected void preRun() {
		// Clearing the values and restarting the counter keeps a repeated run from reporting
		// values left over from the previous one.
		mTypeModel = null;
		mSerialNumber = null;
		mOutputPosition = 0;

		List command = new LinkedList();
		command.add("/usr/ios/cli/ioscli");
		command.add("lsdev");
		command.add(PARM_DEV);
		command.add("sys0");
		command.add(PARM_ATTR);
		command.add(getCommandAttributes());
		setCommand(command);

		super.preRun();
	}

	private String getCommandAttributes() {
		CSVRecord attributes = new CSVRecord();
		attributes.add(ATTR_MODELNAME);
		attributes.add(ATTR_SYSTEMID);
		return attributes.toString();
	}

	public String getSerialNumber() {
		return mSerialNumber;
	}

	public String getTypeModel() {
		return mTypeModel;
	}

	public static void main(String[] args) {
		LsdevSys0Caller caller = new LsdevSys0Caller();
		caller.run();

		// A negative code is reported as a failed call. Any other non-zero code prints the
		// collected errors, and zero prints the parsed values.
		if (caller.getReturnCode() < 0) {
			System.out.println("Command call failed");
		} else if (caller.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + caller.getReturnCode());
			Iterator iterator = caller.getErrorList().iterator();
			while (iterator.hasNext()) {
				System.out.println(iterator.next());
			}
		} else {
			System.out.println("TypeModel = " + caller.getTypeModel());
			System.out.println("SerialNumber = " + caller.getSerialNumber());
		}
	}
}
