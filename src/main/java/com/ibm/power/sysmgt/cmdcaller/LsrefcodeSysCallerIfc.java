package com.ibm.power.sysmgt.cmdcaller;

import java.util.List;
import java.util.Set;

/**
 * The <code>LsrefcodeSysCallerIfc</code> interface defines the service 
 * to retrieve one or more most recent failing reference codes for the system. 
 *
 */
public interface LsrefcodeSysCallerIfc extends CommandCaller
{    
    //--------------------------------------
    //- Constant Class Members
    //--------------------------------------  
    // Query Attributes (select) 
    /** The reference code number for the LPAR where the error occurred. */
    public static final String ATTR_REFCODE_NUM = "refcode_num";
    /** The reference code for the LPAR where the error occurred. */
    public static final String ATTR_REFCODE = "refcode";
    /** The ID value for the LPAR where the error occurred. */
    public static final String ATTR_LPAR_IDS = "lpar_ids";
    
    
    // Query Attributes (filters)
    public static final String ATTR_LPAR_NAME = "lpar_name";
       
    //--------------------------------------
    //- Public Methods 
    //--------------------------------------
    
    /**
     * Set the query attributes. The <code>Set</code> should contain
     * a list of <code>String</code>(s) with valid Lsrefcode caller query attribute values.
     * @param attributes are the query attributes.
     */
    public void setAttributes(Set attributes);
    
    /**
     * Get the <code>List</code> of system reference code beans.
     * 
     * @return the list of LSREFCODE information for the system.
     */
    public List getSysBeanList();
}
