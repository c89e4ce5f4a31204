package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Instance-creation indication class; it adds no properties of its own to
 * CIM_InstCreationInstance.
 */
public class IBM_InstCreationInstance extends CIM_InstCreationInstance 
{
	/**
	 * Construct a new IBM_InstCreation object instance
	 */
	public IBM_InstCreationInstance() 
	{}

	/**
	 * Construct a new IBM_InstCreation representation of the given
	 * CIMObjectPath.  Do not query the HMC to create the object.
	 */
	public IBM_InstCreationInstance(CIMObjectPath path) 
	{}

	/**
	 * Get a CIMObjectPath representation of this object 
	 * which references the given namespace.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) 
	throws CIMException 
	{
		return new CIMObjectPath(CLASSNAME, namespace);
	}

	/**
	 * Get this instance as a String.
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		try 
		{
			return toCIMInstance(
	      		"root/ibmsd", null).toString();
		} 
		catch (CIMException e) 
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Return a CIMInstance representation of this object
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyNames) 
	throws CIMException 
	{
		CIMInstance cinst = new CIMInstance(
				IBM_InstCreationInstance.CLASSNAME);
		
		updateCIMInstance(cinst, namespace, propertyNames);
		return cinst;
	}

	/**
	 * Update an existing CIMInstance with the property values
	 * of this object
	 */
	protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] propertyNames) 
	throws CIMException 
	{
		// Every property of this class comes from the parent; the rest of this method adds
		// nothing.
		super.updateCIMInstance(cinst, namespace, propertyNames);
		List plist = null;
		if ( propertyNames != null )
		{
			plist = Arrays.asList( propertyNames );
		}	
		
		Object ob = null;
		
		
	}

	/**
	 * Return the classname for this object.
	 */
	public String getClassName() 
	{
		return IBM_InstCreationInstance.CLASSNAME;
	}

	/**
	 * Case-insensitive match on this class name, otherwise defers to the parent class check.
	 */
	public static boolean isa(String cn)
	{
		if ( CLASSNAME.equalsIgnoreCase(cn) )
		{
			return true;
		}
		else return CIM_InstCreationInstance.isa(cn);
	}

	
	/////////////////////////////////////////////////////////////////////
	/**
	 * The name of this class
	 */
	public static final String CLASSNAME = "IBM_InstCreation";


	//----------------------------------------------------------------
	/**
	 * Print the properties of IBM_InstCreation in ".mof" form.
	 */
	public static void printProps()
	{
        System.out.println("    SourceInstance  string");
        System.out.println("    SourceInstanceModelPath  string");
        System.out.println("    SourceInstanceHost  string");
        System.out.println("    IndicationIdentifier  string");
        System.out.println("    CorrelatedIndications  string[ ]");
        System.out.println("    IndicationTime  datetime");
        System.out.println("    PerceivedSeverity  uint16");
        System.out.println("    OtherSeverity  string");
        System.out.println("    IndicationFilterName  string");
	}

	public static void main(String[] a)
	{
		System.out.println("class IBM_InstCreation {");
		printProps();
		System.out.println("}");
	}

}
