/*
 * Bridges the CIMOM indication subscription calls to IBM_PowerStateIndicationInterface and turns
 * each power state event it receives back into a CIM indication. activateFilter and
 * deActivateFilter keep a count of active filters, so the provider registers itself as the
 * callback only on the first activation and unregisters only when the count returns to zero.
 * initialize must run first, because it stores the CIMOM handle that deliverIndication uses. The
 * namespace from the latest activated filter's path is kept and used for both the delivered
 * indication and the AlertingManagedElement path. mustPoll returns false, so indications arrive
 * only through the deliverIndication callback.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PowerStateIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PowerStateIndicationInterface;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBM_PowerStateIndicationCallback;
import com.ibm.power.sysmgt.util.Log;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

/**
 * CIM(R) indication provider for class: IBM_PowerStateIndication<br>
 * <br>
 * <b>Properties:</b> AlertingManagedElement, AlertingElementFormat, AlertType, EventTime,
 * PerceivedSeverity, ProbableCause, UniqueSystemID, Type, Model, SerialNumber, LPARID, UUID,
 * SenderUUID, PowerState, PartitionState, Description
 */
public class IBM_PowerStateIndicationProvider implements EventProvider2, IBM_PowerStateIndicationCallback
{
   /** CIMOM handle used to deliver the indication */
   private CIMOMHandle   mCimomHandle;
   
   /** Number of ActivateFilters called */
   private int           mActivateCount;
   
   /** Namespace to use when delivering indications */
   private String        mNamespace;
   
   /**
    * Create instance of this provider.
    */
   public IBM_PowerStateIndicationProvider()
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: constructor()");
   }

   /**
    * Called to authorize the specified filter.
    * @throws CIMException if not allowed
    */
   public void authorizeFilter(OperationContext context, SelectExp exp, String eventType, @SuppressWarnings("unused") CIMObjectPath path, @SuppressWarnings("unused") String owner) throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: authorizeFilter() ->");
      
      try
      {
         // Authorize filter
         IBM_PowerStateIndicationInterface intf = new IBM_PowerStateIndicationInterface(ProviderUtils.getUserName(context));
         // Authorization rests entirely with the interface created for the caller's user name;
         // returning without an exception means the filter is accepted.
         intf.authorizeFilter();
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         // Any failure that is not already a CIMException reaches the CIMOM as CIM_ERR_FAILED; the
         // original cause is only logged.
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerStateIndicationProvider: authorizeFilter() <-");
      }
   }

   /**
    * Called by CIMOM to check if provider must be polled.
    */
   public boolean mustPoll(@SuppressWarnings("unused") OperationContext context, @SuppressWarnings("unused") SelectExp exp, @SuppressWarnings("unused") String eventType, @SuppressWarnings("unused") CIMObjectPath path) throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: mustPoll() ->");
      Log.logSysOut("IBM_PowerStateIndicationProvider: mustPoll() <-");
      
      // Returning false tells the CIMOM not to poll, because events are pushed to
      // deliverIndication by the registered callback.
      return false;
   }

   /**
    * Activate filter for listening. The provider should start generating indications on
    * the specified event type.
    * @throws CIMException 
    */
   public void activateFilter(OperationContext context, @SuppressWarnings("unused") SelectExp exp, @SuppressWarnings("unused") String eventType, CIMObjectPath path, boolean firstListener) throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: activateFilter() ->");
      
      try
      {
         // The check and update of mActivateCount and mNamespace must happen as one step, so that
         // two concurrent activations cannot both see a count of zero and register the callback
         // twice.
         synchronized (this)
         {
            // Each activation overwrites the namespace, so later indications use the namespace of
            // the most recently activated filter.
            mNamespace = path.getNameSpace();

            // With two subscriptions, the first call moves the count from 0 to 1 and registers
            // this provider, while the second only raises it to 2.
            if (mActivateCount == 0)
            {
               // Activate indications
               IBM_PowerStateIndicationInterface intf = new IBM_PowerStateIndicationInterface(ProviderUtils.getUserName(context));
               intf.activateFilter(this);
            }
            // The count is raised only after activation succeeds, because an exception from
            // intf.activateFilter skips this line.
            mActivateCount++;
         }
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerStateIndicationProvider: activateFilter() <-");
      }
   }

   /**
    * Deactivate filter for listening. Turn off indications as requested
    * by the filter.
    * @throws CIMException 
    */
   public void deActivateFilter(OperationContext context, @SuppressWarnings("unused") SelectExp exp, @SuppressWarnings("unused") String eventType, @SuppressWarnings("unused") CIMObjectPath path, @SuppressWarnings("unused") boolean lastListener) throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: deActivateFilter() ->");
      
      try
      {         
         synchronized (this)
         {
            // Continuing the two-subscription example, the first deactivation lowers the count
            // from 2 to 1 and does nothing else, and the second lowers it to 0 and unregisters.
            mActivateCount--;

            if (mActivateCount == 0)
            {
               // Deactivate indications
               IBM_PowerStateIndicationInterface intf = new IBM_PowerStateIndicationInterface(ProviderUtils.getUserName(context));
               intf.deActivateFilter(this);
            }
         }
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerStateIndicationProvider: deActivateFilter() <-");
      }
   }

   /**
    * Called to initialize the provider.
    */
   public void initialize(CIMOMHandle handle) throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: initialize()");
      ProviderUtils.initialize();
      // The handle is kept for deliverIndication, so no indication can be delivered before this
      // method has run.
      mCimomHandle = handle;
      // Resetting the count ensures the next activateFilter registers the callback again.
      mActivateCount = 0;
   }

   /**
    * Called to cleanup before unload.
    */
   public void cleanup() throws CIMException
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: cleanup() ->");
      
      try
      {
         // Cleanup unregisters the callback only when filters are still active; no user context is
         // available here, so the interface is created with a null user name.
         if (mActivateCount != 0)
         {
            // Deactivate indications
            IBM_PowerStateIndicationInterface intf = new IBM_PowerStateIndicationInterface(null);
            intf.deActivateFilter(this);
            
            // Zeroing the count ensures a later activateFilter starts from the first-listener
            // state.
            mActivateCount = 0;
         }
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         // Because only Throwable is caught, a CIMException raised during cleanup is also reported
         // as CIM_ERR_FAILED.
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerStateIndicationProvider: cleanup() <-");
      }
   } 

   /**
    * Routine to deliver an indication
    */
   public void deliverIndication(IBM_PowerStateIndicationInstance event)
   {
      Log.logSysOut("IBM_PowerStateIndicationProvider: deliverIndication()");
      
      try
      {
         // Exceptions are logged and not rethrown, so the code that invokes this callback never
         // sees a delivery failure. If the alerting element is of an unsupported class,
         // makeObjectPath throws and that event is dropped.
         mCimomHandle.deliverEvent(mNamespace, makeInstance(event));
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
      }
      finally
      {
         Log.logSysOut("IBM_PowerStateIndicationProvider: deliverIndication() <-");
      }
   }

    /**
    * This routine builds an indication instance
    * @throws CIMException
    */
   public CIMInstance makeInstance(IBM_PowerStateIndicationInstance event) throws CIMException
   {
      // Initialize CIM instance
      CIMInstance cimInstance = new CIMInstance(event.getClassName());

      // Set optional properties
      ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingManagedElement", makeObjectPath(event.getAlertingManagedElement()));
      ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingElementFormat", event.getAlertingElementFormat());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertType", event.getAlertType());
      // The raw event time is wrapped in CIMDateTime so that it is delivered as a CIM datetime
      // value.
      ProviderUtils.setPropertyIfNeeded(cimInstance, "EventTime", new CIMDateTime(event.getEventTime()));
      ProviderUtils.setPropertyIfNeeded(cimInstance, "PerceivedSeverity", event.getPerceivedSeverity());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "ProbableCause", event.getProbableCause());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "UniqueSystemID", event.getUniqueSystemID());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Type", event.getType());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Model", event.getModel());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "SerialNumber", event.getSerialNumber());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "LPARID", event.getLPARID());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "UUID", event.getUUID());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "SenderUUID", event.getSenderUUID());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "PowerState", event.getPowerState());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "PartitionState", event.getPartitionState());
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", event.getDescription());

      // Return the CIM instance
      return cimInstance;
   }

   /**
    * This method builds a CIM object path from an instance. 
    * This routine is only used for the AlertingManagedElement. 
    * Only IBMP_CEC_CS and IBMP_LPAR_CS classes are supported.
    * @throws CIMException if the class is not supported
    */
   public CIMObjectPath makeObjectPath(InstanceInterface instance) throws CIMException
   {
      // The path begins with the element's class name and the stored namespace, and the matching
      // provider's makeObjectPath then builds the result from it.
      CIMObjectPath objectPath = new CIMObjectPath(instance.getClassName(), mNamespace);

      // Class names are compared without regard to case, so a class name of ibmp_cec_cs is also
      // handled by the IBMP_CEC_CS branch.
      if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName()))
      {
         return IBMP_CEC_CSProvider.makeObjectPath(objectPath, (IBMP_CEC_CSInstance)instance);
      }
      else if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName()))
      {
         return IBMP_LPAR_CSProvider.makeObjectPath(objectPath, (IBMP_LPAR_CSInstance)instance);
      }
      // Only the IBMP_CEC_CS and IBMP_LPAR_CS branches can produce a path; any other class ends
      // here, and the exception stops the indication from being built.
      throw new CIMException("CIM_ERR_FAILED");
   }
}
