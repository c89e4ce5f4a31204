/*
 * Represents a CIM_SystemComponent association between a group end and a part end, both passed to
 * the parent class. Its object path has two reference keys, GroupComponent and PartComponent. Each
 * key is built by asking that end for its own path, either in the association's namespace or in
 * separate namespaces. updateCIMInstance adds nothing of its own and leaves the work to the parent
 * chain, and toCIMInstance and toString wrap that chain in a fresh instance of this class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_SystemComponentInstance
extends CIM_ComponentInstance
{

    public static final String CLASSNAME = "CIM_SystemComponent";


    public CIM_SystemComponentInstance(InstanceInterface groupComponent,
                                       InstanceInterface partComponent)
    {
        super(groupComponent, partComponent);
    }


    /**
     * The parent constructor reads the two ends from the path.
     */
    public CIM_SystemComponentInstance(CIMObjectPath cimop)
    {
        super(cimop);
    }


    public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException
    {
        CIMObjectPath cimop = new CIMObjectPath(CLASSNAME, namespace);

        // Both ends use the association's own namespace; each end must be non-null and able to
        // build its path, or the call fails before any path is returned.
        cimop.addKey("GroupComponent",
                     new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
        cimop.addKey("PartComponent",
                     new CIMValue(getPartComponent().toCIMObjectPath(namespace)));

        return cimop;
    }


    /**
     * Builds the association on one namespace whose ends may sit in other namespaces: namespace1 for the
     * group and namespace2 for the part.
     */
    public CIMObjectPath toCIMObjectPath(String namespace,
                                         String namespace1,
                                         String namespace2)
    throws CIMException
    {
        // Passing the same namespace for all three arguments yields the same path as the
        // single-namespace form.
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
            // Fixed root/ibmsd namespace and no filter; a CIMException is printed and null is
            // returned.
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
        // Only the parent levels write properties; this class adds none of its own.
        super.updateCIMInstance(ci, namespace, propertyList);
        List props = null;
        if (propertyList != null)
            props = Arrays.asList(propertyList);



    }


    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
    throws CIMException
    {
        // Overridden so that the bare instance carries the CIM_SystemComponent name rather than
        // the parent's.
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
        // Case-insensitive match on this class name, otherwise deferred to the component check up
        // the chain.
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_ComponentInstance.isa(classname);
    }


    /**
     * Lists the two reference keys and the class each one points to; the text is fixed and reads
     * no instance state.
     */
    public static void printProps()
    {
        System.out.println("    GroupComponent  CIM_System REF  <=========key");
        System.out.println("    PartComponent  CIM_ManagedSystemElement REF  <=========key");
    }


    public static void main(String[] argv)
    {
        System.out.println("class CIM_SystemComponent {");
        printProps();
        System.out.println("}");
    }
}
