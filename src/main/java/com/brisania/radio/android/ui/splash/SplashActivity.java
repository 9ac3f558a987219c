/*
 * Shows the launch screen while billing setup runs, then routes the user. onStart subscribes to
 * premiumHelper.setup(), and a success, a false result or an error all lead to moveNext. moveNext
 * opens ConsentActivity when consentPrefs asks for consent and otherwise goes to the walkthrough.
 * onStop disposes the subscription, so results arriving after the activity stops are not delivered
 * and setup starts again at the next onStart.
 */
package com.brisania.radio.android.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brisania.radio.android.R;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ConsentPrefs;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Silences the lint check that flags an activity acting as its own splash screen.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends com.brisania.radio.android.ui.splash.Hilt_SplashActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    PremiumHelper premiumHelper;
    ConsentPrefs consentPrefs;
    ColorTool colorTool;

    private Disposable disposable;

    private void onBillingResult(Boolean response) throws Throwable {
        // A false billing result is only logged; startup continues regardless.
        if (!response) {
            Log.e(TAG, "onStart: Billing failed.");
        }
        moveNext();
    }

    private void onBillingError(Throwable throwable) throws Throwable {
        Log.e(TAG, "onStart: billing failed because " + throwable.getLocalizedMessage());
        moveNext();
    }

    private void moveNext() {
        if (consentPrefs.shouldShowConsent()) {
            // Plain finish is enough here because ConsentActivity clears the task itself with
            // finishAffinity when it opens the walkthrough.
            startActivity(new Intent(this, ConsentActivity.class));
            finish();
        } else startActivityFinishingAffinity(WalkthroughActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads colorTool only after super.onCreate, which is when injection has filled it.
        int color = colorTool.getResColor(R.color.ic_launcher_background);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is stored so onStop can cancel it.
        disposable = premiumHelper.setup().subscribe(this::onBillingResult, this::onBillingError);
    }

    @Override
    public void onStop() {
        disposable.dispose();
        super.onStop();
    }
}
