package com.ibm.power.sysmgt.cim.access;

import com.ibm.hsc.rep.client.RClientObject;
import com.ibm.power.sysmgt.cim.event.IBM_PowerStateIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_PowerStateIndicationHelper;
import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;
import com.ibm.power.sysmgt.util.Log;

import java.util.Calendar;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * The interface for the IBM_PowerStateIndication class.
 * 
 */
public class IBM_PowerStateIndicationInterface
{
    /**
     * Default Constructor.
     * 
     * @param userName A String representing the user ID 
     * <br>Pre-condition: user ID is valid and not null.
     */
    public IBM_PowerStateIndicationInterface(String userName)
    {        
        mUserName = userName;
    }

    /**
     * Tests if the user of the interface is authorized to use the filter.
     * 
     * @return <br>true if a user is authorized <br>
     * false if otherwise
     */
    public boolean authorizeFilter()
    {
        // No authorization check is done; every user is allowed.
        return true;
    }

    /**
     * Activates a client filter.
     * 
     * @param callback An IBM_PowerStateIndicationCallback object representing a client filter
     * <br>
     * <br>Preconditions:<br>
     * 1. mUserName is not null and valid <br>
     * 2. IBM_PowerStateIndicaton must be activated <br>
     * 3. authority must exist
     */
    public void activateFilter(IBM_PowerStateIndicationCallback callback)
    {
        // The helper is fetched again on every call rather than cached from the constructor.
        helper = IndicationHelperFactory.getPowerStateHelper();
        helper.register(callback);
    }

    /**
     * Deactivates client filter.
     * 
     * @param callback An IBM_PowerStateIndicationCallback object representing a client filter
     * in the indication helper.
     * 
     */
    public void deActivateFilter(IBM_PowerStateIndicationCallback callback)
    {
        helper = IndicationHelperFactory.getPowerStateHelper();
        // Deregistering uses the same factory helper as activateFilter, so the callback must be
        // the same object that was registered.
        helper.deregister(callback);
    }

    /**
     * Creates an IBM_PowerStateIndication instance.
     * 
     * @return An IBM_PowerStateIndicationInstance object representing
     * the created IBM_PowerStateIndication instance.
     */
    public static IBM_PowerStateIndicationInstance makeInstance()
    {
        // Only a blank instance is returned; fillInstance must be called to set properties.
        IBM_PowerStateIndicationInstance instance = new IBM_PowerStateIndicationInstance();
        return instance;
    }

    private IBM_PowerStateIndicationHelper helper = null;
    private String mUserName;

    private static final int CS_TYPE_CEC = 1;
    private static final int CS_TYPE_LPAR = 2;

    // CIM defined values for PowerState
    public static final short VAL_POWERSTATE_OTHER = 1; // 1: "Other"
    public static final short VAL_POWERSTATE_ON = 2; // 2: "ON"
    public static final short VAL_POWERSTATE_OFF_HARD = 6; // 6: "Off hard"

    //=========================================================================
    // Access helpers
    //=========================================================================

    private static UnsignedInt16 getPowerState(IBMP_LPAR_CSInstance lparRef)
    {
        UnsignedInt8 partitionState = lparRef.getPartitionState();
        if (partitionState == null)
        {
            // A partition with no state yet is reported as "Other" rather than on or off.
            return new UnsignedInt16(VAL_POWERSTATE_OTHER);
        }
        short partitionStateVal = partitionState.shortValue();
        // Partition state 2 maps to ON and 0 to "Off hard"; every other value becomes "Other".
        if (partitionStateVal == 2)
        {
            return new UnsignedInt16(VAL_POWERSTATE_ON);
        }
        else if (partitionStateVal == 0)
        {
            return new UnsignedInt16(VAL_POWERSTATE_OFF_HARD);
        }
        else
        {
            return new UnsignedInt16(VAL_POWERSTATE_OTHER);
        }
    }

    /*
     * Maps the power state returned by rclient (1 = on, 3 = off) to the
     * CIM PowerState values of IBM_PowerStateIndication (2, 6, otherwise 1).
     */
    private static UnsignedInt16 getPowerState(int powerStateVal)
    {
        UnsignedInt16 powerState;
        // Converts the rclient codes to CIM codes, e.g. rclient 3 gives 6 and rclient 1 gives 2.
        switch (powerStateVal)
        {
            case 3:
                {
                    powerState = new UnsignedInt16(VAL_POWERSTATE_OFF_HARD);
                    break;
                }
            case 1:
                {
                    powerState = new UnsignedInt16(VAL_POWERSTATE_ON);
                    break;
                }
            default:
                {
                    powerState = new UnsignedInt16(VAL_POWERSTATE_OTHER);
                    break;
                }
        }
        return powerState;
    }

    private static String getPowerStateString(int powerState)
    {
        // Expects a CIM PowerState value, not an rclient one; anything other than 2 or 6 reads
        // "OTHER".
        String descrPowerState = "OTHER";
        if (powerState == VAL_POWERSTATE_ON)
            descrPowerState = "ON";
        else if (powerState == VAL_POWERSTATE_OFF_HARD)
            descrPowerState = "OFF";
        return descrPowerState;
    }

    /**
     * Fills an instance object with the information in a lower-level object.
     * 
     * @param instance An IBM_PowerStateIndicationInstance object representing the instance 
     * to be filled.
     * @param cecRef An IBMP_CEC_CSInstance object representing the instance to use in filling
     * <br>
     * <br>Preconditions:<br>
     * 1. IBM_PowerStateIndicationInstance must be activated <br>
     * 2. IBMP_CEC_CSInstance must be activated and implied
     */
    public static void fillInstance(IBM_PowerStateIndicationInstance instance,
                                    IBMP_CEC_CSInstance cecRef, RClientObject obj)
    {
        // IBM_PowerStateIndication properties
        instance.setAlertingManagedElement(cecRef);
        instance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
        instance.setAlertType(VAL_ALERTTYPE);
        instance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
        instance.setProbableCause(VAL_PROBABLECAUSE);
        instance.setUniqueSystemID(VAL_UNIQUESYSTEMID);
        // Type, model and serial number are all derived from the single MTMS string of the system.
        String mtmsValue = cecRef.getMTMS();
        instance.setType(ProviderUtils.getTypeFromMtms(mtmsValue));
        instance.setModel(ProviderUtils.getModelFromMtms(mtmsValue));
        instance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtmsValue));
        // A managed system is not a partition, so its LPARID is the constant "0".
        instance.setLPARID(VAL_CEC_LPARID);
        instance.setUUID(VAL_UUID);
        instance.setSenderUUID(VAL_SENDERUUID);
        // The rclient "State" value is used both as the power state (uint16) and as the CEC state (uint8).

        String prop = obj.getProperty("State").toString();
        Log.logSysOut("rclient obj state = " + prop);
        // Both conversions parse the same text, so the state must be numeric and fit in eight bits
        // for the second to succeed.
        UnsignedInt16 powerStateVal = new UnsignedInt16(prop);
        UnsignedInt8 cecStateVal = new UnsignedInt8(prop);
        // getPowerStateString() needs the CIM value, not the rclient value.
        instance.setPowerState(getPowerState(powerStateVal.intValue()));
        // Might as well update the CEC object with the state too.
        cecRef.setState(cecStateVal);
        // This logs the raw rclient value, which differs from the CIM value stored on the
        // instance.
        Log.logSysOut("power state = " + powerStateVal.toString());
        Log.logSysOut("cec state = " + cecStateVal.toString());
        instance.setEventTime(Calendar.getInstance().getTime());
        // The description is built from the stored CIM value, so it must follow setPowerState.
        instance.setDescription("The managed system ["
                                + obj.getProperty("UserDefinedName") + "] "
                                + "changes power state as: "
                                + getPowerStateString(instance.getPowerState().intValue()));
        Log.logSysOut("DEBUG(PS-CEC-QW): Description=" + instance.getDescription());
        Log.logSysOut("DEBUG(PS-CEC-QW): Power State = " + powerStateVal.intValue());
    }

    /**
     * Fills an instance object with the information in a lower-level object.
     * 
     * @param instance An instance object representing the instance to be filled
     * @param lparRef An IBMP_LPAR_CSInstance object representing the instance to use in filling
     * <br>
     * <br>Preconditions:<br>
     * 1. instance must already exist <br>
     * 2. lparRef must already exist
     * 
     */
    public static void fillInstance(IBM_PowerStateIndicationInstance instance,
                                    IBMP_LPAR_CSInstance lparRef, RClientObject obj)
    {
        // Prints the current call stack to standard error on every call.
        Thread.currentThread().dumpStack();
        // IBM_PowerStateIndication properties
        instance.setAlertingManagedElement(lparRef);
        instance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
        instance.setAlertType(VAL_ALERTTYPE);
        instance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
        instance.setProbableCause(VAL_PROBABLECAUSE);
        instance.setUniqueSystemID(VAL_UNIQUESYSTEMID);
        String mtmsValue = lparRef.getMTMS();
        instance.setType(ProviderUtils.getTypeFromMtms(mtmsValue));
        instance.setModel(ProviderUtils.getModelFromMtms(mtmsValue));
        instance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtmsValue));
        // Unlike the system variant, the partition's own LPARID is used here.
        instance.setLPARID(lparRef.getLPARID());
        instance.setUUID(VAL_UUID);
        instance.setSenderUUID(VAL_SENDERUUID);
        // Use the partitionState from rclient.
        
        String prop = obj.getProperty("PartitionState").toString();
        // The rclient value is stored on lparRef before getPowerState reads it, so this order must
        // be kept.
        UnsignedInt8 partitionState = new UnsignedInt8(prop);
        instance.setPartitionState(partitionState);
        // The LPAR partitionState is used in getPowerState(lparRef).
        // Might as well update the lparRef partition value too.
        lparRef.setPartitionState(partitionState);
        
        // Partition state 2 becomes ON, 0 becomes "Off hard", anything else "Other".
        UnsignedInt16 val = getPowerState(lparRef);
        instance.setPowerState(val);
        instance.setEventTime(Calendar.getInstance().getTime());
        instance.setDescription("The logical partition ["
                                + obj.getProperty("UserDefinedName") + "] "
                                + "changes power state as: " + getPowerStateString(val.intValue()));
        Log.logSysOut("DEBUG(PS-LPAR-QW): Description=" + instance.getDescription());
        Log.logSysOut("DEBUG(PS-LPAR-QW): Power State = " + val.intValue());

    }

    // CIM defined alerting element - same value whether its a CEC or an LPAR
    private static final UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(2);
    /**
     * These constants are shared by both fillInstance variants, so a system and a partition report
     * identical alert fields.
     */
    private static final UnsignedInt16 VAL_ALERTTYPE = new UnsignedInt16(1);
    private static final UnsignedInt16 VAL_PERCEIVEDSEVERITY = new UnsignedInt16(4);
    private static final UnsignedInt16 VAL_PROBABLECAUSE = new UnsignedInt16(0);
    private static final UnsignedInt8 VAL_PARTITIONSTATE_ON = new UnsignedInt8("2");
    private static final String VAL_UNIQUESYSTEMID = "0";
    private static final String VAL_UUID = "0";
    private static final String VAL_SENDERUUID = "0";
    private static final String VAL_CEC_LPARID = "0";
}
