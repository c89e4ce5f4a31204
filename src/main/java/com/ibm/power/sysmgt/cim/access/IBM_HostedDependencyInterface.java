/*
 * Builds hosted dependency associations that link each CEC to the LPARs IBMP_LPAR_CSInterface
 * reports for it. Enumeration walks every CEC name and asks for that CEC's LPARs, which yields one
 * association per CEC and LPAR pair. The association queries go through getList, which lists the
 * LPARs of a CEC or resolves the CEC of an LPAR. It returns either the other ends or association
 * instances, depending on two flags. Each call creates fresh interface objects under the stored
 * user name.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IBM_HostedDependencyInterface
{
	private final String mUserName; // name of user of this interface

// ==== Public Constructor ===============================
public
IBM_HostedDependencyInterface(String userName)
{
	mUserName = userName;
}

// ==== Derived Methods ===============================
public List<IBM_HostedDependencyInstance>
enumInstanceNames()
{
	List<IBM_HostedDependencyInstance> retList =
		new LinkedList<IBM_HostedDependencyInstance>();

	IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
	List<IBMP_CEC_CSInstance> cecList = cecIntf.enumInstanceNames();
	// A CEC with no LPARs adds nothing, so the result has exactly as many entries as there are
	// LPARs across all CECs.
	for (IBMP_CEC_CSInstance cec : cecList)
	{
		IBMP_LPAR_CSInterface lparIntf =
			new IBMP_LPAR_CSInterface(mUserName);
		List<IBMP_LPAR_CSInstance> lparList =
			lparIntf.enumInstanceNames(cec);

		for (IBMP_LPAR_CSInstance lpar : lparList)
			retList.add(makeInstance(cec, lpar));
	}
	return retList;
}

public List<IBM_HostedDependencyInstance>
enumInstances()
{
	List<IBM_HostedDependencyInstance> retList =
		new LinkedList<IBM_HostedDependencyInstance>();

	IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
	List<IBMP_CEC_CSInstance> cecList = cecIntf.enumInstanceNames();
	// CECs are still enumerated by name here, and only the LPARs are fetched as full instances
	// before fillInstance runs on each association.
	for (IBMP_CEC_CSInstance cec : cecList)
	{
		IBMP_LPAR_CSInterface lparIntf =
			new IBMP_LPAR_CSInterface(mUserName);
		List<IBMP_LPAR_CSInstance> lparList =
			lparIntf.enumInstances(cec);

		for (IBMP_LPAR_CSInstance lpar : lparList)
		{
			IBM_HostedDependencyInstance inst = makeInstance(cec, lpar);
			fillInstance(inst);
			retList.add(inst);
		}
	}
	return retList;
}

/**
 * Both ends must exist, with the CEC checked before the LPAR. The casts require the antecedent to
 * be a CEC instance and the dependent to be an LPAR instance.
 */
public boolean
getInstance(IBM_HostedDependencyInstance inst)
{
	IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
	if (!cecIntf.getInstance((IBMP_CEC_CSInstance) inst.getAntecedent())) return false;

	IBMP_LPAR_CSInterface lparIntf = new IBMP_LPAR_CSInterface(mUserName);
	if (!lparIntf.getInstance((IBMP_LPAR_CSInstance) inst.getDependent())) return false;

	return true;
}

/**
 * The four query methods differ only in the getList flags: (false, false), (false, true), (true,
 * false) and (true, true), in order. The reference variants pass no result class or result role.
 */
public List
associatorNames(InstanceInterface instOp,
				String role, String resultClass, String resultRole)
{
	return getList(instOp, role, resultClass, resultRole, false, false);
}

public List
associators(InstanceInterface instOp, 
			String role, String resultClass, String resultRole)
{
	return getList(instOp, role, resultClass, resultRole, false, true);
}

public List
referenceNames(InstanceInterface instOp, String role)
{
	return getList(instOp, role, null, null, true, false);
}

public List
references(InstanceInterface instOp, String role)
{
	return getList(instOp, role, null, null, true, true);
}

// ==== Private Methods ===============================
private IBM_HostedDependencyInstance
makeInstance(IBMP_CEC_CSInstance cec, IBMP_LPAR_CSInstance lpar)
{
	return new IBM_HostedDependencyInstance(cec, lpar);
}

private void
fillInstance(IBM_HostedDependencyInstance inst)
{
	// fill in other info if needed
}

/**
 * getReference chooses association instances over the objects at the other end, and getInstance
 * chooses full instances over names. A CEC is handled as the Antecedent and an LPAR as the
 * Dependent. Any other class, a rejected role pair, or a result class that does not fit gives an
 * empty list.
 */
private List
getList(InstanceInterface instOp, 
		String role, String resultClass, String resultRole,
		boolean getReference, boolean getInstance)
{
	Log.logSysOut(
		"IBM_HostedDependencyInterface: getList():\n" +
		"instOp Classname = " + instOp.getClassName() + "\n" +
		"role = " + role + "\n" +
		"resultClass = " + resultClass + "\n" +
		"resultRole = " + resultRole + "\n" +
		"getReference = " + getReference + "\n" +
		"getInstance = " + getInstance + "\n");
	LinkedList lst = new LinkedList();

	// check role arguments
	if (!ProviderUtils.checkRoleCombinations(role, resultRole, "Antecedent", "Dependent"))
	{
		Log.logSysOut("IBM_HostedDependencyInterface: invalid combination of roles");
		return lst;
	}

	if ("IBMP_CEC_CS".equalsIgnoreCase(instOp.getClassName()) &&
		ProviderUtils.checkRoles(role, resultRole, "Antecedent", "Dependent"))
	{ // get associated dependents
		List l = new LinkedList();

		IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) instOp;

		// A result class that is given but not accepted as an LPAR class yields an empty list.
		if (!ProviderUtils.emptyOrNull(resultClass) &&
			!IBMP_LPAR_CSInstance.isa(resultClass)) return lst;

		IBMP_LPAR_CSInterface lpi = new IBMP_LPAR_CSInterface(mUserName);
		List l2;
		// Only associators fetch full LPAR instances; the other three queries use the LPAR names
		// of this CEC.
		if (getInstance && !getReference)
			 l2 = lpi.enumInstances(cec);
		else
			 l2 = lpi.enumInstanceNames(cec);

		if (getReference)
		{ // get the full reference info
			for (Iterator i = l2.iterator(); i.hasNext(); )
			{ // for each lpar
				IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) i.next();
				IBM_HostedDependencyInstance inst = makeInstance(cec, lpar);
				if (getInstance)
				{ // fill in other info
					fillInstance(inst);
				}
				lst.add(inst);
			}
		}
		else
		{ // just get the dependent (lpar) instance names or instances
			lst.addAll(l2);
		}

	}
	else if ("IBMP_LPAR_CS".equalsIgnoreCase(instOp.getClassName()) &&
			ProviderUtils.checkRoles(role, resultRole, "Dependent", "Antecedent"))
	{ // get associated antecedent
		if (!ProviderUtils.emptyOrNull(resultClass) &&
			!IBMP_CEC_CSInstance.isa(resultClass)) return lst;

		IBMP_LPAR_CSInterface lpi = new IBMP_LPAR_CSInterface(mUserName);
		IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) instOp;
		// The CEC name is derived from the LPAR, and getInstance must confirm it, otherwise the
		// list stays empty; this branch therefore returns at most one entry.
		IBMP_CEC_CSInstance cec = lpi.getCecInstanceName(lpar);

		IBMP_CEC_CSInterface ci = new IBMP_CEC_CSInterface(mUserName);
		if (!ci.getInstance(cec)) return lst;

		if (getReference)
		{ // get the full reference info
			IBM_HostedDependencyInstance inst = makeInstance(cec, lpar);
			if (getInstance)
			{ // fill in other info
				fillInstance(inst);
			}
			lst.add(inst);
		}
		else
		{ // just return the antecedent instance names or instances
			lst.add(cec);
		}

	}

	return lst;
}

} // IBM_HostedDependencyInterface
