/*
 * Binds the dialog_set_edition layout to typed fields: inflate loads the layout and hands its root
 * to bind, which looks up the two buttons, the progress bar and the radio group by ID and builds
 * the holder only when all four exist. Callers then reach the root through getRoot or getRootView,
 * and the children through the public final fields set once in the private constructor.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.brisania.radio.android.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSetEditionBinding {
    public final Button cancelButton;
    public final Button okButton;
    public final ProgressBar progressBar;
    public final RadioGroup radioGroup;
    private final LinearLayout rootView;

    private DialogSetEditionBinding(LinearLayout linearLayout, Button button, Button button2, ProgressBar progressBar, RadioGroup radioGroup) {
        this.rootView = linearLayout;
        this.cancelButton = button;
        this.okButton = button2;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
    }

    /**
     * Each lookup sets i before it runs, so when one returns null the thrown message names the
     * first missing ID. For example, with cancelButton present but okButton absent, i holds
     * R.id.okButton and the later lookups never run. The root must be a LinearLayout or the final
     * cast fails.
     */
    public static DialogSetEditionBinding bind(View view) {
        int i = R.id.cancelButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (button != null) {
            i = R.id.okButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.okButton);
            if (button2 != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.radioGroup;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                    if (radioGroup != null) {
                        return new DialogSetEditionBinding((LinearLayout) view, button, button2, progressBar, radioGroup);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogSetEditionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflating against the parent with attach set to false still lets that parent supply layout
     * parameters for the root. When z is true the root is then added by hand, so a null viewGroup
     * with z true fails on addView.
     */
    public static DialogSetEditionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_set_edition, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
