package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.qualera.AppController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

import org.joda.time.DateTime;

/**
 * None of the static helpers call the abstract members, so the helpers work without any instance
 * or subclass.
 */
public abstract class AppUtils2 {
    public abstract View getItemView(int position);

    public abstract boolean isActive();

    public abstract Task resolveNode(CasTarget node);

    public abstract TaskWaiter createEdge(CasTarget node);

    public abstract void linkEdges(TaskWaiter from, TaskWaiter to);

    public abstract void attachOwner(TaskWaiter node, Thread thread);

    public abstract boolean tryUpdateState(CasTarget node, Task expected, Task update);

    public abstract boolean compareAndSetValue(CasTarget node, Object expected, Object update);

    public abstract boolean compareAndSetNext(CasTarget node, TaskWaiter expected, TaskWaiter update);

    /**
     * Each call makes a new wrapper, but every wrapper holds the same shared
     * SubscriptionListener.INSTANCE beside its own sink.
     */
    public static SinkHandle wrapSink(EventSink sink) {
        SubscriptionListener subscriptionListener = SubscriptionListener.INSTANCE;
        SinkWrapper wrapper = new SinkWrapper();
        wrapper.sink = sink;
        wrapper.listener = subscriptionListener;
        return wrapper;
    }

    /**
     * Column positions are looked up once, before the first step, and reused for every row. The
     * statement is neither reset nor closed here, so the caller keeps ownership of it. The
     * result's order comes from CollectionUtil.sorted, which ranks the ForeignKeyEntry values, not
     * from the row order.
     */
    public static final List readForeignKeys(SqlStatement statement) {
        int idColumn = StatementUtil.columnIndexOf(statement, "id");
        int seqColumn = StatementUtil.columnIndexOf(statement, "seq");
        int fromColumn = StatementUtil.columnIndexOf(statement, "from");
        int toColumn = StatementUtil.columnIndexOf(statement, "to");
        ArrayList rows = CoreUtil.newRowCollector();
        while (statement.step()) {
            // The id and seq longs are narrowed to int with a plain cast.
            int id = (int) statement.getLong(idColumn);
            int seq = (int) statement.getLong(seqColumn);
            String from = statement.getText(fromColumn);
            String to = statement.getText(toColumn);
            rows.add(new ForeignKeyEntry(from, id, seq, to));
        }
        return CollectionUtil.sorted(CoreUtil.build(rows));
    }

    public static final IndexInfo readIndexInfo(DbConnection connection, String name, boolean unique) {
        SqlStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        IndexInfo index;
        try {
            int seqnoColumn = StatementUtil.columnIndexOf(statement, "seqno");
            int cidColumn = StatementUtil.columnIndexOf(statement, "cid");
            int nameColumn = StatementUtil.columnIndexOf(statement, "name");
            int descColumn = StatementUtil.columnIndexOf(statement, "desc");
            // columnIndexOf gives -1 for a column the result does not have; one missing column is
            // enough to return null.
            if (seqnoColumn != -1 && cidColumn != -1 && nameColumn != -1 && descColumn != -1) {
                // Both maps are keyed by seqno, so the name and the sort order of one index column
                // share a key. A repeated seqno overwrites the earlier entry.
                LinkedHashMap columns = new LinkedHashMap();
                LinkedHashMap orders = new LinkedHashMap();
                while (statement.step()) {
                    // A negative cid marks a column that is not part of the table
                    if (((int) statement.getLong(cidColumn)) >= 0) {
                        int seqno = (int) statement.getLong(seqnoColumn);
                        String columnName = statement.getText(nameColumn);
                        // Any desc value above zero gives "DESC"; zero or below gives "ASC".
                        String order = statement.getLong(descColumn) > 0 ? "DESC" : "ASC";
                        columns.put(Integer.valueOf(seqno), columnName);
                        orders.put(Integer.valueOf(seqno), order);
                    }
                }
                // The entries are ordered by EntryComparator before their values are copied out,
                // so the name list follows that order and not the insertion order.
                List sortedColumns = CollectionUtil.sortedWith(columns.entrySet(), new EntryComparator(5));
                ArrayList columnNames = new ArrayList(sortedColumns.size());
                Iterator it = sortedColumns.iterator();
                while (it.hasNext()) {
                    columnNames.add((String) ((Map.Entry) it.next()).getValue());
                }
                List columnList = CollectionUtil.toList(columnNames);
                List sortedOrders = CollectionUtil.sortedWith(orders.entrySet(), new EntryComparator(6));
                ArrayList orderNames = new ArrayList(sortedOrders.size());
                Iterator it2 = sortedOrders.iterator();
                while (it2.hasNext()) {
                    orderNames.add((String) ((Map.Entry) it2.next()).getValue());
                }
                index = new IndexInfo(name, unique, columnList, CollectionUtil.toList(orderNames));
            } else {
                index = null;
            }
        } catch (Throwable e) {
            CloseableUtil.closeFinally(statement, e);
            throw e;
        }
        // A null cause marks a normal close; index may still be null here if the columns were
        // missing.
        CloseableUtil.closeFinally(statement, null);
        return index;
    }

    /**
     * Takes back the token that updateThreadContext returned. noThreadElements means nothing was
     * installed, so nothing is done. For a single element, the fold with writeMarker finds its
     * slot and puts the saved value back. For a ContextStack, each slot gets its saved value.
     */
    public static final void restoreThreadContext(CoroutineContextHolder coroutineContextHolder, Object obj) {
        if (obj != noThreadElements) {
            if (!(obj instanceof ContextStack)) {
                Object slot = coroutineContextHolder.fold(null, writeMarker);
                ((ContextSlot) slot).threadLocal.set(obj);
                return;
            }
            ContextStack contextStack = (ContextStack) obj;
            ContextSlot[] slots = contextStack.slots;
            // The walk runs from the last slot to the first, the reverse of the fill order, so
            // nested installs unwind last-in first-out.
            for (int length = slots.length - 1; length >= 0; length--) {
                ContextSlot contextSlot = slots[length];
                Object value = contextStack.values[length];
                contextSlot.threadLocal.set(value);
            }
        }
    }

    /**
     * The fold starts at 0 with readMarker. Its result is either an Integer count or a single
     * ContextSlot, and updateThreadContext branches on that.
     */
    public static final Object threadContextElements(CoroutineContextHolder coroutineContextHolder) {
        Object count = coroutineContextHolder.fold(0, readMarker);
        return count;
    }

    /**
     * Rethrows fatal errors that must not be swallowed.
     */
    public static void throwIfNeeded(Throwable th) {
        // Only virtual machine errors, ThreadDeath and linkage errors are rethrown. Any other
        // throwable returns normally so the caller can handle it.
        if (th instanceof VirtualMachineError)
            throw (VirtualMachineError) th;
        if (th instanceof ThreadDeath)
            throw (ThreadDeath) th;
        if (th instanceof LinkageError)
            throw (LinkageError) th;
    }

    /**
     * A null obj makes the method compute the elements itself. A boxed zero returns
     * noThreadElements. Any other Integer n builds a ContextStack sized n and fills it through the
     * fold with newSegmentMarker. Otherwise obj is one ContextSlot: its value is installed and the
     * previous thread-local value is returned for restoreThreadContext.
     */
    public static final Object updateThreadContext(CoroutineContextHolder coroutineContextHolder, Object obj) {
        if (obj == null) {
            obj = threadContextElements(coroutineContextHolder);
        }
        // Identity check against the cached boxed zero
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            return coroutineContextHolder.fold(new ContextStack(((Number) obj).intValue(), coroutineContextHolder), newSegmentMarker);
        }
        ContextSlot contextSlot = (ContextSlot) obj;
        ThreadLocal threadLocal = contextSlot.threadLocal;
        Object previous = threadLocal.get();
        threadLocal.set(contextSlot.value);
        return previous;
    }

    /**
     * The "#" pattern with up to 12 fraction digits gives "2.5" for 2.5 and "3" for 3.0. Longer
     * fractions are rounded at the twelfth digit. The trailing ".0" strip only applies when the
     * output is longer than two characters.
     */
    public static String formatNumber(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#");
        decimalFormat.setMaximumFractionDigits(12);
        String format = decimalFormat.format(d);
        return (format.length() <= 2 || !format.endsWith(".0")) ? format : format.substring(0, format.length() - 2);
    }

    public static String formatInteger(int i) {
        // Grouping follows the locale of the app's current configuration: 1234567 becomes
        // "1,234,567" under an English locale.
        return NumberFormat.getNumberInstance(AppController.getInstance().getApplicationContext().getResources()
                .getConfiguration().locale).format(i);
    }

    /**
     * Uses the system Resources, not a context's resources. A density of 2.0 means two pixels per
     * dp.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getScreenDensity() {
        return getDensity();
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Each element is cast to String, so a non-String element throws ClassCastException. An empty
     * list gives a new zero-length array.
     */
    public static String[] toStringArray(List list) {
        String[] strArr = new String[list.size()];
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = (String) list.get(i);
        }
        return list.size() == 0 ? new String[0] : strArr;
    }

    // Weaves the characters of both strings; the first may be at most one longer
    public static String interleave(String first, String second) {
        // "ace" and "bd" differ by one, which passes, and weave to "abcde". A difference below 0
        // or above 1 goes to Errors.illegalArgument; null is returned only if that call comes
        // back.
        int difference = first.length() - second.length();
        if (difference >= 0 && difference <= 1) {
            int length = first.length();
            int capacity = second.length() + length;
            StringBuilder builder = new StringBuilder(capacity);
            for (int i = 0; i < first.length(); i++) {
                builder.append(first.charAt(i));
                if (second.length() > i) {
                    builder.append(second.charAt(i));
                }
            }
            return builder.toString();
        }
        Errors.illegalArgument("Invalid input received");
        return null;
    }

    /**
     * The separator goes between elements, never after the last one. An empty list gives "".
     * Elements are appended through StringBuilder.append(Object), so a null element adds "null".
     */
    public static String joinStr(String str, List list) {
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(str);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Each part is padded to width 2 with "0" and the parts are joined by colons, so {1, 2, 5}
     * becomes "01:02:05".
     */
    public static String formatTimeParts(int[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(":");
            }
            sb.append(ArrayUtils.pad(2, String.valueOf(parts[i]), "0", true));
        }
        return sb.toString();
    }

    /**
     * The log work is built as a LogTask and handed to the executor, wrapped with the current
     * trace span, so the logging runs on the executor's thread and not the caller's.
     */
    public static final void logAsync(Level level, Executor executor, Exception exception, String message, Object... args) {
        LogTask task = new LogTask(8, level, exception, args, message);
        int traceFlags = TraceConfig.flags;
        TraceSpan span = TraceSpans.current();
        TaskHandle handle = new TaskHandle();
        executor.execute(new WrappedTask(handle, span, task, 27, false));
    }

    /**
     * Integer division drops the millisecond remainder, so 1999 ms counts as 1 second.
     */
    public static long currentTimeSeconds() {
        return DateTime.now().getMillis() / 1000L;
    }

    /** The current time in whole seconds, as currentTimeSeconds gives it. */
    public static long nowSeconds() {
        return currentTimeSeconds();
    }

    /**
     * The value is scaled by 10^i, rounded with Math.round, then scaled back. roundTo(2, 3.14159)
     * gives 314.159, then 314, then 3.14. A negative i rounds to tens, hundreds and so on.
     */
    public static Double roundTo(int i, double d) {
        double pow = Math.pow(10.0d, i);
        return Double.valueOf(Math.round(d * pow) / pow);
    }

    /**
     * The list follows the set's iteration order, so a HashSet gives no fixed order.
     */
    public static ArrayList setToList(Set set) {
        ArrayList arrayList = new ArrayList();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static int[] splitSeconds(int seconds) {
        //This function returns hours, minutes and seconds from a specified number of seconds
        int[] parts = new int[3];
        // 3725 seconds gives 1 hour and a rest of 125, then 2 minutes and 5 seconds. The casts
        // truncate toward zero, so -90 gives {0, -1, -30}.
        int hours = (int) (seconds / 3600.0d);
        parts[0] = hours;
        int rest = seconds - (hours * 3600);
        int minutes = (int) (rest / 60.0d);
        parts[1] = minutes;
        parts[2] = rest - (minutes * 60);
        return parts;
    }

    /**
     * 3725 becomes "01:02:05" through splitSeconds and formatTimeParts.
     */
    public static String formatClock(int i) {
        return formatTimeParts(splitSeconds(i));
    }

    /** A duration on the clock, as formatClock. */
    public static String formatDuration(int seconds) {
        return formatClock(seconds);
    }

    /** A duration in short units ("1 hr 2 min 5 sec"), as formatDurationCompact without the lead space. */
    public static String formatDurationShort(int seconds) {
        return formatDurationCompact(seconds).trim();
    }

    /** A duration in the units given, as formatDuration without the lead space. */
    public static String formatDurationLabels(int seconds, String hourUnit, String minuteUnit, String secondUnit, boolean pluralize) {
        return formatDuration(seconds, hourUnit, minuteUnit, secondUnit, pluralize).trim();
    }

    /**
     * The split is the same as splitSeconds. Each nonzero part is added with a leading space, so
     * the result begins with a space. With pluralize, "s" is added only when a part is above 1:
     * 3660 with "hour", "minute", "second" gives " 1 hour 1 minute".
     */
    public static String formatDuration(int seconds, String hourUnit, String minuteUnit, String secondUnit, boolean pluralize) {
        int[] parts = new int[3];
        int hours = (int) (seconds / 3600.0d);
        parts[0] = hours;
        int rest = seconds - (hours * 3600);
        int minutes = (int) (rest / 60.0d);
        parts[1] = minutes;
        parts[2] = rest - (minutes * 60);

        String text = "";
        if (parts[0] != 0) {
            StringBuilder hoursPart = new StringBuilder();
            hoursPart.append(text);
            hoursPart.append(" ");
            hoursPart.append(parts[0]);
            hoursPart.append(" ");
            hoursPart.append(hourUnit);
            hoursPart.append((!pluralize || parts[0] <= 1) ? "" : "s");
            text = hoursPart.toString();
        }
        if (parts[1] != 0) {
            StringBuilder minutesPart = new StringBuilder();
            minutesPart.append(text);
            minutesPart.append(" ");
            minutesPart.append(parts[1]);
            minutesPart.append(" ");
            minutesPart.append(minuteUnit);
            minutesPart.append((!pluralize || parts[1] <= 1) ? "" : "s");
            text = minutesPart.toString();
        }
        // Seconds are written when nonzero or when nothing came before, so an input of 0 still
        // gives " 0 sec" and never an empty string.
        if (parts[2] != 0 || text.length() == 0) {
            StringBuilder secondsPart = new StringBuilder();
            secondsPart.append(text);
            secondsPart.append(" ");
            secondsPart.append(parts[2]);
            secondsPart.append(" ");
            secondsPart.append(secondUnit);
            secondsPart.append((pluralize && parts[2] > 1) ? "s" : "");
            text = secondsPart.toString();
        }
        return text;
    }

    /**
     * The leading space is kept: 65 gives " 1 min 5 sec".
     */
    public static String formatDurationText(int i) {
        return formatDuration(i, "hr", "min", "sec", false);
    }

    /**
     * Gives the same text as formatDurationText without building it piece by piece: 3600 gives " 1
     * hr" and 0 gives " 0 sec".
     */
    public static String formatDurationCompact(int seconds) {
        int[] parts = splitSeconds(seconds);
        String text = (parts[0] == 0 ? "" : " " + parts[0] + " hr").concat(parts[1] == 0 ? "" : " " + parts[1] + " min");
        return text.concat(parts[2] != 0 || text.length() == 0 ? " " + parts[2] + " sec" : "");
    }

    /**
     * Text is spoken only when ttsReady is true. The call that creates the engine clears ttsReady
     * and so returns without speaking. Blank text with a ready engine does nothing. When the
     * engine is already speaking, the call only stops it and returns, so a second call acts as a
     * stop. The music stream is raised to its maximum volume once per process.
     */
    public static void speakText(String str, SpeechProgressListener speechProgressListener) {
        final Bundle hundle = new Bundle();
        hundle.putString("utteranceId", "speechID");
        hundle.putString("volume", "1");
        if (str.trim().length() != 0 || !ttsReady) {
            TextToSpeech textToSpeech = tts;
            // Get the tts ready
            if (textToSpeech == null) {
                ttsReady = false;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    tts.shutdown();
                    tts = null;
                }
                ttsReady = false;
                tts = new TextToSpeech(AppController.getInstance().getApplicationContext(), new TtsInitListener());
            }
            if (ttsReady) {
                if (!volumeRaised) {
                    AudioManager audioManager = (AudioManager) AppController.getInstance().getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    volumeRaised = true;
                }
                if (tts.isSpeaking()) {
                    tts.stop();
                    return;
                }
                if (speechProgressListener != null) {
                    tts.setOnUtteranceProgressListener(speechProgressListener);
                }
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, which drops anything still queued.
                // Every utterance uses the same "speechID" id, so a progress listener cannot tell
                // calls apart by id.
                tts.speak(str, 0, hundle, "speechID");
            }
        }
    }

    /**
     * Elements are copied in array order. A null array throws NullPointerException.
     */
    public static <T> ArrayList arrayToList(T[] items) {
        ArrayList arrayList = new ArrayList();
        for (T t : items) {
            arrayList.add(t);
        }
        return arrayList;
    }

    /**
     * The value goes through its string form and a double parse, then truncates: "3.9" gives 3 and
     * "-2.5" gives -2. A null or non-numeric value throws NumberFormatException.
     */
    public static int toInt(Object value) {
        return Double.valueOf("" + value).intValue();
    }

    /**
     * Children are copied into an array first, because getChildAt returns nothing after
     * removeAllViews. They are re-added row by row: with 2 columns, child 4 goes to row 2, column
     * 0. Column weight 1 shares the width evenly and row weight 0 keeps rows at content height.
     * The margins are 8 raw pixels, not dp.
     */
    public static void configureGridColumns(GridLayout gridLayout) {
        int columns = calculateColumnCount();
        gridLayout.setColumnCount(columns);

        int childCount = gridLayout.getChildCount();
        View[] children = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            children[i] = gridLayout.getChildAt(i);
        }

        gridLayout.removeAllViews();

        for (int i = 0; i < childCount; i++) {
            View child = children[i];
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.columnSpec = GridLayout.spec(i % columns, 1, GridLayout.FILL, 1.0f);
            layoutParams.rowSpec = GridLayout.spec(i / columns, 1, GridLayout.FILL, 0.0f);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setMargins(8, 8, 8, 8);
            gridLayout.addView(child, layoutParams);
        }
    }

    /**
     * Only a GridLayoutManager gets the new span count; a null view or any other manager is left
     * as it is.
     */
    public static void applyGridColumns(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int columns = calculateColumnCount();
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(columns);
        }
    }

    /**
     * 1600 px at density 2.0 is 800 dp, which gives 2 columns. 1080 px at 2.625 is about 411 dp,
     * which gives 1 column. The system metrics describe the whole display, not a window.
     */
    public static int calculateColumnCount() {
        // Get screen width in dp directly from resources
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

        // Base width for calculations
        float baseColumnWidth = 360f; // dp

        // Calculate columns - minimum of 1 column
        int columns = Math.max(1, (int) Math.floor(screenWidthDp / baseColumnWidth));

        return columns;
    }

    /**
     * Volatile, so a value written on one thread is visible to readers on other threads without
     * extra locking.
     */
    public static volatile SharedTimer sharedTimerPrimary;
    public static volatile SharedTimer sharedTimerSecondary;

    /**
     * 16 dp at density 3.0 gives 48.0f. The result is not rounded to whole pixels.
     */
    public static float dpToPx(Context context, int i) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                i, context.getResources().getDisplayMetrics());
    }

    /**
     * The market: scheme is tried first. If starting it throws, for instance when no activity
     * handles it, the https page is opened instead. An exception from that second start reaches
     * the caller. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start either intent.
     */
    public static void openStore(Context context) {
        try {
            //Get new intent
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scienceapp"));
            //Add to new task
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //Start activity
            context.startActivity(playStoreIntent);
        } catch (Exception e) {
            //Get new intent
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.scienceapp"));
            //Add to new task
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //Start activity
            context.startActivity(playStoreIntent);
        }
    }

    // Channel capacities: -2 default buffer, -1 conflated, 0 rendezvous, MAX_VALUE unlimited
    public static QueueChannel createChannel(int capacity, OverflowPolicy policy, int mask) {
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        // Bit 2 of the mask means the policy argument was not given
        if ((mask & 2) != 0) {
            policy = suspend;
        }
        // Capacity 10 with SUSPEND gives QueueChannel(10), and with another policy a
        // DroppingChannel. 0 with a dropping policy gives a one-slot DroppingChannel. -1 with
        // SUSPEND gives a one-slot DROP_OLDEST channel, and -1 with any other policy is rejected.
        // Integer.MAX_VALUE ignores the policy.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (policy == suspend) {
                            return new QueueChannel(capacity);
                        }
                        return new DroppingChannel(capacity, policy);
                    }
                    return new QueueChannel(Integer.MAX_VALUE);
                }
                if (policy == suspend) {
                    return new QueueChannel(0);
                }
                return new DroppingChannel(1, policy);
            }
            if (policy == suspend) {
                OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
                return new DroppingChannel(1, dropOldest);
            }
            Errors.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (policy == suspend) {
            Object marker = QueueChannel.marker;
            int defaultCapacity = ChannelDefaults.defaultCapacity;
            return new QueueChannel(defaultCapacity);
        }
        return new DroppingChannel(1, policy);
    }

    public static final String[] mpegMimeTypes = {
            "audio/mpeg-L1",
            "audio/mpeg-L2",
            "audio/mpeg"
    };
    /**
     * Sentinel that findSegment compares by identity with a segment's next field and returns when
     * the list is closed.
     */
    public static final ClosedState closedState = new ClosedState("CLOSED", 2);
    /**
     * Indexed by the two sample-rate bits for MPEG version 1. mpegFrameLength halves the rate for
     * version 2 and quarters it for version 2.5.
     */
    public static final int[] mpegSampleRates = {44100, 48000, 32000};
    /**
     * The bitrate tables are indexed by bitrateInt - 1, because index values 0 and 15 are rejected
     * before any lookup.
     */
    public static final int[] mpeg1LayerIBitrates = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000,
            288000, 320000, 352000, 384000, 416000, 448000
    };
    public static final int[] mpeg2LayerIBitrates = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000, 176000, 192000, 224000, 256000
    };
    public static final int[] mpeg1LayerIIBitrates = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000, 384000
    };
    public static final int[] mpeg1LayerIIIBitrates = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000
    };
    public static final int[] mpeg2LayerIIAndIIIBitrates = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000,
            80000, 96000, 112000, 128000, 144000, 160000
    };

    public static Boolean cachedFlag;
    public static final Object lock = new Object();

    /**
     * updateThreadContext returns this token when there are no elements, and restoreThreadContext
     * treats it as a no-op.
     */
    public static final ClosedState noThreadElements = new ClosedState("NO_THREAD_ELEMENTS", 2);
    /**
     * The three markers choose what each fold does: threadContextElements uses readMarker from 0,
     * restoreThreadContext uses writeMarker, and updateThreadContext uses newSegmentMarker to fill
     * a ContextStack.
     */
    public static final ContextMarker readMarker = new ContextMarker(6);
    public static final ContextMarker writeMarker = new ContextMarker(7);

    /**
     * Bytes {0x34, 0x12} give 0x1234, which is 4660. Masking keeps both bytes unsigned, so the
     * range is 0 to 65535. offset + 1 must be inside the buffer.
     */
    public static int readShortLE(byte[] buffer, int offset) {
        int lo = buffer[offset] & 0xff;  // least significant byte (unsigned)
        int hi = buffer[offset + 1] & 0xff;  // most significant byte (unsigned)
        return (hi << 8) | lo;  // combine bytes into 16-bit int
    }

    public static final ContextMarker newSegmentMarker = new ContextMarker(8);

    // Builds the buffer list for a header: the header itself and two 64-bit values in nanoseconds.
    public static ArrayList buildAudioFrameBuffers(byte[] frame) {
        // Bytes 10-11 hold a little-endian sample count at 48 kHz, converted to nanoseconds.
        long delayNs = ((frame[11] & 0xff) << 8 | frame[10] & 0xff) * 1000000000L / 48000L;

        // The first buffer is simply the frame data.
        ArrayList buffers = new ArrayList(3);
        buffers.add(frame);

        // The second buffer is the converted sample count.
        ByteBuffer delayBuffer = ByteBuffer.allocate(8);
        delayBuffer.order(ByteOrder.nativeOrder()).putLong(delayNs);
        buffers.add(delayBuffer.array());

        // The third buffer is a fixed 80 ms.
        ByteBuffer fixedBuffer = ByteBuffer.allocate(8);
        fixedBuffer.order(ByteOrder.nativeOrder()).putLong(80000000L);
        buffers.add(fixedBuffer.array());

        return buffers;
    }

    /**
     * Returns the frame size in bytes, or -1 for a bad header. The top 11 bits must all be set.
     * Header 0xFFFB9064 has version 3, layer 1, bitrate index 9, sample-rate index 0 and no
     * padding. That gives 144 * 128000 / 44100 + 0 = 417 bytes.
     */
    public static int mpegFrameLength(int header) {
        if ((header & 0xffe00000) != 0xffe00000) {
            return -1;
        }

        int mpegVersionInt = (header >>> 19) & 3;
        if (mpegVersionInt == 1) {
            // Invalid MPEG version.
            return -1;
        }
        int mpegLayerInt = (header >>> 17) & 3;
        if (mpegLayerInt == 0) {
            // Invalid MPEG layer.
            return -1;
        }
        int bitrateInt = (header >>> 12) & 0xf;
        if (bitrateInt == 0 || bitrateInt == 0xf) {
            // Invalid bit rate.
            return -1;
        }

        int sampleRateInt = (header >>> 10) & 3;
        if (sampleRateInt == 3) {
            // Invalid sample rate.
            return -1;
        }
        int sampleRate = mpegSampleRates[sampleRateInt];
        if (mpegVersionInt == 2) {
            // MPEG Version 2 - halve the frequency.
            sampleRate /= 2;
        } else if (mpegVersionInt == 0) {
            // MPEG Version 2.5 - fourth frequency.
            sampleRate /= 4;
        }

        int padding = (header >>> 9) & 1;
        if (mpegLayerInt == 3) {
            // Layer I.
            int bitrate = (mpegVersionInt == 3) ? mpeg1LayerIBitrates[bitrateInt - 1] : mpeg2LayerIBitrates[bitrateInt - 1];
            return (12 * bitrate / sampleRate + padding) * 4;
        } else {
            int bitrate;
            // Layer II or III.
            if (mpegVersionInt == 3) {
                // MPEG Version 1.
                bitrate = (mpegLayerInt == 2) ? mpeg1LayerIIBitrates[bitrateInt - 1] : mpeg1LayerIIIBitrates[bitrateInt - 1];
            } else {
                // MPEG Version 2/2.5.
                bitrate = mpeg2LayerIIAndIIIBitrates[bitrateInt - 1];
            }
            // Version 1 always uses 144. Versions 2 and 2.5 use 72 for Layer III, which is layer
            // value 1, and 144 for Layer II.
            int mult = (mpegVersionInt == 3) ? 144 : ((mpegLayerInt == 1) ? 72 : 144);
            return mult * bitrate / sampleRate + padding;
        }
    }

    /**
     * The low two bits of the first byte give the frame count: 0 gives 1, 1 or 2 give 2, and 3
     * reads the count from the low six bits of the second byte. The top five bits choose the base
     * duration in microseconds. First byte 0x78 is config 15 and count 1, giving 10000 << 1 =
     * 20000. With code 3 and a second byte of 0x05, the base is multiplied by 5.
     */
    public static long computeFrameDuration(byte octet1, byte octet2) {

        int b0 = octet1 & 0xff;

        int frameSize = switch (b0 & 3) {
            case 0 -> 1;
            case 1, 2 -> 2;
            default -> octet2 & 0x3f;
        };

        // Get configuration (top 5 bits of first byte)
        int config = b0 >> 3;       // Same as (b0 & 0xF8) >> 3

        // Base frame duration in microseconds
        int baseFrameDuration = config >= 16 ? 2500 << (config & 3) : config >= 12 ? 10000 << (config & 1) : (config & 3) == 3 ? 60000 : 10000 << (config & 3);

        // Multiply base duration by frame count
        return baseFrameDuration * (long) frameSize;
    }

    /**
     * Builds a graph of provider nodes and removes nodes that have no dependents, one at a time.
     * It throws ComponentGraphException when some nodes are never reached. It returns nothing and
     * leaves the list's order as it is.
     */
    public static void sortByDependencies(ArrayList services) {
        Map<ComponentKey, Set<DependencyNode>> providers = new HashMap<ComponentKey, Set<DependencyNode>>(services.size());
        for (Object serv : services) {
            ComponentSpec service = (ComponentSpec) serv;
            // Create a node for the service.
            DependencyNode node = new DependencyNode(service);

            // Register the node as a provider of its provided interfaces.
            for (QualifiedType providedInterface : (Set<QualifiedType>) service.providedInterfaces) {
                // Type 0 registers under the single key and any other type under the set key, so
                // several set providers can share one interface.
                boolean isSingleProvider = (service.type == 0);

                ComponentKey key = new ComponentKey(providedInterface, !isSingleProvider);

                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<DependencyNode>());
                }

                Set<DependencyNode> serviceProviders = providers.get(key);
                // A second provider under a single key stops the method through illegalArgument.
                if (!serviceProviders.isEmpty() && isSingleProvider) {
                    CircuitedRegistryImpl.illegalArgument("Multiple components provide ", providedInterface, ".");
                    return;
                }

                serviceProviders.add(node);
            }
        }

        // Add the dependency edges between the nodes.
        for (Set<DependencyNode> p : providers.values()) {
            for (DependencyNode node : p) {
                for (DependencyEdge dependency : ((Set<DependencyEdge>) node.component.dependencies)) {
                    // Only dependencies with injection kind 0 add edges.
                    if (dependency.injection != 0)
                        continue;

                    // Kind 2 looks up the set key; any other kind looks up the single key.
                    boolean isSetDependency = (dependency.kind == 2);

                    ComponentKey dependencyKey = new ComponentKey(dependency.target, isSetDependency);

                    Set<DependencyNode> dependencyProviders = providers.get(dependencyKey);

                    // A dependency that no service provides is skipped without error.
                    if (dependencyProviders == null)
                        continue;

                    for (DependencyNode dependencyProvider : dependencyProviders) {
                        // Each edge is stored in both directions, because the traversal below
                        // walks dependencies and empties dependents.
                        node.dependencies.add(dependencyProvider);
                        dependencyProvider.dependents.add(node);
                    }
                }
            }
        }

        // Find the list of all dependency nodes.
        final Set<DependencyNode> allNodes = new HashSet<DependencyNode>();
        for (Set<DependencyNode> s : providers.values())
            allNodes.addAll(s);

        // Find the nodes without dependents.
        Set<DependencyNode> roots = new HashSet<DependencyNode>();
        for (DependencyNode n : allNodes)
            if (n.dependents.isEmpty())
                roots.add(n);

        // Traverse the graph top-down, removing the visited edges along the way.
        int visitedCount = 0;
        // Each pass takes one root, counts it, and drops its edge from every child. A child whose
        // dependents become empty turns into a root. Nodes on a cycle never lose all their
        // dependents, so they are never counted.
        while (!roots.isEmpty()) {
            // Remove a root.
            DependencyNode root = roots.iterator().next();
            roots.remove(root);

            visitedCount += 1;

            // Remove the outgoing dependencies.
            for (DependencyNode child : (Set<DependencyNode>) root.dependencies) {
                child.dependents.remove(root);

                // Check if the child only had this edge and thus it becomes a root.
                if (child.dependents.isEmpty())
                    roots.add(child);
            }
        }

        // Check if a cycle is present. This is true when there are leftover nodes
        // that are still connected by unresolved dependencies.
        if (visitedCount != services.size()) {
            ArrayList<ComponentSpec> cyclicServices = new ArrayList<ComponentSpec>();

            for (DependencyNode node : allNodes) {
                // A node on a cycle keeps both a dependent and a dependency after the traversal,
                // so only such nodes are listed.
                boolean isCyclic = !node.dependents.isEmpty() && !node.dependencies.isEmpty();
                if (isCyclic) {
                    cyclicServices.add(node.component);
                }
            }

            throw new ComponentGraphException("Dependency cycle detected: " + Arrays.toString(cyclicServices.toArray()), 2);
        }
    }

    /**
     * Walks next links until a segment has an id at least as large as the target and is not
     * removed. A missing next segment is created through cre.invoke(curr.id + 1, curr) and linked
     * by compare-and-set. The result is either that segment or closedState, which callers have to
     * check by identity.
     */
    public static final Object findSegment(LinkedSegment start, long id, SuspendBlock cre) {
        LinkedSegment curr = start;
        while (curr.id < id || curr.isRemoved()) {
            AtomicReferenceFieldUpdater nextUpdater = SegmentNode.nextUpdater;
            Object next = nextUpdater.get(curr);

            if (next == closedState) {
                return closedState;
            }

            LinkedSegment more = (LinkedSegment) next;
            if (more == null) {
                more = (LinkedSegment) cre.invoke(curr.id + 1L, curr);
                boolean linked = false;
                do {
                    if (nextUpdater.compareAndSet(curr, null, more)) {
                        // If curr was removed while the link was being made, remove() is called
                        // again so the new successor does not stay behind a dead segment.
                        if (curr.isRemoved()) {
                            curr.remove();
                        }
                        linked = true;
                        break;
                    }
                } while (nextUpdater.get(curr) == null);
                // Another thread linked a segment first; read it on the next pass.
                if (!linked) {
                    continue;
                }
            }

            curr = more;
        }
        return curr;
    }

    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode fallback) {
        // Only the six listed codes are mapped; every other value, negatives included, gives the
        // fallback.
        return switch (value) {
            case 3 -> PorterDuff.Mode.SRC_OVER;
            case 5 -> PorterDuff.Mode.SRC_IN;
            case 9 -> PorterDuff.Mode.SRC_ATOP;
            case 14 -> PorterDuff.Mode.MULTIPLY;
            case 15 -> PorterDuff.Mode.SCREEN;
            case 16 -> PorterDuff.Mode.ADD;
            default -> fallback;
        };
    }

    /**
     * These three fields are static, so one engine and one readiness flag serve every speakText
     * call. volumeRaised makes the volume raise happen once per process.
     */
    public static TextToSpeech tts;
    public static boolean volumeRaised;
    public static boolean ttsReady;
}
