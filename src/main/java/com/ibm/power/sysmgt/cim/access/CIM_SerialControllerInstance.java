/*
 * Holds the serial-controller values of a managed device (capability codes and their descriptions,
 * maximum baud rate, security setting) on top of the keys and values kept by
 * CIM_ControllerInstance, and turns them into Pegasus JMPI objects. toCIMInstance creates an empty
 * CIMInstance for CLASSNAME and passes it to updateCIMInstance. That method first lets the parent
 * class fill in its part, then adds this class's non-null fields that the caller's property filter
 * allows. toCIMObjectPath builds the four-key reference from inherited key getters, and toString
 * renders a full instance in a fixed namespace. printProps and main only write a text listing of
 * property names and types to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class CIM_SerialControllerInstance extends CIM_ControllerInstance {

    //Begin CIM_SerialController specific code

    public static final String CLASSNAME = "CIM_SerialController";
    /**
     * These names are used both as the property names written into the CIMInstance and as the
     * strings matched against the caller's filter array, so a filter entry must equal them
     * exactly, case included.
     */
    public static final String PROP_CAPABILITIES = "Capabilities";
    public static final String PROP_CAPABILITYDESCRIPTIONS = "CapabilityDescriptions";
    public static final String PROP_MAXBAUDRATE = "MaxBaudRate";
    public static final String PROP_SECURITY = "Security";

    //Begin instance properties
    private java.util.List mCapabilities; //array type
    /**
     * The list fields keep the list object passed to the setter; a copy is made only when an
     * instance is built.
     */
    private java.util.List mCapabilityDescriptions; //array type
    /**
     * A null value in any of these four fields means the property is left out of the generated
     * CIMInstance rather than written as null.
     */
    private UnsignedInt32 mMaxBaudRate;
    private UnsignedInt16 mSecurity;
    //End instance properties

    public CIM_SerialControllerInstance( String systemCreationClassName,
        String systemName, String creationClassName, 
        String deviceID
        ) {
        // All four key values go to the parent constructor and none is stored in this class, which
        // is why toCIMObjectPath reads them back through inherited getters.
        super(systemCreationClassName, systemName, creationClassName, 
            deviceID
        );
    }


public CIM_SerialControllerInstance(CIMObjectPath path) {
    // The parent extracts the keys from the path; the serial-controller fields stay null until
    // their setters are called.
    super(path);
}


    public CIMObjectPath toCIMObjectPath( String namespace)
            throws CIMException {

        // Every key is wrapped as its getter returns it, with no null check here, unlike the
        // property writes in updateCIMInstance.
        CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME,namespace);

        objectPath.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        objectPath.addKey("SystemName", new CIMValue(getSystemName()));
        objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        objectPath.addKey("DeviceID", new CIMValue(getDeviceID()));
        return objectPath;
    }

    public String toString() {
        try {
            // Uses a fixed namespace and a null filter, so every non-null property is included; on
            // CIMException the stack trace is printed and null is returned instead of a string.
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    protected void updateCIMInstance(CIMInstance instance, 
            String namespace, String[] properties) throws CIMException {

    // The parent runs first, with the same filter, so its properties are in place before this
    // class adds its own.
    super.updateCIMInstance(instance,namespace,properties);

    //Begin user code for properties set-up
    java.util.List proplist = null;
    // A null array means no filtering; otherwise the array is viewed as a list and tested with
    // contains, which uses equals and is case-sensitive. With properties {"MaxBaudRate"} only
    // mMaxBaudRate is written below; {"maxbaudrate"} or an empty array writes none of the four.
    if(properties != null)
    {
        proplist = java.util.Arrays.asList(properties);
    }

    // Start - Adding the property values to the CIM instance
    if((mCapabilities != null)&&(properties == null || proplist.contains(PROP_CAPABILITIES)))
    {
        // The list is copied into a new Vector, so later additions to or removals from
        // mCapabilities do not alter the value already set on this instance.
        instance.setProperty(PROP_CAPABILITIES, new CIMValue(new java.util.Vector(mCapabilities)));
    }
    if((mCapabilityDescriptions != null)&&(properties == null || proplist.contains(PROP_CAPABILITYDESCRIPTIONS)))
    {
        instance.setProperty(PROP_CAPABILITYDESCRIPTIONS, new CIMValue(new java.util.Vector(mCapabilityDescriptions)));
    }
    if((mMaxBaudRate != null)&&(properties == null || proplist.contains(PROP_MAXBAUDRATE)))
    {
        instance.setProperty(PROP_MAXBAUDRATE, new CIMValue(mMaxBaudRate));
    }
    if((mSecurity != null)&&(properties == null || proplist.contains(PROP_SECURITY)))
    {
        instance.setProperty(PROP_SECURITY, new CIMValue(mSecurity));
    }
    // End - Adding the property values to the CIM instance
    //End user code for properties set-up
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) 
            throws CIMException {

        // A fresh instance is created on every call, so calls never share state and the filter
        // only shapes this one result.
        CIMInstance instance = new CIMInstance(CLASSNAME);

        updateCIMInstance(instance,namespace,properties);

        return instance;
        
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Matching ignores case; any other name is passed to the parent's isa, so the check climbs the
     * class chain.
     */
    public static boolean isa(String classname) {

        if(CLASSNAME.equalsIgnoreCase(classname)) return true;

        return CIM_ControllerInstance.isa(classname);
    }

    //Begin properties methods

    /**
     * Returns the array of uint16 property.
     *
     * @return the array of uint16 values
     */
    public java.util.List getCapabilities() {
        return mCapabilities;
    }
    
    /**
     * Sets the value of the array of uint16 property.
     *
     * @param Capabilities the array of uint16 values
     */
    public void setCapabilities(java.util.List Capabilities) {
        mCapabilities = Capabilities;
    }
    
    /**
     * Returns the array of string property.
     *
     * @return the array of java.lang.String
     */
    public java.util.List getCapabilityDescriptions() {
        return mCapabilityDescriptions;
    }
    
    /**
     * Sets the value of the array of string property.
     *
     * @param CapabilityDescriptions the array of java.lang.String
     */
    public void setCapabilityDescriptions(java.util.List CapabilityDescriptions) {
        mCapabilityDescriptions = CapabilityDescriptions;
    }
    
    /**
     * Returns the UnsignedInt32 property
     *
     * @return  UnsignedInt32
     */
    public UnsignedInt32 getMaxBaudRate() {
        return mMaxBaudRate;
    }
    
    /**
     * Sets the value of the UnsignedInt32  property
     *
     * @param MaxBaudRate the UnsignedInt32
     */
    public void setMaxBaudRate(UnsignedInt32 MaxBaudRate) {
        mMaxBaudRate = MaxBaudRate;
    }
    
    /**
     * Returns the UnsignedInt16 property
     *
     * @return  UnsignedInt16
     */
    public UnsignedInt16 getSecurity() {
        return mSecurity;
    }
    
    /**
     * Sets the value of the UnsignedInt16  property
     *
     * @param Security the UnsignedInt16
     */
    public void setSecurity(UnsignedInt16 Security) {
        mSecurity = Security;
    }
    

	/**
	 * Writes a fixed, hand-written list of property names with their types, marking the four keys;
	 * it is not derived from the constants or fields and must be edited by hand when they change.
	 */
	public static void printProps() {
		System.out.println("    Capabilities  uint16[ ]");
		System.out.println("    CapabilityDescriptions  string[ ]");
		System.out.println("    MaxBaudRate  uint32");
		System.out.println("    Security  uint16");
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
	
    /**
     * Prints the listing wrapped in a class block; arguments are ignored and no instance is
     * created.
     */
    public static void main(String[] args) {
		System.out.println("class CIM_SerialController {");
        printProps();
		System.out.println("}");
    }
    //End properties methods


}//End class - CIM_SerialControllerInstance
