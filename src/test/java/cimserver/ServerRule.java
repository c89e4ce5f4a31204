package cimserver;

import com.ibm.power.StubData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Starts the CIM server stand-in on a free loopback port over a fresh copy of the console data,
 * and gives a CIMClient connected to it, as the project's clients connect.
 */
public class ServerRule extends ExternalResource {
    private CIMServer server;
    public CIMClient client;

    protected void before() throws Throwable {
        // The data is reset first so every test starts from the same sample data, whatever an
        // earlier test changed.
        StubData.reset();
        // Port 0 lets the server take a free port; getPort then gives the one to connect to.
        server = new CIMServer(0);
        server.start();
        client = new CIMClient(new CIMNameSpace("http://localhost:" + server.getPort(), "root/ibmsd"), "", "");
    }

    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getPort();
    }

    /** The object path of a class in the served namespace. */
    public static CIMObjectPath path(String className) {
        return new CIMObjectPath(className, "root/ibmsd");
    }

    /** Runs a class's main in a JVM of its own, as a user would; returns what it prints. */
    public static String runJava(String stdin, String... args) throws Exception {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.addAll(java.util.Arrays.asList(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing stdin gives the child end of input. Output is read to the end before waitFor,
        // with stderr merged into it.
        p.getOutputStream().write(stdin.getBytes());
        p.getOutputStream().close();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = p.getInputStream().read(buf)) > 0;) out.write(buf, 0, n);
        p.waitFor();
        return out.toString();
    }

    /** All the elements of an enumeration, as a list. */
    public static List list(java.util.Enumeration e) {
        // A null enumeration counts as empty.
        return e == null ? new ArrayList() : Collections.list(e);
    }
}
