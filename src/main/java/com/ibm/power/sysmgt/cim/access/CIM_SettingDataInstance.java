/*
 * Models one CIM_SettingData instance whose only key is InstanceID, and builds both its object
 * path and a CIMInstance from the stored ID. The ID comes either from a plain string or from an
 * existing object path. It then becomes the sole key in toCIMObjectPath and a property in
 * updateCIMInstance. toCIMInstance starts an empty instance of this class and lets the
 * updateCIMInstance chain fill the inherited properties first and InstanceID after them.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_SettingDataInstance
extends CIM_ManagedElementInstance
{

    public static final String CLASSNAME = "CIM_SettingData";
    public static final String KEY_INSTANCEID = "InstanceID";


    /**
     * Stays null unless a constructor supplies it; a null ID is left out of built instances.
     */
    private String mInstanceID = null;


    public CIM_SettingDataInstance(String instanceID)
    {
        super();

        mInstanceID = instanceID;
    }


    public CIM_SettingDataInstance(CIMObjectPath cimop)
    {
        super();

        // The key value is cast to String, so a non-string InstanceID key fails here with
        // ClassCastException.
        mInstanceID = (String)InstanceUtils.getKeyValue(cimop, KEY_INSTANCEID);
    }


    public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException
    {
        CIMObjectPath cimop = new CIMObjectPath(CLASSNAME, namespace);

        cimop.addKey(KEY_INSTANCEID, new CIMValue(getInstanceID()));

        return cimop;
    }


    public String toString()
    {
        try
        {
            // Renders through the fixed root/ibmsd namespace with no property filter; a
            // CIMException is printed and null is returned in place of text.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException exc)
        {
            exc.printStackTrace();
        }

        return null;
    }


    protected void updateCIMInstance(
        CIMInstance ci,
        String namespace,
        String[] propertyList
    )
    throws CIMException
    {
        super.updateCIMInstance(ci, namespace, propertyList);
        List props = null;
        if (propertyList != null)
            props = Arrays.asList(propertyList);

        // InstanceID is written only when it is set and either no filter was given or the filter
        // names it exactly, case-sensitively; an empty filter array writes nothing at this level.
        if ((mInstanceID != null) &&
            ((propertyList == null) ||
             props.contains(KEY_INSTANCEID)))
        {
            ci.setProperty(KEY_INSTANCEID, new CIMValue(mInstanceID));
        }
    }


    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
    throws CIMException
    {
        CIMInstance ci = new CIMInstance(CLASSNAME);

        updateCIMInstance(ci, namespace, propertyList);

        return ci;
    }


    public String getClassName()
    {
        return CLASSNAME;
    }


    public static boolean isa(String classname)
    {
        // Matching ignores case, so "cim_settingdata" returns true; any other name is passed up to
        // the parent class's check.
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_ManagedElementInstance.isa(classname);
    }


    public String getInstanceID()
    {
        return mInstanceID;
    }


    /**
     * Prints fixed text only and reads no instance state; the arrow marks the key property.
     */
    public static void printProps()
    {
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    ElementName  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
    }


    public static void main(String[] argv)
    {
        System.out.println("class CIM_SettingData {");
        printProps();
        System.out.println("}");
    }
}
