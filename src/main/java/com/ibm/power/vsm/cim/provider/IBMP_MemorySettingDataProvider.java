/*
 * Answers read requests for memory setting data: looking up one instance, enumerating instances
 * and their names, and the four association queries that start from a given object path. Every
 * read method is synchronized and first passes the caller's user name from the operation context
 * to one shared helper. All of them except getInstance also set a namespace on the helper before
 * calling it. Instance and enumeration results come back from the helper ready to return.
 * associatorNames, references and referenceNames first get the association instances tied to the
 * source path from the helper, then let AssociationProviderUtils pick out paths or references.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_MemorySettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.AssociationProviderUtils;
import com.ibm.power.vsm.cim.access.IBMP_MemorySettingDataProviderHelper;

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
 * IBMP_MemorySettingDataProvider
 * 
 * This is the Instance Provider for IBMP_MemorySettingData, and it has
 * a method for each operation.
 * 
 * These methods get the user name from the ProviderUtils class, then
 * use an IBMP_MemorySettingDataProviderHelper to perform
 * much of the work of the Provider.
 * 
 */
public class IBMP_MemorySettingDataProvider implements InstanceProvider2, AssociatorProvider2 {
	/**
	 * The single helper is shared by every operation, and each call sets its user name and
	 * namespace before use while holding the provider's lock, so calls do not interleave.
	 */
	private IBMP_MemorySettingDataProviderHelper memESDHelper;
	
	/**
	 * Creates the single helper once; every later operation reuses this object rather than
	 * building its own.
	 */
	public IBMP_MemorySettingDataProvider() {
		Log.logSysOut("IBMP_MemorySettingDataProvider: constructor()");
		memESDHelper = new IBMP_MemorySettingDataProviderHelper();
	}
	
	/**
	 *  Get an Instance.
	 */
	public synchronized CIMInstance getInstance(OperationContext context, CIMObjectPath op, CIMClass cc, 
    		boolean localOnly, boolean includeQualifiers, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: getInstance() ->");
    	IBMP_MemorySettingDataInstance instance = null;
		try {
			// Unlike the other read methods, no namespace is set on the helper here; the result
			// takes its namespace from op when it is converted below.
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
    		instance = new IBMP_MemorySettingDataInstance(op);
    		// The instance built from the requested path is what the helper's lookup works on; a
    		// false result means no match and becomes CIM_ERR_NOT_FOUND.
    		if( memESDHelper.getInstance(instance) && instance != null) {
    			return instance.toCIMInstance(op.getNameSpace(), propertyList);  // method may throw CIMException
    		} else {
				throw new CIMException("CIM_ERR_NOT_FOUND");
    		} 
		} catch( CIMException cimEx ) {
			// Only CIMException is caught, logged and rethrown unchanged, the NOT_FOUND above
			// included; any other exception leaves without this log call, though the finally block
			// still writes the exit trace.
			Log.log(cimEx);
			throw cimEx;		
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: getInstance() <-");
		}
	}
     
	/**
	 *  Enumerate Instances.
	 */
	public synchronized Vector enumerateInstances(OperationContext context, CIMObjectPath op, CIMClass cc, 
			boolean deep, boolean includeQualifiers, String[] propertyList) throws CIMException 
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: enumInstances() ->");
		List esdList = null;
		try {
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
			// The helper's list is copied into the Vector without conversion, so the namespace and
			// property list are handed to the helper rather than applied here.
			memESDHelper.setNamespace(op.getNameSpace());
			esdList = memESDHelper.enumInstances(propertyList); // method may throw CIMException
			// size() is called with no null check, so this path relies on the helper returning a
			// list; sizing the Vector to it avoids regrowth while copying.
			Vector vector = new Vector(esdList.size());
			vector.addAll(esdList);
			return vector;
		} catch( CIMException cimEx ) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: enumInstances() <-");
		}
	}
    
	/**
	 *  Enumerate Instance Names.
	 */
	public synchronized Vector enumerateInstanceNames(OperationContext context, CIMObjectPath op, CIMClass cc) throws CIMException 
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: enumInstanceNames() ->");
		List instanceNames = null;
		try {
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
			// Names, like instances, are built by the helper in the namespace of op and copied
			// over as they come.
			memESDHelper.setNamespace(op.getNameSpace());
			instanceNames = memESDHelper.enumInstanceNames();
			Vector vector = new Vector(instanceNames.size());
			vector.addAll(instanceNames);
			return vector;
		} catch( CIMException cimEx ) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: enumInstanceNames() <-");
		}
	}

	/**
	 *  Associators.
	 */
    public synchronized Vector associators(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
			String assocClass, String resultClass, String resultRole, 
				boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: associators() ->");
		List assocList = null;
		try {
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
			// Here and in associatorNames the namespace is taken from the association name path,
			// but references and referenceNames take it from op.
			memESDHelper.setNamespace(assocName.getNameSpace());
			// The helper takes resultClass and resultRole before assocClass, which is not the
			// order of this method's parameters, so the arguments must stay in this order when
			// edited.
			assocList = memESDHelper.getAssociators(op, resultClass, resultRole, assocClass, propertyList);
			
			// A null list from the helper is passed back to the caller as null, not as an empty
			// Vector.
			if( assocList != null ) {
				Vector vector = new Vector(assocList.size());
				vector.addAll(assocList);
				return vector;
			}
			return null;
		} catch( CIMException cimEx ) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: associators() <-");
		}
	}
    
	/**
	 *  Associator Names.
	 */
    public synchronized Vector associatorNames(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
						String assocClass, String resultClass, String role) throws CIMException
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: associatorNames() ->");
		List assocList = null, esdList = null;
		try {
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
			memESDHelper.setNamespace(assocName.getNameSpace());
			// Looks up the association instances that involve op; the true flag is also what
			// referenceNames passes, while references passes false.
			esdList = memESDHelper.getInstancesFromCOP(op, true); 
			if (esdList != null) {
				// The association instances are narrowed to the associated object paths that match
				// resultClass, role and assocClass.
				assocList = AssociationProviderUtils.getAssociatorObjectPaths(esdList, op, resultClass, role, assocClass, true);
				Vector vector = new Vector(assocList.size());
				vector.addAll(assocList);
				return vector;
			}
			// As in associators, a null lookup result is returned as null instead of an empty
			// Vector.
			return null;
		} catch(CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: associatorNames() <-");
		}
	}
   
	/**
	 *  References.
	 */
    public synchronized Vector references(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
		String role, boolean includeQualifiers, boolean includeClassOrigin, 
												String[] propertyList) throws CIMException
	{
        Log.logSysOut("IBMP_MemorySettingDataProvider: references() ->");
        List refList = null, esdList = null;
        try {
        	memESDHelper.setUserName(ProviderUtils.getUserName(context));
        	memESDHelper.setNamespace(op.getNameSpace());
        	// Passing false here and again to getReferences is what sets this method apart from
        	// referenceNames, which runs the same steps with true in both calls.
        	esdList = memESDHelper.getInstancesFromCOP(op, false);
        	if (esdList != null) {
        		// The reference list is built from the association instances found for op and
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
			Log.logSysOut("IBMP_MemorySettingDataProvider: references() <-");
        }
	}
   
	/**
	 *  Reference Names.
	 */
    public synchronized Vector referenceNames(OperationContext context, CIMObjectPath assocName, CIMObjectPath op, 
														String role) throws CIMException
	{
		Log.logSysOut("IBMP_MemorySettingDataProvider: referenceNames() ->");
		List refList = null, esdList = null;
		try {
			memESDHelper.setUserName(ProviderUtils.getUserName(context));
			memESDHelper.setNamespace(op.getNameSpace());
			// Same lookup as associatorNames, but the result is turned into references filtered by
			// role instead of associator paths.
			esdList = memESDHelper.getInstancesFromCOP(op, true);
        	if (esdList != null) {
        		refList = AssociationProviderUtils.getReferences(esdList, op, role, true);
        		Vector vector = new Vector(refList.size());
        		vector.addAll(refList);
        		return vector;
        	}
        	return null;
		} catch (CIMException cimEx) {
			Log.log(cimEx);
			throw cimEx;
		} finally {
			Log.logSysOut("IBMP_MemorySettingDataProvider: referenceNames() <-");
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
    public void setInstance(OperationContext context, 
							CIMObjectPath op, 
								CIMInstance cimInst) throws CIMException 
	{
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
	/**
	 *  Delete Instance.
	 */
    public void deleteInstance(OperationContext context, 
    							CIMObjectPath op) throws CIMException 
	{
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
	/**
	 *  Exec Query.
	 */
    public Vector execQuery(OperationContext context, 
    						CIMObjectPath op, 
								CIMClass cc, 
									String queryLanguage, 
										String query) throws CIMException 
	{
       	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}
    
    public void initialize(CIMOMHandle handle) throws CIMException 
    {
    	// Shared provider utilities are initialized before the log line, so the trace appears only
    	// after that call returns without throwing.
    	ProviderUtils.initialize();
		Log.logSysOut("IBMP_MemorySettingDataProvider : initialize()");
	}

    /**
     * Only writes a trace line; the helper stays referenced by the provider.
     */
    public void cleanup() throws CIMException {
		Log.logSysOut("IBMP_MemorySettingDataProvider : cleanup()");
	}
}
