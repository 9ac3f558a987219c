/*
 * Keeps a play queue of Radio items and a current position in a PreferenceStore, with the list as
 * Gson JSON under "json" and the index under "current". No list is cached: each call reads the
 * stored JSON into a fresh list, and each change writes the whole list back, so the stored value
 * is the only state. Navigation moves the stored index, while edits to the list leave the index as
 * it is.
 */
package com.brisania.radio.android.player;

import android.content.Context;

import com.brisania.radio.android.App;
import com.brisania.radio.api.domain.Radio;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import prefs.PreferenceStore;
import prefsutil.PrefsException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayerQueue {

    /**
     * The shared instance is built from App when the class loads, so App must exist by then.
     */
    private static final PlayerQueue instance = new PlayerQueue();

    private static final String RADIO_LIST = "json";

    private static final String CURRENT_INDEX = "current";

    public static PlayerQueue getInstance() {
        return instance;
    }

    private final Gson converter;

    private final PreferenceStore storage;

    private PlayerQueue() {
        this.converter = new Gson();
        this.storage = new PreferenceStore(App.getInstance());
    }

    public PlayerQueue(Context context) {
        this.converter = new Gson();
        this.storage = new PreferenceStore(context);
    }

    private List<Radio> backend() {
        String jsonValue;
        try {
            jsonValue = storage.getString(RADIO_LIST);
        } catch (PrefsException e) {
            // A missing or unreadable list becomes an empty queue.
            jsonValue = null;
        }
        if (jsonValue == null) return new ArrayList<>();
        // The parameterized TypeToken makes Gson build Radio objects instead of generic maps.
        TypeToken tt = TypeToken.getParameterized(List.class, Radio.class);
        return (List<Radio>) this.converter.fromJson(new StringReader(jsonValue), tt);
    }

    private int getCurrent() {
        int idx;
        try {
            idx = storage.getInt(CURRENT_INDEX);
        } catch (PrefsException e) {
            // With no stored index the result is -1, which current, next and previous treat as no
            // selection.
            idx = -1;
        }
        return idx;
    }

    public boolean isEmpty() {
        return backend().isEmpty();
    }

    private void save(int idx) {
        storage.put(CURRENT_INDEX, idx);
    }

    /**
     * The index is stored without a bounds check; current returns null for any index outside the
     * list.
     */
    public void setCurrent(int idx) {
        save(idx);
    }

    public void add(Radio content) {
        List<Radio> radios = backend();
        radios.add(content);
        save(radios);
    }

    public void addAll(List<Radio> content) {
        List<Radio> radios = backend();
        radios.addAll(content);
        save(radios);
    }

    public void clear() {
        storage.remove(RADIO_LIST);
        storage.remove(CURRENT_INDEX);
    }

    public Radio current() {
        Radio result = null;
        final int idx = getCurrent();
        List<Radio> radios = backend();
        // Example: index 2 with two items is out of range, so the result is null.
        if (idx > -1 && idx < radios.size()) {
            result = radios.get(idx);
        }
        return result;
    }

    public List<Radio> items() {
        return backend();
    }

    public boolean hasNext() {
        final int next = getCurrent() + 1;
        List<Radio> radios = backend();
        // next > 0 excludes the no-selection case: with no stored index, next is 0 and the result
        // is false; with index 0 and three items, next is 1 and the result is true.
        return next > 0 && next < radios.size();
    }

    public boolean hasPrevious() {
        final int previous = getCurrent() - 1;
        List<Radio> radios = backend();
        return previous > -1 && previous < radios.size();
    }

    public Radio next() {
        Radio result = null;
        final int idx = getCurrent();
        List<Radio> radios = backend();
        // With no selection, next returns null and saves nothing. It never wraps: at the last item
        // it returns null and leaves the index unchanged.
        if (idx > -1) {
            final int next = idx + 1;
            if (next < radios.size()) {
                result = radios.get(next);
                save(next);
            }
        }
        return result;
    }

    public Radio previous() {
        Radio result = null;
        final int previousIdx = getCurrent() - 1;
        List<Radio> radios = backend();
        // From index 0, previousIdx is -1, so the result is null and the index is unchanged.
        if (previousIdx > -1 && previousIdx < radios.size()) {
            result = radios.get(previousIdx);
            save(previousIdx);
        }
        return result;
    }

    public void remove(Radio item) {
        List<Radio> radios = backend();
        // List.remove matches with equals and removes only the first equal item.
        radios.remove(item);
        save(radios);
    }

    public void removeAt(int index) {
        List<Radio> radios = backend();
        if (index > -1 && index < radios.size()) {
            // Later items shift down while the stored index keeps its value; for example, removing
            // index 0 while current is 2 makes current point at what was index 3.
            radios.remove(index);
            save(radios);
        }
    }

    public void swap(Radio oldItem, Radio newItem) {
        List<Radio> radios = backend();
        int idx1 = radios.indexOf(oldItem);
        int idx2 = radios.indexOf(newItem);
        // indexOf finds the first equal element; if either item is absent, nothing changes.
        if (idx1 > -1 && idx2 > -1) {
            Collections.swap(radios, idx1, idx2);
            save(radios);
        }
    }

    /**
     * Items equal to any in content are removed and then content is appended, so existing items
     * move to the end in content's order and new ones are added. synchronized only serializes
     * update calls on one instance, not the other methods.
     */
    public synchronized void update(List<Radio> content) {
        List<Radio> radios = backend();
        radios.removeAll(content);
        radios.addAll(content);
        save(radios);
    }

    private void save(List<Radio> items) {
        storage.putString(RADIO_LIST, converter.toJson(items));
    }
}
