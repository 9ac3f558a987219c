/*
 * A single class that plays many unrelated roles. Whichever constructor runs sets an integer kind
 * and fills target with the object that role needs. Each method then casts target to the type its
 * role expects, so a method only works on an instance built for that role and otherwise fails with
 * a ClassCastException. The event-state methods share a HashMap target and lock on this instance,
 * while the pool methods lock on the queue itself. Service configuration is fetched by
 * requestServices and turned into typed settings by the static parseServices.
 */
package android.support.v4.media.session

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.c4_2
import androidx.appcompat.widget.f1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import com.appodeal.ads.Appodeal
import com.appodeal.ads.a7_2
import com.appodeal.ads.modules.common.internal.ext.asList
import com.appodeal.ads.modules.common.internal.ext.toMap
import com.appodeal.ads.modules.common.internal.service.ConnectorCallback
import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.q2
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.y4_2
import com.appodeal.ads.z2_2
import com.explorestack.iab.vast.VastRequest
import com.explorestack.iab.vast.activity.VastActivity
import i3.g0_2
import i3.h0_2
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Queue
import n0.a2_2
import n0.b2_2
import n0.c2_2
import n0.j0_2
import n0.l2_2
import n0.z1_2
import org.json.JSONObject

/**
 * Shared delegate whose role is selected by [kind]; [target] holds the object that role works on.
 */
class MultiTypeDelegate : c4_2, f1_2, n0.z_2, f0.o_2, n0.g_2, o0.v_2,
    ConnectorCallback, com.appodeal.ads.utils.b0_2, i3.y_2, i3.a_2, i3.c_2, g0_2, f4.a_2 {

    /**
     * Set by every constructor. Only k and toString branch on it, so changing it after
     * construction changes their behaviour while target stays the same.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Fixed at construction. Its runtime type follows kind, and every role method casts it without
     * checking.
     */
    @JvmField
    val target: Any?

    @Synchronized
    fun addEvents(persistedEvents: com.facebook.appevents.s_2) {
        // The guard call decides whether the map is read at all. An exception thrown while reading
        // it is handed to the handler together with the event object, and no entries are produced.
        val entries = if (d5.a_2.b(persistedEvents)) {
            null
        } else {
            try {
                persistedEvents.a.entries
            } catch (e: Throwable) {
                d5.a_2.a(persistedEvents, e)
                null
            }
        }
        // This runs while addEvents already holds the instance lock, and getOrCreateState takes
        // the same lock again, which the JVM allows. Events for a key whose state cannot be built
        // are skipped.
        for ((key, value) in entries!!) {
            val state = getOrCreateState(key)
            if (state != null) {
                for (event in value) {
                    state.a(event)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun parseServices(o: JSONObject): com.appodeal.ads.networking.g_2 {
            return com.appodeal.ads.networking.g_2(
                o.optJSONObject("appsflyer")?.let {
                    com.appodeal.ads.networking.b_2(
                        it.optString("dev_key"),
                        it.optString("app_id"),
                        it.optString("ad_id"),
                        it.optJSONArray("conversion_keys").asList(),
                        it.optBoolean("event_tracking", false),
                        it.optBoolean("ad_revenue_tracking", false),
                        it.optLong("tmax", 15_000L),
                        it.optString("mode")
                    )
                },
                o.optJSONObject("adjust")?.let {
                    com.appodeal.ads.networking.a_2(
                        it.optString("app_token"),
                        it.optString("environment"),
                        it.optJSONObject("events").toMap(),
                        it.optBoolean("event_tracking", false),
                        it.optBoolean("ad_revenue_tracking", false),
                        it.optLong("tmax", 15_000L),
                        it.optString("mode")
                    )
                },
                o.optJSONObject("facebook_analytics")?.let {
                    com.appodeal.ads.networking.c_2(
                        it.optLong("tmax", 15_000L),
                        it.optBoolean("event_tracking", false),
                        it.optBoolean("ad_revenue_tracking", false)
                    )
                },
                o.optJSONObject("firebase")?.let {
                    com.appodeal.ads.networking.d_2(
                        it.optJSONArray("config_keys").asList(),
                        it.optLong("expiration_duration").takeIf { x -> x != 0L },
                        it.optBoolean("event_tracking", false),
                        it.optBoolean("ad_revenue_tracking", false),
                        it.optString("ad_revenue_key", "custom_ad_impression"),
                        it.optLong("tmax", 15_000L),
                        it.optString("mode")
                    )
                },
                o.optJSONObject("stack_analytics")?.let {
                    com.appodeal.ads.networking.f_2(
                        it.optString("report_url"),
                        it.optLong("report_size"),
                        it.optString("crash_log_level", "off"),
                        it.optString("report_log_level"),
                        it.optBoolean("event_tracking", false),
                        it.optLong("report_interval"),
                        it.optBoolean("is_native_reports_enabled", false),
                        it.optLong("tmax", 15_000L)
                    )
                },
                o.optJSONObject("sentry_analytics")?.let {
                    com.appodeal.ads.networking.e_2(
                        it.optString("sentry_dsn"),
                        it.optString("sentry_environment", "production"),
                        it.optBoolean("sentry_collect_threads", false),
                        it.optBoolean("sentry_event_tracking", false),
                        it.optString("mds_report_url"),
                        it.optBoolean("mds_event_tracking", false),
                        it.optLong("tmax", 15_000L)
                    )
                }
            )
        }
    }

    /**
     * Needs a ContentInfo target, which the ContentInfo constructor (kind 7) sets. The accessors
     * e, g and getSource share this precondition.
     */
    override fun a(): ClipData? {
        return (target as ContentInfo).getClip()
    }

    /**
     * Pairs with q, which turns a byte array into an InputStream.
     */
    override fun b(): Class<InputStream> = InputStream::class.java

    override fun d(i: Int) {
    }

    override fun e(): Int {
        return (target as ContentInfo).getFlags()
    }

    override fun f(
        assetManager: AssetManager,
        assetPath: String,
    ): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(assetManager, assetPath, 0)
    }

    override fun g(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).getSource()
    }

    override fun h(i: Int) {
    }

    /**
     * Chooses the loader by kind. Kind 22 needs an AssetManager target and kind 24 needs a
     * Resources target, and both come only from the (value, kind) constructor. Kind 24 also asks
     * c0 for the Uri-to-AssetFileDescriptor loader it wraps. Every other kind falls to the e_2
     * branch, which holds only when target is an e_2, as made by kind 26.
     */
    override fun k(c0: i3.c0_2): i3.x_2 {
        return when (kind) {
            22 -> i3.b_2(target as AssetManager, this)
            24 -> i3.l_2(target as Resources, c0.b(Uri::class.java, AssetFileDescriptor::class.java))
            25 -> h0_2(this)
            else -> j3.a_2(target as android.support.v4.media.e_2)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 16, 26, 29, 20 and 21 get a dedicated target. Every other kind, such as 22,
        // gets a version-dependent builder. For example, kind 22 built here would make k fail its
        // AssetManager cast.
        target = when (kind) {
            16 -> com.appodeal.ads.services.q_2.a()
            26 -> android.support.v4.media.e_2()
            29 -> HashMap<Any, Any>()
            20 -> HashMap<Any, Any>()
            21 -> ArrayDeque<Any>()
            else -> when {
                // Checked from highest API level down, so API 30 picks b2_2, API 29 picks a2_2,
                // and anything older picks z1_2.
                Build.VERSION.SDK_INT >= 30 -> b2_2()
                Build.VERSION.SDK_INT >= 29 -> a2_2()
                else -> z1_2()
            }
        }
    }

    /**
     * Same version split as the kind-only constructor, but seeded with existing insets. build
     * reads the result by casting target to c2_2.
     */
    constructor(insets: l2_2) {
        kind = 8
        target = when {
            Build.VERSION.SDK_INT >= 30 -> b2_2(insets)
            Build.VERSION.SDK_INT >= 29 -> a2_2(insets)
            else -> z1_2(insets)
        }
    }

    constructor(servicesSolution: com.appodeal.ads.services.j_2) { target = servicesSolution; kind = 16 }
    /**
     * The argument is ignored. Target is always q2.a, which requestServices casts to q2.
     */
    constructor(o: Any?) { target = q2.a; kind = 18 }
    constructor(value: Any?, kind: Int) { this.kind = kind; target = value }
    constructor(a: gb.d_2) { target = a; kind = 15 }
    /**
     * From API 25 the three values go to q0.d_2. Older releases use i2.t_2 with two extra fixed
     * arguments.
     */
    constructor(uri: Uri, clipDescription: ClipDescription, linkUri: Uri?) {
        kind = 9
        target = when {
            Build.VERSION.SDK_INT >= 25 -> q0.d_2(uri, clipDescription, linkUri)
            else -> i2.t_2(uri, clipDescription, linkUri, 7, 0)
        }
    }
    constructor(v: ViewGroup) { kind = 12; target = v.getOverlay() }
    constructor(textView: TextView?) {
        kind = 11
        // The parameter accepts null only so this explicit check can reject it before target is
        // set.
        if (textView == null) {
            throw NullPointerException("textView cannot be null")
        }
        target = y0.i_2(textView)
    }
    constructor(info: ContentInfo) { kind = 7; target = info }

    /**
     * Suspends on the q2 call. mapCatching passes an earlier failure through unchanged. It turns a
     * thrown exception into a failed Result, including a null body, a missing "services" object or
     * an error in parseServices.
     */
    suspend fun requestServices(): Result<com.appodeal.ads.networking.g_2> {
        val result = (target as q2).a()
        return result.mapCatching { json ->
            val services = requireNotNull(requireNotNull(json).optJSONObject("services"))
            parseServices(services)
        }
    }

    /**
     * Opens the uri through the ContentResolver held in target.
     */
    override fun n(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    /**
     * Like p, reads a field of e0.g_2 directly, so engineAd must be that type or the cast throws.
     */
    override fun o(engineAd: Any): Int {
        return (engineAd as e0.g_2).b
    }

    override fun onClick(
        activity: f4.t_2,
        vastRequest: VastRequest,
        vastAd: d4.c_2,
        url: String?,
    ) {
        // Forwards to the listener stored in c, if set, and names the held activity as the source
        // rather than the activity argument. onComplete, onError and onShown follow the same
        // pattern.
        val vastActivity = target as VastActivity
        vastActivity.c?.onVastClick(vastActivity, vastRequest, vastAd, url)
    }

    override fun onComplete(activity: f4.t_2, vastRequest: VastRequest) {
        val vastActivity = target as VastActivity
        vastActivity.c?.onVastComplete(vastActivity, vastRequest)
    }

    override fun onError(
        activity: f4.t_2,
        vastRequest: VastRequest,
        i: Int,
    ) {
        val vastActivity = target as VastActivity
        vastActivity.c?.onVastError(vastActivity, vastRequest, i)
    }

    /**
     * Unlike the other callbacks, this one calls into the activity itself instead of its listener.
     */
    override fun onFinish(
        activity: f4.t_2,
        vastRequest: VastRequest,
        b: Boolean,
    ) {
        (target as VastActivity).a(vastRequest, b)
    }

    /**
     * Both this and onHandled end in the same h() call, so error and success are handled alike.
     */
    override fun onHandleError() {
        (target as z2_2).h()
    }

    override fun onHandled() {
        (target as z2_2).h()
    }

    override fun onOrientationRequested(
        activity: f4.t_2,
        vastRequest: VastRequest,
        i: Int,
    ) {
        val preferredOrientation = vastRequest.t
        // A request value above -1 wins over the argument. For example, with t = -1 and i = 2,
        // orientation is 2 and requestedOrientation becomes 6. With t = 1, the result is 7
        // whatever i is.
        val orientation = if (preferredOrientation > -1) preferredOrientation else i
        (target as Activity).requestedOrientation = when (orientation) {
            1 -> 7
            2 -> 6
            else -> 4
        }
    }

    override fun onServiceDataUpdated(serviceData: ServiceData) {
        // The branches cover Adjust, AppsFlyer, Firebase and FacebookAnalytics. Both
        // conversion-data cases copy every key-value pair through y4_2.j.
        when (serviceData) {
            is ServiceData.Adjust -> {
                serviceData.conversionData.forEach { (key, value) ->
                    y4_2.j(key, value)
                }
            }
            is ServiceData.AppsFlyer -> {
                serviceData.conversionData.forEach { (key, value) ->
                    y4_2.j(key, value)
                }
            }
            is ServiceData.Firebase -> {
                // Only logs. The keywords below are set even when this check fires.
                if (ch.n_2.D0(serviceData.appInstanceId)) {
                    Log.log("FirebaseService", "appInstanceId is null or empty")
                }

                y4_2.r(serviceData.getKeywordsAsString(), "keywords")
            }
            is ServiceData.FacebookAnalytics -> Unit
        }
    }

    override fun onShown(
        activity: f4.t_2,
        request: VastRequest,
    ) {
        val vastActivity = target as VastActivity
        vastActivity.c?.onVastShown(vastActivity, request)
    }

    /**
     * Valid only when target is a c2_2. Returns whatever b() produces.
     */
    fun build(): l2_2 =
        (target as c2_2).b()

    override fun p(engineAd: Any): Boolean =
        (engineAd as e0.g_2).c

    /**
     * Needs a z2_2 target. Its listener c gets field b together with the caller's click-track
     * listener.
     */
    override fun processClick(listener: UnifiedAdCallbackClickTrackListener) {
        val callback = target as z2_2
        callback.c.onAdClicked(callback.b, listener)
    }

    override fun q(bytes: ByteArray?): Any {
        return ByteArrayInputStream(bytes)
    }

    /**
     * Lookup only. It returns null for an unknown key and, unlike getOrCreateState, never creates
     * an entry.
     */
    @Synchronized
    fun getState(accessTokenAppIdPair: com.facebook.appevents.b_2): com.facebook.appevents.t_2? {
        return (target as HashMap<*, *>).get(accessTokenAppIdPair) as com.facebook.appevents.t_2?
    }

    @Synchronized
    fun countAll(): Int {
        var result = 0
        for (accumulator in (target as HashMap<*, *>).values) {
            result += (accumulator as com.facebook.appevents.t_2).c()
        }
        return result
    }

    override fun toString(): String {
        return when (kind) {
            7 -> "ContentInfoCompat{" + target as ContentInfo + "}"
            else -> super.toString()
        }
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppIdPair: com.facebook.appevents.b_2): com.facebook.appevents.t_2? {
        val stateMap = target as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.t_2>
        var state: com.facebook.appevents.t_2? = stateMap.get(accessTokenAppIdPair)
        if (state == null) {
            val context: Context = com.facebook.u.a()
            val identifiers = u4.i_2.v(context)
            if (identifiers != null) {
                state = com.facebook.appevents.t_2(identifiers, com.facebook.appevents.k_2.b.u(context))
            }
        }
        if (state == null) {
            return null
        }
        stateMap.put(accessTokenAppIdPair, state)
        return state
    }

    @Synchronized
    fun stateKeys(): Set<*> {
        // Returns the map's live key view, so it reflects later additions.
        return (target as HashMap<*, *>).keys
    }

    /**
     * Polling happens under the queue's own monitor, which release also uses. An empty pool yields
     * a fresh instance instead of null.
     */
    fun acquire(): g3.b_2 {
        val pool = target as Queue<g3.b_2>
        val pooled = synchronized(pool) {
            pool.poll()
        }
        return pooled ?: g3.b_2()
    }

    fun release(item: g3.b_2) {
        val pool = target as Queue<g3.b_2>
        synchronized(pool) {
            // Caps the pool at 10 items. With 10 already queued, a released item is dropped and
            // left to the garbage collector.
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    override fun z(
        coordinatorLayout: View,
        insets: l2_2,
    ): l2_2 {
        val layout = target as CoordinatorLayout
        // When m0.b_2.a reports the new insets equal to the stored ones, nothing changes and no
        // layout is requested.
        if (!m0.b_2.a(layout.n, insets)) {
            layout.n = insets
            // o is true only when insets.e() is positive. Drawing is skipped only when o is false
            // and the layout has no background.
            layout.o = insets.e() > 0
            layout.setWillNotDraw(!layout.o && layout.background == null)

            val impl = insets.a
            if (!impl.m()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val view = layout.getChildAt(index)
                    if (j0_2.b(view)) {
                        val layoutParams = view.layoutParams as a0.e_2
                        if (layoutParams.a != null && impl.m()) {
                            break
                        }
                    }
                }
            }
            // Runs only after a change, so identical repeated insets cost no layout pass.
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Needs a WorkDatabase and sets kind 14.
     */
    constructor(workDatabase: WorkDatabase) { target = workDatabase; kind = 14 }

    override fun getPartnerParams(): Map<String, String> {
        // Takes the first Firebase entry among the services' data. With none present, keywords
        // stays null.
        val keywords = (target as com.appodeal.ads.services.j_2).b()
            .firstOrNull { it is ServiceData.Firebase }
            ?.let { it as ServiceData.Firebase }
            ?.let { firebase ->
                firebase.getKeywordsAsString()
            }
        // mapNotNull drops every pair whose value is null, so such keys are absent rather than
        // empty. For example, with no Firebase data or no segment id, those keys do not appear.
        return mapOf(
            "appodeal_framework" to Appodeal.getFrameworkName(),
            "appodeal_framework_version" to Appodeal.getEngineVersion(),
            "appodeal_plugin_version" to Appodeal.getPluginVersion(),
            "appodeal_sdk_version" to Appodeal.getVersion(),
            "appodeal_segment_id" to Appodeal.getSegmentId(),
            "appodeal_session_uuid" to y4_2.x().j(),
            "appodeal_token" to a7_2.g(),
            "firebase_keywords" to keywords,
        ).mapNotNull { (key, value) ->
            key to (value?.toString() ?: return@mapNotNull null)
        }.toMap()
    }

    /**
     * Reads the current item from the given pager but scrolls the host's pager e. For example,
     * item 3 moves to 2 with smooth scrolling. The scroll happens only when r is set, and the
     * method returns true either way.
     */
    override fun c(uiElement: View): Boolean {
        val pager = uiElement as ViewPager2
        val host = target as y1.k_2
        val item = pager.getCurrentItem() - 1
        val viewPager = host.e
        if (viewPager.r) {
            viewPager.c(item, true)
        }
        return true
    }
}
