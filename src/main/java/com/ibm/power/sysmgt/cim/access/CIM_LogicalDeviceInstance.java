/*
 * Models one logical device as plain Java fields and converts it to and from the CIM forms the
 * JMPI library uses. The four key strings are fixed by one of the constructors, either given
 * directly or read out of an object path, and have no setters. The other properties start null and
 * are filled through setters. toCIMObjectPath builds the key-only reference, while toCIMInstance
 * creates an empty instance and lets updateCIMInstance fill it, first through the superclass chain
 * and then with this class's non-null fields, optionally filtered by a list of property names.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;


/**
 *  LogicalDevice represents any real (hardware) or virtual (software)
 * device that is `realized` or made operational by a Service. This
 * object is not a specification of installed hardware or software,
 * which is the responsibility of the subclasses. The LogicalDevice
 * object abstracts the `control logic` of a device, whatever its
 * physical implementation may be. It is the logical portion of the
 * real hardware or software. This object will be subclassed by an
 * object whose properties disclose the hardware, or will include real
 * software operational data (such as uptime, percentage busy, etc.).
 *
 * <p>
 * This class is derived from EnabledLogicalElement.
 * <p>
 */
public class CIM_LogicalDeviceInstance extends CIM_EnabledLogicalElementInstance {

/**
 * Fixed CIM class name; toCIMInstance and toCIMObjectPath use this constant directly, not
 * getClassName(), and isa compares against it ignoring case.
 */
public static final String CLASSNAME = "CIM_LogicalDevice";

// CIM properties
    public static final String KEY_SYSTEMCREATIONCLASSNAME = "SystemCreationClassName";
    public static final String KEY_SYSTEMNAME = "SystemName";
    public static final String KEY_CREATIONCLASSNAME = "CreationClassName";
    public static final String KEY_DEVICEID = "DeviceID";

    /**
     * Exact property names used both as keys on the CIMInstance and as the filter entries matched
     * in updateCIMInstance, where matching is case-sensitive.
     */
    public static final String PROP_POWERMANAGEMENTSUPPORTED = "PowerManagementSupported";
    public static final String PROP_POWERMANAGEMENTCAPABILITIES = "PowerManagementCapabilities";
    public static final String PROP_AVAILABILITY = "Availability";
    public static final String PROP_STATUSINFO = "StatusInfo";
    public static final String PROP_LASTERRORCODE = "LastErrorCode";
    public static final String PROP_ERRORDESCRIPTION = "ErrorDescription";
    public static final String PROP_ERRORCLEARED = "ErrorCleared";
    public static final String PROP_OTHERIDENTIFYINGINFO = "OtherIdentifyingInfo";
    public static final String PROP_POWERONHOURS = "PowerOnHours";
    public static final String PROP_TOTALPOWERONHOURS = "TotalPowerOnHours";
    public static final String PROP_IDENTIFYINGDESCRIPTIONS = "IdentifyingDescriptions";
    public static final String PROP_ADDITIONALAVAILABILITY = "AdditionalAvailability";
    public static final String PROP_MAXQUIESCETIME = "MaxQuiesceTime";

// CIM methods
    public static final String METH_SETPOWERSTATE = "SetPowerState";
    public static final String METH_RESET = "Reset";
    public static final String METH_ENABLEDEVICE = "EnableDevice";
    public static final String METH_ONLINEDEVICE = "OnlineDevice";
    public static final String METH_QUIESCEDEVICE = "QuiesceDevice";
    public static final String METH_SAVEPROPERTIES = "SaveProperties";
    public static final String METH_RESTOREPROPERTIES = "RestoreProperties";

    /**
     * Parameter names for each CIM method named above, in order; an empty array marks a method
     * that takes no parameters.
     */
    public static final String[] METH_PROPERTY_NAMES_SETPOWERSTATE = new String[] {"PowerState", "Time"};
    public static final String[] METH_PROPERTY_NAMES_RESET = new String[] {};
    public static final String[] METH_PROPERTY_NAMES_ENABLEDEVICE = new String[] {"Enabled"};
    public static final String[] METH_PROPERTY_NAMES_ONLINEDEVICE = new String[] {"Online"};
    public static final String[] METH_PROPERTY_NAMES_QUIESCEDEVICE = new String[] {"Quiesce"};
    public static final String[] METH_PROPERTY_NAMES_SAVEPROPERTIES = new String[] {};
    public static final String[] METH_PROPERTY_NAMES_RESTOREPROPERTIES = new String[] {};

// key attributes
    private String mSystemCreationClassName;
    /**
     * Key attributes have no setters, so after construction they only change if a subclass writes
     * them directly.
     */
    private String mSystemName;
    private String mCreationClassName;
    private String mDeviceID;

// other properties
    private Boolean mPowerManagementSupported;
    /**
     * Raw List, so element types are not checked here; printProps gives the CIM type as uint16[],
     * and the list is wrapped in a Vector only when the instance is built.
     */
    private List mPowerManagementCapabilities;
    private UnsignedInt16 mAvailability;
    private UnsignedInt16 mStatusInfo;
    private UnsignedInt32 mLastErrorCode;
    private String mErrorDescription;
    private Boolean mErrorCleared;
    private List mOtherIdentifyingInfo;
    private UnsignedInt64 mPowerOnHours;
    private UnsignedInt64 mTotalPowerOnHours;
    private List mIdentifyingDescriptions;
    private List mAdditionalAvailability;
    private UnsignedInt64 mMaxQuiesceTime;

    /**
     *  Constructor. Sets the key attributes; all other properties stay null.
     */

    public CIM_LogicalDeviceInstance(String systemCreationClassName, String systemName, String creationClassName, String deviceID) {
        // Only the keys are set; every other property stays null until its setter is called, and
        // null properties are left out of toCIMInstance output.
        mSystemCreationClassName = systemCreationClassName;
        mSystemName = systemName;
        mCreationClassName = creationClassName;
        mDeviceID = deviceID;
    }


    public CIM_LogicalDeviceInstance(CIMObjectPath cop) {
        // Each key is looked up by its exact name and cast to String, so a key value of another
        // type would fail here with a ClassCastException.
        mSystemCreationClassName = (String) InstanceUtils.getKeyValue(cop, KEY_SYSTEMCREATIONCLASSNAME);
        mSystemName = (String) InstanceUtils.getKeyValue(cop, KEY_SYSTEMNAME);
        mCreationClassName = (String) InstanceUtils.getKeyValue(cop, KEY_CREATIONCLASSNAME);
        mDeviceID = (String) InstanceUtils.getKeyValue(cop, KEY_DEVICEID);
    }

    /**
     * Adds all four keys in a fixed order, reading them through the getters and with no null
     * check, so the path always carries the same four key names.
     */
    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
        cop.addKey(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(getSystemCreationClassName()));
        cop.addKey(KEY_SYSTEMNAME, new CIMValue(getSystemName()));
        cop.addKey(KEY_CREATIONCLASSNAME, new CIMValue(getCreationClassName()));
        cop.addKey(KEY_DEVICEID, new CIMValue(getDeviceID()));
        return cop;
    }

    /**
     * Renders the full instance, with every non-null property, in the fixed namespace root/ibmsd;
     * on CIMException it prints the stack trace and returns null instead of throwing.
     */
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
     * A null propertyNames means every non-null property is written; otherwise only names in the
     * array are written, so an empty array writes nothing from this class.
     */
    protected void updateCIMInstance(CIMInstance ci, String ns, String[] propertyNames) throws CIMException {
        // The superclass runs first with the same filter, so inherited properties are set before
        // this class adds its own to the same instance.
        super.updateCIMInstance(ci, ns, propertyNames);

// for ease of handling
        List pnList = null;
        // pnList stays null when no filter is given; each test below checks propertyNames == null
        // first, and the || short-circuit keeps pnList.contains from running on null. Example:
        // with {"DeviceID","Availability"} and mDeviceID, mSystemName and mAvailability set, only
        // DeviceID and Availability are written here.
        if (propertyNames != null) {
            pnList = Arrays.asList(propertyNames);
        }

// key values
        if ((mSystemCreationClassName != null) && ((propertyNames == null) || (pnList.contains(KEY_SYSTEMCREATIONCLASSNAME) == true))) {
            // Key properties follow the same non-null and filter rule as the rest, so a key left
            // null by the constructor is missing from the instance.
            ci.setProperty(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(mSystemCreationClassName));
        }
        if ((mSystemName != null) && ((propertyNames == null) || (pnList.contains(KEY_SYSTEMNAME) == true))) {
            ci.setProperty(KEY_SYSTEMNAME, new CIMValue(mSystemName));
        }
        if ((mCreationClassName != null) && ((propertyNames == null) || (pnList.contains(KEY_CREATIONCLASSNAME) == true))) {
            ci.setProperty(KEY_CREATIONCLASSNAME, new CIMValue(mCreationClassName));
        }
        if ((mDeviceID != null) && ((propertyNames == null) || (pnList.contains(KEY_DEVICEID) == true))) {
            ci.setProperty(KEY_DEVICEID, new CIMValue(mDeviceID));
        }

// other values
        if ((mPowerManagementSupported != null) && ((propertyNames == null) || (pnList.contains(PROP_POWERMANAGEMENTSUPPORTED) == true))) {
            // Boolean and unsigned wrapper fields are handed to CIMValue as they are; only the
            // list properties need converting.
            ci.setProperty(PROP_POWERMANAGEMENTSUPPORTED, new CIMValue(mPowerManagementSupported));
        }
        if ((mPowerManagementCapabilities != null) && ((propertyNames == null) || (pnList.contains(PROP_POWERMANAGEMENTCAPABILITIES) == true))) {
            // The List is copied into a new Vector before wrapping, so later changes to the list a
            // caller passed to the setter do not change this property value.
            ci.setProperty(PROP_POWERMANAGEMENTCAPABILITIES, new CIMValue(new Vector(mPowerManagementCapabilities)));
        }
        if ((mAvailability != null) && ((propertyNames == null) || (pnList.contains(PROP_AVAILABILITY) == true))) {
            ci.setProperty(PROP_AVAILABILITY, new CIMValue(mAvailability));
        }
        if ((mStatusInfo != null) && ((propertyNames == null) || (pnList.contains(PROP_STATUSINFO) == true))) {
            ci.setProperty(PROP_STATUSINFO, new CIMValue(mStatusInfo));
        }
        if ((mLastErrorCode != null) && ((propertyNames == null) || (pnList.contains(PROP_LASTERRORCODE) == true))) {
            ci.setProperty(PROP_LASTERRORCODE, new CIMValue(mLastErrorCode));
        }
        if ((mErrorDescription != null) && ((propertyNames == null) || (pnList.contains(PROP_ERRORDESCRIPTION) == true))) {
            ci.setProperty(PROP_ERRORDESCRIPTION, new CIMValue(mErrorDescription));
        }
        if ((mErrorCleared != null) && ((propertyNames == null) || (pnList.contains(PROP_ERRORCLEARED) == true))) {
            ci.setProperty(PROP_ERRORCLEARED, new CIMValue(mErrorCleared));
        }
        if ((mOtherIdentifyingInfo != null) && ((propertyNames == null) || (pnList.contains(PROP_OTHERIDENTIFYINGINFO) == true))) {
            ci.setProperty(PROP_OTHERIDENTIFYINGINFO, new CIMValue(new Vector(mOtherIdentifyingInfo)));
        }
        if ((mPowerOnHours != null) && ((propertyNames == null) || (pnList.contains(PROP_POWERONHOURS) == true))) {
            ci.setProperty(PROP_POWERONHOURS, new CIMValue(mPowerOnHours));
        }
        if ((mTotalPowerOnHours != null) && ((propertyNames == null) || (pnList.contains(PROP_TOTALPOWERONHOURS) == true))) {
            ci.setProperty(PROP_TOTALPOWERONHOURS, new CIMValue(mTotalPowerOnHours));
        }
        if ((mIdentifyingDescriptions != null) && ((propertyNames == null) || (pnList.contains(PROP_IDENTIFYINGDESCRIPTIONS) == true))) {
            ci.setProperty(PROP_IDENTIFYINGDESCRIPTIONS, new CIMValue(new Vector(mIdentifyingDescriptions)));
        }
        if ((mAdditionalAvailability != null) && ((propertyNames == null) || (pnList.contains(PROP_ADDITIONALAVAILABILITY) == true))) {
            ci.setProperty(PROP_ADDITIONALAVAILABILITY, new CIMValue(new Vector(mAdditionalAvailability)));
        }
        if ((mMaxQuiesceTime != null) && ((propertyNames == null) || (pnList.contains(PROP_MAXQUIESCETIME) == true))) {
            ci.setProperty(PROP_MAXQUIESCETIME, new CIMValue(mMaxQuiesceTime));
        }
    }

    /**
     * Always starts a fresh instance of CIM_LogicalDevice, so repeated calls with different
     * filters do not share properties.
     */
    public CIMInstance toCIMInstance(String ns, String[] propertyNames) throws CIMException {
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, ns, propertyNames);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Answers for this class name ignoring case, and otherwise asks the parent class, so
     * "cim_logicaldevice" and any name the parent accepts both return true.
     */
    public static boolean isa(String cn) {
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        }
        return CIM_EnabledLogicalElementInstance.isa(cn);
    }

    public String getSystemCreationClassName() {
        return mSystemCreationClassName;
    }

    public String getSystemName() {
        return mSystemName;
    }

    public String getCreationClassName() {
        return mCreationClassName;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    public Boolean getPowerManagementSupported() {
        return mPowerManagementSupported;
    }

    public void setPowerManagementSupported(Boolean powerManagementSupported) {
        mPowerManagementSupported = powerManagementSupported;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in later output.
     */
    public List getPowerManagementCapabilities() {
        return mPowerManagementCapabilities;
    }

    /**
     * Stores the caller's reference without copying; the copy into a Vector happens only in
     * updateCIMInstance.
     */
    public void setPowerManagementCapabilities(List powerManagementCapabilities) {
        mPowerManagementCapabilities = powerManagementCapabilities;
    }

    public UnsignedInt16 getAvailability() {
        return mAvailability;
    }

    public void setAvailability(UnsignedInt16 availability) {
        mAvailability = availability;
    }

    public UnsignedInt16 getStatusInfo() {
        return mStatusInfo;
    }

    public void setStatusInfo(UnsignedInt16 statusInfo) {
        mStatusInfo = statusInfo;
    }

    public UnsignedInt32 getLastErrorCode() {
        return mLastErrorCode;
    }

    public void setLastErrorCode(UnsignedInt32 lastErrorCode) {
        mLastErrorCode = lastErrorCode;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }

    public Boolean getErrorCleared() {
        return mErrorCleared;
    }

    public void setErrorCleared(Boolean errorCleared) {
        mErrorCleared = errorCleared;
    }

    public List getOtherIdentifyingInfo() {
        return mOtherIdentifyingInfo;
    }

    public void setOtherIdentifyingInfo(List otherIdentifyingInfo) {
        mOtherIdentifyingInfo = otherIdentifyingInfo;
    }

    public UnsignedInt64 getPowerOnHours() {
        return mPowerOnHours;
    }

    public void setPowerOnHours(UnsignedInt64 powerOnHours) {
        mPowerOnHours = powerOnHours;
    }

    public UnsignedInt64 getTotalPowerOnHours() {
        return mTotalPowerOnHours;
    }

    public void setTotalPowerOnHours(UnsignedInt64 totalPowerOnHours) {
        mTotalPowerOnHours = totalPowerOnHours;
    }

    public List getIdentifyingDescriptions() {
        return mIdentifyingDescriptions;
    }

    public void setIdentifyingDescriptions(List identifyingDescriptions) {
        mIdentifyingDescriptions = identifyingDescriptions;
    }

    public List getAdditionalAvailability() {
        return mAdditionalAvailability;
    }

    public void setAdditionalAvailability(List additionalAvailability) {
        mAdditionalAvailability = additionalAvailability;
    }

    public UnsignedInt64 getMaxQuiesceTime() {
        return mMaxQuiesceTime;
    }

    public void setMaxQuiesceTime(UnsignedInt64 maxQuiesceTime) {
        mMaxQuiesceTime = maxQuiesceTime;
    }

    /**
     * Prints this class's own properties first, the keys marked as such, followed by the inherited
     * ones from EnabledState down to ElementName, with the CIM type of each.
     */
    public static void printProps() {
        System.out.println("    SystemCreationClassName " + " string " + " <=========key");
        System.out.println("    SystemName " + " string " + " <=========key");
        System.out.println("    CreationClassName " + " string " + " <=========key");
        System.out.println("    DeviceID " + " string " + " <=========key");
        System.out.println("    PowerManagementSupported " + " boolean");
        System.out.println("    PowerManagementCapabilities " + " uint16[ ]");
        System.out.println("    Availability " + " uint16");
        System.out.println("    StatusInfo " + " uint16");
        System.out.println("    LastErrorCode " + " uint32");
        System.out.println("    ErrorDescription " + " string");
        System.out.println("    ErrorCleared " + " boolean");
        System.out.println("    OtherIdentifyingInfo " + " string[ ]");
        System.out.println("    PowerOnHours " + " uint64");
        System.out.println("    TotalPowerOnHours " + " uint64");
        System.out.println("    IdentifyingDescriptions " + " string[ ]");
        System.out.println("    AdditionalAvailability " + " uint16[ ]");
        System.out.println("    MaxQuiesceTime " + " uint64");
        System.out.println("    EnabledState " + " uint16");
        System.out.println("    OtherEnabledState " + " string");
        System.out.println("    RequestedState " + " uint16");
        System.out.println("    EnabledDefault " + " uint16");
        System.out.println("    TimeOfLastStateChange " + " datetime");
        System.out.println("    InstallDate " + " datetime");
        System.out.println("    Name " + " string");
        System.out.println("    OperationalStatus " + " uint16[ ]");
        System.out.println("    StatusDescriptions " + " string[ ]");
        System.out.println("    Status " + " string");
        System.out.println("    Caption " + " string");
        System.out.println("    Description " + " string");
        System.out.println("    ElementName " + " string");
    }

    /**
     * Prints a class-like listing of CIM_LogicalDevice and its properties to standard output; it
     * reads no arguments.
     */
    public static void main(String[] args) {
        System.out.println("class CIM_LogicalDevice {");
        printProps();
        System.out.println("}");
    }
}
