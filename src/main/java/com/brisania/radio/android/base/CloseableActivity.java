package com.brisania.radio.android.base;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brisania.radio.android.R;

import lombok.Builder;

/**
 * Full-screen dialog whose toolbar, content layout and colours come from the Options that
 * subclasses supply.
 */
public abstract class CloseableActivity extends DialogFragment {

	public static final int DIALOG_STYLE;

	static {
		DIALOG_STYLE = 0;
	}

	public FrameLayout contentFrame;

	public Context context;

	public Options dialogConfig;

	public boolean isNightMode;

	public Toolbar toolbar;

	public abstract Options getOptions();

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedState ) {
		View root = inflater.inflate(R.layout.dialog_fullscreen, container, false );
		this.toolbar = root.findViewById(R.id.toolbar );
		this.contentFrame = root.findViewById(R.id.baseChildContent );
		ProgressBar loadingBar = root.findViewById( R.id.mainLoadingBar );
		ImageView blurView = root.findViewById( R.id.baseBlurView );
		TabLayout tabLayout = root.findViewById( R.id.tabLayout );
		AppBarLayout appBar = root.findViewById( R.id.baseAppBar );
		// dialogConfig is built in onCreate, which runs before onCreateView, so it is non-null here; the subclass
		// layout is inflated into the shared frame.
		this.contentFrame.addView(LayoutInflater.from(this.context).inflate(this.dialogConfig.layoutRes, (ViewGroup)null));
		this.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
		this.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(this.context, this.dialogConfig.titleColor));
		// The close icon dismisses the dialog.
		this.toolbar.setNavigationOnClickListener(v -> dismiss());
		this.toolbar.setBackgroundColor(ContextCompat.getColor(this.context, this.dialogConfig.backgroundColor));
		this.toolbar.setTitle(this.dialogConfig.titleRes);
		this.toolbar.setTitleTextColor(ContextCompat.getColor(this.context, this.dialogConfig.titleColor));
		return root;
	}

	@Override
	public void onAttach( Context context ) {
		super.onAttach( context );
		// context is kept from attach until onDetach clears it; colour lookups in onCreateView and onStart depend on it
		// being set.
		this.context = context;
		UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
		// Night mode is read once at attach, so a mode change after attach is not seen until the
		// next attach.
		this.isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
	}

	@Override
	public void onCreate( Bundle savedState ) {
		super.onCreate( savedState );
		this.dialogConfig = this.getOptions();
		if (FragmentManager.isLoggingEnabled(2)) {
			Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131820781");
		}
		// Style 0 with the full-screen theme; this runs in onCreate so it is in place before the dialog
		// is created.
		setStyle(0, R.style.FullScreenDialogStyle);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.context = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null) {
			// -1 is MATCH_PARENT for both width and height, making the window fill the screen.
			getDialog().getWindow().setLayout(-1, -1);
			int color = ContextCompat.getColor(this.context, this.dialogConfig.backgroundColor);
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(color));
			if (!this.isNightMode) {
				if (Build.VERSION.SDK_INT >= 26) {
					getDialog().getWindow().setStatusBarColor(color);
					getDialog().getWindow().setNavigationBarColor(color);
					// 8208 combines the light status bar (8192) and light navigation bar (16)
					// flags, giving dark icons on the light background; API 26 is needed for the
					// navigation flag.
					getDialog().getWindow().getDecorView().setSystemUiVisibility(8208);
				} else if (Build.VERSION.SDK_INT >= 23) {
					getDialog().getWindow().setStatusBarColor(color);
					// API 23 to 25 supports only the light status bar flag (8192), so the
					// navigation bar colour is left unchanged.
					getDialog().getWindow().getDecorView().setSystemUiVisibility(8192);
				}
			} else {
				getDialog().getWindow().setNavigationBarColor(color);
			}

		}
	}

	/**
	 * Creates the dialog reflectively, so the class needs an accessible no-argument constructor;
	 * it shows it at once under the tag "terms" and returns null if creation fails.
	 */
	public static <A extends CloseableActivity> A show( Class<A> dialogClass, FragmentManager fragmentManager ) {
		try {
			CloseableActivity dialog = (CloseableActivity)dialogClass.newInstance();
			dialog.show( fragmentManager, "terms" );
			return dialogClass.cast( dialog );
		} catch (IllegalAccessException | java.lang.InstantiationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static class Options {

		public final int backgroundColor;

		public final int layoutRes;

		public final int titleColor;

		public final int titleRes;

		/**
		 * The title and close icon take the secondary colour, the toolbar and window the primary one.
		 */
		@Builder
		public Options( int secondaryColor, int primaryColor, int layout, int title ) {
			this.titleColor = secondaryColor;
			this.backgroundColor = primaryColor;
			this.layoutRes = layout;
			this.titleRes = title;
		}
	}
}
