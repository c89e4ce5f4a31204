package com.ibm.power.sysmgt.cmdcaller;

import com.ibm.ios.lpm.cmdcaller.IvmCommandCaller;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs mkpassthrucmd with a caller-supplied command string and keeps the trimmed text output as
 * the response.
 */
public class MkpassthrucmdCaller extends IvmCommandCaller implements MkpassthrucmdCallerIfc
{

    private static final int NONE = 0;

    // stores the trimmed response
    private String mResp;

    // These instance members correlate to required parameters and must be set
    // by the caller prior to running the caller.
    private String mCmdStr = "";

    /**
     * Initialize the caller. Call the super.
     *
     */
    public MkpassthrucmdCaller()
    {
        super();
    }

    /**
     * Set the command string. Must always be set by caller.
     *
     * @param pCmdStr The command string.
     */
    public void setCmd(String pCmdStr)
    {
        mCmdStr = pCmdStr;
    }

    /**
     * Gets the output string returned from mkpassthrucmd.
     */
    public String getResponse()
    {
        return mResp;
    }

    /** {@inheritDoc} */
    protected void consumeOutput(String pStdOut) throws InterruptedException
    {
        // The untrimmed output is logged before it is stored.
        Log.logSysOut("output = " + pStdOut);
        // store the output string in mResp
        mResp = pStdOut.trim();
    }

    /** {@inheritDoc} */
    protected void consumeCsv(CSVRecord csv) throws InterruptedException
    {

        // CSV records are ignored, so the response comes only from consumeOutput. mResp stays null
        // if no output arrives.
        return;

    }

    /**
     * Method called right before the command is run. Implementation that encloses method must
     * call super.preRun() as last statement in its method.
     */
    protected void preRun()
    {
        validateParms();

        List cmd = new LinkedList();

        cmd.add("/opt/hsc/bin/mkpassthrucmd");

        cmd.add("-i");
        // The whole command string goes as one argument after -i. If setCmd is never called, an
        // empty string is passed.
        cmd.add(mCmdStr);

        // add the username
        cmd.add("-u");
        // The username must be read before setUsername("root") below. Swapping these lines would
        // always send "root" as the -u value.
        cmd.add(getUsername());
        // the command itself is run as root
        setUsername("root");

        setCommand(cmd);
        // This must come last so the parent sees the command built above.
        super.preRun();
    }

    /**
     * Placeholder for parameter checks; there are none at present.
     */
    private void validateParms()
    {

        return;
    }

    /**
     * Main method for unit testing purposes.
     *
     */
    public static void main(String[] args)
    {
        // Set up the caller.
        MkpassthrucmdCaller clc = new MkpassthrucmdCaller();

        String ms = null;
        String cmdStr = "";

        // args[0] is the managed system and args[1] is an optional command string. With no
        // arguments the method returns without output.
        if (args != null && args.length >= 1)
        {
            ms = args[0];
            if (args.length > 1)
            {
                cmdStr = args[1];
            }
        }
        else
        {
            return;
        }

        clc.setCmd(cmdStr);
        clc.setUsername("hscroot");
        clc.setManagedSystem(ms);

        // Run the caller.
        clc.run();

        // Check for errors
        if (clc.getReturnCode() < 0)
        {
            // A negative return code means the call itself failed. A positive one means the
            // command ran and reported errors.
            System.out.println("Command call failed");
        }
        else if (clc.getReturnCode() != 0)
        {
            System.out.println("ReturnCode = " + clc.getReturnCode());
            List errorList = clc.getErrorList();
            for (Iterator itr = errorList.iterator(); itr.hasNext();)
            {
                System.out.println(itr.next());
            }
        }
        else
        {
            String resp = clc.getResponse();
            // The response is null when no output was consumed, and empty when the output was only
            // whitespace.
            if (resp == null || resp.length() < 1)
            {
                System.out.println("no output");
            }
            else
            {
                System.out.println(resp);
            }
        }
    }
}
