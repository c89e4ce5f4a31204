package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM class IBMP_LPAR_CSSettingData.
 */
public class IBMP_LPAR_CSSettingDataInstance extends CIM_ElementSettingDataInstance
{

    /**
     * Class name written into every object path and instance built here, and matched
     * case-insensitively by isa; changing it changes the CIM identity of all such objects.
     */
    public static final String CLASSNAME = "IBMP_LPAR_CSSettingData";

    //---------------------------------------------------------------------------
    // Construction
    //---------------------------------------------------------------------------

    /**
     *  Constructor
     */
    public IBMP_LPAR_CSSettingDataInstance( InstanceInterface managedElement, InstanceInterface settingData )
    {
        super(managedElement, settingData);
        // no additional initialization
    }


    /**
     * Constructor
     */
    public IBMP_LPAR_CSSettingDataInstance( CIMObjectPath cimObjectPath )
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
        // Both references are keys, so neither getter may return null here or building the path
        // throws before any key is added.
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
        // The association path itself lives in namespace, while each referenced end gets its own
        // namespace, so the two ends may sit in different namespaces from the association.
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
            // Uses the fixed namespace root/ibmsd and a null property list, meaning no property
            // filter.
            return toCIMInstance("root/ibmsd", (String[]) null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
        }
        // On a CIMException the trace is printed and toString returns null instead of text, so
        // callers printing this object may see "null".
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
        // A null propertyList means every property is wanted; no property is set at this level, so
        // the list is built but not read.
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
        // The instance starts with this class name; every property comes from updateCIMInstance,
        // so subclasses that override it shape the result.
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
        // Matching ignores case, so "ibmp_lpar_cssettingdata" also matches; any other name is
        // passed up to the parent class check.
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
        // These lines are a fixed listing for main and must be edited by hand to stay in step with
        // the keys used in toCIMObjectPath.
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
        System.out.println("class IBMP_LPAR_CSSettingData {");
        IBMP_LPAR_CSSettingDataInstance.printProps();
        System.out.println("}");
    }

} // IBMP_LPAR_CSSettingDataInstance
