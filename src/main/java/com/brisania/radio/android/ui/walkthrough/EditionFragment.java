/*
 * Shows the list of editions as radio buttons and stores the chosen edition in prefs. onStart
 * calls loadEditions only while the radio group has no buttons. The subscription fetches off the
 * main thread and hands each list to setup on the main thread. setup rebuilds the buttons and
 * saves the first edition as the default. Later taps go through the checked-change listener set in
 * onViewCreated, which reads the Edition back from the button's tag. The disposable is shared by
 * loadEditions, onStop and onDestroyView.
 */
package com.brisania.radio.android.ui.walkthrough;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisania.radio.android.databinding.FragmentSetEditionsBinding;
import com.brisania.radio.android.databinding.RadioEditionBinding;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.provider.EditionProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class EditionFragment extends Hilt_EditionFragment {
    private static final String TAG = EditionFragment.class.getSimpleName();
    /**
     * Non-null only between onCreateView and onDestroyView; every method here reads it without a
     * null check.
     */
    private FragmentSetEditionsBinding binding;

    /**
     * Both fields are assigned by EditionFragment_MembersInjector when the fragment attaches, so
     * they are set before onStart or the listener use them.
     */
    EditionProvider editionProvider;
    Prefs prefs;

    /**
     * Holds the current editions subscription; each loadEditions call replaces it, and onStop and
     * onDestroyView dispose it.
     */
    private Disposable disposable;

    private void loadEditions(){
        binding.progressBar.setVisibility(View.VISIBLE);
        // Subscribes on the io scheduler and observes on the main thread because setup touches
        // views; a failure is only logged, so the progress bar stays visible.
        disposable = editionProvider.editions()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::setup,
                                               throwable -> Log.e(TAG,
                                                                  "loadEditions: Failed to load editions because" + " " + throwable.getLocalizedMessage()));
    }

    private void setup(List<Edition> editions) {
        binding.progressBar.setVisibility(View.GONE);
        // The cached editions come first, then the API's: each list replaces the buttons of the one before.
        binding.editionsGroup.removeAllViews();
        boolean first = true;
        for (Edition edition : editions){
            RadioEditionBinding editionBinding = RadioEditionBinding.inflate(getLayoutInflater(),binding.editionsGroup,false);
            editionBinding.getRoot().setText(edition.getName());
            editionBinding.getRoot().setId(View.generateViewId());
            // Only the first button is checked and its edition saved at once, so a default is
            // stored even if the user never taps; for a list of three editions, index 0 is checked
            // and saved and the other two stay unchecked.
            editionBinding.getRoot().setChecked(first);
            if(first){
                binding.editionsGroup.check(editionBinding.getRoot().getId());
                prefs.saveEdition(edition);
            }
            // The tag carries the Edition object that the checked-change listener casts back when
            // the user picks another button.
            editionBinding.getRoot().setTag(edition);
            binding.editionsGroup.addView(editionBinding.getRoot());
            first = false;
        }
    }

    public EditionFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSetEditionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before binding is cleared so setup can no longer run against a null binding.
        if (disposable != null) {
            disposable.dispose();
        }
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when the group is empty: on a first start, after a new view was created, or
        // when onStop disposed a load before any list arrived; once buttons exist, returning to
        // the page keeps them.
        if(binding.editionsGroup.getChildCount()<1)
            loadEditions();
    }

    @Override
    public void onStop() {
        // Stops delivery while the fragment is not started; onStart then decides whether a new
        // load is needed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        binding.editionsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            try{
                View radioView = group.findViewById(checkedId);
                // findViewById returns null when checkedId matches no child, for example -1 after
                // a cleared check, and then nothing is saved.
                if(radioView!=null){
                    // If the tag is not an Edition the cast throws ClassCastException, which the
                    // surrounding catch logs instead of letting it crash.
                    Edition edition = (Edition) radioView.getTag();
                    prefs.saveEdition(edition);
                }
            }catch (Exception e){
                Log.e(TAG,"onViewCreated: failed to convert tag to integer because "+ e.getLocalizedMessage());
            }
        });
    }
}
