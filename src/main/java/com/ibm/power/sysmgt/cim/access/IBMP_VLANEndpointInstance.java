/*
 * Models one IBMP_VLANEndpoint instance, identified by four string keys: the hosting system's
 * creation class name, the system name, the endpoint's own creation class name, and its name. The
 * constructor passes these four strings to the superclass, and toCIMObjectPath reads them back
 * through getters to build the key path. toCIMInstance creates an empty instance of this class and
 * fills it through updateCIMInstance, where all properties come from the superclass. printProps
 * and main print every property with its CIM type, marking the four keys, as a text outline on
 * standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VLANEndpointInstance extends CIM_VLANEndpointInstance {
	public static final String CLASSNAME = "IBMP_VLANEndpoint";

	/**
	 * Argument order matters: it is system creation class name, system name, creation class name,
	 * then name, and the superclass stores them for the getters used by toCIMObjectPath.
	 */
	public IBMP_VLANEndpointInstance(String systemcreationclassname, String systemname, String creationclassname, String name) {
		super(systemcreationclassname, systemname, creationclassname, name);
	}

	public IBMP_VLANEndpointInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * Keys are added in the same order the constructor takes them; a path built here names all
	 * four keys, so a lookup from it must match all four values.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("Name", new CIMValue(getName()));
		return cop;
	}

	public String toString() {
		try {
			// Renders the full instance in root/ibmsd with no property filter; if a CIMException
			// occurs, the stack trace is printed and null is returned.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// Every property written for this class comes from the superclass call, which gets the
		// same namespace and filter; this class adds none of its own.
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
		// Case is ignored, so "ibmp_vlanendpoint" matches; any other name is passed to the
		// superclass check, so an ancestor's class name also returns true.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		if (CIM_VLANEndpointInstance.isa(classname))
			return true;
		return false;
	}

	/**
	 * Prints one line per property as name and CIM type, with array types shown as "[ ]" and the
	 * four key properties flagged with the arrow marker; the list is a fixed text outline and is
	 * not read from any live instance.
	 */
	public static void printProps() {
		System.out.println("    " + "DesiredEndpointMode" + "  " + "uint16");
		System.out.println("    " + "OtherEndpointMode" + "  " + "string");
		System.out.println("    " + "OperationalEndpointMode" + "  " + "uint16");
		System.out.println("    " + "DesiredVLANTrunkEncapsulation" + "  " + "uint16");
		System.out.println("    " + "OtherTrunkEncapsulation" + "  " + "string");
		System.out.println("    " + "OperationalVLANTrunkEncapsulation" + "  " + "uint16");
		System.out.println("    " + "GVRPStatus" + "  " + "uint16");
		System.out.println("    " + "Description" + "  " + "string");
		System.out.println("    " + "OperationalStatus" + "  " + "uint16[ ]");
		System.out.println("    " + "EnabledState" + "  " + "uint16");
		System.out.println("    " + "TimeOfLastStateChange" + "  " + "datetime");
		System.out.println("    " + "Name" + "  " + "string" + "  <=========key");
		System.out.println("    " + "NameFormat" + "  " + "string");
		System.out.println("    " + "ProtocolType" + "  " + "uint16");
		System.out.println("    " + "ProtocolIFType" + "  " + "uint16");
		System.out.println("    " + "OtherTypeDescription" + "  " + "string");
		System.out.println("    " + "SystemCreationClassName" + "  " + "string" + "  <=========key");
		System.out.println("    " + "SystemName" + "  " + "string" + "  <=========key");
		System.out.println("    " + "CreationClassName" + "  " + "string" + "  <=========key");
		System.out.println("    " + "OtherEnabledState" + "  " + "string");
		System.out.println("    " + "RequestedState" + "  " + "uint16");
		System.out.println("    " + "EnabledDefault" + "  " + "uint16");
		System.out.println("    " + "InstallDate" + "  " + "datetime");
		System.out.println("    " + "StatusDescriptions" + "  " + "string[ ]");
		System.out.println("    " + "Status" + "  " + "string");
		System.out.println("    " + "Caption" + "  " + "string");
		System.out.println("    " + "ElementName" + "  " + "string");
	}

	/**
	 * Running the class alone prints the outline wrapped as "class IBMP_VLANEndpoint {" ... "}" to
	 * standard output.
	 */
	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
