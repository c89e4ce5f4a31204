/*
 * Maps the IBM_MAPAdminDomain CIM class onto the inherited admin-domain fields. toCIMObjectPath
 * builds a path from the CreationClassName and Name keys. toCIMInstance creates an instance under
 * this class name and lets updateCIMInstance, which defers to the superclass, fill its properties.
 * isa matches this class name or defers to the parent's check, and printProps with main print the
 * class's property outline.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_MAPAdminDomainInstance extends CIM_AdminDomainInstance {

	public IBM_MAPAdminDomainInstance(String creationClassName, String name) {
		super(creationClassName, name);
	}

	public IBM_MAPAdminDomainInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * The key names match the two properties flagged as keys in printProps.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("Name", new CIMValue(getName()));
		return cop;
	}

	public String toString() {
		try {
			// Renders the whole instance in the root/ibmsd namespace with no property filter.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ex) {
			// On CIMException the stack trace is printed and null is returned, so concatenating
			// the result can yield the text "null".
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
		// The instance carries this subclass's name, while every property value is written by the
		// superclass update.
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, pl);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		// Comparison ignores case, so "ibm_mapadmindomain" matches as well.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		return CIM_AdminDomainInstance.isa(classname);
	}

	public static void printProps() {
		System.out.println("    NameFormat  string");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    Name  string  <=========key");
		System.out.println("    PrimaryOwnerName  string");
		System.out.println("    PrimaryOwnerContact  string");
		System.out.println("    Roles  string[ ]");
		System.out.println("    EnabledState  uint16");
		System.out.println("    OtherEnabledState  string");
		System.out.println("    RequestedState  uint16");
		System.out.println("    EnabledDefault  uint16");
		System.out.println("    TimeOfLastStateChange  datetime");
		System.out.println("    InstallDate  datetime");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		IBM_MAPAdminDomainInstance.printProps();
		System.out.println("}");
	}

	/** CIM Meta-Data: Classname */
	public static final String CLASSNAME = "IBM_MAPAdminDomain";

}
