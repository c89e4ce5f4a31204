/*
 * Adds install date, name, operational status, status descriptions and status to the managed
 * element properties and converts them into Pegasus JMPI types. updateCIMInstance calls the parent
 * version first so caption, description and element name go into the same instance, then writes
 * each non-null field here: the date is wrapped in CIMDateTime and each list is copied into a
 * Vector before wrapping. toCIMInstance and toString both run through that method.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_ManagedSystemElementInstance extends CIM_ManagedElementInstance {
	
	// static fields for property names and class name
    static public final String CLASSNAME = "CIM_ManagedSystemElement";
    static public final String PROP_INSTALLDATE = "InstallDate";              
    static public final String PROP_NAME = "Name";              
    static public final String PROP_OPERATIONALSTATUS = "OperationalStatus";              
    static public final String PROP_STATUSDESCRIPTIONS = "StatusDescriptions";              
    static public final String PROP_STATUS = "Status";              

	// property storage
    private java.util.Date mInstallDate;
    private String mName;
    /**
     * Raw lists whose elements are passed into the CIMValue without conversion or type checks.
     */
    private java.util.List mOperationalStatus;
    private java.util.List mStatusDescriptions;
    private String mStatus;
    
    
    // default constructor
    public CIM_ManagedSystemElementInstance()  {
    }

    // constructor from CIMObjectPath
    public CIM_ManagedSystemElementInstance(CIMObjectPath objectPath) {
    	
    }

    // put this object into CIMObjectPath form
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException  {
    	// this object must have all of it's key properties set.
    	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);
    	
    	// No keys are added; the path carries only the class name and namespace.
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
    	// Parent properties go in first, under the same localOnly filter.
    	super.updateCIMInstance(instance, namespace, localOnly);
		java.util.List localOnlyList = null;
		if (null != localOnly) {
		    localOnlyList = java.util.Arrays.asList(localOnly);            		
		}
		if (mInstallDate != null && (null == localOnly || localOnlyList.contains(PROP_INSTALLDATE))) {
		    // The java.util.Date is wrapped in CIMDateTime so it is written as a CIM datetime
		    // value.
		    instance.setProperty(PROP_INSTALLDATE, new CIMValue(new CIMDateTime(mInstallDate)));
		}
		if (mName != null && (null == localOnly || localOnlyList.contains(PROP_NAME))) {
		    instance.setProperty(PROP_NAME, new CIMValue(mName));
		}
		if (mOperationalStatus != null && (null == localOnly || localOnlyList.contains(PROP_OPERATIONALSTATUS))) {
        // The Vector is a copy taken at conversion time, so later edits to the stored list do not
        // reach an instance already built, while edits made before the next conversion do.
        CIMValue operationalStatusValue = new CIMValue(new java.util.Vector(mOperationalStatus));
		   instance.setProperty(PROP_OPERATIONALSTATUS, operationalStatusValue);
		}
		if (mStatusDescriptions != null && (null == localOnly || localOnlyList.contains(PROP_STATUSDESCRIPTIONS))) {
        CIMValue statusDescriptionsValue = new CIMValue(new java.util.Vector(mStatusDescriptions));
		   instance.setProperty(PROP_STATUSDESCRIPTIONS, statusDescriptionsValue);
		}
		if (mStatus != null && (null == localOnly || localOnlyList.contains(PROP_STATUS))) {
		    instance.setProperty(PROP_STATUS, new CIMValue(mStatus));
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
		// Names not matched here fall through to the managed element check, so
		// "cim_managedelement" in any case returns true and an unrelated name returns false.
		return CIM_ManagedElementInstance.isa(className);
    }
    
        
    // accessors
    public java.util.Date getInstallDate() {
	return mInstallDate;
    }
    public void setInstallDate(java.util.Date val) {
	this.mInstallDate = val;
    }        
    public String getName() {
	return mName;
    }
    public void setName(String val) {
	this.mName = val;
    }        
    public java.util.List getOperationalStatus() {
	// Getters hand back the stored list itself, so changes made through it alter what the next
	// conversion writes.
	return mOperationalStatus;
    }
    public void setOperationalStatus(java.util.List val) {
	this.mOperationalStatus = val;
    }        
    public java.util.List getStatusDescriptions() {
	return mStatusDescriptions;
    }
    public void setStatusDescriptions(java.util.List val) {
	this.mStatusDescriptions = val;
    }        
    public String getStatus() {
	return mStatus;
    }
    public void setStatus(String val) {
	this.mStatus = val;
    }
    
    // debug methods:
    public static void printProps() {
	// Debug listing of this class's properties followed by the inherited ones.
	System.out.println("    InstallDate  datetime");
	System.out.println("    Name  string");
	System.out.println("    OperationalStatus  uint16[ ]");
	System.out.println("    StatusDescriptions  string[ ]");
	System.out.println("    Status  string");
	System.out.println("    Caption  string");
	System.out.println("    Description  string");
	System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
	System.out.println("class CIM_ManagedSystemElement {");
	printProps();
	System.out.println("}");
    }
}
