/*
 * Serves the CIM association IBM_TaggedCollection, whose instances pair an IBMP_HMC object (the
 * SystemSpecificCollection reference) with an IBMP_CEC_CS object (the MemberOfCollection
 * reference). Each read request builds a new IBM_TaggedCollectionInterface for the user named in
 * the operation context and asks it for data. The returned access-layer objects are then converted
 * to CIM instances or object paths by the static make helpers. Those helpers hand each endpoint to
 * IBMP_HMCProvider or IBMP_CEC_CSProvider, chosen by class name. Create, modify, delete and query
 * requests are refused with CIM_ERR_NOT_SUPPORTED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBM_TaggedCollectionInstance;
import com.ibm.power.sysmgt.cim.access.IBM_TaggedCollectionInterface;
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
 * Implements both the instance and the association provider contracts, so the same object answers
 * plain enumerations and association traversals for this class.
 */
public class IBM_TaggedCollectionProvider implements AssociatorProvider2, InstanceProvider2
{
    public IBM_TaggedCollectionProvider()
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: constructor()");
    }

    public void initialize(CIMOMHandle ch) throws CIMException
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: initialize()");
        // Shared provider utilities are set up here, before any request handler runs; the handlers
        // rely on ProviderUtils to map the operation context to a user name.
        ProviderUtils.initialize();
    }

    public void cleanup() throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: cleanup()");
    }

    /**
     * Looks up one association instance from its key path. Any failure, including a missing
     * instance, reaches the CIMOM as a CIMException.
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath path, CIMClass LocalClass, boolean includeQualifiers, boolean includeClassOrigin, String[] aPropertyList) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: getInstance() ->");
        CIMInstance result = null;
        
        try
        {
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            // The key references in the path are parsed into an access-layer instance, which the
            // interface then checks against current data.
            IBM_TaggedCollectionInstance instance = new IBM_TaggedCollectionInstance(path);
            // A false result means no such HMC/CEC pairing exists. That is reported as
            // CIM_ERR_NOT_FOUND, which the first catch below logs and rethrows unchanged.
            if (!ii.getInstance(instance))
                throw new CIMException("CIM_ERR_NOT_FOUND");

            // The response carries the request path's namespace into both reference values.
            result = makeInstance(path,aPropertyList,instance);
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        }
        finally
        {
            // Runs on both success and exception paths. A null result here means the lookup threw
            // before an instance was built.
            if (result == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: getInstance() return null");
            Log.logSysOut("IBM_TaggedCollectionProvider: getInstance() <-");
        }
        
        return result;
    }

    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException 
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void setInstance(OperationContext context, CIMObjectPath path, CIMInstance instance) throws CIMException 
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    public void deleteInstance(OperationContext context, CIMObjectPath path) throws CIMException 
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Returns full instances for every pairing the interface reports, in the order the list gives
     * them.
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath path, CIMClass LocalClass, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstances() ->");
        Vector v = null;
        
        try
        {
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            // Every list element is expected to be an IBM_TaggedCollectionInstance; any other
            // element type fails the cast and ends as CIM_ERR_FAILED.
            List l = ii.enumInstances();
            
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                IBM_TaggedCollectionInstance instance = (IBM_TaggedCollectionInstance)iter.next();
                CIMInstance i = makeInstance(path,propertyList,instance);
                v.add(i);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            // v stays null only when the interface call throws before the vector is created, so a
            // null here marks a failed request, not an empty one.
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstances() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstances() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstances() <-");
        }  
        
        return v;
    }

    /**
     * Same walk as enumerateInstances, but it emits key-only object paths. An empty interface
     * result gives an empty vector, never null.
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath path, CIMClass LocalClass) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstanceNames() ->");
        Vector v = new Vector();
        
        try
        {
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            List l = ii.enumInstanceNames();
            
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                IBM_TaggedCollectionInstance instance = (IBM_TaggedCollectionInstance)iter.next();
                // The request path supplies both the class name and the namespace of each returned
                // path.
                CIMObjectPath p = makeObjectPath(path,instance);
                v.add(p);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstanceNames() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstanceNames() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: enumerateInstanceNames() <-");
        }  
        
        return v;
    }

    public Vector execQuery(OperationContext context, CIMObjectPath ref, CIMClass LocalClass, String queryLang, String query) throws CIMException 
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * Returns the full CIM instances at the far end of the association from the given source
     * object.
     */
    public Vector associators(OperationContext context, CIMObjectPath objectName, CIMObjectPath assocClassName, String role,
                String resultName, String resultRole, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: associators() ->");
        Vector v = new Vector();
    	
        try
        {
            // The source endpoint is resolved from the path passed as assocClassName. Its class
            // decides whether it is an HMC or a CEC object.
            InstanceInterface sourceI = getComponentInstanceInterface(assocClassName);
            // An endpoint of any other class returns an empty vector without touching the
            // interface. The finally block still runs and logs 0 instances.
            if (sourceI == null)
                return v;
            
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            // The interface applies resultName, role and resultRole as filters and returns
            // access-layer objects of either endpoint class.
            List l = ii.associators(sourceI,resultName,role,resultRole);
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                InstanceInterface i = (InstanceInterface)iter.next();
                CIMInstance ci = makeInstance(i,propertyList);
                // makeInstance returns null for a class it does not handle; such entries are
                // skipped, so the vector can be shorter than the list.
                if (ci != null)
                    v.add(ci);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: associators() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: associators() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: associators() <-");
        }  
        
        return v;
    }

    /**
     * Name-only form of associators. Each result becomes an object path in the namespace of the
     * assocClassName path.
     */
    public Vector associatorNames(OperationContext context, CIMObjectPath objectName, CIMObjectPath assocClassName, 
            String role, String resultName, String resultRole) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: associatorNames() ->");
        Vector v = new Vector();
    	
        try
        {
            InstanceInterface sourceI = getComponentInstanceInterface(assocClassName);
            if (sourceI == null)
                return v;
            
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            List l = ii.associatorNames(sourceI,resultName,role,resultRole);
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                InstanceInterface i = (InstanceInterface)iter.next();
                // A null path means the class was neither IBMP_HMC nor IBMP_CEC_CS. The object is
                // dropped rather than added as a null entry.
                CIMObjectPath p = makeObjectPath(assocClassName,i);
                if (p != null)
                    v.add(p);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: associatorNames() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: associatorNames() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: associatorNames() <-");
        }  
        
        return v;
    }

    /**
     * Returns the association instances that reference the given endpoint, filtered only by role.
     * Unlike associators, the result class is fixed.
     */
    public Vector references(OperationContext context, CIMObjectPath objectName, CIMObjectPath assocClassName, String role,
                    boolean includeQual, boolean includeClassOrigin, String[] propertyList) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: references() ->");
        Vector v = new Vector();
        
        try
        {
            InstanceInterface sourceI = getComponentInstanceInterface(assocClassName);
            if (sourceI == null)
                return v;
            
            // Only the namespace of this path reaches the output. The reference builders take just
            // the namespace and supply their own class names.
            CIMObjectPath cop = new CIMObjectPath("IBM_TaggedCollection",assocClassName.getNameSpace());
            
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            List l = ii.references(sourceI,role);
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                IBM_TaggedCollectionInstance instance = (IBM_TaggedCollectionInstance)iter.next();
                // Each association instance gets its two references rebuilt in the namespace of
                // the assocClassName path.
                CIMInstance i = makeInstance(cop,propertyList,instance);
                v.add(i);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: references() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: references() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: references() <-");
        }  
        
        return v;
    }

    /**
     * Key-only form of references. It uses the same interface call, so both methods see the same
     * set of association instances.
     */
    public Vector referenceNames(OperationContext context, CIMObjectPath objectName, CIMObjectPath assocClassName, String role) throws CIMException 
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: referenceNames() ->");
        Vector v = new Vector();
        
        try
        {
            InstanceInterface sourceI = getComponentInstanceInterface(assocClassName);
            if (sourceI == null)
                return v;
            
            IBM_TaggedCollectionInterface ii = new IBM_TaggedCollectionInterface(ProviderUtils.getUserName(context));
            List l = ii.references(sourceI,role);
            v = new Vector(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext())
            {
                IBM_TaggedCollectionInstance instance = (IBM_TaggedCollectionInstance)iter.next();
                // The returned paths take their class name and namespace from objectName, unlike
                // references, which uses the assocClassName namespace.
                CIMObjectPath i = makeObjectPath(objectName,instance);
                v.add(i);
            }
        }
        catch (CIMException ce) 
        { 
            ce.printStackTrace();
            Log.log(ce);
            throw ce;
        }
        catch (Throwable t) 
        {
            t.printStackTrace();
            Log.log(t);      		
            throw new CIMException("CIM_ERR_FAILED");      		
        } 
        finally
        {
            if (v == null)
                Log.logSysOut("IBM_TaggedCollectionProvider: referenceNames() return null");
            else
                Log.logSysOut("IBM_TaggedCollectionProvider: referenceNames() returned "+v.size()+" instances");
            Log.logSysOut("IBM_TaggedCollectionProvider: referenceNames() <-");
        }  
        
        return v;
    }

    /**
     * Builds a key-only path for one association instance. The two keys hold reference values
     * pointing at the HMC and the CEC endpoints.
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath op, IBM_TaggedCollectionInstance instance) throws CIMException
    {
        CIMObjectPath nop = new CIMObjectPath(op.getObjectName(),op.getNameSpace());
    	
        // Each key is a nested object path produced by the component provider. For an unrecognised
        // endpoint class the nested path would be null.
        nop.addKey("SystemSpecificCollection", new CIMValue(makeObjectPath(op,instance.getSystemSpecificCollection())));
        nop.addKey("MemberOfCollection", new CIMValue(makeObjectPath(op,instance.getMemberOfCollection())));
    	
        return nop;
    }
    
    /**
     * Builds a full association instance holding the same two reference properties that
     * makeObjectPath uses as keys. The class name comes from the access-layer instance, not from
     * op.
     */
    public static CIMInstance makeInstance(CIMObjectPath op, String[] propertyList, IBM_TaggedCollectionInstance instance) throws CIMException
    {
        CIMInstance i = new CIMInstance(instance.getClassName());
    	
        i.setProperty("SystemSpecificCollection",new CIMValue(makeObjectPath(op,instance.getSystemSpecificCollection())));
        i.setProperty("MemberOfCollection",new CIMValue(makeObjectPath(op,instance.getMemberOfCollection())));
    	
        return i;
    }
    
    /**
     * Reverse of makeObjectPath: parses a key path back into an access-layer instance. Key names
     * are matched without regard to case, and unknown keys are ignored.
     */
    public static IBM_TaggedCollectionInstance convertFromObjectPath(CIMObjectPath op) throws CIMException
    {
        IBMP_HMCInstance hmcI = null;
        IBMP_CEC_CSInstance cecI = null;
        
        // When a key appears more than once, the last occurrence wins, because each match
        // overwrites the earlier value.
        Iterator iter = op.getKeys().iterator();
        while (iter.hasNext())
        {
            CIMProperty p = (CIMProperty)iter.next();
            CIMValue v = p.getValue();
	                        
            if ("SystemSpecificCollection".equalsIgnoreCase(p.getName()))
            {
                CIMObjectPath pth = (CIMObjectPath)v.getValue();
                // The SystemSpecificCollection reference must name an IBMP_HMC object; a CEC
                // reference here fails the cast and surfaces as a ClassCastException.
                hmcI = (IBMP_HMCInstance)getComponentInstanceInterface(pth);
            }
            if ("MemberOfCollection".equalsIgnoreCase(p.getName()))
            {
                CIMObjectPath pth = (CIMObjectPath)v.getValue();
                // The MemberOfCollection reference must name an IBMP_CEC_CS object, for the same
                // reason as the HMC key above.
                cecI = (IBMP_CEC_CSInstance)getComponentInstanceInterface(pth);
            }
        }
        
        // Both endpoints are required. A path missing either key, or naming an unsupported class,
        // ends in CIM_ERR_FAILED rather than a partial instance.
        if ((hmcI != null)&&(cecI != null))
            return new IBM_TaggedCollectionInstance(hmcI,cecI);
        else
            throw new CIMException("CIM_ERR_FAILED");
    }
    
    /**
     * Turns an endpoint path into its access-layer object by passing it to the matching component
     * provider. For any other class it returns null, which the association handlers treat as no
     * results.
     */
    private static InstanceInterface getComponentInstanceInterface(CIMObjectPath op) throws CIMException
    {
        Log.logSysOut("IBM_TaggedCollectionProvider: getComponentInstanceInterface(): ClassName = "+op.getObjectName());
        if ("IBMP_HMC".equalsIgnoreCase(op.getObjectName()))
            return IBMP_HMCProvider.convertFromObjectPath(op);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(op.getObjectName()))
            return IBMP_CEC_CSProvider.convertFromObjectPath(op);
        else
            return null;
    }
    
    /**
     * Builds the object path for one endpoint object. The class name comes from the object itself
     * and only the namespace comes from op.
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath op, InstanceInterface i) throws CIMException
    {
        CIMObjectPath nop = new CIMObjectPath(i.getClassName(),op.getNameSpace());
     
        // The component providers add their own keys to the fresh path. Class matching ignores
        // case, so "ibmp_hmc" selects the HMC branch.
        if ("IBMP_HMC".equalsIgnoreCase(i.getClassName()))
            return IBMP_HMCProvider.makeObjectPath(nop,(IBMP_HMCInstance)i);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(i.getClassName()))
            return IBMP_CEC_CSProvider.makeObjectPath(nop,(IBMP_CEC_CSInstance)i);
        else
            Log.logSysOut("IBM_TaggedCollectionProvider: makeObjectPath: ClassName="+i.getClassName());
            
        // Reached only for unsupported classes, after the class name has been logged. Callers must
        // expect null.
        return null;
    }

    /**
     * Builds a full CIM instance for one endpoint object. The property list is passed to the
     * matching component provider, which decides which properties to fill.
     */
    public static CIMInstance makeInstance(InstanceInterface i, String[] propertyList) throws CIMException
    {
        // Dispatch mirrors makeObjectPath: the HMC and CEC classes are handled, and any other
        // class is logged and yields null.
        if ("IBMP_HMC".equalsIgnoreCase(i.getClassName()))
            return IBMP_HMCProvider.makeInstance(propertyList,(IBMP_HMCInstance)i);
        else if ("IBMP_CEC_CS".equalsIgnoreCase(i.getClassName()))
            return IBMP_CEC_CSProvider.makeInstance(propertyList,(IBMP_CEC_CSInstance)i);
        else
            Log.logSysOut("IBM_TaggedCollectionProvider: makeInstacne: ClassName="+i.getClassName());
            
        return null;
    }
}
