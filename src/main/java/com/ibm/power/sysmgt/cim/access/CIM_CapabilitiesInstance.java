/*
 * Models a CIM_Capabilities instance keyed by one InstanceID string, which is either given
 * directly or read from an object path. toCIMObjectPath builds a reference that holds only that
 * key. toCIMInstance creates a fresh CIMInstance and fills it through updateCIMInstance. That
 * method first lets the parent add its properties, then adds InstanceID if the caller's property
 * filter allows it.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Describes the advanced functionality that a managed element can provide.
 */
public class CIM_CapabilitiesInstance extends CIM_ManagedElementInstance {

    /**
     * Class name
     */
    public static final String CLASSNAME = "CIM_Capabilities";
	
    /** 
     * Instance ID.
     */
    public static final String KEY_INSTANCEID = "InstanceID";

    private String mInstanceID;

    /**
     * Constructor.
     * @param instanceID See @link#InstanceID
     */
    public CIM_CapabilitiesInstance(String instanceID) {
        super();
        mInstanceID = instanceID;
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_CapabilitiesInstance(CIMObjectPath objectPath) {
        super();
        // The key is looked up by name in the path and cast to String, so a key stored with
        // another type throws ClassCastException here.
        mInstanceID = (String)InstanceUtils.getKeyValue(objectPath, KEY_INSTANCEID);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		op.addKey(KEY_INSTANCEID, new CIMValue(getInstanceID()));
		return op;
    }

    public String toString() {
        try {
            // Renders every property in a fixed namespace. If a CIMException occurs, the stack
            // trace is printed and null is returned instead of text.
            return toCIMInstance("root/ibmsd",null).toString();
        } catch (CIMException e) {
        	e.printStackTrace();
        }
        return null;
    }

    /**
     * A null properties array means all properties. Otherwise only names listed in the array are
     * set, matched with case-sensitive equals, so {"InstanceID"} adds the key and {"instanceid"}
     * does not.
     */
    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] properties) throws CIMException {
        super.updateCIMInstance(instance, namespace, properties);
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
    	}

        // A null ID is skipped even when the filter asks for it, so the instance then has no
        // InstanceID property from this class.
        if (mInstanceID != null && (properties == null || propList.contains(KEY_INSTANCEID))) {
            instance.setProperty(KEY_INSTANCEID,new CIMValue(mInstanceID));
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException {
        CIMInstance instance = new CIMInstance(CLASSNAME);
        updateCIMInstance(instance,namespace,properties);
        return instance;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Compares ignoring case and then walks up the parent chain, so both "cim_capabilities" and
     * any ancestor class name return true.
     */
    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        return CIM_ManagedElementInstance.isa(pClassName);
    }

    /**
     * Instance ID.
     */
	public String getInstanceID() {
		return mInstanceID;
	}
    /**
     * Prints a MOF-style property listing with the key marked; main wraps it in a class block.
     */
    public static void printProps() {
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    ElementName  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_Capabilities {");
        printProps();
        System.out.println("}");
    }
}
