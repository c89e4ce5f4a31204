// Stand-in for the JMPI CIMOMHandle, written from its callers: what a provider may ask of the
// CIM server that loaded it.
package org.pegasus.jmpi;

/**
 * This stub offers only deliverEvent; the real handle also offers class and instance operations.
 */
public interface CIMOMHandle {
    void deliverEvent(String nameSpace, CIMInstance indication) throws CIMException;
}
