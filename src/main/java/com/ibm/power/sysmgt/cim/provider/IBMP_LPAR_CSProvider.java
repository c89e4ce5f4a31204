/*
 * Serves the IBMP_LPAR_CS CIM class to a Pegasus JMPI CIM server in the same pattern as the HMC
 * provider. The differences are five keys instead of three and two invocable methods,
 * DumpToLoadSrc and OSShutdown. MTMS values are converted to internal format when read from a
 * request path and back to external format when placed in results. convertFromObjectPath returns
 * null when a key is missing and records why in the static lastErrString; getInstance then reads
 * that text for its CIM_ERR_INVALID_PARAMETER message. Because the field is static, every call in
 * the class shares it.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.UnsignedInt8;

public class IBMP_LPAR_CSProvider implements MethodProvider2, InstanceProvider2 {
	///////////////////////////
	// MEMBER VARIABLES //////
	//////////////////////////
	private static String lastErrString;

  /**
   * Returns the message recorded by the most recent failed key conversion. It is null if no
   * conversion has failed since the class was loaded.
   */
  private static String getErrorString(){
	  return lastErrString;
  }
  /**
   * Only convertFromObjectPath writes this value, just before it returns null.
   */
  private static void setErrorString(String str){
	  lastErrString=str;
  }
	

	////////////////////
	// CONSTRUCTORS //
	///////////////////
	public IBMP_LPAR_CSProvider() {
		Log.logSysOut("IBMP_LPAR_CSProvider: constructor()");
	}

	/////////////////////////////////////
	// MPI InstanceProviderIF METHODS //
	////////////////////////////////////
	public CIMInstance getInstance(OperationContext oc, CIMObjectPath obPath,
			CIMClass cimClass, boolean b, boolean b1, String args[]) throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSProvider: getInstance() ->");
		IBMP_LPAR_CSInstance instance = null;
	
		try {
			IBMP_LPAR_CSInterface iface = null;
			iface = new IBMP_LPAR_CSInterface(ProviderUtils.getUserName(oc));
			IBMP_LPAR_CSInstance lookupInst = convertFromObjectPath(obPath);

            // lookupInst是空的，表明不能从obPath中获取有效的key，一般CIMObjectPath有问题,所以直接抛出异常
            if (lookupInst == null) {
                // The message explains which key was missing, as recorded by
                // convertFromObjectPath.
                throw new CIMException("CIM_ERR_INVALID_PARAMETER", getErrorString());
            }
			if (!iface.getInstance(lookupInst)) {
                // The code and message are read only after a failed lookup and are logged before
                // being mapped to a CIM error.
                int errorCode = iface.getErrorCode();
                String errStr = iface.getErrorString();
                Log.logSysOut("ErrorCode = " + errorCode);
                Log.logSysOut("Error = " + errStr);
				// A code of -1 becomes CIM_ERR_INVALID_PARAMETER carrying the backend message. Any
				// other code, for example 0 or 5, becomes CIM_ERR_NOT_FOUND, and the message then
				// appears only in the log.
				if(errorCode == -1) {
                    throw new CIMException("CIM_ERR_INVALID_PARAMETER", errStr);
                }
                else {
                    throw new CIMException("CIM_ERR_NOT_FOUND");
                }
			}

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
			Log.logSysOut("IBMP_LPAR_CSProvider: getInstance() <-");
		}
	}

	public CIMObjectPath createInstance(OperationContext oc, CIMObjectPath obPath, CIMInstance cimInstance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void setInstance(OperationContext oc, CIMObjectPath obPath, CIMInstance cimInstance) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void deleteInstance(OperationContext oc, CIMObjectPath obPath) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public Vector enumerateInstances(OperationContext oc, CIMObjectPath obPath, CIMClass cimClass, boolean b, boolean b1, String args[]) throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSProvider: enumerateInstances() ->");
		IBMP_LPAR_CSInstance instance = null;
		Vector v = null;
	
		try {
			IBMP_LPAR_CSInterface iface = new IBMP_LPAR_CSInterface(ProviderUtils.getUserName(oc));
			List insts = iface.enumInstances();

			// An empty backend list gives an empty Vector. A null return happens only on the
			// exception path, which always rethrows.
			v = new Vector(insts.size());

			Iterator instIter = insts.iterator();
			while (instIter.hasNext()) {
				IBMP_LPAR_CSInstance currentInst = (IBMP_LPAR_CSInstance) instIter.next();
				v.add(makeInstance(args, currentInst));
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
			Log.logSysOut("IBMP_LPAR_CSProvider: enumerateInstances() <-");
		}
		
		return v;
		
	}

	public Vector enumerateInstanceNames(OperationContext oc,
			CIMObjectPath obPath, CIMClass cimClass) throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSProvider: enumerateInstanceNames() ->");
		Vector v = new Vector();
		
		try {
			IBMP_LPAR_CSInterface iface = new IBMP_LPAR_CSInterface(ProviderUtils.getUserName(oc));
			// Each element is turned into a path with the request's namespace, and its MTMS is
			// converted to external format.
			List insts = iface.enumInstanceNames();

			v = new Vector(insts.size());

			Iterator instIter = insts.iterator();
			while (instIter.hasNext()) {
				IBMP_LPAR_CSInstance currentInst = (IBMP_LPAR_CSInstance) instIter.next();
				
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
			Log.logSysOut("IBMP_LPAR_CSProvider: enumerateInstanceNames() <-");
		}
		
		return v;
	}

	public Vector execQuery(OperationContext oc, CIMObjectPath obPath,
			CIMClass cimClass, String query, String s1) throws CIMException {
		throw new CIMException("CIM_ERR_NOT_SUPPORTED");
	}

	public void initialize(CIMOMHandle cimomHandle) throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSProvider: initialize()");
		ProviderUtils.initialize();
	}

	public void cleanup() throws CIMException {}

	////////////////////////////////////
	// MPI MethodProviderIF STUFF    //
	///////////////////////////////////
	public CIMValue invokeMethod(OperationContext oc, CIMObjectPath obPath, String methodName, Vector methodIn, Vector methodOut) throws CIMException {
		Log.logSysOut("IBMP_LPAR_CSProvider: invokeMethod() ->");
		CIMValue retVal = null;

		// This runs before the try block, so the path is logged even when key conversion or
		// interface creation fails.
		Log.logSysOut("ObjectPath provided: "+obPath.toString());
		try {
			IBMP_LPAR_CSInterface iface = new IBMP_LPAR_CSInterface(ProviderUtils.getUserName(oc));

			IBMP_LPAR_CSInstance lookupInst = convertFromObjectPath(obPath);
			// A missing key already makes convertFromObjectPath return null. Either case is
			// reported as CIM_ERR_METHOD_NOT_AVAILABLE, unlike getInstance, which uses
			// CIM_ERR_INVALID_PARAMETER.
			if((lookupInst==null)||(lookupInst.getName()==null)||(lookupInst.getMTMS()==null)||(lookupInst.getLPARID()==null))
				throw new CIMException("CIM_ERR_METHOD_NOT_AVAILABLE");
			
			// dispatch on the invoked method name
			if ("DumpToLoadSrc".equalsIgnoreCase(methodName)){
				// After the check, methodIn holds the values in the positions of the declared
				// DumpToLoadSrc parameter names, so index 0 is that method's single input.
				methodIn = ProviderUtils.checkMethodPropertyNames(
						IBMP_LPAR_CSInstance.METH_PROPERTY_NAMES_DUMPTOLOADSRC, methodIn);
				if(methodIn.get(0)==null)
					throw new CIMException("CIM_ERR_INVALID_PARAMETER");
				
				// The value is cast to UnsignedInt8. A value of any other type throws
				// ClassCastException, which the Throwable catch turns into CIM_ERR_FAILED.
				retVal = new CIMValue (iface.DumpToLoadSrc(lookupInst,(UnsignedInt8)methodIn.get(0)));
			} else
			if ("OSShutdown".equalsIgnoreCase(methodName)){
				// OSShutdown needs two inputs, at positions 0 and 1, both cast to Boolean. A null
				// in either slot is rejected before the interface is called.
				methodIn = ProviderUtils.checkMethodPropertyNames(
						IBMP_LPAR_CSInstance.METH_PROPERTY_NAMES_OSSHUTDOWN, methodIn);
				if((methodIn.get(0)==null)||(methodIn.get(1)==null))
					throw new CIMException("CIM_ERR_INVALID_PARAMETER");
				// The interface returns a map of results. The "*ReturnCode" entry becomes the
				// method's return value, and Rc, CmdRc and CmdRetMsg are copied in that order into
				// methodOut as output parameters.
				Map tmp = iface.OSShutdown(lookupInst, (Boolean)methodIn.get(0), (Boolean)methodIn.get(1));
				retVal = new CIMValue ((UnsignedInt8)tmp.get("*ReturnCode"));
				methodOut.add(new CIMProperty("Rc", new CIMValue(tmp.get("Rc"))));
				methodOut.add(new CIMProperty("CmdRc", new CIMValue(tmp.get("CmdRc"))));
				methodOut.add(new CIMProperty("CmdRetMsg", new CIMValue(tmp.get("CmdRetMsg"))));	
			} else {
				// Method names other than the two above, compared case-insensitively, end here and
				// are logged before the exception.
				Log.logSysOut("IBMP_LPAR_CSProvider: invokeMethod() <- CIM_ERR_METHOD_NOT_FOUND: "+methodName);
				throw new CIMException("CIM_ERR_METHOD_NOT_FOUND");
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
				Log.logSysOut("IBMP_LPAR_CSProvider: invokeMethod() <-");
			}
			
		// Both supported branches set retVal, and the fallthrough branch throws, so a normal
		// return always carries a value.
		return retVal;
	}

	////////////////////
	// HELPER METHOD //
	///////////////////
	/** Convenience method for converting a IBMP_LPAR_CSInstance to a CIMObjectPath. */
	public static CIMObjectPath makeObjectPath(CIMObjectPath obPath, IBMP_LPAR_CSInstance inst) throws CIMException {
		// The class name is fixed as IBMP_LPAR_CS, and the namespace is copied from the request.
		// MTMS is stored internally in a different format and is converted to external format only
		// for the key placed in the path.
		CIMObjectPath path = new CIMObjectPath("IBMP_LPAR_CS", obPath.getNameSpace());

		path.addKey("CreationClassName", new CIMValue(inst.getCreationClassName()));
		path.addKey("Name", new CIMValue(inst.getName()));
		path.addKey("UUID", new CIMValue(inst.getUUID()));
		String internal_mtms = inst.getMTMS();
		String external_mtms = ProviderUtils.toExternalFormat(internal_mtms);
		path.addKey("MTMS", new CIMValue(external_mtms));
		path.addKey("LPARID", new CIMValue(inst.getLPARID()));
		
		return path;
	}

	/** Convenience method for converting a IBMP_LPAR_CSInstance to a CIMInstance. */
	public static CIMInstance makeInstance(String[] properties, IBMP_LPAR_CSInstance inst) throws CIMException {
		// The five keys are always set, with MTMS in external format. The array property and the
		// six scalar properties are set only as ProviderUtils decides from the requested
		// properties list.
		CIMInstance instance = new CIMInstance(inst.getClassName());

		// key (so always set)...
		instance.setProperty("CreationClassName", new CIMValue(inst.getCreationClassName()));
		instance.setProperty("Name", new CIMValue(inst.getName()));
		instance.setProperty("UUID", new CIMValue(inst.getUUID()));
		String internal_mtms = inst.getMTMS();
		String external_mtms = ProviderUtils.toExternalFormat(internal_mtms);
		instance.setProperty("MTMS", new CIMValue(external_mtms));
		instance.setProperty("LPARID", new CIMValue(inst.getLPARID()));
		
		// check if each of the array properties have been given...
		ProviderUtils.setArrayPropertyIfNeeded(instance, "Dedicated", inst.getDedicated(), properties); 
		
		// check if each of the other properties have been given...
		ProviderUtils.setPropertyIfNeeded(instance, "Description", inst.getDescription(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "isOSContainer", inst.getisOSContainer(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "VIOPartition", inst.getVIOPartition(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "PartitionState", inst.getPartitionState(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "UserDefinedName", inst.getUserDefinedName(), properties); 
		ProviderUtils.setPropertyIfNeeded(instance, "ApplianceType", inst.getApplianceType(), properties); 
		
		return instance;
	}
	
	/** Convenience method for converting a CIMObjectPath to a IBMP_LPAR_CSInstance. */
	public static IBMP_LPAR_CSInstance convertFromObjectPath(CIMObjectPath obPath) {
		// Keys are read first, and MTMS is converted to internal format only when present, so an
		// absent MTMS stays null for the checks below.
		String creationClassName = obPath.getKeyValue("CreationClassName");
		String name = obPath.getKeyValue("Name");
		String uuid = obPath.getKeyValue("UUID");
		String mtms = obPath.getKeyValue("MTMS");
		
		if(mtms!=null){
			mtms=ProviderUtils.toInternalFormat(mtms);
		}
		String lparid = obPath.getKeyValue("LPARID");
		
    	    // Keys are checked in a fixed order, and only the first missing one is recorded. For
    	    // example, a path lacking both UUID and LPARID records the UUID message.
    	    if(creationClassName==null) {
    	    	setErrorString("Value for a key, CreationClassName is missing");
    	    	return null;
    	    }
    	    if(name==null) {
	    	    setErrorString("Value for a key, Name is missing");
	    	    return null;
	        }
            
	        if(uuid==null) {
	    	    setErrorString("Value for a key, UUID is missing");
	    	    return null;
	        }
           
	        if(mtms==null) {
	    	    setErrorString("Value for a key, MTMS is missing");
	    	    return null;
	        }
	            
	        if(lparid==null) {
	    	    setErrorString("Value for a key, LPARID is missing");
	    	    return null;
	    	}
		// The constructor takes lparid, mtms, uuid, creationClassName and name in that order. mtms
		// is already in internal format here.
		IBMP_LPAR_CSInstance inst = new IBMP_LPAR_CSInstance(lparid,mtms,uuid,creationClassName,name);

		return inst;
	}
	
}
