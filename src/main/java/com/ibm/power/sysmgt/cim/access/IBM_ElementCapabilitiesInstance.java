/*
 * Represents one IBM_ElementCapabilities association that pairs a managed element with its
 * capabilities, and turns it into CIM object paths and CIM instances. Both key properties hold the
 * object path of one end of the association. Property values come from the superclass when the CIM
 * instance is built, and main prints a listing of the key properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * A class that represents an IBM Element Capabilities
 *
 * This represents the Capabilities for an ComputerSystem.
 */
public class IBM_ElementCapabilitiesInstance
    extends CIM_ElementCapabilitiesInstance
{
    /**
     * Class name used in every object path and CIM instance built here, and matched by isa.
     */
    public static final String CLASSNAME = "IBM_ElementCapabilities";

    public IBM_ElementCapabilitiesInstance(
        InstanceInterface managedElement,
        InstanceInterface capabilities )
    {
        super(
            managedElement,
            capabilities );
    }

    public IBM_ElementCapabilitiesInstance(
        CIMObjectPath ref )
    {
        super( ref );
    }

    public CIMObjectPath toCIMObjectPath(
        String nameSpace )
        throws CIMException
    {
        // Both ends are given the association's own namespace.
        CIMObjectPath rv = new CIMObjectPath(
            CLASSNAME,
            nameSpace );
        rv.addKey(
            "ManagedElement",
            new CIMValue( getManagedElement()
                .toCIMObjectPath( nameSpace ) ) );
        rv.addKey(
            "Capabilities",
            new CIMValue( getCapabilities()
                .toCIMObjectPath( nameSpace ) ) );
        return rv;
    }

    /**
     * Lets each end live in its own namespace; for example, the association could be in one
     * namespace while ManagedElement points into another.
     */
    public CIMObjectPath toCIMObjectPath( String nameSpace,
        String managedElementNS,
        String capabilitiesNS )
        throws CIMException
    {
        CIMObjectPath rv = new CIMObjectPath( CLASSNAME,
            nameSpace );
        rv.addKey(
            "ManagedElement",
            new CIMValue( getManagedElement()
                .toCIMObjectPath( managedElementNS ) ) );
        rv.addKey(
            "Capabilities",
            new CIMValue( getCapabilities()
                .toCIMObjectPath( capabilitiesNS ) ) );
        return rv;
    }

    public String toString()
    {
        try
        {
            // Uses the fixed namespace root/ibmsd with a null property list; on CIMException it
            // prints the stack trace and returns null rather than throwing.
            return toCIMInstance(
                "root/ibmsd",
                null ).toString();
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
        super.updateCIMInstance( cimInstance,
            nameSpace,
            propList );
        List propertyList = null;
        if( propList != null )
        {
            propertyList = Arrays.asList( propList );
        }
    }

    public CIMInstance toCIMInstance( String nameSpace,
        String[] propList )
        throws CIMException
    {
        // Starts from an empty instance of this class name and lets updateCIMInstance fill it.
        CIMInstance rv = new CIMInstance( CLASSNAME );
        updateCIMInstance( rv,
            nameSpace,
            propList );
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
        return CIM_ElementCapabilitiesInstance.isa( classname );
    }

    public static void printProps()
    {
        System.out.println( "    ManagedElement  CIM_ManagedElement REF  <=========key" );
        System.out.println( "    Capabilities  CIM_Capabilities REF  <=========key" );
    }

    public static void main( String[] args )
    {
        // Prints the class name, its key properties and a closing brace, as a readable class
        // outline.
        System.out.println( "class " + CLASSNAME + " {" );
        printProps();
        System.out.println( "}" );
    }
}
