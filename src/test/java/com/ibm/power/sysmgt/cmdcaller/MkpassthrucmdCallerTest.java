/*
 * Sends pass-through requests with the caller the factory creates. It checks the return code, the
 * response text and the authorization flag for three cases: a capable system, a system that is not
 * capable, and a refused user.
 */
package com.ibm.power.sysmgt.cmdcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.power.StubData;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

/**
 * The pass-through caller as the provider creates it, against the stand-in of the service
 * processor (/opt/hsc/bin/mkpassthrucmd) and the sample data.
 */
public class MkpassthrucmdCallerTest {
    /**
     * Resets the sample data before each test, so state changed by one test does not leak into the
     * next.
     */
    @Before
    public void freshData() throws IOException {
        StubData.reset();
    }

    /**
     * Sets the user, the system and the request, then runs, and returns the caller for its
     * results.
     */
    private static MkpassthrucmdCallerIfc send(String user, String mtms, String request) {
        MkpassthrucmdCallerIfc c = CommandCallerFactory.newMkpassthrucmdCaller();
        c.setUsername(user);
        c.setManagedSystem(mtms);
        c.setCmd(request);
        c.run();
        return c;
    }

    @Test
    public void requestsAnsweredFromTheSystemState() {
        MkpassthrucmdCallerIfc status = send("", "8203-E4A*0612345", "00 01");
        assertEquals(0, status.getReturnCode());
        assertEquals("00 01 00 00", status.getResponse()); // powered on
        assertEquals("C1", send("", "8203-E4A*0612345", "0a 99").getResponse());

        // A failure that is not about authorization, unlike the refused user below.
        MkpassthrucmdCallerIfc notCapable = send("", "9117-MMA*10ABCDE", "00 01");
        assertTrue(notCapable.getReturnCode() > 0);
        assertFalse(notCapable.isAuthorizationError());

        MkpassthrucmdCallerIfc denied = send("guest", "8203-E4A*0612345", "00 01");
        assertTrue(denied.getReturnCode() > 0);
        assertTrue(denied.isAuthorizationError());
    }
}
