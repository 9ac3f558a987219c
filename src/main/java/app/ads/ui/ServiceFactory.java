/*
 * Builds a new UploadTask on each get call by taking one instance from each of seven providers.
 * Only the provider constructor gives get what it needs. The widget constructor stores views in
 * the same fields, and get would throw when it casts them to InstanceProvider.
 */
package app.ads.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.Executor;

import app.backend.BackendLookup;
import app.inject.InstanceProvider;
import app.storage.EventQueue;
import app.sync.SyncGuard;
import app.tasks.TaskScheduler;
import app.tasks.UploadTask;
import app.time.TimeSource;

public final class ServiceFactory implements InstanceProvider {
   public final Object contextProvider;
   public final Object dataProvider;
   public final Object clientProvider;
   public final Object schedulerProvider;
   public final Object executorProvider;
   public final Object analyticsProvider;
   public final Object adProvider;

   public ServiceFactory(ScrollView root, LinearLayout container, RadioGroup options, ProgressBar progressBar, TextView title, ImageView icon, TextView message) {
      this.contextProvider = root;
      this.dataProvider = container;
      this.clientProvider = options;
      this.schedulerProvider = progressBar;
      this.executorProvider = title;
      this.analyticsProvider = icon;
      this.adProvider = message;
   }

   /**
    * Fields are assigned by name, not by position: adProvider is the sixth argument and
    * analyticsProvider the seventh.
    */
   public ServiceFactory(InstanceProvider contextProvider, InstanceProvider dataProvider, InstanceProvider clientProvider, InstanceProvider schedulerProvider, InstanceProvider executorProvider, InstanceProvider adProvider, InstanceProvider analyticsProvider) {
      this.contextProvider = contextProvider;
      this.dataProvider = dataProvider;
      this.clientProvider = clientProvider;
      this.schedulerProvider = schedulerProvider;
      this.executorProvider = executorProvider;
      this.adProvider = adProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public Object get() {
      // The providers are queried again on every call, in UploadTask's argument order; adProvider
      // supplies the SyncGuard and analyticsProvider the TimeSource.
      return new UploadTask((Context)((InstanceProvider)this.contextProvider).get(), (BackendLookup)((InstanceProvider)this.dataProvider).get(), (EventQueue)((InstanceProvider)this.clientProvider).get(), (TaskScheduler)((InstanceProvider)this.schedulerProvider).get(), (Executor)((InstanceProvider)this.executorProvider).get(), (SyncGuard)((InstanceProvider)this.adProvider).get(), (TimeSource)((InstanceProvider)this.analyticsProvider).get());
   }
}
