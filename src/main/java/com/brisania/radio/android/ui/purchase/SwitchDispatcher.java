/*
 * Packs many unrelated single-method callbacks into one class. Each method casts target to the
 * type it needs; j, d and b branch on kind, c, onClick and invoke use kind as a value, and the
 * rest ignore it. Both fields are final, and the creator must pair kind and target with the
 * callback that will run, or the cast throws ClassCastException.
 */
package com.brisania.radio.android.ui.purchase;

import a6.g2_2;
import a6.h0_2;
import a6.i1_2;
import a6.r0_2;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;

import com.brisania.radio.android.base.BaseViewHolder;
import com.google.android.material.sidesheet.SideSheetBehavior;

import e0.m_2;

import h6.r_2;

import io.sentry.c2_2;
import io.sentry.e0_2;
import io.sentry.j1_2;
import io.sentry.k1_2;
import io.sentry.o_2;
import io.sentry.z_2;

import java.io.File;
import java.lang.ref.Reference;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import n0.e1_2;
import n0.m0_2;

import o0.v_2;

import o8.g_2;

import sa.w_2;

import t6.n_2;
import t6.x_2;
import t6.y_2;

import w7.d0_2;
import w7.k_2;

import x7.q_2;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} holds the captured object.
 */
public final class SwitchDispatcher implements BaseViewHolder.OnItemClick, k_2, v_2, h6.c_2, x_2, o0.d_2, hb.a_2, o8.a_2, io.sentry.util.a_2, k1_2 {
    public final Object target;
    public final int kind;

    public SwitchDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object j(g_2 task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 7 handles a finished task: on success it logs, deletes the report file and
            // returns Boolean true, even if the delete fails; on failure it logs the task's
            // throwable as a warning and returns false.
            case 7: {
                boolean enqueued;
                if (task.d()) {
                    sa.a_2 report = (sa.a_2) task.c();
                    t4.n_2 logger = t4.n_2.j;
                    logger.s("Crashlytics report successfully enqueued to DataTransport: " + report.b);
                    File reportFile = report.c;
                    if (reportFile.delete()) {
                        logger.s("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.F("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.b());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                // Any other kind releases one count of target's latch and returns null.
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService executor = w_2.a;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public long f(long value) {
        r_2 source = (r_2) this.target;
        // value times source.e is divided by one million before d0_2.j receives it, with bounds 0
        // and source.j minus one; value 2,000,000 with e at 44,100 gives 88,200.
        return d0_2.j(value * source.e / 1000000L, 0L, source.j - 1L);
    }

    @Override
    public void h(hb.c_2 provider) {
        pa.b_2 component = (pa.b_2) this.target;
        // Level 3 is Log.DEBUG, so this logs only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        pa.a_2 nativeComponent = (pa.a_2) provider.get();
        component.b.set(nativeComponent);
    }

    @Override
    public int a(Object o) {
        r0_2 source = (r0_2) this.target;
        n_2 candidate = (n_2) o;
        Pattern pattern = y_2.a;
        String sourceType = source.l;
        String candidateType = candidate.b;
        // Returns 1 only if candidate.b equals source.l or y_2.b(source) and candidate.c(source,
        // false) is true, else 0; c is skipped when the type check fails.
        return (!candidateType.equals(sourceType) && !candidateType.equals(y_2.b(source)) ? 0 : 1) != 0
                && candidate.c(source, false) ? 1 : 0;
    }

    @Override
    public boolean c(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        int state = this.kind;
        // Here kind is the requested state; values 1 and 2 throw, naming DRAGGING or SETTLING in
        // the message.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(a5.a_2.q(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }
        Reference viewReference = behavior.o;
        if (viewReference != null && viewReference.get() != null) {
            View sheet = (View) behavior.o.get();
            m_2 settleTask = new m_2(behavior, state, 2);
            ViewParent parent = sheet.getParent();
            int postNeeded;
            // The built task is posted only when the parent has a layout pending and m0_2.b(sheet)
            // is true; otherwise it runs at once, and without a live view behavior.s(state) is
            // called instead.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap viewMap = e1_2.a;
                if (m0_2.b(sheet)) {
                    postNeeded = 1;
                } else {
                    postNeeded = 0;
                }
            } else {
                postNeeded = 0;
            }
            if (postNeeded != 0) {
                sheet.post(settleTask);
            } else {
                settleTask.run();
            }
        } else {
            behavior.s(state);
        }
        return true;
    }

    @Override
    public void d(j1_2 scope) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 10 writes scope.b under scope.n's lock; kind 11 copies scope.d into target's
            // AtomicReference.
            case 10: {
                e0_2 value = (e0_2) target;
                synchronized (scope.n) {
                    scope.b = value;
                    return;
                }
            }
            case 11:
                ((AtomicReference) target).set(scope.d);
                return;
            default: {
                io.sentry.android.core.internal.gestures.d_2 listener = (io.sentry.android.core.internal.gestures.d_2) target;
                // Other kinds give scope.d a new object built from the constant 27, the listener
                // and the scope.
                scope.d(new com.appodeal.ads.adapters.meta.a_2(27, listener, scope));
                return;
            }
        }
    }

    public void b(Class type, Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13: {
                io.sentry.transport.b_2 sendTask = (io.sentry.transport.b_2) target;
                // Kind 13 ignores type and value and records a NETWORK_ERROR client report for
                // sendTask.b; other kinds pass all three to the static L.
                sendTask.a.e.c.getClientReportRecorder().b(io.sentry.clientreport.d_2.NETWORK_ERROR, sendTask.b);
                return;
            }
            default:
                com.bumptech.glide.c_2.L((z_2) target, type, value);
                return;
        }
    }

    @Override
    public void accept(Object o) {
        o_2 owner = (o_2) this.target;
        io.sentry.hints.b_2 hint = (io.sentry.hints.b_2) o;
        // Only a false result from hint.d() logs the timeout warning.
        if (!hint.d()) {
            c2_2 level = c2_2.WARNING;
            Object[] args = new Object[0];
            owner.e.l(level, "Timed out waiting for envelope submission.", args);
        }
    }

    @Override
    public void onClick(int i) {
        // The fixed kind travels with the clicked position, so listeners on one adapter can differ
        // only by kind.
        PurchaseAdapter.notifyPurchaseListener((PurchaseAdapter) this.target, this.kind, i);
    }

    public void e(Display display) {
        q_2 releaseHelper = (q_2) this.target;
        if (display != null) {
            // k is the frame period in nanoseconds, 1e9 over the refresh rate, and l is 80 percent
            // of it: 60 Hz gives 16,666,666 and 13,333,332; a null display sets both to one fixed
            // negative constant.
            releaseHelper.l = (releaseHelper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            w7.n_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            releaseHelper.k = -9223372036854775807L;
            releaseHelper.l = -9223372036854775807L;
        }
    }

    @Override
    public void invoke(Object o) {
        i1_2 mediaItem = (i1_2) this.target;
        g2_2 listener = (g2_2) o;
        int ignored = h0_2.e0;
        // kind is the second argument to onMediaItemTransition, so each instance reports one fixed
        // value for the captured media item.
        listener.onMediaItemTransition(mediaItem, kind);
    }
}
