/*
 * Holds the PowerCapabilities and OtherPowerCapabilitiesDescriptions list values of a
 * CIM_PowerManagementCapabilities instance on top of the inherited capabilities state, and
 * converts them to JMPI CIMInstance and CIMObjectPath objects. toCIMInstance creates an empty
 * instance of this class name and hands it to updateCIMInstance. That method first lets the
 * superclass fill the inherited properties, then adds each local list only when it is non-null and
 * the property filter either is absent or names it. The object path uses InstanceID as its only
 * key, and printProps and main print a text outline of the class's properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_PowerManagementCapabilitiesInstance extends CIM_CapabilitiesInstance  {
	public static final String CLASSNAME = "CIM_PowerManagementCapabilities";
	public static final String PROP_POWERCAPABILITIES = "PowerCapabilities";
	public static final String PROP_OTHERPOWERCAPABILITIESDESCRIPTIONS = "OtherPowerCapabilitiesDescriptions";
	

	private List mPowerCapabilities;  
	private List mOtherPowerCapabilitiesDescriptions;  
	

	public CIM_PowerManagementCapabilitiesInstance(String instanceID)
	{
		super(instanceID);
	}
	
	public CIM_PowerManagementCapabilitiesInstance(CIMObjectPath objectPath)
	{
		super(objectPath);
	}
	
	/**
	 * The path's only key is InstanceID from the inherited getter, so the path identifies an
	 * instance only once that ID has been set.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		objectPath.addKey("InstanceID", new CIMValue(getInstanceID()));
		return objectPath;
	}
	
	/**
	 * Renders every set property by converting with a null filter in a fixed namespace; on a
	 * CIMException it prints the stack trace and returns null instead of text.
	 */
	public String toString()
	{
		try {
			CIMInstance cimInstance = toCIMInstance("root/ibmsd", null);
			return cimInstance.toString();
		} catch (CIMException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * A null property_list means all properties; otherwise names are matched exactly and
	 * case-sensitively by List.contains. Example: the filter {"PowerCapabilities"} emits
	 * PowerCapabilities and skips OtherPowerCapabilitiesDescriptions, even when both are set.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] property_list)
		throws CIMException
	{
		super.updateCIMInstance(cimInstance, namespace, property_list);
		// props stays null when no filter is given; each condition below tests property_list ==
		// null first, so props is never dereferenced in that case.
		List props = null;
		if (property_list != null)
			props = Arrays.asList(property_list);

		// The held list is copied into a new Vector for the CIMValue, so later changes to the held
		// list don't reach an instance that was already built.
		if (mPowerCapabilities != null && (property_list == null || props.contains(PROP_POWERCAPABILITIES))) 
			cimInstance.setProperty(PROP_POWERCAPABILITIES, new CIMValue(new Vector(mPowerCapabilities)));
		if (mOtherPowerCapabilitiesDescriptions != null && (property_list == null || props.contains(PROP_OTHERPOWERCAPABILITIESDESCRIPTIONS))) 
			cimInstance.setProperty(PROP_OTHERPOWERCAPABILITIESDESCRIPTIONS, new CIMValue(new Vector(mOtherPowerCapabilitiesDescriptions)));

	}

	public CIMInstance toCIMInstance(String namespace, String[] property_list)
		throws CIMException
	{
		CIMInstance cimInstance = new CIMInstance(CLASSNAME);
		updateCIMInstance(cimInstance, namespace, property_list);
		return cimInstance;
	}

	public String getClassName()
	{
		return CLASSNAME;
	}

	/**
	 * True when the name matches this class ignoring case, otherwise defers to the ancestor check.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_CapabilitiesInstance.isa(className);
	}


	public List getPowerCapabilities()
	{
		return this.mPowerCapabilities;
	}

	/**
	 * Keeps the caller's list itself, not a copy; null leaves the property out of converted
	 * instances.
	 */
	public void setPowerCapabilities(List value)
	{
		this.mPowerCapabilities = value;
	}


	public List getOtherPowerCapabilitiesDescriptions()
	{
		return this.mOtherPowerCapabilitiesDescriptions;
	}

	public void setOtherPowerCapabilitiesDescriptions(List value)
	{
		this.mOtherPowerCapabilitiesDescriptions = value;
	}

	
	/**
	 * Prints each property name with its CIM type and marks InstanceID as the key.
	 */
	public static void printProps() {
		System.out.println("    " + PROP_POWERCAPABILITIES + "  uint16[ ]");
		System.out.println("    " + PROP_OTHERPOWERCAPABILITIESDESCRIPTIONS + "  string[ ]");
		System.out.println("    InstanceID  string  <=========key");
		System.out.println("    ElementName  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
	}

	public static void main(String[] args) {
		System.out.println("class CIM_PowerManagementCapabilities {");
		CIM_PowerManagementCapabilitiesInstance.printProps();
		System.out.println("}");		
	}

}
