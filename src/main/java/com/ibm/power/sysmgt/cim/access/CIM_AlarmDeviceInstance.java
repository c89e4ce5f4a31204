/*
 * Holds the optional alarm-device properties as nullable wrapper fields, alongside the four keys
 * that the superclass keeps, and turns them into Pegasus JMPI objects. toCIMInstance creates an
 * empty CIM_AlarmDevice instance and passes it to updateCIMInstance. That method first calls the
 * superclass version and then writes each local field that is set and, when a property list is
 * given, named in it. toCIMObjectPath builds a key-only path from the superclass getters. toString
 * reuses the toCIMInstance path with a fixed namespace, and main prints the class's property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_AlarmDeviceInstance extends CIM_LogicalDeviceInstance {

	/**
	 * Serves as the class name of every CIMInstance and CIMObjectPath built here, and as the name
	 * that isa matches without regard to case.
	 */
	public final static String CLASSNAME = "CIM_AlarmDevice";
	/**
	Represents an alarm device. Properties AudibleAlarm,
	VisibleAlarm and  MotionAlarm describe the capability.  
  Urgency indicates the priority of the alarm. Property AlarmState
	indicates the state of an alarm.
	<p/>
	 * This class is derived from CIM_LogicalDevice.
	 <p/>
	 * This has following properties.
	 * <li> AudibleAlarm
	 * <li> VisibleAlarm
	 * <li> MotionAlarm
	 * <li> Urgency
	 * <li> AlarmState
	 * <li> AudioIndicatorIsDisabled
	 * <li> VisualIndicatorIsDisabled
	 * <li> MotionIndicatorIsDisabled
	 * </p><p/>
	 * This has following methods.
	 * <li> SetAlarmState
	 * <li> SetAlarmIndicator
	 * <li> SetUrgency
	 * </p>
	 */
	// properties
	public final static String PROP_AUDIBLEALARM = "AudibleAlarm";
	/**
	 * Each constant is the exact property name passed to setProperty and the string a caller puts
	 * in propertyNames to select it. Selection uses List.contains, so it is case-sensitive:
	 * "urgency" would not select Urgency.
	 */
	public final static String PROP_VISIBLEALARM = "VisibleAlarm";
	public final static String PROP_MOTIONALARM = "MotionAlarm";
	public final static String PROP_URGENCY = "Urgency";
	public final static String PROP_ALARMSTATE = "AlarmState";
	public final static String PROP_AUDIOINDICATORISDISABLED = "AudioIndicatorIsDisabled";
	public final static String PROP_VISUALINDICATORISDISABLED = "VisualIndicatorIsDisabled";
	public final static String PROP_MOTIONINDICATORISDISABLED = "MotionIndicatorIsDisabled";
	// methods
	public final static String METH_SETALARMSTATE = "SetAlarmState";
	public final static String METH_SETALARMINDICATOR = "SetAlarmIndicator";
	public final static String METH_SETURGENCY = "SetUrgency";

	/** the property names on "SetAlarmState" method. */
	public final static String[] METH_PROPERTY_NAMES_SETALARMSTATE = {
		"RequestedAlarmState",
	};
	/** the property names on "SetAlarmIndicator" method. */
	public final static String[] METH_PROPERTY_NAMES_SETALARMINDICATOR = {
		"AudioIndicator",
		"VisualIndicator",
		"MotionIndicator",
	};
	/** the property names on "SetUrgency" method. */
	public final static String[] METH_PROPERTY_NAMES_SETURGENCY = {
		"RequestedUrgency",
	};

	/**
	 * A null field means the property is unset, and updateCIMInstance then leaves it out of the
	 * instance instead of writing a null value. Urgency and AlarmState use UnsignedInt16, so they
	 * travel as CIM uint16 values.
	 */
	private Boolean mAudibleAlarm;
	private Boolean mVisibleAlarm;
	private Boolean mMotionAlarm;
	private UnsignedInt16 mUrgency;
	private UnsignedInt16 mAlarmState;
	private Boolean mAudioIndicatorIsDisabled;
	private Boolean mVisualIndicatorIsDisabled;
	private Boolean mMotionIndicatorIsDisabled;

	/** Constructor.
	 *  @param sscn the value  of <b>SystemCreationClassName</b> for the system hosting the AlarmDevice.
	 *  @param sn the value  of <b>SystemName</b> of the system hosting the AlarmDevice.
	 *  @param cn the value  of <b>CreationClassName</b> as the key of AlarmDevice.
	 *  @param di the value  of <b>DeviceID</b> as the key of AlarmDevice.
	 */
	public CIM_AlarmDeviceInstance(String sscn, String sn, String cn, String di)
	{
		// The four keys are held by the superclass, and toCIMObjectPath reads them back through
		// its getters.
		super(sscn,sn,cn,di);
	}

	/** Constructor.
	 *  @param     path    the path of the instance to be constructed
	 */
	public CIM_AlarmDeviceInstance(CIMObjectPath path)
	{
		// Only what the superclass takes from the path is filled in; every alarm field here starts
		// as null.
		super(path);
	}

	/**
	 *  Get the CIMObjectPath of this instance.
	 * @throws CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// The path gets only the four key properties, in this order, and uses CLASSNAME as its
		// class name whatever CreationClassName holds. For example, namespace "root/ibmsd" yields
		// a CIM_AlarmDevice path with SystemCreationClassName, SystemName, CreationClassName and
		// DeviceID keys.
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		objectPath.addKey("SystemCreationClassName",new CIMValue(this.getSystemCreationClassName()));
		objectPath.addKey("SystemName",new CIMValue(this.getSystemName()));
		objectPath.addKey("CreationClassName",new CIMValue(this.getCreationClassName()));
		objectPath.addKey("DeviceID",new CIMValue(this.getDeviceID()));
		return objectPath;
	}

	public String toString() {		
			try {
				// The fixed namespace and a null property list mean every set property is included
				// in the text.
				return toCIMInstance("root/ibmsd", null).toString();
			} catch (CIMException e) {
				
				// A CIMException is printed to standard error and not rethrown.
				e.printStackTrace();
				// Callers of toString can therefore receive null.
				return null;
			}		

	}
	protected void updateCIMInstance( CIMInstance instance, String namespace, String[] propertyNames ) throws CIMException {

		// The superclass runs first, so the inherited properties are written before the alarm
		// properties below.
		super.updateCIMInstance(instance, namespace, propertyNames);
		List pn = null;
		// pn is built only when a list is given. Each check below tests propertyNames == null
		// first, so a null pn is never dereferenced. An empty array selects none of the local
		// properties. For example, with {"Urgency"}, mUrgency set and mAudibleAlarm TRUE, only
		// Urgency is written from this class.
		if(propertyNames != null) pn = Arrays.asList(propertyNames);
		// Both conditions must hold: the field is set, and it is either unrestricted or named in
		// the list.
		if(mAudibleAlarm != null) {
			if(propertyNames == null || pn.contains(PROP_AUDIBLEALARM))
				instance.setProperty(PROP_AUDIBLEALARM, new CIMValue(mAudibleAlarm));
		}
		if(mVisibleAlarm != null) {
			if(propertyNames == null || pn.contains(PROP_VISIBLEALARM))
				instance.setProperty(PROP_VISIBLEALARM, new CIMValue(mVisibleAlarm));
		}
		if(mMotionAlarm != null) {
			if(propertyNames == null || pn.contains(PROP_MOTIONALARM))
				instance.setProperty(PROP_MOTIONALARM, new CIMValue(mMotionAlarm));
		}
		if(mUrgency != null) {
			if(propertyNames == null || pn.contains(PROP_URGENCY))
				instance.setProperty(PROP_URGENCY, new CIMValue(mUrgency));
		}
		if(mAlarmState != null) {
			if(propertyNames == null || pn.contains(PROP_ALARMSTATE))
				instance.setProperty(PROP_ALARMSTATE, new CIMValue(mAlarmState));
		}
		if(mAudioIndicatorIsDisabled != null) {
			if(propertyNames == null || pn.contains(PROP_AUDIOINDICATORISDISABLED))
				instance.setProperty(PROP_AUDIOINDICATORISDISABLED, new CIMValue(mAudioIndicatorIsDisabled));
		}
		if(mVisualIndicatorIsDisabled != null) {
			if(propertyNames == null || pn.contains(PROP_VISUALINDICATORISDISABLED))
				instance.setProperty(PROP_VISUALINDICATORISDISABLED, new CIMValue(mVisualIndicatorIsDisabled));
		}
		if(mMotionIndicatorIsDisabled != null) {
			if(propertyNames == null || pn.contains(PROP_MOTIONINDICATORISDISABLED))
				instance.setProperty(PROP_MOTIONINDICATORISDISABLED, new CIMValue(mMotionIndicatorIsDisabled));
		}
	}

	/**
	 *  Derive a CIMInstance from this instance
	 * @throws CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyNames) throws CIMException {
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance,namespace,propertyNames);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Returns true for "cim_alarmdevice" in any case. It also returns true for any name that
	 * CIM_LogicalDeviceInstance.isa accepts, so it answers whether this class is that class or
	 * derives from it.
	 */
	public static boolean isa(String className) {
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_LogicalDeviceInstance.isa(className);
	}

	/**
	 * Setters store the value as given. Setting null drops the property from the next
	 * toCIMInstance call.
	 */
	public Boolean getAudibleAlarm() {
		return mAudibleAlarm;
	}

	public void setAudibleAlarm(Boolean co) {
		mAudibleAlarm = co;
	}

	public Boolean getVisibleAlarm() {
		return mVisibleAlarm;
	}

	public void setVisibleAlarm(Boolean co) {
		mVisibleAlarm = co;
	}

	public Boolean getMotionAlarm() {
		return mMotionAlarm;
	}

	public void setMotionAlarm(Boolean co) {
		mMotionAlarm = co;
	}

	public UnsignedInt16 getUrgency() {
		return mUrgency;
	}

	public void setUrgency(UnsignedInt16 co) {
		mUrgency = co;
	}

	public UnsignedInt16 getAlarmState() {
		return mAlarmState;
	}

	public void setAlarmState(UnsignedInt16 co) {
		mAlarmState = co;
	}

	public Boolean getAudioIndicatorIsDisabled() {
		return mAudioIndicatorIsDisabled;
	}

	public void setAudioIndicatorIsDisabled(Boolean co) {
		mAudioIndicatorIsDisabled = co;
	}

	public Boolean getVisualIndicatorIsDisabled() {
		return mVisualIndicatorIsDisabled;
	}

	public void setVisualIndicatorIsDisabled(Boolean co) {
		mVisualIndicatorIsDisabled = co;
	}

	public Boolean getMotionIndicatorIsDisabled() {
		return mMotionIndicatorIsDisabled;
	}

	public void setMotionIndicatorIsDisabled(Boolean co) {
		mMotionIndicatorIsDisabled = co;
	}

	/**
	 * Prints fixed text listing the CIM class's properties, inherited ones included, with keys
	 * marked. It is not derived from the fields.
	 */
	static public void printProps()
	{
		System.out.println("    AudibleAlarm  boolean");
		System.out.println("    VisibleAlarm  boolean");
		System.out.println("    MotionAlarm  boolean");
		System.out.println("    Urgency  uint16");
		System.out.println("    AlarmState  uint16");
		System.out.println("    AudioIndicatorIsDisabled  boolean");
		System.out.println("    VisualIndicatorIsDisabled  boolean");
		System.out.println("    MotionIndicatorIsDisabled  boolean");
		System.out.println("    SystemCreationClassName  string  <=========key");
		System.out.println("    SystemName  string  <=========key");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    DeviceID  string  <=========key");
		System.out.println("    PowerManagementSupported  boolean");
		System.out.println("    PowerManagementCapabilities  uint16[ ]");
		System.out.println("    Availability  uint16");
		System.out.println("    StatusInfo  uint16");
		System.out.println("    LastErrorCode  uint32");
		System.out.println("    ErrorDescription  string");
		System.out.println("    ErrorCleared  boolean");
		System.out.println("    OtherIdentifyingInfo  string[ ]");
		System.out.println("    PowerOnHours  uint64");
		System.out.println("    TotalPowerOnHours  uint64");
		System.out.println("    IdentifyingDescriptions  string[ ]");
		System.out.println("    AdditionalAvailability  uint16[ ]");
		System.out.println("    MaxQuiesceTime  uint64");
		System.out.println("    EnabledState  uint16");
		System.out.println("    OtherEnabledState  string");
		System.out.println("    RequestedState  uint16");
		System.out.println("    EnabledDefault  uint16");
		System.out.println("    TimeOfLastStateChange  datetime");
		System.out.println("    InstallDate  datetime");
		System.out.println("    Name  string");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	/**
	 * Prints the property list wrapped in a class block, as a standalone listing of the schema.
	 */
	static public void main(String[] args) {
		System.out.println("class CIM_AlarmDevice {");
		CIM_AlarmDeviceInstance.printProps();
		System.out.println("}");
	}
}
