/*
 * Runs the lssyscfg command for logical partitions and turns each CSV output row into an
 * LssyscfgLparBean keyed by partition ID. A caller may first pass a set of attribute names to
 * setAttributes, which switches the mHave flags. preRun then clears the result map and builds the
 * command, whose -F field list getCommandAttributes builds as lpar_id followed by the enabled
 * fields in a fixed order. consumeCsv parses one record by reading values in that same order, so
 * the flags must not change between preRun and the end of the run. Results are read afterwards
 * through getLparBeanMap.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Each mHave flag does two things: it adds a field to the -F list, and it makes consumeCsv take
 * the next value from the record. Both methods therefore check the flags in the same sequence,
 * which is lpar_id followed by the attribute names in alphabetical order. Adding or reordering a
 * field in one method without the other shifts every later column.
 */
public class LssyscfgLparCaller extends IvmCommandCaller implements LssyscfgLparCallerIfc
{
    boolean mHaveName;
    boolean mHaveLparEnv;
    boolean mHaveState;
    boolean mHaveOsVersion;
    boolean mHaveLogicalSerialNum;
    boolean mHaveDefaultProfile;
    boolean mHaveCurrentProfile;
    boolean mHaveWorkGroupId;
    boolean mHaveSharedProcPoolUtilAuth;
    boolean mHavePowerControlLparIds;
    boolean mHaveBootMode;
    boolean mHaveKeylock;
    boolean mHaveAutostart;
    boolean mHaveUptime;
    /**
     * Null until setAttributes is called; while it is null, consumeCsv skips its field-count
     * check.
     */
    private Set mAttributes;
    /**
     * Keyed by the UnsignedInt16 partition ID and recreated by every preRun, so it holds only the
     * latest run's rows and is null before the first run.
     */
    Map mBeanMap;

    /**
     * Every flag starts true, so a caller that never calls setAttributes requests all fourteen
     * fields plus lpar_id.
     */
    public LssyscfgLparCaller()
    {
        super();

        mHaveName = true;
        mHaveLparEnv = true;
        mHaveState = true;
        mHaveOsVersion = true;
        mHaveLogicalSerialNum = true;
        mHaveDefaultProfile = true;
        mHaveCurrentProfile = true;
        mHaveWorkGroupId = true;
        mHaveSharedProcPoolUtilAuth = true;
        mHavePowerControlLparIds = true;
        mHaveBootMode = true;
        mHaveKeylock = true;
        mHaveAutostart = true;
        mHaveUptime = true;
    }

    /**
     * Clears every flag and then enables only those whose names appear in the set. A name it does
     * not recognise enables nothing, but it still counts toward the size that consumeCsv compares
     * against. Call this before the run, because preRun reads the flags to build the command. A
     * null set throws NullPointerException at the first contains call.
     */
    public void setAttributes(Set attributes)
    {
        mAttributes = attributes;

        mHaveName = false;
        mHaveLparEnv = false;
        mHaveState = false;
        mHaveOsVersion = false;
        mHaveLogicalSerialNum = false;
        mHaveDefaultProfile = false;
        mHaveCurrentProfile = false;
        mHaveWorkGroupId = false;
        mHaveSharedProcPoolUtilAuth = false;
        mHavePowerControlLparIds = false;
        mHaveBootMode = false;
        mHaveKeylock = false;
        mHaveAutostart = false;
        mHaveUptime = false;

        if(mAttributes.contains("auto_start"))
        {
            mHaveAutostart = true;
        }
        if(mAttributes.contains("boot_mode"))
        {
            mHaveBootMode = true;
        }
        if(mAttributes.contains("curr_profile"))
        {
            mHaveCurrentProfile = true;
        }
        if(mAttributes.contains("default_profile"))
        {
            mHaveDefaultProfile = true;
        }
        if(mAttributes.contains("logical_serial_num"))
        {
            mHaveLogicalSerialNum = true;
        }
        if(mAttributes.contains("lpar_env"))
        {
            mHaveLparEnv = true;
        }
        if(mAttributes.contains("lpar_keylock"))
        {
            mHaveKeylock = true;
        }
        if(mAttributes.contains("name"))
        {
            mHaveName = true;
        }
        if(mAttributes.contains("os_version"))
        {
            mHaveOsVersion = true;
        }
        if(mAttributes.contains("power_ctrl_lpar_ids"))
        {
            mHavePowerControlLparIds = true;
        }
        if(mAttributes.contains("shared_proc_pool_util_auth"))
        {
            mHaveSharedProcPoolUtilAuth = true;
        }
        if(mAttributes.contains("state"))
        {
            mHaveState = true;
        }
        if(mAttributes.contains("uptime"))
        {
            mHaveUptime = true;
        }
        if(mAttributes.contains("work_group_id"))
        {
            mHaveWorkGroupId = true;
        }
    }

    public Map getLparBeanMap()
    {
        return mBeanMap;
    }

    /**
     * Builds one bean from a record whose fields follow the getCommandAttributes order, taking the
     * next value for each enabled flag. For example, setAttributes({"lpar_id","name","state"})
     * gives a set of size 3, which matches a three-field row such as 3,vios1,Running. The first
     * field becomes the map key, the name is vios1, and Running maps to STATE_ON.
     */
    protected void consumeCsv(CSVRecord record) throws InterruptedException
    {
        // A row with a different field count would shift every value into the wrong setter, so it
        // is logged and dropped rather than parsed.
        if(mAttributes != null && record.size() != mAttributes.size())
        {
            Log.log("HmclLssyscfgLparCaller::consumeCsv:\n" +
                    "    record.size() = " + record.size() +
                    "\n" +
                    "    mAttributes.size() = " + mAttributes.size());
            return;
        }

        Iterator it = record.iterator();

        // get lpar ID, which is first in our list of attributes
        UnsignedInt16 lparID;
        // The first field is always lpar_id, because getCommandAttributes adds it unconditionally.
        // If it fails to parse, the whole row is dropped, since the ID is the map key.
        String tmp = (String)it.next();
        try
        {
            lparID = IvmCommandValues.parseLparID(tmp);
        }
        catch(NumberFormatException nfex)
        {
            Log.log(nfex);
            return;
        }

        boolean b;
        LssyscfgLparBean bean = new LssyscfgLparBean();
        bean.setLparID(lparID);
        if(mHaveAutostart)
        {
            tmp = (String)it.next();
            b = IvmCommandValues.parseBoolean(tmp);
            bean.setAutostart(b);
        }
        if(mHaveBootMode)
        {
            tmp = (String)it.next();
            // Any boot-mode string not listed here becomes RPA_BOOT_UNKNOWN rather than leaving
            // the field unset.
            if("norm".equals(tmp))
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_NORMAL);
            }
            else if("ds".equals(tmp))
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_DIAGNOSTIC_WITH_STORED_BOOT_LIST);
            }
            else if("sms".equals(tmp))
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_SMS);
            }
            else if("of".equals(tmp))
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_OPEN_FIRMWARE_OK_PROMPT);
            }
            else if("dd".equals(tmp))
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_DIAGNOSTIC_WITH_DEFAULT_BOOT_LIST);
            }
            else
            {
                bean.setBootMode(LssyscfgLparBean.RPA_BOOT_UNKNOWN);
            }
        }
        if(mHaveCurrentProfile)
        {
            tmp = (String)it.next();
            bean.setCurrentProfile(tmp);
        }
        if(mHaveDefaultProfile)
        {
            tmp = (String)it.next();
            bean.setDefaultProfile(tmp);
        }
        if(mHaveLogicalSerialNum)
        {
            tmp = (String)it.next();
            bean.setLogicalSerialNum(tmp);
        }
        if(mHaveLparEnv)
        {
            tmp = (String)it.next();
            // Only these three environments are mapped; any other value leaves the environment
            // unset.
            if("vioserver".equals(tmp))
            {
                bean.setLparEnv(LssyscfgLparBean.ENV_VIOS);
            }
            else if("aixlinux".equals(tmp))
            {
                bean.setLparEnv(LssyscfgLparBean.ENV_RPA);
            }
            else if("i5os".equals(tmp))
            {
                bean.setLparEnv(LssyscfgLparBean.ENV_I5OS);
            }
        }
        if(mHaveKeylock)
        {
            tmp = (String)it.next();
            // Unlisted keylock strings become KEYLOCK_UNKNOWN.
            if("norm".equals(tmp))
            {
                bean.setKeylock(LssyscfgLparBean.KEYLOCK_NORMAL);
            }
            else if("manual".equals(tmp))
            {
                bean.setKeylock(LssyscfgLparBean.KEYLOCK_MANUAL);
            }
            else
            {
                bean.setKeylock(LssyscfgLparBean.KEYLOCK_UNKNOWN);
            }
        }
        if(mHaveName)
        {
            tmp = (String)it.next();
            bean.setName(tmp);
        }
        if(mHaveOsVersion)
        {
            tmp = (String)it.next();
            bean.setOSVersion(tmp);
        }
        if(mHavePowerControlLparIds)
        {
            tmp = (String)it.next();

            Set s = new HashSet();

            // This one field holds its own list, which CSVRecord splits into individual partition
            // IDs.
            CSVRecord csvTmp = new CSVRecord(tmp);
            for(String idTmp : (Iterable<String>)csvTmp)
            {
                // An ID that fails to parse is logged and stored as 65535 instead. Because s is a
                // set, several bad IDs collapse into a single 65535 entry.
                UnsignedInt16 powerCtlID = new UnsignedInt16(65535);
                try
                {
                    powerCtlID = IvmCommandValues.parseLparID(idTmp);
                }
                catch(NumberFormatException nfex)
                {
                    Log.log(nfex);
                }
                s.add(powerCtlID);
            }
            bean.setPowerControlLparIDs(s);
        }
        if(mHaveSharedProcPoolUtilAuth)
        {
            tmp = (String)it.next();
            b = IvmCommandValues.parseBoolean(tmp);
            bean.setSharedProcPoolUtilAuth(b);
        }
        if(mHaveState)
        {
            tmp = (String)it.next();
            // Only the listed state strings are mapped. Any other value leaves the state unset,
            // unlike boot mode and keylock, which fall back to an unknown constant.
            if("Not Activated".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_OFF);
            }
            else if("Starting".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_POWERING_ON);
            }
            else if("Running".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_ON);
            }
            else if("Shutting Down".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_POWERING_OFF);
            }
            else if("Error".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_FAILED);
            }
            else if("Open Firmware".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_FIRMWARE_PROMPT);
            }
            else if("unknown".equals(tmp))
            {
                bean.setState(LssyscfgLparBean.STATE_UNKNOWN);
            }
        }
        if(mHaveUptime)
        {
            tmp = (String)it.next();
            // A non-numeric uptime is logged and left unset; the row is still stored.
            try
            {
                bean.setUptime(new UnsignedInt64(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHaveWorkGroupId)
        {
            tmp = (String)it.next();
            try
            {
                // parseWorkgroupID also receives this row's partition ID. A parse failure is
                // logged and leaves the field unset without dropping the row.
                bean.setWorkGroupId(IvmCommandValues.parseWorkgroupID(tmp, lparID));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }

        // A later row with the same partition ID replaces the earlier bean.
        mBeanMap.put(lparID, bean);
    }

    /**
     * Replaces the result map before the command runs, so beans from a previous run are discarded.
     * The command is set before super.preRun runs.
     */
    protected void preRun()
    {
        mBeanMap = new HashMap();

        LinkedList command = new LinkedList();
        command.add("lssyscfg");
        command.add("-r");
        command.add("lpar");
        command.add("-F");
        // The -F value names the output fields, and its order fixes the column order that
        // consumeCsv expects.
        command.add(getCommandAttributes());

        setCommand(command);

        super.preRun();
    }

    /**
     * Adds lpar_id first and then each enabled field. With the default constructor this yields all
     * fifteen names; after setAttributes with an empty set, it yields lpar_id alone.
     */
    private String getCommandAttributes()
    {
        CSVRecord record = new CSVRecord();
        record.add("lpar_id");

        if(mHaveAutostart)
        {
            record.add("auto_start");
        }
        if(mHaveBootMode)
        {
            record.add("boot_mode");
        }
        if(mHaveCurrentProfile)
        {
            record.add("curr_profile");
        }
        if(mHaveDefaultProfile)
        {
            record.add("default_profile");
        }
        if(mHaveLogicalSerialNum)
        {
            record.add("logical_serial_num");
        }
        if(mHaveLparEnv)
        {
            record.add("lpar_env");
        }
        if(mHaveKeylock)
        {
            record.add("lpar_keylock");
        }
        if(mHaveName)
        {
            record.add("name");
        }
        if(mHaveOsVersion)
        {
            record.add("os_version");
        }
        if(mHavePowerControlLparIds)
        {
            record.add("power_ctrl_lpar_ids");
        }
        if(mHaveSharedProcPoolUtilAuth)
        {
            record.add("shared_proc_pool_util_auth");
        }
        if(mHaveState)
        {
            record.add("state");
        }
        if(mHaveUptime)
        {
            record.add("uptime");
        }
        if(mHaveWorkGroupId)
        {
            record.add("work_group_id");
        }

        return record.toString();
    }

    /**
     * Runs the query as padmin with every attribute requested. A negative return code prints a
     * failed-call message, any other non-zero code prints the error list, and zero prints each
     * partition ID with its bean.
     */
    public static void main(String args[])
    {
        LssyscfgLparCaller caller = new LssyscfgLparCaller();

        caller.setUsername("padmin");

        caller.run();

        if(caller.getReturnCode() < 0)
        {
            System.out.println("Command call failed");
        }
        else if(caller.getReturnCode() != 0)
        {
            System.out.println("ReturnCode = " + caller.getReturnCode());
            for(Iterator it = caller.getErrorList().iterator(); it.hasNext();)
            {
                System.out.println(it.next());
            }
        }
        else
        {
            Map m = caller.getLparBeanMap();
            for(Iterator it = m.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry me = (Map.Entry)it.next();
                System.out.println("LparID = " + me.getKey());
                System.out.println(me.getValue());
            }
        }
    }
}
