/*
 * Dialog that searches radios by title and plays the one chosen. Queries from the search view
 * reach performSearch through SearchFragmentListener; it cancels any running search, queries
 * RadioProvider off the main thread and hands the list to onResult, which shows the results or,
 * when empty, the error view. A click posts a RadioClickEvent on the EventBus and dismisses the
 * dialog. The request is saved with the instance state and rerun when the view is rebuilt, and
 * player events between onStart and onStop mark the playing radio.
 */
package com.brisania.radio.android.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisania.radio.android.databinding.FragmentSearchBinding;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.player.PlayerEventReceiver;
import com.brisania.radio.android.player.PlayerQueue;
import com.brisania.radio.android.ui.hourly.RadioLinearNewsAdapter;
import com.brisania.radio.android.ui.main.PlayerDelegate;
import com.brisania.radio.android.util.event.RadioClickEvent;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.provider.RadioProvider;
import com.brisania.radio.api.util.bean.RadioSearchRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends Hilt_SearchFragment implements PlayerDelegate.PlayerDelegateCallback {
    private static final String TAG = "SearchFragment";
    private RadioLinearNewsAdapter adapter;
    private FragmentSearchBinding binding;
    /**
     * The running search; disposed before each new search and when the view is destroyed.
     */
    private Disposable disposable;
    private PlayerEventReceiver playerEventReceiver;
    private PlayerQueue playerQueue;
    /**
     * Set by SearchFragment_MembersInjector, so left package-private; null until the fragment is
     * injected on attach.
     */
    PremiumHelper purchaseService;
    RadioProvider radioProvider;
    /**
     * Last search sent, saved under the "query" key so it survives recreation.
     */
    private RadioSearchRequest request;

    private static void logSearchFailure(Throwable e) {
        Log.e(TAG, "performSearch: Failed to perform search because " + e.getLocalizedMessage());
    }

    private void handleRadioClick(Radio radio, int position) {
        // Only the clicked radio is posted, as a one-item list with index 0.
        EventBus.getDefault().post(new RadioClickEvent(Arrays.asList(new Radio[]{radio}), 0));
        dismiss();
    }

    // Entry point for result clicks delivered through SearchFragmentListener
    public static void onRadioClick(SearchFragment searchFragment, Radio radio, int position) {
        searchFragment.handleRadioClick(radio, position);
    }

    private void onResult(List<Radio> list) {
        this.binding.progressBar.setVisibility(View.GONE);
        // An empty list, including the one substituted after a failure, shows the error view.
        if (list.size() == 0) {
            showNoData();
        } else {
            showData(list);
        }
    }

    private void showData(List<Radio> list) {
        // Made on the first result after each view creation, since onDestroyView clears it, and
        // seeded with the radio now playing so its row can be marked.
        if (this.adapter == null) {
            Radio current = this.playerQueue.current();
            this.adapter = new RadioLinearNewsAdapter(list, current, this.purchaseService, null);
            this.adapter.setShowType(true);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            this.binding.recyclerView.setAdapter(this.adapter);
            this.adapter.setListener(new SearchFragmentListener(this));
        } else {
            this.adapter.update(list);
        }
        this.binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.errorView.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        this.binding.errorView.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.playerQueue = PlayerQueue.getInstance();
        // A restored state brings back the last request; a fresh start uses a new request, which
        // onViewCreated runs only if it has a title.
        if (bundle != null) {
            this.request = (RadioSearchRequest) bundle.getSerializable("query");
        } else {
            this.request = new RadioSearchRequest();
        }
        this.playerEventReceiver = new PlayerEventReceiver(new PlayerDelegate(this, false), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentSearchBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps a search still in flight from calling onResult, which would touch the
        // binding cleared below.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // Cleared with the binding so showData builds a fresh adapter for the next view instead of
        // reusing one tied to the old RecyclerView.
        this.adapter = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putSerializable("query", this.request);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only while the dialog is started; radioChanged also checks for a view and
        // an adapter.
        this.playerEventReceiver.startListening(getContext());
    }

    @Override
    public void onStop() {
        this.playerEventReceiver.stopListening(getContext());
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Reruns the restored search so a recreated dialog shows its results again.
        if (this.request != null && this.request.getTitle() != null) {
            performSearch(this.request.getTitle());
        }
        this.binding.searchView.setListener(new SearchFragmentListener(this));
        this.binding.searchView.focusSearch();
    }

    public void performSearch(String str) {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // A null or empty query clears the list through showData instead of querying, hiding
        // progress and error; the previous request is kept.
        if (TextUtils.isEmpty(str)) {
            this.binding.progressBar.setVisibility(View.GONE);
            this.binding.errorView.setVisibility(View.GONE);
            showData(new ArrayList<>());
            return;
        }
        showProgress();
        // Holds only the title, and is what onSaveInstanceState stores.
        this.request = new RadioSearchRequest();
        this.request.setTitle(str);
        // The search runs on the io scheduler and results return on the main thread, where views
        // may be touched. Failures are logged and shown as an empty result.
        this.disposable = this.radioProvider.search(this.request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onResult, e -> { logSearchFailure(e); onResult(new ArrayList<>()); });
    }

    @Override
    public Context presentContext() {
        return getContext();
    }

    @Override
    public void onProgress() {
    }

    @Override
    public void onTimeUpdate(int current, int total) {
    }

    @Override
    public void radioChanged() {
        // Changes arriving before the first result or after the view is gone are ignored.
        if (getView() != null && this.adapter != null) {
            Radio current = this.playerQueue.current();
            this.adapter.updatePlaying(current);
        }
    }
}
