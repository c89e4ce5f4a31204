/*
 * Represents a computer-system lifecycle indication that adds two string properties, the lifecycle
 * event and the element's user-defined name, to those of an alert indication. toCIMInstance
 * creates a blank instance of this class. updateCIMInstance then lets the superclass set its
 * properties first and adds this class's two after them, honouring an optional property-name
 * filter. isa accepts this class name case-insensitively or defers to the superclass check. main
 * prints a text class definition from a fixed list of property names and types.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_CSLifeCycleIndicationInstance extends IBM_AlertIndicationInstance
{

    /**
     * The name of this class.
     */
    public static final String CLASSNAME = "IBM_CSLifeCycleIndication";

    /**
     * Property name identifying the lifecycle event that has occurred.
     */
    public static final String PROP_LIFECYCLEEVENT = "LifeCycleEvent";

    /**
     * Property name of the user-defined name of the alerting managed element.
     */
    public static final String PROP_ALERTINGMANAGEDELEMENTUSERDEFINEDNAME = "AlertingManagedElementUserDefinedName";

    /**
     * Class properties. 
     */
    private String mLifeCycleEvent;
    /**
     * A null value in either field leaves that property off the generated CIM instance entirely.
     */
    private String mAlertingManagedElementUserDefinedName;

    public IBM_CSLifeCycleIndicationInstance()
    {
        super();
    }

    public IBM_CSLifeCycleIndicationInstance(CIMObjectPath op)
    {
        super();
    }

    public CIMObjectPath toCIMObjectPath(String nameSpace) throws CIMException
    {
        // The object path carries only the class name and namespace, with no key properties.
        return new CIMObjectPath(CLASSNAME, nameSpace);
    } // toCIMObjectPath().

    public String toString()
    {
        try
        {
            // Renders using namespace "root/ibmsd" and no property filter. On CIMException the
            // stack trace is printed and null is returned, so callers of toString can receive
            // null.
            return toCIMInstance("root/ibmsd", null).toString();
        } // try
        catch (CIMException err)
        {
            err.printStackTrace();
            return null;
        } // catch.
    } // toString().

    /**
     * Each own property is set only if its field is non-null and either no filter is given or the
     * filter holds its exact name; a filter of just "LifeCycleEvent" sets only that one, and an
     * empty array sets neither.
     */
    protected void updateCIMInstance(CIMInstance cimInst, String nameSpace, String[] propertyList)
            throws CIMException
    {
        /*
         * Update the superclass's CIMInstance.
         */
        super.updateCIMInstance(cimInst, nameSpace, propertyList);
        List propertyNames = null;
        // propertyNames exists only for a non-null filter; the propertyList == null test below
        // short-circuits first, so the null list is never searched.
        if (propertyList != null)
        {
            propertyNames = Arrays.asList(propertyList);
        }
        /*
         * Set properties.
         */
        if (mLifeCycleEvent != null && ((propertyList == null) || propertyNames.contains(PROP_LIFECYCLEEVENT)))
        {
            cimInst.setProperty(PROP_LIFECYCLEEVENT, new CIMValue(getLifeCycleEvent()));
        } // if.
        if (mAlertingManagedElementUserDefinedName != null
                && ((propertyList == null) || propertyNames.contains(PROP_ALERTINGMANAGEDELEMENTUSERDEFINEDNAME)))
        {
            cimInst.setProperty(PROP_ALERTINGMANAGEDELEMENTUSERDEFINEDNAME, new CIMValue(
                    getAlertingManagedElementUserDefinedName()));
        } // if.
    } // updateCIMInstance().

    /**
     * Creates a CIMInstance with all the property values set.
     * 
     */
    public CIMInstance toCIMInstance(String nameSpace, String[] propertyList) throws CIMException
    {
        // Properties are written into the new instance in superclass-then-subclass order through
        // updateCIMInstance.
        CIMInstance cimInst = new CIMInstance(CLASSNAME);
        updateCIMInstance(cimInst, nameSpace, propertyList);
        return cimInst;
    } // toCIMInstance().

    public String getClassName()
    {
        return CLASSNAME;
    } // getClassName().

    public static boolean isa(String className)
    {
        // Also returns true for any name the superclass isa accepts, so callers can test against
        // ancestor class names.
        if (CLASSNAME.equalsIgnoreCase(className))
        {
            return true;
        } // if.
        return IBM_AlertIndicationInstance.isa(className);
    } // isa().

    /**
     * Indicates the lifecycle event that has occured. 
     * 
     */
    public String getLifeCycleEvent()
    {
        return mLifeCycleEvent;
    } // getLifeCycleEvent().

    public void setLifeCycleEvent(String lifeCycleEvent)
    {
        this.mLifeCycleEvent = lifeCycleEvent;
    } // setLifeCycleEvent().

    /**
     * Return the value of the AlertingManagedElementUserDefinedName property.
     * 
     */
    public String getAlertingManagedElementUserDefinedName()
    {
        return mAlertingManagedElementUserDefinedName;
    } // getAlertingManagedElementUserDefinedName().

    /**
     * Set the value of the AlertingManagedElementUserDefinedName property.
     * 
     */
    public void setAlertingManagedElementUserDefinedName(String userDefinedName)
    {
        this.mAlertingManagedElementUserDefinedName = userDefinedName;
    } // setAlertingManagedElementUserDefinedName().

    /**
     * Prints the property names and types.
     */
    public static void printProps()
    {
        // The list is fixed text starting with this class's two properties and is not derived from
        // the fields, so it must be edited by hand when properties change.
        System.out.println("    " + PROP_LIFECYCLEEVENT + "  string");
        System.out.println("    " + PROP_ALERTINGMANAGEDELEMENTUSERDEFINEDNAME + "  string");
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
    } // printProps().

    /**
     * Prints the class definition with its properties.
     */
    public static void main(String[] args)
    {
        // Wraps the printProps output in class braces so the result reads as a class definition.
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    } // main()
} // class IBM_CSLifeCycleIndicationInstance
