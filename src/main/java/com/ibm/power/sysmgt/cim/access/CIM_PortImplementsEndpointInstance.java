/*
 * Represents the CIM_PortImplementsEndpoint association, whose two keys are references to other
 * instances: an antecedent and a dependent, passed in as InstanceInterface objects. Object paths
 * are built by asking each end for its own path and storing those paths as reference keys. This
 * class adds no properties of its own. Instance building and filtering come from the parent
 * updateCIMInstance; only the class name differs.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_PortImplementsEndpointInstance extends CIM_DeviceSAPImplementationInstance
{
    public static final String CLASSNAME = "CIM_PortImplementsEndpoint";


    //=====================================================================
    // Constructors

    public CIM_PortImplementsEndpointInstance(
            InstanceInterface          antecedent,
            InstanceInterface          dependent
    )
    {
        // Both ends are handed to the parent, and this class reads them back through getAntecedent
        // and getDependent.
        super( antecedent, dependent );
    }

    public CIM_PortImplementsEndpointInstance(CIMObjectPath objPath
    )
    {
        super( objPath );
    }

    //=====================================================================
    // Common CIM APIs

    public CIMObjectPath toCIMObjectPath(String objectNamespace) throws CIMException
    {
        CIMObjectPath       objectPath;

        objectPath = new CIMObjectPath(CLASSNAME, objectNamespace);

        // Each end's path is built in the association's own namespace. getAntecedent and
        // getDependent must return non-null values, or the call on them throws
        // NullPointerException.
        objectPath.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(objectNamespace)));
        objectPath.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(objectNamespace)));

        return objectPath;
    }

    /**
     * This overload builds each end's path in its own namespace, so the association can sit in one
     * namespace while an end's path names another.
     */
    public CIMObjectPath toCIMObjectPath(String objectNamespace, String antecedentNamespace, String dependentNamespace) throws CIMException
    {
        CIMObjectPath       objectPath;

        objectPath = new CIMObjectPath(CLASSNAME, objectNamespace);

        objectPath.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(antecedentNamespace)));
        objectPath.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(dependentNamespace)));

        return objectPath;
    }

    public String toString()
    {
        try
        {
            // Same rendering as the other classes: fixed "root/ibmsd" namespace, no filter, and
            // null after a printed CIMException.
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
        // Every property written comes from the parent chain, with the filter passed through
        // unchanged.
        super.updateCIMInstance(objInstance, objectNamespace, propList);

        List<String> propNames = null;
        if (propList != null) {
            propNames = Arrays.asList(propList);
        }

    }

    public CIMInstance toCIMInstance(String objectNamespace, String[] propList) throws CIMException
    {
        CIMInstance instance;

        // The parent fills the instance, but its class name is CIM_PortImplementsEndpoint.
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
        // Case-insensitive name match, otherwise delegated to
        // CIM_DeviceSAPImplementationInstance.isa.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return CIM_DeviceSAPImplementationInstance.isa(className);
    }

    public static void printProps()
    {
        // Both keys are references, with the target class named before REF.
        System.out.println("    Antecedent  CIM_LogicalPort REF  <=========key");
        System.out.println("    Dependent  CIM_ProtocolEndpoint REF  <=========key");
    }

    public static void main(String[] args)
    {
        System.out.println("class CIM_PortImplementsEndpoint {");
        printProps();
        System.out.println("}");
    }

}
