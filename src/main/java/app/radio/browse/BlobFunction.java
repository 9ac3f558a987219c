/*
 * Shared strategy object whose int kind selects what apply does. Kind 0 hands a list to hc.h_2.e.
 * Any other kind reads every row of a cursor and joins the byte arrays from column 0 into one
 * array. The same instance also reports the application's target SDK version as a string,
 * delegates JSON reading to ia.a_2.b and supplies a single p5.v_2 from c().
 */
package app.radio.browse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.JsonReader;

import g5.m_2;
import g5.n_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p5.v_2;

import u4.l_2;

public final class BlobFunction implements kc.e_2, l_2.b_2, n_2, bb.g_2.a_2, ia.a_2.a_3 {
    public static final BlobFunction TEXT_ID = new BlobFunction(0);
    public static final BlobFunction BLOB_CONCAT = new BlobFunction(3);
    public static final BlobFunction TARGET_SDK = new BlobFunction(5);
    public static final BlobFunction BYTE_ID = new BlobFunction(6);
    public final int kind;

    public BlobFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 0:
                return hc.h_2.e((List) item);
            default: {
                Cursor cursor = (Cursor) item;
                m4.a_2 encoding = l_2.w;
                List<byte[]> list = new ArrayList<>();

                int totalSize = 0;

                // The first pass collects each blob and sums the lengths so the result can be
                // allocated once. For an empty cursor, totalSize stays 0 and an empty array is
                // returned.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);

                    list.add(blob);

                    totalSize = totalSize + blob.length;
                }

                byte[] blob = new byte[totalSize];

                // totalSize is reused as the write offset. For example, chunks of 3 and 5 bytes
                // are copied at offsets 0 and 3 into an 8-byte array.
                totalSize = 0;

                for (int i = 0; i < list.size(); i++) {
                    byte[] chunk = list.get(i);

                    System.arraycopy(chunk, 0, blob, totalSize, chunk.length);

                    totalSize = totalSize + chunk.length;
                }

                return blob;
            }
        }
    }

    @Override
    public g5.i_2[] c() {
        return new g5.i_2[]{
                new v_2()
        };
    }

    @Override
    public String d(Object object) {
        ApplicationInfo i = ((Context) object).getApplicationInfo();
        // A context with no application info gives an empty string instead of a number.
        return i != null
                ? String.valueOf(i.targetSdkVersion) : "";
    }

    @Override
    public Object a(JsonReader reader) throws IOException {
        return ia.a_2.b(reader);
    }

    @Override
    public g5.i_2[] e(Uri uri, Map map) {
        return m_2.a(this, uri, map);
    }

}
