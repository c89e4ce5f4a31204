/*
 * Represents one hosted dependency association between two instances and converts it to CIM object
 * paths and CIM instances of class IBM_HostedDependency. Its Antecedent and Dependent keys hold
 * the object paths of the two ends, while the parent class holds the ends and fills the instance
 * properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class
IBM_HostedDependencyInstance extends CIM_HostedDependencyInstance
{
	// ==== Public Constants ====
public static final String CLASSNAME = "IBM_HostedDependency";

// ==== Public Constructor =====
public
IBM_HostedDependencyInstance(InstanceInterface antecedent,
							 InstanceInterface dependent)
{
	super(antecedent, dependent);
}

public
IBM_HostedDependencyInstance(CIMObjectPath op)
{
	super(op);
}

// ==== Public methods =====
public CIMObjectPath
toCIMObjectPath(String namespace)
	throws CIMException
{
	CIMObjectPath ret = new CIMObjectPath(CLASSNAME, namespace);
	// Both ends are rendered with the same namespace as the association path itself.
	ret.addKey("Antecedent",
			   new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
	ret.addKey("Dependent",
			   new CIMValue(getDependent().toCIMObjectPath(namespace)));
	return ret;
}

/**
 * Each end is rendered with its own argument (h1 for the antecedent and h2 for the dependent),
 * while the association path itself keeps namespace.
 */
public CIMObjectPath
toCIMObjectPath(String namespace, String h1, String h2)
	throws CIMException
{
	CIMObjectPath ret = new CIMObjectPath(CLASSNAME, namespace);
	ret.addKey("Antecedent",
			   new CIMValue(getAntecedent().toCIMObjectPath(h1)));
	ret.addKey("Dependent",
			   new CIMValue(getDependent().toCIMObjectPath(h2)));
	return ret;
}

public String
toString()
{
	try
	{
		// Uses the fixed namespace "root/ibmsd" with a null property list; a CIMException prints
		// its stack trace, and the method returns null.
		return toCIMInstance("root/ibmsd", null).toString();
	}
	catch (CIMException e)
	{
		e.printStackTrace();
	}
	return null;
}

// ==== Protected methods =====
protected void
updateCIMInstance(CIMInstance ret,
				  String namespace, String[] propertyList)
	throws CIMException
{
	super.updateCIMInstance(ret, namespace, propertyList);
	List propList = null;
	if (propertyList != null) propList = Arrays.asList(propertyList);
}

public CIMInstance
toCIMInstance(String namespace, String[] propertyList) throws CIMException
{
	CIMInstance ret = new CIMInstance(CLASSNAME);
	updateCIMInstance(ret, namespace, propertyList);
	return ret;
}

// ==== Instance overrides =====
public String getClassName() { return CLASSNAME; }

// ==== Public static methods =====
public static boolean
isa(String className)
{
	// Case-insensitive match on this class name, and otherwise any name the parent's isa accepts
	// also returns true.
	if (CLASSNAME.equalsIgnoreCase(className)) return true;
	return CIM_HostedDependencyInstance.isa(className);
}

// ==== Misc methods =====
public static void
printProps()
{
	System.out.println("    Antecedent  CIM_ManagedElement REF  <=========key");
	System.out.println("    Dependent  CIM_ManagedElement REF  <=========key");
}

/**
 * Prints a class outline that shows the two key references.
 */
public static void main(String[] args)
{
	System.out.println("class " + CLASSNAME + " {");
	printProps();
	System.out.println("}");
}
 
} // IBM_HostedDependencyInstance
