package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Holds one managed system's attributes as parsed from lssyscfg output. Setters store whatever
 * they are given, including null, and nothing checks that the values agree with one another.
 */
public class LssyscfgSysBean
{
    // The following apply to the 'state' attribute.
    public static final int SYS_STATE_OPERATING = 1;
    /**
     * State codes are sparse, not a contiguous range. setState accepts any int, so a value outside
     * this list is kept as is.
     */
    public static final int SYS_STATE_NO_POWER = 3;
    public static final int SYS_STATE_INITIALIZING = 6;
    public static final int SYS_STATE_ERROR = 12;
    public static final int SYS_STATE_ERROR_DUMP_IN_PROCESS = 13;
    public static final int SYS_STATE_ERROR_TERMINATED = 14;
    public static final int SYS_STATE_CUOD_CTA = 15;
    public static final int SYS_STATE_POWER_OFF_IN_PROCESS = 32;
    public static final int SYS_STATE_FSP_STATIC_FALLOVER_ERROR = 33;
    public static final int SYS_STATE_INCOMPLETE = 253;
    public static final int SYS_STATE_CONNECTIONLESS = 254;
    public static final int SYS_RECOVERY = 251;
    public static final int SYS_STATE_INCOMPATIBLE = 250;
    /**
     * The 240-243 codes form their own block, separate from the 250-254 codes below 250.
     */
    public static final int SYS_STATE_AUTH_DISCONNECTED = 240;
    public static final int SYS_STATE_AUTH_FAILED = 241;
    public static final int SYS_STATE_PW_UPDATES_REQD = 242;
    public static final int SYS_STATE_AUTH_CONNECTED = 243;

    // The following apply to the 'pend_lpar_config_state' attribute.
    public static final int CONFIG_STATE_ENABLED = 1;
    public static final int CONFIG_STATE_DISABLED = 2;
    public static final int CONFIG_STATE_CLEARED = 3;

    private String mName;
    private String mTypeModel;
    private String mSerialNum;
    private String mIpaddr;
    /**
     * Defaults to 0 until setState is called, and 0 matches none of the SYS_STATE_* codes.
     */
    private int mState;
    private String mSysTime;
    /**
     * Kept alongside the mSysTime string form. The two are set independently and nothing keeps
     * them consistent.
     */
    private UnsignedInt64 mSysTimeBin;
    private boolean mPowerOffPolicy;
    private boolean mCodMemCapable;
    private boolean mCodProcCapable;
    private boolean mOS400Capable;
    private boolean mMicroLparCapable;
    private boolean mAssignPhysIoCapable;
    /**
     * The UnsignedInt16 and UnsignedInt64 fields stay null until set, so callers must null-check
     * them before unwrapping.
     */
    private UnsignedInt16 mMaxLpars;
    private UnsignedInt16 mMaxPowerCtrlLpars;
    private UnsignedInt16 mServiceLparId;
    private String mServiceLparName;
    private boolean mMfgDefaultConfig;
    private UnsignedInt16 mCurrConfiguredMaxLpars;
    private UnsignedInt16 mPendConfiguredMaxLpars;
    private UnsignedInt64 mConfigVersion;
    /**
     * Defaults to 0, which matches none of the CONFIG_STATE_* codes.
     */
    private int mPendLparConfigState;
    private boolean mPassThruCapable;

    /**
     * @return Returns the assignPhysIoCapable.
     */
    public boolean isAssignPhysIoCapable()
    {
        return mAssignPhysIoCapable;
    }

    /**
     * @param pAssignPhysIoCapable The assignPhysIoCapable to set.
     */
    public void setAssignPhysIoCapable(boolean pAssignPhysIoCapable)
    {
        mAssignPhysIoCapable = pAssignPhysIoCapable;
    }

    /**
     * @return Returns the codMemCapable.
     */
    public boolean isCodMemCapable()
    {
        return mCodMemCapable;
    }

    /**
     * @param pCodMemCapable The codMemCapable to set.
     */
    public void setCodMemCapable(boolean pCodMemCapable)
    {
        mCodMemCapable = pCodMemCapable;
    }

    /**
     * @return Returns the codProcCapable.
     */
    public boolean isCodProcCapable()
    {
        return mCodProcCapable;
    }

    /**
     * @param pCodProcCapable The codProcCapable to set.
     */
    public void setCodProcCapable(boolean pCodProcCapable)
    {
        mCodProcCapable = pCodProcCapable;
    }

    /**
     * @return Returns the configVersion.
     */
    public UnsignedInt64 getConfigVersion()
    {
        return mConfigVersion;
    }

    /**
     * @param pConfigVersion The configVersion to set.
     */
    public void setConfigVersion(UnsignedInt64 pConfigVersion)
    {
        mConfigVersion = pConfigVersion;
    }

    /**
     * @return Returns the currConfiguredMaxLpars.
     */
    public UnsignedInt16 getCurrConfiguredMaxLpars()
    {
        return mCurrConfiguredMaxLpars;
    }

    /**
     * @param pCurrConfiguredMaxLpars The currConfiguredMaxLpars to set.
     */
    public void setCurrConfiguredMaxLpars(UnsignedInt16 pCurrConfiguredMaxLpars)
    {
        mCurrConfiguredMaxLpars = pCurrConfiguredMaxLpars;
    }

    /**
     * @return Returns the ipaddr.
     */
    public String getIpaddr()
    {
        return mIpaddr;
    }

    /**
     * @param pIpaddr The ipaddr to set.
     */
    public void setIpaddr(String pIpaddr)
    {
        mIpaddr = pIpaddr;
    }

    /**
     * @return Returns the maxLpars.
     */
    public UnsignedInt16 getMaxLpars()
    {
        return mMaxLpars;
    }

    /**
     * @param pMaxLpars The maxLpars to set.
     */
    public void setMaxLpars(UnsignedInt16 pMaxLpars)
    {
        mMaxLpars = pMaxLpars;
    }

    /**
     * @return Returns the maxPowerCtrlLpars.
     */
    public UnsignedInt16 getMaxPowerCtrlLpars()
    {
        return mMaxPowerCtrlLpars;
    }

    /**
     * @param pMaxPowerCtrlLpars The maxPowerCtrlLpars to set.
     */
    public void setMaxPowerCtrlLpars(UnsignedInt16 pMaxPowerCtrlLpars)
    {
        mMaxPowerCtrlLpars = pMaxPowerCtrlLpars;
    }

    /**
     * @return Returns the mfgDefaultConfig.
     */
    public boolean isMfgDefaultConfig()
    {
        return mMfgDefaultConfig;
    }

    /**
     * @param pMfgDefaultConfig The mfgDefaultConfig to set.
     */
    public void setMfgDefaultConfig(boolean pMfgDefaultConfig)
    {
        mMfgDefaultConfig = pMfgDefaultConfig;
    }

    /**
     * @return Returns the microLparCapable.
     */
    public boolean isMicroLparCapable()
    {
        return mMicroLparCapable;
    }

    /**
     * @param pMicroLparCapable The microLparCapable to set.
     */
    public void setMicroLparCapable(boolean pMicroLparCapable)
    {
        mMicroLparCapable = pMicroLparCapable;
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return mName;
    }

    /**
     * @param pName The name to set.
     */
    public void setName(String pName)
    {
        mName = pName;
    }

    /**
     * @return Returns the oS400Capable.
     */
    public boolean isOS400Capable()
    {
        return mOS400Capable;
    }

    /**
     * @param capable The oS400Capable to set.
     */
    public void setOS400Capable(boolean capable)
    {
        mOS400Capable = capable;
    }

    /**
     * @return Returns the pendConfiguredMaxLpars.
     */
    public UnsignedInt16 getPendConfiguredMaxLpars()
    {
        return mPendConfiguredMaxLpars;
    }

    /**
     * @param pPendConfiguredMaxLpars The pendConfiguredMaxLpars to set.
     */
    public void setPendConfiguredMaxLpars(UnsignedInt16 pPendConfiguredMaxLpars)
    {
        mPendConfiguredMaxLpars = pPendConfiguredMaxLpars;
    }

    /**
     * @return Returns the pendLparConfigState.
     */
    public int getPendLparConfigState()
    {
        return mPendLparConfigState;
    }

    /**
     * @param pPendLparConfigState The pendLparConfigState to set.
     */
    public void setPendLparConfigState(int pPendLparConfigState)
    {
        mPendLparConfigState = pPendLparConfigState;
    }

    /**
     * @return Returns the powerOffPolicy.
     */
    public boolean isPowerOffPolicy()
    {
        return mPowerOffPolicy;
    }

    /**
     * @param pPowerOffPolicy The powerOffPolicy to set.
     */
    public void setPowerOffPolicy(boolean pPowerOffPolicy)
    {
        mPowerOffPolicy = pPowerOffPolicy;
    }

    /**
     * @return Returns the serialNum.
     */
    public String getSerialNum()
    {
        return mSerialNum;
    }

    /**
     * @param pSerialNum The serialNum to set.
     */
    public void setSerialNum(String pSerialNum)
    {
        mSerialNum = pSerialNum;
    }

    /**
     * @return Returns the serviceLparId.
     */
    public UnsignedInt16 getServiceLparId()
    {
        return mServiceLparId;
    }

    /**
     * @param pServiceLparId The serviceLparId to set.
     */
    public void setServiceLparId(UnsignedInt16 pServiceLparId)
    {
        mServiceLparId = pServiceLparId;
    }

    /**
     * @return Returns the serviceLparName.
     */
    public String getServiceLparName()
    {
        return mServiceLparName;
    }

    /**
     * @param pServiceLparName The serviceLparName to set.
     */
    public void setServiceLparName(String pServiceLparName)
    {
        mServiceLparName = pServiceLparName;
    }

    /**
     * @return Returns the state.
     */
    public int getState()
    {
        return mState;
    }

    /**
     * @param pState The state to set.
     */
    public void setState(int pState)
    {
        mState = pState;
    }

    /**
     * @return Returns the sysTime.
     */
    public String getSysTime()
    {
        return mSysTime;
    }

    /**
     * @param pSysTime The sysTime to set.
     */
    public void setSysTime(String pSysTime)
    {
        mSysTime = pSysTime;
    }

    /**
     * @return Returns the sysTimeBin.
     */
    public UnsignedInt64 getSysTimeBin()
    {
        return mSysTimeBin;
    }

    /**
     * @param pSysTimeBin The sysTimeBin to set.
     */
    public void setSysTimeBin(UnsignedInt64 pSysTimeBin)
    {
        mSysTimeBin = pSysTimeBin;
    }

    /**
     * @return Returns the typeModel.
     */
    public String getTypeModel()
    {
        return mTypeModel;
    }

    /**
     * @param pTypeModel The typeModel to set.
     */
    public void setTypeModel(String pTypeModel)
    {
        mTypeModel = pTypeModel;
    }

    /**
     * @return If it's capable of passthru
     */
    public boolean isPassThruCapable()
    {
        return mPassThruCapable;
    }

    /**
     * @param pPassThruCapable Whether it's capable of passthru.
     */
    public void setPassThruCapable(boolean pPassThruCapable)
    {
        mPassThruCapable = pPassThruCapable;
    }


    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Null fields print as "null" and booleans as true or false. The output covers every field
        // except mPassThruCapable.
        StringBuffer sb = new StringBuffer();
        // The result starts with a header line and ends with "]" and no trailing newline.
        sb.append("LssyscfgSysBean:\n[\n");
        sb.append("  Name = ").append(mName).append("\n");
        sb.append("  TypeModel = ").append(mTypeModel).append("\n");
        sb.append("  SerialNum = ").append(mSerialNum).append("\n");
        sb.append("  Ipaddr = ").append(mIpaddr).append("\n");
        sb.append("  State = ").append(mState).append("\n");
        sb.append("  SysTime = ").append(mSysTime).append("\n");
        sb.append("  SysTimeBin = ").append(mSysTimeBin).append("\n");
        sb.append("  PowerOffPolicy = ").append(mPowerOffPolicy).append("\n");
        sb.append("  CodMemCapable = ").append(mCodMemCapable).append("\n");
        sb.append("  CodProcCapable = ").append(mCodProcCapable).append("\n");
        sb.append("  OS400Capable = ").append(mOS400Capable).append("\n");
        sb.append("  MicroLparCapable = ").append(mMicroLparCapable).append("\n");
        sb.append("  AssignPhysIoCapable = ").append(mAssignPhysIoCapable).append("\n");
        sb.append("  MaxLpars = ").append(mMaxLpars).append("\n");
        sb.append("  MaxPowerCtrlLpars = ").append(mMaxPowerCtrlLpars).append("\n");
        sb.append("  ServiceLparId = ").append(mServiceLparId).append("\n");
        sb.append("  ServiceLparName = ").append(mServiceLparName).append("\n");
        sb.append("  MfgDefaultConfig = ").append(mMfgDefaultConfig).append("\n");
        sb.append("  CurrConfiguredMaxLpars = ").append(mCurrConfiguredMaxLpars).append("\n");
        sb.append("  PendConfiguredMaxLpars = ").append(mPendConfiguredMaxLpars).append("\n");
        sb.append("  ConfigVersion = ").append(mConfigVersion).append("\n");
        sb.append("  PendLparConfigState = ").append(mPendLparConfigState).append("\n");
        sb.append("]");

        return sb.toString();
    }

}
