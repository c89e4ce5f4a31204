/*
 * Exposes IBM_Memory as a read-only CIM instance provider. getInstance and both enumerations
 * create an IBM_MemoryInterface for the caller's user name and map each access-layer instance it
 * returns to a CIM instance or object path. Create, set, delete and query fail with
 * CIM_ERR_NOT_SUPPORTED. Memory is identified by four keys, CreationClassName,
 * SystemCreationClassName, SystemName and DeviceID, which makeObjectPath writes and
 * convertFromObjectPath reads back, so any name from enumerateInstanceNames can be handed to
 * getInstance. Supported calls log entry and exit, rethrow CIMExceptions unchanged and turn other
 * Throwables into CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_MemoryInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInterface;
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

@SuppressWarnings("unchecked")
public class IBM_MemoryProvider implements InstanceProvider2{
	
	public IBM_MemoryProvider() {Log.logSysOut("IBM_MemoryProvider: constructor()");}
	
	/**
	 * Fills an access-layer object rebuilt from the four path keys. A false return becomes
	 * CIM_ERR_NOT_FOUND, which the CIMException catch rethrows as it is. The class argument and
	 * the two boolean flags are not read.
	 */
	public CIMInstance getInstance(OperationContext inContext, CIMObjectPath path, CIMClass inCIMClass, boolean local, boolean bln1, String[] properties) throws CIMException
	{	Log.logSysOut("IBM_MemoryProvider: getInstance() ->");
		CIMInstance result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	// The interface is created afresh for each request and tied to the caller's user name;
        	// the provider holds no per-call state.
        	IBM_MemoryInterface memoryIfc=new IBM_MemoryInterface(user);
        	final IBM_MemoryInstance ref = convertFromObjectPath(path);
	  	    boolean isGet = memoryIfc.getInstance(ref);
	  	    if (isGet) { 
	            result = makeInstance(properties, ref);
	        }
	        else{ throw new CIMException("CIM_ERR_NOT_FOUND");}
	        return result;
        }
        catch (CIMException cim){cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MemoryProvider: getInstance() <-");}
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
	 * Returns one CIM instance per element of enumInstances(), keeping list order, and passes the
	 * requested property list on for BlockSize, Description and NumberOfBlocks. An empty list
	 * gives an empty Vector.
	 */
	public Vector enumerateInstances(OperationContext inContext, CIMObjectPath arg1, CIMClass arg2, boolean arg3, boolean arg4, String[] properties)throws CIMException
	{   Log.logSysOut("IBM_MemoryProvider: enumerateInstances() ->");
		Vector result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MemoryInterface memoryIfc=new IBM_MemoryInterface(user);
        	List<IBM_MemoryInstance> resultEnum = memoryIfc.enumInstances();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MemoryInstance instanceEnum : resultEnum)
	            result.add(makeInstance(properties, instanceEnum));
	        return result;
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
		finally{Log.logSysOut("IBM_MemoryProvider: enumerateInstances() <-");}
    }
    /**
     * Builds object paths only, from enumInstanceNames(), in the namespace of the incoming path.
     * The return after the finally block is reached only when no exception escaped the try.
     */
    public Vector enumerateInstanceNames(OperationContext inContext, CIMObjectPath path, CIMClass cimClass) throws CIMException
    {   Log.logSysOut("IBM_MemoryProvider: enumerateInstanceNames() ->");
        Vector result = new Vector();
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MemoryInterface oserver1=new IBM_MemoryInterface(user);
        	List<IBM_MemoryInstance> resultEnum = oserver1.enumInstanceNames();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MemoryInstance instanceEnum : resultEnum)
	            result.add(makeObjectPath(path, instanceEnum));
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MemoryProvider: enumerateInstanceNames() <-");}return result;
    }
	@Override
	public Vector execQuery(OperationContext arg0, CIMObjectPath arg1,
			CIMClass arg2, String arg3, String arg4) throws CIMException
	{  throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	/**
	 * Ignores the CIMOM handle and runs only the shared ProviderUtils setup.
	 */
	@Override
	public void initialize(CIMOMHandle handle) throws CIMException
	{  Log.logSysOut("IBM_MemoryProvider: initialize()");
	   ProviderUtils.initialize();
	}
	
	public void cleanup() throws CIMException {}

    /**
     * The path uses the fixed class name IBM_Memory and the host path's namespace. All four keys
     * must stay in step with convertFromObjectPath so that getInstance can resolve every path
     * returned here.
     */
    public static CIMObjectPath makeObjectPath(
         CIMObjectPath hostPath,
         IBM_MemoryInstance moi)
                throws CIMException
    {
         CIMObjectPath memoryPath = new CIMObjectPath(
                "IBM_Memory",
                hostPath.getNameSpace());
         memoryPath.addKey("CreationClassName",    /* key */
                new CIMValue(moi.getCreationClassName()));
         memoryPath.addKey("SystemCreationClassName",    /* key */
                 new CIMValue(moi.getSystemCreationClassName()));
         memoryPath.addKey("SystemName",    /* key */
                  new CIMValue(moi.getSystemName()));
         memoryPath.addKey("DeviceID",    /* key */
                   new CIMValue(moi.getDeviceID()));
         return memoryPath;
    }

    /**
     * The four key properties are always set, while BlockSize, Description and NumberOfBlocks go
     * through ProviderUtils.setPropertyIfNeeded together with the requested list. The class name
     * comes from the access object rather than from the fixed name used in makeObjectPath.
     */
    public static CIMInstance makeInstance(String[] propertiesList,
                                     IBM_MemoryInstance moi) throws CIMException
    {   CIMInstance result = new CIMInstance(moi.getClassName());
        result.setProperty("CreationClassName", new CIMValue(moi.getCreationClassName()));
        result.setProperty("SystemCreationClassName", new CIMValue(moi.getSystemCreationClassName()));
        result.setProperty("SystemName", new CIMValue(moi.getSystemName()));
        result.setProperty("DeviceID", new CIMValue(moi.getDeviceID()));
        ProviderUtils.setPropertyIfNeeded(result, "BlockSize", moi.getBlockSize(), propertiesList);
        ProviderUtils.setPropertyIfNeeded(result, "Description", moi.getDescription(), propertiesList);
        ProviderUtils.setPropertyIfNeeded(result, "NumberOfBlocks", moi.getNumberOfBlocks(), propertiesList);
        return result;
    }
    /**
     * The keys are read in path order, but the IBM_MemoryInstance constructor takes them in a
     * different order.
     */
    public static IBM_MemoryInstance convertFromObjectPath(CIMObjectPath objPath)
    {   String CreationClassName = objPath.getKeyValue("CreationClassName");
        String SystemCreationClassName = objPath.getKeyValue("SystemCreationClassName");
        String SystemName = objPath.getKeyValue("SystemName");
        String DeviceID = objPath.getKeyValue("DeviceID");
        // The constructor expects the system keys first, then CreationClassName, then DeviceID.
        // Reordering these arguments to match the reads above would store the values in the wrong
        // fields.
        return new IBM_MemoryInstance(SystemCreationClassName, SystemName, CreationClassName, DeviceID);
    }
}
