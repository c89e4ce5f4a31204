/*
 * Models the CIM_Dependency association, whose two keys are references to other instances held as
 * InstanceInterface objects. Paths and instances carry each end as that end's own object path,
 * produced by calling toCIMObjectPath on the referenced object, so converting a dependency also
 * converts both ends.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_DependencyInstance implements InstanceInterface
{
	/**
	 * Never reassigned after this initializer, so isAssociation as written here always returns
	 * true.
	 */
	private boolean mIsAssociation = true;
	public boolean isAssociation()
	{
		return mIsAssociation;
	}
	public final static String CLASSNAME = "CIM_Dependency";	
	public final static String KEY_ANTECEDENT = "Antecedent";
	public final static String KEY_DEPENDENT = "Dependent";
	
	private InstanceInterface mAntecedent;
	private InstanceInterface mDependent;
	
	public CIM_DependencyInstance(InstanceInterface antecedent, InstanceInterface dependent)
	{
		mAntecedent = antecedent;
		mDependent = dependent;
	}
	/**
	 * Rebuilds both ends from the given path's key values; a key value that is not an
	 * InstanceInterface makes the cast throw ClassCastException.
	 */
	public CIM_DependencyInstance(CIMObjectPath path)
	{
		mAntecedent = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_ANTECEDENT);
		mDependent = (InstanceInterface)InstanceUtils.getKeyValue(path, KEY_DEPENDENT);
	}
	
	/**
	 * Both references must be non-null here, since each is dereferenced to build its own path.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
	{
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		//for an association the namespace is the same for both pieces of it
		cop.addKey(KEY_ANTECEDENT, new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
		cop.addKey(KEY_DEPENDENT, new CIMValue(getDependent().toCIMObjectPath(namespace)));
		return cop;
	}
	
	/**
	 * Variant for ends that live in other namespaces: the association path uses classNamespace,
	 * while the antecedent and dependent paths use their own, e.g. an association in one namespace
	 * pointing to a device path in another.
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
	 * There is no superclass call, as this class implements the interface directly. A null end is
	 * skipped rather than written, so unlike toCIMObjectPath this tolerates a missing reference;
	 * both ends share the given namespace.
	 */
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] properties) throws CIMException
	{
		List listOfProps = null;
		if (properties != null)
		{
			listOfProps = Arrays.asList(properties);
		}
		if (mAntecedent != null && (properties == null || listOfProps.contains(KEY_ANTECEDENT)))
		{
			cimInstance.setProperty(KEY_ANTECEDENT, new CIMValue(mAntecedent.toCIMObjectPath(namespace)));
		}
		if (mDependent != null && (properties == null || listOfProps.contains(KEY_DEPENDENT)))
		{
			cimInstance.setProperty(KEY_DEPENDENT, new CIMValue(mDependent.toCIMObjectPath(namespace)));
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
	 * Accepts only CIM_Dependency, ignoring case; there is no parent class to defer to.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className)) return true;
		return false;
	}
	
	public InstanceInterface getAntecedent()
	{
		return mAntecedent;
	}

	public InstanceInterface getDependent()
	{
		return mDependent;
	}

	public static void printProps()
	{
		System.out.println("    Antecedent  CIM_ManagedElement REF  <=========key");
		System.out.println("    Dependent  CIM_ManagedElement REF  <=========key");
	}
	
	public static void main(String[] args)
	{
		System.out.println("class CIM_Dependency {");
		printProps();
		System.out.println("}");
	}
}
