/*
 * Keeps the edition list as JSON in the app's private files directory and serves it as a lazy
 * RxJava Single. editions() defers, so every subscription goes through buildEditionsSource,
 * readEditions and loadEditions and reads the file again. Missing, unreadable or empty files
 * produce an empty list instead of an error. save() replaces that file, so the list saved last is
 * what later reads return.
 */
package com.brisania.radio.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brisania.radio.api.domain.Edition;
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

public final class EditionCache {

    private static final String TAG = "EditionCache";
    private final File storage;
    private final Gson transformer;

    public EditionCache(Context context) {
        this.storage = context.getFilesDir();
        this.transformer = new Gson();
    }

    /**
     * Reads editions.json line by line into one string without separators, which is harmless for
     * valid JSON, and decodes it into Edition objects.
     */
    private void loadEditions(SingleEmitter<List<Edition>> singleEmitter) {
        try {
            File file = new File(this.storage, "editions.json");
            StringBuilder builder = new StringBuilder();
            // Before the first save the file does not exist. FileReader then throws
            // FileNotFoundException, and the catch below emits an empty list.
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
            // Zero characters read means there is nothing to decode, so an empty list is emitted
            // directly.
            if (TextUtils.isEmpty(json)) {
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(new ArrayList());
                }
                return;
            }
            // Building the List-of-Edition type lets Gson create Edition instances instead of
            // untyped maps.
            Type type = TypeToken.getParameterized(List.class, Edition.class).getType();
            TypeToken<?> typeToken = TypeToken.get(type);
            // A Gson syntax error is a runtime exception, not an IOException. It bypasses the
            // catch, and Single.create turns it into an error signal.
            List list = (List) this.transformer.fromJson(new StringReader(json), typeToken);
            if (list.size() > 0) {
                // Each emission is guarded by isDisposed so a cancelled subscriber receives
                // nothing.
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(list);
                }
            } else {
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onSuccess(new ArrayList());
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "editions: Failed to read editions.json file because " + e.getLocalizedMessage());
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(new ArrayList());
            }
        }
    }

    /**
     * The deferral makes reading lazy and repeatable per subscription. No scheduler is set here,
     * so the subscribing thread does the file work.
     */
    public Single<List<Edition>> editions() {
        return Single.defer(() -> createEditionsSource(this));
    }

    /**
     * Removes any existing file, creates an empty one and writes the list as a single JSON string
     * in the default charset. An IOException is logged and swallowed, so a failed save is
     * invisible to the caller.
     */
    public void save(List<Edition> list) {
        try {
            File file = new File(this.storage, "editions.json");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            String json = this.transformer.toJson(list);
            try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
                bufferedWriter.write(json);
            }
        } catch (IOException e) {
            Log.e(TAG, "save: Failed to save editions in cache because " + e.getLocalizedMessage());
        }
    }

    public static void readEditions(EditionCache editionCache, SingleEmitter singleEmitter) {
        // Static bridge so the lambda in buildEditionsSource can call the private loader.
        editionCache.loadEditions(singleEmitter);
    }

    public static SingleSource createEditionsSource(EditionCache editionCache) {
        return editionCache.buildEditionsSource();
    }

    private SingleSource buildEditionsSource() {
        // The created Single always completes through the emitter passed to loadEditions.
        return Single.create(emitter -> readEditions(this, emitter));
    }
}
