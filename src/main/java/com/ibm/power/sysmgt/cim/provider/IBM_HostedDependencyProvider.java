/*
 * Answers CIM server requests for an association whose Antecedent key refers to an IBMP_CEC_CS
 * object and whose Dependent key refers to an IBMP_LPAR_CS object; create, modify, delete and
 * query requests only raise CIM_ERR_NOT_SUPPORTED. Each supported request builds a fresh
 * IBM_HostedDependencyInterface for the caller's user name, asks it for access-layer objects, and
 * turns them into CIM instances or object paths through the static helpers at the end of the
 * class. Incoming paths go the other way: getComponentInstanceInterface picks the IBMP_CEC_CS or
 * IBMP_LPAR_CS provider by class name and lets it parse the keys. Each supported request logs
 * entry and exit, rethrows CIMException unchanged and wraps any other Throwable as CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_HostedDependencyInstance;
import com.ibm.power.sysmgt.cim.access.IBM_HostedDependencyInterface;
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
 * <b>Summary</b>
 * IBM_HostedDependency maps the connection between 
 * an LPAR computer system (Dependent) 
 * and the CEC computer system hosting it (Antecedent).
 */
public class IBM_HostedDependencyProvider
		implements InstanceProvider2, AssociatorProvider2
{
	public IBM_HostedDependencyProvider()
	{
		Log.logSysOut("IBM_HostedDependencyProvider: constructor()");
	}

	public void initialize(CIMOMHandle handle) throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: initialize()");
		// Shared access-layer setup runs once per provider load, before any request reaches the
		// methods below.
		ProviderUtils.initialize();
	}

	public void cleanup() throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: cleanup()");
	}

	/**
	 * Parses the two reference keys of path into a dependency pair, asks the access layer whether
	 * that pair exists, and builds the instance only if it does; a path missing either key, or
	 * naming a class other than the two system classes, fails inside convertFromObjectPath as
	 * CIM_ERR_FAILED.
	 */
	public CIMInstance getInstance(OperationContext context,
								   CIMObjectPath path,
								   CIMClass cls,
								   boolean localOnly,
								   boolean includeQualifiers,
								   String[] propertyList)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: getInstance() ->");
		CIMInstance cimInstance = null;
		try
		{
			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			IBM_HostedDependencyInstance dep = convertFromObjectPath(path);
			// A false answer means the pair is not known, which the caller must see as
			// CIM_ERR_NOT_FOUND rather than as a general failure.
			if(!access.getInstance(dep))
			{
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
			cimInstance = makeInstance(path, propertyList, dep);
		}
		catch(CIMException ce)
		{
			// CIMException is caught first and rethrown as is, so the NOT_FOUND raised above is
			// not turned into CIM_ERR_FAILED by the catch-all below.
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			// cimInstance is still null here only when an exception left the try block.
			if(cimInstance == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: getInstance() return null");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: getInstance() <-");
		}

		return cimInstance;
	}

	public CIMObjectPath createInstance(OperationContext context,
										CIMObjectPath path,
										CIMInstance instance)
			throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext context,
							CIMObjectPath path,
							CIMInstance instance)
			throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext context,
							   CIMObjectPath path)
			throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Builds one association instance per dependency returned by enumInstances, keeping their
	 * order; makeInstance fills both references regardless of propertyList.
	 */
	public Vector enumerateInstances(OperationContext context,
									 CIMObjectPath path,
									 CIMClass cls,
									 boolean includeQualifiers,
									 boolean includeClassOrigin,
									 String[] propertyList)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstances() ->");
		Vector result = null;
		try
		{
			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List instances = access.enumInstances();
			result = new Vector(instances.size());
			Iterator iterator = instances.iterator();
			while(iterator.hasNext())
			{
				IBM_HostedDependencyInstance element = (IBM_HostedDependencyInstance)iterator.next();
				// Only the namespace of path reaches the result, as the namespace of the two
				// nested references; the instance's class name comes from the element.
				result.add(makeInstance(path, propertyList, element));
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			// result stays null only if a failure happened before the vector was created.
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstances() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstances() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstances() <-");
		}

		return result;
	}

	/**
	 * Same lookup pattern as enumerateInstances, but each result is an object path whose class
	 * name and namespace come from path and whose two keys hold the nested references.
	 */
	public Vector enumerateInstanceNames(OperationContext context,
										 CIMObjectPath path,
										 CIMClass cls)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstanceNames() ->");
		// Starting with an empty vector keeps the finally block's size log valid even if the
		// access call throws.
		Vector result = new Vector();
		try
		{
			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List names = access.enumInstanceNames();
			result = new Vector(names.size());
			Iterator iterator = names.iterator();
			while(iterator.hasNext())
			{
				IBM_HostedDependencyInstance element = (IBM_HostedDependencyInstance)iterator.next();
				result.add(makeObjectPath(path, element));
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstanceNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstanceNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: enumerateInstanceNames() <-");
		}
		return result;
	}

	public Vector execQuery(OperationContext context,
							CIMObjectPath path,
							CIMClass cls,
							String queryLanguage,
							String query)
			throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Given one end of the association in objectName, returns full instances of the systems at the
	 * other end; filtering by resultClass, assocClass and role is left to the access layer.
	 */
	public Vector associators(OperationContext context,
							  CIMObjectPath path,
							  CIMObjectPath objectName,
							  String assocClass,
							  String resultClass,
							  String role,
							  boolean includeQualifiers,
							  boolean includeClassOrigin,
							  String[] propertyList)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: associators() ->");
		Vector result = new Vector();
		try
		{
			InstanceInterface that = getComponentInstanceInterface(objectName);
			if(that == null)
			{
				// An objectName of any other class yields an empty result without contacting the
				// access layer; the finally block still runs and logs zero instances.
				return result;
			}

			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List associators = access.associators(that, resultClass, assocClass, role);
			result = new Vector(associators.size());
			Iterator iterator = associators.iterator();
			while(iterator.hasNext())
			{
				InstanceInterface element = (InstanceInterface)iterator.next();
				CIMInstance inst = makeInstance(element, propertyList);
				// makeInstance returns null for classes other than IBMP_CEC_CS and IBMP_LPAR_CS,
				// so such associators are dropped instead of adding null entries.
				if(inst != null)
				{
					result.add(inst);
				}
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: associators() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: associators() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: associators() <-");
		}

		return result;
	}

	/**
	 * Counterpart of associators that returns object paths instead of instances.
	 */
	public Vector associatorNames(OperationContext context,
								  CIMObjectPath path,
								  CIMObjectPath objectName,
								  String assocClass,
								  String resultClass,
								  String role)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: associatorNames() ->");
		Vector result = new Vector();
		try
		{
			InstanceInterface that = getComponentInstanceInterface(objectName);
			if(that == null)
			{
				return result;
			}

			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List associatorNames = access.associatorNames(that, resultClass, assocClass, role);
			result = new Vector(associatorNames.size());
			Iterator iterator = associatorNames.iterator();
			while(iterator.hasNext())
			{
				InstanceInterface element = (InstanceInterface)iterator.next();
				// The paths are built in objectName's namespace; a null from an unsupported class
				// is skipped.
				CIMObjectPath objPath = makeObjectPath(objectName, element);
				if(objPath != null)
				{
					result.add(objPath);
				}
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: associatorNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: associatorNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: associatorNames() <-");
		}

		return result;
	}

	/**
	 * Returns the association instances that involve objectName, each holding both of its
	 * references.
	 */
	public Vector references(OperationContext context,
							 CIMObjectPath path,
							 CIMObjectPath objectName,
							 String resultClass,
							 boolean includeQualifiers,
							 boolean includeClassOrigin,
							 String[] propertyList)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: references() ->");
		Vector result = new Vector();
		try
		{
			InstanceInterface that = getComponentInstanceInterface(objectName);
			if(that == null)
			{
				return result;
			}

			// Only this path's namespace is used by makeInstance, so the incoming path parameter
			// plays no part here, unlike in referenceNames.
			CIMObjectPath objPath = new CIMObjectPath("IBM_HostedDependency", objectName.getNameSpace());
			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List references = access.references(that, resultClass);
			result = new Vector(references.size());
			Iterator iterator = references.iterator();
			while(iterator.hasNext())
			{
				IBM_HostedDependencyInstance element = (IBM_HostedDependencyInstance)iterator.next();
				result.add(makeInstance(objPath, propertyList, element));
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: references() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: references() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: references() <-");
		}

		return result;
	}

	/**
	 * Same lookup as references, but yields association object paths, each carrying path's class
	 * name and namespace.
	 */
	public Vector referenceNames(OperationContext context,
								 CIMObjectPath path,
								 CIMObjectPath objectName,
								 String resultClass)
			throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: referenceNames() ->");
		Vector result = new Vector();
		try
		{
			InstanceInterface that = getComponentInstanceInterface(objectName);
			if(that == null)
			{
				return result;
			}

			IBM_HostedDependencyInterface access = new IBM_HostedDependencyInterface(ProviderUtils.getUserName(context));
			List references = access.references(that, resultClass);
			result = new Vector(references.size());
			Iterator iterator = references.iterator();
			while(iterator.hasNext())
			{
				IBM_HostedDependencyInstance element = (IBM_HostedDependencyInstance)iterator.next();
				result.add(makeObjectPath(path, element));
			}
		}
		catch(CIMException ce)
		{
			ce.printStackTrace();
			Log.log(ce);
			throw ce;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			if(result == null)
			{
				Log.logSysOut("IBM_HostedDependencyProvider: referenceNames() return null");
			}
			else
			{
				Log.logSysOut("IBM_HostedDependencyProvider: referenceNames() returned " + result.size() + " instances");
			}
			Log.logSysOut("IBM_HostedDependencyProvider: referenceNames() <-");
		}

		return result;
	}

	/**
	 * helper methods
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath path,
											   IBM_HostedDependencyInstance that)
			throws CIMException
	{
		// Builds a key-only name: class and namespace from path, plus Antecedent and Dependent
		// keys holding nested references built by the InstanceInterface overload below; for an end
		// of any other class that overload returns null and the null is wrapped in the key value.
		CIMObjectPath result = new CIMObjectPath(path.getObjectName(), path.getNameSpace());
		result.addKey("Antecedent", new CIMValue(makeObjectPath(path, that.getAntecedent())));
		result.addKey("Dependent", new CIMValue(makeObjectPath(path, that.getDependent())));
		return result;
	}

	/**
	 * Creates an instance of the element's own class with just the two reference properties; path
	 * contributes only the namespace of those references and propertyList is not consulted.
	 */
	public static CIMInstance makeInstance(CIMObjectPath path,
										   String[] propertyList,
										   IBM_HostedDependencyInstance that)
			throws CIMException
	{
		CIMInstance result = new CIMInstance(that.getClassName());
		result.setProperty("Antecedent", new CIMValue(makeObjectPath(path, that.getAntecedent())));
		result.setProperty("Dependent", new CIMValue(makeObjectPath(path, that.getDependent())));
		return result;
	}

	/**
	 * Scans the keys case-insensitively, turns each reference into an access object, and demands
	 * both ends; for example an Antecedent pointing at an IBMP_CEC_CS path and a Dependent
	 * pointing at an IBMP_LPAR_CS path give a pair, while other keys are ignored and a repeated
	 * key keeps the last value.
	 */
	public static IBM_HostedDependencyInstance convertFromObjectPath(CIMObjectPath path) throws CIMException
	{
		IBMP_CEC_CSInstance antecedent = null;
		IBMP_LPAR_CSInstance dependent = null;
		Vector keys = path.getKeys();
		for(Iterator iterator = keys.iterator(); iterator.hasNext();)
		{
			CIMProperty cimProperty = (CIMProperty)iterator.next();
			CIMValue cimValue = cimProperty.getValue();

			if("Antecedent".equalsIgnoreCase(cimProperty.getName()))
			{
				// If the Antecedent refers to an IBMP_LPAR_CS path the cast throws
				// ClassCastException, which the request methods report as CIM_ERR_FAILED.
				antecedent = (IBMP_CEC_CSInstance)getComponentInstanceInterface((CIMObjectPath)(cimValue.getValue()));
			}
			else if("Dependent".equalsIgnoreCase(cimProperty.getName()))
			{
				dependent = (IBMP_LPAR_CSInstance)getComponentInstanceInterface((CIMObjectPath)(cimValue.getValue()));
			}
		}

		// A missing key or a reference to an unsupported class leaves one end null here.
		if(antecedent == null || dependent == null)
		{
			throw new CIMException("CIM_ERR_FAILED");
		}

		return new IBM_HostedDependencyInstance(antecedent, dependent);
	}

	/**
	 * Dispatches on the class name of the path, ignoring case, to the matching system provider's
	 * parser; any other class gives null, which the association methods treat as having no
	 * associations and convertFromObjectPath treats as failure.
	 */
	private static InstanceInterface getComponentInstanceInterface(CIMObjectPath objectPath) throws CIMException
	{
		Log.logSysOut("IBM_HostedDependencyProvider: getComponentInstanceInterface(): ClassName = " + objectPath.getObjectName());
		if("IBMP_CEC_CS".equalsIgnoreCase(objectPath.getObjectName()))
		{
			return IBMP_CEC_CSProvider.convertFromObjectPath(objectPath);
		}
		else if("IBMP_LPAR_CS".equalsIgnoreCase(objectPath.getObjectName()))
		{
			return IBMP_LPAR_CSProvider.convertFromObjectPath(objectPath);
		}
		return null;
	}

	public static CIMObjectPath makeObjectPath(CIMObjectPath objectPath,
											   InstanceInterface that)
			throws CIMException
	{
		// The provider of the matching class adds its own keys to this class-and-namespace
		// skeleton.
		CIMObjectPath result = new CIMObjectPath(that.getClassName(), objectPath.getNameSpace());
		if("IBMP_CEC_CS".equalsIgnoreCase(that.getClassName()))
		{
			result = IBMP_CEC_CSProvider.makeObjectPath(result, (IBMP_CEC_CSInstance)that);
		}
		else if("IBMP_LPAR_CS".equalsIgnoreCase(that.getClassName()))
		{
			result = IBMP_LPAR_CSProvider.makeObjectPath(result, (IBMP_LPAR_CSInstance)that);
		}
		else
		{
			// Unsupported classes are logged and give null, which associatorNames filters out.
			Log.logSysOut("IBM_HostedDependencyProvider: makeObjectPath: ClassName=" + that.getClassName());
			result = null;
		}
		return result;
	}

	public static CIMInstance makeInstance(InstanceInterface that,
										   String[] propertyList)
			throws CIMException
	{
		// Delegates to the system provider of the element's class; other classes are logged and
		// give null, which associators filters out.
		if("IBMP_CEC_CS".equalsIgnoreCase(that.getClassName()))
		{
			return IBMP_CEC_CSProvider.makeInstance(propertyList, (IBMP_CEC_CSInstance)that);
		}
		else if("IBMP_LPAR_CS".equalsIgnoreCase(that.getClassName()))
		{
			return IBMP_LPAR_CSProvider.makeInstance(propertyList, (IBMP_LPAR_CSInstance)that);
		}
		else
		{
			Log.logSysOut("IBM_HostedDependencyProvider: makeInstance: ClassName=" + that.getClassName());
			return null;
		}
	}
}
