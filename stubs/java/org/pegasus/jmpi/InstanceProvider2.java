// Stand-in for the JMPI InstanceProvider2 interface, written from its implementations in this tree.
package org.pegasus.jmpi;

import java.util.Vector;

public interface InstanceProvider2 {
    void initialize(CIMOMHandle handle) throws CIMException;
    void cleanup() throws CIMException;
    CIMInstance getInstance(OperationContext oc, CIMObjectPath op, CIMClass cc, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException;
    Vector enumerateInstances(OperationContext oc, CIMObjectPath op, CIMClass cc, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException;
    Vector enumerateInstanceNames(OperationContext oc, CIMObjectPath op, CIMClass cc) throws CIMException;
    CIMObjectPath createInstance(OperationContext oc, CIMObjectPath op, CIMInstance ci) throws CIMException;
    void setInstance(OperationContext oc, CIMObjectPath op, CIMInstance ci) throws CIMException;
    void deleteInstance(OperationContext oc, CIMObjectPath op) throws CIMException;
    Vector execQuery(OperationContext oc, CIMObjectPath op, CIMClass cc, String queryLanguage, String query) throws CIMException;
}
