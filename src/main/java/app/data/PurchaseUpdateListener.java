/*
 * Reacts to the end of billing setup. On success it picks the current purchase from the owned
 * purchases and publishes it or a failure. It then starts product-detail queries for the
 * subscription and one-time products and publishes connected as true. A failed setup publishes the
 * error and connected as false.
 */
package app.data;

import billing.BillingReply;
import billing.SetupListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import functions.FunctionSupport;

import java.util.List;
import java.util.Objects;

import app.ui.common.TabTitleProvider;

import reactive.Deferred;
import reactive.DeferredSource;
import reactive.Signal;

import signals.SignalValues;

import subjects.StateSubject;

import tasks.CallbackObserver;
import tasks.CreatedDeferred;
import tasks.ZippedDeferred;

public class PurchaseUpdateListener
    implements SetupListener {
    public final PremiumChecker manager;

    @Override
    public void onSetupFinished(BillingReply res) {
        final int code = res.responseCode;
        final PremiumChecker manager = this.manager;
        // Only response code 0 counts as ready, and readiness is recorded before any query.
        final boolean ready = code == 0;
        manager.ready = ready;
        if (ready) {
            // Both purchase queries are made before choosing, even when the one-time query alone
            // would decide.
            final Purchase.a_2 subsResult = manager.billingClient.a("subs");
            final Purchase.a_2 inappResult = this.manager.billingClient.a("inapp");
            final List<Purchase> inappPurchases = inappResult.a;
            // A one-time purchase takes precedence over a subscription
            resolvePurchase: {
                if (inappPurchases != null && inappPurchases.size() > 0) {
                    this.manager.purchase = inappResult.a.get(0);
                }
                else {
                    final List<Purchase> subsPurchases = subsResult.a;
                    if (subsPurchases != null && subsPurchases.size() > 0) {
                        this.manager.purchase = subsResult.a.get(0);
                    }
                    else {
                        // With no purchase in either list, the failure uses the subscription
                        // query's response code. The labeled break then skips handlePurchase and
                        // the value publish below.
                        final PremiumChecker manager2 = this.manager;
                        manager2.purchases.publish(new Signal<>(new SignalValues.Failure(manager2.errorFor(subsResult.b.responseCode))));
                        break resolvePurchase;
                    }
                }
                // Reached only when a purchase was chosen above.
                final PremiumChecker manager3 = this.manager;
                manager3.handlePurchase(manager3.purchase);
                final PremiumChecker manager4 = this.manager;
                manager4.purchases.publish(Signal.ofValue(manager4.purchase));
            }
            final PremiumChecker manager5 = this.manager;
            Objects.requireNonNull(manager5);
            final String[] subscriptionSkus = new String[2];
            subscriptionSkus[0] = "monthly";
            subscriptionSkus[1] = "yearly";
            // Two kind 0 DatabaseTasks run querySkuDetails: "subs" with the monthly and yearly
            // ids, and "inapp" with the lifetime id. Each is wrapped as a deferred source.
            final CreatedDeferred subsTask = new CreatedDeferred(new DatabaseTask(manager5, "subs", subscriptionSkus));
            final String[] lifetimeSkus = new String[] { "lifetime" };
            final DatabaseTask inappQuery = new DatabaseTask(manager5, "inapp", lifetimeSkus);
            final CreatedDeferred inappTask = new CreatedDeferred(inappQuery);
            final FunctionSupport.ArrayFunction combiner = new FunctionSupport.ArrayFunction(FrameSetTypeAdapter.KIND_ZERO);
            // The two queries are zipped with an ArrayFunction built around
            // FrameSetTypeAdapter.KIND_ZERO. The observer gets a TabTitleProvider that feeds the
            // skuDetails subject, MemoryRegionTypeAdapter.KIND_ZERO and a no-op.
            final Deferred zipTask = new ZippedDeferred(new DeferredSource[] { subsTask, inappTask }, combiner);
            final StateSubject<List<SkuDetails>> skuDetails = manager5.skuDetails;
            Objects.requireNonNull(skuDetails);
            final TabTitleProvider skuConsumer = new TabTitleProvider(skuDetails);
            zipTask.subscribe(new CallbackObserver(skuConsumer, MemoryRegionTypeAdapter.KIND_ZERO, FunctionSupport.NO_OP));
            // Connected becomes true once the queries are subscribed, whether or not a purchase
            // was found.
            final StateSubject<Boolean> connected = this.manager.connected;
            final Boolean value = true;
            connected.publish(value);
        }
        else {
            // Any non-zero setup code publishes the checker's error for that code, then connected
            // as false.
            final PremiumChecker manager6 = this.manager;
            manager6.purchases.publish(new Signal<>(new SignalValues.Failure(manager6.errorFor(code))));
            final StateSubject<Boolean> connected2 = this.manager.connected;
            final Boolean value2 = false;
            connected2.publish(value2);
        }
    }

    public PurchaseUpdateListener(PremiumChecker mgr) {
        this.manager=mgr;
    }
}
