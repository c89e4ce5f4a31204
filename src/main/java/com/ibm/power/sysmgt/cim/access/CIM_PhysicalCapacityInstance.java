/*
 * Maps a CIM_PhysicalCapacity object onto a Pegasus JMPI CIMInstance. It holds one optional Name
 * value and writes it only when it is set and requested. toCIMInstance creates the instance under
 * this class name and calls updateCIMInstance, which lets the superclass fill its properties first
 * and then adds Name. toString renders that instance in the "root/ibmsd" namespace, isa checks
 * class names up the inheritance chain, and main prints the property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_PhysicalCapacityInstance extends CIM_ManagedElementInstance
{
    public static final String CLASSNAME = "CIM_PhysicalCapacity";

    public static final String PROP_NAME = "Name";


    //=====================================================================
    // Declare variables

    private String                              mName;

    //=====================================================================
    // Constructors

    public CIM_PhysicalCapacityInstance()
    {
    }

    /**
     * The object path argument is not read, so Name stays null until setName is called.
     */
    public CIM_PhysicalCapacityInstance(CIMObjectPath objPath)
    {
    }

    //=====================================================================
    // Common CIM APIs

    public CIMObjectPath toCIMObjectPath(String objectNamespace) throws CIMException
    {
        CIMObjectPath       objectPath;

        // The path carries only the class name and namespace; no keys are added.
        objectPath = new CIMObjectPath(CLASSNAME, objectNamespace);

        return objectPath;
    }

    public String toString()
    {
        try
        {
            // A CIMException here is printed and null is returned instead of text.
            return toCIMInstance("root/ibmsd",null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance objInstance, String objectNamespace, String[] propList)
    throws CIMException
    {
        super.updateCIMInstance(objInstance, objectNamespace, propList);

        List<String> propNames = null;
        if (propList != null) {
            propNames = Arrays.asList(propList);
        }

        // Name is written only when it is set and propList is null or holds the exact,
        // case-sensitive string "Name". For example, {"Name"} writes it, while {"name"} or an
        // empty array does not.
        if (mName != null && (propList == null || propNames.contains(PROP_NAME))) {
            objInstance.setProperty(PROP_NAME, new CIMValue(mName));
        }

    }

    public CIMInstance toCIMInstance(String objectNamespace, String[] propList) throws CIMException
    {
        CIMInstance instance;

        instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance, objectNamespace, propList);

        return instance;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }

    public static boolean isa(String className)
    {
        // Matching ignores case, so "cim_physicalcapacity" returns true; any other name is passed
        // to the parent class check.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return CIM_ManagedElementInstance.isa(className);
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public static void printProps()
    {
        // The listing includes Caption, Description and ElementName, which this class does not set
        // itself.
        System.out.println("    Name  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }

    public static void main(String[] args)
    {
        System.out.println("class CIM_PhysicalCapacity {");
        printProps();
        System.out.println("}");
    }

}
