package app.ui.common;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.l_2;

import c0.a_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stevenclift.scradio.R;

/**
 * Full-screen dialog whose toolbar, content layout and colours come from the DialogConfig that
 * subclasses supply.
 */
public abstract class BaseFullScreenDialog extends l_2 {

	public static final int DIALOG_STYLE;

	static {
		DIALOG_STYLE = 0;
	}

	public FrameLayout contentFrame;

	public Context context;

	public DialogConfig dialogConfig;

	public boolean isNightMode;

	public Toolbar toolbar;

	public abstract DialogConfig createConfig();

	@Override
	public View P( LayoutInflater inflater, ViewGroup container, Bundle savedState ) {
		View root = inflater.inflate(R.layout.dialog_fullscreen, container, false );
		this.toolbar = root.findViewById(R.id_2.toolbar );
		this.contentFrame = root.findViewById(R.id_2.baseChildContent );
		ProgressBar loadingBar = root.findViewById( R.id_2.mainLoadingBar );
		ImageView blurView = root.findViewById( R.id_2.baseBlurView );
		TabLayout tabLayout = root.findViewById( R.id_2.tabLayout );
		AppBarLayout appBar = root.findViewById( R.id_2.baseAppBar );
		// dialogConfig is built in O, which runs before P, so it is non-null here; the subclass
		// layout is inflated into the shared frame.
		this.contentFrame.addView(LayoutInflater.from(this.context).inflate(this.dialogConfig.layoutRes, (ViewGroup)null));
		this.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
		this.toolbar.getNavigationIcon().setTint(a_2.b(this.context, this.dialogConfig.titleColor));
		// The close icon dismisses the dialog through ActionClickListener kind 1.
		this.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
		this.toolbar.setBackgroundColor(a_2.b(this.context, this.dialogConfig.backgroundColor));
		this.toolbar.setTitle(this.dialogConfig.titleRes);
		this.toolbar.setTitleTextColor(a_2.b(this.context, this.dialogConfig.titleColor));
		return root;
	}

	@Override
	public void N( Context context ) {
		super.N( context );
		// context is kept from attach until S clears it; colour lookups in P and Y depend on it
		// being set.
		this.context = context;
		UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
		// Night mode is read once at attach, so a mode change after attach is not seen until the
		// next attach.
		this.isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
	}

	@Override
	public void O( Bundle savedState ) {
		super.O( savedState );
		this.dialogConfig = this.createConfig();
		if (c0_2.P(2)) {
			Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131820781");
		}
		// Style 0 with the full-screen theme; this runs in O so it is in place before the dialog
		// is created.
		this.q0 = 0;
		this.r0 = R.style.FullScreenDialogStyle;
	}

	@Override
	public void S() {
		super.S();
		this.context = null;
	}

	@Override
	public void Y() {
		super.Y();
		if (this.x0 != null && this.x0.getWindow() != null) {
			// -1 is MATCH_PARENT for both width and height, making the window fill the screen.
			this.x0.getWindow().setLayout(-1, -1);
			int color = a_2.b(this.context, this.dialogConfig.backgroundColor);
			this.x0.getWindow().setBackgroundDrawable(new ColorDrawable(color));
			if (!this.isNightMode) {
				if (Build.VERSION.SDK_INT >= 26) {
					this.x0.getWindow().setStatusBarColor(color);
					this.x0.getWindow().setNavigationBarColor(color);
					// 8208 combines the light status bar (8192) and light navigation bar (16)
					// flags, giving dark icons on the light background; API 26 is needed for the
					// navigation flag.
					this.x0.getWindow().getDecorView().setSystemUiVisibility(8208);
				} else if (Build.VERSION.SDK_INT >= 23) {
					this.x0.getWindow().setStatusBarColor(color);
					// API 23 to 25 supports only the light status bar flag (8192), so the
					// navigation bar colour is left unchanged.
					this.x0.getWindow().getDecorView().setSystemUiVisibility(8192);
				}
			} else {
				this.x0.getWindow().setNavigationBarColor(color);
			}

		}
	}

	/**
	 * Creates the dialog reflectively, so the class needs an accessible no-argument constructor;
	 * it shows it at once under the tag "terms" and returns null if creation fails.
	 */
	public static <A extends BaseFullScreenDialog> A newInstance( Class<A> dialogClass, c0_2 fragmentManager ) {
		try {
			BaseFullScreenDialog dialog = (BaseFullScreenDialog)dialogClass.newInstance();
			dialog.z0( fragmentManager, "terms" );
			return dialogClass.cast( dialog );
		} catch (IllegalAccessException | InstantiationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static class DialogConfig {

		public final int backgroundColor;

		public final int layoutRes;

		public final int titleColor;

		public final int titleRes;

		/**
		 * The marker argument is not stored; only the four resource values are kept.
		 */
		public DialogConfig( int titleColor, int backgroundColor, int layoutRes, int titleRes, DialogConfigMarker marker ) {
			this.titleColor = titleColor;
			this.backgroundColor = backgroundColor;
			this.layoutRes = layoutRes;
			this.titleRes = titleRes;
		}
	}
}
