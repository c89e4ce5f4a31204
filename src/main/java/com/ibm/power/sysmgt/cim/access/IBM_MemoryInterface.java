package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemLparBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * CIM provider for IBM_Memory: one instance per managed system and one per partition on it, with
 * sizes taken from lshwres output.
 */
public class IBM_MemoryInterface
{

   //------------------------------------------------------------
   // CLASS: IBM_MemoryInterface
   //------------------------------------------------------------
   
   
   private final static UnsignedInt64 VAL_BLOCKSIZE =
      new UnsignedInt64( "1" );

   private final static String VAL_DESCRIPTION =
	      "A class that represents IBM Memory.";
   
   /**
    * 1048576 is 2^20, the bytes in one megabyte, despite the name; 4096 MB becomes 4294967296
    * bytes.
    */
   private final static BigInteger MILLION = new BigInteger("1048576");
   

   
   private final String mUserName;
   

   //========================================================================
   // constructor
   //========================================================================
   public IBM_MemoryInterface( String userName )
   {
      mUserName = userName;
   }
   
   
   public List enumInstanceNames()
   {
      return enumInstanceNames( null );
   }
   
   
   /**
    * Builds key-only instances: one for each system, then one for each partition listed by
    * lssyscfg, with no memory figures filled in.
    */
   public java.util.List enumInstanceNames(
      IBMP_CEC_CSInstance csInstance )
   {
      java.util.List enumList = new java.util.LinkedList();
      
      String cecInstanceName = null;
      List cecList = null;
      
      // if we were not given a reference to a specific cec, enumerate them all
      if( csInstance == null )
      {
         IBMP_CEC_CSInterface cecIfc =
            new IBMP_CEC_CSInterface( mUserName );
         // A null csInstance means every system visible to this user is listed.
         cecList = cecIfc.enumInstances();
      }
      else
      {
         cecList = new Vector( 1 );
         cecList.add( csInstance );
      }
      
      // get the instances for all the cecs
      for( Iterator it = cecList.iterator(); it.hasNext(); )
      {
         IBMP_CEC_CSInstance cecInst = (IBMP_CEC_CSInstance)it.next();
         
         // create the instance name for this instance
         IBM_MemoryInstance instance = makeInstance( cecInst );
         
         // add it to the list
         enumList.add( instance );
         
         // get the lpar instance names for this cec -- because we need the mem
         // objects for them too
         
         String mtms = cecInst.getMTMS();
         
         // ask ARM for a list of lpars for this system
         LssyscfgLparCallerIfc lpCaller =
            CommandCallerFactory.newLssyscfgLparCaller();
         
         lpCaller.setUsername( mUserName );
         lpCaller.setManagedSystem( mtms );
         
         // we just want the important info
         java.util.Set attrs = new java.util.HashSet();
         // Only the partition id is needed to build the key; name is fetched as well.
         attrs.add( "lpar_id" );  //$NON-NLS-1$
         attrs.add( "name"    );  //$NON-NLS-1$
         lpCaller.setAttributes( attrs );
         
         lpCaller.run();
         
         int rc = lpCaller.getReturnCode();
         // A failed lssyscfg drops only this system's partitions; the system's own instance is
         // already in the list.
         if( rc != 0 )
         {
            continue;
         }
         
         Map lparMap = lpCaller.getLparBeanMap();
         
         for( Iterator it2 = lparMap.values().iterator(); it2.hasNext(); )
         {
            LssyscfgLparBean lparBean = (LssyscfgLparBean)it2.next();
            IBM_MemoryInstance memInst =
               makeInstance( mtms, lparBean );
            enumList.add( memInst );
         } // for( Iterator it2 = lparMap.values().iterator(); it2.hasNext(); )
         
      } // for( Iterator it = cecList.iterator(); it.hasNext(); )
   
      return( enumList );
   } // enumInstanceNames
   
   
   public java.util.List enumInstances()
   {
      return enumInstances( null );
   }
   
   
   /**
    * Same walk as enumInstanceNames, but runs lshwres for every instance, so there is one extra
    * command per system and per partition.
    */
   public java.util.List enumInstances(
      IBMP_CEC_CSInstance csInstance )
   {
      java.util.List enumList = new java.util.LinkedList();
      
      String cecInstanceName = null;
      List cecList = null;
      
      // if we were not given a reference to a specific cec, enumerate them all
      
      if( csInstance == null )
      {
         IBMP_CEC_CSInterface cecIfc =
            new IBMP_CEC_CSInterface( mUserName );
         cecList = cecIfc.enumInstances();
      }
      else
      {
         cecList = new Vector( 1 );
         cecList.add( csInstance );
      }
      
      // get the instances for all the cecs
      for( Iterator it = cecList.iterator(); it.hasNext(); )
      {
         IBMP_CEC_CSInstance cecInst = (IBMP_CEC_CSInstance)it.next();
         
         IBM_MemoryInstance instance = makeInstance( cecInst );
         
         // The system instance is filled before its partitions are queried, so it appears first in
         // the list.
         fillInstance( instance );
         
         // add it to the list
         enumList.add( instance );
         
         String mtms = cecInst.getMTMS();
         
         // we need to get the names of all the lpars for this mtms in order 
         // to get the memory associated with them.
         // ask ARM for a list of lpars for this system
         LssyscfgLparCallerIfc lpCaller =
            CommandCallerFactory.newLssyscfgLparCaller();
         
         lpCaller.setUsername( mUserName );
         lpCaller.setManagedSystem( mtms );
         
         // we just want the important info
         java.util.Set attrs = new java.util.HashSet();
         attrs.add( "lpar_id"  );   //$NON-NLS-1$
         attrs.add( "lpar_env" );   //$NON-NLS-1$
         attrs.add( "name"     );   //$NON-NLS-1$
         attrs.add( "state"    );   //$NON-NLS-1$
         lpCaller.setAttributes( attrs );
         
         lpCaller.run();
         
         int rc = lpCaller.getReturnCode();
         if( rc != 0 )
         {
            // If the partition query fails, this system's partitions are left out and the loop
            // goes on to the next system.
            continue;
         }
         
         Map lparMap = lpCaller.getLparBeanMap();
         
         // for each lpar
         for( Iterator it2 = lparMap.values().iterator(); it2.hasNext(); )
         {
            LssyscfgLparBean lparBean = (LssyscfgLparBean)it2.next();
            
            IBM_MemoryInstance memInst =
               makeInstance( mtms, lparBean );
            
            fillInstance( memInst );
            
            enumList.add( memInst );
         } // for( Iterator it2 = lparMap.values().iterator(); it2.hasNext(); )
      } // for( Iterator it = cecList.iterator(); it.hasNext(); )
   
      return( enumList );
   } // enumInstances
   
   
   /**
    * Returns false only for a wrong CreationClassName; a failed lshwres still returns true with
    * the memory fields unset.
    */
   public boolean getInstance( IBM_MemoryInstance instance )
   {
      if( !"IBM_Memory".equals(
         instance.getCreationClassName() ) )
      {
         return( false );
      }
      
      fillInstance( instance );
      
      return( true );
   }
   

   /**
    * For a system, the DeviceID and the SystemName are both its MTMS.
    */
   private IBM_MemoryInstance makeInstance(
      IBMP_CEC_CSInstance cec )
   {
      IBM_MemoryInstance instance = new IBM_MemoryInstance(
         "IBMP_CEC_CS",
         cec.getMTMS(),
         "IBM_Memory",
         cec.getMTMS() );
      
      return( instance );
   }
   
   
   // create an IBM_MemoryInstance for an lpar
   private IBM_MemoryInstance makeInstance(
      String system,
      LssyscfgLparBean lparBean )
   {
      // For a partition, both keys combine the MTMS and the partition id, so fillInstance can
      // split them apart again.
      IBM_MemoryInstance instance = new IBM_MemoryInstance(
         "IBMP_LPAR_CS",
         ProviderUtils.getMtmsLpid( system, lparBean.getLparID().toString() ),
         "IBM_Memory",
         ProviderUtils.getMtmsLpid( system, lparBean.getLparID().toString() ) );
      
      return( instance );
   }
   
   
   // fill out the fields of an existing instance
   private void fillInstance(
      IBM_MemoryInstance instance )
   {
      instance.setBlockSize( VAL_BLOCKSIZE );
      
      instance.setDescription( VAL_DESCRIPTION );
   
      String deviceId = instance.getDeviceID();
      // An empty or null partition id marks a system-level instance; otherwise the instance
      // belongs to a partition.
      String lparId   = ProviderUtils.getLparIdFromSystemName( deviceId );
      
      if( ProviderUtils.emptyOrNull( lparId ) )
      {
         // it's a cec -- so fire off a lshwres for it
         LshwresSysCallerIfc mstrSysCaller =
            CommandCallerFactory.newLshwresMemSysCaller();
         
         mstrSysCaller.setUsername( mUserName );
         mstrSysCaller.setManagedSystem( deviceId );

         Set attrs = new java.util.HashSet();
         attrs.add( "configurable_sys_mem"         );   //$NON-NLS-1$
         mstrSysCaller.setAttributes( attrs );
         
         mstrSysCaller.run();
         
         int rc = mstrSysCaller.getReturnCode();
         if( rc != 0 )
         {
            // On failure the instance keeps only its block size and description.
            return;
         }
         
         // get the response from the caller
         List list = mstrSysCaller.getSysBeanList();
         
         // Only the first bean is read; a successful call is assumed to return at least one.
         LshwresMemSysBean memBean =
            (LshwresMemSysBean)list.get( 0 );
         
         // get the memory in bytes
         BigInteger byteSysMem = memBean.getConfigurableSysMem().multiply( MILLION );

         // set the memory
         instance.setNumberOfBlocks( new UnsignedInt64( byteSysMem ) );
      }
      else
      {
         LshwresLparCallerIfc lCaller =
            CommandCallerFactory.newLshwresMemLparCaller();
         
         lCaller.setUsername( mUserName );
         lCaller.setManagedSystem(
            ProviderUtils.getMtmsFromSystemName( deviceId ) );
         
         // add the filter for the lpar id
         CommandFilter filter = new CommandFilter( "lpar_ids" );
         filter.addFilterValue( lparId );
         lCaller.addFilter( filter );
         
         // add it for the memory too
         Set attrs = new java.util.HashSet();
         attrs.add( "lpar_id"  );   //$NON-NLS-1$
         attrs.add( "curr_mem" );   //$NON-NLS-1$
         lCaller.setAttributes( attrs );
         
         lCaller.run();
         
         int rc = lCaller.getReturnCode();
         if( rc != 0 )
         {
            return;
         }
         
         Map map = lCaller.getLparBeanMap();
         
         if( map.size() < 1 )
         {
            return;
         }
         
         // The map is keyed by UnsignedInt16 partition ids, so the id string must be converted to
         // match.
         LshwresMemLparBean lpMem = (LshwresMemLparBean)map.get(
            new UnsignedInt16( lparId ) );
         
         if( lpMem == null )
         {
            Log.logSysOut(
               "IBM_MemoryInterface.getInstance(): lshwres returned an " +
               "lpar, but not the one we were looking for!" );
            return;
         }
         
         // currMem is in megabytes
         String currMem = lpMem.getCurrMem().toString();
         
         // set the memory to bytes
         BigInteger byteCurrMem =
            MILLION.multiply( new BigInteger( currMem ) );
            
         instance.setNumberOfBlocks( new UnsignedInt64( byteCurrMem ) );
      
      }
      
      return;
   } // fillInstance
   
}; // class IBM_MemoryInterface
