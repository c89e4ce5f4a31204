/*
 * Builds the association between a managed system and its memory, where the system is either a
 * whole CEC or one LPAR, and hands it to CIM callers as object paths, full instances and
 * associator lists. _enumerate pairs each CEC and each LPAR with a memory key made by one of the
 * two makeInstance overloads, and enumInstanceNames and enumInstances turn that list into paths or
 * instances in mNamespace. makeInstancesFromCOP goes the other way, from one path of either end or
 * of the memory itself, and getAssociators uses it to find and fetch the objects on the far side.
 * The three interface objects are created from the user name and must exist before any of this
 * runs.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemMemoryInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_SystemMemoryProviderHelper
{

	private String mUserName;
	/**
	 * Namespace given to everything built by enumInstanceNames, enumInstances and getAssociators;
	 * it stays null until setNamespace is called.
	 */
	private String mNamespace;
	
	/**
	 * All three are built from mUserName by the one-argument constructor or by setUserName; after
	 * the no-argument constructor they stay null, so setUserName has to come before any other call
	 * that uses them.
	 */
	private IBM_MemoryInterface					memIfc;
	private IBMP_LPAR_CSInterface				lparIfc;
	private IBMP_CEC_CSInterface				cecIfc;
	
	public IBMP_SystemMemoryProviderHelper(String userName)
	{
		mUserName = userName;
		
		memIfc = new IBM_MemoryInterface(mUserName);
		lparIfc = new IBMP_LPAR_CSInterface(mUserName);
		cecIfc = new IBMP_CEC_CSInterface(mUserName);
	}
	
	public IBMP_SystemMemoryProviderHelper()
	{
	}
	
	public void setUserName(String userName)
	{
		mUserName = userName;
		
		// Rebuilding all three together keeps every lookup tied to the same user name.
		memIfc = new IBM_MemoryInterface(mUserName);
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
		// A null CEC makes _enumerate include every CEC that cecIfc reports rather than a single
		// one.
		return enumInstanceNames(null);
	}

	public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance) throws CIMException
	{
		List cimObjPaths = new ArrayList();
		
        // With 2 CECs and 5 LPARs this yields 7 paths for a null CEC, and 6 (the given CEC plus
        // all 5 LPARs) when one CEC is passed.
        List instances = _enumerate(cecInstance, false);
		Iterator iter = instances.iterator();
		while (iter.hasNext())
		{
			IBMP_SystemMemoryInstance inst = (IBMP_SystemMemoryInstance)iter.next();
			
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
			IBMP_SystemMemoryInstance inst = (IBMP_SystemMemoryInstance)iter.next();
			
			// propertyNames goes to toCIMInstance unchanged, so the caller's property list applies
			// to each instance.
			CIMInstance cimInst = inst.toCIMInstance(mNamespace, propertyNames);
			cimInstances.add(cimInst);
		}
		
		return cimInstances;
	}
	
	public boolean getInstance(IBMP_SystemMemoryInstance inst)
	{
		
		// For a non-null argument this test always passes; a null argument fails it and reaches
		// the final return false.
		if (inst instanceof IBMP_SystemMemoryInstance)
		{
			// The memory part is looked up first, so this lookup happens even when the group
			// component below is neither an LPAR nor a CEC.
			boolean valid1 = memIfc.getInstance((IBM_MemoryInstance)(inst.getPartComponent()));
			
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
				Log.logSysOut("IBMP_SystemMemoryProviderHelper:getInstance():invalid Group Component");
				return false;
			}
			
			// The association counts as present only when both ends can be fetched; either failure
			// is logged and gives false.
			if (valid1 && valid2)
			{
				return true;
			}
			else
			{
				Log.logSysOut("IBMP_SystemMemoryProviderHelper:getInstance():invalid IBM_Memory or IBMP_LPAR_CS  or IBMP_CEC_Cs instances");
			}
		}
		else
		{
			Log.logSysOut("IBMP_SystemMemoryProviderHelper:getInstance():invalid instance");
		}
		
		return false;
	}
	
	public List getAssociators(CIMObjectPath instanceRef,
	            String associationClass, String resultClass,
	            String role, String[] propertyNames) throws CIMException
	{
		List cimInstances = new ArrayList();
		CIMInstance cimInstance=null;
		
		// With returnObjectPath true this yields a one-element list holding the association path,
		// or null when the starting object cannot be resolved.
		List refs= makeInstancesFromCOP(instanceRef, true);
		if (refs==null)
		{
			Log.logSysOut("IBMP_SystemMemoryProviderHelper.getAssociators() : no references returned....");
			// Callers get null here, not an empty list, when the starting path is of an unknown
			// class or its object cannot be fetched.
			return null;		
		}
		
		// The single association path and the caller's association class, result class and role go
		// to AssociationProviderUtils; its result is read below as a list of object paths.
		List gRefs = AssociationProviderUtils.getAssociatorObjectPaths(refs, instanceRef, associationClass, resultClass, role, true);
		
		
		Iterator iter = gRefs.iterator();
	    while (iter.hasNext()) 
	    {
	      CIMObjectPath oRef = (CIMObjectPath)iter.next();
	      
	      // Each path is fetched through the interface for its class name; a failed fetch or an
	      // unknown class is logged and skipped, so the result can be shorter than gRefs or empty.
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
		    	  Log.logSysOut("IBMP_SystemMemoryProviderHelper.getAssociators():  Error in getting IBMP_LPAR_CSInstance");
		      }
	      } 
	      else if (oRef.getObjectName().equals("IBM_Memory"))
	      {
	    	  IBM_MemoryInstance ref = new IBM_MemoryInstance(oRef);
	    	  if (memIfc.getInstance(ref))
	    	  {
	    		  cimInstance = ref.toCIMInstance(mNamespace, null);
	    		  cimInstances.add(cimInstance);
	    	  }
	    	  else
	    	  {
		    	  Log.logSysOut("IBMP_SystemMemoryProviderHelper.getAssociators():  Error in getting IBM_MemoryInstance");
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
		    	  Log.logSysOut("IBMP_SystemMemoryProviderHelper.getAssociators():  Error in getting IBMP_CEC_CSInstance");
	    	  }
	      }
	      else 
	      {
	    	  	Log.logSysOut("IBMP_SystemMemoryProviderHelper.getAssociators():  Invalid associator path.");
	      }
	    }
		
		return cimInstances;
	}

	/**
	 * Resolves one path of class IBM_Memory, IBMP_LPAR_CS or IBMP_CEC_CS into the one association
	 * it belongs to, returned as a one-element list holding either its path or, when
	 * returnObjectPath is false, its instance with all properties. A failed fetch or any other
	 * class name gives null instead of a list.
	 */
	public List makeInstancesFromCOP(CIMObjectPath op, boolean returnObjectPath) throws CIMException
	{
		List cimValues = new ArrayList();
		// Output uses the namespace of the input path rather than mNamespace.
		String nameSpace = op.getNameSpace();	
		
		IBMP_SystemMemoryInstance inst = null;
		
		if (op.getObjectName().equals("IBM_Memory")) {

			IBM_MemoryInstance value = new IBM_MemoryInstance(op);
			if (memIfc.getInstance(value)) {

				String systemName = value.getSystemName();
				
				// The fetched memory's system name decides the group end: a CEC name gives a CEC
				// group keyed by that name, and any other name is split by ProviderUtils into an
				// LPAR id and MTMS for an LPAR group.
				if (InstanceProviderUtils.isCEC(systemName)) 
				{
					IBMP_CEC_CSInstance cecCSInst = new IBMP_CEC_CSInstance(systemName, "0", "IBMP_CEC_CS", systemName);
					inst = new IBMP_SystemMemoryInstance(cecCSInst, value);
					
				} else 
				{
					
					String partId = ProviderUtils.getLparIdFromSystemName(systemName);
					String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
					
					IBMP_LPAR_CSInstance lparCSInst = new IBMP_LPAR_CSInstance(partId, mtms, "0", "IBMP_LPAR_CS", systemName);
					inst = new IBMP_SystemMemoryInstance(lparCSInst, value);
				}
				
			} else {	  
				  Log.logSysOut("IBMP_SystemMemoryProviderHelper.makeInstancesFromCOP():  Error in getting IBM_MemoryInstance");
				  // A null list marks failure; inst stays null, so the guard below has to skip it.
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
 			   Log.logSysOut("IBMP_SystemMemoryProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_LPAR_CSInstance");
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
 			   Log.logSysOut("IBMP_SystemMemoryProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_CEC_CSInstance");
 			   cimValues = null;
            }
        } 
		else
		{
			Log.logSysOut("IBMP_SystemMemoryProviderHelper.makeInstancesFromCOP():  Invalid cim object path." + op);
			cimValues = null;
		}
		
		// Every branch that leaves cimValues non-null has also set inst, which keeps this
		// dereference from failing.
		if (cimValues!=null)
		{
			if (returnObjectPath) cimValues.add(inst.toCIMObjectPath(nameSpace));
			else cimValues.add(inst.toCIMInstance(nameSpace, null));
		}

        return cimValues;

	}
	
	/**
	 * Builds association objects locally without fetching them: one per CEC (every CEC when cec is
	 * null, otherwise only the given one) followed by one per LPAR.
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
				IBMP_SystemMemoryInstance inst = makeInstance(csCecInstance);
				cimValues.add(inst);
			}
		}
		else
		{
			IBMP_SystemMemoryInstance inst = makeInstance(cec);
			cimValues.add(inst);
		}
		
		// Every LPAR from lparIfc is added in both cases, whether or not a single CEC was passed
		// in.
		List lparInstances = lparIfc.enumInstanceNames();
		Iterator iter = lparInstances.iterator();
		while (iter.hasNext()) 
		{
			IBMP_LPAR_CSInstance csLparInstance = (IBMP_LPAR_CSInstance)iter.next();
			IBMP_SystemMemoryInstance inst = makeInstance(csLparInstance);
			cimValues.add(inst);
		}
		
		return cimValues;
	}

	
	private IBMP_SystemMemoryInstance makeInstance(IBMP_CEC_CSInstance cecInstance) {
		
 		// The CEC's MTMS fills both key positions, next to the class names IBMP_CEC_CS and
 		// IBM_Memory, so the memory key depends only on that MTMS.
 		IBM_MemoryInstance memInst = new IBM_MemoryInstance("IBMP_CEC_CS", cecInstance.getMTMS(), "IBM_Memory", cecInstance.getMTMS());
		
		return new IBMP_SystemMemoryInstance(cecInstance, memInst);
	}

	private IBMP_SystemMemoryInstance makeInstance(IBMP_LPAR_CSInstance csLparInstance) 
	{

		// The LPAR name fills both key positions of the memory key, so the key depends only on
		// that name.
		String lparName = csLparInstance.getName();
		
 		IBM_MemoryInstance memInst = new IBM_MemoryInstance("IBMP_LPAR_CS", lparName, "IBM_Memory", lparName);
		
		return new IBMP_SystemMemoryInstance(csLparInstance, memInst);
	}


}
