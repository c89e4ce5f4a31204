/*
 * Serves the single HMC instance. The constructor reads the HMC name from a properties file once
 * per process into the static sName. makeInstance builds the key values, with the UUID coming from
 * ProviderUtils.getCecUUID. Enumeration returns a one-element list, and getInstance checks the
 * caller's keys before fillInstance adds the fixed connection state, dedicated role and
 * description.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
    * The implementation for the IBMP_HMC class.
    *
    */
public class IBMP_HMCInterface
{
    /**
         * Constructor.
         * 
         * @param userName
         *            The user name associated with the CIMOMs connection.
         */
    public IBMP_HMCInterface(final String userName)
    {
        mUserName = userName;
        // sName is static, so only the first successful construction reads the file. If the read
        // throws, sName stays null and the next construction tries again.
        if (sName == null)
        {
            try
            {
                sName = getHMCName();
                Log.logSysOut("IBMP_HMCInterface Name=" + sName);
            } catch (Exception e)
            {
                Log.logSysOut("IBMP_HMCInterface exception=" + e);
                e.printStackTrace();
            }
        }
        // mName may be null if the read failed. getInstance then reports no matching instance.
        mName = sName;
    }
    public List enumInstanceNames()
    {
        // Holds only the key values; unlike enumInstances, fillInstance is not called here.
        LinkedList list = new LinkedList();
        list.add(makeInstance());
        return list;
    }
    public List enumInstances()
    {
        LinkedList list = new LinkedList();
        IBMP_HMCInstance instance = makeInstance();
        fillInstance(instance);
        list.add(instance);
        return list;
    }
    /**
     * Checks run in the order class name, name, UUID, and the first mismatch returns false before
     * anything is filled in.
     */
    public boolean getInstance(final IBMP_HMCInstance instance)
    {
        // Check if we should return Instance for this CIMOM.
        // Check if the hmc classname is correct
        if (!"IBMP_HMC".equals(instance.getCreationClassName()))
        {
            return false;
        }
        // Check if the name is correct.
        if (mName == null || !mName.equals(instance.getName()))
        {
            return false;
        }
        // Refresh VAL_UUID here as makeInstance does, so it is current even if makeInstance has
        // not run yet.
        String uuid = ProviderUtils.getCecUUID();
        if (uuid != null)
            VAL_UUID = uuid;
        if (!VAL_UUID.equals(instance.getUUID()))
        {
            return false;
        }
        fillInstance(instance);
        return true;
    }
    public UnsignedInt32 CreateControlledSystems(final IBMP_HMCInstance instance)
    {
        // Returns 0 and never reads or changes the instance.
        return new UnsignedInt32(0L);
    }
    public IBMP_HMCInstance makeInstance()
    {
        String UUID = ProviderUtils.getCecUUID();
        // A null UUID keeps the last stored value, which is "0" until a lookup succeeds.
        if (UUID != null)
            VAL_UUID = UUID;
        Log.logSysOut("IBMP_HMCInterface, makeInstance uuid: " + VAL_UUID);
        return new IBMP_HMCInstance(VAL_UUID, IBMP_HMCInstance.CLASSNAME, mName);
    }
    private void fillInstance(final IBMP_HMCInstance instance)
    {
        instance.setConnectionState(VAL_CONNECTION_STATE);
        instance.setDedicated(VAL_DEDICATED);
        instance.setDescription(VAL_DESCRIPTION);
    }
    /**
     * Shared by every interface object. It changes through makeInstance and getInstance, and is
     * read by getInstance.
     */
    private static String VAL_UUID = "0";
    private static final UnsignedInt16 VAL_CONNECTION_STATE = new UnsignedInt16(1);
    /**
     * Static and shared by every instance. The static block below adds its single value 14 once,
     * when the class loads.
     */
    private static final LinkedList VAL_DEDICATED = new LinkedList();
    private static final String VAL_DESCRIPTION = "A class that represents an HMC System.";
    private final String mUserName;
    public String mName = null;
    static
    {
        // Dedicated role value
        VAL_DEDICATED.add(new UnsignedInt16(14));
    }
    private static String sPropFile = "/opt/hsc/data/hmcvpd.properties";
    private static String sName = null;
    /**
     * Splits each line on '=' and keeps the first two tokens, stopping once both keys are seen.
     * For example, MODELTYPE=A1 and SERIALNUMBER=B2 give "A1*B2". A later repeat of a key replaces
     * an earlier one only while the other key is still unseen. StringTokenizer drops empty tokens,
     * so a line "MODELTYPE=" leaves model unset. A missing key puts the text null in its half, as
     * in "A1*null".
     */
    public static String getHMCName()
        throws FileNotFoundException, IOException
    {
        String model = null;
        String serial = null;
        BufferedReader bufReader = new BufferedReader(new FileReader(sPropFile));
        try
        {
            String temp;
            StringTokenizer st;
            while ((temp = bufReader.readLine()) != null)
            {
                st = new StringTokenizer(temp, "=");
                if (st.hasMoreTokens())
                {
                    String firsttoken = st.nextToken();
                    if (firsttoken.equals("MODELTYPE"))
                    {
                        if (st.hasMoreTokens())
                        {
                            model = st.nextToken();
                        }
                    } else if (firsttoken.equals("SERIALNUMBER"))
                    {
                        if (st.hasMoreTokens())
                        {
                            serial = st.nextToken();
                        }
                    }
                }
                if (serial != null && model != null)
                    break;
            }
        } finally
        {
            // Runs even when readLine throws, so the file is always closed.
            bufReader.close();
        }
        return (model + "*" + serial);
    }
}
