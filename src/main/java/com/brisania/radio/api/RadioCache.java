/*
 * Keeps one JSON file of radios per RadioType in the app's private files directory and serves each
 * as a lazy RxJava Single. radios(type) defers, so each subscription runs buildRadiosSource,
 * readRadios and loadRadios for that type and reads its file again. A missing, unreadable or empty
 * file yields an empty list rather than an error. save(list, type) overwrites only that type's
 * file.
 */
package com.brisania.radio.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.util.bean.RadioType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RadioCache {

    private static final String TAG = "RadioCache";
    private final File storage;
    private final Gson transformer;

    public RadioCache(Context context) {
        this.storage = context.getFilesDir();
        this.transformer = new Gson();
    }

    /**
     * Reads the file for the given type, concatenating lines without separators, and decodes it as
     * a List of Radio.
     */
    private void loadRadios(RadioType radioType, SingleEmitter<List<Radio>> singleEmitter) {
        try {
            // The file name embeds the enum constant's name, so a constant FOO maps to
            // radiosFOO.json. Renaming a constant therefore orphans its previously saved data.
            File file = new File(this.storage, "radios" + radioType.name() + ".json");
            StringBuilder builder = new StringBuilder();
            // If the type has never been saved, FileNotFoundException lands in the catch below and
            // an empty list is emitted.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    builder.append(readLine);
                }
            }
            String json = builder.toString();
            // An empty file produces an empty list without invoking Gson.
            if (TextUtils.isEmpty(json)) {
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(new ArrayList());
                }
                return;
            }
            // The parameterized TypeToken keeps Radio as the element type so Gson builds Radio
            // objects.
            Type type = TypeToken.getParameterized(List.class, Radio.class).getType();
            TypeToken<?> typeToken = TypeToken.get(type);
            // Malformed content throws a Gson runtime exception. It is not caught here, and
            // Single.create reports it as an error.
            List list = (List) this.transformer.fromJson(new StringReader(json), typeToken);
            if (list.size() > 0) {
                // Emitting is skipped if the subscriber has already disposed.
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(list);
                }
            } else {
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(new ArrayList());
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "radios: Failed to read radios" + radioType.name() + ".json file because " + e.getLocalizedMessage());
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(new ArrayList());
            }
        }
    }

    /**
     * Saves the list under the same per-type file name that loadRadios reads, so types never
     * overwrite each other. The file is deleted, recreated and written in the default charset.
     * Failures are only logged.
     */
    public void save(List<Radio> list, RadioType radioType) {
        try {
            File file = new File(this.storage, "radios" + radioType.name() + ".json");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            String json = this.transformer.toJson(list);
            try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
                bufferedWriter.write(json);
            }
        } catch (IOException e) {
            Log.e(TAG, "save: Failed to save radios in cache because " + e.getLocalizedMessage());
        }
    }

    public static void readRadios(RadioCache radioCache, RadioType radioType, SingleEmitter singleEmitter) {
        // Static bridge used by the lambda in buildRadiosSource.
        radioCache.loadRadios(radioType, singleEmitter);
    }

    private SingleSource buildRadiosSource(RadioType radioType) {
        // The radioType captured here is the one passed to radios(), so each Single reads only its
        // own type's file.
        return Single.create(emitter -> readRadios(this, radioType, emitter));
    }

    public Single<List<Radio>> radios(RadioType radioType) {
        // Reading starts only on subscription and repeats for each subscriber, on the subscribing
        // thread, since no scheduler is applied.
        return Single.defer(() -> buildRadiosSource(radioType));
    }
}
