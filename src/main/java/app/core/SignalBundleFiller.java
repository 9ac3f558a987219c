/*
 * Writes captured carrier and network values into a signal Bundle: top-level carrier, cnt, gnt and
 * pt keys, plus the active network state and metered flag inside nested device and network
 * bundles, merging into any that already exist.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

public final class SignalBundleFiller implements BundleFiller {
    public final String carrier;
    public final int count;
    public final int networkType;
    public final int phoneType;
    public final boolean networkMetered;
    public final int activeNetworkState;

    @Override
    public final void fillBundle(Object obj) {
        String carrier = this.carrier;
        int count = this.count;
        int networkType = this.networkType;
        int phoneType = this.phoneType;
        boolean networkMetered = this.networkMetered;
        int activeNetworkState = this.activeNetworkState;
        Bundle bundle = (Bundle) obj;
        // A null or empty carrier is left out of the bundle.
        if (!TextUtils.isEmpty(carrier)) {
            bundle.putString("carrier", carrier);
        }
        boolean z = true;
        // A count of -2 yields a false flag for putIf; any other value, such as 3, yields true.
        if (count == -2) {
            z = false;
        }
        BundleUtils.putIf(bundle, "cnt", count, z);
        bundle.putInt("gnt", networkType);
        bundle.putInt("pt", phoneType);
        Bundle bundle2 = bundle.getBundle("device");
        // Reusing an existing device bundle keeps keys already placed there; putBundle runs either
        // way so a newly created one is attached.
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        bundle.putBundle("device", bundle2);
        Bundle bundle3 = bundle2.getBundle("network");
        if (bundle3 == null) {
            bundle3 = new Bundle();
        }
        bundle2.putBundle("network", bundle3);
        bundle3.putInt("active_network_state", activeNetworkState);
        bundle3.putBoolean("active_network_metered", networkMetered);
    }

    public SignalBundleFiller(String str, int i, int i2, int i3, boolean z, int i4) {
        this.carrier = str;
        this.count = i;
        this.networkType = i2;
        this.phoneType = i3;
        this.networkMetered = z;
        this.activeNetworkState = i4;
    }
}
