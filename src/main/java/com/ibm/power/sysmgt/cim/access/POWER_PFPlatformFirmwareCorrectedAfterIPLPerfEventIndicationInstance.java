/*
 * Turns one hardware event indication type into a CIM instance: toCIMInstance creates an empty
 * CIMInstance named by CLASSNAME and passes it to updateCIMInstance, where the
 * POWER_HWEventIndicationInstance superclass fills in the properties, as this class sets none of
 * its own. toString runs that path in the root/ibmsd namespace, and isa checks this class name
 * before asking the superclass. printProps and main only print the inherited property names and
 * types.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndicationInstance extends POWER_HWEventIndicationInstance {
    //CIMClass=POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndication

    public final static String CLASSNAME="POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndication";

    public POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndicationInstance() {
    }

    public POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath path) {
    }

    /**
     * The path holds only the class name and namespace, with no key bindings, so it is the same
     * for every instance of this class in a given namespace.
     */
    public CIMObjectPath toCIMObjectPath(String ns)
        throws CIMException
    {
        return new CIMObjectPath(CLASSNAME,ns);
    }

    /**
     * If building the instance throws a CIMException, the stack trace is printed and null is
     * returned, so callers must allow for a null string.
     */
    public String toString() {
        String result = null;
        try {
            result = toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
            e.printStackTrace();
        }
        return result;
    }

	protected void updateCIMInstance(CIMInstance ci, String ns, String[] propertyList)
	    throws CIMException
	{
		// Every property value is written by the superclass call; this override adds no property
		// of its own.
		super.updateCIMInstance(ci, ns, propertyList);
		List properties = (propertyList!=null) ?  Arrays.asList(propertyList) : null;

	}

	public CIMInstance toCIMInstance(String ns, String[] propertyList)
	    throws CIMException
	{
		// A new CIMInstance is made on each call, so two calls never return the same object.
		CIMInstance ci = new CIMInstance(CLASSNAME);

		updateCIMInstance(ci, ns, propertyList);

		return ci;

	}

	public String getClassName()
	{
		return CLASSNAME;
	}

	/** True if the given class name is this class or one of its superclasses. */
    public static boolean isa(String className)
    {
        // The match ignores case, so the class name in all lower case also returns true; any other
        // name falls through to the superclass check.
        if(CLASSNAME.equalsIgnoreCase(className)) return true;
        return POWER_HWEventIndicationInstance.isa(className);
    }



	/**
	 * Prints the 42 inherited property names, each followed by two spaces and its CIM type, one
	 * per line; arrays show as string[ ].
	 */
	public static void printProps() {
	    System.out.println("    POWER_AdditionalWords"+"  string");
	    System.out.println("    POWER_Category"+"  string");
	    System.out.println("    POWER_FRU"+"  string");
	    System.out.println("    POWER_SRC_SRN"+"  string");
	    System.out.println("    POWER_FailureCause"+"  string");
	    System.out.println("    Serviceability_Status"+"  uint16");
	    System.out.println("    Serviceability_OriginCategory"+"  uint16");
	    System.out.println("    Serviceability_SymptomString"+"  string");
	    System.out.println("    Serviceability_SpareNotesArea"+"  string");
	    System.out.println("    Serviceability_ServiceReferenceTime"+"  datetime");
	    System.out.println("    UniqueSystemID"+"  string");
	    System.out.println("    Type"+"  string");
	    System.out.println("    Model"+"  string");
	    System.out.println("    SerialNumber"+"  string");
	    System.out.println("    LPARID"+"  string");
	    System.out.println("    UUID"+"  string");
	    System.out.println("    SenderUUID"+"  string");
	    System.out.println("    Description"+"  string");
	    System.out.println("    AlertingManagedElement"+"  string");
	    System.out.println("    AlertingElementFormat"+"  uint16");
	    System.out.println("    OtherAlertingElementFormat"+"  string");
	    System.out.println("    AlertType"+"  uint16");
	    System.out.println("    OtherAlertType"+"  string");
	    System.out.println("    PerceivedSeverity"+"  uint16");
	    System.out.println("    ProbableCause"+"  uint16");
	    System.out.println("    ProbableCauseDescription"+"  string");
	    System.out.println("    Trending"+"  uint16");
	    System.out.println("    RecommendedActions"+"  string[ ]");
	    System.out.println("    EventID"+"  string");
	    System.out.println("    EventTime"+"  datetime");
	    System.out.println("    SystemCreationClassName"+"  string");
	    System.out.println("    SystemName"+"  string");
	    System.out.println("    ProviderName"+"  string");
	    System.out.println("    OwningEntity"+"  string");
	    System.out.println("    MessageID"+"  string");
	    System.out.println("    Message"+"  string");
	    System.out.println("    MessageArguments"+"  string[ ]");
	    System.out.println("    IndicationIdentifier"+"  string");
	    System.out.println("    CorrelatedIndications"+"  string[ ]");
	    System.out.println("    IndicationTime"+"  datetime");
	    System.out.println("    OtherSeverity"+"  string");
	    System.out.println("    IndicationFilterName"+"  string");
	}
	/**
	 * Prints the CIM class name and an opening brace, then the property lines, then a closing
	 * brace; args are not read.
	 */
	public static void main(String[] args) {
	    System.out.println("class POWER_PFPlatformFirmwareCorrectedAfterIPLPerfEventIndication {");
	    printProps();
	    System.out.println("}");
	}

  }
