package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_AlarmDeviceInstance;
import com.ibm.power.sysmgt.cim.access.IBM_AlarmDeviceInterface;
import com.ibm.power.sysmgt.cim.access.InstanceUtils;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * 
 * getInstance()/enumerateInstances() CIM provider for 
 * IBM_AlarmDevice class.
 *
 */
public class IBM_AlarmDeviceProvider
	implements InstanceProvider2
{
	
	
	/**
	 * Each provider instance logs its creation. The shared provider state is set up in initialize,
	 * not here.
	 */
	public IBM_AlarmDeviceProvider()
	{
		Log.logSysOut("IBM_AlarmDeviceProvider: constructor()");
	}

	
	/**
	 * getInstance()
	 * 
	 * Retrieves the IBM_AlarmDevice object.
	 * 
	 * @param cop 	The object path of the IBM_AlarmDevice object to get.
	 * 
	 * @return 	The IBM_AlarmDevice CIM instance specified by <code>cop</code>.
	 * 
	 * @throws CIMException CIM_ERR_NOT_FOUND if it can't be found.
	 */
	public CIMInstance getInstance(OperationContext ctx,
		                                      CIMObjectPath cop,
		                                      CIMClass cc,
		                                      boolean localOnly,
		                                      boolean includeQualifiers,
		                                      String propertyList[])
		throws CIMException
	{
		Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
		                        ": getInstance() ->");
		
		Throwable error = null;
		
		try
		{
			// Keys are checked before properties, so a bad path is reported before a bad property
			// list.
			InstanceUtils.validateKeyValues(cc, cop, false, "getInstance");
			InstanceUtils.validateProperties(cc, propertyList, "getInstance");
			
			IBM_AlarmDeviceInterface iface = new IBM_AlarmDeviceInterface(ProviderUtils.getUserName(ctx));
			IBM_AlarmDeviceInstance alarmDevice = convertFromObjectPath(cop);
			
			// A false result from the interface is turned into CIM_ERR_NOT_FOUND. Unlike the power
			// management provider, no detail message is attached.
			if (!iface.getInstance(alarmDevice))
			{
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}			
			// Unlike IBMP_PowerManagementServiceProvider, keys are not added to propertyList here.
			// Whether non-key properties appear depends only on what the caller asked for.
			return makeInstance(propertyList, alarmDevice);
		}
		catch (CIMException e)
		{
			e.printStackTrace();
			Log.log(e);
			error = e;
			throw e;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			error = t;
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
			                        ": getInstance() <-");
		}
	}
	
	
	/**
	 * createInstance()
	 * 
	 * Unsupported; always throws CIM_ERR_NOT_SUPPORTED.
	 * 
	 * @param cop  The object path of the IBM_AlarmDevice class on which to create the instance.
	 * 
	 * @param inst 	The CIMInstance containing properties relating
	 * 				to the instance that we want to create.
	 */
	public CIMObjectPath createInstance(OperationContext ctx,
			                                       CIMObjectPath cop,
			                                       CIMInstance inst)
		throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");	
	}
	
	
	/**
	 * setInstance()
	 * 
	 * Unsupported; always throws CIM_ERR_NOT_SUPPORTED.
	 * 
	 * @param 	cop 	The object path identifying the IBM_AlarmDevice CIM instance.
	 * @param 	inst	The CIM instance containing property information.
	 * 
	 */
	public void setInstance(OperationContext ctx,
			                          CIMObjectPath cop,
			                          CIMInstance inst)
		throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	
	/**
	 * deleteInstance()
	 * 
	 * Unsupported; always throws CIM_ERR_NOT_SUPPORTED.
	 * 
	 * @param cop The CIMObjectPath of the CIM instance to delete.
	 */
	public void deleteInstance(OperationContext ctx, CIMObjectPath cop)
		throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
	
	/**
	 * enumerateInstances()
	 * 
	 * Enumerates the IBM_AlarmDevice objects.
	 * 
	 * @return A vector containing the IBM_AlarmDevice CIM instances.
	 */
	public Vector enumerateInstances(OperationContext ctx,
	                                          CIMObjectPath cop,
	                                          CIMClass cc,
	                                          boolean deep,
	                                          boolean localOnly,
	                                          String[] propertyList)
	  throws CIMException
	{
		Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
		                        ": enumerateInstances() ->");
		
		Throwable error = null;
		Vector inst_v = null;
		
		try
		{
			   // validate properties
			InstanceUtils.validateProperties(cc, propertyList, "enumerateInstances");
			
			IBM_AlarmDeviceInterface iface = new IBM_AlarmDeviceInterface(ProviderUtils.getUserName(ctx));
			List inst_l = iface.enumInstances();
			// An empty backend list produces an empty Vector. The property list goes to
			// makeInstance unchanged, with no keys added.
			inst_v = new Vector(inst_l.size());

			IBM_AlarmDeviceInstance alarmDevice;
			for(Iterator i = inst_l.iterator(); i.hasNext(); ) {
				alarmDevice = (IBM_AlarmDeviceInstance)i.next();

				inst_v.add(makeInstance(propertyList, alarmDevice));
			}
		}
		catch (CIMException e)
		{
			e.printStackTrace();
			Log.log(e);
			error = e;
			throw e;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			error = t;
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
			                        ": enumerateInstances() <-");
		}
		
	   return inst_v;
	}
	
	
	/**
	 * enumerateInstanceNames()
	 * 
	 * Enumerates the IBM_AlarmDevice object paths.
	 * 
	 * @param cop  The object path whose namespace the returned paths use.
	 * 
	 * @return 	A vector of the object paths for the CIMInstances
	 * 	        belonging to the IBM_AlarmDevice class.
	 */
	public Vector enumerateInstanceNames(
	                                                OperationContext ctx,
			                                          CIMObjectPath cop,
			                                          CIMClass cc)
		throws CIMException
	{
		Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
		                        ": enumerateInstanceNames() ->");
		
		// This placeholder is replaced once the backend answers. On failure the method throws
		// instead of returning it.
		Vector cop_v = new Vector();
		
		try
		{
			IBM_AlarmDeviceInterface iface = new IBM_AlarmDeviceInterface(ProviderUtils.getUserName(ctx));
			List inst_l = iface.enumInstanceNames();
			cop_v = new Vector(inst_l.size());
			IBM_AlarmDeviceInstance alarmDevice;
			for(Iterator i = inst_l.iterator(); i.hasNext(); ) {
				alarmDevice = (IBM_AlarmDeviceInstance)i.next();
				// Each returned path takes its namespace from the request path, and its keys from
				// the backend instance.
				cop_v.add(makeObjectPath(cop, alarmDevice));
			}
		}
		catch (CIMException e)
		{
			e.printStackTrace();
			Log.log(e);
			throw e;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		}
		finally
		{
			Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName()+
			                        ": enumerateInstanceNames() <-");
		}

		return cop_v;
	}
	
	
	/**
	 * execQuery()
	 * 
	 * Query execution is unsupported; always throws CIM_ERR_NOT_SUPPORTED.
	 * 
	 * @param 	query 		The query to be executed (unused for this provider).
	 * @param 	queryLang	The query language that is used (unused for this provider).
	 */
	public Vector execQuery(OperationContext ctx,
	                                 CIMObjectPath cop,
	                                 CIMClass cc,
	                                 String query,
	                                 String queryLang)
		throws CIMException
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	
   /**
    * Shared provider utilities are set up here, before this provider handles any request.
    */
   public void initialize(CIMOMHandle ch) throws CIMException
   {
      Log.logSysOut(IBM_AlarmDeviceProvider.class.getSimpleName() + ": initialize()");
      ProviderUtils.initialize();
   }
   
   public void cleanup() throws CIMException
   {
   }

	
	/**
	 * Constructs the object path of an IBM_AlarmDevice instance.
	 * 
	 * @param cop The object path supplying the namespace.
	 * @param alarmDevice The instance whose keys are used.
	 * 
	 * @return The constructed IBM_AlarmDevice object path.
	 * 
	 * @throws CIMException
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath cop, 
	                                           IBM_AlarmDeviceInstance alarmDevice)
		throws CIMException
	{
		// The class name is fixed here and is not taken from the alarm device. This differs from
		// makeInstance, which uses alarmDevice.getClassName().
		CIMObjectPath cim_op =
		  new CIMObjectPath("IBM_AlarmDevice", cop.getNameSpace());

		cim_op.addKey("CreationClassName", 
		              new CIMValue(alarmDevice.getCreationClassName()));

		cim_op.addKey("SystemCreationClassName", 
                    new CIMValue(alarmDevice.getSystemCreationClassName()));

		cim_op.addKey("SystemName", 
                    new CIMValue(alarmDevice.getSystemName()));

		cim_op.addKey("DeviceID", 
                    new CIMValue(alarmDevice.getDeviceID()));

		return cim_op;
	}

	/**
	 * Constructs an IBM_AlarmDevice CIM instance from the given properties.
	 * 
	 * @param props The list of properties to construct the instance's
	 * 				property list with.
	 * 
	 * @return The constructed IBM_AlarmDevice instance.
	 * 
	 * @throws CIMException
	 */
	public static CIMInstance makeInstance(String[] props, 
	                                       IBM_AlarmDeviceInstance alarmDevice)
		throws CIMException
	{
		// The four keys are set unconditionally. The four non-key properties are added only when
		// setPropertyIfNeeded decides props asks for them.
		CIMInstance cimi = new CIMInstance(alarmDevice.getClassName());
		
		//keys
		cimi.setProperty("CreationClassName",
		                 new CIMValue(alarmDevice.getCreationClassName()));

		cimi.setProperty("SystemCreationClassName",
                 new CIMValue(alarmDevice.getSystemCreationClassName()));
		
		cimi.setProperty("SystemName",
                 new CIMValue(alarmDevice.getSystemName()));
		
		cimi.setProperty("DeviceID",
                 new CIMValue(alarmDevice.getDeviceID()));
		
		//non-keys
		
		ProviderUtils.setPropertyIfNeeded(cimi, 
		                                  "ErrorDescription",
		                                  alarmDevice.getErrorDescription(),
		                                  props);
		
		ProviderUtils.setPropertyIfNeeded(cimi, 
		                                  "Description",
		                                  alarmDevice.getDescription(),
		                                  props);

		ProviderUtils.setPropertyIfNeeded(cimi, 
		                                  "LastErrorCode",
		                                  alarmDevice.getLastErrorCode(),
		                                  props);

		ProviderUtils.setPropertyIfNeeded(cimi, 
		                                  "VisibleAlarm",
		                                  alarmDevice.getVisibleAlarm(),
		                                  props);

		return cimi;
	}


   /**
    * Builds a lookup instance from the four keys of the object path. The constructor order is
    * system class, system name, class, device id, which differs from the order in which the keys
    * are read.
    */
   public static IBM_AlarmDeviceInstance convertFromObjectPath(CIMObjectPath cop)
   {
      String cc = cop.getKeyValue("CreationClassName");
      String sys_cc = cop.getKeyValue("SystemCreationClassName");
      String sys_name = cop.getKeyValue("SystemName");
      String id = cop.getKeyValue("DeviceID");
      
      IBM_AlarmDeviceInstance alarmDevice = new IBM_AlarmDeviceInstance(sys_cc,
                                                                    sys_name,
                                                                    cc,
                                                                    id);
      
	   return alarmDevice;
   }
}
