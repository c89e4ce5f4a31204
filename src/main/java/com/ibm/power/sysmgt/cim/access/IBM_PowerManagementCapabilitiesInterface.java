/*
 * Serves a single, fixed IBM_PowerManagementCapabilities object whose only key is a constant
 * InstanceID. enumInstanceNames returns it with just the key set. enumInstances and getInstance
 * pass it through fillInstance, which sets the capabilities, supported states, other-capability
 * text and description from static values built once when the class loads. No external command is
 * run, so every call yields the same values.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.LinkedList;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;

public class IBM_PowerManagementCapabilitiesInterface
{
   
   //------------------------------------------------------------
   // CLASS: IBM_PowerManagementCapabilitiesInterface
   //------------------------------------------------------------
   
   
   public static final short VAL_FULL_POWER               = 1;
   public static final short VAL_POWER_SAVE_LOW_POWER_MODE= 2;
   public static final short VAL_POWER_SAVE_STANDBY       = 3;
   public static final short VAL_POWER_SAVE_OTHER         = 4;
   public static final short VAL_POWER_CYCLE              = 5;
   public static final short VAL_POWER_OFF                = 6;
   public static final short VAL_HIBERNATE                = 7;
   public static final short VAL_SOFT_OFF                 = 8;
   

   /**
    * Every instance this class creates uses this one key value, so there is only ever a single
    * object.
    */
   private static final String VAL_INSTANCEID  = "IBM:HMC-P5"; //$NON-NLS-1$
   
   private final String mUserName;
   private String       mName;

   
   public IBM_PowerManagementCapabilitiesInterface( String userName )
   {
      mUserName = userName;
   }
   
   
   public List enumInstanceNames()
   {
      List instList = new LinkedList();
      // Only the key is set here; callers that need property values use enumInstances or
      // getInstance.
      instList.add( makeInstance() );
      return( instList );
   }
   
   
   public List enumInstances()
   {
      List instList = new LinkedList();
      IBM_PowerManagementCapabilitiesInstance iic = makeInstance();
      fillInstance( iic );
      instList.add( iic );
      return( instList );
   }
   
   
   public boolean getInstance(
      IBM_PowerManagementCapabilitiesInstance instance)
   {
      // The class name is compared ignoring case; on a mismatch the instance is left untouched and
      // false is returned.
      if( !IBM_PowerManagementCapabilitiesInstance.CLASSNAME.
           equalsIgnoreCase( instance.getClassName() ) )
      {
         return( false );
      }
   
      fillInstance( instance );
      return( true );
   }
   

   private IBM_PowerManagementCapabilitiesInstance makeInstance()
   {
      IBM_PowerManagementCapabilitiesInstance instance =
         new IBM_PowerManagementCapabilitiesInstance( VAL_INSTANCEID );
      
      return( instance );
   }
   
   
   private void fillInstance(
      IBM_PowerManagementCapabilitiesInstance instance )
   {
      // These are the static lists themselves, not copies, so every filled instance holds the same
      // list objects.
      instance.setPowerStatesSupported( VAL_POWERSTATESSUPPORTED );
      instance.setPowerCapabilities( VAL_POWERCAPABILITIES );
      instance.setOtherPowerCapabilitiesDescriptions(
         VAL_OTHERPOWERCAPABILITIESDESCRIPTION );
      instance.setDescription( VAL_DESCRIPTION );
      
      return;
   } // fillInstance
   
   // turn off the stuff we want hidden
   private static final LinkedList VAL_POWERCAPABILITIES =
      new LinkedList();
      
   /**
    * Static blocks run in textual order when the class loads, so these lists are filled before any
    * instance method can reach fillInstance.
    */
   static
   {
      // Capabilities are added by named constant, standby then other then full power, and that is
      // their order in the resulting array.
      VAL_POWERCAPABILITIES.add(
         new UnsignedInt16(
            ( short )IBM_PowerManagementCapabilitiesInterface.VAL_POWER_SAVE_STANDBY ) );
      VAL_POWERCAPABILITIES.add(
         new UnsignedInt16(
            ( short )IBM_PowerManagementCapabilitiesInterface.VAL_POWER_SAVE_OTHER ) );
      VAL_POWERCAPABILITIES.add(
         new UnsignedInt16(
            ( short )IBM_PowerManagementCapabilitiesInterface.VAL_FULL_POWER ) );
   }
      
   // turn on only the stuff we can and turn off the rest
   private static final LinkedList VAL_POWERSTATESSUPPORTED =
         new LinkedList();

   static
   {
      // These states are raw numbers rather than the VAL_ constants above, and they appear in the
      // array in the order added.
      VAL_POWERSTATESSUPPORTED.add(
         new UnsignedInt16( ( short )0 ) );
      VAL_POWERSTATESSUPPORTED.add(
         new UnsignedInt16( ( short )4 ) );
      VAL_POWERSTATESSUPPORTED.add(
         new UnsignedInt16( ( short )6 ) );
      VAL_POWERSTATESSUPPORTED.add(
         new UnsignedInt16( ( short )32767 ) );
   }
   
   private static final LinkedList VAL_OTHERPOWERCAPABILITIESDESCRIPTION =
      new LinkedList();
      
   static
   {
      // The single description entry is a string, which matches the string[] type of the property.
      VAL_OTHERPOWERCAPABILITIESDESCRIPTION.add( new String( "Boot to OpenFirmware" ) );         //$NON-NLS-1$
   }   
   
   private final static String VAL_DESCRIPTION =
   "A class that represents an IBM_PowerManagementCapabilities.";

   
}; // class IBM_PowerManagementCapabilitiesInterface
