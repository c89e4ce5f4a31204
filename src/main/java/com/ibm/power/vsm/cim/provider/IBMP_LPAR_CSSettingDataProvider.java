/*
 * Serves CIM instance and association requests for IBMP_LPAR_CSSettingData by handing each one to
 * a shared helper together with the caller's user name from the operation context. Get and
 * enumerate calls convert the helper's IBMP_LPAR_CSSettingDataInstance objects into CIMInstance or
 * CIMObjectPath values in the requested namespace; association calls return the helper's Vector
 * directly. Every delegating method logs a CIMException and lets it through unchanged, and turns
 * any other Throwable into CIM_ERR_FAILED after logging it, so callers of these methods see only
 * CIM errors.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_LPAR_CSSettingDataProviderHelper;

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

public class IBMP_LPAR_CSSettingDataProvider implements InstanceProvider2,	AssociatorProvider2 {

	/**
	 * The user name goes with each helper call instead of being stored in the helper, and no
	 * method here locks it.
	 */
	private IBMP_LPAR_CSSettingDataProviderHelper helper;

	public IBMP_LPAR_CSSettingDataProvider() {
		helper = new IBMP_LPAR_CSSettingDataProviderHelper();
	}

	public CIMInstance getInstance(OperationContext context,
			CIMObjectPath objectPath, CIMClass cimClass, boolean local,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: getInstance() ->");
		CIMInstance inst = null;

		try {
			// The instance starts from the requested path; the helper returns false when nothing
			// matches for this user, which becomes CIM_ERR_NOT_FOUND.
			IBMP_LPAR_CSSettingDataInstance iopoolinstance = new IBMP_LPAR_CSSettingDataInstance(
					objectPath);
			if(!this.helper.getInstance(ProviderUtils.getUserName(context), iopoolinstance))
				throw new CIMException("CIM_ERR_NOT_FOUND");

			inst = iopoolinstance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}finally {
			Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: getInstance() <-");
		}

		return inst;
	}

	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
		return null;
	}

	public void setInstance(OperationContext context,
			CIMObjectPath objectPath, CIMInstance instance) throws CIMException {
	}

	public void deleteInstance(OperationContext context, CIMObjectPath objectPath)
			throws CIMException {
	}

	public Vector enumerateInstances(OperationContext context,
		      CIMObjectPath path,
		      CIMClass cimClass,
		      boolean local,
		      boolean includeQualifiers,
		      String[] propertyList) throws CIMException {
		Vector result = null;

		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: enumInstances() ->");

		// Case-insensitive class check; for another class this returns null before the try, so
		// neither the helper nor the exit trace runs.
		if (!path.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData")) {
			Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: Invalid CIM class for enumInstances");
			return result;	// null
		}

		try {
			List userList = this.helper.enumInstances(ProviderUtils.getUserName(context));

			// One result per helper entry, in the helper's order; an empty list yields an empty
			// Vector.
			result = new Vector(userList.size());
			for (IBMP_LPAR_CSSettingDataInstance instance : (List<IBMP_LPAR_CSSettingDataInstance>)userList) {
				result.add(instance.toCIMInstance(path.getNameSpace(), propertyList));
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
			Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: enumerateInstances() <-");
		}

		return result;
	}

	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass) throws CIMException {
		Vector result = null;

		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: enumInstanceNames() ->");

		// A mismatched class name again gives null rather than an empty Vector.
		if (!path.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData")) {
			Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: Invalid CIM class for enumInstanceNames");
			return result;	// null
		}

		try {
			List userList = this.helper.enumInstanceNames(ProviderUtils.getUserName(context));

			result = new Vector(userList.size());
			for (IBMP_LPAR_CSSettingDataInstance instance : (List<IBMP_LPAR_CSSettingDataInstance>)userList) {
				// Only the request's namespace is needed to build each object path.
				result.add(instance.toCIMObjectPath(path.getNameSpace()));
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
			Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: enumerateInstanceNames() <-");
		}

		return result;
	}

	public Vector execQuery(OperationContext context,
			CIMObjectPath objectPath,
			CIMClass cimClass,
			String queryName,
			String queryLanguage) throws CIMException {
		return null;
	}

	public void initialize(CIMOMHandle cimomhandle) throws CIMException {
		ProviderUtils.initialize();

		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider : cleanup()");
	}

	public Vector associators(OperationContext operationcontext, 
			CIMObjectPath objectName, 
			CIMObjectPath assocName,
			String resultObjectName, 
			String role, 
			String resultRole, 
			boolean isIncludeQualifiers,
			boolean isIncludeClassOrigin, 
			String[] propertyList) throws CIMException {
		Vector vIns = null;

		try {
			// The helper result is returned as is; unlike the enumeration methods, no class check
			// is made on objectName here.
			vIns = this.helper.associators(ProviderUtils.getUserName(operationcontext), 
					objectName, assocName, resultObjectName, role, resultRole, propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}

		return vIns;
	}

	public Vector associatorNames(OperationContext operationcontext, 
			CIMObjectPath objectName, 
			CIMObjectPath assocName,
			String resultObjectName, 
			String role, 
			String resultRole)
			throws CIMException {
		Vector vIns = null;

		try {
			vIns = this.helper.associatorNames(ProviderUtils.getUserName(operationcontext), 
					objectName, assocName, resultObjectName, role, resultRole);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}

		return vIns;
	}

	public Vector references(OperationContext operationcontext,
			CIMObjectPath objectName, CIMObjectPath assocName, String role,
			boolean isIncludeQualifiers, boolean isIncludeClassOrigin,
			String[] propertyList) throws CIMException {
		Log.logSysOut("In references of IBMP_LPAR_CSSettingData role = " + role + " assocName = " + objectName);
		Vector vInst = null;

		try {
			// Unlike associators, only the role and property list go with the paths; there is no
			// result class or result role for this call.
			vInst = this.helper.references(ProviderUtils.getUserName(operationcontext), objectName,
					assocName, role, propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}

		return vInst;
	}

	public Vector referenceNames(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMObjectPath assocClass, String role)
			throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSSettingDataProvider: referenceNames() ->");
		Vector vInstNames = null;

		try {
			// Only names are returned, so no property list is passed to the helper.
			vInstNames = this.helper.referenceNames(ProviderUtils.getUserName(operationcontext),
					objectPath, assocClass, role);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}

		return vInstNames;
	}

}
