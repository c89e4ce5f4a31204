package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemMemoryInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_SystemMemoryProviderHelper;
import com.ibm.power.vsm.cim.access.InstanceProviderUtils;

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
 * Provide means of accessing the system memory resources.
 * Clients can use this class to get the instance
 * of system memory instance or associator/reference information
 */
public class IBMP_SystemMemoryProvider implements InstanceProvider2, AssociatorProvider2 {

	/**
	 * The helper is shared by every request this provider serves. Each operation sets the user
	 * name, and usually the namespace, on it before use, so those settings carry over to the next
	 * call.
	 */
	private IBMP_SystemMemoryProviderHelper sysMemHelper;
    public IBMP_SystemMemoryProvider() {
    	Log.logSysOut("IBMP_SystemMemoryProvider: constructor()");
    	sysMemHelper = new IBMP_SystemMemoryProviderHelper();
    }

    /**
     * Get a known system memory instance - this method is called when client attempts to access 
     * a specific instance exists for a particular system. Returns the expected instance else throws an exception
     * 
     * @return returns the system memory instance
     */
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath reference,
			CIMClass cc, boolean localOnly, boolean includeQualifiers,
			java.lang.String[] propertyList) throws CIMException {
		
		Log.logSysOut("IBMP_SystemMemoryProvider: getInstance() ->");
		
		CIMInstance cimInstance = null;
		try {
			// The user name is set before the lookup, so the helper works with the caller's
			// identity and not with one left over from an earlier request.
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));			
			IBMP_SystemMemoryInstance instance = new IBMP_SystemMemoryInstance(reference);			
			// The null check runs after the helper call and can never be false for a freshly
			// constructed object. Only the helper's boolean decides between returning the instance
			// and NOT_FOUND.
			if (sysMemHelper.getInstance(instance) && instance != null) {			
				/*Converts the instance to a CIMInstance*/
				cimInstance = instance.toCIMInstance(reference.getNameSpace(), propertyList);
			} else {				
				// A false result from the helper is reported to the client as CIM_ERR_NOT_FOUND
				// rather than as a null instance.
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
		} catch (CIMException e) {
			Log.log(e);
			// The exception is logged and rethrown unchanged, so the CIM error code reaches the
			// client as is. The finally block still writes the exit trace.
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: getInstance() <-");
		}
		return cimInstance;		
	}

	/**
	 * This method creates an instance of IBMP_SystemMemory  - this method is not supported 
	 */
	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath reference, CIMInstance ci) throws CIMException {
		// Creation is refused with CIM_ERR_NOT_SUPPORTED, unlike the SCSI port provider, which
		// silently returns null.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * This method updates an instance of IBMP_SystemMemory  - this method is not supported 
	 */
	public void setInstance(OperationContext context, CIMObjectPath reference,
			CIMInstance ci) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * This method deletes an instance of IBMP_SystemMemory  - this method is not supported
	 */
	public void deleteInstance(OperationContext context, CIMObjectPath reference)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 *  provides all the system memory instances.
	 *  
	 * @return returns the system memory instances
	 */
	public synchronized Vector enumerateInstances(OperationContext context,
			CIMObjectPath reference, CIMClass cc, boolean localOnly,
			boolean includeQualifiers, java.lang.String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: enumInstances() ->");
		Vector result = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			// The namespace must be set before enumerating, since the helper builds the returned
			// objects itself from propertyList and is given no namespace argument.
			sysMemHelper.setNamespace(reference.getNameSpace());
			List sysMemories = sysMemHelper.enumInstances(propertyList);
			// The helper's result is sized into a Vector because the JMPI interface returns
			// Vector. An empty list yields an empty Vector, never null.
			result = new Vector(sysMemories.size());
			result.addAll(sysMemories);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: enumInstances() <-");
		}
		return result;		
	}

	/**
	 * This method returns the names of all the known system memory instances.
	 * 
	 * @return returns the system memory instance names
	 */
	public synchronized Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath reference, CIMClass cc) throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: enumInstanceNames() ->");
		Vector result = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			sysMemHelper.setNamespace(reference.getNameSpace());
			List sysMemories = sysMemHelper.enumInstanceNames();
			result = new Vector(sysMemories.size());
			result.addAll(sysMemories);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: enumInstanceNames() <-");
		}
		return result;
	}

	/**
	 * Fetches the associated CIM objects for a resource instance
	 * 
	 * @return Vector of associated objects
	 */
	public synchronized Vector associators(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, java.lang.String role,
			java.lang.String resultClass, java.lang.String assocClass,
			boolean includeQualifiers, boolean includeClassOrigin,
			java.lang.String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: associators() ->");

		Vector resultVec = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			// The namespace comes from objectName, while the lookup below uses the converted
			// assocName.
			sysMemHelper.setNamespace(objectName.getNameSpace());
			
			// The association path is converted from its MTMS form to the internal format before
			// the helper sees it. The same converted path is used for both lookup and filtering.
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			
			List assocs = sysMemHelper.getAssociators(internalObjName, resultClass, assocClass, role, propertyList);
			
			// When the helper returns null, the method returns null rather than an empty Vector.
			if (assocs != null) {
				resultVec = new Vector(assocs.size());
				resultVec.addAll(assocs);
			}
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: associators() <-");
		}
		return resultVec;
	}

	/**
	 * Fetches the associated CIM objects for a resource instance
	 * 
	 * @return List of associated objects
	 */
	public synchronized Vector associatorNames(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, java.lang.String role,
			java.lang.String resultClass, java.lang.String assocClass)
			throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: associatorNames() ->");
		Vector resultVec = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			sysMemHelper.setNamespace(objectName.getNameSpace());
			
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			// The flag true asks for name-only instances. The full-object operations pass false.
			List memoryInst = sysMemHelper.makeInstancesFromCOP(internalObjName, true);
			
			// No matching instances gives a null result, not an empty Vector.
			if (memoryInst != null) {
				List assocs = AssociationProviderUtils.getAssociatorObjectPaths(memoryInst, internalObjName, resultClass, assocClass, role, true);
				resultVec = new Vector(assocs.size());
				resultVec.addAll(assocs);
			}			
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: associatorNames() <-");
		}
		return resultVec;
	}

	/**
	 * Fetches the associated CIM objects for a resource instance
	 * 
	 * @return Vector of associated objects
	 */
	public synchronized Vector references(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, java.lang.String role, 
			boolean includeQualifiers, boolean includeClassOrigin,
			java.lang.String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: references() ->");

		Vector resultVec = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			// Unlike the associator methods, the namespace here is taken from assocName.
			sysMemHelper.setNamespace(assocName.getNameSpace());
			
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);

			List memoryInst = sysMemHelper.makeInstancesFromCOP(internalObjName, false);
			
			if (memoryInst != null) {
				// The final false asks for full reference objects. referenceNames passes true for
				// paths only.
				List refs = AssociationProviderUtils.getReferences(memoryInst, internalObjName, role, false);
				resultVec = new Vector(refs.size());
				resultVec.addAll(refs);
			}
			
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: references() <-");
		}
		return resultVec;
	}

	/**
	 * Fetches the associated CIM objects for a resource instance
	 * 
	 * @return List of associated objects
	 */
	public synchronized Vector referenceNames(OperationContext context, CIMObjectPath objectName,
			CIMObjectPath assocName, java.lang.String role)
			throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider: referenceNames() ->");
		Vector resultVec = null;
		try {
			sysMemHelper.setUserName(ProviderUtils.getUserName(context));
			sysMemHelper.setNamespace(assocName.getNameSpace());
			
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			List memoryInst = sysMemHelper.makeInstancesFromCOP(internalObjName, true);
			if (memoryInst != null) {
				List refs = AssociationProviderUtils.getReferences(memoryInst, internalObjName, role, true);
				resultVec = new Vector(refs.size());
				resultVec.addAll(refs);
			}
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemMemoryProvider: referenceNames() <-");
		}
		return resultVec;
	}

	/**
	 * Query on the system memory. Unsupported operation.
	 * This always throws CIM_ERR_NOT_SUPPORTED.
	 */
	public Vector execQuery(OperationContext context, CIMObjectPath reference,
			CIMClass cc, java.lang.String queryLanguage, java.lang.String query)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Initialize the provider.
	 */
	public void initialize(CIMOMHandle handle) throws CIMException {
		// Shared provider setup runs before the initialization trace, so a failure in it is thrown
		// without that trace being logged.
		ProviderUtils.initialize();		
    	Log.logSysOut("IBMP_SystemMemoryProvider : initialize()");	
	}

	/**
	 * clean up method
	 */
	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_SystemMemoryProvider : cleanup()");
	}

}
