/*
 * Builds association instances that link a component health instance to the computer system it
 * reports on, which is either a CEC or an LPAR. The enumeration methods walk every health instance
 * from IBMPSG_ComponentHealthInterface and choose the antecedent by the health instance's system
 * creation class name: a CEC is looked up by MTMS, while an LPAR antecedent is built straight from
 * the system name. The four association queries all funnel into getList, which resolves the system
 * side from a health instance or the health side from a system. It returns either plain objects or
 * association instances, depending on two flags. Each call creates fresh interface objects under
 * the stored user name, which is the only state kept between calls.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IBM_HealthSettingDataInterface
{
	/**
	 * Passed to every interface object this class creates, so all lookups run under the same user.
	 */
	private final String mUserName; // name of user of this interface

/**
 * UUID key value given to every LPAR antecedent built from a system name in the enumeration
 * methods, where the LPAR is constructed locally rather than looked up.
 */
private final static String VAL_UUID = "0";


// ==== Public Constructor ===============================
public
IBM_HealthSettingDataInterface(String userName)
{
	mUserName = userName;
}

// ==== Derived Methods ===============================
public List<IBM_HealthSettingDataInstance>
enumInstanceNames()
{
	// Yields one association per health instance, in the order the health interface returns them.
	// The only exception is a CEC health instance, which is dropped when no CEC can be enumerated
	// at all.
	List<IBM_HealthSettingDataInstance> retList =
		new LinkedList<IBM_HealthSettingDataInstance>();

	IBMPSG_ComponentHealthInterface hi =
		new IBMPSG_ComponentHealthInterface(mUserName);
	List<IBMPSG_ComponentHealthInstance> instList =
		hi.enumInstanceNames();

	for (IBMPSG_ComponentHealthInstance inst : instList)
	{
		String sysCreationClassName = inst.getSystemCreationClassName();
		String sysName = inst.getSystemName();

		// Calling equals on the literal keeps a null class name safe; any value other than this
		// exact one, null included, is treated as an LPAR.
		if ("IBMP_CEC_CS".equals(sysCreationClassName))
		{ // CEC
			IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
			List<IBMP_CEC_CSInstance> cecList = cecIntf.enumInstanceNames();
			if (cecList.size() < 1)
			{ // unexpectedly no CEC found
				Log.logSysOut("IBM_HealthSettingData: enumInstanceNames(): "
					+ "IBMP_CEC_CS" + "Instance not found");
				// After the log line, this health instance contributes no association, and the
				// loop moves on to the next one.
				continue;
			}
			// The CEC the event came from
			IBMP_CEC_CSInstance cec = cecList.get(0);
			// The first CEC is the default and the loop never breaks, so the last CEC whose MTMS
			// equals the system name wins. For example, with CECs A (MTMS X) and B (MTMS Y),
			// system name Y picks B, while system name Z falls back to A.
			for (IBMP_CEC_CSInstance c : cecList)
			{
				if (c.getMTMS().equals(sysName))
					cec = c;
			}
			retList.add(
				new IBM_HealthSettingDataInstance(cec, inst));
		}
		else
		{ // lpar
			// ProviderUtils splits the system name into MTMS and LPAR id, and the LPAR instance is
			// built from these parts without checking that such an LPAR exists.
			String mtms = ProviderUtils.getMtmsFromSystemName(sysName);
			String lparId = ProviderUtils.getLparIdFromSystemName(sysName);
			IBMP_LPAR_CSInstance lpar =
				new IBMP_LPAR_CSInstance(lparId, mtms, VAL_UUID,
										 "IBMP_LPAR_CS", sysName);
			retList.add(
				new IBM_HealthSettingDataInstance(lpar, inst));
		}
	}

	return retList;
}

public List<IBM_HealthSettingDataInstance>
enumInstances()
{
	// Same selection of antecedents as enumInstanceNames, except that each association goes
	// through fillInstance before it is added.
	List<IBM_HealthSettingDataInstance> retList =
		new LinkedList<IBM_HealthSettingDataInstance>();

	IBMPSG_ComponentHealthInterface hi =
		new IBMPSG_ComponentHealthInterface(mUserName);
	List<IBMPSG_ComponentHealthInstance> instList =
		hi.enumInstanceNames();

	for (IBMPSG_ComponentHealthInstance inst : instList)
	{
		String sysCreationClassName = inst.getSystemCreationClassName();
		String sysName = inst.getSystemName();

		if ("IBMP_CEC_CS".equals(sysCreationClassName))
		{ // CEC
			IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
			List<IBMP_CEC_CSInstance> cecList = cecIntf.enumInstanceNames();
			if (cecList.size() < 1)
			{ // unexpectedly no CEC found
				Log.logSysOut("IBM_HealthSettingData: enumInstanceNames(): "
					+ "IBMP_CEC_CS" + "Instance not found");
				continue;
			}
			// The CEC the event came from
			IBMP_CEC_CSInstance cec = cecList.get(0);
			for (IBMP_CEC_CSInstance c : cecList)
			{
				if (c.getMTMS().equals(sysName))
					cec = c;
			}
			IBM_HealthSettingDataInstance retInst =
				new IBM_HealthSettingDataInstance(cec, inst);
			fillInstance(retInst);
			retList.add(retInst);
		}
		else
		{ // lpar
			String mtms = ProviderUtils.getMtmsFromSystemName(sysName);
			String lparId = ProviderUtils.getLparIdFromSystemName(sysName);
			IBMP_LPAR_CSInstance lpar =
				new IBMP_LPAR_CSInstance(lparId, mtms, VAL_UUID,
										 "IBMP_LPAR_CS", sysName);
			IBM_HealthSettingDataInstance retInst =
				new IBM_HealthSettingDataInstance(lpar, inst);
			fillInstance(retInst);
			retList.add(retInst);
		}
	}

	return retList;
}

/**
 * Confirms an association by checking both of its ends, with the health dependent first and then
 * the antecedent chosen by its class name compared case-insensitively. It returns false at the
 * first lookup that fails or for an antecedent class it does not know. The dependent must be an
 * IBMPSG_ComponentHealthInstance or the cast throws.
 */
public boolean
getInstance(IBM_HealthSettingDataInstance inst)
{
	IBMPSG_ComponentHealthInstance dependent =
		(IBMPSG_ComponentHealthInstance) inst.getDependent();
	IBMPSG_ComponentHealthInterface hi = new IBMPSG_ComponentHealthInterface(mUserName);
	if (!hi.getInstance(dependent)) return false;

	String classname = inst.getAntecedent().getClassName();
	if ("IBMP_CEC_CS".equalsIgnoreCase(classname))
	{
		IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) inst.getAntecedent();
		IBMP_CEC_CSInterface cecIntf = new IBMP_CEC_CSInterface(mUserName);
		if (!cecIntf.getInstance(cec)) return false;
	}
	else if ("IBMP_LPAR_CS".equalsIgnoreCase(classname))
	{
		IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) inst.getAntecedent();
		IBMP_LPAR_CSInterface lparIntf = new IBMP_LPAR_CSInterface(mUserName);
		if (!lparIntf.getInstance(lpar)) return false;
	}
	else
	{ // don't know this class
		return false;
	}

	return true;
}

/**
 * The four public query methods differ only in the getList flags: associatorNames passes (false,
 * false), associators (false, true), referenceNames (true, false) and references (true, true). The
 * two reference methods pass null for result class and result role, so no class filter applies to
 * them.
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
private IBM_HealthSettingDataInstance
makeInstance(IBMP_ComputerSystemInstance antecedent,
			 IBMPSG_ComponentHealthInstance dependent)
{
	return new IBM_HealthSettingDataInstance(antecedent, dependent);
}

private void
fillInstance(IBM_HealthSettingDataInstance inst)
{
	// fill in other info if needed
}

/**
 * getReference chooses association instances over the objects at the other end, and getInstance
 * chooses full instances over names; with both set, each association also goes through
 * fillInstance. An empty list comes back for a rejected role pair, for a filtered-out result
 * class, or when instOp is neither a health instance in the Dependent role nor a CEC or LPAR in
 * the Antecedent role.
 */
private List
getList(InstanceInterface instOp, 
		String role, String resultClass, String resultRole,
		boolean getReference, boolean getInstance)
{
	Log.logSysOut(
		"IBM_HealthSettingDataInterface: getList():\n" +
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
		Log.logSysOut("IBM_HealthSettingDataInterface: invalid combination of roles");
		return lst;
	}

	// A null or empty result class means no class filter for the health-instance branch.
	boolean noresultClass = ProviderUtils.emptyOrNull(resultClass);

	if ("IBMPSG_ComponentHealth".equalsIgnoreCase(instOp.getClassName()) &&
		ProviderUtils.checkRoles(role, resultRole, "Dependent", "Antecedent"))
	{ // get associated antecedents
		List l = new LinkedList();

		IBMPSG_ComponentHealthInstance h = (IBMPSG_ComponentHealthInstance) instOp;
		String lparId =
			ProviderUtils.getLparIdFromSystemName(h.getSystemName());

		// An empty LPAR id in the system name marks a CEC health instance, and a non-empty one
		// marks an LPAR, so at most one of the two blocks below runs. Each block also needs the
		// result class to be absent or to accept that system class.
		if (ProviderUtils.emptyOrNull(lparId) &&
			(IBMP_CEC_CSInstance.isa(resultClass) || noresultClass))
		{ // this instance is a CEC component health instance
			IBMP_CEC_CSInterface csi = new IBMP_CEC_CSInterface(mUserName);
			IBMP_CEC_CSInstance inst = null;
			List l2;
			// Full CEC instances are fetched only for associators, and the name list is used for
			// the other three queries.
			if (getInstance && !getReference)
				 l2 = csi.enumInstances();
			else
				 l2 = csi.enumInstanceNames();
			// The CEC whose MTMS is the health instance's system name.
			for (Iterator i2 = l2.iterator(); i2.hasNext(); )
			{
				IBMP_CEC_CSInstance cec2 = (IBMP_CEC_CSInstance) i2.next();
				// Every CEC whose MTMS equals the health system name is added, so duplicate MTMS
				// values give several results.
				if (cec2.getMTMS().equals(h.getSystemName()))
					l.add(cec2);
			}
		}

		if (!ProviderUtils.emptyOrNull(lparId) &&
			(IBMP_LPAR_CSInstance.isa(resultClass) || noresultClass))
		{ // If this is an lpar component health instance
			IBMP_LPAR_CSInterface lpi = new IBMP_LPAR_CSInterface(mUserName);
			IBMP_LPAR_CSInstance findlpar = null;
			List l2;
			if (getInstance && !getReference)
				 l2 = lpi.enumInstances();
			else
				 l2 = lpi.enumInstanceNames();
			// Matches on LPAR id and system, and the first match wins.
			for (Iterator i2 = l2.iterator(); i2.hasNext(); )
			{
				IBMP_LPAR_CSInstance lpar2 = (IBMP_LPAR_CSInstance) i2.next();
				// Comparing the MTMS from the system name as well keeps an LPAR with the same id
				// on another CEC from matching, and the break limits the result to one LPAR.
				if (lpar2.getLPARID().equals(lparId)
						&& lpar2.getMTMS().equals(ProviderUtils.getMtmsFromSystemName(h.getSystemName())))
				{
					findlpar = lpar2;
					break;
				}
			}
			// A missing LPAR is only logged, and this health instance then yields nothing.
			if (findlpar == null)
			{
				Log.logSysOut("the IBMP_LPAR_CSInstance with lparID="
					+ lparId + " not found");
			}
			else
			{
				l.add(findlpar);
			}
		}

		if (getReference)
		{ // get the full reference info
			for (Iterator i = l.iterator(); i.hasNext(); )
			{
				IBMP_ComputerSystemInstance sys =
					(IBMP_ComputerSystemInstance) i.next();
				IBM_HealthSettingDataInstance inst = makeInstance(sys, h);
				if (getInstance)
				{ // fill in other info
					fillInstance(inst);
				}
				lst.add(inst);
			}
		}
		else
		{ // just get the antecedent (component system) instances
			lst.addAll(l);
		}

	}
	else if (("IBMP_CEC_CS".equalsIgnoreCase(instOp.getClassName()) ||
			 "IBMP_LPAR_CS".equalsIgnoreCase(instOp.getClassName())) &&
			ProviderUtils.checkRoles(role, resultRole, "Antecedent", "Dependent"))
	{ // get associated dependents
		// A result class that is given but not accepted as a health class yields an empty list.
		if (!ProviderUtils.emptyOrNull(resultClass) &&
			!IBMPSG_ComponentHealthInstance.isa(resultClass)) return lst;

		IBMP_ComputerSystemInstance sys = (IBMP_ComputerSystemInstance) instOp;
		String name = sys.getName();

		// get all the ComponentHealth instances and find the matching ones
		List l;
		IBMPSG_ComponentHealthInterface ih =
			new IBMPSG_ComponentHealthInterface(mUserName);
		// Full health instances are fetched only for associators, and the other three queries use
		// names.
		if (getInstance && !getReference)
			 l = ih.enumInstances();
		else
			 l = ih.enumInstanceNames();

		if (getReference)
		{ // get the full reference info
			for (Iterator i = l.iterator(); i.hasNext(); )
			{ // for each health instance
				IBMPSG_ComponentHealthInstance h =
					(IBMPSG_ComponentHealthInstance) i.next();
				// Matching is exact string equality; for example, a system named "X" pairs with
				// every health instance whose system name is "X".
				if (h.getSystemName().equals(name))
				{
					IBM_HealthSettingDataInstance inst =
						makeInstance(sys, h);
					if (getInstance)
					{ // fill in other info
						fillInstance(inst);
					}
					lst.add(inst);
				}
			}
		}
		else
		{ // just return the dependent instance(s) but only those with 
		  // the matching system name
			for (Iterator i = l.iterator(); i.hasNext(); )
			{
				IBMPSG_ComponentHealthInstance hi =
					(IBMPSG_ComponentHealthInstance) i.next();
				if (hi.getSystemName().equals(name)) 
				{
					lst.add(hi);
				}
			}
		}
	}

	return lst;
}

} // IBM_HealthSettingDataInterface
