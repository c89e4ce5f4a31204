/*
 * Represents the hosted-collection association between a system and a collection, whose two key
 * properties are references to its ends. The object path embeds each end's own object path, built
 * either in the association's namespace or, with the three-argument form, in a separate namespace
 * for each end. Instance rendering adds nothing beyond the parent's properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_CEC_CSNetworkVLANInstance extends
		CIM_HostedCollectionInstance {

	public static final String CLASSNAME = "IBMP_CEC_CSNetworkVLAN";

	public IBMP_CEC_CSNetworkVLANInstance(InstanceInterface antecedent,
			InstanceInterface dependent) {
		super(antecedent, dependent);
	}

	public IBMP_CEC_CSNetworkVLANInstance(CIMObjectPath cop) {
		super(cop);
	}

	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		// Each end must be non-null, and its own toCIMObjectPath supplies the reference value, so
		// the key layout depends on that end's class.
		cop.addKey("Antecedent", new CIMValue(getAntecedent()
				.toCIMObjectPath(namespace)));
		cop.addKey("Dependent", new CIMValue(getDependent()
				.toCIMObjectPath(namespace)));
		return cop;
	}

	/**
	 * Lets the referenced ends carry paths in namespaces other than the association's own, for
	 * example when a system is served from a different namespace than the association.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace,
			String antecedentNamespace, String dependentNamespace)
			throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("Antecedent", new CIMValue(getAntecedent()
				.toCIMObjectPath(antecedentNamespace)));
		cop.addKey("Dependent", new CIMValue(getDependent()
				.toCIMObjectPath(dependentNamespace)));
		return cop;
	}

	public String toString() {
		try {
			// Uses the same fixed namespace and null property list as the CEC class; on
			// CIMException the trace is printed and null is returned.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException ce) {
			ce.printStackTrace();
			return null;
		}
	}

	protected void updateCIMInstance(CIMInstance ci, String namespace,
			String[] splist) throws CIMException {
		super.updateCIMInstance(ci, namespace, splist);
		List l = null;
		if (splist != null) {
			l = Arrays.asList(splist);
		}
	}

	public CIMInstance toCIMInstance(String namespace, String[] splist)
			throws CIMException {
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, splist);
		return ci;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Case-insensitive match on this class name; any other name gets the parent's answer.
	 */
	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		}
		return CIM_HostedCollectionInstance.isa(classname);
	}

	public static void printProps() {
		System.out.println("    Antecedent  CIM_System REF  <=========key");
		System.out.println("    Dependent  CIM_SystemSpecificCollection REF  <=========key");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
