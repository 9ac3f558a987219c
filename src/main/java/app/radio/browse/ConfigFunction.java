/*
 * Kind-switched helper in the same shape as BlobFunction. Kind 0 passes a list to hc.h_2.e, and
 * any other kind reads one long from column 0 of the cursor's next row. It also reports the
 * application's minSdkVersion as a string, delegates JSON reading to ia.a_2.b and supplies one
 * configured p5.b0_2 from c().
 */
package app.radio.browse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import g5.m_2;
import g5.n_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import p5.b0_2;

import t6.e0_2;

import u4.l_2;

public final class ConfigFunction implements kc.e_2, l_2.b_2, n_2, bb.g_2.a_2, ia.a_2.a_3 {
    public static final ConfigFunction CURSOR_ID = new ConfigFunction(0);
    public static final ConfigFunction MIN_SDK = new ConfigFunction(1);
    public static final ConfigFunction SIZE_ID = new ConfigFunction(2);
    public static final ConfigFunction FLAG_ID = new ConfigFunction(3);
    public static final ConfigFunction TOTAL_ID = new ConfigFunction(4);
    public static final ConfigFunction COUNT_ID = new ConfigFunction(5);
    public final int kind;

    public ConfigFunction(int kind) {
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

                // Only the first row is read. An empty cursor yields null rather than 0.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public g5.i_2[] c() {
        return new g5.i_2[]{
                new b0_2(1, new e0_2(0L), new p5.g_2(0), 112800)
        };
    }

    @Override
    public String d(Object object) {
        ApplicationInfo i = ((Context) object).getApplicationInfo();
        // ApplicationInfo exposes minSdkVersion only from API 24. Older devices and a missing
        // ApplicationInfo both give an empty string.
        return i != null
                && Build.VERSION.SDK_INT >= 24
                ? String.valueOf(i.minSdkVersion) : "";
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
