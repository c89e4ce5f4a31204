package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * The <code>LssvceventsBean</code> class defines the bean for the <code>lssvcevents</code> command.
 *
 */
public class LssvceventsBean 
{
    // Member variables
    /** The Updated ID For The Problem. */
	private String mProblemNum; 
	/** The Problem Management Hub Number. */
	private String mPmhNum; 
	/** The Reference Code For The Problem. */
	private String mRefcode; 
	/** The Problem Status. */
	private String mStatus; 
	/** The Time The Problem Was First Reported. */
	private String mFirstTime; 
	/** The Time The Problem Was Last Reported. */
	private String mLastTime; 
	/** The Reporting System Name. */
	private String mReportingName; 
	/** The Reporting System Machine Type-Model And Serial Number. */
	private String mReportingMtms; 
	/** The Failing System Machine Type-Model And Serial Number. */
	private String mFailingMtms; 
	/** The Message-Specific Text From The Problem. */
	private String mText; 
	/** The Firmware Fix For This Problem. */
	private String mFirmwareFix; 
	/** The Date And Time The Problem Was Created. */
	private String mCreatedTime; 
	/** The Analyzing Service Processor. */
	private String mAnalyzingSfp; 
	/** The Refcode Extension For The Problem. */
	private String mRefcodeExtension; 
	/** The Name Of The Firmware Package For The Problem. */
	private String mFirmwarePkgName; 
	/** The Status Information About Obtaining And Applying The Firmware Package.*/
	private String mFirmwarePkgStatus;
	/** The Name Of The Reporting Service Processor. */
	private String mReportingSfpName; 
	/** The Machine Type-Model And Serial Number Of The Reporting Service Processor. */
	private String mReportingSfpMtms; 
	/** The Machine Type-Model And Serial Number Of The Failing Service Processor. */
	private String mFailingSfpMtms; 
	/** The Severity Of The Error Associated With The Problem. */
	private String mSeverity; 
	/** The Logical Partition Identifier */
	private UnsignedInt16 mLparId; 
	/** The Logical Partition Name. */
	private String mLparName; 
	/** The Logical Partition Host Name. */
	private String mLparHostname; 
	/** Information About Type Of The Logical Partition OS. */
	private String mLparOSType; 
	/** The Notification Type. */
	private String mNotificationType; 
	/** Status Of Sending Notification. */
	private String mNotificationStatus; 
	/** Total Number Of Duplication Of This Problem */
	private UnsignedInt32 mDuplicateCount; 
	/** The Machine Type-Model And Serial Number Of The Analyzing Service Processor */
	private String mAnalyzingSfpMtms; 
	/** The Analyzing Service Processor Name. */
	private String mAnalyzingSfpName; 
	/** The Machine Type-Model And Serial Number Of The System That Called Home The Problem */
	private String mCalledHomeSysMtms; 
	/** The Syslogid For The Problem */
	private String mSysLogId; 
	/** The Platform Syslogid For The Problem */
	private String mPlatformLogId; 
	/** The Subsystem Identifier For The Problem */
	private String mSubsystemId; 
	/** The Creator Of The Problem */
	private String mCreatorId; 
	/** The Ipl State */
	private String mIplState; 
	/** The Symptom */
	private String mSymptom; 
	/** The Failing Logical Partition Identifier */
	private String mFailingLparId; 
	/** The Failing Logical Partition Name */
	private String mFailingLparName; 
	/** The Failing Logical Partition Type */
	private String mFailingLparOSType; 
	/** The FRU part numbers */
	private String mFruPartNums;

	
	/**
	 * Returns the textual representation of this bean.
	 * @return the textual representation of this bean.
	 */
	public String toString()
	{
		// Only seven of the bean's fields are printed. Values set through the other setters never
		// appear here, so check the getters directly when debugging those attributes.
		StringBuffer sb = new StringBuffer();
		sb.append("LssvceventsBean:\n[\n");
		sb.append("  ProblemNum = ").append(mProblemNum).append("\n");
		// mLparId is an UnsignedInt16 object, not a primitive, so an unset id prints as "null"
		// rather than 0.
		sb.append("  LparId = ").append(mLparId).append("\n");
		sb.append("  FailingMtms = ").append(mFailingMtms).append("\n");
		sb.append("  Refcode = ").append(mRefcode).append("\n");
		sb.append("  Status = ").append(mStatus).append("\n");
		sb.append("  Severity = ").append(mSeverity).append("\n");
		// mText is appended as is, so a value containing line breaks will split this entry across
		// several output lines.
		sb.append("  Text = ").append(mText).append("\n");
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Get the Analyzing_Sfp attribute for this SvcEvents object.
	 *
	 * @return the String value representing the Analyzing_Sfp attribute.
	 */
	public String getAnalyzingSfp() {
		// Every getter returns the stored reference unchanged. A field that was never set reads
		// back as null, because nothing in this class gives it a default.
		return mAnalyzingSfp;
	}

	/**
	 * Set the mAnalyzingSfp for this SvcEvents object.
	 *
	 * @param mAnalyzingSfp the mAnalyzingSfp value to be set.
	 */
	public void setAnalyzingSfp(String mAnalyzingSfp) {
		// Setters keep whatever is passed in, including null or an empty string. No trimming,
		// parsing or validation happens here, so callers must supply the final form of the value.
		this.mAnalyzingSfp = mAnalyzingSfp;
	}

	/**
	 * Get the AnalyzingSfpMtms attribute for this SvcEvents object.
	 * @return the AnalyzingSfpMtms attribute for this SvcEvents object.
	 */
	public String getAnalyzingSfpMtms() {
		return mAnalyzingSfpMtms;
	}

	/**
	 * Set the mAnalyzingSfpMtms for this SvcEvents object.
	 * @param mAnalyzingSfpMtms the mAnalyzingSfpMtms value to be set.
	 */
	public void setAnalyzingSfpMtms(String mAnalyzingSfpMtms) {
		this.mAnalyzingSfpMtms = mAnalyzingSfpMtms;
	}

	/**
	 * Gets the Analyzing_Sfp_Name attribute for this SvcEvents object.
	 * @return the String value representing the Analyzing_Sfp_Name attribute.
	 */
	public String getAnalyzingSfpName() {
		return mAnalyzingSfpName;
	}

	/**
	 * Set the AnalyzingSfpName attribute for this SvcEvents object.
	 * @param mAnalyzingSfpName the String value to be set.
	 */
	public void setAnalyzingSfpName(String mAnalyzingSfpName) {
		this.mAnalyzingSfpName = mAnalyzingSfpName;
	}

	/**
	 * Gets the CalledHomeSysMtms attribute for this SvcEvents object.
	 * @return the String value representing the CalledHomeSysMtms attribute.
	 */
	public String getCalledHomeSysMtms() {
		return mCalledHomeSysMtms;
	}

	/**
	 * Sets the CalledHomeSysMtms attribute for this SvcEvents object.
	 * @param mCalledHomeSysMtms the value to set for the CalledHomeSysMtms attribute.
	 */
	public void setCalledHomeSysMtms(String mCalledHomeSysMtms) {
		this.mCalledHomeSysMtms = mCalledHomeSysMtms;
	}

	/**
	 * Return the CreatedTime attribute.
	 * @return the String representation of the CreatedTime attribute.
	 */
	public String getCreatedTime() {
		return mCreatedTime;
	}

	/**
	 * Sets the CreatedTime attribute for this SvcEvents object.
	 * @param mCreatedTime the value to set for the CreatedTime attribute.
	 */
	public void setCreatedTime(String mCreatedTime) {
		this.mCreatedTime = mCreatedTime;
	}

	/**
	 * Return the DuplicateCount attribute for this SvcEvents object.
	 * @return UnsignedInt32 value for the DuplicateCount attribute.
	 */
	public UnsignedInt32 getDuplicateCount() {
		// The count is kept as an UnsignedInt32 object. It is null until set, so callers doing
		// arithmetic must check for null first.
		return mDuplicateCount;
	}

	/**
	 * Set the DuplicateCount attribute for this SvcEvents object.
	 * @param mDuplicateCount the value to set for the DuplicateCount attribute.
	 */
	public void setDuplicateCount(UnsignedInt32 mDuplicateCount) {
		// Any range limit on the count comes from UnsignedInt32 itself; this setter adds no check
		// of its own.
		this.mDuplicateCount = mDuplicateCount;
	}

	/**
	 * Return the FailingLparName attribute for this SvcEvents object.
	 * @return the String value for the mFailingLparName attribute.
	 */
	public String getFailingLparName() {
		return mFailingLparName;
	}

	/**
	 * Set the FailingLparName attribute for this SvcEvents object.
	 * @param mFailingLparName the value to set for the mFailingLparName attribute.
	 */
	public void setFailingLparName(String mFailingLparName) {
		this.mFailingLparName = mFailingLparName;
	}

	/**
	 * Return the FailingLparOSType attribute for this SvcEvents object.
	 * @return the String value for the mFailingLparOSType attribute.
	 */
	public String getFailingLparOSType() {
		return mFailingLparOSType;
	}

	/**
	 * Set the FailingLparOSType attribute for this SvcEvents object.
	 * @param mFailingLparOSType the value to set for the mFailingLparOSType attribute.
	 */
	public void setFailingLparOSType(String mFailingLparOSType) {
		this.mFailingLparOSType = mFailingLparOSType;
	}

	/**
	 * Return the FailingMtms attribute for this SvcEvents object.
	 * @return the String value for the FailingMtms attribute.
	 */
	public String getFailingMtms() {
		return mFailingMtms;
	}

	/**
	 * Set the FailingMtms attribute for this SvcEvents object.
	 * @param mFailingMtms the value to set for the FailingMtms attribute.
	 */
	public void setFailingMtms(String mFailingMtms) {
		this.mFailingMtms = mFailingMtms;
	}

	/**
	 * Return the FailingSfpMtms attribute for this SvcEvents object.
	 * @return the String value for the FailingSfpMtms attribute.
	 */
	public String getFailingSfpMtms() {
		return mFailingSfpMtms;
	}

	/**
	 * Set the FailingSfpMtms attribute for this SvcEvents object.
	 * @param mFailingSfpMtms the value to set for the FailingSfpMtms attribute.
	 */
	public void setFailingSfpMtms(String mFailingSfpMtms) {
		this.mFailingSfpMtms = mFailingSfpMtms;
	}

	/**
	 * Return the FirmwareFix attribute for this SvcEvents object.
	 * @return the String value for the FirmwareFix attribute.
	 */
	public String getFirmwareFix() {
		return mFirmwareFix;
	}

	/**
	 * Set the FirmwareFix attribute for this SvcEvents object.
	 * @param mFirmwareFix the value to set for the FirmwareFix attribute.
	 */
	public void setFirmwareFix(String mFirmwareFix) {
		this.mFirmwareFix = mFirmwareFix;
	}

	/**
	 * Return the FirmwarePkgName attribute for this SvcEvents object.
	 * @return the String value for the mFirmwarePkgName attribute.
	 */
	public String getFirmwarePkgName() {
		return mFirmwarePkgName;
	}

	/**
	 * Set the FirmwarePkgName attribute for this SvcEvents object.
	 * @param mFirmwarePkgName the value to set for the FirmwarePkgName attribute.
	 */
	public void setFirmwarePkgName(String mFirmwarePkgName) {
		this.mFirmwarePkgName = mFirmwarePkgName;
	}

	/**
	 * Return the FirmwarePkgStatus attribute for this SvcEvents object.
	 * @return the String value for the FirmwarePkgStatus attribute.
	 */
	public String getFirmwarePkgStatus() {
		return mFirmwarePkgStatus;
	}

	/**
	 * Set the FirmwarePkgStatus attribute for this SvcEvents object.
	 * @param mFirmwarePkgStatus the value to set for the FirmwarePkgStatus attribute.
	 */
	public void setFirmwarePkgStatus(String mFirmwarePkgStatus) {
		this.mFirmwarePkgStatus = mFirmwarePkgStatus;
	}

	/**
	 * Return the FirstTime attribute for this SvcEvents object.
	 * @return the String value for the FirstTime attribute.
	 */
	public String getFirstTime() {
		return mFirstTime;
	}

	/**
	 * Set the FirstTime attribute for this SvcEvents object.
	 * @param mFirstTime the value to set for the FirstTime attribute.
	 */
	public void setFirstTime(String mFirstTime) {
		this.mFirstTime = mFirstTime;
	}

	/**
	 * Return the LastTime attribute for this SvcEvents object.
	 * @return the String value for the LastTime attribute.
	 */
	public String getLastTime() {
		return mLastTime;
	}

	/**
	 * Set the LastTime attribute for this SvcEvents object.
	 * @param mLastTime the value to set for the LastTime attribute.
	 */
	public void setLastTime(String mLastTime) {
		this.mLastTime = mLastTime;
	}

	/**
	 * Return the LparHostname attribute for this SvcEvents object.
	 * @return the String value for the LparHostname attribute.
	 */
	public String getLparHostname() {
		return mLparHostname;
	}

	/**
	 * Set the LparHostname attribute for this SvcEvents object.
	 * @param mLparHostname the value to set for the LparHostname attribute.
	 */
	public void setLparHostname(String mLparHostname) {
		this.mLparHostname = mLparHostname;
	}

	/**
	 * Return the LparId attribute for this SvcEvents object.
	 * @return the UnsignedInt16 value for the LparId attribute.
	 */
	public UnsignedInt16 getLparId() {
		// Unlike getFailingLparId, which holds a String, this id is an UnsignedInt16. The two
		// partition ids cannot be compared directly without converting one of them.
		return mLparId;
	}

	/**
	 * Set the LparId attribute for this SvcEvents object.
	 * @param mLparId the value to set for the LparId attribute.
	 */
	public void setLparId(UnsignedInt16 mLparId) {
		// A null argument clears the id; toString then prints "null" for LparId.
		this.mLparId = mLparId;
	}

	/**
	 * Return the LparName atribute for this SvcEvents object.
	 * @return the String value for the mLparName attribute.
	 */
	public String getLparName() {
		return mLparName;
	}

	/**
	 * Set the LparName attribute for this SvcEvents object.
	 * @param mLparName the value to set for the LparName attribute.
	 */
	public void setLparName(String mLparName) {
		this.mLparName = mLparName;
	}

	/**
	 * Return the LparOSType attribute for this SvcEvents object.
	 * @return the String value for the mLparOSType attribute.
	 */
	public String getLparOSType() {
		return mLparOSType;
	}

	/**
	 * Set the LparOSType attribute for this SvcEvents object.
	 * @param mLparOSType the value to set for the LparOSType attribute.
	 */
	public void setLparOSType(String mLparOSType) {
		this.mLparOSType = mLparOSType;
	}

	/**
	 * Return the NotificationStatus attribute for this SvcEvents object.
	 * @return the String value for the NotificationStatus attribute.
	 */
	public String getNotificationStatus() {
		return mNotificationStatus;
	}

	/**
	 * Set the NotificationStatus attribute for this SvcEvents object.
	 * @param mNotificationStatus the value to set for the NotificationStatus attribute.
	 */
	public void setNotificationStatus(String mNotificationStatus) {
		this.mNotificationStatus = mNotificationStatus;
	}

	/**
	 * Return the NotificationType attribute for this SvcEvents object.
	 * @return the String value for the NotificationType attribute.
	 */
	public String getNotificationType() {
		return mNotificationType;
	}

	/**
	 * Set the mNotificationType attribute for this SvcEvents object.
	 * @param mNotificationType the value to set for the NotificationType attribute.
	 */
	public void setNotificationType(String mNotificationType) {
		this.mNotificationType = mNotificationType;
	}

	/**
	 * Return the mPmhNum attribute for this SvcEvents object.
	 * @return the String value for the mPmhNum attribute.
	 */
	public String getPmhNum() {
		return mPmhNum;
	}

	/**
	 * Set the PmhNum attribute for this SvcEvents object.
	 * @param mPmhNum the value to set for the PmhNum attribute.
	 */
	public void setPmhNum(String mPmhNum) {
		this.mPmhNum = mPmhNum;
	}

	/**
	 * Return the ProblemNum attribute for this SvcEvents object.
	 * @return the String value for the ProblemNum attribute.
	 */
	public String getProblemNum() {
		return mProblemNum;
	}

	/**
	 * Set the ProblemNum attribute for this SvcEvents object.
	 * @param mProblemNum the value to set for the ProblemNum attribute.
	 */
	public void setProblemNum(String mProblemNum) {
		this.mProblemNum = mProblemNum;
	}

	/**
	 * Return the mRefcode attribute for this SvcEvents object.
	 * @return the String value for the mRefcode attribute.
	 */
	public String getRefcode() {
		return mRefcode;
	}

	/**
	 * Set the mRefcode attribute for this SvcEvents object.
	 * @param mRefcode the value to set for the Refcode attribute.
	 */
	public void setRefcode(String mRefcode) {
		this.mRefcode = mRefcode;
	}

	/**
	 * Return the mRefcodeExtension attribute for this SvcEvents object.
	 * @return the String value for the mRefcodeExtension attribute.
	 */
	public String getRefcodeExtension() {
		return mRefcodeExtension;
	}

	/**
	 * Set the mRefcodeExtension attribute for this SvcEvents object.
	 * @param mRefcodeExtension the value to set for the mRefcodeExtension attribute.
	 */
	public void setRefcodeExtension(String mRefcodeExtension) {
		this.mRefcodeExtension = mRefcodeExtension;
	}

	/**
	 * Return the ReportingMtms attribute for this SvcEvents object.
	 * @return the String value for the mReportingMtms attribute.
	 */
	public String getReportingMtms() {
		return mReportingMtms;
	}

	/**
	 * Set the ReportingMtms attribute for this SvcEvents object.
	 * @param mReportingMtms the value to set for the ReportingMtms attribute.
	 */
	public void setReportingMtms(String mReportingMtms) {
		this.mReportingMtms = mReportingMtms;
	}

	/**
	 * Return the ReportingName attribute for this SvcEvents object.
	 * @return the String value for the mReportingName attribute.
	 */
	public String getReportingName() {
		return mReportingName;
	}

	/**
	 * Set the ReportingName attribute for this SvcEvents object.
	 * @param mReportingName the value to set for the ReportingName attribute.
	 */
	public void setReportingName(String mReportingName) {
		this.mReportingName = mReportingName;
	}

	/**
	 * Return the ReportingSfpMtms attribute for this SvcEvents object.
	 * @return the String value for the ReportingSfpMtms attribute.
	 */
	public String getReportingSfpMtms() {
		return mReportingSfpMtms;
	}

	/**
	 * Set the ReportingSfpMtms attribute for this SvcEvents object.
	 * @param mReportingSfpMtms the value to set for the ReportingSfpMtms attribute.
	 */
	public void setReportingSfpMtms(String mReportingSfpMtms) {
		this.mReportingSfpMtms = mReportingSfpMtms;
	}

	/**
	 * Return the ReportingSfpName attribute for this SvcEvents object.
	 * @return the String value for the ReportingSfpName attribute.
	 */
	public String getReportingSfpName() {
		return mReportingSfpName;
	}

	/**
	 * Set the ReportingSfpName attribute for this SvcEvents object.
	 * @param mReportingSfpName the value to set for the ReportingSfpName attribute.
	 */
	public void setReportingSfpName(String mReportingSfpName) {
		this.mReportingSfpName = mReportingSfpName;
	}

	/**
	 * Return the mSeverity attribute for this SvcEvents object.
	 * @return the String value for the mSeverity attribute.
	 */
	public String getSeverity() {
		return mSeverity;
	}

	/**
	 * Set the mSeverity attribute for this SvcEvents object.
	 * @param mSeverity the value to set for the Severity attribute.
	 */
	public void setSeverity(String mSeverity) {
		this.mSeverity = mSeverity;
	}

	/**
	 * Return the mStatus attribute for this SvcEvents object.
	 * @return the String value for the mStatus attribute.
	 */
	public String getStatus() {
		return mStatus;
	}

	/**
	 * Set the mStatus attribute for this SvcEvents object.
	 * @param mStatus the value to set for the mStatus attribute.
	 */
	public void setStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	/**
	 * Return the SysLogId attribute for this SvcEvents object.
	 * @return the String value for the SysLogId attribute.
	 */
	public String getSysLogId() {
		return mSysLogId;
	}

	/**
	 * Set the SysLogId attribute for this SvcEvents object.
	 * @param mSysLogId the value to set for the SysLogId attribute.
	 */
	public void setSysLogId(String mSysLogId) {
		this.mSysLogId = mSysLogId;
	}

	/**
	 * Return the mText attribute for this SvcEvents object.
	 * @return the String value for the mText attribute.
	 */
	public String getText() {
		return mText;
	}

	/**
	 * Set the mText attribute for this SvcEvents object.
	 * @param mText the value to set for the Text attribute.
	 */
	public void setText(String mText) {
		this.mText = mText;
	}


	/**
	 * Get the CreatorId for this SvcEvents object.
	 * @return the String value for the CreatorId attribute.
	 */
	public String getCreatorId() {
		return mCreatorId;
	}

	/**
	 * Set the CreatorId for this SvcEvents object.
	 * @param creatorId the value to set for the creatorId attribute.
	 */
	public void setCreatorId(String creatorId) {
		this.mCreatorId = creatorId;
	}

	/**
	 * Get the FailingLparId for this SvcEvents object.
	 * @return the String value for the failingLparId attribute.
	 */
	public String getFailingLparId() {
		// Kept as a String, so any numeric form or leading zeros are preserved exactly as they
		// were set.
		return mFailingLparId;
	}

	/**
	 * Set the FailingLparId for this SvcEvents object.
	 * @param failingLparId the value to set for the FailingLparId attribute.
	 */
	public void setFailingLparId(String failingLparId) {
		this.mFailingLparId = failingLparId;
	}

	/**
	 * Get the Ipl State for this SvcEvents object.
	 * @return the String value for the IplState attribute.
	 */
	public String getIplState() {
		return mIplState;
	}

	/**
	 * Set the Ipl State attribute for this SvcEvents object.
	 * @param iplState the value to set for the iplState attribute.
	 */
	public void setIplState(String iplState) {
		this.mIplState = iplState;
	}

	/**
	 * Get the Platform Syslog Identifier for this SvcEvents object.
	 * 
	 * @return the String value for the PlatformLogId attribute.
	 */
	public String getPlatformLogId() {
		return mPlatformLogId;
	}

	/**
	 * Set the Platform Syslog Identifier for this SvcEvents object.
	 * 
	 * @param platformLogId the value to set for the PlatformLogId attribute.
	 */
	public void setPlatformLogId(String platformLogId) {
		this.mPlatformLogId = platformLogId;
	}

	/**
	 * Get the SubsystemId for this SvcEvents object.
	 * 
	 * @return the value for the subsystemId attribute.
	 */
	public String getSubsystemId() {
		return mSubsystemId;
	}


	/**
	 * Set the SubsystemId for this SvcEvents object.
	 * 
	 * @param subsystemId the value to set for the SubsystemId attribute.
	 */
	public void setSubsystemId(String subsystemId) {
		this.mSubsystemId = subsystemId;
	}

	/**
	 * Get the Symptom for this SvcEvents object.
	 * 
	 * @return the String value for the Symptom attribute.
	 */
	public String getSymptom() {
		return mSymptom;
	}


	/**
	 * Set the Symptom for this SvcEvents object.
	 * @param symptom the value to set for the Symptom attribute.
	 */
	public void setSymptom(String symptom) {
		this.mSymptom = symptom;
	}

	/**
	 * Get the FRU part numbers for this SvcEvents object.
	 * @return the String value for the FruPartNums attribute.
	 */
	public String getFruPartNums() {
		return mFruPartNums;
	}

	/**
	 * Set the FRU part numbers for this SvcEvents object.
	 * @param fruPartNums the value to set for the FruPartNums attribute.
	 */
	public void setFruPartNums(String fruPartNums) {
		this.mFruPartNums = fruPartNums;
	}
}
