/*
 * Finds logical partitions that run in shared processor mode and builds IBMP_ProcUnitRASettingData
 * instances for them from lshwres processor data. makeProcRAInstanceNames lists a CEC's LPAR IDs,
 * queries lshwres with mAttrs and keeps only the partitions whose current proc mode is "shared".
 * fillProcRAInstances takes such instances, queries again with the larger mSharedAttrs set and
 * fills each one through fillInstance. getInstance does the same two lookups for a single
 * instance. The fields procUnitRAInstance and lshwres_lpar_caller are overwritten by each of these
 * calls.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitRASettingDataInstance;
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

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

public class IBMP_ProcUnitRASettingDataProviderHelper extends
        ProcessorRASDProviderHelper
{
    private static final UnsignedInt16 VAL_RESOURCETYPE = new UnsignedInt16(
	    "2");

	private static final String VAL_OTHERRESOURCETYPE = "ProcessingUnits";

	private static final String VAL_ALLOCATIONUNITS = "ProcessingUnits";

	private static final Boolean VAL_AUTOMATICALLOCATION = Boolean.TRUE;

	private static final Boolean VAL_AUTOMATICDEALLOCATION = Boolean.TRUE;

	private static final Boolean VAL_ISVIRTUALIZED = Boolean.TRUE;

	public static final String VAL_CURR_SHARING_MODE_CAP = "cap";
	
	public static final String VAL_CURR_SHARING_MODE_UNCAP = "uncap";

	private LshwresLparCallerIfc lshwres_lpar_caller;

	private IBMP_ProcUnitRASettingDataInstance procUnitRAInstance;

	public IBMP_ProcUnitRASettingDataProviderHelper(String userName)
	{
		super(userName);
		// mSharedAttrs must be built before any lookup, so both constructors call setSharedAttrs.
		setSharedAttrs();
	}

	public IBMP_ProcUnitRASettingDataProviderHelper()
	{
		setSharedAttrs();
	}

	/**
	 * This is the instance provider "GETINSTANCE" hook
	 * 
	 * @param candidateInstance
	 *            - (input) the IBMP_ProcUnitRASettingDataInstance instance to be discovered
	 * @return boolean - the function returns if the instance exists (true) or not (false)
	 */
	public boolean getInstance(Object candidateInstance)
	{
		boolean settingsExists = false;
		// A null argument or any other type skips the lookup and returns false.
		if (candidateInstance instanceof IBMP_ProcUnitRASettingDataInstance)
		{
			procUnitRAInstance = (IBMP_ProcUnitRASettingDataInstance) candidateInstance;
			String instanceID = procUnitRAInstance.getInstanceID();
			String systemName = InstanceProviderUtils.getSystemNameFromInstanceID(instanceID);
			// This first query uses mAttrs only to learn the proc mode; pool, sharing mode, units
			// and weight come from the second query with mSharedAttrs.
			LshwresProcLparBean bean = getProcBean(instanceID, mAttrs);
			String currProcMode = bean.getMCurrProcMode();
			// Only shared-mode partitions have a processing-unit setting, so a dedicated partition
			// makes this return false.
			if (currProcMode.equalsIgnoreCase("shared"))
			{
				bean = getProcBean(instanceID, mSharedAttrs);
				if (fillInstance(procUnitRAInstance, bean))
				{
					settingsExists = true;
				}
			}
			else
			{
				// log the error: the enum is for shared mode only
				Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper:getInstance(): invalid processing mode "
						+ currProcMode + "for lpar " + systemName + "...");
			}
		}
		else
		{
			Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper:getInstance():invalid instance");
		}

		return settingsExists;
	}

	/**
	 * This is the instance provider "ENUM INSTANCENAMES" hook
	 * 
	 * @param mtms
	 *            - (input) the MTMS of the CEC
	 * @return list - java.util.List of the instance names of shared mode lpars.
	 */
	protected List makeProcRAInstanceNames(String mtms)
	{
		List lpars = InstanceProviderUtils
				.getLparIDsForCEC(mtms, mUserName);
		List instances = new ArrayList(lpars.size());

		// use InstanceProviderUtils.getLshwresBeans to get lshwres_Rec map
		lshwres_lpar_caller = CommandCallerFactory.newLshwresProcLparCaller();
		// The returned map is keyed by UnsignedInt16, so the string ID from lpars is wrapped the
		// same way before the lookup, e.g. "3" becomes new UnsignedInt16("3").
		Map lshwres_Rec = InstanceProviderUtils.getLshwresBeans(
				mtms, mUserName, mAttrs, null, lshwres_lpar_caller);
		for (Iterator it = lpars.iterator(); it.hasNext();)
		{
			String lpar_id = (String) it.next();
			Object rec = lshwres_Rec.get(new UnsignedInt16(lpar_id));
			// A partition with no lshwres record is logged and left out, and the rest of the
			// enumeration goes on.
			if (rec == null)
			{
				Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper.fillProcRAInstances(): lshwres did not return data for"
						+ lpar_id + "...");
				continue;
			}
			String currProcMode = ((LshwresProcLparBean) rec).getMCurrProcMode();
			
			if (currProcMode.equalsIgnoreCase("shared"))
			{
				// The InstanceID is "IBM:" followed by the MTMS and LPAR ID, and
				// fillProcRAInstances and getInstance read this ID back.
				procUnitRAInstance = new IBMP_ProcUnitRASettingDataInstance("IBM:"
						+ ProviderUtils.getMtmsLpid(mtms, lpar_id));
				instances.add(procUnitRAInstance);
			}
		}

		return instances;
	}

	/**
	 * Returns the list of filled instances of IBMP_ProcUnitRASettingData for the given instances
	 * 
	 * @param instances
	 *            - java.util.List with instances of IBMP_ProcUnitRASettingData to fill up
	 *            
	 * @return result - java.util.List of filled up instances.
	 */
	protected List fillProcRAInstances(String mtms, List instances)
	{
		List results = new ArrayList(instances.size());
		
		lshwres_lpar_caller = CommandCallerFactory.newLshwresProcLparCaller();
		Map lshwres_Rec = InstanceProviderUtils.getLshwresBeans(
				mtms, mUserName, mSharedAttrs, null, lshwres_lpar_caller);

		for (Iterator k = instances.iterator(); k.hasNext();)
		{
			procUnitRAInstance = (IBMP_ProcUnitRASettingDataInstance) k
					.next();
			// Getting the LPAR ID back takes two steps: the system name is cut from the
			// InstanceID, then the LPAR ID is cut from that system name.
			String lparID = InstanceProviderUtils.getSystemNameFromInstanceID(procUnitRAInstance
					.getInstanceID());
			lparID = ProviderUtils.getLparIdFromSystemName(lparID);

			Object rec = lshwres_Rec.get(new UnsignedInt16(lparID));
			if (rec == null)
			{
				Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper.fillProcRAInstances(): lshwres did not return shared mode data for"
						+ lparID + "...");
				// An instance with no shared-mode record is dropped, so the result list can be
				// shorter than the input list.
				continue;
			}

			if (!fillInstance(procUnitRAInstance, (LshwresProcLparBean) rec))
			{
				Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper.fillProcRAInstances():" +
					"error in fillInstance for "
						+ procUnitRAInstance.getInstanceID());
			}
			results.add(procUnitRAInstance);
		}

		return results;

	}

	/**
	 * Common code used by enum and get instanceproviders. Fill the data members
	 * with data from the HMC.
	 * 
	 * @return boolean - true if the instance was filled, false otherwise.
	 * 
	 */
	protected boolean fillInstance(Object rec, LshwresProcLparBean lpar)
	{
		UnsignedInt64 quantity;
		String sharingMode = lpar.getCurrSharingMode();
		if (rec instanceof IBMP_ProcUnitRASettingDataInstance)
		{
			procUnitRAInstance = (IBMP_ProcUnitRASettingDataInstance) rec;
			procUnitRAInstance.setResourceType(VAL_RESOURCETYPE);
			procUnitRAInstance.setOtherResourceType(VAL_OTHERRESOURCETYPE);
			procUnitRAInstance.setIsVirtualized(VAL_ISVIRTUALIZED);
			procUnitRAInstance.setAllocationUnits(VAL_ALLOCATIONUNITS);
			procUnitRAInstance
					.setAutomaticAllocation(VAL_AUTOMATICALLOCATION);
			procUnitRAInstance
					.setAutomaticDeallocation(VAL_AUTOMATICDEALLOCATION);

			try
			{
				// Processing units are scaled by 100 and truncated to an integer: 0.5 gives 50,
				// 1.25 gives 125, and 0.333 gives 33.
				String prString = Integer
						.toString((int) (lpar.getRunProcUnits() * 100.0F));
				quantity = new UnsignedInt64(prString);
			}
			catch (NumberFormatException e)
			{
				// If UnsignedInt64 rejects the string, the fill stops and returns false; the fixed
				// properties set above stay on the instance.
				e.printStackTrace();
				Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper.fillInstance(): " +
					"invalid value for Runprocunits for "
						+ procUnitRAInstance.getInstanceID());
				return false;
			}

			// The same scaled value is used for VirtualQuantity, Limit and Reservation.
			procUnitRAInstance.setVirtualQuantity(quantity);
			procUnitRAInstance.setLimit(quantity);
			procUnitRAInstance.setReservation(quantity);
			procUnitRAInstance.setSharingMode(sharingMode);
			procUnitRAInstance.setPoolID(lpar.getCurrSharedProcPoolId().toString());
			
			// Weight is set only in uncapped mode (compared ignoring case); a capped instance
			// leaves Weight unset.
			if (sharingMode.equalsIgnoreCase(VAL_CURR_SHARING_MODE_UNCAP))
			{
				String wtString = lpar.getRunUncapWeight().toString();
				UnsignedInt32 uncapWeight = new UnsignedInt32(wtString);
				procUnitRAInstance.setWeight(uncapWeight);
			}
		}
		else
		{
			Log.logSysOut("IBMP_ProcUnitRASettingDataProviderHelper:fillInstance():invalid instance");
			return false;
		}

		return true;
	}
	
	/**
	 * Adds curr_sharing_mode to the java.util.Set of instance attributes
	 */
	protected void setAttrs()
	{
	    super.setAttrs();
	    // curr_sharing_mode is added on top of the superclass attributes, so the mAttrs queries
	    // also return the sharing mode.
	    mAttrs.add("curr_sharing_mode");
	}
	
	protected void setSharedAttrs()
	{
		// A new set replaces any earlier one on each call, so repeated calls don't pile up
		// attributes.
		mSharedAttrs = new HashSet();

		// basic attribute needed in each lpar_name instance
		mSharedAttrs.add("lpar_id");
		mSharedAttrs.add("curr_proc_mode");

		// shared proc mode attrs
		mSharedAttrs.add("curr_shared_proc_pool_id");
		mSharedAttrs.add("curr_sharing_mode");
		mSharedAttrs.add("run_proc_units");
		mSharedAttrs.add("run_uncap_weight");
	}

}
