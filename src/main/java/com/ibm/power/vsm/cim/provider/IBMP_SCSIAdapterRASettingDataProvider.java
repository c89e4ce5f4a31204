/*
 * Serves IBMP_SCSIAdapterRASettingData to a Pegasus CIM server through the JMPI InstanceProvider2
 * callbacks, and supports reads only. Each read callback gets the caller's user name from the
 * operation context and passes it straight to the helper as an argument. Because of this the
 * provider stores nothing per call on the helper and takes no lock. The provider converts the
 * helper's access-layer objects into CIM instances or object paths in the request's namespace.
 * Create, modify, delete and query callbacks throw CIM_ERR_NOT_SUPPORTED, and caught CIMExceptions
 * are logged and rethrown.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SCSIAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SCSIAdapterRASettingDataProviderHelper;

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

public class IBMP_SCSIAdapterRASettingDataProvider implements InstanceProvider2
{
	/**
	 * Only field; created once in the constructor and used by every read callback, with the user
	 * name supplied on each call.
	 */
	private IBMP_SCSIAdapterRASettingDataProviderHelper helper;

	//constructor
	public IBMP_SCSIAdapterRASettingDataProvider()
	{
		super();
		helper = new IBMP_SCSIAdapterRASettingDataProviderHelper();
	}
		
	public CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: getInstance() ->");
		IBMP_SCSIAdapterRASettingDataInstance instance = null;
		//make sure I log all exceptions
		try
		{
			//lets try to get that java instance from somewhere...
			instance = new IBMP_SCSIAdapterRASettingDataInstance(path);
			// The user name is read after the instance object is built and is only passed as an
			// argument, never stored on the helper.
			String userName = ProviderUtils.getUserName(context);
			// The helper receives the object built from the request path and reports with a
			// boolean whether that instance exists for this user.
			if (!helper.getInstance(userName, instance))
			{
				//if it fails, then the instance doesn't exist, so the instance is not found
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}
			
			// Only the request namespace and includeQualifiers shape the result; propertyList,
			// localFlag and deep are not used.
			return instance.toCIMInstance(path.getNameSpace(), includeQualifiers);
		}
		catch (CIMException e)
		{
			// Logged, then rethrown unchanged so the CIMOM keeps the original error code.
			Log.log(e);
			throw e;
		}
		
		finally
		{
			Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: getInstance() <-");
		}
	}

	public Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass propertyList, boolean localFlag, boolean deep, String[] includeQualifiers) throws CIMException
	{
		Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: enumInstances() ->");
		List instanceList = null;
		Vector vector = null;
		try
		{
			String userName = ProviderUtils.getUserName(context);
			// Each element of the helper's list is converted one by one below; an empty list gives
			// an empty Vector.
			instanceList = helper.enumInstances(userName);
			vector = new Vector(instanceList.size());
			Iterator iter = instanceList.iterator();
			while (iter.hasNext())
			{
				  // The cast requires the helper's list to hold only
				  // IBMP_SCSIAdapterRASettingDataInstance objects.
				  IBMP_SCSIAdapterRASettingDataInstance instance = (IBMP_SCSIAdapterRASettingDataInstance)iter.next();
				  vector.add(instance.toCIMInstance(path.getNameSpace(), includeQualifiers));
			}
		}
		catch (CIMException e)
		{
			Log.log(e);
			throw e;
		}
		finally
		{
			Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: enumerateInstances() <-");
		}	
		return vector; 
	}

	public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: enumInstanceNames() ->");
		List instanceList = null;
		Vector v = new Vector();
		try
		{
			String userName = ProviderUtils.getUserName(context);
			instanceList = helper.enumInstanceNames(userName);
			// Replaced by a Vector sized to the helper's list once that list is known.
			v = new Vector(instanceList.size());
			
			Iterator iter = instanceList.iterator();
			while (iter.hasNext())
			{
				  IBMP_SCSIAdapterRASettingDataInstance instance = (IBMP_SCSIAdapterRASettingDataInstance)iter.next();
				  // Only key paths are produced here, whereas enumerateInstances produces full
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
			Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider: enumerateInstanceNames() <-");
		}	
		return v; 
	}

	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException
	{
		// This class is read-only through this provider.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException	
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext context, CIMObjectPath path) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}	

	public Vector execQuery(OperationContext context, CIMObjectPath path, CIMClass propertyList, String queryLanguage, String query) throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


	public void initialize(CIMOMHandle ch) throws CIMException
	{
		// Shared provider setup happens on initialize; cleanup below only logs.
		ProviderUtils.initialize();
		Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider : initialize()");		
	}

	public void cleanup() throws CIMException
	{
		Log.logSysOut("IBMP_SCSIAdapterRASettingDataProvider : cleanup()");
	}
}
