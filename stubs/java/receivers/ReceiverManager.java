/*
 * Part of the stand-in for the Play billing client (not served): holds the purchases-updated
 * receiver and the context it is registered on.
 */
package receivers;

import android.content.Context;

import billing.PurchasesReceiver;
import billing.PurchasesUpdatedListener;

public class ReceiverManager {
    public final Context context;
    public final PurchasesReceiver receiver;

    public ReceiverManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this, listener);
    }
}
