/*
 * Runs one of many small deferred actions on a target object. The action is picked by an integer
 * kind fixed when the runnable is built, and the target is cast to the type that kind expects.
 * Most kinds forward to a single method of the target. The larger ones recreate an activity
 * through a reflective relaunch path on older API levels, start a WorkManager delegate worker only
 * when its stored constraints are met, bind a weakly held bitmap to an ImageView, scan an
 * activity's views for short text, and turn an app-event graph request into conversion events.
 * That last kind keeps its state in n4.k_2: it appends the new events to a shared queue capped at
 * 1000, takes up to 10 from the front, removes them from the queue, and POSTs them as JSON with an
 * access key to an endpoint built from the stored credentials. The caller must pair each kind with
 * a target of the matching type, because the cast happens only when the task runs.
 */
package androidx.activity

import a2.a0_2

import a6.t2_2

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.support.v4.media.session.u
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.media.t_2

import com.appodeal.ads.VideoPlayerActivity
import com.appodeal.ads.c3_2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.p0_2
import com.appodeal.ads.z2_2
import com.brisania.radio.android.ui.main.BasePlayerFragment
import com.brisania.radio.android.ui.main.MainActivity
import com.brisania.radio.android.ui.widget.SearchView
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.facebook.i0_2
import com.facebook.internal.d0_2
import com.facebook.internal.o0_2

import fe.w_2

import app.tasks.s0_2

import n0.r1_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import z1.c0_2
import z1.r_2

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Each instance pairs one target with a fixed kind. run() casts the target to the type that kind
 * expects, so a target of the wrong type fails with ClassCastException only when the task runs.
 * Every kind outside 0 to 28 falls to the final branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as j_2).invalidateMenu()
            1 -> k_2.a(target as k_2)
            2 -> (target as o_2).b()
            3 -> {
                // Recreates the activity; on API 26 and 27 the relaunch goes through the activity thread
                val activity = target as Activity
                // A finishing activity is left alone, with neither the reflective path nor the
                // fallback recreate.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var recreated = false
                    if (sdkInt >= 28) {
                        activity.recreate()
                        recreated = true
                    } else {
                        // API levels 26 and 27 use the reflective relaunch. Levels below 26 go
                        // through the same callback steps but call recreate() inside them.
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod: Method? = c0.k_2.f
                        // On 26 and 27 the relaunch method must be present. On every pre-28 level
                        // at least one of c0.k_2.e or c0.k_2.d must be non-null. Otherwise this
                        // block is skipped and the plain recreate at the end runs.
                        if ((!needsRelaunchCall || relaunchMethod != null) && (c0.k_2.e != null || c0.k_2.d != null)) {
                            try {
                                val token = c0.k_2.c.get(activity)
                                // Both the token read from the activity and the activity thread
                                // must be non-null. If either is null, recreated stays false and
                                // the fallback recreate runs.
                                val activityThread = if (token != null) c0.k_2.b.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = c0.j_2(activity)
                                    // The callbacks are registered, and the first handler task
                                    // (built from them and the token) is posted, before the
                                    // relaunch. The second task, built from the application and
                                    // the same callbacks, is posted in the finally block, so it is
                                    // queued even when the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = c0.k_2.g
                                    handler.post(androidx.appcompat.widget.j_2(callbacks, token, 2))
                                    try {
                                        if (needsRelaunchCall) {
                                            // The relaunch is called reflectively on the activity
                                            // thread with the token and fixed null, zero and false
                                            // arguments. If the call throws, the outer catch
                                            // swallows it and recreated stays false.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                                    }
                                    // This line is reached only when the relaunch or recreate
                                    // returned normally. Any Throwable in this block is ignored
                                    // and leads to the fallback at the end.
                                    recreated = true
                                }
                            } catch (t: Throwable) {
                            }
                        }
                    }
                    // This covers every path that did not finish above: a missing reflective
                    // member, a null token or thread, or an exception.
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            4 -> {
                val holder = target as k1.m_2
                // The flag write and the call on holder.i run together under the lock on holder.l.
                // Other code locking the same object therefore never runs between them.
                synchronized(holder.l) {
                    holder.g = false
                    holder.i.d()
                }
            }
            5 -> {
                val worker = target as CoroutineWorker
                // oc.a_2.l is called with worker.e only when worker.f.a is a k2.a_2. Otherwise
                // this kind does nothing.
                if (worker.f.a is k2.a_2) {
                    oc.a_2.l(worker.e)
                }
            }
            6 -> {
                // Starts the delegate worker once its constraints are met
                val worker = target as ConstraintTrackingWorker
                // Nothing runs when worker.h.a is already a k2.a_2.
                if (worker.h.a !is k2.a_2) {
                    val className =
                        worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                    val logger = r_2.d()
                    // A missing or empty class name is logged through logger.b and ends with
                    // worker.h.j(z1.m_2()). No delegate is created.
                    if (className == null || className.length == 0) {
                        logger.b(
                            m2.a_2.a,
                            "No worker to delegate to."
                        )
                        worker.h.j(z1.m_2())
                    } else {
                        worker.i = c0_2.a(worker.a, className, worker.e)
                        // A delegate that cannot be created from the class name is logged through
                        // logger.a and ends the same way as a missing name.
                        if (worker.i == null) {
                            logger.a(
                                m2.a_2.a,
                                "No worker to delegate to."
                            )
                            worker.h.j(z1.m_2())
                        } else {
                            val workManager = a0_2.g(worker.a)
                            val workSpecDao = workManager.g.v()
                            // The work spec is looked up by the worker's id string. A missing spec
                            // ends with z1.m_2 without a log line.
                            val workSpec = workSpecDao.g(worker.b.a.toString())
                            if (workSpec == null) {
                                worker.h.j(z1.m_2())
                            } else {
                                val workConstraintsTracker =
                                    e2.c_2(workManager.n, worker)
                                // The tracker is given a one-element list holding this spec and
                                // then queried for the same id. Only this work's constraints
                                // decide between starting the delegate and the z1.n_2 retry path.
                                workConstraintsTracker.c(t4.d_2.u(workSpec))
                                if (workConstraintsTracker.a(worker.b.a.toString())) {
                                    logger.a(
                                        m2.a_2.a,
                                        "Constraints met for delegate $className"
                                    )
                                    try {
                                        // If starting the delegate throws, the exception is
                                        // handled in the catch below instead of propagating.
                                        val innerFuture = worker.i!!.d()
                                        // The listener s0_2(9, worker, innerFuture) is attached to
                                        // the delegate's future and runs on worker.b.c.
                                        innerFuture.b(s0_2(9, worker, innerFuture), worker.b.c)
                                    } catch (throwable: Throwable) {
                                        val tag = m2.a_2.a
                                        val message = a5.a_2.p(
                                            "Delegated worker ",
                                            className,
                                            " threw exception in startWork."
                                        )
                                        // The exception is written with Log.d only when logger.a
                                        // is at or below 3, the value of Log.DEBUG. Higher
                                        // configured levels drop it.
                                        if (logger.a <= 3) {
                                            Log.d(tag, message, throwable)
                                        }
                                        // Under the lock on worker.f, worker.g decides the result:
                                        // z1.n_2 with a retry message when it is set, z1.m_2
                                        // otherwise.
                                        synchronized(worker.f) {
                                            if (worker.g) {
                                                logger.a(
                                                    tag,
                                                    "Constraints were unmet, Retrying."
                                                )
                                                worker.h.j(z1.n_2())
                                            } else {
                                                worker.h.j(z1.m_2())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(
                                        m2.a_2.a,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    worker.h.j(z1.n_2())
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val activity: Activity = target as VideoPlayerActivity
                try {
                    // 128 is FLAG_KEEP_SCREEN_ON
                    activity.window.clearFlags(128)
                } catch (e: Exception) {
                    // A failure to clear the window flag is logged and swallowed, so the activity
                    // keeps running.
                    com.appodeal.ads.utils.Log.log(e)
                }
            }
            8 -> (target as c3_2).k()
            9 -> (target as z2_2).h()
            10 -> {
                val crashHunter = target as com.appodeal.ads.services.stack_analytics.crash_hunter.a_2
                // The counter is replaced by a new AtomicLong at zero and the flag is cleared,
                // returning both fields to their starting values.
                crashHunter.e = AtomicLong(0L)
                crashHunter.f.set(false)
            }
            11 -> {
                val session = target as u
                // The listener is read as nullable. When it is null, no callback is made.
                val listener = session.b as UnifiedAdCallbackClickTrackListener?
                listener?.onTrackError()
            }
            12 -> (target as com.appodeal.ads.utils.l_2).d()
            13 -> {
                val imageTask = target as r1_2
                // The ImageView is held through a WeakReference, so it may already be gone. A null
                // view or a null bitmap falls through to the error log.
                val view = (imageTask.d as WeakReference<*>).get() as ImageView?
                if (view != null) {
                    val bitmap = imageTask.f as Bitmap?
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap)
                        // Returning here means the error log below runs only in the failure cases.
                        return
                    }
                }
                com.appodeal.ads.utils.Log.log(
                    "Native", "Assets Error",
                    "Target ImageView or Bitmap is invalid"
                )
            }
            14 -> (target as p0_2).l()
            // Kinds 15 to 18 only forward the target to a static helper on its own class.
            15 -> BasePlayerFragment.runRadioChanged(target as BasePlayerFragment)
            16 -> MainActivity.showProWelcome(target as MainActivity)
            17 -> SearchView.runPosted(target as SearchView)
            18 -> CriteoNativeLoader.b(target as CriteoNativeLoader)
            19 -> {
                val reason = target as com.facebook.appevents.o_2
                // Kinds 19, 21 and 22 share one guard. The body is skipped when d5.a_2.b returns
                // true for the class. Any Throwable the body raises goes to d5.a_2.a with that
                // class instead of propagating.
                if (!d5.a_2.b(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(reason)
                    } catch (th: Throwable) {
                        d5.a_2.a(com.facebook.appevents.h_2::class.java, th)
                    }
                }
            }
            20 -> {
                val request = target as com.facebook.c0_2
                val graphPath = request.b
                val graphPathComponents: List<*>? =
                    if (graphPath == null) null else ch.n_2.Q0(graphPath, arrayOf("/"), 0, 6)
                // The graph path must yield exactly two components. A null path or any other count
                // logs a developer error and drops this request before the credentials are read.
                if (graphPathComponents == null || graphPathComponents.size != 2) {
                    d0_2.e.L(
                        i0_2.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                    return
                }
                val ceAPIUrl: String
                try {
                    // The endpoint comes from the stored credentials: with b set to base and a set
                    // to 42, the URL is base/capi/42/events. A thrown ee.m_2 is logged as a
                    // developer error and ends the run.
                    val instance = n4.k_2.c ?: run {
                        oc.a_2.A0("credentials")
                        throw NullPointerException()
                    }
                    ceAPIUrl =
                        "${instance.b}/capi/${instance.a}/events"
                } catch (credentialsException: ee.m_2) {
                    d0_2.e.L(
                        i0_2.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n Credentials not initialized Error when logging: \n%s",
                        credentialsException
                    )
                    return
                }
                // capiEvents stays null unless the request carries a graph object of an install or
                // custom-events kind that yields events. A null value returns early after the
                // transformation, so nothing is queued or sent.
                var capiEvents: List<Map<String, Any?>>? = null
                val graphObject = request.c
                if (graphObject != null) {
                    // The graph object is copied into a mutable map, and request.e is added under
                    // custom_events so it passes through the key loop below like any other
                    // parameter. The whole map is then logged, one key per line.
                    val hashMap: MutableMap<String, Any?> = w_2.Z(o0_2.g(graphObject))
                    hashMap["custom_events"] = request.e as Any
                    val builder = java.lang.StringBuilder()
                    for (each_key in hashMap.keys) builder.append(each_key).append(" : ")
                        .append(hashMap[each_key]).append(
                            System.getProperty("line.separator")
                        )

                    d0_2.e.L(
                        i0_2.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nGraph Request data: \n\n%s \n\n",
                        builder
                    )

                    val hashMapUserData: MutableMap<String, Any?> =
                        LinkedHashMap()
                    val hashMapExtInfo: MutableMap<String, Any?> =
                        LinkedHashMap()
                    val jsonConversionsAPIList = ArrayList<Map<String, Any?>>()
                    val hashMapCustomData: MutableMap<String, Any?> =
                        LinkedHashMap()
                    val eventNameForHash = hashMap["event"] as String
                    // Only the event names MOBILE_APP_INSTALL and CUSTOM_APP_EVENTS are
                    // transformed. Any other name gives OTHER, which skips both blocks below and
                    // leaves capiEvents null.
                    val eventKind =
                        if ("MOBILE_APP_INSTALL" == eventNameForHash) n4.a_2.MOBILE_APP_INSTALL else if ("CUSTOM_APP_EVENTS" == eventNameForHash) n4.a_2.CUSTOM else n4.a_2.OTHER

                    if (eventKind != n4.a_2.OTHER) {
                        // Every key goes to one output. Known parameters go to user data or app
                        // data. The custom_events string of a custom event becomes a list of
                        // events. Remaining keys that match an n4.e_2 entry are kept as custom
                        // data. Keys that match none are dropped.
                        for ((key, value) in hashMap) {
                            // get parameterForMap from key
                            val parameterForMap =
                                n4.b_2.values()
                                    .firstOrNull { it.a == key }

                            if (parameterForMap != null) {
                                val conversionsAPIParameter =
                                    n4.i_2.a[parameterForMap]
                                if (conversionsAPIParameter != null) {
                                    // The ordinal of the mapping's section picks the target map: 0
                                    // fills user data and 1 fills app data. Any other ordinal
                                    // leaves the value out.
                                    when (conversionsAPIParameter.a.ordinal) {
                                        0 -> {
                                            if (parameterForMap == n4.b_2.USER_DATA) {
                                                // If the user-data string is not valid JSON, the
                                                // error is logged and none of its fields are added.
                                                // Other parameters are still processed.
                                                try {
                                                    // User data is a JSON string of all user data params
                                                    val userDataMap =
                                                        o0_2.g(
                                                            JSONObject(value as String)
                                                        )
                                                    hashMapUserData.putAll(userDataMap)
                                                } catch (e: JSONException) {
                                                    d0_2.e.L(
                                                        i0_2.APP_EVENTS,
                                                        "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s",
                                                        value,
                                                        e
                                                    )
                                                }
                                            } else {
                                                // Other user-data parameters are stored under the
                                                // renamed key from the mapping, not under the
                                                // original key.
                                                val newKey = n4.i_2.a[parameterForMap]?.b
                                                if (newKey != null) hashMapUserData[newKey.a] =
                                                    value
                                            }
                                        }
                                        1 -> {
                                            val newKey = n4.i_2.a[parameterForMap]?.b
                                            if (newKey != null) hashMapExtInfo[newKey.a] =
                                                value
                                        }
                                    }
                                }
                            } else if (eventKind == n4.a_2.CUSTOM && key == "custom_events" && value is String) {
                                // Custom app events arrive as a JSON array string
                                var appEvents: ArrayList<Map<String, Any?>>? = ArrayList()
                                try {
                                    // Each array element is parsed as its own JSON object. One bad
                                    // element throws, and appEvents is set to null, so none of the
                                    // events from this string are added.
                                    val iterator = o0_2.f(JSONArray(value)).iterator()
                                    while (iterator.hasNext()) {
                                        appEvents!!.add(o0_2.g(JSONObject(iterator.next() as String)))
                                    }
                                } catch (e: JSONException) {
                                    d0_2.e.L(
                                        i0_2.APP_EVENTS,
                                        "AppEventsConversionsAPITransformer",
                                        "\n transformEvents JSONException: \n%s\n%s",
                                        value,
                                        e
                                    )
                                    appEvents = null
                                }
                                var custom_events_list: ArrayList<Map<String, Any?>>? = null
                                // An empty or failed list leaves custom_events_list null, so
                                // nothing is appended to jsonConversionsAPIList.
                                if (appEvents != null && appEvents.isNotEmpty()) {
                                    custom_events_list = ArrayList()
                                    for (appEvent in appEvents) {
                                        val customData: MutableMap<String, Any?> = LinkedHashMap()
                                        val transformedEvent: MutableMap<String, Any?> = LinkedHashMap()
                                        // Fields without an n4.p_2 entry or without a mapping are
                                        // dropped. A CUSTOM_DATA section sends the converted value
                                        // into customData, and any other non-null section drops
                                        // the field. A field whose mapping has no section is
                                        // top-level, and only the event name and event time are
                                        // kept from those.
                                        for (rawKey in appEvent.keys) {
                                            val customEventField =
                                                n4.p_2.values()
                                                    .firstOrNull { it.a == rawKey }
                                            val fieldMapping = n4.i_2.b[customEventField]
                                            if (customEventField != null && fieldMapping != null) {
                                                val mappedField = fieldMapping.b
                                                val section = fieldMapping.a
                                                if (section != null) {
                                                    if (section == n4.n_2.CUSTOM_DATA) {
                                                        customData[mappedField.a] =
                                                            n4.i_2.a(appEvent[rawKey] as Any, rawKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        // An event name found in n4.i_2.c is replaced by its
                                                        // mapped name before it is stored. The continue
                                                        // skips the event-time check for this field.
                                                        if (customEventField == n4.p_2.EVENT_NAME && appEvent[rawKey] as String? != null) {
                                                            var eventName = appEvent[rawKey] as String
                                                            val eventNameMapping = n4.i_2.c
                                                            if (eventNameMapping.containsKey(eventName)) {
                                                                eventName = eventNameMapping[eventName]?.a ?: ""
                                                            }
                                                            transformedEvent[mappedField.a] = eventName
                                                            continue
                                                        }
                                                        // The event time must cast to Int. A value of
                                                        // another type throws ClassCastException, which is
                                                        // logged; this field is left out, but the rest of
                                                        // the event is kept.
                                                        if (customEventField == n4.p_2.EVENT_TIME && appEvent[rawKey] as Int? != null) {
                                                            transformedEvent[mappedField.a] =
                                                                n4.i_2.a(appEvent[rawKey] as Any, rawKey) as Any
                                                        }
                                                    } catch (e: ClassCastException) {
                                                        d0_2.e.L(
                                                            i0_2.APP_EVENTS,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents ClassCastException: \n %s ",
                                                            t4.l_2.M(e)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // custom_data is added only when at least one field landed
                                        // there, so events without custom fields carry no such
                                        // key.
                                        if (customData.isNotEmpty()) {
                                            transformedEvent["custom_data"] = customData
                                        }
                                        custom_events_list.add(transformedEvent)
                                    }
                                }
                                if (custom_events_list != null) jsonConversionsAPIList.addAll(
                                    custom_events_list
                                )
                            } else {
                                // The matching entry is only tested for presence. The value is
                                // stored under the original key.
                                val rawKey =
                                    n4.e_2.values()
                                        .firstOrNull { it.a == key }
                                if (rawKey != null) {
                                    hashMapCustomData[key] = value
                                }
                            }
                        }
                    }

                    // If event is from client-side SDK, populate the CAPI schema
                    if (eventKind != n4.a_2.OTHER) {
                        // For an install event, install_timestamp becomes event_time. Without it,
                        // the install branch builds nothing and capiEvents stays null.
                        val eventTimeUnix = hashMap["install_timestamp"]
                        val commonFields: MutableMap<String, Any?> = LinkedHashMap()
                        // commonFields is filled in this order, so a custom-data key equal to
                        // action_source, user_data or app_data overwrites the earlier value.
                        commonFields["action_source"] = "app"
                        commonFields["user_data"] = hashMapUserData
                        commonFields["app_data"] = hashMapExtInfo
                        commonFields.putAll(hashMapCustomData)
                        // The branch is chosen by ordinal. 0 builds one install event named
                        // MobileAppInstall, and 1 builds one event per transformed custom event.
                        // Any other value sets nothing.
                        when (eventKind.ordinal) {
                            0 -> if (eventTimeUnix != null) {
                                val standardEventMap: MutableMap<String, Any?> = LinkedHashMap()
                                standardEventMap.putAll(commonFields)
                                standardEventMap["event_name"] = "MobileAppInstall"
                                standardEventMap["event_time"] = eventTimeUnix
                                capiEvents = t4.d_2.u(standardEventMap)
                            }
                            1 -> if (jsonConversionsAPIList.isNotEmpty()) {
                                val customEvents = ArrayList<Map<String, Any?>>()
                                capiEvents = customEvents
                                // Each custom event gets the common fields merged in
                                for (eventJSONOB in jsonConversionsAPIList) {
                                    val standardEventMap: MutableMap<String, Any?> =
                                        LinkedHashMap()
                                    standardEventMap.putAll(commonFields)
                                    // The per-event map is merged after the common fields, so a
                                    // field present in both keeps the event's own value.
                                    standardEventMap.putAll(eventJSONOB)
                                    customEvents.add(standardEventMap)
                                }
                            }
                        }
                    }
                }
                if (capiEvents == null) {
                    return
                }
                // Events are appended to the queue held by n4.k_2, which outlives this run. Events
                // not sent now stay queued for later runs.
                n4.k_2.b()
                    .addAll(capiEvents)
                val max_events_in_queue = 1000
                // The queue is capped at 1000 entries. With 1012 queued, numExcessesToRemove is
                // 12, and the result of fe.o_2.Q over the queue and 12 is passed to n4.k_2.c. At
                // 1000 or fewer the count is 0 and that step is skipped.
                val numExcessesToRemove: Int = Math.max(
                    0,
                    n4.k_2.b().size - max_events_in_queue
                )
                if (numExcessesToRemove > 0) {
                    val excess =
                        fe.o_2.Q(
                            n4.k_2.b(),
                            numExcessesToRemove
                        ) as MutableList<Map<String, Any?>>
                    n4.k_2.c(excess)
                }
                val head: List<Map<String, Any?>>
                val events_per_payload = 10
                // At most 10 events go in one payload. With 23 queued, num_to_pop is 10 and 13
                // remain; with 4 queued, all 4 are taken.
                val num_to_pop: Int = Math.min(
                    n4.k_2.b().size,
                    events_per_payload
                )
                // With an empty queue, num_to_pop is 0, the range 0 to -1 is empty, and head takes
                // fe.q_2.a. Otherwise head is built from the first num_to_pop entries before those
                // entries are cleared just below.
                head = if (ue.c_2(0, num_to_pop - 1)
                        .isEmpty()
                ) fe.q_2.a else fe.o_2.s0(
                    n4.k_2.b()
                        .subList(0, 0 + num_to_pop)
                )
                // The taken entries leave the shared queue before the request is sent. head itself
                // is passed to the response callback built further down.
                n4.k_2.b()
                    .subList(0, num_to_pop).clear()
                val finalBodyRequest = JSONArray(head)
                val bodyMap: MutableMap<String, Any?> = LinkedHashMap()
                bodyMap["data"] = finalBodyRequest
                val credentials = n4.k_2.c ?: run {
                    oc.a_2.A0("credentials")
                    throw NullPointerException()
                }
                bodyMap["accessKey"] = credentials.c
                // The sent body and the logged body are two separate JSONObjects built from the
                // same map. Removing the access key from the logged one leaves it in the request.
                val resolution = JSONObject(bodyMap)
                // The access key is kept out of the logged body
                val loggedBody = JSONObject(bodyMap)
                loggedBody.remove("accessKey")
                val resolution_string = loggedBody.toString(2)
                d0_2.e.L(
                    i0_2.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                    ceAPIUrl,
                    request,
                    resolution_string
                )
                val requestBody = resolution.toString()
                // The only header is Content-Type application/json. The loop below applies it
                // after the method is set.
                val mutableMap = u4.h_2.y(
                    ee.f_2(
                        "Content-Type",
                        "application/json"
                    )
                )
                val responseCallback = com.appodeal.ads.services.stack_analytics.g_2(head, 2)
                var openedConnection: HttpURLConnection? = null
                try {
                    val connection = URL(ceAPIUrl).openConnection() as HttpURLConnection
                    openedConnection = connection
                    connection.requestMethod = "POST"
                    for (propertyKey in mutableMap.keys) {
                        connection.setRequestProperty(propertyKey, mutableMap[propertyKey])
                    }
                    // This evaluates to true because the method was just set to POST, which allows
                    // the body to be written to the output stream.
                    connection.doOutput =
                        connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                    // The connect timeout is 60000 ms, which is 60 seconds.
                    connection.connectTimeout = 60000
                    val stream: OutputStream = BufferedOutputStream(connection.outputStream)
                    val writer = BufferedWriter(OutputStreamWriter(stream, "UTF-8"))
                    // use closes the writer after the flush, even if write throws.
                    writer.use {
                        it.write(requestBody)
                        it.flush()
                    }
                    stream.close()
                    val connResponseSB = StringBuilder()
                    // The response body is read only when the status code is in n4.k_2.a. For any
                    // other code the response string stays empty; both cases are logged and passed
                    // to the callback with the code.
                    if (n4.k_2.a.contains(connection.responseCode)) {
                        BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                            var line = reader.readLine()
                            while (line != null) {
                                connResponseSB.append(line)
                                line = reader.readLine()
                            }
                        }
                    }
                    val connectionResponse = connResponseSB.toString()
                    d0_2.e.L(
                        i0_2.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        connectionResponse,
                        connection.responseCode
                    )
                    responseCallback.invoke(connectionResponse, connection.responseCode)
                } catch (e: UnknownHostException) {
                    // UnknownHostException is caught before IOException, its superclass. A failed
                    // host lookup reaches the callback as a null body with code 503, while any
                    // other I/O error is only logged and the callback is not called.
                    d0_2.e.L(
                        i0_2.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        e.toString()
                    )
                    responseCallback.invoke(null, 503)
                } catch (e: IOException) {
                    d0_2.e.L(
                        i0_2.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        e.toString()
                    )
                } finally {
                    // Once opened, the connection is disconnected on every path, including after
                    // an exception.
                    openedConnection?.disconnect()
                }
            }
            21 -> {
                val manager = target as o4.g_2
                if (!d5.a_2.b(o4.g_2::class.java)) {
                    try {
                        manager.b()
                    } catch (th: Throwable) {
                        d5.a_2.a(o4.g_2::class.java, th)
                    }
                }
            }
            22 -> {
                val tracker = target as x4.e_2
                if (!d5.a_2.b(x4.e_2::class.java)) {
                    try {
                        // The activity is held weakly. If it has been collected, the reads return
                        // null and the scan is skipped.
                        val activityReference: Reference<*> = tracker.a
                        val rootView =
                            t4.d_2.o(activityReference.get() as Activity?)
                        val activity: Activity? = activityReference.get() as Activity?
                        if (rootView != null && activity != null) {
                            // Views for which p4.f_2.n returns true are skipped. Of the rest, only
                            // those whose text from x4.c_2.d is 1 to 300 characters long are
                            // passed on, with the root view and the activity's local class name;
                            // an empty label or one of 301 characters is ignored.
                            for (view: View in x4.c_2.a(rootView)) {
                                if (p4.f_2.n(view)) {
                                    continue
                                }
                                val text = x4.c_2.d(view)
                                if (text.length > 0 && text.length <= 300) {
                                    t4.n_2.d(
                                        view,
                                        rootView,
                                        activity.localClassName
                                    )
                                }
                            }
                        }
                    } catch (unused: Exception) {
                    } catch (th2: Throwable) {
                        // Exceptions from the scan are dropped silently because that catch comes
                        // first. Only other Throwables, such as Errors, reach d5.a_2.a.
                        d5.a_2.a(x4.e_2::class.java, th2)
                    }
                }
            }
            23 -> com.facebook.internal.o_2.g(target as com.facebook.internal.o_2)
            24 -> {
                val task = target as com.facebook.internal.t_2
                // The flag returned by u.c for task.b is passed to task.a.e.
                val isEnabled = com.facebook.internal.u.c(task.b)
                task.a.e(isEnabled)
            }
            // Only checks the target type
            25 -> target as com.facebook.appevents.m_2
            26 -> (target as com.facebook.login.i_2).m()
            27 -> {
                val owner = target as v5.l_2
                // A c0.h_2 built from the owner with kind 19 is handed to owner.d through I.
                val task = c0.h_2(owner, 19)
                (owner.d as w5.k_2).I(task)
            }
            28 -> (target as t2_2).c()
            else -> {
                val collector = target as t_2
                val eventTime = collector.c()
                // Every unmatched kind lands here. The collector's time from c() is passed to s
                // together with 1028 and a b6.m_2 built from that time and 3, and f.k() runs
                // afterwards.
                collector.s(eventTime, 1028, b6.m_2(eventTime, 3))
                collector.f.k()
            }
        }
    }
}
