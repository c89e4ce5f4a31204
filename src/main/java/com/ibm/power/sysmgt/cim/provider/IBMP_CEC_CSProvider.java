/*
 * Serves the IBMP_CEC_CS class to a Pegasus JMPI CIM server as an instance and method provider
 * backed by IBMP_CEC_CSInterface. Each request builds a new interface object for the caller's user
 * name and, where keys are needed, turns the object path into an IBMP_CEC_CSInstance through
 * convertFromObjectPath. It then calls the interface and maps the results back with makeInstance
 * or makeObjectPath. Create, modify, delete and query requests are refused with
 * CIM_ERR_NOT_SUPPORTED. The static path builder is also used by the indication provider to build
 * references to CEC elements.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.UnsignedInt8;

public class IBMP_CEC_CSProvider implements	InstanceProvider2, MethodProvider2 {

	/**
	 * Holds the reason for the latest null result of convertFromObjectPath, which getInstance
	 * reads right after that call; being static, it is one value shared by every provider object
	 * and caller.
	 */
	private static String lastErrorString = null;
	private static String getErrorString() {
		return lastErrorString;	
	}
	private static void setErrorString(String lastErrorString) {
		IBMP_CEC_CSProvider.lastErrorString = lastErrorString;
	}
	
	// --- constructor

	public IBMP_CEC_CSProvider() {
		Log.logSysOut("IBMP_CEC_CSProvider: constructor()");
	}	

	// --- InstanceProvider2
	
	/**
	 *  Returns the instance identified by the given object path.
	 */
	public CIMInstance getInstance(OperationContext context, CIMObjectPath cop,
			CIMClass cc, boolean localOnly, boolean includeQualifiers,
			String[] requiredPropertyNames) throws CIMException {
		Log.logSysOut("IBMP_CEC_CSProvider: getInstance() ->");
		CIMInstance instance = null;
		
		try {
			IBMP_CEC_CSInterface iib = 
					new IBMP_CEC_CSInterface(ProviderUtils.getUserName(context));
			
			// A null result means one of the four keys is missing, and the stored message names
			// it, e.g. "Value for a key, UUID is missing", which the client receives with
			// CIM_ERR_INVALID_PARAMETER.
			IBMP_CEC_CSInstance inputInstance = convertFromObjectPath(cop);
			if (inputInstance==null) {
				Log.logSysOut("Instance from COP is null");
				throw new CIMException(CIMException.CIM_ERR_INVALID_PARAMETER, getErrorString());
			}
			
			// On failure the interface's error code picks the CIM error: -1 becomes
			// CIM_ERR_INVALID_PARAMETER carrying the interface's message, and any other code
			// becomes CIM_ERR_NOT_FOUND with no message. On success, makeInstance converts the
			// same inputInstance object that was passed to the lookup.
			if (! iib.getInstance(inputInstance)) {
				int errorCode = iib.getErrorCode();
				String errorMsg = iib.getErrorString();
				Log.logSysOut("ErrorCode = " + String.valueOf(errorCode));
				Log.logSysOut("Error = " + errorMsg);
			
				if (errorCode == -1) {
					throw new CIMException(CIMException.CIM_ERR_INVALID_PARAMETER, errorMsg);
				}
				throw new CIMException(CIMException.CIM_ERR_NOT_FOUND);
				
			}
			
			instance = makeInstance(requiredPropertyNames, inputInstance);
		}
		catch (CIMException e) {
			// CIMExceptions are rethrown unchanged so their specific code reaches the client;
			// without this clause the Throwable handler below would collapse them into
			// CIM_ERR_FAILED.
			e.printStackTrace();
			Log.log(e);
			throw e;
		}
		catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			// Any other failure, such as a runtime exception from the interface, is logged and
			// reported only as CIM_ERR_FAILED.
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CEC_CSProvider: getInstance() <-");
		}
		return instance;
	}

	
	public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop,
			CIMInstance instance) throws CIMException {

		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);	
	}

	
	public void setInstance(OperationContext context, CIMObjectPath cop,
			CIMInstance instance) throws CIMException {

		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	
	public void deleteInstance(OperationContext context, CIMObjectPath cop) throws CIMException {

		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	
	public Vector enumerateInstances(OperationContext context, CIMObjectPath cop,
			CIMClass CIMClass, boolean localOnly, boolean includeQualifiers,
			String[] requiredPropertyNames) throws CIMException {

		Log.logSysOut("IBMP_CEC_CSProvider: enumerateInstances() ->");
		Vector enumInstances = null;

		try {
			IBMP_CEC_CSInterface iib = 
				new IBMP_CEC_CSInterface(ProviderUtils.getUserName(context));
			// Each listed object is converted with the same requiredPropertyNames as getInstance,
			// so an empty list yields an empty Vector rather than an error.
			List instances = iib.enumInstances();

			// use correct vector size
			enumInstances = new Vector(instances.size());
			Iterator cimInstances = instances.iterator();

			while (cimInstances.hasNext()) { 
				IBMP_CEC_CSInstance instance = (IBMP_CEC_CSInstance)cimInstances.next();
				CIMInstance cimInstance = makeInstance(requiredPropertyNames, instance);
				enumInstances.add(cimInstance);
			}
		}
		catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		}
		catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {		
			Log.logSysOut("IBMP_CEC_CSProvider: enumerateInstances() <-");
		}
		return enumInstances;
	}
	

	public Vector enumerateInstanceNames(OperationContext context,
			CIMObjectPath cop, CIMClass CIMClass) throws CIMException {

		Log.logSysOut("IBMP_CEC_CSProvider: enumerateInstanceNames() ->");
		// Starts as an empty Vector and is replaced by one sized to the interface's result, so the
		// method returns either a full result or an exception.
		Vector instanceNames = new Vector();

		try {
			IBMP_CEC_CSInterface iib = 
				new IBMP_CEC_CSInterface(ProviderUtils.getUserName(context));
			List instances = iib.enumInstanceNames();

			// use correct vector size
			instanceNames = new Vector(instances.size());
			Iterator inames = instances.iterator();

			while (inames.hasNext()) { 
				IBMP_CEC_CSInstance instance = (IBMP_CEC_CSInstance)inames.next();
				// Each name is rebuilt with makeObjectPath, which keeps only the namespace of the
				// request path and always uses the IBMP_CEC_CS class.
				CIMObjectPath cop2 = makeObjectPath(cop, instance);
				instanceNames.add(cop2);
			}
		}
		catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		}
		catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CEC_CSProvider: enumerateInstanceNames() <-");
		}
		return instanceNames;
	}
	
	
	public Vector execQuery(OperationContext context, CIMObjectPath cop,
			CIMClass CIMClass, String queryLanguage, String query)
			throws CIMException {
		throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED);
	}

	
	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		Log.logSysOut("IBMP_CEC_CSProvider: initialize()");
		ProviderUtils.initialize();
	}
	
	/**
	 * Nothing to release, because each request creates and drops its own interface object.
	 */
	public void cleanup() throws CIMException {
	}

	//---- MethodProvider2
	public CIMValue invokeMethod(OperationContext context, CIMObjectPath cop,
			String methodName, Vector inParms, Vector outParms)
			throws CIMException {
		Log.logSysOut("IBMP_CEC_CSProvider: invokeMethod() ->");
		CIMValue cv = null;
		
		try {
			IBMP_CEC_CSInterface iib = 
				new IBMP_CEC_CSInterface(ProviderUtils.getUserName(context));
			
			IBMP_CEC_CSInstance inputInstance = convertFromObjectPath(cop);
			
			// Method calls need a path whose keys all resolve; a missing key is reported as
			// CIM_ERR_METHOD_NOT_AVAILABLE, and the message stored by convertFromObjectPath is not
			// passed on.
			if (inputInstance==null 
				|| inputInstance.getName()==null
				|| inputInstance.getMTMS()==null) {
				
				throw new CIMException(CIMException.CIM_ERR_METHOD_NOT_AVAILABLE);
			}
			
			// Method names are matched case-insensitively, so "rebuildcec" is dispatched the same
			// way as "RebuildCec".
			if ("RebuildCec".equalsIgnoreCase(methodName)) {
				// The values come back in a Vector whose positions the casts below rely on; here
				// position 0 must hold an UnsignedInt8. A wrong type surfaces as
				// ClassCastException and is reported as CIM_ERR_FAILED.
				Vector result = ProviderUtils.checkMethodPropertyNames(
						IBMP_CEC_CSInstance.METH_PROPERTY_NAMES_REBUILDCEC,
							inParms);
				UnsignedInt8 rc = iib.RebuildCec(
						inputInstance,
						(UnsignedInt8)result.get(0));
				// The interface's UnsignedInt8 return code becomes the method's return value;
				// outParms is left untouched by every branch.
				cv = new CIMValue(rc);
			}
			else if ("PowerOnWithOptions".equalsIgnoreCase(methodName)) {
				Vector result = ProviderUtils.checkMethodPropertyNames(
						IBMP_CEC_CSInstance.METH_PROPERTY_NAMES_POWERONWITHOPTIONS,
						inParms);
				
				// Positions follow the order of METH_PROPERTY_NAMES_POWERONWITHOPTIONS: 0 is an
				// UnsignedInt8, 1 a String, and 2 and 3 are Booleans.
				UnsignedInt8 rc = iib.PowerOnWithOptions(
						inputInstance,
						(UnsignedInt8)result.get(0),
						(String)result.get(1),
						(Boolean)result.get(2),
						(Boolean)result.get(3));
				cv = new CIMValue(rc);
			}
			else if ("PowerOffWithOptions".equalsIgnoreCase(methodName)) {
				Vector result = ProviderUtils.checkMethodPropertyNames(
						IBMP_CEC_CSInstance.METH_PROPERTY_NAMES_POWEROFFWITHOPTIONS,
						inParms);
				
				UnsignedInt8 rc = iib.PowerOffWithOptions(
						inputInstance,
						(Boolean)result.get(0),
						(Boolean)result.get(1));
				cv = new CIMValue(rc);
			}
			else {
				Log.logSysOut("IBMP_CEC_CSProvider: invokeMethod() <- " +
						"CIM_ERR_METHOD_NOT_FOUND: " + methodName);
				throw new CIMException(CIMException.CIM_ERR_METHOD_NOT_FOUND);
			}
		}
		catch (CIMException e) {
			e.printStackTrace();
			Log.log(e);
			throw e;
		}
		catch (Throwable t) {
			t.printStackTrace();
			Log.log(t);
			throw new CIMException(CIMException.CIM_ERR_FAILED);
		}
		finally {
			Log.logSysOut("IBMP_CEC_CSProvider: invokeMethod() <-");
		}
		return cv;
	}
	

	/**
	 * Builds a new IBMP_CEC_CS path and keeps only the namespace from cop, so its class and keys
	 * do not matter. The four key values come from the instance, with MTMS in the external format;
	 * convertFromObjectPath applies toInternalFormat to that key when the path comes back.
	 */
	public static CIMObjectPath makeObjectPath(CIMObjectPath cop,
			IBMP_CEC_CSInstance instance) throws CIMException {

		CIMObjectPath copImpl = new CIMObjectPath("IBMP_CEC_CS", 
				cop.getNameSpace());

		copImpl.addKey("CreationClassName", 
				new CIMValue(instance.getCreationClassName()));
		copImpl.addKey("Name", 
				new CIMValue(instance.getName()));
		copImpl.addKey("UUID", 
				new CIMValue(instance.getUUID()));
		String mtms = ProviderUtils.toExternalFormat(instance.getMTMS());
		copImpl.addKey("MTMS", 
				new CIMValue(mtms));
		return copImpl;
	}
	
	public static CIMInstance makeInstance(String[] propertyNames,
			IBMP_CEC_CSInstance instance) throws CIMException {
		
        // The four keys are set whatever propertyNames lists. The remaining properties go through
        // ProviderUtils helpers that receive propertyNames, and Dedicated uses the array variant.
        CIMInstance cimInstance = new CIMInstance(instance.getClassName());
        cimInstance.setProperty("CreationClassName", 
        		new CIMValue(instance.getCreationClassName()));
        cimInstance.setProperty("Name", 
        		new CIMValue(instance.getName()));
        cimInstance.setProperty("UUID", 
        		new CIMValue(instance.getUUID()));
        String mtms = ProviderUtils.toExternalFormat(instance.getMTMS());
        cimInstance.setProperty("MTMS", 
        		new CIMValue(mtms));

        ProviderUtils.setArrayPropertyIfNeeded(cimInstance, "Dedicated", instance.getDedicated(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "Description", instance.getDescription(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "isOSContainer", instance.getisOSContainer(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "PrimaryFSP_IP", instance.getPrimaryFSP_IP(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "BackupFSP_IP", instance.getBackupFSP_IP(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "State", instance.getState(), propertyNames);
        ProviderUtils.setPropertyIfNeeded(cimInstance, "UserDefinedName", instance.getUserDefinedName(), propertyNames);
        
		return cimInstance;
	}
	
	/**
	 * Returns null instead of throwing so each caller can pick its own CIM error code. The keys
	 * are checked in a fixed order, so a path missing both Name and MTMS reports only Name.
	 */
	public static IBMP_CEC_CSInstance convertFromObjectPath(CIMObjectPath cop) {

		String creationClassName = cop.getKeyValue("CreationClassName");
		String name = cop.getKeyValue("Name");
		String uuid = cop.getKeyValue("UUID");
		String mtms = cop.getKeyValue("MTMS");
		// MTMS is converted only when present, before the null checks, so the missing-key test
		// below applies to the converted value.
		if (mtms != null)
			mtms = ProviderUtils.toInternalFormat(mtms);
		
		if (creationClassName == null) {
			setErrorString("Value for a key, CreationClassName is missing");
			return null;
		}
		if (name == null) {
			setErrorString("Value for a key, Name is missing");
			return null;
		}
		if (uuid == null) {
			setErrorString("Value for a key, UUID is missing");
			return null;
		}
		if (mtms == null) {
			setErrorString("Value for a key, MTMS is missing");
			return null;
		}
		
		// The constructor takes its arguments in the order mtms, uuid, creationClassName, name,
		// not the order in which the keys were read.
		IBMP_CEC_CSInstance instance = 
			new IBMP_CEC_CSInstance(mtms, uuid, creationClassName, name);
		
		return instance;
	}
}
