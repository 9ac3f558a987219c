/*
 * Holds typed references to the thirteen children of the fragment_bottom_player layout: seven
 * image views, three text views, a seek bar, a progress bar and one plain view, all under a
 * LinearLayout root. inflate loads the layout and calls bind, which looks up every child by ID in
 * a fixed order and constructs the holder only if none is missing. Otherwise it throws, naming the
 * missing ID. The fields are public and final, so after one bind the caller works on these views
 * directly.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brisania.radio.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBottomPlayerBinding {
    public final TextView endTextView;
    public final ImageView forwardButton;
    public final ProgressBar progressBar;
    public final ImageView queueButton;
    public final ImageView rewindButton;
    public final SeekBar seekBar;
    /**
     * shadow is typed only as View, so bind does no cast on it and accepts any view class carrying
     * that ID.
     */
    public final View shadow;
    public final ImageView skipNextButton;
    public final ImageView skipPreviousButton;
    public final ImageView sleepButton;
    public final TextView startTextView;
    public final TextView titleTextView;
    public final ImageView togglePlayButton;
    private final LinearLayout rootView;

    /**
     * The constructor is private, so instances come only from bind. Its parameter order must match
     * the call in bind: end text, forward, progress, queue, rewind, seek bar, shadow, skip next,
     * skip previous, sleep, start text, title, toggle play. Seven parameters are ImageView and
     * three are TextView, so a swap between them would still compile.
     */
    private FragmentBottomPlayerBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, ProgressBar progressBar, ImageView imageView2, ImageView imageView3, SeekBar seekBar, View view, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView2, TextView textView3, ImageView imageView7) {
        this.rootView = linearLayout;
        this.endTextView = textView;
        this.forwardButton = imageView;
        this.progressBar = progressBar;
        this.queueButton = imageView2;
        this.rewindButton = imageView3;
        this.seekBar = seekBar;
        this.shadow = view;
        this.skipNextButton = imageView4;
        this.skipPreviousButton = imageView5;
        this.sleepButton = imageView6;
        this.startTextView = textView2;
        this.titleTextView = textView3;
        this.togglePlayButton = imageView7;
    }

    /**
     * Thirteen nested checks run in alphabetical ID order, and i is reassigned just before each
     * lookup. The first null therefore leaves i on the missing ID and skips every later lookup.
     * For example, if seekBar is absent, the five earlier views are found, i equals R.id.seekBar,
     * and the message reads Missing required view with ID: followed by its resource name. The view
     * must be a LinearLayout for the final cast.
     */
    public static FragmentBottomPlayerBinding bind(View view) {
        int i = R.id.endTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.endTextView);
        if (textView != null) {
            i = R.id.forwardButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.forwardButton);
            if (imageView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.queueButton;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.queueButton);
                    if (imageView2 != null) {
                        i = R.id.rewindButton;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.rewindButton);
                        if (imageView3 != null) {
                            i = R.id.seekBar;
                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                            if (seekBar != null) {
                                i = R.id.shadow;
                                View shadowView = ViewBindings.findChildViewById(view, R.id.shadow);
                                if (shadowView != null) {
                                    i = R.id.skipNextButton;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.skipNextButton);
                                    if (imageView4 != null) {
                                        i = R.id.skipPreviousButton;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.skipPreviousButton);
                                        if (imageView5 != null) {
                                            i = R.id.sleepButton;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.sleepButton);
                                            if (imageView6 != null) {
                                                i = R.id.startTextView;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.startTextView);
                                                if (textView2 != null) {
                                                    i = R.id.titleTextView;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                                                    if (textView3 != null) {
                                                        i = R.id.togglePlayButton;
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.togglePlayButton);
                                                        if (imageView7 != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null views.
                                                            return new FragmentBottomPlayerBinding((LinearLayout) view, textView, imageView, progressBar, imageView2, imageView3, seekBar, shadowView, imageView4, imageView5, imageView6, textView2, textView3, imageView7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static FragmentBottomPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Passing the parent with attach set to false lets LayoutInflater build layout parameters from
     * it without attaching. A true z then attaches the root through addView, which needs a
     * non-null viewGroup.
     */
    public static FragmentBottomPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_player, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
