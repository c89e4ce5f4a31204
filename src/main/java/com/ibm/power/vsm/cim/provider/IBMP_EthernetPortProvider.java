/*
 * Serves the read side of a CIM instance provider for Ethernet ports. The CIM server calls
 * getInstance, enumerateInstances or enumerateInstanceNames. Each takes the caller's user name
 * from the operation context and stores it on one shared helper. It then asks that helper for port
 * objects and converts them into CIMInstance or CIMObjectPath values in the request's namespace.
 * Create, delete, set and query requests are refused with CIM_ERR_NOT_SUPPORTED, and every read
 * method logs its entry and exit and rethrows any CIMException unchanged.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_EthernetPortProviderHelper;

import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

public class IBMP_EthernetPortProvider implements InstanceProvider2 {
	/**
	 * One helper per provider object, shared by every request, so the user name set on it is
	 * overwritten by each call; the methods that use it are synchronized so calls do not overlap.
	 */
	private IBMP_EthernetPortProviderHelper ethPortHelper;

	
	/**
	 * Creates the one helper that every later request reuses; no port data is fetched here.
	 */
	public IBMP_EthernetPortProvider() {
		Log.logSysOut("IBMP_EthernetPortProvider: constructor()");
		ethPortHelper = new IBMP_EthernetPortProviderHelper();
	}
	
	/**
	 * Looks up the single port named by objectPath. A new IBMP_EthernetPortInstance built from the
	 * path is handed to the helper, which reports with a boolean whether it found the port. That
	 * same object is then converted, so the lookup result travels through the object rather than a
	 * return value. A false result becomes CIM_ERR_NOT_FOUND.
	 */
	@Override
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath,
			CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_EthernetPortProvider: getInstance() ->");
		IBMP_EthernetPortInstance ethInstance = null;

		try {

			// UserId
			String userName = ProviderUtils.getUserName(context);
			// The user name has to be set before the helper call, because the helper's getInstance
			// receives only the instance.
			ethPortHelper.setUserName(userName);
			ethInstance = new IBMP_EthernetPortInstance(objectPath);
			// Prints the instance built from the path to standard output, separately from the Log
			// calls.
			System.out.println("ethInstance ::" + ethInstance.toString());
			boolean success = ethPortHelper.getInstance(ethInstance);
			if (success == false || (ethInstance == null)) {
				throw new CIMException(CIMException.CIM_ERR_NOT_FOUND);
			}
			// The namespace comes from the request path, and propertyList limits which properties
			// go into the result.
			return ethInstance.toCIMInstance(objectPath.getNameSpace(),
					propertyList);
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			// Only CIMException is caught, so any other exception leaves without Log.log, though
			// the finally block still logs the exit line.
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortProvider: getInstance() <-");
		}
	}

	/**
	 * Lists every port the helper returns for this user and turns each into a CIMInstance with the
	 * same namespace and property filter. For example, three ports from the helper give a Vector
	 * of three instances in the helper's order, and an empty list gives an empty Vector.
	 */
	@Override
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath,
			CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_EthernetPortProvider: enumInstances() ->");
		Vector<CIMInstance> listOfCIMInstances = null;
		try {

			// Get user name
			String userName = ProviderUtils.getUserName(context);
			ethPortHelper.setUserName(userName);
			List<IBMP_EthernetPortInstance> listOfIBMP_EthernetPortInstances = ethPortHelper.enumInstances();
			// Capacity equals the list size, so the Vector never has to grow while it is filled.
			listOfCIMInstances = new Vector(listOfIBMP_EthernetPortInstances.size());
			for (IBMP_EthernetPortInstance ethPortInstance : listOfIBMP_EthernetPortInstances) {
				CIMInstance cimInstance = ethPortInstance.toCIMInstance(objectPath.getNameSpace(), propertyList);
				listOfCIMInstances.add(cimInstance);
			}
			
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortProvider: enumInstances() <-");
		}
		// Reached only after the finally block has logged the exit; a thrown exception skips this
		// return.
		return listOfCIMInstances;
	
	}

	/**
	 * Follows the same steps as enumerateInstances but calls the helper's enumInstanceNames and
	 * converts each object only to a CIMObjectPath, so no property list applies.
	 */
	@Override
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath,
			CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_EthernetPortProvider: enumInstanceNames() ->");
		Vector<CIMObjectPath> listOfCIMObjectPaths = null;
		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortHelper.setUserName(userName);

			List<IBMP_EthernetPortInstance> listOfIBMP_EthernetPortInstances = ethPortHelper.enumInstanceNames();
			listOfCIMObjectPaths = new Vector(listOfIBMP_EthernetPortInstances.size());
			for (IBMP_EthernetPortInstance ethPortInstance : listOfIBMP_EthernetPortInstances) {
				CIMObjectPath cimObjectPath = ethPortInstance.toCIMObjectPath(objectPath.getNameSpace());
				listOfCIMObjectPaths.add(cimObjectPath);
			}
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortProvider: enumInstanceNames() <-");
		}
		return listOfCIMObjectPaths;
	}

	/**
	 * The four write and query operations below each throw CIM_ERR_NOT_SUPPORTED without touching
	 * the helper, which leaves this provider read-only.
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

	/**
	 * Public method to initialize/instantiate itself
	 * 
	 * @param handle
	 * @throws CIMException
	 */
	public void initialize(CIMOMHandle handle) throws CIMException {
		// Runs the shared ProviderUtils setup; the helper already exists from the constructor, and
		// the handle is not kept.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_EthernetPortProvider : initialize()");
	}

	/**
	 * To clean or release resources upon shutdown
	 */
	public void cleanup() throws CIMException {
		// Only logs; the helper is neither reset nor released.
		Log.logSysOut("IBMP_EthernetPortProvider : cleanup()");
	}
}
