package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

/***************************************************************
 * <em>Purpose:</em><br>
 * This class represents a symbolic definition for the class IBM_AssociatedPowerManagementService
 *               in order to use it with the Java Methods for CIM Programming (JMPI)
 *               interface and the ibm power sysmgt CIM API.<br>
 ***************************************************************/

public class IBM_AssociatedPowerManagementServiceInstance extends CIM_ServiceAvailableToElementInstance
{
	/**
	 * defines the name of the CIM class represented by the class.
	 */
	static final public String CLASSNAME = "IBM_AssociatedPowerManagementService";

	/**
	 * defines a symbolic constant for the CIM property <em>PowerState</em>.
	 */
	static final public String PROP_POWERSTATE= "PowerState";

	/**
	 * defines a symbolic constant for the CIM property <em>OtherPowerState</em>.
	 */
	static final public String PROP_OTHERPOWERSTATE= "OtherPowerState";

	/**
	 * variable for the instances handling of propety <em>PowerState</em>.
	 */
	private UnsignedInt16 mPowerState;

	/**
	 * variable for the instances handling of propety <em>OtherPowerState</em>.
	 */
	private String mOtherPowerState;

	/** 
	 * creates an instance of this class.
	 */
	public IBM_AssociatedPowerManagementServiceInstance(InstanceInterface ServiceProvided, 
		InstanceInterface UserOfService)
	{
		// Both references are handed to the superclass; the toCIMObjectPath methods later read
		// them back through its getters.
		super(ServiceProvided, UserOfService);
	}

	/**
	 * creates an instance of this class from an instance of <em>CIMObjectPath</em> of the
	 * interface <em>JMPI</em>.
	 * @param path instance of an CIMObjectPath object containing all the key values.
	 */
	public IBM_AssociatedPowerManagementServiceInstance(org.pegasus.jmpi.CIMObjectPath path)
	{
		// The key references are presumably taken from the path's keys by the superclass; this
		// class's own PowerState and OtherPowerState stay null.
		super(path);
	}

	/**
	 * creates an instance of <em>CIMObjectPath</em> of the interface <em>JMPI</em>
	 * from the data of this object.
	 * @param namespace name of the namespace to be used for the object path.
	 * @return instance of an CIMObjectPath object containing all the key values.
	 * @throws CIMException in case of an error accessing the CIM server.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		// Both references are key parts, so a null ServiceProvided or UserOfService makes this
		// throw a NullPointerException rather than a CIMException.
		path.addKey("ServiceProvided", new CIMValue(getServiceProvided().toCIMObjectPath(namespace)));
		// Each reference path is built in the same namespace as the association itself; use the
		// three-argument form when the endpoints live in other namespaces.
		path.addKey("UserOfService", new CIMValue(getUserOfService().toCIMObjectPath(namespace)));
		return(path);
	}

	/**
	 * creates an instance of <em>CIMObjectPath</em> of the interface <em>JMPI</em>
	 * from the data of this object.
	 * @param namespace name of the namespace to be used for the object path.
	 * @param refNamespace name of the namespace to be used for the path of <em>ServiceProvided</em>.
	 * @param usrNamespace name of the namespace to be used for the path of <em>UserOfService</em>.
	 * @return instance of an CIMObjectPath object containing all the key values.
	 * @throws CIMException in case of an error accessing the CIM server.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace, String refNamespace, String usrNamespace)
		throws CIMException
	{
		CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
		// Only the referenced paths use refNamespace and usrNamespace; the association path itself
		// stays in namespace.
		path.addKey("ServiceProvided", new CIMValue(getServiceProvided().toCIMObjectPath(refNamespace)));
		path.addKey("UserOfService", new CIMValue(getUserOfService().toCIMObjectPath(usrNamespace)));
		return(path);
	}

	/**
	 * transforms the data of this object into a human readable string.
	 * @return string containing the data of this object in a human readable format.
	 */
	public String toString()
	{
		try {
			// The namespace is fixed here only so the instance can be built for printing; propList
			// null means every non-null property is included.
			return(toCIMInstance("root/ibmsd", null).toString());
		} catch(CIMException ce) {
			// A CIMException is printed to the error stream and not rethrown, so toString returns
			// null.
			ce.printStackTrace();
		}

		return(null);
	}

	/**
	 * updates the properties of a CIMInstance object. This method will update the data of
	 * the CIMInstance that is given as a parameter to the method by the data entries 
	 * that are represented by this object. <br>
	 * @param ci the CIMInstance to be updated.
	 * @param namespace namespace to be used for any object paths.
	 * @param propList The list of properties to be filled. Only the properties that are
	 * listed by name will get updated. All other properties will remain unchanged. If null,
	 * all CIM object properties that are available within the object are used. Properties 
	 * that are not available within the object are not used.
	 * @throws CIMException
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList)
		throws CIMException
	{
		// The superclass writes its own properties first, then this class adds its two on top.
		super.updateCIMInstance(ci, namespace, propList);
		List props = null;

		if (propList != null) {
			props = Arrays.asList(propList);
		}

		// PowerState is kept as an UnsignedInt16 so the CIM value is typed uint16, matching the
		// type printProps lists for it.
		if (mPowerState != null && (propList == null || props.contains(PROP_POWERSTATE))) {
			ci.setProperty(PROP_POWERSTATE, new CIMValue(mPowerState));
		}
		// A null field leaves any existing value in ci as it was, so setting a field to null never
		// clears the property.
		if (mOtherPowerState != null && (propList == null || props.contains(PROP_OTHERPOWERSTATE))) {
			ci.setProperty(PROP_OTHERPOWERSTATE, new CIMValue(mOtherPowerState));
		}
	}

	/**
	 * creates a CIMInstance object containing the data of this object.
	 * @param namespace namespace to be used for that object.
	 * @param propList The list of properties to be filled. If null, all CIM object properties
	 * that are available within the object are used. Properties that are not available within
	 * the object are not used.
	 * @return CIMInstance object containing the data of this object.
	 * @throws CIMException
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList)
		throws CIMException
	{
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, propList);

		return(ci);
	}

	/**
	 * returns the name of the CIM class represented by this object as a string.
	 * @return the name of the class represented by this object.
	 */
	public String getClassName()
	{
		return(CLASSNAME);
	}

	/**
	 * determines if this object is assignable to the CIM class for which the
	 * className parameter is the name. This occurs if:<ul>
	 * <li> the classes are the same class
	 * <li> this class is a subclass of the class for which className is the name.
	 * </ul>
	 * @param className name of the CIM class for which compatibility is to be tested.
	 * @return true if this object is assignable; otherwise false.
	 */
	public static boolean isa(String className)
	{
		// Class names are compared ignoring case; any other name falls through to the parent's
		// check.
		if (CLASSNAME.equalsIgnoreCase(className)) {
			return(true);
		} else {
			return(CIM_ServiceAvailableToElementInstance.isa(className));
		}
	}

	/**
	 * returns the value of the CIM property <em>PowerState</em> for this object.
	 * @return the value of the instances property <em>PowerState</em>.
	 */
	public UnsignedInt16 getPowerState()
	{
		return(mPowerState);
	}

	/**
	 * sets the value of the CIM property <em>PowerState</em> for this object.
	 * @param value the value to be set for the instances property <em>PowerState</em>.
	 */
	public void setPowerState(UnsignedInt16 value)
	{
		mPowerState = value;
	}

	/**
	 * returns the value of the CIM property <em>OtherPowerState</em> for this object.
	 * @return the value of the instances property <em>OtherPowerState</em>.
	 */
	public String getOtherPowerState()
	{
		return(mOtherPowerState);
	}

	/**
	 * sets the value of the CIM property <em>OtherPowerState</em> for this object.
	 * @param value the value to be set for the instances property <em>OtherPowerState</em>.
	 */
	public void setOtherPowerState(String value)
	{
		mOtherPowerState = value;
	}

	/**
	 * outputs information about all properties of this CIM object.
	 */
	static public void printProps()
	{
		System.out.println("    PowerState"+"  uint16");
		System.out.println("    OtherPowerState"+"  string");
		// The two references are marked as keys because toCIMObjectPath builds the path from
		// exactly these two values.
		System.out.println("    ServiceProvided"+"  CIM_Service REF  <=========key");
		System.out.println("    UserOfService"+"  CIM_ManagedElement REF  <=========key");
	}

	/**
	 * prints the definition of this CIM class with all its properties.
	 * @param arg not used.
	 */
	static public void main(String[] arg)
	{
		System.out.println("class IBM_AssociatedPowerManagementService {");
		printProps();
		System.out.println("}");
	}
}

/***************
 * End of File *
 ***************/
