/*
 * Assembles a chsysstate command for a partition, the managed system or a system profile from
 * values set through the setters, then passes it to setCommand before calling the superclass
 * preRun. validateParms checks the combination first and throws UnsupportedOperationException for
 * any it rejects, so no command is built. Some settings are cleared once written into a command: a
 * partition or system-profile power-on resets the operation, the partition profile name is reset
 * after -f is added, and the validate flag is reset after --test, so a reused caller must set them
 * again. Output lines and CSV records are ignored.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.cmdcaller.ChsysstateCallerIfc;
import com.ibm.power.sysmgt.util.CSVRecord;

import java.util.LinkedList;

import org.pegasus.jmpi.UnsignedInt16;

public class ChsysstateCaller extends IvmCommandCaller implements ChsysstateCallerIfc {
    private static final int NONE = 0;

    private int mResource = NONE;
    private int mOperation = NONE;
    private int mBootMode = NONE;
    private boolean mImmed = false;
    private boolean mRestart = false;
    private String mSysProfName = null;
    private boolean mStopOnError = false;
    private boolean mValidateSysProfile = false;
    private String lparProfileName = null;
    /**
     * The shutdown, osshutdown and dumprestart cases set this false to leave out -f; it is set
     * back to true after every partition command.
     */
    private boolean use_profile_flag = true;

    /**
     * Must be non-null and nonzero for partition commands; its toString text becomes the --id
     * value.
     */
    private UnsignedInt16 mLparId;

    public int getResource() {
	return mResource;
    }

    public void setResource(int r) {
	mResource = r;
    }

    public int getOperation() {
	return mOperation;
    }

    public void setOperation(int o) {
	mOperation = o;
    }

    public boolean isImmed() {
	return mImmed;
    }

    public void setImmed(boolean b) {
	mImmed = b;
    }

    public int getBootMode() {
	return mBootMode;
    }

    public void setBootMode(int b) {
	mBootMode = b;
    }

    public boolean isRestart() {
	return mRestart;
    }

    public void setRestart(boolean b) {
	mRestart = b;
    }

    public UnsignedInt16 getLparId() {
	return mLparId;
    }

    public void setLparId(UnsignedInt16 lparId) {
	mLparId = lparId;
    }

    public void setLparProfile(String lparProfileName) {
	this.lparProfileName = lparProfileName;
    }

    public void setSysProfName(String p) {
	mSysProfName = p;
    }

    public void setStopOnError(boolean b) {
	mStopOnError = b;
    }

    public void setValidateSysProfile(boolean b) {
	mValidateSysProfile = b;
    }

    protected void consumeOutput(String line) throws InterruptedException {
				/* noop */ }

    protected void consumeCsv(CSVRecord csv) throws InterruptedException {
				/* noop */ }

    protected void preRun() {
	validateParms();

	LinkedList list = new LinkedList();
	list.add("chsysstate");
	list.add("-r");
	switch (mResource) {
	case RES_LPAR:
	    list.add("lpar");
	    list.add("--id");
	    list.add(mLparId.toString());
	    list.add("-o");
	    switch (mOperation) {
	    case OP_ON:
		list.add("on");

		// With mBootMode left at NONE, no -b option is added.
		if (mResource == RES_LPAR && mBootMode != NONE) {
		    list.add("-b");
		    switch (mBootMode)
		    {
		    case BM_NORM:
			list.add("norm");
			break;
		    case BM_DD:
			list.add("dd");
			break;
		    case BM_DS:
			list.add("ds");
			break;
		    case BM_OF:
			list.add("of");
			break;
		    case BM_SMS:
			list.add("sms");
			break;
		    }

		}
		// Clear the operation once it is in the command.
		mOperation = NONE;

		break;
	    case OP_SHUTDOWN:
		use_profile_flag = false;
		list.add("shutdown");
		if (mImmed)
		    list.add("--immed");
		if (mRestart)
		    list.add("--restart");
		break;
	    case OP_OSSHUTDOWN:
		use_profile_flag = false;
		list.add("osshutdown");
		if (mImmed)
		    list.add("--immed");
		if (mRestart)
		    list.add("--restart");
		break;
	    case OP_DUMPRESTART:
		use_profile_flag = false;
		list.add("dumprestart");
		break;
	    case OP_CHKEY:
		list.add("chkey");
		break;

	    }
	    // Example: OP_ON for partition 3 with profile "normal" and BM_SMS gives chsysstate -r lpar
	    // --id 3 -o on -b sms -f normal.
	    if (use_profile_flag) {
		list.add("-f");
		list.add(lparProfileName);

		// Cleared so the next power-on must name a profile again, since validateParms rejects
		// OP_ON with a null name.
		lparProfileName = null;
	    }
	    use_profile_flag = true;
	    break;
	case RES_SYS:
	    list.add("sys");
	    list.add("-o");
	    switch (mOperation) {
	    case OP_ON:
		list.add("on");
		break;
	    case OP_ONSTANDBY:
		list.add("onstandby");
		break;
	    case OP_ONSYSPROF:
		list.add("onsysprof");
		list.add("-f");
		list.add(mSysProfName);
		break;
	    case OP_REBUILD:
		list.add("rebuild");
		break;
	    case OP_OFF:
		list.add("off");
		if (mImmed)
		    list.add("--immed");
		if (mRestart)
		    list.add("--restart");
		break;
	    }
	    break;
	case RES_SYSPROF:
	    list.add("sysprof");
	    list.add("-n");
	    list.add(mSysProfName);
	    // Validation leaves only NONE or OP_ON here; power-on adds --continue unless stop-on-error
	    // was set, while NONE may add --test instead.
	    if (mOperation == OP_ON) {
		list.add("-o");
		list.add("on");
		mOperation = NONE;
		if (!mStopOnError)
		    list.add("--continue");
	    } else {
		if (mValidateSysProfile) {
		    list.add("--test");
		    mValidateSysProfile = false;
		}

	    }
	    break;
	}

	setCommand(list);

	super.preRun(); // Indirectly sets return code to -1.
    }

    /**
     * For lpar, only operations 1 to 4 pass; operation 1 may omit the boot mode. Sys options are
     * checked only for onsysprof.
     */
    private void validateParms() {
	if (mResource == RES_LPAR)
	{
	    if (mOperation == OP_ON) {
		if (mBootMode != NONE && (mBootMode != BM_NORM) && (mBootMode != BM_DD) && (mBootMode != BM_DS)
			&& (mBootMode != BM_OF) && (mBootMode != BM_SMS)
		)
		    throw new UnsupportedOperationException(
			    "chsysstate -r lpar -b bootMode " + "unsupported: " + mBootMode);
	    } else if (mOperation == OP_SHUTDOWN) {
		if (mRestart && !mImmed)
		    throw new UnsupportedOperationException(
			    "chsysstate -r lpar -o shutdown " + "--restart must have --immed");
	    } else if (mOperation == OP_OSSHUTDOWN)
		;
	    else if (mOperation == OP_DUMPRESTART)
		;
	    else {
		throw new UnsupportedOperationException(
			"chsysstate -r lpar operation unsupported: " + mOperation);
	    }
	    // Checked after the operation, so an unsupported operation is reported before a missing
	    // id.
	    if (mLparId == null || mLparId.intValue() == 0) {
		throw new UnsupportedOperationException("chsysstate -r lpar requires --id");
	    }
	    if (mOperation == OP_ON && lparProfileName == null) {

		throw new UnsupportedOperationException(
			"chsysstate -r lpar requires -f <lpar_profile_name>");
	    }
	} else if (mResource == RES_SYS) {
	    if (mOperation == OP_ONSYSPROF && mSysProfName == null) {
		throw new UnsupportedOperationException(
			"chsysstate -r sys -o onsysprof requires -f <system_profile_name>");
	    }
	} else if (mResource == RES_SYSPROF) {
	    if (mSysProfName == null) {
		throw new UnsupportedOperationException(
			"chsysstate -r sysprof requires -n <system_profile_name>");
	    }
	    // Power-on and --test exclude each other; OP_ON with validation set throws here, before
	    // the check that the operation is on.
	    if (mOperation != NONE && mValidateSysProfile) {
		throw new UnsupportedOperationException(
			"chsysstate -r sysprof cannot have -o and --test");
	    }
	    if (mOperation != NONE && mOperation != OP_ON) {
		throw new UnsupportedOperationException("chsysstate -r sysprof must have -o on");
	    }
	} else {
	    throw new UnsupportedOperationException(
		    "chsysstate resource type unsupported: " + mResource);
	}
    }

}
