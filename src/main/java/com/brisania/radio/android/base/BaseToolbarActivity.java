/*
 * Wraps subclass content in a shared toolbar layout: onCreate inflates the base layout and makes
 * its toolbar the action bar, and setContentView(View) then places the subclass view inside it.
 * Subclasses must call super.onCreate before setContentView, because baseBinding is null until
 * then.
 */
package com.brisania.radio.android.base;

import android.os.Bundle;
import android.view.View;

import com.brisania.radio.android.databinding.ActivityBaseToolbarBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Activity with a toolbar whose up arrow goes back. Content set by subclasses goes below the
 * toolbar.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
    private ActivityBaseToolbarBinding baseBinding;
    protected AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        // This must call super; the overridden setContentView would instead try to put the root
        // inside its own child container.
        super.setContentView(baseBinding.getRoot());
        appBarLayout = baseBinding.baseAppBar;
        setSupportActionBar(baseBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setContentView(View view) {
        // Clearing first means a second call replaces the content instead of stacking views.
        baseBinding.baseChildContent.removeAllViews();
        baseBinding.baseChildContent.addView(view);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
