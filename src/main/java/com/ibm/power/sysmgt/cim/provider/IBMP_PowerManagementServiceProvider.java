/*
 * Serves CIM requests for the power management service: get and enumerate return instances built
 * from the access layer, and invokeMethod turns service methods into power-state changes. Each
 * request builds a fresh IBMP_PowerManagementServiceInterface bound to the caller's user name from
 * the operation context, so the provider keeps no state between calls. An incoming object path
 * becomes an IBMP_PowerManagementServiceInstance through convertFromObjectPath, is filled or acted
 * on by the interface, and is mapped back to CIM form with makeInstance or makeObjectPath. Create,
 * modify, delete and query requests are rejected with CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_PowerManagementServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_PowerManagementServiceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class IBMP_PowerManagementServiceProvider implements MethodProvider2, InstanceProvider2 {

	public IBMP_PowerManagementServiceProvider() {
		Log.logSysOut("IBMP_PowerManagementServiceProvider: constructor()");
	}

	public CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass,
			boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
		final String methodName = "getInstance()";
		Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " ->");
		CIMException exception = null;

		try {
			String username = ProviderUtils.getUserName(context);
			IBMP_PowerManagementServiceInterface iPowerManagementServiceInterface = new IBMP_PowerManagementServiceInterface(
					username);

			// Only the four key properties come from the path; the same object is then handed to
			// the interface and on to makeInstance, so whatever getInstance sets on it is what the
			// client receives.
			IBMP_PowerManagementServiceInstance pmsInstance = convertFromObjectPath(objectPath);

			boolean found = iPowerManagementServiceInterface.getInstance(pmsInstance);
			// A false result becomes CIM_ERR_NOT_FOUND, which the first catch rethrows unchanged
			// rather than wrapping it in CIM_ERR_FAILED.
			if (!found) {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}

			return makeInstance(propertyList, pmsInstance);
		} catch (CIMException e) {
			// CIMExceptions keep their own status code; any other Throwable reaches the client
			// only as CIM_ERR_FAILED, with the original cause kept in the log.
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable t) {
			exception = new CIMException("CIM_ERR_FAILED");
			t.printStackTrace();
			Log.log(t);
			throw exception;
		} finally {
			Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " <-");
		}
	}

	public CIMValue invokeMethod(OperationContext context, CIMObjectPath objectPath, String methodName, Vector inParams,
			Vector outParams) throws CIMException {
		final String methodNameString = "invokeMethod()";
		Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodNameString + " ->");
		CIMException exception = null;
		CIMValue returnValue = null;

		Log.logSysOut("ObjectPath provided: " + objectPath.toString());

		try {
			String username = ProviderUtils.getUserName(context);
			IBMP_PowerManagementServiceInterface iPowerManagementServiceInterface = new IBMP_PowerManagementServiceInterface(
					username);

			IBMP_PowerManagementServiceInstance pmsInstance = convertFromObjectPath(objectPath);

			// Name must be present, and SystemName must yield both an MTMS value and an LPAR id
			// through ProviderUtils; otherwise CIM_ERR_METHOD_NOT_AVAILABLE is returned before any
			// power change is attempted.
			if (pmsInstance.getName() == null || ProviderUtils.getMtmsFromSystemName(pmsInstance.getSystemName()) == null
					|| ProviderUtils.getLparIdFromSystemName(pmsInstance.getSystemName()) == null) {
				throw new CIMException("CIM_ERR_METHOD_NOT_AVAILABLE");
			}

			// Method names match case-insensitively. The three named methods are fixed power-state
			// requests: StartService sends 1, StopService sends 6 and BootToOF sends 4, all codes
			// that SetPowerState also accepts directly.
			if ("StartService".equalsIgnoreCase(methodName)) {
				UnsignedInt32 returnVal = iPowerManagementServiceInterface.SetPowerState(pmsInstance, (short) 1);
				returnValue = new CIMValue(returnVal);
			} else if ("StopService".equalsIgnoreCase(methodName)) {
				UnsignedInt32 returnVal = iPowerManagementServiceInterface.SetPowerState(pmsInstance, (short) 6);
				returnValue = new CIMValue(returnVal);
			} else if ("BootToOF".equalsIgnoreCase(methodName)) {
				UnsignedInt32 returnVal = iPowerManagementServiceInterface.SetPowerState(pmsInstance, (short) 4);
				returnValue = new CIMValue(returnVal);
			} else if ("SetPowerState".equalsIgnoreCase(methodName)) {
				// The first entry of the list returned for the SetPowerState parameter names is
				// the requested state; it is cast to UnsignedInt16, so a value of another type
				// ends as a ClassCastException and is reported as CIM_ERR_FAILED.
				UnsignedInt16 val = (UnsignedInt16) ProviderUtils.checkMethodPropertyNames(
						IBMP_PowerManagementServiceInstance.METH_PROPERTY_NAMES_SETPOWERSTATE, inParams).get(0);

				// Only states 1, 4, 5 and 6 are forwarded; for example a PowerState of 2 falls to
				// default and is rejected with CIM_ERR_INVALID_PARAMETER without touching the
				// system.
				switch (val.intValue()) {
				case 1:
				case 4:
				case 5:
				case 6:
					UnsignedInt32 returnVal = iPowerManagementServiceInterface.SetPowerState(pmsInstance,
							val.shortValue());
					returnValue = new CIMValue(returnVal);
					break;
				default:
					exception = new CIMException("CIM_ERR_INVALID_PARAMETER");
					Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodNameString + " <- "
							+ "CIM_ERR_INVALID_PARAMETER" + ": PowerState=" + val.intValue());
					throw exception;
				}
			} else {
				exception = new CIMException("CIM_ERR_METHOD_NOT_FOUND");
				Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodNameString + " <- "
						+ "CIM_ERR_METHOD_NOT_FOUND" + ": " + methodName);
				throw exception;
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
			Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodNameString + " <-");
		}

		// Reached only after a branch above has set returnValue, because every other path leaves
		// by an exception.
		return returnValue;
	}

	/**
	 * The path carries every key that convertFromObjectPath reads, in the namespace of basePath,
	 * so a name returned by enumerateInstanceNames holds all the keys getInstance and invokeMethod
	 * read back.
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath basePath, IBMP_PowerManagementServiceInstance pmsInst)
			throws CIMException {

		CIMObjectPath newPath = new CIMObjectPath("IBMP_PowerManagementService", basePath.getNameSpace());

		newPath.addKey("CreationClassName", new CIMValue(pmsInst.getCreationClassName()));
		newPath.addKey("Name", new CIMValue(pmsInst.getName()));
		newPath.addKey("SystemCreationClassName", new CIMValue(pmsInst.getSystemCreationClassName()));
		newPath.addKey("SystemName", new CIMValue(pmsInst.getSystemName()));

		return newPath;
	}

	/**
	 * The four keys are always set; only Description and EnabledState go through
	 * setPropertyIfNeeded with the property list, which getInstance and enumerateInstances pass
	 * straight from the request.
	 */
	public static CIMInstance makeInstance(String[] propertyNames, IBMP_PowerManagementServiceInstance pmsInst)
			throws CIMException {

		CIMInstance cimInstance = new CIMInstance(pmsInst.getClassName());

		cimInstance.setProperty("CreationClassName", new CIMValue(pmsInst.getCreationClassName()));
		cimInstance.setProperty("Name", new CIMValue(pmsInst.getName()));
		cimInstance.setProperty("SystemCreationClassName", new CIMValue(pmsInst.getSystemCreationClassName()));
		cimInstance.setProperty("SystemName", new CIMValue(pmsInst.getSystemName()));

		ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", pmsInst.getDescription(), propertyNames);
		ProviderUtils.setPropertyIfNeeded(cimInstance, "EnabledState", pmsInst.getEnabledState(), propertyNames);

		return cimInstance;
	}

	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath newInstanceName, CIMInstance newInstance)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext context, CIMObjectPath instanceName, CIMInstance newInstance)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext context, CIMObjectPath instanceName) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Each access-layer instance becomes one CIMInstance in list order; an empty list gives an
	 * empty Vector, and a null list fails on size() and is reported as CIM_ERR_FAILED.
	 */
	public Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass cimClass,
			boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
		final String methodName = "enumerateInstances()";
		Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " ->");
		CIMException exception = null;
		List<IBMP_PowerManagementServiceInstance> pmsInstances = null;
		Vector<CIMInstance> ret = null;

		try {
			String username = ProviderUtils.getUserName(context);
			IBMP_PowerManagementServiceInterface iPowerManagementServiceInterface = new IBMP_PowerManagementServiceInterface(
					username);

			pmsInstances = iPowerManagementServiceInterface.enumInstances();

			ret = new Vector<CIMInstance>(pmsInstances.size());

			for (IBMP_PowerManagementServiceInstance pmsInstance : pmsInstances) {
				ret.add(makeInstance(propertyList, pmsInstance));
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
			Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " <-");
		}

		return (ret);
	}

	/**
	 * Asks the interface only for names and returns object paths in the namespace of the request
	 * path.
	 */
	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass)
			throws CIMException {
		final String methodName = "enumerateInstanceNames()";
		Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " ->");
		CIMException exception = null;
		List<IBMP_PowerManagementServiceInstance> pmsInstances = null;
		Vector<CIMObjectPath> ret = new Vector<CIMObjectPath>();

		try {
			String username = ProviderUtils.getUserName(context);
			IBMP_PowerManagementServiceInterface iPowerManagementServiceInterface = new IBMP_PowerManagementServiceInterface(
					username);

			pmsInstances = iPowerManagementServiceInterface.enumInstanceNames();

			ret = new Vector<CIMObjectPath>(pmsInstances.size());

			for (IBMP_PowerManagementServiceInstance pmsInstance : pmsInstances) {
				ret.add(makeObjectPath(path, pmsInstance));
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
			Log.logSysOut("IBMP_PowerManagementServiceProvider: " + methodName + " <-");
		}

		return (ret);
	}

	public Vector execQuery(OperationContext context, CIMObjectPath path, CIMClass cimClass, String queryString,
			String queryLanguage) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void initialize(CIMOMHandle handle) throws CIMException {
		Log.logSysOut("IBMP_PowerManagementServiceProvider: initialize()");

		// The provider has no fields of its own, so setup is limited to ProviderUtils.
		ProviderUtils.initialize();
	}

	/**
	 * Nothing to release, since each interface object is created per request and dropped when that
	 * request returns.
	 */
	public void cleanup() throws CIMException {

	}

	/**
	 * The keys are read by name and passed to the constructor in its own order: system creation
	 * class, system name, creation class, then name. invokeMethod checks only Name and SystemName
	 * before acting on the result.
	 */
	public static IBMP_PowerManagementServiceInstance convertFromObjectPath(CIMObjectPath objectPath) {
		String name;
		String systemName;
		String systemCreationClassName;
		String creationClassName;

		name = objectPath.getKeyValue("Name");

		systemName = objectPath.getKeyValue("SystemName");

		systemCreationClassName = objectPath.getKeyValue("SystemCreationClassName");

		creationClassName = objectPath.getKeyValue("CreationClassName");

		return (new IBMP_PowerManagementServiceInstance(systemCreationClassName, systemName, creationClassName, name));
	}
}
