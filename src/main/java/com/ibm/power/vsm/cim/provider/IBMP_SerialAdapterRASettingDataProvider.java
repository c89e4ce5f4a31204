/*
 * Serves IBMP_SerialAdapterRASettingData to a Pegasus CIM server through the JMPI instance
 * interface, for reading only. Each read turns the OperationContext into a name with
 * ProviderUtils.getUserName and asks the single helper built in the constructor for data. It then
 * converts the returned IBMP_SerialAdapterRASettingDataInstance objects into CIM instances or
 * object paths in the request's namespace. Create, set, delete and query always throw
 * CIM_ERR_NOT_SUPPORTED, and CIMExceptions from reads are logged and rethrown.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_SerialAdapterRASettingDataProviderHelper;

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

public class IBMP_SerialAdapterRASettingDataProvider 
   implements InstanceProvider2 {
 
    /**
     * Created once per provider object and shared by all requests.
     */
    private IBMP_SerialAdapterRASettingDataProviderHelper helper; 

    public IBMP_SerialAdapterRASettingDataProvider() {
        helper = new IBMP_SerialAdapterRASettingDataProviderHelper();
    }
  
    /**
     * Builds an instance from the requested path and lets the helper decide whether it exists;
     * false becomes CIM_ERR_NOT_FOUND, true yields a CIMInstance limited to propertyList.
     */
    public CIMInstance getInstance(OperationContext operationContext, 
                                       CIMObjectPath   cop,
                                       CIMClass cc,
                                       boolean localOnly,
                                       boolean includeQualifiers,
                                       String[] propertyList)
        throws CIMException {
        Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: getInstance() ->");
        CIMInstance pi = null;
        try {
            IBMP_SerialAdapterRASettingDataInstance instance = new IBMP_SerialAdapterRASettingDataInstance(cop);
            String ident = ProviderUtils.getUserName(operationContext);
            if (!helper.getInstance(ident, instance))
               throw new CIMException("CIM_ERR_NOT_FOUND");

            pi = instance.toCIMInstance(cop.getNameSpace(),
                                        propertyList);
        } catch (CIMException ce) {
            // Only CIMExceptions are logged and rethrown here; the finally block still writes the
            // exit line either way.
            Log.log(ce);
            throw ce;
        } finally {
            Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: getInstance() <-");
        }

        return pi;
    }


    /**
     * Enum method
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
                    CIMClass cimClass, boolean localOnly,
                    boolean includeQualifiers,
                    String[] propertyList) throws CIMException {
        // No class-name check is made, so any path sent to this provider is answered from the
        // helper.
        Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: enumInstances() ->");
        Vector retInstances = null;

           List properties;

           try {
               String ident = ProviderUtils.getUserName(context);
               properties = helper.enumInstances(ident);

               Iterator instProps = properties.iterator();
               // Sized to the helper's list; each element must be an
               // IBMP_SerialAdapterRASettingDataInstance because the loop casts it to that type.
               retInstances = new Vector(properties.size());

               while(instProps.hasNext() ) {
                  IBMP_SerialAdapterRASettingDataInstance props =
                          (IBMP_SerialAdapterRASettingDataInstance)instProps.next();

                  retInstances.add(props.toCIMInstance(cop.getNameSpace(),
                                                       propertyList));
               }

           } catch (CIMException ce) {
               Log.log(ce);
               throw ce;
           } finally {
               Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: enumerateInstances() <-");
           }

        return retInstances;
    }
    
    /**
     * Get Instance Name method
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath cop,
                                          CIMClass cimClass) throws CIMException {
        // Same flow as enumerateInstances but it produces object paths only, with no propertyList
        // filtering.
        Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: enumInstanceNames() ->");
        Vector refVec = new Vector();
           List properties;
           try {
               String ident = ProviderUtils.getUserName(context);
               properties = helper.enumInstanceNames(ident);

               Iterator instProps = properties.iterator();
               // The Vector is rebuilt at the list's size before it is filled, so two helper
               // entries give two paths in list order.
               refVec = new Vector(properties.size());
               while(instProps.hasNext() ) {
                 IBMP_SerialAdapterRASettingDataInstance props =
                         (IBMP_SerialAdapterRASettingDataInstance)instProps.next();

                 refVec.add(props.toCIMObjectPath(cop.getNameSpace()));
               }
           } catch (CIMException ce) {
               Log.log(ce);
               throw ce;
           } finally {
               Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider: enumerateInstanceNames() <-");
           }
        return refVec;
    }

    /**
     * Create method
     */
    public CIMObjectPath
        createInstance(OperationContext context, CIMObjectPath cop,
                        CIMInstance ci) throws CIMException {

        // Instances cannot be created through this provider; the client receives
        // CIM_ERR_NOT_SUPPORTED, as it also does for set, delete and query below.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Set method
     */
    public void setInstance(OperationContext context, CIMObjectPath cop,
                             CIMInstance ci) throws CIMException {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Delete method
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop)
                   throws CIMException {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Execute Qeury method
     */
    public Vector execQuery(OperationContext context, CIMObjectPath cop,
                    CIMClass cc, String querylang, String query)
                    throws CIMException {

        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Initialize method
     */
    public void initialize(CIMOMHandle ch) throws CIMException {
        // Prepares ProviderUtils before requests call ProviderUtils.getUserName.
        ProviderUtils.initialize();
        Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider : initialize()");
    }

    /**
     * cleanup method
     */
    public void cleanup() throws CIMException {
        // Only logs; the helper is left as it is.
        Log.logSysOut("IBMP_SerialAdapterRASettingDataProvider : cleanup()");
    }
}
