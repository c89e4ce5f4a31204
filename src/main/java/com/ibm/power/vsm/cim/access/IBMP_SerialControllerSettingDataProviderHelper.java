package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SerialAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Association provider that pairs each serial controller with a setting-data instance derived from
 * the controller's key, so no separate store of pairings is needed.
 */
public class IBMP_SerialControllerSettingDataProviderHelper extends
		AbstractAssociationProviderHelper {
	private IBMP_SerialControllerProviderHelper scHelper;
	private IBMP_SerialAdapterRASettingDataProviderHelper sdHelper;

	private static final UnsignedInt16 VAL_IS_DEFAULT = new UnsignedInt16( 1 );
	private static final UnsignedInt16 VAL_IS_CURRENT = new UnsignedInt16( 1 );


	public IBMP_SerialControllerSettingDataProviderHelper() {
		super();
		scHelper = new IBMP_SerialControllerProviderHelper();
		sdHelper = new IBMP_SerialAdapterRASettingDataProviderHelper();

	}

	/**
	 * Enumerates all of the instances associated with this provider.
	 * @param userName the userName
	 * @return    a list of instances.
	 */
	public List enumInstances( String userName )
	{
		List theInstances = new ArrayList();
		List serialControllerInstances = scHelper.enumInstances( userName );
		Iterator iter = serialControllerInstances.iterator();
		while ( iter.hasNext() )
		{
			IBMP_SerialControllerInstance currController = (IBMP_SerialControllerInstance)iter.next();
			// The InstanceID must keep this "IBM:<DeviceID>*<SystemName>" layout, because
			// getAssociationInstances parses it back into a controller key.
			String currInstanceId = new StringBuffer().append( "IBM:" ).append( currController.getDeviceID() ).append( "*" ).
			append( currController.getSystemName() ).toString();
			IBMP_SerialAdapterRASettingDataInstance currSettingData = new IBMP_SerialAdapterRASettingDataInstance( currInstanceId );
			IBMP_SerialControllerSettingDataInstance newAssociation = new IBMP_SerialControllerSettingDataInstance( currController, currSettingData );
			// Every enumerated pairing is reported as both the default and the current setting,
			// since there is only one setting data per controller.
			newAssociation.setIsDefault( VAL_IS_DEFAULT );
			newAssociation.setIsCurrent( VAL_IS_CURRENT );

			theInstances.add( newAssociation );
		}
		return theInstances;
	}

	/**
	 * Enumerates all of the instances-names associated with this provider.
	 * @param userName the userName
	 * @return a list of instances names
	 */
	public List enumInstanceNames( String userName )
	{
		List theInstances = new ArrayList();
		List serialControllerInstances = scHelper.enumInstances( userName );
		Iterator iter = serialControllerInstances.iterator();
		while ( iter.hasNext() )
		{
			IBMP_SerialControllerInstance currController = (IBMP_SerialControllerInstance)iter.next();
			String currInstanceId = new StringBuffer().append( "IBM:" ).append( currController.getDeviceID() ).append( "*" ).
			append( currController.getSystemName() ).toString();
			IBMP_SerialAdapterRASettingDataInstance currSettingData = new IBMP_SerialAdapterRASettingDataInstance( currInstanceId );
			IBMP_SerialControllerSettingDataInstance newAssociation = new IBMP_SerialControllerSettingDataInstance( currController, currSettingData );

			theInstances.add( newAssociation );
		}
		return theInstances;
	}

	/**
	 * Enumerates all of the instances associated with the provided CIMObjectPath
	 * @param userName the userName
	 * @param mPath The TargetPath CIMObjectPath from the CIMOMHandle
	 * @param sourcePath The source CIM Object Path for the associators call from the CIMOMHandle
	 * @param resultClass the 'resultClass' concept for instances
	 *        considered to be included in the enumeration.
	 * @param role the 'role' concept for instances
	 *        considered to be included in the enumeration.
	 * @param resultRole the 'resultRole' concept for instances
	 *        considered to be included in the enumeration.
	 * @param propertyList   the enumerated instances will have only properties specified
	 * @return {@link java.util.Vector}  a list of instances.
	 */
	public Vector associators( String userName, CIMObjectPath mPath, CIMObjectPath sourcePath, String resultClass, String role, String resultRole, String[] propertyList ) throws CIMException
	{
		Vector theInstances = new Vector();

		// see if we should bother
		if ( ProviderUtils.emptyOrNull( resultClass ) == false && resultClass.equals( "IBMP_SerialAdapterRASettingData" ) == false && resultClass.equals( "IBMP_SerialController" ) == false )
		{
			return theInstances;
		}
		
		// Only requests made through this association class produce results; other class names
		// return an empty vector.
		if ( mPath.getObjectName().equalsIgnoreCase( "IBMP_SerialControllerSettingData" ) )
		{
			String namespace = mPath.getNameSpace();
			
			// get all of the associations
			List currAssociations = getAssociationInstances( userName, sourcePath );
			// convert all of the associations to JMPI instances
			List currInstances = convertToCIMInstances( currAssociations, namespace, null );

			// filter based on role name
			currInstances = JMPIUtils.filterAssociationInstancesByRole( currInstances, sourcePath, role );

			Iterator currInstancesIter = currInstances.iterator();
			while ( currInstancesIter.hasNext() )
			{
				CIMInstance currCIMInstance = (CIMInstance) currInstancesIter.next();

				List filteredInstances = JMPIUtils.filterAssociationInstances( currCIMInstance, sourcePath, resultClass, resultRole );
				Iterator filteredInstancesIter = filteredInstances.iterator();
				while ( filteredInstancesIter.hasNext() )
				{
					CIMObjectPath filteredObjectPath = (CIMObjectPath) filteredInstancesIter.next();

					// check to see what we have and get it...

					String className = filteredObjectPath.getObjectName();
					if ( className.equalsIgnoreCase( "IBMP_SerialController" ) )
					{
						IBMP_SerialControllerInstance currInstance = new IBMP_SerialControllerInstance( filteredObjectPath );
						// An endpoint is returned only if its provider still finds it, so a
						// derived path for a controller or setting data that no longer exists is
						// dropped.
						if ( scHelper.getInstance( userName, currInstance ) == true )
						{
							CIMInstance targetInstance = currInstance.toCIMInstance( namespace, null );
							theInstances.add( targetInstance );
						}
					}
					else if ( className.equalsIgnoreCase( "IBMP_SerialAdapterRASettingData" ) )
					{
						IBMP_SerialAdapterRASettingDataInstance currInstance = new IBMP_SerialAdapterRASettingDataInstance( filteredObjectPath );
						if ( sdHelper.getInstance( userName, currInstance ) == true )
						{
							CIMInstance targetInstance = currInstance.toCIMInstance( namespace, null );
							theInstances.add( targetInstance );
						}
					} // if-else
				} //loop through filtered based on associatio type
			} //loop through the CIMInstances
		}
		return theInstances;
	} // associators

	/**
	 * Enumerates all of the instances-names associated with the provided CIMObjectPath
	 * @param userName the userName
	 * @param mPath The TargetPath CIMObjectPath from the CIMOMHandle
	 * @param sourcePath The source CIM Object Path for the associators call from the CIMOMHandle
	 * @param resultClass the 'resultClass' concept for instances
	 *        considered to be included in the enumeration.
	 * @param role the 'role' concept for instances
	 *        considered to be included in the enumeration.
	 * @param resultRole the 'resultRole' concept for instances
	 *        considered to be included in the enumeration.
	 * @return {@link java.util.Vector}  a list of instances names.
	 */
	public Vector associatorNames( String userName, CIMObjectPath mPath, CIMObjectPath sourcePath, String resultClass, String role, String resultRole ) throws CIMException
	{
		Vector theInstances = new Vector();
		
		// see if we should bother
		if ( ProviderUtils.emptyOrNull( resultClass ) == false && resultClass.equals( "IBMP_SerialAdapterRASettingData" ) == false && resultClass.equals( "IBMP_SerialController" ) == false )
		{
			return theInstances;
		}
				
		if ( validAssociationObjectName( mPath.getObjectName() ) )
		{
			String namespace = mPath.getNameSpace();

			// get all of the association instances
			List currAssociations = getAssociationInstances( userName, sourcePath );
			// convert all of the associations to JMPI instances
			List currInstances = convertToCIMInstances( currAssociations, namespace, null );

			// filter based on role name
			currInstances = JMPIUtils.filterAssociationInstancesByRole( currInstances, sourcePath, role );

			Iterator currInstancesIter = currInstances.iterator();
			while ( currInstancesIter.hasNext() )
			{
				CIMInstance currCIMInstance = (CIMInstance) currInstancesIter.next();
				List filteredInstances = JMPIUtils.filterAssociationInstances( currCIMInstance, sourcePath, resultClass, resultRole );
				theInstances.addAll( filteredInstances );
			}
		}
		return theInstances;
	}

	/**
	 * Enumerates all of the references that refer to the provided CIMObjectPath.
	 *
	 * @param userName the userName
	 * @param mPath The TargetPath CIMObjectPath from the CIMOMHandle
	 * @param sourcePath The source CIM Object Path for the associators call from the CIMOMHandle
	 * @param role the 'role' concept for instances
	 *        considered to be included in the enumeration.
	 * @return {@link java.util.Vector}  a list of reference names.
	 */
	public Vector referenceNames( String userName, CIMObjectPath mPath, CIMObjectPath sourcePath, String role ) throws CIMException
	{
		Vector theInstances = new Vector();
		
		if ( validAssociationObjectName( mPath.getObjectName() ) )
		{
			// get all of the association instances
			List currAssociations = getAssociationInstances( userName, sourcePath );
			
			String namespace = mPath.getNameSpace();
			
			// convert all of the associations to JMPI instances
			List currInstances = convertToCIMInstances( currAssociations, namespace, null );
	
			// filter based on role name
			currInstances = JMPIUtils.filterAssociationInstancesByRole( currInstances, sourcePath, role );
	
			Iterator currInstancesIter = currInstances.iterator();
			while ( currInstancesIter.hasNext() )
			{
				CIMInstance currCIMInstance = (CIMInstance) currInstancesIter.next();
				
				Log.logSysOut( "******* CIMInstance = " + currCIMInstance.toString() );
				Log.logSysOut( "CIMInstance.className = " + currCIMInstance.getClassName() );
	
				// The properties are copied out by name; if either reference property is missing,
				// that end of the rebuilt association stays null.
				if ( currCIMInstance.getClassName().equalsIgnoreCase( "IBMP_SerialControllerSettingData" ) )
				{
					// get the properties
					Log.logSysOut( "CIMInstance.properties = " );
					Vector instanceProperties = currCIMInstance.getProperties();
					IBMP_SerialControllerInstance managedElement = null;
					IBMP_SerialAdapterRASettingDataInstance settingData = null;
					
					for ( int i=0; i<instanceProperties.size(); i++ )
					{
						CIMProperty currProperty = (CIMProperty) instanceProperties.get( i );
						Log.logSysOut( "property[" + i + "]  name = " + currProperty.getName() );
						Log.logSysOut( "property[" + i + "] value = " + currProperty.getValue() );
						if ( currProperty.getName().equalsIgnoreCase( "ManagedElement" ) )
						{
							// managed element property
							Log.logSysOut( "setting managedElement" );
							// Reference values are turned back into object paths from their string
							// form before the endpoint instances are built.
							managedElement = new IBMP_SerialControllerInstance ( CIMObjectPath.toCop( currProperty.getValue().toString() ) );
						}
						if ( currProperty.getName().equalsIgnoreCase( "SettingData" ) )
						{
							// setting data property
							Log.logSysOut( "setting settingData" );
							settingData = new IBMP_SerialAdapterRASettingDataInstance( CIMObjectPath.toCop( currProperty.getValue().toString() ) );
						}
					}
					IBMP_SerialControllerSettingDataInstance instance = new IBMP_SerialControllerSettingDataInstance ( managedElement, settingData );
					CIMObjectPath targetPath = instance.toCIMObjectPath( namespace );
					theInstances.add( targetPath );
				}
			}
		}
		return theInstances;
	}


	/*
	 * Builds the association instances that refer to the given source path.
	 */
	public List getAssociationInstances( String userName, CIMObjectPath sourcePath )
	{
		// Returns one association when the source is a controller or setting data, and an empty
		// list for any other class; matching here is case-sensitive, unlike the association-name
		// checks.
		List resultsList = new ArrayList();
		String objectName = sourcePath.getObjectName();

		if ( objectName.equals( "IBMP_SerialController" ))
		{
			// check to see if the instance passed in is a device
			IBMP_SerialControllerInstance currInstance = new IBMP_SerialControllerInstance( sourcePath );
			// The setting data is not looked up; its InstanceID is derived from the controller
			// key, so each controller has exactly one setting-data partner and the reverse branch
			// below can parse the ID back.
			String currInstanceId = new StringBuffer().append( "IBM:" ).append( currInstance.getDeviceID() ).append( "*" ).
			append( currInstance.getSystemName() ).toString();

			IBMP_SerialAdapterRASettingDataInstance currSettingData = new IBMP_SerialAdapterRASettingDataInstance( currInstanceId );

			IBMP_SerialControllerSettingDataInstance newAssociation = new IBMP_SerialControllerSettingDataInstance(currInstance, currSettingData);
			resultsList.add( newAssociation );


		}
		else if ( objectName.equals( "IBMP_SerialAdapterRASettingData" ))
		{
			// get the instance of the setting data
			IBMP_SerialAdapterRASettingDataInstance currInstance = new IBMP_SerialAdapterRASettingDataInstance( sourcePath );
			String currInstanceId = currInstance.getInstanceID();

			// The setting-data InstanceID has the form "IBM:" + DeviceID + "*" + SystemName, as
			// built in the enumerations above; the DeviceID is taken between the first colon and
			// the first asterisk, so a DeviceID containing "*" or ":" would split in the wrong
			// place. An ID with neither character makes substring throw.
			int firstColon = currInstanceId.indexOf( ":" );
			int firstAsterisk = currInstanceId.indexOf( "*" );

			String portLocation = currInstanceId.substring( firstColon + 1, firstAsterisk );
			// Everything after the first asterisk is the system name; for "IBM:P1*SYS" this gives
			// DeviceID "P1" and system name "SYS".
			String currSystemName = currInstanceId.substring( firstAsterisk + 1 );

			IBMP_SerialControllerInstance currDevice = new IBMP_SerialControllerInstance( "IBMP_LPAR_CS", currSystemName, "IBMP_SerialController", portLocation );

			// make the association instance
			IBMP_SerialControllerSettingDataInstance newAssociation = new IBMP_SerialControllerSettingDataInstance(currDevice, currInstance);
			resultsList.add( newAssociation );
		}

		return resultsList;
	} // getAssociationInstances


	/**
	 * True only when both the managed element and the setting data are found by their own
	 * providers.
	 */
	public boolean getInstance( String userName, IBMP_SerialControllerSettingDataInstance group )
	{
		boolean rc = false;
		if ( group instanceof IBMP_SerialControllerSettingDataInstance )
		{

			if (( scHelper.getInstance( userName, (IBMP_SerialControllerInstance) group.getManagedElement() ) == true ) &&
					( sdHelper.getInstance( userName, (IBMP_SerialAdapterRASettingDataInstance) group.getSettingData() ) == true ) )
			{
				rc = true;
			}
			else
			{
				Log.logSysOut( "IBMP_SerialControllerSettingDataProviderHelper:getInstance : invalid group or part component" );
			}
		}
		else
		{
			Log.logSysOut( "IBMP_SerialControllerSettingDataProviderHelper:getInstance():invalid class for getInstance");
		}
		return rc;
	} // getInstance

	public List convertToCIMInstances( List instances, String mtms, String[] propertyList ) throws CIMException
	{
		List resultInstances = new ArrayList();
		Iterator i = instances.iterator();
		while ( i.hasNext() == true )
		{
			IBMP_SerialControllerSettingDataInstance currInstance =  (IBMP_SerialControllerSettingDataInstance) i.next();
			CIMInstance targetInstance = currInstance.toCIMInstance( mtms, propertyList );
			resultInstances.add( targetInstance );
		}
		return resultInstances;
	} // convertToCIMInstances

	/**
	 * The comparison ignores case, as the class-name checks in associators do.
	 */
	public boolean validAssociationObjectName( String objectName )
	{
		return objectName.equalsIgnoreCase( "IBMP_SerialControllerSettingData" );
	}
}
