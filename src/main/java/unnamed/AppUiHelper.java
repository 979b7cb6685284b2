/*
 * Gives screens one static entry point for screen metrics, spinner adapters, dialogs, bottom
 * sheets, round buttons and row layouts. Nearly every method passes its arguments unchanged to
 * DialogFactory and returns whatever it returns, so behaviour on null or bad input is set there.
 * Only createFormDialog and createTaskContext build their result here, and only createTaskContext
 * reads a screen's state. The static progressDialog field is the one piece of state the class
 * holds, and every caller shares it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.zenvotro.nicev.RoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen and dialog helpers. Most hand on to DialogFactory, which holds them. The instance side
 * is an animation listener whose callbacks do nothing unless a subclass overrides them.
 */
public abstract class AppUiHelper implements ViewPropertyAnimatorListener {
    /** The one progress dialog a background upload shows; null when none is showing. */
    public static AppAlertDialog progressDialog;

    /**
     * Empty bodies let a subclass override only the animation callbacks it needs; the rest stay
     * no-ops.
     */
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    public static int getScreenWidth() {
        return DialogFactory.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DialogFactory.getScreenHeight();
    }

    public static float getDensity() {
        return DialogFactory.getScreenDensity();
    }

    public static boolean isDarkMode() {
        return DialogFactory.isNightMode();
    }

    public static ArrayAdapter createSpinnerAdapter(Context context, List items, boolean isLeftUser) {
        return DialogFactory.createSpinnerAdapter(context, items, isLeftUser);
    }

    public static WrappedAlertDialog createProgressDialog(Context context) {
        return DialogFactory.createProgressDialog(context);
    }

    public static void showMessage(Context context, String message, String title) {
        DialogFactory.showMessageDialog(context, message, title);
    }

    public static void scaleViewForScreen(View view) {
        DialogFactory.scaleViewForScreen(view);
    }

    public static String buildSvgRect(int width, int height) {
        return DialogFactory.buildSvgRect(width, height);
    }

    /** The plain framed rectangle a game dialog is drawn on. */
    public static String emptySvg(int width, int height) {
        // Gives the same string as buildSvgRect for the same width and height, since both make the
        // identical call.
        return DialogFactory.buildSvgRect(width, height);
    }

    public static void styleRoundButton(RoundButton button, int iconResId, int colorResId) {
        DialogFactory.styleRoundButton(button, iconResId, colorResId);
    }

    public static RoundButton createIconButton(StudyPlanActivity activity, String text, int iconResId, int colorResId) {
        return DialogFactory.createRoundButton(activity, text, iconResId, colorResId);
    }

    /** A dialog whose content is a scrolling form. */
    public static FormDialog createFormDialog(Context context) {
        return new FormDialog(context);
    }

    /** What the analysis of the screen works on: the screen and the subject its spinner shows. */
    public static TaskContext createTaskContext(AnalysisActivity activity) {
        // getSelectedItem gives null when the spinner has nothing selected, for example when its
        // list is empty, and the analysis then covers AnalysisActivity.ALL.
        Object subject = activity.subjectSpinner.getSelectedItem();
        // Any other selection is passed on as its toString text, so the task context holds the
        // item's text rather than the item itself.
        return new TaskContext(activity, subject == null ? AnalysisActivity.ALL : subject.toString());
    }

    public static FormDialogBuilder createStyledDialog(Context context) {
        return DialogFactory.createStyledDialog(context);
    }

    /**
     * The expanded flag and dismiss callback go straight to DialogFactory; this helper adds no
     * default for either.
     */
    public static AppBottomSheetDialog showBottomSheet(Context context, View view, boolean expanded, DismissCallback callback) {
        return DialogFactory.showBottomSheet(context, view, expanded, callback);
    }

    public static AppBottomSheetDialog showScaledBottomSheet(Context context, View view, double heightRatio) {
        return DialogFactory.showScaledBottomSheet(context, view, heightRatio);
    }

    /**
     * Identical to layoutInRows: both pass every argument unchanged to distributeViewsInRows, so
     * the two names give the same layout.
     */
    public static void addWeightedViews(ViewGroup group, ArrayList viewList, float weight,
            LinearLayout.LayoutParams rowParams, int height, int gap) {
        DialogFactory.distributeViewsInRows(group, viewList, weight, rowParams, height, gap);
    }

    public static void layoutInRows(ViewGroup group, ArrayList viewList, float weight,
            LinearLayout.LayoutParams rowParams, int height, int gap) {
        DialogFactory.distributeViewsInRows(group, viewList, weight, rowParams, height, gap);
    }
}
