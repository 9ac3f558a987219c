/*
 * Central source of radio lists for each FilterType. allRadios fetches three radio types once,
 * zips them with CursorMapper.TRIPLE_MAPPER and stores the result through RadioFunction condition
 * 0; later calls serve that list from memory. radiosForFilter builds one pipeline per filter,
 * using CategoryRepository and EditionRepository for lookups, and wraps every branch with
 * FavoritesRestorer. A FavoritesDatabase over MediaTrack backs two paths. queryFavorites reads the
 * whole favorites table, and restoreFavorites copies stored favourite data onto freshly loaded
 * tracks.
 */
package app.radio.browse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.FilterType;
import app.di.ProviderFactory;
import app.di.ServiceApi;
import app.favorites.FavoriteItem;
import app.favorites.FavoritesDatabase;
import app.model.Edition;
import app.model.MediaTrack;
import app.radio.callbacks.FavoritesRestorer;
import app.radio.combine.CategoryZipper;
import app.radio.mapping.ResponseMapper;
import app.ui.FileEntryAdapter;
import app.ui.common.TabTitleProvider;
import app.util.OptionalValue;
import hc.l_2;
import hc.m_2;
import hc.p_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import playlist.PlaylistTask;

public class RadioRepository {

    private static final String TAG = "k";
    /**
     * Read by several mapper callbacks; it is 0, set in the static block below.
     */
    public static final int NONE;
    private final ServiceApi appService;
    private final CategoryRepository categoryProvider;
    private final EditionRepository editionProvider;
    /**
     * In-memory copy of all radios, filled by replaceRadios. While it is non-empty, allRadios
     * skips the network.
     */
    private final List<MediaTrack> radios;
    private final FavoritesDatabase<MediaTrack> favoriteHandler;

    static {
        NONE = 0;
    }

    public RadioRepository(ServiceApi appService,
                           Context context,
                           CategoryRepository categoryProvider,
                           EditionRepository editionProvider
    ) {
        this.appService = appService;
        this.categoryProvider = categoryProvider;
        this.editionProvider = editionProvider;
        radios = new ArrayList<>();
        favoriteHandler = new FavoritesDatabase<>(context, MediaTrack.class);
    }

    /**
     * Clearing first makes this a replacement, so a reload never duplicates entries.
     */
    public static p_2 replaceRadios(RadioRepository repository, List radios) {
        repository.radios.clear();
        repository.radios.addAll(new ArrayList(radios));
        Objects.requireNonNull(radios, "item is null");
        return xc.a_2.a(new tc.f_2<>(radios));
    }

    public static p_2 observeRadios(RadioRepository repository) {
        return l_2.e(repository.radios);
    }

    public l_2<List<MediaTrack>> radiosForEdition(Edition edition) {
        l_2 single = appService
                .fetchRadios("EditionRadios", String.valueOf(edition.getId()));
        l_2 mapped = new tc.g_2<>(single, ResponseMapper.RADIOS).h(yc.a_2.a);
        TabTitleProvider favoritesMarker = new TabTitleProvider(favoriteHandler);
        return new tc.d_2<>(mapped, favoritesMarker).f(gc.b_2.a());
    }

    public l_2<List<MediaTrack>> radiosForFilter(FilterType state) {
        l_2 single;

        // LIVE needs no category lookup. The radios from allRadios pass through
        // BlobFunction.TEXT_ID and are matched against the word live by PlaylistTask in mode 2.
        if (state == FilterType.LIVE) {

            String type = "live".toLowerCase();

            rc.a_2 items = new rc.a_2<>(allRadios(), BlobFunction.TEXT_ID);

            single = new sc.e_2<>(items, new PlaylistTask(type, 2)).m();

        } else if (state == FilterType.HOURLY) {

            // HOURLY and SHORTS first resolve the named category. RadioFunction conditions 1 and 2
            // then pass its id to radiosExcluding.
            single = new tc.e_2<>(categoryProvider
                    .searchCategories("hourly"), new RadioFunction(this, 1));

        } else if (state == FilterType.SHORTS) {

            single = new tc.e_2<>(categoryProvider
                    .searchCategories("shorts"), new RadioFunction(this, 2));

        } else if (state == FilterType.EDITIONS) {

            hc.h_2<List<Edition>> flowable
                    = editionProvider.fetchEditions();

            ConfigFunction mapper = ConfigFunction.CURSOR_ID;
            int bufferSize = hc.b_2.a;
            mc.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
            mc.b_2.a(bufferSize, "bufferSize");

            hc.h_2 editions;
            // When the edition source is an nc.c_2, its value is read at once: null gives
            // sc.d_2.s, and otherwise a single-value mapping is built. Any other source goes
            // through sc.f_2 with unbounded concurrency.
            if (flowable instanceof nc.c_2) {
                Object value = ((nc.c_2) flowable).get();
                editions = value == null ? sc.d_2.s : new sc.p_2.b_2<>(value, mapper);
            } else {
                editions = new sc.f_2<>(flowable, mapper, false, Integer.MAX_VALUE, bufferSize);
            }

            // Each edition reaches RadioFunction condition 5, the default branch, which loads that
            // edition's radios. DeviceTypeResolver.TV_DETECTOR then flattens the per-edition lists
            // through its apply.
            single = new sc.g_2<>(editions, new RadioFunction(this, 5), false).m();

            single = new tc.g_2<>(single, DeviceTypeResolver.TV_DETECTOR);

        } else if (state == FilterType.MIX) {

            // Condition 3 has no apply branch of its own. This instance is used for its c method,
            // which forwards to queryFavorites.
            single = new tc.a_2<>(new RadioFunction(this, 3));

        } else {

            // Any remaining filter resolves the live, hourly and shorts categories together and
            // combines them into a Triple with CategoryZipper.TRIPLE. RadioFunction condition 4
            // then filters all radios with ExcludeIdsFilter on those three ids.
            l_2 condition = l_2.i(
                    categoryProvider.searchCategories("live"),
                    categoryProvider.searchCategories("hourly"),
                    categoryProvider.searchCategories("shorts"), CategoryZipper.TRIPLE
            );

            single = new tc.e_2<>(condition, new RadioFunction(this, 4));
        }

        // Every branch ends here, so each result is wrapped with a FavoritesRestorer carrying the
        // chosen filter type.
        return new tc.d_2<>(single, new FavoritesRestorer(this, state));
    }

    public final l_2<List<MediaTrack>> radiosExcluding(long id) {

        rc.a_2 items = new rc.a_2<>(allRadios(), FileEntryAdapter.TYPE_ONE);

        return new sc.e_2<>(items, new EventFilter(id, 0)).m();
    }

    public final l_2<List<MediaTrack>> allRadios() {

        // A non-empty memory list short-circuits the three network calls. An empty list, including
        // an empty fetched result, triggers them again.
        if (radios.size() > 0) {

            return l_2.c(
                    new ProviderFactory(this)
            );

        } else {

            // Podcast, live and mp3 are requested together. TRIPLE_MAPPER's d concatenates their
            // lists in that order before condition 0 stores them.
            return l_2.i(
                    appService.fetchRadios("GetRadiosByType", "Podcast"),
                    appService.fetchRadios("GetRadiosByType", "live"),
                    appService.fetchRadios("GetRadiosByType", "mp3"), CursorMapper.TRIPLE_MAPPER
            ).h(yc.a_2.a)
                    .f(gc.b_2.a())
                    .d(new RadioFunction(this, 0));
        }
    }

    public final boolean containsIgnoreCase(String str, String searchStr) {
        // Null on either side is never a match. Otherwise this is a case-insensitive substring
        // test, so ("Morning News", "news") is true.
        if (str == null || searchStr == null) return false;
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    public static void queryFavorites(RadioRepository repository, m_2 emitter) {

        FavoritesDatabase handler = repository.favoriteHandler;

        // Rows are sorted by position descending only when the handler is ordered. A null orderBy
        // leaves SQLite's default row order.
        String orderBy = handler.ordered
                ? "position DESC"
                : null;

        SQLiteDatabase database = handler
                .getWritableDatabase();

        Cursor cursor = database.query("favorites",
                new String[]{"id", "json"},
                null, null, null, null, orderBy);

        List<FavoriteItem> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            String databaseEntry = cursor.getString(1);

            // The json column of each row is deserialized by cb.h_2 into the handler's type.
            FavoriteItem favoriteEntry = (FavoriteItem) new cb.h_2().b(databaseEntry, handler.type);

            list.add(favoriteEntry);
        }

        cursor.close();

        int size = list.size();

        // Calls are made only while f() is false. An empty table is passed to a as a Throwable,
        // not as an empty list to b.
        if (size > 0) {

            if (!emitter.f()) emitter.b(list);

        } else {

            if (!emitter.f())
                emitter.a(new Throwable("Now favorites"));
        }

    }

    public static void updateFavorite(RadioRepository repository, MediaTrack radio, MediaTrack second) {

        // Marks the new track as a favourite and carries over the stored position, so a
        // position-ordered read keeps its place.
        radio.setFavorite(true);

        radio.setPosition(second.getPosition());

        SQLiteOpenHelper database = repository.favoriteHandler;

        ContentValues cv = new ContentValues();
        cv.put("json", new cb.h_2().g(radio));

        SQLiteDatabase writable = database.getWritableDatabase();

        // Rewrites only the json column of the row with this id. If no row matches, nothing is
        // updated and nothing is inserted.
        writable.update("favorites", cv, "id =?",
                new String[]{radio.getId()});
    }

    public static void restoreFavorites(RadioRepository repository, FilterType type, List favorites) {

        List<MediaTrack> inputItems = favorites;

        // Every track is tagged with the filter type, even when it has no stored favourite.
        for (MediaTrack editionCategory : inputItems) {

            editionCategory.setFilterType(type);

            String favoriteId = String.valueOf(editionCategory.getRadioId());

            FavoritesDatabase database = repository.favoriteHandler;

            String[] columns = {"id", "json"};
            // One query per track, keyed by radio id. The cursor is closed on both branches before
            // the value is used.
            Cursor cursor = database.getWritableDatabase().query("favorites", columns,
                    "id =?", new String[]{favoriteId}, null, null, null);

            OptionalValue entry;

            if (cursor.moveToFirst()) {
                String json = cursor.getString(1);

                FavoriteItem favoriteEntry = (FavoriteItem) new cb.h_2().b(json, database.type);

                cursor.close();

                entry = OptionalValue.of(favoriteEntry);

            } else {

                cursor.close();

                entry = OptionalValue.EMPTY;
            }

            Object value = entry.value;
            // Only a found entry triggers updateFavorite, which copies its position onto the track
            // and rewrites the row.
            if (value != null) {
                RadioRepository.updateFavorite(repository, editionCategory, (MediaTrack) value);
            }
        }
    }

}
