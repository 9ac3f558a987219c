/*
 * One adapter class implements many unrelated callback interfaces, and each method casts the
 * shared data field to the one type it expects and works on it or forwards to it. Constructors set
 * kind and fill data with either the wrapped object or per-kind state: a two-slot int buffer, a
 * Stack of byte pieces, a sized cache, built audio attributes, or a crash reporter that register
 * stores later. Callers must use only the methods that match what data holds. The methods cover
 * activity lifecycle and ad-event forwarding, view-tree traversal, rope balancing, media group
 * assembly, report pruning, crash handling and cursor reading.
 */
package app.video;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.EventLogger;

import async.PendingTask;

import audio.AudioSpec;
import audio.CapturePolicyApi;
import audio.SpatializationApi;

import bytes.ByteSeq;
import bytes.RopeBytes;

import cache.CacheUtils;
import cache.SizedCache;

import collection.ArrayBackedMap;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import compat.ObjectsHelper;

import crash.CrashController;
import crash.CrashCore;
import crash.CrashReporter;
import crash.HandleCrashTask;
import crash.TaskAwaiter;
import crash.WriteLogTask;

import events.LogEventRunnable;

import feeds.Feed;
import feeds.FeedItem;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.sentry.k2_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import listeners.MeasurementEventListener;

import media.Loadable;
import media.LoadingCallback;
import media.MediaGroup;
import media.MediaGroupList;

import org.json.JSONException;
import org.json.JSONObject;

import platform.Sdk;

import reports.ReportStore;

import strings.StringConcat;

import traversal.TreeWalker;

import viewstate.ViewStateJson;

import viewtree.ChildVisitor;
import viewtree.ViewStateProcessor;

import windowinsets.InsetsListener;
import windowinsets.InsetsWrapper;
import windowinsets.ViewCompatState;
import windowinsets.ViewFlags;

public final class MultiTypeAdapter implements AudienceNetworkActivityApi, RewardedVideoAdListener, LoadingCallback, EventLogger, InsetsListener, callbacks.Callback, tasks.SuccessListener, fab.CollapsedSize, analyticsevents.AnalyticsEventReceiver, breadcrumbs.BreadcrumbSource, ViewStateProcessor {
	/**
	 * Records which constructor built the instance; only toString reads it, so it does not guard
	 * the casts in the other methods.
	 */
	public int kind;
	/**
	 * Each interface method casts this to its own expected type, so calling a method that does not
	 * match what was stored throws ClassCastException, or NullPointerException when nothing was
	 * stored.
	 */
	public Object data;

	/**
	 * Kinds 23, 27 and 29 get fresh state: a two-slot int array for getViewState, an o_2 built
	 * with 0, and an empty Stack for pushPiece. Every other kind leaves data null.
	 */
	public MultiTypeAdapter(int i) {
		kind = i;
		switch (i) {
			case 23:
				data = new int[2];
				break;
			case 27:
				// same as MultiTypeAdapter(0, 27)
				data = new io.sentry.transport.o_2(0);
				break;
			case 29:
				this.data = new Stack();
				break;
			default:
				break;
		}
	}

	/**
	 * Here the second argument is the kind and the first is a size: kind 27 builds an o_2 from it
	 * after rejecting negatives, and every other kind gets a SizedCache of that size, including
	 * kinds that the one-argument constructor handles differently.
	 */
	public MultiTypeAdapter(int i, int i2) {
		kind = i2;

		if (i2 != 27) {
			data = new SizedCache(i);
		} else {
			if (i < 0) {
				throw new IllegalArgumentException(io.sentry.util.thread.a_2.k("negative initial count '", i, "' is not allowed"));
			}
			data = new io.sentry.transport.o_2(i);
		}
	}

	/**
	 * The argument is ignored; this yields kind 29 with an empty Stack, which is the state
	 * pushPiece needs.
	 */
	public MultiTypeAdapter(Object obj) {
		this(29);
	}

	/**
	 * Kind 25, holding a SizedCache whose size comes from the device memory class.
	 */
	public MultiTypeAdapter(Context context) {
		this(memoryCacheSize(context), 25);
	}

	// A seventh of the memory class in bytes; the large one when the app asks for a large heap.
	private static int memoryCacheSize(Context context) {
		// reading the field makes sure CacheUtils is initialised first
		StringBuilder keyBuilder = CacheUtils.keyBuilder;
		ActivityManager systemService = (ActivityManager) context.getSystemService("activity");
		// Example: a memory class of 256 gives 256 * 1048576 / 7 = 38347922 bytes. The long
		// arithmetic matters from a class of 2048, where an int product would overflow.
		return (int) (((context.getApplicationInfo().flags & 0x100000) != 0
				? systemService.getLargeMemoryClass() : systemService.getMemoryClass()) * 1048576L / 7L);
	}

	/**
	 * These constructors only pick the kind, 4, 5, 6 and 13, and store the argument through the
	 * general constructor; the k2_2 and parser constructors set kind 26 and 28 directly.
	 */
	public MultiTypeAdapter(extraction.ExtractorSource source) {
		this(source, 4);
	}

	public MultiTypeAdapter(decoding.DecoderSource source) {
		this(source, 5);
	}

	public MultiTypeAdapter(streaming.MediaPeriodGroup group) {
		this(group, 6);
	}

	public MultiTypeAdapter(k2_2 source) {
		kind = 26;
		data = source;
	}

	public MultiTypeAdapter(parsing.ParserSource source) {
		kind = 28;
		data = source;
	}

	public MultiTypeAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
		this(materialButtonToggleGroup, 13);
	}

	public MultiTypeAdapter(Field field) {
		kind = 21;
		// Dereferencing the argument makes a null Field fail here with NullPointerException rather
		// than later in toString.
		field.getClass();
		data = field;
	}

	@Override
	public final void onContinueLoading(Loadable loadable) {
		// Requires data to be the MediaPeriodGroup. The group, not the loadable, is passed on, so
		// the group's callback sees the request as coming from the whole group.
		streaming.MediaPeriodGroup group = (streaming.MediaPeriodGroup) data;
		group.callback.onContinueLoading(group);
	}

	@Override
	public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
		AppBarLayout appBarLayout = (AppBarLayout) data;
		// touches ViewCompatState so that its static state is initialised
		WeakHashMap weakHashMap = ViewCompatState.registry;
		InsetsWrapper newInsets;
		// Insets are kept only when the bar fits system windows; otherwise null is stored in their
		// place.
		if (ViewFlags.fitsSystemWindows(appBarLayout)) {
			newInsets = insets;
		} else {
			newInsets = null;
		}
		// The update runs only when the stored value changes, so repeated identical dispatches
		// cause no extra layout request. Drawing stays on only when appBarLayout.u is non-null and
		// the top inset is positive.
		if (!ObjectsHelper.equal(appBarLayout.g, newInsets)) {
			appBarLayout.g = newInsets;
			appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
			appBarLayout.requestLayout();
		}
		// The incoming insets are returned as given, whichever value was stored above.
		return insets;
	}

	@Override
	public final void finish(int i) {
		// The int argument is ignored. Like every activity callback below, this forwards to the
		// wrapped activity's matching static accessor with the remaining arguments unchanged.
		AudienceNetworkActivity.access$601((AudienceNetworkActivity) data);
	}

	@Override
	public final void onRewardedVideoAdClosed() {
		// Each rewarded-video callback gets the listener through zza with the adapter and reports
		// the event with the adapter as source. On close, the listener is fetched and notified
		// before the two-argument zza call with null.
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onAdClosed((AbstractAdViewAdapter) data);
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data, null);
	}

	@Override
	public final void onRewardedVideoAdLeftApplication() {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onAdLeftApplication((AbstractAdViewAdapter) data);
	}

	@Override
	public final void onRewardedVideoAdFailedToLoad(int i) {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onAdFailedToLoad((AbstractAdViewAdapter) data, i);
	}

	@Override
	public final void onRewardedVideoAdLoaded() {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onAdLoaded((AbstractAdViewAdapter) data);
	}

	@Override
	public final void onRewardedVideoAdOpened() {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onAdOpened((AbstractAdViewAdapter) data);
	}

	@Override
	public final void onRewardedVideoStarted() {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onVideoStarted((AbstractAdViewAdapter) data);
	}

	@Override
	public final void onRewardedVideoCompleted() {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onVideoCompleted((AbstractAdViewAdapter) data);
	}

	@Override
	public final void onRewarded(RewardItem rewardItem) {
		AbstractAdViewAdapter.zza((AbstractAdViewAdapter) data).onRewarded((AbstractAdViewAdapter) data, rewardItem);
	}

	@Override
	public final JSONObject getViewState(View view) {
		// A null view yields an all-zero state instead of throwing.
		if (view == null) {
			return ViewStateJson.create(0, 0, 0, 0);
		}
		int width = view.getWidth();
		int height = view.getHeight();
		// The screen location goes into the shared two-slot array from kind 23 and is read back at
		// once, so the buffer is reused on every call instead of being reallocated.
		view.getLocationOnScreen((int[]) data);
		return ViewStateJson.create(((int[]) data)[0], ((int[]) data)[1], width, height);
	}

	@Override
	public final void register(CrashReporter reporter) {
		// Replaces whatever data held with the reporter that onEvent reads.
		data = reporter;
		// Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
		// tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
		}
	}

	@Override
	public final void visitChildren(View view, JSONObject jSONObject, ChildVisitor walker, boolean byZOrder, boolean deep) {
		int i = 0;
		// Views that are not a ViewGroup are skipped. walker must be a TreeWalker, otherwise the
		// first child visited throws ClassCastException.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			if (byZOrder) {
				// Children are bucketed by Z, buckets are visited in ascending Float order, and
				// ties keep child-index order. Example: Z values 2, 0, 2 for children 0, 1, 2
				// visit child 1, then child 0, then child 2.
				HashMap hashMap = new HashMap();
				while (i < viewGroup.getChildCount()) {
					View childAt = viewGroup.getChildAt(i);
					ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
					if (arrayList == null) {
						arrayList = new ArrayList();
						hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
					}
					arrayList.add(childAt);
					i++;
				}
				ArrayList arrayList2 = new ArrayList(hashMap.keySet());
				Collections.sort(arrayList2);
				Iterator it = arrayList2.iterator();
				while (it.hasNext()) {
					Iterator it2 = ((ArrayList) hashMap.get((Float) it.next())).iterator();
					while (it2.hasNext()) {
						((TreeWalker) walker).visit((View) it2.next(), this, jSONObject, deep);
					}
				}
			} else {
				while (i < viewGroup.getChildCount()) {
					((TreeWalker) walker).visit(viewGroup.getChildAt(i), this, jSONObject, deep);
					i++;
				}
			}
		}
	}

	/**
	 * Wraps the name and one parameter per bundle key in a JSON object. Example: name "click" and
	 * a bundle holding id=7 give name "click" with parameters {"id":7}. JSONException is left to
	 * the caller, and onEvent catches it.
	 */
	public static String serializeEvent(Bundle bundle, String str) throws JSONException {
		JSONObject jSONObject2 = new JSONObject();
		JSONObject jSONObject = new JSONObject();
		for (String str2 : bundle.keySet()) {
			jSONObject.put(str2, bundle.get(str2));
		}
		jSONObject2.put("name", str);
		jSONObject2.put("parameters", jSONObject);
		return jSONObject2.toString();
	}

	@Override
	public final void onEvent(Bundle bundle, String str) {
		CrashReporter reporter = (CrashReporter) data;
		// Events are dropped while no reporter is stored.
		if (reporter != null) {
			try {
				String s = "$A$:" + serializeEvent(bundle, str);
				CrashCore core = reporter.core;
				long currentTimeMillis = System.currentTimeMillis();
				// This getClass call, like the one on controller, serves only as a null check that
				// throws NullPointerException before any work is done.
				core.getClass();
				// The breadcrumb is stamped with milliseconds since core.startTime, not wall-clock
				// time. Example: a start of 1000 and a current time of 4500 give 3500.
				long elapsed = currentTimeMillis - core.startTime;
				CrashController controller = core.controller;
				controller.getClass();
				// The write is handed to controller.worker as a WriteLogTask rather than done on
				// this thread.
				controller.worker.submit(new WriteLogTask(controller, elapsed, s));
			} catch (JSONException e) {
				Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
			}
		}
	}

	public final void onWrapperPrepared() {
		int i = 0;
		// Each prepared wrapper decrements the shared pending count. Only a call that leaves the
		// count at zero or below goes on to build the group list.
		if (--((streaming.MediaPeriodGroup) data).pendingPrepareCount > 0) {
			return;
		}
		streaming.StreamWrapper[] wrappers = ((streaming.MediaPeriodGroup) data).wrappers;
		// The first pass sums the group counts to size the combined array, and the second copies
		// the groups in wrapper order. Example: wrappers with 2 and 3 groups give 5 slots, 0-1
		// from the first wrapper and 2-4 from the second.
		int i2 = 0;
		for (streaming.StreamWrapper wrapper : wrappers) {
			wrapper.assertPrepared();
			i2 += wrapper.groupList.length;
		}
		MediaGroup[] groups = new MediaGroup[i2];
		streaming.StreamWrapper[] wrappers2 = ((streaming.MediaPeriodGroup) data).wrappers;
		int length = wrappers2.length;
		int i3 = 0;
		while (i < length) {
			streaming.StreamWrapper wrapper = wrappers2[i];
			wrapper.assertPrepared();
			int length2 = wrapper.groupList.length;
			for (int i5 = 0; i5 < length2; i5++) {
				wrapper.assertPrepared();
				groups[i3] = wrapper.groupList.get(i5);
				i3++;
			}
			i++;
		}
		((streaming.MediaPeriodGroup) data).groupList = new MediaGroupList(groups);
		streaming.MediaPeriodGroup group = (streaming.MediaPeriodGroup) data;
		// The combined list is stored before the callback runs, so onPrepared can read it.
		group.callback.onPrepared(group);
	}

	/**
	 * Requires data to be the Stack from kind 29. The stack holds pieces in left-to-right order
	 * with the earliest at the bottom, and every RopeBytes built here puts earlier bytes on the
	 * left.
	 */
	public final void pushPiece(ByteSeq piece) {
		if (piece.isLeaf()) {
			int size = piece.size();
			int[] thresholds = RopeBytes.depthThresholds;
			int binarySearch = Arrays.binarySearch(thresholds, size);
			// A miss returns -(insertion point) - 1, and the two steps turn that into insertion
			// point - 1, the last threshold below the size. Example: a size between thresholds[3]
			// and thresholds[4] gives -5, then -4, then 3. An exact hit keeps its own index.
			if (binarySearch < 0) {
				binarySearch++;
				binarySearch = -binarySearch - 1;
			}
			int limit = thresholds[binarySearch + 1];
			// If the stack is empty or its top is at least the next threshold, the leaf is simply
			// pushed. Otherwise the top piece, plus any pieces below it smaller than the leaf's
			// own threshold, are folded together first.
			if (!((Stack) data).isEmpty() && ((ByteSeq) ((Stack) data).peek()).size() < limit) {
				int lowerLimit = thresholds[binarySearch];
				ByteSeq merged = (ByteSeq) ((Stack) data).pop();
				while (!((Stack) data).isEmpty() && ((ByteSeq) ((Stack) data).peek()).size() < lowerLimit) {
					// Popped pieces go on the left because they came earlier in the sequence.
					merged = new RopeBytes((ByteSeq) ((Stack) data).pop(), merged);
				}
				RopeBytes rope = new RopeBytes(merged, piece);
				// The new rope keeps absorbing the top of the stack until that top is at least the
				// threshold just above the rope's length, so larger earlier pieces stay separate.
				while (!((Stack) data).isEmpty()) {
					int[] thresholds2 = RopeBytes.depthThresholds;
					int binarySearch2 = Arrays.binarySearch(thresholds2, rope.totalLength);
					if (binarySearch2 < 0) {
						binarySearch2++;
						binarySearch2 = -binarySearch2 - 1;
					}
					binarySearch2++;
					if (((ByteSeq) ((Stack) data).peek()).size() >= thresholds2[binarySearch2]) {
						break;
					}
					rope = new RopeBytes((ByteSeq) ((Stack) data).pop(), rope);
				}
				((Stack) data).push(rope);
				return;
			}
			((Stack) data).push(piece);
		} else if (piece instanceof RopeBytes) {
			RopeBytes rope = (RopeBytes) piece;
			// A rope is split into its halves, left first, so its leaves reach the stack in order.
			pushPiece(rope.left);
			pushPiece(rope.right);
		} else {
			// Any other ByteSeq subtype is rejected with an IllegalArgumentException naming its
			// class.
			String valueOf = String.valueOf(piece.getClass());
			throw new IllegalArgumentException(StringConcat.build(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf));
		}
	}

	/**
	 * Nothing ties data_type to the runtime type of data2, so a mismatch only shows when a method
	 * casts data.
	 */
	public MultiTypeAdapter(Object data2, int data_type) {
		this.kind = data_type;
		this.data = data2;
	}

	@Override
	public final String toString() {
		// Only kind 21 has its own text, the wrapped field's description; every other kind falls
		// back to Object.toString.
		switch (kind) {
			case 21:
				return ((Field) data).toString();
			default:
				return super.toString();
		}
	}

	@Override
	public final void logEvent(String str, Bundle bundle) {
		// TextUtils.isEmpty is true for null as well as "", so both take this branch. The error is
		// logged through the runtime's logger when a runtime exists, and the event is dropped
		// either way.
		if (TextUtils.isEmpty(str)) {
			AnalyticsRuntime runtime = ((AnalyticsHost) data).runtime;
			if (runtime != null) {
				AnalyticsLogger logger = runtime.logger;
				AnalyticsRuntime.checkInitialized(logger);
				logger.errorChannel.log("_err", "AppId not known when logging event");
				return;
			}
			return;
		}
		((AnalyticsHost) data).scheduler().runOnWorker(new LogEventRunnable(this, str, bundle));
	}

	/**
	 * Requires data to be the SingleEmitter. It emits the first item's article, or an error when
	 * the feed is empty, and emits nothing once the emitter is disposed.
	 */
	public final void deliverFirstArticle(Feed feed) {
		List list = feed.items;
		if (list.size() > 0) {
			if (!((SingleEmitter) data).isDisposed()) {
				((SingleEmitter) data).onSuccess(((FeedItem) list.get(0)).article);
			}
		} else if (!((SingleEmitter) data).isDisposed()) {
			((SingleEmitter) data).onError(new Exception("No article"));
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		// obj is the list of report file names to keep. A file survives if its name is listed or
		// its stored version equals the current one. Example: with current version 5, an unlisted
		// file at version 4 is deleted and one at version 5 is kept.
		ReportStore store = (ReportStore) data;
		List list = (List) obj;
		int currentVersion = store.versionSource.getVersion();
		ArrayList arrayList = (ArrayList) store.listReportFiles();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			File file = (File) arrayList.get(i);
			if (!list.contains(file.getName()) && ReportStore.readVersion(file, true) != currentVersion) {
				ReportStore.deleteReport(file);
			}
		}
	}

	public final void handleUncaughtException(an settingsProvider, Thread thread, Throwable th) {
		CrashController controller = (CrashController) data;
		// Locking the controller makes uncaught exceptions from several threads get handled one at
		// a time.
		synchronized (controller) {
			String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
			boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
			if (isLoggable) {
				Log.d("FirebaseCrashlytics", str, null);
			}
			long currentTimeMillis = System.currentTimeMillis();
			// The time is read before submission, so the task gets the moment of handling rather
			// than the moment it starts.
			PendingTask task = controller.worker.submitCallable(new HandleCrashTask(controller, currentTimeMillis, th, thread, settingsProvider));
			try {
				// The crashing thread blocks here until the task finishes or the wait times out.
				// Exceptions are logged, not rethrown.
				TaskAwaiter.await(task);
			} catch (TimeoutException unused) {
				Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
			} catch (Exception e) {
				Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
			}
		}
	}

	public final void registerEventListener(MeasurementEventListener listener) {
		// Requires data to be the f1_2 instance; its getClass call serves only as a null check.
		f1_2 sdk = (f1_2) data;
		sdk.getClass();
		c1_2 wrapper;
		// The duplicate check and the add share one lock, so one listener cannot be added twice. A
		// listener equal to a stored pair's first element only triggers a warning and is not
		// wrapped again.
		synchronized (sdk.e) {
			for (int i = 0; i < sdk.e.size(); i++) {
				if (listener.equals(((Pair) sdk.e.get(i)).first)) {
					Log.w(sdk.a, "OnEventListener already registered.");
					return;
				}
			}
			wrapper = new c1_2(listener);
			sdk.e.add(new Pair(listener, wrapper));
		}
		// When sdk.h is non-null, the wrapper is registered on it directly. If that throws one of
		// the listed exceptions, or sdk.h is null, registration falls through to the sdk.b call
		// with an r0_2 task.
		if (sdk.h != null) {
			try {
				// lets the RemoteException catch below compile
				if (false) {
					throw (RemoteException) null;
				}
				sdk.h.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
				Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		sdk.b(new r0_2(sdk, wrapper, 1));
	}

	public final Object readEntries() {
		Cursor query = ((j3_2) data).a.query(((j3_2) data).b, j3_2.i, null, null, null);
		// A null cursor, or one with no rows, yields Collections.emptyMap(), which callers cannot
		// modify.
		if (query == null) {
			return Collections.emptyMap();
		}
		try {
			int count = query.getCount();
			if (count == 0) {
				return Collections.emptyMap();
			}
			Map map;
			// Up to 256 rows use the array-backed map. Larger results use a HashMap sized to the
			// row count with load factor 1, which holds them all without resizing.
			if (count <= 256) {
				map = new ArrayBackedMap(count);
			} else {
				map = new HashMap(count, 1.0f);
			}
			while (query.moveToNext()) {
				// Column 0 is the key and column 1 the value; in the HashMap case a repeated key
				// keeps the later row's value.
				map.put(query.getString(0), query.getString(1));
			}
			return map;
		} finally {
			// The cursor is closed on every path once obtained, including when reading throws.
			query.close();
		}
	}

	@Override
	public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
		AudienceNetworkActivity.access$1201((AudienceNetworkActivity) data, str, fileDescriptor, printWriter, strArr);
	}

	@Override
	public final int getPaddingStart() {
		// Both sides report the collapsed padding, and width and height both report the collapsed
		// size, so getLayoutParams describes a square.
		return ((ExtendedFloatingActionButton) data).getCollapsedPadding();
	}

	@Override
	public final int getPaddingEnd() {
		return ((ExtendedFloatingActionButton) data).getCollapsedPadding();
	}

	@Override
	public final int getWidth() {
		return ((ExtendedFloatingActionButton) data).getCollapsedSize();
	}

	@Override
	public final int getHeight() {
		return ((ExtendedFloatingActionButton) data).getCollapsedSize();
	}

	@Override
	public final ViewGroup.LayoutParams getLayoutParams() {
		return new ViewGroup.LayoutParams(getWidth(), getHeight());
	}

	@Override
	public final void onActivityResult(int i, int i2, Intent intent) {
		AudienceNetworkActivity.access$1101((AudienceNetworkActivity) data, i, i2, intent);
	}

	@Override
	public final void onBackPressed() {
		AudienceNetworkActivity.access$801((AudienceNetworkActivity) data);
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		AudienceNetworkActivity.access$901((AudienceNetworkActivity) data, configuration);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		AudienceNetworkActivity.access$001((AudienceNetworkActivity) data, bundle);
	}

	@Override
	public final void onDestroy() {
		AudienceNetworkActivity.access$701((AudienceNetworkActivity) data);
	}

	@Override
	public final void onPause() {
		AudienceNetworkActivity.access$201((AudienceNetworkActivity) data);
	}

	@Override
	public final void onResume() {
		AudienceNetworkActivity.access$301((AudienceNetworkActivity) data);
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		AudienceNetworkActivity.access$501((AudienceNetworkActivity) data, bundle);
	}

	@Override
	public final void onStart() {
		AudienceNetworkActivity.access$101((AudienceNetworkActivity) data);
	}

	@Override
	public final void onStop() {
		AudienceNetworkActivity.access$401((AudienceNetworkActivity) data);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) data, motionEvent);
	}

	/**
	 * The int argument is ignored; this delegates to the single-argument form.
	 */
	public MultiTypeAdapter(AudioSpec spec, int i) {
		this(spec);
	}

	/**
	 * Kind 3: builds AudioAttributes from the spec's content type, flags and usage, and stores the
	 * built object in data.
	 */
	public MultiTypeAdapter(AudioSpec spec) {
		kind = 3;

		AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags).setUsage(spec.usage);
		int i = Sdk.version;
		// Capture policy is applied only from SDK 29 and spatialization only from SDK 32, the
		// levels where the platform builder gained these settings, so older devices get attributes
		// without them.
		if (i >= 29) {
			CapturePolicyApi.apply(builder, spec.capturePolicy);
		}
		if (i >= 32) {
			SpatializationApi.apply(builder, spec.spatialization);
		}
		data = builder.build();
	}
}
