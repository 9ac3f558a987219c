/*
 * Routes clicks from several screens through one listener class. Each constructor stores its
 * target and fixes kind, and onClick switches on kind, casts the target back and runs the matching
 * action. The actions are: passing an item holder's e() value to its listener, starting track
 * playback, opening a queue dialog, opening the start-side drawer, calling complete on the
 * walkthrough, reloading a list fragment, clearing a search field and clicking another view. Only
 * the constructors pair kind with a target type, so the casts in onClick match.
 */
package app.ui.common;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l_2;
import androidx.fragment.app.n_2;

import app.events.RadioClickEvent;
import app.player.ui.BottomPlayerFragment;
import app.queue.QueueDialogFragment;
import app.ui.channels.TrackListFragment;
import app.ui.click.ClickDelegate;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;
import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;
import com.stevenclift.scradio.R;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener
{
	// Chooses the action onClick performs; fixed by the constructor used.
	public final int kind;

	/**
	 * Read only by onClick, which casts it to the type its kind implies.
	 */
	public final Object target;

	@Override
	public final void onClick( View view )
	{
		switch( kind ) {
			case 0 :
				ItemViewHolder holder = (ItemViewHolder) target;
				// Clicks are dropped while no listener is attached; otherwise holder.e() is passed
				// as the clicked position.
				if( holder.listener != null ) {
					holder.listener.onPositionClick( holder.e() );
				}
				break;
			case 1 :
				l_2 dialog = (BaseFullScreenDialog) target;
				int style = BaseFullScreenDialog.DIALOG_STYLE;
				dialog.v0( false, false );
				break;
			case 2 :
				TrackListFragment fragment = (TrackListFragment) target;
				// Tracks are null until loaded, so a click then only shows a wait toast; once
				// loaded, playback starts at index 0 and a RadioClickEvent with the same list and
				// index is posted.
				if( fragment.tracks != null ) {
					fragment.playTracks( fragment.tracks, 0 );
					se.b_2.b().f( new RadioClickEvent( fragment.tracks, 0 ) );
				} else {
					Toast.makeText( fragment.context, R.string.please_wait_loading, Toast.LENGTH_SHORT ).show();
				}
				break;
			case 3 :
				n_2 playerFragment = (BottomPlayerFragment) target;
				int playerState = BottomPlayerFragment.defaultState;
				Objects.requireNonNull( playerFragment );
				new QueueDialogFragment().z0( playerFragment.n(), "queue" );
				break;
			case 4 :
				DrawerLayout drawer = (DrawerLayout) target;
				int tab = MainActivity.DEFAULT_TAB;
				View drawerView = drawer.d( Gravity.START );
				// Fails loudly when the layout has no drawer child at the start edge, and the
				// message names that gravity.
				if( drawerView == null ) {
					throw new IllegalArgumentException( "No drawer view found with gravity " + DrawerLayout.i( Gravity.START ) );
				}
				drawer.n( drawerView, true );
				break;
			case 5 :
				WalkthroughActivity activity = (WalkthroughActivity) target;
				int page = WalkthroughActivity.PAGE;
				activity.complete();
				break;
			case 6 :
				ErrorView.RetryListener retryListener = (ErrorView.RetryListener) target;
				int errorStyle = ErrorView.STYLE;
				((ListCallbacks) retryListener).fragment.loadData( true );
				break;
			case 7 :
				SearchView searchView = (SearchView) target;
				searchView.input.setText( "" );
				searchView.input.clearFocus();
				break;
			case 8 :
				View clickTarget = (View) target;
				int clickState = ClickDelegate.STATE;
				clickTarget.performClick();
		}

	}

	/**
	 * Overloads are chosen by static type: a DrawerLayout passed as a View reaches this
	 * constructor and gets kind 8, not 4.
	 */
	public ActionClickListener( View target )
	{
		this.kind = 8;
		this.target = target;
	}

	public ActionClickListener( DrawerLayout target )
	{
		this.kind = 4;
		this.target = target;
	}

	public ActionClickListener( WalkthroughActivity target )
	{
		this.kind = 5;
		this.target = target;
	}

	public ActionClickListener( ErrorView.RetryListener target )
	{
		this.kind = 6;
		this.target = target;
	}

	public ActionClickListener( SearchView target )
	{
		this.kind = 7;
		this.target = target;
	}

	public ActionClickListener( ItemViewHolder target )
	{
		this.kind = 0;
		this.target = target;
	}

	public ActionClickListener( BaseFullScreenDialog target )
	{
		this.kind = 1;
		this.target = target;
	}

	public ActionClickListener( TrackListFragment target )
	{
		this.kind = 2;
		this.target = target;
	}

	public ActionClickListener( BottomPlayerFragment target )
	{
		this.kind = 3;
		this.target = target;
	}
}
