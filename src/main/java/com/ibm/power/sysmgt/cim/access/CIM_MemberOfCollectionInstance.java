/*
 * Models a CIM_MemberOfCollection association linking a collection object to one member object,
 * each held as another InstanceInterface. Its object path and its instance both carry the two
 * references as nested object paths, made by calling toCIMObjectPath on the referenced objects, so
 * each referenced object must already have its own keys set. Both references are fixed at
 * construction; there are no setters.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_MemberOfCollectionInstance implements InstanceInterface    {
    /**
     * Set to true and never changed, which marks this class as an association for callers of
     * isAssociation.
     */
    private boolean mIsAssociation = true;

    public boolean isAssociation() {
	return mIsAssociation;
    }
	
	// static fields for property names and class name
    static public final String CLASSNAME = "CIM_MemberOfCollection";
    static public final String KEY_COLLECTION = "Collection";              
    static public final String KEY_MEMBER = "Member";              

	// property storage
    private InstanceInterface mCollection;
    private InstanceInterface mMember;
    
    
    // constructor (with key elements)
    public CIM_MemberOfCollectionInstance(InstanceInterface collection, InstanceInterface member)    {
	this.mCollection = collection;
	this.mMember = member;
    }

    // constructor from CIMObjectPath
    public CIM_MemberOfCollectionInstance(CIMObjectPath objectPath) {
    	// Key values from the path are cast straight to InstanceInterface; any other type there
    	// raises a ClassCastException.
    	mCollection = (InstanceInterface)InstanceUtils.getKeyValue(objectPath, KEY_COLLECTION);
    	mMember = (InstanceInterface)InstanceUtils.getKeyValue(objectPath, KEY_MEMBER);
    	
    }

    // put this object into CIMObjectPath form
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException  {
    	// this object must have all of it's key properties set.
    	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);
    	// Both referenced objects are placed in the association's namespace; a null reference
    	// raises a NullPointerException here.
    	objectPath.addKey(KEY_COLLECTION, new CIMValue(getCollection().toCIMObjectPath(namespace)));
    	objectPath.addKey(KEY_MEMBER, new CIMValue(getMember().toCIMObjectPath(namespace)));
    	
    	return objectPath;
    }

    /**
     * Same as the one-namespace form, but the association and each end can sit in different
     * namespaces, for example the association in one namespace and the member in another.
     */
    public CIMObjectPath toCIMObjectPath(String objectPathNamespace, String collectionNamespace, String memberNamespace) throws CIMException  {
      	// this object must have all of it's key properties set.
      	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,objectPathNamespace);
      	objectPath.addKey(KEY_COLLECTION, new CIMValue(getCollection().toCIMObjectPath(collectionNamespace)));
      	objectPath.addKey(KEY_MEMBER, new CIMValue(getMember().toCIMObjectPath(memberNamespace)));
      	
      	return objectPath;    	
    }

    public String toString()  {
		String ret = null; // default
		try {
		    ret = this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
		    ce.printStackTrace();
		}
		return ret;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] localOnly) throws CIMException {
		java.util.List localOnlyList = null;
		if (null != localOnly) {
		    localOnlyList = java.util.Arrays.asList(localOnly);            		
		}
		if (mCollection != null && (null == localOnly || localOnlyList.contains(KEY_COLLECTION))) {
		    // In the instance the references are written as object paths in the single given
		    // namespace; a null end is left out instead of failing as it would in toCIMObjectPath.
		    instance.setProperty(KEY_COLLECTION, new CIMValue(mCollection.toCIMObjectPath(namespace)));
		}
		if (mMember != null && (null == localOnly || localOnlyList.contains(KEY_MEMBER))) {
		    instance.setProperty(KEY_MEMBER, new CIMValue(mMember.toCIMObjectPath(namespace)));
		}
    }
    
    public CIMInstance toCIMInstance(String namespace, String[] localOnly) throws CIMException  {
		CIMInstance instance;
	
		instance = new CIMInstance(CLASSNAME);
	
		updateCIMInstance(instance, namespace, localOnly);
	
		return instance; 
    }
    
    // className
    public String getClassName() {
		return CLASSNAME;
    }
    
    // isa
    public static boolean isa(String className) {
		if (CLASSNAME.equalsIgnoreCase(className)) {
		    return true;
		}
		// No parent class to ask, so only this class name, in any case, matches.
		return false;
    }
    
        
    // accessors
    public InstanceInterface getCollection() {
	return mCollection;
    }
    public InstanceInterface getMember() {
	return mMember;
    }
    
    // debug methods:
    public static void printProps() {
	// Debug listing of the two reference keys and the classes they refer to.
	System.out.println("    Collection  CIM_Collection REF  <=========key");
	System.out.println("    Member  CIM_ManagedElement REF  <=========key");
    }

    public static void main(String[] args) {
	System.out.println("class CIM_MemberOfCollection {");
	printProps();
	System.out.println("}");
    }
}
