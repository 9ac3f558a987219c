/*
 * Bundles unrelated single-method callbacks behind several interfaces and exposes them through
 * shared TYPE_ instances. The main pieces are a JSON reader that builds a file entry from a
 * filename and base64 contents, an error logger for the editions fetch, and a lookup of the app's
 * installer package. The remaining methods only delegate. The constructor ignores its int, so all
 * TYPE_ constants run the same code and differ only as separate objects.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

import g5.n_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FileEntryAdapter implements kc.c_2, kc.e_2, n_2, bb.g_2.a_2, ia.a_2.a_3 {
    public static final FileEntryAdapter TYPE_FOUR = new FileEntryAdapter(4);
    public static final FileEntryAdapter TYPE_ONE = new FileEntryAdapter(1);
    public static final FileEntryAdapter TYPE_SEVEN = new FileEntryAdapter(7);
    public static final FileEntryAdapter TYPE_SIX = new FileEntryAdapter(6);
    public static final FileEntryAdapter TYPE_THREE = new FileEntryAdapter(3);
    public static final FileEntryAdapter TYPE_ZERO = new FileEntryAdapter(0);

    @Override
    public g5.i_2[] c() {
        return new g5.i_2[]{new q5.a_2()};
    }
    @Override
    public Object apply(Object obj) {
        return hc.h_2.e((List) obj);
    }
    @Override
    public Object a(JsonReader reader) throws IOException {
        qa.a_2 options = ia.a_2.a;
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Unknown keys are skipped, so extra fields are tolerated; a repeated key overwrites its
        // earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            Objects.requireNonNull(name);
            if (name.equals("filename")) {
                filename = reader.nextString();
                Objects.requireNonNull(filename, "Null filename");
            } else if (name.equals("contents")) {
                // Flag 2 is Base64.NO_WRAP; malformed base64 makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(reader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Collects every absent key so that one exception reports them all. An object with neither
        // key gives "Missing required properties: filename contents".
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ha.f_2(filename, contents, null);
    }
    @Override
    public g5.i_2[] e(Uri uri, Map map) {
        return g5.m_2.a(this, uri, map);
    }
    /**
     * The int is not stored anywhere.
     */
    public FileEntryAdapter(int i) {
    }
    @Override
    public void b(Object obj) {
        // Expects a Throwable; any other argument fails the cast.
        Throwable throwable = (Throwable) obj;
        Log.e(EditionsFragment.TAG, "loadEditions: Failed to load editions because " + throwable.getLocalizedMessage());
    }
    @Override
    public String d(Object obj) {
        String str;
        Context context = (Context) obj;
        // getInstallerPackageName returns null when no installer is recorded, which yields an
        // empty string; otherwise the name goes through FirebaseCommonRegistrar.a.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            str = FirebaseCommonRegistrar.a(installerPackageName);
        } else {
            str = "";
        }
        return str;
    }
}
