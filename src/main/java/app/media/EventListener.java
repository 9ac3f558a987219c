/*
 * One listener type combining player, media source and DRM event callbacks.
 */
package app.media;

import drm.DrmEventListener;

import player.PlayerListener;

import source.SourceEventListener;

public interface EventListener extends PlayerListener, SourceEventListener, DrmEventListener {}
