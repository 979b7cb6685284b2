/*
 * One selection listener is reused across many screens: kind picks the branch in onItemSelected
 * and fixes what target must be cast to, so a mismatched pair throws ClassCastException on the
 * first selection. Branches reschedule analysis work, reload bookmarks or scores, rebuild a
 * dependent year spinner, render question or chapter text, store a chosen subject, fill a topic
 * grid, build a location or group detail panel, or copy a search suggestion into the query. Any
 * kind outside 0 to 10 stores a Spinner's text in UserTable state, and onNothingSelected ignores
 * every kind.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.BookmarkActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.gallatec.qualera.ExaminerActivity;
import com.gallatec.qualera.ExaminerContentActivity;
import com.gallatec.qualera.GameFameSelectActivity;
import com.gallatec.qualera.GameMapSelectActivity;
import com.gallatec.qualera.GameMillionSelectActivity;
import com.gallatec.qualera.LiteratureContentActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemSelectionHandler implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the branch in onItemSelected and is fixed at construction; each value needs its own
     * target type.
     */
    public final int kind;
    public final Object target;

    public ItemSelectionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                AnalysisActivity analysisActivity = (AnalysisActivity) this.target;
                // The selected position is unused; any selection starts a fresh ActivityTask built
                // from the activity.
                TaskContext taskContext = AppUiHelper.createTaskContext(analysisActivity);
                ActivityTask task = new ActivityTask(analysisActivity, 0, taskContext);
                TaskScheduler.schedule(new TaskConfig(false), new TaskWrapper(task, 1));
                return;
            case 1:
                BookmarkActivity bookmarkActivity = (BookmarkActivity) this.target;
                // Reloads with the activity's currentFilter rather than anything derived from
                // position.
                bookmarkActivity.loadBookmarks(bookmarkActivity.currentFilter);
                return;
            case 2:
                ChallengeScoreboardActivity scoreboardActivity = (ChallengeScoreboardActivity) this.target;
                // Position 0 maps to the sentinel "__ALL__"; any other position uses the spinner's
                // selected text as the subject filter.
                scoreboardActivity.subjectFilter = position == 0 ? "__ALL__" : scoreboardActivity.subjectSpinner.getSelectedItem().toString();
                scoreboardActivity.loadScores();
                return;
            case 3:
                ExaminerActivity activity = (ExaminerActivity) this.target;
                String subject = activity.subjectSpinner.getSelectedItem().toString();
                SubjectInfo info = activity.examinerInfo.lookup(subject);
                // The current year is read before the adapter is swapped, so it can be restored
                // afterwards.
                String selectedYear = activity.yearSpinner.getSelectedItem() != null ? activity.yearSpinner.getSelectedItem().toString() : "";
                // The year adapter is rebuilt from the newly selected subject's years.
                activity.yearSpinner.setAdapter(AppUiHelper.createSpinnerAdapter(activity, Arrays.asList(info.years), true));
                // The old year is reselected only when it is non-empty and present in the new
                // subject's years: "2019" stays chosen if the list holds it, and otherwise the new
                // adapter's default selection stands.
                if (selectedYear.length() > 0 && TextHelper.contains(info.years, selectedYear)) {
                    activity.yearSpinner.setSelection(TextHelper.indexOf(info.years, selectedYear));
                    return;
                }
                return;
            case 4:
                ExaminerContentActivity activity4 = (ExaminerContentActivity) this.target;
                // Uses the question spinner's own position, not this listener's position argument.
                ExamQuestion question = (ExamQuestion) activity4.contentData.questions.get(activity4.questionSpinner.getSelectedItemPosition());
                // Unlocked questions show plain text; locked ones show question and observation
                // when AppConfig.activated is true, and an orange notice otherwise.
                String bodyHtml = !question.isLocked() ? question.questionText : AppConfig.activated ? "Question".toUpperCase() + "<hr>" + question.questionText + "<br><br>" + "OBSERVATION".toUpperCase() + "<hr>" + question.observation : "<div style='background:#ff6600;padding:10px;margin:20px;color:white;font-size:18px;font-family:calibre;'>Please activate this app to view question</div>";
                TextHelper.loadHtml(activity4.webView, "<html><head></head><body style='font-family:calibre;font-size:16px;'>" + bodyHtml + "</body></html>");
                return;
            case 5:
                MapSessionComponent mapSessionComponent = ((GameFameSelectActivity) this.target).subjectsAdapterSource;
                // subjects must follow the spinner's item order, since position indexes it
                // directly.
                mapSessionComponent.selectedSubject = (String) mapSessionComponent.subjects.get(position);
                return;
            case 6:
                GameMapSelectActivity activity2 = (GameMapSelectActivity) this.target;
                // The key list, the value map and loadSubjectGroup all rely on the same position,
                // so their orders must agree.
                String key = (String) ((ArrayList) activity2.locations.third).get(position);
                String parentPath = (String) ((LinkedHashMap) activity2.locations.second).get(key);
                SubjectGroup index = activity2.locations.loadSubjectGroup(position);
                GridLayout gridLayout = (GridLayout) activity2.findViewById(R.id.item_container);
                // Columns are double the computed count, and the grid is emptied so the previous
                // group's tiles don't remain.
                gridLayout.setColumnCount(AppUtils2.calculateColumnCount() * 2);
                gridLayout.removeAllViews();
                // One bitmap, loaded from the group's parent path, is shared by every tile.
                Bitmap loadBitmap = BitmapLoader.loadBitmap(activity2, parentPath);
                LayoutInflater from = LayoutInflater.from(activity2);
                ArrayList c = index.expandTopics("", true);
                Iterator it = c.iterator();
                while (it.hasNext()) {
                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                    // Width 0 with column weight 1 makes the tiles split each row's width evenly.
                    layoutParams.width = 0;
                    layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
                    layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE);
                    layoutParams.setMargins(8, 8, 8, 8);
                    View inflate = from.inflate(R.layout.game_map_component, gridLayout, false);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.map_icon);
                    TextView textView12 = (TextView) inflate.findViewById(R.id.map_title);
                    imageView.setImageBitmap(loadBitmap);
                    String str = (String) it.next();
                    textView12.setText(str);
                    // Each tile's click listener carries the group position and its own topic
                    // text.
                    inflate.setOnClickListener(new MapItemClickListener(activity2, position, str));
                    gridLayout.addView(inflate, layoutParams);
                }
                return;
            case 7:
                SubjectsSource subjectsSource = ((GameMillionSelectActivity) this.target).subjectsAdapterSource;
                subjectsSource.selectedSubject = (String) subjectsSource.subjects.get(position);
                return;
            case 8:
                LiteratureContentActivity activity5 = (LiteratureContentActivity) this.target;
                // Without activation only position 0 is readable, so position 2 shows the notice;
                // otherwise the chapter text is looked up by the spinner's selected title.
                String sb = !AppConfig.activated && position != 0 ? "Sorry for interrupting your learning. You need to activate this app to view this content" : (String) activity5.chapters.get(activity5.chapterSpinner.getSelectedItem().toString());
                activity5.contentView.setText(sb);
                return;
            case 9:
                LocationActivity activity6 = (LocationActivity) this.target;
                String trim = parent.getItemAtPosition(position).toString();
                // Blank or whitespace-only items are ignored, leaving the panel unchanged.
                if (trim.trim().length() == 0) {
                    return;
                }
                // A name matching one item shows that item's detail; otherwise the text is treated
                // as a group name below.
                SubjectItem entry = activity6.locationIndex.find(trim);
                if (entry != null) {
                    String str2 = entry.name;
                    Map<String, String> map = entry.unique;
                    SubjectGroup locationIndex = entry.group;
                    // Only the chosen item is highlighted in orange.
                    activity6.clearSelection();
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(str2);
                    activity6.highlightNames("#F57C00", arrayList2);
                    // The header is the item name upper-cased in bold, followed by one "Label:
                    // value" line for each non-FILE property.
                    String str3 = "<b>" + str2.toUpperCase() + "</b><br>";
                    for (String str4 : map.keySet()) {
                        // Every property key needs a type in attributes. FILE-typed values stay
                        // out of the text and are used below for the flag image.
                        if (!((String) ((Map) locationIndex.attributes).get(str4)).equals("FILE")) {
                            str3 = EnumUtil.builderFrom(str3).append(TextHelper.formatLabel(str4)).append(": ").append(TextHelper.formatLabel(map.get(str4))).append("<br>").toString();
                        }
                    }
                    String details = str3.concat("<br><br>").concat("<b>Quick Facts</b><br>");
                    int i = 0;
                    // Facts are numbered from 1, and the counter continues into the group lines:
                    // three facts and two groups give items 1 to 5.
                    for (String str5 : (List<String>) entry.facts) {
                        i++;
                        details = details + i + ". " + TextHelper.formatLabel(str2) + " " + str5 + "<br>";
                    }
                    Map fieldTypes = (Map) locationIndex.attributes;
                    // Groups whose member list contains this entry
                    ArrayList groups = new ArrayList();
                    Map membership = (Map) locationIndex.groupAttributes;
                    // groupAttributes maps each group to a list of member names; every group
                    // listing this item's name is kept.
                    for (String group : (Set<String>) membership.keySet()) {
                        if (((List) membership.get(group)).contains(entry.name)) {
                            groups.add(group);
                        }
                    }
                    Iterator it2 = groups.iterator();
                    while (it2.hasNext()) {
                        String next = (String) it2.next();
                        i++;
                        // Group lines read "N. Name is among <plural> <group>", with the plural
                        // name lower-cased.
                        details = details + i + ". " + TextHelper.formatLabel(str2) + " is among " + ((String) locationIndex.itemPluralName).toLowerCase() + " " + next + "<br>";
                    }
                    activity6.detailView.setText(Html.fromHtml(details));
                    String flagFile = "";
                    Iterator<String> it3 = map.keySet().iterator();
                    // Shows the flag image when any property is FILE-typed, loading the first such
                    // value from map/flags; with none, the flag view is hidden (8 is View.GONE, 0
                    // is View.VISIBLE).
                    while (true) {
                        if (!it3.hasNext()) {
                            activity6.flagView.setVisibility(8);
                            break;
                        }
                        if (((String) fieldTypes.get(it3.next())).equals("FILE")) {
                            activity6.flagView.setVisibility(0);
                            for (String next2 : map.keySet()) {
                                if (((String) fieldTypes.get(next2)).equals("FILE")) {
                                    flagFile = map.get(next2);
                                    break;
                                }
                            }
                            String path = TextHelper.getPath("map", "flags", flagFile);
                            activity6.flagView.setImageBitmap(BitmapLoader.loadBitmap(activity6.getContext(), path));
                            break;
                        }
                    }
                    // After 200 ms, a DelayedSelection receives the highlighted name and 0; the
                    // group branch passes its member names and 1.
                    activity6.handler.postDelayed(new DelayedSelection(activity6, arrayList2, 0), 200L);
                    return;
                }
                SubjectGroup locationIndex2 = activity6.locationIndex;
                ArrayList arrayList3 = new ArrayList();
                Map membership2 = (Map) locationIndex2.groupAttributes;
                // An unknown group name leaves the list empty.
                if (membership2.containsKey(trim)) {
                    Iterator it5 = ((List) membership2.get(trim)).iterator();
                    while (it5.hasNext()) {
                        String memberId = (String) it5.next();
                        // A member resolves to the item of that name; an unknown name adds null.
                        arrayList3.add(locationIndex2.find(memberId));
                    }
                }
                // A group with no members clears the text and hides the flag.
                if (arrayList3.size() == 0) {
                    activity6.detailView.setText("");
                    activity6.flagView.setVisibility(8);
                    return;
                }
                activity6.clearSelection();
                ArrayList arrayList4 = new ArrayList();
                Iterator it6 = arrayList3.iterator();
                while (it6.hasNext()) {
                    // Member names feed both the highlight and the bullet list.
                    arrayList4.add(((SubjectItem) it6.next()).name);
                }
                activity6.highlightNames("#F57C00", arrayList4);
                // The heading is the plural item name upper-cased plus the group name, followed by
                // a bullet list: members A and B become <ul><li>A</li><li>B</li></ul>.
                StringBuilder sb2 = ExamTypeParser.buildHeader(((String) activity6.locationIndex.itemPluralName).toUpperCase() + " " + trim + "<br>", "<ul><li>");
                sb2.append(AppUtils2.joinStr("</li><li>", arrayList4));
                sb2.append("</li></ul>");
                activity6.detailView.setText(Html.fromHtml(sb2.toString()));
                activity6.flagView.setVisibility(8);
                activity6.handler.postDelayed(new DelayedSelection(activity6, arrayList4, 1), 200L);
                return;
            case 10:
                // SearchView.onItemSelected is package-private; its public equivalent puts the
                // suggestion's text in the query without submitting it.
                SearchView searchView = (SearchView) this.target;
                searchView.setQuery(searchView.getSuggestionsAdapter().convertToString((Cursor) parent.getItemAtPosition(position)), false);
                return;
            default:
                // Fallback for any other kind: target must be a Spinner, and its selected text
                // becomes UserTable's state.
                UserTable.getInstance().state = ((Spinner) this.target).getSelectedItem().toString();
                return;
        }
    }

    /**
     * Clearing a selection does nothing for any kind, so screens keep their last state.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    private void onNothingSelectedState(AdapterView adapterView) {
    }

    private void onNothingSelectedSearch(AdapterView adapterView) {
    }

    private void onNothingSelectedLocation(AdapterView adapterView) {
    }

    private void onNothingSelectedLiterature(AdapterView adapterView) {
    }

    private void onNothingSelectedGameMillion(AdapterView adapterView) {
    }

    private void onNothingSelectedGameMap(AdapterView adapterView) {
    }

    private void onNothingSelectedGameFame(AdapterView adapterView) {
    }

    private void onNothingSelectedExaminerContent(AdapterView adapterView) {
    }

    private void onNothingSelectedExaminer(AdapterView adapterView) {
    }

    private void onNothingSelectedScoreboard(AdapterView adapterView) {
    }

    private void onNothingSelectedBookmark(AdapterView adapterView) {
    }

    private void onNothingSelectedAnalysis(AdapterView adapterView) {
    }
}
