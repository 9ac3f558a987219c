/*
 * Runnable that does the position ticker's work in two stages. The kind 0 stage runs on the
 * scheduler's thread and only posts a kind 1 copy to the service handler. The second stage runs
 * where the handler delivers it. While the player is playing, it reads the current position and
 * duration and broadcasts them.
 */
package app.player;

import android.content.Intent;

import com.brisania.radio.android.player.PlayerService;

public final class PlayerPositionTask implements Runnable {

    public final int kind;
    public final PlayerService service;

    public PlayerPositionTask(PlayerService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        // kind 0 hands over to the service handler, any other kind broadcasts the position
        switch (this.kind) {
            case 0:
                PlayerService playerService = this.service;
                try {
                    // Posting a new instance with kind 1 keeps the player access on the handler's
                    // thread instead of the scheduler thread.
                    playerService.handler.post(new PlayerPositionTask(playerService, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is caught, so a failed post does not end the fixed-rate
                    // schedule; the thread is only marked as interrupted.
                    Thread.currentThread().interrupt();
                }
                return;
            default:
                PlayerService playerService2 = this.service;
                // Nothing is sent while the player is not playing, so receivers keep the last
                // position they got.
                if (playerService2.player.isPlaying()) {
                    PlayerBroadcaster playerBroadcaster = playerService2.broadcaster;
                    // Both values are narrowed to int by the casts, and receivers read them from
                    // the currentPosition and totalTime extras.
                    int currentPosition = (int) playerService2.player.getCurrentPosition();
                    int duration = (int) playerService2.player.getDuration();
                    Intent intent = new Intent("player_pos_changed");
                    intent.putExtra("currentPosition", currentPosition);
                    intent.putExtra("totalTime", duration);
                    playerBroadcaster.context.sendBroadcast(intent);
                    return;
                }
                return;
        }
    }

}
