/*
 * Runs one of about thirty unrelated jobs when run() is called; the int mode, fixed at
 * construction, selects the switch branch. Both payload fields are typed Object, so each branch
 * casts target and arg to the types it expects, and a runnable built with the wrong pairing fails
 * with ClassCastException only when it runs. The two general constructors take the same three
 * values in opposite orders. The four specialised constructors fix the mode themselves (2, 20, 21
 * and 29) and fill the fields from their parameters. Branches that end in an exception propagate
 * it out of run() to whatever thread executes the runnable.
 */
package app.tasks2;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.an;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import feed.FeedCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks2.b3_2;
import app.tasks2.b_2;
import app.tasks2.c3_2;
import app.tasks2.e3_2;
import app.tasks2.e5_2;
import app.tasks2.e_2;
import app.tasks2.g3_2;
import app.tasks2.h4_2;
import app.tasks2.j5_2;
import app.tasks2.j_2;
import app.tasks2.k3_2;
import app.tasks2.l4_2;
import app.tasks2.p3_2;
import app.tasks2.q2;
import app.tasks2.v4_2;
import app.tasks2.w2_2;
import app.tasks2.w4_2;
import app.tasks2.y4_2;

/**
 * Runnable shared by many callers; {@code mode} selects the work done in {@link #run()}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Second operand of the selected branch; its runtime type depends entirely on mode, for
     * example a WebView in modes 20 and 21.
     */
    public final Object arg;
    public final int mode;
    public final Object target;

    /**
     * Takes mode first; the constructor further down takes arg first and mode last, so target and
     * arg are easy to swap by mistake.
     */
    public DispatchRunnable(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Modes 0 to 28 have their own case; every other value, including the 29 set by the bi.e_2
        // constructor, reaches the default branch.
        switch (this.mode) {
            case 0: {
                // Mode 0 pushes the current screen to the q2 service held in client.d, tagging the
                // call with the runtime context's package name.
                w4_2 client = (w4_2) this.target;
                q2 service = client.d;
                p3_2 runtime = (p3_2) client.a;
                // With no service connected, nothing is sent and no exception is raised; only a
                // message is logged through the w2_2 logger.
                if (service == null) {
                    w2_2 logger = runtime.i;
                    p3_2.j(logger);
                    logger.f.b("Failed to send current screen to service");
                } else {
                    try {
                        l4_2 screen = (l4_2) this.arg;
                        // A null screen is still sent, as 0L and two nulls, so the service hears
                        // that no screen is current.
                        if (screen == null) {
                            service.l1(0L, null, null, runtime.a.getPackageName());
                        } else {
                            service.l1(screen.c, screen.a, screen.b, runtime.a.getPackageName());
                        }
                        // client.A() runs only when l1 returned normally; a RemoteException skips
                        // it and is only logged.
                        client.A();
                    } catch (RemoteException e) {
                        w2_2 logger = ((p3_2) client.a).i;
                        p3_2.j(logger);
                        logger.f.c(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 1:
                // Mode 1 hands the ComponentName to the static w4_2.C together with the v4_2's c
                // field.
                w4_2.C(((v4_2) this.target).c, (ComponentName) this.arg);
                return;
            case 2: {
                // Mode 2, built by the (engine, runnable) constructor, queues the runnable on
                // engine.p and then calls engine.s(); the list is created lazily on the first add.
                j5_2 engine = (j5_2) this.arg;
                engine.e();
                Runnable task = (Runnable) this.target;
                engine.d().p();
                if (engine.p == null) {
                    engine.p = new ArrayList<>();
                }
                engine.p.add(task);
                engine.s();
                return;
            }
            case 3: {
                // Mode 3 builds the engine's components in a fixed order; each new component gets
                // its r() call before it is stored in its engine field.
                j5_2 engine = (j5_2) this.target;
                engine.d().p();
                engine.k = new g3_2(engine);
                j_2 database = new j_2(engine);
                database.r();
                engine.c = database;
                e_2 settings = engine.I();
                // The engine's k3_2 is passed through u7.o_2.m before it becomes the settings
                // source.
                k3_2 source = engine.a;
                u7.o_2.m(source);
                settings.c = source;
                y4_2 prefs = new y4_2(engine);
                prefs.r();
                engine.i = prefs;
                b_2 validator = new b_2(engine);
                validator.r();
                engine.f = validator;
                b3_2 uploadComponent = new b3_2(engine, 1);
                uploadComponent.r();
                engine.h = uploadComponent;
                e5_2 scheduler = new e5_2(engine);
                scheduler.r();
                engine.e = scheduler;
                engine.d = new c3_2(engine);
                // A mismatch between the q and r counters is only logged; initialisation continues
                // with whatever was built.
                if (engine.q != engine.r) {
                    w2_2 logger = engine.c();
                    Integer created = engine.q;
                    Integer expected = engine.r;
                    logger.f.d(created, "Not all upload components initialized", expected);
                }
                // The m flag is set only after every component field above has been assigned.
                engine.m = true;
                engine.d().p();
                j_2 current = engine.c;
                j5_2.G(current);
                current.Y();
                // The timestamp in prefs.g is written only while it still reads 0, so the first
                // run stores the current time and later runs keep that value.
                if (engine.i.g.a() == 0L) {
                    e3_2 timestamp = engine.i.g;
                    timestamp.b(System.currentTimeMillis());
                }
                engine.B();
                return;
            }
            case 4: {
                // Mode 4 installs an interceptor on the h4_2 taken from the service's a.p. Null
                // clears the field without any check, and passing the interceptor already
                // installed also skips the check.
                h4_2 events = ((AppMeasurementDynamiteService) this.target).a.p;
                p3_2.i(events);
                i2.l_2 interceptor = (i2.l_2) this.arg;
                events.p();
                events.q();
                if (interceptor != null) {
                    i2.l_2 current = events.d;
                    if (interceptor != current) {
                        u7.o_2.q("EventInterceptor already set.", current == null);
                    }
                }
                events.d = interceptor;
                return;
            }
            case 5:
                // Mode 5: when the o8.o_2 arg has its d flag set, target.d.h() is called and the
                // continuation c.j is never run.
                if (((o8.o_2) this.arg).d) {
                    ((o8.j_2) this.target).d.h();
                } else {
                    Object result;
                    try {
                        result = ((o8.j_2) this.target).c.j((o8.g_2) this.arg);
                    } catch (o8.e_2 e) {
                        // An o8.e_2 whose cause is an Exception is unwrapped, so d.f gets the
                        // cause; any other o8.e_2 is passed as is.
                        if (e.getCause() instanceof Exception) {
                            ((o8.j_2) this.target).d.f((Exception) e.getCause());
                            return;
                        }
                        ((o8.j_2) this.target).d.f(e);
                        return;
                    } catch (Exception e) {
                        ((o8.j_2) this.target).d.f(e);
                        return;
                    }
                    ((o8.j_2) this.target).d.g(result);
                }
                return;
            case 6: {
                // Mode 6 runs the continuation to get the next task, then chains it. A null result
                // fails the continuation with a NullPointerException instead of chaining.
                o8.j_2 continuation = (o8.j_2) this.target;
                o8.g_2 next;
                try {
                    next = (o8.g_2) continuation.c.j((o8.g_2) this.arg);
                } catch (o8.e_2 e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.d.f((Exception) e.getCause());
                        return;
                    }
                    continuation.d.f(e);
                    return;
                } catch (Exception e) {
                    continuation.d.f(e);
                    return;
                }
                if (next == null) {
                    continuation.a(new NullPointerException("Continuation returned null"));
                } else {
                    g.u0_2 executor = o8.i_2.b;
                    o8.o_2 nextTask = (o8.o_2) next;
                    // The continuation is registered on the next task three times, as o8.d_2,
                    // o8.c_2 and o8.b_2, each wrapped in an o8.k_2 on executor o8.i_2.b, and
                    // nextTask.j() is called after each registration.
                    nextTask.b.b(new o8.k_2(executor, (o8.d_2) continuation));
                    nextTask.j();
                    nextTask.b.b(new o8.k_2(executor, (o8.c_2) continuation));
                    nextTask.j();
                    nextTask.b.b(new o8.k_2(executor, (o8.b_2) continuation));
                    nextTask.j();
                }
                return;
            }
            case 7: {
                o8.k_2 wrapper = (o8.k_2) this.target;
                // Modes 7 and 8 read wrapper.d and call the listener while holding wrapper.c's
                // lock, so the callback itself runs under that lock; a null listener makes the run
                // a no-op.
                synchronized (wrapper.c) {
                    o8.c_2 failureListener = (o8.c_2) wrapper.d;
                    if (failureListener != null) {
                        // The task's exception goes through u7.o_2.m before the failure listener
                        // sees it.
                        Exception e = ((o8.g_2) this.arg).b();
                        u7.o_2.m(e);
                        failureListener.a(e);
                    }
                }
                return;
            }
            case 8: {
                o8.k_2 wrapper = (o8.k_2) this.target;
                synchronized (wrapper.c) {
                    o8.d_2 successListener = (o8.d_2) wrapper.d;
                    if (successListener != null) {
                        successListener.onSuccess(((o8.g_2) this.arg).c());
                    }
                }
                return;
            }
            case 9: {
                o8.k_2 wrapper = (o8.k_2) this.target;
                o8.o_2 next;
                try {
                    // Mode 9 is mode 6 with the continuation taken from wrapper.c as an o8.f_2 and
                    // fed the task's c() value. A CancellationException here goes to onCanceled
                    // rather than to a(e).
                    next = ((o8.f_2) wrapper.c).u(((o8.g_2) this.arg).c());
                } catch (o8.e_2 e) {
                    if (e.getCause() instanceof Exception) {
                        wrapper.a((Exception) e.getCause());
                        return;
                    }
                    wrapper.a(e);
                    return;
                } catch (CancellationException e) {
                    wrapper.onCanceled();
                    return;
                } catch (Exception e) {
                    wrapper.a(e);
                    return;
                }
                if (next == null) {
                    wrapper.a(new NullPointerException("Continuation returned null"));
                } else {
                    g.u0_2 executor = o8.i_2.b;
                    next.b.b(new o8.k_2(executor, (o8.d_2) wrapper));
                    next.j();
                    next.b.b(new o8.k_2(executor, (o8.c_2) wrapper));
                    next.j();
                    next.b.b(new o8.k_2(executor, (o8.b_2) wrapper));
                    next.j();
                }
                return;
            }
            case 10:
                // Mode 10 runs the Callable and stores its result through arg.g. An Exception goes
                // to f directly, and any other Throwable, such as an Error, is wrapped in a
                // RuntimeException so f always receives an Exception.
                try {
                    ((o8.o_2) this.arg).g(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((o8.o_2) this.arg).f(e);
                    return;
                } catch (Throwable t) {
                    ((o8.o_2) this.arg).f(new RuntimeException(t));
                    return;
                }
            case 11: {
                u9.m_2 manager = (u9.m_2) this.arg;
                Bundle bundle = (Bundle) this.target;
                u9.t0_2 stateStore = manager.g;
                // Mode 11 runs the extractor loop only when stateStore.c, given an i2.e_2 built
                // with 17, the store and the bundle, returns true.
                if ((Boolean) stateStore.c(new i2.e_2(17, stateStore, bundle))) {
                    u9.j0_2 extractor = manager.h;
                    x9.l_2 serviceProvider = extractor.h;
                    t2.o_2 log = u9.j0_2.k;
                    log.e("Run extractor loop", new Object[0]);
                    AtomicBoolean looping = extractor.j;
                    // compareAndSet lets only one loop run per extractor at a time; a concurrent
                    // caller logs and returns at once.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            u9.u0_2 task;
                            try {
                                task = extractor.i.a();
                            } catch (u9.i0_2 e) {
                                log.f("Error while getting next extraction task: %s", e.getMessage());
                                // Only a session id of 0 or more is reported to the provider's e
                                // and to extractor.a; in either case the task becomes null, which
                                // ends the loop.
                                int sessionId = e.a;
                                if (sessionId >= 0) {
                                    ((u9.v1_2) ((x9.m_2) serviceProvider).c()).e(sessionId);
                                    extractor.a(e, sessionId);
                                }
                                task = null;
                            }
                            if (task != null) {
                                try {
                                    // Tasks are routed by runtime type to one of six handlers, b
                                    // through g. An unknown type is only logged, and the loop
                                    // continues.
                                    if (task instanceof u9.c0_2) {
                                        extractor.b.a((u9.c0_2) task);
                                    } else if (task instanceof u9.o1_2) {
                                        extractor.c.a((u9.o1_2) task);
                                    } else if (task instanceof u9.a1_2) {
                                        extractor.d.a((u9.a1_2) task);
                                    } else if (task instanceof u9.c1_2) {
                                        extractor.e.a((u9.c1_2) task);
                                    } else if (task instanceof u9.h1_2) {
                                        extractor.f.a((u9.h1_2) task);
                                    } else if (task instanceof u9.j1_2) {
                                        extractor.g.a((u9.j1_2) task);
                                    } else {
                                        log.f("Unknown task type: %s", task.getClass().getName());
                                    }
                                } catch (Exception e) {
                                    // A handler failure is reported under task.a and the loop
                                    // moves on to the next task.
                                    log.f("Error during extraction task: %s", e.getMessage());
                                    ((u9.v1_2) ((x9.m_2) serviceProvider).c()).e(task.a);
                                    extractor.a(e, task.a);
                                }
                            } else {
                                // The flag is cleared only on this path, when no task is returned.
                                looping.set(false);
                                return;
                            }
                        }
                    } else {
                        log.i("runLoop already looping; return");
                        return;
                    }
                } else {
                    return;
                }
            }
            case 12: {
                y9.a_2 registry = (u9.m_2) this.arg;
                synchronized (registry) {
                    // Mode 12 iterates a copy of registry.d, made while holding the registry's
                    // lock.
                    Iterator it = new HashSet(registry.d).iterator();
                    if (it.hasNext()) {
                        a5.a_2.v(it.next());
                        throw null;
                    }
                }
                return;
            }
            case 13: {
                u9.w0_2 receiver = (u9.w0_2) this.arg;
                Intent intent = (Intent) this.target;
                receiver.b.a(intent);
                return;
            }
            case 14: {
                u9.d1_2 handler = (u9.d1_2) this.arg;
                u9.c1_2 task = (u9.c1_2) this.target;
                // Modes 14 and 15 pass name last to handler.a.a, after the task's c or d field and
                // the long value, which is not the order of the task's own fields.
                String name = (String) task.b;
                long value = task.d;
                handler.a.a(task.c, value, name);
                return;
            }
            case 15: {
                u9.k1_2 handler = (u9.k1_2) this.arg;
                u9.j1_2 task = (u9.j1_2) this.target;
                String name = (String) task.b;
                long value = task.e;
                handler.a.a(task.d, value, name);
                return;
            }
            case 16: {
                // Modes 16 to 18 use the same lock-and-null-check pattern on ca.g_2: mode 16
                // passes the whole ca.e_2, mode 17 passes its a(), and mode 18 passes its b() to
                // onSuccess.
                ca.g_2 wrapper = (ca.g_2) this.target;
                synchronized (wrapper.c) {
                    ca.a_2 listener = (ca.a_2) wrapper.d;
                    if (listener != null) {
                        listener.e((ca.e_2) this.arg);
                    }
                }
                return;
            }
            case 17: {
                ca.g_2 wrapper = (ca.g_2) this.target;
                synchronized (wrapper.c) {
                    ca.b_2 listener = (ca.b_2) wrapper.d;
                    if (listener != null) {
                        listener.a(((ca.e_2) this.arg).a());
                    }
                }
                return;
            }
            case 18: {
                ca.g_2 wrapper = (ca.g_2) this.target;
                synchronized (wrapper.c) {
                    ca.c_2 listener = (ca.c_2) wrapper.d;
                    if (listener != null) {
                        listener.onSuccess(((ca.e_2) this.arg).b());
                    }
                }
                return;
            }
            case 19:
                sa.m_2.a((sa.m_2) this.target, (an) this.arg);
                return;
            case 20:
                ((WebView) this.arg).destroy();
                return;
            case 21:
                ((WebView) this.arg).destroy();
                return;
            case 22: {
                fd.d_2 parser = (fd.d_2) this.arg;
                // Mode 22 creates a new two-thread pool on every run and stores it in parser.b,
                // replacing any earlier one.
                ExecutorService service = Executors.newFixedThreadPool(2);
                parser.b = service;
                String url = (String) this.target;
                jh.h0_2 client = parser.e;
                Charset charset = parser.f;
                Future fetched = service.submit(new t2.s_2(url, client, charset));
                try {
                    try {
                        // Both get() calls block this thread, first for the fetch and then for the
                        // parse, which runs on the same pool.
                        String rssFeed = (String) fetched.get();
                        Future parsed = parser.b.submit(new t2.l_2(rssFeed));
                        FeedCallback callback = parser.a;
                        if (callback != null) {
                            callback.onFeedLoaded((fd.b_2) parsed.get());
                        }
                    } catch (Exception e) {
                        // A failure in either step, including the ExecutionException that get()
                        // wraps around a task's exception, goes to the emitter unless it is
                        // already disposed; with a null callback it is dropped.
                        FeedCallback callback = parser.a;
                        if (callback != null && !((SingleEmitter) callback.emitter).isDisposed()) {
                            ((SingleEmitter) callback.emitter).onError(e);
                        }
                    }
                } finally {
                    // shutdown runs on success and on failure, so the pool's threads end once the
                    // submitted tasks finish.
                    parser.b.shutdown();
                }
                return;
            }
            case 23:
                a5.a_2.v(this.arg);
                throw null;
            case 24: {
                // Modes 24 to 26 only throw: an AssertionError carrying the message's what code,
                // or the given Exception wrapped in a RuntimeException.
                String message = "Unknown handler message received: " + ((Message) this.arg).what;
                throw new AssertionError(message);
            }
            case 25:
                throw new RuntimeException((Exception) this.arg);
            case 26: {
                String message = "Unhandled stats message." + ((Message) this.arg).what;
                throw new AssertionError(message);
            }
            case 27: {
                // Modes 27 and 28 both call dh.g_2.u but keep the dispatcher in opposite fields:
                // target in mode 27, arg in mode 28.
                dh.f_2 dispatcher = (dh.f_2) this.target;
                dh.r_2 request = (dh.r_2) this.arg;
                ((dh.g_2) dispatcher).u(request);
                return;
            }
            case 28:
                ((dh.g_2) ((dh.f_2) this.arg)).u((eh.d_2) this.target);
                return;
            default: {
                // Reached by mode 29. The l3_2 is created fresh in the bi.e_2 constructor; n()
                // returning null raises IllegalStateException, and otherwise the pending post is
                // handed to target.c.
                bi.k_2 pending = ((com.google.android.gms.internal.measurement.l3_2) this.arg).n();
                if (pending == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((bi.e_2) this.target).c(pending);
                return;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the parameters in reverse order.
     */
    public DispatchRunnable(Object arg, Object target, int mode) {
        this.mode = mode;
        this.arg = arg;
        this.target = target;
    }

    /**
     * The WebView is read from owner.e at construction, so a later change to that field is not
     * seen by this runnable.
     */
    public DispatchRunnable(lc.c_2 owner) {
        this.mode = 20;
        this.target = owner;
        this.arg = owner.e;
    }

    public DispatchRunnable(j5_2 engine, Runnable runnable) {
        this.mode = 2;
        this.arg = engine;
        this.target = runnable;
    }

    public DispatchRunnable(uc.c_2 owner) {
        this.mode = 21;
        this.target = owner;
        this.arg = owner.f;
    }

    /**
     * Mode 29 selects the default branch of run().
     */
    public DispatchRunnable(bi.e_2 bus) {
        this.mode = 29;
        this.target = bus;
        this.arg = new com.google.android.gms.internal.measurement.l3_2();
    }
}
