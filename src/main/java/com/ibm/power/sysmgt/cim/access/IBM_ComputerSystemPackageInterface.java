/*
 * Provides the IBM_ComputerSystemPackage association by pairing each physical package with each
 * managed system (IBMP_CEC_CS) whose MTMS equals the package tag, ignoring case. The two
 * enumerations walk packages and systems in nested loops. getInstance checks that both ends of a
 * given association exist. The four association queries all go through getList, whose two flags
 * choose between the other end and association objects, and between names and full instances.
 * fillInstance adds nothing, so association names and association instances carry the same data.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 IBM CIM class, IBM_ComputerSystemPackage. 
*/
public class IBM_ComputerSystemPackageInterface
{
	public IBM_ComputerSystemPackageInterface (String aUserName)
	{
		mUserName = aUserName;
	}
	
	
	/**
	 * Systems are enumerated again for every package, so 3 packages and 2 systems cost 3 system
	 * enumerations and 6 tag comparisons. A system whose MTMS matches several package tags yields
	 * one association per match.
	 */
	public List enumInstanceNames()
	{
		// Enumerate using IBM_PhysicalPackages
		//  associated to IBMP_CEC_CS
		
		List list = new LinkedList();
		IBM_ComputerSystemPackageInstance instance = null;

		IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
		List ppl = ippi.enumInstanceNames();
		Iterator ppli = ppl.iterator();
		IBM_PhysicalPackageInstance ppi = null;
	    
		while (ppli.hasNext())
	    {
			ppi = (IBM_PhysicalPackageInstance) ppli.next();
	    	String ppi_Tag = ppi.getTag();

			IBMP_CEC_CSInterface iceccsi = new IBMP_CEC_CSInterface(mUserName);
			// The system list is copied into a fresh LinkedList before the loop walks it.
			LinkedList ccsl = new LinkedList();
			List ceccsl = iceccsi.enumInstanceNames();
			ccsl.addAll(ceccsl);
			Object ccs = null;
			Iterator ccsli = ccsl.iterator();
		    
			while (ccsli.hasNext())
		    {
				ccs = ccsli.next();
				IBMP_ComputerSystemInstance ccsi = (IBMP_ComputerSystemInstance) ccs;
				String ccsi_MTMS = ccsi.getMTMS();
				// MTMS is compared to the tag ignoring case; for example, "ab12" matches a package
				// tagged "AB12".
				if (ccsi_MTMS.equalsIgnoreCase(ppi_Tag))
				{
					instance = makeInstance(ppi, ccsi);
					list.add(instance);
				}
				
		    }
	    }
		
		return list;
	}
	
	
	/**
	 * Pairs packages and systems in the same way as enumInstanceNames and adds a fillInstance
	 * step, which sets nothing. Packages are still taken from enumInstanceNames.
	 */
	public List enumInstances()
	{
		// Enumerate using IBM_PhysicalPackages
		//  associated to IBMP_CEC_CS
		
		List list = new LinkedList();
		IBM_ComputerSystemPackageInstance instance = null;

		IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
		List ppl = ippi.enumInstanceNames();
		Iterator ppli = ppl.iterator();
		IBM_PhysicalPackageInstance ppi = null;
	    
		while (ppli.hasNext())
	    {
			ppi = (IBM_PhysicalPackageInstance) ppli.next();
	    	String ppi_Tag = ppi.getTag();

			IBMP_CEC_CSInterface iceccsi = new IBMP_CEC_CSInterface(mUserName);
			LinkedList ccsl = new LinkedList();
			List ceccsl = iceccsi.enumInstanceNames();
			ccsl.addAll(ceccsl);
			Object ccs = null;
			Iterator ccsli = ccsl.iterator();
		    
			while (ccsli.hasNext())
		    {
				ccs = ccsli.next();
				IBMP_ComputerSystemInstance ccsi = (IBMP_ComputerSystemInstance) ccs;
				String ccsi_MTMS = ccsi.getMTMS();
				if (ccsi_MTMS.equalsIgnoreCase(ppi_Tag))
				{
					instance = makeInstance(ppi, ccsi);
					fillInstance(instance);
					list.add(instance);
				}
				
		    }
	    }
		
		return list;
	}
	
	
	/**
	 * Returns true only when the package exists, the dependent's class name is IBMP_CEC_CS
	 * (ignoring case) and that system exists. Any other dependent class gives false. The
	 * MTMS-to-tag match is not checked here.
	 */
	public boolean getInstance(IBM_ComputerSystemPackageInstance instance)
	{
		boolean rc = false;
		
		IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
		IBM_PhysicalPackageInstance ppi = (IBM_PhysicalPackageInstance) instance.getAntecedent();
		
		if (ippi.getInstance(ppi))
		{
			String dcn = (instance.getDependent()).getClassName();
			
			if (IBMP_CEC_CS.equalsIgnoreCase(dcn))
			{
				IBMP_CEC_CSInterface iceccsi = new IBMP_CEC_CSInterface(mUserName);
				IBMP_CEC_CSInstance ceccsi = (IBMP_CEC_CSInstance) instance.getDependent();

				if (iceccsi.getInstance(ceccsi))
				{
					rc = true;
				}
			}
		}
		
		return rc;
	}
	
	
	/**
	 * Flag pairs passed to getList: associatorNames (false, false) and associators (false, true)
	 * return the other end as names or as full instances. referenceNames (true, false) and
	 * references (true, true) return association objects.
	 */
	public List associatorNames(InstanceInterface instOp, String roleOp, String realPropClass, String realPropRole)
	{
		return getList(instOp, roleOp, realPropClass, realPropRole, 
																		false, false);
	}
	
	
	public List associators(InstanceInterface instOp, String roleOp, String realPropClass, String realPropRole)
	{
		return getList(instOp, roleOp, realPropClass, realPropRole, 
																		false, true);
	}
	
	
	public List referenceNames(InstanceInterface instOp, String realPropClass)
	{
		return getList(instOp, realPropClass, null, null, 
																		true, false);
	}
	
	
	public List references(InstanceInterface instOp, String realPropClass)
	{
		return getList(instOp, realPropClass, null, null, 
																		true, true);
	}
	

	private IBM_ComputerSystemPackageInstance makeInstance (IBM_PhysicalPackageInstance ppi, IBMP_ComputerSystemInstance ccsi)
	{
		return new IBM_ComputerSystemPackageInstance(ppi, ccsi);
	}
	
	
	/**
	 * Intentionally empty: an association has no properties beyond its two keys.
	 */
	private void fillInstance (IBM_ComputerSystemPackageInstance instance)
	{
		// No properties are filled in
	}
	

	private List getList(InstanceInterface instOp, String roleOp, String realPropClass, String realPropRole, 
																boolean getReferenceOnly, boolean getInstance)
	{
		Log.logSysOut(new StringBuffer().append("IBM_ComputerSystemPackageInterface: getList():\n").
			append("instOp Classname = ").append(instOp.getClassName()).append("\n").
			append("role = ").append(roleOp).append("\n").
			append("resultClass = ").append(realPropClass).append("\n").
			append("resultRole = ").append(realPropRole).append("\n").
			append("getReference = ").append(getReferenceOnly).append("\n").
			append("getInstance = ").append(getInstance).append("\n").toString());
		
		LinkedList list = new LinkedList();
		Object instance = null;
		Iterator listI = null;

		// Look for valid role combinations, otherwise return an empty list
		if (!ProviderUtils.checkRoleCombinations (roleOp, realPropRole, Antecedent, Dependent))
		{
			Log.logSysOut("IBM_ComputerSystemPackageInterface: invalid combination of roles");
			return list;
		}
		
		// A null or empty result class means no class filter, so every matching end is returned.
		boolean nullResultClass = ProviderUtils.emptyOrNull (realPropClass);
		// Package side: instOp is a package and the roles fit Antecedent to Dependent, so the
		// matching systems are the far end.
		if ((PP.equalsIgnoreCase(instOp.getClassName())) &&
					ProviderUtils.checkRoles (roleOp, realPropRole, Antecedent, Dependent))
		{
			List templist = new LinkedList();
			if (IBMP_CEC_CSInstance.isa (realPropClass) || nullResultClass)
			{
				IBMP_CEC_CSInterface ceccsi = new IBMP_CEC_CSInterface(mUserName);
				List ceccsl;
				// Full system instances are fetched only for associators; reference queries need
				// only the keys, and names are enough for them.
				if (getInstance && !getReferenceOnly)
				{
					ceccsl = ceccsi.enumInstances();
				}
				else
				{
					ceccsl = ceccsi.enumInstanceNames();
				}
				// Only the system whose MTMS is the package's tag, as in the other direction.
				for (Iterator i = ceccsl.iterator(); i.hasNext();)
				{
					IBMP_ComputerSystemInstance ccsi = (IBMP_ComputerSystemInstance) i.next();
					if (ccsi.getMTMS().equalsIgnoreCase(((IBM_PhysicalPackageInstance)instOp).getTag()))
						templist.add(ccsi);
				}
			}
			
			// For reference queries, each matched system is wrapped in an association with instOp
			// as Antecedent; otherwise the systems themselves are returned.
			if (getReferenceOnly)
			{
				listI = templist.iterator();
				while (listI.hasNext())
				{
					instance = makeInstance((IBM_PhysicalPackageInstance)instOp, (IBMP_ComputerSystemInstance)listI.next());
					if (getInstance)
					{
						fillInstance((IBM_ComputerSystemPackageInstance)instance);
					}
					list.add(instance);
				}
			}
			else
			{
				list.addAll(templist);
			}
		}
		else if (IBMP_CEC_CS.equalsIgnoreCase(instOp.getClassName()) &&
					ProviderUtils.checkRoles (roleOp, realPropRole, Dependent, Antecedent))
		{
			if (nullResultClass || IBM_PhysicalPackageInstance.isa (realPropClass))
			{
				IBM_PhysicalPackageInterface ippi = new IBM_PhysicalPackageInterface(mUserName);
				if (getInstance && !getReferenceOnly)
				{
					listI = (ippi.enumInstances()).iterator();
				}
				else
				{
					listI = (ippi.enumInstanceNames()).iterator();
				}
				
				IBM_PhysicalPackageInstance ppi = null;
				List templist = new LinkedList();
				String ppi_Tag = null;
				IBMP_ComputerSystemInstance ceccsi = null;
				
				while (listI.hasNext())
			    {
					ppi = (IBM_PhysicalPackageInstance) listI.next();
					ppi_Tag = ppi.getTag();
					// The system's MTMS is compared with each package tag. For example, MTMS "ABC"
					// keeps a package tagged "abc" and drops one tagged "XYZ".
					ceccsi = (IBMP_ComputerSystemInstance) instOp;
					String ceccsi_MTMS = ceccsi.getMTMS();

					if (ceccsi_MTMS.equalsIgnoreCase(ppi_Tag))
					{
						templist.add(ppi);
					}
			    }
				
				Iterator templistI = templist.iterator();
				
				if (getReferenceOnly)
				{
					while (templistI.hasNext())
					{
						// Each association is built with the matched package as Antecedent and
						// instOp as Dependent, the same order the enumerations use.
						instance = makeInstance((IBM_PhysicalPackageInstance)templistI.next(), (IBMP_ComputerSystemInstance)instOp);
						if (getInstance)
						{
							fillInstance((IBM_ComputerSystemPackageInstance)instance);
						}
						list.add(instance);
					}
				}
				else
				{
					list.addAll(templist);
				}
			}
		}
		
		// This list is empty when instOp belongs to neither class or the roles do not fit the
		// branch for its class.
		return list;
	}

	
	// private data
	private final String mUserName;
	
	/**
	 * Class-name constants compared ignoring case against instOp.getClassName().
	 */
	private static final String PP = "IBM_PhysicalPackage";
	private static final String IBMP_CEC_CS = "IBMP_CEC_CS";
	
	/**
	 * Role names passed to ProviderUtils to decide which end instOp plays.
	 */
	private static final String Antecedent = "Antecedent";
	private static final String Dependent = "Dependent";
	
}
