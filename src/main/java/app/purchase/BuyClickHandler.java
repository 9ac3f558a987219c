/*
 * Reacts to an item passed to accept(). Kind 0 first checks the clicked SkuDetails and builds
 * billing-flow parameters. It then asks the billing client for a buy intent on the client's
 * handler, waits up to 5000 ms, and starts ProxyBillingActivity with the returned PendingIntent.
 * On failure it hands a result object to the client's d() instead. Once that attempt returns, it
 * subscribes a PurchaseResultConsumer to billing.purchases and stores the subscriber in the
 * fragment, whose Z() calls e() on it. Any other kind opens EarnRewardActivity, and neither kind
 * does anything while the fragment's l() returns null.
 */
package app.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;

import billing.PremiumChecker;
import handlers.PurchaseResultConsumer;
import listeners.ItemListener;

import h2.r_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state beyond its two final fields, so one instance can serve repeated calls to
 * accept().
 */
public final class BuyClickHandler implements ItemListener {
    /**
     * Chooses the branch in accept(): 0 runs the purchase flow, and any other value opens
     * EarnRewardActivity.
     */
    public final int kind;
    /**
     * Supplies the activity through l(), the billing object, and the purchaseDisposable slot that
     * the buy path writes at its end.
     */
    public final PurchaseFragment fragment;

    /**
     * Stores both arguments without checks, so a null fragment fails only when accept() runs.
     */
    public BuyClickHandler(PurchaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * For kind 0 the argument is cast to SkuDetails without a check, so any other type throws
     * ClassCastException. The default branch ignores the argument. Results reach the rest of the
     * program only through the started activities, the client's d() and the stored subscriber.
     */
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                PurchaseFragment fragment0 = fragment;
                SkuDetails skuDetails0 = (SkuDetails) object;
                String tag0 = PurchaseFragment.TAG;
                // A null result from l() skips the whole branch silently, with no billing call and
                // no subscription.
                Activity activity0 = fragment0.l();
                if (activity0 != null) {
                    PremiumChecker billing = fragment0.billing;
                    com.android.billingclient.api.a_2 billingClient = billing.client;
                    // Wraps the clicked entry in a fresh list, which is the shape the checks and
                    // the parameter object below work on.
                    ArrayList<SkuDetails> skudetailsList = new ArrayList<SkuDetails>();
                    skudetailsList.add(skuDetails0);
                    if (skudetailsList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    } else {
                        int size = skudetailsList.size();
                        for (int i = 0; i < size; ++i) {
                            // A null object passed to accept() surfaces here, because the list
                            // then holds one null entry rather than being empty.
                            if (skudetailsList.get(i) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }

                        // With several entries, each must share the first entry's b() string and
                        // c() string, unless either side's b() is play_pass_subs. For example, b()
                        // values subs and inapp throw, while subs and play_pass_subs pass.
                        if (skudetailsList.size() > 1) {
                            SkuDetails skuDetails = (SkuDetails)skudetailsList.get(0);
                            String type = skuDetails.b();
                            size = skudetailsList.size();

                            for(int i = 0; i < size; ++i) {
                                SkuDetails skuDetailsToCheck = (SkuDetails)skudetailsList.get(i);
                                if (!type.equals("play_pass_subs") && !skuDetailsToCheck.b().equals("play_pass_subs") && !type.equals(skuDetailsToCheck.b())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }

                            String packageName = skuDetails.c();
                            size = skudetailsList.size();

                            for(int i = 0; i < size; ++i) {
                                SkuDetails skuDetailsToCheck = (SkuDetails)skudetailsList.get(i);
                                if (!type.equals("play_pass_subs") && !skuDetailsToCheck.b().equals("play_pass_subs") && !packageName.equals(skuDetailsToCheck.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }

                        // Parameter object read by the launch code below. Field a is true only
                        // when the first entry's c() is non-empty, f carries the list, and b, c,
                        // d, e and g stay null, zero or false.
                        h2.c_2 billingFlowParams = new h2.c_2();
                        boolean hasPackageName;
                        if (!((SkuDetails)skudetailsList.get(0)).c().isEmpty()) {
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }

                        // A true value here counts as an extra parameter in the check further
                        // down, so a non-empty c() makes the launch require clientImpl.j.
                        billingFlowParams.a = hasPackageName;
                        billingFlowParams.b = null;
                        billingFlowParams.d = null;
                        billingFlowParams.c = null;
                        billingFlowParams.e = 0;
                        billingFlowParams.f = skudetailsList;
                        billingFlowParams.g = false;
                        // The cast assumes billing.client is a b_2; any other implementation
                        // throws ClassCastException.
                        com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) billingClient;
                        // Launch the billing flow; a failure result is handed to the client's d()
                        launch: {
                            // Set on every failure path before break failed. The success path and
                            // the non-zero-response path leave through break launch and never read
                            // it.
                            h2.d_2 result;
                            // break failed jumps past the l assignment straight to d(result).
                            // break unavailable, like a false b(), falls through to result = l
                            // first.
                            failed: {
                                unavailable: {
                                    // When b() is false none of the branches below run, and the
                                    // flow ends with d() receiving h2.i_2.l.
                                    if (clientImpl.b()) {
                                        // Copies f into a new list, so the launch code works on
                                        // its own list rather than the parameter object's.
                                        ArrayList skus = new ArrayList();
                                        skus.addAll(billingFlowParams.f);
                                        SkuDetails firstSku = (SkuDetails) skus.get(0);
                                        String skuType = firstSku.b();
                                        // An entry whose b() is subs needs clientImpl.h. Without
                                        // it the result is n and no intent is requested.
                                        if (skuType.equals("subs") && !clientImpl.h) {
                                            a8.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                            result = h2.i_2.n;
                                        } else if ((billingFlowParams.g || billingFlowParams.b != null
                                                || billingFlowParams.d != null || billingFlowParams.e != 0
                                                || billingFlowParams.a) && !clientImpl.j) {
                                            // Reached when any of g, b, d, e or a is set while j
                                            // is false. In this handler only a can be true,
                                            // through a non-empty c().
                                            a8.a_2.f("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            result = h2.i_2.g;
                                        } else {
                                            // Going on requires one entry, or o set. Several
                                            // entries without o fall to the multi-item message and
                                            // result o.
                                            if (skus.size() <= 1 || clientImpl.o) {
                                                // skuNames feeds only the log text. Entries A and B
                                                // give "A, B" from each entry's toString, and a
                                                // single entry gets no separator.
                                                String skuNames = "";
                                                for (int i = 0; i < skus.size(); i++) {
                                                    skuNames = skuNames + skus.get(i);
                                                    if (i < skus.size() - 1) {
                                                        skuNames = skuNames.concat(", ");
                                                    }
                                                }
                                                a8.a_2.e("BillingClient", "Constructing buy intent for " + skuNames
                                                        + ", item type: " + skuType);
                                                Handler handler;
                                                Callable callable;
                                                // With j set, a Bundle of extras goes to an r_2
                                                // call. Without j, an n_2 call gets only the client,
                                                // the first entry and the b() string.
                                                if (clientImpl.j) {
                                                    boolean supportsApi9 = clientImpl.k;
                                                    boolean pendingPurchasesEnabled = clientImpl.p;
                                                    String libraryVersion = clientImpl.b;
                                                    // Each optional value goes into extras only when it
                                                    // is non-empty or non-zero, so absent values appear
                                                    // as missing keys rather than blank ones.
                                                    Bundle extras = new Bundle();
                                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode = billingFlowParams.e;
                                                    if (prorationMode != 0) {
                                                        extras.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                                        extras.putString("accountId", billingFlowParams.b);
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                                        extras.putString("obfuscatedProfileId", billingFlowParams.d);
                                                    }
                                                    if (billingFlowParams.g) {
                                                        extras.putBoolean("vr", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putStringArrayList("skusToReplace",
                                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                                        extras.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("paymentsPurchaseParams", null);
                                                    }
                                                    // enablePendingPurchases is added only when both k
                                                    // and p are set on the client.
                                                    if (supportsApi9 && pendingPurchasesEnabled) {
                                                        extras.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    // The four offer lists get one element per SKU,
                                                    // blanks included, so position i in each list
                                                    // matches entry i. skuDetailsTokens collects only
                                                    // non-empty tokens, so it can be shorter.
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                                    int skuCount = skus.size();
                                                    boolean hasOfferIdToken = false;
                                                    boolean hasOfferId = false;
                                                    boolean hasOfferType = false;
                                                    boolean hasSerializedDocid = false;
                                                    for (int i = 0; i < skuCount; i++) {
                                                        SkuDetails details = (SkuDetails) skus.get(i);
                                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                        }
                                                        // The offer id token comes from a fresh parse of the
                                                        // entry's a string, not from details.b.
                                                        String originalJson = details.a;
                                                        String offerIdToken = "";
                                                        try {
                                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                                        } catch (JSONException ignored) {
                                                            // an unparsable entry keeps an empty token
                                                        }
                                                        String offerId = details.b.optString("offer_id");
                                                        int offerType = details.b.optInt("offer_type");
                                                        String serializedDocid = details.b.optString("serializedDocid");
                                                        offerIdTokens.add(offerIdToken);
                                                        // Each has flag becomes true once any entry has a
                                                        // non-empty or non-zero value and never turns back.
                                                        // One populated entry is enough to send the whole
                                                        // list.
                                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                        offerIds.add(offerId);
                                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                                        offerTypes.add(Integer.valueOf(offerType));
                                                        hasOfferType |= offerType != 0;
                                                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                        serializedDocids.add(serializedDocid);
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    // An offer id token needs m on the client. Without
                                                    // m, nothing is launched and d() receives h.
                                                    if (hasOfferIdToken) {
                                                        if (!clientImpl.m) {
                                                            result = h2.i_2.h;
                                                            break failed;
                                                        }
                                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    }
                                                    if (hasOfferId) {
                                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }
                                                    if (hasOfferType) {
                                                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }
                                                    if (hasSerializedDocid) {
                                                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                    }
                                                    boolean hasSkuPackageName;
                                                    // Only the first entry's c() decides skuPackageName,
                                                    // and the flag set here later selects API version
                                                    // 15.
                                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                                        extras.putString("skuPackageName", firstSku.c());
                                                        hasSkuPackageName = true;
                                                    } else {
                                                        hasSkuPackageName = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extras.putString("accountName", null);
                                                    }
                                                    // The first entry goes to r_2 on its own, so only
                                                    // entries from index 1 onward are listed, each with
                                                    // its a() and b() strings. With three entries, both
                                                    // lists hold two items.
                                                    if (skus.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                                        for (int i = 1; i < skus.size(); i++) {
                                                            additionalSkus.add(((SkuDetails) skus.get(i)).a());
                                                            additionalSkuTypes.add(((SkuDetails) skus.get(i)).b());
                                                        }
                                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                    // PROXY_PACKAGE is read from the intent that started
                                                    // the current activity. When present, its version
                                                    // name is looked up through clientImpl.e's package
                                                    // manager. A package that is not installed is
                                                    // recorded as "package not found" rather than
                                                    // stopping the launch.
                                                    if (!TextUtils.isEmpty(activity0.getIntent()
                                                            .getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = activity0.getIntent()
                                                                .getStringExtra("PROXY_PACKAGE");
                                                        extras.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            extras.putString("proxyPackageVersion",
                                                                    clientImpl.e.getPackageManager()
                                                                    .getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException notFound) {
                                                            extras.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // API level is 15 when n is set and skuPackageName
                                                    // was added, else 9 when k is set, else 7 or 6
                                                    // depending on g. Here g is false, so a client with
                                                    // n and k both false gets 6. A client with n and k
                                                    // set but an empty c() gets 9.
                                                    int apiVersion;
                                                    if (clientImpl.n && hasSkuPackageName) {
                                                        apiVersion = 15;
                                                    } else if (clientImpl.k) {
                                                        apiVersion = 9;
                                                    } else {
                                                        apiVersion = billingFlowParams.g ? 7 : 6;
                                                    }
                                                    r_2 buyIntentCall = new r_2(clientImpl, apiVersion, firstSku, skuType,
                                                            billingFlowParams, extras);
                                                    // Both paths run their call on clientImpl.c; only
                                                    // the callable differs.
                                                    handler = clientImpl.c;
                                                    callable = buyIntentCall;
                                                } else {
                                                    h2.n_2 legacyBuyIntentCall = new h2.n_2(clientImpl, firstSku, skuType);
                                                    handler = clientImpl.c;
                                                    callable = legacyBuyIntentCall;
                                                }
                                                // The call is submitted through f() with 5000, and
                                                // the result is awaited for 5000 ms on the calling
                                                // thread. A slow response therefore blocks that
                                                // thread for up to five seconds before the timeout
                                                // path runs.
                                                Future future = clientImpl.f(callable, 5000L, null, handler);
                                                try {
                                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    // A non-zero code from a8.a_2.a is wrapped with the
                                                    // debug text in a new d_2 and passed to d()
                                                    // directly. break launch then skips the shared
                                                    // d(result) call, so d() runs only once.
                                                    int responseCode = a8.a_2.a(response, "BillingClient");
                                                    String debugMessage = a8.a_2.d(response, "BillingClient");
                                                    if (responseCode != 0) {
                                                        a8.a_2.f("BillingClient",
                                                                "Unable to buy item, Error response code: " + responseCode);
                                                        h2.d_2 errorResult = new h2.d_2();
                                                        errorResult.a = responseCode;
                                                        errorResult.b = debugMessage;
                                                        clientImpl.d(errorResult);
                                                        break launch;
                                                    }
                                                    // On success, the PendingIntent stored under
                                                    // BUY_INTENT is forwarded to ProxyBillingActivity,
                                                    // which is started from the current activity.
                                                    Intent intent = new Intent(activity0, ProxyBillingActivity.class);
                                                    intent.putExtra("BUY_INTENT",
                                                            (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                    activity0.startActivity(intent);
                                                } catch (TimeoutException | CancellationException timeout) {
                                                    a8.a_2.f("BillingClient", "Time out while launching billing flow: ; for sku: "
                                                            + skuNames + "; try to reconnect");
                                                    result = h2.i_2.m;
                                                    break failed;
                                                } catch (Exception exception) {
                                                    a8.a_2.f("BillingClient", "Exception while launching billing flow: ; for sku: "
                                                            + skuNames + "; try to reconnect");
                                                    break unavailable;
                                                }
                                                // After the intent is started, control leaves
                                                // through break launch, so d() is not called.
                                                h2.d_2 okResult = h2.i_2.k;
                                                break launch;
                                            }
                                            a8.a_2.f("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            result = h2.i_2.o;
                                        }
                                        // Every earlier branch of this if-chain that set a result
                                        // ends here, skipping the l assignment.
                                        break failed;
                                    }
                                }
                                // Reached when b() is false, or when the launch threw an exception
                                // other than a timeout or cancellation.
                                result = h2.i_2.l;
                            }
                            clientImpl.d(result);
                        }

                        // Listen for the purchase outcome of this SKU
                        hc.i_2 purchases = billing.purchases;
                        // The consumer is built with both the fragment and the clicked entry.
                        PurchaseResultConsumer observer = new PurchaseResultConsumer(fragment0, skuDetails0);
                        PurchaseErrorHandler onError = PurchaseErrorHandler.INSTANCE;
                        kc.a_2 onComplete = mc.a_2.c;
                        // The observer, PurchaseErrorHandler, the completion action and a fourth
                        // mc.a_2 value are combined into one f_2. That object is both what the
                        // stream receives and what the fragment later calls e() on.
                        oc.f_2 subscriber = new oc.f_2<>(observer, onError, onComplete, mc.a_2.d);
                        Objects.requireNonNull(subscriber, "observer is null");

                        // A NullPointerException passes through unchanged. Any other Throwable is
                        // handed to e.f_2.g and xc.a_2.b, then rethrown as the cause of a new
                        // NullPointerException, so callers see only that type.
                        try {
                            purchases.d(new sc.j_2.a_2<>(subscriber));
                        } catch (NullPointerException nullPointer) {
                            throw nullPointer;
                        } catch (Throwable error) {
                            e.f_2.g(error);
                            xc.a_2.b(error);
                            NullPointerException t = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            t.initCause(error);
                            throw t;
                        }

                        // Stored only after d() returned without throwing. Z() calls e() on this
                        // value when it is non-null.
                        fragment0.purchaseDisposable = subscriber;
                    }
                }

                return;
            }
            // Any kind other than 0 ignores the argument and opens EarnRewardActivity, again only
            // when l() is non-null.
            default: {
                PurchaseFragment fragment1 = fragment;
                String tag1 = PurchaseFragment.TAG;
                Activity activity1 = fragment1.l();
                if (activity1 != null) {
                    Intent intent = new Intent(activity1, EarnRewardActivity.class);
                    activity1.startActivity(intent);
                }

            }
        }
    }
}
