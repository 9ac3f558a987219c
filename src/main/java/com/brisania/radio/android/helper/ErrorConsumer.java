/*
 * Routes an error from a reactive stream to one of several static error handlers, chosen by an
 * integer fixed at construction, so that one Consumer class can serve in place of many. Each value
 * passed in is cast to Throwable before dispatch.
 */
package com.brisania.radio.android.helper;

import com.brisania.radio.android.ui.purchase.PurchaseFragment;
import com.brisania.radio.android.ui.search.SearchFragment;
import com.brisania.radio.android.ui.walkthrough.EditionFragment;
import com.brisania.radio.android.ui.widget.dialog.SetEditionDialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PremiumHelper.onError((Throwable) obj);
                return;
            case 1:
                PurchaseFragment.onLoadError((Throwable) obj);
                return;
            case 2:
                PurchaseFragment.onPurchaseError((Throwable) obj);
                return;
            case 3:
                SearchFragment.onSearchError((Throwable) obj);
                return;
            case 4:
                EditionFragment.onLoadError((Throwable) obj);
                return;
            // Any kind other than 0 to 4, including a negative one, lands here, so an unexpected
            // code is not rejected but is treated as the dialog case.
            default:
                SetEditionDialog.onLoadError((Throwable) obj);
                return;
        }
    }
}
