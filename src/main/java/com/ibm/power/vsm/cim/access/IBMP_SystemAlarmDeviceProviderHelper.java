/*
 * Builds the association between each managed system, CEC or LPAR, and its alarm device, which has
 * the fixed device ID "Op panel". A user name, given to the constructor or to setUserName, creates
 * the three interfaces used to look up alarm devices, LPARs and CECs. The namespace from
 * setNamespace labels the paths and instances that the enumeration and associator methods return.
 * Enumeration goes through _enumerate, which builds one association for each CEC and each LPAR;
 * getAssociators starts from one object path, builds its single association through
 * makeInstancesFromCOP, and then re-reads each associated end through the matching interface.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemAlarmDeviceInstance;
import com.ibm.power.sysmgt.cim.access.IBM_AlarmDeviceInstance;
import com.ibm.power.sysmgt.cim.access.IBM_AlarmDeviceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;

public class IBMP_SystemAlarmDeviceProviderHelper {
	/**
	 * Held only to build the three interfaces; setUserName replaces it and all three interfaces
	 * together.
	 */
	private String mUserName;
	private String mNamespace;
	
	/**
	 * Null until a user name is supplied, so the no-argument constructor must be followed by
	 * setUserName before any lookup or enumeration.
	 */
	private IBMP_CEC_CSInterface cecIfc;
	private IBMP_LPAR_CSInterface lparIfc;
	private IBM_AlarmDeviceInterface adIfc;

	/**
	 * Every alarm device built by makeInstance gets this same device ID, so a system has at most
	 * one alarm device here.
	 */
	private static final String VAL_DEVICEID = "Op panel";

	public IBMP_SystemAlarmDeviceProviderHelper() 
	{
		super();
	}

	public IBMP_SystemAlarmDeviceProviderHelper(String userName) 
	{
		super();
		mUserName = userName;
		adIfc = new IBM_AlarmDeviceInterface( mUserName );
		lparIfc = new IBMP_LPAR_CSInterface( mUserName );
		cecIfc = new IBMP_CEC_CSInterface( mUserName );
		
	}

	/**
	 * Rebuilds every interface so that later lookups run under the new user name.
	 */
	public void setUserName(String userName) {
		mUserName = userName;
		adIfc = new IBM_AlarmDeviceInterface( mUserName );
		lparIfc = new IBMP_LPAR_CSInterface( mUserName );
		cecIfc = new IBMP_CEC_CSInterface( mUserName );		
	}

	/**
	 * Used by enumInstanceNames, enumInstances and getAssociators; makeInstancesFromCOP uses the
	 * namespace of its input path instead.
	 */
	public void setNamespace( String namespace )
	{
		mNamespace = namespace;
	}

	public String getNamespace()
	{
		return mNamespace;
	}

	public List enumInstanceNames() 
	throws CIMException
	{
		// A null system enumerates every CEC and every LPAR.
		return enumInstanceNames(null);
	}
	
	public List enumInstanceNames( IBMP_CEC_CSInstance system )
	throws CIMException
	{
		List resultList = new ArrayList(); 
        // In both branches the LPARs are added as well, and naming one CEC limits both the CEC
        // entries and the LPAR entries to that CEC.
        List retList = _enumerate( system, false );
            
        Iterator retListIter = retList.iterator();
        while ( retListIter.hasNext() == true )
        {
            IBMP_SystemAlarmDeviceInstance currInstance = (IBMP_SystemAlarmDeviceInstance)retListIter.next();
            
            // Only object paths are returned, built in the stored namespace, which is null if
            // setNamespace was never called.
            resultList.add( currInstance.toCIMObjectPath( mNamespace  ) );
        }
        
        return resultList;
	}
	
	public List enumInstances(String[] properties)
	throws CIMException
	{
		return enumInstances(null, properties);
	}
	
	public List enumInstances( IBMP_CEC_CSInstance system, String[] properties ) 
	throws CIMException
	{
		List resultList = new ArrayList();
		
        List retList = _enumerate( system, true );
            
        Iterator retListIter = retList.iterator();
        while ( retListIter.hasNext() == true )
        {
            IBMP_SystemAlarmDeviceInstance currInstance = (IBMP_SystemAlarmDeviceInstance)retListIter.next();
            
            // properties limits the properties in each returned instance; the associations are
            // built from enumerated names and are not looked up.
            resultList.add( currInstance.toCIMInstance( mNamespace, properties  ) );
        }
        
        return resultList;
	}

	public boolean getInstance( IBMP_SystemAlarmDeviceInstance instance )
	{
		boolean rc = false;
		
    	// A null argument fails this test, so the method logs and returns false.
    	if (instance instanceof IBMP_SystemAlarmDeviceInstance)
    	{
    	
    		boolean resultAd = false;
    		boolean resultGroup = false;
    		
    		// The part component is always treated as an alarm device, while the group may be
    		// either an LPAR or a CEC.
    		IBM_AlarmDeviceInstance adInstance = (IBM_AlarmDeviceInstance) instance.getPartComponent();
    		
    		resultAd = adIfc.getInstance( adInstance );
    		// The alarm device is looked up before the group type is checked, but an unknown group
    		// type still returns false at once.
    		if (instance.getGroupComponent() instanceof IBMP_LPAR_CSInstance)
    		{
    			resultGroup = lparIfc.getInstance( (IBMP_LPAR_CSInstance)instance.getGroupComponent() );
    		}
    		else if (instance.getGroupComponent() instanceof IBMP_CEC_CSInstance)
    		{
    			resultGroup = cecIfc.getInstance( (IBMP_CEC_CSInstance)instance.getGroupComponent() );
    		}
    		else
    		{
    			Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper:getInstance():invalid Group Component");
    			return rc;
    		}
    		
    		// Both ends must be found for the association to count as existing.
    		if (resultAd  && resultGroup)
    		{
    			rc = true;
    		} 
    		else
    		{
    			Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper:getInstance():invalid IBM_AlarmDevice or IBMP_LPAR_CS  or IBMP_CEC_Cs instances");
    		}
    	}
    	else
    	{
    		Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper:getInstance():invalid instance");
    	}
		return rc;
	}
	
	public List getAssociators( CIMObjectPath obj, String assocClass, String resultClass, String role, String[] propertyNames ) 
	throws CIMException
	{
		List resultList = new ArrayList();
		
		// Make up the instances based on the CIM Object Path and return them
		Object remInstance = null;
		// Get all the remote objects based on the obj and creation class names(assocClass & resultClass);
		List remInstances = makeInstancesFromCOP( obj, true );
		
		// makeInstancesFromCOP returns null when the source object is missing or its class is
		// unknown.
		if(remInstances == null){
			Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper.getAssociators() : no references returned...." );
			// Callers receive null here rather than an empty list and must check for it.
			return null;
		}
		List filteredInstances = AssociationProviderUtils.getAssociatorObjectPaths( remInstances, obj, assocClass, resultClass, role, true );
		
		Iterator filteredIter = filteredInstances.iterator();
		while( filteredIter.hasNext() )
		{
			CIMObjectPath currObjectPath = (CIMObjectPath) filteredIter.next();
			// Class names are compared case-sensitively; each end is re-read so that only objects
			// that currently exist are returned, and missing ones are logged and dropped.
			if ( currObjectPath.getObjectName().equals( "IBMP_LPAR_CS" ))
			{
				IBMP_LPAR_CSInstance currIbmpLparCSInstance = new IBMP_LPAR_CSInstance ( currObjectPath );
				boolean rc = lparIfc.getInstance( currIbmpLparCSInstance );
				if ( rc == true )
				{
					resultList.add( currIbmpLparCSInstance.toCIMInstance( mNamespace , null ) );
				}
				else
				{
					Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper.getAssociators():  Error in getting IBMP_LPAR_CSInstance" );
				}
			}
			else if ( currObjectPath.getObjectName().equals( "IBM_AlarmDevice" ))
			{
				IBM_AlarmDeviceInstance currIbmAlarmDeviceInstance = new IBM_AlarmDeviceInstance ( currObjectPath );
				boolean rc = adIfc.getInstance( currIbmAlarmDeviceInstance );
				if ( rc == true )
				{
					resultList.add( currIbmAlarmDeviceInstance.toCIMInstance( mNamespace, null ) );
				}
				else
				{
					Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper.getAssociators():  Error in getting IBM_AlarmDeviceInstance" );
				}
			}
			else if ( currObjectPath.getObjectName().equals( "IBMP_CEC_CS" )  )
			{
				IBMP_CEC_CSInstance currIbmpCecCSInstance = new IBMP_CEC_CSInstance ( currObjectPath );
				boolean rc = cecIfc.getInstance( currIbmpCecCSInstance );
				if ( rc == true )
				{
					resultList.add( currIbmpCecCSInstance.toCIMInstance( mNamespace, null ) );
				}
				else
				{
					Log.logSysOut( "IBMP_SystemAlarmDeviceProviderHelper.getAssociators():  Error in getting IBMP_CEC_CSInstance" );
				}
			}
			else
			{
				Log.logSysOut("IBMP_SystemAlarmDeviceProviderHelper.getAssociators():  Invalid associator path.");
			}
		}
		
		return resultList;
	}
	
	public List makeInstancesFromCOP( CIMObjectPath obj, boolean pathNotInstance ) 
	throws CIMException
	{
		List resultList = new ArrayList();
		IBM_AlarmDeviceInstance ad = null;
		IBMP_CEC_CSInstance cec = null;
		IBMP_LPAR_CSInstance lpar = null;
		
		String ns = obj.getNameSpace();
		IBMP_SystemAlarmDeviceInstance sysAlarmDevice = null;
		// For an alarm device source, the device must exist, and its system name then decides
		// whether the group end is a CEC or an LPAR.
		if (obj.getObjectName().equals("IBM_AlarmDevice"))
		{
			// takes care of the ObjectManager
			ad = new IBM_AlarmDeviceInstance ( obj );
			boolean found = adIfc.getInstance( ad );
			
			if (found)
			{
				String systemName = ad.getSystemName(); 
				if (InstanceProviderUtils.isCEC( systemName ))
				{
					// The system name fills both identifying arguments of the CEC instance.
					cec = new IBMP_CEC_CSInstance( systemName, "0", "IBMP_CEC_CS", systemName );
					sysAlarmDevice = new IBMP_SystemAlarmDeviceInstance( cec, ad );					
				}
				else{
					// For an LPAR, the LPAR ID and the MTMS are both taken from the alarm device's
					// system name by ProviderUtils.
					String lparid = ProviderUtils.getLparIdFromSystemName( systemName );
					String mtms = ProviderUtils.getMtmsFromSystemName( systemName );
					lpar = new IBMP_LPAR_CSInstance( lparid, mtms, "0", "IBMP_LPAR_CS", systemName );
					sysAlarmDevice = new IBMP_SystemAlarmDeviceInstance( lpar, ad );
				}
			}
			else
			{
				Log.logSysOut("IBMP_SystemAlarmDeviceProviderHelper.makeInstancesFromCOP():  Error in getting IBM_AlarmDeviceInstance");
				resultList = null;
			}
		}
		else if (obj.getObjectName().equals("IBMP_LPAR_CS"))
		{
			lpar = new IBMP_LPAR_CSInstance( obj );
			boolean found = lparIfc.getInstance(lpar);
			
			if (found)
			{
				// For a system source, only the system is looked up; the alarm device end is built
				// by makeInstance without a lookup.
				sysAlarmDevice = makeInstance( lpar );
			}
			else
			{
				Log.logSysOut("IBMP_SystemAlarmDeviceProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_LPAR_CSInstance");
				resultList = null;
			}
			
		}
		else if (obj.getObjectName().equals("IBMP_CEC_CS"))
		{
			cec = new IBMP_CEC_CSInstance( obj );
			boolean found = cecIfc.getInstance( cec );
			
			if (found)
			{
				sysAlarmDevice = makeInstance( cec );
			}
			else
			{
				Log.logSysOut("IBMP_SystemAlarmDeviceProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_CEC_CSInstance");
				resultList = null;
			}
			
		}
		else
		{
			Log.logSysOut("IBMP_SystemAlarmDeviceProviderHelper.makeInstancesFromCOP():  Invalid cim object path." + obj );
			resultList = null;
		}
		
		// Null marks a failure above; otherwise sysAlarmDevice has been set in each branch that leaves
		// the list non-null.
		if (resultList != null)
		{
			// Either way at most one element is added, using the namespace of obj.
			if (pathNotInstance)
			{
				resultList.add( sysAlarmDevice.toCIMObjectPath(ns) ); // this is only for the association provider
			}
			else
			{
				resultList.add( sysAlarmDevice.toCIMInstance( ns, null )  );
			}
		}
 
		return resultList;
	}

	private List _enumerate( IBMP_CEC_CSInstance system, boolean instanceNotPath )
	{
		List resultList = new ArrayList();
		
		// With no CEC given, every CEC name from cecIfc is used; a given CEC is used as passed,
		// without a lookup.
		if (system == null)		
		{
			List cecList = cecIfc.enumInstanceNames();
			Iterator iterCEC = cecList.iterator();
			while ( iterCEC.hasNext() == true )
			{
				IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance)iterCEC.next();
				resultList.add( makeInstance( cec ) );
			}
		}
		else
		{
			resultList.add( makeInstance( system ) );
		}
		
		// LPARs are always enumerated in full and then filtered below.
		List lparList = lparIfc.enumInstanceNames();
		Iterator iterLpar = lparList.iterator();
		while ( iterLpar.hasNext() == true )
		{
			IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance)iterLpar.next();
			// With a CEC given, an LPAR is kept only when its MTMS equals the CEC's MTMS exactly;
			// with no CEC given, every LPAR is kept.
			if (system != null && !system.getMTMS().equals( lpar.getMTMS() ))
			{
				continue;
			}
			resultList.add( makeInstance( lpar ) );
		}
			
		return resultList;
	}
	
	private IBMP_SystemAlarmDeviceInstance makeInstance( IBMP_CEC_CSInstance cec )
	{
		// The CEC's alarm device uses the CEC's MTMS as its system name, so a CEC with MTMS X gets
		// the device (IBMP_CEC_CS, X, IBM_AlarmDevice, "Op panel").
		IBM_AlarmDeviceInstance ad = new IBM_AlarmDeviceInstance("IBMP_CEC_CS", cec.getMTMS(),  "IBM_AlarmDevice", VAL_DEVICEID );
		return new IBMP_SystemAlarmDeviceInstance( cec, ad );
	}
	
	private IBMP_SystemAlarmDeviceInstance makeInstance( IBMP_LPAR_CSInstance lpar )
	{
		// The LPAR's alarm device uses the LPAR's name as its system name, unlike the CEC case,
		// which uses the MTMS.
		IBM_AlarmDeviceInstance ad = new IBM_AlarmDeviceInstance("IBMP_LPAR_CS", lpar.getName(),  "IBM_AlarmDevice", VAL_DEVICEID );
		return new IBMP_SystemAlarmDeviceInstance( lpar, ad );
	}
}
