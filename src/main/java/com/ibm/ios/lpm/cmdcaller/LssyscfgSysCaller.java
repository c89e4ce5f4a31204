/*
 * Runs lssyscfg for the managed system and turns each CSV output row into an LssyscfgSysBean,
 * appended to a list in row order. setAttributes optionally narrows the requested fields by
 * switching the mHave flags. preRun resets the list and builds the command, whose -F field list
 * getCommandAttributes emits in a fixed order. consumeCsv parses one record by taking values in
 * that same order, converting state text, booleans and numbers into bean values. The list is read
 * back through getSysBeanList after the run.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Unlike the partition caller, this class has no mandatory leading field: every column comes from
 * an enabled flag. The flags alone therefore decide both the -F list and how consumeCsv consumes a
 * row. setAttributes, consumeCsv and getCommandAttributes all check the flags in the same
 * sequence, from name through the pass-through flag, and must be kept in step.
 */
public class LssyscfgSysCaller extends IvmCommandCaller implements LssyscfgSysCallerIfc
{
    /**
     * Used by both setAttributes and getCommandAttributes, so the accepted attribute name and the
     * requested field name stay identical.
     */
    public static final String ATTR_PASS_THRU_CAPABLE = "ipmi_pass_through_capable";

    private boolean mHaveName;
    private boolean mHaveTypeModel;
    private boolean mHaveSerialNum;
    private boolean mHaveIpaddr;
    private boolean mHaveState;
    /**
     * sys_time is kept as text, while sys_time_bin is parsed into an UnsignedInt64.
     */
    private boolean mHaveSysTime;
    private boolean mHaveSysTimeBin;
    private boolean mHavePowerOffPolicy;
    private boolean mHaveCodMemCapable;
    private boolean mHaveCodProcCapable;
    private boolean mHaveOS400Capable;
    private boolean mHaveMicroLparCapable;
    private boolean mHaveAssignPhysIoCapable;
    private boolean mHaveMaxLpars;
    private boolean mHaveMaxPowerCtrlLpars;
    private boolean mHaveServiceLparId;
    private boolean mHaveServiceLparName;
    private boolean mHaveMfgDefaultConfig;
    private boolean mHaveCurrConfiguredMaxLpars;
    private boolean mHavePendConfiguredMaxLpars;
    private boolean mHaveConfigVersion;
    private boolean mHavePendLparConfigState;
    private boolean mHavePassThruCapable;
    /**
     * Null until setAttributes is called; while it is null, consumeCsv skips its field-count
     * check.
     */
    private Set mAttributes;
    /**
     * Recreated by every preRun and null before the first run. Beans are appended in the order
     * consumeCsv receives the records.
     */
    private LinkedList mBeanList;

    /**
     * All twenty-three flags start true, so without setAttributes every field is requested.
     */
    public LssyscfgSysCaller()
    {
        super();

        mHaveName = true;
        mHaveTypeModel = true;
        mHaveSerialNum = true;
        mHaveIpaddr = true;
        mHaveState = true;
        mHaveSysTime = true;
        mHaveSysTimeBin = true;
        mHavePowerOffPolicy = true;
        mHaveCodMemCapable = true;
        mHaveCodProcCapable = true;
        mHaveOS400Capable = true;
        mHaveMicroLparCapable = true;
        mHaveAssignPhysIoCapable = true;
        mHaveMaxLpars = true;
        mHaveMaxPowerCtrlLpars = true;
        mHaveServiceLparId = true;
        mHaveServiceLparName = true;
        mHaveMfgDefaultConfig = true;
        mHaveCurrConfiguredMaxLpars = true;
        mHavePendConfiguredMaxLpars = true;
        mHaveConfigVersion = true;
        mHavePendLparConfigState = true;
        mHavePassThruCapable = true;
    }

    /**
     * Clears all flags, then enables each one whose name is in the set. No field is added
     * implicitly, so a set made only of recognised names has exactly as many entries as the
     * columns requested, which is what consumeCsv checks. An unrecognised name adds to the set
     * size without adding a column. Call this before the run; a null set throws
     * NullPointerException.
     */
    public void setAttributes(Set attributes)
    {
        mAttributes = attributes;

        mHaveName = false;
        mHaveTypeModel = false;
        mHaveSerialNum = false;
        mHaveIpaddr = false;
        mHaveState = false;
        mHaveSysTime = false;
        mHaveSysTimeBin = false;
        mHavePowerOffPolicy = false;
        mHaveCodMemCapable = false;
        mHaveCodProcCapable = false;
        mHaveOS400Capable = false;
        mHaveMicroLparCapable = false;
        mHaveAssignPhysIoCapable = false;
        mHaveMaxLpars = false;
        mHaveMaxPowerCtrlLpars = false;
        mHaveServiceLparId = false;
        mHaveServiceLparName = false;
        mHaveMfgDefaultConfig = false;
        mHaveCurrConfiguredMaxLpars = false;
        mHavePendConfiguredMaxLpars = false;
        mHaveConfigVersion = false;
        mHavePendLparConfigState = false;
        mHavePassThruCapable = false;

        if(mAttributes.contains("name"))
        {
            mHaveName = true;
        }
        if(mAttributes.contains("type_model"))
        {
            mHaveTypeModel = true;
        }
        if(mAttributes.contains("serial_num"))
        {
            mHaveSerialNum = true;
        }
        if(mAttributes.contains("ipaddr"))
        {
            mHaveIpaddr = true;
        }
        if(mAttributes.contains("state"))
        {
            mHaveState = true;
        }
        if(mAttributes.contains("sys_time"))
        {
            mHaveSysTime = true;
        }
        if(mAttributes.contains("sys_time_bin"))
        {
            mHaveSysTimeBin = true;
        }
        if(mAttributes.contains("power_off_policy"))
        {
            mHavePowerOffPolicy = true;
        }
        if(mAttributes.contains("cod_mem_capable"))
        {
            mHaveCodMemCapable = true;
        }
        if(mAttributes.contains("cod_proc_capable"))
        {
            mHaveCodProcCapable = true;
        }
        if(mAttributes.contains("os400_capable"))
        {
            mHaveOS400Capable = true;
        }
        if(mAttributes.contains("micro_lpar_capable"))
        {
            mHaveMicroLparCapable = true;
        }
        if(mAttributes.contains("assign_phys_io_capable"))
        {
            mHaveAssignPhysIoCapable = true;
        }
        if(mAttributes.contains("max_lpars"))
        {
            mHaveMaxLpars = true;
        }
        if(mAttributes.contains("max_power_ctrl_lpars"))
        {
            mHaveMaxPowerCtrlLpars = true;
        }
        if(mAttributes.contains("service_lpar_id"))
        {
            mHaveServiceLparId = true;
        }
        if(mAttributes.contains("service_lpar_name"))
        {
            mHaveServiceLparName = true;
        }
        if(mAttributes.contains("mfg_default_config"))
        {
            mHaveMfgDefaultConfig = true;
        }
        if(mAttributes.contains("curr_configured_max_lpars"))
        {
            mHaveCurrConfiguredMaxLpars = true;
        }
        if(mAttributes.contains("pend_configured_max_lpars"))
        {
            mHavePendConfiguredMaxLpars = true;
        }
        if(mAttributes.contains("config_version"))
        {
            mHaveConfigVersion = true;
        }
        if(mAttributes.contains("pend_lpar_config_state"))
        {
            mHavePendLparConfigState = true;
        }
        // Checked through the shared constant so that it matches the name getCommandAttributes
        // sends.
        if(mAttributes.contains(ATTR_PASS_THRU_CAPABLE))
        {
            mHavePassThruCapable = true;
        }
    }

    public List getSysBeanList()
    {
        return mBeanList;
    }

    /**
     * Builds one bean per record, pulling the next value for each enabled flag in the
     * getCommandAttributes order. For example, after setAttributes({"name","state","max_lpars"}),
     * a row such as sys1,Operating,32 gives the name sys1 and the state SYS_STATE_OPERATING. It
     * also stores a max-lpars value built by UnsignedInt16 from the string 32.
     */
    protected void consumeCsv(CSVRecord record) throws InterruptedException
    {
        // A wrong field count would shift every later column into the wrong setter, so the row is
        // logged and not added.
        if(mAttributes != null && record.size() != mAttributes.size())
        {
            Log.log("HmclLssyscfgSysCaller::consumeCsv:\n" +
                    "    record.size() = " + record.size() +
                    "\n" +
                    "    mAttributes.size() = " + mAttributes.size());
            return;
        }

        Iterator it = record.iterator();

        String tmp;
        LssyscfgSysBean bean = new LssyscfgSysBean();
        if(mHaveName)
        {
            tmp = (String)it.next();
            bean.setName(tmp);
        }
        if(mHaveTypeModel)
        {
            tmp = (String)it.next();
            bean.setTypeModel(tmp);
        }
        if(mHaveSerialNum)
        {
            tmp = (String)it.next();
            bean.setSerialNum(tmp);
        }
        if(mHaveIpaddr)
        {
            tmp = (String)it.next();
            bean.setIpaddr(tmp);
        }
        if(mHaveState)
        {
            tmp = (String)it.next();
            // Maps the command's display text for the system state to a bean constant by exact,
            // case-sensitive comparison. Text not matched anywhere in this chain leaves the state
            // unset.
            if("Operating".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_OPERATING);
            }
            else if("Power Off".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_NO_POWER);
            }
            else if("Initializing".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_INITIALIZING);
            }
            else if("Error".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_ERROR);
            }
            else if("Error - Dump in progress".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_ERROR_DUMP_IN_PROCESS);
            }
            else if("Error - Terminated".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_ERROR_TERMINATED);
            }
            else if("CUoD Click to Accept".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_CUOD_CTA);
            }
            else if("Power Off In Progress".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_POWER_OFF_IN_PROCESS);
            }
            else if("Service Processor Failover In Progress".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_FSP_STATIC_FALLOVER_ERROR);
            }
            else if("Incomplete".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_INCOMPLETE);
            }
            else if("No Connection".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_CONNECTIONLESS);
            }
            else if("Recovery".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_RECOVERY);
            }
            else if("Version Mismatch".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_INCOMPATIBLE);
            }
            else if("Failed Authentication".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_AUTH_FAILED);
            }
            else if("Failed Authentication".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_AUTH_DISCONNECTED);
            }
            else if("Pending Authentication - Password Updates Required".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_PW_UPDATES_REQD);
            }
            else if("Pending Authentication - Password Updates Required".equals(tmp))
            {
                bean.setState(LssyscfgSysBean.SYS_STATE_AUTH_CONNECTED);
            }
        }
        if(mHaveSysTime)
        {
            tmp = (String)it.next();
            bean.setSysTime(tmp);
        }
        if(mHaveSysTimeBin)
        {
            tmp = (String)it.next();
            // Here and in the numeric fields below, a parse failure is logged and leaves only that
            // field unset; the bean is still added to the list.
            try
            {
                bean.setSysTimeBin(new UnsignedInt64(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHavePowerOffPolicy)
        {
            tmp = (String)it.next();
            // Each yes/no-style field below goes through IvmCommandValues.parseBoolean before
            // reaching its setter.
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setPowerOffPolicy(b);
        }
        if(mHaveCodMemCapable)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setCodMemCapable(b);
        }
        if(mHaveCodProcCapable)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setCodProcCapable(b);
        }
        if(mHaveOS400Capable)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setOS400Capable(b);
        }
        if(mHaveMicroLparCapable)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setMicroLparCapable(b);
        }
        if(mHaveAssignPhysIoCapable)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setAssignPhysIoCapable(b);
        }
        if(mHaveMaxLpars)
        {
            tmp = (String)it.next();
            try
            {
                // Partition counts are held as UnsignedInt16, built directly from the field text.
                bean.setMaxLpars(new UnsignedInt16(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHaveMaxPowerCtrlLpars)
        {
            tmp = (String)it.next();
            try
            {
                bean.setMaxPowerCtrlLpars(new UnsignedInt16(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHaveServiceLparId)
        {
            tmp = (String)it.next();
            try
            {
                // The service partition ID goes through the same parseLparID used for partition
                // keys, rather than the UnsignedInt16 constructor used for the counts.
                bean.setServiceLparId(IvmCommandValues.parseLparID(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHaveServiceLparName)
        {
            tmp = (String)it.next();
            // The service partition name is stored as received, with no parsing.
            bean.setServiceLparName(tmp);
        }
        if(mHaveMfgDefaultConfig)
        {
            tmp = (String)it.next();
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setMfgDefaultConfig(b);
        }
        if(mHaveCurrConfiguredMaxLpars)
        {
            tmp = (String)it.next();
            try
            {
                bean.setCurrConfiguredMaxLpars(new UnsignedInt16(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHavePendConfiguredMaxLpars)
        {
            tmp = (String)it.next();
            try
            {
                bean.setPendConfiguredMaxLpars(new UnsignedInt16(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHaveConfigVersion)
        {
            tmp = (String)it.next();
            try
            {
                // The configuration version is built as an UnsignedInt64 from the field text.
                bean.setConfigVersion(new UnsignedInt64(tmp));
            }
            catch(NumberFormatException nfex)
            {
                Log.log(nfex);
            }
        }
        if(mHavePendLparConfigState)
        {
            tmp = (String)it.next();
            // Only "enabled", "disabled" and "cleared" are mapped; any other value leaves the field
            // unset.
            if("enabled".equals(tmp))
            {
                bean.setPendLparConfigState(LssyscfgSysBean.CONFIG_STATE_ENABLED);
            }
            else if("disabled".equals(tmp))
            {
                bean.setPendLparConfigState(LssyscfgSysBean.CONFIG_STATE_DISABLED);
            }
            else if("cleared".equals(tmp))
            {
                bean.setPendLparConfigState(LssyscfgSysBean.CONFIG_STATE_CLEARED);
            }
        }
        if(mHavePassThruCapable)
        {
            tmp = (String)it.next();
            // The pass-through capability field is parsed like the other booleans; it is the last
            // column in the -F list.
            boolean b = IvmCommandValues.parseBoolean(tmp);
            bean.setPassThruCapable(b);
        }

        // Appended even when some fields failed to parse, so each bean's list position follows its
        // output row's order.
        mBeanList.add(bean);
    }

    /**
     * Discards any earlier list before the command runs, so results never mix across runs. The
     * command is set before super.preRun runs.
     */
    protected void preRun()
    {
        mBeanList = new LinkedList();

        List command = new LinkedList();
        command.add("lssyscfg");
        command.add("-r");
        command.add("sys");
        command.add("-F");
        // -F selects the output columns, and their order here is the order consumeCsv reads them.
        command.add(getCommandAttributes());

        setCommand(command);

        super.preRun();
    }

    /**
     * Appends one name per enabled flag. With all flags on, this gives all twenty-three names;
     * after setAttributes with an empty set, it gives an empty field list.
     */
    private String getCommandAttributes()
    {
        CSVRecord record = new CSVRecord();

        if(mHaveName)
        {
            record.add("name");
        }
        if(mHaveTypeModel)
        {
            record.add("type_model");
        }
        if(mHaveSerialNum)
        {
            record.add("serial_num");
        }
        if(mHaveIpaddr)
        {
            record.add("ipaddr");
        }
        if(mHaveState)
        {
            record.add("state");
        }
        if(mHaveSysTime)
        {
            record.add("sys_time");
        }
        if(mHaveSysTimeBin)
        {
            record.add("sys_time_bin");
        }
        if(mHavePowerOffPolicy)
        {
            record.add("power_off_policy");
        }
        if(mHaveCodMemCapable)
        {
            record.add("cod_mem_capable");
        }
        if(mHaveCodProcCapable)
        {
            record.add("cod_proc_capable");
        }
        if(mHaveOS400Capable)
        {
            record.add("os400_capable");
        }
        if(mHaveMicroLparCapable)
        {
            record.add("micro_lpar_capable");
        }
        if(mHaveAssignPhysIoCapable)
        {
            record.add("assign_phys_io_capable");
        }
        if(mHaveMaxLpars)
        {
            record.add("max_lpars");
        }
        if(mHaveMaxPowerCtrlLpars)
        {
            record.add("max_power_ctrl_lpars");
        }
        if(mHaveServiceLparId)
        {
            record.add("service_lpar_id");
        }
        if(mHaveServiceLparName)
        {
            record.add("service_lpar_name");
        }
        if(mHaveMfgDefaultConfig)
        {
            record.add("mfg_default_config");
        }
        if(mHaveCurrConfiguredMaxLpars)
        {
            record.add("curr_configured_max_lpars");
        }
        if(mHavePendConfiguredMaxLpars)
        {
            record.add("pend_configured_max_lpars");
        }
        if(mHaveConfigVersion)
        {
            record.add("config_version");
        }
        if(mHavePendLparConfigState)
        {
            record.add("pend_lpar_config_state");
        }
        if(mHavePassThruCapable)
        {
            record.add(ATTR_PASS_THRU_CAPABLE);
        }

        return record.toString();
    }

    /**
     * Runs the query as padmin with every attribute requested. A negative return code prints a
     * failed-call message, any other non-zero code prints the error list, and zero prints each
     * system bean in row order.
     */
    public static void main(String args[])
    {
        LssyscfgSysCaller caller = new LssyscfgSysCaller();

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
            Iterator it = caller.getSysBeanList().iterator();
            while(it.hasNext())
            {
                System.out.println(it.next());
            }
        }
    }
}
