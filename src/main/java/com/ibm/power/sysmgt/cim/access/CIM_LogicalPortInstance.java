/*
 * Holds the property values of a CIM_LogicalPort object in Java fields and turns them into Pegasus
 * JMPI forms: an object path built from the four key values kept by the device superclass, and a
 * full instance. toCIMInstance creates an empty instance of this class name and calls
 * updateCIMInstance, which first lets the superclass chain write its properties and then adds the
 * port properties. toString goes through the same path. Setters only store values, so a caller
 * fills the fields before converting, and any field left null is omitted from the instance.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_LogicalPortInstance extends CIM_LogicalDeviceInstance {
	
	// static fields for property names and class name
    static public final String CLASSNAME = "CIM_LogicalPort";
    /**
     * Property names used both as instance property keys in updateCIMInstance and as the strings a
     * caller lists in localOnly, where matching is exact and case-sensitive.
     */
    static public final String PROP_SPEED = "Speed";              
    static public final String PROP_MAXSPEED = "MaxSpeed";              
    static public final String PROP_REQUESTEDSPEED = "RequestedSpeed";              
    static public final String PROP_USAGERESTRICTION = "UsageRestriction";              
    static public final String PROP_PORTTYPE = "PortType";              
    static public final String PROP_OTHERPORTTYPE = "OtherPortType";              

	// property storage
    private org.pegasus.jmpi.UnsignedInt64 mSpeed;
    private org.pegasus.jmpi.UnsignedInt64 mMaxSpeed;
    private org.pegasus.jmpi.UnsignedInt64 mRequestedSpeed;
    private org.pegasus.jmpi.UnsignedInt16 mUsageRestriction;
    private org.pegasus.jmpi.UnsignedInt16 mPortType;
    private String mOtherPortType;
    
    

    
    // constructor (with key elements)
    public CIM_LogicalPortInstance(java.lang.String systemCreationClassName, java.lang.String systemName, java.lang.String creationClassName, java.lang.String DeviceID)    {
    	// Key values are handed to the superclass, which keeps them; toCIMObjectPath reads them
    	// back through its getters.
    	super(systemCreationClassName,systemName,creationClassName,DeviceID);
    }

    // constructor from CIMObjectPath
    public CIM_LogicalPortInstance(CIMObjectPath objectPath) {
    	// The path is passed up unchanged, so any key values read from it come from the superclass
    	// constructor.
    	super(objectPath);
    	
    }

    // put this object into CIMObjectPath form
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException  {
    	// this object must have all of it's key properties set.
    	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);
    	// The path is typed with this class's CLASSNAME, but every key comes from an inherited
    	// getter, so the key set is the logical device one.
    	objectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
    	objectPath.addKey("SystemName", new CIMValue(getSystemName()));
    	objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
    	objectPath.addKey("DeviceID", new CIMValue(getDeviceID()));
    	
    	return objectPath;
    }

    public String toString()  {
		String ret = null; // default
		try {
		    // Uses a fixed namespace and no localOnly filter, so every non-null property of the
		    // chain appears; if conversion throws, the stack trace is printed and null is
		    // returned.
		    ret = this.toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
		    ce.printStackTrace();
		}
		return ret;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] localOnly) throws CIMException {
    	// The superclass writes its properties first, into the same instance and under the same
    	// filter, before the port properties below.
    	super.updateCIMInstance(instance, namespace, localOnly);
		// The array becomes a list once so each check below can use contains. With localOnly null
		// every set property is written; with an array only listed names are, so {"Speed"} with
		// Speed and MaxSpeed both set writes just Speed, and an empty array writes none of these.
		java.util.List localOnlyList = null;
		if (null != localOnly) {
		    localOnlyList = java.util.Arrays.asList(localOnly);            		
		}
		if (mSpeed != null && (null == localOnly || localOnlyList.contains(PROP_SPEED))) {
		    instance.setProperty(PROP_SPEED, new CIMValue(mSpeed));
		}
		if (mMaxSpeed != null && (null == localOnly || localOnlyList.contains(PROP_MAXSPEED))) {
		    instance.setProperty(PROP_MAXSPEED, new CIMValue(mMaxSpeed));
		}
		if (mRequestedSpeed != null && (null == localOnly || localOnlyList.contains(PROP_REQUESTEDSPEED))) {
		    instance.setProperty(PROP_REQUESTEDSPEED, new CIMValue(mRequestedSpeed));
		}
		if (mUsageRestriction != null && (null == localOnly || localOnlyList.contains(PROP_USAGERESTRICTION))) {
		    instance.setProperty(PROP_USAGERESTRICTION, new CIMValue(mUsageRestriction));
		}
		if (mPortType != null && (null == localOnly || localOnlyList.contains(PROP_PORTTYPE))) {
		    instance.setProperty(PROP_PORTTYPE, new CIMValue(mPortType));
		}
		if (mOtherPortType != null && (null == localOnly || localOnlyList.contains(PROP_OTHERPORTTYPE))) {
		    instance.setProperty(PROP_OTHERPORTTYPE, new CIMValue(mOtherPortType));
		}
    }
    
    public CIMInstance toCIMInstance(String namespace, String[] localOnly) throws CIMException  {
		CIMInstance instance;
	
		// A new instance is built on every call, so edits to the returned instance do not feed
		// back into this object.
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
		// The match ignores case, so "cim_logicalport" also counts; any other name is passed up to
		// the logical device check, letting one call test the ancestor chain.
		if (CLASSNAME.equalsIgnoreCase(className)) {
		    return true;
		}
		return CIM_LogicalDeviceInstance.isa(className);
    }
    
        
    // accessors
    public org.pegasus.jmpi.UnsignedInt64 getSpeed() {
	return mSpeed;
    }
    public void setSpeed(org.pegasus.jmpi.UnsignedInt64 val) {
	this.mSpeed = val;
    }        
    public org.pegasus.jmpi.UnsignedInt64 getMaxSpeed() {
	return mMaxSpeed;
    }
    public void setMaxSpeed(org.pegasus.jmpi.UnsignedInt64 val) {
	this.mMaxSpeed = val;
    }        
    public org.pegasus.jmpi.UnsignedInt64 getRequestedSpeed() {
	return mRequestedSpeed;
    }
    public void setRequestedSpeed(org.pegasus.jmpi.UnsignedInt64 val) {
	this.mRequestedSpeed = val;
    }        
    public org.pegasus.jmpi.UnsignedInt16 getUsageRestriction() {
	return mUsageRestriction;
    }
    public void setUsageRestriction(org.pegasus.jmpi.UnsignedInt16 val) {
	this.mUsageRestriction = val;
    }        
    public org.pegasus.jmpi.UnsignedInt16 getPortType() {
	return mPortType;
    }
    public void setPortType(org.pegasus.jmpi.UnsignedInt16 val) {
	this.mPortType = val;
    }        
    public String getOtherPortType() {
	return mOtherPortType;
    }
    public void setOtherPortType(String val) {
	this.mOtherPortType = val;
    }
    
    // debug methods:
    public static void printProps() {
	// Prints a fixed list of property names and CIM types, port ones first and inherited ones
	// after, with keys marked; no field values are read.
	System.out.println("    Speed  uint64");
	System.out.println("    MaxSpeed  uint64");
	System.out.println("    RequestedSpeed  uint64");
	System.out.println("    UsageRestriction  uint16");
	System.out.println("    PortType  uint16");
	System.out.println("    OtherPortType  string");
	System.out.println("    SystemCreationClassName  string  <=========key");
	System.out.println("    SystemName  string  <=========key");
	System.out.println("    CreationClassName  string  <=========key");
	System.out.println("    DeviceID  string  <=========key");
	System.out.println("    PowerManagementSupported  boolean");
	System.out.println("    PowerManagementCapabilities  uint16[ ]");
	System.out.println("    Availability  uint16");
	System.out.println("    StatusInfo  uint16");
	System.out.println("    LastErrorCode  uint32");
	System.out.println("    ErrorDescription  string");
	System.out.println("    ErrorCleared  boolean");
	System.out.println("    OtherIdentifyingInfo  string[ ]");
	System.out.println("    PowerOnHours  uint64");
	System.out.println("    TotalPowerOnHours  uint64");
	System.out.println("    IdentifyingDescriptions  string[ ]");
	System.out.println("    AdditionalAvailability  uint16[ ]");
	System.out.println("    MaxQuiesceTime  uint64");
	System.out.println("    EnabledState  uint16");
	System.out.println("    OtherEnabledState  string");
	System.out.println("    RequestedState  uint16");
	System.out.println("    EnabledDefault  uint16");
	System.out.println("    TimeOfLastStateChange  datetime");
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
	System.out.println("class CIM_LogicalPort {");
	printProps();
	System.out.println("}");
    }
}
