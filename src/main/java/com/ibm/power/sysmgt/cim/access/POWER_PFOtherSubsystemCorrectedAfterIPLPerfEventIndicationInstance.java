/*
 * Maps one CIM indication class name onto JMPI CIMInstance and CIMObjectPath objects and adds no
 * properties of its own to the hardware event indication parent. toCIMInstance creates an instance
 * named by CLASSNAME and passes it to updateCIMInstance, which lets the parent fill it. toString
 * runs that same path with a fixed namespace. The static isa, printProps and main need no object:
 * isa tests class names up the hierarchy, and main prints the property list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Represents the CIM class POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndication.
 */
public class POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndicationInstance
    extends POWER_HWEventIndicationInstance
{
    /**
     * Used as the class name by toCIMObjectPath, toCIMInstance and getClassName, and as the match
     * string in isa, so changing it moves all four together; the literal printed in main must be
     * kept in step by hand.
     */
    public static final String CLASSNAME =
        "POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndication";


    /**
    * Constructor.  This creates an empty instance object.  
    */
    public POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndicationInstance() {
    }

    /**
    * Constructor.  This creates an empty instance object;
    * the given instance path is ignored.
    *@param path the instance path (unused)
    */
    public POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath path) 
    {
    }


    /**
    *  Creates a CIMObjectPath for this class.
    *  @return CIMObjectPath that corresponds to this class
    *  @param namespace  the namespace that will be used to 
    *         generate the object path
    *  @exception  CIMException  if an error occurs
    */
    public CIMObjectPath toCIMObjectPath(String namespace)
        throws CIMException
    {
        // No key properties are added, so the path names the class and namespace rather than one
        // particular instance.
        CIMObjectPath op =
            new CIMObjectPath(CLASSNAME, namespace);
        return op;
    }

    /**
     * Builds a complete instance in the fixed namespace root/ibmsd with a null property list,
     * which asks for all properties.
     */
    public String toString()
    {
        // On CIMException the stack trace goes to standard error and null is returned, so callers
        // that log or concatenate the result must allow for null.
        try {
            return toCIMInstance("root/ibmsd", null).toString();
        } catch (CIMException e) {
              e.printStackTrace();
        }
        return null;
    }

    /**
    *  Sets the properties in the supplied CIMInstance.
    *  This class adds no properties beyond those set by
    *  the superclass.
    *@param instance the instance to fill
    *@param namespace the namespace
    *@param plist the requested property names, or null for all
    * @exception  CIMException  if an error occurs
    */
    protected void updateCIMInstance(
         CIMInstance instance,
         String namespace,
         String[] plist)
        throws CIMException
    {
        // Every property value comes from the parent; namespace and plist are passed on unchanged,
        // so any filtering by plist is whatever the parent does.
        super.updateCIMInstance(instance, namespace, plist);
        Object value = null;
        List pl = null;
        if (plist != null)
            pl = Arrays.asList(plist);
    }

    /**
     * Each call creates a new CIMInstance, so separate callers never receive the same object.
     */
    public CIMInstance toCIMInstance(
         String namespace,
         String[] plist)
        throws CIMException
    {
        CIMInstance instance =
            new CIMInstance(CLASSNAME);
        // updateCIMInstance is an overridable instance method, so this reaches the most derived
        // override, which here only delegates to the parent.
        updateCIMInstance(instance, namespace, plist);
        return instance;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }
 
    /**
     * The comparison ignores case, so "power_pfothersubsystemcorrectedafteriplperfeventindication"
     * returns true. Any other name, including null (equalsIgnoreCase gives false), is decided by
     * the parent's static isa.
     */
    public static boolean isa(String className)
    {
        if (CLASSNAME.equalsIgnoreCase(className))
            return true;
        else
            return POWER_HWEventIndicationInstance.isa(className);
    }


    /**
     * Prints 42 property names, one per line, each indented four spaces and followed by two spaces
     * and its CIM type, with arrays written as "string[ ]". Nothing is read from an instance, so
     * the list must be edited by hand when the class's properties change.
     */
    public static void printProps() {
        System.out.println("    POWER_AdditionalWords" + "  " + "string");
        System.out.println("    POWER_Category" + "  " + "string");
        System.out.println("    POWER_FRU" + "  " + "string");
        System.out.println("    POWER_SRC_SRN" + "  " + "string");
        System.out.println("    POWER_FailureCause" + "  " + "string");
        System.out.println("    Serviceability_Status" + "  " + "uint16");
        System.out.println("    Serviceability_OriginCategory" + "  " + "uint16");
        System.out.println("    Serviceability_SymptomString" + "  " + "string");
        System.out.println("    Serviceability_SpareNotesArea" + "  " + "string");
        System.out.println("    Serviceability_ServiceReferenceTime" + "  " + "datetime");
        System.out.println("    UniqueSystemID" + "  " + "string");
        System.out.println("    Type" + "  " + "string");
        System.out.println("    Model" + "  " + "string");
        System.out.println("    SerialNumber" + "  " + "string");
        System.out.println("    LPARID" + "  " + "string");
        System.out.println("    UUID" + "  " + "string");
        System.out.println("    SenderUUID" + "  " + "string");
        System.out.println("    Description" + "  " + "string");
        System.out.println("    AlertingManagedElement" + "  " + "string");
        System.out.println("    AlertingElementFormat" + "  " + "uint16");
        System.out.println("    OtherAlertingElementFormat" + "  " + "string");
        System.out.println("    AlertType" + "  " + "uint16");
        System.out.println("    OtherAlertType" + "  " + "string");
        System.out.println("    PerceivedSeverity" + "  " + "uint16");
        System.out.println("    ProbableCause" + "  " + "uint16");
        System.out.println("    ProbableCauseDescription" + "  " + "string");
        System.out.println("    Trending" + "  " + "uint16");
        System.out.println("    RecommendedActions" + "  " + "string[ ]");
        System.out.println("    EventID" + "  " + "string");
        System.out.println("    EventTime" + "  " + "datetime");
        System.out.println("    SystemCreationClassName" + "  " + "string");
        System.out.println("    SystemName" + "  " + "string");
        System.out.println("    ProviderName" + "  " + "string");
        System.out.println("    OwningEntity" + "  " + "string");
        System.out.println("    MessageID" + "  " + "string");
        System.out.println("    Message" + "  " + "string");
        System.out.println("    MessageArguments" + "  " + "string[ ]");
        System.out.println("    IndicationIdentifier" + "  " + "string");
        System.out.println("    CorrelatedIndications" + "  " + "string[ ]");
        System.out.println("    IndicationTime" + "  " + "datetime");
        System.out.println("    OtherSeverity" + "  " + "string");
        System.out.println("    IndicationFilterName" + "  " + "string");
    }

    /**
     * Wraps printProps's output in a "class ... {" line and a closing brace; the arguments are
     * ignored.
     */
    public static void main(String[] args) {
        System.out.println("class POWER_PFOtherSubsystemCorrectedAfterIPLPerfEventIndication {");
        printProps();
        System.out.println("}");
    }
}
