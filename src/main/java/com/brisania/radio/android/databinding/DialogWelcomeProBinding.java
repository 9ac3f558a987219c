/*
 * Wraps the root ScrollView of the dialog_welcome_pro layout; no child views are looked up, so
 * bind only checks for null and casts.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.brisania.radio.android.R;

public final class DialogWelcomeProBinding {
    private final ScrollView rootView;

    private DialogWelcomeProBinding(ScrollView scrollView) {
        this.rootView = scrollView;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a root that is not a
     * ScrollView fails the cast.
     */
    public static DialogWelcomeProBinding bind(View view) {
        if (view != null) {
            return new DialogWelcomeProBinding((ScrollView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static DialogWelcomeProBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * With z true the inflated root is added to viewGroup, which then must be non-null.
     */
    public static DialogWelcomeProBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_welcome_pro, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ScrollView getRootView() {
        return this.rootView;
    }
}
