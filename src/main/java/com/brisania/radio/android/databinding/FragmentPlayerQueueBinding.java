/*
 * Binds the fragment_player_queue layout to typed fields: a ShapeableImageView, two text views, an
 * EqualizerView and a RecyclerView under a LinearLayout root. inflate loads the layout and passes
 * its root to bind, which fetches all five children by ID. It either returns the holder or throws,
 * naming the first ID it failed to find.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlayerQueueBinding {
    public final ShapeableImageView channelImageView;
    public final TextView channelNameTextView;
    public final EqualizerView equalizerView;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView titleTextView;

    /**
     * The two TextView parameters differ only by position: the first goes to channelNameTextView,
     * the second to titleTextView.
     */
    private FragmentPlayerQueueBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView textView, EqualizerView equalizerView, RecyclerView recyclerView, TextView textView2) {
        this.rootView = linearLayout;
        this.channelImageView = shapeableImageView;
        this.channelNameTextView = textView;
        this.equalizerView = equalizerView;
        this.recyclerView = recyclerView;
        this.titleTextView = textView2;
    }

    /**
     * Lookups go channelImageView, channelNameTextView, equalizerView, recyclerView,
     * titleTextView, with i set before each. For instance, a missing recyclerView leaves i equal
     * to R.id.recyclerView, and the exception message carries that name. Each cast assumes the
     * layout declares the matching class; a mismatch throws ClassCastException rather than the
     * NullPointerException.
     */
    public static FragmentPlayerQueueBinding bind(View view) {
        int i = R.id.channelImageView;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.channelImageView);
        if (shapeableImageView != null) {
            i = R.id.channelNameTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.channelNameTextView);
            if (textView != null) {
                i = R.id.equalizerView;
                EqualizerView equalizerView = (EqualizerView) ViewBindings.findChildViewById(view, R.id.equalizerView);
                if (equalizerView != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.titleTextView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                        if (textView2 != null) {
                            return new FragmentPlayerQueueBinding((LinearLayout) view, shapeableImageView, textView, equalizerView, recyclerView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same as inflating with no parent and without attaching.
     */
    public static FragmentPlayerQueueBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * viewGroup may be null only when z is false; with z true, addView is called on it after
     * inflation.
     */
    public static FragmentPlayerQueueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_player_queue, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
