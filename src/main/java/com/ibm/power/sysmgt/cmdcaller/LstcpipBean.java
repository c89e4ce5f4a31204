/*
 * Holds one network record as plain strings: name, address, netmask, state, MAC, route fields
 * (destination, gateway, flags, refs) and name server and domain. A record may carry only some of
 * these, so any field may stay null. Callers fill it through the setters and read it back through
 * the getters. The old address and old state sit beside the current values, so a caller can keep a
 * previous setting with the record. No setter checks or changes its input.
 */
package com.ibm.power.sysmgt.cmdcaller;

public class LstcpipBean
{

    public String getAddress()
    {
        return mAddress;
    }

    public void setAddress(String pAddress)
    {
        mAddress = pAddress;
    }

    public String getMAC()
    {
        return mMAC;
    }

    public void setMAC(String pMAC)
    {
        mMAC = pMAC;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String pName)
    {
        mName = pName;
    }

    public String getNetmask()
    {
        return mNetmask;
    }

    public void setNetmask(String pNetmask)
    {
        mNetmask = pNetmask;
    }

    public String getState()
    {
        return mState;
    }

    public void setState(String pState)
    {
        mState = pState;
    }

    /**
     * Builds a multi-line dump that lists only the fields that are not null, in a fixed order:
     * name, address, netmask, state, MAC, route fields, then name server and domain. For example,
     * a bean with only the name set to "en0" prints as "LstcpipBean:", "[", "  Name = en0", "]" on
     * separate lines.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("LstcpipBean:\n[\n");

        if (mName != null)
        {
            sb.append("  Name = ").append(mName).append("\n");
        }
        if (mAddress != null)
        {
            sb.append("  Address = ").append(mAddress).append("\n");
        }
        if (mNetmask != null)
        {
            sb.append("  Netmask = ").append(mNetmask).append("\n");
        }
        if (mState != null)
        {
            sb.append("  State = ").append(mState).append("\n");
        }
        if (mMAC != null)
        {
            sb.append("  MAC = ").append(mMAC).append("\n");
        }
        if (mDestination != null)
        {
            sb.append("  Destination = ").append(mDestination).append("\n");
        }
        if (mGateway != null)
        {
            sb.append("  Gateway = ").append(mGateway).append("\n");
        }
        if (mFlags != null)
        {
            sb.append("  Flags = ").append(mFlags).append("\n");
        }
        if (mRefs != null)
        {
            sb.append("  Refs = ").append(mRefs).append("\n");
        }
        if (mNameServer != null)
        {
            sb.append("  NameServer = ").append(mNameServer).append("\n");
        }
        if (mDomain != null)
        {
            sb.append("  Domain = ").append(mDomain).append("\n");
        }

        // The closing bracket is always appended, so a bean with every field null still prints as
        // the header, "[" and "]".
        sb.append("]");

        return sb.toString();
    }

    public String getDestination()
    {
        return mDestination;
    }

    public void setDestination(String pDestination)
    {
        mDestination = pDestination;
    }

    public String getDomain()
    {
        return mDomain;
    }

    public void setDomain(String pDomain)
    {
        mDomain = pDomain;
    }

    public String getFlags()
    {
        return mFlags;
    }

    public void setFlags(String pFlags)
    {
        mFlags = pFlags;
    }

    public String getGateway()
    {
        return mGateway;
    }

    public void setGateway(String pGateway)
    {
        mGateway = pGateway;
    }

    public String getNameServer()
    {
        return mNameServer;
    }

    public void setNameServer(String pNameServer)
    {
        mNameServer = pNameServer;
    }

    public String getRefs()
    {
        return mRefs;
    }

    public void setRefs(String pRefs)
    {
        mRefs = pRefs;
    }

    /**
     * The old address and old state are never printed by toString.
     */
    public String getOldAddress()
    {
        return mOldAddress;
    }

    public void setOldAddress(String oldAddress)
    {
        mOldAddress = oldAddress;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed for the value to reach
     * the field.
     */
    public void setOldState(boolean mOldState)
    {
        this.mOldState = mOldState;
    }

    public boolean getOldState()
    {
        return mOldState;
    }

    /**
     * Every string field starts as null, which toString treats as unset and leaves out.
     */
    private String mState = null;

    private String mName = null;
    private String mAddress = null;
    private String mNetmask = null;
    private String mMAC = null;
    private String mNameServer = null;
    private String mDomain = null;
    private String mDestination = null;
    private String mGateway = null;
    private String mFlags = null;
    private String mRefs = null;
    /**
     * The old state stays false until setOldState is called.
     */
    private boolean mOldState = false;
    private String mOldAddress = null;

}
