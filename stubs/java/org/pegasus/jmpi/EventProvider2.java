// Stand-in for the JMPI EventProvider2 interface, written from its implementations in this tree.
package org.pegasus.jmpi;

public interface EventProvider2 {
    void initialize(CIMOMHandle handle) throws CIMException;
    void cleanup() throws CIMException;
    void authorizeFilter(OperationContext oc, SelectExp filter, String eventType, CIMObjectPath classPath, String owner) throws CIMException;
    boolean mustPoll(OperationContext oc, SelectExp filter, String eventType, CIMObjectPath classPath) throws CIMException;
    void activateFilter(OperationContext oc, SelectExp filter, String eventType, CIMObjectPath classPath, boolean firstActivation) throws CIMException;
    void deActivateFilter(OperationContext oc, SelectExp filter, String eventType, CIMObjectPath classPath, boolean lastActivation) throws CIMException;
}
