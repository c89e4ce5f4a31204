/*
 * Serves the IBM_ElementCapacity association, which links an element to a capacity, to a Pegasus
 * CIM server through the JMPI instance and associator interfaces. Each endpoint of the association
 * must be an IBM_PhysicalPackage, IBM_ConfigurationCapacity or IBM_MemoryCapacity. Each request
 * builds a fresh IBM_ElementCapacityInterface from the caller's user name and fetches access-layer
 * objects from it. The static converters at the bottom then turn those objects into CIMInstances
 * or object paths, handing each endpoint to that class's own provider. Create, set, delete and
 * query are rejected with CIM_ERR_NOT_SUPPORTED. Each remaining operation logs entry and exit,
 * rethrows CIMException unchanged and turns any other Throwable into CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_ConfigurationCapacityInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ElementCapacityInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ElementCapacityInterface;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryCapacityInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PhysicalPackageInstance;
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
 * Holds no fields, so no state carries from one request to the next; every operation creates its
 * own access interface.
 */
public class IBM_ElementCapacityProvider implements AssociatorProvider2, InstanceProvider2 {
	
	/**
	 * Constructor, traces.
	 * 
	 */
	public IBM_ElementCapacityProvider() {
		Log.logSysOut("IBM_ElementCapacityProvider: constructor()");
	}
	
	/**
	 * Called as the Provider loads, traces.
	 * 
	 */
	public void initialize(CIMOMHandle cimomHandle) 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: " + "initialize()");
		// Runs the shared ProviderUtils setup at load time, before the server routes any request
		// to the methods below.
		ProviderUtils.initialize();
	}

	/**
	 * called by the CIM Server prior to unloading, traces.
	 * 
	 */
	public void cleanup() 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: " + "cleanup()");
	}
	
	/**
	 * Returns a CIMInstance for the input CIMObjectPath, 
	 * traces and calls converter methods.
	 * 
	 */
	public CIMInstance getInstance(OperationContext opContext, CIMObjectPath cop, 
			CIMClass cls, boolean isLocal, boolean isDeep, String[] args) 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: getInstance() ->");

		CIMInstance result = null;
		
		try {
			// Built per call from the user name taken from the operation context, so each request
			// uses its own caller's name.
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			// Fails with CIM_ERR_FAILED, not NOT_FOUND, when the path lacks a usable Element or
			// Capacity key.
			IBM_ElementCapacityInstance eci2 = convertFromObjectPath(cop);
			// A false return is reported to the client as CIM_ERR_NOT_FOUND; on true, eci2 is the
			// object converted into the result.
			if (eci.getInstance(eci2)) {
				result = makeInstance(cop, args, eci2);
			} else {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			// result can only still be null here when an exception is on its way out.
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: getInstance() return null");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: getInstance() <-");
		}

		return result;
	}

	/**
	 * Not Supported by this provider
	 * 
	 */
	public CIMObjectPath createInstance(OperationContext opContext, CIMObjectPath cop, CIMInstance inst) 
		throws CIMException 
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Not Supported by this provider
	 * 
	 */
	public void setInstance(OperationContext opContext, CIMObjectPath cop, CIMInstance inst) 
		throws CIMException 
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Not Supported by this provider
	 * 
	 */
	public void deleteInstance(OperationContext opContext, CIMObjectPath cop) 
		throws CIMException 
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Enumerates the provided class, traces and 
	 * calls converter methods.
	 * 
	 */
	public Vector enumerateInstances(OperationContext opContext, CIMObjectPath cop, 
			CIMClass cls, boolean isLocal, boolean isDeep, String[] args) 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstances() ->");
		
		// Left null until enumeration succeeds, so the finally block can log a failed call as
		// "return null".
		Vector result = null;
		
		try {
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List eiList = eci.enumInstances();
			// Sized to the list, so the vector holds exactly one converted instance per
			// access-layer entry.
			result = new Vector(eiList.size());
			for (Iterator i = eiList.iterator(); i.hasNext();) {
				// Each entry is cast to IBM_ElementCapacityInstance; an entry of another type
				// raises ClassCastException, which the catch below reports as CIM_ERR_FAILED.
				result.add(makeInstance(cop, args, (IBM_ElementCapacityInstance) i.next()));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstances() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstances() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstances() <-");
		}

		return result;
	}

	/**
	 * Enumerates the provided class, traces and 
	 * calls converter methods.
	 * 
	 */
	public Vector enumerateInstanceNames(OperationContext opContext, CIMObjectPath cop, CIMClass cls) 
		throws CIMException
	{
		Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstanceNames() ->");
		
		// Starts as an empty vector rather than null, so on failure the finally block logs a count
		// of 0 instead of "return null".
		Vector result = new Vector();
		
		try {
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List eiList = eci.enumInstanceNames();
			result = new Vector(eiList.size());
			for (Iterator i = eiList.iterator(); i.hasNext();) {
				result.add(makeObjectPath(cop, (IBM_ElementCapacityInstance) i.next()));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstanceNames() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstanceNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: enumerateInstanceNames() <-");
		}

		return result;
	}

	/**
	 * Not Supported by this provider
	 * 
	 */
	public Vector execQuery(OperationContext opContext, CIMObjectPath cop, CIMClass cls, 
			String queryLanguage, String query) 
		throws CIMException 
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Returns a list of CIMInstances for this provider
	 * traces and calls converter methods
	 *
	 */
	public Vector associators(OperationContext opContext, CIMObjectPath cop, 
			CIMObjectPath assocPath, String assocClass, String resultClass,
			String role, boolean isLocal, boolean isDeep, String[] args) 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: associators() ->");
		
		Vector result = new Vector();

		try {
			// The source path is resolved first; for any class other than the three endpoint
			// classes, an empty vector is returned without calling the access layer, and the
			// finally block still logs it.
			InstanceInterface ii = getComponentInstanceInterface(assocPath);
			if (ii == null) {
				return result;
			}
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List ciList = eci.associators(
					ii, resultClass, assocClass, role);
			result = new Vector(ciList.size());
			for (Iterator i = ciList.iterator(); i.hasNext();) {
				// The converter returns null for an unrecognised class name, so such results are
				// left out instead of being added as null entries.
				CIMInstance ci = makeInstance((InstanceInterface)i.next(), args);
				if (ci != null) {
					result.add(ci);
				}
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: associators() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: associators() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: associators() <-");
		}

		return result;
	}

	/**
	 * Returns a list of CIMObjectPaths for this provider
	 * traces and calls converter methods
	 *
	 */
	public Vector associatorNames(OperationContext opContext, CIMObjectPath cop, 
			CIMObjectPath assocPath, String assocClass, String resultClass,
			String role) 
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: associatorNames() ->");
		
		Vector result = new Vector();

		try {
			InstanceInterface ii = getComponentInstanceInterface(assocPath);
			if (ii == null) {
				return result;
			}
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List ciList = eci.associatorNames(
					ii, resultClass, assocClass, role);
			result = new Vector(ciList.size());
			for (Iterator i = ciList.iterator(); i.hasNext();) {
				// assocPath supplies the namespace for each returned path; the class and keys come
				// from the associated object itself.
				CIMObjectPath ci = makeObjectPath(assocPath, (InstanceInterface)i.next());
				if (ci != null) {
					result.add(ci);
				}
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: associatorNames() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: associatorNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: associatorNames() <-");
		}

		return result;
	}


	/**
	 * Returns a list of CIMInstances for this provider
	 * traces and calls converter methods
	 *
	 */
	public Vector references(OperationContext opContext, CIMObjectPath cop,
			CIMObjectPath refPath, String refClass,
			boolean isLocal, boolean isDeep, String[] args)
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: references() ->");
		
		Vector result = new Vector();

		try {
			InstanceInterface ii = getComponentInstanceInterface(refPath);
			if (ii == null) {
				return result;
			}
			// Path for the returned association instances: its class is IBM_ElementCapacity and
			// its namespace is the one in refPath. makeInstance uses only its namespace for the
			// embedded endpoint paths.
			CIMObjectPath ref = new CIMObjectPath(
					"IBM_ElementCapacity", refPath.getNameSpace());
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List ciList = eci.references(ii, refClass);
			result = new Vector(ciList.size());
			for (Iterator i = ciList.iterator(); i.hasNext();) {
				result.add(makeInstance(ref, args, (IBM_ElementCapacityInstance) i.next()));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: references() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: references() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: references() <-");
		}

		return result;
	}

	/**
	 * Returns a list of CIMObjectPaths for this provider
	 * traces and calls converter methods
	 *
	 */
	public Vector referenceNames(OperationContext opContext, CIMObjectPath cop, 
			CIMObjectPath refPath, String refClass)
		throws CIMException 
	{
		Log.logSysOut("IBM_ElementCapacityProvider: referenceNames() ->");
		
		Vector result = new Vector();

		try {
			InstanceInterface ii = getComponentInstanceInterface(refPath);
			if (ii == null) {
				return result;
			}
			IBM_ElementCapacityInterface eci =
				new IBM_ElementCapacityInterface(ProviderUtils.getUserName(opContext));
			List ciList = eci.references(ii, refClass);
			result = new Vector(ciList.size());
			for (Iterator i = ciList.iterator(); i.hasNext();) {
				// Unlike references(), names are built on the request's cop, so the returned paths
				// take cop's class and namespace.
				result.add(makeObjectPath(cop, (IBM_ElementCapacityInstance) i.next()));
			}
		} catch (CIMException ce) {
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		} catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (result == null) {
				Log.logSysOut("IBM_ElementCapacityProvider: referenceNames() return null");
			} else {
				Log.logSysOut("IBM_ElementCapacityProvider: referenceNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_ElementCapacityProvider: referenceNames() <-");
		}

		return result;
	}


	/**
	 * Creates a CIMObjectPath from an IBM_ElementCapacityInstance
	 *
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath cop, IBM_ElementCapacityInstance eci) 
		throws CIMException
	{
		// The outer path takes its class and namespace from cop. Each key value is itself an
		// endpoint path built by the InstanceInterface overload. For example, a physical-package
		// element gives an Element key that holds an IBM_PhysicalPackage path in cop's namespace.
		CIMObjectPath result = new CIMObjectPath(cop.getObjectName(), cop.getNameSpace());
		
		result.addKey("Element", new CIMValue(makeObjectPath(
				cop, eci.getElement())));
		result.addKey("Capacity", new CIMValue(makeObjectPath(
				cop, eci.getCapacity())));
		
		return result;
	}

	/**
	 * Creates a CIMInstance from an IBM_ElementCapacityInstance,
	 * calls converter methods
	 *
	 */
	public static CIMInstance makeInstance(CIMObjectPath cop, String[] args, 
			IBM_ElementCapacityInstance eci) 
		throws CIMException 
	{
		// The class name comes from the access-layer object, not from cop; args is not consulted
		// when building these two reference properties.
		CIMInstance result = new CIMInstance(eci.getClassName());
		
		result.setProperty("Element", new CIMValue(makeObjectPath(
				cop, eci.getElement())));
		result.setProperty("Capacity", new CIMValue(makeObjectPath(
				cop, eci.getCapacity())));
		
		return result;
	}

	/**
	 * Creates an IBM_ElementCapacityInstance from a CIMObjectPath.
	 * 
	 */
	public static IBM_ElementCapacityInstance convertFromObjectPath(CIMObjectPath cop) 
		throws CIMException
	{
		// ii1 receives the Element endpoint and ii2 the Capacity endpoint. Both stay null unless a
		// matching key resolves to one of the three known classes.
		InstanceInterface ii1 = null;
		InstanceInterface ii2 = null;
		Vector keys = cop.getKeys();
		for (Iterator i = keys.iterator(); i.hasNext(); ) {
			CIMProperty key = (CIMProperty) i.next();
			CIMValue cv = key.getValue();
			// Key names are matched case-insensitively and any other key is ignored; if a name
			// repeats, the last one read wins.
			if ("Element".equalsIgnoreCase(key.getName())) {
				ii1 = getComponentInstanceInterface((CIMObjectPath)cv.getValue());
			} else if ("Capacity".equalsIgnoreCase(key.getName())) {
				ii2 = getComponentInstanceInterface((CIMObjectPath)cv.getValue());
			}
		}

		if (ii1 != null && ii2 != null) {
			// The constructor is given the Capacity side first and the Element side second, the
			// reverse of the local variable numbering.
			return new IBM_ElementCapacityInstance(ii2, ii1);
		} else {
			throw new CIMException("CIM_ERR_FAILED");
		}
	}

	/**
	 * Maps an endpoint path to its access-layer object by dispatching on the class name, ignoring
	 * case, to the matching provider's converter. It returns null for any other class, which the
	 * association methods treat as "no results".
	 */
	private static InstanceInterface getComponentInstanceInterface(CIMObjectPath cop) 
		throws CIMException
	{
		Log.logSysOut("IBM_ElementCapacityProvider: getComponentInstanceInterface(): ClassName = " + cop.getObjectName());
		
		// A path whose object name is null fails all three comparisons and also falls through to
		// the null return.
		if ("IBM_PhysicalPackage".equalsIgnoreCase(cop.getObjectName())) {
			return IBM_PhysicalPackageProvider.convertFromObjectPath(cop);
		}
		if ("IBM_ConfigurationCapacity".equalsIgnoreCase(cop.getObjectName())) {
			return IBM_ConfigurationCapacityProvider.convertFromObjectPath(cop);
		}
		if ("IBM_MemoryCapacity".equalsIgnoreCase(cop.getObjectName())) {
			return IBM_MemoryCapacityProvider.convertFromObjectPath(cop);
		}
		
		return null;
	}

	public static CIMObjectPath makeObjectPath(CIMObjectPath cop, InstanceInterface ii) 
		throws CIMException
	{
		// The path is seeded with the object's class and the caller's namespace; the
		// class-specific provider then fills in the keys and returns it.
		CIMObjectPath result = new CIMObjectPath(ii.getClassName(), cop.getNameSpace());
		
		Log.logSysOut("IBM_ElementCapacityProvider: makeObjectPath: ClassName=" + ii.getClassName());

		if ("IBM_PhysicalPackage".equalsIgnoreCase(ii.getClassName())) {
			return IBM_PhysicalPackageProvider.makeObjectPath(result, (IBM_PhysicalPackageInstance) ii);
		}
		if ("IBM_ConfigurationCapacity".equalsIgnoreCase(ii.getClassName())) {
			return IBM_ConfigurationCapacityProvider.makeObjectPath(result, (IBM_ConfigurationCapacityInstance) ii);
		}
		if ("IBM_MemoryCapacity".equalsIgnoreCase(ii.getClassName())) {
			return IBM_MemoryCapacityProvider.makeObjectPath(result, (IBM_MemoryCapacityInstance) ii);
		}
		
		// Only unrecognised classes reach this point; the class name is logged and null is
		// returned for the caller to handle.
		Log.logSysOut("IBM_ElementCapacityProvider: makeObjectPath: ClassName=" + ii.getClassName());
		
		return null;
	}

	/**
	 * Builds the full CIMInstance of an associated endpoint by delegating to that class's
	 * provider, with the same three-way name dispatch as the path builder. No namespace is
	 * involved, so only args is passed on.
	 */
	public static CIMInstance makeInstance(InstanceInterface ii, String[] args) 
		throws CIMException
	{
		if ("IBM_PhysicalPackage".equalsIgnoreCase(ii.getClassName())) {
			return IBM_PhysicalPackageProvider.makeInstance(args, (IBM_PhysicalPackageInstance) ii);
		}
		if ("IBM_ConfigurationCapacity".equalsIgnoreCase(ii.getClassName())) {
			return IBM_ConfigurationCapacityProvider.makeInstance(args, (IBM_ConfigurationCapacityInstance) ii);
		}
		if ("IBM_MemoryCapacity".equalsIgnoreCase(ii.getClassName())) {
			return IBM_MemoryCapacityProvider.makeInstance(args, (IBM_MemoryCapacityInstance) ii);
		}
		
		Log.logSysOut("IBM_ElementCapacityProvider: makeInstance: ClassName=" + ii.getClassName());
		
		// associators() checks for this null and drops the entry rather than returning it to the
		// client.
		return null;
	}

}
