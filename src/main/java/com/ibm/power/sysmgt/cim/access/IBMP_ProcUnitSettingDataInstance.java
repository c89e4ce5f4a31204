package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Association between a managed element and its processor unit setting data; both references are
 * keys.
 */
public class IBMP_ProcUnitSettingDataInstance extends
        CIM_ElementSettingDataInstance
{
    //======================================
    // Constants and statics
    //======================================

    /** The name of this class */
    public static final String CLASSNAME = "IBMP_ProcUnitSettingData";

    //=====================================
    // Constructors and Special Methods
    //=====================================
    
    /**
     * An instance of a concrete class should be created by ctor
     * 
     * @param managedElement The InstanceInterface of managedElement
     * for this instance
     * @param settingData The InstanceInterface of settingData
     * for this instance
     * 
     */
    public IBMP_ProcUnitSettingDataInstance(
            InstanceInterface managedElement, InstanceInterface settingData )
    {
        super( managedElement, settingData );
    } //ctor end

    /**
     * An instance of a concrete class should be created by ctor
     * 
     * @param path CIMObjectPath with managed element and setting data 
     * set
     * 
     */
    public IBMP_ProcUnitSettingDataInstance( CIMObjectPath path )
    {
        super( path );
    } //ctor end

    /**
     * Method to convert this object into a CIMObjectPath.
     * 
     * @param namespace The namespace for this object's path
     * 
     * @return a CIMObjectPath for this object
     * 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath( String namespace )
            throws CIMException
    {
        CIMObjectPath objPath = null;
        
        objPath = new CIMObjectPath( CLASSNAME, namespace );

        // Both referenced objects must be set, or getManagedElement() or getSettingData() fails
        // with a null reference.
        objPath.addKey( "ManagedElement", 
                new CIMValue( getManagedElement().toCIMObjectPath( namespace ) ) );
        objPath.addKey( "SettingData", 
                new CIMValue( getSettingData().toCIMObjectPath( namespace ) ) );
        
        return objPath;
    }

    /**
     * Method to convert this object into a CIMObjectPath.
     * 
     * @param instancePathNamespace The namespace for this object's path
     * @param managedElementPathNamespace The namespace for this object's managed element path
     * @param settingDataPathNamespace The namespace for this object's setting data path
     * 
     * @return a CIMObjectPath for this object
     * 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath( 
            String instancePathNamespace,
            String managedElementPathNamespace, 
            String settingDataPathNamespace ) 
            throws CIMException
    {
        CIMObjectPath objPath = null;
        
        // This overload lets each referenced path use its own namespace, for references that cross
        // namespaces.
        objPath = new CIMObjectPath( CLASSNAME, instancePathNamespace );

        objPath.addKey( "ManagedElement", 
                new CIMValue( getManagedElement().toCIMObjectPath( managedElementPathNamespace ) ) );
        objPath.addKey( "SettingData", 
                new CIMValue( getSettingData().toCIMObjectPath( settingDataPathNamespace ) ) );
        
        return objPath;

    }


    /**
     * Method that gives this instance as a String
     * 
     * @return This instance as a String
     */
    public String toString()
    {
        String str = null;

        try
        {
            // A CIMException yields null, so callers that print this object may print "null".
            str = toCIMInstance( "root/ibmsd", null ).toString();
        }
        catch ( CIMException ce )
        {
            ce.printStackTrace();
            str = null;
        }

        return str;
    }

    //=====================================
    // CIM Properties access
    //=====================================

    /**
     * Method to fill a CIMInstance with the properties in this instance.
     * This class adds no properties beyond those of its base class.
     * 
     * @param instance The instance to update
     * @param namespace The namespace passed on to the base class
     * @param propList The list of properties to update
     * 
     * @throws CIMException
     */
    protected void updateCIMInstance(
            CIMInstance instance, String namespace,
            String[] propList ) throws CIMException
    {
        // call super so that property values from base class can be propogated
        // to instance
        super.updateCIMInstance( instance, namespace, propList );
        
        // The property list is built but not used, since this class adds no properties of its own.
        List propertyList = null;        
        if(propList != null)
        {
            propertyList = Arrays.asList( propList );
        }

    } //end update method

    /**
     * Method to provide a 'raw' CIMInstance
     * 
     * @param namespace The namespace for this instance
     * @param propList The properties which will be filled in.  If null
     *                 no filtering will occur.
     * 
     * @return A CIMInstance
     * 
     * @throws CIMException
     */
    public CIMInstance toCIMInstance( String namespace, String[] propList )
            throws CIMException
    {
        CIMInstance instance = null;
        
        instance = new CIMInstance( CLASSNAME );
        
        updateCIMInstance(instance, namespace, propList );

        return instance;
    } // end toCIMInstance

    //============================================================
    // Trait Methods
    //============================================================

    /**
     * Method to obtain the name for this class.
     * 
     * @return A String representing the name of this class
     */
    public String getClassName()
    {
        return CLASSNAME;
    } //end method getClassName

    /**
     * Method for testing the 'class-hood' of this object
     * 
     * @param possClassName the name of the interface to compare
     * 
     * @return boolean true if <b>possClassName</b> is equal to this
     *         object's class
     */
    public static boolean isa( String possClassName )
    {
        boolean returnValue;

        // The class name match ignores case; if it fails, the base class hierarchy is checked.
        if ( CLASSNAME.equalsIgnoreCase( possClassName ) )
        {
            returnValue = true;
        }
        else
        {
            returnValue = CIM_ElementSettingDataInstance
                    .isa( possClassName );
        }

        return returnValue;
    } //end method isa
 
    //============================================================
    // Main, used to print Property names and types
    //============================================================

    /**
     * Method to print out all properties of this class.
     */
    public static void printProps()
    {
        // The key reference types listed here are text only and are not checked against
        // getManagedElement() or getSettingData().
        System.out.println( "    ManagedElement  IBM_Processor REF  <=========key" );
        System.out.println( "    SettingData  IBMP_ProcUnitRASettingData REF  <=========key" );
        System.out.println( "    IsDefault  uint16" );
        System.out.println( "    IsCurrent  uint16" );
    } //end method printProps

    /**
     * Method to print out all properties of this class.
     */
    public static void main( String[] args )
    {
        System.out.println( "class " + CLASSNAME + " {" );
        printProps();
        System.out.println( "}" );
    }

} //end class definition
