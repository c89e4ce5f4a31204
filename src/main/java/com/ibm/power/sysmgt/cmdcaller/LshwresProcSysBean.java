/*
 * Holds system-wide processor figures for one managed system in plain mutable fields that callers
 * fill one at a time through the setters and read back through the getters or toString. Six of the
 * values are floats, so any that was never set reads back as 0.0 and looks the same as a reported
 * zero. The shared pool count is a JMPI UnsignedInt16 and stays null until it is set.
 */
package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * Model bean for the Processor.Level.sys command
 * 
 * 
 */
public class LshwresProcSysBean {

    /**
     * Fractional processor units are stored as float, and StringBuffer.append(float) prints them
     * through Float.toString, so a value of 2 shows as 2.0 and half a unit shows as 0.5.
     */
    private float mConfigurableSysProcUnits;
    private float mCurrAvailSysProcUnits;
    private float mPendAvailSysProcUnits;
    private float mInstalledSysProcUnits;
    private float mDeconfigSysProcUnits;
    private float mMinProcUnitsPerVirtualProc;
    /**
     * This is the only object field, unlike the floats above, so toString appends the text null
     * for it when it was never set.
     */
    private UnsignedInt16 mMaxSharedProcPools;
    
    public float getConfigurableSysProcUnits() {
        return mConfigurableSysProcUnits;
    }

    public void setConfigurableSysProcUnits(float configurableSysProcUnits) {
        this.mConfigurableSysProcUnits = configurableSysProcUnits;
    }

    public float getCurrAvailSysProcUnits() {
        return mCurrAvailSysProcUnits;
    }

    public void setCurrAvailSysProcUnits(float currAvailSysProcUnits) {
        this.mCurrAvailSysProcUnits = currAvailSysProcUnits;
    }

    public float getPendAvailSysProcUnits() {
        return mPendAvailSysProcUnits;
    }

    public void setPendAvailSysProcUnits(float pendAvailSysProcUnits) {
        this.mPendAvailSysProcUnits = pendAvailSysProcUnits;
    }

    public float getInstalledSysProcUnits() {
        return mInstalledSysProcUnits;
    }

    public void setInstalledSysProcUnits(float installedSysProcUnits) {
        this.mInstalledSysProcUnits = installedSysProcUnits;
    }

    public float getDeconfigSysProcUnits() {
        return mDeconfigSysProcUnits;
    }

    public void setDeconfigSysProcUnits(float deconfigSysProcUnits) {
        this.mDeconfigSysProcUnits = deconfigSysProcUnits;
    }

    /**
     * @param minProcUnitsPerVirtualProc the minProcUnitsPerVirtualProc to set
     */
    public void setMinProcUnitsPerVirtualProc(float minProcUnitsPerVirtualProc) {
        this.mMinProcUnitsPerVirtualProc = minProcUnitsPerVirtualProc;
    }

    /**
     * @return the minProcUnitsPerVirtualProc
     */
    public float getMinProcUnitsPerVirtualProc() {
        return mMinProcUnitsPerVirtualProc;
    }

    /**
     * @param maxSharedProcPools the maxSharedProcPools to set
     */
    public void setMaxSharedProcPools(UnsignedInt16 maxSharedProcPools) {
        this.mMaxSharedProcPools = maxSharedProcPools;
    }

    /**
     * @return the maxSharedProcPools
     */
    public UnsignedInt16 getMaxSharedProcPools() {
        return mMaxSharedProcPools;
    }
    
    /**
     * Builds a bracketed listing with one field per line, each line indented by two spaces and
     * ending in a newline, for example ConfigurableSysProcUnits = 4.0; the closing bracket has no
     * newline after it. The labels are literal strings, so renaming a field does not change its
     * label.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("LshwresMemSysBean:\n");
        buf.append("[\n");
        buf.append("  ConfigurableSysProcUnits = ").append(mConfigurableSysProcUnits).append("\n");
        buf.append("  CurrAvailSysProcUnits = ").append(mCurrAvailSysProcUnits).append("\n");
        buf.append("  PendAvailSysProcUnints = ").append(mPendAvailSysProcUnits).append("\n");
        buf.append("  InstalledSysProcUnits = ").append(mInstalledSysProcUnits).append("\n");
        buf.append("  DeconfigSysProcUnits = ").append(mDeconfigSysProcUnits).append("\n");
        buf.append("  MinProcUnitsPerVirtualProc = ").append(mMinProcUnitsPerVirtualProc).append("\n");
        // append(Object) goes through String.valueOf, so a null pool count prints as null rather
        // than throwing.
        buf.append("  MaxSharedProcPools = ").append(mMaxSharedProcPools).append("\n");
        buf.append("]");
        return buf.toString();
    }


}
