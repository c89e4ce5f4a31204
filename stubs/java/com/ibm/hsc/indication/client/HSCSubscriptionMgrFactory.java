// Stand-in for the console's subscription manager factory, written from its callers: every call
// gives a new manager; all of them read the one event spool (see EventSpool).
package com.ibm.hsc.indication.client;

public class HSCSubscriptionMgrFactory {
    public static HSCSubscriptionMgr createSubscriptionMgr(String host, String user, int port, boolean local,
            int timeout, String password, Object listener) {
        return new HSCSubscriptionMgr();
    }
}
