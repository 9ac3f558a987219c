/*
 * Client-side proxy that sends a signal generation request across a binder: the wrapper, the
 * request parcel and the callback are written in that order and sent as transaction code 1.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends BaseProxy implements SignalGenerator {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 0);
    }

    @Override
    public final void generateSignals(wrapper.ObjectWrapper objectWrapper, SignalRequestParcel request, SignalCallback callback) {
        Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper);
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeStrongInterface(parcel, callback);
        transactAndReadException(1, parcel);
    }
}
