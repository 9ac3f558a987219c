/*
 * Uses the same loading scheme as for categories, applied to editions. editions() emits the
 * EditionCache list and then the AppService result until a non-empty result is stored; after that
 * it emits only the stored list. The field named categories holds editions, and the field named
 * categoryCache is the EditionCache.
 */
package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.EditionCache;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.util.bean.EditionsResponse;
import com.brisania.radio.api.util.exception.NoCategoriesException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class EditionProvider {

  private final AppService appService;
  private final EditionCache categoryCache;
  /**
   * Null until loadEditions stores a non-empty result; editions() checks it at call time.
   */
  private List<Edition> categories;

  public EditionProvider(AppService appService,
                         EditionCache categoryCache) {

    this.appService = appService;
    this.categoryCache = categoryCache;

  }

  /**
   * Passing true to observeOn lets subscribers receive the cached editions before any service
   * error.
   */
  public Observable<List<Edition>> editions() {
    if (categories != null && categories.size() > 0) return Observable.defer(this::editionsSnapshot);
    // Emits the cached editions first, then the ones loaded from the service
    return appService.getEditions("GetEditions")
                     .flatMapObservable(this::loadEditions)
                     .startWith(categoryCache.editions())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread(), true);
  }

  private ObservableSource<List<Edition>> loadEditions(EditionsResponse response) {
    // A missing or empty editions list is reported with NoCategoriesException, leaving the field
    // null so the next call tries the service again.
    if (response.getData() == null || response.getData().size() == 0) {
      return Observable.error(new NoCategoriesException());
    } else {
      categories = response.getData();
      categoryCache.save(categories);
      return Observable.just(response.getData());
    }
  }

  private ObservableSource<List<Edition>> editionsSnapshot() {
    return Observable.just(categories);
  }

}
