package com.ibm.ios.lpm.event;

import java.util.function.BooleanSupplier;

/**
 * The wait each event helper's getHelper does before it hands out its singleton: a helper whose
 * queue has been stopped is finishing shutdown, and its run() clears the singleton and notifies
 * the helper's lock.
 */
public final class StoppingHelperWait {

    private StoppingHelperWait() {
    }

    /**
     * Waits on lock, which the caller holds, while stopping is true. An interrupt does not end the
     * wait; it is set again on the thread afterwards.
     */
    public static void await(Object lock, BooleanSupplier stopping) {
        boolean interrupted = false;
        while (stopping.getAsBoolean()) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
