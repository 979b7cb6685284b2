package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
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
        GestureHandler gestureHandler = new GestureHandler(view, new ModuleAdapter(this, 2));
        view.setOnTouchListener((v, event) -> {
            gestureHandler.handleTouch(event);
            return true;
        });
        return view;
    }
}
