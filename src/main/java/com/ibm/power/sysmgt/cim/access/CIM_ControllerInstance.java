/*
 * Models a CIM_Controller device instance and converts it to Pegasus JMPI objects. The object path
 * uses the four device keys read back from the superclass getters. toCIMInstance builds an
 * instance under this class name and lets updateCIMInstance fill it, superclass properties first
 * and then the four controller fields. Each controller field starts null and is written only after
 * its setter gives it a value, and only if the caller's property list allows it.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class CIM_ControllerInstance extends CIM_LogicalDeviceInstance
{
	public final static String CLASSNAME = "CIM_Controller";	
	public final static String PROP_TIMEOFLASTRESET = "TimeOfLastReset";
	public final static String PROP_PROTOCOLSUPPORTED = "ProtocolSupported";
	public final static String PROP_MAXNUMBERCONTROLLED = "MaxNumberControlled"; 
	public final static String PROP_PROTOCOLDESCRIPTION = "ProtocolDescription";
	
	/**
	 * Kept as a java.util.Date and turned into a CIMDateTime only when an instance is built.
	 */
	private Date mTimeOfLastReset;
	private UnsignedInt16 mProtocolSupported;
	private UnsignedInt32 mMaxNumberControlled;
	private String mProtocolDescription;
	
	/**
	 * All four key values are passed up to the parent; toCIMObjectPath reads them back through the
	 * inherited getters.
	 */
	public CIM_ControllerInstance(String systemCreationClassName,String systemName,String creationClassName,String deviceID)
	{
		super(systemCreationClassName,systemName,creationClassName,deviceID);
	}
	
	public CIM_ControllerInstance(CIMObjectPath path)
	{
		super(path);
	}
	
	/**
	 * Keys are added in the order SystemCreationClassName, SystemName, CreationClassName,
	 * DeviceID, under this class name rather than the parent's, so a controller path names
	 * CIM_Controller.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(getDeviceID()));
		return cop;
	}
	
	/**
	 * Uses the fixed root/ibmsd namespace and no property filter; a CIMException is printed and
	 * leads to a null result.
	 */
	public String toString()
	{
		String xmlOutput = null;
		try
		{
			xmlOutput = toCIMInstance("root/ibmsd", null).toString();
		}
		catch (CIMException e)
		{
			e.printStackTrace();
		}
		return xmlOutput;
	}
	
	/**
	 * The parent call comes first, so inherited properties are on the instance before the
	 * controller's own. listOfProps is built only when a filter is given, and each condition tests
	 * properties == null before touching the list, so a null filter never dereferences it.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		super.updateCIMInstance(cimInstance, namespace, properties);
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
		// With properties {"TimeOfLastReset", "DeviceID"}, only TimeOfLastReset among the four
		// controller fields is written here; whether DeviceID appears depends on the parent's
		// updateCIMInstance.
		if (mTimeOfLastReset != null && (properties == null || listOfProps.contains(PROP_TIMEOFLASTRESET)))
		{
			// The CIMDateTime is made from the stored Date at conversion time, so it reflects that
			// Date object's value when toCIMInstance runs.
			cimInstance.setProperty(PROP_TIMEOFLASTRESET, new CIMValue(new CIMDateTime(mTimeOfLastReset)));
		}
		if (mProtocolSupported != null && (properties == null || listOfProps.contains(PROP_PROTOCOLSUPPORTED)))
		{
			cimInstance.setProperty(PROP_PROTOCOLSUPPORTED, new CIMValue(mProtocolSupported));
		}
		if (mMaxNumberControlled != null && (properties == null || listOfProps.contains(PROP_MAXNUMBERCONTROLLED)))
		{
			cimInstance.setProperty(PROP_MAXNUMBERCONTROLLED, new CIMValue(mMaxNumberControlled));
		}
		if (mProtocolDescription != null && (properties == null || listOfProps.contains(PROP_PROTOCOLDESCRIPTION)))
		{
			cimInstance.setProperty(PROP_PROTOCOLDESCRIPTION, new CIMValue(mProtocolDescription));
		}
	}
	
	/**
	 * The instance is named CIM_Controller before updateCIMInstance runs, so the inherited
	 * properties and the controller's own all land on one object of this class.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException
	{
		CIMInstance output = new CIMInstance(CLASSNAME);		
		updateCIMInstance(output, namespace, properties);
		return output;
	}
	
	public String getClassName()
	{
		return CLASSNAME;
	}
	
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className)) return true;
		return CIM_LogicalDeviceInstance.isa(className);
	}
	
	
	public Date getTimeOfLastReset()
	{
		return mTimeOfLastReset;
	}
	
	/**
	 * The Date reference itself is stored, so later changes to that Date object show up in
	 * instances built afterwards; passing null drops the property from output.
	 */
	public void setTimeOfLastReset(Date mustSet)
	{
		mTimeOfLastReset = mustSet;
	}
	
	public UnsignedInt16 getProtocolSupported()
	{
		return mProtocolSupported;
	}
	
	public void setProtocolSupported(UnsignedInt16 mustSet)
	{
		mProtocolSupported = mustSet;
	}
	
	public UnsignedInt32 getMaxNumberControlled()
	{
		return mMaxNumberControlled;
	}
	
	public void setMaxNumberControlled(UnsignedInt32 mustSet)
	{
		mMaxNumberControlled = mustSet;
	}
	
	public String getProtocolDescription()
	{
		return mProtocolDescription;
	}
	
	public void setProtocolDescription(String mustSet)
	{
		mProtocolDescription = mustSet;
	}
	
	
	/**
	 * Prints property names with their CIM types, with the four keys marked by an arrow. The
	 * listing is fixed text and is not used when building instances.
	 */
	public static void printProps()
	{
		System.out.println("    TimeOfLastReset  datetime");
		System.out.println("    ProtocolSupported  uint16");
		System.out.println("    MaxNumberControlled  uint32");
		System.out.println("    ProtocolDescription  string");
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
	
	public static void main(String[] args)
	{
		System.out.println("class CIM_Controller {");
		printProps();
		System.out.println("}");
	}
}
