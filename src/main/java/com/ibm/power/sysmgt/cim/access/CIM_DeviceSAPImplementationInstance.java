/*
 * Represents CIM_DeviceSAPImplementation as a CIM_Dependency whose antecedent and dependent are
 * held by the parent. It overrides the naming methods so that paths and instances carry this class
 * name, while key handling and property filtering stay in the parent.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_DeviceSAPImplementationInstance extends CIM_DependencyInstance
{
	public final static String CLASSNAME = "CIM_DeviceSAPImplementation";
	
	public CIM_DeviceSAPImplementationInstance(InstanceInterface antecedent, InstanceInterface dependent)
	{
		super(antecedent,dependent);
	}
	
	public CIM_DeviceSAPImplementationInstance(CIMObjectPath path)
	{
		super(path);
	}
	
	/**
	 * Same key layout as the parent, repeated so that the outer path is named
	 * CIM_DeviceSAPImplementation; both ends must be non-null.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey(KEY_ANTECEDENT, new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
		cop.addKey(KEY_DEPENDENT, new CIMValue(getDependent().toCIMObjectPath(namespace)));
		return cop;
	}

	/**
	 * Three-namespace form, overridden for the same reason, so the class name in the path is this
	 * one.
	 */
	public CIMObjectPath toCIMObjectPath(String classNamespace, String antecedentNamespace, String dependentNamespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, classNamespace);
		cop.addKey(KEY_ANTECEDENT, new CIMValue(getAntecedent().toCIMObjectPath(antecedentNamespace)));
		cop.addKey(KEY_DEPENDENT, new CIMValue(getDependent().toCIMObjectPath(dependentNamespace)));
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
	 * All properties, both references included, are written by the parent call; nothing here adds
	 * to the instance.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		super.updateCIMInstance(cimInstance, namespace, properties);
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
	}
	

	/**
	 * Names the instance after this class before the parent fills in both references.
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
	
	/**
	 * True for this class name in any case, or for CIM_Dependency through the parent.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className)) return true;
		return CIM_DependencyInstance.isa(className);
	}

	/**
	 * Static, so it hides rather than overrides the parent's printProps; it names the reference
	 * types as logical device and service access point.
	 */
	public static void printProps()
	{
		System.out.println("    Antecedent  CIM_LogicalDevice REF  <=========key");
		System.out.println("    Dependent  CIM_ServiceAccessPoint REF  <=========key");
	}

	public static void main(String[] args)
	{
		System.out.println("class CIM_DeviceSAPImplementation {");
		printProps();
		System.out.println("}");
	}
}
