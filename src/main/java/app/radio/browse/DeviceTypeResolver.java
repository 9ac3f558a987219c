/*
 * apply flattens a list of MediaTrack lists into one list. d classifies the device from its system
 * features, and a delegates JSON reading to ia.a_2.d. The kind argument is not stored, so both
 * constants behave alike.
 */
package app.radio.browse;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import app.model.MediaTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DeviceTypeResolver implements kc.e_2, bb.g_2.a_2, ia.a_2.a_3 {
    public static final DeviceTypeResolver TV_DETECTOR = new DeviceTypeResolver(0);
    public static final DeviceTypeResolver FLAT_ARRAY = new DeviceTypeResolver(2);

    public DeviceTypeResolver(int kind) {
    }

    @Override
    public Object apply(Object item) {

        List<List<MediaTrack>> lists = (List<List<MediaTrack>>) item;
        int marker = RadioRepository.NONE;

        List<MediaTrack> items = new ArrayList<>();

        // Order is preserved, so [[a,b],[c]] becomes [a,b,c]. An empty outer list gives an empty
        // result.
        for (List<MediaTrack> stations : lists)
            items.addAll(stations);

        return items;
    }

    @Override
    public String d(Object object) {
        Context context = (Context) object;
        int sdkVersion = Build.VERSION.SDK_INT;
        // The checks run in a fixed order and the first match wins. Automotive is probed only from
        // API 23 and embedded only from API 26; no match returns an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkVersion >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public Object a(JsonReader reader) throws IOException {
        return ia.a_2.d(reader);
    }

}
