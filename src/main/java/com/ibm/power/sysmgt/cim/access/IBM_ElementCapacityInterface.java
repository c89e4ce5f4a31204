/*
 * Builds association objects that link each physical package to its configuration capacity and its
 * memory capacity. The package's tag serves as the MTMS key for both capacity lookups. The
 * enumerations walk every package and look up each capacity kind by that tag. getList serves the
 * four association traversals: the source object's class name and the role checks in ProviderUtils
 * pick the direction, and two flags pick references or associators, names or full instances. Each
 * helper interface is created fresh per call with the stored user name.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IBM_ElementCapacityInterface
{
    /**
     * User name handed to every helper interface this class creates, so all lookups run as the
     * same user.
     */
    private final String mUserName;

    public IBM_ElementCapacityInterface(String userName)
    {
	mUserName = userName;
    }

    /**
     * Yields at most two associations per package, configuration first, then memory. A missing
     * capacity is logged and skipped, so with 3 packages where one lacks a memory capacity the
     * list holds 5 entries, and a package with neither contributes nothing.
     */
    public List enumInstanceNames()
    {
	LinkedList ll = new LinkedList();
	IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
	List packageList = ippi.enumInstanceNames();
	Iterator packageIter = packageList.iterator();
	while (packageIter.hasNext()) {
	    IBM_PhysicalPackageInstance ibmpp = (IBM_PhysicalPackageInstance)packageIter.next();
	    // The package tag is the MTMS value both capacity interfaces are queried with.
	    String mtms = ibmpp.getTag();
	    IBM_ConfigurationCapacityInterface ibmcci = new IBM_ConfigurationCapacityInterface(mUserName);
	    List indcapList = ibmcci.enumInstanceNames(mtms);
	    if (indcapList.size() < 1) {
		Log.log("IBM_ElementCapacityInterface.enumInstanceNames(): " +
			"configuration capacity with MTMS=" + mtms + " not found!");
	    } else {
		// Only the first match is used; further capacities with the same MTMS are ignored.
		ll.add(makeInstance((IBM_ConfigurationCapacityInstance)indcapList.get(0), ibmpp));
	    }
	    IBM_MemoryCapacityInterface ibmmci = new IBM_MemoryCapacityInterface(mUserName);
	    indcapList = ibmmci.enumInstanceNames(mtms);
	    if (indcapList.size() < 1) {
		Log.log("IBM_ElementCapacityInterface.enumInstanceNames(): " +
			"memory capacity with MTMS=" + mtms + " not found!");
	    } else {
		ll.add(makeInstance((IBM_MemoryCapacityInstance)indcapList.get(0), ibmpp));
	    }
	}
	return ll;
    }

    /**
     * Same walk, ordering and skip-and-log rules as enumInstanceNames, but each association also
     * goes through fillInstance before it is added.
     */
    public List enumInstances()
    {
	IBM_ElementCapacityInstance instance;
	LinkedList ll = new LinkedList();
	IBM_PhysicalPackageInterface ippi = new  IBM_PhysicalPackageInterface(mUserName);
	List packageList = ippi.enumInstanceNames();
	Iterator packageIter = packageList.iterator();
	while(packageIter.hasNext()){
	    IBM_PhysicalPackageInstance ibmpp = (IBM_PhysicalPackageInstance)packageIter.next();
	    String mtms = ibmpp.getTag();
	    IBM_ConfigurationCapacityInterface ibmcci = new IBM_ConfigurationCapacityInterface(mUserName);
	    List indcapList = ibmcci.enumInstanceNames(mtms);
	    if (indcapList.size() < 1) {
		Log.log("IBM_ElementCapacityInterface.enumInstances(): " +
			"configuration capacity with MTMS=" + mtms + " not found!");
	    } else {
		instance = makeInstance((IBM_ConfigurationCapacityInstance)indcapList.get(0), ibmpp);
		fillInstance(instance);
		ll.add(instance);
	    }
	    IBM_MemoryCapacityInterface ibmmci = new IBM_MemoryCapacityInterface(mUserName);
	    indcapList = ibmmci.enumInstanceNames(mtms);
	    if (indcapList.size() < 1) {
		Log.log("IBM_ElementCapacityInterface.enumInstances(): " + "memory capacity with MTMS=" + mtms +
			" not found!");
	    } else {
		instance = makeInstance((IBM_MemoryCapacityInstance)indcapList.get(0), ibmpp);
		fillInstance(instance);
		ll.add(instance);
	    }
	}
	return ll;
    }

    /**
     * Confirms both ends of the association and returns true only when both are found. The element
     * is looked up through the physical package interface. The capacity is looked up through the
     * interface chosen by its class name, ignoring case. The element must be a physical package
     * instance, or the cast throws ClassCastException.
     */
    public boolean getInstance(IBM_ElementCapacityInstance instance)
    {
	IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
	// The element is checked first, so a missing package returns false without querying the
	// capacity.
	if (!ippi.getInstance((IBM_PhysicalPackageInstance)instance.getElement()))
	    return false;
	String type = instance.getCapacity().getClassName();
	if ("IBM_ConfigurationCapacity".equalsIgnoreCase(type)) {
	    IBM_ConfigurationCapacityInterface ibmcci = new IBM_ConfigurationCapacityInterface(mUserName);
	    if (!ibmcci.getInstance((IBM_ConfigurationCapacityInstance)instance.getCapacity()))
		return false;
	} else if ("IBM_MemoryCapacity".equalsIgnoreCase(type)) {
	    IBM_MemoryCapacityInterface ibmmci = new IBM_MemoryCapacityInterface(mUserName);
	    if (!ibmmci.getInstance((IBM_MemoryCapacityInstance)instance.getCapacity()))
		return false;
	} else
	    return false;
	return true;
    }

    /**
     * The four traversal entry points differ only in the two flags passed to getList: references
     * versus associators, and full objects versus names.
     */
    public List associatorNames(InstanceInterface instOp, String role, String resultClass, String resultRole)
    {
	return getList(instOp, role, resultClass, resultRole, false, false);
    }

    public List associators(InstanceInterface instOp, String role, String resultClass, String resultRole)
    {
	return getList(instOp, role, resultClass, resultRole, false, true);
    }

    public List referenceNames(InstanceInterface instOp, String role)
    {
	return getList(instOp, role, null, null, true, false);
    }

    public List references(InstanceInterface instOp, String role)
    {
	return getList(instOp, role, null, null, true, true);
    }

    private IBM_ElementCapacityInstance makeInstance(InstanceInterface ci, InstanceInterface ce)
    {
	return new IBM_ElementCapacityInstance(ci, ce);
    }

    private void fillInstance(IBM_ElementCapacityInstance i) { }

    /**
     * Returns an empty list when the role pair is invalid or the source class matches neither
     * branch. From a package it gathers the capacities whose MTMS equals the package tag. From a
     * capacity it scans every package for a tag equal to the capacity's Name. With getReference
     * set, each matching pair is wrapped in an association; otherwise the objects at the far end
     * are returned directly.
     */
    private List getList(InstanceInterface instOp, String role, String resultClass, String resultRole,
			 boolean getReference, boolean getInstance)
    {
	// Every argument is logged before any check, so a null instOp fails here on getClassName.
	Log.logSysOut("IBM_ElementCapacityInterface: " + "getList():\n" +
		      "instOp Classname = " + instOp.getClassName() + "\n" +
		      "role = " + role + "\n" +
		      "resultClass = " + resultClass + "\n" +
		      "resultRole = " + resultRole + "\n" +
		      "getReference = " + getReference + "\n" +
		      "getInstance = " + getInstance + "\n");

	List retList = new LinkedList();

	// An invalid role pair returns the empty list before any lookup runs.
	if (!ProviderUtils.checkRoleCombinations(role, resultRole, "Element", "Capacity")) {
	    Log.logSysOut("IBM_ElementCapacityInterface: invalid combination of roles");
	    return retList;
	}
	List capList = null;
	// An empty or null resultClass means both capacity kinds are queried.
	boolean findAllCapacityCategories = ProviderUtils.emptyOrNull(resultClass);
	if ("IBM_PhysicalPackage".equalsIgnoreCase(instOp.getClassName()) &&
	    ProviderUtils.checkRoles(role, resultRole, "Element", "Capacity")) {
	    capList = new LinkedList();
	    IBM_PhysicalPackageInstance ippi = (IBM_PhysicalPackageInstance)instOp;
	    String MTMS = ippi.getTag();
	    if (IBM_ConfigurationCapacityInstance.isa(resultClass) || findAllCapacityCategories) {
		IBM_ConfigurationCapacityInterface ibmci = new IBM_ConfigurationCapacityInterface(mUserName);
		// Full capacity instances are fetched only for associators; references and name queries
		// only need names for the association endpoints.
		if (getInstance && !getReference) {
		    capList.addAll(ibmci.enumInstances(MTMS));
		} else {
		    capList.addAll(ibmci.enumInstanceNames(MTMS));
		}
	    }
	    if (IBM_MemoryCapacityInstance.isa(resultClass) || findAllCapacityCategories) {
		IBM_MemoryCapacityInterface ibmmci = new IBM_MemoryCapacityInterface(mUserName);
		if (getInstance && !getReference) {
		    capList.addAll(ibmmci.enumInstances(MTMS));
		} else {
		    capList.addAll(ibmmci.enumInstanceNames(MTMS));
		}
	    }
	    // Each collected capacity is paired with the source package as the element end.
	    if (getReference) {
		IBM_PhysicalPackageInstance ibmpp = (IBM_PhysicalPackageInstance)instOp;
		Iterator it = capList.iterator();
		while (it.hasNext()) {
		    CIM_PhysicalCapacityInstance c = (CIM_PhysicalCapacityInstance)it.next();
		    IBM_ElementCapacityInstance instance = makeInstance(c, ibmpp);
		    if (getInstance) {
			fillInstance(instance);
		    }
		    retList.add(instance);
		}
	    } else {
		retList.addAll(capList);
	    }
	} else if (("IBM_ConfigurationCapacity".equalsIgnoreCase(instOp.getClassName()) ||
		    "IBM_MemoryCapacity".equalsIgnoreCase(instOp.getClassName())) &&
		   ProviderUtils.checkRoles(role, resultRole, "Capacity", "Element")) {
	    // The far end must be a physical package, so any other non-empty resultClass yields an
	    // empty list.
	    if (ProviderUtils.emptyOrNull(resultClass) || IBM_PhysicalPackageInstance.isa(resultClass)) {
		IBM_PhysicalPackageInterface ibmppi = new IBM_PhysicalPackageInterface(mUserName);
		List list2;
		if (getInstance && !getReference) {
		    list2 = ibmppi.enumInstances();
		} else {
		    list2 = ibmppi.enumInstanceNames();
		}
		CIM_PhysicalCapacityInstance cpci = (CIM_PhysicalCapacityInstance)instOp;
		Iterator it;
		String name;
		if (getReference) {
		    it = list2.iterator();
		    while (it.hasNext()) {
			IBM_PhysicalPackageInstance ibmpp = (IBM_PhysicalPackageInstance)it.next();
			// Matching ignores case, so a capacity named "abc" pairs with a package tagged "ABC",
			// and several packages may match.
			name = cpci.getName();
			if (name.equalsIgnoreCase(ibmpp.getTag())) {
			    IBM_ElementCapacityInstance instance = makeInstance(cpci, ibmpp);
			    if (getInstance) {
				fillInstance(instance);
			    }
			    retList.add(instance);
			}
		    }
		} else {
		    it = list2.iterator();
		    while (it.hasNext()) {
			IBM_PhysicalPackageInstance ibmpp = (IBM_PhysicalPackageInstance)it.next();
			name = cpci.getName();
			if (name.equalsIgnoreCase(ibmpp.getTag())) {
			    retList.add(ibmpp);
			}
		    }
		}
	    }
	}
	// Holds associations, capacities or packages depending on the branch and flags, and stays
	// empty when nothing matched.
	return retList;
    }

}
