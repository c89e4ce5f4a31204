/*
 * Carries one reference-code entry for a partition: the partition's name and id, the time it was
 * logged, the code string, eight numeric words numbered 2 through 9 and a list of fru callout
 * location codes. Values come in only through the setters and go out through the getters or
 * toString, and nothing is derived or checked on the way. The Date and the List are stored and
 * returned as the same references, so a caller who changes either object changes what this bean
 * holds.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.Date;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * 
 * Mapping to the response from the lsrefcode command
 * 
 */
public class LsrefcodeLparBean {

    /**
     * Plain holder for one reference-code entry. Object fields stay null until set, and there is
     * no equals override.
     */
    private String mLparName;

    /**
     * The partition id uses the 16-bit unsigned wrapper, while the word fields below use the
     * 32-bit one.
     */
    private UnsignedInt16 mLparID;

    private Date mTimeStamp;

    private String mRefcode;

    /**
     * The word fields are numbered 2 to 9, eight in all, and toString prints them in that order.
     */
    private UnsignedInt32 mWord2;

    private UnsignedInt32 mWord3;

    private UnsignedInt32 mWord4;

    private UnsignedInt32 mWord5;

    private UnsignedInt32 mWord6;

    private UnsignedInt32 mWord7;

    private UnsignedInt32 mWord8;

    private UnsignedInt32 mWord9;

    /**
     * This is a raw List, so no element type is enforced, and whatever objects it holds are
     * printed through the list's own toString.
     */
    private List mFruCalloutLocCodes;

    
    public List getFruCalloutLocCodes() {
        return mFruCalloutLocCodes;
    }

    public void setFruCalloutLocCodes(List fruCalloutLocCodes) {
        this.mFruCalloutLocCodes = fruCalloutLocCodes;
    }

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

    public String getRefcode() {
        return mRefcode;
    }

    public void setRefcode(String refcode) {
        this.mRefcode = refcode;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller who modifies it also changes this
     * bean's time stamp.
     */
    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public UnsignedInt32 getWord2() {
        return mWord2;
    }

    public void setWord2(UnsignedInt32 word2) {
        this.mWord2 = word2;
    }

    public UnsignedInt32 getWord3() {
        return mWord3;
    }

    public void setWord3(UnsignedInt32 word3) {
        this.mWord3 = word3;
    }

    public UnsignedInt32 getWord4() {
        return mWord4;
    }

    public void setWord4(UnsignedInt32 word4) {
        this.mWord4 = word4;
    }

    public UnsignedInt32 getWord5() {
        return mWord5;
    }

    public void setWord5(UnsignedInt32 word5) {
        this.mWord5 = word5;
    }

    public UnsignedInt32 getWord6() {
        return mWord6;
    }

    public void setWord6(UnsignedInt32 word6) {
        this.mWord6 = word6;
    }

    public UnsignedInt32 getWord7() {
        return mWord7;
    }

    public void setWord7(UnsignedInt32 word7) {
        this.mWord7 = word7;
    }

    public UnsignedInt32 getWord8() {
        return mWord8;
    }

    public void setWord8(UnsignedInt32 word8) {
        this.mWord8 = word8;
    }

    public UnsignedInt32 getWord9() {
        return mWord9;
    }

    public void setWord9(UnsignedInt32 word9) {
        this.mWord9 = word9;
    }

    /**
     * Returns the textual representation of this bean.
     * @return the textual representation of this bean.
     */
    public String toString() {
        // Builds the listing with the id before the name, the reverse of the field order. The
        // eight words share one line, separated by single spaces, for example Words = 1 2 3 4 5 6
        // 7 8, and any unset word prints as null.
        StringBuffer sb = new StringBuffer();
        sb.append("LsrefcodeLparBean:\n[\n");
        sb.append("  LparID = ").append(mLparID).append("\n");
        sb.append("  LparName = ").append(mLparName).append("\n");
        sb.append("  TimeStamp = ").append(mTimeStamp).append("\n");
        sb.append("  Refcode = ").append(mRefcode).append("\n");
        sb.append("  Words = ").append(mWord2).append(' ').append(mWord3).append(' ').append(mWord4)
            .append(' ').append(mWord5).append(' ').append(mWord6).append(' ').append(mWord7)
            .append(' ').append(mWord8).append(' ').append(mWord9).append("\n");
        // A null list prints as null, and an empty list prints as [] through the standard
        // collection toString.
        sb.append("  FruCalloutLocCodes = ").append(mFruCalloutLocCodes).append("\n");
        sb.append("]");
        return sb.toString();
    }
}
