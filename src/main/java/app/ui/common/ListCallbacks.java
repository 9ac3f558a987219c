/*
 * Serves a BaseListFragment as its error retry listener, its load result and error consumer, and
 * its search listener, with kind choosing the role. b shows the loaded list for kind 2 and treats
 * the input of any other kind as a Throwable to show in the error view. Both paths do nothing once
 * the fragment's binding is null. ActionClickListener kind 6 casts its retry listener to this
 * class to reload fragment with a forced refresh.
 */
package app.ui.common;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;

import java.util.List;
import java.util.Objects;

public final class ListCallbacks implements ErrorView.RetryListener, kc.c_2, SearchView.QueryListener
{
	public final int kind;

	public final BaseListFragment fragment;

	// Kind 2 shows the loaded items; any other kind shows the load error.
	@Override
	public final void b( Object result ) {
		switch( kind ) {
			case 2 :
				BaseListFragment listFragment = fragment;
				List items = (List) result;
				if( listFragment.binding != null ) {
					((ProgressBar) listFragment.binding.values).setVisibility( View.GONE );
					listFragment.searchView.setVisibility( View.GONE );
					listFragment.errorView.setVisibility( View.GONE );
					// The layout manager is recreated on every successful load, before the adapter
					// is set.
					listFragment.recyclerView.setLayoutManager( listFragment.createLayoutManager() );
					listFragment.recyclerView.setVisibility( View.VISIBLE );
					listFragment.recyclerView.setAdapter( listFragment.createAdapter( items ) );
				}
				break;
			default :
				BaseListFragment failedFragment = fragment;
				Throwable error = (Throwable) result;
				if( failedFragment.binding != null ) {
					((ProgressBar) failedFragment.binding.values).setVisibility( View.GONE );
					failedFragment.recyclerView.setVisibility( View.GONE );
					failedFragment.errorView.getIcError().setImageResource( failedFragment.getErrorIconRes() );
					String errorText = failedFragment.getErrorText();
					// getErrorText takes precedence; without it, error.getMessage() is shown, and
					// that may itself be null.
					if( errorText == null ) {
						errorText = error.getMessage();
					}
					failedFragment.errorView.setErrorText( errorText );
					failedFragment.errorView.setVisibility( View.VISIBLE );
				}
		}
	}

	public ListCallbacks( BaseListFragment fragment, final int kind ) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void performSearch( String query ) {
		// Throws NullPointerException when fragment is null; otherwise the query is only logged.
		Objects.requireNonNull( this.fragment );
		Log.i( BaseListFragment.TAG, "performSearch: No one is handling search" );
	}
}
