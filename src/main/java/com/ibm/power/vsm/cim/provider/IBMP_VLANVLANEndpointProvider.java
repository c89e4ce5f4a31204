/*
 * Serves the IBMP_VLANVLANEndpoint CIM class, answering instance reads and the four association
 * operations. It does this by querying an IBMP_VLANVLANEndpointProviderHelper and converting what
 * the helper returns into CIM values. Each call builds a fresh helper bound to the caller's user
 * name from the OperationContext, so the class has no fields and requests share no helper.
 * Enumerations and association queries turn a null list from the helper into an empty Vector.
 * Create, set, delete and execQuery answer CIM_ERR_NOT_SUPPORTED, and no method catches
 * exceptions, so helper failures reach the CIMOM without Log.log.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VLANVLANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_VLANVLANEndpointProviderHelper;

import java.util.Iterator;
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
 * Implementing both interfaces lets one object handle plain instance requests and association
 * traversal for this class.
 */
public class IBMP_VLANVLANEndpointProvider implements InstanceProvider2,
        AssociatorProvider2
{
    /**
     * Constructor
     */
    public IBMP_VLANVLANEndpointProvider()
    {
        // Nothing is prepared here, because helpers are made per call and the ProviderUtils setup
        // happens in initialize.
        Log.logSysOut("IBMP_VLANVLANEndpointProvider: constructor()");
    }

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.getInstance()
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
            String[] propertyList) throws CIMException
    {
        Log.logSysOut("IBMP_VLANVLANEndpointProvider: getInstance() ->");

        // The user name is fixed when the helper is constructed, which is why each method makes
        // its own helper from the current context instead of keeping one in a field.
        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        IBMP_VLANVLANEndpointInstance vve = null;

        try
        {
            // The instance starts from the keys of the requested path; the helper receives it, and
            // the same object is converted when the helper reports success.
            vve = new IBMP_VLANVLANEndpointInstance(cop);

            if (vveHelper.getInstance(vve) && vve != null)
            { return vve.toCIMInstance(cop.getNameSpace(), propertyList); }

            // There is no catch block, so this CIM_ERR_NOT_FOUND and any exception from the helper
            // propagate unlogged, apart from the exit line written in finally.
            throw new CIMException("CIM_ERR_NOT_FOUND");

        }
        finally
        {
            Log.logSysOut("IBMP_VLANVLANEndpointProvider: getInstance() <-");
        }
    }

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.enumerateInstances()
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
            String[] propertyList) throws CIMException
    {
        Log.logSysOut("IBMP_VLANVLANEndpointProvider: enumInstances() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        // Created up front, so whenever the method returns normally it hands back a Vector and
        // never null.
        Vector cimObjectPathList = new Vector();

        List vve = vveHelper.enumInstances();

        // A null list from the helper counts as zero results rather than an error.
        if (vve != null)
        {
            /* Convert the list of IBMP_VLANVLANEndpointInstance in to CIMInstances */

            Iterator<IBMP_VLANVLANEndpointInstance> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                IBMP_VLANVLANEndpointInstance instance = iterator.next();
                // The raw List is iterated as IBMP_VLANVLANEndpointInstance, so every element the
                // helper returns must be of that type or this loop throws ClassCastException.
                cimObjectPathList.add(instance.toCIMInstance(cop
                        .getNameSpace(), propertyList));
            }

        }

        // This line is not in a finally block, so the exit line appears only when the enumeration
        // finishes without an exception.
        Log.logSysOut("IBMP_VLANVLANEndpointProvider: enumInstances() <-");

        return cimObjectPathList;

    }

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.enumerateInstanceNames()
     */
    public Vector enumerateInstanceNames(OperationContext context,
            CIMObjectPath cop, CIMClass cimClass) throws CIMException
    {
        Log.logSysOut("IBMP_VLANVLANEndpointProvider: enumInstanceNames() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        Vector cimObjectPathList = new Vector();

        // Takes the helper's enumInstances list, the same one enumerateInstances converts, and
        // keeps only each entry's object path in the request namespace.
        List vve = vveHelper.enumInstances();

        if (vve != null)
        {

            /* Convert the list of IBMP_VLANVLANEndpointInstance in to CIMObjectPaths */

            Iterator<IBMP_VLANVLANEndpointInstance> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                IBMP_VLANVLANEndpointInstance instance = iterator.next();
                cimObjectPathList.add(instance.toCIMObjectPath(cop
                        .getNameSpace()));
            }

        }

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: enumInstanceNames() <-");

        return cimObjectPathList;

    }

    /**
     * @see AssociatorProvider2.associators()
     */
    public Vector associators(OperationContext context, CIMObjectPath cop,
            CIMObjectPath assocName, String resultClass, String role,
            String resultRole, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList)
            throws CIMException
    {

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: associators() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        Vector ii = new Vector();

        // Filtering by resultClass, role and resultRole happens in the helper; this method only
        // converts what comes back.
        List vve = vveHelper.associators(cop, assocName, resultClass, role,
                resultRole, propertyList);

        if (vve != null)
        {
            // Elements are required only to implement InstanceInterface, so the result list can
            // hold any class that provides toCIMInstance.
            Iterator<InstanceInterface> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                InstanceInterface inst = iterator.next();
                // The namespace comes from assocName, not from the source path cop, so the
                // associated instances are placed in the association's namespace.
                ii.add(inst.toCIMInstance(assocName.getNameSpace(),
                        propertyList));
            }
        }

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: associators() <-");

        return ii;
    }

    /**
     * @see AssociatorProvider2.associatorNames()
     */
    public Vector associatorNames(OperationContext context, CIMObjectPath cop,
            CIMObjectPath assocName, String resultClass, String role,
            String resultRole) throws CIMException
    {

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: associatorNames() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        Vector ii = new Vector();

        List vve = vveHelper.associatorNames(cop, assocName, resultClass, role,
                resultRole);

        if (vve != null)
        {
            Iterator<InstanceInterface> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                InstanceInterface inst = iterator.next();

                // Follows the same namespace rule as associators, so the paths are built in the
                // namespace of assocName.
                ii.add(inst.toCIMObjectPath(assocName.getNameSpace()));
            }
        }

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: associatorNames() <-");

        return ii;

    }

    /**
     * @see AssociatorProvider2.references()
     */
    public Vector references(OperationContext context, CIMObjectPath cop,
    		CIMObjectPath objectName, String role,
    		boolean includeQualifiers, boolean includeClassOrigin, String[] pl)
    		throws CIMException {

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: references() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        Vector ii = new Vector();

        // For references, objectName supplies the namespace, and pl is both sent to the helper and
        // applied again during conversion.
        List vve = vveHelper.references(cop, objectName, role, pl);

        if (vve != null)
        {
            Iterator<InstanceInterface> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                InstanceInterface inst = iterator.next();

                ii.add(inst.toCIMInstance(objectName.getNameSpace(),
                		pl));
            }
        }

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: references() <-");

        return ii;

    }

    /**
     * @see AssociatorProvider2.referenceNames()
     */
    public Vector referenceNames(OperationContext context, CIMObjectPath cop,
    		CIMObjectPath objectName, String role) throws CIMException {

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: referenceNames() ->");

        IBMP_VLANVLANEndpointProviderHelper vveHelper = new IBMP_VLANVLANEndpointProviderHelper(
                ProviderUtils.getUserName(context));

        Vector ii = new Vector();

        // No property list is involved here; each reference becomes a path in objectName's
        // namespace, and a null list still gives an empty Vector.
        List vve = vveHelper.referenceNames(cop, objectName, role);

        if (vve != null)
        {
            Iterator<InstanceInterface> iterator = vve.iterator();

            while (iterator.hasNext())
            {
                InstanceInterface inst = iterator.next();

                ii.add(inst.toCIMObjectPath(objectName.getNameSpace()));
            }
        }

        Log.logSysOut("IBMP_VLANVLANEndpointProvider: referenceNames() <-");

        return ii;

    }

    /**
     * InstanceProvider methods not implemented since the IBMP_VLANVLANEndpoint
     * class does not support create/set/delete operations
     */

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.createInstance()
     */
    public CIMObjectPath createInstance(OperationContext context,
            CIMObjectPath cop, CIMInstance ci) throws CIMException
    {
        // Create, set and delete all answer with CIM_ERR_NOT_SUPPORTED, so a client's write
        // request gets an explicit error rather than a silent no-op.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.setInstance()
     */
    public void setInstance(OperationContext context, CIMObjectPath cop,
            CIMInstance ci) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.deleteInstance()
     */
public void deleteInstance(OperationContext context, CIMObjectPath cop)
    			throws CIMException {

		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

    /*--------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.execQuery()
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, String queryLanguage, String query)
            throws CIMException
    {
        // Queries are refused with CIM_ERR_NOT_SUPPORTED whatever queryLanguage is given.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /*-----------------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.initialize()
     */
    public void initialize(CIMOMHandle handle) throws CIMException
    {
        // The shared ProviderUtils setup runs before the log call, so if that setup throws, the
        // initialize line is never written.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_VLANVLANEndpointProvider : initialize()");
    }

    public void cleanup() throws CIMException
    {
        Log.logSysOut("IBMP_VLANVLANEndpointProvider : cleanup()");
    }

}
