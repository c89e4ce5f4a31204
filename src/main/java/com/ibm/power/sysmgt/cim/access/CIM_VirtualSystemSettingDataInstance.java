/*
 * Models a CIM_VirtualSystemSettingData instance as a Java object that holds five optional
 * properties on top of the setting-data base class and is identified by InstanceID. toCIMInstance
 * creates an empty CIMInstance of this class and passes it to updateCIMInstance. updateCIMInstance
 * first lets the superclass fill in its own properties, then copies each non-null field whose name
 * passes the optional attrlist filter. toCIMObjectPath builds a key-only path from InstanceID. isa
 * matches a class name against this class or its ancestors, and printProps and main print the
 * property schema for debugging.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_VirtualSystemSettingDataInstance
        extends CIM_SettingDataInstance {

    /**
     * Used as the class name of both the object path and the CIMInstance, and as the name that isa
     * matches.
     */
    public final static String CLASSNAME = "CIM_VirtualSystemSettingData";

    public static final String PROP_SYSTEMNAME = "SystemName";
    public static final String PROP_SETTINGTYPE = "SettingType";
    public static final String PROP_VIRTUALSYSTEMTYPE = "VirtualSystemType";
    public static final String PROP_OTHERVIRTUALSYSTEMTYPE =
            "OtherVirtualSystemType";
    public static final String PROP_AUTOACTIVATE = "AutoActivate";

    /**
     * A null field means the property is unset, and updateCIMInstance then leaves it out of the
     * CIMInstance instead of writing a null value.
     */
    private String mSystemName;
    private UnsignedInt16 mSettingType;
    private UnsignedInt16 mVirtualSystemType;
    private String mOtherVirtualSystemType;
    private Boolean mAutoActivate;

    /**
     * Constructor from instanceID.
     */
    public CIM_VirtualSystemSettingDataInstance(String instanceID) {
        super(instanceID);
    }

    /**
     * Constructor from CIMObjectPath.
     */
    public CIM_VirtualSystemSettingDataInstance(CIMObjectPath cop) {
        super(cop);
    }

    /**
     * Returns the CIMObjectPath of this object.
     * @param namespace namespace to use in creating the CIMObjectPath
     * @return CIMObjectPath
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        // InstanceID is the only key, so the path carries none of the other properties; the
        // namespace is used only for the path itself.
        cop.addKey("InstanceID", new CIMValue(getInstanceID()));
        return cop;
    }

    /**
     * Returns the string form of this object's CIMInstance.
     * @return
     */
    public String toString() {
        try {
            // Uses the fixed namespace "root/ibmsd" and a null filter, so every non-null property
            // is shown; on a CIMException it prints the stack trace and returns null.
            CIMInstance ci = toCIMInstance("root/ibmsd", null);
            return ci.toString();
        } catch (CIMException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Updates the CIMInstance with this object's properties.
     * @param ci
     * @param namespace
     * @throws CIMException
     */
    protected void updateCIMInstance(CIMInstance ci,
            String namespace, String[] attrlist)
            throws CIMException {
        // The superclass writes its properties before this class adds its own.
        super.updateCIMInstance(ci, namespace, attrlist);
        // props is built only when a filter is given, and each check below tests attrlist == null
        // first, so props.contains never runs on null. An empty array sets none of this class's
        // properties. Matching uses String.equals and is case-sensitive. For example, with
        // attrlist {"SystemName"}, mSystemName "lpar1" and mAutoActivate TRUE, only SystemName is
        // set.
        List props = null;
        if (attrlist != null) {
            props = Arrays.asList(attrlist);
        }

        if (mSystemName != null &&
                (attrlist == null
                || props.contains(PROP_SYSTEMNAME))) {
            ci.setProperty(PROP_SYSTEMNAME, new CIMValue(mSystemName));
        }
        if (mSettingType != null &&
                (attrlist == null
                || props.contains(PROP_SETTINGTYPE))) {
            ci.setProperty(PROP_SETTINGTYPE, new CIMValue(mSettingType));
        }
        if (mVirtualSystemType != null &&
                (attrlist == null
                || props.contains(PROP_VIRTUALSYSTEMTYPE))) {
            ci.setProperty(PROP_VIRTUALSYSTEMTYPE, new CIMValue(mVirtualSystemType));
        }
        if (mOtherVirtualSystemType != null &&
                (attrlist == null
                || props.contains(PROP_OTHERVIRTUALSYSTEMTYPE))) {
            ci.setProperty(PROP_OTHERVIRTUALSYSTEMTYPE, new CIMValue(mOtherVirtualSystemType));
        }
        if (mAutoActivate != null &&
                (attrlist == null
                || props.contains(PROP_AUTOACTIVATE))) {
            ci.setProperty(PROP_AUTOACTIVATE, new CIMValue(mAutoActivate));
        }
    }

    /**
     * Returns the representation of this instance as a CIMInstance.
     * @param namespace
     * @param attrlist
     * @return
     * @throws CIMException
     */
    public CIMInstance toCIMInstance(String namespace,
            String[] attrlist)
            throws CIMException {
        CIMInstance ci;
        // The instance is created with only its class name; the namespace is passed on to
        // updateCIMInstance.
        ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, attrlist);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    public static boolean isa(String cn) {
        // Comparison ignores case, so "cim_virtualsystemsettingdata" returns true; any other name
        // gets whatever CIM_SettingDataInstance.isa answers.
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        } else {
            return CIM_SettingDataInstance.isa(cn);
        }
    }

    /**
     * @return the mSystemName
     */
    public String getSystemName() {
        return mSystemName;
    }

    /**
     * @param SystemName the mSystemName to set
     */
    public void setSystemName(String SystemName) {
        // A null argument removes SystemName from later CIMInstance output; the same holds for
        // each setter below.
        this.mSystemName = SystemName;
    }

    /**
     * @return the mSettingType
     */
    public UnsignedInt16 getSettingType() {
        return mSettingType;
    }

    /**
     * @param SettingType the mSettingType to set
     */
    public void setSettingType(UnsignedInt16 SettingType) {
        this.mSettingType = SettingType;
    }

    /**
     * @return the mVirtualSystemType
     */
    public UnsignedInt16 getVirtualSystemType() {
        return mVirtualSystemType;
    }

    /**
     * @param VirtualSystemType the mVirtualSystemType to set
     */
    public void setVirtualSystemType(UnsignedInt16 VirtualSystemType) {
        this.mVirtualSystemType = VirtualSystemType;
    }

    /**
     * @return the mOtherVirtualSystemType
     */
    public String getOtherVirtualSystemType() {
        return mOtherVirtualSystemType;
    }

    /**
     * @param OtherVirtualSystemType the mOtherVirtualSystemType to set
     */
    public void setOtherVirtualSystemType(String OtherVirtualSystemType) {
        this.mOtherVirtualSystemType = OtherVirtualSystemType;
    }

    /**
     * @return the mAutoActivate
     */
    public Boolean getAutoActivate() {
        return mAutoActivate;
    }

    /**
     * @param AutoActivate the mAutoActivate to set
     */
    public void setAutoActivate(Boolean AutoActivate) {
        this.mAutoActivate = AutoActivate;
    }

    /**
     * Lists the inherited ElementName, InstanceID, Caption and Description alongside this class's
     * properties, with their CIM types, and marks InstanceID as the key.
     */
    public static void printProps() {
        System.out.println("    ElementName  string");
        System.out.println("    InstanceID  string  <=========key");
        System.out.println("    " + PROP_SYSTEMNAME + "  string");
        System.out.println("    " + PROP_SETTINGTYPE + "  uint16");
        System.out.println("    " + PROP_VIRTUALSYSTEMTYPE + "  uint16");
        System.out.println("    " + PROP_OTHERVIRTUALSYSTEMTYPE + "  string");
        System.out.println("    " + PROP_AUTOACTIVATE + "  boolean");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
    }

    /**
     * for debug.
     */
    public static void main(String[] arg) {
        // Prints the schema in a class-declaration layout that wraps printProps output in braces.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }
}
