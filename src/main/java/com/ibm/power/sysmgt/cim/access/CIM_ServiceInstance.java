/*
 * Represents a service on a system: four keys (system creation class, system name, own creation
 * class, and a Name kept through the inherited setName) plus owner name, owner contact, start mode
 * and a started flag. Keys are fixed at construction, from arguments or an object path, while the
 * four descriptive values have setters. toCIMInstance creates a new instance and updateCIMInstance
 * fills it, calling the parent class first and then adding each non-null field the filter allows.
 * The class also names two methods, StartService and StopService, each paired with an empty array
 * of parameter names.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ServiceInstance extends CIM_EnabledLogicalElementInstance {



    //Begin CIM_Service specific code

    public static final String CLASSNAME = "CIM_Service";
    public static final String KEY_SYSTEMCREATIONCLASSNAME = "SystemCreationClassName";
    public static final String KEY_SYSTEMNAME = "SystemName";
    public static final String KEY_CREATIONCLASSNAME = "CreationClassName";
    public static final String KEY_NAME = "Name";
    /**
     * Method name constants, each followed by its parameter-name array; both arrays are empty.
     */
    public static final String METH_STARTSERVICE = "StartService";
    public static final String[] METH_PROPERTY_NAMES_STARTSERVICE = new String[] {
        };
    public static final String METH_STOPSERVICE = "StopService";
    public static final String[] METH_PROPERTY_NAMES_STOPSERVICE = new String[] {
        };
    /**
     * Property names used for the CIMInstance and matched exactly, case included, against the
     * filter array.
     */
    public static final String PROP_PRIMARYOWNERNAME = "PrimaryOwnerName";
    public static final String PROP_PRIMARYOWNERCONTACT = "PrimaryOwnerContact";
    public static final String PROP_STARTMODE = "StartMode";
    public static final String PROP_STARTED = "Started";

    //Begin instance properties
    private String mSystemCreationClassName;
    private String mSystemName;
    private String mCreationClassName;
    /**
     * A null in any of these fields means the property is left out of the instance rather than
     * written with an empty value.
     */
    private String mPrimaryOwnerName;
    private String mPrimaryOwnerContact;
    private String mStartMode;
    /**
     * A boxed Boolean gives three states: null (unset, omitted), true and false; a primitive
     * boolean could not be left out.
     */
    private Boolean mStarted;
    //End instance properties

    public CIM_ServiceInstance( String systemCreationClassName,
        String systemName, String creationClassName, 
        String name
        ) {
        //call super class constructor
        super();

        mSystemCreationClassName = systemCreationClassName;
        mSystemName = systemName;
        mCreationClassName = creationClassName;
        // Name goes to the inherited setter rather than a field of this class; toCIMObjectPath
        // reads it back with getName.
        setName(name);
    }


public CIM_ServiceInstance(CIMObjectPath path) {
   // Each key value is cast to String, so a path holding another type for one of these keys throws
   // ClassCastException.
   mSystemCreationClassName = (String)InstanceUtils.getKeyValue(path, KEY_SYSTEMCREATIONCLASSNAME);
   mSystemName = (String)InstanceUtils.getKeyValue(path, KEY_SYSTEMNAME);
   mCreationClassName = (String)InstanceUtils.getKeyValue(path, KEY_CREATIONCLASSNAME);
   setName((String)InstanceUtils.getKeyValue(path, KEY_NAME));    
}


    public CIMObjectPath toCIMObjectPath( String namespace)
            throws CIMException {

        // All four keys are added without null checks, unlike the property writes in
        // updateCIMInstance.
        CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);

        objectPath.addKey(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(getSystemCreationClassName()));
        objectPath.addKey(KEY_SYSTEMNAME, new CIMValue(getSystemName()));
        objectPath.addKey(KEY_CREATIONCLASSNAME, new CIMValue(getCreationClassName()));
        objectPath.addKey(KEY_NAME, new CIMValue(getName()));
        return objectPath;
    }

    public String toString() {
        try {
            // Fixed namespace and null filter, so every non-null property is included; a
            // CIMException is printed and null returned.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    protected void updateCIMInstance(CIMInstance instance, 
            String namespace, String[] properties) throws CIMException {

    // The parent writes its properties first, under the same filter.
    super.updateCIMInstance(instance,namespace,properties);

    //Begin user code for properties set-up
    java.util.List proplist = null;
    // With properties {"Started", "Name"}, only mStarted is written below, and only if it is
    // non-null; Name is never written in this method, and an empty array writes nothing from this
    // class.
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
    if((mPrimaryOwnerName != null)&&(properties == null || proplist.contains(PROP_PRIMARYOWNERNAME)))
    {
        instance.setProperty(PROP_PRIMARYOWNERNAME, new CIMValue(mPrimaryOwnerName));
    }
    if((mPrimaryOwnerContact != null)&&(properties == null || proplist.contains(PROP_PRIMARYOWNERCONTACT)))
    {
        instance.setProperty(PROP_PRIMARYOWNERCONTACT, new CIMValue(mPrimaryOwnerContact));
    }
    if((mStartMode != null)&&(properties == null || proplist.contains(PROP_STARTMODE)))
    {
        instance.setProperty(PROP_STARTMODE, new CIMValue(mStartMode));
    }
    if((mStarted != null)&&(properties == null || proplist.contains(PROP_STARTED)))
    {
        instance.setProperty(PROP_STARTED, new CIMValue(mStarted));
    }
    // End - Adding the property values to the CIM instance
    //End user code for properties set-up
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) 
            throws CIMException {

        // A new instance per call keeps separate calls independent.
        CIMInstance instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance,namespace,properties);

        return instance;
        
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Ignores case for this class's name, otherwise defers to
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
     * Returns the string property
     *
     * @return  String
     */
    public String getPrimaryOwnerName() {
        return mPrimaryOwnerName;
    }
    
    /**
     * Sets the value of the string  property
     *
     * @param PrimaryOwnerName the String
     */
    public void setPrimaryOwnerName(String PrimaryOwnerName) {
        // Stored as given; no check is made on the string here.
        mPrimaryOwnerName = PrimaryOwnerName;
    }
    
    /**
     * Returns the string property
     *
     * @return  String
     */
    public String getPrimaryOwnerContact() {
        return mPrimaryOwnerContact;
    }
    
    /**
     * Sets the value of the string  property
     *
     * @param PrimaryOwnerContact the String
     */
    public void setPrimaryOwnerContact(String PrimaryOwnerContact) {
        mPrimaryOwnerContact = PrimaryOwnerContact;
    }
    
    /**
     * Returns the string property
     *
     * @return  String
     */
    public String getStartMode() {
        return mStartMode;
    }
    
    /**
     * Sets the value of the string  property
     *
     * @param StartMode the String
     */
    public void setStartMode(String StartMode) {
        // Any string is accepted; no check against a set of allowed start modes is made here.
        mStartMode = StartMode;
    }
    
    /**
     * Returns the boolean property
     *
     * @return  Boolean
     */
    public Boolean getStarted() {
        return mStarted;
    }
    
    /**
     * Sets the value of the boolean  property
     *
     * @param Started the Boolean
     */
    public void setStarted(Boolean Started) {
        // Passing null removes Started from later instances again, since updateCIMInstance skips
        // null fields.
        mStarted = Started;
    }
    

	/**
	 * Hand-written listing of names and types with the four keys marked; it is not generated from
	 * the constants.
	 */
	public static void printProps() {
		System.out.println("    SystemCreationClassName  string  <=========key");
		System.out.println("    SystemName  string  <=========key");
		System.out.println("    CreationClassName  string  <=========key");
		System.out.println("    Name  string  <=========key");
		System.out.println("    PrimaryOwnerName  string");
		System.out.println("    PrimaryOwnerContact  string");
		System.out.println("    StartMode  string");
		System.out.println("    Started  boolean");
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
     * Prints the listing inside a class block; arguments are ignored and no instance is built.
     */
    public static void main(String[] args) {
		System.out.println("class CIM_Service {");
        printProps();
		System.out.println("}");
    }
    //End properties methods


}//End class - CIM_ServiceInstance
