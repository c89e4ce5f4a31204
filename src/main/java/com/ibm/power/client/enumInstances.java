/*
 * Command-line client that parses host, port, scheme, user, namespace, password and class options,
 * connects to a CIM server and prints three listings for one class: the enumClass result, the
 * instance paths, and the elements from a second enumInstances call. Each listing ends with a
 * "+++++" line. A missing user, namespace or class name ends the run with exit status 1 before any
 * connection is made. Errors from connecting or querying are caught and printed, and the client is
 * closed afterwards if it was created.
 */
package com.ibm.power.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;

public class enumInstances
{
    /**
     * Size of inputs: slot 0 holds args[0], slot 1 the class name from -c.
     */
    static final int ARG_NUM = 2;
    /**
     * Prints a backspace and a space in a loop while the password is typed, overwriting each
     * echoed character.
     */
    static class passEraser extends Thread
    {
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
            "-u user -n name_space [-w password] -c className");
    }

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
        // The first argument is stored but not parsed; option scanning starts at index 1.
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
                // Tested outside the else-if chain, so the consumed port value is still compared
                // against -n and the later flags in the same pass; a number matches none of them.
                if(args[retVal].equalsIgnoreCase("-p"))
                {
                    retVal+=1;
                    if(retVal<args.length && (!args[retVal].startsWith("-")))
                    {
                        // A non-numeric value throws NumberFormatException, which is not caught
                        // here and ends main.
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
                    // The -w value is taken even if it starts with "-", unlike values of the other
                    // flags.
                    if(retVal<args.length)
                    {
                        password = args[retVal];
                    }
                }
                else if(args[retVal].equals("-s"))
                {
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
        if(inputs[1]==null)
        {
            System.err.println("cim class name is required");
            System.exit(1);
        }
        // The password is read as one line from standard input, and halt ends the erasing thread
        // once that line arrives.
        if(password==null) //read password
        {
            BufferedReader keybd = new BufferedReader(
                new InputStreamReader(System.in));
            new enumInstances();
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
            // port stays -1 unless -p gave a value; for example, -s alone gives port 5989, and no
            // scheme flag gives 5988.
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
                hostName).append(":").toString();
            ns = new CIMNameSpace(url+port, nameSpace);
            client = new CIMClient(ns, userName, password);
            op = new CIMObjectPath(inputs[1], nameSpace);
            System.out.print("Host: "+hostName); 
            System.out.print(" NameSpace: "+nameSpace);
            System.out.print(" ClassName: "+inputs[1]);
            System.out.println();
            enums = client.enumClass(op, true);
            while(enums.hasMoreElements())
            {
                System.out.println(enums.nextElement());
            }
            System.out.println("+++++");
            // Each element of this listing is printed with an "Object Path =>" prefix.
            enums = client.enumInstances(op, true);
            while(enums.hasMoreElements())
            {
                System.out.println("Object Path => "+enums.nextElement());
            }
            System.out.println("+++++");
            // The three-argument form is called with both flags false, and each element is printed
            // as returned.
            enums = client.enumInstances(op, false, false);
            while(enums.hasMoreElements())
            {
                System.out.println(enums.nextElement());
            }
            System.out.println("+++++");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // Runs after a caught failure too, provided the CIMClient constructor had returned.
        if(client != null)
        {
            client.close();
        }
    }
}
