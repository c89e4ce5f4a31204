// Stand-in for the console's Java API for the CIM providers, written from its callers. It answers
// from the same data as the stand-in command line (stubs/hmc/hmccli) by running its lsrefcode and
// lssyscfg, so the two never disagree.
package com.ibm.hsc.api;

import com.ibm.hsc.common.exceptions.PIHscClientException;
import com.ibm.power.sysmgt.util.CSVRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class HmcPegasusApi {
    public static final String ComputerSystemName = "ComputerSystemName";
    public static final String IPAddress = "IPAddress";
    public static final String OldIPAddress = "OldIPAddress";

    /** The reference code fields, in the order they are asked for and read back. */
    private static final String[] REFCODE_FIELDS = {"refcode", "word2", "word3", "word4", "word5",
            "word6", "word7", "word8", "word9", "fru_call_out_loc_codes"};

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

    /**
     * The current reference code of a partition: "rc", "refcode", "word2" to "word9" and
     * "fru_call_out_loc_codes" (a String[]). With no partition id, the managed system's.
     */
    public Result getLparRefCode(String mtms, String lparId) throws PIHscClientException {
        if (lparId == null) {
            return getSystemRefCode(mtms, null);
        }
        return new Result(refCode(runForOneRow("lsrefcode", "-r", "lpar", "-m", mtms,
                "--filter", "lpar_ids=" + lparId, "-F", String.join(",", REFCODE_FIELDS))));
    }

    /** The current reference code of a managed system, in the same form as getLparRefCode. */
    public Result getSystemRefCode(String mtms, String unused) throws PIHscClientException {
        return new Result(refCode(runForOneRow("lsrefcode", "-r", "sys", "-m", mtms,
                "-F", String.join(",", REFCODE_FIELDS))));
    }

    /** "curr_profile" and "default_profile" of a partition; a profile not set is "". */
    public static Hashtable getLparProfileNames(String mtms, String lparId) throws PIHscClientException {
        if (lparId == null) {
            throw new PIHscClientException("getLparProfileNames: no partition id given for " + mtms);
        }
        Iterator values = runForOneRow("lssyscfg", "-r", "lpar", "-m", mtms,
                "--filter", "lpar_ids=" + lparId, "-F", "curr_profile,default_profile").iterator();
        Hashtable names = new Hashtable();
        names.put("curr_profile", values.next());
        names.put("default_profile", values.next());
        return names;
    }

    private static Hashtable refCode(CSVRecord row) {
        Hashtable answer = new Hashtable();
        answer.put("rc", Integer.valueOf(0));
        Iterator values = row.iterator();
        for (int i = 0; i < REFCODE_FIELDS.length - 1; i++) {
            answer.put(REFCODE_FIELDS[i], values.next());
        }
        List codes = new ArrayList();
        for (Object code : new CSVRecord((String) values.next())) {
            if (((String) code).length() > 0) {
                codes.add(code);
            }
        }
        answer.put("fru_call_out_loc_codes", codes.toArray(new String[codes.size()]));
        return answer;
    }

    /** Runs one command of the console's command line; it must answer exactly one row. */
    private static CSVRecord runForOneRow(String... command) throws PIHscClientException {
        List lines = new ArrayList();
        int exit;
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line = out.readLine(); line != null; line = out.readLine()) {
                lines.add(line);
            }
            exit = p.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new PIHscClientException(command[0] + " could not run: " + e);
        }
        if (exit != 0 || lines.size() != 1) {
            throw new PIHscClientException(String.join(" ", command) + " failed (exit " + exit + "): " + lines);
        }
        return new CSVRecord((String) lines.get(0));
    }
}
