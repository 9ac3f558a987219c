/*
 * Checks each RadioProvider query against the rows of the local server's stations.tsv. The queries
 * cover the live, hourly, shows and all-editions listings, one edition's stations, a title search,
 * and the error when nothing can be loaded. The provider is taken from a RadiosFragment injected
 * either by the app's own Hilt component or by a freshly built one over the same app files, which
 * acts as a restart. Queries return RxJava Singles that answer on the main thread, so await idles
 * the main looper until each one ends. Expected ids come from reading the same data file and are
 * mostly compared as sorted sets, so order and duplicates are checked only where the code compares
 * lists or sizes.
 */
package com.brisania.radio.api.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brisania.radio.android.App;
import com.brisania.radio.android.App_HiltComponents;
import com.brisania.radio.android.DaggerApp_HiltComponents_SingletonC;
import com.brisania.radio.android.ui.hourly.RadiosFragment;
import com.brisania.radio.android.ui.walkthrough.EditionFragment;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.util.bean.RadioSearchRequest;
import com.brisania.radio.api.util.bean.RadioType;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import host.Host;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioProviderTest {
    @Before
    public void useApiServer() throws IOException {
        Host.useApiServer();
    }

    /** The app's own component; with restart, a new one over the same app files, as after a restart. */
    static App_HiltComponents.SingletonC component(boolean restart) {
        // With false, the test reuses the application's existing component along with its
        // in-memory state. With true, it builds a new singleton component over the same
        // application context, so only what the app stored in files or preferences carries over.
        return restart
                ? DaggerApp_HiltComponents_SingletonC.builder()
                        .applicationContextModule(new ApplicationContextModule(Host.app())).build()
                : (App_HiltComponents.SingletonC) ((App) Host.app()).generatedComponent();
    }

    /** A field the component injects into a new screen of the given kind. */
    static Object injected(App_HiltComponents.SingletonC component, Fragment screen, String field) throws Exception {
        // Walks Hilt's chain from singleton through retained and activity to fragment, so the
        // fragment gets its fragment-scoped bindings; the Activity passed in is a bare instance
        // that is never launched.
        App_HiltComponents.ActivityRetainedC retained =
                (App_HiltComponents.ActivityRetainedC) component.retainedComponentBuilder().build();
        App_HiltComponents.ActivityC activity =
                (App_HiltComponents.ActivityC) retained.activityComponentBuilder().activity(new Activity()).build();
        App_HiltComponents.FragmentC fragments =
                (App_HiltComponents.FragmentC) activity.fragmentComponentBuilder().fragment(screen).build();
        // Only RadiosFragment and EditionFragment are handled; any other Fragment reaches the
        // EditionFragment cast and throws ClassCastException.
        if (screen instanceof RadiosFragment) fragments.injectRadiosFragment((RadiosFragment) screen);
        else fragments.injectEditionFragment((EditionFragment) screen);
        // Reads the field by reflection, by its name, so renaming it in the fragment fails here at
        // run time with NoSuchFieldException.
        Field injected = screen.getClass().getDeclaredField(field);
        injected.setAccessible(true);
        return injected.get(screen);
    }

    static RadioProvider radios(App_HiltComponents.SingletonC component) throws Exception {
        return (RadioProvider) injected(component, new RadiosFragment(), "radioProvider");
    }

    /**
     * Keeps the main looper running, as a free main thread does, until the stream ends (the
     * providers answer on the main thread).
     */
    static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // Sets a ten-second ceiling; past it, the observer is returned unfinished and the caller's
        // assertComplete or assertError fails.
        long end = System.currentTimeMillis() + 10000;
        // await with zero milliseconds checks for the end without blocking; a blocking wait would
        // keep the main looper from delivering the result.
        while (!observer.await(0, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    private static List<Radio> load(Single<List<Radio>> call) throws InterruptedException {
        // A Single emits exactly one value when it succeeds, so get(0) is the whole list.
        return await(call.test()).assertComplete().values().get(0);
    }

    /**
     * RadioIds of the stand-in's stations.tsv rows whose cells match: RadioId, EditionId,
     * CategoryId, RadioTypeName, RadioUrlType, StationName, CountryName, ...
     */
    private static List<Long> rows(Predicate<String[]> match) throws IOException {
        List<Long> ids = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/stations.tsv"))) {
            // Splits each row on tabs; cell[0] must be all digits, so a header line is skipped
            // before the predicate sees it.
            String[] cell = line.split("\t");
            if (cell[0].matches("\\d+") && match.test(cell)) ids.add(Long.valueOf(cell[0]));
        }
        return ids;
    }

    private static List<Long> ids(List<Radio> radios) {
        List<Long> ids = new ArrayList<>();
        for (Radio radio : radios) ids.add(radio.getRadioId());
        return ids;
    }

    private static Set<Long> sorted(List<Long> ids) {
        // A TreeSet drops both order and duplicates, so comparisons on it check membership only;
        // e.g. [3, 1, 3] becomes {1, 3}.
        return new TreeSet<>(ids);
    }

    @Test
    public void liveListsTheStationsOfTypeLive() throws Exception {
        List<Radio> live = load(radios(component(false)).get(RadioType.LIVE));
        // cell[3] is the RadioTypeName column.
        assertEquals(sorted(rows(cell -> cell[3].equals("live"))), sorted(ids(live)));
        // Only the type of the first result is checked.
        assertEquals(RadioType.LIVE, live.get(0).getRadioType());
    }

    /**
     * cell[2] is the CategoryId column; the result is compared as a set of ids.
     */
    @Test
    public void hourlyListsTheStationsOfTheHourlyCategory() throws Exception {
        // categories.tsv: 2 is "Hourly News" (SHORTS takes the same path with "Shorts", 3)
        assertEquals(sorted(rows(cell -> cell[2].equals("2"))),
                sorted(ids(load(radios(component(false)).get(RadioType.HOURLY)))));
    }

    /**
     * cell[4] is RadioUrlType and cell[2] is CategoryId; a row is expected only when both
     * conditions hold.
     */
    @Test
    public void showsListsThePodcastsOutsideLiveHourlyAndShorts() throws Exception {
        // RadioUrlType 1 is a podcast; categories 1, 2, 3 are Live Radio, Hourly News, Shorts
        assertEquals(sorted(rows(cell -> cell[4].equals("1") && Integer.parseInt(cell[2]) > 3)),
                sorted(ids(load(radios(component(false)).get(RadioType.SHOWS)))));
    }

    @Test
    public void editionsListEveryEditionsStationsOnceAlsoWithTheEditionsCached() throws Exception {
        EditionProviderTest.load(component(false));
        // The editions are loaded through the original component first, and a restarted component
        // then lists every station, so the listing must be built from the editions saved by that
        // load.
        List<Long> all = ids(load(radios(component(true)).get(RadioType.EDITIONS)));
        // Sizes are compared separately because the set check below hides duplicates: a station
        // listed twice gives the right set but one id too many.
        assertEquals(rows(cell -> true).size(), all.size());
        assertEquals(sorted(rows(cell -> true)), sorted(all));
    }

    @Test
    public void editionsRadioListsOnlyThatEditionsStations() throws Exception {
        // Takes the second edition of the loaded list.
        Edition edition = EditionProviderTest.load(component(false)).get(1);
        // Compares lists, not sets, so the provider must return that edition's stations in file
        // order with no duplicates.
        assertEquals(rows(cell -> cell[1].equals(String.valueOf(edition.getId()))),
                ids(load(radios(component(false)).editionsRadio(edition))));
    }

    @Test
    public void searchFindsStationsByTitle() throws Exception {
        RadioSearchRequest request = new RadioSearchRequest();
        request.setTitle("JAZZ");
        // A row is expected when its StationName or CountryName contains "jazz" in any case, and
        // the tab between them keeps a match from spanning both cells. The request is in upper
        // case, so the search must ignore case.
        assertEquals(sorted(rows(cell -> (cell[5] + "\t" + cell[6]).toLowerCase().contains("jazz"))),
                sorted(ids(load(radios(component(false)).search(request)))));
    }

    @Test
    public void withTheServerDownAndNothingLoadedTheErrorIsReported() throws Exception {
        // Stopped before anything is loaded in this test, so the Single must end in an
        // IOException.
        Host.stopApiServer();
        await(radios(component(false)).get(RadioType.LIVE).test()).assertError(IOException.class);
    }
}
