package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Association linking a system to an alarm device; both keys are references, so the object path is
 * built from the two embedded InstanceInterfaces.
 */
public class IBMP_SystemAlarmDeviceInstance extends IBM_SystemDeviceInstance
{
    public static final String CLASSNAME = "IBMP_SystemAlarmDevice";

    /**
     * Constructs an IBMP_SystemAlarmDeviceInstance from the given parameters.
     * 
     * @param groupComponent
     *          the InstanceInterface of class CIM_System, or one of its children
     * @param partComponent
     *          the InstanceInterface of class CIM_LogicalDevice, or one of its children
     */
    public IBMP_SystemAlarmDeviceInstance(InstanceInterface groupComponent, InstanceInterface partComponent)
    {
        super(groupComponent, partComponent);
    }


    /**
     * Constructs an IBMP_SystemAlarmDeviceInstance from the given parameters
     * @param o
     *          the CIMObjectPath of the instance to create
     */
    public IBMP_SystemAlarmDeviceInstance(CIMObjectPath o)
    {
        super(o);
    }
 
    /**
     * Returns a CIMObjectPath form of the IBMP_SystemAlarmDeviceInstance, suitable
     *  for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces 
     *  are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace 
     *          the namespace to be in the returned Objectpath
     * @return
     *          the CIMObjectPath representation of the IBMP_SystemAlarmDeviceInstance
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // getGroupComponent() must be non-null before this is called, or the dereference throws;
        // the referenced system is put in the same namespace as this association.
        cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
        cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(namespace)));
        return cop;
    }
    /**
     * Returns a CIMObjectPath form of the IBMP_SystemAlarmDeviceInstance, suitable 
     * for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces
     * are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace
     *          the namespace to be in the returned Objectpath
     * @param GroupComponentNamespace
     * 			the namespace of the GroupComponent InstanceInterface
     * @param PartComponentNamespace
     * 			the namespace of the PartComponent InstanceInterface
     * @return
     *          the CIMObjectPath representation of the IBMP_SystemAlarmDeviceInstance 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String GroupComponentNamespace, String PartComponentNamespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // Each end is resolved in its own namespace, so the system and the device may live in
        // different namespaces from the association.
        cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(GroupComponentNamespace)));
        cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(PartComponentNamespace)));
        return cop;
    }

    /**
     * Returns a String version of the CIMInstance equivalent
     * @return
     *          the CIMInstance of the IBMP_SystemAlarmDeviceInstance as a String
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
                // A CIMException is only printed, so toString returns null instead of throwing.
                cimex.printStackTrace();
            }
        return null;
    }
	    
    protected void updateCIMInstance(CIMInstance ret, String namespace, String[] propertyList) 
        throws CIMException 
    {
        super.updateCIMInstance(ret, namespace, propertyList);
	        
        // No properties are added at this level; the list is built only when a filter was passed.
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
        if (IBM_SystemDeviceInstance.isa(classname)) return true;
        return false;
    }
	
    public static void printProps()
        {
            // Both properties are references and together form the key.
            System.out.println("    GroupComponent  CIM_System REF  <=========key");
            System.out.println("    PartComponent  CIM_LogicalDevice REF  <=========key");
        }
	
    public static void main(String args[])
    {
        System.out.println("class IBMP_SystemAlarmDevice {");
        printProps();
        System.out.println("}");
    }
}
