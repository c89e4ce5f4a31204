package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_PortImplementsEndpoint.
 */
public class IBMP_PortImplementsEndpointInstance extends CIM_PortImplementsEndpointInstance
{

    /**
     * Class name used for paths and instances; isa compares it case-insensitively.
     */
    public static final String CLASSNAME = "IBMP_PortImplementsEndpoint";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_PortImplementsEndpointInstance( InstanceInterface antecedent, InstanceInterface dependent )
    {
        super(antecedent, dependent);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_PortImplementsEndpointInstance( CIMObjectPath cimObjectPath )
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
        cimObjectPath.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
        // Both ends are keys and both are resolved in the same namespace as the association; a
        // null end fails here.
        cimObjectPath.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(namespace)));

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
        // A CIMException gives a printed trace and a null return.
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
        // A null propertyList means all properties; no property is set here, so the list goes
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
        // Case-insensitive; other names are passed up to the port-implements-endpoint parent
        // check.
        if ( CLASSNAME.equalsIgnoreCase(className))
            return true;

        // up the hierarchy
        return CIM_PortImplementsEndpointInstance.isa(className);
    }


    /**
     * Display the properties of this class
     */
    public static void printProps()
    {
        // Printed listing kept by hand, matching the Antecedent and Dependent keys.
        System.out.println("    Antecedent  CIM_LogicalPort REF  <=========key");
        System.out.println("    Dependent  CIM_ProtocolEndpoint REF  <=========key");
    }

    /**
     * Display the properties of this class
     */
    public static void main( String[] parm )
    {
        System.out.println("class IBMP_PortImplementsEndpoint {");
        IBMP_PortImplementsEndpointInstance.printProps();
        System.out.println("}");
    }

} // IBMP_PortImplementsEndpointInstance
