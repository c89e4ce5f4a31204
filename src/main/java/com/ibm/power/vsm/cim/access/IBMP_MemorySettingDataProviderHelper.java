/*
 * Builds IBMP_MemorySettingData instances, each pairing an IBM_Memory managed element with an
 * IBMP_MemoryRASettingData setting data for one LPAR system. Enumeration starts from the RA
 * setting data returned by memRAHelper, takes the system name from each InstanceID and builds the
 * matching IBM_Memory path from it. getInstancesFromCOP and getAssociators start from either half
 * of the pair and rebuild the other half, rejecting systems that carry no LPAR id. memIfc and
 * memRAHelper exist only after the username constructor or setUserName has run, and memInstance,
 * memRAInstance and memESDInstance are overwritten by every lookup or enumeration.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_MemoryRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_MemorySettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInstance;
import com.ibm.power.sysmgt.cim.access.IBM_MemoryInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Handles ESD objects with IBM_Memory & IBMP_MemoryRASettingData as SE & SED
 */
public class IBMP_MemorySettingDataProviderHelper {
	/**
	 * Constant values written into every instance that passes through fillInstance.
	 */
	private final UnsignedInt16 VAL_ISDEFAULT = new UnsignedInt16("1"); 
	private final UnsignedInt16 VAL_ISCURRENT = new UnsignedInt16("0");
	/**
	 * Scratch fields reassigned by getInstancesFromCOP and _enumerate; they hold the last pair
	 * built, not state owned by one call.
	 */
	private IBMP_MemorySettingDataInstance memESDInstance;
	private IBMP_MemoryRASettingDataInstance memRAInstance;
	private IBM_MemoryInstance memInstance;
	private String mUserName;
	private String mNamespace;
	private IBM_MemoryInterface memIfc=null;
	private IBMP_MemoryRASettingDataProviderHelper memRAHelper=null;
	
	public IBMP_MemorySettingDataProviderHelper(String username)
	{
		memESDInstance=null;
		memRAInstance=null;
		memInstance=null;
		mUserName=username;
		// Both delegates are bound to this user name; every later lookup goes through them.
		memIfc = new IBM_MemoryInterface(mUserName);
		memRAHelper = new IBMP_MemoryRASettingDataProviderHelper(mUserName);
	}
	
	  //init methods
	public IBMP_MemorySettingDataProviderHelper(){}
	  /**
	   * The no-arg constructor leaves memIfc and memRAHelper null, so this must be called before
	   * any enumeration, getInstance or association call.
	   */
	  public void setUserName(String username){
	    mUserName = username;
		memIfc = new IBM_MemoryInterface(mUserName);
		memRAHelper = new IBMP_MemoryRASettingDataProviderHelper(mUserName);
	  }

	  /**
	   * Used as the target namespace by the enumeration methods and getAssociators;
	   * getInstancesFromCOP uses the namespace of the path it is given instead.
	   */
	  public void setNamespace(String namespace)
	  {
	    mNamespace = namespace;
	  }
	  
	  public String getNamespace(){
	    return mNamespace;
	  }
	  
	  //enum methods
	  public List enumInstanceNames() throws CIMException {
	    return enumInstanceNames(null);  
	  }
 	  
	  /**
	   * cecInstance, null included, is passed unchanged to the RA helper's enumeration, which
	   * decides which systems are covered; each resulting pair becomes one object path.
	   */
	  public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance) throws CIMException {
		    List cops = new ArrayList();
		    List instances = null;
		    IBMP_MemorySettingDataInstance esdInstance = null;
			instances = _enumerate(cecInstance, false);
			Iterator iter=instances.iterator();

		    while(iter.hasNext()){
		    	esdInstance = (IBMP_MemorySettingDataInstance)iter.next();
		    	cops.add(esdInstance.toCIMObjectPath(mNamespace));
		    }
		    return cops;  
	  }
	  	  
	  public List enumInstances(String[] keys) throws CIMException {
	    return enumInstances(null, keys);  
	  }
	  	  
	  /**
	   * keys is forwarded unchanged to toCIMInstance for each pair built by _enumerate.
	   */
	  public List enumInstances(IBMP_CEC_CSInstance cecInstance, String[] keys) throws CIMException {
			List cims = new ArrayList();
			List instances = null;
			IBMP_MemorySettingDataInstance esdInstance = null;
			instances = _enumerate(cecInstance, true);
			Iterator iter=instances.iterator();

			while(iter.hasNext()){
				esdInstance = (IBMP_MemorySettingDataInstance)iter.next();
				cims.add(esdInstance.toCIMInstance(mNamespace, keys));
			}
			return cims;  
}

	  
	  //getInstance methods
	  public boolean getInstance(IBMP_MemorySettingDataInstance instance) {
		  // With the parameter already typed as IBMP_MemorySettingDataInstance, this test is false
		  // only for a null argument.
		  if (!(instance instanceof IBMP_MemorySettingDataInstance)){
			  Log.logSysOut("IBMP_MemorySettingDataProviderHelper:getInstance():invalid instance");
			  return false;
		  }
		  
		// Both halves must resolve; the && short-circuits, so the RA lookup is skipped when the
		// memory lookup fails, and the fixed IsDefault and IsCurrent values are set only when both
		// succeed.
		if(memIfc.getInstance((IBM_MemoryInstance)instance.getManagedElement())&&
				memRAHelper.getInstance((IBMP_MemoryRASettingDataInstance)instance.getSettingData())){
			fillInstance(instance);
			return true;
		}
		Log.logSysOut("IBMP_MemorySettingDataProviderHelper:getInstance():invalid IBM_Memory or IBM_MemoryRASettingData instances");
		  return false;
	  }
	  
	  private void fillInstance(IBMP_MemorySettingDataInstance instance){
		  instance.setIsDefault(VAL_ISDEFAULT);
		  instance.setIsCurrent(VAL_ISCURRENT);
	  }
		  
	  /*
	   *Instances pointing to a CEC are not valid 
	   */
	  public List getAssociators(CIMObjectPath cop, String assocClass,
	      String resultClass, String role, String[] keys) throws CIMException {
	    List cims = new ArrayList();
	    CIMObjectPath composedCop = null;
	    CIMObjectPath assocObjectPath = null;
	    List instances = null;
	    // Yields the single pair reached from cop; null here (bad class, failed lookup or CEC
	    // system) makes this method return null rather than an empty list.
	    instances = getInstancesFromCOP(cop,false);
	    if(instances==null){
	    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getAssociators() : no references returned....");
	    	return null;
	    }
	    List cops = AssociationProviderUtils.getAssociatorObjectPaths(instances,cop,
	       assocClass, resultClass, role, false);
	    Iterator iter=cops.iterator();

	    // Each associated path is resolved by class name through memIfc or memRAHelper and added
	    // only when the lookup succeeds; failures and other class names are logged and skipped, so
	    // the result can be shorter than cops.
	    while(iter.hasNext()){
	      composedCop = (CIMObjectPath)iter.next();
	      String className = composedCop.getObjectName();
			  if(className.equals("IBM_Memory")){
				  IBM_MemoryInstance memInst = new IBM_MemoryInstance(composedCop);
					   if(memIfc.getInstance(memInst))
						   cims.add(memInst.toCIMInstance(mNamespace, null));
					   else			   
				    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getAssociators():  Error in getting IBM_MemoryInstance");
			  }
			  else if(className.equals("IBMP_MemoryRASettingData")){
				  IBMP_MemoryRASettingDataInstance memRAInst = new IBMP_MemoryRASettingDataInstance(composedCop);
					   if(memRAHelper.getInstance(memRAInst))
						   cims.add(memRAInst.toCIMInstance(mNamespace, null));
					   else			   
				    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getAssociators():  Error in getting IBMP_MemoryRASettingDataInstance");
			  }
			  else
			    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getAssociators():  Invalid associator path.");
	    }
	    return cims;
	  }
	  
	  /*
	   *Instances pointing to a CEC are not valid 
	   */
	  public List getInstancesFromCOP(CIMObjectPath cop, boolean returnCimObjPath)
			    throws CIMException {
		  String className = cop.getObjectName();
		    List instances = new ArrayList();
		    String namespace = cop.getNameSpace();
		    String system = "";
		    // Memory side: the path must resolve through memIfc, and the RA half is then built
		    // from the system name, so system S gives the InstanceID "IBM:S".
		    if(className.equals("IBM_Memory")){
		    	memInstance = new IBM_MemoryInstance(cop);
			      if(!memIfc.getInstance(memInstance)){
			    	  Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getInstancesFromCOP:  Error in getting IBM_MemoryInstance");
			    	  return null;
			      }
			      system = memInstance.getSystemName();
			      // A system name from which ProviderUtils extracts no LPAR id counts as a CEC,
			      // and CEC memory has no setting-data pair here.
			      if(_isCEC(system)){
			    	  Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getInstancesFromCOP : IBM_Memory instance is a CEC . No instances returned ....");
			    	  return null;
			      }
			      memRAInstance = new IBMP_MemoryRASettingDataInstance("IBM:"+system);

		    }
		    else if(className.equals("IBMP_MemoryRASettingData")){
			    	memRAInstance = new IBMP_MemoryRASettingDataInstance(cop);
			    // The empty branch means a successful lookup simply falls through to the
			    // system-name extraction below.
			    if(memRAHelper.getInstance(memRAInstance)){
			    }
			    else{
			    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getInstancesFromCOP:  Error in getting IBMP_MemoryRASettingDataInstance");
			    	return null;
			    }
			    system = InstanceProviderUtils.getSystemNameFromInstanceID(memRAInstance.getInstanceID());
			    if(_isCEC(system)){
			    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getInstancesFromCOP : IBMP_MemoryRASettingDataInstance  is a CEC. No instances returned ....");
			    	return null;
			    }
			    // The memory half is built from key values alone, without a memIfc lookup, using
			    // the same pattern as _enumerate so both produce identical paths.
			    memInstance = new IBM_MemoryInstance("IBMP_LPAR_CS", system, "IBM_Memory", system);
			    
		    }
		    else{
		    	Log.logSysOut("IBMP_MemorySettingDataProviderHelper.getInstancesFromCOP():  Invalid cim object path."+cop);
		    	return null;
		    }
		    // On success the list always holds one element: just the object path when
		    // returnCimObjPath is true, otherwise a filled instance with no property filter.
		    memESDInstance = new IBMP_MemorySettingDataInstance(memInstance,memRAInstance);
		    //Populate other ESD properties
		    if(returnCimObjPath)
		    	instances.add(memESDInstance.toCIMObjectPath(namespace));
		    else{
		    	fillInstance(memESDInstance);
		    	instances.add(memESDInstance.toCIMInstance(namespace, null));
		    }
		    return instances;
		  }
	  
	  /**
	     * Check the validity of Association Object path name
	     * @param className: true if the resultClass is ok
	     */
	  public boolean validAssocCOPName(String className){
		  // The comparison ignores case, so any capitalisation of IBMP_MemorySettingData is
		  // accepted.
		  if(className.equalsIgnoreCase("IBMP_MemorySettingData"))
			  return true;
		  return false;
	  }
	  
	  private boolean _isCEC(String systemName) {
		  // No LPAR id in the system name means the name identifies the CEC itself.
		  if (ProviderUtils.getLparIdFromSystemName(systemName) == null) {
		      return true;
		    }
		    return false;
	  }

/**
 * Every RA setting data from memRAHelper produces exactly one filled pair, its memory half built
 * from the system name in the InstanceID without querying memIfc; an empty RA list yields an empty
 * result.
 */
private List _enumerate(IBMP_CEC_CSInstance cecInstance, boolean includeProperties) {
	LinkedList VAList = new LinkedList();
	List memRASDInstances = memRAHelper.enumInstanceNames(cecInstance);
	Iterator iter = memRASDInstances.iterator();
	while(iter.hasNext()){
    	memRAInstance = (IBMP_MemoryRASettingDataInstance)iter.next();
		String system = InstanceProviderUtils.getSystemNameFromInstanceID(memRAInstance.getInstanceID());
	    memInstance = new IBM_MemoryInstance("IBMP_LPAR_CS", system, "IBM_Memory", system);
	    memESDInstance = new IBMP_MemorySettingDataInstance(memInstance,memRAInstance);
	    fillInstance(memESDInstance);
	    VAList.add(memESDInstance);
	}
	return VAList;
}

	  }
