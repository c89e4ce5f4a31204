/*
 * Serves one fixed admin-domain instance whose keys are this class name and the name "HMC". Both
 * enumerations return a one-element list, and getInstance accepts only those exact keys.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.LinkedList;
import java.util.List;

public class IBM_MAPAdminDomainInterface {

	private static final String VAL_NAME = "HMC";

	private final String mUserName;
	public IBM_MAPAdminDomainInterface(String pUserName) {
		mUserName = pUserName;
	}

	public List enumInstanceNames() {
		List names = new LinkedList();
		names.add(makeInstance());
		return names;
	}
	public List enumInstances() {
		List insts = new LinkedList();
		IBM_MAPAdminDomainInstance inst = makeInstance();
		fillInstance(inst);
		insts.add(inst);
		return insts;
	}
	public boolean getInstance(IBM_MAPAdminDomainInstance inst) {
		// This comparison is case-sensitive, unlike IBM_MAPAdminDomainInstance.isa.
		if (!IBM_MAPAdminDomainInstance.CLASSNAME.equals(inst.getCreationClassName()))
			return false;
		if (!VAL_NAME.equals(inst.getName()))
			return false;
		fillInstance(inst);
		return true;
	}

	private IBM_MAPAdminDomainInstance makeInstance() {
		return new IBM_MAPAdminDomainInstance(
			IBM_MAPAdminDomainInstance.CLASSNAME, VAL_NAME);
	}
	/**
	 * Sets no properties, so the instances returned carry only their two keys.
	 */
	private void fillInstance(IBM_MAPAdminDomainInstance inst) {
	}
}
