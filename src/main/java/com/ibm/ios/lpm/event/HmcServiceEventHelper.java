package com.ibm.ios.lpm.event;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.api.HmcServiceEvent;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CSServiceEventIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CSServiceEventIndicationInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBMP_CSServiceEventIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBMP_CSServiceEventIndicationHelper;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Singleton worker thread that holds one HMC subscription for event type 660 on IBMHSC_Console and
 * fans each service event out to every registered callback. It ends itself when the queue returns
 * a null event.
 */
public class HmcServiceEventHelper extends Thread implements IBMP_CSServiceEventIndicationHelper {

	// Obtain Helper object
	public static HmcServiceEventHelper getHelper() {
		// The null check, the static setup and start all run under sLock, so concurrent callers
		// share one helper. run() clears sHelper under the same lock, so a later call builds a
		// fresh connection and queue.
		synchronized (sLock) {
			// A helper whose queue has been stopped is finishing shutdown; wait for run() to clear it.
			StoppingHelperWait.await(sLock, () -> sHelper != null && sHelper.mStopping);
			if (sHelper == null) {

				// Connect to the HMC Subscription Manager
				subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr("localhost", null, -1, true, -1, null, null);

				// Create a new Event Queue
				event_queue = new HSCCltEventQueue(null);

				// Start the Helper
				sHelper = new HmcServiceEventHelper();
				Log.logSysOut("DEBUG(SE): Starting sHelper");
				// The constructor has already subscribed, so events can queue up before the thread
				// starts reading them.
				sHelper.start();
			}

			// Read under the lock, and never a helper that is stopping.
			return sHelper;
		}
	}// getHelper

	// Constructor
	private HmcServiceEventHelper() {

		// Name the Thread
		setName("HmcServiceEventHelper");

		// Get Password
		passwd = AcaUtils.getPwdkeyByName(HMCROOT);

		// Subscribe to Service Events
		subscribeHMCServiceEvents();

		// create the callback set
		mCallbackSet = new HashSet();

	}// Constructor

	// Subscribe to HMC Service Events
	private void subscribeHMCServiceEvents() {
		// A failed subscribe is only logged. The helper still starts and then waits on a queue
		// that may never receive events.
		try {

			// Subscribe to Service Events from the HMC
			subsMgr.subscribe(660, "IBMHSC_Console", HMCROOT, passwd, event_queue);

		} catch (HSCException e) {
			e.printStackTrace();
			Log.logSysOut(e.toString());
		}

	}// subscribeHMCServiceEvents

	// Unsubscribe from HMC Service Event Indications
	private void unSubscribeHMCServiceEvents() {
		try {

			// Unsubscribe from HMC Service Events
			subsMgr.unsubscribe(660, "IBMHSC_Console", event_queue, HMCROOT, passwd);

		} catch (HSCException e) {
			e.printStackTrace();
			Log.logSysOut(e.toString());
		}
	}// unsubscribeHMCServiceEvents

	// Register HMC Service Event Indications
	public void register(IBMP_CSServiceEventIndicationCallback callback) {
		// Takes sLock, the same lock deregister and getHelper use. The set is a plain HashSet.
		synchronized (sLock) {
			mCallbackSet.add(callback);
		}
	}// register

	// De-register HMC Service Event Indications
	public void deregister(IBMP_CSServiceEventIndicationCallback callback) {
		synchronized (sLock) {
			mCallbackSet.remove(callback);
			// Runs inside the same lock as the remove, so no register can come in between the
			// emptiness check and the queue stop.
			checkRegistrations();
		}
	}// deregister

	// Stop the event queue once no callbacks are registered
	private void checkRegistrations() {
		if (mCallbackSet.isEmpty()) {
			// Stopping the queue is expected to make getEvent return null, which makes run()
			// unsubscribe, close and clear sHelper.
			mStopping = true;
			event_queue.stop();
		}
	}// checkRegistrations

	// Listen for HMC Service Events Indications
	public void run() {
		while (true) {
			// The inner loop leaves only on a null event. An exception goes to the catch, which
			// restarts the outer loop and keeps listening.
			try {
				while (true) {
					// Indicate that the helper is waiting for events
					Log.logSysOut("DEBUG(SE): Waiting for HMC to deliver event...");

					// Get event from the HMC Event Queue
					HSCEvent rsp = event_queue.getEvent();
					Log.logSysOut("DEBUG(SE): Event Delivered from HMC");

					// Handle null events
					if (rsp == null) {
						// A null event is the shutdown signal and leads to the cleanup below.
						break;
					}

					// We have an event!
					eventOccured(rsp);
				}// while

			} catch (Throwable e) {

				// Catch exceptions here or else we can't continue to listen.
				Log.log(e);
				e.printStackTrace();
				// Any Throwable, including one thrown by a callback, is logged and listening goes
				// on. Cleanup only runs after a null event.
				continue;

			}

			// We returned a null event. Time to clean up
			synchronized (sLock) {
				// Unsubscribe from service events
				unSubscribeHMCServiceEvents();

				// Close the HMC connection
				try {
					// Unsubscribe must happen before close, because it uses this same subscription
					// manager.
					subsMgr.close();
				} catch (HSCException e) {
					e.printStackTrace();
					Log.logSysOut(e.toString());
				}

				// Set the helper to null
				sHelper = null;
				sLock.notifyAll();
			}// synch

			// Time to fold up camp
			return;
		}// while
	}// run

	// Deliver HMC Service Event Indications to the registered callbacks
	public void eventOccured(HSCEvent pEvent) {
		Log.logSysOut("HmcServiceEventHelper.eventOccured");

		String sysNameString = null;

		String objectType = pEvent.getObjectType();

		Hashtable oldObj = null;
		int eventType = 0;

		// Only events of type 660 on IBMHSC_Console are handled. Everything else is dropped
		// without a log entry.
		if ((pEvent.getEventType() == 660) && objectType.equals("IBMHSC_Console")) {

			Log.logSysOut("DEBUG(SE): SE Event Detected");

			// The event data is delivered as a Hashtable in the old object
			if (pEvent.getOldObject() instanceof Hashtable) {
				Log.logSysOut("DEBUG(SE): oldObj Hashtable Found");

				// Get the event data
				oldObj = (Hashtable) pEvent.getOldObject();

				// Throws if EventType is missing or is not an Integer. The exception propagates to
				// run(), which logs it and keeps listening.
				eventType = ((Integer) oldObj.get("EventType")).intValue();

				sysNameString = (String) oldObj.get("SystemName");

				// Obtain the service event indication instance
				IBMP_CSServiceEventIndicationInstance dest = IBMP_CSServiceEventIndicationInterface.makeInstance();

				// Fill in the service event instance
				if (eventType == HmcServiceEvent.EVTYPE_CEC.intValue()) {
					IBMP_CEC_CSInstance cecInstance = new IBMP_CEC_CSInstance(sysNameString, "0", "IBMP_CEC_CS",
							sysNameString);
					if (cecInstance != null) {
						// Fill in the Service Event record with the data
						IBMP_CSServiceEventIndicationInterface.fillInstance(dest, cecInstance, oldObj);
					}
				} else if (eventType == HmcServiceEvent.EVTYPE_LPAR.intValue()) {

					// The LPAR id and MTMS are both parsed out of SystemName, so this branch
					// depends on that name's format.
					IBMP_LPAR_CSInstance lparInstance = new IBMP_LPAR_CSInstance(ProviderUtils.getLparIdFromSystemName(sysNameString), ProviderUtils
							.getMtmsFromSystemName(sysNameString), "0", "IBMP_LPAR_CS",
							sysNameString);
					if (lparInstance != null) {

						// Fill in the Service Event record with the data
						IBMP_CSServiceEventIndicationInterface.fillInstance(dest, lparInstance, oldObj);

					}
				}

				// Make sure we have supported Systems indication
				if ((eventType == HmcServiceEvent.EVTYPE_CEC.intValue()) || (eventType == HmcServiceEvent.EVTYPE_LPAR.intValue())) {

					// Deliver the indication to every registered callback
					Log.logSysOut("DEBUG(SE): Attempting to deliver SE Indication");
					// Iterates over a copy taken under sLock, so a register or deregister during
					// delivery does not break the iteration.
					Set callbacks;
					synchronized (sLock) {
						callbacks = new HashSet(mCallbackSet);
					}
					for (Iterator iter = callbacks.iterator(); iter.hasNext();) {

						IBMP_CSServiceEventIndicationCallback callback = (IBMP_CSServiceEventIndicationCallback) iter.next();
						// Callbacks run on this listener thread, so a slow callback holds up every
						// later event.
						callback.deliverIndication(dest);
						Log.logSysOut("DEBUG(SE): DELIVERED SE INDICATION!!!!!!");

					}
				}
			}// If oldobj is a Hashtable
		}// IF SE Event
	}// eventOccured

	private static final Object sLock = new Object();
	private static HmcServiceEventHelper sHelper;
	private final Set mCallbackSet;
	private boolean mStopping = false;

	private static HSCSubscriptionMgr subsMgr = null;
	private static HSCCltEventQueue event_queue = null;
	private String passwd = null;

	/**
	 * HMC root user.
	 */
	public static final String HMCROOT = "hscroot";
}
