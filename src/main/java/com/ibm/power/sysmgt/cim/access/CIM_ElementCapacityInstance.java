/*
 * Models the CIM_ElementCapacity association between a capacity object and the element it
 * describes, both held as InstanceInterface references. Every path or instance built from it
 * embeds each end as that end's object path, computed at call time from the referenced object.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ElementCapacityInstance  implements InstanceInterface
{
	/**
	 * Set only by its initializer, so isAssociation here always returns true.
	 */
	private boolean mIsAssociation = true;
	public boolean isAssociation()
	{
		return mIsAssociation;
	}
	public final static String CLASSNAME = "CIM_ElementCapacity";	
	public final static String KEY_CAPACITY = "Capacity";
	public final static String KEY_ELEMENT = "Element";
	
	private InstanceInterface mCapacity;
	private InstanceInterface mElement;
	
	public CIM_ElementCapacityInstance(InstanceInterface capacity, InstanceInterface element)
	{
		mCapacity = capacity;
		mElement = element;
	}
	/**
	 * Pulls the Capacity and Element key values out of the path and casts each to
	 * InstanceInterface; a value of another type throws ClassCastException.
	 */
	public CIM_ElementCapacityInstance(CIMObjectPath path)
	{
		mCapacity = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_CAPACITY);
		mElement = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_ELEMENT);
	}
	
	/**
	 * Capacity is added before Element; both must be non-null, because each is asked for its own
	 * path.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		//for an association the namespace is the same for both pieces of it
		cop.addKey(KEY_CAPACITY, new CIMValue(getCapacity().toCIMObjectPath(namespace)));
		cop.addKey(KEY_ELEMENT, new CIMValue(getElement().toCIMObjectPath(namespace)));
		return cop;
	}

	/**
	 * Uses separate namespaces for the association path and for each referenced end, e.g. a
	 * capacity path in one namespace and the element path in another.
	 */
	public CIMObjectPath toCIMObjectPath(String classNamespace, String capacityNamespace, String elementNamespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, classNamespace);
		cop.addKey(KEY_CAPACITY, new CIMValue(getCapacity().toCIMObjectPath(capacityNamespace)));
		cop.addKey(KEY_ELEMENT, new CIMValue(getElement().toCIMObjectPath(elementNamespace)));
		return cop;
	}
	
	/**
	 * Uses the fixed root/ibmsd namespace and no filter; a CIMException yields a printed trace and
	 * a null string.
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
	 * Null ends are omitted instead of failing, and a non-null filter admits only names matched
	 * exactly, so {"Element"} leaves out Capacity.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
		if (mCapacity != null && (properties == null || listOfProps.contains(KEY_CAPACITY)))
		{
			cimInstance.setProperty(KEY_CAPACITY, new CIMValue(mCapacity.toCIMObjectPath(namespace)));
		}
		if (mElement != null && (properties == null || listOfProps.contains(KEY_ELEMENT)))
		{
			cimInstance.setProperty(KEY_ELEMENT, new CIMValue(mElement.toCIMObjectPath(namespace)));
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
	
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className)) return true;
		return false;
	}
	
	public InstanceInterface getCapacity()
	{
		return mCapacity;
	}

	public InstanceInterface getElement()
	{
		return mElement;
	}


	public static void printProps()
	{
		System.out.println("    Capacity  CIM_PhysicalCapacity REF  <=========key");
		System.out.println("    Element  CIM_PhysicalElement REF  <=========key");
	}
	
	/**
	 * Prints the class outline by wrapping printProps in a class header and a closing brace.
	 */
	public static void main(String[] args)
	{
		System.out.println("class CIM_ElementCapacity {");
		printProps();
		System.out.println("}");
	}
}
