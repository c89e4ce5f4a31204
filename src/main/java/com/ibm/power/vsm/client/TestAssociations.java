/*
 * Reads a text file of association specs, one per line, and for each spec runs CIM association
 * queries against a server in the /root/ibmsd namespace, printing every result to standard output.
 * main checks the arguments and the file, builds one CIMClient, parses each line into an
 * association class and two role/class pairs, and calls testAssociation twice with the pairs
 * swapped. testAssociation enumerates the instance names of the source class and, for each one,
 * issues references, referenceNames, associatorNames and associators. The single client is shared
 * by all calls and closed after the loop finishes or an exception ends it.
 */
package com.ibm.power.vsm.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

public class TestAssociations {

    public static void main(String[] args) throws CIMException {

        CIMClient client = null;
        String assocFileLoc = null;
        String server = null;
        String port = null;

        try {

            // Fewer than three arguments exits with -1 before any connection is made; extra
            // arguments are ignored.
            if (args.length < 3) {
                System.out
                                .println("Usage:: TestAssociations  <server> <port> <AssociationsListFile>");
                System.out.println("Usage:: Default server : localhost ");
                System.exit(-1);
            }

            server = args[0];
            // The port stays a string and is joined with the server as "host:port" to address the
            // namespace.
            port = args[1];
            assocFileLoc = args[2];
            System.out.println("AssociationsFile name : " + assocFileLoc);
            System.out.println("Server:  " + server);
            System.out.println("Port: " + port);


            File fxAssocFileLoc = new File(assocFileLoc);
            // A missing file also exits before the client is built, so there is nothing to close.
            if (!fxAssocFileLoc.exists()) {
                System.out.println("File " + fxAssocFileLoc + " doesn't exist");
                System.exit(-1);
            }

            // Create a CIMNamespace
            CIMNameSpace ns = new CIMNameSpace(server + ":" + port,
                            "/root/ibmsd");

            // Create the client
            client = new CIMClient(ns, "", "");
            FileReader fread = new FileReader(fxAssocFileLoc);
            BufferedReader in = new BufferedReader(fread);
            String assocList = null;

            while ((assocList = in.readLine()) != null) {
                String splitAssctn;
                String assocClassPart;
                String cimPart;
                String resultPart;
                String assocClass;
                String cimClass;
                String role;
                String resultRole;
                String resultClass;

                // A CIMException from either direction is caught per line: the line is reported
                // and the loop moves on, though a failure in the first direction skips the second.
                // Other exceptions reach the outer catch and end the whole run.
                try {
                    // line format: assocClass:role=cimClass:resultRole=resultClass
                    splitAssctn = assocList;
                    // Each line must split into at least three parts on ":", e.g. "A:r1=C1:r2=C2"
                    // gives "A", "r1=C1", "r2=C2"; lines with fewer parts, such as blank or
                    // comment lines, are skipped.
                    String[] splitResult = splitAssctn.split(":");
                    if (splitResult.length < 3) {
                        System.out.println("Skipping line without association spec: " + assocList);
                        continue;
                    }
                    // The association class is not trimmed, unlike the roles and classes below, so
                    // any surrounding spaces are sent to the server as written.
                    assocClassPart = splitResult[0];
                    cimPart = splitResult[1];
                    resultPart = splitResult[2];

                    // ignore commented out ones
                    if (assocClassPart.indexOf("#") != -1) {
                        // A "#" anywhere in the first part, such as "#CIM_Foo", skips the line; a
                        // "#" in a later part does not.
                        System.out.println("assocClass  " + assocClassPart
                                        + " is commented out ignore ...");
                        continue;
                    }

                    // The role is left of "=" and the class right of it; a part without "=" throws
                    // ArrayIndexOutOfBoundsException and stops the run.
                    String[] classDetails = cimPart.split("=");
                    cimClass = classDetails[1].trim();
                    role = classDetails[0].trim();

                    String resultClassDetails[] = resultPart.split("=");
                    resultClass = resultClassDetails[1].trim();
                    resultRole = resultClassDetails[0].trim();

                    assocClass = assocClassPart;

                    System.out
                                    .println("******************************");
                    System.out.println("Testing Association   " + assocClass);
                    System.out
                                    .println("******************************\n");
                    System.out.println("cimClass::" + cimClass + "   role::"
                                    + role);
                    System.out.println("resultClass::" + resultClass
                                    + " resultRole::" + resultRole);

                    // test both directions
                    testAssociation(assocClass, cimClass, role, resultClass,
                                    resultRole, client);
                    // With "A:r1=C1:r2=C2", the first call starts from C1 instances with role r1
                    // toward C2 and r2, and this call starts from C2 with r2 toward C1 and r1.
                    testAssociation(assocClass, resultClass, resultRole,
                                    cimClass, role, client);

                } catch (CIMException e) {
                    System.out
                                    .println("Error in testing Association Class  ::"
                                                    + assocList);
                }
            }

        } catch (CIMException exx) {
            exx.printStackTrace();

        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        // client is still null if building the namespace or client threw, so close runs only on a
        // client that was created.
        if (client != null) {
            client.close();
        }
    }

    /**
     * TestAssociation() Tests associations, given class, role and associated
     * CIMClass, AssociatedCIMClass role. Prints the results.
     */
    public static void testAssociation(String assocClassName, String className,
                    String role, String assocCIMClass,
                    String assocCIMClassRole, CIMClient client)
                    throws CIMException {

        // cop holds each enumerated instance path in turn and is the source object for all four
        // queries.
        CIMObjectPath cop = null;

        // If the class has no instances, the loop body never runs and this direction prints
        // nothing.
        Enumeration<?> instanceNames = client
                        .enumerateInstanceNames(new CIMObjectPath(className,
                                        "/root/ibmsd"));

        while (instanceNames.hasMoreElements()) {
            cop = (CIMObjectPath) instanceNames.nextElement();
            // The namespace is set on each returned path so every query below is made in
            // /root/ibmsd.
            cop.setNameSpace("/root/ibmsd");

            // Returns the association instances that point at cop through the given role, limited
            // to assocClassName; the two false flags and the null property list are passed through
            // unchanged.
            Enumeration<?> instances = client.references(cop, assocClassName,
                            role, false, false, null);
            System.out.println("**********************");
            System.out.println("References for " + className);
            while (instances.hasMoreElements()) {
                // print out the names of all the objects.
                CIMInstance ci = (CIMInstance) instances.nextElement();
                System.out.println(ci);
            }
            System.out.println("done References.................");

            System.out.println();
            System.out.println("**********************");
            System.out.println("ReferenceNames for " + className);
            // Reuses the same enumeration variable; this call returns the object paths of those
            // associations rather than full instances.
            instances = client.referenceNames(cop, assocClassName, role);
            while (instances.hasMoreElements()) {
                // print out the names of all the objects.
                System.out.println(instances.nextElement());
            }

            System.out.println("done ReferenceNames ................");

            System.out.println();
            System.out.println("**********************");
            // Crosses the association to the far end, keeping only objects of class assocCIMClass
            // that play assocCIMClassRole, and returns their paths.
            Enumeration<?> instances2 = client.associatorNames(cop,
                            assocClassName, assocCIMClass, role,
                            assocCIMClassRole);
            System.out.println("Testing associatorNames with cop = " + cop
                            + " assocClass = " + assocClassName);
            System.out.println();
            while (instances2.hasMoreElements()) {
                System.out.println(instances2.nextElement());
            }
            System.out.println("done associatorNames..................");

            System.out.println("\n**********************");

            // Makes the same traversal as associatorNames but returns full instances, again with
            // false flags and a null property list.
            instances2 = client.associators(cop, assocClassName, assocCIMClass,
                            role, assocCIMClassRole, false, false, null);

            System.out.println("Testing associators with cop = " + cop
                            + " assocClass = " + assocClassName);
            System.out.println();
            while (instances2.hasMoreElements()) {
                System.out.println(instances2.nextElement());
            }
            System.out.println("done associators..................");
            System.out.println();

        }
    }
}
