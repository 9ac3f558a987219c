/*
 * Callback contract for player state changes and for a change of the current item.
 */
package app.radio.listener;

@Deprecated
public interface PlayerListener {

    void onPlayerStateChanged(int playerState, boolean isPlaying);

    void onItemChanged(PlayerItem item);
}
