/*
 * Models an IBMP_EndpointIdentity association linking two referenced instances, a SystemElement
 * and a SameElement, which the parent class holds. Its object path has two reference keys, each
 * being the object path of the referenced instance, built in the same namespace. toCIMInstance and
 * updateCIMInstance fill a CIMInstance through the parent, and this class adds no properties of
 * its own. isa accepts this class name in any letter case, or any name the parent accepts.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_EndpointIdentityInstance extends CIM_EndpointIdentityInstance
{
	/**
	 * Classname for this class.
	 */
	public static final String CLASSNAME = "IBMP_EndpointIdentity";

	
	/**
	 * Basic constructor.
	 * 
	 */
	public IBMP_EndpointIdentityInstance(InstanceInterface mSystemElement, InstanceInterface mSameElement)
	{
		super(mSystemElement, mSameElement);
	}
	
	
	public IBMP_EndpointIdentityInstance(CIMObjectPath path)
	{
		super(path);
		
		
		
	}
	
	
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
	
	    // Each reference key is built by asking the referenced instance for its own object path in
	    // the same namespace, so both references must be set before this is called. The keys nest
	    // the referenced instances' keys inside this path.
	    path.addKey("SystemElement", new CIMValue(this.getSystemElement().toCIMObjectPath(namespace))); 
	    path.addKey("SameElement", new CIMValue(this.getSameElement().toCIMObjectPath(namespace))); 
		
		 
		return path;
	}
	
	
	public String toString()
	{
		
		try
		{
			// Renders all properties in the fixed "root/ibmsd" namespace; on CIMException the
			// trace is printed and null is returned.
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch(CIMException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
		throws CIMException
	{
		CIMInstance instance = new CIMInstance(CLASSNAME);
		
		updateCIMInstance(instance, namespace, propertyList);
		
		return instance;
	}
	
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propertyList)
		throws CIMException
	{
		// Only the parent contributes properties, so the result matches what the parent writes for
		// the two references.
		super.updateCIMInstance(instance, namespace, propertyList);
		
		List filterProperties = null;
		if(propertyList != null)
		{
			filterProperties = Arrays.asList(propertyList);				
		}


	}
	
	
	public String getClassName()
	{
		return CLASSNAME;
	}
	
	
	/**
	 * For example, "IBMP_ENDPOINTIDENTITY" returns true by the case-insensitive check; any other
	 * name is decided by the parent's isa.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return CIM_EndpointIdentityInstance.isa(className);
	}
	
	
	/**	
	 * Print the list of properties for this class.
	 */
	public static void printProps()
	{
		
		// Both references print as keys, which matches the two keys added in toCIMObjectPath.
		System.out.println("    SystemElement"+"  "+"CIM_ProtocolEndpoint REF"+"  <=========key"	);	
		System.out.println("    SameElement"+"  "+"CIM_ProtocolEndpoint REF"+"  <=========key"	);	
		
	}
	
	/**	
	 * Print the class definition with its properties.
	 */
	public static void main(String args[])
	{
		System.out.println("class "+CLASSNAME+" {");
		printProps();
		System.out.println("}");
	}
	
}
