/*
 * Serves IBMP_SerialController data to a Pegasus CIM server through the JMPI instance interface,
 * for reading only. getInstance and the two enumerations turn the OperationContext into a name
 * with ProviderUtils.getUserName and pass it to the one helper made in the constructor. The
 * IBMP_SerialControllerInstance objects that come back are converted into CIM instances or object
 * paths in the request's namespace. Create, set, delete and query always throw
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SerialControllerProviderHelper;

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

public class IBMP_SerialControllerProvider implements InstanceProvider2
{

    /**
     * Set once by the constructor and used by every read request.
     */
    private IBMP_SerialControllerProviderHelper helper;

    public IBMP_SerialControllerProvider()
    {
        helper = new IBMP_SerialControllerProviderHelper();
    }

    /**
     * The path is wrapped in an IBMP_SerialControllerInstance and checked by the helper; a false
     * answer becomes CIM_ERR_NOT_FOUND, otherwise the instance is returned with only the
     * properties in propertyList.
     */
    public CIMInstance getInstance(OperationContext operationContext, CIMObjectPath cop,
                    CIMClass cc, boolean localOnly, boolean includeQualifiers,
                    String[] propertyList) throws CIMException
    {
        Log.logSysOut("IBMP_SerialControllerProvider: getInstance() ->");
        CIMInstance pi = null;
        try
        {
            IBMP_SerialControllerInstance instance = new IBMP_SerialControllerInstance(cop);
            String ident = ProviderUtils.getUserName(operationContext);
            if (!helper.getInstance(ident, instance))
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
            pi = instance.toCIMInstance(cop.getNameSpace(), propertyList);
        }
        catch (CIMException ce)
        {
            // CIMExceptions are logged and rethrown unchanged, and the finally block writes the
            // exit line on both paths.
            Log.log(ce);
            throw ce;
        }
        finally
        {
            Log.logSysOut("IBMP_SerialControllerProvider: getInstance() <-");
        }
        return pi;
    }

    /**
     * Enum method
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
                    CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
                    String[] propertyList) throws CIMException
    {
        // No class-name check is made, so every enumeration request reaches the helper.
        Log.logSysOut("IBMP_SerialControllerProvider: enumInstances() ->");
        Vector retInstances = null;

        List properties;

        try
        {
            String ident = ProviderUtils.getUserName(context);

            properties = helper.enumInstances(ident);
            // The list size goes straight to standard output, alongside the Log entries, on every
            // enumeration.
            System.out.println("instanceList.size = " + properties.size());

            Iterator instProps = properties.iterator();
            // Capacity equals the list size; each element is cast to
            // IBMP_SerialControllerInstance, so the helper must return only that type.
            retInstances = new Vector(properties.size());

            while (instProps.hasNext())
            {
                IBMP_SerialControllerInstance props =
                                              (IBMP_SerialControllerInstance)instProps
                                                              .next();

                // Conversion keeps list order and applies propertyList to each instance.
                retInstances.add(props.toCIMInstance(cop.getNameSpace(), propertyList));
            }

        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        } finally {
            Log.logSysOut("IBMP_SerialControllerProvider: enumerateInstances() <-");
        }

        return retInstances;
    }

    /**
     * Get Instance Name method
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath cop,
                    CIMClass cimClass) throws CIMException
    {
        // Mirrors enumerateInstances but returns object paths, so propertyList plays no part.
        Log.logSysOut("IBMP_SerialControllerProvider: enumInstanceNames() ->");
        Vector refVec = new Vector();
        List properties;
        try
        {
            String ident = ProviderUtils.getUserName(context);
            properties = helper.enumInstanceNames(ident);

            Iterator instProps = properties.iterator();
            // Replaced by a Vector sized to the helper's list, so four entries give four paths.
            refVec = new Vector(properties.size());
            while (instProps.hasNext())
            {
                IBMP_SerialControllerInstance props =
                                              (IBMP_SerialControllerInstance)instProps
                                                              .next();

                refVec.add(props.toCIMObjectPath(cop.getNameSpace()));
            }
        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }
        finally
        {
            Log.logSysOut("IBMP_SerialControllerProvider: enumerateInstanceNames() <-");
        }

        return refVec;
    }

    /**
     * Create method
     */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop,
                    CIMInstance ci) throws CIMException
    {

        // Writes are refused: create, set and delete each throw CIM_ERR_NOT_SUPPORTED, and so does
        // execQuery.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Set method
     */
    public void setInstance(OperationContext context, CIMObjectPath cop, CIMInstance ci)
                    throws CIMException
    {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Delete method
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop)
                    throws CIMException
    {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Execute Qeury method
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop, CIMClass cc,
                    String querylang, String query) throws CIMException
    {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Initialize method
     */
    public void initialize(CIMOMHandle ch) throws CIMException
    {
        // Sets up ProviderUtils before the requests that call ProviderUtils.getUserName.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_SerialControllerProvider : initialize()");
    }

    /**
     * cleanup method
     */
    public void cleanup() throws CIMException
    {
        Log.logSysOut("IBMP_SerialControllerProvider : cleanup()");
    }
}
