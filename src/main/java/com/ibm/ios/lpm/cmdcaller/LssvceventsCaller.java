/*
 * Runs the hardware service-event listing command and turns each CSV row of its output into an
 * LssvceventsBean, kept in a map keyed by the row's first column. setAttributes picks the columns
 * by switching per-column flags. preRun then builds the command, whose -F list
 * getCommandAttributes writes in a fixed order. consumeCsv reads each row back in that same order,
 * so the two methods must keep their shared leading sequence in step. Call setAttributes before
 * run, and read getLssvceventsBeanMap only after run.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LssvceventsBean;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;

public class LssvceventsCaller extends IvmCommandCaller implements LssvceventsCallerIfc {
	/**
	 * Column names set by setAttributes; null until it is called, and while null consumeCsv skips
	 * its row-width check.
	 */
	private Set mAttributes;
	/**
	 * Rebuilt empty by every preRun, so it only holds the rows of the latest run; null before the
	 * first run.
	 */
	Map mBeanMap;

	/**
	 * All flags start true, so a caller that never calls setAttributes asks the command for every
	 * column listed in getCommandAttributes.
	 */
	private boolean mHaveProblemNum = true;
	private boolean mHavePmhNum = true;
	private boolean mHaveRefcode = true;
	private boolean mHaveStatus = true;
	private boolean mHaveFirstTime = true;
	private boolean mHaveLastTime = true;
	private boolean mHaveReportingName = true;
	private boolean mHaveReportingMtms = true;
	private boolean mHaveFailingMtms = true;
	private boolean mHaveText = true;
	private boolean mHaveFirmwareFix = true;
	private boolean mHaveCreatedTime = true;
	private boolean mHaveAnalyzingSfp = true;
	private boolean mHaveRefcodeExtension = true;
	private boolean mHaveFirmwarePkgName = true;
	private boolean mHaveFirmwarePkgStatus = true;
	private boolean mHaveReportingSfpName = true;
	private boolean mHaveReportingSfpMtms = true;
	private boolean mHaveFailingSfpMtms = true;
	private boolean mHaveSeverity = true;
	private boolean mHaveLparId = true;
	private boolean mHaveLparName = true;
	private boolean mHaveLparHostname = true;
	private boolean mHaveLparOSType = true;
	private boolean mHaveNotificationType = true;
	private boolean mHaveNotificationStatus = true;
	private boolean mHaveDuplicateCount = true;
	private boolean mHaveAnalyzingSfpMtms = true;
	private boolean mHaveAnalyzingSfpName = true;
	private boolean mHaveCalledHomeSysMtms = true;
	private boolean mHaveSysLogId = true;
	private boolean mHavePlatformLogId = true;
	private boolean mHaveSubsystemId = true;
	private boolean mHaveCreatorId = true;
	private boolean mHaveIplState = true;
	private boolean mHaveSymptom = true;
	private boolean mHaveFailingLparId = true;
	private boolean mHaveFailingLparName = true;
	private boolean mHaveFailingLparOSType = true;
	
	/**
	 * Returns the live map filled by consumeCsv, not a copy; null if run has not happened yet.
	 */
	public Map getLssvceventsBeanMap() {
		return mBeanMap;
	}
	
	/**
	 * Calling it again fully replaces the earlier choice, because every flag is cleared before the
	 * new set is checked; names outside the recognised list are ignored by the flags but still
	 * count toward mAttributes.size().
	 */
	public void setAttributes(Set inAttributes) {
		mAttributes = inAttributes;
		
		// Clearing first is what makes a column absent from the set stay unrequested, rather than
		// keeping its default or a value left over from an earlier call.
		mHaveProblemNum= false;
		mHavePmhNum= false;
		mHaveRefcode= false;
		mHaveStatus= false;
		mHaveFirstTime= false;
		mHaveLastTime= false;
		mHaveReportingName= false;
		mHaveReportingMtms= false;
		mHaveFailingMtms= false;
		mHaveText= false;
		mHaveFirmwareFix= false;
		mHaveCreatedTime= false;
		mHaveAnalyzingSfp= false;
		mHaveRefcodeExtension= false;
		mHaveFirmwarePkgName= false;
		mHaveFirmwarePkgStatus= false;
		mHaveReportingSfpName= false;
		mHaveReportingSfpMtms= false;
		mHaveFailingSfpMtms= false;
		mHaveSeverity= false;
		mHaveLparId= false;
		mHaveLparName= false;
		mHaveLparHostname= false;
		mHaveLparOSType= false;
		mHaveNotificationType= false;
		mHaveNotificationStatus= false;
		mHaveDuplicateCount= false;
		mHaveAnalyzingSfpMtms= false;
		mHaveAnalyzingSfpName= false;
		mHaveCalledHomeSysMtms= false;
		mHaveSysLogId= false;
		mHavePlatformLogId= false;
		mHaveSubsystemId= false;
		mHaveCreatorId= false;
		mHaveIplState= false;
		mHaveSymptom= false;
		mHaveFailingLparId= false;
		mHaveFailingLparName= false;
		mHaveFailingLparOSType= false;
		
		if (mAttributes.contains("problem_num"))
			mHaveProblemNum= true;
		
		if (mAttributes.contains("pmh_num"))
			mHavePmhNum= true;
		
		if (mAttributes.contains("refcode"))
			mHaveRefcode= true;
		
		if (mAttributes.contains("status"))
			mHaveStatus= true;
		
		if (mAttributes.contains("first_time"))
			mHaveFirstTime= true;
		
		if (mAttributes.contains("last_time"))
			mHaveLastTime= true;
		
		if (mAttributes.contains("reporting_name"))
			mHaveReportingName= true;
		
		if (mAttributes.contains("reporting_mtms"))
			mHaveReportingMtms= true;
		
		if (mAttributes.contains("failing_mtms"))
			mHaveFailingMtms= true;
		
		if (mAttributes.contains("text"))
			mHaveText= true;
		
		if (mAttributes.contains("firmware_fix"))
			mHaveFirmwareFix= true;
		
		if (mAttributes.contains("created_time"))
			mHaveCreatedTime= true;
		
		if (mAttributes.contains("analyzing_sfp"))
			mHaveAnalyzingSfp= true;
		
		if (mAttributes.contains("refcode_extension"))
			mHaveRefcodeExtension= true;
		
		if (mAttributes.contains("firmware_pkg_name"))
			mHaveFirmwarePkgName= true;
		
		if (mAttributes.contains("firmware_pkg_status"))
			mHaveFirmwarePkgStatus= true;
		
		if (mAttributes.contains("reporting_sfp_name"))
			mHaveReportingSfpName= true;
		
		if (mAttributes.contains("reporting_sfp_mtms"))
			mHaveReportingSfpMtms= true;
		
		if (mAttributes.contains("failing_sfp_mtms"))
			mHaveFailingSfpMtms= true;
		
		if (mAttributes.contains("severity"))
			mHaveSeverity= true;
		
		if (mAttributes.contains("lpar_id"))
			mHaveLparId= true;
		
		if (mAttributes.contains("lpar_name"))
			mHaveLparName= true;
		
		if (mAttributes.contains("lpar_hostname"))
			mHaveLparHostname= true;
		
		if (mAttributes.contains("lpar_os_type"))
			mHaveLparOSType= true;
		
		if (mAttributes.contains("notification_type"))
			mHaveNotificationType= true;
		
		if (mAttributes.contains("notification_status"))
			mHaveNotificationStatus= true;
		
		if (mAttributes.contains("duplicate_count"))
			mHaveDuplicateCount= true;
		
		if (mAttributes.contains("analyzing_sfp_mtms"))
			mHaveAnalyzingSfpMtms= true;
		
		if (mAttributes.contains("analyzing_sfp_name"))
			mHaveAnalyzingSfpName= true;
		
		if (mAttributes.contains("called_home_sys_mtms"))
			mHaveCalledHomeSysMtms= true;
		
		if (mAttributes.contains("sys_log_id"))
			mHaveSysLogId= true;
		
		if (mAttributes.contains("platform_log_id"))
			mHavePlatformLogId= true;
		
		if (mAttributes.contains("subsystem_id"))
			mHaveSubsystemId= true;
		
		if (mAttributes.contains("creator_id"))
			mHaveCreatorId= true;
		
		if (mAttributes.contains("ipl_state"))
			mHaveIplState= true;
		
		if (mAttributes.contains("symptom"))
			mHaveSymptom= true;
		
		if (mAttributes.contains("failing_lpar_id"))
			mHaveFailingLparId= true;
		
		if (mAttributes.contains("failing_lpar_name"))
			mHaveFailingLparName= true;
		
		if (mAttributes.contains("failing_lpar_os_type"))
			mHaveFailingLparOSType= true;
		
	}

	/**
	 * Invoked once per output row; each field is taken from the iterator in the order
	 * getCommandAttributes requested it, so a flag skipped here and not there would shift every
	 * later field onto the wrong setter.
	 */
	protected void consumeCsv(CSVRecord record) {
		// A row whose field count differs from the number of requested names is logged and dropped
		// whole; e.g. with three names and a four-field row, no bean is made.
		if (mAttributes != null && record.size() != mAttributes.size()) {
			Log.log("LssvceventsCaller::consumeCsv:\n    record.size() = "+record.size()+"\n"+
				 "    mAttributes.size() = "+mAttributes.size());
			
			return;
		}
		
		Iterator iter = record.iterator();
		LssvceventsBean bean = null;
		String key = null;
		
		// The first field always becomes the key and problem number, whether or not problem_num
		// was requested, because it is the first name getCommandAttributes can emit.
		key = (String)iter.next();
		
		bean = new LssvceventsBean();
		bean.setProblemNum(key);
		
		// The lpar_name field is read only to move the iterator past it; its value is not stored.
		if (mHaveLparName)
			iter.next();
		
		// With attributes {problem_num, lpar_id, refcode}, the row "12,3,B1" gives key "12", lpar
		// id 3, refcode "B1".
		if (mHaveLparId) {
			String temp = (String)iter.next();
			try {
				bean.setLparId(new UnsignedInt16(temp));
			} catch (NumberFormatException nfe) {
				// A field that cannot be parsed leaves the bean's lpar id unset but keeps the
				// bean, and the iterator has already moved on, so later fields stay aligned.
				Log.log(nfe);
			}
		}
		
		if (mHaveFailingMtms)
			bean.setFailingMtms((String)iter.next());
		
		if (mHavePmhNum)
			bean.setPmhNum((String)iter.next());
		
		if (mHaveRefcode)
			bean.setRefcode((String)iter.next());
		
		if (mHaveStatus)
			bean.setStatus((String)iter.next());
		
		if (mHaveSeverity)
			bean.setSeverity((String)iter.next());
		
		// The stored text has each literal "<br/>" replaced by a newline, so "a<br/>b" becomes two
		// lines.
		if (mHaveText) {
			String textStr = (String)iter.next();
			textStr = convertText(textStr);
			bean.setText(textStr);
		}
		
		if (mHaveFirstTime)
			bean.setFirstTime((String)iter.next());
		
		if (mHaveLastTime)
			bean.setLastTime((String)iter.next());
		
		if (mHaveReportingName)
			bean.setReportingName((String)iter.next());
		
		// reporting_mtms is the last field stored; columns requested after it, such as
		// firmware_fix, stay unread in the row.
		if (mHaveReportingMtms)
			bean.setReportingMtms((String)iter.next());
		
		// Rows that share a key overwrite each other, so the last such row wins.
		mBeanMap.put(key, bean);
	}

	/**
	 * Runs before the command is executed; the attribute flags must already be final here, because
	 * the -F list is built from them once.
	 */
	protected void preRun() {
		mBeanMap = new HashMap();
		
		LinkedList commandList = new LinkedList();
		commandList.add("lssvcevents");
		commandList.add("-t");
		commandList.add("hardware");
		commandList.add("-F");
		// The comma-free -F argument comes from CSVRecord.toString, so its separator is whatever
		// that class writes between names.
		commandList.add(getCommandAttributes());
		
		this.setCommand(commandList);
		
		// The command is set before the parent's preRun, which may rely on it being in place.
		super.preRun();
	}
	
	/**
	 * Names are added in a fixed order, not in the set's iteration order, so the output columns
	 * line up with the reads in consumeCsv.
	 */
	private String getCommandAttributes() {
		CSVRecord returnRecord = new CSVRecord();
		
		// If problem_num is not chosen, the first column becomes lpar_name or a later one, and
		// consumeCsv would still use it as the key.
		if (mHaveProblemNum)
			returnRecord.add("problem_num");
		if (mHaveLparName)
			returnRecord.add("lpar_name");
		if (mHaveLparId)
			returnRecord.add("lpar_id");
		
		
		if (mHaveFailingMtms)
			returnRecord.add("failing_mtms");
		if (mHavePmhNum)
			returnRecord.add("pmh_num");
		if (mHaveRefcode)
			returnRecord.add("refcode");
		if (mHaveStatus)
			returnRecord.add("status");
		if (mHaveSeverity)
			returnRecord.add("severity");
		if (mHaveText)
			returnRecord.add("text");
		if (mHaveFirstTime)
			returnRecord.add("first_time");
		if (mHaveLastTime)
			returnRecord.add("last_time");
		if (mHaveReportingName)
			returnRecord.add("reporting_name");
		if (mHaveReportingMtms)
			returnRecord.add("reporting_mtms");
		if (mHaveFirmwareFix)
			returnRecord.add("firmware_fix");
		if (mHaveCreatedTime)
			returnRecord.add("created_time");
		if (mHaveAnalyzingSfp)
			returnRecord.add("analyzing_sfp");
		if (mHaveRefcodeExtension)
			returnRecord.add("refcode_extension");
		if (mHaveFirmwarePkgName)
			returnRecord.add("firmware_pkg_name");
		if (mHaveFirmwarePkgStatus)
			returnRecord.add("firmware_pkg_status");
		if (mHaveReportingSfpName)
			returnRecord.add("reporting_sfp_name");
		if (mHaveReportingSfpMtms)
			returnRecord.add("reporting_sfp_mtms");
		if (mHaveFailingSfpMtms)
			returnRecord.add("failing_sfp_mtms");
		if (mHaveLparHostname)
			returnRecord.add("lpar_hostname");
		if (mHaveLparOSType)
			returnRecord.add("lpar_os_type");
		if (mHaveNotificationType)
			returnRecord.add("notification_type");
		if (mHaveNotificationStatus)
			returnRecord.add("notification_status");
		if (mHaveDuplicateCount)
			returnRecord.add("duplicate_count");
		if (mHaveAnalyzingSfpMtms)
			returnRecord.add("analyzing_sfp_mtms");
		if (mHaveAnalyzingSfpName)
			returnRecord.add("analyzing_sfp_name");
		if (mHaveCalledHomeSysMtms)
			returnRecord.add("called_home_sys_mtms");
		if (mHaveSysLogId)
			returnRecord.add("sys_log_id");
		if (mHavePlatformLogId)
			returnRecord.add("platform_log_id");
		if (mHaveSubsystemId)
			returnRecord.add("subsystem_id");
		if (mHaveCreatorId)
			returnRecord.add("creator_id");
		if (mHaveIplState)
			returnRecord.add("ipl_state");
		if (mHaveSymptom)
			returnRecord.add("symptom");
		if (mHaveFailingLparId)
			returnRecord.add("failing_lpar_id");
		if (mHaveFailingLparName)
			returnRecord.add("failing_lpar_name");
		if (mHaveFailingLparOSType)
			returnRecord.add("failing_lpar_os_type");
		
		// With only problem_num and text chosen, the list holds just those two names in that
		// order.
		return returnRecord.toString();
	}
	
	/**
	 * \Q and \E make the regex match "<br/>" literally, so no character in it is treated as a
	 * pattern.
	 */
	private String convertText(String inStr) {
		return inStr.replaceAll("\\Q<br/>\\E", "\n");
	}
	
	/**
	 * Demo entry point; it runs the command as padmin with seven chosen columns and prints the
	 * result.
	 */
	public static void main(String args[]) {
		LssvceventsCaller caller = new LssvceventsCaller();
		caller.setUsername("padmin");
		Set attrs = new HashSet();
		attrs.add("problem_num");
		attrs.add("lpar_id");
		attrs.add("failing_mtms");
		attrs.add("refcode");
		attrs.add("status");
		attrs.add("severity");
		attrs.add("text");
		// Attributes are set before run, so preRun sees these seven flags rather than the all-true
		// defaults.
		caller.setAttributes(attrs);
		caller.run();
		// Negative return codes are treated as the call itself failing, so there is no error list
		// worth printing.
		if (caller.getReturnCode() < 0) {
			System.out.println("Command call failed");
		} else if (caller.getReturnCode() != 0) {
			System.out.println("ReturnCode = "+caller.getReturnCode());
			Iterator iter = caller.getErrorList().iterator();
			while (iter.hasNext()) {
				System.out.println(iter.next());
			}
		} else {
			System.out.println("ReturnCode = 0");
			// On success the map holds one bean per distinct first-column value, printed as key
			// then bean.
			Map beanMap = caller.getLssvceventsBeanMap();
			System.out.println("ReturnCode = 0, beanMap size = "+beanMap.size());
			Iterator iter = beanMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry)iter.next();
				System.out.println("LparID = "+entry.getKey());
				System.out.println(entry.getValue());
			}
		}
	}
}
