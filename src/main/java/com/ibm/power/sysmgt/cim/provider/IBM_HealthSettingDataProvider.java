/*
 * Serves CIM instance and association requests for health-setting-data links. Each request is
 * turned into a call on a fresh IBM_HealthSettingDataInterface created for the requesting user,
 * and the returned access-layer objects are converted into CIM instances or object paths. The
 * class holds no fields, so nothing is shared between requests except what ProviderUtils keeps
 * after initialize. Incoming end paths are decoded through getComponentInstanceInterface, and
 * outgoing ones are built through the InstanceInterface overloads, which hand each end to the
 * matching component provider by class name. Each supported request method logs entry and exit,
 * rethrows CIMException unchanged and turns any other Throwable into CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMPSG_ComponentHealthInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ComputerSystemInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_HealthSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBM_HealthSettingDataInterface;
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
 * 
 * IBM_HealthSettingDataProvider.java
 * Association from a computer system (Antecedent) to its component health (Dependent).
 * Getters for this association.
 * 
 */

public class IBM_HealthSettingDataProvider implements AssociatorProvider2, InstanceProvider2
{
	public IBM_HealthSettingDataProvider()
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: constructor()");
	}
	
	
	public void initialize(CIMOMHandle ch) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: initialize()");
		// This is the only setup step; the provider keeps no state of its own, so all setup is
		// delegated to ProviderUtils.
		ProviderUtils.initialize();
	}
	
	
	public void cleanup() throws CIMException
	{
		// Nothing is released here because the provider opens nothing that outlives a single
		// request.
		Log.logSysOut("IBM_HealthSettingDataProvider: cleanup()");
	}
	
	
	public CIMInstance getInstance(OperationContext ctx, CIMObjectPath reference, CIMClass acl, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: getInstance() ->");
		
		CIMInstance newinst = null;

		try
		{
			// The interface is bound to the caller's user name taken from the operation context,
			// and no interface object is reused between requests.
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			// Decoding the path throws CIM_ERR_FAILED when either end key is missing or names an
			// unsupported class, so a malformed reference fails before any lookup is made.
			IBM_HealthSettingDataInstance instance = convertFromObjectPath(reference);
				
			// A false result means the link was not found; the NOT_FOUND exception thrown below is
			// caught by the CIMException handler, logged and rethrown unchanged.
			if ( hsdi.getInstance(instance) )
			{
				newinst = makeInstance(reference, propertyList, instance);
			}
			else
			{
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			// newinst stays null only when an exception left the try block, since the success path
			// always assigns it.
			if (newinst == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: getInstance() return null");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: getInstance() <-");
		}
		
		return newinst;
	}
	
	
	public CIMObjectPath createInstance(OperationContext ctx, CIMObjectPath refProto, CIMInstance instanceProto) throws CIMException
	{
		// Links cannot be created, modified or deleted through this provider; each write
		// operation, like execQuery, fails with CIM_ERR_NOT_SUPPORTED.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	
	public void setInstance(OperationContext ctx, CIMObjectPath ref, CIMInstance instanceProto) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	
	public void deleteInstance(OperationContext ctx, CIMObjectPath reference) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	
	public Vector enumerateInstances(OperationContext ctx, CIMObjectPath reference, CIMClass acl, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstances() ->");
		
		Vector results = null;
		
		try
		{
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			List instanceInterfaces = hsdi.enumInstances();
			
			// The Vector is presized to the list, so for example three links from the access layer
			// produce three instances in the same order.
			results = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while (ifaceItor.hasNext()) 
			{
				IBM_HealthSettingDataInstance instance = (IBM_HealthSettingDataInstance) ifaceItor.next();
				// The request reference is passed only so the embedded end paths take its
				// namespace.
				CIMInstance newinst = makeInstance(reference, propertyList, instance);
				results.add(newinst);
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			// results is still null only when enumInstances or the allocation threw before the
			// assignment.
			if (results == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstances() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstances() returned " + results.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstances() <-");
		}
		
		return results;
	}
	
	public Vector enumerateInstanceNames(OperationContext ctx, CIMObjectPath reference, CIMClass acl) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstanceNames() ->");
		
		Vector results = new Vector();
		
		try
		{
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			List instanceInterfaces = hsdi.enumInstanceNames();
			
			// An empty list from the access layer yields an empty Vector, not null.
			results = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while (ifaceItor.hasNext()) 
			{
				IBM_HealthSettingDataInstance instance = (IBM_HealthSettingDataInstance) ifaceItor.next();
				// Each name carries the two ends as key values built by the association
				// makeObjectPath below.
				CIMObjectPath instanceName = makeObjectPath(reference, instance);
				results.add(instanceName);
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if (results == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstanceNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstanceNames() returned " + results.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: enumerateInstanceNames() <-");
		}
		
		return results;
	}
	
	
	public Vector execQuery(OperationContext ctx, CIMObjectPath ref, CIMClass acl, String query, String lang) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	
	/**
	 * Walks from objPath to the objects linked to it and returns them as full CIM instances of
	 * their own classes.
	 */
	public Vector associators(OperationContext ctx, CIMObjectPath reference, CIMObjectPath objPath, String assocClass, String resultClass, String role, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: associators() ->");
		
		Vector associatedInstances = new Vector();
		
		try
		{
			// If objPath names a class other than the three handled, the method returns an empty
			// Vector at once; the finally block still runs and logs a count of 0.
			InstanceInterface iface = getComponentInstanceInterface(objPath);
			
			if ( iface == null )
			{
				return associatedInstances;
			}
			
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			// Filtering by resultClass, assocClass and role is left to the access layer; this
			// method only converts what it returns.
			List instanceInterfaces = hsdi.associators(iface, resultClass, assocClass, role);
			
			associatedInstances = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while ( ifaceItor.hasNext() )
			{
				InstanceInterface associatedIface = (InstanceInterface) ifaceItor.next();
				CIMInstance associatedInstance = makeInstance(associatedIface, propertyList);
				// makeInstance returns null for a class outside the three it knows, and such
				// entries are dropped, so the result can be shorter than the list.
				if ( associatedInstance != null )
				{
					associatedInstances.add(associatedInstance);
				}
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if (associatedInstances == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: associators() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: associators() returned " + associatedInstances.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: associators() <-");
		}
		
		return associatedInstances;
	}
	
	
	public Vector associatorNames(OperationContext ctx, CIMObjectPath reference, CIMObjectPath objPath, String assocClass, String resultClass, String role) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: associatorNames() ->");
		
		Vector associatedInstanceNames = new Vector();
		
		try
		{
			// An unsupported source class gives an empty result here too, not an error.
			InstanceInterface iface = getComponentInstanceInterface(objPath);
			
			if ( iface == null )
			{
				return associatedInstanceNames;
			}
			
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			List instanceInterfaces = hsdi.associatorNames(iface, resultClass, assocClass, role);
			
			associatedInstanceNames = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while ( ifaceItor.hasNext() )
			{
				InstanceInterface associatedIface = (InstanceInterface) ifaceItor.next();
				// Names are built in objPath's namespace, so associated objects are reported in
				// the same namespace as the source object.
				CIMObjectPath associatedInstanceName = makeObjectPath(objPath, associatedIface);
				if ( associatedInstanceName != null )
				{
					associatedInstanceNames.add(associatedInstanceName);
				}
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if (associatedInstanceNames == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: associatorNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: associatorNames() returned " + associatedInstanceNames.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: associatorNames() <-");
		}
		
		return associatedInstanceNames;
	}
	
	
	/**
	 * Returns the link instances themselves that touch objPath, rather than the objects at their
	 * other ends.
	 */
	public Vector references(OperationContext ctx, CIMObjectPath reference, CIMObjectPath objPath, String resultClass, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: references() ->");
		
		Vector results = new Vector();
		
		try
		{
			InstanceInterface iface = getComponentInstanceInterface(objPath);
			
			if ( iface == null )
			{
				return results;
			}
			
			// This path supplies only objPath's namespace for the embedded end paths; makeInstance
			// takes the instance's class name from the instance itself.
			CIMObjectPath hsdiReference = new CIMObjectPath("IBM_HealthSettingData", objPath.getNameSpace());
			
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			List instanceInterfaces = hsdi.references(iface, resultClass);
			
			results = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while (ifaceItor.hasNext()) 
			{
				// Each list element must be an IBM_HealthSettingDataInstance; any other type
				// raises ClassCastException, reported as CIM_ERR_FAILED.
				IBM_HealthSettingDataInstance instance = (IBM_HealthSettingDataInstance) ifaceItor.next();
				
				CIMInstance newinst = makeInstance(hsdiReference, propertyList, instance);
				results.add(newinst);
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if (results == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: references() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: references() returned " + results.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: references() <-");
		}
		
		return results;
	}
	
	
	public Vector referenceNames(OperationContext ctx, CIMObjectPath reference, CIMObjectPath objPath, String resultClass) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: referenceNames() ->");
		
		Vector results = new Vector();
		
		try
		{
			InstanceInterface iface = getComponentInstanceInterface(objPath);
			
			if ( iface == null )
			{
				return results;
			}
			
			IBM_HealthSettingDataInterface hsdi = new IBM_HealthSettingDataInterface(ProviderUtils.getUserName(ctx));
			// The same access-layer query as references; only the conversion of each element
			// differs.
			List instanceInterfaces = hsdi.references(iface, resultClass);
			
			results = new Vector(instanceInterfaces.size());
			
			Iterator ifaceItor = instanceInterfaces.iterator();
			while (ifaceItor.hasNext()) 
			{
				IBM_HealthSettingDataInstance instance = (IBM_HealthSettingDataInstance) ifaceItor.next();
				
				// The name's class and namespace come from the request reference, and each
				// embedded end path also takes that namespace.
				CIMObjectPath newref = makeObjectPath(reference, instance);
				results.add(newref);
			}
		}
		catch (CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if (results == null) 
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: referenceNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HealthSettingDataProvider: referenceNames() returned " + results.size() + " instances");
			}
			
			Log.logSysOut("IBM_HealthSettingDataProvider: referenceNames() <-");
		}
		
		return results;
	}
	
	
	public static CIMObjectPath makeObjectPath(CIMObjectPath reference, IBM_HealthSettingDataInstance instance) throws CIMException
	{
		// The association name copies class and namespace from reference, and its Antecedent and
		// Dependent keys hold the object paths of the two ends, each built in that same namespace
		// by the InstanceInterface overload.
		CIMObjectPath result = new CIMObjectPath(reference.getObjectName(), reference.getNameSpace());
		
		result.addKey("Antecedent", new CIMValue(makeObjectPath(reference, instance.getAntecedent())));
		result.addKey("Dependent", new CIMValue(makeObjectPath(reference, instance.getDependent())));
		
		return result;
	}
	
	
	public static CIMInstance makeInstance(CIMObjectPath reference, String[] propertyList, IBM_HealthSettingDataInstance instance) throws CIMException
	{
		// The class name comes from the access-layer instance; reference only supplies the
		// namespace for the two end paths.
		CIMInstance result = new CIMInstance(instance.getClassName());
		
		result.setProperty("Antecedent", new CIMValue(makeObjectPath(reference, instance.getAntecedent()))); 
		result.setProperty("Dependent", new CIMValue(makeObjectPath(reference, instance.getDependent()))); 
		
		return result;
	}
	
	
	public static IBM_HealthSettingDataInstance convertFromObjectPath(CIMObjectPath reference) throws CIMException
	{
		IBMPSG_ComponentHealthInstance dependent = null;
		IBMP_ComputerSystemInstance antecedent = null;
		
		// Keys are matched by name ignoring case and any other keys are ignored; if a key name
		// appears twice, the later value wins. Each matched key value must be a CIMObjectPath or
		// the cast throws.
		Vector keyList = reference.getKeys();
		Iterator keyItor = keyList.iterator(); 
		while (keyItor.hasNext()) 
		{
			CIMProperty key = (CIMProperty) keyItor.next();
			
			CIMValue val = key.getValue();
			
			// Antecedent
			if ("Antecedent".equalsIgnoreCase(key.getName())) 
			{
				// A path of an unsupported class yields null here and trips the check below, while
				// a supported class that is not of the expected instance type throws
				// ClassCastException instead.
				antecedent = (IBMP_ComputerSystemInstance) getComponentInstanceInterface((CIMObjectPath) val.getValue());
			}
			else if("Dependent".equalsIgnoreCase(key.getName())) 
			{
				dependent = (IBMPSG_ComponentHealthInstance) getComponentInstanceInterface((CIMObjectPath) val.getValue());
			}
		}
		
		// Both ends are required; for example, a path carrying only a Dependent key fails with
		// CIM_ERR_FAILED.
		if (dependent == null || antecedent == null) 
		{
			throw new CIMException("CIM_ERR_FAILED");
		}
		
		return new IBM_HealthSettingDataInstance(antecedent, dependent);
	}


	/**
	 * Converts an object path of a supported component class into its instance,
	 * or returns null for any other class.
	 */
	private static InstanceInterface getComponentInstanceInterface(CIMObjectPath reference) throws CIMException
	{
		Log.logSysOut("IBM_HealthSettingDataProvider: getComponentInstanceInterface(): ClassName = " + reference.getObjectName());
		
		// Matching ignores case, so a class name written as ibmp_lpar_cs reaches the LPAR branch;
		// each branch leaves key parsing to the provider of that class.
		if ( "IBMPSG_ComponentHealth".equalsIgnoreCase(reference.getObjectName()) ) 
    	{
			return (IBMPSG_ComponentHealthProvider.convertFromObjectPath(reference));
    	}
		else if ("IBMP_CEC_CS".equalsIgnoreCase(reference.getObjectName()))
		{
			return (IBMP_CEC_CSProvider.convertFromObjectPath(reference));
		}
		else if ("IBMP_LPAR_CS".equalsIgnoreCase(reference.getObjectName()))
		{
			return (IBMP_LPAR_CSProvider.convertFromObjectPath(reference));
		}
		
		return null;
	}


	/**
	 * Builds the object path of a supported component instance in the namespace
	 * of the given reference, or returns null for any other class.
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath reference, InstanceInterface iface) throws CIMException
	{
		// The skeleton path already carries the class name and the reference's namespace; the
		// class provider adds the keys to it.
		CIMObjectPath result = new CIMObjectPath(iface.getClassName(), reference.getNameSpace());
		
		if ( "IBMPSG_ComponentHealth".equalsIgnoreCase(iface.getClassName()) ) 
		{
			return IBMPSG_ComponentHealthProvider.makeObjectPath(result, (IBMPSG_ComponentHealthInstance) iface);
		}
		else if ("IBMP_CEC_CS".equalsIgnoreCase(iface.getClassName()))
		{
			return IBMP_CEC_CSProvider.makeObjectPath(result, (IBMP_CEC_CSInstance) iface);
		}
		else if ("IBMP_LPAR_CS".equalsIgnoreCase(iface.getClassName()))
		{
			return IBMP_LPAR_CSProvider.makeObjectPath(result, (IBMP_LPAR_CSInstance) iface);
		}
		
		// Reached only for classes outside the three branches; the class name is logged so the
		// null result can be traced.
		Log.logSysOut("IBM_HealthSettingDataProvider: makeObjectPath: ClassName=" + iface.getClassName());
		
		return null;
	}
	
	
	/**
	 * Builds the CIM instance of a supported component instance,
	 * or returns null for any other class.
	 */
	public static CIMInstance makeInstance(InstanceInterface iface, String[] propertyList) throws CIMException
	{
		if ( "IBMPSG_ComponentHealth".equalsIgnoreCase(iface.getClassName()) ) 
		{
			return IBMPSG_ComponentHealthProvider.makeInstance(propertyList, (IBMPSG_ComponentHealthInstance) iface);
		}
		else if ("IBMP_CEC_CS".equalsIgnoreCase(iface.getClassName()))
		{
			return IBMP_CEC_CSProvider.makeInstance(propertyList, (IBMP_CEC_CSInstance) iface);
		}
		else if ("IBMP_LPAR_CS".equalsIgnoreCase(iface.getClassName()))
		{
			return IBMP_LPAR_CSProvider.makeInstance(propertyList, (IBMP_LPAR_CSInstance) iface);
		}
		
		// Reached only for unknown classes; associators skips the null this returns, so such
		// objects are left out rather than failing the request.
		Log.logSysOut("IBM_HealthSettingDataProvider: makeInstance: ClassName=" + iface.getClassName());
		
		return null;
	}


}
