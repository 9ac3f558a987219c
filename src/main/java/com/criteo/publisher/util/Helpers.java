/*
 * Groups small stateless static helpers: splitting a comma-separated setting, adding offsets to
 * computed sizes, building strings and log messages, merging protobuf Structs, reading protobuf
 * descriptor entries by index, mapping small integer codes to names or sizes, building a one-entry
 * service iterator, and checks that accept only null. The class has no fields, so no method
 * depends on another having run first.
 */
package com.criteo.publisher.util;

import android.os.Parcelable;
import android.os.RemoteException;

import com.criteo.publisher.DependencyFactory;
import com.criteo.publisher.DependencyProvider;
import com.explorestack.protobuf.DescriptorProtos;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.adcom.AdcomProto;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.lg_2;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.gson.f0_2;
import com.google.gson.n_2;

import io.sentry.t0_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import logs.LogWriter;
import providers.DefaultServiceProvider;
import services.ServiceProvider;
import stubs.StubType;
import types.ClassType;

public abstract class Helpers {

    /**
     * A null lookup result gives an immutable empty list. Otherwise the value is split at each
     * comma with no trimming, so "a, b,,c" gives ["a", " b", "", "c"], and String.split drops
     * trailing empty parts, so "a,b," gives two entries; Arrays.asList makes the list fixed-size.
     */
    public static List getSplitProperty(io.sentry.config.d_2 configFile, String name) {
        String value = configFile.a(name);
        return (value != null) ? Arrays.asList(value.split(",")) : Collections.emptyList();
    }

    /**
     * The offset is added to the value computed from i and number, and addLongSize does the same
     * for a Long, so callers can chain these to build a running total.
     */
    public static int addIntSize(Integer number, int i, int offset) {
        return mu.R(i, number) + offset;
    }

    public static int addLongSize(Long number, int i, int offset) {
        return mu.E(i, number) + offset;
    }

    /**
     * String.valueOf turns a null x into "null", so (null, 2) returns 6 instead of throwing;
     * ("abc", 2) returns 5.
     */
    public static int lengthPlus(String x, int y) {
        return String.valueOf(x).length() + y;
    }

    /**
     * The returned RemoteException carries neither value nor t, and nothing is thrown here, so the
     * caller must throw it.
     */
    public static RemoteException logAndCreateRemoteException(String value, Throwable t) {
        da_2.i0(value, t);
        return new RemoteException();
    }

    /**
     * The builder starts from a copy of struct and then merges other, so for keys present in both,
     * other's value wins and neither argument is changed; buildPartial skips the initialization
     * check that build would run.
     */
    public static Struct mergeStructs(Struct struct, Struct other) {
        return Struct.newBuilder(struct)
                .mergeFrom(other)
                .buildPartial();
    }

    public static f0_2 getAdapter(n_2 gson, Class cls) {
        return gson
                .d(new ClassType(cls));
    }

    /**
     * Indexes the descriptor's message types in declaration order; an index outside the list
     * throws IndexOutOfBoundsException.
     */
    public static Object descriptorMessageType(int i) {
        return DescriptorProtos.getDescriptor()
                .getMessageTypes()
                .get(i);
    }

    /**
     * A new DependencyFactory holding the same provider and i is built on every call and passed
     * with cls to getOrCreate.
     */
    public static Object getOrCreateDependency(DependencyProvider provider, int i, Class cls) {
        return provider
                .getOrCreate(cls, new DependencyFactory(provider, i));
    }

    /**
     * capacity only sizes the initial buffer, and longer results grow it without truncation; a
     * null part appends as "null", so (8, "a", null, "b") gives "anullb".
     */
    public static String concat(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .toString();
    }

    /**
     * Appends str and then c to the caller's builder, which stays changed, and returns a snapshot
     * that later appends do not alter.
     */
    public static String appendAndBuild(StringBuilder builder, String str, char c) {
        builder
                .append(str);
        builder
                .append(c);
        return builder.toString();
    }

    /**
     * Returns the builder unfinished so callers can keep appending; ("id=", 7, ";") holds "id=7;".
     */
    public static StringBuilder startBuilder(String prefix, int i, String suffix) {
        return new StringBuilder(prefix)
                .append(i)
                .append(suffix);
    }

    /**
     * The message is logExpr1 followed by y, and logExpr2 goes to LogWriter.write ahead of it, so
     * the two strings are passed in the opposite order to this method's parameters.
     */
    public static void logWithNumber(String logExpr1, int y, String logExpr2) {
        LogWriter.write(logExpr2, new StringBuilder(logExpr1)
                .append(y)
                .toString());
    }

    /**
     * The map lookup runs before the writer is used, so a missing key passes null on as the value;
     * name goes to b0 before c0 receives sentrySerializable and the value.
     */
    public static void writeField(Map map, String key, t0_2 writer, String name, io.sentry.z_2 sentrySerializable) throws IOException {
        Object contexts = map.get(key);
        writer
                .b0(name);
        writer
                .c0(sentrySerializable, contexts);
    }

    /**
     * Follows the same indexing rule as descriptorMessageType, but over the enum types of the
     * descriptor.
     */
    public static Object adcomEnumType(int i) {
        return AdcomProto.getDescriptor()
                .getEnumTypes()
                .get(i);
    }

    /**
     * This and the name mappers below return the literal string "null", not a null reference, for
     * any unlisted code, including 0 and negative codes.
     */
    public static String nistCurveName(int enumValue) {
        if (enumValue == 1) return "NIST_P256";
        if (enumValue == 2) return "NIST_P384";
        if (enumValue == 3) return "NIST_P521";

        return "null";
    }

    public static String pointFormatName(int enumValue) {
        if (enumValue == 1) return "UNCOMPRESSED";
        if (enumValue == 2) return "COMPRESSED";

        return "null";
    }

    public static String priorityName(int enumValue) {
        if (enumValue == 1) return "LOW";
        if (enumValue == 2) return "NORMAL";
        if (enumValue == 3) return "HIGH";
        if (enumValue == 4) return "IMMEDIATE";

        return "null";
    }

    public static String switchStepName(int enumValue) {
        if (enumValue == 1) return "INITIALIZE";
        if (enumValue == 2) return "SWITCH_TO_SOURCE_SERVICE";
        if (enumValue == 3) return "DECODE_DATA";

        return "null";
    }

    public static String stageName(int enumValue) {
        if (enumValue == 1) return "INITIALIZE";
        if (enumValue == 2) return "RESOURCE_CACHE";
        if (enumValue == 3) return "DATA_CACHE";
        if (enumValue == 4) return "SOURCE";
        if (enumValue == 5) return "ENCODE";
        if (enumValue == 6) return "FINISHED";

        return "null";
    }

    public static final boolean isFourOrSix(int x) {
        return x == 6 || x == 4;
    }

    /**
     * Codes 1, 2 and 3 become 3, 1 and 2; any other input reaches throw null, which raises a
     * NullPointerException.
     */
    public static int remapOrdinal(int i) {
        if (i == 1) return 3;
        if (i == 2) return 1;
        if (i == 3) return 2;

        throw null;
    }

    /**
     * 1 gives 96, 2 gives 384 and 3 gives -1; mapToSize512 differs only in returning 512 for 2.
     * Other inputs throw a NullPointerException.
     */
    public static int mapToSize384(int i) {
        if (i == 1) return 96;
        if (i == 2) return 384;
        if (i == 3) return -1;

        throw null;
    }

    public static int mapToSize512(int i) {
        if (i == 1) return 96;
        if (i == 2) return 512;
        if (i == 3) return -1;

        throw null;
    }

    /**
     * Multiplies before the truncating int division, so (7, 3, 2, 1) gives 21 / 2 = 10, plus 1
     * makes 11, where dividing first would give 10. A zero divisor throws ArithmeticException.
     */
    public static int scaleAndAdd(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * Yields exactly one DefaultServiceProvider; any Throwable from building it is rethrown as a
     * ServiceConfigurationError that keeps its message and cause.
     */
    public static Iterator serviceIterator() {
        try {
            return Arrays.asList(
                    new ServiceProvider[]{new DefaultServiceProvider()}
            ).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * These checks pass only null and throw ClassCastException for any non-null argument; failCast
     * throws whatever it is given.
     */
    public static void assertNullParcelable(Parcelable p) {
        if (p != null) throw new ClassCastException();
    }

    public static void assertNullAdsObject(lg_2 l) {
        if (l != null) throw new ClassCastException();
    }

    public static void assertNullMeasurementObject(l5_2 l) {
        if (l != null) throw new ClassCastException();
    }

    public static void assertNullStub(StubType stub) {
        if (stub != null) throw new ClassCastException();
    }

    public static void failCast(Object o) {
        throw new ClassCastException();
    }
}
