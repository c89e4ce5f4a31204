/*
 * Looks up PCI I/O slot data for CIM providers by running an lshwres I/O caller for each managed
 * system and passing each returned slot bean to subclass hooks. getInstance resolves one key
 * object to its system and DRC index, then fills it from the matching bean. The two enumeration
 * methods visit every system that IBMP_CEC_CSInterface reports and build one object per bean,
 * filling it only for full instances. A single caller, set up once with the queried attributes, is
 * shared by all three methods, so each run resets the user and the managed system first.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresIOCaller;
import com.ibm.power.vsm.cmdcaller.LshwresIOSlotBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CIM_PCIDeviceHelper {

	/**
	 * Attribute names requested from the caller; the set is fixed at construction.
	 */
	private Set attributes;
	
	/**
	 * Reused across calls; its beans reflect only the most recent run.
	 */
	private LshwresIOCaller cmdCaller;
	
	public CIM_PCIDeviceHelper() {
		attributes = new HashSet();
		attributes.add("unit_phys_loc");
		attributes.add("bus_id");
		attributes.add("phys_loc");
		attributes.add("drc_index");
		attributes.add("lpar_id");
		attributes.add("slot_io_pool_id");
		attributes.add("description");
		attributes.add("feature_codes");
        attributes.add("pci_class");
		
		cmdCaller = new LshwresIOCaller();
		cmdCaller.setAttributes(attributes);
	}
	
	/**
	 * 
	 * @param userName
	 * @param value IBMP_IOSlotInstance or IBMP_IOSlotAdapterRASettingDataInstance
	 * @return true if a matching slot was found and the instance filled
	 */
	public boolean getInstance(String userName, Object value) {
		String drcIndex = null;
		String systemName = null;

		if (value instanceof IBMP_IOSlotInstance)
		{
			IBMP_IOSlotInstance ioInst = (IBMP_IOSlotInstance)value;
			
			drcIndex = ioInst.getDeviceID();
			systemName = ioInst.getSystemName();
			
		} else if (value instanceof IBMP_IOSlotAdapterRASettingDataInstance)
		{
			IBMP_IOSlotAdapterRASettingDataInstance raInst = (IBMP_IOSlotAdapterRASettingDataInstance)value;
			String instanceId = raInst.getInstanceID();
			
			// The instance ID is read as some text, a ':', the DRC index, a '*', then the system
			// name. For example, "X:21010003*SYS" gives system "SYS" and DRC index "21010003".
			// Without a ':' the DRC index starts at the beginning of the ID, and the ID must
			// contain a '*' after the ':'.
			int idx = instanceId.indexOf('*');
			systemName = instanceId.substring(idx + 1);
			idx = instanceId.indexOf(':');
			drcIndex = instanceId.substring(idx + 1, instanceId.indexOf('*'));
		}
		else
		{
			//invalid instance passed in
			Log.logSysOut("CIM_PCIDeviceHelper: invalid object type for getInstance()");
			return false;
		}
		
		// Every slot of the system is listed and then searched; a failed command is reported as
		// not found.
		String mtms = ProviderUtils.getMtmsFromSystemName(systemName);

		cmdCaller.setUsername(userName);
		cmdCaller.setManagedSystem(mtms);
		cmdCaller.run();
		
		if (cmdCaller.getReturnCode() != 0) {
			return false;
		}

		Iterator ite = cmdCaller.getBeans().iterator();

		while (ite.hasNext()) {
			LshwresIOSlotBean bean = (LshwresIOSlotBean)ite.next();

			// The DRC index must match exactly, with case counting, and the first matching bean
			// wins.
			if (bean.getDrcIndex().equals(drcIndex)) {
				fillInstance(value, bean);
				Log.logSysOut("CIM_PCIDeviceHelper: getInstance() successful");
	            Log.logSysOut("getInstance returns CIM_Instance for " + bean);
				return true;
			}
		}

		Log.logSysOut("CIM_PCIDeviceHelper: getInstance() did not find an instance");
		return false;
	}
	
	/**
	 * 
	 * @param userName
	 * @param includeFreeEntries
	 * @return List of filled instances
	 */
	public List enumInstances(String userName, boolean includeFreeEntries) {
		List topList = new ArrayList();
		
		// Systems are listed fresh on each call, using the caller's user name.
		IBMP_CEC_CSInterface cecCSProvider = new IBMP_CEC_CSInterface(userName);
		
		Iterator ite = cecCSProvider.enumInstances().iterator();

		while (ite.hasNext()) {
			IBMP_CEC_CSInstance cecCSInstance = (IBMP_CEC_CSInstance)ite.next();
			String mtms = cecCSInstance.getMTMS();

			// The username is set on every run, since the caller is shared with getInstance.
			cmdCaller.setUsername(userName);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			if (cmdCaller.getReturnCode() != 0) {
				// A system whose command fails is skipped, so the result may hold slots from only
				// some systems.
				continue;
			}

			Collection beans = cmdCaller.getBeans();

            // Trace
            Log.logSysOut("CIM_PCIDeviceHelper: enumInstances() cmdCaller returns  " + beans.size() + " beans");
            
			Iterator it = beans.iterator();

			while (it.hasNext()) {
				LshwresIOSlotBean bean = (LshwresIOSlotBean)it.next();

				Log.logSysOut("CIM_PCIDeviceHelper: enumInstances() Bean : " + bean);

				if (includeFreeEntries)
				{
					Object value = makeInstance(mtms, bean);
					fillInstance(value, bean);
					topList.add(value);
				}
				else
				{
					// Unless free entries were requested, slots whose partition ID reads "none"
					// (any case) are left out.
					if (bean.getLparId().equalsIgnoreCase("none")) {
						Log.logSysOut("This PCI Device has not been allocated to an LPAR");
						continue;
					}
	
					Object value = makeInstance(mtms, bean);
					fillInstance(value, bean);
					topList.add(value);
				}
			}
		}

        Log.logSysOut("CIM_PCIDeviceHelper: enumInstances() returns " + topList.size() + " CIM Instances");
		return topList;
	}
	
	public List enumInstanceNames(String userName, boolean includeFreeEntries) {
		List topList = new ArrayList();
		
		IBMP_CEC_CSInterface cecCSProvider = new IBMP_CEC_CSInterface(userName);
		
		Iterator ite = cecCSProvider.enumInstances().iterator();

		while (ite.hasNext()) {
			IBMP_CEC_CSInstance cecCSInstance = (IBMP_CEC_CSInstance)ite.next();
            Log.logSysOut("CIM_PCIDeviceHelper: enumInstanceNames() cec info: name: " + cecCSInstance.getName() +  " userDefinedName: " + cecCSInstance.getUserDefinedName() + " mtms: " + cecCSInstance.getMTMS());
			cmdCaller.setUsername(userName);
			
			String mtms = cecCSInstance.getMTMS();

			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			if (cmdCaller.getReturnCode() != 0) {
				continue;
			}

			Collection beans = cmdCaller.getBeans();

            // Trace
            Log.logSysOut("CIM_PCIDeviceHelper: enumInstanceNames() cmdCaller returns  " + beans.size() + " beans");
            
			Iterator it = beans.iterator();

			while (it.hasNext()) {
				LshwresIOSlotBean bean = (LshwresIOSlotBean)it.next();

                Log.logSysOut("CIM_PCIDeviceHelper: enumInstanceNames() Bean data: " + bean);

                if (includeFreeEntries)
                {
                    // Names are built by makeInstance alone; fillInstance is not called on them.
                    topList.add(makeInstance(mtms, bean));
                }
                else
                {
    				if (bean.getLparId().equalsIgnoreCase("none")) {
                        Log.logSysOut("This PCI Device has not been allocated to an LPAR");
    					continue;
    				}
    	
    				topList.add(makeInstance(mtms, bean));
                }
			}
		}

        Log.logSysOut("CIM_PCIDeviceHelper: enumInstanceNames() returns " + topList.size() + " CIM Instances");
       
		return topList;
	}
	
	/**
	 * Subclass hook that copies the bean's fields into value, which is either a fresh object from
	 * makeInstance or the key object given to getInstance.
	 */
	protected abstract void fillInstance(Object value, LshwresIOSlotBean bean);
	/**
	 * Subclass hook that builds a new key object for the slot that bean describes on system mtms.
	 */
	protected abstract Object makeInstance(String mtms, LshwresIOSlotBean bean);
}
