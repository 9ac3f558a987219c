/*
 * Packs one of several deferred actions into a Runnable. Each constructor records a kind, a target
 * and an argument, and run() switches on kind to cast them back and carry out the action. Kind 0
 * handles a navigation menu selection for MainActivity: it opens dialogs, share and email
 * choosers, the upgrade screen, the in-app review request or web pages. Kinds 1 to 4 hand an
 * exception, listener or value to a dispatcher. The kind set by each constructor must match the
 * casts in run(), or a ClassCastException results.
 */
package app.player.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import app.dialog.EditionDialog;
import app.help.HelpDialog;
import app.holder.Holder;
import app.ui.common.BaseFullScreenDialog;

import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.stevenclift.scradio.R;

import j7.t_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import t6.h0_2;

import u6.r_2;

public final class DispatchRunnable implements Runnable {
    /**
     * These fields are typed Object so that one class can carry every action; run() casts them
     * back according to kind.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Kind 1 pairs with the case in run() that passes the exception to the A method on the
     * dispatcher's b field.
     */
    public DispatchRunnable(a5.o_2.a_2 dispatcher, Exception exception) {
        this.kind = 1;
        this.target = dispatcher;
        this.argument = exception;
    }

    /**
     * Kind 2: run() calls M on the listener, passing the dispatcher's a and b fields.
     */
    public DispatchRunnable(e5.g_2.a_2 dispatcher, e5.g_2 listener) {
        this.kind = 2;
        this.target = dispatcher;
        this.argument = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NavigationItemListener navigationItemListener = (NavigationItemListener) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                Objects.requireNonNull(navigationItemListener);
                // Each recognised item id starts exactly one action, and an id matching none of
                // the branches does nothing.
                int itemId = menuItem.getItemId();
                if (itemId == R.id.itemChaneEdition) {
                    MainActivity mainActivity = navigationItemListener.activity;
                    Objects.requireNonNull(mainActivity);
                    // The edition dialog reports the chosen edition through LayoutModeSubscriber.
                    // That callback detaches and reattaches the tab mediator, then posts an
                    // EditionChangeEvent.
                    EditionDialog editionDialog = new EditionDialog(mainActivity, mainActivity.editionRepository, mainActivity.preferences);
                    editionDialog.onEditionSelected = Holder.of(new LayoutModeSubscriber(mainActivity));
                    editionDialog.show();
                } else if (itemId == R.id.itemShare) {
                    // Builds a plain-text SEND intent carrying the share_text string and hands it
                    // straight to startActivity, without a chooser.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", navigationItemListener.activity.getString(R.string.share_text));
                    intent.setType("text/plain");
                    navigationItemListener.activity.startActivity(intent);
                } else if (itemId == R.id.itemComments) {
                    try {
                        MainActivity mainActivity = navigationItemListener.activity;
                        Objects.requireNonNull(mainActivity);
                        Intent action = new Intent().setAction("android.intent.action.SEND");
                        // The calling package goes under both the androidx and the support-library
                        // extra keys, so receivers that read either key find it.
                        action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                        action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                        action.addFlags(524288);
                        // Walk the wrapper chain to find the hosting activity
                        Context context = mainActivity;
                        Activity callingActivity;
                        // Stops at the first Activity, or yields null once a context is not a
                        // ContextWrapper. Since MainActivity is itself an Activity, the first
                        // iteration already matches.
                        while (true) {
                            if (!(context instanceof ContextWrapper)) {
                                callingActivity = null;
                                break;
                            }
                            if (context instanceof Activity) {
                                callingActivity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (callingActivity != null) {
                            ComponentName componentName = callingActivity.getComponentName();
                            action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                            action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                        }
                        action.setType("message/rfc822");
                        // Merges the recipients: the list entries come first, followed by any
                        // addresses already present in EXTRA_EMAIL. With no existing extra, the
                        // size is 0 + 1, giving a one-element array.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add("comments@broadcaster.example");
                        action.putExtra("android.intent.extra.SUBJECT", navigationItemListener.activity.getString(R.string.comment_mail_subject));
                        String string = navigationItemListener.activity.getString(R.string.comments);
                        String[] stringArrayExtra = action.getStringArrayExtra("android.intent.extra.EMAIL");
                        String[] strArr = new String[((stringArrayExtra != null ? stringArrayExtra.length : 0) + arrayList.size())];
                        arrayList.toArray(strArr);
                        if (stringArrayExtra != null) {
                            System.arraycopy(stringArrayExtra, 0, strArr, arrayList.size(), stringArrayExtra.length);
                        }
                        action.putExtra("android.intent.extra.EMAIL", strArr);
                        action.setAction("android.intent.action.SEND");
                        // Removes any stream attachment and clip data and clears bit 0 of the
                        // flags before the chooser is built.
                        action.removeExtra("android.intent.extra.STREAM");
                        action.setClipData(null);
                        action.setFlags(action.getFlags() & -2);
                        // The chooser is titled with the comments string. If no activity can
                        // handle the intent, the catch below only logs the failure.
                        mainActivity.startActivity(Intent.createChooser(action, string));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Log.e("o", "openCommentsIntent: No email app found. Shame!");
                        return;
                    }
                } else if (itemId == R.id.itemPro) {
                    MainActivity mainActivity = navigationItemListener.activity;
                    Objects.requireNonNull(mainActivity);
                    mainActivity.startActivity(new Intent(mainActivity, EarnRewardActivity.class));
                } else if (itemId == R.id.itemRate) {
                    // Prefers the application context for the review manager and falls back to the
                    // activity if getApplicationContext returns null.
                    Context rateContext = navigationItemListener.activity;
                    Context applicationContext = rateContext.getApplicationContext();
                    if (applicationContext != null) {
                        rateContext = applicationContext;
                    }
                    o9.d_2 reviewManager = new o9.d_2(new o9.h_2(rateContext));
                    o9.h_2 reviewService = reviewManager.a;
                    t_2 logger = o9.h_2.c;
                    logger.d("requestInAppReview (%s)", reviewService.b);
                    r9.k_2 task;
                    // When reviewService.a is null, no request is issued; instead an r9.k_2 is
                    // built around a j9.a_2 error. The same ReviewCallback is attached in both
                    // branches.
                    if (reviewService.a == null) {
                        logger.b("Play Store app is either not installed or not the official version");
                        j9.a_2 error = new j9.a_2(-1, 1);
                        task = new r9.k_2<>();
                        task.c(error);
                    } else {
                        r9.h_2 taskSource = new r9.h_2<>();
                        reviewService.a.b(new o9.f_2(reviewService, taskSource, taskSource), taskSource);
                        task = taskSource.a;
                    }
                    // ReviewCallback kind 0 receives the task. When task.b() is true it starts the
                    // review dialog activity; otherwise it logs and opens the store listing.
                    ReviewCallback reviewCallback = new ReviewCallback(navigationItemListener, reviewManager);
                    Objects.requireNonNull(task);
                    Executor executor = r9.e_2.a;
                    task.b.c(new r9.f_2<>(executor, reviewCallback));
                    task.e();
                } else if (itemId == R.id.itemWebsite) {
                    // Each web item maps to a fixed URL that is passed to the listener's openUrl.
                    navigationItemListener.openUrl("http://broadcaster.example/?app");
                } else if (itemId == R.id.itemNewsLater) {
                    navigationItemListener.openUrl("http://broadcaster.example/e-news?app");
                } else if (itemId == R.id.itemSchedule) {
                    navigationItemListener.openUrl("http://broadcaster.example/schedules/?app");
                } else if (itemId == R.id.itemHelp) {
                    BaseFullScreenDialog.newInstance(HelpDialog.class, navigationItemListener.activity.getSupportFragmentManager());
                } else if (itemId == R.id.itemTvNews) {
                    navigationItemListener.openUrl("http://video.example");
                }
                break;
            case 1: {
                a5.o_2.a_2 dispatcher = (a5.o_2.a_2) this.target;
                Exception exception = (Exception) this.argument;
                int i = h0_2.a;
                dispatcher.b.A(exception);
                break;
            }
            case 2: {
                e5.g_2.a_2 dispatcher = (e5.g_2.a_2) this.target;
                ((e5.g_2) this.argument).M(dispatcher.a, dispatcher.b);
                break;
            }
            case 3: {
                // Kinds 3 and 4 share the u6.q_2.a_2 dispatcher type. They differ only in the
                // argument type and in which method is called on the dispatcher's b field.
                u6.q_2.a_2 dispatcher = (u6.q_2.a_2) this.target;
                r_2 value = (r_2) this.argument;
                int i = h0_2.a;
                dispatcher.b.a(value);
                break;
            }
            // Only kind 4 reaches default, because the constructors set no kinds other than 0 to
            // 4.
            default: {
                u6.q_2.a_2 dispatcher = (u6.q_2.a_2) this.target;
                c5.d_2 counters = (c5.d_2) this.argument;
                int i = h0_2.a;
                dispatcher.b.L(counters);
                break;
            }
        }
    }

    /**
     * Kind 0: the menu item selection handled by the first branch of run().
     */
    public DispatchRunnable(NavigationItemListener navigationItemListener, MenuItem menuItem) {
        this.kind = 0;
        this.target = navigationItemListener;
        this.argument = menuItem;
    }

    /**
     * Kind 4: the counters are passed to L on the dispatcher's b field.
     */
    public DispatchRunnable(u6.q_2.a_2 dispatcher, c5.d_2 counters) {
        this.kind = 4;
        this.target = dispatcher;
        this.argument = counters;
    }

    /**
     * Kind 3: the value is passed to a on the dispatcher's b field.
     */
    public DispatchRunnable(u6.q_2.a_2 dispatcher, r_2 value) {
        this.kind = 3;
        this.target = dispatcher;
        this.argument = value;
    }
}
