package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The map game screen's fragment: the map quiz, shown on a map view whose taps answer the current
 * question (ModuleAdapter variant 2).
 */
public class MapGameFragment extends MapQuizFragment {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        mapView = view;
        mapRenderer = view;
        // Only taps reach variant 2, which serves onTap alone.
        ModuleAdapter taps = new ModuleAdapter(this, 2);
        GestureDetector gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                taps.onTap(event.getX(), event.getY());
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });
        return view;
    }
}
