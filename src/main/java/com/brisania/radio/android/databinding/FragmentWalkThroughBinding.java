/*
 * Binds the fragment_walk_through layout: a ScrollView root containing an inner LinearLayout, a
 * title TextView, an ImageView and a second TextView. bind looks up these four children by ID and
 * builds the holder only if every one exists; inflate loads the layout and delegates to bind. The
 * IDs match those in the set-editions holder, without the radio group and progress bar.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisania.radio.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentWalkThroughBinding {
    public final LinearLayout backgroundView;
    private final ScrollView rootView;
    public final TextView titleTextView;
    public final ImageView walkIcon;
    public final TextView walkText;

    /**
     * titleTextView and walkText are both TextView, so the order of the third and fifth parameters
     * must match the call in bind.
     */
    private FragmentWalkThroughBinding(ScrollView scrollView, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = scrollView;
        this.backgroundView = linearLayout;
        this.titleTextView = textView;
        this.walkIcon = imageView;
        this.walkText = textView2;
    }

    /**
     * The lookups run backgroundView, titleTextView, walkIcon, walkText, and the first null stops
     * the chain with i on that ID. A missing titleTextView, for example, gives a message naming
     * R.id.titleTextView.
     */
    public static FragmentWalkThroughBinding bind(View view) {
        int i = R.id.backgroundView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (linearLayout != null) {
            i = R.id.titleTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
            if (textView != null) {
                i = R.id.walkIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.walkIcon);
                if (imageView != null) {
                    i = R.id.walkText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.walkText);
                    if (textView2 != null) {
                        return new FragmentWalkThroughBinding((ScrollView) view, linearLayout, textView, imageView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentWalkThroughBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * The parent supplies layout parameters, but the root joins it only when z is true.
     */
    public static FragmentWalkThroughBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_walk_through, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRootView() {
        return this.rootView;
    }
}
