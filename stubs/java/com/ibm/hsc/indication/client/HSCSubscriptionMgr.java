// Stand-in for the console's event subscription manager, written from its callers.
package com.ibm.hsc.indication.client;

import com.ibm.hsc.common.exceptions.HSCException;

public class HSCSubscriptionMgr {
    public void subscribe(int eventType, String objectType, String user, String password, HSCCltEventQueue queue) throws HSCException {
    }

    public void unsubscribe(int eventType, String objectType, HSCCltEventQueue queue, String user, String password) throws HSCException {
    }

    public void close() throws HSCException {
    }
}
