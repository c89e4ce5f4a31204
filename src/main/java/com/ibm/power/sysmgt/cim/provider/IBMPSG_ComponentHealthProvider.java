/*
 * Serves the IBMPSG_ComponentHealth CIM class to a Pegasus CIM server as a read-only JMPI instance
 * provider. Single lookups and enumerations work, while create, modify, delete and query fail with
 * CIM_ERR_NOT_SUPPORTED. Each request builds an IBMPSG_ComponentHealthInterface for the user name
 * in the OperationContext. The static helpers translate between CIMObjectPath keys (ProviderName,
 * SystemCreationClassName, SystemName, EventID) and IBMPSG_ComponentHealthInstance objects. Errors
 * follow one rule throughout: a CIMException is logged and rethrown as is, and any other Throwable
 * is logged and turned into CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMPSG_ComponentHealthInstance;
import com.ibm.power.sysmgt.cim.access.IBMPSG_ComponentHealthInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * Instance provider for the IBMPSG_ComponentHealth class
 *
 */
public class IBMPSG_ComponentHealthProvider implements InstanceProvider2
{
    
    /**
     * Constructor
     */
    public IBMPSG_ComponentHealthProvider()
    {
        super();
        Log.logSysOut("IBMPSG_ComponentHealthProvider: constructor()");
    }

    /**
     * The getInstance method gets the properties for a single instance. 
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean local, boolean qualifier, String[] properties) throws CIMException
    {
        Log.logSysOut("IBMPSG_ComponentHealthProvider: getInstance() ->");
        CIMInstance inst = null;

        try
        {
            // A new interface object is built per request for this caller's user name; the
            // provider itself holds no state.
            IBMPSG_ComponentHealthInterface dataAPI = new IBMPSG_ComponentHealthInterface(ProviderUtils.getUserName(context));
            // Only the four key values from the path go into data. A false result from
            // dataAPI.getInstance turns into CIM_ERR_NOT_FOUND.
            IBMPSG_ComponentHealthInstance data = convertFromObjectPath(objectPath);
            if (!dataAPI.getInstance(data))
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
            // makeInstance reads its non-key fields from this same data object after the lookup,
            // so those values are whatever data holds once dataAPI.getInstance returns.
            inst = makeInstance(properties, data);
        }
        catch(CIMException e)
        {
            // CIM_ERR_NOT_FOUND and any CIM error from the helpers pass through unchanged after
            // logging.
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            // Any other failure reaches the client only as CIM_ERR_FAILED, with the real cause
            // kept in the log. That includes a null AlertingManagedElement in makeInstance.
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            // Logged on both the normal and the exception path.
            Log.logSysOut("IBMPSG_ComponentHealthProvider: getInstance() <-");
        }
        return inst;
    }

    /** 
     * The createInstance method is not supported
     */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop, CIMInstance newObj) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    /**
     * The setInstance method is not supported
     */
    public void setInstance(OperationContext context, CIMObjectPath cop, CIMInstance newObj) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * The deleteInstance method is not supported
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    
    /**
     * The enumerateInstances method is used to list all instances
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean local, boolean qualifier, String[] properties) throws CIMException
    {
        Log.logSysOut("IBMPSG_ComponentHealthProvider: enumerateInstances() ->");
        Vector v = null;

        try
        {
            IBMPSG_ComponentHealthInterface dataAPI = new IBMPSG_ComponentHealthInterface(ProviderUtils.getUserName(context));
            // Each listed element is cast to IBMPSG_ComponentHealthInstance and turned into a full
            // instance in list order. An empty list yields an empty vector, and an element of
            // another type surfaces as CIM_ERR_FAILED.
            List data = dataAPI.enumInstances();
            v = new Vector(data.size());
            for (Iterator i = data.iterator(); i.hasNext();)
            {
                IBMPSG_ComponentHealthInstance ifd = (IBMPSG_ComponentHealthInstance) i.next();
                // The same client property list is passed to makeInstance for every element.
                v.add(makeInstance(properties, ifd));
            }
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMPSG_ComponentHealthProvider: enumerateInstances() <-");
        }
        return v;
    }

    /**
     * The enumerateInstanceNames method is used to enumerate instance names only
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath, CIMClass cls) throws CIMException
    {
        Log.logSysOut("IBMPSG_ComponentHealthProvider: enumerateInstanceNames() ->");
        // Replaced once the name list is fetched. It is never returned on failure, because both
        // catch blocks throw.
        Vector v = new Vector();

        try
        {
            IBMPSG_ComponentHealthInterface dataAPI = new IBMPSG_ComponentHealthInterface(ProviderUtils.getUserName(context));
            List data = dataAPI.enumInstanceNames();
            v = new Vector(data.size());
            for (Iterator i = data.iterator(); i.hasNext();)
            {
                IBMPSG_ComponentHealthInstance ifd = (IBMPSG_ComponentHealthInstance) i.next();
                // Name paths reuse the namespace of the incoming objectPath.
                v.add(makeObjectPath(objectPath, ifd));
            }
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMPSG_ComponentHealthProvider: enumerateInstanceNames() <-");
        }
        return v;
    }
    
    /**
     * The execQuery method is not supported
     */
    public Vector execQuery(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, String queryLang, String query) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * One time initialization steps
     */
    public void initialize(CIMOMHandle handle) throws CIMException
    {
        Log.logSysOut("IBMPSG_ComponentHealthProvider: initialize()");
        // The pass-through provider makes the same helper call from its own initialize.
        ProviderUtils.initialize();
    }

    /**
     * Nothing to clean up
     */
    public void cleanup() throws CIMException
    {
    }
    
    /**
     * Creates a CIMObjectpath from an IBMPSG_ComponentHealthInstance
     * @param op the CIMObjectPath supplying the namespace
     * @param data the IBMPSG_ComponentHealthInstance object
     * @return the new CIMObjectPath
     * @throws CIMException
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath op, IBMPSG_ComponentHealthInstance data) throws CIMException
    {
        // The class name is fixed and the namespace comes from the request path. These four keys
        // are the ones convertFromObjectPath reads back, so a key change has to be made in both
        // methods.
        CIMObjectPath ret = new CIMObjectPath("IBMPSG_ComponentHealth", op.getNameSpace());
        ret.addKey("ProviderName", new CIMValue(data.getProviderName()));
        ret.addKey("SystemCreationClassName", new CIMValue(data.getSystemCreationClassName()));
        ret.addKey("SystemName", new CIMValue(data.getSystemName()));
        ret.addKey("EventID", new CIMValue(data.getEventID()));       
        return ret;
    }   



    /**
     * Creates a CIMInstance from an IBMPSG_ComponentHealthInstance
     * @param properties the properties to export
     * @param data the IBMPSG_ComponentHealthInstance object
     * @return the new CIMInstance
     * @throws CIMException
     */
    public static CIMInstance makeInstance(String[] properties, IBMPSG_ComponentHealthInstance data) throws CIMException
    {
        // The four key properties are set on every instance, whatever list the client requested.
        CIMInstance ret = new CIMInstance(data.getClassName()); 
        ret.setProperty("ProviderName", new CIMValue(data.getProviderName()));
        ret.setProperty("SystemCreationClassName", new CIMValue(data.getSystemCreationClassName()));
        ret.setProperty("SystemName", new CIMValue(data.getSystemName()));
        ret.setProperty("EventID", new CIMValue(data.getEventID()));       
        // Each optional property is handed to ProviderUtils.setPropertyIfNeeded together with the
        // client's property list, one call per property name.
        ProviderUtils.setPropertyIfNeeded(ret, "AlertType", data.getAlertType(), properties);
        ProviderUtils.setPropertyIfNeeded(ret, "Description", data.getDescription(), properties);
        ProviderUtils.setPropertyIfNeeded(ret, "OtherAlertType", data.getOtherAlertType(), properties);
        ProviderUtils.setPropertyIfNeeded(ret, "PerceivedSeverity", data.getPerceivedSeverity(), properties);
        ProviderUtils.setPropertyIfNeeded(ret, "OtherSeverity", data.getOtherSeverity(), properties);
        // The argument is built before the helper is called. So the path is resolved even when
        // AlertingManagedElement is not requested, and a null element throws here. Its namespace
        // is fixed to root/ibmsd instead of coming from the request.
        ProviderUtils.setPropertyIfNeeded(ret, "AlertingManagedElement", data.getAlertingManagedElement().toCIMObjectPath("root/ibmsd").toString(), properties);
        ProviderUtils.setPropertyIfNeeded(ret, "UniqueSystemID", data.getUniqueSystemID(), properties);
        return ret;
    }
    

    /**
     * Creates an IBMPSG_ComponentHealthInstance from a CIMObjectPath
     * @param cop the CIMObjectPath object
     * @return the IBMPSG_ComponentHealthInstance object
     */
    public static IBMPSG_ComponentHealthInstance convertFromObjectPath(CIMObjectPath cop)
    {
        // The constructor below takes system creation class name, system name, provider name,
        // event ID, which is not the order read here. Keep the positions matched when editing, or
        // keys will be silently mixed up.
        String providerName = cop.getKeyValue("ProviderName");
        String systemCreationClassName = cop.getKeyValue("SystemCreationClassName");
        String systemName = cop.getKeyValue("SystemName");
        String eventID = cop.getKeyValue("EventID");
      
        return new IBMPSG_ComponentHealthInstance(systemCreationClassName, systemName, providerName, eventID);
    }

}
