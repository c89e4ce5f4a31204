/*
 * Builds IBMP_EndpointIdentity associations, each linking an IBMP_LANEndpoint on an IBMP_LPAR_CS
 * system to an IBMP_VLANEndpoint on an IBMP_CEC_CS system. The two ends are tied by name: a VLAN
 * endpoint name is the LAN endpoint name followed by "*VLAN_" and the LAN id, so either end can be
 * rebuilt from the other. Enumeration starts from the VLAN endpoints the VLAN helper lists.
 * makeInstancesFromCOP starts from either end, and getAssociators resolves the far-end paths back
 * through the endpoint helpers. The helpers exist only after the user-name constructor or
 * setUserName has run.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EndpointIdentityInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VLANEndpointInstance;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_EndpointIdentityProviderHelper {

	private String mUserName;
	private String mNamespace;

	/**
	 * Both helpers stay null after the no-argument constructor. Enumeration, getInstance and the
	 * endpoint lookups in makeInstancesFromCOP and getAssociators dereference them, and so throw
	 * NullPointerException until setUserName is called.
	 */
	private IBMP_VLANEndpointProviderHelper VLANEndptHelper = null;
	private IBMP_LANEndpointProviderHelper LANEndptHelper = null;
	/**
	 * Scratch fields overwritten by the enumeration and lookup methods; each method resets or
	 * assigns them before reading them, and the last values built remain afterward.
	 */
	private IBMP_EndpointIdentityInstance endptIdtyInstance = null;
	private IBMP_LANEndpointInstance LANEndptInstance = null;
	private IBMP_VLANEndpointInstance VLANEndptInstance = null;

	public IBMP_EndpointIdentityProviderHelper(String userName) {
		this.mUserName = userName;
		VLANEndptHelper = new IBMP_VLANEndpointProviderHelper(mUserName);
		LANEndptHelper = new IBMP_LANEndpointProviderHelper(mUserName);
	}

	public IBMP_EndpointIdentityProviderHelper() {
	}

	public void setUserName(String userName) {
		this.mUserName = userName;
		VLANEndptHelper = new IBMP_VLANEndpointProviderHelper(mUserName);
		LANEndptHelper = new IBMP_LANEndpointProviderHelper(mUserName);
	}

	public void setNamespace(String namespace) {
		this.mNamespace = namespace;
	}

	public String getNamespace() {
		return mNamespace;
	}

	/**
	 * Delegates with a null system; what that selects is decided by
	 * VLANEndptHelper.enumInstanceNames.
	 */
	public List enumInstanceNames() throws CIMException {

		return enumInstanceNames(null);
	}

	/**
	 * Converts each identity from _enumerate into an object path in mNamespace, which is null
	 * until setNamespace is called.
	 */
	public List enumInstanceNames(IBMP_CEC_CSInstance cecCS)
			throws CIMException {
		endptIdtyInstance = null;
		List endptIdtyInstanceNames;
		List endptIdtyInstances = _enumerate(cecCS, false);
		endptIdtyInstanceNames = new ArrayList(endptIdtyInstances.size());
		Iterator i = endptIdtyInstances.iterator();
		while (i.hasNext()) {
			endptIdtyInstance = (IBMP_EndpointIdentityInstance) i.next();
			endptIdtyInstanceNames.add(endptIdtyInstance
					.toCIMObjectPath(mNamespace));
		}
		return endptIdtyInstanceNames;
	}

	public List enumInstances(String[] propertyList) throws CIMException {

		return enumInstances(null, propertyList);
	}

	/**
	 * Same as enumInstanceNames, except that each identity becomes a full instance limited to
	 * propertyList.
	 */
	public List enumInstances(IBMP_CEC_CSInstance cecCS, String[] propertyList)
			throws CIMException {
		endptIdtyInstance = null;
		List endptIdtyInstances;
		List endpoints = _enumerate(cecCS, true);
		endptIdtyInstances = new ArrayList(endpoints.size());
		Iterator i = endpoints.iterator();
		while (i.hasNext()) {
			endptIdtyInstance = (IBMP_EndpointIdentityInstance) i.next();
			endptIdtyInstances
					.add(endptIdtyInstance.toCIMInstance(mNamespace,
							propertyList));
		}
		return endptIdtyInstances;
	}

	/**
	 * Both ends must be found: the LAN endpoint through the LAN helper and the VLAN endpoint
	 * through the VLAN helper. The VLAN lookup is skipped once the LAN lookup fails.
	 */
	public boolean getInstance(IBMP_EndpointIdentityInstance instance) {

		if (instance instanceof IBMP_EndpointIdentityInstance) {
			boolean success = (LANEndptHelper
					.getInstance((IBMP_LANEndpointInstance) instance
							.getSystemElement()) && VLANEndptHelper
					.getInstance((IBMP_VLANEndpointInstance) instance
							.getSameElement()));
			if (success) {
				return true;
			} else {
				Log
						.logSysOut("IBMP_EndpointIdentityProviderHelper:getInstance():"
								+ "invalid IBMP_LANEndpoint or IBMP_VLANEndpoint instances");
			}
		} else {
			Log.logSysOut("IBMP_EndpointIdentityProviderHelper:getInstance():"
					+ "invalid instance");
		}
		return false;
	}

	/**
	 * Given a path to either endpoint, confirms that endpoint through its helper and derives the
	 * other end by name. It returns a one-element list holding the identity as a path (makePath
	 * true) or as a full instance with all properties. It returns null when the class, compared
	 * case-sensitively, is neither endpoint type, or when the endpoint is not found. The namespace
	 * comes from the input path, not from setNamespace.
	 */
	public List makeInstancesFromCOP(CIMObjectPath copObjEndpt,
			boolean makePath) throws CIMException {
		List makeInstance = new ArrayList();
		LANEndptInstance = null;
		VLANEndptInstance = null;
		String nmSpace = copObjEndpt.getNameSpace();
		if (copObjEndpt.getObjectName().equals(
				"IBMP_VLANEndpoint")) {
			VLANEndptInstance = new IBMP_VLANEndpointInstance(copObjEndpt);
			boolean success = VLANEndptHelper.getInstance(VLANEndptInstance);
			if (success) {
				String enptName = VLANEndptInstance.getName();
				// The LAN endpoint name is the text before the first '*': a VLAN endpoint named
				// "ent0*VLAN_5" gives "ent0". The name must contain '*'; otherwise substring(0,
				// -1) throws StringIndexOutOfBoundsException.
				String partLANEndptName = enptName.substring(0, enptName
						.indexOf("*"));
				LANEndptInstance = new IBMP_LANEndpointInstance(
						"IBMP_LPAR_CS", VLANEndptInstance
								.getSystemName(),
						"IBMP_LANEndpoint", partLANEndptName);
				endptIdtyInstance = new IBMP_EndpointIdentityInstance(
						LANEndptInstance, VLANEndptInstance);
			} else {
				Log
						.logSysOut("IBMP_EndpointIdentityProviderHelper:makeInstancesFromCOP():"
								+ "  Error in getting IBMP_VLANEndpointInstance");
				makeInstance = null;
			}
		} else if (copObjEndpt.getObjectName().equals(
				"IBMP_LANEndpoint")) {
			LANEndptInstance = new IBMP_LANEndpointInstance(copObjEndpt);
			boolean success = LANEndptHelper.getInstance(LANEndptInstance);
			if (success) {
				// Reverses the naming rule: a LAN endpoint "ent0" with LAN id 5 yields the VLAN
				// endpoint name "ent0*VLAN_5". The LAN end's system name is reused as the system
				// name of the CEC end.
				String enptName = LANEndptInstance.getName()
						+ "*VLAN_" + LANEndptInstance.getLANID();
				VLANEndptInstance = new IBMP_VLANEndpointInstance("IBMP_CEC_CS",
						LANEndptInstance.getSystemName(),
						"IBMP_VLANEndpoint", enptName);
				endptIdtyInstance = new IBMP_EndpointIdentityInstance(
						LANEndptInstance, VLANEndptInstance);
			} else {
				Log
						.logSysOut("IBMP_EndpointIdentityProviderHelper:.makeInstancesFromCOP():"
								+ "  Error in getting IBMP_LANEndpointInstance");
				makeInstance = null;
			}
		} else {
			Log
					.logSysOut("IBMP_EndpointIdentityProviderHelper.makeInstancesFromCOP():"
							+ "  Invalid cim object path.");
			makeInstance = null;
		}
		if (makeInstance != null) {
			if (makePath) {
				makeInstance.add(endptIdtyInstance.toCIMObjectPath(nmSpace));
			} else {
				makeInstance.add(endptIdtyInstance.toCIMInstance(nmSpace, null));
			}
		}
		return makeInstance;
	}

	/**
	 * Builds the identity for objectName as a path, and AssociationProviderUtils picks the far-end
	 * paths that match resultClass, role and resultRole. Each path is then fetched through its
	 * endpoint helper and returned as a full instance in mNamespace. Returns null when objectName
	 * cannot be turned into an identity. Paths that fail lookup or name another class are logged
	 * and skipped.
	 */
	public List getAssociators(CIMObjectPath objectName, String resultClass,
			String role, String resultRole, String[] propertyList)
			throws CIMException {

		LANEndptInstance = null;
		VLANEndptInstance = null;
		List associators = null;

		List endptIdty = makeInstancesFromCOP(objectName, true);
		if (endptIdty == null) {
			Log
					.logSysOut("IBMP_EndpointIdentityProviderHelper.getAssociators() : no references returned....");
			return associators;
		}
		List associatedPaths = AssociationProviderUtils.getAssociatorObjectPaths(
				endptIdty, objectName, resultClass, role, resultRole, true);

		associators = new ArrayList(associatedPaths.size());
		Iterator i = associatedPaths.iterator();
		while (i.hasNext()) {
			CIMObjectPath associatedCOP = (CIMObjectPath) i.next();
			if (associatedCOP.getObjectName().equals(
					"IBMP_VLANEndpoint")) {
				VLANEndptInstance = new IBMP_VLANEndpointInstance(associatedCOP);
				boolean success = VLANEndptHelper
						.getInstance(VLANEndptInstance);

				if (success) {
					associators.add(VLANEndptInstance.toCIMInstance(
							mNamespace, null));
				} else {
					Log
							.logSysOut("IBMP_EndpointIdentityProviderHelper:.getAssociators():"
									+ "  Error in getting IBMP_VLANEndpointInstance");
				}
			} else if (associatedCOP.getObjectName().equals(
					"IBMP_LANEndpoint")) {
				LANEndptInstance = new IBMP_LANEndpointInstance(associatedCOP);
				boolean success = LANEndptHelper.getInstance(LANEndptInstance);

				if (success) {
					associators.add(LANEndptInstance.toCIMInstance(mNamespace,
							null));
				} else {
					Log
							.logSysOut("IBMP_EndpointIdentityProviderHelper:.getAssociators():"
									+ "  Error in getting IBMP_LANEndpointInstance");
				}
			} else {
				Log
						.logSysOut("IBMP_EndpointIdentityProviderHelper:.getAssociators():"
								+ "  Invalid associator path.");
			}
		}

		return associators;
	}

	/**
	 * Pairs each VLAN endpoint returned for sysInst with a LAN endpoint whose name is the VLAN
	 * name up to the first '*'. The LAN endpoint has the same system name but is classed
	 * IBMP_LPAR_CS. An empty VLAN list gives an empty result.
	 */
	private List _enumerate(IBMP_CEC_CSInstance sysInst, boolean keysOnly) {
		List endpoints = null;
		List associated = VLANEndptHelper.enumInstanceNames(sysInst);
		endpoints = new ArrayList();
		Iterator i = associated.iterator();
		while (i.hasNext()) {
			VLANEndptInstance = (IBMP_VLANEndpointInstance) i.next();
			String enptName = VLANEndptInstance.getName();
			String partLANEndptName = enptName.substring(0, enptName
					.indexOf("*"));
			LANEndptInstance = new IBMP_LANEndpointInstance(
					"IBMP_LPAR_CS",
					VLANEndptInstance.getSystemName(),
					"IBMP_LANEndpoint", partLANEndptName);
			endptIdtyInstance = new IBMP_EndpointIdentityInstance(
					LANEndptInstance, VLANEndptInstance);
			endpoints.add(endptIdtyInstance);
		}

		return endpoints;
	}
}
