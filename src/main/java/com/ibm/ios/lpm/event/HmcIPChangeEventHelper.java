/*
 * Keeps one background thread that listens to the local HMC indication service for console IP
 * change events, builds an IP change indication from each event's old-object table and an HMC
 * instance, and delivers it to every registered callback. getHelper creates the shared
 * subscription manager, queue and helper under sLock and starts the thread, first waiting while a
 * previous helper is still stopping. Deregistering the last callback stops the queue; once
 * getEvent returns null, run leaves its loop, unsubscribes, closes the manager, clears sHelper and
 * notifies sLock. Callbacks run while sLock is held, so register and deregister calls from other
 * threads wait until delivery ends.
 */
package com.ibm.ios.lpm.event;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInterface;
import com.ibm.power.sysmgt.cim.access.IBM_IPChangeIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_IPChangeIndicationInterface;
import com.ibm.power.sysmgt.cim.event.IBM_IPChangeIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_IPChangeIndicationHelper;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class HmcIPChangeEventHelper extends Thread implements IBM_IPChangeIndicationHelper
{
    // singular helper for this platform
    private static final Object sLock = new Object();
    /**
     * Current helper or null; set by getHelper and cleared at the end of run, always under sLock.
     */
    private static HmcIPChangeEventHelper sHelper;
    /**
     * Registered callbacks, only touched under sLock.
     */
    private final Set mCallbackSet;
    // set under sLock once the queue has been stopped and the thread is shutting down
    private boolean mStopping = false;
    /**
     * Static and built on the first IP change event, then reused for every later one, even across
     * helpers.
     */
    private static IBMP_HMCInstance IBMPHMCInstance = null;
    /**
     * Static; getHelper replaces both before building a new helper, because the constructor
     * subscribes through them.
     */
    private static HSCSubscriptionMgr subsMgr = null; 
    private static HSCCltEventQueue event_queue = null;
    /**
     * Credential looked up for HMCROOT in the constructor and used for both subscribe and
     * unsubscribe.
     */
    private  String passwd = null;
    public static final String HMCROOT = "hscroot";
    private IBMP_HMCInterface hmcInterface = null;
    
    
    
    
    public static HmcIPChangeEventHelper getHelper()
    {
        synchronized (sLock)
        {
            // wait for a stopping helper to finish its cleanup before creating a new one
            StoppingHelperWait.await(sLock, () -> sHelper != null && sHelper.mStopping);
           	// A helper that exists and is not stopping is returned as is; otherwise a new manager,
           	// queue and thread are created.
           	if(sHelper == null){
				
    			subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr("localhost", null, 
    					-1, true, -1, null  , null);
    			event_queue = new HSCCltEventQueue(null);
    			sHelper = new HmcIPChangeEventHelper();
    			Log.logSysOut("DEBUG(IP): Starting sHelper Thread...");
    			// start the helper thread
    			sHelper.start();
    		}
            return sHelper;
        }
    }

    private HmcIPChangeEventHelper()
    {
        setName("HmcIPChangeEventHelper");
        // Looked up before subscribing, which passes it.
        passwd = AcaUtils.getPwdkeyByName(HMCROOT);
        /**
         * Subscribe for the available HMC events
         */
				subscribeHMCIPChangeEvents();
        // The thread is started in getHelper only after the constructor returns, so run never sees
        // this set unassigned.
        mCallbackSet = new HashSet();
    }
    
    // subcribe for the available HMC indications, 661 being the IP change event type
	private void subscribeHMCIPChangeEvents() {
		
		try {
			// A failure is only logged; the helper is still returned and started.
			subsMgr.subscribe(661, "IBMHSC_Console", "hscroot", passwd, event_queue);
		} catch (HSCException e) {
			// subscription failed
			e.printStackTrace();
			Log.logSysOut(e.toString());

		}
	}
	
	 // unsubscribe from HMC indications
	private void unSubscribeHMCIPChangeEvents() {
		
		try {
			// Uses the same event type, class and queue as the subscription; failures are only
			// logged.
			subsMgr.unsubscribe(661, "IBMHSC_Console", event_queue, "hscroot", passwd);
		} catch (HSCException e) {
			// unsubscription failed
			e.printStackTrace();
			Log.logSysOut(e.toString());
		}
	}

    public void register(IBM_IPChangeIndicationCallback callback)
    {
        synchronized (sLock)
        {
            // A HashSet, so a duplicate registration keeps a single entry.
            mCallbackSet.add(callback);
        }
    }

    public void deregister(IBM_IPChangeIndicationCallback callback)
    {
        synchronized (sLock)
        {
            mCallbackSet.remove(callback);
            // Evaluated in the same synchronized block as the removal, so no register can run
            // between them.
            checkRegistrations();
        }
    }

    private void checkRegistrations()
    {
        // Only an empty set stops the queue; mStopping makes later getHelper calls wait for
        // cleanup instead of returning this helper.
        if (mCallbackSet.isEmpty())
        {
            mStopping = true;
            event_queue.stop();
        }
    }
    
    public void run()
    {
        while (true)
		{
			HSCEvent event;

			try {
				//Calling HMC HSC_Indication API to get an HMC Indication
				Log.logSysOut("DEBUG(IP): Waiting for HMC to deliver event....");
				// Only a null event ends the loop; anything thrown by eventOccured or a callback
				// goes to the catch below.
				event = event_queue.getEvent();
				Log.logSysOut("DEBUG(IP): Event Received from HMC");
				Log.logSysOut("DEBUG(IP): Calling eventOccured()");

				if (event == null) {
					break;
				}
			
				// something interesting happened ...
				eventOccured( event );
			}catch (Throwable t) {
				// log the failure and keep waiting for events
				Log.log(t);
				t.printStackTrace();
				continue;
			}
		
		}

		// cleanup
		synchronized (sLock){
		
			// Held under sLock so a getHelper waiting on mStopping is woken by notifyAll only
			// after unsubscribe, close and clearing sHelper are finished.
			unSubscribeHMCIPChangeEvents();
			try {
				subsMgr.close();
			} catch (HSCException e) {
				e.printStackTrace();
				Log.logSysOut(e.toString());
			}
			sHelper = null;
			sLock.notifyAll();

		}
    }
    
   public void eventOccured(HSCEvent event){
        Log.logSysOut("HmcIPChangeEventHelper.eventOccured");
        
 		Object newObject = null;
 		Object oldObject = null;
        HSCEvent hscEvent = null;
 		Object updated_props[] = null;
 		String objectType = event.getObjectType();
 		
 		// Events of any other type or object class are ignored, apart from the entry log line.
 		if ( event.getEventType() == 661 && objectType.equals("IBMHSC_Console"))
            {
        		Log.logSysOut("DEBUG(IPChange): IPChange Event Detected");
        		// The changed values arrive as a Hashtable in the event's old object; any other
        		// type is skipped without delivery.
        		if(event.getOldObject() instanceof Hashtable) {
        			Log.logSysOut("DEBUG(IPChange): oldObject Hashtable found");
        			Hashtable modifiedObj = (Hashtable)event.getOldObject();

        			// the HMC instance is created once and reused for every indication
        			if(IBMPHMCInstance == null)
                		IBMPHMCInstance = new IBMP_HMCInterface("hscroot").makeInstance();
        			
        			// The indication combines the shared HMC instance with the table of changed
        			// values.
        			IBM_IPChangeIndicationInstance indication = IBM_IPChangeIndicationInterface.makeInstance();
        			IBM_IPChangeIndicationInterface.fillInstance(indication, IBMPHMCInstance, modifiedObj);
        			// Callbacks run inside sLock, so a slow callback delays register, deregister
        			// and getHelper on other threads; the set is iterated directly because other
        			// threads cannot change it while the lock is held.
        			synchronized (sLock)
        			{
        				Iterator itr = mCallbackSet.iterator();
        				Log.logSysOut("DEBUG(IP): Attempting to Deliver IPChange Indication");

        				while (itr.hasNext())
        				{
        					IBM_IPChangeIndicationCallback callback = (IBM_IPChangeIndicationCallback) itr.next();
        					callback.deliverIndication(indication);
        					Log.logSysOut("DEBUG(IP): IPCHANGE INDICATION DELIVERED!!!!!!");

        				}
        			}
            	}
            }
        }
        
  
}
