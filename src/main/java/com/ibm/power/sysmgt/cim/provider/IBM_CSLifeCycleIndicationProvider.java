package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_CSLifeCycleIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_CSLifeCycleIndicationInterface;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBM_CSLifeCycleIndicationCallback;
import com.ibm.power.sysmgt.util.Log;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

public class 
    IBM_CSLifeCycleIndicationProvider
    implements EventProvider2, IBM_CSLifeCycleIndicationCallback
{
    private CIMOMHandle mCimomHandle;
    private int mActivateCount;
    private String mNamespace;
    
    public IBM_CSLifeCycleIndicationProvider() 
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: constructor()");
    }


    // EventProvider2 methods
    /**
     * EventProvider2:
     * Checks that the originating user may register the filter.
     *
     * @param      operationContext the context of the operation (contains the originating user)
     */
    public void 
        authorizeFilter(
            OperationContext operationContext,
            SelectExp select, 
            String namespace,
            CIMObjectPath cimObjectPath,
            String owner)
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: authorizeFilter() ->");
        try
        {
            IBM_CSLifeCycleIndicationInterface  iface = 
                new IBM_CSLifeCycleIndicationInterface(
                    ProviderUtils.getUserName(operationContext));
            iface.authorizeFilter();
        }
        catch (CIMException exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw exception;
        }
        catch (Throwable exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_CSLifeCycleIndicationProvider: authorizeFilter() <-");
        }
    }

    /**
     * EventProvider2:
     * Indicates if a filter must be actively polled.
     *
     * @return     always false; indications are delivered through the callback
     */

    public boolean 
        mustPoll(
            OperationContext operationContext,
            SelectExp select, 
            String namespace,
            CIMObjectPath cimObjectPath)
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: mustPoll() ->");
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: mustPoll() <-");
        // Indications are pushed through the callback, so the CIMOM never needs to poll this
        // provider.
        return false;
    }

    /**
     * EventProvider2: Activate filter.
     * Activates a filter for indications &emdash; that is, the provider
     * should collect the relevant events for this filter now.
     * Note: more than one filter may be active for each provider.
     *
     * @param      operationContext the context of the operation (contains state info, e.g. the originating user)
     * @param      cimObjectPath the object path whose namespace the indications are delivered to
     */
    public void 
        activateFilter(
            OperationContext operationContext,
            SelectExp select, 
            String namespace,
            CIMObjectPath cimObjectPath, 
            boolean firstActivation)
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: activateFilter() ->");

        try
        {
	        // The count is kept under the provider's own lock so that concurrent activations and
	        // deactivations see a consistent value; only the 0->1 transition registers the
	        // callback, so several filters share one registration.
	        synchronized (this)
            {   //  must be single threaded
                //  must maintain count of activations
                // Every activation overwrites the namespace, so indications go to the namespace of
                // the most recent filter activated, not of each filter separately.
                mNamespace = cimObjectPath.getNameSpace();
                //  perform activation
	            if (mActivateCount == 0)
                {   //  first activation					
                    IBM_CSLifeCycleIndicationInterface  iface = 
                        new IBM_CSLifeCycleIndicationInterface(
                            ProviderUtils.getUserName(operationContext));
                    // Passes this provider as the callback, so deliverIndication is invoked for
                    // every life cycle event until the matching deActivateFilter call.
                    iface.activateFilter(this);
				};
	            mActivateCount++;
			};
            return;  //  other threads can now proceed
		}
        catch (CIMException exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw exception;
        }
        catch (Throwable exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_CSLifeCycleIndicationProvider: activateFilter() <-");
        }
    }

	/**
	 * EventProvider2: Deactivate filter.
     * Deactivates a filter for indications &emdash; that is, the provider
     * should no longer collect the relevant events for this filter.
     * Note: more than one filter may be active for each provider.
     *
     * @param      operationContext the context of the operation (contains state info, e.g. the originating user)
     */    
    public void 
        deActivateFilter(
            OperationContext operationContext,
            SelectExp select, 
            String namespace,
            CIMObjectPath cimObjectPath,
            boolean lastActivation)
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: deActivateFilter() ->");
        try
        {
            synchronized (this) 
            {   //  must be single threaded
                //  must maintain count of activations
	            mActivateCount--;
                //  perform deactivation
	            if (mActivateCount == 0) 
                {	//  last activation
                    IBM_CSLifeCycleIndicationInterface  iface =
                    new IBM_CSLifeCycleIndicationInterface(
                        ProviderUtils.getUserName(operationContext));
                    iface.deActivateFilter(this);
				}
			}
            return;  //  other threads can now proceed
		}
        catch (CIMException exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw exception;
        }
        catch (Throwable exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_CSLifeCycleIndicationProvider: deActivateFilter() <-");
        }
    }


    /**
     * EventProvider2:
     * Initializes the provider and saves the CIMOM handle used to deliver indications.
     * @param      cimomHandle This is the cimom in which this provider is running.
     */  
    public void 
        initialize(
            CIMOMHandle cimomHandle)
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: initialize()");
		//  initialize
        ProviderUtils.initialize();
        //  save provided parameters
	    mCimomHandle = cimomHandle;
        // Resets the activation count so a reinitialized provider starts with no filters active.
        mActivateCount = 0;
    }


	/**
	 * EventProvider2: Cleanup provider.
     * Deactivates indication delivery if any filter is still active.
     */
    public void 
        cleanup() 
        throws CIMException
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: cleanup() ->");

        try
        {
            // The count is read here without the lock; when it is nonzero the callback is
            // unregistered once regardless of how many filters remain, and the count is reset so a
            // later cleanup does nothing.
            if (mActivateCount != 0)
            {
                IBM_CSLifeCycleIndicationInterface  iface = 
                    new IBM_CSLifeCycleIndicationInterface(null);
                iface.deActivateFilter(this);
                mActivateCount = 0;
            };
        }
        catch (Throwable exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_CSLifeCycleIndicationProvider: cleanup() <-");
        }
    }

    
    /**
     * IBM_CSLifeCycleIndicationCallback:
     * Delivers the given indication to the CIMOM.
     */

    public void 
        deliverIndication(
            IBM_CSLifeCycleIndicationInstance  instance)
    {
        Log.logSysOut("IBM_CSLifeCycleIndicationProvider: deliverIndication()");
        // Failures are logged and swallowed because this runs on the callback's thread, and an
        // exception must not escape back into the event source.
        try
        {
            CIMInstance cimInstance = makeInstance(instance);
            // Uses the handle saved by initialize and the namespace saved by the latest
            // activation; if no filter was ever activated the namespace is still null.
            mCimomHandle.deliverEvent(mNamespace, cimInstance);
        }
        catch (CIMException exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
        }
        catch (Throwable exception) 
        {
            exception.printStackTrace();
            Log.log(exception);
        }
        finally
        {
            Log.logSysOut("IBM_CSLifeCycleIndicationProvider: deliverIndication() <-");
        }
    }

    /**
     * Make the CIM instance for the specified life cycle indication.
     *
     */
    public CIMInstance
        makeInstance(
            IBM_CSLifeCycleIndicationInstance  notice)
        throws CIMException
    {
        // Each property is set through setPropertyIfNeeded, so the indication carries only the
        // properties that routine decides to add from the notice.
        CIMInstance instance = new CIMInstance(notice.getClassName());
        ProviderUtils.setPropertyIfNeeded(instance, "AlertingManagedElement",
                makeObjectPath(notice.getAlertingManagedElement()));
        ProviderUtils.setPropertyIfNeeded(instance, "AlertingElementFormat",
                notice.getAlertingElementFormat());
        ProviderUtils.setPropertyIfNeeded(instance, "AlertType",
                notice.getAlertType());
        // The event time from the notice is wrapped as a CIMDateTime so it is sent as a CIM
        // date-time value rather than a plain string.
        ProviderUtils.setPropertyIfNeeded(instance, "EventTime",
                new CIMDateTime(notice.getEventTime()));
        ProviderUtils.setPropertyIfNeeded(instance, "PerceivedSeverity",
                notice.getPerceivedSeverity());
        ProviderUtils.setPropertyIfNeeded(instance, "ProbableCause",
                notice.getProbableCause());
        ProviderUtils.setPropertyIfNeeded(instance, "UniqueSystemID",
                notice.getUniqueSystemID());
        ProviderUtils.setPropertyIfNeeded(instance, "Type",
                notice.getType());
        ProviderUtils.setPropertyIfNeeded(instance, "Model",
                notice.getModel());
        ProviderUtils.setPropertyIfNeeded(instance, "SerialNumber",
                notice.getSerialNumber());
        ProviderUtils.setPropertyIfNeeded(instance, "LPARID",
                notice.getLPARID());
        ProviderUtils.setPropertyIfNeeded(instance, "UUID",
                notice.getUUID());
        ProviderUtils.setPropertyIfNeeded(instance, "SenderUUID",
                notice.getSenderUUID());
        ProviderUtils.setPropertyIfNeeded(instance, "LifeCycleEvent",
                notice.getLifeCycleEvent());
        ProviderUtils.setPropertyIfNeeded(instance, "AlertingManagedElementUserDefinedName",
                notice.getAlertingManagedElementUserDefinedName());
        ProviderUtils.setPropertyIfNeeded(instance, "Description",
                notice.getDescription());
        return instance;
    }

    //---------------------------------------------------------------------------
    // makeObjectPath
    // This method builds the object path of the alerting managed element.
    //---------------------------------------------------------------------------
    public CIMObjectPath 
        makeObjectPath(
            InstanceInterface  instance)
        throws CIMException
    {

        // The path is built in the namespace of the latest activation, so the alerting element is
        // referenced in the same namespace the indication is delivered to.
        CIMObjectPath   path = 
            new CIMObjectPath(instance.getClassName(), mNamespace);
        // The class name is compared ignoring case, and the instance is cast to the matching
        // instance type; an element of any other class fails the whole indication.
        if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName())) 
        {
            return IBMP_CEC_CSProvider.makeObjectPath(path, 
                (IBMP_CEC_CSInstance)instance);
        }
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName())) 
        {
            return IBMP_LPAR_CSProvider.makeObjectPath(path, 
                (IBMP_LPAR_CSInstance)instance);
        }
        else
            throw new CIMException("CIM_ERR_FAILED");
    }

}; // IBM_CSLifeCycleIndicationProvider
