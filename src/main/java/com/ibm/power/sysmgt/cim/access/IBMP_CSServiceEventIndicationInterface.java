/*
 * Connects the service event indication provider to the helper that delivers events, and builds
 * the indications it sends. activateFilter and deActivateFilter register and deregister a callback
 * with the helper from IndicationHelperFactory. makeInstance and the two fillInstance overloads
 * create and fill an indication: one overload takes a IBMP_CEC_CSInstance source and the other a
 * IBMP_LPAR_CSInstance source. Both overloads mark the source as the alerting element and split
 * its MTMS into type, model and serial number. Both stamp the current time and copy EventID,
 * Description and PerceivedSeverity from the hashtable. They differ in how severity is read and in
 * where LPARID comes from.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cim.event.IBMP_CSServiceEventIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;

import java.util.Calendar;
import java.util.Hashtable;

import org.pegasus.jmpi.UnsignedInt16;

public class IBMP_CSServiceEventIndicationInterface
{

	public IBMP_CSServiceEventIndicationInterface(String userName)
	{
		mUserName = userName;
	}

	public boolean authorizeFilter()
	{
		return true;
	}

	/**
	 * Registering the callback with the shared helper makes it a receiver of service events; pass
	 * the same callback object to deActivateFilter to remove it.
	 */
	public void activateFilter(IBMP_CSServiceEventIndicationCallback service)
	{
	    IndicationHelperFactory.getCSServiceEventHelper().register(service);
	    
	}
	
	public void deActivateFilter(IBMP_CSServiceEventIndicationCallback service)
	{
	    IndicationHelperFactory.getCSServiceEventHelper().deregister(service);
	}


	/**
	 * Returns an empty instance; fillInstance must be called on it before it holds any indication
	 * data.
	 */
	public static IBMP_CSServiceEventIndicationInstance makeInstance()
	{
	    return new IBMP_CSServiceEventIndicationInstance(); 
	}

	

	public static void  fillInstance(IBMP_CSServiceEventIndicationInstance indicationInstance,
			IBMP_CEC_CSInstance source, Hashtable indicationInfo)
	{
				
		indicationInstance.setAlertingManagedElement(source);
		indicationInstance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);

		indicationInstance.setAlertType(VAL_ALERTTYPE);
		// The map must hold an Integer under "PerceivedSeverity". A missing key throws
		// NullPointerException, and a value of another type throws ClassCastException.
		int instanceSeverity = ((Integer)(indicationInfo.get("PerceivedSeverity"))).intValue();
		
		// Only the value 2 selects the closed severity constant, which also holds 2; any other
		// value, for example 5, is written as the open constant, 6.
		if(instanceSeverity == 2)
		{
			indicationInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY_CLOSED);
			
		}else{
			indicationInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY_OPEN);
		}
	    indicationInstance.setProbableCause(VAL_PROBABLECAUSE);

		indicationInstance.setUniqueSystemID(VAL_UNIQUESYSTEMID);

		
		String mtms =   source.getMTMS();
		indicationInstance.setType(ProviderUtils.getTypeFromMtms(mtms));
		indicationInstance.setModel(ProviderUtils.getModelFromMtms(mtms));
		indicationInstance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtms));
		// A system source has no partition of its own here, so the fixed LPARID constant is
		// written.
		indicationInstance.setLPARID(VAL_CEC_LPARID);
		indicationInstance.setUUID(VAL_UUID);
		indicationInstance.setSenderUUID(VAL_SENDERUUID);
	
		// The event time is the moment of filling, not a time taken from the hashtable.
		indicationInstance.setEventTime(java.util.Calendar.getInstance().getTime());
		// EventID and Description must both be present in the map, because toString on a missing
		// entry throws NullPointerException.
		indicationInstance.setEventID((indicationInfo.get("EventID")).toString());
		indicationInstance.setDescription((indicationInfo.get("Description")).toString());
		
		indicationInstance.setProviderName("IBMP_CSServiceEventIndicationProvider");
		indicationInstance.setSystemCreationClassName("IBMP_CEC_CS");
		indicationInstance.setSystemName(source.getName());
	
	
	}
	
	
	
	public static void  fillInstance(IBMP_CSServiceEventIndicationInstance indicationInstance,
			IBMP_LPAR_CSInstance source, Hashtable indicationInfo)
	{
		
		indicationInstance.setAlertingManagedElement(source);
		indicationInstance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);

		
		indicationInstance.setAlertType(VAL_ALERTTYPE);
		// Unlike the system overload, this one goes through the value's string form, so either an
		// Integer 2 or the String "2" is accepted. The comparison is against the closed constant's
		// value rather than a literal.
		UnsignedInt16 instanceSeverity = new UnsignedInt16(indicationInfo.get("PerceivedSeverity").toString());
		
		if(instanceSeverity.intValue() == VAL_PERCEIVEDSEVERITY_CLOSED.intValue())
		{
			indicationInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY_CLOSED);
			
		}else{
			indicationInstance.setPerceivedSeverity(VAL_PERCEIVEDSEVERITY_OPEN);
		}
	    indicationInstance.setProbableCause(VAL_PROBABLECAUSE);

		indicationInstance.setUniqueSystemID(VAL_UNIQUESYSTEMID);

		
		String mtms =   source.getMTMS();
		indicationInstance.setType(ProviderUtils.getTypeFromMtms(mtms));
		indicationInstance.setModel(ProviderUtils.getModelFromMtms(mtms));
		indicationInstance.setSerialNumber(ProviderUtils.getSerialNumberFromMtms(mtms));
		// The partition ID comes from the source instance instead of the fixed constant used by
		// the system overload.
		indicationInstance.setLPARID(source.getLPARID());
		indicationInstance.setUUID(VAL_UUID);
		indicationInstance.setSenderUUID(VAL_SENDERUUID);
	
		indicationInstance.setEventTime(java.util.Calendar.getInstance().getTime());
		indicationInstance.setEventID((indicationInfo.get("EventID")).toString());
		indicationInstance.setDescription((indicationInfo.get("Description")).toString());
		
		indicationInstance.setProviderName("IBMP_CSServiceEventIndicationProvider");
		indicationInstance.setSystemCreationClassName("IBMP_LPAR_CS");
		indicationInstance.setSystemName(source.getName());
	
		
	}
	


	private String mUserName;
	
	/**
	 * Fixed values that every filled indication receives, shared by both fillInstance overloads.
	 */
	private final static UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(2);
	
	private final static UnsignedInt16 VAL_ALERTTYPE =  new UnsignedInt16(1);

	private final static UnsignedInt16 VAL_PERCEIVEDSEVERITY_OPEN =  new UnsignedInt16(6);
	private final static UnsignedInt16 VAL_PERCEIVEDSEVERITY_CLOSED =  new UnsignedInt16(2);
	
	
	private final static UnsignedInt16 VAL_PROBABLECAUSE =  new UnsignedInt16(0);
	private final static String VAL_UNIQUESYSTEMID = "0";
	private final static String VAL_UUID = "0";
	private final static String VAL_SENDERUUID = "0";
	private final static String VAL_CEC_LPARID = "0";
	
}
