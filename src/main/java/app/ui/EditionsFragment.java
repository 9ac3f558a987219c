/*
 * Lists editions as radio buttons in a scroll view and passes the chosen one to the preferences
 * object. P inflates the layout, checks that every required child exists and keeps them in a
 * ServiceFactory binding, which R clears. Y starts an editions fetch through the repository, but
 * only while the group has no buttons. Results go to a TabTitleProvider bound to this fragment,
 * and errors go to TYPE_ZERO. Both R and Z dispose the fetch subscription.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.ui.ServiceFactory;
import app.crypto.CryptoHelper;
import app.radio.browse.EditionRepository;
import app.ui.common.TabTitleProvider;

import preferences.AppPreferences;

public class EditionsFragment extends InjectableFragment {
    public static final String TAG = EditionsFragment.class.getSimpleName();
    /**
     * Receives each choice from EditionsCheckedChangeListener through selectEdition.
     */
    public AppPreferences editionSelector;
    public EditionRepository editionRepository;
    /**
     * Null until P succeeds and again after R, so code that runs outside that span cannot reach
     * the views.
     */
    public ServiceFactory binding;
    /**
     * Subscription of the latest fetch; stays null until Y first starts one.
     */
    public ic.b_2 disposable;


    @Override // androidx.fragment.app.Fragment
    public View P(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(com.stevenclift.scradio.R.layout.fragment_set_editions, container, false);
        // i holds the id currently being looked up, so the exception below names the first missing
        // child. For example, if editionsGroup is absent, the message names that id.
        int i = com.stevenclift.scradio.R.id.backgroundView;
        LinearLayout backgroundView = (LinearLayout) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.backgroundView);
        if (backgroundView != null) {
            i = com.stevenclift.scradio.R.id.editionsGroup;
            RadioGroup editionsGroup = (RadioGroup) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.editionsGroup);
            if (editionsGroup != null) {
                i = com.stevenclift.scradio.R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.progressBar);
                if (progressBar != null) {
                    i = com.stevenclift.scradio.R.id.titleTextView;
                    TextView titleTextView = (TextView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.titleTextView);
                    if (titleTextView != null) {
                        i = com.stevenclift.scradio.R.id.walkIcon;
                        ImageView walkIcon = (ImageView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.walkIcon);
                        if (walkIcon != null) {
                            i = com.stevenclift.scradio.R.id.walkText;
                            TextView walkText = (TextView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.walkText);
                            if (walkText != null) {
                                // Reached only when all six children exist; the root is cast to
                                // ScrollView, so the layout root must be one.
                                binding = new ServiceFactory((ScrollView) view, backgroundView, editionsGroup, progressBar, titleTextView, walkIcon, walkText);
                                return (ScrollView) view;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void R() {
        V = true;
        // Ends any pending fetch before the views it feeds are released.
        if (disposable != null) {
            disposable.e();
        }
        binding = null;
    }

    @Override
    public void Y() {
        V = true;
        // An empty group means no editions have been loaded into this view yet. Only then is the
        // progress bar shown and a fetch started, so returning to a filled list does not fetch
        // again.
        if (((RadioGroup) binding.clientProvider).getChildCount() < 1) {
            ((ProgressBar) binding.executorProvider).setVisibility(View.VISIBLE);
             // TYPE_ZERO's b logs the Throwable under this class's TAG; success is handled by
             // TabTitleProvider.
             disposable = editionRepository.fetchEditions()
                     .l(yc.a_2.a)
                     .h(gc.b_2.a())
                     .j(new TabTitleProvider(this), FileEntryAdapter.TYPE_ZERO);
        }
    }
    @Override
    public void Z() {
        // Cancels a fetch still in flight; the reference is kept, so R may dispose it a second
        // time.
        if (this.disposable != null) {
            this.disposable.e();
        }
        V = true;
    }



    /**
     * Set here, after P has built the binding, so every button added later reports its check to
     * editionSelector.
     */
    @Override
    public void a0(View view, Bundle bundle) {
        ((RadioGroup) binding.clientProvider).setOnCheckedChangeListener(new EditionsCheckedChangeListener(this));
    }
}
