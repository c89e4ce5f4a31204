/*
 * Serves CIM requests for IBMP_IOSlotSettingData by passing each instance, enumeration and
 * association call to one helper object, along with the caller's user name read from the operation
 * context on every call rather than stored. Get and enumerate calls turn the helper's
 * IBMP_IOSlotSettingDataInstance objects into CIMInstance or CIMObjectPath values in the request's
 * namespace, while association calls return the helper's Vector unchanged. Each delegating method
 * logs a CIMException and rethrows it as is; other exceptions are not caught here. Entry and exit
 * trace lines wrap the get and enumerate calls, the exit line coming from a finally block so it is
 * written on failure too.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_IOSlotSettingDataProviderHelper;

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

public class IBMP_IOSlotSettingDataProvider implements InstanceProvider2,	AssociatorProvider2 {

	/**
	 * Created once per provider object and shared by all requests; the user name goes with each
	 * helper call as an argument, so this class stores no user in the helper between calls.
	 */
	private IBMP_IOSlotSettingDataProviderHelper helper;

	public IBMP_IOSlotSettingDataProvider() {
		helper = new IBMP_IOSlotSettingDataProviderHelper();
	}

	public CIMInstance getInstance(OperationContext context,
			CIMObjectPath objectPath, CIMClass cimClass, boolean local,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_IOSlotSettingDataProvider: getInstance() ->");
        CIMInstance inst = null;

		try {
            // The instance starts from the requested object path and is handed to the helper,
            // which returns false when it has no match for this user; false becomes
            // CIM_ERR_NOT_FOUND.
            IBMP_IOSlotSettingDataInstance vmInstance = new IBMP_IOSlotSettingDataInstance(objectPath);
            if (!this.helper.getInstance(ProviderUtils.getUserName(context), vmInstance)) {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }

            // The namespace comes from the incoming path so the result is reported where it was
            // asked for; propertyList is passed through unchanged.
            inst = vmInstance.toCIMInstance(objectPath.getNameSpace(), propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_IOSlotSettingDataProvider: getInstance() <-");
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
		Log.logSysOut("IBMP_IOSlotSettingDataProvider: enumInstances() ->");
        Vector result = null;

		// The class check ignores case, so a path naming ibmp_ioslotsettingdata passes; any other
		// class name returns null without calling the helper, and no exit trace is written because
		// the return comes before the try.
		if (!path.getObjectName().equalsIgnoreCase("IBMP_IOSlotSettingData")) {
			Log.logSysOut("IBMP_IOSlotSettingDataProvider: Invalid CIM class for enumInstances");
			return result;	// null
		}

		try {
            List userList = this.helper.enumInstances(ProviderUtils.getUserName(context));

            // Sized to the helper's list and filled in list order, so an empty list gives an empty
            // Vector, not null.
            result = new Vector(userList.size());
            for (IBMP_IOSlotSettingDataInstance instance : (List<IBMP_IOSlotSettingDataInstance>)userList) {
                result.add(instance.toCIMInstance(path.getNameSpace(), propertyList));
            }
        } catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_IOSlotSettingDataProvider: enumerateInstances() <-");
		}

		return result;
	}

	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_IOSlotSettingDataProvider: enumInstanceNames() ->");
        Vector result = null;

        // Same class check as enumerateInstances: a mismatch gives null rather than an empty
        // Vector.
        if (!path.getObjectName().equalsIgnoreCase("IBMP_IOSlotSettingData")) {
			Log.logSysOut("IBMP_IOSlotSettingDataProvider: Invalid CIM class for enumInstanceNames");
			return result;	// null
		}

		try {
            List userList = this.helper.enumInstanceNames(ProviderUtils.getUserName(context));

            result = new Vector(userList.size());
            for (IBMP_IOSlotSettingDataInstance instance : (List<IBMP_IOSlotSettingDataInstance>)userList) {
                // Only object paths are built here, so no property list is involved.
                result.add(instance.toCIMObjectPath(path.getNameSpace()));
            }
        } catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_IOSlotSettingDataProvider: enumerateInstanceNames() <-");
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

        Log.logSysOut("IBMP_IOSlotSettingDataProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_IOSlotSettingDataProvider : cleanup()");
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
			// Whatever the helper returns is passed straight back, with no conversion and no class
			// check here.
			vIns = this.helper.associators(ProviderUtils.getUserName(operationcontext), 
                    objectName, assocName, resultObjectName, role, resultRole, propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		}

		return vIns;
	}

	public Vector associatorNames(OperationContext operationcontext,
			CIMObjectPath objectName, CIMObjectPath assocName,
			String resultObjectName, String role, String resultRole)
			throws CIMException {
		Vector vIns = null;

		try {
			vIns = this.helper.associatorNames(ProviderUtils.getUserName(operationcontext), 
                    objectName, assocName, resultObjectName, role, resultRole);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		}

		return vIns;
	}

	public Vector references(OperationContext operationcontext,
			CIMObjectPath objectName, CIMObjectPath assocName, String role,
			boolean isIncludeQualifiers, boolean isIncludeClassOrigin,
			String[] propertyList) throws CIMException {
		Log.logSysOut("In references of IBMP_IOSlotSettingData role = " + role + " assocName = " + objectName);
		Vector vInst = null;

		try {
			// Unlike associators, this call passes the property list but has no resultObjectName
			// or resultRole to forward.
			vInst = this.helper.references(ProviderUtils.getUserName(operationcontext), objectName,
					assocName, role, propertyList);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		}

		return vInst;
	}

	public Vector referenceNames(OperationContext operationcontext,
			CIMObjectPath objectPath, CIMObjectPath assocClass, String role)
			throws CIMException {
		Log.logSysOut("In referenceNames of IBMP_IOSlotSettingData");
		Log.logSysOut("IBMP_IOSlotSettingDataProvider: referenceNames() ->");
		Vector vInstNames = null;

		try {
			vInstNames = this.helper.referenceNames(ProviderUtils.getUserName(operationcontext),
					objectPath, assocClass, role);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		}

		return vInstNames;
    }
}
