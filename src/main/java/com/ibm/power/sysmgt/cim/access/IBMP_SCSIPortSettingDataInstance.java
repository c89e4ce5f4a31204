package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Wrapper for the IBMP_SCSIPortSettingData association; both keys are references to other
 * instances, so the object path is built from the two embedded InstanceInterfaces.
 */
public class IBMP_SCSIPortSettingDataInstance extends CIM_ElementSettingDataInstance
{
    /**
     * Used as the class of every object path and instance built here, and matched
     * case-insensitively by isa.
     */
    public static final String CLASSNAME = "IBMP_SCSIPortSettingData";

    /**
     * Constructs an IBMP_SCSIPortSettingDataInstance from the given parameters.
     * 
     * @param managedElement
     *          the InstanceInterface of class CIM_ManagedElement, or one of its children
     * @param settingData
     *          the InstanceInterface of class CIM_SettingData, or one of its children
     */
    public IBMP_SCSIPortSettingDataInstance(InstanceInterface managedElement, InstanceInterface settingData)
    {
        super(managedElement, settingData);
    }


    /**
     * Constructs an IBMP_SCSIPortSettingDataInstance from the given parameters
     * @param o
     *          the CIMObjectPath of the instance to create
     */
    public IBMP_SCSIPortSettingDataInstance(CIMObjectPath o)
    {
        super(o);
    }
 
    /**
     * Returns a CIMObjectPath form of the IBMP_SCSIPortSettingDataInstance, suitable
     *  for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces 
     *  are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace 
     *          the namespace to be in the returned Objectpath
     * @return
     *          the CIMObjectPath representation of the IBMP_SCSIPortSettingDataInstance
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // getManagedElement() must be non-null before this is called, or the dereference throws;
        // the referenced element is put in the same namespace as this association.
        cop.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(namespace)));
        cop.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(namespace)));
        return cop;
    }
    /**
     * Returns a CIMObjectPath form of the IBMP_SCSIPortSettingDataInstance, suitable 
     * for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces
     * are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace
     *          the namespace to be in the returned Objectpath
     * @param ManagedElementNamespace
     * 			the namespace of the ManagedElement InstanceInterface
     * @param SettingDataNamespace
     * 			the namespace of the SettingData InstanceInterface
     * @return
     *          the CIMObjectPath representation of the IBMP_SCSIPortSettingDataInstance 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String ManagedElementNamespace, String SettingDataNamespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // Each reference is resolved in its own namespace, so an association can point at elements
        // held in a different namespace from the association itself.
        cop.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(ManagedElementNamespace)));
        cop.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(SettingDataNamespace)));
        return cop;
    }

    /**
     * Returns a String version of the CIMInstance equivalent
     * @return
     *          the CIMInstance of the IBMP_SCSIPortSettingDataInstance as a String
     */
    public String toString()
    {
        try
            {
                // The namespace is fixed for printing only and the property list is null, so every
                // set property is included.
                return toCIMInstance("root/ibmsd", null).toString();

            }
        catch (CIMException cimex)
            {
                // A CIMException is only printed, so toString returns null instead of throwing;
                // callers that concatenate the result will see "null".
                cimex.printStackTrace();
            }
        return null;
    }
	    
    protected void updateCIMInstance(CIMInstance ret, String namespace, String[] propertyList) 
        throws CIMException 
    {
        super.updateCIMInstance(ret, namespace, propertyList);
	        
        // No properties are added at this level; the list is built only when a filter was passed,
        // and stays null otherwise.
        List plist = null;
        if (null != propertyList) {
            plist = Arrays.asList(propertyList);
	            
        }
    }

    /**
     * Returns the CIMInstance created from the instance data
     * 
     * @param namespace
     *          The namespace to be in the returned CIMInstance
     * @param propertyList
     *          A list of properties that are required for the CIMInstance
     * @return
     *          the created CIMInstance
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
        throws CIMException
    {
        CIMInstance ret = new CIMInstance(CLASSNAME);
        // The instance carries this class's name while the superclass fills in the inherited
        // properties.
        updateCIMInstance(ret, namespace, propertyList);
        return ret;
    }

    /**
     * Returns the CIMClass name of this object instance
     * @return
     *          the name of the CIMClass
     */
    public String getClassName()
    {
        return CLASSNAME;
    }
	
    /**
     * Returns a boolean indication of the Object Instance would also fulfill the passed in
     * classname query
     * @return
     *          boolean indication of class inheritance
     */
    static public boolean isa(String classname)
    {
        // The name matches ignoring case, then the parent chain is asked, so any ancestor class
        // name also answers true.
        if (CLASSNAME.equalsIgnoreCase(classname)) return true;
        if (CIM_ElementSettingDataInstance.isa(classname)) return true;
        return false;
    }
	
    public static void printProps()
        {
            // Lists the CIM schema of this class on standard output; lines marked key are the ones
            // used in toCIMObjectPath.
            System.out.println("    ManagedElement  CIM_ManagedElement REF  <=========key");
            System.out.println("    SettingData  CIM_SettingData REF  <=========key");
            System.out.println("    IsDefault  uint16");
            System.out.println("    IsCurrent  uint16");
        }
	
    public static void main(String args[])
    {
        System.out.println("class IBMP_SCSIPortSettingData {");
        printProps();
        System.out.println("}");
    }
}
