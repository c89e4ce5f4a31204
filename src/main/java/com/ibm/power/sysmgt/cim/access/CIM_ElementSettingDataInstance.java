/*
 * Models a CIM_ElementSettingData association that links a managed element to a setting data
 * element, and converts it into Pegasus JMPI object paths and instances. The two key references
 * come either straight from the constructor or out of an incoming object path. The optional
 * IsDefault and IsCurrent values are set afterwards through setters. toCIMObjectPath builds the
 * keyed path from the referenced instances' own paths, while toCIMInstance creates an empty
 * instance and lets updateCIMInstance copy in each non-null field that passes the property filter.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Properties:
 * 
 * <pre>
 * CIM_ManagedElement ref ManagedElement;
 * CIM_SettingData ref SettingData;
 * uint16 IsDefault;
 * uint16 IsCurrent;
 * Keys for a CIM_ElementSettingData are:
 *     ManagedElement, CIM_ManagedElement ref key
 *     SettingData, CIM_SettingData ref key
 *
 * </pre>
 */
public class CIM_ElementSettingDataInstance implements InstanceInterface {
    /**
     * Initialised to true and not reassigned anywhere in this class, so isAssociation reports true
     * for instances of this class.
     */
    private boolean mIsAssociation = true;

    public boolean isAssociation() {
        return this.mIsAssociation;
    }

    public static final String CLASSNAME = "CIM_ElementSettingData";

    public static final String KEY_MANAGEDELEMENT = "ManagedElement";

    public static final String KEY_SETTINGDATA = "SettingData";

    public static final String PROP_ISDEFAULT = "IsDefault";

    public static final String PROP_ISCURRENT = "IsCurrent";

    private InstanceInterface mManagedElement;

    private InstanceInterface mSettingData;

    private UnsignedInt16 mIsDefault;

    private UnsignedInt16 mIsCurrent;

    /**
     * Both references are stored as given without a null check; toCIMObjectPath calls
     * toCIMObjectPath on each of them, so both must be non-null before a path is built.
     */
    public CIM_ElementSettingDataInstance(InstanceInterface managedElement,
            InstanceInterface settingData) {
        this.mManagedElement = managedElement;
        this.mSettingData = settingData;
    }

    /**
     * Reads the two keys through InstanceUtils.getKeyValue and casts each result to
     * InstanceInterface, so a key value of another type throws ClassCastException here; IsDefault
     * and IsCurrent stay null because only the two keys are read.
     */
    public CIM_ElementSettingDataInstance(CIMObjectPath cop) {
        this.mManagedElement = (InstanceInterface) InstanceUtils.getKeyValue(
                cop, KEY_MANAGEDELEMENT);
        this.mSettingData = (InstanceInterface) InstanceUtils.getKeyValue(cop,
                KEY_SETTINGDATA);
    }

    /**
     * Creates a CIMObjectPath from this instance.
     * 
     * @param namespace
     *            the namespace to use for this path
     * @return the CIMObjectPath
     * 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
        // Both referenced elements are rendered into the same namespace as the association; the
        // three-argument overload is for elements that live elsewhere.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey(KEY_MANAGEDELEMENT, new CIMValue(
                getManagedElement().toCIMObjectPath(namespace)));
        cop.addKey(KEY_SETTINGDATA, new CIMValue(getSettingData().toCIMObjectPath(namespace)));
        return cop;
    }

    /**
     * Uses the same key layout as the one-argument form, but each reference gets its own
     * namespace, so the association can sit in one namespace and point at elements in others.
     */
    public CIMObjectPath toCIMObjectPath(String namespace,
            String namespaceManagedElement, String namespaceSettingData)
            throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        cop.addKey(KEY_MANAGEDELEMENT, new CIMValue(
                getManagedElement().toCIMObjectPath(namespaceManagedElement)));
        cop.addKey(KEY_SETTINGDATA, new CIMValue(
                getSettingData().toCIMObjectPath(namespaceSettingData)));
        return cop;
    }

    public String toString() {
        String s = null;
        try {
            // Passes a null filter so that every set property is included, and renders in the
            // fixed namespace "root/ibmsd"; a CIMException is printed and turns the result into
            // null instead of propagating.
            s = this.toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }

        return s;
    }

    protected void updateCIMInstance(CIMInstance ci, String namespace,
            String[] properties) throws CIMException {
        // A null properties array means no filtering, so every non-null field is written.
        // Otherwise only the listed names are written, matched case-sensitively by List.contains;
        // for example, {"IsDefault"} writes IsDefault alone, and only if it is set. Each condition
        // tests properties == null first, so propList is only read when it was built.
        List propList = null;
        if (properties != null) {
            propList = Arrays.asList(properties);
        }

        // References are written as object paths in the caller's namespace, not as embedded
        // instances.
        if (this.mManagedElement != null && (properties == null || propList.contains(KEY_MANAGEDELEMENT)))
            ci.setProperty(KEY_MANAGEDELEMENT, new CIMValue(
                    this.mManagedElement.toCIMObjectPath(namespace)));

        if (this.mSettingData != null && (properties == null || propList.contains(KEY_SETTINGDATA)))
            ci.setProperty(KEY_SETTINGDATA, new CIMValue(
                    this.mSettingData.toCIMObjectPath(namespace)));

        // A null field is left off the instance entirely instead of being set to a null value.
        if (this.mIsDefault != null
                && (properties == null || propList.contains(PROP_ISDEFAULT)))
            ci.setProperty(PROP_ISDEFAULT, new CIMValue(this.mIsDefault));

        if (this.mIsCurrent != null
                && (properties == null || propList.contains(PROP_ISCURRENT)))
            ci.setProperty(PROP_ISCURRENT, new CIMValue(this.mIsCurrent));
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
            throws CIMException {
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, properties);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Matches this class name alone, ignoring case: "cim_elementsettingdata" gives true, while any
     * other name, or null, gives false.
     */
    public static boolean isa(String classname) {
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return false;
    }

    public InstanceInterface getManagedElement() {
        return mManagedElement;
    }

    public InstanceInterface getSettingData() {
        return mSettingData;
    }

    public UnsignedInt16 getIsDefault() {
        return mIsDefault;
    }

    public void setIsDefault(UnsignedInt16 isDefault) {
        this.mIsDefault = isDefault;
    }

    public UnsignedInt16 getIsCurrent() {
        return mIsCurrent;
    }

    public void setIsCurrent(UnsignedInt16 isCurrent) {
        this.mIsCurrent = isCurrent;
    }

    /**
     * Prints a hand-written listing of the four properties, with an arrow marking the two keys;
     * main wraps it in class braces.
     */
    public static void printProps() {
        System.out
                .println("    " + KEY_MANAGEDELEMENT + "  CIM_ManagedElement REF  <=========key");
        System.out
                .println("    " + KEY_SETTINGDATA + "  CIM_SettingData REF  <=========key");
        System.out.println("    " + PROP_ISDEFAULT + "  uint16");
        System.out.println("    " + PROP_ISCURRENT + "  uint16");
    }

    public static void main(String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
