/*
 * Serves IBM_ConfigurationCapacity instances to a Pegasus CIM server as a read-only JMPI instance
 * provider. Get and enumerate requests build an IBM_ConfigurationCapacityInterface for the
 * caller's user name, fetch data from it, and convert each returned object into a CIMInstance or
 * an object path. Objects are identified by the two keys Name and ObjectType:
 * convertFromObjectPath reads them from a path and makeObjectPath writes them back. A CIMException
 * is logged and rethrown, any other Throwable becomes CIM_ERR_FAILED, and create, set, delete and
 * query always reject with CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_ConfigurationCapacityInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ConfigurationCapacityInterface;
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
import org.pegasus.jmpi.UnsignedInt16;

/**
 * CIM Provider to represent IBM_ConfigurationCapacity instances
 */
public class IBM_ConfigurationCapacityProvider implements InstanceProvider2
{


    ////////////////////
    // Provider Methods
    ////////////////////

    /**
     *  Constructor: Instances of the provider will be created
     *  when need by the Pegasus CIM engine.  No special provider
     *  instantiation or other initialization should be required.
     */
    public IBM_ConfigurationCapacityProvider() {
        // Only logs; ProviderUtils setup happens in initialize.
        Log.logSysOut("IBM_ConfigurationCapacityProvider: constructor()");
    }

    public CIMInstance getInstance(OperationContext operationContext, CIMObjectPath instanceName, CIMClass cimClass, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ConfigurationCapacityProvider: getInstance() ->");
        CIMInstance ciminstance = null;
        try {
            IBM_ConfigurationCapacityInterface iface = new IBM_ConfigurationCapacityInterface(ProviderUtils.getUserName(operationContext));
            // Key parsing happens before the existence check, so an exception while parsing the
            // path surfaces through the Throwable handler as CIM_ERR_FAILED, not as
            // CIM_ERR_NOT_FOUND.
            IBM_ConfigurationCapacityInstance instance = convertFromObjectPath(instanceName);
            if (iface.getInstance(instance)) {
                // The result is built from the parsed key object after the interface reports that
                // it exists; propertyList decides which optional properties appear.
                ciminstance = makeInstance(propertyList, instance);
            } else {
                // Raised inside the try block, so the CIMException handler logs it and rethrows it
                // unchanged.
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable e) {
            // Any other error is logged with its stack trace and reaches the client only as
            // CIM_ERR_FAILED.
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            // Only the exit is logged here, whether the call succeeded or failed; there is no
            // null-result message as in the association provider.
            Log.logSysOut("IBM_ConfigurationCapacityProvider: getInstance() <-");
        }
        return ciminstance;
    }

    public CIMObjectPath createInstance(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException {
        // Instances are read-only: create, set and delete all reject with CIM_ERR_NOT_SUPPORTED.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void setInstance(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void deleteInstance(OperationContext operationContext, CIMObjectPath cimObjectPath) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * deep and localOnly are not used; only propertyList affects the output, through the three
     * optional properties set in makeInstance.
     */
    public Vector enumerateInstances(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass, boolean deep, boolean localOnly, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ConfigurationCapacityProvider: enumerateInstances() ->");
        Vector cimResults = null;
        try {
            IBM_ConfigurationCapacityInterface iface = new IBM_ConfigurationCapacityInterface(ProviderUtils.getUserName(operationContext));
            List instances = iface.enumInstances();
            // Sized to the interface's list. An error partway through the loop is rethrown, so
            // partial results are never returned.
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                IBM_ConfigurationCapacityInstance iid = (IBM_ConfigurationCapacityInstance) i.next();
                cimResults.add(makeInstance(propertyList, iid));
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            Log.logSysOut("IBM_ConfigurationCapacityProvider: enumerateInstances() <-");
        }
        return cimResults;
    }

    public Vector enumerateInstanceNames(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBM_ConfigurationCapacityProvider: enumerateInstanceNames() ->");
        Vector cimResults = new Vector();
        try {
            IBM_ConfigurationCapacityInterface iface = new IBM_ConfigurationCapacityInterface(ProviderUtils.getUserName(operationContext));
            List names = iface.enumInstanceNames();
            // Replaces the initial empty Vector with one sized to the list of names.
            cimResults = new Vector(names.size());
            Iterator i = names.iterator();
            while (i.hasNext()) {
                IBM_ConfigurationCapacityInstance iid = (IBM_ConfigurationCapacityInstance) i.next();
                // makeObjectPath fixes the class name, so only the namespace of cimObjectPath
                // carries into each returned name.
                cimResults.add(makeObjectPath(cimObjectPath, iid));
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            Log.logSysOut("IBM_ConfigurationCapacityProvider: enumerateInstanceNames() <-");
        }
        return cimResults;
    }

    public Vector execQuery(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass, String queryLanguage, String query) throws CIMException {
        // Queries are not supported; clients must enumerate instead.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void initialize(CIMOMHandle cimom) throws CIMException {
        Log.logSysOut("IBM_ConfigurationCapacityProvider: initialize()");
        // Prepares ProviderUtils, which every request uses to read the caller's user name and to
        // filter properties.
        ProviderUtils.initialize();
    }

    public void cleanup() throws CIMException {
        // nothing to do in cleanup at this time
    }

    ///////////////////////////
    // Internal Helper Methods
    ///////////////////////////

    /**
     *  Generates a CIMObjectPath for the given classname and an IBM_ConfigurationCapacityInstance.
     * @param instance	instanceId as an IBM_ConfigurationCapacityInstance object for which to
     * 					generate a CIMObjectPath
     * @return	the generated CIMObjectPath, with the namespace of the supplied path
     * 			and a classname of IBM_ConfigurationCapacity
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath objectPath, IBM_ConfigurationCapacityInstance instance) throws CIMException {
        // The class name is fixed to IBM_ConfigurationCapacity whatever class the passed path
        // names. The two keys must match those read by convertFromObjectPath, so that a returned
        // name can be passed back to getInstance. For example, Name "x" and ObjectType 3 give a
        // path with keys Name=x and ObjectType=3 in the caller's namespace.
        CIMObjectPath cop = new CIMObjectPath("IBM_ConfigurationCapacity", objectPath.getNameSpace());
        cop.addKey("Name", new CIMValue(instance.getName()));
        cop.addKey("ObjectType", new CIMValue(instance.getObjectType()));
        return cop;
    }

    /**
     * Generates a CIMInstance from an IBM_ConfigurationCapacityInstance
     * @param propertyList	list of the properties to set the values for
     * @param instance	IBM_ConfigurationCapacityInstance that contains the instance data
     * @return	CIMInstance that is generated from the data in IBM_ConfigurationCapacityInstance
     */
    public static CIMInstance makeInstance(String[] propertyList, IBM_ConfigurationCapacityInstance instance) throws CIMException {
        CIMInstance ci = new CIMInstance(instance.getClassName());
        // Both keys are always set, whatever propertyList holds, so the instance can always be
        // identified.
        ci.setProperty("Name", new CIMValue(instance.getName()));
        ci.setProperty("ObjectType", new CIMValue(instance.getObjectType()));
        // Whether each of these three properties appears is left to
        // ProviderUtils.setPropertyIfNeeded, which receives the client's propertyList.
        ProviderUtils.setPropertyIfNeeded(ci, "Increment", instance.getIncrement(), propertyList);
        ProviderUtils.setPropertyIfNeeded(ci, "Description", instance.getDescription(), propertyList);
        ProviderUtils.setPropertyIfNeeded(ci, "MaximumCapacity", instance.getMaximumCapacity(), propertyList);
        return ci;
    }

    /**
     * Generates a Instance Structure from a CIMObjectPath
     * @param objectPath	CIMObjectPath from which to generate the IBM_ConfigurationCapacityInstance
     * @return	the IBM_ConfigurationCapacityInstance generated for the CIMObjectPath
     */
    public static IBM_ConfigurationCapacityInstance convertFromObjectPath(CIMObjectPath objectPath) {
        // Key values are read as strings, and ObjectType text becomes an unsigned 16-bit value.
        // Existence is not checked here; getInstance asks the interface for that afterwards.
        String name = objectPath.getKeyValue("Name");
        UnsignedInt16 objectType = new UnsignedInt16(objectPath.getKeyValue("ObjectType"));
        IBM_ConfigurationCapacityInstance instance = new IBM_ConfigurationCapacityInstance(name, objectType);
        return instance;
    }
}
