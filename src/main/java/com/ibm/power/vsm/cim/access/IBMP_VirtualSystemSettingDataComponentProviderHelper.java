/*
 * Builds the association between virtual system setting data and its resource allocation setting
 * data (serial, SCSI, I/O slot, Ethernet, memory, virtual processor and processor unit entries)
 * and answers the association queries on it. An enumeration asks each per-class helper for all its
 * instances, groups them into hash maps by the partition id parsed from each InstanceID, then
 * pairs every system setting entry with every resource entry of the same id. associators,
 * associatorNames, references and referenceNames all start from that enumeration, convert it to
 * CIMInstance objects and narrow it with the JMPIUtils role and path filters. The maps and the
 * lazily built helpers are fields shared by all calls on one object, and each enumeration clears
 * and refills the same maps.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.CIM_ResourceAllocationSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_EthernetAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_MemoryRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SCSIAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualProcRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataComponentInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.InstanceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;

/**
 * Holds one helper and one map per related class; no constructor is declared, so the four helpers
 * that need no user name are built together with the object.
 */
public class IBMP_VirtualSystemSettingDataComponentProviderHelper {

	/**
	 * Enumerates and checks the group-component side; used by enumeration, getInstance and
	 * associators.
	 */
	private IBMP_VirtualSystemSettingDataProviderHelper vssdHelper = new IBMP_VirtualSystemSettingDataProviderHelper();
	private IBMP_SerialAdapterRASettingDataProviderHelper serialRASDHelper = new IBMP_SerialAdapterRASettingDataProviderHelper();
	private IBMP_SCSIAdapterRASettingDataProviderHelper scsiRASDHelper = new IBMP_SCSIAdapterRASettingDataProviderHelper();
	private IBMP_IOSlotAdapterRASettingDataProviderHelper ioRASDHelper = new IBMP_IOSlotAdapterRASettingDataProviderHelper();
	// created lazily, since they need the user name
	private IBMP_EthernetAdapterRASettingDataProviderHelper ethernetRASDHelper;
	/**
	 * Like the Ethernet helper, these three stay null until populateHashMaps, getInstance or
	 * associators first needs one, and are then kept for the life of this object.
	 */
	private IBMP_MemoryRASettingDataProviderHelper memoryRASDHelper;
	private IBMP_VirtualProcRASettingDataProviderHelper virtualProcRASDHelper;
	private IBMP_ProcUnitRASettingDataProviderHelper procUnitRASDHelper;

	/**
	 * Maps a partition id to the single system setting entry with that id, so a later entry with
	 * the same id replaces an earlier one; the other maps instead map an id to a list of every
	 * entry with that id.
	 */
	private HashMap vssdMap = new HashMap(); 
	private HashMap serialRASDMap = new HashMap();
	private HashMap scsiRASDMap = new HashMap();
	private HashMap ioRASDMap = new HashMap();
	private HashMap memRASDMap = new HashMap();  // Memory RASD  
	private HashMap ethernetRASDMap = new HashMap();
	
	private HashMap virtualProcRASDMap = new HashMap();  // Virtual processor RASD 
	private HashMap procUnitRASDMap = new HashMap();  // processor units RASD 

	/**
	 * Fills all eight maps for one user name; enumInstances reads only the maps, so it must call
	 * this first. The first five classes are keyed with parseLparID and the last three with
	 * parseDeviceLparID, because their InstanceID layouts differ.
	 */
	private void populateHashMaps(String userName) {
		// Clearing first stops entries from an earlier call, or an earlier user name, from
		// mixing into this result.
		vssdMap.clear();
		serialRASDMap.clear();
		scsiRASDMap.clear();
		ioRASDMap.clear();
		ethernetRASDMap.clear();
    	memRASDMap.clear();     // Memory RASD
		virtualProcRASDMap.clear();    // Virtual processor RASD
		procUnitRASDMap.clear();    // processor unit RASD

		// These helpers are built once and then reused, so the user name of the first call stays
		// with them even if a later call passes a different name.
		if (ethernetRASDHelper == null)
			ethernetRASDHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper( userName );
		if (memoryRASDHelper == null)
			memoryRASDHelper = new IBMP_MemoryRASettingDataProviderHelper( userName );
		if (virtualProcRASDHelper == null)
			virtualProcRASDHelper = new IBMP_VirtualProcRASettingDataProviderHelper( userName );
		if (procUnitRASDHelper == null)
			procUnitRASDHelper = new IBMP_ProcUnitRASettingDataProviderHelper( userName );

		// All eight lists are fetched before any grouping; the last four helpers were given a user
		// name when built, so their enumInstances takes none.
		List vssdList = vssdHelper.enumInstances(userName);
		List serialRASDList = serialRASDHelper.enumInstances(userName);
		List scsiRASDList = scsiRASDHelper.enumInstances(userName);
		List ioRASDList = ioRASDHelper.enumInstances(userName, false);
		List ethernetRASDList = ethernetRASDHelper.enumInstances();
		List memoryRASDList = memoryRASDHelper.enumInstances();
		List virtualProcRASDList = virtualProcRASDHelper.enumInstances();
		List procUnitRASDList = procUnitRASDHelper.enumInstances();

		Iterator iter;
		iter = vssdList.iterator();
		// The counts go to standard output for tracing only; nothing reads them back.
		System.out.println("# VSSDInstances : "+vssdList.size());
		while (iter.hasNext()) {
			IBMP_VirtualSystemSettingDataInstance vssdInstance = (IBMP_VirtualSystemSettingDataInstance) iter.next();
			// For an InstanceID of "A*12*B" the key is "12", the same key the resource maps use
			// for that partition.
			String lparId = parseLparID(vssdInstance.getInstanceID());
			vssdMap.put(lparId, vssdInstance );
		}

		iter = serialRASDList.iterator();
		System.out.println("# SerialRASDInstances : "+serialRASDList.size());
		while (iter.hasNext()) {
			IBMP_SerialAdapterRASettingDataInstance RASDInstance = (IBMP_SerialAdapterRASettingDataInstance) iter.next();
			String lparId = parseLparID(RASDInstance.getInstanceID());
			// Get-or-create: a new list is made for the first entry of an id, and put stores it
			// again each time, which changes nothing for an existing list because it is the same
			// object.
			List list = (List) serialRASDMap.get(lparId);
			if (list == null)
				list = new ArrayList();
				
			list.add(RASDInstance);
			serialRASDMap.put(lparId, list );
		}
		iter = scsiRASDList.iterator();
		System.out.println("# SCSIRASDInstances : "+scsiRASDList.size());
		while (iter.hasNext()) {
			IBMP_SCSIAdapterRASettingDataInstance RASDInstance = (IBMP_SCSIAdapterRASettingDataInstance) iter.next();
			String lparId = parseLparID(RASDInstance.getInstanceID());
			List list = (List) scsiRASDMap.get(lparId);
			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			scsiRASDMap.put(lparId, list );
		}

		iter = ioRASDList.iterator();
		System.out.println("# IORASDInstances : "+ioRASDList.size());
		while (iter.hasNext()) {
			IBMP_IOSlotAdapterRASettingDataInstance RASDInstance = (IBMP_IOSlotAdapterRASettingDataInstance) iter.next();
			String lparId = parseLparID(RASDInstance.getInstanceID());
			List list = (List) ioRASDMap.get(lparId);
			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			ioRASDMap.put(lparId, list );
		}
		iter = ethernetRASDList.iterator();
		System.out.println("# EthRASDInstances : "+ethernetRASDList.size());
		while (iter.hasNext()) {
			IBMP_EthernetAdapterRASettingDataInstance RASDInstance = (IBMP_EthernetAdapterRASettingDataInstance) iter.next();
			String lparId = parseLparID(RASDInstance.getInstanceID());
			List list = (List) ethernetRASDMap.get(lparId);
			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			ethernetRASDMap.put(lparId, list );
		}
		
		// MEMORY RASD
		iter = memoryRASDList.iterator();
		System.out.println("# MemRASDInstances : "+memoryRASDList.size());
		while (iter.hasNext()) {
			IBMP_MemoryRASettingDataInstance RASDInstance = (IBMP_MemoryRASettingDataInstance) iter.next();
			// Memory, virtual processor and processor unit InstanceIDs use the colon-and-star
			// layout, hence parseDeviceLparID here.
			String lparId = parseDeviceLparID(RASDInstance.getInstanceID());
			List list = (List) memRASDMap.get(lparId);
			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			
			memRASDMap.put(lparId, list );
		}
		
		// Virtual processor RASD
		iter = virtualProcRASDList.iterator();
		System.out.println("# VirtualProcRASDInstances : "+virtualProcRASDList.size());
		while (iter.hasNext()) {
			IBMP_VirtualProcRASettingDataInstance RASDInstance = (IBMP_VirtualProcRASettingDataInstance) iter.next();
			String lparId = parseDeviceLparID(RASDInstance.getInstanceID());
			List list = (List) virtualProcRASDMap.get(lparId);

			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			virtualProcRASDMap.put(lparId, list );
		}
		
		// processor unit RASD
		iter = procUnitRASDList.iterator();
		System.out.println("# procUnitRASDInstances : "+procUnitRASDList.size());
		while (iter.hasNext()) {
			IBMP_ProcUnitRASettingDataInstance RASDInstance = (IBMP_ProcUnitRASettingDataInstance) iter.next();
			String lparId = parseDeviceLparID(RASDInstance.getInstanceID());
			List list = (List) procUnitRASDMap.get(lparId);

			if (list == null)
				list = new ArrayList();
			list.add(RASDInstance);
			procUnitRASDMap.put(lparId, list );
		}
	}
	
	/**
	 * For "A*12*B" the first substring gives "12*B" and the second "12". With fewer than two '*'
	 * characters the second indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	private String parseLparID(String instanceID) {
		// the LPAR id is the text between the first and second '*'
		String lparId = instanceID.substring(instanceID.indexOf('*')+1);
		lparId = lparId.substring(0, lparId.indexOf('*'));
		return lparId;
	}
	
	/**
	 * For "dev:12*x" the result is "12". With no ':' the start is index 0, so "12*x" still gives
	 * "12"; with no '*', or with the '*' before the ':', substring throws
	 * StringIndexOutOfBoundsException.
	 */
	private String parseDeviceLparID(String instanceID) {
		// the LPAR id is the text between the first ':' and the first '*'
		String lparId = instanceID.substring(instanceID.indexOf(':')+1, instanceID.indexOf('*'));
		return lparId;
	}
	
	/**
	 * Adds one component instance for each pair of a system entry and a resource entry sharing a
	 * partition id. Resource entries whose id has no system entry are left out, and no system
	 * entries means an empty list. Partitions come in HashMap key order, which is not fixed;
	 * within a partition the classes appear as serial, SCSI, I/O slot, Ethernet, memory, virtual
	 * processor, processor unit.
	 */
	public List enumInstances(String userName) {
		populateHashMaps(userName); 
		List instances = new ArrayList();
		
		Iterator iter = vssdMap.keySet().iterator();
		while (iter.hasNext()) {
			String lparId = (String) iter.next();
			IBMP_VirtualSystemSettingDataInstance vssdInstance = (IBMP_VirtualSystemSettingDataInstance) vssdMap.get(lparId);

			// A null list only means this partition has no entry of that class.
			List list = (List) serialRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_SerialAdapterRASettingDataInstance raInstance = (IBMP_SerialAdapterRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, raInstance));
				}
			}
			
			list = (List) scsiRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_SCSIAdapterRASettingDataInstance raInstance = (IBMP_SCSIAdapterRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, raInstance));
				}
			}
			
			list = (List) ioRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_IOSlotAdapterRASettingDataInstance RASDInstance = (IBMP_IOSlotAdapterRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, RASDInstance));
				}
			}

			list = (List) ethernetRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_EthernetAdapterRASettingDataInstance raInstance = (IBMP_EthernetAdapterRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, raInstance));
				}
			}

			list = (List) memRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_MemoryRASettingDataInstance RASDInstance = (IBMP_MemoryRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, RASDInstance));
				}
			}
						
			list = (List) virtualProcRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_VirtualProcRASettingDataInstance RASDInstance = (IBMP_VirtualProcRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, RASDInstance));
				}
			}
			
			list = (List) procUnitRASDMap.get(lparId);
			if (list != null) {
				Iterator iter2 = list.iterator();
				while (iter2.hasNext()) {
					IBMP_ProcUnitRASettingDataInstance RASDInstance = (IBMP_ProcUnitRASettingDataInstance) iter2.next();
					instances.add(new IBMP_VirtualSystemSettingDataComponentInstance(vssdInstance, RASDInstance));
				}
			}
			
		}
		

		
		return instances;
	}
	
	/**
	 * Returns the same full instance objects as enumInstances; callers that need object paths
	 * convert them themselves, as referenceNames does.
	 */
	public List enumInstanceNames(String userName) {
		return enumInstances(userName);
	}
	
	/**
	 * True only when the helpers find both ends. The group component is cast to the system setting
	 * class, so another type throws ClassCastException; a part component of a class not checked
	 * below leaves the result false.
	 */
	public boolean getInstance(String userName, IBMP_VirtualSystemSettingDataComponentInstance instance) {
		boolean result = false;
		IBMP_VirtualSystemSettingDataInstance groupComponent = (IBMP_VirtualSystemSettingDataInstance) instance.getGroupComponent();

		if (vssdHelper.getInstance(userName, groupComponent)) {
			// we have confirmed that the GroupComponent part of the dependency exists.
			// Now check the PartComponent part:
			
			InstanceInterface pc = instance.getPartComponent();
			// The branch follows the runtime class of the part; the serial, SCSI and I/O slot
			// helpers take the user name on each call, the other four were bound to one when
			// built.
			if (pc instanceof IBMP_SerialAdapterRASettingDataInstance) {
				if (serialRASDHelper.getInstance(userName, pc))
					result = true;
			} else if (pc instanceof IBMP_SCSIAdapterRASettingDataInstance) {
				if (scsiRASDHelper.getInstance(userName, pc))
					result = true;
			} else if (pc instanceof IBMP_IOSlotAdapterRASettingDataInstance) {
				if (ioRASDHelper.getInstance(userName, pc))
					result = true;
			} else if (pc instanceof IBMP_EthernetAdapterRASettingDataInstance) {
				// These helpers may not exist yet if no enumeration has run, so they are created
				// here with this call's user name.
				if (ethernetRASDHelper == null)
					ethernetRASDHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper( userName );
				if (ethernetRASDHelper.getInstance((IBMP_EthernetAdapterRASettingDataInstance) pc))
					result = true;
			} else if (pc instanceof IBMP_MemoryRASettingDataInstance) {
				if (memoryRASDHelper == null)
					memoryRASDHelper = new IBMP_MemoryRASettingDataProviderHelper( userName );
				if (memoryRASDHelper.getInstance((IBMP_MemoryRASettingDataInstance) pc))
					result = true;
			} else if (pc instanceof IBMP_VirtualProcRASettingDataInstance) {
				if (virtualProcRASDHelper == null)
					virtualProcRASDHelper = new IBMP_VirtualProcRASettingDataProviderHelper( userName );
				if (virtualProcRASDHelper.getInstance((IBMP_VirtualProcRASettingDataInstance) pc))
					result = true;
			} else if (pc instanceof IBMP_ProcUnitRASettingDataInstance) {
				if (procUnitRASDHelper == null)
					procUnitRASDHelper = new IBMP_ProcUnitRASettingDataProviderHelper( userName );
				if (procUnitRASDHelper.getInstance((IBMP_ProcUnitRASettingDataInstance) pc))
					result = true;
					
			}
		}
		return result;
	}
	
	/**
	 * Only an empty resultClass or one of the eight names below lets the query proceed; any other
	 * value returns an empty Vector. These names are compared with case, while the op class and
	 * the result paths are compared ignoring case.
	 */
	public Vector associators(String userName, CIMObjectPath op, CIMObjectPath objectName, String resultClass,
			String role, String resultRole, String[] propertyList) throws CIMException {
		Vector v = new Vector();
		if (ProviderUtils.emptyOrNull(resultClass) || 
				resultClass.equals("IBMP_VirtualSystemSettingData") ||
				resultClass.equals("IBMP_SerialAdapterRASettingData") ||
				resultClass.equals("IBMP_SCSIAdapterRASettingData") ||
				resultClass.equals("IBMP_IOSlotAdapterRASettingData") ||
				resultClass.equals("IBMP_EthernetAdapterRASettingData") ||
				resultClass.equals("IBMP_MemoryRASettingData") ||
				resultClass.equals("IBMP_VirtualProcRASettingData") ||
				resultClass.equals("IBMP_ProcUnitRASettingData")) {
			// Only requests made through the association class are answered; any other op class
			// also yields an empty Vector.
			if (op.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent")) {
				List list = enumInstances(userName);
				String nameSpace = op.getNameSpace();
				
				// A null property list keeps the reference properties, which the role and path
				// filters read. propertyList is applied to the returned objects.
				List refList = convertToCIMInstances(list,nameSpace,null);
				refList = JMPIUtils.filterAssociationInstancesByRole(refList, objectName, role);
				
				Iterator iter = refList.iterator();				
				while (iter.hasNext()) {
					CIMInstance ci = (CIMInstance) iter.next();
					
					// Gives the object paths at the far end of this association instance that
					// match resultClass and resultRole.
					List cops = JMPIUtils.filterAssociationInstances(ci, objectName, resultClass, resultRole);
					Iterator iter2 = cops.iterator();
					while (iter2.hasNext()) {
						CIMObjectPath cop = (CIMObjectPath) iter2.next();
						String resultClassName = cop.getObjectName();
						
						// Each path is resolved by enumerating its class again and comparing the
						// string form of every instance path ignoring case, so every path costs a
						// full enumeration, and a path that matches nothing adds nothing.
						// propertyList is applied only to these returned instances.
						if (resultClassName.equalsIgnoreCase("IBMP_VirtualSystemSettingData")) {
							List l2 = vssdHelper.enumInstances(userName);
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_VirtualSystemSettingDataInstance vssdInstance = (IBMP_VirtualSystemSettingDataInstance) iter3.next();
								if (vssdInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(vssdInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_SerialAdapterRASettingData")) {
							List l2 = serialRASDHelper.enumInstances(userName);
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_SerialAdapterRASettingDataInstance RASDInstance = (IBMP_SerialAdapterRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_SCSIAdapterRASettingData")) {
							List l2 = scsiRASDHelper.enumInstances(userName);
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_SCSIAdapterRASettingDataInstance RASDInstance = (IBMP_SCSIAdapterRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_IOSlotAdapterRASettingData")) {
							List l2 = ioRASDHelper.enumInstances(userName,false);
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_IOSlotAdapterRASettingDataInstance RASDInstance = (IBMP_IOSlotAdapterRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_EthernetAdapterRASettingData")) {
							// Built here with this call's user name if no earlier call has created
							// it.
							if (ethernetRASDHelper == null)
								ethernetRASDHelper = new IBMP_EthernetAdapterRASettingDataProviderHelper( userName );
							List l2 = ethernetRASDHelper.enumInstances();
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_EthernetAdapterRASettingDataInstance RASDInstance = (IBMP_EthernetAdapterRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_MemoryRASettingData")) {
							if (memoryRASDHelper == null)
								memoryRASDHelper = new IBMP_MemoryRASettingDataProviderHelper( userName );
							List l2 = memoryRASDHelper.enumInstances();
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_MemoryRASettingDataInstance RASDInstance = (IBMP_MemoryRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_VirtualProcRASettingData")) {
							if (virtualProcRASDHelper == null)
								virtualProcRASDHelper = new IBMP_VirtualProcRASettingDataProviderHelper( userName );
							List l2 = virtualProcRASDHelper.enumInstances();
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_VirtualProcRASettingDataInstance RASDInstance = (IBMP_VirtualProcRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						} else if (resultClassName.equalsIgnoreCase("IBMP_ProcUnitRASettingData")) {
							if (procUnitRASDHelper == null)
								procUnitRASDHelper = new IBMP_ProcUnitRASettingDataProviderHelper(userName);
							List l2 = procUnitRASDHelper.enumInstances();
							Iterator iter3 = l2.iterator();
							while (iter3.hasNext()) {
								IBMP_ProcUnitRASettingDataInstance RASDInstance = (IBMP_ProcUnitRASettingDataInstance) iter3.next();
								if (RASDInstance.toCIMObjectPath(nameSpace).toString().equalsIgnoreCase(cop.toString()))
									v.add(RASDInstance.toCIMInstance(nameSpace, propertyList));
							}
						}
						
					}
				}
			}
		}
		return v;
	}	

	/**
	 * Applies the same resultClass, op class, role and path filters as associators but returns the
	 * matching paths directly, so no instance is looked up again.
	 */
	public Vector associatorNames(String userName, CIMObjectPath op, CIMObjectPath objectName, String resultClass,
			String role, String resultRole) throws CIMException {
		Vector v = new Vector();
		if (ProviderUtils.emptyOrNull(resultClass) || 
				resultClass.equals("IBMP_VirtualSystemSettingData") ||
				resultClass.equals("IBMP_SerialAdapterRASettingData") ||
				resultClass.equals("IBMP_SCSIAdapterRASettingData") ||
				resultClass.equals("IBMP_IOSlotAdapterRASettingData") ||
				resultClass.equals("IBMP_EthernetAdapterRASettingData") ||
				resultClass.equals("IBMP_MemoryRASettingData") ||
				resultClass.equals("IBMP_VirtualProcRASettingData") ||
				resultClass.equals("IBMP_ProcUnitRASettingData")) {
			if (op.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent")) {
				List list = enumInstances(userName);
				String nameSpace = op.getNameSpace();
				
				List refList = convertToCIMInstances(list,nameSpace,null);
				refList = JMPIUtils.filterAssociationInstancesByRole(refList, objectName, role);
				
				Iterator iter = refList.iterator();				
				while (iter.hasNext()) {
					CIMInstance ci = (CIMInstance) iter.next();
					
					List cops = JMPIUtils.filterAssociationInstances(ci, objectName, resultClass, resultRole);
					v.addAll(cops);
				}
			}
		}
		return v;
	}

	/**
	 * propertyList is passed into the conversion, so it shapes the instances that the role filter
	 * then reads and that are returned.
	 */
	public Vector references(String userName, CIMObjectPath op, CIMObjectPath objectName, String role, String[] propertyList) throws CIMException {
		Vector instanceList = new Vector();
		if (op.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent")) {
			instanceList.addAll(JMPIUtils.filterAssociationInstancesByRole(convertToCIMInstances
					(enumInstances(userName), op.getNameSpace(), propertyList), objectName, role));
		}
		return instanceList;
	}	
	
	/**
	 * Converts the enumeration, filters it by role, and then rebuilds each component instance from
	 * the string values of its GroupComponent and PartComponent properties to produce its object
	 * path.
	 */
	public Vector referenceNames(String userName, CIMObjectPath op, CIMObjectPath objectName, String role) throws CIMException {
		Vector instanceList = new Vector();
		
		if (op.getObjectName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent")) {
			List list = enumInstanceNames(userName);
			String nameSpace = op.getNameSpace();
			
			List refList = convertToCIMInstances(list,nameSpace,null);
			refList = JMPIUtils.filterAssociationInstancesByRole(refList, objectName, role);
			
		    System.out.println("resultList.size = "+refList.size());
			Iterator iter = refList.iterator();
			while (iter.hasNext()) {
				CIMInstance ci = (CIMInstance) iter.next();
				// skip instances that are not of the association class
				if (! ci.getClassName().equalsIgnoreCase("IBMP_VirtualSystemSettingDataComponent")) {
					continue;
				}

				
				// Both ends start null; a property absent from the instance leaves its end null
				// when the component instance is built.
				IBMP_VirtualSystemSettingDataInstance gc = null;
				CIM_ResourceAllocationSettingDataInstance pc = null;
				Log.logSysOut("CIMInstance.properties = ");
				// Every property's name and value is logged before it is examined.
				Vector v = ci.getProperties();
				for (int i = 0; i < v.size(); i++) {
					CIMProperty cp = (CIMProperty) v.get(i);
					Log.logSysOut("property["+i+"]  name = "+cp.getName());
					Log.logSysOut("property["+i+"] value = "+cp.getValue());
					if (cp.getName().equalsIgnoreCase("GroupComponent")) {
						Log.logSysOut("setting groupComponent");
						gc = new IBMP_VirtualSystemSettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));
					}
					if (cp.getName().equalsIgnoreCase("PartComponent")) {
						Log.logSysOut("setting partComponent");
						// The part class is picked by which class name occurs in the path text;
						// none of the seven names contains another, and if several occur in the
						// text the later check wins. If none occurs, pc stays null.
						String pcString = cp.getValue().toString();
						if (pcString.indexOf("IBMP_SerialAdapterRASettingData") != -1){
							pc = new IBMP_SerialAdapterRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));
						} 
						if (pcString.indexOf("IBMP_SCSIAdapterRASettingData") != -1) { 
							pc = new IBMP_SCSIAdapterRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));	
						}
						if (pcString.indexOf("IBMP_IOSlotAdapterRASettingData") != -1){
							pc = new IBMP_IOSlotAdapterRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));
						} 
						if (pcString.indexOf("IBMP_MemoryRASettingData") != -1){
							pc = new IBMP_MemoryRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));	
						} 
						if (pcString.indexOf("IBMP_EthernetAdapterRASettingData") != -1){
							pc = new IBMP_EthernetAdapterRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));	
						}
						if (pcString.indexOf("IBMP_VirtualProcRASettingData") != -1){
							pc = new IBMP_VirtualProcRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));	
						} 
						if (pcString.indexOf("IBMP_ProcUnitRASettingData") != -1){
							pc = new IBMP_ProcUnitRASettingDataInstance(CIMObjectPath.toCop(cp.getValue().toString()));	
						}

					}
				}
				
				IBMP_VirtualSystemSettingDataComponentInstance instance = 
					new IBMP_VirtualSystemSettingDataComponentInstance(gc, pc);


				// Only the rebuilt object path is returned, not the instance.
				instanceList.add(instance.toCIMObjectPath(nameSpace));
			}
		}
		
		
		return instanceList;

	}
	
	/**
	 * Turn a List of IBMP_VirtualSystemSettingDataComponentInstance instances into a List of CIMInstance instances
	 */
	private List convertToCIMInstances(List list, String nameSpace, String[] propertyList) throws CIMException {
		ArrayList instances = new ArrayList();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Order is kept and an empty list gives an empty list; an element that is not a
			// component instance makes this cast throw ClassCastException.
			IBMP_VirtualSystemSettingDataComponentInstance i = (IBMP_VirtualSystemSettingDataComponentInstance) iter.next();
			CIMInstance ci = i.toCIMInstance(nameSpace, propertyList);
			instances.add(ci);
		}
		return instances;
	}

}
