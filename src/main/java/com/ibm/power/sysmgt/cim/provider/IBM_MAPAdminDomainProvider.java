/*
 * Serves the IBM_MAPAdminDomain CIM class as a read-only instance provider. getInstance and both
 * enumerations build an IBM_MAPAdminDomainInterface for the caller's user name and turn the
 * access-layer instances it returns into CIM instances or object paths. Create, set, delete and
 * query are refused with CIM_ERR_NOT_SUPPORTED. makeObjectPath and convertFromObjectPath use the
 * same two keys, CreationClassName and Name, so a path from enumerateInstanceNames can be passed
 * back to getInstance. Each supported call logs entry and exit, rethrows a CIMException unchanged
 * and reports any other Throwable as CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBM_MAPAdminDomainInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MAPAdminDomainInterface;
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
public class IBM_MAPAdminDomainProvider implements InstanceProvider2{
	
	public IBM_MAPAdminDomainProvider() {Log.logSysOut("IBM_MAPAdminDomainProvider: constructor()");}
	
	/**
	 * Rebuilds an access-layer object from the request path's keys and asks the interface to fill
	 * it. A false return becomes CIM_ERR_NOT_FOUND, which the CIMException catch below logs and
	 * rethrows as it is, so it is not turned into CIM_ERR_FAILED. The class argument and the two
	 * boolean flags are not read.
	 */
	public CIMInstance getInstance(OperationContext inContext, CIMObjectPath path, CIMClass inCIMClass, boolean local, boolean bln1, String[] properties) throws CIMException
	{	Log.logSysOut("IBM_MAPAdminDomainProvider: getInstance() ->");
		CIMInstance result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	// A fresh interface is built on every request and bound to the caller's user name; the
        	// provider itself keeps no fields between calls.
        	IBM_MAPAdminDomainInterface domainIfc=new IBM_MAPAdminDomainInterface(user);
        	final IBM_MAPAdminDomainInstance ref = convertFromObjectPath(path);
	  	    boolean isGet = domainIfc.getInstance(ref);
	  	    if (isGet) { 
	            result = makeInstance(properties, ref);
	        }
	        else{ throw new CIMException("CIM_ERR_NOT_FOUND");}
	        return result;
        }
        catch (CIMException cim){cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MAPAdminDomainProvider: getInstance() <-");}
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
	 * Returns one CIM instance for each element of enumInstances(), in list order, and an empty
	 * list gives an empty Vector. Only the property list is passed on; the path, class and flag
	 * arguments are not used.
	 */
	public Vector enumerateInstances(OperationContext inContext, CIMObjectPath arg1, CIMClass arg2, boolean arg3, boolean arg4, String[] properties)throws CIMException
	{   Log.logSysOut("IBM_MAPAdminDomainProvider: enumerateInstances() ->");
		Vector result;
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MAPAdminDomainInterface domainIfc=new IBM_MAPAdminDomainInterface(user);
        	List<IBM_MAPAdminDomainInstance> resultEnum = domainIfc.enumInstances();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MAPAdminDomainInstance instanceEnum : resultEnum)
	            result.add(makeInstance(properties, instanceEnum));
	        return result;
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
		finally{Log.logSysOut("IBM_MAPAdminDomainProvider: enumerateInstances() <-");}
    }
    /**
     * Builds only object paths, from enumInstanceNames(), in the namespace of the request path.
     * The result is returned after the finally block, and that point is reached only when nothing
     * was thrown.
     */
    public Vector enumerateInstanceNames(OperationContext inContext, CIMObjectPath path, CIMClass cimClass) throws CIMException
    {   Log.logSysOut("IBM_MAPAdminDomainProvider: enumerateInstanceNames() ->");
        Vector result = new Vector();
        CIMException cimEx = null;
        try{   String user = ProviderUtils.getUserName(inContext);
        	IBM_MAPAdminDomainInterface oserver1=new IBM_MAPAdminDomainInterface(user);
        	List<IBM_MAPAdminDomainInstance> resultEnum = oserver1.enumInstanceNames();
        	result = new Vector(resultEnum.size());
	  	    for (IBM_MAPAdminDomainInstance instanceEnum : resultEnum)
	            result.add(makeObjectPath(path, instanceEnum));
        }
        catch (CIMException cim){   cimEx = cim;   cim.printStackTrace();   Log.log(cim);   throw cim;}
        catch (Throwable th){   th.printStackTrace();   Log.log(th);   cimEx = new CIMException("CIM_ERR_FAILED");   throw cimEx;}
        finally{Log.logSysOut("IBM_MAPAdminDomainProvider: enumerateInstanceNames() <-");}return result;
    }
	@Override
	public Vector execQuery(OperationContext arg0, CIMObjectPath arg1,
			CIMClass arg2, String arg3, String arg4) throws CIMException
	{  throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
	/**
	 * The CIMOM handle is not stored; only the shared ProviderUtils setup runs.
	 */
	@Override
	public void initialize(CIMOMHandle handle) throws CIMException
	{  Log.logSysOut("IBM_MAPAdminDomainProvider: initialize()");
	   ProviderUtils.initialize();
	}
	
	public void cleanup() throws CIMException {}

    /**
     * Uses the fixed class name IBM_MAPAdminDomain and the host path's namespace. A key renamed
     * here must also be renamed in convertFromObjectPath, or the paths this method returns will no
     * longer resolve in getInstance.
     */
    public static CIMObjectPath makeObjectPath(
         CIMObjectPath hostPath,
         IBM_MAPAdminDomainInstance moi)
                throws CIMException
    {
         CIMObjectPath domainPath = new CIMObjectPath(
                "IBM_MAPAdminDomain",
                hostPath.getNameSpace());
         domainPath.addKey("CreationClassName",    /* key */
                new CIMValue(moi.getCreationClassName()));
         domainPath.addKey("Name",    /* key */
                new CIMValue(moi.getName()));
         return domainPath;
    }

    /**
     * The requested property list is ignored, so both key properties are always set. The class
     * name comes from the access object rather than from the fixed name used in makeObjectPath.
     */
    public static CIMInstance makeInstance(String[] propertiesList,
                                     IBM_MAPAdminDomainInstance moi) throws CIMException
    {   CIMInstance result = new CIMInstance(moi.getClassName());
        result.setProperty("CreationClassName", new CIMValue(moi.getCreationClassName()));
        result.setProperty("Name", new CIMValue(moi.getName()));
        return result;
    }
    public static IBM_MAPAdminDomainInstance convertFromObjectPath(CIMObjectPath objPath)
    {   String CreationClassName = objPath.getKeyValue("CreationClassName");
        String Name = objPath.getKeyValue("Name");
        return new IBM_MAPAdminDomainInstance(CreationClassName, Name);
    }
}
