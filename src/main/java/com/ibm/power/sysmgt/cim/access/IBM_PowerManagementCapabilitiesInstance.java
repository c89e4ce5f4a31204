/*
 * Holds one CIM IBM_PowerManagementCapabilities object, keyed only by InstanceID, and adds a
 * PowerStatesSupported list to what its CIM parent keeps. The list comes in through
 * setPowerStatesSupported. toCIMInstance then creates an empty instance under this class name, and
 * updateCIMInstance lets the parent write its properties before adding PowerStatesSupported when
 * it is set and requested. toCIMObjectPath builds the matching lookup path from the same key, and
 * toString renders the full instance in a fixed namespace.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_PowerManagementCapabilitiesInstance
   extends CIM_PowerManagementCapabilitiesInstance
{

   //----------------------------------------------------
   // instance constructors
   //----------------------------------------------------
   
   public IBM_PowerManagementCapabilitiesInstance(
      String instanceID )
   {
      // The InstanceID is the sole key; the parent stores it and toCIMObjectPath reads it back.
      super( instanceID );
   }
   
   
   public IBM_PowerManagementCapabilitiesInstance(
      CIMObjectPath obj )
   {
      super( obj );
   }
   
   
   //----------------------------------------------------
   // implementation of abstract methods
   //----------------------------------------------------
   
   public CIMObjectPath toCIMObjectPath( String nameSpace )
      throws CIMException
   {
      CIMObjectPath path = new CIMObjectPath(
         IBM_PowerManagementCapabilitiesInstance.CLASSNAME, nameSpace );
      
      // InstanceID is the only key, so two objects with equal IDs resolve to the same CIM object
      // path.
      path.addKey( "InstanceID",
         new CIMValue( this.getInstanceID() ) );
      
      return path;
   }
   
   
   /**
    * 
    * @see java.lang.Object#toString()
    */
   public String toString()
   {
      try
      {
         // The namespace is fixed here regardless of where the instance is otherwise used.
         String nameSpace = "root/ibmsd";
         CIMInstance inst = toCIMInstance( nameSpace, null );
         return inst.toString();
      }
      catch( CIMException e )
      {
         e.printStackTrace();
      }
      // Reached only when building the instance threw, so toString can return null.
      return null;
   }
   
   
   protected void updateCIMInstance(
      CIMInstance inst, String nameSpace, String[] propNames )
      throws CIMException
   {
      // The parent runs first, so this class's own property is added after whatever the parent
      // wrote.
      super.updateCIMInstance( inst, nameSpace, propNames );
      
      List pnames = null;
      
      if( propNames != null )
      {
         pnames = Arrays.asList( propNames );
      }
      
      // only set the property if it has a value and was requested
      
      if( mPowerStatesSupported != null )
      {
         // A null propNames means no filter, and checking it first keeps pnames, which is null in
         // that case, from being dereferenced. List.contains matches the name exactly, case
         // included; for example, propNames of {"InstanceID"} leaves PowerStatesSupported off the
         // instance.
         if( ( propNames == null   ) ||
            ( pnames.contains( IBM_PowerManagementCapabilitiesInstance.
               PROP_POWERSTATESSUPPORTED ) ) )
         {
            // The list is copied into a new Vector for the CIM value, so changing the held list
            // later doesn't alter an instance already built.
            inst.setProperty(
               IBM_PowerManagementCapabilitiesInstance.
                  PROP_POWERSTATESSUPPORTED,
               new CIMValue( new Vector( mPowerStatesSupported ) ) );
         }
      }
   } // updateCIMInstance()
   
   
   public CIMInstance toCIMInstance( String nameSpace, String[] propNames )
      throws CIMException
   {
      CIMInstance inst = new CIMInstance(
         IBM_PowerManagementCapabilitiesInstance.CLASSNAME );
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
      return IBM_PowerManagementCapabilitiesInstance.CLASSNAME;
   }
   
   
   //----------------------------------------------------
   // implementation of additional methods
   //----------------------------------------------------
   
   /**
    * This method is used to determine if a CIMObject is a particular 
    * CIM Class or one of its subclasses.
    * 
    * @param className
    * @return true if class names match.
    */
   public static boolean isa( String className )
   {
      // Matching ignores case; any other name is passed to the parent's check.
      if( IBM_PowerManagementCapabilitiesInstance.CLASSNAME.
             equalsIgnoreCase( className ) )
      {
         return true;
      }
      
      return CIM_PowerManagementCapabilitiesInstance.isa( className );
   }
   
   
   public List getPowerStatesSupported()
   {
      return mPowerStatesSupported;
   }

   
   public void setPowerStatesSupported( List powerstatessupported )
   {
      // Stores the reference as given rather than a copy; null makes updateCIMInstance skip the
      // property.
      mPowerStatesSupported = powerstatessupported;
   }
   
   
   public final static String  CLASSNAME             = 
      "IBM_PowerManagementCapabilities";
   
   public final static String PROP_POWERSTATESSUPPORTED  = 
      "PowerStatesSupported";
   
   
   /**
    * Null until set; the interface fills it with UnsignedInt16 elements, which matches the
    * uint16[] type that printProps lists.
    */
   private List mPowerStatesSupported;
   
   public static void printProps()
   {
      System.out.println( "    PowerCapabilities  uint16[ ]" );
      System.out.println( "    PowerStatesSupported  uint16[ ]" );
      System.out.println( "    OtherPowerCapabilitiesDescriptions  " +
         "string[ ]" );
      System.out.println( "    InstanceID  string  <=========key" );
      System.out.println( "    ElementName  string" );
      System.out.println( "    Caption  string" );
      System.out.println( "    Description  string" );
   }
   
   public static void main( String[] args )
   {
      // Prints the property listing inside a class block headed by CLASSNAME.
      System.out.println( "class " + CLASSNAME + " {" );
      printProps();
      System.out.println( "}" );
   }

}
