/*
 * Represents a service access point identified by four keys: the creation class and name of its
 * hosting system, its own creation class, and a Name stored through the inherited setName. The
 * keys come either as separate arguments or from an existing object path, and afterwards the three
 * system keys are read-only, with no setters. toCIMInstance builds an empty instance and
 * updateCIMInstance fills it, with the parent class writing its properties before the three keys
 * kept here are added. toCIMObjectPath builds the matching reference from all four keys.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ServiceAccessPointInstance extends CIM_EnabledLogicalElementInstance {



    //Begin CIM_ServiceAccessPoint specific code

    public static final String CLASSNAME = "CIM_ServiceAccessPoint";
    /**
     * Each key name is used as a path key, a CIMInstance property name and a filter entry, so
     * changing one constant changes all three uses.
     */
    public static final String KEY_SYSTEMCREATIONCLASSNAME = "SystemCreationClassName";
    public static final String KEY_SYSTEMNAME = "SystemName";
    public static final String KEY_CREATIONCLASSNAME = "CreationClassName";
    public static final String KEY_NAME = "Name";

    //Begin instance properties
    private String mSystemCreationClassName;
    /**
     * These fields are set only by the constructors; a null in any of them makes updateCIMInstance
     * skip that property.
     */
    private String mSystemName;
    private String mCreationClassName;
    //End instance properties

    public CIM_ServiceAccessPointInstance( String systemCreationClassName,
        String systemName, String creationClassName, 
        String name
        ) {
        //call super class constructor
        super();

        mSystemCreationClassName = systemCreationClassName;
        mSystemName = systemName;
        mCreationClassName = creationClassName;
        // Name is not kept in a field here but passed to the inherited setter, and toCIMObjectPath
        // reads it back through getName.
        setName(name);
    }


public CIM_ServiceAccessPointInstance(CIMObjectPath path) {
   // The parent's no-argument constructor runs implicitly; each key value is cast to String, so a
   // path holding another type for one of these keys throws ClassCastException.
   mSystemCreationClassName = (String)InstanceUtils.getKeyValue(path, KEY_SYSTEMCREATIONCLASSNAME);
   mSystemName = (String)InstanceUtils.getKeyValue(path, KEY_SYSTEMNAME);
   mCreationClassName = (String)InstanceUtils.getKeyValue(path, KEY_CREATIONCLASSNAME);
   setName((String)InstanceUtils.getKeyValue(path, KEY_NAME));    
}


    public CIMObjectPath toCIMObjectPath( String namespace)
            throws CIMException {

        // Unlike updateCIMInstance, all four keys are added without checking them for null.
        CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);

        objectPath.addKey(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(getSystemCreationClassName()));
        objectPath.addKey(KEY_SYSTEMNAME, new CIMValue(getSystemName()));
        objectPath.addKey(KEY_CREATIONCLASSNAME, new CIMValue(getCreationClassName()));
        objectPath.addKey(KEY_NAME, new CIMValue(getName()));
        return objectPath;
    }

    public String toString() {
        try {
            // Builds an unfiltered instance in a fixed namespace; a CIMException is printed and
            // null returned.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    protected void updateCIMInstance(CIMInstance instance, 
            String namespace, String[] properties) throws CIMException {

    // Name is not written below; only the three keys held in this class's own fields are.
    super.updateCIMInstance(instance,namespace,properties);

    //Begin user code for properties set-up
    java.util.List proplist = null;
    // Null means every non-null field below is written; otherwise only fields whose names appear
    // exactly, case included, in the array, so an empty array writes none.
    if(properties != null)
    {
        proplist = java.util.Arrays.asList(properties);
    }

    // Start - Adding the property values to the CIM instance
    if((mSystemCreationClassName != null)&&(properties == null || proplist.contains(KEY_SYSTEMCREATIONCLASSNAME)))
    {
        instance.setProperty(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(mSystemCreationClassName));
    }
    if((mSystemName != null)&&(properties == null || proplist.contains(KEY_SYSTEMNAME)))
    {
        instance.setProperty(KEY_SYSTEMNAME, new CIMValue(mSystemName));
    }
    if((mCreationClassName != null)&&(properties == null || proplist.contains(KEY_CREATIONCLASSNAME)))
    {
        instance.setProperty(KEY_CREATIONCLASSNAME, new CIMValue(mCreationClassName));
    }
    // End - Adding the property values to the CIM instance
    //End user code for properties set-up
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) 
            throws CIMException {

        // A new instance is made per call, so results of separate calls are independent.
        CIMInstance instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance,namespace,properties);

        return instance;
        
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Case-insensitive match on this class, then the question is handed to
     * CIM_EnabledLogicalElementInstance.isa.
     */
    public static boolean isa(String classname) {

        if(CLASSNAME.equalsIgnoreCase(classname)) return true;

        return CIM_EnabledLogicalElementInstance.isa(classname);
    }

    //Begin properties methods

    /**
     * Returns the string property
     *
     * @return  String
     */
    public String getSystemCreationClassName() {
        return mSystemCreationClassName;
    }
    
    /**
     * Returns the string property
     *
     * @return  String
     */
    public String getSystemName() {
        return mSystemName;
    }
    
    /**
     * Returns the string property
     *
     * @return  String
     */
    public String getCreationClassName() {
        return mCreationClassName;
    }
    

	/**
	 * Fixed text listing of names and types with the four keys marked; it must be kept in step
	 * with the class by hand.
	 */
	public static void printProps() {
		System.out.println("    SystemCreationClassName  string  <=========key");
		System.out.println("    SystemName  string  <=========key");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    Name  string  <=========key");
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
     * Prints the listing inside a class block; arguments are ignored.
     */
    public static void main(String[] args) {
		System.out.println("class CIM_ServiceAccessPoint {");
        printProps();
		System.out.println("}");
    }
    //End properties methods


}//End class - CIM_ServiceAccessPointInstance
