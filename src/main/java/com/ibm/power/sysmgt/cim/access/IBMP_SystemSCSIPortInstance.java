/*
 * Models one IBMP_SystemSCSIPort association whose keys are references to a group component and a
 * part component, each an InstanceInterface. toCIMObjectPath gets an object path from each
 * component and adds both as reference keys on this class's path. toCIMInstance builds an empty
 * instance of this class and calls updateCIMInstance, where the superclass supplies all
 * properties. printProps and main print the class name and its two key references to standard
 * output as a text outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SystemSCSIPortInstance extends IBM_SystemDeviceInstance {
	public static final String CLASSNAME = "IBMP_SystemSCSIPort";

	public IBMP_SystemSCSIPortInstance(InstanceInterface groupComponent, InstanceInterface partComponent) {
		super(groupComponent, partComponent);
	}

	public IBMP_SystemSCSIPortInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(_namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(_namespace)));
		return cop;
	}

	/**
	 * The association path goes in _namespace, but the group and part references are each built in
	 * the namespace passed for them, which lets the keys point at components stored in different
	 * namespaces.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace, String groupcomponentnamespace, String partcomponentnamespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupcomponentnamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partcomponentnamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Uses root/ibmsd and a null filter to render every property; on a CIMException the
			// stack trace is printed and the method returns null.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// The superclass fills every property here, using the same namespace and property filter.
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
		// The check ignores case, so "IBMP_SYSTEMSCSIPORT" matches; any other name is handed to
		// the superclass check, which also accepts ancestor class names.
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
