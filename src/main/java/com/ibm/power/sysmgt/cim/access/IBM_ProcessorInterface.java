package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcLparBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * The interface for the IBM_Processor class.
 * 
 */
public class IBM_ProcessorInterface
{
    /**
     * Default Constructor.
     * 
     * @param userName
     * <br>Pre-condition: UserName is valid and not null.
     */
    public IBM_ProcessorInterface(String userName)
    {
        mUserName = userName;
    }

    /**
     * Returns a List of references to (previously or newly created) instances of this CIM model.
     * Only the model paths of the instances are returned, not their property values.
     * 
     * @return IBM_ProcessorInstance objects
     */
    public List enumInstanceNames()
    {
        // A null argument means every managed system is enumerated.
        return enumInstanceNames(null);
    }

    /**
     * Returns a List of references to (previously or newly created) instances of this CIM model
     * <br>
     * Only the model paths of the instances are returned, not their property values.
     * 
     * @param smRef An IBMP_CEC_CSInstance object representing the instance for which to get the list
     * of names.
     * @return IBM_ProcessorInstance objects
     */
    public List enumInstanceNames(IBMP_CEC_CSInstance smRef)
    {
        List mList = new LinkedList();

        String mtmsString = null;
        LssyscfgLparCallerIfc lparCaller = null;
        List csList = null;
        // Without a system reference, every managed system is enumerated; otherwise only the given
        // one.
        if (smRef == null)
        {
            IBMP_CEC_CSInterface cecInterface = new IBMP_CEC_CSInterface(mUserName);
            csList = cecInterface.enumInstances();
        }
        else
        {
            // use passed in value.
            csList = new Vector(1);
            csList.add(smRef);
        }

        for (Iterator it = csList.iterator(); it.hasNext();)
        {
            IBMP_CEC_CSInstance cs = (IBMP_CEC_CSInstance)it.next();
            // Each managed system yields one processor instance of its own, followed by one per
            // partition.
            mList.add(makeInstance(cs));

            // add the vp instances
            mtmsString = cs.getMTMS();
            lparCaller = CommandCallerFactory.newLssyscfgLparCaller();
            lparCaller.setUsername(mUserName);
            lparCaller.setManagedSystem(mtmsString);
            Set attrs = new HashSet();
            attrs.add("lpar_id");
            attrs.add("name");
            lparCaller.setAttributes(attrs);

            lparCaller.run();
            // If the partition listing fails, the system's own instance is kept and its partitions
            // are skipped.
            if (lparCaller.getReturnCode() != 0)
            {
                continue;
            }

            Map sysBeanMap = lparCaller.getLparBeanMap();
            for (Iterator it2 = sysBeanMap.values().iterator(); it2.hasNext();)
            {
                LssyscfgLparBean sysBean = (LssyscfgLparBean)it2.next();
                mList.add(makeInstance(mtmsString, sysBean));
            }

        }
        
        return mList;
    } 

    /**
     * Returns a List of model objects representing the instances of this CIM model.  The instance property values
     * for the model objects may be properly populated (greater data cost), or may be left at the default values 
     * (greater time cost). Typically, the association implementation uses enumInstances() to gather all in-memory
     * or persisted instances and then reduces the list based on the given endpoints.
     *  
     * @return IBM_ProcessorInstance objects
     */
    public List enumInstances()
    {
        return enumInstances(null);
    }

    /**
     * Returns a List of model objects representing the instances of this CIM model.  The instance property values
     * for the model objects may be properly populated (greater data cost), or may be left at the default values 
     * (greater time cost). Typically, the association implementation uses enumInstances() to gather all in-memory 
     * or persisted instances and then reduces the list based on the given endpoints.
     *  
     * <br>
     * <br>Preconditions: A valid and initialized CS_CEC object must have been received by the requestor.
     *  
     * @param smRef An IBMP_CEC_CSInstance object representing the system for which to get a list.
     * @return IBM_ProcessorInstance objects
     */
    public List enumInstances(IBMP_CEC_CSInstance smRef)
    {
        List mList = new LinkedList();

        String mtmsString = null;
        LssyscfgLparCallerIfc lparCaller = null;
        List csList = null;
        if (smRef == null)
        {
            // get from cim
            IBMP_CEC_CSInterface cecInterface = new IBMP_CEC_CSInterface(mUserName);
            csList = cecInterface.enumInstances();
        }
        else
        {
            // use passed in value.
            csList = new Vector(1);
            csList.add(smRef);
        }

        for (Iterator it = csList.iterator(); it.hasNext();)
        {
            IBMP_CEC_CSInstance cs = (IBMP_CEC_CSInstance)it.next();
            // Unlike enumInstanceNames, each instance is filled, which runs one more command per
            // instance.
            IBM_ProcessorInstance mInst = makeInstance(cs);
            fillInstance(mInst);
            mList.add(mInst);

            // add the vp instances
            mtmsString = cs.getMTMS();
            lparCaller = CommandCallerFactory.newLssyscfgLparCaller();
            lparCaller.setUsername(mUserName);
            lparCaller.setManagedSystem(mtmsString);
            Set attrs = new HashSet();
            attrs.add("lpar_id");
            attrs.add("lpar_env");
            attrs.add("name");
            attrs.add("state");
            lparCaller.setAttributes(attrs);

            lparCaller.run();
            // A failed partition listing skips only that system's partitions.
            if (lparCaller.getReturnCode() != 0)
            {
                continue;
            }

            Map sysBeanMap = lparCaller.getLparBeanMap();
            for (Iterator it2 = sysBeanMap.values().iterator(); it2.hasNext();)
            {
                LssyscfgLparBean sysBean = (LssyscfgLparBean)it2.next();
                mInst = makeInstance(mtmsString, sysBean);
                fillInstance(mInst);
                mList.add(mInst);
            }

        }

        return mList;
    }

    /**
     * Populates the passed in instance with data from a persisted instance of this CIM model.
     * 
     * @param ref An IBM_ProcessorInstance object representing the instance for which to fill
     * @return <br>true if data is populated from an instance of this CIM model <br>
     * false if no data could be populated
     * <br>Preconditions:<br> 
     * 1. instance must already exist
     * <br>
     */
    public boolean getInstance(IBM_ProcessorInstance ref)
    {
        // Only instances created by this class are filled; any other creation class returns false.
        if (!IBM_ProcessorInstance.CLASSNAME.equals(ref.getCreationClassName()))
        {
            return false;
        }

        String deviceID = ref.getDeviceID();
        // The result of this call is discarded.
        ProviderUtils.getLparIdFromSystemName(deviceID);

        fillInstance(ref);
        return true;
    }

    /**
     * Constructs a CIM instance of this CIM model, populating only the key property values.
     * 
     * @param cs An IBMP_CEC_CSInstance object representing the system from which to get the instance
     * @return A model object of this CIM model
     * <br>Preconditions:<br> 
     * 1. cs must already exist
     * <br>
     */
    private IBM_ProcessorInstance makeInstance(IBMP_CEC_CSInstance cs)
    {
        // For a managed system the MTMS serves as both system name and device ID.
        return new IBM_ProcessorInstance("IBMP_CEC_CS", cs.getMTMS(),
                                         IBM_ProcessorInstance.CLASSNAME, cs.getMTMS());
    }
    
    /**
     * Constructs a CIM instance of this CIM model, populating only the key property values.
     * 
     * @param cec The MTMS of the managed system the partition belongs to
     * @param sysBean An LssyscfgLparBean object describing the partition
     * @return A model object of this CIM model
     * <br>
     */
    private IBM_ProcessorInstance makeInstance(String cec, LssyscfgLparBean sysBean)
    {
        // For a partition both the system name and device ID are the MTMS combined with the
        // partition ID.
        return new IBM_ProcessorInstance(
                            "IBMP_LPAR_CS", 
                            ProviderUtils.getMtmsLpid(cec, sysBean.getLparID().toString()),
                            IBM_ProcessorInstance.CLASSNAME, 
                            ProviderUtils.getMtmsLpid(cec, sysBean.getLparID().toString())
                            );
    }

    /**
     * Populates the passed in VP instance with all current data.
     * 
     * @param instance An instance object representing the instance to be filled
     * <br>
     * <br>Preconditions:<br>
     * 1. instance must already exist
     */
    private void fillInstance(IBM_ProcessorInstance instance)
    {
        instance.setRole(VAL_ROLE);
        instance.setFamily(VAL_FAMILY);
        instance.setDescription(VAL_DESCRIPTION);

        int processorUnits = 0;

        String deviceID = instance.getDeviceID();
        String partitionID = ProviderUtils.getLparIdFromSystemName(deviceID);
        // A device ID without a partition part denotes a managed system; otherwise it denotes a
        // partition.
        if (ProviderUtils.emptyOrNull(partitionID))
        {
            // cec
            LshwresSysCallerIfc pCaller = CommandCallerFactory.newLshwresProcSysCaller();
            pCaller.setUsername(mUserName);
            pCaller.setManagedSystem(deviceID);

            Set attrs = new HashSet();
            attrs.add("curr_avail_sys_proc_units");
            pCaller.setAttributes(attrs);

            pCaller.run();

            if (pCaller.getReturnCode() != 0 || pCaller.getSysBeanList().isEmpty())
            {
                // On command failure or no rows the instance keeps no ProcessorUnits, so it is
                // left out of the output.
                return;
            }

            List procSysList = pCaller.getSysBeanList();
            // Only the first bean is read.
            LshwresProcSysBean procSysBean = (LshwresProcSysBean)procSysList.get(0);

            float unitsf = procSysBean.getCurrAvailSysProcUnits();
            // Fractional units are scaled to hundredths and truncated, e.g. 3.75 units give 375.
            processorUnits = (int)(unitsf * VAL_100);
            instance.setProcessorUnits(new UnsignedInt32(processorUnits));

        }
        else
        {
            // lpar
            LshwresLparCallerIfc pCaller = CommandCallerFactory.newLshwresProcLparCaller();
            pCaller.setUsername(mUserName);
            pCaller.setManagedSystem(ProviderUtils.getMtmsFromSystemName(deviceID));

            CommandFilter filter = new CommandFilter("lpar_ids");
            filter.addFilterValue(partitionID);
            pCaller.addFilter(filter);
            Set attrs = new HashSet();
            attrs.add("lpar_id");
            attrs.add("curr_procs");

            pCaller.setAttributes(attrs);

            pCaller.run();

            if (pCaller.getReturnCode() != 0)
            {
                return;
            }
            
            Map lparBeanMap = pCaller.getLparBeanMap();

            // An empty result leaves ProcessorUnits unset.
            if (lparBeanMap.size() < 1)
            {
                return;
            }
            
            // The map is keyed by partition ID as UnsignedInt16, so the string ID is converted for
            // the lookup.
            LshwresProcLparBean procLparBean = (LshwresProcLparBean)lparBeanMap.get(new UnsignedInt16(partitionID));
            
            if (procLparBean == null)
            {
                Log.logSysOut("IBM_ProcessorInterface.getInstance():" +
                		" lshwres returned an lpar, but not the one we were looking for!");
                return;
            }

            // For a partition the value is the current processor count as returned, without
            // scaling by 100.
            processorUnits = procLparBean.getCurrProcs().intValue();
            instance.setProcessorUnits(new UnsignedInt32(processorUnits));

        }
    }

    private static final String VAL_ROLE = "Virtual Processor";
    private static final UnsignedInt16 VAL_FAMILY = new UnsignedInt16(32);
    private static final String VAL_DESCRIPTION = "A class that represents an IBM Processor.";
    private static final int VAL_100 = 100;

    private final String mUserName;
}
