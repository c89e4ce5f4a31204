/*
 * Serves CIM instance requests for IBMP_VirtualSystemSettingData by handing each read to one
 * helper built in the constructor, passing it the user name taken from the request's
 * OperationContext. getInstance fills an instance built from the requested object path, and turns
 * a false result from the helper into CIM_ERR_NOT_FOUND. The two enumerate methods convert each
 * helper result into a CIMInstance or a CIMObjectPath in the namespace of the request path.
 * Create, modify, delete and query throw CIM_ERR_NOT_SUPPORTED. Each read logs its entry and exit,
 * and logs any CIMException before throwing it on.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_VirtualSystemSettingDataProviderHelper;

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
 * IBMP_VirtualSystemSettingDataProvider is an instance provider for the setting data of each
 * partition (IBMP_VirtualSystemSettingData).
 * It uses "IBMP_VirtualSystemSettingDataProviderHelper" to provide the implementation for 
 * its methods(getInstance() , enumInstances() and enumInstanceNames()). This class
 * implements "InstanceProvider2" to support all the associated methods.
 */

public class IBMP_VirtualSystemSettingDataProvider implements InstanceProvider2 {

	/**
	 * Created once per provider object and shared by all three read operations; the provider keeps
	 * no other state.
	 */
	private IBMP_VirtualSystemSettingDataProviderHelper vssdHelper;

	public IBMP_VirtualSystemSettingDataProvider(){
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: constructor()");
		// The helper exists from construction on, so the reads do not depend on initialize having
		// run first.
		vssdHelper = new IBMP_VirtualSystemSettingDataProviderHelper();
	}

	public CIMInstance getInstance(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMClass cimClass, boolean local,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: getInstance() ->");
		CIMInstance inst = null;
		try{
			// The instance starts from the request's object path, and the helper fills in the rest
			// for that user.
			IBMP_VirtualSystemSettingDataInstance vssdInstance = new IBMP_VirtualSystemSettingDataInstance(objectPath);
			// A false return means the helper found nothing for that path and user; the
			// CIMException thrown here is still inside the try, so the catch below logs it before
			// it reaches the caller.
			if(!vssdHelper.getInstance(ProviderUtils.getUserName(operationcontext), vssdInstance))
				throw new CIMException("CIM_ERR_NOT_FOUND");
			// Only the properties named in propertyList are asked for, in the request's namespace.
			inst = vssdInstance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch(CIMException cme){
			// Only CIMException is logged here; any other exception still passes through the
			// finally, so the exit line is always logged.
			Log.log(cme);
			throw cme;
		}finally{
			Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: getInstance() <-");
		} // try-catch-finally
		
		return inst;
	} // getInstance()

	public Vector enumerateInstances(OperationContext operationcontext, 
									CIMObjectPath path,
									CIMClass cimClass, 
									boolean local, 
									boolean includeQualifiers,
									String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: enumInstances() ->");
		Vector result;
		try{
			// The helper returns a raw List, which the loop below casts to
			// IBMP_VirtualSystemSettingDataInstance; if the list holds anything else, iterating it
			// throws ClassCastException.
			List vssdList = vssdHelper.enumInstances(ProviderUtils.getUserName(operationcontext));
			// Sized to the helper's list, because each entry becomes exactly one CIMInstance; an
			// empty list yields an empty Vector, not an error.
			result = new Vector(vssdList.size());
			for (IBMP_VirtualSystemSettingDataInstance instance : (List<IBMP_VirtualSystemSettingDataInstance>)vssdList){
				result.add(instance.toCIMInstance(path.getNameSpace(), propertyList));
			}
		}  catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: enumInstances() <-");
		}
		return result;
	} // enumInstances()

	public Vector enumerateInstanceNames(OperationContext operationcontext,
			CIMObjectPath path, CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: enumInstanceNames() ->");
		Vector result;
		try{
			// Names come from their own helper call, not from enumInstances, so they can be
			// produced without building whole instances.
			List vssdList = vssdHelper.enumInstanceNames(ProviderUtils.getUserName(operationcontext));
			result = new Vector(vssdList.size());
			for (IBMP_VirtualSystemSettingDataInstance instance : (List<IBMP_VirtualSystemSettingDataInstance>)vssdList){
				// Each entry becomes an object path in the request's namespace, with no property
				// list.
				result.add(instance.toCIMObjectPath(path.getNameSpace()));
			}
		}  catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualSystemSettingDataProvider: enumInstanceNames() <-");
		}
		return result;
	} // enumInstanceNames()
	
	/**
	 * This provider only reads: every change operation and query answers CIM_ERR_NOT_SUPPORTED
	 * without touching the helper.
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
	 * ProviderUtils is set up here, so user-name lookups and other shared utilities are ready
	 * before the server routes requests to this provider.
	 */
	public void initialize(CIMOMHandle cimomhandle) throws CIMException {
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider : initialize()");
	} // initialize()

	/**
	 * Releases nothing: the helper holds no resources this class closes.
	 */
	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_VirtualSystemSettingDataProvider : cleanup()");
	} // cleanup()
}
