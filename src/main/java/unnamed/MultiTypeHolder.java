/*
 * Packs many unrelated roles into one object: an int kind plus three untyped slots, first, second
 * and third. Each constructor fills the slots with what one role needs, and that role's methods
 * cast them back. The roles include startup component initialization with cycle detection, posting
 * push-message notifications with an optional image, DRM license and provisioning requests, emoji
 * matching over a code-point trie, upload job scheduling, billing connection callbacks, restoring
 * saved exam state from a file and comparing answer values. A method only works on an instance
 * built by a matching constructor, because a slot filled for another role fails its cast. The only
 * shared state is the static singleton, which is created under LOCK.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.LogPrinter;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.PaintCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.os.TraceCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.net.MediaType;
import com.google.common.primitives.Bytes;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.NotifyTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;
import java.util.zip.Adler32;

/**
 * Several interface methods switch on kind and others ignore it, so each callback only suits
 * instances whose constructor stored the objects that the callback casts.
 */
public final class MultiTypeHolder
        implements ContentInfoProvider, PurchaseRefresher, NavigationDelegate, ResponseSource, FrameListener {

    public static final LoadAction LOAD_ACTION_2;
    public static final LoadAction LOAD_ACTION_3;
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed holder once
     * another thread has published it.
     */
    public static volatile MultiTypeHolder instance;
    /**
     * Monitor for getInstance; it guards only creation of the singleton, not later use of its
     * slots.
     */
    public static final Object LOCK;
    /**
     * Selects the role that switching methods act on; some constructors overwrite the value passed
     * in, as the loader branch does by forcing 2.
     */
    public int kind;
    /**
     * The type depends on the constructor, for example an ArrayList of entries, a HashMap of
     * components, a Toolbar or a NumericValue.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the arguments unchanged, with third passed first; callers must match this order,
     * which differs from the five-argument constructor.
     */
    public MultiTypeHolder(Object third, int kind, Object first, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    static {
        // Both actions get the same long argument and differ only in their int type.
        LOAD_ACTION_2 = new LoadAction(2, -9223372036854775807L);
        LOAD_ACTION_3 = new LoadAction(3, -9223372036854775807L);
        LOCK = new Object();
    }

    /**
     * Kind 25 loads an encrypted asset list; every other kind builds a single-thread loader and
     * ends up as kind 2.
     */
    public MultiTypeHolder(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                {
                    Gson gson = new Gson();
                    // The empty list is stored first so that a failure in decryption or parsing
                    // leaves first, second and third as empty containers rather than null; its
                    // class is also reused as the Gson target type.
                    ArrayList list = (ArrayList) (first = new ArrayList<>());
                    second = new LinkedHashMap<>();
                    third = new ArrayList<>();
                    try {
                        // With the raw ArrayList class as target, Gson turns each JSON object into
                        // a LinkedTreeMap, which is why the loop casts entries that way. The
                        // assignment happens only after decryption and parsing succeed.
                        first = (ArrayList) gson.fromJson(LifelineRandom.decrypt(AppUtils.openAsset(
                                AppController.getInstance().getApplicationContext(), name),
                                "YOUR_DECRYPTION_KEY", "YOUR_DECRYPTION_KEY"), list.getClass());
                        // If an entry fails midway, for example a missing name cast, the exception
                        // is swallowed and second and third keep the entries added before it.
                        for (int index = 0; index < ((ArrayList) first).size(); index++) {
                            LinkedTreeMap entry = (LinkedTreeMap) ((ArrayList) first).get(index);
                            String entryName = (String) entry.get("name");
                            // Builds the entry's map path under "map". A duplicate name overwrites
                            // the earlier path in second but appears twice in third.
                            String mapPath = ArrayUtils.joinPath("map", (String) entry.get("map"));
                            ((LinkedHashMap) second).put(entryName, mapPath);
                            ((ArrayList) third).add(entryName);
                        }
                    } catch (Exception e) {
                        // an unreadable list leaves what was loaded so far
                    }
                    return;
                }
            default:
                {
                    // For a name "audio" the worker thread is named "ExoPlayer:Loader:audio".
                    String threadName = "ExoPlayer:Loader:".concat(name);
                    String deviceDescription = DeviceInfo.description;
                    ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName, 1));
                    ExecutorRelease release = new ExecutorRelease(4);
                    // Forced to 2 so this instance matches holders made by the LoaderExecutor
                    // constructor, which use the same kind.
                    this.kind = 2;
                    first = new LoaderExecutor(service, release);
                    return;
                }
        }
    }

    /**
     * Assigns the slots in first, second, third order, unlike the four-argument constructor, which
     * takes third first.
     */
    public MultiTypeHolder(Object first, Object second, Object third, int kind, boolean overloadFlag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0. Slots second and third hold two SharedStatement objects over the same database, told
     * apart by the int 2 and 3.
     */
    public MultiTypeHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        new EntityInsertion(database, 4);
        this.second = new SharedStatement(database, 2);
        this.third = new SharedStatement(database, 3);
    }

    public MultiTypeHolder(CallbackOwner owner, View view) {
        this.kind = 26;
        int sdk = Build.VERSION.SDK_INT;
        // API 34 and above gets the Api34 callback, API 33 the base one, and older releases null,
        // which makes applyVisibility do nothing.
        this.first = sdk >= 34 ? new PlatformCallbackApi34() : sdk >= 33 ? new PlatformCallback() : null;
        this.second = owner;
        this.third = view;
    }

    /**
     * Kind 13: the executor runs image downloads, the service is used as the Context, and params
     * supplies the message fields.
     */
    public MultiTypeHolder(FirebaseMessagingService service, MultiRoleDelegate params, ExecutorService executor) {
        this.kind = 13;
        this.first = executor;
        this.second = service;
        this.third = params;
    }

    /**
     * Returns true when the message counts as handled here (either flagged no-UI or posted as a
     * notification) and false when the app is in the foreground and the device is unlocked,
     * leaving display to the app.
     */
    public boolean showNotification() {
        if (((MultiRoleDelegate) third).getBoolean("gcm.n.noui")) {
            return true;
        }
        Context service = (FirebaseMessagingService) second;
        // While the keyguard restricts input, the foreground check is skipped, so a locked device
        // gets a notification even if the app is in front.
        boolean locked = ((KeyguardManager) service.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        if (!locked) {
            // Looks for this process in the running list; the loop breaks on the first pid match,
            // and a null list is treated as not in the foreground.
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes =
                    ((ActivityManager) service.getSystemService("activity")).getRunningAppProcesses();
            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo process = iterator.next();
                    if (process.pid == pid) {
                        // 100 is the foreground importance: the app shows the message itself
                        if (process.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }

        // An empty image parameter means no download; a malformed URL is logged and the
        // notification is shown without a picture.
        String imageUrl = ((MultiRoleDelegate) third).getParam("gcm.n.image");
        ImageDownload download = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                download = null;
            }
        }

        if (download != null) {
            ExecutorService executor = (ExecutorService) first;
            TaskCompletionSource completion = new TaskCompletionSource();

            // The download starts before the notification is built so the fetch overlaps with
            // building; the completion's task is stored on the download and awaited below.
            download.future = executor.submit(new MessagingRunnable(download, 27, completion));
            download.task = completion.a;
        }

        DisplayNotification notification = NotificationFactory.create((FirebaseMessagingService) second,
                (MultiRoleDelegate) third);
        NotificationBuilder builder = (NotificationBuilder) notification.builder;
        if (download != null) {
            try {
                PendingTask task = download.task;
                ArrayUtils.requireNonNull(task);
                // Waits at most 5 seconds. A null bitmap yields a null picture icon rather than an
                // error.
                Bitmap bitmap = (Bitmap) TaskWaiter.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                PictureStyle style = new PictureStyle();
                IconCompat icon;
                if (bitmap == null) {
                    icon = null;
                } else {
                    icon = IconCompat.createWithBitmap(bitmap);
                }

                // The downloaded picture goes into the style, and the style's own large icon is
                // set explicitly to null with the set flag raised.
                style.picture = icon;
                style.largeIcon = null;
                style.largeIconSet = true;
                builder.setStyle(style);
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                download.close();
                // Restores the interrupt flag that the wait cleared, so code further up still sees
                // the interruption.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                download.close();
            }
        }

        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }

        NotificationManager manager = (NotificationManager) ((FirebaseMessagingService) second)
                .getSystemService("notification");
        String tag = (String) notification.tag;
        // Posted with id 0 under the message's tag, so a later notification with the same tag
        // replaces this one.
        manager.notify(tag, 0, ((NotificationBuilder) notification.builder).build());
        return true;
    }

    /**
     * Places values[i] at position indices[i] in a new array of the same component type, sized one
     * past the largest index. Example: values [a, b, c] with indices [0, 1, 0] gives length 2 and
     * result [c, b], because later writes overwrite earlier ones. indices must be at least as long
     * as values, and an empty indices array gives a length-0 result.
     */
    public static Object[] scatterArray(Object[] values, int[] indices) {
        int length = values.length;
        Class componentType = values.getClass().getComponentType();
        LogPrinter printer = new LogPrinter(Log.DEBUG, GridLayout.class.getName());
        int maxIndex = -1;
        for (int index : indices) {
            maxIndex = Math.max(maxIndex, index);
        }
        Object[] result = (Object[]) Array.newInstance(componentType, maxIndex + 1);

        for (int position = 0; position < length; ++position) {
            result[indices[position]] = values[position];
        }

        return result;
    }

    /**
     * Removes a whole emoji span with one key press instead of one character, returning true so
     * the caller treats the key as consumed; false lets normal handling run.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean forward) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only acts on a collapsed cursor; a selection range or a missing selection (-1) falls
            // through to false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiSpanItem[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpanItem.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpanItem span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // A span is deleted when the cursor is strictly inside it, or when forward
                        // is set and the span starts at the cursor, or when forward is clear and
                        // the span ends at the cursor. Example: span 3 to 5 with the cursor at 5
                        // and forward false deletes 3 to 5.
                        if ((!forward || spanStart != selectionStart) && (forward || spanEnd != selectionStart)
                                && (selectionStart <= spanStart || selectionStart >= spanEnd)) {
                            continue;
                        }

                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Kind 1: third is the application context handed to each initializer, second collects the
     * discovered initializer classes, and first caches created components by class.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 1;
        this.third = context.getApplicationContext();
        this.second = new HashSet();
        this.first = new HashMap();
    }

    /**
     * Kind 16: second is the fallback license URL, and third holds extra request properties merged
     * into every license request.
     */
    public MultiTypeHolder(String defaultUrl, SourceFactory factory) {
        this.kind = 16;
        Preconditions.checkArgument(true);
        this.first = factory;
        this.second = defaultUrl;
        this.third = new HashMap();
    }

    /**
     * Depth-first creation: the initializing set holds the classes on the current path, and the
     * first map caches each result, so a class is created at most once per holder. Example: A
     * depends on B and B depends on A; A and B are added, B's dependency A is found in the set and
     * the cycle error is raised.
     */
    public Object initializeComponent(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) first;
        boolean tracing = TraceCompat.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                // A cycle found while creating a dependency is thrown inside the caller's inner
                // try, so it reaches callers wrapped in InitializationException.
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Each initializer needs an accessible no-argument constructor; any reflection
                    // failure is wrapped below.
                    ComponentInitializer initializer =
                            (ComponentInitializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                // Dependencies already in the cache are skipped, and each nested
                                // call shares the same initializing set so cycles spanning several
                                // levels are caught.
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create((Context) third);
                    // Taken off the current path only after a successful create, then cached so
                    // later requests return the same object.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new InitializationException(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Metadata keys whose value equals the startup string resource are treated as class names.
     * Only those implementing ComponentInitializer are initialized, sharing one initializing set;
     * null metadata does nothing.
     */
    public void discoverAndInitialize(Bundle metadata) {
        HashSet discovered = (HashSet) second;
        String startupValue = ((Context) third).getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class<ComponentInitializer> initializerType = ComponentInitializer.class;
                        // A key naming a class that cannot be loaded aborts discovery with an
                        // InitializationException; classes found before it stay in second.
                        Class candidate = Class.forName(key);
                        if (initializerType.isAssignableFrom(candidate)) {
                            discovered.add(candidate);
                        }
                    }
                }
                // Classes already created by an earlier dependency walk are served from the cache
                // rather than created again.
                for (Class component : (HashSet<Class>) discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * The request's own license URL wins over the default in second. If both are empty, no request
     * is sent and a DrmCallbackException is thrown, carrying an empty Uri and no response headers.
     */
    public PostResponse createLicenseRequest(UUID uuid, LicenseKeyRequest request) throws DrmCallbackException {
        String requestUrl = request.licenseServerUrl;
        String url;
        if (!TextUtils.isEmpty(requestUrl)) {
            url = requestUrl;
        } else {
            url = (String) second;
        }

        if (!TextUtils.isEmpty(url)) {
            HashMap headers = new HashMap();
            UUID playReady = DrmSchemes.PLAYREADY_UUID;
            String contentType;
            // The content type follows the DRM scheme: XML for the PLAYREADY_UUID scheme, JSON for
            // JSON_UUID, and raw bytes for anything else.
            if (playReady.equals(uuid)) {
                contentType = "text/xml";
            } else if (DrmSchemes.JSON_UUID.equals(uuid)) {
                contentType = "application/json";
            } else {
                contentType = "application/octet-stream";
            }

            headers.put("Content-Type", contentType);
            if (playReady.equals(uuid)) {
                headers.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
            }

            HashMap requestProperties = (HashMap) third;
            // Copied under the map's monitor so code that changes the properties while holding the
            // same monitor does not race with the copy. Being merged last, the properties override
            // the default headers, Content-Type included.
            synchronized (requestProperties) {
                headers.putAll(requestProperties);
            }
            return ArrayUtils.executePost(((SourceFactory) first).create(), url, request.data, headers);
        } else {
            Map emptyHeaders = Collections.EMPTY_MAP;
            Uri emptyUri = Uri.EMPTY;
            Preconditions.checkNotNull(emptyUri, "The uri must be set.");
            SourceSpec spec = new SourceSpec(emptyUri, 1, null, emptyHeaders, 0L, -1L, 0);
            ImmutableMap responseHeaders = ImmutableMap.of();
            IllegalStateException cause = new IllegalStateException("No license URL");
            throw new DrmCallbackException(spec, emptyUri, responseHeaders, 0L, cause);
        }
    }

    /**
     * Wraps the raw request bytes as the string value of a signedRequest JSON field. The fixed
     * prefix is 18 bytes and the suffix 2, so a 10-byte request gives a Content-Length of 30.
     */
    public PostResponse createProvisionRequest(DeviceProvisionRequest request) throws DrmCallbackException {
        byte[] body = Bytes.concat("{\"signedRequest\":\"".getBytes(StandardCharsets.UTF_8), request.data,
                "\"}".getBytes(StandardCharsets.UTF_8));
        return ArrayUtils.executePost(((SourceFactory) first).create(), request.defaultUrl, body,
                ImmutableMap.of("Content-Type", MediaType.JSON_UTF_8.toString(), "Content-Length",
                        String.valueOf(body.length)));
    }

    /**
     * Double-checked locking: only the context from the first call is used, and later calls get
     * the same holder whatever context they pass.
     */
    public static MultiTypeHolder getInstance(Context context) {
        if (instance == null) {
            Object lock = LOCK;
            synchronized (lock) {
                if (instance == null) {
                    instance = new MultiTypeHolder(context);
                }
            }
        }

        return instance;
    }

    /**
     * Forwards to the SDK-specific callback picked at construction; below API 33 it is null and
     * nothing happens.
     */
    public void applyVisibility(boolean visible) {
        PlatformCallback callback = (PlatformCallback) first;
        if (callback != null) {
            callback.update((CallbackOwner) second, (View) third, visible);
        }

    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void releasePermission() {
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    public MultiTypeHolder(LoaderExecutor executor) {
        this.kind = 2;
        this.first = executor;
    }

    /**
     * Kind 3: the toolbar's current icon and description are saved so they can be restored later.
     */
    public MultiTypeHolder(Toolbar toolbar) {
        this.kind = 3;
        this.first = toolbar;
        this.second = toolbar.getNavigationIcon();
        this.third = toolbar.getNavigationContentDescription();
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public Context getThemedContext() {
        return ((Toolbar) first).getContext();
    }

    @Override
    public void setNavigationIconWithDescription(ToggleDrawable icon, int descriptionRes) {
        ((Toolbar) first).setNavigationIcon(icon);
        this.setNavigationDescription(descriptionRes);
    }

    @Override
    public void setNavigationDescription(int descriptionRes) {
        Toolbar toolbar = (Toolbar) first;
        // A resource id of 0 restores the description captured at construction instead of loading
        // a resource.
        if (descriptionRes == 0) {
            toolbar.setNavigationContentDescription((CharSequence) third);
        } else {
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }

    /**
     * Content-info role: first holds the content Uri, second the ClipDescription and third the
     * link Uri.
     */
    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) third;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    /**
     * Reads the same slot as getDescription; which meaning applies depends on the constructor
     * used.
     */
    @Override
    public Drawable getNavigationIcon() {
        return (Drawable) second;
    }

    /**
     * Kind 12: first maps each release key to its session id, second holds a session id, and third
     * is the registry whose entries release updates.
     */
    public MultiTypeHolder(SessionRegistry registry, SessionIdHolder sessionId) {
        this.kind = 12;
        this.third = registry;
        Object keys = new HashMap();
        this.first = keys;
        this.second = sessionId;
    }

    @Override
    public void onFrameStart() {

    }

    /**
     * Caches the glyph test in the two low bits of glyph.state (0 unknown, 1 missing, 2 present)
     * and keeps bit 4. Example: state 4 with a renderable glyph becomes 6, and (6 & 3) == 2
     * returns true. Later calls skip the paint check.
     */
    public boolean checkGlyphSupport(CharSequence chars, int startIndex, int endIndex, EmojiEntry glyph) {
        if ((glyph.state & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) third;
            MetadataTable metadata = glyph.metadata();
            int offset = metadata.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
            }
            // A per-thread builder is reused and cleared before each use, so concurrent callers on
            // different threads do not share text.
            ThreadLocal builders = GlyphChecker.BUILDER;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }

            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);

            for (int index = startIndex; index < endIndex; ++index) {
                builder.append(chars.charAt(index));
            }

            TextPaint paint = checker.paint;
            String text = builder.toString();
            int level = Build.VERSION.SDK_INT;

            // The SDK level read on the line above plays no part in the result; the paint decides
            // alone.
            boolean hasGlyph = PaintCompat.hasGlyph(paint, text);
            int preserved = glyph.state & 4;
            if (hasGlyph) {
                glyph.state = 2 | preserved;
            } else {
                glyph.state = preserved | 1;
            }

        }
        return (glyph.state & 3) == 2;
    }

    /**
     * Kind 14. Each code-point array in emojiSet is turned into a string and matched with
     * processAll true and at most one match, feeding the result to a ClosedState consumer; an
     * empty set skips this.
     */
    public MultiTypeHolder(EmojiRepository repository, SpanFactory spanFactory, GlyphChecker checker, Set emojiSet) {
        this.kind = 14;
        this.first = spanFactory;
        this.second = repository;
        this.third = checker;

        if (!emojiSet.isEmpty()) {
            Iterator iterator = emojiSet.iterator();

            while (iterator.hasNext()) {
                int[] codePoints = (int[]) iterator.next();
                String emoji = new String(codePoints, 0, codePoints.length);
                ClosedState consumer = new ClosedState(emoji, 1);

                findEmojiMatch(emoji, 0, emoji.length(), 1, true, consumer);
            }
        }

    }

    /**
     * Walks the trie in second one code point at a time. Each match found is handed to the
     * consumer along with its start and end, and the consumer's result is returned. Matching stops
     * at end, at maxMatches, or when the consumer returns false. The position must be a valid
     * index into the text, because the first code point is read before any bounds check.
     */
    public Object findEmojiMatch(CharSequence text, int position, int end, int maxMatches, boolean processAll,
            MatchConsumer consumer) {
        EmojiMatcher matcher = new EmojiMatcher((EmojiNode) ((EmojiRepository) second).root);
        int codePoint = Character.codePointAt(text, position);
        int matches = 0;
        boolean keepGoing = true;
        nextMatch:
        while (true) {
            // Each pass of the outer loop begins a new match attempt at the current position;
            // matchStart marks where that attempt began.
            int matchStart = position;
            while (position < end && matches < maxMatches && keepGoing) {
                SparseArray children = ((EmojiNode) matcher.currentNode).children;
                EmojiNode next;
                if (children == null) {
                    next = null;
                } else {
                    next = (EmojiNode) children.get(codePoint);
                }
                // 1: no emoji here, 2: keep reading, 3: an emoji ended before this code point
                int action;
                // Outside a match, a code point with no child ends the attempt (1) and a child
                // starts one at depth 1 (2). Inside a match, a child extends it (2), and otherwise
                // the node reached decides whether an emoji ended just before this code point (3).
                if (matcher.state != 2) {
                    if (next == null) {
                        matcher.reset();
                        action = 1;
                    } else {
                        matcher.state = 2;
                        matcher.currentNode = next;
                        matcher.depth = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    matcher.currentNode = next;
                    matcher.depth++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // U+FE0E asks for text presentation
                    matcher.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    EmojiNode node = (EmojiNode) matcher.currentNode;
                    if (node.entry != null) {
                        if (matcher.depth == 1) {
                            // A single code point with an entry counts as an emoji only if the
                            // matcher's acceptsSingleCodePoint check passes; otherwise the attempt
                            // is dropped.
                            if (!matcher.acceptsSingleCodePoint()) {
                                matcher.reset();
                                action = 1;
                            } else {
                                matcher.matchedNode = (EmojiNode) matcher.currentNode;
                                matcher.reset();
                                action = 3;
                            }
                        } else {
                            matcher.matchedNode = node;
                            matcher.reset();
                            action = 3;
                        }
                    } else {
                        matcher.reset();
                        action = 1;
                    }
                } else {
                    // U+FE0F asks for emoji presentation
                    action = 2;
                }
                // Recorded for every code point, whatever the action, before the position moves.
                matcher.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // When processAll is false, a match the font can already draw is skipped
                        // without calling the consumer and without counting toward maxMatches.
                        if (!processAll && checkGlyphSupport(text, matchStart, position,
                                ((EmojiNode) matcher.matchedNode).entry)) {
                            continue nextMatch;
                        }
                        // After a match, the outer loop restarts at the current position, which
                        // has not moved, so the code point that ended this emoji begins the next
                        // attempt.
                        keepGoing = consumer.accept(text, matchStart, position, ((EmojiNode) matcher.matchedNode).entry);
                        matches++;
                        continue nextMatch;
                    }
                    // Moves past a whole code point, two chars for a surrogate pair, and reads the
                    // next one only while still inside the range.
                    position = Character.charCount(codePoint) + position;
                    if (position < end) {
                        codePoint = Character.codePointAt(text, position);
                    }
                    continue;
                }
                // A failed attempt restarts one code point after matchStart rather than after the
                // last code point read. Example: an attempt starting at 0 that read three BMP code
                // points and then failed restarts at 1.
                position = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart;
                if (position < end) {
                    codePoint = Character.codePointAt(text, position);
                }
                continue nextMatch;
            }

            // A match still open when the range runs out is checked with the same rules as inside
            // the loop (an entry present, single code point allowed, under maxMatches, consumer
            // still willing and the glyph test) before being reported.
            if (matcher.state == 2 && ((EmojiNode) matcher.currentNode).entry != null
                    && (matcher.depth > 1 || matcher.acceptsSingleCodePoint()) && matches < maxMatches && keepGoing
                    && (processAll || !checkGlyphSupport(text, matchStart, position,
                            ((EmojiNode) matcher.currentNode).entry))) {
                consumer.accept(text, matchStart, position, ((EmojiNode) matcher.currentNode).entry);
            }

            return consumer.getResult();
        }
    }

    /**
     * The key must have been registered, or checkNotNull throws. The session's use count is
     * lowered under its own monitor, and a session missing from the registry is ignored.
     */
    public void release(ReleaseKey key) {
        SessionIdHolder sessionId = Preconditions.checkNotNull((SessionIdHolder) ((HashMap) first).remove(key));
        SessionEntry entry = (SessionEntry) ((SessionRegistry) third).entries.get(sessionId);
        if (entry != null) {
            synchronized (entry) {
                --entry.useCount;
            }
        }

    }

    /**
     * Schedules the upload job for a backend and priority. Unless force is set, it first checks
     * whether an equal or later attempt is already pending.
     */
    public void scheduleUpload(UploadContext uploadContext, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) third;
        Context context = (Context) first;
        ComponentName serviceName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is an Adler32 checksum over the package name, backend name, 4-byte priority
        // value and extras, so the same upload context always maps to the same id and rescheduling
        // reuses it. The int cast can make it negative.
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = uploadContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        UploadPriority priority = uploadContext.priority;
        checksum.update(buffer.putInt(PriorityMapping.toValue(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            checksum.update(extras);
        }

        int jobId = (int) checksum.getValue();
        boolean alreadyScheduled = false;
        if (!force) {
            Iterator<JobInfo> jobs = scheduler.getAllPendingJobs().iterator();

            while (jobs.hasNext()) {
                JobInfo job = jobs.next();
                // Reads the attempt number stored in the job's extras when the job was scheduled
                // below.
                int attempt = job.getExtras().getInt("attemptNumber");
                if (job.getId() == jobId) {
                    // A pending job with the same id and an attempt number at least as high blocks
                    // scheduling; a lower pending attempt lets the new one replace it.
                    if (attempt >= attemptNumber) {
                        alreadyScheduled = true;
                    } else {
                        alreadyScheduled = false;
                    }
                    break;
                }
            }

            if (alreadyScheduled) {
                ArrayUtils.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...",
                        uploadContext);
                return;
            }
        }

        DatabaseProvider database = (DatabaseProvider) second;
        // The backend's next allowed request time feeds the delay calculation; no matching row
        // means 0.
        Cursor cursor = database.getDatabase().rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityMapping.toValue(priority))});

        Long nextRequest;
        try {
            if (cursor.moveToNext()) {
                nextRequest = cursor.getLong(0);
            } else {
                nextRequest = 0L;
            }
        } finally {
            cursor.close();
        }

        long nextCallTime = nextRequest;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
        builder.setMinimumLatency(config.getDelay(priority, nextCallTime, attemptNumber));
        Set flags = ((PriorityConfig) config.configs.get(priority)).flags;
        // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY. The flags
        // come from the per-priority config, which must contain an entry for this priority.
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }

        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }

        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }

        PersistableBundle bundle = new PersistableBundle();
        // The attempt number stored here is what the pending-job check reads on the next call.
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityMapping.toValue(priority));
        if (extras != null) {
            // Extras are Base64 encoded with default flags, since PersistableBundle cannot hold a
            // byte array.
            bundle.putString("extras", Base64.encodeToString(extras, 0));
        }

        builder.setExtras(bundle);
        // The delay is computed again for the log with the same arguments as the value given to
        // the builder.
        Object[] logArgs = new Object[]{uploadContext, jobId, config.getDelay(priority, nextCallTime, attemptNumber),
                nextRequest, attemptNumber};
        String tag = ArrayUtils.tagFor("JobInfoScheduler");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    logArgs));
        }

        scheduler.schedule(builder.build());
    }

    /**
     * A null name is reported through Errors.reportNull and leaves first unchanged.
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.first = backendName;
        } else {
            Errors.reportNull("Null backendName");
        }
    }

    /**
     * Builds the context from first (backend name), second (extras, may be null) and third
     * (priority). Missing required fields are listed together: with both unset, the report reads
     * "Missing required properties: backendName priority", and null is returned after the report.
     */
    public UploadContext buildContext() {
        String missing;
        if (first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if (third == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new UploadContext((String) first, (byte[]) second, (UploadPriority) third);
        }
        Errors.reportMissing("Missing required properties:".concat(missing));
        return null;
    }

    public boolean hasValue() {
        return ((PendingLoad) second) != null;
    }

    /**
     * Kind 22 restores the proceed button and shows the message. The default role shows an alert
     * in second's view context and dismisses the dialog in third.
     */
    public void showError(String message) {
        switch (kind) {
            case 22:
                Button btn = (Button) (((ActivationForm) third)).proceedButton;
                btn.setText("Proceed");
                btn.setEnabled(true);

                // Matched by exact text, so only that precise connection message leads to the
                // warning that offers SMS, using the value in second.
                if (message.equals("It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.")) {
                    UserDataForm.showConnectionWarning(((View) first).getContext(), (String) second);
                } else {
                    TextShareHelper.showMessage(((View) first).getContext(), message, false);
                }
                break;
            default:
                ArrayUtils.showAlert(((View) second).getContext(), message, "Oops...");
                ((AppAlertDialog) third).dismiss();
                break;
        }
    }

    /**
     * Kind 22 restores the proceed button and shows the message with the true flag. The default
     * role replaces the dialog in third with a payment prompt.
     */
    public void showPaymentDialog(String message) {
        switch (kind) {
            case 22:
                Button btn = (Button) (((ActivationForm) third)).proceedButton;
                btn.setText("Proceed");
                btn.setEnabled(true);

                TextShareHelper.showMessage(((View) first).getContext(), message, true);

                break;
            default:
                PaymentSession payAlert = (PaymentSession) first;
                Context context = ((View) second).getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle("Pay Online (Recommended)");
                DialogParams params = builder.params;
                // Not cancelable, so the user must choose Cancel or Proceed.
                params.cancelable = false;
                builder.setNegative("Cancel", null);
                // The Proceed listener receives the payment session and the view's context, with
                // kind 4.
                builder.setPositive("Proceed", new DialogClickListener(payAlert, 4, context));
                params.message = (String) payAlert.notice;
                builder.show();
                ((AppAlertDialog) third).dismiss();

                break;
        }
    }

    /**
     * Without a second side, true only when first has variables and none of them is "y". With both
     * sides, one side must be exactly the single term "y", and the result is true when the other
     * side lacks "y". Example: "y" against "2x" is true, "y" against "3y" is false, and "x"
     * against "2" is false.
     */
    public boolean isExclusiveYes() {
        if (((NumericValue) first) == null) {
            return false;
        }
        else {
            List<String> firstAnswers = ((NumericValue) first).variables();
            if(second == null){
                return !firstAnswers.contains("y") && !firstAnswers.isEmpty();
            }
            List<String> secondAnswers =  ((NumericValue) second).variables();
            boolean secondHasY;
            if(((NumericValue) first).isSingle() && ((NumericValue) first).toString().equals("y")){
                secondHasY = secondAnswers.contains("y");
            }
            else if(((NumericValue) second).isSingle() && ((NumericValue) second).toString().equals("y")){
                secondHasY = firstAnswers.contains("y");
            }
            else {
                return false;
            }
            return !secondHasY;
        }
    }

    /**
     * Same rule as isExclusiveYes: either side is compared to "y" by its text.
     */
    public boolean isExclusiveYesOnly() {
        if (((NumericValue) first) == null) {
            return false;
        }
        else {
            List<String> firstAnswers = ((NumericValue) first).variables();
            if(second == null){
                return !firstAnswers.contains("y") && firstAnswers.size() > 0;
            }
            List<String> secondAnswers =  ((NumericValue) second).variables();
            boolean secondHasY;
            if(((NumericValue) first).isSingle() && ((NumericValue) first).toString().equals("y")){
                secondHasY = secondAnswers.contains("y");
            }
            else if(((NumericValue) second).isSingle() && ((NumericValue) second).toString().equals("y")){
                secondHasY = firstAnswers.contains("y");
            }
            else {
                return false;
            }
            return !secondHasY;
        }
    }

    /**
     * True only when both sides are set and their variables together include both "x" and "y",
     * even if each letter appears on a different side.
     */
    public boolean hasBothXAndY() {
        if (((NumericValue) first) != null && ((NumericValue) second) != null) {
            List<String> firstAnswers = ((NumericValue) first).variables();
            List<String> secondAnswers =  ((NumericValue) second).variables();
            Set<String> allAnswers = new HashSet<>(firstAnswers);
            allAnswers.addAll(secondAnswers);
            if (allAnswers.contains("y") && allAnswers.contains("x")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the side opposite the one whose text equals value as a single term. first is checked
     * first, so when both sides match, second is returned. Both slots must be non-null unless
     * first already matches.
     */
    public NumericValue selectMatching(String value) {
        if (((NumericValue)  first).isSingle() && ((NumericValue)  first).toString().equals(value)) {
            return (NumericValue)  second;
        } else {
            if (((NumericValue)  second).isSingle() && ((NumericValue)  second).toString().equals(value)) {
                return (NumericValue)  first;
            } else {
                return null;
            }
        }
    }

    /**
     * Reads the group at pos from the list loaded by the kind 25 constructor and decrypts that
     * group's file from the map asset folder.
     */
    public SubjectGroup loadSubjectGroup(int pos) {
        ArrayList<Map> groups = (ArrayList<Map>) first;
        final Map group = groups.get(pos);
        final String path = ArrayUtils.joinPath("map", (String) group.get("file"));
        final String secret = ((String) group.get("file")).split(Pattern.quote("."))[0];
        final String id = secret + secret + secret;
        // The password is built from the file's base name and needs it to be at least 3 chars; a
        // 2-char base name gives a 6-char id and substring throws, outside the try.
        final String password = id.toLowerCase().substring(0, 8);


        Map groupData = new LinkedTreeMap();
        Gson gson = new Gson();

        // Any decrypt or parse failure is swallowed, leaving an empty map, so the group fields
        // below become null and no items are added.
        try {
            String json = LifelineRandom.decrypt(AppUtils.openAsset(AppController.getInstance().getApplicationContext(), path), password, password);
            groupData = gson.fromJson(json, LinkedTreeMap.class);
        } catch (Exception ignored) {

        }

        SubjectGroup subjectGroup = new SubjectGroup();
        subjectGroup.groupName = "";
        subjectGroup.itemName = "";
        subjectGroup.itemPluralName = "";
        subjectGroup.itemColors = new ArrayList<>();
        subjectGroup.attributes = new HashMap<>();
        subjectGroup.groupAttributes = new HashMap<>();
        subjectGroup.items = new ArrayList<SubjectItem>();


        ArrayUtils.joinPath("map", (String) groupData.get("map"));
        subjectGroup.groupName = (String) groupData.get("groupname");
        subjectGroup.itemName = (String) groupData.get("itemname");
        subjectGroup.itemPluralName = (String) groupData.get("itempluralname");
        String itemColors = (String) groupData.get("itemcolors");
        String items = (String) groupData.get("items");

        Gson gson1 = new Gson();
        subjectGroup.itemColors = gson1.fromJson(itemColors, (new ArrayList<String>()).getClass());
        ArrayList<String> itemsArray = gson1.fromJson(items, (new ArrayList<String>()).getClass());
        String attributes = (String) groupData.get("attributes");
        subjectGroup.attributes = gson1.fromJson(attributes, LinkedTreeMap.class);
        String groupAttributes = (String) groupData.get("groupattributes");
        subjectGroup.groupAttributes = gson1.fromJson(groupAttributes, LinkedTreeMap.class);
        int x = 0;

        // A null items array is replaced by an empty list so the loop simply runs zero times.
        for (String item: itemsArray == null ? new ArrayList<String>() : itemsArray) {
            Map itemData = new LinkedTreeMap();
            itemData = gson1.fromJson(item, LinkedTreeMap.class);
            ++x;

            SubjectItem subjectItem = new SubjectItem();
            subjectItem.name = "";
            subjectItem.index = 0;
            subjectItem.unique = new LinkedTreeMap();
            subjectItem.facts = new ArrayList<String>();
            subjectItem.group = subjectGroup;

            subjectItem.name = (String) itemData.get("name");
            subjectItem.color = (String) itemData.get("color");
            subjectItem.unique = new LinkedTreeMap();
            subjectItem.unique = gson1.fromJson((String) itemData.get("unique"), LinkedTreeMap.class);
            ArrayList<String> factsList = new ArrayList<String>();
            ArrayList<String> facts = gson1.fromJson((String) itemData.get("fact"), factsList.getClass());

            // Facts are trimmed, entries under 2 chars are dropped, and the first char is
            // lowercased. Example: " Capital city " becomes "capital city".
            for (String m : facts) {
                if (m.trim().length() < 2) {
                    continue;
                }
                String mstr = m.trim();
                String mstr0 = mstr.charAt(0) + "";
                mstr0 = mstr0.toLowerCase();
                mstr0 += mstr.substring(1);
                subjectItem.facts.add(mstr0);
            }
            // Item indexes are 1-based, in file order.
            subjectItem.index = x;
            ArrayList<SubjectItem> list =  (ArrayList<SubjectItem>)subjectGroup.items;
            list.add(subjectItem);
        }

        return subjectGroup;
    }

    /**
     * Maps the relation symbol in third to a code: "<" 4, "=" 2, ">" 5, "≤" 6, "≥" 7, "≠" 3, and
     * anything else 1. third must not be null.
     */
    public int parseRelation() {
        String relation = (String) third;
        byte index = -1;

        int result;
        // A one-char string's hashCode is its char value, so 60 is '<' and 8804 is '≤'; the equals
        // checks confirm the match.
        switch(relation.hashCode()) {
            case 60:
                if (relation.equals("<")) {
                    index = 0;
                }
                break;
            case 61:
                if (relation.equals("=")) {
                    index = 1;
                }
                break;
            case 62:
                if (relation.equals(">")) {
                    index = 2;
                }
                break;
            case 8804:
                if (relation.equals("\u2264")) {
                    index = 3;
                }
                break;
            case 8805:
                if (relation.equals("\u2265")) {
                    index = 4;
                }
                break;
            case 8800:
                if (relation.equals("\u2260")) {
                    index = 5;
                }
        }

        switch(index) {
            case 0:
                result = 4;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 5;
                break;
            case 3:
                result = 6;
                break;
            case 4:
                result = 7;
                break;
            case 5:
                result = 3;
                break;
            default:
                result = 1;
        }

        return result;
    }

    public String buildCountryMapPath(String country) {
        String mapName;
        // Only Nigeria and Australia, compared without case, get their own map, keeping the
        // caller's casing (for example "Nigeria.svg"); every other country uses the world map.
        if (!country.equalsIgnoreCase("nigeria") && !country.equalsIgnoreCase("australia")) {
            mapName = "world";
        } else {
            mapName = country;
        }

        mapName = mapName.concat(".svg");
        return ArrayUtils.joinPath("map", "svg", mapName);
    }

    @Override
    public String toString() {
        // Kind 27 prints left side, relation and right side with no spaces, skipping null sides;
        // "x", "<" and "3" give "x<3". A null relation is appended as the text "null".
        switch (kind) {
            case 27:
                StringBuilder builder = new StringBuilder();
                if (first != null) {
                    builder.append(((NumericValue) first).toString());
                }

                builder.append((String)third);
                if (second != null) {
                    builder.append(((NumericValue) second).toString());
                }

                return builder.toString();
            default:
                return super.toString();

        }

    }

    @Override
    public void onFrameEnd() {
        ((AnswerSubmitter) third).submit(((ExamResult[]) second) [0]);
    }

    /**
     * Restores a saved exam from the correction directory into slot 0 of the array in second. The
     * file name is the first 15 chars of the hash of the item's identifier plus ".txt", and a
     * missing file or unparsed data stores null.
     */
    @Override
    public void onFrameError() {

        ExamResult[] resultArray = (ExamResult[]) second;

        HashMap cache = ExamCache.entries;
        String[] pathParts = new String[2];
        String directory = pathParts[0] = AppConfig.correctionDir;
        String key = LifelineRandom.hash(((TagItem) first).getIdentifier()).substring(0, 15);
        pathParts[1] = ExamTypeParser.append(key, ".txt");
        String filepath = ArrayUtils.joinPath(pathParts);

        if (!(new File(filepath).exists())) {
            resultArray[0] = null;
            return;
        }

        AudienceVoteGenerator parser = new AudienceVoteGenerator(key, null);
        String filepath2 = ArrayUtils.joinPath(directory, ExamTypeParser.append(key, ".txt"));
        File examFile = new File(filepath2);

        if (examFile.exists()) {
            String data = "";

            try {
                try {
                    // The whole file is read in 1024-byte chunks; ByteArrayOutputStream.toString
                    // decodes with the platform default charset.
                    try (FileInputStream stream = new FileInputStream(examFile)) {

                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    int read;

                    while ((read = stream.read(buffer)) >= 0) {
                        builder.write(buffer, 0, read);
                    }

                    data = builder.toString();
                    }
                }
                catch (IOException ignored) {
                }

                parser.parse(data);
            } catch (Exception e) {
            }

        }

        Map examMap = (Map) parser.values;
        if (examMap == null) {
            resultArray[0] = null;
            return;
        }
        ExamResult exam = new ExamResult();
        exam.examName = "";
        exam.done = false;
        exam.totalTime = 0;
        exam.usedTime = 0;
        exam.mode = "";
        exam.sections = new LinkedHashMap<>();
        exam.subjects = new ArrayList<>();
        exam.currentSubject = "";
        exam.userName = "";
        exam.photoPath = "";
        exam.code = "";
        exam.score = 0;
        exam.report = null;

        if (examMap.containsKey("examname")) {
            String examName = examMap.get("examname").toString();
            exam.examName = examName;
        }

        // Keys done, mode, ttime, utime, cursubject, uname, code and ppath are required; a missing
        // one throws, while examname and pass_mark are optional.
        exam.done = (Boolean) examMap.get("done");
        exam.mode = examMap.get("mode").toString();
        exam.totalTime = AppUtils2.toInt(examMap.get("ttime"));
        exam.usedTime = AppUtils2.toInt(examMap.get("utime").toString());
        exam.currentSubject = examMap.get("cursubject").toString();
        exam.userName = examMap.get("uname").toString();
        exam.code = examMap.get("code").toString();
        exam.photoPath = examMap.get("ppath").toString();

        if (examMap.containsKey("pass_mark")) {
            exam.passMark = AppUtils2.toInt(examMap.get("pass_mark"));
        }

        List<Map> examSubjects = (List<Map>) examMap.get("subjects");
        // Sections keep file order. A repeated subject name replaces the earlier section in the
        // map but is listed twice in subjects.
        LinkedHashMap<String, ExamSection> subjectList = new LinkedHashMap();
        ArrayList<String> subjectNames = new ArrayList();

        for (Map subject: examSubjects) {
            ExamSection section = new ExamSection();
            section.attempted = 0;
            section.correctCount = 0;
            section.wrongCount = 0;
            section.score = 0.0;
            section.percent = 0.0;
            section.timeSpent = 0;
            section.currentQuestion = 0;
            section.objective = true;
            section.completed = false;
            section.name = subject.get("name").toString();
            section.id = subject.get("id").toString();
            section.currentQuestion = AppUtils2.toInt(subject.get("curque"));
            section.objective = (Boolean) subject.get("isobj");

            List<Map> subQuestions = (List<Map>) subject.get("ques");
            ArrayList<ExamQuestion> sub_questions = new ArrayList();

            for (Map question: subQuestions) {
                boolean objective = section.objective;
                ExamQuestion eques = new ExamQuestion();
                eques.id = "";
                eques.fileNumber = "";
                eques.userAnswer = "";
                eques.views = 0;
                eques.answerTime = 0;
                eques.time = 0;
                eques.comment = "";
                eques.questionText = "";
                eques.topic = "";
                eques.options = new String[0];
                eques.optionCount = 0;
                eques.answer = "";
                eques.explanation = "";
                eques.mark = 1.0;
                eques.note = "";
                eques.answerMode = 0;
                eques.optionOrder = new Integer[0];
                eques.hint = "";
                eques.reference = "";
                eques.remark = "";
                eques.level = 0;
                eques.objective = objective;
                // Per question, que, opt, sol, top, ans, id, isobj, no, uans, view, attime, time,
                // comment, ansmode and fno are required, while lvl and optshuffle are optional.
                eques.questionText = question.get("que").toString();
                List opts = (List) question.get("opt");
                eques.options = opts.size() == 0 ? new String[0] : new String[opts.size()];
                int f = 0;

                for (Object option : opts) {
                    eques.options[f] = (String) option;
                    ++f;
                }
                eques.explanation = question.get("sol").toString();
                eques.topic = question.get("top").toString();
                eques.answer = question.get("ans").toString();
                eques.id = question.get("id").toString();
                boolean quesIsObj = (Boolean) question.get("isobj");
                eques.number = NumberUtil.toInt(question.get("no"));
                eques.userAnswer = question.get("uans").toString();
                eques.views = NumberUtil.toInt(question.get("view"));
                eques.answerTime = NumberUtil.toInt(question.get("attime"));
                eques.time = NumberUtil.toInt(question.get("time"));
                eques.comment = question.get("comment").toString();
                eques.answerMode = NumberUtil.toInt(question.get("ansmode"));
                eques.fileNumber = question.get("fno").toString();
                eques.optionCount = eques.options.length;
                if (question.containsKey("lvl")) {
                    // Parsed through Double so a stored level such as "2.0" becomes 2.
                    eques.level = Double.valueOf(question.get("lvl").toString()).intValue();
                }

                // A stored shuffle order is used only when the question has options. Otherwise one
                // option gets [1], more options get ArrayUtils.range(1, optionCount), and zero
                // options keep the empty array.
                if (question.containsKey("optshuffle") && eques.optionCount >= 1) {
                    List opts2 = (List) question.get("optshuffle");
                    int[] shuffledVals = (opts2.size() == 0 ? new int[0] : new int[opts2.size()]);

                    for (int v3 = 0; v3 < shuffledVals.length; ++v3) {
                        shuffledVals[v3] = NumberUtil.toInt(opts2.get(v3));
                    }

                    eques.optionOrder = NumberUtil.boxAll(shuffledVals);
                }
                else {
                    if (eques.optionCount == 1) {
                        eques.optionOrder = new Integer[]{
                                1
                        };
                    }
                    else if (eques.optionCount > 1) {
                        eques.optionOrder = NumberUtil.boxAll(ArrayUtils.range(1, eques.optionCount));
                    }
                }
                eques.prepare();
                sub_questions.add(eques);
            }

            section.questions = sub_questions;
            subjectNames.add(section.name);
            subjectList.put(section.name, section);
        }
        exam.sections = subjectList;
        exam.subjects = subjectNames;
        // Results are computed only for finished exams; an unfinished one keeps its zero score and
        // null report.
        if (exam.done) {
            exam.computeResult();
        }
        resultArray[0] = exam;
    }

    @Override
    public void onConnected() {
        // Kind 5 queries details for the product ids in first. The default role consumes the
        // purchase in first. Both use the billing client held by the manager in third.
        switch (kind) {
            case 5:
                BillingManager manager = (BillingManager) third;
                ArrayList<ProductItem> products = new ArrayList<>();
                Iterator<String> ids = ((ArrayList) first).iterator();

                while (ids.hasNext()) {

                    String productId = ids.next();
                    BillingParams params = new BillingParams();
                    params.value = productId;
                    // A null id reports an error and abandons the whole query, so no product is
                    // requested.
                    if (params.value == null) {
                        TransportBackendFactory.throwIllegalArgumentMessage("Product id must be provided.");
                        return;
                    }
                    products.add(new ProductItem(params));
                }
                ProductQuery query = new ProductQuery();
                if (!products.isEmpty()) {
                    Set<String> productTypes = new HashSet<String>();
                    Iterator<ProductItem> items = products.iterator();
                    while (items.hasNext()) {
                        items.next();
                        // Each product is tagged "inapp", so the type set holds at most one value.
                        productTypes.add("inapp");
                    }
                    if (productTypes.size() <= 1) {
                        // The query is sent with ListenerHub wrapping this holder, so the product
                        // details response comes back here.
                        if ((query.products = ImmutableList.copyOf(products)) != null) {
                            ProductQuery request = new ProductQuery();
                            request.products = query.products;
                            ((BillingClientProxy) manager.client).queryProducts(request, new ListenerHub(this));
                        } else {
                            TransportBackendFactory.throwIllegalArgumentMessage("Product list must be set to a non empty list.");
                        }

                    } else {
                        TransportBackendFactory.throwIllegalArgumentMessage("All products should be of the same product type.");
                    }
                } else {
                    TransportBackendFactory.throwIllegalArgumentMessage("Product list cannot be empty.");
                }
                return;
            default:
                String purchaseToken = ((Purchase) first).getPurchaseToken();
                if (purchaseToken != null) {
                    BillingParams consumeParams =
                            new BillingParams();
                    consumeParams.value = purchaseToken;
                    // The consume result is delivered to an EventDispatcher of kind 11 wrapping
                    // this holder.
                    EventDispatcher consumeResponseListener =
                            new EventDispatcher(this, 11);
                    ((BillingClientProxy) ((BillingManager) third).client).consume(consumeParams, consumeResponseListener);
                } else {
                    TransportBackendFactory.throwIllegalArgumentMessage("Purchase token must be set");
                }
                return;
        }

    }

    @Override
    public void onConnectionFailed() {

        // Kind 5 reaches its listener through the holder in second; the default role keeps the
        // listener directly in second. A null listener is skipped silently.
        switch (kind) {
            case 5:
                ProductListener productListener = (ProductListener) ((BillingListenerHolder) second).listener;
                if (productListener != null) {
                    productListener.onError("Failed to connect to google play billing");
                }
                return;
            default:
                ConsumeListener consumeListener = (ConsumeListener) second;
                if (consumeListener != null) {
                    ((Purchase) first).getPurchaseToken();
                    consumeListener.onError("Failed to connect to google play billing");
                }
                return;

        }
    }

    @Override
    public void onResponse(TextShareHelper response) {
        // Kind 19 marks the dialog handled, stops its loading indicator and submits the two
        // strings from first and second.
        switch (kind) {
            case 19:
                SubmitDialog dialog = (SubmitDialog) third;
                dialog.handled = true;
                dialog.loading.update(Boolean.FALSE);
                dialog.submit((String) first, (String) second);
                return;
            default:
                final boolean status = response.success;
                Map<String, Object> responseMap = (Map) response.data;

                NotifyAction currentAction = (NotifyAction) third;
                Map<String, String> notifyMap = currentAction.values;

                // A failed response stores its message as the action's error; a successful one
                // clears the error.
                if (!status) {
                    currentAction.error = (String) response.message;
                } else {


                    currentAction.error = "";

                    if (responseMap.containsKey("data")) {
                        new LinkedTreeMap();
                        Map m = (Map) (responseMap.get("data"));

                        if (m.containsKey("info")) {
                            // Info is decoded before storing. If the response has no data.info,
                            // any value already on the action is kept, and only an empty result
                            // falls back to "Successful" as text.
                            currentAction.info = AppConfig.decode(((String) m.get("info")));
                        }

                        if (m.containsKey("info_type")) {
                            currentAction.infoType = (String) m.get("info_type");
                        }
                    }

                    if (currentAction.info == null || currentAction.info.length() == 0) {
                        currentAction.info = "Successful";
                        currentAction.infoType = "text";
                    }

                    notifyMap.put("info", currentAction.info);
                    notifyMap.put("info_type", currentAction.infoType);

                    NotifyTable notifyTable = currentAction.table;
                    NotifyAction dialogAction = (NotifyAction) first;
                    ArrayList<NotifyAction> actions = notifyTable.parseActions();
                    ArrayList<Object> updatedActions = new ArrayList<>();

                    // Rebuilds the table's action list, swapping in the dialog action's values for
                    // the entry with the same id, and serializes it back to JSON before saving.
                    for (NotifyAction action : actions) {
                        if (dialogAction.id == action.id) {
                            updatedActions.add(dialogAction.values);
                        } else {
                            updatedActions.add(action.values);
                        }
                    }

                    notifyTable.action = new Gson().toJson(updatedActions);

                    ArrayList<NotifyTable> notifications = new ArrayList<>();
                    notifications.add(notifyTable);

                    ReadStatusRequest request = new ReadStatusRequest(1, notifications);
                    // The updated notification row is saved through a ReadStatusRequest of type 1
                    // on the task runner, with a kind 2 consumer.
                    TaskRunner.execute(request, new KindConsumer(2));
                }

                // The follow-up task in second runs on both success and failure, after any save
                // has been queued.
                Runnable nextOp = (DialogRetryTask) second;
                nextOp.run();
        }

    }

    /**
     * Kind 11: appends a silence skipper and then a pitch shifter after the given processors. With
     * 2 processors the chain has length 4, with the skipper at index 2 and the shifter at 3.
     */
    public MultiTypeHolder(SoundProcessor[] processors) {
        this.kind = 11;
        SilenceSkipper silenceSkipper = new SilenceSkipper();
        PitchShifter pitchShifter = new PitchShifter();
        // Speed and pitch of 1.0 leave audio unchanged, and all formats start NOT_SET until the
        // processor is configured.
        pitchShifter.speed = 1.0F;
        pitchShifter.pitch = 1.0F;
        StreamFormat notSet = StreamFormat.NOT_SET;
        pitchShifter.pendingInputFormat = notSet;
        pitchShifter.pendingOutputFormat = notSet;
        pitchShifter.inputFormat = notSet;
        pitchShifter.outputFormat = notSet;
        pitchShifter.outputBuffer = pitchShifter.buffer = SoundProcessor.EMPTY;
        pitchShifter.outputSampleRate = -1;
        SoundProcessor[] chain = new SoundProcessor[processors.length + 2];
        this.first = chain;
        System.arraycopy(processors, 0, chain, 0, processors.length);
        this.second = silenceSkipper;
        this.third = pitchShifter;
        chain[processors.length] = silenceSkipper;
        chain[processors.length + 1] = pitchShifter;
    }

    /**
     * Kind 15: removes duplicate keys while keeping the order of first appearance. Example: keys
     * [a, b, a] with values [1, 2, 3] give indices [0, 1, 0], keys [a, b] and values [3, 2], since
     * the last value for a key wins.
     */
    public MultiTypeHolder(Object[] keys, Object[] values) {
        this.kind = 15;
        int length = keys.length;
        int[] indices = new int[length];
        HashMap positions = new HashMap<>();
        for (int index = 0; index < length; index++) {
            Object key = keys[index];
            Integer position = (Integer) positions.get(key);
            if (position == null) {
                // The next free position is the current map size, so positions run 0, 1, 2 in
                // order of first appearance by equals and hashCode.
                position = positions.size();
                positions.put(key, position);
            }
            indices[index] = position;
        }
        this.first = indices;
        this.second = scatterArray(keys, indices);
        this.third = scatterArray(values, indices);
    }

}
