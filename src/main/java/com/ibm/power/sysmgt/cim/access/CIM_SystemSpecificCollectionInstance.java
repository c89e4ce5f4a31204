package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * The CIM class that represent an instance of CIM_systemSpecificCollection.
 */
public class CIM_SystemSpecificCollectionInstance extends CIM_CollectionInstance {
	//class name
	public final static String CLASSNAME = "CIM_SystemSpecificCollection";
	//key
	public final static String KEY_INSTANCEID = "InstanceID";

	//key vars
	private String mInstanceID;

	/**
	 * Constructor to build instances with a key.
	 */
	public CIM_SystemSpecificCollectionInstance(String instanceID) {
		//keys
		mInstanceID = instanceID;
	}

	/**
	 * Constructor to build instances with a CIMObjectPath.
	 */
	public CIM_SystemSpecificCollectionInstance(CIMObjectPath cop) {
		//keys
		mInstanceID = (String)InstanceUtils.getKeyValue(cop, CIM_SystemSpecificCollectionInstance.KEY_INSTANCEID);
	}

	/**
	 * Build a CIMObjectPath for this instance.
	 * @return CIMObjectPath
	 * @exception CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		// InstanceID is the only key, and it is added even when null.
		cop.addKey(KEY_INSTANCEID, new CIMValue(getInstanceID()));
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
			// Null is the result when the instance cannot be built; the exception is printed, not
			// rethrown.
			cim = toCIMInstance("root/ibmsd", null);
			s = cim.toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * InstanceID is written only when set and either no filter is given or the filter names it; a
	 * null propList writes it whenever it is non-null.
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList) throws CIMException {
		super.updateCIMInstance(ci, namespace, propList);
		
		List pl = null;
		if(propList != null) {
			pl = Arrays.asList(propList);
		}

		//keys
		if(mInstanceID != null && (propList == null || pl.contains(KEY_INSTANCEID)) )
			ci.setProperty(KEY_INSTANCEID, new CIMValue(mInstanceID));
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
		// Case-insensitive test; names other than this class are checked against
		// CIM_CollectionInstance.
		if( CLASSNAME.equalsIgnoreCase(className) ) {
			return(true);
		}
		return(CIM_CollectionInstance.isa(className));
	}

	public String getInstanceID() {
		return(mInstanceID);
	}
    

	/**
	 * Lists InstanceID as the key plus three inherited descriptive strings.
	 */
	public static void printProps() {
		//CIM_SystemSpecificCollection props
		System.out.println("    " + KEY_INSTANCEID + "  string  <=========key");

		//inherited props
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	public static void main(String[] args) {
		System.out.println("class CIM_SystemSpecificCollection {");
		CIM_SystemSpecificCollectionInstance.printProps();
		System.out.println("}");
	}
}
