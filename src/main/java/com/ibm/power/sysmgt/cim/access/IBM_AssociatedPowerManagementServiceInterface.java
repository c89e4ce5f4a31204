/*
 * Builds and resolves the association between power management services and the systems they
 * serve: managed systems, keyed by MTMS, and partitions, keyed by LPAR id plus MTMS. Both
 * enumeration methods walk every managed system from the CEC interface and emit one system-level
 * association for it, then one partition-level association per LPAR of that system; only
 * enumInstances fills in power state. getInstance checks that both ends of a given association
 * still resolve before it fills state. The four query methods all delegate to getList, which walks
 * the association in either direction. Flags passed to getList choose references or endpoint
 * objects, and names or full instances. Raw system and partition state codes are reduced to three
 * power states by the fillInstance overloads.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * The IBM_AssociatedPowerManagementService association identifies the management service that can be used to configure and manage a particular
 * managed system element, such as powering on a computer system. 
 * 
 */
public class IBM_AssociatedPowerManagementServiceInterface
{
    /**
     * Set once in the constructor and passed to every CEC, LPAR and service interface this class
     * creates; each call builds fresh interfaces, so no other state carries over between calls.
     */
    private final String mUserName;

    /**
     * Written into OtherPowerState of every association that gets filled, whatever its power state
     * turns out to be.
     */
    public static final String VAL_OTHERPOWERSTATE = "OpenFirmware";

    /**
     * These three values are the only power states fillInstance ever sets; any other input is
     * reduced to VAL_POWERSTATE_OTHER.
     */
    public static final short VAL_POWERSTATE_OTHER = 1;
    public static final short VAL_POWERSTATE_ON = 2;
    public static final short VAL_POWERSTATE_OFF_HARD = 6;

    public IBM_AssociatedPowerManagementServiceInterface(String userName)
    {
        super();
        this.mUserName = userName;
    }

    /**
     * Returns associations without power state. For each managed system it adds the system
     * association first and then one per partition, so two systems with 3 and 0 LPARs give 5
     * entries in that order.
     */
    public List enumInstanceNames()
    {
        final String METHOD_NAME = "enumInstanceNames";
        List instanceNames = new LinkedList();
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " Begin");
        IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
        List computerSystemNames = cecsi.enumInstanceNames();
        Iterator computerSystemIterator = computerSystemNames.iterator();
        // Loop through all systems.
        while (computerSystemIterator.hasNext())
        {
            IBMP_CEC_CSInstance computerSystemName = (IBMP_CEC_CSInstance) computerSystemIterator.next();
            // The service key for a managed system uses the system's MTMS as its system name, with
            // SystemPowerManagementService as the service name.
            IBMP_PowerManagementServiceInstance powerManagementServiceName = new IBMP_PowerManagementServiceInstance(
                    "IBMP_CEC_CS", computerSystemName.getMTMS(), "IBMP_PowerManagementService",
                    "SystemPowerManagementService");
            IBM_AssociatedPowerManagementServiceInstance instancename = makeInstance(powerManagementServiceName,
                    computerSystemName);
            instanceNames.add(instancename);
            // Now loop over all the systems lpars (if any)
            IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
            // Partitions are fetched once per managed system by passing that system to
            // enumInstances, so the LPAR interface is queried as many times as there are systems.
            List lparCSNames = lparcsi.enumInstances(computerSystemName);
            Iterator lparIterator = lparCSNames.iterator();
            while (lparIterator.hasNext())
            {
                IBMP_LPAR_CSInstance lparName = (IBMP_LPAR_CSInstance) lparIterator.next();
                // The partition service's system name is the LPAR id, then "*", then the MTMS,
                // e.g. id 3 gives "3*" followed by the MTMS; getList later tells partitions from
                // systems by pulling an LPAR id out of this name.
                powerManagementServiceName = new IBMP_PowerManagementServiceInstance("IBMP_LPAR_CS", new StringBuffer().append(lparName.getLPARID()).append("*").append(lparName.getMTMS()).toString(), "IBMP_PowerManagementService",
                        "PartitionPowerManagementService");
                instancename = makeInstance(powerManagementServiceName, lparName);
                instanceNames.add(instancename);
            }
        }
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning " + instanceNames.size() + " instancenames");
        return instanceNames;
    }

    /**
     * Unlike enumInstanceNames, this fetches all LPARs once with the unfiltered enumInstances,
     * groups them by MTMS, and fills power state on every association it returns.
     */
    public List enumInstances()
    {
        final String METHOD_NAME = "enumInstances";
        List instances = new LinkedList();
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " Begin");
        IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
        List computerSystemNames = cecsi.enumInstanceNames();
        Iterator computerSystemIterator = computerSystemNames.iterator();
        // Both stay null until the first system is processed; the null test below makes the full
        // LPAR enumeration run once per call. With no managed systems, LPARs are never queried.
        List lparCSNames = null;
        HashMap mtms2lparcs = null;
        // Loop for each managed system.
        while (computerSystemIterator.hasNext())
        {
            IBMP_CEC_CSInstance computerSystemName = (IBMP_CEC_CSInstance) computerSystemIterator.next();
            IBMP_PowerManagementServiceInstance powerManagementServiceName = new IBMP_PowerManagementServiceInstance(
                    "IBMP_CEC_CS", computerSystemName.getMTMS(), "IBMP_PowerManagementService",
                    "SystemPowerManagementService");
            IBM_AssociatedPowerManagementServiceInstance inst = makeInstance(powerManagementServiceName,
                    computerSystemName);
            // Power state comes from the CEC instance as returned by enumInstanceNames; no
            // separate getInstance is done for it here.
            fillInstance(inst, computerSystemName);
            instances.add(inst);
            IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
            // We enum over all lpars
            // here once and partition these into the various
            // systems.
            if (lparCSNames == null)
            {
                lparCSNames = lparcsi.enumInstances();
                mtms2lparcs = new HashMap();
                // loop over them and add them to appropriate list
                Iterator i = lparCSNames.iterator();
                while (i.hasNext())
                {
                    IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) i.next();
                    // get ArrayList for lpars of appropriate machine
                    ArrayList al = (ArrayList) mtms2lparcs.get(lpar.getMTMS());
                    if (al == null)
                    {
                        // Create array list if necesary
                        al = new ArrayList();
                    }
                    al.add(lpar);
                    // add array list back to hashmap
                    mtms2lparcs.put(lpar.getMTMS(), al);
                }
            }
            // Now loop over all the systems lpars (if any), finding those for
            // this machine.
            ArrayList systemLpars = (ArrayList) mtms2lparcs.get(computerSystemName.getMTMS());
            if (systemLpars != null)
            {
                Iterator li = systemLpars.iterator();
                while (li.hasNext())
                {
                    IBMP_LPAR_CSInstance lparOrNull = (IBMP_LPAR_CSInstance) li.next();
                    powerManagementServiceName = new IBMP_PowerManagementServiceInstance("IBMP_LPAR_CS", new StringBuffer().append(lparOrNull.getLPARID()).append("*").append(lparOrNull.getMTMS()).toString(),
                            "IBMP_PowerManagementService", "PartitionPowerManagementService");
                    inst = makeInstance(powerManagementServiceName, lparOrNull);
                    fillInstance(inst, lparOrNull);
                    instances.add(inst);
                }
            }
        }
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning " + instances.size() + " instances");
        return instances;
    }

    /**
     * Returns true only when the service end and the user end both resolve, and then fills power
     * state into inst. A user class other than IBMP_LPAR_CS or IBMP_CEC_CS gives false.
     */
    public boolean getInstance(IBM_AssociatedPowerManagementServiceInstance inst)
    {
        final String METHOD_NAME = "getInstance";
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " Begin");
        IBMP_PowerManagementServiceInterface powerManagementServiceInterface = new IBMP_PowerManagementServiceInterface(
                mUserName);
        // The service end is checked first; if it fails, the user end is never looked up.
        if (!powerManagementServiceInterface.getInstance((IBMP_PowerManagementServiceInstance) inst.getServiceProvided()))
        {
            Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning false");
            return false;
        }
        // Class names are compared case-insensitively, and the casts below depend on the runtime
        // type agreeing with that name.
        String serviceOwnerClassName = inst.getUserOfService().getClassName();
        if ("IBMP_LPAR_CS".equalsIgnoreCase(serviceOwnerClassName))
        {
            IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
            IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) inst.getUserOfService();
            if (!lparcsi.getInstance(lpar))
            {
                Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning false");
                return false;
            }
            fillInstance(inst, lpar);
        }
        else if ("IBMP_CEC_CS".equalsIgnoreCase(serviceOwnerClassName))
        {
            IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
            IBMP_CEC_CSInstance computerSystem = (IBMP_CEC_CSInstance) inst.getUserOfService();
            if (!cecsi.getInstance(computerSystem))
            {
                Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning false");
                return false;
            }
            fillInstance(inst, computerSystem);
        }
        else
        {
            Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning false");
            return false;
        }
        Log.logSysOut("TAG_PS IBM_AssociatedPowerManagementServiceInterface:: " + METHOD_NAME + " End, returning true");
        return true;
    }

    /**
     * Returns the objects at the other end of the association as names: no references, no full
     * instances.
     */
    public List associatorNames(InstanceInterface theInstance, String role, String resultClass, String resultRole)
    {
        return getList(theInstance, role, resultClass, resultRole, false, false);
    }

    /**
     * Returns the objects at the other end of the association as full instances.
     */
    public List associators(InstanceInterface theInstance, String role, String resultClass, String resultRole)
    {
        return getList(theInstance, role, resultClass, resultRole, false, true);
    }

    /**
     * Returns the association objects themselves, without power state; result class and result
     * role are not used.
     */
    public List referenceNames(InstanceInterface theInstance, String role)
    {
        return getList(theInstance, role, null, null, true, false);
    }

    /**
     * Returns association objects with power state filled from a fresh lookup of the computer
     * system end.
     */
    public List references(InstanceInterface theInstance, String role)
    {
        return getList(theInstance, role, null, null, true, true);
    }

    private IBM_AssociatedPowerManagementServiceInstance makeInstance(IBMP_PowerManagementServiceInstance pmsvc,
            IBM_ComputerSystemInstance computerSystem)
    {
        return new IBM_AssociatedPowerManagementServiceInstance(pmsvc, computerSystem);
    }

    /**
     * Maps a requested state to one of the three stored values: 2 stays 2, 6 stays 6, and anything
     * else, for example 3, becomes 1.
     */
    private void fillInstance(IBM_AssociatedPowerManagementServiceInstance inst, short state)
    {
        inst.setOtherPowerState(VAL_OTHERPOWERSTATE);
        if (state == VAL_POWERSTATE_ON)
        {
            inst.setPowerState(new UnsignedInt16(VAL_POWERSTATE_ON));
        }
        else if (state == VAL_POWERSTATE_OFF_HARD)
        {
            inst.setPowerState(new UnsignedInt16(VAL_POWERSTATE_OFF_HARD));
        }
        else
        {
            inst.setPowerState(new UnsignedInt16(VAL_POWERSTATE_OTHER));
        }
    }

    /**
     * @param inst
     * @param lpar
     */
    private void fillInstance(IBM_AssociatedPowerManagementServiceInstance inst, IBMP_LPAR_CSInstance lpar)
    {
        // Partition state 2 maps to on, 0 maps to hard off, and a null or any other value maps to
        // other; for example, state 1 gives power state 1.
        UnsignedInt8 state = lpar.getPartitionState();
        if (state == null)
        {
            /*
             * This should never happen.
             */
            fillInstance(inst, VAL_POWERSTATE_OTHER);
        }
        else
        {
            short s = state.shortValue();
            if (s == 0x2)
            {
                fillInstance(inst, VAL_POWERSTATE_ON);
            }
            else if (s == 0)
            {
                fillInstance(inst, VAL_POWERSTATE_OFF_HARD);
            }
            else
            {
                // Other, or don't know
                fillInstance(inst, VAL_POWERSTATE_OTHER);
            }
        }
    }

    /**
     * @param inst
     * @param computerSystem
     */
    private void fillInstance(IBM_AssociatedPowerManagementServiceInstance inst, IBMP_CEC_CSInstance computerSystem)
    {
        // System state codes 0x0, 0x1 and 0x11 (17) all map to on, 0x3 maps to hard off, and a
        // null or any other code maps to other.
        UnsignedInt8 state = computerSystem.getState();
        if (state == null)
        {
            /*
             * This should never happen.
             */
            fillInstance(inst, VAL_POWERSTATE_OTHER);
        }
        else
        {
            switch (state.intValue())
            {
            /*
             * These are all good.
             */
            case 0x0:
            case 0x1:
            case 0x11:
                fillInstance(inst, VAL_POWERSTATE_ON);
                break;
            case 0x3:
                fillInstance(inst, VAL_POWERSTATE_OFF_HARD);
                break;
            default:
                /*
                 * All others.
                 */
                fillInstance(inst, VAL_POWERSTATE_OTHER);
                break;
            }
        }
    }

    /**
     * The reference flag picks association objects over endpoint objects, and the instance flag
     * picks full objects over names. Two directions are handled: from a service (ServiceProvided
     * role) to its computer system, and from a CEC or LPAR (UserOfService role) to its service.
     * Any other class, or roles that fail the checks, gives an empty list.
     */
    private List getList(InstanceInterface theInstance, String role, String resultClass, String resultRole,
            boolean reference, boolean instance)
    {
        final String METHOD_NAME = "getList";
        Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():" + "\ninstOp Classname = "
                + theInstance.getClassName() + "\n" + "role = " + role + "\n" + "resultClass = " + resultClass + "\n"
                + "resultRole = " + resultRole + "\n" + "getReference = " + reference + "\n" + "getInstance = "
                + instance + "\n");
        List rv = new LinkedList();
        boolean noResultClass = true;
        // An invalid role combination returns at once with an empty list, before any class checks.
        if (!ProviderUtils.checkRoleCombinations(role, resultRole, "ServiceProvided", "UserOfService"))
        {
            Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: invalid combination of roles");
            return rv;
        }
        else
        {
            // When resultClass is empty or null, either a CEC or an LPAR result is allowed below.
            noResultClass = ProviderUtils.emptyOrNull(resultClass);
        }
        if (("IBMP_PowerManagementService".equalsIgnoreCase(theInstance.getClassName()))
                && ProviderUtils.checkRoles(role, resultRole, "ServiceProvided", "UserOfService"))
        {
            // class of instance passed in is the source of the association
            List returnInstances = new LinkedList();
            IBMP_PowerManagementServiceInstance pmsiClass = (IBMP_PowerManagementServiceInstance) theInstance;
            String smName = pmsiClass.getSystemName();
            // first is smName CEC system or lpar?
            boolean isLPAR = false;
            // A non-empty LPAR id pulled from the service's system name marks the service as
            // belonging to a partition; otherwise it belongs to a managed system.
            String lparNum = ProviderUtils.getLparIdFromSystemName(smName);
            if (!ProviderUtils.emptyOrNull(lparNum))
            {
                isLPAR = true;
            }
            // its a cec
            if (!isLPAR && (IBMP_CEC_CSInstance.isa(resultClass) || noResultClass))
            {
                IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
                Object csNames = null;
                // Full CEC instances are fetched only when endpoint objects are wanted; references
                // use names, because state is filled later from a separate lookup.
                if (instance && !reference)
                {
                    csNames = cecsi.enumInstances();
                }
                else
                {
                    csNames = cecsi.enumInstanceNames();
                }
                Iterator iter = ((List) csNames).iterator();
                while (iter.hasNext())
                {
                    IBMP_CEC_CSInstance candidate = (IBMP_CEC_CSInstance) iter.next();
                    // check for match
                    if (candidate.getName().equals(smName))
                    {
                        // add to return list
                        returnInstances.add(candidate);
                        break;
                    }
                }
            }
            // its a single lpar
            if (isLPAR && (IBMP_LPAR_CSInstance.isa(resultClass) || noResultClass))
            {
                // The partition is matched on both LPAR id and MTMS parsed from the system name.
                // If nothing matches, the miss is only logged and the result stays empty.
                lparNum = ProviderUtils.getLparIdFromSystemName(smName);
                String mtms = ProviderUtils.getMtmsFromSystemName(smName);
                IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
                // All LPARs are enumerated as full instances here, whatever the instance flag
                // says.
                List lparList = lparcsi.enumInstances();
                IBMP_LPAR_CSInstance wanted = null;
                Iterator lp = lparList.iterator();
                while (lp.hasNext())
                {
                    IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) lp.next();
                    if ((lpar.getLPARID().equals(lparNum) && (lpar.getMTMS().equals(mtms))))
                    {
                        wanted = lpar;
                        break;
                    }
                }
                if (wanted != null)
                {
                    returnInstances.add(wanted);
                }
                else
                {
                    Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():" + "\n"
                            + "IBMP_LPAR_CSInstance not found for " + lparNum + "*" + mtms + "\n");
                }
            }
            // In the reference case each found endpoint is wrapped in an association. When full
            // instances are wanted, the endpoint is looked up again and its state copied in.
            if (reference)
            {
                // return IBM_AssociatedPowerManagementService assoc
                // instance
                Iterator csItr = returnInstances.iterator();
                while (csItr.hasNext())
                {
                    IBMP_PowerManagementServiceInstance pmsi = (IBMP_PowerManagementServiceInstance) theInstance;
                    IBM_AssociatedPowerManagementServiceInstance asset = makeInstance(pmsi, (IBM_ComputerSystemInstance) csItr
                            .next());
                    // fill in all properties
                    if (instance)
                    {
                        // Here a null LPAR id, not an empty one, is what sends the lookup down the
                        // managed-system branch.
                        if (ProviderUtils.getLparIdFromSystemName(pmsi.getSystemName()) == null)
                        // is not an lpar
                        {
                            IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
                            List cecNames = cecsi.enumInstanceNames();
                            IBMP_CEC_CSInstance wantedCurr = null;
                            // first find the corresponding JMpI
                            Iterator iter = cecNames.iterator();
                            boolean foundIt = false;
                            while (iter.hasNext())
                            {
                                wantedCurr = (IBMP_CEC_CSInstance) iter.next();
                                // This lookup compares MTMS to the service's system name
                                // case-insensitively, unlike the case-sensitive name match used
                                // above.
                                if (wantedCurr.getMTMS().equalsIgnoreCase(smName))
                                {
                                    foundIt = true;
                                    break;
                                }
                            }
                            // Returns rv as it stands. Since returnInstances holds at most one
                            // element, nothing has been added to rv yet, so the result is empty.
                            if (!foundIt || wantedCurr == null)
                            {
                                return rv;
                            }
                            // A failed getInstance is only logged; state is still filled from
                            // whatever wantedCurr holds, and a null state there maps to other.
                            if (!cecsi.getInstance(wantedCurr))
                            {
                                Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():"
                                        + "\n" + "Cannot get IBMP_CEC_CSInstance");
                            }
                            fillInstance(asset, wantedCurr);
                        }
                        else
                        // is an lpar
                        {
                            IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
                            List lpars = lparcsi.enumInstanceNames();
                            IBMP_LPAR_CSInstance wantedCurr = null;
                            Iterator lparIter = lpars.iterator();
                            boolean foundIt = false;
                            while (lparIter.hasNext())
                            {
                                wantedCurr = (IBMP_LPAR_CSInstance) lparIter.next();
                                // Partitions are matched by full name, compared case-insensitively
                                // with the service's system name.
                                if (wantedCurr.getName().equalsIgnoreCase(smName))
                                {
                                    foundIt = true;
                                    break;
                                }
                            }
                            if (!foundIt || wantedCurr == null)
                            {
                                return rv;
                            }
                            if (!lparcsi.getInstance(wantedCurr))
                            {
                                Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():"
                                        + "\n" + "Cannot get IBMP_LPAR_CSInstance for " + wantedCurr.getLPARID()
                                        + "*" + wantedCurr.getMTMS() + "\n");
                            }
                            fillInstance(asset, wantedCurr);
                        }
                    }
                    rv.add(asset);
                }
            }
            else
            // !reference
            {
                // Without the reference flag, the matched computer systems themselves are
                // returned.
                rv.addAll(returnInstances);
            }
        }
        else if ((("IBMP_CEC_CS".equalsIgnoreCase(theInstance.getClassName())) ||
                ("IBMP_LPAR_CS".equalsIgnoreCase(theInstance.getClassName())))
                && ProviderUtils.checkRoles(role, resultRole, "UserOfService", "ServiceProvided"))
        {
            // Reverse direction: any result class other than empty or a power management service
            // class gives an empty list.
            if (ProviderUtils.emptyOrNull(resultClass) || IBMP_PowerManagementServiceInstance.isa(resultClass))
            {
                IBMP_PowerManagementServiceInstance pmsvc = null;
                IBM_ComputerSystemInstance cs = (IBM_ComputerSystemInstance) theInstance;
                IBMP_PowerManagementServiceInterface pmsvci = new IBMP_PowerManagementServiceInterface(mUserName);
                if ("IBMP_CEC_CS".equalsIgnoreCase(theInstance.getClassName()))
                {
                    // The service key is built from the system's own creation class name and name.
                    // A CEC maps to SystemPowerManagementService and an LPAR to
                    // PartitionPowerManagementService.
                    pmsvc = new IBMP_PowerManagementServiceInstance(cs.getCreationClassName(), cs.getName(),
                            "IBMP_PowerManagementService", "SystemPowerManagementService");
                }
                else if ("IBMP_LPAR_CS".equalsIgnoreCase(theInstance.getClassName()))
                {
                    pmsvc = new IBMP_PowerManagementServiceInstance(cs.getCreationClassName(), cs.getName(),
                            "IBMP_PowerManagementService", "PartitionPowerManagementService");
                }
                else
                {
                    return rv;
                }
                if (instance && !reference)
                {
                    // The service is populated only when full endpoint objects are wanted. The
                    // return value is ignored, so a service that is not found is still returned
                    // with just its key fields.
                    pmsvci.getInstance(pmsvc);
                }
                if (reference)
                {
                    // return IBM_AssociatedPowerManagementService assoc
                    // instance
                    IBM_AssociatedPowerManagementServiceInstance asset = makeInstance(pmsvc, cs);
                    // fill in all properties
                    if (instance)
                    {
                        // The partition test runs on the service's system name, which was copied
                        // from cs.getName() above.
                        if (ProviderUtils.getLparIdFromSystemName(pmsvc.getSystemName()) == null)
                        // is not an lpar
                        {
                            IBMP_CEC_CSInterface cecsi = new IBMP_CEC_CSInterface(mUserName);
                            // The passed-in instance is refreshed in place and then used as the
                            // source of power state.
                            IBMP_CEC_CSInstance wantedCurr = (IBMP_CEC_CSInstance) theInstance;
                            if (!cecsi.getInstance(wantedCurr))
                            {
                                Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():"
                                        + "\n" + "Cannot get IBMP_CEC_CSInstance");
                            }
                            fillInstance(asset, wantedCurr);
                        }
                        else
                        // is an lpar
                        {
                            IBMP_LPAR_CSInterface lparcsi = new IBMP_LPAR_CSInterface(mUserName);
                            IBMP_LPAR_CSInstance wantedCurr = (IBMP_LPAR_CSInstance) theInstance;
                            if (!lparcsi.getInstance(wantedCurr))
                            {
                                Log.logSysOut("IBM_AssociatedPowerManagementServiceInterface: " + METHOD_NAME + "():"
                                        + "\n" + "Cannot get IBMP_LPAR_CSInstance for " + wantedCurr.getLPARID()
                                        + "*" + wantedCurr.getMTMS() + "\n");
                            }
                            fillInstance(asset, wantedCurr);
                        }
                    }
                    rv.add(asset);
                }
                else
                {
                    // Without the reference flag, the single service object, as a name or filled
                    // instance, is the whole result.
                    rv.add(pmsvc);
                }
            }
        }
        // Reached with an empty list when neither direction matched the passed class and roles.
        return rv;
    }
}
