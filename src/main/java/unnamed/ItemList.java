/*
 * A RecyclerView adapter whose fixed viewType picks one of six row kinds: schools, notifications,
 * downloadable answers, competition rounds, asset banners and, by default, exam listings.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on that same field, so all
 * rows of one adapter share a layout and the item data must be of the matching class. Notification
 * rows take their objects from source and use items as a list of ids marked earlier as unread; the
 * other kinds read items. handleNotifyAction runs a tapped notification button: it records usage
 * and an analytics event, then acts on the action's type. Form actions end in submitForm, which
 * posts the entered values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zenvotro.nicev.RoundButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StartActivity;
import com.qualera.db.NotifyTable;
import com.qualera.db.UsageTable;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ItemList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen once per adapter; the list constructor sets 4, and any value outside 0–4 falls to the
     * exam-list layout.
     */
    public final int viewType;
    /**
     * For kind 3 the list of NotifyTable rows, for kind 0 the hosting StartActivity; the list
     * constructor stores its context here.
     */
    public Object source;
    /**
     * Row data for every kind except 3, where it holds notification ids instead; kinds 0–2 and the
     * default cast it to ArrayList.
     */
    public List items;

    /**
     * Builds a school adapter (kind 4) that shows the given list itself, not a copy, so later
     * changes to that list appear after refresh.
     */
    public ItemList(List list, Context context) {
        super();
        viewType = 4;
        items = new ArrayList();
        items = list;
        source = context;
    }

    /**
     * Sets only the kind; items and source stay null until the caller assigns them, and
     * getItemCount throws on a null list.
     */
    public ItemList(int viewType) {
        super();
        this.viewType = viewType;
    }
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 4:
                return items.size();
            case 3:
                // The notification count comes from source, not items, since items holds ids.
                return ((List)source).size();
            case 2:
                return ((ArrayList)items).size();
            case 1:
                return ((ArrayList)items).size();
            case 0:
                return ((ArrayList)items).size();
            default:
                return ((ArrayList)items).size();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int currentPosition) {
        switch (viewType) {
            case 4:
                SchoolAdviserHolder holder4 = (SchoolAdviserHolder) itemHolder;
                SchoolItem info4 = (SchoolItem) items.get(currentPosition);
                // The first column is a 1-based rank, so position 0 shows 1.
                holder4.adviser.setText(String.valueOf(currentPosition + 1));
                holder4.schoolName.setText(info4.school.schoolName);
                holder4.schoolCity.setText(info4.school.city);
                holder4.schoolType.setText(info4.school.type);
                int candidates = info4.studentCount;
                // Buckets the student count, with zero shown as unknown; each upper bound is
                // exclusive except 5000, so 75 gives 50-100, 1000 gives 1000-2000, 5000 gives
                // 2000-5000 and 5001 gives Above 5000.
                holder4.candidates.setText(candidates == 0 ? "Unknown" : candidates < 50 ? "0-50" : candidates < 100 ? "50-100" : candidates < 500 ? "100-500" : candidates < 1000 ? "500-1000" : candidates < 2000 ? "1000-2000" : candidates <= 5000 ? "2000-5000" : "Above 5000");
                return;
            case 3:
                NotificationHolder holder3 = (NotificationHolder) itemHolder;
                NotifyTable item3 = (NotifyTable) ((List)source).get(currentPosition);
                TextView title = holder3.title;
                RoundButton rightBtn = holder3.rightBtn;
                RoundButton leftBtn = holder3.leftBtn;
                title.setText(item3.title);
                holder3.desc.setText(item3.body);
                TextView time = holder3.time;
                // entryDate is compared in seconds, so the current millisecond time is divided by
                // 1000 first.
                long timeDiff = (System.currentTimeMillis() / 1000L - item3.entryDate);
                long mins = timeDiff / 60L;
                long hours = mins / 60L;
                long days = hours / 24L;
                long weeks = days / 7L;
                long years = days / 365L;
                // Picks the largest fitting unit, and from 28 to 364 days it counts whole weeks.
                // For example 90000 s gives 1500 mins, 25 hrs and 1 day, so 1 day ago; 30 days
                // gives 4 weeks ago; 400 days gives 1 year ago; 0 or 1 s shows Now.
                String timeStamp = timeDiff < 60L ? (timeDiff < 2L ? "Now" : timeDiff + " secs ago") : mins < 60L ? (mins == 1L ? "1 min ago" : mins + " mins ago") : hours < 24L ? (hours == 1L ? "1 hr ago" : hours + " hrs ago") : days < 28L ? (days == 1L ? "1 day ago" : days + " days ago") : years < 1L ? (weeks == 1L ? "1 week ago" : weeks + " weeks ago") : (years == 1L ? "1 year ago" : years + " years ago");
                time.setText(timeStamp);
                // The marker shows for ids that collectUnreadIds found unread, even after this
                // bind marks the row read below.
                holder3.readIcon.setVisibility(items.contains(item3.id) ? View.VISIBLE : View.INVISIBLE);
                ArrayList actions = item3.parseActions();
                int ac = actions.size();
                // The first parsed action fills the left button and the second the right; a button
                // is hidden when its action is missing or EnumUtil.matchesType matches its type to
                // code 1.
                if (ac > 0 && !EnumUtil.matchesType((((NotifyAction)actions.get(0))).type, 1)) {
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText(((NotifyAction)actions.get(0)).label);
                } else leftBtn.setVisibility(View.GONE);
                if (ac > 1 && !EnumUtil.matchesType((((NotifyAction)actions.get(1))).type, 1)) {
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText(((NotifyAction)actions.get(1)).label);
                } else rightBtn.setVisibility(View.GONE);
                // An unread row is marked read on the object and a one-item read-status request is
                // queued through TaskRunner, so rebinding the same object does not send it again.
                if (!item3.read) {
                    item3.read = true;
                    ArrayList idList = new ArrayList();
                    idList.add(item3);
                    TaskRunner.execute(new ReadStatusRequest(1, idList), new KindConsumer(2));
                }
                // 13 stays as the code when category is null, since toUpperCase then throws, or
                // when parsing fails; either exception is swallowed.
                int value = 13;
                try {
                    value = ExamTypeParser.parseExamType(item3.category.toUpperCase());
                } catch (Exception exception) {}
                int icon;
                // Resolved codes 0–11 pick a category icon; any other code gets the info icon.
                switch (EnumUtil.resolveCode(value)) {
                    case 0:
                        icon = R.drawable.cup;
                        break;
                    case 1:
                        icon = R.drawable.ic_video;
                        break;
                    case 2:
                        icon = R.drawable.ic_google_play_gray;
                        break;
                    case 3:
                        icon = R.drawable.challenge;
                        break;
                    case 4:
                        icon = R.drawable.ic_download;
                        break;
                    case 5:
                        icon = R.drawable.ic_update;
                        break;
                    case 6:
                        icon = R.drawable.ic_campaign;
                        break;
                    case 7:
                        icon = R.drawable.ic_chat;
                        break;
                    case 8:
                        icon = R.drawable.ic_whatsapp;
                        break;
                    case 9:
                        icon = R.drawable.new_score;
                        break;
                    case 10:
                        icon = R.drawable.games;
                        break;
                    case 11:
                        icon = R.drawable.ic_share_white;
                        break;
                    default:
                        icon = R.drawable.ic_info;
                        break;
                }
                holder3.imgCategory.setImageResource(icon);
                return;
            case 2:
                AnswerHolder holder2 = (AnswerHolder) itemHolder;
                AnswerItem info2 = (AnswerItem) ((ArrayList)items).get(currentPosition);
                holder2.sizeText.setText(BlankChecker.formatFileSize(info2.tag.file.FileSize));
                holder2.title.setText(info2.title);
                holder2.date.setText(info2.subtitle);
                return;
            case 1:
                CompetitionHolder holder1 = (CompetitionHolder) itemHolder;
                CompetitionItem des = (CompetitionItem) ((ArrayList)items).get(currentPosition);
                holder1.roundTxt.setText("Round " + des.roundNumber);
                holder1.date.setText(des.getStartTime().toString("MMM dd, yyyy hh:mm a"));
                RoundButton status = holder1.status;
                // Status text, fill colour and link label all test in the same order: pending
                // first, then ongoing, otherwise ended.
                status.setText(des.isPending() ? "Pending" : des.isOngoing() ? "Ongoing" : "Ended");
                status.setFillColor(des.isPending() ? ColorFormat.parseColor(Color.BLACK, "#C8E6C9") : des.isOngoing() ? ColorFormat.parseColor(Color.BLACK, "#FFECB3") : ColorFormat.parseColor(Color.BLACK, "#FFCDD2"));
                holder1.linkLabel.setText(des.isPending() ? "View countdown" : des.isOngoing() ? "Compete Now" : "View result");
                return;
            case 0:
                Bitmap bmp = null;
                BannerHolder holder = (BannerHolder) itemHolder;
                BannerItem dtls = (BannerItem) ((ArrayList)items).get(currentPosition);
                ImageView imageView = holder.imgView;
                // Banner images are read from the app's assets at the item's path; if opening
                // fails, bmp stays null and the image view is cleared.
                AssetManager am = AppController.getInstance().getApplicationContext().getAssets();
                try {
                    InputStream is = am.open(dtls.path);
                    bmp = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {}
                imageView.setImageBitmap(bmp);
                return;
            default:
                ExamListHolder examHolder = (ExamListHolder) itemHolder;
                ExamItem lst = (ExamItem) ((ArrayList)items).get(currentPosition);
                ImageView iconView = examHolder.iconView;
                TextView titleView = examHolder.title;
                Context context = titleView.getContext();
                iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_school, null));
                // The question count is grouped for the device locale, so 1200 shows as 1,200 in
                // an English locale.
                examHolder.qtnCount.setText(NumberFormat.getInstance(Locale.getDefault()).format(lst.catalog.questionCount) + " Questions");
                titleView.setText(lst.examName + " - " + lst.examYear);
                examHolder.year.setText(lst.description);
                return;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater;
        // Switches on the adapter's own kind rather than the viewType argument, because each
        // adapter holds a single row kind.
        switch (this.viewType) {
            case 4:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.select_school_adviser_page2, parent, false);
                return new SchoolAdviserHolder(this, view);
            case 3:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.adapter_notification_recycler, parent, false);
                return new NotificationHolder(this, view);
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.download_adapter, parent, false);
                return new AnswerHolder(this, view);
            case 1:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.adapter_competition_recycler, parent, false);
                return new CompetitionHolder(this, view);
            case 0:
                // Banner adapters need source to be a StartActivity; any other object makes this
                // cast throw ClassCastException.
                Activity act = (StartActivity) source;
                inflater = LayoutInflater.from(act);
                view = inflater.inflate(R.layout.banner_item, parent, false);
                float width = AppUiHelper.getScreenWidth();
                float height = AppUiHelper.getScreenHeight();
                // Banners take three quarters of the shorter screen side in portrait and half in
                // landscape, at a 4:3 ratio: 1080 by 1920 gives 810 wide and 810*3/4 = 607 high,
                // as integer division drops the fraction.
                float scale = width > height ? 0.5f : 0.75f;
                int size = (int)(Math.min(width, height) * scale);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size * 3/4);
                int margin = act.getResources().getDimensionPixelSize(R.dimen.medium_padding);
                layoutParams.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(layoutParams);
                return new BannerHolder(this, view);
            default:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.select_exam_list_items, parent, false);
                return new ExamListHolder(this, view);
        }
    }
    /**
     * Runs the action at index button of the notification at position list in source. view gives
     * the context for sharing and the snackbar, btn goes to the form confirm listener, and ctx
     * hosts the dialogs.
     */
    public static void handleNotifyAction(ItemList me, View view, View btn, Context ctx, int list, int button) {
        NotifyTable notification = (NotifyTable) ((List)me.source).get(list);
        NotifyAction action = (NotifyAction) notification.parseActions().get(button);
        String notifyHash = action.table.hash;
        String payload = action.payload;
        // The usage key joins the action owner's hash, _action_ and the action's own index field.
        String notifyName = notifyHash + "_action_" + action.index;
        UsageTable.record("notify_" + notifyName);
        String notifyHash2 = notification.hash;
        int actionType2 = action.type;
        String actionType;
        // Maps the type to a name only for the analytics event; a type outside 1–8 throws
        // NullPointerException here, before anything is logged or run.
        switch (actionType2) {
            case 1:
                actionType = "NONE";
                break;
            case 2:
                actionType = "PLAYSTORE";
                break;
            case 3:
                actionType = "REDIRECT_URL";
                break;
            case 4:
                actionType = "INTENT";
                break;
            case 5:
                actionType = "INAPP_URL";
                break;
            case 6:
                actionType = "INFO";
                break;
            case 7:
                actionType = "SHARE";
                break;
            case 8:
                actionType = "RESTART";
                break;
            default:
                throw new NullPointerException();
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getInstance());
        Bundle bundle = new Bundle();
        bundle.putString("notify_hash", notifyHash2);
        bundle.putString("action_type", actionType);
        bundle.putInt("action_index", button);
        // Logs a notify_action event carrying the notification hash, the type name and the button
        // index.
        firebaseAnalytics.a.record(new AnalyticsEvent(firebaseAnalytics.a, (String) null, "notify_action", bundle, false));
        // The action to run is chosen by EnumUtil.resolveCode of the type, not by the raw type
        // used for the name above.
        switch (EnumUtil.resolveCode(action.type)) {
            case 7:
                // RESTART
                System.exit(0);
                break;
            case 6:
                // SHARE
                CoreUtil.openLink(view.getContext(), payload, AppConfig.productName);
                break;
            case 5:
                // INFO
                if (!ArrayUtils.isBlank(action.content)) {
                    showInfoDialog(ctx, action.content, action.contentType);
                } else {
                    ActionForm form = new ActionForm();
                    form.fields = new ArrayList();
                    Gson gson = new Gson();
                    try {
                        // Gson fills a raw ArrayList, so each element is a LinkedTreeMap; a parse
                        // or cast failure stops adding fields and is swallowed.
                        ArrayList ar = gson.fromJson(payload, new ArrayList().getClass());
                        for (LinkedTreeMap map : (ArrayList<LinkedTreeMap>)ar) {
                            FormField field = new FormField(map);
                            form.fields.add(field);
                        }
                    } catch (Exception ignored) {}
                    // With at least one field a dialog collects the input; with none, the empty
                    // form is submitted at once.
                    if (form.fields.size() > 0) {
                        FormDialogBuilder builder = AppUiHelper.createStyledDialog(ctx);
                        final int primaryColor = ctx.getResources().getColor(R.color.colorPrimary);
                        float inputWidthWeight = 1.0F;
                        // A tenth of the screen height, capped at 200: a height of 1920 gives 192,
                        // and 2400 gives 200.
                        int inputHeightDp = Math.min(200, AppUiHelper.getScreenHeight() / 10);
                        for (Object itemField : form.fields) {
                            FormField field = (FormField) itemField;
                            switch (field.type) {
                                case "text":
                                    builder.textField(field.label, inputWidthWeight, inputHeightDp, field.value, true, field.key);
                                    break;
                                case "select":
                                    builder.formBuilder.selectField(field.label, inputWidthWeight, inputHeightDp, field.options, field.value, true, field.key, null);
                                    break;
                                case "check":
                                    // Boolean.valueOf gives true only for the text true in any
                                    // case; null or anything else leaves the box unchecked.
                                    Boolean isChecked = Boolean.valueOf(field.value);
                                    builder.checkField(field.label, field.key, isChecked);
                                    break;
                                case "label":
                                    builder.labelField(field.value, field.key);
                                    break;
                                // Unknown field types add no input but stay in the form, so
                                // submitForm still sends their values.
                                default:
                                    break;
                            }
                        }
                        builder.setHeading(R.string.provide_info);
                        builder.setNegativeButton(R.string.cancel, null);
                        // Proceed passes the builder, form, action and btn to ConfirmListener;
                        // cancel only closes.
                        builder.setPositiveButton(R.string.proceed_name, new ConfirmListener(me, builder, form, ctx, action, btn));
                        builder.show();
                    } else {
                        me.submitForm(ctx, action, form);
                    }
                }
                break;
            case 4:
                // INAPP_URL
                if (AppUtils.isOnline()) {
                    InlineWebView webView = new InlineWebView(ctx);
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    webView.setWebViewClient(new PageWebViewClient());
                    AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
                    builder.setView(((View)webView));
                    webView.loadUrl(payload);
                    builder.show();
                    // The layout params are read after show(), once the dialog holds the web view,
                    // and its height is then set to the full screen height.
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height = AppUiHelper.getScreenHeight();
                    webView.setLayoutParams(layoutParams);
                } else SnackbarUtil.makeSnackbar(view, view.getResources().getText(R.string.no_access_to_internet), Snackbar.LENGTH_LONG).show();
                break;
            case 3:
                // INTENT
                IntentUtil.startIntent(ctx, payload, action.key);
                break;
            case 2:
                // REDIRECT_URL
                AppUtils.openUrl(ctx, payload);
                break;
            case 1:
                // PLAYSTORE
                if (ArrayUtils.isBlank(payload)) payload = ctx.getPackageName();
                ArrayUtils.openStore(ctx, payload);
                break;
            default: break;
        }
    }
    /**
     * A type of text, in any case, shows str as a plain message; any other type loads str as HTML
     * into a WebView without a horizontal scroll bar. A null type throws NullPointerException.
     */
    public static void showInfoDialog(Context ctx, String str, String type) {
        if (type.equalsIgnoreCase("text")) {
            AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
            builder.params.message = str;
            builder.setNegativeButton(R.string.close, null);
            builder.show();
        } else {
            WebView scrollView = new WebView(ctx);
            ArrayUtils.loadHtml(scrollView, str);
            scrollView.setHorizontalScrollBarEnabled(false);
            AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
            builder.setView(((View)scrollView));
            builder.setNegativeButton(R.string.close, null);
            builder.show();
        }
    }
    /**
     * Gathers each field with a non-empty key into a map, a later field with the same key
     * replacing an earlier one, and sends the map as one JSON string under the form parameter.
     */
    public void submitForm(Context ctx, NotifyAction action, ActionForm form) {
        Gson gson = new Gson();
        ArrayMap map = new ArrayMap();
        for (Object item : form.fields) {
            FormField field = (FormField) item;
            if (!(field.key == null || field.key.length() <= 0)) {
                map.put(field.key, field.value);
            }
        }
        String mapStr = gson.toJson(map);
        ProgressBar progressBar = new ProgressBar(ctx);
        int barSize = AppUiHelper.getScreenWidth() / 4;
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(barSize, barSize));
        AlertDialogBuilder dialogB = new AlertDialogBuilder(ctx);
        dialogB.setView(progressBar);
        // The progress dialog cannot be dismissed by the user; it is handed to retryTask along
        // with the action.
        dialogB.params.cancelable = false;
        AppAlertDialog dialog = dialogB.create();
        dialog.show();
        DialogRetryTask retryTask = new DialogRetryTask(this, dialog, action, ctx);
        // Offline, the error text is stored on the action and retryTask runs at once on this
        // thread, with no request sent.
        if (!AppUtils.isOnline()) {
            action.error = "No access to the internet.";
            retryTask.run();
        } else {
            ApiRequester requester = new ApiRequester();
            MultiTypeHolder holder = new MultiTypeHolder(action, 29, action, retryTask);
            HashMap params = new HashMap();
            params.put("form", mapStr);
            // Posts to notify/ plus the action's key; MultiTypeHolder takes the result along with
            // the action and retryTask.
            requester.postWithDeviceInfo("notify/" + action.key, params, holder);
        }
    }
    /** Redraws every row after the items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Fills items with the ids of notifications in source that are not yet read, only while items
     * is empty, so repeated calls add no duplicates. Binding marks rows read, so this must run
     * before rows are first bound or their markers are lost.
     */
    public void collectUnreadIds() {
        ArrayList unread = (ArrayList)items;
        if (unread.size() == 0) {
            for (NotifyTable item : (List<NotifyTable>)source) {
                if (!item.read) unread.add(item.id);
            }
        }
    }
}
