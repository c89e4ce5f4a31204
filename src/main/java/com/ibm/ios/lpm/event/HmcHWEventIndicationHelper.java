/*
 * Bridges hardware-event notifications from the local HMC subscription service to registered
 * POWER_HWEventIndicationCallback listeners. getHelper lazily builds one shared helper under sLock
 * and starts it as its own thread. run() blocks on the event queue and hands each event to
 * eventOccured, which filters it, converts its old-object Hashtable into an indication through
 * buildHWEventIndicationInstance and delivers that to a snapshot of the callbacks. When deregister
 * empties the callback set the queue is stopped. run() then sees a null event, unsubscribes,
 * closes the manager and clears the singleton, so a later getHelper builds a fresh one.
 */
package com.ibm.ios.lpm.event;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.api.HmcServiceEvent;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInstance;
import com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.POWER_HWEventIndicationCallback;
import com.ibm.power.sysmgt.cim.event.POWER_HWEventIndicationHelper;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsBean;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class HmcHWEventIndicationHelper
extends Thread
implements POWER_HWEventIndicationHelper
{
    /**
     * Ensure only one instance of HmcHWEventIndicationHelper per process
     * 
     */
    public static HmcHWEventIndicationHelper getHelper()
    {
        // Every read or write of sHelper and mStopping happens under sLock, which is why the
        // stopping check and the creation share one block.
        synchronized ( sLock )
        {
            // A helper whose queue has been stopped is finishing shutdown; wait for run() to clear it.
            StoppingHelperWait.await( sLock, () -> sHelper != null && sHelper.mStopping );
            if ( sHelper == null )
            {
                // The static manager and queue must exist before the constructor runs, because the
                // constructor subscribes through both; each new helper replaces them with fresh
                // ones.
                subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr("localhost",
                                                                              null,
                                                                              -1,
                                                                              true,
                                                                              -1,
                                                                              null,
                                                                              null);
                event_queue = new HSCCltEventQueue(null);    
                sHelper = new HmcHWEventIndicationHelper();
                Log.logSysOut("DEBUG(HardwareEvent): Starting sHelper");
                // The thread is started only after the constructor has returned, so run() never
                // sees an unset callback set.
                sHelper.start();
            }
          
            return sHelper;
        }
    }
    
    private HmcHWEventIndicationHelper()
    {
        setName( "HmcHWEventIndicationHelper" );
        
        // The key is looked up under the same account name that HMCROOT holds, and both subscribe
        // and unsubscribe pass it.
        passwd = AcaUtils.getPwdkeyByName ("hscroot");
        
        // A failed subscription is only logged, so the helper is still built and started.
        subscribeHMCHWEvents ();
         
        mCallbackSet = new HashSet();
    }
    
    private void subscribeHMCHWEvents ()
    {
        try
        {
        		// The event type and object type given here are the same pair eventOccured filters
        		// on; events from the queue with any other pair are ignored there.
        		subsMgr.subscribe(660, 
        				                 "IBMHSC_Console",
                                   HMCROOT, 
                                   passwd,  
                                   event_queue);
 
        }
        catch (HSCException e)
        {
        		e.printStackTrace();
             Log.logSysOut (e.toString());
        } 
    }
    
  
    private void unSubscribeHMCHWEvents ()
    {
        try
        {
        		// Must use the same type, object type, queue and credentials as
        		// subscribeHMCHWEvents. A failure is logged and the shutdown in run() carries on
        		// to close the manager.
        		subsMgr.unsubscribe(660, 
        				                   "IBMHSC_Console",
        				                   event_queue,
        				                   HMCROOT, 
        				                   passwd);          
        }
        catch (HSCException e)
        {
        		e.printStackTrace();
            Log.logSysOut (e.toString());
        }        
    }
    
    public void register ( POWER_HWEventIndicationCallback callback )
    {
        synchronized ( sLock )
        {
            // Because this is a set, registering the same callback twice keeps one entry, and one
            // deregister removes it.
            mCallbackSet.add( callback );
        }
    }
    
    public void deregister ( POWER_HWEventIndicationCallback callback )
    {
        synchronized ( sLock )
        {
            // The queue is stopped whenever the set ends up empty, even when the removed callback
            // was never registered.
            mCallbackSet.remove( callback );
            checkRegistrations();
        }
    }
    
    // We've just removed a registrations
    // Is it time to stop the event thread?
    private void checkRegistrations ()
    {
        // Both callers hold sLock here, so setting mStopping and stopping the queue cannot
        // interleave with getHelper's check.
        if ( mCallbackSet.isEmpty() )
        {
            // No callbacks. Stop the event queue
            mStopping = true;
            event_queue.stop();
        }
    }
    
    @Override
    public void run ()
    {
        // The outer loop only repeats through the continue in the catch; a normal exit from the
        // inner loop always reaches the shutdown block and returns.
        while (true)
        {
            try
            {
                while (true)
                {
                    Log.logSysOut("DEBUG(HardwareEvent): Waiting for HMC to deliver event...");
                    
                    HSCEvent event = event_queue.getEvent ();                     
                   
                    Log.logSysOut("DEBUG(HardwareEvent): Event Delivered from HMC");
                    
                    // A null event is taken as the signal that checkRegistrations stopped the
                    // queue.
                    if (event == null)
                    {
                        // Event queue is empty, stop
                        break;
                    }
                    
                    eventOccured (event);
                }
            }
            catch (Throwable t)
            {    
                Log.log ( t );
                t.printStackTrace();
                // Keep listening after an unexpected error
                continue;
            }
            
            // Shutdown runs under sLock so getHelper cannot hand out this helper while it is being
            // torn down. notifyAll wakes callers waiting on sLock once sHelper is null.
            synchronized ( sLock )
            {
                unSubscribeHMCHWEvents ();
                
                try
                {
                    subsMgr.close();
                }
                catch (HSCException e)
                {
                	  e.printStackTrace();
                    Log.logSysOut ( e.toString() );
                }
            
                sHelper = null;
                sLock.notifyAll();
            }
            return;
        }
    }
    
    /**
     * Events that fail the type checks are dropped silently. Any exception, including one thrown
     * by a callback, is logged and ends handling of this event, so callbacks not yet reached do
     * not get it.
     */
    public void eventOccured(HSCEvent event) 
    {
        Log.logSysOut( "HmcHWEventIndicationHelper.eventOccured ->" + event.getObjectType());

        try 
        {
            String objectType = null;
            String systemName = null;
        	    String lparId = null;
             
            Hashtable oldObj;

            objectType = event.getObjectType ();

            // A null object type makes equals throw, which the outer catch logs.
            if (event.getEventType () == 660 && objectType.equals ("IBMHSC_Console"))
            {
            		Log.logSysOut( "DEBUG(HardwareEvent): HardwareEvent Event Detected:" + event.toString());
           
                if (event.getOldObject () instanceof Hashtable)
                {           	        	
                		Log.logSysOut( "DEBUG(HardwareEvent): oldObj Hashtable Found:" + event.getOldObject().toString());
                		oldObj = (Hashtable) event.getOldObject ();
                		// The Integer is unboxed, so a missing EventType key throws
                		// NullPointerException and the event is dropped.
                		int oEventType = (Integer) oldObj.get("EventType");
                		systemName = (String) oldObj.get("SystemName");
        
                		// For LPAR events the system name is split into the partition id and the
                		// machine type-model-serial. CEC events keep the name as it is, with
                		// lparId left null.
                		if (oEventType == HmcServiceEvent.EVTYPE_LPAR.intValue())
                		{
                			lparId = ProviderUtils.getLparIdFromSystemName ( systemName );
                			systemName = ProviderUtils.getMtmsFromSystemName ( systemName );
                		}
                		else if (oEventType ==  HmcServiceEvent.EVTYPE_CEC.intValue()){
                			//cec events already are normalized, do nothing at this time...
                		} else
                		{
                			// Unsupported type, skip
                			Log.logSysOut( "DEBUG(HardwareEvent): Unsupported event type " + oEventType );
                		    // The finally block still logs the exit line on this early return.
                		    return;
                		}
                		
                		Log.logSysOut( "DEBUG(HardwareEvent): Attempting to deliver HardwareEvent Indication" );
                		POWER_HWEventIndicationInstance deliverable = buildHWEventIndicationInstance(oldObj, lparId, systemName);
                	    // A null result means building the indication failed, so no callback is
                	    // called.
                	    if( null != deliverable ) 
                	    {  
                	    	   // The iteration runs over a copy taken under sLock, like register and deregister.
                	    	   Iterator iter;
                	    	   synchronized ( sLock )
                	    	   {
                	    	       iter = new HashSet( mCallbackSet ).iterator();
                	    	   }
                	    	   while( iter.hasNext() )
                	        {
                	    	       POWER_HWEventIndicationCallback callback = (POWER_HWEventIndicationCallback) iter.next();
                	               callback.deliverIndication( deliverable );
                	               Log.logSysOut( "DEBUG(HardwareEvent): DELIVERED HardwareEvent INDICATION!!!!!!" );
                	        }
                	    }    
                }//event.getOldObject () instanceof Hashtable
                 
            }    

        }
        catch ( Throwable t )
        {
        	  t.printStackTrace();   
             Log.log( t );           
        }
        finally
        {
            Log.logSysOut( "HmcHWEventIndicationHelper: eventOccured() <-" );
        }        
    }  
    
    /**
     * Copies fields from the old-object Hashtable into an LssvceventsBean and turns it into an
     * indication. A missing key or a malformed value throws, is logged, and leaves the result
     * null, unless the throw happens inside fillInstance, in which case the instance already made
     * is returned.
     */
    private POWER_HWEventIndicationInstance buildHWEventIndicationInstance(Hashtable eventObject, String lparId, String mtms)
    {
    	    Log.logSysOut( "HmcHWEventIndicationHelper: buildHWEventIndicationInstance() ->" );
        POWER_HWEventIndicationInstance eventIndication = null; 
        try
        {
    	   	   Log.logSysOut( "EVENT OBJECT:" + eventObject.toString() );
    	   	   LssvceventsBean svceventsBean = new LssvceventsBean();       
        	
    	   	   Log.logSysOut( "EVENT OBJECT-SubsystemID:" + eventObject.get("SubsystemID").toString() );
    	   	   svceventsBean.setSubsystemId( eventObject.get("SubsystemID").toString()  );
    	   	   
         	   Log.logSysOut( "EVENT OBJECT-EventSeverity:" + eventObject.get("EventSeverity").toString()  );
         	   // The value is read as decimal and stored as hexadecimal, for example "40" becomes
         	   // "28".
         	   svceventsBean.setSeverity( Integer.toHexString(Integer.parseInt(eventObject.get("EventSeverity").toString(), 10)) );
         	        	
        	   String eventId = eventObject.get("EventID").toString();
        	   Log.logSysOut( "EVENT OBJECT-EventID:" + eventId.substring(0, eventId.indexOf("*")) );
        	   // Keeps the text before the first '*', so "ABC*12" gives "ABC". With no '*',
        	   // indexOf returns -1 and substring throws.
        	   svceventsBean.setProblemNum( eventId.substring(0, eventId.indexOf("*")) );
      
        	   Log.logSysOut( "EVENT OBJECT-PMHNum:" + eventObject.get("PMHNum").toString() );
        	   svceventsBean.setPmhNum( eventObject.get("PMHNum").toString()  );

        	   Log.logSysOut( "EVENT OBJECT-Description:" + eventObject.get("Description").toString() );
        	   svceventsBean.setText( eventObject.get("Description").toString()  );

        	   Log.logSysOut( "EVENT OBJECT-PlatformLogID:" + eventObject.get("PlatformLogID").toString() );
        	   svceventsBean.setPlatformLogId( eventObject.get("PlatformLogID").toString()  );

        	   String time = eventObject.get("EventTime").toString();
        	   Log.logSysOut( "EVENT OBJECT-FirstTime:" + time.substring(0, time.indexOf(".")) );
     	       // Drops everything from the first '.', so "123456.789" gives "123456"; with no '.'
     	       // this throws.
     	       svceventsBean.setFirstTime( time.substring(0, time.indexOf(".")) ); 
     	      
     	       Log.logSysOut( "EVENT OBJECT-RefcodeExtension:" + eventObject.get("RefcodeExtension").toString() ); 
     	       svceventsBean.setRefcodeExtension( eventObject.get("RefcodeExtension").toString() ); 
     	   
     	       Log.logSysOut( "EVENT OBJECT-Refcode:" + eventObject.get("RefCode").toString() );
        	   svceventsBean.setRefcode( eventObject.get("RefCode").toString()  ); 
      
        	   String tmpFru = eventObject.get("FRU").toString();
        	   tmpFru = tmpFru.trim();
        	   // Strips the first and last characters after trimming, so "[P1, P2]" becomes "P1,
        	   // P2". A trimmed string shorter than two characters throws.
        	   String frus = tmpFru.substring(1, tmpFru.length()-1);
        	   Log.logSysOut( "EVENT OBJECT-frus:" + frus );    
        	   svceventsBean.setFruPartNums(frus);
      
        	   Log.logSysOut( "EVENT OBJECT-NotificationType:" + eventObject.get("NotificationType").toString() );
        	   svceventsBean.setNotificationType( eventObject.get("NotificationType").toString()  );
        	   
        	   // NotificationStatus has its own try, so its absence is printed but does not stop
        	   // the indication being built.
        	   try 
        	   {
        		   Log.logSysOut( "EVENT OBJECT-NotificationStatus:" + eventObject.get("NotificationStatus").toString() );
        		   svceventsBean.setNotificationStatus( eventObject.get("NotificationStatus").toString()  );
        	   }catch(Throwable t){
        		   t.printStackTrace();
        	   }
         	        
        	   Log.logSysOut( "DEBUG(HardwareEvent): svceventsBean " + svceventsBean.toString() );

        	   eventIndication = POWER_HWEventIndicationInterface.makeInstance( svceventsBean );
        	    
        	    if( null != eventIndication ) 
        	    {    
        	    	   // The system instance is keyed by the MTMS passed in, which for LPAR events
        	    	   // eventOccured has already derived from the system name.
        	    	   POWER_HWEventIndicationInterface.fillInstance(  eventIndication,
        	    			                                         lparId,
        	    			                                         new IBMP_CEC_CSInstance( mtms,
        	                                                                                  "0",
        	                                                                                  "IBMP_CEC_CS",
        	                                                                                  mtms  ),
                                                                 svceventsBean  );
        	    }    
         }
         catch ( Throwable t )
         {
         	t.printStackTrace();
             Log.log( t );           
         }
         finally
         {
             Log.logSysOut( "HmcHWEventIndicationHelper: buildHWEventIndicationInstance() <-" );
         }         
    	 
         return eventIndication;       
    }      
    
    /**
     * Guards sHelper, mCallbackSet and mStopping, and is the monitor that getHelper waits on and
     * run() notifies.
     */
    private static final Object sLock = new Object();
    private static HmcHWEventIndicationHelper sHelper;
    
    private final Set mCallbackSet; 
    
    /**
     * Set once the set of callbacks empties and never reset; the helper is discarded after
     * shutdown.
     */
    private boolean mStopping = false;
    
    /**
     * Shared across helpers; created in getHelper, used by the constructor and by run() during
     * shutdown.
     */
    private static HSCSubscriptionMgr subsMgr = null;
    private static HSCCltEventQueue event_queue = null;
    
    private String passwd = null;
    
    public static final String HMCROOT = "hscroot";
}
