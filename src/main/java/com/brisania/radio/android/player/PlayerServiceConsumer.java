/*
 * Adapts an RxJava Consumer to one of two PlayerService static handlers chosen by kind: 0 passes
 * the emitted String to playUrl, and any other value passes a Throwable to onLoadPlayableUrlError.
 * The value's type must match kind, or the cast throws ClassCastException.
 */
package com.brisania.radio.android.player;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlayerServiceConsumer implements Consumer {
    public final int kind;
    public final PlayerService service;

    public PlayerServiceConsumer(
            PlayerService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        PlayerService playerService = this.service;
        switch (kind) {
            case 0:
                PlayerService.playUrl(playerService, (String) obj);
                return;
            default:
                PlayerService.onLoadPlayableUrlError(playerService, (Throwable) obj);
                return;
        }
    }
}
