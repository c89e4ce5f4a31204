package com.ibm.power.sysmgt.cmdcaller;

import java.util.Map;
import java.util.Set;

/**
 * The <code>LsrefcodeLparCallerIfc</code> interface defines the service 
 * to retrieve one or more most recent failing reference codes for a 
 * particular logical partitions on the system. 
 *
 */
public interface LsrefcodeLparCallerIfc extends CommandCaller
{    
    //--------------------------------------
    //- Constant Class Members
    //--------------------------------------  
    // Query Attributes (select) 
    /** The name of the logical partition. */
    public static final String ATTR_LPAR_NAME = "lpar_name";
    /** The assigned identification number of the logical partition. */
    public static final String ATTR_LPAR_ID = "lpar_id";
    /** The time the reference code occurred. */
    public static final String ATTR_TIMESTAMP = "time_stamp";
    /** The reference code. */
    public static final String ATTR_REFCODE = "refcode";
    /** Word 2 (W2) of the logical partition. */
    public static final String ATTR_WORD2 = "word2";
    /** Word 3 (W3) of the logical partition. */
    public static final String ATTR_WORD3 = "word3";
    /** Word 4 (W4) of the logical partition. */
    public static final String ATTR_WORD4 = "word4";
    /** Word 5 (W5) of the logical partition. */
    public static final String ATTR_WORD5 = "word5";
    /** Word 6 (W6) of the logical partition. */
    public static final String ATTR_WORD6 = "word6";
    /** Word 7 (W7) of the logical partition. */
    public static final String ATTR_WORD7 = "word7";
    /** Word 8 (W8) of the logical partition. */
    public static final String ATTR_WORD8 = "word8";
    /** Word 9 (W9) of the logical partition. */
    public static final String ATTR_WORD9 = "word9";
    /** The FRU callout location codes. */
    public static final String ATTR_FRU_CALLOUT_LOC_CODES = "fru_call_out_loc_codes";

    
    
    // Query Attributes (filters)
    public static final String FILTER_LPAR_IDS = "lpar_ids";
    
    
    //--------------------------------------
    //- Public Methods 
    //--------------------------------------
    /**
     * Set the integer value of the number attribute.
     * @param number is the integer value for the 
     * number attribute.
     */
    public void setNumber(int number);
    
    /**
     * Set the query attributes. The <code>Set</code> should contain
     * a list of <code>String</code>(s) with valid Lsrefcode caller query attribute values.
     * @param attributes are the query attributes.
     */
    public void setAttributes(Set attributes);
    
    /**
     * Get the <code>Map</code> of <<code>String</code>:<code>LparBean</code>>
     * pairs that represent the logical partition ID and the REFCODE information.
     * 
     * @return the mapping of LSREFCODE information for this lparId.
     */
    public Map getLparBeanMap();
    
}
