package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.CommandError;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.util.CSVRecord;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for IVM commands that adds the managed-system and filter arguments and collects the error
 * lines written to stderr.
 */
public abstract class IvmCommandCaller extends CsvCommandCaller {

	private CSVRecord mFilterList;

	/**
	 * Add a filter for command result attributes.
	 * 
	 * @param filter
	 *            The filter to add.
	 */
	public void addFilter(CommandFilter filter) {
		mFilterList.add(filter.getFilter());
	}
	
	/**
	 * Clear any filters.
	 */
	public void removeFilters() {
		mFilterList = new CSVRecord();
	}

	private final LinkedList mErrorCodeList = new LinkedList();
	private String mMtms;

	/**
	 * Specify a managed system for which to obtain information.
	 * 
	 * @param mtms
	 *            The MTMS of the managed system.
	 */
	public void setManagedSystem(String mtms) {
		mMtms = mtms;
	}
	
	public List getErrorList() {
		return mErrorCodeList;
	}

	/**
	 * Was one of the major errors related to user authority ?
	 * 
	 * @return TRUE if an authority problem occured
	 */
	public boolean isAuthorizationError() {
		// Any collected error whose code starts with the not-authorized prefix counts, not only
		// the first one.
		Iterator iterator = mErrorCodeList.iterator();
		while (iterator.hasNext()) {
			CommandError error = (CommandError) iterator.next();
			if (error.getErrorCode().startsWith(IvmCommandValues.ERROR_NOT_AUTHORIZED)) {
				return true;
			}
		}
		return false;
	}
	
	protected IvmCommandCaller() {
		mFilterList = new CSVRecord();
	}

	@Override
	protected void consumeError(String error) throws InterruptedException {
		// Lines of the form [VIOS...]text begin a new error; the code is the text between the
		// brackets, for example "[VIOSE01040102]msg" gives code "VIOSE01040102".
		if (isViosMessage(error)) {
			int offset = error.indexOf(']');
			// A tagged line with no ']' makes indexOf return -1, and substring would then throw.
			String viosCode = error.substring(1, offset);
			String viosMessage = error.substring(offset + 1);
			mErrorCodeList.add(new CommandError(viosCode, viosMessage));
		} else {
			// Untagged lines continue the previous error, or begin one with an empty code when
			// none exists yet.
			if (mErrorCodeList.size() == 0)
				mErrorCodeList.add(new CommandError("", error));
			else
				((CommandError) mErrorCodeList.getLast()).addMessage(error);
		}
	}

	@Override
	protected void preRun() {
		// The error list is cleared first so that errors from an earlier run of the same caller
		// are not reported again.
		mErrorCodeList.clear();

		if (mMtms != null) {
			appendArgs(IvmCommandValues.PARM_MANAGED_SYSTEM);
			appendArgs(mMtms);
		}

		// If any filters were specified.
		String param = getFilterParameter();

		// The --filter argument is left out completely when no filters are set, rather than passed
		// with an empty value.
		if (param.length() > 0) {
			appendArgs(IvmCommandValues.PARM_FILTER);
			appendArgs(param);
		}

		super.preRun();
	}

	protected String getFilterParameter() {
		String param = "";
		if (mFilterList.size() > 0)
			param = mFilterList.toString();
		return param;
	}

	private boolean isViosMessage(String error) {
		String viosTag = "VIOS";
		// An error line needs at least "[VIOS" (five characters) before the tag check is done.
		if (error.length() < 1 + viosTag.length())
			return false;
		if (error.charAt(0) != '[')
			return false;
		if (!error.regionMatches(1, viosTag, 0, viosTag.length()))
			return false;
		return true;
	}
}
