package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM association linking a managed element to its Ethernet port setting data. Both key properties
 * are object references built from the two wrapped instances.
 */
public class IBMP_EthernetPortSettingDataInstance extends CIM_ElementSettingDataInstance
{
    // CIM Class Name
    public static final String CLASSNAME = "IBMP_EthernetPortSettingData";
    /**
     * Constructor.
     * 
     * @param managedElement
     *            [in] The managed element
     * @param settingData
     *            [in] The setting data
     */
    public IBMP_EthernetPortSettingDataInstance(final InstanceInterface managedElement,
                                                final InstanceInterface settingData)
    {
        // The two wrapped instances supply the ManagedElement and SettingData keys when the object
        // path is built.
        super(managedElement, settingData);
    }
    /**
     * Constructor.
     * 
     * @param objectPath
     *            [in] CIM InstanceName
     */
    public IBMP_EthernetPortSettingDataInstance(final CIMObjectPath objectPath)
    {
        super(objectPath);
    }
    /**
     * Create the CIM instance name of this class, with the namespace set to the given value.
     * 
     * @param namespace
     *            [in] The namespace to set
     * @return The CIM Instance Name
     * @throws CIMException
     *             if a problem occurs constructing the instance name
     */
    public CIMObjectPath toCIMObjectPath(final String namespace)
        throws CIMException
    {
        // The association and both referenced objects share one namespace here. Use the
        // three-argument overload when the references live elsewhere.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // The reference key is the full object path of the element, so that element must itself be
        // able to build its path in this namespace.
        cop.addKey("ManagedElement", new CIMValue(getManagedElement().toCIMObjectPath(namespace)));
        cop.addKey("SettingData", new CIMValue(getSettingData().toCIMObjectPath(namespace)));
        return cop;
    }
    /**
     * Create the CIM instance name of this class, with the namespace set to the given value. The namespaces of the enclosed
     * InstanceInterface classes are passed in separately.
     * 
     * @param namespace
     *            [in] The namespace to set
     * @param elementNamespace
     *            [in] The namespace of the associated ElementInstance
     * @param elementSettingNamespace
     *            [in] The namespace of the associated ElementSettingDataInstance
     * @return The CIM Instance Name
     * @throws CIMException
     *             if a problem occurs constructing the instance name
     */
    public CIMObjectPath toCIMObjectPath(final String namespace, final String elementNamespace,
                                              final String elementSettingNamespace)
        throws CIMException
    {
        // The association's own namespace is set separately from the namespaces written into its
        // two reference keys.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("ManagedElement",
                   new CIMValue(getManagedElement().toCIMObjectPath(elementNamespace)));
        cop.addKey("SettingData",
                   new CIMValue(getSettingData().toCIMObjectPath(elementSettingNamespace)));
        return cop;
    }
    public String toString()
    {
        try
        {
            // The namespace is fixed at "root/ibmsd" and no property filter is given, so the text
            // shows every property the class chain sets. A CIMException is printed and gives null,
            // not an exception.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Update the CIM Instance with values from this class.
     * 
     * @param inst
     *            [in/out] The CIM Instance
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @throws CIMException
     */
    protected void updateCIMInstance(final CIMInstance inst, final String namespace,
                                     final String[] props)
        throws CIMException
    {
        // All values come from the superclass. This class adds no properties of its own, so the
        // props list is built but never read.
        super.updateCIMInstance(inst, namespace, props);
        List list = null;
        if (props != null)
        {
            list = Arrays.asList(props);
        }
    }

    /**
     * Create and return the CIMInstance for this class.
     * 
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @return the full CIMInstance with values set (if provided)
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(final String namespace, final String[] props)
        throws CIMException
    {
        // Create the instance of the correct classname
        CIMInstance ci = new CIMInstance(CLASSNAME);
        // A null props means no filtering: every non-null property is copied into the instance.
        updateCIMInstance(ci, namespace, props);
        return ci;
    }
    public String getClassName()
    {
        return CLASSNAME;
    }
    /**
     * Matching ignores case and walks up the superclass chain, so a superclass name also matches.
     */
    public static boolean isa(final String test)
    {
        // Check if the classname matches me
        if (CLASSNAME.equalsIgnoreCase(test))
        {
            return true;
        }
        // Check if the classname matches any of my superClasses.
        return (CIM_ElementSettingDataInstance.isa(test));
    }
    // debug statements
    public static void printProps()
    {
        // Prints the CIM schema of the class for debugging only. Lines marked key are the
        // properties used in the object path.
        System.out.println("    ManagedElement  CIM_ManagedElement REF  <=========key");
        System.out.println("    SettingData  CIM_SettingData REF  <=========key");
        System.out.println("    IsDefault  uint16");
        System.out.println("    IsCurrent  uint16");
    }
    public static void main(final String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }
}
