/*
 * Answers CIM get, enumerate and association requests for IBMP_CEC_CSNetworkVLAN objects. It hands
 * each read to an IBMP_CEC_CSNetworkVLANProviderHelper and turns the wrappers the helper returns
 * into JMPI instances or object paths. Every request builds its own helper from the caller's user
 * name in the operation context. The provider itself therefore keeps no state between calls, and
 * none of its methods is synchronized. Create, modify, delete and query requests always fail with
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSNetworkVLANInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_CEC_CSNetworkVLANProviderHelper;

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
 * Implements both the instance and the associator interfaces, so the broker can route plain
 * lookups and association traversals to this one class.
 */
public class IBMP_CEC_CSNetworkVLANProvider implements InstanceProvider2, AssociatorProvider2 {

    public IBMP_CEC_CSNetworkVLANProvider() {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: constructor()");
    }

    /**
     * Wraps the requested object path in a VLAN instance wrapper and passes it to the helper's
     * getInstance. Only when that returns true is the wrapper converted, using the path's
     * namespace and the requested propertyList. A false result becomes CIM_ERR_NOT_FOUND.
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: getInstance() ->");

        // The helper is local to this call, so the user name it carries cannot leak into a
        // concurrent request.
        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        IBMP_CEC_CSNetworkVLANInstance vlanInst = null;
        try {
            vlanInst = new IBMP_CEC_CSNetworkVLANInstance(path);
            if (vlanHelper.getInstance(vlanInst) && vlanInst != null) {
                return vlanInst.toCIMInstance(path.getNameSpace(), propertyList);
            } else {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
        }
        finally {
            // Runs on both the return path and the not-found throw, so the exit trace appears in
            // either case.
            Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: getInstance() <-");
        }
    }

    /**
     * Asks the helper for every VLAN wrapper and converts each one into a full CIMInstance in the
     * request's namespace. The includeQualifiers, includeClassOrigin and cimClass arguments are
     * not consulted.
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass cimClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: enumInstances() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector vlanCimInstances = new Vector();
        List vlanInstances = vlanHelper.enumInstances();
        // A null list from the helper yields an empty Vector rather than null.
        if (vlanInstances != null) {
            for (Iterator it = vlanInstances.iterator(); it.hasNext();) {
                // The cast requires the helper list to hold only VLAN wrappers; any other element
                // type raises ClassCastException.
                IBMP_CEC_CSNetworkVLANInstance vlanInstance = (IBMP_CEC_CSNetworkVLANInstance) it.next();
                vlanCimInstances.add(vlanInstance.toCIMInstance(path.getNameSpace(), propertyList));
            }
        }

        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: enumInstances() <-");
        return vlanCimInstances;
    }

    /**
     * Calls the same helper enumInstances method as enumerateInstances but keeps only each
     * wrapper's object path. Listing names therefore costs as much helper work as listing full
     * instances.
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass cimClass) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: enumInstanceNames() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector vlanCopNames = new Vector();
        List vlanInstances = vlanHelper.enumInstances();
        if (vlanInstances != null) {
            for (Iterator it = vlanInstances.iterator(); it.hasNext();) {
                IBMP_CEC_CSNetworkVLANInstance vlanInstance = (IBMP_CEC_CSNetworkVLANInstance) it.next();
                vlanCopNames.add(vlanInstance.toCIMObjectPath(path.getNameSpace()));
            }
        }
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: enumInstanceNames() <-");
        return vlanCopNames;
    }

    /**
     * Passes the association path and the resultClass, role and resultRole filters unchanged to
     * the helper. Each returned element is then converted into a CIMInstance. The namespace comes
     * from objectPath, the source object, not from assocPath.
     */
    public Vector associators(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String resultClass, String role, 
            String resultRole, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: associators() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector cimInstances = new Vector();
        // The helper result is cast to List; elements are handled through InstanceInterface so any
        // wrapper type with the conversion methods is accepted.
        List instances = (List) vlanHelper.associators(assocPath, objectPath, resultClass, role, resultRole, propertyList);
        if (instances != null) {
            Iterator iterator = instances.iterator();
            while (iterator.hasNext()) {
                InstanceInterface instance = (InstanceInterface) iterator.next();
                cimInstances.add(instance.toCIMInstance(objectPath.getNameSpace(), propertyList));
            }
        }
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: associators() <-");
        return cimInstances;
    }

    /**
     * Works like associators but converts each helper result to an object path only, so no
     * propertyList is involved.
     */
    public Vector associatorNames(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String resultClass, String role, String resultRole) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: associatorNames() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector cimObjectPaths = new Vector();
        List instances = (List) vlanHelper.associatorNames(assocPath, objectPath, resultClass, role, resultRole);
        if (instances != null) {
            Iterator iterator = instances.iterator();
            while (iterator.hasNext()) {
                InstanceInterface instance = (InstanceInterface) iterator.next();
                cimObjectPaths.add(instance.toCIMObjectPath(objectPath.getNameSpace()));
            }
        }
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: associatorNames() <-");
        return cimObjectPaths;
    }

    /**
     * Asks the helper for the association instances that reference objectPath, filtered by role.
     * They are converted with objectPath's namespace and the requested propertyList.
     */
    public Vector references(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String role, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: references() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector cimInstances = new Vector();
        List instances = (List) vlanHelper.references(assocPath, objectPath, role, propertyList);
        if (instances != null) {
            Iterator iterator = instances.iterator();
            while (iterator.hasNext()) {
                InstanceInterface instance = (InstanceInterface) iterator.next();
                cimInstances.add(instance.toCIMInstance(objectPath.getNameSpace(), propertyList));
            }
        }
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: references() <-");
        return cimInstances;
    }

    /**
     * Works like references but returns only the object paths of the association instances.
     */
    public Vector referenceNames(OperationContext context, CIMObjectPath assocPath, CIMObjectPath objectPath, String role) throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: referenceNames() ->");

        IBMP_CEC_CSNetworkVLANProviderHelper vlanHelper = new IBMP_CEC_CSNetworkVLANProviderHelper(ProviderUtils.getUserName(context));

        Vector cimObjectPaths = new Vector();
        List instances = (List) vlanHelper.referenceNames(assocPath, objectPath, role);
        if (instances != null) {
            Iterator iterator = instances.iterator();
            while (iterator.hasNext()) {
                InstanceInterface instance = (InstanceInterface) iterator.next();
                cimObjectPaths.add(instance.toCIMObjectPath(objectPath.getNameSpace()));
            }
        }
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider: referenceNames() <-");
        return cimObjectPaths;
    }

    /**
     * Instances are read-only through this provider.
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
     * Calls ProviderUtils.initialize and logs; the handle argument is not kept.
     */
    public void initialize(CIMOMHandle handle) throws CIMException {
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider : initialize()");
    }

    public void cleanup() throws CIMException {
        Log.logSysOut("IBMP_CEC_CSNetworkVLANProvider : cleanup()");
    }
}
