/*
 * Compound search box that inflates its layout into itself. When the keyboard's search action
 * fires, it sends the field's text to an optional QueryListener; the close icon clears the field.
 * focusSearch puts the cursor in the field and raises the keyboard.
 */
package com.brisania.radio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.brisania.radio.android.databinding.SearchViewBinding;

/**
 * Search box (layout search_view): the keyboard's search action submits the text, the close icon
 * clears it.
 */
public class SearchView extends FrameLayout {
    private final SearchViewBinding binding;
    private QueryListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the field handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (listener != null) {
                listener.onQuerySubmitted(v.getText().toString());
            }
            // Returning true marks the search action as consumed, even when no listener is set.
            return true;
        });
        binding.closeIcon.setOnClickListener(v -> {
            binding.etSearch.setText("");
            binding.etSearch.clearFocus();
        });
    }

    public void setListener(QueryListener listener) {
        this.listener = listener;
    }

    /**
     * Focuses the text field and opens the keyboard.
     */
    public void focusSearch() {
        binding.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_IMPLICIT the system may decline to show the keyboard.
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface QueryListener {
        void onQuerySubmitted(String query);
    }
}
