/*
 * Models a CIM_HostedDependency association between an antecedent and a dependent instance, adding
 * nothing beyond what CIM_DependencyInstance holds. toCIMObjectPath turns the pair into a path
 * whose two keys are the endpoints' own object paths. toCIMInstance creates an empty instance of
 * this class and leaves all property filling to the parent's updateCIMInstance. isa and main give
 * class-name matching and a printed schema listing.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_HostedDependencyInstance extends CIM_DependencyInstance {
    // Class Name Constant

    public static final String  CLASSNAME = "CIM_HostedDependency";

    // nothing outside of CIM_DependencyInstance

    // Constructors

    public CIM_HostedDependencyInstance(InstanceInterface pAntecedent, InstanceInterface pDependent) {
        super(pAntecedent, pDependent);
    }

    public CIM_HostedDependencyInstance(CIMObjectPath pCIMObjectPath) {
        super(pCIMObjectPath);
    }

    /**
     * Both reference keys are resolved in the same namespace as the association itself; a null
     * antecedent or dependent fails here with a NullPointerException when its toCIMObjectPath is
     * called.
     */
    public CIMObjectPath toCIMObjectPath(String defaultNamespace) throws CIMException {
        CIMObjectPath lObjectPath = new CIMObjectPath(CIM_HostedDependencyInstance.CLASSNAME, defaultNamespace);
        lObjectPath.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(defaultNamespace)));
        lObjectPath.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(defaultNamespace)));
        return lObjectPath;
    }

    /**
     * Variant for endpoints living elsewhere: the association path sits in defaultNamespace while
     * each reference is built in its own namespace, so the antecedent and dependent may come from
     * two different namespaces.
     */
    public CIMObjectPath toCIMObjectPath(String defaultNamespace, String antecedentNamespace, String dependentNamespace) throws CIMException {        CIMObjectPath lObjectPath = new CIMObjectPath(CIM_HostedDependencyInstance.CLASSNAME, defaultNamespace);
        lObjectPath.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(antecedentNamespace)));
        lObjectPath.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(dependentNamespace)));
        return lObjectPath;    }

    // Useful toString

    public String toString() {
        // Renders through toCIMInstance in the fixed namespace "root/ibmsd" with no property
        // filter; on CIMException the stack trace is printed and null is returned, so callers may
        // receive null.
        try {
            return this.toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Instance Conversions

    protected void updateCIMInstance(CIMInstance pCIMInstance, String namespace, String[] propertyList) throws CIMException {
        // All property writing happens in the parent call, which receives the same namespace and
        // filter; this class adds no properties after it.
        super.updateCIMInstance(pCIMInstance, namespace, propertyList);

        List lPropertyList = null;
        if (propertyList != null) {
            lPropertyList = Arrays.asList(propertyList);
        }
        //no additional props
    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException {
        CIMInstance lCIMInstance = new CIMInstance(CIM_HostedDependencyInstance.CLASSNAME);
        updateCIMInstance(lCIMInstance, namespace, propertyList);
        return lCIMInstance;
    }

    // Metadata
    public String getClassName() {
        return CIM_HostedDependencyInstance.CLASSNAME;
    }

    public static boolean isa(String pClassName) {
        // Matching ignores case, so "cim_hosteddependency" returns true; any other name gets
        // whatever CIM_DependencyInstance.isa answers.
        if (CIM_HostedDependencyInstance.CLASSNAME.equalsIgnoreCase(pClassName)) {
            return true;
        }
        else {
            return CIM_DependencyInstance.isa(pClassName);
        }
    }

    public static void printProps() {

        System.out.println("    Antecedent  CIM_ManagedElement REF  <=========key");
        System.out.println("    Dependent  CIM_ManagedElement REF  <=========key");
    }

    /**
     * Prints the class as a block, with printProps supplying the two reference keys between the
     * braces.
     */
    public static void main(String[] args) {
        System.out.println("class CIM_HostedDependency {");

        printProps();

        System.out.println("}");
    }
}
