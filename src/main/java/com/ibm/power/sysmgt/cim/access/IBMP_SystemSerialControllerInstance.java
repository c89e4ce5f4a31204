/*
 * Models one IBMP_SystemSerialController association keyed by two references, a group component
 * and a part component, both InstanceInterface objects. toCIMObjectPath converts each component to
 * its own object path and adds it as a reference key. toCIMInstance creates an empty instance of
 * this class and fills it through updateCIMInstance, leaving all property work to the superclass.
 * printProps and main write a text outline of the class and its two keys to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SystemSerialControllerInstance extends IBM_SystemDeviceInstance {
	public static final String CLASSNAME = "IBMP_SystemSerialController";

	public IBMP_SystemSerialControllerInstance(InstanceInterface groupComponent, InstanceInterface partComponent) {
		super(groupComponent, partComponent);
	}

	public IBMP_SystemSerialControllerInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(_namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(_namespace)));
		return cop;
	}

	/**
	 * The association path is built in _namespace while the group and part references resolve in
	 * their own namespaces, so each side can point to a component stored in a different namespace.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace, String groupcomponentnamespace, String partcomponentnamespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupcomponentnamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partcomponentnamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Renders the full instance from root/ibmsd with no property filter; a CIMException is
			// caught, its stack trace printed, and null is returned rather than text.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// Every property this class contributes comes from the superclass call, which receives the
		// caller's namespace and filter unchanged.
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
		// Case is ignored, so "ibmp_systemserialcontroller" matches; otherwise the superclass
		// check decides, and it also accepts ancestor class names.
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
