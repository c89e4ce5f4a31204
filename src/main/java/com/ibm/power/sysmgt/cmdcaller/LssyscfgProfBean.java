/*
 * A plain data holder for one partition profile: the profile name, the partition's numeric ID and
 * name, and whether connection monitoring is on. It has one getter and setter per field and a
 * bracketed, multi-line dump from toString.
 */
package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;

public class LssyscfgProfBean {
    private String     mName;
    private UnsignedInt16 mLparID;
    private String     mLparName;
    /**
     * Defaults to false until setConnMonitoring is called, so a bean that was never filled in
     * reads as monitoring off.
     */
    private boolean     mConnMonitoring; 
    
    public UnsignedInt16 getLparID() {
        return mLparID;
    }
    public void setLparID(UnsignedInt16 lparID) {
        this.mLparID = lparID;
    }
    public String getLparName() {
        return mLparName;
    }
    public void setLparName(String lparName) {
        this.mLparName = lparName;
    }
    public String getName() {
        return mName;
    }
    public void setName(String profName) {
        this.mName = profName;
    }
    public boolean getConnMonitoring() {
        return mConnMonitoring;
    }
    public void setConnMonitoring(boolean connMonitoring) {
        this.mConnMonitoring = connMonitoring;
    }
    
    /**
     * Fields that were never set print as null, and the ID is printed through its own toString.
     */
    public String toString(){
        StringBuffer encodeBuffer = new StringBuffer();
        encodeBuffer.append("LssyscfgProfBean:\n[\n");
        encodeBuffer.append("  Name = ").append(mName).append("\n");
        encodeBuffer.append("  LparID = ").append(mLparID).append("\n");
        encodeBuffer.append("  LparName = ").append(mLparName).append("\n");
        encodeBuffer.append("  ConnMonitoring = ").append(mConnMonitoring).append("\n");
        encodeBuffer.append("]");
        return encodeBuffer.toString();
    }
}
