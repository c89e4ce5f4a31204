package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortSettingDataInstance;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * <pre>
 * IBMP_EthernetPortSettingDataProviderHelper is the provider class for the
 * IBMP_EthernetPortSettingData CIM class.  It associates IBMP_EthernetPort
 * instances with IBMP_EthernetAdapterRASettingData instances.
 * </pre>
 */
public class IBMP_EthernetPortSettingDataProviderHelper
{
    // Fixed properties for this provider
    private final UnsignedInt16 VAL_ISDEFAULT = new UnsignedInt16("1");
    /**
     * Every association reports IsDefault 1 and IsCurrent 0, whatever the port's state.
     */
    private final UnsignedInt16 VAL_ISCURRENT = new UnsignedInt16("0");
    
    // User resource and Namespace for this provider
    private String mUserName;
    private String mNamespace;
    
    // Instance variables
    private IBMP_EthernetPortProviderHelper ethPortHelper = null;
    private IBMP_EthernetAdapterRASettingDataProviderHelper ethRAHelper = null;
    /**
     * These fields hold the last objects built by _enumerate and are overwritten on each loop
     * pass; they carry no state between calls.
     */
    private IBMP_EthernetPortSettingDataInstance ethPortESDInstance = null;
    private IBMP_EthernetAdapterRASettingDataInstance ethRAInstance = null;
    private IBMP_EthernetPortInstance ethPortInstance = null;
    
    /**
     * Constructor
     * 
     * @param userName the userName
     */
    public IBMP_EthernetPortSettingDataProviderHelper(final String userName)
    {
        mUserName = userName;

        // Both helpers are bound to the user name; setUserName rebuilds them so that later lookups
        // run under the new user.
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName);
        ethRAHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper(mUserName);
    }
    
    /**
     * Constructor
     */
    public IBMP_EthernetPortSettingDataProviderHelper()
    {
        // This constructor leaves both helpers null, so setUserName must be called before any
        // lookup or enumeration, or those calls fail on the null helper.
        super();
    }
    
    /**
     * Set the updated user name
     * @param userName the user name
     */
    public void setUserName(final String userName)
    {
        mUserName = userName;
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName);
        ethRAHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper(mUserName);
    }
    
    /**
     * Set the current namespace
     * 
     * @param namespace the current name space
     */
    public void setNamespace(final String namespace)
    {
        mNamespace = namespace;
    }

    /**
     * Get the current namespace
     * 
     * @return the current name space
     */
    public String getNamespace()
    {
        return mNamespace;
    }
    
    /**
     * <pre>
     * 
     * enumInstanceNames
     * 
     * Returns the CIMObjectPaths of all IBMP_EthernetPortSettingData instances.
     * 
     * </pre>
     * @return List of CIMObjectPath of the instance names,
     *             empty list if no data retrieved
     * @throws CIMException
     */
    public List enumInstanceNames() throws CIMException
    {
        return enumInstanceNames(null);
    }

    /**
     * enumInstanceNames
     * 
     * @param managedSystem the association to a managed system, or <code>null</code> for all
     * 
     * @return List of CIMObjectPath for each instance of the ethernet port setting data
     * 
     * @throws CIMException
     */
    public List enumInstanceNames(final IBMP_CEC_CSInstance managedSystem) throws CIMException
    {
        final List results = new LinkedList();
        
        IBMP_EthernetPortSettingDataInstance instance = null;
        // Instances come back already filled, so the names are taken from full instances.
        final List instances = _enumerate(managedSystem, false);
        
        for (Iterator iterator = instances.listIterator(); iterator.hasNext();)
        {
            instance = (IBMP_EthernetPortSettingDataInstance)iterator.next();
            results.add(instance.toCIMObjectPath(mNamespace));
        }
        
        return results;
    }
    
    /**
     * <pre>
     * 
     * enumInstances
     * 
     * Returns the CIMInstances of all IBMP_EthernetPortSettingData instances.
     * 
     * </pre>
     * @param propNames The property names provided on the EnumInstance call
     * @return List of CIMInstances of the instances,
     *             empty list if no data retrieved
     * @throws CIMException
     */
    public List enumInstances(final String[] propNames) throws CIMException
    {
        return enumInstances(null, propNames);
    }

    /**
     * enumInstances
     * 
     * @param managedSystem the association to a managed system, or <code>null</code> for all
     * @param propNames the property names provided on the enumInstances call
     * 
     * @return List of CIMInstances of the instances
     * 
     * @throws CIMException
     */
    public List enumInstances(final IBMP_CEC_CSInstance managedSystem, final String[] propNames) throws CIMException
    {
        final List results = new LinkedList();
        
        IBMP_EthernetPortSettingDataInstance instance = null;
        final List instances = _enumerate(managedSystem, true);
        
        for (Iterator iterator = instances.listIterator(); iterator.hasNext();)
        {
            instance = (IBMP_EthernetPortSettingDataInstance)iterator.next();
            results.add(instance.toCIMInstance(mNamespace, propNames));
        }
        
        return results;
    }
    
    /**
     * <pre>
     * 
     * getInstance
     * 
     * This method actually gets the instance from the definition of the class
     * IBMP_EthernetPortSettingData.
     * 
     * </pre>
     * @param instance IBMP_EthernetPortSettingDataInstance containing enough data
     *          to find the instance 
     * @return boolean success
     */
    public boolean getInstance(final IBMP_EthernetPortSettingDataInstance instance)
    {
        final String methodName = "getInstance()";
        // A null argument fails this test, so null is logged and rejected instead of being
        // dereferenced.
        if (!(instance instanceof IBMP_EthernetPortSettingDataInstance))
        {
            Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper:" + methodName + ":invalid instance");
            return false;
        }
        
        // Both ends of the association are looked up and filled in place; if either lookup fails
        // the whole instance is rejected, although the port may already have been filled.
        final IBMP_EthernetPortInstance portInst = (IBMP_EthernetPortInstance)instance.getManagedElement();
        final IBMP_EthernetAdapterRASettingDataInstance raInst = (IBMP_EthernetAdapterRASettingDataInstance)instance.getSettingData();

        if (!ethPortHelper.getInstance(portInst) ||
            !ethRAHelper.getInstance(raInst))
        {
            Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper:" + methodName + ":invalid IBMP_EthernetPort or IBMP_EthernetAdapterRASettingData instances") ;
            return false;
        }
        
        fillInstance(instance);
        
        return true;
    }
    
    /**
     * <pre>
     * 
     * makeInstancesFromCOP
     * 
     * This method can be used with paths from the IBMP_EthernetPort
     * and IBMP_EthernetAdapterRASettingData classes.
     *   
     * </pre>
     * @param cop the corresponding CIMObjectPath
     * @param keysOnly to indicate if we want a CIMObjectPath or a CIMInstance
     * @return <code>List</code> of results, or <code>null</code> on error
     * @throws CIMException 
     */
    public List makeInstancesFromCOP(final CIMObjectPath cop, final boolean keysOnly)  throws CIMException
    {
        final List resultList = new ArrayList();
                
        IBMP_EthernetPortSettingDataInstance instance = null;        
        final String ns = cop.getNameSpace();
        
        IBMP_EthernetPortInstance portInstance;
        IBMP_EthernetAdapterRASettingDataInstance raInstance;
        
        // Only the two end classes are accepted; any other class logs and returns null, as does a
        // failed lookup, so callers must check for null and not just for an empty list.
        if (cop.getObjectName().equals("IBMP_EthernetPort")) 
        {
            portInstance = new IBMP_EthernetPortInstance(cop);
            if (!ethPortHelper.getInstance(portInstance))
            {
                Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getInstancesFromCOP:  Error in getting IBM_EthernetPortInstance");
                return null;
            }
            
            final String portNum = portInstance.getDeviceID();
            final String sysName = portInstance.getSystemName();
            
            // The setting data ID is built as "IBM:<port>*<system>", the format the other branch
            // parses and the setting data provider enumerates; for example, port 4 on system S
            // gives "IBM:4*S".
            raInstance = new IBMP_EthernetAdapterRASettingDataInstance("IBM" +
                                                                       ":" +
                                                                       portNum +
                                                                       "*" +
                                                                       sysName);
        }        
        else if (cop.getObjectName().equals("IBMP_EthernetAdapterRASettingData")) 
        {
            raInstance = new IBMP_EthernetAdapterRASettingDataInstance(cop);
            if (!ethRAHelper.getInstance(raInstance))
            {
                Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getInstancesFromCOP:  Error in getting IBMP_EthernetAdapterRASettingDataInstance");
                return null;
            }
            
            // The instance ID has the form IBM:<port>*<system>
            final String instanceID = raInstance.getInstanceID();

            // The colon is found by its first occurrence, so the class prefix must contain no
            // colon; the port text must contain no '*', and a missing '*' makes substring throw.
            final int starLoc = instanceID.indexOf('*');
            final int colonLoc = instanceID.indexOf(':');
            
            final String portNum = instanceID.substring(colonLoc + 1, starLoc);
            final String sysName = instanceID.substring(starLoc + 1);

            // The system name taken from the ID is used as is; in this format it is the port's
            // system name, which is already the partition key.
            portInstance = new IBMP_EthernetPortInstance("IBMP_LPAR_CS",
                                                         sysName,
                                                         "IBMP_EthernetPort",
                                                         portNum);
        }
        else
        {
            Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getInstancesFromCOP():  Invalid cim object path." + cop);
            return null;
        }

        instance = new IBMP_EthernetPortSettingDataInstance(portInstance, 
                                                            raInstance);
                
        // keysOnly picks between object paths and full instances; the full instance is given its
        // fixed values first, while the ends are left as built.
        if (keysOnly)
        {
            resultList.add(instance.toCIMObjectPath(ns));
        }
        else
        {
            fillInstance(instance);
            
            resultList.add(instance.toCIMInstance(ns, null));
        }
        
        
        return resultList;
    }
    
    /**
     * getAssociators
     * 
     * Returns the CIMInstances of the IBMP_EthernetPort and IBMP_EthernetAdapterRASettingData
     * instances associated with the given path.
     * 
     * @param cop the source object path
     * @param assocClassName the association class name
     * @param resultClass the result class name
     * @param role the role
     * @param propNames the property names
     * @return List of CIMInstances, or <code>null</code> if no references were found
     * @throws CIMException 
     */
    public List getAssociators(final CIMObjectPath cop, 
                                 final String assocClassName, 
                                 final String resultClass, 
                                 final String role, 
                                 final String[] propNames) throws CIMException
    {                
        IBMP_EthernetAdapterRASettingDataInstance ethRAInstance = null;
        IBMP_EthernetPortInstance ethPortInstance = null;
        
        
        // Only object paths are needed here, since getAssociators works from the association keys.
        List cimInstances = makeInstancesFromCOP(cop, true);
        if (cimInstances == null) 
        {
          Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getAssociators() : no references returned....");
          return null;
        }
        
                
        final List refCOPs = AssociationProviderUtils.getAssociatorObjectPaths(cimInstances, 
                                                                               cop,
                                                                               assocClassName,
                                                                               resultClass,
                                                                               role,
                                                                               true);
         
        final List returnCIMInstances = new ArrayList(refCOPs.size());

        for (Iterator iterator = refCOPs.listIterator(); iterator.hasNext();)
        {
            final CIMObjectPath path = (CIMObjectPath)iterator.next();
            
            // Each associated path is looked up again so the result holds full instances; paths
            // that fail to resolve are logged and skipped, so the list can be shorter than
            // refCOPs.
            if (path.getObjectName().equals("IBMP_EthernetPort"))
            {
                ethPortInstance = new IBMP_EthernetPortInstance(path);
                if (ethPortHelper.getInstance(ethPortInstance))
                {
                    // The output uses this helper's namespace and not the namespace of the
                    // incoming path.
                    returnCIMInstances.add(ethPortInstance.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getAssociators():  Error in getting IBMP_EthernetPortInstance");
                }
            }
            else if (path.getObjectName().equals("IBMP_EthernetAdapterRASettingData"))
            {
                ethRAInstance = new IBMP_EthernetAdapterRASettingDataInstance(path);
                if (ethRAHelper.getInstance(ethRAInstance))
                {
                    returnCIMInstances.add(ethRAInstance.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getAssociators():  Error in getting IBMP_EthernetAdapterRASettingDataInstance");
                }
            }
            else
            {
                Log.logSysOut("IBMP_EthernetPortSettingDataProviderHelper.getAssociators():  Invalid associator path.");
            }
        }
             
        
        return returnCIMInstances;
    }
    
    
    
    /**
     * <pre>
     * 
     * _enumerate
     * 
     * Builds an IBMP_EthernetPortSettingData instance for every IBMP_EthernetPort
     * of the managed system.
     *  
     * </pre>
     * 
     * @param managedSystem the association to a managed system
     * @param fill not used; the instances are always filled
     *  
     * @return List of IBMP_EthernetPortSettingDataInstances of the instances.
     *             
     */
    private List _enumerate(final IBMP_CEC_CSInstance managedSystem, final boolean fill)
    {
        final List instancesList = new ArrayList();
        // The port helper returns port instances rather than beans despite the variable name; they
        // hold keys only, which are enough to build the setting data ID.
        final List ethBeans = (List)ethPortHelper.enumInstanceNames(managedSystem);
        
        for (Iterator iterator = ethBeans.listIterator(); iterator.hasNext();)
        {
            ethPortInstance = (IBMP_EthernetPortInstance)iterator.next();
            final String portId = ethPortInstance.getDeviceID();
            final String systemName = ethPortInstance.getSystemName();
            
            // Same ID format that makeInstancesFromCOP parses back into port and system.
            ethRAInstance = new IBMP_EthernetAdapterRASettingDataInstance("IBM" +
                                                                          ":" +
                                                                          portId +
                                                                          "*" +
                                                                          systemName);
            ethPortESDInstance = new IBMP_EthernetPortSettingDataInstance(ethPortInstance,
                                                                          ethRAInstance);
            fillInstance(ethPortESDInstance);
            instancesList.add(ethPortESDInstance);
        }
        
        return instancesList;
    }
    
    /**
     * <pre>
     * Fill in the IBMP_EthernetPortSettingDataInstance with its fixed
     * IsDefault and IsCurrent values.
     * </pre>
     * 
     * @param instance the IBMP_EthernetPortSettingDataInstance instance
     */
    private void fillInstance(final IBMP_EthernetPortSettingDataInstance instance)
    {
        instance.setIsDefault(VAL_ISDEFAULT);
        instance.setIsCurrent(VAL_ISCURRENT);
    }
}
