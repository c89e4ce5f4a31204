package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.MkpassthrucmdCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * This class provides a simple java representation of an IBMPP_PassThruService
 * CIM instance.
 *
 */
public class IBMPP_PassThruServiceInterface {

    private final String mUserName;
    private String mHmcName;

    /**
     * Constructor for the given user.
     */
    public IBMPP_PassThruServiceInterface(String username) {
        mUserName = username;
    }

    /**
     * This method retrieves all the instance names associated
     * with the IBMPP_PassThruService class.
     * <p>
     * @return List
     */
    public List enumInstanceNames() {
        // There is always exactly one instance, hosted on and named after the HMC.
        List result = new LinkedList();

        result.add(new IBMPP_PassThruServiceInstance(
                "IBMP_HMC",
                getHmcName(),
                IBMPP_PassThruServiceInstance.CLASSNAME,
                getHmcName()));
        return result;
    }

    /**
     * This method retrieves all of the instances associated with
     * the IBMPP_PassThruService class.
     * <p>
     * @return List
     */
    public List enumInstances() {
        return enumInstanceNames();
    }

    /**
     * This method retrieves the specified instance of
     * the IBMPP_PassThruService class. If the method fails, it will return false,
     * otherwise, it will return true.
     * <p>
     * @param lpi an IBMPP_PassThruServiceInstance object instance
     * @return boolean
     */
    public boolean getInstance(IBMPP_PassThruServiceInstance lpi) {
        // The creation class, the host class and both names must all match the single instance;
        // the name comparisons are case-sensitive.
        if (!IBMPP_PassThruServiceInstance.CLASSNAME.equals(lpi.getCreationClassName())) {
            return false;
        }
        if ("IBMP_HMC".equals(lpi.getSystemCreationClassName())) {
            if (lpi.getSystemName().equals(getHmcName()) &&
                    lpi.getName().equals(getHmcName())) {
                return true;
            }
            return false;
        }
        return false;
    }

    private String getHmcName() {
        // The HMC name is looked up once and cached for the life of this object. If there is no
        // HMC instance it stays null, so the lookup runs again on every call.
        if (mHmcName == null) {
            IBMP_HMCInterface hmcIf =
                    new IBMP_HMCInterface(mUserName);
            Iterator i = hmcIf.enumInstanceNames().iterator();
            // Only the first HMC instance is used
            while (i.hasNext()) {
                IBMP_HMCInstance hmc = (IBMP_HMCInstance) i.next();
                mHmcName = hmc.getName();
                break;
            }
        }
        return mHmcName;
    }

    public Map SendPassThruIPMICmd(IBMPP_PassThruServiceInstance lpi,
            String sys, String cmd)
            throws CIMException {
        int rc;
        MkpassthrucmdCallerIfc passThruCaller = CommandCallerFactory.newMkpassthrucmdCaller();
        passThruCaller.setUsername(mUserName);
        passThruCaller.setManagedSystem(sys);
        passThruCaller.setCmd(cmd);
        passThruCaller.run();
        rc = passThruCaller.getReturnCode();
        HashMap outprops = new HashMap();
        // A success return code with an empty or null response is turned into rc 1, but the
        // response is still put into the output map.
        if (rc == 0) {
            String resp = passThruCaller.getResponse();
            if (resp == null || resp.length() < 1) {
                rc = 1;
            }
            Log.logSysOut("resp = " + resp);
            outprops.put(IBMPP_PassThruServiceInstance.METH_OUT_PROPERTY_SENDPASSTHRUIPMICMD_RESPONSE, resp);
        } else {
            // Only authorization failures raise an exception; any other failure comes back as a
            // nonzero rc in the map.
            if (passThruCaller.isAuthorizationError()) {
                throw new CIMException("CIM_ERR_ACCESS_DENIED");
            }
        }

        // rc is narrowed to a short to build the uint8 value, so codes outside the 0 to 255 range
        // do not survive unchanged.
        outprops.put("rc",
                new UnsignedInt8((short) rc));
        return outprops;
    }
}
