/*
 * Gathers many small callbacks behind one class whose integer field a selects what several methods
 * do, while the companion holds stateless static helpers. The mode is chosen when an instance is
 * built; afterwards L, k, findValueByNumber, c and e branch on it, so the same object answers
 * differently depending on that number. The static helpers cover binding arguments by type, index
 * range checks, flattening scope lists, rebuilding state from saved key and value lists, comparing
 * while ignoring outer parentheses, reading event fields one by one and reading length-prefixed
 * int arrays. Most of the remaining interface methods are empty, return a fixed value or forward
 * to one call.
 */
package io.sentry.hints

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log

import androidx.fragment.app.a1_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.v0_2

import c3.j_2

import cg.q_2
import cg.r_2

import com.appodeal.ads.NetworkInitializationListener
import com.appodeal.ads.a7_2
import com.appodeal.ads.networking.LoadingError
import com.google.android.gms.ads.internal.gmsg.zzf
import com.google.android.gms.ads.internal.gmsg.zzv
import com.google.android.gms.internal.ads.av
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.ads.bv
import com.google.android.gms.internal.ads.da_2
import com.google.android.gms.internal.ads.e6_2
import com.google.android.gms.internal.ads.e7_2
import com.google.android.gms.internal.ads.j6_2
import com.google.android.gms.internal.ads.ju
import com.google.android.gms.internal.ads.r7_2
import com.google.android.gms.internal.ads.s7_2
import com.google.android.gms.internal.ads.t8_2
import com.google.android.gms.internal.ads.w6_2
import com.google.android.gms.internal.ads.xu
import com.google.android.gms.internal.ads.y0_2
import com.google.android.gms.internal.ads.y8_2
import com.google.android.gms.internal.ads.yu
import com.google.android.gms.internal.ads.ze_2

import df.t0_2

import i3.c0_2
import i3.e0_2
import i3.n_2
import i3.x_2
import i3.y_2

import io.sentry.protocol.k_2
import io.sentry.protocol.m_2
import io.sentry.protocol.p_2
import io.sentry.q1_2
import io.sentry.s0_2
import io.sentry.z_2

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.Signature
import java.util.AbstractMap

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac

import k.b0_2

import k1.v_2

import l3.d0_2

import lg.o_2

import mf.i_2

import org.json.JSONObject

import u4.h_2

import wf.i0_2

/**
 * a is public and mutable, so changing it after construction changes which branch every later call
 * takes.
 */
class e_2(@JvmField var a: Int) : b0_2, NetworkInitializationListener, g3.a_2<InputStream>, h3.b_2,
    c3.c_2<ByteBuffer>, n_2, y_2, d0_2<ByteBuffer>, v0_2, s7_2, e7_2, y0_2, e6_2, j6_2, w6_2, r7_2, t8_2,
    ze_2, av, bv, mg.c_2, t0_2, i_2, r_2<q_2> {

    // Only 23 is kept; every other value selects 22.
    constructor(mode: Int, variant: Int) : this(if (mode != 23) 22 else 23)

    /**
     * data is ignored; only mode reaches the primary constructor.
     */
    constructor(mode: Int, data: Any?) : this(mode)

    /**
     * The default mode 4 makes c register the three request handlers, L build a Signature and e
     * return an e1.b_2.
     */
    constructor() : this(4)

    companion object {
        // Shared nullable slot; it starts as null, so readers must handle that.
        @JvmField
        var b: e_2? = null

        // Does nothing when json or its token object is missing; otherwise the token is kept in
        // a7_2.e and its string form is passed to the storage's b. The cast of a7_2.c.value throws
        // if it holds another type.
        @JvmStatic
        fun A(json: JSONObject?) {
            if (json != null) {
                val token = json.optJSONObject("token")
                if (token != null) {
                    a7_2.e = token
                    val storage = a7_2.c.value as com.appodeal.ads.storage.a_2
                    val text = token.toString()
                    storage.b(text)
                }
            }
        }

        // Binds the arguments to the statement, using 1-based positions.
        @JvmStatic
        fun B(statement: v_2, args: Array<Any?>?) {
            // A null array binds nothing, unlike a null element, which is bound through F.
            if (args == null) {
                return
            }
            val length = args.size
            var index = 0
            while (index < length) {
                val arg = args[index]
                // Incrementing before the when puts the first argument at position 1; e.g. args
                // ["x", 5] call b(1, "x") and then h(2, 5L).
                index++
                when (arg) {
                    // Float widens to Double, while all integral types and Boolean widen to Long,
                    // so true binds 1 and false binds 0; any other type stops binding with an
                    // exception and leaves earlier positions bound.
                    null -> statement.F(index)
                    is ByteArray -> statement.v(index, arg)
                    is Float -> statement.a(index, arg.toDouble())
                    is Double -> statement.a(index, arg)
                    is Long -> statement.h(index, arg)
                    is Int -> statement.h(index, arg.toLong())
                    is Short -> statement.h(index, arg.toLong())
                    is Byte -> statement.h(index, arg.toLong())
                    is String -> statement.b(index, arg)
                    is Boolean -> statement.h(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        // Checks an element index in 0 until size; for size 3, index 3 throws.
        @JvmStatic
        fun C(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Checks an insertion position, where size itself is allowed; for size 3, index 3 passes
        // and 4 throws.
        @JvmStatic
        fun D(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        // Checks the half-open range fromIndex until toIndex. Bounds are tested before order, so
        // (5, 2, 3) passes the bounds check and then throws IllegalArgumentException, while (2, 2,
        // 3) is an accepted empty range.
        @JvmStatic
        fun E(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Flattens chained scopes and skips empty ones.
        @JvmStatic
        fun F(debugName: String, scopes: Iterable<o_2>): o_2 {
            val result = zg.f_2<o_2>()
            for (scope in scopes) {
                // The singleton lg.n_2.b is skipped by identity, and H returns it again when
                // nothing is left.
                if (scope === lg.n_2.b) {
                    continue
                }
                // The contents of a lg.b_2 are added one level deep and are not examined further.
                if (scope is lg.b_2) {
                    val elements = scope.c
                    result.addAll(elements.asList())
                    continue
                }
                result.add(scope)
            }
            return H(debugName, result)
        }

        @JvmStatic
        fun G(restoredState: Bundle?, defaultState: Bundle?): l0_2 {
            // Without restored state, the default bundle's entries are copied into a HashMap; with
            // neither bundle, an empty l0_2 is returned.
            if (restoredState == null) {
                return if (defaultState == null) {
                    l0_2()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    l0_2(state)
                }
            }
            // Restored state must hold parallel lists under keys and values of equal length, or
            // IllegalStateException is thrown.
            val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values = restoredState.getParcelableArrayList<Parcelable>("values")
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // The key at each index pairs with the value at the same index, and the LinkedHashMap
            // keeps the saved order. A non-String key fails the cast, and a repeated key keeps the
            // later value.
            val state = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (index in 0 until size) {
                state[keys[index] as String] = values[index]
            }
            return l0_2(state)
        }

        // Picks the lightest form: zero scopes give lg.n_2.b, one is returned as is, and two or
        // more are wrapped together with debugName.
        @JvmStatic
        fun H(debugName: String, scopes: zg.f_2<o_2>): o_2 {
            val size = scopes.a
            val scope: o_2 = when (size) {
                0 -> lg.n_2.b
                1 -> scopes[0]
                else -> lg.b_2(debugName, scopes.toTypedArray())
            }
            return scope
        }

        // Compares after stripping one pair of parentheses that encloses the whole of current.
        @JvmStatic
        fun I(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            var surrounded = false
            // The scan needs the first char to be '(' and the depth to return to zero only at the
            // last char; e.g. "(a)" passes, "(a)(b)" fails at index 2 and "a" fails at once.
            if (current.length != 0) {
                var depth = 0
                var matched = true
                for (index in current.indices) {
                    val symbol = current[index]
                    if (index == 0 && symbol != '(') {
                        matched = false
                        break
                    }
                    if (symbol == '(') {
                        depth++
                    } else if (symbol == ')') {
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            matched = false
                            break
                        }
                    }
                }
                surrounded = matched && depth == 0
            }
            if (surrounded) {
                // Only one outer pair is removed, and only the inner text is trimmed; e.g. "( x )"
                // equals "x", while "((x))" compares "(x)" with other.
                val inner = current.substring(1, current.length - 1)
                return inner.trim() == other
            }
            return false
        }

        // Sets one event field from the reader according to name and returns true; unknown names
        // return false so the caller can handle them elsewhere.
        @JvmStatic
        fun J(event: q1_2, name: String, reader: s0_2, logger: z_2): Boolean {
            when (name) {
                "debug_meta" -> event.n = reader.o0(logger, io.sentry.c_2(23)) as io.sentry.protocol.d_2?
                "server_name" -> event.k = reader.r0()
                "contexts" -> {
                    // Contexts are merged into the existing event.b instead of replacing it, so a
                    // later key overwrites an earlier one.
                    val contexts: io.sentry.protocol.c_2 = io.sentry.c_2.e(reader, logger)
                    event.b.putAll(contexts)
                }
                "environment" -> event.g = reader.r0()
                "breadcrumbs" -> event.m = reader.g0(logger, io.sentry.c_2(0))
                "sdk" -> event.c = reader.o0(logger, k_2(4)) as p_2?
                "dist" -> event.l = reader.r0()
                "tags" -> event.e = h_2.B(reader.n0() as Map<String, String>?)
                "user" -> event.i = reader.o0(logger, k_2(15)) as io.sentry.protocol.b0_2?
                "extra" -> event.o = h_2.B(reader.n0() as Map<String, Any>?)
                "event_id" -> event.a = reader.o0(logger, k_2(6)) as io.sentry.protocol.r_2?
                "release" -> event.f = reader.r0()
                "request" -> event.d = reader.o0(logger, k_2(1)) as m_2?
                "platform" -> event.h = reader.r0()
                else -> return false
            }
            return true
        }

        // Reads a count followed by that many ints.
        @JvmStatic
        fun K(stream: InputStream): xf.a_2 {
            val input = DataInputStream(stream)
            // A count of zero or less gives an empty range, so no ints are read. E.g. the ints 2,
            // 7, 9 yield [7, 9]. A stream that ends early throws EOFException.
            val values = (1..input.readInt()).map { input.readInt() }
            return xf.a_2(*values.toIntArray())
        }

        // Reports a null argument passed to a @NotNull parameter.
        @JvmStatic
        fun z(index: Int) {
            val args = arrayOfNulls<Any>(3)
            // The index chooses the parameter name here and the method name below; e.g. 6 reports
            // descriptor of recordField, while 0 or anything above 8 reports fqName of
            // getClassResolvedFromSource.
            args[0] = when (index) {
                1 -> "member"
                2, 4, 6, 8 -> "descriptor"
                3 -> "element"
                5 -> "field"
                7 -> "javaClass"
                else -> "fqName"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1"
            args[2] = when (index) {
                1, 2 -> "recordMethod"
                3, 4 -> "recordConstructor"
                5, 6 -> "recordField"
                7, 8 -> "recordClass"
                else -> "getClassResolvedFromSource"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }
    }

    /**
     * The mode picks the engine: 15 Cipher, 16 KeyAgreement, 17 KeyFactory, 18 KeyPairGenerator,
     * 19 Mac, 20 MessageDigest and any other value Signature. A null provider uses the default
     * provider lookup, and either path throws if the algorithm is unavailable. The result is typed
     * Any, so callers must cast it.
     */
    fun L(algorithm: String, provider: Provider?): Any =
        when (a) {
            15 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            16 -> if (provider == null) KeyAgreement.getInstance(algorithm)
            else KeyAgreement.getInstance(algorithm, provider)
            17 -> if (provider == null) KeyFactory.getInstance(algorithm)
            else KeyFactory.getInstance(algorithm, provider)
            18 -> if (provider == null) KeyPairGenerator.getInstance(algorithm)
            else KeyPairGenerator.getInstance(algorithm, provider)
            19 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            20 -> if (provider == null) MessageDigest.getInstance(algorithm)
            else MessageDigest.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm)
            else Signature.getInstance(algorithm, provider)
        }

    /**
     * The buffer is wrapped in a new l3.c0_2 on each call.
     */
    override fun o(extractor: MediaExtractor, data: ByteBuffer) {
        extractor.setDataSource(l3.c0_2(data))
    }

    override fun y(retriever: MediaMetadataRetriever, data: ByteBuffer) {
        retriever.setDataSource(l3.c0_2(data))
    }

    /**
     * This always throws, so no caller may rely on a type from this instance.
     */
    override fun getType(): sg.c0_2 =
        throw IllegalStateException("This method should not be called")

    /**
     * Mode 27 builds e0_2 over factory.b for Uri to ParcelFileDescriptor with second argument 0;
     * every other mode uses i3.o_2 to InputStream with 1.
     */
    override fun k(factory: c0_2) =
        when (a) {
            27 -> e0_2(factory.b(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> e0_2(factory.b(i3.o_2::class.java, InputStream::class.java), 1)
        }

    /**
     * An IOException from close propagates to the caller.
     */
    override fun a(data: InputStream) = data.close()

    /**
     * The mode selects which enum table maps numbers: 21, 22, 23 and 24 each have one, and any
     * other mode falls back to zf.h_2. Numbers outside a table give null; e.g. mode 22 maps 2 to
     * NULL and 3 to null. The two-argument constructor only yields 22 or 23, so those instances
     * reach only those two tables.
     */
    override fun findValueByNumber(number: Int): q_2? =
        when (a) {
            21 -> when (number) {
                0 -> wf.i_2.CLASS
                1 -> wf.i_2.INTERFACE
                2 -> wf.i_2.ENUM_CLASS
                3 -> wf.i_2.ENUM_ENTRY
                4 -> wf.i_2.ANNOTATION_CLASS
                5 -> wf.i_2.OBJECT
                6 -> wf.i_2.COMPANION_OBJECT
                else -> null
            }
            22 -> when (number) {
                0 -> wf.v_2.TRUE
                1 -> wf.v_2.FALSE
                2 -> wf.v_2.NULL
                else -> null
            }
            23 -> when (number) {
                0 -> i0_2.CLASS
                1 -> i0_2.PACKAGE
                2 -> i0_2.LOCAL
                else -> null
            }
            24 -> when (number) {
                0 -> wf.a1_2.WARNING
                1 -> wf.a1_2.ERROR
                2 -> wf.a1_2.HIDDEN
                else -> null
            }
            else -> when (number) {
                0 -> zf.h_2.NONE
                1 -> zf.h_2.INTERNAL_TO_CLASS_ID
                2 -> zf.h_2.DESC_TO_CLASS_ID
                else -> null
            }
        }

    /**
     * Both branches call e, so extras is ignored and only the mode affects the result.
     */
    override fun <T : androidx.lifecycle.t0_2> l(contextType: Class<T>, extras: d1.e_2): T {
        when (a) {
            0 -> {
                return e(contextType)
            }
            else -> {
                return e(contextType)
            }
        }
    }

    /**
     * A null file reaches FileInputStream, which throws.
     */
    override fun m(data: File?) = FileInputStream(data)
    override fun b() = InputStream::class.java
    /**
     * The mode decides what happens to the session: 0 unregisters every recorded handler, 4
     * registers three request paths with I, 5 removes the same three with J, 27 does nothing, and
     * any other mode removes /log and /result. Modes 4 and 5 use the same paths and handlers, so 5
     * undoes what 4 added.
     */
    override fun c(data: Any) {
        when (a) {
            0 -> {
                // Each entry's key is the path and its value the handler, and both go back to
                // wrapper.a.J. Clearing afterwards keeps a second call from unregistering the same
                // handlers again.
                val session = data as xu
                da_2.c("Ending javascript session.")
                val wrapper = session as yu
                val handlers = wrapper.b
                for (item in handlers) {
                    val entry = item as AbstractMap.SimpleEntry<*, *>
                    val value: String = (entry.value as zzv).toString()
                    da_2.c("Unregistering eventhandler: ".plus(value))
                    wrapper.a.J(entry.key as String, entry.value as zzv)
                }
                handlers.clear()
            }
            4 -> {
                val session: xu = data as ju
                session.I("/loadAd", b2_2.l)
                session.I("/fetchHttpRequest", b2_2.k)
                session.I("/invalidRequest", b2_2.m)
            }
            5 -> {
                val session: xu = data as ju
                session.J("/loadAd", b2_2.l)
                session.J("/fetchHttpRequest", b2_2.k)
                session.J("/invalidRequest", b2_2.m)
            }
            27 -> {
            }
            else -> {
                val session: xu = data as ju
                session.J("/log", zzf.zzblu)
                session.J("/result", zzf.zzbmc)
            }
        }
    }

    /**
     * These hooks do nothing, so errors passed to q, g and t are dropped.
     */
    override fun q(e: Throwable, message: String?, i: Float) {}
    override fun g(error: Throwable) {}
    /**
     * The cast is unchecked here, so a result that is not a JSONObject throws ClassCastException.
     */
    override fun x(result: Any): JSONObject {
        return result as JSONObject
    }

    /**
     * Each call creates and starts a new s2.a_2 for the given service.
     */
    override fun n(service: String?) {
        s2.a_2(service).start()
    }

    override fun d(inputStream: k.o_2?, proxies: Boolean) {}
    override fun t(e: String?, exception: Throwable?) {}
    override fun i(inputStream: k.o_2?): Boolean {
        return false
    }
    override fun p(inputStream: ByteArrayInputStream?) = null
    override fun v() {}
    override fun h(inputStream: JSONObject?) = inputStream
    /**
     * Unlike the empty hooks around it, w rethrows, wrapping the throwable in a RuntimeException.
     */
    override fun w(e: Throwable) = throw RuntimeException("Request threw uncaught throwable", e)
    override fun onInitializationFinished(data: Any?) {}
    override fun onInitializationFailed(error: LoadingError) {}
    override fun run() {}

    override fun s(key: j_2?, writer: e3.j_2?) {}
    /**
     * data must be a y8_2, or the cast throws before destroy runs.
     */
    override fun u(data: Any) = (data as y8_2).destroy()
    override fun r(key: j_2?) = null
    /**
     * The buffer is written through u3.b_2.d. An IOException becomes false and is logged only when
     * the ByteBufferEncoder tag allows DEBUG; other exceptions propagate, and options is not read.
     */
    override fun f(data: ByteBuffer, file: File, options: c3.m_2): Boolean {
        return try {
            u3.b_2.d(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    /**
     * Mode 0 returns an a1_2 built with true, and any other mode an e1.b_2. The cast to T is
     * unchecked, so a modelClass that does not match fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.t0_2> e(modelClass: Class<T>): T =
        when (a) {
            0 -> a1_2(true) as T
            else -> e1.b_2() as T
        }
}
