package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_PortImplementsEndpointInstance;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * A helper class for IBMP_PortImplementsEndpointProvider which handles instance providing,
 * and getAssociator transactions the IBMP_PortImplementsEndpoint.
 *
 */
public class IBMP_PortImplementsEndpointProviderHelper
{
    private String mUserName; // for retrieving user identity from inst-prov request

    private String mNamespace; // for returning the correct namespace in an instance or objectpath

    private IBMP_EthernetPortProviderHelper ethPortHelper = null; 

    private IBMP_LANEndpointProviderHelper LANEndptHelper = null;

    // Variables of temporary use by public functions
    private IBMP_PortImplementsEndpointInstance portImplEndptInstance = null;
    
    private IBMP_LANEndpointInstance LANEndptInstance = null;
    
    private IBMP_EthernetPortInstance ethPortInstance = null;

    /**
     * Both end helpers are created here or in setUserName; the no-argument constructor leaves them
     * null, so setUserName must be called before any lookup or enumeration.
     */
    public IBMP_PortImplementsEndpointProviderHelper(String userName)
    {
        mUserName = userName;
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName); 
        LANEndptHelper = new IBMP_LANEndpointProviderHelper(mUserName); 
    }

    /**
     * Leaves the user name and both end helpers unset; callers must call setUserName before use.
     */
    public IBMP_PortImplementsEndpointProviderHelper()
    {
    }

    /**
     * Recreates both end helpers so later lookups run under the new user identity.
     */
    public void setUserName(String userName)
    {
        mUserName = userName;
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName); 
        LANEndptHelper = new IBMP_LANEndpointProviderHelper(mUserName); 
    }

    public void setNamespace(String namespace)
    {
        mNamespace = namespace;
    }

    public String getNamespace()
    {
        return mNamespace;
    }

    public List enumInstanceNames() throws CIMException
    {
        return enumInstanceNames(null);
    }

    public List enumInstanceNames(IBMP_CEC_CSInstance antecedentRef)
            throws CIMException
    {
        String cecName = null;
        // Builds names only (setProps false); the result is one path per EthernetPort, in the
        // order the port helper returns them, and an empty list when the system has no ports.
        List instances = _enumerate(antecedentRef, false);
        List instanceNames = new ArrayList(instances.size());
        IBMP_PortImplementsEndpointInstance current;
        for (Iterator it = instances.iterator(); it.hasNext() ;)
        {
            current = (IBMP_PortImplementsEndpointInstance) it.next();
            instanceNames.add(current.toCIMObjectPath(mNamespace));
        }

        return instanceNames;
    }

    public List enumInstances(String propertyList[]) throws CIMException
    {
        return enumInstances(null, propertyList);
    }

    public List enumInstances(IBMP_CEC_CSInstance cecInstance,
                              String[] propertyList) throws CIMException
    {
        String cecName = null;
        // Each association is rebuilt from an EthernetPort path, so the instance carries only the
        // two reference keys; propertyList is passed on to toCIMInstance to filter them.
        List instances = _enumerate(cecInstance, true);
        List instanceList = new ArrayList(instances.size());
        IBMP_PortImplementsEndpointInstance current;
        for (Iterator it = instances.iterator(); it.hasNext() ;)
        {
            current = (IBMP_PortImplementsEndpointInstance) it.next();
            instanceList.add(current.toCIMInstance(mNamespace, propertyList));
        }

        return instanceList;
    }

    /**
     * This is the instance provider "GETINSTANCE" hook:  Invoked by CimServer
     * to execute the command to determine whether the Instance exists or not, or 
     * whether the system returned failure.
     * 
     * @param instanceName - (input) the IBMP_PortImplementsEndpointInstance instance to be discovered
     * @return boolean - the function returns if the instance exists (true) or not (false)
     */
    public boolean getInstance(IBMP_PortImplementsEndpointInstance instanceName)
    {
        boolean settingsExists = false;
        // The parameter type already guarantees this test for any non-null argument, so only a
        // null argument reaches the else branch.
        if (instanceName instanceof IBMP_PortImplementsEndpointInstance)
        {
            // The association exists only when both ends can be found; the antecedent is checked
            // first, and the dependent is not looked up if the antecedent fails.
            if (ethPortHelper.getInstance((IBMP_EthernetPortInstance) instanceName.getAntecedent())
                && LANEndptHelper.getInstance((IBMP_LANEndpointInstance) instanceName.getDependent()))
            {
                settingsExists = true;
            }
            else
            {
                Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper:getInstance():invalid IBMP_EthernetPort or IBMP_LANEndpoint instances");
            }
        }
        else
        {
            Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper:getInstance():invalid instance");
        }
        
        return settingsExists;
    }
    
    /**
     * Takes the object path of one end of the association, validates that end
     * and builds the matching IBMP_PortImplementsEndpoint association instance.
     * Then generates either its object path or its instance.
     * @param cop - (input) org.pegasus.jmpi.CIMObjectPath. Only paths of
     * IBMP_EthernetPort or IBMP_LANEndpoint are accepted.
     * If any other path is presented, or the referenced instance cannot be found,
     * the function returns null.
     * 
     * @param returnObjectPaths - (input) boolean. True ==> return list of paths. False ==> return list of instances.
     * 
     * @return list - java.util.List of either
     *         <ul>
     *         <li>IBMP_PortImplementsEndpointInstances, or</li>
     *         <li>IBMP_PortImplementsEndpointInstances path(s).</li>
     *         </ul>
     */
    public List makeInstancesFromCOP(CIMObjectPath cop, boolean returnObjectPaths) 
        throws CIMException
    {
        List results = new ArrayList();
        IBMP_PortImplementsEndpointInstance portImplEndptInst = null;
        IBMP_LANEndpointInstance LANEndptInst = null;
        IBMP_EthernetPortInstance ethPortInst = null;
        // Results use the namespace of the incoming path, not mNamespace.
        String namespace = cop.getNameSpace();
        String sysName = null;
        String sysCreationClassName = null;
        if (cop.getObjectName().equals("IBMP_EthernetPort"))
        {
            // Given EthernetPort object path
            ethPortInst = new IBMP_EthernetPortInstance(cop);
            // The given end must exist before the other end is derived; when it cannot be found,
            // the method returns null, not an empty list.
            if (!ethPortHelper.getInstance(ethPortInst))
            {
                Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getInstancesFromCOP:  Error in getting IBM_EthernetPortInstance");
                return null;
            }
            String deviceID = ethPortInst.getDeviceID();
            sysName = ethPortInst.getSystemName();
            sysCreationClassName = ethPortInst.getSystemCreationClassName();
            // Calculates value of name for LANEndpoint
            String name = "EthernetPort_" + deviceID;
            LANEndptInst = new IBMP_LANEndpointInstance(sysCreationClassName, sysName, "IBMP_LANEndpoint",
                    name);
        }
        else if (cop.getObjectName().equals("IBMP_LANEndpoint"))
        {
            LANEndptInst = new IBMP_LANEndpointInstance(cop);
            if (!LANEndptHelper.getInstance(LANEndptInst))
            {
                Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getInstancesFromCOP:  Error in getting IBMP_LANEndpointInstance");
                return null;
            }
            String LANEndptName = LANEndptInst.getName();
            // Reverses the naming used for the LANEndpoint: everything after the first underscore
            // becomes the DeviceID, so "EthernetPort_3" gives "3". If there is no underscore,
            // indexOf returns -1 and the whole name is used.
            int index = LANEndptName.indexOf('_');
            // Calculates value of DeviceID property for EthernetPort
            String deviceID = LANEndptName.substring(index+1);
            sysName = LANEndptInst.getSystemName();
            // The port's system creation class is taken from the endpoint, since both
            // ends sit on the same system.
            sysCreationClassName = LANEndptInst.getSystemCreationClassName();
            ethPortInst = new IBMP_EthernetPortInstance(sysCreationClassName, sysName, "IBMP_EthernetPort",
                    deviceID);
        }
        else
        {
            Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getInstancesFromCOP():  " +
                "Invalid cim object path." + cop);
            return null;
        }
        // Exactly one association is built per valid end, so the list returned always has one
        // element.
        portImplEndptInst = new IBMP_PortImplementsEndpointInstance(ethPortInst, LANEndptInst);
        if (returnObjectPaths)
            results.add(portImplEndptInst.toCIMObjectPath(namespace));
        else
            results.add(portImplEndptInst.toCIMInstance(namespace, null));

        return results;
    }
    
    /**
     * Return the requested ends of the association for the given cop.
     * 
     * @param cop - (input) object path of an IBMP_EthernetPort or IBMP_LANEndpoint.
     * 
     * @param assocCls - (input) specifies the name of the
     * association class being requested.
     *  
     * @param resultCls - (input) specifies the name of the
     * class the result can be.
     * 
     * @param role - (input) if not null, indicates
     * what role the target instance must have.
     * 
     * @param pl - (input) properties requested.
     * 
     * @return results - a List of IBMP_EthernetPort or IBMP_LANEndpoint CIM instances,
     * or null if no references could be made from cop.
     * 
     * @throws org.pegasus.jmpi.CIMException
     */
    public List getAssociators(CIMObjectPath cop, String assocCls,
            String resultCls, String role, String[] pl) throws CIMException
    {
        List results = null;
        List refs = null;
        List temp = null;
        CIMObjectPath cop2 = null;
        String cop2_cn = null;
        String refRole = null;
        IBMP_EthernetPortInstance ethPortInst = null;
        IBMP_LANEndpointInstance LANEndptInst = null;

        // A null result means the path was of the wrong class or its end could not be found; that
        // null is passed on unchanged.
        refs = makeInstancesFromCOP(cop, true);
        if (refs == null)
        {
            Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getAssociators() : no references returned....");
            return null;
        }

        // Filters the candidate paths by association class, result class and role; any path it
        // returns is resolved again below.
        temp = AssociationProviderUtils.getAssociatorObjectPaths(refs, cop,
                assocCls, resultCls, role, true);

        results = new ArrayList(temp.size());
        for (Iterator it = temp.iterator(); it.hasNext();)
        {
            cop2 = (CIMObjectPath) it.next();
            cop2_cn = cop2.getObjectName();

            if (cop2_cn.equals("IBMP_EthernetPort"))
            {
                ethPortInst = new IBMP_EthernetPortInstance(cop2);
                // Each far end is checked again, and ends that cannot be found are logged and
                // dropped, so the result may be empty.
                if (ethPortHelper.getInstance(ethPortInst))
                {
                    // Property list pl is not applied; full instances in mNamespace are returned.
                    results.add(ethPortInst.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getAssociators():  Error in getting IBMP_EthernetPortInstance");
                }
            }
            else if (cop2_cn.equals("IBMP_LANEndpoint"))
            {
                LANEndptInst = new IBMP_LANEndpointInstance(cop2);
                if (LANEndptHelper.getInstance(LANEndptInst))
                {
                    results.add(LANEndptInst.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getAssociators():  Error in getting IBMP_LANEndpointInstance");
                }
            }
            else
            {
                Log.logSysOut("IBMP_PortImplementsEndpointProviderHelper.getAssociators():  " +
                    "Invalid associator path.");
                continue;
            }
        }

        return results;
    }


    /**
     * This is invoked by the various instance-generation methods to retrieve a list
     * of IBMP_PortImplementsEndpointInstances
     * 
     * @param antecedent - optional CSInstance referring to a particular CEC instance
     * @return list - the List of IBMP_PortImplementsEndpointInstances built from the
     * EthernetPorts on the system.
     */
    private List _enumerate(IBMP_CEC_CSInstance antecedent, boolean setProps)
    {
        List instances = new ArrayList();
        List ethPortList = ethPortHelper.enumInstanceNames(antecedent);
        String name = null;
        String sName = null;
        String sccName = null;
        String deviceID = null;

        for (Iterator it = ethPortList.iterator(); it.hasNext();)
        {
            // Shared instance fields are overwritten on each pass, so concurrent calls on one
            // helper interfere with each other.
            ethPortInstance = (IBMP_EthernetPortInstance) it.next();
            deviceID = ethPortInstance.getDeviceID();
            name = "EthernetPort_" + deviceID;
            sName = ethPortInstance.getSystemName();
            sccName = ethPortInstance.getSystemCreationClassName();
            LANEndptInstance = new IBMP_LANEndpointInstance(
                    sccName, sName, "IBMP_LANEndpoint", name);
            portImplEndptInstance = new IBMP_PortImplementsEndpointInstance(
                    ethPortInstance, LANEndptInstance);
            instances.add(portImplEndptInstance);
        }

        return instances;
    }
}
