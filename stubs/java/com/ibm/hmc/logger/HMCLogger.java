// Stand-in for the console's logger, written from its callers: writes each message to the file
// named by the system property hmc.log.file, or to stderr (never stdout).
package com.ibm.hmc.logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

public class HMCLogger {
    private static PrintStream out;

    public static void info(String category, String mask, String msg) {
        info(category, mask, msg, null);
    }

    public static synchronized void info(String category, String mask, String msg, Throwable t) {
        if (out == null) {
            String file = System.getProperty("hmc.log.file");
            try {
                out = file == null ? System.err : new PrintStream(new FileOutputStream(file, true), true);
            } catch (IOException e) {
                out = System.err;
            }
        }
        out.println(new Date() + " [" + category + "/" + mask + "] " + msg);
        if (t != null) t.printStackTrace(out);
    }
}
