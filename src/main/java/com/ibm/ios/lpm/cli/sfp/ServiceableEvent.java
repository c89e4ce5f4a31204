/*
 * Returns an empty status, a null managed-object array and "STUB" as problem number; getStatus
 * never returns OPEN or CLOSED.
 */
package com.ibm.ios.lpm.cli.sfp;

public class ServiceableEvent {
    public static final String STUB = "STUB";
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";

    public String getStatus() {
	return "";
    }
    
    public ManagedObject[] getManagedObjects() {
	return null;
    }
    
    public String getProblemNumberString() {
	return STUB;
    }
}
