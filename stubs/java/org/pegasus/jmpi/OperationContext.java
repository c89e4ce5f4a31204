// Stand-in for the JMPI OperationContext, written from its callers: the containers of values
// the CIM server hands a provider with each request (the client's user name is
// get("IdentityContainer", "userName")).
package org.pegasus.jmpi;

import java.util.HashMap;
import java.util.Map;

public class OperationContext {
    private final Map values = new HashMap();

    public OperationContext(String userName) {
        values.put("IdentityContainer/userName", userName);
    }

    public Object get(String container, String key) {
        return values.get(container + "/" + key);
    }
}
