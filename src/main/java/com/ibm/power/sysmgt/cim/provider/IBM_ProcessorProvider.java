/*
 * Answers read-only CIM requests for IBM_Processor through the Pegasus JMPI InstanceProvider2
 * contract. Each read builds an IBM_ProcessorInterface for the requesting user, taken from the
 * operation context, and gets processor records back as IBM_ProcessorInstance objects. The static
 * helpers turn those records into CIM instances or object paths, and turn a request path back into
 * a record. Create, modify, delete and query requests are rejected with CIM_ERR_NOT_SUPPORTED. The
 * read methods log entry and exit, log every failure, and report unexpected throwables as
 * CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInterface;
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
 * This is the IBM_Processor provider class.
 */
public class IBM_ProcessorProvider implements InstanceProvider2
{
	// --------------------------------
	// CONSTRUCTORS
	// --------------------------------

	/**
	 * Constructs new instance of IBM_ProcessorProvider
	 */
    public IBM_ProcessorProvider()
    {
        // The provider holds no fields, so nothing carries over between requests; each operation
        // builds its own interface object.
        Log.logSysOut("IBM_ProcessorProvider: constructor()");
    }


    // --------------------------------
    // METHODS
    // --------------------------------

    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#getInstance(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMClass, boolean, boolean, java.lang.String[])
     */
	public CIMInstance getInstance( OperationContext context,
			CIMObjectPath op,
			CIMClass cim_class,
			boolean localOnly,
			boolean includeQualifiers, String[] propertyList )
			throws CIMException
	{
        Log.logSysOut("IBM_ProcessorProvider: getInstance() ->");
        IBM_ProcessorInstance el = null;

        try
        {
        	// A new interface is made on every call with the caller's user name, so each lookup is
        	// tied to the user who made this request.
        	IBM_ProcessorInterface processorInterface = new IBM_ProcessorInterface(ProviderUtils.getUserName(context));
        	// The record starts with only the four key values from the request path, and this same
        	// object is passed on to makeInstance. Whatever getInstance leaves in it is therefore
        	// what the client receives.
        	el = convertFromObjectPath(op);
        	// A false result means no processor matched the keys. The resulting CIM_ERR_NOT_FOUND
        	// is rethrown unchanged by the CIMException handler below rather than becoming
        	// CIM_ERR_FAILED.
        	if (processorInterface.getInstance(el) == false)
        		throw new CIMException("CIM_ERR_NOT_FOUND");
        	return makeInstance(propertyList, el);
        }
        catch(CIMException e)
        {
            // CIM errors, including the not-found case above, keep their original code after being
            // logged.
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable e)
        {
            // Any other failure, runtime errors included, reaches the client only as a generic
            // CIM_ERR_FAILED. The cause is logged here but not attached to the new exception.
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            // Runs on success and on every failure path, so entry and exit log lines always pair
            // up.
            Log.logSysOut("IBM_ProcessorProvider: getInstance() <-");
        }
	}

	
    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#createInstance(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMInstance)
     */
    public CIMObjectPath createInstance( OperationContext context,
            CIMObjectPath op,
            CIMInstance ci
            )
            throws CIMException
    {
        // Processor instances are only read here, never created through CIM.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#setInstance(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMInstance)
     */
    public void setInstance( OperationContext context,
            CIMObjectPath op,
            CIMInstance ci
            )
            throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#deleteInstance(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath)
     */
    public void deleteInstance( OperationContext context,
            CIMObjectPath op
            )
            throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }


    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#enumerateInstances(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMClass, boolean, boolean, java.lang.String[])
     */
	public Vector enumerateInstances( OperationContext context,
			CIMObjectPath op,
			CIMClass cim_class,
			boolean deep,
			boolean localOnly, String[] propertyList )
			throws CIMException
	{
        Log.logSysOut("IBM_ProcessorProvider: enumerateInstances() ->");
        Vector v = null;
        try
        {
        	// Full records for every processor are fetched, and each is converted with
        	// makeInstance using the client's propertyList.
        	List l = new IBM_ProcessorInterface(ProviderUtils.getUserName(context)).enumInstances();
        	// The Vector is sized to the record count, so an empty list gives the client an empty
        	// Vector rather than null.
        	v = new Vector(l.size());
        	for (Iterator iterator = l.iterator(); iterator.hasNext();)
        	{
        		// The cast assumes the list holds only IBM_ProcessorInstance objects; anything
        		// else throws ClassCastException, which becomes CIM_ERR_FAILED.
        		IBM_ProcessorInstance element = (IBM_ProcessorInstance) iterator.next();
        		v.add(makeInstance(propertyList, element));
        	}
        	return v;
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable e)
        {
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_ProcessorProvider: enumerateInstances() <-");
        }
	}

	
    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#enumerateInstanceNames(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMClass)
     */
    public Vector enumerateInstanceNames( OperationContext context,
            CIMObjectPath op,
            CIMClass cim_class
            )
            throws CIMException
    {
        Log.logSysOut("IBM_ProcessorProvider: enumerateInstanceNames() ->");
        Vector v = new Vector();
        try
        {
        	// Only key properties are needed for names. Each record becomes an object path in the
        	// namespace of the incoming request path.
        	List l = new IBM_ProcessorInterface(ProviderUtils.getUserName(context)).enumInstanceNames();
        	v = new Vector(l.size());
        	for (Iterator iterator = l.iterator(); iterator.hasNext();)
        	{
        		IBM_ProcessorInstance element = (IBM_ProcessorInstance) iterator.next();
        		v.add(makeObjectPath(op, element));
        	}
        	return v;
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable e)
        {
            e.printStackTrace();
            Log.log(e);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBM_ProcessorProvider: enumerateInstanceNames() <-");
        }
    }


    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.InstanceProvider2#execQuery(org.pegasus.jmpi.OperationContext, org.pegasus.jmpi.CIMObjectPath, org.pegasus.jmpi.CIMClass, java.lang.String, java.lang.String)
     */
    public Vector execQuery( OperationContext context,
            CIMObjectPath op,
            CIMClass cim_class,
            String query_language,
            String query
            )
            throws CIMException
    {
        // This provider does not support the "ExecQuery" method.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.Provider#initialize(org.pegasus.jmpi.CIMOMHandle)
     */
    public void initialize( CIMOMHandle cimom
            )
            throws CIMException
    {
        Log.logSysOut("IBM_ProcessorProvider: initialize()");
        // Shared ProviderUtils setup is done here, once the broker hands the provider its CIMOM
        // handle, before the provider serves any request.
        ProviderUtils.initialize();
    }


    /**
     * @inheritDoc
     * @see org.pegasus.jmpi.Provider#cleanup()
     */
    public void cleanup()
    throws CIMException
    {
        // Intentionally blank
    }

    
	// --------------------------------
	// PUBLIC STATIC METHODS
	// --------------------------------

	public static CIMObjectPath makeObjectPath( CIMObjectPath op, IBM_ProcessorInstance element) throws CIMException
	{
        // The class name is fixed to IBM_Processor, while makeInstance takes the class name from
        // the record. The namespace is copied from the request path.
        CIMObjectPath op2 = new CIMObjectPath("IBM_Processor", op.getNameSpace());

        // These are the same four keys that convertFromObjectPath reads back, so a path built here
        // can be passed straight into getInstance.
        op2.addKey("CreationClassName",new CIMValue(element.getCreationClassName()));
        op2.addKey("SystemCreationClassName",new CIMValue(element.getSystemCreationClassName()));
        op2.addKey("SystemName",new CIMValue(element.getSystemName()));
        op2.addKey("DeviceID",new CIMValue(element.getDeviceID()));
        return op2;
	}
	
	public static CIMInstance makeInstance( String[] propertyList, IBM_ProcessorInstance element ) throws CIMException
	{
		// The instance's class name comes from the record, unlike the fixed class name used for
		// object paths.
		CIMInstance inst = new CIMInstance(element.getClassName());

        // The four key properties are set whatever propertyList asks for, so every returned
        // instance can still be identified.
        inst.setProperty("CreationClassName", new CIMValue(element.getCreationClassName()));
        inst.setProperty("SystemCreationClassName", new CIMValue(element.getSystemCreationClassName()));
        inst.setProperty("SystemName", new CIMValue(element.getSystemName()));
        inst.setProperty("DeviceID", new CIMValue(element.getDeviceID()));
        // Non-key properties go through ProviderUtils.setPropertyIfNeeded, which is given the
        // client's propertyList to decide whether each one is added.
        ProviderUtils.setPropertyIfNeeded(inst,"Role",element.getRole(), propertyList);
        ProviderUtils.setPropertyIfNeeded(inst,"Description",element.getDescription(), propertyList);
        ProviderUtils.setPropertyIfNeeded(inst,"Family",element.getFamily(), propertyList);
        ProviderUtils.setPropertyIfNeeded(inst,"ProcessorUnits",element.getProcessorUnits(), propertyList);
        return inst;
	}
	
	public static IBM_ProcessorInstance convertFromObjectPath(CIMObjectPath op)
	{
    	// Each key is read by name from the request path, in the same order makeObjectPath writes
    	// them.
    	String creationClassName = op.getKeyValue("CreationClassName");
    	String systemCreationClassName = op.getKeyValue("SystemCreationClassName");
    	String systemName = op.getKeyValue("SystemName");
    	String deviceID = op.getKeyValue("DeviceID");
		// The constructor takes the values in a different order from the reads above: system
		// creation class name, system name, creation class name, then device ID. All four are
		// strings, so a wrong order would still compile but mix up the keys.
		return new IBM_ProcessorInstance(systemCreationClassName, systemName, creationClassName, deviceID);
	}

}
