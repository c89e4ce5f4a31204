/*
 * Pairs each managed system, whether a whole CEC or a single LPAR, with its processor and exposes
 * that pairing to CIM callers as paths, instances and associators. Enumeration runs through
 * _enumerate, which builds every pair locally with the makeInstance overloads, and the two public
 * enumeration methods convert that list using mNamespace. makeInstancesFromCOP starts from one
 * path of a processor, LPAR or CEC, confirms the object exists and rebuilds its single pair;
 * getAssociators then takes that pair and fetches each far-end object. procIfc, lparIfc and cecIfc
 * carry the user name and must be set before use.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemProcessorInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_SystemProcessorProviderHelper
{

	private String mUserName;
	/**
	 * Set only by setNamespace; used for the output of both enumerations and of getAssociators,
	 * but not by makeInstancesFromCOP.
	 */
	private String mNamespace;
	
	/**
	 * Null after the no-argument constructor until setUserName builds them from the user name.
	 */
	private IBM_ProcessorInterface				procIfc;
	private IBMP_LPAR_CSInterface				lparIfc;
	private IBMP_CEC_CSInterface				cecIfc;
	
	public IBMP_SystemProcessorProviderHelper(String userName)
	{
		mUserName = userName;
		
		procIfc = new IBM_ProcessorInterface(mUserName);
		lparIfc = new IBMP_LPAR_CSInterface(mUserName);
		cecIfc = new IBMP_CEC_CSInterface(mUserName);
	}
	
	public IBMP_SystemProcessorProviderHelper()
	{
	}
	
	public void setUserName(String userName)
	{
		mUserName = userName;
		
		// All three are replaced at once so every later lookup runs under the new user name.
		procIfc = new IBM_ProcessorInterface(mUserName);
		lparIfc = new IBMP_LPAR_CSInterface(mUserName);
		cecIfc = new IBMP_CEC_CSInterface(mUserName);
	}
	
	public void setNamespace(String namespace)
	{
		mNamespace = namespace;
	}
	
	public String getNamespace()
	{
		return mNamespace;
	}
	
	public List enumInstanceNames() throws CIMException
	{
		// Passing null lets _enumerate cover all CECs instead of one.
		return enumInstanceNames(null);
	}

	public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance) throws CIMException
	{
		List cimObjPaths = new ArrayList();
        // Order follows _enumerate: CEC pairs come first, then one pair per LPAR.
        List instances = _enumerate(cecInstance, false);
		Iterator iter = instances.iterator();
		while (iter.hasNext())
		{
			IBMP_SystemProcessorInstance inst = (IBMP_SystemProcessorInstance)iter.next();
			CIMObjectPath cimObjPath = inst.toCIMObjectPath(mNamespace);
			cimObjPaths.add(cimObjPath);
		}
		return cimObjPaths;
	}
	
	public List enumInstances(String[] propertyNames) throws CIMException
	{
		return enumInstances(null, propertyNames);
	}

	public List enumInstances(IBMP_CEC_CSInstance cecInstance,
			String[] propertyNames) throws CIMException
	{
		List cimInstances = new ArrayList();
		
		List instances = _enumerate(cecInstance,true);
		Iterator iter = instances.iterator();
		while (iter.hasNext())
		{
			IBMP_SystemProcessorInstance inst = (IBMP_SystemProcessorInstance)iter.next();
			// The caller's property names are applied to each instance here, in mNamespace.
			CIMInstance cimInst = inst.toCIMInstance(mNamespace, propertyNames);
			cimInstances.add(cimInst);
		}
		
		return cimInstances;
	}
	
	public boolean getInstance(IBMP_SystemProcessorInstance inst)
	{
		// This holds for any non-null argument; only null falls to the logged else branch and
		// returns false.
		if (inst instanceof IBMP_SystemProcessorInstance)
		{
			// The processor end is fetched before the group type is checked, so it is queried even
			// when the group is rejected below.
			boolean valid1 = procIfc.getInstance((IBM_ProcessorInstance)(inst.getPartComponent()));
			
			boolean valid2 = false;			
			if (inst.getGroupComponent() instanceof IBMP_LPAR_CSInstance)
			{
				valid2 = lparIfc.getInstance((IBMP_LPAR_CSInstance)(inst.getGroupComponent()));
			} 
			else if (inst.getGroupComponent() instanceof IBMP_CEC_CSInstance) 
			{
				valid2 = cecIfc.getInstance((IBMP_CEC_CSInstance)(inst.getGroupComponent()));	
			}
			else 
			{
				Log.logSysOut("IBMP_SystemProcessorProviderHelper:getInstance():invalid Group Component");
				return false;
			}
			
			// Both the processor and its CEC or LPAR group must be found for the pair to be
			// reported.
			if (valid1 && valid2)
			{
				return true;
			}
			else
			{
				Log.logSysOut("IBMP_SystemProcessorProviderHelper:getInstance():invalid IBM_Processor or IBMP_LPAR_CS  or IBMP_CEC_Cs instances");
			}
		}
		else
		{
			Log.logSysOut("IBMP_SystemProcessorProviderHelper:getInstance():invalid instance");
		}
		return false;
	}
	
	public List getAssociators(CIMObjectPath instanceRef,
	            String associationClass, String resultClass,
	            String role, String[] propertyNames) throws CIMException
	{
		List cimInstances = new ArrayList();
		CIMInstance cimInstance=null;
		
		// A one-element list holding the association path, or null when the start path cannot be
		// resolved.
		List refs= makeInstancesFromCOP(instanceRef, true);
		if (refs==null)
		{
			Log.logSysOut("IBMP_SystemProcessorProviderHelper.getAssociators() : no references returned....");
			// null rather than an empty list signals that the starting object could not be
			// resolved.
			return null;		
		}
		
		// Hands the association path with the caller's association class, result class and role to
		// AssociationProviderUtils; the paths it returns are fetched one by one below.
		List gRefs = AssociationProviderUtils.getAssociatorObjectPaths(refs, instanceRef, associationClass, resultClass, role, true);
		
		
		Iterator iter = gRefs.iterator();
	    while (iter.hasNext()) 
	    {
	      CIMObjectPath oRef = (CIMObjectPath)iter.next();
	      
	      // Dispatch is by class name; unknown names and failed fetches are logged and dropped, so
	      // an empty list is possible.
	      if (oRef.getObjectName().equals("IBMP_LPAR_CS"))
	      {		      
		      IBMP_LPAR_CSInstance ref = new IBMP_LPAR_CSInstance(oRef);
		      if (lparIfc.getInstance(ref))
		      {
		    	cimInstance = ref.toCIMInstance(mNamespace, null);
		    	cimInstances.add(cimInstance);
		      }
		      else
		      {
		    	  Log.logSysOut("IBMP_SystemProcessorProviderHelper.getAssociators():  Error in getting IBMP_LPAR_CSInstance");
		      }
	      } 
	      else if (oRef.getObjectName().equals("IBM_Processor"))
	      {
	    	  IBM_ProcessorInstance ref = new IBM_ProcessorInstance(oRef);
	    	  if (procIfc.getInstance(ref))
	    	  {
	    		  cimInstance = ref.toCIMInstance(mNamespace, null);
	    		  cimInstances.add(cimInstance);
	    	  }
	    	  else
	    	  {
		    	  Log.logSysOut("IBMP_SystemProcessorProviderHelper.getAssociators():  Error in getting IBM_ProcessorInstance");
	    	  }
	      }
	      else if (oRef.getObjectName().equals("IBMP_CEC_CS"))
	      {
	    	  IBMP_CEC_CSInstance ref = new IBMP_CEC_CSInstance(oRef);
	    	  if (cecIfc.getInstance(ref))
	    	  {
	    		  cimInstance = ref.toCIMInstance(mNamespace, null);
	    		  cimInstances.add(cimInstance);
	    	  }
	    	  else
	    	  {
		    	  Log.logSysOut("IBMP_SystemProcessorProviderHelper.getAssociators():  Error in getting IBMP_CEC_CSInstance");
	    	  }
	      }
	      else 
	      {
	    	  	Log.logSysOut("IBMP_SystemProcessorProviderHelper.getAssociators():  Invalid associator path.");
	      }
	    }
		
		return cimInstances;
	}

	/**
	 * Resolves a path of class IBM_Processor, IBMP_LPAR_CS or IBMP_CEC_CS into the one processor
	 * association it belongs to, as a one-element list holding a path or, if returnObjectPath is
	 * false, an instance with all properties. Any failed fetch or other class name returns null.
	 */
	public List makeInstancesFromCOP(CIMObjectPath op, boolean returnObjectPath) throws CIMException
	{
		List cimValues = new ArrayList();
		
		// The result is built in the input path's namespace, not in mNamespace.
		String nameSpace = op.getNameSpace();	
		IBMP_SystemProcessorInstance inst = null;
		
		if (op.getObjectName().equals("IBM_Processor")) 
		{
			IBM_ProcessorInstance value = new IBM_ProcessorInstance(op);
			if (procIfc.getInstance(value)) 
			{
				String systemName = value.getSystemName();
				// A CEC system name makes a CEC group keyed by that same name; otherwise the name
				// is treated as an LPAR system name.
				if (InstanceProviderUtils.isCEC(systemName)) 
				{
					IBMP_CEC_CSInstance cecCSInst = new IBMP_CEC_CSInstance(systemName, "0", "IBMP_CEC_CS", systemName);
					inst = new IBMP_SystemProcessorInstance(cecCSInst, value);
				} 
				else 
				{
					// ProviderUtils splits the LPAR system name into the id and MTMS that key the
					// LPAR group.
					String partId = ProviderUtils.getLparIdFromSystemName(systemName);
					String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
					IBMP_LPAR_CSInstance lparCSInst = new IBMP_LPAR_CSInstance(partId, mtms, "0", "IBMP_LPAR_CS", systemName);
					inst = new IBMP_SystemProcessorInstance(lparCSInst, value);
				}
				
			} 
			else 
			{	  
				  Log.logSysOut("IBMP_SystemProcessorProviderHelper.makeInstancesFromCOP():  Error in getting IBM_ProcessorInstance");
				  // null marks failure and leaves inst null, which the guard below relies on.
				  cimValues = null;
			  }

        } 
		else if (op.getObjectName().equals("IBMP_LPAR_CS")) 
		{
            IBMP_LPAR_CSInstance lparInst = new IBMP_LPAR_CSInstance(op);
            if (lparIfc.getInstance(lparInst)) 
            {
                inst = makeInstance(lparInst);
            }
            else 
            {
 			   Log.logSysOut("IBMP_SystemProcessorProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_LPAR_CSInstance");
 			   cimValues = null;
            }
        } 
		else if (op.getObjectName().equals("IBMP_CEC_CS")) 
		{
            IBMP_CEC_CSInstance cecInstance = new IBMP_CEC_CSInstance(op);
            if (cecIfc.getInstance(cecInstance)) 
            {
                inst = makeInstance(cecInstance);
            }
            else 
            {
 			   Log.logSysOut("IBMP_SystemProcessorProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_CEC_CSInstance");
 			   cimValues = null;
            }
        } 
		else
		{
			Log.logSysOut("IBMP_SystemProcessorProviderHelper.makeInstancesFromCOP():  Invalid cim object path." + op);
			cimValues = null;
		}
		
		// Each non-null path here has set inst, so it is safe to convert.
		if (cimValues!=null)
		{
			if (returnObjectPath) cimValues.add(inst.toCIMObjectPath(nameSpace));
			else cimValues.add(inst.toCIMInstance(nameSpace, null));
		}

        return cimValues;

	}
	
	/**
	 * One pair per CEC (all of them when cec is null, otherwise only the one given), then one pair
	 * per LPAR; nothing is fetched to check existence.
	 */
	private List _enumerate(IBMP_CEC_CSInstance cec, boolean returnInstancePath)
	{
		List cimValues = new ArrayList();
		
		if (cec == null) 
		{
			List cecInstances = cecIfc.enumInstanceNames();
			Iterator iter = cecInstances.iterator();
			while (iter.hasNext()) 
			{
				IBMP_CEC_CSInstance csCecInstance = (IBMP_CEC_CSInstance)iter.next();
				IBMP_SystemProcessorInstance inst = makeInstance(csCecInstance);
				cimValues.add(inst);
			}
		}
		else
		{
			IBMP_SystemProcessorInstance inst = makeInstance(cec);
			cimValues.add(inst);
		}
		
		// Every LPAR is listed here regardless of whether a single CEC was given.
		List lparInstances = lparIfc.enumInstanceNames();
		Iterator iter = lparInstances.iterator();
		while (iter.hasNext()) 
		{
			IBMP_LPAR_CSInstance csLparInstance = (IBMP_LPAR_CSInstance)iter.next();
			IBMP_SystemProcessorInstance inst = makeInstance(csLparInstance);
			cimValues.add(inst);
		}
		
		return cimValues;
	}

	private IBMP_SystemProcessorInstance makeInstance(IBMP_CEC_CSInstance cecInstance) {
		
 		// Both key positions take the CEC's MTMS, so each CEC maps to one processor key.
 		IBM_ProcessorInstance procInst = new IBM_ProcessorInstance("IBMP_CEC_CS", cecInstance.getMTMS(), "IBM_Processor", cecInstance.getMTMS());
		
		return new IBMP_SystemProcessorInstance(cecInstance, procInst);
	}

	private IBMP_SystemProcessorInstance makeInstance(IBMP_LPAR_CSInstance csLparInstance) 
	{

		// The LPAR name is used for both key positions of the processor key.
		String lparName = csLparInstance.getName();
		
 		IBM_ProcessorInstance procInst = new IBM_ProcessorInstance("IBMP_LPAR_CS", lparName, "IBM_Processor", lparName);
		
		return new IBMP_SystemProcessorInstance(csLparInstance, procInst);
	}
	
}
