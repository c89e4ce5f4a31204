package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * This class provides a simple java representation of an IBMPP_AssociatedPassThruService
 * CIM instance.
 *
 */
public class IBMPP_AssociatedPassThruServiceInterface {

    private final String mUserName;

    /**
     * Constructor for the given user.
     */
    public IBMPP_AssociatedPassThruServiceInterface(String username) {
        mUserName = username;
    }

    /**
     * This method retrieves all the instance names associated
     * with the IBMPP_AssociatedPassThruService class.
     * <p>
     * @return List
     */
    public List enumInstanceNames() {
        // An empty list is returned when the lssyscfg call fails; no exception is raised.
        List list = new LinkedList();
        HashMap capmap = new HashMap();
        LssyscfgSysCallerIfc call = CommandCallerFactory.newLssyscfgSysCaller();
        call.setUsername(mUserName);
        Set attrset = new HashSet();
        attrset.add("type_model");
        attrset.add("serial_num");
        attrset.add("ipmi_pass_through_capable");
        call.setAttributes(attrset);
        call.run();
        if (call.getReturnCode() != 0) {
            return list;
        }
        Iterator it = call.getSysBeanList().iterator();
        while (it.hasNext()) {
            LssyscfgSysBean sysb = (LssyscfgSysBean) it.next();
            if (sysb.isPassThruCapable()) {
                // Only systems that report pass-through capability enter the map, keyed by their
                // MTMS string so that they can be matched against the CEC instances below.
                capmap.put(ProviderUtils.getMtms(sysb.getTypeModel(), sysb.getSerialNum()), Boolean.TRUE);
            }
        }

        IBMPP_PassThruServiceInterface pti = new IBMPP_PassThruServiceInterface(mUserName);
        List ptslist = pti.enumInstances();
        // Only the first service instance is used, so every association points to the same
        // service; an empty service list gives an empty result.
        if (ptslist == null || ptslist.isEmpty()) {
            return list;
        }
        IBMPP_PassThruServiceInstance pts = (IBMPP_PassThruServiceInstance) ptslist.get(0);
        IBMP_CEC_CSInterface cci = new IBMP_CEC_CSInterface(mUserName);
        Iterator it2 = cci.enumInstanceNames().iterator();
        while (it2.hasNext()) {
            IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) it2.next();
            // CECs whose MTMS is missing from the capability map get no association.
            if (capmap.containsKey(cec.getMTMS())) {
                list.add(makeInstance(pts, cec));
            }
        }
        return list;
    }

    /**
     * This method retrieves all of the instances associated with
     * the IBMPP_AssociatedPassThruService class.
     * <p>
     * @return List
     */
    public List enumInstances() {
        // Names and full instances are the same here because an association holds only its key
        // references.
        return enumInstanceNames();
    }

    /**
     * This method retrieves the specified instance of
     * the IBMPP_AssociatedPassThruService class. If the method fails, it will return false,
     * otherwise, it will return true.
     * <p>
     * @param lpi an IBMPP_AssociatedPassThruServiceInstance object instance
     * @return boolean
     */
    public boolean getInstance(IBMPP_AssociatedPassThruServiceInstance lpi) {
        IBMPP_PassThruServiceInterface ptsi = new IBMPP_PassThruServiceInterface(mUserName);
        // The referenced service must resolve first; if it does not, the association does not
        // exist.
        IBMPP_PassThruServiceInstance pt = (IBMPP_PassThruServiceInstance) lpi.getServiceProvided();
        if (!ptsi.getInstance(pt)) {
            return false;
        }

        // Only CEC systems can be the user of this service; any other class name gives false.
        if ("IBMP_CEC_CS".equalsIgnoreCase(lpi.getUserOfService().getClassName())) {
            IBMP_CEC_CSInterface cci = new IBMP_CEC_CSInterface(mUserName);
            IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) lpi.getUserOfService();
            if (!cci.getInstance(cec)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * This method gets the associated instance names from the specified instances.
     * The association role is followed from ASSOCIATION class resultRole to
     * ASSOCIATION class role, then to resultClass class.
     * <p>
     * @param instOp an instance interface to get the instance paths from.
     * @param role a name of a reference on the source instance (name of the
 PartInstance endpoint).
     * @param resultClass a class name filter on the final result.
     * @param resultRole a name of a reference and of another
 PartInstance endpoint.
     * @return List
     */
    public List associatorNames(InstanceInterface instOp,
            String role, String resultClass, String resultRole) {
        return getList(instOp, role, resultClass, resultRole, false, false);
    }

    /**
     * This method gets the associated instances from the specified instances. The
     * association role is followed from ASSOCIATION class resultRole to ASSOCIATION
     * class role, then to resultClass class.
     * <p>
     * @param instOp an instance interface to get the instance paths from.
     * @param role a name of a reference on the source instance (name of the
 PartInstance endpoint).
     * @param resultClass a class name filter on the final result.
     * @param resultRole a name of a reference and of another
 PartInstance endpoint.
     * @return List
     */
    public List associators(InstanceInterface instOp,
            String role, String resultClass, String resultRole) {
        return getList(instOp, role, resultClass, resultRole, false, true);
    }

    /**
     * This method get association instance names for the specified instances.
     * <p>
     * @param instOp an instance interface to get the instance paths from.
     * @param role a name of a reference on the source instance (name of the PartInstance
 endpoint).
     * @returns List a list of instances (CIMInterfaces).
     */
    public List referenceNames(InstanceInterface instOp,
            String role) {
        return getList(instOp, role, null, null, true, false);
    }

    /**
     * This method gets the association instances for the specified instances.
     * <p>
     * @param instOp an instance interface to get the instance paths from.
     * @param role a name of a reference on the source instance (name of the PartInstance
 endpoint).
     * @return List a list of instances (CIMInterfaces).
     */
    public List references(InstanceInterface instOp,
            String role) {
        return getList(instOp, role, null, null, true, true);
    }

    private IBMPP_AssociatedPassThruServiceInstance
                makeInstance(IBMPP_PassThruServiceInstance pts, IBM_ComputerSystemInstance ibmpcci) {
        IBMPP_AssociatedPassThruServiceInstance lpi =
                new IBMPP_AssociatedPassThruServiceInstance(pts, ibmpcci);
        return lpi;
    }

    /**
     * Left empty, because the association holds no properties beyond its two keys.
     */
    private void fillInstance(IBMPP_AssociatedPassThruServiceInstance assoc) {
        return;

    }

    /**
     * Shared worker for the four association queries. getReference chooses between returning
     * association objects and returning the far-end objects; getInstance chooses between full
     * objects and names. A bad role pairing or source class gives an empty list and never null.
     */
    private List getList(InstanceInterface instOp, String role, String resultClass,
            String resultRole, boolean getReference, boolean getInstance) {

        Log.logSysOut("IBMPP_AssociatedPassThruServiceInterface: getList():\n" +
                "instOp Classname = " + instOp.getClassName() + "\n" +
                "role = " + role + "\n" +
                "resultClass = " + resultClass + "\n" +
                "resultRole = " + resultRole + "\n" +
                "getReference = " + getReference + "\n" +
                "getInstance = " + getInstance + "\n");

        List resultList = new LinkedList();

        if (!ProviderUtils.checkRoleCombinations(role, resultRole,
                "ServiceProvided",
                "UserOfService")) {
            Log.logSysOut("IBMPP_AssociatedPassThruServiceInterface: invalid combination of roles");
            return resultList;
        }

        boolean nullResultClass = ProviderUtils.emptyOrNull(resultClass);
        // The capability table is rebuilt on every call by running lssyscfg, and it is empty if
        // that command fails.
        HashMap cecmap = buildPassThruCapableTable(mUserName);
        /* check source instance */
        if ("IBMPP_PassThruService".equalsIgnoreCase(instOp.getClassName()) &&
                ProviderUtils.checkRoles(role, resultRole,
                "ServiceProvided",
                "UserOfService")) {

            /* in-parameters valid. get computer system instance(s). */
            List sysList = new LinkedList();

            ((IBMPP_PassThruServiceInstance) instOp).getSystemName();

            if (IBMP_CEC_CSInstance.isa(resultClass) || nullResultClass) {
                IBMP_CEC_CSInterface cci =
                        new IBMP_CEC_CSInterface(mUserName);
                List clist;
                // Full CEC instances are fetched only for associators(); the other three queries
                // need only names.
                if (getInstance && !getReference) {
                    clist = cci.enumInstances();
                } else {
                    clist = cci.enumInstanceNames();
                }
                Iterator it2 = clist.iterator();
                while (it2.hasNext()) {
                    IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) it2.next();
                    if (cecmap.containsKey(cec.getMTMS())) {
                        sysList.add(cec);
                    }
                }
            }

            /* replace the systems with the associators, if applicable */
            if (getReference) {
                Iterator i = sysList.iterator();
                while (i.hasNext()) {
                    resultList.add(makeInstance((IBMPP_PassThruServiceInstance) instOp, (IBM_ComputerSystemInstance) i.next()));
                }
            } else {
                resultList.addAll(sysList);
            }

        } /* else, check target instance */ else if
                ("IBMP_CEC_CS".equalsIgnoreCase(instOp.getClassName()) &&
                ProviderUtils.checkRoles(role, resultRole,
                "UserOfService",
                "ServiceProvided")) {

            List siList;

            /* in-parameters valid. get service instance.  */
            if (!ProviderUtils.emptyOrNull(resultClass) &&
                    !IBMPP_PassThruServiceInstance.isa(resultClass)) {
                /* invalid resultClass parm */
                return resultList;
            }

            if (!cecmap.containsKey(((IBMP_CEC_CSInstance) instOp).getMTMS())) {
                return resultList;
            }

            IBMPP_PassThruServiceInterface si =
                    new IBMPP_PassThruServiceInterface(mUserName);
            siList = si.enumInstances();

            // Only the first service instance is used as the far end.
            if (siList != null && !siList.isEmpty()) {
                IBMPP_PassThruServiceInstance pti = (IBMPP_PassThruServiceInstance) siList.get(0);

                if (getReference) {
                    resultList.add(makeInstance(pti, (IBMP_CEC_CSInstance) instOp));
                } else {
                    resultList.add(pti);
                }
            }
        }

        return resultList;
    }

    /**
     * Maps each pass-through-capable system's MTMS to TRUE. Failure of the command gives an empty
     * map, which makes every system look incapable.
     */
    public static HashMap buildPassThruCapableTable(String username) {
        HashMap ret = new HashMap();
        LssyscfgSysCallerIfc call = CommandCallerFactory.newLssyscfgSysCaller();
        call.setUsername(username);
        Set attrset = new HashSet();
        attrset.add("type_model");
        attrset.add("serial_num");
        attrset.add("ipmi_pass_through_capable");
        call.setAttributes(attrset);
        call.run();
        if (call.getReturnCode() != 0) {
            return ret;
        }
        Iterator it = call.getSysBeanList().iterator();
        while (it.hasNext()) {
            LssyscfgSysBean sysb = (LssyscfgSysBean) it.next();
            if (sysb.isPassThruCapable()) {
                ret.put(ProviderUtils.getMtms(sysb.getTypeModel(), sysb.getSerialNum()), Boolean.TRUE);
            }
        }
        return ret;
    }
}
