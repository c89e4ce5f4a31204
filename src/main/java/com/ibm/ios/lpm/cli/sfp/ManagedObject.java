/*
 * Returns constant values: the string "STUB", one shared one-element array holding it from both
 * array getters, and a new Date on each call.
 */
package com.ibm.ios.lpm.cli.sfp;

import java.util.Date;

public class ManagedObject {
    private static final String STUB = "STUB";
    private static final String[] STUBARR = { STUB };

    public String getPartitionId() {
	return STUB;
    }
    
    public String[] getCecMT() {
	return STUBARR;
    }
    
    public String[] getCecMS() {
	return STUBARR;
    }
    
    public Date getCreatedTimestampDate() {
	return new Date();
    }
    
    public String getErrorText() {
	return STUB;
    }
}
