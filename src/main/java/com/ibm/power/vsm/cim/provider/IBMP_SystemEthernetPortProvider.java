package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemEthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_SystemEthernetPortProviderHelper;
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
* instances of the IBMP_SystemEthernetPort Class  
* through the Pegasus.
*/
public class IBMP_SystemEthernetPortProvider 
  implements
    InstanceProvider2,
    AssociatorProvider2
{
  /**
   * One helper is created per provider object and reused for every request; each operation sets
   * the user name, and most set the namespace, on it before delegating, so the methods that do
   * are synchronized and concurrent requests do not mix this state.
   */
  private IBMP_SystemEthernetPortProviderHelper sysEthPortHelper=null;
  
  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------
  public IBMP_SystemEthernetPortProvider()
  {
    Log.logSysOut("IBMP_SystemEthernetPortProvider: constructor()");
    // construct a new provider helper
    sysEthPortHelper = new IBMP_SystemEthernetPortProviderHelper();
    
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
    // The exit log line is in the finally block, so each entry line is matched on both the success
    // and the error path.
    Log.logSysOut("IBMP_SystemEthernetPortProvider: getInstance() ->");

    CIMInstance cimInstanceRet = null;

    // Only CIMException is logged and rethrown with its original code; other exceptions are not
    // logged here.
    try {
      // Set the user in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      // construct a new instance with the specified CIMObjectPath
      // (which uniquely identifies the CIM instance)
      IBMP_SystemEthernetPortInstance sysEthPortInstance =
                          new IBMP_SystemEthernetPortInstance(cop);

     // Call the provider helper to retrieve the instance.
      if (sysEthPortHelper.getInstance(sysEthPortInstance) &&
         (sysEthPortInstance != null)) {

        // convert the found instance to a CIMInstance to be returned to jmpi
        cimInstanceRet =
        sysEthPortInstance.toCIMInstance( cop.getNameSpace(),propertyList);

      } else {
        // sysEthport instance not found, throw exception
        throw new CIMException(
          CIMException.CIM_ERR_NOT_FOUND);
      }
    }
    catch (CIMException ce) {

      // This includes the NOT_FOUND thrown just above.
      Log.log(ce);
      throw ce;

    }
    finally {
      Log.logSysOut("IBMP_SystemEthernetPortProvider: getInstance() <-");
    }

    // Non-null whenever this line is reached, since failure throws instead.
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

    // The namespace is set as well as the user before the helper enumerates.
    Log.logSysOut("IBMP_SystemEthernetPortProvider: enumInstances() ->");

    Vector cimInstances = null;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(instancePath.getNameSpace());
     
      // Call the helper to retrieve all the EthernetPorts.
      List sysEthPortInstances = sysEthPortHelper.enumInstances(propertyList);

      // The copy into a Vector satisfies the provider interface; an empty list yields an empty
      // Vector, not null.
      cimInstances = new Vector(sysEthPortInstances.size());
      cimInstances.addAll(sysEthPortInstances);
    }
    catch (CIMException ce) {
      Log.log(ce);
      throw ce;
    }
    finally {
      Log.logSysOut("IBMP_SystemEthernetPortProvider: enumInstances() <-");
    }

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

    // Returns paths only, using the same user and namespace setup as enumerateInstances.
    Log.logSysOut("IBMP_SystemEthernetPortProvider: enumInstanceNames() ->");
    Vector cimInstances = null;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(instancePath.getNameSpace());
     
      // Call the helper to retrieve all the EthernetPort names.
      List sysEthPortPaths = sysEthPortHelper.enumInstanceNames();

      cimInstances = new Vector(sysEthPortPaths.size());
      cimInstances.addAll(sysEthPortPaths);

    }
    catch (CIMException ce) {
      Log.log(ce);
      throw ce;
    }
    finally {
      Log.logSysOut("IBMP_SystemEthernetPortProvider: enumInstanceNames() <-");
    }

    return cimInstances;
  }

  /**
   * The namespace comes from objectName, and the lookup path from the converted assocName.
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
  Log.logSysOut("IBMP_SystemEthernetPortProvider: associators() ->");
  Vector association_results = null;
  List sys_cpInstances;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(objectName.getNameSpace());
      // The path is converted to the internal machine-type/model/serial form before it is handed
      // to the helper.
      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);

      sys_cpInstances = sysEthPortHelper.getAssociators(
                            converted_obj_cop,
                            role,
                            resultRole,
                            resultClass,
                            propertyList);

      // A null list from the helper is returned as null, not as an empty Vector.
      if (sys_cpInstances != null)
      {
        association_results = new Vector(sys_cpInstances.size());
        association_results.addAll(sys_cpInstances);
      }
    }
    catch (CIMException ce)
    {
      Log.log(ce);
      throw ce;
    }
    finally
    {
      Log.logSysOut("IBMP_SystemEthernetPortProvider: associators() <-");
    }

    return association_results;  
  }

  /**
   * true is passed both when building instances and when computing paths.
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
  Log.logSysOut("IBMP_SystemEthernetPortProvider: associatorNames() ->");
  Vector association_results = null;
  List sys_cpInstances;
  List association_paths;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(objectName.getNameSpace());

      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);
      sys_cpInstances = sysEthPortHelper.makeInstancesFromCOP(converted_obj_cop,true);
      // Association paths are computed only when instances could be built; otherwise null is
      // returned.
      if (sys_cpInstances != null)
      {
        association_paths = AssociationProviderUtils.getAssociatorObjectPaths(
                                                     sys_cpInstances,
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
      Log.logSysOut("IBMP_SystemEthernetPortProvider: associatorNames() <-");
    }

    return association_results;  
  }

  /**
   * The namespace here is taken from assocName, unlike associators and associatorNames, which use
   * objectName.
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
  Log.logSysOut("IBMP_SystemEthernetPortProvider: references() ->");
  Vector reference_results = null;
  List sys_cpInstances;
  List association_results;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(assocName.getNameSpace());
     
      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);

      // false is passed to both makeInstancesFromCOP and getReferences; referenceNames passes
      // true.
      sys_cpInstances = sysEthPortHelper.makeInstancesFromCOP(converted_obj_cop,false);
      if (sys_cpInstances != null)
      {
        association_results = AssociationProviderUtils.getReferences(
                                                        sys_cpInstances,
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
      Log.logSysOut("IBMP_SystemEthernetPortProvider: references() <-");
    }

    return reference_results;  
  }

  /**
   * Same steps as references, except that the flags passed to the helper calls are true.
   */
  public synchronized Vector referenceNames(
    OperationContext context,
    CIMObjectPath objectName,
    CIMObjectPath assocName,
    String role)
    throws CIMException
  {
Log.logSysOut("IBMP_SystemEthernetPortProvider: referenceNames() ->");
  Vector reference_results = null;
   List sys_cpInstances;
  List association_results;

    try {
      // Set the user and namespace in the helper.
      sysEthPortHelper.setUserName(ProviderUtils.getUserName(context));
      sysEthPortHelper.setNamespace(assocName.getNameSpace());

      CIMObjectPath converted_obj_cop =
                    InstanceProviderUtils.convertMtmsToInternalFormat(
                    assocName);
      sys_cpInstances = sysEthPortHelper.makeInstancesFromCOP(converted_obj_cop,true);
      if (sys_cpInstances != null)
      {
        association_results = AssociationProviderUtils.getReferences(
                                                         sys_cpInstances,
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
      Log.logSysOut("IBMP_SystemEthernetPortProvider: referenceNames() <-");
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
    // Modify operations always raise NOT_SUPPORTED.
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
   * The handle is ignored; only the shared ProviderUtils initialization runs.
   */
  public void initialize(CIMOMHandle handle) throws CIMException
  {
    // call one-time initilization routine to initialize the ProviderUtils class
    ProviderUtils.initialize();

    Log.logSysOut("IBMP_SystemEthernetPortProvider : initialize()");
  }

  /**
   * Only logs; there is no state to release.
   */
  public void cleanup() throws CIMException
  {
    Log.logSysOut("IBMP_SystemEthernetPortProvider : cleanup()");
  }
}
