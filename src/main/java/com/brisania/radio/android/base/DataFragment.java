package com.brisania.radio.android.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.GenericRecyclerLayoutBinding;
import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Base class for fragments that load a list and show it in a recyclerview, handling progress,
 * displaying of {@link #onError(Throwable)}, search, setting adapter or setting layoutmanager.
 *
 * Basic loading of data is done with rxJava.
 *
 * @param <T> type passed into {@link #getAdapter(List)}
 */
public abstract class DataFragment<T> extends BaseFragment {
    private static final String TAG=DataFragment.class.getSimpleName();
    private GenericRecyclerLayoutBinding binding;
    private Disposable disposable;
    protected RecyclerView recyclerView;
    protected ErrorView errorView;
    private SearchView searchView;

    public DataFragment() {
    }

    /**
     * Emits the lists to show, and every emission rebuilds the adapter. It is subscribed on the io
     * scheduler and observed on the main thread.
     */
    public abstract Observable<List<T>> getCall(boolean showProgress);
    public abstract RecyclerView.Adapter getAdapter(List<T> data);

    /**
     * Overridable
     * @return new {@link androidx.recyclerview.widget.LinearLayoutManager} with vertical orientation by default
     */
    public RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(context);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A fresh layout manager lets an override pick one for the new configuration. This is
        // skipped when the fragment has no context, and until a successful load has set an
        // adapter.
        super.onConfigurationChanged(newConfig);
        Context context=getContext();
        if (context == null){
            return;
        }

        if(recyclerView!=null && recyclerView.getAdapter()!=null){
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Overridable internal resource to display when loading data fails
     *
     * @return {@link com.brisania.radio.android.R.drawable#ic_signal_wifi_off_black_24dp} by default
     */
    public int getErrorIcon(){
        return R.drawable.ic_signal_wifi_off_black_24dp;
    }

    /**
     * @return null by default
     * @see #getErrorIcon()
     * @see #getCall(boolean)
     */
    public String getErrorText(){
        return null;
    }

    /**
     * @return False by default
     */
    public boolean hasDivider() {
        return false;
    }

    /**
     * @return False by default
     */
    public boolean hasSearch() {
        return false;
    }

    /**
     * @return New item decoration by default
     */
    public RecyclerView.ItemDecoration itemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /**
     * Does nothing by default besides logging.
     *
     * @param query query submitted from {@link #searchView}
     */
    public void performSearch(String query) {
        Log.i(TAG,"performSearch: No one is handling search");
    }

    public boolean isRefreshing(){
        // True from subscription until the call errors, completes or is disposed, so a call that
        // never completes keeps reporting true.
        return this.disposable!=null && !this.disposable.isDisposed();
    }

    private void loadData(boolean showProgress){
        // The previous call is disposed first so an older, slower result cannot replace a newer
        // one.
        if(this.disposable!=null){
            this.disposable.dispose();
        }
        // The flag is only handed to getCall; the progress bar is shown either way.
        showProgress();
        // Type 0 receives the lists and type 1 the errors, both on the main thread.
        this.disposable=this.getCall(showProgress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this,0), new ResultConsumer(this,1));
    }

    private void showProgress() {
        // Needs the views bound in onViewCreated. The search view stays hidden until a successful
        // load.
        errorView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Calls this.{@link #loadData(boolean)}(true);
     */
    public void refresh() {
        loadData(true);
    }

    /**
     * Does same as {@link androidx.fragment.app.Fragment#onViewCreated(View, Bundle)} and binds the views. Also lets {@link #errorView} and {@link #searchView}
     * know who is handling their events.
     * <br>
     * It also calls this.{@link #loadData(boolean)}(false);
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=binding.recyclerView;
        errorView=binding.errorView;
        searchView=binding.searchView;

        errorView.setListener(new FragmentListener(this));
        searchView.setListener(new FragmentListener(this));

        // The first load passes false; retry and refresh pass true.
        loadData(false);
    }

    public void showBigAction(@DrawableRes int iconRes,View.OnClickListener clickListener) {
        binding.actionButton.setImageResource(iconRes);
        binding.actionButton.show();
        binding.actionButton.setOnClickListener(clickListener);
    }

    public void onError(Throwable error){
        GenericRecyclerLayoutBinding binding=this.binding;
        // Results arriving after onDestroyView, when binding is null, are dropped.
        if(binding==null){
            return;
        }
        hideProgress();
        recyclerView.setVisibility(View.GONE);
        errorView.getIcError().setImageResource(getErrorIcon());
        String errorText=getErrorText();
        // A subclass text wins; otherwise the throwable's message is shown, which may be null.
        errorView.setErrorText(errorText==null ? error.getMessage():errorText);
        errorView.setVisibility(View.VISIBLE);
    }

    public void onSuccess(List<T> data) {
        GenericRecyclerLayoutBinding binding=this.binding;
        if(binding==null){
            return;
        }
        hideProgress();

        int visibility=hasSearch() ? View.VISIBLE:View.GONE;
        searchView.setVisibility(visibility);

        errorView.setVisibility(View.GONE);
        // Added only once, so repeated loads do not stack dividers.
        if(hasDivider() && recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(itemDecoration());
        }
        // The layout manager and adapter are both replaced on every emission.
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(getAdapter(data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reaches the views through this binding; it is null before this call
        // and after onDestroyView.
        this.binding= GenericRecyclerLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the binding is cleared so a pending call cannot deliver into the
        // destroyed view.
        if(this.disposable!=null){
            this.disposable.dispose();
        }
        this.binding=null;
        super.onDestroyView();
    }
}
