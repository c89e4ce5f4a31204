package com.ibm.ios.lpm.cmdcaller;

/**
 * Implementations are invoked on the thread that calls run().
 */
public interface CommandCallerIdleCallback {

    /**
     * The callback reports to the caller that no data is
     * available from the managed process at the moment.
     *
     * When reading has finished, this method will be called
     * a final time, with the eof flag set to true.
     *
     * The callback holds up the reading thread and
     * shouldn't take too long.
     *
     * @param eof True if reading from the process has finished.
     */
    public void idle(boolean eof) throws InterruptedException;

}
