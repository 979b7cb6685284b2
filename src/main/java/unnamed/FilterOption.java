package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.flexbox.FlexboxLayout;
import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The select button of a recommendation filter card: the fragment that holds the filters, the
 * card's title and the chip group that shows the current choices. The kind picks the card: 0 WAEC
 * grades, 1 JAMB subjects, 2 faculties, 3 catchment area, 4 competition level. The choice made in
 * the dialog is stored and shown by MultiRoleDelegate (16 JAMB, 18 catchment), ModuleAdapter (15
 * faculties, 17 competition) or, for the grades, here.
 */
public final class FilterOption implements View.OnClickListener {
    /** The WAEC grades offered; a blank grade leaves the subject out. */
    public static final String[] GRADES = {"", "A", "B", "C", "D", "E", "F"};

    public final RecommendChoiceFragment fragment;
    public final String title;
    public final FlexboxLayout chipGroup;
    public final int kind;

    public FilterOption(RecommendChoiceFragment fragment, String title, FlexboxLayout chipGroup, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.chipGroup = chipGroup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        RecommendationFilter filters = fragment.recommendFilters;
        switch (kind) {
            case 0:
                pickGrades(context);
                return;
            case 1: {
                final MultiRoleDelegate target = new MultiRoleDelegate(this, 16);
                pickMany(context, title, (List) fragment.jambSubjects.value, filters.jambSubjects, chosen -> target.setItems(chosen));
                return;
            }
            case 2: {
                final ModuleAdapter target = new ModuleAdapter(this, 15);
                pickMany(context, title, fragment.faculties, filters.faculties, chosen -> target.updateFilters(chosen));
                return;
            }
            case 3: {
                // The first entry opts out: it hands on an empty list.
                ArrayList states = new ArrayList();
                states.add("Ignore Catchment Area");
                states.addAll(Arrays.asList(context.getString(R.string.nigeria_states).split(",")));
                final MultiRoleDelegate target = new MultiRoleDelegate(this, 18);
                pickOne(context, title, states, filters.catchmentArea, which -> {
                    ArrayList chosen = new ArrayList();
                    if (which > 0) {
                        chosen.add(states.get(which));
                    }
                    target.setItems(chosen);
                });
                return;
            }
            default: {
                // Labels are offered; the level of the same position is handed on.
                final ModuleAdapter target = new ModuleAdapter(this, 17);
                String current = AppUtils.competitionLabels[filters.competitionLevel - 1];
                pickOne(context, title, Arrays.asList(AppUtils.competitionLabels), current, which -> {
                    ArrayList chosen = new ArrayList();
                    chosen.add(AppUtils.LEVELS[which]);
                    target.updateFilters(chosen);
                });
                return;
            }
        }
    }

    /** A grade spinner per WAEC subject; Done keeps the subjects given a grade and shows them. */
    public void pickGrades(Context context) {
        final FormDialogBuilder dialog = DialogFactory.createStyledDialog(context);
        final LinkedHashMap grades = fragment.recommendFilters.waecGrades;
        final List subjects = (List) fragment.waecSubjects.value;
        for (Object subject : subjects) {
            String grade = grades.containsKey(subject) ? (String) grades.get(subject) : "";
            dialog.form().addSpinner((String) subject, 1.0f, 0, GRADES, grade, true, (String) subject, null);
        }
        dialog.setTitle(title);
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Done", (d, which) -> {
            HashMap values = dialog.collect();
            LinkedHashMap chosen = new LinkedHashMap();
            ArrayList chips = new ArrayList();
            for (Object subject : subjects) {
                String grade = (String) values.get(subject);
                if (grade.length() > 0) {
                    chosen.put(subject, grade);
                    chips.add(subject + ": " + grade);
                }
            }
            fragment.recommendFilters.waecGrades = chosen;
            fragment.addItems(chipGroup, chips);
        });
        dialog.show();
    }

    /** Hands on the position picked. */
    public interface ChoiceCallback {
        void onChosen(int which);
    }

    /** Hands on the options checked. */
    public interface ChoicesCallback {
        void onChosen(List chosen);
    }

    /** A multiple choice of options, checked where in current; Done hands on the checked ones in order. */
    public static void pickMany(Context context, String title, List options, List current, final ChoicesCallback callback) {
        final String[] items = new String[options.size()];
        final boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = options.get(i).toString();
            checked[i] = current.contains(items[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Done", (d, which) -> callback.onChosen(checkedItems(items, checked)))
                .show();
    }

    public static ArrayList checkedItems(String[] items, boolean[] checked) {
        ArrayList chosen = new ArrayList();
        for (int i = 0; i < items.length; i++) {
            if (checked[i]) {
                chosen.add(items[i]);
            }
        }
        return chosen;
    }

    /** A single choice of options, current selected; a tap picks and closes. */
    public static void pickOne(Context context, String title, List options, String current, final ChoiceCallback callback) {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = options.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, Math.max(0, Arrays.asList(items).indexOf(current)), (d, which) -> {
                    d.dismiss();
                    callback.onChosen(which);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
