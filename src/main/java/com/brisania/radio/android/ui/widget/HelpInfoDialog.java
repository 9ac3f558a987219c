/*
 * Help screen built on CloseableActivity: getOptions supplies the help layout, colours and title,
 * and onViewCreated loads the help text into that layout's WebView.
 */
package com.brisania.radio.android.ui.widget;

import android.os.Bundle;
import android.view.View;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.CloseableActivity;
import com.brisania.radio.android.databinding.HelpDialogBinding;

/**
 * Full-screen help page: the help text, an HTML string resource, shown in a WebView.
 */
public class HelpInfoDialog extends CloseableActivity {

    @Override
    public Options getOptions() {
        return Options.builder()
                .layout(R.layout.help_dialog)
                .secondaryColor(R.color.textOnPrimary)
                .primaryColor(R.color.primaryColor)
                .title(R.string.menu_help)
                .build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView adds the help layout to contentFrame, so it is read back here as child 0
        // and bound.
        HelpDialogBinding binding = HelpDialogBinding.bind(contentFrame.getChildAt(0));
        binding.webView.loadDataWithBaseURL(null, getString(R.string.help_text), "text/html", "utf-8", null);
    }
}
