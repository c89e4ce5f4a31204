// Stand-in for the console's access-control utilities, written from its callers: gives the key
// under which a user's credentials are held, never a secret.
package com.ibm.hsc.access.api;

public class AcaUtils {
    public static String getPwdkeyByName(String user) {
        return "pwdkey:" + user;
    }
}
