package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemProcessorInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_SystemProcessorProviderHelper;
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
 * Provide means of accessing the system processor resources.
 * Clients can use this class to get the instance
 * of associator/reference information
 */
public class IBMP_SystemProcessorProvider implements InstanceProvider2, AssociatorProvider2 {

	/**
	 * One helper instance serves all requests. The user name and namespace set on it by one call
	 * remain until the next call overwrites them.
	 */
	private IBMP_SystemProcessorProviderHelper sysProcHelper;
    public IBMP_SystemProcessorProvider() {
    	Log.logSysOut("IBMP_SystemProcessorProvider: constructor()");
    	sysProcHelper = new IBMP_SystemProcessorProviderHelper();
    }

	/**
     * Get a known system processor instance - this method is called when client attempts to access
     * a specific instance exists for a particular system. Returns the expected instance else throws an exception
     *
     * @return returns the system processor instance
     */
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath reference,
			CIMClass cc, boolean localOnly, boolean includeQualifiers,
			java.lang.String[] propertyList) throws CIMException {

		Log.logSysOut("IBMP_SystemProcessorProvider: getInstance() ->");

		CIMInstance cimInstance = null;
		try {
			// The caller's user name is set on the shared helper before the instance lookup.
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			IBMP_SystemProcessorInstance instance = new IBMP_SystemProcessorInstance(reference);
			// The instance is never null here, so the helper's boolean alone decides between
			// success and CIM_ERR_NOT_FOUND.
			if (sysProcHelper.getInstance(instance) && instance != null) {
				/*Converts the instance to a CIMInstance*/
				cimInstance = instance.toCIMInstance(reference.getNameSpace(), propertyList);
			} else {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: getInstance() <-");
		}
		return cimInstance;
	}

	/**
	 *  provides all the system processor instances.
	 *
	 * @return returns the system processor instances
	 */
	public synchronized Vector enumerateInstances(OperationContext context,
			CIMObjectPath reference, CIMClass cc, boolean localOnly,
			boolean includeQualifiers, java.lang.String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_SystemProcessorProvider: enumInstances() ->");
		Vector result = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			// The namespace must be set before enumerateInstances, because the helper produces the
			// CIM objects itself.
			sysProcHelper.setNamespace(reference.getNameSpace());
			List sysProcInstances = sysProcHelper.enumInstances(propertyList);	
			// An empty helper list gives an empty Vector. A null list would throw a
			// NullPointerException, which the CIMException handler does not catch.
			result = new Vector(sysProcInstances.size());
			result.addAll(sysProcInstances);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: enumInstances() <-");
		}
		return result;
	}

	/**
	 * This method returns the names of all the known system processor instances.
	 *
	 * @return returns the system processor instance names
	 */
	public synchronized Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath reference, CIMClass cc) throws CIMException {
		Log.logSysOut("IBMP_SystemProcessorProvider: enumInstanceNames() ->");
		Vector result = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			sysProcHelper.setNamespace(reference.getNameSpace());
			List sysProcInstances = sysProcHelper.enumInstanceNames();
			result = new Vector(sysProcInstances.size());
			result.addAll(sysProcInstances);
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: enumInstanceNames() <-");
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

		Log.logSysOut("IBMP_SystemProcessorProvider: associators() ->");
		Vector resultVec = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			// The namespace is taken from objectName, but the lookup uses the converted assocName.
			sysProcHelper.setNamespace(objectName.getNameSpace());
			// The association path is converted from MTMS to the internal format before the helper
			// and the filtering utilities use it.
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			List assocs = sysProcHelper.getAssociators(internalObjName, resultClass, assocClass, role, propertyList);
			// A null associator list from the helper is passed on as a null result.
			if (assocs != null) {
				resultVec = new Vector(assocs.size());
				resultVec.addAll(assocs);
			}
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: associators() <-");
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
		Log.logSysOut("IBMP_SystemProcessorProvider: associatorNames() ->");
		Vector resultVec = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			sysProcHelper.setNamespace(objectName.getNameSpace());			
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			// The flag true requests instances for name-only results.
			List systems = sysProcHelper.makeInstancesFromCOP(internalObjName, true);
			
			if (systems != null) {
				List assocs = AssociationProviderUtils.getAssociatorObjectPaths(systems, internalObjName, resultClass, assocClass, role, true);
				resultVec = new Vector(assocs.size());
				resultVec.addAll(assocs);
			}	
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: associatorNames() <-");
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
		Log.logSysOut("IBMP_SystemProcessorProvider: references() ->");
		Vector resultVec = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			// In the reference methods, the namespace comes from assocName instead of objectName.
			sysProcHelper.setNamespace(assocName.getNameSpace());
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			// The flag false requests full instances, matching the false passed to getReferences
			// below.
			List systems = sysProcHelper.makeInstancesFromCOP(internalObjName, false);
			
			if (systems != null) {				
				List refs = AssociationProviderUtils.getReferences(systems, internalObjName, role, false);
				resultVec = new Vector(refs.size());
				resultVec.addAll(refs);
			}
			
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: references() <-");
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
		Log.logSysOut("IBMP_SystemProcessorProvider: referenceNames() ->");
		Vector resultVec = null;
		try {
			sysProcHelper.setUserName(ProviderUtils.getUserName(context));
			sysProcHelper.setNamespace(assocName.getNameSpace());	
			CIMObjectPath internalObjName = InstanceProviderUtils.convertMtmsToInternalFormat(assocName);
			List systems = sysProcHelper.makeInstancesFromCOP(internalObjName, true);
			
			if (systems != null) {				
				List refs = AssociationProviderUtils.getReferences(systems, internalObjName, role, true);
				resultVec = new Vector(refs.size());
				resultVec.addAll(refs);
			}
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		} finally {
			Log.logSysOut("IBMP_SystemProcessorProvider: referenceNames() <-");
		}
		return resultVec;
	}

	/**
	 * This method creates an instance of IBMP_SystemProcessor  - this method is not supported
	 */
	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath reference, CIMInstance ci) throws CIMException {
		// Write operations are refused with CIM_ERR_NOT_SUPPORTED.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * This method updates an instance of IBMP_SystemProcessor  - this method is not supported
	 */
	public void setInstance(OperationContext context, CIMObjectPath reference,
			CIMInstance ci) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * This method deletes an instance of IBMP_SystemProcessor  - this method is not supported
	 */
	public void deleteInstance(OperationContext context, CIMObjectPath reference)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Query on the system processor. Unsupported operation.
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
		// Shared provider setup runs first, so its failure stops initialization before the trace
		// line is logged.
		ProviderUtils.initialize();
    	Log.logSysOut("IBMP_SystemProcessorProvider : initialize()");
	}

	/**
	 * clean up method
	 */
	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_SystemProcessorProvider : cleanup()");
	}

}
