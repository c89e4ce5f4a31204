/*
 * Both static methods take an event indication helper and do nothing with it.
 */
package com.ibm.ios.lpm.cli.sfp;

import com.ibm.power.sysmgt.cim.event.IBMP_CSServiceEventIndicationHelper;

public class SelectServiceableEvent {

    public static void registerUpdates(IBMP_CSServiceEventIndicationHelper helper) {
	
    }

    public static void deregisterUpdates(IBMP_CSServiceEventIndicationHelper helper) {
	
    }
}
