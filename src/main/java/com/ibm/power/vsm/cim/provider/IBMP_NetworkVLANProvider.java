/*
 * Serves CIM get and enumerate requests for network VLANs through a shared helper that returns
 * domain instance objects. The provider turns those objects into CIM instances or object paths
 * itself, using the namespace of the request path. Each read method is synchronized, passes the
 * caller's user name to the helper first, and sets no namespace on it. CIM errors are logged and
 * rethrown unchanged, while any other throwable is logged and reported as CIM_ERR_FAILED. The
 * class implements no associator interface, and its write and query operations throw
 * CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_NetworkVLANInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_NetworkVLANProviderHelper;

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

/**
 * IBMP_NetworkVLANProvider
 * 
 * This is the Instance Provider for IBMP_NetworkVLAN, and it has
 * a method for each operation.
 * 
 * These methods get the user name from the ProviderUtils class, then
 * use an IBMP_NetworkVLANProviderHelper to perform
 * much of the work of the Provider.
 * 
 */
public class IBMP_NetworkVLANProvider implements InstanceProvider2 
{
	/**
	 * One helper serves every call; because the read methods are synchronized, one request's user
	 * name cannot be replaced by another's partway through.
	 */
	private IBMP_NetworkVLANProviderHelper vlanHelper;
	
	public IBMP_NetworkVLANProvider() {
		Log.logSysOut("IBMP_NetworkVLANProvider: constructor()");
		vlanHelper = new IBMP_NetworkVLANProviderHelper();
	}
	
	/**
	 *  Get an Instance.
	 */
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath op, CIMClass cc,
			boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException 
	{
		Log.logSysOut("IBMP_NetworkVLANProvider: getInstance() ->");
		IBMP_NetworkVLANInstance instance = null;
    	try {
			vlanHelper.setUserName(ProviderUtils.getUserName(context));
    		// The requested path seeds the instance that the helper's lookup works on; conversion
    		// to a CIM instance happens here, not in the helper.
    		instance = new IBMP_NetworkVLANInstance(op);
    		// A false lookup result becomes CIM_ERR_NOT_FOUND, which the first catch clause logs
    		// and rethrows as is rather than turning it into CIM_ERR_FAILED.
    		if( vlanHelper.getInstance(instance) && instance != null) {
    			return instance.toCIMInstance(op.getNameSpace(), propertyList);     // method may throw CIMException
    		} else {
    			throw new CIMException("CIM_ERR_NOT_FOUND");
    		}	
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} catch(Throwable t) {
			// Anything that is not a CIMException, for example a failed cast of a helper list
			// element, is logged with its own detail but reaches the caller only as
			// CIM_ERR_FAILED.
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_NetworkVLANProvider: getInstance() <-");
		}
	}//getInstance
    
	/**
	 *  Enumerate Instances.
	 */
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath op, CIMClass cc,
			boolean deep, boolean includeQualifiers, String[] propertyList) throws CIMException 
	{
		Log.logSysOut("IBMP_NetworkVLANProvider: enumInstances() ->");
		List vlanList = null;
		try {
			vlanHelper.setUserName(ProviderUtils.getUserName(context));
			// The helper gets no namespace or property list; both are applied below as each
			// element is converted.
			vlanList = vlanHelper.enumInstances();   // method may throw CIMException
			Vector vector = new Vector(vlanList.size()); // create vector with capacity of list
			// Each list element must be an IBMP_NetworkVLANInstance; conversion keeps list order,
			// and an empty list yields an empty Vector.
			for(Iterator iter = vlanList.iterator(); iter.hasNext();) {
				IBMP_NetworkVLANInstance instance = (IBMP_NetworkVLANInstance)iter.next();
				vector.add(instance.toCIMInstance(op.getNameSpace(), propertyList)); // add cim instance to vector
			}
			return vector;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} catch(Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_NetworkVLANProvider: enumInstances() <-");
		}
	}//enumInstances
    
	/**
	 *  Enumerate Instance Names.
	 */
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath op, CIMClass cc) throws CIMException 
	{
		Log.logSysOut("IBMP_NetworkVLANProvider: enumInstanceNames() ->");
		List vlanList = null;
    	try {
    		vlanHelper.setUserName(ProviderUtils.getUserName(context));
    		// Names come from the same kind of instance objects, reduced to object paths here
    		// rather than in the helper.
    		vlanList = vlanHelper.enumInstanceNames();    // method may throw CIMException
    		Vector vector = new Vector(vlanList.size()); // create vector with capacity of list
    		for(Iterator iter = vlanList.iterator(); iter.hasNext();) {
    			IBMP_NetworkVLANInstance instance = (IBMP_NetworkVLANInstance)iter.next();
    			vector.add(instance.toCIMObjectPath(op.getNameSpace())); // add cop to list
    		}
    		return vector;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} catch(Throwable t) {
			Log.log(t);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_NetworkVLANProvider: enumInstanceNames() <-");
		}
	}
    
	/**
	 *  Create Instance.
	 */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath op, 
    													CIMInstance cimInst) throws CIMException 
	{
        // Writes and queries are not supported; these methods throw without touching the helper.
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
	/**
	 *  Set Instance.
	 */
    public void setInstance(OperationContext context, CIMObjectPath op, 
    								CIMInstance cimInst) throws CIMException 
	{
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
	/**
	 *  Delete Instance.
	 */
    public void deleteInstance(OperationContext context, CIMObjectPath op) throws CIMException 
	{
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
	/**
	 *  Exec Query.
	 */
    public Vector execQuery(OperationContext context, CIMObjectPath op, CIMClass cc, 
    										String queryLanguage, String query) throws CIMException 
	{
       	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
    public void initialize(CIMOMHandle handle) throws CIMException 
    {
    	// Provider utilities are initialized before the trace line, so the trace appears only once
    	// that call has returned.
    	ProviderUtils.initialize();
		Log.logSysOut("IBMP_NetworkVLANProvider : initialize()");
	}

    public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_NetworkVLANProvider : cleanup()");
	}
}
