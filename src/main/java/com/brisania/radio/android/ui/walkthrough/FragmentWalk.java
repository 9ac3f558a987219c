/*
 * Shows one walkthrough page built from a WalkData: background colour, HTML text, icon and title.
 * newInstance stores the WalkData directly on the instance. onSaveInstanceState writes it under
 * the "data" key, and onCreateView reads it back when the fragment is recreated. onViewCreated
 * then binds it to the views.
 */
package com.brisania.radio.android.ui.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.databinding.FragmentWalkThroughBinding;
import com.brisania.radio.android.helper.Helper;

public class FragmentWalk extends Hilt_FragmentWalk {
    private FragmentWalkThroughBinding binding;
    private WalkData walkData;

    /**
     * The arguments bundle stays empty, so walkData lives only in the field; a fragment rebuilt
     * through the no-arg constructor gets its data back solely from saved state.
     */
    public static FragmentWalk newInstance(WalkData walkData) {
        Bundle args = new Bundle();
        FragmentWalk fragmentWalk = new FragmentWalk();
        fragmentWalk.walkData = walkData;
        fragmentWalk.setArguments(args);
        return fragmentWalk;
    }

    public FragmentWalk() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentWalkThroughBinding.inflate(inflater, container, false);
        // savedInstanceState is non-null only on recreation; the cast relies on
        // onSaveInstanceState having stored a WalkData under "data".
        if(savedInstanceState != null){
            walkData = (WalkData) savedInstanceState.getSerializable("data");
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("data",walkData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment created without newInstance or restored without saved data; the views
        // then keep their layout defaults.
        if(walkData!=null){
            binding.backgroundView.setBackgroundColor(walkData.getColor());
            binding.walkText.setText(Helper.htmlString(walkData.getText()));
            binding.walkIcon.setImageResource(walkData.getIcon());
            binding.titleTextView.setText(walkData.getTitle());
        }
    }

    public WalkData getWalkData() {
        return walkData;
    }
}
