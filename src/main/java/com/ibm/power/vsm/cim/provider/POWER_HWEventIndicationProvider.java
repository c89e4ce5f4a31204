/*
 * Serves hardware event indications to a CIM object manager through the JMPI event provider
 * contract, and receives the events itself through the callback it implements. Each filter call
 * (authorize, activate, deactivate) builds a POWER_HWEventIndicationInterface from the caller's
 * user name and the class name of the path, then hands the work to it. Activate, deactivate and
 * cleanup also pass this provider, so events can come back through deliverIndication. That method
 * turns each event into a CIMInstance with makeInstance and makeObjectPath, then sends it with the
 * handle stored by initialize. initialize must therefore run before any delivery, and all three
 * share the one fixed namespace field.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInstance;
import com.ibm.power.sysmgt.cim.access.POWER_HWEventIndicationInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cim.event.POWER_HWEventIndicationCallback;
import com.ibm.power.sysmgt.cim.provider.IBMP_CEC_CSProvider;
import com.ibm.power.sysmgt.cim.provider.IBMP_LPAR_CSProvider;
import com.ibm.power.sysmgt.cim.provider.IBM_MemoryProvider;
import com.ibm.power.sysmgt.cim.provider.IBM_ProcessorProvider;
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
 * The provider side takes filter calls from the CIMOM, and the callback side takes events to push
 * back to it.
 */
public class POWER_HWEventIndicationProvider implements EventProvider2, POWER_HWEventIndicationCallback
{
	/**
	 * POWER_HWEventIndicationProvider Default Constructor
	 */
	public POWER_HWEventIndicationProvider()
	{
		// Only logs here, because the CIMOM handle arrives later through initialize.
		Log.logSysOut("POWER_HWEventIndicationProvider: constructor()");
	}

	/**
	 * Authorizes the filter for the requesting user.
	 */
	public void authorizeFilter(OperationContext operationContext, SelectExp filter, String indicationType, CIMObjectPath classPath, String user) throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: authorizeFilter() -> " + indicationType + " " + classPath);
		try
		{
			// Only the class name of the path is used, so the interface is scoped by user and
			// class and never by instance keys.
			String objectPath = classPath.getObjectName();
			POWER_HWEventIndicationInterface i    = new POWER_HWEventIndicationInterface(ProviderUtils.getUserName(operationContext), objectPath);
			i.authorizeFilter();
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			// The CIMException is rethrown unchanged so that its CIM status reaches the CIMOM as
			// raised.
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			// Any other failure is logged and then mapped to a generic CIM_ERR_FAILED, so the
			// CIMOM only ever sees a CIMException from this method.
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("POWER_HWEventIndicationProvider: authorizeFilter() <-");
		}
	}

	/**
	 * Polling is not supported.
	 */
	public boolean mustPoll(OperationContext operationContext, SelectExp filter, String indicationType, CIMObjectPath classPath) throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: mustPoll() ->");
		Log.logSysOut("POWER_HWEventIndicationProvider: mustPoll() <-");
		// Returning false tells the CIMOM not to poll, because events are pushed through
		// deliverIndication instead.
		return false;
	}

	/**
	 * Activates the filter, registering this provider as the indication callback.
	 */
	public void activateFilter(OperationContext operationContext, SelectExp filter, String indicationType, CIMObjectPath classPath, boolean firstActivation) throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: activateFilter() -> " + indicationType + " " + classPath);
		try
		{
			String objectPath = classPath.getObjectName();
			POWER_HWEventIndicationInterface i    = new POWER_HWEventIndicationInterface(ProviderUtils.getUserName(operationContext), objectPath);
			// Passing this provider lets the interface call deliverIndication later for events
			// matching the active filter.
			i.activateFilter(this);
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("POWER_HWEventIndicationProvider: activateFilter() <-");
		}
	}

	/**
	 * Deactivates the filter for this provider.
	 */
	public void deActivateFilter(OperationContext operationContext, SelectExp filter, String indicationType, CIMObjectPath classPath, boolean lastActivation) throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: deActivateFilter() -> " + indicationType + " " + classPath);
		try
		{
			String objectPath = classPath.getObjectName();
			POWER_HWEventIndicationInterface i    = new POWER_HWEventIndicationInterface(ProviderUtils.getUserName(operationContext), objectPath);
			// The same provider object given on activation is passed again here.
			i.deActivateFilter(this);
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("POWER_HWEventIndicationProvider: deActivateFilter() <-");
		}
	}

	/**
	 * Sets the mCimomHandle.
	 */
	public void initialize(CIMOMHandle cimom) throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: initialize()");
		// The shared utilities are set up before the handle is stored, and this step must come
		// before any delivery.
		ProviderUtils.initialize();
		mCimomHandle = cimom;
	}

	/**
	 * Cleans up the indication interface for this provider.
	 */
	public void cleanup() throws CIMException
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: cleanup() ->");
		try
		{
			// Cleanup has no caller context, so the interface is built with a null user and a null
			// path and gets only this provider.
			POWER_HWEventIndicationInterface i    = new POWER_HWEventIndicationInterface(null, null);
			i.cleanup(this);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut("POWER_HWEventIndicationProvider: cleanup() <-");
		}
	}

	/**
	 * Converts the event to a CIM instance and delivers it to the CIMOM.
	 */
	public void deliverIndication(POWER_HWEventIndicationInstance inst)
	{
		Log.logSysOut("POWER_HWEventIndicationProvider: deliverIndication()");
		CIMInstance cimInstance;
		try
		{
			Log.logSysOut("Request to deliver indication:" + inst.toString());
			cimInstance = makeInstance(inst);
			Log.logSysOut("Delivering indication:" + cimInstance.toString());
			// The event always goes to mNamespace, the same namespace used to build object paths
			// in makeObjectPath.
			mCimomHandle.deliverEvent(mNamespace, cimInstance);
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
		}
		finally
		{
			Log.logSysOut("POWER_HWEventIndicationProvider: deliverIndication() <-");
		}
	}

	/**
	 * Copies each event field onto a new instance named after the event class, under the CIM
	 * property names given here. Any exception from makeObjectPath aborts the whole instance.
	 */
	public CIMInstance makeInstance(POWER_HWEventIndicationInstance inst) throws CIMException
	{
		CIMInstance cimInstance = new CIMInstance(inst.getClassName());

		/* Set all the properties in the event. */
		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingElementFormat", inst.getAlertingElementFormat());
		// The alerting element is turned into a CIMObjectPath before it is set, so the property
		// holds a reference and not the instance data.
		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertingManagedElement", makeObjectPath(inst.getAlertingManagedElement()));
		ProviderUtils.setPropertyIfNeeded(cimInstance, "AlertType", inst.getAlertType());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "OtherAlertType", inst.getOtherAlertType());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", inst.getDescription());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "EventID", inst.getEventID());
		// A CIMDateTime is built only when a time exists; when the time is null, EventTime is not
		// set here.
		if (inst.getEventTime() != null)
		{
			ProviderUtils.setPropertyIfNeeded(cimInstance, "EventTime", new CIMDateTime(inst.getEventTime()));
		}
		ProviderUtils.setPropertyIfNeeded(cimInstance, "PerceivedSeverity", inst.getPerceivedSeverity());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "ProbableCause", inst.getProbableCause());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "ProbableCauseDescription", inst.getProbableCauseDescription());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "ProviderName", inst.getProviderName());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "SystemCreationClassName", inst.getSystemCreationClassName());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "SystemName", inst.getSystemName());
		// IndicationTime follows the same rule as EventTime: it is set only when present.
		if (inst.getIndicationTime() != null)
		{
			ProviderUtils.setPropertyIfNeeded(cimInstance, "IndicationTime", new CIMDateTime(inst.getIndicationTime()));
		}
		ProviderUtils.setPropertyIfNeeded(cimInstance, "POWER_AdditionalWords", inst.getPOWER_AdditionalWords());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "POWER_Category", inst.getPOWER_Category());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "POWER_FRU", inst.getPOWER_FRU());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "POWER_SRC_SRN", inst.getPOWER_SRC_SRN());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "POWER_FailureCause", inst.getPOWER_FailureCause());

		ProviderUtils.setPropertyIfNeeded(cimInstance, "Serviceability_Status", inst.getServiceability_Status());
		ProviderUtils.setPropertyIfNeeded(cimInstance, "Serviceability_OriginCategory", inst.getServiceability_OriginCategory());

		return cimInstance;
	}

	/**
	 * This method creates the CIMObjectPath from jmpi.InstanceInterface object
	 * @param objectPath jmpi.InstanceInterface
	 * @return CIMObjectPath
	 * @throws CIMException
	 */
	public CIMObjectPath makeObjectPath(InstanceInterface objectPath) throws CIMException
	{
		// The path starts with the element's class name and the provider namespace, and the
		// provider for that class adds the keys. Class names match without regard to case, so
		// "ibm_memory" goes to IBM_MemoryProvider. The cast assumes the instance is of the
		// matching type. Any other class ends in CIM_ERR_FAILED.
		CIMObjectPath op = new CIMObjectPath(objectPath.getClassName(), mNamespace);
		if ("IBMP_CEC_CS".equalsIgnoreCase(objectPath.getClassName()))
			return IBMP_CEC_CSProvider.makeObjectPath(op, (IBMP_CEC_CSInstance) objectPath);
		else if ("IBMP_LPAR_CS".equalsIgnoreCase(objectPath.getClassName()))
			return IBMP_LPAR_CSProvider.makeObjectPath(op, (IBMP_LPAR_CSInstance) objectPath);
		else if ("IBM_Memory".equalsIgnoreCase(objectPath.getClassName()))
			return IBM_MemoryProvider.makeObjectPath(op, (IBM_MemoryInstance) objectPath);
		else if ("IBM_Processor".equalsIgnoreCase(objectPath.getClassName()))
			return IBM_ProcessorProvider.makeObjectPath(op, (IBM_ProcessorInstance) objectPath);
		else
			throw new CIMException("CIM_ERR_FAILED");
	}

	/**
	 * The handle is null until initialize sets it, and every delivery goes through it.
	 */
	private CIMOMHandle mCimomHandle;
	private String mNamespace = "root/ibmsd";
}
