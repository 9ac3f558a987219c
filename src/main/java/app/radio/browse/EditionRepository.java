/*
 * Edition counterpart of CategoryRepository. fetchEditions serves the in-memory list when it is
 * non-empty. Otherwise it loads GetEditions through ServiceApi, and loadEditions stores a
 * non-empty result in memory and in EditionCache. Unlike searchCategories, it returns the list
 * source directly with no query step.
 */
package app.radio.browse;

import app.data.EditionsResponse;
import app.di.EditionCache;
import app.di.ProviderFactory;
import app.di.ServiceApi;
import app.errors.EmptyListException;
import app.model.Edition;
import app.ui.common.TabTitleProvider;
import hc.l_2;
import java.util.List;

public final class EditionRepository {

    private final ServiceApi appService;
    private final EditionCache categoryCache;
    private List<Edition> categories;


    public EditionRepository(ServiceApi appService, EditionCache categoryCache) {
        this.appService = appService;
        this.categoryCache = categoryCache;
    }

    public hc.h_2<List<Edition>> fetchEditions() {

        hc.h_2 flowable;

        // A null or empty stored list means the remote branch runs again on the next call.
        if (categories != null && categories.size() > 0) {

            flowable = new sc.c_2<>(new ProviderFactory(this), 0);

        } else {

            l_2 single = appService.fetchEditions("GetEditions");

            hc.h_2 loaded = new rc.a_2<>(single, new TabTitleProvider(this));

            flowable = loaded.i(new tc.b_2<>(new ProviderFactory(categoryCache), 0))
                    .l(yc.a_2.a)
                    .h(gc.b_2.a())
            ;

        }

        return flowable;
    }

    public static hc.i_2 loadEditions(EditionRepository repository, EditionsResponse online) {

        // A missing or empty edition list leaves memory and cache unchanged. It produces a source
        // built over an EmptyListException.
        if (online.getEditions() != null && online.getEditions().size() != 0) {

            repository.categories = online.getEditions();

            repository.categoryCache.saveEditions(repository.categories);

            return hc.h_2.f(online.getEditions());

        } else {

            EmptyListException password = new EmptyListException();
            mc.a_2.h_2 hourlyString = new mc.a_2.h_2<>(password);

            return new sc.c_2<>(hourlyString, 1);
        }
    }

    public static hc.i_2 getEditions(EditionRepository repository) {
        return hc.h_2.f(repository.categories);
    }

}
