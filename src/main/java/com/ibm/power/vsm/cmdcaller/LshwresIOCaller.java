/*
 * Runs lshwres for I/O slots with a -F list of the requested slot attributes and builds one
 * LshwresIOSlotBean per CSV record. getCommandAttributes and consumeCsv test the nine known names
 * in the same fixed order, so each column goes to its field by position. The bean list is cleared
 * at each preRun, so getBeans returns only the latest run's slots.
 */
package com.ibm.power.vsm.cmdcaller;

import com.ibm.ios.lpm.cmdcaller.IvmCommandCaller;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt8;

public class LshwresIOCaller extends IvmCommandCaller {
	/**
	 * While null, the -F list is empty and consumeCsv drops every record.
	 */
	private Set attributes = null;
	private List beans = new ArrayList();
	
	public LshwresIOCaller () 
	{
		super();
	}
	
	/**
	 * Returns the live list, which the next preRun clears.
	 */
	public Collection getBeans()
	{
		return this.beans;
	}
	
	public Set getAttributes() {
		return attributes;
	}
	public void setAttributes(Set attributes) {
		this.attributes = attributes;
	}

	protected void preRun() {
		beans.clear();
		
		List cmdList = new LinkedList();
		cmdList.add("lshwres");
		cmdList.add("-r");
		cmdList.add("io");
		cmdList.add("--rsubtype");
		cmdList.add("slot");
		cmdList.add("-F");
		cmdList.add(this.getCommandAttributes());
		
		setCommand(cmdList);

		super.preRun();
	}
	
	/**
	 * Names outside these nine are not sent, yet still count in attributes.size(), so any such
	 * name makes every record's size differ in consumeCsv and each record is dropped.
	 */
	private String getCommandAttributes()
	{
		CSVRecord attrs = new CSVRecord();
		
		if (this.attributes != null) {
			if (this.attributes.contains("unit_phys_loc"))
				attrs.add("unit_phys_loc");

			if (this.attributes.contains("bus_id"))
				attrs.add("bus_id");

			if (this.attributes.contains("phys_loc"))
				attrs.add("phys_loc");

			if (this.attributes.contains("drc_index"))
				attrs.add("drc_index");

			if (this.attributes.contains("lpar_id"))
				attrs.add("lpar_id");

			if (this.attributes.contains("slot_io_pool_id"))
				attrs.add("slot_io_pool_id");

			if (this.attributes.contains("description"))
				attrs.add("description");

			if (this.attributes.contains("feature_codes"))
				attrs.add("feature_codes");

			if (this.attributes.contains("pci_class"))
				attrs.add("pci_class");
		}

		return attrs.toString();
	}
	
	protected void consumeCsv(CSVRecord rec) throws InterruptedException
	{
		// With a null attribute set no column can be matched, so the record is skipped.
		if (this.attributes == null) {
            Log.log("LshwresIOCaller:consumeCsv() no attributes set, record = " + rec.toString());
            return;
        }
		// A record whose column count differs from the number of requested attributes is logged
		// with its contents and dropped.
		if (this.attributes != null && rec.size() != this.attributes.size()) {
            Log.log("LshwresIOCaller:consumeCsv()\n    record.size() = " + rec.size()
                    + "\n" + "    attributes.size() = " + attributes.size()
                    );
            Log.log("record = " + rec.toString());
            return;
        }
		
		// Every accepted record is logged in full before parsing.
		Log.log("LshwresIOLparCaller: consumeCsv() record = " + rec.toString());
        
        Iterator itr = rec.iterator();
        
        // Columns that were not requested leave their fields null.
        LshwresIOSlotBean bean = new LshwresIOSlotBean();
        
        if (this.attributes.contains("unit_phys_loc"))
        	bean.setUnitPhysLoc((String) itr.next());
        
        if (this.attributes.contains("bus_id"))
        	bean.setBusId((String) itr.next());
        
        if (this.attributes.contains("phys_loc"))
        	bean.setPhysLoc((String) itr.next());
        
        if (this.attributes.contains("drc_index"))
        	bean.setDrcIndex((String) itr.next());
        
        if (this.attributes.contains("lpar_id"))
        	bean.setLparId((String) itr.next());
        
        if (this.attributes.contains("slot_io_pool_id"))
        	bean.setSlotIOPoolId((String) itr.next());
        
        if (this.attributes.contains("description"))
        	bean.setDescription((String) itr.next());
        
        if (this.attributes.contains("feature_codes"))
        	bean.setFeatureCodes((String) itr.next());
        
        // For "0c03" the major part "0c" gives 12 and the minor part "03" gives 3. Text shorter
        // than two characters or with non-hex digits throws out of consumeCsv before the bean is
        // added.
        if (this.attributes.contains("pci_class"))
        {
        	// pci_class is a hex string: first two digits major class, rest minor class
        	String pciClass = (String) itr.next();
        	String majorClass = pciClass.substring(0,2);
        	String minorClass = pciClass.substring(2);
        	int mac = Integer.parseInt(majorClass, 16);
        	int mic = Integer.parseInt(minorClass, 16);
        	// The parsed values are turned back into decimal text because UnsignedInt8 is built
        	// here from a string.
        	bean.setMajorClassCode(new UnsignedInt8(Integer.toString(mac)));
        	bean.setMinorClassCode(new UnsignedInt8(Integer.toString(mic)));
        }
        
        beans.add(bean);        
	}
}
