/*
 * Base for fragments that load a list asynchronously and then show it, an error or a progress bar.
 * P inflates the layout and binds the required child views into binding; a0 then copies them into
 * fields, attaches ListCallbacks as retry and search listeners and starts loadData(false).
 * loadData subscribes to the subclass's fetchData with ListCallbacks kind 2 for items and kind 3
 * for failures. R ends that subscription and clears binding, so late callbacks skip UI work.
 * Subclasses supply fetchData and createAdapter.
 */
package app.ui.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ui.AdComponentHolder;
import app.crypto.CryptoHelper;
import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stevenclift.scradio.R;

import java.util.List;

import hc.h_2;
import yc.a_2;

public abstract class BaseListFragment<T> extends BaseFragment {

	public static final String TAG = BaseListFragment.class.getSimpleName();

	public RecyclerView recyclerView;

	public ErrorView errorView;

	public SearchView searchView;

	/**
	 * Current load subscription, kept so that a new load or R can call e() on it first.
	 */
	public ic.b_2 loadingDisposable;

	public AdComponentHolder binding;

	public abstract h_2<List<T>> fetchData( boolean forceRefresh );

	public abstract RecyclerView.e_2 createAdapter( List<T> items );

	/**
	 * Needs a0 to have run, since it uses the view fields. Any previous load is ended before the
	 * new one starts, so only the latest result reaches the callbacks.
	 */
	public final void loadData( boolean forceRefresh ) {
		if( this.loadingDisposable != null ) {
			this.loadingDisposable.e();
		}
		this.errorView.setVisibility( View.GONE );
		this.searchView.setVisibility( View.GONE );
		this.recyclerView.setVisibility( View.GONE );
		((ProgressBar) binding.values).setVisibility( View.VISIBLE );
		this.loadingDisposable = this.fetchData( forceRefresh )
				.l( a_2.a )
				.h( gc.b_2.a() )
				.j( new ListCallbacks( this, 2 ),
						new ListCallbacks( this, 3 ) );
	}

	@Override
	public View P( LayoutInflater inflater, ViewGroup container, Bundle savedState ) {
		View view = inflater.inflate(R.layout.generic_recycler_layout, null, false);
		// id always holds the view being looked up, so if any lookup returns null the exception
		// names the first missing view; for example, a layout without progressBar reports the
		// resource name of R.id_2.progressBar.
		int id = R.id_2.actionButton;
		final FloatingActionButton fab = (FloatingActionButton) CryptoHelper.findChildView(view, R.id_2.actionButton);
		if (fab != null) {
			id = R.id_2.errorView;
			final ErrorView errorView = (ErrorView) CryptoHelper.findChildView(view, R.id_2.errorView);
			if (errorView != null) {
				id = R.id_2.progressBar;
				final ProgressBar progressBar = (ProgressBar) CryptoHelper.findChildView(view, R.id_2.progressBar);
				if (progressBar != null) {
					id = R.id_2.recyclerView;
					final RecyclerView recyclerView = (RecyclerView) CryptoHelper.findChildView(view, R.id_2.recyclerView);
					if (recyclerView != null) {
						id = R.id_2.searchView;
						final SearchView searchView = (SearchView) CryptoHelper.findChildView(view, R.id_2.searchView);
						if (searchView != null) {
							return (RelativeLayout) (binding = new AdComponentHolder((RelativeLayout) view,
									fab, errorView, progressBar, recyclerView, searchView)).owner;
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public void R() {
		if( this.loadingDisposable != null ) {
			this.loadingDisposable.e();
		}
		// Callbacks test binding for null, so clearing it stops results that arrive after this
		// from touching released views.
		this.binding = null;
		super.R();
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		super.onConfigurationChanged( newConfig );
		if( this.o() != null && this.recyclerView != null && this.recyclerView.getAdapter() != null ) {
			// Rebuilds the layout manager so a subclass can choose one per configuration, then
			// calls a.b() on the adapter; this is skipped until an adapter exists.
			this.recyclerView.setLayoutManager( this.createLayoutManager() );
			this.recyclerView.getAdapter().a.b();
		}
	}

	@Override
	public void a0( View view, Bundle savedState ) {
		super.a0( view, savedState );
		// Depends on P having set binding.
		this.recyclerView = (RecyclerView) this.binding.pending;
		this.errorView = (ErrorView) this.binding.lookup;
		this.searchView = (SearchView) this.binding.ready;
		this.errorView.setListener( new ListCallbacks( this, 0 ) );
		this.searchView.setListener( new ListCallbacks( this, 1 ) );
		this.loadData( false );
	}

	public int getErrorIconRes() {
		return R.drawable.ic_signal_wifi_off_black_24dp;
	}

	/**
	 * Null makes the error callback fall back to the Throwable's message.
	 */
	public String getErrorText() {
		return null;
	}

	public RecyclerView.m_2 createLayoutManager() {
		return new LinearLayoutManager( super.context );
	}
}
