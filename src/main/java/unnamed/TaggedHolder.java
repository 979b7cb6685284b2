/*
 * Packs many unrelated roles into one final class: the int kind chosen by each constructor says
 * which role an instance plays, and the two Object slots hold that role's state, which each method
 * casts to the types it expects. Methods do not check kind, so calling one on an instance built
 * for another role breaks at the first cast or use of a slot. Roles include a billing event
 * logger, a lazily filled flag table, a cross-process file lock paired with release(),
 * per-view-holder animation records, a token map guarded by a lock object, a database driver
 * wrapper, a program stream timestamp searcher and an atomic file write. The logger wraps each
 * event with a stored record before handing it to a transport bridge. The database wrapper
 * serializes opening and first-time configuration. The atomic write renames a temporary file into
 * place. Static helpers load a stored timetable and toggle a wake lock kept in a holder's
 * secondary slot.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.util.Pair;

import androidx.cardview.widget.CardView;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.Status;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gallatec.qualera.AppController;
import com.qualera.db.RoundTable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each interface serves one or a few kinds; create and onResponse branch on kind, while the other
 * methods assume the right kind without checking it.
 */
public final class TaggedHolder implements DatabaseDriver, TimestampSearcher, LifecycleCallback, ConnectionCallback, FileOperation, OptionsTransform, ScopedProvider, BillingConnector, ResponseSource, TaskContinuation, CancelListener {
    /**
     * Role selector fixed at construction; only create and onResponse read it.
     */
    public final int kind;
    /**
     * First role-specific slot, e.g. a LogRecord for the billing logger or an AtomicReferenceArray
     * for the flag table; logWithCode and logWithCodeAndFlag replace it after construction.
     */
    public Object primary;
    /**
     * Second role-specific slot, e.g. the transport bridge, the FlagFactory or a FileLock;
     * updateWakeLock stores its lazily created wake lock here.
     */
    public Object secondary;

    /**
     * Builds the kinds that need no outside objects; kind 19 leaves both slots null, and any kind
     * not listed gets two empty Rects.
     */
    public TaggedHolder(int i10) {
        this.kind = i10;
        switch (i10) {
            case 8:
                // A 512-byte initial buffer; secondary writes into primary, so bytes written
                // through the DataOutputStream are read back from the buffer.
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                return;
            case 18:
                // A plain lock object: contains, remove, removeAll and tokenFor synchronize on it
                // before touching the map in secondary.
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                return;
            case 19:
                return;
            case 20:
                // Holder-to-record table used by setPostInfo, popInfo, unmarkDisappeared and
                // removeHolder; secondary is the list removeHolder scans.
                this.primary = new SimpleArrayMap(0);
                this.secondary = new SimpleList();
                return;
            case 24:
                // Weak keys let entries vanish once nothing else refers to them; the synchronized
                // wrappers are the monitors notifyListeners locks while copying each map.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
        }
    }

    /**
     * Leaves secondary null, which execute treats as having no sync targets.
     */
    public TaggedHolder(Object primary, int i10) {
        this.kind = i10;
        this.primary = primary;
    }

    public TaggedHolder(Object primary, int i10, Object secondary) {
        this.kind = i10;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Same as above, but with the two values stored the other way round.
    public TaggedHolder(Object primary, int i10, Object secondary, boolean z9) {
        // z9 is never read; it only selects this overload.
        this.kind = i10;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Pairs each Integer in the first list with the Float at the same index in the second; the
     * size comes from the first list, so the second must be at least as long, and a null element
     * fails on unboxing.
     */
    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 10;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i10 = 0; i10 < size; i10++) {
            ((int[]) this.primary)[i10] = ((Integer) arrayList.get(i10)).intValue();
            ((float[]) this.secondary)[i10] = ((Float) arrayList2.get(i10)).floatValue();
        }
    }

    /**
     * Two values placed at positions 0 and 1.
     */
    public TaggedHolder(int i10, int i11) {
        this.kind = 10;
        this.primary = new int[]{i10, i11};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values at evenly spaced positions 0, 0.5 and 1.
     */
    public TaggedHolder(int i10, int i11, int i12) {
        this.kind = 10;
        this.primary = new int[]{i10, i11, i12};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Only the file operation and Gson are kept; aVar is not stored.
     */
    public TaggedHolder(ApiRequester aVar, FileOperation fileOperation, Gson gson) {
        this.kind = 17;
        this.primary = fileOperation;
        this.secondary = gson;
    }

    /**
     * The int array is kept by reference, so later writes to it by the caller show through.
     */
    public TaggedHolder(ImmutableList immutableList, int[] iArr) {
        this.kind = 13;
        this.primary = ImmutableList.copyOf(immutableList);
        this.secondary = iArr;
    }

    /**
     * Creates i10 empty slots, filled lazily by the get...Flag methods; each index passed to them
     * must be below i10.
     */
    public TaggedHolder(FlagFactory flagFactory, int i10) {
        this.kind = 28;
        this.secondary = flagFactory;
        this.primary = new AtomicReferenceArray(i10);
    }

    /**
     * Sets up a transport for billing log roots; if setup throws, the bridge is marked disabled
     * and construction still succeeds.
     */
    public TaggedHolder(Context context, LogRecord logRecord) {
        this.kind = 26;
        WebViewBridge bridge = new WebViewBridge(6);
        try {
            TransportHub.initialize(context);
            bridge.transport = TransportHub.getInstance().newFactory(TransportDestinations.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new PayloadTransformer(1));
        } catch (Throwable th2) {
            // Logging is switched off when the transport cannot be set up.
            bridge.disabled = true;
        }
        this.secondary = bridge;
        this.primary = logRecord;
    }

    /**
     * The insert adapter is built over the same database instance kept in primary.
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new InsertAdapter(database, 3);
    }

    /**
     * driver.getClass() throws a NullPointerException at once when driver is null, before anything
     * is stored.
     */
    public TaggedHolder(DbConfig dbConfig, DatabaseDriver driver) {
        this.kind = 3;
        driver.getClass();
        this.secondary = dbConfig;
        this.primary = driver;
    }

    /**
     * The ByteReader is the scratch buffer that searchForward refills and flushBuffer empties.
     */
    public TaggedHolder(TimestampConverter timestampConverter) {
        this.kind = 15;
        this.primary = timestampConverter;
        this.secondary = new ByteReader();
    }

    /**
     * Only secondary is set; setShadowPadding reads the card from it.
     */
    public TaggedHolder(CardView cardView) {
        this.kind = 5;
        this.secondary = cardView;
    }

    /**
     * Reads the timetable JSON saved under "__usertimetable__"; an empty string, which is also the
     * default when nothing is saved, or any parse failure yields null rather than an exception.
     */
    public static StudyPlan loadUserTimetable() {
        String string = ((SharedPreferences) PayloadBuilder.shared().value).getString("__usertimetable__", "");
        if (string.length() != 0) {
            ArrayList arrayList = new ArrayList();
            Gson gson = new Gson();
            try {
                // Parsing into the raw ArrayList class gives Gson no element type, so elements
                // come back as Gson's generic JSON values, not typed entries.
                List list = gson.fromJson(string, arrayList.getClass());
                return new StudyPlan(list);
            } catch (Exception e5) {
                return null;
            }
        }
        return null;
    }

    /**
     * Synchronized on the holder so threads creating or toggling the lock see one instance. z9
     * enables the feature and z10 asks to stay awake: (true, true) acquires, while (true, false)
     * and (false, any) release. A lock is only created when z9 is true, so with z9 false and no
     * lock yet nothing happens.
     */
    public static void updateWakeLock(TaggedHolder taggedHolder, boolean z9, boolean z10) {
        synchronized (taggedHolder) {
            if (z9 && (PowerManager.WakeLock) taggedHolder.secondary == null) {
                // 0 is PackageManager.PERMISSION_GRANTED; without the permission no lock is
                // stored, so each later call with z9 true checks again.
                if (((Context) taggedHolder.primary).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    ColorMatrices.logWarning("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) taggedHolder.primary).getSystemService("power");
                if (powerManager == null) {
                    ColorMatrices.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // Level 1 is a partial wake lock, which keeps the CPU running while the screen may
                // turn off.
                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                taggedHolder.secondary = newWakeLock;
                // Not reference counted, so one release undoes any number of acquire calls and
                // repeated acquires do not stack.
                newWakeLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) taggedHolder.secondary;
            if (wakeLock == null) {
                return;
            }
            if (z9 && z10) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    // Takes an exclusive lock on a file shared by all processes of the app; null when that fails.
    public static TaggedHolder acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // channel.lock() blocks until no other process holds the lock, so callers wait rather
            // than fail while it is taken.
            lock = channel.lock();
            // Channel in primary and lock in secondary is the layout release() expects; the caller
            // must call release() before other processes can get in.
            return new TaggedHolder(channel, 6, lock);
        } catch (IOException | Error | OverlappingFileLockException e5) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e5);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            return null;
        }
    }

    @Override
    public boolean isActive() {
        // Delegates straight to the wrapped driver in primary.
        return ((DatabaseDriver) this.primary).isActive();
    }

    /**
     * Each weakly keyed map is copied under its own monitor, the one Collections.synchronizedMap
     * locks, so the loops below neither race with writers nor hold a lock while callbacks run. z9
     * true selects every entry; otherwise only entries whose Boolean value is true.
     */
    public void notifyListeners(boolean z9, Status status) {
        HashMap hashMap;
        synchronized ((Map) this.primary) {
            hashMap = new HashMap((Map) this.primary);
        }
        HashMap hashMap2;
        synchronized ((Map) this.secondary) {
            hashMap2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!z9 && !(Boolean) entry.getValue()) {
                continue;
            }
            entry.getKey().getClass();
            ObjectCleaner.throwUnsupported();
            return;
        }
        // Each selected key of the second map receives an ApiError built from status.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (!z9 && !(Boolean) entry2.getValue()) {
                continue;
            }
            ((ResultHolder) entry2.getKey()).setError(new ApiError(status));
        }
    }

    /**
     * Returns the cached flag at slot i10, creating it on first use with a compare-and-set so that
     * threads racing on an empty slot all end up with one instance. A thread whose CAS fails
     * re-reads the slot and returns the flag stored there, dropping its own.
     */
    public Flag getBooleanFlag(String str, int i10, boolean z9) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) atomicReferenceArray.get(i10);
        if (flag == null) {
            BooleanFlag created = ((FlagFactory) this.secondary).createBooleanFlag(str, z9);
            do {
                if (atomicReferenceArray.compareAndSet(i10, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(i10) == null);
            return Preconditions.checkNotNull((Flag) atomicReferenceArray.get(i10));
        }
        return flag;
    }

    @Override
    public void onFrameStart() {
    }

    /**
     * Logs the event with the stored record unchanged; any failure, including a wrong-typed
     * primary, is caught and only warned about.
     */
    public void log(LogEvent k6) {
        try {
            logWithRecord(k6, (LogRecord) this.primary);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Same race-safe slot filling as getBooleanFlag, but the flag is built here from the factory's
     * source with j11 as its default.
     */
    public Flag getLongFlag(int i10, long j11, String str) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) atomicReferenceArray.get(i10);
        if (flag == null) {
            FlagSource source = (FlagSource) ((FlagFactory) this.secondary).source;
            LongFlag created = new LongFlag(str, source, j11);
            do {
                if (atomicReferenceArray.compareAndSet(i10, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(i10) == null);
            return Preconditions.checkNotNull((Flag) atomicReferenceArray.get(i10));
        }
        return flag;
    }

    /**
     * Stores a copy of the record with code i10 back into primary, so the code stays on every
     * later log call; j11 sets the event time only on the copy used for this event, and 0 keeps
     * the record's time. Example: logWithCode(e, 3, 0) logs e with code 3 and leaves code 3
     * stored.
     */
    public void logWithCode(LogEvent k6, int i10, long j11) {
        try {
            RecordBuilder builder = (LogRecordBuilder) ((LogRecord) this.primary).toBuilder();
            builder.copyOnWrite();
            LogRecord.setCode((LogRecord) builder.instance, i10);
            LogRecord logRecord = (LogRecord) builder.build();
            this.primary = logRecord;
            if (j11 != 0L) {
                RecordBuilder builder2 = (LogRecordBuilder) logRecord.toBuilder();
                builder2.copyOnWrite();
                LogRecord.setEventTimeEpochMs((LogRecord) builder2.instance, j11);
                logRecord = (LogRecord) builder2.build();
            }
            logWithRecord(k6, logRecord);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Same race-safe slot filling for string flags, with str2 as the default value.
     */
    public Flag getStringFlag(int i10, String str, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        Flag flag = (Flag) atomicReferenceArray.get(i10);
        if (flag == null) {
            FlagSource source = (FlagSource) ((FlagFactory) this.secondary).source;
            StringFlag created = new StringFlag(str, source, str2);
            do {
                if (atomicReferenceArray.compareAndSet(i10, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(i10) == null);
            return Preconditions.checkNotNull((Flag) atomicReferenceArray.get(i10));
        }
        return flag;
    }

    /**
     * Logs a copy of the event whose info flag is set to z9; the stored record is not changed, and
     * a non-zero j11 overrides the event time on a local copy only. If building the event copy
     * fails, nothing is logged.
     */
    public void logWithFlag(LogEvent k6, long j11, boolean z9) {
        LogEvent k7;
        try {
            RecordBuilder eventBuilder = (LogEventBuilder) k6.toBuilder();
            RecordBuilder infoBuilder = (EventInfoBuilder) k6.getInfo().toBuilder();
            infoBuilder.copyOnWrite();
            EventInfo.setFlag((EventInfo) infoBuilder.instance, z9);
            eventBuilder.copyOnWrite();
            LogEvent.setInfo((LogEvent) eventBuilder.instance, (EventInfo) infoBuilder.build());
            k7 = (LogEvent) eventBuilder.build();
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
            return;
        }
        LogRecord logRecord = (LogRecord) this.primary;
        try {
            if (j11 != 0L) {
                RecordBuilder builder = (LogRecordBuilder) logRecord.toBuilder();
                builder.copyOnWrite();
                LogRecord.setEventTimeEpochMs((LogRecord) builder.instance, j11);
                logRecord = (LogRecord) builder.build();
            }
            logWithRecord(k7, logRecord);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Combines logWithCode and logWithFlag; the code is stored into primary first, so it remains
     * even when rebuilding the event then fails and the method returns without logging.
     */
    public void logWithCodeAndFlag(LogEvent k6, int i10, long j11, boolean z9) {
        LogEvent k7;
        try {
            RecordBuilder recordBuilder = (LogRecordBuilder) ((LogRecord) this.primary).toBuilder();
            recordBuilder.copyOnWrite();
            LogRecord.setCode((LogRecord) recordBuilder.instance, i10);
            this.primary = (LogRecord) recordBuilder.build();
            RecordBuilder eventBuilder = (LogEventBuilder) k6.toBuilder();
            RecordBuilder infoBuilder = (EventInfoBuilder) k6.getInfo().toBuilder();
            infoBuilder.copyOnWrite();
            EventInfo.setFlag((EventInfo) infoBuilder.instance, z9);
            eventBuilder.copyOnWrite();
            LogEvent.setInfo((LogEvent) eventBuilder.instance, (EventInfo) infoBuilder.build());
            k7 = (LogEvent) eventBuilder.build();
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
            return;
        }
        LogRecord logRecord = (LogRecord) this.primary;
        try {
            if (j11 != 0L) {
                RecordBuilder builder = (LogRecordBuilder) logRecord.toBuilder();
                builder.copyOnWrite();
                LogRecord.setEventTimeEpochMs((LogRecord) builder.instance, j11);
                logRecord = (LogRecord) builder.build();
            }
            logWithRecord(k7, logRecord);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Wraps the sink event in a log root with the stored record and hands it to the bridge; errors
     * are warned, not thrown.
     */
    public void logSinkEvent(AnalyticsEventSink ca) {
        try {
            LogRootBuilder builder = LogRoot.newBuilder();
            builder.withRecord((LogRecord) this.primary);
            builder.copyOnWrite();
            LogRoot.setSinkEvent((LogRoot) builder.instance, ca);
            LogRoot logRoot = (LogRoot) builder.build();
            ((WebViewBridge) this.secondary).send(logRoot);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Same wrapping as logSinkEvent, for an analytics event.
     */
    public void logAnalyticsEvent(AnalyticsEvent ob2) {
        try {
            WebViewBridge bridge = (WebViewBridge) this.secondary;
            LogRootBuilder builder = LogRoot.newBuilder();
            builder.withRecord((LogRecord) this.primary);
            builder.copyOnWrite();
            LogRoot.setAnalyticsEvent((LogRoot) builder.instance, ob2);
            bridge.send((LogRoot) builder.build());
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * A null snapshot is ignored without a warning; otherwise it is wrapped with the stored record
     * like the other events.
     */
    public void logSnapshot(SnapshotEvent pb2) {
        if (pb2 == null) {
            return;
        }
        try {
            LogRootBuilder builder = LogRoot.newBuilder();
            builder.withRecord((LogRecord) this.primary);
            builder.copyOnWrite();
            LogRoot.setSnapshot((LogRoot) builder.instance, pb2);
            ((WebViewBridge) this.secondary).send((LogRoot) builder.build());
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Shared path for event logging: wraps a non-null event with the given record, which differs
     * from primary when a caller applied a time override.
     */
    public void logWithRecord(LogEvent logEvent, LogRecord logRecord) {
        if (logEvent == null) {
            return;
        }
        try {
            LogRootBuilder builder = LogRoot.newBuilder();
            builder.withRecord(logRecord);
            builder.copyOnWrite();
            LogRoot.setLogEvent((LogRoot) builder.instance, logEvent);
            LogRoot logRoot = (LogRoot) builder.build();
            ((WebViewBridge) this.secondary).send(logRoot);
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    /**
     * Like logWithRecord but for session events; the caller chooses the record.
     */
    public void logSession(SessionEvent sessionEvent, LogRecord logRecord) {
        if (sessionEvent == null) {
            return;
        }
        try {
            LogRootBuilder builder = LogRoot.newBuilder();
            builder.withRecord(logRecord);
            builder.copyOnWrite();
            LogRoot.setSession((LogRoot) builder.instance, sessionEvent);
            ((WebViewBridge) this.secondary).send((LogRoot) builder.build());
        } catch (Throwable th2) {
            AppTimerManager.warn("BillingLogger", "Unable to log.", th2);
        }
    }

    @Override
    public void onFrameEnd() {
    }

    /**
     * Kind 22 builds a client from the application context of primary's module and a config from
     * secondary's provider; any other kind combines a client from primary's provider with a config
     * from secondary's, creating the client first.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 22: {
                Context context = ((ApplicationHolder) ((AppModule) this.primary).application).context;
                Object config = ((InstanceProvider) this.secondary).create();
                return new ContextClient(context, (ClientConfig) config);
            }
            default: {
                InstanceProvider configProvider = (InstanceProvider) this.secondary;
                Object client = ((InstanceProvider) this.primary).create();
                Object config = configProvider.create();
                return new ConfiguredClient((ContextClient) client, (ClientConfig) config);
            }
        }
    }

    /**
     * Scans at most 20000 bytes from the input's position for pack headers and compares their
     * adjusted timestamps with the target j11. A pack past the target or within 100000 below it
     * ends the search with a position; if the window holds only earlier timestamps the last one is
     * returned, and NO_RESULT when none were read.
     */
    @Override
    public SeekResult searchForward(InputSource input, long j11) {
        long position = input.getPosition();
        // The window shrinks near the end of input, e.g. with 5000 bytes left min is 5000.
        int min = (int) Math.min(20000L, input.getLength() - position);
        ByteReader byteReader = (ByteReader) this.secondary;
        byteReader.reset(min);
        input.readFully(byteReader.data, 0, min);
        // i10 marks the end of the last walked pack, i11 the position recorded at the last
        // timestamp at or below target, and j13 that timestamp, whose sentinel value means none
        // yet.
        int i10 = -1;
        int i11 = -1;
        long j13 = -9223372036854775807L;
        while (byteReader.bytesLeft() >= 4) {
            // 0x1BA: pack start code
            if (StartCodes.readInt32(byteReader.data, byteReader.position) != 442) {
                byteReader.skipBytes(1);
                continue;
            }
            byteReader.skipBytes(4);
            // A sentinel result means the pack had no readable timestamp, so it is only skipped.
            long c11 = PsTimestampReader.read(byteReader);
            if (c11 != -9223372036854775807L) {
                long b11 = ((TimestampConverter) this.primary).adjust(c11);
                if (b11 > j11) {
                    // Overshoot on the first timestamp in the window: the result carries that
                    // timestamp and the window start instead of a position inside it.
                    if (j13 == -9223372036854775807L) {
                        return new SeekResult(b11, position, -1);
                    }
                    // Overshoot after an earlier timestamp: the target lies between the two packs,
                    // so the earlier pack's recorded position is returned.
                    return new SeekResult(-9223372036854775807L, position + i11, 0);
                }
                i11 = byteReader.position;
                // Close enough: with target 1000000 and this pack at 950000, 950000 + 100000
                // exceeds the target, so this pack's position is returned without scanning
                // further.
                if (b11 + 100000L > j11) {
                    return new SeekResult(-9223372036854775807L, position + i11, 0);
                }
                j13 = b11;
            }
            // The block below steps over the rest of the pack: fixed header bytes, stuffing, an
            // optional system header and the PES packets after it; whenever data runs out the
            // reader jumps to the limit, which ends the scan.
            int limit = byteReader.limit;
            skipPack: {
                if (byteReader.bytesLeft() < 10) {
                    byteReader.setPosition(limit);
                } else {
                    byteReader.skipBytes(9);
                    // Only the low three bits give the stuffing length, so at most 7 bytes are
                    // skipped.
                    int stuffingLength = byteReader.readUnsignedByte() & 7;
                    if (byteReader.bytesLeft() < stuffingLength) {
                        byteReader.setPosition(limit);
                    } else {
                        byteReader.skipBytes(stuffingLength);
                        if (byteReader.bytesLeft() >= 4) {
                            // 0x1BB: system header
                            if (StartCodes.readInt32(byteReader.data, byteReader.position) == 443) {
                                byteReader.skipBytes(4);
                                int headerLength = byteReader.readUnsignedShort();
                                if (byteReader.bytesLeft() < headerLength) {
                                    byteReader.setPosition(limit);
                                    break skipPack;
                                }
                                byteReader.skipBytes(headerLength);
                            }
                            // Skip PES packets up to the next pack (0x1BA) or end code (0x1B9).
                            while (byteReader.bytesLeft() >= 4) {
                                int readInt32 = StartCodes.readInt32(byteReader.data, byteReader.position);
                                // Stops at the next pack, at an end code, or at any word whose top
                                // three bytes are not the 00 00 01 start-code prefix.
                                if (readInt32 == 442 || readInt32 == 441 || readInt32 >>> 8 != 1) {
                                    break;
                                }
                                byteReader.skipBytes(4);
                                if (byteReader.bytesLeft() < 2) {
                                    byteReader.setPosition(limit);
                                    break;
                                }
                                int packetLength = byteReader.readUnsignedShort();
                                // The jump is clamped to the buffer limit, so a length reaching
                                // past the window ends the scan instead of overrunning it.
                                byteReader.setPosition(Math.min(byteReader.limit, byteReader.position + packetLength));
                            }
                        } else {
                            byteReader.setPosition(limit);
                        }
                    }
                }
            }
            // Updated after each pack, so at loop end it marks where the last fully walked pack
            // ended.
            i10 = byteReader.position;
        }
        // Every timestamp read was at least 100000 below target: the last one and the end of the
        // last walked pack are returned.
        if (j13 != -9223372036854775807L) {
            return new SeekResult(j13, position + i10, -2);
        }
        return SeekResult.NO_RESULT;
    }

    // Writes into a temporary file next to the target and renames it into place afterwards.
    @Override
    public Object execute(FileRequest request) throws IOException {
        Uri uri = (Uri) request.uri;
        AtomicLong atomicLong = TempFileIds.COUNTER;
        int myPid = android.os.Process.myPid();
        long id2 = Thread.currentThread().getId();
        long currentTimeMillis = System.currentTimeMillis();
        // Process id, thread id, time and the shared counter keep the name distinct across
        // processes, threads and repeated calls within one millisecond.
        long andIncrement = TempFileIds.COUNTER.getAndIncrement();
        int length = String.valueOf(myPid).length();
        int length2 = String.valueOf(id2).length();
        int length3 = String.valueOf(currentTimeMillis).length();
        int length4 = String.valueOf(andIncrement).length();
        // Capacity is the four numbers' digit counts plus 17 characters: the 14-character prefix
        // and three hyphens.
        StringBuilder sb2 = new StringBuilder(length2 + length + 15 + 1 + length3 + 1 + length4);
        sb2.append(".mobstore_tmp-");
        sb2.append(myPid);
        sb2.append("-");
        sb2.append(id2);
        sb2.append("-");
        sb2.append(currentTimeMillis);
        sb2.append("-");
        sb2.append(andIncrement);
        // The suffix is appended to the path, so the temp file sits beside the target, e.g.
        // /a/b.pb becomes /a/b.pb.mobstore_tmp-42-7-1000-0.
        Uri build = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(sb2.toString())).build();
        StorageProvider storageProvider = (StorageProvider) request.backend;
        // The first of the returned streams is the one the payload is written to.
        ArrayList streams = request.openStreams(storageProvider.openWrite(build));
        PayloadBuilder[] syncTargets = (PayloadBuilder[]) this.secondary;
        // With sync targets, the first one is given the opened streams so it can flush and fsync
        // the underlying file after the write.
        if (syncTargets != null) {
            syncTargets[0].attachStreams(streams);
        }
        try {
            OutputStream outputStream = (OutputStream) streams.get(0);
            try {
                ((Writable) this.primary).writeTo(outputStream);
                PayloadBuilder[] syncTargets2 = (PayloadBuilder[]) this.secondary;
                if (syncTargets2 != null) {
                    PayloadBuilder payloadBuilder = syncTargets2[0];
                    // Without a file channel holder the data cannot be forced to disk, so the
                    // write fails instead of being renamed into place unsynced.
                    if ((FileChannelHolder) payloadBuilder.extra == null) {
                        throw new WriteException("Cannot sync underlying stream");
                    }
                    ((OutputStream) payloadBuilder.value).flush();
                    ((FileChannelHolder) payloadBuilder.extra).file.getFD().sync();
                }
            } catch (Throwable th2) {
                // The stream is closed before the error is rethrown; a close failure is attached
                // as suppressed so the original cause is kept.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }
                throw th2;
            }
            outputStream.close();
        } catch (Exception e5) {
            try {
                storageProvider.deleteFile(build);
            } catch (FileNotFoundException unused) {
            }
            if (e5 instanceof IOException) {
                throw (IOException) e5;
            }
            throw new IOException(e5);
        }
        // The rename happens only after write, sync and close succeed, so a failed write never
        // replaces the target.
        storageProvider.renameFile(build, uri);
        return null;
    }

    /**
     * Forwards a fixed message to the reporter held in primary.
     */
    @Override
    public void onError() {
        ((ErrorReporter) this.primary).report("Failed to connect to google play billing");
    }

    /**
     * Sets the key held in secondary on a copy of the stored option set and records it in
     * appliedKeys; the stored set is not written here.
     */
    @Override
    public RequestOptionSet apply(OptionValue value) {
        RequestOptionSet copy = ((RequestOptionSet) this.primary).copy();
        String key = (String) this.secondary;
        copy.set(key, value);
        ((HashMap) copy.appliedKeys).put(key, Boolean.TRUE);
        return copy;
    }

    /**
     * Runs ConnectTask with a timeout of 30000 and TimeoutTask as the timeout action. When
     * runWithTimeout returns null, the service's timeout result is logged with codes 25 and 9 and
     * passed to the listener hub with an empty collection.
     */
    @Override
    public void startConnection() {
        BillingService billingService = (BillingService) ((Holder) this.secondary).client;
        ListenerHub listenerHub = new ListenerHub(this);
        billingService.getClass();
        if (BillingService.runWithTimeout(new ConnectTask(billingService, listenerHub), 30000L, new TimeoutTask(billingService, 4, listenerHub), billingService.getHandler(), billingService.getExecutorService()) == null) {
            yg result = billingService.getTimeoutResult();
            billingService.logFailure(25, 9, result);
            LogTag logTag = Logs.DEFAULT;
            listenerHub.onPurchaseQuery(result, EmptyCollections.EMPTY);
        }
    }

    // Saves the current exam state as a text file.
    @Override
    public void onFrameError() {
        HashMap cache = ExamCache.entries;
        String saveDir = AppConfig.SAVE_DIR;
        ExamResult examResult = (ExamResult) this.primary;
        examResult.getClass();
        LinkedHashMap hashMap2 = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        // The exam is refreshed before its subject ids are read, so the walk below uses the
        // refreshed list.
        examResult.refresh();
        ArrayList subjectIds = examResult.subjects;
        int size = subjectIds.size();
        int i10 = 0;
        while (i10 < size) {
            Object subjectId = subjectIds.get(i10);
            i10++;
            // Each subject id must map to a section; a missing one throws a NullPointerException
            // at getClass(), outside the try below.
            ExamSection examSection = (ExamSection) examResult.sections.get((String) subjectId);
            examSection.getClass();
            Map hashMap3 = new LinkedHashMap();
            ArrayList arrayList2 = new ArrayList();
            for (ExamQuestion next : (List<ExamQuestion>) examSection.questions) {
                next.getClass();
                HashMap hashMap4 = new HashMap();
                hashMap4.put("que", next.questionText);
                hashMap4.put("opt", next.options);
                hashMap4.put("sol", next.explanation);
                hashMap4.put("top", next.topic);
                hashMap4.put("ans", next.answer);
                hashMap4.put("id", next.id);
                hashMap4.put("isobj", next.objective);
                hashMap4.put("no", next.number);
                hashMap4.put("fno", next.fileNumber);
                hashMap4.put("uans", next.userAnswer);
                // gotit is derived: true only for a score above 0.
                hashMap4.put("gotit", next.getScore() > 0.0);
                hashMap4.put("view", next.views);
                hashMap4.put("attime", next.answerTime);
                hashMap4.put("time", next.time);
                hashMap4.put("score", next.getScore());
                hashMap4.put("comment", next.comment);
                hashMap4.put("ansmode", next.answerMode);
                hashMap4.put("lvl", next.level);
                hashMap4.put("optshuffle", next.optionOrder);
                arrayList2.add(hashMap4);
            }
            hashMap3.put("ques", arrayList2);
            hashMap3.put("isobj", examSection.objective);
            hashMap3.put("name", examSection.name);
            hashMap3.put("id", examSection.id);
            hashMap3.put("curque", examSection.currentQuestion);
            hashMap3.put("season", examSection.season);
            arrayList.add(hashMap3);
        }
        hashMap2.put("examname", examResult.examName);
        // submitted is written as false by every save from here.
        hashMap2.put("submitted", Boolean.FALSE);
        hashMap2.put("done", examResult.done);
        hashMap2.put("subjects", arrayList);
        hashMap2.put("ttime", examResult.totalTime);
        hashMap2.put("mode", examResult.mode);
        hashMap2.put("utime", examResult.usedTime);
        hashMap2.put("cursubject", examResult.currentSubject);
        hashMap2.put("uname", examResult.userName);
        hashMap2.put("code", examResult.code);
        hashMap2.put("ppath", examResult.photoPath);
        String[] pathParts = new String[2];
        pathParts[0] = saveDir;
        // The file key is the first 15 characters of the hashed identifier of the item in
        // secondary.
        String key = LifelineRandom.hash(((TagItem) this.secondary).getIdentifier()).substring(0, 15);
        AudienceVoteGenerator audienceVoteGenerator = new AudienceVoteGenerator(key, hashMap2);
        try {
            String name = (String) audienceVoteGenerator.name;
            String save = audienceVoteGenerator.serialize();
            // The file goes into saveDir, named after the generator's name with .txt appended.
            pathParts[1] = name + ".txt";
            String path = ArrayUtils.joinPath(pathParts);
            // An existing file with the same name is overwritten. Any error is logged and the
            // save is skipped.
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(path))) {
                fileOutputStream.write(save.getBytes());
            }
        } catch (Exception e5) {
            Log.e("ExamSave", "failed to save exam state", e5);
        }
    }

    /**
     * Points the scratch reader at the shared empty array so the last window's bytes are not kept
     * between searches.
     */
    @Override
    public void flushBuffer() {
        ByteReader byteReader = (ByteReader) this.secondary;
        byte[] bArr = ByteArrays.EMPTY;
        byteReader.getClass();
        byteReader.setData(bArr, bArr.length);
    }

    /**
     * Kind 14 handles a payment request's response; any other kind handles starting a round.
     */
    @Override
    public void onResponse(TextShareHelper result) {
        switch (this.kind) {
            case 14: {
                MultiTypeHolder holder = (MultiTypeHolder) this.primary;
                PaymentSession session = (PaymentSession) this.secondary;
                // On failure only the server message is shown.
                if (!result.success) {
                    holder.showError((String) result.message);
                } else {
                    String couponCode = (String) session.couponCode;
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppController.getAppContext());
                    Bundle bundle = new Bundle();
                    Pair pair = AppConfig.getCurrencyPair();
                    bundle.putString("currency", (String) pair.first);
                    bundle.putDouble("value", (Double) pair.second);
                    bundle.putString("coupon", couponCode);
                    bundle.putString("payment_type", "online");
                    MeasurementClient client = instance.a;
                    client.getClass();
                    // Records an add_payment_info event with currency and value from the
                    // configured pair, the coupon and payment type online, before the payment URL
                    // is read.
                    client.record(new AnalyticsEvent(client, null, "add_payment_info", bundle, false));
                    // The response's nested data map must carry url and transaction_id; a missing
                    // one throws a NullPointerException on toString.
                    Map data = (Map) ((Map) result.data).get("data");
                    session.paymentUrl = data.get("url").toString();
                    data.get("transaction_id").toString();
                    session.notice = "You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.";
                    holder.showPaymentDialog("You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.");
                }
                return;
            }
            default: {
                RoundFragment fragment = (RoundFragment) this.secondary;
                if (!result.success) {
                    fragment.setLoading(false);
                    DialogFactory.showMessageDialog(fragment.getHostContext(), (String) result.message, "Compete Now");
                } else {
                    // On success the round is marked started and saved and loading stops before
                    // BackgroundTask and CompletionTask are handed to TaskRunner.
                    RoundTable round = (RoundTable) this.primary;
                    round.started = true;
                    RoundTable.save(round);
                    fragment.setLoading(false);
                    TaskRunner.execute(new BackgroundTask(this, 7), new CompletionTask(this, 15));
                }
                return;
            }
        }
    }

    /**
     * Gets or creates the holder's record, taking a pooled one when absent, stores the post info
     * and sets flag 8 (POST), which popInfo later clears.
     */
    public void setPostInfo(RecyclerView.ViewHolder holder, ItemBounds info) {
        SimpleArrayMap callbackTable = (SimpleArrayMap) this.primary;
        RecordEntry record = (RecordEntry) callbackTable.get(holder);
        if (record == null) {
            record = RecordEntry.obtain();
            callbackTable.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Retries the request built from spec when the task failed with a TransientError or with an
     * ApiError whose status code is 29514; any other outcome, success included, returns the
     * original task.
     */
    @Override
    public Object then(PendingTask task) {
        boolean transientError = task.getException() instanceof TransientError;
        RequestSpec spec = (RequestSpec) this.secondary;
        RequestClient client = (RequestClient) this.primary;
        if (transientError) {
            return client.retry(spec.toRequest());
        }
        if (task.getException() instanceof ApiError && Preconditions.checkNotNull((ApiError) task.getException()).status.c == 29514) {
            return client.retry(spec.toRequest());
        }
        return task;
    }

    /**
     * Ends the animator in primary at once, and logs the cancelled operation from secondary when
     * FragmentManager logging at level 2 (verbose) is enabled.
     */
    @Override
    public void onCancel() {
        ((Animator) this.primary).end();
        if (FragmentManagerCompat.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + (Operation) this.secondary + " has been canceled.");
        }
    }

    /**
     * Opens a connection under an in-process lock and, while the database is unconfigured, a file
     * lock, then configures the database on first open or applies per-connection settings on later
     * opens. Any throwable, checked ones included, escapes unchanged through sneakyThrow.
     */
    @Override
    public DatabaseConnection open(String str) {
        try {
            str.getClass();
            DbConfig dbConfig = (DbConfig) this.secondary;
            // Named databases resolve to their absolute path under the app's database directory;
            // ":memory:" passes through as is.
            if (!str.equals(":memory:")) {
                str = dbConfig.config.context.getDatabasePath(str).getAbsolutePath();
                str.getClass();
            }
            // A file lock is requested only while the database is file-backed and neither
            // configured nor being initialized, so only a configuring open takes it.
            ExclusiveLock exclusiveLock = new ExclusiveLock(str, !dbConfig.configured && !dbConfig.initializing && !str.equals(":memory:"));
            ReentrantLock lock = exclusiveLock.lock;
            lock.lock();
            try {
                PayloadBuilder fileLock = exclusiveLock.fileLock;
                if (fileLock != null) {
                    try {
                        fileLock.acquireLock();
                    } catch (Throwable th2) {
                        throw new IllegalStateException("Unable to open database '" + str
                                + "'. Was a proper path / name used in Room's database builder?", th2);
                    }
                }
                DatabaseConnection connection;
                try {
                    // initializing is true only while configure runs, so seeing it here means an
                    // open nested inside configuration.
                    if (dbConfig.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    connection = ((DatabaseDriver) this.primary).open(str);
                    if (!dbConfig.configured) {
                        try {
                            // The flag is reset in finally, so a failed configure does not leave
                            // later opens rejected as recursive.
                            dbConfig.initializing = true;
                            DbConfig.configure(dbConfig, connection);
                        } finally {
                            dbConfig.initializing = false;
                        }
                    } else {
                        DbConfig.configureConnection(connection);
                        // Write-ahead logging gets synchronous NORMAL, other journal modes FULL.
                        if (dbConfig.config.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            Helpers.execSql(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            Helpers.execSql(connection, "PRAGMA synchronous = FULL");
                        }
                        dbConfig.callbacks.onOpen(connection);
                    }
                } catch (Throwable th3) {
                    // The file lock is released by closing its channel, here on failure and below
                    // on success; extra is cleared even if close throws, so the channel is not
                    // closed twice.
                    if (fileLock != null) {
                        FileChannel channel = (FileChannel) fileLock.extra;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.extra = null;
                            }
                        }
                    }
                    throw th3;
                }
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.extra;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.extra = null;
                        }
                    }
                }
                return connection;
            } finally {
                // The in-process lock is released on every outcome.
                lock.unlock();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword makes the end of the method
            // unreachable, and T is inferred as RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the token map while holding the lock object from the kind 18 constructor.
     */
    public boolean contains(UpsellPromo promo) {
        boolean containsKey;
        synchronized (this.primary) {
            containsKey = ((LinkedHashMap) this.secondary).containsKey(promo);
        }
        return containsKey;
    }

    /**
     * Only response code 0 is handled: the click id parsed from install_referrer is saved as gclid
     * when present, then referrer_processed is set. The connection is ended in finally after that
     * attempt; an exception skips the processed marker. Other codes are ignored.
     */
    public void onReferrerResponse(int i10) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) ((PayloadBuilder) this.secondary).extra;
        ReferrerClient referrerClient = (ReferrerClient) this.primary;
        if (i10 == 0) {
            try {
                String clickId = TextCodec.parseClickId(((Bundle) referrerClient.getReferrerDetails().bundle).getString("install_referrer"));
                if (clickId != null) {
                    editor.putString("gclid", clickId);
                    // Committed on its own, so the click id stays saved even if the later marker
                    // commit does not run.
                    editor.commit();
                }
                editor.putBoolean("referrer_processed", true);
                editor.commit();
            } catch (Exception unused) {
                return;
            } finally {
                referrerClient.endConnection();
            }
        }
    }

    // Takes the PRE (4) or POST (8) info of a holder and drops the record once neither is left.
    public ItemBounds popInfo(RecyclerView.ViewHolder holder, int flag) {
        SimpleArrayMap callbackTable = (SimpleArrayMap) this.primary;
        int index = callbackTable.indexOfKey(holder);
        if (index >= 0) {
            RecordEntry record = (RecordEntry) callbackTable.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int remaining = record.flags = flags & ~flag;
                    ItemBounds info;
                    if (flag == 4) {
                        info = record.preInfo;
                    } else {
                        if (flag != 8) {
                            Checks.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        info = record.postInfo;
                    }
                    // 0xc is PRE|POST: e.g. flags 12 popped with 8 leave 4 and keep the record;
                    // popping 4 next leaves 0 and recycles it. Other bits, such as the disappeared
                    // bit 1, do not keep the record.
                    if ((remaining & 0xc) == 0) {
                        callbackTable.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        // The record is cleared before pooling so a reused one starts empty and
                        // holds no view-holder info.
                        RecordEntry.POOL.recycle(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Pairs with acquire: releases the lock, then closes the channel; an IOException is logged
     * rather than thrown.
     */
    public void release() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e5) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e5);
        }
    }

    /**
     * Drops the promo's token under the lock; returns null when none was stored.
     */
    public WorkToken remove(UpsellPromo promo) {
        WorkToken token;
        synchronized (this.primary) {
            token = (WorkToken) ((LinkedHashMap) this.secondary).remove(promo);
        }
        return token;
    }

    /**
     * Collects matching entries first and deletes them in a second pass, because removing from the
     * map while iterating its entry set would throw ConcurrentModificationException. Tokens come
     * back in insertion order; e.g. promos p1, p2, p3 with ids a, b, a and str a return the tokens
     * of p1 then p3.
     */
    public List removeAll(String str) {
        // str must not be null; getClass() throws at once.
        str.getClass();
        List list;
        synchronized (this.primary) {
            LinkedHashMap tokens = (LinkedHashMap) this.secondary;
            LinkedHashMap matching = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                if (Equality.areEqual(((UpsellPromo) entry.getKey()).id, str)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (UpsellPromo promo : (Set<UpsellPromo>) matching.keySet()) {
                ((LinkedHashMap) this.secondary).remove(promo);
            }
            list = ListUtils.toList(matching.values());
        }
        return list;
    }

    /**
     * Clears bit 1 of an existing record; holders without a record are ignored.
     */
    public void unmarkDisappeared(RecyclerView.ViewHolder holder) {
        RecordEntry record = (RecordEntry) ((SimpleArrayMap) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }

    /**
     * Searches the list from the end by identity and marks only the last matching slot DELETED,
     * setting garbage so the list compacts later; then the holder's record, if any, is cleared and
     * returned to the pool.
     */
    public void removeHolder(RecyclerView.ViewHolder holder) {
        SimpleList simpleList = (SimpleList) this.secondary;
        int i10 = simpleList.size() - 1;
        while (i10 >= 0) {
            if (holder != simpleList.getValue(i10)) {
                i10--;
                continue;
            }
            Object[] values = simpleList.values;
            Object value = values[i10];
            Object deleted = ArrayMarkers.DELETED;
            if (value != deleted) {
                values[i10] = deleted;
                simpleList.garbage = true;
            }
            break;
        }
        RecordEntry record = (RecordEntry) ((SimpleArrayMap) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            RecordEntry.POOL.recycle(record);
        }
    }

    /**
     * The card's shadow bounds and its padding setter are private to CardView, so the card is asked
     * to apply its content padding again, which lays out its own shadow padding around it.
     */
    public void setShadowPadding(int i10, int i11, int i12, int i13) {
        CardView cardView = (CardView) this.secondary;
        cardView.setContentPadding(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(),
                cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
    }

    /**
     * Get-or-create under the lock: repeated calls for equal promos return the same token until
     * remove or removeAll drops it.
     */
    public WorkToken tokenFor(UpsellPromo promo) {
        WorkToken token;
        synchronized (this.primary) {
            LinkedHashMap tokens = (LinkedHashMap) this.secondary;
            Object existing = tokens.get(promo);
            if (existing == null) {
                existing = new WorkToken(promo);
                tokens.put(promo, existing);
            }
            token = (WorkToken) existing;
        }
        return token;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
