/*
 * Resolves color resources against the given context and supplies two fixed colors: the app's
 * primary color and a translucent black.
 */
package com.brisania.radio.android.util;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.brisania.radio.android.R;

public final class ColorTool {

    private final Context context;

    public ColorTool(Context context) {
        this.context = context;
    }

    public int getResColor(@ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public int grayColor() {
        // An alpha of 100 out of 255 makes black about 39 percent opaque, which serves as the gray
        // shade.
        return ColorUtils.setAlphaComponent(Color.BLACK, 100);
    }

    public int primaryColor() {
        return ContextCompat.getColor(context, R.color.primaryColor);
    }
}
