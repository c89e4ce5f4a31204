/*
 * Maps the IBM_MemoryCapacity CIM class, keyed by Name and MemoryType, onto the inherited
 * memory-capacity fields. toCIMInstance creates an instance under this class name and fills it
 * through updateCIMInstance, which defers to the superclass. toString renders that instance, and
 * isa and printProps describe the class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class IBM_MemoryCapacityInstance extends CIM_MemoryCapacityInstance {

	public IBM_MemoryCapacityInstance(
		String name, UnsignedInt16 memoryType) {
		super(name, memoryType);
	}

	public IBM_MemoryCapacityInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * Name and MemoryType become the two keys, so two instances that differ only in MemoryType get
	 * distinct paths.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("Name", new CIMValue(getName()));
		cop.addKey("MemoryType", new CIMValue(getMemoryType()));
		return cop;
	}

	public String toString() {
		try {
			// Uses the root/ibmsd namespace and a null property list; a CIMException yields null
			// after its stack trace is printed.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	protected void updateCIMInstance(
		CIMInstance ci, String namespace, String[] pl)
	throws CIMException {
		/* superclass */
		super.updateCIMInstance(ci, namespace, pl);

		List pl2 = (pl == null) ? null : Arrays.asList(pl);
	}

	public CIMInstance toCIMInstance(String namespace, String[] pl)
	throws CIMException {
		// Creating the instance here is what stamps it with IBM_MemoryCapacity rather than a
		// parent class name.
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, pl);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		// Any name that the parent's isa accepts is accepted here too.
		return CIM_MemoryCapacityInstance.isa(classname);
	}

	public static void printProps() {
		System.out.println("    Name  string  <=========key");
		System.out.println("    MemoryType  uint16  <=========key");
		System.out.println("    MinimumMemoryCapacity  uint64");
		System.out.println("    MaximumMemoryCapacity  uint64");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		IBM_MemoryCapacityInstance.printProps();
		System.out.println("}");
	}

	/** CIM Meta-Data: Classname */
	public static final String CLASSNAME = "IBM_MemoryCapacity";

}
