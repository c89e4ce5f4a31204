/*
 * Extends the physical element model to CIM_PhysicalPackage, adding removal, swap and size
 * properties on top of the same Tag and CreationClassName keys. Both constructors hand the keys
 * straight to the parent, so key handling and the parent's properties are shared. toCIMInstance
 * names the instance CIM_PhysicalPackage. Its updateCIMInstance first runs the parent chain with
 * the same filter, then writes each set package field. toCIMObjectPath uses this class name with
 * the inherited key values.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_PhysicalPackageInstance extends CIM_PhysicalElementInstance
{
    public static final String CLASSNAME = "CIM_PhysicalPackage";

    public static final String PROP_REMOVALCONDITIONS = "RemovalConditions";
    public static final String PROP_REMOVABLE = "Removable";
    public static final String PROP_REPLACEABLE = "Replaceable";
    public static final String PROP_HOTSWAPPABLE = "HotSwappable";
    public static final String PROP_HEIGHT = "Height";
    public static final String PROP_DEPTH = "Depth";
    public static final String PROP_WIDTH = "Width";
    public static final String PROP_WEIGHT = "Weight";
    /**
     * Name of the IsCompatible method; the array below lists its parameter names in order, here
     * only ElementToCheck.
     */
    public static final String METH_ISCOMPATIBLE = "IsCompatible";
    public static final String[] METH_PROPERTY_NAMES_ISCOMPATIBLE = {
            "ElementToCheck"
    };


    //=====================================================================
    // Declare variables

    private UnsignedInt16                       mRemovalConditions;
    private Boolean                             mRemovable;
    private Boolean                             mReplaceable;
    private Boolean                             mHotSwappable;
    private Float                               mHeight;
    private Float                               mDepth;
    private Float                               mWidth;
    private Float                               mWeight;

    //=====================================================================
    // Constructors

    public CIM_PhysicalPackageInstance(
            String          tag,
            String          creationClassName
    )
    {
        // The keys are stored by the parent; this class keeps no copy.
        super ( tag, creationClassName );
    }

    public CIM_PhysicalPackageInstance(CIMObjectPath objPath
    )
    {
        super( objPath );
    }

    //=====================================================================
    // Common CIM APIs

    public CIMObjectPath toCIMObjectPath(String objectNamespace) throws CIMException
    {
        CIMObjectPath       objectPath;

        // The path is named CIM_PhysicalPackage, but its keys are the same two values the parent
        // would use.
        objectPath = new CIMObjectPath(CLASSNAME, objectNamespace);

        objectPath.addKey("Tag", new CIMValue(getTag()));
        objectPath.addKey("CreationClassName", new CIMValue(getCreationClassName()));

        return objectPath;
    }

    public String toString()
    {
        try
        {
            // Same rendering as the parent: fixed "root/ibmsd" namespace, all properties, and null
            // after a printed CIMException.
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
        // Element-level properties are written first with the same filter. For example, propList
        // {"Tag", "Height"} writes Tag from the parent and Height from here, if both are set.
        super.updateCIMInstance(objInstance, objectNamespace, propList);

        List<String> propNames = null;
        if (propList != null) {
            propNames = Arrays.asList(propList);
        }

        // The filter matches exact, case-sensitive names, unlike isa, which ignores case.
        if (mRemovalConditions != null && (propList == null || propNames.contains(PROP_REMOVALCONDITIONS))) {
            objInstance.setProperty(PROP_REMOVALCONDITIONS, new CIMValue(mRemovalConditions));
        }

        if (mRemovable != null && (propList == null || propNames.contains(PROP_REMOVABLE))) {
            objInstance.setProperty(PROP_REMOVABLE, new CIMValue(mRemovable));
        }

        if (mReplaceable != null && (propList == null || propNames.contains(PROP_REPLACEABLE))) {
            objInstance.setProperty(PROP_REPLACEABLE, new CIMValue(mReplaceable));
        }

        if (mHotSwappable != null && (propList == null || propNames.contains(PROP_HOTSWAPPABLE))) {
            objInstance.setProperty(PROP_HOTSWAPPABLE, new CIMValue(mHotSwappable));
        }

        // Height, Depth, Width and Weight are written as Float values. A zero is written like any
        // other value, since only null is skipped.
        if (mHeight != null && (propList == null || propNames.contains(PROP_HEIGHT))) {
            objInstance.setProperty(PROP_HEIGHT, new CIMValue(mHeight));
        }

        if (mDepth != null && (propList == null || propNames.contains(PROP_DEPTH))) {
            objInstance.setProperty(PROP_DEPTH, new CIMValue(mDepth));
        }

        if (mWidth != null && (propList == null || propNames.contains(PROP_WIDTH))) {
            objInstance.setProperty(PROP_WIDTH, new CIMValue(mWidth));
        }

        if (mWeight != null && (propList == null || propNames.contains(PROP_WEIGHT))) {
            objInstance.setProperty(PROP_WEIGHT, new CIMValue(mWeight));
        }
    }

    public CIMInstance toCIMInstance(String objectNamespace, String[] propList) throws CIMException
    {
        CIMInstance instance;

        // The instance class name is CIM_PhysicalPackage even though most properties are filled by
        // parent code.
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
        // Matches "CIM_PhysicalPackage" in any case, and otherwise walks up through
        // CIM_PhysicalElementInstance.isa. A package therefore also answers true for the element
        // class name.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        }
        return CIM_PhysicalElementInstance.isa(className);
    }

    public UnsignedInt16 getRemovalConditions()
    {
        return mRemovalConditions;
    }

    public void setRemovalConditions(UnsignedInt16 removalConditions)
    {
        mRemovalConditions = removalConditions;
    }

    public Boolean getRemovable()
    {
        return mRemovable;
    }

    public void setRemovable(Boolean removable)
    {
        mRemovable = removable;
    }

    public Boolean getReplaceable()
    {
        return mReplaceable;
    }

    public void setReplaceable(Boolean replaceable)
    {
        mReplaceable = replaceable;
    }

    public Boolean getHotSwappable()
    {
        return mHotSwappable;
    }

    public void setHotSwappable(Boolean hotSwappable)
    {
        mHotSwappable = hotSwappable;
    }

    public Float getHeight()
    {
        return mHeight;
    }

    public void setHeight(Float height)
    {
        mHeight = height;
    }

    public Float getDepth()
    {
        return mDepth;
    }

    public void setDepth(Float depth)
    {
        mDepth = depth;
    }

    public Float getWidth()
    {
        return mWidth;
    }

    public void setWidth(Float width)
    {
        mWidth = width;
    }

    public Float getWeight()
    {
        return mWeight;
    }

    public void setWeight(Float weight)
    {
        mWeight = weight;
    }

    public static void printProps()
    {
        // Package properties are listed first, followed by the same lines the parent's printProps
        // writes. This method repeats those lines rather than calling the parent.
        System.out.println("    RemovalConditions  uint16");
        System.out.println("    Removable  boolean");
        System.out.println("    Replaceable  boolean");
        System.out.println("    HotSwappable  boolean");
        System.out.println("    Height  real32");
        System.out.println("    Depth  real32");
        System.out.println("    Width  real32");
        System.out.println("    Weight  real32");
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
        // Prints the full listing under the CIM_PhysicalPackage class header.
        System.out.println("class CIM_PhysicalPackage {");
        printProps();
        System.out.println("}");
    }

}
