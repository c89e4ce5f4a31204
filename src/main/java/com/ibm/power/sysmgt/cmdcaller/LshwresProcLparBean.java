package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * Model bean for the output of - lshwres -r proc --level lpar
 * 
 */

public class LshwresProcLparBean {
	/**
	 * Values compared case-insensitively against the current processor mode in toString; "shared"
	 * and "DED" both match.
	 */
	public final static String VAL_CURR_PROC_MODE_SHARED = "shared";
	public final static String VAL_CURR_PROC_MODE_DED = "ded";

	/**
	 * Fields prefixed Curr hold the current settings, Pend the pending ones and Run the running
	 * ones. Float fields default to 0.0 and object fields to null until their setter is called, so
	 * 0.0 cannot be told apart from a value that was never set.
	 */
	private UnsignedInt16 mLparId;
	private String mLparName;
	private UnsignedInt16 mCurrSharedProcPoolId;
	private String mCurrProcMode;
	private float mCurrMinProcUnits;
	private float mCurrProcUnits;
	private float mCurrMaxProcUnits;
	private UnsignedInt32 mCurrMinProcs;
	private UnsignedInt32 mCurrProcs;
	private UnsignedInt32 mCurrMaxProcs;
	private String mCurrSharingMode;
	private UnsignedInt16 mCurrUncapWeight;
	private UnsignedInt16 mPendSharedProcPoolId;
	private String mPendProcMode;
	private float mPendMinProcUnits;
	private float mPendProcUnits;
	private float mPendMaxProcUnits;
	private UnsignedInt32 mPendMinProcs;
	private UnsignedInt32 mPendProcs;
	private UnsignedInt32 mPendMaxProcs;
	private String mPendSharingMode;
	private UnsignedInt16 mPendUncapWeight;
	private float mRunProcUnits;
	private UnsignedInt32 mRunProcs;
	private UnsignedInt16 mRunUncapWeight;

	/**
	 * Only the LPAR name and id are written for every mode. The processor block follows only when
	 * the current mode is "ded" or "shared", compared case-insensitively. For any other mode,
	 * including null, the text stops after the id and has no closing bracket.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("LshwresProcLparBean:\n");
		buf.append("[\n");
		buf.append("  LparName = ").append(mLparName).append("\n");
		buf.append("  LparId = ").append(mLparId).append("\n");

		// The constant is the receiver of equalsIgnoreCase, so a null mCurrProcMode goes to the
		// else branch instead of throwing.
		if (VAL_CURR_PROC_MODE_DED.equalsIgnoreCase(mCurrProcMode)) {
			// CurrProcMode
			buf.append("  CurrProcMode = ").append(mCurrProcMode).append("\n");
			// CurrMinProcs
			buf.append("  CurrMinProcs = ").append(mCurrMinProcs).append("\n");
			// CurrProcs
			buf.append("  CurrProcs = ").append(mCurrProcs).append("\n");
			// CurrMaxProcs
			buf.append("  CurrMaxProcs = ").append(mCurrMaxProcs).append("\n");
			// CurrSharingMode
			buf.append("  CurrSharingMode = ").append(mCurrSharingMode).append(
					"\n");
			// PendProcMode
			buf.append("  PendProcMode = ").append(mPendProcMode).append("\n");
			// PendMinProcs
			buf.append("  PendMinProcs = ").append(mPendMinProcs).append("\n");
			// PendProcs
			buf.append("  PendProcs = ").append(mPendProcs).append("\n");
			// PendMaxProcs
			buf.append("  PendMaxProcs = ").append(mPendMaxProcs).append("\n");
			// PendSharingMode
			buf
					.append("  PendSharingMode = ")
					.append(mPendSharingMode)
					.append("\n");
			// RunProcs
			buf.append("  RunProcs = ").append(mRunProcs).append("\n");
			// The closing bracket is appended inside each branch, not after the if chain, so it
			// appears only when one of the two modes matched.
			buf.append("]");
		} else if (VAL_CURR_PROC_MODE_SHARED
				.equalsIgnoreCase(mCurrProcMode)) {

			// CurrProcMode
			buf.append("  CurrProcMode = ").append(mCurrProcMode).append("\n");
			// CurrMinProcs
			buf.append("  CurrMinProcs = ").append(mCurrMinProcs).append("\n");
			// CurrProcs
			buf.append("  CurrProcs = ").append(mCurrProcs).append("\n");
			// CurrMaxProcs
			buf.append("  CurrMaxProcs = ").append(mCurrMaxProcs).append("\n");
			// CurrSharingMode
			buf.append("  CurrSharingMode = ").append(mCurrSharingMode).append(
					"\n");
			// PendProcMode
			buf.append("  PendProcMode = ").append(mPendProcMode).append("\n");
			// PendMinProcs
			buf.append("  PendMinProcs = ").append(mPendMinProcs).append("\n");
			// PendProcs
			buf.append("  PendProcs = ").append(mPendProcs).append("\n");
			// PendMaxProcs
			buf.append("  PendMaxProcs = ").append(mPendMaxProcs).append("\n");
			// PendSharingMode
			buf
					.append("  PendSharingMode = ")
					.append(mPendSharingMode)
					.append("\n");
			// RunProcs
			buf.append("  RunProcs = ").append(mRunProcs).append("\n");
			buf.append("]");

		}
		// Null fields print as "null" because StringBuffer.append(Object) writes that for a null
		// reference. Float fields print in Java's default float form, for example 0.5f as "0.5".
		return buf.toString();
	}

	/**
	 * @return the currMaxProcs
	 */
	public UnsignedInt32 getCurrMaxProcs() {
		return mCurrMaxProcs;
	}

	/**
	 * @param currMaxProcs
	 *            the currMaxProcs to set
	 */
	public void setCurrMaxProcs(UnsignedInt32 currMaxProcs) {
		this.mCurrMaxProcs = currMaxProcs;
	}

	/**
	 * @return the currMaxProcUnits
	 */
	public float getCurrMaxProcUnits() {
		return mCurrMaxProcUnits;
	}

	/**
	 * @param currMaxProcUnits
	 *            the currMaxProcUnits to set
	 */
	public void setCurrMaxProcUnits(float currMaxProcUnits) {
		this.mCurrMaxProcUnits = currMaxProcUnits;
	}

	/**
	 * @return the currMinProcs
	 */
	public UnsignedInt32 getMCurrMinProcs() {
		// The getter name carries an extra "M" (getMCurrMinProcs) while the setter is
		// setCurrMinProcs. Callers and bean introspection see two different property names for
		// this field.
		return mCurrMinProcs;
	}

	/**
	 * @param currMinProcs
	 *            the currMinProcs to set
	 */
	public void setCurrMinProcs(UnsignedInt32 currMinProcs) {
		this.mCurrMinProcs = currMinProcs;
	}

	/**
	 * @return the currMinProcUnits
	 */
	public float getCurrMinProcUnits() {
		return mCurrMinProcUnits;
	}

	/**
	 * @param currMinProcUnits
	 *            the currMinProcUnits to set
	 */
	public void setCurrMinProcUnits(float currMinProcUnits) {
		this.mCurrMinProcUnits = currMinProcUnits;
	}

	/**
	 * @return the currProcMode
	 */
	public String getMCurrProcMode() {
		// The getter name carries an extra "M" like getMCurrMinProcs, so the getter does not pair
		// with setCurrProcMode by bean naming.
		return mCurrProcMode;
	}

	/**
	 * @param currProcMode
	 *            the currProcMode to set
	 */
	public void setCurrProcMode(String currProcMode) {
		// This value decides which branch toString takes and so whether any processor fields are
		// printed.
		this.mCurrProcMode = currProcMode;
	}

	/**
	 * @return the currProcs
	 */
	public UnsignedInt32 getCurrProcs() {
		return mCurrProcs;
	}

	/**
	 * @param currProcs
	 *            the currProcs to set
	 */
	public void setCurrProcs(UnsignedInt32 currProcs) {
		this.mCurrProcs = currProcs;
	}

	/**
	 * @return the currProcUnits
	 */
	public float getCurrProcUnits() {
		return mCurrProcUnits;
	}

	/**
	 * @param currProcUnits
	 *            the currProcUnits to set
	 */
	public void setCurrProcUnits(float currProcUnits) {
		this.mCurrProcUnits = currProcUnits;
	}

	/**
	 * @return the currSharedProcPoolId
	 */
	public UnsignedInt16 getCurrSharedProcPoolId() {
		return mCurrSharedProcPoolId;
	}

	/**
	 * @param currSharedProcPoolId
	 *            the currSharedProcPoolId to set
	 */
	public void setCurrSharedProcPoolId(UnsignedInt16 currSharedProcPoolId) {
		this.mCurrSharedProcPoolId = currSharedProcPoolId;
	}

	/**
	 * @return the currSharingMode
	 */
	public String getCurrSharingMode() {
		return mCurrSharingMode;
	}

	/**
	 * @param currSharingMode
	 *            the currSharingMode to set
	 */
	public void setCurrSharingMode(String currSharingMode) {
		this.mCurrSharingMode = currSharingMode;
	}

	/**
	 * @return the currUncapWeight
	 */
	public UnsignedInt16 getCurrUncapWeight() {
		return mCurrUncapWeight;
	}

	/**
	 * @param currUncapWeight
	 *            the currUncapWeight to set
	 */
	public void setCurrUncapWeight(UnsignedInt16 currUncapWeight) {
		this.mCurrUncapWeight = currUncapWeight;
	}

	/**
	 * @return the lparId
	 */
	public UnsignedInt16 getLparId() {
		return mLparId;
	}

	/**
	 * @param lparId
	 *            the lparId to set
	 */
	public void setLparId(UnsignedInt16 lparId) {
		this.mLparId = lparId;
	}

	/**
	 * @return the lparName
	 */
	public String getLparName() {
		return mLparName;
	}

	/**
	 * @param lparName
	 *            the lparName to set
	 */
	public void setLparName(String lparName) {
		this.mLparName = lparName;
	}

	/**
	 * @return the pendMaxProcs
	 */
	public UnsignedInt32 getPendMaxProcs() {
		return mPendMaxProcs;
	}

	/**
	 * @param pendMaxProcs
	 *            the pendMaxProcs to set
	 */
	public void setPendMaxProcs(UnsignedInt32 pendMaxProcs) {
		this.mPendMaxProcs = pendMaxProcs;
	}

	/**
	 * @return the pendMaxProcUnits
	 */
	public float getPendMaxProcUnits() {
		return mPendMaxProcUnits;
	}

	/**
	 * @param pendMaxProcUnits
	 *            the pendMaxProcUnits to set
	 */
	public void setPendMaxProcUnits(float pendMaxProcUnits) {
		this.mPendMaxProcUnits = pendMaxProcUnits;
	}

	/**
	 * @return the pendMinProcs
	 */
	public UnsignedInt32 getPendMinProcs() {
		return mPendMinProcs;
	}

	/**
	 * @param pendMinProcs
	 *            the pendMinProcs to set
	 */
	public void setPendMinProcs(UnsignedInt32 pendMinProcs) {
		this.mPendMinProcs = pendMinProcs;
	}

	/**
	 * @return the pendMinProcUnits
	 */
	public float getPendMinProcUnits() {
		return mPendMinProcUnits;
	}

	/**
	 * @param pendMinProcUnits
	 *            the pendMinProcUnits to set
	 */
	public void setPendMinProcUnits(float pendMinProcUnits) {
		this.mPendMinProcUnits = pendMinProcUnits;
	}

	/**
	 * @return the pendProcMode
	 */
	public String getPendProcMode() {
		return mPendProcMode;
	}

	/**
	 * @param pendProcMode
	 *            the pendProcMode to set
	 */
	public void setPendProcMode(String pendProcMode) {
		this.mPendProcMode = pendProcMode;
	}

	/**
	 * @return the pendProcs
	 */
	public UnsignedInt32 getPendProcs() {
		return mPendProcs;
	}

	/**
	 * @param pendProcs
	 *            the pendProcs to set
	 */
	public void setPendProcs(UnsignedInt32 pendProcs) {
		this.mPendProcs = pendProcs;
	}

	/**
	 * @return the pendProcUnits
	 */
	public float getPendProcUnits() {
		return mPendProcUnits;
	}

	/**
	 * @param pendProcUnits
	 *            the pendProcUnits to set
	 */
	public void setPendProcUnits(float pendProcUnits) {
		this.mPendProcUnits = pendProcUnits;
	}

	/**
	 * @return the pendSharedProcPoolId
	 */
	public UnsignedInt16 getPendSharedProcPoolId() {
		return mPendSharedProcPoolId;
	}

	/**
	 * @param pendSharedProcPoolId
	 *            the pendSharedProcPoolId to set
	 */
	public void setPendSharedProcPoolId(UnsignedInt16 pendSharedProcPoolId) {
		this.mPendSharedProcPoolId = pendSharedProcPoolId;
	}

	/**
	 * @return the pendSharingMode
	 */
	public String getPendSharingMode() {
		return mPendSharingMode;
	}

	/**
	 * @param pendSharingMode
	 *            the pendSharingMode to set
	 */
	public void setPendSharingMode(String pendSharingMode) {
		this.mPendSharingMode = pendSharingMode;
	}

	/**
	 * @return the pendUncapWeight
	 */
	public UnsignedInt16 getPendUncapWeight() {
		return mPendUncapWeight;
	}

	/**
	 * @param pendUncapWeight
	 *            the pendUncapWeight to set
	 */
	public void setPendUncapWeight(UnsignedInt16 pendUncapWeight) {
		this.mPendUncapWeight = pendUncapWeight;
	}

	/**
	 * @return the runProcs
	 */
	public UnsignedInt32 getRunProcs() {
		return mRunProcs;
	}

	/**
	 * @param runProcs
	 *            the runProcs to set
	 */
	public void setRunProcs(UnsignedInt32 runProcs) {
		this.mRunProcs = runProcs;
	}

	/**
	 * @return the runProcUnits
	 */
	public float getRunProcUnits() {
		return mRunProcUnits;
	}

	/**
	 * @param runProcUnits
	 *            the runProcUnits to set
	 */
	public void setRunProcUnits(float runProcUnits) {
		this.mRunProcUnits = runProcUnits;
	}

	/**
	 * @return the runUncapWeight
	 */
	public UnsignedInt16 getRunUncapWeight() {
		return mRunUncapWeight;
	}

	/**
	 * @param runUncapWeight
	 *            the runUncapWeight to set
	 */
	public void setRunUncapWeight(UnsignedInt16 runUncapWeight) {
		this.mRunUncapWeight = runUncapWeight;
	}
}
