package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInterface;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Builds processor ESD instances that pair an IBM_Processor of an LPAR with its virtual processor
 * RASD.
 */
public class IBMP_VirtualProcSettingDataProviderHelper {
	private IBM_ProcessorInterface procIfc = null;

	private IBMP_VirtualProcRASettingDataProviderHelper virtProcRAHelper = null;

	private IBMP_VirtualProcSettingDataInstance virtProcESDInstance = null;

	private IBMP_VirtualProcRASettingDataInstance virtProcRAInstance = null;

	private IBM_ProcessorInstance procInstance = null;

	/**
	 * IsDefault is always 1 and IsCurrent is always 0 for every instance built here.
	 */
	private final UnsignedInt16 VAL_ISDEFAULT = new UnsignedInt16("1");

	private final UnsignedInt16 VAL_ISCURRENT = new UnsignedInt16("0");

	/**
	 * Stays null until setNamespace is called, and that null is passed to every toCIM conversion.
	 */
	private String mNamespace;

	private String mUserName;

	/**
	 * constructor, requires a username for CS interaction
	 * 
	 * @param user
	 */
	public IBMP_VirtualProcSettingDataProviderHelper(String user) {
		mUserName = user;
		// The processor interface and the RASD helper are rebuilt whenever the user changes, so
		// they never keep an old user name.
		procIfc = new IBM_ProcessorInterface(mUserName);
		virtProcRAHelper = new IBMP_VirtualProcRASettingDataProviderHelper(
				mUserName);
	}

	/**
	 * Default constructor. A username should be set before asking for the CIM
	 * versions of the methods.
	 */
	public IBMP_VirtualProcSettingDataProviderHelper() {
	}

	/**
	 * set the user name on a delayed basis (in case the client does a
	 * two-phase-init)
	 * 
	 * @param user
	 */
	public void setUserName(String user) {
		mUserName = user;
		// Required after the default constructor, because procIfc and virtProcRAHelper stay null
		// until this runs.
		procIfc = new IBM_ProcessorInterface(mUserName);
		virtProcRAHelper = new IBMP_VirtualProcRASettingDataProviderHelper(
				mUserName);
	}

	/**
	 * set the namespace
	 * 
	 * @param nsName
	 */
	public void setNamespace(String nsName) {
		mNamespace = nsName;
	}

	/**
	 * get the namespace string
	 * 
	 * @return the namespace
	 */
	public String getNamespace() {
		return mNamespace;
	}

	///////////////////////////////////////////////////////////////////////////
	// ENUM
	///////////////////////////////////////////////////////////////////////////
	// wrapper for without inst param
	public List enumInstanceNames() throws CIMException {
		// A null CEC is passed on to the RASD helper's enumInstanceNames.
		return this.enumInstanceNames(null);
	}

	/**
	 * return a list of CIMObjectPaths in the CIM world version
	 * 
	 * @return List of CIMObjectPaths
	 * @throws CIMException
	 */
	public List enumInstanceNames(IBMP_CEC_CSInstance inst) throws CIMException {
		List cimObjectPaths = new ArrayList();
		IBMP_VirtualProcSettingDataInstance tmpInstance = null;

		// get a full list of IBMP_VirtProcESDs
		List instList = _enumerate(inst, false);

		// loop through the list and collect the CIMObjectPaths
		for (Iterator iter = instList.iterator(); iter.hasNext();) {
			// convert the instance into CIM world
			tmpInstance = (IBMP_VirtualProcSettingDataInstance) iter.next();
			// Paths are made from the same ESD objects as enumInstances, so both lists are the
			// same size and order.
			cimObjectPaths.add(tmpInstance.toCIMObjectPath(mNamespace));
		}

		// return list of CIM world object paths
		return cimObjectPaths;
	}

	// wrapper
	public List enumInstances(String[] propList) throws CIMException {
		// A null propList is passed unchanged to toCIMInstance for each instance.
		return this.enumInstances(null, propList);
	}

	/**
	 * return a list of CIMInstances in the CIM world version
	 * 
	 * @return List of CIMInstances
	 * @throws CIMException
	 */
	public List enumInstances(IBMP_CEC_CSInstance inst, String[] propList)
			throws CIMException {
		List cimInstances = new ArrayList();
		IBMP_VirtualProcSettingDataInstance tmpInstance = null;

		// get a full list of IBMP_VirtProcESDs
		List instList = _enumerate(inst, true);

		// loop through the list and fill in the CIMInstances
		for (Iterator iter = instList.iterator(); iter.hasNext();) {
			tmpInstance = (IBMP_VirtualProcSettingDataInstance) iter.next();
			// convert the instance into CIM world
			cimInstances.add(tmpInstance.toCIMInstance(mNamespace, propList));
		}

		// return list of CIM world instances
		return cimInstances;

	}

	///////////////////////////////////////////////////////////////////////////
	// GET
	///////////////////////////////////////////////////////////////////////////
	// build a CIMInstance for the object
	public boolean getInstance(IBMP_VirtualProcSettingDataInstance instance) {

		// Always true for a non-null argument because of the parameter type; a null instance takes
		// the else branch.
		if (instance instanceof IBMP_VirtualProcSettingDataInstance) {

			// call getInstances on the composite objects to fill in their
			// datastructures
			// this rely on the underlying granular objects to throw exceptions
			// out of their own methods
			if (procIfc
					.getInstance((IBM_ProcessorInstance) instance
							.getManagedElement())
					&& virtProcRAHelper
							.getInstance((IBMP_VirtualProcRASettingDataInstance) instance
									.getSettingData())) {
				fillInstance(instance);
				return true;
			}
		} else {
			Log
					.logSysOut("IBMP_VirtualProcSettingDataProviderHelper:getInstance():invalid instance");
			return false;
		}
		// failed to fill the subordinate objects if we get here
		Log
				.logSysOut("IBMP_VirtualProcSettingDataProviderHelper:getInstance():invalid IBM_VirtualProc or IBM_VirtualProcRASettingData instances");
		return false;
	}

	///////////////////////////////////////////////////////////////////////////
	// OTHER SHARED FUNCTIONS
	///////////////////////////////////////////////////////////////////////////

	/**
	 * generate a list of instances for the passed in COP
	 * 
	 * the path may name either an IBM_Processor or an
	 * IBMP_VirtualProcRASettingData
	 * 
	 */
	public List makeInstancesFromCOP(CIMObjectPath path, boolean keysOnly)
			throws CIMException {
		List instances = new ArrayList();

		String ns = null;

		// Cleared first because this field is shared across calls.
		virtProcESDInstance = null;

		String sysName;

		ns = path.getNameSpace();

		// The class name match is exact and case-sensitive; any other name is rejected further
		// down.
		if (path.getObjectName().equals("IBM_Processor")) {
			// great, build our request up
			procInstance = new IBM_ProcessorInstance(path);
			// The processor must resolve before its system name can be read.
			if (!procIfc.getInstance(procInstance)) {
				Log
						.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.makeInstancesFromCOP():  Error in getting IBM_VirtualProcInstance");
				return null;
			}
			// since we are checkig whether the IBM_Processor instance is cec or
			// lpar and returning only for lpar case..
			sysName = procInstance.getSystemName();

			// A CEC-level processor has no LPAR RASD, so the method returns null, not an empty
			// list.
			if (InstanceProviderUtils.isCEC(sysName)) {
				Log
						.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.maketInstancesFromCOP : IBM_Processor instance is a CEC . No instances returned ....");
				return null;
			}

			// This RASD ID is "IBM:" plus the processor's system name, which is the form
			// _enumerate splits at the ':'.
			virtProcRAInstance = new IBMP_VirtualProcRASettingDataInstance(
					"IBM:" + sysName);
			virtProcESDInstance = new IBMP_VirtualProcSettingDataInstance(
					procInstance, virtProcRAInstance);
		} else if (path.getObjectName().equals("IBMP_VirtualProcRASettingData")) {
			// great, build our request up
			virtProcRAInstance = new IBMP_VirtualProcRASettingDataInstance(path);
			// The RASD is filled first so its instance ID can be trusted before the processor name
			// is taken from it.
			if (!virtProcRAHelper.getInstance(virtProcRAInstance)) {
				Log
						.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.makeInstancesFromCOP():  Error in getting IBMP_VirtualProcRASettingDataInstance");
				return null;
			}

			// derive the processor's system name from the RASD instance ID
			sysName = InstanceProviderUtils
					.getSystemNameFromInstanceID(virtProcRAInstance
							.getInstanceID());

			// The processor key is built directly and is not looked up through procIfc.
			procInstance = new IBM_ProcessorInstance("IBMP_LPAR_CS", sysName,
					"IBM_Processor", sysName);
			virtProcESDInstance = new IBMP_VirtualProcSettingDataInstance(
					procInstance, virtProcRAInstance);

		} else {
			// log error and leave
			Log
					.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.makeInstancesFromCOP():  Invalid cop path.");
			return null;
		}

		if (keysOnly) {
			// keysOnly skips fillInstance, so the path carries keys only.
			instances.add(virtProcESDInstance.toCIMObjectPath(ns));
		} else {
			fillInstance(virtProcESDInstance);
			// A null property list is passed, so the instance is not narrowed to chosen
			// properties.
			instances.add(virtProcESDInstance.toCIMInstance(ns, null));
		}

		return instances;
	}

	/**
	 * Uses makeInstancesFromCOP to find the references from
	 * IBMP_VirtProcSettingData and returns a list of CIM CIMInstances in the
	 * CIM world version
	 * 
	 * @return List of CIMInstance
	 * @throws CIMException
	 */
	public List getAssociators(CIMObjectPath cop, String assocClass,
			String resultClass, String role, String[] props)
			throws CIMException {
		// List of references from associator path

		IBM_ProcessorInstance genericProcInst = null;

		IBMP_VirtualProcRASettingDataInstance virtProcRAInst = null;

		List cimInstances = new ArrayList();
		List refListFromAssociatorPath = null;
		// Keys only: these paths are used just to pick out the associated ends.
		refListFromAssociatorPath = makeInstancesFromCOP(cop, true);
		// return null to getAssociators if there is no reference returned...
		if (refListFromAssociatorPath == null) {
			Log
					.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.getAssociators() : no references returned....");
			return null;
		}
		//List of matching reference objectPathes to be returned as
		// associator..
		List matchingRefListFromAssociatorPath = null;
		matchingRefListFromAssociatorPath =  AssociationProviderUtils
				.getAssociatorObjectPaths(refListFromAssociatorPath, cop,
						assocClass, resultClass, role, true);

		// loop through all the matching references..
		for (Iterator it = matchingRefListFromAssociatorPath.iterator(); it
				.hasNext();) {
			// for the matching references constructing corresponding CIM
			// instances..
			CIMObjectPath ppath = (CIMObjectPath) it.next();
			// Each matched end is looked up again here to get full properties; an end that fails
			// lookup is logged and left out, so the result can be shorter than the matches.
			if (ppath.getObjectName().equals("IBM_Processor")) {
				genericProcInst = new IBM_ProcessorInstance(ppath);
				if (procIfc.getInstance(genericProcInst)) {
					// filling cim instances from IBM_ProcessorInstance..
					cimInstances.add(genericProcInst.toCIMInstance(mNamespace, null));
				} else
					Log
							.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.getAssociators():  Error in getting IBM_VirtualProcInstance");
			} else if (ppath.getObjectName().equals(
					"IBMP_VirtualProcRASettingData")) {
				virtProcRAInst = new IBMP_VirtualProcRASettingDataInstance(
						ppath);
				if (virtProcRAHelper.getInstance(virtProcRAInst))
				// filling cim instances from IBMP_VirtualProcRASettingData
				{
					cimInstances.add(virtProcRAInst.toCIMInstance(mNamespace, null));
				} else
					Log
							.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.getAssociators():  Error in getting IBMP_VirtualProcRASettingDataInstance");
			} else
				Log
						.logSysOut("IBMP_VirtualProcSettingDataProviderHelper.getAssociators():  Invalid associator path.");
		}
		return cimInstances;
	}

	///////////////////////////////////////////////////////////////////////////
	// PRIVATE METHODS
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 
	 * Walk each ProcRASD name and build an ESD pairing it with the
	 * IBM_Processor named by the RASD's instance ID
	 * 
	 */

	private List _enumerate(IBMP_CEC_CSInstance inst, boolean full) {
		// need to go get a list of the RA SD objects to iterate through
		List instList = new ArrayList();

		// One ESD is made per RASD name, so a CEC with no LPARs gives an empty list.
		List RAInstList = virtProcRAHelper.enumInstanceNames(inst);

		String sysName;

		// walk the RASD names, all association pairs are valid
		for (Iterator iter = RAInstList.iterator(); iter.hasNext();) {
			// fill the subinstance with a pair of valid values, no exception
			// checking. We'll
			// let the callee do that.
			virtProcRAInstance = (IBMP_VirtualProcRASettingDataInstance) iter
					.next();

			// the system name is the part of the instance ID after the ':'
			String instanceID = virtProcRAInstance.getInstanceID();
			// With no ':' present, indexOf gives -1 and the whole ID is used as the system name.
			sysName = instanceID
					.substring((instanceID.indexOf(':') + 1));

			procInstance = new IBM_ProcessorInstance("IBMP_LPAR_CS", sysName,
					"IBM_Processor", sysName);
			virtProcESDInstance = new IBMP_VirtualProcSettingDataInstance(
					procInstance, virtProcRAInstance);

			// call fillInstance to add static data...
			fillInstance(virtProcESDInstance);

			// finally add the digested instance to the list to return
			instList.add(virtProcESDInstance);
		}
		return instList;
	}

	/**
	 * 
	 * fill an existing instance with SD information, this is only called after
	 * full object validation
	 * 
	 */
	private void fillInstance(IBMP_VirtualProcSettingDataInstance instance) {
		// simple static assignments, just hit the accessors -- IsDefault and
		// IsCurrent are both static for now
		instance.setIsDefault(VAL_ISDEFAULT);
		instance.setIsCurrent(VAL_ISCURRENT);

	}

}
