/*
 * Lets one final class stand in for many unrelated helpers: menu and drawer callbacks, Glide
 * loader and fetcher factories, a big-endian byte reader, an ID3 tag reader, a queue-backed pool,
 * media metadata Bundle setters, and ad and video callbacks. Each constructor sets the integer
 * kind and the untyped target together. Each method casts target to the type it needs. An instance
 * therefore only works with the methods that match how it was built, and the others fail with
 * ClassCastException. Only createLoader, toString and the no-argument a() branch on kind; the
 * other methods ignore it.
 */
package android.support.v4.media;

import accessibility.ViewCommand;

import actionbar.ToolbarPanel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.q_2;
import androidx.drawerlayout.widget.DrawerLayout;

import client.ClientInstance;

import collection.SimpleMap;

import com.appodeal.ads.Native$MediaAssetType;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.bidmachine.BidMachineNetwork;
import com.appodeal.ads.g_2;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.v3_2;
import com.appodeal.ads.y0_2;
import com.appodeal.ads.z2_2;
import com.bumptech.glide.manager.n_2;
import com.google.android.gms.common.k_2;

import config.ConfigValue;

import app.media.MultiFactory;

import extractor.ExtractorSource;

import holder.ValuePair;

import id3.Id3TagDecoder;

import insets.InsetsControllerApi20;
import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;

import io.bidmachine.AdView;
import io.bidmachine.a2_2;
import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.utils.BMError;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;

import loader.AssetFetcherFactory;
import loader.AssetModelLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceModelLoader;
import loader.UriFetcherFactory;
import loader.UriModelLoader;

import logging.LogEvent;

import menu.MenuBuilderCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import metadata.TagMetadata;

import naming.NameMapper;

import parser.ByteParser;

import pool.KeyPool;

import pooling.PooledEntry;

import registry.KnownNames;

import source.SourceSpec;

import supply.ObjectFactory;

import util.TextUtil;

public final class MultiTypeHolder implements MenuBuilderCallback,
        MenuPresenterCallback,
        q_2, ViewCommand,
        BannerListener,
        com.appodeal.ads.utils.v_2,
        com.appodeal.ads.utils.m_2,
        NameMapper,
        LoaderFactory,
        AssetFetcherFactory,
        UriFetcherFactory,
        n_2,
        ObjectFactory {
    /**
     * Set once by the constructor; createLoader uses 18 and 21, toString uses 25, and a() uses 12,
     * with every other value taking their default branch.
     */
    public int kind;
    /**
     * The object every method casts to, so its runtime type must match the method being called; it
     * can be null for selects 14 and 27.
     */
    public Object target;

    /**
     * Select 24 gives an empty ArrayDeque for recycle, and 29 gives a ByteParser of size 10,
     * matching the 10 header bytes readId3Tag peeks. Select 14 leaves target null, 27 sets it
     * null, and any other value gets an empty Bundle for the put methods.
     */
    public MultiTypeHolder(int select) {
        this.kind = select;
        switch (select) {
            case 14:
                break;
            case 27:
                target = null;
                break;
            case 24:
                // reading the field makes sure TextUtil is loaded before the queue is created
                char[] chars = TextUtil.CHARS;
                // Initial capacity 0 is only a sizing hint; the deque grows as recycle offers
                // entries.
                target = new ArrayDeque(0);
                break;
            case 29:
                target = new ByteParser(10);
                break;
            default:
                target = new Bundle();
                break;
        }
    }

    /**
     * Performs no checks, so the caller must pair the select value with a target of the type the
     * matching methods cast to.
     */
    public MultiTypeHolder(Object target, int select) {
        this.kind = select;
        this.target = target;
    }

    /**
     * Builds a big-endian view over data for peekShort; position starts at 0 and limit caps what
     * can be read, e.g. an 8-byte array with limit 4 exposes only bytes 0 to 3.
     */
    public MultiTypeHolder(byte[] data, int limit) {
        this.kind = 23;
        // ByteBuffer.wrap shares the array, so later changes to data are visible through
        // peekShort.
        target = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        ((ByteBuffer) target).limit(limit);
    }

    public MultiTypeHolder(com.bumptech.glide.e_2 glide) {
        this.kind = 5;
        target = glide;
    }

    /**
     * The KeyPool receives this holder before construction finishes, with kind already set to 20.
     */
    public MultiTypeHolder() {
        this.kind = 20;
        target = new KeyPool(this);
    }

    /**
     * The spec becomes target under kind 28.
     */
    public MultiTypeHolder(SourceSpec spec) {
        this(spec, 28);
        kind = 28;
    }

    public MultiTypeHolder(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        this.kind = 6;
        target = new GestureDetector(context, listener, handler);
    }

    /**
     * Picks the insets controller by API level, e.g. SDK 28 fails the 30 check and gets the API 26
     * variant, and anything below 23 gets the API 20 one.
     */
    public MultiTypeHolder(Window window, View decorView) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new InsetsControllerApi30(window);
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.target = new InsetsControllerApi26(window, decorView);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.target = new InsetsControllerApi23(window, decorView);
        } else {
            this.target = new InsetsControllerApi20(window, decorView);
        }
    }

    /**
     * Returns the name without its first 16 characters.
     */
    @Override
    public final String stripPrefix(String dataUrl) {
        // Throws StringIndexOutOfBoundsException when the input is shorter than 16 characters, and
        // returns an empty string for exactly 16.
        return dataUrl.substring(16);
    }

    /**
     * Returns true if the name is one of the known names.
     */
    @Override
    public final boolean isKnownType(String type) {
        return KnownNames.NAMES.contains(type);
    }

    /**
     * Decodes a base64 encoded data url for an image.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        // For "data:image/png;base64,AAAA" the comma is at index 21, the text before it ends with
        // ";base64", and "AAAA" is decoded. The scheme, comma and base64 marker are checked in
        // that order, and each failure has its own message.
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int comma = url.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String data = url.substring(comma + 1);
        // Android's Base64.decode throws IllegalArgumentException on bad padding; an empty payload
        // after the comma yields an empty stream.
        byte[] decoded = Base64.decode(data, Base64.DEFAULT);
        return new ByteArrayInputStream(decoded);
    }

    /**
     * Closes the drawer if it is open and not locked open.
     */
    @Override
    public final boolean openDrawer(View drawerView) {
        // Returns true only when both checks pass and the DrawerLayout target's b has been called;
        // otherwise it does nothing and returns false.
        if (DrawerLayout.l(drawerView) && ((DrawerLayout) target).g(drawerView) != 2) {
            ((DrawerLayout) target).b(drawerView);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Always returns false, so selection is never consumed here.
        return false;
    }

    /**
     * Closes the root menu of a sub menu and forwards the close to the callback.
     */
    @Override
    public final void onMenuModeChange(MenuModel menu, boolean currentMenuIsBeingClosed) {
        // For a sub menu the root menu is closed first with false, and then the event still goes
        // to the presenter's callback for the original menu.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        // The callback is optional; when field e is null the event simply stops here.
        MenuPresenterCallback cb = ((androidx.appcompat.widget.n_2) target).e;
        if (cb != null) {
            cb.onMenuModeChange(menu, currentMenuIsBeingClosed);
        }
    }

    /**
     * Closes the panel if the overflow menu is showing, opens it otherwise.
     */
    @Override
    public final void togglePanel(MenuModel menu) {
        // A missing menu view, missing presenter or false from m() all count as not showing, so
        // the panel is then offered for opening.
        ActionMenuView menuView = ((ToolbarPanel) target).decorToolbar.a.a;
        final boolean toggle;

        if (menuView != null) {
            androidx.appcompat.widget.n_2 presenter = menuView.t;
            toggle = presenter != null && presenter.m();
        } else {
            toggle = false;
        }

        // The menu is only reported as opened when onPreparePanel with id 0 accepts it; a refusal
        // leaves the panel untouched.
        if (toggle) {
            ((ToolbarPanel) target).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarPanel) target).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarPanel) target).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Remembers the id of the opened sub menu and forwards it to the callback.
     */
    @Override
    public final boolean onSubMenuOpened(MenuModel subMenu) {
        // The menu held in c is refused with false before anything is recorded; any other menu
        // must be a SubMenuModel or the cast below throws.
        if (subMenu == ((androidx.appcompat.widget.n_2) target).c) return false;

        ((androidx.appcompat.widget.n_2) target).y = (((SubMenuModel) subMenu).item).id;
        MenuPresenterCallback cb = ((androidx.appcompat.widget.n_2) target).e;
        // Returns false when there is no callback, otherwise whatever the callback returns.
        return cb != null && cb.onSubMenuOpened(subMenu);
    }

    @Override
    public final Loader createLoader(LoaderRegistry factory) {
        // Kind 18 needs an AssetManager target and kind 21 a Resources target, which gets a
        // Uri-to-InputStream loader built from the registry; all other kinds give a Uri loader.
        // The asset and Uri loaders get this holder as their fetcher factory.
        switch (kind) {
            case 18: return new AssetModelLoader((AssetManager) target, this);
            case 21: return new ResourceModelLoader((Resources) target, factory.build(Uri.class, InputStream.class));
            default: return new UriModelLoader(this);
        }
    }

    /**
     * Get short data from buffer.
     * @param pos absolute index in the buffer
     */
    public final short peekShort(int pos) {
        // remaining() equals the limit while position stays 0, so with limit 4 a peek at 2 reads
        // bytes 2 and 3, e.g. 0x01 0x02 gives 258, while a peek at 3 leaves only 1 byte and
        // returns -1.
        if (((ByteBuffer) target).remaining() - pos >= 2) {
            return ((ByteBuffer) target).getShort(pos);
        }
        return (short) -1;
    }

    /**
     * Peeks the ID3 tags at the start of the input, decodes the first one and
     * leaves the peek position behind the last one.
     */
    public final TagMetadata readId3Tag(ExtractorSource input, MultiFactory multiFactory) throws IOException {
        // Only the first tag is decoded; each later consecutive tag is skipped, and all their
        // sizes are added to totalDiscarded.
        TagMetadata metadata = null;
        int totalDiscarded = 0;
        while (true) {
            try {
                input.peekFully(((ByteParser) target).data, 0, 10);
            } catch (EOFException e) {
                // Running out of input while peeking a header ends the scan and keeps what was
                // found so far; an EOF while peeking frame data below is not caught and
                // propagates.
                break;
            }
            ((ByteParser) target).setPosition(0);
            int major = ((ByteParser) target).readUnsignedInt24();
            // Any first three bytes other than 4801587 end the scan, so only tags lying back to
            // back at the start are consumed.
            if (major == 4801587) {
                ((ByteParser) target).skipBytes(3);
                int framesSize = ((ByteParser) target).readSynchSafeInt();
                // The size read from the header excludes the 10 header bytes, so a frame size of
                // 257 makes a tag size of 267.
                int tagSize = framesSize + 10;
                if (metadata == null) {
                    byte[] frameData = new byte[tagSize];
                    // The header already sits in the parser's buffer, so it is copied in and only
                    // the frame bytes are peeked after it.
                    System.arraycopy(((ByteParser) target).data, 0, frameData, 0, 10);
                    input.peekFully(frameData, 10, framesSize);

                    Id3TagDecoder id3Decoder = new Id3TagDecoder(multiFactory);
                    metadata = id3Decoder.decode(tagSize, frameData);
                } else {
                    input.advancePeekPosition(framesSize);
                }

                // Counts whole tags, e.g. tags of 267 and 20 bytes give 287.
                totalDiscarded += tagSize;
            } else {
                break;
            }
        }

        // The final loop pass peeked 10 bytes past the last tag, so the peek position is reset and
        // advanced by exactly the tag bytes.
        input.resetPeekPosition();
        input.advancePeekPosition(totalDiscarded);
        return metadata;
    }

    /**
     * Clears the entry and returns it to the queue.
     */
    public final synchronized void recycle(PooledEntry p) {
        // Clears key and value so a queued entry keeps no references; synchronized because the
        // ArrayDeque from select 24 is not thread-safe.
        p.value = null;
        p.key = null;
        ((Queue) this.target).offer(p);
    }

    /**
     * Put a CharSequence value into the mapping of this Bundle, replacing
     * any existing value for the given key.
     *
     * @param key The String key for the mapping
     * @param value The CharSequence value to store, or null
     * @throws IllegalArgumentException if the key is registered for another type
     *
     * @see Bundle#putCharSequence(String, CharSequence)
     */
    public final void putString(String key, String value) {
        // MediaMetadataCompat.c maps keys to type codes, and a registered key is accepted here
        // only with code 1; an unregistered key is always accepted.
        SimpleMap property = MediaMetadataCompat.c;
        if (property.containsKey(key)
                && ((Integer) property.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException("The " + key + " key cannot be used to put a String");
        }
        ((Bundle) this.target).putCharSequence(key, value);
    }

    /**
     * Put a Bitmap into the mapping of this Bundle, replacing
     * any existing value for the given key.
     *
     * @param key The String key for the mapping
     * @param value The Bitmap object to store
     * @throws IllegalArgumentException if the key is registered for another type
     */
    public final void putBitmap(String key, Bitmap value) {
        // A registered key is accepted only with type code 2; the bitmap is stored as a
        // Parcelable.
        SimpleMap property = MediaMetadataCompat.c;
        if (property.containsKey(key)
                && ((Integer) property.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException("The " + key + " key cannot be used to put a Bitmap");
        }
        ((Bundle) this.target).putParcelable(key, value);
    }

    /**
     * Put a long value into the mapping of this Bundle, replacing
     * any existing value for the given key.
     *
     * @param value The long value to store
     * @param key   The String key for the mapping
     * @throws IllegalArgumentException if the key is registered for another type
     * @see Bundle#putLong(String, long)
     */
    public final void putLong2(long value, String key) {
        // The value comes before the key here, unlike the other setters, and a registered key
        // needs type code 0.
        SimpleMap property = MediaMetadataCompat.c;
        if (property.containsKey(key)
                && ((Integer) property.getOrDefault(key, null)).intValue() != 0) {
            throw new IllegalArgumentException("The " + key + " key cannot be used to put a long");
        }
        ((Bundle) target).putLong(key, value);
    }

    @Override
    public final String toString() {
        // Only kind 25 appends the wrapped fragment; every other kind uses Object's default text.
        switch (kind) {
            case 25: return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) target) + "}";
        }
        return super.toString();
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri model) {
        switch (kind) {
            default: return new com.bumptech.glide.load.data.a_2((ContentResolver) target, model, 1);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 openFetcher(AssetManager assetManager, String fileName) {
        switch (kind) {
            default: return new com.bumptech.glide.load.data.k_2(assetManager, fileName, 1);
        }
    }

    @Override
    public final Object create() {
        // The target must be a ValuePair whose first item is a k_2 and whose second is a
        // ConfigValue.
        switch (kind) {
            default: {
                ValuePair pair = (ValuePair) target;
                return new ClientInstance((k_2) pair.first, (ConfigValue) pair.second);
            }
        }
    }

    /**
     * Checks that the arguments needed by the given file action are present.
     */
    @Override
    public final boolean a(String action, HashMap params) {
        // A null action throws NullPointerException from the string switch, and unknown actions
        // pass. For example, writeFile with only "path" returns false.
        switch (action) {
            case "writeFile":
            case "writeDefaults":
                return params.containsKey("path") && params.containsKey("data");
            case "readFile":
            case "readDefaults":
                return params.containsKey("path");
            default:
                return true;
        }
    }

    @Override
    public final void a() {
        switch (kind) {
            // Kind 12 logs that the video failed to load, sets w to 1, calls i, and then clears q.
            case 12: {
                y0_2 instance = y0_2.x;
                Log.log("y0", "Video", "hasn't been loaded");
                y0_2 videoLoader = (y0_2) target;
                videoLoader.w = 1;
                videoLoader.i();
                ((y0_2) target).q = false;
                return;
            }
            default: {
                // Every other kind treats target as a native ad. It sets w, reports the impression
                // with its notify URLs and informs listener c, and then audits which asset views
                // are attached to the shown view.
                z2_2 nativeAd = (z2_2) target;
                nativeAd.w = true;
                NativeAdView shownView = nativeAd.n;
                UnifiedNativeAd unifiedAd = nativeAd.b;
                unifiedAd.onAdImpression(shownView);
                nativeAd.g(unifiedAd.getImpressionNotifyUrls());
                nativeAd.c.onAdShown(nativeAd.b);
                NativeAdView adView = nativeAd.n;
                // views that were added, mapped to their asset names
                HashMap assets = new HashMap<>();
                ArrayList<String> unnecessary = new ArrayList<>();
                ArrayList<String> missing = new ArrayList<>();
                if (adView.getTitleView() == null) {
                    missing.add("Title");
                } else {
                    assets.put(adView.getTitleView(), "Title");
                }
                if (adView.getCallToActionView() == null) {
                    missing.add("CallToAction");
                } else {
                    assets.put(adView.getCallToActionView(), "CallToAction");
                }
                // Icon and media count as missing only when both are absent. When g_2.c is IMAGE
                // an attached icon is listed as unnecessary, and when it is ICON an attached media
                // view is.
                if (adView.getNativeIconView() == null && adView.getNativeMediaView() == null) {
                    missing.add("NativeIconView/NativeMediaView");
                } else {
                    if (g_2.c != Native$MediaAssetType.IMAGE) {
                        assets.put(adView.getNativeIconView(), "NativeIconView");
                    } else if (adView.getNativeIconView() != null) {
                        unnecessary.add("NativeIconView");
                    }
                    if (g_2.c != Native$MediaAssetType.ICON) {
                        assets.put(adView.getNativeMediaView(), "NativeMediaView");
                    } else if (adView.getNativeMediaView() != null) {
                        unnecessary.add("NativeMediaView");
                    }
                }
                Context context = adView.getContext();
                // A provider view is only required when the unified ad supplies one for this
                // context.
                if (nativeAd.b.obtainProviderView(context) != null) {
                    if (adView.getProviderView() == null) {
                        missing.add("ProviderView");
                    } else {
                        assets.put(adView.getProviderView(), "ProviderView");
                    }
                }
                if (!missing.isEmpty()) {
                    Log.log(new LogEvent(String.format("Required assets: %s are not added to NativeAdView", missing)));
                }
                if (!unnecessary.isEmpty()) {
                    Log.log(new LogEvent(String.format("Non necessary assets: %s are not added to NativeAdView", unnecessary)));
                }
                // Any entries still in assets after z2_2.c runs are logged as not visible or not
                // found.
                z2_2.c(v3_2.b(adView), adView, assets);
                if (!assets.isEmpty()) {
                    Log.log(new LogEvent(String.format("Required assets: %s are not visible or not found", assets.values())));
                }
                return;
            }
        }
    }

    @Override
    public final void b() {
        // Reports the finish to the unified ad, fires its finish notify URLs, and then informs
        // listener c.
        z2_2 nativeAd = (z2_2) target;
        nativeAd.b.onAdFinish();
        nativeAd.g(nativeAd.b.getFinishNotifyUrls());
        nativeAd.c.onAdFinished(nativeAd.b);
    }

    @Override
    public final void a(Uri uri) {
        // Logs the load, stores the uri in q of the loader's a field, and then calls f.
        y0_2 instance = y0_2.x;
        Log.log("y0", "Video", "has been loaded");
        y0_2 videoLoader = (y0_2) target;
        videoLoader.a.q = uri;
        videoLoader.f();
    }

    @Override
    public final void onAdClicked(a2_2 ad) {
        ((UnifiedMrecCallback) target).onAdClicked();
    }

    @Override
    public final void onAdExpired(a2_2 ad) {
        ((UnifiedMrecCallback) target).onAdExpired();
    }

    @Override
    public final void onAdLoadFailed(a2_2 ad, BMError error) {
        // The error is printed first and then mapped to the mediation error type before being
        // forwarded.
        BidMachineNetwork.printError((UnifiedMrecCallback) target, error);
        ((UnifiedMrecCallback) target).onAdLoadFailed(BidMachineNetwork.mapBidMachineError(error));
    }

    @Override
    public final void onAdLoaded(a2_2 ad) {
        // The loaded ad must be a BannerView; the requested-ad info from its auction result is
        // sent before onAdLoaded.
        AdView view = (BannerView) ad;
        ((UnifiedMrecCallback) target).onAdInfoRequested(BidMachineNetwork.getRequestedAdInfo(view.getAuctionResult()));
        ((UnifiedMrecCallback) target).onAdLoaded(view);
    }

    /**
     * Impressions are not forwarded to the callback.
     */
    @Override
    public final void onAdImpression(a2_2 ad) {
    }
}
