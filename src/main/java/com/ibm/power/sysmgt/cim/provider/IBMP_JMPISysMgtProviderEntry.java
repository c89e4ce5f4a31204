package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.InstanceUtils;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * This is the entry class of the system management CIM providers. It implements
 * the association, instance and method provider interfaces defined in JMPI and
 * hands each request to the provider registered for the class name of the
 * object path.<br>
 * The initialize() method of this class stores the CIMOM handle and initializes
 * the provider utilities; it should be called before requests are dispatched.
 */
public class IBMP_JMPISysMgtProviderEntry 
        implements AssociatorProvider2, InstanceProvider2, MethodProvider2 {
    
    /**
     * This is static, so one value is shared by all entry objects and threads.
     */
    private static String lastErrorString = null;

    private static String getErrorString() {
        return lastErrorString;
    }

    private static void setErrorString(String erStr) {
        lastErrorString = erStr;
    }

    public IBMP_JMPISysMgtProviderEntry() {
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: constructor()");
    }

    /**
     * Gets a CIM instance for the class.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath to specifies which instance to retrieve.
     * @param cimClass -
     *            a CIMClass
     * 
     * @param localOnly -
     *            specifies whether the instance should include inherited
     *            properties
     * @param includeQualifiers -
     *            specifies whether the returned instances should
     *            contain object qualifiers
     * @param propertyList -
     *            the instance will contain only properties in this
     *            list
     * 
     * @return the CIMInstance
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public CIMInstance getInstance(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMClass cimClass,
        final boolean localOnly,
        final boolean includeQualifiers,
        final String propertyList[]) throws CIMException {
        
        Log.logSysOut("IBMP_JMPISysMgtProviderEntry: getInstance() ->");
        
        CIMInstance cimi = null;
        // There is no catch clause. A CIMException from the delegate, or a NullPointerException
        // from an unregistered class, reaches the CIMOM unchanged, while the finally block still
        // writes the exit log line.
        try {
            // Get provider based on object name and invoke the corresponding method
            InstanceProvider2 instanceProv = getInstanceProvider(op);
            // The stored handle is passed to the chosen provider on every request instead of only
            // once. Because providers are shared static objects, they always see the handle from
            // the most recent initialize() call on this entry. If this entry's initialize() has
            // not run yet, the handle passed is null.
            instanceProv.initialize(cimomHandler);
            cimi = instanceProv.getInstance(
                    context, 
                    op, 
                    cimClass, 
                    localOnly, 
                    includeQualifiers, 
                    propertyList);
        } finally {
            Log.logSysOut("IBMP_JMPISysMgtProviderEntry: getInstance() <-");
        }
        // This is whatever the delegate returned, and it may be null; nothing here converts null
        // into an error.
        return cimi;
    }

    /**
     * Gets the CIM instaces for class.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            specifies the class for which the instance(s) are
     *            retrieved
     * @param cimClass -
     *            a CIMClass
     * @param deep -
     *            specifies whether the instance should include
     *            sub-classes
     * @param localOnly -
     *            specifies whether the instance should include
     *            inherited properties
     * @param propertyList -
     *            the instance will contain only properties in this
     *            list
     * 
     * @return the CIM instances vector
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector enumerateInstances(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMClass cimClass,
        final boolean deep,
        final boolean localOnly,
        final String propertyList[]) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: enumerateInstances() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            InstanceProvider2 instanceProv = getInstanceProvider(op);
            // Same dispatch as getInstance(): look up by upper-cased object name, then
            // re-initialize with the current handle before delegating.
            instanceProv.initialize(cimomHandler);
            retv = instanceProv.enumerateInstances(
                    context, 
                    op, 
                    cimClass, 
                    deep, 
                    localOnly, 
                    propertyList);
        } finally {
            Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: enumerateInstances() <-");
        }
        return retv;
    }

    /**
     * Gets the CIM instances for the class.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - specifies the class for which
     *            the instance(s) are retrieved
     * @param cimClass -
     *            the CIMClass
     * 
     * @return the CIMObjectPath's vector
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector enumerateInstanceNames(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMClass cimClass) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: enumerateInstanceNames() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            InstanceProvider2 instanceProv = getInstanceProvider(op);
            // The provider is re-initialized with the stored handle on each call, as in the other
            // dispatch methods.
            instanceProv.initialize(cimomHandler);
            retv = instanceProv.enumerateInstanceNames(
                    context, 
                    op, 
                    cimClass);
        } finally {
            Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: enumerateInstanceNames() <-");
        }
        return retv;
    }

    /**
     * Gets the associated CIM instances for the class.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - the source object
     * @param assocClass -
     *            the CIMObjectPath of the association class
     * @param resultClass -
     *            the filter on the result set
     * @param role -
     *            the source object's role in the association
     * @param resultRole -
     *            the result object's role in the association
     * @param includeQualifiers -
     *            specifies whether the returned instances should
     *            contain object qualifiers
     * @param includeClassOrigin -
     *            specifies whether the returned instances should
     *            contain the class origin
     * @param propertyList -
     *            specifies results should include only these additional
     *            properties (other than keys)
     * 
     * @return the vector of CIM instances
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector associators(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMObjectPath assocClass,
        final String resultClass,
        final String role,
        final String resultRole,
        final boolean includeQualifiers,
        final boolean includeClassOrigin,
        final String propertyList[]) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: associators() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            AssociatorProvider2 assocProv = getAssociationProvider(op);
            // Association calls resolve through map_assoprovs only. A class that has only an
            // instance provider produces a null provider here.
            assocProv.initialize(cimomHandler);
            retv = assocProv.associators(
                    context, 
                    op, 
                    assocClass, 
                    resultClass, 
                    role, 
                    resultRole, 
                    includeQualifiers, 
                    includeClassOrigin, 
                    propertyList);
        } finally {
            // This runs even when the lookup or the delegate threw, in which case retv is still
            // null. A "return null" log line therefore does not tell a null result apart from a
            // failure.
            if (retv == null) {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: associators() return null");
            } else {
                // Logs the number of results so the count is recorded even though the finally
                // block cannot see the returned vector's contents in any other way.
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: associators() returned " +
                            retv.size() + " instances");
            }
            Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: associators() <-");
        }
        
        return retv;
    }

    /**
     * Gets the object path for the associated CIM instances for the class.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - the source object
     * @param assocClass -
     *            the CIMObjectPath of the association class
     * @param resultClass -
     *            the filter on the result set
     * @param role -
     *            the source object's role in the association
     * @param resultRole -
     *            the result object's role in the association
     *            
     * @return the vector of CIM instance object paths
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector associatorNames(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMObjectPath assocClass,
        final String resultClass,
        final String role,
        final String resultRole) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: associatorNames() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            AssociatorProvider2 assocProv = getAssociationProvider(op);
            assocProv.initialize(cimomHandler);
            retv = assocProv.associatorNames(
                    context, 
                    op, 
                    assocClass, 
                    resultClass, 
                    role, 
                    resultRole);
        } finally {
            // As in associators(), retv remains null if anything above threw, so this branch also
            // covers failed calls.
            if (retv == null) {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: associatorNames() return null");
            } else {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: associatorNames() returned " +
                            retv.size() + " instances");
            }
            Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: associatorNames() <-");
        }
        
        return retv;
    }

    /**
     * Gets the association Class Instances of associated to the CIM instance
     * identified by in parameter, op.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - the source object
     * @param resultClass -
     *            the filter on the result set
     * @param role -
     *            the source object's role in the association
     * @param includeQualifiers -
     *            specifies whether the returned instances should
     *            contain object qualifiers
     * @param includeClassOrigin -
     *            specifies whether the returned instances should
     *            contain the class origin
     * @param propertyList -
     *            specifies results should include only these additional
     *            properties (other than keys)
     * 
     * @return vector of the CIM instances.
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector references(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMObjectPath resultClass,
        final String role,
        final boolean includeQualifiers,
        final boolean includeClassOrigin,
        final String propertyList[]) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: references() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            AssociatorProvider2 assocProv = getAssociationProvider(op);
            assocProv.initialize(cimomHandler);
            retv = assocProv.references(
                    context, 
                    op, 
                    resultClass, 
                    role, 
                    includeQualifiers, 
                    includeClassOrigin, 
                    propertyList);
        } finally {
            // Null here means the delegate either returned null or the call threw before assigning
            // a result.
            if (retv == null) {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: references() return null");
            } else {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: references() returned " +
                            retv.size() + " instances");
            }
            Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: references() <-");
        }
        
        return retv;
    }

    /**
     * Gets the CIM object path for the association class instances associated to
     * the CIM instance identified by op.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - the source object
     * @param resultClass -
     *            the filter on the result set
     * @param role -
     *            the source object's role in the association
     * 
     * @return vector of the CIM instance object paths.
     * 
     * @exception CIMException -
     *                if the class is not supported by the provider or an
     *                invalid key is specified
     */
    public Vector referenceNames(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMObjectPath resultClass,
        final String role) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: referenceNames() ->");
        
        Vector retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            AssociatorProvider2 assocProv = getAssociationProvider(op);
            assocProv.initialize(cimomHandler);
            retv = assocProv.referenceNames(
                    context, 
                    op, 
                    resultClass, 
                    role);
        } finally {
            // Covers both a null result and an exception thrown before assignment.
            if (retv == null) {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: referenceNames() return null");
            } else {
                Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: referenceNames() returned " +
                            retv.size() + " instances");
            }
            Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: referenceNames() <-");
        }
        
        return retv;
    }


    public void initialize(CIMOMHandle cimomHandler) throws CIMException {
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: initialize()");
        // The handle is kept per entry object, but the provider maps are static. A second entry
        // object that initializes with another handle will hand its own handle to the same shared
        // providers on its next request.
        this.cimomHandler = cimomHandler;
        // This runs on every initialize() call, not just the first one.
        ProviderUtils.initialize();
    }

    /**
     * Nothing is released here; the provider objects in the static maps live for as long as the
     * class stays loaded.
     */
    public void cleanup() throws CIMException {
    }


    /**
     * Invokes the extrinsic method for the class based on the CIM method name.
     * 
     * @param context -
     *            an OperationContext
     * @param op -
     *            the CIMObjectPath - specifies the class for which
     *            the extrinsic method is invoked
     * @param methodName -
     *            the method name
     * @param inParams -
     *            the CIMArgument vector containing the arguments needed to
     *            invoke the extrinsic method
     * @param outParams -
     *            the CIMArgument vector for returning output parameters to
     *            CIMOM
     * 
     * @return the CIMValue containing the return value
     * 
     * @exception CIMException -
     *                if method is unsupported, or it fails at any point
     */
    public CIMValue invokeMethod(
        final OperationContext context,
        final CIMObjectPath op,
        final String methodName,
        final Vector inParams,
        final Vector outParams) throws CIMException {
        
        Log.logSysOut(
                "IBMP_JMPISysMgtProviderEntry: invokeMethod() ->");
        
        CIMValue retv = null;
        try {
            // Get provider based on object name and invoke the corresponding method
            MethodProvider2 methodProv = getMethodProvider(op);
            // The method provider is re-initialized with the current handle before each
            // invocation. outParams is passed through so the delegate can fill it in.
            methodProv.initialize(cimomHandler);
            retv = methodProv.invokeMethod(
                    context, 
                    op, 
                    methodName, 
                    inParams, 
                    outParams);
        } finally {
            Log.logSysOut(
                    "IBMP_JMPISysMgtProviderEntry: invokeMethod() <-");
        }
        return retv;
    }

    /**
     * Currently UNSUPPORTED:
     * Always throws a CIMException instead of creating a CIM instance.
     * 
     * @param context -
     *            an OperationContext - not used in this method
     * @param op -
     *            the CIMObjectPath - its object name is put in the error
     *            message
     * @param ci -
     *            the CIMInstance - not used in this method
     * 
     * @return never returns normally
     * 
     * @exception CIMException -
     *                always, with CIM_ERR_NOT_SUPPORTED
     */
    public CIMObjectPath createInstance(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMInstance ci) throws CIMException {
        
        // Rejected regardless of class; op must be non-null, because its object name is read to
        // build the message.
        throw new CIMException(
                "CIM_ERR_NOT_SUPPORTED",
                InstanceUtils.getNotSupportMsg("createInstance", op.getObjectName()));
    }

    /**
     * Currently UNSUPPORTED:
     * Always throws a CIMException instead of setting the instance.
     * 
     * @param op -
     *            the CIMObjectPath - its object name is put in the error
     *            message
     * @param ci -
     *            the CIMInstance - not used
     * 
     * 
     * @exception CIMException -
     *                always, with CIM_ERR_NOT_SUPPORTED
     */
    public void setInstance(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMInstance ci) throws CIMException {
        
        // Rejected for every class; op must be non-null because its object name is used in the
        // message.
        throw new CIMException(
                "CIM_ERR_NOT_SUPPORTED",
                InstanceUtils.getNotSupportMsg("setInstance", op.getObjectName()));
    }

    /**
     * Currently UNSUPPORTED:
     * Always throws a CIMException instead of deleting the CIM instance.
     * 
     * @param context -
     *            an OperationContext - not used in this method
     * @param op -
     *            the CIMObjectPath - its object name is put in the error
     *            message
     * 
     * 
     * @exception CIMException -
     *                always, with CIM_ERR_NOT_SUPPORTED
     */
    public void deleteInstance(
        final OperationContext context,
        final CIMObjectPath op) throws CIMException {
        
        // Rejected for every class; op must be non-null.
        throw new CIMException(
                "CIM_ERR_NOT_SUPPORTED",
                InstanceUtils.getNotSupportMsg("deleteInstance", op.getObjectName()));
    }

    /**
     * Currently UNSUPPORTED:
     * Always throws a CIMException instead of executing a query.
     * 
     * @param context -
     *            an OperationContext - not used in this method
     * @param op -
     *            the CIMObjectPath - its object name is put in the error
     *            message
     * @param cimClass -
     *            a CIMClass - not used in this method
     * @param query -
     *            the query filter - not used in this method
     * @param queryLanguage -
     *            the query filter language - not used in this method
     * 
     * @return never returns normally
     * 
     * @exception CIMException -
     *                always, with CIM_ERR_NOT_SUPPORTED
     */
    public Vector execQuery(
        final OperationContext context,
        final CIMObjectPath op,
        final CIMClass cimClass,
        final String query,
        final String queryLanguage) throws CIMException {
        
        // Queries are rejected for every class; op must be non-null because its object name goes
        // into the message.
        throw new CIMException(
                "CIM_ERR_NOT_SUPPORTED",
                InstanceUtils.getNotSupportMsg("execQuery", op.getObjectName()));
    }
    
    /**
     * Only names registered in map_assoprovs resolve here. Several of them also appear in
     * map_instprovs, so the same class can be served by both an instance provider and an
     * association provider, each a separate object.
     */
    public AssociatorProvider2 getAssociationProvider(CIMObjectPath cop) throws CIMException {
        String objName = cop.getObjectName();
        // Keys in all three provider maps are upper case, so the object name is upper-cased before
        // lookup; a class name in any letter case reaches the same provider. A name with no entry
        // yields null rather than an exception, and the caller then fails when it calls
        // initialize() on that null provider.
        return (AssociatorProvider2) map_assoprovs.get(objName.toUpperCase());     
    }
    
    
    /**
     * Resolves the instance provider by the object name of the path. The name is upper-cased
     * first, so "IBMP_CEC_CS" and "ibmp_cec_cs" both match the same entry.
     */
    public InstanceProvider2 getInstanceProvider(CIMObjectPath cop) throws CIMException {
        String objName = cop.getObjectName();
        return (InstanceProvider2) map_instprovs.get(objName.toUpperCase());      
    }
    
    /**
     * Only five class names are registered for methods. For any other class this returns null, and
     * invokeMethod() then fails when it calls initialize() on the result.
     */
    public MethodProvider2 getMethodProvider(CIMObjectPath cop) throws CIMException {
        String objName = cop.getObjectName();
        return (MethodProvider2) map_methprovs.get(objName.toUpperCase());     
    }

    
    /**
     * These are the CIM instance providers in IBM System Management CIM providers.
     */
    static HashMap map_instprovs = null;
    
    /**
     * These are the CIM association providers in IBM System Management CIM 
     * providers.
     */
    static HashMap map_assoprovs = null;
    
    /**
     * These are the CIM Method Invocation providers in IBM System Management CIM 
     * providers.
     */
    static HashMap map_methprovs = null;
    
    /*
     * Allocating all providers to the hashmaps
     */
    static {
        // Instance Provider
        map_instprovs = new HashMap();
        // Each map holds its own provider objects. For example, the IBMP_CEC_CS entry here and the
        // IBMP_CEC_CS entry in map_methprovs are two distinct IBMP_CEC_CSProvider instances, so
        // state kept in one is not seen by the other. All of these objects are created once, when
        // the class loads, and are shared by every instance of this entry class.
        map_instprovs.put("IBMP_CEC_CS", new IBMP_CEC_CSProvider());
        map_instprovs.put("IBMP_LPAR_CS", new IBMP_LPAR_CSProvider());
        map_instprovs.put("IBM_MEMORYCAPACITY", new IBM_MemoryCapacityProvider());
        map_instprovs.put("IBM_MEMORY", new IBM_MemoryProvider());
        map_instprovs.put("IBM_PROCESSOR", new IBM_ProcessorProvider());
        map_instprovs.put("IBM_ALARMDEVICE", new IBM_AlarmDeviceProvider());
        map_instprovs.put("IBMP_POWERMANAGEMENTSERVICE", new IBMP_PowerManagementServiceProvider());
        map_instprovs.put("IBM_PHYSICALPACKAGE", new IBM_PhysicalPackageProvider());
        map_instprovs.put("IBM_POWERMANAGEMENTCAPABILITIES", new IBM_PowerManagementCapabilitiesProvider());
        
        // CIM PassThru Service cim instances
        map_instprovs.put("IBMPP_PASSTHRUSERVICE", new IBMPP_PassThruServiceProvider());

        // CIM Associated PassThru Service cim instances
        map_instprovs.put("IBMPP_ASSOCIATEDPASSTHRUSERVICE", new IBMPP_AssociatedPassThruServiceProvider());
        
        // HMC and MAP admin domain cim instances
        map_instprovs.put("IBMP_HMC", new IBMP_HMCProvider());
        map_instprovs.put("IBM_MAPADMINDOMAIN", new IBM_MAPAdminDomainProvider());
        
        // IBMPSG Component Health instances
        map_instprovs.put("IBMPSG_COMPONENTHEALTH", new IBMPSG_ComponentHealthProvider());

        // IBM Configuration Capacity instances
        map_instprovs.put("IBM_CONFIGURATIONCAPACITY", new IBM_ConfigurationCapacityProvider());

        // IBM Computer System Package instances
        map_instprovs.put("IBM_COMPUTERSYSTEMPACKAGE", new IBM_ComputerSystemPackageProvider());
        
       // IBM Element Capacity instances
        map_instprovs.put("IBM_ELEMENTCAPACITY", new IBM_ElementCapacityProvider());

       // IBM Health Setting Data instances
        map_instprovs.put("IBM_HEALTHSETTINGDATA", new IBM_HealthSettingDataProvider());

       // IBM Hosted Dependency instances
        map_instprovs.put("IBM_HOSTEDDEPENDENCY", new IBM_HostedDependencyProvider());

       // IBM System Component instances
        map_instprovs.put("IBM_SYSTEMCOMPONENT", new IBM_SystemComponentProvider());

      // IBM Tagged Collection instances
        map_instprovs.put("IBM_TAGGEDCOLLECTION", new IBM_TaggedCollectionProvider());
      
      // IBM Element Capabilities instances
        map_instprovs.put("IBM_ELEMENTCAPABILITIES", new IBM_ElementCapabilitiesProvider());
      
      // IBM Associated Power Management Service instances
        map_instprovs.put("IBM_ASSOCIATEDPOWERMANAGEMENTSERVICE", new IBM_AssociatedPowerManagementServiceProvider());

        
        // Association provider
        map_assoprovs = new HashMap();
        // Each association class registered here is also registered as an instance class, but with
        // a separate provider object. Adding a class to one map does not register it in the other.
        map_assoprovs.put("IBM_COMPUTERSYSTEMPACKAGE", new IBM_ComputerSystemPackageProvider());
        map_assoprovs.put("IBM_ELEMENTCAPACITY", new IBM_ElementCapacityProvider());
        map_assoprovs.put("IBM_HEALTHSETTINGDATA", new IBM_HealthSettingDataProvider());
        map_assoprovs.put("IBM_HOSTEDDEPENDENCY", new IBM_HostedDependencyProvider());
        map_assoprovs.put("IBM_SYSTEMCOMPONENT", new IBM_SystemComponentProvider());
        map_assoprovs.put("IBM_TAGGEDCOLLECTION", new IBM_TaggedCollectionProvider());
        map_assoprovs.put("IBM_ELEMENTCAPABILITIES", new IBM_ElementCapabilitiesProvider());
        map_assoprovs.put("IBM_ASSOCIATEDPOWERMANAGEMENTSERVICE", new IBM_AssociatedPowerManagementServiceProvider());
        map_assoprovs.put("IBMPP_ASSOCIATEDPASSTHRUSERVICE", new IBMPP_AssociatedPassThruServiceProvider());
        
        // Method provider
        map_methprovs = new HashMap();
        // Only these five classes accept extrinsic methods. Two of them, IBMP_CEC_CS and
        // IBMP_LPAR_CS, have no entry in map_assoprovs, so association requests on them resolve to
        // null.
        map_methprovs.put("IBMP_CEC_CS", new IBMP_CEC_CSProvider());
        map_methprovs.put("IBMP_LPAR_CS", new IBMP_LPAR_CSProvider());
        // CIM PassThru Service cim instances
        map_methprovs.put("IBMPP_PASSTHRUSERVICE", new IBMPP_PassThruServiceProvider());
        // Provider for Power Management Service cim instances
        map_methprovs.put("IBMP_POWERMANAGEMENTSERVICE", new IBMP_PowerManagementServiceProvider());
        map_methprovs.put("IBMP_HMC", new IBMP_HMCProvider());

    }
    
    /**
     * The JMPI cimom handle for the provider; it is passed on to each
     * provider a request is handed to.
     */
    private CIMOMHandle cimomHandler = null;

}
