/*
 * Drives each indication provider the way the CIM server does: initialize with this test as the
 * CIMOMHandle, then authorize and activate a filter per class. Each test drops sample event files
 * into the spool and waits for the helper thread to pass the indication on. deliverEvent, clear
 * and await share the delivered list and its namespace list under this object's monitor:
 * deliverEvent appends and calls notifyAll, and await waits until something arrives or WAIT runs
 * out. The last deactivation of each provider must end its named helper thread, and quiet waits
 * for such threads to end before each test starts.
 */
package com.ibm.ios.lpm.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.power.StubData;
import com.ibm.power.sysmgt.cim.provider.IBMP_CSServiceEventIndicationProvider;
import com.ibm.power.sysmgt.cim.provider.IBMP_ReferenceCodeIndicationProvider;
import com.ibm.power.sysmgt.cim.provider.IBM_CSLifeCycleIndicationProvider;
import com.ibm.power.sysmgt.cim.provider.IBM_IPChangeIndicationProvider;
import com.ibm.power.sysmgt.cim.provider.IBM_PowerStateIndicationProvider;
import com.ibm.power.vsm.cim.provider.POWER_HWEventIndicationProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

/**
 * Each indication chain end to end: a sample event file dropped into the event spool goes through
 * the real helper thread to the provider, which delivers the indication to this test's CIMOMHandle
 * (activated as the CIM server does: authorizeFilter, mustPoll, activateFilter in root/ibmsd).
 */
public class IndicationChainTest implements CIMOMHandle {
    /**
     * Every filter, object path and delivery must use this namespace; await and assertElement both
     * check it.
     */
    private static final String NS = "root/ibmsd";
    private static final OperationContext CONTEXT = new OperationContext("root");
    /**
     * Milliseconds to wait for an indication or for a helper thread to end.
     */
    private static final long WAIT = 10000;

    /**
     * Indications in arrival order; index i of namespaces holds the namespace delivered with index
     * i here.
     */
    private final List delivered = new ArrayList();
    private final List namespaces = new ArrayList();

    /**
     * The callback the providers reach through initialize(this). It is synchronized with clear and
     * await, and notifyAll wakes an await that is waiting.
     */
    public synchronized void deliverEvent(String nameSpace, CIMInstance indication) {
        namespaces.add(nameSpace);
        delivered.add(indication);
        notifyAll();
    }

    @BeforeClass
    public static void freshData() throws Exception {
        // Reset once for the whole class, not before each test; these tests only read the sample
        // data and add files to the spool.
        StubData.reset();
    }

    @Before
    public void quiet() throws Exception {
        // helpers left by another test end once their last callback is gone
        for (String name : new String[] {"HmcPowerStateEventHelper", "HmcRefCodeEventHelper", "HmcCSLifeCycleEventHelper",
            "HmcIPChangeEventHelper", "HmcServiceEventHelper", "HmcHWEventIndicationHelper"}) {
            // Each named thread gets up to WAIT to end; the result is not checked here.
            awaitEnd(name, WAIT);
        }
    }

    @Test
    public void powerStateOfSystemAndPartition() throws Exception {
        EventProvider2 p = activate(new IBM_PowerStateIndicationProvider(), "IBM_PowerStateIndication");
        CIMInstance cec = next("cec-power-state.event");
        assertEquals("IBM_PowerStateIndication", cec.getClassName());
        assertElement(cec, "IBMP_CEC_CS", "9117-MMA*10ABCDE", "9117.MMA.10ABCDE");
        assertEquals("2", prop(cec, "PowerState"));
        CIMInstance lpar = next("lpar-power-state.event");
        assertElement(lpar, "IBMP_LPAR_CS", "3*8203-E4A*0612345", "8203.E4A.0612345");
        assertEquals("3", prop(lpar, "LPARID"));
        assertEquals("2", prop(lpar, "PartitionState"));
        // a modify event whose State did not change delivers nothing: the next indication is the
        // one of the event dropped after it
        clear();
        // Copies the CEC sample with only its old State changed, and drops it before the LPAR
        // sample.
        drop("a-same-state.event", read("cec-power-state.event").replace("old State=3", "old State=1"));
        drop("b-lpar-power-state.event", read("lpar-power-state.event"));
        // If the changed CEC event delivered anything first, await would return that CEC
        // indication, or find two, and this check of an IBMP_LPAR_CS element would fail.
        assertElement(await(), "IBMP_LPAR_CS", "3*8203-E4A*0612345", "8203.E4A.0612345");
        // a filter activated again right after the last one went still gets the indications
        deactivate(p, "IBM_PowerStateIndication", null);
        // The same provider object is initialized and activated again.
        activate(p, "IBM_PowerStateIndication");
        assertElement(next("lpar-power-state.event"), "IBMP_LPAR_CS", "3*8203-E4A*0612345", "8203.E4A.0612345");
        deactivate(p, "IBM_PowerStateIndication", "HmcPowerStateEventHelper");
    }

    @Test
    public void referenceCodeModifyAndLedChange() throws Exception {
        EventProvider2 p = activate(new IBMP_ReferenceCodeIndicationProvider(), "IBMP_ReferenceCodeIndication");
        CIMInstance cec = next("cec-refcode-modify.event");
        assertEquals("IBMP_ReferenceCodeIndication", cec.getClassName());
        assertElement(cec, "IBMP_CEC_CS", "9117-MMA*10ABCDE", "9117.MMA.10ABCDE");
        assertEquals("B1817201", prop(cec, "ReferenceCode"));
        // prop turns the value into a decimal string, so the hex literal is compared through
        // String.valueOf.
        assertEquals(String.valueOf(0x020000F0), prop(cec, "Word2"));
        CIMInstance lpar = next("lpar-refcode-led.event");
        assertElement(lpar, "IBMP_LPAR_CS", "3*8203-E4A*0612345", "8203.E4A.0612345");
        assertEquals("BA180010", prop(lpar, "ReferenceCode"));
        assertEquals(String.valueOf(0x03D00010), prop(lpar, "Word2"));
        deactivate(p, "IBMP_ReferenceCodeIndication", "HmcRefCodeEventHelper");
    }

    @Test
    public void lifeCycleCreatedAndDeleted() throws Exception {
        EventProvider2 p = activate(new IBM_CSLifeCycleIndicationProvider(), "IBM_CSLifeCycleIndication");
        CIMInstance created = next("cec-created.event");
        assertEquals("IBM_CSLifeCycleIndication", created.getClassName());
        assertElement(created, "IBMP_CEC_CS", "9117-MMA*10ABCDE", "9117.MMA.10ABCDE");
        assertEquals("created", prop(created, "LifeCycleEvent"));
        assertEquals("deleted", prop(next("cec-deleted.event"), "LifeCycleEvent"));
        CIMInstance lpar = next("lpar-deleted.event");
        assertElement(lpar, "IBMP_LPAR_CS", "6*9117-MMA*10ABCDE", "9117.MMA.10ABCDE");
        assertEquals("deleted", prop(lpar, "LifeCycleEvent"));
        // The deleted partition is 6 on CEC_B, and its user-defined name comes through in the
        // indication.
        assertEquals("app02", prop(lpar, "AlertingManagedElementUserDefinedName"));
        assertEquals("created", prop(next("lpar-created.event"), "LifeCycleEvent"));
        deactivate(p, "IBM_CSLifeCycleIndication", "HmcCSLifeCycleEventHelper");
    }

    @Test
    public void consoleIpChange() throws Exception {
        EventProvider2 p = activate(new IBM_IPChangeIndicationProvider(), "IBM_IPChangeIndication");
        // an IP change event without the Hashtable delivers nothing
        clear();
        // In multiline mode, ^ and $ match at each line, so every line that starts with "data " is
        // emptied and the rest of the event stays.
        drop("a-no-table.event", read("console-ip-change.event").replaceAll("(?m)^data .*$", ""));
        drop("b-console-ip-change.event", read("console-ip-change.event"));
        // await requires exactly one indication, so the event without the table must have
        // delivered nothing.
        CIMInstance ip = await();
        assertEquals("IBM_IPChangeIndication", ip.getClassName());
        assertEquals("10.0.0.5", prop(ip, "NewIPaddress"));
        assertEquals("10.0.0.2", prop(ip, "OldIPaddress"));
        // The alerting element of an IP change is the console; only its class name is checked.
        assertEquals("IBMP_HMC", ((CIMObjectPath) value(ip, "AlertingManagedElement")).getObjectName());
        deactivate(p, "IBM_IPChangeIndication", "HmcIPChangeEventHelper");
    }

    @Test
    public void serviceEventOfSystemAndPartition() throws Exception {
        EventProvider2 p = activate(new IBMP_CSServiceEventIndicationProvider(), "IBMP_CSServiceEventIndication");
        CIMInstance cec = next("cec-service-event.event");
        assertEquals("IBMP_CSServiceEventIndication", cec.getClassName());
        assertElement(cec, "IBMP_CEC_CS", "8203-E4A*0612345", "8203.E4A.0612345");
        assertEquals("8203-E4A*0612345", prop(cec, "SystemName"));
        // The event id combines the problem number and the system's MTMS.
        assertEquals("101*8203-E4A*0612345", prop(cec, "EventID"));
        // The system event reads severity 6 and the partition event severity 2, so the value
        // depends on the event and is not fixed.
        assertEquals("6", prop(cec, "PerceivedSeverity"));
        CIMInstance lpar = next("lpar-service-event.event");
        assertElement(lpar, "IBMP_LPAR_CS", "2*8203-E4A*0612345", "8203.E4A.0612345");
        assertEquals("2", prop(lpar, "LPARID"));
        assertEquals("2", prop(lpar, "PerceivedSeverity"));
        deactivate(p, "IBMP_CSServiceEventIndication", "HmcServiceEventHelper");
    }

    @Test
    public void hardwareEventOfSystemAndPartition() throws Exception {
        String cecClass = "POWER_UEPowerSupplyUnrecoverableErrorEventIndication";
        String lparClass = "POWER_PFIOAdapterCorrectedAfterIPLEventIndication";
        // One provider takes three classes. Only the first activation is flagged as the first, and
        // the deactivations below flag only the last.
        EventProvider2 p = activate(new POWER_HWEventIndicationProvider(), "POWER_HWEventIndication", cecClass, lparClass);
        CIMInstance cec = next("cec-hw-event.event");
        assertEquals(cecClass, cec.getClassName());
        assertElement(cec, "IBMP_CEC_CS", "9117-MMA*10ABCDE", "9117.MMA.10ABCDE");
        assertEquals("103", prop(cec, "EventID"));
        assertEquals("97P3422,97P3423", prop(cec, "POWER_FRU"));
        CIMInstance lpar = next("lpar-hw-event.event");
        assertEquals(lparClass, lpar.getClassName());
        assertElement(lpar, "IBMP_LPAR_CS", "3*8203-E4A*0612345", "8203.E4A.0612345");
        deactivate(p, "POWER_HWEventIndication", null);
        deactivate(p, cecClass, null);
        deactivate(p, lparClass, "HmcHWEventIndicationHelper");
    }

    // ---- as the CIM server does it

    private EventProvider2 activate(EventProvider2 p, String... classes) throws CIMException {
        // Passing this test as the CIMOMHandle routes every delivery to deliverEvent.
        p.initialize(this);
        for (int i = 0; i < classes.length; i++) {
            SelectExp filter = new SelectExp("SELECT * FROM " + classes[i]);
            CIMObjectPath path = new CIMObjectPath(classes[i], NS);
            // Each class is authorized before it is polled or activated, in the order the server
            // uses, with root as owner.
            p.authorizeFilter(CONTEXT, filter, classes[i], path, "root");
            // The providers push indications from their helper thread, so polling must never be
            // asked for.
            assertFalse(p.mustPoll(CONTEXT, filter, classes[i], path));
            // i == 0 marks the first activation; for a single class it is always true.
            p.activateFilter(CONTEXT, filter, classes[i], path, i == 0);
        }
        return p;
    }

    /** Deactivates one filter; the last one must stop the helper thread. */
    private void deactivate(EventProvider2 p, String className, String helperThread) throws Exception {
        // Before the last deactivation, the helper must still run: a 0 wait checks without
        // waiting.
        if (helperThread != null) {
            assertFalse(helperThread + " does not run", awaitEnd(helperThread, 0));
        }
        // The last-activation flag is true only when a thread name is given, that is, for the
        // final filter.
        p.deActivateFilter(CONTEXT, new SelectExp("SELECT * FROM " + className), className,
            new CIMObjectPath(className, NS), helperThread != null);
        if (helperThread != null) {
            // After the last filter goes, the thread must end within WAIT.
            assertTrue(helperThread + " still runs", awaitEnd(helperThread, WAIT));
        }
    }

    // ---- the event spool

    private static String read(String sample) throws Exception {
        // Sample events are read relative to the working directory, from stubs/events.
        return new String(Files.readAllBytes(Paths.get("stubs", "events", sample)), StandardCharsets.UTF_8);
    }

    /** Writes an event file into the spool under a temporary name, then renames it. */
    private static void drop(String name, String text) throws Exception {
        // The spool sits under the stub data directory named by HSC_STUB_DATA and is created if it
        // does not yet exist.
        Path spool = Paths.get(System.getenv("HSC_STUB_DATA"), "spool");
        Files.createDirectories(spool);
        Path tmp = spool.resolve(name + ".tmp");
        Files.write(tmp, text.getBytes(StandardCharsets.UTF_8));
        // The atomic move makes the file appear under its final name with all of its contents at
        // once, never half written.
        Files.move(tmp, spool.resolve(name), StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * Synchronized with deliverEvent, so both lists are emptied together.
     */
    private synchronized void clear() {
        delivered.clear();
        namespaces.clear();
    }

    /** Waits for the first indication since clear(); no other may have come with it. */
    private synchronized CIMInstance await() throws InterruptedException {
        // The deadline is fixed once, so wakeups that find nothing do not extend the total wait
        // past WAIT.
        long end = System.currentTimeMillis() + WAIT;
        while (delivered.isEmpty() && System.currentTimeMillis() < end) {
            // wait releases the monitor so deliverEvent can enter. It returns on notifyAll or
            // after 100 ms, and the loop checks the list and the deadline again.
            wait(100);
        }
        // Fails both when nothing came before the deadline and when a second indication arrived
        // with the first.
        assertEquals("indications delivered: " + delivered, 1, delivered.size());
        assertEquals(NS, namespaces.get(0));
        return (CIMInstance) delivered.get(0);
    }

    /** Drops a sample event and waits for its indication. */
    private CIMInstance next(String sample) throws Exception {
        // Clearing first keeps indications from earlier drops out of the count.
        clear();
        drop(sample, read(sample));
        return await();
    }

    /** Waits up to millis (0: not at all) for the threads of that name to end; false if one runs. */
    private static boolean awaitEnd(String threadName, long millis) throws InterruptedException {
        // Looks at the live threads of the JVM by name; several may share a name.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(threadName)) {
                // join(0) would wait forever, so 0 means no join at all, only the isAlive check.
                if (millis > 0) {
                    t.join(millis);
                }
                // Returns at the first match still alive; true means every matching thread had
                // ended, or none existed.
                if (t.isAlive()) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---- the delivered instance

    private static Object value(CIMInstance inst, String name) throws CIMException {
        // Scans the properties by name; the first match wins.
        for (Object o : inst.getProperties()) {
            CIMProperty p = (CIMProperty) o;
            if (p.getName().equals(name)) {
                // Unwraps the CIMValue; a property without a value gives null, as a missing
                // property does.
                return p.getValue() == null ? null : p.getValue().getValue();
            }
        }
        return null;
    }

    private static String prop(CIMInstance inst, String name) throws CIMException {
        Object v = value(inst, name);
        // toString of the raw value; for example, Word2 0x03D00010 prints as the decimal 64028688.
        return v == null ? null : v.toString();
    }

    /**
     * Checks the AlertingManagedElement path: its class, its namespace and the keys
     * CreationClassName, Name and MTMS. For partition 3 of 8203-E4A*0612345, Name is
     * 3*8203-E4A*0612345 and MTMS is 8203.E4A.0612345.
     */
    private static void assertElement(CIMInstance inst, String className, String name, String mtms) throws CIMException {
        CIMObjectPath element = (CIMObjectPath) value(inst, "AlertingManagedElement");
        assertNotNull("AlertingManagedElement of " + inst, element);
        assertEquals(className, element.getObjectName());
        assertEquals(NS, element.getNameSpace());
        assertEquals(className, element.getKeyValue("CreationClassName"));
        assertEquals(name, element.getKeyValue("Name"));
        assertEquals(mtms, element.getKeyValue("MTMS"));
    }
}
