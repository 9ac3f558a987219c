/*
 * Resolves five theme colors once at construction and keeps them as plain ints, so later reads
 * need no Context. A theme or configuration change after construction is therefore not reflected
 * in the stored values.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brisania.radio.android.R;

public final class Style {

    private final int primaryColor;
    private final int secondaryColor;
    private final int primaryDarkColor;
    private final int paidColor;
    private final int cancelledColor;

    public Style(Context context) {
        primaryColor = ContextCompat.getColor(context, R.color.primaryColor);
        secondaryColor = ContextCompat.getColor(context, R.color.secondaryColor);
        primaryDarkColor = ContextCompat.getColor(context, R.color.primaryDarkColor);
        paidColor = ContextCompat.getColor(context, R.color.paidColor);
        cancelledColor = ContextCompat.getColor(context, R.color.cancelledColor);
    }

    public int getCancelledColor() {
        return cancelledColor;
    }

    public int getPaidColor() {
        return paidColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }
}
