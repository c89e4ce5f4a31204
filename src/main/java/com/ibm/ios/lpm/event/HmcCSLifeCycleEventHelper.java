/*
 * Keeps one background thread that listens to the local HMC indication service for creation and
 * deletion of managed systems and partitions, turns each event into a CIM life-cycle indication
 * and hands it to every registered callback. getHelper creates the shared subscription manager,
 * event queue and helper under sLock and starts the thread; the constructor subscribes at once.
 * When deregister empties the callback set the queue is stopped, and once getEvent returns null,
 * run leaves its loop. Its cleanup unsubscribes, closes the manager, clears sHelper and notifies
 * sLock so a new helper can be created.
 */
package com.ibm.ios.lpm.event;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.hsc.rep.client.RClientObject;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_CSLifeCycleIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_CSLifeCycleIndicationInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBM_CSLifeCycleIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_CSLifeCycleIndicationHelper;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HmcCSLifeCycleEventHelper extends Thread implements IBM_CSLifeCycleIndicationHelper
{
    // singular helper for this platform
    private static final Object sLock = new Object();
    /**
     * The current helper, or null when none exists; set in getHelper and cleared only at the end
     * of run, both under sLock.
     */
    private static HmcCSLifeCycleEventHelper sHelper = null;
    /**
     * Registered callbacks; every access is under sLock, and eventOccured iterates a copy.
     */
    private final Set mLifeCycleCallbackSet;
    /**
     * Per-event flags written by eventOccured on the helper thread, saying whether the current
     * event reported a creation or a deletion.
     */
    private boolean add = false;
    private boolean delete = false;
    /**
     * Set under sLock when the last callback is removed, so getHelper waits instead of handing out
     * this helper.
     */
    private boolean stopping = false;
    /**
     * Static so run's cleanup and the next getHelper reach the same objects; they belong to
     * whichever helper is current.
     */
    private static HSCSubscriptionMgr subsMgr = null; 
    private static HSCCltEventQueue event_queue = null;
    /**
     * Credential looked up by the HMCROOT name in the constructor and passed to every subscribe
     * and unsubscribe call.
     */
    private String passwd = null;
    public  static final String HMCROOT = "hscroot";
    
    
    public static HmcCSLifeCycleEventHelper getHelper()
    {
        synchronized (sLock)
        {
           	// Waits while the previous helper is stopping, so its cleanup, which sets sHelper to
           	// null, cannot run after a new helper is installed and erase it.
           	StoppingHelperWait.await(sLock, () -> sHelper != null && sHelper.stopping);
           	if(sHelper == null){
				
    			// Manager and queue must exist before the constructor runs, because it subscribes
    			// through them; the connection goes to the local host.
    			subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr("localhost", null, 
    					-1, true, -1, null  , null);
    			event_queue = new HSCCltEventQueue(null);
    			sHelper = new HmcCSLifeCycleEventHelper();
    			Log.logSysOut("DEBUG(LC): Starting sHelper Thread....");
    			if(sHelper !=null)
    			// start the helper thread
    				sHelper.start();
    			else
    				Log.logSysOut("DEBUG(LC): sHelper Thread is NULL");
    		}
            return sHelper;
        }
    }

    private HmcCSLifeCycleEventHelper()
    {
        setName("HmcCSLifeCycleEventHelper");
        // Fetched before subscribing, since each subscribe call passes it.
        passwd = AcaUtils.getPwdkeyByName(HMCROOT);
        /**
         * Subscribe for the available HMC events
         */
				subscribeHMCEvents();
        // Although it is assigned after subscribing, run only starts once getHelper calls start on
        // the finished object.
        mLifeCycleCallbackSet = new HashSet();
    }
    // subcribe for the available HMC indications
	private void subscribeHMCEvents() {
		
		// event type 1 reports created objects, event type 2 deleted ones
		try {
			// Four subscriptions share one queue; if one throws, the calls after it are skipped
			// and the failure is only logged, so the helper still starts.
			subsMgr.subscribe(1, "IBMHSC_ComputerSystem", "hscroot", passwd, event_queue);
			subsMgr.subscribe(1, "IBMHSC_Partition", "hscroot", passwd, event_queue);
			
			subsMgr.subscribe(2, "IBMHSC_ComputerSystem", "hscroot", passwd, event_queue);
			subsMgr.subscribe(2, "IBMHSC_Partition", "hscroot", passwd, event_queue);
		} catch (HSCException e) {
			// subscription failed
			e.printStackTrace();
			Log.logSysOut(e.toString());

		}
	}
	
	 // unsubscribe from HMC indications
	private void unSubscribeHMCEvents() {
		
		try {
			// Mirrors the four subscriptions; a failure skips the remaining calls and is logged.
			subsMgr.unsubscribe(1, "IBMHSC_ComputerSystem", event_queue, "hscroot", passwd);
			subsMgr.unsubscribe(1, "IBMHSC_Partition", event_queue, "hscroot", passwd);
			subsMgr.unsubscribe(2, "IBMHSC_ComputerSystem", event_queue, "hscroot", passwd);
			subsMgr.unsubscribe(2, "IBMHSC_Partition", event_queue, "hscroot", passwd);
			
		} catch (HSCException e) {
			// unsubscription failed
			e.printStackTrace();
			Log.logSysOut(e.toString());
		}
	}

    public void register(IBM_CSLifeCycleIndicationCallback callback)
    {
        synchronized (sLock)
        {
            // A HashSet, so registering the same callback twice keeps one entry and a single
            // deregister removes it.
            mLifeCycleCallbackSet.add(callback);
        }
    }

    public void deregister(IBM_CSLifeCycleIndicationCallback callback)
    {
        synchronized (sLock)
        {
            mLifeCycleCallbackSet.remove(callback);
            // Checked in the same lock as the removal, so no register can come in between the
            // removal and the decision to stop.
            checkRegistrations();
        }
    }

    private void checkRegistrations()
    {
        // When the last callback is gone the helper marks itself stopping and stops the queue; the
        // thread finishes later, in run.
        if (mLifeCycleCallbackSet.isEmpty())
        {
            stopping = true;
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
				Log.logSysOut("DEBUG(LC): Waiting for HMC to deliver Life Cyle Event");
				event = this.event_queue.getEvent();	
				Log.logSysOut("DEBUG(LC): Life Cycle Event received from HMC....");

				// A null event is the only way out of the loop and leads to the cleanup below.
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
		
			// Cleanup holds sLock so a getHelper waiting on the stopping flag sees sHelper cleared
			// only after unsubscribe and close are done; notifyAll then wakes it.
			unSubscribeHMCEvents();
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
  
    public void eventOccured(HSCEvent event)
	{
		Log.logSysOut("HmcCSLifeCycleEventHelper.eventOccured");
		// Reset for each event; an event type other than 1 or 2 leaves both false, so the
		// indication is made but fillInstance is never called.
		add = false;
		delete = false;
		RClientObject newObject = null;
		Object oldObject = null;
        HSCEvent hscEvent = null;
        IBMP_CEC_CSInstance cec = null;
        IBMP_LPAR_CSInstance lpar = null;
		Object updated_props[] = null;
		String objectType = event.getObjectType();
		switch ( event.getEventType() ) {
			case 1:
				add = true;
				break;
			case 2:
				delete = true;
				break;
			default:
				break;
		}
        
        newObject = (RClientObject) event.getNewRObject();
        // The new object and its Name and UserDefinedName must be non-null, deletions included;
        // otherwise the exception reaches run's catch and the event is dropped.
        String managedElementName = newObject.getProperty("Name").toString();
        String managedElementUserDefName = newObject.getProperty("UserDefinedName").toString();
        // A ComputerSystem becomes a CEC instance named by its Name; a Partition becomes an LPAR
        // instance whose id and type-model-serial ProviderUtils derives from the Name; any other
        // type yields neither.
        if (objectType.compareTo("IBMHSC_ComputerSystem") == 0) {
        	cec = new IBMP_CEC_CSInstance(managedElementName,
                    "0",
                    "IBMP_CEC_CS",
                    managedElementName);  
        }else if (objectType.compareTo("IBMHSC_Partition") == 0 ){
        	lpar = new IBMP_LPAR_CSInstance(
        			ProviderUtils.getLparIdFromSystemName(managedElementName),
        			ProviderUtils.getMtmsFromSystemName(managedElementName),
                    "0",
                    "IBMP_LPAR_CS",
                    managedElementName);  
        }
        // If makeInstance returns null, nothing is delivered and an error line is logged.
        IBM_CSLifeCycleIndicationInstance indication = IBM_CSLifeCycleIndicationInterface.makeInstance();
        if(indication != null){

        	// At most one of lpar and cec is set for an event, so the order of these checks does
        	// not matter.
        	if(lpar != null){
        		lpar.setUserDefinedName(managedElementUserDefName);
        		if(add){
        		   IBM_CSLifeCycleIndicationInterface.fillInstance(indication, lpar, "created");
        		}
        		else if(delete){
        			IBM_CSLifeCycleIndicationInterface.fillInstance(indication, lpar, "deleted");
        		}
        	}else if(cec != null){
        		cec.setUserDefinedName(managedElementUserDefName);   
        		if(add)
        			IBM_CSLifeCycleIndicationInterface.fillInstance(indication, cec, "created");
        		else if(delete)
        			IBM_CSLifeCycleIndicationInterface.fillInstance(indication, cec, "deleted");
       		
        	}else{
        		Log.logSysOut("DEBUG(LC): CEC_OR_LPAR INSTANCE is NULL");
        	}

			// A copy of the callback set, taken under sLock, is iterated here.
			Iterator itr;
			synchronized (sLock) {
				// Iterating the copy lets callbacks run without holding sLock, and a register or
				// deregister during delivery cannot disturb the iteration.
				itr = new HashSet(mLifeCycleCallbackSet).iterator();
			}
			Log.logSysOut("DEBUG(LC): Attempting to Deliver LifeCycle Indication");
			while (itr.hasNext())
			{
				IBM_CSLifeCycleIndicationCallback callback = (IBM_CSLifeCycleIndicationCallback) itr.next();

				if ( indication != null )
				{
					callback.deliverIndication(indication);
					Log.logSysOut("DEBUG(LC): DELIVERED LIFECYCLE INDICATION!!!!!!!");
				}
			}
		}
		else {
			Log.logSysOut("DEBUG(LC): ERROR in DELIVERING LC INDICATION");
		}
		
	}

}
