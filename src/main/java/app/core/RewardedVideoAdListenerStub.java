/*
 * Receiving end of a binder interface for rewarded video mediation listener callbacks: asInterface
 * turns an IBinder into a listener, and dispatchTransaction decodes each incoming transaction code
 * into one listener call, which subclasses implement.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedVideoAdListenerStub extends BinderStub implements MediationRewardedVideoAdListener {
  public RewardedVideoAdListenerStub() {
    // asInterface queries with the same descriptor string, so the two must stay identical.
    super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
  }

  public static MediationRewardedVideoAdListener asInterface(IBinder binder) {
    // A null binder gives a null listener, not a proxy.
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    // When the binder lives in this process, queryLocalInterface returns the local object and it
    // is used directly; otherwise calls go through a proxy.
    if (iInterface instanceof MediationRewardedVideoAdListener) {
      return (MediationRewardedVideoAdListener) iInterface;
    }
    return new MediationRewardedVideoAdListenerProxy(binder);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Each case reads its arguments in the order the sender wrote them, the wrapped object binder
    // first and then any int code or typed object; reading out of order would misparse the parcel.
    switch (code) {
      case 1:
        onInitializationSucceeded(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 2:
        onInitializationFailed(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
        break;
      case 3:
        onAdLoaded(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 4:
        onAdOpened(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 5:
        onVideoStarted(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 6:
        onAdClosed(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 7:
        onRewarded(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readTypedObject(data, RewardItemParcel.CREATOR));
        break;
      case 8:
        onAdLeftApplication(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 9:
        onAdFailedToLoad(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readInt());
        break;
      case 10:
        onVideoCompleted(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 11:
        onAdClicked(wrapper.ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        break;
      case 12:
        // The bundle is read from the parcel but not used.
        Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
        break;
      default:
        // Unknown codes return false without writing a reply.
        return false;
    }
    // Every handled code, including 12, writes an empty success header and returns true.
    reply.writeNoException();
    return true;
  }
}
