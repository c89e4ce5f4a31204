/*
 * Models a CIM_ConfigurationCapacity instance, keyed by a Name string and an ObjectType code, that
 * records a permitted minimum, maximum and step. Name is stored through the inherited setName and
 * read back with getName, while ObjectType and the capacity fields live in this class.
 * toCIMObjectPath emits the two keys. toCIMInstance builds a fresh CIMInstance and fills it via
 * updateCIMInstance: parent properties first, then each non-null local field that passes the
 * property filter.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * The description of a configuration capacity class. For example, an embedded controller may be managing a system
 * in which the number of processors that the system can support is limited, as is the amount of memory. By using
 * ConfigurationCapacity, this limited set of configuration capabilities can be modeled and used, along with
 * Capacity, to properly manage a configuration.
 */
public class CIM_ConfigurationCapacityInstance extends CIM_PhysicalCapacityInstance {

    /**
     * Class name
     */
	public static final String CLASSNAME = "CIM_ConfigurationCapacity";
	
    /** 
     * Name.
     */
    public static final String KEY_NAME = "Name";
    /** 
     * ObjectType.
     */
    public static final String KEY_OBJECTTYPE = "ObjectType";

    public static final String PROP_OTHERTYPEDESCRIPTION = "OtherTypeDescription";
    public static final String PROP_MINIMUMCAPACITY = "MinimumCapacity";
    public static final String PROP_MAXIMUMCAPACITY = "MaximumCapacity";
    public static final String PROP_INCREMENT = "Increment";
                    
    /**
     * ObjectType has no setter and is fixed at construction. The other fields stay null until
     * their setters are called.
     */
    private UnsignedInt16 mObjectType;
    private String mOtherTypeDescription;
    /**
     * Minimum and maximum are unsigned 64-bit and Increment is unsigned 32-bit, matching the
     * uint64 and uint32 types in the listing. The values are stored exactly as given, with no
     * range checks between them.
     */
    private UnsignedInt64 mMinimumCapacity;
    private UnsignedInt64 mMaximumCapacity;
    private UnsignedInt32 mIncrement;

    /**
     * Constructor.
     * @param pName See @link#Name
     * @param pObjectType See @link#ObjectType
     */
    public CIM_ConfigurationCapacityInstance(String pName, UnsignedInt16 pObjectType) {
        super();
        // Name goes through the inherited setter instead of a local field.
        setName(pName);
        mObjectType = pObjectType;
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_ConfigurationCapacityInstance(CIMObjectPath objectPath) {
        super();
        // Both keys are read by name from the path. Each cast throws ClassCastException if the
        // stored value has another type.
        setName((String)InstanceUtils.getKeyValue(objectPath, KEY_NAME));
        mObjectType = (UnsignedInt16)InstanceUtils.getKeyValue(objectPath, KEY_OBJECTTYPE);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		// The path carries both keys, Name first and then ObjectType.
		op.addKey(KEY_NAME, new CIMValue(getName()));
		op.addKey(KEY_OBJECTTYPE, new CIMValue(getObjectType()));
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
        super.updateCIMInstance(instance, namespace, properties);
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
    	}

        // ObjectType is filtered under its key constant, so a filter must list "ObjectType" for it
        // to be written. Name is not written in this method, so whether it appears depends on the
        // parent's update.
        if (mObjectType != null && (properties == null || propList.contains(KEY_OBJECTTYPE))) {
            instance.setProperty(KEY_OBJECTTYPE,new CIMValue(mObjectType));
        }
        if (mOtherTypeDescription != null && (properties == null || propList.contains(PROP_OTHERTYPEDESCRIPTION))) {
            instance.setProperty(PROP_OTHERTYPEDESCRIPTION,new CIMValue(mOtherTypeDescription));
        }
        // With properties {"MinimumCapacity", "Increment"} and all fields set, only
        // MinimumCapacity and Increment are added at this level, plus whatever the parent adds for
        // that filter.
        if (mMinimumCapacity != null && (properties == null || propList.contains(PROP_MINIMUMCAPACITY))) {
            instance.setProperty(PROP_MINIMUMCAPACITY,new CIMValue(mMinimumCapacity));
        }
        if (mMaximumCapacity != null && (properties == null || propList.contains(PROP_MAXIMUMCAPACITY))) {
            instance.setProperty(PROP_MAXIMUMCAPACITY,new CIMValue(mMaximumCapacity));
        }
        if (mIncrement != null && (properties == null || propList.contains(PROP_INCREMENT))) {
            instance.setProperty(PROP_INCREMENT,new CIMValue(mIncrement));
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
     * Matches this name ignoring case, otherwise defers to the CIM_PhysicalCapacity chain.
     */
    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        return CIM_PhysicalCapacityInstance.isa(pClassName);
    }

    /**
     * A pre-defined enumeration of the type of the ConfigurationCapacity.
     */
	public UnsignedInt16 getObjectType() {
		return mObjectType;
	}

    /**
     * Free form string describing the type of ConfigurableResource.
     */
	public String getOtherTypeDescription() {
		return mOtherTypeDescription;
	}

    public void setOtherTypeDescription(String pOtherTypeDescription) {
        mOtherTypeDescription = pOtherTypeDescription;
    }
    /**
     * The minimum permissible capacity, in MinimumUnits.
     */
	public UnsignedInt64 getMinimumCapacity() {
		return mMinimumCapacity;
	}

    public void setMinimumCapacity(UnsignedInt64 pMinimumCapacity) {
        mMinimumCapacity = pMinimumCapacity;
    }
    /**
     * The maximum permissible capacity, in MinimumUnits.
     */
	public UnsignedInt64 getMaximumCapacity() {
		return mMaximumCapacity;
	}

    public void setMaximumCapacity(UnsignedInt64 pMaximumCapacity) {
        mMaximumCapacity = pMaximumCapacity;
    }
    /**
     * The increment, in MinimumUnits, for allocatable increases.
     */
	public UnsignedInt32 getIncrement() {
		return mIncrement;
	}

    public void setIncrement(UnsignedInt32 pIncrement) {
        mIncrement = pIncrement;
    }

    /**
     * Lists both keys first, then the local and inherited descriptive properties.
     */
    public static void printProps() {
        System.out.println("    Name  string  <=========key");
        System.out.println("    ObjectType  uint16  <=========key");
        System.out.println("    OtherTypeDescription  string");
        System.out.println("    MinimumCapacity  uint64");
        System.out.println("    MaximumCapacity  uint64");
        System.out.println("    Increment  uint32");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_ConfigurationCapacity {");
        printProps();
        System.out.println("}");
    }
}
