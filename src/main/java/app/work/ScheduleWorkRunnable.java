/*
 * When run, logs the spec's id under DelayedWorkTracker's tag and then hands the WorkSpec to the
 * tracker's workScheduler. Nothing is scheduled before run is called.
 */
package app.work;

import model.WorkSpec;

import logging.Logger;

public class ScheduleWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));
        tracker.workScheduler.scheduleWork(workSpec);
    }
}
