/*
 * Binds the fragment_set_editions layout, rooted in a ScrollView, to six children: an inner
 * LinearLayout, a RadioGroup, a ProgressBar, an ImageView and two TextViews. inflate loads the
 * layout and hands the root to bind, which looks the children up by ID. It returns the holder only
 * if all six exist, and otherwise throws with the first missing ID's resource name.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisania.radio.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSetEditionsBinding {
    /**
     * backgroundView is a LinearLayout inside the root, distinct from rootView, which is the
     * ScrollView itself.
     */
    public final LinearLayout backgroundView;
    public final RadioGroup editionsGroup;
    public final ProgressBar progressBar;
    private final ScrollView rootView;
    public final TextView titleTextView;
    public final ImageView walkIcon;
    public final TextView walkText;

    /**
     * titleTextView and walkText share the TextView type, so their positions in this constructor
     * and in the call from bind must stay in step.
     */
    private FragmentSetEditionsBinding(ScrollView scrollView, LinearLayout linearLayout, RadioGroup radioGroup, ProgressBar progressBar, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = scrollView;
        this.backgroundView = linearLayout;
        this.editionsGroup = radioGroup;
        this.progressBar = progressBar;
        this.titleTextView = textView;
        this.walkIcon = imageView;
        this.walkText = textView2;
    }

    /**
     * The checks run backgroundView, editionsGroup, progressBar, titleTextView, walkIcon,
     * walkText, and each one reassigns i first. If walkIcon is missing after the first four
     * succeed, i is R.id.walkIcon and walkText is not looked up. The root must be a ScrollView for
     * the final cast.
     */
    public static FragmentSetEditionsBinding bind(View view) {
        int i = R.id.backgroundView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (linearLayout != null) {
            i = R.id.editionsGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.editionsGroup);
            if (radioGroup != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.titleTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                    if (textView != null) {
                        i = R.id.walkIcon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.walkIcon);
                        if (imageView != null) {
                            i = R.id.walkText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.walkText);
                            if (textView2 != null) {
                                return new FragmentSetEditionsBinding((ScrollView) view, linearLayout, radioGroup, progressBar, textView, imageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSetEditionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * With z false the caller gets a detached root; with z true it is added to viewGroup, which
     * must then be non-null.
     */
    public static FragmentSetEditionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_set_editions, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRootView() {
        return this.rootView;
    }
}
