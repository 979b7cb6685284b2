package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The timed rounds of a map preview that can be shared as an image. Each round shows the next
 * frame (a list of SVG class names) for 30 seconds; the action button pauses a round and, once
 * paused or finished, reads "Next" to start the next one (ActionClickListener).
 */
public class SharePreviewFragment extends Fragment {
    /** The rendered SVG document of the preview. */
    public static final class Frame {
        public Object userData;
    }

    public static final class PreviewHolder {
        public final Frame holder = new Frame();
    }

    /** The frames of the rounds, each a list of the SVG class names it shows. */
    public static final class FrameManager {
        public final ArrayList<List<String>> frames = new ArrayList<>();
        public int index;

        public List<String> current() {
            return frames.isEmpty() ? new ArrayList<String>() : frames.get(index % frames.size());
        }

        public void next() {
            index++;
        }
    }

    public final PreviewHolder previewHolder = new PreviewHolder();
    public final FrameManager frameManager = new FrameManager();
    public final TimerController timer = new TimerController();
    public Spinner subjectSpinner;
    public Button actionButton;
    public TextView timeView;
    public List<String> shownFrame = new ArrayList<>();
    public float shownScale = 1.0F;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        subjectSpinner = new Spinner(requireContext());
        timeView = new TextView(requireContext());
        actionButton = new Button(requireContext());
        actionButton.setText("Pause");
        actionButton.setOnClickListener(new ActionClickListener(this, 1));
        Button shareButton = new Button(requireContext());
        shareButton.setText("Share");
        shareButton.setOnClickListener(new ActionClickListener(this, 2));
        layout.addView(subjectSpinner);
        layout.addView(timeView);
        layout.addView(actionButton);
        layout.addView(shareButton);
        return layout;
    }

    /** Starts the countdown of the current round on the next frame. */
    public void startRound() {
        frameManager.next();
        timer.countdown = timer.newCountdown(this::showTime);
        timer.countdown.start();
        showTime();
    }

    /** Pauses the round; the button then offers the next round. */
    public void pauseRound() {
        timer.paused = true;
        timer.countdown.cancel();
        actionButton.setText("Next");
        actionButton.setVisibility(View.VISIBLE);
    }

    /** Shows a frame scaled, over duration milliseconds. */
    public void animateTo(List<String> frame, int duration, float scale) {
        shownFrame = frame;
        shownScale = scale;
        View view = getView();
        if (view != null) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        }
    }

    public void goBack() {
        timer.countdown.cancel();
        getParentFragmentManager().popBackStack();
    }

    void showTime() {
        if (timeView != null) {
            timeView.setText("Round " + timer.round + ": " + timer.remaining + "s");
        }
        if (timer.remaining == 0 && actionButton != null) {
            actionButton.setText("Next");
            actionButton.setVisibility(View.VISIBLE);
        }
    }
}
