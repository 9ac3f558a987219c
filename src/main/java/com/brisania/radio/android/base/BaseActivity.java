package com.brisania.radio.android.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

/**
 * Base of the app's activities. BaseActivity_MembersInjector fills style and prefs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Style style;
    protected Prefs prefs;

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * Starts the activity and closes this one with every activity below it in the task.
     */
    public void startActivityFinishingAffinity(Class<?> activityClass) {
        startActivity(activityClass);
        finishAffinity();
    }
}
