/*
 * Runs one of many unrelated tasks, chosen by kind. target and payload are cast to whatever types
 * that branch expects, so a kind paired with the wrong objects fails with ClassCastException. Each
 * branch casts its own objects, works only on them and the statics it names, then returns. Any
 * kind that no case matches runs the default branch.
 */
package app.task2;

import a6.b2_2;
import a6.e0_2;
import a6.g0_2;
import a6.h0_2;
import a6.k0_2;
import a6.k2_2;
import a6.l2_2;
import a6.n0_2;
import a6.r0_2;
import a6.w2_2;
import a6.y2_2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import app.media.k_2;

import bi.j_2;

import c6.o0_2;

import com.facebook.appevents.m_2;
import com.facebook.internal.u;
import com.facebook.internal.v_2;
import com.facebook.internal.y_2;
import com.facebook.t_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import e7.s_2;

import favorites.FavoriteItem;
import favorites.FavoriteManager;

import f6.i_2;

import app.tasks.w0_2;

import h6.q_2;

import i2.n_2;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.entity.Event;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.c2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import ma.p_2;
import ma.r_2;

import org.json.JSONObject;

import w7.d0_2;

public final class TaskRunnable implements Runnable {

    public final Object payload;
    public final Object target;
    public final int kind;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same as the other constructor except that the payload comes before the target, and the
     * target must be a String.
     */
    public TaskRunnable(int kind, Object payload, String target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Dispatches to the task selected by kind.
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String applicationId = (String) target;
                com.facebook.appevents.e_2 event = (com.facebook.appevents.e_2) payload;
                // The outer block runs only when d5.a_2.b(c_2.class) is false. Any throwable is
                // passed to d5.a_2.a with c_2.class. The inner call is guarded the same way with
                // h_2.class.
                if (!d5.a_2.b(c_2.class)) {
                    try {
                        // Each argument is passed to oc.a_2.q with its "$name" label before it is
                        // used.
                        oc.a_2.q(applicationId, "$applicationId");
                        oc.a_2.q(event, "$event");
                        h_2 service = h_2.a;
                        List list = t4.d_2.u(event);
                        if (!d5.a_2.b(h_2.class)) {
                            try {
                                h_2.a.z0(e_2.CUSTOM_APP_EVENTS, applicationId, list);
                                return;
                            } catch (Throwable e) {
                                d5.a_2.a(h_2.class, e);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        d5.a_2.a(c_2.class, e);
                    }
                }
                return;
            }
            case 1: {
                m_2 client = (m_2) target;
                y_2 settings = y_2.a;
                client.getClass();
                u internal = u.a;
                com.facebook.internal.r_2 aam = com.facebook.internal.r_2.AAM;
                t_2 aamCallback = new t_2(2);
                // Registers six callbacks in the same way, pairing each r_2 constant with a t_2
                // built from codes 2 to 7 in order.
                v_2.c(new com.facebook.internal.t_2(aamCallback, aam));
                com.facebook.internal.r_2 restrictiveDataFiltering = com.facebook.internal.r_2.RestrictiveDataFiltering;
                t_2 restrictiveDataFilteringCallback = new t_2(3);
                v_2.c(new com.facebook.internal.t_2(restrictiveDataFilteringCallback, restrictiveDataFiltering));
                com.facebook.internal.r_2 privacyProtection = com.facebook.internal.r_2.PrivacyProtection;
                t_2 privacyProtectionCallback = new t_2(4);
                v_2.c(new com.facebook.internal.t_2(privacyProtectionCallback, privacyProtection));
                com.facebook.internal.r_2 eventDeactivation = com.facebook.internal.r_2.EventDeactivation;
                t_2 eventDeactivationCallback = new t_2(5);
                v_2.c(new com.facebook.internal.t_2(eventDeactivationCallback, eventDeactivation));
                com.facebook.internal.r_2 iapLogging = com.facebook.internal.r_2.IapLogging;
                t_2 iapLoggingCallback = new t_2(6);
                v_2.c(new com.facebook.internal.t_2(iapLoggingCallback, iapLogging));
                com.facebook.internal.r_2 cloudBridge = com.facebook.internal.r_2.CloudBridge;
                t_2 cloudBridgeCallback = new t_2(7);
                v_2.c(new com.facebook.internal.t_2(cloudBridgeCallback, cloudBridge));
                return;
            }
            case 2: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                int id = JobInfoSchedulerService.a;
                // Passing false means the job is reported finished and no reschedule is requested.
                service.jobFinished(params, false);
                return;
            }
            case 3: {
                h0_2 player = (h0_2) target;
                k0_2 info = (k0_2) payload;
                // Counts down the updates still pending. Example: with G at 2, an info with c = 1
                // leaves 1 and nothing else runs. A second info with c = 1 reaches 0 and applies
                // the batch.
                int pending = player.G -= info.c;
                if (info.d) {
                    player.H = info.e;
                    player.I = true;
                }
                if (info.f) {
                    player.J = info.g;
                }
                if (pending == 0) {
                    y2_2 timeline = info.b.a;
                    // Resets c0 to -1 and d0 to 0 only when the previous b0.a.p() is false and the
                    // new timeline's p() is true.
                    if (!player.b0.a.p() && timeline.p()) {
                        player.c0 = -1;
                        player.d0 = 0L;
                    }
                    if (!timeline.p()) {
                        List list = Arrays.asList(((l2_2) timeline).h);
                        // The list must have as many elements as player.o, because the elements
                        // are assigned to player.o's entries by index.
                        dh.v_2.r(list.size() == player.o.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((g0_2) player.o.get(index)).b = (y2_2) list.get(index);
                        }
                    }
                    boolean positionDiscontinuity = true;
                    long discontinuityPosition = -9223372036854775807L;
                    if (player.I) {
                        // No discontinuity is reported when info.b's b and d match player.b0's b
                        // and r.
                        if (info.b.b.equals(player.b0.b) && info.b.d == player.b0.r) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !info.b.b.a()) {
                                b2_2 period = info.b;
                                s_2 mediaSource = period.b;
                                long position = period.d;
                                Object uid = mediaSource.a;
                                w2_2 periodHolder = player.n;
                                timeline.g(uid, periodHolder);
                                // timeline.g fills periodHolder for uid, and its e field offsets
                                // the position. Example: d = 1000 and e = 500 give 1500.
                                discontinuityPosition = position + periodHolder.e;
                            } else {
                                discontinuityPosition = info.b.d;
                            }
                        }
                    } else {
                        discontinuityPosition = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    player.I = false;
                    player.I(info.b, 1, player.J, false, positionDiscontinuity, player.H, discontinuityPosition, -1);
                    return;
                }
                return;
            }
            case 4: {
                n0_2 player = (n0_2) target;
                k2_2 message = (k2_2) payload;
                player.getClass();
                try {
                    // An a6.p_2 is logged and then rethrown unchecked, so it leaves run() instead
                    // of being swallowed.
                    n0_2.d(message);
                    return;
                } catch (a6.p_2 e) {
                    w7.n_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                j_2 holder = (j_2) payload;
                String message = (String) target;
                e0_2 listener = (e0_2) holder.c;
                int id = d0_2.a;
                b6.t_2 dispatcher = (b6.t_2) listener.a.q;
                b6.b_2 event = dispatcher.r();
                // Takes an event from dispatcher.r() and hands it to s with code 1012, together
                // with a b6.p_2 built from the event, the message and flag 1. Cases 11 and 13
                // follow this pattern with 1019 and 1030.
                dispatcher.s(event, 1012, new b6.p_2(event, message, 1));
                return;
            }
            case 6: {
                AudioTrack track = (AudioTrack) target;
                w0_2 callback = (w0_2) payload;
                Object lock = o0_2.d0;
                // Whether flush or release succeeds or throws, callback.e() runs and o0_2.f0 is
                // decremented under the o0_2.d0 lock. Example: with f0 at 2, the first release
                // leaves 1. The second reaches 0, shuts e0 down and clears it. A throwable is
                // rethrown only after this cleanup.
                try {
                    track.flush();
                    track.release();
                } catch (Throwable t) {
                    callback.e();
                    synchronized (o0_2.d0) {
                        if (--o0_2.f0 == 0) {
                            o0_2.e0.shutdown();
                            o0_2.e0 = null;
                        }
                    }
                    throw t;
                }
                callback.e();
                synchronized (o0_2.d0) {
                    if (--o0_2.f0 == 0) {
                        o0_2.e0.shutdown();
                        o0_2.e0 = null;
                    }
                    return;
                }
            }
            case 7: {
                f6.h_2 holder = (f6.h_2) target;
                r0_2 request = (r0_2) payload;
                i_2 manager = holder.d;
                // Does nothing when manager.o is 0 or holder.c is true.
                if (manager.o != 0 && !holder.c) {
                    Looper looper = manager.s;
                    // getClass on a null looper throws NullPointerException before manager.a is
                    // called.
                    looper.getClass();
                    holder.b = manager.a(looper, holder.a, request, false);
                    // The holder is added to manager.m only after b has been assigned.
                    manager.m.add(holder);
                    return;
                }
                return;
            }
            case 8: {
                e7.g0_2 player = (e7.g0_2) target;
                h6.v_2 timeline = (h6.v_2) payload;
                // y takes the new timeline only when r is null; otherwise it takes a q_2 built
                // from the same large negative constant.
                player.y = player.r == null ? timeline : new q_2(-9223372036854775807L);
                player.z = timeline.h();
                boolean isLive = false;
                // A is true only when F is false and timeline.h() equals that constant. B becomes
                // 7 when A is true and 1 otherwise.
                if (!player.F && timeline.h() == -9223372036854775807L) {
                    isLive = true;
                }
                player.A = isLive;
                player.B = !isLive ? 1 : 7;
                player.g.s(player.z, timeline.d(), player.A);
                // s() runs only while v is false.
                if (!player.v) {
                    player.s();
                    return;
                }
                return;
            }
            case 9: {
                i7.b_2 source = (i7.b_2) target;
                Uri uri = (Uri) payload;
                // i is cleared before b(uri) runs.
                source.i = false;
                source.b(uri);
                return;
            }
            case 10: {
                w7.v_2 holder = (w7.v_2) target;
                ((u7.r_2) payload).a(holder.e());
                return;
            }
            case 11: {
                x7.t_2 holder = (x7.t_2) payload;
                String message = (String) target;
                holder.getClass();
                int id = d0_2.a;
                b6.t_2 dispatcher = (b6.t_2) ((e0_2) holder.b).a.q;
                b6.b_2 event = dispatcher.r();
                dispatcher.s(event, 1019, new b6.p_2(event, message, 0));
                return;
            }
            case 12: {
                x7.t_2 holder = (x7.t_2) target;
                x7.v_2 listener = (x7.v_2) payload;
                holder.getClass();
                int id = d0_2.a;
                h0_2 player = ((e0_2) holder.b).a;
                player.getClass();
                // Wraps the listener in a c0.h_2 with code 28 and posts it through player.l with
                // 25.
                c0.h_2 action = new c0.h_2(listener, 28);
                player.l.l(25, action);
                return;
            }
            case 13: {
                x7.t_2 holder = (x7.t_2) target;
                Exception exception = (Exception) payload;
                holder.getClass();
                int id = d0_2.a;
                b6.t_2 dispatcher = (b6.t_2) ((e0_2) holder.b).a.q;
                b6.b_2 event = dispatcher.r();
                dispatcher.s(event, 1030, new k_2(event, exception, 0));
                return;
            }
            case 14: {
                hb.c_2 value;
                r_2 holder = (r_2) target;
                value = (hb.c_2) payload;
                // b must still hold the r_2.d value; once a value has been provided, any further
                // call throws.
                if (holder.b != r_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    hb.a_2 pending;
                    // The pending object is swapped out and b is set under the lock, but pending.h
                    // runs after the lock is released.
                    synchronized (holder) {
                        pending = holder.a;
                        holder.a = null;
                        holder.b = value;
                    }
                    pending.h(value);
                    return;
                }
            }
            case 15: {
                p_2 holder = (p_2) target;
                hb.c_2 value = (hb.c_2) payload;
                synchronized (holder) {
                    // While b is null, values queue in a. Once b exists, each value's get() result
                    // is added to b directly.
                    if (holder.b == null) {
                        holder.a.add(value);
                    } else {
                        holder.b.add(value.get());
                    }
                    return;
                }
            }
            case 17: {
                na.a_2 config = (na.a_2) target;
                Runnable runnable = (Runnable) payload;
                // The priority and the StrictMode policy are set on the current thread before the
                // runnable runs, and they are not restored afterwards.
                android.os.Process.setThreadPriority(config.c);
                StrictMode.ThreadPolicy policy = config.d;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 18: {
                Callable callable = (Callable) target;
                h7.e_2 future = (h7.e_2) payload;
                try {
                    Object o = callable.call();
                    na.g_2 result = (na.g_2) future.b;
                    int tag = na.g_2.i;
                    result.getClass();
                    // A null result is replaced with s.h_2.g before h(result, null, value) is
                    // tried. s.h_2.d runs only when that call returns true.
                    Object value = o == null ? s.h_2.g : o;
                    while (s.h_2.f.h(result, null, value)) {
                        s.h_2.d(result);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception thrown by call() goes to future.m instead of leaving run().
                    future.m(e);
                }
                return;
            }
            case 19: {
                xa.c_2 sender = (xa.c_2) target;
                CountDownLatch latch = (CountDownLatch) payload;
                sender.getClass();
                try {
                    q5.n_2 transport = sender.h;
                    n5.c_2 priority = n5.c_2.HIGHEST;
                    if (transport instanceof q5.n_2) {
                        // Requests an event from transport.a at HIGHEST priority and passes it
                        // with 1 to q5.p_2.a().d.a.
                        q5.i_2 event = transport.a.c(priority);
                        q5.p_2.a().d.a(event, 1);
                    } else {
                        String tag = u9.o0_2.z("ForcedSender");
                        // Level 5 is Log.WARN, so the warning is written only when that tag allows
                        // warnings.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException e) {
                }
                // Because an SQLException is swallowed, the latch is still counted down and
                // waiting threads are released.
                latch.countDown();
                return;
            }
            case 20: {
                SQLiteOpenHelper helper = (FavoriteManager) target;
                List items = (List) payload;
                int limit = FavoriteManager.LIMIT;
                helper.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                int size = items.size();
                int index = 0;
                while (index < size) {
                    String id = ((FavoriteItem) items.get(index)).getId();
                    ContentValues values = new ContentValues();
                    // Positions count down from the list size. Example: three items get 3, 2 and
                    // 1, so the first item has the highest position.
                    values.put("position", Integer.valueOf(size - index));
                    // Runs one update per item, matching rows by id, and fetches the writable
                    // database on each pass.
                    helper.getWritableDatabase().update("favorites", values, "id =?", new String[]{id});
                    index++;
                }
                Log.d("a", "updatePositions: updating positions took " + (System.currentTimeMillis() - currentTimeMillis) + " millis for " + size + " items");
                return;
            }
            case 21: {
                n_2 analytics = (n_2) target;
                Event event = (Event) payload;
                // The whole record build and hand-off runs under the analytics lock.
                synchronized (analytics) {
                    try {
                        String context = ((AnalyticsConfig) analytics.b).getContext();
                        String s1 = UUID.randomUUID().toString();
                        long timestamp = event.getTimestamp();
                        String name = event.getName();
                        // Dimensions and metrics are each converted to JSONObject by a.a_2.b. The
                        // record also gets a fresh random UUID and the context from the config.
                        JSONObject object = a.a_2.b(event.getDimensions());
                        JSONObject object1 = a.a_2.b(event.getMetrics());
                        n2.a_2 record = new n2.a_2(s1, timestamp, context, name, object, object1);
                        // When f(record) returns true, b is called with the configured batch size.
                        // Otherwise the record is wrapped in a one-item list and passed to d.
                        if (analytics.f(record)) {
                            analytics.b(((AnalyticsConfig) analytics.b).getEventBatchSize());
                        } else {
                            ArrayList list = new ArrayList<>();
                            list.add(record);
                            analytics.d(list);
                        }
                        return;
                    } catch (Throwable e) {
                        // Any throwable ends the task silently, so a failed event is dropped
                        // without a log entry.
                        return;
                    }
                }
            }
            case 22:
                ((io.sentry.y_2) target).c(((io.sentry.k2_2) payload).getFlushTimeoutMillis());
                return;
            case 23:
                ((io.sentry.android.core.q_2) target).g((io.sentry.y_2) payload);
                return;
            default: {
                w5.h_2 sender = (w5.h_2) target;
                io.sentry.k2_2 options = (SentryAndroidOptions) payload;
                try {
                    sender.a();
                } catch (Throwable e) {
                    // A failure is logged at ERROR through the options' logger and is not
                    // rethrown.
                    options.getLogger().i(c2_2.ERROR, "Failed trying to send cached events.", e);
                }
                return;
            }
        }
    }
}
