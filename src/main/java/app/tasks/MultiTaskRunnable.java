/*
 * Runs one of many unrelated small jobs, chosen by an integer kind, so one Runnable class can
 * carry many different deferred actions. Each instance holds two untyped slots, target and
 * argument, which run() casts to the types its chosen branch expects; a wrong type fails with
 * ClassCastException only when run() executes. The branches cover serial executor hand-off, future
 * chaining and cancellation, table invalidation fan-out, HTTP event and tracking requests, ad
 * error reporting, access-token refresh, app event buffering and view hierarchy indexing. Several
 * branches wrap their work in the CrashGuard isBlocked/handle pair, so a throwable is passed to
 * CrashGuard instead of escaping run().
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.k3_2;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;
import com.appodeal.ads.v3_2;
import com.brisania.radio.android.ui.main.NavigationViewDelegate;
import com.criteo.publisher.advancednative.CriteoNativeAd;
import com.criteo.publisher.advancednative.CriteoNativeLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import async.PendingFuture;
import billing.PurchaseHistoryClient;
import captured.CapturedValues;
import collections.ArrayLookup;
import constraints.StateListener;
import diagnostics.AdShowException;
import eventbuffer.EventBuffer;
import events.EventSender;
import futures.CancelledMarker;
import futures.ResultFuture;
import graphevents.ActivityPayloads;
import graphevents.ActivityType;
import indexing.EventLogTask;
import indexing.HierarchyIndexer;
import invalidation.InvalidationClient;
import invalidation.TableObserver;
import invalidation.TableObserverWrapper;
import invalidation.TableTracker;
import requests.RequestFactory;
import safety.CrashGuard;
import sdk.SdkCompanion;
import strictmode.PolicyViolation;
import telemetry.TrackedEvent;
import text.Charsets;
import tokens.TokenRefreshResult;
import tracking.StateTracker;
import viewtracking.FieldObserver;
import work.AsyncMethodCall;
import worker.WorkerRunner;
import workresult.RetryResult;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Kinds 2 and 20, and any value without its own case, reach the
     * default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind, and run() casts it
     * without checking.
     */
    public final Object target;
    /**
     * Second value for the branch, such as a task, payload or callback; its type is also fixed by
     * kind, and only the tracking-request branch tests it for null before use.
     */
    public final Object argument;

    /**
     * Callers must pair kind with a target and argument of the types that branch casts to.
     */
    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for the serial-executor branch: kind 5 makes run() execute command and then call
     * executor.scheduleNext().
     */
    public MultiTaskRunnable(SerialExecutor executor, Runnable command) {
        this.kind = 5;
        this.argument = command;
        this.target = executor;
    }

    /**
     * Reading g and updating h both happen under the lock on the worker's f field, so they act as
     * one step. If g is true, h is set to a RetryResult; otherwise h is made to follow
     * innerFuture.
     */
    private void completeConstraintTracking() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        PendingFuture innerFuture = (PendingFuture) this.argument;
        synchronized (constraintTrackingWorker.f) {
            if (constraintTrackingWorker.g) {
                ResultFuture mFuture = constraintTrackingWorker.h;
                mFuture.set(new RetryResult());
            } else {
                constraintTrackingWorker.h.setFuture(innerFuture);
            }
        }
    }

    /**
     * Appends appEvent to the list that h_2.a returns for accessTokenAppId, then chooses between
     * an immediate and a delayed flush; any throwable goes to CrashGuard.
     */
    private void addAppEvent() {
        com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) this.target;
        com.facebook.appevents.e_2 appEvent = (com.facebook.appevents.e_2) this.argument;
        if (CrashGuard.isBlocked(com.facebook.appevents.h_2.class)) {
            return;
        }
        try {
            android.support.v4.media.session.u eventCollection = com.facebook.appevents.h_2.a;
            // The lookup and the append happen while holding the collection's monitor, so appends
            // made here are serialized.
            synchronized (eventCollection) {
                com.facebook.appevents.t_2 events = eventCollection.t(accessTokenAppId);
                // When no list exists for this key, the event is dropped without notice.
                if (events != null) {
                    events.a(appEvent);
                }
            }
            // Flush right away once enough events are queued, otherwise schedule a delayed flush
            if (com.facebook.appevents.l_2.c.m() != com.facebook.appevents.j_2.EXPLICIT_ONLY
                    && com.facebook.appevents.h_2.a.s() > 100) {
                // The count must be strictly greater than 100: with 100 queued nothing is flushed,
                // while with 101 queued and l_2.c.m() not EXPLICIT_ONLY, h_2.d runs now with
                // EVENT_THRESHOLD.
                com.facebook.appevents.h_2.d(com.facebook.appevents.o_2.EVENT_THRESHOLD);
            } else if (com.facebook.appevents.h_2.c == null) {
                // A delayed task is scheduled only while h_2.c is null, so calls within the
                // 15-second window share one pending schedule instead of stacking. This path is
                // also taken in EXPLICIT_ONLY mode, whatever the count.
                com.facebook.appevents.h_2.c = com.facebook.appevents.h_2.b.schedule(com.facebook.appevents.h_2.d,
                        15L, TimeUnit.SECONDS);
            }
        } catch (Throwable th) {
            CrashGuard.handle(com.facebook.appevents.h_2.class, th);
        }
    }

    @Override
    public final void run() {

        switch(this.kind) {
            case 0: {

                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable task = (Runnable) this.argument;
                // The finally block hands off to the next queued task even when task throws, so
                // one failing task cannot stall the queue; the exception still leaves run(). Kinds
                // 0 and 5 behave the same.
                try {
                    task.run();
                } finally {
                    serialExecutor.scheduleNext();
                }

                break;
            }
            case 1:

                ((com.bumptech.glide.e_2) this.target).B((Typeface) this.argument);

                break;
            case 3: {

                String tag = (String) this.target;
                PolicyViolation violation = (PolicyViolation) this.argument;
                // Builds the log text from tag; for example, tag "MyFragment" gives "Policy
                // violation with PENALTY_DEATH in MyFragment".
                String message = new StringBuilder().append("Policy violation with PENALTY_DEATH in ").append(tag).toString();
                Log.e("FragmentStrictMode", message, violation);

                // Rethrowing after logging ends run() with the violation. Since run() declares no
                // checked exceptions, PolicyViolation must be unchecked, and it reaches whichever
                // thread executes this task.
                throw violation;
            }
            case 4: {

                InvalidationClient invalidationTracker = (InvalidationClient) this.target;
                String[] tables = (String[]) this.argument;
                TableTracker observerRegistry = invalidationTracker.tracker;

                TableObserver onInvalidatedTablesObserver;
                TableObserverWrapper observerWrapper;
                // The fan-out runs while holding the observerMap monitor, so code that also
                // synchronizes on it cannot change the map mid-iteration.
                synchronized (observerRegistry.observerMap)
                {
                    Iterator iterator = observerRegistry.observerMap.iterator();
                    while(true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        onInvalidatedTablesObserver = ((TableObserver)entry.getKey());
                        observerWrapper = ((TableObserverWrapper)entry.getValue());
                        // A remote observer would send the tables back to the other instances.
                        if (!onInvalidatedTablesObserver.isRemote()) {
                            // Local observers get the table names through their wrapper; remote
                            // ones are skipped in this loop.
                            observerWrapper.notifyByTableNames(tables);
                        }
                    }
                }

                break;
            }
            case 5: {

                Runnable command = (Runnable) this.argument;
                SerialExecutor runnableExecutor = (SerialExecutor) this.target;
                try {
                    command.run();
                } finally {
                    runnableExecutor.scheduleNext();
                }

                break;
            }
            case 6: {

                WorkerRunner caller = (WorkerRunner) this.target;
                Future callerFuture = (PendingFuture) this.argument;
                // Carries cancellation across: if the caller's result future already holds a
                // CancelledMarker, callerFuture is cancelled with interruption allowed; otherwise
                // nothing happens.
                if (caller.resultFuture.value instanceof CancelledMarker) {
                    callerFuture.cancel(true);
                }

                break;
            }
            case 7: {

                List listenersList = (List) this.target;
                StateTracker workSpecTracker = (StateTracker) this.argument;
                for (StateListener listener : (List<StateListener>) listenersList) {
                    // lastState is assigned before notifyCallback, so the listener has already
                    // recorded the state it is being told about; currentState is read again for
                    // each listener in list order.
                    Object state = listener.lastState = workSpecTracker.currentState;
                    listener.notifyCallback(listener.callback, state);
                }

                break;
            }
            case 8: {

                AsyncMethodCall executeMethodAsync = (AsyncMethodCall) this.target;
                ResultFuture executeMethodAsyncFuture = (ResultFuture) this.argument;
                // If parentFuture was cancelled, the dependent future is cancelled too and
                // compute() is never called; otherwise the future returned by compute() becomes
                // the source of executeMethodAsyncFuture's result.
                if (!(executeMethodAsync.parentFuture.value instanceof CancelledMarker)) {
                    executeMethodAsyncFuture.setFuture(executeMethodAsync.method.compute());
                } else {
                    executeMethodAsyncFuture.cancel(true);
                }

                break;
            }
            case 9:

                completeConstraintTracking();

                break;
            case 10: {
                /*
                 * HTTP Request
                 */
                EventSender sender = (EventSender) this.target;
                TrackedEvent event = (TrackedEvent) this.argument;

                BufferedOutputStream bos = null;
                BufferedInputStream bis = null;
                HttpsURLConnection conn = null;
                try {
                    // The endpoint comes from i_2.h. The connection is cast to HttpsURLConnection,
                    // so a plain http URL there would raise ClassCastException, which the catch
                    // below handles as a RuntimeException.
                    URL url = new URL(com.facebook.appevents.i_2.h);
                    conn = (HttpsURLConnection) url.openConnection();

                    // When prepareConnection rejects the connection, run() returns at once; the
                    // finally block still closes whatever was opened.
                    if (!EventSender.prepareConnection(conn))
                        return;

                    bos = new BufferedOutputStream(conn.getOutputStream());
                    String strJson = event.toJson();
                    // getBytes() without an argument uses the platform default charset.
                    bos.write(strJson.getBytes());
                    bos.flush();
                    Log.d("b", "Sending the event data: "+strJson);

                    int r = conn.getResponseCode();
                    Log.d("b", "Response code received : "+r);

                    // Any status other than exactly 200 ends the branch without reading a body;
                    // 201 or 204 are handled the same way as an error code.
                    if (r != 200)
                        return;

                    // Only a single read of up to 1024 bytes is done, and it is used for the log
                    // line alone.
                    byte[] firstByte = new byte[1024];
                    bis = new BufferedInputStream(conn.getInputStream());

                    bis.read(firstByte);
                    Log.d("b", "Response received: "+(new String(firstByte)));
                } catch (RuntimeException | IOException e) {
                    // Failures are only logged; this branch does not retry the event.
                    Log.e("b", "Error in sendData: "  , e);
                }finally{
                    EventSender.closeQuietly(bis, bos, conn);
                }


                break;
            }
            case 11: {
                k3_2 responseholder = (k3_2) this.target;
                LoadingError error = LoadingError.AdTypeNotSupportedInAdapter;
                // The target's a method receives LoadingError.AdTypeNotSupportedInAdapter; this
                // branch reports no other value.
                responseholder.a(error);

                break;
            }
            case 12: {
                // Tracking URL to request
                String mCurrentUrlString = (String) this.target;
                Runnable onFailure = (Runnable) this.argument;

                HttpURLConnection connection = null;
                try {
                    URL url = new URL(mCurrentUrlString);
                    connection = (HttpURLConnection) url.openConnection();

                    // Set headers and other properties
                    connection.setConnectTimeout(5000);
                    // The 5000 ms limit covers only establishing the connection.
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("Connection", "close");
                    connection.setRequestMethod("GET");

                    // Make the connection to the url
                    if ((connection.getResponseCode() >= 300 || connection.getResponseCode() < 200) && onFailure != null) {
                        onFailure.run();
                    }
                } catch (Exception e) {
                    // An exception during setup or the request also runs onFailure, when present,
                    // and is then logged.
                    if (onFailure != null) {
                        onFailure.run();
                    }
                    com.appodeal.ads.utils.Log.log(e);
                }finally {
                    if (connection != null) {
                        // Any exception from closing the stream or disconnecting is logged, not
                        // rethrown.
                        try {
                            connection.getInputStream().close();
                            connection.disconnect();
                        } catch (Exception e) {
                            com.appodeal.ads.utils.Log.log(e);
                        }
                    }
                }

                break;
            }

            case 13: {
                android.support.v4.media.session.u networkClickCallback = (android.support.v4.media.session.u) this.target;
                JSONObject trackResult = (JSONObject) this.argument;
                // The listener is read from the target's b field and cast. The result is forwarded
                // only when that field is set, so without a listener it is dropped.
                UnifiedAdCallbackClickTrackListener onTrackListen = (UnifiedAdCallbackClickTrackListener) (networkClickCallback).b;
                if(onTrackListen != null) {
                    onTrackListen.onTrackSuccess(trackResult);
                }
                break;
            }
            case 14: {
                AdType adType = (AdType) this.target;
                AdNetwork network = (AdNetwork) this.argument;
                String name = network.getName();
                // The message joins v3_2.f applied to the network name with the ad type's display
                // name; the exception is only logged, never thrown.
                AdShowException logError = new AdShowException(String.format("%s %s was not shown",
                        v3_2.f(name),
                        adType.getDisplayName()));

                com.appodeal.ads.utils.Log.log(logError);
                // After logging, the adType entry is removed from q0_2.a.
                com.appodeal.ads.utils.q0_2.a.remove(adType);
                break;
            }

            case 15: {
                NavigationViewDelegate navigationViewDelegate = (NavigationViewDelegate) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                // The static handleMenuItem receives the delegate explicitly along with the item.
                NavigationViewDelegate.handleMenuItem(navigationViewDelegate, menuItem);

                break;
            }
            case 16: {
                CriteoNativeLoader criteoNativeLoader = (CriteoNativeLoader) this.target;
                CriteoNativeAd criteoNativeAd = (CriteoNativeAd) this.argument;
                CriteoNativeLoader.a(criteoNativeLoader, criteoNativeAd);

                break;
            }
            case 17: {
                com.facebook.g_2 mGraphRequest = (com.facebook.g_2) this.target;
                // argument goes to CapturedValues.consume before the target's a method runs; the
                // branch makes no other use of it.
                CapturedValues.consume(this.argument);
                mGraphRequest.a();

                break;
            }
            case 18: {
                Context context = (Context) this.target;
                String applicationId = (String) this.argument;

                com.facebook.u sdkInstance = com.facebook.u.a;

                // When CrashGuard reports the sdk instance as blocked, the branch exits without
                // touching preferences.
                if (CrashGuard.isBlocked(sdkInstance)) return;
                try {
                    try {
                        com.facebook.internal.c_2 identifiers = SdkCompanion.identifiersFor(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE);

                        // The key is per application: id "123" uses key "ping123". The default 0
                        // means no ping has been recorded yet.
                        String pingKey = "ping" + applicationId;
                        long lastPing = sharedPreferences.getLong(pingKey, 0);
                        JSONObject installEvent;
                        try {
                            installEvent = ActivityPayloads.build(ActivityType.MOBILE_INSTALL_EVENT, identifiers,
                                    com.facebook.appevents.k_2.b.u(context),
                                    com.facebook.u.f(context),
                                    context);
                        } catch (Exception installData) {
                            // JSONException is wrapped in n_2 with a fixed message; any other
                            // exception is rethrown unchanged. Both reach the catch below.
                            if (installData instanceof JSONException) {
                                throw new com.facebook.n_2("An error occurred while publishing install.", installData);
                            }
                            throw installData;
                        }
                        // For example, id "123" gives path "123/activities".
                        String path = String.format("%s/activities", applicationId);

                        com.facebook.c0_2 request = RequestFactory.newPost(null, path, installEvent, null);
                        // The time is written only while lastPing is still 0 and the c field of
                        // request.c()'s result is null; once stored, it is never overwritten here.
                        if (lastPing == 0 && request.c().c == null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Exception e3) {
                        // Ordinary exceptions are logged through o0_2.D with a fixed tag; other
                        // throwables, such as Errors, go to CrashGuard.
                        com.facebook.internal.o0_2.D("Facebook-publish", e3);
                    }
                } catch (Throwable thr) {
                    CrashGuard.handle(sdkInstance, thr);
                }

                break;
            }

            case 19: {
                ArrayList callbacks = (ArrayList) this.target;
                com.facebook.f0_2 requests = (com.facebook.f0_2) this.argument;

                // Every queued callback runs first, each getting its paired g0_2 value, before any
                // token refresh is applied.
                for (Pair callbackPair : (ArrayList<Pair>) callbacks) {
                    com.facebook.y_2 callback = (com.facebook.y_2) callbackPair.first;
                    callback.a((com.facebook.g0_2) callbackPair.second);
                }

                // Each entry of requests.d is cast to e_2, whose fields supply the old token, the
                // refresh result, a flag, three sets and the refresher; an entry of another type
                // throws ClassCastException.
                for (com.facebook.e0_2 request : (List<com.facebook.e0_2>) requests.d) {
                    com.facebook.e_2 mAccessTokenRunnable = (com.facebook.e_2) request;

                    com.facebook.a_2 oldToken = mAccessTokenRunnable.b;
                    TokenRefreshResult refreshresult = mAccessTokenRunnable.a;
                    AtomicBoolean permissionsCallSucceeded = mAccessTokenRunnable.c;

                    Set mPermissions = mAccessTokenRunnable.d;
                    Set declinedPermissions = mAccessTokenRunnable.e;
                    Set expiredPermissions = mAccessTokenRunnable.f;
                    com.facebook.g_2 tokenRefresher = mAccessTokenRunnable.g;

                    AtomicBoolean refreshInProgress = tokenRefresher.d;
                    String mNewAccessToken = (String) refreshresult.token;
                    int mNewExpires = refreshresult.expiresAtSeconds;
                    Long mNewLastRefreshTime = (Long) refreshresult.lastRefreshSeconds;
                    String mNewGraphDomain = (String) refreshresult.graphDomain;
                    // The finally block clears refreshInProgress for each request, including those
                    // skipped by continue, so a later refresh is not held back.
                    try {
                        SdkCompanion companion = com.facebook.g_2.f;
                        // Nothing is applied when the token holder has no current token.
                        if (companion.tokenHolder().c == null) {
                            continue;
                        }
                        com.facebook.a_2 currentToken = companion.tokenHolder().c;
                        // Only apply the refresh to the token it was requested for
                        if ((currentToken == null ? null : currentToken.i) != oldToken.i) {
                            continue;
                        }
                        // A new token is built only if the flag is set, a token string arrived, or
                        // expiresAtSeconds is non-zero; otherwise the current token stays.
                        if (permissionsCallSucceeded.get() || mNewAccessToken != null || mNewExpires != 0) {
                            Date mNewExpirationTimeTmp = oldToken.a;
                            // An absolute expiry wins over a relative one. For example,
                            // expiresAtSeconds 2000 gives Date(2,000,000 ms); otherwise
                            // expiresInSeconds 3600 gives now plus 3,600,000 ms; with both 0,
                            // oldToken.a is kept. Multiplying by 1000L makes the product a long,
                            // so it cannot overflow int.
                            if (refreshresult.expiresAtSeconds != 0) {
                                mNewExpirationTimeTmp = new Date(refreshresult.expiresAtSeconds * 1000L);
                            } else if (refreshresult.expiresInSeconds != 0) {
                                long currentTime1 = (new Date()).getTime();
                                mNewExpirationTimeTmp = new Date(refreshresult.expiresInSeconds * 1000L + currentTime1);
                            }

                            // Each missing piece falls back to oldToken: the string to e and,
                            // unless the flag is set, the three sets to b, c and d.
                            if (mNewAccessToken == null) {
                                mNewAccessToken = oldToken.e;
                            }

                            if (!permissionsCallSucceeded.get()) {
                                mPermissions = oldToken.b;
                            }

                            if (!permissionsCallSucceeded.get()) {
                                declinedPermissions = oldToken.c;
                            }

                            if (!permissionsCallSucceeded.get()) {
                                expiredPermissions = oldToken.d;
                            }

                            // lastRefreshSeconds is in seconds: 1800 becomes Date(1,800,000 ms). A
                            // null value keeps oldToken.j.
                            Date lastRefresh = mNewLastRefreshTime != null
                                    ? new Date(mNewLastRefreshTime.longValue() * 1000L)
                                    : oldToken.j;

                            if (mNewGraphDomain == null) {
                                mNewGraphDomain = oldToken.k;
                            }

                            // h, i and f are copied from oldToken unchanged, and the ninth
                            // argument is the current time.
                            com.facebook.a_2 newToken = new com.facebook.a_2(mNewAccessToken, oldToken.h, oldToken.i, mPermissions, declinedPermissions, expiredPermissions,
                                    oldToken.f, mNewExpirationTimeTmp, new Date(), lastRefresh, mNewGraphDomain);

                            // The rebuilt token is stored through tokenHolder().c, with true as
                            // the second argument.
                            companion.tokenHolder().c(newToken, true);
                        }

                    } finally {
                        refreshInProgress.set(false);
                    }
                }

                break;
            }

            case 21:
                addAppEvent();

                break;
            case 22: {
                com.facebook.appevents.b_2 accessTokenAppIdPair = (com.facebook.appevents.b_2) this.target;
                com.facebook.appevents.t_2 appEvents = (com.facebook.appevents.t_2) this.argument;
                if (CrashGuard.isBlocked(com.facebook.appevents.h_2.class)) return;
                try {
                    com.facebook.appevents.i_2.f(accessTokenAppIdPair, appEvents);
                } catch (Throwable th) {
                    CrashGuard.handle(com.facebook.appevents.h_2.class, th);
                }
                break;
            }
            case 23: {
                Context context = (Context) this.target;
                com.facebook.appevents.l_2 logger = (com.facebook.appevents.l_2) this.argument;

                Bundle includedKits = new Bundle();
                // The two arrays are parallel: entry i of kitClassNames is probed, and if found,
                // kitKeys[i] is set to 1 in the bundle.
                String[] kitClassNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] kitKeys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int index = 0;
                int bitmask = 0;

                // Mark every kit found on the classpath, one bit per kit
                while (true) {
                    int next = index + 1;
                    String className = kitClassNames[index];
                    String key = kitKeys[index];
                    try {
                        Class.forName(className);
                        includedKits.putInt(key, 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // The loop stops after index 10, so all 11 entries are checked. Bit i stands
                    // for entry i; finding only entries 0 and 2 gives bitmask 1 | 4 = 5.
                    if (next > 10) {
                        break;
                    }
                    index = next;
                }

                SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged only when the mask differs from the stored one, so an
                // unchanged set logs nothing. With the default 0 stored, finding no classes also
                // logs nothing.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    // The new mask is saved before logging, so a throw inside logger.f would still
                    // leave it recorded.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.f("fb_sdk_initialize", includedKits);
                }

                break;
            }
            case 24: {
                View view = (View) this.target;
                FieldObserver fieldObserver = (FieldObserver) this.argument;
                if (CrashGuard.isBlocked(FieldObserver.class)) {
                    return;
                }
                try {
                    // Only EditText views reach the observer; other views are ignored.
                    if (view instanceof EditText) {
                        fieldObserver.observe(view);
                    }
                } catch (Throwable th) {
                    CrashGuard.handle(FieldObserver.class, th);
                }
                break;
            }
            case 25: {
                Integer eventID = (Integer) this.target;
                List processedEvents = (List) this.argument;
                // Requeue the events a limited number of times, then drop them
                if (!ArrayLookup.contains(EventBuffer.ignoredEventIds, eventID) && ArrayLookup.contains(EventBuffer.trackedEventIds, eventID)) {
                    // The id must be in trackedEventIds and not in ignoredEventIds. retryCount is
                    // one static counter shared by all ids: after five requeues it is 5, so the
                    // sixth qualifying call clears all pending events and resets it to 0.
                    if (EventBuffer.retryCount >= 5) {
                        EventBuffer.pendingEvents().clear();
                        EventBuffer.retryCount = 0;
                    } else {
                        // processedEvents go to the front, ahead of any events added since they
                        // were taken.
                        EventBuffer.pendingEvents().addAll(0, processedEvents);
                        EventBuffer.retryCount++;
                    }
                }
                break;
            }
            case 26: {
                String eventName = (String) this.target;
                Bundle logParams = (Bundle) this.argument;
                if (!CrashGuard.isBlocked(EventLogTask.class)) {
                    try {
                        Context context = com.facebook.u.a();
                        // A new l_2 is created on each call, with the context from
                        // com.facebook.u.a() and null; d receives the bundle and the name.
                        new com.facebook.appevents.l_2(context, null).d(logParams, eventName);
                    } catch (Throwable th) {
                        CrashGuard.handle(EventLogTask.class, th);
                    }
                }
                break;
            }
            case 27: {
                HierarchyIndexer index = (HierarchyIndexer) this.target;
                TimerTask task1 = (TimerTask) this.argument;
                if (CrashGuard.isBlocked(HierarchyIndexer.class)) {
                    return;
                }
                try {
                    try {
                        // Cancelling the earlier timer first means repeated scheduling through
                        // this branch replaces it instead of adding one.
                        Timer previousTimer = index.timer;
                        if (previousTimer != null) {
                            previousTimer.cancel();
                        }
                        // Clearing lastDigest makes the next hierarchy count as changed in kind
                        // 28, so it is sent even if it matches the last upload.
                        index.lastDigest = null;
                        Timer timer = new Timer();
                        // task1 runs at once and then every 1000 ms on the Timer's thread. A
                        // TimerTask that was already scheduled throws IllegalStateException, which
                        // is caught and logged below.
                        timer.scheduleAtFixedRate(task1, 0L, 1000L);
                        index.timer = timer;
                    } catch (Exception e) {
                        // Ordinary exceptions are logged under HierarchyIndexer.logTag; other
                        // throwables go to CrashGuard.
                        Log.e(HierarchyIndexer.logTag, "Error scheduling indexing job", e);
                    }
                } catch (Throwable th) {
                    CrashGuard.handle(HierarchyIndexer.class, th);
                }
                break;
            }
            case 28: {
                String tree = (String) this.target;
                HierarchyIndexer indexer = (HierarchyIndexer) this.argument;

                if (CrashGuard.isBlocked(HierarchyIndexer.class)) return;
                try {
                    byte[] bytes = tree.getBytes(Charsets.defaultCharset);
                    // The MD5 hash is taken from the tree's bytes in Charsets.defaultCharset
                    // through o0_2.t.
                    String digest = com.facebook.internal.o0_2.t("MD5", bytes);
                    com.facebook.a_2 accessToken = SdkCompanion.currentToken();
                    // Send the hierarchy only when it changed since the last upload
                    if (digest == null || !digest.equals(indexer.lastDigest)) {
                        indexer.sendIndexRequest(RequestFactory.newIndexRequest(tree, accessToken, com.facebook.u.b()), digest);
                    }
                } catch (Throwable th) {
                    CrashGuard.handle(HierarchyIndexer.class, th);
                }

                break;
            }

            // Kinds 2 and 20, and any value without a case, land here, so they must carry a
            // PurchaseHistoryClient and a Runnable.
            default: {
                PurchaseHistoryClient historyClient = (PurchaseHistoryClient) this.target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.argument;
                if (CrashGuard.isBlocked(PurchaseHistoryClient.class)) {
                    // This return ends run() just as break would, since nothing follows the
                    // switch.
                    return;
                }
                try {
                    // productIds is copied into a new ArrayList, so queryHistory gets its own list
                    // object.
                    historyClient.queryHistory(new ArrayList(historyClient.productIds), queryPurchaseHistoryRunnable);
                } catch (Throwable th) {
                    CrashGuard.handle(PurchaseHistoryClient.class, th);
                }
            }

        }
    }
}
