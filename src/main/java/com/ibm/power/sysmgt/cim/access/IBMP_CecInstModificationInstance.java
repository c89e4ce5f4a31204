package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * IBMP_CecInstModificationInstance is the "IBMP_CecInstModification" Class 
 * Definition that is used with Indication Provider.
 * 
 * These events are raised when the CEC instance is modified.
 */
public class IBMP_CecInstModificationInstance extends
		IBM_InstModificationInstance {
	/** 
	 * Name of CIM class
	 */
	public static final String CLASSNAME = "IBMP_CecInstModification";

	/**
	 * Constructor
	 */
	public IBMP_CecInstModificationInstance() {
	}

	/**
	 * Constructor
	 * 
	 * @param name CIMObjectPath of the instance
	 */
	public IBMP_CecInstModificationInstance(CIMObjectPath name) {
	}

	/**
	 * No key properties are added, so every modification indication has the same path.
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
			// Fixed "root/ibmsd" namespace with all properties; on failure the trace is printed
			// and null is returned.
			tmpRC = toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
			ce.printStackTrace();
		}
		return tmpRC;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.power.sysmgt.cim.access.IBM_InstModificationInstance#updateCIMInstance(org.pegasus.jmpi.CIMInstance,
	 *      java.lang.String, java.lang.String[])
	 */
	protected void updateCIMInstance(CIMInstance ci,
			String namespace, String[] propertyList) throws CIMException {
		// The superclass sets every property, including PreviousInstance and SourceInstance.
		super.updateCIMInstance(ci, namespace, propertyList);

		List list = null;

		if (propertyList != null) {
			// The list is left unused because this class adds no properties.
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
		// Filling the instance after it exists under CLASSNAME keeps the subclass name on the
		// result.
		updateCIMInstance(ci, namespace, propertyList);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Determines if a specified className has the same name as the
	 * IBMP_CecInstModification
	 * 
	 * @param className String class of interest
	 * @return boolean True or False
	 */
	public static boolean isa(String className) {
		// Matching is case-insensitive and falls back to the parent's names.
		if (CLASSNAME.equalsIgnoreCase(className)) {
			return true;
		}
		return IBM_InstModificationInstance.isa(className);
	}

	/**
	 * Prints all the CIM Properties in the IBMP_CecInstModification Class
	 */
	public static void printProps() {
		// PreviousInstance is listed first, which sets this apart from the creation and deletion
		// listings; the text is informational only.
		System.out.println("    PreviousInstance  string");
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
		System.out.println("class IBMP_CecInstModification {");
		printProps();
		System.out.println("}");
	}
}
