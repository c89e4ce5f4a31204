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
 * Representation of the CIM class IBM_PowerStateIndication
 *
 */
public class IBM_PowerStateIndicationInstance extends IBM_AlertIndicationInstance
{
    /**
     * The class name: "IBM_PowerStateIndication".
     */
    public static final String CLASSNAME = "IBM_PowerStateIndication";

    /**
     * The "PowerState" attribute.
     */
    public static final String PROP_POWERSTATE = "PowerState";

    /**
     * The "PartitionState" attribute.
     */
    public static final String PROP_PARTITIONSTATE = "PartitionState";

    /**
     * The "PowerState" attribute.
     */
    private UnsignedInt16 mPowerState;

    /**
     * The "PartitionState" attribute.
     */
    private UnsignedInt8 mPartitionState;

    /**
     * Constructor
     */
    public IBM_PowerStateIndicationInstance()
    {
    }

    /**
     * Constructor
     * 
     * @param instance CIMObjectPath of the new instance; it is not used.
     */
    public IBM_PowerStateIndicationInstance(CIMObjectPath instance)
    {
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
        // The path carries only the class name and namespace with no keys, so every instance of
        // this indication yields the same path.
        CIMObjectPath oPath = new CIMObjectPath(CLASSNAME, namespace);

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
            // The namespace is fixed here for display only; a null property list puts every set
            // property in the string.
            sRet = toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException ce)
        {
            ce.printStackTrace();
            // On failure the method returns null rather than a string, so callers printing it must
            // tolerate null.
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
        // The superclass fills its inherited properties first; the two properties below are added
        // on top of that.
        super.updateCIMInstance(inst, namespace, props);

        List pList = null;
        // A null props array means "all properties"; pList stays null then and is only read when
        // props is non-null.
        if (null != props)
        {
            pList = Arrays.asList(props);
        }

        CIMValue cv;

        // Unset (null) fields are never written, so a property filter cannot force an empty value
        // into the instance.
        if ((null != mPowerState) && ((null == props) || pList.contains(PROP_POWERSTATE)))
        {
            cv = new CIMValue(mPowerState);
            inst.setProperty(PROP_POWERSTATE, cv);
        }

        if ((null != mPartitionState) && ((null == props) || pList.contains(PROP_PARTITIONSTATE)))
        {
            cv = new CIMValue(mPartitionState);
            inst.setProperty(PROP_PARTITIONSTATE, cv);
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
        // The instance is built under this class name even though the superclass contributes
        // properties.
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
        // Matching ignores case, so "ibm_powerstateindication" is also accepted.
        if (CLASSNAME.equalsIgnoreCase(cn))
        {
            return true;
        }

        // isa is called recursively on each superclass
        return (IBM_AlertIndicationInstance.isa(cn) || false);
    }

    /**
     * Returns the value of the PowerState property.
     * 
     * @return <br>
     * 1: "Other" <br>
     * 2: "ON" <br>
     * 6: "Off hard"
     */
    public UnsignedInt16 getPowerState()
    {
        return mPowerState;
    }

    /**
     * Sets the value of the PowerState property.
     * 
     * @param powerState value of the power state to set to. <br>
     * 1: "Other" <br>
     * 2: "ON" <br>
     * 6: "Off hard" <br>
     */
    public void setPowerState(UnsignedInt16 powerState)
    {
        // No range check is made; callers are expected to pass 1, 2 or 6.
        mPowerState = powerState;
    }

    /**
     * Returns the value of the PartitionState property.
     * 
     * @return the PartitionState value.
     */
    public UnsignedInt8 getPartitionState()
    {
        return mPartitionState;
    }

    /**
     * Sets the value of the PartitionState property.
     * 
     * @param partitionState value of the partition state to set to.
     */
    public void setPartitionState(UnsignedInt8 partitionState)
    {
        mPartitionState = partitionState;
    }

    /**
     * For testing purposes only.
     */
    public static void printProps()
    {
        // Prints the MOF-style property list, own properties first, then inherited ones.
        System.out.println("    PowerState  uint16");
        System.out.println("    PartitionState  uint8");
        // CIM_AlertIndication
        System.out.println("    UniqueSystemID  string");
        System.out.println("    Type  string");
        System.out.println("    Model  string");
        System.out.println("    SerialNumber  string");
        System.out.println("    LPARID  string");
        System.out.println("    UUID  string");
        System.out.println("    SenderUUID  string");
        System.out.println("    Description  string");
        System.out.println("    AlertingManagedElement  string");
        System.out.println("    AlertingElementFormat  uint16");
        System.out.println("    OtherAlertingElementFormat  string");
        System.out.println("    AlertType  uint16");
        System.out.println("    OtherAlertType  string");
        System.out.println("    PerceivedSeverity  uint16");
        System.out.println("    ProbableCause  uint16");
        System.out.println("    ProbableCauseDescription  string");
        System.out.println("    Trending  uint16");
        System.out.println("    RecommendedActions  string[ ]");
        System.out.println("    EventID  string");
        System.out.println("    EventTime  datetime");
        System.out.println("    SystemCreationClassName  string");
        System.out.println("    SystemName  string");
        System.out.println("    ProviderName  string");
        System.out.println("    IndicationIdentifier  string");
        System.out.println("    CorrelatedIndications  string[ ]");
        System.out.println("    IndicationTime  datetime");
        System.out.println("    OtherSeverity  string");

    }

    public static void main(String val[])
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
