/*
 * Serves IO slot data read-only as a CIM instance provider. Each read call passes the caller's
 * user name from the operation context directly into a helper call. It gets IBMP_IOSlotInstance
 * objects back and converts them to CIMInstance or CIMObjectPath in the request path's namespace.
 * The read methods are not synchronized, and the helper receives the user name as an argument
 * rather than through a setter. Create, delete, set and query are refused with
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_IOSlotProviderHelper;

import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

public class IBMP_IOSlotProvider implements InstanceProvider2 {

	/**
	 * One helper for the provider's lifetime, assigned in the constructor before any request uses
	 * it.
	 */
	private IBMP_IOSlotProviderHelper helper = null;

	/**
	 * constructor of the provider class
	 */
	public IBMP_IOSlotProvider() {
		helper = new IBMP_IOSlotProviderHelper();
	}


	/**
	 * Builds an IBMP_IOSlotInstance from objectPath and hands it to the helper with the user name.
	 * True means the slot was found, and the same object is then converted with propertyList;
	 * false is reported as CIM_ERR_NOT_FOUND.
	 */
	@Override
	public CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_IOSlotProvider: getInstance() ->");
		// Vars
		IBMP_IOSlotInstance instance = null;

		try {
			// Create instance from the COP
			instance = new IBMP_IOSlotInstance(objectPath);

			// Get instance
			boolean success = helper.getInstance(ProviderUtils.getUserName(context),  instance);

			// Check for success or not
			if (!success) {
				// Not found
				throw new CIMException(CIMException.CIM_ERR_NOT_FOUND);
			}

			return instance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			// Non-CIM exceptions are not caught here, but the finally block still logs the exit.
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotProvider: getInstance() <-");
		}
	}

	/**
	 * Converts each slot the helper lists for this user, passing false as the helper's second
	 * argument. For example, five slots give a Vector of five CIMInstances in the helper's order.
	 */
	@Override
	public Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_IOSlotProvider: enumInstances() ->");
		
		// Vars
		Vector<CIMInstance> vectorOfCIMInstances = null;

		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);

			// Enumerate instances
			List<IBMP_IOSlotInstance> listOfIBMP_IOSlotAdapterRASettingDataInstance = helper.enumInstances(userName, false);
			
			// Fill the vector
			vectorOfCIMInstances = new Vector<CIMInstance>(listOfIBMP_IOSlotAdapterRASettingDataInstance.size());
			// Each conversion uses the request path's namespace and the same property filter.
			for (IBMP_IOSlotInstance instance : listOfIBMP_IOSlotAdapterRASettingDataInstance) {
				CIMInstance cimInstance = instance.toCIMInstance(objectPath.getNameSpace(), propertyList);
				vectorOfCIMInstances.add(cimInstance);
			}
			
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotProvider: enumerateInstances() <-");
		}
		return vectorOfCIMInstances;
	}

	/**
	 * Like enumerateInstances, but it returns only object paths from the helper's
	 * enumInstanceNames; an empty helper list yields an empty Vector.
	 */
	@Override
	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass)
			throws CIMException {
		Log.logSysOut("IBMP_IOSlotProvider: enumInstanceNames() ->");
		
		// Vars
		Vector<CIMObjectPath> vectorOfCIMObjectPaths = new Vector<CIMObjectPath>();

		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);

			// Enumerate instance names
			List<IBMP_IOSlotInstance> listOfIBMP_IOSlotAdapterRASettingDataInstance = helper.enumInstanceNames(userName, false);
			
			// Fill the vector
			vectorOfCIMObjectPaths = new Vector<CIMObjectPath>(listOfIBMP_IOSlotAdapterRASettingDataInstance.size());
			for (IBMP_IOSlotInstance instance : listOfIBMP_IOSlotAdapterRASettingDataInstance) {
				CIMObjectPath cimObjectPath = instance.toCIMObjectPath(objectPath.getNameSpace());
				vectorOfCIMObjectPaths.add(cimObjectPath);
			}
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotProvider: enumerateInstanceNames() <-");
		}
		return vectorOfCIMObjectPaths;
	}

	/**
	 * These four operations each throw CIM_ERR_NOT_SUPPORTED without calling the helper.
	 */
	@Override
	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	@Override
	public void deleteInstance(OperationContext context, CIMObjectPath objectPath) throws CIMException {
		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	@Override
	public Vector execQuery(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, String language, String query)
			throws CIMException {
		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	@Override
	public void setInstance(OperationContext context, CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	public void initialize(CIMOMHandle handle) throws CIMException {
		// Runs the shared ProviderUtils setup; the handle is not kept.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_IOSlotProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		// Only logs the shutdown; the helper is not touched.
		Log.logSysOut("IBMP_IOSlotProvider : cleanup()");
	}

	
}
