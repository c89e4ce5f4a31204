/*
 * Holds the five optional properties of a CIM_Indication in plain fields and converts them into a
 * CIMInstance on demand. Setters store values as given, and toCIMInstance creates an empty
 * instance and hands it to updateCIMInstance, which copies each non-null field that the optional
 * property filter allows. The class has no keys, so its object path carries only the class name
 * and namespace. The constructor taking an object path ignores it, leaving every field null, and
 * isa consults no parent class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_IndicationInstance implements InstanceInterface {
    // Class Name Constant

    private boolean mIsAssociation = false;
        public boolean isAssociation() {
        return mIsAssociation;
    }
    
    public static final String  CLASSNAME = "CIM_Indication";

    // Property Name Constants

    public static final String                   PROP_INDICATIONIDENTIFIER = "IndicationIdentifier";

    public static final String                   PROP_CORRELATEDINDICATIONS = "CorrelatedIndications";

    public static final String                   PROP_INDICATIONTIME = "IndicationTime";

    public static final String                   PROP_PERCEIVEDSEVERITY = "PerceivedSeverity";

    public static final String                   PROP_OTHERSEVERITY = "OtherSeverity";

    // Private Properties

    private String                               mIndicationIdentifier;

    /**
     * Stored as the caller's list; it is copied into a Vector only when written to a CIMInstance.
     */
    private List                                 mCorrelatedIndications;

    private Date                                 mIndicationTime;

    /**
     * Kept as the CIM uint16 wrapper so it can be wrapped in a CIMValue without conversion.
     */
    private UnsignedInt16                        mPerceivedSeverity;

    private String                               mOtherSeverity;

    // Constructors

    public CIM_IndicationInstance() {
    }

    /**
     * The path argument is not read; the result has every property unset, the same as the
     * no-argument constructor.
     */
    public CIM_IndicationInstance(CIMObjectPath pCIMObjectPath) {
    }

    public CIMObjectPath toCIMObjectPath(String defaultNamespace) throws CIMException {
        // Built with no keys at all, since this class defines none.
        CIMObjectPath lObjectPath = new CIMObjectPath(CIM_IndicationInstance.CLASSNAME, defaultNamespace);
        return lObjectPath;
    }

    // Useful toString

    public String toString() {
        try {
            // Uses the fixed namespace "root/ibmsd" and no filter; a CIMException prints its stack
            // trace and makes toString return null.
            return this.toCIMInstance("root/ibmsd", null).toString();
        }
        catch (CIMException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Instance Conversions

    protected void updateCIMInstance(CIMInstance pCIMInstance, String namespace, String[] propertyList) throws CIMException {

        // A null propertyList means "all properties"; otherwise names are matched exactly and
        // case-sensitively by List.contains. For example {"IndicationTime"} writes only
        // IndicationTime, and then only if it is set, while an empty array writes nothing.
        List lPropertyList = null;
        if (propertyList != null) {
            lPropertyList = Arrays.asList(propertyList);
        }

        // Unset (null) fields are skipped rather than written as null values, so the instance only
        // carries properties that were assigned.
        if ((mIndicationIdentifier != null) && ((propertyList == null) || lPropertyList.contains(PROP_INDICATIONIDENTIFIER))) {
            pCIMInstance.setProperty(PROP_INDICATIONIDENTIFIER, new CIMValue(mIndicationIdentifier));
        }

        if ((mCorrelatedIndications != null) && ((propertyList == null) || lPropertyList.contains(PROP_CORRELATEDINDICATIONS))) {
            // A new Vector is built from the list because the value is handed to CIMValue as a
            // Vector; the field's own list is left untouched.
            pCIMInstance.setProperty(PROP_CORRELATEDINDICATIONS, new CIMValue(new Vector(mCorrelatedIndications)));
        }

        if ((mIndicationTime != null) && ((propertyList == null) || lPropertyList.contains(PROP_INDICATIONTIME))) {
            // The java.util.Date is wrapped in CIMDateTime before being stored as the datetime
            // property.
            pCIMInstance.setProperty(PROP_INDICATIONTIME, new CIMValue(new CIMDateTime(mIndicationTime)));
        }

        if ((mPerceivedSeverity != null) && ((propertyList == null) || lPropertyList.contains(PROP_PERCEIVEDSEVERITY))) {
            pCIMInstance.setProperty(PROP_PERCEIVEDSEVERITY, new CIMValue(mPerceivedSeverity));
        }

        if ((mOtherSeverity != null) && ((propertyList == null) || lPropertyList.contains(PROP_OTHERSEVERITY))) {
            pCIMInstance.setProperty(PROP_OTHERSEVERITY, new CIMValue(mOtherSeverity));
        }

    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException {
        // The class name is fixed here; all property content comes from updateCIMInstance.
        CIMInstance lCIMInstance = new CIMInstance(CIM_IndicationInstance.CLASSNAME);
        updateCIMInstance(lCIMInstance, namespace, propertyList);
        return lCIMInstance;
    }

    // Metadata
    public String getClassName() {
        return CIM_IndicationInstance.CLASSNAME;
    }

    public static boolean isa(String pClassName) {
        // Case-insensitive match against CIM_Indication only; any other name, including null,
        // returns false.
        if (CIM_IndicationInstance.CLASSNAME.equalsIgnoreCase(pClassName)) {
            return true;
        }
        else {
            return false;
        }
    }

    // Property Accessors

    public String getIndicationIdentifier() {
        return mIndicationIdentifier;
    }

    public void setIndicationIdentifier(String pIndicationIdentifier) {
        this.mIndicationIdentifier = pIndicationIdentifier;
    }

    public List getCorrelatedIndications() {
        return mCorrelatedIndications;
    }

    public void setCorrelatedIndications(List pCorrelatedIndications) {
        this.mCorrelatedIndications = pCorrelatedIndications;
    }

    public Date getIndicationTime() {
        return mIndicationTime;
    }

    public void setIndicationTime(Date pIndicationTime) {
        this.mIndicationTime = pIndicationTime;
    }

    public UnsignedInt16 getPerceivedSeverity() {
        return mPerceivedSeverity;
    }

    public void setPerceivedSeverity(UnsignedInt16 pPerceivedSeverity) {
        this.mPerceivedSeverity = pPerceivedSeverity;
    }

    public String getOtherSeverity() {
        return mOtherSeverity;
    }

    public void setOtherSeverity(String pOtherSeverity) {
        this.mOtherSeverity = pOtherSeverity;
    }

    /**
     * Prints each property with its CIM type; none is marked as a key.
     */
    public static void printProps() {

        System.out.println("    IndicationIdentifier  string");

        System.out.println("    CorrelatedIndications  string[ ]");

        System.out.println("    IndicationTime  datetime");

        System.out.println("    PerceivedSeverity  uint16");

        System.out.println("    OtherSeverity  string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_Indication {");

        printProps();

        System.out.println("}");
    }
}
