package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Resource allocation setting data for an I/O slot adapter. InstanceID is its only key, and that
 * key is held by the superclass.
 */
public class IBMP_IOSlotAdapterRASettingDataInstance extends CIM_ResourceAllocationSettingDataInstance {
    // CIM Class Name
    public static final String CLASSNAME = "IBMP_IOSlotAdapterRASettingData";

    /**
     * Constructor for queries.
     * 
     * @param pInstanceID
     *            [in] The value of the instance ID. (Used as the Key for OARefs)
     */
    public IBMP_IOSlotAdapterRASettingDataInstance(final String pInstanceID) {
        // pInstanceID becomes the only key of the object path, so it must be unique among
        // instances of this class.
        super(pInstanceID);
    }

    /**
     * Constructor from an OARef.
     * 
     * @param objectPath
     *            [in] OARef (CIMObjectPath)
     */
    public IBMP_IOSlotAdapterRASettingDataInstance(final CIMObjectPath objectPath) {
        super(objectPath);
    }

    /**
     * Create the CIM instance name of this class, with the namespace set to the given value.
     * 
     * @param namespace
     *            [in] The namespace to set
     * @return The CIM Instance Name
     * @throws CIMException
     *             if a problem occurs constructing the instance name
     */
    public CIMObjectPath toCIMObjectPath(final String namespace) throws CIMException {
        // Only InstanceID goes into the path. Other properties do not affect identity.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("InstanceID", new CIMValue(getInstanceID()));
        return cop;
    }
    public String toString() {
        try {
            // Fixed namespace "root/ibmsd" with all properties. A CIMException is printed and
            // gives null.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Update the CIM Instance with values from this class.
     * 
     * @param inst
     *            [in/out] The CIM Instance
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @throws CIMException
     */
    protected void updateCIMInstance(final CIMInstance inst, final String namespace,
            final String[] props) throws CIMException {
        // No properties are added at this level. The list built below is unused, and filtering
        // happens in the superclass.
        super.updateCIMInstance(inst, namespace, props);
        List list = null;
        if (props != null) {
            list = Arrays.asList(props);
        }
    }

    /**
     * Create and return the CIMInstance for this class.
     * 
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @return the full CIMInstance with values set (if provided)
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(final String namespace, final String[] props)
            throws CIMException {
        // Create the instance of the correct classname
        CIMInstance ci = new CIMInstance(CLASSNAME);
        // Null props asks for every property that has a value.
        updateCIMInstance(ci, namespace, props);
        return ci;
    }
    public String getClassName() {
        return CLASSNAME;
    }
    /**
     * The name test ignores case and falls back to the superclass chain.
     */
    public static boolean isa(final String test) {
        // Check if the classname matches me
        if (CLASSNAME.equalsIgnoreCase(test)) {
            return true;
        }
        // Check if the classname matches any of my superClasses.
        return (CIM_ResourceAllocationSettingDataInstance.isa(test));
    }
    // debug statements
    public static void printProps() {
        // Debug schema listing. InstanceID is the only key.
        System.out.println("    ResourceType  uint16");
        System.out.println("    OtherResourceType  string");
        System.out.println("    ResourceSubType  string");
        System.out.println("    PoolID  string");
        System.out.println("    IsVirtualized  boolean");
        System.out.println("    HostResource  string[ ]");
        System.out.println("    AllocationUnits  string");
        System.out.println("    Reservation  uint64");
        System.out.println("    Limit  uint64");
        System.out.println("    Weight  uint32");
        System.out.println("    VirtualQuantity  uint64");
        System.out.println("    AutomaticAllocation  boolean");
        System.out.println("    AutomaticDeallocation  boolean");
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    ElementName  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
    }
    public static void main(final String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }
}
