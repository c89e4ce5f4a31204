/*
 * A command-line tool that checks a CIM server's instance operations for each class name listed in
 * a file. For each class it enumerates full instances, then enumerates instance names, then calls
 * getInstance on each name collected. Output goes to stdout and, when configured, to a file
 * through writeString.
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
import java.util.Iterator;
import java.util.Properties;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

public class InstanceProviderClient
{

	public static final String HOST = "server";
	public static final String	PORT = "port";
	public static final String    NAMESPACE = "namespace";
	public static final String OUTPUTFILE = "outputfile";

	public static void main(String[] args)
	{
		if(args.length < 2)
		{
			// Both file paths are required; without them the tool exits with status -1.
			System.out.println("Usage:: InstanceProviderClient <serverPropertyFileName> <cimClassesFileName>");
			System.exit(-1);
		}
		System.out.println("Properties file name : " + args[0]);
		System.out.println("CIM Classes file name : " + args[1]);

		BufferedWriter fileStream = null;

		try
		{
			File      propFile = new File(args[0]);
			FileInputStream is = new FileInputStream(propFile);
			Properties   p = new Properties();
			p.load(is);
			String host = p.getProperty(HOST);
			String port = p.getProperty(PORT);
			String namespace = p.getProperty(NAMESPACE);
			System.out.println("host = " + host);
			System.out.println("port = " + port);
			System.out.println("namespace = " + namespace);

			String s = null;
			String output = p.getProperty(OUTPUTFILE);
			// A missing or empty outputfile falls back to stdout with no message. Only a failed
			// open prints the warning.
			if (output != null && !output.equals(""))
			{
				try
				{
					FileWriter           osw = new FileWriter(output);
					fileStream = new BufferedWriter(osw);
				}
				catch (IOException e)
				{
					fileStream = null;
					System.out.println("Unable to open file for writing, defaulting to stdout!!");
				}
			}

			FileReader fr = new FileReader(args[1]);
			BufferedReader in = new BufferedReader(fr);
			// Each whole line is used as the class name, with no splitting or trimming, so any
			// spaces become part of the name.
			while((s = in.readLine()) != null)
			{
				writeString(fileStream, "********************************************************");
				writeString(fileStream, "Testing InstanceProvider capabilities for " + s);
				writeString(fileStream, "********************************************************");
				// A new client is built for each class, with an empty user name and password.
				CIMNameSpace ns = new CIMNameSpace(host + ":" + port, namespace);
				CIMObjectPath cop = new CIMObjectPath(s, namespace);
				CIMClient cc = new CIMClient(ns, "", "");

				Enumeration ci = cc.enumerateInstances(cop, false, true, true, true, null);
				writeString(fileStream, "**********************");
				writeString(fileStream, "enumerateInstances");
				while(ci.hasMoreElements())
				{
					CIMInstance next = (CIMInstance)ci.nextElement();
					writeString(fileStream, next.toString());
				}
				writeString(fileStream, "done\n");

				writeString(fileStream, "**********************");
				writeString(fileStream, "**********************");
				writeString(fileStream, "enumerateInstanceNames\n");
				Enumeration cef = cc.enumerateInstanceNames(cop);
				// Names are saved first, so that getInstance runs only after the enumeration is
				// finished, in the same order.
				ArrayList		enumNamesList = new ArrayList();


				while(cef.hasMoreElements())
				{

					CIMObjectPath next = (CIMObjectPath)cef.nextElement();
					enumNamesList.add(next);

					writeString(fileStream, next.toString());

				}
				writeString(fileStream, "\n**********************");
				writeString(fileStream, "getInstance");
				Iterator it = enumNamesList.iterator();
				while(it.hasNext()){
					CIMObjectPath temp = (CIMObjectPath)it.next();
					writeString(fileStream, "Testing getInstance with CIMObjectPath : " + temp);
					CIMInstance indst = cc.getInstance(temp, true);
					// A null result is reported explicitly, so that it stands apart from a failed
					// call, which throws instead.
					if(indst != null){
						writeString(fileStream, "getInstance returns : " + indst);
					}else{
						writeString(fileStream, "getInstance returns null");
					}
				}
				writeString(fileStream, "\n");
			}
			// This flush writes the buffered output to the file; it runs only after every line has
			// been processed.
			if (fileStream != null)
			{
				fileStream.flush();
				fileStream.close();
			}
			in.close();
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
	}

	/**
	 * Same behaviour as the association client: writes to the file when it is open, prints write
	 * errors, and always echoes to stdout.
	 */
	public static void writeString(BufferedWriter fs, String s){
		try {
			if(fs != null){
				fs.write(s + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(s);
	}
}
