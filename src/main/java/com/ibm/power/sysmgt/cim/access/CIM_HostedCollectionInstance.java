/*
 * Represents a CIM_HostedCollection association from a hosting system (Antecedent) to a
 * system-specific collection (Dependent), built on CIM_HostedDependencyInstance, which holds both
 * references. Both constructors pass straight through to the superclass. This class fixes the
 * class name used for paths and instances, builds the two-key path from the referenced elements'
 * own paths, and adds nothing beyond the superclass properties when it fills an instance.
 * Class-name checks fall through to the superclass.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Properties:
 * 
 * <pre>
 * CIM_System ref Antecedent;
 * CIM_SystemSpecificCollection ref Dependent;
 * Keys for a CIM_HostedCollection are:
 *     Antecedent, CIM_System ref key
 *     Dependent, CIM_SystemSpecificCollection ref key
 *
 * </pre>
 */
public class CIM_HostedCollectionInstance extends CIM_HostedDependencyInstance {
    public static final String CLASSNAME = "CIM_HostedCollection";

    /**
     * Both references are handed to CIM_HostedDependencyInstance; they must be non-null before a
     * path is built, because toCIMObjectPath calls methods on them.
     */
    public CIM_HostedCollectionInstance(InstanceInterface instAntecedent,
            InstanceInterface instDependent) {
        super(instAntecedent, instDependent);
    }

    public CIM_HostedCollectionInstance(CIMObjectPath cop) {
        super(cop);
    }

    /**
     * Creates a CIMObjectPath from this instance.
     * 
     * @param namespace
     *            the namespace to use for this path
     * @return the CIMObjectPath
     * 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // Both referenced elements get the association's namespace; the key names are literals
        // rather than shared constants.
        cop.addKey("Antecedent", new CIMValue(
                getAntecedent().toCIMObjectPath(namespace)));
        cop.addKey("Dependent", new CIMValue(
                getDependent().toCIMObjectPath(namespace)));
        return cop;
    }

    /**
     * Overload for references in other namespaces, such as a system in one namespace hosting a
     * collection registered in another.
     */
    public CIMObjectPath toCIMObjectPath(String namespace,
            String nsAntecedent, String nsDependent)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("Antecedent", new CIMValue(
                getAntecedent().toCIMObjectPath(nsAntecedent)));
        cop.addKey("Dependent", new CIMValue(
                getDependent().toCIMObjectPath(nsDependent)));
        return cop;
    }

    public String toString() {
        String s = null;
        try {
            // Renders every set property in "root/ibmsd"; a CIMException is printed and the method
            // returns null.
            s = this.toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }

        return s;
    }

    protected void updateCIMInstance(CIMInstance ci, String namespace,
            String[] properties) throws CIMException {
        // Every instance property comes from the superclass call; this level writes nothing more.
        super.updateCIMInstance(ci, namespace, properties);
        List propList = null;
        if (properties != null) {
            propList = Arrays.asList(properties);
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
            throws CIMException {
        // The instance is typed as CIM_HostedCollection while its content comes from the
        // superclass.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, properties);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * True for this class name, ignoring case; otherwise the answer is whatever
     * CIM_HostedDependencyInstance.isa returns.
     */
    public static boolean isa(String classname) {
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_HostedDependencyInstance.isa(classname);
    }

    /**
     * Prints both key references with their target classes, CIM_System and
     * CIM_SystemSpecificCollection, each marked as a key.
     */
    public static void printProps() {
        System.out
                .println("    Antecedent"
                        + "  CIM_System REF  <=========key");
        System.out
                .println("    "
                        + "Dependent"
                        + "  CIM_SystemSpecificCollection REF  <=========key");
    }

    public static void main(String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
