/*
 * Stand-in for the Play billing client (not served). There is no Play Store to talk to, so the
 * client never becomes ready (connectionState 2) by itself: the app's own setup finds no billing
 * service and ends unavailable, and every call that reaches the store answers
 * "billing unavailable". It never reports a purchase.
 * connectionState: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    // Nothing is known to be supported until a store says so, and none ever does.
    public boolean subscriptionsSupported;
    public boolean subscriptionFlowSupported;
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
        return new PurchasesResult(BillingResult.BILLING_UNAVAILABLE, null);
    }
}
