// Stand-in for the JMPI AssociatorProvider2 interface, written from its implementations in this tree.
package org.pegasus.jmpi;

import java.util.Vector;

public interface AssociatorProvider2 {
    void initialize(CIMOMHandle handle) throws CIMException;
    void cleanup() throws CIMException;
    Vector associators(OperationContext oc, CIMObjectPath assocName, CIMObjectPath objectName, String resultClass, String role, String resultRole, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException;
    Vector associatorNames(OperationContext oc, CIMObjectPath assocName, CIMObjectPath objectName, String resultClass, String role, String resultRole) throws CIMException;
    Vector references(OperationContext oc, CIMObjectPath assocName, CIMObjectPath objectName, String role, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException;
    Vector referenceNames(OperationContext oc, CIMObjectPath assocName, CIMObjectPath objectName, String role) throws CIMException;
}
