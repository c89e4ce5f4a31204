/*
 * Receives reference-code and partition-state events as lists; handleNotIvmEvent takes no data.
 */
package com.ibm.ios.lpm.cmdcaller;

import java.util.List;

public interface EventHelperCallback
{

  public void handleReferenceCodeEvent(List arrays) throws InterruptedException;

  public void handleLparStateEvent(List arrays) throws InterruptedException;

  public void handleNotIvmEvent() throws InterruptedException;

}
