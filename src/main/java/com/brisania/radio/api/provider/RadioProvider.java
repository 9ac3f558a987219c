/*
 * Serves lists of radios, fetched from the app service and stored favorites, and tags each result
 * with the requested type. The public entry points are get, search and editionsRadio. Category
 * lookups come from the category provider, and edition lists come from the edition provider. A
 * full catalogue fetched by loadAll is kept in an in-memory list and reused by later filters. Each
 * list that get returns is also matched against the favorites table, and matching rows are
 * rewritten.
 */
package com.brisania.radio.api.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.domain.Category;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.util.bean.GetRadioResponse;
import com.brisania.radio.api.util.bean.RadioSearchRequest;
import com.brisania.radio.api.util.bean.RadioType;
import com.google.gson.Gson;

import favorites.FavoriteItem;
import favorites.FavoriteManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import optional.OptionalValue;

import org.jetbrains.annotations.NotNull;

import tuple.Trio;

public class RadioProvider {

    private final CategoryProvider categoryProvider;
    private final EditionProvider editionProvider;
    private final AppService appService;
    private final FavoriteManager favoriteHandler;
    /**
     * In-memory catalogue filled by cache(); while it is non-empty, loadAll serves this list
     * instead of making network requests.
     */
    private final List<Radio> radios;

    private static final String TAG = "RadioProvider";


    public RadioProvider(AppService appService, Context context,
                         CategoryProvider categoryProvider, EditionProvider editionProvider) {
        this.appService = appService;
        this.categoryProvider = categoryProvider;
        this.editionProvider = editionProvider;
        radios = new ArrayList<>();
        favoriteHandler = new FavoriteManager(context);
    }



    /**
     * Marks sourceRadio as a favorite and copies the stored position from destRadio. It then
     * overwrites the stored JSON row whose id equals sourceRadio.getId().
     */
    private void updateFavorite(Radio sourceRadio, Radio destRadio) {
        sourceRadio.setFavorite(true);
        sourceRadio.setPosition(destRadio.getPosition());
        ContentValues values = new ContentValues();
        values.put("json", new Gson().toJson(sourceRadio));
        favoriteHandler.getWritableDatabase().update("favorites", values, "id =?", new String[]{sourceRadio.getId()});
    }


    /**
     * Picks a source per type, and every branch ends in setRadioTypeTo. The default branch
     * resolves the live, hourly and shorts categories in parallel so that shows() can exclude
     * their ids.
     */
    public Single<List<Radio>> get(final RadioType radioType) {
        Single<List<Radio>> radioCall;
        if (radioType == RadioType.LIVE) {
            radioCall = filter("live");
        } else if (radioType == RadioType.HOURLY) {
            radioCall = categoryProvider.hourly().flatMap(category -> filter(category.getId()));
        } else if (radioType == RadioType.SHORTS) {
            radioCall = categoryProvider.shorts().flatMap(category -> filter(category.getId()));
        } else if (radioType == RadioType.EDITIONS) {
            radioCall = getEditionRadios();
        } else if (radioType == RadioType.MIX) {
            // The mix is made of the stored favorites
            radioCall = Single.create(this::loadFavorites);
        } else {
            radioCall = Single.zip(categoryProvider.live(), categoryProvider.hourly(), categoryProvider.shorts(),
                            (live, hourly, shorts) -> new Trio(live, hourly, shorts))
                    .flatMap(trio -> shows(
                            ((Category) trio.first).getId(),
                            ((Category) trio.second).getId(),
                            ((Category) trio.third).getId()
                    ));
        }
        return radioCall.doOnSuccess(radios -> setRadioTypeTo(radios, radioType));
    }

    @NotNull
    private Single<List<Radio>> getEditionRadios() {
        // takeLast(1) keeps only the last editions list emitted. Radios for each edition are
        // fetched separately, then gathered by toList and flattened. flatMapSingle does not
        // guarantee that edition order is kept.
        return editionProvider
                .editions().takeLast(1)
                .flatMapIterable(editions -> editions)
                .flatMapSingle(edition -> editionsRadio(edition))
                .toList()
                .map(RadioProvider::flattenRadioLists);
    }

    /**
     * Reads every stored favorite, newest position first when orderByPosition is set, otherwise in
     * the table's default order. An empty table is reported as an error rather than an empty list.
     * The disposed checks avoid emitting to a subscriber that has already gone.
     */
    private void loadFavorites(SingleEmitter<List<Radio>> emitter) throws Throwable {
        String orderBy = favoriteHandler.orderByPosition ? "position DESC" : null;
        Cursor cursor = favoriteHandler.getWritableDatabase()
                .query("favorites", new String[]{"id", "json"}, null, null, null, null, orderBy);
        List favorites = new ArrayList<>();
        while (cursor.moveToNext()) {
            String json = cursor.getString(1);
            favorites.add((FavoriteItem) new Gson().fromJson(json, favoriteHandler.modelType));
        }
        cursor.close();
        if (favorites.size() > 0) {
            if (!emitter.isDisposed()) {
                emitter.onSuccess(favorites);
            }
        } else if (!emitter.isDisposed()) {
            emitter.onError(new Throwable("Now favorites"));
        }
    }


    /**
     * The request runs on the io scheduler, and applyFavoritePlaceholder runs there too, before
     * results move to the main thread.
     */
    public Single<List<Radio>> editionsRadio(Edition edition) {
        return appService
                .getRadios("EditionRadios", String.valueOf(edition.getId()))
                .map(RadioProvider::toRadioList)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(favoriteHandler::applyFavoritePlaceholder)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With no category the whole catalogue is searched. An empty title returns the source list
     * unfiltered. For example, title "Jazz" keeps a radio named "Smooth JAZZ FM" or one whose
     * country name contains "jazz".
     */
    public Single<List<Radio>> search(RadioSearchRequest request) {
        Single<List<Radio>> radioCall;
        if (request.getCategory() != null) {
            radioCall = get(request.getCategory());
        } else {
            radioCall = loadAll();
        }

        if (TextUtils.isEmpty(request.getTitle())) {
            return radioCall;
        }

        String query = request.getTitle().toLowerCase();
        return radioCall.flattenAsObservable(radios -> radios)
                .filter(radio -> searchInString(radio.getName(), query) || searchInString(radio.getCountryName(), query))
                .toList();

    }

    /**
     * A null on either side counts as no match.
     */
    private boolean searchInString(String source, String query) {
        if (source == null || query == null) {
            return false;
        } else {
            return source.toLowerCase().contains(query.toLowerCase());
        }
    }

    // Sets the type on every radio and refreshes the stored copy of those saved as favorites
    private void setRadioTypeTo(List<Radio> radios, RadioType type) {
        // One database query runs per radio, so cost grows with list length.
        for (Radio radio : radios) {
            radio.setRadioType(type);
            String radioId = String.valueOf(radio.getRadioId());
            Cursor cursor = favoriteHandler.getWritableDatabase()
                    .query("favorites", new String[]{"id", "json"}, "id =?", new String[]{radioId}, null, null, null);
            OptionalValue favorite;
            if (cursor.moveToFirst()) {
                String json = cursor.getString(1);
                FavoriteItem item = (FavoriteItem) new Gson().fromJson(json, favoriteHandler.modelType);
                // The cursor is closed in both branches before updateFavorite opens its own write.
                cursor.close();
                favorite = OptionalValue.of(item);
            } else {
                cursor.close();
                favorite = OptionalValue.EMPTY;
            }
            Object value = favorite.value;
            if (value != null) {
                updateFavorite(radio, (Radio) value);
            }
        }
    }

    /**
     * Static entry that lets outside code apply the same type tagging and favorite sync as get().
     */
    public static void applyRadioType(RadioProvider radioProvider, RadioType radioType, List<Radio> radios) {
        radioProvider.setRadioTypeTo(radios, radioType);
    }


    /**
     * Keeps response order: Podcast radios first, then live, then mp3.
     */
    private static List<Radio> mergeRadioResponses(GetRadioResponse getRadioResponse1, GetRadioResponse getRadioResponse2, GetRadioResponse getRadioResponse3) throws Throwable {
        ArrayList<Radio> radios = new ArrayList<>(getRadioResponse1.getData());
        radios.addAll(getRadioResponse2.getData());
        radios.addAll(getRadioResponse3.getData());
        return radios;
    }

    /**
     * Replaces the cache contents with a copy and passes the original list downstream unchanged.
     */
    private Single<List<Radio>> cache(List<Radio> radioList) throws Throwable {
        radios.clear();
        radios.addAll(new ArrayList<>(radioList));

        return Single.just(radioList);
    }

    /**
     * Single.zip fails if any of the three requests fails, and nothing is cached in that case. A
     * fetch that returns no radios leaves the cache empty, so the next call fetches again.
     */
    private Single<List<Radio>> loadAll() {
        if (radios.size() > 0) {
            // Emits the shared cache list itself, so callers receive the same instance.
            return Single.defer(() -> Single.just(radios));
        } else {
            return Single.zip(
                            appService.getRadios("GetRadiosByType", "Podcast"),
                            appService.getRadios("GetRadiosByType", "live"),
                            appService.getRadios("GetRadiosByType", "mp3"),
                            RadioProvider::mergeRadioResponses
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(radios -> cache(radios));
        }
    }

    /**
     * Exact match on category id against the full catalogue.
     */
    private Single<List<Radio>> filter(long categoryId) {
        return loadAll()
                .flattenAsObservable(radios -> radios)
                .filter(radio -> radio.getCategoryId() == categoryId)
                .toList();
    }

    /**
     * Case-insensitive substring match on the type name: "live" keeps a radio typed "Live Stream".
     * Radios with no type name are dropped.
     */
    private Single<List<Radio>> filter(String type) {
        String lowerType = type.toLowerCase();
        return loadAll()
                .flattenAsObservable(radios -> radios)
                .filter(radio -> radio.getTypeName() != null && radio.getTypeName().toLowerCase().contains(lowerType))
                .toList();
    }

    /**
     * Keeps podcasts that belong to none of the three given categories.
     */
    private Single<List<Radio>> shows(long live, long hourly, long shorts) {
        return loadAll()
                .flattenAsObservable(radios -> radios)
                .filter(radio -> isOtherPodcast(live, hourly, shorts, radio))
                .toList();
    }

    /**
     * A response with null data yields an empty list instead of failing.
     */
    private static List<Radio> toRadioList(GetRadioResponse response) throws Throwable {
        if (response.getData() != null) {
            return new ArrayList<>(response.getData());
        }
        return new ArrayList<>();
    }

    private static List<Radio> flattenRadioLists(List<List<Radio>> list) throws Throwable {
        ArrayList<Radio> flattened = new ArrayList<>();
        for (List<Radio> item : list) {
            flattened.addAll(item);
        }
        return flattened;
    }

    /**
     * With ids 1, 2 and 3, a podcast in category 4 passes, while a podcast in category 2 or any
     * non-podcast does not.
     */
    private static boolean isOtherPodcast(long l, long l1, long l2, Radio radio) throws Throwable {
        return radio.isPodcast()
                && radio.getCategoryId() != l
                && radio.getCategoryId() != l1
                && radio.getCategoryId() != l2;
    }
}
