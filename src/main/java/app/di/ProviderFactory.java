/*
 * Supplies one of five data sources from a single captured object, choosing by the kind that the
 * constructor set. Kinds 0 and 1 wrap the file caches' static load methods in lambdas given to
 * tc.a_2, so the cache is not read inside get() itself. Kinds 2 to 4 return whatever the matching
 * repository's static load method returns.
 */
package app.di;

import app.radio.browse.CategoryRepository;
import app.radio.browse.EditionRepository;
import app.radio.browse.RadioRepository;

import java.util.Objects;

public final class ProviderFactory implements kc.g_2 {
    // Selects which of the captured sources this instance supplies.
    public final int kind;
    public final Object arg0;

    @Override
    public final Object get() {
        // The constructors set kind only to 0 through 4, and kind 4 is handled by the default
        // branch, which casts arg0 to RadioRepository.
        switch (kind) {
            case 0:
                {
                    CategoryCache categoryCache = (CategoryCache) this.arg0;
                    Objects.requireNonNull(categoryCache);
                    // The lambda captures categoryCache and passes the emitter it receives to
                    // loadCategories, so the file is read only when tc.a_2 calls the lambda.
                    return new tc.a_2<>(emitter -> CategoryCache.loadCategories(categoryCache, emitter));
                }
            case 1:
                {
                    EditionCache editionCache = (EditionCache) this.arg0;
                    int defaultValue = EditionCache.defaultValue;
                    Objects.requireNonNull(editionCache);
                    // Works like kind 0, but reads editions.json through
                    // EditionCache.loadEditions.
                    return new tc.a_2<>(emitter -> EditionCache.loadEditions(editionCache, emitter));
                }
            case 2:
                return CategoryRepository.load((CategoryRepository) this.arg0);
            case 3:
                return EditionRepository.load((EditionRepository) this.arg0);
            default:
                return RadioRepository.load((RadioRepository) this.arg0);
        }
    }

    public ProviderFactory(CategoryCache categoryCache) {
        this.kind = 0;
        this.arg0 = categoryCache;
    }

    public ProviderFactory(EditionCache editionCache) {
        this.kind = 1;
        this.arg0 = editionCache;
    }

    public ProviderFactory(CategoryRepository repository) {
        this.kind = 2;
        this.arg0 = repository;
    }

    public ProviderFactory(EditionRepository repository) {
        this.kind = 3;
        this.arg0 = repository;
    }

    public ProviderFactory(RadioRepository repository) {
        this.kind = 4;
        this.arg0 = repository;
    }
}
