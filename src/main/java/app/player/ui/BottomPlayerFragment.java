/*
 * Bottom-bar player panel: onCreateView inflates its layout, requires every child widget to be
 * present, and bundles them into a MainLayoutViews holder that the view getters read from. The
 * getters hand these widgets to the shared player logic, which wires their clicks in
 * onViewCreated. This class adds a click listener on the holder's playButton and shows or hides
 * playButton and the frame view according to visibilityRule. onCreateView must run before any
 * getter is used, since the getters read binding without a null check.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.ui.MainLayoutViews;
import app.crypto.CryptoHelper;
import app.ui.common.ActionClickListener;

import com.stevenclift.scradio.R;

import util.PremiumChecker;

public class BottomPlayerFragment extends PlayerFragment {
    public static final int defaultState = 0;
    /**
     * Decides in updateVisibility whether playButton and the frame view are shown; it must be set
     * before onViewCreated, which calls updateVisibility once binding exists.
     */
    public PremiumChecker visibilityRule;
    /**
     * Set only when every required child was found; holds the widgets that all the getters return.
     */
    public MainLayoutViews binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bottom_player, container, false);

        // id always holds the ID of the lookup in progress, so when a lookup fails the exception
        // below names exactly that view.
        int id = R.id.endTextView;

        // A null result stops the chain and falls through to the exception with id still naming
        // this view; each success moves id on to the next lookup.
        TextView endTextView = (TextView) CryptoHelper.findChildView(root, R.id.endTextView);

        if (endTextView != null) {
            id = R.id.forwardButton;


            ImageView forwardButton = (ImageView) CryptoHelper.findChildView(root, R.id.forwardButton);
            if (forwardButton != null) {
                id = R.id.progressBar;


                ProgressBar progressBar = (ProgressBar) CryptoHelper.findChildView(root, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.queueButton;


                    ImageView queueButton = (ImageView) CryptoHelper.findChildView(root, R.id.queueButton);
                    if (queueButton != null) {
                        id = R.id.rewindButton;
                        ImageView rewindButton = (ImageView) CryptoHelper.findChildView(root, R.id.rewindButton);
                        if (rewindButton != null) {
                            id = R.id.seekBar;
                            SeekBar seekBar = (SeekBar) CryptoHelper.findChildView(root, R.id.seekBar);
                            if (seekBar != null) {
                                id = R.id.shadow;


                                // The shadow view only has to exist and is kept as a plain View,
                                // not an ImageView.
                                View shadow = CryptoHelper.findChildView(root, R.id.shadow);
                                if (shadow != null) {
                                    id = R.id.skipNextButton;
                                    ImageView skipNextButton = (ImageView) CryptoHelper.findChildView(root, R.id.skipNextButton);
                                    if (skipNextButton != null) {
                                        id = R.id.skipPreviousButton;
                                        ImageView skipPreviousButton = (ImageView) CryptoHelper.findChildView(root, R.id.skipPreviousButton);
                                        if (skipPreviousButton != null) {
                                            id = R.id.sleepButton;
                                            ImageView sleepButton = (ImageView) CryptoHelper.findChildView(root, R.id.sleepButton);
                                            if (sleepButton != null) {
                                                id = R.id.startTextView;
                                                TextView startTextView = (TextView) CryptoHelper.findChildView(root, R.id.startTextView);
                                                if (startTextView != null) {
                                                    id = R.id.titleTextView;
                                                    TextView titleTextView = (TextView) CryptoHelper.findChildView(root, R.id.titleTextView);
                                                    if (titleTextView != null) {
                                                        id = R.id.togglePlayButton;
                                                        ImageView togglePlayButton = (ImageView) CryptoHelper.findChildView(root, R.id.togglePlayButton);
                                                        if (togglePlayButton != null) {
                                                            // The argument order decides which holder field each
                                                            // widget lands in, and the getters below read those
                                                            // fields back with casts, so the two must stay in
                                                            // step or a getter fails with ClassCastException or
                                                            // returns the wrong widget.
                                                            binding = new MainLayoutViews(
                                                                    (LinearLayout) root,
                                                                    endTextView,
                                                                    forwardButton,
                                                                    progressBar,
                                                                    queueButton,
                                                                    rewindButton,
                                                                    seekBar,
                                                                    shadow,
                                                                    skipNextButton,
                                                                    skipPreviousButton,
                                                                    sleepButton,
                                                                    startTextView,
                                                                    titleTextView,
                                                                    togglePlayButton);
                                                            // The root is cast to LinearLayout both here and for
                                                            // the holder, so the layout's root element must be a
                                                            // LinearLayout.
                                                            return (LinearLayout) root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Example: if queueButton is absent, id is R.id.queueButton when the chain falls through,
        // and the message ends with that view's full resource name.
        String message = "Missing required view with ID: ";
        message = message.concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);

    }

    /**
     * Each getter returns one holder field cast to the widget type the player logic expects; go by
     * which field a getter reads, not by the field's name.
     */
    @Override
    public SeekBar getSeekBar() {
        return (SeekBar) binding.drawerLayout;
    }

    @Override
    public ProgressBar getProgressBar() {
        return (ProgressBar) binding.drawer;
    }

    @Override
    public TextView getEndTextView() {
        return binding.title;
    }

    @Override
    public TextView getTitleTextView() {
        return (TextView) binding.toolbar;
    }

    @Override
    public TextView getStartTextView() {
        return (TextView) binding.tabs;
    }

    @Override
    public ImageView getRewindButton() {
        return binding.icon;
    }

    @Override
    public ImageView getForwardButton() {
        return binding.avatar;
    }

    @Override
    public ImageView getTogglePlayButton() {
        return (ImageView) binding.pager;
    }

    /**
     * The queue button is the same frame field that updateVisibility hides, so it disappears
     * whenever visibilityRule is not enabled.
     */
    @Override
    public ImageView getQueueButton() {
        return (ImageView) binding.frame;
    }

    /**
     * Returning real views from both skip getters switches on the skip-button handling that the
     * shared logic leaves out for null.
     */
    @Override
    public ImageView getSkipForwardButton() {
        return (ImageView) binding.appBar;
    }

    @Override
    public ImageView getSkipBackButton() {
        return (ImageView) binding.navigation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the shared control listeners are attached before this class adds its
        // own listener and applies visibility.
        super.onViewCreated(view, savedInstanceState);

        binding.playButton.setOnClickListener(new ActionClickListener(this));
        updateVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing while binding is null; otherwise it shows both views when
     * visibilityRule.isEnabled() is true and sets them to GONE, removing them from the layout,
     * when it is false.
     */
    public void updateVisibility() {
        if (binding != null) {
            boolean visible = visibilityRule.isEnabled();
            binding.playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.frame.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


}
