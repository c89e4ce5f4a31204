/*
 * Holds one row of virtual SCSI adapter data for a partition: the inherited name, ID, slot and
 * state fields, plus the adapter type and the remote partition and slot. LshwresSCSILparCaller
 * creates one bean per accepted output row and fills only the fields whose attributes were
 * requested, so the rest stay null.
 */
package com.ibm.power.vsm.cmdcaller;

import java.io.Serializable;

import org.pegasus.jmpi.UnsignedInt8;

public class LshwresSCSILparBean extends LshwresLparBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The caller sets this to 0 when the command reports "server" and to 1 for "client"; any other
	 * reported value leaves it null.
	 */
	private UnsignedInt8 virtualAdapterType;
	/**
	 * Kept as the raw token text, whereas the caller parses lparId through IvmCommandValues.
	 */
	private String remoteVirtualSystemID; // maps to lparId
	private String remoteSlotID;
	
	/**
	 * Null fields print as "null", so every line appears even when an attribute was not requested.
	 */
	public String toString()
	{
		StringBuffer returnString = new StringBuffer();
		returnString.append("LshwresSCSILparBean:\n[\n");
		returnString.append("  LparName = ").append(lparName).append("\n");
		returnString.append("  LparId = ").append(lparId).append("\n");
		returnString.append("  SlotNum = ").append(slotNum).append("\n");
		returnString.append("  State = ").append(state).append("\n");
		returnString.append("  VirtualAdapterType = ").append(virtualAdapterType).append("\n");
		returnString.append("  RemoteVirtualSystemID = ").append(remoteVirtualSystemID).append("\n");
		returnString.append("  remoteSlotID = ").append(remoteSlotID).append("\n");
		returnString.append("]");
		return returnString.toString();
	}

	public String getRemoteSlotID()
	{
		return remoteSlotID;
	}

	public void setRemoteSlotID(String remoteSlotId)
	{
		this.remoteSlotID = remoteSlotId;
	}

	public String getRemoteVirtualSystemID()
	{
		return remoteVirtualSystemID;
	}

	public void setRemoteVirtualSystemID(String remoteVirtualSystemId)
	{
		this.remoteVirtualSystemID = remoteVirtualSystemId;
	}

	public UnsignedInt8 getVirtualAdapterType()
	{
		return virtualAdapterType;
	}

	public void setVirtualAdapterType(UnsignedInt8 virtualAdapterType)
	{
		this.virtualAdapterType = virtualAdapterType;
	}
}
