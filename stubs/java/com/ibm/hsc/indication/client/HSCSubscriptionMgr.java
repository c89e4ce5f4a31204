// Stand-in for the console's event subscription manager, written from its callers: subscribes a
// client queue to the events of one (event type, object type) pair from the event spool (see
// EventSpool); unsubscribe and close release the subscriptions again.
package com.ibm.hsc.indication.client;

import com.ibm.hsc.common.exceptions.HSCException;

import java.io.IOException;

public class HSCSubscriptionMgr {
    public void subscribe(int eventType, String objectType, String user, String password, HSCCltEventQueue queue) throws HSCException {
        if (objectType == null || queue == null) {
            throw new HSCException("subscribe needs an object type and a queue");
        }
        try {
            EventSpool.subscribe(this, eventType, objectType, queue);
        } catch (IOException e) {
            throw new HSCException(e.getMessage());
        }
    }

    public void unsubscribe(int eventType, String objectType, HSCCltEventQueue queue, String user, String password) throws HSCException {
        EventSpool.release(this, eventType + " " + objectType, queue);
    }

    /** Releases every subscription made through this manager. */
    public void close() throws HSCException {
        EventSpool.release(this, null, null);
    }
}
