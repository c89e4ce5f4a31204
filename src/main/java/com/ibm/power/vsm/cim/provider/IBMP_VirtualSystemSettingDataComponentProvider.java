/*
 * Serves CIM read requests and association traversals for the
 * IBMP_VirtualSystemSettingDataComponent class by handing each request to a helper. The helper
 * receives the caller's user name as an argument on every call rather than through a setter, and
 * none of the methods here are synchronized. Instance reads convert helper records into JMPI
 * instances or object paths. Enumerations answer only when the requested class name matches, and
 * return null otherwise. Association and reference calls return whatever Vector the helper builds.
 */
package com.ibm.power.vsm.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataComponentInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cim.access.IBMP_VirtualSystemSettingDataComponentProviderHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.OperationContext;

public class IBMP_VirtualSystemSettingDataComponentProvider implements
		InstanceProvider2 , AssociatorProvider2

{

	/**
	 * Created with the provider instance and shared across requests; the constructor adds nothing
	 * beyond this.
	 */
	private IBMP_VirtualSystemSettingDataComponentProviderHelper helper = new IBMP_VirtualSystemSettingDataComponentProviderHelper() ;	
	public IBMP_VirtualSystemSettingDataComponentProvider() 
	{
	}
	
	public CIMInstance getInstance(OperationContext context,
			CIMObjectPath instanceName, CIMClass currentClass,
			boolean localOnly, boolean includeQualifiers,
			String[] propertyList) throws CIMException {
				
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: getInstance() ->"  ) ;
		CIMInstance ci =null;;
		IBMP_VirtualSystemSettingDataComponentInstance vssdci = null;
		
		try
		{
			// The instance is built from the requested path and filled by the helper under the
			// caller's user name; a false return becomes CIM_ERR_NOT_FOUND.
			vssdci = new IBMP_VirtualSystemSettingDataComponentInstance ( instanceName ) ;
			if ( ! this.helper.getInstance (ProviderUtils.getUserName ( context),vssdci))
			{
				throw new CIMException ( "CIM_ERR_NOT_FOUND" ) ; 
			}
				
			ci= vssdci.toCIMInstance(instanceName.getNameSpace(), propertyList) ;
			
		}
		catch ( CIMException ce )
		{
			// Only CIMException is logged here before rethrow; the exit message in finally is
			// logged either way.
			Log.log ( ce ) ;
			throw ce ;
			
		}
		finally
		{
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: getInstance() <-"  ) ;
			
		}		
		return ci ;
		
	}

	public CIMObjectPath createInstance(OperationContext context,
			CIMObjectPath name, CIMInstance instObj) throws CIMException {
		
		return null ;
		
	}

	public void setInstance(OperationContext context, CIMObjectPath name,
			CIMInstance instObj) throws CIMException {
		
	
		
	}

	public void deleteInstance(OperationContext context,
			CIMObjectPath instanceName) throws CIMException {
	
		
	}

	public Vector enumerateInstances(OperationContext context,
			CIMObjectPath name, CIMClass currentClass, boolean localOnly,
			boolean includeQualifiers, String[] propertyList)
			throws CIMException 
			{
		
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: enumInstances() ->"  ) ;
		Vector ret = null;
		
		// The check ignores case, so a request for ibmp_virtualsystemsettingdatacomponent is also
		// served; any other class name skips the helper and returns null.
		if ( name.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent"))
		{
		
			try
			{
				List l = this.helper.enumInstances(ProviderUtils.getUserName ( context)) ;
				
				// Capacity matches the helper list; an empty list gives an empty Vector, not null.
				ret= new Vector ( l.size () );
				
				for ( Iterator it = l.iterator(); it.hasNext() ; )
				{
					IBMP_VirtualSystemSettingDataComponentInstance vssdci = 
						(IBMP_VirtualSystemSettingDataComponentInstance ) it.next () ;
					// Each record is cast to the component instance type and converted with the
					// enumeration path's namespace and the requested properties.
					ret.add(vssdci.toCIMInstance( name.getNameSpace(),propertyList ));
				
		
				}
			}
			catch ( CIMException ce )
			{
				Log.log ( ce ) ;
				throw ce ;
				
			}
			finally
			{
				// The exit message is logged only in the matching-class branch; the other branch
				// logs the invalid-class line instead.
				Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: enumerateInstances() <-"  ) ;
				
			}					
		}
		else
		{
			Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: Invalid CIM class for enumInstances"  ) ;
		}
		return ret;
	}

	public Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath name, CIMClass currentClass) throws CIMException 
			{
		
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: enumInstanceNames() ->"  ) ;
		Vector ret = null;
		
		if ( name.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent"))
		{
		
			try
			{
				List l = this.helper.enumInstanceNames(ProviderUtils.getUserName ( context)) ;
				
				ret= new Vector ( l.size () );
				
				for ( Iterator it = l.iterator(); it.hasNext() ; )
				{
					IBMP_VirtualSystemSettingDataComponentInstance vssdci = 
						(IBMP_VirtualSystemSettingDataComponentInstance ) it.next () ;
					// Names are produced from the same record type as full instances, converted to
					// object paths in the request's namespace.
					ret.add(vssdci.toCIMObjectPath ( name.getNameSpace()));
				
		
				}
			}
			catch ( CIMException ce )
			{
				Log.log ( ce ) ;
				throw ce ;
				
			}
			finally
			{
				Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: enumerateInstanceNames() <-"  ) ;
				
			}					
		}
		else
		{
			Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: Invalid CIM class for enumInstanceNames"  ) ;
		}
		return ret;
	}

	public Vector execQuery(OperationContext context, CIMObjectPath name,
			CIMClass currentClass, String ql, String querystring)
			throws CIMException {
		
		return null ;
		
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		
		// Shared ProviderUtils setup runs before the load message; the helper already exists from
		// field initialization.
		ProviderUtils.initialize() ;
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider : initialize()" ) ;
	}

	public void cleanup() throws CIMException {
		
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider : cleanup()" ) ;
		
	}

	public Vector associators(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath assocClassName,
			String role, String resultRole, String propertyName,
			boolean includeQualifiers, boolean includeClassOrigin,
			String propertyList[]) throws CIMException 
			{
		Vector ret =null ;
		
		try
		{
			// Role, resultRole, propertyName and the property list are all passed to the helper,
			// whose Vector is returned as is; unlike the instance methods, no entry or exit lines
			// are logged.
			ret= this.helper.associators(ProviderUtils.getUserName ( context), 
					objectName,
					assocClassName,
					role,
					resultRole,
					propertyName,
					propertyList ) ;
		}
		catch ( CIMException ce )
		{
			Log.log ( ce ) ;
			throw ce ;
			
		}
		return ret ;
		
	}

	public Vector associatorNames(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath assocClassName,
			String role, String resultRole, String propertyName)
			throws CIMException 
			{
		Vector ret =null ;
		
		try
		{
			// Same delegation as associators but without a property list; a CIMException is logged
			// and rethrown.
			ret= this.helper.associatorNames(ProviderUtils.getUserName ( context), 
					objectName,
					assocClassName,
					role,
					resultRole,
					propertyName) ;
		}
		catch ( CIMException ce )
		{
			Log.log ( ce ) ;
			throw ce ;
			
		}
		return ret ;
	}

	public Vector references(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath resultClassName,
			String role, boolean includeQualifiers, boolean includeClassOrigin,
			String propertyList[]) throws CIMException 
			{
		
		// Logs the role and the object path given for the reference search before delegating.
		Log.logSysOut ( "In references of IBMP_VirtualSystemSettingDataComponent role = " + role + " assocName = " + objectName ) ;
		Vector ret =null ;
		
		try
		{
			// The helper receives the object path, result class, role and property list, and its
			// Vector is returned unchanged.
			ret= this.helper.references(ProviderUtils.getUserName ( context), 
					objectName,
					resultClassName,
					role,
					propertyList ) ;
		}
		catch ( CIMException ce )
		{
			Log.log ( ce ) ;
			throw ce ;
			
		}
		return ret ;
		}

	public Vector referenceNames(OperationContext context,
			CIMObjectPath objectName, CIMObjectPath resultClassName, String role)
			throws CIMException {
		
		// Two entry lines are logged; as in references, no exit line follows.
		Log.logSysOut ( "In referenceNames of IBMP_VirtualSystemSettingDataComponent" ) ;
		Log.logSysOut( "IBMP_VirtualSystemSettingDataComponentProvider: referenceNames() ->"  ) ;
		Vector ret =null ;
		
		try
		{
			// Delegates to the helper with the caller's user name; a CIMException from it is
			// logged and rethrown.
			ret= this.helper.referenceNames(ProviderUtils.getUserName ( context), 
					objectName,
					resultClassName,
					role ) ;
		}
		catch ( CIMException ce )
		{
			Log.log ( ce ) ;
			throw ce ;
			
		}
		return ret ;
		
	}

}
