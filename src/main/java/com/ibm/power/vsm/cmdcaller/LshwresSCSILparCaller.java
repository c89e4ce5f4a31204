/*
 * Lists the virtual SCSI adapters of each partition by running lshwres, and turns every CSV output
 * row into an LshwresSCSILparBean. Callers set the attribute set before running. preRun builds the
 * -F field list from that set, and consumeCsv reads each record's tokens back in the same fixed
 * order, so the two sequences must stay aligned. Beans collect in one list, which preRun clears on
 * each run and getBeans exposes.
 */
package com.ibm.power.vsm.cmdcaller;

import com.ibm.ios.lpm.cmdcaller.IvmCommandCaller;
import com.ibm.ios.lpm.cmdcaller.IvmCommandValues;
import com.ibm.power.sysmgt.util.CSVRecord;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

public class LshwresSCSILparCaller extends IvmCommandCaller
{
	/**
	 * Holds names from VsmCommandAttributes that choose which columns are requested and parsed;
	 * its size is also the token count each record must have.
	 */
	private Set attributes = null;
	private List beans = new ArrayList();

	/**
	 * Returns the live list rather than a copy, so its contents are replaced when the caller runs
	 * again.
	 */
	public Collection getBeans()
	{
		return beans;
	}

	public Set getAttributes()
	{
		return attributes;
	}

	public void setAttributes(Set attributes)
	{
		this.attributes = attributes;
	}

	protected void preRun()
	{
		// Clearing first keeps rows from an earlier run out of this run's results.
		beans.clear();
		
		LinkedList cmdTokens = new LinkedList();
		cmdTokens.add("lshwres");
		cmdTokens.add("-r");
		cmdTokens.add("virtualio");
		cmdTokens.add("--rsubtype");
		cmdTokens.add("scsi");
		cmdTokens.add("--level");
		cmdTokens.add("lpar");
		cmdTokens.add("-F");
		
		// The whole field list goes in as a single token placed right after -F.
		cmdTokens.add(getCommandAttributes());
		
		setCommand(cmdTokens);
		
		super.preRun();
	}

	/**
	 * Adds names in a fixed order, not the set's iteration order, because consumeCsv consumes
	 * tokens in that same order. A set member outside these eight is ignored here but is still
	 * counted by the size check in consumeCsv.
	 */
	private String getCommandAttributes()
	{
		CSVRecord cmdAttributes = new CSVRecord();

		// When no attribute set has been given, the field list stays empty.
		if (attributes != null)
		{
			if (attributes.contains(VsmCommandAttributes.LPAR_ID))
				cmdAttributes.add(VsmCommandAttributes.LPAR_ID);

			if (attributes.contains(VsmCommandAttributes.LPAR_NAME))
				cmdAttributes.add(VsmCommandAttributes.LPAR_NAME);

			if (attributes.contains(VsmCommandAttributes.SLOT_NUM))
				cmdAttributes.add(VsmCommandAttributes.SLOT_NUM);

			if (attributes.contains(VsmCommandAttributes.STATE))
				cmdAttributes.add(VsmCommandAttributes.STATE);

			if (attributes.contains(VsmCommandAttributes.IS_REQUIRED))
				cmdAttributes.add(VsmCommandAttributes.IS_REQUIRED);

			if (attributes.contains(VsmCommandAttributes.ADAPTER_TYPE))
				cmdAttributes.add(VsmCommandAttributes.ADAPTER_TYPE);

			if (attributes.contains(VsmCommandAttributes.REMOTE_LPAR_ID))
				cmdAttributes.add(VsmCommandAttributes.REMOTE_LPAR_ID);

			if (attributes.contains(VsmCommandAttributes.REMOTE_SLOT_NUM))
				cmdAttributes.add(VsmCommandAttributes.REMOTE_SLOT_NUM);
		}

		return cmdAttributes.toString();
	}

	protected void consumeCsv(CSVRecord csvRecord)
		throws InterruptedException
	{
		// A record whose token count differs from the number of requested attributes is logged and
		// skipped. For example, with three attributes requested, a four-token record yields no
		// bean.
		if (attributes != null && csvRecord.size() != attributes.size())
		{
			Log.log("LshwresSCSILparCaller:consumeCsv()\n    record.size() = " + csvRecord.size() + "\n" +
				"    attributes.size() = " + attributes.size());
			Log.log("record = " + csvRecord.toString());
			return;
		}

		Log.log("LshwresSCSILparCaller: consumeCsv() record = " + csvRecord.toString());

		Iterator tokens = csvRecord.iterator();
		LshwresSCSILparBean bean = new LshwresSCSILparBean();
		
		if (attributes.contains(VsmCommandAttributes.LPAR_ID))
		{
			try
			{
				// A malformed ID drops the whole row, and so do malformed slot and state values
				// below.
				bean.setLparId(IvmCommandValues.parseLparID((String) tokens.next()));
			}
			catch (NumberFormatException e)
			{
				Log.log(e);
				return;
			}
		}

		if (attributes.contains(VsmCommandAttributes.LPAR_NAME))
			bean.setLparName((String) tokens.next());

		if (attributes.contains(VsmCommandAttributes.SLOT_NUM))
		{
			try
			{
				bean.setSlotNum(new UnsignedInt16((String) tokens.next()));
			}
			catch (NumberFormatException e)
			{
				Log.log(e);
				return;
			}
		}
		
		if(attributes.contains(VsmCommandAttributes.STATE))
		{
			try
			{
				bean.setState(new UnsignedInt8((String)tokens.next()));
			}
			catch (NumberFormatException e)
			{
				Log.log(e);
				return;
			}
		}

		if(attributes.contains(VsmCommandAttributes.IS_REQUIRED))
		{
			try
			{
				// Unlike the fields above, a bad value here is only logged; the bean is still
				// added, with isRequired unset.
				bean.setIsRequired(new UnsignedInt8((String)tokens.next()));
			}
			catch (NumberFormatException e)
			{
				Log.log(e);
			}
		}

		// IS_REQUIRED must be before ADAPTER_TYPE
		if (attributes.contains(VsmCommandAttributes.ADAPTER_TYPE))
		{
			String temp = ((String)tokens.next());
			// Only "server" and "client" are mapped. Any other value still consumes its token,
			// which keeps the later fields aligned, but leaves the type null.
			if(temp.equals("server"))
			{
				bean.setVirtualAdapterType(new UnsignedInt8("0"));
			}
			else if(temp.equals("client"))
			{
				bean.setVirtualAdapterType(new UnsignedInt8("1"));
			}
		}

		// The remote ID and slot are stored as raw strings, without parsing.
		if (attributes.contains(VsmCommandAttributes.REMOTE_LPAR_ID))
			bean.setRemoteVirtualSystemID((String) tokens.next());

		if (attributes.contains(VsmCommandAttributes.REMOTE_SLOT_NUM))
			bean.setRemoteSlotID((String) tokens.next());

		// Reached only if no earlier parse failure has returned.
		beans.add(bean);
	}
}
