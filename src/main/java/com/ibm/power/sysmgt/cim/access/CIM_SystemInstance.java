package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * The CIM class that represent an instance of CIM_system.
 */
public class CIM_SystemInstance extends CIM_EnabledLogicalElementInstance {
	//class name
	public final static String CLASSNAME = "CIM_System";
	//key
	public final static String KEY_CREATIONCLASSNAME = "CreationClassName";
	public final static String KEY_NAME = "Name";
	//props
	public final static String PROP_NAMEFORMAT = "NameFormat";
	public final static String PROP_PRIMARYOWNERNAME = "PrimaryOwnerName";
	public final static String PROP_PRIMARYOWNERCONTACT = "PrimaryOwnerContact";
	public final static String PROP_ROLES = "Roles";

	//key vars
	private String mCreationClassName;
	//props vars
	private String mNameFormat;
	private String mPrimaryOwnerName;
	private String mPrimaryOwnerContact;
	private List mRoles;

	/**
	 * Constructor to build instances with a key.
	 */
	public CIM_SystemInstance(String creationClassName, String name) {
		//keys
		mCreationClassName = creationClassName;
		// Name is stored through setName rather than a field here, so the superclass holds it and
		// getName reads it back for the object path.
		setName(name);
	}

	/**
	 * Constructor to build instances with a CIMObjectPath.
	 */
	public CIM_SystemInstance(CIMObjectPath cop) {
		//keys
		mCreationClassName = (String)InstanceUtils.getKeyValue(cop, CIM_SystemInstance.KEY_CREATIONCLASSNAME);
		setName((String)InstanceUtils.getKeyValue(cop, CIM_SystemInstance.KEY_NAME));
	}

	/**
	 * Build a CIMObjectPath for this instance.
	 * @return CIMObjectPath
	 * @exception CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException {
		// The path always carries both keys, even when one is null; unlike updateCIMInstance,
		// there is no null check here.
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey(KEY_CREATIONCLASSNAME, new CIMValue(getCreationClassName()));
		cop.addKey(KEY_NAME, new CIMValue(getName()));
		return cop;
	}

	/**
	 * The String version for this instance.
	 * @return String
	 */
	public String toString() {
		CIMInstance cim;
		String s = null;
		try {
			// toString renders the full instance (null propList) in the fixed namespace
			// root/ibmsd. On a CIMException it prints the stack trace and returns null rather than
			// throwing.
			cim = toCIMInstance("root/ibmsd", null);
			s = cim.toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Copies this class's own values into ci after the superclass has set its inherited ones. A
	 * field is written only when it is non-null and propList is null or names it, so a null
	 * propList writes every set field and an empty array writes none of this class's fields.
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList) throws CIMException {
		super.updateCIMInstance(ci, namespace, propList);
		
		// pl stays null when propList is null; each check below tests propList == null first, so
		// pl.contains is never reached on a null list.
		List pl = null;
		if(propList != null) {
			pl = Arrays.asList(propList);
		}

		//keys
		if(mCreationClassName != null && (propList == null || pl.contains(KEY_CREATIONCLASSNAME)) )
			ci.setProperty(KEY_CREATIONCLASSNAME, new CIMValue(mCreationClassName));
		// props
		if(mNameFormat != null && (propList == null || pl.contains(PROP_NAMEFORMAT)) )
			ci.setProperty(PROP_NAMEFORMAT, new CIMValue(mNameFormat));
		if(mPrimaryOwnerName != null && (propList == null || pl.contains(PROP_PRIMARYOWNERNAME)) )
			ci.setProperty(PROP_PRIMARYOWNERNAME, new CIMValue(mPrimaryOwnerName));
		if(mPrimaryOwnerContact != null && (propList == null || pl.contains(PROP_PRIMARYOWNERCONTACT)) )
			ci.setProperty(PROP_PRIMARYOWNERCONTACT, new CIMValue(mPrimaryOwnerContact));
		// Roles is wrapped in a new Vector, so the CIMValue holds a snapshot of the list's
		// elements; later changes to the list set through setRoles do not show in ci.
		if(mRoles != null && (propList == null || pl.contains(PROP_ROLES)) )
			ci.setProperty(PROP_ROLES, new CIMValue(new Vector(mRoles)));
	}

	/**
	 * Build a CIMInstance for this instance.
	 * @return CIMInstance
	 * @exception CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList) throws CIMException {
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, propList);
		return(ci);
	}

	/**
	 * The name of the represented class.
	 * @return String
	 */
	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Check if the passed in input class is 
	 * related to the represented class based on
	 * is-a testing.
	 * @return boolean
	 */
	public static boolean isa(String className) {
		// The match ignores case, so "cim_system" also counts; any other name is passed up the
		// parent chain.
		if( CLASSNAME.equalsIgnoreCase(className) ) {
			return(true);
		}
		return(CIM_EnabledLogicalElementInstance.isa(className));
	}

	public String getCreationClassName() {
		return(mCreationClassName);
	}
    
	/**
	 * Get the NameFormat.
	 * 
	 * @return String
	 */
	public String getNameFormat() {
		return mNameFormat;
	}
    
	/**
	 * Set the NameFormat.
	 */
	public void setNameFormat(String m) {
		mNameFormat = m;
	}
    
	/**
	 * Get the PrimaryOwnerName.
	 * 
	 * @return String
	 */
	public String getPrimaryOwnerName() {
		return mPrimaryOwnerName;
	}
    
	/**
	 * Set the PrimaryOwnerName.
	 */
	public void setPrimaryOwnerName(String m) {
		mPrimaryOwnerName = m;
	}
    
	/**
	 * Get the PrimaryOwnerContact.
	 * 
	 * @return String
	 */
	public String getPrimaryOwnerContact() {
		return mPrimaryOwnerContact;
	}
    
	/**
	 * Set the PrimaryOwnerContact.
	 */
	public void setPrimaryOwnerContact(String m) {
		mPrimaryOwnerContact = m;
	}
    
	/**
	 * Get the Roles.
	 * 
	 * @return List
	 */
	public List getRoles() {
		return mRoles;
	}
    
	/**
	 * Set the Roles.
	 */
	public void setRoles(List m) {
		mRoles = m;
	}


	/**
	 * Prints the property layout for reference only; the inherited names here are fixed text and
	 * do not track the superclass's constants.
	 */
	public static void printProps() {
		//CIM_System props
		System.out.println("    " + KEY_CREATIONCLASSNAME + "  string  <=========key");
		System.out.println("    " + KEY_NAME + "  string  <=========key");
		System.out.println("    " + PROP_NAMEFORMAT + "  string");
		System.out.println("    " + PROP_PRIMARYOWNERNAME + "  string");
		System.out.println("    " + PROP_PRIMARYOWNERCONTACT + "  string");
		System.out.println("    " + PROP_ROLES + "  string[ ]");

		//inherited props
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

	/**
	 * Entry point that only prints the class layout, wrapped in a class block.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_System {");
		CIM_SystemInstance.printProps();
		System.out.println("}");
	}
}
