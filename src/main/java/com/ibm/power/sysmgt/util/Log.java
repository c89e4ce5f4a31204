/*
 * Builds one prefixed line per message and sends it to HMCLogger under a fixed category and trace
 * mask; logSysOut also prints it to standard output. Each public method funnels into the private
 * formatter, except the Throwable overload.
 */
package com.ibm.power.sysmgt.util;

import com.ibm.hmc.logger.HMCLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {
	private static final String LOG_CATEGORY = "VSM_INST";
	private static final String TRACE_MASK = "AVSINSTT";
	private static final String EXCEPTION_MSG = "Exception Occurred";

	private static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS [");

	public static void logSysOut(String msg) {
		log(msg, true);
	}

	public static void log(String msg) {
		log(msg, false);
	}

	public static void log(Throwable t) {
		HMCLogger.info(LOG_CATEGORY, TRACE_MASK, EXCEPTION_MSG, t);
	}

	private static void log(String msg, boolean logSysOut) {
		// prefix: optional timestamp, then thread name and hash code in brackets
		StringBuffer sBuf = new StringBuffer(msg.length() + 40);
		// The date pattern ends in "[", so either branch opens the bracket that "] " closes.
		if (logSysOut)
			sBuf.append(sDateFormat.format(new Date()));
		else
			sBuf.append("[");
		Thread currentThread = Thread.currentThread();
		sBuf.append(currentThread.getName());
		sBuf.append(" ");
		sBuf.append(Integer.toHexString(currentThread.hashCode()));
		sBuf.append("] ");
		sBuf.append(msg);
		
		// Printing is extra; the HMCLogger call runs in both cases.
		if (logSysOut)
			System.out.println(sBuf.toString());
		HMCLogger.info(LOG_CATEGORY, TRACE_MASK, sBuf.toString());
	}
}
