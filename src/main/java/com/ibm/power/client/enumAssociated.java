/*
 * Command-line client that parses options, asks for a password when none was given, connects to a
 * CIM server, lists the instance paths of one class and, for each path, prints the names of
 * objects linked to it through a named association class. The first argument is stored but never
 * parsed as an option, since scanning starts at index 1. A missing user, namespace, class or
 * associator ends the run with exit status 1 before any connection is made. Connection and query
 * errors are caught and printed, and the client is closed afterwards if it was created.
 */
package com.ibm.power.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Enumerates the instances of a class and prints the names of the
 * objects associated with each instance through the given associator.
 */
public class enumAssociated
{
    /**
     * Size of inputs: slot 0 holds args[0], slot 1 the class name from -c, slot 2 the association
     * class from -a.
     */
    static final int ARG_NUM = 3;
    /**
     * Background thread that keeps printing a backspace and a space while the password is typed,
     * so each echoed character is overwritten and the typed text does not stay readable on the
     * console.
     */
    static class passEraser extends Thread
    {
        /**
         * Volatile so that the loop in run sees the change made by halt on the main thread and
         * ends.
         */
        private volatile boolean running = true;

        public void run()
        {
            while(running)
            {
                System.out.print("\b ");
            }
        }
        
        public synchronized void halt()
        {
            running = false;
        }
    }

    private static void printUsage()
    {
        System.out.println(
            "Usage: pegtest enumInstances [-h host] [-p port] [-s]  " + 
            "-u user -n name_space [-w password] -c className " + 
            "-a associator");
    }

    /**
     * A flag that takes a value moves retVal past that value, and the loop's own increment then
     * lands on the next flag. If a value is missing or starts with "-", a message is printed and
     * the earlier default stays; the checks after the loop decide whether the run can continue.
     */
    public static void main(String[] args) throws CIMException
    {
        CIMClient client = null; 
        Enumeration enums = null;
        String[] inputs = new String[ARG_NUM];
        String hostName = "localhost";
        String nameSpace = null;
        String userName = null;
        String password = null;
        String protocol = "http://";
        String url = null;
        int port = -1;
        CIMNameSpace ns = null;
        CIMObjectPath op = null; 
        // Read without a length check, so at least one argument must be present before any option.
        inputs[0] = args[0];    
        for(int retVal=1; retVal<args.length; retVal++)
        {
            if(args[retVal].equals("-h"))
            {
                retVal+=1;
                if(retVal<args.length && (!args[retVal].startsWith("-")))
                {
                    hostName = args[retVal];
                }
                else
                {
                    System.err.println("host is required");
                }
            }
            else
            {
                // The -p test sits outside the else-if chain, so after a port is consumed the same
                // pass still compares that value against -n, -u and the rest; a numeric value
                // matches none of them.
                if(args[retVal].equalsIgnoreCase("-p"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {
                        // A value that is not a number throws NumberFormatException here, which is
                        // not caught and ends main.
                        port = new Integer(args[retVal]).intValue();
                    }
                    else
                    {
                        System.err.println("A port number is required");
                    }
                }
                if(args[retVal].equals("-n"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {
                        nameSpace = args[retVal];
                    }
                    else
                    {
                        System.err.println("name space is required");
                    }
                }
                else if(args[retVal].equals("-u"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {
                        userName = args[retVal];
                    }
                    else
                    {
                        System.err.println("user name is required");
                    }
                }
                else if(args[retVal].equals("-w"))
                {
                    retVal+=1;
                    // Unlike the other flags, -w takes its value even when it starts with "-", so
                    // a password beginning with a dash can be given.
                    if(retVal<args.length)
                    {
                        password = args[retVal];
                    }
                }
                else if(args[retVal].equals("-s"))
                {
                    // Only the scheme changes; the default port chosen later follows from it
                    // unless -p set one.
                    protocol = "https://";
                }
                else if(args[retVal].equalsIgnoreCase("-c"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {                    
                        inputs[1] = args[retVal];
                    }
                    else
                    {
                        System.err.println("A CIM class is required");
                    }
                }
                else if(args[retVal].equalsIgnoreCase("-a"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {                    
                        inputs[2] = args[retVal];
                    }
                    else
                    {
                        System.err.println("A associate class name is required");
                    }
                }
                else if(args[retVal].equals("-?")||
                        args[retVal].equals("--help"))
                {
                    printUsage();
                    System.exit(0);
                }
            }
        }    
        
        if(userName==null)
        {
            System.err.println("user name is required");
            System.exit(1);
        }
        if(nameSpace==null)
        {
            System.err.println("name space is required");
            System.exit(1);
        }
        if(inputs[1]==null || inputs[2]==null)
        {
            System.err.println("cim class name and/or associator name are/is required");
            System.exit(1);
        }
        // With no -w value, the password is read as one line from standard input while passEraser
        // runs, and halt stops the erasing once the line has been read.
        if(password==null) //read password
        {
            BufferedReader keybd = new BufferedReader(
                new InputStreamReader(System.in));            
            passEraser pe = new passEraser();
            try
            {
                System.out.print("Password: ");
                pe.start();
                password = keybd.readLine();
                pe.halt();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                System.exit(1);
            }            
        }    
        
        try
        {
            if(port<0)
            {
                if(protocol.equals("https://"))
                {
                    port = 5989; //default port for https
                }
                else
                {
                    port = 5988; //default port for http
                }
            }
            url = new StringBuffer().append(protocol).append(
                hostName).append(":").append(port).toString();
            ns = new CIMNameSpace(url, nameSpace);
            client = new CIMClient(ns, userName, password);
            op = new CIMObjectPath(inputs[1], nameSpace);
            CIMObjectPath myop = null;
            Object myaop = null;
            System.out.print("Host: "+hostName); 
            System.out.print(" NameSpace: "+nameSpace);
            System.out.print(" ClassName: "+inputs[1]);
            System.out.println(" Associator: "+inputs[2]);
            System.out.println("+++++");
            Enumeration associatedObjects = null;
            // With deep set to true the elements are cast to CIMObjectPath below, and each path is
            // used as the source for associatorNames.
            enums = client.enumInstances(op, true);
            while(enums.hasMoreElements())
            {
                myop = (CIMObjectPath)enums.nextElement();
                System.out.println("Object Path => "+myop);
                associatedObjects = 
                    client.associatorNames(myop, inputs[2], "", "", "");
                // An instance with no result prints just its own path line.
                if(associatedObjects!=null)
                {
                    while(associatedObjects.hasMoreElements())
                    {
                        myaop = associatedObjects.nextElement();
                        System.out.println(
                            "   Associated => "+myaop);
                    }
                }
            }
            System.out.println("+++++");            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // Runs after a caught failure too, as long as the CIMClient constructor had returned.
        if(client != null)
        {
            client.close();
        }
    }
}
