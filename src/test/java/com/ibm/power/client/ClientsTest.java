/*
 * Runs each command-line client as a separate program against one CIM server shared by the whole
 * class, and checks what it prints or writes. Each test builds the client's arguments around the
 * server's port, optionally feeds text on standard input, and gets the output back as a string.
 * Assertions count marker strings rather than compare exact text, so line order and extra lines do
 * not matter. Input files such as class lists and server properties are written into a per-test
 * temporary folder that JUnit removes afterwards.
 */
package com.ibm.power.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cimserver.ServerRule;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The six clients, each run in a JVM of its own as a user runs it, against the CIM server.
 */
public class ClientsTest {
    /**
     * Static, so one rule instance serves every test in the class; each test reaches it through
     * port().
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String port() {
        return String.valueOf(server.port());
    }

    /**
     * Counts occurrences by splitting. Quoting makes dots and asterisks literal, and the limit -1
     * keeps trailing empty pieces, so a match at the very end still counts: count("a.b.", ".")
     * splits into ["a", "b", ""], length 3, giving 2.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * newFile fails if the name already exists in this test's folder, so each helper file in one
     * test needs its own name; FileWriter uses the platform's default charset.
     */
    private File file(String name, String text) throws IOException {
        File f = folder.newFile(name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    @Test
    public void enumInstancesPrintsNamesAndInstancesAndAsksForThePassword() throws Exception {
        // No -w is given, so the client must prompt; the input line answers that prompt, and the
        // prompt has to be the very first output.
        String out = ServerRule.runJava("secret\n", "com.ibm.power.client.enumInstances", "x",
            "-p", port(), "-u", "root", "-n", "root/ibmsd", "-c", "IBMP_CEC_CS");
        assertTrue(out, out.startsWith("Password: "));
        assertEquals(out, 2, count(out, "Object Path => root/ibmsd:IBMP_CEC_CS."));
        assertEquals(out, 2, count(out, "instance of IBMP_CEC_CS {"));
    }

    @Test
    public void enumInstancesNeedsAClassName() throws Exception {
        // The password comes from -w, so no input is fed; -c is left out and the client must say
        // so.
        String out = ServerRule.runJava("", "com.ibm.power.client.enumInstances", "x",
            "-p", port(), "-u", "root", "-n", "root/ibmsd", "-w", "pw");
        assertTrue(out, out.contains("cim class name is required"));
    }

    @Test
    public void enumAssociatedPrintsEachInstanceWithItsAssociatedObjects() throws Exception {
        String out = ServerRule.runJava("", "com.ibm.power.client.enumAssociated", "x", "-p", port(),
            "-u", "root", "-n", "root/ibmsd", "-w", "pw", "-c", "IBMP_CEC_CS", "-a", "IBM_HostedDependency");
        // The six Associated lines are spread over the two instances' Object Path lines.
        assertEquals(out, 2, count(out, "Object Path => "));
        assertEquals(out, 6, count(out, "Associated => root/ibmsd:IBMP_LPAR_CS."));
    }

    @Test
    public void testInstancesGetsEachInstanceOfTheListedClasses() throws Exception {
        // A leading '#' makes the client report the line as commented out and skip it, so only
        // IBMP_CEC_CS instances are fetched.
        File list = file("classes.txt", "#IBMP_LPAR_CS\nIBMP_CEC_CS\n");
        String out = ServerRule.runJava("", "com.ibm.power.vsm.client.TestInstances", "localhost", port(), list.getPath());
        assertTrue(out, out.contains("#IBMP_LPAR_CS  is commented out"));
        assertEquals(out, 2, count(out, "getInstance returns: instance of IBMP_CEC_CS"));
    }

    @Test
    public void instanceProviderClientWritesItsOutputFile() throws Exception {
        // Only named here, not created; the client writes it, and readAllBytes below throws if it
        // did not.
        File output = new File(folder.getRoot(), "out.txt");
        File props = file("server.properties", "server=localhost\nport=" + port()
            + "\nnamespace=root/ibmsd\noutputfile=" + output.getPath() + "\n");
        ServerRule.runJava("", "com.ibm.power.vsm.client.InstanceProviderClient", props.getPath(),
            file("classes.txt", "IBM_PhysicalPackage\n").getPath());
        String out = new String(java.nio.file.Files.readAllBytes(output.toPath()));
        assertEquals(out, 4, count(out, "instance of IBM_PhysicalPackage {"));
    }

    @Test
    public void testAssociationsFollowsEachAssociationBothWays() throws Exception {
        // One association per line: the association class, then role=class for each end, separated
        // by colons.
        File list = file("assoc.txt", "IBM_ComputerSystemPackage:Antecedent=IBM_PhysicalPackage:Dependent=IBMP_CEC_CS\n");
        String out = ServerRule.runJava("", "com.ibm.power.vsm.client.TestAssociations", "localhost", port(), list.getPath());
        assertTrue(out, out.contains("References for IBM_PhysicalPackage"));
        assertTrue(out, out.contains("References for IBMP_CEC_CS"));
        assertEquals(out, 4, count(out, "instance of IBM_ComputerSystemPackage {"));
    }

    @Test
    public void associatorProviderClientPrintsTheAssociatorsOfTheLastInstance() throws Exception {
        File props = file("server.properties", "server=localhost\nport=" + port() + "\nnamespace=root/ibmsd\n");
        // Space-separated: source class, association, target class, then the two role names.
        String out = ServerRule.runJava("", "com.ibm.power.vsm.client.AssociatorProviderClient", props.getPath(),
            file("assoc.txt", "IBMP_LPAR_CS IBM_HostedDependency IBMP_CEC_CS Dependent Antecedent\n").getPath());
        // the last partition's system
        assertEquals(out, 1, count(out, "instance of IBMP_CEC_CS {"));
        assertTrue(out, out.contains("Name=9117-MMA*10ABCDE;"));
    }
}
