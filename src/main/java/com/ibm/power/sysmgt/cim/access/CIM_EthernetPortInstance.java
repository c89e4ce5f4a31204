/*
 * Represents a CIM_EthernetPort, adding five Ethernet-specific properties to those handled by
 * CIM_NetworkPortInstance, and turns the whole into Pegasus JMPI paths and instances. The four key
 * strings are handed to the superclass constructor, and toCIMObjectPath reads them back through
 * inherited getters to build a keyed path. Optional values come in through setters.
 * updateCIMInstance lets the superclass write its properties first, then adds each non-null local
 * field allowed by the property filter, copying list fields into Vectors for CIMValue. printProps
 * and main print a hand-kept listing of the full property set, inherited ones included.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * Properties:
 * 
 * <pre>
 * uint16 PortType;
 * string NetworkAddresses[];
 * uint32 MaxDataSize;
 * uint16 Capabilities[];
 * string CapabilityDescriptions[];
 * uint16 EnabledCapabilities[];
 * string OtherEnabledCapabilities[];
 * uint64 Speed;
 * string OtherNetworkPortType;
 * uint16 PortNumber;
 * uint16 LinkTechnology;
 * string OtherLinkTechnology;
 * string PermanentAddress;
 * boolean FullDuplex;
 * boolean AutoSense;
 * uint64 SupportedMaximumTransmissionUnit;
 * uint64 ActiveMaximumTransmissionUnit;
 * uint64 MaxSpeed;
 * uint64 RequestedSpeed;
 * uint16 UsageRestriction;
 * string OtherPortType;
 * string SystemCreationClassName;
 * string SystemName;
 * string CreationClassName;
 * string DeviceID;
 * boolean PowerManagementSupported;
 * uint16 PowerManagementCapabilities[];
 * uint16 Availability;
 * uint16 StatusInfo;
 * uint32 LastErrorCode;
 * string ErrorDescription;
 * boolean ErrorCleared;
 * string OtherIdentifyingInfo[];
 * uint64 PowerOnHours;
 * uint64 TotalPowerOnHours;
 * string IdentifyingDescriptions[];
 * uint16 AdditionalAvailability[];
 * uint64 MaxQuiesceTime;
 * uint16 EnabledState;
 * string OtherEnabledState;
 * uint16 RequestedState;
 * uint16 EnabledDefault;
 * datetime TimeOfLastStateChange;
 * RequestStateChange (
 *          RequestedState, 
 *          [out] Job, 
 *          TimeoutPeriod
 *        );
 * datetime InstallDate;
 * string Name;
 * uint16 OperationalStatus[];
 * string StatusDescriptions[];
 * string Status;
 * string Caption;
 * string Description;
 * string ElementName;
 * Keys for a CIM_EthernetPort are:
 *     SystemCreationClassName
 *     SystemName
 *     CreationClassName
 *     DeviceID
 *
 * </pre>
 */
public class CIM_EthernetPortInstance extends CIM_NetworkPortInstance {
    public static final String CLASSNAME = "CIM_EthernetPort";

    public static final String PROP_MAXDATASIZE = "MaxDataSize";

    public static final String PROP_CAPABILITIES = "Capabilities";

    public static final String PROP_CAPABILITYDESCRIPTIONS = "CapabilityDescriptions";

    public static final String PROP_ENABLEDCAPABILITIES = "EnabledCapabilities";

    public static final String PROP_OTHERENABLEDCAPABILITIES = "OtherEnabledCapabilities";

    /**
     * Written as a uint32 value when set; a null value leaves MaxDataSize off the instance.
     */
    private UnsignedInt32 mMaxDataSize;

    /**
     * The list fields hold the caller's list object itself, because the setters store the
     * reference they receive. The Vector copy is only taken at write time, so changes made to a
     * list after setting it appear in later conversions.
     */
    private List mCapabilities;

    private List mCapabilityDescriptions;

    private List mEnabledCapabilities;

    private List mOtherEnabledCapabilities;

    /**
     * The four key values are forwarded unchanged to CIM_NetworkPortInstance; the Ethernet fields
     * start null.
     */
    public CIM_EthernetPortInstance(String systemCreationClassName, String systemName,
            String creationClassName, String deviceID) {
        super(systemCreationClassName, systemName, creationClassName, deviceID);
    }

    /**
     * Reading the key values out of the path is left to the CIM_NetworkPortInstance constructor;
     * the local fields stay null.
     */
    public CIM_EthernetPortInstance(CIMObjectPath cop) {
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
        // Adds the four keys in this order, with values taken from the inherited getters. For
        // example, a port built with ("CIM_ComputerSystem", "sys1", "CIM_EthernetPort", "eth0")
        // gets exactly those four strings as its SystemCreationClassName, SystemName,
        // CreationClassName and DeviceID keys.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey(
                "SystemCreationClassName",
                new CIMValue(this.getSystemCreationClassName()));
        cop.addKey("SystemName",
                new CIMValue(this.getSystemName()));
        cop.addKey("CreationClassName",
                new CIMValue(this.getCreationClassName()));
        cop.addKey("DeviceID",
                new CIMValue(this.getDeviceID()));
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
        // Inherited network-port properties are written first with the same filter, so one filter
        // array governs both levels.
        super.updateCIMInstance(ci, namespace, properties);
        // A null properties array writes every non-null field. Otherwise, names are matched
        // case-sensitively: {"MaxDataSize", "Speed"} writes MaxDataSize here if it is set and
        // leaves Speed to the superclass.
        List propList = null;
        if (properties != null) {
            propList = Arrays.asList(properties);
        }

        if (this.mMaxDataSize != null
                && (properties == null || propList.contains(PROP_MAXDATASIZE)))
            ci.setProperty(PROP_MAXDATASIZE,
                    new CIMValue(this.mMaxDataSize));

        // Each list is copied into a new Vector when written, and CIMValue is built from that
        // Vector. Only null is skipped, so an empty list is still written as a property.
        if (this.mCapabilities != null
                && (properties == null || propList.contains(PROP_CAPABILITIES)))
            ci.setProperty(PROP_CAPABILITIES, new CIMValue(new Vector(
                    this.mCapabilities)));

        if (this.mCapabilityDescriptions != null
                && (properties == null || propList
                        .contains(PROP_CAPABILITYDESCRIPTIONS)))
            ci.setProperty(PROP_CAPABILITYDESCRIPTIONS, new CIMValue(
                    new Vector(this.mCapabilityDescriptions)));

        if (this.mEnabledCapabilities != null
                && (properties == null || propList
                        .contains(PROP_ENABLEDCAPABILITIES)))
            ci.setProperty(PROP_ENABLEDCAPABILITIES, new CIMValue(new Vector(
                    this.mEnabledCapabilities)));

        if (this.mOtherEnabledCapabilities != null
                && (properties == null || propList
                        .contains(PROP_OTHERENABLEDCAPABILITIES)))
            ci.setProperty(PROP_OTHERENABLEDCAPABILITIES, new CIMValue(new Vector(
                    this.mOtherEnabledCapabilities)));
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
            throws CIMException {
        // The instance is created under CIM_EthernetPort, so inherited properties are carried
        // under this class name.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, properties);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * True for this class name, ignoring case; otherwise the answer is whatever
     * CIM_NetworkPortInstance.isa returns for the name.
     */
    public static boolean isa(String classname) {
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_NetworkPortInstance.isa(classname);
    }

    public UnsignedInt32 getMaxDataSize() {
        return mMaxDataSize;
    }

    public void setMaxDataSize(UnsignedInt32 maxDataSize) {
        this.mMaxDataSize = maxDataSize;
    }

    /**
     * Returns the stored list itself, so editing it changes what the next toCIMInstance writes.
     */
    public List getCapabilities() {
        return mCapabilities;
    }

    public void setCapabilities(List capabilities) {
        this.mCapabilities = capabilities;
    }

    public List getCapabilityDescriptions() {
        return mCapabilityDescriptions;
    }

    public void setCapabilityDescriptions(List capabilityDescriptions) {
        this.mCapabilityDescriptions = capabilityDescriptions;
    }

    public List getEnabledCapabilities() {
        return mEnabledCapabilities;
    }

    public void setEnabledCapabilities(List enabledCapabilities) {
        this.mEnabledCapabilities = enabledCapabilities;
    }

    public List getOtherEnabledCapabilities() {
        return mOtherEnabledCapabilities;
    }

    public void setOtherEnabledCapabilities(List otherEnabledCapabilities) {
        this.mOtherEnabledCapabilities = otherEnabledCapabilities;
    }

    /**
     * Prints every property in the order of the class comment, flagging the four keys with an
     * arrow. Only the five local names and the enabled-state names use constants; the others are
     * literals, which must be edited by hand if a name changes.
     */
    public static void printProps() {
        System.out
                .println("    PortType  uint16");
        System.out
                .println("    NetworkAddresses  string[ ]");
        System.out.println("    " + PROP_MAXDATASIZE + "  uint32");
        System.out.println("    " + PROP_CAPABILITIES + "  uint16[ ]");
        System.out.println("    " + PROP_CAPABILITYDESCRIPTIONS + "  string[ ]");
        System.out.println("    " + PROP_ENABLEDCAPABILITIES + "  uint16[ ]");
        System.out.println("    " + PROP_OTHERENABLEDCAPABILITIES + "  string[ ]");
        System.out.println("    Speed  uint64");
        System.out.println("    OtherNetworkPortType"
                + "  string");
        System.out.println("    PortNumber  uint16");
        System.out
                .println("    LinkTechnology  uint16");
        System.out.println("    OtherLinkTechnology"
                + "  string");
        System.out
                .println("    PermanentAddress  string");
        System.out.println("    FullDuplex  boolean");
        System.out.println("    AutoSense  boolean");
        System.out
                .println("    SupportedMaximumTransmissionUnit"
                + "  uint64");
        System.out
                .println("    ActiveMaximumTransmissionUnit"
                + "  uint64");
        System.out.println("    MaxSpeed  uint64");
        System.out.println("    RequestedSpeed  uint64");
        System.out.println("    UsageRestriction"
                + "  uint16");
        System.out
                .println("    OtherPortType  string");

        System.out
                .println("    SystemCreationClassName"
                + "  string  <=========key");
        System.out
                .println("    SystemName"
                + "  string  <=========key");
        System.out
                .println("    CreationClassName"
                + "  string  <=========key");
        System.out
                .println("    DeviceID"
                + "  string  <=========key");
        System.out
                .println("    PowerManagementSupported"
                + "  boolean");
        System.out
                .println("    PowerManagementCapabilities"
                + "  uint16[ ]");
        System.out
                .println("    Availability  uint16");
        System.out
                .println("    StatusInfo  uint16");
        System.out
                .println("    LastErrorCode"
                + "  uint32");
        System.out.println("    ErrorDescription"
                + "  string");
        System.out
                .println("    ErrorCleared"
                + "  boolean");
        System.out.println("    OtherIdentifyingInfo"
                + "  string[ ]");
        System.out
                .println("    PowerOnHours"
                + "  uint64");
        System.out.println("    TotalPowerOnHours"
                + "  uint64");
        System.out.println("    IdentifyingDescriptions"
                + "  string[ ]");
        System.out.println("    "
                + "AdditionalAvailability"
                + "  uint16[ ]");
        System.out
                .println("    MaxQuiesceTime"
                + "  uint64");

        // These names come from CIM_EnabledLogicalElementInstance constants, so they follow any
        // change to those values.
        System.out
                .println("    " + CIM_EnabledLogicalElementInstance.PROP_ENABLEDSTATE
                + "  uint16");
        System.out.println("    " + CIM_EnabledLogicalElementInstance.PROP_OTHERENABLEDSTATE
                + "  string");
        System.out
                .println("    " + CIM_EnabledLogicalElementInstance.PROP_REQUESTEDSTATE
                + "  uint16");
        System.out
                .println("    " + CIM_EnabledLogicalElementInstance.PROP_ENABLEDDEFAULT
                + "  uint16");
        System.out.println("    " + CIM_EnabledLogicalElementInstance.PROP_TIMEOFLASTSTATECHANGE
                + "  datetime");

        // The inherited managed-element properties are typed in as literal names and types.
        System.out
                .println("    InstallDate  datetime");
        System.out
                .println("    Name  string");
        System.out
                .println("    OperationalStatus  uint16[ ]");
        System.out
                .println("    StatusDescriptions  string[ ]");
        System.out
                .println("    Status  string");
        System.out
                .println("    Caption  string");
        System.out
                .println("    Description  string");
        System.out
                .println("    ElementName  string");
    }

    /**
     * Prints the listing wrapped as "class CIM_EthernetPort { ... }".
     */
    public static void main(String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
