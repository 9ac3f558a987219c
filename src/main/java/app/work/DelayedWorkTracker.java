/*
 * Holds the parts needed for delayed work: the scheduler that finally receives work, a delay
 * scheduler, and an initially empty map from string keys to runnables. ScheduleWorkRunnable reads
 * workScheduler from this object.
 */
package app.work;

import scheduling.Scheduler;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final WorkScheduler workScheduler;
    public final Scheduler delayScheduler;

    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(
            WorkScheduler workScheduler,
            Scheduler delayScheduler) {
        this.workScheduler = workScheduler;
        this.delayScheduler = delayScheduler;
        scheduledRunnables = new HashMap<>();
    }
}
