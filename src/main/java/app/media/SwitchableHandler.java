/*
 * Handler whose int kind selects the behaviour of several unrelated callbacks. accept resets a
 * state object or calls b or c on hint objects, describe turns app or device facts into text,
 * execute sends one ad lifecycle call, and getComponents returns a registrar's components. invoke
 * only null-checks the listener, while a and onRegistered do nothing and f returns null.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import decoder.DecoderEvaluation;

import describers.ContextDescriber;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.sentry.e1_2;
import io.sentry.h1_2;
import io.sentry.m0_2;
import io.sentry.q2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import player.TrackFormat;

import registrars.RegistrarProcessor;

import registration.RegistrationHandle;
import registration.RegistrationListener;

import util.ListenerEvent;

public final class SwitchableHandler implements ListenerEvent, ContextDescriber, RegistrarProcessor,
    RegistrationListener, Executable, m0_2, io.sentry.util.a_2, h1_2 {
  /**
   * Selects the branch in accept, describe, invoke and execute; in each switch, any value that
   * matches no case goes to the default branch.
   */
  public final int kind;

  public SwitchableHandler(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(final Object p0) {
    switch(this.kind) {
      // Kind 25 gives the state a new latch with a count of one and sets both its a and b fields
      // to false.
      case 25: {
        final io.sentry.android.core.x_2 state = (io.sentry.android.core.x_2) p0;
        final Charset charset = e1_2.g;
        state.c = new CountDownLatch(1);
        state.a = false;
        state.b = false;
        return;
      }
      case 27:
        ((io.sentry.hints.f_2) p0).b(false);
        return;
      // Kind 28 and every unmatched kind make the same call, c(true).
      case 28:
        ((io.sentry.hints.c_2) p0).c(true);
        return;
      default:
        ((io.sentry.hints.c_2) p0).c(true);
        return;
    }
  }

  @Override
  public final String describe(final Context context) {
    final int kind = this.kind;
    String s = "";
    switch(kind) {
      // minSdkVersion exists on ApplicationInfo only from API 24, so older devices get an empty
      // string.
      case 0: {
        // minimum SDK level of the app
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24
            ? String.valueOf(applicationInfo.minSdkVersion) : s;
      }
      case 1: {
        // device form factor
        final int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in the order tv, watch, auto, embedded, and the first match wins;
        // e.g. a device reporting both television and watch yields tv, and a device with none
        // yields an empty string. Automotive is checked only from API 23 and embedded only from
        // 26.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          s = "tv";
        }
        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          s = "watch";
        }
        else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          s = "auto";
        }
        else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          s = "embedded";
        }
        return s;
      }
      default: {
        // package that installed the app
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : s;
      }
    }
  }

  @Override
  public final void invoke(final Object p0) {
    switch(this.kind) {
      case 0: {
        ((AnalyticsCallback) p0).getClass();
        return;
      }
      default: {
        ((AnalyticsCallback) p0).getClass();
        return;
      }
    }
  }

  public SwitchableHandler(final PlaybackEventTime eventTime, final TrackFormat format,
      final DecoderEvaluation evaluation, final int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(final q2 q2) {
  }

  /**
   * Returns whatever the registrar provides, with no filtering.
   */
  @Override
  public final List getComponents(final ComponentRegistrar componentRegistrar) {
    return componentRegistrar.getComponents();
  }

  @Override
  public final void execute(Object p0) {
    // Kinds 15 to 22 map in order to shown, finished, closed, destroy, expired, load success, fill
    // and clicked; any other kind reports a visibility-tracker impression.
    switch(this.kind) {
      case 15:
        ((AdProcessCallback) p0).processShown();
        return;
      case 16:
        ((AdProcessCallback) p0).processFinished();
        return;
      case 17:
        ((AdProcessCallback) p0).processClosed();
        return;
      case 18:
        ((AdProcessCallback) p0).processDestroy();
        return;
      case 19:
        ((AdProcessCallback) p0).processExpired();
        return;
      case 20:
        ((AdProcessCallback) p0).processLoadSuccess();
        return;
      case 21:
        ((AdProcessCallback) p0).processFillAd();
        return;
      case 22:
        ((AdProcessCallback) p0).processClicked();
        return;
      default:
        ((AdProcessCallback) p0).processVisibilityTrackerImpression();
        return;
    }
  }

  @Override
  public Object f() {
    return null;
  }

  @Override
  public final void onRegistered(final RegistrationHandle handle) {
  }
}
