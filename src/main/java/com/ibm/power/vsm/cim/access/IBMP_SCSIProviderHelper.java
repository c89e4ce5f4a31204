/*
 * Looks up SCSI adapter data for logical partitions by running a listing command per managed
 * system, and turns each returned bean into an instance through the abstract makeInstance and
 * fillInstance hooks. A single command caller, configured in the constructor with the attribute
 * names to request, is shared by all methods. Each call sets the username and managed system on it
 * before run, then reads its return code and beans. enumInstances and enumInstanceNames walk every
 * system from the CEC enumeration. getInstance derives one system and partition from an existing
 * bean and fills that bean when a slot matches.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresSCSILparBean;
import com.ibm.power.vsm.cmdcaller.LshwresSCSILparCaller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class IBMP_SCSIProviderHelper 
{
	private Set attributes;
	private LshwresSCSILparCaller cmdCaller;
	
	public IBMP_SCSIProviderHelper()
	{
		// Names handed to the command caller through setAttributes; the partition ID and slot
		// number are what getInstance matches on.
		attributes = new HashSet();
		
		attributes.add("lpar_id");
        attributes.add("lpar_name");
        attributes.add("slot_num");
        attributes.add("state");
        attributes.add("is_required");
        attributes.add("adapter_type");
        attributes.add("remote_lpar_id");
        attributes.add("remote_slot_num");
        
        cmdCaller = new LshwresSCSILparCaller();
        cmdCaller.setAttributes(attributes);
	}
	
	/**
	 * Accepts either a port bean or an RA setting-data bean, takes its system name and device ID,
	 * and fills the bean from the first listed entry with the same partition ID and slot number.
	 * Returns false for any other bean type, for a nonzero return code, or when nothing matches.
	 */
	public boolean getInstance(String username, Object bean)
	{
		String deviceID, systemName;
		
		if (bean instanceof IBMP_SCSIPortInstance)
		{
			IBMP_SCSIPortInstance portInstance = (IBMP_SCSIPortInstance) bean;
			deviceID = portInstance.getDeviceID();
			systemName = portInstance.getSystemName();
		}
		else if (bean instanceof IBMP_SCSIAdapterRASettingDataInstance)
		{
			IBMP_SCSIAdapterRASettingDataInstance saarsInstance = (IBMP_SCSIAdapterRASettingDataInstance) bean;
			// The ID holds the device ID between the first ':' and the first '*', and the system
			// name after the '*'. For prefix ':12*SYS' that is device '12' and system 'SYS'. An ID
			// without '*' makes substring throw StringIndexOutOfBoundsException.
			String instanceID = saarsInstance.getInstanceID();
			int asterisk = instanceID.indexOf('*');
			systemName = instanceID.substring(asterisk + 1);
			int firstColon = instanceID.indexOf(':');
			deviceID = instanceID.substring(firstColon + 1, asterisk);
		}
		else
		{
			Log.logSysOut("IBMP_SCSIProviderHelper: invalid object type for getInstance()");
			return false;
		}
		
		// ProviderUtils splits the system name into the managed system passed to the command and
		// the partition ID matched below.
		String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
		String lpId = ProviderUtils.getLparIdFromSystemName(systemName);
		
		cmdCaller.setUsername(username);
		cmdCaller.setManagedSystem(mtms);
		cmdCaller.run();
		
		if (cmdCaller.getReturnCode() != 0) return false;
		
		Collection beans = cmdCaller.getBeans();
		for (Iterator iter = beans.iterator(); iter.hasNext(); )
		{
			// Match the lparId and deviceID.
			LshwresSCSILparBean lssPBean = (LshwresSCSILparBean) iter.next();
			String scsiLparId = lssPBean.getLparId().toString();
			String scsiDeviceId = lssPBean.getSlotNum().toString();
			
			// Partition IDs are compared case-insensitively, while slot numbers must equal the
			// device ID exactly.
			if (scsiLparId.equalsIgnoreCase(lpId))
			{
				if (scsiDeviceId.equals(deviceID))
				{
					// fillInstance receives the caller's object, which may be either bean type, so
					// an implementation must handle whichever types reach getInstance.
					fillInstance(bean, lssPBean);
					Log.logSysOut("IBMP_SCSIProviderHelper: getInstance() successful");
					Log.logSysOut("getInstance returns CIM_Instance for "+lssPBean);
					return true;
				}
			}
		}
		Log.logSysOut("IBMP_SCSIProviderHelper: getInstance() did not find an instance");
		return false;
	}
	
	/**
	 * Returns filled instances for every listed adapter on every managed system. A system whose
	 * command returns nonzero is skipped, so the result can be partial and no error is raised.
	 */
	public List enumInstances(String username)
	{
		List instanceList = new ArrayList();
		
        IBMP_CEC_CSInterface cecIface = new IBMP_CEC_CSInterface(username);
        List cecInstList = cecIface.enumInstances();
        
        for (Iterator i = cecInstList.iterator(); i.hasNext();)
        {
        	IBMP_CEC_CSInstance cecInstance = (IBMP_CEC_CSInstance) i.next();
        	String mtms = cecInstance.getMTMS();
        	// The username is set here, so the caller does not keep whichever username a previous
        	// getInstance call left on it.
        	cmdCaller.setUsername(username);
        	cmdCaller.setManagedSystem(mtms);
        	cmdCaller.run();
        	if (cmdCaller.getReturnCode() != 0) continue;
        	
        	Collection beans = cmdCaller.getBeans();
			Log.logSysOut ("IBMP_SCSIPortProviderHelper: enumInstances() cmdCaller returns  " +beans.size()+" beans");
        	for (Iterator iter = beans.iterator(); iter.hasNext();)
        	{
        		LshwresSCSILparBean bean = (LshwresSCSILparBean) iter.next();
				Log.logSysOut("IBMP_SCSIProviderHelper: enumInstances() Bean : " + bean);
        		Object newInstance = makeInstance(mtms, bean);
        		fillInstance(newInstance, bean);
        		instanceList.add(newInstance);
        	}
        }
		Log.logSysOut("IBMP_SCSIPortProviderHelper: enumInstances() returns "+instanceList.size()+" CIM Instances");
        return instanceList;
	}
	
	/**
	 * Same walk as enumInstances, but only makeInstance is applied, so the instances carry keys
	 * and no filled properties.
	 */
	public List enumInstanceNames(String username)
	{
		List instanceList = new ArrayList();
		
        IBMP_CEC_CSInterface cecIface = new IBMP_CEC_CSInterface(username);
        List cecInstList = cecIface.enumInstances();
        
        for (Iterator i = cecInstList.iterator(); i.hasNext();)
        {
        	IBMP_CEC_CSInstance cecInstance = (IBMP_CEC_CSInstance) i.next();
    		Log.logSysOut ("IBMP_SCSIPortProviderHelper: enumInstanceNames() cec info: name: "+cecInstance.getName()+" userDefinedName: "+cecInstance.getUserDefinedName()+ " mtms: " + cecInstance.getMTMS());
        	String mtms = cecInstance.getMTMS();
        	cmdCaller.setUsername(username);
        	cmdCaller.setManagedSystem(mtms);
        	cmdCaller.run();
        	if (cmdCaller.getReturnCode() != 0) continue;
        	Collection beans = cmdCaller.getBeans();
        	Log.logSysOut ("IBMP_SCSIPortProviderHelper: enumInstanceNames() cmdCaller returns  " +beans.size()+" beans");

        	for (Iterator iter = beans.iterator(); iter.hasNext();)
        	{
        		LshwresSCSILparBean bean = (LshwresSCSILparBean) iter.next();
				Log.logSysOut("IBMP_SCSIProviderHelper: enumInstanceNames() Bean : " + bean);        		
        		Object newInstance = makeInstance(mtms, bean);
        		instanceList.add(newInstance);
        	}
        }
        Log.logSysOut("IBMP_SCSIPortProviderHelper: enumInstanceNames() returns "+instanceList.size()+" CIM Instances");
        return instanceList;
	}
	
	/**
	 * Builds a key-only instance from the managed system and the bean; fillInstance then sets the
	 * remaining properties on that same object.
	 */
	protected abstract Object makeInstance(String mtms, LshwresSCSILparBean bean);
	protected abstract void fillInstance(Object instance, LshwresSCSILparBean bean);
}
