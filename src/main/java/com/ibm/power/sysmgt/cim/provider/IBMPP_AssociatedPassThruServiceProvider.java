/*
 * Exposes an association between a pass-through service and a computer system to a CIM object
 * manager, serving both the instance and the association operations of that manager's provider
 * interfaces. Each request builds a new IBMPP_AssociatedPassThruServiceInterface for the caller's
 * user name, runs one query on it, and turns the returned objects into CIMInstance or
 * CIMObjectPath values. Endpoint paths go through getComponentInstanceInterface and the other
 * providers' converters. The static makeObjectPath, makeInstance and convertFromObjectPath helpers
 * translate in both directions. Every operation rethrows CIMException unchanged, wraps any other
 * Throwable as CIM_ERR_FAILED, and logs entry and exit in a finally block.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMPP_AssociatedPassThruServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBMPP_AssociatedPassThruServiceInterface;
import com.ibm.power.sysmgt.cim.access.IBMPP_PassThruServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ComputerSystemInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

/**
 * Keeps no fields, so every call depends only on its arguments and on state inside ProviderUtils
 * set up by initialize.
 */
public class IBMPP_AssociatedPassThruServiceProvider implements AssociatorProvider2, InstanceProvider2 {
	/**
     * The constructor
     */
    
    public IBMPP_AssociatedPassThruServiceProvider() {
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: constructor()");
    }
    
	/**
	 * Initialize the provider.
	 *
	 * @param      ch An instance of a CIMOMHandle for making CIMOM requests.
	 *
	 */
    
	public void initialize(CIMOMHandle ch) throws CIMException {
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: initialize()");
        // Runs before any request is served, so the ProviderUtils user-name and conversion helpers
        // used by the methods below are ready.
        ProviderUtils.initialize();
    }
    
	/**
	 * Cleanup - called before the provider is unloaded
	 * @throws CIMException
	 */
	
	public void cleanup() throws CIMException {
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: cleanup()");
	}
    
	/**
	 * Checks that the referenced instance exists; no CIMInstance is built, so null is returned.
	 */
	
	public CIMInstance getInstance(OperationContext context, CIMObjectPath ref, 
					  			   CIMClass cc, boolean includeQualifiers, 
					  			   boolean includeClassOrigin, String [] propertyList) 
					  throws CIMException {
		
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: getInstance() ->");
    	
		// Nothing ever assigns this, so the finally block always logs the null return and the
		// method returns null whenever it does not throw.
		CIMInstance rc = null;
		try {
			// The interface is scoped to the user name taken from the operation context, so
			// lookups run on behalf of the caller.
			IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
			// Turns the two reference keys into component objects; a key that cannot be resolved
			// raises CIM_ERR_FAILED from convertFromObjectPath before any lookup happens.
			IBMPP_AssociatedPassThruServiceInstance inst = convertFromObjectPath(ref);

			// A false result means the pair is not associated, which is reported as
			// CIM_ERR_NOT_FOUND and rethrown unchanged by the catch below.
			if (!instInterface.getInstance(inst)) 
				throw new CIMException("CIM_ERR_NOT_FOUND");
		} catch (CIMException e) {
			// CIM errors, including the not-found case above, are logged and passed to the caller
			// as they are, keeping their original error text.
			e.printStackTrace();
			Log.log(e);
			throw e;
		} catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			// Any other failure, such as a ClassCastException from a key that names the wrong
			// class, is logged and reported as a generic CIM_ERR_FAILED.
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			if (rc == null) 
				Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "getInstance() return null");
			Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "getInstance() <-");
		}

		return rc;
	}

	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath ref, 
				   	    			    CIMInstance inst) throws CIMException 
	{
		// Association instances here are read-only, so create, modify, delete and query are all
		// rejected with CIM_ERR_NOT_SUPPORTED.
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");	
	}
    
    public void setInstance(OperationContext context, CIMObjectPath ref, 
    					    CIMInstance inst) throws CIMException 
    {
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
   	}
    
	public void deleteInstance(OperationContext context, CIMObjectPath ref) 
    throws CIMException 
	{
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

	public Vector enumerateInstances(OperationContext context, CIMObjectPath ref, 
									 CIMClass cc, boolean includeQualifiers, 
									 boolean includeClassOrigin, String[] propertyList) 
					throws CIMException {
	
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: enumerateInstances() ->");
        
		// Starts as null so the finally block can tell a failure before the list was fetched from
		// a normal return.
		Vector rc = null;
		
        try {
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	List instances = instInterface.enumInstances();
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
                IBMPP_AssociatedPassThruServiceInstance tmp = (IBMPP_AssociatedPassThruServiceInstance)iter.next();

               	// Each instance is rendered in the namespace of the request path and limited to
               	// the requested property list.
               	rc.add(tmp.toCIMInstance(ref.getNameSpace(), propertyList));
           	}
           	
        } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
        	Log.log(th);
            throw new CIMException("CIM_ERR_FAILED");
        } finally {
        	if (rc == null) 
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstances() return null");
            else
            	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstances() " + "returned " + rc.size() + " instances " + rc);
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstances() <-");
        }

        return rc;
    }
    
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath ref, 
    									 CIMClass cc) 
    				   throws CIMException 
    {
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: enumerateInstanceNames() ->");
        
         // Begins as an empty vector, so this method's finally block never takes the null branch.
         Vector rc = new Vector();

         try {
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	List instances = instInterface.enumInstanceNames();
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
               IBMPP_AssociatedPassThruServiceInstance tmp = (IBMPP_AssociatedPassThruServiceInstance)iter.next();

               // The names are built with the request path, so each result takes its class name
               // and namespace from ref.
               rc.add(makeObjectPath(ref, tmp));
           	}
         } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
         } finally {
        	if (rc == null) 
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstanceNames() return null");
			else
				Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstanceNames() returned " + rc.size() + " instances");
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "enumerateInstanceNames() <-");
         }

         return rc;
    }

    public Vector execQuery(OperationContext context, CIMObjectPath ref, 
    								  CIMClass cc, String query, 
                                      String queryLng) 
    				throws CIMException 
	{
    	throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    
    public Vector associators(OperationContext context, CIMObjectPath ref, 
    						CIMObjectPath objectName,
                            String resultClass, 
                            String role, String resultRole, boolean includeQualifiers,
                            boolean includeClassOrigin, String[] propertyList) 
    						throws CIMException
	{
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: associators() ->");
                
        // An empty vector is the answer when the source object is not a supported endpoint class.
        Vector rc = new Vector();

        try {
            // Only pass-through service and CEC paths resolve; any other class, for example
            // IBMP_HMC, gives null here.
            InstanceInterface param = getComponentInstanceInterface(objectName);
            // Returning from inside the try still runs the finally block, which logs zero
            // instances.
            if (param == null) return rc;
        	
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	// The role, result class and result role filters are all handed to the interface; this
        	// method does not filter by them itself.
        	List instances = instInterface.associators(param, role, resultClass, resultRole);
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
                InstanceInterface tmp = (InstanceInterface)iter.next();

                // makeInstance handles only pass-through service and CEC objects, so associated
                // IBMP_HMC objects are dropped from this result, while associatorNames does return
                // paths for them.
                CIMInstance inst = makeInstance(tmp, propertyList);
                if (inst == null)
                	continue;
                rc.add(inst);
           	}
        } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
        } finally {
        	if (rc == null)
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associators() return null");
        	else
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associators() " + "returned " + rc.size() + " instances");
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associators() <-");
        }

        return rc;
    }

    public Vector associatorNames(OperationContext context, CIMObjectPath ref, 
    							 CIMObjectPath objectName,
                                 String resultClass, 
                                 String role, String resultRole) 
    								 throws CIMException 
    {
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: associatorNames() ->");
                
        Vector rc = new Vector();

        try {
            // The same endpoint check as in associators: an unsupported source class yields an
            // empty result rather than an error.
            InstanceInterface param = getComponentInstanceInterface(objectName);
            if (param == null) return rc;
        	
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	List instances = instInterface.associatorNames(param, role, resultClass, resultRole);
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
                InstanceInterface tmp = (InstanceInterface)iter.next();
                // The source object's path supplies only the namespace; the class name of each
                // result path comes from the associated object itself.
                CIMObjectPath path = makeObjectPath(objectName, tmp);

                // makeObjectPath returns null for a class it does not recognise, and such objects
                // are skipped rather than failing the whole request.
                if (path == null)
                	continue;
                rc.add(path);
           	}
        } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
        } finally {
        	if (rc == null)
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associatorNames() return null");
        	else
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associatorNames() " + "returned " + rc.size() + " instances");
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "associatorNames() <-");
        }

        return rc;
    }
    
    public Vector references(OperationContext context, CIMObjectPath ref, 
    				   	     CIMObjectPath objectName, 
                         String role, boolean includeQualifiers, 
                         boolean includeClassOrigin, String[] propertyList) 
    						 throws CIMException 
	{
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: references() ->");
                
        Vector rc = new Vector();

        try {
            InstanceInterface param = getComponentInstanceInterface(objectName);
            if (param == null) return rc;
            CIMObjectPath myCIMObjectPath = new CIMObjectPath("IBMPP_AssociatedPassThruService", objectName.getNameSpace());
            
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	// references and referenceNames make the same call, so both return the same set of
        	// associations, only rendered differently.
        	List instances = instInterface.references(param, role);
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
               IBMPP_AssociatedPassThruServiceInstance tmp = (IBMPP_AssociatedPassThruServiceInstance)iter.next();
           
               // Instances are rendered in the namespace of the source object's path, not of the
               // request path.
               rc.add(tmp.toCIMInstance(objectName.getNameSpace(), propertyList));
           	}
        } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
        } finally {
        	if (rc == null)
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "references() return null");
        	else
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "references() " + "returned " + rc.size() + " instances");
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "references() <-");
        }

        return rc;
    }

    public Vector referenceNames(OperationContext context, CIMObjectPath ref, 
    							  CIMObjectPath objectName,
                                  String role) 
    						  throws CIMException 
	{
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: referenceNames() ->");
                
        Vector rc = new Vector();

        try {
            InstanceInterface param = getComponentInstanceInterface(objectName);
            if (param == null) return rc;	
        	
        	IBMPP_AssociatedPassThruServiceInterface instInterface = new IBMPP_AssociatedPassThruServiceInterface(ProviderUtils.getUserName(context));
        	List instances = instInterface.references(param, role);
           	rc = new Vector(instances.size());
           	Iterator iter = instances.iterator();
           	while (iter.hasNext()) {
               IBMPP_AssociatedPassThruServiceInstance tmp = (IBMPP_AssociatedPassThruServiceInstance)iter.next();

               // Unlike the instances in references, these names use the request path for class
               // name and namespace.
               rc.add(makeObjectPath(ref, tmp));
           	}
        } catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
        } catch (Throwable th) {
			th.printStackTrace();
			Log.log(th);
			throw new CIMException("CIM_ERR_FAILED");
        } finally {
        	if (rc == null)
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "referenceNames() return null");
        	else
           		Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "referenceNames() " + "returned " + rc.size() + " instances");
        	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + "referenceNames() <-");
        }

        return rc;
    }
    
    /**
     * Converts my associated stuff to a CIMObjectPath.
     * @param ref CIMObjectPath representing the class type
     * @param inst Instance to convert
     * @return the constructed CIMObjectPath
     */
    
    public static CIMObjectPath makeObjectPath(CIMObjectPath ref, IBMPP_AssociatedPassThruServiceInstance inst) throws CIMException {
        // The association path reuses the class name and namespace of ref; its two keys are
        // references to the endpoint objects.
        CIMObjectPath myCIMObjectPath = new CIMObjectPath(ref.getObjectName(), ref.getNameSpace());

        // Each key value is itself an object path, built by whichever makeObjectPath overload
        // matches the type returned by the instance's getter.
        myCIMObjectPath.addKey("ServiceProvided", new CIMValue(makeObjectPath(ref, inst.getServiceProvided())));
        myCIMObjectPath.addKey("UserOfService", new CIMValue(makeObjectPath(ref, inst.getUserOfService())));

        return myCIMObjectPath;
    }
    
    /**
     * Converts a CIMObjectPath back to my associated stuff.
     * @param ref CIMObjectPath holding the ServiceProvided and UserOfService keys
     * @return the constructed instance
     */
    
    public static IBMPP_AssociatedPassThruServiceInstance convertFromObjectPath(CIMObjectPath ref) throws CIMException 
    {
    	IBMPP_PassThruServiceInstance passThruInstance = null;
    	IBM_ComputerSystemInstance computerSystemInstance = null;

        // The keys are read in any order and matched by name without regard to case; keys with
        // other names are ignored.
        java.util.Vector keys = ref.getKeys();
        Iterator iter = keys.iterator();

        while (iter.hasNext()) {
            CIMProperty prop = (CIMProperty)iter.next();
            CIMValue val = prop.getValue();

            // The cast assumes the path resolves to a pass-through service; a path to a CEC raises
            // ClassCastException, which callers turn into CIM_ERR_FAILED.
            if ("ServiceProvided".equalsIgnoreCase(prop.getName())) 
	            passThruInstance = (IBMPP_PassThruServiceInstance)getComponentInstanceInterface((CIMObjectPath)val.getValue());
            else if ("UserOfService".equalsIgnoreCase(prop.getName())) 
            	computerSystemInstance = (IBM_ComputerSystemInstance)getComponentInstanceInterface((CIMObjectPath)val.getValue());
        }
        
        // Both keys must be present and must resolve; with either missing, or naming a class
        // getComponentInstanceInterface does not handle, the request fails.
        if (passThruInstance != null && computerSystemInstance != null)
        	return new IBMPP_AssociatedPassThruServiceInstance(passThruInstance, computerSystemInstance);
        
        throw new CIMException("CIM_ERR_FAILED");
    }

    private static InstanceInterface getComponentInstanceInterface(CIMObjectPath ref) throws CIMException {
    	// Logged before dispatch, so the log shows which class a failed or empty lookup was asked
    	// for.
    	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: getComponentInstanceInterface(): ClassName = " + ref.getObjectName());
    	// Class names are compared without regard to case, and conversion is delegated to the
    	// provider that owns each class.
    	if ("IBMPP_PassThruService".equalsIgnoreCase(ref.getObjectName())) 
    		return (InstanceInterface)IBMPP_PassThruServiceProvider.convertFromObjectPath(ref);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(ref.getObjectName())) 
			return (InstanceInterface)IBMP_CEC_CSProvider.convertFromObjectPath(ref);
    	else 
    		return null;
    }

    /**
     * Converts my associated stuff to a CIMObjectPath.
     * @param ref CIMObjectPath representing the class type
     * @param inst Instance to convert
     * @return the constructed CIMObjectPath
     */
    
    public static CIMObjectPath makeObjectPath(CIMObjectPath ref, InstanceInterface inst) throws CIMException {
        // The path takes its class from the object and only its namespace from ref; the owning
        // provider then adds that class's keys.
        CIMObjectPath myCIMObjectPath = new CIMObjectPath(inst.getClassName(), ref.getNameSpace());
        
        // Three classes are recognised here, one more than in getComponentInstanceInterface and
        // makeInstance, which both leave out IBMP_HMC.
        if ("IBMPP_PassThruService".equalsIgnoreCase(inst.getClassName())) 
        	return IBMPP_PassThruServiceProvider.makeObjectPath(myCIMObjectPath, (IBMPP_PassThruServiceInstance)inst);
        else if ("IBMP_HMC".equalsIgnoreCase(inst.getClassName())) 
        	return IBMP_HMCProvider.makeObjectPath(myCIMObjectPath, (IBMP_HMCInstance)inst);
            else if ("IBMP_CEC_CS".equalsIgnoreCase(inst.getClassName())) 
    			return IBMP_CEC_CSProvider.makeObjectPath(myCIMObjectPath, (IBMP_CEC_CSInstance)inst);   
        else	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + 
        								"makeObjectPath: ClassName=" + 
        								inst.getClassName());

       	// Reached only for an unrecognised class, after it was logged; callers such as
       	// associatorNames skip the null, while makeObjectPath for the association would store it
       	// as a key value.
       	return null;
    }

    /**
     * Copy my associated stuff to a CIMInstance.
     * @param inst the instance being converted
     * @param propertyList the properties to include
     * @return CIMInstance the constructed CIMInstance
     */
    
    public static CIMInstance makeInstance(InstanceInterface inst, String [] propertyList) 
    throws CIMException {
        // Instance building is delegated to the owning provider with the caller's property list;
        // only the pass-through service and CEC classes are recognised.
        if ("IBMPP_PassThruService".equalsIgnoreCase(inst.getClassName())) 
        	return IBMPP_PassThruServiceProvider.makeInstance(propertyList, (IBMPP_PassThruServiceInstance)inst);
       	else if ("IBMP_CEC_CS".equalsIgnoreCase(inst.getClassName())) 
	    	return IBMP_CEC_CSProvider.makeInstance(propertyList, (IBMP_CEC_CSInstance)inst);
        else	Log.logSysOut("IBMPP_AssociatedPassThruServiceProvider: " + 
        								"makeInstance: ClassName=" + 
        								inst.getClassName());
        // A null result tells associators to leave this object out instead of failing the request.
        return null;
    }


}
