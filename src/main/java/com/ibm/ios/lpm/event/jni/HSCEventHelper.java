/*
 * Keeps one polling thread that takes HMC event notifications from an HSC client event queue,
 * prints their details and passes each one to a native consumer. Callers get the thread through
 * getHSCEventHelper and then call register, deregister or deregisterALL. A counter keyed by object
 * type plus event type makes only the first register subscribe, and only the last deregister (or
 * any deregisterALL) unsubscribe. The subscription manager, event queue, counter map and helper
 * are static and guarded by sLock, while each instance keeps the set of subscriptions it actually
 * made. When that set becomes empty the queue is stopped and run() sees a null event; it then
 * unsubscribes what remains, closes the manager and clears init, after which getHSCEventHelper
 * builds a fresh helper.
 */
package com.ibm.ios.lpm.event.jni;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.hsc.rep.client.RClientObject;
import com.ibm.ios.lpm.event.StoppingHelperWait;
import com.ibm.power.sysmgt.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

public class HSCEventHelper extends Thread {
	
	// synchronization lock for subscriptions
	private static final Object sLock = new Object();
	
	// the subscriptions registered with the HSC client events API
	private Set mRegisteredEvents = new HashSet();
	/**
	 * Used by both subscribing and run()'s cleanup, and reassigned each time getHSCEventHelper
	 * creates a helper, so it must not be replaced while an older thread still needs it.
	 */
	private static HSCSubscriptionMgr subsMgr = null;
	/**
	 * run() blocks on this queue and treats a null event as the end of polling; checkRegistrations
	 * causes that by stopping the queue.
	 */
	private static HSCCltEventQueue event_queue = null;

	/**
	 * The single helper handed out by getHSCEventHelper; it stays set after shutdown, and init
	 * tells whether it is still live.
	 */
	static HSCEventHelper helper = null;
	/**
	 * True from helper creation until run() finishes its cleanup; it is written and read under
	 * sLock.
	 */
	static boolean init = false;
	/**
	 * User under which the subscriptions read from a config file by main are made.
	 */
	private static final String HMCROOT = "hscroot";
	private static int mRegisterCount = 0;
    /**
     * Maps object type with event type appended to the number of register calls not yet
     * deregistered, e.g. IBMHSC_Partition and 4 give key IBMHSC_Partition4; a new empty map is
     * made with each new helper.
     */
    private static HashMap registerNameCounter = null;
	// set once checkRegistrations has stopped the queue; run() then cleans up and clears init
	private boolean mStopping = false;

	/**
	 * usage: main : test the HSCEventHelper
	 * **/
	public static void main(String[] args) {
		// stand alone test of the event helper and dispatcher
		if (args.length < 1) {
			System.out.println("error usage.");
			usage();
			return;
		}
		// Only registerEvents subscribes and starts the thread; the other commands print, parse an
		// argument or stop the queue.
		String scommand = args[0];
		System.out.println("args 0." + scommand);

		if (0 == scommand.compareToIgnoreCase("thread")) {
			String s1command = args[1];
			System.out.println("args 1." + s1command);

			if (0 == s1command.compareToIgnoreCase("start")) {
				// nothing to start in the stand-alone test
			} else if (0 == s1command.compareToIgnoreCase("stop")) {
				// stop thread
				event_queue.stop();
			} else {
				usage();
			}

		} else if (0 == scommand.compareToIgnoreCase("subscription")) {
			// subscription
			String r2command = args[1];
			if (0 == r2command.compareToIgnoreCase("print")) {
				// nothing to print
			} else {
				if (args.length < 4) {
					usage();
					return;
				}
				// the event type is parsed but not acted upon
				Integer.parseInt(args[2], 10);
			}
		} else if (0 == scommand.compareToIgnoreCase("subscriptions")) {
			// subscription
			String r2command = args[1];
			if (0 == r2command.compareToIgnoreCase("print")) {
				// nothing to print
			} else {
				if (args.length < 4) {
					usage();
					return;
				}
				// the event type is parsed but not acted upon
				Integer.parseInt(args[2], 10);
			}
		} else if (0 == scommand.compareToIgnoreCase("registerEvents")) {
			if (args.length < 2) {
				usage();
				return;
			}

			// Built through the private constructor rather than getHSCEventHelper, so init stays
			// false and the counter map is never created; only the set-based subscribe path is
			// used.
			HSCEventHelper te = new HSCEventHelper();

			String subFileName = args[1];
			subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr(
					"localhost", null, -1, true, -1, null, null);
			event_queue = new HSCCltEventQueue(null);
			System.out.println("events config file:" + subFileName);

			HashSet subscriptions = te.getSubscriptions(subFileName);

			// Subscriptions are in place before polling starts, and the native library is loaded
			// before run() can hand an event to consumeHSCEvent.
			te.subscribeHMCEvents(subscriptions);
			System.loadLibrary("VSProviderUtilities");
			Log.logSysOut( "DEBUG(PS): Starting sHelper Thread...." );			
			te.start();
		} else {
			usage();
		}
	}

	// parse all the valid subcriptions-entries from a given config file
	private HashSet getSubscriptions(String subFileName) {
		// Any exception, such as a missing second token or a non-numeric event type, ends parsing;
		// entries read before it are still returned.
		HashSet subscriptions = new HashSet();

		String line;
		BufferedReader br = null;

		String EVENT_TYPE = "EventType";
		String OBJECT_TYPE = "ObjectType";
		String SUB_USER = HMCROOT;

		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(
					subFileName)));
			// ready() stops at the end of buffered input; an empty or short line is skipped.
			while (br.ready()) {
				line = br.readLine();
				line = line.trim();
				System.out.println("line:" + line);

				if (line.startsWith("#")) {
					// comments should be in line with an '#' at the beginning
					continue;
				}

				// Expected form is "EventType=4, ObjectType=IBMHSC_Partition", which yields
				// subscription (4, IBMHSC_Partition, hscroot); lines not starting with EventType,
				// in any case, are ignored.
				if (line.regionMatches(true, 0, EVENT_TYPE, 0,
						EVENT_TYPE.length())) {

					StringTokenizer stok = new StringTokenizer(line, ",");

					// Only the first two comma-separated tokens are used; anything after them is
					// ignored.
					String srcEventType = stok.nextToken().trim();
					String srcobjectType = stok.nextToken().trim();

					// The second token must begin with ObjectType, case-insensitively, or the
					// whole line is dropped.
					if (srcobjectType.regionMatches(true, 0, OBJECT_TYPE, 0,
							OBJECT_TYPE.length())) {

						HSCEventsSubscription newE = new HSCEventsSubscription(
								Integer.parseInt(
										getValueInNameValue(srcEventType), 10),
								getValueInNameValue(srcobjectType), SUB_USER);

						subscriptions.add(newE);
	
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Closing happens after the catch, so the reader is closed whether or not parsing failed.
		try {
			if (br != null) {
				br.close();
			}
		} catch (IOException ex2) {
			ex2.printStackTrace();
		}

		return subscriptions;

	}

	// get the value of a name=value pair
	private String getValueInNameValue(String srcNameValue) {
		// Returns the text after the first '=' up to any next one, trimmed: "EventType= 4" gives
		// "4". With no '=' the second nextToken throws NoSuchElementException, which
		// getSubscriptions catches.
		StringTokenizer stokNV = new StringTokenizer(srcNameValue, "=");

		// skip the name
		stokNV.nextToken();
		return stokNV.nextToken().trim();
	}

	// dump the contents of the HMC Event Notifcation
	public int dumpHSCEvent(HSCEvent e) {

		String objectStr = e.getObjectType();
		int eventType = e.getEventType();
		
		System.out.println("dumpHSCEvent======:" + objectStr +";"+eventType);

		// Event types -1 and -2 and a null object type return before getNewRObject is read, so
		// these events never touch the new object.
		if (-1 == eventType) {
			System.out
					.println("Special event occured. event is -1");
			return 0;
		}

		if (-2 == eventType) {
			System.out
					.println("Special event occured. event is -2");
			return 0;
		}

		if (null == objectStr) {
			System.out
					.println("Special event occured. object is NULL");
			return 0;
			
		}
		// Which state property is printed depends on the object type: State for
		// IBMHSC_ComputerSystem, PartitionState for IBMHSC_Partition.
		RClientObject newobject = (RClientObject) e.getNewRObject();

		if (0 == objectStr.compareTo("IBMHSC_ComputerSystem")) {
			System.out
					.println("dumpHSCEvent======: CEC, name "
							+ newobject.getProperty("Name").toString()
							+ ", user defined name "
							+ newobject.getProperty("UserDefinedName")
									.toString() + ", state "
							+ newobject.getProperty("State").toString());
			if (eventType == 8) {
				System.out.println("\t, panel value "
						+ newobject.getProperty("OpPanelValue").toString());
			}
		} else if (0 == objectStr
				.compareTo("IBMHSC_Partition")) {
			System.out.println("dumpHSCEvent======: LPAR "
					+ newobject.getProperty("Name").toString()
					+ ", user defined name "
					+ newobject.getProperty("UserDefinedName").toString()
					+ ", state "
					+ newobject.getProperty("PartitionState").toString());
			if (eventType == 8) {
				System.out.println("\t, panel value "
						+ newobject.getProperty("OpPanelValue").toString());
			} else if (eventType == 4
					|| eventType == 1
					|| eventType == 2) {
				System.out.println(" OsType: ");
				if (newobject.getProperty("OsType") != null) {
					System.out.println(" \t"
							+ newobject.getProperty("OsType").toString());
				}
				System.out.println(" Oslevel: ");
				if (newobject.getProperty("OsLevel") != null) {
					System.out.println(" \t"
							+ newobject.getProperty("OsLevel").toString());
				}
				System.out.println(" partition state: ");
				if (newobject.getProperty("PartitionState") != null) {
					System.out
							.println(" \t"
									+ newobject.getProperty("PartitionState")
											.toString());
				}
				System.out.println(" DEFAULT_PROFILE_NAME: ");
				if (newobject.getProperty("DefaultProfileName") != null) {
					System.out
							.println(" \t"
									+ newobject
											.getProperty("DefaultProfileName")
											.toString());
				}
				System.out.println(" ACTIVATED_PROFILE: ");
				if (newobject.getProperty("ActivatedProfileName") != null) {
					System.out
							.println(" \t"
									+ newobject
											.getProperty(
													"ActivatedProfileName")
											.toString());
				}
			}
		} else if (0 == objectStr
				.compareTo("IBMHSC_Console")) {
			System.out.println("dumpHSCEvent======: console "
					+ newobject.getProperty("Name").toString());
			// For console events 660 and 661 the details come from the old object, and only when
			// it is a Hashtable; otherwise only the console name is printed.
			if (eventType == 660) {

				Hashtable oldobject;
				if (e.getOldObject() instanceof Hashtable) {
					oldobject = (Hashtable) e.getOldObject();
					System.out.println(" systemName: ");
					if (oldobject.get("SystemName") != null) {
						System.out.println(" \t"
								+ oldobject.get("SystemName").toString());
					}
					System.out.println(" severity: ");
					if (oldobject.get("PerceivedSeverity") != null) {
						System.out.println(" \t"
								+ (Integer) oldobject.get("PerceivedSeverity"));
					}
					System.out.println(" event id: ");
					if (oldobject.get("EventID") != null) {
						System.out.println(" \t"
								+ oldobject.get("EventID").toString());
					}
					System.out.println(" description: ");
					if (oldobject.get("Description") != null) {
						System.out.println(" \t"
								+ oldobject.get("Description").toString());
					}
					System.out.println(" event type: ");
					if (oldobject.get("EventType") != null) {
						System.out.println(" \t"
								+ (Integer) oldobject.get("EventType"));
					}
					System.out.println(" sub system id: ");
					if (oldobject.get("SubsystemID") != null) {
						System.out.println(" \t"
								+ oldobject.get("SubsystemID").toString());
					}
					System.out.println(" event severity: ");
					if (oldobject.get("EventSeverity") != null) {
						System.out.println(" \t"
								+ oldobject.get("EventSeverity").toString());
					}
					System.out.println(" PHMNum: ");
					if (oldobject.get("PMHNum") != null) {
						System.out.println(" \t"
								+ oldobject.get("PMHNum").toString());
					}
					System.out.println(" PlatformLogID: ");
					if (oldobject.get("PlatformLogID") != null) {
						System.out.println(" \t"
								+ oldobject.get("PlatformLogID").toString());
					}
					System.out.println(" EventTime: ");
					if (oldobject.get("EventTime") != null) {
						System.out.println(" \t"
								+ oldobject.get("EventTime").toString());
					}
					System.out.println(" RefcodeExtension: ");
					if (oldobject.get("RefcodeExtension") != null) {
						System.out.println(" \t"
								+ oldobject.get("RefcodeExtension").toString());
					}
					System.out.println(" RefCode: ");
					if (oldobject.get("RefCode") != null) {
						System.out.println(" \t"
								+ oldobject.get("RefCode").toString());
					}
					System.out.println(" NotificationType: ");
					if (oldobject.get("NotificationType") != null) {
						System.out.println(" \t"
								+ oldobject.get("NotificationType").toString());
					}
				}

			} else if (eventType == 661) {
				if (e.getOldObject() instanceof Hashtable) {
					Hashtable oldobject = (Hashtable) e.getOldObject();
					System.out.println(" name: ");
					if (oldobject.get("ComputerSystemName") != null) {
						System.out.println(" \t"
								+ (String) oldobject.get("ComputerSystemName"));
					}
					System.out.println(" ip: ");
					if (oldobject.get("IPAddress") != null) {
						System.out.println(" \t"
								+ (String) oldobject.get("IPAddress"));
					}
					System.out.println(" oldip: ");
					if (oldobject.get("OldIPAddress") != null) {
						System.out.println(" \t"
								+ (String) oldobject.get("OldIPAddress"));
					}
				}
			}

		}
		// Always returns 0; the output is only printed.
		return 0;
	}

	public static HSCEventHelper getHSCEventHelper() {
		synchronized (sLock) {
			// Lazy creation under sLock makes sure at most one helper thread polls at a time; the
			// counter map is reset with it. A helper whose queue has been stopped is finishing
			// shutdown; wait for run() to clear init.
			StoppingHelperWait.await(sLock, () -> init && helper.mStopping);
			// Runs only when no live helper exists, which after a shutdown means run() has already
			// closed the old manager, so the static manager and queue are replaced only then.
			if (init == false) {
				registerNameCounter = new HashMap();
				mRegisterCount = 0;

				helper = new HSCEventHelper();
				subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr(
						"localhost", null, -1, true, -1, null, null);
				event_queue = new HSCCltEventQueue(null);

				// init is static, so this sets the class-wide flag that run() later clears.
				helper.init = true;
				// Because this is done inside sLock, no other caller can see init true before the
				// manager, queue and thread are all in place.
				helper.start();
			}

			return helper;
		}
	}

	/**
	 * Private so that helpers come from getHSCEventHelper, or from main in the stand-alone test.
	 */
	private HSCEventHelper()  {
		setName("HSCEventHelper");
	}

	// bulk subscription of the registered events
	private void subscribeHMCEvents(HashSet subscriptions) {
		// Each entry goes to the three-argument overload, which records it and then subscribes it.
		Iterator it = subscriptions.iterator();
		while (it.hasNext()) {
			HSCEventsSubscription nextE = (HSCEventsSubscription) it.next();
			System.out.println("subscriptions======:" +nextE.toString());
			subscribeHMCEvents(nextE.getEventType(), nextE.getObjectType(),
					nextE.getSubUser());
		}
	}

	private void subscribeHMCEvents(int eventTypes, String objectType,
			String subUser) {

		Log.logSysOut( "DEBUG(PS): subscribeHMCEvents->"  );
		Log.logSysOut( "DEBUG(PS): subscribeHMCEvents-" +eventTypes+";"+objectType +";" +subUser );
		
		try {

			HSCEventsSubscription newE = new HSCEventsSubscription(eventTypes,
					objectType, subUser);

			// The entry is recorded before subscribing, so if subscribe throws it stays in
			// mRegisteredEvents and still counts against stopping the queue.
			mRegisteredEvents.add(newE);

			// The password key is looked up by user name on each call, and the subscription feeds
			// event_queue, the queue run() polls.
			subsMgr.subscribe(newE.getEventType(), newE.getObjectType(), newE
					.getSubUser(), AcaUtils.getPwdkeyByName(newE.getSubUser()),
					event_queue);

		} catch (HSCException e) {
			e.printStackTrace();
			Log.log( e.toString() );
		}
		
		Log.logSysOut( "DEBUG(PS): subscribeHMCEvents<-"  );
	}

	// remove the matching subscription from the registered list
	private boolean removeEvents(HSCEventsSubscription eventSubs) {
		Log.logSysOut( "DEBUG(PS): removeEvents " +mRegisteredEvents.size() );		

		// Matches with the three-field equals overload and removes only the first match; returning
		// right after the removal means the iterator is never advanced over the changed set.
		Iterator it = mRegisteredEvents.iterator();
		while (it.hasNext()) {
			HSCEventsSubscription eS = (HSCEventsSubscription) it.next();
			if (eS.equals(eventSubs)) {
				// found
				mRegisteredEvents.remove(eS);
				Log.logSysOut( "DEBUG(PS): removeEvents, after remove,size: " +mRegisteredEvents.size());				
				return true;
			}
		}

		Log.logSysOut( "DEBUG(PS): no remove, removeEvents " +mRegisteredEvents.size() );
		return false;
	}

	// bulk unsubscription of the registered events
	private void unSubscribeHMCEvents() {

		try {
			Log.logSysOut( "DEBUG(PS): unSubscribeHMCEvents->"  );
			// Each entry is unsubscribed and then dropped through the iterator; an HSCException
			// ends the loop and leaves that entry and the rest in the set.
			Iterator it = mRegisteredEvents.iterator();
			while (it.hasNext()) {
				HSCEventsSubscription eventSubs = (HSCEventsSubscription) it
						.next();
					Log.logSysOut( "DEBUG(PS): unsubscribeHMCEvents-" +eventSubs.getEventType()+";"+eventSubs.getObjectType() +";" +eventSubs.getSubUser() );
					subsMgr.unsubscribe(eventSubs.getEventType(), eventSubs
							.getObjectType(), event_queue, eventSubs
							.getSubUser(), AcaUtils
							.getPwdkeyByName(eventSubs.getSubUser()));

					it.remove();
			}

		} catch (HSCException e) {
			e.printStackTrace();
			Log.log( e.toString() );
		}
		
		Log.logSysOut( "DEBUG(PS): unSubscribeHMCEvents<-"  );
	}

	private void unSubscribeHMCEvents(int event, String objectType, String userName) {

		Log.logSysOut( "DEBUG(PS): unsubscribeHMCEvents(eventType,...)->"  );
		Log.logSysOut( "DEBUG(PS): unsubscribeHMCEvents-" +event+";"+objectType +";" +userName );

		try {
			// The entry is taken off the list before unsubscribing, so it is gone from
			// mRegisteredEvents even if unsubscribe then throws.
			HSCEventsSubscription eventSubs = new HSCEventsSubscription(
					event, objectType, userName);

			// remove from the list
			removeEvents(eventSubs);

			// unsubscribe
			subsMgr.unsubscribe(eventSubs.getEventType(), eventSubs
					.getObjectType(), event_queue, eventSubs.getSubUser(),
					AcaUtils.getPwdkeyByName(eventSubs.getSubUser()));

		} catch (HSCException e) {
			e.printStackTrace();
			Log.log( e.toString() );
		}
		
		Log.logSysOut( "DEBUG(PS): unsubscribeHMCEvents(eventType,...)<-"  );
	}

	// user name of the registered subscription for the given event and object type
	private String getSubscribedUser(int event, String objectType, String userName) {
		// Returns the user of the first entry with this event and object type, whatever the
		// caller's user is, and falls back to userName when none matches. Example: entry (4,
		// IBMHSC_Partition, hscroot) with caller user X gives hscroot.
		Iterator it = mRegisteredEvents.iterator();
		while (it.hasNext()) {
			HSCEventsSubscription eS = (HSCEventsSubscription) it.next();
			if (eS.getEventType() == event && objectType.equals(eS.getObjectType())) {
				return eS.getSubUser();
			}
		}
		return userName;
	}

	// check if the client-program should stop waiting for events and stop the
	// event queue
	private void checkRegistrations(){
		
		Log.logSysOut( "DEBUG(PS): checkRegistrations " + mRegisteredEvents.size()  );
		
		// Callers hold sLock. mStopping is set before the stop, so from then on register and
		// getHSCEventHelper treat this helper as finished even before run() has cleaned up.
		if (mRegisteredEvents.isEmpty()){
			// if there are no more events to wait for, then stop the queue
			mStopping = true;
			event_queue.stop();
			Log.logSysOut( "DEBUG(PS): stop the queue ------------------------- "  );
		}
	}
	
	/*
	 * register
	 * registers for the given eventType, objectType. The first registration
	 * subscribes at the HMC, further ones only increase the counter.
	 */

	public int register(String strUsrName, int iEventType, String strObjType)
    { 
        Log.logSysOut( "+++register+++ <-") ;
        
    	synchronized (sLock) {
    	    // This helper's queue is stopped: subscribe with the helper that follows it.
    	    if (mStopping) {
    	        // getHSCEventHelper waits until this helper's run() clears init and then creates a
    	        // new one; the call re-enters sLock, which this thread already holds.
    	        return getHSCEventHelper().register(strUsrName, iEventType, strObjType);
    	    }
    	    Boolean isSubscriptionExists;
    	    
    	    isSubscriptionExists = registerNameCounter.containsKey(strObjType+iEventType);
    		Log.logSysOut( "+++register+++ currnt eventType:["+iEventType+"],objType:["+strObjType+"],type:[" +isSubscriptionExists+"]") ;
    		
            if (false == isSubscriptionExists.booleanValue())
            { 
            	// First  
            	Log.logSysOut( "+++register+++ first") ;
        		
                // Only the first register for a key subscribes, using this caller's user; that
                // user is what getSubscribedUser later returns.
                registerNameCounter.put(strObjType+iEventType, 1);
                
				Log.logSysOut("DEBUG(HSCEventJni): register");             
                // The native library behind consumeHSCEvent is loaded before the first
                // subscription can deliver events.
                System.loadLibrary("VSProviderUtilities");
                
            	subscribeHMCEvents(iEventType,strObjType,strUsrName);
            } 
            else 
            {
                // Subscription exists.  increase the user counter
                Integer currentCount  = (Integer)registerNameCounter.remove(strObjType+iEventType);
                // Example: a stored count of 2 becomes 3; the entry is removed and put back with
                // the new value.
                int currObjCount  =currentCount;
                
                Integer added = currObjCount+1;	
              	Log.logSysOut( "+++register+++ add count:[" +added+"]") ;
              	
                // add the user counter
                registerNameCounter.put(strObjType+iEventType, added);
            }
        }
        
        Log.logSysOut( "+++register+++ ->") ;
        // Always returns 0, also when the call was passed to a newer helper.
        return 0;
    }
    
    /*
     * deregister 
     * deregister one user of a given eventType, objectType
     */ 
    	public int deregister(String strUsrName, int iEventType, String strObjType)
        { 
			Log.logSysOut( "+++deregister+++ <-") ;
	        Integer currentCount;  
            
	        synchronized ( sLock ){
                Boolean isSubscriptionExists = registerNameCounter.containsKey(strObjType+iEventType);

                Log.logSysOut( "+++deregister+++ currnt eventType:["+iEventType+"],objType:["+strObjType+"],type:[" +isSubscriptionExists+"]") ;
                 
	            if (false == isSubscriptionExists.booleanValue())
		        { 
	              // An unknown key returns -1 without touching any subscription.
	              return -1;
		        } 
	            else {
	                    // Subscription exists. 
	                    // if it is the last user, then delete 
	                    // the entry 
	                    currentCount = (Integer)registerNameCounter.remove(strObjType+iEventType);

	              		Log.logSysOut( "+++deregister+++ current count:[" +currentCount+"]") ;

	              		// Example: a stored count of 1 means this caller is the last user, so the
	              		// key stays removed and the subscription is dropped; a stored count of 3
	              		// is put back as 2.
	              		if (1 == currentCount)
		                {
				            Log.logSysOut("DEBUG(HSCEventJni): deregister");
				            
			            	// The subscription is removed under the user it was made with, which may be
			            	// another user than this last one, so checkRegistrations can stop the queue.
			            	unSubscribeHMCEvents(iEventType, strObjType, getSubscribedUser(iEventType, strObjType, strUsrName));
			            	
			                checkRegistrations();
			                
			            } 
		                else
		                {
			                // there are still users so decrease the number
                            int subQuant = currentCount.intValue()-1;

                            registerNameCounter.put(strObjType+iEventType, subQuant);
			                
                      		Log.logSysOut( "+++deregister+++ reset eventType:["+iEventType+"],objType:["+strObjType+"],count:[" +subQuant+"]") ;
		            }
                }
            } // end of synchronized

            Log.logSysOut( "+++deregister+++ ->") ;
            
            // Returns 0 both after unsubscribing and after only lowering the count.
            return 0;
        }
    
    	/*
         * deregisterALL
         * deregister all users of a given eventType, objectType
         */ 
        	public int deregisterALL(String strUsrName, int iEventType, String strObjType)
            { 
        		Log.logSysOut( "<<<+++deregisterALL start+++>>>") ;
    	        
    	        synchronized ( sLock ){
    	            
    	            // The key is removed whatever its count, so one call ends the subscription for
    	            // every user; a second call finds no key, does nothing and still returns 0.
    	            Boolean isSubscriptionExists = registerNameCounter.containsKey(strObjType+iEventType);
                    // This will avoid duplicate unregister.
                    if (true == isSubscriptionExists.booleanValue())
    	            {
                      // Clear all the user counters
                      registerNameCounter.remove(strObjType+iEventType);
    	            	
    	            	Log.logSysOut("DEBUG(HSCEventJni): deregisterALL" + "  eventType:" + iEventType + " objType:" + strObjType);

    	            	unSubscribeHMCEvents(iEventType, strObjType, getSubscribedUser(iEventType, strObjType, strUsrName));
    		            
    	            	checkRegistrations();
    	            
    	            }
    	          } // end of synchronized
    	          
                  Log.logSysOut( "<<<+++deregisterALL end+++>>>") ;			
    	          return 0;
            }
    	
	/*
	 * polls for the HSCEvents from the HMC
	 */
	public void run() {
		PollQueuefromHMC: while (true) {
			try {

				Log.logSysOut("DEBUG(HSCEventJni): Waiting for HMC to deliver Events");
				
				// Blocks until an event arrives; the loop ends only on a null event, since every
				// throwable is caught and polling goes on.
				HSCEvent event = event_queue.getEvent();

				Log.logSysOut("DEBUG(HSCEventJni): Event received from HMC....");

				// dump out the interesting facts about the heap size
				long HeapSize = Runtime.getRuntime().totalMemory();
				long HeapMaxSize = Runtime.getRuntime().maxMemory();

				Log.logSysOut("DEBUG(HSCEventJni): Heap Size = " + HeapSize
						+ "; Max Heap Size = " + HeapMaxSize);

				if (null == event) {
					// null == event means all subscriptions are cleared
					break PollQueuefromHMC; // break while
				}

				// else: a real event, not just a "stop"-event

					eventOccured(event);
										

			} catch (Throwable e) {
				// any exception is caught so that the polling thread keeps running
				Log.log(e);
				e.printStackTrace();
			}
		}
		Log.logSysOut("DEBUG(HSCEventJni): all subscriptions are cleared====================");
		Log.logSysOut("DEBUG(HSCEventJni): HMC event manager notify stopped====================");

		// Cleanup runs under sLock so that register and getHSCEventHelper cannot act while the
		// manager is being closed; unSubscribeHMCEvents drops whatever is left in
		// mRegisteredEvents.
		synchronized( sLock )
		{
			// post-event-handling... 
			unSubscribeHMCEvents();
			try {
				subsMgr.close();
				
			} catch (HSCException e) {
				e.printStackTrace();
				Log.logSysOut(e.toString());
			}
			// Clearing init and notifying sLock's waiters lets a blocked getHSCEventHelper go on
			// to create the next helper.
			init = false;
			sLock.notifyAll();
		}

		Log.logSysOut("DEBUG(HSCEventJni): HMC event manager thread stopped====================");
	}

	/**
	 * native methods to comsume the HMC event at the JNI/C++ level
	 **/
	public native int consumeHSCEvent(HSCEvent e);

	/**
	 * eventOccured
	 */
	public void eventOccured(HSCEvent e) {
		// Called from run() for each non-null event: the dump prints first, then the native
		// consumer gets the same event, and an exception from either is caught in run().
		Log.logSysOut("HSCEventHelper.eventOccured");
		
		e.getObjectType();

		Log.logSysOut("DEBUG(HSCEvent): HSCEvent Event Detected");

		// general catch all of the Events
		dumpHSCEvent(e);

		// hand the event to the native consumer
		consumeHSCEvent(e);

	}

	/*****************************
	 * usage()
	 ****************************/
	private static void usage() {
		// Lists the commands main accepts; for add and remove, main only parses the event type.
		System.out.println("usage.");
		System.out.println("\tthread start/stop");
		System.out.println("\tsubscription print");
		System.out.println("\tsubscription add event_type object_type ");
		System.out.println("\tsubscription remove event_type object_type ");
		System.out.println("\tregisterEvents config-path");
	}
}
