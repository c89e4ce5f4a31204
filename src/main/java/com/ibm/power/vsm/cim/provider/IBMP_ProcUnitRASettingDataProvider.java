/*
 * Serves the IBMP_ProcUnitRASettingData class to a Pegasus CIM server through the JMPI
 * InstanceProvider2 callbacks, and supports reads only. Each read callback takes the caller's user
 * name from the operation context. It hands that name to one shared helper and queries the helper
 * while holding the helper's monitor. It then turns the returned access-layer objects into CIM
 * instances or object paths in the request's namespace. The helper keeps the user name as state
 * between setUserName and the lookup, so those two calls must stay inside the same synchronized
 * block. Create, modify, delete and query callbacks throw CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_ProcUnitRASettingDataProviderHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

public class IBMP_ProcUnitRASettingDataProvider implements InstanceProvider2
{
	/**
	 * Single helper shared by every callback; because it holds the per-call user name, it also
	 * serves as the lock object that serializes callers.
	 */
	private IBMP_ProcUnitRASettingDataProviderHelper procUnitRAHelper;
		
	//-----------------------------------------------------------------------------------------
	//Provider constructor
	public IBMP_ProcUnitRASettingDataProvider()
	{
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: constructor()");
		// Created once per provider object, so all requests to this provider reach the same helper
		// and its stored user name.
		procUnitRAHelper = new IBMP_ProcUnitRASettingDataProviderHelper();
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to retrieve a single IBMP_ProcUnitRASettingData instance.
	public CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: getInstance() ->");
		String userName = null;
		IBMP_ProcUnitRASettingDataInstance procUnitRA = null;
		try
		{
			// The user name comes from the CIMOM operation context so the helper can answer for
			// this particular caller.
			userName = ProviderUtils.getUserName(context);
			// The object built from the request path is passed to the helper and then converted
			// below, so whatever the helper sets on it ends up in the returned instance.
			procUnitRA = new IBMP_ProcUnitRASettingDataInstance(path);

			// Holding the helper's monitor keeps another thread from changing the stored user name
			// between setUserName and getInstance.
			synchronized (procUnitRAHelper)
			{
				procUnitRAHelper.setUserName(userName);

				// A false result means no matching instance exists for this path and user, and the
				// client receives CIM_ERR_NOT_FOUND.
				if (!procUnitRAHelper.getInstance(procUnitRA))
					throw new CIMException("CIM_ERR_NOT_FOUND");
			}

			if (procUnitRA == null)
				throw new CIMException("CIM_ERR_NOT_FOUND");

			// Only the namespace of the request path and includeQualifiers shape the result;
			// propertyList, localFlag and deep are not used.
			return procUnitRA.toCIMInstance(path.getNameSpace(), includeQualifiers);
		}
		catch(CIMException e)
		{
			// Logged here and rethrown unchanged, so the CIMOM still sees the original error code.
			Log.log(e);
			throw e;
		}
		finally
		{
			// The exit trace runs on both success and failure, which pairs every entry line in the
			// log with an exit line.
			Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: getInstance() <-");
		}
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to enumerate a list of IBMP_ProcUnitRASettingData instances.
	public Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: enumInstances() ->");
		Vector v = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			// As in getInstance and enumerateInstanceNames, the user name is set first so the
			// helper scopes the results to the caller.
			List procUnitRAList;
			synchronized (procUnitRAHelper)
			{
				procUnitRAHelper.setUserName(userName);
				// Only the helper calls need the lock; the conversion loop below runs after it is
				// released because it touches only the returned list.
				procUnitRAList = procUnitRAHelper.enumInstances();
			}
			
			// Sized to the helper's list; an empty list yields an empty Vector, not null.
			v = new Vector(procUnitRAList.size());
			
			Iterator procUnitRAIter = procUnitRAList.iterator();
			while(procUnitRAIter.hasNext())
			{
				// The cast requires the helper's list to hold only
				// IBMP_ProcUnitRASettingDataInstance objects.
				IBMP_ProcUnitRASettingDataInstance procUnitRA = (IBMP_ProcUnitRASettingDataInstance)procUnitRAIter.next();
				v.add(procUnitRA.toCIMInstance(path.getNameSpace(), includeQualifiers));
			}
			
		}
		catch(CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: enumInstances() <-");
		}
		// Reached only when no exception was thrown, and in that case v was assigned above.
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to enumerate a list of the instance names (object paths) for IBMP_ProcUnitRASettingData.
	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: enumInstanceNames() ->");
		Vector v = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			List instanceList;
			synchronized (procUnitRAHelper)
			{
				procUnitRAHelper.setUserName(userName);
				// The helper is locked for the same reason as in getInstance: the user name it
				// stores must not change before this call reads it.
				instanceList = procUnitRAHelper.enumInstanceNames();
			}
			
			v = new Vector(instanceList.size());
			
			Iterator instanceListIter = instanceList.iterator();
			while(instanceListIter.hasNext())
			{
				IBMP_ProcUnitRASettingDataInstance instance = (IBMP_ProcUnitRASettingDataInstance)instanceListIter.next();
				// Only the key path is built here, whereas enumerateInstances converts full
				// instances.
				v.add(instance.toCIMObjectPath(path.getNameSpace()));
			}
		}
		catch (CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_ProcUnitRASettingDataProvider: enumInstanceNames() <-");
		}
		return v;
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to create an instance of IBMP_ProcUnitRASettingData
	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException
	{
		// This class is read-only through this provider, so create, modify, delete and query are
		// all refused with the same error.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
		
	}
		
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to update an instance of IBMP_ProcUnitRASettingData
	public void setInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to delete an instance of IBMP_ProcUnitRASettingData
	public void deleteInstance(OperationContext context, CIMObjectPath path) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to execute a query against an instance of IBMP_ProcUnitRASettingData
	public Vector execQuery(OperationContext context, CIMObjectPath path, CIMClass propertyList, String queryLanguage, String query) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to initialize this provider.
	public void initialize(CIMOMHandle ch) throws CIMException
	{
		// Shared provider setup runs on initialize; cleanup releases nothing and only logs.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider : initialize()");		
	}
	
	//-----------------------------------------------------------------------------------------
	//CIMOM callback to cleanup for this provider.
	public void cleanup() throws CIMException
	{	
		Log.logSysOut("IBMP_ProcUnitRASettingDataProvider : cleanup()");		
	}
	
} //end of IBMP_ProcUnitRASettingDataProvider
