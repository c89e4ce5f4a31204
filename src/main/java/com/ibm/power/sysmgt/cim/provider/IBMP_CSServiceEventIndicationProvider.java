/*
 * Delivers service-event indications to CIM clients through a Pegasus JMPI CIM server. The server
 * calls activateFilter and deActivateFilter once per subscription. A counter guarded by the
 * provider's monitor registers this object as a callback with
 * IBMP_CSServiceEventIndicationInterface on the first activation and removes it when the count
 * drops back to zero. Incoming events reach deliverIndication, which converts them with
 * makeInstance and passes them to the CIMOM handle saved by initialize, in the namespace saved on
 * activation.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CSServiceEventIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CSServiceEventIndicationInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBMP_CSServiceEventIndicationCallback;
import com.ibm.power.sysmgt.util.Log;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

public class IBMP_CSServiceEventIndicationProvider implements	EventProvider2, IBMP_CSServiceEventIndicationCallback {

	/**
	 * Saved by initialize and used by deliverIndication, so initialize must run before any event
	 * arrives.
	 */
	private CIMOMHandle mCimomHandle;
	/**
	 * Number of currently active filters. It is reset to zero by initialize and by a successful
	 * cleanup.
	 */
	private int mActivateCount;
	/**
	 * Overwritten by every activation, so all deliveries and element references use the namespace
	 * of the most recently activated filter.
	 */
	private String mNamespace;
	
	// --- constructor

	public IBMP_CSServiceEventIndicationProvider() {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: constructor()");
	}	

	// --- EventProvider2

	public void authorizeFilter(OperationContext context, SelectExp filter,
			String eventType, CIMObjectPath objectPath, String owner)
			throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: authorizeFilter() ->");

		try {
			IBMP_CSServiceEventIndicationInterface iib = 
				new IBMP_CSServiceEventIndicationInterface(
					ProviderUtils.getUserName(context));
			// Only the caller's user name is passed on; the filter, event type, path and owner are
			// not examined here.
			iib.authorizeFilter();
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CSServiceEventIndicationProvider: authorizeFilter() <-");
		}
		return;
	}
		

	public boolean mustPoll(OperationContext context, SelectExp filter,
			String eventType, CIMObjectPath objectPath)
			throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: mustPoll() ->");
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: mustPoll() <-");
		// Returning false tells the server not to poll, because events are pushed through the
		// registered callback instead.
		return false;
	}

	public void activateFilter(OperationContext context, SelectExp filter,
			String eventType, CIMObjectPath objectPath, boolean firstActivation)
			throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: activateFilter() ->");
		
		try {
			// Holding the monitor makes the check, the registration and the increment one step
			// relative to deActivateFilter, so two concurrent first activations cannot both
			// register.
			synchronized (this) {
				// The callback is registered only on the 0-to-1 transition, so repeated
				// activations add one registration in total. The count is raised only after
				// registration succeeds.
				mNamespace = objectPath.getNameSpace();
				if (mActivateCount == 0) {
					IBMP_CSServiceEventIndicationInterface iib = 
						new IBMP_CSServiceEventIndicationInterface(
							ProviderUtils.getUserName(context));
					iib.activateFilter(this);
				}
				mActivateCount++;
			}
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CSServiceEventIndicationProvider: activateFilter() <-");
		}
		return;
	}

	public void deActivateFilter(OperationContext context, 
			SelectExp filter, String eventType, 
			CIMObjectPath objectPath, boolean lastActivation)
			throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: deActivateFilter() ->");
		
		try {
			synchronized (this) {
				// The count drops before the zero test, so after three activations only the third
				// deactivation removes the registration. The lastActivation flag is not consulted;
				// the counter decides.
				mActivateCount--;
				if (mActivateCount == 0) {
					IBMP_CSServiceEventIndicationInterface iib = 
						new IBMP_CSServiceEventIndicationInterface(
							ProviderUtils.getUserName(context));
					iib.deActivateFilter(this);
				}
			}
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CSServiceEventIndicationProvider: deActivateFilter() <-");
		}
		return;
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: initialize()");
		ProviderUtils.initialize();
		mCimomHandle = cimomHandle;
		mActivateCount = 0;
	}
	
	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: cleanup() ->");
		try {
			// Filters still active at shutdown are deregistered with a null user name, since no
			// request context exists here. If that call throws, the count is not reset and the
			// error becomes CIM_ERR_FAILED.
			if (mActivateCount != 0) {
				IBMP_CSServiceEventIndicationInterface iib = 
					new IBMP_CSServiceEventIndicationInterface(null);
				iib.deActivateFilter(this);
				mActivateCount = 0;
			}
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CSServiceEventIndicationProvider: cleanup() <-");
		}
		return;
	}

	//---- call back for notification
	/**
	 * send the event to the client application
	 * @param instance the indication to deliver
	 */
	public void deliverIndication(IBMP_CSServiceEventIndicationInstance instance) {
		Log.logSysOut("IBMP_CSServiceEventIndicationProvider: deliverIndication()");

		try {
			// Failures are logged and not rethrown, so a bad event returns normally to the code
			// that called the callback.
			mCimomHandle.deliverEvent(mNamespace, makeInstance(instance));
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
		}
		finally {
			Log.logSysOut("IBMP_CSServiceEventIndicationProvider: deliverIndication() <-");
		}
		return;
	}

	public CIMInstance makeInstance(IBMP_CSServiceEventIndicationInstance e)
			throws CIMException
	{
		CIMInstance instance = new CIMInstance(e.getClassName());
		
		// The element reference is built first. Its makeObjectPath throws CIM_ERR_FAILED for
		// classes other than the CEC and LPAR ones, which aborts the whole indication, and
		// deliverIndication then logs it.
		ProviderUtils.setPropertyIfNeeded(instance, "AlertingManagedElement", makeObjectPath(e.getAlertingManagedElement()));
		ProviderUtils.setPropertyIfNeeded(instance, "AlertingElementFormat", e.getAlertingElementFormat());
		ProviderUtils.setPropertyIfNeeded(instance, "AlertType", e.getAlertType());
		ProviderUtils.setPropertyIfNeeded(instance, "Description", e.getDescription());
		ProviderUtils.setPropertyIfNeeded(instance, "EventID", e.getEventID());
		// CIMDateTime is built only when a time exists, so an event without one simply has no
		// EventTime property.
		if (e.getEventTime() != null)
			ProviderUtils.setPropertyIfNeeded(instance, "EventTime", new CIMDateTime(e.getEventTime()));
		ProviderUtils.setPropertyIfNeeded(instance, "PerceivedSeverity", e.getPerceivedSeverity());
		ProviderUtils.setPropertyIfNeeded(instance, "ProbableCause", e.getProbableCause());
		ProviderUtils.setPropertyIfNeeded(instance, "ProviderName", e.getProviderName());
		ProviderUtils.setPropertyIfNeeded(instance, "SystemCreationClassName", e.getSystemCreationClassName());
		ProviderUtils.setPropertyIfNeeded(instance, "SystemName", e.getSystemName());
		ProviderUtils.setPropertyIfNeeded(instance, "UniqueSystemID", e.getUniqueSystemID());
		
		ProviderUtils.setPropertyIfNeeded(instance, "Type",          e.getType());
		ProviderUtils.setPropertyIfNeeded(instance, "Model",         e.getModel());
		ProviderUtils.setPropertyIfNeeded(instance, "SerialNumber",  e.getSerialNumber());
		ProviderUtils.setPropertyIfNeeded(instance, "LPARID",        e.getLPARID());
		ProviderUtils.setPropertyIfNeeded(instance, "UUID",          e.getUUID());
		ProviderUtils.setPropertyIfNeeded(instance, "SenderUUID",    e.getSenderUUID());
		
		return instance;
	}

	/**
	 * The class name is matched case-insensitively, and each match delegates to that class's
	 * provider path builder.
	 */
	public CIMObjectPath makeObjectPath(InstanceInterface instance) throws CIMException {
		
		// This first path carries the element's class and the saved namespace. The CEC builder
		// keeps only its namespace and replaces everything else.
		CIMObjectPath copImpl = new CIMObjectPath(instance.getClassName(), mNamespace);
		
		if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName())) {
			copImpl = IBMP_CEC_CSProvider.makeObjectPath(copImpl, (IBMP_CEC_CSInstance)instance);
		}
		else
		if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName())) {
			copImpl = IBMP_LPAR_CSProvider.makeObjectPath(copImpl, (IBMP_LPAR_CSInstance)instance);
		}
		else
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		
		return copImpl;
	}
}
