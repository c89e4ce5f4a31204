/*
 * Models a link between a service and an element that uses it, held as two references to other
 * InstanceInterface objects rather than as key strings. isAssociation always reports true. Both
 * toCIMObjectPath forms and updateCIMInstance turn each linked object into its own object path and
 * store that path as the value, so building this object's path or instance also calls into the two
 * linked objects. With no parent class, updateCIMInstance writes only the two references and isa
 * matches only this class's name.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ServiceAvailableToElementInstance implements InstanceInterface  {

    /**
     * Never assigned after initialisation, so isAssociation always returns true.
     */
    private boolean mIsAssociation = true;


    //Begin CIM_ServiceAvailableToElement specific code
    
    public boolean isAssociation() {
        return mIsAssociation;
    }

    public static final String CLASSNAME = "CIM_ServiceAvailableToElement";
    public static final String KEY_SERVICEPROVIDED = "ServiceProvided";
    public static final String KEY_USEROFSERVICE = "UserOfService";

    //Begin instance properties
    private InstanceInterface mServiceProvided;
    private InstanceInterface mUserOfService;
    //End instance properties

    public CIM_ServiceAvailableToElementInstance( InstanceInterface serviceProvided,
        InstanceInterface userOfService
        ) {

        // The linked objects are kept as given, not copied, so later changes to them show up in
        // paths and instances built from this object.
        mServiceProvided = serviceProvided;
        mUserOfService = userOfService;
    }


public CIM_ServiceAvailableToElementInstance(CIMObjectPath path) {

   // Each key value is cast to InstanceInterface, so the path must hold values of that type for
   // both keys or a ClassCastException follows.
   mServiceProvided = (InstanceInterface) InstanceUtils.getKeyValue(path, KEY_SERVICEPROVIDED);
   mUserOfService = (InstanceInterface) InstanceUtils.getKeyValue(path, KEY_USEROFSERVICE);
}


    public CIMObjectPath toCIMObjectPath( String namespace)
            throws CIMException {

        CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);

        // Both linked objects must be non-null here: each is asked for its own path in the same
        // namespace as this one, and that nested path becomes the key value.
        objectPath.addKey(KEY_SERVICEPROVIDED, new CIMValue(getServiceProvided().toCIMObjectPath(namespace)));
        objectPath.addKey(KEY_USEROFSERVICE, new CIMValue(getUserOfService().toCIMObjectPath(namespace)));
        return objectPath;
    }

    /**
     * For endpoints kept in other namespaces: the association path uses namespace, while each
     * endpoint's path is built in the namespace given for it.
     */
    public CIMObjectPath toCIMObjectPath( String namespace, String serviceProvidedNamespace, String userOfServiceNamespace)
            throws CIMException {

        CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);

        objectPath.addKey(KEY_SERVICEPROVIDED, new CIMValue(getServiceProvided().toCIMObjectPath(serviceProvidedNamespace)));
        objectPath.addKey(KEY_USEROFSERVICE, new CIMValue(getUserOfService().toCIMObjectPath(userOfServiceNamespace)));
        return objectPath;
    }


    public String toString() {
        try {
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * There is no super call because the class only implements an interface; both nested
     * references are built in the one namespace passed in.
     */
    protected void updateCIMInstance(CIMInstance instance, 
            String namespace, String[] properties) throws CIMException {


    //Begin user code for properties set-up
    java.util.List proplist = null;
    if(properties != null)
    {
        proplist = java.util.Arrays.asList(properties);
    }

    // Start - Adding the property values to the CIM instance
    if((mServiceProvided != null)&&(properties == null || proplist.contains(KEY_SERVICEPROVIDED)))
    {
        // A null reference is skipped here, so the instance can lack a key that toCIMObjectPath
        // requires.
        instance.setProperty(KEY_SERVICEPROVIDED, new CIMValue(mServiceProvided.toCIMObjectPath(namespace)));
    }
    if((mUserOfService != null)&&(properties == null || proplist.contains(KEY_USEROFSERVICE)))
    {
        instance.setProperty(KEY_USEROFSERVICE, new CIMValue(mUserOfService.toCIMObjectPath(namespace)));
    }
    // End - Adding the property values to the CIM instance
    //End user code for properties set-up
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) 
            throws CIMException {

        CIMInstance instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance,namespace,properties);

        return instance;
        
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String classname) {

        if(CLASSNAME.equalsIgnoreCase(classname)) return true;

        // Having no parent class to ask, any other name is rejected.
        return false;
    }

    //Begin properties methods

    /**
     * Returns the CIM_Service instance
     *
     * @return  CIM_Service
     */
    public InstanceInterface getServiceProvided() {
        return mServiceProvided;
    }
    
    /**
     * Returns the CIM_ManagedElement instance
     *
     * @return  CIM_ManagedElement
     */
    public InstanceInterface getUserOfService() {
        return mUserOfService;
    }
    

	/**
	 * Lists only the two reference keys together with the class each one points to.
	 */
	public static void printProps() {
		System.out.println("    ServiceProvided  CIM_Service REF  <=========key");
		System.out.println("    UserOfService  CIM_ManagedElement REF  <=========key");
	}
	
    public static void main(String[] args) {
		System.out.println("class CIM_ServiceAvailableToElement {");
        printProps();
		System.out.println("}");
    }
    //End properties methods


}//End class - CIM_ServiceAvailableToElementInstance
