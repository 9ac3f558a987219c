/*
 * Supplies the category list from the in-memory list once that list is non-empty. Otherwise it
 * fetches GetCategories through ServiceApi, and loadCategories stores a non-empty result both in
 * memory and in CategoryCache. searchCategories lowercases the query and wraps the list source
 * with PlaylistTask in mode 1 to select by that query. loadCategories and getCategories are static
 * helpers that take the repository explicitly.
 */
package app.radio.browse;

import app.data.CategoriesResponse;
import app.di.CategoryCache;
import app.di.ProviderFactory;
import app.di.ServiceApi;
import app.errors.EmptyListException;
import app.model.Category;
import app.ui.common.TabTitleProvider;
import hc.l_2;
import java.util.List;
import playlist.PlaylistTask;
import sc.n_2;

public final class CategoryRepository {

    private final ServiceApi appService;
    private final CategoryCache categoryCache;
    private List<Category> categories;

    public CategoryRepository(ServiceApi appService, CategoryCache categoryCache) {
        this.appService = appService;
        this.categoryCache = categoryCache;
    }

    public final l_2<Category> searchCategories(String category) {

        category = category.toLowerCase();

        hc.h_2 flowable;

        // A non-empty stored list skips the network. A null or empty list falls through to a fresh
        // remote load on every call.
        if (categories != null && categories.size() > 0) {

            flowable = new sc.c_2<>(new ProviderFactory(this), 0);

        } else {

            l_2 single = appService.fetchCategories("GetCategories");

            hc.h_2 loaded = new rc.a_2<>(single, new TabTitleProvider(this));

            flowable = loaded.i(new tc.b_2<>(new ProviderFactory(categoryCache), 0))
                    .l(yc.a_2.a)
                    .h(gc.b_2.a());
        }

        n_2 first = new n_2<>(flowable, null);

        return new tc.e_2<>(first, new PlaylistTask(category, 1));
    }

    public static hc.i_2 loadCategories(CategoryRepository repository, CategoriesResponse favorites) {

        // A missing or empty response overwrites neither memory nor the cache. It yields a source
        // built over an EmptyListException instead.
        if (favorites.getCategories() != null && favorites.getCategories().size() != 0) {

            // Memory is set first, so the next searchCategories call takes the non-network branch.
            repository.categories = favorites.getCategories();

            repository.categoryCache.saveCategories(repository.categories);

            return hc.h_2.f(favorites.getCategories());

        } else {

            EmptyListException password = new EmptyListException();
            mc.a_2.h_2 hourlyString = new mc.a_2.h_2<>(password);

            return new sc.c_2<>(hourlyString, 1);
        }
    }

    public static hc.i_2 getCategories(CategoryRepository repository) {
        return hc.h_2.f(repository.categories);
    }
}
