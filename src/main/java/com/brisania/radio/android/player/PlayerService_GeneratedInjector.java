/*
 * Declares the injection entry point that Hilt_PlayerService calls to fill PlayerService.
 */
package com.brisania.radio.android.player;

public interface PlayerService_GeneratedInjector {
    void injectPlayerService(PlayerService playerService);
}
