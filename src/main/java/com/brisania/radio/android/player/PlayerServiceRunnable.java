/*
 * Runs one of three static actions on target, chosen by kind: 0 calls scheduleTimeUpdate, 1 calls
 * reportPlayerTime, and any other value calls notifyResourceReady on a ResourceCallback. The
 * target must be of the matching type, or run throws ClassCastException.
 */
package com.brisania.radio.android.player;

public final class PlayerServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PlayerServiceRunnable(
            Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PlayerService.scheduleTimeUpdate((PlayerService) obj);
                return;
            case 1:
                PlayerService.reportPlayerTime((PlayerService) obj);
                return;
            default:
                PlayerService.ResourceCallback.notifyResourceReady((PlayerService.ResourceCallback) obj);
        }
    }
}
