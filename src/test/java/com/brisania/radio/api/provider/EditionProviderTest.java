/*
 * Checks the EditionProvider injected into an EditionFragment against the local server's
 * editions.tsv. Online, the last list it emits must name the file's editions in file order. After
 * a first load, the test stops the server and builds a new component over the same app files. That
 * component's stream must first emit the same names and then fail with an IOException.
 * RadioProviderTest supplies the components, the injection and the wait on the main looper.
 */
package com.brisania.radio.api.provider;

import static org.junit.Assert.assertEquals;

import com.brisania.radio.android.App_HiltComponents;
import com.brisania.radio.android.ui.walkthrough.EditionFragment;
import com.brisania.radio.api.domain.Edition;

import host.Host;

import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditionProviderTest {
    @Before
    public void useApiServer() throws IOException {
        Host.useApiServer();
    }

    /**
     * Injects a new fragment on each call and runs editions() to its end while the main looper
     * turns.
     */
    private static TestObserver<List<Edition>> editions(App_HiltComponents.SingletonC component) throws Exception {
        Object provider = RadioProviderTest.injected(component, new EditionFragment(), "editionProvider");
        return RadioProviderTest.await(((EditionProvider) provider).editions().test());
    }

    /** The editions the app's component loads: the last list editions() gives. */
    static List<Edition> load(App_HiltComponents.SingletonC component) throws Exception {
        // editions() may emit more than one list before it completes, so the last one is kept;
        // assertComplete fails the test if the stream errored or is still running.
        List<List<Edition>> lists = editions(component).assertComplete().values();
        return lists.get(lists.size() - 1);
    }

    /** The names in editions.tsv (EditionId, Name, ...), in file order. */
    private static List<String> dataNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/editions.tsv"))) {
            // Only rows that start with digits and a tab are data, so a header row is skipped; the
            // second cell is the name, e.g. "7\tSome Name\t..." gives "Some Name".
            if (line.matches("\\d+\t.*")) names.add(line.split("\t")[1]);
        }
        return names;
    }

    private static List<String> names(List<Edition> editions) {
        List<String> names = new ArrayList<>();
        for (Edition edition : editions) names.add(edition.getName());
        return names;
    }

    @Test
    public void editionsAreTheApisEditions() throws Exception {
        assertEquals(dataNames(), names(load(RadioProviderTest.component(false))));
    }

    @Test
    public void withTheServerDownARestartedAppServesTheCachedEditions() throws Exception {
        // This first load, with the server up, fills the app files that the restarted component
        // then reads.
        load(RadioProviderTest.component(false));
        Host.stopApiServer();
        TestObserver<List<Edition>> offline = editions(RadioProviderTest.component(true));
        // The saved list comes first, and the stream ends with an error once the fetch fails.
        assertEquals(dataNames(), names(offline.values().get(0)));
        offline.assertError(IOException.class);
    }
}
