/*
 * Serves the IBMP_HMC CIM class to a Pegasus JMPI CIM server as both an instance provider and a
 * method provider. Each request method builds a new IBMP_HMCInterface from the caller's user name
 * in the OperationContext, asks it for IBMP_HMCInstance objects, and turns them into CIM instances
 * or object paths with the static helpers at the end. Create, modify, delete and query requests
 * are refused with CIM_ERR_NOT_SUPPORTED. Every serving method logs entry and exit, logs and
 * rethrows a CIMException unchanged, and reports any other Throwable as CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_HMCInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_HMCInterface;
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
import org.pegasus.jmpi.UnsignedInt32;

public class IBMP_HMCProvider implements InstanceProvider2, MethodProvider2 {

	public IBMP_HMCProvider() {
		Log.logSysOut("IBMP_HMCProvider: constructor()");
	}

	public CIMInstance getInstance(OperationContext oc, CIMObjectPath obPath,
			CIMClass cimClass, boolean b, boolean b1, String args[]) throws CIMException {
		Log.logSysOut("IBMP_HMCProvider: getInstance() ->");
		IBMP_HMCInstance instance = null;
	
		try {
			// The interface is created afresh for each request from the caller's user name, so the
			// provider keeps no per-user state between calls.
			IBMP_HMCInterface iface = new IBMP_HMCInterface(ProviderUtils.getUserName(oc));

			// The key values come straight from the request path through the IBMP_HMCInstance
			// constructor, not through convertFromObjectPath.
			IBMP_HMCInstance lookupInst = new IBMP_HMCInstance(obPath);
			Log.logSysOut("instance="+lookupInst);

			// A false result becomes CIM_ERR_NOT_FOUND. On true, the same lookupInst is handed to
			// makeInstance, so the property values it returns come from this call.
			if (!iface.getInstance(lookupInst)) {
				throw new CIMException("CIM_ERR_NOT_FOUND");
			}

			// args is the caller's requested property list; makeInstance uses it to decide which
			// non-key properties to fill.
			return makeInstance(args, lookupInst);

		} catch (CIMException e) {
		    e.printStackTrace();
		    Log.log(e);
			throw e;
		} catch (Throwable e) {
		    e.printStackTrace();
		    Log.log(e);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_HMCProvider: getInstance() <-");
		}
	}

	public CIMObjectPath createInstance(OperationContext oc,
			CIMObjectPath obPath, CIMInstance cimInstance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext oc, CIMObjectPath obPath,
			CIMInstance cimInstance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext oc, CIMObjectPath obPath)
			throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public Vector enumerateInstances(OperationContext oc, CIMObjectPath obPath,
			CIMClass cimClass, boolean b, boolean b1, String args[]) throws CIMException {
		Log.logSysOut("IBMP_HMCProvider: enumerateInstances() ->");
		IBMP_HMCInstance instance = null;
		Vector v = null;
	
		try {
			IBMP_HMCInterface iface = new IBMP_HMCInterface(ProviderUtils.getUserName(oc));

			List insts = iface.enumInstances();
			// The Vector is sized to the backend list, so an empty list returns an empty Vector
			// rather than null.
			v = new Vector(insts.size());

			Iterator instIter = insts.iterator();
			while (instIter.hasNext()) {
				IBMP_HMCInstance currentInst = (IBMP_HMCInstance) instIter.next();
				
				v.add(makeInstance(args, currentInst));			}
                        
		} catch (CIMException e) {
		    e.printStackTrace();
		    Log.log(e);
			throw e;
		} catch (Throwable e) {
		    e.printStackTrace();
		    Log.log(e);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_HMCProvider: enumerateInstances() <-");
		}
		
		// v stays null only if the try block throws, and every catch rethrows, so a normal return
		// is never null.
		return v;
		
	}

	public Vector enumerateInstanceNames(OperationContext oc,
			CIMObjectPath obPath, CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_HMCProvider: enumerateInstanceNames() ->");
		Vector v = new Vector();
		
		try {
			IBMP_HMCInterface iface = new IBMP_HMCInterface(ProviderUtils.getUserName(oc));

			// Only key data is needed here, because makeObjectPath reads nothing but the three
			// keys.
			List insts = iface.enumInstanceNames();
			v = new Vector(insts.size());

			Iterator instIter = insts.iterator();
			while (instIter.hasNext()) {
				IBMP_HMCInstance currentInst = (IBMP_HMCInstance) instIter.next();
				
				v.add(makeObjectPath(obPath, currentInst));
			}
			
		} catch (CIMException e) {
		    e.printStackTrace();
		    Log.log(e);
			throw e;
		} catch (Throwable e) {
		    e.printStackTrace();
		    Log.log(e);
			throw new CIMException("CIM_ERR_FAILED");
		} finally {
			Log.logSysOut("IBMP_HMCProvider: enumerateInstanceNames() <-");
		}
		
		return v;
	}

	public Vector execQuery(OperationContext oc, CIMObjectPath obPath,
			CIMClass cimClass, String query, String s1) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		Log.logSysOut("IBMP_HMCProvider: initialize()");
		
		ProviderUtils.initialize();
	}

	public void cleanup() throws CIMException {
	}

	public CIMValue invokeMethod(OperationContext oc, CIMObjectPath obPath,
			String methodName, Vector methodIn, Vector methodOut) throws CIMException {

		Log.logSysOut("IBMP_HMCProvider: invokeMethod() ->");
		CIMValue retVal = null;
		
		try {
			IBMP_HMCInterface iface = new IBMP_HMCInterface(ProviderUtils.getUserName(oc));

			IBMP_HMCInstance lookupInst = convertFromObjectPath(obPath);
			
			// only createControlledSystems is supported
			if ("createControlledSystems".equalsIgnoreCase(methodName)){
				// The method name is matched case-insensitively. Its input parameters are checked
				// against the declared names for createControlledSystems before the call.
				methodIn = ProviderUtils.checkMethodPropertyNames(
						IBMP_HMCInstance.METH_PROPERTY_NAMES_CREATECONTROLLEDSYSTEMS,
						methodIn);
				
			} else {
				Log.logSysOut("IBMP_HMCProvider: invokeMethod() <- CIM_ERR_METHOD_NOT_FOUND: "+methodName);
				throw new CIMException("CIM_ERR_METHOD_NOT_FOUND");
			}
			
			// The call is reached only for createControlledSystems, because every other name
			// throws above. It acts on the keys taken from the path, and its result is wrapped as
			// the method's return value.
			retVal = new CIMValue (iface.CreateControlledSystems(lookupInst));
			
			} catch (CIMException e) {
			    e.printStackTrace();
			    Log.log(e);
				throw e;
			} catch (Throwable e) {
			    e.printStackTrace();
			    Log.log(e);
				throw new CIMException("CIM_ERR_FAILED");
			} finally {
				Log.logSysOut("IBMP_HMCProvider: invokeMethod() <-");
			}
			
		return retVal;
	}

	////////////////////
	// HELPER METHOD //
	///////////////////
	/** Convenience method for converting a IBMP_HMCInstance to a CIMObjectPath. */
	public static CIMObjectPath makeObjectPath(CIMObjectPath obPath, IBMP_HMCInstance inst) throws CIMException {
		// The class name is fixed as IBMP_HMC, and the namespace is copied from the request path.
		// The result always carries the same three keys.
		CIMObjectPath path = new CIMObjectPath("IBMP_HMC", obPath.getNameSpace());

		path.addKey("CreationClassName", new CIMValue(inst.getCreationClassName()));
		path.addKey("Name", new CIMValue(inst.getName()));
		path.addKey("UUID", new CIMValue(inst.getUUID()));
		
		return path;
	}

	/** Convenience method for converting a IBMP_HMCInstance to a CIMInstance. */
	public static CIMInstance makeInstance(String[] properties, IBMP_HMCInstance inst) throws CIMException {
		// The three keys are always set. Dedicated, Description, ConnectionState and
		// NetworkAddress are set only as ProviderUtils decides from the properties list.
		CIMInstance instance = new CIMInstance(inst.getClassName());

		// key (so always set)...
		instance.setProperty("CreationClassName", new CIMValue(inst.getCreationClassName()));
		instance.setProperty("Name", new CIMValue(inst.getName()));
		instance.setProperty("UUID", new CIMValue(inst.getUUID()));
		
		// check if each of the array properties have been given...
		ProviderUtils.setArrayPropertyIfNeeded(instance, "Dedicated", inst.getDedicated(), properties); 
		
		// check if each of the other properties have been given...
		ProviderUtils.setPropertyIfNeeded(instance, "Description", inst.getDescription(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "ConnectionState", inst.getConnectionState(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "NetworkAddress", inst.getNetworkAddress(), properties); 

		
		return instance;
	}
	
	/** Convenience method for converting a CIMObjectPath to a IBMP_HMCInstance. */
	public static IBMP_HMCInstance convertFromObjectPath(CIMObjectPath obPath) {
		// No key is checked for presence. Note that the constructor takes uuid first, then
		// creationClassName, then name, which is a different order from the reads.
		String creationClassName = obPath.getKeyValue("CreationClassName");
		String name = obPath.getKeyValue("Name");
		String uuid = obPath.getKeyValue("UUID");

		IBMP_HMCInstance inst = new IBMP_HMCInstance(uuid,creationClassName,name);

		return inst;
	}
	
}
