/*
 * Abstract helper that lists processor resource allocation instances per managed system and
 * fetches one LPAR's processor data from lshwres. Both enumeration entry points go through
 * _enumerate, which walks either every CEC returned by IBMP_CEC_CSInterface or the one CEC given.
 * For each MTMS it asks the subclass for instance names and, when full instances are wanted,
 * passes those names to the subclass to fill. getProcBean splits an instance ID into MTMS and LPAR
 * ID, runs the lshwres processor caller through InstanceProviderUtils.getLshwresBeans, and picks
 * that LPAR's bean out of the returned map.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcLparBean;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;

public abstract class ProcessorRASDProviderHelper
{
    /**
     * Used for both the CEC enumeration and the lshwres call; the no-argument constructor leaves
     * it null until setUserName is called.
     */
    protected String mUserName;
    protected HashSet mAttrs;
    protected HashSet mSharedAttrs;
    /**
     * Replaced by a new caller on every getProcBean call, so it holds only the most recent one.
     */
    private LshwresLparCallerIfc lshwres_lpar_caller;

    public ProcessorRASDProviderHelper() {
        setAttrs();
    }

    public ProcessorRASDProviderHelper(String userName) {
        mUserName = userName;
        setAttrs();
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public List enumInstanceNames() {
        return enumInstanceNames(null);
    }

    public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance) {
        return _enumerate(cecInstance, false);
    }

    public List enumInstances() {
        return enumInstances(null);
    }

    public List enumInstances(IBMP_CEC_CSInstance cecInstance) {
        return _enumerate(cecInstance, true);
    }

    /**
     * Builds a new set on each call, so an override in a subclass fully decides which lshwres
     * columns getProcBean's callers request.
     */
    protected void setAttrs() {
        mAttrs = new HashSet();
        mAttrs.add("lpar_id");
        mAttrs.add("curr_proc_mode");
    }

    abstract protected List makeProcRAInstanceNames(String mtms);

    abstract protected List fillProcRAInstances(String mtms, List instanceNames);

    abstract protected boolean getInstance(Object instanceObj);

    abstract protected boolean fillInstance(Object instanceObj, LshwresProcLparBean bean);

    protected List _enumerate(IBMP_CEC_CSInstance cecInstance, boolean get_instances) {
        List list = new ArrayList();
        List cecInstances = null;
        // A null CEC means every CEC visible to mUserName is walked.
        if(cecInstance == null)
            cecInstances = new IBMP_CEC_CSInterface(mUserName).enumInstances();
        else {
            // Wrapping the single CEC in a one-element list lets the same loop serve both cases.
            cecInstances = new Vector(1);
            cecInstances.add(cecInstance); 
        }
        for(Iterator it = cecInstances.iterator(); it.hasNext(); ) {
            String mtms = ((IBMP_CEC_CSInstance)it.next()).getMTMS();
            List instanceNames = makeProcRAInstanceNames(mtms);
            if(get_instances) {
                // The names are always built first; the filled instances are derived from them,
                // and results from all CECs are appended in CEC order.
                List instances = fillProcRAInstances(mtms, instanceNames);
                list.addAll(instances);
            } else {
                list.addAll(instanceNames);
            }
        }
        return list;
    }

    protected LshwresProcLparBean getProcBean(String instanceID, HashSet attrs) { 
        // Takes the text after the first ':'; with no colon indexOf gives -1, so the whole ID is
        // used as the system name.
        String systemName =  InstanceProviderUtils.getSystemNameFromInstanceID(instanceID);
        String lparID = ProviderUtils.getLparIdFromSystemName(systemName);
        String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
        
        LshwresProcLparBean bean = null;
        lshwres_lpar_caller = CommandCallerFactory.newLshwresProcLparCaller();        

      //no filters; the lpar is picked out of the returned map below
      List command_args = null;
      // Get the processor data from the HMC.
      Map bean_map = null;
      // getLshwresBeans returns null both for a nonzero return code and for an empty result, so
      // this check covers both failures.
      bean_map = InstanceProviderUtils.getLshwresBeans(mtms, mUserName, attrs, command_args, lshwres_lpar_caller);
      if (bean_map != null) {
          // The map is keyed by UnsignedInt16 built from the LPAR ID, so the lookup key must use
          // the same type.
          bean = (LshwresProcLparBean) bean_map.get(new UnsignedInt16(lparID));
          if (bean == null) {
              //this means that the lpar we were looking for wasn't
              //  found in the hashmap
              Log.logSysOut("IBMP_ProcessorRASDProviderHelper.getProcBean(): lshwres did not return data for LPARID "+ instanceID + "....");
          }
      }
      // Null when the command fails, returns no LPARs, or omits the requested LPAR.
      return bean;
    }
}
