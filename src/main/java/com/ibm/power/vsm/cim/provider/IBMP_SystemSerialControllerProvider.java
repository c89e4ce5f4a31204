/*
 * Serves the IBMP_SystemSerialController CIM class to a Pegasus CIMOM through the JMPI instance
 * and association interfaces. Lookups go to a single IBMP_SystemSerialControllerProviderHelper
 * that is created along with the provider. Each operation that reaches the helper first resolves
 * the caller's user name from the OperationContext and passes it in as an argument. The helper
 * returns IBMP_SystemSerialControllerInstance objects, which the provider converts to CIMInstance
 * or CIMObjectPath values in the namespace of the incoming object path. CIMExceptions raised along
 * the way are logged and then rethrown unchanged to the CIMOM.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SystemSerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SystemSerialControllerProviderHelper;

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

public class IBMP_SystemSerialControllerProvider implements InstanceProvider2, AssociatorProvider2
{
    /**
     * Built once in the constructor and reused by every request this provider object handles; the
     * user name goes into each helper call as an argument.
     */
    private IBMP_SystemSerialControllerProviderHelper helper;

    /**
     * Constructor
     */
    public IBMP_SystemSerialControllerProvider()
    {
        helper = new IBMP_SystemSerialControllerProviderHelper();
    }

    /*----------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.getInstance()
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
            String[] propertyList) throws CIMException
    {
        Log.logSysOut("IBMP_SystemSerialControllerProvider: getInstance() ->");

        IBMP_SystemSerialControllerInstance instance = null;

        try
        {
            // The wrapper is built from the requested object path, so its keys come from cop; the
            // helper receives this same object, which is then converted on success, so whatever
            // the helper sets on it appears in the result.
            instance = new IBMP_SystemSerialControllerInstance(cop);

            // A false result from the helper becomes CIM_ERR_NOT_FOUND, which the catch below logs
            // and rethrows to the CIMOM.
            if (helper.getInstance(ProviderUtils.getUserName(context), instance) == false)
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }

            // propertyList is passed through to the conversion so the returned instance can be
            // limited to the requested properties.
            return instance.toCIMInstance(cop.getNameSpace(), propertyList);
        }
        catch (CIMException ce)
        {
            // Only CIMException is caught, so any other exception from the helper or the
            // conversion leaves without Log.log, though the finally block still writes the exit
            // line.
            Log.log(ce);
            throw ce;
        }
        finally
        {
            // Runs on both return and throw, so every entry line in the log gets a matching exit
            // line.
            Log.logSysOut("IBMP_SystemSerialControllerProvider: getInstance() <-");
        }
    }

    /*---------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.createInstance()
     */
    public CIMObjectPath createInstance(OperationContext context,
            CIMObjectPath cop, CIMInstance ci) throws CIMException
    {
        return null;
    }

    /*---------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.setInstance()
     */
    public void setInstance(OperationContext context, CIMObjectPath cop,
            CIMInstance ci) throws CIMException
    {

    }

    /*---------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.deleteInstance()
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop)
    			throws CIMException
    {

    }

    /*---------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.enumerateInstances()
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
            String[] propertyList) throws CIMException
    {
        Log.logSysOut("IBMP_SystemSerialControllerProvider: enumInstances() ->");

        Vector cimObjPathList = null;

        // The class check ignores case, so "ibmp_systemserialcontroller" is accepted; any other
        // class name skips the helper, and the method then returns null rather than an empty
        // Vector.
        if (cop.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController"))
        {
            try
            {
                // The caller's user name is resolved for this request only and handed to the
                // helper, which supplies the controllers to report.
                List<IBMP_SystemSerialControllerInstance> scsList = helper
                        .enumInstances(ProviderUtils.getUserName(context));

                /*
                 * Convert the list of SystemSerialControllerInstance objects
                 * into
                 * CIMInstances
                 */
                cimObjPathList = new Vector(scsList.size());
                // The output keeps the helper's order, one CIMInstance per entry, so three
                // controllers from the helper give a three-element Vector.
                Iterator<IBMP_SystemSerialControllerInstance> iterator = scsList
                        .iterator();

                while (iterator.hasNext())
                {
                    IBMP_SystemSerialControllerInstance instance = iterator
                            .next();

                    // Every result is rendered in the namespace of the request path, with the same
                    // property list the client asked for.
                    cimObjPathList.add(instance.toCIMInstance(cop
                            .getNameSpace(), propertyList));
                }
            }
            catch (CIMException ce)
            {
                Log.log(ce);
                throw ce;
            }
            finally
            {
                // This exit line is written only inside the matching-class branch; the
                // invalid-class path writes its own message instead.
                Log
                        .logSysOut("IBMP_SystemSerialControllerProvider: enumerateInstances() <-");
            }
        } else
        {
            Log
                    .logSysOut("IBMP_SystemSerialControllerProvider: Invalid CIM class for enumInstances");
        }

        // Null when the class name did not match, otherwise a Vector of CIMInstance values.
        return cimObjPathList;
    }

    /*-----------------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.enumerateInstanceNames()
     */
    public Vector enumerateInstanceNames(OperationContext context,
            CIMObjectPath cop, CIMClass cimClass) throws CIMException
    {

        // Follows the same flow as enumerateInstances, but it uses the helper's enumInstanceNames
        // list and produces paths, with no property list involved.
        Log.logSysOut("IBMP_SystemSerialController: enumInstanceNames() ->");

        Vector cimObjPathList = null;

        if (cop.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController"))
        {
            try
            {
                List<IBMP_SystemSerialControllerInstance> scsList = helper
                        .enumInstanceNames(ProviderUtils.getUserName(context));

                /*
                 * Convert the list of SystemSerialControllerInstance objects
                 * into
                 * CIMObjectPath's
                 */
                cimObjPathList = new Vector(scsList.size());
                Iterator<IBMP_SystemSerialControllerInstance> iterator = scsList
                        .iterator();

                while (iterator.hasNext())
                {
                    IBMP_SystemSerialControllerInstance instance = iterator
                            .next();
                    // toCIMObjectPath takes only the namespace, so each element is an object path
                    // rather than a full instance.
                    cimObjPathList.add(instance.toCIMObjectPath(cop
                            .getNameSpace()));
                }
            }
            catch (CIMException ce)
            {
                Log.log(ce);
                throw ce;
            }
            finally
            {
                Log
                        .logSysOut("IBMP_SystemSerialControllerProvider: enumerateInstanceNames() <-");
            }
        } else
        {
            Log
                    .logSysOut("IBMP_SystemSerialControllerProvider: Invalid CIM class for enumInstanceNames");
        }

        // Null for an unmatched class name, as in enumerateInstances.
        return cimObjPathList;
    }

    /*-----------------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.execQuery()
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop,
            CIMClass cimClass, String queryLanguage, String query)
            throws CIMException
    {
        return null;
    }

    /*-----------------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.initialize()
     */
    public void initialize(CIMOMHandle handle) throws CIMException
    {
        // The shared ProviderUtils setup runs before the log call, so if it throws, the initialize
        // line below is never written.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_SystemSerialControllerProvider : initialize()");
    }

    /*-----------------------------------------------------------------------------------*/
    /**
     * @see InstanceProvider2.cleanup()
     */
    public void cleanup() throws CIMException
    {
        // Nothing is released here; the helper created in the constructor stays with the provider
        // object.
        Log.logSysOut("IBMP_SystemSerialControllerProvider : cleanup()");
    }

    /**
     * AssociatorProvider2 methods
     */

    public java.util.Vector associators(OperationContext context,
    		CIMObjectPath cop, CIMObjectPath assocName, String resultClass,
    		String role, String resultRole, boolean includeQualifiers, boolean includeClassOrigin,
    		String[] propertyList) throws CIMException {

        try
        {
            // The helper builds the result Vector itself from the caller's user name, the source
            // path, the association and the filters; this method only logs and rethrows a
            // CIMException.
            return helper.associators(ProviderUtils.getUserName(context),
            		cop, assocName, resultClass, role, resultRole, propertyList);
        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }

    }

    /*-----------------------------------------------------------------------------------*/

    public java.util.Vector associatorNames(OperationContext context,
    		CIMObjectPath cop, CIMObjectPath assocName, String resultClass,
    		String role, String resultRole) throws CIMException {

        try
        {
            // Uses the same delegation for associated object names, so filtering by resultClass,
            // role and resultRole is left to the helper.
            return helper.associatorNames(ProviderUtils.getUserName(context),
                cop, assocName, resultClass, role, resultRole);
        }
        catch (CIMException ce)
        {
            Log.log(ce);
            throw ce;
        }

    }


	public java.util.Vector references(OperationContext context,
			CIMObjectPath cop, CIMObjectPath objectName, String role,
			boolean includeQualifiers, boolean includeClassOrigin, String[] pl)
			throws CIMException {

		Log.logSysOut("In references of IBMP_SystemSerialControllerSettingData role = "
						+ role + " assocName = " + cop);

		try {
			// The helper receives the source path cop and the second path objectName, along with
			// role and the property list pl; cop is the value the log line above prints after
			// "assocName =".
			return helper.references(ProviderUtils.getUserName(context),
					cop, objectName, role, pl);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;

		}
	}


	public Vector referenceNames(OperationContext context, CIMObjectPath cop,
			CIMObjectPath objectName, String role) throws CIMException {

		Log.logSysOut("In referenceNames of IBMP_SystemSerialControllerSettingData");

		Log.logSysOut("IBMP_SystemSerialControllerProvider: referenceNames() ->");

		try {
			// Delegates the same way as references, but without a property list, so the helper
			// returns only reference names.
			return helper.referenceNames(ProviderUtils.getUserName(context),
					cop, objectName, role);
		} catch (CIMException ce) {
			Log.log(ce);
			throw ce;
		}
	}

}
