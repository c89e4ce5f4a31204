// Stand-in for the console's event, written from its callers: an event type, the type of the
// object it is about, the object's new and old properties, and for some types (610, 660, 661) the
// event's data as a Hashtable in place of the old object. The event spool (EventSpool) makes them.
package com.ibm.hsc.indication.client;

import com.ibm.hsc.rep.client.RClientObject;

public class HSCEvent {
    private final int eventType;
    private final String objectType;
    private final RClientObject newObject;
    private final RClientObject oldObject;
    private final Object oldData;

    public HSCEvent(int eventType, String objectType, RClientObject newObject, RClientObject oldObject, Object oldData) {
        this.eventType = eventType;
        this.objectType = objectType;
        this.newObject = newObject;
        this.oldObject = oldObject;
        this.oldData = oldData;
    }

    public int getEventType() { return eventType; }
    public String getObjectType() { return objectType; }
    public Object getNewRObject() { return newObject; }
    public Object getOldRObject() { return oldObject; }

    /** The event's data Hashtable where it has one, else the old object. */
    public Object getOldObject() {
        return oldData != null ? oldData : oldObject;
    }

    public String toString() {
        return "HSCEvent " + eventType + " " + objectType + " new=" + newObject + " old=" + getOldObject();
    }
}
