/*
 * Lists purchasable products in a grid and runs purchases through the injected PremiumHelper.
 * onStart subscribes to the product list, and each list builds an adapter whose two
 * PurchaseActionConsumer callbacks lead to purchase and onOpenFreeRequested. A purchase emits a
 * Notification that a PurchaseConsumer passes to handlePurchaseResult, which shows a success or
 * error dialog. onStop disposes both subscriptions, so nothing arrives after the fragment stops.
 */
package com.brisania.radio.android.ui.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.FragmentPurchaseBinding;
import com.brisania.radio.android.helper.Helper;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.util.ui.DialogUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class PurchaseFragment extends Hilt_PurchaseFragment {
    private static final String TAG = PurchaseFragment.class.getSimpleName();

    @Inject
    PremiumHelper premiumHelper;

    /**
     * Product-list subscription; onStop disposes it without a null check, so it relies on onStart
     * having run first.
     */
    private Disposable disposable;
    /**
     * Subscription to the current purchase flow; null until the first purchase.
     */
    private Disposable purchaseDis;
    private FragmentPurchaseBinding binding;

    public PurchaseFragment() {
        super();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposable = premiumHelper.purchasable()
                .subscribe(this::showPurchasable, PurchaseFragment::logPurchaseError);
    }

    @Override
    public void onStop() {
        disposable.dispose();
        if (null != purchaseDis) {
            purchaseDis.dispose();
        }
        super.onStop();
    }

    private void showPurchasable(final List<SkuDetails> details) {
        // Each emitted list replaces both the layout manager and the adapter, so the grid shows
        // only the latest list.
        binding.recyclerView.setLayoutManager(layoutManager());
        PurchaseAdapter adapter = new PurchaseAdapter(details,
                new PurchaseActionConsumer(this, 0), new PurchaseActionConsumer(this, 1));
        binding.recyclerView.setAdapter(adapter);
    }

    void purchase(@NonNull final SkuDetails skuDetails) {
        FragmentActivity activity = getActivity();
        // Without a host activity the billing flow cannot start, so the request is dropped.
        if (null == activity) {
            return;
        }

        // Only the last purchase flow reaches the result dialog, so one buy shows one dialog.
        if (null != purchaseDis) {
            purchaseDis.dispose();
        }
        // Only errors inside a Notification reach the dialog; an error that ends the stream goes
        // to ignoreError and shows nothing.
        purchaseDis = premiumHelper.purchase(activity, skuDetails).subscribe(
                new PurchaseConsumer(0, this, skuDetails),
                PurchaseFragment::ignoreError
        );
    }

	void onOpenFreeRequested(final Void ignore) {
		openFree();
	}

    void handlePurchaseResult(final SkuDetails details, final Notification<Void> result) {
        // The dialog appears only when activity() yields a value, and that value is cast to
        // FragmentActivity.
        activity().ifPresent(activity -> showPurchaseResult(result, details, (FragmentActivity) activity));
    }

    private void showPurchaseResult(final Notification<Void> result, final SkuDetails details,
                                    final FragmentActivity activity) {
        // An error notification shows its localized message; any other, such as a value or
        // completion, shows the success text with the product title.
        Throwable ex = result.getError();
        if (null != ex) {
            DialogUtil.showOk(activity, ex.getLocalizedMessage());
        } else {
            String message = getString(R.string.purchase_success, details.getTitle());
            DialogUtil.showOk(activity, message);
        }
    }

    private static void logPurchaseError(Throwable error) {
        Log.e(PurchaseFragment.TAG, "onStart: cannot purchase " + error.getLocalizedMessage());
    }

    private static void ignoreError(Throwable ignore) {
    }

    private void openFree() {
        Activity v = getActivity();
        if (null == v) {
            return;
        }
        Intent i = new Intent(v, EarnRewardActivity.class);
        v.startActivity(i);
    }

    private GridLayoutManager layoutManager() {
        // The span count comes from Helper for an item width of 180.
        int spanCount = Helper.getSpanCountByItemWidth(180);
        return new GridLayoutManager(getContext(), spanCount);
    }
}
