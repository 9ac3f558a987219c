/*
 * Bottom-bar player that inflates its view binding and hands those views to the base player logic
 * through the accessor overrides. A queue button opens the queue dialog. The queue and sleep
 * buttons are shown only for premium users, and this is rechecked whenever onPremiumChanged is
 * called.
 */
package com.brisania.radio.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.databinding.FragmentBottomPlayerBinding;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.ui.queue.PlayerQueueFragment;

public class BottomPlayerFragment extends Hilt_BottomPlayerFragment {

    /**
     * Package-private so the members injector can assign it; it stays null until injection runs on
     * attach.
     */
    PremiumHelper premiumHelper;

    /**
     * Set in onCreateView. The accessors and the base onViewCreated read it, so none of them may
     * run before the view is created.
     */
    private FragmentBottomPlayerBinding binding;

    public static BottomPlayerFragment newInstance() {
        var args = new Bundle();

        var fragment = new BottomPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBottomPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Returns quietly before the view exists. onViewCreated calls it once so the first visibility
     * matches the current premium status.
     */
    public void onPremiumChanged() {
        if (binding == null) {
            return;
        }
        var isPremium = premiumHelper.isPremium();
        binding.queueButton.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        binding.sleepButton.setVisibility(isPremium ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.queueButton.setOnClickListener(this::showQueue);

        onPremiumChanged();
    }

    /**
     * Shows a new dialog on each click, as a child fragment tagged queue.
     */
    private void showQueue(View view) {
        var dialog = new PlayerQueueFragment();
        dialog.show(getChildFragmentManager(), "queue");
    }

    @Override
    public ProgressBar progressBar() {
        return binding.progressBar;
    }

    @Override
    public TextView startTextView() {
        return binding.startTextView;
    }

    @Override
    public TextView endTextView() {
        return binding.endTextView;
    }

    @Override
    public SeekBar seekBar() {
        return binding.seekBar;
    }

    @Override
    public TextView titleTextView() {
        return binding.titleTextView;
    }

    @Override
    public ImageView togglePlayButton() {
        return binding.togglePlayButton;
    }

    @Override
    public ImageView rewin30SecButton() {
        return binding.rewindButton;
    }

    @Override
    public ImageView forward30SecButton() {
        return binding.forwardButton;
    }

    /**
     * Overrides the base default of null, so this layout has working skip controls.
     */
    @Override
    public ImageView skipPreviousButton() {
        return binding.skipPreviousButton;
    }

    @Override
    public ImageView skipForwardButton() {
        return binding.skipNextButton;
    }

    @Override
    public ImageView sleepButton() {
        return binding.sleepButton;
    }
}
