package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Association between an I/O slot and its setting data. Both keys are references built from the
 * wrapped instances.
 */
public class IBMP_IOSlotSettingDataInstance extends CIM_ElementSettingDataInstance
{
    // CIM Class Name
    public static final String CLASSNAME = "IBMP_IOSlotSettingData";
    /**
     * Constructor.
     * 
     * @param managedElement
     *            [in] The managed element
     * @param settingData
     *            [in] The setting data
     */
    public IBMP_IOSlotSettingDataInstance(final InstanceInterface managedElement,
                                          final InstanceInterface settingData)
    {
        // The two wrapped instances supply the ManagedElement and SettingData reference keys.
        super(managedElement, settingData);
    }
    /**
     * Constructor.
     * 
     * @param objectPath
     *            [in] CIM InstanceName
     */
    public IBMP_IOSlotSettingDataInstance(final CIMObjectPath objectPath)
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
        // The association and both referenced objects use the same namespace. The three-argument
        // overload allows them to differ.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // The key value is the referenced element's full object path, so it needs that element's
        // keys to be complete.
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
        // Only the association's own path uses namespace. Each reference takes its own namespace
        // argument.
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
            // Fixed namespace "root/ibmsd" with all properties. A CIMException gives null.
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
        // This class adds no properties. The props list is built but not read.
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
        // Null props means every available property is included.
        updateCIMInstance(ci, namespace, props);
        return ci;
    }
    public String getClassName()
    {
        return CLASSNAME;
    }
    /**
     * The match ignores case, and superclass names also match through the chain.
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
        // Debug schema listing. Both reference properties are keys.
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
