/*
 * Holds the CIM_Memory properties declared at this level as nullable fields and turns them,
 * together with whatever the parent class contributes, into a CIM instance or object path. Callers
 * fill fields through the setters and then call toCIMInstance. That method creates an empty
 * instance named by CLASSNAME and runs updateCIMInstance, which first lets the parent class write
 * its part and then adds each non-null field that passes the optional property filter.
 * toCIMObjectPath builds only the four-key path from inherited getters, and toString renders the
 * full instance. The static isa, printProps and main answer class-name and property-listing
 * questions without needing an instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * The four key values are kept by the parent class and read back through its getters; this class
 * stores only the non-key properties below.
 */
public class CIM_MemoryInstance extends CIM_StorageExtentInstance {

	/**
	 * Both toCIMInstance and toCIMObjectPath build with this name, so the class of the generated
	 * instance and path is fixed here and does not follow the CreationClassName key value.
	 */
	public static final String CLASSNAME = "CIM_Memory";

	// Property name constants
	public static final String PROP_VOLATILE = "Volatile";
	/**
	 * updateCIMInstance writes these names as string literals rather than through these constants,
	 * so renaming a property means changing both places.
	 */
	public static final String PROP_STARTINGADDRESS = "StartingAddress";
	public static final String PROP_ENDINGADDRESS = "EndingAddress";
	public static final String PROP_ERRORINFO = "ErrorInfo";
	public static final String PROP_OTHERERRORDESCRIPTION = "OtherErrorDescription";
	public static final String PROP_CORRECTABLEERROR = "CorrectableError";
	public static final String PROP_ERRORTIME = "ErrorTime";
	public static final String PROP_ERRORACCESS = "ErrorAccess";
	public static final String PROP_ERRORTRANSFERSIZE = "ErrorTransferSize";
	public static final String PROP_ERRORDATA = "ErrorData";
	public static final String PROP_ERRORDATAORDER = "ErrorDataOrder";
	public static final String PROP_ERRORADDRESS = "ErrorAddress";
	public static final String PROP_SYSTEMLEVELADDRESS = "SystemLevelAddress";
	public static final String PROP_ERRORRESOLUTION = "ErrorResolution";
	public static final String PROP_ADDITIONALERRORDATA = "AdditionalErrorData";

	// Property storage
	private Boolean mVolatile;
	/**
	 * Every field starts as null, and null means "not set": updateCIMInstance leaves such a
	 * property off the instance instead of writing an empty value.
	 */
	private UnsignedInt64 mStartingAddress;
	private UnsignedInt64 mEndingAddress;
	private UnsignedInt16 mErrorInfo;
	private String mOtherErrorDescription;
	private Boolean mCorrectableError;
	private java.util.Date mErrorTime;
	private UnsignedInt16 mErrorAccess;
	private UnsignedInt32 mErrorTransferSize;
	/**
	 * Raw list with no element type checked here; its elements are copied into a Vector and handed
	 * to CIMValue as they are.
	 */
	private java.util.List mErrorData;
	private UnsignedInt16 mErrorDataOrder;
	private UnsignedInt64 mErrorAddress;
	private Boolean mSystemLevelAddress;
	private UnsignedInt64 mErrorResolution;
	private java.util.List mAdditionalErrorData;


	/**
	 * Constructor for key properties only
	 * @param systemCreationClassName
	 * @param systemName
	 * @param creationClassName
	 * @param deviceID
	 */
	public CIM_MemoryInstance(String systemCreationClassName, String systemName,
			String creationClassName, String deviceID)
	{
		// Only the keys are set; every other property stays null until its setter is called.
		super(systemCreationClassName, systemName, creationClassName, deviceID);

	}


	public CIM_MemoryInstance(CIMObjectPath objectPath) {
		// All state taken from the path is handled by the parent constructor; the fields of this
		// class remain null.
		super(objectPath);
	}


	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		// Uses only the key getters, so two objects with equal keys yield equal paths whatever
		// their other properties hold.
		CIMObjectPath cop = new CIMObjectPath(CIM_MemoryInstance.CLASSNAME,
				namespace);
		cop.addKey("SystemCreationClassName", new CIMValue(this
				.getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(this.getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(this.getCreationClassName()));
		cop.addKey("DeviceID", new CIMValue(this.getDeviceID()));
		return cop;
	}

	public String toString() {
		String s = null;
		try {
			// Uses a fixed namespace and a null property list, so the text shows every set
			// property at every level.
			CIMInstance instance = toCIMInstance("root/ibmsd", null);
			s = instance.toString();
		} catch (CIMException e) {
			// On failure the trace goes to standard error and the method returns null rather than
			// throwing, so callers concatenating the result may see "null".
			e.printStackTrace();
		}
		return s;
	}

	protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
			String[] propertyList) throws CIMException {
		// Runs before this class's own properties are added, so the parent's properties are
		// written first into the same instance.
		super.updateCIMInstance(cimInstance, namespace, propertyList);

		// A null propertyList means "all properties"; otherwise names are matched case-sensitively
		// with List.contains. An empty array therefore adds nothing at this level, and duplicate
		// names do no harm.
		List requestedPropertyList = null;
		if (propertyList != null) {
			requestedPropertyList = Arrays.asList(propertyList);
		}

		// Each property needs both a non-null value and a pass through the filter. For example,
		// with mVolatile TRUE, mStartingAddress set and propertyList {"Volatile"}, only Volatile
		// is written by this block.
		if (mVolatile != null
				&& (propertyList == null || requestedPropertyList.contains("Volatile"))) {
			cimInstance.setProperty("Volatile", new CIMValue(mVolatile));
		}
		if (mStartingAddress != null
				&& (propertyList == null || requestedPropertyList.contains("StartingAddress"))) {
			cimInstance.setProperty("StartingAddress", new CIMValue(mStartingAddress));
		}
		if (mEndingAddress != null
				&& (propertyList == null || requestedPropertyList.contains("EndingAddress"))) {
			cimInstance.setProperty("EndingAddress", new CIMValue(mEndingAddress));
		}
		if (mErrorInfo != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorInfo"))) {
			cimInstance.setProperty("ErrorInfo", new CIMValue(mErrorInfo));
		}
		if (mOtherErrorDescription != null
				&& (propertyList == null || requestedPropertyList.contains("OtherErrorDescription"))) {
			cimInstance.setProperty("OtherErrorDescription", new CIMValue(mOtherErrorDescription));
		}
		if (mCorrectableError != null
				&& (propertyList == null || requestedPropertyList.contains("CorrectableError"))) {
			cimInstance.setProperty("CorrectableError", new CIMValue(mCorrectableError));
		}
		if (mErrorTime != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorTime"))) {
			// The java.util.Date is wrapped in a CIMDateTime because the CIM property is typed
			// datetime.
			cimInstance.setProperty("ErrorTime", new CIMValue(new CIMDateTime(mErrorTime)));
		}
		if (mErrorAccess != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorAccess"))) {
			cimInstance.setProperty("ErrorAccess", new CIMValue(mErrorAccess));
		}
		if (mErrorTransferSize != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorTransferSize"))) {
			cimInstance.setProperty("ErrorTransferSize", new CIMValue(mErrorTransferSize));
		}
		if (mErrorData != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorData"))) {
			// The list is copied into a new Vector for CIMValue, so later changes to the caller's
			// list do not change this instance. An empty list still yields an empty array value.
			cimInstance.setProperty("ErrorData", new CIMValue(new Vector(mErrorData)));
		}
		if (mErrorDataOrder != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorDataOrder"))) {
			cimInstance.setProperty("ErrorDataOrder", new CIMValue(mErrorDataOrder));
		}
		if (mErrorAddress != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorAddress"))) {
			cimInstance.setProperty("ErrorAddress", new CIMValue(mErrorAddress));
		}
		if (mSystemLevelAddress != null
				&& (propertyList == null || requestedPropertyList.contains("SystemLevelAddress"))) {
			cimInstance.setProperty("SystemLevelAddress", new CIMValue(mSystemLevelAddress));
		}
		if (mErrorResolution != null
				&& (propertyList == null || requestedPropertyList.contains("ErrorResolution"))) {
			cimInstance.setProperty("ErrorResolution", new CIMValue(mErrorResolution));
		}
		if (mAdditionalErrorData != null
				&& (propertyList == null || requestedPropertyList.contains("AdditionalErrorData"))) {
			// Same Vector copy as ErrorData; a null list is skipped rather than sent as an empty
			// array.
			cimInstance.setProperty("AdditionalErrorData", new CIMValue(new Vector(mAdditionalErrorData)));
		}
	}

	public CIMInstance toCIMInstance(String namespace, String[] propertyList)
	throws CIMException {
		// A fresh instance on each call, so repeated calls with different property lists do not
		// leak properties into one another.
		CIMInstance cimInstance = new CIMInstance(CIM_MemoryInstance.CLASSNAME);

		updateCIMInstance(cimInstance, namespace, propertyList);

		return cimInstance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * 	Check if this class is the given class or is derived from it
	 * @param className
	 * @return
	 */
	public static boolean isa(String className) {
		// Case-insensitive, so "cim_memory" matches; a null name fails this test and is passed on
		// to the parent check, which decides all other names.
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;

		return CIM_StorageExtentInstance.isa(className);
	}

	// begin property accessor methods

	public Boolean getVolatile( ) {
		return mVolatile;
	}

	/**
	 * Setters store the given reference directly with no range or null check; passing null removes
	 * the property from later output.
	 */
	public void setVolatile( Boolean aValue) {
		mVolatile = aValue;
	}

	public UnsignedInt64 getStartingAddress( ) {
		return mStartingAddress;
	}

	public void setStartingAddress( UnsignedInt64 aValue) {
		mStartingAddress = aValue;
	}

	public UnsignedInt64 getEndingAddress( ) {
		return mEndingAddress;
	}

	public void setEndingAddress( UnsignedInt64 aValue) {
		mEndingAddress = aValue;
	}

	public UnsignedInt16 getErrorInfo( ) {
		return mErrorInfo;
	}

	public void setErrorInfo( UnsignedInt16 aValue) {
		mErrorInfo = aValue;
	}

	public String getOtherErrorDescription( ) {
		return mOtherErrorDescription;
	}

	public void setOtherErrorDescription( String aValue) {
		mOtherErrorDescription = aValue;
	}

	public Boolean getCorrectableError( ) {
		return mCorrectableError;
	}

	public void setCorrectableError( Boolean aValue) {
		mCorrectableError = aValue;
	}

	public java.util.Date getErrorTime( ) {
		return mErrorTime;
	}

	public void setErrorTime( java.util.Date aValue) {
		mErrorTime = aValue;
	}

	public UnsignedInt16 getErrorAccess( ) {
		return mErrorAccess;
	}

	public void setErrorAccess( UnsignedInt16 aValue) {
		mErrorAccess = aValue;
	}

	public UnsignedInt32 getErrorTransferSize( ) {
		return mErrorTransferSize;
	}

	public void setErrorTransferSize( UnsignedInt32 aValue) {
		mErrorTransferSize = aValue;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in the next
	 * toCIMInstance call.
	 */
	public java.util.List getErrorData( ) {
		return mErrorData;
	}

	public void setErrorData( java.util.List aValue) {
		mErrorData = aValue;
	}

	public UnsignedInt16 getErrorDataOrder( ) {
		return mErrorDataOrder;
	}

	public void setErrorDataOrder( UnsignedInt16 aValue) {
		mErrorDataOrder = aValue;
	}

	public UnsignedInt64 getErrorAddress( ) {
		return mErrorAddress;
	}

	public void setErrorAddress( UnsignedInt64 aValue) {
		mErrorAddress = aValue;
	}

	public Boolean getSystemLevelAddress( ) {
		return mSystemLevelAddress;
	}

	public void setSystemLevelAddress( Boolean aValue) {
		mSystemLevelAddress = aValue;
	}

	public UnsignedInt64 getErrorResolution( ) {
		return mErrorResolution;
	}

	public void setErrorResolution( UnsignedInt64 aValue) {
		mErrorResolution = aValue;
	}

	public java.util.List getAdditionalErrorData( ) {
		return mAdditionalErrorData;
	}

	public void setAdditionalErrorData( java.util.List aValue) {
		mAdditionalErrorData = aValue;
	}

	// end property accessor methods


	public static void printProps() {
		// Prints fixed text that is not generated from the fields or constants above, so adding or
		// renaming a property needs a matching change here.
		System.out.println("    Volatile  boolean");
		System.out.println("    ErrorMethodology  string");
		System.out.println("    StartingAddress  uint64");
		System.out.println("    EndingAddress  uint64");
		System.out.println("    ErrorInfo  uint16");
		System.out.println("    OtherErrorDescription  string");
		System.out.println("    CorrectableError  boolean");
		System.out.println("    ErrorTime  datetime");
		System.out.println("    ErrorAccess  uint16");
		System.out.println("    ErrorTransferSize  uint32");
		System.out.println("    ErrorData  uint8[64]");
		System.out.println("    ErrorDataOrder  uint16");
		System.out.println("    ErrorAddress  uint64");
		System.out.println("    SystemLevelAddress  boolean");
		System.out.println("    ErrorResolution  uint64");
		System.out.println("    AdditionalErrorData  uint8[64]");
		System.out.println("    DataOrganization  uint16");					// from CIM_StorageExtent
		System.out.println("    Purpose  string");
		System.out.println("    Access  uint16");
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
	 * Prints the listing wrapped in a class block and needs no arguments or connection.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_Memory {");
		printProps();
		System.out.println("}");
	}

}
