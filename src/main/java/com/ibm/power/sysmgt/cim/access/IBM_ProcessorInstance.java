package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * Representation of the CIM class IBM_Processor
 * 
 */
public class IBM_ProcessorInstance extends CIM_ProcessorInstance
{
    /**
     * The class name: "IBM_Processor".
     */
    public static final String CLASSNAME = "IBM_Processor";

    /**
     * The "ProcessorUnits" attribute.
     */
    public static final String PROP_PROCESSORUNITS = "ProcessorUnits";

    /**
     * Stays null until set; updateCIMInstance then omits ProcessorUnits from the output.
     */
    private UnsignedInt32 mProcessorUnits;

    /**
     * Constructor
     * 
     * @param systemCreationClassName (String) Part of the unique ID for this instance.
     * @param systemName (String) Part of the unique ID for this instance.
     * @param creationClassName (String) Part of the unique ID for this instance.
     * @param deviceID (String) Part of the unique ID for this instance.
     */
    public IBM_ProcessorInstance(String systemCreationClassName, String systemName,
                                 String creationClassName, String deviceID)
    {
        super(systemCreationClassName, systemName, creationClassName, deviceID);
    }

    /**
     * Constructor
     * 
     * @param instance CIMObjectPath containing the keys for the new instance.
     */
    public IBM_ProcessorInstance(CIMObjectPath instance)
    {
        super(instance);
    }

    /**
     * Invoked by the JmpiToCmpi handler to build a model path for this instance to be transmitted to
     * the client in response to an EnumInstanceNames request.
     * 
     * @param namespace String containing the name of the namespace that this instance belongs to.
     * @return A generic (CMPI) object path based on the model path.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        // All four keys are added, so the path identifies one processor instance.
        CIMObjectPath oPath = new CIMObjectPath(CLASSNAME, namespace);

        CIMValue cv;

        cv = new CIMValue(getSystemCreationClassName());
        oPath.addKey("SystemCreationClassName", cv);

        cv = new CIMValue(getSystemName());
        oPath.addKey("SystemName", cv);

        cv = new CIMValue(getCreationClassName());
        oPath.addKey("CreationClassName", cv);

        cv = new CIMValue(getDeviceID());
        oPath.addKey("DeviceID", cv);

        return oPath;
    }

    /**
     * String representation of this instance. Useful for debugging.
     * 
     * @return String
     */
    public String toString()
    {
        String sRet = null;
        try
        {
            // The namespace here only serves display; a null property list includes every set
            // property.
            sRet = toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException ce)
        {
            ce.printStackTrace();
            // Returns null on failure, so callers that print the result must allow for it.
            sRet = null;
        }

        return sRet;
    }

    /**
     * Protected method invoked by toCIMInstance() to assist in building a generic object.
     * 
     * @param inst The CIMInstance object to be updated.
     * @param namespace String representing the namespace of the instance.
     * @param props (String[]) Properties to include.
     */
    protected void updateCIMInstance(CIMInstance inst, String namespace, String[] props)
            throws CIMException
    {
        // Inherited properties are written first, then ProcessorUnits is added.
        super.updateCIMInstance(inst, namespace, props);

        List pList = null;
        // A null props array means "all properties"; pList is only read when props is non-null.
        if (null != props)
        {
            pList = Arrays.asList(props);
        }

        CIMValue cv;

        // A null ProcessorUnits is never written, even when the filter asks for it.
        if ((null != mProcessorUnits) && ((null == props) || pList.contains(PROP_PROCESSORUNITS)))
        {
            cv = new CIMValue(mProcessorUnits);
            inst.setProperty(PROP_PROCESSORUNITS, cv);
        }
    }

    /**
     * Invoked by the JmpiToCmpi handler to build a generic object containing all the properties
     * defined in the MOF.
     * 
     * @param namespace String representing the namespace of the instance.
     * @param props An array containing the names of properties to be included in the response. If
     * null, all properties are included.
     * @return CIMInstance generic object representing this instance.
     */
    public CIMInstance toCIMInstance(String namespace, String[] props) throws CIMException
    {
        CIMInstance inst = new CIMInstance(CLASSNAME);
        updateCIMInstance(inst, namespace, props);
        return inst;
    }

    /**
     * Returns the class name (CIMOMHAdater calls this to figure out what class this instance
     * belongs to).
     * 
     * @return the ClassName as a String.
     */
    public String getClassName()
    {
        return CLASSNAME;
    }

    /**
     * Verifies whether the specified class name matches this class or one one of its super classes.
     * 
     * @return true if the specified CN matches this class (or a superclass).
     */
    public static boolean isa(String cn)
    {
        // Matching ignores case before falling back to the superclass check.
        if (CLASSNAME.equalsIgnoreCase(cn))
        {
            return true;
        }

        // isa is called recursively on each superclass
        return (CIM_ProcessorInstance.isa(cn) || false);
    }

    /**
     * Returns the value of the ProcessorUnits property.
     * 
     * @return The ProcessorUnits value as an UnsignedInt32 object.
     */
    public UnsignedInt32 getProcessorUnits()
    {
        return mProcessorUnits;
    }

    /**
     * Sets the value of the ProcessorUnits property.
     * 
     * @param val The new value for the property of type UnsignedInt32.
     */
    public void setProcessorUnits(UnsignedInt32 val)
    {
        // No range check; the value is the raw count computed by the interface.
        mProcessorUnits = val;
    }

    /**
     * For testing purposes only.
     */
    public static void printProps()
    {
        // Prints this class's own property, then the inherited ones; key properties are marked.
        System.out.println("    ProcessorUnits  uint32");

        System.out.println("    Role  string");
        System.out.println("    Family  uint16");
        System.out.println("    OtherFamilyDescription  string");
        System.out.println("    UpgradeMethod  uint16");
        System.out.println("    MaxClockSpeed  uint32");
        System.out.println("    CurrentClockSpeed  uint32");
        System.out.println("    DataWidth  uint16");
        System.out.println("    AddressWidth  uint16");
        System.out.println("    LoadPercentage  uint16");
        System.out.println("    Stepping  string");
        System.out.println("    UniqueID  string");
        System.out.println("    CPUStatus  uint16");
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

    public static void main(String val[])
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
