/*
 * Stores radio lists as JSON in the app's internal files directory, one file per filter, and reads
 * them back for an emitter. The file name is built from the filter constant's name: a constant
 * named X uses radiosX.json, and saveRadios and loadRadios must be given the same filter to meet.
 * A missing or unreadable file, empty text or an empty parsed list each lead to an empty ArrayList
 * being delivered instead of an error. EventLoader kind 0 is the caller on the read side.
 */
package app.di;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.api.FilterType;
import app.model.Radio;

import hc.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RadioCache {
    private static final String TAG = "h";
    private final File storage;
    private final cb.h_2 transformer;

    /**
     * For each delivery the emitter is cast to tc.a_2.a_3.
     */
    public static void loadRadios(RadioCache radioCache, FilterType filterType, m_2 emitter) {
        Objects.requireNonNull(radioCache);
        try {
            // A null filterType throws NullPointerException here, which the IOException handler
            // does not catch.
            File file = new File(radioCache.storage, "radios" + filterType.name() + ".json");
            // The input stream is closed once its contents have been read.
            String string;
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                string = qe.b_2.a(fileInputStream, StandardCharsets.UTF_8);
            }
            if (TextUtils.isEmpty(string)) {
                tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
                // Each delivery is guarded by target.f(); when that returns true nothing is
                // emitted.
                if (!target.f()) {
                    target.b(new ArrayList());
                }
            } else {
                cb.h_2 transformer = radioCache.transformer;
                ib.a_2 typeToken = ib.a_2.a(List.class, Radio.class);
                // The List-of-Radio type token decides the element type. Only IOException is
                // caught below, so any other exception raised while parsing reaches the caller.
                Object parsed = transformer.c(string, typeToken.b);
                if (((List<Radio>)parsed).size() > 0) {
                    tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
                    if (!target.f()) {
                        target.b((List<Radio>)parsed);
                    }
                } else {
                    tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
                    if (!target.f()) {
                        target.b(new ArrayList());
                    }
                }
            }
        }
        catch (IOException e) {
            String string = e.getLocalizedMessage();
            StringBuilder stringBuilder = android.support.v4.media.g_2.a("categories: Failed to read categories.json file because ");
            stringBuilder.append(string);
            Log.e(TAG, stringBuilder.toString());
            tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
            if (!target.f()) {
                target.b(new ArrayList());
            }
        }
    }

    /**
     * Context.getFilesDir() supplies the storage directory, so the per-filter files are private to
     * the app.
     */
    public RadioCache(Context context) {
        super();
        File file = context.getFilesDir();
        this.storage = file;
        cb.h_2 transformer = new cb.h_2();
        this.transformer = transformer;
    }

    public void saveRadios(List<Radio> radios, FilterType filterType) {
        try {
            // The name must be built exactly as in loadRadios, or saved lists will never be found.
            File file = new File(this.storage, "radios" + filterType.name() + ".json");
            // Any earlier file for this filter is removed and an empty one created before writing;
            // the files for other filters are left alone.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // Writing uses UTF-8, matching the charset loadRadios reads with.
            qe.b_2.b(this.transformer.g(radios), new FileOutputStream(file), StandardCharsets.UTF_8);
        }
        catch (IOException e) {
            String string = e.getLocalizedMessage();
            StringBuilder stringBuilder = android.support.v4.media.g_2.a("save: Failed to save categories in cache because ");
            stringBuilder.append(string);
            Log.e(TAG, stringBuilder.toString());
        }
    }
}
