/*
 * Drives failing calls, either through the server client or on the entry object directly, and
 * checks the CIM error ID each one raises and, for refused operations, the exact message text.
 */
package com.ibm.power.sysmgt.cim.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cimserver.ServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * The error paths of the instance jobs, as a client sees them.
 */
public class SysMgtErrorsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Passes only when call throws a CIMException with the given ID. The AssertionError from fail
     * is not a CIMException, so it escapes the catch and fails the test. A null message skips the
     * text check; otherwise the full message must read as the ID, a colon, a space and the
     * message.
     */
    private static void assertFails(String id, String message, Call call) {
        try {
            call.run();
            fail("no " + id);
        } catch (CIMException e) {
            assertEquals(id, e.getID());
            if (message != null) assertEquals(id + ": " + message, e.getMessage());
        }
    }

    /**
     * Lets a lambda throw the checked CIMException, which Runnable cannot do.
     */
    private interface Call {
        void run() throws CIMException;
    }

    @Test
    public void anUnknownClassIsInvalid() {
        assertFails(CIMException.CIM_ERR_INVALID_CLASS, null,
            () -> server.client.enumerateInstanceNames(ServerRule.path("IBMP_NoSuchClass")));
    }

    @Test
    public void aPartitionThatDoesNotExistIsNotFound() throws Exception {
        // Builds a fully keyed path for a partition with LPARID 9, which the test expects the
        // sample data not to hold. getInstance must therefore report not found, not an invalid
        // class.
        CIMObjectPath path = ServerRule.path("IBMP_LPAR_CS");
        path.addKey("CreationClassName", new CIMValue("IBMP_LPAR_CS"));
        path.addKey("LPARID", new CIMValue("9"));
        path.addKey("MTMS", new CIMValue("8203.E4A.0612345"));
        path.addKey("Name", new CIMValue("9*8203-E4A*0612345"));
        path.addKey("UUID", new CIMValue("0"));
        assertFails(CIMException.CIM_ERR_NOT_FOUND, null, () -> server.client.getInstance(path, true));
    }

    @Test
    public void theEntryRefusesChangesAndQueries() {
        final IBMP_JMPISysMgtProviderEntry entry = new IBMP_JMPISysMgtProviderEntry();
        final CIMObjectPath path = ServerRule.path("IBMP_CEC_CS");
        assertFails(CIMException.CIM_ERR_NOT_SUPPORTED, "createInstance is not supported for class IBMP_CEC_CS",
            () -> entry.createInstance(null, path, null));
        assertFails(CIMException.CIM_ERR_NOT_SUPPORTED, "setInstance is not supported for class IBMP_CEC_CS",
            () -> entry.setInstance(null, path, null));
        assertFails(CIMException.CIM_ERR_NOT_SUPPORTED, "deleteInstance is not supported for class IBMP_CEC_CS",
            () -> entry.deleteInstance(null, path));
        assertFails(CIMException.CIM_ERR_NOT_SUPPORTED, "execQuery is not supported for class IBMP_CEC_CS",
            () -> entry.execQuery(null, path, null, "SELECT * FROM IBMP_CEC_CS", "WQL"));
    }
}
