/*
 * Turns serviceable hardware events into CIM indication instances and tracks which indication
 * classes have subscribers. Subscription objects call activateFilter and deActivateFilter, which
 * update a shared total and per-class counts; one callback is registered with the hardware-event
 * helper when the total leaves zero and deregistered when it returns to zero. For each event,
 * makeInstance derives an indication class name from the event's subsystem id and severity, and
 * creates an instance by reflection only when that class has subscribers. fillInstance then copies
 * the event's data onto the instance, and cleanup drops all counts at once.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cim.event.IndicationHelperFactory;
import com.ibm.power.sysmgt.cim.event.POWER_HWEventIndicationCallback;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsBean;
import com.ibm.power.sysmgt.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * POWER_HWEventIndication helper class.
 * Provides an interface to the individual POWER_HWEventIndication instances.
 * - Create POWER_HWEventInstance
 * - Authorize filter request
 * - Activate/Deactivate filter request
 */
public class POWER_HWEventIndicationInterface
{
	/** POWER_HWEventIndicationInterface constructor. */
	public POWER_HWEventIndicationInterface(String userName, String className)
	{
		// The user and class name are used only for logging and as the key of the per-class
		// subscription count; the class name is upper-cased at each use, not here.
		mUserName = userName;
		mClassName = className;		
	}
	
	/**
	 * Authorize a filter request.
	 * @return boolean
	 */
	public boolean authorizeFilter()
	{
		// No check is made: every request is logged with its class and user and then accepted.
		Log.logSysOut("POWER_HWEventIndicationInterface: authorizeFilter() ->");
		Log.logSysOut("Class:" + mClassName + " User:" + mUserName);
		return true;
	}
	
	/**
	 * Activate a filter request.
	 * @return void
	 */
	public void activateFilter(POWER_HWEventIndicationCallback callback)
	{
		synchronized(this)
		{
			// mActivateCount counts subscriptions across all classes, while classSubCount counts
			// them per class; only the first of the total count triggers registration, and the
			// total is raised once registration has succeeded.
			int classCount = 0;;
			//subscription counts are kept per upper-cased class name.
			String className = mClassName.toUpperCase();
			
			// A class with no entry yet starts at zero; entries are Integer objects because the
			// Hashtable is untyped.
			Integer count = (Integer) classSubCount.get(className);
			if(null != count)			
				classCount = count.intValue();
			
			//We have to fix the classCount in case the users
			//try to calling the API in the wrong order.
			if(classCount < 0) classCount = 0;
			
			// Example: a class with two subscribers goes to 3, while a stored -1 is first clamped
			// to 0 and becomes 1.
			classCount++;
			
			classSubCount.put(className, new Integer(classCount));
			
			// The logged total adds one because mActivateCount is raised only after the register
			// decision below.
			Log.logSysOut("Total Subscriptions:" + (mActivateCount + 1));
			Log.logSysOut("Subscriptions On " + mClassName + ":" + classCount);
			//We only need to register once
			if(0 == mActivateCount)
				IndicationHelperFactory.getHWEventHelper().register(callback);
			mActivateCount++;
		}
	}
	
	/**
	 * DeActivate a filter request.
	 * @return void
	 */
	public void deActivateFilter(POWER_HWEventIndicationCallback callback)
	{
		synchronized(this)
		{
			// The total drops before the zero check below, so the call that takes the total from 1
			// to 0 is the one that deregisters.
			mActivateCount--;
			//subscription counts are kept per upper-cased class name.
			String className = mClassName.toUpperCase();
			
			Integer count = (Integer) classSubCount.get(className);
			
			int classCount = 0;;
			if(null != count)			
				classCount = count.intValue();
			
			//We have to fix the classCount in case the users
			//try to calling the API in the wrong order.
			classCount--;
			
			// Clamping stores 0 for the class after an unmatched deactivation instead of a
			// negative count; only the per-class count is clamped here.
			if(classCount < 0) classCount = 0;
			
			classSubCount.put(className, new Integer(classCount));
			
			Log.logSysOut("Total Subscriptions:" + mActivateCount);
			Log.logSysOut("Subscriptions On " + mClassName + ":" + classCount);
			//Deregister once the last subscription is gone
			if(0 == mActivateCount)
				IndicationHelperFactory.getHWEventHelper().deregister(callback);
		}
	}
	
	/**
	 * cleanup a filter request.
	 * @return void
	 */
	public void cleanup(POWER_HWEventIndicationCallback callback)
	{
		synchronized(this)
		{
			// This resets the total and every class count in one step and deregisters whatever the
			// previous count was, so later makeInstance calls find no subscribers until
			// activateFilter runs again.
			mActivateCount = 0;
			classSubCount.clear();
			IndicationHelperFactory.getHWEventHelper().deregister(callback);			
		}
	}
	
	/**
	 * Create an instance of the POWER_HWEventIndicationInstance.
	 * Based on the information in the new bean we will create
	 * an instance(s) of the appropriate indication.
	 * ex: POWER_PFVioHWCorrectedAfterIPLEventIndicationInstance.
	 */
	public static POWER_HWEventIndicationInstance makeInstance(LssvceventsBean event)
	{
		Log.logSysOut("POWER_HWEventIndicationInterface: makeInstance() ->");
		// A null name, from an unknown subsystem or severity group or an unparsable field, ends
		// the method with null before any count lookup.
		String resultClassName = getHWEventIndicationClassname(event);
		POWER_HWEventIndicationInstance instance = null;
		if(null == resultClassName)
			return null;
		
		//subscription counts are kept per upper-cased class name.
		String className = resultClassName.toUpperCase();
		
		// The key is upper-cased the same way activateFilter stores it, so names that differ only
		// in case share one count.
		Integer count = (Integer) classSubCount.get(className);
		
		int classCount = 0;;
		if(null != count)			
			classCount = count.intValue();		
		
		Log.logSysOut("Subscriptions On " + resultClassName + ":" + classCount);
		
		// Events for classes without subscribers yield null, so no indication is built for them.
		if(classCount > 0)
		{
			try
			{
				// The concrete class is found by naming convention: package name, derived class
				// name and the suffix Instance. For example,
				// POWER_PFCECHWCorrectedAfterIPLEventIndication loads
				// POWER_PFCECHWCorrectedAfterIPLEventIndicationInstance through its no-argument
				// constructor.
				instance = (POWER_HWEventIndicationInstance) 
					Class.forName("com.ibm.power.sysmgt.cim.access." + resultClassName + "Instance").newInstance();
			}
			catch(Throwable e)
			{
				// Any failure to load, construct or cast is logged, and the method returns null.
				e.printStackTrace();
				Log.log(e);			
			}
		}
		return instance;
	}
	
	/**
	 * Fill an instance of the POWER_HWEventIndicationInstance.
	 * Based on the information in the new bean we will create
	 * an instance(s) of the appropriate indication.
	 * ex: POWER_PFVioHWCorrectedAfterIPLEventIndicationInstance.
	 */
	public static void fillInstance(POWER_HWEventIndicationInstance instance,
									String partitionName,
									IBMP_CEC_CSInstance cecInstance,
									LssvceventsBean event)
	{
		// The subsystem id is parsed as decimal with no catch here, so a non-numeric id throws
		// NumberFormatException to the caller.
		int subSystem = Integer.parseInt(event.getSubsystemId());
		
		instance.setAlertingElementFormat(VAL_ALERTINGELEMENTFORMAT);
		
		String cecMtms = cecInstance.getMTMS();
		// With no partition name the CEC itself is the alerting element; otherwise a partition
		// object is built, keyed by ProviderUtils.getMtmsLpid over the CEC's MTMS and the
		// partition name.
		IBMP_ComputerSystemInstance alertingElement = 
			(null == partitionName)?(IBMP_ComputerSystemInstance)cecInstance : 
				new IBMP_LPAR_CSInstance(partitionName, cecMtms, "0", "IBMP_LPAR_CS", ProviderUtils.getMtmsLpid(cecMtms, partitionName));
		
		//the low nibble is dropped to get the subsystem group
		switch(subSystem & ~0xf)
		{
			// Example: subsystem id 21 gives 21 & ~0xf = 16, the processor group; ids 16 to 31 all
			// land here.
			case 16: // Processor
			{
				// Processor and memory objects are keyed by the CEC's MTMS alone when no partition
				// is given, and by the MTMS plus partition otherwise.
				String cpuPartitionName = (null == partitionName)?cecMtms:
					ProviderUtils.getMtmsLpid(cecMtms, partitionName);
				IBM_ProcessorInstance processor = new IBM_ProcessorInstance("IBMP_CEC_CS", cecMtms, "IBM_Processor", cpuPartitionName);
				
				instance.setAlertingManagedElement(processor); // processor instance
				instance.setProbableCause(VAL_PROBABLECAUSE_PROCESSOR);
				break;
			}
			case 32: // Memory
			{
				String memPartitionName = (null == partitionName)?cecMtms:
					ProviderUtils.getMtmsLpid(cecMtms, partitionName);
				IBM_MemoryInstance memory = new IBM_MemoryInstance("IBMP_CEC_CS", cecMtms, "IBM_Memory", memPartitionName);
				
				instance.setAlertingManagedElement(memory); // memory instance
				instance.setProbableCause(VAL_PROBABLECAUSE_UNKNOWN); // unknown
				break;
			}
			case 48: // IOSubsystem
			{
				instance.setAlertingManagedElement(alertingElement); // partition or CEC instance
				instance.setProbableCause(VAL_PROBABLECAUSE_UNKNOWN); // unknown
				break;
			}
			case 64: // IOAdapter
			{
				instance.setAlertingManagedElement(alertingElement); // partition or CEC instance
				instance.setProbableCause(VAL_PROBABLECAUSE_IODEVICE);
				break;
			}
			case 80: // CECHW
			{
				instance.setAlertingManagedElement(alertingElement); // partition or CEC instance
				instance.setProbableCause(VAL_PROBABLECAUSE_UNKNOWN); // unknown				
				break;
			}
			case 96: // PowerSupply, Fan, PowerCooling
			{
				instance.setAlertingManagedElement(alertingElement); // partition or CEC instance
				// Ids 97 and 98 get the power-supply cause, 99 the VAL_PROBABLECAUSE_FUN cause,
				// and 96 or 100 to 111 the I/O-device cause, matching the class-name choice in
				// getHWEventIndicationClassname.
				if(97 == subSystem || 98 == subSystem)
				{
					instance.setProbableCause(VAL_PROBABLECAUSE_POWERSUPPLY);
				}
				else if(99 == subSystem)
				{
					instance.setProbableCause(VAL_PROBABLECAUSE_FUN);
				}
				else
				{
					instance.setProbableCause(VAL_PROBABLECAUSE_IODEVICE);
				}
				break;
			}
			// These three groups share one body; group 112 covers both the OtherSubsystem and
			// SurveillanceError class names.
			case 112: // OtherSubsystem, SurveillanceError
			case 128: // PlatformFirmware
			case 160: // ExternalEnvironment
			{
				instance.setAlertingManagedElement(alertingElement); // partition or CEC instance
				instance.setProbableCause(VAL_PROBABLECAUSE_IODEVICE);
				break;
			}
			// Other groups leave the alerting element and probable cause unset;
			// getHWEventIndicationClassname returns null for them, so makeInstance builds no
			// instance for such events.
			default:
			{
			}
		}

		
		// Severity is read as hexadecimal, unlike the decimal subsystem id: "22" is 0x22, whose
		// group 0x20 is PF.
		int severity = Integer.parseInt(event.getSeverity(), 16);

		// Groups other than 0x20, 0x40 and 0x60 match no case and leave alert type and perceived
		// severity unset.
		switch(severity & ~0xf)
		{
			// PF uses the generic alert type with the text PF Event as its other type and severity
			// 3; UE and DT both use the device alert type and severity 4.
			case 0x20: // PF
			{
				instance.setAlertType(VAL_ALERTTYPE_OTHER);
				instance.setOtherAlertType(VAL_ALERTTYPE_PF);
				instance.setPerceivedSeverity(new UnsignedInt16(3));
				break;
			}
			case 0x40: // UE
			{ 
				instance.setAlertType(VAL_ALERTTYPE_DEVICE);
				instance.setPerceivedSeverity(new UnsignedInt16(4));
				break;
			}
			case 0x60: // DT
			{
				instance.setAlertType(VAL_ALERTTYPE_DEVICE);
				instance.setPerceivedSeverity(new UnsignedInt16(4));
				break;
			}
		}				
		
		// The event's first-seen time becomes the event time; if parsing fails, the error is
		// logged and the current time is used instead.
		Date myUTCDate = null;
		
		try
		{
			// On an HMC the text is read as yyyy/MM/dd HH:mm:ss; elsewhere the default-locale
			// date-only format is used, so any time of day in the text is not kept.
			if (ProviderUtils.isHMC())
				myUTCDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(event.getFirstTime());
			else
				myUTCDate = DateFormat.getDateInstance().parse(event.getFirstTime());
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			Log.log(e);
		}
		
		if(null != myUTCDate)
			instance.setEventTime(myUTCDate);
		else
			instance.setEventTime(Calendar.getInstance().getTime());
		
		// The problem number becomes the event id, and the event text serves as both description
		// and probable-cause description.
		instance.setEventID(event.getProblemNum());
		instance.setDescription(event.getText());
		instance.setProbableCauseDescription(event.getText());		
		instance.setProviderName("POWER_HWEventIndicationProvider");
		instance.setSystemCreationClassName("IBMP_CEC_CS");
		instance.setSystemName(cecInstance.getName());
		instance.setIndicationTime(new Date());
		instance.setPOWER_AdditionalWords(event.getRefcodeExtension());
		instance.setPOWER_Category("alert");
		instance.setPOWER_FRU(event.getFruPartNums());
		
		instance.setPOWER_SRC_SRN(event.getRefcode());
		
		// Status is 3 when the notification type is exactly Yes and 2 for any other non-null
		// value; a null type leaves it unset.
		String notification = event.getNotificationType();
		if(null != notification)
			instance.setServiceability_Status((VAL_NOTIFICATION_YES.equals(notification))?
				new UnsignedInt16(3):new UnsignedInt16(2));
		
		// The variable is reused for the platform log id: a value equal to VAL_PLATFORMLOGID_YES
		// gives origin category 1, any other non-null value gives 2, and null leaves it unset.
		notification = event.getPlatformLogId();
		if(null != notification)
		{
			try
			{
				instance.setServiceability_OriginCategory((VAL_PLATFORMLOGID_YES.equals(notification))?
					new UnsignedInt16(1):new UnsignedInt16(2));
			}
			catch(NumberFormatException e)
			{
				Log.log(e);
			}
		}
	}

	/**
	 * This method is used to convert a subsystemid into a POWER_HWEventIndicationInstance class.
	 * @param event the serviceable event
	 * @return String representing the instance class.
	 */
	private static String getHWEventIndicationClassname(LssvceventsBean event)
	{
		// The name is built from a prefix chosen by the severity group, a middle part chosen by
		// the subsystem group and a suffix chosen by the exact severity; any unknown group or
		// parse failure yields null.
		Log.logSysOut("POWER_HWEventIndicationInterface: getHWEventIndicationClassname() ->");
		String prefixStr=null;
		String tmpStr=null;
		String mainStr=null;
			
		try
		{
			// A non-numeric or null id throws here, and the catch below turns that into null.
			int subSystem = Integer.parseInt(event.getSubsystemId());
			
			//the low nibble is dropped to get the subsystem group
			switch(subSystem & ~0xf)
			{
				case 16:
					mainStr = VAL_PROCESSOR;
					break;
				case 32:
					mainStr = VAL_MEMORY;
					break;
				case 48:
					mainStr = VAL_IOSUBSYSTEM;
					break;
				case 64:
					mainStr = VAL_IOADAPTER;
					break;
				case 80:
					mainStr = VAL_CECHW;
					break;
				case 96:
					// Example: 97 or 98 give PowerSupply, 99 gives Fan, and 96 or 100 to 111 give
					// PowerCooling.
					if(97 == subSystem || 98 == subSystem)
					{
						mainStr = VAL_POWERSUPPLY;
					}
					else if(99 == subSystem)
					{
						mainStr = VAL_FAN;
					}
					else
					{
						mainStr = VAL_POWERCOOLING;
					}
					break;
				case 112:
					// Ids 112 to 121 are OtherSubsystem; 122 to 127 are SurveillanceError.
					if(subSystem < 122)
					{
						mainStr = VAL_OTHERSUBSYSTEM;
					}
					else
					{
						mainStr = VAL_SURVEILLANCEERROR;
					}
					break;
				case 128:
					mainStr = VAL_PLATFORMFIRMWARE;
					break;
				case 160:
					mainStr = VAL_EXTERNALENVIRONMENT;
					break;
				// Groups with no case, such as 0, 144, or anything from 176 up, have no indication
				// class.
				default :
					Log.logSysOut("Invalid subsystemid: "+subSystem);
					Log.logSysOut("POWER_HWEventIndicationInterface: getHWEventIndicationClassname() <-");
					return null;
			}
			
			int severity = Integer.parseInt(event.getSeverity(), 16);
			
			switch(severity & ~0xf)
			{
				// Example: severity 0x22 with subsystem 81 (group 80) gives POWER_PF + CECHW +
				// CorrectedAfterIPLEventIndication; PF values outside 0x21 to 0x24 fall to
				// PredictiveErrorEventIndication.
				case 0x20:
				{
					prefixStr = VAL_POWER_PF;
					if(0x21 == severity)
						tmpStr = VAL_DEGRADEDPERFORMANCEEVENTINDICATION;					
					else if(0x22 == severity)
						tmpStr = VAL_CORRECTEDAFTERIPLEVENTINDICATION;
					else if(0x23 == severity)
						tmpStr = VAL_CORRECTEDAFTERIPLPERFEVENTINDICATION;
					else if(0x24 == severity)
						tmpStr = VAL_LOSSOFREDUNDANCYEVENTINDICATION;
					else 
						tmpStr = VAL_PREDICTIVEERROREVENTINDICATION;
					break;
				}
				
				// UE values not listed, such as 0x40 or 0x42, fall to
				// UnrecoverableErrorEventIndication.
				case 0x40:
				{ 
					prefixStr = VAL_POWER_UE;
					if(0x41 == severity)
						tmpStr = VAL_DEGRADEDPERFORMANCEEVENTINDICATION;
					else if(0x44 == severity)
						tmpStr = VAL_LOSSOFREDUNDANCYEVENTINDICATION;
					else if(0x45 == severity)
						tmpStr = VAL_LOSSOFREDUNDANDPERFEVENTINDICATION;
					else if(0x48 == severity)
						tmpStr = VAL_LOSSOFFUNCTIONEVENTINDICATION;
					else
						tmpStr = VAL_UNRECOVERABLEERROREVENTINDICATION;
					break;
				}
				
				// Every DT severity maps to the single diagnostics suffix.
				case 0x60:
				{
					prefixStr = VAL_POWER_DT;
					tmpStr = VAL_DIAGNOSTICSEVENTINDICATION;
					break;
				}
				
				default :
					Log.logSysOut("Invalid severity: "+severity);
					Log.logSysOut("POWER_HWEventIndicationInterface: getHWEventIndicationClassname() <-");
					return null;
			}				
		}
		catch(Throwable e)
		{
			// Any exception, including one from a null or non-numeric field, is logged only as an
			// exit trace and reported as null.
			Log.logSysOut("POWER_HWEventIndicationInterface: getHWEventIndicationClassname() <-");
			return null;
		}
		
		Log.logSysOut("POWER_HWEventIndicationInterface: getHWEventIndicationClassname() <-");
		// All three parts are set on this path, since every case that leaves one unset returns
		// early.
		return prefixStr + mainStr + tmpStr;
	}
	
	/**
	 * The UnsignedInt16 constants are the codes fillInstance writes; the class-name strings
	 * further down are the pieces joined by getHWEventIndicationClassname.
	 */
	private static final UnsignedInt16 VAL_ALERTINGELEMENTFORMAT = new UnsignedInt16(2);
	private static final UnsignedInt16 VAL_ALERTTYPE_OTHER = new UnsignedInt16(1);
	private static final UnsignedInt16 VAL_ALERTTYPE_DEVICE = new UnsignedInt16(5);
	private static final String VAL_ALERTTYPE_PF = "PF Event";
	private static final UnsignedInt16 VAL_PROBABLECAUSE_PROCESSOR = new UnsignedInt16(0x26);
	private static final UnsignedInt16 VAL_PROBABLECAUSE_UNKNOWN = new UnsignedInt16(0x0);
	private static final UnsignedInt16 VAL_PROBABLECAUSE_IODEVICE = new UnsignedInt16(0x19);
	private static final UnsignedInt16 VAL_PROBABLECAUSE_POWERSUPPLY = new UnsignedInt16(0x59);
	private static final UnsignedInt16 VAL_PROBABLECAUSE_FUN = new UnsignedInt16(0x5e);
	
	private static final String VAL_UNIQUESYSTEMID = "0";
	private static final String VAL_UUID = "0";
	private static final String VAL_SENDERUUID = "0";
	private static final String VAL_CEC_LPARID = "0";
	
	/**
	 * Compared with the event's notification type to choose Serviceability_Status 3 instead of 2.
	 */
	private static final String VAL_NOTIFICATION_YES = "Yes"; 
	/**
	 * Compared with the platform log id to choose Serviceability_OriginCategory 1 instead of 2.
	 */
	private static final String VAL_PLATFORMLOGID_YES = "0";
	
	private static final String VAL_PROCESSOR = "Processor";
	private static final String VAL_MEMORY = "Memory";
	private static final String VAL_IOSUBSYSTEM = "IOSubsystem";
	private static final String VAL_IOADAPTER = "IOAdapter";
	private static final String VAL_CECHW = "CECHW";
	private static final String VAL_POWERCOOLING = "PowerCooling";
	private static final String VAL_POWERSUPPLY = "PowerSupply";
	private static final String VAL_FAN = "Fan";
	private static final String VAL_OTHERSUBSYSTEM = "OtherSubsystem";
	private static final String VAL_SURVEILLANCEERROR = "SurveillanceError";
	private static final String VAL_PLATFORMFIRMWARE = "PlatformFirmware";
	private static final String VAL_EXTERNALENVIRONMENT = "ExternalEnvironment";
	private static final String VAL_POWER_PF = "POWER_PF";
	private static final String VAL_DEGRADEDPERFORMANCEEVENTINDICATION = "DegradedPerformanceEventIndication";
	private static final String VAL_CORRECTEDAFTERIPLEVENTINDICATION = "CorrectedAfterIPLEventIndication";
	private static final String VAL_CORRECTEDAFTERIPLPERFEVENTINDICATION = "CorrectedAfterIPLPerfEventIndication";
	private static final String VAL_LOSSOFREDUNDANCYEVENTINDICATION = "LossOfRedundancyEventIndication";
	private static final String VAL_PREDICTIVEERROREVENTINDICATION = "PredictiveErrorEventIndication";
	private static final String VAL_POWER_UE = "POWER_UE";
	private static final String VAL_LOSSOFREDUNDANDPERFEVENTINDICATION = "LossOfRedundAndPerfEventIndication";
	private static final String VAL_LOSSOFFUNCTIONEVENTINDICATION = "LossOfFunctionEventIndication";
	private static final String VAL_UNRECOVERABLEERROREVENTINDICATION = "UnrecoverableErrorEventIndication";
	private static final String VAL_POWER_DT = "POWER_DT";
	private static final String VAL_DIAGNOSTICSEVENTINDICATION = "DiagnosticsEventIndication";	
	
	//Properties
	private String mUserName;
	private String mClassName;
	/**
	 * Static, so the total spans every interface object; only the step from 0 to 1 registers, and
	 * only the return to 0 deregisters.
	 */
	private static int mActivateCount = 0;
	/**
	 * Static map from upper-cased indication class name to an Integer subscriber count;
	 * makeInstance reads it to decide whether to build an instance.
	 */
	private static Hashtable classSubCount = new Hashtable();
	
}//POWER_HWEventIndicationInterface
