/*
 * Serves read-only CIM requests for IBMP_LANEndpoint through one shared helper that must be given
 * the caller's user name before each query. Each read method takes the helper's lock, sets the
 * user from the operation context, runs the query, and converts the resulting
 * IBMP_LANEndpointInstance objects into CIMInstance values or object paths in the request's
 * namespace. Create, modify, delete and query calls are refused with CIM_ERR_NOT_SUPPORTED. A
 * CIMException from any read is logged and rethrown unchanged, and each read writes entry and exit
 * trace lines.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_LANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_LANEndpointProviderHelper;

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
 * IBMP_LANEndpointProvider is an instance provider to support the enumeration 
 * properties under IBMP_LANEndpoint class.
 * It uses "IBMP_LANEndpointProviderHelper" to provide the implementation for 
 * its methods(getInstance() ,enumInstances() and enumInstanceNames()). This 
 * class implements "InstanceProvider2" to support all the associated methods.
 */

public class IBMP_LANEndpointProvider implements InstanceProvider2 {
	
	/**
	 * A single helper holds the user name between its setter and the query call. Both calls are
	 * made while holding the helper's lock, so concurrent requests on one provider object do not
	 * overwrite each other's user before the query runs.
	 */
	private IBMP_LANEndpointProviderHelper LANEndptHelper;
	
	public IBMP_LANEndpointProvider(){
		Log.logSysOut("IBMP_LANEndpointProvider: constructor()");
		this.LANEndptHelper = new IBMP_LANEndpointProviderHelper();
	} // constructor()
	
	public CIMInstance getInstance(OperationContext context, 
								   CIMObjectPath path,
								   CIMClass cimClass, 
								   boolean localOnly, 
								   boolean includeQualifiers,
								   String[] propertyList) throws CIMException{
		
		Log.logSysOut("IBMP_LANEndpointProvider: getInstance() ->");

		CIMInstance inst = null;
		try{
			// Here the lock also covers building and converting the instance, so the conversion
			// holds up other requests on this provider until it finishes.
			synchronized (this.LANEndptHelper) {
				this.LANEndptHelper.setUserName(ProviderUtils.getUserName(context));
				// gets instance
				IBMP_LANEndpointInstance LANEndptInstance = new IBMP_LANEndpointInstance(path);
				
				System.out.println("LANEndptInstance ::"+LANEndptInstance.toString());
				// A false result from the helper is reported as CIM_ERR_NOT_FOUND, which the catch
				// below logs and rethrows.
				if(!this.LANEndptHelper.getInstance(LANEndptInstance) || LANEndptInstance == null)
					throw new CIMException("CIM_ERR_NOT_FOUND");
				
				// convert into CIMInstance to return
				inst = LANEndptInstance.toCIMInstance(path.getNameSpace(), propertyList);
			}
		} catch(CIMException cme){
			Log.log(cme);
			throw cme;
		} finally {
			Log.logSysOut("IBMP_LANEndpointProvider: getInstance() <-");
		} // try-catch-finally
		return inst;
	} // getInstance()

	public Vector enumerateInstances(OperationContext context, 
									  CIMObjectPath path,
									  CIMClass cimClass,
									  boolean localOnly, 
									  boolean includeQualifiers,
									  String[] propertyList) throws org.pegasus.jmpi.CIMException {
		Log.logSysOut("IBMP_LANEndpointProvider: enumInstances() ->");
		Vector result;
		
		try {
			List LANEndptList;
			// Only setting the user and running the query are locked; the list is converted after
			// the lock is released, so other requests can use the helper meanwhile.
			synchronized (this.LANEndptHelper) {
				this.LANEndptHelper.setUserName(ProviderUtils.getUserName(context));
				// get list of existing IBMP_LANEndpoint
				LANEndptList = this.LANEndptHelper.enumInstances();
			}
			// No class-name check is made before the query; each entry of the helper's list
			// becomes one CIMInstance, in order, and an empty list gives an empty Vector.
			result = new Vector(LANEndptList.size());
			for (IBMP_LANEndpointInstance instance : (List<IBMP_LANEndpointInstance>)LANEndptList){
				result.add(instance.toCIMInstance(path.getNameSpace(), propertyList));
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_LANEndpointProvider: enumInstances() <-");
		} // try-catch-finally
		return result;
	} // enumInstances()

	public Vector enumerateInstanceNames(OperationContext context, 
										  CIMObjectPath path, 
										  CIMClass cimClass) throws org.pegasus.jmpi.CIMException{
		Log.logSysOut("IBMP_LANEndpointProvider: enumInstanceNames() ->");
		Vector result;
		
		try {
			List LANEndptList;
			synchronized (this.LANEndptHelper) {
				this.LANEndptHelper.setUserName(ProviderUtils.getUserName(context));
				LANEndptList = this.LANEndptHelper.enumInstanceNames();
			}
			// Conversion to object paths happens outside the lock for the same reason as in
			// enumerateInstances.
			result = new Vector(LANEndptList.size());
			for (IBMP_LANEndpointInstance instance : (List<IBMP_LANEndpointInstance>)LANEndptList){
				result.add(instance.toCIMObjectPath(path.getNameSpace()));
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_LANEndpointProvider: enumInstanceNames() <-");
		} // try-catch-finally
		return result;
	} // enumInstanceNames()
	
	/**
	 * Instances can only be read here; this and the other write and query methods fail at once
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
	 * Initializes ProviderUtils, whose getUserName each read method calls.
	 */
	public void initialize(CIMOMHandle cimomhandle) throws CIMException {
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_LANEndpointProvider : initialize()");

	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_LANEndpointProvider : cleanup()");

	}
}
