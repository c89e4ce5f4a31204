/*
 * Holds the state properties of a CIM_EnabledLogicalElement and writes them into a Pegasus JMPI
 * instance, on top of the properties contributed by CIM_LogicalElementInstance. Values arrive only
 * through setters. toCIMInstance creates an instance under this class name, and updateCIMInstance
 * first lets the superclass fill its part, then adds each non-null state field that passes the
 * property filter. The object path carries only the class name and namespace, with no keys. isa
 * walks up the class chain by name, and printProps with main prints a textual class listing.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Properties:
 * 
 * <pre>
 * uint16 EnabledState;
 * string OtherEnabledState;
 * uint16 RequestedState;
 * uint16 EnabledDefault;
 * datetime TimeOfLastStateChange;
 * RequestStateChange (
 *          RequestedState, 
 *          [out] Job, 
 *          TimeoutPeriod
 *        );
 *
 * </pre>
 */
public class CIM_EnabledLogicalElementInstance extends
        CIM_LogicalElementInstance {
    public static final String CLASSNAME = "CIM_EnabledLogicalElement";

    public static final String PROP_ENABLEDSTATE = "EnabledState";

    public static final String PROP_OTHERENABLEDSTATE = "OtherEnabledState";

    public static final String PROP_REQUESTEDSTATE = "RequestedState";

    public static final String PROP_ENABLEDDEFAULT = "EnabledDefault";

    public static final String PROP_TIMEOFLASTSTATECHANGE = "TimeOfLastStateChange";

    public static final String METH_REQUESTSTATECHANGE = "RequestStateChange";

    /**
     * Parameter names of RequestStateChange, in declaration order; the middle one is the output
     * parameter, which METH_OUT_PROPERTY_REQUESTSTATECHANGE_JOB also names. Neither constant is
     * read by this class's own code.
     */
    public static final String[] METH_PROPERTY_NAMES_REQUESTSTATECHANGE = {
            "RequestedState",
            "Job",
            "TimeoutPeriod"
    };

    public static final String METH_OUT_PROPERTY_REQUESTSTATECHANGE_JOB = "Job";

    private UnsignedInt16 mEnabledState;

    private String mOtherEnabledState;

    private UnsignedInt16 mRequestedState;

    private UnsignedInt16 mEnabledDefault;

    /**
     * Kept as a java.util.Date and turned into a CIM datetime only when the instance is written.
     */
    private Date mTimeOfLastStateChange;

    public CIM_EnabledLogicalElementInstance() {
    }

    public CIM_EnabledLogicalElementInstance(CIMObjectPath cop) {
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
        // No key properties are added, so the path identifies only the class within the namespace,
        // not a particular element.
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
        return cop;
    }

    public String toString() {
        String s = null;
        try {
            // Renders every set property, inherited ones included, in "root/ibmsd"; on a
            // CIMException it prints the trace and returns null.
            s = this.toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }

        return s;
    }

    protected void updateCIMInstance(CIMInstance ci, String namespace,
            String[] properties) throws CIMException {
        // Superclass properties are written first with the same filter, so the result holds the
        // inherited fields plus the state fields below.
        super.updateCIMInstance(ci, namespace, properties);

        // A null properties array writes every non-null field; otherwise only listed names are
        // written, matched case-sensitively. properties == null is tested first in each condition,
        // so propList is only read when it exists.
        List propList = null;
        if (properties != null) {
            propList = Arrays.asList(properties);
        }

        if (this.mEnabledState != null
                && (properties == null || propList.contains(PROP_ENABLEDSTATE)))
            ci.setProperty(PROP_ENABLEDSTATE, new CIMValue(this.mEnabledState));

        if (this.mOtherEnabledState != null
                && (properties == null || propList
                        .contains(PROP_OTHERENABLEDSTATE)))
            ci.setProperty(PROP_OTHERENABLEDSTATE, new CIMValue(
                    this.mOtherEnabledState));

        if (this.mRequestedState != null
                && (properties == null || propList
                        .contains(PROP_REQUESTEDSTATE)))
            ci.setProperty(PROP_REQUESTEDSTATE, new CIMValue(
                    this.mRequestedState));

        if (this.mEnabledDefault != null
                && (properties == null || propList
                        .contains(PROP_ENABLEDDEFAULT)))
            ci.setProperty(PROP_ENABLEDDEFAULT, new CIMValue(
                    this.mEnabledDefault));

        // The conversion to CIMDateTime happens here at write time; the field itself keeps the
        // Date that was set.
        if (this.mTimeOfLastStateChange != null
                && (properties == null || propList
                        .contains(PROP_TIMEOFLASTSTATECHANGE)))
            ci.setProperty(PROP_TIMEOFLASTSTATECHANGE, new CIMValue(
                    new CIMDateTime(this.mTimeOfLastStateChange)));
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties)
            throws CIMException {
        // The instance is created under this class's name even though the superclass fills part of
        // it, so the result is typed as CIM_EnabledLogicalElement.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, properties);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Returns true for this class name, ignoring case; for any other name the answer is whatever
     * CIM_LogicalElementInstance.isa returns for it.
     */
    public static boolean isa(String classname) {
        if (CLASSNAME.equalsIgnoreCase(classname))
            return true;
        return CIM_LogicalElementInstance.isa(classname);
    }

    public UnsignedInt16 getEnabledState() {
        return mEnabledState;
    }

    public void setEnabledState(UnsignedInt16 enabledState) {
        this.mEnabledState = enabledState;
    }

    public String getOtherEnabledState() {
        return mOtherEnabledState;
    }

    public void setOtherEnabledState(String otherEnabledState) {
        this.mOtherEnabledState = otherEnabledState;
    }

    public UnsignedInt16 getRequestedState() {
        return mRequestedState;
    }

    public void setRequestedState(UnsignedInt16 requestedState) {
        this.mRequestedState = requestedState;
    }

    public UnsignedInt16 getEnabledDefault() {
        return mEnabledDefault;
    }

    public void setEnabledDefault(UnsignedInt16 enabledDefault) {
        this.mEnabledDefault = enabledDefault;
    }

    public Date getTimeOfLastStateChange() {
        return mTimeOfLastStateChange;
    }

    public void setTimeOfLastStateChange(Date timeOfLastStateChange) {
        this.mTimeOfLastStateChange = timeOfLastStateChange;
    }

    /**
     * The first five lines use this class's constants; the rest are inherited property names typed
     * in as literals, so they do not follow changes to any constant.
     */
    public static void printProps() {
        System.out.println("    " + PROP_ENABLEDSTATE + "  uint16");
        System.out.println("    " + PROP_OTHERENABLEDSTATE + "  string");
        System.out.println("    " + PROP_REQUESTEDSTATE + "  uint16");
        System.out.println("    " + PROP_ENABLEDDEFAULT + "  uint16");
        System.out
                .println("    " + PROP_TIMEOFLASTSTATECHANGE + "  datetime");

        System.out
                .println("    InstallDate  datetime");
        System.out
                .println("    Name  string");
        System.out
                .println("    OperationalStatus  uint16[ ]");
        System.out
                .println("    StatusDescriptions  string[ ]");
        System.out
                .println("    Status  string");
        System.out
                .println("    Caption  string");
        System.out
                .println("    Description  string");
        System.out
                .println("    ElementName  string");
    }

    /**
     * Prints the listing wrapped as "class CIM_EnabledLogicalElement { ... }".
     */
    public static void main(String[] args) {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

}
