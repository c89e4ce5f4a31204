/*
 * Narrows the system-component association to CIM_SystemDevice, keeping the same two reference
 * keys; going by the printed listing, the part end is a logical device, though nothing here checks
 * the part's type. Construction, both path builders and the instance builder follow the parent's
 * pattern but use this class name, so paths and instances come out as CIM_SystemDevice.
 * updateCIMInstance adds nothing and defers to the parent chain.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_SystemDeviceInstance
extends CIM_SystemComponentInstance
{

    public static final String CLASSNAME = "CIM_SystemDevice";


    public CIM_SystemDeviceInstance(InstanceInterface groupComponent,
                                    InstanceInterface partComponent)
    {
        super(groupComponent, partComponent);
    }


    /**
     * The parent constructors take both keys from the path.
     */
    public CIM_SystemDeviceInstance(CIMObjectPath cimop)
    {
        super(cimop);
    }


    public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException
    {
        // The path is named CIM_SystemDevice; the inherited builder would name it
        // CIM_SystemComponent instead.
        CIMObjectPath cimop = new CIMObjectPath(CLASSNAME, namespace);

        // Group and part paths use the same namespace as the association itself; each must be non-null
        // and able to build its path.
        cimop.addKey("GroupComponent",
                     new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
        cimop.addKey("PartComponent",
                     new CIMValue(getPartComponent().toCIMObjectPath(namespace)));

        return cimop;
    }


    /**
     * Lets each end of the association name its own namespace: namespace1 for the group and namespace2
     * for the part.
     */
    public CIMObjectPath toCIMObjectPath(String namespace,
                                         String namespace1,
                                         String namespace2)
    throws CIMException
    {
        // The association path sits in namespace while its two reference values point into
        // namespace1 and namespace2; the same value passed three times matches the single-argument
        // builder.
        CIMObjectPath cimop = new CIMObjectPath(CLASSNAME, namespace);

        cimop.addKey("GroupComponent",
                     new CIMValue(getGroupComponent().toCIMObjectPath(namespace1)));
        cimop.addKey("PartComponent",
                     new CIMValue(getPartComponent().toCIMObjectPath(namespace2)));

        return cimop;
    }


    public String toString()
    {
        try
        {
            // Fixed root/ibmsd namespace and no filter; on CIMException the trace is printed and
            // null is returned.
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
        // The parent chain writes all the properties; this level contributes nothing.
        super.updateCIMInstance(ci, namespace, propertyList);
        List props = null;
        if (propertyList != null)
            props = Arrays.asList(propertyList);



    }


    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
    throws CIMException
    {
        // Overridden so the bare instance is named CIM_SystemDevice; the inherited version would
        // name it CIM_SystemComponent.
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
        // Falls back to CIM_SystemComponentInstance.isa, so "CIM_SystemComponent" also matches, as
        // do the names further up that chain.
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_SystemComponentInstance.isa(classname);
    }


    public static void printProps()
    {
        System.out.println("    GroupComponent  CIM_System REF  <=========key");
        // The part is listed as a CIM_LogicalDevice reference, where the parent's listing shows
        // CIM_ManagedSystemElement.
        System.out.println("    PartComponent  CIM_LogicalDevice REF  <=========key");
    }


    public static void main(String[] argv)
    {
        System.out.println("class CIM_SystemDevice {");
        printProps();
        System.out.println("}");
    }
}
