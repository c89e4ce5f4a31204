/*
 * Serves IBMP_SCSIPortSettingData to a Pegasus CIM server through the JMPI instance and associator
 * interfaces, and hands all data work to one helper created with the provider. Each request first
 * turns its OperationContext into a name with ProviderUtils.getUserName and passes that name to
 * the helper as the first argument. Lookups and enumerations convert the helper's
 * IBMP_SCSIPortSettingDataInstance objects into CIM instances or object paths in the request's
 * namespace. The four association operations return whatever Vector the helper builds. Create,
 * set, delete and query do no work, and CIMExceptions are logged and rethrown unchanged.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SCSIPortSettingDataProviderHelper;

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

public class IBMP_SCSIPortSettingDataProvider 
   implements InstanceProvider2,AssociatorProvider2 {
 
    /**
     * One helper is shared by every request on this provider object; the constructor sets it and
     * nothing replaces it.
     */
    private IBMP_SCSIPortSettingDataProviderHelper helper;
    
    public IBMP_SCSIPortSettingDataProvider() {
        helper = new IBMP_SCSIPortSettingDataProviderHelper();
    }
    
    /**
     * The requested path becomes an IBMP_SCSIPortSettingDataInstance, the helper reports whether
     * it exists, and only then is it turned into a CIMInstance cut down to propertyList;
     * localOnly, includeQualifiers and the class argument are not used.
     */
    public CIMInstance getInstance(OperationContext operationContext, 
                                   CIMObjectPath   cop,
                                   CIMClass cc,
                                   boolean localOnly,
                                   boolean includeQualifiers,
                                   String[] propertyList) throws CIMException {
    	Log.logSysOut("IBMP_SCSIPortSettingDataProvider: getInstance() ->");
        CIMInstance pi = null;
        try {
            IBMP_SCSIPortSettingDataInstance instance = new IBMP_SCSIPortSettingDataInstance(cop);
            String ident = ProviderUtils.getUserName(operationContext);
            // A false result means the helper found nothing for this path and caller name, and the
            // client receives CIM_ERR_NOT_FOUND.
            if (!helper.getInstance(ident, instance))
               throw new CIMException("CIM_ERR_NOT_FOUND");
            
            pi = instance.toCIMInstance(cop.getNameSpace(),
                                        propertyList);
        } catch (CIMException ce) {
            // Only CIMExceptions, including the NOT_FOUND one thrown above, are logged before
            // being rethrown; runtime exceptions pass through without a log entry.
            Log.log(ce);
            throw ce;
        } finally {
            // Runs on success and on failure, so each entry log line gets a matching exit line.
            Log.logSysOut("IBMP_SCSIPortSettingDataProvider: getInstance() <-");
        }
        return pi;
    }

    /**
     * Create method 
     */
    public CIMObjectPath
        createInstance(OperationContext context, CIMObjectPath cop, 
                        CIMInstance ci) throws CIMException {
        // No instance is created and the caller gets a null path; setInstance and deleteInstance
        // below likewise return without doing anything.
        return null;
    }

    /**
     * Set method 
     */
    public void setInstance(OperationContext context, CIMObjectPath cop, 
                             CIMInstance ci) throws CIMException {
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
    public Vector enumerateInstances(OperationContext context, 
                                    CIMObjectPath cop, CIMClass cimClass,
                                     boolean localOnly, boolean includeQualifiers, 
                                    String[] propertyList) throws CIMException {
    	Log.logSysOut("IBMP_SCSIPortSettingDataProvider: enumInstances() ->");
        String className = cop.getObjectName();
        Vector retInstances = null;
        
        // Enumeration answers only when the path names IBMP_SCSIPortSettingData, compared without
        // regard to case, so "ibmp_scsiportsettingdata" also matches; for any other class the
        // method logs and returns null rather than an empty Vector.
        if (className.equalsIgnoreCase("IBMP_SCSIPortSettingData")) {
            
           List properties;
           
           try {
               String ident = ProviderUtils.getUserName(context);
               // Every element of the helper's list must be an IBMP_SCSIPortSettingDataInstance,
               // because the loop casts each one to that type.
               properties = helper.enumInstances(ident);
               
               Iterator instProps = properties.iterator();
               // Capacity matches the list size, so three helper entries give a three-slot Vector
               // filled in list order.
               retInstances = new Vector(properties.size());
                  
               while(instProps.hasNext() ) {
                  IBMP_SCSIPortSettingDataInstance props =
                          ( IBMP_SCSIPortSettingDataInstance )instProps.next();
        
                  // Each instance is converted in the request's namespace and limited to
                  // propertyList, as in getInstance.
                  retInstances.add(props.toCIMInstance(cop.getNameSpace(),
                                                       propertyList));
               }
           } catch (CIMException ce) {
               Log.log(ce);
               throw ce;
           } finally {
               Log.logSysOut("IBMP_SCSIPortSettingDataProvider: enumerateInstances() <-");
           }
        } else {
            Log.logSysOut("IBMP_SCSIPortSettingDataProvider: Invalid CIM class for enumInstances");
        }
        return retInstances;
    }
    
    /**
     * EnumNames method 
     */
    public Vector enumerateInstanceNames(OperationContext context,
                                          CIMObjectPath cop, CIMClass cimClass) throws CIMException {
    	// Follows enumerateInstances, with the same case-insensitive class check and null result
    	// for other classes, but asks the helper for names and returns object paths instead of
    	// full instances.
    	Log.logSysOut("IBMP_SCSIPortSettingDataProvider: enumInstanceNames() ->");
        String className = cop.getObjectName();
        Vector refVec = null;
        if (className.equalsIgnoreCase("IBMP_SCSIPortSettingData")) {
           List properties;
           try {
               String ident = ProviderUtils.getUserName(context);
               properties = helper.enumInstanceNames(ident);
                  
              Iterator instProps = properties.iterator();
              refVec = new Vector(properties.size());
              while(instProps.hasNext() ) {
                 IBMP_SCSIPortSettingDataInstance props =
                         (IBMP_SCSIPortSettingDataInstance)instProps.next();
                       
                 // Only the path is built here, so no propertyList filtering applies.
                 refVec.add(props.toCIMObjectPath(cop.getNameSpace()));
              }
           } catch (CIMException ce) {
               Log.log(ce);
               throw ce;
           } finally {
               Log.logSysOut("IBMP_SCSIPortSettingDataProvider: enumerateInstanceNames() <-");
           }
        } else {
            Log.logSysOut("IBMP_SCSIPortSettingDataProvider: Invalid CIM class for enumInstanceNames");
        }
        return refVec;
    }
        
    /**
     * Execute Qeury method 
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop,
                    CIMClass cc, String querylang, String query)
    throws CIMException {
        // No query is answered; any query language or text gets null.
        return null;        
    }
    
    /**
     * Initialize method
     */
    public void initialize(CIMOMHandle ch) throws CIMException {
        // ProviderUtils is prepared when the CIM server initializes the provider, before the
        // requests that call ProviderUtils.getUserName.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_SCSIPortSettingDataProvider : " + "initialize()");
    }
    
    /**
     * cleanup method 
     */
    public void cleanup() throws CIMException {
        Log.logSysOut("IBMP_SCSIPortSettingDataProvider : " + "cleanup()");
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
            // The association request goes straight to the helper with the caller name;
            // includeQualifiers and includeClassOrigin are not forwarded, no entry or exit line is
            // logged, and the helper's Vector, null included, is returned as it is.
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
            // Name-only form of associators, with the same delegation and error handling and no
            // property list to pass.
            refs = helper.associatorNames(ident, cop, associationPath, associationName, 
                                              objectInstance, role);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        } 
        return refs;
    }
    
    public Vector references(OperationContext context,  
    		                 CIMObjectPath       cop, 
                             CIMObjectPath referenceClass, 
                             String role, 
                             boolean             includeQualifiers, 
                             boolean             includeClassOrigin, 
                             String[]            propertyList) throws CIMException {
        // Logs the role and the source path before delegating, because references has no entry or
        // exit log lines; includeQualifiers and includeClassOrigin are dropped.
        Log.logSysOut("In references of IBMP_SCSIPortSettingData role = " + role + " assocName = " +cop);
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
            

    public Vector referenceNames(OperationContext context, 
                                  CIMObjectPath    cop, 
                                 CIMObjectPath referenceClass, 
                                 String role) throws CIMException {
        Log.logSysOut("In referenceNames of IBMP_SCSIPortSettingData");
        Log.logSysOut("IBMP_SCSIPortSettingDataProvider: referenceNames() ->");
        Vector refs = null;
        try {
                       
            String ident = ProviderUtils.getUserName(context);
            // Name-only form of references, which passes just the source path, reference class and
            // role.
            refs = helper.referenceNames(ident, cop, referenceClass, role);
        } catch (CIMException ce) {
            Log.log(ce);
            throw ce;
        } 
        return refs;
    }
}
