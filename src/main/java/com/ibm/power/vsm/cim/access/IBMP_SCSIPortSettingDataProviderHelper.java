/*
 * Serves the association between a SCSI port and its adapter RA setting data, building association
 * beans from the port list or from either endpoint's object path. Each association bean pairs an
 * IBMP_SCSIPortInstance with an IBMP_SCSIAdapterRASettingDataInstance whose InstanceID is the
 * fixed prefix, a colon, the port's DeviceID, an asterisk and the port's SystemName, so either end
 * can be derived from the other. The reference and associator queries all start from
 * getAssociationInstances on the source path. They turn the beans into CIM instances with
 * convertToCIMInstances and filter them by role through JMPIUtils. Then they either rebuild object
 * paths or look up the far ends through the two endpoint helpers held in fields.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_SCSIAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIPortSettingDataInstance;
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

public class IBMP_SCSIPortSettingDataProviderHelper extends AbstractAssociationProviderHelper 
{
	/**
	 * Both flags are written as 1 onto every bean that enumInstances produces; enumInstanceNames
	 * leaves them unset.
	 */
	private static final UnsignedInt16 VAL_IS_DEFAULT = new UnsignedInt16(1);
	private static final UnsignedInt16 VAL_IS_CURRENT = new UnsignedInt16(1);
	
	/**
	 * Endpoint helpers, created once per provider helper and used for the port list, for endpoint
	 * existence checks and for filling associator results.
	 */
	private IBMP_SCSIPortProviderHelper pHelper;
	private IBMP_SCSIAdapterRASettingDataProviderHelper raHelper;
	
	public IBMP_SCSIPortSettingDataProviderHelper()
	{
		pHelper = new IBMP_SCSIPortProviderHelper();
		raHelper = new IBMP_SCSIAdapterRASettingDataProviderHelper();
	}
	
	/**
	 * Derives one association bean per port that the port helper returns. The setting-data end is
	 * built from its InstanceID alone and is not looked up, so a port with no matching setting
	 * data still yields a bean. An empty port list gives an empty result.
	 */
	public List enumInstances(String username) 
	{
		List beans = new ArrayList();
		
		// Get all the instances of IBMP_SCSIPort. 
		// For each instance, create the corresponding instance of IBMP_SCSIPortSettingData.
		// return a list of IBMP_SCSIPortSettingData.
		List portInstances = pHelper.enumInstances(username);
		for (Iterator i = portInstances.iterator(); i.hasNext(); )
		{
			IBMP_SCSIPortInstance portInstance = (IBMP_SCSIPortInstance) i.next();
			String mtms = portInstance.getSystemName();
			
			// Create an instance of IBMP_SCSIAdapterRASettingData
			String instanceID = "IBM:" + portInstance.getDeviceID() + "*" + portInstance.getSystemName();
			IBMP_SCSIAdapterRASettingDataInstance raSettingDataInstance = new IBMP_SCSIAdapterRASettingDataInstance(instanceID);

			// Now create an instance of IBMP_SCSIPortSettingData
			IBMP_SCSIPortSettingDataInstance portSettingDataInstance = new IBMP_SCSIPortSettingDataInstance(portInstance, raSettingDataInstance);			
			portSettingDataInstance.setIsDefault(VAL_IS_DEFAULT);
			portSettingDataInstance.setIsCurrent(VAL_IS_CURRENT);
			
			beans.add(portSettingDataInstance);
		}

		return beans;

	}

	/**
	 * Same pairing as enumInstances but without the default and current flags, since only the key
	 * references matter for names; it still calls the port helper's full enumInstances.
	 */
	public List enumInstanceNames(String username) 
	{
		List beans = new ArrayList();
		
		// Get all the instances of IBMP_SCSIPort. 
		// For each instance, create the corresponding instance of IBMP_SCSIPortSettingData.
		// return a list of IBMP_SCSIPortSettingData.
		List portInstances = pHelper.enumInstances(username);
		for (Iterator i = portInstances.iterator(); i.hasNext(); )
		{
			IBMP_SCSIPortInstance portInstance = (IBMP_SCSIPortInstance) i.next();
			String mtms = portInstance.getSystemName();
			
			// Create an instance of IBMP_SCSIAdapterRASettingData
			String instanceID = "IBM:" + portInstance.getDeviceID() + "*" + portInstance.getSystemName();
			IBMP_SCSIAdapterRASettingDataInstance raSettingDataInstance = new IBMP_SCSIAdapterRASettingDataInstance(instanceID);

			// Now create an instance of IBMP_SCSIPortSettingData
			IBMP_SCSIPortSettingDataInstance portSettingDataInstance = new IBMP_SCSIPortSettingDataInstance(portInstance, raSettingDataInstance);			
			beans.add(portSettingDataInstance);
		}

		return beans;		
	}

	/**
	 * Returns the object paths of association instances that reference the endpoint given in
	 * reference_cop, filtered by the role in inclName. An association class other than
	 * IBMP_SCSIPortSettingData in cop yields an empty vector.
	 */
	public Vector referenceNames(String username, CIMObjectPath cop, CIMObjectPath reference_cop, String inclName) throws CIMException 
	{
		String myClassName = "IBMP_SCSIPortSettingData";
		Vector refNames = new Vector();
				
		if (validAssociationObjectName(cop.getObjectName()))
		{			
			// At most one bean comes back, built from the source endpoint path itself.
			List refInstances = getAssociationInstances(username, reference_cop);
			String nameSpace = cop.getNameSpace();
			List newinstances = convertToCIMInstances(refInstances, nameSpace, null);
	        List match = JMPIUtils.filterAssociationInstancesByRole(newinstances, reference_cop, inclName);
	        for(Iterator iter = match.iterator(); iter.hasNext();){
	        	CIMInstance inst = (CIMInstance) iter.next();
            	Log.logSysOut("******* CIMInstance = " + inst.toString());
            	Log.logSysOut("CIMInstance.className = " + inst.getClassName());
	            // Class names are compared case-insensitively, and matches of any other class are
	            // skipped.
	            if (inst.getClassName().equalsIgnoreCase(myClassName))
	            {
	            	Log.logSysOut("CIMInstance.properties = ");
	            	Vector p = inst.getProperties();
	        		// The endpoints are rebuilt from the reference properties rather than reused
	        		// from the bean. If either property is absent, that end stays null when it is
	        		// passed to the constructor.
	        		IBMP_SCSIPortInstance portInstance = null;
	        		IBMP_SCSIAdapterRASettingDataInstance raSettingDataInstance = null;
	            	for (int j = 0; j < p.size(); j++)
	            	{
	            		CIMProperty prop = (CIMProperty)p.get(j);
		            	Log.logSysOut("property["+j+"]  name = " + prop.getName());
		            	Log.logSysOut("property["+j+"] value = " + prop.getValue());
		            	if (prop.getName().equalsIgnoreCase("ManagedElement"))
		            		{
		            		Log.logSysOut("setting managedElement");
		            		// The reference value is turned into its string form and parsed back
		            		// into a path with CIMObjectPath.toCop.
		            		portInstance = new IBMP_SCSIPortInstance(CIMObjectPath.toCop(prop.getValue().toString()));
		            		}
		            	if  (prop.getName().equalsIgnoreCase("SettingData"))
		            		{
		            		Log.logSysOut("setting settingData");
		            		raSettingDataInstance = new IBMP_SCSIAdapterRASettingDataInstance(CIMObjectPath.toCop(prop.getValue().toString()));
		            		}
	            	}
	            	IBMP_SCSIPortSettingDataInstance  SCSISettingDataInstance = new IBMP_SCSIPortSettingDataInstance(portInstance, raSettingDataInstance);
	            	refNames.add((SCSISettingDataInstance.toCIMObjectPath(nameSpace)));
	            }   	
	        }
		}
        return refNames;
	}

	/**
	 * Returns full CIM instances of the far endpoints. Each one is confirmed by its helper's
	 * getInstance, which also fills its properties before toCIMInstance applies clientProps.
	 */
	public Vector associators(String username, CIMObjectPath cop, CIMObjectPath reference_cop, String resultClass, String role, String resultRole, String[] clientProps) throws CIMException 
	{
		Vector assocs = new Vector();
		
        // An empty or null resultClass means no class filter. Any other value must exactly match
        // one of the two endpoint classes (case-sensitive); otherwise an empty vector is returned
        // without any lookup.
        if (!ProviderUtils.emptyOrNull(resultClass) &&
                !resultClass.equals("IBMP_SCSIPort") &&
                !resultClass.equals("IBMP_SCSIAdapterRASettingData"))
            return assocs;
		
		if (validAssociationObjectName(cop.getObjectName()))
		{
			List refInstances = getAssociationInstances(username, reference_cop);
			String nameSpace = cop.getNameSpace();
			// The association instances used for filtering carry all properties (null). clientProps
			// narrows the returned end instances.
			List newinstances = convertToCIMInstances(refInstances, nameSpace, null);
	        List match = JMPIUtils.filterAssociationInstancesByRole(newinstances, reference_cop, role);
	        
	        
	        for (Iterator iter = match.iterator(); iter.hasNext();)
	        {
	        	CIMInstance inst = (CIMInstance) iter.next();
	        	
	        	// Yields the endpoint paths of this association instance that satisfy resultClass
	        	// and resultRole relative to reference_cop.
	        	List cops = JMPIUtils.filterAssociationInstances(inst, reference_cop, resultClass, resultRole); 
	        	
	        	
	        	for (Iterator i=cops.iterator(); i.hasNext();)
	        	{
	        		CIMObjectPath cop2 = (CIMObjectPath) i.next();
	        		
	        		String objectClass = cop2.getObjectName();
	        		
	        		// Only the two endpoint classes are handled, and paths of any other class are
	        		// dropped. An endpoint that its helper cannot find is left out rather than
	        		// reported as an error.
	        		if (objectClass.equalsIgnoreCase("IBMP_SCSIPort"))
	        		{
	        			IBMP_SCSIPortInstance newInstance = new IBMP_SCSIPortInstance(cop2);
	        			if (pHelper.getInstance(username, newInstance))
	        				assocs.add(newInstance.toCIMInstance(nameSpace, clientProps));
	        		}
	        		else if (objectClass.equalsIgnoreCase("IBMP_SCSIAdapterRASettingData"))
	        		{
	        			IBMP_SCSIAdapterRASettingDataInstance newInstance = new IBMP_SCSIAdapterRASettingDataInstance(cop2);
	        			if (raHelper.getInstance(username, newInstance))
	        				assocs.add(newInstance.toCIMInstance(nameSpace, clientProps));
	        		}
	        	}
	        }
	        
		}
        return assocs;
	}

	/**
	 * Like associators, but returns the filtered endpoint paths directly with no existence check
	 * or property filling, so a path is listed even if its endpoint cannot be found.
	 */
	public Vector associatorNames(String username, CIMObjectPath cop, CIMObjectPath reference_cop, String resultClass, String role, String resultRole) throws CIMException
	{
		Vector assocNames = new Vector();
		
        if (!ProviderUtils.emptyOrNull(resultClass) &&
                !resultClass.equals("IBMP_SCSIPort") &&
                !resultClass.equals("IBMP_SCSIAdapterRASettingData"))
            return assocNames;
        
        if (validAssociationObjectName(cop.getObjectName()))
		{
        	List refInstances = getAssociationInstances(username, reference_cop);
        	String nameSpace = cop.getNameSpace();
        	List newinstances = convertToCIMInstances(refInstances, nameSpace, null);
        	List match = JMPIUtils.filterAssociationInstancesByRole(newinstances, reference_cop, role);
        	
        	for (Iterator iter = match.iterator(); iter.hasNext();)
        	{
        		CIMInstance inst = (CIMInstance) iter.next();
        		assocNames.addAll(JMPIUtils.filterAssociationInstances(inst, reference_cop, resultClass, resultRole)); 
        	}
		}	
        
        return assocNames;
        
	}

	/**
	 * Builds the single association bean implied by one endpoint path. From a port it derives the
	 * setting-data ID; from setting data it splits the ID back into port keys. Object names are
	 * compared case-sensitively, and any other class gives an empty list.
	 */
	public List getAssociationInstances(String username, CIMObjectPath cop) 
	{
		// Get either a IBMP_SCSIPort instance or IBMP_SCSIAdapterRASettingData instance and 
		// get a list of IBMP_SCSIPortSettingData instances.
		List beans = new ArrayList();
		IBMP_SCSIPortInstance sPortInstance;
		IBMP_SCSIAdapterRASettingDataInstance sAARSInstance;
		
		String objectName = cop.getObjectName();
		if (objectName.equals("IBMP_SCSIPort"))
		{
			sPortInstance = new IBMP_SCSIPortInstance(cop);
			String instanceID = "IBM:" + sPortInstance.getDeviceID() + "*" + sPortInstance.getSystemName();
			sAARSInstance = new IBMP_SCSIAdapterRASettingDataInstance(instanceID);
			
			IBMP_SCSIPortSettingDataInstance portSettingDataInstance = new IBMP_SCSIPortSettingDataInstance(sPortInstance, sAARSInstance);
			beans.add(portSettingDataInstance);
			
		}
		else if (objectName.equals("IBMP_SCSIAdapterRASettingData"))
		{
			sAARSInstance = new IBMP_SCSIAdapterRASettingDataInstance(cop);
			String instanceID = sAARSInstance.getInstanceID();
			// For an ID of prefix ':12*SYS', colon and asterisk locate the first ':' and the first
			// '*'. That gives slotNum '12' and mtms 'SYS', which is the whole text after the
			// asterisk. An ID without '*' makes substring throw StringIndexOutOfBoundsException.
			int colon = instanceID.indexOf(":");
			int asterisk = instanceID.indexOf("*");
			String slotNum = instanceID.substring(colon+1, asterisk);
			String mtms = instanceID.substring(asterisk+1);
			// The port is rebuilt from the two parsed pieces plus fixed class names, reversing the
			// ID layout that is built from DeviceID and SystemName elsewhere in this class.
			sPortInstance = new IBMP_SCSIPortInstance("IBMP_LPAR_CS", mtms, "IBMP_SCSIPort", slotNum);
			
			IBMP_SCSIPortSettingDataInstance portSettingDataInstance = new IBMP_SCSIPortSettingDataInstance(sPortInstance, sAARSInstance);
			beans.add(portSettingDataInstance);
			
		}
		else
		{
			return beans;
		}
		return beans;
		
	}

	/**
	 * Succeeds only if both ends are found. The port lookup runs first, and if it fails the
	 * setting-data lookup is skipped by short-circuit evaluation. Each lookup is a call to the
	 * matching helper's getInstance on the bean's own end object.
	 */
	public boolean getInstance(String username, IBMP_SCSIPortSettingDataInstance bean) 
	{
		if (!(bean instanceof IBMP_SCSIPortSettingDataInstance)) 
		{
			Log.logSysOut("IBMP_SCSIPortSettingDataProviderHelper:getInstance():invalid class for getInstance");
			return false;
		}
		else if (!(pHelper.getInstance(username, (IBMP_SCSIPortInstance) bean.getManagedElement()))
			|| !(raHelper.getInstance(username, (IBMP_SCSIAdapterRASettingDataInstance) bean.getSettingData())))
		{
			Log.logSysOut("IBMP_SCSIPortSettingDataProviderHelper:getInstance : invalid group or part component");
			return false;
		}
		
		return true;
	}

	/**
	 * Converts association beans one to one, in order, into CIM instances for the namespace. Every
	 * element must be an IBMP_SCSIPortSettingDataInstance, or the cast throws ClassCastException.
	 */
	public List convertToCIMInstances(List list, String namespace, String[] clientProps) throws CIMException 
	{
		List newlist = new ArrayList();
		Iterator iter = list.iterator();
		while (iter.hasNext()) 
		{
			IBMP_SCSIPortSettingDataInstance bean = (IBMP_SCSIPortSettingDataInstance) iter.next();
			CIMInstance inst = bean.toCIMInstance(namespace, clientProps);
			newlist.add(inst);
		}
		return newlist;
	}

	/**
	 * Case-insensitive check that the requested association class is the one this helper serves.
	 */
	public boolean validAssociationObjectName(String objectName) 
	{
		return objectName.equalsIgnoreCase("IBMP_SCSIPortSettingData");
	}

}
