package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_PowerManagementServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBM_AssociatedPowerManagementServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBM_AssociatedPowerManagementServiceInterface;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemInstance;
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
 * CIM provider for the IBM_AssociatedPowerManagementService association class
 */
public class IBM_AssociatedPowerManagementServiceProvider implements AssociatorProvider2, InstanceProvider2 {
    
    public IBM_AssociatedPowerManagementServiceProvider() {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: constructor()");
    }
    
    public void initialize(CIMOMHandle ch) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: initialize()");
        // Shared provider utilities are set up here before any request is served. Every operation
        // depends on ProviderUtils, including getUserName and setPropertyIfNeeded.
        ProviderUtils.initialize(); 
    }
    
    public void cleanup() throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: cleanup()");
    }


    /**
     * Gets a single instance.
     * 
     * @param oc The operation context
     * @param cop The path of the requested object
     * @param cc The class definition for the object
     * @param localOnly Ignored
     * @param includeQualifiers Ignored
     * @param propertyList List of properties to return
     * @return The requested CIMInstance
     * @exception CIMException thrown if the instance is not found or on any failure
     */
    public CIMInstance getInstance(OperationContext oc, CIMObjectPath cop, CIMClass cc, boolean localOnly,
        boolean includeQualifiers, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: getInstance() ->");
        
        CIMInstance ci = null;
        try {
            // Each request builds a fresh interface bound to the calling user from the operation
            // context. No state is kept between calls.
            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            IBM_AssociatedPowerManagementServiceInstance instCIM_AssociatedPowerManagementService = convertFromObjectPath(cop);

            // getInstance fills the converted instance in place and returns false when no such
            // association exists; that case becomes CIM_ERR_NOT_FOUND.
            if (!ibmapmsi.getInstance(instCIM_AssociatedPowerManagementService))
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
            else 
            {
               ci = makeInstance(cop, propertyList, instCIM_AssociatedPowerManagementService);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            // ci is still null here only when an exception is propagating, because the successful
            // path always assigns it.
            if (ci==null) Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: getInstance() return null");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: getInstance() <-");
        }
        
        return ci;
    }


    /**
     * Not supported
     */
    public CIMObjectPath createInstance(OperationContext oc, CIMObjectPath cop, CIMInstance ci) throws CIMException {
    	// This association is read-only. Creating, modifying and deleting instances, and queries,
    	// are all refused with CIM_ERR_NOT_SUPPORTED.
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


    /**
     * Not supported
     */
   public void setInstance(OperationContext oc, CIMObjectPath cop, CIMInstance ci) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   }


    /**
     * Not supported
     */
    public void deleteInstance(OperationContext oc, CIMObjectPath cop) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


    /**
     * Returns all instances
     * 
     * @param oc The operation context
     * @param cop The path used as the base for the returned instances
     * @param cc The class definition for the object; ignored
     * @param localOnly Ignored
     * @param includeQualifiers Ignored
     * @param propertyList List of properties to return
     * @return The list of instances
     * @exception CIMException thrown if any failure
     */
    public Vector enumerateInstances(OperationContext oc, CIMObjectPath cop, CIMClass cc, boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstances() ->");
        
        Vector v = null;
        try {
            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.enumInstances();
            // The Vector is sized to the list. It stays null only if enumInstances or size()
            // throws, and in that case the finally block logs "return null" while the exception
            // propagates.
            v = new Vector<CIMInstance>(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
                IBM_AssociatedPowerManagementServiceInstance instCIM_AssociatedPowerManagementService = (IBM_AssociatedPowerManagementServiceInstance) iter.next();
                CIMInstance ps = makeInstance(cop,propertyList,instCIM_AssociatedPowerManagementService);
                v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstances() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstances() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstances() <-");
        }

        return v;
    }


    /**
     * Returns the object paths of all instances
     */
    public Vector enumerateInstanceNames(OperationContext oc, CIMObjectPath cop, CIMClass cc) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstanceNames() ->");
        
        // Starts non-null, so the "return null" log in finally can only appear if this assignment
        // is changed. The empty Vector is replaced once the name list is fetched.
        Vector v = new Vector();
        try {
            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.enumInstanceNames();
            v = new Vector(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
            	IBM_AssociatedPowerManagementServiceInstance instCIM_AssociatedPowerManagementService = (IBM_AssociatedPowerManagementServiceInstance) iter.next();
                CIMObjectPath ps = makeObjectPath(cop,instCIM_AssociatedPowerManagementService);
                v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstanceNames() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstanceNames() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: enumerateInstanceNames() <-");
        }
        
        return v;
    }

    
    /**
     * Not supported
     */
    public Vector execQuery(OperationContext oc, CIMObjectPath cop, CIMClass cc, String queryLang, String query) throws CIMException {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    
    /**
     * Query for objects associated with the given end point through this association.
     * The objects returned are of the class of the "other" end point.
     *
     * @param oc OperationContext 
     * @param cop the object path of the association
     * @param endPoint the end point's object path 
     * @param assocClass the class of the association that defines the connection between the classes
     * @param resultClass the class of the objects to return
     * @param role the role of the other end point
     * @param includeQualifiers ignored
     * @param includeClassOrigin ignored
     * @param propertyList list of properties to return
     * @return Vector List of objects
     * @exception CIMException
     */
    public Vector associators(OperationContext oc, CIMObjectPath cop, CIMObjectPath endPoint, String assocClass, String resultClass, 
                              String role, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associators() ->");
        
        Vector v = new Vector();
        try {
            // An end point of an unrecognised class returns an empty result before any interface
            // call is made. The early return still runs the finally block, so the exit is logged.
            InstanceInterface ii = getComponentInstanceInterface(endPoint);
            if (ii==null) return v;

            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.associators(ii, resultClass, assocClass, role);
            v = new Vector<CIMInstance>(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
                InstanceInterface tii = (InstanceInterface) iter.next();
                CIMInstance ps = makeInstance(tii,propertyList);
                if (ps!=null) v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associators() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associators() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associators() <-");
        }
        
        return v;
    }
    
    
   	/**
   	 * AssociatorProvider2 API
   	 * 
     * @param oc OperationContext 
     * @param cop the object path of the association
     * @param endPoint the end point's object path 
     * @param assocClass the class of the association that defines the connection between the classes
     * @param resultClass the class of the objects to return
     * @param role the role of the other end point
   	 * @return Vector of CIMObjectPaths to the associated objects
   	 */
   	public Vector associatorNames(OperationContext oc, CIMObjectPath cop, CIMObjectPath endPoint, String assocClass, String resultClass, String role) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associatorNames() ->");
        
        Vector v = new Vector();
        try {
            InstanceInterface ii = getComponentInstanceInterface(endPoint);
            if (ii==null) return v;

            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.associatorNames(ii, resultClass, assocClass, role);
            v = new Vector(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
                InstanceInterface tii = (InstanceInterface) iter.next();
                // The associated objects' paths take their namespace from endPoint, because they
                // live alongside the object at the other end of the association.
                CIMObjectPath ps = makeObjectPath(endPoint,tii);
                if (ps!=null) v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associatorNames() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associatorNames() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: associatorNames() <-");
        }
        
        return v;
   	}

    
    /**
     * Query for association objects related to a specified end point.
     * @param oc OperationContext 
     * @param cop the object path of the association
     * @param endPoint the object path of the endPoint
     * @param assocClass the class of the association that connects the source data to the endPoint
     * @param includeQualifiers ignored
     * @param includeClassOrigin ignored
     * @param propertyList list of properties to return
     * @return Vector
     * @exception CIMException
     */
    public Vector references(OperationContext oc, CIMObjectPath cop, CIMObjectPath endPoint, String assocClass, 
                      boolean includeQualifiers, boolean includeClassOrigin,String[] propertyList) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: references() ->");
        
        Vector v = new Vector();
        try {
            InstanceInterface ii = getComponentInstanceInterface(endPoint);
            if (ii==null) return v;
            
            // Results are built against a path for this association class in the end point's
            // namespace, not against cop, so the returned references carry the end point's
            // namespace.
            CIMObjectPath usercop = new CIMObjectPath("IBM_AssociatedPowerManagementService", endPoint.getNameSpace());
            
            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.references(ii, assocClass);
            v = new Vector<CIMInstance>(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
                IBM_AssociatedPowerManagementServiceInstance instIBM_AssociatedPowerManagementService = (IBM_AssociatedPowerManagementServiceInstance) iter.next();
                CIMInstance ps = makeInstance(usercop,propertyList,instIBM_AssociatedPowerManagementService);
                v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: references() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: references() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: references() <-");
        }
        
        return v;
    }
    

    
    
    /**
     * AssociatorProvider2 API
     * @see AssociatorProvider2
     * @param oc operation context 
     * @param cop object path of the association
     * @param endPoint object path of the endPoint
     * @param assocClass name of the association that connects the source data to the endPoint
     * @return Vector of CIMObjectPaths to the associations
     */
    public Vector referenceNames(OperationContext oc, CIMObjectPath cop, CIMObjectPath endPoint, String assocClass) throws CIMException {
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: referenceNames() ->");
        
        Vector v = new Vector();
        try {
            InstanceInterface ii = getComponentInstanceInterface(endPoint);
            if (ii==null) return v;
            
            IBM_AssociatedPowerManagementServiceInterface ibmapmsi = new IBM_AssociatedPowerManagementServiceInterface(ProviderUtils.getUserName(oc));
            List cimList = ibmapmsi.references(ii, assocClass);
            v = new Vector(cimList.size());
            Iterator iter = cimList.iterator();
            while (iter.hasNext()) {
                IBM_AssociatedPowerManagementServiceInstance instCIM_AssociatedPowerManagementService = (IBM_AssociatedPowerManagementServiceInstance) iter.next();
                // Unlike references, which builds its paths from the end point's namespace, this
                // uses cop as the base, so the class name and namespace come from the association
                // path passed in.
                CIMObjectPath ps = makeObjectPath(cop,instCIM_AssociatedPowerManagementService);
                v.add(ps);
            }
        } catch (CIMException e) {
            e.printStackTrace();
            Log.log(e);
            throw e;
        } catch (Throwable t) {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
            if (v==null) 
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: referenceNames() return null");
            else
                Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: referenceNames() returned " + v.size() + " instances");
            Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: referenceNames() <-");
        }
        
        return v;
    }
    
    /**
     * Builds a CIMObjectPath for the specified IBM_AssociatedPowerManagementServiceInstance
     * 
     * @param cop - type CIMObjectPath, the base CIMObjectPath for the association object
     * @param k - type IBM_AssociatedPowerManagementServiceInstance - the object used to build the path
     * @return CIMObjectPath associated with the IBM_AssociatedPowerManagementServiceInstance object
     * @exception CIMException
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath cop, IBM_AssociatedPowerManagementServiceInstance k) throws CIMException {
        CIMObjectPath copr = new CIMObjectPath(cop.getObjectName(), cop.getNameSpace());
            
        // Both references are rebuilt from the instance through the per-class makeObjectPath
        // below, using cop only for its namespace. If a referenced class is not one of the four
        // known ones, the nested call returns null and the key holds a null-valued CIMValue.
        copr.addKey("ServiceProvided", new CIMValue(makeObjectPath(cop,k.getServiceProvided())));
        copr.addKey("UserOfService", new CIMValue(makeObjectPath(cop,k.getUserOfService())));

        return copr;
    }

    
    /**
     * Makes a CIMInstance corresponding to IBM_AssociatedPowerManagementService
     * 
     * @param cop - type CIMObjectPath - the CIMObjectPath that this instance should represent
     * @param k - the object used to build the CIMInstance
     * @return CIMInstance for the IBM_AssociatedPowerManagementServiceInstance
     * @exception CIMException
     */
    public static CIMInstance makeInstance(CIMObjectPath cop, String[] plist, IBM_AssociatedPowerManagementServiceInstance k) throws CIMException {
        // The class name comes from the instance rather than from cop, and the instance gets no
        // object path of its own here.
        CIMInstance ci = new CIMInstance(k.getClassName());
        
        // The two reference properties are always set, whatever plist asks for, because they are
        // the keys of the association. Only the non-key properties go through setPropertyIfNeeded,
        // which is given plist.
        ci.setProperty("ServiceProvided", new CIMValue(makeObjectPath(cop,k.getServiceProvided())));
        ci.setProperty("UserOfService", new CIMValue(makeObjectPath(cop,k.getUserOfService())));
        ProviderUtils.setPropertyIfNeeded(ci, "OtherPowerState", k.getOtherPowerState(), plist);
        ProviderUtils.setPropertyIfNeeded(ci, "PowerState", k.getPowerState(), plist);
        
        return ci;
    }
    
    
    /**
     * Makes an IBM_AssociatedPowerManagementServiceInstance from the specified CIMObjectPath
     * 
     * @param cop    CIMObjectPath to make the IBM_AssociatedPowerManagementServiceInstance from
     * @return the IBM_AssociatedPowerManagementServiceInstance from cop
     */
    public static IBM_AssociatedPowerManagementServiceInstance convertFromObjectPath(CIMObjectPath cop) throws CIMException {
    	IBMP_PowerManagementServiceInstance iSP = null;
    	IBM_ComputerSystemInstance iPMCS = null;
        
        // Key names are matched case-insensitively, and keys other than the two references are
        // ignored. If a key appears twice, the later one wins.
        Vector v = cop.getKeys();
        Iterator iter = v.iterator();
        while (iter.hasNext()) {
            CIMProperty cp = (CIMProperty) iter.next();
            CIMValue cval = cp.getValue();

            if ("ServiceProvided".equalsIgnoreCase(cp.getName())){
            	// The casts assume the ServiceProvided key names an IBMP_PowerManagementService
            	// path and UserOfService names a computer system path. A key pointing at another
            	// recognised class throws ClassCastException, which callers report as
            	// CIM_ERR_FAILED; an unrecognised class leaves the field null.
            	iSP = (IBMP_PowerManagementServiceInstance) getComponentInstanceInterface((CIMObjectPath) cval.getValue());
            } else if ("UserOfService".equalsIgnoreCase(cp.getName())){
            	iPMCS = (IBM_ComputerSystemInstance) getComponentInstanceInterface((CIMObjectPath) cval.getValue());
            }
        }
        
        // Both keys must be present and resolvable. A path missing either reference, or whose
        // reference names an unknown class, is rejected here, so getInstance answers
        // CIM_ERR_FAILED rather than CIM_ERR_NOT_FOUND for such input.
        if(iSP ==null || iPMCS ==null){
        	throw new CIMException("CIM_ERR_FAILED");
        }

        return new IBM_AssociatedPowerManagementServiceInstance(iSP,iPMCS);
    }

    private static InstanceInterface getComponentInstanceInterface(CIMObjectPath cop) throws CIMException
    {
    	
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: getComponentInstanceInterface(): ClassName = "+cop.getObjectName());
        // Maps an end point to its typed instance by class name, compared case-insensitively. Only
        // these four classes are recognised; any other class name yields null, and every caller
        // treats null as "no related objects" and returns an empty Vector instead of failing.
        if ("IBMP_PowerManagementService".equalsIgnoreCase(cop.getObjectName())) return IBMP_PowerManagementServiceProvider.convertFromObjectPath(cop);
        else if ("IBMP_HMC".equalsIgnoreCase(cop.getObjectName())) return IBMP_HMCProvider.convertFromObjectPath(cop);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(cop.getObjectName())) return IBMP_CEC_CSProvider.convertFromObjectPath(cop);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(cop.getObjectName())) return IBMP_LPAR_CSProvider.convertFromObjectPath(cop);
        return null;
    }

    /**
     * The result path takes its class name from the instance and its namespace from cop; cop's own
     * class name is not used. An unknown class is logged and returns null, which associatorNames
     * skips.
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath cop, InstanceInterface ii) throws CIMException {
    	
    	CIMObjectPath copr = new CIMObjectPath(ii.getClassName(), cop.getNameSpace());
        if ("IBMP_PowerManagementService".equalsIgnoreCase(ii.getClassName())) return IBMP_PowerManagementServiceProvider.makeObjectPath(copr, (IBMP_PowerManagementServiceInstance)ii);
        else if ("IBMP_HMC".equalsIgnoreCase(ii.getClassName())) return IBMP_HMCProvider.makeObjectPath(copr, (IBMP_HMCInstance)ii);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(ii.getClassName())) return IBMP_CEC_CSProvider.makeObjectPath(copr, (IBMP_CEC_CSInstance)ii);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(ii.getClassName())) return IBMP_LPAR_CSProvider.makeObjectPath(copr, (IBMP_LPAR_CSInstance)ii);
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: makeObjectPath: ClassName="+ii.getClassName());
        
    	return null;
    }
    
    /**
     * Returns null for an unrecognised class after logging it; associators drops such entries, so
     * the returned Vector can be shorter than the list from the interface.
     */
    public static CIMInstance makeInstance(InstanceInterface ii, String[] plist) throws CIMException {
        if ("IBMP_PowerManagementService".equalsIgnoreCase(ii.getClassName())) return IBMP_PowerManagementServiceProvider.makeInstance(plist,(IBMP_PowerManagementServiceInstance)ii);
        else if ("IBMP_HMC".equalsIgnoreCase(ii.getClassName())) return IBMP_HMCProvider.makeInstance(plist,(IBMP_HMCInstance)ii);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(ii.getClassName())) return IBMP_CEC_CSProvider.makeInstance(plist,(IBMP_CEC_CSInstance)ii);
        else if ("IBMP_LPAR_CS".equalsIgnoreCase(ii.getClassName())) return IBMP_LPAR_CSProvider.makeInstance(plist,(IBMP_LPAR_CSInstance)ii);
        Log.logSysOut("IBM_AssociatedPowerManagementServiceProvider: makeInstance: ClassName="+ii.getClassName());
        
        return null;
    }
    
}
