/*
 * Serves the IBMP_CEC_CSNetworkVLAN association, which links an IBMP_CEC_CS system to the
 * IBMP_NetworkVLAN instances that belong to it. A CEC and a VLAN are paired when the mtms that
 * getMtmsFromInstanceId takes from the VLAN's instance id equals the CEC's MTMS, ignoring case.
 * Enumeration crosses every CEC from the CS interface with every VLAN from the VLAN helper.
 * Associator and reference queries start from one path and build the other end from it. Both
 * helpers are created by setUserName, which the constructor calls, so they always run under the
 * current user name.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSNetworkVLANInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_NetworkVLANInstance;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_CEC_CSNetworkVLANProviderHelper {

	/**
	 * User name handed to both helpers; changing it through setUserName replaces the helpers as
	 * well.
	 */
	private String mUserName;

	private IBMP_NetworkVLANProviderHelper vlanHelper;

	private IBMP_CEC_CSInterface csHelper;

	/**
	 * @param userName
	 *            The user/authorization name under which this object will run.
	 */
	public IBMP_CEC_CSNetworkVLANProviderHelper(String userName) {
		setUserName(userName);
	}

	/**
	 * The previous helper objects are replaced, not updated, so every later query runs under the
	 * new user.
	 */
	public void setUserName(String userName) {
		mUserName = userName;
		csHelper = new IBMP_CEC_CSInterface(mUserName);
		vlanHelper = new IBMP_NetworkVLANProviderHelper(mUserName);
	}

	/**
	 * Returns the same list as enumInstanceNames: association objects, each pairing a CEC with a
	 * VLAN instance.
	 */
	public List enumInstances() {
		return enumInstanceNames();
	}

	/**
	 * A nested loop over all CECs and all VLANs, so the cost is the CEC count times the VLAN
	 * count. A VLAN whose derived mtms matches no CEC produces no entry, and a VLAN matching
	 * several CECs yields one entry per match. An empty list, never null, comes back when nothing
	 * matches.
	 */
	public List enumInstanceNames() {

		IBMP_CEC_CSNetworkVLANInstance cecVlanInst = null;
		ArrayList assocArray = new ArrayList();
		IBMP_CEC_CSInstance cecInst = null;
		List cecEnum = csHelper.enumInstanceNames();

		Iterator i = cecEnum.iterator();
		// VLANs are fetched once and rescanned for each CEC rather than queried per CEC.
		List vlanEnum = vlanHelper.enumInstances();
		String cecMtms = null;

		while (i.hasNext()) {
			cecInst = (IBMP_CEC_CSInstance) i.next();
			cecMtms = cecInst.getMTMS();
			for (Iterator j = vlanEnum.iterator(); j.hasNext();) {
				IBMP_NetworkVLANInstance vlanInst = (IBMP_NetworkVLANInstance) j
						.next();
				if (IBMP_NetworkVLANProviderHelper.getMtmsFromInstanceId(vlanInst.getInstanceID())
						.equalsIgnoreCase(cecMtms)) {
					cecVlanInst = new IBMP_CEC_CSNetworkVLANInstance(cecInst,
							vlanInst);
					assocArray.add(cecVlanInst);
					com.ibm.power.sysmgt.util.Log
							.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:enum cecVlanInst found");
				}
			}
		}
		return assocArray;
	}

	/**
	 * Valid only when both ends check out: the CEC through csHelper and the VLAN through
	 * vlanHelper. The && stops at the first failure, so the VLAN is not looked up when the CEC is
	 * not found.
	 */
	public boolean getInstance(IBMP_CEC_CSNetworkVLANInstance instance) {
		if (instance instanceof IBMP_CEC_CSNetworkVLANInstance) {
			boolean success = (csHelper
					.getInstance((IBMP_CEC_CSInstance) instance.getAntecedent()) && vlanHelper
					.getInstance((IBMP_NetworkVLANInstance) instance
							.getDependent()));
			if (success) {
				Log.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:getInstance: found");
				return true;
			} else {
				Log.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:getInstance: invalid references");
				return false;
			}
		}

		Log
				.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:getInstance():invalid class for getInstance");
		return false;
	}

	public List associators(CIMObjectPath assocName, CIMObjectPath pathName,
			String resultClass, String role, String resultRole,
			String[] propertyList) throws CIMException {

		return associatorNames(assocName, pathName, resultClass, role,
				resultRole);
	}

	/**
	 * Returns null, not an empty list, when the association name or the source class is unknown,
	 * or when the resultClass, role or resultRole filters exclude the far end. Starting from a
	 * CEC, the source plays Antecedent and the result Dependent; starting from a VLAN, the roles
	 * swap.
	 */
	public List associatorNames(CIMObjectPath assocName, CIMObjectPath pathName,
			String resultClass, String role, String resultRole)
			throws CIMException {

		Log.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:assoc");
		Log.logSysOut("assocName=" + assocName);
		Log.logSysOut("pathName=" + pathName);
		Log.logSysOut("resultClass=" + resultClass);
		Log.logSysOut("role=" + role);
		Log.logSysOut("resultRole=" + resultRole);

		// A null filter and an empty filter are treated alike: both match anything.
		boolean noResultClass = (resultClass == null || resultClass.length() == 0);
		boolean noRole = (role == null || role.length() == 0);
		boolean noResultRole = (resultRole == null || resultRole.length() == 0);
		List assocArray = null;

		if (assocName.getObjectName().equalsIgnoreCase(
				"IBMP_CEC_CSNetworkVLAN")) {
			String pathClassName = pathName.getObjectName();
			if (pathClassName.equalsIgnoreCase("IBMP_CEC_CS")) {

				// The CEC is built from the path and not verified;
				// vlanHelper.enumInstanceNames(cecInst) decides which VLANs belong to it.
				IBMP_CEC_CSInstance cecInst = new IBMP_CEC_CSInstance(pathName);

				if ((noResultClass || IBMP_NetworkVLANInstance
						.isa(resultClass))
						&& (noRole || role.equalsIgnoreCase("Antecedent"))
						&& (noResultRole || resultRole
								.equalsIgnoreCase("Dependent"))) {
					Log
							.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:assoc: enum vlan for cec "
									+ cecInst.getMTMS());
					assocArray = vlanHelper.enumInstanceNames(cecInst);
				}
			} else if (pathClassName
					.equalsIgnoreCase("IBMP_NetworkVLAN")) {
				IBMP_NetworkVLANInstance vlanInst = new IBMP_NetworkVLANInstance(
						pathName);
				// The owning CEC is rebuilt from the mtms found in the VLAN's instance id, with no
				// lookup through csHelper. The result is therefore a single CEC whether or not
				// that system is currently known.
				String cecMtms = IBMP_NetworkVLANProviderHelper.getMtmsFromInstanceId(vlanInst
						.getInstanceID());
				IBMP_CEC_CSInstance cec = new IBMP_CEC_CSInstance(cecMtms,
						"0",
						"IBMP_CEC_CS", cecMtms);

				if ((noResultClass || IBMP_CEC_CSInstance.isa(resultClass))
						&& (noRole || role.equalsIgnoreCase("Dependent"))
						&& (noResultRole || resultRole
								.equalsIgnoreCase("Antecedent"))) {
					assocArray = new ArrayList();

					assocArray.add(cec);
					Log
							.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:assoc: cec found: "
									+ cecMtms);
				}
			} else {
				Log
						.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:assoc: invalid object name.");
			}
		} else {
			Log
					.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:assoc: invalid association name.");
		}
		return assocArray;
	}

	public List references(CIMObjectPath assocName, CIMObjectPath pathName,
			String role, String[] propertyList) throws CIMException {

		return referenceNames(assocName, pathName, role);
	}

	/**
	 * Works like associatorNames but returns association objects that pair both ends. From a CEC,
	 * each VLAN the VLAN helper lists for it gives one pair; from a VLAN, one pair is built with a
	 * CEC derived from the VLAN's instance id. Null comes back for unknown names, an excluded
	 * role, or a CEC with no VLANs.
	 */
	public List referenceNames(CIMObjectPath assocName, CIMObjectPath pathName,
			String role) throws CIMException {

		Log.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:ref");
		Log.logSysOut("assocName=" + assocName);
		Log.logSysOut("pathName=" + pathName);
		Log.logSysOut("role=" + role);
		boolean noRole = (role == null || role.length() == 0);
		List refArray = null;

		if (assocName.getObjectName().equalsIgnoreCase(
				"IBMP_CEC_CSNetworkVLAN")) {
			String pathClassName = pathName.getObjectName();

			if (pathClassName.equalsIgnoreCase("IBMP_CEC_CS")) {

				IBMP_CEC_CSInstance cecInst = new IBMP_CEC_CSInstance(pathName);
				List cecVlanList = vlanHelper.enumInstanceNames(cecInst);
				if (cecVlanList != null) {
					Iterator cecVlanListItr = cecVlanList.iterator();
					while (cecVlanListItr.hasNext()) {
						IBMP_NetworkVLANInstance vlanInst = (IBMP_NetworkVLANInstance) cecVlanListItr
								.next();
						IBMP_CEC_CSNetworkVLANInstance cecVlan = new IBMP_CEC_CSNetworkVLANInstance(
								cecInst, vlanInst);
						// The role test does not depend on the VLAN, so either every VLAN of the
						// CEC is added or none is. The list is created only at the first add,
						// which keeps the result null when nothing qualifies.
						if (noRole || role.equalsIgnoreCase("Antecedent")) {
							if (refArray == null)
								refArray = new ArrayList();
							Log
									.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:ref cecVlan found");
							refArray.add(cecVlan);
						}
					}
				}

			} else if (pathClassName
					.equalsIgnoreCase("IBMP_NetworkVLAN")) {
				IBMP_NetworkVLANInstance vlanInst = new IBMP_NetworkVLANInstance(pathName);

				String cecMtms = IBMP_NetworkVLANProviderHelper.getMtmsFromInstanceId(vlanInst
						.getInstanceID());
				// As in associatorNames, the CEC end is built from the mtms alone rather than
				// fetched.
				IBMP_CEC_CSInstance cec = new IBMP_CEC_CSInstance(cecMtms,
						"0", "IBMP_CEC_CS", cecMtms);
				IBMP_CEC_CSNetworkVLANInstance cecVlan = new IBMP_CEC_CSNetworkVLANInstance(
						cec, vlanInst);
				if (noRole || role.equalsIgnoreCase("Dependent")) {
					refArray = new ArrayList();
					refArray.add(cecVlan);
					Log
							.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:ref cecVlanInst found");
				}
			} else {
				Log
						.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:ref invalid object name.");
			}
		} else {
			Log
					.logSysOut("IBMP_CEC_CSNetworkVLANProviderHelper:ref invalid association name.");
		}
		return refArray;
	}
}
