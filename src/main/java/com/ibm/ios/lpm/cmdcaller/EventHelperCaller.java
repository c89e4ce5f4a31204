/*
 * Runs the eventhelper program for a chosen set of event names and turns each CSV record it prints
 * into a call on an EventHelperCallback. preRun builds the command from the attribute set.
 * consumeCsv sorts each record by its first field: for ref_code, lpar_state and vsp_state records
 * the second field is parsed into a list for the callback, not_ivm carries no data, and any other
 * record is ignored. setCallback must be called before the run, since every recognized event calls
 * mCallback.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EventHelperCaller extends CsvCommandCaller {

	public static final String ATTR_LPAR_STATE = "lpar_state";
	public static final String ATTR_NOT_IVM = "not_ivm";
	public static final String ATTR_REF_CODE = "ref_code";
	public static final String ATTR_VSP_STATE = "vsp_state";
	/**
	 * Event names passed to --events. It starts empty, and setAttributes stores the caller's set
	 * itself rather than a copy.
	 */
	private Set mAttributes;
	private EventHelperCallback mCallback;

	public EventHelperCaller() {
		mAttributes = new HashSet();
	}

	/**
	 * Attributes to monitor.
	 * 
	 * @param attributes The set of String literals (see String constants).
	 */
	public void setAttributes(Set attributes) {
		mAttributes = attributes;
	}

	public void setCallback(EventHelperCallback callback) {
		mCallback = callback;
	}

	@Override
	protected void consumeCsv(CSVRecord record) throws InterruptedException {
		Log.logSysOut("EventHelperCaller: event: " + record.toString());

		// The ref_code and state checks need at least two fields because their parsers read the
		// second one; not_ivm is accepted with a single field.
		if (isRefCodeEvent(record)) {
			List container = parseRefCodeEvent(record);
			mCallback.handleReferenceCodeEvent(container);
		} else if (isLparStateEvent(record)) {
			List container = parseLparStateEvent(record);
			mCallback.handleLparStateEvent(container);
		} else if (isNotIvmEvent(record)) {
			mCallback.handleNotIvmEvent();
		}
	}

	/**
	 * Standard error lines are dropped without being recorded.
	 */
	@Override
	protected void consumeError(String error) throws InterruptedException {
	}

	@Override
	protected void preRun() {
		setDaemon(true);

		List command = new LinkedList();
		command.add("/usr/ios/lpm/sbin/eventhelper");
		command.add("--events");
		// All chosen names go into a single argument, joined by CSVRecord in the set's iteration
		// order.
		command.add(getEventsParms());
		setCommand(command);

		super.preRun();
	}

	private String getEventsParms() {
		CSVRecord parms = new CSVRecord();

		Iterator iterator = mAttributes.iterator();

		while (iterator.hasNext()) {
			parms.add(iterator.next());
		}

		return parms.toString();
	}

	private boolean isRefCodeEvent(CSVRecord record) {
		if (record.size() <= 1)
			return false;

		if (ATTR_REF_CODE.equals((String) record.iterator().next()))
			return true;

		return false;
	}

	private List parseRefCodeEvent(CSVRecord record) {
		Iterator iterator = record.iterator();

		iterator.next();
		// Ignore event name. Assume it is ref_code.

		String refCodes = (String) iterator.next();

		// The second field is itself a CSV line. It is parsed again, and its fields become the
		// list given to the callback; any fields after the second are ignored.
		CSVRecord codeRecord = new CSVRecord(refCodes);

		return new LinkedList(codeRecord.getContainer());
	}

	private boolean isLparStateEvent(CSVRecord record) {
		if (record.size() <= 1)
			return false;

		Iterator iterator = record.iterator();
		String eventName = (String) iterator.next();

		if (ATTR_LPAR_STATE.equals(eventName))
			return true;
		
		if (ATTR_VSP_STATE.equals(eventName))
			return true;

		return false;
	}

	private List parseLparStateEvent(CSVRecord record) {
		Iterator iterator = record.iterator();

		iterator.next();
		// Ignore event name. Assume it is lpar_state or vsp_state.

		String lparStates = (String) iterator.next();

		// The same two-level parse as for reference codes: the fields of the second field's own
		// CSV line become the state list.
		CSVRecord stateRecord = new CSVRecord(lparStates);

		return new LinkedList(stateRecord.getContainer());
	}

	private boolean isNotIvmEvent(CSVRecord record) {
		if (record.size() < 1)
			return false;

		if (ATTR_NOT_IVM.equals((String) record.iterator().next()))
			return true;

		return false;
	}
}
