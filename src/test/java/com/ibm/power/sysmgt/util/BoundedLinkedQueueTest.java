/*
 * Exercises the bounded queue's order, blocking, timed calls and closing, using worker threads
 * wherever a call must wait. Blocking is shown by a thread still alive after a short join and
 * ended by the matching dequeue, enqueue or close. Timings use 100 ms waits checked against a 90
 * ms floor to allow for clock slack.
 */
package com.ibm.power.sysmgt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class BoundedLinkedQueueTest {

    /**
     * Test timeout in milliseconds, and also the upper bound of the joins and of the long timed
     * dequeue.
     */
    private static final long WAIT = 10000;

    @Test(timeout = WAIT)
    public void keepsFifoOrder() throws Exception {
        BoundedLinkedQueue q = new BoundedLinkedQueue(3);
        q.enqueue("a");
        q.enqueue("b");
        q.enqueue("c");
        assertEquals(3, q.size());
        assertEquals("a", q.peek());
        assertEquals("a", q.dequeue());
        // A zero timeout returns the head at once when there is one.
        assertEquals("b", q.dequeue(0));
        assertEquals("c", q.dequeue());
        assertTrue(q.isEmpty());
        assertEquals(0, q.size());
        assertNull(q.peek());
    }

    @Test(timeout = WAIT)
    public void timedEnqueueOnFullQueueFailsUntilADequeueFreesRoom() throws Exception {
        BoundedLinkedQueue q = new BoundedLinkedQueue(2);
        assertTrue(q.enqueue("a", 0));
        assertTrue(q.enqueue("b", 0));
        // Capacity 2 is reached, so a zero timeout fails at once instead of waiting.
        assertFalse(q.enqueue("c", 0));
        long start = System.currentTimeMillis();
        assertFalse(q.enqueue("c", 100));
        // At least 90 of the 100 ms must pass, allowing for clock granularity.
        assertTrue(System.currentTimeMillis() - start >= 90);
        assertEquals(2, q.size());
        assertEquals("a", q.dequeue());
        // the permit freed on the dequeue side is moved over to the enqueue side
        assertTrue(q.enqueue("c", 0));
        assertEquals("b", q.dequeue());
        assertEquals("c", q.dequeue());
    }

    @Test(timeout = WAIT)
    public void enqueueOnFullQueueWaitsForADequeue() throws Exception {
        final BoundedLinkedQueue q = new BoundedLinkedQueue(1);
        q.enqueue("a");
        Thread producer = new Thread(() -> {
            try {
                q.enqueue("b");
            } catch (InterruptedException e) {
                // ends the thread
            }
        });
        producer.start();
        producer.join(200);
        // After 200 ms the producer is still blocked in enqueue on the one-slot queue.
        assertTrue("enqueue must wait while the queue is full", producer.isAlive());
        assertEquals("a", q.dequeue());
        producer.join(WAIT);
        assertFalse(producer.isAlive());
        assertEquals("b", q.dequeue());
    }

    @Test(timeout = WAIT)
    public void closedQueueIsDrainedThenDequeueReturnsNull() throws Exception {
        BoundedLinkedQueue q = new BoundedLinkedQueue(2);
        q.enqueue("a");
        q.closeEnqueue();
        assertFalse(q.isOpen());
        assertEquals("a", q.dequeue());
        // Once the queue is closed and drained, dequeue returns null instead of blocking.
        assertNull(q.dequeue());
        long start = System.currentTimeMillis();
        assertNull(q.dequeue(WAIT));
        // An elapsed time well under WAIT, here 5000 ms, shows the timed dequeue did not sit out
        // its timeout.
        assertTrue("a closed, empty queue must not wait", System.currentTimeMillis() - start < WAIT / 2);
    }

    @Test(timeout = WAIT)
    public void closingWakesEveryWaitingDequeue() throws Exception {
        final BoundedLinkedQueue q = new BoundedLinkedQueue(2);
        Thread[] consumers = new Thread[2];
        for (int i = 0; i < consumers.length; i++) {
            consumers[i] = new Thread(() -> {
                try {
                    q.dequeue();
                } catch (InterruptedException e) {
                    // ends the thread
                }
            });
            // Daemon threads, so a consumer left waiting cannot keep the JVM alive.
            consumers[i].setDaemon(true);
            consumers[i].start();
        }
        // Gives both consumers time to block in dequeue before the close.
        Thread.sleep(200);
        q.closeEnqueue();
        for (Thread consumer : consumers) {
            // 2500 ms for each of the two consumers keeps the joins together at 5000 ms, inside
            // the 10000 ms test timeout.
            consumer.join(WAIT / 4);
            assertFalse("a dequeue still waits on the closed queue", consumer.isAlive());
        }
    }

    @Test(timeout = WAIT)
    public void closeWakesAWaitingDequeuer() throws Exception {
        final BoundedLinkedQueue q = new BoundedLinkedQueue(2);
        // Starts as none, so a null read afterward proves dequeue returned null rather than never
        // setting the value.
        final AtomicReference<Object> got = new AtomicReference<Object>("none");
        Thread consumer = new Thread(() -> {
            try {
                got.set(q.dequeue());
            } catch (InterruptedException e) {
                // ends the thread
            }
        });
        consumer.start();
        consumer.join(200);
        assertTrue("dequeue must wait on an open, empty queue", consumer.isAlive());
        q.closeEnqueue();
        consumer.join(WAIT);
        assertFalse(consumer.isAlive());
        assertNull(got.get());
    }

    @Test(timeout = WAIT)
    public void timedDequeueOnEmptyOpenQueueReturnsNullAfterTheWait() throws Exception {
        BoundedLinkedQueue q = new BoundedLinkedQueue(1);
        // On an empty, open queue, a zero timeout gives null at once.
        assertNull(q.dequeue(0));
        long start = System.currentTimeMillis();
        assertNull(q.dequeue(100));
        assertTrue(System.currentTimeMillis() - start >= 90);
    }
}
