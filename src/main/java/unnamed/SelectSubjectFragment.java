/*
 * Subject-selection screen hosted only by SelectExamActivity, where a user chooses test mode,
 * duration, shuffle options and per-subject year, question count and topics for the selected exam.
 * onCreateView fills the settings from saved state or from the catalog's defaults. onViewCreated
 * then wires the controls and fills the subject grid, either from restored selections or fresh
 * from the catalog's subject codes. selectedSubjects, testMode, time and the shuffle flags are the
 * shared state; the listeners built with this fragment work on them, and onSaveInstanceState
 * writes them back under the keys that onCreateView reads. When no exam item is selected, the
 * views are left unwired and onResume finishes the host.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.SelectExamActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SelectSubjectFragment extends OwnerComponent {

    /**
     * Holds one entry per row in subjectGrid, in the same order; populateSubjects clears and
     * rebuilds both together.
     */
    public final ArrayList<SubjectSelection> selectedSubjects = new ArrayList<>();
    public GridLayout subjectGrid;
    public SelectExamActivity activity;

    /**
     * Starting values, kept only when no exam item is selected; otherwise saved state or the
     * catalog defaults replace them.
     */
    public String testMode = "Practice";
    public String time="02:00:00";
    public boolean shuffleQuestion = true, shuffleOption = true;
    public List<String> testModes = new ArrayList<>();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other host goes to throwInvalidActivity, and activity stays null, which every later
        // method dereferences.
        if (context instanceof SelectExamActivity) {
            activity = (SelectExamActivity) context;
        } else ObjectCleaner.throwInvalidActivity(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = LayoutInflater.from(getContext()).
                inflate(R.layout.select_subject_fragment,
                        container, false);
        subjectGrid = rootView.findViewById(R.id.selectedItemsContainer);

        ExamItem item = activity.getSelectedItem();
        if (item!=null) {
            SubjectCatalog catalog = item.catalog;

            if (savedInstanceState != null) {
                // These keys must match those written in onSaveInstanceState; a missing list
                // leaves the current selections as they are.
                ArrayList<SubjectSelection> subjects = savedInstanceState.getParcelableArrayList("selected_subject");
                if (subjects!=null) {
                    selectedSubjects.clear();
                    selectedSubjects.addAll(subjects);
                }
                testMode= savedInstanceState.getString("test_mode");
                time = savedInstanceState.getString("time");
                shuffleQuestion = savedInstanceState.getBoolean("shuffle_question");
                shuffleOption = savedInstanceState.getBoolean("shuffle_option");
            }else {
                // Defaults load only while no subjects are held, so a view rebuilt on the same
                // instance keeps the choices already made.
                if (selectedSubjects.isEmpty()) {
                    SavedSettings settings = catalog.defaults;
                    testMode = settings.testMode;
                    time = settings.time;
                    shuffleQuestion = settings.shuffleQuestion;
                    shuffleOption = settings.shuffleOption;
                }
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ExamItem item = activity.getSelectedItem();
        if (item==null) {
            // Without a selected exam there is nothing to show, so the host activity is closed and
            // the toolbar is not updated.
            requireActivity().finish();
            return;
        }
        // The subtitle appears only when the activity holds more than one choice: name "X" and
        // year "Y" give "X - Y"; otherwise it is empty.
        String selectionPathTitle = activity.choices.size()>1?
                StringUtil.concat(item.examName, " - ", item.examYear):"";

        activity.updateToolbar("Select Subjects", selectionPathTitle, true);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("selected_subject", selectedSubjects);
        outState.putString("test_mode", testMode);
        outState.putString("time",  time);
        outState.putBoolean("shuffle_question", shuffleQuestion);
        outState.putBoolean("shuffle_option", shuffleOption);
    }


    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Same guard as onResume: with no exam item, nothing is wired, and onResume then finishes
        // the activity.
        if (activity.getSelectedItem()==null)
            return;
        RoundButton selectSubjectButton = v.findViewById(R.id.selectSubjectButton);
        selectSubjectButton.setOnClickListener(new ActionClickListener(this, 0));

        WrappedInputBox testModeInputBox = v.findViewById(R.id.testModeWrapper);
        Spinner testModeSpinner = v.findViewById(R.id.testModeSpinner);
        NiceRoundLabel testTime = v.findViewById(R.id.test_duration_value);
        CheckBox shuffleQuestionCheckbox = v.findViewById(R.id.shuffle_question_checkbox);
        CheckBox shuffleQuestionOptionCheckbox = v.findViewById(R.id.shuffle_option_checkbox);

        testModeInputBox.setTextSize(16);
        String[] modes = {"Practice", "Mock", "Study"};
        ArrayList<String> modeList = new ArrayList<>(3);
        for (String mode : modes) {
            Objects.requireNonNull(mode);
            modeList.add(mode);
        }
        // The modes list is read-only, and its order is the spinner's order, so indexes from
        // indexOf match spinner positions.
        this.testModes = Collections.unmodifiableList(modeList);

        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("Practice", "View result and correction after submission.");
        infoMap.put("Mock", "View only result after submission.");
        infoMap.put("Study", "No timing and result. View and hide answer.");

        testModeSpinner.setAdapter(DialogFactory.createSpinnerAdapter(getContext(), testModes, true));
        // The listener receives the mode descriptions and the duration label together with this
        // fragment.
        testModeSpinner.setOnItemSelectedListener(new TestModeListener(this, testModeInputBox, infoMap, testTime));
        // indexOf gives -1 for a mode that is not in the list, such as a null restored value, and
        // Math.max turns that into 0, selecting "Practice".
        testModeSpinner.setSelection(Math.max(0, testModes.indexOf(testMode)));

        // The duration label opens its handler in mode 1, with the label passed in.
        testTime.setOnClickListener(new DurationClickListener(this, testTime, 1));

        //handle controls
        RoundButton startTestButton = v.findViewById(R.id.startButton);
        startTestButton.setOnClickListener(new ActionClickListener(this, 1));

        int columnCount = AppUtils2.calculateColumnCount();
        subjectGrid.setColumnCount(columnCount);
        // Restored selections are rebuilt row by row as they are, while an empty list triggers a
        // fresh build from the catalog's subject codes.
        if (selectedSubjects.size()>0) {
            for (SubjectSelection subject: selectedSubjects) {
                addSubjectRow(subject);
            }
        }else populateSubjects(activity.getSelectedItem().catalog.getSubjectCodes());
        // The controls are set from the fields only after the rows exist, reflecting restored or
        // default settings.
        testTime.setText(time);
        shuffleQuestionCheckbox.setChecked(shuffleQuestion);
        shuffleQuestionOptionCheckbox.setChecked(shuffleOption);

        // The last argument picks the flag: 0 for question shuffling, 1 for option shuffling.
        shuffleQuestionCheckbox.setOnClickListener(new ShuffleClickListener(this,shuffleQuestionCheckbox, 0));
        shuffleQuestionOptionCheckbox.setOnClickListener(new ShuffleClickListener(this, shuffleQuestionOptionCheckbox, 1));
    }

    /**
     * Builds one grid row for a selection and links the selection to its row holder. The year
     * spinner lists the subject's years, plus "RANDOM" when there are two or more: years
     * {"y1","y2"} give [y1, y2, RANDOM], while a single year gets no RANDOM and its group is
     * hidden.
     */
    public final void addSubjectRow(SubjectSelection subject) {
        ExamItem item = activity.getSelectedItem();
        SubjectCatalog catalog = item.catalog;
        // The subject info is used without a null check, so the code must exist in the catalog.
        final SubjectInfo subjectInfo = catalog.getSubject(subject.code);
        Context context = getContext();

        SubjectRowHolder row = new SubjectRowHolder();
        row.topicOptions = new ArrayList<>();
        new ArrayList<>();
        row.context = context;
        row.subject = subjectInfo;
        row.selection = subject;
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
        // Inflated with no parent; its layout params come from the grid params added at the end.
        row.view = inflater.inflate(R.layout.subject_pick_detail,null);

        TextView subjectTitle = ((View) row.view).findViewById(R.id.subject_title);
        subjectTitle.setText(subjectInfo.title);

        row.yearSpinner = ((View) row.view).findViewById(R.id.spinner_year);
        row.questionSpinner = ((View) row.view).findViewById(R.id.spinner_no_question);
        row.topicValue = ((View) row.view).findViewById(R.id.topic_value);

        row.topicOptions = new ArrayList<>();
        String[] years = subjectInfo.years;
        for (String y: years) {
            ((ArrayList) row.topicOptions).add(y);
        }
        if (((ArrayList) row.topicOptions).size()>1)
            ((ArrayList) row.topicOptions).add("RANDOM");
        ((Spinner) row.yearSpinner).setAdapter(DialogFactory.createSpinnerAdapter(context, (ArrayList) row.topicOptions, false));
        ((Spinner) row.yearSpinner).setSelection(subject.yearIndex);
        ((Spinner) row.yearSpinner).setOnItemSelectedListener(new SubjectSpinnerListener(row, 0));

        // Labels here use IntLabelMapper(1), while populateSubjects finds the default index with
        // IntLabelMapper(0); the index still lines up because both lists have one entry per
        // questionCounts value in the same order.
        List<String> questionOptions = Arrays.stream(subjectInfo.questionCounts).
                mapToObj(new IntLabelMapper(1)).collect(Collectors.toList());
        ((Spinner) row.questionSpinner).setAdapter(DialogFactory.createSpinnerAdapter(context, questionOptions, false));
        ((Spinner) row.questionSpinner).setSelection(subject.questionIndex);
        ((Spinner) row.questionSpinner).setOnItemSelectedListener(new SubjectSpinnerListener(row, 1));

        View yearGroup = ((View) row.view).findViewById(R.id.year_group);
        yearGroup.setVisibility(years.length>1?View.VISIBLE:View.GONE);

        ImageButton topicEditButton = ((View) row.view).findViewById(R.id.topic_edit_button);
        // Subjects with no topics or just one hide the topic group and get no edit listener.
        if (subjectInfo.topics==null || subjectInfo.topics.length<=1) {
            View topicGroup = ((View) row.view).findViewById(R.id.topic_group);
            topicGroup.setVisibility(View.GONE);
        } else {
            // Pre-selects the selection's topics in the row before the edit button is wired with
            // code 11.
            row.selectTopics(subject.topics);
            topicEditButton.setOnClickListener(new TopicEditListener(row, 11));
        }

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Zero width with column weight 1 makes each row take an equal share of its column, and
        // UNDEFINED lets the grid place it in the next free cell.
        params.width = 0;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
        // The margins are raw pixels, not density-scaled.
        params.setMargins(8, 8, 8, 8);
        subjectGrid.addView((View) row.view, params);
    }

    /**
     * Discards all current selections and rows, then builds a default selection and a row for each
     * code in list order.
     */
    public final void populateSubjects(List<String> subjectList) {
        final SubjectCatalog catalog = activity.getSelectedItem().catalog;
        final ArrayList<SubjectSelection> subjects = selectedSubjects;
        subjects.clear();
        subjectGrid.removeAllViews();

        int columnCount = AppUtils2.calculateColumnCount();
        subjectGrid.setColumnCount(columnCount);
        for (String s: subjectList) {
            SubjectInfo i = catalog.getSubject(s);
            SubjectSelection obj = new SubjectSelection();
            // These first values are overwritten below from the subject's defaults.
            obj.code = "";
            obj.yearIndex = 0;
            obj.questionIndex = 0;
            obj.topics = new ArrayList<>();

            obj.code = s;

            //set default
            obj.yearIndex = Arrays.stream(i.years).collect(Collectors.toList()).indexOf(i.defaultYear);
            List<String> questionOptions = Arrays.stream(i.questionCounts).
                    mapToObj(new IntLabelMapper(0)).collect(Collectors.toList());
            // The default question count is matched against the IntLabelMapper(0) labels, and the
            // index found is reused against the IntLabelMapper(1) labels in addSubjectRow.
            obj.questionIndex = questionOptions.indexOf(i.defaultQuestions);
            obj.topics = i.defaultTopics;
            // A subject with two or more topics starts with all of them selected, so defaultTopics
            // is kept only when there are one or no topics.
            if (i.topics!=null && i.topics.length>1) {
                obj.topics = Arrays.stream(i.topics).collect(Collectors.toList());
            }
            // The selection is added before its row is built, so the list and the grid stay in the
            // same order.
            subjects.add(obj);
            addSubjectRow(obj);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid's column count is recomputed, for example after rotation; existing rows stay,
        // only reflowed.
        int columnCount = AppUtils2.calculateColumnCount();

        subjectGrid.setColumnCount(columnCount);
    }
}
