/*
 * Represents one CIM IBM_PhysicalPackage object in a form that can be turned into a CIM object
 * path or a full CIM instance. Its two keys are the tag and the creation class name passed to the
 * constructor. All other data is held and written by the CIM_PhysicalPackageInstance parent.
 * toCIMInstance creates an empty instance under this class name and hands it to updateCIMInstance,
 * which leaves the work to the parent, and toString builds that instance in a fixed namespace. The
 * static printProps and main print a text listing of the class's properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_PhysicalPackageInstance
   extends CIM_PhysicalPackageInstance
{

   //----------------------------------------------------
   // instance constructors
   //----------------------------------------------------
   
   public IBM_PhysicalPackageInstance(
      String tag, String creationClassName )
   {
      // Both key values go to the parent, which stores them; toCIMObjectPath later reads them back
      // through getTag and getCreationClassName.
      super( tag, creationClassName );
   }
   
   
   public IBM_PhysicalPackageInstance(
      CIMObjectPath obj )
   {
      // Reading the keys out of the given path is left to the parent constructor.
      super( obj );
   }
   
   
   //----------------------------------------------------
   // implementation of abstract methods
   //----------------------------------------------------
   
   public CIMObjectPath toCIMObjectPath( String nameSpace )
      throws CIMException
   {
      // The path is named for this class rather than the parent CIM class, and the two keys added
      // below are the same two that printProps marks as keys.
      CIMObjectPath path = new CIMObjectPath( IBM_PhysicalPackageInstance.CLASSNAME , nameSpace );
      path.addKey( "Tag", new CIMValue(this.getTag()) );
      path.addKey( "CreationClassName", new CIMValue(this.getCreationClassName()) );
      return path;
   }
   
   
   public String toString()
   {
      try
      {
         // toString always renders in this fixed namespace, whatever namespace the instance is
         // used in elsewhere.
         String nameSpace = "root/ibmsd";
         CIMInstance inst = toCIMInstance( nameSpace, null );
         return inst.toString();
      }
      catch( CIMException e )
      {
         e.printStackTrace();
      }
      // Reached only when building the CIM instance threw, so callers of toString can get null
      // back.
      return null;
   }
   
   
   protected void updateCIMInstance(
      CIMInstance inst, String nameSpace, String[] propNames )
      throws CIMException
   {
   
      // Every property is written by the parent; this override adds none of its own.
      super.updateCIMInstance( inst, nameSpace, propNames );
      
      List pnames = null;
      
      if( propNames != null )
      {
         pnames = Arrays.asList( propNames );
      }
   } // updateCIMInstance()
   
   
   public CIMInstance toCIMInstance( String nameSpace, String[] propNames )
      throws CIMException
   {
      // Starting from an empty instance named for this class means the properties the parent
      // writes land under IBM_PhysicalPackage rather than under the parent's class name.
      CIMInstance inst = new CIMInstance( IBM_PhysicalPackageInstance.CLASSNAME );
      updateCIMInstance( inst, nameSpace, propNames );
      return inst;
   }
   
   /**
    * Return this classe's name
    *
    * @return the name of CIM class to which this CIMInstance corresponds. 
    *
    */
   public String getClassName()
   {
      return IBM_PhysicalPackageInstance.CLASSNAME;
   }
   
   
   //----------------------------------------------------
   // implementation of additional methods
   //----------------------------------------------------
   
   /**
    * This method is used to determine if a CIMObject is a particular CIM Class or
    * one of its subclasses.
    * 
    * @param className
    * @return true if class names match.
    */
   public static boolean isa( String className )
   {
      // Matching ignores case, so for example ibm_physicalpackage returns true here; any other
      // name falls through to the parent's own check.
      if( IBM_PhysicalPackageInstance.CLASSNAME.equalsIgnoreCase(className))
      {
         return true;
      }
      return CIM_PhysicalPackageInstance.isa( className );
      
   }
   
   
   public final static String  CLASSNAME             = "IBM_PhysicalPackage";
   
   public static void printProps()
   {
      // The listing is fixed text and reads no instance, so it has to be kept in step with the
      // class definition by hand.
      System.out.println( "    RemovalConditions  uint16" );
      System.out.println( "    Removable  boolean" );
      System.out.println( "    Replaceable  boolean" );
      System.out.println( "    HotSwappable  boolean" );
      System.out.println( "    Height  real32" );
      System.out.println( "    Depth  real32" );
      System.out.println( "    Width  real32" );
      System.out.println( "    Weight  real32" );
      System.out.println( "    Tag  string  <=========key" );
      System.out.println( "    Description  string" );
      System.out.println( "    CreationClassName  string  <=========key" );
      System.out.println( "    ElementName  string" );
      System.out.println( "    Manufacturer  string" );
      System.out.println( "    Model  string" );
      System.out.println( "    SKU  string" );
      System.out.println( "    SerialNumber  string" );
      System.out.println( "    Version  string" );
      System.out.println( "    PartNumber  string" );
      System.out.println( "    OtherIdentifyingInfo  string" );
      System.out.println( "    PoweredOn  boolean" );
      System.out.println( "    ManufactureDate  datetime" );
      System.out.println( "    VendorEquipmentType  string" );
      System.out.println( "    UserTracking  string" );
      System.out.println( "    CanBeFRUed  boolean" );
      System.out.println( "    InstallDate  datetime" );
      System.out.println( "    Name  string" );
      System.out.println( "    OperationalStatus  uint16[ ]" );
      System.out.println( "    StatusDescriptions  string[ ]" );
      System.out.println( "    Status  string" );
      System.out.println( "    Caption  string" );
   }
   
   public static void main( String[] args )
   {
      // When run on its own, prints the property listing inside a class block as a quick
      // reference.
      System.out.println( "class IBM_PhysicalPackage {" );
      printProps();
      System.out.println( "}" );
      return;
   }

   
}; // class IBM_PhysicalPackageInstance
