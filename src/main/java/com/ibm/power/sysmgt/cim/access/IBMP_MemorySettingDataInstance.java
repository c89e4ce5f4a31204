package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_MemorySettingData.
 */
public class IBMP_MemorySettingDataInstance extends CIM_ElementSettingDataInstance
{

    /**
     * Class name used for paths and instances; isa compares it case-insensitively.
     */
    public static final String CLASSNAME = "IBMP_MemorySettingData";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_MemorySettingDataInstance( InstanceInterface managedElement, InstanceInterface settingData )
    {
        super(managedElement, settingData);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_MemorySettingDataInstance( CIMObjectPath cimObjectPath )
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
        cimObjectPath.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(namespace)));
        // Both references are keys; a null managed element or setting data fails here.
        cimObjectPath.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(namespace)));

        return cimObjectPath;
    }


    /**
     *  Return the CIMObjectPath for the CIM object represented by this object.
     */
    public CIMObjectPath toCIMObjectPath( String namespace,
        String namespace0, String namespace1 )
        throws CIMException
    {
        // The association path uses namespace, and its ends use namespace0 and namespace1, so the
        // ends may lie in other namespaces.
        CIMObjectPath cimObjectPath =
            new CIMObjectPath(CLASSNAME, namespace);

        // add keys for the CIMObjectPath
        cimObjectPath.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(namespace0)));
        cimObjectPath.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(namespace1)));

        return cimObjectPath;
    }



    /**
     *  Return a String representing the CIMInstance.
     */
    public String toString()
    {
        try
        {
            // Fixed namespace root/ibmsd and a null property list, meaning every property.
            return toCIMInstance("root/ibmsd", (String[]) null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
        }
        // After a CIMException the method returns null instead of a description.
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
        // A null propertyList means all properties; nothing is set at this level, so the list goes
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
        // Case-insensitive match; other names are checked against the element setting data parent.
        if ( CLASSNAME.equalsIgnoreCase(className))
            return true;

        // up the hierarchy
        return CIM_ElementSettingDataInstance.isa(className);
    }


    /**
     * Display the properties of this class
     */
    public static void printProps()
    {
        // This listing is maintained by hand and must match the two reference keys in
        // toCIMObjectPath.
        System.out.println("    ManagedElement  CIM_ManagedElement REF  <=========key");
        System.out.println("    SettingData  CIM_SettingData REF  <=========key");
        System.out.println("    IsDefault  uint16");
        System.out.println("    IsCurrent  uint16");
    }

    /**
     * Display the properties of this class
     */
    public static void main( String[] parm )
    {
        System.out.println("class IBMP_MemorySettingData {");
        IBMP_MemorySettingDataInstance.printProps();
        System.out.println("}");
    }

} // IBMP_MemorySettingDataInstance
