// Stand-in for the JMPI MethodProvider2 interface, written from its implementations in this tree.
package org.pegasus.jmpi;

import java.util.Vector;

public interface MethodProvider2 {
    void initialize(CIMOMHandle handle) throws CIMException;
    void cleanup() throws CIMException;
    CIMValue invokeMethod(OperationContext oc, CIMObjectPath op, String methodName, Vector inArgs, Vector outArgs) throws CIMException;
}
