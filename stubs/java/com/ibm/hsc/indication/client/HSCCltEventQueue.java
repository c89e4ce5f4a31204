// Stand-in for the console's client event queue, written from its callers: getEvent blocks
// until an event arrives and returns null once the queue is stopped.
package com.ibm.hsc.indication.client;

import java.util.LinkedList;

public class HSCCltEventQueue {
    private final LinkedList events = new LinkedList();
    private boolean stopped;

    public HSCCltEventQueue(Object listener) {
    }

    synchronized void put(HSCEvent event) {
        if (!stopped) {
            events.add(event);
            notifyAll();
        }
    }

    public synchronized HSCEvent getEvent() {
        while (!stopped && events.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        return stopped ? null : (HSCEvent) events.removeFirst();
    }

    public synchronized void stop() {
        stopped = true;
        events.clear();
        notifyAll();
    }
}
