package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_MemoryRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemLparBean;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * MemoryRASettingData.  There is ONE RASD per LPAR.  
 *
 */
public class IBMP_MemoryRASettingDataProviderHelper
{
    //--------------------------------------------------------------------------
    // Default values.
    //--------------------------------------------------------------------------

    //Memory resource attributes are just hard-coded as needed.
    //
    private static final UnsignedInt16 VAL_RESOURCETYPE = new UnsignedInt16("3");

    //AllocationUnits is "MegaBytes".
    //
    private static final String VAL_ALLOCATIONUNITS = "MB";
    
    //This is the PoolID.  A fixed value is used for this attribute.
    //
    private static final String VAL_POOLID = "0";
    
    //AutomaticAllocation indicates whether the value of the VirtualQuantity attribute can be set automatically.
    //
    private static final Boolean VAL_AUTOMATICALLOCATION = Boolean.TRUE;
    
    //AutomaticDeallocation indicates whether the resource can be deallocated automatically.
    //
    private static final Boolean VAL_AUTOMATICDEALLOCATION = Boolean.TRUE;
    
    //IsVirtualized indicates if a Resource is a physical resource or if it is being virtualized by the system.
    //
    private static final Boolean VAL_ISVIRTUALIZED = Boolean.FALSE;
    
    //--------------------------------------------------------------------------
    // END Default values.
    //--------------------------------------------------------------------------
    
    private String mUserName;
    /**
     * lshwres attributes to request; filled by setAttrs from both constructors.
     */
    private HashSet mAttrs;
    private LshwresLparCallerIfc lshwres_lpar_caller;
    /**
     * Shared scratch field overwritten by getInstance and during enumeration, so one helper object
     * should not be used by several threads at once.
     */
    private IBMP_MemoryRASettingDataInstance memRAInstance;
    
    public IBMP_MemoryRASettingDataProviderHelper(String userName)
    {
        this.mUserName = userName;
        
        //initialize fields
        setAttrs();
    }

    /**
     * Default constructor.
     */
    public IBMP_MemoryRASettingDataProviderHelper()
    {
        //initialize fields
        setAttrs();
    }
    
    /**
     * Sets the username to use to run lshwres command.
     * 
     * @param userName
     */
    public void setUserName(String userName)
    {
        this.mUserName = userName;
    }
    
    /**
     * A null CEC means every CEC visible to mUserName is enumerated.
     */
    public List enumInstanceNames() {
        return enumInstanceNames(null);
    }
    
    public List enumInstanceNames(IBMP_CEC_CSInstance cec) {
        return _enumerate(cec, false);
    }
    
    public List enumInstances() {
        return enumInstances(null);
    }
    
    public List enumInstances(IBMP_CEC_CSInstance cec) {
        return _enumerate(cec, true);
    }
    
    /**
     * Fills the given instance from lshwres data.
     * 
     * @param instance instance to fill in
     * @return true if lshwres returned data for the instance
     */
    public boolean getInstance(IBMP_MemoryRASettingDataInstance instance)
    {
        // False only for null, which is logged and returns false.
        if (instance instanceof IBMP_MemoryRASettingDataInstance) {
            memRAInstance = (IBMP_MemoryRASettingDataInstance) instance;
            LshwresMemLparBean bean = getMemBean(memRAInstance.getInstanceID(), mAttrs);
            if (bean != null) {
                fillInstance(memRAInstance, bean);
                return true;
            }
        } else {
            Log.logSysOut("IBMP_MemoryRASettingDataProviderHelper:getInstance():invalid instance");
        }
        
        return false;
    }
    
    //--------------------------------------------------------------------------
    // Private
    //--------------------------------------------------------------------------
    
    private void setAttrs() {
        mAttrs = new HashSet();
        mAttrs.add("lpar_id");
        mAttrs.add("run_mem");
    }
    
    /*
     * Internal method to enumerate.  
     * @param cec CEC whose LPARs are used, or null for all CECs.
     * @param fill whether the instances are filled in.
     */
    private List _enumerate(IBMP_CEC_CSInstance cec, boolean fill) {
        // One RASD per LPAR, gathered across every selected CEC in CEC iteration order.
        List aggregate = new ArrayList();
        List cecs = null;
        if (cec == null) {
            cecs = ((new IBMP_CEC_CSInterface(mUserName)).enumInstances());
        } else {
            cecs = new Vector(1);
            cecs.add(cec);
        }
        
        IBMP_CEC_CSInstance inInstance = null;
        Iterator i = cecs.iterator();
        while(i.hasNext()) {
            inInstance = (IBMP_CEC_CSInstance) i.next();
            String _mtms = inInstance.getMTMS();
            // need to produce NAME list
            List instances = makeMemRAInstanceNames(_mtms);
            // if instance should be filled, then do it.
            if (fill) {
                aggregate.addAll(fillMemRAInstances(_mtms, instances));
            } else {
                aggregate.addAll(instances);
            }
        }
        
        return aggregate;
    }
    
    
    private List makeMemRAInstanceNames(String mtms) {
        // Instance IDs take the form "IBM:" followed by the getMtmsLpid value, and
        // fillMemRAInstances and getMemBean split on that first colon.
        List lparIds = InstanceProviderUtils.getLparIDsForCEC(mtms, mUserName);
        List instances = new ArrayList(lparIds.size());
        
        String lparId = null;
        Iterator i = lparIds.iterator();
        while (i.hasNext()) {
            lparId = (String) i.next();
            memRAInstance = new IBMP_MemoryRASettingDataInstance("IBM:" + ProviderUtils.getMtmsLpid(mtms, lparId));
            instances.add(memRAInstance);
        }
               
        return instances;
    }

    private List fillMemRAInstances(String mtms, List instances) {
        List filledInstances = new ArrayList(instances.size());
        
        // A new caller and one lshwres query per CEC serve all of that CEC's LPARs, instead of one
        // query per LPAR.
        lshwres_lpar_caller = CommandCallerFactory.newLshwresMemLparCaller();
        
        Map memBeans = InstanceProviderUtils.getLshwresBeans(mtms, mUserName, mAttrs, null, lshwres_lpar_caller);
        
        Iterator i = instances.iterator();
        while (i.hasNext()) {
            memRAInstance = (IBMP_MemoryRASettingDataInstance) i.next();
            String fullSystemName = memRAInstance.getInstanceID();
            int colonIndex = fullSystemName.indexOf(':');
            // Drops the "IBM:" prefix to recover the system name holding the MTMS and LPAR ID.
            String systemName = fullSystemName.substring(colonIndex + 1);
            String lparId = ProviderUtils.getLparIdFromSystemName(systemName);
            UnsignedInt16 lparId16 = new UnsignedInt16(lparId);
            
            // The bean map is keyed by UnsignedInt16 LPAR ID, so a String key would never match.
            LshwresMemLparBean bean = (LshwresMemLparBean) memBeans.get(lparId16);
            if (bean == null) {
                Log.logSysOut("IBMP_MemoryRASettingDataProviderHelper.fillProcRAInstances(): " +
                        "lshwres did not return shared mode data for" + lparId + "...");
            } else {
                fillInstance(memRAInstance, bean);
            }
            // An instance whose bean is missing is still returned, just unfilled, so names and
            // filled lists stay the same length.
            filledInstances.add(memRAInstance);
        }
        
        return filledInstances;
    }

    /*
     * Fills in an IBMP_MemoryRASettingDataInstance from the given bean.
     * @param instance IBMP_MemoryRASettingDataInstance to fill in.
     * @param bean LshwresMemLparBean bean to use to fill the instance.
     */
    private void fillInstance(IBMP_MemoryRASettingDataInstance instance, LshwresMemLparBean bean) {
        instance.setResourceType(VAL_RESOURCETYPE);
        instance.setAllocationUnits(VAL_ALLOCATIONUNITS);
        instance.setAutomaticAllocation(VAL_AUTOMATICALLOCATION);
        instance.setAutomaticDeallocation(VAL_AUTOMATICDEALLOCATION);
        instance.setPoolID(VAL_POOLID);
        instance.setIsVirtualized(VAL_ISVIRTUALIZED);
        
        // run_mem gives VirtualQuantity, Limit and Reservation all at once, so the three always
        // report the same value in MB.
        String val = bean.getRunMem().toString().trim();
        UnsignedInt64 runMem = new UnsignedInt64(val);
        instance.setVirtualQuantity(runMem);
        instance.setLimit(runMem);
        instance.setReservation(runMem);
    }

    /*
     * Given a memory instance ID, return the LshwresMemLparBean for this memory resource, or null if
     * lshwres returned no data for it.
     * @param instanceID String instance ID for memRA resource.
     * @param attrs lshwres attributes to retrieve.
     */
    private LshwresMemLparBean getMemBean(String instanceID, HashSet attrs) {
        String systemName = InstanceProviderUtils.getSystemNameFromInstanceID(instanceID);
        String lparID = ProviderUtils.getLparIdFromSystemName(systemName);
        String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
        lshwres_lpar_caller = CommandCallerFactory.newLshwresMemLparCaller();
        Map memBeans = InstanceProviderUtils.getLshwresBeans(mtms, mUserName, attrs, null, lshwres_lpar_caller);
        
        LshwresMemLparBean memBean = null;
        // A null map is not logged, while a missing LPAR entry is; both make the method return
        // null.
        if (memBeans != null) {
            memBean = (LshwresMemLparBean) memBeans.get(new UnsignedInt16(lparID));
            if (memBean == null) {
                Log.logSysOut("IBMP_MemoryRASettingDataProviderHelper.getMemBean(): " +
                        "lshwres did not return data for LPARID " + instanceID + "....");
            }
        }
        
        return memBean;
    }
}
