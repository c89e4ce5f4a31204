/*
 * Models a CIM_PhysicalElement as a set of nullable fields keyed by Tag and CreationClassName, and
 * converts it to a JMPI CIMObjectPath or CIMInstance. The keys come from the constructor, either
 * given directly or read from an existing object path. The other fields are filled through setters
 * and stay null until set. toCIMInstance builds an empty instance named by this class and hands it
 * to updateCIMInstance, which calls the superclass first and then writes each set field that
 * passes the property filter. Subclasses extend the same chain by overriding updateCIMInstance and
 * calling this version first.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class CIM_PhysicalElementInstance extends CIM_ManagedSystemElementInstance
{
    public static final String CLASSNAME = "CIM_PhysicalElement";

    /**
     * Key property names; together they identify the element in its object path.
     */
    public static final String KEY_TAG = "Tag";
    public static final String KEY_CREATIONCLASSNAME = "CreationClassName";

    public static final String PROP_MANUFACTURER = "Manufacturer";
    public static final String PROP_MODEL = "Model";
    public static final String PROP_SKU = "SKU";
    public static final String PROP_SERIALNUMBER = "SerialNumber";
    public static final String PROP_VERSION = "Version";
    public static final String PROP_PARTNUMBER = "PartNumber";
    public static final String PROP_OTHERIDENTIFYINGINFO = "OtherIdentifyingInfo";
    public static final String PROP_POWEREDON = "PoweredOn";
    public static final String PROP_MANUFACTUREDATE = "ManufactureDate";
    public static final String PROP_VENDOREQUIPMENTTYPE = "VendorEquipmentType";
    public static final String PROP_USERTRACKING = "UserTracking";
    public static final String PROP_CANBEFRUED = "CanBeFRUed";

    //=====================================================================
    // Declare variables

    private String                              mTag;
    private String                              mCreationClassName;
    private String                              mManufacturer;
    private String                              mModel;
    private String                              mSKU;
    private String                              mSerialNumber;
    private String                              mVersion;
    private String                              mPartNumber;
    private String                              mOtherIdentifyingInfo;
    /**
     * Boolean and Date fields use object types so that null can mean unset. Any null field is left
     * out of the generated instance.
     */
    private Boolean                             mPoweredOn;
    private Date                                mManufactureDate;
    private String                              mVendorEquipmentType;
    private String                              mUserTracking;
    private Boolean                             mCanBeFRUed;

    //=====================================================================
    // Constructors

    public CIM_PhysicalElementInstance(
            String          tag,
            String          creationClassName
    )
    {
        this.mTag = tag;
        this.mCreationClassName = creationClassName;
    }

    public CIM_PhysicalElementInstance(CIMObjectPath objPath
    )
    {
        // Both keys are read by name from the given path and cast to String. If getKeyValue
        // returns a value that is not a String, the cast throws ClassCastException.
        mTag = (String) InstanceUtils.getKeyValue(objPath,KEY_TAG);
        mCreationClassName = (String) InstanceUtils.getKeyValue(objPath,KEY_CREATIONCLASSNAME);
    }

    //=====================================================================
    // Common CIM APIs

    public CIMObjectPath toCIMObjectPath(String objectNamespace) throws CIMException
    {
        CIMObjectPath       objectPath;

        objectPath = new CIMObjectPath(CLASSNAME, objectNamespace);

        // Keys are read through the getters, so a subclass that overrides getTag or
        // getCreationClassName changes the path. The literal names equal KEY_TAG and
        // KEY_CREATIONCLASSNAME.
        objectPath.addKey("Tag", new CIMValue(getTag()));
        objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));

        return objectPath;
    }

    public String toString()
    {
        try
        {
            // Rendering uses the fixed "root/ibmsd" namespace with no property filter. A
            // CIMException is printed and null is returned.
            return toCIMInstance("root/ibmsd",null).toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance objInstance, String objectNamespace, String[] propList)
    throws CIMException
    {
        // The superclass call comes first, so its properties are set before this class adds its
        // own; both levels apply the same propList filter.
        super.updateCIMInstance(objInstance, objectNamespace, propList);

        // Built once so each check below is a list lookup. It stays null when no filter was given,
        // and every check tests propList == null before touching it.
        List<String> propNames = null;
        if (propList != null) {
            propNames = Arrays.asList(propList);
        }

        // Each block follows the same rule: write the property only if the field is non-null and
        // either no filter was given or the filter holds the exact name. For example, with
        // propList {"Tag", "Model"} and only mTag and mManufacturer set, Tag is written and
        // Manufacturer is skipped. With an empty array, nothing from this class is written.
        if (mTag != null && (propList == null || propNames.contains(KEY_TAG))) {
            objInstance.setProperty(KEY_TAG, new CIMValue(mTag));
        }

        if (mCreationClassName != null && (propList == null || propNames.contains(KEY_CREATIONCLASSNAME))) {
            objInstance.setProperty(KEY_CREATIONCLASSNAME, new CIMValue(mCreationClassName));
        }

        if (mManufacturer != null && (propList == null || propNames.contains(PROP_MANUFACTURER))) {
            objInstance.setProperty(PROP_MANUFACTURER, new CIMValue(mManufacturer));
        }

        if (mModel != null && (propList == null || propNames.contains(PROP_MODEL))) {
            objInstance.setProperty(PROP_MODEL, new CIMValue(mModel));
        }

        if (mSKU != null && (propList == null || propNames.contains(PROP_SKU))) {
            objInstance.setProperty(PROP_SKU, new CIMValue(mSKU));
        }

        if (mSerialNumber != null && (propList == null || propNames.contains(PROP_SERIALNUMBER))) {
            objInstance.setProperty(PROP_SERIALNUMBER, new CIMValue(mSerialNumber));
        }

        if (mVersion != null && (propList == null || propNames.contains(PROP_VERSION))) {
            objInstance.setProperty(PROP_VERSION, new CIMValue(mVersion));
        }

        if (mPartNumber != null && (propList == null || propNames.contains(PROP_PARTNUMBER))) {
            objInstance.setProperty(PROP_PARTNUMBER, new CIMValue(mPartNumber));
        }

        if (mOtherIdentifyingInfo != null && (propList == null || propNames.contains(PROP_OTHERIDENTIFYINGINFO))) {
            objInstance.setProperty(PROP_OTHERIDENTIFYINGINFO, new CIMValue(mOtherIdentifyingInfo));
        }

        if (mPoweredOn != null && (propList == null || propNames.contains(PROP_POWEREDON))) {
            // A false value is still written; only null skips the property.
            objInstance.setProperty(PROP_POWEREDON, new CIMValue(mPoweredOn));
        }

        if (mManufactureDate != null && (propList == null || propNames.contains(PROP_MANUFACTUREDATE))) {
            // The java.util.Date is wrapped in a CIMDateTime so it is stored as a CIM datetime
            // rather than a string.
            objInstance.setProperty(PROP_MANUFACTUREDATE, new CIMValue(new CIMDateTime(mManufactureDate)));
        }

        if (mVendorEquipmentType != null && (propList == null || propNames.contains(PROP_VENDOREQUIPMENTTYPE))) {
            objInstance.setProperty(PROP_VENDOREQUIPMENTTYPE, new CIMValue(mVendorEquipmentType));
        }

        if (mUserTracking != null && (propList == null || propNames.contains(PROP_USERTRACKING))) {
            objInstance.setProperty(PROP_USERTRACKING, new CIMValue(mUserTracking));
        }

        if (mCanBeFRUed != null && (propList == null || propNames.contains(PROP_CANBEFRUED))) {
            objInstance.setProperty(PROP_CANBEFRUED, new CIMValue(mCanBeFRUed));
        }
    }

    public CIMInstance toCIMInstance(String objectNamespace, String[] propList) throws CIMException
    {
        CIMInstance instance;

        // The instance is named with this class's CLASSNAME, but updateCIMInstance dispatches to
        // the most derived override. A subclass that did not override this method would therefore
        // get a CIM_PhysicalElement instance that also carries the subclass's properties.
        instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance, objectNamespace, propList);

        return instance;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }

    public static boolean isa(String className)
    {
        // Case-insensitive match on this class name, otherwise delegated to the parent check. For
        // example, "CIM_PhysicalElement" is true here, while an unrelated name falls through to
        // CIM_ManagedSystemElementInstance.isa.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return CIM_ManagedSystemElementInstance.isa(className);
    }

    /**
     * The keys have getters only and cannot be changed after construction.
     */
    public String getTag()
    {
        return mTag;
    }

    public String getCreationClassName()
    {
        return mCreationClassName;
    }

    public String getManufacturer()
    {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        mManufacturer = manufacturer;
    }

    public String getModel()
    {
        return mModel;
    }

    public void setModel(String model)
    {
        mModel = model;
    }

    public String getSKU()
    {
        return mSKU;
    }

    public void setSKU(String sku)
    {
        mSKU = sku;
    }

    public String getSerialNumber()
    {
        return mSerialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        mSerialNumber = serialNumber;
    }

    public String getVersion()
    {
        return mVersion;
    }

    public void setVersion(String version)
    {
        mVersion = version;
    }

    public String getPartNumber()
    {
        return mPartNumber;
    }

    public void setPartNumber(String partNumber)
    {
        mPartNumber = partNumber;
    }

    public String getOtherIdentifyingInfo()
    {
        return mOtherIdentifyingInfo;
    }

    public void setOtherIdentifyingInfo(String otherIdentifyingInfo)
    {
        mOtherIdentifyingInfo = otherIdentifyingInfo;
    }

    public Boolean getPoweredOn()
    {
        return mPoweredOn;
    }

    public void setPoweredOn(Boolean poweredOn)
    {
        mPoweredOn = poweredOn;
    }

    public Date getManufactureDate()
    {
        return mManufactureDate;
    }

    public void setManufactureDate(Date manufactureDate)
    {
        mManufactureDate = manufactureDate;
    }

    public String getVendorEquipmentType()
    {
        return mVendorEquipmentType;
    }

    public void setVendorEquipmentType(String vendorEquipmentType)
    {
        mVendorEquipmentType = vendorEquipmentType;
    }

    public String getUserTracking()
    {
        return mUserTracking;
    }

    public void setUserTracking(String userTracking)
    {
        mUserTracking = userTracking;
    }

    public Boolean getCanBeFRUed()
    {
        return mCanBeFRUed;
    }

    public void setCanBeFRUed(Boolean canBeFRUed)
    {
        mCanBeFRUed = canBeFRUed;
    }

    public static void printProps()
    {
        // Key properties are marked in the listing. It also names properties such as Description,
        // InstallDate and Status that this class does not set itself.
        System.out.println("    Tag  string  <=========key");
        System.out.println("    Description  string");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    ElementName  string");
        System.out.println("    Manufacturer  string");
        System.out.println("    Model  string");
        System.out.println("    SKU  string");
        System.out.println("    SerialNumber  string");
        System.out.println("    Version  string");
        System.out.println("    PartNumber  string");
        System.out.println("    OtherIdentifyingInfo  string");
        System.out.println("    PoweredOn  boolean");
        System.out.println("    ManufactureDate  datetime");
        System.out.println("    VendorEquipmentType  string");
        System.out.println("    UserTracking  string");
        System.out.println("    CanBeFRUed  boolean");
        System.out.println("    InstallDate  datetime");
        System.out.println("    Name  string");
        System.out.println("    OperationalStatus  uint16[ ]");
        System.out.println("    StatusDescriptions  string[ ]");
        System.out.println("    Status  string");
        System.out.println("    Caption  string");
    }

    public static void main(String[] args)
    {
        // Wraps the property listing in a class block headed "class CIM_PhysicalElement {" and
        // closed with a brace.
        System.out.println("class CIM_PhysicalElement {");
        printProps();
        System.out.println("}");
    }

}
