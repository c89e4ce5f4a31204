/*
 * Wraps a CIM_EndpointIdentity association between two elements, using the SystemElement and
 * SameElement references held by CIM_LogicalIdentityInstance. Both constructors pass straight to
 * the superclass. This class supplies the class name for paths and instances, builds the two-key
 * object path from the referenced elements' own paths, and adds no properties of its own when an
 * instance is filled. isa falls back to the superclass check.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Wrapper for CIM_EndpointIdentity instances.
 * 
 */
public class CIM_EndpointIdentityInstance extends CIM_LogicalIdentityInstance {
    public static final String CLASSNAME = "CIM_EndpointIdentity";

    public CIM_EndpointIdentityInstance(InstanceInterface systemElement,
            InstanceInterface sameElement) {
        super(systemElement, sameElement);
    }

    public CIM_EndpointIdentityInstance(CIMObjectPath cop) {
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
        // Key names are literals here, and both referenced elements take the association's
        // namespace; both getters must return non-null references, because their paths are built
        // directly.
        cop.addKey("SystemElement", new CIMValue(
                getSystemElement().toCIMObjectPath(namespace)));
        cop.addKey("SameElement", new CIMValue(
                getSameElement().toCIMObjectPath(namespace)));
        return cop;
    }

    /**
     * Overload for references that live in other namespaces; each element's path is built in the
     * namespace given for it.
     */
    public CIMObjectPath toCIMObjectPath(String namespace,
            String namespaceSystemElement, String namespaceSameElement)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("SystemElement", new CIMValue(
                getSystemElement().toCIMObjectPath(namespaceSystemElement)));
        cop.addKey("SameElement", new CIMValue(
                getSameElement().toCIMObjectPath(namespaceSameElement)));
        return cop;
    }

    public String toString() {
        String s = null;
        try {
            // Renders every set property in "root/ibmsd"; a CIMException is printed and yields
            // null.
            s = this.toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }

        return s;
    }

    protected void updateCIMInstance(CIMInstance ci, String namespace,
            String[] properties) throws CIMException {
        // All instance properties come from the superclass call; this class writes nothing
        // further.
        super.updateCIMInstance(ci, namespace, properties);
        List propList = null;
        if (properties != null) {
            propList = Arrays.asList(properties);
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
            throws CIMException {
        // The instance is typed as CIM_EndpointIdentity, while its content comes from the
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
     * CIM_LogicalIdentityInstance.isa returns.
     */
    public static boolean isa(String classname) {
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_LogicalIdentityInstance.isa(classname);
    }

    /**
     * Lists the two key references, typed as CIM_ProtocolEndpoint, with an arrow marking each one
     * as a key.
     */
    public static void printProps() {
        System.out
                .println("    SystemElement  CIM_ProtocolEndpoint REF  <=========key");
        System.out.println("    SameElement  CIM_ProtocolEndpoint REF  <=========key");
    }

    public static void main(String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
