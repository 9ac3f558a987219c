/*
 * Carries one load event to a LoadEventListener as a Runnable, so it can be queued and run later;
 * target picks which callback fires, and the four stored references supply its arguments.
 */
package app.core;

public final class ScheduledTask implements Runnable {
    public final LoadEventListener info;
    public final int target;
    public final EventTarget listener;
    public final LoadInfo scheduler;
    public final MediaData data;

    /**
     * Every branch stores the same four references, so target affects only run(); values other
     * than 0 and 1 are accepted and treated as a cancellation.
     */
    public ScheduledTask(EventTarget listener, LoadEventListener info, LoadInfo scheduler, MediaData data, int target) {
        this.target = target;
        if (target != 1) {
            if (target != 2) {
                this.listener = listener;
                this.info = info;
                this.scheduler = scheduler;
                this.data = data;
                return;
            }
            this.listener = listener;
            this.info = info;
            this.scheduler = scheduler;
            this.data = data;
            return;
        }
        this.listener = listener;
        this.info = info;
        this.scheduler = scheduler;
        this.data = data;
    }

    public final void run() {
        // Target 0 reports a load start, 1 a load completion, and any other value a cancellation.
        // Each passes the event target's windowIndex and periodId together with the load info and
        // media data, and a null listener or info makes this throw NullPointerException.
        switch (this.target) {
            case 0: {
                EventTarget eventTarget = this.listener;
                LoadEventListener loadListener = this.info;
                LoadInfo loadInfo = this.scheduler;
                MediaData mediaData = this.data;
                loadListener.onLoadStarted(eventTarget.windowIndex, eventTarget.periodId, loadInfo, mediaData);
                return;
            }
            case 1: {
                EventTarget eventTarget = this.listener;
                LoadEventListener loadListener = this.info;
                LoadInfo loadInfo = this.scheduler;
                MediaData mediaData = this.data;
                loadListener.onLoadCompleted(eventTarget.windowIndex, eventTarget.periodId, loadInfo, mediaData);
                return;
            }
            default: {
                EventTarget eventTarget = this.listener;
                LoadEventListener loadListener = this.info;
                LoadInfo loadInfo = this.scheduler;
                MediaData mediaData = this.data;
                loadListener.onLoadCanceled(eventTarget.windowIndex, eventTarget.periodId, loadInfo, mediaData);
                return;
            }
        }
    }
}
