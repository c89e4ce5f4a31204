/*
 * Extends the protocol-endpoint model with seven optional LAN properties for a CIM_LANEndpoint.
 * Identity comes from four inherited keys, which toCIMObjectPath reads through the inherited
 * getters. toCIMInstance creates an empty instance of this class and calls updateCIMInstance. That
 * method lets CIM_ProtocolEndpointInstance write its properties first under the same filter, then
 * adds each local field that is non-null and allowed. The listing from printProps and main shows
 * both local and inherited properties, with the four keys marked.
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

public class CIM_LANEndpointInstance extends CIM_ProtocolEndpointInstance {
    // Class Name Constant

    public static final String   CLASSNAME = "CIM_LANEndpoint";

    // Property Name Constants

    public static final String   PROP_LANID = "LANID";

    public static final String   PROP_LANTYPE = "LANType";

    public static final String   PROP_OTHERLANTYPE = "OtherLANType";

    public static final String   PROP_MACADDRESS = "MACAddress";

    public static final String   PROP_ALIASADDRESSES = "AliasAddresses";

    public static final String   PROP_GROUPADDRESSES = "GroupAddresses";

    public static final String   PROP_MAXDATASIZE = "MaxDataSize";

    // Private Properties

    private String               mLANID;

    private UnsignedInt16        mLANType;

    private String               mOtherLANType;

    private String               mMACAddress;

    /**
     * Both address lists are stored as supplied and copied into a Vector only when written to a
     * CIMInstance.
     */
    private List                 mAliasAddresses;

    private List                 mGroupAddresses;

    /**
     * Held as the CIM uint32 wrapper so it can be placed in a CIMValue unchanged.
     */
    private UnsignedInt32        mMaxDataSize;

    // Constructors

    public CIM_LANEndpointInstance(String pSystemCreationClassName, String pSystemName, String pCreationClassName, String pName) {
        // The four arguments are the object's key values; they are passed to the parent and later
        // read back through its getters when building the object path.
        super(pSystemCreationClassName, pSystemName, pCreationClassName, pName);
    }

    public CIM_LANEndpointInstance(CIMObjectPath pCIMObjectPath) {
        super(pCIMObjectPath);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        // The key set must stay exactly these four names; each value comes from an inherited
        // getter and is wrapped as given, including null.
        CIMObjectPath lObjectPath = new CIMObjectPath(CIM_LANEndpointInstance.CLASSNAME, namespace);
        lObjectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        lObjectPath.addKey("SystemName", new CIMValue(getSystemName()));
        lObjectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        lObjectPath.addKey("Name", new CIMValue(getName()));
        return lObjectPath;
    }

    // Useful toString

    public String toString() {
        try {
            // Uses the fixed namespace "root/ibmsd" with no filter; on CIMException the stack
            // trace is printed and null is returned.
            return this.toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Instance Conversions

    protected void updateCIMInstance(CIMInstance pCIMInstance, String namespace, String[] propertyList) throws CIMException {
        // The parent runs first with the same namespace and filter, so a propertyList restricts
        // inherited properties as well as the local ones below.
        super.updateCIMInstance(pCIMInstance, namespace, propertyList);

        // With a null propertyList every set property is written; otherwise only names found by
        // exact, case-sensitive List.contains. For example {"MACAddress","MaxDataSize"} writes
        // those two local fields if they are non-null and skips LANID even when it is set.
        List lPropertyList = null;
        if (propertyList != null) {
            lPropertyList = Arrays.asList(propertyList);
        }

        if ((mLANID != null) && ((propertyList == null) || lPropertyList.contains(PROP_LANID))) {
            pCIMInstance.setProperty(PROP_LANID, new CIMValue(mLANID));
        }

        if ((mLANType != null) && ((propertyList == null) || lPropertyList.contains(PROP_LANTYPE))) {
            pCIMInstance.setProperty(PROP_LANTYPE, new CIMValue(mLANType));
        }

        if ((mOtherLANType != null) && ((propertyList == null) || lPropertyList.contains(PROP_OTHERLANTYPE))) {
            pCIMInstance.setProperty(PROP_OTHERLANTYPE, new CIMValue(mOtherLANType));
        }

        if ((mMACAddress != null) && ((propertyList == null) || lPropertyList.contains(PROP_MACADDRESS))) {
            pCIMInstance.setProperty(PROP_MACADDRESS, new CIMValue(mMACAddress));
        }

        if ((mAliasAddresses != null) && ((propertyList == null) || lPropertyList.contains(PROP_ALIASADDRESSES))) {
            // Each address list is converted to a new Vector for CIMValue; the stored list is not
            // modified.
            pCIMInstance.setProperty(PROP_ALIASADDRESSES, new CIMValue(new Vector(mAliasAddresses)));
        }

        if ((mGroupAddresses != null) && ((propertyList == null) || lPropertyList.contains(PROP_GROUPADDRESSES))) {
            pCIMInstance.setProperty(PROP_GROUPADDRESSES, new CIMValue(new Vector(mGroupAddresses)));
        }

        if ((mMaxDataSize != null) && ((propertyList == null) || lPropertyList.contains(PROP_MAXDATASIZE))) {
            pCIMInstance.setProperty(PROP_MAXDATASIZE, new CIMValue(mMaxDataSize));
        }

    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException {
        // The instance is created with this class name; the parent's updateCIMInstance only adds
        // properties to it.
        CIMInstance lCIMInstance = new CIMInstance(CIM_LANEndpointInstance.CLASSNAME);
        updateCIMInstance(lCIMInstance, namespace, propertyList);
        return lCIMInstance;
    }

    // Metadata
    public String getClassName() {
        return CIM_LANEndpointInstance.CLASSNAME;
    }

    public static boolean isa(String pClassName) {
        // Case-insensitive match on CIM_LANEndpoint; any other name gets whatever
        // CIM_ProtocolEndpointInstance.isa answers.
        if (CIM_LANEndpointInstance.CLASSNAME.equalsIgnoreCase(pClassName)) {
            return true;
        }
        else {
            return CIM_ProtocolEndpointInstance.isa(pClassName);
        }
    }

    // Property Accessors

    public String getLANID() {
        return mLANID;
    }

    public void setLANID(String pLANID) {
        this.mLANID = pLANID;
    }

    public UnsignedInt16 getLANType() {
        return mLANType;
    }

    public void setLANType(UnsignedInt16 pLANType) {
        this.mLANType = pLANType;
    }

    public String getOtherLANType() {
        return mOtherLANType;
    }

    public void setOtherLANType(String pOtherLANType) {
        this.mOtherLANType = pOtherLANType;
    }

    public String getMACAddress() {
        return mMACAddress;
    }

    public void setMACAddress(String pMACAddress) {
        this.mMACAddress = pMACAddress;
    }

    public List getAliasAddresses() {
        return mAliasAddresses;
    }

    public void setAliasAddresses(List pAliasAddresses) {
        this.mAliasAddresses = pAliasAddresses;
    }

    public List getGroupAddresses() {
        return mGroupAddresses;
    }

    public void setGroupAddresses(List pGroupAddresses) {
        this.mGroupAddresses = pGroupAddresses;
    }

    public UnsignedInt32 getMaxDataSize() {
        return mMaxDataSize;
    }

    public void setMaxDataSize(UnsignedInt32 pMaxDataSize) {
        this.mMaxDataSize = pMaxDataSize;
    }

    /**
     * Lists the seven local properties first and then the inherited ones; the "<=========key"
     * marker flags Name, SystemCreationClassName, SystemName and CreationClassName, the four keys
     * used in toCIMObjectPath.
     */
    public static void printProps() {

        System.out.println("    LANID  string");

        System.out.println("    LANType  uint16");

        System.out.println("    OtherLANType  string");

        System.out.println("    MACAddress  string");

        System.out.println("    AliasAddresses  string[ ]");

        System.out.println("    GroupAddresses  string[ ]");

        System.out.println("    MaxDataSize  uint32");

        System.out.println("    Description  string");

        System.out.println("    OperationalStatus  uint16[ ]");

        System.out.println("    EnabledState  uint16");

        System.out.println("    TimeOfLastStateChange  datetime");

        System.out.println("    Name  string  <=========key");

        System.out.println("    NameFormat  string");

        System.out.println("    ProtocolType  uint16");

        System.out.println("    ProtocolIFType  uint16");

        System.out.println("    OtherTypeDescription  string");

        System.out.println("    SystemCreationClassName  string  <=========key");

        System.out.println("    SystemName  string  <=========key");

        System.out.println("    CreationClassName  string  <=========key");

        System.out.println("    OtherEnabledState  string");

        System.out.println("    RequestedState  uint16");

        System.out.println("    EnabledDefault  uint16");

        System.out.println("    InstallDate  datetime");

        System.out.println("    StatusDescriptions  string[ ]");

        System.out.println("    Status  string");

        System.out.println("    Caption  string");

        System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
        // Prints the class as a block, with printProps filling in the property lines between the
        // braces.
        System.out.println("class CIM_LANEndpoint {");

        printProps();

        System.out.println("}");
    }
}
