package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * IBMP_CecInstDeletionInstance is the "IBMP_CecInstDeletion" Class Definition 
 * that is used with Indication Provider.
 * 
 * These events are raised when the Cec instance is deleted.
 */
public class IBMP_CecInstDeletionInstance extends IBM_InstDeletionInstance {
	/** 
	 * Name of CIM class
	 */
	public static final String CLASSNAME = "IBMP_CecInstDeletion";

	/**
	 * Constructor
	 */
	public IBMP_CecInstDeletionInstance() {
	}

	/**
	 * Constructor
	 * 
	 * @param name CIMObjectPath of the instance
	 */
	public IBMP_CecInstDeletionInstance(CIMObjectPath name) {
	}

	/**
	 * The path has no keys, so every deletion indication resolves to the same object path.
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
			// Uses the fixed "root/ibmsd" namespace and no property filter; a CIMException yields
			// a null string.
			tmpRC = toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
			ce.printStackTrace();
		}
		return tmpRC;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.power.sysmgt.cim.access.IBM_InstDeletionInstance#updateCIMInstance(org.pegasus.jmpi.CIMInstance,
	 *      java.lang.String, java.lang.String[])
	 */
	protected void updateCIMInstance(CIMInstance ci,
			String namespace, String[] propertyList) throws CIMException {
		// Every property is filled by the superclass; this class adds only its class name.
		super.updateCIMInstance(ci, namespace, propertyList);

		List list = null;

		if (propertyList != null) {
			// The list is computed but unused because there are no local properties to filter.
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
		// Filling happens after construction so the inherited properties land on the subclass
		// name.
		updateCIMInstance(ci, namespace, propertyList);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Determines if a specified className has the same name as the
	 * IBMP_CecInstDeletion
	 * 
	 * @param className String class of interest
	 * @return boolean True or False
	 */
	public static boolean isa(String className) {
		// Matching ignores case; otherwise the parent's isa decides, so parent class names also
		// match.
		if (CLASSNAME.equalsIgnoreCase(className)) {
			return true;
		}
		return IBM_InstDeletionInstance.isa(className);
	}

	/**
	 * Prints all the CIM Properties in the IBMP_CecInstDeletion Class
	 */
	public static void printProps() {
		// Printed text only; changing it does not change what is sent.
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
		System.out.println("class IBMP_CecInstDeletion {");
		printProps();
		System.out.println("}");
	}
}
