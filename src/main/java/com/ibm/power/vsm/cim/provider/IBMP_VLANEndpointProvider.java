package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VLANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_VLANEndpointProviderHelper;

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

/**
 * Read-only provider for VLAN endpoints. Create, set, delete and query all fail with
 * CIM_ERR_NOT_SUPPORTED.
 */
public class IBMP_VLANEndpointProvider implements InstanceProvider2
{
    /**
     * One helper per provider object keeps the user name as state, set through setUserName before
     * each call. The methods that use it are synchronized, so overlapping requests from different
     * users do not overwrite each other's name.
     */
    private IBMP_VLANEndpointProviderHelper veHelper;

    public IBMP_VLANEndpointProvider()
    {
        Log.logSysOut("IBMP_VLANEndpointProvider: constructor()");
        veHelper = new IBMP_VLANEndpointProviderHelper();
    }

    /**
     * getInstance
     *
     * @param OperationContext context, CIMObjectPath cop, CIMClass cimClass,
     *        boolean localOnly, boolean includeQualifiers, String[]
     *        propertyList
     * @return CIMInstance
     * @exception CIMException
     *
     */
    public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath cop, CIMClass cimClass,
            boolean localOnly, boolean includeQualifiers, String[] propertyList)
            throws CIMException
    {

        Log.logSysOut("IBMP_VLANEndpointProvider: getInstance() ->");

        IBMP_VLANEndpointInstance ve = null;

        try
        {
            // This must run before the helper call, because the helper reads the user name stored
            // in it rather than taking it as an argument.
            veHelper.setUserName(ProviderUtils.getUserName(context));

            ve = new IBMP_VLANEndpointInstance(cop);

            // The null check comes after the helper call and after the constructor, so it can
            // never be false.
            if (veHelper.getInstance(ve) && ve != null)
            {
                return ve.toCIMInstance(cop.getNameSpace(), propertyList);
            } else
                throw new CIMException("CIM_ERR_NOT_FOUND");

        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t)
        {
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMP_VLANEndpointProvider: getInstance() <-");
        }
    }

    /**
     * @param OperationContext context
     * @param CIMObjectPath cop
     * @param CIMClass cimClass
     * @param boolean localOnly
     * @param boolean includeQualifiers
     * @param String[] propertyList
     * @return Vector
     * @exception CIMException
     *
     */
    public synchronized Vector enumerateInstances(OperationContext context,
            CIMObjectPath cop, CIMClass cimClass, boolean localOnly,
            boolean includeQualifiers, String[] propertyList)
            throws CIMException
    {
        Log.logSysOut("IBMP_VLANEndpointProvider: enumInstances() ->");

        Vector cimObjPathList = null;

        List<IBMP_VLANEndpointInstance> veList = null;

        try
        {
            veHelper.setUserName(ProviderUtils.getUserName(context));

            // No null check is made here; a null list would throw NullPointerException on size,
            // which the Throwable handler turns into CIM_ERR_FAILED.
            veList = veHelper.enumInstances();

            /*
             * Convert the list of IBMP_VLANEndpointInstance objects into
             * CIMInstances
             */
            cimObjPathList = new Vector(veList.size());
            Iterator<IBMP_VLANEndpointInstance> iterator = veList.iterator();

            while (iterator.hasNext())
            {
                IBMP_VLANEndpointInstance instance = iterator.next();
                // Each element becomes a full instance for the request's namespace, limited to
                // propertyList.
                cimObjPathList.add(instance.toCIMInstance(cop.getNameSpace(),propertyList));
            }
        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t)
        {
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMP_VLANEndpointProvider: enumInstances() <-");
        }

        // Reached only when no exception was raised, so the result is never null.
        return cimObjPathList;

    }

    /**
     * @param OperationContext context
     * @param CIMObjectPath cop
     * @param CIMClass cimClass
     * @return Vector
     * @exception CIMException
     *
     */
    public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath cop, CIMClass cimClass)
            throws CIMException
    {

        Log.logSysOut("IBMP_VLANEndpointProvider: enumInstanceNames() ->");

        Vector cimObjPathList = null;

        List<IBMP_VLANEndpointInstance> veList = null;

        try
        {
            veHelper.setUserName(ProviderUtils.getUserName(context));

            // Names are fetched with their own helper call, not derived from enumInstances.
            veList = veHelper.enumInstanceNames();

            /*
             * Convert the list of IBMP_VLANEndpointInstance objects into
             * CIMObjectPaths
             */
            cimObjPathList = new Vector(veList.size());
            Iterator<IBMP_VLANEndpointInstance> iterator = veList.iterator();

            while (iterator.hasNext())
            {
                IBMP_VLANEndpointInstance instance = iterator.next();
                cimObjPathList.add(instance.toCIMObjectPath(cop.getNameSpace()));
            }
        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t)
        {
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log
                    .logSysOut("IBMP_VLANEndpointProvider: enumInstanceNames() <-");
        }

        return cimObjPathList;
    }

    /**
     * InstanceProvider methods not implemented since the IBMP_VLANEndpoint
     * class does not support create/set/delete operations
     */

    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop, CIMInstance inst)
            throws CIMException
    {
        // not impplemented
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Changes to endpoints are refused outright instead of being silently ignored.
     */
    public void setInstance(OperationContext context, CIMObjectPath cop,CIMInstance inst)
            throws CIMException
    {

        // not impplemented
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void deleteInstance(OperationContext context, CIMObjectPath cop)
            throws CIMException
    {

        // not impplemented
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");

    }

    /**
     * @param OperationContext context
     * @param CIMObjectPath cIMObjectPath
     * @param CIMClass cIMClass
     * @param String queryLang
     * @param String query
     * @return Vector
     * @exception CIMException
     *
     */

    public java.util.Vector execQuery(OperationContext context,
            CIMObjectPath cIMObjectPath, CIMClass cIMClass, String queryLang,
            String query) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void initialize(CIMOMHandle handle) throws CIMException
    {
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_VLANEndpointProvider : initialize()");
    }

    public void cleanup() throws CIMException
    {
        Log.logSysOut("IBMP_VLANEndpointProvider : cleanup()");
    }

}
