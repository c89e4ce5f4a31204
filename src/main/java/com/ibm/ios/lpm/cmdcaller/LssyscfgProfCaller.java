/*
 * Lists partition profiles into a map keyed by profile name. It gets them either by running the
 * lssyscfg -r prof command with a -F column list, or by calling HmcPegasusApi when the requested
 * columns and filters allow it. setAttributes chooses the optional columns and resets the path
 * choice, addFilter records the lpar_ids and profile_names values, and run then picks the command
 * path or the API path. setAttributes and addFilter must be called before run, because the flags
 * and filter values they set decide both the path taken and the column layout.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.hsc.common.util.PropertyBean;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgProfBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgProfCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;

public class LssyscfgProfCaller extends IvmCommandCaller implements
        LssyscfgProfCallerIfc {

    // Flags
    private boolean mUseApi = false;
    /**
     * Starts true and is cleared only by a profile_names filter; run uses it to choose between
     * fetching every profile of the LPAR and fetching one named profile.
     */
    private boolean mGetAllObjs = true;

    // Filter values
    private String mLparId;
    /**
     * Each holds the last value given by its filter; on the API path mLparId is joined with the
     * managed system name to form the partition key.
     */
    private String mProfileName;

    // Api option
    private int mOption = 1;

    // Csv attributes
    private Set mAttributes;
    // Command Output Map
    Map mBeanMap;

    // For non-API
    boolean mHaveLparName = true;

    // For both non-API and API
    boolean mHaveLparId = true;
    /**
     * These flags are shared by getCommandAttributes, getColumnCount, consumeCsv and
     * consumePropertyBean, so the requested columns, the expected record width and the parsing
     * order always agree.
     */
    boolean mHaveConnMonitoring = false;

    @Override
    public void setAttributes(Set attributes) {
        // Resets every flag from the given set. lpar_name forces the command path because
        // consumePropertyBean never fills an LPAR name. For example, {lpar_id, conn_monitoring}
        // leaves mUseApi true, mHaveLparId true, mHaveConnMonitoring true and mHaveLparName false.
        mAttributes = attributes;
        // Non-API
        mHaveLparName = false;

        // Both
        mHaveLparId = false;
        mHaveConnMonitoring = false;

        // Try API if not lpar_name else give up
        mUseApi = true;
        mOption = 1;
        if (mAttributes.contains("lpar_name")) {
            mUseApi = false;
            mHaveLparName = true;
        }
        if (mAttributes.contains("lpar_id")) {
            mHaveLparId = true;
        }
        if (mAttributes.contains("conn_monitoring")) {
            mHaveConnMonitoring = true;
        }
    }

    @Override
    public Map getLparBeanMap() {
        return mBeanMap;
    }

    @Override
    protected void consumeCsv(CSVRecord record) throws InterruptedException {
        // A record whose width differs from the requested columns is logged and skipped; with
        // lpar_id and conn_monitoring requested, only 3-field records are accepted. If
        // setAttributes was never called the check is skipped and the default flags apply.
        if ((mAttributes != null) && (record.size() != getColumnCount())) {
            Log.logSysOut(
                    "HmclLssyscfgProfCaller::consumeCsv:\n"
                            + "    record.size() = " + record.size() + "\n"
                            + "    mAttributes.size() = " + mAttributes.size());
            return;
        }

        LssyscfgProfBean profBean = new LssyscfgProfBean();

        // Fields are read in the order getCommandAttributes asks for them, with the profile name
        // always first and each optional column present only when its flag is set.
        Iterator it = record.iterator();

        // Profile name:
        String pn = (String) it.next();
        profBean.setName(pn);
        Log.logSysOut("Profile Name:" + pn);
        // Id:
        if (mHaveLparId) {
            String id = (String) it.next();
            UnsignedInt16 uId = null;
            try {
                // An LPAR id that cannot be parsed drops the whole record, so no bean is stored
                // for that profile.
                uId = IvmCommandValues.parseLparID(id);
            } catch (NumberFormatException nfe) {
                Log.log(nfe);
                return;
            }
            profBean.setLparID(uId);
            Log.logSysOut("Lpar Id:" + uId);
        }
        // Lpar name:
        if (mHaveLparName) {
            String ln = (String) it.next();
            profBean.setLparName(ln);
            Log.logSysOut("Lpar Name:" + ln);
        }
        // Conn monitoring:
        if (mHaveConnMonitoring) {
            String cm = (String) it.next();
            profBean.setConnMonitoring(IvmCommandValues.parseBoolean(cm));
            Log.logSysOut("Conn Monitoring:"
                    + IvmCommandValues.parseBoolean(cm));
        }
        // Keyed by profile name, so a later record with the same name replaces the earlier bean.
        mBeanMap.put(pn, profBean);
    }

    @Override
    protected void preRun() {
        // A fresh map for each command run discards the results of any earlier run.
        mBeanMap = new HashMap();
        LinkedList c = new LinkedList();
        c.add("lssyscfg");
        c.add("-r");
        c.add("prof");
        c.add("-F");
        // The -F value is one CSVRecord string listing the columns in the same order consumeCsv
        // reads them.
        c.add(getCommandAttributes());

        this.setCommand(c);
        // The command list is set before the superclass preRun is invoked.
        super.preRun();
    }

    private String getCommandAttributes() {
        CSVRecord attr = new CSVRecord();
        attr.add("name");
        if (mHaveLparId)
            attr.add("lpar_id");
        if (mHaveLparName)
            attr.add("lpar_name");
        if (mHaveConnMonitoring)
            attr.add("conn_monitoring");

        return attr.toString();
    }

    /**
     * Mirrors getCommandAttributes: the name column plus one per set flag, so the default flags
     * (lpar_id and lpar_name set) give 1 + 1 + 1 = 3.
     */
    private int getColumnCount() {
        int count = 1;
        if (mHaveLparId)
            count++;
        if (mHaveLparName)
            count++;
        if (mHaveConnMonitoring)
            count++;
        return count;
    }

    @Override
    public void addFilter(CommandFilter filter) {
        // The superclass keeps the filter for the command path; the values are also stored here
        // for the API call.
        super.addFilter(filter);
        // Save filter values for using HMC API
        if ("lpar_ids".equals(filter.getFilterName()))
            mLparId = filter.getFilterValue();
        else if ("profile_names".equals(filter.getFilterName())) {
            // A profile_names filter switches the API call from all profiles of the LPAR to the
            // single named profile.
            mGetAllObjs = false;
            mProfileName = filter.getFilterValue();
        } else
            mUseApi = false;
    }

    @Override
    public void setManagedSystem(String managedSystem) {
        super.setManagedSystem(managedSystem);
    }

    @Override
    public void run() {
        Log.logSysOut("LssyscfgProfCaller:run() ->");
        // If no lpar ID, must use command, not API
        if (null == mLparId)
            mUseApi = false;

        // The API is used only when no lpar_name is requested, no other filter was added, and an
        // LPAR id is set.
        if (mUseApi) {
            // A fresh map for each API run, filled by consumePropertyBean.
            mBeanMap = new HashMap();
            try {
                HmcPegasusApi api = new HmcPegasusApi();
                Vector list = null;
                if (mGetAllObjs) {
                    Log.logSysOut("HMC API CALL:getAllLparProfilesFromLpar Option:"
                            + mOption);
                    // The partition key is the LPAR id, an asterisk, then the managed system, e.g.
                    // "1*9406-52H*09682" in main.
                    list = api.getAllLparProfilesFromLpar(getUsername(), mLparId + "*"
                            + getManagedSystem(), mOption);
                } else {
                    Log.logSysOut("HMC API CALL:getLparProfile Option:"
                            + mOption);
                    list = api.getLparProfile(getUsername(), mLparId + "*"
                            + getManagedSystem(), mProfileName, mOption);
                }
                // A null or empty result returns without setting a return code and leaves the map
                // empty.
                if (null == list) {
                    Log.logSysOut("HmcPegasusApi call failed");
                    return;
                }
                Log.logSysOut("RESULT=" + list);
                if (list.isEmpty()) {
                    Log.logSysOut("HmcPegasusApi call failed: No element");
                    return;
                }
                // Each bean's ReturnCode overwrites the caller's return code; the first non-zero
                // code stops the loop, keeping the beans already stored before it.
                for (int i = 0; i < list.size(); i++) {
                    PropertyBean bean = (PropertyBean) list.get(i);
                    Integer errCode = (Integer) bean.getProperty("ReturnCode");
                    setReturnCode(errCode.intValue());
                    if (errCode.intValue() != 0) {
                        Log.logSysOut("HmcPegasusApi call failed: Error Code:"
                                + errCode);
                        return;
                    }
                    consumePropertyBean(bean);
                }
                return;
            } catch (Throwable t) {
                // Any exception is logged and not rethrown, so the map may hold only the beans
                // consumed before the failure.
                t.printStackTrace();
                Log.log(t);
            }
        } else {
            // The command path is run by the superclass, which feeds the output lines to
            // consumeCsv.
            super.run();
        }
    }

    /**
     * Maps one API result bean to a profile bean, using UserDefinedName as the profile name; the
     * LPAR name is never set on this path.
     */
    protected void consumePropertyBean(PropertyBean bean) {
        LssyscfgProfBean profBean = new LssyscfgProfBean();

        String pn = (String) bean.getProperty("UserDefinedName");
        profBean.setName(pn);
        Log.logSysOut("Profile Name:" + pn);

        if (mHaveLparId) {
            // The API reports a partition name rather than an id, so ProviderUtils extracts the id
            // from it before it is parsed.
            String id = ProviderUtils.getLparIdFromSystemName((String) bean.getProperty("PartitionName"));
            try {
                profBean.setLparID(IvmCommandValues.parseLparID(id));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                // An id that cannot be parsed drops this bean, and the loop in run goes on to the
                // next one.
                return;
            }
        }
        if (mHaveConnMonitoring) {
            String cm = (String) bean.getProperty("SFPSurveillance");
            try {
                profBean.setConnMonitoring(IvmCommandValues.parseBoolean(cm));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return;
            }
        }
        mBeanMap.put(pn, profBean);
    }


    /**
     * Runs two queries on one instance: the first filters by LPAR id only, and the second also
     * adds a profile_names filter, so it uses getLparProfile.
     */
    public static void main(String[] arg) {
        LssyscfgProfCaller lcc = new LssyscfgProfCaller();
        lcc.setUsername("hscpe");
        lcc.setManagedSystem("9406-52H*09682");
        Set attr1 = new HashSet();
        attr1.add("lpar_id");
        attr1.add("conn_monitoring");
        lcc.setAttributes(attr1);
        CommandFilter cf1 = new CommandFilter("lpar_ids");
        cf1.addFilterValue("1");
        lcc.addFilter(cf1);
        lcc.run();

        // A negative return code is reported as a failed call, a positive one with the error list,
        // and zero with the collected beans.
        if (lcc.getReturnCode() < 0) {
            System.out.println("Command call failed.");
        } else if (lcc.getReturnCode() != 0) {
            System.out.println("ReturnCode = " + lcc.getReturnCode());
            for (Iterator it = lcc.getErrorList().iterator(); it.hasNext();)
                System.out.println(it.next());
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) lcc.getLparBeanMap().entrySet()) {
                System.out.println("Name = " + entry.getKey());
                System.out.println(entry.getValue());
            }
        }
        
        Set attr2 = new HashSet();
        attr2.add("lpar_id");
        attr2.add("conn_monitoring");
        lcc.setAttributes(attr2);
        CommandFilter cf2 = new CommandFilter("lpar_ids");
        cf2.addFilterValue("1");
        lcc.addFilter(cf2);
        CommandFilter cf3 = new CommandFilter("profile_names");
        cf3.addFilterValue("AIX_TEST.1");
        lcc.addFilter(cf3);
        lcc.run();

        if (lcc.getReturnCode() < 0) {
            System.out.println("Command call failed.");
        } else if (lcc.getReturnCode() != 0) {
            System.out.println("ReturnCode = " + lcc.getReturnCode());
            for (Iterator it = lcc.getErrorList().iterator(); it.hasNext();)
                System.out.println(it.next());
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) lcc.getLparBeanMap().entrySet()) {
                System.out.println("Name = " + entry.getKey());
                System.out.println(entry.getValue());
            }
        }
    }
}
