/*
 * Serves the IBMP_SystemSCSIPort class through the Pegasus JMPI instance and association
 * interfaces by handing each request to one shared helper. Every request first reads the caller's
 * user name from the OperationContext and passes it as an argument on each helper call. Instance
 * lookups and enumerations get helper objects and turn them into CIMInstance or CIMObjectPath
 * values in the request's namespace. The association calls return the helper's vectors as they
 * are. Create, set, delete and query requests do nothing here.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemSCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SystemSCSIPortProviderHelper;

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
 * Provide means of accessing the SystemSCSIPort resources.
 * This class serves the "IBMP_SystemSCSIPort" CIM class.
 * Clients can use this class to get the instance
 * of IBMP_SystemSCSIPort or associator/reference information
 */
public class IBMP_SystemSCSIPortProvider implements InstanceProvider2, AssociatorProvider2 {
	
	/**
	 * Created once in the constructor and used by every request; the methods are not synchronized,
	 * so it is the only state the requests share.
	 */
	private IBMP_SystemSCSIPortProviderHelper helper;


	public IBMP_SystemSCSIPortProvider() {
		
		helper =  new IBMP_SystemSCSIPortProviderHelper();
	}

	/**
	 * Builds an instance from the requested object path and asks the helper to fill it for the
	 * caller. If the helper returns false, the request fails with CIM_ERR_NOT_FOUND. Otherwise the
	 * instance is converted in the request's namespace, limited to the requested properties.
	 */
	public CIMInstance getInstance(final OperationContext context, final CIMObjectPath reference,
			final CIMClass arg2, final boolean localOnly, final boolean includeQualifiers,
			final java.lang.String[] properties) throws CIMException {
		
		Log.logSysOut("IBMP_SystemSCSIPortProvider: getInstance() ->");

		IBMP_SystemSCSIPortInstance instance = null;

		try {

			instance = new IBMP_SystemSCSIPortInstance(reference);
			// check if object exists
			if (helper.getInstance(ProviderUtils.getUserName(context),instance)!=true)
				throw new CIMException("CIM_ERR_NOT_FOUND");

			return instance.toCIMInstance(reference.getNameSpace(), properties);

		} catch (CIMException e) {

			// The error is logged and then rethrown unchanged, so the CIM server still sees the
			// original error; the finally block logs the exit whether the call succeeds or fails.
			Log.log(e);
			throw e;

		} finally {

			Log.logSysOut("IBMP_SystemSCSIPortProvider: getInstance() <-");
		}
	}

	/**
	 * Returns null and takes no action; the helper is not called.
	 */
	public CIMObjectPath createInstance(final OperationContext arg0, final CIMObjectPath arg1,
			final CIMInstance arg2) throws CIMException {
		
		//Provider does not handle any instance creation,modification 
		//or deletion requests explicitly,so making it as empty methods
		return null;
	}

	public void setInstance(final OperationContext arg0, final CIMObjectPath arg1, final CIMInstance arg2)
			throws CIMException {
		
		//Provider does not handle any instance creation,modification 
		//or deletion requests explicitly,so making it as empty methods	
	}

	public void deleteInstance(final OperationContext arg0, final CIMObjectPath arg1)
			throws CIMException {
		
		//Provider does not handle any instance creation,modification 
		//or deletion requests explicitly,so making it as empty methods		
	}

	public Vector enumerateInstances(final OperationContext context, final CIMObjectPath reference,
			final CIMClass arg2, final boolean localOnly, final boolean includeQualifiers,
			final java.lang.String[] properties) throws CIMException {
		Log.logSysOut("IBMP_SystemSCSIPortProvider: enumInstances() ->");

		Vector enumInst = null;
		// The class name is compared without regard to case, so "ibmp_systemscsiport" also
		// matches. Any other class skips the helper and returns null, not an empty vector.
		if (reference.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort")) {
			try {
				
				final List <IBMP_SystemSCSIPortInstance> scsiportlist= helper.enumInstances(ProviderUtils.getUserName(context));
				// Capacity matches the helper's list, so adding one converted instance per element
				// never grows the vector.
				enumInst = new Vector <IBMP_SystemSCSIPortInstance>(scsiportlist.size());							
				
				for(IBMP_SystemSCSIPortInstance scsiPortObj : scsiportlist) {				
				
					// Each instance is converted with the same namespace and property filter as a
					// single getInstance request.
					enumInst.add(scsiPortObj.toCIMInstance(reference
							.getNameSpace(), properties));
				}				
				
			} catch (CIMException e) {
				
				Log.log(e);
				throw e;

			} finally {
				Log.logSysOut("IBMP_SystemSCSIPortProvider: enumerateInstances() <-");
			}
		} else {
			
			Log.logSysOut("IBMP_SystemSCSIPortProvider: Invalid CIM class for enumInstances");
		}
		return enumInst;
	}

	public Vector enumerateInstanceNames(final OperationContext context,
			final CIMObjectPath reference, final CIMClass class2) throws CIMException {
  
		Log.logSysOut("IBMP_SystemSCSIPort: enumInstanceNames() ->");

		Vector enuminst = null;
		// Uses the same case-insensitive class check as enumerateInstances; any other class name
		// returns null.
		if (reference.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort")) {
			try {				
				
				final List<IBMP_SystemSCSIPortInstance> scsiportnamelist =  helper.enumInstanceNames(ProviderUtils.getUserName(context));
				enuminst = new Vector<IBMP_SystemSCSIPortInstance>(scsiportnamelist.size());
				
				for (IBMP_SystemSCSIPortInstance scsiPortName : scsiportnamelist) {				
					// Only object paths are built here, so no property list is needed.
					enuminst.add(scsiPortName.toCIMObjectPath(reference.getNameSpace()));
				}				
				
			} catch (CIMException e) {
				Log.log(e);
				throw e;

			} finally {
				Log.logSysOut("IBMP_SystemSCSIPortProvider: enumerateInstanceNames() <-");
			}
		} else {
			Log.logSysOut("IBMP_SystemSCSIPortProvider: Invalid CIM class for enumInstanceNames");
		}

		return enuminst;
	}

	public Vector associators(final OperationContext context, final CIMObjectPath reference,
			final CIMObjectPath assocName, final java.lang.String role, final java.lang.String resultRole,
			final java.lang.String assocClass, final boolean includeQualifiers,
			final boolean includeClassOrigin, final java.lang.String[] properties)
			throws CIMException {
        
		Vector listAssoc = null;

		try {
			
			// The object path and filters go to the helper unchanged, along with the caller's user
			// name. Unlike the instance methods, there is no class check here and no logging on
			// entry or exit.
			listAssoc = helper.associators(ProviderUtils.getUserName(context),reference,assocName,role,resultRole,assocClass,properties);
            
		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}

		return listAssoc;
	}

	public Vector associatorNames(final OperationContext context, final CIMObjectPath reference,
			final CIMObjectPath assocName, final java.lang.String role, final java.lang.String resultRole,
			final java.lang.String assocClass) throws CIMException {

		// returns a vector of CIM object paths for all CIM Objects
		// associated with the requested object.

		Vector listAssoc = null;

		try {
			// Same as associators but with no property list, because only object paths are
			// returned.
			listAssoc = helper.associatorNames(ProviderUtils.getUserName(context),reference,assocName,role,resultRole,assocClass);

		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}

		return listAssoc;
	}

	public Vector references(OperationContext context, CIMObjectPath reference,
			CIMObjectPath assocName, String role, boolean includeQualifiers,
			boolean includeClassOrigin, String[] properties) throws CIMException {

		Vector listRef = null;
		Log.logSysOut("In references of IBMP_SystemSCSIPortSettingData role = "
				+ role + " assocName = " + reference);

		try {
            
			// Returns whatever Vector the helper builds, including null if the helper returns
			// null.
			listRef = helper.references(ProviderUtils.getUserName(context),reference,assocName,role,properties);

		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}   

		return listRef;
	}

	public Vector referenceNames(OperationContext context, CIMObjectPath reference,
			CIMObjectPath assocName, final String role) throws CIMException {

		/*
		 * returns a vector of CIM reference object paths associated with the
		 * requested object for a given role.
		 */

		Log.logSysOut("In referenceNames of IBMP_SystemSCSIPortSettingData");
        
		Log.logSysOut("IBMP_SystemSCSIPortProvider: referenceNames() ->");

		Vector referenceNamesList = null;

		try {
            
		// Passes the role but no property list, so only reference paths come back.
		referenceNamesList = helper.referenceNames(ProviderUtils.getUserName(context),reference,assocName,role);

		} catch (CIMException e) {
			Log.log(e);
			throw e;
		}

		return referenceNamesList;
	}

	/**
	 * Returns null without reading the query or query language.
	 */
	public Vector execQuery(OperationContext arg0, CIMObjectPath arg1, CIMClass arg2,
			String arg3, String arg4) throws CIMException {
		// unsupported operation
		return null;
	}

	public void initialize(CIMOMHandle handle) throws CIMException {
		// Runs ProviderUtils.initialize when the provider is loaded; the CIMOMHandle is not stored
		// or used.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_SystemSCSIPortProvider : initialize()");		
	}

	public void cleanup() throws CIMException {
		
		Log.logSysOut("IBMP_SystemSCSIPortProvider : cleanup()");
	}

}
