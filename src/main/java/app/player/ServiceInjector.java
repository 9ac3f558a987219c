/*
 * Declares the injection call for a PlayerService; PlayerServiceBase casts its generated component
 * to this type.
 */
package app.player;

import com.brisania.radio.android.player.PlayerService;

public interface ServiceInjector {
    void inject( PlayerService service );
}
