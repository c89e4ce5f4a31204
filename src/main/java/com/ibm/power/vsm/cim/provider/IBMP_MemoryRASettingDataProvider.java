/*
 * Serves read-only CIM requests for IBMP_MemoryRASettingData through one helper that keeps the
 * caller's user name between a setter and the query that uses it. The get and enumerate methods
 * set the user from the operation context, call the helper, and convert the returned
 * IBMP_MemoryRASettingDataInstance objects into CIMInstance values or object paths in the
 * requested namespace. Create, modify, delete and query calls throw CIM_ERR_NOT_SUPPORTED. A
 * CIMException from a read is logged and rethrown unchanged, with entry and exit trace lines
 * around each read.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_MemoryRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_MemoryRASettingDataProviderHelper;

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
 * IBMP_MemoryRASettingDataProvider is an instance provider to support the enumeration 
 * properties under IBMP_MemoryRASettingData class.
 * It uses "IBMP_MemoryRASettingDataProviderHelper" to provide the implementation for 
 * its methods(getInstance() , enumInstances() and enumInstanceNames()). This class
 * implements "InstanceProvider2" to support all the associated methods.
 */

public class IBMP_MemoryRASettingDataProvider implements InstanceProvider2 {
	
	/**
	 * A single helper is shared by all requests, and the user name is stored in it between the
	 * setter and the query. The methods that use it are synchronized so requests do not overlap.
	 */
	private IBMP_MemoryRASettingDataProviderHelper memRAHelper;
	
	public IBMP_MemoryRASettingDataProvider(){
		Log.logSysOut("IBMP_MemoryRASettingDataProvider: constructor()");
		memRAHelper = new IBMP_MemoryRASettingDataProviderHelper();
	}

	/**
	 * The method lock is on this provider object and covers the whole call, including building and
	 * converting the instance, so at most one of the three read methods runs at a time on a given
	 * provider.
	 */
	public synchronized CIMInstance getInstance(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMClass cimClass, boolean local,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_MemoryRASettingDataProvider: getInstance() ->");
		CIMInstance inst = null;
		try{
			// Setting the user first is required because the helper's getInstance takes no user
			// argument.
			memRAHelper.setUserName(ProviderUtils.getUserName(operationcontext));
			IBMP_MemoryRASettingDataInstance memRAInstance = new IBMP_MemoryRASettingDataInstance(objectPath);
			// A false result from the helper is reported as CIM_ERR_NOT_FOUND and, like any
			// CIMException here, logged and rethrown.
			if(!memRAHelper.getInstance(memRAInstance) || memRAInstance == null)
				throw new CIMException("CIM_ERR_NOT_FOUND");
			inst = memRAInstance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch(CIMException cme){
			Log.log(cme);
			throw cme;
		}finally{
			Log.logSysOut("IBMP_MemoryRASettingDataProvider: getInstance() <-");			
		} // try-catch-finally
		
		return inst;
	} // getInstance()

	public synchronized Vector enumerateInstances(OperationContext operationcontext, 
									CIMObjectPath path,
									CIMClass cimClass, 
									boolean local, 
									boolean includeQualifiers,
									String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_MemoryRASettingDataProvider: enumInstances() ->");
		Vector result;
		try{
			// No class-name check precedes the query; every instance the helper returns for this
			// user is converted in list order, and an empty list gives an empty Vector.
			memRAHelper.setUserName(ProviderUtils.getUserName(operationcontext));
			List memVect =  memRAHelper.enumInstances();
			result = new Vector(memVect.size());
			for (IBMP_MemoryRASettingDataInstance instance : (List<IBMP_MemoryRASettingDataInstance>)memVect){
				result.add(instance.toCIMInstance(path.getNameSpace(), propertyList));
			}
		}  catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_MemoryRASettingDataProvider: enumInstances() <-");
		}
		return result;
	} // enumInstances()

	public synchronized Vector enumerateInstanceNames(OperationContext operationcontext,
			CIMObjectPath path, CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_MemoryRASettingDataProvider: enumInstanceNames() ->");
		Vector result;
		try{
			memRAHelper.setUserName(ProviderUtils.getUserName(operationcontext));
			// Same order as enumerateInstances: user first, then the helper call, all while
			// holding the provider's lock.
			List memVect =  memRAHelper.enumInstanceNames();
			result = new Vector(memVect.size());
			for (IBMP_MemoryRASettingDataInstance instance : (List<IBMP_MemoryRASettingDataInstance>)memVect){
				result.add(instance.toCIMObjectPath(path.getNameSpace()));
			}
		}  catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_MemoryRASettingDataProvider: enumInstanceNames() <-");
		}
		return result;
	} // enumInstanceNames()
	
	/**
	 * Only reads are supported; this and the other write and query methods fail at once without
	 * touching the helper.
	 */
	public CIMObjectPath createInstance(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext operationcontext,
			CIMObjectPath objectPath) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");		
	}

	public Vector execQuery(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMClass cimClass, String queryName,
			String queryLanguage) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Not synchronized, unlike the read methods; it only initializes ProviderUtils, whose
	 * getUserName every read calls, and logs.
	 */
	public void initialize(CIMOMHandle cimomhandle) throws CIMException {
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_MemoryRASettingDataProvider : initialize()");
	} // initialize()

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_MemoryRASettingDataProvider : cleanup()");
	} // cleanup()
}
