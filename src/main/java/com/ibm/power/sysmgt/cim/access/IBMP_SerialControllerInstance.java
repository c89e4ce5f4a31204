package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Serial controller device wrapper whose identity is the four-part key of a scoped CIM device:
 * system class, system name, creation class and device ID.
 */
public class IBMP_SerialControllerInstance extends CIM_SerialControllerInstance
{
    public static final String CLASSNAME = "IBMP_SerialController";

    /**
     * Constructs an IBMP_SerialControllerInstance from the given parameters.
     * 
     * @param systemCreationClassName
     *          The scoping System's CreationClassName
     * @param systemName
     *          The scoping System's Name
     * @param creationClassName
     *          The ControllerDevice.CreationClassName
     * @param deviceID
     *          The ControllerDevice.DeviceID
     */
    public IBMP_SerialControllerInstance(String systemCreationClassName, String systemName, String creationClassName, String deviceID)
    {
        // All four key values are passed through to the parent, which holds them; the getters used
        // in toCIMObjectPath read them back.
        super(systemCreationClassName, systemName, creationClassName, deviceID);
    }


    /**
     * Constructs an IBMP_SerialControllerInstance from the given parameters
     * @param o
     *          the CIMObjectPath of the instance to create
     */
    public IBMP_SerialControllerInstance(CIMObjectPath o)
    {
        super(o);
    }
 
    /**
     * Returns a CIMObjectPath form of the IBMP_SerialControllerInstance, suitable
     *  for passing into methods calls that take a CIMObjectPath.
     * @param namespace 
     *          the namespace to be in the returned Objectpath
     * @return
     *          the CIMObjectPath representation of the IBMP_SerialControllerInstance
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        // The path's class is this subclass while the key values come from the inherited device
        // keys.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // All four keys are required to name one device; two controllers differing only in
        // SystemName are distinct instances.
        cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
        cop.addKey("SystemName", new CIMValue(getSystemName()));
        cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
        cop.addKey("DeviceID", new CIMValue(getDeviceID()));
        return cop;
    }

    /**
     * Returns a String version of the CIMInstance equivalent
     * @return
     *          the CIMInstance of the IBMP_SerialControllerInstance as a String
     */
    public String toString()
    {
        try
            {
                // The namespace is fixed for printing only and the property list is null, so all
                // set inherited properties appear.
                return toCIMInstance("root/ibmsd", null).toString();

            }
        catch (CIMException cimex)
            {
                // A CIMException is only printed, so toString returns null instead of throwing.
                cimex.printStackTrace();
            }
        return null;
    }
	    
    protected void updateCIMInstance(CIMInstance ret, String namespace, String[] propertyList) 
        throws CIMException 
    {
        super.updateCIMInstance(ret, namespace, propertyList);
	        
        // This class adds no properties of its own, so only the parent's properties reach the
        // instance.
        List plist = null;
        if (null != propertyList) {
            plist = Arrays.asList(propertyList);
	            
        }
    }

    /**
     * Returns the CIMInstance created from the instance data
     * 
     * @param namespace
     *          The namespace to be in the returned CIMInstance
     * @param propertyList
     *          A list of properties that are required for the CIMInstance
     * @return
     *          the created CIMInstance
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(String namespace, String[] propertyList)
        throws CIMException
    {
        CIMInstance ret = new CIMInstance(CLASSNAME);
        // The instance carries this class's name while the superclass fills in the inherited
        // device properties.
        updateCIMInstance(ret, namespace, propertyList);
        return ret;
    }

    /**
     * Returns the CIMClass name of this object instance
     * @return
     *          the name of the CIMClass
     */
    public String getClassName()
    {
        return CLASSNAME;
    }
	
    /**
     * Returns a boolean indication of the Object Instance would also fulfill the passed in
     * classname query
     * @return
     *          boolean indication of class inheritance
     */
    static public boolean isa(String classname)
    {
        // The name matches ignoring case, then the parent chain is asked, so any ancestor class
        // name also answers true.
        if (CLASSNAME.equalsIgnoreCase(classname)) return true;
        if (CIM_SerialControllerInstance.isa(classname)) return true;
        return false;
    }
	
    public static void printProps()
        {
            // Lists the inherited device properties; the four marked key are the ones used in
            // toCIMObjectPath.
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
	
    public static void main(String args[])
    {
        System.out.println("class IBMP_SerialController {");
        printProps();
        System.out.println("}");
    }
}
