/*
 * Reads and writes a storage's version number as an internal preference entry. It builds the
 * entry's URI with PreferenceUris and sends the query or put through UriResolver.
 */
package app.storage;

import prefs.Entry;
import prefs.Storage;
import prefs.StorageException;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.WeakHashMap;

public class PreferenceStorage extends Storage {

    public final PreferenceUris uris;
    public final UriResolver resolver;

    public PreferenceStorage(Context context, String storageName, int backupMode) {
        super(storageName, backupMode);
        new WeakHashMap<>();
        // Both helpers receive the application context rather than the caller's context.
        context = context.getApplicationContext();
        uris = new PreferenceUris(context);
        resolver = new UriResolver(context);
    }
    public int getVersion(){
        PreferenceUris.UriBuilder builder = uris.newBuilder();
        builder.internal = true;
        builder.backupMode = type;
        builder.storageName = name;
        builder.key = "version";
        Uri uri = builder.build();
        List<Entry> l = resolver.query(uri);
        // A missing entry reads as version 0; otherwise the first entry's value is parsed as an
        // integer.
        if(l.size() == 0) return 0;
        return Integer.parseInt(l.get(0).value);

    }
    public boolean setVersion(int v){
        // Type 1 is UNDEFINED
        if(type == 1) throw new StorageException("writing data into a storage with type UNDEFINED is forbidden. Only Read and delete is allowed.", 0);
        PreferenceUris.UriBuilder builder = uris.newBuilder();
        builder.internal = true;
        builder.backupMode = type;
        builder.storageName = name;
        builder.key = "version";
        Uri uri = builder.build();

        // Stores the version as its decimal string, for example 3 becomes "3", under the same URI
        // that getVersion reads.
        return resolver.put(uri,String.valueOf(v),null);
    }
}
