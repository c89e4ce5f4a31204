/*
 * A command-line tool that checks a CIM server's association operations. It reads connection
 * settings from a properties file, then reads a file with one test per line. For each line it
 * finds a source instance of the named class and runs referenceNames, associatorNames, references
 * and associators against it. Every result is echoed to stdout and, when an output file can be
 * opened, written there as well. Both files are closed in the finally block, whatever happens.
 */
package com.ibm.power.vsm.client;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

public class AssociatorProviderClient
{
	/**
	 * These are the keys looked up in the server properties file; a missing key yields null, which
	 * is printed and used as is.
	 */
	public static final String HOST = "server";
	public static final String	PORT = "port";
	public static final String    NAMESPACE = "namespace";
	static public final String OUTPUTFILE = "outputfile";

	public static void main(String[] args)
	{
		// Both file paths are required; without them the tool prints usage and exits with status
		// -1.
		if(args.length < 2)
		{
			System.out.println("Usage:: AssociatorProviderClient <serverPropertyFile> <assocClassFile>");
			System.exit(-1);
		}
		System.out.println("Properties file name : " + args[0]);
		System.out.println("Association class file name : " + args[1]);

		String      assocClassesFileName = null;
		BufferedWriter fileStream = null;
		BufferedReader assocClassesFileStream = null;

		try
		{
			File      propFile = new File(args[0]);
			FileInputStream is = new FileInputStream(propFile);
			Properties   p = new Properties();
			p.load(is);
			String host = p.getProperty(HOST);
			String port = p.getProperty(PORT);
			String namespace = p.getProperty(NAMESPACE);
			String output = p.getProperty(OUTPUTFILE);
			System.out.println("host = " + host);
			System.out.println("port = " + port);
			System.out.println("namespace = " + namespace);
			System.out.println("outputfile = " + output);
			try
			{
				// A missing outputfile is treated like a failed open: fileStream stays null, and
				// writeString then prints only to stdout.
				if (output == null)
				{
					throw new IOException("no output file");
				}
				FileWriter           osw = new FileWriter(output);
				fileStream = new BufferedWriter(osw);
			}
			catch (IOException e)
			{
				fileStream = null;
				System.out.println("Unable to write to output file, defaulting to stdout !!!");
			}

			assocClassesFileName = args[1];
			FileReader fr = new FileReader(assocClassesFileName);
			assocClassesFileStream = new BufferedReader(fr);
			String line = null;
			while((line = assocClassesFileStream.readLine()) != null)
			{
				// Each line: className assocClass resultClass role resultRole
				Object[] words = getWords(line);
				// getWords pads to five entries, so a short line gives empty strings here rather
				// than an index error. Words after the fifth are ignored.
				String className = words[0].toString();
				String assocClassName = words[1].toString();
				String resultClassName = words[2].toString();
				String role = words[3].toString();
				String resultRole = words[4].toString();

				writeString(fileStream, "********************************************************");
				writeString(fileStream, "Testing AssociatorProvider capabilities for " + assocClassName);
				writeString(fileStream, "********************************************************");
				// A new namespace and client are built for each line, with an empty user name and
				// password.
				CIMNameSpace ns = new CIMNameSpace(host + ":" + port, namespace);
				CIMObjectPath cop = new CIMObjectPath(className, namespace);
				CIMClient cc = new CIMClient(ns, "", "");

				// Use the last enumerated instance name as the source object
				CIMObjectPath instNameCop = null;
				// The loop keeps only the last name returned. If the class has no instances,
				// instNameCop stays null and all four association tests are skipped for that line.
				Enumeration cef = cc.enumerateInstanceNames(cop);
				while(cef.hasMoreElements())
				{
					instNameCop = (CIMObjectPath)cef.nextElement();
				}
				writeString(fileStream, "**********************");
				if(instNameCop != null)
				{
					// The empty string is passed as the role.
					Enumeration ref = cc.referenceNames(instNameCop, assocClassName, "");
					writeString(fileStream, "Testing referenceNames with cop = " + instNameCop + " assocClass = " + assocClassName + "\n");
					while(ref.hasMoreElements())
					{
						writeString(fileStream, ref.nextElement().toString());
					}
					writeString(fileStream, "\n");
					writeString(fileStream, "**********************");

					Enumeration an = cc.associatorNames(instNameCop, assocClassName, resultClassName , role , resultRole);
					writeString(fileStream, "Testing associatorNames with cop = " + instNameCop + " assocClass = " + assocClassName + " resultClass = " + resultClassName + " role = " + role + " resultRole = " + resultRole);
					writeString(fileStream, "\n");
					while(an.hasMoreElements())
					{
						writeString(fileStream, an.nextElement().toString());
					}
					writeString(fileStream, "\n**********************");

					// This call gets the association class and the role, both boolean flags set to
					// false, and a null property list.
					Enumeration r = cc.references(instNameCop, assocClassName, role, false, false, null);
					writeString(fileStream, "Testing references with cop = " + instNameCop + " resultClass = " + resultClassName + " role = " + role);
					writeString(fileStream, "\n");
					while(r.hasMoreElements())
					{
						writeString(fileStream, r.nextElement().toString());
					}
					writeString(fileStream, "\n**********************");

					Enumeration ef = cc.associators(instNameCop, assocClassName, resultClassName , role , resultRole, false, false , null);
					writeString(fileStream, "Testing associators with cop = " + instNameCop + " assocClass = " + assocClassName + " resultClass = " + resultClassName + " role = " + role + " resultRole = " + resultRole);
					writeString(fileStream, "\n");
					while(ef.hasMoreElements())
					{
						writeString(fileStream, ef.nextElement().toString());
					}
					writeString(fileStream, "\n");
				}
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs even after an exception: it flushes and closes the output writer and closes the
			// class file, and only prints a failure to close.
			try
			{
				if (fileStream != null)
				{
					fileStream.flush();
					fileStream.close();
				}
				if (assocClassesFileStream != null)
				{
					assocClassesFileStream.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}

	}


	/**
	 * Splits a line at each single space and pads the result to at least five entries. For
	 * example, "A B C" gives [A, B, C, "", ""]. Two spaces in a row give an empty word: "A  B"
	 * gives [A, "", B, "", ""].
	 */
	public static Object[] getWords(String line){
		ArrayList temp = new ArrayList();
		String v = new String(line);

		int c =  v.indexOf(" ");
		while(c != -1){
			String tmp = v.substring(0, c);
			v = v.substring(c+1);
			temp.add(tmp);
			c = v.indexOf(" " );
		}
		// c is always -1 here, and the remainder is added only when it is non-empty. So "A B "
		// yields [A, B] before padding, with no empty word at the end.
		if(c == -1 && !v.equals("")){
			temp.add(v);
		}
		// Pad so that callers can always read five words
		while(temp.size() < 5){
			temp.add("");
		}
		return temp.toArray();
	}

	/**
	 * Writes the line to the file when one is open, and always echoes it to stdout. A write error
	 * is printed and does not stop the echo.
	 */
	public static void writeString(BufferedWriter fs, String s)
	{
		try
		{
			if (fs != null)
			{
				fs.write(s + "\n");
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		System.out.println(s);
	}
}
