/*
 * Models the CIM_Component association between a group element and a part element, both held as
 * InstanceInterface objects. The object path stores each end as an embedded reference, built by
 * calling toCIMObjectPath on that end, so building a path recurses into the referenced objects.
 * toCIMInstance creates a new CIMInstance and fills the two reference properties through
 * updateCIMInstance, using the same null-means-all property filter as the element classes. The
 * class implements InstanceInterface directly, so there is no parent to call and isa recognizes
 * only its own name.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * This relationship associates collections of ManagedElements that are logically or physically nested.
 */
public class CIM_ComponentInstance implements InstanceInterface {

	/**
	 * Affirmation that this is an association
	 */
	private boolean mIsAssociation = true;
	/**
	 * Always returns true: the field starts true and nothing in this class reassigns it.
	 */
	public boolean isAssociation() {return mIsAssociation;}

    /**
     * Class name
     */
	public static final String CLASSNAME = "CIM_Component";
	
    /** 
     * GroupComponent.
     */
    public static final String KEY_GROUPCOMPONENT = "GroupComponent";
    /** 
     * PartComponent.
     */
    public static final String KEY_PARTCOMPONENT = "PartComponent";

    private InstanceInterface mGroupComponent;
    private InstanceInterface mPartComponent;

    /**
     * Constructor.
     * @param pGroupComponent See @link#GroupComponent
     * @param pPartComponent See @link#PartComponent
     */
    public CIM_ComponentInstance(InstanceInterface pGroupComponent, InstanceInterface pPartComponent) {
        super();
        mGroupComponent = pGroupComponent;
        mPartComponent = pPartComponent;
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_ComponentInstance(CIMObjectPath objectPath) {
        super();
        // Both ends are read back from the path's key values and cast to InstanceInterface, so a
        // value of any other type throws ClassCastException.
        mGroupComponent = (InstanceInterface)InstanceUtils.getKeyValue(objectPath, KEY_GROUPCOMPONENT);
        mPartComponent = (InstanceInterface)InstanceUtils.getKeyValue(objectPath, KEY_PARTCOMPONENT);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		// Both ends must be non-null here, otherwise the chained toCIMObjectPath call throws
		// NullPointerException. Both references are built in the association's own namespace.
		op.addKey(KEY_GROUPCOMPONENT, new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
		op.addKey(KEY_PARTCOMPONENT, new CIMValue(getPartComponent().toCIMObjectPath(namespace)));
		return op;
    }

    /**
     * Lets each end live in its own namespace, for example the group in one namespace and the part
     * in another, while the association path itself uses namespace.
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String groupNamespace, String partNamespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		op.addKey(KEY_GROUPCOMPONENT, new CIMValue(getGroupComponent().toCIMObjectPath(groupNamespace)));
		op.addKey(KEY_PARTCOMPONENT, new CIMValue(getPartComponent().toCIMObjectPath(partNamespace)));
		return op;
    }

    public String toString() {
        try {
            return toCIMInstance("root/ibmsd",null).toString();
        } catch (CIMException e) {
        	e.printStackTrace();
        }
        return null;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] properties) throws CIMException {
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
    	}

        // A reference is set only when its end is non-null and the filter is null or names it
        // exactly. Both ends are always written in the association's namespace, unlike the
        // three-namespace path overload.
        if (mGroupComponent != null && (properties == null || propList.contains(KEY_GROUPCOMPONENT))) {
            instance.setProperty(KEY_GROUPCOMPONENT, new CIMValue(mGroupComponent.toCIMObjectPath(namespace)));
        }
        if (mPartComponent != null && (properties == null || propList.contains(KEY_PARTCOMPONENT))) {
            instance.setProperty(KEY_PARTCOMPONENT, new CIMValue(mPartComponent.toCIMObjectPath(namespace)));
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
     * Matches CIM_Component case-insensitively and consults no parent chain, so any other name
     * returns false.
     */
    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        return false;
    }

    /**
     * The parent component in the relationship. Note that this is of class ManagedElement, and could be used to
     * 'assemble' (or nest) ManagedElements into complex objects.
     */
	public InstanceInterface getGroupComponent() {
		return mGroupComponent;
	}
    /**
     * The child, PartComponent, is defined as an object that is 'part of' or nested within GroupComponent.
     */
	public InstanceInterface getPartComponent() {
		return mPartComponent;
	}
    /**
     * Prints both reference keys with their target class, marked as keys.
     */
    public static void printProps() {
        System.out.println("    GroupComponent  CIM_ManagedElement REF  <=========key");
        System.out.println("    PartComponent  CIM_ManagedElement REF  <=========key");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_Component {");
        printProps();
        System.out.println("}");
    }
}
