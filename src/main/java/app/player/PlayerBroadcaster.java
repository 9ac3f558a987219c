/*
 * Sends player broadcasts through either the context it is given or the application instance. It
 * also supplies a crash-report directory under the app's files directory.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brisania.radio.android.App;

import java.io.File;

public class PlayerBroadcaster {

    public final Context context;

    public PlayerBroadcaster(Context context) {
        this.context = context;
    }

    public PlayerBroadcaster() {
        this.context = App.instance;
    }

    public File getCrashlyticsDir(){
        final File file = new File(
                this.context.getFilesDir(), ".com.google.firebase.crashlytics");
        // mkdirs runs only when the directory is missing, and null is returned if it cannot be
        // created, so callers must check for null.
        if (!file.exists() && !file.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Couldn't create file", null);
            return null;
        }
        return file;
    }

    public void sendPlayerStopped() {
        context.sendBroadcast(new Intent("player_stopped"));
    }

}
