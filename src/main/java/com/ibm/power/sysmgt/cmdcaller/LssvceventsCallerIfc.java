package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

/**
 * The <code>LssvceventsCallerIfc</code> interface defines the service to get data 
 * from a list of problems in the system log regarding the managed system or the HMC.
 *
 */
public interface LssvceventsCallerIfc extends CommandCaller
{
	//--------------------------------------
	//- Constant Class Members
	//--------------------------------------    
	// Query Attributes (select)
	/** Problem Number. */
    public static final String ATTR_PROBLEM_NUM = "problem_num";
    /** Problem Management Hub Number. */
    public static final String ATTR_PMH_NUM = "pmh_num";
    /** Reference Code. */
    public static final String ATTR_REFCODE = "refcode";
    /** Problem Status. */
    public static final String ATTR_STATUS = "status";
    /** First Time Reported. */
    public static final String ATTR_FIRST_TIME = "first_time";
    /** Last Time Reported. */
    public static final String ATTR_LAST_TIME = "last_time";
    /** Reporting Partition Name. */
    public static final String ATTR_REPORTING_NAME = "reporting_name";
    /** Reporting System Machine Type / Model and Serial Number (MTMS). */
    public static final String ATTR_REPORTING_MTMS = "reporting_mtms";
    /** Failing System Machine Type / Model and Serial Number (MTMS). */
    public static final String ATTR_FAILING_MTMS = "failing_mtms";
    /** Message-specific text. */
    public static final String ATTR_TEXT = "text";
    /** Firmware fix for the problem, if available. */
    public static final String ATTR_FIRMWARE_FIX = "firmware_fix";
    /** Date / Time problem created. */
    public static final String ATTR_CREATED_TIME = "created_time";
    /** Analyzing service processor. */
    public static final String ATTR_ANALYZING_SFP = "analyzing_sfp";
    /** Reference code extension. */
    public static final String ATTR_REFCODE_EXTENSION = "refcode_extension";
    /** The name of the firmware package and level, if available. */
    public static final String ATTR_FIRMWARE_PKG_NAME = "firmware_pkg_name";
    /** 
     * Status information about obtaining and applying the firmware 
     * package, such as failing (if unable to retrieve the matching firmware package), 
     * in progress (if the download and application are in progress), and finished 
     * (if the download and application have completed). 
     */
    public static final String ATTR_FIRMWARE_PKG_STATUS = "firmware_pkg_status";
    /** Reporting service processor name. */
    public static final String ATTR_REPORTING_SFP_NAME = "reporting_sfp_name";
    /** Reporting service processor machine type/model and serial number (MTMS). */
    public static final String ATTR_REPORTING_SFP_MTMS = "reporting_sfp_mtms";
    /** Failing service processor machine type/model and serial number(MTMS). */
    public static final String ATTR_FAILING_SFP_MTMS = "failing_sfp_mtms";
    /** Severity level for the problem. */
    public static final String ATTR_SEVERITY = "severity";
    /** 
     * Logical partition ID, if there is one associated with this problem. 
     * If more than one logical partition is associated with this problem, 
     * "failing_lpar_id" is not shown. 
     */
    public static final String ATTR_LPAR_ID = ("lpar_id");
    /** 
     * Logical partition name, if there is one associated with this problem. 
     * If more than one logical partition is associated with this problem, 
     * "failing_lpar_name" is not shown.
     */
    public static final String ATTR_LPAR_NAME = ("lpar_name");
    /** 
     * Logical partition hostname, if there is one associated with this problem. 
     * If more than one logical partition is associated with this problem, 
     * "failing_lpar_hostname" is not shown. 
     */
    public static final String ATTR_LPAR_HOSTNAME = ("lpar_hostname");
    /** 
     * Information about type of logical partition operating system, if 
     * there is one associated with this problem. If the problem is associated 
     * with more than one logical partition, failing_lpar_os_type is not shown.
     */
    public static final String ATTR_LPAR_OS_TYPE = ("lpar_os_type");
    /** Notification type. */
    public static final String ATTR_NOTIFICATION_TYPE = "notification_type";
    /** Current status of sending notification of this problem. */
    public static final String ATTR_NOTIFICATION_STATUS = "notification_status";
    /** Total number duplications of this problem. */
    public static final String ATTR_DUPLICATE_COUNT = "duplicate_count";
    /** 
     * Machine Type/Model and serial number of the service processor 
     * that analyzed this problem. 
     */
    public static final String ATTR_ANALYZING_SFP_MTMS = "analyzing_sfp_mtms";
    /** Name of the service processor that analyzed this problem. */
    public static final String ATTR_ANALYZING_SFP_NAME = "analyzing_sfp_name";
    /** 
     * Machine Type/Model and serial number of the system that called 
     * home this problem. 
     */
    public static final String ATTR_CALLED_HOME_SYS_MTMS = "called_home_sys_mtms";
    /** Syslog ID for this problem, if there is one associated with it. */
    public static final String ATTR_SYS_LOG_ID = "sys_log_id";
    /** Platform syslog ID for this problem, if there is one associated with it. */
    public static final String ATTR_PLATFORM_LOG_ID = "platform_log_id";
    /** 
     * Subsystem ID for this problem, if there is one associated 
     * with it.
     */
    public static final String ATTR_SUBSYSTEM_ID = "subsystem_id";
    /** Creator ID for this problem, if there is one associated with it. */
    public static final String ATTR_CREATOR_ID = "creator_id";
    /** IPL state for this problem, if there is one associated with it. */
    public static final String ATTR_IPL_STATE = "ipl_state";
    /** Symptom for this problem, if there is one associated with it. */
    public static final String ATTR_SYMPTOM = "symptom";
    /**  
     * Failing logical partition ID, if there is one associated with this problem and  
     * it is different from the reporting LPAR.
     */
    public static final String ATTR_FAILING_LPAR_ID = ("failing_lpar_id");
    /** 
     * Failing logical partition name, if there is one associated with this problem  
     * and it is different from the reporting LPAR. 
     */
    public static final String ATTR_FAILING_LPAR_NAME = ("failing_lpar_name");
    /** 
     * Information about type of failing logical partition operating system, if 
     * there is one associated with this problem and it is different from the 
     * reporting LPAR. 
     */
    public static final String ATTR_FAILING_LPAR_OS_TYPE = ("failing_lpar_os_type");
   
    
    // Query Attributes (filters)
    /** 
     * A list of problem number designators for the problems
     * to be represented by this query. 
     */
    public static final String FILTER_PROBLEM_NUMS = "problem_nums";
    /** Filter on problem status. */
    public static final String FILTER_STATUS = "status";
    
    
    //--------------------------------------
    //- Public Methods 
    //--------------------------------------
    /**
     * Set the query attributes. The <code>Set</code> should contain
     * a list of <code>String</code>(s) with valid Lssvcevents caller query attribute values.
     * @param attributes are the query attributes.
     */
    public void setAttributes(Set attributes);
    
    /**
     * 
     * @return a Map of String:LssvceventsBean pairs associated 
     *             with each lssvcevents query or occurrence of the command.
     */
    public Map getLssvceventsBeanMap();
    
}
