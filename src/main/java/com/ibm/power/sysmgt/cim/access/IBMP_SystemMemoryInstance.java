/*
 * Models one IBMP_SystemMemory association, keyed by a group-component reference and a
 * part-component reference, each held as an InstanceInterface. toCIMObjectPath asks both
 * components for their own object paths and adds them as reference keys. toCIMInstance starts from
 * an empty instance of this class and lets updateCIMInstance fill it, with all property work done
 * by the superclass. printProps and main print a short text outline of the class and its two keys
 * to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SystemMemoryInstance extends IBM_SystemDeviceInstance {
	public static final String CLASSNAME = "IBMP_SystemMemory";

	public IBMP_SystemMemoryInstance(InstanceInterface groupComponent, InstanceInterface partComponent) {
		super(groupComponent, partComponent);
	}

	public IBMP_SystemMemoryInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(_namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(_namespace)));
		return cop;
	}

	/**
	 * The association's own path is built in _namespace, while the group and part references are
	 * resolved in the two separate namespaces given, which matters when the components are
	 * registered elsewhere.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace, String groupcomponentnamespace, String partcomponentnamespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupcomponentnamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partcomponentnamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Converts the instance in root/ibmsd with every property allowed; a CIMException is
			// caught, its stack trace printed, and null returned.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// The superclass writes all properties here, receiving the caller's namespace and property
		// filter unchanged.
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
		// Case is ignored, so "IBMP_SYSTEMMEMORY" matches too; otherwise the superclass check
		// decides, so names of ancestor classes also yield true.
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
