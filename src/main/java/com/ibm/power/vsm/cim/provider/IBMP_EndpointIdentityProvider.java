/*
 * Answers CIM get, enumerate and association requests for endpoint identities through one helper
 * created in the constructor and shared by every call. Each request first stores the caller's user
 * name, and for most operations the namespace, in that helper. The read methods are synchronized
 * on the provider, so one request's settings cannot be replaced by another's while it runs.
 * Whatever the helper's lists hold is copied unchanged into the returned Vectors. Association
 * names and references are built from instances derived from the object path and filtered by
 * AssociationProviderUtils. Every CIMException is logged and rethrown, and write and query
 * operations always throw CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_EndpointIdentityInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_EndpointIdentityProviderHelper;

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

public class IBMP_EndpointIdentityProvider implements InstanceProvider2, AssociatorProvider2 {

    /**
     * Shared, mutable per-request state; it is reached only from synchronized methods, apart from
     * the constructor that creates it.
     */
    private IBMP_EndpointIdentityProviderHelper endptHelper;

    public IBMP_EndpointIdentityProvider() {
        Log.logSysOut("IBMP_EndpointIdentityProvider: constructor()");

        endptHelper = new IBMP_EndpointIdentityProviderHelper();
    }

    /**
     * Only the user name is set on the helper here; the conversion uses path's namespace directly.
     * A false return from the helper's getInstance becomes CIM_ERR_NOT_FOUND.
     */
    public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin,
            String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider: getInstance() ->");

        IBMP_EndpointIdentityInstance instance = null;
        try {
            // Must come before the helper lookup so the lookup runs under the current caller's
            // identity.
            endptHelper.setUserName(ProviderUtils.getUserName(context));

            instance = new IBMP_EndpointIdentityInstance(path);
            if (endptHelper.getInstance(instance) && instance != null) {
                return instance.toCIMInstance(path.getNameSpace(), propertyList);
            }
            else {
            	throw new CIMException("CIM_ERR_NOT_FOUND");
			}
        }
        catch (CIMException cime) {
            // Logs and rethrows the same exception, including the not-found error above, so the
            // broker still receives the original CIM status.
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: getInstance() <-");
        }
    }

    /**
     * Sets the user name and namespace on the helper, then forwards propertyList so the helper
     * decides which properties appear. Its list is copied into a Vector without conversion.
     */
    public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin,
            String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider: enumInstances() ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(path.getNameSpace());

            List instances = endptHelper.enumInstances(propertyList);
            // Sized exactly to the helper result; a null result would fail here, so the helper
            // must return a list, possibly empty.
            vector = new Vector(instances.size());
            vector.addAll(instances);
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: enumInstanceNames() <-");
        }
        return vector;
    }

    /**
     * Same pattern as enumerateInstances, but uses the helper's name-only enumeration.
     */
    public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider: enumInstanceNames() ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(path.getNameSpace());

            List instanceNames = endptHelper.enumInstanceNames();
            vector = new Vector(instanceNames.size());
            vector.addAll(instanceNames);
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: enumInstanceNames() <-");
        }

        return vector;
    }

    /**
     * Takes the namespace from assocPath, unlike getInstance, which uses the target path.
     */
    public synchronized Vector associators(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String resultClass, String role, String resultRole,
            boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider:: associators() ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(assocPath.getNameSpace());

            // The helper expects role, resultRole, resultClass in that order, which differs from
            // this method's parameter order. The reordering must be kept when changing either
            // signature.
            List instances = endptHelper.getAssociators(objectPath, role, resultRole, resultClass, propertyList);
            // A null helper result leaves vector null, and null is what the method returns.
            if (instances != null) {
                vector = new Vector(instances.size());
                vector.addAll(instances);
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: associators() <-");
        }
        return vector;
    }

    /**
     * Derives instances from objectPath, then lets AssociationProviderUtils compute the associated
     * object paths under the role, resultRole and resultClass filters.
     */
    public synchronized Vector associatorNames(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String resultClass, String role,
            String resultRole) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider: associatorNames() ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(assocPath.getNameSpace());

            // The boolean passed to both this call and the utility call is true in associatorNames
            // and referenceNames and false in references. The name-returning methods therefore
            // pass true on both calls.
            List instances = endptHelper.makeInstancesFromCOP(objectPath, true);
            List associators = null;
            if (instances != null) {
                // Called only when instances is non-null; otherwise the method returns null.
                associators = AssociationProviderUtils.getAssociatorObjectPaths(instances, objectPath, role, resultRole, resultClass, true);

                vector = new Vector(associators.size());
                vector.addAll(associators);
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: associatorNames() <-");
        }
        return vector;
    }

    /**
     * Builds instances from objectPath with the flag false and asks AssociationProviderUtils for
     * the full reference instances that match role. includeQualifiers, includeClassOrigin and
     * propertyList are not forwarded.
     */
    public synchronized Vector references(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String role, boolean includeQualifiers,
            boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider:  references() ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(assocPath.getNameSpace());

            List instances = endptHelper.makeInstancesFromCOP(objectPath, false);
            List references = null;
            if (instances != null) {
                references = AssociationProviderUtils.getReferences(instances, objectPath, role, false);
                vector = new Vector(references.size());
                vector.addAll(references);
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: references() <-");
        }
        return vector;
    }

    /**
     * Same steps as references with the flag true on both calls, so only the association names
     * come back.
     */
    public synchronized Vector referenceNames(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String role) throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider:  referenceNames ->");

        Vector vector = null;
        try {
            endptHelper.setUserName(ProviderUtils.getUserName(context));
            endptHelper.setNamespace(assocPath.getNameSpace());

            List instances = endptHelper.makeInstancesFromCOP(objectPath, true);
            List references = null;
            if (instances != null) {
                references = AssociationProviderUtils.getReferences(instances, objectPath, role, true);
                vector = new Vector(references.size());
                vector.addAll(references);
            }
        }
        catch (CIMException cime) {
            Log.log(cime);
            throw cime;
        }
        finally {
            Log.logSysOut("IBMP_EndpointIdentityProvider: referenceNames() <-");
        }
        return vector;
    }

    /**
     * Endpoint identities are read-only through this provider.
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
     * Calls ProviderUtils.initialize and logs; the shared helper already exists at this point
     * because the constructor built it.
     */
    public void initialize(CIMOMHandle handle) throws CIMException {
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_EndpointIdentityProvider : initialize()");
    }

    public void cleanup() throws CIMException {
        Log.logSysOut("IBMP_EndpointIdentityProvider : cleanup()");
    }
}
