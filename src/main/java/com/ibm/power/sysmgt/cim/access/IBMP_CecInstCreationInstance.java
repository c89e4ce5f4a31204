package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * IBMP_CecInstCreationInstance is the "IBMP_CecInstCreation" Class Definition 
 * that is used with Indication Provider.
 * 
 * These events are raised when the Cec instance is created.
 */
public class IBMP_CecInstCreationInstance extends IBM_InstCreationInstance {
	/** 
	 * Name of CIM class
	 */
	public static final String CLASSNAME = "IBMP_CecInstCreation";

	/**
	 * Constructor
	 */
	public IBMP_CecInstCreationInstance() {
	}

	/**
	 * Constructor
	 * 
	 * @param name CIMObjectPath of the instance
	 */
	public IBMP_CecInstCreationInstance(CIMObjectPath name) {
	}

	/**
	 * With no keys in the path, all creation indications share one object path.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath oName = new CIMObjectPath(CLASSNAME, namespace);
		return oName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String tmpRC = null;

		try {
			// Uses the fixed "root/ibmsd" namespace and all properties; returns null if building
			// the instance fails.
			tmpRC = toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
			ce.printStackTrace();
		}
		return tmpRC;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.power.sysmgt.cim.access.IBM_InstCreationInstance#updateCIMInstance(org.pegasus.jmpi.CIMInstance,
	 *      java.lang.String, java.lang.String[])
	 */
	protected void updateCIMInstance(CIMInstance ci,
			String namespace, String[] propertyList) throws CIMException {
		// All properties come from the superclass; this class contributes only the class name.
		super.updateCIMInstance(ci, namespace, propertyList);

		List list = null;

		if (propertyList != null) {
			// This list is never read; it stays only to match the shape of the other instance
			// classes.
			list = Arrays.asList(propertyList);
		}
	}

	/**
	 * API: Create a CIMInstance based on defined properties and specified list
	 * Keeping this function public so application can use this for
	 * visibility/debugging. Returns a CIMInstance object. 
	 * 
	 * @param namespace   String namespace of interest
	 * @param propertyList    String[] array of properties
	 * @return CIMInstance
	 * @throws CIMException
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
			throws CIMException {
		CIMInstance ci = new CIMInstance(CLASSNAME);
		// The instance is created under CLASSNAME first, so the properties filled by the
		// superclass land on this subclass name.
		updateCIMInstance(ci, namespace, propertyList);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Determines if a specified className has the same name as the
	 * IBMP_CecInstCreation
	 * 
	 * @param className String class of interest
	 * @return boolean True or False
	 */
	public static boolean isa(String className) {
		// Matching is case-insensitive, and a miss is delegated to the parent so ancestor names
		// are accepted too.
		if (CLASSNAME.equalsIgnoreCase(className)) {
			return true;
		}
		return IBM_InstCreationInstance.isa(className);
	}

	/**
	 * Prints all the CIM Properties in the IBMP_CecInstCreation Class
	 */
	public static void printProps() {
		// Printed text only, not derived from the properties actually set.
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

	/**
	 * Defines the main method
	 * 
	 * @param args String[] array of arguments
	 */
	public static void main(String[] args) {
		System.out.println("class IBMP_CecInstCreation {");
		printProps();
		System.out.println("}");
	}
}
