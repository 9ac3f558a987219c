/*
 * Stand-in for the Play billing client (not served), with a stand-in store in this process that
 * is there but where nothing is bought: the client is ready (connectionState 2) from the start,
 * the store lists its products (see SkuDetailsQuery), owns no purchases and answers every purchase
 * "item unavailable". It never reports a purchase.
 * connectionState: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billingsupport.BillingLog;
import receivers.ReceiverManager;

public class BillingClientImpl implements BillingClient {
    public int connectionState;
    public final Context context;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final ReceiverManager receiverManager;
    public final String libraryVersion = "stand-in";
    public BillingServiceConnection serviceConnection;
    public final boolean pendingPurchasesEnabled;
    // The stand-in store sells subscriptions; the newer buy-intent features it does not know.
    public boolean subscriptionsSupported = true;
    public boolean subscriptionFlowSupported = true;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean skuPackageSupported;
    public boolean alternativeBillingEnabled;
    private final PurchasesUpdatedListener listener;
    private ExecutorService executor;

    public BillingClientImpl(boolean pendingPurchasesEnabled, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.context = context;
        this.listener = listener;
        this.receiverManager = new ReceiverManager(this.context, listener);
        this.connectionState = 2;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public Handler getHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? uiHandler : new Handler(looper);
    }

    /**
     * Runs the task off the calling thread; if it is still running after timeoutMillis it is
     * cancelled and onTimeout runs on handler.
     */
    public Future submitTask(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(BillingLog.THREAD_COUNT);
        }
        Future future = executor.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** Reports the end of a purchase flow to the app's listener, on the main thread. */
    public void notifyPurchasesUpdated(BillingResponse result) {
        uiHandler.post(() -> listener.onPurchasesUpdated(result, null));
    }

    @Override
    public PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new PurchasesResult(BillingResult.SERVICE_DISCONNECTED, null);
        }
        return new PurchasesResult(BillingResult.OK, new ArrayList<>());
    }
}
