/*
 * Discovers VLANs by running the Ethernet LPAR lshwres caller once per managed system and
 * collecting the distinct port and additional VLAN IDs found on that system's adapter rows. Each
 * distinct ID on a system becomes one IBMP_NetworkVLAN instance whose InstanceID is "IBM:" + id +
 * "*" + mtms. getInstance parses such an ID back with the two static helpers, reruns the command
 * for that one system and checks that the ID still appears. The attrs set, built at construction,
 * names the columns requested on every run, and ethLshwresLparCaller is replaced by each run.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_NetworkVLANInstance;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparCaller;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;

/*
 * The instance id of IBMP_NetworkVLAN is in the format of <prefix>:<id>*<mtms>, where
 * - <prefix> is "IBM"
 * - <id> is the vlan id
 * - <mtms> is the mtms of the managed system
 */
public class IBMP_NetworkVLANProviderHelper {
  
	private String mUserName;
	/**
	 * Attribute names handed to every command run; fixed once by s_setAttr in both constructors.
	 */
	private Set attrs;
	private LshwresEthLparCaller ethLshwresLparCaller; 
	  //init methods
	  public IBMP_NetworkVLANProviderHelper(String username){
		  mUserName = username;
		  s_setAttr();
	  }

	  /**
	   * mUserName stays null here until setUserName is called, and it is passed to every caller
	   * and CEC interface.
	   */
	  public IBMP_NetworkVLANProviderHelper(){
		  s_setAttr();
	  }
	  
	  private void s_setAttr(){
		  attrs = new HashSet();  
		    attrs.add("lpar_id");
		    attrs.add("lpar_name");
		    attrs.add("slot_num");  
		    attrs.add("state");
		    attrs.add("mac_addr");
		    attrs.add("port_vlan_id");
		    attrs.add("addl_vlan_ids");
	  }
	  public void setUserName(String username){
	    mUserName = username;
	  }
	  
	  //enum methods
	  public List enumInstanceNames() {
	    return enumInstanceNames(null);  
	  }
			  
	  public List enumInstanceNames(IBMP_CEC_CSInstance cecInstance) {
	    return _enumerate(cecInstance, false);
	  }
	  
	  public List enumInstances() {
	    return enumInstances(null);  
	  }
	  
	  public List enumInstances(IBMP_CEC_CSInstance cecInstance) {
	    return _enumerate(cecInstance, true);
	  }
	  
	  /**
	   * Populate <code>LinkedList</code> with IBMP_NetworkVLANInstance from LPARs of managed systems
	   * @return <code>LinkedList</code> containing either instances or instance names
	   */
	  private List _enumerate(IBMP_CEC_CSInstance cecInstance,
	      boolean includeProperties) {
		  
	    Log.logSysOut( "IBMP_NetworkVLANProviderHelper:enum");
	    List instances = new LinkedList();
	    Vector vlanIdVec = null;
	    Vector addVlanIdVec = null;
	    UnsignedInt16 vlanId = null;
	    UnsignedInt16 addVlanId = null;
	    
	    List cecInstances = null;
	    // A null cecInstance means all CECs from IBMP_CEC_CSInterface; a given one is wrapped in a
	    // one-element Vector so the same loop serves both cases.
	    if(cecInstance == null){
	    	// no cec given, enumerate all of them
	    	IBMP_CEC_CSInterface cecIfc = new IBMP_CEC_CSInterface(mUserName);
	    	cecInstances = cecIfc.enumInstances();
	    }
	    else{
	    	// just use passed cec instance
	    	Vector v = new Vector(1);
	    	v.add(cecInstance);
	    	cecInstances = v;	    	
	    }
	    
	    for(int i = 0; i < cecInstances.size(); i++){
	    	IBMP_CEC_CSInstance tmpCecInst = (IBMP_CEC_CSInstance)cecInstances.get(i);
	    	String cecMtms = tmpCecInst.getMTMS();
	    	ethLshwresLparCaller = new LshwresEthLparCaller();
			ethLshwresLparCaller.setUsername(mUserName);
			ethLshwresLparCaller.setManagedSystem(cecMtms);
			ethLshwresLparCaller.setAttributes(attrs);
		    ethLshwresLparCaller.run();
		    int rc = ethLshwresLparCaller.getReturnCode();
		    // A nonzero return code skips only this CEC; the other systems are still processed, so
		    // the result can be partial.
		    if(rc != 0)
		    {
		      Log.logSysOut( "IBMP_NetworkVLANProviderHelper: command failed. cec mtms="+cecMtms + " rc="+rc);
		      continue;
		    }			    		    
		
		    List ethList = ethLshwresLparCaller.getEthBeanList();
		    // The ID list restarts for each CEC, so duplicates are merged within one system only;
		    // beans with port 1 plus additional [1, 10] and port 10 give [1, 10], and the same ID
		    // on two systems gives two instances.
		    vlanIdVec = new Vector();		    
		    for(int j = 0; j < ethList.size(); j++){
	   			LshwresEthLparBean bean = (LshwresEthLparBean) ethList.get(j);
		    	vlanId = bean.getPortVlanId();
		    	addVlanIdVec = bean.getAddlVlanIds();
		    	Log.logSysOut( "IBMP_NetworkVLANProviderHelper: LshwresEthLparBean="+bean);
		    	if(vlanId != null && !vlanIdVec.contains(vlanId)){
		    		vlanIdVec.add(vlanId);
		    		Log.logSysOut( "IBMP_NetworkVLANProviderHelper: vlanId="+vlanId);
		    	}
		    	if(addVlanIdVec != null){
		    		for(int k = 0; k < addVlanIdVec.size(); k++){
		    			addVlanId = (UnsignedInt16)addVlanIdVec.get(k); 
		    			if(addVlanId != null && !vlanIdVec.contains(addVlanId)){
		    				vlanIdVec.add(addVlanId);
		    				Log.logSysOut( "IBMP_NetworkVLANProviderHelper: additional vlanId="+addVlanId);
		    			}
			    	}		    		
		    	}
	    	}
		    Log.logSysOut( "IBMP_NetworkVLANProviderHelper: vlanIdVec="+vlanIdVec);
		    
	    	for(int j = 0; j < vlanIdVec.size(); j++){
	    		vlanId = (UnsignedInt16)vlanIdVec.get(j);
	    		// VLAN 10 on system M gives the InstanceID "IBM:10*M"; includeProperties only
	    		// decides whether the VLANId property is also set.
	    		IBMP_NetworkVLANInstance vlanInstance = new IBMP_NetworkVLANInstance("IBM:"+
			    		vlanId+"*"+cecMtms);
	    		if(includeProperties)
	    			vlanInstance.setVLANId(vlanId);
	    		instances.add(vlanInstance);
	    	}
	    }
	  	  
	    return instances;
	  }
	  
	  //getInstance method
	  /*
	   * InstanceID includes vlan id and mtms
	   */
	  	public boolean getInstance( 
	  			IBMP_NetworkVLANInstance vlanInstance)
	  			{
	  			// The parameter type already matches, so this check rejects only null.
	  			if (!(vlanInstance instanceof IBMP_NetworkVLANInstance)){
	  				Log.logSysOut( "IBMP_NetworkVLANProviderHelper:getInstance():invalid instance");
	  				return false;
	  			}
				String instanceID = vlanInstance.getInstanceID();
				String mtms = getMtmsFromInstanceId(instanceID);
				UnsignedInt16 vlanId = getVlanIdFromInstanceId(instanceID);
				ethLshwresLparCaller = new LshwresEthLparCaller();
				ethLshwresLparCaller.setUsername(mUserName);
				ethLshwresLparCaller.setManagedSystem(mtms);
				ethLshwresLparCaller.setAttributes(attrs);
			    ethLshwresLparCaller.run();
			    int rc = ethLshwresLparCaller.getReturnCode();
			    // Any nonzero return code is reported as the instance not existing.
			    if(rc != 0)
			    {
			      Log.logSysOut( "IBMP_NetworkVLANProviderHelper:getInstance(): " + instanceID
			        + " doesn't exist");
			      return false;
			    }			    		    
			
			    List ethList = ethLshwresLparCaller.getEthBeanList();
			    UnsignedInt16 vlanIdGot = null;
			    UnsignedInt16 addVlanId = null;
			    Vector addVlanIds = null;
			    boolean found = false;
			    // The port VLAN ID of a row is checked before its additional IDs; the inner break
			    // leaves only the inner loop, and found then ends the outer loop through its
			    // condition.
			    for(int l = 0; !found && l < ethList.size(); l++){
		   			LshwresEthLparBean bean = (LshwresEthLparBean) ethList.get(l);
			    	vlanIdGot = bean.getPortVlanId();
			    	if(vlanIdGot != null && vlanIdGot.equals(vlanId)){
			    		found = true;
			    		Log.logSysOut( "IBMP_NetworkVLANProviderHelper:getInstance(): vlan found="+vlanId);
			    		break;
			    	}
			    	addVlanIds = bean.getAddlVlanIds();
			    	if(addVlanIds != null){
			    		for(int m = 0; m < addVlanIds.size(); m++){
				    		addVlanId = (UnsignedInt16)addVlanIds.get(m);
				    		if(addVlanId != null && addVlanId.equals(vlanId)){
					    		found = true;
					    		Log.logSysOut( "IBMP_NetworkVLANProviderHelper:getInstance(): add vlan found="+vlanId);
					    		break;
					    	}	
			    		}
			    	}
			    }
			    
			    if(found){
			    	vlanInstance.setVLANId(vlanId);
			    	Log.logSysOut( "IBMP_NetworkVLANProviderHelper:getInstance(): vlan found="+vlanInstance);	
			    }
			    else
			    	return false;
			    return true;
	  }
	  	
	  	/**
	  	 * Returns the text after the first '*'; without a '*' indexOf gives -1, so the whole
	  	 * string comes back.
	  	 */
	  	public static String getMtmsFromInstanceId(String instanceId){
	  		// mtms is in the last part of the instanceId
	  		return instanceId.substring(instanceId.indexOf('*')+1);
	  	}
	  	
	  	public static UnsignedInt16 getVlanIdFromInstanceId(String instanceId){
	  		// vlan id is in the second part of the instanceId
	  		String vlanStr = instanceId.substring(instanceId.indexOf(':')+1,
	  				instanceId.indexOf('*'));
	  		return new UnsignedInt16(Integer.parseInt(vlanStr));
	  	}

}
