/*
 * Lets Hilt_PlayerQueueFragment.inject hand PlayerQueueFragment to its component.
 */
package com.brisania.radio.android.ui.queue;

public interface PlayerQueueFragment_GeneratedInjector {
    void injectPlayerQueueFragment(PlayerQueueFragment playerQueueFragment);
}
