/*
 * Keeps seven constraint controllers over one shared set of work specs, with every access guarded
 * by a single lock. replaceWorkSpecs detaches this tracker as each controller's callback, gives
 * every controller the new work specs, then reattaches it. reset empties the controllers' tracked
 * IDs and unhooks them from their trackers. isConstrained asks whether any controller currently
 * blocks a given work spec ID.
 */
package app.work2;

import android.content.Context;

import app.constraints.BatteryChargingController;
import app.constraints.BatteryNotLowController;
import app.constraints.ConstraintController;
import app.constraints.NetworkConnectedController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.NetworkUnmeteredController;
import app.constraints.StorageNotLowController;
import app.logging.Logger;
import app.tasks.TaskExecutor;
import app.workspec.WorkSpec;

public class ConstraintsTracker
implements ConstraintController.ConstraintsCallback

{
  public static final String TAG =
      Logger.tagFor(
          "WorkConstraintsTracker");
  public final ConstraintsListener listener;
  /**
   * Fixed array; all three methods iterate it in this order while holding lock.
   */
  public final ConstraintController[] controllers;
  public final Object lock;
  public ConstraintsTracker(
      Context context,
      TaskExecutor taskExecutor,
      ConstraintsListener listener)
  {
    // The controllers are built with the application context rather than the caller's.
    Context appContext =
        context.getApplicationContext();
    this.listener = listener;
    this.controllers =
        new ConstraintController[]
          {
            new BatteryChargingController(
                appContext,
                taskExecutor),
            new BatteryNotLowController(
                appContext, taskExecutor),
            new StorageNotLowController(
                appContext, taskExecutor),
            new NetworkConnectedController(
                appContext, taskExecutor),
            new NetworkUnmeteredController(
                appContext, taskExecutor),
            new NetworkNotRoamingController(
                appContext, taskExecutor),
            new NetworkMeteredController(
                appContext, taskExecutor)
          };
    this.lock = new Object();
  }
  public void replaceWorkSpecs(
      Iterable<WorkSpec> workSpecs)
  {
    synchronized (lock) {
      // The first pass detaches the tracker and calls updateCallback with null, so no controller
      // has this as its callback while its work specs are replaced.
      for (ConstraintController controller : this.controllers) {
        if (controller.callback != null) {
          controller.callback = null;
          controller.updateCallback(null, controller.currentValue);
        }
      }

      for (ConstraintController controller : this.controllers) {
        controller.replace(workSpecs);
      }

      // Reattaching after the replace refreshes each controller's callback together with its
      // current value.
      for (ConstraintController controller : this.controllers) {
        if (controller.callback != this) {
          controller.callback = this;
          controller.updateCallback(this, controller.currentValue);
        }
      }
    }
  }
  public void reset() {
    synchronized (lock) {
      for (ConstraintController controller : this.controllers) {
        // Controllers with no tracked IDs are skipped, so removeListener runs only for controllers
        // that were tracking work.
        if (
              !controller.workSpecIds.isEmpty()
            )
        {
          controller.workSpecIds.clear();
          controller.tracker.removeListener(controller);
        }
      }
    }
  }
  /** Returns {@code true} when no controller constrains the given work. */
  public boolean isConstrained(
      String workSpecId)
  {
    synchronized (lock) {
      for (ConstraintController controller : this.controllers) {
        Object currentValue = controller.currentValue;
        // A null currentValue never constrains, and the ID must also be tracked by that same
        // controller.
        if (currentValue != null && controller.isConstrained(currentValue) && controller.workSpecIds.contains(workSpecId)) {
          Logger.get().log(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
          // Returns false at the first constraining controller, after logging its class name. true
          // means no controller blocks this ID, including when no controller tracks it.
          return false;
        }
      }

      return true;
    }
  }
}
