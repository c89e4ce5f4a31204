/*
 * Turns IP-address-change events from the access layer into CIM indications and hands them to the
 * CIM server. The server's filter calls drive a reference count: the first activateFilter
 * registers this object as callback with a new IBM_IPChangeIndicationInterface, later ones only
 * count, and the deActivateFilter that brings the count back to zero unregisters it; cleanup
 * unregisters if any activation remains. While registered, deliverIndication converts each event
 * with makeInstance and sends it through the handle saved by initialize, into the namespace of the
 * latest activation. mustPoll always answers false, so the server is not asked to poll this
 * provider.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBM_IPChangeIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBM_IPChangeIndicationInterface;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBM_IPChangeIndicationCallback;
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
 * <b>Summary</b>
 * Delivers indications that a managed element has had a TCP/IP address change.
 */
public class IBM_IPChangeIndicationProvider
		implements EventProvider2, IBM_IPChangeIndicationCallback
{
	/**
	 * Saved by initialize; deliverIndication needs it, so events can only be sent once initialize
	 * has run.
	 */
	private CIMOMHandle mCimomHandle = null;
	/**
	 * Number of active filters; activateFilter and deActivateFilter change it under the lock on
	 * this, and only the transitions 0 to 1 and 1 to 0 touch the access layer.
	 */
	private int mActivateCount = 0;
	/**
	 * Namespace of the latest activated filter, used both as the delivery target and as the
	 * namespace of the AlertingManagedElement reference.
	 */
	private String mNamespace = null;

	public IBM_IPChangeIndicationProvider()
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: constructor()");
	}

	/**
	 * Authorization is delegated to the access layer with just the caller's user name; the filter,
	 * event type and owner are not passed on.
	 */
	public void authorizeFilter(OperationContext context,
								SelectExp filter,
								String eventType,
								CIMObjectPath classPath,
								String owner)
			throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: authorizeFilter() ->");
		try
		{
			IBM_IPChangeIndicationInterface access = new IBM_IPChangeIndicationInterface(ProviderUtils.getUserName(context));
			access.authorizeFilter();
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("IBM_IPChangeIndicationProvider: authorizeFilter() <-");
		}
	}

	public boolean mustPoll(OperationContext context,
							SelectExp filter,
							String eventType,
							CIMObjectPath classPath)
			throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: mustPoll() ->");
		Log.logSysOut("IBM_IPChangeIndicationProvider: mustPoll() <-");
		return false;
	}

	public void activateFilter(OperationContext context,
							   SelectExp filter,
							   String eventType,
							   CIMObjectPath classPath,
							   boolean firstActivation)
			throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: activateFilter() ->");
		try
		{
			synchronized(this)
			{
				// Overwritten on every activation, so with filters in several namespaces
				// indications go to the one activated last.
				mNamespace = classPath.getNameSpace();
				// Example: the first activation finds 0, registers the callback and leaves 1; a
				// second activation only raises it to 2.
				if(mActivateCount == 0)
				{
					IBM_IPChangeIndicationInterface access = new IBM_IPChangeIndicationInterface(ProviderUtils.getUserName(context));
					access.activateFilter(this);
				}
				mActivateCount++;
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("IBM_IPChangeIndicationProvider: activateFilter() <-");
		}
	}

	public void deActivateFilter(OperationContext context,
								 SelectExp filter,
								 String eventType,
								 CIMObjectPath classPath,
								 boolean lastActivation)
			throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: deActivateFilter() ->");
		try
		{
			synchronized(this)
			{
				// Example: with two active filters the first deactivation leaves 1 and keeps the
				// callback, the second reaches 0 and unregisters; the lastActivation flag is not
				// consulted, the count alone decides.
				mActivateCount--;
				if(mActivateCount == 0)
				{
					IBM_IPChangeIndicationInterface access = new IBM_IPChangeIndicationInterface(ProviderUtils.getUserName(context));
					access.deActivateFilter(this);
				}
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("IBM_IPChangeIndicationProvider: deActivateFilter() <-");
		}
	}

	public void initialize(CIMOMHandle handle) throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: initialize()");
		ProviderUtils.initialize();
		mCimomHandle = handle;
		// Resetting the count means the next activateFilter registers the callback afresh.
		mActivateCount = 0;
	}

	public void cleanup() throws CIMException
	{
		Log.logSysOut("IBM_IPChangeIndicationProvider: cleanup() ->");
		try
		{
			// A nonzero count means the callback is still registered; with no request context the
			// access object is built with a null user name, and the count is reset so a later
			// activation registers again.
			if(mActivateCount != 0)
			{
				IBM_IPChangeIndicationInterface access = new IBM_IPChangeIndicationInterface(null);
				access.deActivateFilter(this);
				mActivateCount = 0;
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("IBM_IPChangeIndicationProvider: cleanup() <-");
		}
	}

	// IBM_IPChangeIndicationCallback

	public void deliverIndication(IBM_IPChangeIndicationInstance instance)
	{
		// Errors are logged and swallowed, so a failed conversion or delivery drops only this
		// event and the code that called the callback sees no exception.
		Log.logSysOut("IBM_IPChangeIndicationProvider: deliverIndication()");
		try
		{
			mCimomHandle.deliverEvent(mNamespace, makeInstance(instance));
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
		}
		finally
		{
			Log.logSysOut("IBM_IPChangeIndicationProvider: deliverIndication() <-");
		}
	}

	/*
	**
	** Helper methods
	**
	*/
	public CIMInstance makeInstance(IBM_IPChangeIndicationInstance that)
			throws CIMException
	{
		// Copies each event field into a property of the event's own class; EventTime is wrapped
		// in CIMDateTime and AlertingManagedElement becomes a reference path built below.
		CIMInstance result = new CIMInstance(that.getClassName());
		ProviderUtils.setPropertyIfNeeded(result, "AlertingManagedElement", makeObjectPath(that.getAlertingManagedElement()));
		ProviderUtils.setPropertyIfNeeded(result, "AlertingElementFormat", that.getAlertingElementFormat());
		ProviderUtils.setPropertyIfNeeded(result, "AlertType", that.getAlertType());
		ProviderUtils.setPropertyIfNeeded(result, "EventTime", new CIMDateTime(that.getEventTime()));
		ProviderUtils.setPropertyIfNeeded(result, "PerceivedSeverity", that.getPerceivedSeverity());
		ProviderUtils.setPropertyIfNeeded(result, "ProbableCause", that.getProbableCause());
		ProviderUtils.setPropertyIfNeeded(result, "UniqueSystemID", that.getUniqueSystemID());
		ProviderUtils.setPropertyIfNeeded(result, "Type", that.getType());
		ProviderUtils.setPropertyIfNeeded(result, "Model", that.getModel());
		ProviderUtils.setPropertyIfNeeded(result, "SerialNumber", that.getSerialNumber());
		ProviderUtils.setPropertyIfNeeded(result, "LPARID", that.getLPARID());
		ProviderUtils.setPropertyIfNeeded(result, "UUID", that.getUUID());
		ProviderUtils.setPropertyIfNeeded(result, "SenderUUID", that.getSenderUUID());
		ProviderUtils.setPropertyIfNeeded(result, "OldIPaddress", that.getOldIPaddress());
		ProviderUtils.setPropertyIfNeeded(result, "NewIPaddress", that.getNewIPaddress());
		ProviderUtils.setPropertyIfNeeded(result, "InterfaceName", that.getInterfaceName());
		ProviderUtils.setPropertyIfNeeded(result, "InterfaceState", that.getInterfaceState());
		return result;
	}

	public CIMObjectPath makeObjectPath(InstanceInterface that) throws CIMException
	{
		// Only IBMP_HMC elements can be referenced; any other class throws CIM_ERR_FAILED, which
		// deliverIndication logs, dropping that event.
		CIMObjectPath result = new CIMObjectPath(that.getClassName(), mNamespace);
		if("IBMP_HMC".equalsIgnoreCase(that.getClassName()))
		{
			result = IBMP_HMCProvider.makeObjectPath(result, (IBMP_HMCInstance)that);
		}
		else
		{
			throw new CIMException("CIM_ERR_FAILED");
		}
		return result;
	}
}
