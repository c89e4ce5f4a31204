// Stand-in for the console API's checked client exception, written from its callers.
package com.ibm.hsc.common.exceptions;

public class PIHscClientException extends Exception {
    public PIHscClientException(String message) {
        super(message);
    }
}
