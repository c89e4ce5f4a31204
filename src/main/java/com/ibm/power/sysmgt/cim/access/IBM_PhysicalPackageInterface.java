package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Builds IBM_PhysicalPackage instances from lssyscfg system output, one per managed system.
 */
public class IBM_PhysicalPackageInterface
{
   
   private final static String VAL_MANUFACTURER =
      "IBM"; //$NON-NLS-1$
   
   private final static String VAL_DESCRIPTION =
      "A class that represents an IBM Physical Package System.";
   
   private final String mUserName;
   
   //========================================================================
   // constructor
   //========================================================================
   public IBM_PhysicalPackageInterface( String userName )
   {
      mUserName = userName;
   }
   
   
   /**
    * Key-only listing, so only type_model and serial_num are requested to build the MTMS tag.
    */
   public List enumInstanceNames()
   {
      List snList = new LinkedList();
      
      LssyscfgSysCallerIfc sysCaller =
         CommandCallerFactory.newLssyscfgSysCaller();
      
      sysCaller.setUsername( mUserName );
      
      // we just want the important info
      Set attrs = new java.util.HashSet();
      attrs.add( "type_model"  );   //$NON-NLS-1$
      attrs.add( "serial_num"  );   //$NON-NLS-1$
      sysCaller.setAttributes( attrs );
      
      sysCaller.run();
      
      int rc = sysCaller.getReturnCode();
      if( rc != 0 )
      {
         // An lssyscfg failure gives an empty list, not an error.
         return( snList );
      }
      
      List lssysCfgList = sysCaller.getSysBeanList();
      
      for( Iterator it2 = lssysCfgList.iterator(); it2.hasNext(); )
      {
         LssyscfgSysBean cfgBean = (LssyscfgSysBean)it2.next();
         
         IBM_PhysicalPackageInstance cci = makeInstance( cfgBean );
         snList.add( cci );
      } // for
      
      return( snList );
   }
   
   
   public List enumInstances()
   {
      List instanceList = new LinkedList();
      
      LssyscfgSysCallerIfc sysCaller =
         CommandCallerFactory.newLssyscfgSysCaller();
      
      sysCaller.setUsername( mUserName );
      
      // we just want the important info
      Set attrs = new java.util.HashSet();
      attrs.add( "type_model"  );   //$NON-NLS-1$
      attrs.add( "serial_num"  );   //$NON-NLS-1$
      attrs.add( "ipaddr"      );   //$NON-NLS-1$
      attrs.add( "name"        );   //$NON-NLS-1$
      sysCaller.setAttributes( attrs );
      
      sysCaller.run();
      
      int rc = sysCaller.getReturnCode();
      if( rc != 0 )
      {
         return( instanceList );
      }
      
      List lssysCfgList = sysCaller.getSysBeanList();
      
      for( Iterator it2 = lssysCfgList.iterator(); it2.hasNext(); )
      {
         LssyscfgSysBean cfgBean = (LssyscfgSysBean)it2.next();
         
         IBM_PhysicalPackageInstance cci = makeInstance( cfgBean );
         fillInstance( cci, cfgBean );
         
         instanceList.add( cci );
      } // for

      return( instanceList );
   } // enumInstances
   
   
   
   
   public boolean getInstance( IBM_PhysicalPackageInstance instance )
   {
      if( !IBM_PhysicalPackageInstance.CLASSNAME.equals(
         instance.getCreationClassName() ) )
      {
         return( false );
      }
      
      LssyscfgSysCallerIfc sysCaller =
         CommandCallerFactory.newLssyscfgSysCaller();
      
      sysCaller.setUsername( mUserName );
      // The Tag is the MTMS that makeInstance built, so it names the managed system directly.
      sysCaller.setManagedSystem( instance.getTag() );
      
      // we just want the important info
      Set attrs = new java.util.HashSet();
      attrs.add( "type_model"  );   //$NON-NLS-1$
      attrs.add( "serial_num"  );   //$NON-NLS-1$
      attrs.add( "ipaddr"      );   //$NON-NLS-1$
      attrs.add( "name"        );   //$NON-NLS-1$
      sysCaller.setAttributes( attrs );
       
      sysCaller.run();
       
      int rc = sysCaller.getReturnCode();
      if( rc != 0 )
      {
         return( false );
      }
      
      List sysBeans = sysCaller.getSysBeanList();
      // With no systems returned the lookup fails; if several come back, the first one is used.
      if( sysBeans.size() < 1 )
      {
         return( false );
      }
       
      // this will be a pain -- make sure there's only one thing being
      // returned or we won't know which system to choose
      LssyscfgSysBean sysBean = (LssyscfgSysBean)sysBeans.get( 0 );
      
      fillInstance( instance, sysBean );
      
      return( true );
   } // getInstance
   
   
   /**
    * Takes the output and turns it into an instance name
    * 
    * @param sysBean
    * @return a Physical Package Instance
    */
   private IBM_PhysicalPackageInstance makeInstance( LssyscfgSysBean sysBean )
   {
      // The Tag is built from type_model and serial_num, and getInstance passes it back as the
      // managed system.
      String mtms = ProviderUtils.getMtms(
         sysBean.getTypeModel(), sysBean.getSerialNum() );
      
      IBM_PhysicalPackageInstance instance = new IBM_PhysicalPackageInstance(
         mtms, IBM_PhysicalPackageInstance.CLASSNAME );
      
      return( instance );
   } // makeInstance
   
   
   /**
    * Takes the output and turns it into a CIM_PhysicalPackageInstance
    * 
    * @param instance the instance to fill out
    * @param sysBean the data from lssyscfg to fill it out with
    */
   private void fillInstance(
      IBM_PhysicalPackageInstance instance, LssyscfgSysBean sysBean )
   {
      String serialNum = sysBean.getSerialNum();
      String typeModel = sysBean.getTypeModel();
      
      String vendorEquipType;
      String model;
      
      // type and model are separated by a dash
      final char cci_comment = '-';
      
      // Index 0 counts as malformed too, so a leading dash gets no type and no model.
      int commentIndex = typeModel.indexOf( cci_comment );
      
      if( (commentIndex) > 0 )
      {
         vendorEquipType = typeModel.substring( 0, commentIndex );
         // For example, "9117-570" gives type "9117" and model "570".
         model           = typeModel.substring( commentIndex + 1 );
         instance.setVendorEquipmentType( vendorEquipType );
         instance.setModel( model );
      }
      else
      {
         //This is ONLY if we don't have a character in place in type_model
         //And doesn't conform to the CCIN specification
         Log.logSysOut( 
                 "IBM_PhysicalPackageInterface: fillInstance():\n" +
                 "Expected Type-Model format error: " +
                 "=" + typeModel + "\n" );
      }
      
      // These fields are set even when type_model could not be split.
      instance.setSerialNumber( serialNum );
      instance.setManufacturer( VAL_MANUFACTURER );
      instance.setDescription( VAL_DESCRIPTION );
      instance.setName( sysBean.getName() );
      
      //TODO: need version value
   } // fillInstance
   
   
   
}; // class IBM_PhysicalPackageInterface
