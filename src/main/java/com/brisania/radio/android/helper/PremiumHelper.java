/*
 * Wraps a billing client so that the app's premium status, purchases and purchasable products are
 * delivered as RxJava streams. setup() binds to the Play Store billing service. On success it
 * reads existing in-app and subscription purchases, keeps the first one found, acknowledges it and
 * starts the product query that fills purchasableSubject, while connectionSubject carries the
 * connection outcome. purchase() checks the client's capabilities, builds a buy-intent request and
 * opens ProxyBillingActivity; later purchase results pass through handlePurchases into
 * purchasedSubject. Acknowledging, purchasing and product queries each check isReady first and
 * report SERVICE_DISCONNECTED until setup() has connected the client.
 */
package com.brisania.radio.android.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.android.App;
import com.brisania.radio.android.R;
import com.brisania.radio.android.util.FreeSubManager;
import com.google.android.gms.internal.measurement.l3_2;

import params.SkuQueryParams;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billingsupport.BillingLog;
import billingsupport.DetailsSource;
import billingsupport.ProductDetailsList;
import billingsupport.ProductLists;

import billingquery.SkuDetailsQuery;

import org.json.JSONObject;

import billing.AcknowledgeParams;
import billing.BillingClient;
import billing.BillingClientImpl;
import billing.BillingResponse;
import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.BillingSetupListener;
import billing.BillingTask;
import billing.BuyIntentTask;
import billing.PurchaseParams;
import billing.PurchasesReceiver;
import billing.PurchasesResult;
import billing.PurchasesUpdatedListener;
import billing.SkuItem;

import callbacks.ResultCallback;
import checks.Casts;
import receivers.ReceiverManager;

/**
 * Holds one billing client for its whole lifetime and pushes results into subjects rather than
 * returning them, so callers subscribe to the streams returned by setup(), purchase() and
 * purchasable().
 */
public final class PremiumHelper {

    private static final String TAG = PremiumHelper.class.getSimpleName();
    /**
     * Created with this helper and handed to the client in the constructor; instance field
     * initializers run before the constructor body, so it is already set when BillingClientImpl
     * receives it.
     */
    private final PurchasesUpdatedListener listener = new PremiumHelperCallback(this);
    private final BillingClient billingClient;
    /**
     * A PublishSubject, so a subscriber only sees purchase events emitted after it subscribes.
     * Failures are sent as Notification values through onNext, not onError, so the subject never
     * terminates and later purchases still reach subscribers.
     */
    private final PublishSubject<Notification<Purchase>> purchasedSubject = PublishSubject.create();
    /**
     * A BehaviorSubject replays the latest product list to each new subscriber of purchasable(),
     * so late subscribers still get the last query result.
     */
    private final BehaviorSubject<List<SkuDetails>> purchasableSubject = BehaviorSubject.create();
    /**
     * Replays the last connection outcome to each subscriber of setup(): true after a successful
     * setup, false after a failure or a disconnect.
     */
    private final BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create();
    private final FreeSubManager freeSubManager;
    /**
     * Set to the first purchase seen in setup() or in a purchase update and read by isPremium()
     * and activeSub(). It is null until one arrives, and nothing in this class clears it.
     */
    private Purchase activeSub;
    private boolean connected;

    /**
     * A null context is rejected before the client is built. freeSubManager is stored as given and
     * is consulted on every isPremium() call.
     */
    public PremiumHelper(Context context, FreeSubManager freeSubManager) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(true, context, listener);
        this.freeSubManager = freeSubManager;
    }

    /**
     * Only logs the acknowledgement outcome. A failed acknowledgement is not retried and changes
     * neither activeSub nor any subject.
     */
    private void handleAckResponse(BillingResponse result) {
        if (result.responseCode == 0) {
            Log.i(TAG, "handleAckResponse: Purchase acknowledged");

        } else {
            Log.e(TAG, "handleAckResponse: failed to acknowledge purchase because " + result.debugMessage);
        }
    }

    /**
     * Response code 0 with a non-empty list makes the first purchase the active one, emits it, and
     * then acknowledges every purchase in the list. Code 0 with a null or empty list emits the
     * no_purchases error, and any other code is mapped by responseCodeToError. Example: code 0
     * with two purchases emits only the first but runs ack() on both.
     */
    private void handlePurchases(BillingResponse result, List purchases) {
        if (result.responseCode == 0) {
            if (purchases != null && purchases.size() > 0) {
                activeSub = (Purchase) purchases.get(0);
                purchasedSubject.onNext(Notification.createOnNext((Purchase) purchases.get(0)));
                for (Purchase p : (List<Purchase>) purchases) {
                    ack(p);
                }
            } else {
                purchasedSubject.onNext(Notification.createOnError(new Exception(App.getInstance().getString(R.string.no_purchases))));
            }
        } else {
            // Example: code 7 becomes an exception carrying the already_subscribed text, and -2, 2
            // or 3 become billing_not_available.
            purchasedSubject.onNext(Notification.createOnError(responseCodeToError(result.responseCode)));
        }
    }

    /**
     * These static entry points forward client callbacks into private members, so code that holds
     * only the helper or the emitter can reach them.
     */
    public static void onPurchasesUpdated(PremiumHelper helper, BillingResponse result, ArrayList purchases) {
        helper.handlePurchases(result, purchases);
    }

    public static void onAcknowledged(PremiumHelper helper, BillingResponse result) {
        helper.handleAckResponse(result);
    }

    /**
     * The response code is passed along, but emitSkus does not read it; only the list decides
     * between success and empty completion.
     */
    public static void onSkuDetails(MaybeEmitter emitter, BillingResponse result, ArrayList list) {
        emitSkus(emitter, result, list);
    }

    /**
     * Acknowledges one purchase, and every outcome, early rejections included, goes to a new
     * PremiumHelperCallback for this helper. Example: purchaseState 1 with acknowledged false is
     * acknowledged; a purchase with no acknowledged field defaults to true and is skipped.
     */
    private void ack(final Purchase purchase) {
        // purchase state 4 means pending; only completed, unacknowledged purchases are acknowledged
        boolean isPurchased = (purchase.c.optInt("purchaseState", 1) != 4);
        if (isPurchased && !purchase.c.optBoolean("acknowledged", true)) {
            // Prefers the token field and falls back to purchaseToken. If both are missing the
            // result is an empty string, which is rejected below as INVALID_TOKEN.
            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams(0);
            params.purchaseToken = token;
            PremiumHelperCallback responseListener = new PremiumHelperCallback(this);
            final BillingClientImpl mClient = (BillingClientImpl) billingClient;
            // The checks run in this order: not ready, empty token, subscriptions unsupported.
            // Each reports its result and returns without submitting anything.
            if (!mClient.isReady()) {
                responseListener.onResult(BillingResult.SERVICE_DISCONNECTED);
                return;
            }
            if (TextUtils.isEmpty(params.purchaseToken)) {
                BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                responseListener.onResult(BillingResult.INVALID_TOKEN);
                return;
            }
            if (!mClient.subscriptionsSupported) {
                responseListener.onResult(BillingResult.FEATURE_NOT_SUPPORTED);
                return;
            }
            // The task gets 30 seconds (30000 ms), and on timeout the callback receives
            // SERVICE_TIMEOUT on the client's handler. A null from submitTask means nothing was
            // scheduled: connection states 0 and 3 report SERVICE_DISCONNECTED, any other state
            // SERVICE_ERROR.
            if (mClient.submitTask(new BillingTask(mClient, params, responseListener, 0), 30000L, () -> responseListener.onResult(BillingResult.SERVICE_TIMEOUT), mClient.getHandler()) == null) {
                responseListener.onResult((mClient.connectionState == 0 || mClient.connectionState == 3) ? BillingResult.SERVICE_DISCONNECTED : BillingResult.SERVICE_ERROR);
            }
        }
    }

    /**
     * Starts the purchase flow for one product and returns the purchase stream at once. Capability
     * and service failures before the purchase screen opens are not thrown but handed to
     * notifyPurchasesUpdated, and each one leaves the labelled block straight to the return.
     */
    public Observable<Notification<Purchase>> purchase(Activity activity, SkuDetails skuDetails) {

        BillingClient client = billingClient;
        ArrayList skuList = new ArrayList<>();
        skuList.add(skuDetails);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // A null skuDetails argument is rejected here with IllegalArgumentException before any
        // billing call.
        if (skuList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // All products must share a type and a package name. A product of type play_pass_subs on
        // either side of a comparison is exempt from both checks.
        if (skuList.size() > 1) {
            SkuDetails first = (SkuDetails) skuList.get(0);
            String firstType = first.a();
            int typeCount = skuList.size();
            for (int i = 0; i < typeCount; i++) {
                SkuDetails other = (SkuDetails) skuList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs") && !firstType.equals(other.a())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = first.b.optString("packageName");
            int packageCount = skuList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails other = (SkuDetails) skuList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                        && !firstPackage.equals(other.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        PurchaseParams params = new PurchaseParams();
        // True when the first product carries a packageName; this alone makes hasExtraParams true
        // below, so such a product needs extraParamsSupported.
        params.hasSkuPackageName = !((SkuDetails) skuList.get(0)).b.optString("packageName").isEmpty();
        params.accountId = null;
        params.obfuscatedProfileId = null;
        params.oldSkuPurchaseToken = null;
        params.prorationMode = 0;
        params.skuDetailsList = new ArrayList<>(skuList);
        params.vrPurchaseFlow = false;
        DetailsSource source = ProductDetailsList.DEFAULT_SOURCE;
        params.productDetailsParams = ProductLists.EMPTY;
        BillingClientImpl impl = (BillingClientImpl) client;
        launch:
        {
            // Each capability check below reports one specific result and breaks out of the block,
            // so a call reports at most one failure from these checks.
            if (!impl.isReady()) {
                impl.notifyPurchasesUpdated(BillingResult.SERVICE_DISCONNECTED);
                break launch;
            }
            ArrayList skus = new ArrayList<>();
            skus.addAll(params.skuDetailsList);
            ProductDetailsList productDetails = params.productDetailsParams;
            Iterator skuIterator = skus.iterator();
            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator productIterator = productDetails.iterator();
            Casts.check(productIterator.hasNext() ? productIterator.next() : null);
            JSONObject skuJson = firstSku.b;
            String sku = skuJson.optString("productId");
            String skuType = firstSku.a();
            // Only subs products need subscriptionFlowSupported; inapp products pass this check.
            if (skuType.equals("subs") && !impl.subscriptionFlowSupported) {
                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                impl.notifyPurchasesUpdated(BillingResult.SUBSCRIPTIONS_NOT_SUPPORTED);
                break launch;
            }
            // With the fixed values set above, only hasSkuPackageName can make this true.
            boolean hasExtraParams = params.vrPurchaseFlow || params.accountId != null || params.obfuscatedProfileId != null
                    || params.prorationMode != 0 || params.hasSkuPackageName;
            if (hasExtraParams && !impl.extraParamsSupported) {
                BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                impl.notifyPurchasesUpdated(BillingResult.EXTRA_PARAMS_NOT_SUPPORTED);
                break launch;
            }
            if (skus.size() > 1 && !impl.multiItemSupported) {
                BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                impl.notifyPurchasesUpdated(BillingResult.MULTI_ITEM_NOT_SUPPORTED);
                break launch;
            }
            if (!productDetails.isEmpty() && !impl.productDetailsSupported) {
                BillingLog.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                impl.notifyPurchasesUpdated(BillingResult.PRODUCT_DETAILS_NOT_SUPPORTED);
                break launch;
            }
            // With alternative billing enabled, the client must also support extra params, because
            // the option travels in the extra-params bundle.
            boolean alternativeBilling = impl.alternativeBillingEnabled;
            if (alternativeBilling && !impl.extraParamsSupported) {
                BillingLog.warn("BillingClient", "Current client doesn't support alternative billing.");
                impl.notifyPurchasesUpdated(BillingResult.ALTERNATIVE_BILLING_NOT_SUPPORTED);
                break launch;
            }
            // The buy intent is fetched by a submitted task and awaited below on the calling
            // thread.
            Handler handler = impl.uiHandler;
            Future future;
            // Clients that support extra params send a Bundle of options; other clients use a
            // plain BillingTask carrying only the product id and type.
            if (impl.extraParamsSupported) {
                boolean subscriptionsSupported = impl.subscriptionsSupported;
                boolean pendingPurchasesEnabled = impl.pendingPurchasesEnabled;
                int threadCount = BillingLog.THREAD_COUNT;
                Bundle bundle = new Bundle();
                // Each optional key below is written only when it is set, so the bundle carries
                // only the options in use.
                bundle.putString("playBillingLibraryVersion", impl.libraryVersion);
                int prorationMode = params.prorationMode;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                }
                if (!TextUtils.isEmpty(params.accountId)) {
                    bundle.putString("accountId", params.accountId);
                }
                if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                    bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                }
                if (params.vrPurchaseFlow) {
                    bundle.putBoolean("vr", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace",
                            new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                    bundle.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // Pending purchases are requested only when both subscriptions are supported and
                // pending purchases are enabled on the client.
                if (subscriptionsSupported && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                // Parallel per-product lists are built in product order. Each list is added only
                // if at least one entry is non-empty or non-zero, so index i still refers to
                // product i.
                if (!skus.isEmpty()) {
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    boolean hasSerializedDocId = false;
                    for (SkuDetails details : (ArrayList<SkuDetails>) skus) {
                        JSONObject json = details.b;
                        // Unlike the other lists, skuDetailsTokens skips products without a token,
                        // so its indices can fall out of step with the product order.
                        if (!json.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(json.optString("skuDetailsToken"));
                        }
                        String offerIdToken = json.optString("offerIdToken");
                        // Falls back to the snake_case key when offerIdToken is absent.
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = json.optString("offer_id_token");
                        }
                        String offerId = json.optString("offer_id");
                        int offerType = json.optInt("offer_type");
                        String serializedDocId = json.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0;
                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                        serializedDocIds.add(serializedDocId);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdToken) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    // The first product is sent as sku; further products go into additionalSkus
                    // and additionalSkuTypes, starting from index 1.
                    if (skus.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                        for (int i = 1; i < skus.size(); i++) {
                            additionalSkus.add(((SkuDetails) skus.get(i)).b.optString("productId"));
                            additionalSkuTypes.add(((SkuDetails) skus.get(i)).a());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    ArrayList<String> additionalSkus = new ArrayList<>(productDetails.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetails.size() - 1);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    if (productDetails.size() > 0) {
                        Casts.check(productDetails.get(0));
                        throw null;
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // An offer token list in the bundle needs offerTokenSupported; without it the flow
                // stops with OFFER_TOKEN_NOT_SUPPORTED before any task is submitted.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !impl.offerTokenSupported) {
                    impl.notifyPurchasesUpdated(BillingResult.OFFER_TOKEN_NOT_SUPPORTED);
                    break launch;
                }
                boolean hasSkuPackage;
                // hasSkuPackage feeds the API version choice below.
                if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                    bundle.putString("skuPackageName", skuJson.optString("packageName"));
                    hasSkuPackage = true;
                } else {
                    hasSkuPackage = false;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // The proxy package comes from the PROXY_PACKAGE extra of the launching Activity's
                // intent. Its versionName is added, or the text "package not found" if the package
                // manager cannot find the package.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    BillingLog.warn("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion",
                                impl.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // billing API version used for the buy intent
                int apiVersion;
                // The first match wins. Example: with productDetailsSupported false,
                // skuPackageSupported true and a product that has a packageName, the version is
                // 15; the same client with an empty packageName and subscriptionsSupported true
                // gets 9.
                if (impl.productDetailsSupported && !productDetails.isEmpty()) {
                    apiVersion = 17;
                } else if (impl.skuPackageSupported && hasSkuPackage) {
                    apiVersion = 15;
                } else if (impl.subscriptionsSupported) {
                    apiVersion = 9;
                } else {
                    apiVersion = params.vrPurchaseFlow ? 7 : 6;
                }
                // The task is submitted with 5000 ms and no timeout callback; the wait on
                // future.get below applies its own 5-second limit.
                future = impl.submitTask(new BuyIntentTask(impl, apiVersion, sku, skuType, params, bundle), 5000L, null, handler);
            } else {
                future = impl.submitTask(new BillingTask(impl, sku, skuType, 1), 5000L, null, handler);
            }
            try {
                // Blocks the calling thread for up to 5 seconds. A timeout or cancellation becomes
                // SERVICE_TIMEOUT, and any other exception becomes SERVICE_DISCONNECTED.
                Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = BillingLog.getResponseCode(result, "BillingClient");
                String debugMessage = BillingLog.getDebugMessage(result, "BillingClient");
                // A nonzero code from the service is passed on with its debug message, and the
                // purchase screen is not opened.
                if (responseCode != 0) {
                    BillingLog.warn("BillingClient",
                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                    .append(responseCode).toString());
                    BillingResponse response = new BillingResponse();
                    response.responseCode = responseCode;
                    response.debugMessage = debugMessage;
                    impl.notifyPurchasesUpdated(response);
                    break launch;
                }
                // The PendingIntent from the result bundle is wrapped in an intent for
                // ProxyBillingActivity, which is started from the caller's activity.
                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                buyIntent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                activity.startActivity(buyIntent);
            } catch (TimeoutException | CancellationException e) {
                BillingLog.warnException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                impl.notifyPurchasesUpdated(BillingResult.SERVICE_TIMEOUT);
                break launch;
            } catch (Exception e) {
                BillingLog.warnException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                impl.notifyPurchasesUpdated(BillingResult.SERVICE_DISCONNECTED);
                break launch;
            }
            BillingResponse okResult = BillingResult.OK;
        }
        // hide() exposes the subject only as an Observable, so callers cannot push values into it.
        return purchasedSubject.hide();
    }

    /**
     * Wraps a product-details query lazily: nothing runs until the Maybe is subscribed, and each
     * subscription runs a new query.
     */
    private Maybe<List<SkuDetails>> subs(String skuType, String... sku) {
        return Maybe.create(emitter -> querySkusAsync(skuType, sku, emitter));
    }

    /**
     * Builds the query from the product type and ids and submits it, with results reaching the
     * emitter through onSkuDetails. An IllegalArgumentException thrown here runs inside
     * Maybe.create, so the subscriber receives it as an error.
     */
    private void querySkusAsync(String skuType, String[] sku, MaybeEmitter emitter) {
        BillingClient client = billingClient;
        SkuQueryParams queryParams = new SkuQueryParams(0);
        queryParams.skuType = skuType;
        ArrayList requestedSkus = new ArrayList<>(Arrays.asList(sku));
        ArrayList skuList = (ArrayList) (queryParams.skuList = new ArrayList<>(requestedSkus));
        String type = (String) queryParams.skuType;
        if (type == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        l3_2 detailsParams = new l3_2();
        detailsParams.a = type;
        detailsParams.b = skuList;
        ResultCallback callback = (result, list) -> onSkuDetails(emitter, result, list);
        BillingClientImpl impl = (BillingClientImpl) client;
        // When the client is not ready, the callback gets SERVICE_DISCONNECTED with a null list,
        // which completes the Maybe without a value.
        if (!impl.isReady()) {
            callback.onResult(BillingResult.SERVICE_DISCONNECTED, null);
        } else {
            String queryType = (String) detailsParams.a;
            List querySkus = (List) detailsParams.b;
            if (!TextUtils.isEmpty(queryType)) {
                if (querySkus != null) {
                    ArrayList items = new ArrayList<>();
                    // One empty product id aborts the whole query with IllegalArgumentException
                    // before anything is submitted.
                    for (String item : (List<String>) querySkus) {
                        if (TextUtils.isEmpty(item)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        items.add(new SkuItem(item));
                    }
                    // Same scheduling rule as in ack(): a 30-second timeout that delivers
                    // SERVICE_TIMEOUT, and a null future mapped by connection state; both paths
                    // pass a null list.
                    if (impl.submitTask(new SkuDetailsQuery(impl, queryType, items, callback), 30000L, () -> callback.onResult(BillingResult.SERVICE_TIMEOUT, null), impl.getHandler()) == null) {
                        callback.onResult((impl.connectionState == 0 || impl.connectionState == 3) ? BillingResult.SERVICE_DISCONNECTED : BillingResult.SERVICE_ERROR, null);
                    }
                } else {
                    BillingLog.warn("BillingClient",
                            "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                    callback.onResult(BillingResult.EMPTY_SKU_LIST, null);
                }
            } else {
                BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                callback.onResult(BillingResult.EMPTY_SKU_TYPE, null);
            }
        }
    }

    /**
     * A null list, which each failure path above passes, completes the Maybe without a value. Any
     * non-null list, even an empty one, is emitted as success.
     */
    private static void emitSkus(MaybeEmitter emitter, BillingResponse result, List list) {
        if (list != null) {
            emitter.onSuccess(list);
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Mutates and returns the first list, so the subs products come first and the inapp products
     * follow.
     */
    private static List<SkuDetails> appendList(List<SkuDetails> purchasedSku, List<SkuDetails> subscribedSku) {
        purchasedSku.addAll(subscribedSku);
        return purchasedSku;
    }

    /**
     * Asks for product details of monthly and yearly as subs and lifetime as inapp, then publishes
     * the combined list. Maybe.zip emits only when both queries return a list; if either completes
     * empty, for example because the client is not ready, nothing is published and purchasable()
     * keeps its previous value.
     */
    private void queryPurchases() {
        Maybe.zip(
                subs("subs", "monthly", "yearly")
                , subs("inapp", "lifetime")
                , PremiumHelper::appendList
        ).subscribe(
                purchasableSubject::onNext
                // query errors are ignored
                , throwable -> {
                }
        );
    }

    /**
     * Turns a response code into an exception with user-facing text. Codes without a case get the
     * generic text with the number, for example "Cannot start billing service error code -100"
     * after a disconnect.
     */
    private Throwable responseCodeToError(int code) {
        switch (code) {
            // billing unavailable, service unavailable, feature not supported
            case 3:
            case 2:
            case -2: {
                return new Exception(App.getInstance().getString(R.string.billing_not_available));
            }
            // item already owned
            case 7:
                return new Exception(App.getInstance().getString(R.string.already_subscribed));
            default:
                return new Exception("Cannot start billing service error code " + code);

        }
    }

    /**
     * True when an active purchase exists and is not in purchaseState 4, or when freeSubManager
     * reports a subscription. Example: a purchase in state 4 and no free subscription gives false;
     * a purchase with no purchaseState field defaults to 1 and counts.
     */
    public boolean isPremium() {
        boolean isPurchased = activeSub != null && (activeSub.c.optInt("purchaseState", 1) != 4);
        return isPurchased || freeSubManager.isSubscribed();
    }

    public be.EditionValue activeSub() {
        return be.EditionValue.of(activeSub);
    }

    /**
     * Replays the last combined product list; nothing is emitted until a successful setup and both
     * product queries have returned lists.
     */
    public Observable<List<SkuDetails>> purchasable() {
        return purchasableSubject.hide();
    }

    /**
     * Connects the client and returns the connection stream. The listener receives the outcome
     * either at once, in the branches below, or later through the service connection. Calling it
     * while already connected passes ALREADY_CONNECTED to the listener.
     */
    public Observable<Boolean> setup() {
        BillingSetupListener listener = new BillingSetupListener() {
            @Override
            public void onBillingSetupFinished(BillingResponse result) {
                // connected follows the setup response code; only code 0 runs the purchase lookup
                // and the product query.
                connected = result.responseCode == 0;
                if (connected) {
                    PurchasesResult sub = billingClient.queryPurchases("subs");
                    PurchasesResult inApp = billingClient.queryPurchases("inapp");

                    // In-app purchases are checked before subscriptions, so when both exist the
                    // in-app one becomes activeSub. Only the first purchase of the chosen list is
                    // acknowledged and emitted.
                    if (inApp.purchases != null && inApp.purchases.size() > 0) {
                        activeSub = (Purchase) inApp.purchases.get(0);
                        ack(activeSub);
                        purchasedSubject.onNext(Notification.createOnNext(activeSub));
                    } else if (sub.purchases != null && sub.purchases.size() > 0) {
                        activeSub = (Purchase) sub.purchases.get(0);
                        ack(activeSub);
                        purchasedSubject.onNext(Notification.createOnNext(activeSub));
                    } else {
                        // With no purchases, the error takes the subs lookup's code. Example: a
                        // successful lookup with code 0 and an empty list yields "Cannot start
                        // billing service error code 0".
                        purchasedSubject.onNext(Notification.createOnError(responseCodeToError(sub.result.responseCode)));
                    }
                    // The product list is loaded only after a successful setup, and true is sent
                    // only after the purchase lookup above has finished.
                    queryPurchases();
                    connectionSubject.onNext(true);
                } else {
                    purchasedSubject.onNext(Notification.createOnError(responseCodeToError(result.responseCode)));
                    connectionSubject.onNext(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Sends false, then a -100 error, which responseCodeToError turns into its generic
                // message.
                connected = false;
                connectionSubject.onNext(false);
                purchasedSubject.onNext(Notification.createOnError(responseCodeToError(-100)));
            }
        };
        BillingClientImpl impl = (BillingClientImpl) billingClient;
        // States are checked in order: ready, connecting (1), closed (3). In each of these the
        // listener is called at once and no new binding is made.
        if (impl.isReady()) {
            BillingLog.info("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(BillingResult.ALREADY_CONNECTED);
        } else if (impl.connectionState == 1) {
            BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(BillingResult.CLIENT_CONNECTING);
        } else if (impl.connectionState == 3) {
            BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(BillingResult.SERVICE_DISCONNECTED);
        } else {
            // Marks the client as connecting before registering the receiver and binding, so a
            // second setup() call in the meantime takes the connecting branch.
            impl.connectionState = 1;
            ReceiverManager receiverManager = impl.receiverManager;
            PurchasesReceiver receiver = (PurchasesReceiver) receiverManager.receiver;
            Context receiverContext = (Context) receiverManager.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag keeps the purchases-updated receiver from being registered twice
            // across setup attempts.
            if (!receiver.registered) {
                receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
                receiver.registered = true;
            }
            BillingLog.info("BillingClient", "Starting in-app billing setup.");
            // The service connection gets this listener, so the later result of the binding is
            // reported through the same callbacks.
            impl.serviceConnection = new BillingServiceConnection(impl, listener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only a named service in the com.android.vending package is bound. Each other outcome
            // resets the state to 0 and reports BILLING_UNAVAILABLE, so setup() can be tried
            // again.
            List<ResolveInfo> services = impl.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName component = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", impl.libraryVersion);
                        // 1 = Context.BIND_AUTO_CREATE
                        if (impl.context.bindService(bindIntent, impl.serviceConnection, 1)) {
                            BillingLog.info("BillingClient", "Service was bonded successfully.");
                        } else {
                            BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
                            impl.connectionState = 0;
                            BillingLog.info("BillingClient", "Billing service unavailable on device.");
                            listener.onBillingSetupFinished(BillingResult.BILLING_UNAVAILABLE);
                        }
                    } else {
                        BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
                        impl.connectionState = 0;
                        BillingLog.info("BillingClient", "Billing service unavailable on device.");
                        listener.onBillingSetupFinished(BillingResult.BILLING_UNAVAILABLE);
                    }
                } else {
                    impl.connectionState = 0;
                    BillingLog.info("BillingClient", "Billing service unavailable on device.");
                    listener.onBillingSetupFinished(BillingResult.BILLING_UNAVAILABLE);
                }
            } else {
                impl.connectionState = 0;
                BillingLog.info("BillingClient", "Billing service unavailable on device.");
                listener.onBillingSetupFinished(BillingResult.BILLING_UNAVAILABLE);
            }
        }
        // Returned at once; a subscriber still sees an outcome the listener already produced
        // above, because the subject is a BehaviorSubject.
        return connectionSubject.hide();
    }
}
