/*
 * Builds the course recommendation filter screen: seven rows (WAEC grades, JAMB subjects, faculty,
 * owner, state, catchment area and competition) are inflated into one container, each showing its
 * current selection as chips and getting an edit-button listener. Row titles and descriptions come
 * from a JSON asset, and selections are read from and written to the RecommendationFilter held by
 * the host activity, so onAttach must have set activity before onCreateView runs. Empty selections
 * appear either as a placeholder chip or by filling the filter with every option.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.RecommendCoursesActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendChoiceFragment extends OwnerComponent {
    public RecommendCoursesActivity activity;
    /**
     * These initial empty containers are not kept: onCreateView passes their classes to Gson as
     * the target type and replaces them with the parsed asset data.
     */
    public Map choiceTexts = new LinkedTreeMap<>();
    public List faculties = new ArrayList<>();
    public RoundButton recommendButton;
    public RecommendationFilter recommendFilters;
    public LinearLayout itemContainer;
    public LinkedHashMap selectedChoices;
    public PayloadBuilder jambSubjects;
    public PayloadBuilder waecSubjects;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is only printed and leaves activity null, while onCreateView needs it
            // to reach the shared filter.
            this.activity = (RecommendCoursesActivity) requireActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_recommend_courses_choice, viewGroup, false);
        Gson gson = new Gson();
        // Gson turns nested JSON objects into maps, so each entry is itself a map read by "title"
        // and "description"; every row key used below must be present.
        this.choiceTexts = (Map) gson.fromJson(AppUtils.readAsset(AppController.getAppContext(), "stat/course_choice_text.txt"), this.choiceTexts.getClass());
        this.jambSubjects = new PayloadBuilder(AppUtils.readAsset(AppController.getAppContext(), "stat/jamb_subjects.txt"), 19);
        this.waecSubjects = new PayloadBuilder(AppUtils.readAsset(AppController.getAppContext(), "stat/waec_subjects.txt"), 19);
        this.faculties = (List) gson.fromJson(AppUtils.readAsset(AppController.getAppContext(), "stat/faculties.txt"), this.faculties.getClass());
        // The fragment holds the activity's filter object itself, not a copy, so the defaults
        // written below are seen by the activity.
        this.recommendFilters = this.activity.recommendationData;
        this.recommendButton = (RoundButton) root.findViewById(R.id.recommend_btn);
        this.selectedChoices = new LinkedHashMap();
        this.itemContainer = (LinearLayout) root.findViewById(R.id.item_container);
        String waecTitle = (String) ((Map) this.choiceTexts.get("waec")).get("title");
        View waecItem = createChoiceItem("waec");
        View waecButton = waecItem.findViewById(R.id.select_btn);
        FlexboxLayout waecContainer = (FlexboxLayout) waecItem.findViewById(R.id.selected_items_container);
        ((LinkedHashMap) this.recommendFilters.waecGrades).put("English Language", "A");
        // The grade map now always holds English Language with grade A; put on an existing key
        // replaces the grade but keeps its place in LinkedHashMap order.
        LinkedHashMap waecGrades = (LinkedHashMap) this.recommendFilters.waecGrades;
        ArrayList gradeItems = new ArrayList();
        for (String subject : (Set<String>) waecGrades.keySet()) {
            // Each chip text is built from the subject, the ": " separator and the grade, in the
            // map's insertion order.
            gradeItems.add(ExamTypeParser.startBuilder(subject, ": ").append((String) waecGrades.get(subject)).toString());
        }
        addItems(waecContainer, gradeItems);
        // The last constructor argument differs per row: FilterOption gets 0 for WAEC, 1 for JAMB,
        // 2 for faculty, 3 for catchment and 4 for competition, while owner and state use
        // SchoolFilterOption with 0 and 1.
        waecButton.setOnClickListener(new FilterOption(this, waecTitle, waecContainer, 0));
        String jambTitle = (String) ((Map) this.choiceTexts.get("jamb")).get("title");
        View jambItem = createChoiceItem("jamb");
        View jambButton = jambItem.findViewById(R.id.select_btn);
        FlexboxLayout jambContainer = (FlexboxLayout) jambItem.findViewById(R.id.selected_items_container);
        // An empty JAMB list shows an All Subjects chip but leaves the filter list empty.
        if (((List) this.recommendFilters.jambSubjects).size() == 0) {
            addSingleItem(jambContainer, "All Subjects");
        } else {
            addItems(jambContainer, (List) this.recommendFilters.jambSubjects);
        }
        jambButton.setOnClickListener(new FilterOption(this, jambTitle, jambContainer, 1));
        String facultyTitle = (String) ((Map) this.choiceTexts.get("faculty")).get("title");
        View facultyItem = createChoiceItem("faculty");
        View facultyButton = facultyItem.findViewById(R.id.select_btn);
        FlexboxLayout facultyContainer = (FlexboxLayout) facultyItem.findViewById(R.id.selected_items_container);
        // An empty faculty filter is filled with the full asset list, so earlier choices are kept.
        // The copy keeps edits to the filter from changing this.faculties.
        if (this.recommendFilters.faculties.size() == 0) {
            this.recommendFilters.faculties = new ArrayList(this.faculties);
        }
        addItems(facultyContainer, (List) this.recommendFilters.faculties);
        facultyButton.setOnClickListener(new FilterOption(this, facultyTitle, facultyContainer, 2));
        String ownerTitle = (String) ((Map) this.choiceTexts.get("owner")).get("title");
        View ownerItem = createChoiceItem("owner");
        View ownerButton = ownerItem.findViewById(R.id.select_btn);
        FlexboxLayout ownerContainer = (FlexboxLayout) ownerItem.findViewById(R.id.selected_items_container);
        ArrayList ownerTypes = AppUtils2.arrayToList(SchoolInfo.ownerTypes);
        // Unlike faculties, an empty owner filter receives the ownerTypes list itself, the same
        // object that is later handed to SchoolFilterOption.
        if (((List) this.recommendFilters.owners).size() == 0) {
            Object filters = this.recommendFilters;
            ((RecommendationFilter) filters).owners = ownerTypes;
        }
        addItems(ownerContainer, (List) this.recommendFilters.owners);
        ownerButton.setOnClickListener(new SchoolFilterOption(this, ownerTitle, ownerTypes, ownerContainer, 0));
        String stateTitle = (String) ((Map) this.choiceTexts.get("state")).get("title");
        View stateItem = createChoiceItem("state");
        View stateButton = stateItem.findViewById(R.id.select_btn);
        FlexboxLayout stateContainer = (FlexboxLayout) stateItem.findViewById(R.id.selected_items_container);
        // 37 state names split on commas only, so names with spaces such as AKWA IBOM stay whole.
        ArrayList states = AppUtils2.arrayToList("ABIA,ADAMAWA,AKWA IBOM,ANAMBRA,BAUCHI,BAYELSA,BENUE,BORNO,CROSS RIVER,DELTA,EDO,EBONYI,EKITI,ENUGU,FCT,GOMBE,IMO,JIGAWA,KADUNA,KANO,KATSINA,KEBBI,KOGI,KWARA,LAGOS,NIGER,OGUN,ONDO,OSUN,OYO,NASSARAWA,PLATEAU,RIVERS,SOKOTO,TARABA,YOBE,ZAMFARA".split(","));
        // As with JAMB, an empty state filter shows All States and the filter stays empty.
        if (((List) this.recommendFilters.states).size() == 0) {
            addSingleItem(stateContainer, "All States");
        } else {
            addItems(stateContainer, (List) this.recommendFilters.states);
        }
        stateButton.setOnClickListener(new SchoolFilterOption(this, stateTitle, states, stateContainer, 1));
        String catchmentTitle = (String) ((Map) this.choiceTexts.get("catchment")).get("title");
        View catchmentItem = createChoiceItem("catchment");
        View catchmentButton = catchmentItem.findViewById(R.id.select_btn);
        FlexboxLayout catchmentContainer = (FlexboxLayout) catchmentItem.findViewById(R.id.selected_items_container);
        // StringUtil.isEmpty decides between the placeholder chip and the stored catchment text.
        if (StringUtil.isEmpty(this.recommendFilters.catchmentArea)) {
            addSingleItem(catchmentContainer, "Ignore Catchment Area");
        } else {
            addSingleItem(catchmentContainer, this.recommendFilters.catchmentArea);
        }
        catchmentButton.setOnClickListener(new FilterOption(this, catchmentTitle, catchmentContainer, 3));
        String competitionTitle = (String) ((Map) this.choiceTexts.get("competition")).get("title");
        View competitionItem = createChoiceItem("competition");
        View competitionButton = competitionItem.findViewById(R.id.select_btn);
        FlexboxLayout competitionContainer = (FlexboxLayout) competitionItem.findViewById(R.id.selected_items_container);
        // Default competition level 5, shown with the label at index 4
        this.recommendFilters.competitionLevel = 5;
        addSingleItem(competitionContainer, AppUtils.competitionLabels[4]);
        competitionButton.setOnClickListener(new FilterOption(this, competitionTitle, competitionContainer, 4));
        AppUiHelper.styleRoundButton(this.recommendButton, R.drawable.ic_recommend, R.color.colorGreen);
        this.recommendButton.setOnClickListener(new FragmentHolder(this, 3));
        return root;
    }

    /**
     * Wraps one string in a list so a placeholder or single value goes through the same clearing
     * path as addItems.
     */
    public final void addSingleItem(FlexboxLayout flexboxLayout, String str) {
        ArrayList items = new ArrayList();
        items.add(str);
        addItems(flexboxLayout, items);
    }

    public final void addItems(FlexboxLayout flexboxLayout, List list) {
        // Clearing first makes each call replace the chips instead of appending, so an empty list
        // leaves the container blank.
        flexboxLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (String item : (List<String>) list) {
            // Inflating with attachToRoot false gives the chip the container's layout params
            // without adding it; addView then adds it once, in list order.
            TextView textView = (TextView) inflater.inflate(R.layout.round_textview, flexboxLayout, false);
            textView.setText(item);
            flexboxLayout.addView(textView);
        }
    }

    public final View createChoiceItem(String str) {
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.recommend_choice_item, this.itemContainer, false);
        TextView titleView = (TextView) itemView.findViewById(R.id.title_view);
        TextView descView = (TextView) itemView.findViewById(R.id.desc_view);
        // A key missing from choiceTexts makes map null, and setting the title then fails.
        Map map = (Map) this.choiceTexts.get(str);
        titleView.setText((CharSequence) map.get("title"));
        descView.setText((CharSequence) map.get("description"));
        // Rows are attached in call order, which sets the on-screen order of the seven filters;
        // the row is returned so the caller can find its select button and selected-items
        // container.
        this.itemContainer.addView(itemView);
        RoundButton roundButton = (RoundButton) itemView.findViewById(R.id.select_btn);
        AppUiHelper.styleRoundButton(roundButton, R.drawable.ic_edit, R.color.colorLightBlue);
        return itemView;
    }
}
