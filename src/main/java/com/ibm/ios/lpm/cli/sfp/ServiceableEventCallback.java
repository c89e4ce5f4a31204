/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.ibm.ios.lpm.cli.sfp;

public interface ServiceableEventCallback {
}
