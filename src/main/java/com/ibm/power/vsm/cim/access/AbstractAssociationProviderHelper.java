/*
 * Serves as the base for association providers. references() asks the subclass whether the
 * target's class name is accepted. If it is, references() gets the association's instances from
 * the subclass and has the subclass convert them into CIM instances in the target's namespace,
 * limited to the requested properties. It then keeps only those that JMPIUtils matches to the
 * role. Subclasses also supply the two enumeration methods.
 */
package com.ibm.power.vsm.cim.access;

import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

public abstract class AbstractAssociationProviderHelper
{
    abstract public List enumInstanceNames(String userName);
    abstract public List enumInstances(String userName);

    public Vector references(
        String userName,
        CIMObjectPath target,
        CIMObjectPath association,
        String role,
        String[] propertyNames)
        throws CIMException
    {

        Vector instances = new Vector();

        // Any other target class gives an empty Vector rather than an error, and the subclass
        // lookups are not run.
        if (validAssociationObjectName(target.getObjectName()))
        {
            // collect the association instances, convert them and keep
            // only those matching the requested role
            List associationObjectPaths =
                getAssociationInstances(userName, association);

            List foundInstances =
                convertToCIMInstances(
                    associationObjectPaths,
                    target.getNameSpace(),
                    propertyNames);

            // The role filter runs after conversion, so it sees the converted instances and not
            // the raw ones from getAssociationInstances.
            foundInstances =
                JMPIUtils.filterAssociationInstancesByRole(
                    foundInstances,
                    association,
                    role);

            instances.addAll(foundInstances);
        }

        return instances;
    }

    public abstract boolean validAssociationObjectName(String objectName);

    public abstract List getAssociationInstances(
        String userName,
        CIMObjectPath objectPath);

    public abstract List convertToCIMInstances(
        List instances,
        String nameSpace,
        String[] propList)
        throws CIMException;
}
