/*
 * Represents a CIM_MemoryCapacity record keyed by a name and a memory type, with optional minimum
 * and maximum capacities. The name is stored through the inherited setName and read back through
 * getName, while the memory type is held here and has no setter, so only a constructor sets it.
 * updateCIMInstance lets the physical capacity parent write its properties first, then adds the
 * memory type and the two capacities; toCIMInstance and toString build on it.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_MemoryCapacityInstance extends CIM_PhysicalCapacityInstance {
	
	// static fields for property names and class name
    static public final String CLASSNAME = "CIM_MemoryCapacity";
    /**
     * The key names double as property names in updateCIMInstance and as the entries matched
     * against localOnly.
     */
    static public final String KEY_NAME = "Name";              
    static public final String KEY_MEMORYTYPE = "MemoryType";              
    static public final String PROP_MINIMUMMEMORYCAPACITY = "MinimumMemoryCapacity";              
    static public final String PROP_MAXIMUMMEMORYCAPACITY = "MaximumMemoryCapacity";              

	// property storage
    private org.pegasus.jmpi.UnsignedInt16 mMemoryType;
    private org.pegasus.jmpi.UnsignedInt64 mMinimumMemoryCapacity;
    private org.pegasus.jmpi.UnsignedInt64 mMaximumMemoryCapacity;
    
    
    // constructor (with key elements)
    public CIM_MemoryCapacityInstance(String name, org.pegasus.jmpi.UnsignedInt16 memoryType)    {
    	setName(name);
    	this.mMemoryType = memoryType;
    }

    // constructor from CIMObjectPath
    public CIM_MemoryCapacityInstance(CIMObjectPath objectPath) {
    	// Both key values are read from the path and cast; a value of another type there raises a
    	// ClassCastException.
    	setName((String)InstanceUtils.getKeyValue(objectPath, KEY_NAME));
    	mMemoryType = (org.pegasus.jmpi.UnsignedInt16)InstanceUtils.getKeyValue(objectPath, KEY_MEMORYTYPE);
    	
    }

    // put this object into CIMObjectPath form
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException  {
    	// this object must have all of it's key properties set.
    	CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);
    	// Both keys should be set before this call; the path is typed with this class's name.
    	objectPath.addKey(KEY_NAME, new CIMValue(getName()));
    	objectPath.addKey(KEY_MEMORYTYPE, new CIMValue(getMemoryType()));
    	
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
    	// Parent properties are written first, under the same filter; Name is not written in this
    	// method, so it appears only if the parent writes it.
    	super.updateCIMInstance(instance, namespace, localOnly);
		java.util.List localOnlyList = null;
		if (null != localOnly) {
		    localOnlyList = java.util.Arrays.asList(localOnly);            		
		}
		// MemoryType is also written as an ordinary property, but only when non-null and, if
		// localOnly is given, listed in it: {"MemoryType"} writes it and skips both capacities.
		if (mMemoryType != null && (null == localOnly || localOnlyList.contains(KEY_MEMORYTYPE))) {
		    instance.setProperty(KEY_MEMORYTYPE, new CIMValue(mMemoryType));
		}
		// Minimum and maximum are written independently; nothing here compares them.
		if (mMinimumMemoryCapacity != null && (null == localOnly || localOnlyList.contains(PROP_MINIMUMMEMORYCAPACITY))) {
		    instance.setProperty(PROP_MINIMUMMEMORYCAPACITY, new CIMValue(mMinimumMemoryCapacity));
		}
		if (mMaximumMemoryCapacity != null && (null == localOnly || localOnlyList.contains(PROP_MAXIMUMMEMORYCAPACITY))) {
		    instance.setProperty(PROP_MAXIMUMMEMORYCAPACITY, new CIMValue(mMaximumMemoryCapacity));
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
		// Other names are passed up to the physical capacity check.
		return CIM_PhysicalCapacityInstance.isa(className);
    }
    
        
    // accessors
    public org.pegasus.jmpi.UnsignedInt16 getMemoryType() {
	return mMemoryType;
    }
    public org.pegasus.jmpi.UnsignedInt64 getMinimumMemoryCapacity() {
	return mMinimumMemoryCapacity;
    }
    public void setMinimumMemoryCapacity(org.pegasus.jmpi.UnsignedInt64 val) {
	this.mMinimumMemoryCapacity = val;
    }        
    public org.pegasus.jmpi.UnsignedInt64 getMaximumMemoryCapacity() {
	return mMaximumMemoryCapacity;
    }
    public void setMaximumMemoryCapacity(org.pegasus.jmpi.UnsignedInt64 val) {
	this.mMaximumMemoryCapacity = val;
    }
    
    // debug methods:
    public static void printProps() {
	// Debug listing of the keys and properties with their CIM types.
	System.out.println("    Name  string  <=========key");
	System.out.println("    MemoryType  uint16  <=========key");
	System.out.println("    MinimumMemoryCapacity  uint64");
	System.out.println("    MaximumMemoryCapacity  uint64");
	System.out.println("    Caption  string");
	System.out.println("    Description  string");
	System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
	System.out.println("class CIM_MemoryCapacity {");
	printProps();
	System.out.println("}");
    }
}
