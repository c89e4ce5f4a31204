package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * CIM I/O slot device. It adds PhysicalLocationCode and ClassCodeMinor to the inherited PCI device
 * properties and keeps the four inherited key values.
 */
public class IBMP_IOSlotInstance extends CIM_PCIDeviceInstance
{
    // CIM Class Name
    public static final String CLASSNAME = "IBMP_IOSlot";
    // Property name defines
    public static final String PROP_PHYSICALLOCATIONCODE = "PhysicalLocationCode";
    /**
     * These constants are both the CIM property names and the names matched against the props
     * filter, so renaming one changes both.
     */
    public static final String PROP_CLASSCODEMINOR = "ClassCodeMinor";
    // Properties used in this class
    private String mPhysicalLocationCode;
    /**
     * A null value means not set, and the property is then left off the CIM instance.
     */
    private UnsignedInt8 mClassCodeMinor;

    /**
     * Constructor for queries.
     * 
     * @param pSystemCreationClassName
     *            [in] The value of SystemCreationClassName. (Key value)
     * @param pSystemName
     *            [in] The value of SystemName. (Key value)
     * @param pCreationClassName
     *            [in] The value of CreationClassName. (Key value)
     * @param pDeviceID
     *            [in] A unique identifier for the IOSlot. (Key value)
     * @see CIM_LogicalDevice
     */
    public IBMP_IOSlotInstance(final String pSystemCreationClassName, final String pSystemName,
            final String pCreationClassName, final String pDeviceID)

    {
        // All four values become keys of the object path, in the order SystemCreationClassName,
        // SystemName, CreationClassName, DeviceID.
        super(pSystemCreationClassName, pSystemName, pCreationClassName, pDeviceID);
    }

    /**
     * Constructor from an OARef.
     * 
     * @param objectPath
     *            [in] OARef (CIMObjectPath)
     */
    public IBMP_IOSlotInstance(final CIMObjectPath objectPath)
    {
        super(objectPath);
    }

    /**
     * Create the CIM instance name of this class, with the namespace set to the given value.
     * 
     * @param namespace
     *            [in] The namespace to set
     * @return The CIM Instance Name
     * @throws CIMException
     *             if a problem occurs constructing the instance name
     */
    public CIMObjectPath toCIMObjectPath(final String namespace)
        throws CIMException
    {
        // The instance is identified only by the four inherited keys. The two added properties do
        // not take part.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        cop.addKey("SystemName", new CIMValue(getSystemName()));
        cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        cop.addKey("DeviceID", new CIMValue(getDeviceID()));
        return cop;
    }
    public String toString()
    {
        try
        {
            // Renders in "root/ibmsd" with all properties. It returns null if building fails.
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
        // Superclass properties are set first, then this class adds its own two.
        super.updateCIMInstance(inst, namespace, props);
        List list = null;
        if (props != null)
        {
            // list stays null when props is null. The checks below test props == null first, so
            // list.contains is never reached on null.
            list = Arrays.asList(props);
        }
        // A property is written only if it is set and either no filter was given or the filter
        // names it exactly. Matching here is case-sensitive. An empty props array writes neither
        // property.
        if ((mPhysicalLocationCode != null)
            && ((props == null) || list.contains(PROP_PHYSICALLOCATIONCODE)))
        {
            inst.setProperty(PROP_PHYSICALLOCATIONCODE, new CIMValue(mPhysicalLocationCode));
        }
        // The same rule as above. For example, props {"ClassCodeMinor"} writes ClassCodeMinor but
        // not PhysicalLocationCode.
        if ((mClassCodeMinor != null)
            && ((props == null) || list.contains(PROP_CLASSCODEMINOR)))
        {
            inst.setProperty(PROP_CLASSCODEMINOR, new CIMValue(mClassCodeMinor));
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
        // A fresh instance is created each time, so properties left unset are simply absent, not
        // cleared.
        updateCIMInstance(ci, namespace, props);
        return ci;
    }
    public String getClassName()
    {
        return CLASSNAME;
    }
    public static boolean isa(final String test)
    {
        // Check if the classname matches me
        if (CLASSNAME.equalsIgnoreCase(test))
        {
            // A case-insensitive match on this class, otherwise the PCI device chain is checked.
            return true;
        }
        // Check if the classname matches any of my superClasses.
        return (CIM_PCIDeviceInstance.isa(test));
    }
    public String getPhysicalLocationCode()
    {
        return mPhysicalLocationCode;
    }
    public void setPhysicalLocationCode(final String physicalLocationCode)
    {
        mPhysicalLocationCode = physicalLocationCode;
    }
    public UnsignedInt8 getClassCodeMinor()
    {
        return mClassCodeMinor;
    }
    public void setClassCodeMinor(final UnsignedInt8 classCodeMinor)
    {
        mClassCodeMinor = classCodeMinor;
    }
    // debug statements
    public static void printProps()
    {
        // Debug schema listing. The first two lines are the properties this class adds.
        System.out.println("    PhysicalLocationCode  string");
        System.out.println("    ClassCodeMinor  uint8");
        System.out.println("    BaseAddress  uint32[6]");
        System.out.println("    SubsystemID  uint16");
        System.out.println("    SubsystemVendorID  uint16");
        System.out.println("    MinGrantTime  uint8");
        System.out.println("    MaxLatency  uint8");
        System.out.println("    CommandRegister  uint16");
        System.out.println("    Capabilities  uint16[ ]");
        System.out.println("    CapabilityDescriptions  string[ ]");
        System.out.println("    DeviceSelectTiming  uint16");
        System.out.println("    ClassCode  uint8");
        System.out.println("    CacheLineSize  uint8");
        System.out.println("    LatencyTimer  uint8");
        System.out.println("    InterruptPin  uint16");
        System.out.println("    ExpansionROMBaseAddress  uint32");
        System.out.println("    SelfTestEnabled  boolean");
        System.out.println("    TimeOfLastReset  datetime");
        System.out.println("    ProtocolSupported  uint16");
        System.out.println("    MaxNumberControlled  uint32");
        System.out.println("    ProtocolDescription  string");
        System.out.println("    SystemCreationClassName  string  <=========key");
        System.out.println("    SystemName  string  <=========key");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    DeviceID  string  <=========key");
        System.out.println("    PowerManagementSupported  boolean");
        System.out.println("    PowerManagementCapabilities  uint16[ ]");
        System.out.println("    Availability  uint16");
        System.out.println("    StatusInfo  uint16");
        System.out.println("    LastErrorCode  uint32");
        System.out.println("    ErrorDescription  string");
        System.out.println("    ErrorCleared  boolean");
        System.out.println("    OtherIdentifyingInfo  string[ ]");
        System.out.println("    PowerOnHours  uint64");
        System.out.println("    TotalPowerOnHours  uint64");
        System.out.println("    IdentifyingDescriptions  string[ ]");
        System.out.println("    AdditionalAvailability  uint16[ ]");
        System.out.println("    MaxQuiesceTime  uint64");
        System.out.println("    EnabledState  uint16");
        System.out.println("    OtherEnabledState  string");
        System.out.println("    RequestedState  uint16");
        System.out.println("    EnabledDefault  uint16");
        System.out.println("    TimeOfLastStateChange  datetime");
        System.out.println("    InstallDate  datetime");
        System.out.println("    Name  string");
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
