/*
 * Routes many unrelated callbacks through one class: the constructor picks an int type and an
 * Object target, and each method casts target to the class it needs, so a call on an instance
 * built for another purpose fails with a ClassCastException. Gesture callbacks switch on type,
 * with 22 driving a drawing view, 28 a draggable and resizable panel, and the rest a graph view;
 * onDown leaves state that onMove and onUp then read. Other methods handle quiz answers, track
 * labels, dialog content, billing, chat replies, window insets, network responses and protobuf
 * groups.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.ClassroomActivity;
import com.qualera.db.UserTable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher implements WindowInsetsListener, ResponseSource, ValueObserver, SubjectsCallback, GestureCallback, AnswerClickListener {
    public static volatile EventDispatcher instance;
    /**
     * Fallback for the type-1 constructor when the descriptor factory can't be obtained through
     * reflection.
     */
    public static final ProtoMessageInfoFactory FALLBACK_FACTORY = new ProtoMessageInfoFactory(1);
    /**
     * Second entry in the lite factory array that the type-2 constructor builds.
     */
    public static final LiteDelegate FALLBACK_LITE_FACTORY = new LiteDelegate(23);

    public final int type;
    /**
     * The object the chosen behavior acts on; methods cast it without checking, and the int-type
     * constructor leaves it null for type 9.
     */
    public Object target;


    private final void onPointerDown(float px, float py) {}
    private final void onPointerMove(float px, float py) {}
    private final void onPointerUp(float px, float py) {}
    private final void onPointerCancel(float px, float py) {}
    private final void onLongPress(float px, float py) {}

    private final void onScaleBegin(android.view.ScaleGestureDetector detector) {}
    private final void onScaleEnd(android.view.ScaleGestureDetector detector) {}

    @Override
    public void onDoubleTap(float x, float y) {
        int currentType = type;
    }

    /**
     * Does nothing until the QuestionScreen target is resumed. Otherwise it stores the answer on
     * the current question of the host session, refreshes the quick-view panel and its counter
     * button, and re-renders the question only when instant feedback is on.
     */
    public void onAnswerEntered(String answer) {
        QuestionScreen exam = (QuestionScreen) this.target;
        if (!exam.resumed) {
            return;
        }
        ExamResult result = exam.host.getSession();
        SectionData section = result.getCurrentSection();
        ExamQuestion question = result.getCurrentSection().getCurrentQuestion();
        question.userAnswer = answer;
        // Counts every call, so entering the same answer again still raises answerChanges.
        question.answerChanges++;
        // The index is shown one-based (currentIndex 0 appears as 1), and the last flag reduces to
        // instantFeedback && !submitted.
        exam.quickViewPanel.showQuestion(section.subject, section.currentIndex + 1, section.getCurrentQuestion(), (result.submitted || !result.instantFeedback) ? false : true);
        if (result.instantFeedback) {
            // The third argument is true unless the session is in review mode.
            exam.renderQuestion(section.getCurrentQuestion(), result.getQuestionLabel(), !result.reviewMode, result.instantFeedback);
        }
        Pair progress = exam.quickViewPanel.getAttemptedCounts();
        // The button reads first/second of the attempted counts, so 3 and 10 give "3/10".
        exam.quickViewButton.setText(progress.first + "/" + progress.second);
    }

    /**
     * Builds a label from the language's display name and the role labels, falling back to the
     * format's own label and then to an empty string. Like getRoleLabel and joinNonEmpty, it needs
     * a Resources target.
     */
    public String getTrackName(TrackFormat format) {
        String language = format.language;
        String label = format.label;
        String languageName = "";
        // Empty tags and "und" (the BCP 47 tag for an undetermined language) add no language name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            String deviceInfo = PlatformInfo.deviceInfo;
            String displayName = locale.getDisplayName(displayLocale);
            if (TextUtils.isEmpty(displayName)) {
                languageName = "";
            } else {
                try {
                    // Capitalizes by code point, not by char, so a first character outside the BMP
                    // stays whole; in a French display locale "français" becomes "Français".
                    int firstCharEnd = displayName.offsetByCodePoints(0, 1);
                    languageName = displayName.substring(0, firstCharEnd).toUpperCase(displayLocale) + displayName.substring(firstCharEnd);
                } catch (IndexOutOfBoundsException e) {
                    // If offsetting fails, the name is kept as it is, uncapitalized.
                    languageName = displayName;
                }
            }
        }
        String name = joinNonEmpty(languageName, getRoleLabel(format));
        // Priority is the joined language and roles, else the label, else empty; a null label also
        // yields empty.
        return TextUtils.isEmpty(name) ? (TextUtils.isEmpty(label) ? "" : label) : name;
    }

    /**
     * Handles a tap on an answer option of the GameFragment target, gives sound and colour
     * feedback, then hands over to checkAnswer on both paths.
     */
    @Override
    public void onAnswerClicked(int button) {
        GameFragment quiz = (GameFragment) this.target;
        // When the app is not activated and progress is at or above 4.12, only the activation
        // dialog opens and the answer isn't scored.
        if (!AppConfig.isActivated && quiz.gameState.progress >= 4.12d) {
            quiz.showActivationDialog();
            return;
        }
        FameGameState state = quiz.gameState;
        // button is zero-based and getCurrentId() one-based, so button 0 matches option 1.
        boolean isRight = state.seekMap.getCurrentId() == button + 1;
        // Both counters rise only on a right answer; this method never lowers either of them.
        if (isRight) state.correctCount++;
        if (isRight) state.streak++;

        FameGameState currentState = quiz.gameState;
        // A right answer plays one sound and highlights the chosen option. A wrong one plays
        // another sound, sets the chosen option's back_grad fill to the paint referenced as
        // #SVGID_ORANGE and re-renders it, then highlights the option at getCurrentId() - 1, so id
        // 3 is view 2.
        if (isRight) {
            currentState.playSound(quiz.requireContext(), "right_click.wav", false, true);
            ((OptionView) quiz.answerViews.get(button)).highlightCorrect();
        } else {
            currentState.playSound(quiz.requireContext(), "wrong_click.wav", false, true);
            SVGView optionSvg = ((OptionView) quiz.answerViews.get(button)).svgView;
            ((UserDataForm) optionSvg.document.root).findScreen("back_grad").setAttribute(false, "fill", "url(#SVGID_ORANGE)");
            optionSvg.render(true);
            ((OptionView) quiz.answerViews.get(quiz.gameState.seekMap.getCurrentId() - 1)).highlightCorrect();
        }
        quiz.checkAnswer();
    }

    @Override
    public void onSingleTap(float x, float y) {
        switch (type) {
            case 22:
            case 28:
                break;
            default:
                int graphStyle = GraphView.defaultStyle;
                break;
        }
    }

    /**
     * Joins a label for each role bit set in roleFlags, in this order: 2 alternate, 4
     * supplementary, 8 commentary, and either bit of 1088 (64 or 1024) closed captions. Flags 6
     * give alternate and supplementary joined through joinNonEmpty; flags 0 give an empty string.
     */
    public String getRoleLabel(TrackFormat format) {
        Resources resources = (Resources) this.target;
        int roleFlags = format.roleFlags;
        String roles = "";
        if ((roleFlags & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions)) : roles;
    }

    /**
     * Observes a LifecycleOwner value: once one arrives and the DialogFragment target shows as a
     * dialog, its view becomes the dialog's content view.
     */
    @Override
    public void onChanged(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        DialogFragment dialogFragment = (DialogFragment) this.target;
        if (owner != null && dialogFragment.getShowsDialog()) {
            View view = dialogFragment.requireView();
            // A view that already has a parent goes to Errors.illegalState instead of being
            // attached; a view without a parent is set only when a dialog exists.
            if (view.getParent() == null) {
                if (dialogFragment.getDialog() != null) {
                    if (FragmentManagerCompat.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + dialogFragment + " setting the content view on " + dialogFragment.getDialog());
                    }
                    dialogFragment.getDialog().setContentView(view);
                    return;
                }
            } else {
                Errors.illegalState("DialogFragment can not be attached to a container view");
            }
        }
    }

    /**
     * Folds the non-empty strings left to right: the first is taken as is, and each later one is
     * merged with the result so far through the exo_item_list resource. ("", "A", "B") gives
     * exo_item_list formatted with A and B; all-empty input gives ""; a null entry throws a
     * NullPointerException at isEmpty.
     */
    public String joinNonEmpty(String... strings) {
        String result = "";
        for (String s : strings) {
            if (!s.isEmpty()) {
                if (TextUtils.isEmpty(result)) {
                    result = s;
                } else {
                    Resources resources = (Resources) this.target;
                    result = resources.getString(R.string.exo_item_list, result, s);
                }
            }
        }
        return result;
    }

    /**
     * Any disconnect starts a reconnect on the PurchaseRefresher target.
     */
    public void onDisconnected() {
        ((PurchaseRefresher) this.target).reconnect();
    }

    /**
     * Starts a touch: type 22 decides between a menu press and a new pen stroke, type 28 records
     * where a drag or resize begins, and other types do nothing.
     */
    @Override
    public void onDown(float x, float y) {
        int currentType = type;
        switch (currentType) {
            case 22:
                DrawInputView drawView = (DrawInputView) this.target;
                float touchX = drawView.touchHandler.cursor.getX();
                float touchY = drawView.touchHandler.cursor.getY();
                
                // A touch inside bounds is a menu press: ready makes onMove draw nothing and makes
                // onUp only clear it.
                if (drawView.bounds.contains(touchX, touchY)) {
                    drawView.ready = true;
                    ViewEventListener menuListener = drawView.menuClickEvent;
                    if (menuListener != null) {
                        menuListener.onEvent(drawView);
                    }
                } else {
                    // Outside bounds, pressed is true only when focus is disabled; onUp uses it to
                    // drop very short strokes.
                    drawView.pressed = !drawView.enableFocus;
                    // Cancels a redraw that onUp may have posted 200 ms ahead, so it doesn't fire
                    // during the new stroke.
                    drawView.handler.removeCallbacks(drawView.redrawTask);
                    if (!drawView.eraserMode) {
                        
                        // Pen mode opens an SVG move-to segment at the cursor and a new stroke
                        // whose first point is the cursor truncated to ints, so (10.7, 4.2)
                        // becomes (10, 4).
                        drawView.penPath.segments.add(new Pair<>("M", new Float[]{
                            drawView.touchHandler.cursor.getX(),
                            drawView.touchHandler.cursor.getY()
                        }));

                        ArrayList<Point> stroke = new ArrayList<>();
                        stroke.add(new Point((int) drawView.touchHandler.cursor.getX(), (int) drawView.touchHandler.cursor.getY()));
                        drawView.strokes.add(stroke);
                    }
                }
                
                ViewEventListener penDownListener = drawView.firstPenDownEvent;
                if (penDownListener != null) {
                    penDownListener.onEvent(drawView);
                }
                return;
            case 28:
                FloatingLinearLayout floatingView = (FloatingLinearLayout) this.target;
                floatingView.focused = true;
                
                MotionEvent downEvent = floatingView.touchHandler.cursor;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) floatingView.getLayoutParams();

                // Raw screen coordinates, so the deltas in onMove don't shift as the view itself
                // moves.
                floatingView.lastX = downEvent.getRawX();
                floatingView.lastY = downEvent.getRawY();
                int viewWidth = floatingView.getWidth();
                int viewHeight = floatingView.getHeight();
                
                // The area inside a band of shadowSize on each side. For a 200x100 view with
                // shadowSize 10 it spans x 10 to 190 and y 10 to 90, so a touch at x 5 lands on
                // the left edge.
                RectF innerArea = new RectF(
                    floatingView.shadowSize,
                    floatingView.shadowSize,
                    viewWidth - floatingView.shadowSize,
                    viewHeight - floatingView.shadowSize
                );
                
                // A touch inside the border (or with resizing off) moves the view; a touch on an edge resizes it.
                floatingView.hovered = innerArea.contains(downEvent.getX(), downEvent.getY()) || !floatingView.resizeEnabled;

                floatingView.focused = true;
                // onLeftEdge to onBottomEdge record a touch on the left, right, top and bottom edge. A
                // corner sets two of them, and onMove reads them only when hovered is false.
                floatingView.onLeftEdge = downEvent.getX() < floatingView.shadowSize;
                floatingView.onRightEdge = downEvent.getX() > ((float) viewWidth - floatingView.shadowSize);
                floatingView.onTopEdge = downEvent.getY() < floatingView.shadowSize;
                floatingView.onBottomEdge = downEvent.getY() > ((float) viewHeight - floatingView.shadowSize);
                return;
            default:
                int graphStyle = GraphView.defaultStyle;
                return;
        }
    }

    /**
     * Code 0 reports the billing client ready; any other code reconnects.
     */
    public void onPurchaseResult(BillingResponse result) {
        if (result.responseCode == 0) {
            ((PurchaseRefresher) this.target).onBillingReady();
        } else {
            ((PurchaseRefresher) this.target).reconnect(); 
        }
    }

    /**
     * Pinch zoom applies to graph types only; types 22 and 28 ignore it, as does a graph with zoom
     * disabled.
     */
    @Override
    public void onScale(android.view.ScaleGestureDetector detector) {
        int currentType = type;
        switch (currentType) {
            case 22:
            case 28:
                return;
            default:
                GraphView graphView = (GraphView) this.target;
                ViewportState viewport = graphView.viewport;
                if (graphView.zoomEnabled) {
                    float scaleFactor = detector.getScaleFactor();
                    
                    int graphStyle = GraphView.defaultStyle;
                    // Splits 20 steps by aspect ratio with integer division: the longer side gets
                    // 20, so a 1080x1920 view gets 21600 / 1920 = 11 steps on x and 20 on y.
                    int xSteps = (graphView.getWidth() * 20) / Math.max(graphView.getWidth(), graphView.getHeight());
                    int ySteps = (graphView.getHeight() * 20) / Math.max(graphView.getWidth(), graphView.getHeight());
                    
                    ((AxisScale) viewport.xAxis).zoom(scaleFactor, xSteps);
                    ((AxisScale) viewport.yAxis).zoom(scaleFactor, ySteps);
                    
                    // The change listener runs before the redraw, on zoom here and on pan in
                    // onMove.
                    Runnable runnable = graphView.changeListener;
                    if (runnable != null) {
                        runnable.run();
                    }
                    graphView.redraw();
                }
                return;
        }
    }

    /**
     * Handles a chat server reply for the ChatSession target. It saves fresh token counts, then
     * shows the reply, runs up to four rounds of requested function calls, or reports an error and
     * clears the pending request.
     */
    @Override
    public void onChatResponse(TextShareHelper response) {
        ChatSession session = (ChatSession) this.target;
        // Cleared on every reply and set again only when the reply carries free_token.
        session.tokensUpdated = false;
        Map<String, Object> data = new HashMap<>();
        
        // Without a "data" key, data stays an empty map, so data.get("chat_message") below returns
        // null.
        Map<String, Object> body = (Map) response.data;
        if (body.containsKey("data")) {
            data = (Map) body.get("data");
            PayloadBuilder settings = PayloadBuilder.getInstance();
            String email = UserTable.getInstance().email;
            String auth = settings.readString("lecture_set_auth");
            SharedPreferences preferences = (SharedPreferences) settings.preferences;
            // Current values are read before the save below. The model and max context fall back
            // to the defaults given here when unset, and the two token reads discard their
            // results.
            String model = preferences.getString("lecture_set_model", "OPENAI-LOW");
            settings.readInt("lecture_set_free_tok");
            settings.readInt("lecture_set_paid_tok");
            int maxContext = preferences.getInt("lecture_set_max_context", 16);
            
            if (data.containsKey("free_token")) {
                int freeTokens = AppUtils2.toInt(data.get("free_token"));
                int paidTokens = AppUtils2.toInt(data.get("paid_token"));
                // New counts come from free_token and paid_token. The email, auth, model and max
                // context read above are written back unchanged beside them, and the user is saved
                // before the settings.
                session.tokensUpdated = true;
                
                PayloadBuilder updatedSettings = PayloadBuilder.getInstance();
                UserTable.getInstance().email = email;
                UserTable.saveUser(UserTable.getInstance());
                updatedSettings.putString("lecture_set_auth", auth);
                updatedSettings.putString("lecture_set_model", model);
                updatedSettings.putInt(freeTokens, "lecture_set_free_tok");
                updatedSettings.putInt(paidTokens, "lecture_set_paid_tok");
                updatedSettings.putInt(maxContext, "lecture_set_max_context");
            }
        }
        
        // A failed reply resets the function-call count, stops loading and reports the server
        // message, whether or not tokens were updated above.
        if (!response.success) {
            session.functionCallRounds = 0;
            session.stopLoading();
            session.listener.onError((String) response.message, session.pendingRequest);
            session.pendingRequest = null;
            return;
        }
        
        try {
            Map<String, Object> chatData = (Map) data.get("chat_message");
            ChatMessage message = new ChatMessage(chatData);
            session.messageCount++;
            session.messages.add(message);
            
            boolean hasFunctionCalls = message.functionCalls.size() > 0;
            // A reply with no function calls is final: it is shown with the pending request, which
            // is then released.
            if (!hasFunctionCalls) {
                session.functionCallRounds = 0;
                session.messageView.show(message, true, session.pendingRequest);
                session.pendingRequest = null;
            } else {
                session.messageView.show(message, false, null);
                // The count is checked before it is incremented, so rounds 0 to 3 each start one
                // more function-call task, and the fifth reply in a row that carries calls is
                // refused with an error.
                if (session.functionCallRounds == 4) {
                    session.functionCallRounds = 0;
                    session.listener.onError("Internal error occurred during AI function calls. Try again.", session.pendingRequest);
                    session.pendingRequest = null;
                    return;
                }
                session.functionCallRounds++;
                PayloadBuilder sessionSettings = session.settings;
                ArrayList<FunctionResult> functionCalls = message.functionCalls;
                // The task and the delivery share one one-element results array; the callback is a
                // type-3 TypedCallback built on this dispatcher.
                TypedCallback callback = new TypedCallback(this, 3);
                FunctionResult[] results = new FunctionResult[1];
                TaskRunner.run(new FunctionCallTask(sessionSettings, 0, functionCalls, results), new FunctionResultDelivery(callback, 0, results));
            }
        } catch (Exception e) {
            // Any exception while reading the message or starting the task ends the exchange with
            // a generic error.
            session.functionCallRounds = 0;
            session.stopLoading();
            session.listener.onError("An error occurred while processing server response", session.pendingRequest);
            session.pendingRequest = null;
        }
    }

    /**
     * Code 0 calls onSuccess with the payload and any other code calls onFailure; with no callback
     * in the holder's second slot, the result is dropped.
     */
    public void onAcknowledgeResult(BillingResponse result, String payload) {
        PurchaseCallback callback;
        if (result.responseCode == 0) {
            callback = (PurchaseCallback) ((MultiTypeHolder) this.target).second;
            if (callback != null) {
                callback.onSuccess(payload);
            }
        } else {
            callback = (PurchaseCallback) ((MultiTypeHolder) this.target).second;
            if (callback != null) {
                callback.onFailure("Failed to acknowledge purchase");
            }
        }
    }

    /**
     * Stores the loaded subjects on the ClassroomActivity target, caches them as JSON under
     * _classroom_subjects_, then hands them to the adapter.
     */
    @Override
    public void onSubjectsLoaded(List subjects) {
        ClassroomActivity activity = (ClassroomActivity) this.target;
        activity.subjects = subjects;
        PayloadBuilder settings = PayloadBuilder.getInstance();
        String subjectsJson = new Gson().toJson(activity.subjects);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putString("_classroom_subjects_", subjectsJson);
        // commit writes synchronously, so the cache is stored before the adapter updates.
        editor.commit();
        activity.adapter.setSubjects(activity.subjects);
    }

    /**
     * Continues a touch: type 22 adds pen points, type 28 drags or resizes the panel, and other
     * types pan the graph.
     */
    @Override
    public void onMove(float x, float y) {
        int currentType = type;
        switch (currentType) {
            case 22:
                DrawInputView drawView = (DrawInputView) this.target;
                ArrayList strokes = drawView.strokes;
                // Nothing is drawn while ready is set, that is, during a menu press started in
                // onDown.
                if (!drawView.ready) {
                    if (!drawView.eraserMode && ((List) ListUtils.fromEnd(1, strokes)).size() > 0) {
                        Point firstPoint = (Point) ((List) ListUtils.fromEnd(1, strokes)).get(0);
                        // Skips a move that is still at the stroke's first point. That point holds
                        // truncated ints, so this matches only when the cursor sits on whole
                        // coordinates.
                        if (firstPoint.x == drawView.touchHandler.cursor.getX() && firstPoint.y == drawView.touchHandler.cursor.getY()) {
                            return;
                        }
                    }
                    if (!drawView.eraserMode) {
                        drawView.svgDoc.undoManager.clearRedo();
                    }
                    drawView.addPoint(drawView.touchHandler.cursor.getX(), drawView.touchHandler.cursor.getY());
                    drawView.redraw(true);
                }
                return;
            case 28:
                FloatingLinearLayout floatingView = (FloatingLinearLayout) this.target;
                MotionEvent moveEvent = floatingView.touchHandler.cursor;
                // Deltas are truncated to ints while lastX and lastY take the full raw position,
                // so a move of 0.6 px yields a zero delta and changes nothing.
                int deltaX = (int) (moveEvent.getRawX() - floatingView.lastX);
                int deltaY = (int) (moveEvent.getRawY() - floatingView.lastY);
                floatingView.lastX = moveEvent.getRawX();
                floatingView.lastY = moveEvent.getRawY();
                
                if (deltaX != 0 || deltaY != 0) {
                    
                    int width = floatingView.getWidth();
                    int height = floatingView.getHeight();
                    ViewGroup parent = (ViewGroup) floatingView.getParent();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) floatingView.getLayoutParams();
                    
                    int shrunkWidth = width - deltaX;
                    int shrunkHeight = height - deltaY;
                    int grownWidth = width + deltaX;
                    int grownHeight = height + deltaY;
                    
                    // Candidate margins for a move or for a left or top resize, both shifted by
                    // the same delta.
                    int newLeft = params.leftMargin + deltaX;
                    int newTop = params.topMargin + deltaY;
                    
                    int parentWidth = parent.getWidth();
                    int parentHeight = parent.getHeight();
                    
                    int minWidth = floatingView.getMinimumWidth();
                    int minHeight = floatingView.getMinimumHeight();
                    int margin = floatingView.defaultRadius;
                    
                    boolean moving = floatingView.hovered;
                    // When dragging, each axis moves only if the view keeps a gap of defaultRadius
                    // from both parent edges. A width of 300 in a 1000-wide parent with radius 16
                    // allows leftMargin 16 to 684.
                    if (moving) {
                        if (newLeft >= margin && newLeft + width + margin <= parentWidth) {
                            params.leftMargin = newLeft;
                        }
                        if (newTop >= margin && newTop + height + margin <= parentHeight) {
                            params.topMargin = newTop;
                        }
                    } else {
                        // When resizing, the left and top edges move the margin and shrink the
                        // size by the same delta, so the opposite edge stays put. The right and
                        // bottom edges grow the size and are checked against the margin as just
                        // updated.
                        int left = newLeft;
                        if (floatingView.onLeftEdge) {
                            if (left >= margin && shrunkWidth >= minWidth) {
                                params.leftMargin = left;
                                params.width = shrunkWidth;
                            }
                        }
                        if (floatingView.onTopEdge) {
                            if (newTop >= margin && shrunkHeight >= minHeight) {
                                params.topMargin = newTop;
                                params.height = shrunkHeight;
                            }
                        }
                        if (floatingView.onRightEdge) {
                            if (grownWidth >= minWidth && params.leftMargin + grownWidth + margin <= parentWidth) {
                                params.width = grownWidth;
                            }
                        }
                        if (floatingView.onBottomEdge) {
                            if (grownHeight >= minHeight && params.topMargin + grownHeight + margin <= parentHeight) {
                                params.height = grownHeight;
                            }
                        }
                    }
                    floatingView.setLayoutParams(params);
                }
                return;
            default:
                GraphView graphView = (GraphView) this.target;
                ViewportState viewport = graphView.viewport;
                if (graphView.panEnabled) {
                    // Adds the callback's x and y to the stored pan offset.
                    PointF offset = ((PanState) viewport.pan).offset;
                    PointF moved = new PointF(offset.x + x, offset.y + y);
                    ((PanState) viewport.pan).offset = moved;
                    Runnable runnable = graphView.changeListener;
                    if (runnable != null) {
                        runnable.run();
                    }
                    graphView.redraw();
                }
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int currentType = type;
        switch (currentType) {
            case 8:
                InsetsConsumer consumer = (InsetsConsumer) this.target;
                // Keeps three values from the insets and lets the consumer apply them; the insets
                // are returned unchanged.
                consumer.insetLeft = insets.a();
                consumer.insetRight = insets.b();
                consumer.insetBottom = insets.c();
                consumer.applyInsets();
                return insets;
            // The app bar keeps insets only when it fits system windows. It draws only with a
            // status bar foreground and a positive top inset. (Its last insets are private to
            // AppBarLayout, so it relayouts on every call.)
            case 4:
                AppBarLayout appBar = (AppBarLayout) this.target;
                WindowInsetsCompat newInsets = null;
                if (appBar.getFitsSystemWindows()) {
                    newInsets = insets;
                }
                appBar.setWillNotDraw(!(appBar.getStatusBarForeground() != null && newInsets != null && newInsets.d() > 0));
                appBar.requestLayout();
                return insets;
            default:
                WindowInsetsCompatImpl insetsImpl = insets.a;
                CoordinatorLayout coordinator = (CoordinatorLayout) this.target;
                // Draw flags and layout change only when the insets differ from the last ones
                // seen. (Only CoordinatorLayout's own listener can store its last insets, so other
                // insets relayout on every call.) Children that fit system windows hand the insets
                // on from behavior to behavior until one consumes them.
                if (!Objects.equals(coordinator.getLastWindowInsets(), insets)) {
                    boolean drawStatusBar = insets.d() > 0;
                    coordinator.setWillNotDraw(!drawStatusBar && coordinator.getBackground() == null);
                    if (!insetsImpl.isConsumed()) {
                        int index = 0;
                        int childCount = coordinator.getChildCount();
                        while (index < childCount) {
                            View child = coordinator.getChildAt(index);
                            WeakHashMap viewMap = ViewCompat.a;
                            if (!child.getFitsSystemWindows()) {
                                index++;
                                continue;
                            }
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                            if (params.getBehavior() != null) {
                                // Each behavior's result replaces the insets, and the impl is
                                // refreshed so the consumed check sees the new value.
                                insets = new WindowInsetsCompat(params.getBehavior().onApplyWindowInsets(coordinator, child, insets));
                                insetsImpl = insets.a;
                            }
                            if (insetsImpl.isConsumed()) {
                                break;
                            } else {
                                index++;
                                continue;
                            }
                        }
                    }
                    coordinator.requestLayout();
                }
                return insets;
        }
    }

    /**
     * Marks the request delivered under its lock and tags it "post-response". It then runs a
     * DialogRetryTask with the response and completion on the HandlerExecutor target that the
     * Handler constructor sets up.
     */
    public void postResponse(NetworkRequest request, NetworkResponse response, CompletionCallback completion) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new DialogRetryTask(request, response, completion, 2, false)); 
    }

    /**
     * Ends a touch: type 22 finishes or discards a stroke, type 28 drops focus and redraws, and
     * other types do nothing.
     */
    @Override
    public void onUp() {
        switch (type) {
            case 22:
                DrawInputView drawView = (DrawInputView) this.target;
                ArrayList strokes = drawView.strokes;
                if (drawView.ready) {
                    drawView.ready = false;
                } else {
                    if (!drawView.eraserMode && drawView.pressed) {
                        TouchTracker tracker = drawView.touchHandler;
                        // A touch released within 200 ms discards the stroke it started.
                        if (System.currentTimeMillis() - tracker.downTime < 200L) {
                            // Only a non-empty last stroke is removed before the path data is
                            // rebuilt; the view is redrawn either way.
                            if (strokes.size() > 0 && ((List) ListUtils.fromEnd(1, strokes)).size() > 0) {
                                strokes.remove(strokes.size() - 1);
                                drawView.updatePathData(drawView.penPath);
                            }
                            drawView.redraw(true);
                            return;
                        }
                    }
                    // A one-point stroke gets three more points covering a one-pixel square, so
                    // (50, 80) adds (51, 80), (51, 79) and (50, 79).
                    if (!strokes.isEmpty() && ((List) ListUtils.fromEnd(1, strokes)).size() == 1) {
                        Point point = (Point) ((List) ListUtils.fromEnd(1, strokes)).get(0);
                        drawView.addPoint(point.x + 1, point.y);
                        drawView.addPoint(point.x + 1, point.y - 1);
                        drawView.addPoint(point.x, point.y - 1);
                        drawView.redraw(true);
                    }
                    Handler handler = drawView.handler;
                    // With a pen-up listener set, the redraw task is re-posted 200 ms ahead; a new
                    // onDown cancels it before it runs.
                    if (drawView.penUpEvent != null) {
                        handler.removeCallbacks(drawView.redrawTask);
                        handler.postDelayed(drawView.redrawTask, 200L);
                    }
                }
                return;
            case 28:
                FloatingLinearLayout floatingView = (FloatingLinearLayout) this.target;
                floatingView.focused = false;
                floatingView.invalidate();
                return;
            default:
                int graphStyle = GraphView.defaultStyle;
                return;
        }
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), the message through the schema
     * into output.writer, then an end-group tag (wire type 4) with the same field number.
     */
    public void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        ProtoOutputStream output = (ProtoOutputStream) this.target;
        LiteMessage liteMessage = (LiteMessage) message;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(liteMessage, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Type 15 checks that the stream isn't null, then sets this dispatcher as its writer. The
     * stream and the dispatcher then reference each other, and writeGroup writes through this
     * instance.
     */
    public EventDispatcher(ProtoOutputStream output) {
        this.type = 15;
        ProtoInternal.checkNotNull(output, "output");
        this.target = output;
        output.writer = this;
    }

    public EventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public EventDispatcher(int type) {
        this.type = type;
        // Types 1 and 2 build combined message-info factories, 7 a CopyOnWriteArrayList, and 9
        // leaves target null; every other type gets a HashSet.
        switch (type) {
            case 1:
                ProtoRuntime runtime = ProtoRuntime.instance;
                MessageInfoFactory messageInfoFactory;
                try {
                    // Looks up the descriptor factory reflectively; any failure, such as the class
                    // being absent, falls back to FALLBACK_FACTORY.
                    Class<?> factoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method method = factoryClass.getDeclaredMethod("getInstance", new Class[0]);
                    messageInfoFactory = (MessageInfoFactory) method.invoke(null, new Object[0]);
                } catch (Exception e) {
                    messageInfoFactory = FALLBACK_FACTORY;
                }
                MessageInfoFactory[] factories = new MessageInfoFactory[]{ProtoMessageInfoFactory.defaultInstance, messageInfoFactory};
                CombinedMessageInfoFactory combined = new CombinedMessageInfoFactory();
                combined.factories = factories;
                Charset utf8 = ProtoInternal.UTF_8;
                this.target = combined;
                return;
            case 2:
                int runtimeMode = LiteRuntime.mode;
                LiteMessageInfoFactory[] liteFactories = new LiteMessageInfoFactory[]{ApiRequester.quaternaryInstance, FALLBACK_LITE_FACTORY};
                ArrayDelegate liteCombined = new ArrayDelegate(liteFactories, 10);
                Charset liteUtf8 = LiteInternal.UTF_8;
                this.target = liteCombined;
                return;
            case 7:
                this.target = new CopyOnWriteArrayList<>();
                return;
            case 9:
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public EventDispatcher(Handler handler) {
        this.type = 25;
        this.target = new HandlerExecutor(handler, 0);
    }

    public EventDispatcher(boolean value) {
        this.type = 5;
        this.target = new AtomicBoolean(value);
    }

    /**
     * Type 20 holds the Resources target that getTrackName, getRoleLabel and joinNonEmpty need;
     * Guava's checkNotNull rejects null with a NullPointerException.
     */
    public EventDispatcher(Resources resources) {
        this.type = 20;
        this.target = (Resources) Preconditions.checkNotNull(resources);
    }

    /**
     * Type 29 keeps the first view as target and not the second. Since 29 is neither 22 nor 28,
     * the gesture callbacks reach the graph through their default branches.
     */
    public EventDispatcher(GraphView graphView, GraphView view) {
        this.type = 29;
        this.target = graphView;
    }
}
