/*
 * Shows one walkthrough page with a background color, icon, title and body text taken from a
 * WalkData. P inflates the layout, checks each required child, builds a CardViewHolder and
 * restores walkData from a saved bundle under "data". a0 copies the values into the views, and X
 * writes walkData back under the same key. R clears the binding.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.ui.CardViewHolder;
import app.crypto.CryptoHelper;

import format.TimeFormatter;

public class WalkthroughPageFragment extends InjectableWalkthroughFragment {
    public CardViewHolder binding;
    public WalkData walkData;
    public static final int PAGE_INDEX = 0;

    @Override // androidx.fragment.app.Fragment
    public View P(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(com.stevenclift.scradio.R.layout.fragment_walk_through, container, false);
        // i follows the id being checked, so the exception names the first missing child, for
        // example walkIcon if only that view is absent.
        int i = com.stevenclift.scradio.R.id.backgroundView;
        LinearLayout backgroundView = (LinearLayout) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.backgroundView);
        if (backgroundView != null) {
            i = com.stevenclift.scradio.R.id.titleTextView;
            TextView titleTextView = (TextView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.titleTextView);
            if (titleTextView != null) {
                i = com.stevenclift.scradio.R.id.walkIcon;
                ImageView walkIcon = (ImageView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.walkIcon);
                if (walkIcon != null) {
                    i = com.stevenclift.scradio.R.id.walkText;
                    TextView walkText = (TextView) CryptoHelper.findChildView(view, com.stevenclift.scradio.R.id.walkText);
                    if (walkText != null) {
                        binding = new CardViewHolder((ScrollView) view,   backgroundView, titleTextView, walkIcon, walkText);

                        // Only a saved bundle restores walkData; without one, the field keeps
                        // whatever value it already has.
                        if (bundle != null)
                            walkData = (WalkData) bundle.getSerializable("data");

                        return (ScrollView) binding.primary;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void R()
    {
        V = true;

        binding = null;
    }

    @Override
    public void a0(View view, Bundle bundle)
    {
        // With no data, the layout's own defaults stay. color is a packed color int, icon and
        // title are resource ids, and text goes through TimeFormatter.format.
        if (walkData != null) {
            ((LinearLayout) binding.root).setBackgroundColor(walkData.color);
            ((TextView) binding.extra).setText(TimeFormatter.format(walkData.text));
            ((ImageView) binding.aux).setImageResource(walkData.icon);
            ((TextView) binding.label).setText(walkData.title);
        }
    }

    @Override
    public void X(Bundle bundle) {
        // Saved even when null, so a restore yields null and the views keep their defaults.
        bundle.putSerializable("data", walkData);
    }
}
