package com.ibm.power.sysmgt.cim.access;

import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.power.sysmgt.cmdcaller.ChsysstateCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.util.Log;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Provider logic for IBMP_PowerManagementService: one system service per CEC plus one partition
 * service per LPAR, and power changes issued through a chsysstate command caller.
 */
public class IBMP_PowerManagementServiceInterface
{
	//--------------------------------------------------------
	//         Constants and Static elements
	//--------------------------------------------------------
	
	// Property Values:
	
	/** The strings used to hydrate the Name property value* */
	public static final String VAL_SYSTEMPOWER = "SystemPowerManagementService";
	public static final String VAL_PARTITIONPOWER = "PartitionPowerManagementService";
	
	/**
	 *  Requested power states accepted by SetPowerState
	 **/
	public static final short VAL_ON = 1;
	/**
	 * Values 1, 4, 5 and 6 are the only ones the switch in SetPowerState maps to an operation; any
	 * other value reaches run() with no operation set.
	 */
	public static final short VAL_OF = 4;
	public static final short VAL_REBOOT = 5;
	public static final short VAL_SHUTDOWN = 6;
	
	/**
	 *  These are the ValueMap values found in the
	 *  CIM Service MOF for uint16 enabledState
	 **/
	public static final short VAL_POWERSTATE_OTHER = 1;
	/**
	 * Only OTHER, ON and OFF_HARD are ever written to EnabledState by fillInstance callers in this
	 * class.
	 */
	public static final short VAL_POWERSTATE_ON = 2;
	public static final short VAL_POWERSTATE_OFF_HARD = 6;
	
	/**
	 *  Informational value found in CIM_Service MOF
	 **/
	private static final String VAL_DESCRIPTION = "A class that represents an IBM Power Management Service.";
	
	/**
	 *  The user name to use for command execution
	 **/
	private final String mUserName;
	
//--------------------------------------------------------
//            Instance elements
//--------------------------------------------------------	
	
	/**
	 *  Constructor allows user name to run commands to be specified
	 **/
	public IBMP_PowerManagementServiceInterface(String userName)
	{
		// Every CEC and LPAR interface and the command caller created here run under this user
		// name, so a null name is passed along to all of them.
		mUserName = userName;
	}
	
	/**
	 *  Method to enumerate instance names
	 *  This requires enumerating CEC_CS instance names, then using that
	 *  to enumerate LPAR_CS instance names
	 *  
	 **/
	public List enumInstanceNames()
	{	
		// create list to be returned
		List returnList = new LinkedList();
		
		// ask CEC to enum instance names
		IBMP_CEC_CSInterface cecIF = new IBMP_CEC_CSInterface(mUserName);
		// An empty CEC list yields an empty result, since partition services are only found
		// through their CEC.
		List cecList = cecIF.enumInstanceNames();
		// use returned names to create SystemPowerManagementService instanceNames
		for (Iterator cecit = cecList.iterator(); cecit.hasNext();) {
			IBMP_CEC_CSInstance cecInstance = (IBMP_CEC_CSInstance)(cecit.next());
			IBMP_PowerManagementServiceInstance pmsInstance = 
				new IBMP_PowerManagementServiceInstance( "IBMP_CEC_CS", 
					cecInstance.getName(),
					"IBMP_PowerManagementService", 
					"SystemPowerManagementService");
			returnList.add(pmsInstance);
		
		
			// for this CEC, ask the LPAR interface for its instance/names
			// use the names to create PartitionPowerManagementService instance names
			IBMP_LPAR_CSInterface lparIF = new IBMP_LPAR_CSInterface(mUserName);
			// LPAR names are asked per CEC, so each partition service in the result follows its
			// own CEC's system service.
			List lparList = lparIF.enumInstanceNames(cecInstance);
		
			for (Iterator lpit = lparList.iterator(); lpit.hasNext();) {
				IBMP_LPAR_CSInstance lparInstance = (IBMP_LPAR_CSInstance)(lpit.next());
			
				pmsInstance = 
					new IBMP_PowerManagementServiceInstance( "IBMP_LPAR_CS", 
					lparInstance.getName(),
					"IBMP_PowerManagementService", 
					"PartitionPowerManagementService");
				returnList.add(pmsInstance);
			}	
		} // next CECInstance
		
		// N.B.: since the LPAR class is ASSOCIATED to the CEC instance, 
		// effectively this tree needs to follow the CEC
			
		return returnList;
	}
	
	/**
	 * Method that will enumerate instances for this service
	 **/
	public List enumInstances()
	{	
		// create list to be returned
		List returnList = new LinkedList();
		
		// ask CEC to enum instance names
		IBMP_CEC_CSInterface cecIF = new IBMP_CEC_CSInterface(mUserName);
		// Only names are needed for the CEC side because its service state is fixed at ON below.
		List cecList = cecIF.enumInstanceNames();
		// use returned names to create SystemPowerManagementService instances
		for (Iterator cecit = cecList.iterator(); cecit.hasNext();) {
			IBMP_CEC_CSInstance cecInstance = (IBMP_CEC_CSInstance)(cecit.next());
			IBMP_PowerManagementServiceInstance pmsInstance = 
				new IBMP_PowerManagementServiceInstance( "IBMP_CEC_CS", 
				cecInstance.getName(),
				"IBMP_PowerManagementService", 
				"SystemPowerManagementService");
			// System can not be stopped, always in full power state 2
			fillInstance(pmsInstance,VAL_POWERSTATE_ON);
			returnList.add(pmsInstance);		
				
		
			// for this CEC, get list of instances of LPAR service and
			// use them to create the power management service instances
			IBMP_LPAR_CSInterface lparIF = new IBMP_LPAR_CSInterface(mUserName);
			// Only the partitions of this CEC, as in enumInstanceNames.
			List lpar_csList = lparIF.enumInstances(cecInstance);
		
			for (Iterator lpar_csit = lpar_csList.iterator(); lpar_csit.hasNext();) {
				IBMP_LPAR_CSInstance lparInstance = (IBMP_LPAR_CSInstance)(lpar_csit.next());
			
				pmsInstance = 
					new IBMP_PowerManagementServiceInstance( "IBMP_LPAR_CS", 
					lparInstance.getName(),
					"IBMP_PowerManagementService", 
					"PartitionPowerManagementService");
				
				// Partition state comes from the LPAR instance, not from a command run here.
				setEnabledStateFromLPARInstance( pmsInstance, lparInstance );
				returnList.add(pmsInstance);
			}	
		} // next CECInstance
		
		// N.B.: since the LPAR class is ASSOCIATED to the CEC instance, 
		// effectively this tree needs to follow the CEC
			
		return returnList;
	}

	/**
	 *  Method to retrieve a single instance
	 *  This is used for both Partition and System versions of Power Service
	 **/
	public boolean getInstance(IBMP_PowerManagementServiceInstance targetInstance)
	{
		// verify this is an blob for ME - based on CreationClassName
		if (!"IBMP_PowerManagementService".equals(targetInstance.getCreationClassName()))
		{
			// A false return tells the caller this object is not one this provider serves.
			return false;
		}
		
		// verify this is an blob for ME - based on Name
		if (!VAL_PARTITIONPOWER.equals(targetInstance.getName())
				&& !VAL_SYSTEMPOWER.equals(targetInstance.getName()))
		{
			return false;
		}
		
		// map the specified class to the appropriate interface
		if ("IBMP_CEC_CS".equals(targetInstance.getSystemCreationClassName()))
		{
			// this means that the particular system instance targeted is alive;
			// hence its keyed instance is just representing AOS.
			fillInstance(targetInstance, VAL_POWERSTATE_ON);
			// A CEC-scoped service is always reported ON without querying the system.
			return true;
		}			
		else 
		if ("IBMP_LPAR_CS".equals(targetInstance.getSystemCreationClassName()))
		{
			// get list of instances of LPAR service
			IBMP_LPAR_CSInterface lparIF = new IBMP_LPAR_CSInterface(mUserName);
			// The whole LPAR list is enumerated to find one partition, so the cost grows with the
			// partition count.
			List lpar_csList = lparIF.enumInstances();
			IBMP_LPAR_CSInstance lpar = null;
			// iterate over list of instances of LPAR service, looking for lparId that matches that of
            // targetInstance
			for (Iterator lparCSit = lpar_csList.iterator(); lparCSit.hasNext();) 
			{
				IBMP_LPAR_CSInstance lparInstance = (IBMP_LPAR_CSInstance)(lparCSit.next());
				// getLPARID() is called on each instance without a null check, so an LPAR instance
				// with no ID throws here.
				if (lparInstance.getLPARID().equals(ProviderUtils.getLparIdFromSystemName(targetInstance.getSystemName()))
						&& lparInstance.getMTMS().equals(ProviderUtils.getMtmsFromSystemName(targetInstance.getSystemName())))
				{
					lpar = lparInstance;
					break; // leaves lpar holding the correct partition provider instance
				}			
			}
			
			// we should always find the correct lpar (else something is really broken)
			if (null != lpar)
			{
				setEnabledStateFromLPARInstance(targetInstance,lpar);
				return true;
			}
			else
			{   // we haven't found the lpar, so lssyscfg can't return state of the lpar
			    // set state of service to 'unknown'
				Log.log("IBMP_PowerManagementServiceInterface.getInstance(): "
						+ "lssyscfg cannot find partition with lparId="
						+ ProviderUtils.getLparIdFromSystemName(targetInstance.getSystemName()));
				// A missing partition still returns true, with state OTHER, so the instance is
				// reported rather than treated as not found.
				fillInstance(targetInstance, VAL_POWERSTATE_OTHER);
				return true;
			}
		}
		else 
		{
			// somebody set up a mapping that is not known
			return false;
		}
	}
	
	/**
	 *  Actual execution of service
	 * This is used by Partition and System versions of Power Service
	 **/
	public UnsignedInt32 SetPowerState(
				IBMP_PowerManagementServiceInstance powerService, 
				short powerState) throws CIMException
	{
		// A fresh caller per request keeps settings from one power change out of the next.
		ChsysstateCallerIfc csCaller = CommandCallerFactory.newChsysstateCaller();
		// set the username on the caller to be called
		csCaller.setUsername(mUserName);
			
		// --------------------
		// set up parameters of call for managed system (MMB)
		// get MTMS of ME for the service
		String mtms = ProviderUtils.getMtmsFromSystemName(powerService.getSystemName());
		// The MTMS taken from SystemName selects the managed system the command acts on.
		csCaller.setManagedSystem(mtms);
			
		// set up for call on MMB
		csCaller.setResource(ChsysstateCallerIfc.RES_LPAR);
		
		// set up parameters of call for LPAR
		// get LPAR ID of ME for the service
		String lparid = ProviderUtils.getLparIdFromSystemName(powerService.getSystemName());
		    // power management service for MMB may or may not have partition ID, hence this code
		UnsignedInt16 targetLparId;
		// A system-level service may have no partition ID in its SystemName, and then partition 1
		// is targeted; a non-numeric ID makes parseInt throw NumberFormatException.
		if ( null == lparid )
		    targetLparId = new UnsignedInt16( 1 );
		else
		    targetLparId = new UnsignedInt16( Integer.parseInt( lparid ) );
		
		csCaller.setLparId( targetLparId );
		
		// figure out which profile to target (not needed for shutdown).
		// prefer current profile to default
		// if neither exists, let the  ChsysstateCallerIfc select a 
		// profile.
		if (powerState != VAL_SHUTDOWN) {
			// Profile selection is skipped for shutdown, which needs no profile.
			Hashtable lparProfileNames = null;
			String currProfile = null;
			String defaultProfile = null;
			try{
				// A failed lookup is logged and ignored, which leaves profile selection to the
				// caller.
				lparProfileNames = HmcPegasusApi.getLparProfileNames(mtms, lparid);
			} catch(Throwable t) {
				t.printStackTrace();
				Log.logSysOut("IBMP_PowerManagementServiceInterface: HmcPegasusApi.getLparProfileNames() failed");
				Log.log(t);
			}
			if (null != lparProfileNames) {
				currProfile = (String)lparProfileNames.get( "curr_profile" );
				// The current profile wins; the default one is used only when the current one is
				// null or empty, and if both are empty no profile is set.
				if (null == currProfile || currProfile.compareTo("")==0 ) {
					defaultProfile = (String)lparProfileNames.get( "default_profile" );
					if (null != defaultProfile && defaultProfile.compareTo("")!=0) {
						csCaller.setLparProfile(defaultProfile);
					}
				}
				else {
					csCaller.setLparProfile(currProfile);
				}
			}
		}
	
		
		// The operation and boot mode codes below are handed unchanged to the chsysstate caller.
		switch (powerState)
		{
			case VAL_OF: 
				csCaller.setOperation(ChsysstateCallerIfc.OP_ON);
				csCaller.setBootMode(ChsysstateCallerIfc.BM_OF);
				break;
			case VAL_ON:
				csCaller.setOperation(ChsysstateCallerIfc.OP_ON);
				csCaller.setBootMode(ChsysstateCallerIfc.BM_NORM);
				break;
			case VAL_REBOOT:
				csCaller.setOperation(ChsysstateCallerIfc.OP_SHUTDOWN);
				// Reboot and shutdown both use the same operation and immediate flag; reboot
				// differs only by setRestart.
				csCaller.setImmed(true);
				csCaller.setRestart(true);
				break;
			case VAL_SHUTDOWN:
				csCaller.setOperation(ChsysstateCallerIfc.OP_SHUTDOWN);
				csCaller.setImmed(true);
				break;
			// An unlisted state sets no operation, so run() goes ahead with the caller's defaults.
			default:
		}	
		
		// execute the command
		csCaller.run();
		
		int result = csCaller.getReturnCode();
		// Only an authorization failure becomes an exception; any other nonzero code is returned
		// for the client to read.
		if( result != 0 )
		{
			// check to see if the error is a return code of permission error
			if( csCaller.isAuthorizationError() )
			{
				throw new CIMException( "CIM_ERR_ACCESS_DENIED" );
			}
		}
		// Zero means the command succeeded; otherwise the command's return code is passed through,
		// a negative one folded to 1 as in the power methods.
		return new UnsignedInt32( result < 0 ? 1 : result );
	}


	/**
	 *  Execution of service - StartService
	 * This is used by Partition and System versions of Power Service
	 **/
	public UnsignedInt32 StartService(IBMP_PowerManagementServiceInstance powerService) throws CIMException
	{
		return SetPowerState(powerService, VAL_ON);
	}
	
	/**
	 *  Execution of service - StopService
	 * This is used by Partition and System versions of Power Service
	 **/
	public UnsignedInt32 StopService(IBMP_PowerManagementServiceInstance powerService) throws CIMException
	{
		return SetPowerState(powerService, VAL_SHUTDOWN);
	}
	
	/**
	 *  Execution of service - BootToOF
	 **/
	public UnsignedInt32 BootToOF(IBMP_PowerManagementServiceInstance powerService) throws CIMException
	{
		return SetPowerState(powerService, VAL_OF);
	}
	

	/**
	 * Convert state of LPAR instance into an appropriate instance setting for this service 
	 **/
	private void setEnabledStateFromLPARInstance(IBMP_PowerManagementServiceInstance pmsInstance, IBMP_LPAR_CSInstance lpar_csInstance)
	{
		// A null state is treated like a missing partition and reported as OTHER.
		UnsignedInt8 partitionState = lpar_csInstance.getPartitionState();
		if (partitionState == null)
		{   // we haven't found the lpar, so lssyscfg can't return state of the lpar
			// set state of service to 'unknown'
			fillInstance(pmsInstance, VAL_POWERSTATE_OTHER);
		}
		else
		{
			short ps = partitionState.shortValue();
            // Partition state 2 maps to ON and 0 maps to OFF_HARD; every other code maps to OTHER.
            if (ps == 2) 
    		{
                // partition is running
                fillInstance(pmsInstance, VAL_POWERSTATE_ON);
            }
            else if ( ps == 0 )
            {
                // partition is not running, so report it as off
                fillInstance(pmsInstance, VAL_POWERSTATE_OFF_HARD);
            }
            else // any other partition state is reported as "other"
            {
                fillInstance(pmsInstance, VAL_POWERSTATE_OTHER);
            }
		} // there was a partitionState obtained
	}
	
	/**
	 * Set up data common to all services of interest
	 **/
	private void fillInstance( IBMP_PowerManagementServiceInstance pmsInstance,
		short state )
	{
		// set the description for the power management service
		pmsInstance.setDescription(VAL_DESCRIPTION);
		// set the state for the power management service
		pmsInstance.setEnabledState(new UnsignedInt16(state));
	}

	
}
