/*
 * Compound view that inflates its error layout into itself and passes retry-button clicks to an
 * optional RetryListener. Callers set the text and can restyle the icon or button through the
 * getters.
 */
package com.brisania.radio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brisania.radio.android.databinding.ErrorViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Shows an icon, an error text and a retry button (layout error_view).
 */
public class ErrorView extends FrameLayout {
    private final ErrorViewBinding binding;
    /**
     * This may be null. The click handler checks it on every click, so the listener can be set or
     * replaced after construction.
     */
    private RetryListener listener;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnRetry.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    public ImageView getIcError() {
        return binding.icNoData;
    }

    public MaterialButton getRetryButton() {
        return binding.btnRetry;
    }

    public void setErrorText(String text) {
        binding.tvNoData.setText(text);
    }

    public interface RetryListener {
        void onRetry();
    }
}
