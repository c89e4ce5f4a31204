package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_PhysicalPackageInstance;
import com.ibm.power.sysmgt.cim.access.IBM_PhysicalPackageInterface;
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
 * CIM(R) provider for class: IBM_PhysicalPackage<br>
 * <br>
 * <b>Key properties:</b> CreationClassName, Tag<br>
 * <b>Optional properties:</b> Manufacturer, Description, Model, SerialNumber, VendorEquipmentType
 */
public class IBM_PhysicalPackageProvider implements InstanceProvider2
{

   /**
    * Create instance of this provider.
    */
   public IBM_PhysicalPackageProvider()
   {
      Log.logSysOut("IBM_PhysicalPackageProvider: constructor()");
   }
   
   /**
    * Called to get the specified instance of the class.
    * @throws CIMException if the instance does not exists
    */
   public CIMInstance getInstance(OperationContext context, CIMObjectPath getCimObjectPath, CIMClass cimClass, boolean local, boolean includeQualifier, String[] propertyList) throws CIMException
   {
      Log.logSysOut("IBM_PhysicalPackageProvider: getInstance() ->");

      CIMInstance cimInstance = null;

      try
      {
         // Create IBM_PhysicalPackageInterface
         IBM_PhysicalPackageInterface intf = new IBM_PhysicalPackageInterface(ProviderUtils.getUserName(context));

         // Get instance
         IBM_PhysicalPackageInstance instance = convertFromObjectPath(getCimObjectPath);
         // A false return from the interface is the only not-found signal; it becomes
         // CIM_ERR_NOT_FOUND so the client sees a missing key rather than a general failure.
         if (!intf.getInstance(instance))
            throw new CIMException("CIM_ERR_NOT_FOUND");

         // Build CIM instance
         cimInstance = makeInstance(propertyList, instance);
      }
      catch (CIMException ex)
      {
         // CIMExceptions are logged and rethrown unchanged, so NOT_FOUND and other codes raised
         // above reach the client as they are.
         ex.printStackTrace();
         Log.log(ex);
         throw ex;
      }
      catch (Throwable ex)
      {
         // Any other throwable, including runtime errors from the interface, is collapsed to
         // CIM_ERR_FAILED after logging; its detail stays only in the log.
         ex.printStackTrace();
         Log.log(ex);
         throw new CIMException("CIM_ERR_FAILED");
      }
      finally
      {
         // Runs on success and on every throw, so each entry marker has a matching exit marker in
         // the log.
         Log.logSysOut("IBM_PhysicalPackageProvider: getInstance() <-");
      }

      return cimInstance;
   }

   /**
    * Called to create the specified instance of the class.
    * @throws CIMException if not allowed
    */
   public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException
   {
      // The class is read-only through this provider; create, modify, delete and query all answer
      // CIM_ERR_NOT_SUPPORTED.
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
      Log.logSysOut("IBM_PhysicalPackageProvider: enumerateInstances() ->");

      Vector vector = null;

      try
      {
         // Create IBM_PhysicalPackageInterface
         IBM_PhysicalPackageInterface intf = new IBM_PhysicalPackageInterface(ProviderUtils.getUserName(context));

         // Enum instances
         List ibm_pp = intf.enumInstances();

         // Build CIM instance array
         vector = new Vector(ibm_pp.size());
         // The raw list is cast unchecked; an element of another type fails here with
         // ClassCastException, which the Throwable handler turns into CIM_ERR_FAILED.
         for (IBM_PhysicalPackageInstance instance : (List<IBM_PhysicalPackageInstance>)ibm_pp)
         {
            // Build CIM instance
            CIMInstance cimInstance = makeInstance(propertyList, instance);
            // No partial result is returned: if one element fails to convert, the whole
            // enumeration fails.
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
         Log.logSysOut("IBM_PhysicalPackageProvider: enumerateInstances() <-");
      }

      return vector;
   }

   /**
    * Called to enumerate all instance names of the class.
    */
   @SuppressWarnings("unchecked")
   public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath enumCimObjectPath, CIMClass cimClass) throws CIMException
   {
      Log.logSysOut("IBM_PhysicalPackageProvider: enumerateInstanceNames() ->");

      // Replaced before use; the empty vector is only returned if the listing is empty, since any
      // throw leaves the method.
      Vector vector = new Vector();

      try
      {
         // Create IBM_PhysicalPackageInterface
         IBM_PhysicalPackageInterface intf = new IBM_PhysicalPackageInterface(ProviderUtils.getUserName(context));

         // Enum instances
         List ibm_pp = intf.enumInstanceNames();

         // Build CIM object path array
         vector = new Vector(ibm_pp.size());
         // Each element only needs its key values, since makeObjectPath reads nothing but
         // CreationClassName and Tag.
         for (IBM_PhysicalPackageInstance instance : (List<IBM_PhysicalPackageInstance>)ibm_pp)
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
         Log.logSysOut("IBM_PhysicalPackageProvider: enumerateInstanceNames() <-");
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
      Log.logSysOut("IBM_PhysicalPackageProvider: initialize()");
      // Shared setup in ProviderUtils; getUserName and the property helpers are called only after
      // the CIMOM has run this.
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
   public static CIMObjectPath makeObjectPath(CIMObjectPath enumCimObjectPath, IBM_PhysicalPackageInstance pkg) throws CIMException
   {
      // The class name is fixed here, not taken from the instance, while makeInstance uses the
      // instance's own class name; both must agree for paths and instances to match.
      CIMObjectPath objectPath = new CIMObjectPath("IBM_PhysicalPackage", enumCimObjectPath.getNameSpace());
      objectPath.addKey("CreationClassName", new CIMValue(pkg.getCreationClassName()));
      // CreationClassName and Tag together form the key; getInstance can only find an instance
      // from both values, so they must round-trip through convertFromObjectPath unchanged.
      objectPath.addKey("Tag", new CIMValue(pkg.getTag()));

      return objectPath;
   }

   /**
    * This static method builds a CIM instance from an instance.
    * @throws CIMException
    */
   public static CIMInstance makeInstance(String[] propertyList, IBM_PhysicalPackageInstance pkg) throws CIMException
   {
      // Initialize CIM instance
      CIMInstance cimInstance = new CIMInstance(pkg.getClassName());

      // Set required properties
      cimInstance.setProperty("CreationClassName", new CIMValue(pkg.getCreationClassName()));
      // Key properties are always set, whatever propertyList asks for, so every returned instance
      // stays addressable.
      cimInstance.setProperty("Tag", new CIMValue(pkg.getTag()));

      // Set optional properties
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Manufacturer", pkg.getManufacturer(), propertyList);
      // Optional properties go through the helper, which is handed propertyList so a
      // client-limited property set can be honoured.
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", pkg.getDescription(), propertyList);
      ProviderUtils.setPropertyIfNeeded(cimInstance, "Model", pkg.getModel(), propertyList);
      ProviderUtils.setPropertyIfNeeded(cimInstance, "SerialNumber", pkg.getSerialNumber(), propertyList);
      ProviderUtils.setPropertyIfNeeded(cimInstance, "VendorEquipmentType", pkg.getVendorEquipmentType(), propertyList);

      // Return the CIM instance
      return cimInstance;
   }

   /**
    * This static method builds an instance from a CIM object path.
    */
   public static IBM_PhysicalPackageInstance convertFromObjectPath(CIMObjectPath objectPath)
   {
      // Assigned but never read; the values used are the locals below.
      String property;

      // Get key values
      property = objectPath.getKeyValue("CreationClassName");
      // A key missing from the path is passed on as whatever getKeyValue returns; the lookup in
      // the interface then decides found or not found.
      String creationClassName = objectPath.getKeyValue("CreationClassName");
      String tag = objectPath.getKeyValue("Tag");

      // Return instance
      return new IBM_PhysicalPackageInstance(tag, creationClassName);
   }

}
