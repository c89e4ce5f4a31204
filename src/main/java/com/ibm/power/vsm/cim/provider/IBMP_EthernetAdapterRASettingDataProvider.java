/*
 * Answers CIM get and enumerate requests for IBMP_EthernetAdapterRASettingData objects; it
 * implements only the instance interface, so no association operations exist here. One helper,
 * created in the constructor, is shared by every call. Each synchronized read method stores the
 * caller's user name in it before use, so concurrent requests cannot swap identities mid-call. The
 * helper returns instance wrappers, which are converted here using the namespace of the request
 * path. CIMExceptions are logged and rethrown, and write and query operations always fail with
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_EthernetAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_EthernetAdapterRASettingDataProviderHelper;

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

public class IBMP_EthernetAdapterRASettingDataProvider implements InstanceProvider2 {

    /**
     * Shared across requests; only synchronized methods change its user name after construction.
     */
    private IBMP_EthernetAdapterRASettingDataProviderHelper ethRAHelper = null;

    public IBMP_EthernetAdapterRASettingDataProvider() {
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: constructor()");
        ethRAHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper();
    }

    /**
     * Wraps the requested path in a setting-data wrapper and passes it to the helper's
     * getInstance. A true result is converted with path's namespace and propertyList; false
     * becomes CIM_ERR_NOT_FOUND.
     */
    public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin,
            String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: getInstance() ->");

        IBMP_EthernetAdapterRASettingDataInstance ethRAInstance = null;
        try {
            ethRAHelper.setUserName(ProviderUtils.getUserName(context));
            ethRAInstance = new IBMP_EthernetAdapterRASettingDataInstance(path);
            // Writes the wrapper's toString to standard output, separately from the Log trace.
            System.out.println("ethRAInstance ::" + ethRAInstance.toString());

            if (ethRAHelper.getInstance(ethRAInstance) && ethRAInstance != null) {
                return ethRAInstance.toCIMInstance(path.getNameSpace(), propertyList);
            }
            else {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
        }
        catch (CIMException cime) {
            // Rethrowing the same exception keeps the CIM status, such as not-found, intact for
            // the broker.
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: getInstance() <-");
        }
    }

    /**
     * Fetches all wrappers from the helper and converts each to a CIMInstance limited to
     * propertyList. The namespace is not stored in the helper; it is applied here during
     * conversion.
     */
    public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin,
            String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: enumInstances() ->");

        Vector ethCimInstances = null;
        try {
            ethRAHelper.setUserName(ProviderUtils.getUserName(context));

            // Used without a null check, so the helper must return a list, possibly empty.
            List ethInstances = ethRAHelper.enumInstances();
            ethCimInstances = new Vector(ethInstances.size());
            for (Iterator it = ethInstances.iterator(); it.hasNext();) {
                IBMP_EthernetAdapterRASettingDataInstance ethInstance = (IBMP_EthernetAdapterRASettingDataInstance) it.next();
                ethCimInstances.add(ethInstance.toCIMInstance(path.getNameSpace(), propertyList));
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: enumInstances() <-");
        }
        return ethCimInstances;
    }

    /**
     * Uses the helper's name enumeration rather than full instances and converts each wrapper to
     * an object path in the request's namespace.
     */
    public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: enumInstanceNames() ->");

        Vector ethCimOPs = null;
        try {
            ethRAHelper.setUserName(ProviderUtils.getUserName(context));

            // As in enumerateInstances, the size call requires a non-null list.
            List ethInstances = ethRAHelper.enumInstanceNames();
            ethCimOPs = new Vector(ethInstances.size());
            for (Iterator it = ethInstances.iterator(); it.hasNext();) {
                IBMP_EthernetAdapterRASettingDataInstance ethInstance = (IBMP_EthernetAdapterRASettingDataInstance) it.next();
                ethCimOPs.add(ethInstance.toCIMObjectPath(path.getNameSpace()));
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider: enumInstanceNames() <-");
        }

        return ethCimOPs;
    }

    /**
     * Setting data is read-only through this provider.
     */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void setInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void deleteInstance(OperationContext context, CIMObjectPath path) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public Vector execQuery(OperationContext context, CIMObjectPath path, CIMClass cimClass, String query, String queryLanguage) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Calls ProviderUtils.initialize and logs; the handle argument is not kept.
     */
    public void initialize(CIMOMHandle handle) throws CIMException {
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider : initialize()");
    }

    public void cleanup() throws CIMException {
        Log.logSysOut("IBMP_EthernetAdapterRASettingDataProvider : cleanup()");
    }
}
