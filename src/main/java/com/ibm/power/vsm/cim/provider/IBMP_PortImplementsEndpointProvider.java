/*
 * Answers read requests for the association that links ports to endpoints: looking up one
 * instance, enumerating instances and names, and the four association queries starting from a
 * given object path. Every read method is synchronized and first passes the caller's user name to
 * one shared helper. All of them except getInstance also set a namespace on the helper. Instance,
 * enumeration and associators results come back from the helper ready to return. The name and
 * reference queries have the helper build association instances from the source path and let
 * AssociationProviderUtils filter them. Write and query operations throw CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_PortImplementsEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_PortImplementsEndpointProviderHelper;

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
 * IBMP_PortImplementsEndpointProvider
 * 
 * This is the Instance Provider for IBMP_PortImplementsEndpoint, and it has
 * a method for each operation.
 * 
 * These methods get the user name from the ProviderUtils class, then
 * use an IBMP_PortImplementsEndpointProviderHelper to perform
 * much of the work of the Provider.
 * 
 */
public class IBMP_PortImplementsEndpointProvider implements InstanceProvider2, AssociatorProvider2 {
	/**
	 * Shared by every operation; each call sets the user name, and usually the namespace, before
	 * use, and synchronized methods keep those settings from mixing between requests.
	 */
	private IBMP_PortImplementsEndpointProviderHelper portImplEndptHelper;
	
	/**
	 * Creates the helper once for the provider's lifetime.
	 */
	public IBMP_PortImplementsEndpointProvider() {
		Log.logSysOut("IBMP_PortImplementsEndpointProvider: constructor()");
		portImplEndptHelper = new IBMP_PortImplementsEndpointProviderHelper();
	}
	
	/**
	 *  Get an Instance.
	 */
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath op, CIMClass cc, 
													boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException 
	{
		Log.logSysOut("IBMP_PortImplementsEndpointProvider: getInstance() ->");
		IBMP_PortImplementsEndpointInstance instance = null;
    	try {
    		// No namespace is set on the helper for this lookup; the returned instance gets the
    		// namespace of op during conversion.
    		portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
    		instance = new IBMP_PortImplementsEndpointInstance(op);
    		// The instance built from the requested path is what the helper's lookup works on; a
    		// false result becomes CIM_ERR_NOT_FOUND.
    		if( portImplEndptHelper.getInstance(instance) && instance != null) {
    			return instance.toCIMInstance(op.getNameSpace(), propertyList);     // method may throw CIMException
    		} else {
				throw new CIMException("CIM_ERR_NOT_FOUND");	
    		}
		} catch(CIMException cimEx) {
			// Only CIMException is caught, logged and rethrown unchanged; other exceptions pass
			// out without this log call, while the finally block still writes the exit trace.
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: getInstance() <-");
		}
	}
    
	/**
	 *  Enumerate Instances.
	 */
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath op, CIMClass cc, 
		boolean deep, boolean includeQualifiers, String[] propertyList) throws CIMException 
	{
		Log.logSysOut("IBMP_PortImplementsEndpointProvider: enumInstances() ->");
		List portImplEndptList = null;
		try {
			portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
			// The helper's list goes into the Vector without conversion, so the namespace and
			// property list are given to the helper to apply.
			portImplEndptHelper.setNamespace(op.getNameSpace());
			portImplEndptList = portImplEndptHelper.enumInstances(propertyList); // method may throw CIMException
			Vector vector = new Vector(portImplEndptList.size());
			// size() is called on the list with no null check, so this path relies on the helper
			// returning a list.
			vector.addAll(portImplEndptList);
			return vector;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: enumInstances() <-");
		}
	}
    
	/**
	 *  Enumerate Instance Names.
	 */
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath op, CIMClass cc) throws CIMException 
	{
		Log.logSysOut("IBMP_PortImplementsEndpointProvider: enumInstanceNames() ->");
		List portImplEndptList = null;
	    try {
	    	portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
	    	portImplEndptHelper.setNamespace(op.getNameSpace());
	    	// Object paths come straight from the helper, built in the namespace set just above.
	    	portImplEndptList = portImplEndptHelper.enumInstanceNames();    // method may throw CIMException
	    	Vector vector = new Vector(portImplEndptList.size());
	    	vector.addAll(portImplEndptList);
	    	return vector;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: enumInstanceNames() <-");
		}
	}

	/**
	 *  Associators.
	 */
    public synchronized Vector associators(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
						String assocClass, String resultClass, String resultRole, 
							boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException 
	{
    	Log.logSysOut("IBMP_PortImplementsEndpointProvider: associators() ->");
		List assocList = null;
		try {
			portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
			// Namespace comes from the association name path here and in associatorNames;
			// references and referenceNames take it from op.
			portImplEndptHelper.setNamespace(assocName.getNameSpace());
			// The helper takes resultClass and resultRole before assocClass, which is not the
			// order of this method's parameters.
			assocList = portImplEndptHelper.getAssociators(op, resultClass, resultRole, assocClass, propertyList); // method may throw CIMException
			// A null list from the helper is handed back as null rather than an empty Vector.
			if( assocList != null) {
				Vector vector = new Vector(assocList.size());
				vector.addAll(assocList);
				return vector;
			} else {
				return null;	
			}
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: associators() <-");
		}
	}// associators()
    
	/**
	 *  Associator Names.
	 */
    public synchronized Vector associatorNames(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
			String assocClass, String resultClass, String role) throws CIMException 
	{
    	Log.logSysOut("IBMP_PortImplementsEndpointProvider: associatorNames() ->");
		List assocList = null, esdList = null;
    	try {
    		portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
    		portImplEndptHelper.setNamespace(assocName.getNameSpace());
    		// Builds the association instances that involve op; the true flag matches
    		// referenceNames, while references passes false.
    		esdList = portImplEndptHelper.makeInstancesFromCOP(op, true);    // method may throw CIMException
    		if (esdList != null) {
    			// Narrows the association instances to the associated object paths that satisfy
    			// resultClass, role and assocClass.
    			assocList = AssociationProviderUtils.getAssociatorObjectPaths(esdList, op, resultClass, role, assocClass, true);
    			Vector vector = new Vector(assocList.size());
    			vector.addAll(assocList);
    			return vector;
    		}
    		// Null from the helper is returned as null, the same as in associators.
    		return null;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: associatorNames() <-");
		}
	}// associatorNames()
    
	/**
	 *  References.
	 */
    public synchronized Vector references(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
							String role, 
								boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException 
	{
        Log.logSysOut("IBMP_PortImplementsEndpointProvider: references() ->");
        List refList = null, esdList = null;
        try{
        	portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
        	portImplEndptHelper.setNamespace(op.getNameSpace());
        	// Passing false here and again to getReferences is the only difference from
        	// referenceNames, which runs the same steps with true.
        	esdList = portImplEndptHelper.makeInstancesFromCOP(op, false);    // method may throw CIMException
        	if (esdList != null) {
        		// The reference list is drawn from the association instances built for op and
        		// filtered by role.
        		refList = AssociationProviderUtils.getReferences(esdList, op, role, false);
        		Vector vector = new Vector(refList.size());
        		vector.addAll(refList);
        		return vector;
        	}
        	return null;
        } catch (CIMException cimEx) {
        	Log.log(cimEx);
        	throw cimEx;
        } finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: references() <-");
        }
	}
    
	/**
	 *  Reference Names.
	 */
    public synchronized Vector referenceNames(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
    															String role) throws CIMException 
	{
		Log.logSysOut("IBMP_PortImplementsEndpointProvider: referenceNames() ->");
		List refList = null, esdList = null;
		try{
			portImplEndptHelper.setUserName(ProviderUtils.getUserName(context));
			portImplEndptHelper.setNamespace(op.getNameSpace());
			esdList = portImplEndptHelper.makeInstancesFromCOP(op, true);    // method may throw CIMException
			if (esdList != null) {
				// Same construction as associatorNames, but the instances are reduced to
				// references by role instead of associator paths.
				refList = AssociationProviderUtils.getReferences(esdList, op, role, true);
				Vector vector = new Vector(refList.size());
				vector.addAll(refList);
				return vector;
			}
			return null;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_PortImplementsEndpointProvider: referenceNames() <-");
		}
	}
    
	/**
	 *  Create Instance.
	 */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath op, 
    													CIMInstance cimInst) throws CIMException 
	{
        // No write operation is offered; create, modify, delete and query each throw
        // CIM_ERR_NOT_SUPPORTED without touching the helper.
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
    	// Shared provider utilities are set up before the trace line, so the trace appears only
    	// after that call has returned without throwing.
    	ProviderUtils.initialize();
		Log.logSysOut("IBMP_PortImplementsEndpointProvider : initialize()");
	}

    /**
     * Only writes a trace line; nothing held by the provider is released.
     */
    public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_PortImplementsEndpointProvider : cleanup()");
	}
}
