/*
 * Watches HMC object-added and object-modified events for managed systems and partitions on one
 * background thread, and turns each add, and each modify that changes the numeric power state,
 * into a power-state indication for every registered callback. getHelper builds the static
 * subscription manager and event queue, then one helper whose constructor subscribes before
 * getHelper starts its thread. run hands each queued event to eventOccured until getEvent returns
 * null, then unsubscribes, closes the manager, clears sHelper and notifies sLock waiters. Removing
 * the last callback marks the helper stopped and stops the queue, and a later getHelper waits for
 * that cleanup before building a new helper.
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
import com.ibm.power.sysmgt.cim.access.IBM_PowerStateIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PowerStateIndicationInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBM_PowerStateIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBM_PowerStateIndicationHelper;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt8;

public class HmcPowerStateEventHelper extends Thread implements
    IBM_PowerStateIndicationHelper {

    /**
     * Gets a static instance of the helper class.
     *
     * @return HmcPowerStateEventHelper
     *           - a static instance of this class.
     */
    public static HmcPowerStateEventHelper getHelper() {
        synchronized (sLock) {
            // Wait for a helper whose queue was stopped to finish, so a fresh one is returned.
            StoppingHelperWait.await(sLock, () -> sHelper != null && sHelper.mStopped
                && sHelper != Thread.currentThread());
            // The calling thread is left out of the wait condition, so the helper's own thread
            // never waits on its own cleanup; if it calls here while stopped, it gets the stopped
            // helper back.
            if (sHelper == null) {
                // create the subscription manager and event queue along with the helper
                subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr(
                    "localhost", null, -1, true, -1, null, null);
                event_queue = new HSCCltEventQueue(null);
                sHelper = new HmcPowerStateEventHelper();
                Log.logSysOut("DEBUG(PS): Starting sHelper Thread....");
                if (sHelper != null) {
                    // The thread starts only after the constructor has returned, so run never sees
                    // a helper whose callback set is not yet built.
                    sHelper.start();
                } else {
                    Log.logSysOut("DEBUG(PS): sHelper Thread is NULL");
                }
            }

            // Read under the lock, so it is never null here.
            return sHelper;
        }
    }

    /**
     * Do not allow other classes to instantiate this - use
     * {@link #getHelper()}.
     */
    private HmcPowerStateEventHelper() {
        super();
        setName("HmcPowerStateEventHelper");
        // The password is fetched before subscribing because every subscribe call and, later,
        // every unsubscribe call passes it.
        passwd = AcaUtils.getPwdkeyByName(HMCROOT);
        subscribeHMCEvents();
        // Events may already be queued by now, but nothing reads the queue until getHelper calls
        // start.
        mPowerStateCallbackSet = new HashSet();
    }

    // event types: 1 = object added, 4 = object modified
    private void subscribeHMCEvents() {

        // All four subscriptions feed the one shared queue. They share a single try, so a failure
        // skips the remaining subscriptions; the error is only logged and the helper still starts.
        try {
            subsMgr.subscribe(1,
                "IBMHSC_ComputerSystem", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(1,
                "IBMHSC_Partition", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(4,
                "IBMHSC_ComputerSystem", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(4,
                "IBMHSC_Partition", HMCROOT, passwd, event_queue);
        } catch (HSCException hv) {
            hv.printStackTrace();
            Log.logSysOut(hv.toString());
        }

    }

    private void unSubscribeHMCEvents() {
        // Undoes the four subscriptions from subscribeHMCEvents. Here the queue comes before the
        // user and password. A failure skips the remaining calls and is only logged.
        try {
            subsMgr.unsubscribe(1,
                "IBMHSC_ComputerSystem", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(1,
                "IBMHSC_Partition", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(4,
                "IBMHSC_ComputerSystem", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(4,
                "IBMHSC_Partition", event_queue, HMCROOT, passwd);
        } catch (HSCException hv) {
            hv.printStackTrace();
            Log.logSysOut(hv.toString());
        }

    }

    public void register(IBM_PowerStateIndicationCallback callback) {
        // Held under sLock so an add cannot interleave with checkRegistrations or with the
        // snapshot taken in eventOccured. Adding a callback that is already in the set leaves a
        // single entry.
        synchronized (sLock) {
            mPowerStateCallbackSet.add(callback);
        }
    }

    public void deregister(IBM_PowerStateIndicationCallback callback) {
        synchronized (sLock) {
            mPowerStateCallbackSet.remove(callback);
            checkRegistrations();
        }
    }

    /**
     * Only call within the sLock block!
     */
    private void checkRegistrations() {
        // An empty set at any deregister call on the current helper stops the queue, even if the
        // callback removed was never registered.
        if (sHelper == this && mPowerStateCallbackSet.isEmpty()) {
            // Setting mStopped under sLock lets a concurrent getHelper see a stopping helper and
            // wait, instead of handing out one whose queue is stopped. The flag is never cleared,
            // because a stopped helper is replaced rather than restarted.
            mStopped = true;
            event_queue.stop();
        }
    }

    public void run() {
        boolean shouldClose = false;
        while (!shouldClose) {
            try {
                Log.logSysOut("DEBUG(PS): Waiting for HMC to deliver Power"
                    + " State Event....");
                // Blocks until the queue yields an event. A null result is the only way the loop
                // ends.
                HSCEvent hscev = event_queue.getEvent();
                Log.logSysOut("DEBUG(PS): Power State Event received from HMC");
                if (hscev == null) {
                    shouldClose = true;
                } else {
                    eventOccured(hscev);
                }
            } catch (Throwable t) {
                Log.log(t);
                t.printStackTrace();
            }
        }

        // Cleanup runs under sLock so getHelper cannot replace the static manager and queue while
        // this helper is still unsubscribing and closing them.
        synchronized (sLock) {
            unSubscribeHMCEvents();
            try {
                subsMgr.close();
            } catch (HSCException hv) {
                hv.printStackTrace();
                Log.logSysOut(hv.toString());
            }

            sHelper = null;
            // Clearing sHelper and then notifying wakes any thread waiting on sLock, such as
            // getHelper, which then builds a fresh helper.
            sLock.notifyAll();
        }
    }

    public void eventOccured(HSCEvent hscevent) {
        int event_type;
        boolean suppressIndication = false;
        Log.logSysOut("HmcPowerStateEventHelper.eventOccured");
        IBMP_LPAR_CSInstance lparInstance = null;
        IBMP_CEC_CSInstance cecInstance = null;
        RClientObject oldObject = null;
        // These are instance fields, so they are reset here; otherwise the previous event's flags
        // would carry over.
        powerStateChanged = false;
        modify = false;
        add = false;
        RClientObject newObject = null;
        Object oldValue = null, newValue = null;
        String systemNameObject = null, systemName = null;

        String objecttype = hscevent.getObjectType();
        event_type = hscevent.getEventType();

        // Type 1 needs only the new object. Type 4 needs both the old and new objects so that
        // states can be compared. Any other type is suppressed.
        switch (event_type) {
        case 1:
            Log.logSysOut("DEBUG(PS): Inside ADD case statement");
            add = true;
            newObject = (RClientObject) hscevent.getNewRObject();
            if (newObject != null) {
                Log.logSysOut("DEBUG(PS): Setting systemNameObject and"
                    + " systemName");
                // If the Name property is missing, toString throws a NullPointerException; run
                // catches and logs it, and the event is dropped.
                systemNameObject = (newObject.getProperty("Name")).toString();
                systemName = systemNameObject;
            } else {
                Log.logSysOut("DEBUG(PS): newObject is NULL for"
                    + " EVENT_ADD_OBJECT");
                Log.logSysOut("DEBUG(PS): Power State Indication not delivered"
                    + " since newObject == null");
                suppressIndication = true;
            }
            break;

        case 4:
            Log.logSysOut("DEBUG(PS): Inside MODIFY case statement");
            modify = true;
            newObject = (RClientObject) hscevent.getNewRObject();
            oldObject = (RClientObject) hscevent.getOldRObject();
            if ((newObject != null) && (oldObject != null)) {
                Log.logSysOut("DEBUG(PS): Setting systemNameObject and"
                    + " systemName");
                systemNameObject = (newObject.getProperty("Name")).toString();
                systemName = systemNameObject;
            } else {
                Log.logSysOut("DEBUG(PS): newObject or oldObject is NULL for"
                    + " EVENT_MODIFY_OBJECT");
                Log.logSysOut("DEBUG(PS): Reference Code Indication not delivered"
                    + " since newObject or oldObject == null");
                suppressIndication = true;
            }
            break;

        default:
            suppressIndication = true;
        }

        if (!suppressIndication) {
            // Create LPAR or CEC instances
            if (objecttype.compareTo("IBMHSC_ComputerSystem") == 0) {
                cecInstance = new IBMP_CEC_CSInstance(
                    systemName,
                    "0",
                    "IBMP_CEC_CS",
                    systemName);

                // Both State values must be present, because later they are parsed and compared.
                // Add events skip this check.
                if (modify) {
                    if ((newObject.getProperty("State") == null)
                        || (oldObject.getProperty("State") == null)) {
                        Log.logSysOut("DEBUG(PS): STATE property in the new"
                            + " Object or oldObject is NULL");
                        Log.logSysOut("DEBUG(PS): Power State Indication"
                            + " not delivered because STATE = null");
                        suppressIndication = true;
                    }
                }

            } else if (objecttype.compareTo("IBMHSC_Partition") == 0) {
                // The partition's id and MTMS are both derived from its Name through
                // ProviderUtils.
                lparInstance = new IBMP_LPAR_CSInstance(
                    ProviderUtils.getLparIdFromSystemName(systemName),
                    ProviderUtils.getMtmsFromSystemName(systemName),
                    "0",
                    "IBMP_LPAR_CS",
                    systemName);

                if (modify) {
                    if ((newObject.getProperty("PartitionState") == null)
                        || (oldObject.getProperty("PartitionState") == null)) {
                        Log.logSysOut("DEBUG(PS): PARTITION_STATE property"
                            + " in the newObject or oldObject is NULL");
                        Log.logSysOut("DEBUG(PS): Power State Indication"
                            + " not delivered because PARTITION_STATE = null");
                        suppressIndication = true;
                    }
                }
            }
            Log.logSysOut("DEBUG(PS): After LPAR and CEC Instance Creation");

            if (!suppressIndication) {
                //Check for State Change
                if (modify) {
                    UnsignedInt8 newState = null;
                    UnsignedInt8 oldState = null;
                    UnsignedInt8 newPartState = null;
                    UnsignedInt8 oldPartState = null;

                    Log.logSysOut("DEBUG(PS): Inside MODIFY if statement");
                    if (cecInstance != null) {
                        newValue = newObject.getProperty("State");
                        // The property is turned into a String and then into an UnsignedInt8, so
                        // the comparison is numeric. For example, old 2 and new 6 set
                        // powerStateChanged, while old 2 and new 2 produce no indication.
                        newState = new UnsignedInt8(newValue.toString());

                        oldValue = oldObject.getProperty("State");
                        oldState = new UnsignedInt8(oldValue.toString());

                        Log.logSysOut("DEBUG(PS): Before the if comparision"
                            + " for CEC");

                        if (newState.shortValue() != oldState.shortValue()) {
                            powerStateChanged = true;
                            Log.logSysOut("DEBUG(PS): Power State Change for"
                                + " CEC detected");
                        }
                    } else if (lparInstance != null) {
                        newValue = newObject.getProperty("PartitionState");
                        newPartState = new UnsignedInt8(newValue.toString());

                        oldValue = oldObject.getProperty("PartitionState");
                        oldPartState = new UnsignedInt8(oldValue.toString());

                        Log.logSysOut("DEBUG(PS): Before the if"
                            + " comparision for LPAR");

                        if (newPartState.shortValue()
                            != oldPartState.shortValue()) {
                            powerStateChanged = true;
                            Log.logSysOut("DEBUG(PS): Power State Change"
                                + " for LPAR detected");
                        }

                    }
                }

                //build the indication.
                if ((powerStateChanged == true) || (add == true)) {
                    Log.logSysOut("DEBUG(PS): Inside Power State Change"
                        + " if statement");
                    IBM_PowerStateIndicationInstance pwrstateInstance =
                        IBM_PowerStateIndicationInterface.makeInstance();
                    if (cecInstance != null) {
                        IBM_PowerStateIndicationInterface.fillInstance(
                            pwrstateInstance,
                            cecInstance,
                            newObject);
                    } else if (lparInstance != null) {
                        IBM_PowerStateIndicationInterface.fillInstance(
                            pwrstateInstance,
                            lparInstance,
                            newObject);
                    }
                    //deliver the indication to the registered callbacks
                    Iterator iter;
                    synchronized (sLock) {
                        // The callbacks are copied under sLock, and they are called outside the
                        // lock. A callback may therefore register or deregister without changing
                        // this round of delivery.
                        iter = new HashSet(mPowerStateCallbackSet).iterator();
                    }
                    Log.logSysOut("DEBUG(PS): Attempting to deliver"
                        + " powerstate indication...");
                    while (iter.hasNext()) {
                        IBM_PowerStateIndicationCallback callback =
                            (IBM_PowerStateIndicationCallback) iter.next();
                        // Callbacks are called one after another with the same instance. If one
                        // throws, the rest are skipped for this event and run logs the error.
                        callback.deliverIndication(pwrstateInstance);
                        Log.logSysOut("DEBUG(PS): DELIVERED POWERSTATE"
                            + " INDICATION!!!!");
                    }
                }
            }
        }
    } //eventoccurred

    //private members
    private static final Object sLock = new Object();
    /**
     * The current helper, guarded by sLock. It is null before the first getHelper call and after
     * run has finished its cleanup.
     */
    private static HmcPowerStateEventHelper sHelper = null;
    /**
     * Read and written only under sLock; getHelper waits on it.
     */
    private boolean mStopped = false;
    /**
     * Each callback appears once; every access holds sLock.
     */
    private final Set mPowerStateCallbackSet;
    private boolean add = false;
    private boolean modify = false;
    private boolean powerStateChanged = false;
    /**
     * These are shared by the current helper and replaced each time getHelper builds a new one;
     * run closes and unsubscribes whatever they hold at cleanup.
     */
    private static HSCSubscriptionMgr subsMgr = null;
    private static HSCCltEventQueue event_queue = null ;
    private String passwd = null;

    //public members
    public static final String HMCROOT = "hscroot";
}
