// Stand-in for the console's serviceable-event constants, written from their callers: the event
// type that a serviceable event of a managed system (CEC) or of a partition carries.
package com.ibm.hsc.api;

public class HmcServiceEvent {
    public static final Integer EVTYPE_CEC = Integer.valueOf(1);
    public static final Integer EVTYPE_LPAR = Integer.valueOf(2);
}
