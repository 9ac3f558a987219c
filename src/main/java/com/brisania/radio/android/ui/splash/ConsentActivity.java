/*
 * Decides whether an ads consent form is needed and then moves on to the walkthrough screen.
 * onCreate colors the system bars and asks the consent library for an update. Depending on the
 * result it either builds and loads the form in showForm or calls openApp at once. The form
 * listener shows the form once it has loaded, and passes the status chosen on close to
 * updateConsent. A failed update, a form error and closing the form all end in openApp.
 */
package com.brisania.radio.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.brisania.radio.android.R;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ConsentPrefs;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentActivity extends Hilt_ConsentActivity {

    /**
     * Package-private so ConsentActivity_MembersInjector can assign them. They are filled by the
     * context-available listener from Hilt_ConsentActivity, which runs inside super.onCreate, so
     * onCreate may read them only after that call.
     */
    ConsentPrefs consentPrefs;
    ColorTool colorTool;

    /**
     * Kept as a field because the loaded callback has to show the same instance that showForm
     * built; it is null until showForm runs.
     */
    private ConsentForm form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher background color is used for both the status bar and the navigation bar,
        // matching SplashActivity so the bars do not change between screens.
        int color = colorTool.getResColor(R.color.ic_launcher_background);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The update request takes an array of publisher IDs; a single one is passed here.
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            // The form appears only when the status is UNKNOWN and the location is in the EEA or unknown;
            // any other result opens the app directly.
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (consentInformation.isRequestLocationInEeaOrUnknown() && consentStatus == ConsentStatus.UNKNOWN) {
                    showForm();
                } else openApp();
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                openApp();
            }
        });
    }

    private void grant() {
    }

    private void revoke() {
    }

    private void openApp() {
        // setShown is recorded before leaving. finishAffinity then closes this activity and those
        // below it with the same affinity, so Back does not return to the splash or consent
        // screens.
        consentPrefs.setShown();
        startActivity(new Intent(this, WalkthroughActivity.class));
        finishAffinity();
    }

    private void showForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://privacy.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The builder takes the privacy policy URL that the form presents alongside the choices.
        ConsentForm.Builder builder = new ConsentForm.Builder(this, privacyUrl);
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                // Safe to dereference here because form is assigned from builder.build() before
                // load() starts loading.
                form.show();
            }

            @Override
            public void onConsentFormOpened() {
                // Consent form was displayed.
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                updateConsent(consentStatus);
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                // Consent form error.
                openApp();
            }
        });
        // With both options enabled, the user can pick either kind of ads, and the status reported
        // on close reflects that choice.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        form = builder.build();
        form.load();
    }

    private void updateConsent(ConsentStatus consentStatus) {
        // Only PERSONALIZED leads to grant; NON_PERSONALIZED, UNKNOWN or any other status leads to
        // revoke. For example, choosing non-personalized ads calls revoke and then openApp.
        if (consentStatus == ConsentStatus.PERSONALIZED) grant();
        else revoke();
        openApp();
    }
}
