/*
 * Answers CIM instance and association requests for the IBMP_SystemIOSlot class by handing each
 * one, with the caller's user name taken from the operation context, to a single helper built in
 * the constructor. getInstance and the two enumerations turn the helper's
 * IBMP_SystemIOSlotInstance objects into CIM instances or object paths in the request's namespace.
 * The association and reference methods return the helper's Vector as it comes. Every method that
 * calls the helper logs any CIMException and rethrows it, so the caller sees the helper's error
 * code.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemIOSlotInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SystemIOSlotProviderHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * Implements the provider logic for the IBMP_SystemIOSlot class.
 */

public class IBMP_SystemIOSlotProvider implements InstanceProvider2,
		AssociatorProvider2 {

	/**
	 * One helper serves every request; the user name is passed on each call instead of being
	 * stored in the helper.
	 */
	private IBMP_SystemIOSlotProviderHelper helper = null;

	public IBMP_SystemIOSlotProvider () {
		this.helper = new IBMP_SystemIOSlotProviderHelper();
	}
	
	/**
	 * 
	 * This method returns the single instance of IBMP_SystemIOSlot
	 * 
	 */
	public CIMInstance getInstance(OperationContext context, CIMObjectPath cop,
			CIMClass cim_class, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList)
			throws CIMException {

		Log.logSysOut("IBMP_SystemIOSlotProvider: getInstance() ->");

		IBMP_SystemIOSlotInstance inst = null;
		try {
			// The instance starts out holding only the keys from the object path, and the helper
			// fills in the rest.
			inst = new IBMP_SystemIOSlotInstance(cop);

			// A false result from the helper becomes CIM_ERR_NOT_FOUND. The finally block still
			// writes the exit log when this is thrown.
			if (!helper.getInstance(ProviderUtils.getUserName(context),inst)) {
				throw new CIMException(
						CIMException.CIM_ERR_NOT_FOUND);
			}
			// The instance is converted in the request's namespace and given the requested
			// property list.
			return inst.toCIMInstance(cop.getNameSpace(), propertyList);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemIOSlotProvider: getInstance() <-");
		}
	}

	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath cop, CIMInstance cimInstance) throws CIMException {
		return null;
	}

	public void setInstance(OperationContext context, CIMObjectPath cop,
			CIMInstance cimInstance) throws CIMException {
	}

	public void deleteInstance(OperationContext context, CIMObjectPath cop)
			throws CIMException {
	}

	public Vector enumerateInstances(OperationContext context, CIMObjectPath instancePath,
			CIMClass cimClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList)
			throws CIMException {

		Log.logSysOut("IBMP_SystemIOSlotProvider: enumInstances() ->");

		Vector cimInstances = null;

		// The class name is matched without regard to case. Any other class skips the helper and
		// the method returns null rather than an empty Vector.
		if (instancePath.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot")) {
			try {
				// Only CIMException is caught below. The cast in the loop would throw
				// ClassCastException past that handler if the helper returned another type.
				List sysIOSlotInsts = helper.enumInstances(ProviderUtils.getUserName(context), true);
				// The Vector is sized from the helper's list, so for example 4 slots give capacity
				// 4 and no resizing while adding.
				cimInstances = new Vector(sysIOSlotInsts.size());
				for (Iterator it = sysIOSlotInsts.iterator(); it.hasNext();) {
					IBMP_SystemIOSlotInstance inst = (IBMP_SystemIOSlotInstance) it
							.next();
					cimInstances
							.add(inst.toCIMInstance(instancePath.getNameSpace(), propertyList));
				}
			} catch (CIMException e) {
				Log.log(e);
				throw e;
			} finally {
				// This exit message is written only on the matching-class path; the else branch
				// logs its own message instead.
				Log.logSysOut("IBMP_SystemIOSlotProvider: enumerateInstances() <-");
			}
		} else {
			Log
					.logSysOut("IBMP_SystemIOSlotProvider: Invalid CIM class for enumInstances");
		}
		return cimInstances;
	}

	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath instancePath,
			CIMClass cimClass)
			throws CIMException {
		Log.logSysOut("IBMP_SystemIOSlotProvider: enumInstanceNames() ->");

		Vector cimInstances = null;

		if (instancePath.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot")) {
			try {
				List sysIOSlotInsts = helper.enumInstanceNames(ProviderUtils.getUserName(context), true);
				cimInstances = new Vector(sysIOSlotInsts.size());
				for (Iterator it = sysIOSlotInsts.iterator(); it.hasNext();) {
					IBMP_SystemIOSlotInstance inst = (IBMP_SystemIOSlotInstance) it
							.next();
					// Each element becomes an object path in the request's namespace, which is
					// what enumerateInstanceNames must return.
					cimInstances.add(inst
							.toCIMObjectPath(instancePath.getNameSpace()));
				}
			} catch (CIMException e) {
				Log.log(e);
				throw e;
			} finally {
				Log
						.logSysOut("IBMP_SystemIOSlotProvider: enumerateInstanceNames() <-");
			}
		} else {
			Log
					.logSysOut("IBMP_SystemIOSlotProvider: Invalid CIM class for enumInstanceNames");
		}
		return cimInstances;
	}

	public Vector execQuery(OperationContext context, CIMObjectPath cop, CIMClass cimClass,
			String queryLanguage, String query) throws CIMException {
		return null;
	}

	public void initialize(CIMOMHandle handle) throws CIMException {
		// ProviderUtils.initialize is the one-time setup for the ProviderUtils class, done when
		// the provider is loaded.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_SystemIOSlotProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_SystemIOSlotProvider : cleanup()");
	}

	/**
	 * The associators() implementation delegates to the helper to return
	 * the associators of the given object path.
	 */
	public Vector associators(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, String resultClass, String role,
			String resultRole, boolean localOnly, boolean includeQualifiers,
			String[] propertyList) throws CIMException {

		Vector cimObjPaths = null;

		try {

			// The helper builds the result Vector itself. localOnly and includeQualifiers are not
			// passed to it, so they do not change the result.
			cimObjPaths = helper.associators(ProviderUtils.getUserName(context), objectName,
					assocName, resultClass, role, resultRole, propertyList);

		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}
		return cimObjPaths;
	}

	public Vector associatorNames(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, String resultClass, String role,
			String resultRole) throws CIMException {

		Vector cimObjPaths = null;

		try {
			// The object and association paths reach the helper exactly as the request gave them.
			cimObjPaths = helper.associatorNames(ProviderUtils.getUserName(context), objectName,
					assocName, resultClass, role, resultRole);

		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}
		return cimObjPaths;
	}

	public Vector references(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, String role, boolean localOnly,
			boolean includeQualifiers, String[] propertyList) throws CIMException {
		Log
				.logSysOut("In references of IBMP_SystemIOSlotSettingData role = "
						+ role + " assocName = " + objectName);

		Vector cimObjPaths = null;

		try {
			// Only the role and the property list narrow the result; the two boolean flags are not
			// used.
			cimObjPaths = helper.references(ProviderUtils.getUserName(context), objectName, assocName,
					role, propertyList);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}
		return cimObjPaths;
	}

	public Vector referenceNames(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, String role) throws CIMException {

		Log
				.logSysOut("In referenceNames of IBMP_SystemIOSlotSettingData");
		Log.logSysOut("IBMP_SystemIOSlotProvider: referenceNames() ->");

		Vector cimObjPaths = null;

		try {
			// The same call shape as references, but without a property list, because only object
			// paths come back.
			cimObjPaths = helper.referenceNames(ProviderUtils.getUserName(context), objectName,
					assocName, role);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}
		return cimObjPaths;
	}
}
