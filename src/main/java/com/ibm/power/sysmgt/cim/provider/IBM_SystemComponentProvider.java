/*
 * Serves the IBM_SystemComponent association, which links a group component to a part component,
 * to a Pegasus CIM server through the JMPI instance and associator provider interfaces. Each
 * request builds an IBM_SystemComponentInterface from the caller's user name in the
 * OperationContext and asks it for access-layer objects. The static helpers at the end then turn
 * those objects into CIMInstance or CIMObjectPath results. The endpoint helpers pick a sibling
 * provider by class name, and only four classes are handled: IBM_MAPAdminDomain, IBMP_HMC,
 * IBMP_CEC_CS and IBMP_LPAR_CS. Creating, modifying, deleting and querying instances are refused
 * with CIM_ERR_NOT_SUPPORTED, and every supported operation logs entry and exit.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MAPAdminDomainInstance;
import com.ibm.power.sysmgt.cim.access.IBM_SystemComponentInstance;
import com.ibm.power.sysmgt.cim.access.IBM_SystemComponentInterface;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * The provider keeps no fields, so nothing is shared between requests here; each operation creates
 * its own access interface.
 */
public class IBM_SystemComponentProvider implements AssociatorProvider2, InstanceProvider2 {
	
	// Default constructor
	public IBM_SystemComponentProvider() {
		Log.logSysOut("IBM_SystemComponentProvider: constructor()");
	}
	
	@Override
	public void initialize(CIMOMHandle handle) throws CIMException {
		Log.logSysOut("IBM_SystemComponentProvider: initialize()");
		// The server calls initialize before it routes requests to the provider, so the utility
		// setup is in place before getUserName is first used. The CIMOMHandle is not kept.
		ProviderUtils.initialize();
	}

	@Override
	public void cleanup() throws CIMException {
		Log.logSysOut("IBM_SystemComponentProvider: cleanup()");
	}

	/**************************************************************************
	*  API to get a specific instance of the IBM_SystemComponent class.       *
	**************************************************************************/
	@Override
	public CIMInstance getInstance(OperationContext context, CIMObjectPath ref, 
		CIMClass cc, boolean localOnly, boolean includeQualifiers,
		String[] propertyList) throws CIMException {
		Log.logSysOut("IBM_SystemComponentProvider: getInstance() ->");
		CIMInstance ci = null;
		try {
			// The access interface is built for each call from the requesting user's name, so
			// every lookup is tied to that user rather than to the provider.
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// The instance starts out holding only the keys parsed from ref. ibmsci.getInstance
			// fills it in and returns false when no match exists, which becomes CIM_ERR_NOT_FOUND.
			IBM_SystemComponentInstance ibmsci_instance =
				new IBM_SystemComponentInstance(ref);
			// If instance is not found then throw exception
			if (ibmsci.getInstance(ibmsci_instance))
				ci = makeInstance(ref, propertyList, ibmsci_instance);
			else
				throw new CIMException("CIM_ERR_NOT_FOUND");
		} catch (CIMException ce) {
			// A CIMException, including the NOT_FOUND above, is logged and rethrown unchanged, so
			// the client sees its original error code.
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th) {
			// Any other Throwable, such as a runtime exception from the access layer, reaches the
			// client only as CIM_ERR_FAILED. The real cause appears only in the stack trace and
			// the log.
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			// The finally block runs on success and on failure. makeInstance never returns null on
			// the success path, so a null ci here means an exception was thrown.
			if (ci == null)
				Log.logSysOut("IBM_SystemComponentProvider: getInstance()"
					+" return null");
			Log.logSysOut("IBM_SystemComponentProvider: getInstance() <-");
		}
		return ci;
	}
	
	/**************************************************************************
	*  Creating IBM_SystemComponent objects is not supported.                 *
	**************************************************************************/
	@Override
	public CIMObjectPath createInstance(OperationContext context,
		CIMObjectPath ref, CIMInstance ci) throws CIMException {
		// Association instances are only read from the access layer, so this provider never
		// creates them.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");

	}
	
	/**************************************************************************
	*  Modifying IBM_SystemComponent objects is not supported.                *
	**************************************************************************/
	@Override
	public void setInstance(OperationContext context, CIMObjectPath ref, 
		CIMInstance ci) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	/**************************************************************************
	*  Deleting IBM_SystemComponent objects is not supported.                 *
	**************************************************************************/
	@Override
	public void deleteInstance(OperationContext context, CIMObjectPath ref)
		throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	/**************************************************************************
	*  API to get instances for the IBM_SystemComponent class.               *
	**************************************************************************/
	@Override
	public Vector enumerateInstances(OperationContext context,
		CIMObjectPath ref, CIMClass cc, 
		boolean localOnly, boolean includeQualifiers, 
		String[] propertyList) throws CIMException {
		// Builds one full CIMInstance per association that the access layer enumerates.
		Log.logSysOut("IBM_SystemComponentProvider: enumerateInstances() ->");
		// The vector stays null until the list has been fetched, so the null branch in finally is
		// logged only when the failure happens before allocation.
		Vector instances = null;
		try {
			// Get access interface
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instances
			List ibmsciList = ibmsci.enumInstances();
			// The vector is sized to the list, so an empty list gives an empty vector rather than
			// null.
			instances = new Vector(ibmsciList.size());
			Iterator ibmsciIter =
				ibmsciList.iterator();
			while(ibmsciIter.hasNext()) {
				// Every element must be an IBM_SystemComponentInstance. Any other type throws
				// ClassCastException, which the Throwable handler turns into CIM_ERR_FAILED.
				IBM_SystemComponentInstance ibmsciInstance =
					(IBM_SystemComponentInstance)ibmsciIter.next();
				// Create CIMInstance from instance data
				instances.add(makeInstance(ref, propertyList, ibmsciInstance));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instances == null)
				Log.logSysOut("IBM_SystemComponentProvider: enumerateInstances()"
					+" return null");
			else
				Log.logSysOut("IBM_SystemComponentProvider: enumerateInstances()"
					+" returned "+instances.size()+" instances");
			Log.logSysOut("IBM_SystemComponentProvider: enumerateInstances() <-");
		}
		return instances;
	}
	
	/**************************************************************************
	*  API to get instance paths for the IBM_SystemComponent class.          *
	**************************************************************************/
	@Override
	public Vector enumerateInstanceNames(OperationContext context,
		CIMObjectPath ref, CIMClass cc) throws CIMException {
		// Works like enumerateInstances but returns key paths instead of full instances.
		Log.logSysOut(
			"IBM_SystemComponentProvider: enumerateInstanceNames() ->");
		// The vector starts empty rather than null, so the null branch in finally is never taken
		// for this method.
		Vector instanceNames = new Vector();
		try {
			// Get access interface
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instance names
			List ibmsciList = ibmsci.enumInstanceNames();
			instanceNames = new Vector(ibmsciList.size());
			Iterator ibmsciIter =
				ibmsciList.iterator();
			while(ibmsciIter.hasNext()) {
				// Each path takes its class name and namespace from ref, and its two keys are the
				// nested paths of the group and part components.
				IBM_SystemComponentInstance ibmsciInstance =
					(IBM_SystemComponentInstance)ibmsciIter.next();
				// Create CIMobjectPath from instance data
				instanceNames.add(makeObjectPath(ref, ibmsciInstance));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instanceNames == null)
				Log.logSysOut(
					"IBM_SystemComponentProvider: enumerateInstanceNames()"
					+" return null");
			else
				Log.logSysOut(
					"IBM_SystemComponentProvider: enumerateInstanceNames()"
					+" returned "+instanceNames.size()+" instances");
			Log.logSysOut(
				"IBM_SystemComponentProvider: enumerateInstanceNames() <-");
		}
		return instanceNames;
	}
	
	@Override
	public Vector execQuery(OperationContext context, CIMObjectPath ref,
		CIMClass cc, String query, String ql) throws CIMException {
		// Query-language requests are refused; clients must use the enumerate methods instead.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**************************************************************************
	*  API to get associators for the IBM_SystemComponent class.             *
	**************************************************************************/
	@Override
	public Vector associators(OperationContext context, 
		CIMObjectPath assocRef, CIMObjectPath ref,
		String resultClass, String role, String resultRole,
		boolean includeQualifiers, boolean includeClassOrigin, 
		String[] propertyList) throws CIMException {
		Log.logSysOut("IBM_SystemComponentProvider: associators() ->");
		// The empty vector allocated here is the result when ref names a class this provider does
		// not handle.
		Vector instances = new Vector();
		try {
			// Get target object
			InstanceInterface associatedObject =
				getComponentInstanceInterface(ref);
			// If target object is not found, return empty vector
			if (associatedObject == null) {
				// An early return still runs the finally block, which logs that 0 instances were
				// returned.
				return instances;
			}
			// Get access interface
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instances
			List associatorsList = ibmsci.associators(associatedObject,
				resultClass, role, resultRole);
			// The access layer chooses the associated objects using resultClass, role and
			// resultRole. This method only converts them.
			instances = new Vector(associatorsList.size());
			Iterator associatorsIter =
				associatorsList.iterator();
			while(associatorsIter.hasNext()) {
				// Associators are endpoint objects, not association instances, so they go through
				// the class-name dispatch in makeInstance(InstanceInterface, String[]).
				InstanceInterface associatorInstance =
					(InstanceInterface)associatorsIter.next();
				// Create CIMInstance from instance data
				CIMInstance associatorsCIMInstance =
					makeInstance(associatorInstance, propertyList);
				// If instance data is present, add instance
				if (associatorsCIMInstance != null) {
					// makeInstance returns null for any class outside the four handled, and such
					// objects are dropped from the result instead of being returned as null
					// entries.
					instances.add(associatorsCIMInstance );
				}
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instances == null)
				Log.logSysOut("IBM_SystemComponentProvider: associators()"
					+" return null");
			else
				Log.logSysOut("IBM_SystemComponentProvider: associators()"
					+" returned "+instances.size()+" instances");
			Log.logSysOut("IBM_SystemComponentProvider: associators() <-");
		}
		return instances;
	}
	
	/**************************************************************************
	*  API to get associator paths for the IBM_SystemComponent class.        *
	**************************************************************************/
	@Override
	public Vector associatorNames(OperationContext context, 
		CIMObjectPath assocRef, CIMObjectPath ref, String resultClass,
		String role, String resultRole) throws CIMException {
		// Mirrors associators, but each result is an object path built in ref's namespace rather
		// than a full instance.
		Log.logSysOut("IBM_SystemComponentProvider: associatorNames() ->");
		Vector instances = new Vector();
		try {
			// Get target object
			InstanceInterface associatedObject =
				getComponentInstanceInterface(ref);
			// If target object is not found, return empty vector
			if (associatedObject == null) {
				return instances;
			}
			// Get access interface
			IBM_SystemComponentInterface ibmsci = 
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instances
			List associatorsList = ibmsci.associatorNames(associatedObject,
				resultClass, role, resultRole);
			// The vector is sized to the raw list, so filtered nulls can leave it with spare
			// capacity but never with null elements.
			instances = new Vector(associatorsList.size());
			Iterator associatorsIter = associatorsList.iterator();
			while(associatorsIter.hasNext()) {
				// Create CIMObjectPath from instance data
				CIMObjectPath assocRefCIMObjectPath =
					makeObjectPath(ref, (InstanceInterface)associatorsIter.next());
				// If instance data is present, add instance
				if (assocRefCIMObjectPath != null) {
					// Only paths that were built are added. An associated object of an unhandled
					// class produces null and is skipped.
					instances.add(assocRefCIMObjectPath);
				}
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instances == null)
				Log.logSysOut("IBM_SystemComponentProvider: associatorNames()"
					+" return null");
			else
				Log.logSysOut("IBM_SystemComponentProvider: associatorNames()"
					+" returned "+instances.size()+" instances");
			Log.logSysOut("IBM_SystemComponentProvider: associatorNames() <-");
		}
		return instances;
	}
	
	/**************************************************************************
	*  API to get references for the IBM_SystemComponent class.              *
	**************************************************************************/
	@Override
	public Vector references(OperationContext context, 
		CIMObjectPath assocRef, CIMObjectPath ref,
		String role, boolean includeQualifiers, boolean includeClassOrigin, 
		String[] propertyList) throws CIMException {
		// Returns the IBM_SystemComponent association instances that point at the object named by
		// ref, optionally filtered by role.
		Log.logSysOut("IBM_SystemComponentProvider: references() ->");
		Vector instances = new Vector();
		try {
			// Get target object
			InstanceInterface associatedObject =
				getComponentInstanceInterface(ref);
			// If target object is not found, return empty vector
			if (associatedObject == null) {
				// An unhandled endpoint class yields an empty vector, not an error.
				return instances;
			}
			// Make object path for references
			CIMObjectPath referencesCIMObjectPath =
				new CIMObjectPath("IBM_SystemComponent", ref.getNameSpace());
			// Get access interface
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instances
			List referencesList = ibmsci.references(associatedObject, role);
			// Each instance is built against a new IBM_SystemComponent path in ref's namespace
			// rather than against ref itself. ref names the endpoint object, and only the
			// namespace of the base is carried into the nested component paths.
			instances = new Vector(referencesList.size());
			Iterator referencesIter =
				referencesList.iterator();
			while(referencesIter.hasNext()) {
				// The access layer must return IBM_SystemComponentInstance objects here; any other
				// element type ends as CIM_ERR_FAILED.
				IBM_SystemComponentInstance referenceInstance =
					(IBM_SystemComponentInstance)referencesIter.next();
				// Create CIMInstance from instance data
				instances.add(
					makeInstance(
						referencesCIMObjectPath, propertyList, 
						referenceInstance));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instances == null)
				Log.logSysOut("IBM_SystemComponentProvider: references()"
					+" return null");
			else
				Log.logSysOut("IBM_SystemComponentProvider: references()"
					+" returned "+instances.size()+" instances");
			Log.logSysOut("IBM_SystemComponentProvider: references() <-");
		}
		return instances;
	}
	
	/**************************************************************************
	*  API to get reference paths for the IBM_SystemComponent class.         *
	**************************************************************************/
	@Override
	public Vector referenceNames(OperationContext context, 
		CIMObjectPath assocRef, CIMObjectPath ref, String role) throws CIMException {
		// Uses the same lookup as references, but returns association paths.
		Log.logSysOut("IBM_SystemComponentProvider: referenceNames() ->");
		Vector instances = new Vector();
		try {
			// Get target object
			InstanceInterface associatedObject =
				getComponentInstanceInterface(ref);
			// If target object is not found, return empty vector
			if (associatedObject == null) {
				return instances;
			}
			// Get access interface
			IBM_SystemComponentInterface ibmsci =
				new IBM_SystemComponentInterface(
					ProviderUtils.getUserName(context));
			// Get list of instances
			List referencesList = ibmsci.references(associatedObject, role);
			instances = new Vector(referencesList.size());
			Iterator referencesIter =
				referencesList.iterator();
			while(referencesIter.hasNext()) {
				// The paths are built against assocRef, so their class name and namespace come
				// from the association path the client supplied. In references, a newly built
				// IBM_SystemComponent path is used as the base instead.
				IBM_SystemComponentInstance referenceInstance =
					(IBM_SystemComponentInstance)referencesIter.next();
				// Create CIMObjectPath from instance data
				instances.add(makeObjectPath(assocRef, referenceInstance));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable th){
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (instances == null)
				Log.logSysOut("IBM_SystemComponentProvider: referenceNames()"
					+" return null");
			else
				Log.logSysOut("IBM_SystemComponentProvider: referenceNames()"
					+" returned "+instances.size()+" instances");
			Log.logSysOut("IBM_SystemComponentProvider: referenceNames() <-");
		}
		return instances;
	}
	
	/**************************************************************************
	*  Following are utility methods.                                        *
	**************************************************************************/
	/**************************************************************************
	*  API to make a CIMObjectPath from IBM_SystemComponent object instance. *
	**************************************************************************/
	public static CIMObjectPath makeObjectPath(CIMObjectPath ref,
		IBM_SystemComponentInstance ibmsciInstance) throws CIMException {
		// The result takes ref's class name and namespace. Each key holds a whole object path as
		// its value. For example, with ref naming IBM_SystemComponent in namespace N, the result
		// is IBM_SystemComponent in N, with GroupComponent and PartComponent each set to the
		// nested path of that endpoint.
		CIMObjectPath cop = new CIMObjectPath(ref.getObjectName(), ref.getNameSpace());
		cop.addKey(
			"GroupComponent",
			new CIMValue(
				makeObjectPath(ref, ibmsciInstance.getGroupComponent())));
		cop.addKey(
			"PartComponent",
			new CIMValue(
				makeObjectPath(ref, ibmsciInstance.getPartComponent())));
		return cop;
	}
	
	/**************************************************************************
	*  API to make a CIMInstance from IBM_SystemComponent object instance.   *
	**************************************************************************/
	public static CIMInstance makeInstance(CIMObjectPath ref,
		String[] propertyList, IBM_SystemComponentInstance ibmsciInstance) throws CIMException {
		// The class name comes from the instance, not from ref. ref supplies only the base for the
		// two nested reference values.
		CIMInstance ci = new CIMInstance(ibmsciInstance.getClassName());
		ci.setProperty("GroupComponent",
			new CIMValue(
				makeObjectPath(ref, ibmsciInstance.getGroupComponent())));
		// The instance carries only the two reference properties, set through the same
		// makeObjectPath overloads that build the key path.
		ci.setProperty("PartComponent",
			new CIMValue(
				makeObjectPath(ref, ibmsciInstance.getPartComponent())));
		
		return ci;
	}
	
	/**************************************************************************
	*  API to convert CIMObjectPath to IBM_SystemComponent object instance.  *
	**************************************************************************/
	public static IBM_SystemComponentInstance convertFromObjectPath(
		CIMObjectPath ref) throws CIMException {
		// Reverses makeObjectPath by resolving each reference-valued key back into an access-layer
		// object.
		IBM_MAPAdminDomainInstance groupComp = null;
		IBM_ComputerSystemInstance partComp = null;
		// Parse out key/values
		Iterator refIter = ref.getKeys().iterator();
		// Key names match without regard to case, and keys other than the two are ignored. If a
		// key name repeats, the later value replaces the earlier one.
		while(refIter.hasNext()) {
			CIMProperty prop = (CIMProperty)refIter.next();
			CIMValue cimValue = prop.getValue();
			if ("GroupComponent".
				equalsIgnoreCase(prop.getName())) {
				// The key value must hold a CIMObjectPath. The dispatch result must be an
				// IBM_MAPAdminDomainInstance, or the cast throws. A class outside the four yields
				// null, which passes the cast.
				groupComp = 
					(IBM_MAPAdminDomainInstance)
						getComponentInstanceInterface(
							(CIMObjectPath)cimValue.getValue());
			} else if ("PartComponent".
				equalsIgnoreCase(prop.getName())) {
				// The part endpoint must resolve to an IBM_ComputerSystemInstance; a null from an
				// unhandled class is caught by the check below.
				partComp = 
					(IBM_ComputerSystemInstance)
						getComponentInstanceInterface(
							(CIMObjectPath)cimValue.getValue());
			}
		}
		// If either component is null, throw exception
		if ((groupComp == null) || (partComp == null)) {
			// A missing key, or a key naming an unhandled class, ends here as CIM_ERR_FAILED
			// rather than producing a half-filled association.
			throw new CIMException("CIM_ERR_FAILED");
		}
		// Return instance
		return (
			new IBM_SystemComponentInstance(groupComp, partComp));
	}
	
	/**
	 * Chooses the owning provider from the path's class name, compared without regard to case, and
	 * lets that provider parse the keys. Returns null for any other class. The association methods
	 * treat null as having no related objects, while convertFromObjectPath treats it as failure.
	 */
	private static InstanceInterface getComponentInstanceInterface(
		CIMObjectPath ref) throws CIMException {
		// The class name is logged before dispatch, so an unhandled class that leads to an empty
		// result can still be traced.
		Log.logSysOut("IBM_SystemComponentProvider:"
			+ " getComponentInstanceInterface(): ClassName = "
			+ ref.getObjectName());
		if ("IBM_MAPAdminDomain".equalsIgnoreCase(
			ref.getObjectName())) {
			return IBM_MAPAdminDomainProvider.convertFromObjectPath(ref);
		} else if ("IBMP_HMC".equalsIgnoreCase(
			ref.getObjectName())) {
			return IBMP_HMCProvider.convertFromObjectPath(ref);
		} else if ("IBMP_CEC_CS".equalsIgnoreCase(
			ref.getObjectName())) {
			return IBMP_CEC_CSProvider.convertFromObjectPath(ref);
		} else if ("IBMP_LPAR_CS".equalsIgnoreCase(
			ref.getObjectName())) {
			return IBMP_LPAR_CSProvider.convertFromObjectPath(ref);
		}
		return null;
	}
	
	public static CIMObjectPath makeObjectPath(CIMObjectPath ref,
		InstanceInterface associatorInstance) throws CIMException {
		// The new path carries the object's own class name and ref's namespace. The per-class
		// provider then adds that class's keys to it. ref's own class name is never used here.
		CIMObjectPath cop2 =
			new CIMObjectPath(
				associatorInstance.getClassName(), ref.getNameSpace());
		// Matching ignores case, so an object whose getClassName returns ibmp_hmc is still sent to
		// IBMP_HMCProvider.
		if ("IBM_MAPAdminDomain".equalsIgnoreCase(
			associatorInstance.getClassName())) {
			return IBM_MAPAdminDomainProvider.makeObjectPath(cop2, 
				(IBM_MAPAdminDomainInstance)associatorInstance);
		} else if ("IBMP_HMC".equalsIgnoreCase(
			associatorInstance.getClassName())) {
			return IBMP_HMCProvider.makeObjectPath(cop2, 
				(IBMP_HMCInstance)associatorInstance);
		} else if ("IBMP_CEC_CS".equalsIgnoreCase(
			associatorInstance.getClassName())) {
			return IBMP_CEC_CSProvider.makeObjectPath(cop2, 
				(IBMP_CEC_CSInstance)associatorInstance);
		} else if ("IBMP_LPAR_CS".equalsIgnoreCase(
			associatorInstance.getClassName())) {
			return IBMP_LPAR_CSProvider.makeObjectPath(cop2, 
				(IBMP_LPAR_CSInstance)associatorInstance);
		} else {
			// For an unhandled class, the name is logged and null is returned. Callers either skip
			// the null or wrap it as a reference value.
			Log.logSysOut("IBM_SystemComponentProvider: makeObjectPath:"
				+" ClassName="+associatorInstance.getClassName());
		}
		return null;
	}
	
	/**
	 * Applies the same four-way dispatch as the path builder, but passes propertyList through to
	 * the per-class instance builder.
	 */
	public static CIMInstance makeInstance(InstanceInterface ii, 
		String[] propertyList) throws CIMException {
		if ("IBM_MAPAdminDomain".equalsIgnoreCase(
			ii.getClassName())) {
			return IBM_MAPAdminDomainProvider.makeInstance(propertyList, 
				(IBM_MAPAdminDomainInstance)ii);
		} else if ("IBMP_HMC".equalsIgnoreCase(
			ii.getClassName())) {
			return IBMP_HMCProvider.makeInstance(propertyList, 
				(IBMP_HMCInstance)ii);
		} else if ("IBMP_CEC_CS".equalsIgnoreCase(
			ii.getClassName())) {
			return IBMP_CEC_CSProvider.makeInstance(propertyList, 
				(IBMP_CEC_CSInstance)ii);
		} else if ("IBMP_LPAR_CS".equalsIgnoreCase(
			ii.getClassName())) {
			return IBMP_LPAR_CSProvider.makeInstance(propertyList, 
				(IBMP_LPAR_CSInstance)ii);
		} else {
			// For an unknown class, the name is logged and null is returned, which associators
			// filters out of its result.
			Log.logSysOut("IBM_SystemComponentProvider: makeInstance:"
				+" ClassName="+ii.getClassName());
		}
		return null;
	}
}
