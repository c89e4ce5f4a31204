/*
 * Tests the jni helpers end to end by spooling sample events and matching the output they cause.
 * Each test starts from a spool directory under HSC_STUB_DATA with no leftover .event files. start
 * launches the child and a reader thread that fills out. await polls out for expected text, and
 * drop publishes sample events into the spool. The last test drives HSCEventHelper inside the test
 * JVM instead, and stop kills any child still running.
 */
package com.ibm.ios.lpm.event.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The two jni helpers run as the native side runs them, in a child JVM with the stand-in
 * libVSProviderUtilities on its java.library.path and a spool of its own: a spooled event reaches
 * the native consumer, whose printout is read from the child's output.
 */
public class NativeConsumerTest {
    /**
     * Milliseconds; bounds each await poll, the child's waitFor and each helper join.
     */
    private static final long WAIT = 10000;

    private Path data;
    private Process child;
    /**
     * A StringBuffer, so the reader thread's appends and the test thread's reads are synchronized.
     */
    private final StringBuffer out = new StringBuffer();

    @Before
    public void freshSpool() throws Exception {
        // If HSC_STUB_DATA is unset, getenv returns null and Paths.get throws before any test
        // runs.
        data = Paths.get(System.getenv("HSC_STUB_DATA"), "jni-test");
        Files.createDirectories(data.resolve("spool"));
        try (java.util.stream.Stream<Path> s = Files.list(data.resolve("spool"))) {
            // Only .event files are removed, so a run cannot consume events a previous run left
            // behind.
            s.filter(p -> p.toString().endsWith(".event")).forEach(p -> p.toFile().delete());
        }
    }

    @After
    public void stop() {
        if (child != null) {
            child.destroyForcibly();
        }
    }

    @Test
    public void registerEventsReadsSubscriptionsAndForwardsEvents() throws Exception {
        File config = data.resolve("subscriptions.cfg").toFile();
        Files.write(config.toPath(), Arrays.asList(
            "# a comment: EventType=8, ObjectType=IBMHSC_Partition",
            "Subscriptions of the native consumer",
            "EventType=4, ObjectType=IBMHSC_ComputerSystem",
            "",
            "EventType=660, ObjectType=IBMHSC_Console"), StandardCharsets.UTF_8);
        start("com.ibm.ios.lpm.event.jni.HSCEventHelper", "registerEvents", config.getPath());
        await("Starting sHelper Thread");
        String parsed = out.toString();
        // Counts occurrences by splitting: n markers give n+1 pieces, e.g. two give three, and the
        // -1 limit keeps a trailing empty piece. Of the five config lines only the two EventType
        // lines should be parsed.
        assertEquals(parsed, 2, parsed.split("subscriptions======:", -1).length - 1);
        assertTrue(parsed, parsed.contains("subscriptions======:evtType=4;objectType=IBMHSC_ComputerSystem;subUser=hscroot"));
        assertTrue(parsed, parsed.contains("subscriptions======:evtType=660;objectType=IBMHSC_Console;subUser=hscroot"));

        drop("cec-power-state.event");
        // The expected text includes the newlines and indentation of the consumer's printout.
        await("consumeHSCEvent: type 4\n  object type: IBMHSC_ComputerSystem\n  new object: {");
        assertTrue(out.toString(), out.toString().contains("Name=9117-MMA*10ABCDE"));
        drop("cec-hw-event.event");
        await("consumeHSCEvent: type 660\n  object type: IBMHSC_Console");
        assertTrue(out.toString(), out.toString().contains("PMHNum=PMH00123"));
    }

    @Test
    public void migrationExampleForwardsEvents() throws Exception {
        start("examples.MigrationEventExample");
        await("registered hscroot");
        drop("lpar-migration.event");
        await("consumeMigrationEvent:\n  migration status: {");
        assertTrue(out.toString(), out.toString().contains("MigrationState=Migration Starting"));
        // A newline on the child's stdin lets the example finish, deregister and exit with 0.
        child.getOutputStream().write('\n');
        child.getOutputStream().flush();
        assertTrue(child.waitFor(WAIT, TimeUnit.MILLISECONDS));
        assertEquals(out.toString(), 0, child.exitValue());
        // Checked after the exit because the reader thread may still be appending the last output.
        await("deregistered hscroot");
    }

    @Test
    public void registerAfterTheLastDeregisterSubscribesWithTheNextHelper() throws Exception {
        HSCEventHelper first = HSCEventHelper.getHSCEventHelper();
        assertEquals(0, first.register("hscroot", 4, "IBMHSC_ComputerSystem"));
        assertEquals(0, first.deregister("hscroot", 4, "IBMHSC_ComputerSystem"));
        // the queue is stopped; the first helper's thread cleans up and ends
        assertEquals(0, first.register("hscroot", 4, "IBMHSC_ComputerSystem"));
        // Waits for the first helper's thread to end, so the next getHSCEventHelper must return a
        // different instance.
        first.join(WAIT);
        HSCEventHelper next = HSCEventHelper.getHSCEventHelper();
        assertNotSame(first, next);
        assertEquals(0, next.deregister("hscroot", 4, "IBMHSC_ComputerSystem"));
        next.join(WAIT);
        assertFalse(next.isAlive());
    }

    private void start(String... mainAndArgs) throws Exception {
        String[] head = {new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-Dhmc.log.file=" + data.resolve("hmc.log")};
        // The command is head followed by the main class and its arguments; five head entries plus
        // three give eight.
        String[] cmd = Arrays.copyOf(head, head.length + mainAndArgs.length);
        System.arraycopy(mainAndArgs, 0, cmd, head.length, mainAndArgs.length);
        // Stderr is merged into stdout, so the reader thread captures both streams into out.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // The child's spool becomes data/spool, the same directory that drop writes to.
        pb.environment().put("HSC_STUB_DATA", data.toString());
        child = pb.start();
        final InputStream in = child.getInputStream();
        Thread reader = new Thread() {
            public void run() {
                byte[] b = new byte[4096];
                try {
                    // read returns -1 at end of stream, which ends the loop; with a non-empty
                    // buffer it blocks rather than returning 0.
                    for (int n; (n = in.read(b)) > 0;) {
                        out.append(new String(b, 0, n, StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    // the child ended
                }
            }
        };
        // As a daemon, a reader blocked on a live child cannot keep the test JVM running.
        reader.setDaemon(true);
        reader.start();
    }

    private void await(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        // Polls every 50 ms until the text appears or WAIT has passed.
        while (out.indexOf(text) < 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The failure message carries the whole output so far.
        assertTrue("no \"" + text + "\" in:\n" + out, out.indexOf(text) >= 0);
    }

    /** Copies a sample event into the child's spool under a temporary name, then renames it. */
    private void drop(String sample) throws Exception {
        // The copy uses a name that does not end in .event, and the atomic rename then makes the
        // finished file appear all at once.
        Path tmp = data.resolve("spool").resolve(sample + ".tmp");
        Files.copy(Paths.get("stubs", "events", sample), tmp, StandardCopyOption.REPLACE_EXISTING);
        Files.move(tmp, data.resolve("spool").resolve(sample), StandardCopyOption.ATOMIC_MOVE);
    }
}
