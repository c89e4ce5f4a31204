/*
 * Forwards reference-code events from the access layer to the CIM server as indications. The
 * server drives the filter lifecycle: authorizeFilter defers to the access interface,
 * activateFilter registers this object as the event callback only for the first active filter, and
 * deActivateFilter unregisters it when the last one goes away, with mActivateCount guarded by the
 * object's lock. Once registered, the access layer calls deliverIndication, which converts the
 * event with makeInstance and makeObjectPath and hands it to the CIMOM handle saved by initialize.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ReferenceCodeIndicationInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ReferenceCodeIndicationInterface;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.IBMP_ReferenceCodeIndicationCallback;
import com.ibm.power.sysmgt.util.Log;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

public class IBMP_ReferenceCodeIndicationProvider implements EventProvider2, IBMP_ReferenceCodeIndicationCallback {

	/**
	 * Set by initialize and used by deliverIndication to push events, so initialize must run
	 * before any indication arrives.
	 */
	private CIMOMHandle mCimomHandle;
	/**
	 * Number of active filters; the callback is registered on the step from 0 to 1 and removed on
	 * the step from 1 to 0.
	 */
	private int mActivateCount;
	/**
	 * Namespace of the most recently activated filter, overwritten on each activation and used
	 * both for delivery and for the alerting element's reference path.
	 */
	private String mNamespace;

	public IBMP_ReferenceCodeIndicationProvider() {
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: constructor()");
	}

	public void authorizeFilter(OperationContext context, SelectExp selectExp, String className,
			CIMObjectPath classPath, String owner) throws CIMException {
		final String methodName = "authorizeFilter()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " ->");
		CIMException exception = null;

		try {
			String username = ProviderUtils.getUserName(context);
			IBMP_ReferenceCodeIndicationInterface iReferenceCodeIndicationInterface = new IBMP_ReferenceCodeIndicationInterface(
					username);

			// The select expression, class and owner are not inspected here; since the method
			// returns nothing, the interface can refuse a filter only by throwing.
			iReferenceCodeIndicationInterface.authorizeFilter();
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			exception = new CIMException("CIM_ERR_FAILED");
			t.printStackTrace();
			Log.log(t);
			throw exception;
		} finally {
			Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		}
	}

	public boolean mustPoll(OperationContext context, SelectExp selectExp, String className,
			CIMObjectPath classPath) throws CIMException {
		final String methodName = "mustPoll()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " ->");

		// Indications are delivered asynchronously, not by polling.
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		return false;
	}

	public void activateFilter(OperationContext context, SelectExp selectExp, String className,
			CIMObjectPath classPath, boolean firstActivation) throws CIMException {
		final String methodName = "activateFilter()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " ->");
		CIMException exception = null;

		try {
			// The lock covers the count check, registration and increment together, so two
			// concurrent first activations cannot both register. Because the increment follows
			// registration, a failed registration leaves the count at 0 and the next activation
			// tries again.
			synchronized (this) {
				mNamespace = classPath.getNameSpace();
				if (mActivateCount == 0) {
					String username = ProviderUtils.getUserName(context);
					IBMP_ReferenceCodeIndicationInterface iReferenceCodeIndicationInterface = new IBMP_ReferenceCodeIndicationInterface(
							username);

					iReferenceCodeIndicationInterface.activateFilter(this);
				}
				mActivateCount++;
			}
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			exception = new CIMException("CIM_ERR_FAILED");
			t.printStackTrace();
			Log.log(t);
			throw exception;
		} finally {
			Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		}
	}

	public void deActivateFilter(OperationContext context, SelectExp selectExp, String className,
			CIMObjectPath classPath, boolean lastActivation) throws CIMException {
		final String methodName = "deActivateFilter()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " ->");
		CIMException exception = null;

		try {
			synchronized (this) {
				// With two filters active, the first deactivation drops the count to 1 and keeps
				// the callback, and the second drops it to 0 and unregisters. If unregistering
				// throws, the count still stays at 0.
				mActivateCount--;
				if (mActivateCount == 0) {
					String username = ProviderUtils.getUserName(context);
					IBMP_ReferenceCodeIndicationInterface iReferenceCodeIndicationInterface = new IBMP_ReferenceCodeIndicationInterface(
							username);

					iReferenceCodeIndicationInterface.deActivateFilter(this);
				}
			}
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			exception = new CIMException("CIM_ERR_FAILED");
			t.printStackTrace();
			Log.log(t);
			throw exception;
		} finally {
			Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		}
	}

	public void initialize(CIMOMHandle handle) throws CIMException {
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: initialize()");

		ProviderUtils.initialize();
		mCimomHandle = handle;
		// A zero count makes the next activateFilter register the callback afresh.
		mActivateCount = 0;
	}

	public void cleanup() throws CIMException {
		final String methodName = "cleanup()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " ->");
		CIMException exception = null;

		try {
			// Runs without the lock and with a null user name; if filters are still active it
			// unregisters once and zeroes the count. Only Throwable is caught here, so even a
			// CIMException reaches the server as CIM_ERR_FAILED.
			if (mActivateCount != 0) {
				IBMP_ReferenceCodeIndicationInterface iReferenceCodeIndicationInterface = new IBMP_ReferenceCodeIndicationInterface(
						null);
				iReferenceCodeIndicationInterface.deActivateFilter(this);
				mActivateCount = 0;
			}
		} catch (Throwable t) {
			exception = new CIMException("CIM_ERR_FAILED");
			t.printStackTrace();
			Log.log(t);
			throw exception;
		} finally {
			Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		}
	}

	/**
	 * Failures are logged and swallowed, so an event that cannot be converted or delivered is
	 * dropped and nothing is reported back to the access layer.
	 */
	public void deliverIndication(IBMP_ReferenceCodeIndicationInstance instance) {
		final String methodName = "deliverIndication()";
		Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName);

		try {
			mCimomHandle.deliverEvent(mNamespace, makeInstance(instance));
		} catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
		} finally {
			Log.logSysOut("IBMP_ReferenceCodeIndicationProvider: " + methodName + " <-");
		}
	}

	/**
	 * No property list is passed to setPropertyIfNeeded. EventTime is wrapped in CIMDateTime, and
	 * AlertingManagedElement is first turned into a reference path, so an unsupported element
	 * class aborts the whole instance.
	 */
	public CIMInstance makeInstance(IBMP_ReferenceCodeIndicationInstance rciInstance) throws CIMException {
		CIMInstance cimInstance = new CIMInstance(rciInstance.getClassName());

		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingManagedElement",
				makeObjectPath(rciInstance.getAlertingManagedElement()));
		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingElementFormat", rciInstance.getAlertingElementFormat());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertType", rciInstance.getAlertType());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "EventTime", new CIMDateTime(rciInstance.getEventTime()));
		ProviderUtils.setPropertyIfNeeded(cimInstance, "PerceivedSeverity", rciInstance.getPerceivedSeverity());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "ProbableCause", rciInstance.getProbableCause());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "UniqueSystemID", rciInstance.getUniqueSystemID());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Type", rciInstance.getType());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Model", rciInstance.getModel());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "SerialNumber", rciInstance.getSerialNumber());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "LPARID", rciInstance.getLPARID());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "UUID", rciInstance.getUUID());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "SenderUUID", rciInstance.getSenderUUID());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "ReferenceCode", rciInstance.getReferenceCode());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word2", rciInstance.getWord2());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word3", rciInstance.getWord3());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word4", rciInstance.getWord4());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word5", rciInstance.getWord5());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word6", rciInstance.getWord6());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word7", rciInstance.getWord7());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word8", rciInstance.getWord8());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Word9", rciInstance.getWord9());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "FRUCallOuts", rciInstance.getFRUCallOuts());

		return cimInstance;
	}

	/**
	 * The path starts in mNamespace with the element's class name and is completed by the CEC or
	 * LPAR provider's static makeObjectPath, chosen by a case-insensitive class-name match. Any
	 * other class gives CIM_ERR_FAILED, which deliverIndication only logs.
	 */
	public CIMObjectPath makeObjectPath(InstanceInterface managedInstance) throws CIMException {
		CIMObjectPath newPath = new CIMObjectPath(managedInstance.getClassName(), mNamespace);

		if ("IBMP_CEC_CS".equalsIgnoreCase(managedInstance.getClassName())) {
			return IBMP_CEC_CSProvider.makeObjectPath(newPath, (IBMP_CEC_CSInstance) managedInstance);
		} else if ("IBMP_LPAR_CS".equalsIgnoreCase(managedInstance.getClassName())) {
			return IBMP_LPAR_CSProvider.makeObjectPath(newPath, (IBMP_LPAR_CSInstance) managedInstance);
		} else {
			throw new CIMException("CIM_ERR_FAILED");
		}
	}
}
