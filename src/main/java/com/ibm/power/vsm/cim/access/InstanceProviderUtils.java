package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.InstanceUtils;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparCaller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Static helpers shared by the CIM instance providers; each lssyscfg or lshwres helper logs
 * failures and returns null or false instead of throwing.
 */
public class InstanceProviderUtils {

    /**
     * This routine determines whether an LPAR is running via the state from the
     * lssyscfg command
     * @param systemName The managed system name of the lpar
     * @param username Authorized user on the HMC
     * @return boolean
     */
    public static boolean isLparActive(String systemName, String username) {
        boolean rc = false;
        LssyscfgLparBean tmp_bean = null;
        LssyscfgLparCallerIfc lssyscfg_caller = null;
        Map bean_map = null;

        // The lpar ID and the MTMS are both parsed from the one system name; the command is run
        // against the whole managed system and the lpar is picked out afterwards.
        String lparID = ProviderUtils.getLparIdFromSystemName(systemName);
        String mtms = ProviderUtils.getMtmsFromSystemName(systemName);

        Set attributes = new HashSet();
        attributes.add("lpar_id");
        attributes.add("lpar_env");
        attributes.add("name");
        attributes.add("state");

        lssyscfg_caller = CommandCallerFactory.newLssyscfgLparCaller();
        lssyscfg_caller.setUsername(username);
        lssyscfg_caller.setManagedSystem(mtms);
        lssyscfg_caller.setAttributes(attributes);
        lssyscfg_caller.run();

        int return_code = lssyscfg_caller.getReturnCode();
        if (return_code != 0) {
            Log.logSysOut(
                    "InstanceProviderUtils.isLparActive():  Error in getting information from lssyscfg for" +
                    systemName);
        } else {
            bean_map = lssyscfg_caller.getLparBeanMap();
            if (bean_map == null || bean_map.size() < 1) {
                //this means the cmd returned successfully, but there's no
                //  lpar data available.
                Log.logSysOut(
                        "InstanceProviderUtils.isLparActive():Error in getting LPAR info for lpar:" +
                         lparID);
            } else {
                // The bean map is keyed by UnsignedInt16, so the string lpar ID must be wrapped
                // the same way or the lookup always misses; a non-numeric or null ID fails inside
                // the UnsignedInt16 constructor.
                tmp_bean = (LssyscfgLparBean) bean_map.get(new UnsignedInt16(
                        lparID));
                if (tmp_bean == null) {
                    //this means that the lpar we were looking for wasn't
                    //  found in the hashmap
                    Log.logSysOut(
                            "InstanceProviderUtils.isLparActive(): lssyscfg  returned an lpar, but not the one we were looking for!");
                } else { //tmp_bean != null
                    // Only state 2 counts as active; every other state, a failed command or a
                    // missing lpar all return false, so callers cannot tell "not running" from
                    // "could not ask".
                    if (tmp_bean.getState() == LssyscfgLparBean.STATE_ON) {
                        // 2 => running state
                        rc = true;
                    } else
                    {
                        Log.logSysOut("InstanceProviderUtils.getInstance():" + "lpar" +
                                                                         lparID + "is not active." );
                    }

                }
            }
        }
        return rc;
    }
    
    /**
     * This routine returns a list of all the LPARs, active and inactive for the CEC provided
     * @param managedSystem The managed system name of the lpar
     * @param username Authorized user on the HMC
     * @return List
     */
    public static List getLparIDsForCEC(String managedSystem, String username) {

        List lparIDs = null;
        LssyscfgLparBean tmp_bean = null;
        LssyscfgLparCallerIfc lssyscfg_caller = null;
        Map bean_map = null;

        Set attributes = new HashSet();
        attributes.add("lpar_id");
        attributes.add("lpar_env");
        attributes.add("name");
        attributes.add("state");

        lssyscfg_caller = CommandCallerFactory.newLssyscfgLparCaller();
        lssyscfg_caller.setUsername(username);
        lssyscfg_caller.setManagedSystem(managedSystem);
        lssyscfg_caller.setAttributes(attributes);
        lssyscfg_caller.run();

        int return_code = lssyscfg_caller.getReturnCode();
        if (return_code != 0) {
            Log.logSysOut(
                    "InstanceProviderUtils.getActiveLparIDs():  Error in getting information from lssyscfg for" +
                     managedSystem);
        } else {
            bean_map = lssyscfg_caller.getLparBeanMap();
            if (bean_map == null || bean_map.size() < 1) {
              
                Log.logSysOut(
                        "InstanceProviderUtils.getActiveLparIDs():Error in getting LPARS info for " +
                        managedSystem);
            } else {
            	//make list of all LPAR IDs as string
            	lparIDs=new ArrayList(bean_map.size());
            	Iterator values = bean_map.values().iterator();
            	while (values.hasNext()){
            		tmp_bean=(LssyscfgLparBean)values.next();
            		lparIDs.add(tmp_bean.getLparID().toString());
            	}
            }
        }
        return (lparIDs);
    }

    /**
     * The caller decides which bean type comes back by passing the caller object; this method only
     * configures it, runs it and reads its map. Returns null on a nonzero return code and also on
     * an empty map, so callers only need one null check.
     */
    public static Map getLshwresBeans(String managedSystem, String username,
                                      HashSet attributes, List command_args, LshwresLparCallerIfc caller_ifc){

        LshwresLparCallerIfc lshwres_caller = null;
        Map bean_map = null;

        //use the hmc interface because that has methods for setting the
        //  various attributes...attributes is a set of strings that will
        //  specify exactly what information is returned from the cmd
        lshwres_caller = caller_ifc;
        //the caller is passed in by the invoker
        //  to accomodate different types of beans for different commands
        //  without having to create mulitple copies of the calling code
        lshwres_caller.setUsername(username);
        lshwres_caller.setManagedSystem(managedSystem);
        lshwres_caller.setAttributes(attributes);
        if (command_args != null) {
            for (Iterator it = command_args.iterator(); it.hasNext(); ) {
                // Every element of command_args must be a CommandFilter or the cast throws
                // ClassCastException.
                lshwres_caller.addFilter( ( (CommandFilter) it.next()));
            }
        }
        lshwres_caller.run();

        int return_code = lshwres_caller.getReturnCode();
        if (return_code != 0) {
            Log.logSysOut(
                    "InstanceProviderUtils.getLshwresBeans():  Error in getting information from lshwres for" +
                    managedSystem + "cmd : " + lshwres_caller.toString());
        } else {
            bean_map = lshwres_caller.getLparBeanMap();
            if (bean_map == null || bean_map.size() < 1) {
                Log.logSysOut( "InstanceProviderUtils.getLshwresBeans():" +
                               "No lpars returned for" +
                               managedSystem +"cmd : " + lshwres_caller.toString());
                // An empty map is turned into null so "no data" and "command failed" look the same
                // to callers.
                bean_map = null;
            }
        }
        return (bean_map);
    }
    
    /**
     * Unlike getLshwresBeans, this returns null only when the command fails; a successful run with
     * no ethernet data gives an empty list.
     */
    public static List getEthBeans(String managedSystem, String username,
            HashSet attributes, List command_args){
		LshwresEthLparCaller lshwres_caller = null;
		List bean_list = new ArrayList();
		
		//use the hmc interface because that has methods for setting the
		//  various attributes...attributes is a set of strings that will
		//  specify exactly what information is returned from the cmd
		lshwres_caller = new LshwresEthLparCaller();

		lshwres_caller.setUsername(username);
		lshwres_caller.setManagedSystem(managedSystem);
		lshwres_caller.setAttributes(attributes);
		if (command_args != null) {
		  for (Iterator it = command_args.iterator(); it.hasNext(); ) {
		      lshwres_caller.addFilter( ( (CommandFilter) it.next()));
		  }
		}
		lshwres_caller.run();
		
		int return_code = lshwres_caller.getReturnCode();
		if (return_code != 0) {
		Log.logSysOut(
			"InstanceProviderUtils.getEthBeans():  Error in getting information from lshwres for" +
			managedSystem + "cmd : " + lshwres_caller.toString());
			return null;
			} else {
			// The beans are copied into a new list so the returned list is separate from the
			// caller object's list.
			List eth_beans = lshwres_caller.getEthBeanList();
			if (eth_beans != null) {
				Iterator b = eth_beans.iterator();
				while (b.hasNext()) {
					bean_list.add(b.next());		
				}
			}

		}
		return(bean_list);
    }
    /**
     * Returns the system name that was passed in the instanceID
     * @param instanceID
     * @return String - This string has the MTMS and LPARID (if applicable)
     */
    public static String getSystemNameFromInstanceID(String instanceID) {
        // Keeps everything after the first ':'; with no ':' indexOf is -1, so the whole ID is
        // returned unchanged. For example "x:mtms_id" gives "mtms_id". A null ID throws
        // NullPointerException.
        String systemName = instanceID.substring(instanceID.indexOf(':') + 1);
        return (systemName);
    }

    /**
     * Because we're reusing code in the instance provider for other purposes,
     * it is not always obvious from the input.  This routine is intended to
     * remove some compexity and promote code reuse
     * @param key
     * @return boolean
     */
    public static boolean isCEC(String key) {
        // Any key without an lpar ID part is treated as a CEC, including keys that are not system
        // names at all.
        boolean isCEC = true;

        String lparID = ProviderUtils.getLparIdFromSystemName(key);
        if (lparID != null) {
            //the instanceID represents an LPAR
            isCEC = false;
        }
        return (isCEC);
    }

    /**
     * Only IBMP_LPAR_CS and IBMP_CEC_CS paths are rebuilt with the MTMS in internal format; any
     * other class is returned as passed in.
     */
    public static CIMObjectPath convertMtmsToInternalFormat(CIMObjectPath op) throws CIMException {

        if(op.getObjectName().equals("IBMP_LPAR_CS")) {
            IBMP_LPAR_CSInstance inst = new IBMP_LPAR_CSInstance(op);
            String externalMtms = inst.getMTMS();
            String internalMtms = InstanceUtils.toInternalFormat(externalMtms);

            IBMP_LPAR_CSInstance newinst = new IBMP_LPAR_CSInstance(inst.getLPARID(),internalMtms,inst.getUUID(),inst.getClassName(),inst.getName());

            return newinst.toCIMObjectPath(op.getNameSpace());
        }
        else if(op.getObjectName().equals("IBMP_CEC_CS")) {
            IBMP_CEC_CSInstance inst = new IBMP_CEC_CSInstance(op);
            String internalMtms = InstanceUtils.toInternalFormat(inst.getMTMS());

            // The CEC path is rebuilt with the internal MTMS used as both the MTMS key and the
            // name, and the class name is fixed to IBMP_CEC_CS.
            IBMP_CEC_CSInstance newinst = new IBMP_CEC_CSInstance(internalMtms,"0","IBMP_CEC_CS",internalMtms);

            return newinst.toCIMObjectPath(op.getNameSpace());
        }
        else {
            // No conversion needed, return the original object path
            return op;
        }
    }



}
