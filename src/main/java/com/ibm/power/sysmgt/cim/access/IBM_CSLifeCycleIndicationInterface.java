/*
 * Builds and fills life-cycle indications for a managed system or a logical partition, and
 * registers or deregisters callbacks with the shared life-cycle helper that
 * IndicationHelperFactory returns. A caller gets an empty instance from makeInstance and then
 * passes it to one of the two fillInstance overloads. Each overload copies the alerting element
 * and splits its MTMS string into type, model and serial number through ProviderUtils. It then
 * fills the fixed constants, stamps the current time, and builds and logs a one-line description.
 * activateFilter and deActivateFilter each fetch the helper anew, so they need no particular call
 * order.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cim.event.IBM_CSLifeCycleIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_CSLifeCycleIndicationHelper;
import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;
import com.ibm.power.sysmgt.util.Log;

import java.util.Calendar;

import org.pegasus.jmpi.UnsignedInt16;

/**
 IBM CIM class, IBM_CSLifeCycleIndication.
*/
public class IBM_CSLifeCycleIndicationInterface
{
	// Constructor
	public IBM_CSLifeCycleIndicationInterface(String aUserName)
	{
        mUserName = aUserName;
    }
	
	/**
	 * Every filter is accepted; the stored user name is not consulted.
	 */
	public boolean authorizeFilter ()
	{
	   	return true;	
	}
	
	
    public void activateFilter (IBM_CSLifeCycleIndicationCallback callback)
	{
		// The helper is looked up on every call and written to the field, so deActivateFilter
		// works even on an object that never activated.
		helper = IndicationHelperFactory.getLifeCycleHelper();
		helper.register(callback);
	}
	

    public void deActivateFilter (IBM_CSLifeCycleIndicationCallback callback)
	{
		helper = IndicationHelperFactory.getLifeCycleHelper();
		helper.deregister(callback);
	}
	

	
	/**
	 * Returns an unfilled instance; the caller is expected to pass it to a fillInstance overload
	 * before use.
	 */
	public static IBM_CSLifeCycleIndicationInstance makeInstance ()
	{
		return new IBM_CSLifeCycleIndicationInstance();
	}
	
	/**
	 * Managed-system variant: the LPAR ID is the shared "0" constant, whereas the partition
	 * variant reads the real ID from the partition.
	 */
	public static void fillInstance (IBM_CSLifeCycleIndicationInstance indicInstance,
						IBMP_CEC_CSInstance cecCSInstance, String sourceType)
	{
		indicInstance.setAlertingManagedElement(cecCSInstance);
		indicInstance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		indicInstance.setAlertType(VAL_ALERTTYPE);
		indicInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
		indicInstance.setProbableCause(VAL_PROBABLECAUSE);
		indicInstance.setUniqueSystemID(VAL_UNIQUESYSTEMID);
		// The same MTMS string feeds all three ProviderUtils parsers, so type, model and serial
		// number always describe the same machine.
		String mtms= cecCSInstance.getMTMS();
		indicInstance.setType(ProviderUtils.getTypeFromMtms(mtms));
		indicInstance.setModel(ProviderUtils.getModelFromMtms(mtms));
		indicInstance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtms));
		indicInstance.setLPARID(VAL_CEC_LPARID);
		indicInstance.setUUID(VAL_UUID);
		indicInstance.setSenderUUID(VAL_SENDERUUID);
		// sourceType is not checked and goes into both LifeCycleEvent and the description;
		// VAL_LIFECYCLEEVENT_CREATED and VAL_LIFECYCLEEVENT_DELETED are the values this class
		// offers for it.
		indicInstance.setLifeCycleEvent(sourceType);
		indicInstance.setAlertingManagedElementUserDefinedName(cecCSInstance.getUserDefinedName());
		// The event time is the moment fillInstance runs, not a time carried by the source
		// instance.
		indicInstance.setEventTime(Calendar.getInstance().getTime());
		// Example: a user-defined name "sys1" and sourceType "created" give "The managed System
		// [sys1] was created."
		String indicDesc=new StringBuffer().append("The managed System [").append(cecCSInstance.getUserDefinedName()).append("] was ").append(sourceType).append(".").toString();
		indicInstance.setDescription(indicDesc);
		Log.logSysOut(new StringBuffer().append("DEBUG(LC-CEC-QW): Description=").append(indicInstance.getDescription()).toString());
	}
	
	
	public static void fillInstance (IBM_CSLifeCycleIndicationInstance indicInstance,
				IBMP_LPAR_CSInstance lparCSInstance, String sourceType)
	{
		indicInstance.setAlertingManagedElement(lparCSInstance);
		indicInstance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		indicInstance.setAlertType(VAL_ALERTTYPE);
		indicInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY);
		indicInstance.setProbableCause(VAL_PROBABLECAUSE);
		indicInstance.setUniqueSystemID(VAL_UNIQUESYSTEMID);
		String mtms= lparCSInstance.getMTMS();
		indicInstance.setType(ProviderUtils.getTypeFromMtms(mtms));
		indicInstance.setModel(ProviderUtils.getModelFromMtms(mtms));
		indicInstance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtms));
		// Unlike the managed-system variant, the partition's own LPAR ID is used here.
		indicInstance.setLPARID(lparCSInstance.getLPARID());
		indicInstance.setUUID(VAL_UUID);
		indicInstance.setSenderUUID(VAL_SENDERUUID);
		indicInstance.setLifeCycleEvent(sourceType);
		indicInstance.setAlertingManagedElementUserDefinedName(lparCSInstance.getUserDefinedName());
		indicInstance.setEventTime(Calendar.getInstance().getTime());
		// Example: a partition named "lp2" with sourceType "deleted" gives "The logical partition
		// [lp2] was deleted."
		String indicDesc=new StringBuffer().append("The logical partition [").append(lparCSInstance.getUserDefinedName()).append("] was ").append(sourceType).append(".").toString();
		indicInstance.setDescription(indicDesc);
		Log.logSysOut(new StringBuffer().append("DEBUG(LC-LPAR-QW): Description=").append(indicInstance.getDescription()).toString());
	}
	
	
	private String mUserName;
	
	/**
	 * These fixed codes are written into every indication that either fillInstance overload fills.
	 */
	private static final UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_ALERTTYPE = new UnsignedInt16(1);
	private static final UnsignedInt16 VAL_PERCEIVEDSEVERITY = new UnsignedInt16(4);
	private static final UnsignedInt16 VAL_PROBABLECAUSE = new UnsignedInt16(0);
	/**
	 * UUID, sender UUID and the managed-system LPAR ID all resolve to this same "0" string.
	 */
	private static final String VAL_UNIQUESYSTEMID = "0";
	private static final String VAL_UUID = VAL_UNIQUESYSTEMID;
	private static final String VAL_SENDERUUID = VAL_UUID;
	private static final String VAL_CEC_LPARID = VAL_UNIQUESYSTEMID;
	
	public static final String VAL_LIFECYCLEEVENT_CREATED  =  "created";
	public static final String VAL_LIFECYCLEEVENT_DELETED  =  "deleted";

    /**
     * Holds the helper from the most recent activate or deactivate call; each of those calls
     * overwrites it.
     */
    private IBM_CSLifeCycleIndicationHelper helper = null;

	
}
