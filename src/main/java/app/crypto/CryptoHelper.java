/*
 * Static helpers that share no state: validating ECIES key parameters and then asking the key
 * registry for new key data, mapping curve, point format and hash enum numbers, attaching
 * suppressed exceptions, finding a child view by id, filling MediaFormat entries and calling a
 * listener held in an AtomicReference. registerKey calls toCurveNumber and getHmacAlgorithm as
 * validators before it touches the registry. It routes every failure through rethrow, so checked
 * exceptions escape undeclared.
 */
package app.crypto;

import android.media.MediaFormat;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import checks.NullChecks;

import com.google.android.gms.internal.ads.e_2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

import logging.AdLogger;

import platform.PlatformSupport;

import core.EciesParams;
import core.HashTypes;
import core.KeyManager;
import core.KeyRegistry;
import core.KeyTemplate;
import core.ListenerInvocation;

public class CryptoHelper implements common.Utility {

    /**
     * Checks curve, hash and point format in that order. Then, under the KeyRegistry class lock,
     * it looks up the manager for the DEM template's type URL and asks it for new key data from
     * the template value; newKeyData's result is discarded.
     */
    public static void registerKey(EciesParams key) {
        try {
            e_2.p(toCurveNumber(key.getKemParams().getCurveType()));
            // The return value is ignored; the call only throws NoSuchAlgorithmException when the
            // hash type has no HMAC name.
            getHmacAlgorithm(key.getKemParams().getHashType());
            if (key.getPointFormat() == 2) {
                throw new GeneralSecurityException("unknown EC point format");
            } else {
                KeyTemplate keyTemplate = key.getDemParams().getKeyTemplate();
                synchronized(KeyRegistry.class) {
                    KeyManager keyManager = KeyRegistry.getKeyManagerContainer(keyTemplate.getTypeUrl()).getKeyManager();
                    ConcurrentMap<String, Boolean> newKeyAllowedMap = KeyRegistry.newKeyAllowed;
                    String typeUrl = keyTemplate.getTypeUrl();
                    // Key creation goes ahead only when the type URL's entry in newKeyAllowed is
                    // true.
                    if (!((Boolean)((ConcurrentHashMap)newKeyAllowedMap).get(typeUrl)).booleanValue()) {
                        String valueOf = String.valueOf(keyTemplate.getTypeUrl());
                        throw new GeneralSecurityException(valueOf.length() != 0 ? "newKey-operation not permitted for key type ".concat(valueOf) : new String("newKey-operation not permitted for key type "));
                    }
                    keyManager.newKeyData(keyTemplate.getValue());
                }
            }
        } catch (Throwable t) {
            // Because rethrow throws its argument as is, GeneralSecurityException and other
            // checked exceptions reach the caller unwrapped; nothing is actually returned.
            throw rethrow(t);
        }
    }

    // Maps a curve type enum value to its curve number.
    public static int toCurveNumber(int curveType) {
        try {
            // Inputs 4, 5 and 6 map to 1, 2 and 3; for example curveType 5 gives switch value 3
            // and returns 2.
            switch(curveType - 2) {
                case 2:
                    return 1;
                case 3:
                    return 2;
                case 4:
                    return 3;
                default:
                    // Input 1 gets IllegalArgumentException; any other unmatched input gets
                    // GeneralSecurityException reporting the input minus 2.
                    if (curveType == 1) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    String curveTypeS = Integer.toString(curveType - 2);
                    throw new GeneralSecurityException("unknown curve type: " + curveTypeS);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Maps a point format enum value to its number.
    public static int toPointFormatNumber(int pointFormat) throws GeneralSecurityException {
        // Inputs 3, 4 and 5 map to 1, 2 and 3; for example 4 gives switch value 2 and returns 2.
        // Unlike toCurveNumber, this method declares its checked exception.
        switch(pointFormat - 2) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                if (pointFormat == 1) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                String pointFormatS = Integer.toString(pointFormat - 2);
                throw new GeneralSecurityException("unknown point format: " + pointFormatS);
        }
    }

    /**
     * Returns an HMAC algorithm name for hash values 3 to 7; for example 5 minus 2 is 3, giving
     * HmacSha256. Any other value throws NoSuchAlgorithmException with the HashTypes number.
     */
    public static String getHmacAlgorithm(int hashType) throws NoSuchAlgorithmException {
        switch(hashType - 2) {
            case 1:
                return "HmacSha1";
            case 2:
                return "HmacSha384";
            case 3:
                return "HmacSha256";
            case 4:
                return "HmacSha512";
            case 5:
                return "HmacSha224";
            default:
                String hashTypeS = Integer.toString(HashTypes.toNumber(hashType));
                throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hashTypeS);
        }
    }

    /**
     * Skips the call when both arguments are the same object, since Throwable.addSuppressed
     * rejects self-suppression.
     */
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        NullChecks.checkParameterNotNull($this$addSuppressed, "$this$addSuppressed");
        NullChecks.checkParameterNotNull(exception, "exception");
        if ($this$addSuppressed != exception) {
            PlatformSupport.instance.addSuppressed($this$addSuppressed, exception);
        }

    }

    /**
     * Searches each direct child's subtree in order with findViewById and returns the first match.
     * The view itself is never matched, and a non-ViewGroup or no match yields null.
     */
    public static <T extends View> T findChildView(View view, int viewId) {
        T result = null;
        final ViewGroup childGroup;
        if (view instanceof ViewGroup) {
            childGroup = ((ViewGroup) view);
        } else {
            return result;
        }
        final int childCount = childGroup.getChildCount();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < childCount; i++) {
            final View childView = childGroup.getChildAt(i);
            final T viewById = childView.findViewById(viewId);
            if (viewById != null) {
                result = viewById;
                break;
            }
        }
        return result;
    }

    /**
     * Stores each buffer under a key built from its list position, so two buffers fill csd-0 and
     * csd-1; the arrays are wrapped, not copied.
     */
    public static void setCodecSpecificData(MediaFormat format, List<byte[]> csdBuffers) {
        for (int i = 0; i < csdBuffers.size(); i++) {
            byte[] csdBuffer = csdBuffers.get(i);
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csdBuffer));
        }
    }

    /**
     * Does nothing when no listener is set. RemoteException is logged as an error and
     * NullPointerException as a warning; other runtime exceptions propagate.
     */
    public static <T> void notifyListener(
            AtomicReference<T>   listenerReference,
            ListenerInvocation<T>   invocation) {
        T listener = listenerReference.get();
        if (listener == null) {
            return;
        }
        try {
            invocation.invoke(listener);
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        } catch (NullPointerException npe) {
            AdLogger.warning("NullPointerException occurs when invoking a method from a delegating listener.",
                    npe);
        }
    }


    /**
     * Treats -1 as unset and leaves the key untouched.
     */
    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
