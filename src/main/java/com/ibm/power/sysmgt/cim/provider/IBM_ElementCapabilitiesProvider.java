/*
 * Serves the IBM_ElementCapabilities association to a Pegasus CIM server through the JMPI instance
 * and associator provider interfaces, linking a computer system (the IBMP_HMC, IBMP_CEC_CS or
 * IBMP_LPAR_CS class) to an IBM_PowerManagementCapabilities instance. Each request builds a fresh
 * IBM_ElementCapabilitiesInterface for the caller's user name, asks it for access-layer instances,
 * and converts them to CIM instances or object paths with the static helpers at the end. Those
 * helpers dispatch on the class name, compared without case, to the four endpoint providers'
 * conversion methods, so a new endpoint class has to be added to all three dispatchers. The
 * provider has no fields, so requests share nothing beyond whatever ProviderUtils.initialize
 * prepares. Create, modify, delete and query requests are rejected as not supported.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ElementCapabilitiesInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ElementCapabilitiesInterface;
import com.ibm.power.sysmgt.cim.access.IBM_PowerManagementCapabilitiesInstance;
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

public class IBM_ElementCapabilitiesProvider implements AssociatorProvider2, InstanceProvider2
{

public IBM_ElementCapabilitiesProvider()
{
    Log.logSysOut(
        "IBM_ElementCapabilitiesProvider: constructor()");
}

/**
 * The CIMOM handle passed in is not kept; the only setup is the shared ProviderUtils
 * initialization.
 */
public void initialize(CIMOMHandle ch) throws CIMException
{
    Log.logSysOut(
        "IBM_ElementCapabilitiesProvider: initialize()");
    // Runs before any request is served, so the ProviderUtils.getUserName calls in the request
    // methods can rely on it.
    ProviderUtils.initialize();
}

public void cleanup() throws CIMException
{
    Log.logSysOut(
        "IBM_ElementCapabilitiesProvider: cleanup()");
}

/*******************************************************************
******************  InstanceProvider2 Interface  *******************
*******************************************************************/

   public
   CIMInstance getInstance(OperationContext context
                          ,CIMObjectPath path
                          ,CIMClass cimClass
                          ,boolean localOnly
                          ,boolean includeQualifiers
                          ,String propertyList[])
   throws CIMException
    {
        // Resolves one association instance from the client's object path: the path goes into an
        // IBM_ElementCapabilitiesInstance, the access layer checks it, and the result is turned
        // back into a CIM instance.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: getInstance() ->");
        CIMInstance cimInstance = null;
        try {
            // A new access object is made per request with the user name taken from the operation
            // context, so the lookup runs for the requesting user.
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            IBM_ElementCapabilitiesInstance ec = new IBM_ElementCapabilitiesInstance(path);
            // A false result from the access layer means no matching association exists and
            // becomes CIM_ERR_NOT_FOUND, which the first catch passes through unchanged.
            if (!elementCapabilities.getInstance(ec))
                throw new CIMException("CIM_ERR_NOT_FOUND");

            // The request path supplies only the namespace for the two endpoint references; the
            // instance's class name comes from ec.
            cimInstance = makeInstance(path, propertyList, ec);
        }
        catch(CIMException ce) {
            // CIM errors, including the NOT_FOUND above, are logged and rethrown as they are, so
            // the client sees the original status.
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            // Any other failure, such as a runtime exception from the access layer, is logged here
            // and reaches the client only as CIM_ERR_FAILED.
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            // Runs on success and on failure; cimInstance is null here only when an exception
            // escaped, because makeInstance always returns a new instance.
            if (cimInstance == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: getInstance() return null");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: getInstance() <-");
        }
        return cimInstance;
    }

   public
   CIMObjectPath createInstance(OperationContext context
                               ,CIMObjectPath path
                               ,CIMInstance instance)
   throws CIMException
    {
        // The association is read-only through this provider: creation, modification, deletion and
        // queries all fail with CIM_ERR_NOT_SUPPORTED.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


   public
   void setInstance(OperationContext context
                   ,CIMObjectPath path
                   ,CIMInstance instance)
   throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


   public
   void deleteInstance(OperationContext context
                      ,CIMObjectPath path)
   throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


   public
   Vector enumerateInstances(OperationContext context
                            ,CIMObjectPath path
                            ,CIMClass cimClass
                            ,boolean deep
                            ,boolean includeQualifiers
                            ,String propertyList[])
   throws CIMException
    {
        // Lists every association instance the access layer reports and converts each one in
        // order, so a list of n items yields n CIM instances.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstances() ->");
        Vector vector = null;
        try {
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            List list = elementCapabilities.enumInstances();
            // Presized to the list length; the cast below expects only
            // IBM_ElementCapabilitiesInstance objects, and any other type throws
            // ClassCastException, which the second catch reports as CIM_ERR_FAILED.
            vector = new Vector(list.size());
            IBM_ElementCapabilitiesInstance i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (IBM_ElementCapabilitiesInstance)iter.next();
                // The request path is passed on only for the namespace of each instance's endpoint
                // references.
                vector.add(makeInstance(path, propertyList,i));
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            // vector stays null only when the access call or the iteration threw before the
            // assignment above.
            if (vector == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstances() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstances() returned "+vector.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstances() <-");
        }
        return vector;
    }

   public
   Vector enumerateInstanceNames(OperationContext context
                               ,CIMObjectPath path
                               ,CIMClass cimClass)
   throws CIMException
    {
        // Same flow as enumerateInstances but yields object paths; each path takes its class name
        // and namespace from the request path and carries ManagedElement and Capabilities
        // references as keys.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstanceNames() ->");
        Vector vector = new Vector();
        try {
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            List list = elementCapabilities.enumInstanceNames();
            // Replaces the empty vector made above with one sized to the access layer's list.
            vector = new Vector(list.size());
            IBM_ElementCapabilitiesInstance i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (IBM_ElementCapabilitiesInstance)iter.next();
                vector.add(makeObjectPath(path,i));
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            if (vector == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstanceNames() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstanceNames() returned "+vector.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: enumerateInstanceNames() <-");
        }
        return vector;
    }

   public
   Vector execQuery(OperationContext context
                   ,CIMObjectPath cop
                   ,CIMClass cc
                   ,String queryLanguage
                   ,String query)
   throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }




/*******************************************************************
****************  AssociatorProvider2 Interface  ******************
*******************************************************************/

   public Vector associators(OperationContext context,
                             CIMObjectPath path,
                             CIMObjectPath assocPath,
                             String resultClass,
                             String role,
                             String resultRole,
                             boolean includeQualifiers,
                             boolean includeClass,
                             String[] propertyList)
   throws CIMException
    {
        // Treats assocPath as the source object: its class must be one of the four endpoint
        // classes known to getComponentInstanceInterface, otherwise the request yields an empty
        // result rather than an error.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: associators() ->");
        Vector associators = new Vector();
        try {
            InstanceInterface instance = getComponentInstanceInterface(assocPath);
            if (instance == null) {
                // Returning from inside try still runs the finally block, which logs 0 instances.
                return associators;
            }
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            // The access layer receives the source instance with role, resultClass and resultRole
            // and returns the associated endpoint instances as InstanceInterface objects.
            List list = elementCapabilities.associators(instance, role, resultClass, resultRole);
            associators = new Vector(list.size());
            InstanceInterface i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (InstanceInterface)iter.next();
                // makeInstance returns null for a class outside the four it dispatches on, and
                // such entries are skipped; for example, a list of 3 with one unknown class gives
                // 2 instances.
                CIMInstance j = makeInstance(i, propertyList);
                if (j != null) {
                    associators.add(j);
                }
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            if (associators == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: associators() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: associators() returned "+associators.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: associators() <-");
        }
        return associators;
    }




   public Vector associatorNames(OperationContext context,
                                 CIMObjectPath path,
                                 CIMObjectPath assocPath,
                                 String resultClass,
                                 String role,
                                 String resultRole)
   throws CIMException
    {
        // Mirrors associators but returns object paths, each built in assocPath's namespace with
        // the endpoint's own class name.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: associatorNames() ->");
        Vector cimObjectPaths = new Vector();
        try {
            InstanceInterface instance = getComponentInstanceInterface(assocPath);
            if (instance == null) {
                return cimObjectPaths;
            }
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            List list = elementCapabilities.associatorNames(instance, role, resultClass, resultRole);
            cimObjectPaths = new Vector(list.size());
            InstanceInterface i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (InstanceInterface)iter.next();
                // A null path means the endpoint's class is unknown to the dispatcher, so it is
                // left out of the result.
                CIMObjectPath j = makeObjectPath(assocPath, i);
                if (j != null) {
                    cimObjectPaths.add(j);
                }
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            if (cimObjectPaths == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: associatorNames() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: associatorNames() returned "+cimObjectPaths.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: associatorNames() <-");
        }
        return cimObjectPaths;
    }


   public Vector references(OperationContext context
                           ,CIMObjectPath path
                           ,CIMObjectPath assocPath
                           ,String role
                           ,boolean includeQualifiers
                           ,boolean includeClass
                           ,String[] propertyList)
   throws CIMException
    {
        // Returns the association instances that involve the source object, filtered by role only,
        // since references takes no result class.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: references() ->");
        Vector cimInstances = new Vector();
        try {
            InstanceInterface instance = getComponentInstanceInterface(assocPath);
            if (instance == null) {
                return cimInstances;
            }
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            // Fixed class name with the source's namespace; makeInstance reads only the namespace
            // from this path, using it for the two endpoint references.
            CIMObjectPath op = new CIMObjectPath("IBM_ElementCapabilities", assocPath.getNameSpace());
            // The access layer is expected to return IBM_ElementCapabilitiesInstance objects here,
            // as the cast in the loop requires.
            List list = elementCapabilities.references(instance, role);
            cimInstances = new Vector(list.size());
            IBM_ElementCapabilitiesInstance i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (IBM_ElementCapabilitiesInstance)iter.next();
                cimInstances.add(makeInstance(op, propertyList, i));
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            if (cimInstances == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: references() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: references() returned "+cimInstances.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: references() <-");
        }
        return cimInstances;
    }


   public Vector referenceNames(OperationContext context,
                                CIMObjectPath path,
                                CIMObjectPath assocPath,
                                String role)
   throws CIMException
    {
        // Same lookup as references, but each returned association path takes its class name and
        // namespace from path rather than from a fixed class name as in references.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: referenceNames() ->");
        Vector cimObjectPaths = new Vector();
        try {
            InstanceInterface instance = getComponentInstanceInterface(assocPath);
            if (instance == null) {
                return cimObjectPaths;
            }
            IBM_ElementCapabilitiesInterface elementCapabilities = new IBM_ElementCapabilitiesInterface(ProviderUtils.getUserName(context));
            List list = elementCapabilities.references(instance,role);
            cimObjectPaths = new Vector(list.size());
            IBM_ElementCapabilitiesInstance i = null;
            for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                i = (IBM_ElementCapabilitiesInstance)iter.next();
                // makeObjectPath for an association instance always returns a new path, so unlike
                // associatorNames no null check is made here.
                cimObjectPaths.add(makeObjectPath(path,i));
            }
        }
        catch(CIMException ce) {
            Throwable t = ce;
            t.printStackTrace();
            Log.log(t);
            throw ce;
        }
        catch(Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally {
            if (cimObjectPaths == null) {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: referenceNames() return null");
            }
            else {
                Log.logSysOut("IBM_ElementCapabilitiesProvider: referenceNames() returned "+cimObjectPaths.size()+" instances");
            }
            Log.logSysOut("IBM_ElementCapabilitiesProvider: referenceNames() <-");
        }
        return cimObjectPaths;
    }


    /**
     * Builds an association path whose class name and namespace come from op and whose two keys
     * are references to the endpoints; each reference is made by the makeObjectPath overload that
     * dispatches on the endpoint's class and takes only op's namespace. For example, op of class
     * IBM_ElementCapabilities in namespace N gives a path of that class with ManagedElement
     * pointing to, say, an IBMP_CEC_CS path in N.
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath op, IBM_ElementCapabilitiesInstance ec)
    throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(op.getObjectName(), op.getNameSpace());
        cop.addKey("ManagedElement", new CIMValue(IBM_ElementCapabilitiesProvider.makeObjectPath(op, ec.getManagedElement())));
        cop.addKey("Capabilities", new CIMValue(IBM_ElementCapabilitiesProvider.makeObjectPath(op, ec.getCapabilities())));
        return cop;
    }


    /**
     * Unlike makeObjectPath, the class name comes from ec rather than op; op supplies only the
     * namespace of the two reference properties.
     */
    public static CIMInstance makeInstance(CIMObjectPath op, String[] propertyList, IBM_ElementCapabilitiesInstance ec)
    throws CIMException
    {
        CIMInstance ci = new CIMInstance(ec.getClassName());
        ci.setProperty("ManagedElement", new CIMValue(IBM_ElementCapabilitiesProvider.makeObjectPath(op, ec.getManagedElement())));
        ci.setProperty("Capabilities", new CIMValue(IBM_ElementCapabilitiesProvider.makeObjectPath(op, ec.getCapabilities())));
        return ci;
    }


    /**
     * Rebuilds an association instance from an object path by resolving its Capabilities and
     * ManagedElement keys, matched without case, into endpoint instances. Keys with other names
     * are ignored, and a key given twice keeps its last value.
     */
    public static IBM_ElementCapabilitiesInstance convertFromObjectPath(CIMObjectPath cop)
    throws CIMException
    {
        IBM_PowerManagementCapabilitiesInstance pmcap = null;
        IBM_ComputerSystemInstance cs = null;
        for (Iterator iter = cop.getKeys().iterator(); iter.hasNext(); ) {
            CIMProperty prop = (CIMProperty)iter.next();
            CIMValue value = prop.getValue();
            if ("Capabilities".equalsIgnoreCase(prop.getName())) {
                // value.getValue() must hold a CIMObjectPath reference; the casts assume each key
                // refers to the matching kind of instance, and any other type throws
                // ClassCastException rather than a CIMException.
                pmcap =  (IBM_PowerManagementCapabilitiesInstance)IBM_ElementCapabilitiesProvider.getComponentInstanceInterface((CIMObjectPath)value.getValue());
            }
            else if ("ManagedElement".equalsIgnoreCase(prop.getName())) {
                cs = (IBM_ComputerSystemInstance)IBM_ElementCapabilitiesProvider.getComponentInstanceInterface((CIMObjectPath)value.getValue());
            }
        }
        // Fails when either key is missing or refers to a class getComponentInstanceInterface does
        // not handle, since both cases leave the variable null.
        if (pmcap == null || cs == null) {
            throw new CIMException("CIM_ERR_FAILED");
        }

        return new IBM_ElementCapabilitiesInstance(cs, pmcap);
    }


    /**
     * Turns an endpoint object path into its access-layer instance by handing it to the converter
     * of the provider for its class; any other class yields null, which the association methods
     * above turn into an empty result and convertFromObjectPath into CIM_ERR_FAILED.
     */
    private static InstanceInterface getComponentInstanceInterface(CIMObjectPath cop)
    throws CIMException
    {
        Log.logSysOut("IBM_ElementCapabilitiesProvider: getComponentInstanceInterface(): ClassName = "+cop.getObjectName());

        if ("IBM_PowerManagementCapabilities".equalsIgnoreCase(cop.getObjectName())) {
            return IBM_PowerManagementCapabilitiesProvider.convertFromObjectPath(cop);
        }
        if ("IBMP_HMC".equalsIgnoreCase(cop.getObjectName())) {
            return IBMP_HMCProvider.convertFromObjectPath(cop);
        }
        if ("IBMP_CEC_CS".equalsIgnoreCase(cop.getObjectName())) {
            return IBMP_CEC_CSProvider.convertFromObjectPath(cop);
        }
        if ("IBMP_LPAR_CS".equalsIgnoreCase(cop.getObjectName())) {
            return IBMP_LPAR_CSProvider.convertFromObjectPath(cop);
        }
        return null;
    }



    /**
     * Starts a path with the instance's class name in assocPath's namespace and hands it to the
     * matching provider's makeObjectPath, whose result is returned; the order of the checks does
     * not matter because the four names are distinct.
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath assocPath, InstanceInterface instance)
    throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(instance.getClassName(), assocPath.getNameSpace());
        if ("IBM_PowerManagementCapabilities".equalsIgnoreCase(instance.getClassName())) {
            return IBM_PowerManagementCapabilitiesProvider.makeObjectPath(cop, (IBM_PowerManagementCapabilitiesInstance)instance);
        }
        if ("IBMP_HMC".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_HMCProvider.makeObjectPath(cop, (IBMP_HMCInstance)instance);
        }
        if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_CEC_CSProvider.makeObjectPath(cop, (IBMP_CEC_CSInstance)instance);
        }
        if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_LPAR_CSProvider.makeObjectPath(cop, (IBMP_LPAR_CSInstance)instance);
        }
        // Reached only for a class none of the four checks match; associatorNames drops the null,
        // while the association builders above wrap it in a CIMValue as it is.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: makeObjectPath: ClassName="+instance.getClassName());
        return null;
    }


    /**
     * Same class dispatch as makeObjectPath, producing a full CIM instance through the matching
     * provider with the caller's property list passed on.
     */
    public static CIMInstance makeInstance(InstanceInterface instance, String[] propertyList)
    throws CIMException
    {
        if ("IBM_PowerManagementCapabilities".equalsIgnoreCase(instance.getClassName())) {
            return IBM_PowerManagementCapabilitiesProvider.makeInstance(propertyList, (IBM_PowerManagementCapabilitiesInstance)instance);
        }
        if ("IBMP_HMC".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_HMCProvider.makeInstance(propertyList, (IBMP_HMCInstance)instance);
        }
        if ("IBMP_CEC_CS".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_CEC_CSProvider.makeInstance(propertyList, (IBMP_CEC_CSInstance)instance);
        }
        if ("IBMP_LPAR_CS".equalsIgnoreCase(instance.getClassName())) {
            return IBMP_LPAR_CSProvider.makeInstance(propertyList, (IBMP_LPAR_CSInstance)instance);
        }
        // An unmatched class is logged with its name and yields null, which associators skips.
        Log.logSysOut("IBM_ElementCapabilitiesProvider: makeInstance: ClassName="+instance.getClassName());
        return null;
    }


}
