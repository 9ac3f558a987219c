/*
 * Resets shared player state when the application starts and sets up the ad SDK only in the main
 * process. onCreate stores the singleton, clears the current radio and the play queue, then checks
 * which process it is running in.
 */
package com.brisania.radio.android;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.brisania.radio.android.player.PlayerQueue;
import com.brisania.radio.android.player.PlayerState;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class App extends Hilt_App {

    private static final String TAG = "App";

    private static App instance;

    /**
     * Compares this process's pid with each running process and returns true only for the one
     * whose name equals BuildConfig.APPLICATION_ID. If none matches it returns false, so other
     * processes skip ad setup.
     */
    private boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : manager.getRunningAppProcesses()) {
            String procName = procInfo.processName;
            if (procInfo.pid == pid && TextUtils.equals(procName, BuildConfig.APPLICATION_ID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PlayerState.getInstance(this)
                .setRadio(null);
        PlayerQueue.getInstance()
                .clear();
        if (isMainProcess()) {
            AdSettings.setDataProcessingOptions(new String[] {});
            AudienceNetworkAds.initialize(this);
        }
    }

    public static App getInstance() {
        return instance;
    }
}
