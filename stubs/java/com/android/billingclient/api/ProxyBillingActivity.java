/*
 * Stand-in for the Play billing client's purchase screen (the billing client is not served).
 * The stand-in store never hands out a buy intent, so there is nothing to show: it closes at once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
