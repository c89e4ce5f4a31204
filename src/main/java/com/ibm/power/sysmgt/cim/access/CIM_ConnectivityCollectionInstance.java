/*
 * Models a CIM_ConnectivityCollection instance and converts it to Pegasus JMPI objects. The object
 * path is keyed only by InstanceID. The CIMInstance adds ConnectivityStatus to whatever the
 * superclass chain writes. toCIMInstance creates an empty instance under this class name and
 * passes it to updateCIMInstance, so the status must be set through its setter before conversion.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_ConnectivityCollectionInstance extends CIM_SystemSpecificCollectionInstance
{
	public final static String CLASSNAME = "CIM_ConnectivityCollection";	
	public final static String PROP_CONNECTIVITYSTATUS = "ConnectivityStatus";
	
	/**
	 * Stays null until setConnectivityStatus is called; while it is null, no ConnectivityStatus
	 * property is written.
	 */
	private UnsignedInt16 mConnectivityStatus;	
	
	public CIM_ConnectivityCollectionInstance(String instanceID)
	{
		super(instanceID);
	}
	
	public CIM_ConnectivityCollectionInstance(CIMObjectPath path)
	{
		super(path);
	}
	
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("InstanceID", new CIMValue(getInstanceID()));
		return cop;
	}
	
	/**
	 * Renders the instance in the fixed root/ibmsd namespace with no property filter; if the
	 * conversion throws CIMException, the trace is printed and null is returned.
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
	 * Superclass properties are written first, then this class's own. A null properties array
	 * means every set field is written; otherwise only names found in the array by exact,
	 * case-sensitive String match are written.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		super.updateCIMInstance(cimInstance, namespace, properties);
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
		// For example, properties {"ConnectivityStatus"} with the status set writes it, while
		// {"connectivitystatus"} or an empty array skips it.
		if (mConnectivityStatus != null && (properties == null || listOfProps.contains(PROP_CONNECTIVITYSTATUS)))
		{
			cimInstance.setProperty(PROP_CONNECTIVITYSTATUS, new CIMValue(mConnectivityStatus));
		}
	}
	
	public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException
	{
		CIMInstance cimInstance = new CIMInstance(CLASSNAME);
		updateCIMInstance(cimInstance, namespace, properties);
		return cimInstance;
	}
	
	public String getClassName()
	{
		return CLASSNAME;
	}
	
	/**
	 * Matches this class name without regard to case, otherwise defers to the parent's isa, so
	 * "cim_connectivitycollection" and any name the parent accepts both give true.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_SystemSpecificCollectionInstance.isa(className);
	}
	
	public UnsignedInt16 getConnectivityStatus()
	{
		return mConnectivityStatus;
	}
	
	public void setConnectivityStatus(UnsignedInt16 mustSet)
	{
		mConnectivityStatus = mustSet;
	}
	
	public static void printProps()
	{
		System.out.println("    ConnectivityStatus  uint16");
		System.out.println("    InstanceID  string  <=========key");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}
	
	public static void main(String[] args)
	{
		System.out.println("class CIM_ConnectivityCollection {");
		printProps();
		System.out.println("}");
	}
}
