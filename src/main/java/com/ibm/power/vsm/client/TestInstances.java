/*
 * Command-line probe that connects a CIM client to the given server and port in the /root/ibmsd
 * namespace and reads a text file of object paths, one per line. For each path it prints every
 * instance from enumerateInstances, then every name from enumerateInstanceNames, then the result
 * of getInstance for each of those names. A CIMException on one line is reported with that line
 * and the loop goes on to the next line. Any other failure ends the loop and prints its stack
 * trace, and the client is closed afterwards if it was created.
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

public class TestInstances {

	public static void main(String[] args) throws CIMException {

		CIMClient cc = null;
		CIMNameSpace ns;
		CIMObjectPath cop;
		CIMInstance resCimInst = null, inst = null;
		// All three arguments are required; with fewer, the usage text is printed and the JVM
		// exits with status -1 before anything is opened.
		if (args.length < 3) {
			System.out
					.println("Usage:: TestInstances  <server> <port> <InstanceListFile>");
			System.out
					.println("Usage:: Default server : localhost ");
			System.exit(-1);
		}

		String server = args[0];
		String port = args[1];
		String instFileName = args[2];
		System.out.println("InstanceListFile name : " + instFileName);
		System.out.println("Server:  " + server);
		System.out.println("Port: " + port);

		FileReader fabFile;
		BufferedReader inBuff;

		try {
			File testFile = new File(instFileName);

			// A missing list file ends the run here, before any connection is attempted.
			if (!testFile.exists()) {
				System.out.println("File " + instFileName
						+ " doesn't exist");
				System.exit(-1);
			}

			// The host part is built as "server:port", so the arguments host1 5988 give
			// "host1:5988"; the client is then created with an empty user name and password.
			ns = new CIMNameSpace((server + ":" + port), "/root/ibmsd");
			cc = new CIMClient(ns, "", "");
			String ins;

			// Read the class name from file one by one
			fabFile = new FileReader(testFile);
			inBuff = new BufferedReader(fabFile);

			while ((ins = inBuff.readLine()) != null) {
				// A '#' anywhere in the line skips it, not only a leading one, so a path
				// containing '#' is never tested.
				if (ins.indexOf("#") != -1) {
					System.out.println("Instance  " + ins
							+ "  is commented out ignore ...");
					continue;
				}

				try {
					// Each remaining line is used as the class part of an object path in
					// /root/ibmsd.
					cop = new CIMObjectPath(ins, "/root/ibmsd");
					String ns1 = ins;
					System.out.println("******************************");
					System.out.println("Testing Instance   " + ns1);
					System.out.println("******************************");

					// enumerateInstances
					Enumeration myEu = cc.enumerateInstances(cop, false, true,
							true, true, null);
					System.out
							.println("**********************\nenumerateInstances for "
									+ ns1);
					while (myEu.hasMoreElements()) {
						inst = (CIMInstance) myEu.nextElement();
						System.out.println(inst);
						System.out.println();
					}
					System.out
							.println("done ......................enumerateInstances\n");

					System.out
							.println("*********************\nenumerateInstanceNames for "
									+ ns1);
					myEu = cc.enumerateInstanceNames(cop);
					while (myEu.hasMoreElements()) {
						System.out.println(myEu.nextElement());
					}

					System.out
							.println("done ......................enumInstanceNames\n ");

					// For each retrieved instance name, fetch the instance itself
					Enumeration myEu1 = cc.enumerateInstanceNames(cop);
					while (myEu1.hasMoreElements()) {
						// Reset on each pass so an earlier result is never printed for a later
						// name.
						resCimInst = null;
						CIMObjectPath cop1 = (CIMObjectPath) myEu1
								.nextElement();
						System.out
								.println("********************* Testing getInstance "
										+ " for :\n " + cop1);
						resCimInst = cc.getInstance(cop1, true);

						// A null result is printed as text and does not stop the loop over names.
						if (resCimInst != null) {
							System.out.println("getInstance returns: "
									+ resCimInst);
						} else
							System.out.println("getInstance returns null");
					}
					System.out.println("done .....................\n\n");
				} catch (CIMException cme1) {
					// Only the failing line is printed, not the exception, and the outer loop
					// continues with the next line.
					System.out.println("Error in testing Instance :: " + ins);
				}
			}
		} catch (CIMException cmen) {
			// Errors outside the per-line block, such as creating the namespace or client, end the
			// whole loop.
			cmen.printStackTrace();
		} catch (Throwable t) {
			t.printStackTrace();
		}

		// cc is still null if the client was never constructed, so close is skipped in that case.
		if (cc != null)
			cc.close();
	}

}
