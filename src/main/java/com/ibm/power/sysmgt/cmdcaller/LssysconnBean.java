package com.ibm.power.sysmgt.cmdcaller;

/**
 * Holds one connection row parsed from lssysconn output. All fields are strings and stay null
 * until set, with no validation.
 */
public class LssysconnBean
{
    // The following apply to the 'sp' attribute.
    public static final String SP_PRIMARY = "primary";
    /**
     * getSp returns a String, so compare it against these constants with equals, not ==.
     */
    public static final String SP_UNAVAILABLE = "unavailable";

    /**
     * A single combined type/model/serial string. It is not split into separate parts here.
     */
    private String mTypeModelSerialNum;
    private String mSp;
    private String mIpaddr;
    private String mAltIpaddr;
    private String mEthLocCode;
    private String mAltEthLocCode;

    /**
     * @return Returns the typeModelSerialNum.
     */
    public String getTypeModelSerialNum()
    {
        return mTypeModelSerialNum;
    }

    /**
     * @param pTypeModelSerialNum The typeModelSerialNum to set.
     */
    public void setTypeModelSerialNum(String pTypeModelSerialNum)
    {
        mTypeModelSerialNum = pTypeModelSerialNum;
    }

    /**
     * @return Returns the sp.
     */
    public String getSp()
    {
        return mSp;
    }

    /**
     * @param pSp The sp to set.
     */
    public void setSp(String pSp)
    {
        mSp = pSp;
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
     * @return Returns the altIpaddr.
     */
    public String getAltIpaddr()
    {
        return mAltIpaddr;
    }

    /**
     * @param pAltIpaddr The altIpaddr to set.
     */
    public void setAltIpaddr(String pAltIpaddr)
    {
        mAltIpaddr = pAltIpaddr;
    }

    /**
     * @return Returns the ethLocCode.
     */
    public String getEthLocCode()
    {
        return mEthLocCode;
    }

    /**
     * @param pEthLocCode The ethLocCode to set.
     */
    public void setEthLocCode(String pEthLocCode)
    {
        mEthLocCode = pEthLocCode;
    }

    /**
     * @return Returns the altEthLocCode.
     */
    public String getAltEthLocCode()
    {
        return mAltEthLocCode;
    }

    /**
     * @param pAltEthLocCode The altEthLocCode to set.
     */
    public void setAltEthLocCode(String pAltEthLocCode)
    {
        mAltEthLocCode = pAltEthLocCode;
    }

}
