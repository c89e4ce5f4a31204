/*
 * Models one IBMP_VLANVLANEndpoint membership association, keyed by a collection reference and a
 * member reference, each held as an InstanceInterface. toCIMObjectPath turns each into its own
 * object path in the same namespace and stores them as the Collection and Member keys.
 * toCIMInstance creates an empty instance of this class and fills it through updateCIMInstance,
 * with all properties coming from the superclass. printProps and main print the class and its two
 * key references to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VLANVLANEndpointInstance extends CIM_MemberOfCollectionInstance {
	public static final String CLASSNAME = "IBMP_VLANVLANEndpoint";

	public IBMP_VLANVLANEndpointInstance(InstanceInterface collection, InstanceInterface member) {
		super(collection, member);
	}

	public IBMP_VLANVLANEndpointInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * Both references are resolved in _namespace; there is no overload here for putting the
	 * collection and member in different namespaces.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("Collection", new CIMValue(getCollection().toCIMObjectPath(_namespace)));
		cop.addKey("Member", new CIMValue(getMember().toCIMObjectPath(_namespace)));
		return cop;
	}

	public String toString() {
		try {
			// Builds the full instance in root/ibmsd with no filter; on a CIMException the stack
			// trace is printed and null is returned.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// All properties come from the superclass, which gets the same namespace and filter.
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
		// Matching ignores case; any other name falls through to the superclass check, which also
		// accepts ancestor class names.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		if (CIM_MemberOfCollectionInstance.isa(classname))
			return true;
		return false;
	}

	public static void printProps() {
		System.out.println("    " + "Collection" + "  " + "CIM_Collection REF" + "  <=========key");
		System.out.println("    " + "Member" + "  " + "CIM_ManagedElement REF" + "  <=========key");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
