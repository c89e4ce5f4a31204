/*
 * Builds a chsyscfg command line from a resource code and configuration data that must be set
 * before run starts. preRun validates the settings, assembles "chsyscfg -r <type> [-i <data>]",
 * passes it to setCommand and then calls the superclass preRun. Output lines and CSV records are
 * ignored.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.ChsyscfgCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;

import java.util.LinkedList;

public class ChsyscfgCaller extends IvmCommandCaller implements ChsyscfgCallerIfc
{
	private static final int NONE = 0;

	private int mResource = NONE;
	private String mConfigurationData = null;

	public int getResource() { return mResource; }
	public void setResource(int r) { mResource = r; }

	public String getConfigurationData() { return mConfigurationData; }
	public void setConfigurationData(String data) { mConfigurationData = data; }


	protected void consumeOutput(String line) throws InterruptedException
	 { /* noop*/ }

	protected void consumeCsv(CSVRecord csv) throws InterruptedException
	 { /* noop*/ }


	protected void preRun()
	{
		validateParms();

		// Build the chsyscfg command.
		LinkedList list = new LinkedList();
		list.add("chsyscfg");
		list.add("-r");
		// Because validateParms accepts only RES_PROF, only the prof case is reached when this
		// switch runs.
		switch (mResource)
		{
			case RES_SYS: list.add("sys"); break;
			case RES_LPAR: list.add("lpar"); break;
			case RES_PROF: list.add("prof"); break;
		}
		if (mConfigurationData != null) { list.add("-i"); list.add(mConfigurationData); }

		setCommand(list);

		super.preRun(); // Indirectly sets return code to -1.
	}

	private void validateParms() {
		// Only profile changes are supported.
		if (mResource == RES_PROF) {
			// A profile change passes only if its data contains the text lpar_id, so
			// "lpar_id=2,boot_mode=of" passes; null data makes indexOf throw NullPointerException.
			if (mConfigurationData.indexOf("lpar_id") < 0) {
				throw new UnsupportedOperationException("chsyscfg configuration data does " +
				    "not specify lpar_id: "+mConfigurationData);
			}
			return;
		}
		throw new UnsupportedOperationException("chsyscfg resource type unsupported: "+mResource);
	}

	public static void main(String[] args) {
		ChsyscfgCaller caller = new ChsyscfgCaller();
		caller.setUsername("padmin");
		caller.setResource(RES_PROF);
		caller.setConfigurationData("lpar_id=2,boot_mode=of");
		// A return code still at -1 afterwards means no exit value was read from the process.
		caller.run();

		if (caller.getReturnCode() < 0) {
			System.out.println("Command call failed");

		} else if (caller.getReturnCode() != 0) {
			System.out.println("ReturnCode = " + caller.getReturnCode());
		}
	}


}
