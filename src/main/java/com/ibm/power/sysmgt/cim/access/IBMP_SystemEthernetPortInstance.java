package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Association linking an LPAR computer system to an Ethernet port; both keys are references, so
 * the object path is built from the two embedded InstanceInterfaces.
 */
public class IBMP_SystemEthernetPortInstance extends IBM_SystemDeviceInstance
{
    public static final String CLASSNAME = "IBMP_SystemEthernetPort";

    /**
     * Constructs an IBMP_SystemEthernetPortInstance from the given parameters.
     * 
     * @param groupComponent
     *          the InstanceInterface of class IBMP_LPAR_CS, or one of its children
     * @param partComponent
     *          the InstanceInterface of class IBMP_EthernetPort, or one of its children
     */
    public IBMP_SystemEthernetPortInstance(InstanceInterface groupComponent, InstanceInterface partComponent)
    {
        super(groupComponent, partComponent);
    }


    /**
     * Constructs an IBMP_SystemEthernetPortInstance from the given parameters
     * @param o
     *          the CIMObjectPath of the instance to create
     */
    public IBMP_SystemEthernetPortInstance(CIMObjectPath o)
    {
        super(o);
    }
 
    /**
     * Returns a CIMObjectPath form of the IBMP_SystemEthernetPortInstance, suitable
     *  for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces 
     *  are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace 
     *          the namespace to be in the returned Objectpath
     * @return
     *          the CIMObjectPath representation of the IBMP_SystemEthernetPortInstance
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
     * Returns a CIMObjectPath form of the IBMP_SystemEthernetPortInstance, suitable 
     * for passing into methods calls that take a CIMObjectPath.  All embedded InstanceInterfaces
     * are also converted into CIMObjectPaths, appropriate for passing into JMPI calls.
     * @param namespace
     *          the namespace to be in the returned Objectpath
     * @param GroupComponentNamespace
     * 			the namespace of the GroupComponent InstanceInterface
     * @param PartComponentNamespace
     * 			the namespace of the PartComponent InstanceInterface
     * @return
     *          the CIMObjectPath representation of the IBMP_SystemEthernetPortInstance 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String GroupComponentNamespace, String PartComponentNamespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // Each end is resolved in its own namespace, so the system and the port may live in
        // different namespaces from the association.
        cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(GroupComponentNamespace)));
        cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(PartComponentNamespace)));
        return cop;
    }

    /**
     * Returns a String version of the CIMInstance equivalent
     * @return
     *          the CIMInstance of the IBMP_SystemEthernetPortInstance as a String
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
            // The reference types here are narrower than the parent's, but the constructor does
            // not check the classes of the instances passed in.
            System.out.println("    GroupComponent  IBMP_LPAR_CS REF  <=========key");
            System.out.println("    PartComponent  IBMP_EthernetPort REF  <=========key");
        }
	
    public static void main(String args[])
    {
        System.out.println("class IBMP_SystemEthernetPort {");
        printProps();
        System.out.println("}");
    }
}
