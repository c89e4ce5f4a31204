/*
 * Models an IBMP_ComputerSystem instance. It adds an MTMS key and the isOSContainer and
 * UserDefinedName properties to the UUID, CreationClassName and Name handled by the parent. The
 * path constructor reads MTMS from the object path and converts it with
 * InstanceUtils.toInternalFormat. toCIMObjectPath converts the stored value back with
 * toExternalFormat, while updateCIMInstance writes the stored value without conversion.
 * toCIMInstance creates a CIMInstance and fills it through updateCIMInstance. That method first
 * lets the parent add its properties, then adds each of this class's properties that is non-null
 * and either requested or covered by a null list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 *  CIMInstance for the class
 *   IBMP_ComputerSystem.
 */
public class IBMP_ComputerSystemInstance extends IBM_ComputerSystemInstance
{
	/**
	 * Classname for this class.
	 */
	public static final String CLASSNAME = "IBMP_ComputerSystem";
	
	/**
	 * Serves both as the object path key name and as the instance property name for MTMS.
	 */
	public static final String KEY_MTMS = "MTMS";
	
	public static final String PROP_ISOSCONTAINER = "isOSContainer";
	
	public static final String PROP_USERDEFINEDNAME = "UserDefinedName";

	/**
	 * MTMS
	 */

	private String mMTMS;
	
	/**
	 * isOSContainer
	 */

	private Boolean misOSContainer;

	/**
	 * UserDefinedName
	 */

	private String mUserDefinedName;
	
	
	/**
	 * Basic constructor.
	 * 
	 * @param	mMTMS		MTMS.
	 * @param	uUID		UUID.
	 * @param	creationClassName		CreationClassName.
	 * @param	name		Name.
	 */
	public IBMP_ComputerSystemInstance(String mMTMS, String uUID, String creationClassName, String name)
	{
		// The parent keeps UUID, CreationClassName and Name. MTMS is stored exactly as given,
		// unlike the path constructor, which converts it to internal format.
		super(uUID, creationClassName, name);

		this.mMTMS = mMTMS;
	}
	
	
	public IBMP_ComputerSystemInstance(CIMObjectPath path)
	{
		super(path);
		
		
		// The key value is cast to String; if the path has no MTMS key, the result is whatever
		// InstanceUtils returns for a missing key.
		this.mMTMS = ((String)InstanceUtils.getKeyValue(path, KEY_MTMS));
		// The path holds the external form, so it is converted here to keep the field in the same
		// internal form that toCIMObjectPath expects to convert back.
		this.mMTMS =  InstanceUtils.toInternalFormat(this.mMTMS);

		
	}
	
	
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
	
		// The key goes out in external format, so a path built here can be passed to the path
		// constructor and reproduce the same internal MTMS.
		path.addKey(KEY_MTMS, new CIMValue(InstanceUtils.toExternalFormat(this.mMTMS))); 
		// The remaining three keys come from the parent's getters and complete the four keys
		// marked in printProps.
		path.addKey("UUID", new CIMValue(this.getUUID())); 
		path.addKey("CreationClassName", new CIMValue(this.getCreationClassName())); 
		path.addKey("Name", new CIMValue(this.getName())); 
	
		return path;
	}
	
	
	public String toString()
	{
		
		try
		{
			// Uses the fixed "root/ibmsd" namespace and a null list so all set properties appear.
			// On CIMException the trace is printed and null is returned.
			return toCIMInstance("root/ibmsd",null).toString();
		}
		catch(CIMException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
		throws CIMException
	{
		CIMInstance instance = new CIMInstance(CLASSNAME);
		
		updateCIMInstance(instance, namespace, propertyList);
		
		return instance;
	}
	
	protected void updateCIMInstance(CIMInstance instance, String namespace, String[] propertyList)
		throws CIMException
	{
		
		// Parent properties are added first; this class's own properties are then set on the same
		// instance.
		super.updateCIMInstance(instance, namespace, propertyList);

		
		// A null propertyList means no filtering, so the list view is built only when names were
		// supplied.
		List filterProperties = null;
		if(propertyList != null)
		{
			filterProperties = Arrays.asList(propertyList);				
		}
		
		// Each property is written only when it has a value and is wanted. For example, with the
		// list {"Name"}, MTMS is skipped even if set; with a null list, it is written whenever it
		// is non-null. Names are matched with exact case.
		if(this.mMTMS != null && (propertyList == null || filterProperties.contains(KEY_MTMS)))
		{
			instance.setProperty(KEY_MTMS, new CIMValue(this.mMTMS));
		}
		// A Boolean field, rather than a boolean, lets null mean not set, so the property is left
		// off the instance instead of being written as false.
		if(this.misOSContainer != null && (propertyList == null || filterProperties.contains(PROP_ISOSCONTAINER)))
		{
			instance.setProperty(PROP_ISOSCONTAINER, new CIMValue(this.misOSContainer));
		}
		if(this.mUserDefinedName != null && (propertyList == null || filterProperties.contains(PROP_USERDEFINEDNAME)))
		{
			instance.setProperty(PROP_USERDEFINEDNAME, new CIMValue(this.mUserDefinedName));
		}

	}
	
	public String getClassName()
	{
		return CLASSNAME;
	}
	
	
	/**
	 * Accepts this class name in any letter case and otherwise defers to the parent chain, so an
	 * ancestor name that the parent accepts also returns true.
	 */
	public static boolean isa(String className)
	{
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		
		return IBM_ComputerSystemInstance.isa(className);
	}
	
	
	/**
	 * Get MTMS.
	 * 
	 * @return	MTMS
	 */
	public String getMTMS()
	{
		return this.mMTMS;
	}
	
	/**
	 * Get isOSContainer.
	 * 
	 * @return	isOSContainer
	 */
	public Boolean getisOSContainer()
	{
		return this.misOSContainer;
	}
	
	/**
	 * Set isOSContainer.
	 * 
	 * @param misOSContainer isOSContainer
	 */
	public void setisOSContainer(Boolean misOSContainer)
	{
		this.misOSContainer = misOSContainer;
	}

	/**
	 * Get UserDefinedName.
	 * 
	 * @return	UserDefinedName
	 */
	public String getUserDefinedName()
	{
		return this.mUserDefinedName;
	}
	
	/**
	 * Set UserDefinedName.
	 * 
	 * @param mUserDefinedName UserDefinedName
	 */
	public void setUserDefinedName(String mUserDefinedName)
	{
		this.mUserDefinedName = mUserDefinedName;
	}


	/**	
	 * Print the list of properties for this class.
	 */
	public static void printProps()
	{
		
		
				// Lines ending in "<=========key" mark the four key properties, the same four that
				// toCIMObjectPath adds.
				System.out.println("    MTMS"+"  "+"string"+"  <=========key"	);	
		
				System.out.println("    isOSContainer"+"  "+"boolean");
		
				System.out.println("    UserDefinedName"+"  "+"string");
		
				System.out.println("    UUID"+"  "+"string"+"  <=========key"	);	
		
				System.out.println("    NameFormat"+"  "+"string");
		
				System.out.println("    OtherIdentifyingInfo"+"  "+"string[ ]");
		
				System.out.println("    IdentifyingDescriptions"+"  "+"string[ ]");
		
				System.out.println("    Dedicated"+"  "+"uint16[ ]");
		
				System.out.println("    OtherDedicatedDescriptions"+"  "+"string[ ]");
		
				System.out.println("    ResetCapability"+"  "+"uint16");
		
				System.out.println("    PowerManagementCapabilities"+"  "+"uint16[ ]");
		
				System.out.println("    CreationClassName"+"  "+"string"+"  <=========key"	);	
		
				System.out.println("    Name"+"  "+"string"+"  <=========key"	);	
		
				System.out.println("    PrimaryOwnerName"+"  "+"string");
		
				System.out.println("    PrimaryOwnerContact"+"  "+"string");
		
				System.out.println("    Roles"+"  "+"string[ ]");
		
				System.out.println("    EnabledState"+"  "+"uint16");
		
				System.out.println("    OtherEnabledState"+"  "+"string");
		
				System.out.println("    RequestedState"+"  "+"uint16");
		
				System.out.println("    EnabledDefault"+"  "+"uint16");
		
				System.out.println("    TimeOfLastStateChange"+"  "+"datetime");
		
				System.out.println("    InstallDate"+"  "+"datetime");
		
				System.out.println("    OperationalStatus"+"  "+"uint16[ ]");
		
				System.out.println("    StatusDescriptions"+"  "+"string[ ]");
		
				System.out.println("    Status"+"  "+"string");
		
				System.out.println("    Caption"+"  "+"string");
		
				System.out.println("    Description"+"  "+"string");
		
				System.out.println("    ElementName"+"  "+"string");
		
	}
	
	
	/**	
	 * Print the class definition with its properties.
	 */
	public static void main(String args[])
	{
		// Prints the class header, the property list from printProps and the closing brace, as a
		// quick outline of the class.
		System.out.println("class "+CLASSNAME+" {");
		printProps();
		System.out.println("}");
	}
	
}
