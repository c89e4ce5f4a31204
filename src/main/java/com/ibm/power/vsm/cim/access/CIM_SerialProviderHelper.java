/*
 * Looks up serial adapter data for CIM providers by running an lshwres serial caller for each
 * managed system and passing each returned bean to subclass hooks. getInstance resolves one key
 * object to its system, partition ID and slot number, then fills it from the matching bean.
 * enumInstances and enumInstanceNames visit every system that IBMP_CEC_CSInterface reports and
 * build one object per bean, filling it only for full instances. A single caller, set up once in
 * the constructor, serves all three methods, so each run resets the user and the managed system
 * first.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresSerialLparBean;
import com.ibm.power.vsm.cmdcaller.LshwresSerialLparCaller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class CIM_SerialProviderHelper {

	private Set attributes;
	
	/**
	 * Shared by every call; getBeans returns only the beans of the latest run.
	 */
	private LshwresSerialLparCaller cmdCaller;
	
	public CIM_SerialProviderHelper() {
		attributes = new HashSet();
		attributes.add("lpar_id");
		attributes.add("lpar_name");
		attributes.add("slot_num");
		attributes.add("state");
		attributes.add("is_required");
		attributes.add("adapter_type");
		attributes.add("remote_lpar_id");
		attributes.add("remote_slot_num");
				
		cmdCaller = new LshwresSerialLparCaller();
		cmdCaller.setAttributes(attributes);
	}
	
	/**
	 * 
	 * @param userName
	 * @param value IBMP_SerialControllerInstance or IBMP_SerialAdapterRASettingDataInstance
	 * @return true if a matching adapter was found and the instance filled
	 */
	public boolean getInstance(String userName, Object value) {
		String slotNum = null;
		String systemName = null;

		if (value instanceof IBMP_SerialControllerInstance)
		{
			IBMP_SerialControllerInstance ioInst = (IBMP_SerialControllerInstance)value;
			
			slotNum = ioInst.getDeviceID();
			systemName = ioInst.getSystemName();
			
		} else if (value instanceof IBMP_SerialAdapterRASettingDataInstance)
		{
			IBMP_SerialAdapterRASettingDataInstance raInst = (IBMP_SerialAdapterRASettingDataInstance)value;
			String instanceId = raInst.getInstanceID();
			
			// The ID is read as some text, a ':', the slot number, a '*', then the system name.
			// For example, "X:4*SYS" gives system "SYS" and slot "4". The ID must contain a '*'
			// after the ':' for the slot to be cut out.
			int idx = instanceId.indexOf('*');
			systemName = instanceId.substring(idx + 1);
			idx = instanceId.indexOf(':');
			slotNum = instanceId.substring(idx + 1, instanceId.indexOf('*'));
		}
		else
		{
			//invalid instance passed in
			Log.logSysOut("CIM_SerialProviderHelper: invalid object type for getInstance()");
			return false;
		}
		
		// The system name yields both the managed system for the command and the partition ID that
		// the bean must match.
		String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
		String lparId = ProviderUtils.getLparIdFromSystemName(systemName);

		cmdCaller.setUsername(userName);
		cmdCaller.setManagedSystem(mtms);
		cmdCaller.run();
		
		// A failed command is reported as not found.
		if (cmdCaller.getReturnCode() != 0) {
			return false;
		}

		Iterator ite = cmdCaller.getBeans().iterator();

		while (ite.hasNext()) {
			LshwresSerialLparBean bean = (LshwresSerialLparBean)ite.next();

			// A bean matches only when its partition ID equals lparId, ignoring case, and its slot
			// number equals slotNum exactly. The first such bean is used.
			if (bean.getLparId().toString().equalsIgnoreCase(lparId)) {
				if (bean.getSlotNum().toString().equals(slotNum))
				{
					fillInstance(value, bean);
					Log.logSysOut("CIM_SerialProviderHelper: getInstance() successful");
    	            Log.logSysOut("getInstance returns CIM_Instance for " + bean);
					return true;
				}
			}
		}

		Log.logSysOut("CIM_SerialProviderHelper: getInstance() did not find an instance");
		return false;
	}
	
	/**
	 * 
	 * @param userName
	 * @return List of filled instances
	 */
	public List enumInstances(String userName) {
		List topList = new ArrayList();
		
		IBMP_CEC_CSInterface cecCSProvider = new IBMP_CEC_CSInterface(userName);
		
		Iterator ite = cecCSProvider.enumInstances().iterator();

		while (ite.hasNext()) {
			IBMP_CEC_CSInstance cecCSInstance = (IBMP_CEC_CSInstance)ite.next();
			String mtms = cecCSInstance.getMTMS();

			// The username is set on each run, since the caller is shared with getInstance.
			cmdCaller.setUsername(userName);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			// Systems whose command fails are skipped without error, so the list may cover only
			// some systems.
			if (cmdCaller.getReturnCode() != 0) {
				continue;
			}

			Collection beans = cmdCaller.getBeans();

            // Trace
            Log.logSysOut("CIM_SerialProviderHelper: enumInstances() cmdCaller returns  " + beans.size() + " beans");

            Iterator it = beans.iterator();
            
			while (it.hasNext()) {
				LshwresSerialLparBean bean = (LshwresSerialLparBean)it.next();

                Log.logSysOut("CIM_SerialProviderHelper: enumInstances() Bean data: lparName: " + bean.getLparName() + " lparId: " + bean.getLparId() + " slotNum: " +  bean.getSlotNum()  + " state: " + bean.getState());

				// Every bean of each successful run becomes a filled instance; none is filtered
				// out here.
				Object value = makeInstance(mtms, bean);
				fillInstance(value, bean);
				topList.add(value);
			}
		}

        Log.logSysOut("CIM_SerialProviderHelper: enumInstances() returns " + topList.size() + " CIM Instances");
		return topList;
	}
	
	public List enumInstanceNames(String userName) {
		List topList = new ArrayList();
		
		IBMP_CEC_CSInterface cecCSProvider = new IBMP_CEC_CSInterface(userName);
		
		Iterator ite = cecCSProvider.enumInstances().iterator();

		while (ite.hasNext()) {
			IBMP_CEC_CSInstance cecCSInstance = (IBMP_CEC_CSInstance)ite.next();
            Log.logSysOut("CIM_SerialProviderHelper: enumInstanceNames() cec info: name: " + cecCSInstance.getName() +  " userDefinedName: " + cecCSInstance.getUserDefinedName() + " mtms: " + cecCSInstance.getMTMS());
			
			String mtms = cecCSInstance.getMTMS();

			cmdCaller.setUsername(userName);
			cmdCaller.setManagedSystem(mtms);
			cmdCaller.run();

			if (cmdCaller.getReturnCode() != 0) {
				continue;
			}

			Collection beans = cmdCaller.getBeans();

            // Trace
            Log.logSysOut("CIM_SerialProviderHelper: enumInstanceNames() cmdCaller returns  " + beans.size() + " beans");

            Iterator it = beans.iterator();
            
			while (it.hasNext()) {
				LshwresSerialLparBean bean = (LshwresSerialLparBean)it.next();

                Log.logSysOut("CIM_SerialProviderHelper: enumInstanceNames() Bean data: lparName: " + bean.getLparName() + " lparId: " + bean.getLparId() + " slotNum: " +  bean.getSlotNum()  + " state: " + bean.getState());
                System.out.println("mtms = " + mtms);

                // Names come from makeInstance only, without fillInstance.
                topList.add(makeInstance(mtms, bean));
			}
		}

        Log.logSysOut("CIM_SerialProviderHelper: enumInstanceNames() returns " + topList.size() + " CIM Instances");
       
		return topList;
	}
	
	/**
	 * Subclass hook that copies the bean's fields into value, which is either a fresh object from
	 * makeInstance or the key object given to getInstance.
	 */
	protected abstract void fillInstance(Object value, LshwresSerialLparBean bean);
	/**
	 * Subclass hook that makes a new key object for bean on system mtms.
	 */
	protected abstract Object makeInstance(String mtms, LshwresSerialLparBean bean);
}
