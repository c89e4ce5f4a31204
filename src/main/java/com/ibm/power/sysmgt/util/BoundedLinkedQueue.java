package com.ibm.power.sysmgt.util;

/**
 * <p>
 * A simple bounded FIFO queue class. Uses a linked list representation.
 * No expanding, shrinking, or purging.
 * <p>
 * The nodes of the list are represented by LinkedNode class.
 * <p>
 * m_headNodeHandle is a header holder.  its node has a null value and 
 * its next object is our first real node
 */
public class BoundedLinkedQueue {
	
	protected LinkedNode m_headNodeHandle;		// header holder, null value object
	protected LinkedNode m_lastNode;			// last node can be head handle if queue is empty
	protected final Object m_enqueueMonitor = new Object();
	protected final Object m_dequeueMonitor = new Object();
	protected int m_maxQueueDepth;
	protected int m_enqueueSideEnqueuePermits;
	protected int m_dequeueSideEnqueuePermits = 0;
	protected boolean m_isEnqueueOpen = true;	
    
    /**
     * Moves permits freed by dequeuers over to the enqueue side; the caller must hold the lock on
     * this, which also guards the dequeue-side counter.
     */
    protected final int reconcileEnqueuePermits() {
        m_enqueueSideEnqueuePermits += m_dequeueSideEnqueuePermits;
        m_dequeueSideEnqueuePermits = 0;
        return m_enqueueSideEnqueuePermits;
    }
	
	/**
	 * @param maxQueueDepth - the maximum number of entries allowed in the queue
	 */
	public BoundedLinkedQueue(int maxQueueDepth) {
		super();
		if(maxQueueDepth <= 0) {
			throw new IllegalArgumentException();
		}
		m_maxQueueDepth = maxQueueDepth;
		// All maxQueueDepth permits start on the enqueue side, so size() reads 0 until something
		// is enqueued.
		m_enqueueSideEnqueuePermits = maxQueueDepth;
		// The head holder is a node with a null value; a null next on it means the queue is empty.
		m_headNodeHandle = new LinkedNode(null);
		m_lastNode = m_headNodeHandle;
	}
	
	
	/**
	 * @return the maximum number of entries allowed in the queue
	 */
	public int maxQueueDepth() {
		return m_maxQueueDepth;
	}

    /**
	 * Closes the queue for further input. Note that currently enqueued items
	 * may still exist, and can still be dequeued.
	 * Once closed and empty, dequeue returns null instead of waiting.
	 * Once closed, you cannot open it for enqueue again.
	 */
	public void closeEnqueue() {
		// Locks the current tail node, the same lock protectedEnqueue takes, so closing cannot
		// interleave with linking a new node.
		synchronized(m_lastNode) {
			m_isEnqueueOpen = false;
		}
		// Wakes all waiting dequeuers so each rechecks m_isEnqueueOpen and returns null once the
		// queue is empty.
		synchronized (m_dequeueMonitor) {
			m_dequeueMonitor.notifyAll();
		}
	}
	
	/**
	 * @return true if the enqueue side is open.
	 */
	public boolean isOpen() {
		synchronized (m_lastNode) {
			return m_isEnqueueOpen;
		}
	}
	
	public synchronized int size() {
		// Example: depth 3 with 1 permit on each side gives size 3 - 2 = 1.
		return m_maxQueueDepth - (m_dequeueSideEnqueuePermits+m_enqueueSideEnqueuePermits);
	}
    
    /**
     * Synchronized on this so the dequeue-side permit counter is updated under the same lock that
     * reconcileEnqueuePermits and waiting enqueuers use.
     */
    protected synchronized Object protectedDequeue()
    {
    	synchronized (m_headNodeHandle) {
    		Object retValue = null;
	    	LinkedNode first = m_headNodeHandle.next;
	        if (first != null) {
	                retValue = first.value;
	                // Clears the value because this node stays behind as the new header holder.
	                first.value = null;
	                m_headNodeHandle = first; // the dequeued node becomes the new header holder
	                m_dequeueSideEnqueuePermits++;
	                // Wakes one enqueuer blocked in wait() on this, since a permit has just been
	                // freed.
	                notify();
	        }
	        return retValue;
    	}
    }
    
    /**
     * returns what's next on the queue or null if there is nothing.
     */
    public Object peek()
    {
    	synchronized (m_headNodeHandle) {
        	LinkedNode first = m_headNodeHandle.next;
	        if (first != null)
	        	return first.value;
	        else
	        	return null;
    	}
    }


    /** Main mechanics for take **/
    public Object dequeue() throws InterruptedException
    {
        // Fast path without the dequeue monitor; only when it finds nothing does the caller join
        // the waiters.
        if (Thread.interrupted()) throw new InterruptedException();
        Object retValue = protectedDequeue();
        if (null != retValue)
                return retValue;
        else {
        	synchronized(m_dequeueMonitor)
        	{
                try { 
                   for(;;) {
                       retValue = protectedDequeue();
                       if (null != retValue)
                    		   return retValue;
                       // Checked only after a failed dequeue, so items still queued after close
                       // are drained before null is returned.
                       if (!this.m_isEnqueueOpen) {
                    	   return null;
                       }
                       m_dequeueMonitor.wait();
                   }
                }
                catch (InterruptedException e) { 
                    // Passes an unused wakeup on to another waiter so the signal is not lost when
                    // this thread leaves.
                    m_dequeueMonitor.notify();
                    throw e; 
                }
        	}
        }        	
    }
    
    
    /** timed version of take **/
    public Object dequeue(long msecs) throws InterruptedException
    {
        if (Thread.interrupted()) throw new InterruptedException();
        Object retValue = protectedDequeue(); 
        if (null != retValue)
        	return retValue;
		synchronized (m_dequeueMonitor) {
			try {
				long waitTime = msecs;
				// With msecs of zero or less the loop polls once and returns at once.
				long start = (msecs <= 0) ? 0 : System.currentTimeMillis();
				
				for (;;) {
					retValue = protectedDequeue();
					if (null != retValue || waitTime <= 0) {
						return retValue;
					} else if (retValue == null && !m_isEnqueueOpen) {
						return null;
					} else {
						m_dequeueMonitor.wait(waitTime);
						// Waits in total no longer than msecs; early wakeups shorten the next
						// wait. Example: msecs 200 and 150 ms elapsed leaves 50.
						waitTime = msecs - (System.currentTimeMillis() - start);
					}
				}
			} catch (InterruptedException e) {
				m_dequeueMonitor.notify();
				throw e;
			}
		}
    }

    protected final void allowDequeue()
    {
		synchronized (m_dequeueMonitor) {
			m_dequeueMonitor.notify();
		}
    }
    
    protected void protectedEnqueue( Object newItem )
    {
        // Runs only while holding m_enqueueMonitor, so enqueuers decrement this counter one at a
        // time.
        m_enqueueSideEnqueuePermits--;
        LinkedNode newNode = new LinkedNode( newItem );
        synchronized (m_lastNode) {
                m_lastNode.next = newNode;
                m_lastNode = newNode;
        }
    }
    
    /**
     * Sleep until there is space available in the queue, then insert.
     * @param o object to be inserted
     */
    public void enqueue(Object o) throws InterruptedException 
    {
        if(null == o) throw new IllegalArgumentException();
        if (Thread.interrupted()) throw new InterruptedException();
		
		/**
		 * Wait until a permit is available.
		 * (Fairness does not hold in the presence of
		 * multiple threads waiting on the same sync
		 * and call overlapping 
		 * methods, but at least while waiting, the thread 
		 * will not miss a notification if there are
		 * outstanding permits.)
		 */
		
		synchronized (m_enqueueMonitor) {
			// Most calls find a local permit and skip the lock on this; reconciling happens only
			// once these run out.
			if (m_enqueueSideEnqueuePermits <= 0) {
				synchronized (this) {
					if (reconcileEnqueuePermits() <= 0) {
						try {
							do {
								wait();
							} while (reconcileEnqueuePermits() <= 0);
						} catch (InterruptedException ex) {
							// Passes the wakeup on to another blocked enqueuer so it is not lost.
							notify();
							throw ex;
						}
					}
				}
			}
			protectedEnqueue(o);
		}
		// Called after m_enqueueMonitor is released, so a dequeuer is woken without holding both
		// locks.
		allowDequeue();
    	
    }


    public boolean enqueue(Object o, long msecs) throws InterruptedException 
    {
        if(null == o) throw new IllegalArgumentException();
        if (Thread.interrupted()) throw new InterruptedException();
		synchronized (m_enqueueMonitor) {
			if (m_enqueueSideEnqueuePermits <= 0) {
				synchronized (this) {
					if (reconcileEnqueuePermits() <= 0) {
						// With msecs of zero or less, a full queue returns false at once, without
						// waiting.
						if (msecs <= 0)
							return false;
						else {
							try {
								long waitTime = msecs;
								long start = System.currentTimeMillis();
								for (;;) {
									wait(waitTime);
									if (reconcileEnqueuePermits() > 0)
										break;
									else {
										waitTime = msecs - (System.currentTimeMillis() - start);
										if (waitTime <= 0)
											return false;
									}
								}
							} catch (InterruptedException ex) {
								notify();
								throw ex;
							}
						}
					}
				}
			}
			protectedEnqueue(o);
		}
		allowDequeue();
		return true;
    }

    /**
     * queue is empty
     * @return true if the queue holds no entries
     */
    public boolean isEmpty()
    {
        // Reads through the head lock only; an enqueue running at the same moment may not be seen
        // yet.
        synchronized(m_headNodeHandle) {
            return (m_headNodeHandle.next == null);
        }
    }

    /**
     * quick dirty test of this class.
     * @param args not used
     */
    public static void main( String args[] )
    {
        
	
        Log.log("hello world");
        
        String inVal = "mystring ";
        // With depth 3 and a 200 ms timeout, inserts 3 to 9 return false, since nothing dequeues
        // during the loop.
        BoundedLinkedQueue bq = new BoundedLinkedQueue(3);
        
        for(int i=0; i<10; i++) {
            try {
                boolean success = bq.enqueue( inVal+i, 200);
                Log.log("inserted["+i+"] "+success);
            }catch (InterruptedException ie) {
                Log.log("interrupted on in loop #"+i);
                ie.printStackTrace();
            }
        }  
            
            
        for(int i=0; i<10; i++) {
            try {
                Object x = bq.dequeue(200);
                Log.log("removed["+i+"]: '"+x+"'");
            }catch(InterruptedException ex) {
                Log.log("interrupted on out loop #"+i);
                ex.printStackTrace();
            }
            
        }
    }
} // end class BoundedLinkedQueue
