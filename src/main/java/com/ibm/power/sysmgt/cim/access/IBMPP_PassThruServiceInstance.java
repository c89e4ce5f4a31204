/*
 * Represents an IBMPP_PassThruService CIM instance identified by four key strings, all of which
 * are handed to the CIM_ServiceInstance constructor. It declares the name, input parameter names
 * and output property name of the SendPassThruIPMICmd method. The path and CIMInstance conversions
 * follow the same pattern as the base class, which supplies every property value.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMPP_PassThruServiceInstance
        extends CIM_ServiceInstance {

    public final static String CLASSNAME = "IBMPP_PassThruService";

    public final static String METH_SENDPASSTHRUIPMICMD = "SendPassThruIPMICmd";
    /**
     * Input parameter names for SendPassThruIPMICmd: "sys" for the target system and "command" for
     * the command text.
     */
    public static final String[] METH_PROPERTY_NAMES_SENDPASSTHRUIPMICMD =
    {
        "sys",
        "command",
    };
    /**
     * Name under which the method's output response is returned.
     */
    public final static String METH_OUT_PROPERTY_SENDPASSTHRUIPMICMD_RESPONSE = "response";

    /**
     * Constructor from key properties.
     */
    public IBMPP_PassThruServiceInstance(String SystemCreationClassName,
            String SystemName,
            String CreationClassName,
            String Name) {
        // All four keys are stored by the superclass, whose getters toCIMObjectPath reads.
        super(SystemCreationClassName,
                SystemName,
                CreationClassName,
                Name);
    }

    public IBMPP_PassThruServiceInstance(CIMObjectPath cop) {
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
        // The path carries all four keys; the key property names here must match those printed by
        // printProps.
        cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        cop.addKey("SystemName", new CIMValue(getSystemName()));
        cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        cop.addKey("Name", new CIMValue(getName()));
        return cop;
    }

    /**
     * Returns the string form of this object's CIMInstance.
     * @return
     */
    public String toString() {
        try {
            // Uses the fixed namespace "root/ibmsd" with no filter; a CIMException is printed and
            // null is returned.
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
        super.updateCIMInstance(ci, namespace, attrlist);
        // This class adds no properties of its own, so props is built but never read; every
        // property value comes from the superclass call.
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
        // The instance is created with only its class name, and the namespace is passed on to
        // updateCIMInstance.
        ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, attrlist);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String cn) {
        // Case-insensitive match on this class name, otherwise the result of
        // CIM_ServiceInstance.isa.
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        } else {
            return CIM_ServiceInstance.isa(cn);
        }
    }

    public static void printProps() {
        // Lists the four keys first, followed by the inherited service properties with their CIM
        // types.
        System.out.println("    SystemCreationClassName  string  <=========key");
        System.out.println("    SystemName  string  <=========key");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    Name  string  <=========key");
        System.out.println("    PrimaryOwnerName  string");
        System.out.println("    PrimaryOwnerContact  string");
        System.out.println("    StartMode  string");
        System.out.println("    Started  boolean");
        System.out.println("    EnabledState  uint16");
        System.out.println("    OtherEnabledState  string");
        System.out.println("    RequestedState  uint16");
        System.out.println("    EnabledDefault  uint16");
        System.out.println("    TimeOfLastStateChange  datetime");
        System.out.println("    InstallDate  datetime");
        System.out.println("    OperationalStatus  uint16[ ]");
        System.out.println("    StatusDescriptions  string[ ]");
        System.out.println("    Status  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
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
