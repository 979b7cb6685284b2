/*
 * Routes many unrelated callbacks through one class, and most of them cast the single target field
 * to the type they need. An instance therefore works only for the callbacks that match what it was
 * built with. The int constructor picks a target by kind, and the other constructors store or wrap
 * a given object. The callbacks cover menu closing, submenu opening and delayed hover actions, a
 * search bar, a drawer, bottom sheet insets, game screen setup and feedback. They also cover a
 * billing flow that launches a purchase from product details and forwards results to the listener
 * stored at launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.collect.ImmutableList;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.ScoreTable;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * target is assigned exactly once in every constructor; passing an instance to a callback whose
 * cast does not match its target throws ClassCastException.
 */
public class ListenerHub implements MenuPresenterCallback, ObjectSupplier, ActionCallback, WindowInsetsListener, MenuItemHoverListener, DialogListener, StateListener, FrameListener, ResponseSource {
    public static volatile ListenerHub instance;
    public static final ObjectPool sharedPool = new ObjectPool(11);
    public static final TaskQueue sharedQueue = new TaskQueue();
    public final Object target;

    /**
     * Kind 1 gives a CompositeFactory over ResultCodeListener.defaultFactory and sharedPool, kind
     * 8 an AtomicInteger at 0, kind 21 a Handler on the main looper, and any other kind an empty
     * CopyOnWriteArrayList.
     */
    public ListenerHub(int kind) {
        switch (kind) {
            case 1:
                {
                    int token = LibraryInit.token;
                    EntryFactory[] factories = {ResultCodeListener.defaultFactory, sharedPool};
                    CompositeFactory composite = new CompositeFactory(factories, 6);
                    target = composite;
                    return;
                }
            case 8:
                target = new AtomicInteger(0);
                return;
            case 21:
                {
                    // main-thread handler whose messages are asynchronous
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    // From API 28 AsyncHandlers.create is used; older releases reach the
                    // Handler(Looper, Callback, boolean) constructor by reflection, passing true
                    // as the last argument.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = AsyncHandlers.create(mainLooper);
                    } else {
                        try {
                            Class[] types = {Looper.class, Handler.Callback.class, boolean.class};
                            handler = (Handler) Handler.class.getDeclaredConstructor(types)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            ErrorHelper.rethrow(cause);
                            throw null;
                        }
                    }
                    target = handler;
                    return;
                }
            default:
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Prints one line to standard error and flushes it: the record time, nanoseconds divided by
     * 1,000,000 (1,500,000,000 ns gives 1,500 ms), in yyyy-MM-dd'T'HH:mm:ss.SSSZ form, then the
     * log site in brackets and the message. A record without a site prints nothing and goes to
     * DispatchAdapter.failState.
     */
    public static void logError(String msg, LogRecord rec) {
        StringBuilder sb = new StringBuilder();
        Date date = new Date(rec.timestampNanos / 1000000L);
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sb.append(timestampFormat.format(date));

        sb.append(": logging error [");
        LogSite site = rec.site;
        if (site != null) {
            CoroutineStarter.appendLogSite(1, site, sb);
            sb.append("]: " + msg);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        DispatchAdapter.failState("cannot request log site information prior to postProcess()");
    }

    @Override
    public void onFrameStart() {
    }

    @Override
    public void onFrameEnd() {
        // Sets up the game screen only while the fragment is attached, has an activity and is
        // neither finished nor paused; otherwise the frame end does nothing.
        GameFragment fragment = (GameFragment) target;
        if (fragment.finished || fragment.getActivity() == null || !fragment
                .isAdded() || fragment.paused) {
            return;
        }

        // The question box SVG is rendered to a 1000×800 bitmap used as the question view's
        // background, the grade box SVG goes to the amount view, and the option box SVG is shared
        // by the four option views.
        String questionBox = AppUtils.readAsset(fragment.getContext(), "millionaire/question_box.svg");
        String gradBox = AppUtils.readAsset(fragment.getContext(), "millionaire/grade_box.svg");
        String optionBox = AppUtils.readAsset(fragment.getContext(), "millionaire/option_box.svg");

        SvgRenderer renderer = new SvgRenderer(questionBox);
        Bitmap bitmap = renderer.render(1000, 800);
        fragment.notifyOverlay.setTranslationX(-DialogFactory.getScreenWidth());
        fragment.amountView.setSvg(gradBox);
        Resources res = fragment.getResources();
        fragment.questionView.setBackground(new BitmapDrawable(res, bitmap));


        LinearLayout lifeContainer = fragment.rootView.findViewById(R.id.life_line_container);

        // One ActionDispatcher (action 26) serves all four option views; view i gets index i from
        // 0 to 3 in the options container, a blank label and an initial 12%.
        ActionDispatcher lifeLineClickListener = new ActionDispatcher(fragment, 26);
        fragment.answerViews = new ArrayList<>();
        LinearLayout optionContainer = fragment.rootView.findViewById(R.id.options_container);
        for (int i = 0; i < 4; i++) {
            OptionView v = new OptionView(lifeLineClickListener, optionContainer, i, optionBox);
            fragment.answerViews.add(v);
            v.setLabel(" ");
            v.setPercent("12%", false, true);
        }
        String progress = AppUtils.readAsset(fragment.getContext(), "millionaire/progress.svg");


        new ArrayList<>();


        Document doc = CoroutineStarter.parseXml(progress);
        Element root = doc.getDocumentElement();

        UserDataForm svgContext = new UserDataForm(5);
        svgContext.primary = new HashMap<>();
        SvgNode.createNode(svgContext, root, null, 0);

        Paint animPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fragment.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        fragment.questionView.setText("");
        fragment.resetAnswerViews();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.notifyContainer.removeAllViews();

        // The start dialog is inflated without attaching and only added to the notify container
        // after its 200×200 rectangle background inset by 10, its message built from totalTime and
        // its Start button with GameClickListener action 1 are set.
        View dialogRoot = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.million_game_start_dialog, fragment.notifyContainer, false);

        SVGView back = dialogRoot.findViewById(R.id.back_view);
        back.setSvg(DialogFactory.buildSvgRect(200, 200));
        back.stretchToFill();
        back.insetDp = 10;
        TextView display = dialogRoot.findViewById(R.id.display_text);
        display.setText("This is " + AppConfig.appendWithSuffix(new StringBuilder(), fragment.totalTime, " Seconds") + " of Fame!" + "\n\n" + "Show what you've got!");
        SVGButtonView startBtn = dialogRoot.findViewById(R.id.start_btn);
        startBtn.setSvg(AppUtils.readAsset(fragment.getContext(), "app/svg/button.svg"));
        startBtn.setText("Start");
        startBtn.setFaceColor("#398941");
        startBtn.setOnClickListener(new GameClickListener(fragment, 1));
        fragment.screenRoot.getClass();

        fragment.notifyContainer.addView(dialogRoot);
        fragment.animateOverlay(false);

        DialogFactory.scaleViewForScreen(dialogRoot);


    }

    /**
     * Stores the object as target unchanged; it must be of the type that the callbacks this
     * instance receives cast to.
     */
    public ListenerHub(Object o) {
        target = o;
    }


    public ListenerHub(TextView textView) {
        target = new TextViewWrapper(textView);
    }


    /**
     * A closing submenu first closes its whole root menu with close(false); then the
     * MenuPresenterCallback stored on the target, if any, is told about the original close.
     */
    @Override
    public void onMenuClosed(PopupMenuHolder popupMenuHolder, boolean b) {
        MenuPresenterCallback c;
        androidx.appcompat.widget.f presenter = (androidx.appcompat.widget.f) target;

        if (popupMenuHolder instanceof SubMenuHolder) {
            SubMenuHolder subMenu = (SubMenuHolder) popupMenuHolder;
            subMenu.parentMenu.getRootMenu().close(false);
        }

        if ((c = presenter.i) != null) {
            c.onMenuClosed(popupMenuHolder, b);
        }

    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Event type 0 re-applies the bar's current query with null as the first argument; every other
     * type goes to the bar's listener and is dropped when there is none.
     */
    @Override
    public void onQueryChanged(QueryEvent event) {
        SearchBarHolder sb = (SearchBarHolder) target;
        boolean clear = event.type == 0;
        if (clear) {
            sb.applyQuery(null, sb.getQuery());
        } else {
            QueryListener ql = sb.listener;
            if (ql != null) {
                ql.onQueryEvent(event);
            }
        }
    }

    @Override
    public void onPositionChanged(int i) {
    }

    @Override
    public boolean closeIfOpen(View v) {
        DrawerLayout dl = (DrawerLayout) target;
        // returns true only when the drawer is open and not locked open (lock mode 2); only then
        // is it closed
        if (dl.isDrawerOpen(v)) {
            if (dl.getDrawerLockMode(v) == 2) return false;

            dl.closeDrawer(v, true);
            return true;
        }
        return false;
    }

    @Override
    public void onSlide(int i, float f) {
    }


    /**
     * Builds a new MultiTypeHolder on every call from the Context in the AppTaskExecutor target, a
     * ValueAdapter of kind 5, a new ObjectPool(3), 10 and false; nothing is cached.
     */
    @Override
    public Object get() {
        Context c;
        AppTaskExecutor ae = (AppTaskExecutor) target;

        c = (Context) ae.target;
        ValueAdapter conv = new ValueAdapter(5);
        ObjectPool op = new ObjectPool(3);
        return new MultiTypeHolder(c, conv, op, 10, false);
    }

    /**
     * Builds a fresh game state for the fragment's subject: gf.subject indexes the state's subject
     * list, the name found maps to a section index, and that section's settings get filter ALL and
     * limit 500 before the shuffled seek map is built from them.
     */
    @Override
    public void onFrameError() {
        FameGameState fg = new FameGameState();
        GameFragment gf = (GameFragment) target;
        fg.selectedSubject = (String) fg.subjects.get(gf.subject);
        SectionSettings settings = fg.config.settings.sections[((Integer) fg.subjectIndexes.get(fg.selectedSubject)).intValue()];
        settings.filter = "ALL";
        settings.limit = 500;

        SectionData sectionData = new SectionData(settings, false, true, true);
        fg.seekMap = new ShuffledSeekMap(sectionData);
        fg.step = 1;

        fg.player = new MediaPlayer();
        fg.finished = false;
        fg.position = 0;

        // Scores for the Fame Game tag and this subject are loaded with an AnswerSubmitter (action
        // 4) as callback, and only after that call is the state handed to the fragment.
        ScoreTable.loadByTagAndSubject("Fame Game", fg.selectedSubject, new AnswerSubmitter(fg, 4));
        gf.gameState = fg;
    }

    /**
     * onFrameStart runs on the calling thread first; then the BackgroundTask (action 5), given a
     * main-looper handler, runs on a new single-thread executor, and shutdown lets that task
     * finish before the thread ends.
     */
    public void runOnBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler ha = new Handler(Looper.getMainLooper());
        FrameListener listener = (FrameListener) target;
        listener.onFrameStart();
        executor.execute(new BackgroundTask(this, 5, ha, false));
        executor.shutdown();
    }

    /** The same as runOnBackground. */
    public void start() {
        runOnBackground();
    }

    /**
     * The view is hidden only if it still has a parent, but the panel is set to state 0 in every
     * case.
     */
    public void onHideClicked(View v) {

        if (v.getParent() != null) {
            v.setVisibility(View.GONE);
        }
        ((PanelController) target).setVisibleState(0);
    }


    /**
     * Returns false without notifying anyone when the opened menu is the target's f; otherwise
     * stores the submenu item's id in the target's L and returns its MenuPresenterCallback's
     * answer, or false when it has none.
     */
    @Override
    public boolean onSubMenuOpened(PopupMenuHolder popupMenuHolder) {
        androidx.appcompat.widget.f presenter = (androidx.appcompat.widget.f) target;
        if (popupMenuHolder == presenter.f) {
            return false;
        }


        SubMenuHolder subMenu = (SubMenuHolder) popupMenuHolder;
        presenter.L = subMenu.item.itemId;

        MenuPresenterCallback c = presenter.i;
        if (c != null) {
            return c.onSubMenuOpened(popupMenuHolder);
        }

        return false;
    }

    /**
     * Both steps use the Context held by the DialogClickListener target: the helper's message is
     * shown with its success flag, then an email to the helper's address is started with the
     * feedback_name string.
     */
    @Override
    public void onFeedbackRequested(TextShareHelper helper) {
        DialogClickListener host = (DialogClickListener) target;
        Context cont = (Context) host.object;

        TextShareHelper.showMessage(cont, (String) helper.message, helper.success);
        ShareUtils.sendEmail(cont, (String) helper.email, cont.getString(R.string.feedback_name));
    }

    /**
     * The first argument's code a picks the path: 0 with a null or empty product list reports No
     * product is available., 0 with products launches the purchase flow, and any other code
     * reports the failure with text c appended.
     */
    public void onProductDetails(yg billingResult, hm1 productDetailsResult) {
        MultiTypeHolder mth = (MultiTypeHolder) target;
        PurchaseContext payload = (PurchaseContext) mth.second;

        if (billingResult.a == 0 && (productDetailsResult.a == null || productDetailsResult.a.isEmpty())) {
            PurchaseListener listener = (PurchaseListener) payload.listener;

            if (listener != null) {
                listener.onFailure("No product is available.");
            }
            return;
        }
        if (billingResult.a == 0) {
            PurchaseContext purchase = payload;

            PurchaseListener c = (PurchaseListener) purchase.listener;

            BillingClientWrapper wrapper = (BillingClientWrapper) purchase.client;
            List<vg> productDetailsParamsList = new ArrayList<>();

            // Each product gets a PayloadBuilder holding it and, when the product's a() is present
            // with a non-null a, that value as offer token; a builder left without a product stops
            // the whole launch through DispatchAdapter.failNull.
            for (Object item : productDetailsResult.a) {
                mk1 productDetails = (mk1) item;
                PayloadBuilder builder = new PayloadBuilder(4, false);
                builder.productDetails = productDetails;

                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    String offerToken = productDetails.a().a;

                    if (offerToken != null) {
                        builder.offerToken = offerToken;
                    }
                }


                if ((mk1) builder.productDetails == null) {
                    DispatchAdapter.failNull("ProductDetails is required for constructing ProductDetailsParams.");
                    return;
                }
                vg params = new vg(builder);
                productDetailsParamsList.add(params);
            }

            // The params are copied through an ImmutableList into an ArrayList; an empty list
            // skips the launch and ends in the Details of the products must be provided. failure.
            ImmutableList<vg> paramsList = ImmutableList.copyOf(productDetailsParamsList);
            String accountId = (String) purchase.accountId;

            ArrayList<vg> arrayList = new ArrayList<>(paramsList);

            boolean z = !arrayList.isEmpty();
            if (z) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    vg productDetailsParams = (vg) arrayList.get(i);

                    if (productDetailsParams == null) {
                        PreconditionFailure.r("ProductDetailsParams cannot be null.");
                        return;
                    }
                }


                SvgRenderer builder2 = new SvgRenderer(0);

                builder2.isPackageNameSet = !z || !((vg) arrayList.get(0)).a.b.optString("packageName").isEmpty();

                builder2.accountId = accountId;


                boolean z2 = false;
                boolean z3 = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty(null)) {
                    z2 = true;
                }
                if (z3 && z2) {
                    PreconditionFailure.r("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }
                builder2.updateParams = new SubscriptionListener(12);

                builder2.extraPurchases = new ArrayList();

                builder2.productList = ProductListUtils.toProductList(arrayList);

                // A launch code of 0 calls onLaunched and stores the listener as the wrapper's
                // pendingListener, where onPurchasesResult finds it later; any other code reports
                // Failed to launch google pay.
                yg launched = ((sg) wrapper.billingClient).c((Activity) purchase.activity, builder2);


                if (launched.a == 0) {
                    if (c != null) {
                        c.onLaunched();
                    }
                    wrapper.pendingListener = c;
                } else if (c != null) {
                    c.onFailure("Failed to launch google pay");
                }

                return;
            }

            PreconditionFailure.r("Details of the products must be provided.");
        } else {
            String msg = "Failed to retrieve product details: " + billingResult.c;

            PurchaseListener listener = (PurchaseListener) payload.listener;

            if (listener != null) {
                listener.onFailure(msg);
            }

        }

    }

    /**
     * Success needs code 0 and a non-empty purchase list; code 1 calls onCancelled, and every
     * other case, code 0 with no purchases included, reports Unable to complete payment. Each
     * result goes to the pendingListener set at launch and is dropped if none is set.
     */
    public void onPurchasesResult(yg billingResult, List purchases) {
        BillingClientWrapper wrapper = (BillingClientWrapper) target;
        PurchaseListener listener;

        if (billingResult.a == 0 && purchases != null && purchases.size() > 0) {
            if ((listener = (PurchaseListener) wrapper.pendingListener) != null) {
                listener.onSuccess(purchases);
            }
        } else {
            int code = billingResult.a;
            listener = (PurchaseListener) wrapper.pendingListener;
            if (code == 1) {
                if (listener != null) {
                    listener.onCancelled();
                }
            } else {
                if (listener != null) {
                    listener.onFailure("Unable to complete payment");
                }
            }
        }
    }

    /**
     * Uses the same success test as onPurchasesResult but calls the TaggedHolder's primary
     * listener without a null check, so it must be set; failure reports You have not purchased any
     * product yet.
     */
    public void onPurchaseQuery(yg billingResult, List purchases) {
        TaggedHolder sh = (TaggedHolder) target;
        PurchaseListener l = (PurchaseListener) sh.primary;
        boolean success = billingResult.a == 0 &&
                purchases != null && purchases.size() > 0;

        if (success) {
            l.onSuccess(purchases);
        } else {
            l.onFailure("You have not purchased any product yet");
        }


    }

    /**
     * Cancels every pending hover action, finds the hovered menu in the host's entries and posts a
     * ClickBinding 200 ms later with the entry after it, or null when it is last; a menu not in
     * the list posts nothing. Example: entries A, B, C and hover in B, index 1 becomes 2, so C is
     * passed.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder popupMenuHolder, MenuItem menuItem) {
        MenuHoverHost host = (MenuHoverHost) target;
        host.handler.removeCallbacksAndMessages(null);

        List<MenuEntry> entries = host.items;

        int a = entries.size(), index = -1;
        for (int i = 0; i < a; i++) {
            MenuEntry me = entries.get(i);
            if (popupMenuHolder == me.menu) {
                index = i;
                break;
            }
        }


        if (index == -1) {
            return;
        }

        MenuEntry newMenuEntry = null;
        if (++index < entries.size()) {
            newMenuEntry = entries.get(index);
        }

        // the hovered menu is the token, so a hover exit can cancel it
        host.handler.postAtTime(new ClickBinding(this, newMenuEntry, menuItem,
                popupMenuHolder, 1), popupMenuHolder, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Removes only callbacks posted with this menu as token, which cancels the action
     * onItemHoverEnter scheduled for it.
     */
    @Override
    public void onItemHoverExit(MenuBuilder popupMenuHolder, MenuItem menuItem) {
        ((MenuHoverHost) target).handler.removeCallbacksAndMessages(popupMenuHolder);

    }

    /**
     * Each insets change replaces the status bar callback: the old one is removed from the
     * behavior, a new one is built from these insets and bound to the sheet's window, then added;
     * the insets are returned as they came.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BottomSheet bottomSheet = (BottomSheet) target;
        BottomSheetStatusBarCallback bottomSheetStatusBarCallback = bottomSheet.statusBarCallback;
        if (bottomSheetStatusBarCallback != null) {
            bottomSheet.behavior.removeBottomSheetCallback(bottomSheetStatusBarCallback);
        }
        bottomSheet.statusBarCallback = new BottomSheetStatusBarCallback(bottomSheet.context, insets);
        bottomSheet.statusBarCallback.setWindow(bottomSheet.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheet.behavior;
        BottomSheetStatusBarCallback bottomSheetStatusBarCallback2 = bottomSheet.statusBarCallback;
        // adding checks first, so the same callback is never added twice
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetStatusBarCallback2);
        return insets;
    }

    /**
     * A null search bar fails here with NullPointerException instead of later in onQueryChanged.
     */
    public ListenerHub(SearchBarHolder sh) {
        super();
        Objects.requireNonNull(sh);
        target = sh;
    }

    public ListenerHub(EditText customEditText) {
        super();
        target = new EditTextWrapper(customEditText);
    }

}
