/*
 * Binds the fragment_purchase layout, whose root is a NestedScrollView holding a description
 * TextView and a RecyclerView. bind resolves both by ID and throws naming the first one missing;
 * inflate loads the layout before delegating to bind.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPurchaseBinding {
    public final TextView descriptionTextView;
    public final RecyclerView recyclerView;
    private final NestedScrollView rootView;

    private FragmentPurchaseBinding(NestedScrollView nestedScrollView, TextView textView, RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.descriptionTextView = textView;
        this.recyclerView = recyclerView;
    }

    /**
     * If descriptionTextView is missing, i stays R.id.descriptionTextView and recyclerView is
     * never looked up. If only recyclerView is missing, i has moved on to R.id.recyclerView. A
     * root that is not a NestedScrollView fails the cast.
     */
    public static FragmentPurchaseBinding bind(View view) {
        int i = R.id.descriptionTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTextView);
        if (textView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                return new FragmentPurchaseBinding((NestedScrollView) view, textView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentPurchaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * A true z with a null viewGroup fails at addView; with z false the caller receives a detached
     * root.
     */
    public static FragmentPurchaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_purchase, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NestedScrollView getRootView() {
        return this.rootView;
    }
}
