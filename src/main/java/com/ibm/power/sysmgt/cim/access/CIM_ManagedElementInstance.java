/*
 * Root of the chain: stores the caption, description and element name of a managed element and
 * writes them into a Pegasus JMPI instance. toCIMInstance creates an instance of this class name
 * and calls updateCIMInstance, which subclasses override and call first through super, so these
 * three properties go into every derived instance. toString goes through the same conversion.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ManagedElementInstance implements InstanceInterface    {
    /**
     * Fixed at false and never changed; isAssociation returns it, so this class reports that it is
     * not an association.
     */
    private boolean mIsAssociation = false;

    public boolean isAssociation() {
	return mIsAssociation;
    }
	
	// static fields for property names and class name
    static public final String CLASSNAME = "CIM_ManagedElement";
    static public final String PROP_CAPTION = "Caption";              
    static public final String PROP_DESCRIPTION = "Description";              
    static public final String PROP_ELEMENTNAME = "ElementName";              

	// property storage
    private String mCaption;
    private String mDescription;
    private String mElementName;
    
    
    // default constructor
    public CIM_ManagedElementInstance()  {
    }

    // constructor from CIMObjectPath
    public CIM_ManagedElementInstance(CIMObjectPath objectPath) {
    	
    }

    // put this object into CIMObjectPath form
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException  {
    	// this object must have all of it's key properties set.
    	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);
    	
    	// No keys are added, so the path carries only the class name and namespace.
    	return objectPath;
    }

    public String toString()  {
		String ret = null; // default
		try {
		    // Returns null after printing the stack trace if the conversion throws.
		    ret = this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
		    ce.printStackTrace();
		}
		return ret;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] localOnly) throws CIMException {
		// With localOnly null every non-null property is written; otherwise only names listed
		// exactly, with matching case, are written, so {"caption"} writes nothing.
		java.util.List localOnlyList = null;
		if (null != localOnly) {
		    localOnlyList = java.util.Arrays.asList(localOnly);            		
		}
		if (mCaption != null && (null == localOnly || localOnlyList.contains(PROP_CAPTION))) {
		    instance.setProperty(PROP_CAPTION, new CIMValue(mCaption));
		}
		if (mDescription != null && (null == localOnly || localOnlyList.contains(PROP_DESCRIPTION))) {
		    instance.setProperty(PROP_DESCRIPTION, new CIMValue(mDescription));
		}
		if (mElementName != null && (null == localOnly || localOnlyList.contains(PROP_ELEMENTNAME))) {
		    instance.setProperty(PROP_ELEMENTNAME, new CIMValue(mElementName));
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
		// Case-insensitive match with no parent to ask, so every other name gives false; the isa
		// checks of subclasses end here.
		if (CLASSNAME.equalsIgnoreCase(className)) {
		    return true;
		}
		return false;
    }
    
        
    // accessors
    public String getCaption() {
	return mCaption;
    }
    public void setCaption(String val) {
	this.mCaption = val;
    }        
    public String getDescription() {
	return mDescription;
    }
    public void setDescription(String val) {
	this.mDescription = val;
    }        
    public String getElementName() {
	return mElementName;
    }
    public void setElementName(String val) {
	this.mElementName = val;
    }
    
    // debug methods:
    public static void printProps() {
	// Debug listing of the three property names and their CIM types.
	System.out.println("    Caption  string");
	System.out.println("    Description  string");
	System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
	System.out.println("class CIM_ManagedElement {");
	printProps();
	System.out.println("}");
    }
}
