/*
 * Models one CIM indication class as a Java object that can render itself as a CIMInstance or
 * CIMObjectPath under a fixed class name. toCIMInstance creates an empty instance with that name
 * and passes it to updateCIMInstance, which fills it only through the superclass. toString takes
 * that same path in the "root/ibmsd" namespace with no property filter. isa, printProps and main
 * rely only on the static CLASSNAME and fixed text, so they need no instance.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndicationInstance
    extends    POWER_HWEventIndicationInstance
{
    public POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndicationInstance()
    {
	super();
    }

    public POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath objectPath)
    {
	super();
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
    {
	// The path holds only the class name and namespace; no key properties are added to it here.
	return new CIMObjectPath("POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndication", namespace);
    }

    public String toString()
    {
	try {
	    return toCIMInstance("root/ibmsd", null).toString();
	} catch (CIMException e) {
	    e.printStackTrace();
	    // A CIMException is printed to standard error and not rethrown, so toString returns null
	    // and callers must be ready for that.
	    return null;
	}
    }

    protected void updateCIMInstance(CIMInstance cimInstance, String namespace,
				     String[] propertyList) throws CIMException
    {
	// Every property value comes from the superclass; namespace and propertyList pass through
	// unchanged, even when null.
	super.updateCIMInstance(cimInstance, namespace, propertyList);
	List propertyFilter = null;
	if (propertyList != null)
	    propertyFilter = Arrays.asList(propertyList);


    }

    public CIMInstance toCIMInstance(String namespace, String[] propertyList) throws CIMException
    {
	// This literal has the same text as CLASSNAME, so changing one without the other would make
	// getClassName and the built instance disagree.
	CIMInstance instance = new CIMInstance("POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndication");
	updateCIMInstance(instance, namespace, propertyList);
	return instance;
    }

    public String getClassName()
    {
	return CLASSNAME;
    }

    public static final String CLASSNAME = "POWER_PFPowerCoolingCorrectedAfterIPLPerfEventIndication";

    public static boolean isa(String className)
    {
	// Case is ignored, so "power_pfpowercoolingcorrectedafteriplperfeventindication" matches; a
	// null name fails this test and goes on to the parent check.
	if (CLASSNAME.equalsIgnoreCase(className))
			return true;
	// For any name not matched above, the result is whatever the parent's isa returns.
	return POWER_HWEventIndicationInstance.isa(className);
    }

    public static void printProps()
    {
	// Each line is four spaces, the property name, two spaces and its CIM type, with arrays
	// written as "string[ ]"; this is fixed text, not read from an instance.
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
	// The output is "class <CLASSNAME> {", then one line per property from printProps, then a
	// closing brace.
	System.out.println("class " + CLASSNAME + " {");
        printProps();
	System.out.println("}");
    }
}
