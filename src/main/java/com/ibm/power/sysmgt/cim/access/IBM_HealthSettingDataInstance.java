/*
 * Models the CIM association IBM_HealthSettingData, whose two keys are references to an antecedent
 * and a dependent instance. It is built either from two instances or from an object path, in which
 * case InstanceUtils extracts the key values. The object path and the CIM instance both embed
 * references produced by calling toCIMObjectPath on each end. printProps and main print the class
 * layout.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_HealthSettingDataInstance implements InstanceInterface {
    /**
     * Nothing in this class reassigns the field, so isAssociation always reports true.
     */
    private boolean mIsAssociation = true;
    public static final String CLASSNAME = "IBM_HealthSettingData";
    public static final String KEY_ANTECEDENT = "Antecedent";
    public static final String KEY_DEPENDENT = "Dependent";
    private InstanceInterface mAntecedent;
    private InstanceInterface mDependent;

    public boolean isAssociation() {
	return mIsAssociation;
    }

    public IBM_HealthSettingDataInstance(InstanceInterface iinterface, InstanceInterface iinterface1) {
	mAntecedent = iinterface;
	mDependent = iinterface1;
    }

    /**
     * Both key values are cast to InstanceInterface, so a key holding another type throws
     * ClassCastException.
     */
    public IBM_HealthSettingDataInstance(CIMObjectPath cop) {
	mAntecedent = (InstanceInterface)InstanceUtils.getKeyValue(cop, "Antecedent");
	mDependent = (InstanceInterface)InstanceUtils.getKeyValue(cop, "Dependent");
    }

    /**
     * Both ends must be non-null here, unlike updateCIMInstance, which skips a null end.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
	CIMObjectPath cop = new CIMObjectPath("IBM_HealthSettingData", namespace);
	cop.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
	cop.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(namespace)));
	return cop;
    }

    /**
     * Lets each end's reference carry its own namespace while the association path itself uses
     * namespace.
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String antNS, String depNS)
        throws CIMException {
	CIMObjectPath cop = new CIMObjectPath("IBM_HealthSettingData", namespace);
	cop.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(antNS)));
	cop.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(depNS)));
	return cop;
    }

    /**
     * Renders the instance in "root/ibmsd" with both references. On CIMException it prints the
     * stack trace and returns null.
     */
    public String toString() {
	try {
	    CIMInstance cinst = toCIMInstance("root/ibmsd", null);
	    String st = cinst.toString();
	    return st;
	} catch (CIMException cimex) {
	    cimex.printStackTrace();
	}
	return null;
    }

    /**
     * A null props list writes both references; otherwise only the names listed, matched
     * case-sensitively. Both references are built in the same namespace.
     */
    protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] props)
        throws CIMException {
	List propList = null;
	if (props != null)
	    propList = Arrays.asList(props);
	if (mAntecedent != null && (props == null || propList.contains("Antecedent"))) {
	    cinst.setProperty("Antecedent", new CIMValue(mAntecedent.toCIMObjectPath(namespace)));
	}
	if (mDependent != null && (props == null || propList.contains("Dependent"))) {
	    cinst.setProperty("Dependent", new CIMValue(mDependent.toCIMObjectPath(namespace)));
	}
    }

    public CIMInstance toCIMInstance(String namespace, String[] props) throws CIMException {
	CIMInstance cinst = new CIMInstance("IBM_HealthSettingData");
	updateCIMInstance(cinst, namespace, props);
	return cinst;
    }

    public String getClassName() {
	return "IBM_HealthSettingData";
    }

    /**
     * Accepts only this class name, ignoring case, since the class has no parent class to defer
     * to.
     */
    public static boolean isa(String st) {
	if ("IBM_HealthSettingData".equalsIgnoreCase(st))
	    return true;
	return false;
    }

    public InstanceInterface getAntecedent() {
	return mAntecedent;
    }

    public InstanceInterface getDependent() {
	return mDependent;
    }

    public static void printProps() {
	System.out.println("    Antecedent  IBMP_ComputerSystem REF  <=========key");
	System.out.println("    Dependent  IBMPSG_ComponentHealth REF  <=========key");
    }

    public static void main(String[] args) {
	System.out.println("class IBM_HealthSettingData {");
	printProps();
	System.out.println("}");
    }
}
