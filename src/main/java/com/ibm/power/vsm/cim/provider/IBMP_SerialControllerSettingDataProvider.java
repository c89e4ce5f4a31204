/*
 * Serves IBMP_SerialControllerSettingData to a Pegasus CIM server through the JMPI instance and
 * associator interfaces, and passes all data work to one helper. Each request first turns its
 * OperationContext into a name with ProviderUtils.getUserName, which the helper takes as its first
 * argument. getInstance and the enumerations convert IBMP_SerialControllerSettingDataInstance
 * objects into CIM instances or paths in the request's namespace, and the association methods
 * return the helper's Vector as it is. Create, set, delete and query do no work. Most log lines
 * here carry the IBMP_SerialPortSettingDataProvider tag, so that string finds this class's entries
 * in the log.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SerialControllerSettingDataProviderHelper;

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

public class IBMP_SerialControllerSettingDataProvider implements InstanceProvider2,
                AssociatorProvider2 {

    /**
     * One helper is made in the constructor and shared by all requests on this provider object.
     */
    private IBMP_SerialControllerSettingDataProviderHelper helper;

    public IBMP_SerialControllerSettingDataProvider() {
        helper = new IBMP_SerialControllerSettingDataProviderHelper();
    }

    /**
     * The requested path is wrapped in an IBMP_SerialControllerSettingDataInstance and the helper
     * reports whether it exists; only a true answer leads to a CIMInstance limited to
     * propertyList.
     */
    public CIMInstance getInstance(OperationContext operationContext,
                    CIMObjectPath cop,
                    CIMClass cc,
                    boolean localOnly,
                    boolean includeQualifiers,
                    String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_SerialControllerSettingDataProvider: getInstance() ->");
        CIMInstance pi = null;
        try {
            IBMP_SerialControllerSettingDataInstance instance =
                            new IBMP_SerialControllerSettingDataInstance(cop);
            String ident = ProviderUtils.getUserName(operationContext);
            // False turns into CIM_ERR_NOT_FOUND, which the catch below logs and rethrows.
            if (! helper.getInstance(ident, instance))
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
            pi = instance.toCIMInstance(cop.getNameSpace(), propertyList);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        } finally {
            Log.logSysOut("IBMP_SerialControllerSettingDataProvider: getInstance() <-");
        }
        return pi;
    }

    /**
     * Create method
     */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop,
                    CIMInstance ci) throws CIMException {
        // Nothing is created and the caller receives a null path; setInstance and deleteInstance
        // below return without action.
        return null;
    }

    /**
     * Set method
     */
    public void setInstance(OperationContext context, CIMObjectPath cop,
                    CIMInstance ci)
                    throws CIMException {
    }

    /**
     * Delete method
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop)
                    throws CIMException {

    }

    /**
     * Enum method
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
                    CIMClass cimClass, boolean localOnly, boolean includeQualifiers,
                    String[] propertyList) throws CIMException {
        // Entry and exit lines for enumeration use the IBMP_SerialPortSettingDataProvider tag.
        Log.logSysOut("IBMP_SerialPortSettingDataProvider: enumInstances() ->");
        String className = cop.getObjectName();
        Vector retInstances = null;

        // Only the IBMP_SerialControllerSettingData class, compared without regard to case, is
        // enumerated; any other class name is logged and the method returns null, not an empty
        // Vector.
        if (className
                        .equalsIgnoreCase("IBMP_SerialControllerSettingData")) {

            List properties;

            try {
                String ident = ProviderUtils.getUserName(context);
                properties = helper.enumInstances(ident);

                Iterator instProps = properties.iterator();
                // Sized to the helper's list; each element is cast to
                // IBMP_SerialControllerSettingDataInstance, so the list must hold only that type.
                retInstances = new Vector(properties.size());

                while (instProps.hasNext()) {
                    IBMP_SerialControllerSettingDataInstance props =
                                    (IBMP_SerialControllerSettingDataInstance)instProps
                                                    .next();

                    // Each instance keeps its list position and is cut down to propertyList in the
                    // request's namespace.
                    retInstances.add(props.toCIMInstance(cop.getNameSpace(), propertyList));
                }
            } catch (CIMException ce) {
                Log.log(ce);
                throw ce;
            } finally {
                Log.logSysOut("IBMP_SerialPortSettingDataProvider: enumerateInstances() <-");
            }
        } else {
            Log.logSysOut("IBMP_SerialPortSettingDataProvider: Invalid CIM class for enumInstances");
        }
        return retInstances;
    }

    /**
     * EnumNames method
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath cop,
                    CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBMP_SerialPortSettingDataProvider: enumInstanceNames() ->");
        String className = cop.getObjectName();
        Vector refVec = null;
        // Same class check and null result as enumerateInstances, with paths instead of full
        // instances.
        if (className
                        .equalsIgnoreCase("IBMP_SerialControllerSettingData")) {
            List properties;
            try {
                String ident = ProviderUtils.getUserName(context);
                properties = helper.enumInstanceNames(ident);

                Iterator instProps = properties.iterator();
                refVec = new Vector(properties.size());
                while (instProps.hasNext()) {
                    IBMP_SerialControllerSettingDataInstance props =
                                    (IBMP_SerialControllerSettingDataInstance)instProps
                                                    .next();

                    // Only the object path is built, so two helper entries give two paths and no
                    // properties are filtered.
                    refVec.add(props.toCIMObjectPath(cop.getNameSpace()));
                }
            } catch (CIMException ce) {
                Log.log(ce);
                throw ce;
            } finally {
                Log.logSysOut("IBMP_SerialPortSettingDataProvider: enumerateInstanceNames() <-");
            }
        } else {
            Log.logSysOut("IBMP_SerialPortSettingDataProvider: Invalid CIM class for enumInstanceNames");
        }
        return refVec;
    }

    /**
     * Execute Qeury method
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop, CIMClass cc,
                    String querylang, String query) throws CIMException {
        // No query is answered; null comes back for any language or text.
        return null;
    }

    /**
     * Initialize method
     */
    public void initialize(CIMOMHandle ch) throws CIMException {
        // ProviderUtils is prepared when the server initializes the provider, before requests call
        // ProviderUtils.getUserName.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_SerialPortSettingDataProvider : initialize()");
    }

    /**
     * cleanup method
     */
    public void cleanup() throws CIMException {
        Log.logSysOut("IBMP_SerialPortSettingDataProvider : cleanup()");
    }

    public Vector associators(OperationContext context,
                               CIMObjectPath       cop,
                               CIMObjectPath       associationPath,
                               String              associationName,
                               String              objectInstance,
                               String              role,
                               boolean             includeQualifiers,
                               boolean             includeClassOrigin,
                               String[]            propertyList) throws CIMException {

        Vector refs = null;
        try {
            String ident = ProviderUtils.getUserName(context);
            // Every association argument except includeQualifiers and includeClassOrigin is
            // forwarded with the caller name, and the helper's Vector, null included, is returned
            // unchanged.
            refs = helper.associators(ident, cop, associationPath, associationName,
                                      objectInstance, role, propertyList);

         } catch (CIMException ce) {
             Log.log(ce);
             throw ce;
         }
        return refs;
    }

    public Vector associatorNames(OperationContext context,
                                  CIMObjectPath    cop,
                                  CIMObjectPath    associationPath,
                                  String           associationName,
                                  String           objectInstance,
                                  String           role) throws CIMException {
        Vector refs = null;
        try {

            String ident = ProviderUtils.getUserName(context);
            // Name-only form of associators, with the same delegation and with CIMExceptions
            // logged and rethrown.
            refs = helper.associatorNames(ident, cop, associationPath, associationName,
                                              objectInstance, role);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        }
        return refs;
    }

    public Vector references(OperationContext context, CIMObjectPath cop,
                             CIMObjectPath referenceClass, String role,
                             boolean             includeQualifiers,
                             boolean             includeClassOrigin,
                             String[]            propertyList) throws CIMException {
        // The role and source path are logged before delegating, as references writes no entry or
        // exit line; includeQualifiers and includeClassOrigin are not passed on.
        Log.logSysOut("In references of IBMP_SerialPortSettingData role = " + role + " assocName = " +cop);
        Vector refs = null;
        try {

            String ident = ProviderUtils.getUserName(context);
            refs = helper.references(ident, cop,
                                     referenceClass, role, propertyList);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        }
        return refs;
    }


    public Vector referenceNames(OperationContext context, CIMObjectPath cop,
                                 CIMObjectPath referenceClass, String role)
                                 throws CIMException {
        Log.logSysOut("In referenceNames of IBMP_SerialPortSettingData");
        Log.logSysOut("IBMP_SerialPortSettingDataProvider: referenceNames() ->");
        Vector refs = null;
        try {

            String ident = ProviderUtils.getUserName(context);
            // Name-only form of references, which forwards the source path, reference class and
            // role.
            refs = helper.referenceNames(ident, cop, referenceClass, role);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        }
        return refs;
    }
}
