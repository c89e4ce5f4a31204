package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_NetworkVLAN.
 */
public class IBMP_NetworkVLANInstance extends CIM_NetworkVLANInstance
{

    /**
     * Class name used for paths and instances; isa compares it case-insensitively.
     */
    public static final String CLASSNAME = "IBMP_NetworkVLAN";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_NetworkVLANInstance( String instanceID )
    {
        super(instanceID);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_NetworkVLANInstance( CIMObjectPath cimObjectPath )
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

        // The path carries only InstanceID; no other property takes part in identity.
        return cimObjectPath;
    }



    /**
     *  Return a String representing the CIMInstance.
     */
    public String toString()
    {
        try
        {
            // Fixed namespace root/ibmsd and a null property list.
            return toCIMInstance("root/ibmsd", (String[]) null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
        }
        // A CIMException leaves a printed trace and a null return.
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
        // A null propertyList means all properties; this class sets none, so the list goes unused.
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
        // Case-insensitive; other names are passed up to the network VLAN parent check.
        if ( CLASSNAME.equalsIgnoreCase(className))
            return true;

        // up the hierarchy
        return CIM_NetworkVLANInstance.isa(className);
    }


    /**
     * Display the properties of this class
     */
    public static void printProps()
    {
        System.out.println("    VLANId  uint16");
        System.out.println("    SAIdentifier  uint32");
        System.out.println("    TransmissionSize  sint32");
        System.out.println("    TypeOfMedia  uint16");
        System.out.println("    OtherTypeDescription  string");
        System.out.println("    ConnectivityStatus  uint16");
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }

    /**
     * Display the properties of this class
     */
    public static void main( String[] parm )
    {
        System.out.println("class IBMP_NetworkVLAN {");
        IBMP_NetworkVLANInstance.printProps();
        System.out.println("}");
    }

} // IBMP_NetworkVLANInstance
