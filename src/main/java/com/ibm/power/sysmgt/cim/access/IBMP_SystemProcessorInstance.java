/*
 * Models one IBMP_SystemProcessor association between a group component and a part component, both
 * held as InstanceInterface objects that serve as its keys. toCIMObjectPath turns each component
 * into its own object path and stores them as reference keys. toCIMInstance creates an empty
 * instance of this class and fills it through updateCIMInstance, which defers all property work to
 * the superclass. printProps and main print a text outline of the class and its two key references
 * to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_SystemProcessorInstance extends IBM_SystemDeviceInstance {
	public static final String CLASSNAME = "IBMP_SystemProcessor";

	public IBMP_SystemProcessorInstance(InstanceInterface groupComponent, InstanceInterface partComponent) {
		super(groupComponent, partComponent);
	}

	public IBMP_SystemProcessorInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(_namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(_namespace)));
		return cop;
	}

	/**
	 * Unlike the one-namespace form, each reference is resolved in its own namespace, so the group
	 * and part paths may point into namespaces other than the association's own _namespace.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace, String groupcomponentnamespace, String partcomponentnamespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupcomponentnamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partcomponentnamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Produces text from the full instance in root/ibmsd with no filter; when a
			// CIMException is thrown, the stack trace is printed and null comes back.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// All properties are written by the superclass, which receives the same namespace and
		// filter.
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
		// Matching ignores case, so "ibmp_systemprocessor" is accepted; failing that, the
		// superclass check also accepts any ancestor class name.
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
