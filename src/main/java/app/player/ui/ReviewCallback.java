/*
 * One callback class serves two roles, chosen by kind. Kind 0 is attached to the in-app review
 * request task, and its b() either starts the review dialog activity or falls back to the store
 * listing. Kinds 1 to 6 are used through a(), which, given a listener object, calls the method
 * matching the event the constructor recorded. As in DispatchRunnable, the constructor's kind
 * decides how target and argument are cast, so the two must stay in step.
 */
package app.player.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import y4.t0_2;
import y4.u0_2;
import y4.v0_2;

public final class ReviewCallback implements r9.a_2, t6.o_2.a_2 {
    /**
     * Typed Object; each switch case casts target and argument back to the types its constructor
     * accepted.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Each constructor fixes a kind from 0 to 6 according to its parameter types. Kinds 2 to 6 all
     * take a z4.q_2.a_2 as target.
     */
    public ReviewCallback(z4.q_2.a_2 eventTime, s5.a_2 counters) {
        this.kind = 2;
        this.target = eventTime;
        this.argument = counters;
    }

    public ReviewCallback(NavigationItemListener navigationItemListener, o9.d_2 reviewManager) {
        this.kind = 0;
        this.target = navigationItemListener;
        this.argument = reviewManager;
    }

    public ReviewCallback(t0_2 playbackInfo, q6.l_2 selections) {
        this.kind = 1;
        this.target = playbackInfo;
        this.argument = selections;
    }

    public ReviewCallback(z4.q_2.a_2 eventTime, c5.d_2 counters) {
        this.kind = 6;
        this.target = eventTime;
        this.argument = counters;
    }

    public ReviewCallback(z4.q_2.a_2 eventTime, u0_2 parameters) {
        this.kind = 5;
        this.target = eventTime;
        this.argument = parameters;
    }

    public ReviewCallback(z4.q_2.a_2 eventTime, Exception exc) {
        this.kind = 3;
        this.target = eventTime;
        this.argument = exc;
    }

    public ReviewCallback(z4.q_2.a_2 eventTime, String str) {
        this.kind = 4;
        this.target = eventTime;
        this.argument = str;
    }

    @Override
    public void a(Object obj) {
        // Only the kind 1 branch passes values on to the listener: the h field of the playback
        // info and the selections. The other branches call a listener method with no arguments.
        switch (this.kind) {
            case 1: {
                t0_2 playbackInfo = (t0_2) this.target;
                q6.l_2 selections = (q6.l_2) this.argument;
                ((v0_2.c_2) obj).o(playbackInfo.h, selections);
                break;
            }
            case 2: {
                z4.q_2.a_2 eventTime = (z4.q_2.a_2) this.target;
                s5.a_2 counters = (s5.a_2) this.argument;
                ((z4.q_2) obj).Y();
                break;
            }
            case 3: {
                z4.q_2.a_2 eventTime = (z4.q_2.a_2) this.target;
                Exception exc = (Exception) this.argument;
                ((z4.q_2) obj).u();
                break;
            }
            case 4: {
                z4.q_2.a_2 eventTime = (z4.q_2.a_2) this.target;
                String str = (String) this.argument;
                ((z4.q_2) obj).q();
                break;
            }
            case 5: {
                z4.q_2.a_2 eventTime = (z4.q_2.a_2) this.target;
                u0_2 parameters = (u0_2) this.argument;
                ((z4.q_2) obj).h();
                break;
            }
            // Serves kind 6 and makes two calls on the listener, w and then l, in that order.
            default: {
                z4.q_2.a_2 eventTime = (z4.q_2.a_2) this.target;
                c5.d_2 counters = (c5.d_2) this.argument;
                z4.q_2 listener = (z4.q_2) obj;
                listener.w();
                listener.l();
                break;
            }
        }
    }

    /**
     * The casts here assume the kind 0 constructor, which takes the navigation listener and the
     * review manager.
     */
    @Override
    public void b(r9.k_2 task) {
        NavigationItemListener navigationItemListener = (NavigationItemListener) this.target;
        o9.d_2 reviewManager = (o9.d_2) this.argument;
        Objects.requireNonNull(navigationItemListener);
        // When task.b() is false, the code skips to the end, logs a failed review flow and opens
        // the store listing instead.
        if (task.b()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.a();
            Activity activity = navigationItemListener.activity;
            Objects.requireNonNull(reviewManager);
            // If reviewInfo.b() is true, no activity is started: a fresh r9.k_2 receives d(null)
            // and the method returns.
            if (reviewInfo.b()) {
                new r9.k_2<>().d((Object) null);
                return;
            }
            // Starts the Play Core dialog wrapper with the confirmation intent, the decor view's
            // current system UI visibility, and a result receiver built from reviewManager.b and a
            // new task source.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            r9.h_2 taskSource = new r9.h_2<>();
            intent.putExtra("result_receiver", new o9.c_2(reviewManager.b, taskSource));
            activity.startActivity(intent);
            return;
        }
        Log.e("o", "openRateApp: Failed to get review flow");
        // Fallback VIEW intent for the store listing. If no app can open it, the failure is only
        // logged.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.player"));
        try {
            navigationItemListener.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("o", "openPlayStore: failed to open play store because " + e.getLocalizedMessage());
        }
    }
}
