/*
 * Builds content URIs for preference entries from two base URIs, one public and one internal. The
 * storage name and the key become path segments, and an optional backup query parameter is added.
 * Callers get a builder from newBuilder, set its fields, then call build.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import util.BitFlags;

public class PreferenceUris {

    public final Uri preferencesUri;
    public final Uri internalPreferencesUri;
    public Context context;

    public PreferenceUris(Context context){
        this.context = context;
        preferencesUri = UriFactory.create(context, "preferences");
        internalPreferencesUri = UriFactory.create(context, "internal_preferences");
    }

    public UriBuilder newBuilder() {
        return new UriBuilder(context);
    }

    public final class UriBuilder {

        public String storageName;
        public int backupMode;
        public String key;
        public boolean internal;

        public UriBuilder(Context context){
            // Each new builder replaces the outer context with the application context, a change
            // that every later builder shares.
            PreferenceUris.this.context = context.getApplicationContext();
            backupMode = 1;
        }

        /**
         * For internal true, storageName s, key version and backupMode 1, the result is the
         * internal base URI followed by /s/version, with no query.
         */
        public Uri build() {
            Uri.Builder builder = (internal ? internalPreferencesUri : preferencesUri).buildUpon();
            if(storageName != null)
                builder.appendPath(storageName);
            if(key != null)
                builder.appendPath(key);
            // Mode 1 leaves the backup parameter out
            if(backupMode != 1)
                builder.appendQueryParameter("backup", BitFlags.has(2, backupMode) ? "true" : "false");
            return builder.build();
        }
    }
}
