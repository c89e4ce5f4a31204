/*
 * Watches HMC object-modified and LED-value-change events for managed systems and partitions on
 * one background thread, and turns LED changes and operator panel value changes into
 * reference-code indications for registered callbacks. getHelper builds the static subscription
 * manager, event queue and HmcPegasusApi handler, then one helper whose constructor subscribes
 * before getHelper starts its thread. run passes queued events to eventOccured until getEvent
 * returns null, then unsubscribes, closes the manager, clears sHelper and notifies sLock waiters.
 * When the callback set empties, the helper is marked stopping and the queue is stopped, and
 * getHelper waits for that cleanup before building a replacement.
 */
package com.ibm.ios.lpm.event;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.hsc.rep.client.RClientObject;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ReferenceCodeIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ReferenceCodeIndicationInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBMP_ReferenceCodeIndicationCallback;
import com.ibm.power.sysmgt.cim.event.IBMP_ReferenceCodeIndicationHelper;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HmcRefCodeEventHelper extends Thread implements
    IBMP_ReferenceCodeIndicationHelper {

    /* Implements IBMP_ReferenceCodeIndicationHelper. */

    /**
     * Gets a static instance of this class.
     *
     * @return HmcRefCodeEventHelper
     *           - an instance of this class.
     */
    public static HmcRefCodeEventHelper getHelper() {
        synchronized (sLock) {
            // A stopping helper must finish its cleanup before the shared manager and queue are
            // replaced.
            StoppingHelperWait.await(sLock, () -> sHelper != null && sHelper.mStopping);
            if (sHelper == null) {

                // The manager and queue are static and must exist before the constructor runs,
                // because subscribeHMCEvents uses both of them.
                subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr(
                    "localhost", null, -1, true, -1,
                    null, null);
                event_queue = new HSCCltEventQueue(null);
                try {
                    // If building the handler throws, the error is logged and the helper is still
                    // created. hmcapihndlr then keeps its earlier value, which is null on the
                    // first build, and that value reaches fillInstance.
                    hmcapihndlr = new HmcPegasusApi();
                } catch (Throwable pae) {
                    pae.printStackTrace();
                    Log.logSysOut(pae.toString());
                    Log.log(pae);
                }
                sHelper = new HmcRefCodeEventHelper();
                Log.logSysOut("DEBUG(RC): Starting sHelper Thread....");
                if (sHelper != null) {
                    // The thread starts only after the constructor has returned, so run never sees
                    // the callback set unbuilt.
                    sHelper.start();
                } else {
                    Log.logSysOut("DEBUG(RC): sHelper Thread is NULL");
                }
            }

            return sHelper;
        }
    }

    private HmcRefCodeEventHelper() {
        setName("HmcRefCodeEventHelper");
        // Fetched before subscribing, because both the subscribe and unsubscribe calls pass it.
        passwd = AcaUtils.getPwdkeyByName(HMCROOT);
        subscribeHMCEvents();
        mRefCodeCallbackSet = new HashSet();
    }

    // event types: 4 = object modified, 8 = LED value change
    private void subscribeHMCEvents() {

        // All four subscriptions feed the one shared queue. Because they share one try, a failure
        // skips the rest and is only logged, and the helper still starts.
        try {
            subsMgr.subscribe(4,
                "IBMHSC_ComputerSystem", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(4,
                "IBMHSC_Partition", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(8,
                "IBMHSC_ComputerSystem", HMCROOT, passwd, event_queue);
            subsMgr.subscribe(8,
                "IBMHSC_Partition", HMCROOT, passwd, event_queue);
        } catch (HSCException hv) {
            hv.printStackTrace();
            Log.logSysOut(hv.toString());
        }
    }

    private void unSubscribeHMCEvents() {
        try {
            // Mirrors subscribeHMCEvents with the queue placed before the user and password. A
            // failure skips the remaining calls and is only logged.
            subsMgr.unsubscribe(4,
                "IBMHSC_ComputerSystem", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(4,
                "IBMHSC_Partition", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(8,
                "IBMHSC_ComputerSystem", event_queue, HMCROOT, passwd);
            subsMgr.unsubscribe(8,
                "IBMHSC_Partition", event_queue, HMCROOT, passwd);
        } catch (HSCException hv) {
            hv.printStackTrace();
            Log.logSysOut(hv.toString());
        }
    }

    public void register(IBMP_ReferenceCodeIndicationCallback callback) {
        synchronized (sLock) {
            // A callback added twice is held once, because the set keeps one entry per equal
            // callback.
            mRefCodeCallbackSet.add(callback);
        }
    }

    public void deregister(IBMP_ReferenceCodeIndicationCallback callback) {
        synchronized (sLock) {
            mRefCodeCallbackSet.remove(callback);
            checkRegistrations();
        }
    }

    /**
     * Only call within the sLock block!
     */
    private void checkRegistrations() {
        // Runs on every deregister. It does not check whether this helper is still the current
        // one, so removing any callback while the set is empty also stops the shared queue.
        if (mRefCodeCallbackSet.isEmpty()) {
            // Set under sLock so a concurrent getHelper sees it and waits for cleanup instead of
            // returning this helper.
            mStopping = true;
            event_queue.stop();
        }
    }

    // Thread ends for either of these conditions:
    //    No more callbacks are of interest
    //    event queue is stopped
    public void run() {
        boolean shouldClose = false;
        while (!shouldClose) {
            try {
                Log.logSysOut("DEBUG(RC): Waiting for HMC to deliver Ref Code"
                    + " Event....");
                // Blocks until an event is available. A null event is the only exit from the loop.
                HSCEvent hscev = event_queue.getEvent();
                Log.logSysOut("DEBUG(RC): Ref Code Event received from HMC....");
                if (hscev == null) {
                    shouldClose = true;
                } else {
                    eventOccured(hscev);
                }
            } catch (Throwable t) {
                Log.log(t);
                t.printStackTrace();
                //continue in loop
            }
        }
        // Under sLock so getHelper cannot swap the static manager and queue while they are being
        // unsubscribed and closed.
        synchronized (sLock) {
            unSubscribeHMCEvents();
            try {
                subsMgr.close();
            } catch (HSCException hv) {
                hv.printStackTrace();
                Log.logSysOut(hv.toString());
            }

            sHelper = null;
            // Notifying after sHelper is cleared lets a waiting getHelper go on and build a new
            // helper.
            sLock.notifyAll();
        }
    }

    public void eventOccured(HSCEvent hscevent) {
        Log.logSysOut("HmcRefCodeEventHelper.eventOccured");
        IBMP_LPAR_CSInstance lparInstance = null;
        IBMP_CEC_CSInstance cecInstance = null;
        RClientObject oldObject = null;
        int event_type;
        String objecttype;
        boolean suppressIndication = false;
        // The flags are instance fields and are reset for each event, so results do not leak from
        // one event into the next.
        modify = false;
        ledvaluechange = false;
        ledvaluemodify = false;
        RClientObject newObject = null;
        String systemNameObject = null, systemName = null;
        // Starts at 1, so nothing is delivered unless a fillInstance call runs and returns 0. An
        // object type that matches neither class therefore delivers nothing.
        int ret = 1;

        objecttype = hscevent.getObjectType();
        event_type = hscevent.getEventType();

        // Type 4 needs both objects and an OpPanelValue on each. Type 8 needs only the new object.
        // Other types are suppressed.
        switch (event_type) {

            case 4:
                Log.logSysOut("DEBUG(RC): Inside MODIFY case statement");
                modify = true;
                newObject = (RClientObject) hscevent.getNewRObject();
                oldObject = (RClientObject) hscevent.getOldRObject();
                if ((newObject != null) && (oldObject != null)) {
                    //Retrieve the systemname
                    systemNameObject = (newObject.getProperty("Name")).toString();
                    systemName = systemNameObject;
                    if ((newObject.getProperty("OpPanelValue") == null)
                        || (oldObject.getProperty("OpPanelValue") == null)) {
                        Log.logSysOut("DEBUG(RC): OP_PANEL_VALUE property in"
                            + " the newObject or oldObject is NULL");
                        Log.logSysOut("DEBUG(RC): Reference Code Indication"
                            + " not delivered because OP_PANEL_VALUE = null");
                        suppressIndication = true;
                    }
                } else {
                    Log.logSysOut("DEBUG(RC): newObject or oldObject is"
                        + " NULL for EVENT_MODIFY_OBJECT");
                    Log.logSysOut("DEBUG(RC): Reference Code Indication not"
                        + " delivered since newObject or oldObject == null");
                    suppressIndication = true;
                }
                break;

            case 8:
                Log.logSysOut("DEBUG(RC): Inside LED VALUE CHANGE case"
                    + " statement");
                ledvaluechange = true;
                newObject = (RClientObject) hscevent.getNewRObject();
                if (newObject != null) {
                    //Retrieve the systemname
                    systemNameObject = (newObject.getProperty("Name")).toString();
                    systemName = systemNameObject;
                } else {
                    Log.logSysOut("DEBUG(RC): newObject is NULL for"
                        + " EVENT_LED_VALUE_CHANGE");
                    Log.logSysOut("DEBUG(RC): Reference Code Indication not"
                        + " delivered since newObject == null");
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
            } else if (objecttype.compareTo("IBMHSC_Partition") == 0) {
                // The partition id and MTMS are both derived from the Name value through
                // ProviderUtils.
                lparInstance = new IBMP_LPAR_CSInstance(
                    ProviderUtils.getLparIdFromSystemName(systemName),
                    ProviderUtils.getMtmsFromSystemName(systemName),
                    "0",
                    "IBMP_LPAR_CS",
                    systemName);
            }
            Log.logSysOut("DEBUG(RC): After LPAR and CEC Instance Creation");

            //Check for State Change
            if (modify) {
                Log.logSysOut("DEBUG(RC): Inside MODIFY if statement");
                String newPanelValue = null;
                String oldPanelValue = null;
                if (cecInstance != null) {
                    newPanelValue = (newObject.getProperty("OpPanelValue")).toString();
                    oldPanelValue = (oldObject.getProperty("OpPanelValue")).toString();
                    //Check if the Operational Panel Value changed between Old and New Objects
                    if (!newPanelValue.equals(oldPanelValue)) {
                        ledvaluemodify = true;
                    }

                } else if (lparInstance != null) {
                    newPanelValue = (newObject.getProperty("OpPanelValue")).toString();
                    oldPanelValue = (oldObject.getProperty("OpPanelValue")).toString();
                    if (!newPanelValue.equals(oldPanelValue)) {
                        ledvaluemodify = true;
                    }
                }
            }

            //build the ref code indication.
            if ((ledvaluechange == true) || (ledvaluemodify == true)) {
                IBMP_ReferenceCodeIndicationInstance refCodeInstance =
                    IBMP_ReferenceCodeIndicationInterface.makeInstance();
                if (cecInstance != null) {
                    // The handler is passed along with the system name. The return code decides
                    // whether the indication is delivered.
                    ret =
                        IBMP_ReferenceCodeIndicationInterface.fillInstance(
                            refCodeInstance,
                            cecInstance,
                            newObject,
                            systemName,
                            hmcapihndlr);
                } else if (lparInstance != null) {
                    ret =
                        IBMP_ReferenceCodeIndicationInterface.fillInstance(
                            refCodeInstance,
                            lparInstance,
                            newObject,
                            systemName,
                            hmcapihndlr);
                }
                //deliver the indication to the registered callbacks
                if (ret == 0) {
                    Log.logSysOut("DEBUG(RC): Attempting to deliver Ref Code"
                        + " Indication");
                    // Iterated over a copy taken under sLock, so a concurrent register or
                    // deregister does not disturb delivery for this event.
                    Iterator iter;
                    synchronized (sLock) {
                        iter = new HashSet(mRefCodeCallbackSet).iterator();
                    }
                    while (iter.hasNext()) {
                        IBMP_ReferenceCodeIndicationCallback callback =
                            (IBMP_ReferenceCodeIndicationCallback) iter.next();
                        // Callbacks run outside sLock and share one instance. A throwing callback
                        // skips the remaining ones for this event, and run logs it.
                        callback.deliverIndication(refCodeInstance);
                        Log.logSysOut("DEBUG(RC): DELIVERED REF CODE"
                            + " INDICATION!!!!!!!");
                    }
                }
            }
        }
    } //eventoccurred

    //private members
    private static final Object sLock = new Object();
    /**
     * The current helper, guarded by sLock. It is null until first use and again after run's
     * cleanup.
     */
    private static HmcRefCodeEventHelper sHelper = null;
    private final Set mRefCodeCallbackSet;
    /**
     * Never cleared, because a stopping helper is replaced rather than reused.
     */
    private boolean mStopping = false;
    private boolean modify = false;
    private boolean ledvaluechange = false;
    private boolean ledvaluemodify = false;
    /**
     * These are shared statics. Each new helper replaces them, and run closes the current manager
     * during cleanup.
     */
    private static HSCSubscriptionMgr subsMgr = null;
    private static HSCCltEventQueue event_queue = null;
    /**
     * Passed to every fillInstance call. It is rebuilt only when getHelper creates a helper.
     */
    private static HmcPegasusApi hmcapihndlr = null;
    private String passwd = null;

    //public members
    public static final String HMCROOT = "hscroot";

}
