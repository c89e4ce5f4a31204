package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcLparBean;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * Provider helper for the virtual processor RASD of each partition. It builds RASD names per LPAR
 * of a CEC and fills them from lshwres processor data.
 */
public class IBMP_VirtualProcRASettingDataProviderHelper extends
		ProcessorRASDProviderHelper
{

	private IBMP_VirtualProcRASettingDataInstance virtProcRAInstance;

	private static final UnsignedInt16 VAL_RESOURCETYPE = new UnsignedInt16("2");

	private static final String VAL_ALLOCATIONUNITS = "Processor";


	private LshwresLparCallerIfc lshwres_lpar_caller;

	private static final Boolean VAL_AUTOMATICALLOCATION = Boolean.TRUE;

	private static final Boolean VAL_AUTOMATICDEALLOCATION = Boolean.TRUE;

	public IBMP_VirtualProcRASettingDataProviderHelper()
	{
		super();
	}

	public IBMP_VirtualProcRASettingDataProviderHelper(String userName)
	{
		super(userName);
	}

	/**
	 * Fill a VirtProcRASD instance from the lshwres data of its partition.
	 * 
	 * @param instance
	 * @return true if the instance was filled
	 */
	public boolean getInstance(Object instance)
	{

		// Any other type is logged and reported as not filled, never thrown.
		if (instance instanceof IBMP_VirtualProcRASettingDataInstance)
		{
			virtProcRAInstance = (IBMP_VirtualProcRASettingDataInstance) instance;

			// Looks up a single partition's lshwres bean from the instance ID, using the
			// attributes collected by setAttrs.
			LshwresProcLparBean bean = getProcBean(virtProcRAInstance
					.getInstanceID(), mAttrs);

			if (fillInstance(instance, bean))
				return true;
		}
		else
		{
			Log.logSysOut("IBMP_VirtualProcRASettingDataProviderHelper:getInstance():invalid instance");
		}

		return false;
	}

	protected void setAttrs()
	{
		// The shared pool ID and run_procs are requested on top of the base attributes because
		// fillInstance reads both from the bean.
		super.setAttrs();
		mAttrs.add("curr_shared_proc_pool_id");
		mAttrs.add("run_procs");
	}

	/**
	 * Build a list of IBMP_VirtualProcRASettingDataInstances for the LPARs of
	 * a CEC. These instances have no properties set.
	 * 
	 * @param mtms
	 *            String containing the MTMS of the CEC
	 * @return List of IBMP_VirtualProcRASettingData instances. The instances
	 *         have no properties set.
	 */
	protected List makeProcRAInstanceNames(String mtms)
	{

		// An empty LPAR list gives an empty result list.
		List fullList = InstanceProviderUtils.getLparIDsForCEC(mtms,
				mUserName);

		// allocate instance list to the size of the input list to avoid
		// resizing
		List instances = new ArrayList(fullList.size());

		String lparID;
		String extMTMS = mtms;

		// loop over the lpar ID list
		for (Iterator iter = fullList.iterator(); iter.hasNext();)
		{
			// walk through the lpar ID list and create the names
			lparID = (String) iter.next();

			// create the name
			virtProcRAInstance = new IBMP_VirtualProcRASettingDataInstance(
					"IBM:" + ProviderUtils.getMtmsLpid(extMTMS, lparID));
			// Each name is "IBM:" followed by the MTMS and LPAR ID as combined by getMtmsLpid; the
			// instance has no properties yet.
			instances.add(virtProcRAInstance);
		}
		return instances;

	}

	/**
	 * Build a list of filled IBMP_VirtualProcRASettingData instances from a
	 * list of instance names. The instances will have all properties set.
	 * 
	 * @param cecName
	 *            String containing the MTMS of the CEC
	 * @param instances
	 *            List of IBMP_VirtualProcRASettingData instance names
	 * @return List of the instances.
	 */
	protected List fillProcRAInstances(String cecName, List instances)
	{

		List filledInstances = new ArrayList(instances.size());

		// A new caller is created on each call, so a single lshwres run serves every instance of
		// the CEC.
		lshwres_lpar_caller = CommandCallerFactory.newLshwresProcLparCaller();

		// we get a map of all instances, with the lparID as key
		Map beanMap = InstanceProviderUtils.getLshwresBeans(cecName, mUserName,
				mAttrs, null, lshwres_lpar_caller);

		// loop through the instance list and fill each from the map
		for (Iterator iter = instances.iterator(); iter.hasNext();)
		{
			virtProcRAInstance = (IBMP_VirtualProcRASettingDataInstance) iter
					.next();
			// The bean map is keyed by UnsignedInt16, so the LPAR ID string must parse as one; a
			// non-numeric ID would fail in the lookup below.
			String lparID = ProviderUtils
					.getLparIdFromSystemName(InstanceProviderUtils
							.getSystemNameFromInstanceID(virtProcRAInstance
									.getInstanceID()));

			// look up the bean for this lparID
			LshwresProcLparBean bean = (LshwresProcLparBean) beanMap
					.get(new UnsignedInt16(lparID));
			// A missing bean is only logged; fillInstance then returns false and the instance
			// still goes into the result unfilled.
			if (bean == null)
			{
				Log
						.logSysOut("IBMP_VirtualProcRASettingDataProviderHelper.fillProcRAInstances(): lshwres did not return data for"
								+ lparID + "...");
			}

			if (!fillInstance(virtProcRAInstance, bean))
			{
				// bad instance, just log it...
				Log
						.logSysOut("IBMP_VirtualProcRASettingDataProviderHelper.fillProcRAInstances():error in fillInstance for "
								+ virtProcRAInstance.getInstanceID());
			}
			// Added whether or not the fill succeeded, so the result always has the same size and
			// order as the input.
			filledInstances.add(virtProcRAInstance);
		}

		return filledInstances;
	}

	protected boolean fillInstance(Object instance, LshwresProcLparBean bean)
	{
		if (instance instanceof IBMP_VirtualProcRASettingDataInstance)
		{
			virtProcRAInstance = (IBMP_VirtualProcRASettingDataInstance) instance;

			// Returns false without touching the instance, so an unfilled name keeps whatever
			// properties it already had.
			if (bean == null)
			{
				// no lshwres data to fill the instance from
				return false;
			}

			String run;
			UnsignedInt16 sharedProcPoolID;

			// "connect" the values for this instance. CIM doesn't quite support
			// min/want so we're using the field for the run value
			run = bean.getRunProcs().toString();

			// Need to convert run to an UnsignedInt64
			UnsignedInt64 _rprocs = new UnsignedInt64(run);
			
			// determine whether we are ded or shared
			String mode = bean.getMCurrProcMode();
			// The run processor count is used for VirtualQuantity, Limit and Reservation alike;
			// for example, run_procs 4 sets all three to 4.
			virtProcRAInstance.setResourceType(VAL_RESOURCETYPE);
			virtProcRAInstance.setAllocationUnits(VAL_ALLOCATIONUNITS);
			virtProcRAInstance.setAutomaticAllocation(VAL_AUTOMATICALLOCATION);
			virtProcRAInstance
					.setAutomaticDeallocation(VAL_AUTOMATICDEALLOCATION);
			virtProcRAInstance.setVirtualQuantity(_rprocs);
			virtProcRAInstance.setLimit(_rprocs);
			virtProcRAInstance.setReservation(_rprocs);
			virtProcRAInstance.setProcessingMode(mode);

			// Mode strings are compared without case. A mode other than ded or shared leaves
			// IsVirtualized and PoolID unset but still returns true.
			if (mode.equalsIgnoreCase("ded"))
			{
				virtProcRAInstance.setIsVirtualized(Boolean.FALSE);
				// Dedicated partitions get pool ID "0" because they have no shared pool.
				virtProcRAInstance.setPoolID("0");
			}
			else if (mode.equalsIgnoreCase("shared"))
			{
				virtProcRAInstance.setIsVirtualized(Boolean.TRUE);
				// if shared, we need to also fill in the pool ID
				sharedProcPoolID = bean.getCurrSharedProcPoolId();
				// Reads the pool ID only in shared mode; a null pool ID from the bean would throw
				// here.
				virtProcRAInstance.setPoolID(sharedProcPoolID.toString());
			}

			return true; // fill complete. If there's a failure it will throw an
			// exception
		}
		else
		{
			// instance is an invalid type
			Log.logSysOut("IBMP_VirtualProcRASettingDataProviderHelper:fillInstance():invalid instance");
		}

		// we failed for some reason...
		return false;
	}

}
