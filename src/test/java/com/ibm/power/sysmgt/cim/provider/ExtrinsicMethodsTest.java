/*
 * Each test invokes provider methods through the client and then reads instances back to see the
 * effect, comparing typed unsigned values. Most methods return UnsignedInt8; the power-management
 * service and IBMP_HMC methods return UnsignedInt32. Refusals are checked by CIMException ID
 * through expectError, and in-parameter lists are built by invoke from name, value pairs. The
 * field out collects out-parameters of every invoke in the test, so tests that assert on it clear
 * it first. powerOnWithOptions restores the sample data before each table row because every row
 * changes power state.
 */
package com.ibm.power.sysmgt.cim.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cimserver.ServerRule;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * The extrinsic methods of the system-management entry, called through CIMClient and the CIM
 * server over a fresh copy of the sample data, with the state read back through the instance
 * jobs. Sample data: 8203-E4A*0612345 operating (partitions 1 and 2 running, 3 not activated),
 * 9117-MMA*10ABCDE powered off (partitions 4 and 5 start automatically; system profile weekday
 * names 4 and 5).
 */
public class ExtrinsicMethodsTest {
    /**
     * An instance rule, so JUnit builds a new one for each test method instead of sharing it
     * across the class.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Matched by find() against an instance name's text, quotes included.
     */
    private static final String CEC_A = "Name=\"8203-E4A*0612345\"";
    private static final String CEC_B = "Name=\"9117-MMA*10ABCDE\"";
    /**
     * Values of the State and PartitionState properties, compared after wrapping in u8.
     */
    private static final int OPERATING = 1;
    private static final int POWER_OFF = 3;
    private static final int RUNNING = 2;
    private static final int NOT_ACTIVATED = 0;

    /**
     * Shared by every invoke of one test and never emptied by invoke, so a test that compares its
     * text must clear it before the call it checks.
     */
    private final Vector out = new Vector();

    @Test
    public void powerOnWithOptions() throws Exception {
        // Action, SysProfName, StopOnError, ValidateSysProfile -> return value, system state,
        // partitions of the system then running
        Object[][] cases = {
            {1, "", false, false, 0, OPERATING, ""},               // standby: no partition
            {2, "", false, false, 0, OPERATING, "4,5"},            // on: the automatic ones
            {2, "", true, false, 0, OPERATING, "4,5"},
            {3, "weekday", true, false, 0, OPERATING, "4,5"},      // onsysprof
            {2, "weekday", false, false, 0, OPERATING, "4,5"},     // system profile, continue
            {1, "weekday", true, false, 0, OPERATING, ""},         // stop on error: whole system
            {2, "weekday", false, true, 0, POWER_OFF, ""},         // validation only
            {3, "weekday", true, true, 0, POWER_OFF, ""},
            {3, "nosuch", true, true, 1, POWER_OFF, ""},           // validation fails
            {2, "", false, true, 1, POWER_OFF, ""},                // nothing to validate
            {3, "", true, false, 1, POWER_OFF, ""},                // onsysprof without a profile
            {1, "weekday", false, false, 1, POWER_OFF, ""},        // a profile takes only -o on
        };
        // Each row starts from the sample data, so 9117-MMA*10ABCDE is powered off again; without
        // this, one row's power-on would carry into the next.
        for (Object[] c : cases) {
            restoreSampleData();
            String label = Arrays.toString(c);
            // Integer cells are wrapped as UnsignedInt8; the booleans and the profile name are
            // passed as they are.
            CIMValue rc = invoke(find("IBMP_CEC_CS", CEC_B), "PowerOnWithOptions",
                "Action", u8((Integer) c[0]), "SysProfName", c[1], "StopOnError", c[2], "ValidateSysProfile", c[3]);
            assertEquals(label, u8((Integer) c[4]), rc.getValue());
            assertEquals(label, u8((Integer) c[5]), state("IBMP_CEC_CS", CEC_B, "State"));
            // Partition 6 is in no row's list, so it always must stay not activated. With "4,5",
            // partitions 4 and 5 are expected RUNNING and 6 NOT_ACTIVATED.
            for (int lpar = 4; lpar <= 6; lpar++) {
                int expected = ((String) c[6]).contains("" + lpar) ? RUNNING : NOT_ACTIVATED;
                assertEquals(label + " partition " + lpar, u8(expected), lparState(lpar + "*9117-MMA*10ABCDE"));
            }
        }
    }

    @Test
    public void powerOffWithOptions() throws Exception {
        CIMObjectPath cec = find("IBMP_CEC_CS", CEC_A);
        // With restart, the system comes back operating and partition 1 is running again.
        assertEquals(u8(0), invoke(cec, "PowerOffWithOptions", "immediate", false, "restart", true).getValue());
        assertEquals(u8(OPERATING), state("IBMP_CEC_CS", CEC_A, "State"));
        assertEquals(u8(RUNNING), lparState("1*8203-E4A*0612345"));

        // An immediate power-off with no restart leaves the system off and both running partitions
        // not activated.
        assertEquals(u8(0), invoke(cec, "PowerOffWithOptions", "immediate", true, "restart", false).getValue());
        assertEquals(u8(POWER_OFF), state("IBMP_CEC_CS", CEC_A, "State"));
        assertEquals(u8(NOT_ACTIVATED), lparState("1*8203-E4A*0612345"));
        assertEquals(u8(NOT_ACTIVATED), lparState("2*8203-E4A*0612345"));

        // already off: the command's refusal comes back as the return value
        assertEquals(u8(1), invoke(cec, "PowerOffWithOptions", "immediate", false, "restart", false).getValue());
    }

    @Test
    public void rebuildCec() throws Exception {
        assertEquals(u8(0), invoke(find("IBMP_CEC_CS", CEC_A), "RebuildCec", "closeType", u8(0)).getValue());
        assertEquals(u8(OPERATING), state("IBMP_CEC_CS", CEC_A, "State"));
    }

    @Test
    public void osShutdown() throws Exception {
        CIMObjectPath lpar = find("IBMP_LPAR_CS", "Name=\"2*8203-E4A*0612345\"");
        // forceOption, rebootOption -> state afterwards
        Object[][] cases = {
            {false, true, RUNNING},
            {true, true, RUNNING},
            {true, false, NOT_ACTIVATED},
        };
        for (Object[] c : cases) {
            // Cleared per row because the text of out is compared below.
            out.clear();
            assertEquals(u8(0), invoke(lpar, "OSShutdown", "forceOption", c[0], "rebootOption", c[1]).getValue());
            assertEquals(Arrays.toString(c), u8((Integer) c[2]), lparState("2*8203-E4A*0612345"));
            assertEquals("[Rc=0, CmdRc=0, CmdRetMsg=]", out.toString());
        }
        // not running any more: the command refuses, the method returns its code
        assertEquals(u8(1), invoke(lpar, "OSShutdown", "forceOption", false, "rebootOption", false).getValue());
    }

    @Test
    public void dumpToLoadSrc() throws Exception {
        // A running and a not activated partition, so the return code for each case can be
        // checked.
        CIMObjectPath running = find("IBMP_LPAR_CS", "Name=\"2*8203-E4A*0612345\"");
        CIMObjectPath notActivated = find("IBMP_LPAR_CS", "Name=\"3*8203-E4A*0612345\"");
        assertEquals(u8(0), invoke(running, "DumpToLoadSrc", "DumpOption", u8(0)).getValue());
        assertEquals(u8(RUNNING), lparState("2*8203-E4A*0612345"));
        assertEquals(u8(1), invoke(notActivated, "DumpToLoadSrc", "DumpOption", u8(0)).getValue());
        // a firmware-assisted dump is not run at all
        assertEquals(u8(0xFF), invoke(notActivated, "DumpToLoadSrc", "DumpOption", u8(1)).getValue());
        // DumpOption 2 is refused as an invalid parameter instead of returning a code.
        expectError(CIMException.CIM_ERR_INVALID_PARAMETER, () -> invoke(running, "DumpToLoadSrc", "DumpOption", u8(2)));
    }

    @Test
    public void setPowerState() throws Exception {
        // partition 3: no current profile, so its default one is activated
        CIMObjectPath service = find("IBMP_PowerManagementService", "SystemName=\"3*8203-E4A*0612345\"");
        CIMObjectPath element = find("IBMP_LPAR_CS", "Name=\"3*8203-E4A*0612345\"");
        // PowerState -> partition state, service EnabledState
        int[][] cases = {{1, RUNNING, 2}, {5, RUNNING, 2}, {6, NOT_ACTIVATED, 6}, {4, RUNNING, 2}};
        for (int[] c : cases) {
            // The reference to the partition is passed as the ManagedElement in-parameter.
            assertEquals(u32(0), invoke(service, "SetPowerState", "PowerState", u16(c[0]), "ManagedElement", element).getValue());
            assertEquals("PowerState " + c[0], u8(c[1]), lparState("3*8203-E4A*0612345"));
            assertEquals("PowerState " + c[0], u16(c[2]), value(server.client.getInstance(service, false), "EnabledState"));
        }
        // PowerState 7 is refused with an exception, not a return code.
        expectError(CIMException.CIM_ERR_INVALID_PARAMETER,
            () -> invoke(service, "SetPowerState", "PowerState", u16(7), "ManagedElement", element));
    }

    @Test
    public void startServiceStopServiceBootToOF() throws Exception {
        // partition 2: started again with its current profile (maint)
        CIMObjectPath service = find("IBMP_PowerManagementService", "SystemName=\"2*8203-E4A*0612345\"");
        assertEquals(u32(0), invoke(service, "StopService").getValue());
        assertEquals(u8(NOT_ACTIVATED), lparState("2*8203-E4A*0612345"));
        assertEquals(u32(0), invoke(service, "StartService").getValue());
        assertEquals(u8(RUNNING), lparState("2*8203-E4A*0612345"));
        assertEquals(u32(1), invoke(service, "BootToOF").getValue());   // already running
        // Stops the partition so the next BootToOF has something to start; this return value is
        // not checked.
        invoke(service, "StopService");
        assertEquals(u32(0), invoke(service, "BootToOF").getValue());
        assertEquals(u8(RUNNING), lparState("2*8203-E4A*0612345"));
    }

    @Test
    public void sendPassThruIPMICmd() throws Exception {
        // The class name is used as the key text, so this matches whichever instance name contains
        // it.
        CIMObjectPath service = find("IBMPP_PassThruService", "IBMPP_PassThruService");
        assertEquals(u8(0), invoke(service, "SendPassThruIPMICmd", "sys", "8203-E4A*0612345", "command", "00 01").getValue());
        assertEquals("[response=00 01 00 00]", out.toString());   // chassis powered on

        out.clear();
        assertEquals(u8(0), invoke(service, "SendPassThruIPMICmd", "sys", "8203-E4A*0612345", "command", "00 02 00").getValue());
        assertEquals("[response=00]", out.toString());            // chassis power down
        assertEquals(u8(POWER_OFF), state("IBMP_CEC_CS", CEC_A, "State"));

        // a system that takes no pass-through commands: return value 1, no response
        out.clear();
        assertEquals(u8(1), invoke(service, "SendPassThruIPMICmd", "sys", "9117-MMA*10ABCDE", "command", "00 01").getValue());
        assertEquals(0, out.size());
    }

    @Test
    public void createControlledSystems() throws Exception {
        assertEquals(u32(0), invoke(find("IBMP_HMC", "IBMP_HMC"), "createControlledSystems").getValue());
    }

    @Test
    public void wrongInParametersAreRefused() throws Exception {
        CIMObjectPath cec = find("IBMP_CEC_CS", CEC_A);
        CIMObjectPath lpar = find("IBMP_LPAR_CS", "Name=\"2*8203-E4A*0612345\"");
        CIMObjectPath power = find("IBMP_PowerManagementService", "SystemName=\"2*8203-E4A*0612345\"");
        CIMObjectPath passThru = find("IBMPP_PassThruService", "IBMPP_PassThruService");
        // Each call breaks the in-parameters one way: one missing, a wrong name, an extra one, or
        // the right names in another order, which fails because they are matched by position.
        Call[] calls = {
            () -> invoke(cec, "PowerOffWithOptions", "immediate", true),
            () -> invoke(cec, "PowerOnWithOptions", "Action", u8(2), "SysProfName", "", "ValidateSysProfile", false, "StopOnError", false),
            () -> invoke(cec, "RebuildCec", "type", u8(0)),
            () -> invoke(lpar, "OSShutdown", "rebootOption", false, "forceOption", false),
            () -> invoke(lpar, "DumpToLoadSrc"),
            () -> invoke(power, "SetPowerState", "PowerState", u16(1)),
            () -> invoke(passThru, "SendPassThruIPMICmd", "system", "8203-E4A*0612345", "command", "00 01"),
            () -> invoke(find("IBMP_HMC", "IBMP_HMC"), "createControlledSystems", "all", true),
        };
        for (Call call : calls) {
            expectError(CIMException.CIM_ERR_INVALID_PARAMETER, call);
        }
        // None of the refused calls changed any state.
        assertEquals(u8(RUNNING), lparState("2*8203-E4A*0612345"));
        assertEquals(u8(OPERATING), state("IBMP_CEC_CS", CEC_A, "State"));
    }

    @Test
    public void unknownMethodsAndPathsWithoutKeys() throws Exception {
        CIMObjectPath[] instances = {
            find("IBMP_CEC_CS", CEC_A),
            find("IBMP_LPAR_CS", "Name=\"2*8203-E4A*0612345\""),
            find("IBMP_PowerManagementService", "SystemName=\"2*8203-E4A*0612345\""),
            find("IBMPP_PassThruService", "IBMPP_PassThruService"),
            find("IBMP_HMC", "IBMP_HMC"),
        };
        for (CIMObjectPath instance : instances) {
            // On a path with keys, an unknown method is METHOD_NOT_FOUND.
            expectError(CIMException.CIM_ERR_METHOD_NOT_FOUND, () -> invoke(instance, "Reset"));
        }
        // IBMP_HMC takes its one method on any path
        for (int i = 0; i < 4; i++) {
            // getObjectName gives only the class name, so this path carries no keys, and the error
            // differs from the keyed case.
            CIMObjectPath classOnly = ServerRule.path(instances[i].getObjectName());
            expectError(CIMException.CIM_ERR_METHOD_NOT_AVAILABLE, () -> invoke(classOnly, "Reset"));
        }
        // a system's own service names no partition to act on
        CIMObjectPath systemService = find("IBMP_PowerManagementService", "SystemName=\"8203-E4A*0612345\"");
        expectError(CIMException.CIM_ERR_METHOD_NOT_AVAILABLE, () -> invoke(systemService, "StartService"));
    }

    @Test
    public void commandRefusedForAuthorizationIsAccessDenied() throws Exception {
        // the data marks guest as not authorized; the pass-through command runs as root and is
        // told the caller's name, so this needs no account
        CIMClient guest = new CIMClient(new CIMNameSpace("http://localhost:" + server.port(), "root/ibmsd"), "guest", "");
        CIMObjectPath service = find("IBMPP_PassThruService", "IBMPP_PassThruService");
        Vector in = new Vector(Arrays.asList(new CIMProperty("sys", new CIMValue("8203-E4A*0612345")),
            new CIMProperty("command", new CIMValue("00 02 00"))));
        // The refusal surfaces as ACCESS_DENIED, and the state check after it shows the power-down
        // never happened.
        expectError(CIMException.CIM_ERR_ACCESS_DENIED, () -> guest.invokeMethod(service, "SendPassThruIPMICmd", in, new Vector()));
        assertEquals(u8(OPERATING), state("IBMP_CEC_CS", CEC_A, "State"));
    }

    // --- helpers

    private interface Call {
        void run() throws Exception;
    }

    /**
     * Only CIMException is caught; the AssertionError from fail() passes through, and so does any
     * other exception, failing the test.
     */
    private static void expectError(String id, Call call) throws Exception {
        try {
            call.run();
            fail("expected " + id);
        } catch (CIMException e) {
            assertEquals(id, e.getID());
        }
    }

    /** Calls a method with in-parameters given as name, value, name, value...; fills out. */
    private CIMValue invoke(CIMObjectPath path, String method, Object... nameValues) throws CIMException {
        // Pairs are name, value; each value is wrapped in CIMValue as given, so the caller picks
        // its type by passing a Boolean, String, UnsignedInt8 or a path.
        Vector in = new Vector();
        for (int i = 0; i < nameValues.length; i += 2) {
            in.add(new CIMProperty((String) nameValues[i], new CIMValue(nameValues[i + 1])));
        }
        return server.client.invokeMethod(path, method, in, out);
    }

    /** The one instance name of the class whose text holds keys. */
    private CIMObjectPath find(String className, String keys) throws CIMException {
        for (Object name : ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path(className)))) {
            // A plain substring test on the whole name text, so the first match wins. Searching
            // SystemName="8203-E4A*0612345" skips "2*8203-E4A*0612345" because the quote must come
            // right before the digits.
            if (name.toString().contains(keys)) {
                return (CIMObjectPath) name;
            }
        }
        throw new AssertionError("no " + className + " with " + keys);
    }

    private Object state(String className, String keys, String property) throws CIMException {
        // Fetched again on each call, so the value reflects state after the last invoke.
        return value(server.client.getInstance(find(className, keys), false), property);
    }

    private Object lparState(String name) throws CIMException {
        return state("IBMP_LPAR_CS", "Name=\"" + name + "\"", "PartitionState");
    }

    /**
     * The property name must match with exact case; a missing property fails the test.
     */
    private static Object value(org.pegasus.jmpi.CIMInstance instance, String name) throws CIMException {
        for (Object p : instance.getProperties()) {
            if (((CIMProperty) p).getName().equals(name)) {
                return ((CIMProperty) p).getValue().getValue();
            }
        }
        throw new AssertionError("no " + name + " in " + instance);
    }

    /** Lays the sample data over the test's copy again, leaving the server's own files alone. */
    private static void restoreSampleData() throws IOException {
        // Only the top-level entries of the sample directory are copied over their live
        // counterparts, and nothing is deleted.
        Path live = Paths.get(System.getenv("HSC_STUB_DATA"));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs", "hmc", "data"))) {
            for (Path p : files) {
                Files.copy(p, live.resolve(p.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static UnsignedInt8 u8(int v) {
        // Narrowed to short for the UnsignedInt8 constructor; the values used here are small.
        return new UnsignedInt8((short) v);
    }

    private static UnsignedInt16 u16(int v) {
        return new UnsignedInt16(v);
    }

    private static UnsignedInt32 u32(long v) {
        return new UnsignedInt32(v);
    }
}
