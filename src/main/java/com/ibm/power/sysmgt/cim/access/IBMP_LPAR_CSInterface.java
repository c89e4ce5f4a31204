package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.ChsysstateCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * This class provides access to the IBMP_LPAR_CS instances of the
 * managed systems
 */
public class IBMP_LPAR_CSInterface
{
    /****   DUMP Options  ****/

    /*
     * Main Storage Dump
     */
    public static final short DUMP_OPTION_MSD = 0;

    /*
     * Firmware Assisted Dump 
     */
    public static final short DUMP_OPTION_MFIOP = 1;


	/****   Global Class-Specific Values  ****/

    /**
     * Dedicated
     */
    private static final LinkedList VAL_DEDICATED = new LinkedList();
    /**
     * Fills the shared Dedicated value once. fillInstance passes this same list to every instance.
     */
    static
    {
        VAL_DEDICATED.add(new UnsignedInt16(14));
    }

    /**
     * isOSContainer
     */
    private static final Boolean VAL_IS_OS_CONTAINER = new Boolean(true);

    /**
     * Description
     */
    private static final String VAL_DESCRIPTION = "A class that represents an "
    		+ "LPAR ComputerSystem.";

    /****   Partition States  ****/

    /*
     * Partition state Off
     */
    public static final short VAL_STATE_OFF = 0;


    /*
     * Partition state Powering On
     */
    public static final short VAL_STATE_POWERING_ON = 1;


    /*
     * Partition state On
     */
    public static final short VAL_STATE_ON = 2;


    /*
     * Partition state Powering Off
     */
    public static final short VAL_STATE_POWERING_OFF = 3;


    /*
     * Partition state Failed
     */
    public static final short VAL_STATE_FAILED = 4;



    /*
     * Partition state Unit Attention
     */
    public static final short VAL_STATE_UNIT_ATTENTION = 5;


    /*
     * Partition state Delete
     */
    public static final short VAL_STATE_DELETE = 6;


    /*
     * Partition state Task Died
     */
    public static final short VAL_STATE_TASK_DIED = 7;


    /*
     * Partition state FirmwarePrompt
     */
    public static final short VAL_STATE_FIRMWARE_PROMPT = 8;


    /*
     * Partition state Unavailable
     */
    public static final short VAL_STATE_UNAVAILABLE = 252;


    /*
     * appliance type None 
     */
    public static final int VAL_TYPE_NONE = 0;


    /*
     * appliance type VIOS
     */
    public static final int VAL_TYPE_VIOS = 1;


    /*
     * appliance type IVM VIOS
     */
    public static final int VAL_TYPE_IVM_VIOS = 2;


    /**
     * Every command this interface issues runs as this user.
     */
    public IBMP_LPAR_CSInterface(String username)
    {
        mUserName = username;
    }


    /**
     * The last error code set by getInstance.
     *
     * @return The last error which occurred on a method call
     */
    public int getErrorCode()
    {
        // Only getInstance sets this. Some of its false returns leave the previous value in place.
        return lastErrorCode;
    }

    
    /**
     * @param newVal The new IBMP_LPAR_CSInterface error code
     */
    private void setErrorCode(int newVal)
    {
        lastErrorCode = newVal;
    }


    /**
     * The last error string set by getInstance.
     *
     * @return The last error which occurred on a method call
     */
    public String getErrorString()
    {
        return lastErrorString;
    }


    /**
     * @param newVal The new IBMP_LPAR_CSInterface error string
     */
    private void setErrorString(String newVal)
    {
        lastErrorString = newVal;
    }


    /* INSTANCE ACCESSORS */


    /**
     * Enumerates key instance information for all IBMP_LPAR_CSs
     *
     * @return Key Instance information for all valid instances
     */
    public List enumInstanceNames()
    {
        // A null CEC means every CEC known to IBMP_CEC_CSInterface is enumerated.
        return enumInstanceNames(null);
    }


    /**
     * Enumerates key instance information for all IBMP_LPAR_CSs
     *
     * @param cecInstance a CEC instance (or null)
     * @return Key Instance information for all valid instances
     */
    public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance)
    {
	    List enumList = new LinkedList();

	    // Holds either every CEC or a one-element list wrapping the given CEC, so a single loop
	    // serves both cases.
	    List cecs = null;
    	if (cecInstance == null)
    	{
    		cecs = (new IBMP_CEC_CSInterface(mUserName)).enumInstanceNames();
    	}
    	else
    	{
    		cecs = new Vector(1);
    		cecs.add(cecInstance);
    	}

    	// For each CEC...
    	for (Iterator icec = cecs.iterator(); icec.hasNext(); )
    	{
    		IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance)icec.next();

    		// Run an lssyscfg against it to get LPAR info
	        LssyscfgLparCallerIfc lssyscfg =
		        CommandCallerFactory.newLssyscfgLparCaller();

            lssyscfg.setUsername(mUserName);
	        lssyscfg.setManagedSystem(cec.getMTMS());
	        Set attrs = new HashSet();
	        // Names need only lpar_id, because makeInstance builds all keys from the MTMS and the
	        // LPAR id.
	        attrs.add("lpar_id");
	        lssyscfg.setAttributes(attrs);
	        lssyscfg.run();
	        // A CEC whose lssyscfg fails is skipped without error, so the result may leave out
	        // partitions silently.
	        if (lssyscfg.getReturnCode() != 0)
	        {
	        	continue;
	        }

    		Collection lparBeans = lssyscfg.getLparBeanMap().values();
	    	for (Iterator ilpar = lparBeans.iterator(); ilpar.hasNext();)
		    {
		    	LssyscfgLparBean lparBean = (LssyscfgLparBean)ilpar.next();
		    	enumList.add(makeInstance(cec.getMTMS(), lparBean));
    		}
	    }

        return enumList;
    }


    /**
     * Enumerates all stored instances contained by the Interface
     *
     * @return A list of IBMP_LPAR_CS objects representing
     * all stored instances
     */
    public List enumInstances()
    {
        return enumInstances(null);
    }


    /**
     * Enumerates all stored instances contained by the Interface
     *
     * @param cec a CEC or null
     * @return A list of IBMP_LPAR_CS objects representing
     * all stored instances
     */
    public List enumInstances(IBMP_CEC_CSInstance cec)
    {
	    List enumList = new LinkedList();

	    List cecs = null;

	    Log.log("IBMP_LPAR_CSInterface.enumInstances(): BEGIN");

	    // The parameter is reused as the loop variable below, so its original value is lost after
	    // this check.
	    if (cec == null)
    	{
    		cecs = (new IBMP_CEC_CSInterface(mUserName)).enumInstanceNames();
    	}
    	else
    	{
    		cecs = new Vector(1);
    		cecs.add(cec);
    	}

    	Log.log("IBMP_LPAR_CSInterface.enumInstances() : There are " +
    			cecs.size() + " CECs");

    	// For each CEC...
    	for (Iterator icec = cecs.iterator(); icec.hasNext(); )
    	{
    		cec = (IBMP_CEC_CSInstance)icec.next();

    		// Run an lssyscfg against it to get LPAR info
	        LssyscfgLparCallerIfc lssyscfg =
		        CommandCallerFactory.newLssyscfgLparCaller();

            lssyscfg.setUsername(mUserName);
	        lssyscfg.setManagedSystem(cec.getMTMS());
	        Set attrs = new HashSet();
	        // lpar_env, name and state are requested as well, because fillInstance needs them.
	        attrs.add("lpar_id");
	        attrs.add("lpar_env");
	        attrs.add("name");
	        attrs.add("state");
	        lssyscfg.setAttributes(attrs);
	        lssyscfg.run();
	        if (lssyscfg.getReturnCode() != 0)
	        {
	        	continue;
	        }

    		Collection lparBeans = lssyscfg.getLparBeanMap().values();
	    	for (Iterator ilpar = lparBeans.iterator(); ilpar.hasNext();)
		    {
		    	LssyscfgLparBean lparBean = (LssyscfgLparBean)ilpar.next();
		    	IBMP_LPAR_CSInstance lpar =
		    		makeInstance(cec.getMTMS(), lparBean);
		    	fillInstance(lpar, lparBean);
		    	enumList.add(lpar);
    		}
	    }

	    Log.log("IBMP_LPAR_CSInterface.enumInstances(): END returning " + enumList.size() + " instances");
        return enumList;
    }


    /**
     * Gets a specific stored instance, if present, and fills in its
     * details.
     *
     * @return true if the instance was found and is valid
     */
    public boolean getInstance(IBMP_LPAR_CSInstance inst)
    {
        // The key checks come before any command, so a malformed path returns false without
        // running lssyscfg.
        if (!"IBMP_LPAR_CS".equals(inst.getCreationClassName()))
        {
        	setErrorCode(-1);
        	setErrorString("Invalid Creation Class Name");
            return false;
        }

        // UUID is always "0" for LPARs, matching makeInstance.
        if (!(VAL_UUID.equals(inst.getUUID())))
        {
        	setErrorCode(-1);
        	setErrorString("Invalid value for UUID");
            return false;
        }

        // Run an lssyscfg against them to get LPAR info
        LssyscfgLparCallerIfc lssyscfg =
	        CommandCallerFactory.newLssyscfgLparCaller();

        lssyscfg.setUsername(mUserName);
        lssyscfg.setManagedSystem(inst.getMTMS());
    	// Filters lssyscfg to the requested partition id.
    	CommandFilter filter = new CommandFilter("lpar_ids");
    	filter.addFilterValue(inst.getLPARID());
    	lssyscfg.addFilter(filter);
        Set attrs = new HashSet();
        attrs.add("lpar_id");
        attrs.add("lpar_env");
        attrs.add("name");
        attrs.add("state");
        lssyscfg.setAttributes(attrs);
        lssyscfg.run();
        // Command failure and an empty result return false without updating the error code or
        // string.
        if (lssyscfg.getReturnCode() != 0)
        {
        	return false;
        }
        Map lparBeanMap = lssyscfg.getLparBeanMap();
        if (lparBeanMap.size() < 1)
        {
        	return false;
        }

    	// The bean map is keyed by UnsignedInt16 LPAR id, so the string key must be converted. A
    	// non-numeric LPARID makes this constructor fail.
    	LssyscfgLparBean lparBean =
    		(LssyscfgLparBean)lparBeanMap.get(
    		new UnsignedInt16(inst.getLPARID()));
        if (lparBean == null)
        {
        	// The filtered result does not contain the requested LPAR
    		Log.log("IBMP_LPAR_CSInterface.getInstance(): lssyscfg " +
    			"returned an lpar, but not the one we were looking for!");
    			return false;
        }

        // The expected Name is rebuilt from the MTMS and the LPAR id the command returned, and
        // must equal the key supplied.
        String name = ProviderUtils.getMtmsLpid(
        		inst.getMTMS(), lparBean.getLparID().toString());
        Log.logSysOut("Name = " + name);
        // Make sure the name is correct!
        if (!(inst.getName().equals(name)))
        {
        	setErrorCode(-1);
        	setErrorString("Invalid value for Name");
            return false;
        }

        fillInstance(inst, lparBean);

        setErrorCode(0);
        setErrorString("No Error");

        return true;
    }


    /**
     * Returns an object path with the MTMS, UUID and creation class name
     * corresponding to the CEC which holds the specified IBMP_LPAR_CS
     * instance
     *
     * @param cs  IBMP_LPAR_CS instance
     * @return    IBMP_CEC_CS instance, or null if cs is not valid
     */
    public IBMP_CEC_CSInstance getCecInstanceName(IBMP_LPAR_CSInstance cs)
    {
    	// getInstance also validates the keys and fills cs as a side effect.
    	if (getInstance(cs) == false)
    	{
    		return null;
    	}

        // Now that we know everything we need, get the CEC instance name,
        // with the UUID that IBMP_CEC_CSInterface gives the CEC.
        String uuid = ProviderUtils.getCecUUID();
        return new IBMP_CEC_CSInstance(
                cs.getMTMS(), uuid == null ? "0" : uuid, "IBMP_CEC_CS",
                cs.getMTMS());
    }

	/**
     * DumpToLoadSrc method.
     * Dumps to load source on device specified by the input dump option.
     *
     * Input Properties:
     *       DumpOption The device to dump to.
     *
     * @return The return code of the dump command, or 0xFF for a
     * Firmware Assisted Dump
     * @throws CIMException on an authorization error or an invalid
     * dump option.
     */
    public UnsignedInt8 DumpToLoadSrc(IBMP_LPAR_CSInstance inst,
        UnsignedInt8 dumpOption) throws CIMException
    {
        // Resource 1 with operation 4 requests a main storage dump for this LPAR. The meaning of
        // the codes is set by the command caller.
        ChsysstateCallerIfc chsysstate = CommandCallerFactory.newChsysstateCaller();
        chsysstate.setUsername(mUserName);
        chsysstate.setManagedSystem(inst.getMTMS());
        chsysstate.setResource(ChsysstateCallerIfc.RES_LPAR);
        chsysstate.setLparId(new UnsignedInt16(inst.getLPARID()));

        // Only 0 and 1 are accepted. Any other value throws an invalid-parameter error.
        switch (dumpOption.shortValue())
        {
            case DUMP_OPTION_MSD:
                {
                    chsysstate.setOperation(ChsysstateCallerIfc.OP_DUMPRESTART);
                    chsysstate.run();
            
                    int rc = chsysstate.getReturnCode();
                    // Only a failing run that is flagged as an authorization error throws. Other
                    // failures are returned as the code.
                    if ((rc != 0) && 
                        chsysstate.isAuthorizationError())
                    {
                        throw new CIMException("CIM_ERR_ACCESS_DENIED");
                    }
                    // The return code is narrowed to short for UnsignedInt8; a negative code is
                    // folded to 1, as in the power methods.
                    return new UnsignedInt8((short)(rc < 0 ? 1 : rc));
                }
            case DUMP_OPTION_MFIOP:
                {
                // Firmware Assisted dumps are not run; 0xFF is returned
                    return new UnsignedInt8((short)0xFF);
                }
            default:
                throw new CIMException("CIM_ERR_INVALID_PARAMETER");
        }
    }


    /**
     * OSShutdown method is used to shutdown the OS running on the LPAR on which
     * IBMP_ComputerSystem is modeled.
     *
     * @param forceOption  set to true to shutdown the operating system
     *                     immediately, false to shut it down normally.
     *
     * @param rebootOption to indicate whether to restart the
     *                     partition.
	 *
	 * @return A map containing the "return values" of the method.
     */
    public Map OSShutdown(IBMP_LPAR_CSInstance inst,
        Boolean forceOption, Boolean rebootOption)
    {
        ChsysstateCallerIfc chsysstate =
            CommandCallerFactory.newChsysstateCaller();
        chsysstate.setUsername(mUserName);
        chsysstate.setManagedSystem(inst.getMTMS());
        chsysstate.setResource(ChsysstateCallerIfc.RES_LPAR);
        chsysstate.setLparId(new UnsignedInt16(inst.getLPARID()));
        // Operation 3 is the OS shutdown request. forceOption and rebootOption are passed through
        // unchecked and may be null.
        chsysstate.setOperation(ChsysstateCallerIfc.OP_OSSHUTDOWN);
        chsysstate.setImmed(forceOption);
        chsysstate.setRestart(rebootOption);
        chsysstate.run();
        int rc = chsysstate.getReturnCode();

        Map propertyMap = new HashMap();
        // "*ReturnCode" holds the method's own return value. The named out parameters are always
        // zero or empty, whatever rc is.
        propertyMap.put("*ReturnCode", new UnsignedInt8((short)(rc < 0 ? 1 : rc)));
        propertyMap.put(IBMP_LPAR_CSInstance.METH_OUT_PROPERTY_OSSHUTDOWN_RC, new UnsignedInt32(0L));
        propertyMap.put(IBMP_LPAR_CSInstance.METH_OUT_PROPERTY_OSSHUTDOWN_CMDRC, new UnsignedInt32(0L));
        propertyMap.put(IBMP_LPAR_CSInstance.METH_OUT_PROPERTY_OSSHUTDOWN_CMDRETMSG, "");

        return propertyMap;
    }


    /**
     * Generate an IBMP_LPAR_CSInstance from data in a LssyscfgLparBean.
     *
     * @param mtms the CEC
     * @param bean the bean
     * @return the partially initialized IBMP_LPAR_CSInstance
     */
    private IBMP_LPAR_CSInstance makeInstance(String mtms, LssyscfgLparBean bean)
    {
    	// UUID is always "0" and the class name is fixed, which keeps these keys in line with the
    	// checks in getInstance.
    	return new IBMP_LPAR_CSInstance(
            	bean.getLparID().toString(),  // LPAR id
                mtms,                         // MTMS
            	"0",                          // UUID
        		"IBMP_LPAR_CS",               // CCN
        		ProviderUtils.getMtmsLpid(mtms, bean.getLparID().toString())); // Name
    }


    /**
     * Add the details from a LssyscfgLparBean to an IBMP_LPAR_CSInstance
     *
     * @param lpar  The IBMP_LPAR_CSInstance to be filled
     * @param bean  the LssyscfgLparBean
     */
    private void fillInstance(
    		IBMP_LPAR_CSInstance lpar, LssyscfgLparBean bean)
    {
        // Only enumInstances and getInstance call this. Names-only results from enumInstanceNames
        // leave these properties null.
        lpar.setUserDefinedName(bean.getName());
        lpar.setPartitionState(getPartitionState(bean.getState()));
        lpar.setVIOPartition(getVIOPartition(bean.getLparEnv()));
        lpar.setApplianceType(getApplianceType(
        		bean.getLparEnv(), bean.getLparID()));

        /* Fixed values shared by all LPAR instances */
        lpar.setDedicated(VAL_DEDICATED);
        // These shared constant objects are handed to every instance, so nothing may modify them.
        lpar.setisOSContainer(VAL_IS_OS_CONTAINER);
        lpar.setDescription(VAL_DESCRIPTION);
    }


    /**
     * Translate LssyscfgLparBean.getState() to a UnnsignedInt8
     *
     * @param lState  LssyscfgLparBean.getState()
     * @return        UnsignedInt8 value
     */
    private UnsignedInt8 getPartitionState(int lState)
    {
        // Any lssyscfg state outside 0..8 maps to 252 (Unavailable).
        int retVal = VAL_STATE_UNAVAILABLE;
        switch(lState)
        {
            case LssyscfgLparBean.STATE_OFF:
                retVal = VAL_STATE_OFF;
                break;
            case LssyscfgLparBean.STATE_POWERING_ON:
                retVal = VAL_STATE_POWERING_ON;
                break;
            case LssyscfgLparBean.STATE_ON:
                retVal = VAL_STATE_ON;
                break;
            case LssyscfgLparBean.STATE_POWERING_OFF:
                retVal = VAL_STATE_POWERING_OFF;
                break;
            case LssyscfgLparBean.STATE_FAILED:
                retVal = VAL_STATE_FAILED;
                break;
            case LssyscfgLparBean.STATE_UNIT_ATTENTION:
                retVal = VAL_STATE_UNIT_ATTENTION;
                break;
            case LssyscfgLparBean.STATE_DELETED:
                retVal = VAL_STATE_DELETE;
                break;
            case LssyscfgLparBean.STATE_TASK_HAS_DIED:
                retVal = VAL_STATE_TASK_DIED;
                break;
            case LssyscfgLparBean.STATE_FIRMWARE_PROMPT:
                retVal = VAL_STATE_FIRMWARE_PROMPT;
                break;
            default:
                break;
        }
        return new UnsignedInt8((short)retVal);
    }


    /**
     * Translate LssyscfgLparBean.getLparEnv() to a Boolean
     *
     * @param lEnv    LssyscfgLparBean.getLparEnv()
     * @return        Boolean value, true if VIOS
     */
    private Boolean getVIOPartition(int lEnv)
    {
        // An lpar_env of 1 is treated as VIOS. Every other value yields false.
        if(lEnv == 1)
        {
            return new Boolean(true);
        }
        else
        {
            return new Boolean(false);
        }
    }


    /**
     * Translate LssyscfgLparBean to a UnnsignedInt16
     *
     * @param lEnv    LssyscfgLparBean.getLparEnv()
     * @param lLPARID LssyscfgLparBean.getLparID()
     * @return        UnsignedInt16 value
     */
    private UnsignedInt16 getApplianceType(int lEnv, UnsignedInt16 lLPARID)
    {
        int retVal = VAL_TYPE_NONE;
        if(lEnv == 1)
        {
            // A VIOS in partition 1 is reported as IVM VIOS (2). A VIOS in any other partition is
            // VIOS (1), and a non-VIOS is None (0).
            if(lLPARID.intValue() == 1)
            {
                retVal = VAL_TYPE_IVM_VIOS;
            }
            else
            {
                retVal = VAL_TYPE_VIOS;
            }
        }
        return new UnsignedInt16(retVal);
    }


    /* Private Data Members */

    /* This is the last error code returned from this object. */
    private int lastErrorCode;


    /*
     * This is the last error string returned from this object.
     */
    private String lastErrorString;

    /* Static UUID value */
    private static final String VAL_UUID = "0";

	/**
	 * The user name the commands are run as
	 */
	private final String mUserName;
}


//end of file
