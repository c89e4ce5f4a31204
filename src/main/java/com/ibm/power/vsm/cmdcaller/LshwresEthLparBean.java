/*
 * Holds one row of virtual Ethernet adapter data for an LPAR, as LshwresEthLparCaller.consumeCsv
 * fills it from command output, and renders the row as text with toString. Each field stays null
 * when its column was not requested or its text could not be parsed.
 */
package com.ibm.power.vsm.cmdcaller;

import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

public class LshwresEthLparBean {
    /**
     * Always set by the caller before the bean is stored, and also used as the bean's key in the
     * caller's map.
     */
    private UnsignedInt16 mLparId;
    private String mLparName;
    private UnsignedInt16 mSlotNum;
    /**
     * Small numeric codes parsed from decimal text into UnsignedInt8, so text that does not parse
     * leaves the field null.
     */
    private UnsignedInt8 mState;
    private UnsignedInt8 mIsRequired;
    private UnsignedInt8 mIsTrunk;
    private UnsignedInt8 mIeeeVirtualEth;
    /**
     * Parsed from decimal text into UnsignedInt16 when the port_vlan_id column is requested.
     */
    private UnsignedInt16 mPortVlanId;
    /**
     * Holds a Vector of the additional VLAN ids (UnsignedInt16), empty for none.
     */
    private Vector mAddlVlanIds;
    /**
     * Kept as the raw column text with no parsing or reformatting.
     */
    private String mMacAddr;

    public UnsignedInt16 getLparId() {
        return mLparId;
    }

    public void setLparId(UnsignedInt16 LparId) {
        this.mLparId = LparId;
    }

    public String getLparName() {
        return mLparName;
    }

    public void setLparName(String LparName) {
        this.mLparName = LparName;
    }

    public UnsignedInt16 getSlotNum() {
        return mSlotNum;
    }

    public void setSlotNum(UnsignedInt16 SlotNum) {
        this.mSlotNum = SlotNum;
    }

    public UnsignedInt8 getState() {
        return mState;
    }

    public void setState(UnsignedInt8 State) {
        this.mState = State;
    }

	public UnsignedInt8 getIsRequired() {
		return mIsRequired;
	}

	public void setIsRequired(UnsignedInt8 isRequired) {
		this.mIsRequired = isRequired;
	}

	public UnsignedInt8 getIsTrunk() {
		return mIsTrunk;
	}

	public void setIsTrunk(UnsignedInt8 isTrunk) {
		this.mIsTrunk = isTrunk;
	}

	public UnsignedInt8 getIeeeVirtualEth() {
		return mIeeeVirtualEth;
	}

	public void setIeeeVirtualEth(UnsignedInt8 ieeeVirtualEth) {
		this.mIeeeVirtualEth = ieeeVirtualEth;
	}

	public UnsignedInt16 getPortVlanId() {
		return mPortVlanId;
	}

	public void setPortVlanId(UnsignedInt16 portVlanId) {
		this.mPortVlanId = portVlanId;
	}

	public Vector getAddlVlanIds() {
		return mAddlVlanIds;
	}

	public void setAddlVlanIds(Vector addlVlanIds) {
		this.mAddlVlanIds = addlVlanIds;
	}

	public String getMacAddr() {
		return mMacAddr;
	}

	public void setMacAddr(String macAddr) {
		this.mMacAddr = macAddr;
	}

	/**
	 * Null fields print as "null", and the VLAN vector prints in Vector's bracketed form, so ids
	 * 10 and 20 show as [10, 20].
	 */
	public String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("LshwresEthLparBean:\n[\n");
    	sb.append("  LparName = ").append(mLparName).append("\n");
    	sb.append("  LparId = ").append(mLparId).append("\n");
    	sb.append("  SlotNum = ").append(mSlotNum).append("\n");
    	sb.append("  State = ").append(mState).append("\n");
    	sb.append("  IsRequired = ").append(mIsRequired).append("\n");
    	sb.append("  IsTrunk = ").append(mIsTrunk).append("\n");
    	sb.append("  IeeeVirtualEth = ").append(mIeeeVirtualEth).append("\n");
    	sb.append("  PortVlanId = ").append(mPortVlanId).append("\n");
    	sb.append("  AddlVlanIds = ").append(mAddlVlanIds).append("\n");
    	sb.append("  MacAddr = ").append(mMacAddr).append("\n");
    	sb.append("]");
    	return sb.toString();
    }
}
