/*
 * Stores six untyped slots whose layout depends on which constructor filled them. Each method
 * reads the slots in one of those layouts, so calling it on a holder built another way can throw
 * ClassCastException. The chain layout backs buildFuture and the with methods, which copy the
 * holder with a new output result. The loader layout backs startLoad and handleResponse, and
 * getResult reads the stored component under the same lock. The event layout shares one
 * AtomicBoolean attach flag among onViewAttached, dispatchIfReady and stopIfReady, and the period
 * layout keeps a timeline cache between collectMatches calls.
 */
package app.ads.ui;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.radio.android.ui.widget.ErrorView;
import com.brisania.radio.android.ui.widget.SearchView;
import com.brisania.radio.android.ui.widget.button.OutlinedProgressButton;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import app.playback.PlaybackController;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.modules.SetupModule;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.MediaOptions;

import app.binding.BindingModule;
import app.core.ActivityTracker;
import app.core.AdChainExecutors;
import app.core.AdComponent;
import app.core.AdComponentBuilder;
import app.core.AdComponentImpl;
import app.core.AdEventHub;
import app.core.AdEventListener;
import app.core.AdExecutors;
import app.core.AdLoadRequest;
import app.core.AdLoader;
import app.core.AdLoaderImpl;
import app.core.AdRequestParams;
import app.core.AdSession;
import app.core.AdSettings;
import app.core.AdState;
import app.core.AppComponent;
import app.core.ArrayMapping;
import app.core.ArraySeq;
import app.core.AsyncResult;
import app.core.AsyncTransform;
import app.core.AttachNotifier;
import app.core.BuiltComponent;
import app.core.ChainCompletion;
import app.core.ChainExecutors;
import app.core.ChainStep;
import app.core.ChainableFuture;
import app.core.Checks;
import app.core.ClipSettings;
import app.core.ComponentFactory;
import app.core.ComponentSettings;
import app.core.ConfigModule;
import app.core.EntryMetadata;
import app.core.EventModule;
import app.core.FallbackLoader;
import app.core.Flag;
import app.core.Flags;
import app.core.FormatInfo;
import app.core.FutureTransform;
import app.core.ImmutableMapping;
import app.core.ImmutableSeq;
import app.core.ListeningExecutor;
import app.core.LiveSettings;
import app.core.LoadConfiguration;
import app.core.LoadResult;
import app.core.MappingBuilder;
import app.core.MediaConstants;
import app.core.MediaEntry;
import app.core.MediaTimeline;
import app.core.PeriodId;
import app.core.PlaybackInfo;
import app.core.PlayerState;
import app.core.ProviderModule;
import app.core.RequestConfig;
import app.core.RequestModule;
import app.core.RequestState;
import app.core.ResponseTransform;
import app.core.SeqIterator;
import app.core.ServiceModule;
import app.core.StepTransform;
import app.core.TaggedFuture;
import app.core.TargetingInfo;
import app.core.TimelinePeriod;
import app.core.ViewBinder;
import app.core.ViewState;
import app.core.ViewabilityTracker;
import app.events.AttachListener;
import app.loading.LoaderOptions;
import app.log.AdLog;
import app.support.ProviderSwitch;
import app.text.TextUtil;

/**
 * Shared holder whose six slots take their meaning from the constructor that filled them.
 */
public final class AdComponentHolder implements AdComponentBuilder, AttachListener, AdLoader {
   public Object fourth;
   public Object third;
   public Object fifth;
   public Object sixth;
   public Object first;
   public Object second;

   /**
    * These defaults let createRequest run at once: fifth and sixth are the lists it hands to
    * PlaybackInfo, and with first and second still null it returns an entry with id "" and no
    * playback info.
    */
   public AdComponentHolder() {
      this.fourth = Collections.emptyList();
      this.third = Collections.emptyMap();
      this.fifth = Collections.emptyList();
      this.sixth = Collections.emptyList();
   }

   /**
    * Loader layout for startLoad and handleResponse: second does the first load, first is the
    * FallbackLoader that successful responses go on to, fourth names the RequestConfig, and sixth
    * runs the response step; fifth stays null until handleResponse stores a component.
    */
   public AdComponentHolder(AdLoader primaryLoader, AdLoader loader, LoaderOptions options, String requestName, Executor executor) {
      this.first = primaryLoader;
      this.second = loader;
      this.third = options;
      this.fourth = requestName;
      this.sixth = executor;
   }

   /**
    * Leaves the name null, so buildFuture takes it from the tag, which must then be an f0_2.
    */
   public AdComponentHolder(ChainExecutors executors, Object tag, AsyncResult input, List listeners, AsyncResult output) {
      this(executors, tag, (String)null, input, listeners, output);
   }

   /**
    * The slots do not follow the argument order: the equalizer goes to third, the title to fourth,
    * the subtitle to fifth and the list to sixth.
    */
   public AdComponentHolder(LinearLayout root, ShapeableImageView image, TextView title, EqualizerView equalizer, RecyclerView list, TextView subtitle) {
      this.first = root;
      this.second = image;
      this.fourth = title;
      this.third = equalizer;
      this.sixth = list;
      this.fifth = subtitle;
   }

   /**
    * Slots follow the argument order, root first and search view sixth.
    */
   public AdComponentHolder(RelativeLayout root, FloatingActionButton actionButton, ErrorView errorView, ProgressBar progressBar, RecyclerView list, SearchView searchView) {
      this.first = root;
      this.second = actionButton;
      this.third = errorView;
      this.fourth = progressBar;
      this.fifth = list;
      this.sixth = searchView;
   }

   public AdComponentHolder(ScrollView root, MaterialButton button, OutlinedProgressButton progressButton, TextView title, TextView message, TextView footer) {
      this.first = root;
      this.second = button;
      this.third = progressButton;
      this.fourth = title;
      this.fifth = message;
      this.sixth = footer;
   }

   public AdComponentHolder(String name) {
      this.second = name;
   }

   /**
    * Slots do not follow the argument order: view state is first, media options second, request
    * state third and ad state fourth.
    */
   public AdComponentHolder(RequestState requestState, ViewState viewState, AdState adState, MediaOptions options, ServiceModule serviceModule, ProviderSwitch providerSwitch) {
      this.third = requestState;
      this.first = viewState;
      this.fourth = adState;
      this.second = options;
      this.fifth = serviceModule;
      this.sixth = providerSwitch;
   }

   /**
    * Builder layout: first holds the AppComponent, second to fourth must be assigned directly, and
    * fifth and sixth come from setSession and setRequestConfig before build is called.
    */
   public AdComponentHolder(AppComponent appComponent) {
      this.first = appComponent;
   }

   /**
    * The flag in sixth starts false and is set once by onViewAttached; dispatchIfReady and
    * stopIfReady do nothing until then.
    */
   public AdComponentHolder(AdEventHub eventHub, ViewabilityTracker viewabilityTracker, ActivityTracker activityTracker, ViewBinder viewBinder, AttachNotifier attachNotifier) {
      this.sixth = new AtomicBoolean(false);
      this.first = eventHub;
      this.second = viewabilityTracker;
      this.third = activityTracker;
      this.fourth = viewBinder;
      this.fifth = attachNotifier;
   }

   /**
    * Chain layout: third is the input result that the start task listens on, fourth the listener
    * list, fifth the output result, and sixth the executors that supply the monitor, executor and
    * scheduler.
    */
   public AdComponentHolder(ChainExecutors executors, Object tag, String name, AsyncResult input, List listeners, AsyncResult output) {
      this.sixth = executors;
      this.first = tag;
      this.second = name;
      this.third = input;
      this.fourth = listeners;
      this.fifth = output;
   }

   /**
    * Period layout: second is an empty queue and third an empty cache for addMatch; fourth, fifth
    * and sixth stay null, and addMatch skips null ids, until they are set.
    */
   public AdComponentHolder(TimelinePeriod period) {
      this.first = period;
      SeqIterator<Object> emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
      this.second = ArraySeq.EMPTY;
      this.third = ArrayMapping.EMPTY;
   }

   /**
    * Returns straight away and leaves the work to listeners. The future is reported to the monitor
    * before any listener is attached to it.
    */
   public TaggedFuture buildFuture() {
      Object tag = this.first;
      String name = (String)this.second;
      // With no explicit name, the executors must be non-null and the tag is cast to f0_2 so that
      // its s field can serve as the name.
      if (name == null) {
         Objects.requireNonNull((AdChainExecutors)((ChainExecutors)this.sixth));
         name = ((f0_2)tag).s;
      }

      AsyncResult output = (AsyncResult)this.fifth;
      TaggedFuture future = new TaggedFuture<>(tag, name, output);
      ((ChainExecutors)this.sixth).monitor.onStart(future);
      AsyncResult input = (AsyncResult)this.third;
      // The start task gets both this holder and the future, and it is registered on the input
      // result with the shared executor.
      PlaybackController startTask = new PlaybackController(this, future);
      ListeningExecutor executor = AdExecutors.shared;
      input.addListener(startTask, executor);
      // The completion hangs off the returned future, so it runs after that future finishes rather
      // than after the input does.
      ChainCompletion completion = new ChainCompletion(this, future);
      future.addListener(new PlaybackController(future, completion), executor);
      return future;
   }

   /**
    * Builds a fresh map and swaps it into third only at the end, so every addMatch call here falls
    * back to the previous call's map. With an empty queue the candidates are tried in the order
    * fifth, sixth, fourth, and a later one is skipped when e_2.g pairs it with an earlier one.
    */
   public void collectMatches(MediaTimeline timeline) {
      MappingBuilder<PeriodId, MediaTimeline> builder = new MappingBuilder<>(4);
      if (((ImmutableSeq)this.second).isEmpty()) {
         this.addMatch(builder, (PeriodId)this.fifth, timeline);
         if (!com.google.android.gms.internal.ads.e_2.g((PeriodId)this.sixth, (PeriodId)this.fifth)) {
            this.addMatch(builder, (PeriodId)this.sixth, timeline);
         }

         if (!com.google.android.gms.internal.ads.e_2.g((PeriodId)this.fourth, (PeriodId)this.fifth)
               && !com.google.android.gms.internal.ads.e_2.g((PeriodId)this.fourth, (PeriodId)this.sixth)) {
            this.addMatch(builder, (PeriodId)this.fourth, timeline);
         }
      } else {
         // Every queued id is tried in order, and fourth is added only if it is absent: with queue
         // [P1, P2], fourth P2 gives two attempts and fourth P3 gives three.
         for(int i = 0; i < ((ImmutableSeq)this.second).size(); ++i) {
            this.addMatch(builder, (PeriodId)((ImmutableSeq)this.second).get(i), timeline);
         }

         if (!((ImmutableSeq)this.second).contains((PeriodId)this.fourth)) {
            this.addMatch(builder, (PeriodId)this.fourth, timeline);
         }
      }

      this.third = builder.build();
   }

   /**
    * Returns the first queued id that matches the player's current period and ad position, or
    * null. The fallback is tried only when the queue is empty, so a non-empty queue with no match
    * yields null even if the fallback would match.
    */
   public static PeriodId findMatch(PlayerState player, ImmutableSeq<PeriodId> queue, PeriodId fallback, TimelinePeriod period) {
      MediaTimeline timeline = player.getTimeline();
      int periodIndex = player.getPeriodIndex();
      Object uid;
      // An empty timeline gives a null uid, and equals against null is false, so no id can match
      // then.
      if (timeline.isEmpty()) {
         uid = null;
      } else {
         uid = timeline.getUid(periodIndex);
      }

      if (!player.isPlayingAd() && !timeline.isEmpty()) {
         TimelinePeriod resolved = timeline.getPeriod(periodIndex, period, false);
         player.getContentPosition();
         UUID nilUuid = MediaConstants.NIL_UUID;
         Objects.requireNonNull(resolved);
      }

      for(int i = 0; i < queue.size(); ++i) {
         PeriodId candidate = queue.get(i);
         // The next group index is always passed as -1, so outside an ad only ids with groupIndex
         // -1 and nextGroupIndex -1 match.
         if (isMatch(candidate, uid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), -1)) {
            return candidate;
         }
      }

      return queue.isEmpty() && fallback != null && isMatch(fallback, uid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup(), -1) ? fallback : null;
   }

   /**
    * The uid must be equal in every case. During an ad, groupIndex and indexInGroup must both
    * match; otherwise the id needs groupIndex -1 and the given nextGroupIndex. periodId must be
    * non-null.
    */
   public static boolean isMatch(PeriodId periodId, Object uid, boolean playingAd, int groupIndex, int indexInGroup, int nextGroupIndex) {
      if (periodId.uid.equals(uid)) {
         if (playingAd) {
            if (periodId.groupIndex == groupIndex && periodId.indexInGroup == indexInGroup) {
               return true;
            }
         } else if (periodId.groupIndex == -1 && periodId.nextGroupIndex == nextGroupIndex) {
            return true;
         }
      }

      return false;
   }

   /**
    * Reads the holder as event fields: first a Long id, second the category, third the event,
    * fourth an Integer error code, fifth the reward type and sixth an Integer amount. It returns
    * the flag's callback name applied to "h5adsEvent" and the JSON.
    */
   public static String buildEventJson(AdComponentHolder holder) {
      Flag<String> callbackFlag = Flags.H5_EVENT_CALLBACK;
      String callback = AdSettings.instance.flags.get(callbackFlag);
      JSONObject json = new JSONObject();

      try {
         // putOpt leaves out null values, so unset fields are simply absent from the JSON; only
         // the category goes through put.
         json.putOpt("objectId", (Long)holder.first);
         json.put("eventCategory", (String)holder.second);
         json.putOpt("event", (String)holder.third);
         json.putOpt("errorCode", (Integer)holder.fourth);
         json.putOpt("rewardType", (String)holder.fifth);
         json.putOpt("rewardAmount", (Integer)holder.sixth);
      } catch (JSONException e) {
         AdLog.error("Could not convert parameters to JSON.");
      }

      String params = json.toString();
      // The 16 is the fixed text: 14 characters for ("h5adsEvent", and 2 for );. With callback cb
      // and params {"event":"x"} the result is cb("h5adsEvent",{"event":"x"});.
      int callbackLength = String.valueOf(callback).length();
      int paramsLength = String.valueOf(params).length();
      return TextUtil.appendAll(new StringBuilder(callbackLength + 16 + paramsLength), callback, "(\"h5adsEvent\",", params, ");");
   }

   public MediaEntry createRequest() {
      Uri uri = (Uri)this.second;
      PlaybackInfo playback;
      // Without a Uri the entry carries no playback info, and the two lists are ignored.
      if (uri != null) {
         playback = new PlaybackInfo(uri, (List)this.fifth, (List)this.sixth);
      } else {
         playback = null;
      }

      String id = (String)this.first;
      // A null id becomes the empty string, so MediaEntry always gets a non-null id.
      return new MediaEntry(id == null ? "" : id, new ClipSettings(), playback, new LiveSettings(), EntryMetadata.EMPTY);
   }

   /**
    * Sends onAdEvent through the hub only once the first attach has set the flag.
    */
   @Override
   public void dispatchIfReady() {
      if (((AtomicBoolean)this.sixth).get()) {
         ((AdEventHub)this.first).dispatch(AdEventListener::onAdEvent);
      }

   }

   /**
    * Takes the same lock that handleResponse writes under, so it returns null until a response
    * arrives and the latest component after that.
    */
   @Override
   public Object getResult() {
      AdComponent component;
      synchronized(this) {
         component = (AdComponent)this.fifth;
      }

      return component;
   }

   /**
    * Stores the component before checking for an error, so getResult returns it even when the load
    * failed.
    */
   public AsyncResult handleResponse(LoadResult loadResult, AdRequestParams params) {
      AdComponent component = loadResult.component;
      synchronized(this) {
         this.fifth = component;
      }
      // On error, any session info is attached to the error's context and the error goes to
      // c1_2.a. On success, the load info is copied onto the component's status and the
      // FallbackLoader in first continues with the same params and component.
      if (loadResult.error != null) {
         if (component.getSessionInfo() != null) {
            loadResult.error.context.attach(loadResult.component.getSessionInfo());
         }

         return c1_2.a(loadResult.error);
      } else {
         component.getStatus().info = loadResult.info;
         AdLoader loader = (AdLoader)this.first;
         AdComponent current = loadResult.component;
         return ((FallbackLoader)loader).load(params, null, current);
      }
   }

   /**
    * compareAndSet lets only the first attach through, so the notifier and the view binding run
    * once even when attaches race; the notifier runs before the view is bound.
    */
   @Override
   public synchronized void onViewAttached(View view) {
      if (!((AtomicBoolean)this.sixth).compareAndSet(false, true)) {
         return;
      }

      ((AttachNotifier)this.fifth).onAttached();
      ((ViewBinder)this.fourth).bindView(view);
   }

   /**
    * Checks the modules in second, third and fourth, then combines them with freshly made modules
    * and the session and request config, which are not checked here.
    */
   @Override
   public BuiltComponent build() {
      Checks.requireSet((EventModule)this.second, EventModule.class);
      Checks.requireSet((ConfigModule)this.third, ConfigModule.class);
      Checks.requireSet((RequestModule)this.fourth, RequestModule.class);
      return new AdComponentImpl((AppComponent)this.first, new ProviderSwitch(3), new ProviderModule(2), new SetupModule(3), new ServiceModule(4), (EventModule)this.second, (ConfigModule)this.third, new BindingModule(6), (RequestModule)this.fourth, null, (AdSession)this.fifth, (RequestConfig)this.sixth);
   }

   /**
    * Stops both trackers only after the view has been attached; before that the call does nothing.
    */
   @Override
   public void stopIfReady() {
      if (((AtomicBoolean)this.sixth).get()) {
         ((ViewabilityTracker)this.second).stop();
         ((ActivityTracker)this.third).stop();
      }

   }

   /**
    * Under the holder's lock, builds a component with a RequestConfig named from fourth and packs
    * its targeting, ad unit id and format into an AdLoadRequest. It then passes the second
    * loader's result and a ResponseTransform holding this holder, the request and the component to
    * c1_2.k with the executor in sixth.
    */
   @Override
   public AsyncResult startLoad(AdRequestParams params, ComponentFactory factory, Object state) {
      AsyncResult result;
      synchronized(this) {
         AdComponentBuilder builder = factory.newBuilder((LoadConfiguration)params.configuration);
         builder.setRequestConfig(new RequestConfig((String)this.fourth));
         AdComponent component = (AdComponent)builder.build();
         ComponentSettings settings = component.getSettings();
         TargetingInfo targeting = settings.targeting;
         String adUnitId = settings.adUnitId;
         FormatInfo format = settings.format;
         AdLoadRequest request = new AdLoadRequest<>(factory, params, targeting, adUnitId, (Executor)this.sixth, format, null);
         result = c1_2.k(ChainableFuture.wrap(((AdLoaderImpl)(AdLoader)this.second).load(params, factory, component)), new ResponseTransform(this, params, request, factory, component), (Executor)this.sixth);
      }

      return result;
   }

   /**
    * Like every with method, returns a new holder with the same executors, tag, name, input and
    * listeners but a new output, and leaves this holder unchanged. Here the future is wrapped in a
    * FutureTransform that runs on the shared executor.
    */
   public <O2> AdComponentHolder withFuture(AsyncResult<O2> future) {
      return this.withExecutor(new FutureTransform(future, 3), AdExecutors.shared);
   }

   /**
    * The output result, timeout and executors' scheduler go to c1_2.j.
    */
   public AdComponentHolder withTimeout(long timeout, TimeUnit unit) {
      ChainExecutors executors = (ChainExecutors)this.sixth;
      return new AdComponentHolder(executors, this.first, (String)this.second, (AsyncResult)this.third, (List)this.fourth, c1_2.j((AsyncResult)this.fifth, timeout, unit, executors.scheduler));
   }

   /**
    * The type and transform go to c1_2.i with the executors' executor.
    */
   public AdComponentHolder withTypedCallback(Class type, AsyncTransform transform) {
      ChainExecutors executors = (ChainExecutors)this.sixth;
      return new AdComponentHolder(executors, this.first, (String)this.second, (AsyncResult)this.third, (List)this.fourth, c1_2.i((AsyncResult)this.fifth, type, transform, executors.executor));
   }

   public AdComponentHolder withCallback(AsyncTransform transform) {
      return this.withExecutor(transform, ((ChainExecutors)this.sixth).executor);
   }

   public AdComponentHolder withExecutor(AsyncTransform transform, Executor executor) {
      return new AdComponentHolder((ChainExecutors)this.sixth, this.first, (String)this.second, (AsyncResult)this.third, (List)this.fourth, c1_2.k((AsyncResult)this.fifth, transform, executor));
   }

   /**
    * The step is wrapped in a StepTransform and runs on the executors' executor.
    */
   public AdComponentHolder withListener(ChainStep step) {
      return this.withExecutor(new StepTransform(step, 0), ((ChainExecutors)this.sixth).executor);
   }

   /**
    * The setters overwrite their slot and return this for chaining, so build uses the value that
    * was set last.
    */
   @Override
   public AdComponentBuilder setRequestConfig(RequestConfig config) {
      this.sixth = config;
      return this;
   }

   @Override
   public AdComponentBuilder setSession(AdSession session) {
      this.fifth = session;
      return this;
   }

   /**
    * Ignores a null id. An id whose uid is in the new timeline maps to that timeline; otherwise it
    * takes the cached one, and it is left out if neither applies.
    */
   public void addMatch(MappingBuilder<PeriodId, MediaTimeline> builder, PeriodId periodId, MediaTimeline timeline) {
      if (periodId == null) {
         return;
      }

      // An index of -1 means the timeline does not contain the uid.
      if (timeline.getIndexOfPeriod(periodId.uid) != -1) {
         builder.put(periodId, timeline);
         return;
      }

      // Fall back to the timeline stored earlier for this period.
      MediaTimeline cached = (MediaTimeline)((ImmutableMapping)this.third).get(periodId);
      if (cached != null) {
         builder.put(periodId, cached);
      }
   }
}
