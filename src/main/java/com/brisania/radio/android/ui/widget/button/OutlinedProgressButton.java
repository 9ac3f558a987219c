package com.brisania.radio.android.ui.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brisania.radio.android.databinding.ProgressOutlinedButtonBinding;

/**
 * Outlined button (layout progress_outlined_button) that can swap its label for a progress
 * spinner while work runs. android:text sets the label.
 */
public class OutlinedProgressButton extends FrameLayout {
    private final ProgressOutlinedButtonBinding binding;
    private CharSequence label;

    public OutlinedProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ProgressOutlinedButtonBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            binding.relicButton.setText(text);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        binding.relicButton.setOnClickListener(listener);
    }

    /**
     * Hides the label and disables the button while the spinner shows.
     */
    public void showProgress() {
        if (label == null) {
            label = binding.relicButton.getText();
        }
        binding.relicButton.setText(null);
        binding.relicButton.setEnabled(false);
        binding.relicButtonProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the label back; harmless when no progress shows.
     */
    public void hideProgress() {
        binding.relicButtonProgress.setVisibility(View.GONE);
        if (label != null) {
            binding.relicButton.setText(label);
            label = null;
        }
        binding.relicButton.setEnabled(true);
    }
}
