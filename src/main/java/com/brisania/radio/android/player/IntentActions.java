/*
 * Holds the broadcast action strings used by PlayerEventManager, which sends them, by
 * PlayerEventReceiver, which filters and dispatches on them, and by MusicWidget's pending intents.
 * AudioFocusManager sends the START_PLAYER and PAUSE_PLAYER values as literal strings, so changing
 * those values also means changing it. Several names differ from their values; for example,
 * STATE_PLAYING is "playing_started".
 */
package com.brisania.radio.android.player;

public final class IntentActions {

    public static final String POSITION_CHANGED = "position_changed";

    public static final String FORWARD_30_SEC = "com.example.radio.forward-30-sec";

    public static final String REWIND_30_SEC = "com.example.radio.rewind-30-sec";

    public static final String SEND_AUDIO_ID = "audio_session_id";

    public static final String SKIP_BACK = "com.example.radio.skip.back";

    public static final String SKIP_FORWARD = "com.example.radio.skip.forward";

    public static final String START_PLAYER = "start_player";

    public static final String PAUSE_PLAYER = "pause_player";

    public static final String STOP_PLAYER = "stop_player";

    public static final String STATE_PLAYING = "playing_started";

    public static final String STATE_PAUSED = "state_paused";

    public static final String STATE_ERROR = "state_error";

    public static final String STATE_BUFFERING = "state_buffering";

    public static final String STATE_STOPPED = "player_stopped";

    public static final String START_TIMER = "start_timer";

    public static final String STOP_TIMER = "stop_timer";

    public static final String TIMER_KILLED = "timer_killed";

    public static final String TIMER_UPDATE = "update_timer";

    public static final String UPDATE_TIME = "player_pos_changed";
}
