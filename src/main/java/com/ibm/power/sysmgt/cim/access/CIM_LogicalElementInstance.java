package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;


/**
 *  The LogicalElement class is the base class for the Core
 * model. This class represents any streamlined
 * representation of a physical element that is distinguishable
 * from all other physical elements. A LogicalElement object is
 * scoped by the System/Device in which it is contained. By
 * definition, a component can only exist in one such container.
 *
 * <p>
 * This class is derived from ManagedSystemElement.
 * <p>
 */
public class CIM_LogicalElementInstance extends CIM_ManagedSystemElementInstance {

/**
 * CIM class name used for the empty object path and new instances.
 */
public static final String CLASSNAME = "CIM_LogicalElement";

    /**
     *  Constructor. This class has no key attributes to read from the path.
     */

    public CIM_LogicalElementInstance(CIMObjectPath cop) {
    }

    /**
     * No-argument constructor used where no key values are needed.
     */
    public CIM_LogicalElementInstance() {
    }

    /**
     * The path carries only the class name and namespace, with no keys.
     */
    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
        return cop;
    }

    public String toString() {
        try {
            CIMInstance ci = toCIMInstance("root/ibmsd", null);
            return ci.toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }
    }

    /**
     * Adds no properties of its own; only the superclass properties are written.
     */
    protected void updateCIMInstance(CIMInstance ci, String ns, String[] propertyNames) throws CIMException {
        super.updateCIMInstance(ci, ns, propertyNames);

// for ease of handling
        List pnList = null;
        if (propertyNames != null) {
            pnList = Arrays.asList(propertyNames);
        }
    }

    public CIMInstance toCIMInstance(String ns, String[] propertyNames) throws CIMException {
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, ns, propertyNames);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * True for this class name in any case, or for any ancestor name.
     */
    public static boolean isa(String cn) {
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        }
        return CIM_ManagedSystemElementInstance.isa(cn);
    }

    /**
     * Lists the inherited properties, since this class declares none.
     */
    public static void printProps() {
        System.out.println("    InstallDate " + " datetime");
        System.out.println("    Name " + " string");
        System.out.println("    OperationalStatus " + " uint16[ ]");
        System.out.println("    StatusDescriptions " + " string[ ]");
        System.out.println("    Status " + " string");
        System.out.println("    Caption " + " string");
        System.out.println("    Description " + " string");
        System.out.println("    ElementName " + " string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_LogicalElement {");
        printProps();
        System.out.println("}");
    }
}
