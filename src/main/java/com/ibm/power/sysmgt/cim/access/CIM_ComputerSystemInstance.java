/*
 * Models a CIM_ComputerSystem instance identified by CreationClassName and Name, which the parent
 * class stores and exposes. It adds identification, dedication, reset and power-management
 * properties; each is an optional field that stays null until its setter is called. toCIMInstance
 * creates a fresh CIMInstance and runs updateCIMInstance, which lets the parent fill the inherited
 * properties first. It then adds each non-null local property that passes the caller's property
 * filter. toCIMObjectPath builds a key-only reference from the two inherited keys.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * A class derived from System that is a special collection of ManagedSystemElements.
 * ComputerSystem is also used to represent other collections of ManagedSystemElements, such as clusters. 
 */
public class CIM_ComputerSystemInstance extends CIM_SystemInstance {

    /**
     * Class name
     */
	public static final String CLASSNAME = "CIM_ComputerSystem";
	
    /**
     * These names serve both as CIM property names and as the strings matched against the caller's
     * properties filter.
     */
    public static final String PROP_OTHERIDENTIFYINGINFO = "OtherIdentifyingInfo";
    public static final String PROP_IDENTIFYINGDESCRIPTIONS = "IdentifyingDescriptions";
    public static final String PROP_DEDICATED = "Dedicated";
    public static final String PROP_OTHERDEDICATEDDESCRIPTIONS = "OtherDedicatedDescriptions";
    public static final String PROP_RESETCAPABILITY = "ResetCapability";
    public static final String PROP_POWERMANAGEMENTCAPABILITIES = "PowerManagementCapabilities";
    /**
     * Name of the SetPowerState method and its parameter names in order; nothing in this class
     * refers to them.
     */
    public static final String METH_SETPOWERSTATE = "SetPowerState";
    public static final String[] METH_PROPERTY_NAMES_SETPOWERSTATE = {
		                     "PowerState",
		                     "Time"
		                     };
                    
    /**
     * Each field stays null until its setter is called, and a null field is left out of the built
     * instance.
     */
    private List mOtherIdentifyingInfo;
    private List mIdentifyingDescriptions;
    private List mDedicated;
    private List mOtherDedicatedDescriptions;
    private UnsignedInt16 mResetCapability;
    private List mPowerManagementCapabilities; // of UnsignedInt16
	
    /**
     * Passes both keys to the parent; all local properties start null.
     */
    public CIM_ComputerSystemInstance(String creationClassName, String name) {
        super(creationClassName,name);
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_ComputerSystemInstance(CIMObjectPath objectPath) {
        // Keys are taken from the path by the parent constructor. Local properties are not read
        // from the path and stay null.
        super(objectPath);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		// Uses literal key names, with values from the parent's getters. The class name in the
		// path is always CIM_ComputerSystem, whatever CreationClassName holds.
		op.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		op.addKey("Name", new CIMValue(getName()));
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
        // Parent properties are added first, under the same filter.
        super.updateCIMInstance(instance, namespace, properties);
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
    	}

        // Each list is copied into a new Vector before wrapping, so later changes to the caller's
        // list do not alter this CIMInstance. With properties {"Dedicated"}, Dedicated is the only
        // local property added here, and only if it is non-null.
        if (mOtherIdentifyingInfo != null && (properties == null || propList.contains(PROP_OTHERIDENTIFYINGINFO))) {
            instance.setProperty(PROP_OTHERIDENTIFYINGINFO,new CIMValue(new Vector(mOtherIdentifyingInfo)));
        }
        if (mIdentifyingDescriptions != null && (properties == null || propList.contains(PROP_IDENTIFYINGDESCRIPTIONS))) {
            instance.setProperty(PROP_IDENTIFYINGDESCRIPTIONS,new CIMValue(new Vector(mIdentifyingDescriptions)));
        }
        if (mDedicated != null && (properties == null || propList.contains(PROP_DEDICATED))) {
            instance.setProperty(PROP_DEDICATED,new CIMValue(new Vector(mDedicated)));
        }
        if (mOtherDedicatedDescriptions != null && (properties == null || propList.contains(PROP_OTHERDEDICATEDDESCRIPTIONS))) {
            instance.setProperty(PROP_OTHERDEDICATEDDESCRIPTIONS,new CIMValue(new Vector(mOtherDedicatedDescriptions)));
        }
        // ResetCapability is a single UnsignedInt16, so it is wrapped directly rather than copied
        // into a Vector.
        if (mResetCapability != null && (properties == null || propList.contains(PROP_RESETCAPABILITY))) {
            instance.setProperty(PROP_RESETCAPABILITY,new CIMValue(mResetCapability));
        }
        if (mPowerManagementCapabilities != null && (properties == null || propList.contains(PROP_POWERMANAGEMENTCAPABILITIES))) {
            instance.setProperty(PROP_POWERMANAGEMENTCAPABILITIES,new CIMValue(new Vector(mPowerManagementCapabilities)));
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

    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        // Matches this name ignoring case, otherwise defers to the CIM_System chain.
        return CIM_SystemInstance.isa(pClassName);
    }

    /**
     * An array of free-form strings providing more detailed explanations for any of the computer system
     * indentification info. Note, that entries in this array are correlated with entries in the IdentifyingDescriptions
     * array.
     */
	public List getOtherIdentifyingInfo() {
		return mOtherIdentifyingInfo;
	}

    /**
     * Stores the caller's list by reference, so edits made to it before toCIMInstance show up in
     * the output.
     */
    public void setOtherIdentifyingInfo(List pOtherIdentifyingInfo) {
        mOtherIdentifyingInfo = pOtherIdentifyingInfo;
    }
    /**
     * An array of strings describing how or what kind of identifying information is stored in an entry of the 
     * OtherIdentifyingInfo array.
     */
	public List getIdentifyingDescriptions() {
		return mIdentifyingDescriptions;
	}

    public void setIdentifyingDescriptions(List pIdentifyingDescriptions) {
        mIdentifyingDescriptions = pIdentifyingDescriptions;
    }
    /**
     * Indicates whether and what kind of functionality this ComputerSystem has been dedicated to.
     */
	public List getDedicated() {
		return mDedicated;
	}

    public void setDedicated(List pDedicated) {
        mDedicated = pDedicated;
    }
    /**
     * A free-form string describing the dedicated functionality of a ComputerSystem.
     */
	public List getOtherDedicatedDescriptions() {
		return mOtherDedicatedDescriptions;
	}

    public void setOtherDedicatedDescriptions(List pOtherDedicatedDescriptions) {
        mOtherDedicatedDescriptions = pOtherDedicatedDescriptions;
    }
    /**
     * The reset capability of this ComputerSystem.
     */
	public UnsignedInt16 getResetCapability() {
		return mResetCapability;
	}

    public void setResetCapability(UnsignedInt16 pResetCapability) {
        mResetCapability = pResetCapability;
    }
    /**
     * The power management capabilities of this ComputerSystem.
     */
	public List getPowerManagementCapabilities() {
		return mPowerManagementCapabilities;
	}

    public void setPowerManagementCapabilities(List pPowerManagementCapabilities) {
        mPowerManagementCapabilities = pPowerManagementCapabilities;
    }
    /**
     * The listing also covers inherited properties, with CreationClassName and Name marked as
     * keys.
     */
    public static void printProps() {
        System.out.println("    NameFormat  string");
        System.out.println("    OtherIdentifyingInfo  string[ ]");
        System.out.println("    IdentifyingDescriptions  string[ ]");
        System.out.println("    Dedicated  uint16[ ]");
        System.out.println("    OtherDedicatedDescriptions  string[ ]");
        System.out.println("    ResetCapability  uint16");
        System.out.println("    PowerManagementCapabilities  uint16[ ]");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    Name  string  <=========key");
        System.out.println("    PrimaryOwnerName  string");
        System.out.println("    PrimaryOwnerContact  string");
        System.out.println("    Roles  string[ ]");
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

    public static void main(String[] args) {
        System.out.println("class CIM_ComputerSystem {");
        printProps();
        System.out.println("}");
    }
}
