/*
 * Forwards HMC partition events (type 610 on "IBMHSC_Partition") to native code. The constructor
 * creates a static subscription manager and event queue, then starts this thread. The thread
 * blocks on the queue and hands each matching event's old-object Hashtable to
 * consumeMigrationEvent. register loads the native library and subscribes. deregister unsubscribes
 * and stops the queue, so run unsubscribes as "hscroot", closes the manager and ends. sLock
 * serializes register, deregister and that cleanup.
 */
package com.ibm.ios.lpm.event.jni;

import com.ibm.hsc.access.api.AcaUtils;
import com.ibm.hsc.common.exceptions.HSCException;
import com.ibm.hsc.indication.client.HSCCltEventQueue;
import com.ibm.hsc.indication.client.HSCEvent;
import com.ibm.hsc.indication.client.HSCSubscriptionMgr;
import com.ibm.hsc.indication.client.HSCSubscriptionMgrFactory;
import com.ibm.power.sysmgt.util.Log;

import java.util.Hashtable;

public class MigrationEventJniHelper extends Thread
{

   /**
    * start() is called last so the thread sees both fields already set; because they are static, a
    * second instance replaces the shared manager and queue.
    */
   public MigrationEventJniHelper()
   {
      subsMgr = HSCSubscriptionMgrFactory.createSubscriptionMgr(
            "localhost", null, -1, true, -1, null, null);
      event_queue = new HSCCltEventQueue(null);

      Log.logSysOut("DEBUG(MigrationEventJni): Starting MigrationEventJniHelper");
      start();
   }

   /**
    * Static, so every instance and the thread share one lock.
    */
   private static final Object sLock = new Object();

   private void subscribeHMCEvents(String user, String password)
   {
      try
      {
         subsMgr.subscribe(610,
               "IBMHSC_Partition", user, password,
               event_queue);
      } catch (HSCException e)
      {
         e.printStackTrace();
         Log.log(e.toString());
      }
   }

   private void unSubscribeHMCEvents(String user, String password)
   {
      try
      {
         subsMgr.unsubscribe(610,
               "IBMHSC_Partition", event_queue, user,
               password);
      } catch (HSCException e)
      {
         e.printStackTrace();
         Log.log(e.toString());
      }
   }

   public int register(String user)
   {
      synchronized (sLock)
      {
         Log.logSysOut("DEBUG(MigrationEventJni): register");
         // Loading the library before subscribing means the native method can be linked before any
         // event can reach it.
         System
               .loadLibrary("VSProviderUtilities");
         subscribeHMCEvents(user, AcaUtils.getPwdkeyByName(user));
      }
      // The result is always 0, since subscribe failures are only logged.
      return 0;
   }

   public int deregister(String user)
   {
      synchronized (sLock)
      {
         Log.logSysOut("DEBUG(MigrationEventJni): deregister");
         unSubscribeHMCEvents(user, AcaUtils.getPwdkeyByName(user));
         event_queue.stop();
      }
      return 0;
   }

   public void run()
   {
      for (;;)
      {
         try
         {
            for (;;)
            {
               Log.logSysOut("DEBUG(MigrationEventJni): Waiting for HMC to deliver Migration Event");
               HSCEvent event = event_queue.getEvent();
               Log.logSysOut("DEBUG(MigrationEventJni): Migration Event received from HMC....");
               // a null event means the queue has been stopped
               if (event == null)
                  break;
               eventOccured(event);
            }
         } catch (Throwable e)
         {
            Log.log(e);
            e.printStackTrace();
            // Any Throwable, including one from native code, is logged and waiting resumes; only a
            // null event leads to cleanup.
            continue;
         }

         // Cleanup always runs as "hscroot", whatever user registered.
         synchronized (sLock)
         {
            unSubscribeHMCEvents("hscroot",
                  AcaUtils.getPwdkeyByName("hscroot"));
            try
            {
               subsMgr.close();
            } catch (HSCException e)
            {
               e.printStackTrace();
               Log.logSysOut(e.toString());
            }
         }
         return;
      }
   }

   public void eventOccured(HSCEvent event)
   {
      Log.logSysOut("MigrationEventJniHelper.eventOccured");
      Hashtable oldObj = null;
      String objName = event.getObjectType();
      // Other event types, other object types, or an old object that is not a Hashtable are
      // dropped silently.
      if (event.getEventType() == 610
            && objName.equals("IBMHSC_Partition"))
      {
         Log.logSysOut("DEBUG(MigrationEvent): MigrationEvent Event Detected");
         if (event.getOldObject() instanceof Hashtable)
         {
            Log.logSysOut("DEBUG(MigrationEvent): oldObject Hashtable found");
            oldObj = (Hashtable) event.getOldObject();
            Log.logSysOut("Event: " + oldObj.toString());
            consumeMigrationEvent(oldObj);
         }
      }
   }

   public native int consumeMigrationEvent(Hashtable migrationStatus);

   private static HSCSubscriptionMgr subsMgr = null;

   private static HSCCltEventQueue event_queue = null;
}
