/*
 * Delivers a loaded list from a reactive stream to a target chosen at construction, with an
 * integer kind deciding what to do with it. Kinds 0 to 5 forward the list to a subject or to a
 * screen's static callback, with the target cast to that screen's type. Any other kind treats the
 * target as a FavoriteManager and re-adds each favorite that needs syncing. The target and the
 * kind must match, or the casts fail at run time.
 */
package com.brisania.radio.android.helper;

import android.database.Cursor;

import com.brisania.radio.android.ui.hourly.RadiosFragment;
import com.brisania.radio.android.ui.purchase.PurchaseFragment;
import com.brisania.radio.android.ui.search.SearchFragment;
import com.brisania.radio.android.ui.walkthrough.EditionFragment;
import com.brisania.radio.android.ui.widget.dialog.SetEditionDialog;

import common.OptionalValue;
import data.Favorite;
import data.FavoriteManager;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BehaviorSubject) this.target).onNext((List) obj);
                return;
            case 1:
                RadiosFragment.onRadiosLoaded((RadiosFragment) this.target, (List) obj);
                return;
            case 2:
                PurchaseFragment.onProductsLoaded((PurchaseFragment) this.target, (List) obj);
                return;
            case 3:
                SearchFragment.onResultsLoaded((SearchFragment) this.target, (List) obj);
                return;
            case 4:
                EditionFragment.onEditionsLoaded((EditionFragment) this.target, (List) obj);
                return;
            case 5:
                SetEditionDialog.onEditionsLoaded((SetEditionDialog) this.target, (List) obj);
                return;
            default:
                // Re-inserts each matching favorite, keeping its stored position when one exists.
                FavoriteManager favoriteManager = (FavoriteManager) this.target;
                for (Favorite favorite : (List<Favorite>) obj) {
                    if (favoriteManager.shouldSync(favorite)) {
                        String id = favorite.getId();
                        // Only column 1, the position, is read below, so the column order here
                        // decides that index.
                        String[] columns = new String[]{"id", "position"};
                        String[] selectionArgs = new String[]{id};
                        Cursor query = favoriteManager.getWritableDatabase().query("favorites", columns, "id =?", selectionArgs, null, null, null);
                        OptionalValue position = OptionalValue.EMPTY;
                        // The cursor is closed on both branches. Only the first matching row is
                        // read, so any rows with the same id after the first are ignored.
                        if (query.moveToFirst()) {
                            try {
                                position = OptionalValue.of(query.getInt(1));
                            } catch (Exception ignored) {
                                // the position stays empty
                            } finally {
                                query.close();
                            }
                        } else {
                            query.close();
                        }
                        Object value = position.value;
                        boolean present = value != null;
                        int intValue;
                        if (present) {
                            if (value == null) {
                                throw new NoSuchElementException("No value present");
                            }
                            intValue = (Integer) value;
                        } else {
                            // The value -1 marks that no position is stored, both for a missing
                            // row and for a read that threw.
                            intValue = -1;
                        }
                        // Removal happens before either re-add, whether or not a position is
                        // stored. For example, a stored position of 3 leads to
                        // setPosition(favorite, 3). Position 0 also counts as stored because the
                        // test is greater than -1, while a missing row leads to addFavorite.
                        favoriteManager.removeFavorite(favorite);
                        if (intValue > -1) {
                            favoriteManager.setPosition(favorite, intValue);
                        } else {
                            favoriteManager.addFavorite(favorite);
                        }
                    }
                }
                return;
        }
    }

    public ListConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
