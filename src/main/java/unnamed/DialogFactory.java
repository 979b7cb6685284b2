package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.zenvotro.nicev.RoundButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.ResultTable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Abstract because ViewPropertyAnimatorListener's onAnimationEnd and the three continuation-taking
 * methods below are left to subclasses; the static helpers need no instance.
 */
public abstract class DialogFactory implements ViewPropertyAnimatorListener {
    /**
     * Shared zero-length result that toObjectArray returns for an empty collection, so callers get
     * this same instance each time rather than a new array.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Created on the first getInstance call and reused afterwards; getInstance is synchronized on
     * the class, so concurrent first calls still produce one manager.
     */
    public static SplitInstallManager instance;
    public static WrappedAlertDialog progressDialog;
    /**
     * Each resolved flag records that its reflective lookup was already tried. When a lookup
     * fails, the flag is still set and the Method or Field stays null, so later dispatchKeyEvent
     * calls reuse that outcome and skip the step instead of repeating the lookup.
     */
    public static boolean menuKeyMethodResolved;
    public static Method onMenuKeyEventMethod;
    public static boolean onKeyListenerResolved;
    public static Field onKeyListenerField;
    public static final MultiTypeHolder EMPTY_OPTIONS = new MultiTypeHolder(null, null, null, 28, false);
    public static MultiTypeHolder options;
    /**
     * One-element attribute lists for checkThemeAttributes: index 0 of the TypedArray it obtains
     * is colorPrimary here and colorPrimaryVariant in MATERIAL_THEME_ATTRS, so a theme lacking
     * that attribute is reported as not descending from the named parent theme.
     */
    public static final int[] APP_COMPAT_THEME_ATTRS = {R.attr.colorPrimary};
    public static final int[] MATERIAL_THEME_ATTRS = {R.attr.colorPrimaryVariant};
    /**
     * RESERVED_EVENT_NAMES and RESERVED_PARAM_SUFFIXES each hold 15 entries that line up by index,
     * the parallel-array shape findMatchingValue takes; for example 'user_id' at index 4 pairs
     * with '_id', and 'session_id' at index 14 pairs with '_sid'.
     */
    public static final String[] RESERVED_EVENT_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] RESERVED_PARAM_SUFFIXES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Subclasses supply these; each takes a KotlinContinuation as its last argument and returns an
     * untyped Object.
     */
    public abstract Object handleUriEvent(Uri uri, InputEvent inputEvent, KotlinContinuation continuation);

    public abstract Object fetchUri(Uri uri, KotlinContinuation continuation);

    public abstract Object runSuspend(KotlinContinuation continuation);

    public DialogFactory() {
    }

    /**
     * Start and cancel need no work here; only the abstract onAnimationEnd, supplied by a
     * subclass, acts on an animation.
     */
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    /**
     * Wraps a full-size WebView in a vertical LinearLayout and shows it in a bottom sheet that
     * showScaledBottomSheet sizes to 0.85 of the visible window height, e.g. 1870 px of a 2200 px
     * frame. JavaScript is enabled before loading. showScaledBottomSheet casts the context to
     * Activity, so this must be called with an Activity context.
     */
    public static void showHtmlDialog(Context context, String htmlCode) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        layout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The asset base URL lets relative links, images or stylesheets in htmlCode resolve to
        // files under the app's assets folder; no history URL is given.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlCode, "text/html", "UTF-8", null);
        showScaledBottomSheet(context, layout, 0.85);
    }

    /**
     * Same as showMessageDialog: a titled message with a single Close button, shown only for an
     * AppCompatActivity that is not finishing.
     */
    public static void showMessage(Context context, String message, String title) {
        showMessageDialog(context, message, title);
    }

    /**
     * The returned NamedFlag's flag tells the caller which kind of text it got. True means a full
     * HTML page with the per-season table and the explanatory notes. False means a plain sentence,
     * given when there are fewer than two records or when no season could be tallied.
     */
    public static NamedFlag buildQuestionAnalysis(String subjectName, List questionRecords) {
        if (questionRecords.size() < 2) {
            return new NamedFlag("There is no sufficient data to analyze.", false);
        }
        // These five labels must stay identical to the keys buildSeasonStatistics puts in its map,
        // since buildTable receives both the label list and the map.
        List stats = Arrays.asList(new String[]{"Season", "Start Count", "Attempt Count", "Failed Questions",
                "Time Spent"});
        LinkedHashMap seasonMap = buildSeasonStatistics(subjectName, questionRecords);
        if (seasonMap.size() == 0) {
            return new NamedFlag("There is no sufficient data to analyze.", false);
        }
        String statsHtml = ShareHelper.buildPage(StringUtil.concat("<h3>", subjectName, " Question Analysis</h3>",
                ShareHelper.buildTable(stats, seasonMap, true),
                "<p><h3>Note</h3><ul><li>Start Count - the number of questions available to answer when the test starts.</li><li>Attempt Count - the number of questions you actually answered. A question is said to be attempted when an option is selected (for objective question) or answered typed (for theory question).</li><li>Failed Questions - these are the question numbers of questions you incorrectly attempted. These are questions you attempted once or many times but still failed them. This means you have never answered those questions correctly even after multiple trials. If a failed question is correctly answered after subsequent attempt, it will be removed from the list.</li></ul></p>"),
                ShareHelper.buildHeader("Analysis"));
        return new NamedFlag(statsHtml, true);
    }

    /**
     * Same contract as buildQuestionAnalysis, except that a null list is also reported as
     * insufficient data. An empty map from buildTopicStatistics, which means fewer than two
     * distinct topics across readable results, also gives the false flag.
     */
    public static NamedFlag buildTopicAnalysis(String subjectName, List questionRecords) {
        if (questionRecords != null && questionRecords.size() >= 2) {
            List stats = Arrays.asList(new String[]{"Topic", "Question Count", "Score", "Obtainable Mark"});
            LinkedHashMap topicMap = buildTopicStatistics(subjectName, questionRecords);
            if (topicMap.size() == 0) {
                return new NamedFlag("There is no sufficient data to analyze.", false);
            }
            String statsHtml = ShareHelper.buildPage(StringUtil.concat("<h3>", subjectName, " Topic Analysis</h3>",
                    ShareHelper.buildTable(stats, topicMap, true)), ShareHelper.buildHeader("Analysis"));
            return new NamedFlag(statsHtml, true);
        }
        return new NamedFlag("There is no sufficient data to analyze.", false);
    }

    /**
     * The one layout chosen by isLeftUser serves both the closed spinner and its drop-down rows:
     * spinner_layout when true, spinner_right_layout otherwise.
     */
    public static ArrayAdapter createSpinnerAdapter(Context context, List items, boolean isLeftUser) {
        int spinnerLayoutId;
        if (isLeftUser) {
            spinnerLayoutId = R.layout.spinner_layout;
        } else {
            spinnerLayoutId = R.layout.spinner_right_layout;
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, spinnerLayoutId, items);
        adapter.setDropDownViewResource(spinnerLayoutId);
        return adapter;
    }

    /**
     * Colours the icon orange when focus is true and with secForegroundTheme otherwise, reading
     * both colours from the application context rather than the button's. mutate() gives this
     * drawable its own state so the filter does not spread to other drawables loaded from the same
     * resource. SRC_IN keeps the icon's alpha shape while replacing its colour, and the drawable
     * is set back on the button so it redraws.
     */
    public static void tintButtonIcon(ImageButton button, boolean focus) {
        Context appContext = AppController.getInstance().getApplicationContext();
        if (focus) {
            Drawable drawable = button.getDrawable();
            int tintColor = appContext.getColor(R.color.colorOrange);
            Drawable mutated = drawable.mutate();
            mutated.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            mutated.invalidateSelf();
            button.setImageDrawable(mutated);
            return;
        }
        Drawable drawable = button.getDrawable();
        int tintColor = appContext.getColor(R.color.secForegroundTheme);
        Drawable mutated = drawable.mutate();
        mutated.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        mutated.invalidateSelf();
        button.setImageDrawable(mutated);
    }

    /**
     * Lazily builds the single SplitInstallManager. The application context is preferred so the
     * singleton does not keep a shorter-lived context such as an Activity; the given context is
     * used only when getApplicationContext returns null. After the first call the argument is
     * ignored.
     */
    public static synchronized SplitInstallManager getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            SplitInstallContext packageContext = new SplitInstallContext(appContext != null ? appContext : context, false);
            instance = new SplitInstallManager(packageContext);
        }
        return instance;
    }

    /**
     * Copies the session Bundle and the notification Bundle into one flat WorkData map, with a
     * converter version entry written first. Keys from each bundle carry their own prefix,
     * 'session_bundle:' or 'notification_bundle:', so both sets can share the map. The WorkData is
     * built from the builder's own HashMap only after both writers have filled it.
     */
    public static WorkData createBundleData(Bundle sessionBundle, Bundle notificationBundle) {
        WorkDataBuilder builder = new WorkDataBuilder(1);
        HashMap values = builder.a;
        values.put("BUNDLE_DATA_CONVERTER_VERSION", "1.0");
        // A converter whose c field is 14 takes the Bundle-to-WorkData branch of the switches in
        // writeSplitModuleBundle and writeNotificationOptions: it reads the Bundle held in f and
        // writes into the WorkDataBuilder held in g, under keys prefixed with d.
        writeSplitModuleBundle(new BundleDataConverter("session_bundle:", sessionBundle, builder, 14, false));
        writeNotificationOptions(new BundleDataConverter("notification_bundle:", notificationBundle, builder, 14, false));
        WorkData bundleData = new WorkData(values);
        WorkData.b(bundleData);
        return bundleData;
    }

    /**
     * Flag 1 of ThemeEnforcement.y asks for the MaterialComponents check. It runs only when the theme lacks
     * isMaterialTheme or sets it false; type 18 is TYPE_INT_BOOLEAN, so data 0 means false. The
     * AppCompat check always runs.
     */
    public static void checkMaterialTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeEnforcement.y, defStyleAttr, defStyleRes);
        boolean isMaterialTheme = a.getBoolean(1, false);
        a.recycle();
        if (isMaterialTheme) {
            TypedValue tv = new TypedValue();
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, tv, true)
                    || tv.type == 18 && tv.data == 0) {
                checkThemeAttributes(context, MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");
            }
        }
        checkThemeAttributes(context, APP_COMPAT_THEME_ATTRS, "Theme.AppCompat");
    }

    /**
     * Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the answer comes from NotificationsEnabledCompat.a
     * instead. The results follow the platform values: 0 for granted, -1 for denied.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission != null) {
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (NotificationsEnabledCompat.a(new NotificationManagerCompat(context).a)) {
                    return 0;
                }
                return -1;
            }
            // Any other permission, or any permission from API 33 on, is checked against this
            // process's own pid and uid, so the answer says whether this app holds it.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        // A null permission is reported through LibraryCheckHelpers.l; if that call returns, 0 is
        // returned.
        LibraryCheckHelpers.l("permission must be non-null");
        return 0;
    }

    /**
     * Skipped unless flag 2 of ThemeEnforcement.y is set. When textAppearanceAttributes are given, each of
     * those indices in attributes must resolve to a resource; without them, index 0 of ThemeEnforcement.y must.
     * Otherwise PreconditionFailure.r receives the message.
     */
    public static void checkTextAppearance(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr,
            int defStyleRes, int... textAppearanceAttributes) {
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeEnforcement.y, defStyleAttr, defStyleRes);
        boolean hasExplicitTextAppearance = false;
        if (!a.getBoolean(2, false)) {
            a.recycle();
            return;
        }
        // The labelled block lets a missing index leave with hasExplicitTextAppearance still
        // false. themeAttrs is recycled just before that break because the break skips the recycle
        // after the loop.
        check: {
            if (textAppearanceAttributes.length != 0) {
                // textAppearanceAttributes are positions within attributes, not resource ids: with
                // attributes {a, b, c} and textAppearanceAttributes {2}, only c must resolve to a
                // resource id other than -1.
                TypedArray themeAttrs = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
                for (int attrResId : textAppearanceAttributes) {
                    if (themeAttrs.getResourceId(attrResId, -1) == -1) {
                        themeAttrs.recycle();
                        break check;
                    }
                }
                themeAttrs.recycle();
                hasExplicitTextAppearance = true;
            } else if (a.getResourceId(0, -1) != -1) {
                hasExplicitTextAppearance = true;
            }
        }
        a.recycle();
        if (hasExplicitTextAppearance) {
            return;
        }
        PreconditionFailure.r("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }

    /**
     * Stops at the first attribute the theme lacks. The TypedArray is recycled before PreconditionFailure.r is
     * called.
     */
    public static void checkThemeAttributes(Context context, int[] attributes, String parentThemeName) {
        TypedArray a = context.obtainStyledAttributes(attributes);
        for (int i = 0; i < attributes.length; i++) {
            if (!a.hasValue(i)) {
                a.recycle();
                PreconditionFailure.r(StringUtil.concat("The style on this component requires your app theme to be ", parentThemeName, " (or a descendant)."));
                return;
            }
        }
        a.recycle();
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Walks a fixed list of notification keys in one order, and the converter's c field chooses
     * the direction. A value of 14 reads the Bundle in f into the WorkDataBuilder in g; any other
     * value reads the WorkData in f back into the Bundle in g. Only the reconstruct-from-data
     * boolean is converted inline; the others go through form.v, form.q and form.u. Both
     * directions walk the same key list, so values written one way can be read back the other.
     */
    public static void writeNotificationOptions(BundleDataConverter form) {
        form.v("notification_channel_name");
        form.v("notification_title");
        form.v("notification_subtext");
        form.q("notification_color");
        form.u(600000L, "notification_timeout");
        switch (form.c) {
            // Bundle to WorkData: the value is read under the bare key and stored under the
            // prefixed key, and getBoolean yields false for a missing key, so absence is written
            // as false. With prefix 'notification_bundle:' the stored key is
            // 'notification_bundle:notification_intent_reconstruct_from_data'.
            case 14: {
                BaseBundle source = (Bundle) form.f;
                String prefix = (String) form.d;
                WorkDataBuilder target = (WorkDataBuilder) form.g;
                String key = prefix.concat("notification_intent_reconstruct_from_data");
                boolean value = source.getBoolean("notification_intent_reconstruct_from_data");
                target.a.put(key, value);
                break;
            }
            // WorkData to Bundle: the prefixed key is looked up and written back under the bare
            // key; a missing entry or any non-Boolean value becomes false.
            default: {
                String prefix = (String) form.d;
                BaseBundle target = (Bundle) form.g;
                WorkData source = (WorkData) form.f;
                String key = prefix.concat("notification_intent_reconstruct_from_data");
                Object value = source.a.get(key);
                target.putBoolean("notification_intent_reconstruct_from_data",
                        value instanceof Boolean ? ((Boolean) value).booleanValue() : false);
                break;
            }
        }
        form.v("notification_intent_component_class_name");
        form.v("notification_intent_component_package_name");
        form.v("notification_intent_package");
        form.v("notification_intent_action");
        form.v("notification_intent_data");
        form.q("notification_intent_flags");
        form.v("notification_intent_extra_error_dialog_document_id");
    }

    /**
     * Emulates unhandled-key dispatch below API 28 only; from API 28 the platform offers
     * unhandled-key listeners itself, and this method returns false. Each view keeps an
     * UnhandledKeyEventManager as a tag. Its c field remembers the last event seen, and b maps
     * each key code to the receiver view that captured it. The method returns true when a captured
     * receiver exists for this key, after offering the event to that receiver's listeners.
     */
    public static boolean dispatchUnhandledKey(View view, KeyEvent keyEvent) {
        WeakHashMap viewMap = ViewCompatKeyDispatch.a;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList managers = UnhandledKeyEventManager.d;
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            // The manager is created on the first event for this view and stored as its tag, so
            // later events reuse the same capture table.
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.a = null;
                manager.b = null;
                manager.c = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.c;
            // The weak reference to the last event makes a second pass of the same KeyEvent object
            // fall through to false instead of being dispatched again, without keeping the event
            // alive.
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                manager.c = new WeakReference<>(keyEvent);
                if (manager.b == null) {
                    manager.b = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.b;
                // Action 1 is ACTION_UP: the capture for this key code is taken and removed, so
                // the receiver gets the release and the key is no longer captured. For other
                // actions the capture is only read, by the lookup below.
                if (keyEvent.getAction() == 1) {
                    int index = capturedKeys.indexOfKey(keyEvent.getKeyCode());
                    if (index >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
                }
                // A captured receiver yields true, whether its listeners handle the key or it was
                // collected, is detached, or has no listener list.
                if (reference != null) {
                    View receiver = (View) reference.get();
                    if (receiver != null && receiver.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) receiver.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            // The listeners are asked, the last added first, until one handles the key.
                            for (int last = listeners.size() - 1; last >= 0; last--) {
                                if (((OnUnhandledKeyEventListenerCompat) listeners.get(last)).onUnhandledKeyEvent(receiver, keyEvent)) {
                                    break;
                                }
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Routes a key event for AppCompat windows. A null component gives false, and from API 28
     * component.a alone decides. Below 28, an Activity first gets onUserInteraction and a chance
     * at the menu key through its action bar, while a Dialog's key listener gets the first chance.
     * Then come the window's view hierarchy, ViewCompatKeyDispatch.c on the decor view, and
     * finally the KeyEvent callbacks of the activity or dialog itself. Any other callback is tried
     * through the view and then component.a.
     */
    public static boolean dispatchKeyEvent(KeyEventDispatcherComponent component, View view, Window.Callback callback, KeyEvent event) {
        boolean result = false;
        if (component != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.a(event);
            }
            boolean isActivity = callback instanceof Activity;
            // state stays null when the window has no decor view, and KeyEvent.dispatch then runs
            // without a dispatcher state.
            KeyEvent.DispatcherState state = null;
            // handled starts true, so a key consumed by the window, or by ViewCompatKeyDispatch.c on the decor view,
            // is reported as handled.
            boolean handled = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window win = activity.getWindow();
                // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. Only in
                // that case is the platform ActionBar offered the menu key, through an
                // onMenuKeyEvent method found by reflection.
                if (win.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        // The reflective lookup runs once. A missing method leaves
                        // onMenuKeyEventMethod null with the flag set, so later menu keys go
                        // straight to normal dispatch.
                        if (!menuKeyMethodResolved) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException e) {}
                            menuKeyMethodResolved = true;
                        }
                        Method method = onMenuKeyEventMethod;
                        if (method != null) {
                            try {
                                Object invoked = method.invoke(actionBar, event);
                                if (invoked != null) {
                                    // A null return leaves result false; exceptions from the
                                    // reflective call are swallowed and also leave it false.
                                    result = (Boolean) invoked;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {}
                        }
                        // If the action bar consumed the menu key, dispatch stops and true is
                        // returned; otherwise the event continues to the window.
                        if (result) {
                            return handled;
                        }
                    }
                }
                if (!win.superDispatchKeyEvent(event)) {
                    View decor = win.getDecorView();
                    if (!ViewCompatKeyDispatch.c(decor, event)) {
                        // KeyEvent.dispatch calls the activity's onKeyDown, onKeyUp or related
                        // callback, and its result replaces handled, so only this last step can
                        // make the method return false.
                        handled = event.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : state,
                                activity);
                    }
                }
                return handled;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // mOnKeyListener is a private platform field, so it is made accessible once and
                // cached. If the field does not exist, it stays null and the listener step is
                // skipped.
                if (!onKeyListenerResolved) {
                    try {
                        (onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                    } catch (NoSuchFieldException e) {}
                    onKeyListenerResolved = true;
                }
                Field field = onKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // A listener that returns true from onKey ends dispatch with handled still true;
                // otherwise the dialog's window and decor view are tried, then the dialog's own
                // key callbacks.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window win = dialog.getWindow();
                    if (!win.superDispatchKeyEvent(event)) {
                        View decor = win.getDecorView();
                        if (!ViewCompatKeyDispatch.c(decor, event)) {
                            handled = event.dispatch(dialog, decor != null ? decor.getKeyDispatcherState() : state,
                                    dialog);
                        }
                    }
                }
                return handled;
            }
            // For any other callback, the view, when present, is tried through ViewCompatKeyDispatch.c before
            // component.a.
            if (view != null && ViewCompatKeyDispatch.c(view, event) || component.a(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the split-install session keys in either direction, chosen by c as in
     * writeNotificationOptions. The session and version keys go first. Then each pack name gets
     * its per-pack keys built by vb2.i, and each slice of that pack gets its per-slice keys built
     * by vb2.l. The name lists returned by form.o drive both loops, so every derived key depends
     * on them.
     */
    public static void writeSplitModuleBundle(BundleDataConverter form) {
        form.q("session_id");
        form.q("app_version_code");
        ArrayList packNames = form.o("pack_names");
        int packCount = packNames.size();
        int packIndex = 0;
        while (packIndex < packCount) {
            Object packElement = packNames.get(packIndex);
            packIndex++;
            String packName = (String) packElement;
            form.r(vb2.i("pack_version", packName));
            form.v(vb2.i("pack_version_tag", packName));
            form.q(vb2.i("status", packName));
            form.r(vb2.i("total_bytes_to_download", packName));
            ArrayList sliceIds = form.o(vb2.i("slice_ids", packName));
            int sliceCount = sliceIds.size();
            int sliceIndex = 0;
            while (sliceIndex < sliceCount) {
                Object sliceElement = sliceIds.get(sliceIndex);
                sliceIndex++;
                String sliceId = (String) sliceElement;
                String key = vb2.l("chunk_intents", packName, sliceId);
                switch (form.c) {
                    case 14: {
                        // Bundle to WorkData: each chunk Intent is reduced to its data URI string
                        // and stored under the key plus ':intent_data', with '' standing for a
                        // null Intent or one without data. Only the URI is kept; action, extras
                        // and flags are dropped. Two intents, one with data and one null, give the
                        // array {uri, ''}.
                        ArrayList intents = ((Bundle) form.f).getParcelableArrayList(key);
                        // A missing list only skips this key: break leaves the switch, not the
                        // loop, so the slice's hash, size and format keys below are still
                        // converted.
                        if (intents == null) {
                            break;
                        }
                        String[] intentData = new String[intents.size()];
                        for (int i = 0; i < intents.size(); i++) {
                            Intent intent = (Intent) intents.get(i);
                            intentData[i] = intent != null && intent.getData() != null ? intent.getData().toString() : "";
                        }
                        WorkDataBuilder target = (WorkDataBuilder) form.g;
                        String dataKey = StringUtil.concat((String) form.d, key, ":intent_data");
                        target.a.put(dataKey, intentData);
                        break;
                    }
                    default: {
                        // WorkData to Bundle: the string array is turned back into Intents that
                        // carry only the data URI, and each '' becomes a null list element, so
                        // {uri, ''} is restored as [Intent with uri, null]. A missing or non-array
                        // entry writes nothing for this key.
                        String dataKey = StringUtil.concat((String) form.d, key, ":intent_data");
                        Object stored = ((WorkData) form.f).a.get(dataKey);
                        String[] intentData;
                        if (stored instanceof String[]) {
                            intentData = (String[]) stored;
                        } else {
                            intentData = null;
                        }
                        if (intentData == null) {
                            break;
                        }
                        ArrayList restored = new ArrayList<>(intentData.length);
                        for (int i = 0; i < intentData.length; i++) {
                            String data = intentData[i];
                            restored.add(data.isEmpty() ? null : new Intent().setData(Uri.parse(data)));
                        }
                        ((Bundle) form.g).putParcelableArrayList(key, restored);
                        break;
                    }
                }
                form.v(vb2.l("uncompressed_hash_sha256", packName, sliceId));
                form.r(vb2.l("uncompressed_size", packName, sliceId));
                form.q(vb2.l("patch_format", packName, sliceId));
                form.q(vb2.l("compression_format", packName, sliceId));
            }
        }
    }

    /**
     * Results are cached per Resources and Theme pair and per resource id. ColorStateListCache.c guards the map in
     * ColorStateListCache.b for both lookup and store.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Lookups are keyed by this Resources and Theme pair first, and then by resId within the
        // pair's SparseArray.
        ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
        Object lock = ColorStateListCache.c;
        ColorStateList result;
        ColorStateList cached;
        lookup: {
            synchronized (lock) {
                SparseArray entries = (SparseArray) ColorStateListCache.b.get(cacheKey);
                result = null;
                if (entries != null && entries.size() > 0) {
                    ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(resId);
                    if (entry != null) {
                        // A cached entry is used only if it was made under an equal Configuration
                        // and the same theme, compared by hashCode with 0 standing for no theme.
                        // Otherwise it is removed, so the fresh inflation below replaces it.
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            cached = entry.a;
                            break lookup;
                        }
                        entries.remove(resId);
                    }
                }
                cached = null;
            }
        }
        if (cached != null) {
            return cached;
        }
        ThreadLocal typedValueHolder = ColorStateListCache.a;
        // One TypedValue is kept per thread and reused for every call on that thread; the first
        // call on a thread creates it.
        TypedValue value = (TypedValue) typedValueHolder.get();
        if (value == null) {
            value = new TypedValue();
            typedValueHolder.set(value);
        }
        // resolveRefs is true, so a reference is followed to its final value before the type test
        // below.
        resources.getValue(resId, value, true);
        int type = value.type;
        // only non-color values can be inflated as a color state list
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(resId);
            try {
                // A failed inflation is logged and leaves result null, so the FrameworkColorStateListLoader.b path below is
                // used instead.
                result = ColorStateListXmlLoader.a(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Only colour state lists inflated here are cached. The FrameworkColorStateListLoader.b fallback result is not
        // stored.
        if (result != null) {
            Object cacheLock = ColorStateListCache.c;
            synchronized (cacheLock) {
                WeakHashMap cache = ColorStateListCache.b;
                SparseArray entries = (SparseArray) cache.get(cacheKey);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(cacheKey, entries);
                }
                // append works for ids in any order, since SparseArray.append falls back to an
                // ordered insert when the key is not larger than the last one.
                entries.append(resId, new ColorStateListCacheEntry(result, cacheKey.a.getConfiguration(), theme));
            }
        } else {
            result = FrameworkColorStateListLoader.b(resources, resId, theme);
        }
        return result;
    }

    /**
     * Delegates to AppCompat's shared ResourceManagerInternal, which resolves the drawable through
     * the given context.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Bundle.getBundle returns null whether the key is absent, holds null or holds another type,
     * which is why the message names all three cases. If PreconditionFailure.r returns, the caller
     * gets null.
     */
    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        Bundle savedBundle = bundle.getBundle(key);
        if (savedBundle != null) {
            return savedBundle;
        }
        PreconditionFailure.r(StringUtil.concat("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Runs both theme checks before obtaining the attributes, so a bad theme is reported first.
     * textAppearanceFlags are positions within attributes, as checkTextAppearance expects. The
     * caller owns the returned TypedArray and must recycle it.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attrs, int[] attributes,
            int defStyleAttr, int defStyleRes, int... textAppearanceFlags) {
        checkMaterialTheme(context, attrs, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attrs, attributes, defStyleAttr, defStyleRes, textAppearanceFlags);
        return context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
    }

    /**
     * Reads one attribute, such as an activity open or close animation attribute, from the
     * platform Animation.Activity style. It returns that attribute's resource id, or -1 when the
     * style does not set it.
     */
    public static int getActivityAnimationResId(Context context, int windowAnimationsResId) {
        TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{windowAnimationsResId});
        int value = a.getResourceId(0, -1);
        a.recycle();
        return value;
    }

    /**
     * Copies a collection into a new Object array. size() sets the first allocation, but the
     * iterator decides the final length: fewer elements are trimmed with copyOf, and more make the
     * array grow. Example: size() is 4 but there are five elements. After the fourth, next is 4
     * and the array grows to (4*3+1)>>>1 = 6; the fifth goes in at index 4, and copyOf(result, 5)
     * returns five slots. An empty collection, or one whose iterator is empty, gives EMPTY_ARRAY.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result = new Object[size];
                int index = 0;
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // grow by about half when the collection yields more elements than its size
                        int newLength = next * 3 + 1 >>> 1;
                        // If next*3+1 overflows int, the shifted value can fall to next or below.
                        // The length is then capped at 2147483645, and an array already that long
                        // cannot grow, so OutOfMemoryError is thrown. For next = 1,500,000,000 the
                        // product wraps to 205,032,705 and the shift gives 102,516,352, so the cap
                        // applies.
                        if (newLength <= next) {
                            newLength = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newLength);
                    } else if (!iterator.hasNext()) {
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Fills array itself when the collection fits; otherwise it fills a new array of array's
     * component type, sized by size() and created reflectively. Like toObjectArray it follows the
     * iterator: extra elements grow the array and early exhaustion trims it. When array itself is
     * used and room is left, the slot after the last element is set to null, e.g. three elements
     * in a length-5 array give array[3] == null. An empty collection sets array[0] to null when
     * array is not empty and returns array.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    created.getClass();
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newLength = next * 3 + 1 >>> 1;
                        if (newLength <= next) {
                            newLength = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newLength);
                    } else if (!iterator.hasNext()) {
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        // A result that was freshly created, or grown by copyOf, is a separate
                        // array, so it is trimmed to the element count instead of null-terminated.
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            // Reached when size() was nonzero but the iterator yielded nothing; array is then
            // handled as in the empty case.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Lays the views out in horizontal rows added to group; each row is a LinearLayout with
     * weightSum 1. Every view takes weight of its row, and a new row starts once the running total
     * would pass 1. With weight 0.3 the totals 0.3, 0.6 and 0.9 fit, and the fourth view (1.2)
     * opens a new row, so rows hold three views. With 0.25 the total reaches exactly 1.0, which is
     * not above 1, so rows hold four.
     */
    public static void distributeViewsInRows(ViewGroup group, ArrayList viewList, float weight,
            LinearLayout.LayoutParams rowParams, int height, int gap) {
        int numViews = viewList.size();
        if (numViews == 0) {
            return;
        }
        Context context = group.getContext();
        int index = 0;
        // Width 0 lets weight alone decide each view's width, and height is in pixels. This single
        // params object, with gap on all four sides, is given to every view, so changing it later
        // changes all of them.
        ViewGroup.MarginLayoutParams viewParams = new LinearLayout.LayoutParams(0, height, weight);
        viewParams.setMargins(gap, gap, gap, gap);
        LinearLayout horizontalLayout = new LinearLayout(context);
        horizontalLayout.setWeightSum(1.0F);
        float count = 0.0F;
        for (; index < numViews; index++) {
            View view = (View) viewList.get(index);
            count += weight;
            if (count > 1.0F) {
                group.addView(horizontalLayout, rowParams);
                horizontalLayout = new LinearLayout(context);
                horizontalLayout.setWeightSum(1.0F);
                count = weight;
            }
            horizontalLayout.addView(view, viewParams);
        }
        // The last row is added even when partly filled; the early return for an empty list keeps
        // an empty row from being added.
        group.addView(horizontalLayout, rowParams);
    }

    /**
     * The value from ThreadContext.S is handed back to ThreadContext.P in finally, so the restore runs even if block
     * throws.
     */
    public static final Object withCoroutineContext(CoroutineContext context, Object receiver, Object countOrElement, Function2 block,
            KotlinContinuation continuation) {
        Object oldValue = ThreadContext.S(context, countOrElement);
        Object result;
        try {
            UndispatchedCoroutine wrapper = new UndispatchedCoroutine(continuation, context);
            if (block == null) {
                result = SuspendBlockStarter.E(block, receiver, wrapper);
            } else {
                vb2.m(2, block);
                result = block.i(receiver, wrapper);
            }
        } finally {
            ThreadContext.P(context, oldValue);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return result;
    }

    /**
     * Example: on a 6.5-inch screen the factor is 6.5 / 5.9461823, about 1.093, so a 100 px child
     * width becomes 109 px. When the diagonal is within 0.001 of the reference ratio,
     * scaleViewTree changes nothing.
     */
    public static void scaleViewForScreen(View view) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        getScreenDiagonalInches();
        // scale relative to a reference screen diagonal of about 5.95 inches
        scaleViewTree(view, getScreenDiagonalInches() / 5.9461823F);
    }

    /**
     * Looks up "google_app_id" in the given package, or in the one from ResourcePackageLookup.n0(context) when
     * applicationId is null or empty. Returns null when the resource is absent.
     */
    public static String getGoogleAppId(Context context, String applicationId) {
        GmsPreconditions.w(context);
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string",
                TextUtils.isEmpty(applicationId) ? ResourcePackageLookup.n0(context) : applicationId);
        // getIdentifier returns 0 when no string named google_app_id exists in that package.
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Builds, without showing it, a dialog whose only content is a ProgressBar. The bar is a
     * square a quarter of the smaller screen side, e.g. 270 px on a 1080 x 2400 display, centred
     * by gravity 17 (Gravity.CENTER). The window background is made fully transparent, so only the
     * spinner is visible.
     */
    public static WrappedAlertDialog createProgressDialog(Context context) {
        View progressBar = new ProgressBar(context);
        float progressBarSize = Math.min((float) getScreenWidth(), (float) getScreenHeight()) / 4.0F;
        AlertDialogBuilderBase builder = new AlertDialogBuilderBase(context);
        builder.setView(progressBar);
        builder.a.k = false;
        int size;
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(size = (int) progressBarSize, size, 17));
        WrappedAlertDialog dialog = builder.f();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        return dialog;
    }

    /**
     * Checks only the first elementsCount slots. The first null index found is reported through
     * LibraryCheckHelpers.l as 'at index i', and the loop stops there.
     */
    public static void checkNotNullElements(Object[] array, int elementsCount) {
        for (int i = 0; i < elementsCount; i++) {
            if (array[i] == null) {
                LibraryCheckHelpers.l("at index " + i);
                break;
            }
        }
    }

    /**
     * Summarises a list of results as a two-column table in which 'Name' and 'Value' each map to
     * nine rows. Fewer than two results give an empty map. The input is copied and sorted with
     * LongSelector(1), and the first and last sorted elements give the timeline's ends. The
     * ValueMapper(25) values are sorted before StatisticsSummary reads them.
     */
    public static LinkedHashMap buildScoreSummary(List exams) {
        if (exams.size() < 2) {
            return new LinkedHashMap<>();
        }
        Object[] modeArgs = new Object[1];
        Object[] medianArgs = new Object[1];
        Object[] meanArgs = new Object[1];
        Object[] lowestArgs = new Object[1];
        Object[] highestArgs = new Object[1];
        ArrayList sortedExams = new ArrayList<>(exams);
        sortedExams.sort(Comparator.comparingLong(new LongSelector(1)));
        long timeFirstTrial = ((ResultTable) sortedExams.get(0)).entryDate;
        long timeLastTrial = ((ResultTable) ListUtils.fromEnd(1, sortedExams)).entryDate;
        List listResult = (List) sortedExams.stream().map(new ValueMapper(25)).collect(Collectors.toList());
        Collections.sort(listResult);
        StatisticsSummary analyzer = new StatisticsSummary(listResult);
        int timeSpent = sortedExams.stream().mapToInt(new IntSelector(1)).sum();
        double totalScore = sortedExams.stream().mapToDouble(new DoubleSelector(0)).sum();
        Arrays.asList(new String[]{"Name", "Value"});
        ArrayList names = new ArrayList<>();
        ArrayList values = new ArrayList<>();
        names.add("Count");
        values.add(String.valueOf(analyzer.count));
        names.add("Highest Score");
        highestArgs[0] = analyzer.max;
        // Each score is formatted with %.0f in the default locale, which rounds half up, so a mean
        // of 72.5 shows as 73.
        values.add(String.format("%.0f", highestArgs));
        names.add("Lowest Score");
        lowestArgs[0] = analyzer.min;
        values.add(String.format("%.0f", lowestArgs));
        names.add("Mean Score");
        meanArgs[0] = analyzer.mean;
        values.add(String.format("%.0f", meanArgs));
        names.add("Median Score");
        medianArgs[0] = analyzer.median;
        values.add(String.format("%.0f", medianArgs));
        names.add("Mode Score");
        modeArgs[0] = analyzer.mode();
        values.add(String.format("%.0f", modeArgs));
        names.add("Total Time Spent");
        values.add(AppUtils2.formatDuration(timeSpent, "hour", "minute", "second", true));
        names.add("Average Speed");
        // Score per minute from the totals: 150 points over a timeSpent sum of 1800 seconds gives
        // 150 * 60 / 1800 = 5.0. A zero total time makes the double division Infinity, or NaN when
        // the total score is also 0, before roundTo sees it.
        values.add(AppUtils2.roundTo(3, totalScore * 60.0 / timeSpent) + " score per minute");
        // entryDate is narrowed to int before OnlineCache.formatDate, as buildSubjectStatistics
        // also does before it converts to milliseconds.
        String timelineText = OnlineCache.formatDate((int) timeFirstTrial, "MMMM dd, yyyy") + " to "
                + OnlineCache.formatDate((int) timeLastTrial, "MMMM dd, yyyy");
        names.add("Timeline");
        values.add(timelineText);
        LinkedHashMap summary = new LinkedHashMap<>();
        summary.put("Name", names);
        summary.put("Value", values);
        return summary;
    }

    /**
     * Scans the two parallel arrays up to the shorter length and returns the value at the first
     * index whose key equals target, with null matching null; no match gives null. Example: target
     * 'session_id' with RESERVED_EVENT_NAMES and RESERVED_PARAM_SUFFIXES gives '_sid'.
     */
    public static String findMatchingValue(String target, String[] searchableList, String[] valuesList) {
        int minLength = Math.min(searchableList.length, valuesList.length);
        for (int index = 0; index < minLength; index++) {
            String candidate = searchableList[index];
            if (target == null && candidate == null || target != null && target.equals(candidate)) {
                return valuesList[index];
            }
        }
        return null;
    }

    /**
     * Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it
     * already returns pixels; the box wraps its content in both directions.
     */
    public static CheckBox createCheckBox(Context context, String textView, boolean initialState) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(textView);
        checkBox.setTextColor(ContextColorCompat.a(context, R.color.main_text_color));
        checkBox.setTextSize(0, context.getResources().getDimension(R.dimen.main_text_size));
        checkBox.setChecked(initialState);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return checkBox;
    }

    /**
     * Returns an SVG of exactly the given size holding one rounded rectangle that fills it, with a
     * fixed fill, a white stroke of width 4 and corner radius 10. %f prints six decimals, so width
     * 100 becomes width="100.000000". The second %s is empty, which leaves a space before the
     * closing tag.
     */
    public static String buildSvgRect(int width, int height) {
        Object[] svgArgs = new Object[4];
        Object[] rectArgs = new Object[5];
        rectArgs[0] = "#0D1435";
        float rectWidth = width;
        float rectHeight = height;
        rectArgs[2] = rectArgs[1] = 0.0F;
        rectArgs[3] = rectWidth;
        rectArgs[4] = rectHeight;
        String rect = String.format("<rect fill=\"%s\" x=\"%f\" y=\"%f\" width=\"%f\" height=\"%f\" stroke=\"#FFFFFF\" stroke-width=\"4\" rx=\"10\" ry=\"10\" />",
                rectArgs);
        svgArgs[0] = rectWidth;
        svgArgs[1] = rectHeight;
        svgArgs[2] = rect;
        svgArgs[3] = "";
        return String.format("<svg width=\"%f\" height=\"%f\">%s %s</svg>", svgArgs);
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Creates the DialogConfig from the builder's own context and sets its view as the dialog
     * content before the colours are filled in; the caller adds the rest and shows the dialog. The
     * colours come from the given context, the primary one through ContextColorCompat.a.
     */
    public static FormDialogBuilder createStyledDialog(Context context) {
        FormDialogBuilder builder = new FormDialogBuilder(context);
        builder.setView((builder.config = new DialogConfig(builder.getContext())).view);
        builder.config.primaryColor = ContextColorCompat.a(context, R.color.colorPrimaryDark);
        builder.config.foregroundColor = context.getColor(R.color.foregroundTheme);
        builder.config.secondaryTextColor = context.getColor(R.color.textColorLightGrayTheme);
        builder.config.accentColor = context.getColor(R.color.textColorOrangeTheme);
        return builder;
    }

    /**
     * For each season, tallies the questions of subjectName across all results that score that
     * subject. It counts how many were offered and attempted, sums the time spent, and tracks
     * which question numbers are still failed. Fewer than two results, or no tallies, give an
     * empty map. Otherwise the map holds five header-keyed columns with one entry per season, and
     * the seasons are in string order.
     */
    public static LinkedHashMap buildSeasonStatistics(String subjectName, List questionRecords) {
        Integer zero = 0;
        if (questionRecords.size() < 2) {
            return new LinkedHashMap<>();
        }
        HashMap startMap = new HashMap<>();
        HashMap attemptMap = new HashMap<>();
        HashMap timeSpentMap = new HashMap<>();
        HashMap failedMap = new HashMap<>();
        HashMap resolvedQuestionsMap = new HashMap<>();
        for (ResultTable question : (List<ResultTable>) questionRecords) {
            if (!question.getScoresBySubject().containsKey(subjectName)) {
                continue;
            }
            // An exception partway through one result keeps the counts already added from it; only
            // the rest of that result is skipped.
            try {
                ArrayList questionsList = ((SubjectRecord) new ExamReport(question.getDataMap()).sections.get(subjectName)).questions;
                int size = questionsList.size();
                int index = 0;
                while (index < size) {
                    Object item = questionsList.get(index);
                    index++;
                    QuestionRecord record = (QuestionRecord) item;
                    String season = record.season;
                    String qid = record.number;
                    // A season seen for the first time gets zeroed counters and empty failed and
                    // resolved lists in all five maps at once, so the get calls below always find
                    // an entry.
                    if (!startMap.containsKey(season)) {
                        startMap.put(season, zero);
                        attemptMap.put(season, zero);
                        timeSpentMap.put(season, zero);
                        failedMap.put(season, new ArrayList<>());
                        resolvedQuestionsMap.put(season, new ArrayList<>());
                    }
                    // Every record counts toward the start count and adds its time; only attempted
                    // records count as attempts.
                    startMap.put(season, ((Integer) startMap.get(season)).intValue() + 1);
                    if (record.isAttempted()) {
                        attemptMap.put(season, ((Integer) attemptMap.get(season)).intValue() + 1);
                        // A correct answer removes the number from failed and marks it resolved; a
                        // wrong one adds it only if it is neither failed nor resolved. Once
                        // resolved, a number is never listed again: Q5 wrong, then right, then
                        // wrong again ends unlisted.
                        if (record.isCorrect()) {
                            ((List) failedMap.get(season)).remove(qid);
                            if (!((List) resolvedQuestionsMap.get(season)).contains(qid)) {
                                ((List) resolvedQuestionsMap.get(season)).add(qid);
                            }
                        } else if (!((List) failedMap.get(season)).contains(qid)
                                && !((List) resolvedQuestionsMap.get(season)).contains(qid)) {
                            ((List) failedMap.get(season)).add(qid);
                        }
                    }
                    timeSpentMap.put(season, ((Integer) timeSpentMap.get(season)).intValue() + record.timeSpent);
                }
            } catch (Exception e) {
                // results whose data cannot be read are skipped
            }
        }
        if (startMap.isEmpty()) {
            return new LinkedHashMap<>();
        }
        ArrayList seasons = new ArrayList<>(startMap.keySet());
        // Seasons sort as strings, so '2009' comes before '2010', but '9' would come after '10'.
        Collections.sort(seasons);
        ArrayList startCounts = new ArrayList<>();
        ArrayList attemptCounts = new ArrayList<>();
        ArrayList failedQuestions = new ArrayList<>();
        ArrayList timeSpents = new ArrayList<>();
        int size = seasons.size();
        int index = 0;
        while (index < size) {
            Object item = seasons.get(index);
            index++;
            String season = (String) item;
            startCounts.add(((Integer) startMap.get(season)).toString());
            attemptCounts.add(((Integer) attemptMap.get(season)).toString());
            timeSpents.add(AppUtils2.formatDurationText(((Integer) timeSpentMap.get(season)).intValue()));
            List failed = (List) failedMap.get(season);
            // A season with no failed questions shows '-'; otherwise the numbers are sorted with
            // ListComparator(13) and joined with ', '.
            if (failed.isEmpty()) {
                failedQuestions.add("-");
                continue;
            }
            failed.sort(new ListComparator(13));
            StringBuilder builder = new StringBuilder();
            Iterator iterator = failed.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    builder.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    builder.append((CharSequence) ", ");
                }
            }
            failedQuestions.add(builder.toString());
        }
        // These labels must stay identical to the list that buildQuestionAnalysis passes to
        // buildTable alongside this map.
        List headers = Arrays.asList(new String[]{"Season", "Start Count", "Attempt Count", "Failed Questions",
                "Time Spent"});
        LinkedHashMap seasonMap = new LinkedHashMap<>();
        seasonMap.put((String) headers.get(0), seasons);
        seasonMap.put((String) headers.get(1), startCounts);
        seasonMap.put((String) headers.get(2), attemptCounts);
        seasonMap.put((String) headers.get(3), failedQuestions);
        seasonMap.put((String) headers.get(4), timeSpents);
        return seasonMap;
    }

    /**
     * Resources.getSystem() metrics describe the whole display, not this app's window or its
     * resource configuration; the same holds for getScreenWidth and getScreenDiagonalInches.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Physical diagonal from pixels over dots per inch on each axis: 1080 x 2400 at 400 dpi gives
     * 2.7 by 6.0 inches, and sqrt(7.29 + 36) is about 6.58.
     */
    public static float getScreenDiagonalInches() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        return (float) Math.sqrt(heightInches * heightInches + widthInches * widthInches);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the per-subject table: practice count, summed question count, max, min, mean, median
     * and mode score, total time, and first-to-last date range. Scores come from
     * getScoresBySubject. Times, question counts and dates come from the comma-separated subjects,
     * timeSpents and numberQuestions strings, which must list the same number of entries in the
     * same order. Rows follow the subjects as ranked by median; scores use %.0f when
     * isIntegerScore is set and %.1f otherwise.
     */
    public static LinkedHashMap buildSubjectStatistics(List exams, String scoreUnit, boolean isIntegerScore) {
        LinkedHashMap subjectScores = new LinkedHashMap<>();
        for (ResultTable testResult : (List<ResultTable>) exams) {
            HashMap scoreMap = testResult.getScoresBySubject();
            for (String subjectName : (Set<String>) scoreMap.keySet()) {
                Double score = (Double) scoreMap.get(subjectName);
                score.getClass();
                if (!subjectScores.containsKey(subjectName)) {
                    subjectScores.put(subjectName, new ArrayList<>());
                }
                ((List) subjectScores.get(subjectName)).add(score);
            }
        }
        HashMap subjectTimes = new HashMap<>();
        Iterator resultIterator = exams.iterator();
        while (resultIterator.hasNext()) {
            ResultTable testResult = (ResultTable) resultIterator.next();
            // Subject names from the split are not trimmed, while the numbers are, so names in the
            // subjects string must match getScoresBySubject's keys exactly, spaces included.
            String[] subjects = testResult.subjects.split(",");
            String[] timeSpents = testResult.timeSpents.split(",");
            int length = subjects.length;
            HashMap timeBySubject = new HashMap<>();
            for (int i = 0; i < length; i++) {
                timeBySubject.put(subjects[i], Integer.parseInt(timeSpents[i].trim()));
            }
            for (String subjectName : (Set<String>) timeBySubject.keySet()) {
                Integer time = (Integer) timeBySubject.get(subjectName);
                time.getClass();
                if (!subjectTimes.containsKey(subjectName)) {
                    subjectTimes.put(subjectName, new ArrayList<>());
                }
                ((List) subjectTimes.get(subjectName)).add(time);
            }
        }
        HashMap subjectDates = new HashMap<>();
        for (ResultTable testResult : (List<ResultTable>) exams) {
            for (String subjectName : testResult.subjects.split(",")) {
                if (!subjectDates.containsKey(subjectName)) {
                    subjectDates.put(subjectName, new ArrayList<>());
                }
                ((List) subjectDates.get(subjectName)).add(Long.valueOf(testResult.entryDate));
            }
        }
        LinkedHashMap medians = new LinkedHashMap<>();
        LinkedHashMap totalTimes = new LinkedHashMap<>();
        for (String subjectName : (Set<String>) subjectScores.keySet()) {
            ArrayList sortedScores = new ArrayList<>((Collection) subjectScores.get(subjectName));
            // Every subject in a score map must also appear in some subjects string, since its
            // time list is read here without a null check.
            totalTimes.put(subjectName, ((List) subjectTimes.get(subjectName)).stream().mapToInt(new IntSelector(0)).sum());
            Collections.sort(sortedScores);
            // The median is the 0.5 percentile of the sorted scores, as
            // StatisticsSummary.percentile computes it.
            medians.put(subjectName, StatisticsSummary.percentile(sortedScores.stream().mapToDouble(new DoubleSelector(1)).toArray(), 0.5));
        }
        ArrayList rankedEntries = new ArrayList<>(medians.entrySet());
        // Rows follow the subjects as ranked by median through ListComparator(14).
        rankedEntries.sort(new ListComparator(14));
        List subjectOrder = (List) rankedEntries.stream().map(new ValueMapper(24)).collect(Collectors.toList());
        HashMap questionCounts = new HashMap<>();
        for (ResultTable testResult : (List<ResultTable>) exams) {
            String[] subjects = testResult.subjects.split(",");
            String[] numberQuestions = testResult.numberQuestions.split(",");
            int length = subjects.length;
            HashMap countBySubject = new HashMap<>();
            for (int i = 0; i < length; i++) {
                countBySubject.put(subjects[i], Integer.parseInt(numberQuestions[i].trim()));
            }
            for (String subjectName : (Set<String>) countBySubject.keySet()) {
                Integer questionCount = (Integer) countBySubject.get(subjectName);
                questionCount.getClass();
                if (!questionCounts.containsKey(subjectName)) {
                    questionCounts.put(subjectName, new ArrayList<>());
                }
                ((List) questionCounts.get(subjectName)).add(questionCount);
            }
        }
        ArrayList subjectNames = new ArrayList<>();
        ArrayList practiceCounts = new ArrayList<>();
        ArrayList questionTotals = new ArrayList<>();
        ArrayList meanValues = new ArrayList<>();
        ArrayList medianValues = new ArrayList<>();
        ArrayList modeValues = new ArrayList<>();
        ArrayList maxValues = new ArrayList<>();
        ArrayList minValues = new ArrayList<>();
        ArrayList timeSpentValues = new ArrayList<>();
        ArrayList timelines = new ArrayList<>();
        String scoreFormat = isIntegerScore ? "%.0f" : "%.1f";
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM dd, yyyy");
        Iterator subjectIterator = subjectOrder.iterator();
        while (subjectIterator.hasNext()) {
            Object[] modeArgs = new Object[1];
            Object[] medianArgs = new Object[1];
            Object[] meanArgs = new Object[1];
            Object[] minArgs = new Object[1];
            Object[] maxArgs = new Object[1];
            String subjectName = (String) subjectIterator.next();
            List scores = (List) subjectScores.get(subjectName);
            ArrayList sortedScores = new ArrayList<>(scores);
            Collections.sort(sortedScores);
            Collection counts = (List) questionCounts.get(subjectName);
            StatisticsSummary analyzer = new StatisticsSummary(sortedScores);
            subjectNames.add(subjectName);
            practiceCounts.add(Integer.toString(scores.size()));
            questionTotals.add(Integer.toString(counts.stream().mapToInt(new IntSelector(0)).sum()));
            Locale locale = Locale.getDefault();
            maxArgs[0] = analyzer.max;
            maxValues.add(String.format(locale, scoreFormat, maxArgs));
            Locale locale1 = Locale.getDefault();
            minArgs[0] = analyzer.min;
            minValues.add(String.format(locale1, scoreFormat, minArgs));
            Locale locale2 = Locale.getDefault();
            meanArgs[0] = analyzer.mean;
            meanValues.add(String.format(locale2, scoreFormat, meanArgs));
            Locale locale3 = Locale.getDefault();
            medianArgs[0] = analyzer.median;
            medianValues.add(String.format(locale3, scoreFormat, medianArgs));
            Locale locale4 = Locale.getDefault();
            modeArgs[0] = analyzer.mode();
            modeValues.add(String.format(locale4, scoreFormat, modeArgs));
            timeSpentValues.add(AppUtils2.formatDurationText(((Integer) totalTimes.get(subjectName)).intValue()));
            // The date list holds entryDate values in input order, one per result that names the
            // subject. The timeline uses its first element and, when there is more than one score,
            // the element at position score count minus one, e.g. indices 0 and 2 for three
            // scores.
            long firstDate = (Long) ((List) subjectDates.get(subjectName)).get(0);
            long lastDate = (Long) ((List) subjectDates.get(subjectName)).get(0);
            if (scores.size() > 1) {
                lastDate = (Long) ((List) subjectDates.get(subjectName)).get(scores.size() - 1);
            }
            int firstSeconds = (int) firstDate;
            // entryDate is in seconds since the epoch, shown in the default time zone.
            timelines.add(new DateTime(firstSeconds * 1000L).toString(formatter) + " to "
                    + new DateTime((int) lastDate * 1000L).toString(formatter));
        }
        // The column keys include scoreUnit, so unit 'Score' gives 'Max Score'; buildSubjectHtml
        // must build the same labels.
        List headers = Arrays.asList(new String[]{"Subject", "Practice Count", "Question Count", "Max ".concat(scoreUnit),
                "Min ".concat(scoreUnit), "Mean ".concat(scoreUnit), "Median ".concat(scoreUnit), "Mode ".concat(scoreUnit),
                "Time Spent", "Timeline"});
        LinkedHashMap statistics = new LinkedHashMap<>();
        statistics.put((String) headers.get(0), subjectNames);
        statistics.put((String) headers.get(1), practiceCounts);
        statistics.put((String) headers.get(2), questionTotals);
        statistics.put((String) headers.get(3), maxValues);
        statistics.put((String) headers.get(4), minValues);
        statistics.put((String) headers.get(5), meanValues);
        statistics.put((String) headers.get(6), medianValues);
        statistics.put((String) headers.get(7), modeValues);
        statistics.put((String) headers.get(8), timeSpentValues);
        statistics.put((String) headers.get(9), timelines);
        return statistics;
    }

    /**
     * Wraps the statistics table in a div. The header list is built here a second time and must
     * match buildSubjectStatistics's keys for the same scoreUnit.
     */
    public static String buildSubjectHtml(List exams, String scoreUnit, boolean isIntegerScore) {
        return StringUtil.concat("<div>",
                ShareHelper.buildTable(Arrays.asList(new String[]{"Subject", "Practice Count", "Question Count",
                        "Max ".concat(scoreUnit), "Min ".concat(scoreUnit), "Mean ".concat(scoreUnit),
                        "Median ".concat(scoreUnit), "Mode ".concat(scoreUnit), "Time Spent", "Timeline"}),
                        buildSubjectStatistics(exams, scoreUnit, isIntegerScore), true), "</div>");
    }

    /**
     * Groups one number per result under each key as (testId, value) entries, where testId is the
     * result's 1-based position in exams. With isSubjectScores the value is the subject score.
     * Otherwise it is a speed in score per minute from the comma-separated strings, e.g. score 30
     * over 600 seconds gives 30 * 60 / 600 = 3.0, and the speed is 0 when the time is zero or
     * negative.
     */
    public static HashMap collectScoresByKey(List exams, boolean isSubjectScores) {
        HashMap scoreMap = new HashMap<>();
        int testId = 0;
        for (ResultTable testResult : (List<ResultTable>) exams) {
            testId++;
            Map map;
            if (isSubjectScores) {
                map = testResult.getScoresBySubject();
            } else {
                String[] subjects = testResult.subjects.split(",");
                String[] scores = testResult.scores.split(",");
                String[] timeSpents = testResult.timeSpents.split(",");
                // The loop length comes from scores, so subjects and timeSpents must have at least
                // as many entries.
                int length = scores.length;
                HashMap speedMap = new HashMap<>();
                for (int i = 0; i < length; i++) {
                    double seconds = Double.parseDouble(timeSpents[i].trim());
                    double speed = 0.0;
                    if (!(seconds <= 0.0)) {
                        speed = Double.parseDouble(scores[i].trim()) * 60.0 / seconds;
                    }
                    speedMap.put(subjects[i], speed);
                }
                map = speedMap;
            }
            for (String key : (Set<String>) map.keySet()) {
                Double value = (Double) map.get(key);
                value.getClass();
                if (!scoreMap.containsKey(key)) {
                    scoreMap.put(key, new ArrayList<>());
                }
                ((List) scoreMap.get(key)).add(new AbstractMap.SimpleEntry(Integer.valueOf(testId), value));
            }
        }
        return scoreMap;
    }

    /**
     * Adds up each topic's question count, score and obtainable mark across every readable result
     * that scores subjectName; results without that section or without topics are skipped. Fewer
     * than two records, or fewer than two distinct topics, give an empty map. Otherwise the map
     * holds four header-keyed columns in the order set by ListComparator(15), with score and mark
     * rounded by %.0f.
     */
    public static LinkedHashMap buildTopicStatistics(String subjectName, List questionRecords) {
        if (questionRecords != null && questionRecords.size() >= 2) {
            HashMap topicTotals = new HashMap<>();
            for (ResultTable result : (List<ResultTable>) questionRecords) {
                if (!result.getScoresBySubject().containsKey(subjectName)) {
                    continue;
                }
                try {
                    SubjectRecord section = (SubjectRecord) new ExamReport(result.getDataMap()).sections.get(subjectName);
                    if (section != null) {
                        LinkedHashMap topics = section.topics;
                        if (topics == null) {
                            continue;
                        }
                        for (String topic : (Set<String>) topics.keySet()) {
                            TopicScore score = (TopicScore) section.topics.get(topic);
                            if (!topicTotals.containsKey(topic)) {
                                // Totals start from fresh zeroed TopicScore objects, so the
                                // per-result objects read from each ExamReport are left unchanged.
                                TopicScore empty = new TopicScore();
                                empty.score = 0.0;
                                empty.mark = 0.0;
                                empty.count = 0;
                                topicTotals.put(topic, empty);
                            }
                            TopicScore total = (TopicScore) topicTotals.get(topic);
                            total.count += score.count;
                            total.score += score.score;
                            total.mark += score.mark;
                        }
                    }
                } catch (Exception e) {
                    // results whose data cannot be read are skipped
                }
            }
            if (topicTotals.size() < 2) {
                return new LinkedHashMap<>();
            }
            ArrayList rankedEntries = new ArrayList<>(topicTotals.entrySet());
            // Rows follow the order given by ListComparator(15).
            rankedEntries.sort(new ListComparator(15));
            List topicOrder = (List) rankedEntries.stream().map(new ValueMapper(24)).collect(Collectors.toList());
            ArrayList questionCounts = new ArrayList<>();
            ArrayList scores = new ArrayList<>();
            ArrayList obtainableMarks = new ArrayList<>();
            Iterator iterator = topicOrder.iterator();
            while (iterator.hasNext()) {
                Object[] obtainableArgs = new Object[1];
                Object[] scoreArgs = new Object[1];
                TopicScore total = (TopicScore) topicTotals.get((String) iterator.next());
                questionCounts.add(Integer.toString(total.count));
                Locale locale = Locale.getDefault();
                scoreArgs[0] = total.score;
                scores.add(String.format(locale, "%.0f", scoreArgs));
                Locale locale1 = Locale.getDefault();
                obtainableArgs[0] = total.mark;
                obtainableMarks.add(String.format(locale1, "%.0f", obtainableArgs));
            }
            List headers = Arrays.asList(new String[]{"Topic", "Question Count", "Score", "Obtainable Mark"});
            LinkedHashMap topicMap = new LinkedHashMap<>();
            // The ranked list of topic names itself serves as the Topic column.
            topicMap.put((String) headers.get(0), topicOrder);
            topicMap.put((String) headers.get(1), questionCounts);
            topicMap.put((String) headers.get(2), scores);
            topicMap.put((String) headers.get(3), obtainableMarks);
            return topicMap;
        }
        return new LinkedHashMap<>();
    }

    /**
     * uiMode masked with 0x30 (UI_MODE_NIGHT_MASK) equals 32 (UI_MODE_NIGHT_YES) when the
     * application's configuration is in night mode; isDarkMode returns the same value.
     */
    public static boolean isNightMode() {
        return (AppController.getInstance().getApplicationContext().getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * Reads a whole asset into a String decoded with the platform default charset. The buffer is
     * sized from available() and filled by one read call. Any IOException, including one for a
     * missing asset, gives an empty string; readAssetText returns the same result.
     */
    public static String readAsset(ContextWrapper wrapper, String fileName) {
        AssetManager assets = wrapper.getAssets();
        String content = "";
        try {
            InputStream stream = assets.open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            content = new String(buffer);
            stream.close();
            return content;
        } catch (IOException e) {
            return content;
        }
    }

    public static String readAssetText(ContextWrapper wrapper, String fileName) {
        return readAsset(wrapper, fileName);
    }

    public static boolean isDarkMode() {
        return isNightMode();
    }

    /**
     * Text colour -1 is opaque white (0xFFFFFFFF). Width and height come from dimension resources
     * in pixels, and styleRoundButton then adds the icon, fill colour and shape.
     */
    public static RoundButton createRoundButton(StudyPlanActivity activity, String text, int iconResId, int colorResId) {
        int width = (int) activity.getResources().getDimension(R.dimen.medium_button_width);
        int height = (int) activity.getResources().getDimension(R.dimen.button_height);
        RoundButton button = new RoundButton(activity);
        button.setTextColor(-1);
        button.setText(text);
        button.setWidth(width);
        button.setHeight(height);
        styleRoundButton(button, iconResId, colorResId);
        return button;
    }

    /**
     * Multiplies the positive sizes and margins of view by factor, then recurses into its
     * children. MATCH_PARENT, WRAP_CONTENT and zero values are left alone, and a factor within
     * 0.001 of 1 or a null view does nothing. Values are truncated, so width 100 at 1.093 becomes
     * 109. A view without a ViewGroup parent keeps its own size, but its children are still
     * scaled. Calling this twice compounds the factor.
     */
    public static void scaleViewTree(View view, float factor) {
        if (!(Math.abs(factor - 1.0F) < 0.001F) && view != null) {
            // The params are cast according to the parent type, and margins are scaled only under
            // a LinearLayout or RelativeLayout parent; any other parent gets width and height
            // only.
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent instanceof LinearLayout) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    int width = layoutParams.width;
                    if (width > 0) {
                        layoutParams.width = (int) (width * factor);
                    }
                    int height = layoutParams.height;
                    if (height > 0) {
                        layoutParams.height = (int) (height * factor);
                    }
                    int leftMargin = layoutParams.leftMargin;
                    if (leftMargin > 0) {
                        layoutParams.leftMargin = (int) (leftMargin * factor);
                    }
                    int topMargin = layoutParams.topMargin;
                    if (topMargin > 0) {
                        layoutParams.topMargin = (int) (topMargin * factor);
                    }
                    int rightMargin = layoutParams.rightMargin;
                    if (rightMargin > 0) {
                        layoutParams.rightMargin = (int) (rightMargin * factor);
                    }
                    int bottomMargin = layoutParams.bottomMargin;
                    if (bottomMargin > 0) {
                        layoutParams.bottomMargin = (int) (bottomMargin * factor);
                    }
                    view.setLayoutParams(layoutParams);
                } else if (parent instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    int width = layoutParams.width;
                    if (width > 0) {
                        layoutParams.width = (int) (width * factor);
                    }
                    int height = layoutParams.height;
                    if (height > 0) {
                        layoutParams.height = (int) (height * factor);
                    }
                    int leftMargin = layoutParams.leftMargin;
                    if (leftMargin > 0) {
                        layoutParams.leftMargin = (int) (leftMargin * factor);
                    }
                    int topMargin = layoutParams.topMargin;
                    if (topMargin > 0) {
                        layoutParams.topMargin = (int) (topMargin * factor);
                    }
                    int rightMargin = layoutParams.rightMargin;
                    if (rightMargin > 0) {
                        layoutParams.rightMargin = (int) (rightMargin * factor);
                    }
                    int bottomMargin = layoutParams.bottomMargin;
                    if (bottomMargin > 0) {
                        layoutParams.bottomMargin = (int) (bottomMargin * factor);
                    }
                    view.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // MATCH_PARENT and WRAP_CONTENT are negative and must not be scaled
                    if (layoutParams.width > 0) {
                        layoutParams.width = (int) (layoutParams.width * factor);
                    }
                    if (layoutParams.height > 0) {
                        layoutParams.height = (int) (layoutParams.height * factor);
                    }
                    view.setLayoutParams(layoutParams);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    scaleViewTree(group.getChildAt(i), factor);
                }
            }
        }
    }

    public static void styleRoundButton(RoundButton button, int iconResId, int colorResId) {
        button.setIcon(BitmapLoader.loadTinted(button.getContext(), iconResId, -1));
        button.setFillColor(button.getContext().getResources().getColor(colorResId));
        button.setRadiusRelativeSize(0.5F);
        button.setIconGravity(3);
    }

    /**
     * The empty action text means showDialog adds no action button, only a 'Close' button with no
     * listener.
     */
    public static void showMessageDialog(Context context, String message, String title) {
        showDialog(context, message, title, "", null, "Close");
    }

    /**
     * Does nothing unless context is an AppCompatActivity that is not finishing, so no dialog is built for a
     * closing activity.
     */
    public static void showDialog(Context context, String message, String title, String actionText, Runnable onAction,
            String dismissText) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialogBuilderBase builder = new AlertDialogBuilderBase(context);
            builder.setTitle(title);
            builder.a.f = message;
            // Each button is added only for non-empty text. The dismiss button has no listener,
            // and the action button runs onAction through RunnableClickListener.
            if (!StringUtil.isEmpty(dismissText)) {
                builder.c(dismissText, null);
            }
            if (!StringUtil.isEmpty(actionText)) {
                builder.d(actionText, new RunnableClickListener(onAction, 2));
            }
            builder.create().show();
        }
    }

    /**
     * Shows a cancelable bottom sheet with contact details from AppConfig: the call numbers joined
     * by ', ', the whatsappNumber numbers as tappable spans, and the support email. When
     * showHeader is false, the header text gets visibility 8 (View.GONE), which also frees its
     * space. The dialog is returned after it is shown.
     */
    public static AppBottomSheetDialog showContactSheet(Context context, boolean showHeader) {
        AppBottomSheetDialog dialog = new AppBottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.billing_contact_layout, null);
        view.setBackgroundColor(context.getColor(R.color.backgroundTheme));
        View headerView = (TextView) view.findViewById(R.id.text_view);
        if (!showHeader) {
            headerView.setVisibility(8);
        }
        TextView callView = (TextView) view.findViewById(R.id.call_number);
        String[] callNumbers = ContactInfo.split(AppConfig.supportPhone);
        StringBuilder builder = new StringBuilder();
        if (callNumbers.length > 0) {
            builder.append((CharSequence) callNumbers[0]);
            for (int i = 1; i < callNumbers.length; i++) {
                builder.append((CharSequence) ", ");
                builder.append((CharSequence) callNumbers[i]);
            }
        }
        callView.setText(builder.toString());
        TextView whatsappView = (TextView) view.findViewById(R.id.whatsapp_number);
        String[] whatsappNumbers = ContactInfo.split(AppConfig.whatsappNumber);
        StringBuilder whatsappBuilder = new StringBuilder();
        int length = whatsappNumbers.length;
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                whatsappBuilder.append(", ");
            }
            whatsappBuilder.append(whatsappNumbers[i]);
        }
        String whatsappText = whatsappBuilder.toString();
        // Each number gets a WhatsAppSpan over its first occurrence in the joined text, with flag
        // 33 (SPAN_EXCLUSIVE_EXCLUSIVE). The LinkMovementMethod set below lets those spans receive
        // taps.
        SpannableString spannable = new SpannableString(whatsappText);
        for (String number : whatsappNumbers) {
            WhatsAppSpan span = new WhatsAppSpan(number);
            int start = whatsappText.indexOf(number);
            int end = whatsappText.indexOf(number);
            spannable.setSpan(span, start, number.length() + end, 33);
        }
        whatsappView.setText(spannable);
        ((TextView) view.findViewById(R.id.email_address)).setText(AppConfig.supportEmail);
        whatsappView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * design_bottom_sheet is looked up only after setContentView has placed view in the dialog.
     * When expanded is true, the sheet opens in state 3 (STATE_EXPANDED) and cannot be hidden by
     * dragging. A callback, when given, runs on dismiss through DismissListenerAdapter.
     */
    public static AppBottomSheetDialog showBottomSheet(Context context, View view, boolean expanded, DismissCallback callback) {
        AppBottomSheetDialog dialog = new AppBottomSheetDialog(context);
        dialog.setContentView(view);
        view.setBackgroundColor(context.getColor(R.color.backgroundTheme));
        if (expanded) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
            behavior.setState(3);
            behavior.setHideable(false);
        }
        if (callback != null) {
            dialog.setOnDismissListener(new DismissListenerAdapter(callback, 0));
        }
        dialog.show();
        return dialog;
    }

    /**
     * The sheet's height is heightRatio of the Activity's visible window frame, e.g. 0.85 of 2200
     * px gives 1870 px, and the sheet opens expanded (state 3). context must be an Activity
     * because of the cast below. When design_bottom_sheet is not found, the dialog is shown
     * without these changes.
     */
    public static AppBottomSheetDialog showScaledBottomSheet(Context context, View view, double heightRatio) {
        AppBottomSheetDialog dialog = new AppBottomSheetDialog(context);
        dialog.setContentView(view);
        view.setBackgroundColor(context.getColor(R.color.backgroundTheme));
        View sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            Resources.getSystem().getDisplayMetrics();
            Activity activity = (Activity) context;
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int sheetHeight = (int) (rect.height() * heightRatio);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = sheetHeight;
                sheet.setLayoutParams(layoutParams);
            }
            behavior.setSkipCollapsed(false);
            behavior.setState(3);
        }
        dialog.show();
        return dialog;
    }
}
