/*
 * Serves IO slot adapter RA setting data read-only as a CIM instance provider. Each read call gets
 * the user name from the operation context and passes it as an argument to the helper call,
 * instead of setting it on the helper beforehand as the Ethernet providers do. These methods are
 * not synchronized. The helper returns IBMP_IOSlotAdapterRASettingDataInstance objects, which this
 * class converts to CIMInstance or CIMObjectPath in the namespace of the request path. Write and
 * query operations throw CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_IOSlotAdapterRASettingDataProviderHelper;

import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

public class IBMP_IOSlotAdapterRASettingDataProvider implements
		InstanceProvider2 {

	/**
	 * Assigned in the constructor and shared by all requests, so the initial null is replaced
	 * before any call runs.
	 */
	private IBMP_IOSlotAdapterRASettingDataProviderHelper helper = null;

	/**
	 * constructor of the provider class
	 */
	public IBMP_IOSlotAdapterRASettingDataProvider() {
		helper = new IBMP_IOSlotAdapterRASettingDataProviderHelper();
	}


	/**
	 * An instance built from objectPath goes to the helper together with the user name. The helper
	 * reports with a boolean whether it found the entry, and the same object is then converted, so
	 * the found data comes back through it. False becomes CIM_ERR_NOT_FOUND.
	 */
	@Override
	public CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: getInstance() ->");
		// Vars
		IBMP_IOSlotAdapterRASettingDataInstance instance = null;

		try {
			// Create instance from the COP
			instance = new IBMP_IOSlotAdapterRASettingDataInstance(objectPath);

			// Get instance
			boolean success = helper.getInstance(ProviderUtils.getUserName(context), instance); // Success = true if we were able to find instance from the input COP

			// Check for success or not
			if (!success ) {
				// Not found
				throw new CIMException(CIMException.CIM_ERR_NOT_FOUND);
			}

			// propertyList restricts the properties in the returned CIMInstance.
			return instance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			// Only CIMException is caught, so other exceptions leave without the Log.log call,
			// though finally still logs the exit.
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: getInstance() <-");
		}
	}

	/**
	 * Asks the helper for every entry for this user, passing false as the second argument, and
	 * converts each one. For example, two entries give a Vector of two CIMInstances in the
	 * helper's order, and an empty list gives an empty Vector.
	 */
	@Override
	public Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: enumInstances() ->");
		
		// Vars
		Vector<CIMInstance> vectorOfCIMInstances = null;

		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);

			// Enumerate instances
			List<IBMP_IOSlotAdapterRASettingDataInstance> listOfIBMP_IOSlotAdapterRASettingDataInstance = helper.enumInstances(userName, false);
			
			// Fill the vector
			vectorOfCIMInstances = new Vector<CIMInstance>(listOfIBMP_IOSlotAdapterRASettingDataInstance.size());
			for (IBMP_IOSlotAdapterRASettingDataInstance instance : listOfIBMP_IOSlotAdapterRASettingDataInstance) {
				// Each conversion uses the request path's namespace and the same property filter.
				CIMInstance cimInstance = instance.toCIMInstance(objectPath.getNameSpace(), propertyList);
				vectorOfCIMInstances.add(cimInstance);
			}
			
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: enumerateInstances() <-");
		}
		return vectorOfCIMInstances;
	}

	/**
	 * Same as enumerateInstances but uses the helper's enumInstanceNames and produces only object
	 * paths, so propertyList does not apply. The Vector created first is replaced by one sized to
	 * the helper's list once that list is known.
	 */
	@Override
	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass)
			throws CIMException {
		Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: enumInstanceNames() ->");
		
		// Vars
		Vector<CIMObjectPath> vectorOfCIMObjectPaths = new Vector<CIMObjectPath>();

		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);

			// Enumerate instance names
			List<IBMP_IOSlotAdapterRASettingDataInstance> listOfIBMP_IOSlotAdapterRASettingDataInstance = helper.enumInstanceNames(userName, false);
			
			// Fill the vector
			vectorOfCIMObjectPaths = new Vector<CIMObjectPath>(listOfIBMP_IOSlotAdapterRASettingDataInstance.size());
			for (IBMP_IOSlotAdapterRASettingDataInstance instance : listOfIBMP_IOSlotAdapterRASettingDataInstance) {
				CIMObjectPath cimObjectPath = instance.toCIMObjectPath(objectPath.getNameSpace());
				vectorOfCIMObjectPaths.add(cimObjectPath);
			}
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider: enumerateInstanceNames() <-");
		}
		return vectorOfCIMObjectPaths;
	}

	
	/**
	 * The four write and query operations fail with CIM_ERR_NOT_SUPPORTED and never reach the
	 * helper.
	 */
	@Override
	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath objectPath, CIMInstance instance)
			throws CIMException {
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
		// Runs the shared ProviderUtils setup; the handle argument is not stored.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		// Only logs; the helper is left as it is.
		Log.logSysOut("IBMP_IOSlotAdapterRASettingDataProvider : cleanup()");
	}

	
}
