package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * CIM instance of the HMC system. It is keyed by UUID, CreationClassName and Name, and each key is
 * passed to the superclass.
 */
public class IBMP_HMCInstance extends IBM_HWCtrlPointInstance
{
    // CIM Class Name
    public static final String CLASSNAME = "IBMP_HMC";
    /**
     * Constructor for queries.
     * 
     * @param pUUID
     *            [in] Unique identifier for this System
     * @param pCreationClassName
     *            [in] Name of the concrete object path of this instance (Key)
     * @param pName
     *            [in] Name of the system
     */
    public IBMP_HMCInstance(final String pUUID, final String pCreationClassName, final String pName)
    {
        // All three values become keys of the object path, so instances with any differing value
        // are distinct objects.
        super(pUUID, pCreationClassName, pName);
    }
    /**
     * Constructor from an OARef.
     * 
     * @param objectPath
     *            [in] OARef (CIMObjectPath)
     */
    public IBMP_HMCInstance(final CIMObjectPath objectPath)
    {
        super(objectPath);
    }
    /**
     * Create the CIMObjectPath name of this class. This doesn't contact the actual object, it simply creates the Key structure representing this
     * instance (with the given namespace).
     * 
     * @param namespace
     *            - CIM Namespace.
     * @return The CIMObjectPath based on the given namespace.
     * @throws CIMException
     *             if a problem occurs with the CIMObjectPath
     */
    public CIMObjectPath toCIMObjectPath(final String namespace)
        throws CIMException
    {
        // The key order follows the schema listing in printProps. A null getter value goes
        // straight into the CIMValue unchanged.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("UUID", new CIMValue(getUUID()));
        cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        cop.addKey("Name", new CIMValue(getName()));
        return cop;
    }
    public String toString()
    {
        try
        {
            // Renders with the fixed namespace "root/ibmsd" and all properties. It returns null if
            // the instance cannot be built.
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Update the CIM Instance with values from this class.
     * 
     * @param inst
     *            [in/out] The CIM Instance
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @throws CIMException
     */
    protected void updateCIMInstance(final CIMInstance inst, final String namespace,
                                     final String[] props)
        throws CIMException
    {
        // This class adds no properties, so everything comes from the superclass. The props list
        // is built but not used.
        super.updateCIMInstance(inst, namespace, props);
        List list = null;
        if (props != null)
        {
            list = Arrays.asList(props);
        }
    }

    /**
     * Create and return the CIMInstance for this class.
     * 
     * @param namespace
     *            [in] The namespace of the instance
     * @param props
     *            [in] The properties to return values for
     * @return the full CIMInstance with values set (if provided)
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(final String namespace, final String[] props)
        throws CIMException
    {
        // Create the instance of the correct classname
        CIMInstance ci = new CIMInstance(CLASSNAME);
        // The instance is created with this class name, then filled along the updateCIMInstance
        // chain.
        updateCIMInstance(ci, namespace, props);
        return ci;
    }
    public String getClassName()
    {
        // This literal must stay equal to CLASSNAME, since isa and the interface check against the
        // same text.
        return "IBMP_HMC";
    }
    public static boolean isa(final String test)
    {
        // Check if the classname matches me
        if ("IBMP_HMC".equalsIgnoreCase(test))
        {
            return true;
        }
        // Check if the classname matches any of my superClasses.
        return (IBM_HWCtrlPointInstance.isa(test));
    }
    // debug statements
    public static void printProps()
    {
        // Debug listing of the full inherited property set. Only the three lines marked key take
        // part in the object path.
        System.out.println("    ConnectionState  uint16");
        System.out.println("    NetworkAddress  string");
        System.out.println("    UUID  string  <=========key");
        System.out.println("    NameFormat  string");
        System.out.println("    OtherIdentifyingInfo  string[ ]");
        System.out.println("    IdentifyingDescriptions  string[ ]");
        System.out.println("    Dedicated  uint16[ ]");
        System.out.println("    OtherDedicatedDescriptions  string[ ]");
        System.out.println("    ResetCapability  uint16");
        System.out.println("    PowerManagementCapabilities  uint16[ ]");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    Name  string  <=========key");
        System.out.println("    PrimaryOwnerName  string");
        System.out.println("    PrimaryOwnerContact  string");
        System.out.println("    Roles  string[ ]");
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
    public static void main(final String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }
}
