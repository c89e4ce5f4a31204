/*
 * Serves the IBM_MemoryCapacity CIM class as a read-only instance provider. getInstance and both
 * enumerations create an IBM_MemoryCapacityInterface for the caller's user and turn the instances
 * it returns into CIM instances or object paths. Create, set, delete and query answer
 * CIM_ERR_NOT_SUPPORTED. Instances are keyed by Name and a numeric MemoryType: makeObjectPath
 * writes these keys and convertFromObjectPath reads them back, so names from
 * enumerateInstanceNames can be given to getInstance. Each supported call logs entry and exit,
 * rethrows CIMExceptions unchanged and reports any other Throwable as CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_MemoryCapacityInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryCapacityInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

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
import org.pegasus.jmpi.UnsignedInt16;

@SuppressWarnings("unchecked")
public class IBM_MemoryCapacityProvider implements InstanceProvider2{

	public IBM_MemoryCapacityProvider() {Log.logSysOut("IBM_MemoryCapacityProvider: constructor()");}

	/**
	 * A false return from the interface leads to CIM_ERR_NOT_FOUND, which passes through the
	 * CIMException catch unchanged. A failure while converting the keys, such as one raised by the
	 * UnsignedInt16 constructor, is caught by the Throwable clause and reported as CIM_ERR_FAILED.
	 */
	public CIMInstance getInstance(OperationContext inContext, CIMObjectPath path, CIMClass inCIMClass, boolean local, boolean bln1, String[] properties) throws CIMException
	{	Log.logSysOut("IBM_MemoryCapacityProvider: getInstance() ->");
		CIMInstance result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	// A new interface is made for each request and bound to the caller's user name, so
        	// nothing is cached between calls.
        	IBM_MemoryCapacityInterface capacityIfc=new IBM_MemoryCapacityInterface(user);
        	final IBM_MemoryCapacityInstance ref = convertFromObjectPath(path);
	  	    boolean isGet = capacityIfc.getInstance(ref);
	  	    if (isGet) { 
	            result = makeInstance(properties, ref);
	        }
	        else{ throw new CIMException("CIM_ERR_NOT_FOUND");}
	        return result;
        }
        catch (CIMException cim){cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MemoryCapacityProvider: getInstance() <-");}
    }
	@Override
	public CIMObjectPath createInstance(OperationContext arg0,
			CIMObjectPath arg1, CIMInstance arg2) throws CIMException
	{  throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	@Override
	public void setInstance(OperationContext arg0, CIMObjectPath arg1,
			CIMInstance arg2) throws CIMException
	{  throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	@Override
	public void deleteInstance(OperationContext arg0, CIMObjectPath arg1)
			throws CIMException
	{ throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	/**
	 * Builds one instance per element of enumInstances() and passes the requested property list on
	 * for the non-key properties. An empty list yields an empty Vector.
	 */
	public Vector enumerateInstances(OperationContext inContext, CIMObjectPath arg1, CIMClass arg2, boolean arg3, boolean arg4, String[] properties)throws CIMException
	{   Log.logSysOut("IBM_MemoryCapacityProvider: enumerateInstances() ->");
		Vector result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MemoryCapacityInterface capacityIfc=new IBM_MemoryCapacityInterface(user);
        	List<IBM_MemoryCapacityInstance> resultEnum = capacityIfc.enumInstances();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MemoryCapacityInstance instanceEnum : resultEnum)
	            result.add(makeInstance(properties, instanceEnum));
	        return result;
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
		finally{Log.logSysOut("IBM_MemoryCapacityProvider: enumerateInstances() <-");}
    }
    /**
     * Produces only object paths, from enumInstanceNames(), in the request path's namespace. The
     * Vector is returned after the finally block, which is reached only when nothing was thrown.
     */
    public Vector enumerateInstanceNames(OperationContext inContext, CIMObjectPath path, CIMClass cimClass) throws CIMException
    {   Log.logSysOut("IBM_MemoryCapacityProvider: enumerateInstanceNames() ->");
        Vector result = new Vector();
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MemoryCapacityInterface oserver1=new IBM_MemoryCapacityInterface(user);
        	List<IBM_MemoryCapacityInstance> resultEnum = oserver1.enumInstanceNames();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MemoryCapacityInstance instanceEnum : resultEnum)
	            result.add(makeObjectPath(path, instanceEnum));
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MemoryCapacityProvider: enumerateInstanceNames() <-");}return result;
    }
	@Override
	public Vector execQuery(OperationContext arg0, CIMObjectPath arg1,
			CIMClass arg2, String arg3, String arg4) throws CIMException
	{  throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	/**
	 * The CIMOM handle is not kept; only the shared ProviderUtils setup runs.
	 */
	@Override
	public void initialize(CIMOMHandle handle) throws CIMException
	{  Log.logSysOut("IBM_MemoryCapacityProvider: initialize()");
	   ProviderUtils.initialize();
	}

	public void cleanup() throws CIMException {}

    /**
     * MemoryType is stored as the CIMValue of getMemoryType(). convertFromObjectPath reads it back
     * as a string and wraps it in UnsignedInt16, so both methods must agree on this key for a path
     * to round-trip.
     */
    public static CIMObjectPath makeObjectPath(
         CIMObjectPath hostPath,
         IBM_MemoryCapacityInstance moi)
                throws CIMException
    {
         CIMObjectPath opStore = new CIMObjectPath(
                "IBM_MemoryCapacity",
                hostPath.getNameSpace());
         opStore.addKey("Name",    /* key */
                new CIMValue(moi.getName()));
         opStore.addKey("MemoryType",    /* key */
                 new CIMValue(moi.getMemoryType()));
         return opStore;
    }

    /**
     * Name and MemoryType are set whatever the list asks for. Description and
     * MaximumMemoryCapacity go through ProviderUtils.setPropertyIfNeeded together with the
     * requested list. The class name comes from the access object, not from the fixed name in
     * makeObjectPath.
     */
    public static CIMInstance makeInstance(String[] propertiesList,
                                     IBM_MemoryCapacityInstance moi) throws CIMException
    {   CIMInstance result = new CIMInstance(moi.getClassName());
        result.setProperty("Name", new CIMValue(moi.getName()));
        result.setProperty("MemoryType", new CIMValue(moi.getMemoryType()));
        ProviderUtils.setPropertyIfNeeded(result, "Description", moi.getDescription(), propertiesList);
        ProviderUtils.setPropertyIfNeeded(result, "MaximumMemoryCapacity", moi.getMaximumMemoryCapacity(), propertiesList);
        return result;
    }
    /**
     * Both keys are read as strings, and MemoryType is then converted with the UnsignedInt16
     * string constructor.
     */
    public static IBM_MemoryCapacityInstance convertFromObjectPath(CIMObjectPath objPath)
    {   String Name = objPath.getKeyValue("Name");
        String MemoryType = objPath.getKeyValue("MemoryType");
        return new IBM_MemoryCapacityInstance(Name, new UnsignedInt16(MemoryType));
    }
}
