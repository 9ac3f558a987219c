/*
 * Welcome screen built as a closeable activity and configured entirely through Options. Its
 * layout, primary and secondary colours and title all come from resources.
 */
package com.brisania.radio.android.ui.purchase;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.CloseableActivity;

public class ProWelcomeDialog extends CloseableActivity {

    @Override
    public Options getOptions() {
        return Options.builder()
                .layout(R.layout.dialog_welcome_pro)
                .secondaryColor(R.color.secondaryColor)
                .primaryColor(R.color.primaryColor)
                .title(R.string.welcome_to_pro)
                .build();
    }

}
