package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Resource allocation setting data for a serial adapter, keyed only by InstanceID; the six extra
 * properties below are optional and are written only when set.
 */
public class IBMP_SerialAdapterRASettingDataInstance extends CIM_ResourceAllocationSettingDataInstance
{
    public static final String CLASSNAME = "IBMP_SerialAdapterRASettingData";

    /**
     * These names are both the CIM property names written into the instance and the entries
     * matched against a caller's property list.
     */
    public static final String PROP_VIRTUALADAPTERTYPE = "VirtualAdapterType";
    public static final String PROP_REMOTEVIRTUALSYSTEMID = "RemoteVirtualSystemID";
    public static final String PROP_SLOTID = "SlotID";
    public static final String PROP_REMOTESLOTID = "RemoteSlotID";
    public static final String PROP_REMOTECLIENTFLAG = "RemoteClientFlag";
    public static final String PROP_REMOTECLIENTSLOTFLAG = "RemoteClientSlotFlag";


    /**
     * Every field starts null, and a null field is left out of the built instance rather than
     * written as an empty value.
     */
    private UnsignedInt8 mVirtualAdapterType;

    private String mRemoteVirtualSystemID;

    private UnsignedInt16 mSlotID;

    private UnsignedInt16 mRemoteSlotID;

    private UnsignedInt8 mRemoteClientFlag;

    private UnsignedInt8 mRemoteClientSlotFlag;



    /**
     * Constructs an IBMP_SerialAdapterRASettingDataInstance from the given parameters.
     * 
     * @param instanceID
     *          uniquely identifys the Instance
     */
    public IBMP_SerialAdapterRASettingDataInstance(String instanceID)
    {
        super(instanceID);
    }


    /**
     * Constructs an IBMP_SerialAdapterRASettingDataInstance from the given parameters
     * @param o
     *          the CIMObjectPath of the instance to create
     */
    public IBMP_SerialAdapterRASettingDataInstance(CIMObjectPath o)
    {
        super(o);
    }
 
    /**
     * Returns a CIMObjectPath form of the IBMP_SerialAdapterRASettingDataInstance, suitable
     *  for passing into methods calls that take a CIMObjectPath.
     * @param namespace 
     *          the namespace to be in the returned Objectpath
     * @return
     *          the CIMObjectPath representation of the IBMP_SerialAdapterRASettingDataInstance
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME,namespace);
        // InstanceID is the only key; an instance built with a different InstanceID has a
        // different object path even if every other property matches.
        cop.addKey("InstanceID", new CIMValue(getInstanceID()));
        return cop;
    }

    /**
     * Returns a String version of the CIMInstance equivalent
     * @return
     *          the CIMInstance of the IBMP_SerialAdapterRASettingDataInstance as a String
     */
    public String toString()
    {
        try
            {
                // The namespace is fixed for printing only and the property list is null, so every
                // non-null property appears.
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
        // The inherited properties are written first, with the same property filter applied.
        super.updateCIMInstance(ret, namespace, propertyList);
	        
        // A null property list means "all properties"; plist is only built, and only read, when a
        // filter was given, so the contains checks never see a null list.
        List plist = null;
        if (null != propertyList) {
            plist = Arrays.asList(propertyList);
	            
        }
        //VirtualAdapterType 
        if (null != mVirtualAdapterType) {
            // A property is written only if it has a value and either no filter was given or the
            // filter names it exactly; the names are compared case-sensitively by List.contains.
            if ((null == propertyList) || (plist.contains(PROP_VIRTUALADAPTERTYPE))) {
                ret.setProperty(PROP_VIRTUALADAPTERTYPE, new CIMValue(mVirtualAdapterType));
            }
        }
	        
        //RemoteVirtualSystemID 
        if (null != mRemoteVirtualSystemID) {
            if ((null == propertyList) || (plist.contains(PROP_REMOTEVIRTUALSYSTEMID))) {
                // The remote system ID is written as a string value; an empty string is still
                // written because only null is skipped.
                ret.setProperty(PROP_REMOTEVIRTUALSYSTEMID, new CIMValue(mRemoteVirtualSystemID));
            }
        }
	        
        //SlotID 
        if (null != mSlotID) {
            if ((null == propertyList) || (plist.contains(PROP_SLOTID))) {
                // Slot numbers are unsigned 16-bit values, matching the uint16 type listed in
                // printProps.
                ret.setProperty(PROP_SLOTID, new CIMValue(mSlotID));
            }
        }
	        
        //RemoteSlotID 
        if (null != mRemoteSlotID) {
            if ((null == propertyList) || (plist.contains(PROP_REMOTESLOTID))) {
                ret.setProperty(PROP_REMOTESLOTID, new CIMValue(mRemoteSlotID));
            }
        }
	        
        //RemoteClientFlag 
        if (null != mRemoteClientFlag) {
            if ((null == propertyList) || (plist.contains(PROP_REMOTECLIENTFLAG))) {
                ret.setProperty(PROP_REMOTECLIENTFLAG, new CIMValue(mRemoteClientFlag));
            }
        }
	        
        //RemoteClientSlotFlag 
        if (null != mRemoteClientSlotFlag) {
            if ((null == propertyList) || (plist.contains(PROP_REMOTECLIENTSLOTFLAG))) {
                ret.setProperty(PROP_REMOTECLIENTSLOTFLAG, new CIMValue(mRemoteClientSlotFlag));
            }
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
        // The instance carries this class's name so that the output reports the subclass, not the
        // resource allocation parent.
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
        if (CIM_ResourceAllocationSettingDataInstance.isa(classname)) return true;
        return false;
    }
	
    public UnsignedInt8 getVirtualAdapterType()
    {
        return mVirtualAdapterType;
    }

    public void setVirtualAdapterType(UnsignedInt8 value)
    {
        // Setting null removes the property from later toCIMInstance output.
        mVirtualAdapterType = value;
    }
	
    /** 
     * Returns System Id of remote client lpar
     *  
     * @return String	
     */
    public String getRemoteVirtualSystemID()
    {
        return mRemoteVirtualSystemID;
    }

    public void setRemoteVirtualSystemID(String value)
    {
        // Setting null removes the property from later toCIMInstance output.
        mRemoteVirtualSystemID = value;
    }
	
    public UnsignedInt16 getSlotID()
    {
        return mSlotID;
    }

    public void setSlotID(UnsignedInt16 value)
    {
        // Setting null removes the property from later toCIMInstance output.
        mSlotID = value;
    }
	
    /** 
     * Returns Slot ID of remote client Lpar	
     *  
     * @return UnsignedInt16	
     */
    public UnsignedInt16 getRemoteSlotID()
    {
        return mRemoteSlotID;
    }

    public void setRemoteSlotID(UnsignedInt16 value)
    {
        // Setting null removes the property from later toCIMInstance output.
        mRemoteSlotID = value;
    }
	
    public UnsignedInt8 getRemoteClientFlag()
    {
        return mRemoteClientFlag;
    }

    public void setRemoteClientFlag(UnsignedInt8 value)
    {
        mRemoteClientFlag = value;
    }
	
    public UnsignedInt8 getRemoteClientSlotFlag()
    {
        return mRemoteClientSlotFlag;
    }

    public void setRemoteClientSlotFlag(UnsignedInt8 value)
    {
        mRemoteClientSlotFlag = value;
    }
	
    public static void printProps()
        {
            // Lists both the properties this class adds and those it inherits; only InstanceID is
            // a key.
            System.out.println("    VirtualAdapterType  uint8");
            System.out.println("    RemoteVirtualSystemID  string");
            System.out.println("    SlotID  uint16");
            System.out.println("    RemoteSlotID  uint16");
            System.out.println("    RemoteClientFlag  uint8");
            System.out.println("    RemoteClientSlotFlag  uint8");
            System.out.println("    ResourceType  uint16");
            System.out.println("    OtherResourceType  string");
            System.out.println("    ResourceSubType  string");
            System.out.println("    PoolID  string");
            System.out.println("    IsVirtualized  boolean");
            System.out.println("    HostResource  string[ ]");
            System.out.println("    AllocationUnits  string");
            System.out.println("    Reservation  uint64");
            System.out.println("    Limit  uint64");
            System.out.println("    Weight  uint32");
            System.out.println("    VirtualQuantity  uint64");
            System.out.println("    AutomaticAllocation  boolean");
            System.out.println("    AutomaticDeallocation  boolean");
            System.out.println("    InstanceID  string  <=========key");
            System.out.println("    ElementName  string");
            System.out.println("    Caption  string");
            System.out.println("    Description  string");
        }
	
    public static void main(String args[])
    {
        System.out.println("class IBMP_SerialAdapterRASettingData {");
        printProps();
        System.out.println("}");
    }
}
