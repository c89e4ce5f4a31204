/*
 * Maps a power management service object to Pegasus JMPI CIM objects under the class name
 * IBMP_PowerManagementService. Its identity is four string keys held by the superclass, set
 * through the constructor or taken from an object path, and toCIMObjectPath copies them into a new
 * path in a chosen namespace. toCIMInstance creates an empty instance carrying this class name and
 * passes it to updateCIMInstance, which lets the superclass fill the properties under the same
 * property list. isa checks this class name case-insensitively, then asks the superclass.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_PowerManagementService.
 */
public class IBMP_PowerManagementServiceInstance extends CIM_PowerManagementServiceInstance
{

// constants
    public static final String METH_SETPOWERSTATE = "SetPowerState";
    public static final String METH_BOOTTOOF = "BootToOF";
// end constants

    public static final String[] METH_PROPERTY_NAMES_SETPOWERSTATE =
        {
            "PowerState",
            "ManagedElement",
        };

    /**
     * An empty array, so BootToOF is listed with no parameter names, while SetPowerState lists
     * two.
     */
    public static final String[] METH_PROPERTY_NAMES_BOOTTOOF =
        {
        };


    /**
     * Used as the class name in object paths, in new instances, in getClassName and in the isa
     * check.
     */
    public static final String CLASSNAME = "IBMP_PowerManagementService";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_PowerManagementServiceInstance( String systemCreationClassName, String systemName, String creationClassName, String name )
    {
        // The four key values are stored by the superclass and read back through its getters when
        // building object paths.
        super(systemCreationClassName, systemName, creationClassName, name);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_PowerManagementServiceInstance( CIMObjectPath cimObjectPath )
    {
        // The superclass takes the key values from the given path.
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
        // The path's class is always this subclass's name, even though the keys come from
        // superclass getters.
        CIMObjectPath cimObjectPath =
            new CIMObjectPath(CLASSNAME, namespace);

        // add keys for the CIMObjectPath
        cimObjectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        cimObjectPath.addKey("SystemName", new CIMValue(getSystemName()));
        cimObjectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        // All four keys are required to form the path; the order here matches the key order that
        // printProps shows.
        cimObjectPath.addKey("Name", new CIMValue(getName()));

        return cimObjectPath;
    }



    /**
     *  Return a String representing the CIMInstance.
     */
    public String toString()
    {
        try
        {
            // Uses a fixed namespace and a null property list, which is passed unchanged down to
            // the superclass.
            return toCIMInstance("root/ibmsd", (String[]) null).toString();
        }
        catch (CIMException e)
        {
            // On a CIMException the trace is printed and toString returns null, so callers that
            // print or concatenate the result may see null.
            e.printStackTrace();
        }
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
        // Only inherited properties are set; this class defines none of its own to add.
        super.updateCIMInstance(cimInstance,namespace, propertyList);

        // no instance variables defined in this class

        List<String> properties = null;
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

        // Creating the instance here first means it keeps this subclass's name while the
        // superclass only fills in properties.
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
        // equalsIgnoreCase returns false for null, so a null name goes on to the superclass check.
        if ( CLASSNAME.equalsIgnoreCase(className))
            return true;

        // up the hierarchy
        return CIM_PowerManagementServiceInstance.isa(className);
    }


    /**
     * Display the properties of this class
     */
    public static void printProps()
    {
        // The four lines marked as keys match the keys added in toCIMObjectPath.
        System.out.println("    SystemCreationClassName  string  <=========key");
        System.out.println("    SystemName  string  <=========key");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    Name  string  <=========key");
        System.out.println("    PrimaryOwnerName  string");
        System.out.println("    PrimaryOwnerContact  string");
        System.out.println("    StartMode  string");
        System.out.println("    Started  boolean");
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

    /**
     * Display the properties of this class
     */
    public static void main( String[] parm )
    {
        // Prints the class layout in a brace-delimited form around the output of printProps.
        System.out.println("class IBMP_PowerManagementService {");
        IBMP_PowerManagementServiceInstance.printProps();
        System.out.println("}");
    }

} // IBMP_PowerManagementServiceInstance
