/*
 * Rebuilds objects from a Parcel for one of many classes, chosen by the kind number given at
 * construction. One instance therefore acts as the Parcelable.Creator for a single class.
 * createFromParcel and newArray switch on the same number, so case n in one must name the same
 * class as case n in the other. Kinds 0 to 28 each map to their own class, and any other value,
 * negative ones included, falls to the default and yields j0_2.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.t0_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.z0_2;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.v1_2;
import androidx.recyclerview.widget.w1_2;
import androidx.versionedparcelable.ParcelImpl;

import com.appodeal.ads.utils.ExchangeAd;
import com.facebook.a0_2;
import com.facebook.i_2;
import com.facebook.j0_2;
import com.facebook.k_2;
import com.facebook.r_2;

import entries.ParcelEntry;

import items.ParcelItem;

import records.RecordData;
import records.RecordState;

import savedstate.SavedStateRecord;

import util.Checks;

public final class a_2 implements Parcelable.Creator {
  /**
   * Kind selector, fixed for the life of the instance; every call on this creator branches on it.
   */
  public final int a;

  public a_2(int kind) {
    this.a = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Most kinds hand the whole parcel to that class's Parcel constructor, which reads its own
    // fields; kinds 1, 3 and 27 read fields here instead, in the exact order the writer put them.
    switch (this.a) {
      case 0:
        return new MediaBrowserCompat$MediaItem(parcel);
      case 1:
        // The parcel holds the platform MediaDescription layout: it is read through the platform
        // CREATOR, then converted with MediaDescriptionCompat.a.
        return MediaDescriptionCompat.a(MediaDescription.CREATOR.createFromParcel(parcel));
      case 2:
        return new MediaMetadataCompat(parcel);
      case 3:
        // Java evaluates arguments left to right, so the int is read before the float, matching
        // the written order; swapping them would misread both values.
        return new RatingCompat(parcel.readInt(), parcel.readFloat());
      case 4:
        return new ParcelEntry(parcel);
      case 5:
        return new androidx.activity.result.a_2(parcel);
      case 6:
        return new j_2(parcel);
      case 7:
        return new m_2(parcel);
      case 8:
        return new t0_2(parcel);
      case 9:
        return new SavedStateRecord(parcel);
      case 10:
        return new androidx.fragment.app.b_2(parcel);
      case 11:
        return new androidx.fragment.app.c_2(parcel);
      case 12:
        return new u0_2(parcel);
      case 13:
        return new z0_2(parcel);
      case 14:
        return new c1_2(parcel);
      case 15:
        return new f0_2(parcel);
      case 16:
        return new v1_2(parcel);
      case 17:
        return new w1_2(parcel);
      case 18:
        return new ParcelImpl(parcel);
      case 19:
        return new ExchangeAd(parcel);
      case 20:
        return new RecordData(parcel);
      case 21:
        return new RecordState(parcel);
      case 22:
        return new ParcelItem(parcel);
      case 23:
        // Kinds 23 to 28 and the default pass the parcel to Checks.checkNotNull with a label
        // before reading; kind 27 uses "parcel", the rest use "source".
        Checks.checkNotNull(parcel, "source");
        return new com.facebook.a_2(parcel);
      case 24:
        Checks.checkNotNull(parcel, "source");
        return new i_2(parcel);
      case 25:
        Checks.checkNotNull(parcel, "source");
        return new com.facebook.j_2(parcel);
      case 26:
        Checks.checkNotNull(parcel, "source");
        return new k_2(parcel);
      case 27:
        Checks.checkNotNull(parcel, "parcel");
        // Three ints then four strings are read in sequence; e.g. a parcel written as 1, 2, 3,
        // "a", "b", "c", "d" gives first=1, third=3 and fourthString="d".
        int first = parcel.readInt();
        int second = parcel.readInt();
        int third = parcel.readInt();
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        String thirdString = parcel.readString();
        String fourthString = parcel.readString();
        // The last three constructor arguments are not stored in the parcel and are always null,
        // null and false here.
        return new r_2(first, second, third, firstString, secondString, thirdString, fourthString, null, null, false);
      case 28:
        Checks.checkNotNull(parcel, "source");
        return new a0_2(parcel);
      default:
        Checks.checkNotNull(parcel, "source");
        return new j0_2(parcel);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // Mirrors createFromParcel case by case, so an array holds the same class that kind produces;
    // a negative size throws NegativeArraySizeException.
    switch (this.a) {
      case 0:
        return new MediaBrowserCompat$MediaItem[size];
      case 1:
        return new MediaDescriptionCompat[size];
      case 2:
        return new MediaMetadataCompat[size];
      case 3:
        return new RatingCompat[size];
      case 4:
        return new ParcelEntry[size];
      case 5:
        return new androidx.activity.result.a_2[size];
      case 6:
        return new j_2[size];
      case 7:
        return new m_2[size];
      case 8:
        return new t0_2[size];
      case 9:
        return new SavedStateRecord[size];
      case 10:
        return new androidx.fragment.app.b_2[size];
      case 11:
        return new androidx.fragment.app.c_2[size];
      case 12:
        return new u0_2[size];
      case 13:
        return new z0_2[size];
      case 14:
        return new c1_2[size];
      case 15:
        return new f0_2[size];
      case 16:
        return new v1_2[size];
      case 17:
        return new w1_2[size];
      case 18:
        return new ParcelImpl[size];
      case 19:
        return new ExchangeAd[size];
      case 20:
        return new RecordData[size];
      case 21:
        return new RecordState[size];
      case 22:
        return new ParcelItem[size];
      case 23:
        return new com.facebook.a_2[size];
      case 24:
        return new i_2[size];
      case 25:
        return new com.facebook.j_2[size];
      case 26:
        return new k_2[size];
      case 27:
        return new r_2[size];
      case 28:
        return new a0_2[size];
      default:
        return new j0_2[size];
    }
  }
}
