/*
 * Binds the error_view layout: bind finds the retry button, the icon and the text under a
 * LinearLayout root and returns a holder exposing them as final fields, or throws naming the first
 * view it could not find. Both inflate overloads end in bind, so any holder returned carries all
 * three views.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisania.radio.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding {
    public final MaterialButton btnRetry;
    public final ImageView icNoData;
    private final LinearLayout rootView;
    public final TextView tvNoData;

    private ErrorViewBinding(LinearLayout linearLayout, MaterialButton materialButton, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.btnRetry = materialButton;
        this.icNoData = imageView;
        this.tvNoData = textView;
    }

    /**
     * The lookups run in the order btnRetry, icNoData, tvNoData and stop at the first null.
     * Because i still holds that ID, a missing icNoData yields a message built from
     * getResourceName of R.id.icNoData.
     */
    public static ErrorViewBinding bind(View view) {
        int i = R.id.btnRetry;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnRetry);
        if (materialButton != null) {
            i = R.id.icNoData;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icNoData);
            if (imageView != null) {
                i = R.id.tvNoData;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoData);
                if (textView != null) {
                    return new ErrorViewBinding((LinearLayout) view, materialButton, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ErrorViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The parent only supplies layout parameters during inflation; the root joins it only when z
     * is true, and then viewGroup must not be null.
     */
    public static ErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.error_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
