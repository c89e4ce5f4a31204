/*
 * Serves the IBM_ComputerSystemPackage association to a Pegasus CIM server through the JMPI
 * instance and associator provider interfaces; the association links a physical package
 * (Antecedent) to a computer system (Dependent). Each request builds an
 * IBM_ComputerSystemPackageInterface for the caller's user name, asks it for data, and turns the
 * returned objects into CIM instances or object paths. Incoming reference paths are resolved by
 * class name, with IBM_PhysicalPackage, IBMP_CEC_CS and IBMP_LPAR_CS handed to their own
 * providers' converters, and outgoing references are built through the same three providers. Every
 * request method logs entry and exit, logs and rethrows a CIMException, and turns any other
 * Throwable into CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ComputerSystemInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemPackageInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemPackageInterface;
import com.ibm.power.sysmgt.cim.access.IBM_PhysicalPackageInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * Keeps no instance fields: each request works only from its arguments and a new interface object
 * created for the caller's user name.
 */
public class IBM_ComputerSystemPackageProvider implements AssociatorProvider2, InstanceProvider2
{

    ////////////////////
    // Provider Methods
    ////////////////////

    /**
     *  Constructor: Instances of the provider will be created
     *  when need by the Pegasus CIM engine.  No special provider
     *  instantiation or other initialization should be required.
     */
    public IBM_ComputerSystemPackageProvider() {
        // Only logs; the shared ProviderUtils setup is done in initialize, not here.
        Log.logSysOut("IBM_ComputerSystemPackageProvider: constructor()");
    }

    public void initialize(CIMOMHandle cimom) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: initialize()");
        // ProviderUtils.initialize runs when the server hands over the CIMOM handle; the handle
        // itself is not stored.
        ProviderUtils.initialize();
    }

    public void cleanup() throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: cleanup()");
        // nothing to do in cleanup at this time
    }

    /**
     * Looks up one association instance. The key path is parsed into its two component objects,
     * the interface confirms that the object exists, and the result is built from the parsed
     * references.
     */
    public CIMInstance getInstance(OperationContext operationContext, CIMObjectPath instanceName, CIMClass cimClass, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: getInstance() ->");
        CIMInstance ciminstance = null;
        try {
            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            // Parsing throws CIM_ERR_FAILED if either key is missing or names an unknown class;
            // that exception passes through the CIMException handler unchanged.
            IBM_ComputerSystemPackageInstance instance = convertFromObjectPath(instanceName);
            // Only the boolean result is used here: false becomes CIM_ERR_NOT_FOUND, and true
            // builds the instance from the references taken from the request path.
            if (iface.getInstance(instance)) {
                ciminstance = makeInstance(instanceName, propertyList, instance);
            }
            else {
                // Thrown inside the try block, so the CIMException handler below logs it and
                // rethrows it as is, and it does not become CIM_ERR_FAILED.
                throw new CIMException("CIM_ERR_NOT_FOUND");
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
            // Runs after both success and failure; after a thrown error ciminstance is still null,
            // so "return null" is logged even though the method exits by exception.
            if (ciminstance == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: getInstance() return null");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: getInstance() <-");
        }
        return ciminstance;
    }

    public CIMObjectPath createInstance(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException {
        // Association instances are read-only here: create, set and delete all reject with
        // CIM_ERR_NOT_SUPPORTED.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void setInstance(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMInstance cimInstance) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void deleteInstance(OperationContext operationContext, CIMObjectPath cimObjectPath) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public Vector enumerateInstances(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstances() ->");
        // Starts as null, so the finally block can tell a failure before the list was built apart
        // from an empty result, which logs "returned 0".
        Vector cimResults = null;
        try {
            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            List instances = iface.enumInstances();
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                IBM_ComputerSystemPackageInstance iid = (IBM_ComputerSystemPackageInstance) i.next();
                // Each Antecedent and Dependent reference is built by the class-name dispatching
                // makeObjectPath, which takes only the namespace from cimObjectPath.
                cimResults.add(makeInstance(cimObjectPath, propertyList, iid));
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstances() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstances() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstances() <-");
        }
        return cimResults;
    }

    public Vector enumerateInstanceNames(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstanceNames() ->");
        // Starts as an empty Vector, unlike enumerateInstances, so the null branch in finally does
        // not run here, even on failure.
        Vector cimResults = new Vector();
        try {
            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            List names = iface.enumInstanceNames();
            cimResults = new Vector(names.size());
            Iterator i = names.iterator();
            while (i.hasNext()) {
                IBM_ComputerSystemPackageInstance iid = (IBM_ComputerSystemPackageInstance) i.next();
                // The outer path takes its class name and namespace from the request path, so
                // returned names carry the class the client asked for.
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstanceNames() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstanceNames() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: enumerateInstanceNames() <-");
        }
        return cimResults;
    }

    public Vector execQuery(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMClass cimClass, String queryLanguage, String query) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * objectPath is the source object whose associations are wanted; cimObjectPath is not used.
     */
    public Vector associators(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMObjectPath objectPath, String assocClass, String resultClass, String role, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: associators() ->");
        Vector cimResults = new Vector();

        try {
            InstanceInterface src = getComponentInstanceInterface(objectPath);
            // A source of any class other than the three known ones gives an empty result, not an
            // error; the finally block still runs and logs 0 instances.
            if (src == null) return cimResults;

            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            // resultClass is passed before assocClass here, which is not the order of this
            // method's own parameters.
            List instances = iface.associators(src, resultClass, assocClass, role);
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                InstanceInterface iid = (InstanceInterface)i.next();
                // Objects of a class with no converter come back as null and are dropped, so the
                // result can be shorter than the interface's list.
                CIMInstance ci = makeInstance(iid, propertyList);
                if (ci != null)
                    cimResults.add(ci);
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: associators() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: associators() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: associators() <-");
        }
        return cimResults;
    }

    public Vector associatorNames(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMObjectPath objectPath, String assocClass, String resultClass, String role) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: associatorNames() ->");
        Vector cimResults = new Vector();

        try {
            InstanceInterface src = getComponentInstanceInterface(objectPath);
            // Same early empty return as associators for a source of an unrecognized class.
            if (src == null) return cimResults;

            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            List instances = iface.associatorNames(src, resultClass, assocClass, role);
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                InstanceInterface iid = (InstanceInterface)i.next();
                // Paths are built in the source object's namespace; unknown classes give null and
                // are skipped, as in associators.
                CIMObjectPath ci = makeObjectPath(objectPath, iid);
                if (ci != null)
                    cimResults.add(ci);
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: associatorNames() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: associatorNames() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: associatorNames() <-");
        }
        return cimResults;
    }

    public Vector references(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMObjectPath objectPath, String assocClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: references() ->");
        Vector cimResults = new Vector();

        try {
            InstanceInterface src = getComponentInstanceInterface(objectPath);
            if (src == null) return cimResults;

            // references are built under the association class name, not the class of the source object
            CIMObjectPath copyop = new CIMObjectPath("IBM_ComputerSystemPackage", objectPath.getNameSpace());

            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            // Only the association class filter is passed on; the role argument does not exist for
            // references and is not checked.
            List instances = iface.references(src, assocClass);
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                IBM_ComputerSystemPackageInstance iid = (IBM_ComputerSystemPackageInstance)i.next();
                // makeInstance takes the namespace from copyop; the CIM class of each result comes
                // from the instance object itself.
                cimResults.add(makeInstance(copyop, propertyList, iid));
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: references() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: references() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: references() <-");
        }
        return cimResults;
    }

    public Vector referenceNames(OperationContext operationContext, CIMObjectPath cimObjectPath, CIMObjectPath objectPath, String assocClass) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: referenceNames() ->");
        Vector cimResults = new Vector();

        try {
            InstanceInterface src = getComponentInstanceInterface(objectPath);
            if (src == null) return cimResults;

            IBM_ComputerSystemPackageInterface iface = new IBM_ComputerSystemPackageInterface(ProviderUtils.getUserName(operationContext));
            // Same lookup as references; only the output form differs.
            List instances = iface.references(src, assocClass);
            cimResults = new Vector(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                IBM_ComputerSystemPackageInstance iid = (IBM_ComputerSystemPackageInstance) i.next();
                // Unlike references, the template here is cimObjectPath, so each returned name
                // carries that path's class name and namespace, not a fixed
                // IBM_ComputerSystemPackage.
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
            if (cimResults == null)
                Log.logSysOut("IBM_ComputerSystemPackageProvider: referenceNames() return null");
            else
                Log.logSysOut("IBM_ComputerSystemPackageProvider: referenceNames() returned " + cimResults.size() + " instances");
            Log.logSysOut("IBM_ComputerSystemPackageProvider: referenceNames() <-");
        }
        return cimResults;
    }

    ///////////////////////////
    // Internal Helper Methods
    ///////////////////////////

    /**
     *  Generates a CIMObjectPath for the given classname and an IBM_ComputerSystemPackageInstance.
     * @param instance	instanceId as an IBM_ComputerSystemPackageInstance object for which to
     * 					generate a CIMObjectPath
     * @return	the generated CIMObjectPath, with the class name and namespace of the supplied path
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath objectPath, IBM_ComputerSystemPackageInstance instance) throws CIMException {
        // The outer path reuses the class name of the passed path and gets two reference keys. For
        // example, with a path of class IBM_ComputerSystemPackage in namespace N, Antecedent
        // becomes an IBM_PhysicalPackage path in N and Dependent becomes, for example, an
        // IBMP_LPAR_CS path in N.
        CIMObjectPath cop = new CIMObjectPath(objectPath.getObjectName(), objectPath.getNameSpace());
        cop.addKey("Antecedent", new CIMValue(makeObjectPath(objectPath, instance.getAntecedent())));
        cop.addKey("Dependent", new CIMValue(makeObjectPath(objectPath, instance.getDependent())));
        return cop;
    }

    /**
     * Generates a CIMInstance from an IBM_ComputerSystemPackageInstance
     * @param objectPath	CIMObjectPath whose namespace is used for the referenced objects
     * @param propertyList	list of the properties to set the values for
     * @param instance	IBM_ComputerSystemPackageInstance that contains the instance data
     * @return	CIMInstance that is generated from the data in IBM_ComputerSystemPackageInstance
     */
    public static CIMInstance makeInstance(CIMObjectPath objectPath, String[] propertyList, IBM_ComputerSystemPackageInstance instance) throws CIMException {
        // propertyList is not consulted: both reference properties are always set, and the class
        // name comes from the instance, not from the path.
        CIMInstance ci = new CIMInstance(instance.getClassName());
        ci.setProperty("Antecedent", new CIMValue(makeObjectPath(objectPath, instance.getAntecedent())));
        ci.setProperty("Dependent", new CIMValue(makeObjectPath(objectPath, instance.getDependent())));
        return ci;
    }

    /**
     * Generates an IBM_ComputerSystemPackageInstance from a CIMObjectPath
     * @param objectPath	CIMObjectPath from which to generate the IBM_ComputerSystemPackageInstance
     * @return	the IBM_ComputerSystemPackageInstance generated for the CIMObjectPath
     */
    public static IBM_ComputerSystemPackageInstance convertFromObjectPath(CIMObjectPath objectPath) throws CIMException {
        // Both start null so that a missing key can be detected after the loop; the keys may
        // arrive in any order.
        IBM_PhysicalPackageInstance antecedent = null;
        IBMP_ComputerSystemInstance dependent = null;

        Vector keys = objectPath.getKeys();
        Iterator i = keys.iterator();
        while (i.hasNext()) {
            CIMProperty p = (CIMProperty)i.next();
            CIMValue v = p.getValue();
            // Key names match case-insensitively; if a key appears twice, the later value
            // overwrites the earlier one.
            if ("Antecedent".equalsIgnoreCase(p.getName()))
                antecedent = (IBM_PhysicalPackageInstance)getComponentInstanceInterface((CIMObjectPath)v.getValue());
            else if ("Dependent".equalsIgnoreCase(p.getName()))
                dependent = (IBMP_ComputerSystemInstance)getComponentInstanceInterface((CIMObjectPath)v.getValue());
        }

        // A missing key, or a reference to a class that getComponentInstanceInterface does not
        // know (which yields null), ends here with CIM_ERR_FAILED. The casts above throw
        // ClassCastException instead if a reference resolves to an object of the wrong kind.
        if ((antecedent == null) || (dependent == null)) throw new CIMException("CIM_ERR_FAILED");
        IBM_ComputerSystemPackageInstance instance = new IBM_ComputerSystemPackageInstance(antecedent, dependent);
        return instance;
    }

    /**
     * Maps a component path to its access object through the provider of its class, matched
     * case-insensitively. Any other class gives null, which the association methods treat as
     * "nothing related" and convertFromObjectPath treats as failure.
     */
    private static InstanceInterface getComponentInstanceInterface(CIMObjectPath objectPath) throws CIMException {
        Log.logSysOut("IBM_ComputerSystemPackageProvider: getComponentInstanceInterface(): ClassName = " + objectPath.getObjectName());
        if ("IBM_PhysicalPackage".equalsIgnoreCase(objectPath.getObjectName()))
            return IBM_PhysicalPackageProvider.convertFromObjectPath(objectPath);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(objectPath.getObjectName()))
            return IBMP_CEC_CSProvider.convertFromObjectPath(objectPath);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(objectPath.getObjectName()))
            return IBMP_LPAR_CSProvider.convertFromObjectPath(objectPath);
        else
            return null;
    }

    /**
     *  Generates a CIMObjectPath for the given classname and an InstanceInterface.
     * @param instance	instanceId as an InstanceInterface object for which to
     * 					generate a CIMObjectPath
     * @return	the generated CIMObjectPath, with the namespace of the supplied path
     * 			and a classname of InstanceInterface.getClassName()
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath objectPath, InstanceInterface instance) throws CIMException {
        // Starts from an empty path of the instance's own class in the passed namespace, and the
        // matching provider adds the keys. An instance of any other class is logged and gives
        // null.
        CIMObjectPath cop = new CIMObjectPath(instance.getClassName(), objectPath.getNameSpace());
        if ("IBM_PhysicalPackage".equalsIgnoreCase(instance.getClassName()))
            return IBM_PhysicalPackageProvider.makeObjectPath(cop, (IBM_PhysicalPackageInstance)instance);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName()))
            return IBMP_CEC_CSProvider.makeObjectPath(cop, (IBMP_CEC_CSInstance)instance);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName()))
            return IBMP_LPAR_CSProvider.makeObjectPath(cop, (IBMP_LPAR_CSInstance)instance);
        else {
            Log.logSysOut("IBM_ComputerSystemPackageProvider: makeObjectPath: ClassName=" + instance.getClassName());
            return null;
        }
    }

    /**
     * Generates a CIMInstance from an InstanceInterface
     * @param propertyList	list of the properties to set the values for
     * @param instance	InstanceInterface that contains the instance data
     * @return	CIMInstance that is generated from the data in InstanceInterface
     */
    public static CIMInstance makeInstance(InstanceInterface instance, String[] propertyList) throws CIMException {
        // Passes propertyList through to the component provider chosen by class name; an unknown
        // class is logged and gives null, which associators then skips.
        if ("IBM_PhysicalPackage".equalsIgnoreCase(instance.getClassName()))
            return IBM_PhysicalPackageProvider.makeInstance(propertyList, (IBM_PhysicalPackageInstance)instance);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName()))
            return IBMP_CEC_CSProvider.makeInstance(propertyList, (IBMP_CEC_CSInstance)instance);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName()))
            return IBMP_LPAR_CSProvider.makeInstance(propertyList, (IBMP_LPAR_CSInstance)instance);
        else {
            Log.logSysOut("IBM_ComputerSystemPackageProvider: makeInstance: ClassName=" + instance.getClassName());
            return null;
        }
    }
}
