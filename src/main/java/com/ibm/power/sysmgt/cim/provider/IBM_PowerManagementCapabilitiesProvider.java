package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_PowerManagementCapabilitiesInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PowerManagementCapabilitiesInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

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
 * CIM(R) provider for class: IBM_PowerManagementCapabilities<br>
 * <br>
 * <b>Key property:</b> InstanceID<br>
 * <b>Optional properties:</b> PowerCapabilities, PowerStatesSupported, OtherPowerCapabilitiesDescriptions, Description
 */
public class IBM_PowerManagementCapabilitiesProvider implements InstanceProvider2 
{
   /**
    * Create instance of this provider.
    */
   public IBM_PowerManagementCapabilitiesProvider()
   {
      // Logged once per provider object the CIMOM creates; the provider keeps no state between
      // calls.
      Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: constructor()");
   }
   
   /**
    * Called to get the specified instance of the class.
    * @throws CIMException if the instance does not exists
    */
   public CIMInstance getInstance(OperationContext context, CIMObjectPath getCimObjectPath, CIMClass cimClass, boolean local, boolean includeQualifier, String[] propertyList) throws CIMException
   {
      Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: getInstance() ->");

      CIMInstance cimInstance = null;

      try
      {
         // Create IBM_PowerManagementCapabilitiesInterface
         IBM_PowerManagementCapabilitiesInterface intf = new IBM_PowerManagementCapabilitiesInterface(ProviderUtils.getUserName(context));

         // Get instance
         IBM_PowerManagementCapabilitiesInstance instance = convertFromObjectPath(getCimObjectPath);
         // Not-found is reported by a false return, not an exception, and is mapped to
         // CIM_ERR_NOT_FOUND here.
         if (!intf.getInstance(instance))
            throw new CIMException("CIM_ERR_NOT_FOUND");

         // Build CIM instance
         cimInstance = makeInstance(propertyList, instance);
      }
      catch (CIMException ex)
      {
         // Keeps the CIM error code the interface or this method chose.
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         // Every non-CIM error becomes CIM_ERR_FAILED; the cause survives only in the log.
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         // Exit marker is logged on every path, including thrown errors.
         Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: getInstance() <-");
      }

      return cimInstance;
   }

   /**
    * Called to create the specified instance of the class.
    * @throws CIMException if not allowed
    */
   public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException
   {
      // Capabilities are only read; all changing operations and queries are refused.
      throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   }

   /**
    * Called to set the specified instance.
    * @throws CIMException if not allowed
    */
   public void setInstance(OperationContext context, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException
   {
      throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   }

   /**
    * Called to delete the specified instance.
    * @throws CIMException if not allowed
    */
   public void deleteInstance(OperationContext context, CIMObjectPath cimObjectPath) throws CIMException
   {
      throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   }

   /**
    * Called to enumerate all instances of the class.
    */
   @SuppressWarnings("unchecked")
   public Vector enumerateInstances(OperationContext context, CIMObjectPath enumCimObjectPath, CIMClass cimClass, boolean local, boolean includeQualifier, String[] propertyList) throws CIMException
   {
      Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: enumerateInstances() ->");

      Vector vector = null;

      try
      {
         // Create IBM_PowerManagementCapabilitiesInterface
         IBM_PowerManagementCapabilitiesInterface intf = new IBM_PowerManagementCapabilitiesInterface(ProviderUtils.getUserName(context));

         // Enum instances
         List ibm_pp= intf.enumInstances();

         // Build CIM instance array
         vector = new Vector(ibm_pp.size());
         // Unchecked cast of the raw list; a wrong element type ends the call with CIM_ERR_FAILED
         // through the Throwable handler.
         for (IBM_PowerManagementCapabilitiesInstance instance : (List<IBM_PowerManagementCapabilitiesInstance>)ibm_pp)
         {
            // Build CIM instance
            CIMInstance cimInstance = makeInstance(propertyList, instance);
            // One bad element fails the whole enumeration; callers never get a partial list.
            vector.add(cimInstance);
         }
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: enumerateInstances() <-");
      }

      return vector;
   }

   /**
    * Called to enumerate all instance names of the class.
    */
   @SuppressWarnings("unchecked")
   public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath enumCimObjectPath, CIMClass cimClass) throws CIMException
   {
      Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: enumerateInstanceNames() ->");

      // Overwritten before use; a throw leaves the method, so this initial vector is never
      // returned on failure.
      Vector vector = new Vector();

      try
      {
         // Create IBM_PowerManagementCapabilitiesInterface
         IBM_PowerManagementCapabilitiesInterface intf = new IBM_PowerManagementCapabilitiesInterface(ProviderUtils.getUserName(context));

         // Enum instances
         List ibm_pp= intf.enumInstanceNames();

         // Build CIM object path array
         vector = new Vector(ibm_pp.size());
         // The names call may return instances carrying only InstanceID, which is all
         // makeObjectPath reads.
         for (IBM_PowerManagementCapabilitiesInstance instance : (List<IBM_PowerManagementCapabilitiesInstance>)ibm_pp)
         {
            // Build CIM object path
            CIMObjectPath objectPath = makeObjectPath(enumCimObjectPath, instance);
            vector.add(objectPath);
         }
      }
      catch (CIMException ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: enumerateInstanceNames() <-");
      }

      return vector;
   }

   /**
    * Called to execute query on class instances.
    * @throws CIMException if not allowed
    */
   public Vector execQuery(OperationContext context, CIMObjectPath cimObjectPath, CIMClass cimClass, String queryLanguage, String query) throws CIMException
   {
      throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   }

   /**
    * Called to initialize the provider.
    */
   public void initialize(CIMOMHandle handle) throws CIMException
   {
      Log.logSysOut("IBM_PowerManagementCapabilitiesProvider: initialize()");
      // Helpers used by the other methods depend on this shared setup having run.
      ProviderUtils.initialize();
   }

   /**
    * Called to cleanup before unload. Nothing to release.
    */
   public void cleanup() throws CIMException
   {
   }

   /**
    * This static method builds a CIM object path from an instance.
    * @throws CIMException
    */
   public static CIMObjectPath makeObjectPath(CIMObjectPath enumCimObjectPath, IBM_PowerManagementCapabilitiesInstance pmc) throws CIMException
   {
      // Namespace comes from the request path, so returned names point back into the namespace the
      // client asked about.
      CIMObjectPath objectPath = new CIMObjectPath("IBM_PowerManagementCapabilities", enumCimObjectPath.getNameSpace());
      // InstanceID is the only key; it must match what convertFromObjectPath reads for getInstance
      // to find the same object.
      objectPath.addKey("InstanceID", new CIMValue(pmc.getInstanceID()));

      return objectPath;
   }

   /**
    * This static method builds a CIM instance from an instance.
    * @throws CIMException
    */
   public static CIMInstance makeInstance(String[] propertyList, IBM_PowerManagementCapabilitiesInstance pmc) throws CIMException
   {
      // Initialize CIM instance
      CIMInstance cimInstance = new CIMInstance(pmc.getClassName());

      // Set required properties
      cimInstance.setProperty("InstanceID", new CIMValue(pmc.getInstanceID()));

      // Set optional properties
      ProviderUtils.setArrayPropertyIfNeeded(cimInstance, "PowerCapabilities", pmc.getPowerCapabilities(), propertyList);
      // Array-valued properties use the array helper; Description below is scalar and uses the
      // plain one.
      ProviderUtils.setArrayPropertyIfNeeded(cimInstance, "PowerStatesSupported", pmc.getPowerStatesSupported(), propertyList);
      ProviderUtils.setArrayPropertyIfNeeded(cimInstance, "OtherPowerCapabilitiesDescriptions", pmc.getOtherPowerCapabilitiesDescriptions(), propertyList);
      // Required key InstanceID was set unconditionally above; only these optional ones are
      // filtered by propertyList.
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", pmc.getDescription(), propertyList);

      // Return the CIM instance
      return cimInstance;
   }

   /**
    * This static method builds an instance from a CIM object path.
    */
   public static IBM_PowerManagementCapabilitiesInstance convertFromObjectPath(CIMObjectPath objectPath)
   {
      // Get key values
      String instanceID = objectPath.getKeyValue("InstanceID");

      // Return instance
      return new IBM_PowerManagementCapabilitiesInstance(instanceID);
   }
}
