/*
 * Packs many unrelated roles into one class. Each constructor sets kind and fills the three
 * untyped slots primary, secondary and tertiary with the objects its role needs, and each method
 * casts those slots back, so a method only works on an instance built by the constructor for its
 * role. The roles range from a PIN and mobile-number check and a profile form built into a
 * ViewGroup, through copying values between a Bundle and WorkData under a key prefix and building
 * a one-time work request, to handling upload responses and writing timestamped samples to a
 * track. Methods of one role share state through the slots: d() must run before c(), validateInput
 * leaves its message in tertiary, and requestIfStale reads the AtomicLong that the telemetry
 * constructor stores.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.Gson;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.UserTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public final class UserDataForm implements NodeAction, FutureCallback, ObjectProvider, ProgressCallback, MenuBuilderCallback, DaggerProvider, ListCallback, dp1, OnCompleteListener, RemoteCall {
    public static UserDataForm instance;
    public static UserDataForm cachedInstance;
    /**
     * Chooses the role of this instance and is fixed by the constructor. readStringList,
     * putStringValue, putIntValue, putLongValue, e, get, clone and toString switch on it to decide
     * how to read the slots.
     */
    public final int kind;
    /**
     * First of three untyped slots whose content depends on the constructor used. Every method
     * casts the slots to the types its own role expects, so calling a method on an instance built
     * for another role fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the activation-check form (kind 2). The PIN is upper-cased and stripped of spaces, so
     * "ab 12 cd" becomes "AB12CD". tertiary starts empty and later receives the message from
     * validateInput. A null pin throws at toUpperCase.
     */
    public UserDataForm(String pin, String mobileNo) {
        this.kind = 2;
        this.primary = "";
        this.secondary = "";
        this.tertiary = "";
        this.primary = pin.toUpperCase().replace(" ", "");
        this.secondary = mobileNo;
    }
    /**
     * Checks the PIN first and the mobile number only after it passes, so at most one message is
     * stored. On failure that user-facing text is left in tertiary and false is returned.
     */
    public boolean validateInput() {
        String mPin = ((String) this.primary).toUpperCase();
        String mMobileNumber = (String) this.secondary;
        // Builds a negated character class from the pchar resource, so find() succeeds as soon as
        // any character outside the allowed set appears. For example, if the allowed set were
        // "ABC", the pattern would be "[^ABC]+" and "ABD" would be rejected because of the D.
        String regexForPinValidation = "[^" + AppController.getInstance().getString(R.string.pchar).toUpperCase() + "]+";
        int pinSize = AppController.getInstance().getResources().getInteger(R.integer.pin_size);
        // Both conditions are needed: the length must equal the pin_size integer resource exactly,
        // and no disallowed character may occur.
        if(mPin.length() != pinSize || Pattern.compile(regexForPinValidation).matcher(mPin).find()){
            this.tertiary = "You provided an invalid PIN. Please check and retry.";
            return false;
        } else  if(!mMobileNumber.matches("^\\+?[0-9]{6,16}$")){
            this.tertiary = "You provided an invalid mobile number. Please correct it.";
            return false;
        } else{
            return true;
        }
    }
    /**
     * Builds a form holding only the PIN, with an empty mobile number, and hands it to the Send
     * SMS action through DialogClickListener mode 5. Close has no listener attached.
     */
    public static void showConnectionWarning(Context context, String pin){
        UserDataForm upd =  new UserDataForm(pin, "");
        AlertDialogBuilder alert = new AlertDialogBuilder(context);
        alert.setTitle("Hmm...");
        alert.addNegativeAction("Close", null);
        alert.addPositiveAction("Send SMS", new DialogClickListener(context, 5, upd, false));
        alert.params.message = "It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.";
        alert.display();
    }
    /**
     * Synchronized, so concurrent callers cannot both pass the time check before either one sends.
     */
    public synchronized void requestIfStale(
            int currentVersionCode, int maxVersionCap, long groupId, long classroomId) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not reset the interval.
        // For example, a last request at 1,000,000 ms and a current time of 2,500,000 ms differ by
        // 1,500,000, which is at most 1,800,000, so the method returns without sending.
        long currentElapsedRealtime = SystemClock.elapsedRealtime();
        // tertiary holds the AtomicLong created as -1 by the kind-22 constructor, and -1 means no
        // request has been recorded yet. This method never writes it; the request time is passed
        // to TelemetryCompletionListener together with this instance.
        AtomicLong lastRequestedTime = (AtomicLong) this.tertiary;
        // At most one request every 30 minutes
        if (lastRequestedTime.get() != -1L
                && currentElapsedRealtime - lastRequestedTime.get() <= 1800000L) {
            return;
        }
        // Sends a single MethodInvocation with the fixed code 36301 and the caller's version and
        // id arguments, wrapped in TelemetryData, through the logging client stored in secondary.
        final PlayTask clientFuture =
                ((TelemetryLoggingClient) this.secondary)
                        .c(
                                new TelemetryData(
                                        Arrays.asList(
                                                new MethodInvocation[] {
                                                    new MethodInvocation(
                                                            36301,
                                                            currentVersionCode,
                                                            0,
                                                            groupId,
                                                            classroomId,
                                                            null,
                                                            null,
                                                            0,
                                                            maxVersionCap)
                                                }),
                                        0));
        // The listener receives the time captured before the send, not the time at completion.
        clientFuture.c(
                TaskExecutors.a,
                new TelemetryCompletionListener(this, currentElapsedRealtime));
    }
    /**
     * When the product is not activated nothing is uploaded. A foreground call also shows a
     * message about it; a background call returns silently.
     */
    public void uploadUserData(final Context context, final boolean background){
        if(!AppConfig.activated){
            if(!background) {
                AppUiHelper.showMessage(context, "You have not activated this product. The core features have been disabled.", "Upload User Data");
            }
            return;
        }
        // Creates a progress dialog only for foreground calls and only when the static
        // AppUiHelper.progressDialog is still null, so later calls reuse the existing one.
        if(!background && AppUiHelper.progressDialog == null){
            AppUiHelper.progressDialog = AppUiHelper.createProgressDialog(context);
        }
        // UploadJob mode 3 does the work on TaskRunner. UploadResultListener receives the
        // background flag and the context, so it can tell foreground runs from background ones.
        TaskRunner.run(
                new UploadJob(
                        this,3), new UploadResultListener(this,background, context));
    }
    /**
     * Kind-7 role. tertiary is null until the first call and afterwards holds the most recently
     * posted dispatch for the LifecycleRegistry in primary.
     */
    public void postRunnable(final Lifecycle.Event runnable) {
        LifecycleDispatchRunnable lastDispatch = (LifecycleDispatchRunnable) this.tertiary;
        // Runs the previous dispatch directly before queuing the new one, so the events reach the
        // registry in call order even when the earlier post has not been handled yet.
        if (lastDispatch != null) {
            lastDispatch.run();
        }
        LifecycleDispatchRunnable nextDispatch = new LifecycleDispatchRunnable((LifecycleRegistry) this.primary, runnable);
        this.tertiary = nextDispatch;
        ((Handler) this.secondary).postAtFrontOfQueue(nextDispatch);
    }
    /**
     * Kind-25 role. Joins the values of the two memoized suppliers as directory/name.pb, so
     * "/data/ds" and "prefs" give "/data/ds/prefs.pb". A supplier that returns null contributes
     * the text "null".
     */
    public File getPbFile() {
        String valueOf = String.valueOf(((Supplier) this.secondary).get());
        String valueOf2 = String.valueOf(((Supplier) this.tertiary).get());
        // The length counts both parts plus the slash; the builder's capacity then adds 3 for
        // ".pb", so it never has to grow.
        int length = valueOf.length() + 1 + valueOf2.length();
        StringBuilder sb = new StringBuilder(length + 3);
        sb.append(valueOf);
        sb.append("/");
        sb.append(valueOf2);
        sb.append(".pb");
        return new File(sb.toString());
    }
    /**
     * Kind-16 role, which stores the inputs for b(). The first and third arguments are DoubleCheck
     * objects that b() resolves on every call, the module is wrapped anew in each b() call, and
     * the fourth argument is not stored.
     */
    public UserDataForm(DoubleCheck first, MeasurementModule module, DoubleCheck third, DoubleCheck unused) {
        this.kind = 16;
        this.primary = first;
        this.secondary = module;
        this.tertiary = third;
    }
    /**
     * Moves a string list between a Bundle and work data under the key prefix in primary. Kind 14
     * reads the Bundle and writes the builder; the default branch, used by the kind-15
     * constructor, reads WorkData and writes a Bundle.
     */
    public ArrayList readStringList(String str) {
        switch (kind) {
            case 14:
                {
                    // Kind 14 returns the list it read, still containing any nulls, while the
                    // stored array has each null replaced by "".
                    ArrayList<String> stringArrayList = ((Bundle) this.secondary).getStringArrayList(str);
                    if (stringArrayList == null) {
                        stringArrayList = new ArrayList<>();
                    } else {
                        String[] strArr = new String[stringArrayList.size()];
                        for (int i = 0; i < stringArrayList.size(); i++) {
                            String item = stringArrayList.get(i);
                            if (item == null) {
                                item = "";
                            }
                            strArr[i] = item;
                        }
                        WorkDataBuilder builder = (WorkDataBuilder) this.tertiary;
                        // The stored key is the prefix followed by the key. With prefix "pkg." and
                        // key "ids", the list ["a", null] is stored under "pkg.ids" as {"a", ""}.
                        String key = ((String) this.primary).concat(str);
                        builder.a.put(key, strArr);
                    }
                    return stringArrayList;
                }
            default:
                {
                    ArrayList arrayList;
                    String[] strArr;
                    Bundle bundle = (Bundle) this.tertiary;
                    WorkData data = (WorkData) this.secondary;
                    String prefix = (String) this.primary;
                    String concat = prefix.concat(str);
                    Object obj = data.a.get(concat);
                    // Any value that is not a String[], including a missing one, is treated as
                    // absent.
                    if (obj instanceof String[]) {
                        strArr = (String[]) obj;
                    } else {
                        strArr = null;
                    }
                    // When the value is absent, an empty list is returned and the Bundle is left
                    // without the key.
                    if (strArr == null) {
                        arrayList = new ArrayList();
                    } else {
                        ArrayList arrayList2 = new ArrayList(strArr.length);
                        for (String item : strArr) {
                            // Empty strings become null again, which undoes the substitution made
                            // on the kind-14 side. The {"a", ""} example therefore reads back as
                            // ["a", null].
                            if (true == item.isEmpty()) {
                                item = null;
                            }
                            arrayList2.add(item);
                        }
                        bundle.putStringArrayList(str, arrayList2);
                        arrayList = arrayList2;
                    }
                    return arrayList;
                }
        }
    }

    /**
     * Copies one string under the same prefix scheme as readStringList. Kind 14 copies only when
     * the Bundle holds a value.
     */
    void putStringValue(String str) {
        switch (kind) {
            case 14:
                {
                    String string = ((Bundle) this.secondary).getString(str);
                    if (string != null) {
                        WorkDataBuilder builder = (WorkDataBuilder) this.tertiary;
                        String key = ((String) this.primary).concat(str);
                        builder.a.put(key, string);
                    }
                    return;
                }
            default:
                {
                    String value;
                    Bundle bundle = (Bundle) this.tertiary;
                    WorkData data = (WorkData) this.secondary;
                    String prefix = (String) this.primary;
                    String concat = prefix.concat(str);
                    Object obj = data.a.get(concat);
                    // The default branch always writes the key into the Bundle, storing null when
                    // the value is missing or is not a String.
                    if (obj instanceof String) {
                        value = (String) obj;
                    } else {
                        value = null;
                    }
                    bundle.putString(str, value);
                    return;
                }
        }
    }
    /**
     * Same as putLongValue with a fallback of 0 in both directions.
     */
    void putDefaultLong(String str) {
            putLongValue(0L, str);
    }
    /**
     * Kind 14 relies on Bundle.getInt returning 0 for a missing key. The value is stored boxed as
     * an Integer, which is the type the default branch checks for when reading it back.
     */
    void putIntValue(String str) {
        switch (kind) {
            case 14:
                {
                    Bundle bundle = (Bundle) this.secondary;
                    String prefix = (String) this.primary;
                    WorkDataBuilder builder = (WorkDataBuilder) this.tertiary;
                    String key = prefix.concat(str);
                    int value = bundle.getInt(str);
                    builder.a.put(key, value);
                    return;
                }
            default:
                {
                    Bundle bundle = (Bundle) this.tertiary;
                    WorkData data = (WorkData) this.secondary;
                    String prefix = (String) this.primary;
                    int i;
                    String key = prefix.concat(str);
                    Object obj2 = data.a.get(key);
                    // A value of any other type, such as a Long stored under the same key, reads
                    // as 0 rather than being converted.
                    if (obj2 instanceof Integer) {
                        i = ((Integer) obj2).intValue();
                    } else {
                        i = 0;
                    }
                    bundle.putInt(str, i);
                    return;
                }
        }
    }
    /**
     * The fallback j is used in both directions. Kind 14 passes it to Bundle.getLong for a missing
     * key, and the default branch uses it when the stored value is missing or is not a Long.
     */
    void putLongValue(final long j, String str) {
        switch (kind) {
            case 14:
                {
                    Bundle bundle = (Bundle) this.secondary;
                    String prefix = (String) this.primary;
                    WorkDataBuilder builder = (WorkDataBuilder) this.tertiary;
                    String key = prefix.concat(str);
                    long value = bundle.getLong(str, j);
                    builder.a.put(key, value);
                    return;
                }
            default:
                {
                    Bundle bundle = (Bundle) this.tertiary;
                    WorkData data = (WorkData) this.secondary;
                    String prefix = (String) this.primary;
                    String key = prefix.concat(str);
                    Object obj = data.a.get(key);
                    long j2;
                    if (obj instanceof Long) {
                        j2 = ((Long) obj).longValue();
                    } else {
                        j2 = j;
                    }
                    bundle.putLong(str, j2);
                    return;
                }
        }
    }

        /**
         * Uses the StudyPlanActivity in primary, the AnswerSubmitter in secondary and the
         * TaggedHolder in tertiary. Shows a non-cancelable form with start and end dates, seven
         * weekday check boxes that start checked, and an exclusions area. The Create action
         * receives every collected view and list.
         */
        @Override
        public void showStudyPlanDialog(List courses) {
            TaggedHolder holder = (TaggedHolder) this.tertiary;
            StudyPlanActivity parent = (StudyPlanActivity) this.primary;
            AnswerSubmitter submitter = (AnswerSubmitter) this.secondary;
            FormDialog dialog = AppUiHelper.createFormDialog(parent);
            DateTime time = DateTime.now();
            int dimensionPixelSize = parent.getResources().getDimensionPixelSize(R.dimen.wrapped_view_height);
            String startText = time.toString("MMMM d, yyyy");
            TextView startBox = (TextView) dialog.form.addInputField("Start Date", 1.0F, dimensionPixelSize, startText, true, "").getInputBox();
            // The tag holds the same date as the display text, as millis from DateUtil.toMillis.
            // The picker created in mode 18 is bound to this box through the click action.
            startBox.setTag(Long.valueOf(DateUtil.toMillis(time)));
            startBox.setClickable(true);
            AnswerSubmitter startPicker = new AnswerSubmitter(startBox, 18);
            startBox.setOnClickListener(new ClickAction(startPicker, 10));
            // The default end date is 60 days after the start date, so a start on day 10 of a year
            // ends on day 70.
            DateTime endTime = time.plusDays(60);
            String endText = endTime.toString("MMMM d, yyyy");
            TextView endBox = (TextView) dialog.form.addInputField("End Date", 1.0F, dimensionPixelSize, endText, true, "").getInputBox();
            endBox.setTag(Long.valueOf(DateUtil.toMillis(endTime)));
            endBox.setClickable(true);
            AnswerSubmitter endPicker = new AnswerSubmitter(endBox, 18);
            endBox.setOnClickListener(new ClickAction(endPicker, 10));
            dialog.addSection("Select Study Days", "");
            ArrayList dayBoxes = new ArrayList<>();
            // The day names double as the check-box labels. dayBoxes is filled in the same order
            // as days, and both arrays are passed to StudyPlanCreator.
            String[] days = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
            for (int i = 0; i < 7; i++) {
                dayBoxes.add(dialog.addCheckBox(days[i], "", true));
            }
            dialog.addSection("Days/Holidays To Exclude ", "");
            View addButton = AppUiHelper.createIconButton(parent, "Add", R.drawable.ic_plus, R.color.colorGreen);
            View clearButton = AppUiHelper.createIconButton(parent, "Clear", R.drawable.ic_clear, R.color.colorOrange);
            FormLayout addForm = dialog.form;
            addForm.addItem(addButton, 0.4F, false, addForm.createParams(addButton));
            FormLayout clearForm = dialog.form;
            clearForm.addItem(clearButton, 0.4F, false, clearForm.createParams(clearButton));
            // Flex direction 0 and wrap 1 are Flexbox's row and wrap values, so the excluded-day
            // chips flow left to right onto new lines. Align value 2 centres the chips. The -1 and
            // -2 passed to FormLayoutParams equal Android's MATCH_PARENT and WRAP_CONTENT.
            FlexboxLayout layout = new FlexboxLayout(parent);
            layout.setLayoutParams(new FormLayoutParams(-1, -2));
            layout.setFlexDirection(0);
            layout.setFlexWrap(1);
            layout.setJustifyContent(0);
            layout.setAlignItems(2);
            layout.setLayoutParams(new FormLayoutParams(-1, -2));
            FormLayout holidayForm = dialog.form;
            holidayForm.addItem(layout, 1.0F, true, holidayForm.createParams(layout));
            ArrayList holidays = new ArrayList<>();
            // Clear is bound to the flex layout. Add's HolidayAdder and the Create action hold the
            // same holidays list instance.
            clearButton.setOnClickListener(new ClickAction(layout, 9));
            HolidayAdder adder = new HolidayAdder(holidays, 3, parent, layout);
            addButton.setOnClickListener(new ClickAction(adder, 10));
            dialog.setTitle("Create Study Plan");
            dialog.addNegativeAction("Cancel", null);
            dialog.addPositiveAction("Create", new StudyPlanCreator(holder, startBox, endBox, dayBoxes, days, courses, holidays, parent, submitter));
            dialog.params.cancelable = false;
            dialog.display();
        }
        /**
         * Kind-13 role, using the layout in primary and the context in secondary. Appends the
         * optional school row, and prefills a saved school only when it has at least two
         * characters.
         */
        public void addSchoolNameField() {
            Context context = (Context) this.secondary;
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup layout = (ViewGroup) this.primary;
            ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.user_input_textbox, layout, false);

            layout.addView(rootLayout);
            final WrappedInputBox inputBox = (WrappedInputBox) rootLayout;
            inputBox.setText("Your School Name (Optional)");
            inputBox.setFocusColor(context.getColor(R.color.colorPrimary));

            EditText nameField = (EditText) inputBox.findViewById(R.id.text_edit_box);
            nameField.setOnFocusChangeListener(new FocusHighlighter(inputBox, 0));
            nameField.addTextChangedListener(new SchoolTextWatcher(nameField,1));
            if(UserTable.getInstance().school != null && UserTable.getInstance().school.length() >= 2){
                nameField.setText(UserTable.getInstance().school);
            }

        }
        /**
         * Appends the subject-combination row and shows the saved value as it is. The edit button
         * is wired to SubjectClickListener mode 7, which receives this form and the text view.
         */
        public void addSubjectField(){
            Context context = (Context) this.secondary;
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup layout = (ViewGroup) this.primary;
            ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.user_input_select_subject, layout, false);


            final WrappedInputBox inputBox = (WrappedInputBox) rootLayout;
            inputBox.setText("Subject Combination (Optional)");
            inputBox.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(rootLayout);
            TextView subjectTextView = (TextView) inputBox.findViewById(R.id.subjects_box);
            subjectTextView.setText(UserTable.getInstance().subjectCombo);
            RoundButton addButton  = (RoundButton) inputBox.findViewById(R.id.edit_button);
            addButton.setFillColor(context.getColor(R.color.almostBlackColor));
            addButton.setOnClickListener(new SubjectClickListener(this, 7, subjectTextView));
            inputBox.setAddFeedback(false);

        }
        /**
         * Kind 15 is the reading direction of the prefix copy. The default branches of the read
         * and put methods treat secondary as the source WorkData, tertiary as a new destination
         * Bundle and primary as the key prefix.
         */
        public UserDataForm(String packageName, WorkData data) {
            this.kind = 15;
            this.tertiary = new Bundle();
            this.primary = packageName;
            this.secondary = data;
        }
        public static void attachFocusHighlight(WrappedInputBox inputBox, View inputField){
            inputField.setOnFocusChangeListener(new FocusHighlighter(inputBox, 0));
        }
        /**
         * Kind 13 appends name, email, phone, country and state rows to the layout in that order.
         * Each row is prefilled from UserTable only when the saved value passes its own check, so
         * a malformed saved value leaves the field blank.
         */
        public UserDataForm(ViewGroup layout) {
            this.kind = 13;
            this.primary = layout;
            Context context = layout.getContext();
            this.secondary = context;
            LayoutInflater inflater = LayoutInflater.from(context);

            WrappedInputBox nameView = (WrappedInputBox) inflater.inflate(R.layout.user_input_textbox, layout, false);

            nameView.setText("Name");
            nameView.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(nameView);
            EditText nameField = (EditText) nameView.findViewById(R.id.text_edit_box);
            attachFocusHighlight(nameView, nameField);
            nameField.addTextChangedListener(new FieldTextWatcher(nameField,nameView,0));
            // The saved name is used only when it is longer than one character.
            if(UserTable.getInstance().name != null && UserTable.getInstance().name.length() > 1){
                nameField.setText(UserTable.getInstance().name);
            }


            WrappedInputBox emailBox = (WrappedInputBox) inflater.inflate(R.layout.user_input_textbox, layout, false);
            emailBox.setText("Email Address");
            emailBox.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(emailBox);
            EditText emailField = (EditText) emailBox.findViewById(R.id.text_edit_box);
            emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            attachFocusHighlight(emailBox, emailField);
            ImageView iconBox = (ImageView) emailBox.findViewById(R.id.icon_box);
            iconBox.setImageDrawable(context.getDrawable(R.drawable.ic_email));
            emailField.addTextChangedListener(new FieldTextWatcher(emailField,emailBox,1));
            if(UserTable.getInstance().email != null && UserTable.getInstance().email.matches("^([\\w\\.+-]+)(@)([\\w-]+)((\\.[\\w-]+)+)$")){
                emailField.setText(UserTable.getInstance().email);
            }

            WrappedInputBox phoneBox = (WrappedInputBox) inflater.inflate(R.layout.user_input_textbox, layout, false);
            phoneBox.setText("Phone Number (Optional)");
            phoneBox.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(phoneBox);
            EditText phoneField = (EditText) phoneBox.findViewById(R.id.text_edit_box);
            phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
            attachFocusHighlight(phoneBox, phoneField);
            iconBox = (ImageView) phoneBox.findViewById(R.id.icon_box);
            iconBox.setImageDrawable(context.getDrawable(R.drawable.ic_phone));
            phoneField.addTextChangedListener(new FieldTextWatcher(phoneField,phoneBox,2));
            // Uses the same phone pattern as validateInput, so a saved number is shown only when
            // it would also pass that check.
            if(UserTable.getInstance().phone != null && UserTable.getInstance().phone.matches("^\\+?[0-9]{6,16}$")){
                phoneField.setText(UserTable.getInstance().phone);
            }

            WrappedInputBox countryBox = (WrappedInputBox) inflater.inflate(R.layout.user_input_spinner, layout, false);
            countryBox.setText("Country");
            countryBox.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(countryBox);
            Spinner spinner = (Spinner) countryBox.findViewById(R.id.spinner_edit_box);
            attachFocusHighlight(countryBox, spinner);
            // Builds the adapter from a new ArrayList copied from AppConfig.countryNames, so the
            // blank entry inserted at index 0 is not added to the shared collection. The blank
            // entry is selected first and replaced by the saved country when there is one.
            ArrayAdapter<String> adapter = AppUiHelper.createSpinnerAdapter(context, new ArrayList(AppConfig.countryNames),true);
            adapter.insert("", 0);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,1, spinner));
            spinner.setAdapter(adapter);
            spinner.setSelection(adapter.getPosition(""));
            iconBox = (ImageView) countryBox.findViewById(R.id.icon_box);
            iconBox.setImageDrawable(context.getDrawable(R.drawable.ic_web));

            if(UserTable.getInstance().country != null && UserTable.getInstance().country.length() > 0){
                spinner.setSelection(adapter.getPosition(UserTable.getInstance().country));
            }


            WrappedInputBox stateBox = (WrappedInputBox) inflater.inflate(R.layout.user_input_spinner, layout, false);
            stateBox.setText("State");
            stateBox.setFocusColor(context.getColor(R.color.colorPrimary));
            layout.addView(stateBox);
            Spinner stateSpinner = (Spinner) stateBox.findViewById(R.id.spinner_edit_box);
            attachFocusHighlight(stateBox, stateSpinner);
            // Leading comma adds an empty first entry
            String states = "," +  context.getString(R.string.nigeria_states);
            // String.split keeps the leading empty string but drops trailing empty ones, so a
            // trailing comma in the resource adds no further blank entry.
            String[] statesArray = states.split(",");

            adapter = AppUiHelper.createSpinnerAdapter(context, Arrays.asList(statesArray),true);
            stateSpinner.setOnItemSelectedListener(new ItemSelectionHandler(stateSpinner, 11));
            stateSpinner.setAdapter(adapter);
            iconBox = (ImageView) stateBox.findViewById(R.id.icon_box);
            iconBox.setImageDrawable(context.getDrawable(R.drawable.ic_location));
            // Keeps the state row in tertiary. The country spinner's listener was built with this
            // instance.
            this.tertiary = stateBox;
            if(UserTable.getInstance().state != null && UserTable.getInstance().state.length() > 0) {
                stateSpinner.setSelection(adapter.getPosition(UserTable.getInstance().state));
            }
        }

    /**
     * Removes the key from registry.a while holding that same object's monitor, then cancels the
     * future. Passing false to cancel means a run that has already started is not interrupted.
     */
    @Override
    public void i(PlayTask task) {
        ScheduledTaskRegistry registry = (ScheduledTaskRegistry) this.primary;
        String key = (String) this.secondary;
        Future future = (ScheduledFuture) this.tertiary;
        synchronized (registry.a) {
            registry.a.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Kind-0 work-request builder. It starts with a random UUID, a WorkSpec that names the worker
     * class and the same UUID as a string, and a tag set that contains the class name.
     */
    public UserDataForm(Class cls) {
        this.kind =0;

        UUID randomUUID = UUID.randomUUID();
        this.primary = randomUUID;

        String uuid = ((UUID) this.primary).toString();
        this.secondary = new WorkSpec(uuid, 0, cls.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        String[] strArr = {cls.getName()};

        Collection<String> linkedHashSet = new LinkedHashSet<String>(MapCapacity.t0(1));

        linkedHashSet.add(strArr[0]);

        this.tertiary = linkedHashSet;
    }

    /**
     * Creates the request from the current id, spec and tags before validating it, so a rejected
     * request is simply dropped.
     */
    public OneTimeWorkRequest build() {
        OneTimeWorkRequest request = new OneTimeWorkRequest((UUID) this.primary, (WorkSpec) this.secondary, (LinkedHashSet) this.tertiary);
        WorkConstraints constraints = ((WorkSpec) this.secondary).j;
        boolean hasConstraints = !(constraints.h.isEmpty() && !constraints.d && !constraints.b && !constraints.c);
        WorkSpec spec = (WorkSpec) this.secondary;
        // For an expedited spec (spec.q), PreconditionFailure.r is called and null is returned
        // when hasConstraints is true or spec.g is positive. hasConstraints is false only if
        // constraints.h is empty and d, b and c are all false. On this path the builder's id and
        // spec are left unchanged.
        if (spec.q) {
            if (hasConstraints) {
                PreconditionFailure.r("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (spec.g > 0L) {
                PreconditionFailure.r("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // The builder continues with a fresh id and a copy of the spec
        UUID uuid = UUID.randomUUID();
        this.primary = uuid;
        String id = uuid.toString();
        WorkSpec old = (WorkSpec) this.secondary;
        // The new spec is built from fresh WorkData and WorkConstraints objects made from the old
        // ones, so later edits through this builder go to objects different from those given to
        // the returned request.
        this.secondary = new WorkSpec(id, old.b, old.c, old.d, new WorkData(old.e), new WorkData(old.f), old.g, old.h, old.i,
                new WorkConstraints(old.j), old.k, old.l, old.m, old.n, old.o, old.p, old.q, old.r, old.s, old.u, old.v, old.w,
                524288);
        return request;
    }

        /**
         * For kind 21, secondary and tertiary start as the same ValueLink, and toString begins at
         * the link after secondary, so the value of that first link is never printed. For other
         * kinds, the label goes into a Media3Format built together with "video/mp2t"; d() hands
         * that format to the track, and c() replaces it when the offset changes.
         */
        public UserDataForm(String label, int kind) {
            this.kind = kind;
            switch (kind) {
                case 21:
                    this.tertiary = this.secondary = new ValueLink(24, false);
                    this.primary = label;
                    return;
                default:
                    {
                        Media3FormatBuilder videoSpecs = new Media3FormatBuilder();
                        videoSpecs.m = MimeTypes.l("video/mp2t");
                        videoSpecs.n = MimeTypes.l(label);

                        this.primary = new Media3Format(videoSpecs);
                        return;
                    }
            }
        }

        /**
         * The first argument goes to tertiary, not primary.
         */
        public UserDataForm(Object third, int kind, Object first, Object second) {
            this.kind = kind;
            this.tertiary = third;
            this.primary = first;
            this.secondary = second;
        }

        /**
         * The boolean argument is not used; it only distinguishes this constructor from the one
         * above.
         */
        public UserDataForm(Object first, Object second, Object third, int kind, boolean unused) {
            this.kind = kind;
            this.primary = first;
            this.secondary = second;
            this.tertiary = third;
        }

        /**
         * Kind 12 and kind 17 fill the slots here. Any other kind leaves all three slots null,
         * which suits roles whose slots are assigned later.
         */
        public UserDataForm(int kind) {
            this.kind = kind;
            switch (kind) {
                case 12:
                    {
                        this.primary = new ArrayList<>();
                        this.secondary = new HashMap<>();
                        this.tertiary = new ArrayList<>();
                        SharedPreferences preferences = (SharedPreferences) PrefStore.getInstance().preferences;
                        String subjectsJson = preferences.getString("_classroom_subjects_", "");
                        Gson gson = new Gson();
                        if (!StringUtil.isEmpty(subjectsJson)) {
                            try {
                                // Parsing against the raw ArrayList class makes Gson return JSON
                                // objects as maps and numbers as Double, not typed elements. Any
                                // parse exception leaves an empty list in the slot.
                                this.tertiary = (List) gson.fromJson(subjectsJson, (this.tertiary = new ArrayList()).getClass());
                            } catch (Exception e) {
                                this.tertiary = new ArrayList<>();
                            }
                        }
                        String guardianJson = preferences.getString("__guardian_data__", "");
                        if (!StringUtil.isEmpty(guardianJson)) {
                            try {
                                // The guardian list is parsed the same way and also falls back to
                                // an empty list. secondary stays an empty HashMap in this
                                // constructor.
                                this.primary = (List) gson.fromJson(guardianJson, ((List) this.primary).getClass());
                            } catch (Exception e) {
                                this.primary = new ArrayList<>();
                            }
                        }
                        return;
                    }
                case 17:
                    // Kind 17 starts with two blank entries and an empty list, the same shape the
                    // TraceEntry constructor produces.
                    this.primary = new TraceEntry("", 0L, null);
                    this.secondary = new TraceEntry("", 0L, null);
                    this.tertiary = new ArrayList<>();
                    return;
                default:
                    return;
            }
        }

        /**
         * Kind-22 telemetry role. tertiary starts at -1, which requestIfStale reads as never sent,
         * so the first call always goes through.
         */
        public UserDataForm(Context context, MeasurementServiceHolder service) {
            this.kind = 22;
            this.tertiary = new AtomicLong(-1L);
            TelemetryLoggingOptions options = new TelemetryLoggingOptions("measurement:api");
            this.secondary = new TelemetryLoggingClient(context, TelemetryLoggingClient.j, options, GoogleApiSettings.c);
            this.primary = service;
        }

        /**
         * Kind-25 role. Both path parts are memoized, so each supplier runs at most once, on the
         * first getPbFile call. The suppliers receive this instance, and primary holds a URL-safe
         * Base64 encoding.
         */
        public UserDataForm(DataStoreFileSource source, String name) {
            this.kind = 25;
            this.primary = BaseEncoding.base64Url();
            this.secondary = Suppliers.memoize(new DataStorePathSupplier(this, source, 1));
            this.tertiary = Suppliers.memoize(new DataStorePathSupplier(this, name, 0));
        }

        /**
         * primary keeps the given entry and secondary holds a clone of it. clone() later builds
         * its copy through this constructor.
         */
        public UserDataForm(TraceEntry entry) {
            this.kind = 17;
            this.primary = entry;
            this.secondary = entry.clone();
            this.tertiary = new ArrayList<>();
        }

        /**
         * The Handler is bound to the main looper, so postRunnable delivers lifecycle dispatches
         * on the main thread whichever thread calls it.
         */
        public UserDataForm(LifecycleOwner owner) {
            this.kind = 7;
            this.primary = new LifecycleRegistry(owner);
            this.secondary = new Handler(Looper.getMainLooper());
        }

        public UserDataForm(Context context, LocationManager locationManager) {
            this.kind = 11;
            this.tertiary = new LastKnownLocationFix();
            this.primary = context;
            this.secondary = locationManager;
        }

        /**
         * Handles an HTTP response given as a status code, a throwable, a body and a header map.
         * The three branches are kind 24, kind 26 and the default.
         */
        @Override
        public void e(String s, int i, Throwable th, byte[] bArr, Map map) {
            switch (this.kind) {
                case 24:
                    {
                        SgtmUploader uploader = (SgtmUploader) this.primary;
                        uploader.o();
                        UploadRow row = (UploadRow) this.tertiary;
                        UploadStatus status;
                        // A response counts as success only with status 200, 204 or 304 and no
                        // throwable. For example, a 200 that arrives together with an exception
                        // still goes to the failure branch.
                        if ((i == 200 || i == 204 || i == 304) && th == null) {
                            MeasurementLogger log = ((MeasurementServiceHolder) uploader.c).j;
                            MeasurementServiceHolder.m(log);
                            log.A.b(row.c, "[sgtm] Upload succeeded for row_id");
                            status = UploadStatus.SUCCESS;
                        } else {
                            MeasurementLogger log = ((MeasurementServiceHolder) uploader.c).j;
                            MeasurementServiceHolder.m(log);
                            log.v.d(row.c, "[sgtm] Upload failed for row_id. response, exception", Integer.valueOf(i), th);
                            String backoffCodes = (String) MeasurementFlag.u.a(null);
                            // Failure statuses found in the comma-separated list from
                            // MeasurementFlag.u become BACKOFF and all others become FAILURE. If
                            // the list were "429,503", a 503 would give BACKOFF and a 500 would
                            // give FAILURE. Matching compares exact strings.
                            if (Arrays.asList(backoffCodes.split(",")).contains(String.valueOf(i))) {
                                status = UploadStatus.BACKOFF;
                            } else {
                                status = UploadStatus.FAILURE;
                            }
                        }
                        long j = row.c;

                        AtomicReference latch = (AtomicReference) this.secondary;
                        MeasurementServiceConnection service = ((MeasurementServiceHolder) uploader.c).p();
                        UploadStatusUpdate update = new UploadStatusUpdate(j, row.j, status.c);
                        service.o();
                        service.p();
                        MeasurementServiceRequest request = service.E(true);
                        // The status update for row.c is queued through the service before the
                        // result is published to any waiting thread.
                        service.C(new DialogRetryTask(service, request, update, 24, false));
                        MeasurementLogger log = ((MeasurementServiceHolder) uploader.c).j;
                        MeasurementServiceHolder.m(log);
                        log.A.c("[sgtm] Updated status for row_id", Long.valueOf(j), status);
                        // Sets the status and calls notifyAll while holding the reference's
                        // monitor, so a thread waiting on that object wakes and sees the value.
                        synchronized (latch) {
                            latch.set(status);
                            latch.notifyAll();
                        }
                        return;
                    }
                case 26:
                    ((UploadRunner) this.tertiary).z(true, i, th, bArr, (String) this.primary, (ArrayList) this.secondary, map);
                    return;
                default:
                    {
                        long batchId = ((UploadBatch) this.secondary).a;
                        UploadRunner runner = (UploadRunner) this.tertiary;
                        String appId = (String) this.primary;
                        runner.d().o();
                        runner.m0();
                        // The finally block runs on every exit, including the early return after
                        // runner.t, so runner.H is cleared and runner.O() is called once per
                        // response.
                        try {
                            if (bArr == null) {
                                bArr = new byte[0];
                            }
                            // This branch accepts only 200 or 204 without a throwable, while the
                            // kind-24 branch above also accepts 304.
                            if ((i == 200 || i == 204) && th == null) {
                                UploadQueueStore store = runner.f;
                                UploadRunner.U(store);
                                store.v(batchId);
                                runner.b().A.c("Successfully uploaded batch from upload queue. appId, status", appId, i);
                                MeasurementNetworkState network = runner.d;
                                UploadRunner.U(network);
                                if (network.s()) {
                                    UploadQueueStore pendingStore = runner.f;
                                    UploadRunner.U(pendingStore);
                                    if (pendingStore.u(appId)) {
                                        runner.t(appId);
                                        return;
                                    }
                                }
                                runner.N();
                                return;
                            }
                            String body = new String(bArr, StandardCharsets.UTF_8);
                            // Only the first 32 characters of the body are logged. A 500-character
                            // body is cut to 32 and a 10-character body is logged whole. A null
                            // body was turned into an empty array above, so it logs "".
                            String snippet = body.substring(0, Math.min(32, body.length()));
                            // When there is a throwable, it is logged instead of the body snippet.
                            Object error = th == null ? snippet : th;
                            runner.b().x.d(appId, "Network upload failed. Will retry later. appId, status, error", i, error);
                            UploadQueueStore store = runner.f;
                            UploadRunner.U(store);
                            store.A(batchId);
                            runner.N();
                        } finally {
                            runner.H = false;
                            runner.O();
                        }
                        return;
                    }
            }
        }

        /**
         * The SVG node registered under the id, or null when there is none.
         */
        public SvgNode findScreen(String str) {
            // primary must be a HashMap keyed by id. A missing id and an id mapped to null both
            // return null.
            return (SvgNode) ((HashMap) this.primary).get(str);
        }

        /**
         * Shows a prefix of the segments in proportion to i out of i2 and redraws. A negative i
         * returns without changing anything.
         */
        @Override
        public void updateSubList(int i, int i2) {
            PathNode node = (PathNode) this.primary;
            List list = (List) this.secondary;
            if (i < 0) {
                return;
            }
            // The count is size*i/i2, raised to at least 1 and then capped at size-1. With 10
            // segments, i=3 and i2=4 give 7; i=4 gives 10, capped to 9; i=0 gives 1. An i2 of 0
            // throws ArithmeticException, a single segment shows none, and an empty list makes
            // subList throw.
            int min = Math.min(list.size() - 1, Math.max((list.size() * i) / i2, 1));
            node.segments.clear();
            node.segments.addAll(list.subList(0, min));
            node.redraw();
        }
        @Override
        public void applyFill() {
        // Copies the fill from the FillSource in tertiary onto the path node, then redraws it.
        PathNode pathNode = (PathNode) this.primary;
        pathNode.setAttribute(false,"fill", ((FillSource) this.tertiary).fill);
        pathNode.redraw();
    }


    @Override
    public void accept(Object p1, Object p2) {
        // The string in secondary is written first and the callback binder second, so the
        // receiving side has to read them in that order. The parcel is sent with code 28.
        BaseBinderProxy interfaceV = (AppSetServiceProxy) ((AppSetClient) p1).t();
        ResultCallbackBinder callback = new ResultCallbackBinder((AppSetTaskSource) this.primary, (ApiCallbackTarget) this.tertiary);
        String value = (String) this.secondary;
        Parcel iinParcel = interfaceV.I();
        iinParcel.writeString(value);
        BinderParcelWriter.c(iinParcel, callback);
        interfaceV.J(iinParcel, 28);
    }

    /**
     * Resolves the first and third dependencies from the DoubleCheck objects stored at
     * construction on every call. The module gets a new DoubleCheck each time, so two returned
     * components never share that wrapper.
     */
    @Override
    public Object b() {
        Object first = ((DoubleCheck) this.primary).b();
        MeasurementModule module = (MeasurementModule) this.secondary;
        ModuleProvider source = new ModuleProvider(module, 0);
        DoubleCheck lazy = new DoubleCheck(source);
        Object third = ((DoubleCheck) this.tertiary).b();
        return new MeasurementComponent((MeasurementFirstDependency) first, lazy, (MeasurementThirdDependency) third);
    }

    @Override
    public void c(ParsableByteArray data) {
        // d() must have run first, since it stores the adjuster in secondary and the track in
        // tertiary. Otherwise checkNotNull throws.
        Preconditions.checkNotNull((TimestampAdjuster) this.secondary);
        TimestampAdjuster adjuster = (TimestampAdjuster) this.secondary;
        long timestamp;
        // -9223372036854775807L marks an unset time
        synchronized (adjuster) {
            long last = adjuster.c;
            // Uses adjuster.c plus adjuster.b when c is set, and adjuster.d() otherwise. For
            // example, c=1,000 and b=500 give 1,500.
            timestamp = last != -9223372036854775807L ? last + adjuster.b : adjuster.d();
        }
        TimestampAdjuster offsetSource = (TimestampAdjuster) this.secondary;
        long offset;
        synchronized (offsetSource) {
            offset = offsetSource.b;
        }
        // When either value is unset, the data is ignored and nothing is written to the track.
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            Media3Format format = (Media3Format) this.primary;
            // A new format is issued only when the offset differs from format.t. It is kept in
            // primary, so the next packet with the same offset sends no new format.
            if (offset != format.t) {
                Media3FormatBuilder builder = format.a();
                builder.s = offset;
                Media3Format updated = new Media3Format(builder);
                this.primary = updated;
                ((TrackOutput) this.tertiary).g(updated);
            }
            // The payload is written first and then the sample metadata, using the same size and
            // the computed timestamp.
            int size = data.a();
            ((TrackOutput) this.tertiary).e(size, data);
            ((TrackOutput) this.tertiary).a(timestamp, 1, size, 0, null);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 17 makes a deep copy: the new primary is a clone of this primary, the copy's
        // secondary is a clone of that clone, and each list entry is cloned as well. Other kinds
        // fall back to Object.clone.
        switch (kind) {
            case 17:
                {
                    UserDataForm copy = new UserDataForm(((TraceEntry) this.primary).clone());
                    ArrayList entries = (ArrayList) this.tertiary;
                    int size = entries.size();
                    for (int index = 0; index < size; index++) {
                        TraceEntry entry = (TraceEntry) entries.get(index);
                        ((ArrayList) copy.tertiary).add(entry.clone());
                    }
                    return copy;
                }
            default:
                return super.clone();
        }
    }

    @Override
    public void d(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids) {
        // Stores the adjuster and creates the track that c() will write to. The initial format is
        // sent to the track here, before any sample.
        this.secondary = adjuster;
        ids.a();
        ids.b();
        TrackOutput track = output.h(ids.d, 5);
        this.tertiary = track;
        track.g((Media3Format) this.primary);
    }

    @Override
    public Object get() {
        // Every call resolves its providers again and returns a new object; nothing is cached
        // here.
        switch (this.kind) {
            case 6:
                {
                    Context context = (Context) ((InjectProvider) this.primary).get();
                    TransportBackend backend = (TransportBackend) ((InjectProvider) this.secondary).get();
                    TransportClock clock = (TransportClock) ((ClockProvider) this.tertiary).get();
                    return new TransportUploader(context, backend, clock, 18, false);
                }
            default:
                {
                    WallClock first = new WallClock(5);
                    UptimeClock second = new UptimeClock(3);
                    TransportExecutor executor = (TransportExecutor) ((a) this.primary).get();
                    TransportEventStore store = (TransportEventStore) ((JavaxProvider) this.secondary).get();
                    TransportScheduler scheduler = (TransportScheduler) ((nx1) this.tertiary).get();
                    return new TransportRuntime(first, second, executor, store, scheduler);
                }
        }
    }

    public void encode(Object o, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders = (HashMap) this.primary;
        // Creates a new EncoderContext over the stream on every call, using the two encoder maps
        // and the fallback held in the slots. o must be non-null, since getClass is called on it.
        EncoderContext context = new EncoderContext(stream, encoders, (HashMap) this.secondary, (FallbackEncoder) this.tertiary);
        // Lookup uses the exact runtime class, so an instance of a subclass of a registered type
        // finds no encoder and EncodingException is thrown.
        ObjectEncoder encoder = (FallbackEncoder) encoders.get(o.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(o.getClass()));
        }
        encoder.a(o, context);
    }

    @Override
    public String toString() {
        // Prints the label, then each value from the second link onward, separated by ", " and
        // enclosed in braces. Null values print as "null".
        switch (kind) {
            case 21:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.primary);
                    builder.append('{');
                    ValueLink holder = (ValueLink) ((ValueLink) this.secondary).f;
                    String separator = "";
                    while (holder != null) {
                        Object value = holder.d;
                        builder.append(separator);
                        if (value != null && value.getClass().isArray()) {
                            // Wrapping the value in an Object[] before deepToString and then
                            // trimming the outer brackets prints an array by its contents. An
                            // int[] {1,2} becomes "[[1, 2]]" and then "[1, 2]", so label "P" with
                            // values 3 and that array gives "P{3, [1, 2]}".
                            String text = Arrays.deepToString(new Object[]{value});
                            builder.append(text, 1, text.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        holder = (ValueLink) holder.f;
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void onSuccess(Object view){
        View oldView = (View) this.primary;
        ViewGroup parent = (ViewGroup) this.secondary;
        ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
        int index;
        // Layout params are needed to place the new view in the same slot. Without them the
        // placeholder stays where it is and the problem is reported through LibraryCheckHelpers.h.
        if (layoutParams != null) {


            // The index is taken before the old view is removed, so the new view is inserted at
            // exactly the placeholder's position.
            index = parent.indexOfChild(oldView);
            parent.removeView(oldView);

            View newView = (View) view;
            newView.setId(R.id.exo_media_route_button_placeholder);
            newView.setLayoutParams(layoutParams);
            parent.addView(newView, index);
            newView.setVisibility(View.VISIBLE);

            MediaRouteTagFragment tagFragment = (MediaRouteTagFragment) this.tertiary;
            // The new view is registered with the fragment only after it is attached and visible.
            tagFragment.c.h(newView, true);
            return;
        }
        LibraryCheckHelpers.h("The media route button placeholder missing layout params.");
    }
    @Override
    public void onFailure(Throwable th){
       View oldView  = (View) this.primary;
        // When loading fails, the placeholder is hidden rather than removed, so it stays in the
        // layout with GONE visibility.
        oldView.setVisibility(View.GONE);
    }
}
