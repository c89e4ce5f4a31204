/*
 * Serves Ethernet port setting data both as a CIM instance provider and as an association
 * provider. Every supported call reads the user name from the operation context and sets it on one
 * shared helper; all calls except getInstance also set the namespace. For enumeration and
 * associations the helper returns finished CIMInstance or CIMObjectPath lists, which this class
 * only copies into Vectors. The associators method goes through the helper's getAssociators. The
 * associatorNames, references and referenceNames methods first turn the source path into instances
 * with makeInstancesFromCOP and then pass them to AssociationProviderUtils. The read methods are
 * synchronized because they share the helper's settings.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_EthernetPortSettingDataProviderHelper;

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

public class IBMP_EthernetPortSettingDataProvider implements
		InstanceProvider2, AssociatorProvider2 {

	/**
	 * One helper reused by every request. Its user name and namespace are overwritten at the start
	 * of each call, so calls must not overlap; the synchronized methods keep them apart.
	 */
	private IBMP_EthernetPortSettingDataProviderHelper ethPortESDHelper;

	/**
	 * constructor of the provider class
	 */
	public IBMP_EthernetPortSettingDataProvider() {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: constructor()");
		// Built once here; each later request works on this same object.
		this.ethPortESDHelper = new IBMP_EthernetPortSettingDataProviderHelper();
	}

	/**
	 * Finds the setting data named by objectPath. An instance built from the path is passed to the
	 * helper, which returns true if it found the entry. That same object is then converted, so the
	 * lookup result comes back through it, and false becomes CIM_ERR_NOT_FOUND.
	 */
	public synchronized CIMInstance getInstance(OperationContext context,
			CIMObjectPath objectPath, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin,
			String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: getInstance() ->");
		
		IBMP_EthernetPortSettingDataInstance ethPortESDInstance = null;

		try {

			// UserId
			String userName = ProviderUtils.getUserName(context);
			// Only the user name is set here. The namespace left on the helper by an earlier call
			// stays as it was, and this method reads the namespace directly from objectPath when
			// converting.
			this.ethPortESDHelper.setUserName(userName);

			ethPortESDInstance = new IBMP_EthernetPortSettingDataInstance(
					objectPath);

			boolean success = ethPortESDHelper.getInstance(ethPortESDInstance);

			if (success == false || (ethPortESDInstance == null)) {
				throw new CIMException(CIMException.CIM_ERR_NOT_FOUND);
			}

			// propertyList restricts which properties the returned instance carries.
			return ethPortESDInstance.toCIMInstance(objectPath.getNameSpace(),
					propertyList);
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			// Only CIMException is logged and rethrown; other exceptions pass out with just the
			// exit line from finally.
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: getInstance() <-");
		}
	}

	/**
	 * The helper both enumerates and converts, using the namespace set just before and the
	 * property list passed in, so the Vector is simply a copy of its list. For example, a list of
	 * four instances yields a Vector of capacity four holding them in the same order.
	 */
	@Override
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath,
			CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: enumInstances() ->");
		Vector<CIMInstance> listOfCIMInstances = null;
		try {

			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortESDHelper.setUserName(userName);
			// The namespace must be set before enumInstances, because that helper call receives
			// only the property list.
			this.ethPortESDHelper.setNamespace(objectPath.getNameSpace());
			List<CIMInstance> list = this.ethPortESDHelper.enumInstances(propertyList);
			listOfCIMInstances = new Vector(list.size());
			listOfCIMInstances.addAll(list);

		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: enumInstances() <-");
		}
		return listOfCIMInstances;
	}

	/**
	 * Same order as enumerateInstances: set the user and namespace, then copy the helper's
	 * ready-made object paths into a Vector of matching size.
	 */
	@Override
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath,
			CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: enumInstanceNames() ->");
		Vector<CIMObjectPath> listOfCIMObjectPaths = null;
		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortESDHelper.setUserName(userName);
			this.ethPortESDHelper.setNamespace(objectPath.getNameSpace());
			List<CIMObjectPath> list = this.ethPortESDHelper.enumInstanceNames();
			listOfCIMObjectPaths = new Vector(list.size());
			listOfCIMObjectPaths.addAll(list);

		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: enumInstanceNames() <-");
		}
		return listOfCIMObjectPaths;
	}

	/**
	 * Returns the full instances linked to the source object at cimObjectPath, with the
	 * resultClass, role and assocClass filters applied by the helper. The namespace is taken from
	 * assocPath.
	 */
	@Override
	public synchronized Vector associators(OperationContext context, CIMObjectPath assocPath,
			CIMObjectPath cimObjectPath, String assocClass, String resultClass,
			String role, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList)
			throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: associators() ->");

		Vector<CIMInstance> listOfCIMInstances = null;
		try {

			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortESDHelper.setUserName(userName);
			this.ethPortESDHelper.setNamespace(assocPath.getNameSpace());
			
			List<CIMInstance> listOfSourceInstances = this.ethPortESDHelper.getAssociators(cimObjectPath, resultClass, role, assocClass, propertyList);
			// A null list from the helper leaves listOfCIMInstances null, so the method returns
			// null rather than an empty Vector.
			if(listOfSourceInstances != null) {
				listOfCIMInstances = new Vector(listOfSourceInstances.size());
				listOfCIMInstances.addAll(listOfSourceInstances);
			}
			
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: associators() <-");
		}
		return listOfCIMInstances;
	}

	/**
	 * Builds source instances from cimObjectPath through makeInstancesFromCOP with true.
	 * AssociationProviderUtils then works out the object paths of the associated objects using the
	 * same filters. A null source list gives a null result, while an empty one is still passed to
	 * the utility.
	 */
	@Override
	public synchronized Vector associatorNames(OperationContext context, CIMObjectPath assocPath,
			CIMObjectPath cimObjectPath, String assocClass, String resultClass,
			String role) throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: associatorNames() ->");

		Vector<CIMObjectPath> listOfCIMObjectPaths = null;
		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortESDHelper.setUserName(userName);
			this.ethPortESDHelper.setNamespace(assocPath.getNameSpace());
			
			// Create instances from the COP
			List<CIMInstance> listOfSourceInstances = this.ethPortESDHelper.makeInstancesFromCOP(cimObjectPath, true);
			if(listOfSourceInstances != null) {
				// Get associator object path for the instances (returned)
				List<CIMObjectPath> list = AssociationProviderUtils.getAssociatorObjectPaths(listOfSourceInstances, cimObjectPath, resultClass, role, assocClass, true);
				listOfCIMObjectPaths = new Vector(list.size());
				listOfCIMObjectPaths.addAll(list);
			} 
		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: associatorNames() <-");
		}
		return listOfCIMObjectPaths;
	}

	/**
	 * Returns the association instances that refer to the source object. The source instances come
	 * from makeInstancesFromCOP with false, and the references come from
	 * AssociationProviderUtils.getReferences with false. Unlike the two associator methods, this
	 * one takes the namespace from cimObjectPath, and principal is not read.
	 */
	@Override
	public synchronized Vector references(OperationContext context, CIMObjectPath principal,
			CIMObjectPath cimObjectPath, String resultClass, boolean includeQualifiers,
			boolean includeClassOrigin, String[] propertyList) throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: references() ->");

		Vector<CIMInstance> listOfCIMInstances = null;
		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);
			ethPortESDHelper.setUserName(userName);
			this.ethPortESDHelper.setNamespace(cimObjectPath.getNameSpace());
			
			List<CIMInstance> listOfSourceInstances = this.ethPortESDHelper.makeInstancesFromCOP(cimObjectPath, false);
			// A null list skips getReferences, and the method then returns null.
			if(listOfSourceInstances != null) {
				List<CIMInstance> list = AssociationProviderUtils.getReferences(listOfSourceInstances, cimObjectPath, resultClass, false);
				listOfCIMInstances = new Vector(list.size());
				listOfCIMInstances.addAll(list);
			}

		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: references() <-");
		}
		return listOfCIMInstances;
	}

	/**
	 * Same as references, but it passes true to both makeInstancesFromCOP and getReferences and
	 * returns object paths instead of instances; the namespace again comes from cimObjectPath.
	 */
	@Override
	public synchronized Vector referenceNames(OperationContext context, CIMObjectPath principal,
			CIMObjectPath cimObjectPath, String resultClass)
			throws CIMException {
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider: referenceNames() ->");

		Vector<CIMObjectPath> listOfCIMObjectPaths = null;
		try {
			// Get user name
			String userName = ProviderUtils.getUserName(context);
			this.ethPortESDHelper.setUserName(userName);
			this.ethPortESDHelper.setNamespace(cimObjectPath.getNameSpace());
			
			
			List<CIMInstance> listOfSourceInstances = this.ethPortESDHelper.makeInstancesFromCOP(cimObjectPath, true);
			if(listOfSourceInstances != null) {
				List<CIMObjectPath> list = AssociationProviderUtils.getReferences(listOfSourceInstances,cimObjectPath, resultClass, true);
				listOfCIMObjectPaths = new Vector(list.size());
				listOfCIMObjectPaths.addAll(list);
			}

		} catch (CIMException ex) {
			// Logs the exception and sends to the calling class
			Log.log(ex);
			throw ex;
		} finally {
			// Exit
			Log.logSysOut("IBMP_EthernetPortSettingDataProvider: referenceNames() <-");
		}
		return listOfCIMObjectPaths;
	}

	/**
	 * Create, delete, query and set each throw CIM_ERR_NOT_SUPPORTED before any helper call.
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
		// Runs the shared ProviderUtils setup; the helper was already built in the constructor,
		// and the handle is not kept.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider : initialize()");
	}

	public void cleanup() throws CIMException {
		// Only logs; nothing on the helper is cleared.
		Log.logSysOut("IBMP_EthernetPortSettingDataProvider : cleanup()");
	}
}
