/*
 * Stores, reads back and schedules analytics events, and runs a billing product query, with one
 * class serving several callback interfaces. The `kind` value, set by whichever of the five
 * constructors is used, chooses the branch inside apply. Each constructor keeps its three
 * arguments in source, target and payload. Each entry point casts them back to the types it needs.
 * Kind 2 rebuilds StoredEvent objects from cursor rows and joins chunked payloads. Any other kind
 * passed to apply writes one event into SQLite. Kind 1 persists and schedules through execute,
 * kind 0 queries product details through querySkuDetails, and kind 4 refreshes a playback
 * controller through invoke.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import billing.BillingReplies;
import billing.BillingReply;
import billing.SkuDetailsCall;
import billing.SkuItem;
import billing.TimeoutHandler;

import collections.ListFactory;

import events.EncodedData;
import events.EventContext;
import events.EventRecord;
import events.EventRecordValue;

import guards.SyncGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.common.TabTitleProvider;

import logging.Logger2;

import media.ListenerRegistry;

import payloads.PayloadEncoding;

import playback.PlaybackController;

import priorities.PriorityMapping;

import reactive.ResultEmitter;

import scheduling.EventScheduler;

import selections.TrackSelections;

import storage.EventStore;
import storage.StoredEvent;

import tracks.TrackGroups;

public final class DatabaseTask
    implements SyncGuard.CriticalSection, EventStore.DatabaseFunction, ListenerRegistry.Notifier {
    /**
     * Only apply reads this value: 2 selects the cursor-reading branch, and every other value
     * selects the insert branch.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind. An entry point called on a task built by a
     * different constructor fails with a ClassCastException.
     */
    public final Object source;
    public final Object target;
    public final Object payload;

    /**
     * For kind 2 the argument is a Cursor over event rows; the target list is filled and null is
     * returned. Otherwise the argument is the open SQLiteDatabase, and the result is the new event
     * row id, or -1 when storage is full.
     */
    @Override
    public Object apply(Object p1) {
        switch (this.kind) {
            case 2: {
                final EventStore r = (EventStore)this.source;
                final List list = (List)this.target;
                final EventContext sets = (EventContext)this.payload;
                // Expected columns: 0 event id, 1 transport name, 2 event millis, 3 uptime millis,
                // 4 encoding name, 5 inline payload, 6 nullable code, 7 inline flag.
                final Cursor cursor = (Cursor)p1;
                final PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                Objects.requireNonNull(r);
                // Each row adds one StoredEvent to the list in cursor order, all tied to the same
                // context taken from payload.
                while (cursor.moveToNext()) {
                    final long long1 = cursor.getLong(0);
                    final boolean itemViewType = cursor.getInt(7) != 0;
                    final EventRecordValue.Builder obj = new EventRecordValue.Builder();
                    obj.metadata = new HashMap();
                    obj.setTransportName(cursor.getString(1));
                    obj.setEventMillis(cursor.getLong(2));
                    obj.setUptimeMillis(cursor.getLong(3));
                    // A non-zero column 7 means the whole payload sits in column 5 of this row.
                    if (itemViewType) {
                        final String string = cursor.getString(4);
                        PayloadEncoding value = null;
                        // A null encoding name falls back to the store's default encoding; chunked
                        // payloads below follow the same rule.
                        if (string == null) {
                            value = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            value = new PayloadEncoding(string);
                        }
                        obj.setPayload(new EncodedData(value, cursor.getBlob(5)));
                    }
                    else {
                        final String string2 = cursor.getString(4);
                        PayloadEncoding encoding = null;
                        if (string2 == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            encoding = new PayloadEncoding(string2);
                        }
                        // Payloads that were not stored inline are read back chunk by chunk
                        final Cursor query = r.getDatabase().query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(long1) }, (String)null, (String)null, "sequence_num");
                        // Chunks come back ordered by sequence_num, so joining them in order
                        // restores the bytes as they were split. For example, chunks of 3, 3 and 1
                        // bytes give one 7-byte array.
                        try {
                            final ArrayList list2 = new ArrayList();
                            int n = 0;
                            // The first pass only sums lengths, so the result array is allocated
                            // once at full size. With no chunk rows the payload is an empty array.
                            while (query.moveToNext()) {
                                final byte[] blob = query.getBlob(0);
                                list2.add(blob);
                                n += blob.length;
                            }
                            final byte[] bytes = new byte[n];
                            int n2 = 0;
                            int n3 = 0;
                            // The second pass copies each chunk at the running offset n3.
                            while (n2 < list2.size()) {
                                final byte[] array2;
                                final byte[] array = array2 = (byte[])list2.get(n2);
                                System.arraycopy(array, 0, bytes, n3, array2.length);
                                n3 += array2.length;
                                ++n2;
                            }
                            obj.setPayload(new EncodedData(encoding, bytes));
                        }
                        finally {
                            // The chunk cursor is closed even when reading or copying throws.
                            query.close();
                        }
                    }
                    // A null code column leaves the builder's code unset instead of storing 0.
                    if (!cursor.isNull(6)) {
                        obj.code = cursor.getInt(6);
                    }
                    list.add(new StoredEvent(long1, sets, obj.build()));
                }
                // Results reach the caller only through the list passed as target.
                return null;
            }
            default: {
                final EventStore store = (EventStore)this.source;
                final EventContext context = (EventContext)this.target;
                final EventRecord event = (EventRecord)this.payload;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)p1;
                final PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                // Current file size is page_count times page_size. For example, 1000 pages of 4096
                // bytes is 4,096,000 bytes; with a limit of 4,000,000 nothing is written and -1 is
                // returned.
                final long simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long simpleQueryForLong2 = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final long n4;
                // The event is dropped once the database has reached its size limit
                if (simpleQueryForLong * simpleQueryForLong2 >= store.config.getMaxStorageSize()) {
                    n4 = -1L;
                }
                else {
                    // An existing context row is reused. Otherwise a transport_contexts row is
                    // inserted with next_request_ms 0, plus extras in Base64 with default flags
                    // when present. Its insert row id becomes context_id.
                    final Long l = store.findContextId(sqLiteDatabase, context);
                    final long n;
                    if (l != null) {
                        n = l;
                    }
                    else {
                        final ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", context.getBackendName());
                        contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(context.getPriority())));
                        contextValues.put("next_request_ms", 0);
                        if (context.getExtras() != null) {
                            contextValues.put("extras", Base64.encodeToString(context.getExtras(), 0));
                        }
                        n = sqLiteDatabase.insert("transport_contexts", (String)null, contextValues);
                    }
                    final int max_BLOB_SIZE = store.config.getMaxBlobSize();
                    final byte[] result = event.getPayload().bytes;
                    // A payload at or under the blob limit is stored inline. A larger one stores
                    // an empty array inline, and the chunks below hold the bytes.
                    final boolean n5 = result.length <= max_BLOB_SIZE;
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("context_id", n);
                    contentValues.put("transport_name", event.getTransportName());
                    contentValues.put("timestamp_ms", event.getEventMillis());
                    contentValues.put("uptime_ms", event.getUptimeMillis());
                    contentValues.put("payload_encoding", event.getPayload().encoding.name);
                    contentValues.put("code", event.getCode());
                    contentValues.put("num_attempts", 0);
                    contentValues.put("inline", n5);
                    contentValues.put("payload", n5 ? result : new byte[0]);
                    final long insert = sqLiteDatabase.insert("events", (String)null, contentValues);
                    // Payloads over the blob limit are split into numbered chunks
                    if (!n5) {
                        // Chunk count is the length divided by the limit, rounded up. A 10-byte
                        // payload with limit 4 gives 3 chunks: bytes 0-3, 4-7 and 8-9, with
                        // sequence_num 1, 2 and 3, the order the kind 2 branch reads back.
                        final int n6 = (int)Math.ceil((double)result.length / max_BLOB_SIZE);
                        int j = 1;
                        while (j <= n6) {
                            final byte[] copyOfRange = Arrays.copyOfRange(result, (j - 1) * max_BLOB_SIZE, Math.min(j * max_BLOB_SIZE, result.length));
                            final ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("event_id", insert);
                            contentValues2.put("sequence_num", j);
                            contentValues2.put("bytes", copyOfRange);
                            sqLiteDatabase.insert("event_payloads", (String)null, contentValues2);
                            ++j;
                        }
                    }
                    // Each metadata entry becomes one event_metadata row keyed by the new event
                    // id; keys and values are cast to String.
                    final Iterator iterator = Collections.unmodifiableMap(event.getMetadata()).entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry)iterator.next();
                        final ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", insert);
                        contentValues3.put("name", (String)entry.getKey());
                        contentValues3.put("value", (String)entry.getValue());
                        sqLiteDatabase.insert("event_metadata", (String)null, contentValues3);
                    }
                    n4 = insert;
                }
                // Returns the id of the inserted events row, or -1 when the size check refused the
                // write.
                return n4;
            }
        }
    }

    /**
     * Kind 4 entry point. The argument must be a PlaybackController, and refresh is the only call
     * made on it.
     */
    @Override
    public void invoke(Object p1) {
        final PlaybackController.State state = (PlaybackController.State)this.source;
        final TrackGroups trackGroups = (TrackGroups)this.target;
        final TrackSelections trackSelections = (TrackSelections)this.payload;
        ((PlaybackController)p1).refresh();
    }

    /**
     * Kind 1 entry point. The event is stored through the scheduler's event store first, then work
     * for its context is scheduled; returns null.
     */
    @Override
    public Object execute() {
        final EventScheduler scheduler = (EventScheduler)this.source;
        final EventContext context = (EventContext)this.target;
        final EventRecord event = (EventRecord)this.payload;
        scheduler.eventStore.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }

    /**
     * Kind 0 entry point. The target is the SKU type and the payload holds the SKU ids. Results go
     * to the emitter through a TabTitleProvider. A null type or an empty id throws
     * IllegalArgumentException instead.
     */
    public void querySkuDetails(ResultEmitter d) {
        final PremiumChecker premiumChecker = (PremiumChecker)this.source;
        final String s = (String)this.target;
        final String[] skus = (String[])this.payload;
        final com.android.billingclient.api.a_2 billingClient = premiumChecker.billingClient;
        final ArrayList list = ListFactory.fromArray(skus);
        // The ids are copied into a new list before they are validated.
        final ArrayList list2 = new ArrayList(list);
        if (s != null) {
            final TabTitleProvider tabTitleProvider = new TabTitleProvider(d);
            final com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)billingClient;
            BillingReply result;
            // When the client's readiness check fails, NOT_READY is reported at once and no
            // request is built.
            if (!client.b()) {
                result = BillingReplies.NOT_READY;
            }
            else if (TextUtils.isEmpty((CharSequence)s)) {
                Logger2.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = BillingReplies.EMPTY_SKU_TYPE;
            }
            else {
                final ArrayList<SkuItem> list3 = new ArrayList<SkuItem>();
                // Every id must be non-empty. An empty one throws partway through the loop, before
                // the request call below is reached.
                for (String s2 : (ArrayList<String>)list2) {
                    if (TextUtils.isEmpty((CharSequence)s2)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    list3.add(new SkuItem(s2));
                }
                // A started request reports through the listener itself
                if (client.f(new SkuDetailsCall(client, s, list3, tabTitleProvider), 30000L, new TimeoutHandler(tabTitleProvider), client.c()) == null) {
                    result = client.e();
                }
                else {
                    return;
                }
            }
            // Every result decided here (not ready, empty type, or a null return from the request
            // call) reaches the emitter with null details.
            tabTitleProvider.onResult(result, null);
            return;
        }
        // A null SKU type is rejected only after all other work is skipped, since the whole branch
        // above requires it.
        throw new IllegalArgumentException("SKU type must be set");
    }

    /**
     * Kind 0: billing client owner, SKU type and SKU ids, as used by querySkuDetails.
     */
    public DatabaseTask(final PremiumChecker source, final String target, final String[] payload) {
        super();
        this.kind = 0;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 1: the scheduler goes in source, the context in target and the event in payload, the
     * layout execute reads.
     */
    public DatabaseTask(EventScheduler payload, final EventContext source, final EventRecord target) {
        super();
        this.kind = 1;
        this.source = payload;
        this.target = source;
        this.payload = target;
    }

    /**
     * Kind 2: the store, the list that receives StoredEvent results, and the context given to each
     * of them.
     */
    public DatabaseTask(final EventStore source, final List target, final EventContext payload) {
        super();
        this.kind = 2;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 3: the store goes in source, the context in target and the event in payload, the layout
     * apply's insert branch reads.
     */
    public DatabaseTask(EventStore payload, final EventContext source, final EventRecord target) {
        super();
        this.kind = 3;
        this.source = payload;
        this.target = source;
        this.payload = target;
    }

    /**
     * Kind 4: playback state, track groups and selections, kept alongside the invoke entry point.
     */
    public DatabaseTask(final PlaybackController.State source, final TrackGroups target, final TrackSelections payload) {
        super();
        this.kind = 4;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }
}
