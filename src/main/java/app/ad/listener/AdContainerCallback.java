/*
 * Serializable callback for registering an ad container and its ad view, and for learning when an
 * ad view is ready.
 */
package app.ad.listener;

import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public interface AdContainerCallback extends Serializable {
    void registerAdContainer(ViewGroup adContainer);

    void registerAdView(View view);

    void onAdViewReady(View adView);
}
