/*
 * Holds the optional storage-extent properties of a CIM_StorageExtent on top of the inherited
 * logical-device data, and turns them into a CIMInstance or an object path. Identity comes from
 * the four inherited keys, which are passed to the constructor or read from an object path by the
 * parent. The fifteen extra fields start null and are filled through setters. updateCIMInstance
 * first lets the parent chain write its properties, then copies each non-null field whose name
 * passes the optional property filter; toCIMInstance and toString both build a fresh instance of
 * this class and run that chain.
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
import org.pegasus.jmpi.UnsignedInt64;
import org.pegasus.jmpi.UnsignedInt8;

public class CIM_StorageExtentInstance
extends CIM_LogicalDeviceInstance
{

    /**
     * Class name written into every path and instance built here; isa compares against it ignoring
     * case.
     */
    public static final String CLASSNAME = "CIM_StorageExtent";
    /**
     * These names serve both as CIM property names and as the entries matched against a caller's
     * property filter, so a filter must spell them exactly as they appear here.
     */
    public static final String PROP_DATAORGANIZATION = "DataOrganization";
    public static final String PROP_PURPOSE = "Purpose";
    public static final String PROP_ACCESS = "Access";
    public static final String PROP_ERRORMETHODOLOGY = "ErrorMethodology";
    public static final String PROP_BLOCKSIZE = "BlockSize";
    public static final String PROP_NUMBEROFBLOCKS = "NumberOfBlocks";
    public static final String PROP_CONSUMABLEBLOCKS = "ConsumableBlocks";
    public static final String PROP_ISBASEDONUNDERLYINGREDUNDANCY = "IsBasedOnUnderlyingRedundancy";
    public static final String PROP_SEQUENTIALACCESS = "SequentialAccess";
    public static final String PROP_EXTENTSTATUS = "ExtentStatus";
    public static final String PROP_NOSINGLEPOINTOFFAILURE = "NoSinglePointOfFailure";
    public static final String PROP_DATAREDUNDANCY = "DataRedundancy";
    public static final String PROP_PACKAGEREDUNDANCY = "PackageRedundancy";
    public static final String PROP_DELTARESERVATION = "DeltaReservation";
    public static final String PROP_PRIMORDIAL = "Primordial";


    /**
     * Every field starts null, meaning not set; updateCIMInstance skips null fields, so an unset
     * property is absent from the built instance rather than present and empty.
     */
    private UnsignedInt16 mDataOrganization = null;
    private String mPurpose = null;
    private UnsignedInt16 mAccess = null;
    private String mErrorMethodology = null;
    private UnsignedInt64 mBlockSize = null;
    private UnsignedInt64 mNumberOfBlocks = null;
    private UnsignedInt64 mConsumableBlocks = null;
    private Boolean mIsBasedOnUnderlyingRedundancy = null;
    private Boolean mSequentialAccess = null;
    /**
     * Raw list for the uint16[] ExtentStatus property; the setter keeps the caller's own list, so
     * later changes to it show up in the next instance that is built.
     */
    private List mExtentStatus = null;
    private Boolean mNoSinglePointOfFailure = null;
    private UnsignedInt16 mDataRedundancy = null;
    private UnsignedInt16 mPackageRedundancy = null;
    private UnsignedInt8 mDeltaReservation = null;
    private Boolean mPrimordial = null;


    /**
     * Only the four inherited key values are set here; all storage properties stay null until
     * their setters run.
     */
    public CIM_StorageExtentInstance(
        String systemCreationClassName,
        String systemName,
        String creationClassName,
        String deviceID
    )
    {
        super(systemCreationClassName,
              systemName,
              creationClassName,
              deviceID);
    }


    /**
     * The parent constructor takes the key values from the path; the non-key storage properties
     * are not read from it and start null.
     */
    public CIM_StorageExtentInstance(CIMObjectPath cimop)
    {
        super(cimop);
    }


    public CIMObjectPath toCIMObjectPath(String namespace)
    throws CIMException
    {
        // The path carries only the four keys, in the order SystemCreationClassName, SystemName,
        // CreationClassName, DeviceID, each read from the inherited getters; none of the storage
        // properties go into it.
        CIMObjectPath cimop = new CIMObjectPath(CLASSNAME, namespace);

        cimop.addKey("SystemCreationClassName",
                     new CIMValue(getSystemCreationClassName()));
        cimop.addKey("SystemName",
                     new CIMValue(getSystemName()));
        cimop.addKey("CreationClassName",
                     new CIMValue(getCreationClassName()));
        cimop.addKey("DeviceID",
                     new CIMValue(getDeviceID()));

        return cimop;
    }


    public String toString()
    {
        try
        {
            // Uses the fixed root/ibmsd namespace and no filter; on CIMException the trace is
            // printed and null comes back.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException exc)
        {
            exc.printStackTrace();
        }

        return null;
    }


    protected void updateCIMInstance(
        CIMInstance ci,
        String namespace,
        String[] propertyList
    )
    throws CIMException
    {
        // The parent writes its own properties first with the same filter, so this level only adds
        // the storage-extent ones.
        super.updateCIMInstance(ci, namespace, propertyList);
        // The filter array is wrapped as a list only for contains lookups; when propertyList is
        // null, props stays null and every check below stops at propertyList == null before
        // touching props.
        List props = null;
        if (propertyList != null)
            props = Arrays.asList(propertyList);

        // Each block follows one rule: a property is written when its field is non-null and either
        // there is no filter or the filter contains its exact name. With a filter of {"BlockSize"}
        // and both BlockSize and Purpose set, only BlockSize is written; a filter of {"blocksize"}
        // writes neither, because matching is case-sensitive.
        if ((mDataOrganization != null) &&
            ((propertyList == null) ||
             props.contains(PROP_DATAORGANIZATION)))
        {
            ci.setProperty(PROP_DATAORGANIZATION,
                           new CIMValue(mDataOrganization));
        }

        if ((mPurpose != null) &&
            ((propertyList == null) ||
             props.contains(PROP_PURPOSE)))
        {
            ci.setProperty(PROP_PURPOSE,
                           new CIMValue(mPurpose));
        }

        if ((mAccess != null) &&
            ((propertyList == null) ||
             props.contains(PROP_ACCESS)))
        {
            ci.setProperty(PROP_ACCESS,
                           new CIMValue(mAccess));
        }

        if ((mErrorMethodology != null) &&
            ((propertyList == null) ||
             props.contains(PROP_ERRORMETHODOLOGY)))
        {
            ci.setProperty(PROP_ERRORMETHODOLOGY,
                           new CIMValue(mErrorMethodology));
        }

        // The three block values go in as their UnsignedInt64 wrappers and are written
        // independently; nothing here relates ConsumableBlocks to NumberOfBlocks or BlockSize.
        if ((mBlockSize != null) &&
            ((propertyList == null) ||
             props.contains(PROP_BLOCKSIZE)))
        {
            ci.setProperty(PROP_BLOCKSIZE,
                           new CIMValue(mBlockSize));
        }

        if ((mNumberOfBlocks != null) &&
            ((propertyList == null) ||
             props.contains(PROP_NUMBEROFBLOCKS)))
        {
            ci.setProperty(PROP_NUMBEROFBLOCKS,
                           new CIMValue(mNumberOfBlocks));
        }

        if ((mConsumableBlocks != null) &&
            ((propertyList == null) ||
             props.contains(PROP_CONSUMABLEBLOCKS)))
        {
            ci.setProperty(PROP_CONSUMABLEBLOCKS,
                           new CIMValue(mConsumableBlocks));
        }

        if ((mIsBasedOnUnderlyingRedundancy != null) &&
            ((propertyList == null) ||
             props.contains(PROP_ISBASEDONUNDERLYINGREDUNDANCY)))
        {
            ci.setProperty(PROP_ISBASEDONUNDERLYINGREDUNDANCY,
                           new CIMValue(mIsBasedOnUnderlyingRedundancy));
        }

        if ((mSequentialAccess != null) &&
            ((propertyList == null) ||
             props.contains(PROP_SEQUENTIALACCESS)))
        {
            ci.setProperty(PROP_SEQUENTIALACCESS,
                           new CIMValue(mSequentialAccess));
        }

        if ((mExtentStatus != null) &&
            ((propertyList == null) ||
             props.contains(PROP_EXTENTSTATUS)))
        {
            // The list is copied into a new Vector before wrapping, so later adds or removes on
            // mExtentStatus do not reach this value; an empty but non-null list is still written.
            ci.setProperty(PROP_EXTENTSTATUS,
                           new CIMValue(new Vector(mExtentStatus)));
        }

        if ((mNoSinglePointOfFailure != null) &&
            ((propertyList == null) ||
             props.contains(PROP_NOSINGLEPOINTOFFAILURE)))
        {
            ci.setProperty(PROP_NOSINGLEPOINTOFFAILURE,
                           new CIMValue(mNoSinglePointOfFailure));
        }

        if ((mDataRedundancy != null) &&
            ((propertyList == null) ||
             props.contains(PROP_DATAREDUNDANCY)))
        {
            ci.setProperty(PROP_DATAREDUNDANCY,
                           new CIMValue(mDataRedundancy));
        }

        if ((mPackageRedundancy != null) &&
            ((propertyList == null) ||
             props.contains(PROP_PACKAGEREDUNDANCY)))
        {
            ci.setProperty(PROP_PACKAGEREDUNDANCY,
                           new CIMValue(mPackageRedundancy));
        }

        if ((mDeltaReservation != null) &&
            ((propertyList == null) ||
             props.contains(PROP_DELTARESERVATION)))
        {
            ci.setProperty(PROP_DELTARESERVATION,
                           new CIMValue(mDeltaReservation));
        }

        // Primordial is the last check; adding a property takes a new constant, field, accessor
        // pair and one more block in this same pattern.
        if ((mPrimordial != null) &&
            ((propertyList == null) ||
             props.contains(PROP_PRIMORDIAL)))
        {
            ci.setProperty(PROP_PRIMORDIAL,
                           new CIMValue(mPrimordial));
        }
    }


    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
    throws CIMException
    {
        // Builds a bare instance named by this class's CLASSNAME rather than by getClassName, then
        // fills it through updateCIMInstance, which runs the parent levels before this one.
        CIMInstance ci = new CIMInstance(CLASSNAME);

        updateCIMInstance(ci, namespace, propertyList);

        return ci;
    }


    public String getClassName()
    {
        return CLASSNAME;
    }


    public static boolean isa(String classname)
    {
        // Case is ignored, so "cim_storageextent" matches; any other name goes to the
        // logical-device check up the chain.
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_LogicalDeviceInstance.isa(classname);
    }


    public UnsignedInt16 getDataOrganization()
    {
        return mDataOrganization;
    }


    /**
     * Setters store the value as given, with no range check; passing null clears the property so
     * it is left out of built instances.
     */
    public void setDataOrganization(UnsignedInt16 dataOrganization)
    {
        mDataOrganization = dataOrganization;
    }


    public String getPurpose()
    {
        return mPurpose;
    }


    public void setPurpose(String purpose)
    {
        mPurpose = purpose;
    }


    public UnsignedInt16 getAccess()
    {
        return mAccess;
    }


    public void setAccess(UnsignedInt16 access)
    {
        mAccess = access;
    }


    public String getErrorMethodology()
    {
        return mErrorMethodology;
    }


    public void setErrorMethodology(String errorMethodology)
    {
        mErrorMethodology = errorMethodology;
    }


    public UnsignedInt64 getBlockSize()
    {
        return mBlockSize;
    }


    public void setBlockSize(UnsignedInt64 blockSize)
    {
        mBlockSize = blockSize;
    }


    public UnsignedInt64 getNumberOfBlocks()
    {
        return mNumberOfBlocks;
    }


    public void setNumberOfBlocks(UnsignedInt64 numberOfBlocks)
    {
        mNumberOfBlocks = numberOfBlocks;
    }


    public UnsignedInt64 getConsumableBlocks()
    {
        return mConsumableBlocks;
    }


    public void setConsumableBlocks(UnsignedInt64 consumableBlocks)
    {
        mConsumableBlocks = consumableBlocks;
    }


    public Boolean getIsBasedOnUnderlyingRedundancy()
    {
        return mIsBasedOnUnderlyingRedundancy;
    }


    public void setIsBasedOnUnderlyingRedundancy(Boolean isBasedOnUnderlyingRedundancy)
    {
        mIsBasedOnUnderlyingRedundancy = isBasedOnUnderlyingRedundancy;
    }


    public Boolean getSequentialAccess()
    {
        return mSequentialAccess;
    }


    public void setSequentialAccess(Boolean sequentialAccess)
    {
        mSequentialAccess = sequentialAccess;
    }


    public List getExtentStatus()
    {
        return mExtentStatus;
    }


    /**
     * Keeps a reference to the caller's list, without copying; passing null removes ExtentStatus
     * from built instances.
     */
    public void setExtentStatus(List extentStatus)
    {
        mExtentStatus = extentStatus;
    }


    public Boolean getNoSinglePointOfFailure()
    {
        return mNoSinglePointOfFailure;
    }


    public void setNoSinglePointOfFailure(Boolean noSinglePointOfFailure)
    {
        mNoSinglePointOfFailure = noSinglePointOfFailure;
    }


    public UnsignedInt16 getDataRedundancy()
    {
        return mDataRedundancy;
    }


    public void setDataRedundancy(UnsignedInt16 dataRedundancy)
    {
        mDataRedundancy = dataRedundancy;
    }


    public UnsignedInt16 getPackageRedundancy()
    {
        return mPackageRedundancy;
    }


    public void setPackageRedundancy(UnsignedInt16 packageRedundancy)
    {
        mPackageRedundancy = packageRedundancy;
    }


    public UnsignedInt8 getDeltaReservation()
    {
        return mDeltaReservation;
    }


    public void setDeltaReservation(UnsignedInt8 deltaReservation)
    {
        mDeltaReservation = deltaReservation;
    }


    public Boolean getPrimordial()
    {
        return mPrimordial;
    }


    public void setPrimordial(Boolean primordial)
    {
        mPrimordial = primordial;
    }


    /**
     * Prints this class's own storage properties first and the inherited ones after, with arrows
     * on the four key properties; it writes fixed text only and reads no instance state.
     */
    public static void printProps()
    {
        System.out.println("    DataOrganization  uint16");
        System.out.println("    Purpose  string");
        System.out.println("    Access  uint16");
        System.out.println("    ErrorMethodology  string");
        System.out.println("    BlockSize  uint64");
        System.out.println("    NumberOfBlocks  uint64");
        System.out.println("    ConsumableBlocks  uint64");
        System.out.println("    IsBasedOnUnderlyingRedundancy  boolean");
        System.out.println("    SequentialAccess  boolean");
        System.out.println("    ExtentStatus  uint16[ ]");
        System.out.println("    NoSinglePointOfFailure  boolean");
        System.out.println("    DataRedundancy  uint16");
        System.out.println("    PackageRedundancy  uint16");
        System.out.println("    DeltaReservation  uint8");
        System.out.println("    Primordial  boolean");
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


    /**
     * Wraps the property listing in a class header and a closing brace.
     */
    public static void main(String[] argv)
    {
        System.out.println("class CIM_StorageExtent {");
        printProps();
        System.out.println("}");
    }
}
