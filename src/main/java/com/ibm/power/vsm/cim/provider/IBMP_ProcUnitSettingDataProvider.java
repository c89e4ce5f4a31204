/*
 * Serves IBMP_ProcUnitSettingData to a Pegasus CIM server both as plain instances and as one end
 * of associations, through the JMPI InstanceProvider2 and AssociatorProvider2 callbacks. Every
 * read callback is a synchronized method, so calls on one provider object run one at a time. Each
 * of these calls first stores the caller's user name, and in most cases a namespace, on the single
 * helper, then asks the helper for results. Apart from getInstance, the callbacks copy the
 * helper's list into a Vector without converting its elements. For associatorNames, references and
 * referenceNames, the helper builds association instances from the given object path, and
 * AssociationProviderUtils then narrows them by the request's filters. Create, modify, delete and
 * query callbacks throw CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_ProcUnitSettingDataProviderHelper;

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

public class IBMP_ProcUnitSettingDataProvider implements InstanceProvider2, AssociatorProvider2
{
	/**
	 * Shared helper that carries the per-call user name and namespace; the synchronized callbacks
	 * keep one caller's settings from leaking into another caller's request.
	 */
	private IBMP_ProcUnitSettingDataProviderHelper procUnitESDHelper;
		
	//-----------------------------------------------------------------------------------------
	//Provider constructor
	public IBMP_ProcUnitSettingDataProvider()
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: constructor()");
		// Built once here; every callback reuses it, so its stored user name and namespace are
		// overwritten at the start of each request.
		procUnitESDHelper = new IBMP_ProcUnitSettingDataProviderHelper();
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve a single IBMP_ProcUnitSettingData instance.
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		// Runs under the provider object's own monitor, like every read callback here, so
		// setUserName and the helper call cannot interleave with another thread's.
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: getInstance() ->");
		String userName = null;
		IBMP_ProcUnitSettingDataInstance procUnitESD = null;
		try
		{
			userName = ProviderUtils.getUserName(context);
			// Only the user name is set here, not the namespace; the namespace is applied
			// afterwards when the instance is converted.
			procUnitESDHelper.setUserName(userName);
			// Built from the request path and handed to the helper, which reports through its
			// boolean result whether the instance exists.
			procUnitESD = new IBMP_ProcUnitSettingDataInstance(path);

			// A false result from the helper becomes CIM_ERR_NOT_FOUND for the client.
			if (!procUnitESDHelper.getInstance(procUnitESD))
				throw new CIMException("CIM_ERR_NOT_FOUND");

			if (procUnitESD == null)
				throw new CIMException("CIM_ERR_NOT_FOUND");

			// includeQualifiers is passed on; propertyList, localFlag and deep are not used.
			return procUnitESD.toCIMInstance(path.getNameSpace(), includeQualifiers);
		}
		catch(CIMException e)
		{
			// Logged and rethrown as is, so the CIMOM still receives the original error code.
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: getInstance() <-");
		}
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to enumerate a list of IBMP_ProcUnitSettingData instances.
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: enumInstances() ->");
		Vector v = null;
		
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			// The namespace is given to the helper before enumeration because the helper's
			// returned list is passed on without any conversion here.
			procUnitESDHelper.setNamespace(path.getNameSpace());
			// includeQualifiers goes to the helper; propertyList, localFlag and deep are not used
			// by this callback.
			List procUnitESDList = procUnitESDHelper.enumInstances(includeQualifiers);
			
			v = new Vector(procUnitESDList.size());

			// Elements are added exactly as the helper returned them, so that list must already
			// hold the objects the CIMOM expects.
			v.addAll(procUnitESDList);
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: enumInstances() <-");
		}
		// An empty helper list gives an empty Vector; v stays null only when an exception was
		// thrown, and then this line is not reached.
		return v;		
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to enumerate a list of the instance names (object paths) for IBMP_ProcUnitSettingData.
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: enumInstanceNames() ->");
		Vector v = null;
		
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			procUnitESDHelper.setNamespace(path.getNameSpace());
			// The names come back from the helper already formed in the namespace set above, so no
			// per-element conversion is needed.
			List procUnitESDList = procUnitESDHelper.enumInstanceNames();
			
			v = new Vector(procUnitESDList.size());
			
			v.addAll(procUnitESDList);
		}
		catch (CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: enumInstanceNames() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve association instances
	public synchronized Vector associators(OperationContext context, CIMObjectPath path, CIMObjectPath objectName, String assocClass, String resultClass, String role, boolean localFlag, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: associators() ->");
		Vector v = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			procUnitESDHelper.setNamespace(path.getNameSpace());
			// For associators the helper does all filtering itself, taking the target object,
			// result class, role, association class and property list; assocClass is passed after
			// role in this call.
			List instanceList = procUnitESDHelper.getAssociators(objectName, resultClass, role, assocClass, propertyList);
			// If the helper returns null, v stays null and the callback returns null rather than
			// an empty Vector; the same holds in the three callbacks below.
			if (instanceList != null)
			{
				v = new Vector(instanceList.size());
				v.addAll(instanceList);
			}
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: associators() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve association instance names
	public synchronized Vector associatorNames(OperationContext context, CIMObjectPath path, CIMObjectPath objectName, String assocClass, String resultClass, String role) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: associatorNames() ->");
		Vector v = null;
			
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			procUnitESDHelper.setNamespace(path.getNameSpace());
			// The flag given to makeInstancesFromCOP matches the last argument of the
			// AssociationProviderUtils call in the same callback: true in associatorNames and
			// referenceNames, false in references.
			List userAssocInstances = procUnitESDHelper.makeInstancesFromCOP(objectName, true);
			if (userAssocInstances != null)
			{
				// Turns the association instances into associator object paths matching
				// resultClass, role and assocClass relative to objectName.
				List associatorObjectPaths = AssociationProviderUtils.getAssociatorObjectPaths(userAssocInstances, objectName, resultClass, role, assocClass, true);
				v = new Vector(associatorObjectPaths.size());
				v.addAll(associatorObjectPaths);				
			}
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: associatorNames() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve objects that reference this object
	public synchronized Vector references(OperationContext context, CIMObjectPath path, CIMObjectPath objectName, String resultClass, boolean localFlag, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: references() ->");
		Vector v = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			// The namespace is taken from objectName here and in referenceNames, but from path in
			// the other callbacks.
			procUnitESDHelper.setNamespace(objectName.getNameSpace());
			List userAssocInstances = procUnitESDHelper.makeInstancesFromCOP(objectName, false);
			if (userAssocInstances != null)
			{
				// Reference filtering receives resultClass but no role, and the false flag matches
				// the one given to makeInstancesFromCOP above.
				List instanceList = AssociationProviderUtils.getReferences(userAssocInstances, objectName, resultClass, false);
				v = new Vector(instanceList.size());
				v.addAll(instanceList);
			}
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: references() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve object names that reference this object
	public synchronized Vector referenceNames(OperationContext context, CIMObjectPath path, CIMObjectPath objectName, String resultClass) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider: referenceNames() ->");
		Vector v = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			procUnitESDHelper.setUserName(userName);
			procUnitESDHelper.setNamespace(objectName.getNameSpace());
			List userAssocInstances = procUnitESDHelper.makeInstancesFromCOP(objectName, true);
			if (userAssocInstances != null)
			{
				// Same filtering as references, but with true in both calls, matching the
				// name-only result of this callback.
				List instanceList = AssociationProviderUtils.getReferences(userAssocInstances, objectName, resultClass, true);
				v = new Vector(instanceList.size());
				v.addAll(instanceList);
			}
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitSettingDataProvider: referenceNames() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to create an instance of IBMP_ProcUnitSettingData
	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException
	{
		// Instances of this class cannot be created, modified, deleted or queried through this
		// provider.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
		
	}
		
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to update an instance of IBMP_ProcUnitSettingData
	public void setInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to delete an instance of IBMP_ProcUnitSettingData
	public void deleteInstance(OperationContext context, CIMObjectPath path) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to execute a query against an instance of IBMP_ProcUnitSettingData
	public Vector execQuery(OperationContext context, CIMObjectPath path, CIMClass propertyList, String queryLanguage, String query) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to initialize this provider.
	public void initialize(CIMOMHandle ch) throws CIMException
	{
		// Shared provider setup runs before the first log line of the provider's life.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider : initialize()");		
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to cleanup for this provider.
	public void cleanup() throws CIMException
	{	
		// Only logs; the helper is not released here.
		Log.logSysOut("IBMP_ProcUnitSettingDataProvider : cleanup()");		
	}
	
} //end of IBMP_ProcUnitSettingDataProvider
