package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Association that links a pass-through service (ServiceProvided) to a system that uses it
 * (UserOfService); both references make up the key.
 */
public class IBMPP_AssociatedPassThruServiceInstance
        extends CIM_ServiceAvailableToElementInstance {

    public final static String CLASSNAME = "IBMPP_AssociatedPassThruService";

    /**
     * Constructor from InstanceInterfaces.
     */
    public IBMPP_AssociatedPassThruServiceInstance(InstanceInterface serviceProvided,
            InstanceInterface userOfService) {
        super(serviceProvided, userOfService);
    }

    public IBMPP_AssociatedPassThruServiceInstance(CIMObjectPath cop) {
        super(cop);
    }

    /**
     * Returns the CIMObjectPath of this object.
     * @param namespace namespace to use in creating the CIMObjectPath
     * @return CIMObjectPath
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // Both key references are built in the same namespace as the association itself; the
        // three-argument form below lets each end take its own namespace.
        cop.addKey("ServiceProvided", new CIMValue(getServiceProvided().toCIMObjectPath(namespace)));
        cop.addKey("UserOfService", new CIMValue(getUserOfService().toCIMObjectPath(namespace)));
        return cop;
    }

    /**
     * Returns the CIMObjectPath of this object.
     * @param namespace namespace to use in creating the CIMObjectPath
     * @param svcNamespace namespace to use in creating the svcProvided CIMObjectPath
     * @param useNamespace namespace to use in creating the userOfService CIMObjectPath
     * @return CIMObjectPath
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String svcNamespace, String useNamespace)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // Use this form when the service and the user of the service live in different namespaces
        // from the association.
        cop.addKey("ServiceProvided", new CIMValue(getServiceProvided().toCIMObjectPath(svcNamespace)));
        cop.addKey("UserOfService", new CIMValue(getUserOfService().toCIMObjectPath(useNamespace)));
        return cop;
    }

    /**
     * Returns the string form of this object's CIMInstance.
     * @return
     */
    public String toString() {
        try {
            // A CIMException is printed and then null is returned instead of a string.
            CIMInstance ci = toCIMInstance("root/ibmsd", null);
            return ci.toString();
        } catch (CIMException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Updates the CIMInstance with this object's properties.
     * @param ci
     * @param namespace
     * @throws CIMException
     */
    protected void updateCIMInstance(CIMInstance ci,
            String namespace, String[] attrlist)
            throws CIMException {
        // This class adds no properties of its own, so only the two references that the parent
        // writes end up in the instance; props is built but not read.
        super.updateCIMInstance(ci, namespace, attrlist);
        List props = null;
        if (attrlist != null) {
            props = Arrays.asList(attrlist);
        }
    }

    /**
     * Returns the representation of this instance as a CIMInstance.
     * @param namespace
     * @param attrlist
     * @return
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(String namespace,
            String[] attrlist)
            throws CIMException {
        CIMInstance ci;
        ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, attrlist);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Matches without regard to case and otherwise falls back to the parent association class.
     */
    public static boolean isa(String cn) {
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        } else {
            return CIM_ServiceAvailableToElementInstance.isa(cn);
        }
    }

    public static void printProps() {
        System.out.println("    ServiceProvided  " + "CIM_Service REF  <=========key");
        System.out.println("    UserOfService  " + "CIM_ManagedElement REF  <=========key");
    }

    /**
     * for debug.
     */
    public static void main(String[] arg) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }
}
