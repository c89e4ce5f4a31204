// Stand-in for the console's Java API for the CIM providers, written from its callers.
package com.ibm.hsc.api;

import com.ibm.hsc.common.exceptions.PIHscClientException;

import java.util.Hashtable;

public class HmcPegasusApi {
    public static final String ComputerSystemName = "ComputerSystemName";
    public static final String IPAddress = "IPAddress";
    public static final String OldIPAddress = "OldIPAddress";

    /** The answer of a call: a Hashtable whose "rc" entry is 0 on success. */
    public static class Result {
        private final Object retVal;

        Result(Object retVal) {
            this.retVal = retVal;
        }

        public Object getRetVal() {
            return retVal;
        }
    }

    public Result getLparRefCode(String mtms, String lparId) throws PIHscClientException {
        throw new PIHscClientException("not done");
    }

    public Result getSystemRefCode(String mtms, String unused) throws PIHscClientException {
        throw new PIHscClientException("not done");
    }

    public static Hashtable getLparProfileNames(String mtms, String lparId) throws PIHscClientException {
        throw new PIHscClientException("not done");
    }
}
