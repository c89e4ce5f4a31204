/*
 * Pairs LPAR computer-system entries with SCSI port entries for a CIM provider, matching a port to
 * an LPAR when the text before '*' in the port's system name equals the LPAR ID, ignoring case.
 * The enumeration methods cross every LPAR name from IBMP_LPAR_CSInterface with every port from
 * the SCSI port helper. The association and reference queries start from one source path, build
 * the pairs in getAssociationInstances, turn them into CIMInstance objects with
 * convertToCIMInstances, and narrow them with the JMPIUtils role filters. The only state kept
 * between calls is the SCSI port helper; an LPAR interface is created on each call for the given
 * user name.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemSCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;

public class IBMP_SystemSCSIPortProviderHelper
{
  /**
   * Created once in the constructor and reused by every query to list and check SCSI ports.
   */
  private IBMP_SCSIPortProviderHelper scHelper;
  
  public IBMP_SystemSCSIPortProviderHelper()
  {
    scHelper = new IBMP_SCSIPortProviderHelper();
  }

  /**
   * Nested loop over LPARs and ports, so the work grows with the LPAR count times the port count;
   * an LPAR with no matching port adds nothing, and one with several ports adds one pair per port.
   */
  public List enumInstances(String pUserName)
  {
    IBMP_LPAR_CSInterface _LC = new IBMP_LPAR_CSInterface(pUserName);
    List oList = new ArrayList();
    Iterator _LIT = _LC.enumInstanceNames().iterator();
    // Fetched once before the outer loop so that every LPAR is compared against the same port
    // list.
    List _SCInstances = scHelper.enumInstances(pUserName);
    
    while (_LIT.hasNext())
    {
      IBMP_LPAR_CSInstance _LCInstance = (IBMP_LPAR_CSInstance)_LIT.next();
      String _LPARID = _LCInstance.getLPARID();
      Iterator _SIT = _SCInstances.iterator();
      while (_SIT.hasNext())
      {
        IBMP_SCSIPortInstance _SCInstance = (IBMP_SCSIPortInstance)_SIT.next();
        String _systemName = _SCInstance.getSystemName();
        // The LPAR part of a name such as "12*abc" is "12"; a system name without '*' makes
        // indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String _scLPAR = _systemName.substring(0, _systemName.indexOf('*'));
        if (_LPARID.equalsIgnoreCase(_scLPAR))
        {
System.out.println("here 1");
          IBMP_SystemSCSIPortInstance _instance = new IBMP_SystemSCSIPortInstance(_LCInstance, _SCInstance);
          oList.add(_instance);
        }
      }
    }
    return oList;
  }

  /**
   * Builds the same LPAR and port pairs as enumInstances, as full instance objects rather than
   * paths, using the same name-prefix match.
   */
  public List enumInstanceNames(String pUserName)
  {
    IBMP_LPAR_CSInterface _LC = new IBMP_LPAR_CSInterface(pUserName);
    List oList = new ArrayList();
    Iterator _LIT = _LC.enumInstanceNames().iterator();
    List _SCInstances = scHelper.enumInstances(pUserName);
    
    while (_LIT.hasNext())
    {
      IBMP_LPAR_CSInstance _LCInstance = (IBMP_LPAR_CSInstance)_LIT.next();
      String _LPARID = _LCInstance.getLPARID();
      Iterator _SIT = _SCInstances.iterator();
      while (_SIT.hasNext())
      {
        IBMP_SCSIPortInstance _SCInstance = (IBMP_SCSIPortInstance)_SIT.next();
        String _systemName = _SCInstance.getSystemName();
        String _scLPAR = _systemName.substring(0, _systemName.indexOf('*'));
System.out.println("lparID = " + _LPARID + " systemName = " + _systemName + " scLpar = " + _scLPAR);
        if (_LPARID.equalsIgnoreCase(_scLPAR))
        {
          IBMP_SystemSCSIPortInstance _instance = new IBMP_SystemSCSIPortInstance(_LCInstance, _SCInstance);
          oList.add(_instance);
        }
      }
    }
    return oList;
  }

  /**
   * Returns true only when both ends of the association still exist: the LPAR through the LPAR
   * interface and the port through the SCSI port helper. Otherwise it logs a message and returns
   * false.
   */
  public boolean getInstance(String pUserName, IBMP_SystemSCSIPortInstance pInstance)
  {
    IBMP_LPAR_CSInterface _LC = new IBMP_LPAR_CSInterface(pUserName);
    // A null pInstance fails this test and goes to the invalid-class branch.
    if (pInstance instanceof IBMP_SystemSCSIPortInstance)
    {
      Object _LCInstance = pInstance.getGroupComponent();
      Object _SCInstance = pInstance.getPartComponent();
      // The casts assume the group component is an LPAR instance and the part component is a SCSI
      // port instance; if the LPAR check fails, && skips the port check.
      if ((_LC.getInstance((IBMP_LPAR_CSInstance)_LCInstance))
           && (scHelper.getInstance(pUserName, (IBMP_SCSIPortInstance)_SCInstance)))
        return true;
      Log.logSysOut(
           "IBMP_SystemSCSIPortProviderHelper:getInstance : invalid group or part component");
      return false;
    }
    Log.logSysOut(
         "IBMP_SystemSCSIPortProviderHelper:getInstance():invalid class for getInstance");
    return false;
  }
  
  /**
   * Resolves the far ends of the association from pSourcePath. It builds the association
   * instances, keeps those where the source fills pRole, collects the target paths allowed by
   * pResultClass and pResultRole, and returns the full CIMInstance for each target found again by
   * enumeration.
   */
  public Vector associators(String pUserName, CIMObjectPath pObjectPath, CIMObjectPath pSourcePath, String pResultClass, String pRole, String pResultRole, String []pPropertyList)
    throws CIMException
  {
    Vector oResults = new Vector();
    // An empty or null result class means no filter; any class other than the two ends of this
    // association returns an empty Vector at once.
    if (!ProviderUtils.emptyOrNull(pResultClass) && !pResultClass.equalsIgnoreCase("IBMP_LPAR_CS") && !pResultClass.equalsIgnoreCase("IBMP_SCSIPort"))
    {
      return oResults;
    }
    IBMP_LPAR_CSInterface _LC = new IBMP_LPAR_CSInterface(pUserName);
    // Only queries made through this association class or the IBM_SystemDevice name get results;
    // any other class gives an empty Vector.
    if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort") || pObjectPath.getObjectName().equalsIgnoreCase("IBM_SystemDevice"))
    {
      List _pairList = getAssociationInstances(pUserName, pSourcePath);
      
      String _namespace = pObjectPath.getNameSpace();
  
      // The role filters compare against the source path in this internal form, not the path as
      // given.
      CIMObjectPath _internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(pSourcePath);
      List _resultsList = convertToCIMInstances(_pairList, _namespace, (String [])null);
      // now filter by role
      List _filtered1List = JMPIUtils.filterAssociationInstancesByRole(_resultsList, _internalPath, pRole);
      
      // now filter by role within association results and resultRole within association results
      Iterator _IT = _filtered1List.iterator();
      while (_IT.hasNext())
      {
        CIMInstance _inst = (CIMInstance)_IT.next();
        // Yields the object paths at the other end of this association instance that pass the
        // result class and result role filters.
        List _filtered2List = JMPIUtils.filterAssociationInstances(_inst, _internalPath, pResultClass, pResultRole);
        Iterator _SIT = _filtered2List.iterator();
        while (_SIT.hasNext())
        {
          CIMObjectPath _targetObjectPath = (CIMObjectPath)_SIT.next();
          String _objectName = _targetObjectPath.getObjectName();
          if (_objectName.equalsIgnoreCase("IBMP_LPAR_CS"))
          {
            Iterator _LIT = _LC.enumInstanceNames().iterator();
            while (_LIT.hasNext())
            {
              IBMP_LPAR_CSInstance _instance = (IBMP_LPAR_CSInstance)_LIT.next();
              // Targets are matched by comparing string forms of the object paths, ignoring case,
              // so the enumerated instance must render the same namespace and keys as the target
              // path.
              if (_instance.toCIMObjectPath(_namespace).toString().equalsIgnoreCase(_targetObjectPath.toString()))
              {
                CIMInstance _targetInstance = _instance.toCIMInstance(_namespace, null);
                oResults.add(_targetInstance);
              }
            }
          }
          else if (_objectName.equalsIgnoreCase("IBMP_SCSIPort"))
          {
            // The port list is fetched again for each target port path, so many targets mean
            // repeated enumerations.
            Iterator _SIT1 = scHelper.enumInstances(pUserName).iterator();
            while (_SIT1.hasNext())
            {
              IBMP_SCSIPortInstance _instance = (IBMP_SCSIPortInstance)_SIT1.next();
              if (_instance.toCIMObjectPath(_namespace).toString().equalsIgnoreCase(_targetObjectPath.toString()))
              {
                CIMInstance _targetInstance = _instance.toCIMInstance(_namespace, null);
                oResults.add(_targetInstance);
              }
            }
          }
        }
      }
    }
    return oResults;
  }
  
  /**
   * Same filtering as associators, but returns the target object paths themselves without looking
   * the instances up.
   */
  public Vector associatorNames(String pUserName, CIMObjectPath pObjectPath, CIMObjectPath pSourcePath, String pResultClass, String pRole, String pResultRole)
    throws CIMException
  {
    Vector oResults = new Vector();
    if (!ProviderUtils.emptyOrNull(pResultClass) && !pResultClass.equalsIgnoreCase("IBMP_LPAR_CS") && !pResultClass.equalsIgnoreCase("IBMP_SCSIPort"))
    {
      return oResults;
    }
    if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort") || pObjectPath.getObjectName().equalsIgnoreCase("IBM_SystemDevice"))
    {
      List _pairList = getAssociationInstances(pUserName, pSourcePath);
      String _namespace = pObjectPath.getNameSpace();

      List _resultsList = convertToCIMInstances(_pairList, _namespace, (String [])null);

      // now filter by role
      CIMObjectPath _internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(pSourcePath);
      List _filtered1List = JMPIUtils.filterAssociationInstancesByRole(_resultsList, _internalPath, pRole);
      // now filter by role within association results and resultRole within association results
      Iterator _IT = _filtered1List.iterator();
      while (_IT.hasNext())
      {
        CIMInstance _inst = (CIMInstance)_IT.next();
        List _filtered2List = JMPIUtils.filterAssociationInstances(_inst, _internalPath, pResultClass, pResultRole);
        oResults.addAll(_filtered2List);
      }
    }
    return oResults;
  }
  
  /**
   * Returns the association instances that include the source in pRole. pPropertyList is passed to
   * toCIMInstance only here; the other queries pass null.
   */
  public Vector references(String pUserName, CIMObjectPath pObjectPath, CIMObjectPath pSourcePath, String pRole, String []pPropertyList)
    throws CIMException
  {
    Vector oResults = new Vector();
    if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort") || pObjectPath.getObjectName().equalsIgnoreCase("IBM_SystemDevice"))
    {
      List _pairList = getAssociationInstances(pUserName, pSourcePath);
      List _resultsList = convertToCIMInstances(_pairList, pObjectPath.getNameSpace(), pPropertyList);
      // now filter by role
      CIMObjectPath _internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(pSourcePath);
      List _filtered1List = JMPIUtils.filterAssociationInstancesByRole(_resultsList, _internalPath, pRole);
      oResults.addAll(_filtered1List);
    }
    return oResults;
  }
  
  /**
   * Filters the association instances by role like references, then rebuilds each one from its
   * GroupComponent and PartComponent reference properties so that it can return paths instead of
   * instances.
   */
  public Vector referenceNames(String pUserName, CIMObjectPath pObjectPath, CIMObjectPath pSourcePath, String pRole)
    throws CIMException
  {
    Vector oResults = new Vector();
    if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_SystemSCSIPort") || pObjectPath.getObjectName().equalsIgnoreCase("IBM_SystemDevice"))
    {
      List _pairList = getAssociationInstances(pUserName, pSourcePath);
      String _namespace = pObjectPath.getNameSpace();
      List _resultsList = convertToCIMInstances(_pairList, _namespace, (String [])null);
      // now filter by role
      CIMObjectPath _internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(pSourcePath);
      List _filtered1List = JMPIUtils.filterAssociationInstancesByRole(_resultsList, _internalPath, pRole);
System.out.println("resultList.size = " + _filtered1List.size());
Iterator _IT = _filtered1List.iterator();
while (_IT.hasNext())
{
CIMInstance _target = (CIMInstance)_IT.next();
String _t = _target.getClassName();
// Only instances of the association class are turned into paths; instances of any other class are
// skipped.
if (_t.equalsIgnoreCase("IBMP_SystemSCSIPort"))
{
Log.logSysOut("CIMInstance.properties = ");
Vector _v = _target.getProperties();

// If a reference property is absent, its end stays null when passed to the
// IBMP_SystemSCSIPortInstance constructor.
IBMP_LPAR_CSInstance _LIns = null;
IBMP_SCSIPortInstance _SIns = null;
for (int i = 0; i < _v.size(); i++)
{
CIMProperty _p = (CIMProperty)_v.get(i);
Log.logSysOut("property[" + i + "]  name = " + _p.getName());
Log.logSysOut("property[" + i + "] value = " + _p.getValue());
// Property names are matched ignoring case; each value's string form is parsed back into an object
// path.
if (_p.getName().equalsIgnoreCase("GroupComponent"))
{
Log.logSysOut("setting groupComponent");
_LIns = new IBMP_LPAR_CSInstance(CIMObjectPath.toCop(_p.getValue().toString()));
}
if (_p.getName().equalsIgnoreCase("PartComponent"))
{
Log.logSysOut("setting partComponent");
_SIns = new IBMP_SCSIPortInstance(CIMObjectPath.toCop(_p.getValue().toString()));
}
}
IBMP_SystemSCSIPortInstance _i = new IBMP_SystemSCSIPortInstance(_LIns, _SIns);
// this is the only point at which we have an instance and need to return names
oResults.add(_i.toCIMObjectPath(_namespace));
}
}
    }
    return oResults;
  }
  
  
  // implementation methods ==================================================================================================
  public List getAssociationInstances(String pUserName, CIMObjectPath pObjectPath)
  {
    // Builds pairs for one source path. A SCSI port source is paired with each LPAR whose ID
    // equals the port's system-name prefix, and an LPAR source with each port whose prefix equals
    // its ID. Any other class name returns an empty list.
    List oResults = new ArrayList();
    IBMP_LPAR_CSInterface _LC = new IBMP_LPAR_CSInterface(pUserName);

    if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_SCSIPort"))
    {
      // The port instance is built straight from the given path rather than fetched, so its system
      // name comes from the path's keys.
      IBMP_SCSIPortInstance _scInstance = new IBMP_SCSIPortInstance(pObjectPath);
      String _systemName = _scInstance.getSystemName();
      // the LPAR id is the part of the system name before '*'
      String _lparID = _systemName.substring(0, _systemName.indexOf('*'));
      Iterator _LC_IT = _LC.enumInstanceNames().iterator();
      while (_LC_IT.hasNext())
      {
        IBMP_LPAR_CSInstance _LCInstance = (IBMP_LPAR_CSInstance)_LC_IT.next();
        if (_LCInstance.getLPARID().equalsIgnoreCase(_lparID) == true)
          oResults.add(new IBMP_SystemSCSIPortInstance(_LCInstance, _scInstance));
      }
    }
    else if (pObjectPath.getObjectName().equalsIgnoreCase("IBMP_LPAR_CS"))
    {
      // The LPAR instance is built straight from the path, and its ID is compared against the
      // prefix of every port's system name from the helper.
      IBMP_LPAR_CSInstance _LC_Instance = new IBMP_LPAR_CSInstance(pObjectPath);
      String _LPAR = _LC_Instance.getLPARID();
      Iterator _SC_IT = scHelper.enumInstances(pUserName).iterator();
      while (_SC_IT.hasNext())
      {
        IBMP_SCSIPortInstance _instance = (IBMP_SCSIPortInstance)_SC_IT.next();
        String _systemName = _instance.getSystemName();
        String _lparID = _systemName.substring(0, _systemName.indexOf('*'));
        if (_lparID.equalsIgnoreCase(_LPAR) == true)
          oResults.add(new IBMP_SystemSCSIPortInstance(_LC_Instance, _instance));
      }
    }
    return oResults;
  }
  
  // private methods =========================================================================================================
  
  private List convertToCIMInstances(List pInstances, String pNameSpace, String []pPropertyList)
    throws CIMException
  {
    // Keeps the input order, with one CIMInstance per pair; pPropertyList is passed to each
    // toCIMInstance call unchanged.
    List oResults = new ArrayList();
    Iterator _IT = pInstances.iterator();
    while (_IT.hasNext())
    {
      IBMP_SystemSCSIPortInstance _instance = (IBMP_SystemSCSIPortInstance)_IT.next();
      oResults.add(_instance.toCIMInstance(pNameSpace, pPropertyList));
    }
    return oResults;
  }
}
