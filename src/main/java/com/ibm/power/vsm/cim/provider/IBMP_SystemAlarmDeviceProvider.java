package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemAlarmDeviceInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_SystemAlarmDeviceProviderHelper;
import com.ibm.power.vsm.cim.access.InstanceProviderUtils;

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

/**
* This class services provider requests for 
* instances of the IBMP_SystemAlarmDevice Class  
* through the Pegasus.
*/
public class IBMP_SystemAlarmDeviceProvider 
  implements
    InstanceProvider2,
    AssociatorProvider2
{
 /**
  * One helper is created per provider object and reused for every request; each operation sets the
  * user name, and most set the namespace, on it before calling into it, so the helper's state
  * always reflects the most recent request.
  */
 private IBMP_SystemAlarmDeviceProviderHelper  sysADHelper = null;
  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------
  public IBMP_SystemAlarmDeviceProvider()
  {
    Log.logSysOut("IBMP_SystemAlarmDeviceProvider: constructor()");
   // construct a new provider helper
    sysADHelper = new IBMP_SystemAlarmDeviceProviderHelper(); 
  }
    
  // ------------------------------------------------------------------------
  // Instance Provider
  // ------------------------------------------------------------------------

  /**
   * Retrieves a single CIM Instance.
   *
   * @param cop a CIMObjectPath containing the Namespace and classname.
   * @param logico_p A CIMClass containing the partial instance to fill in.
   * @param includeQualifiers
   * @param includeClassOrigin
   * @param propertyList
   *
   * @return A CIMInstance filled in with data.
   *
   * @exception CIMException
   */
  public synchronized CIMInstance getInstance(
    OperationContext context,
    CIMObjectPath cop,
    CIMClass logico_p,
    boolean includeQualifiers,
    boolean includeClassOrigin,
    String[] propertyList)
    throws CIMException
  {
    // Entry and exit are logged in pairs; the exit line sits in the finally block so it is written
    // on both the normal and the exception path.
    Log.logSysOut("IBMP_SystemAlarmDeviceProvider: getInstance() ->");

    CIMInstance cimInstanceRet = null;

    // Only CIMException is caught, logged and rethrown unchanged, so the caller sees the original
    // error code; other exceptions pass through without the log entry.
    try {
      // Set the user in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));

      // construct a new instance with the specified CIMObjectPath
      // (which uniquely identifies the CIM instance)
      IBMP_SystemAlarmDeviceInstance  SystemAlarmDevInstance =
                                      new IBMP_SystemAlarmDeviceInstance(cop);

      // Call the provider helper to retrieve the instance.
      if (sysADHelper.getInstance(SystemAlarmDevInstance) &&
         (SystemAlarmDevInstance != null)) {

        // convert the found instance to a CIMInstance to be returned to jmpi
        cimInstanceRet =
        SystemAlarmDevInstance.toCIMInstance(cop.getNameSpace(), propertyList);

      } else {
        // alarm device instance not found, throw exception
        throw new CIMException(
          CIMException.CIM_ERR_NOT_FOUND);
      }
    }
    catch (CIMException ce) {

      // This also logs the NOT_FOUND raised in this method before rethrowing it.
      Log.log(ce);
      throw ce;

    }
    finally {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: getInstance() <-");
    }

    // Reached only when the helper reported success, so the value is never null here.
    return cimInstanceRet;
  }

  /**
   * Instruments all the instances of a class, producing a vector  
   * of CIMInstances.
   *
   * @param instancePath a CIMObjectPath containing the Namespace and classname.
   * @param logico_p A CIMClass containing the partial instance to fill in.
   * @param includeQualifiers
   * @param includeClassOrigin
   * @param propertyList
   *
   * @return A Vector of the instances.
   *
   * @exception CIMException
   */
  public synchronized Vector enumerateInstances(
    OperationContext context,
    CIMObjectPath instancePath,
    CIMClass logico_p,
    boolean includeQualifiers,
    boolean includeClassOrigin,
    String[] propertyList)
    throws CIMException
  {

    // Unlike getInstance, this sets the namespace on the helper as well as the user, because the
    // helper builds the instances itself from the property list.
    Log.logSysOut("IBMP_SystemAlarmDeviceProvider: enumInstances() ->");

    Vector cimInstances = null;

    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(instancePath.getNameSpace());

      // Call the helper to retrieve all the alarm devices.
      List sys_adInstances = sysADHelper.enumInstances(propertyList);
      // The helper's list is copied into a new Vector because the provider interface returns a
      // Vector; the size is only a capacity hint, so an empty list gives an empty Vector.
      cimInstances = new Vector(sys_adInstances.size());
      cimInstances.addAll(sys_adInstances);
    }
    catch (CIMException ce) {
      Log.log(ce);
      throw ce;
    }
    finally {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: enumInstances() <-");
    }

    // Non-null whenever the try block completes.
    return cimInstances;
  }

  /**
   * Instruments all the instance names of a class, producing a vector of
   * instance names.
   *
   * @param instancePath a CIMObjectPath containing the Namespace and classname.
   * @param logico_p A CIMClass containing the partial instance to fill in.
   *
   * @return A Vector of the instance names.
   *
   * @exception CIMException
   */
  public synchronized Vector enumerateInstanceNames(
    OperationContext context,
    CIMObjectPath instancePath,
    CIMClass logico_p)
    throws CIMException
  {

    // Returns object paths rather than full instances; the setup matches enumerateInstances.
    Log.logSysOut("IBMP_SystemAlarmDeviceProvider: enumInstanceNames() ->");
    Vector cimInstances = null;

    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(instancePath.getNameSpace());

      // Call the helper to retrieve all the alarm device names.
      List sys_adInstances = sysADHelper.enumInstanceNames();

      cimInstances = new Vector(sys_adInstances.size());
      cimInstances.addAll(sys_adInstances);
    }
    catch (CIMException ce) {
      Log.log(ce);
      throw ce;
    }
    finally {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: enumInstanceNames() <-");
    }

    return cimInstances;
  }

  /**
   * The namespace is taken from objectName, while the path passed to the helper is derived from
   * assocName.
   */
  public synchronized Vector associators(
    OperationContext context,
    CIMObjectPath objectName,
    CIMObjectPath assocName,
    String resultClass,
    String role,
    String resultRole,
    boolean includeQualifiers,
    boolean includeClassOrigin,
    String[] propertyList)
    throws CIMException
  {
  Log.logSysOut("IBMP_SystemAlarmDeviceProvider: associators() ->");
  Vector association_results = null;
  List sys_adInstances;

    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(objectName.getNameSpace());

      // assocName is converted to the internal machine-type/model/serial form before any lookup,
      // so the helper always receives the converted path.
      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);

      sys_adInstances = sysADHelper.getAssociators(
                            converted_obj_cop,
                            role,
                            resultRole,
                            resultClass,
                            propertyList);
      // A null list from the helper is passed on as a null result instead of an empty Vector.
      if (sys_adInstances != null)
      {
        association_results = new Vector(sys_adInstances.size());
        association_results.addAll(sys_adInstances);
      }
    }
    catch (CIMException ce)
    {
      Log.log(ce);
      throw ce;
    }
    finally
    {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: associators() <-");
    }

    // Null when the helper found nothing to associate.
    return association_results;  
  }

  /**
   * The second argument to makeInstancesFromCOP and the final flag to getAssociatorObjectPaths are
   * both true here.
   */
  public synchronized Vector associatorNames(
    OperationContext context,
    CIMObjectPath objectName,
    CIMObjectPath assocName,
    String resultClass,
    String role,
    String resultRole)
    throws CIMException
  {
  Log.logSysOut("IBMP_SystemAlarmDeviceProvider: associatorNames() ->");
  Vector association_results = null;
  List sys_adInstances;
  List association_paths;

    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(objectName.getNameSpace());

      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);
      // Instances are built from the converted path, and the associated object paths are then
      // computed from them.
      sys_adInstances = sysADHelper.makeInstancesFromCOP(converted_obj_cop,true);

      // No association paths are computed when no instances could be built from the path, and null
      // is returned.
      if (sys_adInstances != null)
      {
        association_paths = AssociationProviderUtils.getAssociatorObjectPaths(
                                                     sys_adInstances,
                                                     converted_obj_cop,
                                                     role,
                                                     resultRole,
                                                     resultClass,
                                                     true);

        association_results = new Vector(association_paths.size());
        association_results.addAll(association_paths);
      }
    }
    catch (CIMException ce)
    {
      Log.log(ce);
      throw ce;
    }
    finally
    {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: associatorNames() <-");
    }

    return association_results;  
  }

  /**
   * Unlike the associator methods, the namespace here comes from assocName, not objectName.
   */
  public synchronized Vector references(
    OperationContext context,
    CIMObjectPath objectName,
    CIMObjectPath assocName,
    String role,
    boolean includeQualifiers,
    boolean includeClassOrigin,
    String[] propertyList)
    throws CIMException
  {
  Log.logSysOut("IBMP_SystemAlarmDeviceProvider: references() ->");
  Vector reference_results = null;
  List sys_adInstances;
  List association_results;

    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(assocName.getNameSpace());

      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);

      // Both flags are false here, while referenceNames passes true to the same calls.
      sys_adInstances = sysADHelper.makeInstancesFromCOP(converted_obj_cop,false);
      // Null instances leave the result null rather than empty.
      if (sys_adInstances != null)
      {
        association_results = AssociationProviderUtils.getReferences(
                                                        sys_adInstances,
                                                        converted_obj_cop,
                                                        role,
                                                        false);
        reference_results = new Vector(association_results.size());
        reference_results.addAll(association_results);
      }
    }
    catch (CIMException ce)
    {
      Log.log(ce);
      throw ce;
    }
    finally
    {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: references() <-");
    }

    return reference_results;  
  }

  /**
   * Same steps as references, except that true is passed to makeInstancesFromCOP and to
   * getReferences.
   */
  public synchronized Vector referenceNames(
    OperationContext context,
    CIMObjectPath objectName,
    CIMObjectPath assocName,
    String role)
    throws CIMException
  {
Log.logSysOut("IBMP_SystemAlarmDeviceProvider: referenceNames() ->");
  Vector reference_results = null;
   List sys_adInstances;
  List association_results;
    try {
      // Set the user and namespace in the helper.
      sysADHelper.setUserName(ProviderUtils.getUserName(context));
      sysADHelper.setNamespace(assocName.getNameSpace());

      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);
      sys_adInstances = sysADHelper.makeInstancesFromCOP(converted_obj_cop,true);

      if (sys_adInstances != null)
      {
        association_results = AssociationProviderUtils.getReferences(
                                                         sys_adInstances,
                                                         converted_obj_cop,
                                                         role,
                                                         true);
        reference_results = new Vector(association_results.size());
        reference_results.addAll(association_results);
      }
    }
    catch (CIMException ce)
    {
      Log.log(ce);
      throw ce;
    }
    finally
    {
      Log.logSysOut("IBMP_SystemAlarmDeviceProvider: referenceNames() <-");
    }

    return reference_results;  
  }


  /**
   * This method is not supported in the Server Mangement Provider
   *
   * @param cimInstance A CIMInstance suitably filled for creation.
   *
   * @exception CIMException
   */
  public CIMObjectPath createInstance(
    OperationContext context,
    CIMObjectPath cop,
    CIMInstance cimInstance)
    throws CIMException
  {
    // This provider is read-only; every modify operation reports NOT_SUPPORTED instead of silently
    // doing nothing.
    throw new CIMException(
      CIMException.CIM_ERR_NOT_SUPPORTED);
  }

  /**
   * This method is not supported in the Server Mangement Provider
   *
   * @param cop
   * @param cimInstance A CIMInstance filled in with data to be updated.
   *
   * @exception CIMException
   */
  public void setInstance(
    OperationContext context,
    CIMObjectPath cop,
    CIMInstance cimInstance)
    throws CIMException
  {
    throw new CIMException(
      CIMException.CIM_ERR_NOT_SUPPORTED);
  }

  /**
   * This method is not supported in the Server Mangement Provider
   *
   * @param cop
   */
  public void deleteInstance(OperationContext context, CIMObjectPath cop)
      throws CIMException
  {
    throw new CIMException(
      CIMException.CIM_ERR_NOT_SUPPORTED);
  }

  /**
  * This method is not supported in the Server Mangement Provider
   */
  public Vector execQuery(
    OperationContext context,
    CIMObjectPath cop,
    CIMClass logico_p,
    String queryLanguage,
    String query)
    throws CIMException
  {
    throw new CIMException(
      CIMException.CIM_ERR_NOT_SUPPORTED);
  }

  /**
   * The handle is not used; ProviderUtils is initialized here, before any request reaches the
   * provider.
   */
  public void initialize(CIMOMHandle handle) throws CIMException
  {
    // call one-time initilization routine to initialize the ProviderUtils class
    ProviderUtils.initialize();

    Log.logSysOut("IBMP_SystemAlarmDeviceProvider : initialize()");
  }

  /**
   * Nothing is released; the helper is simply dropped with the provider.
   */
  public void cleanup() throws CIMException
  {
    Log.logSysOut("IBMP_SystemAlarmDeviceProvider : cleanup()");
  }
}
