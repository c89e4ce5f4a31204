// Stand-in for the console API's checked exception, written from its callers.
package com.ibm.hsc.common.exceptions;

public class HSCException extends Exception {
    public HSCException(String message) {
        super(message);
    }
}
