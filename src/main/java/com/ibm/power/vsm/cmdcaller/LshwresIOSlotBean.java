/*
 * Serializable holder for one I/O slot row as LshwresIOSlotBean is filled by
 * LshwresIOCaller.consumeCsv, with toString rendering every field on its own line. All fields are
 * kept as raw text except the two PCI class codes, and each stays null when its attribute was not
 * requested.
 */
package com.ibm.power.vsm.cmdcaller;

import java.io.Serializable;

import org.pegasus.jmpi.UnsignedInt8;

/**
 * Object used for holding values to be displayed.
 * 
 */
public class LshwresIOSlotBean implements Serializable {
	private static final long serialVersionUID = 1L;

	// attributes should be added as they are encountered
	private String unitPhysLoc;

	private String busId;

	private String physLoc;

	private String drcIndex;

	/**
	 * Held as text here, unlike the numeric LPAR ids parsed by the Ethernet caller.
	 */
	private String lparId;
	
	private String slotIOPoolId;

	private String description;

	private String featureCodes;
	
	/**
	 * Set from the first two hex digits of pci_class, so "0c03" gives 12.
	 */
	private UnsignedInt8 majorClassCode;
	
	/**
	 * Set from the hex digits after the first two, so "0c03" gives 3.
	 */
	private UnsignedInt8 minorClassCode;
	
    
	/**
	 * Fields never set print as "null", and the class codes print through UnsignedInt8's own text
	 * form.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("LshwresIOSlotBean:\n[\n");
		sb.append( "  unitPhysLoc = " ).append( this.unitPhysLoc ).append( "\n" );
		sb.append( "  busId = " ).append( this.busId ).append( "\n" );
		sb.append( "  physLoc = " ).append( this.physLoc ).append( "\n" );
		sb.append( "  drcIndex = " ).append( this.drcIndex ).append( "\n" );
		sb.append( "  lparId = " ).append( this.lparId ).append( "\n" );
		sb.append( "  slotIOPoolId = " ).append( this.slotIOPoolId ).append( "\n" );
		sb.append( "  description = " ).append( this.description ).append( "\n" );
		sb.append( "  featureCodes = " ).append( this.featureCodes ).append( "\n" );
		sb.append( "  majorClassCode = " ).append( this.majorClassCode ).append( "\n" );
		sb.append( "  minorClassCode = " ).append( this.minorClassCode ).append( "\n" );
		sb.append( "]" );
		
		return sb.toString();
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDrcIndex() {
		return drcIndex;
	}

	public void setDrcIndex(String drcIndex) {
		this.drcIndex = drcIndex;
	}

	public String getFeatureCodes() {
		return featureCodes;
	}

	public void setFeatureCodes(String featureCodes) {
		this.featureCodes = featureCodes;
	}

	public String getLparId() {
		return lparId;
	}

	public void setLparId(String lparId) {
		this.lparId = lparId;
	}

	public String getPhysLoc() {
		return physLoc;
	}

	public void setPhysLoc(String physLoc) {
		this.physLoc = physLoc;
	}

	public String getSlotIOPoolId() {
		return slotIOPoolId;
	}

	public void setSlotIOPoolId(String slotIOPoolId) {
		this.slotIOPoolId = slotIOPoolId;
	}

	public String getUnitPhysLoc() {
		return unitPhysLoc;
	}

	public void setUnitPhysLoc(String unitPhysLoc) {
		this.unitPhysLoc = unitPhysLoc;
	}

	public UnsignedInt8 getMajorClassCode() {
		return majorClassCode;
	}

	public void setMajorClassCode(UnsignedInt8 majorClassCode) {
		this.majorClassCode = majorClassCode;
	}

	public UnsignedInt8 getMinorClassCode() {
		return minorClassCode;
	}

	public void setMinorClassCode(UnsignedInt8 minorClassCode) {
		this.minorClassCode = minorClassCode;
	}
}
