package com.brisania.radio.android.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brisania.radio.android.player.PlayerQueue;

import be.EditionValue;

/**
 * Base of the app's fragments. context is set while the fragment is attached, null otherwise.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected final PlayerQueue playerQueue = PlayerQueue.getInstance();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * The host activity, absent while detached.
     */
    public EditionValue<FragmentActivity> activity() {
        return EditionValue.of(getActivity());
    }
}
