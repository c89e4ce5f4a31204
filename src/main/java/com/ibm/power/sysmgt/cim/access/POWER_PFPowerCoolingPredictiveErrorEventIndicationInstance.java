/*
 * Wraps one CIM indication class as a Java object that can emit a CIMInstance or CIMObjectPath
 * with a fixed class name. toCIMInstance creates an empty instance under that name, then
 * updateCIMInstance fills it, relying wholly on the superclass. toString uses that path in the
 * "root/ibmsd" namespace with no property filter. isa, printProps and main use only CLASSNAME and
 * fixed text, so no instance is required.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFPowerCoolingPredictiveErrorEventIndicationInstance
    extends    POWER_HWEventIndicationInstance
{
    public POWER_PFPowerCoolingPredictiveErrorEventIndicationInstance()
    {
	super();
    }

    public POWER_PFPowerCoolingPredictiveErrorEventIndicationInstance(CIMObjectPath objectPath)
    {
	super();
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
	// Only the class name and namespace are placed in the path; no key values are added.
	return new CIMObjectPath("POWER_PFPowerCoolingPredictiveErrorEventIndication", namespace);
    }

    public String toString()
    {
	try {
	    return toCIMInstance("root/ibmsd", null).toString();
	} catch (CIMException e) {
	    e.printStackTrace();
	    // A CIMException is caught, its stack trace printed, and null returned, so toString can
	    // yield null and callers must allow for it.
	    return null;
	}
    }

    protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
				     String[] propertyList) throws CIMException
    {
	// Property values are set only by the superclass; the arguments pass through unchanged, null
	// propertyList included.
	super.updateCIMInstance(cimInstance, namespace, propertyList);
	List propertyFilter = null;
	if (propertyList != null)
	    propertyFilter = Arrays.asList(propertyList);


    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException
    {
	// The literal is identical to CLASSNAME; changing only one would make the instance's class
	// name differ from getClassName.
	CIMInstance instance = new CIMInstance("POWER_PFPowerCoolingPredictiveErrorEventIndication");
	updateCIMInstance(instance, namespace, propertyList);
	return instance;
    }

    public String getClassName()
    {
	return CLASSNAME;
    }

    public static final String CLASSNAME = "POWER_PFPowerCoolingPredictiveErrorEventIndication";

    public static boolean isa(String className)
    {
	// Case does not matter, so "power_pfpowercoolingpredictiveerroreventindication" matches; null
	// fails this test and is handed to the parent check.
	if (CLASSNAME.equalsIgnoreCase(className))
			return true;
	// Every name not matched above gets the parent's isa result.
	return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps()
    {
	// Lines take the form of four spaces, name, two spaces and CIM type, with array types as
	// "string[ ]"; the list is fixed and not drawn from an instance.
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
	// Prints "class <CLASSNAME> {", the lines from printProps, and then "}".
	System.out.println("class " + CLASSNAME + " {");
        printProps();
	System.out.println("}");
    }
}
