/*
 * Turns open service events, reported per managed system, into IBMPSG_ComponentHealthInstance
 * objects. For each IBMP_CEC_CSInstance in scope (all systems, or one given system), a fresh
 * command caller is set up with that system's MTMS and a status filter of Open, then run. Each
 * returned LssvceventsBean becomes an instance through makeInstance, which chooses CEC or LPAR
 * keys from the bean's LPAR id. enumInstances and getInstance then also call fillInstance, which
 * sets fixed alert values, a severity derived from the status, and the alerting managed element
 * found by matching the MTMS and LPAR id against enumerated systems. Every command and every
 * CEC_CS or LPAR_CS lookup runs under the user name given to the constructor.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsBean;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class IBMPSG_ComponentHealthInterface {

	/**
	 * Passed to every command caller and to each IBMP_CEC_CSInterface and IBMP_LPAR_CSInterface
	 * this class creates.
	 */
	private final String mUserName;
	
	public IBMPSG_ComponentHealthInterface(String userName) {
		mUserName = userName;
	}
	
	public List /* contains IBMPSG_ComponentHealthInstance objects */ 
			enumInstanceNames() {

		// A null CEC_CS means every CEC_CS returned by IBMP_CEC_CSInterface is searched.
		return enumInstanceNames(null);
	}

	/**
	 * Returns instances holding keys only: the command is asked for just problem_num and
	 * failing_mtms, and fillInstance is never called. A system whose command returns non-zero is
	 * skipped without notice, so the list can be partial or empty.
	 */
	public List /* contains IBMPSG_ComponentHealthInstance objects */ 
			enumInstanceNames(IBMP_CEC_CSInstance cec) {
		
		// We'll return a list containing all open problems.
		LinkedList instList = new LinkedList();

		// Init a List containing the CEC_CS instances of which to search.
		List cecList = null;
		if (cec == null) {
			cecList = new IBMP_CEC_CSInterface(mUserName).enumInstanceNames();
		} else {
			// A single given CEC_CS is put into a one-element list so both cases share the loop
			// below.
			cecList = new Vector(1);
			cecList.add(cec);
		}

		LssvceventsCallerIfc caller;
		Map beanMap;

		// Get the open problems for each CEC_CS in our list.
		for (Iterator iter = cecList.iterator(); iter.hasNext(); ) {
			String mtms = ((IBMP_CEC_CSInstance) iter.next()).getMTMS();
			// Each system gets its own caller, set up with user, system, filter and attributes
			// before run() is called.
			caller = CommandCallerFactory.newLssvceventsCaller();
			caller.setUsername(mUserName);
			caller.setManagedSystem(mtms);
			CommandFilter filter = new CommandFilter("status");
			filter.addFilterValue("Open");
			caller.addFilter(filter);
			Set attrSet = new HashSet();
			attrSet.add("problem_num");
			attrSet.add("failing_mtms");
			caller.setAttributes(attrSet);
			caller.run();
			if (caller.getReturnCode() != 0)
				continue;
			beanMap = caller.getLssvceventsBeanMap();
			// One instance is added per bean in the map's value order. No de-duplication happens
			// across systems.
			for (Iterator iter1 = beanMap.values().iterator(); iter1.hasNext(); ) {
				instList.add(makeInstance(mtms, (LssvceventsBean) iter1.next()));
			}
		}
		return instList;
	}
	
	public List /* contains IBMPSG_ComponentHealthInstance objects */ 
			enumInstances() {
		
		return enumInstances(null);
	}
	
	/**
	 * Like enumInstanceNames, but it also asks for refcode, status and text, and passes each new
	 * instance through fillInstance. Each fillInstance call does its own enumeration of CEC_CS,
	 * and of LPAR_CS for LPAR events.
	 */
	public List /* contains IBMPSG_ComponentHealthInstance objects */ 
			enumInstances(IBMP_CEC_CSInstance cec) {
		
		LinkedList instList = new LinkedList();
		List cecList = null;
		
		// Init a List containing the CEC_CS instances of which to search.
		if (cec == null){
			Log.log("IBMPSG_ComponentHealthInterface.enumInstances(): "
					+ "cec is null");
			cecList = new IBMP_CEC_CSInterface(mUserName).enumInstanceNames();
		}
		else{
			Log.log("IBMPSG_ComponentHealthInterface.enumInstances(): "	
					+ "cec is not null");
			cecList = new Vector(1);
			cecList.add(cec);
		}

		LssvceventsCallerIfc caller;
		Map beanMap;

		// Get the open problems for each CEC_CS in our CEC_CS List.
		IBMPSG_ComponentHealthInstance inst;
		for (Iterator iter = cecList.iterator(); iter.hasNext(); ) {
			String mtms = ((IBMP_CEC_CSInstance) iter.next()).getMTMS();
			caller = CommandCallerFactory.newLssvceventsCaller();
			caller.setUsername(mUserName);
			caller.setManagedSystem(mtms);
			CommandFilter filter = new CommandFilter("status");
			filter.addFilterValue("Open");
			caller.addFilter(filter);
			Set attrSet = new HashSet();
			attrSet.add("problem_num");
			attrSet.add("failing_mtms");
			attrSet.add("refcode");
			attrSet.add("status");
			attrSet.add("text");
			caller.setAttributes(attrSet);
			caller.run();
			if (caller.getReturnCode() != 0)
				continue;
			beanMap = caller.getLssvceventsBeanMap();
			for (Iterator iter1 = beanMap.values().iterator(); iter1.hasNext(); ) {
				LssvceventsBean bean = (LssvceventsBean) iter1.next();
				inst = makeInstance(mtms, bean);
				fillInstance(inst, bean);
				instList.add(inst);
			}
		}
		return instList;
	}
	
	/**
	 * Fills the given instance in place and reports whether the event was found. ProviderName must
	 * be non-null and start with "IBMPSG_ComponentHealth". Instances from makeInstance carry
	 * "IBMPSG_ComponentHealthProvider", so they pass. The MTMS comes from SystemName, and the
	 * command is filtered by problem_nums equal to EventID. The method returns false on a non-zero
	 * return code, an empty map, or a map lacking that EventID.
	 */
	public boolean getInstance(IBMPSG_ComponentHealthInstance inst) {

		// Verify that we own the instance.
		if (!inst.getProviderName().startsWith(
				IBMPSG_ComponentHealthInstance.CLASSNAME))
			return false; 

		String mtms = ProviderUtils.getMtmsFromSystemName(
				inst.getSystemName()); 
		LssvceventsCallerIfc caller = 
			CommandCallerFactory.newLssvceventsCaller();
		caller.setUsername(mUserName);
		caller.setManagedSystem(mtms);
		CommandFilter filter = new CommandFilter("problem_nums");
		filter.addFilterValue(inst.getEventID());
		caller.addFilter(filter);
		Set attrSet = new HashSet();
		attrSet.add("problem_num");
		attrSet.add("failing_mtms");
		attrSet.add("refcode");
		attrSet.add("status");
		attrSet.add("text");
		caller.setAttributes(attrSet);
		caller.run();

		if (caller.getReturnCode() != 0) {
			return false;
		}
		Map beanMap = caller.getLssvceventsBeanMap();
		Log.logSysOut("beanMap size = " + beanMap.size());

		if (beanMap.size() < 1) {
			return false;
		}
		LssvceventsBean bean = 
			(LssvceventsBean) beanMap.get(inst.getEventID());
		if (bean == null) {
			Log.log("IBMPSG_ComponentHealthInterface.getInstance(): "
					+ "lssvcevents returned an event, but not the "
					+ "one we were looking for!");
			return false;
		}
		fillInstance(inst, bean);
		return true;
	}

	/**
	 * A null or zero LPAR id gives SystemCreationClassName "IBMP_CEC_CS" with the bare MTMS as
	 * SystemName. Any other id, such as 3, gives "IBMP_LPAR_CS" with SystemName from
	 * ProviderUtils.getMtmsLpid(mtms, "3"). In both cases ProviderName is fixed and EventID is the
	 * bean's problem number.
	 */
	private IBMPSG_ComponentHealthInstance makeInstance(String mtms, 
			LssvceventsBean bean) {

		// Determine whether problem is at CEC_CS or LPAR_CS level.
		UnsignedInt16 lparId = bean.getLparId();
		IBMPSG_ComponentHealthInstance inst = null;

		Log.log("IBMPSG_ComponentHealthInterface.makeInstance(): before if");
		if (lparId == null || lparId.intValue() == 0) {  // CEC_CS problem.
			Log.log("IBMPSG_ComponentHealthInterface.makeInstance(): "
					+ "in if");
			inst = new IBMPSG_ComponentHealthInstance(
					"IBMP_CEC_CS", // the SystemCreationClassName.
					mtms, // the SystemName.
					"IBMPSG_ComponentHealthProvider",
					bean.getProblemNum()
					);
		} else { // LPAR_CS problem.
			Log.log("IBMPSG_ComponentHealthInterface.makeInstance(): "
					+"in else");
			inst = new IBMPSG_ComponentHealthInstance(
					"IBMP_LPAR_CS", // the SystemCreationClassName.
					ProviderUtils.getMtmsLpid(mtms, lparId.toString()),
						// the SystemName.
					"IBMPSG_ComponentHealthProvider",
					bean.getProblemNum()
					);
		}
		if(inst == null)
		{
			Log.log("IBMPSG_ComponentHealthInterface.makeInstance(): "
					+ "inst is null");
		}
		return inst;
	}

	/**
	 * Sets the constant AlertType, OtherAlertType and UniqueSystemID, takes Description from the
	 * bean's text and OtherSeverity from the bean's severity, and derives PerceivedSeverity from
	 * the status. It then looks for the alerting element and returns early, leaving that element
	 * null, if no CEC_CS with the event's MTMS is found. For an LPAR event, it also returns early
	 * if no LPAR under that CEC_CS has the matching LPARID.
	 */
	private void fillInstance(IBMPSG_ComponentHealthInstance inst, 
			LssvceventsBean bean) {

		inst.setAlertType(VAL_ALERTTYPE);
		inst.setOtherAlertType(VAL_OTHERALERTTYPE);
		inst.setDescription(bean.getText());

		// Open problems are critical, anything else is informational.
		String status = bean.getStatus();

		// The status is compared without regard to case, so "OPEN" and "Open" give VAL_CRITICAL. A
		// null status, or any other value such as "Closed", gives VAL_INFORMATIONAL.
		if (status != null && status.equalsIgnoreCase("open")) {		
			inst.setPerceivedSeverity(VAL_CRITICAL);
		} 
		else {	
			inst.setPerceivedSeverity(VAL_INFORMATIONAL); 
		}
		inst.setOtherSeverity(bean.getSeverity());
		inst.setUniqueSystemID(VAL_UNIQUESYSTEMID);
		
		// Find out what mtms this event refers to, and what we own.
		String systemName = inst.getSystemName();
		// Both parts are parsed back out of the SystemName that makeInstance built. A non-empty
		// LPAR id sends control to the LPAR branch below.
		String lparId = ProviderUtils.getLparIdFromSystemName(systemName); 
		String mtms = ProviderUtils.getMtmsFromSystemName(systemName); 

		// Get all local instances so we can find one for the event.
		IBMP_CEC_CSInterface cs = new IBMP_CEC_CSInterface(mUserName);
		// The CEC_CS whose MTMS matches the system the event came from is used.
		IBMP_CEC_CSInstance cec_cs = null;
		for (Iterator iter = cs.enumInstanceNames().iterator(); iter.hasNext(); ) {
			IBMP_CEC_CSInstance cand = (IBMP_CEC_CSInstance) iter.next();
			// The first CEC_CS with an equal MTMS is used, and the search stops there.
			if (cand.getMTMS().equals(mtms)) {
				cec_cs = cand;
				break;
			}
		}
		if (cec_cs == null) {
			Log.logSysOut("the IBMP_CEC_CSInstance with mtms=" 
					+ mtms + " not found");
			return; // didn't match any CEC_CS we own.
		}

		CIMNameSpace nameSpace = new CIMNameSpace();
		// The same namespace string that the instance's toString uses.
		nameSpace.setNameSpace("root/ibmsd");

		if (!ProviderUtils.emptyOrNull(lparId)) {
			IBMP_LPAR_CSInterface lpars = new IBMP_LPAR_CSInterface(mUserName);

			IBMP_LPAR_CSInstance lparInst = null;
			for (Iterator iter = lpars.enumInstanceNames(cec_cs).iterator();
					iter.hasNext(); ) {

				lparInst = (IBMP_LPAR_CSInstance) iter.next();
				if (lparInst.getLPARID().equals(lparId)) {
					break;
				}
				// Resetting on each miss means lparInst is non-null after the loop only if the
				// break was taken. An empty list also leaves it null.
				lparInst = null;
			} 
			if (lparInst == null) {
				Log.logSysOut("the IBMP_LPAR_CSInstance with lparID=" 
						+ lparId + " not found");
				return; // didn't match any lparInst's we own.
			}

			CIMObjectPath lparObjPath = null;
			try {
				// The alerting element is set only after every addKey call succeeds. A
				// CIMException is printed and logged, leaving AlertingManagedElement unset while
				// the other filled properties stay.
				lparObjPath = new CIMObjectPath(
						"IBMP_LPAR_CS", 
						nameSpace.getNameSpace());
				lparObjPath.addKey("Name",
						new CIMValue(lparInst.getName()));
				lparObjPath.addKey("UUID",
						new CIMValue(lparInst.getUUID()));
				lparObjPath.addKey("CreationClassName",
						new CIMValue(lparInst.getClassName()));
				lparObjPath.addKey("MTMS",
						new CIMValue(lparInst.getMTMS()));
				lparObjPath.addKey("LPARID",
						new CIMValue(lparInst.getLPARID()));
				inst.setAlertingManagedElement(lparInst);
			} catch (CIMException e) {
				e.printStackTrace();
				Log.logSysOut(e.toString());
			}
		} else {
			// CEC-level branch: the matching CEC_CS is attached as the alerting element. A
			// CIMException while adding keys leaves it unset.
			try {
				CIMObjectPath objPath = null;
				objPath = new CIMObjectPath("IBMP_CEC_CS", 
						nameSpace.getNameSpace());
				objPath.addKey("Name",
						new CIMValue(cec_cs.getName()));
				objPath.addKey("UUID",
						new CIMValue(cec_cs.getUUID()));
				objPath.addKey("CreationClassName",
						new CIMValue(cec_cs.getClassName()));
				objPath.addKey("MTMS",
						new CIMValue(cec_cs.getMTMS()));
				inst.setAlertingManagedElement(cec_cs);
			} catch (CIMException e) {
				e.printStackTrace();
				Log.logSysOut(e.toString());
			}
		}
		return;
	}

	// Some values as CIM types.
	private static final UnsignedInt16 VAL_ALERTTYPE = new UnsignedInt16("1");
	/**
	 * fillInstance writes VAL_CRITICAL to PerceivedSeverity for an open status and
	 * VAL_INFORMATIONAL for anything else.
	 */
	private static final UnsignedInt16 VAL_CRITICAL = new UnsignedInt16("6");	
	private static final UnsignedInt16 VAL_INFORMATIONAL = 
			new UnsignedInt16("2");
	private static final String VAL_OPEN = "Open";
	private static final String VAL_OTHERALERTTYPE = "Service Event";
	/**
	 * Written as UniqueSystemID on every instance that passes through fillInstance, whichever
	 * system the event came from.
	 */
	private static final String VAL_UNIQUESYSTEMID = "0";
	private static final String VAL_DESCRIPTION =
			"A class that represents IBMPSG component health.";	
}
