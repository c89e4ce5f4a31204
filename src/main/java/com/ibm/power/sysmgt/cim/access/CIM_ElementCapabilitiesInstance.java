/*
 * Models the CIM_ElementCapabilities association linking a managed element to its capabilities
 * object, both held as InstanceInterface references. Paths and instances embed each end as that
 * end's own object path, so every conversion also calls toCIMObjectPath on the referenced objects.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ElementCapabilitiesInstance  implements InstanceInterface
{
	/**
	 * Only assigned here, so isAssociation as written always reports true.
	 */
	private boolean mIsAssociation = true;
	public boolean isAssociation()
	{
		return mIsAssociation;
	}
	public final static String CLASSNAME = "CIM_ElementCapabilities";	
	public final static String KEY_MANAGEDELEMENT = "ManagedElement";
	public final static String KEY_CAPABILITIES = "Capabilities";
	
	private InstanceInterface mManagedElement;
	private InstanceInterface mCapabilities;
	
	public CIM_ElementCapabilitiesInstance(InstanceInterface managedElIn, InstanceInterface capIn)
	{
		mManagedElement = managedElIn;
		mCapabilities = capIn;
	}
	/**
	 * Reads both ends from the path's ManagedElement and Capabilities keys and casts them; a value
	 * that is not an InstanceInterface throws ClassCastException.
	 */
	public CIM_ElementCapabilitiesInstance(CIMObjectPath path)
	{
		mManagedElement = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_MANAGEDELEMENT);
		mCapabilities = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_CAPABILITIES);
	}
	
	/**
	 * Both ends must be non-null, since each is dereferenced to produce its key value.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		//for an association the namespace is the same for both pieces of it
		cop.addKey(KEY_MANAGEDELEMENT, new CIMValue(getManagedElement().toCIMObjectPath(namespace)));
		cop.addKey(KEY_CAPABILITIES, new CIMValue(getCapabilities().toCIMObjectPath(namespace)));
		return cop;
	}
	
	/**
	 * Lets the association and each end sit in separate namespaces: classNamespace names the
	 * association path, and managedElNamespace and capNamespace name the two referenced paths.
	 */
	public CIMObjectPath toCIMObjectPath(String classNamespace, String managedElNamespace, String capNamespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, classNamespace);
		cop.addKey(KEY_MANAGEDELEMENT, new CIMValue(getManagedElement().toCIMObjectPath(managedElNamespace)));
		cop.addKey(KEY_CAPABILITIES, new CIMValue(getCapabilities().toCIMObjectPath(capNamespace)));
		return cop;
	}

	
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
	 * Writes the two references as properties, skipping any that is null or, when a filter is
	 * given, not named in it by exact match; e.g. properties {"Capabilities"} yields an instance
	 * with only the Capabilities reference.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
		if (mManagedElement != null && (properties == null || listOfProps.contains(KEY_MANAGEDELEMENT)))
		{
			cimInstance.setProperty(KEY_MANAGEDELEMENT, new CIMValue(mManagedElement.toCIMObjectPath(namespace)));
		}
		if (mCapabilities != null && (properties == null || listOfProps.contains(KEY_CAPABILITIES)))
		{
			cimInstance.setProperty(KEY_CAPABILITIES, new CIMValue(mCapabilities.toCIMObjectPath(namespace)));
		}
	}
	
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
	
	/**
	 * Case-insensitive check against this class only; there is no parent class to defer to.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className)) return true;
		return false;
	}
	
	public InstanceInterface getManagedElement()
	{
		return mManagedElement;
	}

	public InstanceInterface getCapabilities()
	{
		return mCapabilities;
	}


	/**
	 * Prints the two key references and their target classes as fixed text.
	 */
	public static void printProps()
	{
		System.out.println("    ManagedElement  CIM_ManagedElement REF  <=========key");
		System.out.println("    Capabilities  CIM_Capabilities REF  <=========key");
	}
	
	public static void main(String[] args)
	{
		System.out.println("class CIM_ElementCapabilities {");
		printProps();
		System.out.println("}");
	}
}
