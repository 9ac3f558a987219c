/*
 * Part of the stand-in for the Appodeal ads SDK (not served): the banner slot in a layout. No
 * banner ever loads, so it stays an empty view.
 */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
