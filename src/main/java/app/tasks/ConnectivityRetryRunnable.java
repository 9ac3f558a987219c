/*
 * Runs one upload step for an event. First a cleanup section runs on the event store under the
 * guard. Then, under the same guard, a deferred-upload section runs when the device is offline, or
 * a direct upload runs when it is connected. A SyncException anywhere in the try reschedules the
 * event with the attempt count raised by one. onComplete runs in every case.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.StoreCleanupSection;

import persistence.EventStore;

import synchronization.SyncException;
import synchronization.SyncGuard;

import transport.EventContext;

/** Cleans up the event store, then uploads the event or defers it while the device is offline. */
public final class ConnectivityRetryRunnable implements Runnable {

  public final EventUploader transport;
  public final EventContext event;
  public final int attempt;
  public final Runnable onComplete;

  public ConnectivityRetryRunnable(
      EventUploader transport, EventContext event, int attempt, Runnable onComplete) {
    this.transport = transport;
    this.event = event;
    this.attempt = attempt;
    this.onComplete = onComplete;
  }

  public final void run() {
    try {
      SyncGuard guard = transport.guard;
      EventStore store = transport.eventStore;
      guard.runCriticalSection(new StoreCleanupSection(store));
      NetworkInfo activeNetworkInfo =
          ((ConnectivityManager) transport.context.getSystemService("connectivity"))
              .getActiveNetworkInfo();
      // A missing active network and a disconnected one both count as offline.
      if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
        transport.guard.runCriticalSection(new DeferredUploadSection(transport, event, attempt));
      } else {
        transport.upload(event, attempt);
      }
    } catch (SyncException e) {
      transport.scheduler.schedule(event, attempt + 1);
    } finally {
      // Runs after success, after rescheduling and after any other exception, so the caller always
      // learns that the step ended.
      onComplete.run();
    }
  }
}
