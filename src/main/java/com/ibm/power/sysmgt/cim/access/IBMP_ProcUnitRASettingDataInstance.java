package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Setting data for a processor unit, adding SharingMode to the base resource allocation
 * properties.
 */
public class IBMP_ProcUnitRASettingDataInstance extends
        CIM_ResourceAllocationSettingDataInstance
{
    //======================================
    // Constants and statics
    //======================================

    /** The name of this class */
    public static final String CLASSNAME = "IBMP_ProcUnitRASettingData";

    /*  Properties of this Class */
    public static final String PROP_SHARINGMODE = "SharingMode";

    //=====================================
    // Instance elements
    //=====================================

    private String mSharingMode;

    //=====================================
    // Constructors and Special Methods
    //=====================================
    
    /**
     * Creates an instance with the given key value
     * 
     * @param instanceID a key value
     * 
     */
    public IBMP_ProcUnitRASettingDataInstance( String instanceID )
    {
        super( instanceID );
    } //ctor end

    /**
     * Creates an instance from an object path
     * 
     * @param path CIMObjectPath with instanceID key set
     * 
     */
    public IBMP_ProcUnitRASettingDataInstance( CIMObjectPath path )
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

        // InstanceID is the only key, so two objects with equal IDs yield the same path.
        objPath.addKey( "InstanceID", new CIMValue( getInstanceID() ) );
        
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
            // The namespace is fixed here because toString takes no arguments; a CIMException
            // yields null rather than a string.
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
     *
     * If propList is null, any property value known to
     * this instance will be set in <b>instance</b>.
     * Otherwise only the property values for the listed
     * entries will be set in <b>instance</b>.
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
        
        // A null propList means no filtering, so the list stays null and is only read when
        // propList is non-null.
        List propertyList = null;        
        if(propList != null)
        {
        	propertyList = Arrays.asList( propList );
        }

        // set non-key properties defined for this class
        if ( mSharingMode != null &&
                (propList == null || propertyList.contains( "SharingMode" )) )
        {
            // A null SharingMode is left off the instance even when it is requested by name.
            instance.setProperty( PROP_SHARINGMODE,
                                  new CIMValue( mSharingMode ) );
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
            returnValue = CIM_ResourceAllocationSettingDataInstance
                    .isa( possClassName );
        }

        return returnValue;
    } //end method isa

    //============================================================
    // Getters and Setters
    //============================================================

    /**
     * Method to obtain the value
     * 
     * @return String
     */
    public String getSharingMode()
    {
        return mSharingMode;
    }

    /**
     * Method to set the value
     * 
     * @param mSharingMode The SharingMode property to set
     */
    public void setSharingMode( String mSharingMode )
    {
        this.mSharingMode = mSharingMode;
    }

    //============================================================
    // Main, used to print Property names and types
    //============================================================

    /**
     * Method to print out all properties of this class.
     */
    public static void printProps()
    {
        // These lines are hand-written and must be kept in step with the properties this class and
        // its bases write.
        System.out.println( "    " + PROP_SHARINGMODE + "  string" );
        System.out.println( "    ResourceType  uint16" );
        System.out.println( "    OtherResourceType  string" );
        System.out.println( "    ResourceSubType  string" );
        System.out.println( "    PoolID  string" );
        System.out.println( "    IsVirtualized  boolean" );
        System.out.println( "    HostResource  string[ ]" );
        System.out.println( "    AllocationUnits  string" );
        System.out.println( "    Reservation  uint64" );
        System.out.println( "    Limit  uint64" );
        System.out.println( "    Weight  uint32" );
        System.out.println( "    VirtualQuantity  uint64" );
        System.out.println( "    AutomaticAllocation  boolean" );
        System.out.println( "    AutomaticDeallocation  boolean" );
        System.out.println( "    InstanceID  string  <=========key" );
        System.out.println( "    ElementName  string" );
        System.out.println( "    Caption  string" );
        System.out.println( "    Description  string" );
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
