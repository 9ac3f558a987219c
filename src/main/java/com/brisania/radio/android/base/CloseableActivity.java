package com.brisania.radio.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.DialogFullscreenBinding;

import lombok.Builder;

/**
 * Full-screen dialog with a close button in its toolbar. Subclasses give the content layout, the
 * title and the colours through {@link #getOptions()}.
 */
public abstract class CloseableActivity extends DialogFragment {
    private Options options;
    protected View content;

    public abstract Options getOptions();

    /**
     * Creates the dialog through its no-argument constructor and shows it.
     */
    public static void show(Class<? extends CloseableActivity> dialogClass, FragmentManager fragmentManager) {
        try {
            dialogClass.newInstance().show(fragmentManager, dialogClass.getSimpleName());
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getOptions();
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFullscreenBinding binding = DialogFullscreenBinding.inflate(inflater, container, false);
        content = inflater.inflate(options.layout, binding.baseChildContent, false);
        binding.baseChildContent.addView(content);
        int titleColor = ContextCompat.getColor(requireContext(), options.secondaryColor);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        binding.toolbar.getNavigationIcon().setTint(titleColor);
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), options.primaryColor));
        binding.toolbar.setTitle(options.title);
        binding.toolbar.setTitleTextColor(titleColor);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), options.primaryColor));
        }
    }

    @Builder
    public static class Options {
        private final int layout;
        private final int title;
        private final int primaryColor;
        private final int secondaryColor;
    }
}
