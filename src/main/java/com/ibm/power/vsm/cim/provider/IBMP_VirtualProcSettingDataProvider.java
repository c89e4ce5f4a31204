/*
 * Serves CIM read requests and association traversals for one class by delegating to a single
 * shared helper. Before each helper call the caller's user name and, except in getInstance, the
 * request namespace are stored on the helper. The helper's results are copied into a Vector as
 * they come back, with no conversion here. Every method that uses the helper is synchronized, so
 * those stored values cannot be swapped by another request mid-call. Association-name and
 * reference calls first ask the helper to build the provider's own instances from a class path,
 * then pass them to AssociationProviderUtils to produce associator paths or reference objects.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_VirtualProcSettingDataProviderHelper;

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
 * VirtualProcSettingData provider
 */
public class IBMP_VirtualProcSettingDataProvider implements
		InstanceProvider2, AssociatorProvider2 {
	
	/**
	 * Built once in the constructor and shared by all requests; holds the user name and namespace
	 * set by the latest call.
	 */
	private IBMP_VirtualProcSettingDataProviderHelper virtProcESDHelper = null;
	
	public IBMP_VirtualProcSettingDataProvider() {
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: constructor()");
		this.virtProcESDHelper = new IBMP_VirtualProcSettingDataProviderHelper();
	}
	
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath instanceName, 
			CIMClass currentClass, boolean localOnly, boolean includeQualifiers, 
			String[] propertyList) throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: getInstance() ->");
		CIMInstance cimInst = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			
			// No namespace is set on the helper here; the result's namespace comes from the
			// requested path at conversion instead. A false result from the helper is turned into
			// CIM_ERR_NOT_FOUND.
			IBMP_VirtualProcSettingDataInstance vpESDInstance = new IBMP_VirtualProcSettingDataInstance(instanceName);
			if (!(virtProcESDHelper.getInstance(vpESDInstance)) ||
					vpESDInstance == null) {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
			cimInst = vpESDInstance.toCIMInstance(instanceName.getNameSpace(), propertyList);
		} catch (CIMException ce) {
			// CIMExceptions are logged before being rethrown; the exit message in finally is
			// logged on every path out of the method.
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: getInstance() <-");
		}
		return cimInst;
	}

	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath name, CIMInstance instObj) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext context, CIMObjectPath name,
			CIMInstance instObj) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext context,
			CIMObjectPath instanceName) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public synchronized Vector enumerateInstances(OperationContext context,
			CIMObjectPath name, CIMClass currentClass, boolean localOnly,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: enumInstances() ->");
		Vector vector = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			// The namespace reaches the helper through setNamespace rather than as an argument, so
			// it is set before enumInstances is called.
			virtProcESDHelper.setNamespace(name.getNameSpace());
			List list = virtProcESDHelper.enumInstances(propertyList);
			
			vector = new Vector(list.size());
			// Helper results are copied as returned; propertyList is applied only by passing it to
			// the helper.
			vector.addAll(list);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: enumInstances() <-");
		}
		return vector;
	}

	public synchronized Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath name, CIMClass currentClass) throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: enumInstanceNames() ->");
		Vector vector = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			virtProcESDHelper.setNamespace(name.getNameSpace());
			List list = virtProcESDHelper.enumInstanceNames();
			
			vector = new Vector(list.size());
			vector.addAll(list);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: enumInstanceNames() <-");
		}
		return vector;
	}

	public Vector execQuery(OperationContext context, CIMObjectPath name,
			CIMClass currentClass, String ql, String querystring)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public synchronized Vector associators(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath assocClassName,
			String role, String resultRole, String propertyName,
			boolean includeQualifiers, boolean includeClassOrigin,
			String propertyList[]) throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: associators() ->");
		Vector vector = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			virtProcESDHelper.setNamespace(objectName.getNameSpace());
			// Interface arguments are reordered for the helper: resultRole and propertyName are
			// passed before role. A null list from the helper leaves the returned Vector null.
			List list = virtProcESDHelper.getAssociators(
					assocClassName, resultRole, propertyName, role, propertyList);
			
			if (list != null) {
				vector = new Vector(list.size());
				vector.addAll(list);
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: associators() <-");
		}
		return vector;
	}

	public synchronized Vector associatorNames(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath assocClassName,
			String role, String resultRole, String propertyName)
			throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: associatorNames() ->");
		Vector vector = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			virtProcESDHelper.setNamespace(objectName.getNameSpace());

			// The boolean flag is true here and in referenceNames and false in references, both
			// when building self instances and when calling AssociationProviderUtils.
			List selfList = virtProcESDHelper.makeInstancesFromCOP(assocClassName, true);
			if (selfList != null) {
				List associators = AssociationProviderUtils.getAssociatorObjectPaths(
						selfList, assocClassName, resultRole, propertyName, role, true);
				// Reached only when the helper built a self list; otherwise no Vector is created
				// and null is returned.
				vector = new Vector(selfList.size());
				vector.addAll(associators);
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: associatorNames() <-");
		}
		return vector;
	}

	public synchronized Vector references(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath resultClassName,
			String role, boolean includeQualifiers, boolean includeClassOrigin,
			String propertyList[]) throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: references() ->");
		Vector vector = null;
		List selfList = null, references = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			// The helper's namespace is taken from resultClassName, which is also the path the
			// self instances are built from.
			virtProcESDHelper.setNamespace(resultClassName.getNameSpace());

			selfList = virtProcESDHelper.makeInstancesFromCOP(resultClassName, false);
			if (selfList != null) {
				// References are produced from the self instances together with resultClassName
				// and role; the false flag matches the false flag given to makeInstancesFromCOP
				// above.
				references = AssociationProviderUtils.getReferences(
						selfList, resultClassName, role, false);
				vector = new Vector(selfList.size());
				vector.addAll(references);
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: references() <-");
		}
		return vector;
	}

	public synchronized Vector referenceNames(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath resultClassName,
			String role) throws CIMException {
		
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider: referenceNames() ->");
		Vector vector = null;
		List selfList = null, references = null;
		try {
			virtProcESDHelper.setUserName(ProviderUtils.getUserName(context));
			virtProcESDHelper.setNamespace(resultClassName.getNameSpace());
			
			// Same sequence as references, but with the flag set to true in both calls.
			selfList = virtProcESDHelper.makeInstancesFromCOP(resultClassName, true);
			if (selfList != null) {
				references = AssociationProviderUtils.getReferences(
						selfList, resultClassName, role, true);
				vector = new Vector(selfList.size());
				vector.addAll(references);
			}
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		} finally {
			Log.logSysOut("IBMP_VirtualProcSettingDataProvider: referenceNames() <-");
		}
		return vector;
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		// Only the shared ProviderUtils setup runs; the helper already exists from construction.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_VirtualProcSettingDataProvider : cleanup()");
	}

}
