/*
 * Models one IBMP_SystemIOSlot association, whose two keys are references to a group component and
 * a part component, each an InstanceInterface. toCIMObjectPath builds the association's key path
 * by asking each component for its own object path and storing it as a reference value.
 * toCIMInstance creates an empty instance of this class and passes it to updateCIMInstance, which
 * fills it through the superclass. printProps and main print a text outline of the class and its
 * two key references to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SystemIOSlotInstance extends IBM_SystemDeviceInstance {
	public static final String CLASSNAME = "IBMP_SystemIOSlot";

	public IBMP_SystemIOSlotInstance(InstanceInterface groupComponent, InstanceInterface partComponent) {
		super(groupComponent, partComponent);
	}

	public IBMP_SystemIOSlotInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(_namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(_namespace)));
		return cop;
	}

	/**
	 * Each referenced component is resolved in its own namespace, so the association path can sit
	 * in _namespace while the group and part paths point into other namespaces.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace, String groupcomponentnamespace, String partcomponentnamespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupcomponentnamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partcomponentnamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Builds the whole instance in root/ibmsd with no property filter; if a CIMException
			// occurs, its stack trace is printed and null is returned instead of a string.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// Every property this class writes comes from this superclass call, which gets the same
		// namespace and filter.
		super.updateCIMInstance(targetinst, _namespace, _propertylist);

		List _properties = null;
		if (_propertylist != null)
			_properties = Arrays.asList(_propertylist);

	}

	public CIMInstance toCIMInstance(String _namespace, String[] _propertylist) throws CIMException {
		CIMInstance inst = new CIMInstance(CLASSNAME);
		updateCIMInstance(inst, _namespace, _propertylist);
		return inst;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		// The comparison ignores case, so "ibmp_systemioslot" also matches; any other name is
		// passed to the superclass check, so an ancestor's class name returns true as well.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		if (IBM_SystemDeviceInstance.isa(classname))
			return true;
		return false;
	}

	public static void printProps() {
		System.out.println("    " + "GroupComponent" + "  " + "CIM_System REF" + "  <=========key");
		System.out.println("    " + "PartComponent" + "  " + "CIM_LogicalDevice REF" + "  <=========key");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
