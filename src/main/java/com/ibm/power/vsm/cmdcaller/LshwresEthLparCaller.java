/*
 * Runs lshwres for virtual Ethernet adapters at LPAR level with a -F list of the chosen columns
 * and turns each CSV record into a LshwresEthLparBean. setAttributes chooses the columns, preRun
 * resets the map and builds the command, and consumeCsv reads each record's fields positionally.
 * getCommandAttributes and consumeCsv walk the flags in the same fixed order, so the two must stay
 * in step or values land in the wrong fields. Results are exposed twice: getLparBeanMap keyed by
 * LPAR id, and getEthBeanList holding every bean accepted.
 */
package com.ibm.power.vsm.cmdcaller;

import com.ibm.ios.lpm.cmdcaller.IvmCommandCaller;
import com.ibm.ios.lpm.cmdcaller.IvmCommandValues;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Description:This class queries the managed lpars for Ethernet Adapter information
 * Return the managed lpar Ethernet Adapter information as a Map of managed lpar objects with Ethernet Adapter information
 */
public class LshwresEthLparCaller extends IvmCommandCaller 
							implements LshwresLparCallerIfc {
	
	/**
	 * Used both when matching requested names in setAttributes and when building the -F list, so
	 * the two places agree on the column names.
	 */
	public static final String ATTR_IEEE_VIRTUAL_ETH = "ieee_virtual_eth";
	public static final String ATTR_ADDL_VLAN_IDS = "addl_vlan_ids";
	public static final String FILTER_LPAR_IDS = "lpar_ids";
	
	/**
     * Set of attributes to retrieve
     */
    private Set mAttributes;

    /**
     * All flags start true, so a caller that never calls setAttributes asks for all ten columns.
     */
    private boolean mHaveLparId = true;
    private boolean mHaveLparName = true;
    private boolean mHaveSlotNum = true;
    private boolean mHaveState = true;
    private boolean mHaveIsRequired = true;
    private boolean mHaveIsTrunk = true;
    private boolean mHavePortVlanId = true;
    private boolean mHaveIeeeVirtualEth = true;
    private boolean mHaveAddlVlanIds = true;
    private boolean mHaveMacAddr = true;
    
    /**
     * Map of LPAR info beans
     */
    Map mBeanMap;
    
    /**
     * List of VIEO Eth Adapter info beans
     */
    List<LshwresEthLparBean> mEthBeans = new ArrayList<LshwresEthLparBean>();

    /**
     * Leaves every column requested until setAttributes narrows the set.
     */
    public LshwresEthLparCaller() {
    	mHaveIsRequired = true;
        mHaveIsTrunk = true;
        mHavePortVlanId = true;
        mHaveIeeeVirtualEth = true;
        mHaveAddlVlanIds = true;
        mHaveMacAddr = true;
    }

    /**
     * @return Map of managed lpar objects with Ethernet Adapter information
     */
    public Map getLparBeanMap() {
    	// Null until preRun has run; it is replaced with a new map at each preRun.
    	return mBeanMap;
    }
    
    /**
     * @return List of VIEO Ethernet Adapter information
     */
    public List getEthBeanList() {
        // preRun does not reset this list, so beans from every run on this object stay in it.
        return mEthBeans;
    }

    /**
     * Clears every flag and then sets only those whose names are in attrs. Names that match none
     * of the ten columns add nothing to the -F list but still count in mAttributes.size(), which
     * consumeCsv compares with each record's size.
     */
    public void setAttributes(Set attrs) {
        mAttributes = attrs;

        // set all values to false: set to true when and if user requests it
        mHaveLparId = false;
        mHaveLparName = false;
        mHaveSlotNum = false;
        mHaveState = false;
        mHaveIsRequired = false;
        mHaveIsTrunk = false;
        mHavePortVlanId = false;
        mHaveIeeeVirtualEth = false;
        mHaveAddlVlanIds = false;
        mHaveMacAddr = false;
        
        if (mAttributes.contains("lpar_id")) {
            mHaveLparId = true;
        }

        if (mAttributes.contains("lpar_name")) {
            mHaveLparName = true;
        }

        if (mAttributes.contains("slot_num")) {
            mHaveSlotNum = true;
        }

        if (mAttributes.contains("state")) {
            mHaveState = true;
        }

        if (mAttributes.contains("is_required")) {
            mHaveIsRequired = true;
        }

        if (mAttributes.contains("is_trunk")) {
            mHaveIsTrunk = true;
        }

        if (mAttributes.contains("port_vlan_id")) {
            mHavePortVlanId = true;
        }

        if (mAttributes.contains(LshwresEthLparCaller.ATTR_IEEE_VIRTUAL_ETH)) {
            mHaveIeeeVirtualEth = true;
        }

        if (mAttributes.contains(LshwresEthLparCaller.ATTR_ADDL_VLAN_IDS)) {
            mHaveAddlVlanIds = true;
        }

        if (mAttributes.contains("mac_addr")) {
            mHaveMacAddr = true;
        }
    }

    protected void consumeCsv(CSVRecord record) {
    	// The size check applies only after setAttributes; with mAttributes null every record is
    	// parsed against the default flags. A record with a different column count is logged and
    	// dropped whole.
    	if (mAttributes != null && record.size() != mAttributes.size()) {
            Log.log("HmclLshwresEthLparCaller::consumeCsv:\n    record.size() = " + record.size()
                    + "\n" + "    mAttributes.size() = " + mAttributes.size());
            return;
        }

        Iterator itr = record.iterator();
        UnsignedInt16 lparId;
        LshwresEthLparBean bean = new LshwresEthLparBean();

        // The first column is always parsed as the LPAR id, and a parse failure here drops the
        // whole record, unlike the later columns.
        String lparIdStr = (String)itr.next();

        try {
            lparId = IvmCommandValues.parseLparID(lparIdStr);
            bean.setLparId(lparId);
        } catch (NumberFormatException ex) {
            Log.log(ex);
            return;
        }

        // doesn't make sense to strip anything from LPAR Name
        if (mHaveLparName) {
            String name = (String)itr.next();
            bean.setLparName(name);
        }

        if (mHaveSlotNum) {
            // Each requested column is read from the iterator before parsing, so a bad value
            // leaves only this field null and the later columns stay aligned.
            String slotId = (String)itr.next();

            try {
                bean.setSlotNum(new UnsignedInt16(slotId));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveState) {
            String state = (String)itr.next();

            try {
                bean.setState(new UnsignedInt8(state));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveIsRequired) {
            String isRequired = (String)itr.next();

            try {
                bean.setIsRequired(new UnsignedInt8(isRequired));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveIsTrunk) {
            String isTrunk = (String)itr.next();

            try {
                bean.setIsTrunk(new UnsignedInt8(isTrunk));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        // columns are read in the order requested by getCommandAttributes()
        if (mHavePortVlanId) {
            String portVlanId = (String)itr.next();

            try {
                bean.setPortVlanId(new UnsignedInt16(portVlanId));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveIeeeVirtualEth) {
            String ieeeVirtualEth = (String)itr.next();

            try {
                bean.setIeeeVirtualEth(new UnsignedInt8(ieeeVirtualEth));
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveAddlVlanIds) {
            // The column holds the additional VLAN ids as a comma-separated list, empty for none.
            String AddlVlanIds = (String)itr.next();

            try {
                Vector ids = new Vector();
                // For "10,20" the vector holds 10 and 20; for an empty column split returns one
                // empty string, which the length test skips, giving an empty vector. One bad id
                // such as "10,x" throws, and the field stays null rather than holding a partial
                // list.
                for (String id : AddlVlanIds.split(",")) if (id.length() > 0) ids.add(new UnsignedInt16(id));
                bean.setAddlVlanIds(ids);
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        if (mHaveMacAddr) {
            String MacAddr = (String)itr.next();

            try {
                bean.setMacAddr(MacAddr);
            } catch (NumberFormatException ex) {
                Log.log(ex);
            }
        }

        // A second record with the same LPAR id replaces the earlier bean in the map, while the
        // list keeps both.
        mBeanMap.put(lparId, bean);
        mEthBeans.add(bean);
    }

    
    protected void preRun() {
    	// Fresh map on each run, so getLparBeanMap reflects only the latest command.
    	mBeanMap = new HashMap();
    	List cmd = new LinkedList();
        cmd.add("lshwres");
        cmd.add("-r");
        cmd.add("virtualio");
        cmd.add("--rsubtype");
        cmd.add("eth");
        cmd.add("--level");
        cmd.add("lpar");
        cmd.add("-F");
        // The -F value is the comma separated list of requested columns in the fixed order; with
        // attributes lpar_id and mac_addr it lists lpar_id then mac_addr.
        cmd.add(getCommandAttributes());

        setCommand(cmd);

        // The base class's own preparation runs only after the command has been set.
        super.preRun();
    }

    /**
     * @return comma separated list of attributes requested
     */
    private String getCommandAttributes() {
        // The order of these checks defines the column order consumeCsv expects.
        CSVRecord attrs = new CSVRecord();

        if (mHaveLparId) {
            attrs.add("lpar_id");
        }
        if (mHaveLparName) {
            attrs.add("lpar_name");
        }
        if (mHaveSlotNum) {
            attrs.add("slot_num");
        }
        if (mHaveState) {
            attrs.add("state");
        }
        if (mHaveIsRequired) {
            attrs.add("is_required");
        }
        if (mHaveIsTrunk) {
            attrs.add("is_trunk");
        }
        if (mHavePortVlanId) {
            attrs.add("port_vlan_id");
        }
        if (mHaveIeeeVirtualEth) {
            attrs.add(LshwresEthLparCaller.ATTR_IEEE_VIRTUAL_ETH);
        }
        if (mHaveAddlVlanIds) {
            attrs.add(LshwresEthLparCaller.ATTR_ADDL_VLAN_IDS);
        }
        if (mHaveMacAddr) {
            attrs.add("mac_addr");
        }

        return attrs.toString();
    }

    /**
     * Runs the command as padmin with all columns requested; a negative return code prints a
     * failure line, a positive one prints the error list, and zero prints each map entry.
     */
    public static void main(String args[]) {
    	
    	LshwresEthLparCaller caller = new LshwresEthLparCaller();
        caller.setUsername("padmin");
        caller.run();

        if (caller.getReturnCode() < 0) {
            System.out.println("Command call failed");
        } else if (caller.getReturnCode() != 0) {
            System.out.println("ReturnCode = " + caller.getReturnCode());

            Iterator it = caller.getErrorList().iterator();
            while (it.hasNext()) {
                System.out.println(it.next());
            }
        } else {
        	Set es = caller.getLparBeanMap().entrySet();

            Iterator it = es.iterator();
            while (it.hasNext()) {
                Map.Entry en = (Map.Entry)it.next();
                System.out.println("LparID = " + en.getKey());
                System.out.println(en.getValue());
            }

        }

    }
}
