/*
 * Builds IBMP_SystemEthernetPort associations, each pairing an IBMP_LPAR_CS partition with one of
 * its IBMP_EthernetPort ports. It builds them from the Ethernet beans that
 * InstanceProviderUtils.getEthBeans returns for one managed system (MTMS). Enumeration runs
 * _enumerate, then makeInstance once per bean, then converts the results to object paths or CIM
 * instances. getAssociators starts from one endpoint path: makeInstancesFromCOP builds the
 * matching associations, AssociationProviderUtils picks the other-end paths, and each path is
 * resolved through ethPortHelper or lparIfc. The user name must be set, by the one-argument
 * constructor or by setUserName, before those two helpers can be used. setNamespace sets the
 * namespace that both conversions use.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemEthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_SystemEthernetPortProviderHelper {

	/**
	 * Passed to every helper and interface built here, and to getEthBeans.
	 */
	private String mUserName;
    /**
     * Namespace written into every CIM instance this class produces, and into the paths from
     * enumInstanceNames; it stays null until setNamespace is called.
     */
    private String mNamespace;
    /**
     * Bean attributes requested from getEthBeans; filled once by setAttrs in both constructors.
     */
    private HashSet mAttrs;
    
    private LshwresLparCallerIfc mLshwresLparCaller;
    
    /**
     * Rebuilt together with lparIfc whenever the user name changes, so both helpers always act for
     * the same user.
     */
    private IBMP_EthernetPortProviderHelper ethPortHelper = null;
    private IBMP_LPAR_CSInterface lparIfc = null;
    /**
     * These three fields are scratch slots that several methods overwrite; each holds whatever
     * value was written last.
     */
    private IBMP_EthernetPortInstance ethPortInstance = null;
	private IBMP_LPAR_CSInstance lparInstance = null; 
    private IBMP_SystemEthernetPortInstance sysEthPortInstance = null;

    public IBMP_SystemEthernetPortProviderHelper(String userName) {
        super();
        // Runs before any enumeration so that mAttrs is never null when getEthBeans is called.
        setAttrs();
        
        mUserName = userName;
        
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName);
        lparIfc = new IBMP_LPAR_CSInterface(mUserName);
    }

    /**
     * Leaves ethPortHelper and lparIfc null, so setUserName must be called before any method that
     * resolves or fetches instances.
     */
    public IBMP_SystemEthernetPortProviderHelper() {
        super();
        setAttrs();
    }
    
    /**
     * Replaces both helpers so that later lookups run under the new user.
     */
    public void setUserName(String userName) {
    	mUserName = userName;
        
        ethPortHelper = new IBMP_EthernetPortProviderHelper(mUserName);
        lparIfc = new IBMP_LPAR_CSInterface(mUserName);
    }
    
    public void setNamespace(String ns) {
    	mNamespace = ns;
    }
    public String getNamespace() {
    	return(mNamespace);
    }

	public List enumInstanceNames() throws CIMException {
		// A null CEC makes _enumerate walk every managed system instead of one.
		return enumInstanceNames(null);
	}
	
	public List enumInstanceNames(IBMP_CEC_CSInstance cecInst) throws CIMException {
		List enumInstances = _enumerate(cecInst, false);
		// Paths use mNamespace, not a namespace taken from a request path.
		return convertToCOPs(enumInstances, mNamespace);
	}

	public List enumInstances(String[] keys) throws CIMException {
		return enumInstances(null, keys);
	}
	
	public List enumInstances(IBMP_CEC_CSInstance cecInst, String[] keys) throws CIMException {
		List enumerated = _enumerate(cecInst, true);
		// keys is handed unchanged to toCIMInstance for each association.
		return convertToCIMInstances(enumerated, keys);
	}



	/**
	 * Returns true only when both the port (part) and the LPAR (group) resolve; because of the
	 * short-circuit, the LPAR is not looked up when the port lookup fails.
	 */
	public boolean getInstance(IBMP_SystemEthernetPortInstance sysEthPortInst) {
		if (sysEthPortInst instanceof IBMP_SystemEthernetPortInstance) {
			if (ethPortHelper.getInstance((IBMP_EthernetPortInstance)sysEthPortInst.getPartComponent()) && 
					lparIfc.getInstance((IBMP_LPAR_CSInstance)sysEthPortInst.getGroupComponent())) {
				return true;
			} else {
				Log.logSysOut("IBMP_SystemEthernetPortProviderHelper:getInstance():invalid IBMP_EthernetPort or IBMP_LPAR_CS instances");
			}
		} else {
			Log.logSysOut("IBMP_SystemEthernetPortProviderHelper:getInstance():invalid instance");
		}
		return(false);
	}

	public List getAssociators(CIMObjectPath objPath, String assocClassName, String resultClass, String role, String[] keys) throws CIMException {
		List instances = new ArrayList();
		List tmpInstances = null;
		// Cleared so that the shared slots start empty for this call.
		ethPortInstance = null;
		lparInstance = null;
		
		// Returns null for an unsupported class or a failed lookup, which this method passes on as
		// null; a resolved LPAR with no ports gives an empty list instead.
		tmpInstances = makeInstancesFromCOP(objPath, true);
		if (tmpInstances == null) {
			Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.getAssociators() : no references returned....");
			return(null);
		}
		
		List resultNames = AssociationProviderUtils.getAssociatorObjectPaths(
				tmpInstances, objPath, assocClassName, resultClass, role, true);
		
		for (Iterator namesIter = resultNames.iterator(); namesIter.hasNext(); ) {
			CIMObjectPath elem = (CIMObjectPath)namesIter.next();
			// Class names are compared case-sensitively here, so a differently cased name falls
			// through to the invalid-path branch.
			if (elem.getObjectName().equals("IBMP_LPAR_CS")) {
				lparInstance = new IBMP_LPAR_CSInstance(elem);
				if (lparIfc.getInstance(lparInstance)) {
					instances.add(lparInstance.toCIMInstance(mNamespace, null));
				} else {
					Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.getAssociators():  Error in getting IBMP_LPAR_CSInstance");
				}
			} else if (elem.getObjectName().equals("IBMP_EthernetPort")) {
				ethPortInstance = new IBMP_EthernetPortInstance(elem);
				if (ethPortHelper.getInstance(ethPortInstance)) {
					instances.add(ethPortInstance.toCIMInstance(mNamespace, null));
				} else {
					Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.getAssociators():  Error in getting IBMP_EthernetPortInstance");
				}
			} else {
				Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.getAssociators():  Invalid associator path.");
			}
		
		}
		
		return(instances);
		
	} // end getAssociators
	
	public List makeInstancesFromCOP(CIMObjectPath cop, boolean useWildCards) throws CIMException {
		List instances = new ArrayList();
		List tmpList = null;
		
		// The namespace of the incoming path is used for the returned object paths; CIM instances
		// still take mNamespace.
		String namespace = cop.getNameSpace();
		// A port path yields exactly one association, whose LPAR is derived from the port's system
		// name through ProviderUtils.
		if (cop.getObjectName().equals("IBMP_EthernetPort")) {
			IBMP_EthernetPortInstance instance = new IBMP_EthernetPortInstance(cop);
			if (ethPortHelper.getInstance(instance)) {
				String systemName = instance.getSystemName();
				String lparId = ProviderUtils.getLparIdFromSystemName(systemName);
				String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
				lparInstance = new IBMP_LPAR_CSInstance(lparId, mtms, 
						"0", 
						"IBMP_LPAR_CS",
						systemName);
				instances.add(new IBMP_SystemEthernetPortInstance(lparInstance, instance));
			} else {
				instances = null;
				Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.makeInstancesFromCOP:  Error in getting IBM_EthernetPortInstance");
			}
		} else if (cop.getObjectName().equals("IBMP_LPAR_CS")) {
			// An LPAR path yields one association for each port whose bean has that partition's
			// LPAR id on the same managed system.
			lparInstance = new IBMP_LPAR_CSInstance(cop);
			tmpList = getSysEthInstancesForLpar(lparInstance.getMTMS(), lparInstance.getLPARID());
			if (tmpList != null) {
				instances.addAll(tmpList);
			} else {
				Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.makeInstancesFromCOP:  Error in getting IBMP_LPAR_CSInstance");
				instances = null;
			}
		} else {
			Log.logSysOut("IBMP_SystemEthernetPortProviderHelper.makeInstancesFromCOP():  Invalid cim object path." + cop);
			instances = null;
			return(instances);
		}

		if (instances != null) {
			// true gives object paths, false gives CIM instances with all properties requested as
			// null keys.
			if (useWildCards) {
				instances = convertToCOPs(instances, namespace);
			} else {
				instances = convertToCIMInstances(instances, null);
			}
		}
		
		return(instances);
	} // end makeInstancesFromCOP
	
	private List _enumerate(IBMP_CEC_CSInstance cecInst, boolean useWildCards) {
		List instances = new ArrayList();
		List mtmss = null;
		List tmpList = null;
		
		String mtms = null;
		
		Iterator iter = null;

		// With no CEC given, every managed system listed for this user is scanned; otherwise the
		// one given CEC is wrapped in a one-element list so the loop below serves both cases.
		if (cecInst == null) {
			IBMP_CEC_CSInterface cecCsIfc = new IBMP_CEC_CSInterface(mUserName);
			mtmss = cecCsIfc.enumInstanceNames();
		} else {
			mtmss = new ArrayList(1);
			mtmss.add(cecInst);
		}
		
		iter = mtmss.iterator();
		while (iter.hasNext()) {
			mtms = ((IBMP_CEC_CSInstance)iter.next()).getMTMS();
			tmpList = InstanceProviderUtils.getEthBeans(mtms, mUserName, mAttrs, null);
			// A managed system for which getEthBeans returns null is skipped and adds nothing.
			if (tmpList != null) {
				List cecInstances = new ArrayList(tmpList.size());
				sysEthPortInstance = null;
				Iterator beansIter  = tmpList.iterator();
				while (beansIter.hasNext()) {
					sysEthPortInstance = makeInstance(mtms, 
							(LshwresEthLparBean)beansIter.next());
					cecInstances.add(sysEthPortInstance);
				} // end while
				instances.addAll(cecInstances);
			}
		}
		
		return instances;
	}
	
	private List getSysEthInstancesForLpar(String mtms, String lparId) {
		List retVal = null;
		List tmpList = null;
		
		Iterator iter = null;
		
		// Fetches every port bean of the managed system, then keeps only those for the requested
		// partition.
		tmpList = InstanceProviderUtils.getEthBeans(mtms, mUserName, mAttrs, null);
		if (tmpList != null) {
			retVal = new ArrayList(tmpList.size());
			iter = tmpList.iterator();
			while (iter.hasNext()) {
				LshwresEthLparBean elem = (LshwresEthLparBean)iter.next();
				// Compares text case-insensitively, so an lparId of "3" matches a bean whose LPAR
				// id prints as 3.
				if (lparId.equalsIgnoreCase(elem.getLparId().toString())) {
					sysEthPortInstance = makeInstance(mtms, elem);
					retVal.add(sysEthPortInstance);
				}
			}
		} 
		
		// Null only when getEthBeans returned null; a partition with no ports gives an empty list.
		return(retVal);
	}
	
	private IBMP_SystemEthernetPortInstance makeInstance(String mtms, 
			LshwresEthLparBean bean) {
		IBMP_SystemEthernetPortInstance instance = null;
		String systemName = null;
		
		// One system name built from MTMS and LPAR id is shared by both ends, so the port and the
		// LPAR refer to the same partition.
		systemName = ProviderUtils.getMtmsLpid(mtms, bean.getLparId().toString());
		lparInstance = new IBMP_LPAR_CSInstance(bean.getLparId().toString(),
				mtms, "0", "IBMP_LPAR_CS",
				systemName);
		
		// The port is keyed by the bean's slot number in text form.
		ethPortInstance = new IBMP_EthernetPortInstance("IBMP_LPAR_CS", 
				systemName, "IBMP_EthernetPort", bean.getSlotNum().toString());
		
		instance = new IBMP_SystemEthernetPortInstance(lparInstance, ethPortInstance);

		return(instance);
	}
	
	/**
	 * Each element must be an IBMP_SystemEthernetPortInstance, or the cast throws
	 * ClassCastException.
	 */
	private List convertToCOPs(List enumInstances, String namespace) throws CIMException {
		List retval = new ArrayList(enumInstances.size());

		Iterator iter = enumInstances.iterator();
		while (iter.hasNext()) {
			sysEthPortInstance = (IBMP_SystemEthernetPortInstance)iter.next();
			retval.add(sysEthPortInstance.toCIMObjectPath(namespace));
		}

		return retval;
	}

	private List convertToCIMInstances(List enumInstances, String[] keys) throws CIMException {
		List retval = new ArrayList(enumInstances.size());
		Iterator iter = null;

		iter = enumInstances.iterator();
		while (iter.hasNext()) {
			IBMP_SystemEthernetPortInstance elem = (IBMP_SystemEthernetPortInstance)iter.next();
			// Uses mNamespace for every element, whatever namespace the caller's path had.
			retval.add(elem.toCIMInstance(mNamespace, keys));
		}

		return retval;
	}

	private void fillInstance(IBMP_SystemEthernetPortInstance sysEthPortInst) {
	}

	private void setAttrs() {
        // makeInstance reads the LPAR id and slot number from these attributes.
        mAttrs = new HashSet();
        mAttrs.add("lpar_id");
        mAttrs.add("lpar_name");
        mAttrs.add("slot_num");
	}
}
