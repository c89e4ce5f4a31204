/*
 * Represents a CIM_ProcessIndication, which has no keys or properties of its own and gets its
 * content through the CIM_IndicationInstance superclass. toCIMInstance creates an instance under
 * this class name and has updateCIMInstance fill it through the superclass, while toCIMObjectPath
 * returns a path holding only the class name and namespace. isa, printProps and main give a
 * class-name check and a text outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class CIM_ProcessIndicationInstance extends CIM_IndicationInstance  {
	public static final String CLASSNAME = "CIM_ProcessIndication";
	

	/**
	 * Implicitly runs the superclass no-argument constructor.
	 */
	public CIM_ProcessIndicationInstance()
	{
	}
	
	public CIM_ProcessIndicationInstance(CIMObjectPath objectPath)
	{
	}
	
	/**
	 * No keys are added, so the path names only the class within the namespace.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		return objectPath;
	}
	
	/**
	 * Converts with a null filter in a fixed namespace; on a CIMException it prints the stack
	 * trace and returns null.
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
	
	protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] property_list)
		throws CIMException
	{
		// All property writing happens in the superclass, which receives the filter unchanged.
		super.updateCIMInstance(cimInstance, namespace, property_list);
		List props = null;
		if (property_list != null)
			props = Arrays.asList(property_list);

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
	 * Matches this name ignoring case, otherwise defers to the indication ancestor check.
	 */
	public static boolean isa(String className)
	{
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_IndicationInstance.isa(className);
	}


	
	/**
	 * Lists inherited indication properties only; none is marked as a key.
	 */
	public static void printProps() {
		System.out.println("    IndicationIdentifier  string");
		System.out.println("    CorrelatedIndications  string[ ]");
		System.out.println("    IndicationTime  datetime");
		System.out.println("    PerceivedSeverity  uint16");
		System.out.println("    OtherSeverity  string");
	}

	public static void main(String[] args) {
		System.out.println("class CIM_ProcessIndication {");
		CIM_ProcessIndicationInstance.printProps();
		System.out.println("}");		
	}

}
