package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The map explorer page: the details and flag of the chosen place or group (ItemSelectionHandler
 * kind 9) and the names highlighted on the map with their colour.
 */
public class LocationActivity extends Fragment {
    public SubjectGroup locationIndex = new SubjectGroup();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView detailView;
    public ImageView flagView;
    public TextView highlightView;
    /** The highlighted names with their colours, in the order they were highlighted. */
    public final LinkedHashMap<String, String> highlighted = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        flagView = new ImageView(requireContext());
        flagView.setVisibility(View.GONE);
        highlightView = new TextView(requireContext());
        detailView = new TextView(requireContext());
        layout.addView(flagView);
        layout.addView(highlightView);
        layout.addView(detailView);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(layout);
        return scroll;
    }

    public void clearSelection() {
        highlighted.clear();
        showNames(new ArrayList());
    }

    public void highlightNames(String color, List names) {
        for (Object name : names) {
            highlighted.put((String) name, color);
        }
    }

    /** Shows which of the highlighted places are in view. */
    public void showNames(List names) {
        if (highlightView != null) {
            highlightView.setText(TextUtils.join(", ", names));
        }
    }
}
