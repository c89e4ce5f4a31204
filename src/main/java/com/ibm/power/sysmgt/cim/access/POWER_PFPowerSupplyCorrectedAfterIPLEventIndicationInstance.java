/*
 * Gives one CIM indication class a Java form that can build a CIMInstance or CIMObjectPath under a
 * fixed class name. toCIMInstance starts an empty instance with that name and passes it to
 * updateCIMInstance, which fills it only through the superclass. toString runs the same steps in
 * the "root/ibmsd" namespace with no property filter. isa, printProps and main rely only on
 * CLASSNAME and fixed text, so no instance is involved.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFPowerSupplyCorrectedAfterIPLEventIndicationInstance
    extends    POWER_HWEventIndicationInstance
{
    public POWER_PFPowerSupplyCorrectedAfterIPLEventIndicationInstance()
    {
	super();
    }

    public POWER_PFPowerSupplyCorrectedAfterIPLEventIndicationInstance(CIMObjectPath objectPath)
    {
	super();
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
	// The path contains just the class name and namespace; no key bindings are included.
	return new CIMObjectPath("POWER_PFPowerSupplyCorrectedAfterIPLEventIndication", namespace);
    }

    public String toString()
    {
	try {
	    return toCIMInstance("root/ibmsd", null).toString();
	} catch (CIMException e) {
	    e.printStackTrace();
	    // A CIMException is swallowed after printing its stack trace and null is returned, so
	    // toString callers must handle null.
	    return null;
	}
    }

    protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
				     String[] propertyList) throws CIMException
    {
	// The superclass sets every property value; namespace and propertyList are passed through as
	// given, even if null.
	super.updateCIMInstance(cimInstance, namespace, propertyList);
	List propertyFilter = null;
	if (propertyList != null)
	    propertyFilter = Arrays.asList(propertyList);


    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException
    {
	// This literal repeats CLASSNAME; if only one is edited, the built instance and getClassName
	// will name different classes.
	CIMInstance instance = new CIMInstance("POWER_PFPowerSupplyCorrectedAfterIPLEventIndication");
	updateCIMInstance(instance, namespace, propertyList);
	return instance;
    }

    public String getClassName()
    {
	return CLASSNAME;
    }

    public static final String CLASSNAME = "POWER_PFPowerSupplyCorrectedAfterIPLEventIndication";

    public static boolean isa(String className)
    {
	// The match ignores case, so "power_pfpowersupplycorrectedafteripleventindication" returns
	// true; a null name does not match and falls to the parent.
	if (CLASSNAME.equalsIgnoreCase(className))
			return true;
	// For any other name the parent's isa result is returned.
	return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps()
    {
	// Each line is four spaces, the property name, two spaces and its CIM type, with arrays as
	// "string[ ]"; this is fixed text, not read from an instance.
	System.out.println("    POWER_AdditionalWords  string");
	System.out.println("    POWER_Category  string");
	System.out.println("    POWER_FRU  string");
	System.out.println("    POWER_SRC_SRN  string");
	System.out.println("    POWER_FailureCause  string");
	System.out.println("    Serviceability_Status  uint16");
	System.out.println("    Serviceability_OriginCategory  uint16");
	System.out.println("    Serviceability_SymptomString  string");
	System.out.println("    Serviceability_SpareNotesArea  string");
	System.out.println("    Serviceability_ServiceReferenceTime  datetime");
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
	System.out.println("    OwningEntity  string");
	System.out.println("    MessageID  string");
	System.out.println("    Message  string");
	System.out.println("    MessageArguments  string[ ]");
	System.out.println("    IndicationIdentifier  string");
	System.out.println("    CorrelatedIndications  string[ ]");
	System.out.println("    IndicationTime  datetime");
	System.out.println("    OtherSeverity  string");
	System.out.println("    IndicationFilterName  string");
    }

    public static void main(String[] args)
    {
	// Output is "class <CLASSNAME> {", the property lines from printProps, then a closing brace.
	System.out.println("class " + CLASSNAME + " {");
        printProps();
	System.out.println("}");
    }
}
