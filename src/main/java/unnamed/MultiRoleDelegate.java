/*
 * One object serves many unrelated callback interfaces, and each method casts target to the type
 * it needs. Calling a method whose cast does not match the stored target throws
 * ClassCastException. kind picks the branch in onMessage (12 or default) and setItems (16, 17, 18,
 * 22 or default); the constructors set it to 3, 11, 2 or 25, or to a value the caller gives. The
 * notification helpers (getParam, getLocalizedString, getInteger, getBoolean, getJsonArray,
 * filterBundle) read a Bundle target. They look up "gcm.n." keys and fall back to the
 * "gcm.notification." spelling.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiRoleDelegate implements ActivityResultCallback, MediaCodecAdapter, FrameListener, DiagnosticsCallback, VerticalBoundsCheckCallback, ResponseSource, DataStoreFlow, ListResultCallback, MenuBuilderCallback, ViewerGestureCallback, WindowInsetsListener, DatabaseOpener, y1 {
    /**
     * Selector read only by onMessage and setItems; other methods ignore it.
     */
    public final int kind;
    /**
     * Receiver of every delegated call; its runtime type must match the cast in whichever method
     * is invoked.
     */
    public Object target;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public float getScrollFactor() {
        NestedScrollView scrollView = (NestedScrollView) target;
        // Returns the negated vertical scroll factor scaled for the NestedScrollView's context.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(scrollView.getContext()), scrollView.getContext());
    }

    @Override
    public void onPreScroll(float x, float y) {
    }

    @Override
    public void onFrameStart() {
    }

    @Override
    public void stopScroll() {
        // A zero smooth scroll aborts the running scroller animation.
        ((NestedScrollView) target).smoothScrollBy(0, 0);
    }

    @Override
    public void flush() {
    }

    @Override
    public void deliverActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManagerCompat fm = (FragmentManagerCompat) target;
        LaunchedFragmentInfo pendingFragmentResult = (LaunchedFragmentInfo) fm.D.pollFirst();
        if (pendingFragmentResult == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String resultWho = pendingFragmentResult.c;
        int requestCode = pendingFragmentResult.d;
        FragmentResultTarget fragment = fm.c.f(resultWho);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + resultWho);
            return;
        }
        fragment.D(requestCode, activityResult.c, activityResult.d);
    }

    @Override
    public DataStoreFlow getData() {
        return ((DataStoreFlow) target).getData();
    }

    @Override
    public Object collect(Function2 collector, FlowContinuation continuation) {
        // The caller's collector is wrapped in a FlowCollectorWrapper before the target
        // DataStoreFlow collects it.
        return ((DataStoreFlow) target).collect(new FlowCollectorWrapper(collector, null, 0), continuation);
    }

    @Override
    public void onFrameEnd() {
        GameMillionFragment fragment = (GameMillionFragment) target;

        if (fragment.isRemoving() || fragment.getActivity() == null || !fragment.isAdded() || fragment.isDetached()) return;

        String woodSvg = AppUtils.readAsset(fragment.getContext(), "millionaire/question_box.svg");
        String goldSvg = AppUtils.readAsset(fragment.getContext(), "millionaire/grade_box.svg");
        String hangingSvg = AppUtils.readAsset(fragment.getContext(), "millionaire/option_box.svg");

        // The question box SVG is rasterised once at 1000 x 800 and used as a stretched background
        // bitmap.
        Bitmap woodTexture = new SvgRenderer(woodSvg).renderBitmap(1000, 800);

        // Starts the overlay one screen width off to the left; slideInOverlay at the end brings it
        // back in.
        fragment.overlayView.setTranslationX(-AppUiHelper.getScreenWidth());
        fragment.amountView.setSvg(goldSvg);
        fragment.questionView.setBackground(new BitmapDrawable(fragment.getResources(), woodTexture));
        LinearLayout lifeLineContainer = fragment.getView().findViewById(R.id.life_line_container);
        fragment.answerViews = new ArrayList<>();

        LinearLayout optionsContainer = fragment.getView().findViewById(R.id.options_container);
        ModuleAdapter onClick = new ModuleAdapter(fragment, 7);

        // Four option views share one ModuleAdapter click handler (kind 7) and start with a blank
        // label and a "12%" placeholder.
        for (int i = 0; i < 4; i++) {
            OptionView box = new OptionView(onClick, optionsContainer, i, hangingSvg);
            fragment.answerViews.add(box);
            box.setLabel(" ");
            box.setPercent("12%", false, true);
        }

        // Five lifeline actions are built with ids 1 to 5; the walk action (5) is not kept in a
        // field.
        fragment.lifelineA = new LifelineAction(fragment, R.id.fifty_life_line_box, fragment.getView(), 1, "millionaire/fifty_fifty.svg");
        fragment.lifelineB = new LifelineAction(fragment, R.id.audience_life_line_box, fragment.getView(), 2, "millionaire/audience.svg");
        fragment.lifelineC = new LifelineAction(fragment, R.id.call_life_line_box, fragment.getView(), 3, "millionaire/call.svg");
        fragment.lifelineD = new LifelineAction(fragment, R.id.change_life_line_box, fragment.getView(), 4, "millionaire/switch_question.svg");
        new LifelineAction(fragment, R.id.walk_box, fragment.getView(), 5, "millionaire/walk.svg");

        fragment.shapeGroup = new SvgRenderer(AppUtils.readAsset(fragment.getContext(), "millionaire/progress.svg"));
        fragment.dialogGroup = new SvgRenderer(AppUtils.readAsset(fragment.getContext(), "millionaire/cheque.svg"));

        // Stream 3 is AudioManager.STREAM_MUSIC, so the volume keys adjust music volume while this
        // screen is shown.
        fragment.getActivity().setVolumeControlStream(3);

        // resetGame runs after the option views and lifeline fields have been assigned.
        fragment.resetGame();

        fragment.progressBar.setVisibility(View.GONE);

        fragment.notifyContainer.removeAllViews();
        // The start dialog replaces whatever the notify container held; its Start button gets a
        // ButtonClickListener of kind 5.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.million_game_start_dialog, fragment.notifyContainer, false);

        SVGView bg = view.findViewById(R.id.back_view);
        bg.setSvg(AppUiHelper.emptySvg(200, 200));
        bg.stretchToFill();
        bg.insetDp = 10;

        SVGButtonView actualButton = view.findViewById(R.id.start_btn);
        actualButton.setSvg(AppUtils.readAsset(fragment.getContext(), "app/svg/button.svg"));
        actualButton.setText("Start");
        actualButton.setFaceColor("#398941");
        actualButton.setOnClickListener(new ButtonClickListener(fragment, 5));

        fragment.gameState.playSound(fragment.getContext(), "paused.mp3", true, false);

        fragment.notifyContainer.addView(view);
        fragment.slideInOverlay(false);

        AppUiHelper.scaleViewForScreen(view);
    }

    @Override
    public void onFrameError() {
        GameSession sessionManager = new GameSession();

        GameMillionFragment holder = (GameMillionFragment) this.target;

        int selectedIndex = holder.subjectId;
        String selectedName = sessionManager.selectedSubject = (String) sessionManager.subjects.get(selectedIndex);

        // The element is taken straight from the config array, so setting filter "ALL" and limit
        // 300 changes the shared section settings, not a copy.
        SectionSettings questionSource = sessionManager.config.settings.sections[((Integer) sessionManager.subjectIndexes.get(selectedName)).intValue()];
        questionSource.filter = "ALL";
        questionSource.limit = 300;
        SectionData questionQuery = new SectionData(questionSource, false, true, true);

        ShuffledSeekMap shuffledQuestions = new ShuffledSeekMap(questionQuery);

        sessionManager.questions = shuffledQuestions;
        sessionManager.updateState();

        // Each new session starts at level 1 with score 0, a fresh MediaPlayer and finished set to
        // false.
        sessionManager.level = 1;
        sessionManager.player = new MediaPlayer();
        sessionManager.finished = false;
        sessionManager.score = 0;

        // Scores are loaded with the tag "Millionaire Game" for the selected subject, and an
        // AnswerSubmitter of kind 10 receives them.
        ScoreTable.loadByTagAndSubject("Millionaire Game", sessionManager.selectedSubject, new AnswerSubmitter(sessionManager, 10));
        holder.gameState = sessionManager;
    }

    @Override
    public void onScaleBegin(float focusX, float focusY) {
        ((NicePdfViewer) target).flingAnimator.cancel();
    }

    @Override
    public int getTopOffset(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Top edge including decorations and the child's top margin; getBottomSpace is the
        // matching bottom edge.
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(child) - lp.topMargin;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public void onMessage(TextShareHelper responseMsg) {
        // Kind 12 expects a MultiTypeHolder target; every other kind treats target as a
        // ResponseSource listener, which may be null.
        switch (kind) {
            case 12 -> {
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                if (!responseMsg.success) {
                    holder.showError((String) responseMsg.message);
                } else {

                    // Throws if the response has no "data" map; the gl3 built from the key decides
                    // through b() whether its f value goes to the payment dialog or to showError.
                    String token = ((Map) ((Map) responseMsg.response).get("data")).get("activation_key").toString();

                    gl3 response2 = new gl3(token);

                    if (response2.b()) {
                        holder.showPaymentDialog((String) response2.f);
                    } else {
                        holder.showError((String) response2.f);
                    }

                }
            }

            default -> {
                ResponseSource listener = (ResponseSource) target;

                boolean success = responseMsg.success;
                Map<String, Object> apiResponse = (Map<String, Object>) responseMsg.response;

                // A failure is passed on unchanged and nothing is stored.
                if (!success) {
                    if (listener != null)
                        listener.onMessage(responseMsg);
                    return;
                }

                if (apiResponse.containsKey("data")) {
                    PayloadBuilder storage = PayloadBuilder.instance();

                    Map<String, Object> data = (Map<String, Object>) apiResponse.get("data");

                    // Each of the four chat values is stored as a string only when its key is
                    // present and non-null; missing values keep whatever was stored before.
                    if (data.containsKey("chat_token") && data.get("chat_token") != null) {
                        storage.putString("chat_token", data.get("chat_token").toString());
                    }

                    if (data.containsKey("chat_channel_id") && data.get("chat_channel_id") != null) {
                        storage.putString("chat_channel_id", data.get("chat_channel_id").toString());
                    }

                    if (data.containsKey("chat_vendor_id") && data.get("chat_vendor_id") != null) {
                        storage.putString("chat_vendor_id", data.get("chat_vendor_id").toString());
                    }

                    if (data.containsKey("allowed_sync_channel") && data.get("allowed_sync_channel") != null) {
                        storage.putString("allowed_sync_channel", data.get("allowed_sync_channel").toString());
                    }

                    // The sync time is stored in whole seconds, for example 5,500 ms becomes 5;
                    // commit writes it synchronously before the listener is told.
                    long unixTime = System.currentTimeMillis() / 1000L;

                    SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.editor;
                    editor.putLong("last_sync_date", unixTime);
                    editor.commit();

                }

                // With the no-argument constructor (kind 2, null target), successes are stored but
                // not forwarded.
                if (listener != null)
                    listener.onMessage(responseMsg);

            }
        }
    }

    @Override
    public void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int resultCode, Object data) {
        // Codes 9 and any unlisted value map to an empty message.
        String message = switch (resultCode) {
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 ->
                    "RESULT_DELETE_SKIP_FILE_SUCCESS";
            default -> "";
        };
        // Only codes 6, 7 and 8 treat data as a Throwable and log at error level. Code 7, for
        // example, logs "RESULT_IO_EXCEPTION" with the exception attached. Whatever the code, it
        // is then set as the receiver's result code.
        if (resultCode == 8 || resultCode == 7 || resultCode == 6) {
            Throwable throwable = (Throwable) data;
            Log.e("ProfileInstaller", message, throwable);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public View getChildAt(int offset) {
        return ((RecyclerView.LayoutManager) target).getChildAt(offset);
    }

    @Override
    public int getTopPadding() {
        return ((RecyclerView.LayoutManager) target).getPaddingTop();
    }

    @Override
    public int getBottomSpace(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(child) + lp.bottomMargin;
    }

    @Override
    public int getContentBottom() {
        RecyclerView.LayoutManager lm = (RecyclerView.LayoutManager) target;
        // Bottom of the usable area, for example height 800 with bottom padding 16 gives 784.
        return lm.getHeight() - lm.getPaddingBottom();
    }

    @Override
    public void setItems(List data) {
        // Arrow cases do not fall through; each kind casts target to its own holder or fragment
        // type.
        switch (kind) {
            case 16 -> {
                FilterOption holder = (FilterOption) this.target;
                FlexboxLayout view = holder.chipGroup;
                RecommendChoiceFragment frag = holder.fragment;
                frag.recommendFilters.jambSubjects = data;
                frag.addItems(view, data);
            }
            case 17 -> {
                SchoolFilterOption holder = (SchoolFilterOption) this.target;
                FlexboxLayout view = holder.chipGroup;
                RecommendChoiceFragment frag = holder.fragment;
                frag.recommendFilters.owners = data;
                frag.addItems(view, data);
            }
            case 18 -> {
                int l = data.size();
                FilterOption holder = (FilterOption) this.target;
                FlexboxLayout view = holder.chipGroup;
                RecommendChoiceFragment frag = holder.fragment;
                // An empty list clears the catchment area and shows one "Ignore Catchment Area"
                // chip. Otherwise the first item becomes the catchment area, so ["A", "B"] selects
                // "A" and shows both chips.
                if (l == 0) {
                    frag.recommendFilters.catchmentArea = "";
                    frag.addSingleItem(view, "Ignore Catchment Area");
                } else {
                    frag.recommendFilters.catchmentArea = (String) data.get(0);
                    frag.addItems(view, data);
                }
            }
            case 22 -> {
                SelectSubjectFragment fragment = (SelectSubjectFragment) target;
                fragment.populateSubjects(data);
            }
            default -> {
                ListReceiver repository = (ListReceiver) target;
                repository.a(data);
            }
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public boolean scrollBy(float y) {
        // Zero velocity returns false without stopping the scroller. Otherwise the current scroll
        // is aborted and a fling starts with the velocity truncated, so 1500.7 becomes 1500.
        if (y == 0f) return false;
        stopScroll();
        ((NestedScrollView) target).fling((int) y);
        return true;
    }

    @Override
    public void reset() {
        NicePdfViewer.flingMove((NicePdfViewer) target);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        InsetNavigationView navigationView = (InsetNavigationView) this.target;

        // Record the window insets
        if (navigationView.d == null) {
            navigationView.d = new Rect();
        }
        navigationView.d.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());

        MenuPresenterHolder menuPresenterHolder = navigationView.v;
        int topInset = windowInsets.getSystemWindowInsetTop();

        // Update menuPresenterHolder top inset
        if (menuPresenterHolder.topPaddingDefault != topInset) {
            menuPresenterHolder.topPaddingDefault = topInset;
            // Header children, or no behindStatusBar flag, keep the menu's top padding at 0;
            // otherwise it equals the top inset. For example, inset 24 with an empty header and
            // the flag set gives padding 24. This only runs when the top inset changes.
            int headerTop = menuPresenterHolder.headerLayout.getChildCount() > 0 || !menuPresenterHolder.behindStatusBar ? 0 : menuPresenterHolder.topPaddingDefault;
            View recyclerView = menuPresenterHolder.menuView;
            recyclerView.setPadding(0, headerTop, 0, recyclerView.getPaddingBottom());
        }

        // Update menuPresenterHolder bottom inset
        View recyclerView = menuPresenterHolder.menuView;
        // The bottom padding is updated on every insets pass, unlike the top padding.
        recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, windowInsets.getSystemWindowInsetBottom());

        KeyEventUtils.b(menuPresenterHolder.headerLayout, windowInsets);

        // Drawing is skipped when the system insets equal InsetsNone.e or navigationView.c is
        // null.
        navigationView.setWillNotDraw(windowInsets.getSystemWindowInsets().equals(InsetsNone.e) || navigationView.c == null);
        navigationView.postInvalidateOnAnimation();
        // Returns the insets with their system window part consumed, for the framework to pass on.
        return windowInsets.consumeSystemWindowInsets();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onScroll(float velocityX, float velocityY) {
        NicePdfViewer pdfViewer = (NicePdfViewer) target;
        pdfViewer.indicatorActive = true;
        // The speed is scaled to content height and then divided by the usable track. With
        // contentHeight 9400, velocityY -0.1 and a 940 track, the pan is 940 / 940 = 1.
        float diffY = -velocityY * pdfViewer.contentHeight;
        // Track height without the thumb parts. Example: height 1000, margin 20 and width 5 give
        // 1000 − 40 − 20 = 940.
        float exceptThumb = pdfViewer.getHeight() - pdfViewer.indicatorMargin * 2.0F - pdfViewer.indicatorWidth * 4.0F;
        pdfViewer.panBy(0f, diffY / exceptThumb);
    }

    @Override
    public void queueSecureInput(int index, Media3CryptoInfo buffer, long pts, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, (MediaCodec.CryptoInfo) buffer.i, pts, flags);
    }

    @Override
    public void onPosition(float x, float y) {
    }

    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public void queueInput(int index, int limit, long pts, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, limit, pts, flags);
    }

    @Override
    public SQLiteConnection openDatabase(String name) {
        SupportSQLiteOpenHelper inner = (SupportSQLiteOpenHelper) this.target;
        String expectedName = inner.getDatabaseName();
        if (expectedName == null) {
            if (!name.equals(":memory:")) {
                TransportBackendFactory.throwIllegalArgument("This driver is configured to open an in-memory database but a file-based named '" + name + "' was requested.");
                return null;
            }
        } else if (!expectedName.equals(name)) {
            String name1 = expectedName;
            int slash1 = name1.lastIndexOf('/', name1.length() - 1);
            if (slash1 != -1) {
                name1 = name1.substring(slash1 + 1, name1.length());
            }
            String expectedName1 = name1;
            String name2 = name;
            int slash2 = name2.lastIndexOf('/', name2.length() - 1);
            if (slash2 != -1) {
                name2 = name2.substring(slash2 + 1, name2.length());
            }
            String actualName1 = name2;
            if (!expectedName1.equals(actualName1)) {
                String expectedName2 = inner.getDatabaseName();
                String message = "This driver is configured to open a database named '" + expectedName2 + "' but '" + name + "' was requested.";
                throw new IllegalArgumentException(message.toString());
            }
        }
        // Each call returns a new `SupportSQLiteConnection`.
        return new SupportSQLiteConnection(inner.y());
    }

    @Override
    public void onAudioSinkError(Exception exception) {
        ColorMatrices.m("MediaCodecAudioRenderer", "Audio sink error", exception);
        // The error event (code 8) is posted to the dispatcher's Handler; without a Handler the
        // event is only logged.
        AudioEventDispatcher audioEventListener = ((MediaCodecAudioRenderer) this.target).W0;
        Handler handler = audioEventListener.a;
        if (handler != null) {
            handler.post(new AudioEventRunnable(audioEventListener, exception, 8));
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stopPlayback() {
        ((PlaybackComponent) target).J.M();
    }

    public static String stripNotificationPrefix(String value) {
        // For example "gcm.n.title" becomes "title"; values without the prefix are returned as
        // they are.
        return value.startsWith("gcm.n.") ? value.substring("gcm.n.".length()) : value;
    }

    public static boolean hasEventFlag(Bundle data) {
        // True when "gcm.n.e" or "gcm.notification.e" is exactly "1".
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public boolean slideOut(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        // Swipes are dismissed only when the behavior allows it for this child; the method returns
        // false otherwise and leaves the view untouched.
        if (behavior.canSwipeDismissView(child)) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = SwipeDirections.of(behavior);
            // The child leaves to the left when the swipe direction is 0 in right-to-left layout or 1 in
            // left-to-right; otherwise it leaves to the right.
            boolean direction = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            int width = child.getWidth();
            // The child moves by its own width and is made fully transparent. For example, a
            // 300-wide child moves 300 to the left.
            int translation = direction ? -width : width;
            WeakHashMap weakHashMap = KeyEventUtils.a;
            child.offsetLeftAndRight(translation);
            child.setAlpha(0f);
            SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(child);
            }
            return true;
        }
        return false;
    }

    public Bundle filterBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle filtered = new Bundle(bundle);
        // Walks the original bundle's keys and removes from the copy, so no key set changes while
        // it is iterated. Only "from" and keys starting with "google.c.a." survive.
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public String getParam(String key) {
        Bundle bundle = (Bundle) this.target;
        // A missing "gcm.n." key falls back to its "gcm.notification." form when that one exists.
        // For example, "gcm.n.title" reads "gcm.notification.title". Otherwise the original key is
        // looked up, which gives null when absent.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String start = key;
            if (!start.startsWith("gcm.n.")) {
                start = start;
            } else {
                start = start.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(start)) {
                key = start;
            }
        }
        return (String) bundle.getString(key);
    }

    public String getLocalizedString(Resources res, String packageName, String key) {
        // A direct value wins. Otherwise key + "_loc_key" names a string resource, formatted with
        // the strings from key + "_loc_args". A missing resource or a missing format argument logs
        // a warning and gives null.
        String string = getParam(key);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String locKey = getParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int resId = res.getIdentifier(locKey, "string", packageName);
        if (resId == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray args = getJsonArray(key.concat("_loc_args"));
        String[] formatArgs = null;
        if (args != null) {
            int size = args.length();
            formatArgs = new String[size];
            for (int i2 = 0; i2 < size; i2++) {
                String str = args.optString(i2);
                formatArgs[i2] = str;
            }
        }
        // Absent or malformed arguments leave formatArgs null, so the resource is returned
        // unformatted.
        if (formatArgs == null) {
            return res.getString(resId);
        }
        try {
            return res.getString(resId, (Object[]) formatArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public Integer getInteger(String key) {
        String string = getParam(key);
        // An absent or empty value gives null; "12" gives 12, and "abc" logs a warning and gives
        // null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + string + ") into an int");
            return null;
        }
    }

    public boolean getBoolean(String key) {
        String string = getParam(key);
        // Only "1" or a case-insensitive "true" count as true; an absent value gives false.
        if (!"1".equals(string) && !Boolean.parseBoolean(string)) {
            return false;
        }
        return true;
    }

    public JSONArray getJsonArray(String key) {
        String string = getParam(key);
        // An absent or empty value gives null, and malformed JSON logs a warning and also gives
        // null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONArray(string);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + string + ", falling back to default");
            return null;
        }
    }

    public MultiRoleDelegate(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 3;
        // On API 25 and up `target` is a `InputContentInfoCompatApi25Impl`; below that it is a `MultiTypeHolder`.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoCompatApi25Impl(uri, clipDescription, uri2);
        } else {
            this.target = new MultiTypeHolder(uri, clipDescription, uri2, 17, false);
        }
    }

    public MultiRoleDelegate(Bundle data) {
        this.kind = 11;
        // Keeps a copy of the caller's bundle, so later changes to that bundle do not reach the
        // notification helpers.
        this.target = new Bundle(data);
    }

    public MultiRoleDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiRoleDelegate() {
        // Leaves target null, so only methods that check for null, such as the default branch of
        // onMessage, can be called.
        this.kind = 2;
        this.target = null;
    }

    public MultiRoleDelegate(SupportSQLiteOpenHelper driver) {
        // Kind 25 with a SupportSQLiteOpenHelper target is the setup openDatabase works on.
        this.kind = 25;
        this.target = driver;
    }
}
