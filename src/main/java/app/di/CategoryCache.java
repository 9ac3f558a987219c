/*
 * Stores the category list as JSON in the app's internal files directory and reads it back for an
 * emitter. saveCategories replaces categories.json with the serialized list. loadCategories reads
 * that file, parses it as a list of Category and passes the result to the emitter. A missing or
 * unreadable file, empty text or an empty parsed list each lead to an empty ArrayList being
 * delivered instead of an error. One transformer instance does both the serializing and the
 * parsing.
 */
package app.di;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.model.Category;

import hc.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CategoryCache {
    private static final String TAG = "d";
    private final File storage;
    private final cb.h_2 transformer;

    /**
     * ProviderFactory kind 0 calls this from a lambda and passes in the emitter that the lambda
     * receives; for each delivery the emitter is cast to tc.a_2.a_3.
     */
    public static void loadCategories(CategoryCache categoryCache, m_2 emitter) {
        Objects.requireNonNull(categoryCache);
        try {
            File file = new File(categoryCache.storage, "categories.json");
            // The input stream is closed once its contents have been read.
            String string;
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                string = qe.b_2.a(fileInputStream, StandardCharsets.UTF_8);
            }
            if (TextUtils.isEmpty(string)) {
                tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
                // Each delivery is guarded by target.f(); when that returns true nothing is
                // emitted and the method just returns.
                if (!target.f()) {
                    target.b(new ArrayList());
                }
            } else {
                cb.h_2 transformer = categoryCache.transformer;
                ib.a_2 typeToken = ib.a_2.a(List.class, Category.class);
                // The List-of-Category type token makes the transformer build Category elements.
                // Only IOException is caught below, so any other exception raised while parsing
                // reaches the caller.
                Object parsed = transformer.c(string, typeToken.b);
                if (((List<Category>)parsed).size() > 0) {
                    tc.a_2.a_3 target = (tc.a_2.a_3)emitter;
                    if (!target.f()) {
                        target.b((List<Category>)parsed);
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
     * Context.getFilesDir() supplies the storage directory, so the cache file is private to the
     * app.
     */
    public CategoryCache(Context context) {
        super();
        File file = context.getFilesDir();
        this.storage = file;
        cb.h_2 transformer = new cb.h_2();
        this.transformer = transformer;
    }

    public void saveCategories(List<Category> categories) {
        try {
            File file = new File(this.storage, "categories.json");
            // Any earlier file is removed and an empty one created before the new JSON is written.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // Writing uses UTF-8, the same charset loadCategories reads with, so text written here
            // comes back unchanged.
            qe.b_2.b(this.transformer.g(categories), new FileOutputStream(file), StandardCharsets.UTF_8);
        }
        catch (IOException e) {
            String string = e.getLocalizedMessage();
            StringBuilder stringBuilder = android.support.v4.media.g_2.a("save: Failed to save categories in cache because ");
            stringBuilder.append(string);
            Log.e(TAG, stringBuilder.toString());
        }
    }
}
