package com.ibm.power.sysmgt.cmdcaller;

import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * The <code>LssyscfgLparBean</code> class defines the bean 
 * for the <code>lssyscfg</code> command with the <code>-r lpar</code> 
 * resource type option.
 *
 */
public class LssyscfgLparBean 
{
	//-----------------------------------------
	// Class constants.
	//-----------------------------------------	
	public static final int ENV_VIOS = 1;
	/**
	 * These environment codes are the values mLparEnv is meant to hold. The field's default of 0
	 * matches none of them, so an unset environment can be told apart from a set one.
	 */
	public static final int ENV_RPA = 2;
	public static final int ENV_I5OS = 3;
	
    /**
     * Keylock, side, state and boot-mode codes all share 255 as their "unknown" value, so code
     * that tests for unknown can use one constant across these groups.
     */
    public static final int KEYLOCK_MANUAL = 2;
    public static final int KEYLOCK_NORMAL = 4;
    public static final int KEYLOCK_UNKNOWN = 255;
    
    /**
     * The side codes start at 8, so they do not overlap the keylock values 2 and 4 even though
     * both are plain ints.
     */
    public static final int SIDE_A = 8;
    public static final int SIDE_B = 9;
    public static final int SIDE_C = 10;
    public static final int SIDE_D = 11;
    public static final int SIDE_UNKNOWN = 255;
    
    /**
     * STATE_OFF is 0, which is also the default value of the int field mState. A freshly built
     * bean therefore reports STATE_OFF until setState is called, and that cannot be told apart
     * from a partition that really is off.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_POWERING_ON = 1;
    public static final int STATE_ON = 2;
    public static final int STATE_POWERING_OFF = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_UNIT_ATTENTION = 5;
    public static final int STATE_DELETED = 6;
    public static final int STATE_TASK_HAS_DIED = 7;
    /**
     * Values 0 to 8 are contiguous, with 255 set apart as STATE_UNKNOWN; any new state code should
     * avoid 255.
     */
    public static final int STATE_FIRMWARE_PROMPT = 8;
    public static final int STATE_UNKNOWN = 255;
   
    /**
     * Boot-mode codes start at 1. The default 0 held by mBootMode in a new bean matches no
     * RPA_BOOT_ constant.
     */
    public static final int RPA_BOOT_NORMAL = 1;
    public static final int RPA_BOOT_DIAGNOSTIC_WITH_STORED_BOOT_LIST = 2;
    public static final int RPA_BOOT_SMS = 3;
    public static final int RPA_BOOT_OPEN_FIRMWARE_OK_PROMPT = 4;
    public static final int RPA_BOOT_DIAGNOSTIC_WITH_DEFAULT_BOOT_LIST = 5;
    public static final int RPA_BOOT_UNKNOWN = 255;
	
    //-----------------------------------------
	// Member variables.
	//-----------------------------------------
    /**
     * The numeric identifier for the logical partition.
     */
    private UnsignedInt16 mLparID;
    
    /**
     * The user defined string label for the logical partition.
     */
    private String mName;
    
    /**
     * Environment of the logical partition.
     * 1 = VIOS
     * 2 = RPA
     * 3 = I5OS
     */
    private int mLparEnv;
    
    /**
     * The state of the logical partition.
     */
    private int mState;
    
    /**
     * The operating system version of this logical 
     * partition in release.version format (e.g. V5R3).
     */
    private String mOSVersion;
    
    /**
     * The system unique numeric value associated with 
     * the logical partition.
     */
    private String mLogicalSerialNum;
    
    /**
     * The preferred execution profile to be used 
     * for this logical partition in activation,
     * suspend, and resume operations.
     */
    private String mDefaultProfile;
    
    /**
     * The current execution profile being used by 
     * the partition. Can only be displayed, not modified.
     */
    private String mCurrentProfile;
    
    /**
     * The unsigned 16-bit integer value that is the 
     * logical partition workload groupid.
     */
    private UnsignedInt16 mWorkGroupId;
    
    /**
     * Authority of this partition to view pool statistics
     * for all partitions in the shared processor pool.
     */
    private boolean mSharedProcPoolUtilAuth;
    
    /**
     * A <code>Set</code> of logical partition IDs whose
     * virtual Operations Panels work with this logical partition.
     */
    private Set mPowerControlLparIDs;
    
    /**
     * The boot mode of the logical partition.
     */
    private int mBootMode;
    
    /**
     * The secure mode of the front key lock panel of this logical partition.
     */
    private int mKeylock;
    
    /**
     * Value that defines whether the partition should
     * be started automatically following activation of the 
     * managed system, or the specified restart of either the 
     * managed system or the service processor on the managed 
     * system. In either of the previous cases, the attribute
     * auto_start needs to be set to 1 for the partition.
     */
    private boolean mAutostart;
    
    /**
     * Up time on managed system for partition or CPU time received by partition. 
     * Need special privileges to see this field. As root user the field is 
     * visible for all partitions. As non-root user the field is visible for all 
     * partitions running in the default shared processor pool of a system.
     * A managed system is running an operating system which indicates allocated
     * time.
     */
    private UnsignedInt64 mUptime;
    
    /**
     * Construct an <code>LssyscfgLparBean</code> with default member values.
     */
    public LssyscfgLparBean() 
    {
    }


    /**
     * Get the logical partition autostart value.
     * 
     * @return boolean true if the autostart set to '1',
     *         false otherwise.
     */
    public boolean isAutostart() 
    {
        // Defaults to false until setAutostart is called, so "not set" and "auto_start off" look
        // the same.
        return mAutostart;
    }

    /**
     * Set the boolean value for the auto_start
     * attribute of the logical partition.
     * 
     * @param autostart true if the autostart set to '1', 
     *        false otherwise.
     */
    public void setAutostart(boolean autostart) 
    {
        mAutostart = autostart;
    }

    /**
     * Get the <code>int</code> boot mode for 
     * this logical partition.
     * 
     * @return <code>int</code> boot mode for 
     * this logical partition.
     */
    public int getBootMode() 
    {
        // Returns the raw int. Nothing here limits it to the RPA_BOOT_ constants, so callers
        // should treat unmatched values as unknown.
        return mBootMode;
    }

    /**
     * Set the boot mode for this logical partition.
     * 
     * @param bootMode the boot mode for this partition.
     */
    public void setBootMode(int bootMode) 
    {
        // Any int is accepted; no check against the RPA_BOOT_ range is made.
        mBootMode = bootMode;
    }

    /**
     * Get the current execution profile being used by the partition.
     * 
     * @return the current profile.
     */
    public String getCurrentProfile() 
    {
        return mCurrentProfile;
    }

    /**
     * Set the current execution profile being used by the partition.
     * 
     * @param currentProfile the current profile.
     */
    public void setCurrentProfile(String currentProfile) 
    {
        mCurrentProfile = currentProfile;
    }

    /**
     * Get the <code>String</code> default execution 
     * profile for activation calls.
     * 
     * @return the default execution profile for activation calls.
     */
    public String getDefaultProfile() 
    {
        return mDefaultProfile;
    }

    /**
     * Set the <code>String</code> default execution 
     * profile for activation calls.
     * 
     * @param defaultProfile the default execution profile.
     */
    public void setDefaultProfile(String defaultProfile) 
    {
        mDefaultProfile = defaultProfile;
    }

    /**
     * Get the mode of the front panel key lock switch
     * at this logical partition.
     * 
     * @return the mode of the front panel key lock switch
     *         at this logical partition.
     */
    public int getKeylock() 
    {
        // May hold any int; only 2, 4 and 255 have names in this class.
        return mKeylock;
    }

    /**
     * Set the mode of the front panel key lock switch
     * at this logical partition.
     * 
     * @param keylock the mode of the front panel key lock 
     *        switch at this logical partition.
     */
    public void setKeylock(int keylock) 
    {
        // Any int is accepted; no check against the KEYLOCK_ constants is made.
        mKeylock = keylock;
    }

    /**
     * Get the logical serial number of this partition.
     * 
     * @return the logical serial number of this partition.
     */
    public String getLogicalSerialNum() 
    {
        return mLogicalSerialNum;
    }

    /**
     * Set the logical serial number of this partition.
     * 
     * @param logicalSerialNum the logical serial number 
     *        of this partition.
     */
    public void setLogicalSerialNum(String logicalSerialNum) 
    {
        mLogicalSerialNum = logicalSerialNum;
    }

    /**
     * Get the environment of the logical partition 
     * [VIOS, RPA, or I5OS].
     * 
     * @return the environment of the logical partition 
     *         [VIOS, RPA, or I5OS].
     */
    public int getLparEnv() 
    {
        // Returns 0 for a bean whose environment was never set, which is none of ENV_VIOS, ENV_RPA
        // or ENV_I5OS.
        return mLparEnv;
    }

    /**
     * Set the environment of the logical partition 
     * [VIOS, RPA, or I5OS].
     * 
     * @param lparEnv the environment of the logical partition 
     *        [VIOS, RPA, or I5OS].
     */
    public void setLparEnv(int lparEnv) 
    {
        // Any int is accepted here, not just the three ENV_ constants.
        mLparEnv = lparEnv;
    }

    /**
     * Get the numeric identifier for the logical partition.
     * 
     * @return the numeric identifier for the logical partition.
     */
    public UnsignedInt16 getLparID() 
    {
        // Null until set. Callers that use this as a map key or compare ids must handle the null
        // case.
        return mLparID;
    }

    /**
     * Set the numeric identifier for the logical partition.
     * 
     * @param lparID the numeric identifier for the logical partition.
     */
    public void setLparID(UnsignedInt16 lparID) 
    {
        mLparID = lparID;
    }

    /**
     * Get the label for the logical partition.
     * 
     * @return the label for the logical partition.
     */
    public String getName() 
    {
        return mName;
    }

    /**
     * Set the label for the logical partition.
     * 
     * @param lparName the label for the logical partition.
     */
    public void setName(String lparName) 
    {
        mName = lparName;
    }

    /**
     * Get the operating system version of this logical 
     * partition in release.version format (e.g. V5R3).
     * 
     * @return the operating system version of this logical 
     *         partition in release.version format (e.g. V5R3).
     */
    public String getOSVersion() 
    {
        return mOSVersion;
    }

    /**
     * Set the operating system version of this logical 
     * partition in release.version format (e.g. V5R3).
     * 
     * @param osVersion the operating system version 
     * of this logical 
     *        partition in release.version format (e.g. V5R3).
     */
    public void setOSVersion(String osVersion) 
    {
        mOSVersion = osVersion;
    }

    /**
     * Get the logical partitions objectids configured to
     * be controlled by this logical partition.
     * 
     * @return the logical partitions objectids configured to
     * be controlled by this logical partition.
     */
    public Set getPowerControlLparIDs() 
    {
        // Returns the same Set object that was stored, not a copy. Changes made through the
        // returned Set alter this bean's state.
        return mPowerControlLparIDs;
    }

    /**
     * Set the logical partitions objectids configured to
     * be controlled by this logical partition.
     * 
     * @param powerControlLparIDs the logical partitions objectids 
     *        configured to be controlled by this logical partition.
     */
    public void setPowerControlLparIDs(Set powerControlLparIDs) 
    {
        // The caller's Set is stored by reference, so later changes the caller makes to it show up
        // in this bean. A null argument is stored as null.
        mPowerControlLparIDs = powerControlLparIDs;
    }

    /**
     * Get the shared processor pool utilization authorization
     * representing the partition's authorization to view pool statistics 
     * for all other logical partitions in the shared processor pool. 
     * This attribute is expressed as a boolean.
     * 
     * @return true if this logical partition has authorization to view 
     *         pool statistics for all other logical partitions, false otherwise.
     */
    public boolean isSharedProcPoolUtilAuth() 
    {
        // Defaults to false when never set, which reads the same as an explicit denial.
        return mSharedProcPoolUtilAuth;
    }

    /**
     * Set the shared processor pool utilization authorization for 
     * partition's authorization to view pool statistics for all other 
     * logical partitions in the shared processor pool. 
     * This attribute is expressed as a boolean.
     * 
     * @param sharedProcPoolUtilAuth the shared processor pool utilization authorization
     *        expressed as a boolean.
     */
    public void setSharedProcPoolUtilAuth(boolean sharedProcPoolUtilAuth) 
    {
        mSharedProcPoolUtilAuth = sharedProcPoolUtilAuth;
    }

    /**
     * Get the current logical partition state.
     * 
     * @return the current logical partition state.
     */
    public int getState() 
    {
        // A bean that was never given a state returns 0, which equals STATE_OFF.
        return mState;
    }

    /**
     * Set the logical partition state.
     * 
     * @param lparState the logical partition state.
     */
    public void setState(int lparState) 
    {
        // Any int is accepted; it is not checked against the STATE_ constants.
        mState = lparState;
    }

    /**
     * Get the uptime of this partition as a value
     * representing number of seconds.
     * 
     * @return the uptime of this partition.
     */
    public UnsignedInt64 getUptime() 
    {
        // Null until set. The unit is seconds only by the convention stated in the comment above;
        // nothing here converts it.
        return mUptime;
    }

    /**
     * Set the uptime of this partition as a value
     * representing number of seconds.
     * 
     * @param uptime the uptime of this partition 
     *        representing number of seconds.
     */
    public void setUptime(UnsignedInt64 uptime) 
    {
        // The value is stored as given, with no scaling; the caller must already have it in
        // seconds.
        mUptime = uptime;
    }

    /**
     * Get the <code>UnsignedInt16</code> value for the work group id to which
     * this logical partition is assigned to run a particular 
     * Advanced Workload Manager configuration.
     * 
     * @return the workGroupId to which this logical partition 
     *         is assigned to run a particular Advanced Workload 
     *         Manager configuration.
     */
    public UnsignedInt16 getWorkGroupId() 
    {
        // Null until set; the 16-bit range is enforced only by the UnsignedInt16 type.
        return mWorkGroupId;
    }

    /**
     * Set the work group id to which this logical partition 
     * is assigned to run a particular Advanced Workload 
     * Manager configuration.
     * 
     * @param workGroupId the workGroupId to which this logical 
     *        partition is assigned to run a particular Advanced 
     *        Workload Manager configuration.
     */
    public void setWorkGroupId(UnsignedInt16 workGroupId) 
    {
        mWorkGroupId = workGroupId;
    }

    /**
     * Returns the textual representation of this bean.
     * @return the textual representation of this bean.
     */
	public String toString()
	{
		// Every field is printed, in declaration order, with unset object fields shown as "null".
		// Unset int fields show as 0 and unset booleans as false.
		StringBuffer sb = new StringBuffer();
		sb.append("LssyscfgLparBean:\n[\n");
	    sb.append("  LparID = ").append(mLparID).append("\n");
	    sb.append("  Name = ").append(mName).append("\n");
	    sb.append("  LparEnv = ").append(mLparEnv).append("\n");
	    sb.append("  State = ").append(mState).append("\n");
	    sb.append("  OSVersion = ").append(mOSVersion).append("\n");
	    sb.append("  LogicalSerialNum = ").append(mLogicalSerialNum).append("\n");
	    sb.append("  DefaultProfile = ").append(mDefaultProfile).append("\n");
	    sb.append("  CurrentProfile = ").append(mCurrentProfile).append("\n");
	    sb.append("  WorkGroupId = ").append(mWorkGroupId).append("\n");
	    sb.append("  SharedProcPoolUtilAuth = ").append(mSharedProcPoolUtilAuth).append("\n");
	    // The Set prints through its own toString, so element order follows the Set implementation
	    // the caller supplied.
	    sb.append("  PowerControlLparIDs = ").append(mPowerControlLparIDs).append("\n");
	    sb.append("  BootMode = ").append(mBootMode).append("\n");
	    sb.append("  Keylock = ").append(mKeylock).append("\n");
	    sb.append("  Autostart = ").append(mAutostart).append("\n");
	    sb.append("  Uptime = ").append(mUptime).append("\n");
	    sb.append("]");

		return sb.toString();
	}
	
}
