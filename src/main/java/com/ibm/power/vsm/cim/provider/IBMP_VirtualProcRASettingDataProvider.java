/*
 * Answers CIM read requests (get one instance, enumerate instances, enumerate names) by delegating
 * to one shared helper. It converts the helper's records into JMPI instances or object paths in
 * the request's namespace. Every read first hands the caller's user name from the operation
 * context to the helper and then queries it, so the helper carries per-request state between two
 * calls. The read methods are synchronized so another read on this provider cannot replace that
 * user name in between. Create, modify, delete and query requests are refused with
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_VirtualProcRASettingDataProviderHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * Instance provider for IBMP_VirtualProcRASettingData
 */
public class IBMP_VirtualProcRASettingDataProvider implements InstanceProvider2 {

	/**
	 * Single helper created by the constructor and reused for every request; it keeps the user
	 * name set by the most recent read call.
	 */
	private IBMP_VirtualProcRASettingDataProviderHelper virtProcRAHelper = null;

	public IBMP_VirtualProcRASettingDataProvider() {
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: constructor()");
		virtProcRAHelper = new IBMP_VirtualProcRASettingDataProviderHelper();
	}
	
	public synchronized CIMInstance getInstance(OperationContext context,
			CIMObjectPath instanceName, CIMClass currentClass,
			boolean localOnly, boolean includeQualifiers,
			String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: getInstance() ->");
		CIMInstance cimInstance = null;
		try {
			// The user name is set before the lookup because the lookup call itself receives only
			// the instance object.
			virtProcRAHelper.setUserName(ProviderUtils.getUserName(context));
			
			// The instance is built from the requested object path and then filled in place by the
			// helper; a false result means no match and becomes CIM_ERR_NOT_FOUND.
			IBMP_VirtualProcRASettingDataInstance vpRASettingInstance = new IBMP_VirtualProcRASettingDataInstance(instanceName);
			if (!(virtProcRAHelper.getInstance(vpRASettingInstance)) ||
					vpRASettingInstance == null) {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
			cimInstance = vpRASettingInstance.toCIMInstance(instanceName.getNameSpace(), propertyList);
		} catch (CIMException ce) {
			// A CIMException is logged and rethrown unchanged; other exceptions are not caught
			// here, but the finally block still logs the exit line.
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: getInstance() <-");
		}
		return cimInstance;
	}

	public synchronized Vector enumerateInstances(OperationContext context,
			CIMObjectPath name, CIMClass currentClass, boolean localOnly,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: enumInstances() ->");
		Vector instanceVector = null;
		try {
			// As in getInstance and enumerateInstanceNames, the caller's user name is set first.
			virtProcRAHelper.setUserName(ProviderUtils.getUserName(context));
			List instanceList = 
				virtProcRAHelper.enumInstances();
			// Capacity matches the helper list, so an empty list yields an empty Vector rather
			// than null.
			instanceVector = new Vector(instanceList.size());

			Iterator iter = instanceList.iterator();
			IBMP_VirtualProcRASettingDataInstance currInstance;
			while (iter.hasNext()) {
				currInstance = (IBMP_VirtualProcRASettingDataInstance)iter.next();
				// Each helper record is cast and converted with the enumeration path's namespace
				// and the requested property list; an element of another type would fail with
				// ClassCastException.
				instanceVector.add(currInstance.toCIMInstance(name.getNameSpace(), propertyList));
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: enumInstances() <-");
		}
		return instanceVector;
	}

	public synchronized Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath name, CIMClass currentClass) throws CIMException {
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: enumInstanceNames() ->");
		Vector vector = null;
		try {
			virtProcRAHelper.setUserName(ProviderUtils.getUserName(context));
			List list = virtProcRAHelper.enumInstanceNames();

			// Names are built from the same helper record type as full instances, reduced to an
			// object path in the caller's namespace.
			vector = new Vector(list.size());
			Iterator it = list.iterator();
			while (it.hasNext()) {
				IBMP_VirtualProcRASettingDataInstance inst = (IBMP_VirtualProcRASettingDataInstance)
						it.next();
				CIMObjectPath path = inst.toCIMObjectPath(name.getNameSpace());
				vector.add(path);
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcRASettingDataProvider: enumInstanceNames() <-");
		}
		return vector;
	}

	public void deleteInstance(OperationContext context,
			CIMObjectPath instanceName) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public Vector execQuery(OperationContext context, CIMObjectPath name,
			CIMClass currentClass, String ql, String querystring)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider : cleanup()");
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		// Only the shared ProviderUtils setup runs here; the helper was already created in the
		// constructor.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_VirtualProcRASettingDataProvider : initialize()");
	}

	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath name, CIMInstance instObj) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext context, CIMObjectPath name,
			CIMInstance instObj) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

}
