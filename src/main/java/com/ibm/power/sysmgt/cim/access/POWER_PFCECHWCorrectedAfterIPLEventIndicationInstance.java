/*
 * Represents one concrete CIM indication class whose name is fixed in CLASSNAME. All property
 * values, and their transfer into a CIMInstance, come from POWER_HWEventIndicationInstance; this
 * class supplies only the class name, the object path and the type test. toCIMInstance creates an
 * empty CIMInstance of the class and lets updateCIMInstance fill it, and toString renders that
 * result for the root/ibmsd namespace. main prints each property name with its CIM type.
 */
package com.ibm.power.sysmgt.cim.access;

import java.io.PrintStream;
import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

public class POWER_PFCECHWCorrectedAfterIPLEventIndicationInstance extends POWER_HWEventIndicationInstance
{
	/**
	 * This is the name POWER_HWEventIndicationInterface derives for subsystem group 80 with
	 * severity 0x22, and it is how makeInstance finds this class by reflection.
	 */
	public static final String CLASSNAME = "POWER_PFCECHWCorrectedAfterIPLEventIndication";

	public POWER_PFCECHWCorrectedAfterIPLEventIndicationInstance() { super();
}
    /**
     * The path is ignored; the body implicitly runs the superclass's no-argument constructor, so
     * the result matches the default constructor.
     */
    public POWER_PFCECHWCorrectedAfterIPLEventIndicationInstance(CIMObjectPath cop) { }
    /**
     * The path carries only the class name and namespace, with no key properties.
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
        throws org.pegasus.jmpi.CIMException
    {
        return new CIMObjectPath(CLASSNAME, namespace);
    }

    /**
     * Rendering uses the root/ibmsd namespace and null attributes; on a CIMException the stack
     * trace is printed and null is returned instead of text.
     */
    public String toString() {
        try
        {
            return toCIMInstance("root/ibmsd", null).toString();
        }
        catch (org.pegasus.jmpi.CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] attributes)
        throws org.pegasus.jmpi.CIMException
    {
        // Every property is written by the superclass; this class adds none of its own.
        super.updateCIMInstance(instance, namespace, attributes);


        if (attributes != null)
        {
            Arrays.asList(attributes);
        }

    }
    /**
     * Attributes pass straight through to updateCIMInstance, so the superclass handles any
     * selection they make.
     */
    public CIMInstance toCIMInstance(String namespace, String[] attributes)
        throws org.pegasus.jmpi.CIMException
    {
        // always provide a class name.
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, namespace, attributes);
        return ci;
    }
    public String getClassName() { return CLASSNAME; }

    /**
     * Matching ignores case, so the all-lowercase class name also returns true; any other name is
     * checked against the superclass.
     */
    public static boolean isa(String cn) {
        if (CLASSNAME.equalsIgnoreCase(cn))
            return true;
        return POWER_HWEventIndicationInstance.isa(cn);
    }

    /**
     * Each line is four spaces, the property name, two spaces and its CIM type, with arrays
     * written as string[ ].
     */
    public static void printProps(){
        PrintStream os = System.out;
        String prop = null, ind = "    ";
        prop = "POWER_AdditionalWords";
        os.println(ind+prop+"  "+"string");
        prop = "POWER_Category";
        os.println(ind+prop+"  "+"string");
        prop = "POWER_FRU";
        os.println(ind+prop+"  "+"string");
        prop = "POWER_SRC_SRN";
        os.println(ind+prop+"  "+"string");
        prop = "POWER_FailureCause";
        os.println(ind+prop+"  "+"string");
        prop = "Serviceability_Status";
        os.println(ind+prop+"  "+"uint16");
        prop = "Serviceability_OriginCategory";
        os.println(ind+prop+"  "+"uint16");
        prop = "Serviceability_SymptomString";
        os.println(ind+prop+"  "+"string");
        prop = "Serviceability_SpareNotesArea";
        os.println(ind+prop+"  "+"string");
        prop = "Serviceability_ServiceReferenceTime";
        os.println(ind+prop+"  "+"datetime");
        prop = "UniqueSystemID";
        os.println(ind+prop+"  "+"string");
        prop = "Type";
        os.println(ind+prop+"  "+"string");
        prop = "Model";
        os.println(ind+prop+"  "+"string");
        prop = "SerialNumber";
        os.println(ind+prop+"  "+"string");
        prop = "LPARID";
        os.println(ind+prop+"  "+"string");
        prop = "UUID";
        os.println(ind+prop+"  "+"string");
        prop = "SenderUUID";
        os.println(ind+prop+"  "+"string");
        prop = "Description";
        os.println(ind+prop+"  "+"string");
        prop = "AlertingManagedElement";
        os.println(ind+prop+"  "+"string");
        prop = "AlertingElementFormat";
        os.println(ind+prop+"  "+"uint16");
        prop = "OtherAlertingElementFormat";
        os.println(ind+prop+"  "+"string");
        prop = "AlertType";
        os.println(ind+prop+"  "+"uint16");
        prop = "OtherAlertType";
        os.println(ind+prop+"  "+"string");
        prop = "PerceivedSeverity";
        os.println(ind+prop+"  "+"uint16");
        prop = "ProbableCause";
        os.println(ind+prop+"  "+"uint16");
        prop = "ProbableCauseDescription";
        os.println(ind+prop+"  "+"string");
        prop = "Trending";
        os.println(ind+prop+"  "+"uint16");
        prop = "RecommendedActions";
        os.println(ind+prop+"  "+"string[ ]");
        prop = "EventID";
        os.println(ind+prop+"  "+"string");
        prop = "EventTime";
        os.println(ind+prop+"  "+"datetime");
        prop = "SystemCreationClassName";
        os.println(ind+prop+"  "+"string");
        prop = "SystemName";
        os.println(ind+prop+"  "+"string");
        prop = "ProviderName";
        os.println(ind+prop+"  "+"string");
        prop = "OwningEntity";
        os.println(ind+prop+"  "+"string");
        prop = "MessageID";
        os.println(ind+prop+"  "+"string");
        prop = "Message";
        os.println(ind+prop+"  "+"string");
        prop = "MessageArguments";
        os.println(ind+prop+"  "+"string[ ]");
        prop = "IndicationIdentifier";
        os.println(ind+prop+"  "+"string");
        prop = "CorrelatedIndications";
        os.println(ind+prop+"  "+"string[ ]");
        prop = "IndicationTime";
        os.println(ind+prop+"  "+"datetime");
        prop = "OtherSeverity";
        os.println(ind+prop+"  "+"string");
        prop = "IndicationFilterName";
        os.println(ind+prop+"  "+"string");
    } 

    /**
     * Wraps the printProps output in a class header and a closing brace.
     */
    public static void main (String args[]) {
        PrintStream os = System.out;
        os.println("class POWER_PFCECHWCorrectedAfterIPLEventIndication {");
        printProps();
        os.println("}");
    }

}
