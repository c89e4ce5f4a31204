package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM_AdminDomain wrapper that adds no fields of its own; all key and property handling comes from
 * CIM_SystemInstance.
 */
public class CIM_AdminDomainInstance extends CIM_SystemInstance {

	public final static String CLASSNAME = "CIM_AdminDomain";
	/**
	 * A class that represents an administrative domain.
	 * An administrative domain is a logical collection of ManagedSystemElements that
	 a user considers management peers.
	 The members are not necessarily alike with respect to class or other
	 characteristics. An example of an administrative domain is that which
	 is based on physical location, such as an office or building.
	 <p/>
	 * This class is derived from CIM_System.
	 <p/>
	 * This has following properties.
	 * <li> NameFormat
	 * <li> <b>CreationClassName </b> (key) 
	 * <li> <b>Name </b> (key) 
	 * <li> PrimaryOwnerName
	 * <li> PrimaryOwnerContact
	 * <li> Roles
	 * </p><p/>
	 */

	/** Constructor.
	 *  @param sscn the value  of <b>CreationClassName</b>
	 *  @param sn the value  of <b>Name</b>
	 */
	public CIM_AdminDomainInstance(String sscn,String sn)
	{
		super(sscn,sn);
	}

	/** Constructor.
	 *  @param       path    the path of the instance to be constructed
	 */
	public CIM_AdminDomainInstance(CIMObjectPath path)
	{
		super(path);
	}

	/**
	 *  Get the CIMObjectPath of this instance.
	 * @throws CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// The path always uses CLASSNAME rather than getCreationClassName(), so the class part
		// names CIM_AdminDomain even when the CreationClassName key holds a subclass name.
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, namespace);
		// Both keys are always added, even when null, since getCreationClassName() and getName()
		// are passed straight to CIMValue.
		objectPath.addKey("CreationClassName",new CIMValue(getCreationClassName()));
		objectPath.addKey("Name",new CIMValue(getName()));

		return objectPath;
	}

	public String toString() {		
			try {
				// The namespace is fixed to root/ibmsd and a null property list means every set
				// property is written.
				return toCIMInstance("root/ibmsd", null).toString();
			} catch (CIMException e) {
				
				// On failure the stack trace goes to standard error and toString() returns null,
				// so callers that print or concatenate the result may see "null".
				e.printStackTrace();
				return null;
			}		

	}
	protected void updateCIMInstance( CIMInstance instance, String namespace, String[] propertyNames ) throws CIMException {

		super.updateCIMInstance(instance, namespace, propertyNames);
		List pn = null;
		// This class sets no extra properties, so pn is built but never read; only the superclass
		// work takes effect.
		if(propertyNames != null) pn = Arrays.asList(propertyNames);
	}

	/**
	 *  Derive a CIMInstance from this instance
	 * @throws CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propertyNames) throws CIMException {
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance,namespace,propertyNames);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String className) {
		// The name match ignores case, so "cim_admindomain" also matches; otherwise the check
		// walks up to CIM_System.
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_SystemInstance.isa(className);
	}

	/**
	 * The listing includes inherited properties; it is static text and does not change when fields
	 * are added.
	 */
	static public void printProps()
	{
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

	static public void main(String[] args) {
		System.out.println("class CIM_AdminDomain {");
		CIM_AdminDomainInstance.printProps();
		System.out.println("}");
	}
}
