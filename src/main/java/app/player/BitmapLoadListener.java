/*
 * Handles the result of an artwork image load. On success it stores the bitmap on the service and,
 * if a player exists, passes the player's current playback state to updatePlaybackState again; a
 * failed load changes nothing.
 */
package app.player;

import android.graphics.Bitmap;

import com.brisania.radio.android.player.PlayerService;
import com.bumptech.glide.load.DataSource;

import engine.LoadException;

import playback.SimplePlayer;

import request.ImageRequestListener;

import target.ImageTarget;

public class BitmapLoadListener implements ImageRequestListener {

    public final PlayerService service;

    public BitmapLoadListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast without a check, so this listener must only be attached to loads
        // that produce a Bitmap.
        service.artwork = (Bitmap) resource;
        SimplePlayer player = service.player;
        // Artwork can arrive before any player exists; then only the bitmap is stored.
        if (player != null) {
            service.updatePlaybackState(player.getPlaybackState());
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }

}
