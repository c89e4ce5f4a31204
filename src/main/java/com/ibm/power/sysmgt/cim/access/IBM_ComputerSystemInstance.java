/*
 * Represents an IBM_ComputerSystem CIM instance by adding a UUID key to the CreationClassName and
 * Name keys kept by CIM_ComputerSystemInstance. An object can be built from raw key values or from
 * an object path, in which case the UUID is read from the path's keys. toCIMObjectPath writes all
 * three keys. toCIMInstance creates an instance of CLASSNAME and has updateCIMInstance fill it:
 * first the inherited properties, then the UUID. printProps and main print a text listing of the
 * class's properties with its keys marked.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_ComputerSystemInstance extends CIM_ComputerSystemInstance
{
    public IBM_ComputerSystemInstance(String aUUID, String aCreationClassName,
            String aName)
    {
        super(aCreationClassName, aName);
        mUUID = aUUID;
    }

    public IBM_ComputerSystemInstance(CIMObjectPath aCIMOP)
    {
        super(aCIMOP);
        // The UUID is taken from the path by key name and cast to String; the inherited keys are
        // read by the superclass constructor.
        mUUID = (String)InstanceUtils.getKeyValue(aCIMOP,
            KEY_UUID);
    }

    public CIMObjectPath toCIMObjectPath(String aNamespace)
            throws CIMException
    {
        CIMObjectPath tCIMOP = new CIMObjectPath(CLASSNAME, aNamespace);
        
        // The path carries all three keys, so it identifies a system only when UUID,
        // CreationClassName and Name are all set.
        tCIMOP.addKey(KEY_UUID, new CIMValue(getUUID()));
        tCIMOP.addKey("CreationClassName", new CIMValue(
            getCreationClassName()));
        tCIMOP.addKey("Name", new CIMValue(getName()));
        
        return tCIMOP;
    }

    public String toString()
    {
        try
        {
            // Renders the instance with every property under namespace "root/ibmsd"; on a
            // CIMException it prints the stack trace and returns null.
            return toCIMInstance("root/ibmsd", null)
                    .toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance aCIMI,
            String aNamespace, String[] aProperties) throws CIMException
    {
        // The superclass fills the inherited properties first, so this class only has to add UUID.
        super.updateCIMInstance(aCIMI, aNamespace, aProperties);
        
        // The list is built only when a property filter is given; a null filter means every
        // property is wanted.
        List tPropertyList = null;
        if (aProperties != null)
        {
            tPropertyList = Arrays.asList(aProperties);
        }
        
        // UUID is written only when it is non-null and there is either no filter or a filter that
        // contains "UUID". contains compares exactly, so a filter entry "uuid" leaves it out.
        if (mUUID != null
                && (aProperties == null || tPropertyList.contains(KEY_UUID)))
        {
            aCIMI.setProperty(KEY_UUID, new CIMValue(mUUID));
        }
    }

    // Inquiries
    public CIMInstance toCIMInstance(String aNamespace,
            String[] aProperties) throws CIMException
    {
        CIMInstance tCIMI = new CIMInstance(CLASSNAME);
        updateCIMInstance(tCIMI, aNamespace, aProperties);
        return tCIMI;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }
    
    public static boolean isa(String aClassName)
    {
        // Matches the class name ignoring case, then defers to the superclass chain, so any
        // ancestor class name also answers true.
        if (CLASSNAME.equalsIgnoreCase(aClassName))
            return true;
        return CIM_ComputerSystemInstance.isa(aClassName);
    }

    public String getUUID()
    {
        return mUUID;
    }

    /**
     * Prints a fixed listing that is not derived from the fields; a property change must be
     * mirrored here by hand.
     */
    public static void printProps()
    {
        System.out.println("    "
                + KEY_UUID + "  string  <=========key");
        System.out.println("    NameFormat  string");
        System.out.println("    OtherIdentifyingInfo  string[ ]");
        System.out.println("    IdentifyingDescriptions  string[ ]");
        System.out.println("    Dedicated  uint16[ ]");
        System.out.println("    OtherDedicatedDescriptions  string[ ]");
        System.out.println("    ResetCapability  uint16");
        System.out.println("    PowerManagementCapabilities  uint16[ ]");
        System.out.println("    CreationClassName  string  <=========key");
        System.out.println("    Name  string  <=========key");
        System.out.println("    PrimaryOwnerName  string");
        System.out.println("    PrimaryOwnerContact  string");
        System.out.println("    Roles  string[ ]");
        System.out.println("    EnabledState  uint16");
        System.out.println("    OtherEnabledState  string");
        System.out.println("    RequestedState  uint16");
        System.out.println("    EnabledDefault  uint16");
        System.out.println("    TimeOfLastStateChange  datetime");
        System.out.println("    InstallDate  datetime");
        System.out.println("    OperationalStatus  uint16[ ]");
        System.out.println("    StatusDescriptions  string[ ]");
        System.out.println("    Status  string");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }
    
    public static void main(String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

    public static final String CLASSNAME = "IBM_ComputerSystem";
    public static final String KEY_UUID = "UUID";

    private String mUUID;
}
