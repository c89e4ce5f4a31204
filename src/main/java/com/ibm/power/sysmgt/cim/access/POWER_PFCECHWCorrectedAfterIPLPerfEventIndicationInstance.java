package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * classname - POWER_PFCECHWCorrectedAfterIPLPerfEventIndication
 *
 */
public class POWER_PFCECHWCorrectedAfterIPLPerfEventIndicationInstance extends POWER_HWEventIndicationInstance
{
   /**
    * The exact CIM class name. It is used for new instances, object paths, isa and the header
    * printed by main, so renaming it changes all four together.
    */
   public static final String CLASSNAME = "POWER_PFCECHWCorrectedAfterIPLPerfEventIndication";

   /**
    * Default constructor
    *
    */
   public POWER_PFCECHWCorrectedAfterIPLPerfEventIndicationInstance()
   {
      super();
   }
   
   /**
    * Construct from instance object path
    *
    *
    * @param path ObjectPath to use for the construction
    *
    */
   public POWER_PFCECHWCorrectedAfterIPLPerfEventIndicationInstance(CIMObjectPath path)
   {
      super();
   }
   
   /**
    * convert  to an CIMObjectPath
    *
    *
    * @param namespace  associated namespace name
    *
    * @return CIMObjectPath
    * @throws CIMException 
    */
   public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException
   {
      // The path carries only the class name and namespace, with no key properties. Every instance of
      // this class therefore yields the same path for a given namespace.
      CIMObjectPath path = new CIMObjectPath(CLASSNAME,namespace);
      
      return path;
   }
   
   public String toString() 
   {   
      try {
	      // The namespace is fixed here and null asks for all properties. The namespace reaches
	      // updateCIMInstance as its namespace name argument, as toCIMInstance passes it through.
	      CIMInstance c = this.toCIMInstance("root/ibmsd",null);
	      return c.toString();
      } catch (CIMException e) {
    	  e.printStackTrace();
      }
      // Reached only when building the instance throws. Callers of toString must allow a null
      // result; the stack trace goes to standard error.
      return null;
   }

    /**
     * update a CIM instance's properties 
     *
     * @param cimInstance The instance that will be updated
     * @param namespace The associated namespace name
     * @param property_list is the list of property names to use, or null
     */
   protected void updateCIMInstance(CIMInstance cimInstance, String namespace, String[] property_list) throws CIMException{
      // All properties come from the parent class; this class adds none of its own. The parent
      // receives property_list unchanged, so any filtering happens there.
      super.updateCIMInstance(cimInstance, namespace, property_list);
      Object value = null;
      if (property_list != null)
      {
         Arrays.asList(property_list);
      }
   }
   
   /**
    * Convert to an CIMInstance object
    *
    * @param ns name space to use for the returned CIMInstance
    *
    * @return CIMInstance
    * @throws CIMException 
    */
   public CIMInstance toCIMInstance(String ns, String[] property_list) throws CIMException
   {
      // A fresh instance on every call, so callers may change the result without affecting later
      // calls.
      CIMInstance i = new CIMInstance(CLASSNAME);
      // ns is handed over as the associated namespace name argument. Whatever the parent does with that
      // name is therefore done with the namespace here.
      updateCIMInstance(i, ns, property_list);
      return i;
   }

   public String getClassName() {
   		return CLASSNAME;
   }
   
   /**
    * isa of class POWER_PFCECHWCorrectedAfterIPLPerfEventIndication
    *
    */
   public static boolean isa(String classname)
   {
      // The match ignores case, so "power_pfcechwcorrectedafteriplperfeventindication" is
      // accepted. A null name gives false at this step rather than throwing.
      if (CLASSNAME.equalsIgnoreCase(classname) == true)
      {
         return true;
      }
      else if (POWER_HWEventIndicationInstance.isa(classname) == true)
      {
          return true;
      }
      // Reached only when neither this class nor the parent chain claims the name.
      return false;
   }
  public static void printProps()
  {
  	// Lists the inherited properties as name and CIM type, in a fixed order. It only prints and
  	// reads no instance state, so it must be edited by hand if the parent's properties change.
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
       // Prints a class outline: this header, one indented line per property, then a closing
       // brace.
       System.out.println("class POWER_PFCECHWCorrectedAfterIPLPerfEventIndication {");
       printProps();
       System.out.println("}");
   }
}
