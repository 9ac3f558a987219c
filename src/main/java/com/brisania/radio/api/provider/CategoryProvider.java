/*
 * Loads the category list from AppService, keeps it in memory and in CategoryCache, and finds
 * single categories by name. Before a successful load, categories() emits the cached list and then
 * the service result. After a non-empty service result is stored in the field, later calls emit
 * only that stored list. live, hourly and shorts take the last list emitted and search it by a
 * name fragment.
 */
package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.CategoryCache;
import com.brisania.radio.api.domain.Category;
import com.brisania.radio.api.util.bean.CategoryResponse;
import com.brisania.radio.api.util.exception.NoCategoriesException;
import com.brisania.radio.api.util.exception.NotFoundException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class CategoryProvider {

  private final AppService appService;
  private final CategoryCache categoryCache;
  /**
   * Null until loadCategories stores a non-empty service result; once set, categories() no longer
   * calls the service.
   */
  private List<Category> categories;

  public CategoryProvider(AppService appService,
                          CategoryCache categoryCache) {

    this.appService = appService;
    this.categoryCache = categoryCache;

  }

  /**
   * Work runs on the io scheduler and results arrive on the Android main thread; passing true to
   * observeOn delays a service error until the cached list already emitted has been delivered.
   */
  public Observable<List<Category>> categories() {
    // The field is checked when categories() is called, not on subscription; defer only postpones
    // reading it until each subscriber arrives.
    if (categories != null && categories.size() > 0) return Observable.defer(this::categoriesSnapshot);
    // Emits the cached categories first, then the ones loaded from the service
    return appService.getCategories("GetCategories")
                     .flatMapObservable(this::loadCategories)
                     .startWith(categoryCache.categories())
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread(), true);
  }

  public Single<Category> live() {
    return filter("live");
  }

  public Single<Category> hourly() {
    return filter("hourly");
  }

  public Single<Category> shorts() {
    return filter("shorts");
  }

  /**
   * Waits for the last list categories() emits, normally the service result, and fails if that
   * stream errors or ends without a list. Example: "Live" becomes "live" and matches a category
   * named "Live News".
   */
  private Single<Category> filter(String category) {
    String filter = category.toLowerCase();
    return categories().lastOrError().flatMap(list -> findCategory(filter, list));
  }

  private ObservableSource<List<Category>> loadCategories(CategoryResponse response) {
    // A null or empty response is an error rather than an empty list, so the field stays null and
    // the next call tries the service again.
    if (response.getData() == null || response.getData().size() == 0) {
      return Observable.error(new NoCategoriesException());
    } else {
      categories = response.getData();
      categoryCache.save(categories);
      return Observable.just(response.getData());
    }
  }

  private static SingleSource<Category> findCategory(String filter, List<Category> categories) {
    for (Category category : categories) {
      // Case-insensitive substring match; the first matching category in list order wins.
      if (category.getName().toLowerCase().contains(filter)) return Single.just(category);
    }
    return Single.error(new NotFoundException());
  }

  private ObservableSource<List<Category>> categoriesSnapshot() {
    return Observable.just(categories);
  }

}
