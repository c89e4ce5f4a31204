package com.ibm.power.vsm.cmdcaller;

import java.io.Serializable;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * A serializable bean with the common per-LPAR fields. They are protected so that subclasses can
 * set them directly.
 */
public class LshwresLparBean implements Serializable {

	/**
	 * Stays 1L as long as the serialized form is unchanged; changing the field set affects
	 * compatibility with data that is already stored.
	 */
	private static final long serialVersionUID = 1L;

	protected UnsignedInt16 lparId;

	protected String lparName;

	protected UnsignedInt16 slotNum;

	protected UnsignedInt8 state;

	protected UnsignedInt8 isRequired;

	public LshwresLparBean() {
		super();
	}

	/**
	 * @return Returns the isRequired.
	 */
	public UnsignedInt8 getIsRequired() {
		return this.isRequired;
	}

	/**
	 * @param isRequired
	 *            The isRequired to set.
	 */
	public void setIsRequired(UnsignedInt8 isRequired) {
		this.isRequired = isRequired;
	}

	/**
	 * @return Returns the lparId.
	 */
	public UnsignedInt16 getLparId() {
		return this.lparId;
	}

	/**
	 * @param lparId
	 *            The lparId to set.
	 */
	public void setLparId(UnsignedInt16 lparId) {
		this.lparId = lparId;
	}

	/**
	 * @return Returns the lparName.
	 */
	public String getLparName() {
		return this.lparName;
	}

	/**
	 * @param lparName
	 *            The lparName to set.
	 */
	public void setLparName(String lparName) {
		this.lparName = lparName;
	}

	/**
	 * @return Returns the slotNum.
	 */
	public UnsignedInt16 getSlotNum() {
		return this.slotNum;
	}

	/**
	 * @param slotNum
	 *            The slotNum to set.
	 */
	public void setSlotNum(UnsignedInt16 slotNum) {
		this.slotNum = slotNum;
	}

	/**
	 * @return Returns the state.
	 */
	public UnsignedInt8 getState() {
		return this.state;
	}

	/**
	 * @param state
	 *            The state to set.
	 */
	public void setState(UnsignedInt8 state) {
		this.state = state;
	}

}
