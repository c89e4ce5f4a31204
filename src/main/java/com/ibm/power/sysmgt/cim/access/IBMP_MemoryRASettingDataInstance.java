package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_MemoryRASettingData.
 */
public class IBMP_MemoryRASettingDataInstance extends CIM_ResourceAllocationSettingDataInstance
{

    /**
     * Class name used for paths and instances; isa compares it case-insensitively.
     */
    public static final String CLASSNAME = "IBMP_MemoryRASettingData";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_MemoryRASettingDataInstance( String instanceID )
    {
        super(instanceID);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_MemoryRASettingDataInstance( CIMObjectPath cimObjectPath )
    {
        super(cimObjectPath);
        // no additional initialization
    }


    //---------------------------------------------------------------------------
    // Convert to other kinds of objects.
    //---------------------------------------------------------------------------

    /**
     *  Return the CIMObjectPath for the CIM object represented by this object.
     */
    public CIMObjectPath toCIMObjectPath( String namespace )
        throws CIMException
    {
        CIMObjectPath cimObjectPath =
            new CIMObjectPath(CLASSNAME, namespace);

        // add keys for the CIMObjectPath
        cimObjectPath.addKey("InstanceID", new CIMValue(getInstanceID()));

        // InstanceID is the only key, so two objects with the same InstanceID map to the same CIM
        // path.
        return cimObjectPath;
    }



    /**
     *  Return a String representing the CIMInstance.
     */
    public String toString()
    {
        try
        {
            // Uses the fixed namespace root/ibmsd and a null property list, so all properties are
            // included.
            return toCIMInstance("root/ibmsd", (String[]) null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
        }
        // A CIMException yields a printed trace and a null result, not an exception.
        return null;
    }


    //---------------------------------------------------------------------------
    // Convert to JMPI objects
    //---------------------------------------------------------------------------

    /**
     * Updates the properties of the specified CIM instance from this object.
     */
    protected void updateCIMInstance( CIMInstance cimInstance,  String namespace, String[] propertyList)
        throws CIMException
    {
        super.updateCIMInstance(cimInstance,namespace, propertyList);

        // no instance variables defined in this class

        List<String> properties = null;
        // A null propertyList means no filtering; this class adds no properties, so the list goes
        // unused.
        if (propertyList != null)
        {
            properties = Arrays.asList( propertyList );
        }
    }


    /**
     *  Return a CIMInstance representing this object.
     */
    public CIMInstance toCIMInstance( String namespace, String[] propertyList )
        throws CIMException
    {
        CIMInstance cimInstance =
            new CIMInstance(CLASSNAME);

        updateCIMInstance(cimInstance, namespace, propertyList);

        return cimInstance;
    }


    /**
     *  Return the class name for this object.
     */
    public String getClassName() { return CLASSNAME; }


    /**
     *  Return whether this object is a particular class
     */
    public static boolean isa( String className )
    {
        // Case-insensitive; names that do not match fall through to the resource allocation
        // setting data check.
        if ( CLASSNAME.equalsIgnoreCase(className))
            return true;

        // up the hierarchy
        return CIM_ResourceAllocationSettingDataInstance.isa(className);
    }


    /**
     * Display the properties of this class
     */
    public static void printProps()
    {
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
        // The key marker here must agree with the single InstanceID key added in toCIMObjectPath.
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    ElementName  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
    }

    /**
     * Display the properties of this class
     */
    public static void main( String[] parm )
    {
        System.out.println("class IBMP_MemoryRASettingData {");
        IBMP_MemoryRASettingDataInstance.printProps();
        System.out.println("}");
    }

} // IBMP_MemoryRASettingDataInstance
