/*
 * Maps a VLAN record held in Java fields onto a CIM_NetworkVLAN CIMInstance, and onto an object
 * path keyed by InstanceID. toCIMInstance creates an empty instance under this class name and
 * passes it to updateCIMInstance. That method lets the parent fill its properties first, then
 * copies each of the five fields here that is non-null and, if a name filter is given, named in
 * it. printProps and main print a fixed text description of the class and read no instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class CIM_NetworkVLANInstance extends CIM_ConnectivityCollectionInstance
{
	// static strings
	public static final String CLASSNAME = "CIM_NetworkVLAN";
	public static final String PROP_VLANID = "VLANId";
	public static final String PROP_SAIDENTIFIER = "SAIdentifier";
	public static final String PROP_TRANSMISSIONSIZE = "TransmissionSize";
	public static final String PROP_TYPEOFMEDIA = "TypeOfMedia";
	public static final String PROP_OTHERTYPEDESCRIPTION = "OtherTypeDescription";
	
	
	// property value instances
	private UnsignedInt16 mVLANId;
	private UnsignedInt32 mSAIdentifier;
	private Integer mTransmissionSize;
	private UnsignedInt16 mTypeOfMedia;
	private String mOtherTypeDescription;
	
	
	
	public CIM_NetworkVLANInstance(String instanceID)
	{
		super(instanceID);
	}
	public CIM_NetworkVLANInstance(CIMObjectPath path)
	{
		super(path);
	}
	/**
	 * Builds the path from the single InstanceID key, read through the inherited getter; the
	 * namespace goes straight into the path without any check.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)	throws CIMException
	{
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		path.addKey("InstanceID", new CIMValue(getInstanceID()));
		return path;
	}
	/**
	 * Renders every set property in the fixed namespace root/ibmsd with no filter. If building
	 * throws CIMException, the stack trace is printed and null is returned, so callers may get
	 * null here.
	 */
	public String toString()
	{
		try { return toCIMInstance("root/ibmsd", null).toString(); }
		catch (CIMException e) {e.printStackTrace();}
		return null;
	}
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propNames) throws CIMException
	{
		// The parent's properties are written before this class's five, so one instance carries
		// both levels.
		super.updateCIMInstance(instance, namespace, propNames);
		// propNamesList stays null when there is no filter. Each check below tests propNames ==
		// null first, and that short-circuit keeps contains from ever being called on the null
		// list.
		List<String> propNamesList = null;
		if (propNames != null)
		{
			propNamesList = Arrays.asList(propNames);
		}

		// With propNames {"VLANId"} and both mVLANId and mSAIdentifier set, only VLANId is
		// written. An empty array writes none of these five properties, and a null array writes
		// every non-null one. List.contains uses equals, so matching is case-sensitive.
		if (mVLANId != null && (propNames == null || propNamesList.contains(PROP_VLANID)))
		{
			instance.setProperty(PROP_VLANID, new CIMValue(mVLANId));
		}
		if (mSAIdentifier != null && (propNames == null || propNamesList.contains(PROP_SAIDENTIFIER)))
		{
			instance.setProperty(PROP_SAIDENTIFIER, new CIMValue(mSAIdentifier));
		}
		if (mTransmissionSize != null && (propNames == null || propNamesList.contains(PROP_TRANSMISSIONSIZE)))
		{
			instance.setProperty(PROP_TRANSMISSIONSIZE, new CIMValue(mTransmissionSize));
		}
		if (mTypeOfMedia != null && (propNames == null || propNamesList.contains(PROP_TYPEOFMEDIA)))
		{
			instance.setProperty(PROP_TYPEOFMEDIA, new CIMValue(mTypeOfMedia));
		}
		if (mOtherTypeDescription != null && (propNames == null || propNamesList.contains(PROP_OTHERTYPEDESCRIPTION)))
		{
			instance.setProperty(PROP_OTHERTYPEDESCRIPTION, new CIMValue(mOtherTypeDescription));
		}
	}
	public CIMInstance toCIMInstance(String namespace, String[] propNames)	throws CIMException
	{
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance, namespace, propNames);
		return instance;
	}
	public String getClassName()
	{
		return CLASSNAME;
	}
	/**
	 * Compares ignoring case, so "cim_networkvlan" returns true. Any other name goes to the
	 * parent's static isa, which has to be named explicitly because static methods do not dispatch
	 * on the instance.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
		{
			return true;
		}
		return CIM_ConnectivityCollectionInstance.isa(className);
	}
		
	
	// getters and setters
	public UnsignedInt16 getVLANId()
	{
		return mVLANId;
	}
	public void setVLANId(UnsignedInt16 vlanId)
	{
		mVLANId = vlanId;
	}
	public UnsignedInt32 getSAIdentifier()
	{
		return mSAIdentifier;
	}
	public void setSAIdentifier(UnsignedInt32 saIdentifier)
	{
		mSAIdentifier = saIdentifier;
	}
	public Integer getTransmissionSize()
	{
		return mTransmissionSize;
	}
	public void setTransmissionSize(Integer transmissionSize)
	{
		mTransmissionSize = transmissionSize;
	}
	public UnsignedInt16 getTypeOfMedia()
	{
		return mTypeOfMedia;
	}
	public void setTypeOfMedia(UnsignedInt16 typeOfMedia)
	{
		mTypeOfMedia = typeOfMedia;
	}
	public String getOtherTypeDescription()
	{
		return mOtherTypeDescription;
	}
	public void setOtherTypeDescription(String otherTypeDescription)
	{
		mOtherTypeDescription = otherTypeDescription;
	}
	
	
	
	/**
	 * Prints this class's properties with their CIM types, then the inherited ones, and marks
	 * InstanceID as the key. The text is fixed and does not read the fields, so a new property
	 * needs its own line added here.
	 */
	public static void printProps()
	{
		System.out.println("    VLANId  uint16");
		System.out.println("    SAIdentifier  uint32");
		System.out.println("    TransmissionSize  sint32");
		System.out.println("    TypeOfMedia  uint16");
		System.out.println("    OtherTypeDescription  string");
		System.out.println("    ConnectivityStatus  uint16");
		System.out.println("    InstanceID  string  <=========key");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}
	public static void main(String[] args)
	{
		System.out.println("class CIM_NetworkVLAN {");
		printProps();
		System.out.println("}");
	}
}
