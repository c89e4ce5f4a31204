/*
 * Represents one IBM_ElementCapacity association that links a capacity to an element, and turns it
 * into CIM object paths and CIM instances. Both key properties, Capacity and Element, hold the
 * object path of one end. Property values come from the superclass when the CIM instance is built,
 * and main prints a listing of the key properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * A class that represents an IBM Element Capacity.
 */
public class IBM_ElementCapacityInstance
    extends CIM_ElementCapacityInstance
{
    /**
     * Class name used in every object path and CIM instance built here, and matched by isa.
     */
    public static final String CLASSNAME = "IBM_ElementCapacity";

    public IBM_ElementCapacityInstance( InstanceInterface capacity,
        InstanceInterface element )
    {
        // The capacity end comes first and the element second, the same order as the keys.
        super( capacity,
            element );
    }

    public IBM_ElementCapacityInstance( CIMObjectPath ref )
    {
        super( ref );
    }

    public CIMObjectPath toCIMObjectPath( String nameSpace )
        throws CIMException
    {
        // Both ends are given the association's own namespace.
        CIMObjectPath rv = new CIMObjectPath( CLASSNAME, nameSpace );
        rv.addKey( "Capacity", new CIMValue( getCapacity().toCIMObjectPath( nameSpace ) ) );
        rv.addKey( "Element", new CIMValue( getElement().toCIMObjectPath( nameSpace ) ) );
        return rv;
    }

    public CIMObjectPath toCIMObjectPath( String nameSpace,
        String capacityNS,
        String elementNS )
        throws CIMException
    {
        // Each end's path can point into its own namespace, apart from the association's.
        CIMObjectPath rv = new CIMObjectPath( CLASSNAME, nameSpace );
        rv.addKey( "Capacity", new CIMValue( getCapacity().toCIMObjectPath( capacityNS ) ) );
        rv.addKey( "Element", new CIMValue( getElement().toCIMObjectPath( elementNS ) ) );
        return rv;
    }

    public String toString()
    {
        try
        {
            // Uses the fixed namespace root/ibmsd with a null property list; on CIMException it
            // prints the stack trace and returns null.
            return toCIMInstance( "root/ibmsd", null ).toString();
        }
        catch( CIMException ce )
        {
            ce.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance( CIMInstance cimInstance,
        String nameSpace,
        String[] propList )
        throws CIMException
    {
        // The superclass writes the association's properties into cimInstance.
        super.updateCIMInstance( cimInstance, nameSpace, propList );
        List propertyList = null;
        if( propList != null )
        {
            propertyList = Arrays.asList( propList );
        }
    }

    public CIMInstance toCIMInstance( String nameSpace, String[] propList )
        throws CIMException
    {
        // Starts from an empty instance of this class name and lets updateCIMInstance fill it.
        CIMInstance rv = new CIMInstance( CLASSNAME );
        updateCIMInstance( rv, nameSpace, propList );
        return rv;
    }

    /**
     * Returns class name this Instance represented.
     */
    public String getClassName()
    {
        return CLASSNAME;
    }

    /**
     * Returns true if classname is this class or a superclass; false
     * otherwise. This method is powered by CIM_..._isa() methods in the "common"
     * code.
     *
     * @param classname
     */
    public static boolean isa( String classname )
    {
        // request is specifically for this class
        if( CLASSNAME.equalsIgnoreCase( classname ) )
        {
            return true;
        }
        // Any other name is passed on to the parent association's check, so parent class names
        // also return true.
        return CIM_ElementCapacityInstance.isa( classname );
    }

    public static void printProps()
    {
        System.out.println( "    Capacity  CIM_PhysicalCapacity REF  <=========key" );
        System.out.println( "    Element  CIM_PhysicalElement REF  <=========key" );
    }

    public static void main( String[] args )
    {
        // Prints the class name, its two key references and a closing brace.
        System.out.println( "class " + CLASSNAME + " {" );
        printProps();
        System.out.println( "}" );
    }
}
